/*
 * Holds one published marksheet row: publish and exam IDs, exam, batch and section names and IDs,
 * the publish date, and a per-subject name with total, obtained and passing marks, a result and a
 * result class. All are Strings stored and returned unchanged, and each reads null until set.
 * Nothing here computes RESULT or RESULTCLASS from the marks, so those fields hold whatever their
 * setters were given.
 */
package com.brireto.educationerp.POJO.Student.Examination;

public class PublishMarksheetPOJO
{
    String PublishID, ExamID, ExamNAme, BatchID, BatchName, SectionID, SectionNAme, PublishDate;
    String SUBJECTNAME, TOTALMARKS, OBTAINMARKS, PASSINGMARKS, RESULT, RESULTCLASS;

    public String getPublishID() {
        return PublishID;
    }

    public void setPublishID(String publishID) {
        PublishID = publishID;
    }

    public String getExamID() {
        return ExamID;
    }

    public void setExamID(String examID) {
        ExamID = examID;
    }

    public String getExamNAme() {
        return ExamNAme;
    }

    public void setExamNAme(String examNAme) {
        ExamNAme = examNAme;
    }

    public String getBatchID() {
        return BatchID;
    }

    public void setBatchID(String batchID) {
        BatchID = batchID;
    }

    public String getBatchName() {
        return BatchName;
    }

    public void setBatchName(String batchName) {
        BatchName = batchName;
    }

    public String getSectionID() {
        return SectionID;
    }

    public void setSectionID(String sectionID) {
        SectionID = sectionID;
    }

    public String getSectionNAme() {
        return SectionNAme;
    }

    public void setSectionNAme(String sectionNAme) {
        SectionNAme = sectionNAme;
    }

    public String getPublishDate() {
        return PublishDate;
    }

    public void setPublishDate(String publishDate) {
        PublishDate = publishDate;
    }

    public String getSUBJECTNAME() {
        return SUBJECTNAME;
    }

    /**
     * Each upper-case setter takes a parameter with the same name as its field, so the this.
     * prefix is what makes the assignment reach the field.
     */
    public void setSUBJECTNAME(String SUBJECTNAME) {
        this.SUBJECTNAME = SUBJECTNAME;
    }

    public String getTOTALMARKS() {
        return TOTALMARKS;
    }

    public void setTOTALMARKS(String TOTALMARKS) {
        this.TOTALMARKS = TOTALMARKS;
    }

    /**
     * Obtained and passing marks are text, so parse both before comparing them. For example, "38"
     * against "35" passes because 38 >= 35, whereas a string comparison would put "100" before
     * "35".
     */
    public String getOBTAINMARKS() {
        return OBTAINMARKS;
    }

    public void setOBTAINMARKS(String OBTAINMARKS) {
        this.OBTAINMARKS = OBTAINMARKS;
    }

    public String getPASSINGMARKS() {
        return PASSINGMARKS;
    }

    public void setPASSINGMARKS(String PASSINGMARKS) {
        this.PASSINGMARKS = PASSINGMARKS;
    }

    public String getRESULT() {
        return RESULT;
    }

    public void setRESULT(String RESULT) {
        this.RESULT = RESULT;
    }

    public String getRESULTCLASS() {
        return RESULTCLASS;
    }

    public void setRESULTCLASS(String RESULTCLASS) {
        this.RESULTCLASS = RESULTCLASS;
    }
}
