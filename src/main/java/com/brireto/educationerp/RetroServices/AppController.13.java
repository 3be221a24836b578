package com.brireto.educationerp.RetroServices;

import android.app.Application;
import com.brireto.educationerp.POJO.HR.AttendanceManagement.DailyAttendanceEMployeePOJO;
import java.util.ArrayList;
import java.util.List;

/**
 * Application class that holds notice, job, moderator, attendance, fees and
 * event-editing state kept across screens, with getter and setter accessors.
 */
public class AppController extends Application {

    /**
     * Every field is package-private and starts at its Java default: ints at 0, and strings, lists
     * and arrays at null. Getters return null until the matching setter runs, so callers must
     * check before iterating or calling methods. The values live only in this Application object's
     * memory, so they are gone once the process ends and Android recreates it.
     */
    int CreateJobBatchSize;
    int CreateModeratorDivSize;
    String Edit_passCourse;
    int TotalEMployeeSize;
    ArrayList<String> Create_NoteEmployeeCourseName;
    String PassApi_UpdateEventSectionData;
    String Selected_lectureDate;
    String SelectedNoticeID;
    String StudentAttendanceBatchId;
    String StudentAttendanceBatchNAme;
    String StudentAttendanceSubjectId;
    String Update_StudentAtt_SpinnerName;
    String SelectedEmployeeNameEditModerator;

    /**
     * Every stored spinner position, here and in the other *Pos fields, starts at 0. That is also
     * the index of the first item, so a position read before any set cannot be told apart from the
     * user choosing the first entry.
     */
    int EditEventRequireSpinnerPos;
    String EditEventRequireSpinnerName, EditEventRequireSpinnerId;

    ArrayList<String> editJob_BatchId;

    String StudentAttendanceClassTimingName;
    String StudentAttendanceClassTimingId;

    String NoticeBoardCourseId;
    String PracticalClassBatchSpinnerName;
    /**
     * This count is stored on its own and is not taken from editJob_BatchId.size(). If a 3-element
     * id list replaces a 5-element one, this still reads 5 until setEditJobBatchSize(3) is called.
     */
    int EditJobBatchSize;


    /**
     * Each of the three strings declared here has its own getter and setter further down, and each
     * starts as null.
     */
    String monthly_attendance_departmentName, monthly_attendance_CourseID, monthly_attendance_CourseName;
    String Selected_Monthdate;

    String NoticeBoardCourseName;
    String monthly_attendance_departmentID;

    ArrayList<String> EmployeeSectionAllocation;




    public String getPAsss_ApiEditNoticeData() {
        return PAsss_ApiEditNoticeData;
    }

    public void setPAsss_ApiEditNoticeData(String PAsss_ApiEditNoticeData) {
        this.PAsss_ApiEditNoticeData = PAsss_ApiEditNoticeData;
    }

    /**
     * Here the field comes after its accessors. Java resolves field names regardless of
     * declaration order, so this placement has no effect.
     */
    String PAsss_ApiEditNoticeData;


    ArrayList<String> default_courseName;

    public ArrayList<String> getDefault_courseName() {
        return default_courseName;
    }

    public void setDefault_courseName(ArrayList<String> default_courseName) {
        this.default_courseName = default_courseName;
    }

    /**
     * default_courseID pairs with default_courseName only by convention. Each setter replaces one
     * list and leaves the other as it was.
     */
    public ArrayList<String> getDefault_courseID() {
        return default_courseID;
    }

    public void setDefault_courseID(ArrayList<String> default_courseID) {
        this.default_courseID = default_courseID;
    }

    ArrayList<String> default_courseID;
    /**
     * Course id strings are stored exactly as given, with no parsing or trimming. Null and empty
     * stay distinct values.
     */
    String Selected_CourseId_EditNotice;

    public String getSelected_CourseId_EditNotice() {
        return Selected_CourseId_EditNotice;
    }

    public void setSelected_CourseId_EditNotice(String selected_CourseId_EditNotice) {
        Selected_CourseId_EditNotice = selected_CourseId_EditNotice;
    }

    public String getEditNoticeSwitchStatus() {
        return EditNoticeSwitchStatus;
    }

    public void setEditNoticeSwitchStatus(String editNoticeSwitchStatus) {
        EditNoticeSwitchStatus = editNoticeSwitchStatus;
    }

    String EditNoticeSwitchStatus;

    public int getEditNoticeUserTypePOs() {
        return EditNoticeUserTypePOs;
    }

    public void setEditNoticeUserTypePOs(int editNoticeUserTypePOs) {
        EditNoticeUserTypePOs = editNoticeUserTypePOs;
    }

    /**
     * Like the other positions, this defaults to 0 before the edit screen sets it.
     */
    int EditNoticeUserTypePOs;

    public String getEditNoticeUserTypeId() {
        return EditNoticeUserTypeId;
    }

    public void setEditNoticeUserTypeId(String editNoticeUserTypeId) {
        EditNoticeUserTypeId = editNoticeUserTypeId;
    }

    public String getEditNoticeUserTypeName() {
        return EditNoticeUserTypeName;
    }

    public void setEditNoticeUserTypeName(String editNoticeUserTypeName) {
        EditNoticeUserTypeName = editNoticeUserTypeName;
    }

    String EditNoticeUserTypeId;
    String EditNoticeUserTypeName;

    public String getMAsterId_Attendance() {
        return MAsterId_Attendance;
    }

    public void setMAsterId_Attendance(String MAsterId_Attendance) {
        this.MAsterId_Attendance = MAsterId_Attendance;
    }

    String MAsterId_Attendance;

    public String getLectureDetailText() {
        return LectureDetailText;
    }

    public void setLectureDetailText(String lectureDetailText) {
        LectureDetailText = lectureDetailText;
    }

    String LectureDetailText;



    public String getSelectedNoticeID() {
        return SelectedNoticeID;
    }

    public void setSelectedNoticeID(String selectedNoticeID) {
        SelectedNoticeID = selectedNoticeID;
    }

    /**
     * Create_Note_EmployeeCourse and Create_NoteEmployeeCourseName (declared near the top) are
     * separate lists. Setting one does not clear or resize the other.
     */
    ArrayList<String> Create_Note_EmployeeCourse;

    String PassCourse_CreateNoteAPI;

    public String getPassCourse_CreateNoteAPI() {
        return PassCourse_CreateNoteAPI;
    }

    public void setPassCourse_CreateNoteAPI(String passCourse_CreateNoteAPI) {
        PassCourse_CreateNoteAPI = passCourse_CreateNoteAPI;
    }


    public ArrayList<String> getCreate_Note_EmployeeCourse() {
        return Create_Note_EmployeeCourse;
    }

    public void setCreate_Note_EmployeeCourse(ArrayList<String> create_Note_EmployeeCourse) {
        Create_Note_EmployeeCourse = create_Note_EmployeeCourse;
    }



    ArrayList<String> editJobSelectedSectionNAme;

    public ArrayList<String> getEditJobSelectedSectionNAme() {
        return editJobSelectedSectionNAme;
    }

    public void setEditJobSelectedSectionNAme(ArrayList<String> editJobSelectedSectionNAme) {
        this.editJobSelectedSectionNAme = editJobSelectedSectionNAme;
    }

    int EditJObSectionSize;

    /**
     * EditJObSectionSize is a separate counter from editJobSelectedSectionNAme. Replacing the list
     * leaves this value as it was.
     */
    public int getEditJObSectionSize() {
        return EditJObSectionSize;
    }

    public void setEditJObSectionSize(int editJObSectionSize) {
        EditJObSectionSize = editJObSectionSize;
    }



    public int getEditJobBatchSize() {
        return EditJobBatchSize;
    }

    public void setEditJobBatchSize(int editJobBatchSize) {
        EditJobBatchSize = editJobBatchSize;
    }



    public ArrayList<String> getEditJob_BatchId() {
        return editJob_BatchId;
    }

    /**
     * The setter keeps the caller's list reference and makes no copy. The getter returns that same
     * list, so a later clear or add by any holder changes what every other screen reads through
     * this accessor.
     */
    public void setEditJob_BatchId(ArrayList<String> editJob_BatchId) {
        this.editJob_BatchId = editJob_BatchId;
    }

    /**
     * Batch ids and batch names are held in two separate lists with separate setters. Nothing here
     * keeps their lengths or order in step, so reading both at one index depends on callers
     * setting them together.
     */
    public ArrayList<String> getEditJob_BatchNAme() {
        return editJob_BatchNAme;
    }

    public void setEditJob_BatchNAme(ArrayList<String> editJob_BatchNAme) {
        this.editJob_BatchNAme = editJob_BatchNAme;
    }

    ArrayList<String> editJob_BatchNAme;



    //Create Job
    public int getCreateJobCourseSize() {
        return CreateJobCourseSize;
    }

    public void setCreateJobCourseSize(int createJobCourseSize) {
        CreateJobCourseSize = createJobCourseSize;
    }

    /**
     * CreateJobBatchSize is declared near the top of the class, apart from its accessors. It is
     * independent of createJob_BAtchId; the two must be updated together by the caller if they are
     * meant to agree.
     */
    public int getCreateJobBatchSize() {
        return CreateJobBatchSize;
    }

    public void setCreateJobBatchSize(int createJobBatchSize) {
        CreateJobBatchSize = createJobBatchSize;
    }

    public ArrayList<String> getCreateJob_BAtchId() {
        return createJob_BAtchId;
    }

    public void setCreateJob_BAtchId(ArrayList<String> createJob_BAtchId) {
        this.createJob_BAtchId = createJob_BAtchId;
    }

    public ArrayList<String> getCreateJob_BatchName() {
        return createJob_BatchName;
    }

    public void setCreateJob_BatchName(ArrayList<String> createJob_BatchName) {
        this.createJob_BatchName = createJob_BatchName;
    }

    ArrayList<String> createJob_BAtchId;
    ArrayList<String> createJob_BatchName;
    int CreateJobCourseSize;

    ArrayList<String> createJob_CourseId;

    public ArrayList<String> getCreateJob_CourseId() {
        return createJob_CourseId;
    }

    public void setCreateJob_CourseId(ArrayList<String> createJob_CourseId) {
        this.createJob_CourseId = createJob_CourseId;
    }

    public ArrayList<String> getCreateJob_CourseName() {
        return createJob_CourseName;
    }

    public void setCreateJob_CourseName(ArrayList<String> createJob_CourseName) {
        this.createJob_CourseName = createJob_CourseName;
    }

    ArrayList<String> createJob_CourseName;




    ArrayList<String> EditModEmployeeId;

    public ArrayList<String> getEditModEmployeeId() {
        return EditModEmployeeId;
    }

    /**
     * Employee ids and names for moderator editing are two parallel lists with separate setters.
     * Nothing here checks that their lengths match.
     */
    public void setEditModEmployeeId(ArrayList<String> editModEmployeeId) {
        EditModEmployeeId = editModEmployeeId;
    }

    public ArrayList<String> getEditModEmployeeName() {
        return EditModEmployeeName;
    }

    public void setEditModEmployeeName(ArrayList<String> editModEmployeeName) {
        EditModEmployeeName = editModEmployeeName;
    }

    ArrayList<String> EditModEmployeeName;




    String SelctedEmployeeID;

    public String getSelctedEmployeeID() {
        return SelctedEmployeeID;
    }

    public void setSelctedEmployeeID(String selctedEmployeeID) {
        SelctedEmployeeID = selctedEmployeeID;
    }

    public String getSelectedEmployeeNameEditModerator() {
        return SelectedEmployeeNameEditModerator;
    }

    public void setSelectedEmployeeNameEditModerator(String selectedEmployeeNameEditModerator) {
        SelectedEmployeeNameEditModerator = selectedEmployeeNameEditModerator;
    }

    /**
     * createModeratorEmployeeSize and EditEmployeeMOderatorSize are plain counters. Neither is
     * computed from EditModEmployeeId or EditModEmployeeName.
     */
    public int getCreateModeratorEmployeeSize() {
        return createModeratorEmployeeSize;
    }

    public void setCreateModeratorEmployeeSize(int createModeratorEmployeeSize) {
        this.createModeratorEmployeeSize = createModeratorEmployeeSize;
    }

    int createModeratorEmployeeSize;
    int EditEmployeeMOderatorSize;
    public int getEditEmployeeMOderatorSize() {
        return EditEmployeeMOderatorSize;
    }

    public void setEditEmployeeMOderatorSize(int editEmployeeMOderatorSize) {
        EditEmployeeMOderatorSize = editEmployeeMOderatorSize;
    }




    public int getCreateModeratorDivSize() {
        return CreateModeratorDivSize;
    }

    public void setCreateModeratorDivSize(int createModeratorDivSize) {
        CreateModeratorDivSize = createModeratorDivSize;
    }


    /**
     * The int field is boxed on return, so this never returns null. Before any call to the setter
     * it returns 0, the int default.
     */
    public Integer getTotalEMployeeSize() {
        return TotalEMployeeSize;
    }

    /**
     * The parameter is a boxed Integer but the field is a primitive int, so the value is unboxed
     * on assignment. Passing null throws NullPointerException here rather than storing null.
     */
    public void setTotalEMployeeSize(Integer totalEMployeeSize) {
        TotalEMployeeSize = totalEMployeeSize;
    }

    /**
     * All three lists are declared in one statement, but each has its own accessors and defaults
     * to null. EmployeeNameSectionAllocation pairs with EmployeeSectionAllocation, which is
     * declared separately above.
     */
    ArrayList<String> Create_FeesCat_BatchName, Create_FeesCat_BatchID, EmployeeNameSectionAllocation;

    public ArrayList<String> getEmployeeNameSectionAllocation() {
        return EmployeeNameSectionAllocation;
    }

    public void setEmployeeNameSectionAllocation(ArrayList<String> employeeNameSectionAllocation) {
        EmployeeNameSectionAllocation = employeeNameSectionAllocation;
    }

    public ArrayList<String> getEmployeeSectionAllocation() {
        return EmployeeSectionAllocation;
    }

    public void setEmployeeSectionAllocation(ArrayList<String> employeeSectionAllocation) {
        EmployeeSectionAllocation = employeeSectionAllocation;
    }

    String Pass_CreateFeesCatBAtchData;

    public String getPass_CreateFeesCatBAtchData() {
        return Pass_CreateFeesCatBAtchData;
    }

    public void setPass_CreateFeesCatBAtchData(String pass_CreateFeesCatBAtchData) {
        Pass_CreateFeesCatBAtchData = pass_CreateFeesCatBAtchData;
    }

    /**
     * The fees-category batch id and name lists are set independently, and both keep the caller's
     * reference.
     */
    public ArrayList<String> getCreate_FeesCat_BatchID() {
        return Create_FeesCat_BatchID;
    }

    public void setCreate_FeesCat_BatchID(ArrayList<String> create_FeesCat_BatchID) {
        Create_FeesCat_BatchID = create_FeesCat_BatchID;
    }

    public ArrayList<String> getCreate_FeesCat_BatchName() {
        return Create_FeesCat_BatchName;
    }

    public void setCreate_FeesCat_BatchName(ArrayList<String> create_FeesCat_BatchName) {
        Create_FeesCat_BatchName = create_FeesCat_BatchName;
    }


    public ArrayList<String> getCreate_NoteEmployeeCourseName() {
        return Create_NoteEmployeeCourseName;
    }

    public void setCreate_NoteEmployeeCourseName(ArrayList<String> create_NoteEmployeeCourseName) {
        Create_NoteEmployeeCourseName = create_NoteEmployeeCourseName;
    }


        /**
         * This field is package-private like the rest, so classes in this package can read or
         * write it without the accessors.
         */
        String CreateNoticeSttaus;

    public String getCreateNoticeSttaus() {
        return CreateNoticeSttaus;
    }

    public void setCreateNoticeSttaus(String createNoticeSttaus) {
        CreateNoticeSttaus = createNoticeSttaus;
    }
        String NoticeDashboardUserTypeId;

        /**
         * Defaults to 0, which matches the first entry in the user-type list.
         */
        int NoticeDashboardUserTypePos;

    public int getNoticeDashboardUserTypePos() {
        return NoticeDashboardUserTypePos;
    }

    public void setNoticeDashboardUserTypePos(int noticeDashboardUserTypePos) {
        NoticeDashboardUserTypePos = noticeDashboardUserTypePos;
    }

    public String getNoticeDashboardUserTypeId() {
        return NoticeDashboardUserTypeId;
    }

    public void setNoticeDashboardUserTypeId(String noticeDashboardUserTypeId) {
        NoticeDashboardUserTypeId = noticeDashboardUserTypeId;
    }

    public String getNoticeDashboardUsertypeName() {
        return NoticeDashboardUsertypeName;
    }

    public void setNoticeDashboardUsertypeName(String noticeDashboardUsertypeName) {
        NoticeDashboardUsertypeName = noticeDashboardUsertypeName;
    }

        String NoticeDashboardUsertypeName;


    /**
     * The C-style bracket placement declares the same type as String[].
     */
    String my_attendance_splitQuick[];

    public String[] getMy_attendance_splitQuick() {
        return my_attendance_splitQuick;
    }

    /**
     * The array is kept by reference, so element writes by the caller show up here. Its length is
     * fixed by whoever built it; a new split needs a new array passed in.
     */
    public void setMy_attendance_splitQuick(String[] my_attendance_splitQuick) {
        this.my_attendance_splitQuick = my_attendance_splitQuick;
    }


    String MyAttendance_DateArray;

    public String getMyAttendance_DateArray() {
        return MyAttendance_DateArray;
    }

    public void setMyAttendance_DateArray(String myAttendance_DateArray) {
        MyAttendance_DateArray = myAttendance_DateArray;
    }



    String pass_Api_UpdateStAtt;

    public String getPass_Api_UpdateStAtt() {
        return pass_Api_UpdateStAtt;
    }

    public void setPass_Api_UpdateStAtt(String pass_Api_UpdateStAtt) {
        this.pass_Api_UpdateStAtt = pass_Api_UpdateStAtt;
    }

    public String getUpdate_StudentAtt_SpinnerName() {
        return Update_StudentAtt_SpinnerName;
    }

    public void setUpdate_StudentAtt_SpinnerName(String update_StudentAtt_SpinnerName) {
        Update_StudentAtt_SpinnerName = update_StudentAtt_SpinnerName;
    }


    public String getStudentAttendanceAcademicId() {
        return StudentAttendanceAcademicId;
    }

    public void setStudentAttendanceAcademicId(String studentAttendanceAcademicId) {
        StudentAttendanceAcademicId = studentAttendanceAcademicId;
    }

    public String getStudentAttendanceAcademicName() {
        return StudentAttendanceAcademicName;
    }

    public void setStudentAttendanceAcademicName(String studentAttendanceAcademicName) {
        StudentAttendanceAcademicName = studentAttendanceAcademicName;
    }

    String StudentAttendanceAcademicId;
    String StudentAttendanceAcademicName;

    public int getPracticalClassBatchSpinnerPos() {
        return PracticalClassBatchSpinnerPos;
    }

    public void setPracticalClassBatchSpinnerPos(int practicalClassBatchSpinnerPos) {
        PracticalClassBatchSpinnerPos = practicalClassBatchSpinnerPos;
    }

    public String getPracticalClassBatchSpinnerID() {
        return PracticalClassBatchSpinnerID;
    }

    public void setPracticalClassBatchSpinnerID(String practicalClassBatchSpinnerID) {
        PracticalClassBatchSpinnerID = practicalClassBatchSpinnerID;
    }

    public String getPracticalClassBatchSpinnerName() {
        return PracticalClassBatchSpinnerName;
    }

    public void setPracticalClassBatchSpinnerName(String practicalClassBatchSpinnerName) {
        PracticalClassBatchSpinnerName = practicalClassBatchSpinnerName;
    }

    /**
     * Defaults to 0 until a batch is picked.
     */
    int PracticalClassBatchSpinnerPos;
    String PracticalClassBatchSpinnerID;

    String LectureTypeSwitchValue;

    public String getLectureTypeSwitchValue() {
        return LectureTypeSwitchValue;
    }

    public void setLectureTypeSwitchValue(String lectureTypeSwitchValue) {
        LectureTypeSwitchValue = lectureTypeSwitchValue;
    }

    public String getStudentAttendanceClassTimingId() {
        return StudentAttendanceClassTimingId;
    }

    public void setStudentAttendanceClassTimingId(String studentAttendanceClassTimingId) {
        StudentAttendanceClassTimingId = studentAttendanceClassTimingId;
    }

    public String getStudentAttendanceClassTimingName() {
        return StudentAttendanceClassTimingName;
    }

    public void setStudentAttendanceClassTimingName(String studentAttendanceClassTimingName) {
        StudentAttendanceClassTimingName = studentAttendanceClassTimingName;
    }

    public String getSelected_lectureDate() {
        return Selected_lectureDate;
    }

    public void setSelected_lectureDate(String selected_lectureDate) {
        Selected_lectureDate = selected_lectureDate;
    }

    public String getStudentAttendanceSubjectId() {
        return StudentAttendanceSubjectId;
    }

    public void setStudentAttendanceSubjectId(String studentAttendanceSubjectId) {
        StudentAttendanceSubjectId = studentAttendanceSubjectId;
    }

    public String getStudentAttedanceSubjectName() {
        return StudentAttedanceSubjectName;
    }

    public void setStudentAttedanceSubjectName(String studentAttedanceSubjectName) {
        StudentAttedanceSubjectName = studentAttedanceSubjectName;
    }

    String StudentAttedanceSubjectName;

    public String getStudentAttendanceDivisionId() {
        return StudentAttendanceDivisionId;
    }

    public void setStudentAttendanceDivisionId(String studentAttendanceDivisionId) {
        StudentAttendanceDivisionId = studentAttendanceDivisionId;
    }

    public String getStudentAttendanceDivisionNAme() {
        return StudentAttendanceDivisionNAme;
    }

    public void setStudentAttendanceDivisionNAme(String studentAttendanceDivisionNAme) {
        StudentAttendanceDivisionNAme = studentAttendanceDivisionNAme;
    }

    String StudentAttendanceDivisionId;
    String StudentAttendanceDivisionNAme;

    public String getStudentAttendanceSectionId() {
        return StudentAttendanceSectionId;
    }

    public void setStudentAttendanceSectionId(String studentAttendanceSectionId) {
        StudentAttendanceSectionId = studentAttendanceSectionId;
    }

    public String getStudentAttendanceSectionName() {
        return StudentAttendanceSectionName;
    }

    public void setStudentAttendanceSectionName(String studentAttendanceSectionName) {
        StudentAttendanceSectionName = studentAttendanceSectionName;
    }

    public String getStudentAttendanceBatchId() {
        return StudentAttendanceBatchId;
    }

    public void setStudentAttendanceBatchId(String studentAttendanceBatchId) {
        StudentAttendanceBatchId = studentAttendanceBatchId;
    }

    public String getStudentAttendanceBatchNAme() {
        return StudentAttendanceBatchNAme;
    }

    public void setStudentAttendanceBatchNAme(String studentAttendanceBatchNAme) {
        StudentAttendanceBatchNAme = studentAttendanceBatchNAme;
    }

    String StudentAttendanceSectionId;
    String StudentAttendanceSectionName;


    List<String> take_attendance_pass;

    public List<String> getTake_attendance_pass() {
        return take_attendance_pass;
    }

    /**
     * This field is typed as List, not ArrayList, so any List implementation can be stored. If an
     * unmodifiable list is set, a later add or remove through the getter throws
     * UnsupportedOperationException.
     */
    public void setTake_attendance_pass(List<String> take_attendance_pass) {
        this.take_attendance_pass = take_attendance_pass;
    }

    public String getStudentAttendanceCourseId() {
        return StudentAttendanceCourseId;
    }

    public void setStudentAttendanceCourseId(String studentAttendanceCourseId) {
        StudentAttendanceCourseId = studentAttendanceCourseId;
    }

    public String getStudentAttendanceCourseName() {
        return StudentAttendanceCourseName;
    }

    public void setStudentAttendanceCourseName(String studentAttendanceCourseName) {
        StudentAttendanceCourseName = studentAttendanceCourseName;
    }

    String StudentAttendanceCourseId;
    String StudentAttendanceCourseName;

         /**
          * The extra indentation on these members does not change scope; they are ordinary
          * instance fields of this class.
          */
         ArrayList<DailyAttendanceEMployeePOJO> main_array_list;
        String DateArray_Api;

        public ArrayList<DailyAttendanceEMployeePOJO> getMain_array_list() {
            return main_array_list;
        }

        /**
         * The list reference is stored as given, and its DailyAttendanceEMployeePOJO elements are
         * shared objects too. Changing an element's fields through any holder is visible to every
         * reader.
         */
        public void setMain_array_list(ArrayList<DailyAttendanceEMployeePOJO> main_array_list) {
            this.main_array_list = main_array_list;
        }

        public String getDateArray_Api() {
            return DateArray_Api;
        }

        public void setDateArray_Api(String dateArray_Api) {
            DateArray_Api = dateArray_Api;
        }

        String[] monthly_attendance_Array;

        public String[] getMonthly_attendance_Array() {
            return monthly_attendance_Array;
        }

        /**
         * As with the other array fields, the caller's array is stored without a copy, and the
         * getter hands back that same array.
         */
        public void setMonthly_attendance_Array(String[] monthly_attendance_Array) {
            this.monthly_attendance_Array = monthly_attendance_Array;
        }



    public int getNoticeBoardCoursePos() {
        return NoticeBoardCoursePos;
    }

    public void setNoticeBoardCoursePos(int noticeBoardCoursePos) {
        NoticeBoardCoursePos = noticeBoardCoursePos;
    }

    public String getNoticeBoardCourseId() {
        return NoticeBoardCourseId;
    }

    public void setNoticeBoardCourseId(String noticeBoardCourseId) {
        NoticeBoardCourseId = noticeBoardCourseId;
    }

    public String getNoticeBoardCourseName() {
        return NoticeBoardCourseName;
    }

    public void setNoticeBoardCourseName(String noticeBoardCourseName) {
        NoticeBoardCourseName = noticeBoardCourseName;
    }

    /**
     * Defaults to 0, the same as selecting the first course.
     */
    int NoticeBoardCoursePos;

    public String getSelected_Monthdate() {
        return Selected_Monthdate;
    }

    public void setSelected_Monthdate(String selected_Monthdate) {
        Selected_Monthdate = selected_Monthdate;
    }


    /**
     * Defaults to 0 until a department position is stored.
     */
    int monthly_attendance_departmentPos;
    public int getMonthly_attendance_departmentPos() {
        return monthly_attendance_departmentPos;
    }

    public void setMonthly_attendance_departmentPos(int monthly_attendance_departmentPos) {
        this.monthly_attendance_departmentPos = monthly_attendance_departmentPos;
    }


    public String getMonthly_attendance_departmentID() {
        return monthly_attendance_departmentID;
    }

    public void setMonthly_attendance_departmentID(String monthly_attendance_departmentID) {
        this.monthly_attendance_departmentID = monthly_attendance_departmentID;
    }

    public String getMonthly_attendance_departmentName() {
        return monthly_attendance_departmentName;
    }

    public void setMonthly_attendance_departmentName(String monthly_attendance_departmentName) {
        this.monthly_attendance_departmentName = monthly_attendance_departmentName;
    }

    /**
     * Defaults to 0 until a course position is stored.
     */
    int monthly_attendance_CoursePos;

    public int getMonthly_attendance_CoursePos() {
        return monthly_attendance_CoursePos;
    }

    public void setMonthly_attendance_CoursePos(int monthly_attendance_CoursePos) {
        this.monthly_attendance_CoursePos = monthly_attendance_CoursePos;
    }

    public String getMonthly_attendance_CourseID() {
        return monthly_attendance_CourseID;
    }

    public void setMonthly_attendance_CourseID(String monthly_attendance_CourseID) {
        this.monthly_attendance_CourseID = monthly_attendance_CourseID;
    }

    public String getMonthly_attendance_CourseName() {
        return monthly_attendance_CourseName;
    }

    public void setMonthly_attendance_CourseName(String monthly_attendance_CourseName) {
        this.monthly_attendance_CourseName = monthly_attendance_CourseName;
    }

    String PAssApi_UpdateEventCourseData;

    public String getPAssApi_UpdateEventCourseData() {
        return PAssApi_UpdateEventCourseData;
    }

    public void setPAssApi_UpdateEventCourseData(String PAssApi_UpdateEventCourseData) {
        this.PAssApi_UpdateEventCourseData = PAssApi_UpdateEventCourseData;
    }

    public String getPassApi_UpdateEventSectionData() {
        return PassApi_UpdateEventSectionData;
    }

    public void setPassApi_UpdateEventSectionData(String passApi_UpdateEventSectionData) {
        PassApi_UpdateEventSectionData = passApi_UpdateEventSectionData;
    }


    public int getEditEventRequireSpinnerPos() {
        return EditEventRequireSpinnerPos;
    }

    public void setEditEventRequireSpinnerPos(int editEventRequireSpinnerPos) {
        EditEventRequireSpinnerPos = editEventRequireSpinnerPos;
    }

    public String getEditEventRequireSpinnerId() {
        return EditEventRequireSpinnerId;
    }

    public void setEditEventRequireSpinnerId(String editEventRequireSpinnerId) {
        EditEventRequireSpinnerId = editEventRequireSpinnerId;
    }

    public String getEditEventRequireSpinnerName() {
        return EditEventRequireSpinnerName;
    }

    public void setEditEventRequireSpinnerName(String editEventRequireSpinnerName) {
        EditEventRequireSpinnerName = editEventRequireSpinnerName;
    }

    public ArrayList<String> getEditEventSectionID() {
        return EditEventSectionID;
    }

    /**
     * The section id list is stored by reference, so later edits to the passed list change what
     * the getter returns.
     */
    public void setEditEventSectionID(ArrayList<String> editEventSectionID) {
        EditEventSectionID = editEventSectionID;
    }

    ArrayList<String> EditEventSectionID;

    public int getEditEventBatchPos() {
        return EditEventBatchPos;
    }

    public void setEditEventBatchPos(int editEventBatchPos) {
        EditEventBatchPos = editEventBatchPos;
    }

    public String getEditEventBatchId() {
        return EditEventBatchId;
    }

    public void setEditEventBatchId(String editEventBatchId) {
        EditEventBatchId = editEventBatchId;
    }

    public String getEditEventBatchName() {
        return EditEventBatchName;
    }

    public void setEditEventBatchName(String editEventBatchName) {
        EditEventBatchName = editEventBatchName;
    }

    /**
     * Defaults to 0 until an event batch position is stored.
     */
    int EditEventBatchPos;
    String EditEventBatchId;
    String EditEventBatchName;

    public String getEdit_passCourse() {
        return Edit_passCourse;
    }

    public void setEdit_passCourse(String edit_passCourse) {
        Edit_passCourse = edit_passCourse;
    }


}
