package com.brireto.educationerp.RetroServices;

import android.app.Application;
import java.util.ArrayList;

/**
 * Holds the selections that separate screens hand to each other: the chosen course, batch,
 * section, academic, address and moderator values, plus the selected student and guardian. Android
 * creates one instance per process before any activity, so every screen reads and writes the same
 * fields. Android only instantiates this class when the manifest's application element names it.
 * Screens reach it by casting getApplication() or getApplicationContext(). Nothing here writes the
 * fields to storage, so they last only as long as the process. After the system kills the app in
 * the background, every String reads null again, every int reads 0 and collection_saved reads
 * null.
 */
public class AppController extends Application {


    //manage guardian

    String Selected_initial_spinner_studentGuardians,Updat_guardian_profile_NewRadio,Update_guardian_profile_ExistingRadio;

    //student profile
    String  Update_student_personalGender,Update_Student_personalStatus,Update_Student_academicCourseName,Update_Student_academicCourseID;
    /**
     * The casing differs inside this group: Update_student_academicCoursePos has a lowercase s,
     * while the matching ID and Name fields have Update_Student with a capital S. Each accessor
     * keeps the casing of its own field, so callers have to match it exactly.
     */
    int Update_student_academicCoursePos;
    /**
     * Each Pos, ID and Name trio is three independent fields. Setting one leaves the other two
     * untouched. A screen that changes a selection has to set all three, or the position will
     * point at a different entry than the stored ID and name.
     */
    String Update_student_batchNAme,Update_student_batchID;int Update_student_batchPos;
    /**
     * Before any setter runs, an int position reads 0. That is the same value a caller stores when
     * it picks position 0, so 0 alone does not show that a selection was ever made.
     */
    int Update_student_SectionPos;
    String Update_student_SectionID,Update_student_SectionNAme;


    //address
    String  AddressStudentProfile_CityName,AddressStuentProfile_CityId;int AddressStudentProfile_CityPos;
    /**
     * The state position, ID and name follow the same rule as the city fields above: keep all
     * three in step when one changes.
     */
    int AddressStudentProfile_StatePos;
    String AddressStudentProfile_StateID,AddressStudentProfile_StateName;
    String AddressStudentProfile_CountryID,AddressStudentProfile_CountryName;
    /**
     * The country position is spelled CountryPOs, and its getter and setter keep that spelling.
     */
    int AddressStudentProfile_CountryPOs;


    //promotion
    String PromoteStudent_AcademicName;

    //selected student
    String selected_student_profileID,selected_student_email,selected_student_fullname;

    /**
     * manage_student_CourseName and manage_student_CourseID are declared on this line among the
     * create-student fields. Their accessors sit with the other manage student methods further
     * down. createStudentAdmissionYear, createStudentStatusSwitch and createStudentGenderSwitch
     * are plain Strings with no position, and they read null until set.
     */
    String manage_student_CourseName,manage_student_CourseID,createStudentBatchNAme,createStudentBatchID,createStudentCourseName,createStudentCourseID,createStudentAcademicName,createStudentAcademicID,createStudentAdmissionYear,createStudentStatusSwitch,createStudentGenderSwitch,createStudentSectionID,createStudentSectionName;
    /**
     * The create-student positions start at 0 like every other int here. A fresh process therefore
     * reports position 0 for all four until a screen stores real values.
     */
    int createStudentSectionPos,createStudentBatchPos,createStudentCoursePos,createStudentAcademicPos;

    //manage student
    int manage_student_sectionPos,manage_student_batchPOs,manage_student_CoursePos,manage_student_AcademicPOs;
    /**
     * The manage student section, batch and academic values follow the same Pos, ID and Name
     * pattern. The batch and academic positions are spelled POs, and their accessors keep that
     * spelling.
     */
    String manage_student_sectionID,manage_student_sectionNAme;
    String manage_student_batchID,manage_student_batchNAme;
    String manage_student_AcademicID,manage_student_AcademicNAme;

    //passout student
    int passout_student_AdmissionPos,passout_student_BatchPos,passout_student_CoursePOs;
    /**
     * The passout group pairs each ID and Name with a position field declared just above. The
     * course position is spelled CoursePOs.
     */
    String passout_student_AdmissionID,passout_student_AdmissionName,passout_student_BatchID,passout_student_BatchName,passout_student_CourseID,passout_student_CourseName;

    /**
     * collection_saved starts as null, not as an empty list. Readers must handle null until some
     * screen calls setCollection_saved.
     */
    ArrayList<String> collection_saved;


    //broadsheet
    int broadsheet_SectionPos,broadsheet_coursePos,broadsheet_batchPos;
    /**
     * The broadsheet fields are a separate copy of course, batch and section. Setting them does
     * not change the publish marksheet, manage student or create student values, even when they
     * describe the same selection.
     */
    String broadsheet_courseId,broadsheet_courseName,broadsheet_batchID,broadsheet_batchNAme,broadsheet_SectionID,broadsheet_SectionName;

    //publish marksheet
    int publish_marksheet_sectionPos,publish_marksheet_coursePos,publish_marksheet_batchPos;
    /**
     * The publish marksheet values are likewise independent of the broadsheet group above, even
     * though the two hold the same kinds of selection.
     */
    String publish_marksheet_batchID,publish_marksheet_batchName,publish_marksheet_SectionID,publish_marksheet_SectionName;
    String publish_marksheet_courseID,publish_marksheet_courseName;

    //moderator selections
    String Selected_moderator_affliationID,Selected_moderator_DivisionID,Selected_moderator_SectionID,Selected_moderator_batchID,Updated_Pass_ModeratorEmployeeID,Selected_moderator_ExamID,Selected_moderator_AcademicID,Selected_moderator_SubjectID;



    public String getPromoteStudent_AcademicName() {
        return PromoteStudent_AcademicName;
    }

    /**
     * The promotion screen keeps only a name here, with no position or ID alongside it.
     */
    public void setPromoteStudent_AcademicName(String PromoteStudent_AcademicName) {
        this.PromoteStudent_AcademicName = PromoteStudent_AcademicName;
    }


    public int getAddressStudentProfile_CityPos() {
        return AddressStudentProfile_CityPos;
    }

    public void setAddressStudentProfile_CityPos(int AddressStudentProfile_CityPos) {
        this.AddressStudentProfile_CityPos = AddressStudentProfile_CityPos;
    }

    /**
     * The getter name keeps the field's spelling, AddressStuentProfile_CityId. So the city ID
     * accessors are named differently from the CityName and CityPos accessors beside them.
     */
    public String getAddressStuentProfile_CityId() {
        return AddressStuentProfile_CityId;
    }

    /**
     * The parameter is spelled ddressStuentProfile_CityId. The assignment still reaches the field
     * because it goes through this.
     */
    public void setAddressStuentProfile_CityId(String ddressStuentProfile_CityId) {
        this.AddressStuentProfile_CityId = ddressStuentProfile_CityId;
    }

    public String getAddressStudentProfile_CityName() {
        return AddressStudentProfile_CityName;
    }

    public void setAddressStudentProfile_CityName(String AddressStudentProfile_CityName) {
        this.AddressStudentProfile_CityName = AddressStudentProfile_CityName;
    }


    public int getAddressStudentProfile_StatePos() {
        return AddressStudentProfile_StatePos;
    }

    public void setAddressStudentProfile_StatePos(int AddressStudentProfile_StatePos) {
        this.AddressStudentProfile_StatePos = AddressStudentProfile_StatePos;
    }

    public String getAddressStudentProfile_StateID() {
        return AddressStudentProfile_StateID;
    }

    public void setAddressStudentProfile_StateID(String AddressStudentProfile_StateID) {
        this.AddressStudentProfile_StateID = AddressStudentProfile_StateID;
    }

    public String getAddressStudentProfile_StateName() {
        return AddressStudentProfile_StateName;
    }

    public void setAddressStudentProfile_StateName(String AddressStudentProfile_StateName) {
        this.AddressStudentProfile_StateName = AddressStudentProfile_StateName;
    }

    public int getAddressStudentProfile_CountryPOs() {
        return AddressStudentProfile_CountryPOs;
    }

    public void setAddressStudentProfile_CountryPOs(int AddressStudentProfile_CountryPOs) {
        this.AddressStudentProfile_CountryPOs = AddressStudentProfile_CountryPOs;
    }

    public String getAddressStudentProfile_CountryID() {
        return AddressStudentProfile_CountryID;
    }

    public void setAddressStudentProfile_CountryID(String AddressStudentProfile_CountryID) {
        this.AddressStudentProfile_CountryID = AddressStudentProfile_CountryID;
    }

    public String getAddressStudentProfile_CountryName() {
        return AddressStudentProfile_CountryName;
    }

    public void setAddressStudentProfile_CountryName(String AddressStudentProfile_CountryName) {
        this.AddressStudentProfile_CountryName = AddressStudentProfile_CountryName;
    }


    public String getUpdate_guardian_profile_ExistingRadio() {
        return Update_guardian_profile_ExistingRadio;
    }

    public void setUpdate_guardian_profile_ExistingRadio(String Update_guardian_profile_ExistingRadio) {
        this.Update_guardian_profile_ExistingRadio = Update_guardian_profile_ExistingRadio;
    }

    public String getUpdat_guardian_profile_NewRadio() {
        return Updat_guardian_profile_NewRadio;
    }

    public void setUpdat_guardian_profile_NewRadio(String Updat_guardian_profile_NewRadio) {
        this.Updat_guardian_profile_NewRadio = Updat_guardian_profile_NewRadio;
    }

    /**
     * This holds the guardian chosen in the first spinner of the guardian screen. It reads null
     * until a screen sets it.
     */
    public String getSelected_initial_spinner_studentGuardians() {
        return Selected_initial_spinner_studentGuardians;
    }

    public void setSelected_initial_spinner_studentGuardians(String Selected_initial_spinner_studentGuardians) {
        this.Selected_initial_spinner_studentGuardians = Selected_initial_spinner_studentGuardians;
    }

    public int getUpdate_student_SectionPos() {
        return Update_student_SectionPos;
    }

    public void setUpdate_student_SectionPos(int Update_student_SectionPos) {
        this.Update_student_SectionPos = Update_student_SectionPos;
    }

    public String getUpdate_student_SectionID() {
        return Update_student_SectionID;
    }

    public void setUpdate_student_SectionID(String Update_student_SectionID) {
        this.Update_student_SectionID = Update_student_SectionID;
    }

    public String getUpdate_student_SectionNAme() {
        return Update_student_SectionNAme;
    }

    public void setUpdate_student_SectionNAme(String Update_student_SectionNAme) {
        this.Update_student_SectionNAme = Update_student_SectionNAme;
    }

    public int getUpdate_student_batchPos() {
        return Update_student_batchPos;
    }

    public void setUpdate_student_batchPos(int Update_student_batchPos) {
        this.Update_student_batchPos = Update_student_batchPos;
    }

    public String getUpdate_student_batchID() {
        return Update_student_batchID;
    }

    public void setUpdate_student_batchID(String Update_student_batchID) {
        this.Update_student_batchID = Update_student_batchID;
    }

    public String getUpdate_student_batchNAme() {
        return Update_student_batchNAme;
    }

    public void setUpdate_student_batchNAme(String Update_student_batchNAme) {
        this.Update_student_batchNAme = Update_student_batchNAme;
    }

    public int getUpdate_student_academicCoursePos() {
        return Update_student_academicCoursePos;
    }

    public void setUpdate_student_academicCoursePos(int Update_student_academicCoursePos) {
        this.Update_student_academicCoursePos = Update_student_academicCoursePos;
    }

    public String getUpdate_Student_academicCourseID() {
        return Update_Student_academicCourseID;
    }

    public void setUpdate_Student_academicCourseID(String Update_Student_academicCourseID) {
        this.Update_Student_academicCourseID = Update_Student_academicCourseID;
    }

    public String getUpdate_Student_academicCourseName() {
        return Update_Student_academicCourseName;
    }

    public void setUpdate_Student_academicCourseName(String Update_Student_academicCourseName) {
        this.Update_Student_academicCourseName = Update_Student_academicCourseName;
    }

    public String getUpdate_Student_personalStatus() {
        return Update_Student_personalStatus;
    }

    public void setUpdate_Student_personalStatus(String Update_Student_personalStatus) {
        this.Update_Student_personalStatus = Update_Student_personalStatus;
    }

    public String getUpdate_student_personalGender() {
        return Update_student_personalGender;
    }

    public void setUpdate_student_personalGender(String Update_student_personalGender) {
        this.Update_student_personalGender = Update_student_personalGender;
    }




    public String getSelected_student_fullname() {
        return selected_student_fullname;
    }

    public void setSelected_student_fullname(String selected_student_fullname) {
        this.selected_student_fullname = selected_student_fullname;
    }

    public String getSelected_student_email() {
        return selected_student_email;
    }

    public void setSelected_student_email(String selected_student_email) {
        this.selected_student_email = selected_student_email;
    }

    public String getSelected_student_profileID() {
        return selected_student_profileID;
    }

    public void setSelected_student_profileID(String selected_student_profileID) {
        this.selected_student_profileID = selected_student_profileID;
    }

    public int getCreateStudentSectionPos() {
        return createStudentSectionPos;
    }

    public void setCreateStudentSectionPos(int createStudentSectionPos) {
        this.createStudentSectionPos = createStudentSectionPos;
    }

    public String getCreateStudentSectionID() {
        return createStudentSectionID;
    }

    public void setCreateStudentSectionID(String createStudentSectionID) {
        this.createStudentSectionID = createStudentSectionID;
    }

    public String getCreateStudentSectionName() {
        return createStudentSectionName;
    }

    public void setCreateStudentSectionName(String createStudentSectionName) {
        this.createStudentSectionName = createStudentSectionName;
    }

    public int getCreateStudentBatchPos() {
        return createStudentBatchPos;
    }

    public void setCreateStudentBatchPos(int createStudentBatchPos) {
        this.createStudentBatchPos = createStudentBatchPos;
    }

    public String getCreateStudentBatchID() {
        return createStudentBatchID;
    }

    public void setCreateStudentBatchID(String createStudentBatchID) {
        this.createStudentBatchID = createStudentBatchID;
    }

    public String getCreateStudentBatchNAme() {
        return createStudentBatchNAme;
    }

    public void setCreateStudentBatchNAme(String createStudentBatchNAme) {
        this.createStudentBatchNAme = createStudentBatchNAme;
    }

    public int getCreateStudentCoursePos() {
        return createStudentCoursePos;
    }

    public void setCreateStudentCoursePos(int createStudentCoursePos) {
        this.createStudentCoursePos = createStudentCoursePos;
    }

    public String getCreateStudentCourseID() {
        return createStudentCourseID;
    }

    public void setCreateStudentCourseID(String createStudentCourseID) {
        this.createStudentCourseID = createStudentCourseID;
    }

    public String getCreateStudentCourseName() {
        return createStudentCourseName;
    }

    public void setCreateStudentCourseName(String createStudentCourseName) {
        this.createStudentCourseName = createStudentCourseName;
    }

    public int getCreateStudentAcademicPos() {
        return createStudentAcademicPos;
    }

    public void setCreateStudentAcademicPos(int createStudentAcademicPos) {
        this.createStudentAcademicPos = createStudentAcademicPos;
    }

    public String getCreateStudentAcademicID() {
        return createStudentAcademicID;
    }

    public void setCreateStudentAcademicID(String createStudentAcademicID) {
        this.createStudentAcademicID = createStudentAcademicID;
    }

    public String getCreateStudentAcademicName() {
        return createStudentAcademicName;
    }

    public void setCreateStudentAcademicName(String createStudentAcademicName) {
        this.createStudentAcademicName = createStudentAcademicName;
    }

    public String getCreateStudentAdmissionYear() {
        return createStudentAdmissionYear;
    }

    public void setCreateStudentAdmissionYear(String createStudentAdmissionYear) {
        this.createStudentAdmissionYear = createStudentAdmissionYear;
    }

    public String getCreateStudentStatusSwitch() {
        return createStudentStatusSwitch;
    }

    public void setCreateStudentStatusSwitch(String createStudentStatusSwitch) {
        this.createStudentStatusSwitch = createStudentStatusSwitch;
    }

    public String getCreateStudentGenderSwitch() {
        return createStudentGenderSwitch;
    }

    public void setCreateStudentGenderSwitch(String createStudentGenderSwitch) {
        this.createStudentGenderSwitch = createStudentGenderSwitch;
    }


    public int getManage_student_sectionPos() {
        return manage_student_sectionPos;
    }

    public void setManage_student_sectionPos(int manage_student_sectionPos) {
        this.manage_student_sectionPos = manage_student_sectionPos;
    }

    public String getManage_student_sectionID() {
        return manage_student_sectionID;
    }

    public void setManage_student_sectionID(String manage_student_sectionID) {
        this.manage_student_sectionID = manage_student_sectionID;
    }

    public String getManage_student_sectionNAme() {
        return manage_student_sectionNAme;
    }

    public void setManage_student_sectionNAme(String manage_student_sectionNAme) {
        this.manage_student_sectionNAme = manage_student_sectionNAme;
    }

    public int getManage_student_batchPOs() {
        return manage_student_batchPOs;
    }

    public void setManage_student_batchPOs(int manage_student_batchPOs) {
        this.manage_student_batchPOs = manage_student_batchPOs;
    }

    public String getManage_student_batchID() {
        return manage_student_batchID;
    }

    public void setManage_student_batchID(String manage_student_batchID) {
        this.manage_student_batchID = manage_student_batchID;
    }

    public String getManage_student_batchNAme() {
        return manage_student_batchNAme;
    }

    public void setManage_student_batchNAme(String manage_student_batchNAme) {
        this.manage_student_batchNAme = manage_student_batchNAme;
    }

    public int getManage_student_CoursePos() {
        return manage_student_CoursePos;
    }

    public void setManage_student_CoursePos(int manage_student_CoursePos) {
        this.manage_student_CoursePos = manage_student_CoursePos;
    }

    public String getManage_student_CourseID() {
        return manage_student_CourseID;
    }

    public void setManage_student_CourseID(String manage_student_CourseID) {
        this.manage_student_CourseID = manage_student_CourseID;
    }

    public String getManage_student_CourseName() {
        return manage_student_CourseName;
    }

    public void setManage_student_CourseName(String manage_student_CourseName) {
        this.manage_student_CourseName = manage_student_CourseName;
    }

    public int getManage_student_AcademicPOs() {
        return manage_student_AcademicPOs;
    }

    public void setManage_student_AcademicPOs(int manage_student_AcademicPOs) {
        this.manage_student_AcademicPOs = manage_student_AcademicPOs;
    }

    public String getManage_student_AcademicID() {
        return manage_student_AcademicID;
    }

    public void setManage_student_AcademicID(String manage_student_AcademicID) {
        this.manage_student_AcademicID = manage_student_AcademicID;
    }

    public String getManage_student_AcademicNAme() {
        return manage_student_AcademicNAme;
    }

    public void setManage_student_AcademicNAme(String manage_student_AcademicNAme) {
        this.manage_student_AcademicNAme = manage_student_AcademicNAme;
    }


    public int getPassout_student_AdmissionPos() {
        return passout_student_AdmissionPos;
    }

    public void setPassout_student_AdmissionPos(int passout_student_AdmissionPos) {
        this.passout_student_AdmissionPos = passout_student_AdmissionPos;
    }

    public String getPassout_student_AdmissionID() {
        return passout_student_AdmissionID;
    }

    public void setPassout_student_AdmissionID(String passout_student_AdmissionID) {
        this.passout_student_AdmissionID = passout_student_AdmissionID;
    }

    public String getPassout_student_AdmissionName() {
        return passout_student_AdmissionName;
    }

    public void setPassout_student_AdmissionName(String passout_student_AdmissionName) {
        this.passout_student_AdmissionName = passout_student_AdmissionName;
    }

    public int getPassout_student_BatchPos() {
        return passout_student_BatchPos;
    }

    public void setPassout_student_BatchPos(int passout_student_BatchPos) {
        this.passout_student_BatchPos = passout_student_BatchPos;
    }

    public String getPassout_student_BatchID() {
        return passout_student_BatchID;
    }

    public void setPassout_student_BatchID(String passout_student_BatchID) {
        this.passout_student_BatchID = passout_student_BatchID;
    }

    public String getPassout_student_BatchName() {
        return passout_student_BatchName;
    }

    public void setPassout_student_BatchName(String passout_student_BatchName) {
        this.passout_student_BatchName = passout_student_BatchName;
    }

    public int getPassout_student_CoursePOs() {
        return passout_student_CoursePOs;
    }

    public void setPassout_student_CoursePOs(int passout_student_CoursePOs) {
        this.passout_student_CoursePOs = passout_student_CoursePOs;
    }

    public String getPassout_student_CourseID() {
        return passout_student_CourseID;
    }

    public void setPassout_student_CourseID(String passout_student_CourseID) {
        this.passout_student_CourseID = passout_student_CourseID;
    }

    public String getPassout_student_CourseName() {
        return passout_student_CourseName;
    }

    public void setPassout_student_CourseName(String passout_student_CourseName) {
        this.passout_student_CourseName = passout_student_CourseName;
    }

    /**
     * This returns the stored list itself, not a copy. Anything a caller adds or removes is seen
     * by every other screen that calls this getter. It returns null if nothing was ever set.
     */
    public ArrayList<String> getCollection_saved() {
        return collection_saved;
    }

    /**
     * This stores the caller's list by reference. Later changes the caller makes to that list show
     * up here. Passing null clears the stored value.
     */
    public void setCollection_saved(ArrayList<String> collection_saved) {
        this.collection_saved = collection_saved;
    }

    public int getBroadsheet_SectionPos() {
        return broadsheet_SectionPos;
    }

    public void setBroadsheet_SectionPos(int broadsheet_SectionPos) {
        this.broadsheet_SectionPos = broadsheet_SectionPos;
    }

    public String getBroadsheet_SectionID() {
        return broadsheet_SectionID;
    }

    public void setBroadsheet_SectionID(String broadsheet_SectionID) {
        this.broadsheet_SectionID = broadsheet_SectionID;
    }

    public String getBroadsheet_SectionName() {
        return broadsheet_SectionName;
    }

    public void setBroadsheet_SectionName(String broadsheet_SectionName) {
        this.broadsheet_SectionName = broadsheet_SectionName;
    }

    public int getBroadsheet_coursePos() {
        return broadsheet_coursePos;
    }

    public void setBroadsheet_coursePos(int broadsheet_coursePos) {
        this.broadsheet_coursePos = broadsheet_coursePos;
    }

    public String getBroadsheet_courseId() {
        return broadsheet_courseId;
    }

    public void setBroadsheet_courseId(String broadsheet_courseId) {
        this.broadsheet_courseId = broadsheet_courseId;
    }

    public String getBroadsheet_courseName() {
        return broadsheet_courseName;
    }

    public void setBroadsheet_courseName(String broadsheet_courseName) {
        this.broadsheet_courseName = broadsheet_courseName;
    }


    public int getBroadsheet_batchPos() {
        return broadsheet_batchPos;
    }

    public void setBroadsheet_batchPos(int broadsheet_batchPos) {
        this.broadsheet_batchPos = broadsheet_batchPos;
    }

    public String getBroadsheet_batchID() {
        return broadsheet_batchID;
    }

    public void setBroadsheet_batchID(String broadsheet_batchID) {
        this.broadsheet_batchID = broadsheet_batchID;
    }

    public String getBroadsheet_batchNAme() {
        return broadsheet_batchNAme;
    }

    public void setBroadsheet_batchNAme(String broadsheet_batchNAme) {
        this.broadsheet_batchNAme = broadsheet_batchNAme;
    }


    public int getPublish_marksheet_sectionPos() {
        return publish_marksheet_sectionPos;
    }

    public void setPublish_marksheet_sectionPos(int publish_marksheet_sectionPos) {
        this.publish_marksheet_sectionPos = publish_marksheet_sectionPos;
    }

    public String getPublish_marksheet_SectionID() {
        return publish_marksheet_SectionID;
    }

    public void setPublish_marksheet_SectionID(String publish_marksheet_SectionID) {
        this.publish_marksheet_SectionID = publish_marksheet_SectionID;
    }

    public String getPublish_marksheet_SectionName() {
        return publish_marksheet_SectionName;
    }

    public void setPublish_marksheet_SectionName(String publish_marksheet_SectionName) {
        this.publish_marksheet_SectionName = publish_marksheet_SectionName;
    }

    public int getPublish_marksheet_batchPos() {
        return publish_marksheet_batchPos;
    }

    public void setPublish_marksheet_batchPos(int publish_marksheet_batchPos) {
        this.publish_marksheet_batchPos = publish_marksheet_batchPos;
    }

    public String getPublish_marksheet_batchID() {
        return publish_marksheet_batchID;
    }

    public void setPublish_marksheet_batchID(String publish_marksheet_batchID) {
        this.publish_marksheet_batchID = publish_marksheet_batchID;
    }

    public String getPublish_marksheet_batchName() {
        return publish_marksheet_batchName;
    }

    public void setPublish_marksheet_batchName(String publish_marksheet_batchName) {
        this.publish_marksheet_batchName = publish_marksheet_batchName;
    }

    public int getPublish_marksheet_coursePos() {
        return publish_marksheet_coursePos;
    }

    public void setPublish_marksheet_coursePos(int publish_marksheet_coursePos) {
        this.publish_marksheet_coursePos = publish_marksheet_coursePos;
    }

    public String getPublish_marksheet_courseID() {
        return publish_marksheet_courseID;
    }

    public void setPublish_marksheet_courseID(String publish_marksheet_courseID) {
        this.publish_marksheet_courseID = publish_marksheet_courseID;
    }

    public String getPublish_marksheet_courseName() {
        return publish_marksheet_courseName;
    }

    public void setPublish_marksheet_courseName(String publish_marksheet_courseName) {
        this.publish_marksheet_courseName = publish_marksheet_courseName;
    }

    public String getSelected_moderator_AcademicID() {
        return Selected_moderator_AcademicID;
    }

    public void setSelected_moderator_AcademicID(String Selected_moderator_AcademicID) {
        this.Selected_moderator_AcademicID = Selected_moderator_AcademicID;
    }

    public String getSelected_moderator_ExamID() {
        return Selected_moderator_ExamID;
    }

    public void setSelected_moderator_ExamID(String Selected_moderator_ExamID) {
        this.Selected_moderator_ExamID = Selected_moderator_ExamID;
    }

    public String getUpdated_Pass_ModeratorEmployeeID() {
        return Updated_Pass_ModeratorEmployeeID;
    }

    public void setUpdated_Pass_ModeratorEmployeeID(String Updated_Pass_ModeratorEmployeeID) {
        this.Updated_Pass_ModeratorEmployeeID = Updated_Pass_ModeratorEmployeeID;
    }

    public String getSelected_moderator_SubjectID() {
        return Selected_moderator_SubjectID;
    }

    public void setSelected_moderator_SubjectID(String Selected_moderator_SubjectID) {
        this.Selected_moderator_SubjectID = Selected_moderator_SubjectID;
    }

    public String getSelected_moderator_batchID() {
        return Selected_moderator_batchID;
    }

    /**
     * The parameter starts with a lowercase s, so it does not shadow the field
     * Selected_moderator_batchID, and the plain assignment writes the field. If the parameter is
     * renamed to match the field exactly, the assignment would need this, or it would only assign
     * the parameter to itself.
     */
    public void setSelected_moderator_batchID(String selected_moderator_batchID) {
        Selected_moderator_batchID = selected_moderator_batchID;
    }

    public String getSelected_moderator_SectionID() {
        return Selected_moderator_SectionID;
    }

    /**
     * As with the batch setter, the lowercase parameter name is what lets the bare assignment
     * reach Selected_moderator_SectionID.
     */
    public void setSelected_moderator_SectionID(String selected_moderator_SectionID) {
        Selected_moderator_SectionID = selected_moderator_SectionID;
    }

    public String getSelected_moderator_DivisionID() {
        return Selected_moderator_DivisionID;
    }

    /**
     * Same rule as the two setters above: keep the parameter name distinct from
     * Selected_moderator_DivisionID, or add this before the field.
     */
    public void setSelected_moderator_DivisionID(String selected_moderator_DivisionID) {
        Selected_moderator_DivisionID = selected_moderator_DivisionID;
    }

    public String getSelected_moderator_affliationID() {
        return Selected_moderator_affliationID;
    }

}
