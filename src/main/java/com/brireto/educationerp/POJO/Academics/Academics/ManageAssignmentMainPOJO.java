/*
 * Describes one assignment: its ID, name and description, the academic, batch, section and subject
 * it belongs to (each as an ID plus a name), and its allocate and due dates as text. Every field
 * is a string except the academic ID, which is a primitive int read and written through Integer
 * accessors.
 */
package com.brireto.educationerp.POJO.Academics.Academics;

public class ManageAssignmentMainPOJO {
    String AssignmentID;
    String Name;
    String Description;
    /**
     * Stored as a primitive, so it reads 0 until set, and getAcademicID boxes that value rather
     * than returning null.
     */
    int academicID;
    String AcademicName;
    String BatchID;
    String BAtchNAme;
    String SectionID;
    String SectionName;
    String SubjectID;
    String SubjectNAme;
    /**
     * Both dates are plain text; nothing here parses them or checks that the due date falls after
     * the allocate date.
     */
    String allocateDate;
    String DueDate;

    public String getAssignmentID() {
        return AssignmentID;
    }

    public void setAssignmentID(String assignmentID) {
        AssignmentID = assignmentID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getAcademicName() {
        return AcademicName;
    }

    public void setAcademicName(String academicName) {
        AcademicName = academicName;
    }

    public String getBAtchNAme() {
        return BAtchNAme;
    }

    public void setBAtchNAme(String BAtchNAme) {
        this.BAtchNAme = BAtchNAme;
    }

    public String getSectionName() {
        return SectionName;
    }

    public void setSectionName(String sectionName) {
        SectionName = sectionName;
    }

    public String getSubjectNAme() {
        return SubjectNAme;
    }

    public void setSubjectNAme(String subjectNAme) {
        SubjectNAme = subjectNAme;
    }


    public Integer getAcademicID() {
        return academicID;
    }

    /**
     * Unboxes its argument into the int field, so passing null throws NullPointerException instead
     * of clearing the value.
     */
    public void setAcademicID(Integer academicID) {
        this.academicID = academicID;
    }

    public String getBatchID() {
        return BatchID;
    }

    public void setBatchID(String batchID) {
        BatchID = batchID;
    }

    public String getSectionID() {
        return SectionID;
    }

    public void setSectionID(String sectionID) {
        SectionID = sectionID;
    }

    public String getSubjectID() {
        return SubjectID;
    }

    public void setSubjectID(String subjectID) {
        SubjectID = subjectID;
    }

    public String getAllocateDate() {
        return allocateDate;
    }

    public void setAllocateDate(String allocateDate) {
        this.allocateDate = allocateDate;
    }
    public String getDueDate() {
        return DueDate;
    }

    public void setDueDate(String dueDate) {
        DueDate = dueDate;
    }
}
