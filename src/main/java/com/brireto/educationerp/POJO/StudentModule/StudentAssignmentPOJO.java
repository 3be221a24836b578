/*
 * Holds one assignment in seventeen string fields. The fields cover its name and description,
 * id/name pairs for academic year, course, batch, section and subject, a division id, display
 * dates and a file path. Every id is kept as text. Each field is set and read through its own
 * accessor pair, with no validation and no link between fields.
 */
package com.brireto.educationerp.POJO.StudentModule;

/**
 * One assignment row of the student's assignment list.
 */
public class StudentAssignmentPOJO {

    /**
     * AssignmentID and the other ids are strings, so comparing them means string equality; "7" and
     * "07" are different values here.
     */
    private String AssignmentID;
    private String Name;
    private String Description;
    /**
     * Each id has a matching name field that is set separately, so updating an id without its name
     * leaves the two out of step.
     */
    private String AcademicID;
    private String AcademicName;
    private String CourseID;
    private String CourseName;
    private String BatchID;
    private String BatchName;
    private String SectionID;
    private String SectionNAme;
    /**
     * DivisionID has no matching name field in this class.
     */
    private String DivisionID;
    /**
     * DisplayAllocateDate and DisplayDueDate are stored as given with no parsing, so comparing due
     * dates means parsing them outside this class.
     */
    private String DisplayAllocateDate;
    private String DisplayDueDate;
    private String SubjectID;
    private String SubjectNAme;
    /**
     * ASSIGMENTFILEPATH is held as a string and never checked here, so it may be null or empty
     * when no file is attached.
     */
    private String ASSIGMENTFILEPATH;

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

    public String getAcademicID() {
        return AcademicID;
    }

    public void setAcademicID(String academicID) {
        AcademicID = academicID;
    }

    public String getAcademicName() {
        return AcademicName;
    }

    public void setAcademicName(String academicName) {
        AcademicName = academicName;
    }

    public String getCourseID() {
        return CourseID;
    }

    public void setCourseID(String courseID) {
        CourseID = courseID;
    }

    public String getCourseName() {
        return CourseName;
    }

    public void setCourseName(String courseName) {
        CourseName = courseName;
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

    public String getDivisionID() {
        return DivisionID;
    }

    public void setDivisionID(String divisionID) {
        DivisionID = divisionID;
    }

    public String getDisplayAllocateDate() {
        return DisplayAllocateDate;
    }

    public void setDisplayAllocateDate(String displayAllocateDate) {
        DisplayAllocateDate = displayAllocateDate;
    }

    public String getDisplayDueDate() {
        return DisplayDueDate;
    }

    public void setDisplayDueDate(String displayDueDate) {
        DisplayDueDate = displayDueDate;
    }

    public String getSubjectID() {
        return SubjectID;
    }

    public void setSubjectID(String subjectID) {
        SubjectID = subjectID;
    }

    public String getSubjectNAme() {
        return SubjectNAme;
    }

    public void setSubjectNAme(String subjectNAme) {
        SubjectNAme = subjectNAme;
    }

    public String getASSIGMENTFILEPATH() {
        return ASSIGMENTFILEPATH;
    }

    /**
     * The parameter has the same name as the field, so this. is required for the assignment to
     * reach the field.
     */
    public void setASSIGMENTFILEPATH(String ASSIGMENTFILEPATH) {
        this.ASSIGMENTFILEPATH = ASSIGMENTFILEPATH;
    }
}
