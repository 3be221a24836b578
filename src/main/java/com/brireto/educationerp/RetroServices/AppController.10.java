package com.brireto.educationerp.RetroServices;

import android.app.Application;

/**
 * Holds accessor pairs for the admission, enquiry and applicant-search state.
 */
public class AppController extends Application {
    /**
     * Android creates one instance of this Application subclass per process when the manifest
     * names it as the application class. Every field below is therefore shared by all screens and
     * lives as long as the process does. Nothing is written to storage, so after the system kills
     * the process all fields are back at their Java defaults.
     */
    String update_Enquiry_sourceTypeID;
    String update_Enquiry_sourceTypeNAme;
    /**
     * Every int position field starts at 0 and every String field starts at null. A stored index 0
     * and a position never set both read as 0, so this value alone cannot show whether a selection
     * was made.
     */
    int Update_Enquiry_batchPos;
    /**
     * Position, ID and name for one selection are three separate fields with three separate
     * setters. Nothing here keeps them in step, so a caller changing a selection has to set all
     * three. Otherwise later readers see an old ID with a new position, or the reverse.
     */
    String update_Enquiry_batchID;
    String update_Enquiry_batchNAme;
    int update_Enquiry_coursePos;
    String update_Enquiry_courseID;
    String update_Enquiry_courseName;
    /**
     * The switch fields are plain Strings rather than booleans. Any value, including null, is
     * stored as given. What each value means is decided by the code that reads it.
     */
    String update_enquiry_switch;
    /**
     * Only one selected ID is held. Setting it again replaces the previous one, so only the most
     * recent selection is kept.
     */
    String selected_student_enquiryID;
    int create_Enquiry_sourcePos;
    String create_Enquiry_sourceID;
    String create_Enquiry_sourceNAme;
    int create_Enquiry_BatchPos;
    String create_Enquiry_BatchID;
    String create_Enquiry_BatchName;
    int create_Enquiry_CoursePos;
    String create_Enquiry_CourseID;
    String create_Enquiry_CourseNAme;
    String create_Enqury_GenderSwitch;
    int Student_Enquiry_SourcePos;
    String Student_Enquiry_SourceID;
    String Student_Enquiry_SourceName;
    int Student_enquiry_BatchPOs;
    String Student_enquiry_BatchID;
    String Student_enquiry_BatchNAme;
    int Student_enquiry_CoursePos;
    String Student_enquiry_CourseID;
    String Student_enquiry_CourseName;
    int Student_enquiry_AcademicPos;
    String Student_enquiry_AcademicID;
    String Student_enquiry_AcademicName;
    /**
     * The waiting and disapprove admission IDs live in separate fields. Setting one leaves the
     * other as it was.
     */
    String Waiting_admissionID;
    String Disapprove_admissionID;
    /**
     * The approve-admission selections for section, batch, course, academic year and admission
     * year each have their own position, ID and name. None of them is cleared when another one
     * changes.
     */
    int section_approveAdmissionPos;
    String section_approveAdmissionID;
    String section_approveAdmissionNAme;
    int batch_approveAdmissionPos;
    String batch_approveAdmissionID;
    String batch_approveAdmissionName;
    int course_approveAdmissionPos;
    String course_approveAdmissionID;
    String course_approveAdmissionName;
    int acadmicyear_approveAdmissionPos;
    String academicYear_approveAdmissionID;
    String academicYear_approveAdmissionName;
    int ademissionYear_approveAdmission_Pos;
    String admissionYear_approveAdmission_ID;
    String admissionYear_approveAdmission_Name;
    /**
     * The selected ID and the selected status are independent. Storing a new ID neither clears nor
     * updates the status, so a caller changing one decides whether the other still applies.
     */
    String selected_AdmissionId_forApprove;
    String selected_Admission_Status;
    String Delete_Admission_ID;
    String Update_Admission_status;
    String selected_student_admissionID;
    int Update_admission_BatchPOs;
    String Update_admission_BatchID;
    String Update_admission_BatchNAme;
    int update_admission_CoursePos;
    String update_Admission_CourseID;
    String update_Admission_CourseName;
    String update_Admission_swichGender;
    String new_Admission_genserSwitch;
    /**
     * The new-admission batch and course fields are separate from the update and approve fields of
     * the same kind. Choosing a batch or course here does not alter the others.
     */
    int batch_new_admissionPOS;
    String batch_new_admissionID;
    String batch_new_AdmissionNAme;
    int course_new_admissionPOs;
    String course_new_admissionID;
    String course_new_admissionName;
    String selected_status_AdmissionApplicant;
    /**
     * The applicant search filters have their own fields. Changing a search filter never touches
     * the new-admission, update or approve selections.
     */
    int searchAdmissionApplicant_BatchPos;
    String searchAdmissionApplicant_BatchID;
    String searchAdmissionApplicant_BatchName;
    int searchAdmissionApplicant_CoursePos;
    String searchAdmissionApplicant_CourseID;
    String searchAdmissionApplicant_CourseName;
    int searchAdmissionApplicant_AcademicPos;
    String searchAdmissionApplicant_AcademicID;
    String searchAdmissionApplicant_AcademicName;
    /**
     * The fields are package-private, so classes in this package can read or write them directly
     * without going through the accessors. A value can change without any setter being called.
     */
    String HostelTypeEditSwitch;

    /**
     * None of the accessors synchronize, and no field is volatile. A value written on one thread
     * has no visibility guarantee on another, so reads and writes of the same field have to stay
     * on one thread.
     */
    public void setUpdate_Enquiry_sourceTypeID(String update_Enquiry_sourceTypeID) {
        this.update_Enquiry_sourceTypeID = update_Enquiry_sourceTypeID;
    }

    /**
     * Returns null until the matching setter runs in this process, or until the field is assigned
     * directly from the package.
     */
    public String getUpdate_Enquiry_sourceTypeNAme() {
        return update_Enquiry_sourceTypeNAme;
    }

    public void setUpdate_Enquiry_sourceTypeNAme(String update_Enquiry_sourceTypeNAme) {
        this.update_Enquiry_sourceTypeNAme = update_Enquiry_sourceTypeNAme;
    }

    /**
     * The accessor names start lowercase while the field they read starts uppercase. Trace uses of
     * this value by the field name as well as by the accessor name, because package code may reach
     * the field directly.
     */
    public int getUpdate_Enquiry_batchPos() {
        return Update_Enquiry_batchPos;
    }

    public void setUpdate_Enquiry_batchPos(int update_Enquiry_batchPos) {
        // There is no "this." here because the parameter starts lowercase and the field starts
        // uppercase. The two names differ only by case, so the bare name on the left resolves to
        // the field. If either is renamed to match the other, this line assigns the parameter to
        // itself and the field never changes.
        Update_Enquiry_batchPos = update_Enquiry_batchPos;
    }

    public String getUpdate_Enquiry_batchID() {
        return update_Enquiry_batchID;
    }

    public void setUpdate_Enquiry_batchID(String update_Enquiry_batchID) {
        this.update_Enquiry_batchID = update_Enquiry_batchID;
    }

    public String getUpdate_Enquiry_batchNAme() {
        return update_Enquiry_batchNAme;
    }

    public void setUpdate_Enquiry_batchNAme(String update_Enquiry_batchNAme) {
        this.update_Enquiry_batchNAme = update_Enquiry_batchNAme;
    }

    public int getUpdate_Enquiry_coursePos() {
        return update_Enquiry_coursePos;
    }

    public void setUpdate_Enquiry_coursePos(int update_Enquiry_coursePos) {
        this.update_Enquiry_coursePos = update_Enquiry_coursePos;
    }

    public String getUpdate_Enquiry_courseID() {
        return update_Enquiry_courseID;
    }

    public void setUpdate_Enquiry_courseID(String update_Enquiry_courseID) {
        this.update_Enquiry_courseID = update_Enquiry_courseID;
    }

    public String getUpdate_Enquiry_courseName() {
        return update_Enquiry_courseName;
    }

    public void setUpdate_Enquiry_courseName(String update_Enquiry_courseName) {
        this.update_Enquiry_courseName = update_Enquiry_courseName;
    }

    public String getUpdate_enquiry_switch() {
        return update_enquiry_switch;
    }

    public void setUpdate_enquiry_switch(String update_enquiry_switch) {
        this.update_enquiry_switch = update_enquiry_switch;
    }

    public String getSelected_student_enquiryID() {
        return selected_student_enquiryID;
    }

    public void setSelected_student_enquiryID(String selected_student_enquiryID) {
        this.selected_student_enquiryID = selected_student_enquiryID;
    }

    public int getCreate_Enquiry_sourcePos() {
        return create_Enquiry_sourcePos;
    }

    public void setCreate_Enquiry_sourcePos(int create_Enquiry_sourcePos) {
        this.create_Enquiry_sourcePos = create_Enquiry_sourcePos;
    }

    public String getCreate_Enquiry_sourceID() {
        return create_Enquiry_sourceID;
    }

    public void setCreate_Enquiry_sourceID(String create_Enquiry_sourceID) {
        this.create_Enquiry_sourceID = create_Enquiry_sourceID;
    }

    public String getCreate_Enquiry_sourceNAme() {
        return create_Enquiry_sourceNAme;
    }

    public void setCreate_Enquiry_sourceNAme(String create_Enquiry_sourceNAme) {
        this.create_Enquiry_sourceNAme = create_Enquiry_sourceNAme;
    }

    public int getCreate_Enquiry_BatchPos() {
        return create_Enquiry_BatchPos;
    }

    public void setCreate_Enquiry_BatchPos(int create_Enquiry_BatchPos) {
        this.create_Enquiry_BatchPos = create_Enquiry_BatchPos;
    }

    public String getCreate_Enquiry_BatchID() {
        return create_Enquiry_BatchID;
    }

    public void setCreate_Enquiry_BatchID(String create_Enquiry_BatchID) {
        this.create_Enquiry_BatchID = create_Enquiry_BatchID;
    }

    public String getCreate_Enquiry_BatchName() {
        return create_Enquiry_BatchName;
    }

    public void setCreate_Enquiry_BatchName(String create_Enquiry_BatchName) {
        this.create_Enquiry_BatchName = create_Enquiry_BatchName;
    }

    public int getCreate_Enquiry_CoursePos() {
        return create_Enquiry_CoursePos;
    }

    public void setCreate_Enquiry_CoursePos(int create_Enquiry_CoursePos) {
        this.create_Enquiry_CoursePos = create_Enquiry_CoursePos;
    }

    public String getCreate_Enquiry_CourseID() {
        return create_Enquiry_CourseID;
    }

    public void setCreate_Enquiry_CourseID(String create_Enquiry_CourseID) {
        this.create_Enquiry_CourseID = create_Enquiry_CourseID;
    }

    public String getCreate_Enquiry_CourseNAme() {
        return create_Enquiry_CourseNAme;
    }

    public void setCreate_Enquiry_CourseNAme(String create_Enquiry_CourseNAme) {
        this.create_Enquiry_CourseNAme = create_Enquiry_CourseNAme;
    }

    public String getCreate_Enqury_GenderSwitch() {
        return create_Enqury_GenderSwitch;
    }

    public void setCreate_Enqury_GenderSwitch(String create_Enqury_GenderSwitch) {
        this.create_Enqury_GenderSwitch = create_Enqury_GenderSwitch;
    }

    public int getStudent_Enquiry_SourcePos() {
        return Student_Enquiry_SourcePos;
    }

    public void setStudent_Enquiry_SourcePos(int student_Enquiry_SourcePos) {
        // Same case-difference assignment as the batch position setter. The capitalised field is
        // written because the lowercase parameter does not shadow it.
        Student_Enquiry_SourcePos = student_Enquiry_SourcePos;
    }

    public String getStudent_Enquiry_SourceID() {
        return Student_Enquiry_SourceID;
    }

    public void setStudent_Enquiry_SourceID(String student_Enquiry_SourceID) {
        Student_Enquiry_SourceID = student_Enquiry_SourceID;
    }

    public String getStudent_Enquiry_SourceName() {
        return Student_Enquiry_SourceName;
    }

    public void setStudent_Enquiry_SourceName(String student_Enquiry_SourceName) {
        Student_Enquiry_SourceName = student_Enquiry_SourceName;
    }

    public int getStudent_enquiry_BatchPOs() {
        return Student_enquiry_BatchPOs;
    }

    public void setStudent_enquiry_BatchPOs(int student_enquiry_BatchPOs) {
        Student_enquiry_BatchPOs = student_enquiry_BatchPOs;
    }

    public String getStudent_enquiry_BatchID() {
        return Student_enquiry_BatchID;
    }

    public void setStudent_enquiry_BatchID(String student_enquiry_BatchID) {
        Student_enquiry_BatchID = student_enquiry_BatchID;
    }

    public String getStudent_enquiry_BatchNAme() {
        return Student_enquiry_BatchNAme;
    }

    public void setStudent_enquiry_BatchNAme(String student_enquiry_BatchNAme) {
        Student_enquiry_BatchNAme = student_enquiry_BatchNAme;
    }

    public int getStudent_enquiry_CoursePos() {
        return Student_enquiry_CoursePos;
    }

    public void setStudent_enquiry_CoursePos(int student_enquiry_CoursePos) {
        Student_enquiry_CoursePos = student_enquiry_CoursePos;
    }

    public String getStudent_enquiry_CourseID() {
        return Student_enquiry_CourseID;
    }

    public void setStudent_enquiry_CourseID(String student_enquiry_CourseID) {
        Student_enquiry_CourseID = student_enquiry_CourseID;
    }

    public String getStudent_enquiry_CourseName() {
        return Student_enquiry_CourseName;
    }

    public void setStudent_enquiry_CourseName(String student_enquiry_CourseName) {
        Student_enquiry_CourseName = student_enquiry_CourseName;
    }

    public int getStudent_enquiry_AcademicPos() {
        return Student_enquiry_AcademicPos;
    }

    public void setStudent_enquiry_AcademicPos(int student_enquiry_AcademicPos) {
        Student_enquiry_AcademicPos = student_enquiry_AcademicPos;
    }

    public String getStudent_enquiry_AcademicID() {
        return Student_enquiry_AcademicID;
    }

    public void setStudent_enquiry_AcademicID(String student_enquiry_AcademicID) {
        Student_enquiry_AcademicID = student_enquiry_AcademicID;
    }

    public String getStudent_enquiry_AcademicName() {
        return Student_enquiry_AcademicName;
    }

    public void setStudent_enquiry_AcademicName(String student_enquiry_AcademicName) {
        Student_enquiry_AcademicName = student_enquiry_AcademicName;
    }

    public String getWaiting_admissionID() {
        return Waiting_admissionID;
    }

    public void setWaiting_admissionID(String waiting_admissionID) {
        // The capitalised field name is what lets this assignment omit "this.". Giving the
        // parameter the same name would leave the field unchanged.
        Waiting_admissionID = waiting_admissionID;
    }

    public String getDisapprove_admissionID() {
        return Disapprove_admissionID;
    }

    public void setDisapprove_admissionID(String disapprove_admissionID) {
        Disapprove_admissionID = disapprove_admissionID;
    }

    public int getSection_approveAdmissionPos() {
        return section_approveAdmissionPos;
    }

    public void setSection_approveAdmissionPos(int section_approveAdmissionPos) {
        this.section_approveAdmissionPos = section_approveAdmissionPos;
    }

    public String getSection_approveAdmissionID() {
        return section_approveAdmissionID;
    }

    public void setSection_approveAdmissionID(String section_approveAdmissionID) {
        this.section_approveAdmissionID = section_approveAdmissionID;
    }

    public String getSection_approveAdmissionNAme() {
        return section_approveAdmissionNAme;
    }

    public void setSection_approveAdmissionNAme(String section_approveAdmissionNAme) {
        this.section_approveAdmissionNAme = section_approveAdmissionNAme;
    }

    public int getBatch_approveAdmissionPos() {
        return batch_approveAdmissionPos;
    }

    public void setBatch_approveAdmissionPos(int batch_approveAdmissionPos) {
        this.batch_approveAdmissionPos = batch_approveAdmissionPos;
    }

    public String getBatch_approveAdmissionID() {
        return batch_approveAdmissionID;
    }

    public void setBatch_approveAdmissionID(String batch_approveAdmissionID) {
        this.batch_approveAdmissionID = batch_approveAdmissionID;
    }

    public String getBatch_approveAdmissionName() {
        return batch_approveAdmissionName;
    }

    public void setBatch_approveAdmissionName(String batch_approveAdmissionName) {
        this.batch_approveAdmissionName = batch_approveAdmissionName;
    }

    public int getCourse_approveAdmissionPos() {
        return course_approveAdmissionPos;
    }

    public void setCourse_approveAdmissionPos(int course_approveAdmissionPos) {
        this.course_approveAdmissionPos = course_approveAdmissionPos;
    }

    public String getCourse_approveAdmissionID() {
        return course_approveAdmissionID;
    }

    public void setCourse_approveAdmissionID(String course_approveAdmissionID) {
        this.course_approveAdmissionID = course_approveAdmissionID;
    }

    public String getCourse_approveAdmissionName() {
        return course_approveAdmissionName;
    }

    public void setCourse_approveAdmissionName(String course_approveAdmissionName) {
        this.course_approveAdmissionName = course_approveAdmissionName;
    }

    public int getAcadmicyear_approveAdmissionPos() {
        return acadmicyear_approveAdmissionPos;
    }

    public void setAcadmicyear_approveAdmissionPos(int acadmicyear_approveAdmissionPos) {
        this.acadmicyear_approveAdmissionPos = acadmicyear_approveAdmissionPos;
    }

    public String getAcademicYear_approveAdmissionID() {
        return academicYear_approveAdmissionID;
    }

    public void setAcademicYear_approveAdmissionID(String academicYear_approveAdmissionID) {
        this.academicYear_approveAdmissionID = academicYear_approveAdmissionID;
    }

    public String getAcademicYear_approveAdmissionName() {
        return academicYear_approveAdmissionName;
    }

    public void setAcademicYear_approveAdmissionName(String academicYear_approveAdmissionName) {
        this.academicYear_approveAdmissionName = academicYear_approveAdmissionName;
    }

    public int getAdemissionYear_approveAdmission_Pos() {
        return ademissionYear_approveAdmission_Pos;
    }

    public void setAdemissionYear_approveAdmission_Pos(int ademissionYear_approveAdmission_Pos) {
        this.ademissionYear_approveAdmission_Pos = ademissionYear_approveAdmission_Pos;
    }

    public String getAdmissionYear_approveAdmission_ID() {
        return admissionYear_approveAdmission_ID;
    }

    public void setAdmissionYear_approveAdmission_ID(String admissionYear_approveAdmission_ID) {
        this.admissionYear_approveAdmission_ID = admissionYear_approveAdmission_ID;
    }

    public String getAdmissionYear_approveAdmission_Name() {
        return admissionYear_approveAdmission_Name;
    }

    public void setAdmissionYear_approveAdmission_Name(String admissionYear_approveAdmission_Name) {
        this.admissionYear_approveAdmission_Name = admissionYear_approveAdmission_Name;
    }

    public String getSelected_AdmissionId_forApprove() {
        return selected_AdmissionId_forApprove;
    }

    public void setSelected_AdmissionId_forApprove(String selected_AdmissionId_forApprove) {
        this.selected_AdmissionId_forApprove = selected_AdmissionId_forApprove;
    }

    public String getSelected_Admission_Status() {
        return selected_Admission_Status;
    }

    public void setSelected_Admission_Status(String selected_Admission_Status) {
        this.selected_Admission_Status = selected_Admission_Status;
    }

    public String getDelete_Admission_ID() {
        return Delete_Admission_ID;
    }

    public void setDelete_Admission_ID(String delete_Admission_ID) {
        // This assigns through the capitalised field name, which differs from the parameter only
        // by case. Matching the two names would turn this into a self-assignment.
        Delete_Admission_ID = delete_Admission_ID;
    }

    public String getUpdate_Admission_status() {
        return Update_Admission_status;
    }

    public void setUpdate_Admission_status(String update_Admission_status) {
        Update_Admission_status = update_Admission_status;
    }

    public String getSelected_student_admissionID() {
        return selected_student_admissionID;
    }

    public void setSelected_student_admissionID(String selected_student_admissionID) {
        this.selected_student_admissionID = selected_student_admissionID;
    }

    public int getUpdate_admission_BatchPOs() {
        return Update_admission_BatchPOs;
    }

    public void setUpdate_admission_BatchPOs(int update_admission_BatchPOs) {
        // The batch position, ID and name fields of the admission update start with a capital
        // letter, while the course fields start lowercase. Only the batch setters rely on the case
        // difference, and the course setters use "this.".
        Update_admission_BatchPOs = update_admission_BatchPOs;
    }

    public String getUpdate_admission_BatchID() {
        return Update_admission_BatchID;
    }

    public void setUpdate_admission_BatchID(String update_admission_BatchID) {
        Update_admission_BatchID = update_admission_BatchID;
    }

    public String getUpdate_admission_BatchNAme() {
        return Update_admission_BatchNAme;
    }

    public void setUpdate_admission_BatchNAme(String update_admission_BatchNAme) {
        Update_admission_BatchNAme = update_admission_BatchNAme;
    }

    public int getUpdate_admission_CoursePos() {
        return update_admission_CoursePos;
    }

    public void setUpdate_admission_CoursePos(int update_admission_CoursePos) {
        this.update_admission_CoursePos = update_admission_CoursePos;
    }

    public String getUpdate_Admission_CourseID() {
        return update_Admission_CourseID;
    }

    public void setUpdate_Admission_CourseID(String update_Admission_CourseID) {
        this.update_Admission_CourseID = update_Admission_CourseID;
    }

    public String getUpdate_Admission_CourseName() {
        return update_Admission_CourseName;
    }

    public void setUpdate_Admission_CourseName(String update_Admission_CourseName) {
        this.update_Admission_CourseName = update_Admission_CourseName;
    }

    public String getUpdate_Admission_swichGender() {
        return update_Admission_swichGender;
    }

    /**
     * Stored as a String without checks. Null or any other value is kept as given.
     */
    public void setUpdate_Admission_swichGender(String update_Admission_swichGender) {
        this.update_Admission_swichGender = update_Admission_swichGender;
    }

    public String getNew_Admission_genserSwitch() {
        return new_Admission_genserSwitch;
    }

    public void setNew_Admission_genserSwitch(String new_Admission_genserSwitch) {
        this.new_Admission_genserSwitch = new_Admission_genserSwitch;
    }

    public int getBatch_new_admissionPOS() {
        return batch_new_admissionPOS;
    }

    public void setBatch_new_admissionPOS(int batch_new_admissionPOS) {
        this.batch_new_admissionPOS = batch_new_admissionPOS;
    }

    public String getBatch_new_admissionID() {
        return batch_new_admissionID;
    }

    public void setBatch_new_admissionID(String batch_new_admissionID) {
        this.batch_new_admissionID = batch_new_admissionID;
    }

    public String getBatch_new_AdmissionNAme() {
        return batch_new_AdmissionNAme;
    }

    public void setBatch_new_AdmissionNAme(String batch_new_AdmissionNAme) {
        this.batch_new_AdmissionNAme = batch_new_AdmissionNAme;
    }

    public int getCourse_new_admissionPOs() {
        return course_new_admissionPOs;
    }

    public void setCourse_new_admissionPOs(int course_new_admissionPOs) {
        this.course_new_admissionPOs = course_new_admissionPOs;
    }

    public String getCourse_new_admissionID() {
        return course_new_admissionID;
    }

    public void setCourse_new_admissionID(String course_new_admissionID) {
        this.course_new_admissionID = course_new_admissionID;
    }

    public String getCourse_new_admissionName() {
        return course_new_admissionName;
    }

    public void setCourse_new_admissionName(String course_new_admissionName) {
        this.course_new_admissionName = course_new_admissionName;
    }

    public String getSelected_status_AdmissionApplicant() {
        return selected_status_AdmissionApplicant;
    }

    public void setSelected_status_AdmissionApplicant(String selected_status_AdmissionApplicant) {
        this.selected_status_AdmissionApplicant = selected_status_AdmissionApplicant;
    }

    public int getSearchAdmissionApplicant_BatchPos() {
        return searchAdmissionApplicant_BatchPos;
    }

    public void setSearchAdmissionApplicant_BatchPos(int searchAdmissionApplicant_BatchPos) {
        this.searchAdmissionApplicant_BatchPos = searchAdmissionApplicant_BatchPos;
    }

    public String getSearchAdmissionApplicant_BatchID() {
        return searchAdmissionApplicant_BatchID;
    }

    public void setSearchAdmissionApplicant_BatchID(String searchAdmissionApplicant_BatchID) {
        this.searchAdmissionApplicant_BatchID = searchAdmissionApplicant_BatchID;
    }

    public String getSearchAdmissionApplicant_BatchName() {
        return searchAdmissionApplicant_BatchName;
    }

    public void setSearchAdmissionApplicant_BatchName(String searchAdmissionApplicant_BatchName) {
        this.searchAdmissionApplicant_BatchName = searchAdmissionApplicant_BatchName;
    }

    public int getSearchAdmissionApplicant_CoursePos() {
        return searchAdmissionApplicant_CoursePos;
    }

    public void setSearchAdmissionApplicant_CoursePos(int searchAdmissionApplicant_CoursePos) {
        this.searchAdmissionApplicant_CoursePos = searchAdmissionApplicant_CoursePos;
    }

    public String getSearchAdmissionApplicant_CourseID() {
        return searchAdmissionApplicant_CourseID;
    }

    public void setSearchAdmissionApplicant_CourseID(String searchAdmissionApplicant_CourseID) {
        this.searchAdmissionApplicant_CourseID = searchAdmissionApplicant_CourseID;
    }

    public String getSearchAdmissionApplicant_CourseName() {
        return searchAdmissionApplicant_CourseName;
    }

    public void setSearchAdmissionApplicant_CourseName(String searchAdmissionApplicant_CourseName) {
        this.searchAdmissionApplicant_CourseName = searchAdmissionApplicant_CourseName;
    }

    public int getSearchAdmissionApplicant_AcademicPos() {
        return searchAdmissionApplicant_AcademicPos;
    }

    public void setSearchAdmissionApplicant_AcademicPos(int searchAdmissionApplicant_AcademicPos) {
        this.searchAdmissionApplicant_AcademicPos = searchAdmissionApplicant_AcademicPos;
    }

    public String getSearchAdmissionApplicant_AcademicID() {
        return searchAdmissionApplicant_AcademicID;
    }

    public void setSearchAdmissionApplicant_AcademicID(String searchAdmissionApplicant_AcademicID) {
        this.searchAdmissionApplicant_AcademicID = searchAdmissionApplicant_AcademicID;
    }

    public String getSearchAdmissionApplicant_AcademicName() {
        return searchAdmissionApplicant_AcademicName;
    }

    public void setSearchAdmissionApplicant_AcademicName(String searchAdmissionApplicant_AcademicName) {
        this.searchAdmissionApplicant_AcademicName = searchAdmissionApplicant_AcademicName;
    }

    /**
     * Returns null until something in this package assigns the field.
     */
    public String getHostelTypeEditSwitch() {
        return HostelTypeEditSwitch;
    }

}
