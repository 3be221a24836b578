/*
 * Carries one admission applicant's record: admission number and id, personal details, contact
 * details, the academic, course and batch each as an id plus a name, and an admission status.
 * Every value is a string copied in by the caller through a setter; the class does no parsing and
 * keeps no link between an id and its matching name.
 */
package com.brireto.educationerp.POJO.Student.Admission;

public class AdmissionApplicantsPOJO {

    /**
     * Each field is declared on its own line with package access and defaults to null until set.
     */
    String AdmissionNO;
    String AdmissionId;
    String StudentFullName;
    String Gender;
    /**
     * The date of birth is stored as plain text, so no date format or range is enforced here.
     */
    String DOB;
    String Email;
    String MobileNO;
    String AcademicId;
    String AcademicName;
    String CourseId;
    String CourseName;
    String BatchId;
    String BatchNAme;
    String AdmissionStatus;

    public String getAdmissionId() {
        return AdmissionId;
    }

    public void setAdmissionId(String admissionId) {
        AdmissionId = admissionId;
    }

    public String getAdmissionNO() {
        return AdmissionNO;
    }

    public void setAdmissionNO(String admissionNO) {
        AdmissionNO = admissionNO;
    }

    public String getStudentFullName() {
        return StudentFullName;
    }

    public void setStudentFullName(String studentFullName) {
        StudentFullName = studentFullName;
    }

    public String getGender() {
        return Gender;
    }

    public void setGender(String gender) {
        Gender = gender;
    }

    public String getDOB() {
        return DOB;
    }

    /**
     * This setter needs "this." because the parameter has exactly the same name as the field;
     * without it the field would never be written.
     */
    public void setDOB(String DOB) {
        this.DOB = DOB;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getMobileNO() {
        return MobileNO;
    }

    public void setMobileNO(String mobileNO) {
        MobileNO = mobileNO;
    }

    public String getAcademicId() {
        return AcademicId;
    }

    public void setAcademicId(String academicId) {
        AcademicId = academicId;
    }

    public String getAcademicName() {
        return AcademicName;
    }

    public void setAcademicName(String academicName) {
        AcademicName = academicName;
    }

    public String getCourseId() {
        return CourseId;
    }

    public void setCourseId(String courseId) {
        CourseId = courseId;
    }

    public String getCourseName() {
        return CourseName;
    }

    public void setCourseName(String courseName) {
        CourseName = courseName;
    }

    public String getBatchId() {
        return BatchId;
    }

    public void setBatchId(String batchId) {
        BatchId = batchId;
    }

    public String getBatchNAme() {
        return BatchNAme;
    }

    public void setBatchNAme(String batchNAme) {
        BatchNAme = batchNAme;
    }

    public String getAdmissionStatus() {
        return AdmissionStatus;
    }

    public void setAdmissionStatus(String admissionStatus) {
        AdmissionStatus = admissionStatus;
    }


}
