package com.brireto.educationerp.RetroServices;

import android.app.Application;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.brireto.educationerp.POJO.Administration.Fees.AssignFeesStudentListPOJO;
import com.brireto.educationerp.POJO.Administration.HostelManagement.FillFeesStructurePOJO;
import com.brireto.educationerp.POJO.Administration.HostelManagement.HostelStudentRegMainPOJO;
import com.brireto.educationerp.POJO.HR.LeaveManagement.AssignLeaveReportPOJO;
import com.brireto.educationerp.POJO.HR.LeaveManagement.EmployeeLeaveAssignPOJO;
import com.brireto.educationerp.POJO.HR.LeaveManagement.MainAssignedLeavePOJO;
import com.brireto.educationerp.POJO.Student.Examination.AddHAllArrangementPOJO;
import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide holder for the Volley queue and for values that one screen sets and another reads
 * through getInstance(). The values live only in memory. They are lost when the process ends and
 * are never saved. Nothing here synchronises field access, so reads and writes are meant to stay
 * on one thread.
 */
public class AppController extends Application {

    /**
     * Request tag used whenever a caller gives none. Pass this exact constant to
     * cancelPendingRequests to cancel those requests.
     */
    public static final String TAG;
    /**
     * Static so getInstance() can reach it from any class without a Context. It holds the object
     * the system created, not a new one.
     */
    private static AppController mInstance;
    String Create_Job_AcademicId;
    String Create_Job_AcademicName;
    int EditQcDivSize;
    String Selected_Recruiter_ID;
    String Selected_Recruiter_Name;
    String TakeAttendanceFlag;
    String TimeTable_WEEKDAY;
    int UpdateQcEmployeeSize;
    ArrayList<String> UpdateQc_DivisionID;
    ArrayList<String> UpdateQc_DivisionNAme;
    ArrayList<String> UpdateQc_EmployeeId;
    ArrayList<String> UpdateQc_EmployeeName;
    String UpdatedQcDivNAme;
    String change_course_name;
    ArrayList<String> combineArray;
    /**
     * Null until getRequestQueue() first runs. Read it through that method, not directly, except
     * in cancelPendingRequests, which checks for null itself.
     */
    private RequestQueue mRequestQueue;
    String manageEmpSelectedDocumentCatID;
    String manageEmpSelectedDocumentCatName;
    int manageEmployeeCategoryPos;
    int manageEmployeeCoursePos;
    int manageEmployeeDepartmentPOs;
    int manageEmployeeDesignationPos;
    int manageEmployeeDocumentCatPos;
    int manageEmployeeDocumentCertificatePos;
    String manageStudentDocCalenderTextview;
    String manageStudentdocumentCertiID;
    String manageStudentdocumentCertiName;
    String manage_employee_CategoryId;
    String manage_employee_CategoryNAme;
    int manage_employee_CategoryPos;
    String manage_employee_CourseID;
    String manage_employee_CourseName;
    int manage_employee_CoursePos;
    String manage_employee_DepartmentID;
    String manage_employee_DepartmentName;
    int manage_employee_DepartmentPos;
    String manage_employee_DesignationId;
    String manage_employee_DesignationName;
    int manage_employee_DesignationPos;
    String manage_student_AcademicID;
    String manage_student_AcademicNAme;
    int manage_student_AcademicPOs;
    String manage_student_CourseID;
    String manage_student_CourseName;
    int manage_student_CoursePos;
    String manage_student_batchID;
    String manage_student_batchNAme;
    int manage_student_batchPOs;
    String manage_student_sectionID;
    String manage_student_sectionNAme;
    int manage_student_sectionPos;
    String managestudentdocPAssDateRange;
    int managestudentdocumentcertificatePos;
    String moderator_AcademicID;
    String moderator_AcademicNAme;
    int moderator_AcademicPOs;
    String moderator_BatchID;
    String moderator_BatchNAme;
    int moderator_BatchPOs;
    String moderator_CourseID;
    String moderator_CourseNAme;
    int moderator_CoursePOs;
    String moderator_DivID;
    String moderator_DivName;
    int moderator_DivPOs;
    String moderator_SectionID;
    String moderator_SectionNAme;
    int moderator_SectionPos;
    String[] monthly_attendance_Array;
    String monthly_attendance_CourseID;
    String monthly_attendance_CourseName;
    int monthly_attendance_CoursePos;
    String monthly_attendance_departmentID;
    String monthly_attendance_departmentName;
    int monthly_attendance_departmentPos;
    String[] my_attendance_splitQuick;
    String new_Admission_genserSwitch;
    String noOfmarksUpdateOnlineExam;
    ArrayList<AssignFeesStudentListPOJO> pagination_data;
    String parentCourseID_loginTIme;
    String parentLoginChildCount;
    String parentMAnageBAtchID;
    String parentMAnageSectionNAme;
    int parentManageBAtchPOs;
    String parentManageBatchNAme;
    String parentManageCourseID;
    String parentManageCourseNAme;
    int parentManageCoursePos;
    String parentManageCurrentAcademicID;
    String parentManageSectionID;
    int parentManageSectionPOS;
    String parent_dashboard_selected_studentID;
    String parityswitch;
    String passInsertFeesPayementMode;
    String passSalaryType2ID;
    String pass_Api_UpdateStAtt;
    ArrayList<MainAssignedLeavePOJO> pass_Assign_Employee;
    ArrayList<EmployeeLeaveAssignPOJO> pass_LeaveAssign;
    ArrayList<AssignLeaveReportPOJO> pass_LeaveReport;
    String pass_course_editBatch;
    String pass_create_bookFine_payment;
    String passedEmployeeid;
    String passout_student_AdmissionID;
    String passout_student_AdmissionName;
    int passout_student_AdmissionPos;
    String passout_student_BatchID;
    String passout_student_BatchName;
    int passout_student_BatchPos;
    String passout_student_CourseID;
    String passout_student_CourseName;
    int passout_student_CoursePOs;
    ArrayList<String> promoteStudent_list;
    int publish_examTImetable_CoursePOS;
    String publish_examTimetable_CourseID;
    String publish_examTimetable_CourseNAme;
    String publish_examTimetable_batchID;
    String publish_examTimetable_batchNAme;
    int publish_examTimetable_batchPos;
    String publish_examTimetable_sectionID;
    String publish_examTimetable_sectionNAme;
    int publish_examTimetable_sectionPos;
    String publish_marksheet_SectionID;
    String publish_marksheet_SectionName;
    String publish_marksheet_batchID;
    String publish_marksheet_batchName;
    int publish_marksheet_batchPos;
    String publish_marksheet_courseID;
    String publish_marksheet_courseName;
    int publish_marksheet_coursePos;
    int publish_marksheet_sectionPos;
    Boolean quickMenuFlag;
    int recruiterSpinnerPos;
    ArrayList<String> removeEditJobBAtchID;
    String roomcat_updated_switch;
    int salaryCategoryPos;
    ArrayList<String> salary_slip_employeeId;
    String salaryheaderPos;
    String searchAdmissionApplicant_AcademicID;
    String searchAdmissionApplicant_AcademicName;
    int searchAdmissionApplicant_AcademicPos;
    String searchAdmissionApplicant_BatchID;
    String searchAdmissionApplicant_BatchName;
    int searchAdmissionApplicant_BatchPos;
    String searchAdmissionApplicant_CourseID;
    String searchAdmissionApplicant_CourseName;
    int searchAdmissionApplicant_CoursePos;
    String search_course_SpinnerID;
    String search_course_spinnerName;
    String search_department_SpinnerID;
    String search_department_spinnerName;
    String search_designation_SpinnerID;
    String search_designation_spinnerName;
    String sectionParityValue;
    String section_approveAdmissionID;
    String section_approveAdmissionNAme;
    int section_approveAdmissionPos;
    int section_createDivPos;
    int section_student_resetpassPos;
    int sectionemployeedocPos;
    String selecctedQuestionStatus;
    String selectedAcademicID_createDiv;
    String selectedAcademicName_createDiv;
    String selectedBAtchName_createDiv;
    String selectedBatchID_createDiv;
    String selectedBookId;
    String selectedCalenderTextview;
    String selectedCourseID_createDiv;
    String selectedCourseName_createDiv;
    int selectedCreateBatchPos;
    ArrayList<String> selectedCreateHelpDeskEmployeeId;
    ArrayList<String> selectedCreateHelpDeskEmployeeName;
    String selectedDateRangePass;
    String selectedEditDescription;
    String selectedEditIsGlobal;
    String selectedEditROleId;
    String selectedEditRoleName;
    String selectedEmployeeDocAcademicID;
    String selectedEmployeeDocAcademicName;
    String selectedEmployeeDocBatchID;
    String selectedEmployeeDocBatchNAme;
    String selectedEmployeeDocCourseID;
    String selectedEmployeeDocCourseNAme;
    String selectedEmployeeDocSectionId;
    String selectedEmployeeDocSectionName;
    String selectedFeesEditTotalPaidAmount;
    String selectedHostelBlockId;
    String selectedPayeeId;
    ArrayList<String> selectedQCDivId;
    String selectedSectionEditJObID;
    ArrayList<String> selectedSectionID;
    String selectedSectionId_createDiv;
    ArrayList<String> selectedSectionName;
    String selectedSectionName_createDiv;
    String selectedSubjectIdUpdateHelpDeskSubject;
    String selectedUpdateExamCAtId;
    String selectedUpdateExamGradeID;
    String selected_AcademicId;
    String selected_Academic_name;
    String selected_AdmissionId_forApprove;
    String selected_Admission_Status;
    String selected_Attendance_Date;
    String selected_BatchId;
    String selected_Batch_name;
    String selected_BlockId;
    String selected_Block_Name;
    String selected_EmployeeIDList;
    String selected_FeesStructureId;
    String selected_HostelTypeId;
    ArrayList<String> selected_Hostel_Id;
    String selected_Hostel_Name;
    String selected_InstallmentId;
    String selected_InstallmentPaymentMode;
    String selected_ReceiptId;
    String selected_RoomID;
    String selected_SectionID;
    String selected_StudentId;
    String selected_StudentName;
    String selected_academicId;
    String selected_addQUestion;
    String selected_available_Copies;
    String selected_available_authorName;
    String selected_available_bookId;
    String selected_available_bookName;
    String selected_bank_spinnerID;
    String selected_bank_spinnerName;
    int selected_bank_spinnerPos;
    String selected_batchId;
    String selected_country_idForCity;
    ArrayList<String> selected_create_event_CourseId;
    ArrayList<String> selected_create_event_CourseName;
    String selected_cupboardID;
    String selected_cupboardNAme;
    String selected_currentsalaryStructureID;
    String selected_designationID;
    String selected_edipayValidToDate;
    String selected_editpayfeesSpinnerType;
    String selected_end_academicDate;
    String selected_enquiryID_forAddFollowup;
    String selected_enquiry_followupStatus;
    String selected_exmatimetableID;
    String selected_feesAmount_Installment;
    String selected_feesCategoryId;
    String selected_feesId;
    String selected_fees_categoryAcademicId;
    String selected_fees_categoryId;
    String selected_followup_history_enquiryID;
    String selected_grade;
    String selected_helpDeskStatus;
    String selected_helpdeskTicketId;
    String selected_hostelFeesID;
    String selected_hostelFullName;
    String selected_hostelId;
    String selected_hostelRegId;
    String selected_hostelTypeID;
    String selected_hostelTypeName;
    int selected_hostelTypePos;
    String selected_hostelfeesid_editfees;
    String selected_hostelid_editfees;
    int selected_multiChild_studentPos;
    String selected_mutichildStudentID;
    String selected_obtained_marks;
    String selected_pass_fail;
    String selected_paymentAssignId;
    String selected_paymentStudentId;
    String selected_principal_LeaveAppId;
    String selected_principal_LeaveDurationID;
    String selected_prinicpal_FlagAccordingToStatus;
    String selected_print_salarySlipId;
    String selected_print_salaryStructureId;
    String selected_sectionId;
    String selected_section_name;
    String selected_sendtype;
    String selected_shelfId;
    String selected_start_academicDate;
    String selected_state_idForCity;
    String selected_status_AdmissionApplicant;
    String selected_stud_assignedID;
    String selected_studentId;
    String selected_studentId_fees;
    String selected_studentName;
    String selected_studentTotalAmountFeesEdit;
    String selected_student_AcademicId;
    String selected_student_ExamCAtID;
    String selected_student_ExamID;
    String selected_student_Id;
    String selected_student_NO;
    String selected_student_RoomID;
    String selected_student_RoomName;
    String selected_student_StudentID;
    String selected_student_admissionID;
    String selected_student_assignId;
    String selected_student_email;
    String selected_student_enquiryID;
    ArrayList<String> selected_student_fees;
    String selected_student_fees_academicID;
    String selected_student_fees_busAllocationID;
    String selected_student_feescategoryId;
    String selected_student_fullname;
    String selected_student_hostelRegistrationID;
    String selected_student_name;
    ArrayList<String> selected_student_payfeesId;
    String selected_student_profileID;
    String selected_test_name;
    String selected_total_marks;
    String selected_updateHostelTypeID;
    String selected_updateHostelTypeName;
    String selectedradiobtnValue;
    String seleted_studentName;
    ArrayList<String> send_studentEmailID;
    ArrayList<String> send_studentMobileNo;
    String sendsave_studentID;
    String sendtype_selected_employee;
    ArrayList<String> setCreateQCAddID;
    ArrayList<String> setCreateQCEmployeeAddID;
    String set_Update_Employee_Personal_GenderSwitch;
    String set_Update_Employee_Personal_employeeStatus;
    String single_hostel_feesSpinnerId;
    String single_hostel_feesSpinnerName;
    int single_hostel_feesSpinnerPos;
    String single_hostel_spinnerHostelTypeId;
    String single_hostel_spinnerHostelTypeName;
    int single_hostel_spinnerHostelTypePos;
    String sms_switch;
    String spinnerUpdateRoomCategorySpinner;
    String stateFlag;
    String stdent_login_DivisionId;
    ArrayList<HostelStudentRegMainPOJO> store_hostel_stu_reg_array;
    ArrayList<FillFeesStructurePOJO> stored_feesStructure_array;
    ArrayList<String> studentCertificationselectedId;
    int studentContactBatchPos;
    int studentContactCoursePos;
    int studentContactSectionPos;
    String studentCourseID_logintime;
    String studentDocCustomMonthText;
    String studentDocsCustomDayOfMonth;
    String studentResetPAss_batchNAme;
    String studentResetPass_AcademicNAme;
    String studentResetPass_academicID;
    String studentResetPass_batchID;
    String studentResetPass_courseID;
    String studentResetPass_courseNAme;
    String studentResetPass_sectionID;
    String studentResetPass_sectionNAme;
    String studentResult_academicID;
    String studentResult_academicNAme;
    int studentResult_academicPOS;
    String studentResult_batchID;
    String studentResult_batchName;
    int studentResult_batchPos;
    String studentResult_courseID;
    String studentResult_courseNAme;
    int studentResult_coursePOS;
    String studentResult_divisionID;
    String studentResult_divisionNAme;
    int studentResult_divisionPOS;
    String studentResult_questionCatID;
    String studentResult_questionCatName;
    int studentResult_questionCatPOs;
    String studentResult_sectionID;
    String studentResult_sectionNAme;
    int studentResult_sectionPos;
    String studentResult_testID;
    String studentResult_testNAme;
    int studentResult_testPos;
    int student_certiCoursePos;
    String student_login_AcademicID;
    String student_login_BatchID;
    String student_login_sectionID;
    String studentemailAcademicID;
    String studentemailAcademicName;
    String studentemailBatchID;
    String studentemailBatchNAme;
    String studentemailCourseID;
    String studentemailCourseNAme;
    String studentemailSectionID;
    String studentemailSectionName;
    int studentemailacdemicPOs;
    int studentemailbatchPos;
    int studentemailcoursePos;
    int studentemailsectionPos;
    String studentselectedSendType;
    String superviser_Assign_courseName;
    String superviser_assign_courseId;
    int superviser_assign_coursePOs;
    String supervisor_employeeID;
    String supervisor_employeeName;
    int supervisor_employeePos;
    String switch_roomcategory_type;
    List<String> take_attendance_pass;
    /**
     * This is the only data field, besides the queue and the instance, that is private. Other
     * classes reach it only through its accessors. The package-private fields around it can also
     * be read and written directly by classes in this package.
     */
    private String taskManagementFlag;
    String title_employeeMenu;
    String updateAssignAcedemicId;
    String updateAssignBatchID;
    String updateAssignBatchName;
    String updateAssignCourseID;
    String updateAssignCourseName;
    String updateAssignDivID;
    String updateAssignDivNAme;
    String updateAssignSectionID;
    String updateAssignSectionName;
    String updateAssignSubID;
    String updateAssignSubNAme;
    int updateAssignmentBatchPos;
    int updateAssignmentCoursePos;
    int updateAssignmentDivisionPos;
    int updateAssignmentSectionPos;
    int updateAssignmentSubjectPos;
    int updateHostelType_POs;
    int updateOnlineExamCategoryPosition;
    int updateOnlineExamGradePosition;
    ArrayList<String> updateQcDivId;
    ArrayList<String> updateQcEmployeeId;
    int updateQueBatchPos;
    String updateQueCatStatus;
    int updateQueSectionPos;
    int updateQueSubjectPos;
    int updateQuesCoursePos;
    String updateRecruiterStatusSwitch;
    String update_Admission_CourseID;
    String update_Admission_CourseName;
    String update_Admission_swichGender;
    String update_Enquiry_batchID;
    String update_Enquiry_batchNAme;
    String update_Enquiry_courseID;
    String update_Enquiry_courseName;
    int update_Enquiry_coursePos;
    int update_Enquiry_sourceTYpePOs;
    String update_Enquiry_sourceTypeID;
    String update_Enquiry_sourceTypeNAme;
    String update_LibraryBook_CopyId;
    int update_admission_CoursePos;
    String update_batchId;
    String update_batch_academicID;
    String update_enquiry_switch;
    String update_isBreakClassTiming;
    String update_leave_genderType;
    String updatedBatchId;
    String updatedCourseID;
    String updatedSectionId;
    String updatedSubjectId;
    String updated_cupboardID;
    String updated_cupboardName;
    int updated_cupboardspinnerPos;
    int updated_lectureID;
    String updated_lecture_name;
    String updatedgrade1;
    String updatedgrade10;
    String updatedgrade2;
    String updatedgrade3;
    String updatedgrade4;
    String updatedgrade5;
    String updatedgrade6;
    String updatedgrade7;
    String updatedgrade8;
    String updatedgrade9;
    String updatejobBatchID;
    String updatejobCourseID;
    String updatejobSectionId;
    int wardenFlag;
    int wardencnt;
    /**
     * These two ints start at 0 explicitly. All other int fields also start at 0 by Java default,
     * String and list fields at null, and the Boolean at null.
     */
    int flag_update_spinner_value = 0;
    int studentAssignmentId = 0;
    /**
     * These two lists are created with the object, so callers can add to them at once. Every other
     * list or array field stays null until its setter or direct assignment runs.
     */
    ArrayList<AddHAllArrangementPOJO> add_hall_arrangement_array = new ArrayList<>();
    ArrayList<String> checked_studentID = new ArrayList<>();

    static {
        // TAG is the default Volley request tag for this class. Because it is a single static
        // constant, every request tagged with it holds the same reference, which the == comparison
        // in cancelAll depends on.
        TAG = "AppController";
    }

    /**
     * Returns 0 until setStudentAssignmentId is called, because the field starts at 0.
     */
    public int getStudentAssignmentId() {
        return studentAssignmentId;
    }

    public void setStudentAssignmentId(int studentAssignmentId) {
        this.studentAssignmentId = studentAssignmentId;
    }

    /**
     * Returns 0 until a value is set, because the field starts at 0.
     */
    public int getFlag_update_spinner_value() {
        return flag_update_spinner_value;
    }

    public void setFlag_update_spinner_value(int flag_update_spinner_value) {
        this.flag_update_spinner_value = flag_update_spinner_value;
    }

    /**
     * quickMenuFlag is a Boolean object, not a boolean, and starts as null. This getter returns
     * null until setQuickMenuFlag runs. Unboxing the result in a condition before then throws a
     * NullPointerException.
     */
    public Boolean getQuickMenuFlag() {
        return quickMenuFlag;
    }

    public void setQuickMenuFlag(Boolean quickMenuFlag) {
        this.quickMenuFlag = quickMenuFlag;
    }

    public String getTaskManagementFlag() {
        return taskManagementFlag;
    }

    public void setTaskManagementFlag(String taskManagementFlag) {
        this.taskManagementFlag = taskManagementFlag;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // mInstance is set only here, after super.onCreate(). Until the system runs
        // Application.onCreate, getInstance() returns null. That includes code that runs earlier
        // in the process start, such as a ContentProvider's onCreate.
        mInstance = this;
    }

    /**
     * Returns the one Application object the system creates per process. The lock only covers this
     * read; the write in onCreate happens once on the main thread.
     */
    public static synchronized AppController getInstance() {
        return mInstance;
    }

    /**
     * The queue is built on the first request, not in onCreate, so an app that sends nothing never
     * starts Volley's worker threads. It uses the application context so the queue never holds on
     * to an Activity. The null check and the assignment run without a lock, so a single queue is
     * kept only while calls come from one thread.
     */
    public RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return mRequestQueue;
    }

    // Falls back to the default TAG when no tag is given
    public <T> void addToRequestQueue(Request<T> request, String tag) {
        // TextUtils.isEmpty is true for both null and "", so either one gets TAG. A tag of only
        // spaces is not empty and is kept as given. Requests that end up with TAG are cancelled
        // together with those from the one-argument overload.
        request.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
        getRequestQueue().add(request);
    }

    /**
     * Every request added here shares the one TAG reference. Calling cancelPendingRequests(TAG)
     * therefore stops all of them at once, along with any two-argument call made with a null or
     * empty tag. Use the two-argument form when a screen needs to cancel only its own requests.
     */
    public <T> void addToRequestQueue(Request<T> request) {
        request.setTag(TAG);
        getRequestQueue().add(request);
    }

    /**
     * Cancels every queued or running request whose tag is the same object as the one passed in.
     * Volley compares tags with ==, not equals(), so a string built at runtime with the same text
     * as a request's tag matches nothing. Passing TAG works because the requests here hold that
     * same constant. If the queue was never built, nothing was sent, so this does nothing and does
     * not create a queue.
     */
    public void cancelPendingRequests(Object tag) {
        if (mRequestQueue != null) {
            mRequestQueue.cancelAll(tag);
        }
    }

    public ArrayList<String> getCombineArray() {
        return combineArray;
    }

    /**
     * The caller's list is stored by reference, not copied. Later changes the caller makes to that
     * list show up through getCombineArray(), and the reverse is also true. The same applies to
     * every list setter in this class.
     */
    public void setCombineArray(ArrayList<String> combineArray) {
        this.combineArray = combineArray;
    }

    public String getTimeTable_WEEKDAY() {
        return TimeTable_WEEKDAY;
    }

    /**
     * The field starts with a capital letter and the parameter does not, so the bare assignment
     * reaches the field. If the parameter were renamed to match the field exactly, this line would
     * assign the parameter to itself and the field would stay unchanged. The same holds for the
     * other capitalised fields below.
     */
    public void setTimeTable_WEEKDAY(String timeTable_WEEKDAY) {
        TimeTable_WEEKDAY = timeTable_WEEKDAY;
    }

    public String getTakeAttendanceFlag() {
        return TakeAttendanceFlag;
    }

    public void setTakeAttendanceFlag(String takeAttendanceFlag) {
        TakeAttendanceFlag = takeAttendanceFlag;
    }

    public String getCreate_Job_AcademicId() {
        return Create_Job_AcademicId;
    }

    public void setCreate_Job_AcademicId(String create_Job_AcademicId) {
        Create_Job_AcademicId = create_Job_AcademicId;
    }

    public String getCreate_Job_AcademicName() {
        return Create_Job_AcademicName;
    }

    public void setCreate_Job_AcademicName(String create_Job_AcademicName) {
        Create_Job_AcademicName = create_Job_AcademicName;
    }

    public String getSelected_Recruiter_ID() {
        return Selected_Recruiter_ID;
    }

    public void setSelected_Recruiter_ID(String selected_Recruiter_ID) {
        Selected_Recruiter_ID = selected_Recruiter_ID;
    }

    public String getSelected_Recruiter_Name() {
        return Selected_Recruiter_Name;
    }

    public void setSelected_Recruiter_Name(String selected_Recruiter_Name) {
        Selected_Recruiter_Name = selected_Recruiter_Name;
    }

    public String getChange_course_name() {
        return change_course_name;
    }

    public void setChange_course_name(String change_course_name) {
        this.change_course_name = change_course_name;
    }

    /**
     * The size is stored on its own, not read from UpdateQc_EmployeeId. Nothing here keeps the two
     * in step, so they can disagree unless both setters are called together.
     */
    public int getUpdateQcEmployeeSize() {
        return UpdateQcEmployeeSize;
    }

    public void setUpdateQcEmployeeSize(int updateQcEmployeeSize) {
        UpdateQcEmployeeSize = updateQcEmployeeSize;
    }

    public ArrayList<String> getUpdateQc_DivisionID() {
        return UpdateQc_DivisionID;
    }

    public void setUpdateQc_DivisionID(ArrayList<String> updateQc_DivisionID) {
        UpdateQc_DivisionID = updateQc_DivisionID;
    }

    public ArrayList<String> getUpdateQc_DivisionNAme() {
        return UpdateQc_DivisionNAme;
    }

    public void setUpdateQc_DivisionNAme(ArrayList<String> updateQc_DivisionNAme) {
        UpdateQc_DivisionNAme = updateQc_DivisionNAme;
    }

    public ArrayList<String> getUpdateQc_EmployeeId() {
        return UpdateQc_EmployeeId;
    }

    public void setUpdateQc_EmployeeId(ArrayList<String> updateQc_EmployeeId) {
        UpdateQc_EmployeeId = updateQc_EmployeeId;
    }

    public ArrayList<String> getUpdateQc_EmployeeName() {
        return UpdateQc_EmployeeName;
    }

    public void setUpdateQc_EmployeeName(ArrayList<String> updateQc_EmployeeName) {
        UpdateQc_EmployeeName = updateQc_EmployeeName;
    }

    /**
     * Same rule as the employee size: this value is not derived from UpdateQc_DivisionID and is
     * only what was last set.
     */
    public int getEditQcDivSize() {
        return EditQcDivSize;
    }

    public void setEditQcDivSize(int editQcDivSize) {
        EditQcDivSize = editQcDivSize;
    }

    public String getUpdatedQcDivNAme() {
        return UpdatedQcDivNAme;
    }
} // END APP CONTROLLER
