/*
 * Holds three strings with one getter and one setter each and no checks, so any value, null
 * included, is stored and returned unchanged; nothing here limits Status to a fixed set of values.
 */
package com.brireto.educationerp.POJO;

/**
 * View id, book code text and status of one copy's code field on the book copy screens.
 */
public class BookCopyCodePOJO {

    private String Id;
    private String Title;
    private String Status;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }
}
