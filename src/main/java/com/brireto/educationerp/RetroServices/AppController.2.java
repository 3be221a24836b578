package com.brireto.educationerp.RetroServices;

import android.app.Application;
import com.android.volley.RequestQueue;
import com.brireto.educationerp.POJO.Academics.ChildMenuListPOJO;
import com.brireto.educationerp.POJO.Communication.TelephoneDiary.EmployeeDesignationPOJO;
import com.brireto.educationerp.POJO.HR.AttendanceManagement.DailyAttendanceEMployeePOJO;
import com.brireto.educationerp.POJO.Settings.Additional.CourseLIstMainPOJO;
import com.brireto.educationerp.POJO.Student.Examination.AddHAllArrangementPOJO;
import com.brireto.educationerp.POJO.Student.Examination.EditHAllArrangementPOJO;
import com.brireto.educationerp.POJO.Student.Examination.GenerateMArksheetPojo;
import java.util.ArrayList;

/**
 * Application-wide holder of the selections and values that screens share.
 */
public class AppController extends Application{
    /**
     * Every field here lives in the single Application object, so a value one screen writes stays
     * visible to all screens until the process ends. Nothing is saved: after Android kills and
     * recreates the process, every field is back at its default. An unset int position reads 0,
     * which is also the first spinner item, so a real choice of that item cannot be told apart
     * from no choice.
     */
    int create_Enquiry_CoursePos;
    /**
     * The name, ID and position of one selection are separate fields with nothing tying them
     * together. A writer that changes one should change the others in the same step. Otherwise a
     * later reader pairs a new ID with an old name or position.
     */
    String create_Enquiry_CourseNAme;
    String create_Enquiry_CourseID;
    String create_hall_batchName;
    String create_hall_batchID;
    int create_hall_batchPos;
    String create_moderator_SectionSpinnerName;
    String create_moderator_SectionSpinnerID;
    int create_moderator_SectionSpinnerPos;
    /**
     * No field is volatile or synchronized. A value written on a worker thread has no guaranteed
     * visibility on the main thread, so write on the thread that later reads.
     */
    int action_selected_spinnerPOs;
    String employee_Profile_EmployeeID;
    String employee_Profile_DesignationNAme;
    String employee_Profile_FullNAme;
    int Update_Leave_Spinner2Pos;
    String Update_Leave_Spinner2Name;
    String Update_Leave_Spinner2ID;
    int Update_Leave_Spinner3Pos;
    String Update_Leave_Spinner3NAme;
    String Update_Leave_Spinner3ID;
    int Update_Leave_Spinner4Pos;
    String Update_Leave_Spinner4Name;
    String Update_Leave_Spinner4ID;
    int Update_Leave_Spinner5Pos;
    String Update_Leave_Spinner5NAme;
    String Update_Leave_Spinner5ID;
    int Update_Leave_Spinner6Pos;
    String Update_Leave_Spinner6Name;
    String Update_Leave_Spinner6ID;
    int Update_Leave_Spinner7Pos;
    String Update_Leave_Spinner7Name;
    String Update_Leave_Spinner7ID;
    int Update_Leave_Spinner8Pos;
    String Update_Leave_Spinner8Name;
    /**
     * Spinners 8 and 9 end their ID names in "Id", while spinners 2 to 7 use "ID".
     */
    String Update_Leave_Spinner8Id;
    /**
     * Spinner 9 spells "LEave" in all three names. Spinner 10 spells "Leave" in its position but
     * "LEave" in its name and ID. Java names are case-sensitive, so each must be matched exactly.
     */
    int Update_LEave_Spinner9Pos;
    String Update_LEave_Spinner9NAme;
    String Update_LEave_Spinner9Id;
    int Update_Leave_Spinner10Pos;
    String Update_LEave_Spinner10NAme;
    String Update_LEave_Spinner10Id;
    String Update_Employee_LangaugeRecycler;
    String Update_Employee_Address_CountryNAme;
    String Update_Employee_Address_CountryId;
    int Update_Employee_Address_CountryPos;
    String Update_Employee_Address_StateNAme;
    String Update_Employee_Address_StateID;
    int Update_Employee_Address_StatePos;
    String Update_Employee_Address_CityId;
    String Update_Employee_Address_CityName;
    int Update_Employee_Address_CityPos;
    String Update_EMployee_PersonalProfile_CourseNAme;
    String Update_Student_academicCourseID;
    int Update_Leave_Spinner1POs;
    /**
     * Spinner 1's ID and name leave out the digit that Update_Leave_Spinner1POs and spinners 2 to
     * 10 carry.
     */
    String Update_Leave_SpinnerID;
    String Update_Leave_SpinnerName;
    /**
     * These are ten separate fields, not a list. Code that picks a value by number must map each
     * number to its field by hand, and there is no slot for an eleventh value.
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
    String Update_admission_BatchID;
    int Update_admission_BatchPOs;
    String Update_admission_BatchNAme;
    String Update_StudentAtt_SpinnerName;
    String Update_Student_academicCourseName;
    String Update_Student_personalStatus;
    String Update_Book_Fine_PaymentMode;
    String ViewFlagSet;
    String Update_guardian_profile_ExistingRadio;
    String Update_Employee_Guardian_RelationText;
    int Update_Employee_GUardian_RelationPOs;
    String Update_Employee_Guardian_IncomeSpinner;
    String Update_PAss_FeesStuructureAcademicID;
    String edit_feesCategory;
    int employeeCertiCategoryPos;
    String employeeCertificateCategoryID;
    String employeeCetificateCategoryName;
    String employeeCertificateDepartmentID;
    String employeeCertificateDepartmentName;
    /**
     * ArrayList fields start as null. Each must be given a list before add, get or size is called
     * on it, or the call throws NullPointerException.
     */
    ArrayList<String> employeeCertificateAllocationId;
    String manageEMPSelectedCerrtificateNAme;
    String manageEmpSelectedCertificateID;
    String employeeCertificateCourseId;
    String employeeCertificateDesignationID;
    String employeeCertificationDesignationNAme;
    String employeeCertificateCourseName;
    int employeeCertiDesignationPos;
    int employeeCertiDepartmentPos;
    String manageEmpDocsSelectedDepartmrntID;
    int employeeCertiCourseSpinner;
    String holidayStudent;
    int exam_hall_noPOs;
    String exam_hall_noID;
    String exam_hall_noNAme;
    int exam_timetable_AcademicPOS;
    String exam_timetable_AcademicID;
    String exam_timetable_AcademicNAme;
    int exam_timetable_BatchPos;
    String exam_timetable_BatchID;
    String exam_timetable_BatchNAme;
    int exam_timetable_SectionPos;
    String exam_timetable_SectionID;
    String exam_timetable_SectionNAme;
    int exam_timetable_CoursePos;
    String exam_timetable_CourseID;
    String exam_timetable_CourseNAme;
    String hall_arrangement_student_classroomID;
    String hall_arrangement_student_classroomNAme;
    int hall_arrangement_student_classrommPOs;
    String hall_arrangement_student_AcademicNAme;
    String hall_arrangement_student_AcademicID;
    int hall_arrangement_student_AcademicPos;
    String hall_arrangement_student_ExamNAme;
    int hall_arrangement_student_ExamNAmePos;
    String hall_arrangement_Student_examTimeNAme;
    String hall_arrangement_student_examTImeID;
    int hall_arrangement_student_examTimePos;
    String hall_arrangement_student_ExamNAmeID;
    String flag_for_createandSearch_examtimetable;
    String edit_Selected_sectionID;
    String edit_Selected_batchID;
    String create_Examtimetable_BatchName;
    String create_Examtimetable_BatchID;
    int create_Examtimetable_BAtchPos;
    String create_Examtimetable_SectionNAme;
    String create_Examtimetable_SectionID;
    int create_Examtimetable_SectionPos;
    String create_Examtimetable_CourseID;
    String crete_Examtimetable_CourseNAme;
    int create_Examtimetable_CoursePOs;
    String create_Examtimetable_subjectID;
    String create_Examtimetable_subjectNAme;
    int create_Examtimtable_subjectPos;
    int hall_arrangement_student_hallNoPOs;
    String hall_arrangement_student_hallNoName;
    String hall_arrangement_student_hallNoId;
    String exam_name_ID;
    String exam_name_NAme;
    int exam_name_Pos;
    String hall_arrangement_roomcatID;
    String hall_arrangement_roomcatName;
    int hall_arrangement_roomcatPos;
    String hall_arrangement_academicName;
    String hall_arrangement_academicID;
    int hall_arrangement_academicPOS;
    String checkedItemInAddQuestionFragement;
    String checkedAddQuestionItemsId;
    ArrayList<String> checkedAddQuestionId;


    ArrayList<String> collection_saved;
    int create_moderator_BatchSpinnerPOs;
    int hostelListSpinner_FeesPos;
    /**
     * This is the only private field, so only this class's own code can read or assign the queue.
     * It stays null until that code assigns it.
     */
    private RequestQueue mRequestQueue;

    /**
     * Long fields are boxed and start as null. Unboxing one into a long before it is set throws
     * NullPointerException.
     */
    Long UpdateValidFromDat_HostelFees;
    Long ValidFromDate_HostelFees;
    /**
     * Switch states here are Strings, not booleans, so an unset one is null rather than false.
     * Call equals on the constant, not on the field, so a null field does not throw.
     */
    String hostelStatus_UpdateFees_Switch;
    Long ValidFromDatePayable;


    String Update_driver_Name;
    String Update_driverID;
    String VariableSpinnerID2;
    String VariableSpinnerID3;
    String VariableSpinnerID4;
    String VariableSpinnerID5;
    String VariableSpinnerID6;
    String VariableSpinnerID7;
    String VariableSpinnerID8;
    String VariableSpinnerID9;
    String VariableSpinnerID10;
    /**
     * The first of these uses "Id", while numbers 2 to 10 use "ID".
     */
    String VariableSpinnerId1;
    String hostelListSpinner_FessName;
    String hostelListSpinner_FeesId;
    int ademissionYear_approveAdmission_Pos;
    String admissionYear_approveAdmission_Name;
    String admissionYear_approveAdmission_ID;
    String academicYear_approveAdmissionID;
    int academicspinnerstudentcertificatePos;
    String YWCAcademcId;
    String YWCAcademicName;
    String academicIdEditJob;
    /**
     * This is an int, while editJobRecruiterID two lines down is a String. The two names differ
     * only in letter case, so a caller must pick the exact spelling for the type it expects.
     */
    int editjobRecruiterId;
    int editjobAcademicID;
    String editJobRecruiterID;
    String manageEmpDocSelectedCourseName;
    String manageEmpDocSelectedCourseID;
    String manageEmpDocsSelectedDesignationID;
    String manageEmpDocsSelectedDesignationName;
    int employeeContactCoursePosition;
    int createStudentAcademicPos;
    String createStudentAcademicID;
    String createStudentAcademicName;
    String edit_selected_academicID;
    String active_acdemicID_classdividision;
    String active_academiName_Classdivision;


    String manageEmpSelectedCategoryId;
    String manageEmpSelectedCategoryNAme;
    String createStudentBatchNAme;
    String createStudentBatchID;
    String createStudentSectionName;
    String createStudentSectionID;
    String createStudentCourseName;
    String createStudentCourseID;
    String createStudentGenderSwitch;
    String createStudentStatusSwitch;
    String createStudentAdmissionYear;
    int createStudentBatchPos;
    int createStudentSectionPos;
    int createStudentCoursePos;
    int edittextIdGetText;
    String documentCategorySelectedName;
    String documentcategorySelectedId;
    String WardenName;
    String manageEmpDocsSelectedDepartmentNAme;
    String allocationFlag;
    int createJobaccademicSpinnerPos;


    ArrayList<String> array_divId;
    String create_leave_genderMAle;
    String create_leave_genderFemale;
    String create_leave_genderAll;

    ArrayList<EmployeeDesignationPOJO> array_first_data;

    ArrayList<ChildMenuListPOJO> childdata;

    ArrayList<DailyAttendanceEMployeePOJO> main_array_list;


    String Updated_Pass_ModeratorEmployeeID;
    String UpdatedQcEmployeeName;
    String UpdatedQCdiv;
    /**
     * These four lists are separate objects, so nothing keeps their lengths equal. Code that walks
     * them with one shared index must check each size first.
     */
    ArrayList<String>UpdateQc_EmployeeId;
    ArrayList<String>UpdateQc_DivisionID;
    ArrayList<String> UpdateQc_EmployeeName;
    ArrayList<String> UpdateQc_DivisionNAme;


    int lecturespinnerPosition;
    String WedCheckedTiming;


    int allocationBatchPos;
    String allocationBatchName;
    String allocationBatchDivName;
    String allocationBatchDivID;
    int allocationBatchDivPos;
    String allocationBatchAcademicNAme;
    String allocationBatchAcademicID;
    int allocationBatchAcademicPos;
    String allocationBatchCourseName;
    String allocationBatchCourseID;
    int allocationBatchCoursePOs;
    String allocationBatchSectionName;
    String allocationBatchSectionId;
    int allocationBatchSectionPos;
    int create_followup_status_pos;


    ArrayList<String> addEditJobBatchID;
    String checkedFlagSet;
    String applyStudentCheckedListEditJOb;


    String header_salry_pos;


    String create_moderator_CourseSpinnerName;
    String  create_moderator_CourseSpinnerID;
    int create_moderator_CourseSpinnerPOs;

    /**
     * The moderator lists below are also separate objects with lengths of their own, and each
     * starts as null.
     */
    ArrayList<String>create_moderator_EmployeeName;

    ArrayList<String> create_moderator_EmployeeData;
    ArrayList<String> create_moderator_DivData;
    ArrayList<String> create_moderator_divname;

    String importedCheckedItems;
    ArrayList<String> checkedCourseID;
    ArrayList<String> checkedDivName;
    ArrayList<String> checkedSubjectIdList;
    String addedCheckedItems;
    String importedCheckedBatchItems;
    ArrayList<String> checkedImportClassId;
    ArrayList<String> checkedImportBatchId;

    ArrayList<String> checkedQuestionDefaultMArk;
    String checkedQueMArks;
    String checkedAddQuestionDefaultMArks;

    ArrayList<CourseLIstMainPOJO> array_course;
    ArrayList<String> arraylist_courseId;
    ArrayList<String> arraylist_courseName;
    String allCourseName;

    String addedCheckedQuestionCatDiv;
    String addedCheckedQuestionEmployee;
    String insertjobcourseID;
    String insertjobSectionID;
    String insertCreateQuestionDivID;
    String insertCreateQuestionEmployeeID;

    String Update_Admission_status;


    String Update_Fine_Flag;

    /**
     * One statement declares both lists. Each starts as null, and assigning one leaves the other
     * null.
     */
    ArrayList<String>div_createID,   div_createName;

    /**
     * One statement declares both Strings. The int position on the next line is separate and
     * starts at 0.
     */
    String  course_new_admissionName , course_new_admissionID;
    int  course_new_admissionPOs;

    String batch_new_admissionID;
    String batch_new_AdmissionNAme;
    int   batch_new_admissionPOS;

    String  course_approveAdmissionID ;
    String   course_approveAdmissionName;
    int course_approveAdmissionPos;

    String batch_approveAdmissionID;
    String batch_approveAdmissionName;
    int   batch_approveAdmissionPos;

    ArrayList<String>employee_createID;
    ArrayList<String> employee_createName;


    String allocate_book_academicId;


    String Waiting_admissionID ;


    String academicName;

    ArrayList<String> main_pass_Student;

    String UpdateRouteDriverID;
    String UpdateRouteDriverName;
    int UpdateRouteDriverPos;
    String UpdateRouteVehicleID;
    String UpdateRouteVehicleNO;
    int UpdateRouteVehiclePos;
    String Update_Bank_SpinnerID;
    String Update_Bank_SpinnerNAme;
    int Update_Bank_SpinnerPOs;
    String Update_Employee_PEronal_UserRoleNAme;
    String Update_Employee_Peronal_IsMAnger;
    String Update_Employee_PerosnalProfile_CategoryNAme;
    String Update_Employee_PersonalProfile_CategoryID;
    int Update_Employee_PersonalProfile_CategoryPos;
    String Update_Employee_PersonalProfile_CourseID;
    int Update_Employee_PersonalProfile_CoursePos;
    String Update_Employee_PersonalProfile_DepartmentID;
    String Update_Employee_PersonalProfile_DepartmentName;
    int Update_Employee_PersonalProfile_DepartmentPos;
    String Update_Employee_PersonalProfile_DesignationID;
    String Update_Employee_PersonalProfile_DesignationNAme;
    int Update_Employee_PersonalProfile_DesignationPos;
    String Update_Employee_Personal_AllowLogin;
    String Update_Employee_Personal_IsAttendance;
    int Update_Employee_Personal_UserROlePos;
    String Update_Employee_Personal_UserRoleID;
    int Update_Enquiry_batchPos;
    String Update_Holiday_StatusSwitch;
    String Update_LoanSwitch;
    String Update_Loan_TypeSpinnerID;
    String Update_Loan_TypeSpinnerName;
    int Update_Loan_TypeSpinnerPos;
    int Update_driver_Pos;
    String Update_student_SectionID;
    String Update_student_SectionNAme;
    int Update_student_SectionPos;
    int Update_student_academicCoursePos;
    String Update_student_batchID;
    String Update_student_batchNAme;
    int Update_student_batchPos;
    String Update_student_personalGender;
    String UpdatedQcDivNAme;
    String VehicleListFlag;
    String View_LOadBalance_EmployeeID;
    String View_LoadBAlance_StartDate;
    String View_LoadBalance_End_Date;
    String View_Selcted_Exam_TimetableID;
    String View_Selected_Exam_batchID;
    String View_Selected_Exam_batchname;
    String View_Selected_Exam_endDate;
    String View_Selected_Exam_sectionId;
    String View_Selected_Exam_sectionName;
    String View_selected_Exam_ExamName;
    String View_selected_Exam_startDate;
    String academicYear_approveAdmissionName;
    int academic_createDivPos;
    int academic_student_resetpassPos;
    int academicemployeedocPos;
    String academics_status_trueId;
    int acadmicyear_approveAdmissionPos;
    String action_selected_spinner;
    String allocationBAtchID;
    String allocation_txt_fees;
    ArrayList<String> arrangement_examTime;
    ArrayList<String> arrangement_timetableID;
    ArrayList<EditHAllArrangementPOJO> array_edit_hallarrangement;
    ArrayList<GenerateMArksheetPojo> array_generate_marks;
    ArrayList<AddHAllArrangementPOJO> array_hallarrangement;
    String backbtnViewFeesFlag;
    int batch_createDivPos;
    int batch_first_timesize;
    int batch_second_timesize;
    int batch_student_resetpassPos;
    int batchemployeedocPos;
    String book_holderId_Selection;
    String broadsheet_SectionID;
    String broadsheet_SectionName;
    int broadsheet_SectionPos;
    String broadsheet_batchID;
    String broadsheet_batchNAme;
    int broadsheet_batchPos;
    String broadsheet_courseId;
    String broadsheet_courseName;
    int broadsheet_coursePos;
    String capacity_txt_fees;
    String change_course_id;
    String change_course_name;
    /**
     * Only grade 1 has a capital G; grades 2 to 10 are all lowercase.
     */
    String checkedGrade1;
    String checkedUpdatedQc;
    String checked_employee_pass_AssignSalary;
    String checkedgrade10;
    String checkedgrade2;
    String checkedgrade3;
    String checkedgrade4;
    String checkedgrade5;
    String checkedgrade6;
    String checkedgrade7;
    String checkedgrade8;
    String checkedgrade9;
    ArrayList<String> classBatch_assign_studentID;
    ArrayList<String> classDiv_assign_studentID;
    ArrayList<String> classGroup_classTimingID;
    String classTimingActiveAcademicID;
    String class_group_selecteddayNAme;
    String clearanceFlag;
    ArrayList<String> collection_saved_search;
    ArrayList<String> combineArray;
    String conditionOnradioEmployeeDoc;
    String course_academics_switchStatus;
    String course_academics_update_switch;
    int course_createDivPos;
    int course_student_resetpassPos;
    int courseemployeedocPos;
    String createAssignmenrCourseNAme;
    String createAssignmenrDivisionNAme;
    String createAssignmentBatchID;
    String createAssignmentBatchNAme;
    String createAssignmentCourseID;
    int createAssignmentCoursePOS;
    String createAssignmentDivisionID;
    int createAssignmentDivisionPos;
    String createAssignmentSectionID;
    String createAssignmentSectionNAme;
    int createAssignmentSectionPos;
    String createAssignmentSubjectID;
    String createAssignmentSubjectNAME;
    int createAssignmentSubjectPos;
    int createAssignmentbatchPos;
    /**
     * These four lists can differ in length and each starts as null. Check every list before
     * reading one at another list's index.
     */
    ArrayList<String> createJob_BAtchId;
    ArrayList<String> createJob_BatchName;
    ArrayList<String> createJob_CourseId;
    ArrayList<String> createJob_CourseName;
    int createModeratorEmployeeSize;
    String createQCDIv;
    String createQCEmp;
    int createQueBatchPos;
    int createQueSectionPos;
    int createQueSubjectPos;
    int createQuesCoursePos;
    String createRecruiterStatusSwitch;
    String create_Enquiry_BatchID;
    String create_Enquiry_BatchName;
    int create_Enquiry_BatchPos;
    String create_Enquiry_sourceID;
    String create_Enquiry_sourceNAme;
    int create_Enquiry_sourcePos;
    String create_Enqury_GenderSwitch;
    String create_followup_selectedStatus;
    String create_hall_courseID;
    String create_hall_courseName;
    int create_hall_coursePos;
    String create_hall_no_ID;
    String create_hall_no_Name;
    int create_hall_no_POs;
    String create_hall_roomcatID;
    String create_hall_roomcatName;
    int create_hall_roomcatPos;
    String create_hall_sectionID;
    String create_hall_sectionNAme;
    int create_hall_sectionPos;
    String create_moderator_BatchSpinnerId;
    String create_moderator_BatchSpinnerName;
    String create_moderator_SubjectID;
    String create_moderator_SubjectName;
    int create_moderator_SubjectPos;
    String create_time_activeAcademicID;
    int cupboardspinnerPos;
    int curse_firsttime_size;
    String customMonthText;
    ArrayList<String> default_courseID;
    ArrayList<String> default_courseName;
    String default_editFeesBatchId;
    String default_editFeesBatchName;
    /**
     * This name differs from default_editfeesCourseId below only in the case of one letter. This
     * one is a list and that one is a String. Java treats them as unrelated fields, so check the
     * type as well as the spelling before using either.
     */
    ArrayList<String> default_editFeesCourseId;
    String default_editFeesCourseName;
    String default_editfeesCourseId;
    String default_headCategory;
    String default_headType;
    String delBookCode_falg;
    int documentCAtmanagestudentdocPos;
    ArrayList<String> editJobSelectedSectionNAme;
    ArrayList<String> editJob_BatchId;
    ArrayList<String> editJob_BatchNAme;
    String edit_update_examID;
    String emoloyeeCourseID_logintime;
    String employeeEmailCategoryID;
    String employeeEmailCategoryName;
    int employeeEmailCategoryPos;
    String employeeEmailCourseID;
    String employeeEmailCourseName;
    int employeeEmailCoursePOs;
    String employeeEmailDepartmentID;
    String employeeEmailDepartmentNAme;
    int employeeEmailDepartmentPos;
    String employeeEmailDesignationID;
    String employeeEmailDesignationName;
    int employeeEmailDesignationPos;
    String employeeResetPAssCategoryID;
    String employeeResetPAssDepartmentID;
    int employeeResetPAssPos;
    String employeeResetPassCategoryName;
    int employeeResetPassCategoryPOS;
    String employeeResetPassCourseID;
    String employeeResetPassCourseName;
    String employeeResetPassDepartmentName;
    int employeeResetPassDepartmentPos;
    String employeeResetPassDesignationID;
    String employeeResetPassDesignationName;
    int employeeResetPassDesignationPos;
    ArrayList<String> employee_language_profile;
    ArrayList<String> employee_salaryHead_assign;
    ArrayList<String> employee_sendEmailID;
    ArrayList<String> employee_send_mobile;
    String employeeselectedType;
    String examPublishOnlineExamSwitch;
    int feesHeadSpinnerPos;
    String hostelDetail_Switch;
    String importClassAllowDiv;
    /**
     * Boolean fields start false, so an unset flag reads the same as one deliberately cleared.
     */
    boolean isBackEmployee;
    String isBreak;
    /**
     * This int flag starts at 0 until a screen assigns it.
     */
    int isExamOpenCategory;
    boolean isNotification;
    String isOddEvenUpdateSection;
    String isPerQueTimeSwitch;
    String isQuickResultUpdateOnlineSwitch;
    String isRandomQuestionOnlineSwitch;
    String ispublishUpdateOnlineExamSwitch;
    String issue_SecCodeID;
    String issue_book_bookCodEID;
    int issue_book_bookCodePos;
    String issue_book_departmentId;
    String issue_book_departmentName;
    int issue_book_departmentPos;
    String issue_book_employeeCourseID;
    String issue_book_employeeCourseName;
    int issue_book_employeeCoursePos;
    int issue_book_holderTpePos;
    String issue_book_holderType;
    String issue_book_studentBatchId;
    String issue_book_studentBatchNAme;
    int issue_book_studentBatchPos;
    String issue_book_studentCourseID;
    int issue_book_studentCoursePos;
    String issue_book_studentCoutseName;
    String issue_book_studentSectionID;
    String issue_book_studentSectionNAme;
    int issue_book_studentSectionPos;
    /**
     * These login values exist only in memory. After the process is recreated they are null until
     * assigned again, so readers must handle null.
     */
    String login_employeeID;
    String login_parent_student_no;
    String login_studentID;
    String login_student_courseId;
    String login_student_no;

}
