package com.brireto.educationerp.RetroServices;

import android.app.Application;

/**
 * Application-wide holder for selections and flags shared between screens.
 */
public class AppController extends Application {

    /**
     * Every field starts at the Java default: 0 for positions and null for IDs, names and flags.
     * The values live only in this process-wide Application object, so every screen shares them.
     * Nothing here saves them, and they return to these defaults whenever the process is
     * recreated. No method here resets a field; a value stays until its setter overwrites it.
     */
    int Selected_hostelWardenPos;
    /**
     * This field is exposed through getSelected_hostelFullname and setSelected_hostelFullname,
     * whose names differ from the field's. A search for the field name will not find its callers.
     */
    String Selected_Fullname;
    /**
     * This name, the ID below it and the position after that describe one hostel type choice. The
     * three setters are independent, so the values match only when the caller sets all three
     * together.
     */
    String selected_hostelTypeName;
    String selected_hostelTypeID;      /// Selected Hostel Type ID
    int selected_hostelTypePos;      /// Selected Hostel Type Pos

    /**
     * The ID, name and position of the class batch replace selection. A position of 0 is also the
     * unset default, so it cannot tell "first item chosen" from "nothing chosen yet".
     */
    String ClassBatchReplaceSpinnerId;
    String ClassBatchReplaceSpinnerName;
    int ClassBatchReplaceSpinnerPOS;

    /**
     * These view-exam values, including the exam name and start and end dates on the next line,
     * are plain text stored exactly as passed. Nothing here parses, trims or checks them, so any
     * date format is kept as the caller supplied it.
     */
    String View_Selected_Exam_batchID,View_Selected_Exam_batchname,View_Selected_Exam_sectionId,View_Selected_Exam_sectionName,View_Selcted_Exam_TimetableID;
    String View_selected_Exam_ExamName,View_selected_Exam_startDate,View_Selected_Exam_endDate;

    /**
     * The publish exam timetable selection keeps a position, ID and name each for section, batch
     * and course. Each value has its own setter, so a new course position does not clear the old
     * batch or section values.
     */
    int publish_examTimetable_sectionPos;
    String publish_examTimetable_sectionID,publish_examTimetable_sectionNAme;
    int publish_examTimetable_batchPos;
    String publish_examTimetable_batchID,publish_examTimetable_batchNAme;
    int publish_examTImetable_CoursePOS;
    String publish_examTimetable_CourseID,publish_examTimetable_CourseNAme;

    /**
     * A single ID with no position or name partner; it is null until its setter runs.
     */
    String Publish_TimeTable_CurrentActiveAcademicID;

    /**
     * The create exam timetable selection keeps course, batch, section and subject, each as a
     * position plus ID and name. Like the other groups, they agree only if the caller updates all
     * parts of a choice together.
     */
    int create_Examtimetable_BAtchPos;
    String create_Examtimetable_BatchID;
    String create_Examtimetable_BatchName;
    String edit_Selected_batchID,edit_Selected_sectionID;
    int create_Examtimetable_CoursePOs;

    String selected_exmatimetableID;        /// Selected Exam time table Id store

    /**
     * The course name is spelled "crete" in both the field and its accessors, while the course ID
     * uses "create". Callers must use each spelling as written.
     */
    String create_Examtimetable_CourseID,crete_Examtimetable_CourseNAme;
    int create_Examtimtable_subjectPos;
    String create_Examtimetable_subjectID;
    String create_Examtimetable_subjectNAme;
    int create_Examtimetable_SectionPos;
    String create_Examtimetable_SectionID,create_Examtimetable_SectionNAme;

    String selected_mutichildStudentID;  /// Selected scholar id
    /**
     * This flag and FlagMultiChild are Strings, not booleans. Null means the flag was never set,
     * so comparisons on them must allow for null.
     */
    String DashboardParentMultiChildConditionFlag;
    int selected_multiChild_studentPos;           /// Position of selected scholar store
    String FlagMultiChild;  /// flag for parent multi child

    /**
     * The allocation flag comes first, then the division ID and name; the division position
     * follows on the next line.
     */
    String allocationFlag,allocationBatchDivID,allocationBatchDivName;
    int allocationBatchDivPos;

    /**
     * The allocation batch selection keeps course, academic and section as a position plus ID and
     * name. No setter updates more than one field.
     */
    int allocationBatchCoursePOs;
    String allocationBatchCourseID,allocationBatchCourseName;
    int allocationBatchAcademicPos;
    String allocationBatchAcademicID,allocationBatchAcademicNAme;
    int allocationBatchSectionPos;
    String allocationBatchSectionId,allocationBatchSectionName;

    /**
     * The accessors for this group's ID are getAllocationBAtchID and setAllocationBAtchID, spelled
     * exactly like the field.
     */
    int allocationBatchPos;
    String allocationBAtchID,allocationBatchName;

    /// Form for Allocation class batch strings name
    int AllocationClassBatchPos;
    /**
     * The class batch allocation keeps a position, ID, name and a String flag. The flag is null
     * until set, like every other flag here.
     */
    String AllocationClassBatchID,AllocationClassBatchName,AllocationClassBatchFlag;

    // Class Div action selection variable form to update class div.
    int UpdateClassDivActionPos;   /// Class Div Action position selection
    String UpdateClassDivActionID,UpdateClassDivActionName;   /// class div action ID;
    String InserAssignDivApiPassData;   /// data for insert assign div


    // Student Admission form for  allocation  division
    String AlloctionDivSelectionID,AllocationDivSelectionName; // Selection ID and Name :-
    // allocation Division Section variable  Section ID and Name
    int AllocationDivSectionPos,AllocationDivBatchPos,AllocationDivCoursePos,AllocationDivAcademicPos;
    /**
     * Section, batch, course and academic each keep an ID and name here, with their positions
     * declared on the line above. Changing one level does not clear the levels below it.
     */
    String AllocationDivSectionID,AllocationDivSectionNAme;
    String AllocationDivBatchId,AllocationDivBatchName;
    String AllocationDivCourseID,AllocationDivCourseName;
    String AllocationDivAcademicId,AllocationDivAcademicNAme;



    /**
     * Only a position is kept for this selection, with no ID or name beside it. Its 0 default is
     * also a valid first index.
     */
    int AllocationDivStudentDivSelectionPos;




    //// Route Vehicle form
    int UpdateRouteVehiclePos;
    String UpdateRouteVehicleID;






    /**
     * Stores the value as given, including null.
     */
    public void setEdit_Selected_batchID(String edit_Selected_batchID) {
        this.edit_Selected_batchID = edit_Selected_batchID;
    }

    public String getEdit_Selected_sectionID() {
        return edit_Selected_sectionID;
    }

    public void setEdit_Selected_sectionID(String edit_Selected_sectionID) {
        this.edit_Selected_sectionID = edit_Selected_sectionID;
    }

    public String getSelected_exmatimetableID() {
        return selected_exmatimetableID;
    }

    public void setSelected_exmatimetableID(String selected_exmatimetableID) {
        this.selected_exmatimetableID = selected_exmatimetableID;
    }

    public int getCreate_Examtimtable_subjectPos() {
        return create_Examtimtable_subjectPos;
    }

    public void setCreate_Examtimtable_subjectPos(int create_Examtimtable_subjectPos) {
        this.create_Examtimtable_subjectPos = create_Examtimtable_subjectPos;
    }

    public String getCreate_Examtimetable_subjectID() {
        return create_Examtimetable_subjectID;
    }

    public void setCreate_Examtimetable_subjectID(String create_Examtimetable_subjectID) {
        this.create_Examtimetable_subjectID = create_Examtimetable_subjectID;
    }

    public String getCreate_Examtimetable_subjectNAme() {
        return create_Examtimetable_subjectNAme;
    }

    public void setCreate_Examtimetable_subjectNAme(String create_Examtimetable_subjectNAme) {
        this.create_Examtimetable_subjectNAme = create_Examtimetable_subjectNAme;
    }

    public int getCreate_Examtimetable_SectionPos() {
        return create_Examtimetable_SectionPos;
    }

    public void setCreate_Examtimetable_SectionPos(int create_Examtimetable_SectionPos) {
        this.create_Examtimetable_SectionPos = create_Examtimetable_SectionPos;
    }

    public String getCreate_Examtimetable_SectionID() {
        return create_Examtimetable_SectionID;
    }

    public void setCreate_Examtimetable_SectionID(String create_Examtimetable_SectionID) {
        this.create_Examtimetable_SectionID = create_Examtimetable_SectionID;
    }

    public String getCreate_Examtimetable_SectionNAme() {
        return create_Examtimetable_SectionNAme;
    }

    public void setCreate_Examtimetable_SectionNAme(String create_Examtimetable_SectionNAme) {
        this.create_Examtimetable_SectionNAme = create_Examtimetable_SectionNAme;
    }

    public int getCreate_Examtimetable_BAtchPos() {
        return create_Examtimetable_BAtchPos;
    }

    public void setCreate_Examtimetable_BAtchPos(int create_Examtimetable_BAtchPos) {
        this.create_Examtimetable_BAtchPos = create_Examtimetable_BAtchPos;
    }

    public String getCreate_Examtimetable_BatchID() {
        return create_Examtimetable_BatchID;
    }

    public void setCreate_Examtimetable_BatchID(String create_Examtimetable_BatchID) {
        this.create_Examtimetable_BatchID = create_Examtimetable_BatchID;
    }

    public String getCreate_Examtimetable_BatchName() {
        return create_Examtimetable_BatchName;
    }

    public void setCreate_Examtimetable_BatchName(String create_Examtimetable_BatchName) {
        this.create_Examtimetable_BatchName = create_Examtimetable_BatchName;
    }

    public int getCreate_Examtimetable_CoursePOs() {
        return create_Examtimetable_CoursePOs;
    }

    public void setCreate_Examtimetable_CoursePOs(int create_Examtimetable_CoursePOs) {
        this.create_Examtimetable_CoursePOs = create_Examtimetable_CoursePOs;
    }

    public String getCreate_Examtimetable_CourseID() {
        return create_Examtimetable_CourseID;
    }

    public void setCreate_Examtimetable_CourseID(String create_Examtimetable_CourseID) {
        this.create_Examtimetable_CourseID = create_Examtimetable_CourseID;
    }

    /**
     * The accessor keeps the field's "Crete" spelling, unlike the neighbouring Create accessors.
     */
    public String getCrete_Examtimetable_CourseNAme() {
        return crete_Examtimetable_CourseNAme;
    }

    public void setCrete_Examtimetable_CourseNAme(String crete_Examtimetable_CourseNAme) {
        this.crete_Examtimetable_CourseNAme = crete_Examtimetable_CourseNAme;
    }

    public int getPublish_examTimetable_sectionPos() {
        return publish_examTimetable_sectionPos;
    }

    public void setPublish_examTimetable_sectionPos(int publish_examTimetable_sectionPos) {
        this.publish_examTimetable_sectionPos = publish_examTimetable_sectionPos;
    }

    public String getPublish_examTimetable_sectionID() {
        return publish_examTimetable_sectionID;
    }

    public void setPublish_examTimetable_sectionID(String publish_examTimetable_sectionID) {
        this.publish_examTimetable_sectionID = publish_examTimetable_sectionID;
    }

    public String getPublish_examTimetable_sectionNAme() {
        return publish_examTimetable_sectionNAme;
    }

    public void setPublish_examTimetable_sectionNAme(String publish_examTimetable_sectionNAme) {
        this.publish_examTimetable_sectionNAme = publish_examTimetable_sectionNAme;
    }

    public int getPublish_examTimetable_batchPos() {
        return publish_examTimetable_batchPos;
    }

    public void setPublish_examTimetable_batchPos(int publish_examTimetable_batchPos) {
        this.publish_examTimetable_batchPos = publish_examTimetable_batchPos;
    }

    public String getPublish_examTimetable_batchID() {
        return publish_examTimetable_batchID;
    }

    public void setPublish_examTimetable_batchID(String publish_examTimetable_batchID) {
        this.publish_examTimetable_batchID = publish_examTimetable_batchID;
    }

    public String getPublish_examTimetable_batchNAme() {
        return publish_examTimetable_batchNAme;
    }

    public void setPublish_examTimetable_batchNAme(String publish_examTimetable_batchNAme) {
        this.publish_examTimetable_batchNAme = publish_examTimetable_batchNAme;
    }

    public int getPublish_examTImetable_CoursePOS() {
        return publish_examTImetable_CoursePOS;
    }

    public void setPublish_examTImetable_CoursePOS(int publish_examTImetable_CoursePOS) {
        this.publish_examTImetable_CoursePOS = publish_examTImetable_CoursePOS;
    }

    public String getPublish_examTimetable_CourseID() {
        return publish_examTimetable_CourseID;
    }

    public void setPublish_examTimetable_CourseID(String publish_examTimetable_CourseID) {
        this.publish_examTimetable_CourseID = publish_examTimetable_CourseID;
    }

    public String getPublish_examTimetable_CourseNAme() {
        return publish_examTimetable_CourseNAme;
    }

    public void setPublish_examTimetable_CourseNAme(String publish_examTimetable_CourseNAme) {
        this.publish_examTimetable_CourseNAme = publish_examTimetable_CourseNAme;
    }

    /**
     * Returns null until setPublish_TimeTable_CurrentActiveAcademicID has been called in this
     * process.
     */
    public String getPublish_TimeTable_CurrentActiveAcademicID() {
        return Publish_TimeTable_CurrentActiveAcademicID;
    }

    public void setPublish_TimeTable_CurrentActiveAcademicID(String publish_TimeTable_CurrentActiveAcademicID) {
        Publish_TimeTable_CurrentActiveAcademicID = publish_TimeTable_CurrentActiveAcademicID;
    }

    /**
     * Returns the text exactly as last stored, or null if no screen has set it yet.
     */
    public String getView_selected_Exam_ExamName() {
        return View_selected_Exam_ExamName;
    }

    public void setView_selected_Exam_ExamName(String view_selected_Exam_ExamName) {
        View_selected_Exam_ExamName = view_selected_Exam_ExamName;
    }

    public String getView_selected_Exam_startDate() {
        return View_selected_Exam_startDate;
    }

    public void setView_selected_Exam_startDate(String view_selected_Exam_startDate) {
        View_selected_Exam_startDate = view_selected_Exam_startDate;
    }

    public String getView_Selected_Exam_endDate() {
        return View_Selected_Exam_endDate;
    }

    public void setView_Selected_Exam_endDate(String view_Selected_Exam_endDate) {
        View_Selected_Exam_endDate = view_Selected_Exam_endDate;
    }

    public String getView_Selected_Exam_batchID() {
        return View_Selected_Exam_batchID;
    }

    public void setView_Selected_Exam_batchID(String view_Selected_Exam_batchID) {
        View_Selected_Exam_batchID = view_Selected_Exam_batchID;
    }

    public String getView_Selected_Exam_batchname() {
        return View_Selected_Exam_batchname;
    }

    public void setView_Selected_Exam_batchname(String view_Selected_Exam_batchname) {
        View_Selected_Exam_batchname = view_Selected_Exam_batchname;
    }

    public String getView_Selected_Exam_sectionId() {
        return View_Selected_Exam_sectionId;
    }

    public void setView_Selected_Exam_sectionId(String view_Selected_Exam_sectionId) {
        View_Selected_Exam_sectionId = view_Selected_Exam_sectionId;
    }

    public String getView_Selected_Exam_sectionName() {
        return View_Selected_Exam_sectionName;
    }

    public void setView_Selected_Exam_sectionName(String view_Selected_Exam_sectionName) {
        View_Selected_Exam_sectionName = view_Selected_Exam_sectionName;
    }

    /**
     * The accessor keeps the "Selcted" spelling of its field, unlike the other View_Selected
     * accessors.
     */
    public String getView_Selcted_Exam_TimetableID() {
        return View_Selcted_Exam_TimetableID;
    }

    public void setView_Selcted_Exam_TimetableID(String view_Selcted_Exam_TimetableID) {
        View_Selcted_Exam_TimetableID = view_Selcted_Exam_TimetableID;
    }

    /**
     * Returns 0 until a position is set, which is also the first list index.
     */
    public int getSelected_hostelTypePos() {
        return selected_hostelTypePos;
    }

    public void setSelected_hostelTypePos(int selected_hostelTypePos) {
        this.selected_hostelTypePos = selected_hostelTypePos;
    }

    public String getSelected_hostelTypeID() {
        return selected_hostelTypeID;
    }

    public void setSelected_hostelTypeID(String selected_hostelTypeID) {
        this.selected_hostelTypeID = selected_hostelTypeID;
    }

    /**
     * Returns 0 until a position is set; a stale index from an earlier list is kept until
     * replaced.
     */
    public int getSelected_hostelWardenPos() {
        return Selected_hostelWardenPos;
    }

    public void setSelected_hostelWardenPos(int selected_hostelWardenPos) {
        Selected_hostelWardenPos = selected_hostelWardenPos;
    }

    /**
     * Reads Selected_Fullname. It is null until setSelected_hostelFullname runs.
     */
    public String getSelected_hostelFullname() {
        return Selected_Fullname;
    }

    public void setSelected_hostelFullname(String selected_Fullname) {
        Selected_Fullname = selected_Fullname;
    }

    public String getSelected_hostelTypeName() {
        return selected_hostelTypeName;
    }

    public void setSelected_hostelTypeName(String selected_hostelTypeName) {
        this.selected_hostelTypeName = selected_hostelTypeName;
    }

    /**
     * Returns the flag text or null. No default value is filled in here.
     */
    public String getFlagMultiChild() {
        return FlagMultiChild;
    }

    public void setFlagMultiChild(String flagMultiChild) {
        FlagMultiChild = flagMultiChild;
    }

    public int getSelected_multiChild_studentPos() {
        return selected_multiChild_studentPos;
    }

    public void setSelected_multiChild_studentPos(int selected_multiChild_studentPos) {
        this.selected_multiChild_studentPos = selected_multiChild_studentPos;
    }

    public String getDashboardParentMultiChildConditionFlag() {
        return DashboardParentMultiChildConditionFlag;
    }

    public void setDashboardParentMultiChildConditionFlag(String dashboardParentMultiChildConditionFlag) {
        DashboardParentMultiChildConditionFlag = dashboardParentMultiChildConditionFlag;
    }

    public String getSelected_mutichildStudentID() {
        return selected_mutichildStudentID;
    }

    public void setSelected_mutichildStudentID(String selected_mutichildStudentID) {
        this.selected_mutichildStudentID = selected_mutichildStudentID;
    }

    /**
     * Returns the last stored position. No range check is made against any list, so the value may
     * point past a list that has since changed.
     */
    public int getClassBatchReplaceSpinnerPOS() {
        return ClassBatchReplaceSpinnerPOS;
    }

    /**
     * Stores any int, including negatives, without validation.
     */
    public void setClassBatchReplaceSpinnerPOS(int classBatchReplaceSpinnerPOS) {
        ClassBatchReplaceSpinnerPOS = classBatchReplaceSpinnerPOS;
    }

    public String getClassBatchReplaceSpinnerId() {
        return ClassBatchReplaceSpinnerId;
    }

    public void setClassBatchReplaceSpinnerId(String classBatchReplaceSpinnerId) {
        ClassBatchReplaceSpinnerId = classBatchReplaceSpinnerId;
    }

    public String getClassBatchReplaceSpinnerName() {
        return ClassBatchReplaceSpinnerName;
    }

    public void setClassBatchReplaceSpinnerName(String classBatchReplaceSpinnerName) {
        ClassBatchReplaceSpinnerName = classBatchReplaceSpinnerName;
    }

    /// get and set for Allocation Class Batch
    public String getAllocationClassBatchFlag() {
        return AllocationClassBatchFlag;
    }

    public void setAllocationClassBatchFlag(String allocationClassBatchFlag) {
        AllocationClassBatchFlag = allocationClassBatchFlag;
    }

    public int getAllocationClassBatchPos() {
        return AllocationClassBatchPos;
    }

    public void setAllocationClassBatchPos(int allocationClassBatchPos) {
        AllocationClassBatchPos = allocationClassBatchPos;
    }

    public String getAllocationClassBatchID() {
        return AllocationClassBatchID;
    }

    public void setAllocationClassBatchID(String allocationClassBatchID) {
        AllocationClassBatchID = allocationClassBatchID;
    }

    public String getAllocationClassBatchName() {
        return AllocationClassBatchName;
    }

    public void setAllocationClassBatchName(String allocationClassBatchName) {
        AllocationClassBatchName = allocationClassBatchName;
    }


    public int getAllocationBatchDivPos() {
        return allocationBatchDivPos;
    }

    public void setAllocationBatchDivPos(int allocationBatchDivPos) {
        this.allocationBatchDivPos = allocationBatchDivPos;
    }

    public String getAllocationBatchDivID() {
        return allocationBatchDivID;
    }

    public void setAllocationBatchDivID(String allocationBatchDivID) {
        this.allocationBatchDivID = allocationBatchDivID;
    }

    public String getAllocationBatchDivName() {
        return allocationBatchDivName;
    }

    public void setAllocationBatchDivName(String allocationBatchDivName) {
        this.allocationBatchDivName = allocationBatchDivName;
    }

    public int getAllocationBatchSectionPos() {
        return allocationBatchSectionPos;
    }

    public void setAllocationBatchSectionPos(int allocationBatchSectionPos) {
        this.allocationBatchSectionPos = allocationBatchSectionPos;
    }

    public String getAllocationBatchSectionId() {
        return allocationBatchSectionId;
    }

    public void setAllocationBatchSectionId(String allocationBatchSectionId) {
        this.allocationBatchSectionId = allocationBatchSectionId;
    }

    public String getAllocationBatchSectionName() {
        return allocationBatchSectionName;
    }

    public void setAllocationBatchSectionName(String allocationBatchSectionName) {
        this.allocationBatchSectionName = allocationBatchSectionName;
    }

    public int getAllocationBatchPos() {
        return allocationBatchPos;
    }

    public void setAllocationBatchPos(int allocationBatchPos) {
        this.allocationBatchPos = allocationBatchPos;
    }

    /**
     * The accessor keeps the "BAtch" capitalisation of its field.
     */
    public String getAllocationBAtchID() {
        return allocationBAtchID;
    }

    public void setAllocationBAtchID(String allocationBAtchID) {
        this.allocationBAtchID = allocationBAtchID;
    }

    public String getAllocationBatchName() {
        return allocationBatchName;
    }

    public void setAllocationBatchName(String allocationBatchName) {
        this.allocationBatchName = allocationBatchName;
    }

    public int getAllocationBatchCoursePOs() {
        return allocationBatchCoursePOs;
    }

    public void setAllocationBatchCoursePOs(int allocationBatchCoursePOs) {
        this.allocationBatchCoursePOs = allocationBatchCoursePOs;
    }

    public String getAllocationBatchCourseID() {
        return allocationBatchCourseID;
    }

    public void setAllocationBatchCourseID(String allocationBatchCourseID) {
        this.allocationBatchCourseID = allocationBatchCourseID;
    }

    public String getAllocationBatchCourseName() {
        return allocationBatchCourseName;
    }

    public void setAllocationBatchCourseName(String allocationBatchCourseName) {
        this.allocationBatchCourseName = allocationBatchCourseName;
    }

    public int getAllocationBatchAcademicPos() {
        return allocationBatchAcademicPos;
    }

    public void setAllocationBatchAcademicPos(int allocationBatchAcademicPos) {
        this.allocationBatchAcademicPos = allocationBatchAcademicPos;
    }

    public String getAllocationBatchAcademicID() {
        return allocationBatchAcademicID;
    }

    public void setAllocationBatchAcademicID(String allocationBatchAcademicID) {
        this.allocationBatchAcademicID = allocationBatchAcademicID;
    }

    public String getAllocationBatchAcademicNAme() {
        return allocationBatchAcademicNAme;
    }

    public void setAllocationBatchAcademicNAme(String allocationBatchAcademicNAme) {
        this.allocationBatchAcademicNAme = allocationBatchAcademicNAme;
    }

    public int getUpdateClassDivActionPos() {
        return UpdateClassDivActionPos;
    }

    public void setUpdateClassDivActionPos(int updateClassDivActionPos) {
        UpdateClassDivActionPos = updateClassDivActionPos;
    }

    public String getUpdateClassDivActionID() {
        return UpdateClassDivActionID;
    }

    public void setUpdateClassDivActionID(String updateClassDivActionID) {
        UpdateClassDivActionID = updateClassDivActionID;
    }

    public String getUpdateClassDivActionName() {
        return UpdateClassDivActionName;
    }

    public void setUpdateClassDivActionName(String updateClassDivActionName) {
        UpdateClassDivActionName = updateClassDivActionName;
    }

    /**
     * Returns the text exactly as last stored. It is not built or validated here.
     */
    public String getInserAssignDivApiPassData() {
        return InserAssignDivApiPassData;
    }

    public void setInserAssignDivApiPassData(String inserAssignDivApiPassData) {
        InserAssignDivApiPassData = inserAssignDivApiPassData;
    }

    public String getAllocationFlag() {
        return allocationFlag;
    }

    public void setAllocationFlag(String allocationFlag) {
        this.allocationFlag = allocationFlag;
    }

    /**
     * Returns 0 until set, the same value as a choice of the first item.
     */
    public int getAllocationDivStudentDivSelectionPos() {
        return AllocationDivStudentDivSelectionPos;
    }

    public void setAllocationDivStudentDivSelectionPos(int allocationDivStudentDivSelectionPos) {
        AllocationDivStudentDivSelectionPos = allocationDivStudentDivSelectionPos;
    }

    /**
     * The ID accessor is spelled "Alloction", while its name partner uses "Allocation". Callers
     * need both spellings as written.
     */
    public String getAlloctionDivSelectionID() {
        return AlloctionDivSelectionID;
    }

    public void setAlloctionDivSelectionID(String alloctionDivSelectionID) {
        AlloctionDivSelectionID = alloctionDivSelectionID;
    }

    public String getAllocationDivSelectionName() {
        return AllocationDivSelectionName;
    }

    public void setAllocationDivSelectionName(String allocationDivSelectionName) {
        AllocationDivSelectionName = allocationDivSelectionName;
    }

    public int getAllocationDivSectionPos() {
        return AllocationDivSectionPos;
    }

    public void setAllocationDivSectionPos(int allocationDivSectionPos) {
        AllocationDivSectionPos = allocationDivSectionPos;
    }

    public String getAllocationDivSectionID() {
        return AllocationDivSectionID;
    }

    public void setAllocationDivSectionID(String allocationDivSectionID) {
        AllocationDivSectionID = allocationDivSectionID;
    }

    public String getAllocationDivSectionNAme() {
        return AllocationDivSectionNAme;
    }

    public void setAllocationDivSectionNAme(String allocationDivSectionNAme) {
        AllocationDivSectionNAme = allocationDivSectionNAme;
    }

    public int getAllocationDivBatchPos() {
        return AllocationDivBatchPos;
    }

    public void setAllocationDivBatchPos(int allocationDivBatchPos) {
        AllocationDivBatchPos = allocationDivBatchPos;
    }

    public String getAllocationDivBatchId() {
        return AllocationDivBatchId;
    }

    public void setAllocationDivBatchId(String allocationDivBatchId) {
        AllocationDivBatchId = allocationDivBatchId;
    }

    public String getAllocationDivBatchName() {
        return AllocationDivBatchName;
    }

    public void setAllocationDivBatchName(String allocationDivBatchName) {
        AllocationDivBatchName = allocationDivBatchName;
    }

    public int getAllocationDivCoursePos() {
        return AllocationDivCoursePos;
    }

    public void setAllocationDivCoursePos(int allocationDivCoursePos) {
        AllocationDivCoursePos = allocationDivCoursePos;
    }

    public String getAllocationDivCourseID() {
        return AllocationDivCourseID;
    }

    public void setAllocationDivCourseID(String allocationDivCourseID) {
        AllocationDivCourseID = allocationDivCourseID;
    }

    public String getAllocationDivCourseName() {
        return AllocationDivCourseName;
    }

    public void setAllocationDivCourseName(String allocationDivCourseName) {
        AllocationDivCourseName = allocationDivCourseName;
    }

    public int getAllocationDivAcademicPos() {
        return AllocationDivAcademicPos;
    }

    public void setAllocationDivAcademicPos(int allocationDivAcademicPos) {
        AllocationDivAcademicPos = allocationDivAcademicPos;
    }

    public String getAllocationDivAcademicId() {
        return AllocationDivAcademicId;
    }

    public void setAllocationDivAcademicId(String allocationDivAcademicId) {
        AllocationDivAcademicId = allocationDivAcademicId;
    }

    public String getAllocationDivAcademicNAme() {
        return AllocationDivAcademicNAme;
    }

    public void setAllocationDivAcademicNAme(String allocationDivAcademicNAme) {
        AllocationDivAcademicNAme = allocationDivAcademicNAme;
    }

    public int getUpdateRouteVehiclePos() {
        return UpdateRouteVehiclePos;
    }

    public void setUpdateRouteVehiclePos(int updateRouteVehiclePos) {
        UpdateRouteVehiclePos = updateRouteVehiclePos;
    }

    /**
     * Returns null unless the field has been assigned.
     */
    public String getUpdateRouteVehicleID() {
        return UpdateRouteVehicleID;
    }
}
