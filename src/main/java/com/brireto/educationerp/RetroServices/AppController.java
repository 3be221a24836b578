package com.brireto.educationerp.RetroServices;

import android.app.Application;
import java.util.ArrayList;

/**
 * Application class. Its fields hold the selection and state values shared
 * between the app's screens: academic, course, batch, section, employee,
 * leave, fee, hostel, library and exam choices.
 */
public class AppController extends Application {

    public static final String TAG;


    /**
     * Static, so it belongs to the class rather than to one Application object. Android creates
     * one Application per process, so it and the instance fields below act as process-wide shared
     * state. They start empty again after the process is killed and recreated.
     */
    private static AppController mInstance;

   //Intialize variable for Academics


    String ActiveAcademicId;
    /**
     * These fields have no access modifier, so only classes in this package can read or write them
     * directly. Classes in other packages cannot reach them by field access.
     */
    String ActiveAcademicName;


    String AcademicId;

    String AcademicFlagSelection;


    String AcademicAttendanceName;

    //FeesCategory

    String FeesCategoryAcademicId;
    String FeesCategoryAcademicName ;
    /**
     * Position ints default to 0, which is also the index of a spinner's first entry. An unset
     * position therefore cannot be told apart from a real choice of the first item.
     */
    int FeesCategoryAcademicPos ;



    String Create_LEave_Assign_DepartmentId;
    String Create_Leave_Assign_DepartmentName;
    int Create_Leave_Assign_DepartmentPos;

    String Create_Leave_Assign_CourseId;
    String Create_Leave_Assign_CourseName;
    int Create_Leave_Assign_CoursePos;

    String Create_LEave_Assign_LeaveDurationId;
    String Create_Leave_Assign_LeaveDurationNAme;
    int Create_Leave_Assign_LeaveDurationPos;


    /**
     * The ten numbered Id/Name/Pos triples are separate fields, not an array or list. Code that
     * covers all of them has to name each one. Only the shared number in the name groups an Id
     * with its Name and Pos, so all three should be written together.
     */
    String Create_Leave_Spinner1Id;
    String Create_Leave_Spinner1Name;
    int Create_Leave_Spinner1Pos;


    String Create_Leave_Spinner2Id;
    String Create_Leave_Spinner2Name;
    int Create_Leave_Spinner2Pos;


    String Create_Leave_Spinner3Id;
    String Create_Leave_Spinner3Name;
    int Create_Leave_Spinner3Pos;


    String Create_Leave_Spinner4Id;
    String Create_Leave_Spinner4Name;
    int Create_Leave_Spinner4Pos;


    String Create_Leave_Spinner5Id;
    String Create_Leave_Spinner5Name;
    int Create_Leave_Spinner5Pos;


    String Create_Leave_Spinner6Id;
    String Create_Leave_Spinner6Name;
    int Create_Leave_Spinner6Pos;


    String Create_Leave_Spinner7Id;
    String Create_Leave_Spinner7Name;
    int Create_Leave_Spinner7Pos;


    String Create_Leave_Spinner8Id;
    String Create_Leave_Spinner8Name;
    int Create_Leave_Spinner8Pos;




    String Create_Leave_Spinner9Id;
    String Create_Leave_Spinner9Name;
    int Create_Leave_Spinner9Pos;


    String Create_Leave_Spinner10Id;
    String Create_Leave_Spinner10Name;
    int Create_Leave_Spinner10Pos;


    /**
     * Flag fields are Strings that stay null until assigned. Compare them as "value".equals(flag)
     * so an unset flag gives false instead of throwing. Use equals rather than ==, since ==
     * compares references, not content.
     */
    String Create_Submit_Call_Flag1;
    String FirstTImeFlag;


    // Create Book Code variable

    String CreatebookFlag;

String Create_fine_BookCodeId;
    String Create_fine_BookCodeName;

    int Create_fine_BookCodePos;

    String Create_fine_SecCodeID;

    String Create_Task_StatusSwitch;

    String EditTimeAcademicYearId;


    String Create_Fine_Bank_SpinnerID;
    String Create_Fine_Bank_SpinnerName;
    int Create_Fine_Bank_SpinnerPos;


    String Create_Fine_OpenFlag;


    String ExamQuestionCategoryFlag;


    String Create_holiday_sttausSwitch;

    String DayofMonthCustom;

    String ExamTimeSelected;


    String FirstChecked_HalfDay_CreateLEave;


    /**
     * An int, so before assignment it reads as 0 rather than as "no value".
     */
    int Edit_LibraryBookCopy;


    String EditMessageStatusSwitch;


    String ClassBatchReplaceSpinnerId;
    String ClassBatchReplaceSpinnerName;
    int ClassBatchReplaceSpinnerPOS;


    String DeleteFlagSet;

    String FirstSession_StartSwitch_Value;

    String Edit_Leave_Selected_EmployeeID;
    String Edit_LEave_Selected_SecondHalfDay;
    String Edit_LEave_Selected_DurationID;
    String Edit_LEave_Selected_FirstHalfDay;
    String Edit_LEave_Selected_FirstSession;
    String Edit_Leave_Selected_SecondSession;
    String Edit_LEave_Selected_Reason;
    String Edit_Leave_Selected_AppID;


    String Edit_Leave_First_Session;
    String Edit_Leave_Second_Session;

    String Edit_Leave_First_HalfDay;
    String Edit_LEave_Second_HalfDay;

    String Current_AcademicId_NationalHoliday;

    String CreateOnlineExamQuestionCatId;

    String CreateOnlineExamQuestionCatName;
    int CreateOnlineExamSpinnerCategory;
    String CreateOnlineExamGradeId;
    int CreateOnlineExamSpinnerGrade;

    String CreateQuestionselectedRadioButton;

    /**
     * ArrayList fields start as null; no list object exists until one is assigned. Calling add,
     * get or size before then throws NullPointerException.
     */
    ArrayList<String> CreateAddQuestionId;
    ArrayList<String> CreateAddQuestionDefaultMArks;

    String DownPayement;
    String DiscountSpinnerValue;

    String Edit_EventCourseCallFlag;

    ArrayList<String> EditEventSectionID;

    ArrayList<String> EditJobCourseName;
    ArrayList<String> EditJobCourseID;

    String EditEventAcademicId;
    String EditEventAcademicName;
    int EditEventAcademicPos;

    String EditEventBatchId;
    String EditEventBatchName;
    int EditEventBatchPos;

    String EditEventDepartmentId;
    String EditEventDepartmentName;
    int EditEventDepartmentPos;

    String EditEventRequireSpinnerId;
    String EditEventRequireSpinnerName;
    int EditEventRequireSpinnerPos;

    String CreateEventRequiredSpinnerData;


    ArrayList<String> EditModEmployeeId;
    ArrayList<String> EditModEmployeeName;
/**
 * A plain int that is not derived from the two lists above. It changes only when written, so it
 * can differ from their actual size if the lists change alone.
 */
int EditEmployeeMOderatorSize;

    String EditEnquiryAcademicId;

    String CreateMessageUserTypeId;
    String CreateMessageUsertypeNAme;
    int CreateMessageUserTypePos;
    String CreateMessageSwitchStatus;

    String EditUserTypeMessageID;
    String EditUserTypeMessageName;
    int EditUserTypeMessagePos;

    String CreateEventAcademicId;
    String CreateEventAcademicName;
    /**
     * Java names are case-sensitive, so this is a separate field from CreateEventAcademicId two
     * lines above. Assigning one leaves the other unchanged, and a reader must use the same
     * spelling the writer used.
     */
    String CreateEventAcademicID;

    String CreatEventDepartmentID;
    String CreateEventDepartmentName;
    int CreateEventDepartmentPos;

    String CreateEventStudentBatchID;
    String CreateEventStudentBatchName;
    int CreateEventStudentBatchPos;

    String Edit_update_SubjectID;
    String Edit_update_SubjectNAme;
    int Edit_update_SubjectPOs;

    String EditStateCountryId;
    String EditStateCountryName;
    String CreateStateSelectedCountryId;
    String CreateStateSelectedCoutryName;


    String EditCityStateId;
    String EditCityStateName;
    String CreateCityStateId;
    String CreateCityStateName;

    String CreateSectionAcadmeicId;
    int CreateSectionAcademicPos;

    String CreateSectionBatchId;
    String CrateSectionBatchName;


    String AllocateLabId;

    String Create_Loan_TypeID;
    String Create_Loan_TypeName;
    int Create_Loan_TypePos;

    String Create_Loan_EmployeeID;
    String Create_Loan_EmployeeName;
    int Create_Loan_EmployeePos;

    String Create_Loan_CourseID;
    String Create_Loan_CourseName;

    String Create_Loan_SalarySwitch;

    String FillMonthID;
    String FillMOnthName;
    int FillMonthPos;

    String FillYearId;
    String FillYearName;
    int FillYearPos;

    String CreatePayableBankName;
    String CreatePayableBankId;

    String CreatePayblePaymentMode;
    String CreatePayablePaymentType;


    String EditRoomSwitchStatus;

    String CreateNoticeSttaus;

    String EditNoticeUserTypeId;
    String EditNoticeUserTypeName;
    int EditNoticeUserTypePOs;

    String EditNoticeSwitchStatus;


    //Salary variable Initilize#


  String Employee_SalDesSpinnerName;
  String Employee_salDesSpinnerID;
  int    Employee_salary_DesignationSpinnerPos;


  String   Assign_salary_CourseName;
  String    Assign_salary_CourseId;
  String    Assign_salary_DesignationId;
  String   Assign_salary_DesignationName;
  int Assign_salary_DesignationPos;

//Update pass variable Initilize

    String Edit_passCourse;



    String FridayCheckedTiming;


    String FeesHeadSpinnerName;
    String FeesHeadSpinnerID;

    String FeesSpinnerCategoryName;
    String FeesSpinnerCategoryId;

    String FeesAssignType;

    int FeesSpinnerCategoryPos;

    int BatchPosition;

    String BatchId;




    /**
     * Holds ids for comparison as Strings, so matching has to use equals rather than ==.
     */
    ArrayList<String> CompareFeesCategoryId;


    String CreateModeratorAcademicId;


    /**
     * A stored count, not computed from any list. It stays 0 until assigned.
     */
    int CreateModeratorDivSize;



    /**
     * These size counts are plain ints with a default of 0. They are not linked to
     * CreateJobCourseId or any other list.
     */
    int CreateJobBatchSize;
    int CreateJobCourseSize;

    ArrayList<String> CreateJobCourseId;

    String CreateHelpDeskCourseSelectId;
    String CreateHelpDeskCourseSelectName;


    String CreateAssignmentCurrentAcademicId;


    String EditAssignmentCUrrentAcademicId;


    String DashboardParentMultiChildConditionFlag;
    String CourseONlineTestFlag;

    String BatchOnlineTestFlag;
    String DivOnlineTestFlag;

    String BatchHallArrangementFlag;
    String CourseHallArrangementFlag;


    int CreateEventAcademicPOs;

    String CreateQuestionAcademicID;

    String AssignmentBAtchID;
    String AssignmentBAtchNAme;

    String AssignmentcourseID;
    String AssignmentcourseNAMe;
    int AssignmentcoursePos;


    String AssignmenracademicID;
    String AssignmentacademicNAme;
    int AssignmentacademicPOS;

    int AssignmentBatchPOS;

    String AttendanceStatsticsFromDate;
    String AttendanceStatsticsToDate;

    String AttendanceStatisticsRange;

    String CreateQuestionCAtegoryName;
    String CreateQuestionCategoryId;
    String CreateQuestionCategoryCourseName;
    String CreateQuestionCategoryCourseID;

    int CreateQuestionCategoryPosition;
    String CreateQuestionCategorySpinner;


    ArrayList<String> Create_FeesCat_BatchName;
    ArrayList<String> Create_FeesCat_BatchID;

    /**
     * Starts as null like the other lists. Check or assign it before adding student ids.
     */
    ArrayList<String> Create_Event_Course_StudentID;

    String Edit_LEave_Selected_StartDate;
    String Edit_Leave_Selected_EndDate;

    String  Edit_Leave_Selected_LeaveTypeName;

    String Edit_LEave_Selected_TypeId;
    String Edit_LEave_TypeId;
    String Edit_LEave_TypeName;
    int Edit_LEave_TypePos;

    /**
     * A boxed Long, so it starts as null rather than 0. Unboxing it into a long before anything is
     * assigned throws NullPointerException.
     */
    Long Create_Leave_StartDate;

    ArrayList<String> Create_Note_EmployeeCourse;
    ArrayList<String> Create_NoteEmployeeCourseName;


    ArrayList<String> EmployeeSectionAllocation;

    ArrayList<String> EmployeeNameSectionAllocation;

    String EditTimeBatchId;
    String EditTimeSectionID;

    String ConfirmStudentAcademicID;
    String ConfirmStudentAcademicName;
    int ConfirmStudentAcademicPos;

    String ConfirmStudentBatchID;

    int ConfirmStudentBatchPos;
    String ConfirmStudentCourseID;
    String ConfirmStudentCourseName;
    int ConfirmStudentCoursePos;

    String ConfirmStudentSectionID;
    String ConfirmStudentSectionName;
    int ConfirmStudentSectionPos;

    String ConfirmStudent_MonthID;
    int ConfirmStudent_MonthPos;


    String Flag_FeesDetail;

    String BusFeesSelectedSectionID;
    String BusFeesSelectedSectionName;
    int BusFeesSelectedSectionPos;
    String BusFeesSelectedAcademicID;
    String BusFeesSelectedAcademicName;
    int BusFeesSelectedAcademicPos;

    String BusFeesSelectedBatchID;
    String BusFeesSelectedBatchName;
    int BusFeesSelectedBatchPos;

    String BusFeesSelectedCourseID;
    String BusFeesSelectedCourseName;
    int BusFeesSelectedCoursePos;




    String AssignFeesAcademicId;
    String AssignFeesAcademicName;
    int AssignFeesAcademicPos;
    String AssignFeesCourseId;
    String AssignFeesCourseName;
    String AssignFeesBatchId;
    String AssignFeesBatchName;
    String AssignFeesSectionId;
    String AssignFeesSectionName;

    String FlagLectureAttendance;

    int Attendance_CoursePos;
    String Attendance_CourseID;
    String Attendance_CourseName;

    int Attendance_DepartmentPos;
    String Attendance_DepartmentID;
    String Attendance_DepartmentName;



    String DateArray_Api;
    String FlagMultiChild;



    String CountryProfileFlag;


    String CityProfileFlag;



    String ApiPAss_SubjectAllocatedId;

    int CoursePosition;

    int DivisionPosition;
    String DivId;

    String CourseId;


//Declare Onlinetest variable Batch Id for TimeTable

    String ExamBatchFlag;
    String ExamSectionFlag;
    String ExamCourseFlag;

    String ExamDivFlag;
    String ExamTestNAmeFlag;


    String  CourseCallFlag;


    ArrayList<String>Arraylist_wardenlist;
    ArrayList<String>Arraylist_wardenlist_name;


// Update Return Book Id

    String Book_Return_BookCode;
    String Book_Return_FineID;

    String  Book_REturn_FineBookName;
    String Book_REturn_BookCodeID;



  //Create Return Book Code String Variable

  String CreATEPAssBookCodeData;


  String DivAllocationFlag;

  String BatchAllocationFlag;

    //var used for AllocationClassBatch



    String AllocationClassBatchID;
    String AllocationClassBatchName;
    int AllocationClassBatchPos;

    int AllocationDivStudentDivSelectionPos;
    String AllocationDivSelectionName;
    String AlloctionDivSelectionID;

    String AllocationClassBatchFlag;


    String CreateFlagSet;

    // the used of allocation Div and ClassBatch Variable

    String AllocationDivCourseID;
    String AllocationDivCourseName;
    int AllocationDivCoursePos;

    String AllocationDivBatchName;
    String AllocationDivBatchId;
    int AllocationDivBatchPos;

    String AllocationDivSectionNAme;
    String AllocationDivSectionID;
    int AllocationDivSectionPos;

    String AllocationDivAcademicNAme;
    String AllocationDivAcademicId;
    int AllocationDivAcademicPos;




 // Used for the Assign Time Table

  String Assign_TImeTable_EmployeeID;
    int Assing_TImeTable_EMployeePOs;


//Generate Mark Shhet



    String Active_genartae_marksheet_examID;
    String Active_Marksheet_generateAcademicID;


    // the uses of Assign LoadBalance Variable

    String Assign_LoadBalance_AcademicID;
    String Assign_LoadBalance_BatchID;
    String Assign_LoadBalance_SectionID;

    String CreateCityCountryId;

    String CreateCityCountryName;

    int CreateDocumemt_UserTypePos;
    String CreateDocument_UserTypeId;
    String CreateDocument_USerTypeName;



    String ExamSelectExamId;

    String AddHallArrangement_flag;
    String EditHall_ArrangementId;



    /**
     * Null until a list is assigned. Reading it before then gives null, not an empty list.
     */
    ArrayList<String> DefaultEmployeeID;



    String GenerateMArksheetCourseNAme;

    String GenerateMarksheetBatchNAme;
    String GenerateMarksheetCourseID;

    int GenerateMArksheetSubjectPos;
    String GenerateMarksheetSubjectID;
    String GenerateMarksheetSubjectNAme;

    int GenerateMarksheetBatchPos;

    int GenerateMarksheetDivisionPos;

    String GenerateMArksheetBatchID;

    String GenerateMArksheetDivisionID;
    String GenerateMArksheetSectionID;

    String GenerateMArksheetSectionNAme;

   String CurrentAcadmeicPublishMArksheet;

    String Active_SalryStuructureId;

   String Api_Pass_CourseData;
   String Api_Pass_SectionData;
   String ActiveExamName;
   String ActiveExamId;


   String Assign_TimrTable_EmployeeName;



   String CreateDriverDetailListFlag;





    String ExamSelectTimeTableId;


    String Employee_SubjectId;

    String Employee_SubjectName;
    String  CourseEventPassData;


    String Emplyee_SalCourseName;


//Used for Edit Fine Book



    String Fine_BookSpinner_NAme;
    String Fine_BookSpinner_ID;

    int Fine_BookSpinner_Pos;



    int CertificatePos;


    String CreateRouteVehicleID;
    int CreateRouteVehiclePos;

    String CreateRouteDriverID;
    String CreateRouteDriverName;

    String CreateBlockHostelName;

    int CreateRouteDriverPos;
    String CreteRouteVehicleName;

    String CreateBloackHostelDetailId;
    String CreateRoomBlockSpinnerId;
    int CreatelRoomBlockSpinnerPos;
    String CreateRoomBlockSoinnerName;

    int CreateRoomHostelSpinnerPos;
    String CreateRoomHostelSpinnerId;
    String CreateRoomHostelSpinnerName;

    int CreateHostelBlokSpinnerPos;

    /**
     * The ten floor positions and the ten floor ids below are independent fields. Nothing in the
     * types ties Pos N to Id N, so keep a matching pair in step when changing either.
     */
    int CreatRoomFloorPos1;
    int CreatRoomFloorPos2;
    int CreatRoomFloorPos3;
    int CreatRoomFloorPos4;
    int CreatRoomFloorPos5;
    int CreatRoomFloorPos6;
    int CreatRoomFloorPos7;
    int CreatRoomFloorPos8;
    int CreatRoomFloorPos9;
    int CreatRoomFloorPos10;

    String CreateRoomFloorId1;
    String CreateRoomFloorId2;
    String CreateRoomFloorId3;
    String CreateRoomFloorId4;
    String CreateRoomFloorId5;
    String CreateRoomFloorId6;
    String CreateRoomFloorId7;
    String CreateRoomFloorId8;
    String CreateRoomFloorId9;
    String CreateRoomFloorId10;

    String CreateTicketsubjectId;
    String CreateTicketSubjectName;

    String FloorSpinnerRoomID;
    String FloorSpinnerRoomName;
  int FloorSpinnerRoomPos;
    String CreateHallActiveAcademicId;

    String AssignHostelTypeId;
    String AssignHostelTypeName;
    int AssignHostelTypePos;

    int AssignHostelDeesStrcPos;
    String AssignHostelFeesStrId;
    String AssignHostelFeesStrName;

    int Assign_Timetable_SubjectPos;
    String Assign_TImeTable_SubjectID;
    String Assign_TImeTable_SubjectNAme;

    String Create_AffliationPAssDiv;

    String CurrentActiveEnquiryAcademicID;

    String EmployeeCategoryFlag;

    String EmployeeDepartmentFlag;
    String EmployeeDesignationFlag;
    String EmployeeAllCourseFlag;

    String Create_AfflicationPassEmployee;
    String EnquirySourceTypeFlag;
    String AssignSectionEmployeeClassTeacherFlag;

    String CreateFeesStatusSwitch;

    String EmailSSSlFlagSwitch;

    String EmployeeRoleIdFlag;

    String DefaultNoFineHolderName;
    String DefaultNoFIneBookName;
    String DefaultNoFineIssueDate;
    String DefaultNoFIneDueDate;
    String DefaultNoFIneOverDuration;
    String DefaultNoFineHolderType;

    String DefaultNoFineBookCode;

    String AccountantSelectedMainMenu;
    String ActiveAcademicGenerateMarksheet;
    String ActiveBroadSheetAcademicID;
    /**
     * A different field from ActiveExamId; only the case of the last letter differs. The two hold
     * independent values.
     */
    String ActiveExamID;
    String AddEditCreateTimeTableSubjectFlag;
    ArrayList<String> AddJobBatchID;
    ArrayList<String> AddJobCourseID;

    String AddressStudentProfile_CityName;
    int AddressStudentProfile_CityPos;
    String AddressStudentProfile_CountryID;
    String AddressStudentProfile_CountryName;
    int AddressStudentProfile_CountryPOs;
    String AddressStudentProfile_StateID;
    String AddressStudentProfile_StateName;
    int AddressStudentProfile_StatePos;
    String AddressStuentProfile_CityId;

    ArrayList<String> AddupdateQCEmployeeId;
    ArrayList<String> AddupdateQcDivId;

    String AllHElpDeskAdminCourseId;
    String AllHElpDeskAdminCourseName;

    String AssignFeesTourGuideFlag;

    String AssignmentDivisionID;
    String AssignmentDivisionNAme;
    int AssignmentDivisionPos;
    String AssignmentModule_studentName;
    String AssignmentSectionID;
    String AssignmentSectionName;
    int AssignmentSectionPOS;

    int CHekcBox_DailyPOs;
    String CLassTimingCreateBatchName;

    String ClassTimingCreateBatchId;
    String ClassTimingCreateCourseId;
    String ClassTimingCreateCourseName;
    String ClassTimingCreateDivId;
    String ClassTimingCreateDivName;
    String ClassTimingCreateSectionId;
    String ClassTimingCreateSectionName;

    /**
     * This is the name field that goes with ConfirmStudentBatchID and ConfirmStudentBatchPos,
     * although its spelling differs. Look it up by this exact name.
     */
    String ConfrimStudentBatchNAme;
    String CountrySelectFlag;

    String CreateBatchSectionCourseFlag;
    ArrayList<String> CreateEventStudentSectionList;
    String CreateHallExamTimeFlag;
    String CreateLibraryFineBankFlag;

    String CreateQCBatchID;
    String CreateQCBatchName;
    String CreateQCSectionName;
    int CreateQcDivSize;
    int CreateQcEmployeeSize;
    String CreateQcSectionID;
    String CreateQcSubjectID;
    String CreateQcSubjectName;

    String Create_Employee_CategoryId;
    String Create_Employee_CategoryNAme;
    int Create_Employee_CategoryPos;
    String Create_Employee_CourseID;
    String Create_Employee_CourseName;
    int Create_Employee_CoursePos;
    String Create_Employee_DepartmentID;
    String Create_Employee_DepartmentName;
    int Create_Employee_DepartmentPos;
    String Create_Employee_DesignationID;
    String Create_Employee_DesignationNAme;
    int Create_Employee_DesignationPos;
    String Create_Employee_GenderSwitch;
    String Create_Employee_Status_Switch;
    String Create_Employee_UserRoleId;
    String Create_Employee_UserRoleName;
    int Create_Employee_UserRolePos;
    String Create_Employee_isAllowedLogin_Switch;
    String Create_Employee_isManager_Switch;

    String Create_Job_AcademicId;
    String Create_Job_AcademicName;

    String CupboardShelfFlag;

    String Delete_Admission_ID;
    String Disapprove_admissionID;

    String EditBookCodeId;
    String EditGetDataDynamicFlag;

    /**
     * A different field from EditHall_ArrangementId. Writing one does not update the other.
     */
    String EditHAllArrangementID;
    String EditHAll_AcademicYeraID;
    String EditHAll_ExamID;

    ArrayList<String> EditHelpDeskEmployeeId;
    ArrayList<String> EditHelpDeskEmployeeName;

    /**
     * Like the other Size fields, these counts are set by assignment only. They do not follow the
     * Edit job lists below them.
     */
    int EditJObSectionSize;
    ArrayList<String> EditJobAddCourseID;
    int EditJobBatchSize;
    int EditJobCourseSize;
    String EditJobRecruiterName;
    ArrayList<String> EditJobselectedSectionID;

    int EditQcDivSize;
    String EditStudentProfileAcademicId;

    String EditTimeSubjectId;
    String EditTimeSubjectName;
    String EditTimeTableExamDate;
    String EditTimeTableExamEndTime;
    String EditTimeTableExamPassingMarks;
    String EditTimeTableExamStartTime;
    String EditTimeTableExamTotalMarks;

    ArrayList<String> Edit_EventEMpCourseID;
    ArrayList<String> Edit_EventStudentCourseID;

    String Edit_TAskStatusSwitch;

    String EmployeeClassTimingId;
    String EmployeeProfilePersonal;

    String Employee_CLassNoteSectionName;
    String Employee_ClassNoteBatchId;
    String Employee_ClassNoteBatchName;
    String Employee_ClassNoteCourseId;
    String Employee_ClassNoteCourseName;
    String Employee_ClassNoteSectionId;

    String Employee_SalCourseID;

    String EventManagementCourseId;
    int EventMangementCoursePos;
    String EventMnagementCourseName;

    String ExamID_Active_Moderator;

    String ExpenseCategorySpinnerId;
    String ExpenseCategorySpinnerName;
    int ExpenseCategorySpinnerPos;

    String FundSpinnerId;
    String FundSpinnerNAme;

    int GenerateMarksheetCoursePos;
    String GenerateMarksheetDivisionNAme;
    int GenerateMarksheetSectionPOs;
}
