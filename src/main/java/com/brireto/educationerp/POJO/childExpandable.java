/*
 * Holds the title and icon strings for one child entry, the element type of the children list in
 * ParentExpandable.
 */
package com.brireto.educationerp.POJO;

public class childExpandable {
    String childtitle;
    String childicon;

    public String getChildtitle() {
        return childtitle;
    }

    public void setChildtitle(String childtitle) {
        this.childtitle = childtitle;
    }
    public String getChildicon() {
        return childicon;
    }

    public void setChildicon(String childicon) {
        this.childicon = childicon;
    }

}
