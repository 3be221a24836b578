package com.brireto.educationerp.RetroServices;

import android.app.Application;
import java.util.ArrayList;

// Stores and returns saved values for timings, subjects, sections, batches,
// courses, fines, loans and leave spinners.
public class AppController extends Application {

    /**
     * As the Application subclass, one instance holds all of these for the whole process. Values
     * carry across screens but live only in memory. When the process ends they return to Java
     * defaults (null for strings and the list, 0 for positions), since nothing here initialises or
     * saves them.
     */
    String SubjectAllocationEmployeeId, SubjectAllocationEmployeeName;
    String SubjectAllocationSectionID, SubjectAllocationSectionNAme;
    String SubjectAllocationBatchId,SubjectAllocationBatchNAme;
    String SubjectAllocationCourseId,SubjectAllocationCourseName;
    /**
     * A position defaults to 0, so an unset position reads the same as a stored first entry. Check
     * the matching id or name for null to tell them apart. The subject group keeps only this
     * academic position, with no batch or course position.
     */
    int SubjectAllocationAcademicPos;
    String SubjectAllocationAcademicId,SubjectAllocationAcademicName;

    /**
     * The section group is independent of the subject group above. Writing one never changes the
     * other, even though both hold section, batch, course and academic ids and names.
     */
    String SectinAllocationSectionID,SectionAllocationSectonNAme;
    /**
     * Each position is stored apart from its id and name. Setting only the id leaves the earlier
     * position in place, and nothing here keeps the three in step.
     */
    int SectionAllocationBAtchPos;
    String SectionAllocationBAtchID,SectionAllocationBatchNAme;
    int SectionAllocationCoursePos;
    String SectionAllocationCourseID,SectionAllocationCourseName;
    int SectionAllocationAcademicPos;
    String SectionAllocationAcademicId,SectionAllocationAcademicName;


    /**
     * The setter keeps the caller's list object and the getter returns that same object. Adding or
     * removing ids through any reference changes what every other reader sees. It is null until
     * first set.
     */
    ArrayList<String> checkedSubjectIdList;

    /**
     * The allocated id is stored as given, null or empty included, and is null until set.
     */
    String ApiPAss_SubjectAllocatedId;
    /**
     * The flag is held as a string, not a boolean, and is null until set. It is returned
     * unchanged, so callers compare its text themselves.
     */
    String IsClassTeacherFlag;

    /**
     * The six day timings are independent strings. Each setter assigns its value without checking,
     * so the last write wins and null clears it.
     */
    String TuesdayCHeckedTiming;
    String WedCheckedTiming;
    String ThursdayCheckedTiming;
    String FridayCheckedTiming;
    String SaturdayCHeckedTiming;
    String SundayCheckedTiming;

    /**
     * All default no fine values are strings, dates and duration included. Nothing here parses or
     * range checks them, and each comes back exactly as it was stored.
     */
    String DefaultNoFIneBookName;
    String DefaultNoFineBookCode, DefaultNoFineHolderType,DefaultNoFineHolderName;
    String DefaultNoFineIssueDate,DefaultNoFIneDueDate,DefaultNoFIneOverDuration;
    /**
     * The note subject name and id are set separately, and one can be set without the other. Their
     * accessors keep the field spellings: CreateNote for the name, CrateNote for the id.
     */
    String Student_CreateNote_SubjectName;
    String Student_CrateNote_SubjectId;
    /**
     * Spinner 10 mixes spellings within one trio: its position accessors use Leave, its id and
     * name accessors use LEave.
     */
    int Update_Leave_Spinner10Pos;
     /**
      * Accessor names copy the field spelling exactly, capitals included. Spinners 9 and 10 use
      * LEave in some names while the others use Leave, so callers must use each name as it stands.
      */
     String Update_LEave_Spinner10Id,Update_LEave_Spinner10NAme;
    int Update_LEave_Spinner9Pos;
    String Update_LEave_Spinner9Id,Update_LEave_Spinner9NAme;
    int Update_Leave_Spinner8Pos;
    String Update_Leave_Spinner8Id,Update_Leave_Spinner8Name;
    int Update_Leave_Spinner7Pos;
    String Update_Leave_Spinner7ID,Update_Leave_Spinner7Name;
    int Update_Leave_Spinner6Pos;
    String Update_Leave_Spinner6ID,Update_Leave_Spinner6Name;
    int Update_Leave_Spinner5Pos;
    String Update_Leave_Spinner5ID,Update_Leave_Spinner5NAme;
    int Update_Leave_Spinner4Pos;
    String Update_Leave_Spinner4ID,Update_Leave_Spinner4Name;
    int Update_Leave_Spinner3Pos;
    String  Update_Leave_Spinner3ID,Update_Leave_Spinner3NAme;
    int Update_Leave_Spinner2Pos;
    String Update_Leave_Spinner2ID, Update_Leave_Spinner2Name;
    int Update_Leave_Spinner1POs;
    /**
     * This unnumbered id and name are declared with Update_Leave_Spinner1POs, the first position.
     * Spinners 2 to 10 each have their own numbered trio.
     */
    String Update_Leave_SpinnerID,Update_Leave_SpinnerName;
    /**
     * A string flag, null until set and returned exactly as stored. Any meaning of its text is
     * decided by the callers.
     */
    String Create_Submit_Call_Flag1;

    /**
     * The ten loan duration detail ids are separate fields, each with its own getter and setter.
     * No method clears them, so each keeps its value until overwritten, including with null.
     */
    String Update_LoanDuration_DetailID1;

    String Update_LoanDuration_DetailID2;
    String Update_LoanDuration_DetailID3;
    String Update_LoanDuration_DetailID4;
    String Update_LoanDuration_DetailID5;
    String Update_LoanDuration_DetailID6;
    String Update_LoanDuration_DetailID7;
    String Update_LoanDuration_DetailID8;
    String Update_LoanDuration_DetailID9;
    String Update_LoanDuration_DetailID10;

    /**
     * The book spinner's id, name and position are three independent values. Setting one leaves
     * the other two as they were.
     */
    String Fine_BookSpinner_ID;
    String Fine_BookSpinner_NAme;
    int Fine_BookSpinner_Pos;
    /**
     * The create leave values are kept apart from the update leave values above. Setting a create
     * spinner leaves every update spinner untouched, and the reverse.
     */
    String Create_Leave_Spinner3Id,Create_Leave_Spinner3Name,Create_Leave_Spinner4Id;
    int Create_Leave_Spinner3Pos;
    int Create_Leave_Spinner4Pos;
    /**
     * Every accessor below is a plain read or assignment with no validation or copying. A getter
     * returns whatever its setter last stored, or the Java default if never set.
     */
    public String getTuesdayCHeckedTiming() {
        return TuesdayCHeckedTiming;
    }

    public void setTuesdayCHeckedTiming(String tuesdayCHeckedTiming) {
        TuesdayCHeckedTiming = tuesdayCHeckedTiming;
    }

    public String getWedCheckedTiming() {
        return WedCheckedTiming;
    }

    public void setWedCheckedTiming(String wedCheckedTiming) {
        WedCheckedTiming = wedCheckedTiming;
    }

    public String getThursdayCheckedTiming() {
        return ThursdayCheckedTiming;
    }

    public void setThursdayCheckedTiming(String thursdayCheckedTiming) {
        ThursdayCheckedTiming = thursdayCheckedTiming;
    }

    public String getFridayCheckedTiming() {
        return FridayCheckedTiming;
    }

    public void setFridayCheckedTiming(String fridayCheckedTiming) {
        FridayCheckedTiming = fridayCheckedTiming;
    }

    public String getSaturdayCHeckedTiming() {
        return SaturdayCHeckedTiming;
    }

    public void setSaturdayCHeckedTiming(String saturdayCHeckedTiming) {
        SaturdayCHeckedTiming = saturdayCHeckedTiming;
    }

    public String getSundayCheckedTiming() {
        return SundayCheckedTiming;
    }

    public void setSundayCheckedTiming(String sundayCheckedTiming) {
        SundayCheckedTiming = sundayCheckedTiming;
    }

    public String getApiPAss_SubjectAllocatedId() {
        return ApiPAss_SubjectAllocatedId;
    }

    public void setApiPAss_SubjectAllocatedId(String apiPAss_SubjectAllocatedId) {
        ApiPAss_SubjectAllocatedId = apiPAss_SubjectAllocatedId;
    }

    /**
     * The getter returns the stored list itself, not a copy. A caller that changes it changes the
     * shared value.
     */
    public ArrayList<String> getCheckedSubjectIdList() {
        return checkedSubjectIdList;
    }

    /**
     * The list reference is stored as given, so a null argument makes later reads return null.
     */
    public void setCheckedSubjectIdList(ArrayList<String> checkedSubjectIdList) {
        this.checkedSubjectIdList = checkedSubjectIdList;
    }

    public String getSubjectAllocationEmployeeId() {
        return SubjectAllocationEmployeeId;
    }

    public void setSubjectAllocationEmployeeId(String subjectAllocationEmployeeId) {
        SubjectAllocationEmployeeId = subjectAllocationEmployeeId;
    }

    public String getSubjectAllocationEmployeeName() {
        return SubjectAllocationEmployeeName;
    }

    public void setSubjectAllocationEmployeeName(String subjectAllocationEmployeeName) {
        SubjectAllocationEmployeeName = subjectAllocationEmployeeName;
    }

    public String getSubjectAllocationSectionID() {
        return SubjectAllocationSectionID;
    }

    public void setSubjectAllocationSectionID(String subjectAllocationSectionID) {
        SubjectAllocationSectionID = subjectAllocationSectionID;
    }

    public String getSubjectAllocationSectionNAme() {
        return SubjectAllocationSectionNAme;
    }

    public void setSubjectAllocationSectionNAme(String subjectAllocationSectionNAme) {
        SubjectAllocationSectionNAme = subjectAllocationSectionNAme;
    }

    public String getSubjectAllocationBatchId() {
        return SubjectAllocationBatchId;
    }

    public void setSubjectAllocationBatchId(String subjectAllocationBatchId) {
        SubjectAllocationBatchId = subjectAllocationBatchId;
    }

    public String getSubjectAllocationBatchNAme() {
        return SubjectAllocationBatchNAme;
    }

    public void setSubjectAllocationBatchNAme(String subjectAllocationBatchNAme) {
        SubjectAllocationBatchNAme = subjectAllocationBatchNAme;
    }

    public String getSubjectAllocationCourseId() {
        return SubjectAllocationCourseId;
    }

    public void setSubjectAllocationCourseId(String subjectAllocationCourseId) {
        SubjectAllocationCourseId = subjectAllocationCourseId;
    }

    public String getSubjectAllocationCourseName() {
        return SubjectAllocationCourseName;
    }

    public void setSubjectAllocationCourseName(String subjectAllocationCourseName) {
        SubjectAllocationCourseName = subjectAllocationCourseName;
    }

    public int getSubjectAllocationAcademicPos() {
        return SubjectAllocationAcademicPos;
    }

    public void setSubjectAllocationAcademicPos(int subjectAllocationAcademicPos) {
        SubjectAllocationAcademicPos = subjectAllocationAcademicPos;
    }

    public String getSubjectAllocationAcademicId() {
        return SubjectAllocationAcademicId;
    }

    public void setSubjectAllocationAcademicId(String subjectAllocationAcademicId) {
        SubjectAllocationAcademicId = subjectAllocationAcademicId;
    }

    public String getSubjectAllocationAcademicName() {
        return SubjectAllocationAcademicName;
    }

    public void setSubjectAllocationAcademicName(String subjectAllocationAcademicName) {
        SubjectAllocationAcademicName = subjectAllocationAcademicName;
    }

    public String getIsClassTeacherFlag() {
        return IsClassTeacherFlag;
    }

    public void setIsClassTeacherFlag(String isClassTeacherFlag) {
        IsClassTeacherFlag = isClassTeacherFlag;
    }

    /**
     * The getter and setter keep the field's spelling Sectin for the section id. The name
     * accessors use Secton, so each must be called as written.
     */
    public String getSectinAllocationSectionID() {
        return SectinAllocationSectionID;
    }

    public void setSectinAllocationSectionID(String sectinAllocationSectionID) {
        SectinAllocationSectionID = sectinAllocationSectionID;
    }

    public String getSectionAllocationSectonNAme() {
        return SectionAllocationSectonNAme;
    }

    public void setSectionAllocationSectonNAme(String sectionAllocationSectonNAme) {
        SectionAllocationSectonNAme = sectionAllocationSectonNAme;
    }

    public int getSectionAllocationBAtchPos() {
        return SectionAllocationBAtchPos;
    }

    public void setSectionAllocationBAtchPos(int sectionAllocationBAtchPos) {
        SectionAllocationBAtchPos = sectionAllocationBAtchPos;
    }

    public String getSectionAllocationBAtchID() {
        return SectionAllocationBAtchID;
    }

    public void setSectionAllocationBAtchID(String sectionAllocationBAtchID) {
        SectionAllocationBAtchID = sectionAllocationBAtchID;
    }

    public String getSectionAllocationBatchNAme() {
        return SectionAllocationBatchNAme;
    }

    public void setSectionAllocationBatchNAme(String sectionAllocationBatchNAme) {
        SectionAllocationBatchNAme = sectionAllocationBatchNAme;
    }

    public int getSectionAllocationCoursePos() {
        return SectionAllocationCoursePos;
    }

    public void setSectionAllocationCoursePos(int sectionAllocationCoursePos) {
        SectionAllocationCoursePos = sectionAllocationCoursePos;
    }

    public String getSectionAllocationCourseID() {
        return SectionAllocationCourseID;
    }

    public void setSectionAllocationCourseID(String sectionAllocationCourseID) {
        SectionAllocationCourseID = sectionAllocationCourseID;
    }

    public String getSectionAllocationCourseName() {
        return SectionAllocationCourseName;
    }

    public void setSectionAllocationCourseName(String sectionAllocationCourseName) {
        SectionAllocationCourseName = sectionAllocationCourseName;
    }

    public int getSectionAllocationAcademicPos() {
        return SectionAllocationAcademicPos;
    }

    public void setSectionAllocationAcademicPos(int sectionAllocationAcademicPos) {
        SectionAllocationAcademicPos = sectionAllocationAcademicPos;
    }

    public String getSectionAllocationAcademicId() {
        return SectionAllocationAcademicId;
    }

    public void setSectionAllocationAcademicId(String sectionAllocationAcademicId) {
        SectionAllocationAcademicId = sectionAllocationAcademicId;
    }

    public String getSectionAllocationAcademicName() {
        return SectionAllocationAcademicName;
    }

    public void setSectionAllocationAcademicName(String sectionAllocationAcademicName) {
        SectionAllocationAcademicName = sectionAllocationAcademicName;
    }

    public String getDefaultNoFIneBookName() {
        return DefaultNoFIneBookName;
    }

    public void setDefaultNoFIneBookName(String defaultNoFIneBookName) {
        DefaultNoFIneBookName = defaultNoFIneBookName;
    }

    public String getDefaultNoFineBookCode() {
        return DefaultNoFineBookCode;
    }

    public void setDefaultNoFineBookCode(String defaultNoFineBookCode) {
        DefaultNoFineBookCode = defaultNoFineBookCode;
    }

    public String getDefaultNoFineHolderType() {
        return DefaultNoFineHolderType;
    }

    public void setDefaultNoFineHolderType(String defaultNoFineHolderType) {
        DefaultNoFineHolderType = defaultNoFineHolderType;
    }

    public String getDefaultNoFineHolderName() {
        return DefaultNoFineHolderName;
    }

    public void setDefaultNoFineHolderName(String defaultNoFineHolderName) {
        DefaultNoFineHolderName = defaultNoFineHolderName;
    }

    public String getDefaultNoFineIssueDate() {
        return DefaultNoFineIssueDate;
    }

    public void setDefaultNoFineIssueDate(String defaultNoFineIssueDate) {
        DefaultNoFineIssueDate = defaultNoFineIssueDate;
    }

    public String getDefaultNoFIneDueDate() {
        return DefaultNoFIneDueDate;
    }

    public void setDefaultNoFIneDueDate(String defaultNoFIneDueDate) {
        DefaultNoFIneDueDate = defaultNoFIneDueDate;
    }

    public String getDefaultNoFIneOverDuration() {
        return DefaultNoFIneOverDuration;
    }

    public void setDefaultNoFIneOverDuration(String defaultNoFIneOverDuration) {
        DefaultNoFIneOverDuration = defaultNoFIneOverDuration;
    }

    public String getStudent_CrateNote_SubjectId() {
        return Student_CrateNote_SubjectId;
    }

    public void setStudent_CrateNote_SubjectId(String student_CrateNote_SubjectId) {
        Student_CrateNote_SubjectId = student_CrateNote_SubjectId;
    }

    public String getStudent_CreateNote_SubjectName() {
        return Student_CreateNote_SubjectName;
    }

    public void setStudent_CreateNote_SubjectName(String student_CreateNote_SubjectName) {
        Student_CreateNote_SubjectName = student_CreateNote_SubjectName;
    }

    public String getUpdate_LoanDuration_DetailID2() {
        return Update_LoanDuration_DetailID2;
    }

    public void setUpdate_LoanDuration_DetailID2(String update_LoanDuration_DetailID2) {
        Update_LoanDuration_DetailID2 = update_LoanDuration_DetailID2;
    }

    public String getUpdate_LoanDuration_DetailID3() {
        return Update_LoanDuration_DetailID3;
    }

    public void setUpdate_LoanDuration_DetailID3(String update_LoanDuration_DetailID3) {
        Update_LoanDuration_DetailID3 = update_LoanDuration_DetailID3;
    }

    public String getUpdate_LoanDuration_DetailID4() {
        return Update_LoanDuration_DetailID4;
    }

    public void setUpdate_LoanDuration_DetailID4(String update_LoanDuration_DetailID4) {
        Update_LoanDuration_DetailID4 = update_LoanDuration_DetailID4;
    }

    public String getUpdate_LoanDuration_DetailID5() {
        return Update_LoanDuration_DetailID5;
    }

    public void setUpdate_LoanDuration_DetailID5(String update_LoanDuration_DetailID5) {
        Update_LoanDuration_DetailID5 = update_LoanDuration_DetailID5;
    }

    public String getUpdate_LoanDuration_DetailID6() {
        return Update_LoanDuration_DetailID6;
    }

    public void setUpdate_LoanDuration_DetailID6(String update_LoanDuration_DetailID6) {
        Update_LoanDuration_DetailID6 = update_LoanDuration_DetailID6;
    }

    public String getUpdate_LoanDuration_DetailID7() {
        return Update_LoanDuration_DetailID7;
    }

    public void setUpdate_LoanDuration_DetailID7(String update_LoanDuration_DetailID7) {
        Update_LoanDuration_DetailID7 = update_LoanDuration_DetailID7;
    }

    public String getUpdate_LoanDuration_DetailID8() {
        return Update_LoanDuration_DetailID8;
    }

    public void setUpdate_LoanDuration_DetailID8(String update_LoanDuration_DetailID8) {
        Update_LoanDuration_DetailID8 = update_LoanDuration_DetailID8;
    }

    public String getUpdate_LoanDuration_DetailID9() {
        return Update_LoanDuration_DetailID9;
    }

    public void setUpdate_LoanDuration_DetailID9(String update_LoanDuration_DetailID9) {
        Update_LoanDuration_DetailID9 = update_LoanDuration_DetailID9;
    }

    public String getUpdate_LoanDuration_DetailID10() {
        return Update_LoanDuration_DetailID10;
    }

    public void setUpdate_LoanDuration_DetailID10(String update_LoanDuration_DetailID10) {
        Update_LoanDuration_DetailID10 = update_LoanDuration_DetailID10;
    }

    public int getFine_BookSpinner_Pos() {
        return Fine_BookSpinner_Pos;
    }

    public void setFine_BookSpinner_Pos(int fine_BookSpinner_Pos) {
        Fine_BookSpinner_Pos = fine_BookSpinner_Pos;
    }

    public String getFine_BookSpinner_ID() {
        return Fine_BookSpinner_ID;
    }

    public void setFine_BookSpinner_ID(String fine_BookSpinner_ID) {
        Fine_BookSpinner_ID = fine_BookSpinner_ID;
    }

    public String getFine_BookSpinner_NAme() {
        return Fine_BookSpinner_NAme;
    }

    public void setFine_BookSpinner_NAme(String fine_BookSpinner_NAme) {
        Fine_BookSpinner_NAme = fine_BookSpinner_NAme;
    }

    public String getCreate_Submit_Call_Flag1() {
        return Create_Submit_Call_Flag1;
    }

    public void setCreate_Submit_Call_Flag1(String create_Submit_Call_Flag1) {
        Create_Submit_Call_Flag1 = create_Submit_Call_Flag1;
    }

    public String getUpdate_LoanDuration_DetailID1() {
        return Update_LoanDuration_DetailID1;
    }

    public void setUpdate_LoanDuration_DetailID1(String update_LoanDuration_DetailID1) {
        Update_LoanDuration_DetailID1 = update_LoanDuration_DetailID1;
    }

    public int getUpdate_Leave_Spinner10Pos() {
        return Update_Leave_Spinner10Pos;
    }

    public void setUpdate_Leave_Spinner10Pos(int update_Leave_Spinner10Pos) {
        Update_Leave_Spinner10Pos = update_Leave_Spinner10Pos;
    }

    public String getUpdate_LEave_Spinner10Id() {
        return Update_LEave_Spinner10Id;
    }

    public void setUpdate_LEave_Spinner10Id(String update_LEave_Spinner10Id) {
        Update_LEave_Spinner10Id = update_LEave_Spinner10Id;
    }

    public String getUpdate_LEave_Spinner10NAme() {
        return Update_LEave_Spinner10NAme;
    }

    public void setUpdate_LEave_Spinner10NAme(String update_LEave_Spinner10NAme) {
        Update_LEave_Spinner10NAme = update_LEave_Spinner10NAme;
    }

    public int getUpdate_LEave_Spinner9Pos() {
        return Update_LEave_Spinner9Pos;
    }

    public void setUpdate_LEave_Spinner9Pos(int update_LEave_Spinner9Pos) {
        Update_LEave_Spinner9Pos = update_LEave_Spinner9Pos;
    }

    public String getUpdate_LEave_Spinner9Id() {
        return Update_LEave_Spinner9Id;
    }

    public void setUpdate_LEave_Spinner9Id(String update_LEave_Spinner9Id) {
        Update_LEave_Spinner9Id = update_LEave_Spinner9Id;
    }

    public String getUpdate_LEave_Spinner9NAme() {
        return Update_LEave_Spinner9NAme;
    }

    public void setUpdate_LEave_Spinner9NAme(String update_LEave_Spinner9NAme) {
        Update_LEave_Spinner9NAme = update_LEave_Spinner9NAme;
    }

    public int getUpdate_Leave_Spinner8Pos() {
        return Update_Leave_Spinner8Pos;
    }

    public void setUpdate_Leave_Spinner8Pos(int update_Leave_Spinner8Pos) {
        Update_Leave_Spinner8Pos = update_Leave_Spinner8Pos;
    }

    public String getUpdate_Leave_Spinner8Id() {
        return Update_Leave_Spinner8Id;
    }

    public void setUpdate_Leave_Spinner8Id(String update_Leave_Spinner8Id) {
        Update_Leave_Spinner8Id = update_Leave_Spinner8Id;
    }

    public String getUpdate_Leave_Spinner8Name() {
        return Update_Leave_Spinner8Name;
    }

    public void setUpdate_Leave_Spinner8Name(String update_Leave_Spinner8Name) {
        Update_Leave_Spinner8Name = update_Leave_Spinner8Name;
    }

    public int getUpdate_Leave_Spinner7Pos() {
        return Update_Leave_Spinner7Pos;
    }

    public void setUpdate_Leave_Spinner7Pos(int update_Leave_Spinner7Pos) {
        Update_Leave_Spinner7Pos = update_Leave_Spinner7Pos;
    }

    public String getUpdate_Leave_Spinner7ID() {
        return Update_Leave_Spinner7ID;
    }

    public void setUpdate_Leave_Spinner7ID(String update_Leave_Spinner7ID) {
        Update_Leave_Spinner7ID = update_Leave_Spinner7ID;
    }

    public String getUpdate_Leave_Spinner7Name() {
        return Update_Leave_Spinner7Name;
    }

    public void setUpdate_Leave_Spinner7Name(String update_Leave_Spinner7Name) {
        Update_Leave_Spinner7Name = update_Leave_Spinner7Name;
    }

    public int getUpdate_Leave_Spinner6Pos() {
        return Update_Leave_Spinner6Pos;
    }

    public void setUpdate_Leave_Spinner6Pos(int update_Leave_Spinner6Pos) {
        Update_Leave_Spinner6Pos = update_Leave_Spinner6Pos;
    }

    public String getUpdate_Leave_Spinner6ID() {
        return Update_Leave_Spinner6ID;
    }

    public void setUpdate_Leave_Spinner6ID(String update_Leave_Spinner6ID) {
        Update_Leave_Spinner6ID = update_Leave_Spinner6ID;
    }

    public String getUpdate_Leave_Spinner6Name() {
        return Update_Leave_Spinner6Name;
    }

    public void setUpdate_Leave_Spinner6Name(String update_Leave_Spinner6Name) {
        Update_Leave_Spinner6Name = update_Leave_Spinner6Name;
    }

    public int getUpdate_Leave_Spinner5Pos() {
        return Update_Leave_Spinner5Pos;
    }

    public void setUpdate_Leave_Spinner5Pos(int update_Leave_Spinner5Pos) {
        Update_Leave_Spinner5Pos = update_Leave_Spinner5Pos;
    }

    public String getUpdate_Leave_Spinner5ID() {
        return Update_Leave_Spinner5ID;
    }

    public void setUpdate_Leave_Spinner5ID(String update_Leave_Spinner5ID) {
        Update_Leave_Spinner5ID = update_Leave_Spinner5ID;
    }

    public String getUpdate_Leave_Spinner5NAme() {
        return Update_Leave_Spinner5NAme;
    }

    public void setUpdate_Leave_Spinner5NAme(String update_Leave_Spinner5NAme) {
        Update_Leave_Spinner5NAme = update_Leave_Spinner5NAme;
    }

    public int getUpdate_Leave_Spinner4Pos() {
        return Update_Leave_Spinner4Pos;
    }

    public void setUpdate_Leave_Spinner4Pos(int update_Leave_Spinner4Pos) {
        Update_Leave_Spinner4Pos = update_Leave_Spinner4Pos;
    }

    public String getUpdate_Leave_Spinner4ID() {
        return Update_Leave_Spinner4ID;
    }

    public void setUpdate_Leave_Spinner4ID(String update_Leave_Spinner4ID) {
        Update_Leave_Spinner4ID = update_Leave_Spinner4ID;
    }

    public String getUpdate_Leave_Spinner4Name() {
        return Update_Leave_Spinner4Name;
    }

    public void setUpdate_Leave_Spinner4Name(String update_Leave_Spinner4Name) {
        Update_Leave_Spinner4Name = update_Leave_Spinner4Name;
    }

    public int getUpdate_Leave_Spinner3Pos() {
        return Update_Leave_Spinner3Pos;
    }

    public void setUpdate_Leave_Spinner3Pos(int update_Leave_Spinner3Pos) {
        Update_Leave_Spinner3Pos = update_Leave_Spinner3Pos;
    }

    public String getUpdate_Leave_Spinner3ID() {
        return Update_Leave_Spinner3ID;
    }

    public void setUpdate_Leave_Spinner3ID(String update_Leave_Spinner3ID) {
        Update_Leave_Spinner3ID = update_Leave_Spinner3ID;
    }

    public String getUpdate_Leave_Spinner3NAme() {
        return Update_Leave_Spinner3NAme;
    }

    public void setUpdate_Leave_Spinner3NAme(String update_Leave_Spinner3NAme) {
        Update_Leave_Spinner3NAme = update_Leave_Spinner3NAme;
    }

    public int getUpdate_Leave_Spinner2Pos() {
        return Update_Leave_Spinner2Pos;
    }

    public void setUpdate_Leave_Spinner2Pos(int update_Leave_Spinner2Pos) {
        Update_Leave_Spinner2Pos = update_Leave_Spinner2Pos;
    }

    public String getUpdate_Leave_Spinner2ID() {
        return Update_Leave_Spinner2ID;
    }

    public void setUpdate_Leave_Spinner2ID(String update_Leave_Spinner2ID) {
        Update_Leave_Spinner2ID = update_Leave_Spinner2ID;
    }

    public String getUpdate_Leave_Spinner2Name() {
        return Update_Leave_Spinner2Name;
    }

    public void setUpdate_Leave_Spinner2Name(String update_Leave_Spinner2Name) {
        Update_Leave_Spinner2Name = update_Leave_Spinner2Name;
    }

    /**
     * Position 1 is spelled POs in its field and accessors, unlike the Pos used by the other
     * spinners.
     */
    public int getUpdate_Leave_Spinner1POs() {
        return Update_Leave_Spinner1POs;
    }

    public void setUpdate_Leave_Spinner1POs(int update_Leave_Spinner1POs) {
        Update_Leave_Spinner1POs = update_Leave_Spinner1POs;
    }

    /**
     * The id and name here carry no number, yet they sit with the first position's field.
     */
    public String getUpdate_Leave_SpinnerID() {
        return Update_Leave_SpinnerID;
    }

    public void setUpdate_Leave_SpinnerID(String update_Leave_SpinnerID) {
        Update_Leave_SpinnerID = update_Leave_SpinnerID;
    }

    public String getUpdate_Leave_SpinnerName() {
        return Update_Leave_SpinnerName;
    }

    public void setUpdate_Leave_SpinnerName(String update_Leave_SpinnerName) {
        Update_Leave_SpinnerName = update_Leave_SpinnerName;
    }

    public int getCreate_Leave_Spinner3Pos() {
        return Create_Leave_Spinner3Pos;
    }

    public void setCreate_Leave_Spinner3Pos(int create_Leave_Spinner3Pos) {
        Create_Leave_Spinner3Pos = create_Leave_Spinner3Pos;
    }

    public String getCreate_Leave_Spinner3Id() {
        return Create_Leave_Spinner3Id;
    }

    public void setCreate_Leave_Spinner3Id(String create_Leave_Spinner3Id) {
        Create_Leave_Spinner3Id = create_Leave_Spinner3Id;
    }

    public String getCreate_Leave_Spinner3Name() {
        return Create_Leave_Spinner3Name;
    }

    public void setCreate_Leave_Spinner3Name(String create_Leave_Spinner3Name) {
        Create_Leave_Spinner3Name = create_Leave_Spinner3Name;
    }

    public int getCreate_Leave_Spinner4Pos() {
        return Create_Leave_Spinner4Pos;
    }

    public void setCreate_Leave_Spinner4Pos(int create_Leave_Spinner4Pos) {
        Create_Leave_Spinner4Pos = create_Leave_Spinner4Pos;
    }

    public String getCreate_Leave_Spinner4Id() {
        return Create_Leave_Spinner4Id;
    }

}
