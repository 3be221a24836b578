package com.brireto.educationerp.RetroServices;

import android.app.Application;
import java.util.ArrayList;

/**
 * Shared application state with accessors for the reset-password, document, course and
 * certificate selections of the student and employee screens.
 */
public class AppController extends Application {

    /**
     * As an Application subclass, this object exists once per app process and is shared by every
     * screen. The values live only in memory and are lost once the process ends. No field has an
     * initializer, so each int starts at 0 and each String or ArrayList starts at null. A position
     * of 0 reads the same as a first-row choice, so 0 alone does not show that anything was
     * selected.
     */
    int section_student_resetpassPos;

    /**
     * Position, ID and name for one selection are three separate fields, and each setter writes
     * only its own. A screen that changes the section must call all three setters, or the getters
     * return a mix of old and new values.
     */
    String studentResetPass_sectionID;
    String studentResetPass_sectionNAme;

    /**
     * Changing the section does not reset the batch, course or academic values below. No setter
     * touches any field but its own, so dependent selections keep their last values until they are
     * set again.
     */
    int batch_student_resetpassPos;

    String studentResetPass_batchID;
    String studentResetPAss_batchNAme;


    int course_student_resetpassPos;

    String studentResetPass_courseID;
    String studentResetPass_courseNAme;



    int academic_student_resetpassPos;

    String studentResetPass_academicID;
    String studentResetPass_AcademicNAme;


    /**
     * The value is stored exactly as given and nothing here checks it against a fixed set. Readers
     * compare against whatever string the writing screen stored.
     */
    String sendtype_selected_employee;


    /**
     * The list setters keep the caller's list object, not a copy. Adding to or clearing that list
     * afterwards, from either side, changes what the getter returns. Both lists are null until
     * their setter runs.
     */
    ArrayList<String> employee_send_mobile;
    ArrayList<String> employee_sendEmailID;


    /**
     * Date-range and calendar text are kept as plain strings, with no parsing or format check
     * here. Every reader must expect the exact format the writing screen used, and null before
     * that screen has written anything.
     */
    String managestudentdocPAssDateRange;
    String manageStudentDocCalenderTextview;

    //Date
    String studentDocCustomMonthText;
    String studentDocsCustomDayOfMonth;



    /**
     * The parent screen's course position, ID and name each have their own setter. Storing a new
     * position leaves the ID and name as they were.
     */
    int parentManageCoursePos;

    String parentManageCourseID;

    String parentManageCourseNAme;


    /**
     * Employee-document selections use the same position, ID and name split as the student
     * reset-password ones. Here, though, each position field is declared apart from its ID and
     * name, so match them by name, not by their order in the file.
     */
    String selectedEmployeeDocSectionId;
    String selectedEmployeeDocSectionName;

    /**
     * The certificate and document-category selections for student documents keep position, ID and
     * name in separate fields, and nothing ties a position to its ID.
     */
    int managestudentdocumentcertificatePos;


    String manageStudentdocumentCertiID;
    String manageStudentdocumentCertiName;

    int documentCAtmanagestudentdocPos;

    String documentcategorySelectedId;

    String documentCategorySelectedName;


    int sectionemployeedocPos;

    String selectedEmployeeDocBatchID;

    String selectedEmployeeDocBatchNAme;

    int batchemployeedocPos;

    String selectedEmployeeDocCourseID;
    String selectedEmployeeDocCourseNAme;


    int courseemployeedocPos;

    String selectedEmployeeDocAcademicID;

    String selectedEmployeeDocAcademicName;
    int academicemployeedocPos;

    String selectedDateRangePass;

    String conditionOnradioEmployeeDoc;


    /**
     * The employee screens' custom month and day text are separate from studentDocCustomMonthText
     * and studentDocsCustomDayOfMonth. Setting one screen's custom date leaves the other's
     * unchanged.
     */
    String selectedCalenderTextview;
    //CUSTOM
    String DayofMonthCustom;
    String customMonthText;


    /**
     * The employee certificate, document-category, category, designation, department and course
     * selections each keep a position, an ID and a name. Each setter is independent, so updating
     * one selection never clears another.
     */
    int manageEmployeeDocumentCertificatePos;

    String manageEmpSelectedCertificateID;

    String manageEMPSelectedCerrtificateNAme;

    int manageEmployeeDocumentCatPos;
    String manageEmpSelectedDocumentCatID;

    String manageEmpSelectedDocumentCatName;


    int manageEmployeeCategoryPos;



    String manageEmpSelectedCategoryId;
    String manageEmpSelectedCategoryNAme;


    int manageEmployeeDesignationPos;


    String manageEmpDocsSelectedDesignationID;
    String manageEmpDocsSelectedDesignationName;


    String manageEmpDocsSelectedDepartmrntID;
    String manageEmpDocsSelectedDepartmentNAme;

    int manageEmployeeDepartmentPOs;



    String manageEmpDocSelectedCourseID;
    String manageEmpDocSelectedCourseName;



    int manageEmployeeCoursePos;

    /**
     * This holds a single ID string, unlike studentCertificationselectedId, which holds a list. It
     * is null until set.
     */
    String sendsave_studentID;

    /**
     * This follows the same reference rule as the employee lists. The setter keeps the passed
     * list, so later changes by the caller show up through the getter.
     */
    ArrayList<String> studentCertificationselectedId;

    int student_certiCoursePos;

    /**
     * The employee reset-password selections keep category here, with designation and department
     * further down. Each of the three has its own position, ID and name, written independently.
     */
    int employeeResetPassCategoryPOS;
    String employeeResetPAssCategoryID;

    public void setParentManageCoursePos(int parentManageCoursePos) {
        this.parentManageCoursePos = parentManageCoursePos;
    }

    /**
     * Instance fields may be declared between methods. None has an initializer, so their place in
     * the file has no effect on the values they start with.
     */
    String employeeResetPassCategoryName;

    public String getParentManageCourseID() {
        return parentManageCourseID;
    }

    public void setParentManageCourseID(String parentManageCourseID) {
        this.parentManageCourseID = parentManageCourseID;
    }

    public String getParentManageCourseNAme() {
        return parentManageCourseNAme;
    }

    public void setParentManageCourseNAme(String parentManageCourseNAme) {
        this.parentManageCourseNAme = parentManageCourseNAme;
    }

    /**
     * This getter returns 0 both before any set call and after a first-item selection. Use the
     * matching ID getter, which is null until set, to tell the two apart.
     */
    public int getSection_student_resetpassPos() {
        return section_student_resetpassPos;
    }

    public void setSection_student_resetpassPos(int section_student_resetpassPos) {
        this.section_student_resetpassPos = section_student_resetpassPos;
    }

    public String getStudentResetPass_sectionID() {
        return studentResetPass_sectionID;
    }

    public void setStudentResetPass_sectionID(String studentResetPass_sectionID) {
        this.studentResetPass_sectionID = studentResetPass_sectionID;
    }

    public String getStudentResetPass_sectionNAme() {
        return studentResetPass_sectionNAme;
    }

    public void setStudentResetPass_sectionNAme(String studentResetPass_sectionNAme) {
        this.studentResetPass_sectionNAme = studentResetPass_sectionNAme;
    }

    public int getBatch_student_resetpassPos() {
        return batch_student_resetpassPos;
    }

    public void setBatch_student_resetpassPos(int batch_student_resetpassPos) {
        this.batch_student_resetpassPos = batch_student_resetpassPos;
    }

    public String getStudentResetPass_batchID() {
        return studentResetPass_batchID;
    }

    public void setStudentResetPass_batchID(String studentResetPass_batchID) {
        this.studentResetPass_batchID = studentResetPass_batchID;
    }

    public String getStudentResetPAss_batchNAme() {
        return studentResetPAss_batchNAme;
    }

    public void setStudentResetPAss_batchNAme(String studentResetPAss_batchNAme) {
        this.studentResetPAss_batchNAme = studentResetPAss_batchNAme;
    }

    public int getCourse_student_resetpassPos() {
        return course_student_resetpassPos;
    }

    public void setCourse_student_resetpassPos(int course_student_resetpassPos) {
        this.course_student_resetpassPos = course_student_resetpassPos;
    }

    public String getStudentResetPass_courseID() {
        return studentResetPass_courseID;
    }

    public void setStudentResetPass_courseID(String studentResetPass_courseID) {
        this.studentResetPass_courseID = studentResetPass_courseID;
    }

    public String getStudentResetPass_courseNAme() {
        return studentResetPass_courseNAme;
    }

    public void setStudentResetPass_courseNAme(String studentResetPass_courseNAme) {
        this.studentResetPass_courseNAme = studentResetPass_courseNAme;
    }

    public int getAcademic_student_resetpassPos() {
        return academic_student_resetpassPos;
    }

    public void setAcademic_student_resetpassPos(int academic_student_resetpassPos) {
        this.academic_student_resetpassPos = academic_student_resetpassPos;
    }

    public String getStudentResetPass_academicID() {
        return studentResetPass_academicID;
    }

    public void setStudentResetPass_academicID(String studentResetPass_academicID) {
        this.studentResetPass_academicID = studentResetPass_academicID;
    }

    public String getStudentResetPass_AcademicNAme() {
        return studentResetPass_AcademicNAme;
    }

    public void setStudentResetPass_AcademicNAme(String studentResetPass_AcademicNAme) {
        this.studentResetPass_AcademicNAme = studentResetPass_AcademicNAme;
    }

    public String getSendtype_selected_employee() {
        return sendtype_selected_employee;
    }

    public void setSendtype_selected_employee(String sendtype_selected_employee) {
        this.sendtype_selected_employee = sendtype_selected_employee;
    }

    /**
     * Returns the stored list itself, so a caller that modifies the result changes the state every
     * other screen reads. Returns null if the setter has not run.
     */
    public ArrayList<String> getEmployee_send_mobile() {
        return employee_send_mobile;
    }

    /**
     * Passing null makes later getters return null, not an empty list, so readers have to handle
     * both.
     */
    public void setEmployee_send_mobile(ArrayList<String> employee_send_mobile) {
        this.employee_send_mobile = employee_send_mobile;
    }

    public ArrayList<String> getEmployee_sendEmailID() {
        return employee_sendEmailID;
    }

    public void setEmployee_sendEmailID(ArrayList<String> employee_sendEmailID) {
        this.employee_sendEmailID = employee_sendEmailID;
    }

    public String getManagestudentdocPAssDateRange() {
        return managestudentdocPAssDateRange;
    }

    public void setManagestudentdocPAssDateRange(String managestudentdocPAssDateRange) {
        this.managestudentdocPAssDateRange = managestudentdocPAssDateRange;
    }

    public String getManageStudentDocCalenderTextview() {
        return manageStudentDocCalenderTextview;
    }

    public void setManageStudentDocCalenderTextview(String manageStudentDocCalenderTextview) {
        this.manageStudentDocCalenderTextview = manageStudentDocCalenderTextview;
    }

    public String getStudentDocCustomMonthText() {
        return studentDocCustomMonthText;
    }

    public void setStudentDocCustomMonthText(String studentDocCustomMonthText) {
        this.studentDocCustomMonthText = studentDocCustomMonthText;
    }

    public String getStudentDocsCustomDayOfMonth() {
        return studentDocsCustomDayOfMonth;
    }

    public void setStudentDocsCustomDayOfMonth(String studentDocsCustomDayOfMonth) {
        this.studentDocsCustomDayOfMonth = studentDocsCustomDayOfMonth;
    }

    public String getSelectedEmployeeDocSectionId() {
        return selectedEmployeeDocSectionId;
    }

    public void setSelectedEmployeeDocSectionId(String selectedEmployeeDocSectionId) {
        this.selectedEmployeeDocSectionId = selectedEmployeeDocSectionId;
    }

    public String getSelectedEmployeeDocSectionName() {
        return selectedEmployeeDocSectionName;
    }

    public void setSelectedEmployeeDocSectionName(String selectedEmployeeDocSectionName) {
        this.selectedEmployeeDocSectionName = selectedEmployeeDocSectionName;
    }

    public int getManagestudentdocumentcertificatePos() {
        return managestudentdocumentcertificatePos;
    }

    public void setManagestudentdocumentcertificatePos(int managestudentdocumentcertificatePos) {
        this.managestudentdocumentcertificatePos = managestudentdocumentcertificatePos;
    }

    public String getManageStudentdocumentCertiID() {
        return manageStudentdocumentCertiID;
    }

    public void setManageStudentdocumentCertiID(String manageStudentdocumentCertiID) {
        this.manageStudentdocumentCertiID = manageStudentdocumentCertiID;
    }

    public String getManageStudentdocumentCertiName() {
        return manageStudentdocumentCertiName;
    }

    public void setManageStudentdocumentCertiName(String manageStudentdocumentCertiName) {
        this.manageStudentdocumentCertiName = manageStudentdocumentCertiName;
    }

    public String getDocumentcategorySelectedId() {
        return documentcategorySelectedId;
    }

    public void setDocumentcategorySelectedId(String documentcategorySelectedId) {
        this.documentcategorySelectedId = documentcategorySelectedId;
    }

    public String getDocumentCategorySelectedName() {
        return documentCategorySelectedName;
    }

    public void setDocumentCategorySelectedName(String documentCategorySelectedName) {
        this.documentCategorySelectedName = documentCategorySelectedName;
    }

    public int getDocumentCAtmanagestudentdocPos() {
        return documentCAtmanagestudentdocPos;
    }

    public void setDocumentCAtmanagestudentdocPos(int documentCAtmanagestudentdocPos) {
        this.documentCAtmanagestudentdocPos = documentCAtmanagestudentdocPos;
    }

    public int getSectionemployeedocPos() {
        return sectionemployeedocPos;
    }

    public void setSectionemployeedocPos(int sectionemployeedocPos) {
        this.sectionemployeedocPos = sectionemployeedocPos;
    }

    public String getSelectedEmployeeDocBatchID() {
        return selectedEmployeeDocBatchID;
    }

    public void setSelectedEmployeeDocBatchID(String selectedEmployeeDocBatchID) {
        this.selectedEmployeeDocBatchID = selectedEmployeeDocBatchID;
    }

    public String getSelectedEmployeeDocBatchNAme() {
        return selectedEmployeeDocBatchNAme;
    }

    public void setSelectedEmployeeDocBatchNAme(String selectedEmployeeDocBatchNAme) {
        this.selectedEmployeeDocBatchNAme = selectedEmployeeDocBatchNAme;
    }

    public int getBatchemployeedocPos() {
        return batchemployeedocPos;
    }

    public void setBatchemployeedocPos(int batchemployeedocPos) {
        this.batchemployeedocPos = batchemployeedocPos;
    }

    public String getSelectedEmployeeDocCourseID() {
        return selectedEmployeeDocCourseID;
    }

    public void setSelectedEmployeeDocCourseID(String selectedEmployeeDocCourseID) {
        this.selectedEmployeeDocCourseID = selectedEmployeeDocCourseID;
    }

    public String getSelectedEmployeeDocCourseNAme() {
        return selectedEmployeeDocCourseNAme;
    }

    public void setSelectedEmployeeDocCourseNAme(String selectedEmployeeDocCourseNAme) {
        this.selectedEmployeeDocCourseNAme = selectedEmployeeDocCourseNAme;
    }

    public int getCourseemployeedocPos() {
        return courseemployeedocPos;
    }

    public void setCourseemployeedocPos(int courseemployeedocPos) {
        this.courseemployeedocPos = courseemployeedocPos;
    }

    public String getSelectedEmployeeDocAcademicID() {
        return selectedEmployeeDocAcademicID;
    }

    public void setSelectedEmployeeDocAcademicID(String selectedEmployeeDocAcademicID) {
        this.selectedEmployeeDocAcademicID = selectedEmployeeDocAcademicID;
    }

    public String getSelectedEmployeeDocAcademicName() {
        return selectedEmployeeDocAcademicName;
    }

    public void setSelectedEmployeeDocAcademicName(String selectedEmployeeDocAcademicName) {
        this.selectedEmployeeDocAcademicName = selectedEmployeeDocAcademicName;
    }

    public int getAcademicemployeedocPos() {
        return academicemployeedocPos;
    }

    public void setAcademicemployeedocPos(int academicemployeedocPos) {
        this.academicemployeedocPos = academicemployeedocPos;
    }

    public String getSelectedDateRangePass() {
        return selectedDateRangePass;
    }

    public void setSelectedDateRangePass(String selectedDateRangePass) {
        this.selectedDateRangePass = selectedDateRangePass;
    }

    public String getConditionOnradioEmployeeDoc() {
        return conditionOnradioEmployeeDoc;
    }

    public void setConditionOnradioEmployeeDoc(String conditionOnradioEmployeeDoc) {
        this.conditionOnradioEmployeeDoc = conditionOnradioEmployeeDoc;
    }

    public String getSelectedCalenderTextview() {
        return selectedCalenderTextview;
    }

    public void setSelectedCalenderTextview(String selectedCalenderTextview) {
        this.selectedCalenderTextview = selectedCalenderTextview;
    }

    public String getDayofMonthCustom() {
        return DayofMonthCustom;
    }

    /**
     * The field name starts with a capital letter and the parameter does not, so this plain
     * assignment reaches the field. If the parameter were renamed to exactly DayofMonthCustom, the
     * line would assign the parameter to itself and the field would keep its old value.
     */
    public void setDayofMonthCustom(String dayofMonthCustom) {
        DayofMonthCustom = dayofMonthCustom;
    }

    public String getCustomMonthText() {
        return customMonthText;
    }

    public void setCustomMonthText(String customMonthText) {
        this.customMonthText = customMonthText;
    }

    public int getManageEmployeeDocumentCertificatePos() {
        return manageEmployeeDocumentCertificatePos;
    }

    public void setManageEmployeeDocumentCertificatePos(int manageEmployeeDocumentCertificatePos) {
        this.manageEmployeeDocumentCertificatePos = manageEmployeeDocumentCertificatePos;
    }

    public String getManageEmpSelectedCertificateID() {
        return manageEmpSelectedCertificateID;
    }

    public void setManageEmpSelectedCertificateID(String manageEmpSelectedCertificateID) {
        this.manageEmpSelectedCertificateID = manageEmpSelectedCertificateID;
    }

    public String getManageEMPSelectedCerrtificateNAme() {
        return manageEMPSelectedCerrtificateNAme;
    }

    public void setManageEMPSelectedCerrtificateNAme(String manageEMPSelectedCerrtificateNAme) {
        this.manageEMPSelectedCerrtificateNAme = manageEMPSelectedCerrtificateNAme;
    }

    public int getManageEmployeeDocumentCatPos() {
        return manageEmployeeDocumentCatPos;
    }

    public void setManageEmployeeDocumentCatPos(int manageEmployeeDocumentCatPos) {
        this.manageEmployeeDocumentCatPos = manageEmployeeDocumentCatPos;
    }

    public String getManageEmpSelectedDocumentCatID() {
        return manageEmpSelectedDocumentCatID;
    }

    public void setManageEmpSelectedDocumentCatID(String manageEmpSelectedDocumentCatID) {
        this.manageEmpSelectedDocumentCatID = manageEmpSelectedDocumentCatID;
    }

    public String getManageEmpSelectedDocumentCatName() {
        return manageEmpSelectedDocumentCatName;
    }

    public void setManageEmpSelectedDocumentCatName(String manageEmpSelectedDocumentCatName) {
        this.manageEmpSelectedDocumentCatName = manageEmpSelectedDocumentCatName;
    }

    public int getManageEmployeeCategoryPos() {
        return manageEmployeeCategoryPos;
    }

    public void setManageEmployeeCategoryPos(int manageEmployeeCategoryPos) {
        this.manageEmployeeCategoryPos = manageEmployeeCategoryPos;
    }

    public String getManageEmpSelectedCategoryId() {
        return manageEmpSelectedCategoryId;
    }

    public void setManageEmpSelectedCategoryId(String manageEmpSelectedCategoryId) {
        this.manageEmpSelectedCategoryId = manageEmpSelectedCategoryId;
    }

    public String getManageEmpSelectedCategoryNAme() {
        return manageEmpSelectedCategoryNAme;
    }

    public void setManageEmpSelectedCategoryNAme(String manageEmpSelectedCategoryNAme) {
        this.manageEmpSelectedCategoryNAme = manageEmpSelectedCategoryNAme;
    }

    public int getManageEmployeeDesignationPos() {
        return manageEmployeeDesignationPos;
    }

    public void setManageEmployeeDesignationPos(int manageEmployeeDesignationPos) {
        this.manageEmployeeDesignationPos = manageEmployeeDesignationPos;
    }

    public String getManageEmpDocsSelectedDesignationID() {
        return manageEmpDocsSelectedDesignationID;
    }

    public void setManageEmpDocsSelectedDesignationID(String manageEmpDocsSelectedDesignationID) {
        this.manageEmpDocsSelectedDesignationID = manageEmpDocsSelectedDesignationID;
    }

    public String getManageEmpDocsSelectedDesignationName() {
        return manageEmpDocsSelectedDesignationName;
    }

    public void setManageEmpDocsSelectedDesignationName(String manageEmpDocsSelectedDesignationName) {
        this.manageEmpDocsSelectedDesignationName = manageEmpDocsSelectedDesignationName;
    }

    public String getManageEmpDocsSelectedDepartmrntID() {
        return manageEmpDocsSelectedDepartmrntID;
    }

    public void setManageEmpDocsSelectedDepartmrntID(String manageEmpDocsSelectedDepartmrntID) {
        this.manageEmpDocsSelectedDepartmrntID = manageEmpDocsSelectedDepartmrntID;
    }

    public String getManageEmpDocsSelectedDepartmentNAme() {
        return manageEmpDocsSelectedDepartmentNAme;
    }

    public void setManageEmpDocsSelectedDepartmentNAme(String manageEmpDocsSelectedDepartmentNAme) {
        this.manageEmpDocsSelectedDepartmentNAme = manageEmpDocsSelectedDepartmentNAme;
    }

    public int getManageEmployeeDepartmentPOs() {
        return manageEmployeeDepartmentPOs;
    }

    public void setManageEmployeeDepartmentPOs(int manageEmployeeDepartmentPOs) {
        this.manageEmployeeDepartmentPOs = manageEmployeeDepartmentPOs;
    }

    public String getManageEmpDocSelectedCourseID() {
        return manageEmpDocSelectedCourseID;
    }

    public void setManageEmpDocSelectedCourseID(String manageEmpDocSelectedCourseID) {
        this.manageEmpDocSelectedCourseID = manageEmpDocSelectedCourseID;
    }

    public String getManageEmpDocSelectedCourseName() {
        return manageEmpDocSelectedCourseName;
    }

    public void setManageEmpDocSelectedCourseName(String manageEmpDocSelectedCourseName) {
        this.manageEmpDocSelectedCourseName = manageEmpDocSelectedCourseName;
    }

    public int getManageEmployeeCoursePos() {
        return manageEmployeeCoursePos;
    }

    public void setManageEmployeeCoursePos(int manageEmployeeCoursePos) {
        this.manageEmployeeCoursePos = manageEmployeeCoursePos;
    }

    public String getSendsave_studentID() {
        return sendsave_studentID;
    }

    public void setSendsave_studentID(String sendsave_studentID) {
        this.sendsave_studentID = sendsave_studentID;
    }

    public ArrayList<String> getStudentCertificationselectedId() {
        return studentCertificationselectedId;
    }

    public void setStudentCertificationselectedId(ArrayList<String> studentCertificationselectedId) {
        this.studentCertificationselectedId = studentCertificationselectedId;
    }

    public int getStudent_certiCoursePos() {
        return student_certiCoursePos;
    }

    public void setStudent_certiCoursePos(int student_certiCoursePos) {
        this.student_certiCoursePos = student_certiCoursePos;
    }

    public int getEmployeeResetPassCategoryPOS() {
        return employeeResetPassCategoryPOS;
    }

    public void setEmployeeResetPassCategoryPOS(int employeeResetPassCategoryPOS) {
        this.employeeResetPassCategoryPOS = employeeResetPassCategoryPOS;
    }

    public String getEmployeeResetPAssCategoryID() {
        return employeeResetPAssCategoryID;
    }

    public void setEmployeeResetPAssCategoryID(String employeeResetPAssCategoryID) {
        this.employeeResetPAssCategoryID = employeeResetPAssCategoryID;
    }

    /**
     * The designation and department fields below follow the same position, ID and name split as
     * the category fields above. The fact that they are declared after some methods changes
     * nothing.
     */
    String employeeResetPassDesignationID;

    public String getEmployeeResetPassCategoryName() {
        return employeeResetPassCategoryName;
    }

    public void setEmployeeResetPassCategoryName(String employeeResetPassCategoryName) {
        this.employeeResetPassCategoryName = employeeResetPassCategoryName;
    }

    String employeeResetPassDesignationName;

    int employeeResetPassDesignationPos;
    String employeeResetPAssDepartmentID;

    String employeeResetPassDepartmentName;

    int employeeResetPassDepartmentPos;

    public int getEmployeeResetPassDesignationPos() {
        return employeeResetPassDesignationPos;
    }

    public void setEmployeeResetPassDesignationPos(int employeeResetPassDesignationPos) {
        this.employeeResetPassDesignationPos = employeeResetPassDesignationPos;
    }

    public String getEmployeeResetPassDesignationID() {
        return employeeResetPassDesignationID;
    }

    public void setEmployeeResetPassDesignationID(String employeeResetPassDesignationID) {
        this.employeeResetPassDesignationID = employeeResetPassDesignationID;
    }

    public String getEmployeeResetPassDesignationName() {
        return employeeResetPassDesignationName;
    }

    public void setEmployeeResetPassDesignationName(String employeeResetPassDesignationName) {
        this.employeeResetPassDesignationName = employeeResetPassDesignationName;
    }

    public int getEmployeeResetPassDepartmentPos() {
        return employeeResetPassDepartmentPos;
    }

    public void setEmployeeResetPassDepartmentPos(int employeeResetPassDepartmentPos) {
        this.employeeResetPassDepartmentPos = employeeResetPassDepartmentPos;
    }

    public String getEmployeeResetPAssDepartmentID() {
        return employeeResetPAssDepartmentID;
    }

    public void setEmployeeResetPAssDepartmentID(String employeeResetPAssDepartmentID) {
        this.employeeResetPAssDepartmentID = employeeResetPAssDepartmentID;
    }

    public String getEmployeeResetPassDepartmentName() {
        return employeeResetPassDepartmentName;
    }
}
