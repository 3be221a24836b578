/*
 * Pairs a FileCategoryId with its FileCategoryName as text, and each is set and read unchanged
 * through a setter and getter.
 */
package com.brireto.educationerp.POJO.Document.FileSharing;

public class FileCategoryMainPOJO {

    /**
     * Both start null, and the id is a String, not a number.
     */
    String FileCategoryId,FileCategoryName;

    public String getFileCategoryId() {
        return FileCategoryId;
    }

    public void setFileCategoryId(String fileCategoryId) {
        FileCategoryId = fileCategoryId;
    }

    public String getFileCategoryName() {
        return FileCategoryName;
    }

    public void setFileCategoryName(String fileCategoryName) {
        FileCategoryName = fileCategoryName;
    }
}
