/*
 * Holds one student's record as eleven independent strings covering identity, contact details,
 * gender, GRNO, course, admission year, academic ID and status. Every field starts null, is
 * package-private and is stored by its setter without any validation or trimming. Empty text, null
 * and badly formatted email or phone values therefore pass through unchanged.
 */
package com.brireto.educationerp.POJO.Student.Student;

public class PassoutStudentPOJO {

    /**
     * CourseID and AcademicID hold only identifiers; no names for them are stored here, so any
     * display text must come from elsewhere.
     */
    String StudentNo,StudentName,GuardianMobileNo,Gender,GRNO,EmailID,Address,CourseID,AdmissionYear,AcademicID,Status;

    public String getStudentNo() {
        return StudentNo;
    }

    public void setStudentNo(String studentNo) {
        StudentNo = studentNo;
    }

    public String getStudentName() {
        return StudentName;
    }

    public void setStudentName(String studentName) {
        StudentName = studentName;
    }

    public String getGuardianMobileNo() {
        return GuardianMobileNo;
    }

    public void setGuardianMobileNo(String guardianMobileNo) {
        GuardianMobileNo = guardianMobileNo;
    }

    public String getGender() {
        return Gender;
    }

    public void setGender(String gender) {
        Gender = gender;
    }

    public String getGRNO() {
        return GRNO;
    }

    /**
     * The parameter shadows the field, so this.GRNO is required; a bare GRNO = GRNO would leave
     * the field unchanged.
     */
    public void setGRNO(String GRNO) {
        this.GRNO = GRNO;
    }

    public String getEmailID() {
        return EmailID;
    }

    public void setEmailID(String emailID) {
        EmailID = emailID;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getCourseID() {
        return CourseID;
    }

    public void setCourseID(String courseID) {
        CourseID = courseID;
    }

    public String getAdmissionYear() {
        return AdmissionYear;
    }

    public void setAdmissionYear(String admissionYear) {
        AdmissionYear = admissionYear;
    }

    public String getAcademicID() {
        return AcademicID;
    }

    public void setAcademicID(String academicID) {
        AcademicID = academicID;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }
}
