/*
 * Mutable holder of a category id and full name as strings plus an int flag, with accessors that
 * read or write the fields directly.
 */
package com.brireto.educationerp.POJO.Academics.OnlineTest;

public class QuestionCategorySpineerPOJO {
    String examquecatId,quecatFullName;
    /**
     * An int rather than a boolean, so it defaults to 0 and accepts any int value, not only 0 or
     * 1.
     */
    int  ISEXAMOPENCATEGORY;
    public String getExamquecatId() {
        return examquecatId;
    }

    public int getISEXAMOPENCATEGORY() {
        return ISEXAMOPENCATEGORY;
    }

    public void setISEXAMOPENCATEGORY(int ISEXAMOPENCATEGORY) {
        this.ISEXAMOPENCATEGORY = ISEXAMOPENCATEGORY;
    }

    public void setExamquecatId(String examquecatId) {
        this.examquecatId = examquecatId;
    }

    public String getQuecatFullName() {
        return quecatFullName;
    }

    public void setQuecatFullName(String quecatFullName) {
        this.quecatFullName = quecatFullName;
    }

}
