package com.brireto.educationerp.RetroServices;

import android.app.Application;
import com.brireto.educationerp.POJO.Administration.HostelManagement.FillFeesStructurePOJO;
import java.util.ArrayList;

/*
 * Application-wide state: String, int and list fields held by the application, each with a plain
 * getter and setter pair for screens to read and store values across activities.
 */
public class AppController extends Application {

    /**
     * These fields live only as long as the application object, so every value set here is lost
     * when the process ends. Nothing in this class writes them to storage. Until a setter runs,
     * String and list fields are null and int fields are 0, and the getters hand back those
     * defaults unchanged.
     */
    String Student_login_DivisionNAme,stdent_login_DivisionId,login_student_courseId;
    /**
     * The list is held by reference. Whatever list a setter receives is the same object the getter
     * later returns, so a change made through one screen's copy is seen by every other reader.
     */
    ArrayList<String> collection_saved_search;

    String RoomCategorySpinnerId,RoomCategorySpinnerName;

    String MondayCheckedTiming;

    /**
     * Each field is one shared slot with no history. Whichever screen calls a setter last decides
     * what every other screen reads from the getter.
     */
    String DivId,SubjectId,AcademicId,CourseId,BatchId,SectionID,LabID,EmployeeClassTimingId;
    String EmployeeProfilePersonal;

    String StudentProfilePhoto;

    String AllocateLabId;
    String PassoutStudentAcademic;
    String AddEditCreateTimeTableSubjectFlag;
    /**
     * Dates, times and marks are kept as plain text with no parsing or range check. Nothing here
     * ensures, for example, that the passing marks do not exceed the total marks.
     */
    String EditTimeTableExamDate,EditTimeTableExamStartTime,EditTimeTableExamEndTime,EditTimeTableExamTotalMarks,EditTimeTableExamPassingMarks;

    String TimeTAbleDetailIdRow,ExamSelectTimeTableId,ExamSelectExamId;
    /**
     * These flags are Strings, not booleans. Any check on them depends on the exact text a caller
     * stored, and a flag that was never set reads as null.
     */
    String HallArrExamNameFlag,HallArraRoomCategoryFlag,HallArrangementHallNoFLAg;


    String ExamTimeSelected;

    String HallArrangementIdSelected;

    String HallNo;
    /**
     * The id and name are stored independently. Setting the id leaves the earlier name in place.
     */
    String SelectedEmployeeId,SelectedEmployeeName;
    /**
     * The id and name are separate fields with separate setters. Nothing here keeps them in step,
     * so a caller that changes one must also set the other.
     */
    String SelectedCourseId,SelectedCourseName;
    String SectionHAllArrangFlag;
    String BatchHallArrangementFlag;

    String CreateHallActiveAcademicId;
    String CreateHallExamTimeFlag;

    /**
     * This is a primitive int although its accessors take and return Integer. It therefore holds
     * 0, not null, before any screen sets it.
     */
    int TotalClassTime;
    String CourseHallArrangementFlag;

    /**
     * These edit slots are kept apart from the generic SectionID, BatchId, AcademicId and
     * SubjectId fields. Setting one group leaves the other as it was.
     */
    String EditTimeSectionID,EditTimeBatchId,EditTimeAcademicYearId,EditTimeSubjectId,EditTimeSubjectName;

    /**
     * This contact set is separate from the generic CourseId, BatchId and SectionID slots. Writing
     * one set never changes the other.
     */
    String StudentContactAcademicId,StudentContactCourseName,StucentContactCourseId,StudentContactBatchNAme,StucentContactBatchId,StudentContactSectionNAme,StudentContactSectionID;

    String PayableAccountCreateFlag;

    String  CreateDriverDetailListFlag;
    String VehicleListFlag;
    String Selected_DriverId;

    /**
     * Allocation and capacity are stored as text exactly as given. Nothing here checks that they
     * are numbers or compares one with the other.
     */
    String allocation_txt_fees,capacity_txt_fees;
    /**
     * Held by reference like the other lists. A caller that changes the returned list alters the
     * stored fee rows for every other reader.
     */
    ArrayList<FillFeesStructurePOJO> stored_feesStructure_array;

    String AssignSectionEmployeeClassTeacherFlag;
    String PAssEmployeeIdsFlag;

    ArrayList<String> EditJobCourseName;
    String SelectedCourseEditJobName,SelectedSectionEditJobName,SelectedSectionEditJobId;

    String CreateQuestionCategoryCourseID,CreateQuestionCategoryCourseName;
    String CreateQuestionAcademicID;

    String CreateQCBatchID,CreateQCBatchName;
    String CreateQCSectionName,CreateQcSectionID,CreateQcSubjectName,CreateQcSubjectID;
    /**
     * This count is independent of selectedSectionName. Neither setter touches the other field.
     */
    int SectionRecyclerSize;

    ArrayList<String> selectedSectionName;

    /**
     * These counts are kept apart from div_createName and employee_createName. No setter here
     * updates a count when a list is replaced, so a caller that changes one must set the other
     * itself.
     */
    int CreateQcDivSize,CreateQcEmployeeSize;
    ArrayList<String> div_createName;
    ArrayList<String> employee_createName;

    /**
     * Each update field has its own slot, apart from the create fields declared above it. Starting
     * an update therefore does not clear what a create screen stored.
     */
    String UpdateQcSubjectName,UpdateQcSubjectId,UpdateQcSectionName,UpdateQcSectionId,UpdateQcBatchID,UpdateQcBatchName,UpdateQcCourseID,UpdateQcCourseName,UpdateQcAcademicId;

    /**
     * Each role keeps its own menu selection, so setting one of these never changes the other two.
     */
    String LibrarianSelectedMainMenu;
    String ModeratorSelectedMainMenu;
    String AccountantSelectedMainMenu;

    String CreateEventAcademicID;

    String UpdatedQcEmployeeName,UpdatedQcDivNAme;

    String RecruiterCreateJobFlag;



    String EditJobRecruiterName;

    public void setUpdatedQcDivNAme(String updatedQcDivNAme) {
        UpdatedQcDivNAme = updatedQcDivNAme;
    }

    public String getUpdatedQcEmployeeName() {
        return UpdatedQcEmployeeName;
    }

    public void setUpdatedQcEmployeeName(String updatedQcEmployeeName) {
        UpdatedQcEmployeeName = updatedQcEmployeeName;
    }

    public String getCreateEventAcademicID() {
        return CreateEventAcademicID;
    }

    public void setCreateEventAcademicID(String createEventAcademicID) {
        CreateEventAcademicID = createEventAcademicID;
    }

    public String getAccountantSelectedMainMenu() {
        return AccountantSelectedMainMenu;
    }

    public void setAccountantSelectedMainMenu(String accountantSelectedMainMenu) {
        AccountantSelectedMainMenu = accountantSelectedMainMenu;
    }

    public String getModeratorSelectedMainMenu() {
        return ModeratorSelectedMainMenu;
    }

    public void setModeratorSelectedMainMenu(String moderatorSelectedMainMenu) {
        ModeratorSelectedMainMenu = moderatorSelectedMainMenu;
    }

    public String getLibrarianSelectedMainMenu() {
        return LibrarianSelectedMainMenu;
    }

    public void setLibrarianSelectedMainMenu(String librarianSelectedMainMenu) {
        LibrarianSelectedMainMenu = librarianSelectedMainMenu;
    }

    public String getUpdateQcSubjectId() {
        return UpdateQcSubjectId;
    }

    public void setUpdateQcSubjectId(String updateQcSubjectId) {
        UpdateQcSubjectId = updateQcSubjectId;
    }

    public String getUpdateQcSubjectName() {
        return UpdateQcSubjectName;
    }

    public void setUpdateQcSubjectName(String updateQcSubjectName) {
        UpdateQcSubjectName = updateQcSubjectName;
    }

    public String getUpdateQcSectionId() {
        return UpdateQcSectionId;
    }

    public void setUpdateQcSectionId(String updateQcSectionId) {
        UpdateQcSectionId = updateQcSectionId;
    }

    public String getUpdateQcSectionName() {
        return UpdateQcSectionName;
    }

    public void setUpdateQcSectionName(String updateQcSectionName) {
        UpdateQcSectionName = updateQcSectionName;
    }

    public String getUpdateQcBatchID() {
        return UpdateQcBatchID;
    }

    public void setUpdateQcBatchID(String updateQcBatchID) {
        UpdateQcBatchID = updateQcBatchID;
    }

    public String getUpdateQcBatchName() {
        return UpdateQcBatchName;
    }

    public void setUpdateQcBatchName(String updateQcBatchName) {
        UpdateQcBatchName = updateQcBatchName;
    }

    public String getUpdateQcCourseID() {
        return UpdateQcCourseID;
    }

    public void setUpdateQcCourseID(String updateQcCourseID) {
        UpdateQcCourseID = updateQcCourseID;
    }

    public String getUpdateQcCourseName() {
        return UpdateQcCourseName;
    }

    public void setUpdateQcCourseName(String updateQcCourseName) {
        UpdateQcCourseName = updateQcCourseName;
    }

    public String getUpdateQcAcademicId() {
        return UpdateQcAcademicId;
    }

    public void setUpdateQcAcademicId(String updateQcAcademicId) {
        UpdateQcAcademicId = updateQcAcademicId;
    }

    public int getCreateQcEmployeeSize() {
        return CreateQcEmployeeSize;
    }

    public void setCreateQcEmployeeSize(int createQcEmployeeSize) {
        CreateQcEmployeeSize = createQcEmployeeSize;
    }

    /**
     * Returns the stored list itself, or null if no list has been set yet.
     */
    public ArrayList<String> getEmployee_createName() {
        return employee_createName;
    }

    /**
     * Replaces only the list. CreateQcEmployeeSize keeps whatever it held before.
     */
    public void setEmployee_createName(ArrayList<String> employee_createName) {
        this.employee_createName = employee_createName;
    }

    public int getCreateQcDivSize() {
        return CreateQcDivSize;
    }

    public void setCreateQcDivSize(int createQcDivSize) {
        CreateQcDivSize = createQcDivSize;
    }

    /**
     * Returns the stored list itself, or null if no list has been set yet.
     */
    public ArrayList<String> getDiv_createName() {
        return div_createName;
    }

    /**
     * Replaces only the list. CreateQcDivSize keeps whatever it held before.
     */
    public void setDiv_createName(ArrayList<String> div_createName) {
        this.div_createName = div_createName;
    }

    public String getIsPerQueTimeSwitch() {
        return isPerQueTimeSwitch;
    }

    public void setIsPerQueTimeSwitch(String isPerQueTimeSwitch) {
        this.isPerQueTimeSwitch = isPerQueTimeSwitch;
    }

    /**
     * This field is declared after its accessors, which Java allows for fields. Like the other
     * Strings it is null until the setter runs.
     */
    String isPerQueTimeSwitch;

    public int getEditJobCourseSize() {
        return EditJobCourseSize;
    }

    public void setEditJobCourseSize(int editJobCourseSize) {
        EditJobCourseSize = editJobCourseSize;
    }

    /**
     * This count is independent of the EditJobCourseName list. Replacing the list does not change
     * it.
     */
    int EditJobCourseSize;

    public String getEditJobRecruiterName() {
        return EditJobRecruiterName;
    }

    public void setEditJobRecruiterName(String editJobRecruiterName) {
        EditJobRecruiterName = editJobRecruiterName;
    }

    public String getRecruiterCreateJobFlag() {
        return RecruiterCreateJobFlag;
    }

    public void setRecruiterCreateJobFlag(String recruiterCreateJobFlag) {
        RecruiterCreateJobFlag = recruiterCreateJobFlag;
    }

    public int getSectionRecyclerSize() {
        return SectionRecyclerSize;
    }

    public void setSectionRecyclerSize(int sectionRecyclerSize) {
        SectionRecyclerSize = sectionRecyclerSize;
    }

    public ArrayList<String> getSelectedSectionName() {
        return selectedSectionName;
    }

    /**
     * Keeps the caller's list object. SectionRecyclerSize is left unchanged.
     */
    public void setSelectedSectionName(ArrayList<String> selectedSectionName) {
        this.selectedSectionName = selectedSectionName;
    }

    public String getCreateQcSubjectID() {
        return CreateQcSubjectID;
    }

    public void setCreateQcSubjectID(String createQcSubjectID) {
        CreateQcSubjectID = createQcSubjectID;
    }

    public String getCreateQcSubjectName() {
        return CreateQcSubjectName;
    }

    public void setCreateQcSubjectName(String createQcSubjectName) {
        CreateQcSubjectName = createQcSubjectName;
    }

    public String getCreateQcSectionID() {
        return CreateQcSectionID;
    }

    public void setCreateQcSectionID(String createQcSectionID) {
        CreateQcSectionID = createQcSectionID;
    }

    public String getCreateQCSectionName() {
        return CreateQCSectionName;
    }

    public void setCreateQCSectionName(String createQCSectionName) {
        CreateQCSectionName = createQCSectionName;
    }

    public String getCreateQCBatchID() {
        return CreateQCBatchID;
    }

    public void setCreateQCBatchID(String createQCBatchID) {
        CreateQCBatchID = createQCBatchID;
    }

    public String getCreateQCBatchName() {
        return CreateQCBatchName;
    }

    public void setCreateQCBatchName(String createQCBatchName) {
        CreateQCBatchName = createQCBatchName;
    }

    public String getCreateQuestionCategoryCourseID() {
        return CreateQuestionCategoryCourseID;
    }

    public void setCreateQuestionCategoryCourseID(String createQuestionCategoryCourseID) {
        CreateQuestionCategoryCourseID = createQuestionCategoryCourseID;
    }

    public String getCreateQuestionCategoryCourseName() {
        return CreateQuestionCategoryCourseName;
    }

    public void setCreateQuestionCategoryCourseName(String createQuestionCategoryCourseName) {
        CreateQuestionCategoryCourseName = createQuestionCategoryCourseName;
    }

    public String getCreateQuestionAcademicID() {
        return CreateQuestionAcademicID;
    }

    public void setCreateQuestionAcademicID(String createQuestionAcademicID) {
        CreateQuestionAcademicID = createQuestionAcademicID;
    }

    public String getSelectedSectionEditJobId() {
        return SelectedSectionEditJobId;
    }

    public void setSelectedSectionEditJobId(String selectedSectionEditJobId) {
        SelectedSectionEditJobId = selectedSectionEditJobId;
    }

    public String getSelectedSectionEditJobName() {
        return SelectedSectionEditJobName;
    }

    public void setSelectedSectionEditJobName(String selectedSectionEditJobName) {
        SelectedSectionEditJobName = selectedSectionEditJobName;
    }

    public String getSelectedCourseEditJobName() {
        return SelectedCourseEditJobName;
    }

    public void setSelectedCourseEditJobName(String selectedCourseEditJobName) {
        SelectedCourseEditJobName = selectedCourseEditJobName;
    }

    public ArrayList<String> getEditJobCourseName() {
        return EditJobCourseName;
    }

    /**
     * Keeps the caller's list object. EditJobCourseSize is left unchanged.
     */
    public void setEditJobCourseName(ArrayList<String> editJobCourseName) {
        EditJobCourseName = editJobCourseName;
    }

    public String getPAssEmployeeIdsFlag() {
        return PAssEmployeeIdsFlag;
    }

    public void setPAssEmployeeIdsFlag(String PAssEmployeeIdsFlag) {
        this.PAssEmployeeIdsFlag = PAssEmployeeIdsFlag;
    }

    public String getAssignSectionEmployeeClassTeacherFlag() {
        return AssignSectionEmployeeClassTeacherFlag;
    }

    public void setAssignSectionEmployeeClassTeacherFlag(String assignSectionEmployeeClassTeacherFlag) {
        AssignSectionEmployeeClassTeacherFlag = assignSectionEmployeeClassTeacherFlag;
    }

    public String getCapacity_txt_fees() {
        return capacity_txt_fees;
    }

    public void setCapacity_txt_fees(String capacity_txt_fees) {
        this.capacity_txt_fees = capacity_txt_fees;
    }

    public String getAllocation_txt_fees() {
        return allocation_txt_fees;
    }

    public void setAllocation_txt_fees(String allocation_txt_fees) {
        this.allocation_txt_fees = allocation_txt_fees;
    }

    public ArrayList<FillFeesStructurePOJO> getStored_feesStructure_array() {
        return stored_feesStructure_array;
    }

    /**
     * Keeps the passed list object as it is. Passing null makes the getter return null again.
     */
    public void setStored_feesStructure_array(ArrayList<FillFeesStructurePOJO> stored_feesStructure_array) {
        this.stored_feesStructure_array = stored_feesStructure_array;
    }

    public String getVehicleListFlag() {
        return VehicleListFlag;
    }

    public void setVehicleListFlag(String vehicleListFlag) {
        VehicleListFlag = vehicleListFlag;
    }

    public String getSelected_DriverId() {
        return Selected_DriverId;
    }

    public void setSelected_DriverId(String selected_DriverId) {
        Selected_DriverId = selected_DriverId;
    }

    public String getCreateDriverDetailListFlag() {
        return CreateDriverDetailListFlag;
    }

    public void setCreateDriverDetailListFlag(String createDriverDetailListFlag) {
        CreateDriverDetailListFlag = createDriverDetailListFlag;
    }

    public String getPayableAccountCreateFlag() {
        return PayableAccountCreateFlag;
    }

    public void setPayableAccountCreateFlag(String payableAccountCreateFlag) {
        PayableAccountCreateFlag = payableAccountCreateFlag;
    }

    public String getStudentContactSectionID() {
        return StudentContactSectionID;
    }

    public void setStudentContactSectionID(String studentContactSectionID) {
        StudentContactSectionID = studentContactSectionID;
    }

    public String getStudentContactSectionNAme() {
        return StudentContactSectionNAme;
    }

    public void setStudentContactSectionNAme(String studentContactSectionNAme) {
        StudentContactSectionNAme = studentContactSectionNAme;
    }

    public String getStucentContactBatchId() {
        return StucentContactBatchId;
    }

    public void setStucentContactBatchId(String stucentContactBatchId) {
        StucentContactBatchId = stucentContactBatchId;
    }

    public String getStudentContactBatchNAme() {
        return StudentContactBatchNAme;
    }

    public void setStudentContactBatchNAme(String studentContactBatchNAme) {
        StudentContactBatchNAme = studentContactBatchNAme;
    }

    public String getStucentContactCourseId() {
        return StucentContactCourseId;
    }

    public void setStucentContactCourseId(String stucentContactCourseId) {
        StucentContactCourseId = stucentContactCourseId;
    }

    public String getStudentContactCourseName() {
        return StudentContactCourseName;
    }

    public void setStudentContactCourseName(String studentContactCourseName) {
        StudentContactCourseName = studentContactCourseName;
    }

    public String getStudentContactAcademicId() {
        return StudentContactAcademicId;
    }

    public void setStudentContactAcademicId(String studentContactAcademicId) {
        StudentContactAcademicId = studentContactAcademicId;
    }

    public String getEditTimeSubjectId() {
        return EditTimeSubjectId;
    }

    public void setEditTimeSubjectId(String editTimeSubjectId) {
        EditTimeSubjectId = editTimeSubjectId;
    }

    public String getEditTimeSubjectName() {
        return EditTimeSubjectName;
    }

    public void setEditTimeSubjectName(String editTimeSubjectName) {
        EditTimeSubjectName = editTimeSubjectName;
    }

    public String getEditTimeAcademicYearId() {
        return EditTimeAcademicYearId;
    }

    public void setEditTimeAcademicYearId(String editTimeAcademicYearId) {
        EditTimeAcademicYearId = editTimeAcademicYearId;
    }

    public String getEditTimeBatchId() {
        return EditTimeBatchId;
    }

    public void setEditTimeBatchId(String editTimeBatchId) {
        EditTimeBatchId = editTimeBatchId;
    }

    public String getEditTimeSectionID() {
        return EditTimeSectionID;
    }

    public void setEditTimeSectionID(String editTimeSectionID) {
        EditTimeSectionID = editTimeSectionID;
    }

    public String getCourseHallArrangementFlag() {
        return CourseHallArrangementFlag;
    }

    public void setCourseHallArrangementFlag(String courseHallArrangementFlag) {
        CourseHallArrangementFlag = courseHallArrangementFlag;
    }

    /**
     * Returns the primitive boxed, so the result is never null. It is 0 until a value is set.
     * After setTotalClassTime(90) it returns 90.
     */
    public Integer getTotalClassTime() {
        return TotalClassTime;
    }

    /**
     * The argument is unboxed before it is assigned, so passing null throws a NullPointerException
     * and leaves the previous value in place. If 90 was stored before, it stays 90.
     */
    public void setTotalClassTime(Integer totalClassTime) {
        TotalClassTime = totalClassTime;
    }

    public String getCreateHallExamTimeFlag() {
        return CreateHallExamTimeFlag;
    }

    public void setCreateHallExamTimeFlag(String createHallExamTimeFlag) {
        CreateHallExamTimeFlag = createHallExamTimeFlag;
    }

    public String getCreateHallActiveAcademicId() {
        return CreateHallActiveAcademicId;
    }

    public void setCreateHallActiveAcademicId(String createHallActiveAcademicId) {
        CreateHallActiveAcademicId = createHallActiveAcademicId;
    }

    public String getBatchHallArrangementFlag() {
        return BatchHallArrangementFlag;
    }

    public void setBatchHallArrangementFlag(String batchHallArrangementFlag) {
        BatchHallArrangementFlag = batchHallArrangementFlag;
    }

    public String getSectionHAllArrangFlag() {
        return SectionHAllArrangFlag;
    }

    public void setSectionHAllArrangFlag(String sectionHAllArrangFlag) {
        SectionHAllArrangFlag = sectionHAllArrangFlag;
    }

    public String getSelectedCourseName() {
        return SelectedCourseName;
    }

    public void setSelectedCourseName(String selectedCourseName) {
        SelectedCourseName = selectedCourseName;
    }

    public String getSelectedCourseId() {
        return SelectedCourseId;
    }

    public void setSelectedCourseId(String selectedCourseId) {
        SelectedCourseId = selectedCourseId;
    }

    public String getSelectedEmployeeName() {
        return SelectedEmployeeName;
    }

    public void setSelectedEmployeeName(String selectedEmployeeName) {
        SelectedEmployeeName = selectedEmployeeName;
    }

    public String getSelectedEmployeeId() {
        return SelectedEmployeeId;
    }

    public void setSelectedEmployeeId(String selectedEmployeeId) {
        SelectedEmployeeId = selectedEmployeeId;
    }

    public String getHallNo() {
        return HallNo;
    }

    public void setHallNo(String hallNo) {
        HallNo = hallNo;
    }

    public String getHallArrangementIdSelected() {
        return HallArrangementIdSelected;
    }

    public void setHallArrangementIdSelected(String hallArrangementIdSelected) {
        HallArrangementIdSelected = hallArrangementIdSelected;
    }

    public String getExamTimeSelected() {
        return ExamTimeSelected;
    }

    public void setExamTimeSelected(String examTimeSelected) {
        ExamTimeSelected = examTimeSelected;
    }

    public String getHallArrangementHallNoFLAg() {
        return HallArrangementHallNoFLAg;
    }

    public void setHallArrangementHallNoFLAg(String hallArrangementHallNoFLAg) {
        HallArrangementHallNoFLAg = hallArrangementHallNoFLAg;
    }

    public String getHallArraRoomCategoryFlag() {
        return HallArraRoomCategoryFlag;
    }

    public void setHallArraRoomCategoryFlag(String hallArraRoomCategoryFlag) {
        HallArraRoomCategoryFlag = hallArraRoomCategoryFlag;
    }

    public String getHallArrExamNameFlag() {
        return HallArrExamNameFlag;
    }

    public void setHallArrExamNameFlag(String hallArrExamNameFlag) {
        HallArrExamNameFlag = hallArrExamNameFlag;
    }

    public String getTimeTAbleDetailIdRow() {
        return TimeTAbleDetailIdRow;
    }

    public void setTimeTAbleDetailIdRow(String timeTAbleDetailIdRow) {
        TimeTAbleDetailIdRow = timeTAbleDetailIdRow;
    }

    public String getExamSelectTimeTableId() {
        return ExamSelectTimeTableId;
    }

    public void setExamSelectTimeTableId(String examSelectTimeTableId) {
        ExamSelectTimeTableId = examSelectTimeTableId;
    }

    public String getExamSelectExamId() {
        return ExamSelectExamId;
    }

    public void setExamSelectExamId(String examSelectExamId) {
        ExamSelectExamId = examSelectExamId;
    }

    public String getEditTimeTableExamDate() {
        return EditTimeTableExamDate;
    }

    public void setEditTimeTableExamDate(String editTimeTableExamDate) {
        EditTimeTableExamDate = editTimeTableExamDate;
    }

    public String getEditTimeTableExamStartTime() {
        return EditTimeTableExamStartTime;
    }

    public void setEditTimeTableExamStartTime(String editTimeTableExamStartTime) {
        EditTimeTableExamStartTime = editTimeTableExamStartTime;
    }

    public String getEditTimeTableExamEndTime() {
        return EditTimeTableExamEndTime;
    }

    public void setEditTimeTableExamEndTime(String editTimeTableExamEndTime) {
        EditTimeTableExamEndTime = editTimeTableExamEndTime;
    }

    public String getEditTimeTableExamTotalMarks() {
        return EditTimeTableExamTotalMarks;
    }

    public void setEditTimeTableExamTotalMarks(String editTimeTableExamTotalMarks) {
        EditTimeTableExamTotalMarks = editTimeTableExamTotalMarks;
    }

    public String getEditTimeTableExamPassingMarks() {
        return EditTimeTableExamPassingMarks;
    }

    public void setEditTimeTableExamPassingMarks(String editTimeTableExamPassingMarks) {
        EditTimeTableExamPassingMarks = editTimeTableExamPassingMarks;
    }

    public String getAddEditCreateTimeTableSubjectFlag() {
        return AddEditCreateTimeTableSubjectFlag;
    }

    public void setAddEditCreateTimeTableSubjectFlag(String addEditCreateTimeTableSubjectFlag) {
        AddEditCreateTimeTableSubjectFlag = addEditCreateTimeTableSubjectFlag;
    }

    public String getPassoutStudentAcademic() {
        return PassoutStudentAcademic;
    }

    public void setPassoutStudentAcademic(String passoutStudentAcademic) {
        PassoutStudentAcademic = passoutStudentAcademic;
    }

    public String getAllocateLabId() {
        return AllocateLabId;
    }

    public void setAllocateLabId(String allocateLabId) {
        AllocateLabId = allocateLabId;
    }

    public String getEmployeeProfilePersonal() {
        return EmployeeProfilePersonal;
    }

    public void setEmployeeProfilePersonal(String employeeProfilePersonal) {
        EmployeeProfilePersonal = employeeProfilePersonal;
    }

    public String getStudentProfilePhoto() {
        return StudentProfilePhoto;
    }

    public void setStudentProfilePhoto(String studentProfilePhoto) {
        StudentProfilePhoto = studentProfilePhoto;
    }

    public String getEmployeeClassTimingId() {
        return EmployeeClassTimingId;
    }

    public void setEmployeeClassTimingId(String employeeClassTimingId) {
        EmployeeClassTimingId = employeeClassTimingId;
    }

    public String getDivId() {
        return DivId;
    }

    public void setDivId(String divId) {
        DivId = divId;
    }

    public String getSubjectId() {
        return SubjectId;
    }

    public void setSubjectId(String subjectId) {
        SubjectId = subjectId;
    }

    public String getAcademicId() {
        return AcademicId;
    }

    public void setAcademicId(String academicId) {
        AcademicId = academicId;
    }

    public String getCourseId() {
        return CourseId;
    }

    public void setCourseId(String courseId) {
        CourseId = courseId;
    }

    public String getBatchId() {
        return BatchId;
    }

    public void setBatchId(String batchId) {
        BatchId = batchId;
    }

    public String getSectionID() {
        return SectionID;
    }

    public void setSectionID(String sectionID) {
        SectionID = sectionID;
    }

    public String getLabID() {
        return LabID;
    }

    public void setLabID(String labID) {
        LabID = labID;
    }

    public String getStudent_login_DivisionNAme() {
        return Student_login_DivisionNAme;
    }

    public void setStudent_login_DivisionNAme(String student_login_DivisionNAme) {
        Student_login_DivisionNAme = student_login_DivisionNAme;
    }

    public String getStdent_login_DivisionId() {
        return stdent_login_DivisionId;
    }

    public void setStdent_login_DivisionId(String stdent_login_DivisionId) {
        this.stdent_login_DivisionId = stdent_login_DivisionId;
    }

    public String getLogin_student_courseId() {
        return login_student_courseId;
    }

    public void setLogin_student_courseId(String login_student_courseId) {
        this.login_student_courseId = login_student_courseId;
    }

    public ArrayList<String> getCollection_saved_search() {
        return collection_saved_search;
    }

    /**
     * Stores the caller's list itself, not a copy. Clearing or editing that list afterwards also
     * changes what getCollection_saved_search returns.
     */
    public void setCollection_saved_search(ArrayList<String> collection_saved_search) {
        this.collection_saved_search = collection_saved_search;
    }

    public String getRoomCategorySpinnerId() {
        return RoomCategorySpinnerId;
    }

    public void setRoomCategorySpinnerId(String roomCategorySpinnerId) {
        RoomCategorySpinnerId = roomCategorySpinnerId;
    }

    public String getRoomCategorySpinnerName() {
        return RoomCategorySpinnerName;
    }

    public void setRoomCategorySpinnerName(String roomCategorySpinnerName) {
        RoomCategorySpinnerName = roomCategorySpinnerName;
    }

    public String getMondayCheckedTiming() {
        return MondayCheckedTiming;
    }

    public void setMondayCheckedTiming(String mondayCheckedTiming) {
        MondayCheckedTiming = mondayCheckedTiming;
    }
}
