package com.brireto.educationerp.RetroServices;

import android.app.Application;
import java.util.ArrayList;

/**
 * Application-wide state shared between the student, employee and
 * question-bank screens, exposed through accessor methods.
 */
public class AppController extends Application {


    /*Search contact screen state*/
    String search_designation_SpinnerID,search_course_SpinnerID,search_department_SpinnerID,
            search_designation_spinnerName,search_department_spinnerName,
            search_course_spinnerName,allCourseName,passedEmployeeid,applyStudentCheckedListEditJOb;

    /**
     * One instance of this Application subclass lives for the whole process, so these fields
     * outlast any single activity. They are held only in memory and start from their defaults
     * again when the process is recreated. The fields are package-private, so classes in this
     * package can read and write them without the accessors. No field is volatile or guarded by a
     * lock, so the accessors give no visibility guarantee across threads.
     */
    ArrayList<String> checked_studentID = new ArrayList<>();

    /**
     * Unset int fields read as 0, which is the same as a stored 0 or a first-item index. A reader
     * cannot tell "never set" apart from "set to 0".
     */
    int curse_firsttime_size
            ,batch_first_timesize,batch_second_timesize;

    /**
     * The setter assigns without "this." because its parameter starts with a lowercase letter and
     * the field does not. Renaming the parameter to exactly match the field would turn the
     * assignment into a self-assignment that leaves the field unchanged.
     */
    int CertificatePos
            ;




    /**
     * Category, designation, department and course each keep an ID and a display name in separate
     * fields with separate setters. Nothing here keeps the pair consistent, so set both together
     * or a reader may get a name that belongs to a different ID.
     */
    String employeeCertificateCategoryID;
    String employeeCetificateCategoryName;

    String employeeCertificateDesignationID;
    String employeeCertificationDesignationNAme;

    String employeeCertificateDepartmentID;
    String employeeCertificateDepartmentName;


    String employeeCertificateCourseId;
    String employeeCertificateCourseName;

    /**
     * This position and the StudentCerti_* positions are list indexes, not keys. An index only
     * points at the intended item while the list it was taken from keeps the same contents and
     * order.
     */
    int academicspinnerstudentcertificatePos;

    /**
     * The StudentCerti_* fields are separate from the studentemail* and studentContact* fields.
     * Changing the selection for one group never changes the others.
     */
    String StudentCerti_acdemicName,StudentCerti_academicID,StudentCerti_batchName,
            StudentCerti_batchId,StudentCerti_sectionName,StudentCerti_sectionID,StudentCerti_courseName,StudentCerti_courseID;

    int StudentCerti_batchPos,
            StudentCerti_sectionPos,
            StudentCertiSelectedPos;

    /**
     * Only a getter exists for this field. Any change must come from direct field access within
     * the package, and it reads 0 until then.
     */
    int employeeContactCoursePosition;

    public void setEmployeeResetPassDepartmentName(String employeeResetPassDepartmentName) {
        this.employeeResetPassDepartmentName = employeeResetPassDepartmentName;
    }

    /**
     * The reset-password position, course ID and course name are independent fields. Setting one
     * leaves the other two as they were.
     */
    int employeeResetPAssPos;

    public int getEmployeeResetPAssPos() {
        return employeeResetPAssPos;
    }

    public void setEmployeeResetPAssPos(int employeeResetPAssPos) {
        this.employeeResetPAssPos = employeeResetPAssPos;
    }

    String employeeResetPassCourseID,employeeResetPassCourseName;

    public String getEmployeeResetPassCourseID() {
        return employeeResetPassCourseID;
    }

    public void setEmployeeResetPassCourseID(String employeeResetPassCourseID) {
        this.employeeResetPassCourseID = employeeResetPassCourseID;
    }

    public String getEmployeeResetPassCourseName() {
        return employeeResetPassCourseName;
    }

    public void setEmployeeResetPassCourseName(String employeeResetPassCourseName) {
        this.employeeResetPassCourseName = employeeResetPassCourseName;
    }

    String employeeResetPassDepartmentName;




    /**
     * This send type is a separate field from studentselectedSendType and employeeselectedType.
     * Each holds its own value, and setting one does not touch the others.
     */
    String selected_sendtype;

    public String getSelected_sendtype() {
        return selected_sendtype;
    }

    public void setSelected_sendtype(String selected_sendtype) {
        this.selected_sendtype = selected_sendtype;
    }

    /**
     * Both lists are null until their setters run, so a getter called before that returns null.
     */
    ArrayList<String> send_studentEmailID
            ,send_studentMobileNo
            ;

    /**
     * Returns the stored list itself, not a copy. Changes the caller makes are seen by every later
     * reader.
     */
    public ArrayList<String> getSend_studentEmailID() {
        return send_studentEmailID;
    }

    /**
     * Keeps the caller's list reference. Later changes the caller makes to that list show up here
     * too.
     */
    public void setSend_studentEmailID(ArrayList<String> send_studentEmailID) {
        this.send_studentEmailID = send_studentEmailID;
    }

    public ArrayList<String> getSend_studentMobileNo() {
        return send_studentMobileNo;
    }

    public void setSend_studentMobileNo(ArrayList<String> send_studentMobileNo) {
        this.send_studentMobileNo = send_studentMobileNo;
    }

    /**
     * The studentemail* fields hold academic, course, batch and section selections as position, ID
     * and name. Each part has its own setter, so all three must be updated together to stay
     * consistent.
     */
    String  studentemailAcademicID;

    public int getStudentemailsectionPos() {
        return studentemailsectionPos;
    }

    public void setStudentemailsectionPos(int studentemailsectionPos) {
        this.studentemailsectionPos = studentemailsectionPos;
    }

    public String getStudentemailSectionID() {
        return studentemailSectionID;
    }

    public void setStudentemailSectionID(String studentemailSectionID) {
        this.studentemailSectionID = studentemailSectionID;
    }

    public String getStudentemailSectionName() {
        return studentemailSectionName;
    }

    public void setStudentemailSectionName(String studentemailSectionName) {
        this.studentemailSectionName = studentemailSectionName;
    }

    /**
     * The section position is an index into whatever list was shown when it was stored. The ID is
     * the value that still identifies the section after that list changes.
     */
    int studentemailsectionPos;
    String studentemailSectionID,studentemailSectionName;
    String studentemailBatchID;

    public int getStudentemailbatchPos() {
        return studentemailbatchPos;
    }

    public void setStudentemailbatchPos(int studentemailbatchPos) {
        this.studentemailbatchPos = studentemailbatchPos;
    }

    int studentemailbatchPos;

    public String getStudentemailBatchID() {
        return studentemailBatchID;
    }

    public void setStudentemailBatchID(String studentemailBatchID) {
        this.studentemailBatchID = studentemailBatchID;
    }

    public String getStudentemailBatchNAme() {
        return studentemailBatchNAme;
    }

    public void setStudentemailBatchNAme(String studentemailBatchNAme) {
        this.studentemailBatchNAme = studentemailBatchNAme;
    }

    String studentemailBatchNAme;

    public int getStudentemailcoursePos() {
        return studentemailcoursePos;
    }

    public void setStudentemailcoursePos(int studentemailcoursePos) {
        this.studentemailcoursePos = studentemailcoursePos;
    }

    public String getStudentemailCourseID() {
        return studentemailCourseID;
    }

    public void setStudentemailCourseID(String studentemailCourseID) {
        this.studentemailCourseID = studentemailCourseID;
    }

    public String getStudentemailCourseNAme() {
        return studentemailCourseNAme;
    }

    public void setStudentemailCourseNAme(String studentemailCourseNAme) {
        this.studentemailCourseNAme = studentemailCourseNAme;
    }

    public int getStudentemailacdemicPOs() {
        return studentemailacdemicPOs;
    }

    public void setStudentemailacdemicPOs(int studentemailacdemicPOs) {
        this.studentemailacdemicPOs = studentemailacdemicPOs;
    }

    public String getStudentemailAcademicID() {
        return studentemailAcademicID;
    }

    public void setStudentemailAcademicID(String studentemailAcademicID) {
        this.studentemailAcademicID = studentemailAcademicID;
    }

    public String getStudentemailAcademicName() {
        return studentemailAcademicName;
    }

    public void setStudentemailAcademicName(String studentemailAcademicName) {
        this.studentemailAcademicName = studentemailAcademicName;
    }

    int studentemailacdemicPOs;

    String studentemailAcademicName;

    public String getStudentselectedSendType() {
        return studentselectedSendType;
    }

    public void setStudentselectedSendType(String studentselectedSendType) {
        this.studentselectedSendType = studentselectedSendType;
    }

    String studentselectedSendType;

    public String getEmployeeselectedType() {
        return employeeselectedType;
    }

    public void setEmployeeselectedType(String employeeselectedType) {
        this.employeeselectedType = employeeselectedType;
    }

    String employeeselectedType;

    public int getEmployeeEmailCoursePOs() {
        return employeeEmailCoursePOs;
    }

    public void setEmployeeEmailCoursePOs(int employeeEmailCoursePOs) {
        this.employeeEmailCoursePOs = employeeEmailCoursePOs;
    }

    public String getEmployeeEmailCourseID() {
        return employeeEmailCourseID;
    }

    public void setEmployeeEmailCourseID(String employeeEmailCourseID) {
        this.employeeEmailCourseID = employeeEmailCourseID;
    }

    public String getEmployeeEmailCourseName() {
        return employeeEmailCourseName;
    }

    public void setEmployeeEmailCourseName(String employeeEmailCourseName) {
        this.employeeEmailCourseName = employeeEmailCourseName;
    }

    public int getEmployeeEmailDepartmentPos() {
        return employeeEmailDepartmentPos;
    }

    public void setEmployeeEmailDepartmentPos(int employeeEmailDepartmentPos) {
        this.employeeEmailDepartmentPos = employeeEmailDepartmentPos;
    }

    public String getEmployeeEmailDepartmentID() {
        return employeeEmailDepartmentID;
    }

    public void setEmployeeEmailDepartmentID(String employeeEmailDepartmentID) {
        this.employeeEmailDepartmentID = employeeEmailDepartmentID;
    }

    public String getEmployeeEmailDepartmentNAme() {
        return employeeEmailDepartmentNAme;
    }

    public void setEmployeeEmailDepartmentNAme(String employeeEmailDepartmentNAme) {
        this.employeeEmailDepartmentNAme = employeeEmailDepartmentNAme;
    }

    public int getEmployeeEmailDesignationPos() {
        return employeeEmailDesignationPos;
    }

    public void setEmployeeEmailDesignationPos(int employeeEmailDesignationPos) {
        this.employeeEmailDesignationPos = employeeEmailDesignationPos;
    }

    public String getEmployeeEmailDesignationID() {
        return employeeEmailDesignationID;
    }

    public void setEmployeeEmailDesignationID(String employeeEmailDesignationID) {
        this.employeeEmailDesignationID = employeeEmailDesignationID;
    }

    public String getEmployeeEmailDesignationName() {
        return employeeEmailDesignationName;
    }

    public void setEmployeeEmailDesignationName(String employeeEmailDesignationName) {
        this.employeeEmailDesignationName = employeeEmailDesignationName;
    }

    public int getEmployeeEmailCategoryPos() {
        return employeeEmailCategoryPos;
    }

    public void setEmployeeEmailCategoryPos(int employeeEmailCategoryPos) {
        this.employeeEmailCategoryPos = employeeEmailCategoryPos;
    }

    public String getEmployeeEmailCategoryID() {
        return employeeEmailCategoryID;
    }

    public void setEmployeeEmailCategoryID(String employeeEmailCategoryID) {
        this.employeeEmailCategoryID = employeeEmailCategoryID;
    }

    public String getEmployeeEmailCategoryName() {
        return employeeEmailCategoryName;
    }

    public void setEmployeeEmailCategoryName(String employeeEmailCategoryName) {
        this.employeeEmailCategoryName = employeeEmailCategoryName;
    }

    String employeeEmailCourseID;
    String employeeEmailCourseName;

    int employeeEmailDepartmentPos;
    String employeeEmailDepartmentID;
    String employeeEmailDepartmentNAme;

    int employeeEmailDesignationPos;
    String employeeEmailDesignationID
            ,employeeEmailDesignationName;
    int employeeEmailCategoryPos;
    String employeeEmailCategoryID;
    String employeeEmailCategoryName;

    int employeeEmailCoursePOs;


    /**
     * The StudentCerti setters below assign without "this." because each parameter name differs
     * from its field only in the case of the first letter.
     */
    public int getStudentCertiSelectedPos() {
        return StudentCertiSelectedPos;
    }

    public void setStudentCertiSelectedPos(int studentCertiSelectedPos) {
        StudentCertiSelectedPos = studentCertiSelectedPos;
    }

    public int getStudentCerti_sectionPos() {
        return StudentCerti_sectionPos;
    }

    public void setStudentCerti_sectionPos(int studentCerti_sectionPos) {
        StudentCerti_sectionPos = studentCerti_sectionPos;
    }

    public String getStudentCerti_sectionID() {
        return StudentCerti_sectionID;
    }

    public void setStudentCerti_sectionID(String studentCerti_sectionID) {
        StudentCerti_sectionID = studentCerti_sectionID;
    }

    public String getStudentCerti_sectionName() {
        return StudentCerti_sectionName;
    }

    public void setStudentCerti_sectionName(String studentCerti_sectionName) {
        StudentCerti_sectionName = studentCerti_sectionName;
    }

    public int getStudentCerti_batchPos() {
        return StudentCerti_batchPos;
    }

    public void setStudentCerti_batchPos(int studentCerti_batchPos) {
        StudentCerti_batchPos = studentCerti_batchPos;
    }

    public String getStudentCerti_batchId() {
        return StudentCerti_batchId;
    }

    public void setStudentCerti_batchId(String studentCerti_batchId) {
        StudentCerti_batchId = studentCerti_batchId;
    }

    public String getStudentCerti_batchName() {
        return StudentCerti_batchName;
    }

    public void setStudentCerti_batchName(String studentCerti_batchName) {
        StudentCerti_batchName = studentCerti_batchName;
    }

    public String getStudentCerti_academicID() {
        return StudentCerti_academicID;
    }

    public void setStudentCerti_academicID(String studentCerti_academicID) {
        StudentCerti_academicID = studentCerti_academicID;
    }

    public String getStudentCerti_acdemicName() {
        return StudentCerti_acdemicName;
    }

    public void setStudentCerti_acdemicName(String studentCerti_acdemicName) {
        StudentCerti_acdemicName = studentCerti_acdemicName;
    }

    public String getStudentCerti_courseID() {
        return StudentCerti_courseID;
    }

    public void setStudentCerti_courseID(String studentCerti_courseID) {
        StudentCerti_courseID = studentCerti_courseID;
    }

    public String getStudentCerti_courseName() {
        return StudentCerti_courseName;
    }

    public void setStudentCerti_courseName(String studentCerti_courseName) {
        StudentCerti_courseName = studentCerti_courseName;
    }

    public int getAcademicspinnerstudentcertificatePos() {
        return academicspinnerstudentcertificatePos;
    }

    public void setAcademicspinnerstudentcertificatePos(int academicspinnerstudentcertificatePos) {
        this.academicspinnerstudentcertificatePos = academicspinnerstudentcertificatePos;
    }



    public String getPassedEmployeeid() {
        return passedEmployeeid;
    }

    public void setPassedEmployeeid(String passedEmployeeid) {
        this.passedEmployeeid = passedEmployeeid;
    }

    public String getApplyStudentCheckedListEditJOb() {
        return applyStudentCheckedListEditJOb;
    }

    public void setApplyStudentCheckedListEditJOb(String applyStudentCheckedListEditJOb) {
        this.applyStudentCheckedListEditJOb = applyStudentCheckedListEditJOb;
    }

    /**
     * Hands out the live list. Adding or removing through it changes the stored selection for
     * every other reader. This is the only list field created up front, so it is non-null unless
     * null is passed to the setter.
     */
    public ArrayList<String> getChecked_studentID() {
        return checked_studentID;
    }

    /**
     * Replaces the list rather than merging into it. Passing null makes the getter return null.
     */
    public void setChecked_studentID(ArrayList<String> checked_studentID) {
        this.checked_studentID = checked_studentID;
    }

    public int getCurse_firsttime_size() {
        return curse_firsttime_size;
    }

    public void setCurse_firsttime_size(int curse_firsttime_size) {
        this.curse_firsttime_size = curse_firsttime_size;
    }

    public int getBatch_first_timesize() {
        return batch_first_timesize;
    }

    public void setBatch_first_timesize(int batch_first_timesize) {
        this.batch_first_timesize = batch_first_timesize;
    }

    public int getBatch_second_timesize() {
        return batch_second_timesize;
    }

    public void setBatch_second_timesize(int batch_second_timesize) {
        this.batch_second_timesize = batch_second_timesize;
    }



    public int getCertificatePos() {
        return CertificatePos;
    }

    public void setCertificatePos(int certificatePos) {
        CertificatePos = certificatePos;
    }



    /**
     * Null until the setter runs, and it stores the caller's reference.
     */
    ArrayList<String> employeeCertificateAllocationId;

    /**
     * Returns the stored list itself. Changes made through it are shared with all readers.
     */
    public ArrayList<String> getEmployeeCertificateAllocationId() {
        return employeeCertificateAllocationId;
    }

    public void setEmployeeCertificateAllocationId(ArrayList<String> employeeCertificateAllocationId) {
        this.employeeCertificateAllocationId = employeeCertificateAllocationId;
    }

    public int getEmployeeCertiCategoryPos() {
        return employeeCertiCategoryPos;
    }

    public void setEmployeeCertiCategoryPos(int employeeCertiCategoryPos) {
        this.employeeCertiCategoryPos = employeeCertiCategoryPos;
    }

    public String getEmployeeCertificateCategoryID() {
        return employeeCertificateCategoryID;
    }

    public void setEmployeeCertificateCategoryID(String employeeCertificateCategoryID) {
        this.employeeCertificateCategoryID = employeeCertificateCategoryID;
    }

    public String getEmployeeCetificateCategoryName() {
        return employeeCetificateCategoryName;
    }

    public void setEmployeeCetificateCategoryName(String employeeCetificateCategoryName) {
        this.employeeCetificateCategoryName = employeeCetificateCategoryName;
    }

    public String getEmployeeCertificateDesignationID() {
        return employeeCertificateDesignationID;
    }

    public void setEmployeeCertificateDesignationID(String employeeCertificateDesignationID) {
        this.employeeCertificateDesignationID = employeeCertificateDesignationID;
    }

    public String getEmployeeCertificationDesignationNAme() {
        return employeeCertificationDesignationNAme;
    }

    public void setEmployeeCertificationDesignationNAme(String employeeCertificationDesignationNAme) {
        this.employeeCertificationDesignationNAme = employeeCertificationDesignationNAme;
    }

    public int getEmployeeCertiDesignationPos() {
        return employeeCertiDesignationPos;
    }

    public void setEmployeeCertiDesignationPos(int employeeCertiDesignationPos) {
        this.employeeCertiDesignationPos = employeeCertiDesignationPos;
    }

    public String getEmployeeCertificateDepartmentID() {
        return employeeCertificateDepartmentID;
    }

    public void setEmployeeCertificateDepartmentID(String employeeCertificateDepartmentID) {
        this.employeeCertificateDepartmentID = employeeCertificateDepartmentID;
    }

    public String getEmployeeCertificateDepartmentName() {
        return employeeCertificateDepartmentName;
    }

    public void setEmployeeCertificateDepartmentName(String employeeCertificateDepartmentName) {
        this.employeeCertificateDepartmentName = employeeCertificateDepartmentName;
    }

    public int getEmployeeCertiDepartmentPos() {
        return employeeCertiDepartmentPos;
    }

    public void setEmployeeCertiDepartmentPos(int employeeCertiDepartmentPos) {
        this.employeeCertiDepartmentPos = employeeCertiDepartmentPos;
    }

    public String getEmployeeCertificateCourseId() {
        return employeeCertificateCourseId;
    }

    public void setEmployeeCertificateCourseId(String employeeCertificateCourseId) {
        this.employeeCertificateCourseId = employeeCertificateCourseId;
    }

    public String getEmployeeCertificateCourseName() {
        return employeeCertificateCourseName;
    }

    public void setEmployeeCertificateCourseName(String employeeCertificateCourseName) {
        this.employeeCertificateCourseName = employeeCertificateCourseName;
    }

    public int getEmployeeCertiCourseSpinner() {
        return employeeCertiCourseSpinner;
    }

    public void setEmployeeCertiCourseSpinner(int employeeCertiCourseSpinner) {
        this.employeeCertiCourseSpinner = employeeCertiCourseSpinner;
    }

    /**
     * These four positions go with the certificate category, designation, department and course
     * ID/name fields. Nothing updates them when those IDs or names change.
     */
    int employeeCertiCategoryPos
            ,employeeCertiDesignationPos,
            employeeCertiDepartmentPos,
            employeeCertiCourseSpinner;

    /**
     * The AddupdateQC*, updateQc* and setCreateQC* lists are six separate fields. Each starts null
     * and each getter returns the live list that was last passed in.
     */
    public ArrayList<String> getAddupdateQCEmployeeId() {
        return AddupdateQCEmployeeId;
    }

    /**
     * Assigns without "this." because the parameter's lowercase first letter keeps it distinct
     * from the field.
     */
    public void setAddupdateQCEmployeeId(ArrayList<String> addupdateQCEmployeeId) {
        AddupdateQCEmployeeId = addupdateQCEmployeeId;
    }

    ArrayList<String> AddupdateQCEmployeeId,
            AddupdateQcDivId;


    public ArrayList<String> getAddupdateQcDivId() {
        return AddupdateQcDivId;
    }

    /**
     * Assigns without "this." because the parameter's lowercase first letter keeps it distinct
     * from the field.
     */
    public void setAddupdateQcDivId(ArrayList<String> addupdateQcDivId) {
        AddupdateQcDivId = addupdateQcDivId;
    }

    public String getPassupdateQCDivID() {
        return PassupdateQCDivID;
    }

    /**
     * Assigns without "this." because the parameter's lowercase first letter keeps it distinct
     * from the field.
     */
    public void setPassupdateQCDivID(String passupdateQCDivID) {
        PassupdateQCDivID = passupdateQCDivID;
    }

    public String getPassupdateQcEmployeeID() {
        return PassupdateQcEmployeeID;
    }

    public void setPassupdateQcEmployeeID(String passupdateQcEmployeeID) {
        PassupdateQcEmployeeID = passupdateQcEmployeeID;
    }

    String PassupdateQCDivID,
            PassupdateQcEmployeeID;


    public ArrayList<String> getUpdateQcDivId() {
        return updateQcDivId;
    }

    public void setUpdateQcDivId(ArrayList<String> updateQcDivId) {
        this.updateQcDivId = updateQcDivId;
    }

    public ArrayList<String> getUpdateQcEmployeeId() {
        return updateQcEmployeeId;
    }

    public void setUpdateQcEmployeeId(ArrayList<String> updateQcEmployeeId) {
        this.updateQcEmployeeId = updateQcEmployeeId;
    }

    ArrayList<String> updateQcDivId
            ,updateQcEmployeeId;






    /**
     * The accessor names repeat "Set" because the field name itself begins with "set". Renaming
     * the field changes the accessor names its callers use.
     */
    public ArrayList<String> getSetCreateQCEmployeeAddID() {
        return setCreateQCEmployeeAddID;
    }

    public void setSetCreateQCEmployeeAddID(ArrayList<String> setCreateQCEmployeeAddID) {
        this.setCreateQCEmployeeAddID = setCreateQCEmployeeAddID;
    }


    ArrayList<String> setCreateQCEmployeeAddID;

    String insertCreateQuestionEmployeeID;

    /**
     * This single ID is separate from the setCreateQC* lists, and it is null until set.
     */
    public String getInsertCreateQuestionEmployeeID() {
        return insertCreateQuestionEmployeeID;
    }

    public void setInsertCreateQuestionEmployeeID(String insertCreateQuestionEmployeeID) {
        this.insertCreateQuestionEmployeeID = insertCreateQuestionEmployeeID;
    }








    ArrayList<String> setCreateQCAddID;

    /**
     * Returns the stored list itself. Changes made through it are shared with every reader.
     */
    public ArrayList<String> getSetCreateQCAddID() {
        return setCreateQCAddID;
    }

    public void setSetCreateQCAddID(ArrayList<String> setCreateQCAddID) {
        this.setCreateQCAddID = setCreateQCAddID;
    }

    String insertCreateQuestionDivID;

    public String getInsertCreateQuestionDivID() {
        return insertCreateQuestionDivID;
    }

    public void setInsertCreateQuestionDivID(String insertCreateQuestionDivID) {
        this.insertCreateQuestionDivID = insertCreateQuestionDivID;
    }



    /*course, batch and section spinner positions*/
    int studentContactCoursePos,studentContactBatchPos,studentContactSectionPos;

    /**
     * Course, batch and section positions are stored on their own without matching IDs. They are
     * only valid against the lists they were taken from.
     */
    public int getStudentContactSectionPos() {
        return studentContactSectionPos;
    }

    public void setStudentContactSectionPos(int studentContactSectionPos) {
        this.studentContactSectionPos = studentContactSectionPos;
    }

    public int getStudentContactBatchPos() {
        return studentContactBatchPos;
    }

    public void setStudentContactBatchPos(int studentContactBatchPos) {
        this.studentContactBatchPos = studentContactBatchPos;
    }

    public int getStudentContactCoursePos() {
        return studentContactCoursePos;
    }

    public void setStudentContactCoursePos(int studentContactCoursePos) {
        this.studentContactCoursePos = studentContactCoursePos;
    }




    /**
     * Each search name has a matching search ID field with its own setter. Keep both set together
     * so the shown name matches the stored ID.
     */
    public String getSearch_course_spinnerName() {
        return search_course_spinnerName;
    }

    public void setSearch_course_spinnerName(String search_course_spinnerName) {
        this.search_course_spinnerName = search_course_spinnerName;
    }

    public String getSearch_department_spinnerName() {
        return search_department_spinnerName;
    }

    public void setSearch_department_spinnerName(String search_department_spinnerName) {
        this.search_department_spinnerName = search_department_spinnerName;
    }

    public String getSearch_designation_spinnerName() {
        return search_designation_spinnerName;
    }

    public void setSearch_designation_spinnerName(String search_designation_spinnerName) {
        this.search_designation_spinnerName = search_designation_spinnerName;
    }

    /**
     * These IDs are null until set, and a getter does not fall back to any default.
     */
    public String getSearch_course_SpinnerID() {
        return search_course_SpinnerID;
    }

    public void setSearch_course_SpinnerID(String search_course_SpinnerID) {
        this.search_course_SpinnerID = search_course_SpinnerID;
    }

    public String getSearch_department_SpinnerID() {
        return search_department_SpinnerID;
    }

    public void setSearch_department_SpinnerID(String search_department_SpinnerID) {
        this.search_department_SpinnerID = search_department_SpinnerID;
    }

    public String getSearch_designation_SpinnerID() {
        return search_designation_SpinnerID;
    }

    public void setSearch_designation_SpinnerID(String search_designation_SpinnerID) {
        this.search_designation_SpinnerID = search_designation_SpinnerID;
    }

    /**
     * Null until set. Nothing here derives it from the course fields above, so it changes only
     * through its setter or direct access.
     */
    public String getAllCourseName() {
        return allCourseName;
    }

    public void setAllCourseName(String allCourseName) {
        this.allCourseName = allCourseName;
    }

    /**
     * Reads 0 until this field is written, because no setter is defined for it.
     */
    public int getEmployeeContactCoursePosition() {
        return employeeContactCoursePosition;
    }

}
