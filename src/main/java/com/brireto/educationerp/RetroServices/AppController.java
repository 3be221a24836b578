package com.brireto.educationerp.RetroServices;

import android.app.Application;
import android.text.TextUtils;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.brireto.educationerp.POJO.Academics.ChildMenuListPOJO;
import com.brireto.educationerp.POJO.Administration.Fees.AssignFeesStudentListPOJO;
import com.brireto.educationerp.POJO.Administration.Fees.InstallmentPOJO;
import com.brireto.educationerp.POJO.Administration.HostelManagement.FillFeesStructurePOJO;
import com.brireto.educationerp.POJO.Administration.HostelManagement.HostelStudentRegMainPOJO;
import com.brireto.educationerp.POJO.Communication.TelephoneDiary.EmployeeDesignationPOJO;
import com.brireto.educationerp.POJO.HR.AttendanceManagement.DailyAttendanceEMployeePOJO;
import com.brireto.educationerp.POJO.HR.LeaveManagement.AssignLeaveReportPOJO;
import com.brireto.educationerp.POJO.HR.LeaveManagement.EmployeeLeaveAssignPOJO;
import com.brireto.educationerp.POJO.HR.LeaveManagement.MainAssignedLeavePOJO;
import com.brireto.educationerp.POJO.Settings.Additional.CourseLIstMainPOJO;
import com.brireto.educationerp.POJO.Student.Examination.AddHAllArrangementPOJO;
import com.brireto.educationerp.POJO.Student.Examination.EditHAllArrangementPOJO;
import com.brireto.educationerp.POJO.Student.Examination.GenerateMArksheetPojo;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Application class. Its fields hold the selection and state values shared
 * between the app's screens: academic, course, batch, section, employee,
 * leave, fee, hostel, library and exam choices.
 */
public class AppController extends Application {

    /**
     * Request tag used whenever a caller gives none. Pass this exact constant to
     * cancelPendingRequests to cancel those requests.
     */
    public static final String TAG;


    /**
     * Static, so it belongs to the class rather than to one Application object. Android creates
     * one Application per process, so it and the instance fields below act as process-wide shared
     * state. They start empty again after the process is killed and recreated.
     *
     * Static so getInstance() can reach it from any class without a Context. It holds the object
     * the system created, not a new one.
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

    /**
     * Read and written through getAcademicFlagSelection and setAcademicFlagSelection above.
     */
    String AcademicFlagSelection;


    String AcademicAttendanceName;

    //FeesCategory

    String FeesCategoryAcademicId;
    String FeesCategoryAcademicName ;
    /**
     * Position ints default to 0, which is also the index of a spinner's first entry. An unset
     * position therefore cannot be told apart from a real choice of the first item.
     *
     * Another position/id/name triple. The position starts at 0 and the id and name start at null.
     * They are set independently.
     */
    int FeesCategoryAcademicPos ;



    String Create_LEave_Assign_DepartmentId;
    String Create_Leave_Assign_DepartmentName;
    int Create_Leave_Assign_DepartmentPos;

    /**
     * Each selection is kept as a position, an id and a name set by separate setters. Nothing here
     * ties them together, so a caller that updates one must update the others, or they will
     * describe different items.
     */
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
     *
     * Leave spinner slots 1, 2 and 5 to 10 each keep a position, id and name. Slot 4 keeps only an
     * id and a name, and there is no slot 3 at all. Code that loops over the slots by number
     * cannot treat them alike.
     */
    String Create_Leave_Spinner1Id;
    String Create_Leave_Spinner1Name;
    int Create_Leave_Spinner1Pos;


    String Create_Leave_Spinner2Id;
    String Create_Leave_Spinner2Name;
    int Create_Leave_Spinner2Pos;


    /**
     * The create leave values are kept apart from the update leave values above. Setting a create
     * spinner leaves every update spinner untouched, and the reverse.
     */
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
     *
     * A string flag, null until set and returned exactly as stored. Any meaning of its text is
     * decided by the callers.
     */
    String Create_Submit_Call_Flag1;
    String FirstTImeFlag;


    // Create Book Code variable

    String CreatebookFlag;

String Create_fine_BookCodeId;
    String Create_fine_BookCodeName;

    int Create_fine_BookCodePos;

    /**
     * The fine section code is kept apart from issue_SecCodeID, and setting one does not touch the
     * other.
     */
    String Create_fine_SecCodeID;

    String Create_Task_StatusSwitch;

    String EditTimeAcademicYearId;


    String Create_Fine_Bank_SpinnerID;
    String Create_Fine_Bank_SpinnerName;
    // create fine
    int Create_Fine_Bank_SpinnerPos;


    String Create_Fine_OpenFlag;


    String ExamQuestionCategoryFlag;


    /**
     * The create and update holiday screens each have their own status switch field, so a value
     * saved by one screen is never seen by the other.
     */
    String Create_holiday_sttausSwitch;

    //CUSTOM
    String DayofMonthCustom;

    String ExamTimeSelected;


    String FirstChecked_HalfDay_CreateLEave;


    /**
     * An int, so before assignment it reads as 0 rather than as "no value".
     *
     * This is an int with a default of 0. Reading it before the setter runs gives 0, not an absent
     * value.
     */
    int Edit_LibraryBookCopy;


    String EditMessageStatusSwitch;


    /**
     * The ID, name and position of the class batch replace selection. A position of 0 is also the
     * unset default, so it cannot tell "first item chosen" from "nothing chosen yet".
     */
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

    /**
     * Held as a String and only passed through. This class never parses, checks or clears it.
     */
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

    /**
     * Held as text, not a number, and null until the setter is called. Any arithmetic on it needs
     * a parse step that handles null and non-numeric input.
     */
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
    /**
     * Defaults to 0 until an event batch position is stored.
     */
    int EditEventBatchPos;

    String EditEventDepartmentId;
    String EditEventDepartmentName;
    int EditEventDepartmentPos;

    String EditEventRequireSpinnerId;
    String EditEventRequireSpinnerName;
    /**
     * Every stored spinner position, here and in the other *Pos fields, starts at 0. That is also
     * the index of the first item, so a position read before any set cannot be told apart from the
     * user choosing the first entry.
     */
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
    /**
     * Position, id and name are set through three independent setters, and nothing keeps them in
     * step. If a caller updates only one, the other two still hold the earlier selection.
     */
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
    /**
     * Strings start as null. Code reading a name or id set by another screen must handle null when
     * that screen has not run since the process started.
     */
    String CreateCityStateId;
    String CreateCityStateName;

    String CreateSectionAcadmeicId;
    /**
     * This is a primitive int, so it reads as 0 until set, never null. A caller cannot tell
     * "nothing chosen yet" apart from a real position of 0.
     */
    int CreateSectionAcademicPos;

    /**
     * The id and name for the section-create screen sit beside an int position declared
     * separately. As elsewhere in this class, the String fields default to null and the
     * position defaults to 0.
     */
    String CreateSectionBatchId;
    String CrateSectionBatchName;


    String AllocateLabId;

    /**
     * The type and employee IDs and names are independent fields. Set each one whenever its
     * matching position changes.
     */
    String Create_Loan_TypeID;
    String Create_Loan_TypeName;
    /**
     * A position, an ID and a name for the same choice sit in separate fields. Nothing here ties
     * them together, and a stale ID can outlive a new position.
     */
    int Create_Loan_TypePos;

    String Create_Loan_EmployeeID;
    String Create_Loan_EmployeeName;
    /**
     * Defaults to 0 until set, the same value as a stored first entry.
     */
    int Create_Loan_EmployeePos;

    String Create_Loan_CourseID;
    String Create_Loan_CourseName;

    String Create_Loan_SalarySwitch;

    String FillMonthID;
    String FillMOnthName;
    /**
     * The position, id and name are three independent fields with separate setters. Nothing keeps
     * them in step, so a screen that updates one must set the others too, or readers will see a
     * mix of an old and a new selection.
     */
    int FillMonthPos;

    String FillYearId;
    String FillYearName;
    /**
     * The same rule as the month trio applies here. The position defaults to 0, the id and name
     * default to null, and each setter changes only its own field.
     */
    int FillYearPos;

    String CreatePayableBankName;
    /**
     * Bank ID and bank name are set separately. After a bank change, the name can still describe
     * the previous bank unless both are updated.
     */
    String CreatePayableBankId;

    /**
     * Payment mode and payment type for creating a payable are stored apart from the
     * update-payable mode above. Writing one never changes the other.
     */
    String CreatePayblePaymentMode;
    String CreatePayablePaymentType;


    /**
     * Switch states are stored as text, not booleans. Only the exact string the writer used will
     * match on the reader's side, and the field reads null until first set.
     */
    String EditRoomSwitchStatus;

    /**
     * This field is package-private like the rest, so classes in this package can read or
     * write it without the accessors.
     */
    String CreateNoticeSttaus;

    String EditNoticeUserTypeId;
    String EditNoticeUserTypeName;
    /**
     * Like the other positions, this defaults to 0 before the edit screen sets it.
     */
    int EditNoticeUserTypePOs;

    String EditNoticeSwitchStatus;


    //Salary variable Initilize#


  String Employee_SalDesSpinnerName;
  /**
   * This id does not follow the position above automatically. A screen that changes the position
   * must also call this setter and the name setter for readers to see a consistent selection.
   */
  String Employee_salDesSpinnerID;
  /**
   * This is an int position with a default of 0. The id and name for the same spinner are the
   * two String fields that follow, each set on its own.
   */
  int    Employee_salary_DesignationSpinnerPos;


  String   Assign_salary_CourseName;
  String    Assign_salary_CourseId;
  String    Assign_salary_DesignationId;
  String   Assign_salary_DesignationName;
  /**
   * Spinner positions are plain ints with no range check. An unset position reads 0, which
   * cannot be told apart from a stored first item.
   */
  int Assign_salary_DesignationPos;

//Update pass variable Initilize

    String Edit_passCourse;



    String FridayCheckedTiming;


    String FeesHeadSpinnerName;
    String FeesHeadSpinnerID;

    String FeesSpinnerCategoryName;
    String FeesSpinnerCategoryId;

    String FeesAssignType;

    /**
     * Defaults to 0, the same as a first-entry selection, until setFeesSpinnerCategoryPos is
     * called.
     */
    int FeesSpinnerCategoryPos;

    int BatchPosition;

    String BatchId;




    /**
     * Holds ids for comparison as Strings, so matching has to use equals rather than ==.
     *
     * The list is compared elsewhere only through whatever the caller stored; this class neither
     * fills nor deduplicates it.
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
     *
     * Every field is package-private and starts at its Java default: ints at 0, and strings, lists
     * and arrays at null. Getters return null until the matching setter runs, so callers must
     * check before iterating or calling methods. The values live only in this Application object's
     * memory, so they are gone once the process ends and Android recreates it.
     */
    int CreateJobBatchSize;
    int CreateJobCourseSize;

    ArrayList<String> CreateJobCourseId;

    String CreateHelpDeskCourseSelectId;
    String CreateHelpDeskCourseSelectName;


    String CreateAssignmentCurrentAcademicId;


    String EditAssignmentCUrrentAcademicId;


    /**
     * This flag and FlagMultiChild are Strings, not booleans. Null means the flag was never set,
     * so comparisons on them must allow for null.
     */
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


    /**
     * The ID field is spelled AssignmenracademicID, and its getter and setter repeat that
     * spelling.
     */
    String AssignmenracademicID;
    String AssignmentacademicNAme;
    int AssignmentacademicPOS;

    int AssignmentBatchPOS;

    /**
     * Stored as given. No check here makes the from-date precede the to-date or keeps
     * AttendanceStatisticsRange consistent with them.
     */
    String AttendanceStatsticsFromDate;
    String AttendanceStatsticsToDate;

    String AttendanceStatisticsRange;

    String CreateQuestionCAtegoryName;
    /**
     * CreateQuestionCategoryId, QuestionCatId, SelectedQuestionCategoryId and
     * CreateOnlineExamQuestionCatId are four separate stores, and none of them updates another.
     * The same goes for the category name fields CreateQuestionCAtegoryName,
     * SelectedQuestionCAtegoryName, SelectedUpdateExamCatName and CreateOnlineExamQuestionCatName.
     */
    String CreateQuestionCategoryId;
    String CreateQuestionCategoryCourseName;
    String CreateQuestionCategoryCourseID;

    int CreateQuestionCategoryPosition;
    String CreateQuestionCategorySpinner;


    /**
     * All three lists are declared in one statement, but each has its own accessors and defaults
     * to null. EmployeeNameSectionAllocation pairs with EmployeeSectionAllocation, which is
     * declared separately above.
     */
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
     *
     * Boxed Long, so it is null until setCreate_Leave_StartDate runs. A caller that unboxes
     * getCreate_Leave_StartDate() into a long before then gets a NullPointerException.
     */
    Long Create_Leave_StartDate;

    /**
     * Create_Note_EmployeeCourse and Create_NoteEmployeeCourseName (declared near the top) are
     * separate lists. Setting one does not clear or resize the other.
     */
    ArrayList<String> Create_Note_EmployeeCourse;
    ArrayList<String> Create_NoteEmployeeCourseName;


    ArrayList<String> EmployeeSectionAllocation;

    ArrayList<String> EmployeeNameSectionAllocation;

    String EditTimeBatchId;
    /**
     * These edit slots are kept apart from the generic SectionID, BatchId, AcademicId and
     * SubjectId fields. Setting one group leaves the other as it was.
     */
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
    /**
     * Each confirm-student selection keeps position, id and name in separate fields. Updating one
     * does not refresh the others.
     */
    int ConfirmStudentSectionPos;

    String ConfirmStudent_MonthID;
    /**
     * Month selection keeps only a position and an id, with no name.
     */
    int ConfirmStudent_MonthPos;


    String Flag_FeesDetail;

    String BusFeesSelectedSectionID;
    String BusFeesSelectedSectionName;
    int BusFeesSelectedSectionPos;
    String BusFeesSelectedAcademicID;
    /*----------Bus Fees------------*/
    String BusFeesSelectedAcademicName;
    /**
     * Bus fees keep their own academic, course, batch and section fields, apart from the Manage
     * Bus group above. Writing one group leaves the other untouched, even when both describe the
     * same choice.
     */
    int BusFeesSelectedAcademicPos;

    String BusFeesSelectedBatchID;
    String BusFeesSelectedBatchName;
    int BusFeesSelectedBatchPos;

    String BusFeesSelectedCourseID;
    String BusFeesSelectedCourseName;
    int BusFeesSelectedCoursePos;




    String AssignFeesAcademicId;
    /**
     * Several names are declared on one line; each still has its own getter and setter. Their
     * ids, declared separately below, are not linked to them by any code here.
     */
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



    /**
     * The allocated id is stored as given, null or empty included, and is null until set.
     */
    String ApiPAss_SubjectAllocatedId;

    int CoursePosition;

    int DivisionPosition;
    String DivId;

    String CourseId;


//Declare Onlinetest variable Batch Id for TimeTable

    String ExamBatchFlag;
    String ExamSectionFlag;
    /**
     * Each flag is a separate String with no shared reset. A value left by an earlier screen stays
     * until some caller overwrites it or the process ends.
     */
    String ExamCourseFlag;

    String ExamDivFlag;
    String ExamTestNAmeFlag;


    String  CourseCallFlag;


    /**
     * The id and name lists are set separately. Nothing here keeps them the same length or in
     * matching order.
     */
    ArrayList<String>Arraylist_wardenlist;
    ArrayList<String>Arraylist_wardenlist_name;


// Update Return Book Id

    String Book_Return_BookCode;
    /**
     * This is one id slot, overwritten by each call to the setter and null before the first call.
     */
    String Book_Return_FineID;

    /**
     * Both book fields start as null. Each is replaced wholesale by its setter, with no trimming
     * or validation.
     */
    String  Book_REturn_FineBookName;
    String Book_REturn_BookCodeID;



  //Create Return Book Code String Variable

  String CreATEPAssBookCodeData;


  String DivAllocationFlag;

  String BatchAllocationFlag;

    //var used for AllocationClassBatch



    /**
     * The class batch allocation keeps a position, ID, name and a String flag. The flag is null
     * until set, like every other flag here.
     */
    String AllocationClassBatchID;
    String AllocationClassBatchName;
    /// Form for Allocation class batch strings name
    int AllocationClassBatchPos;

    /**
     * Only a position is kept for this selection, with no ID or name beside it. Its 0 default is
     * also a valid first index.
     */
    int AllocationDivStudentDivSelectionPos;
    String AllocationDivSelectionName;
    // Student Admission form for  allocation  division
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
    /**
     * Section, batch, course and academic each keep an ID and name here, with their positions
     * declared on the line above. Changing one level does not clear the levels below it.
     */
    String AllocationDivSectionID;
    // allocation Division Section variable  Section ID and Name
    int AllocationDivSectionPos;

    String AllocationDivAcademicNAme;
    String AllocationDivAcademicId;
    int AllocationDivAcademicPos;




 // Used for the Assign Time Table

  String Assign_TImeTable_EmployeeID;
    int Assing_TImeTable_EMployeePOs;


//Generate Mark Shhet



    /**
     * The exam id and the academic id for marksheet generation are independent fields. A reader
     * needing both must make sure both were set.
     */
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

    /**
     * String flag, null until set. It is separate from the add list below, so setting the flag
     * does not change the list.
     */
    String AddHallArrangement_flag;
    /**
     * EditHall_ArrangementId here and EditHAllArrangementID further down are separate fields with
     * separate accessors. Writing one leaves the other unchanged, so a reader has to use the same
     * pair the writer used.
     */
    String EditHall_ArrangementId;



    /**
     * Null until a list is assigned. Reading it before then gives null, not an empty list.
     */
    ArrayList<String> DefaultEmployeeID;



    String GenerateMArksheetCourseNAme;

    String GenerateMarksheetBatchNAme;
    String GenerateMarksheetCourseID;

    /**
     * Marksheet selections keep position, id and name separately for subject, division, section,
     * batch and course. Nothing checks that the three of a set refer to the same choice.
     */
    int GenerateMArksheetSubjectPos;
    String GenerateMarksheetSubjectID;
    String GenerateMarksheetSubjectNAme;

    int GenerateMarksheetBatchPos;

    int GenerateMarksheetDivisionPos;

    String GenerateMArksheetBatchID;

    String GenerateMArksheetDivisionID;
    String GenerateMArksheetSectionID;

    String GenerateMArksheetSectionNAme;

   /**
    * Each screen keeps its own academic ID: marksheet publishing, marksheet generation, online
    * admission, broadsheet, enquiry edit, active enquiry, enquiry update and exam timetable
    * creation. Setting one never changes the others, so two screens can hold different academic
    * IDs at the same time.
    */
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
    /**
     * The book spinner's id, name and position are three independent values. Setting one leaves
     * the other two as they were.
     */
    String Fine_BookSpinner_ID;

    int Fine_BookSpinner_Pos;



    /**
     * The setter assigns without "this." because its parameter starts with a lowercase letter and
     * the field does not. Renaming the parameter to exactly match the field would turn the
     * assignment into a self-assignment that leaves the field unchanged.
     */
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
    /**
     * Block spinner position, ID and name are three independent fields. A stale ID can sit beside
     * a fresh position unless all three are set together, and the position reads 0 before any set.
     */
    int CreatelRoomBlockSpinnerPos;
    String CreateRoomBlockSoinnerName;

    /**
     * Hostel spinner position, ID and name follow the same rule as the block spinner above:
     * independent fields, with the position reading 0 until set.
     */
    int CreateRoomHostelSpinnerPos;
    String CreateRoomHostelSpinnerId;
    String CreateRoomHostelSpinnerName;

    /**
     * This block-screen hostel position and the ID and name that follow are separate from the room
     * screen's hostel spinner fields above. Setting one group leaves the other unchanged.
     */
    int CreateHostelBlokSpinnerPos;

    /**
     * The ten floor positions and the ten floor ids below are independent fields. Nothing in the
     * types ties Pos N to Id N, so keep a matching pair in step when changing either.
     *
     * Floor positions and floor IDs are paired only by their numeric suffix, 1 through 10.
     * CreatRoomFloorPos3 goes with CreateRoomFloorId3, and there is no eleventh pair. The setters
     * never touch each other, so both halves of a pair have to be written together. An unset
     * position reads 0.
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

    /*SupportModule*/
    String CreateTicketsubjectId;
    String CreateTicketSubjectName;

    String FloorSpinnerRoomID;
    String FloorSpinnerRoomName;
  int FloorSpinnerRoomPos;
    String CreateHallActiveAcademicId;

    String AssignHostelTypeId;
    String AssignHostelTypeName;
    int AssignHostelTypePos;

    /**
     * Positions in this group read 0 before they are set. The matching id and name fields read
     * null until assigned.
     */
    int AssignHostelDeesStrcPos;
    String AssignHostelFeesStrId;
    String AssignHostelFeesStrName;

    /**
     * Subject and employee positions for the timetable are kept apart from their IDs and names,
     * and each defaults to 0.
     */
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
    /**
     * All default no fine values are strings, dates and duration included. Nothing here parses or
     * range checks them, and each comes back exactly as it was stored.
     */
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

    //address
    String AddressStudentProfile_CityName;
    int AddressStudentProfile_CityPos;
    String AddressStudentProfile_CountryID;
    String AddressStudentProfile_CountryName;
    /**
     * The country position is spelled CountryPOs, and its getter and setter keep that spelling.
     */
    int AddressStudentProfile_CountryPOs;
    String AddressStudentProfile_StateID;
    String AddressStudentProfile_StateName;
    /**
     * The state position, ID and name follow the same rule as the city fields above: keep all
     * three in step when one changes.
     */
    int AddressStudentProfile_StatePos;
    String AddressStuentProfile_CityId;

    ArrayList<String> AddupdateQCEmployeeId;
    ArrayList<String> AddupdateQcDivId;

    String AllHElpDeskAdminCourseId;
    String AllHElpDeskAdminCourseName;

    String AssignFeesTourGuideFlag;

    String AssignmentDivisionID;
    String AssignmentDivisionNAme;
    /**
     * The same position/ID/name pattern applies here. Nothing clears the lower levels when a
     * higher one is set.
     */
    int AssignmentDivisionPos;
    //Assignment
    String AssignmentModule_studentName;
    String AssignmentSectionID;
    String AssignmentSectionName;
    int AssignmentSectionPOS;

    int CHekcBox_DailyPOs;
    String CLassTimingCreateBatchName;

    String ClassTimingCreateBatchId;
    String ClassTimingCreateCourseId;
    String ClassTimingCreateCourseName;
    /**
     * The create-time id and name pairs are set one field at a time. A reader that needs a
     * matching pair depends on the writer having set both before the next screen reads them.
     */
    String ClassTimingCreateDivId;
    String ClassTimingCreateDivName;
    String ClassTimingCreateSectionId;
    String ClassTimingCreateSectionName;

    /**
     * This is the name field that goes with ConfirmStudentBatchID and ConfirmStudentBatchPos,
     * although its spelling differs. Look it up by this exact name.
     */
    String ConfrimStudentBatchNAme;
    /**
     * A string flag like stateFlag, null until first set.
     */
    String CountrySelectFlag;

    String CreateBatchSectionCourseFlag;
    ArrayList<String> CreateEventStudentSectionList;
    String CreateHallExamTimeFlag;
    /**
     * Another string flag, null until set.
     */
    String CreateLibraryFineBankFlag;

    String CreateQCBatchID;
    String CreateQCBatchName;
    String CreateQCSectionName;
    /**
     * These counts are kept apart from div_createName and employee_createName. No setter here
     * updates a count when a list is replaced, so a caller that changes one must set the other
     * itself.
     */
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
    /**
     * Every field is package-private, so classes in this package can read or write it without the
     * accessors. Until a setter runs, each int field is 0 and each String or list field is null.
     * Each spinner keeps a position, an id and a name, set by separate calls, so nothing here
     * keeps the three in step.
     */
    int Create_Employee_UserRolePos;
    String Create_Employee_isAllowedLogin_Switch;
    String Create_Employee_isManager_Switch;

    String Create_Job_AcademicId;
    String Create_Job_AcademicName;

    String CupboardShelfFlag;

    String Delete_Admission_ID;
    String Disapprove_admissionID;

    String EditBookCodeId;
    /**
     * These flags are Strings, so an unset flag is null rather than false. Calling a method on one
     * before it is set throws a NullPointerException, while comparing from a literal, as in
     * "x".equals(flag), does not.
     */
    String EditGetDataDynamicFlag;

    /**
     * A different field from EditHall_ArrangementId. Writing one does not update the other.
     *
     * Independent of EditHall_ArrangementId above. Each keeps its own value.
     */
    String EditHAllArrangementID;
    String EditHAll_AcademicYeraID;
    String EditHAll_ExamID;

    /**
     * These fields are declared after their accessors, which Java allows. Both stay null until
     * their setters run.
     */
    ArrayList<String> EditHelpDeskEmployeeId;
    ArrayList<String> EditHelpDeskEmployeeName;

    /**
     * Like the other Size fields, these counts are set by assignment only. They do not follow the
     * Edit job lists below them.
     */
    int EditJObSectionSize;
    ArrayList<String> EditJobAddCourseID;
    /**
     * This count is stored on its own and is not taken from editJob_BatchId.size(). If a 3-element
     * id list replaces a 5-element one, this still reads 5 until setEditJobBatchSize(3) is called.
     */
    int EditJobBatchSize;
    /**
     * This count is independent of the EditJobCourseName list. Replacing the list does not change
     * it.
     */
    int EditJobCourseSize;
    String EditJobRecruiterName;
    ArrayList<String> EditJobselectedSectionID;

    int EditQcDivSize;
    String EditStudentProfileAcademicId;

    String EditTimeSubjectId;
    String EditTimeSubjectName;
    /**
     * Dates, times and marks are kept as plain text with no parsing or range check. Nothing here
     * ensures, for example, that the passing marks do not exceed the total marks.
     */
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

    /**
     * The course id and name are set by separate calls and can disagree until both have run.
     */
    String Employee_SalCourseID;

    String EventManagementCourseId;
    int EventMangementCoursePos;
    String EventMnagementCourseName;

    String ExamID_Active_Moderator;

    /**
     * Each spinner selection is kept as separate id, name and position fields. Setting one never
     * updates the others, so a caller that changes the selection must set all three or later
     * readers get a mismatched id and name.
     */
    String ExpenseCategorySpinnerId;
    String ExpenseCategorySpinnerName;
    /**
     * Int positions start at 0 before any setter runs. That is also the index of the first spinner
     * entry, so a reader cannot tell "never chosen" from "first item chosen".
     */
    int ExpenseCategorySpinnerPos;

    /**
     * The fund ID and name are set through separate calls. Reading one after setting only the
     * other returns its previous value or null.
     */
    String FundSpinnerId;
    String FundSpinnerNAme;

    int GenerateMarksheetCoursePos;
    String GenerateMarksheetDivisionNAme;
    int GenerateMarksheetSectionPOs;


    /*
     * Application-wide holder of the selections and values that screens share.
     */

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
     *
     * The position and the value of this selection are separate fields. If only one is written,
     * the two can describe different choices.
     */
    int action_selected_spinnerPOs;
    /**
     * Shared by all the update-employee fields below. Change it before the Update_Employee values,
     * or they will be read against the wrong employee.
     */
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
    /**
     * Spinner 10 mixes spellings within one trio: its position accessors use Leave, its id and
     * name accessors use LEave.
     */
    int Update_Leave_Spinner10Pos;
    String Update_LEave_Spinner10NAme;
    /**
     * Accessor names copy the field spelling exactly, capitals included. Spinners 9 and 10 use
     * LEave in some names while the others use Leave, so callers must use each name as it stands.
     */
    String Update_LEave_Spinner10Id;
    /**
     * Fields for the update-personal user role and the language value. The differently spelled
     * names must match their accessors exactly, or the accessors point at other fields.
     */
    String Update_Employee_LangaugeRecycler;
    String Update_Employee_Address_CountryNAme;
    String Update_Employee_Address_CountryId;
    int Update_Employee_Address_CountryPos;
    String Update_Employee_Address_StateNAme;
    String Update_Employee_Address_StateID;
    int Update_Employee_Address_StatePos;
    /**
     * Address spinners: for city, state and country, the Pos is the index in the spinner's current
     * list. It is only valid while that list keeps the same order and length.
     */
    String Update_Employee_Address_CityId;
    String Update_Employee_Address_CityName;
    int Update_Employee_Address_CityPos;
    /**
     * Paired with Update_Employee_PersonalProfile_CoursePos and
     * Update_Employee_PersonalProfile_CourseID further down, but declared here. Note the different
     * capitals in the name: it is EMployee here and Employee in its two partners.
     */
    String Update_EMployee_PersonalProfile_CourseNAme;
    String Update_Student_academicCourseID;
    int Update_Leave_Spinner1POs;
    /**
     * Spinner 1's ID and name leave out the digit that Update_Leave_Spinner1POs and spinners 2 to
     * 10 carry.
     *
     * This unnumbered id and name are declared with Update_Leave_Spinner1POs, the first position.
     * Spinners 2 to 10 each have their own numbered trio.
     */
    String Update_Leave_SpinnerID;
    String Update_Leave_SpinnerName;
    /**
     * These are ten separate fields, not a list. Code that picks a value by number must map each
     * number to its field by hand, and there is no slot for an eleventh value.
     *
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
    String Update_admission_BatchID;
    int Update_admission_BatchPOs;
    String Update_admission_BatchNAme;
    String Update_StudentAtt_SpinnerName;
    String Update_Student_academicCourseName;
    String Update_Student_personalStatus;
    String Update_Book_Fine_PaymentMode;
    ////////////----Role Management///////
    String ViewFlagSet;
    String Update_guardian_profile_ExistingRadio;
    /**
     * The guardian relation is kept as both text and position. The income is kept only as a
     * String, with no position, so restoring that spinner means finding the item by its value.
     */
    String Update_Employee_Guardian_RelationText;
    int Update_Employee_GUardian_RelationPOs;
    String Update_Employee_Guardian_IncomeSpinner;
    //Add Hostel Fees
    /*Fees Structure Adding Decision*/
    String Update_PAss_FeesStuructureAcademicID;
    String edit_feesCategory;
    /**
     * These four positions go with the certificate category, designation, department and course
     * ID/name fields. Nothing updates them when those IDs or names change.
     */
    int employeeCertiCategoryPos;
    /**
     * Category, designation, department and course each keep an ID and a display name in separate
     * fields with separate setters. Nothing here keeps the pair consistent, so set both together
     * or a reader may get a name that belongs to a different ID.
     */
    String employeeCertificateCategoryID;
    String employeeCetificateCategoryName;
    String employeeCertificateDepartmentID;
    String employeeCertificateDepartmentName;
    /**
     * ArrayList fields start as null. Each must be given a list before add, get or size is called
     * on it, or the call throws NullPointerException.
     *
     * Null until the setter runs, and it stores the caller's reference.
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
    /**
     * Only getStudentFlag and setStudentFlag reach this field through accessors, so the getter
     * name does not match the field name. Code in the same package can also read or write it
     * directly, because it is package-private like every field here.
     */
    String holidayStudent;
    int exam_hall_noPOs;
    String exam_hall_noID;
    String exam_hall_noNAme;
    /**
     * Each level (academic, course, batch, section) is stored as three separate fields: a
     * position, an ID and a name. No setter touches the other two, so a caller changing a
     * selection should set all three, or a later reader may pair a new position with an old ID. An
     * unset int position reads 0, the same as a chosen first item, so 0 cannot mean "nothing
     * selected".
     */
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
    ////////hall arrangement exam timetable
    String hall_arrangement_Student_examTimeNAme;
    String hall_arrangement_student_examTImeID;
    int hall_arrangement_student_examTimePos;
    String hall_arrangement_student_ExamNAmeID;
    /**
     * The flag is stored as whatever string is passed in, null included, with no check against
     * allowed values. Writer and reader must agree on the exact text, case included, and a reader
     * comparing with equals on the field itself throws NullPointerException before the first set.
     */
    String flag_for_createandSearch_examtimetable;
    String edit_Selected_sectionID;
    String edit_Selected_batchID;
    String create_Examtimetable_BatchName;
    String create_Examtimetable_BatchID;
    /**
     * The create exam timetable selection keeps course, batch, section and subject, each as a
     * position plus ID and name. Like the other groups, they agree only if the caller updates all
     * parts of a choice together.
     */
    int create_Examtimetable_BAtchPos;
    String create_Examtimetable_SectionNAme;
    String create_Examtimetable_SectionID;
    int create_Examtimetable_SectionPos;
    /**
     * The course name is spelled "crete" in both the field and its accessors, while the course ID
     * uses "create". Callers must use each spelling as written.
     */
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
    /**
     * The hall arrangement, create hall, exam and supervisor groups below follow the same ID, name
     * and position pattern. Each group is independent: writing one never clears or changes another
     * with a similar name, such as moderator_AcademicID and hall_arrangement_academicID.
     */
    int hall_arrangement_academicPOS;
    String checkedItemInAddQuestionFragement;
    String checkedAddQuestionItemsId;
    ArrayList<String> checkedAddQuestionId;


    /**
     * collection_saved starts as null, not as an empty list. Readers must handle null until some
     * screen calls setCollection_saved.
     */
    ArrayList<String> collection_saved;
    int create_moderator_BatchSpinnerPOs;
    /*Hostel Spinner*/
    int hostelListSpinner_FeesPos;
    /**
     * This is the only private field, so only this class's own code can read or assign the queue.
     * It stays null until that code assigns it.
     *
     * Null until getRequestQueue() first runs. Read it through that method, not directly, except
     * in cancelPendingRequests, which checks for null itself.
     */
    private RequestQueue mRequestQueue;

    /**
     * Long fields are boxed and start as null. Unboxing one into a long before it is set throws
     * NullPointerException.
     *
     * Kept apart from ValidFromDate_HostelFees. Setting one leaves the other unchanged, and both
     * start as null.
     */
    Long UpdateValidFromDat_HostelFees;
    /**
     * Boxed Long, so it starts as null. Unboxing the getter's result into a long before the
     * setter has run throws NullPointerException.
     */
    Long ValidFromDate_HostelFees;
    /**
     * Switch states here are Strings, not booleans, so an unset one is null rather than false.
     * Call equals on the constant, not on the field, so a null field does not throw.
     */
    String hostelStatus_UpdateFees_Switch;
    /**
     * The value is a boxed Long, so it reads null until set. Unboxing it before any setter call
     * throws NullPointerException; for example, long from = getValidFromDatePayable(); fails in a
     * fresh process.
     */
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
     *
     * This starts a run of ten single-value slots, each with its own accessor pair. The first uses
     * "Id1" and the rest use "ID2" through "ID10", and the method names follow the field names
     * exactly, so a call must match that casing.
     */
    String VariableSpinnerId1;
    String hostelListSpinner_FessName;
    String hostelListSpinner_FeesId;
    int ademissionYear_approveAdmission_Pos;
    String admissionYear_approveAdmission_Name;
    String admissionYear_approveAdmission_ID;
    String academicYear_approveAdmissionID;
    /**
     * This position and the StudentCerti_* positions are list indexes, not keys. An index only
     * points at the intended item while the list it was taken from keeps the same contents and
     * order.
     */
    int academicspinnerstudentcertificatePos;
    String YWCAcademcId;
    String YWCAcademicName;
    String academicIdEditJob;
    /**
     * This is an int, while editJobRecruiterID two lines down is a String. The two names differ
     * only in letter case, so a caller must pick the exact spelling for the type it expects.
     */
    int editjobRecruiterId;
    /**
     * These int fields are separate from the String fields academicIdEditJob and
     * editJobRecruiterID. Java names are case-sensitive, so editjobRecruiterId and
     * editJobRecruiterID are two fields, and setting one leaves the other unchanged.
     */
    int editjobAcademicID;
    String editJobRecruiterID;
    String manageEmpDocSelectedCourseName;
    String manageEmpDocSelectedCourseID;
    String manageEmpDocsSelectedDesignationID;
    String manageEmpDocsSelectedDesignationName;
    /**
     * Only a getter exists for this field. Any change must come from direct field access within
     * the package, and it reads 0 until then.
     *
     * This position is written only through setEmployeeContactCoursePosition and starts at 0.
     */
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
    /**
     * The create-student positions start at 0 like every other int here. A fresh process therefore
     * reports position 0 for all four until a screen stores real values.
     */
    int createStudentSectionPos;
    int createStudentCoursePos;
    /**
     * This field and OpenLinearLayoutValue are primitive ints, but their accessors use Integer,
     * which is where boxing and unboxing happen.
     */
    int edittextIdGetText;
    String documentCategorySelectedName;
    String documentcategorySelectedId;
    String WardenName;
    String manageEmpDocsSelectedDepartmentNAme;
    /**
     * The allocation flag comes first, then the division ID and name; the division position
     * follows on the next line.
     */
    String allocationFlag;
    int createJobaccademicSpinnerPos;


    /**
     * List fields start as null. Setters keep the caller's list itself, not a copy, so a change
     * made through any reference shows up for every caller.
     */
    ArrayList<String> array_divId;
    String create_leave_genderMAle;
    String create_leave_genderFemale;
    String create_leave_genderAll;

    /**
     * Declared after its accessors, but it is the list that getArray_first_data and
     * setArray_first_data read and write.
     */
    ArrayList<EmployeeDesignationPOJO> array_first_data;

    ArrayList<ChildMenuListPOJO> childdata;

    /**
     * The extra indentation on these members does not change scope; they are ordinary
     * instance fields of this class.
     */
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


    /**
     * The accessors for this group's ID are getAllocationBAtchID and setAllocationBAtchID, spelled
     * exactly like the field.
     */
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
    /**
     * The allocation batch selection keeps course, academic and section as a position plus ID and
     * name. No setter updates more than one field.
     */
    int allocationBatchCoursePOs;
    String allocationBatchSectionName;
    String allocationBatchSectionId;
    int allocationBatchSectionPos;
    /**
     * The follow-up status position and the selected status text are independent. A reader should
     * not assume the text is the item at that position unless both were set in the same step.
     */
    int create_followup_status_pos;


    ArrayList<String> addEditJobBatchID;
    String checkedFlagSet;
    String applyStudentCheckedListEditJOb;


    /**
     * header_salry_pos is kept as a String, not an int like the Pos fields around it, so any caller
     * that needs a number must parse it. It is a separate field from salaryheaderPos, and setting one
     * leaves the other unchanged.
     */
    String header_salry_pos;


    String create_moderator_CourseSpinnerName;
    String  create_moderator_CourseSpinnerID;
    /**
     * This field is declared after the methods that use it, which Java allows. Like every int
     * here, it reads 0 until it is set.
     */
    int create_moderator_CourseSpinnerPOs;

    /**
     * The moderator lists below are also separate objects with lengths of their own, and each
     * starts as null.
     */
    ArrayList<String>create_moderator_EmployeeName;

    ArrayList<String> create_moderator_EmployeeData;
    ArrayList<String> create_moderator_DivData;
    /**
     * Every list field stays null until its setter runs; nothing here creates an empty list, so a
     * getter called first returns null, not an empty list.
     */
    ArrayList<String> create_moderator_divname;

    String importedCheckedItems;
    ArrayList<String> checkedCourseID;
    ArrayList<String> checkedDivName;
    /**
     * The setter keeps the caller's list object and the getter returns that same object. Adding or
     * removing ids through any reference changes what every other reader sees. It is null until
     * first set.
     */
    ArrayList<String> checkedSubjectIdList;
    String addedCheckedItems;
    String importedCheckedBatchItems;
    ArrayList<String> checkedImportClassId;
    ArrayList<String> checkedImportBatchId;

    ArrayList<String> checkedQuestionDefaultMArk;
    String checkedQueMArks;
    String checkedAddQuestionDefaultMArks;

    //Active Course Array
    ArrayList<CourseLIstMainPOJO> array_course;
    /**
     * As with the warden lists, course ids and course names are stored independently, with no
     * length or order check.
     */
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


    /**
     * The flag is a String and defaults to null until its setter is called.
     */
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
    /**
     * The new-admission batch and course fields are separate from the update and approve fields of
     * the same kind. Choosing a batch or course here does not alter the others.
     */
    int   batch_new_admissionPOS;

    String  course_approveAdmissionID ;
    String   course_approveAdmissionName;
    int course_approveAdmissionPos;

    String batch_approveAdmissionID;
    String batch_approveAdmissionName;
    int   batch_approveAdmissionPos;

    /**
     * Fields are package-private, so any class in this package can read or assign them directly
     * without going through the setters.
     */
    ArrayList<String>employee_createID;
    ArrayList<String> employee_createName;


    /**
     * Library selections are kept as plain strings, with no link between the academic id and the
     * block name.
     */
    String allocate_book_academicId;


    /**
     * The waiting and disapprove admission IDs live in separate fields. Setting one leaves the
     * other as it was.
     */
    String Waiting_admissionID ;


    String academicName;

    /**
     * The list setters store the reference they are given, and the getters hand back that same
     * object. Adding to or clearing a list obtained from a getter changes what every later reader
     * sees. A getter returns null until a list has been set, and passing null to a setter is
     * accepted and stored.
     */
    ArrayList<String> main_pass_Student;

    String UpdateRouteDriverID;
    String UpdateRouteDriverName;
    int UpdateRouteDriverPos;
    String UpdateRouteVehicleID;
    String UpdateRouteVehicleNO;
    //// Route Vehicle form
    int UpdateRouteVehiclePos;
    String Update_Bank_SpinnerID;
    String Update_Bank_SpinnerNAme;
    /**
     * The update bank spinner keeps position, ID and name as three fields with no link between
     * them. The position reads 0 until set, which matches a first list item.
     */
    int Update_Bank_SpinnerPOs;
    String Update_Employee_PEronal_UserRoleNAme;
    /**
     * Fields have package access, so any class in this package can read or write them directly
     * without going through the accessors below. No accessor holds a lock. A value written on one
     * thread is only guaranteed visible on another if the callers order those accesses themselves.
     */
    String Update_Employee_Peronal_IsMAnger;
    String Update_Employee_PerosnalProfile_CategoryNAme;
    String Update_Employee_PersonalProfile_CategoryID;
    /**
     * Fields behind the category accessors above. They default to 0 and null until set.
     */
    int Update_Employee_PersonalProfile_CategoryPos;
    String Update_Employee_PersonalProfile_CourseID;
    int Update_Employee_PersonalProfile_CoursePos;
    String Update_Employee_PersonalProfile_DepartmentID;
    String Update_Employee_PersonalProfile_DepartmentName;
    int Update_Employee_PersonalProfile_DepartmentPos;
    String Update_Employee_PersonalProfile_DesignationID;
    String Update_Employee_PersonalProfile_DesignationNAme;
    /**
     * Fields behind the designation accessors above. The designation list itself is held in
     * array_first_data, which is set separately; this class never checks Pos against the size of
     * that list.
     */
    int Update_Employee_PersonalProfile_DesignationPos;
    String Update_Employee_Personal_AllowLogin;
    String Update_Employee_Personal_IsAttendance;
    int Update_Employee_Personal_UserROlePos;
    String Update_Employee_Personal_UserRoleID;
    /**
     * Every int position field starts at 0 and every String field starts at null. A stored index 0
     * and a position never set both read as 0, so this value alone cannot show whether a selection
     * was made.
     */
    int Update_Enquiry_batchPos;
    String Update_Holiday_StatusSwitch;
    String Update_LoanSwitch;
    String Update_Loan_TypeSpinnerID;
    String Update_Loan_TypeSpinnerName;
    /**
     * This position is stored separately from the matching ID and name. Setting one never updates
     * the others, so callers keep the three in step themselves.
     */
    int Update_Loan_TypeSpinnerPos;
    int Update_driver_Pos;
    String Update_student_SectionID;
    String Update_student_SectionNAme;
    /**
     * Before any setter runs, an int position reads 0. That is the same value a caller stores when
     * it picks position 0, so 0 alone does not show that a selection was ever made.
     */
    int Update_student_SectionPos;
    /**
     * The casing differs inside this group: Update_student_academicCoursePos has a lowercase s,
     * while the matching ID and Name fields have Update_Student with a capital S. Each accessor
     * keeps the casing of its own field, so callers have to match it exactly.
     */
    int Update_student_academicCoursePos;
    String Update_student_batchID;
    /**
     * Each Pos, ID and Name trio is three independent fields. Setting one leaves the other two
     * untouched. A screen that changes a selection has to set all three, or the position will
     * point at a different entry than the stored ID and name.
     */
    String Update_student_batchNAme;
    int Update_student_batchPos;
    //student profile
    String Update_student_personalGender;
    String UpdatedQcDivNAme;
    String VehicleListFlag;
    String View_LOadBalance_EmployeeID;
    String View_LoadBAlance_StartDate;
    String View_LoadBalance_End_Date;
    String View_Selcted_Exam_TimetableID;
    /**
     * These view-exam values, including the exam name and start and end dates on the next line,
     * are plain text stored exactly as passed. Nothing here parses, trims or checks them, so any
     * date format is kept as the caller supplied it.
     */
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
    /**
     * Allocation and capacity are stored as text exactly as given. Nothing here checks that they
     * are numbers or compares one with the other.
     */
    String allocation_txt_fees;
    /**
     * Both lists stay null until their setter runs, so readers check for null before iterating.
     * Nothing here ties their lengths together, so code that reads the same index from both checks
     * each size first.
     */
    ArrayList<String> arrangement_examTime;
    ArrayList<String> arrangement_timetableID;
    /**
     * Null until set. The setter stores the caller's list itself, so the caller and this object
     * share one list.
     */
    ArrayList<EditHAllArrangementPOJO> array_edit_hallarrangement;
    /**
     * Null until set. Like the other list fields, the stored list is shared by reference with
     * whoever set it.
     */
    ArrayList<GenerateMArksheetPojo> array_generate_marks;
    /**
     * Null until its setter runs. Code that iterates it before then throws NullPointerException.
     */
    ArrayList<AddHAllArrangementPOJO> array_hallarrangement;
    String backbtnViewFeesFlag;
    int batch_createDivPos;
    int batch_first_timesize;
    int batch_second_timesize;
    /**
     * Changing the section does not reset the batch, course or academic values below. No setter
     * touches any field but its own, so dependent selections keep their last values until they are
     * set again.
     */
    int batch_student_resetpassPos;
    int batchemployeedocPos;
    String book_holderId_Selection;
    String broadsheet_SectionID;
    String broadsheet_SectionName;
    //broadsheet
    int broadsheet_SectionPos;
    String broadsheet_batchID;
    String broadsheet_batchNAme;
    int broadsheet_batchPos;
    /**
     * The broadsheet fields are a separate copy of course, batch and section. Setting them does
     * not change the publish marksheet, manage student or create student values, even when they
     * describe the same selection.
     */
    String broadsheet_courseId;
    String broadsheet_courseName;
    int broadsheet_coursePos;
    String capacity_txt_fees;
    String change_course_id;
    String change_course_name;
    /**
     * Only grade 1 has a capital G; grades 2 to 10 are all lowercase.
     *
     * Like the updated grades, checkedGrade1 and checkedgrade2 through checkedgrade10 are
     * independent fields. Resetting one leaves the rest as they were.
     */
    String checkedGrade1;
    String checkedUpdatedQc;
    /**
     * There is a setter but no getter in this class. Because the field is package-private, classes
     * in this package can read it directly.
     */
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
    /**
     * This flag is a String rather than a boolean, and any text, including null, is accepted. No
     * fixed set of values is enforced here.
     */
    String clearanceFlag;
    /**
     * The list is held by reference. Whatever list a setter receives is the same object the getter
     * later returns, so a change made through one screen's copy is seen by every other reader.
     */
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
    /**
     * These create-assignment fields are separate from the Assignment* fields that follow. Setting
     * a batch, course or section in one set leaves the other set unchanged.
     */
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
    /**
     * The moderator screen keeps subject, section, batch and course selections as separate
     * position, id and name fields. Changing one of them does not reset the others.
     */
    int create_moderator_SubjectPos;
    String create_time_activeAcademicID;
    int cupboardspinnerPos;
    /**
     * Unset int fields read as 0, which is the same as a stored 0 or a first-item index. A reader
     * cannot tell "never set" apart from "set to 0".
     */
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
    /**
     * Three fields share one declaration; each has its own accessor pair above and defaults to
     * null.
     */
    String default_editFeesCourseName;
    String default_editfeesCourseId;
    String default_headCategory;
    String default_headType;
    /**
     * This is a String, so it reads as null until a setter call stores a value.
     */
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
    /**
     * The reset-password position, course ID and course name are independent fields. Setting one
     * leaves the other two as they were.
     */
    int employeeResetPAssPos;
    /**
     * Instance fields may be declared between methods. None has an initializer, so their place in
     * the file has no effect on the values they start with.
     */
    String employeeResetPassCategoryName;
    /**
     * The employee reset-password selections keep category here, with designation and department
     * further down. Each of the three has its own position, ID and name, written independently.
     */
    int employeeResetPassCategoryPOS;
    String employeeResetPassCourseID;
    String employeeResetPassCourseName;
    String employeeResetPassDepartmentName;
    int employeeResetPassDepartmentPos;
    /**
     * The designation and department fields below follow the same position, ID and name split as
     * the category fields above. The fact that they are declared after some methods changes
     * nothing.
     */
    String employeeResetPassDesignationID;
    String employeeResetPassDesignationName;
    int employeeResetPassDesignationPos;
    ArrayList<String> employee_language_profile;
    ArrayList<String> employee_salaryHead_assign;
    ArrayList<String> employee_sendEmailID;
    /**
     * The list setters keep the caller's list object, not a copy. Adding to or clearing that list
     * afterwards, from either side, changes what the getter returns. Both lists are null until
     * their setter runs.
     */
    ArrayList<String> employee_send_mobile;
    String employeeselectedType;
    String examPublishOnlineExamSwitch;
    /**
     * An unset position reads as 0, which is also the index of the first spinner entry. A reader
     * cannot tell "never chosen" from "first item chosen" by this value alone.
     */
    int feesHeadSpinnerPos;
    /**
     * Switch and flag values are held as strings, so they are tested with equals, not ==. Calling
     * equals on the getter's result while the field is still null throws NullPointerException, so
     * compare from the constant side.
     */
    String hostelDetail_Switch;
    String importClassAllowDiv;
    /**
     * Boolean fields start false, so an unset flag reads the same as one deliberately cleared.
     *
     * Defaults to false. The accessor pair is isBackEmployee and setBackEmployee, not get/set.
     */
    boolean isBackEmployee;
    String isBreak;
    /**
     * This int flag starts at 0 until a screen assigns it.
     */
    int isExamOpenCategory;
    /**
     * Reads false until setNotification is called.
     */
    boolean isNotification;
    String isOddEvenUpdateSection;
    /**
     * This field is declared after its accessors, which Java allows for fields. Like the other
     * Strings it is null until the setter runs.
     */
    String isPerQueTimeSwitch;
    String isQuickResultUpdateOnlineSwitch;
    String isRandomQuestionOnlineSwitch;
    String ispublishUpdateOnlineExamSwitch;
    /**
     * The issue section code is kept apart from Create_fine_SecCodeID, and the two are set
     * independently.
     */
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
    /**
     * These login values are plain strings with no link between them. Each is null until set, and
     * this class never clears them, so they keep the last values written in this process.
     */
    String login_studentID;
    String login_student_courseId;
    /**
     * The two numbers are set independently. Reading one tells nothing about whether the other was
     * ever set.
     */
    String login_student_no;


    /*
     * Process-wide holder for the Volley queue and for values that one screen sets and another reads
     * through getInstance(). The values live only in memory. They are lost when the process ends and
     * are never saved. Nothing here synchronises field access, so reads and writes are meant to stay
     * on one thread.
     */
    String Selected_Recruiter_ID;
    String Selected_Recruiter_Name;
    String TakeAttendanceFlag;
    String TimeTable_WEEKDAY;
    int UpdateQcEmployeeSize;
    String manageEmpSelectedDocumentCatID;
    String manageEmpSelectedDocumentCatName;
    int manageEmployeeCategoryPos;
    int manageEmployeeCoursePos;
    int manageEmployeeDepartmentPOs;
    int manageEmployeeDesignationPos;
    int manageEmployeeDocumentCatPos;
    /**
     * The employee certificate, document-category, category, designation, department and course
     * selections each keep a position, an ID and a name. Each setter is independent, so updating
     * one selection never clears another.
     */
    int manageEmployeeDocumentCertificatePos;
    String manageStudentDocCalenderTextview;
    String manageStudentdocumentCertiID;
    String manageStudentdocumentCertiName;
    String manage_employee_CategoryId;
    String manage_employee_CategoryNAme;
    /**
     * Each selection is kept as three fields, a position, an id and a name, each with its own
     * setter. Nothing keeps them in step. A caller that updates only the id leaves the position
     * and name from the earlier choice. An unset position reads as 0, the same value a stored
     * first entry would give.
     */
    int manage_employee_CategoryPos;
    String manage_employee_CourseID;
    String manage_employee_CourseName;
    /**
     * Same pattern as the other employee selections above.
     */
    int manage_employee_CoursePos;
    String manage_employee_DepartmentID;
    String manage_employee_DepartmentName;
    /**
     * Same pattern: position, id and name are written separately, and an unset position is 0.
     */
    int manage_employee_DepartmentPos;
    String manage_employee_DesignationId;
    String manage_employee_DesignationName;
    /**
     * Same position, id and name pattern as the category fields. All three must be set together to
     * stay consistent.
     */
    int manage_employee_DesignationPos;
    String manage_student_AcademicID;
    String manage_student_AcademicNAme;
    int manage_student_AcademicPOs;
    String manage_student_CourseID;
    /**
     * manage_student_CourseName and manage_student_CourseID are declared on this line among the
     * create-student fields. Their accessors sit with the other manage student methods further
     * down. createStudentAdmissionYear, createStudentStatusSwitch and createStudentGenderSwitch
     * are plain Strings with no position, and they read null until set.
     */
    String manage_student_CourseName;
    int manage_student_CoursePos;
    String manage_student_batchID;
    String manage_student_batchNAme;
    int manage_student_batchPOs;
    /**
     * The manage student section, batch and academic values follow the same Pos, ID and Name
     * pattern. The batch and academic positions are spelled POs, and their accessors keep that
     * spelling.
     */
    String manage_student_sectionID;
    String manage_student_sectionNAme;
    //manage student
    int manage_student_sectionPos;
    /**
     * Date-range and calendar text are kept as plain strings, with no parsing or format check
     * here. Every reader must expect the exact format the writing screen used, and null before
     * that screen has written anything.
     */
    String managestudentdocPAssDateRange;
    /**
     * The certificate and document-category selections for student documents keep position, ID and
     * name in separate fields, and nothing ties a position to its ID.
     */
    int managestudentdocumentcertificatePos;
    String moderator_AcademicID;
    String moderator_AcademicNAme;
    int moderator_AcademicPOs;
    String moderator_BatchID;
    String moderator_BatchNAme;
    int moderator_BatchPOs;
    /**
     * Each selection is kept as an ID, a display name and a position. Each setter writes only its
     * own field, so a caller that changes one part of a selection sets the other two as well;
     * otherwise a reader can see a new ID beside an old name or position.
     */
    String moderator_CourseID;
    String moderator_CourseNAme;
    /**
     * Position fields start at 0 and String fields start at null until a setter runs. An unset
     * position therefore reads the same as a real choice of the first entry, while an unset ID or
     * name shows up as null. Setters take any int with no range check, so a reader that indexes a
     * list with a stored position checks it against the list size first.
     */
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
    /**
     * Defaults to 0 until a course position is stored.
     */
    int monthly_attendance_CoursePos;
    String monthly_attendance_departmentID;
    /**
     * Each of the three strings declared here has its own getter and setter further down, and each
     * starts as null.
     */
    String monthly_attendance_departmentName;
    /**
     * Defaults to 0 until a department position is stored.
     */
    int monthly_attendance_departmentPos;
    /**
     * The C-style bracket placement declares the same type as String[].
     */
    String[] my_attendance_splitQuick;
    String new_Admission_genserSwitch;
    String noOfmarksUpdateOnlineExam;
    /**
     * The page list is held by reference, so every screen that reads it sees the same ArrayList
     * object. Clearing or appending to it through one getter affects every other reader.
     */
    ArrayList<AssignFeesStudentListPOJO> pagination_data;
    String parentCourseID_loginTIme;
    /**
     * A count held as text, not as an int. Parse it before comparing against a number, and expect
     * null before the setter runs.
     */
    String parentLoginChildCount;
    String parentMAnageBAtchID;
    String parentMAnageSectionNAme;
    /**
     * Batch triple for this group. The accessor names use mixed capitals and must be called
     * exactly as written.
     */
    int parentManageBAtchPOs;
    String parentManageBatchNAme;
    String parentManageCourseID;
    String parentManageCourseNAme;
    /**
     * Package-private int that starts at 0. Only a getter exists for it in this class.
     *
     * The parent screen's course position, ID and name each have their own setter. Storing a new
     * position leaves the ID and name as they were.
     */
    int parentManageCoursePos;
    /**
     * One academic id kept apart from the other academic fields, so changing it does not affect
     * any of them.
     */
    String parentManageCurrentAcademicID;
    String parentManageSectionID;
    /**
     * Section triple for this group. Each part is set on its own, and the position reads 0 before
     * it is set.
     */
    int parentManageSectionPOS;
    String parent_dashboard_selected_studentID;
    String parityswitch;
    String passInsertFeesPayementMode;
    String passSalaryType2ID;
    String pass_Api_UpdateStAtt;
    /**
     * The list is held by reference. Whatever a screen adds to or removes from the list after
     * passing it in is seen by every later caller of getPass_Assign_Employee.
     */
    ArrayList<MainAssignedLeavePOJO> pass_Assign_Employee;
    ArrayList<EmployeeLeaveAssignPOJO> pass_LeaveAssign;
    /**
     * Leave report and leave assign lists are kept by reference and held as long as the process
     * lives. Entries are not released until the setter is called again, for example with null.
     */
    ArrayList<AssignLeaveReportPOJO> pass_LeaveReport;
    String pass_course_editBatch;
    /**
     * The value is passed through unchanged from the screen that sets it to the screen that reads
     * it. Nothing here clears it afterwards, so it stays until overwritten.
     */
    String pass_create_bookFine_payment;
    String passedEmployeeid;
    /**
     * The passout group pairs each ID and Name with a position field declared just above. The
     * course position is spelled CoursePOs.
     */
    String passout_student_AdmissionID;
    String passout_student_AdmissionName;
    //passout student
    int passout_student_AdmissionPos;
    String passout_student_BatchID;
    String passout_student_BatchName;
    int passout_student_BatchPos;
    String passout_student_CourseID;
    String passout_student_CourseName;
    int passout_student_CoursePOs;
    /**
     * Null until set. The setter stores the caller's list by reference, so the caller and this
     * object share one list.
     */
    ArrayList<String> promoteStudent_list;
    int publish_examTImetable_CoursePOS;
    String publish_examTimetable_CourseID;
    String publish_examTimetable_CourseNAme;
    String publish_examTimetable_batchID;
    String publish_examTimetable_batchNAme;
    int publish_examTimetable_batchPos;
    String publish_examTimetable_sectionID;
    String publish_examTimetable_sectionNAme;
    /**
     * The publish exam timetable selection keeps a position, ID and name each for section, batch
     * and course. Each value has its own setter, so a new course position does not clear the old
     * batch or section values.
     */
    int publish_examTimetable_sectionPos;
    String publish_marksheet_SectionID;
    String publish_marksheet_SectionName;
    /**
     * The publish marksheet values are likewise independent of the broadsheet group above, even
     * though the two hold the same kinds of selection.
     */
    String publish_marksheet_batchID;
    String publish_marksheet_batchName;
    int publish_marksheet_batchPos;
    String publish_marksheet_courseID;
    String publish_marksheet_courseName;
    int publish_marksheet_coursePos;
    //publish marksheet
    int publish_marksheet_sectionPos;
    Boolean quickMenuFlag;
    /**
     * recruiterSpinnerPos and createJobaccademicSpinnerPos start at 0. They are separate from
     * editjobRecruiterId and editjobAcademicID, which are ids rather than positions.
     */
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
    /**
     * The applicant search filters have their own fields. Changing a search filter never touches
     * the new-admission, update or approve selections.
     */
    int searchAdmissionApplicant_BatchPos;
    String searchAdmissionApplicant_CourseID;
    String searchAdmissionApplicant_CourseName;
    int searchAdmissionApplicant_CoursePos;
    String search_course_SpinnerID;
    String search_course_spinnerName;
    String search_department_SpinnerID;
    String search_department_spinnerName;
    /*Search contact screen state*/
    String search_designation_SpinnerID;
    String search_designation_spinnerName;
    String sectionParityValue;
    String section_approveAdmissionID;
    String section_approveAdmissionNAme;
    /**
     * The approve-admission selections for section, batch, course, academic year and admission
     * year each have their own position, ID and name. None of them is cleared when another one
     * changes.
     */
    int section_approveAdmissionPos;
    int section_createDivPos;
    /**
     * As an Application subclass, this object exists once per app process and is shared by every
     * screen. The values live only in memory and are lost once the process ends. No field has an
     * initializer, so each int starts at 0 and each String or ArrayList starts at null. A position
     * of 0 reads the same as a first-row choice, so 0 alone does not show that anything was
     * selected.
     */
    int section_student_resetpassPos;
    int sectionemployeedocPos;
    String selecctedQuestionStatus;
    String selectedAcademicID_createDiv;
    String selectedAcademicName_createDiv;
    String selectedBAtchName_createDiv;
    String selectedBatchID_createDiv;
    String selectedBookId;
    /**
     * The employee screens' custom month and day text are separate from studentDocCustomMonthText
     * and studentDocsCustomDayOfMonth. Setting one screen's custom date leaves the other's
     * unchanged.
     */
    String selectedCalenderTextview;
    String selectedCourseID_createDiv;
    String selectedCourseName_createDiv;
    int selectedCreateBatchPos;
    ArrayList<String> selectedCreateHelpDeskEmployeeId;
    /**
     * Names and ids are kept in two separate lists. Nothing here keeps their sizes or their order
     * matched, so any pairing between them depends on how the caller fills both.
     */
    ArrayList<String> selectedCreateHelpDeskEmployeeName;
    String selectedDateRangePass;
    String selectedEditDescription;
    String selectedEditIsGlobal;
    /*EditROleDetail*/
    String selectedEditROleId;
    String selectedEditRoleName;
    String selectedEmployeeDocAcademicID;
    String selectedEmployeeDocAcademicName;
    String selectedEmployeeDocBatchID;
    String selectedEmployeeDocBatchNAme;
    String selectedEmployeeDocCourseID;
    String selectedEmployeeDocCourseNAme;
    /**
     * Employee-document selections use the same position, ID and name split as the student
     * reset-password ones. Here, though, each position field is declared apart from its ID and
     * name, so match them by name, not by their order in the file.
     */
    String selectedEmployeeDocSectionId;
    String selectedEmployeeDocSectionName;
    String selectedFeesEditTotalPaidAmount;
    String selectedHostelBlockId;
    String selectedPayeeId;
    /**
     * Every ArrayList setter keeps the caller's list by reference and does not copy it. If the
     * caller changes that list after the call, every later getter sees the change. A list returned
     * by a getter is the stored list itself, so editing it changes the stored state.
     */
    ArrayList<String> selectedQCDivId;
    /**
     * This single String is separate from the lists EditJobselectedSectionID and
     * selectedSectionID, and from the Strings insertjobSectionID and updatejobSectionId.
     */
    String selectedSectionEditJObID;
    ArrayList<String> selectedSectionID;
    String selectedSectionId_createDiv;
    ArrayList<String> selectedSectionName;
    String selectedSectionName_createDiv;
    String selectedSubjectIdUpdateHelpDeskSubject;
    /**
     * selectedUpdateExamCAtId and selectedUpdateExamGradeID belong to the update-exam form. They
     * are separate from CreateOnlineExamGradeId and CreateOnlineExamQuestionCatId on the create
     * form.
     */
    String selectedUpdateExamCAtId;
    String selectedUpdateExamGradeID;
    /**
     * Separate from selected_academicId, parentManageCurrentAcademicID and the other academic id
     * fields. Each screen group keeps its own copy.
     */
    String selected_AcademicId;
    String selected_Academic_name;
    /**
     * The selected ID and the selected status are independent. Storing a new ID neither clears nor
     * updates the status, so a caller changing one decides whether the other still applies.
     */
    String selected_AdmissionId_forApprove;
    String selected_Admission_Status;
    String selected_Attendance_Date;
    /**
     * Distinct from selected_batchId and selected_sectionId near the top of the class. Callers
     * must pair getSelected_BatchId with setSelected_BatchId, and getSelected_batchId with
     * setSelected_batchId.
     */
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
    /**
     * Written only through setSelected_InstallmentPaymentMode, which is declared near the top of
     * the class.
     */
    String selected_InstallmentPaymentMode;
    String selected_ReceiptId;
    String selected_RoomID;
    String selected_SectionID;
    /**
     * Differs from selected_studentId only in the case of one letter, and is a separate field.
     */
    String selected_StudentId;
    String selected_StudentName;
    /**
     * Distinct from selected_AcademicId. getSelected_academicId and getSelected_AcademicId return
     * different fields.
     */
    String selected_academicId;
    String selected_addQUestion;
    String selected_available_Copies;
    String selected_available_authorName;
    /**
     * From here on, fields are declared between their accessors. Java allows a field anywhere in
     * the class body, and each one still starts as null or 0 like those at the top.
     */
    String selected_available_bookId;
    String selected_available_bookName;
    String selected_bank_spinnerID;
    String selected_bank_spinnerName;
    /**
     * Three fields declared on one line, each with its own setter. Updating the position alone
     * leaves the id and name from the earlier choice.
     */
    int selected_bank_spinnerPos;
    String selected_batchId;
    String selected_country_idForCity;
    /**
     * The course ID list and the course name list below are set separately. Nothing keeps them the
     * same length or in matching order, so pairing by index relies on callers setting both
     * together.
     */
    ArrayList<String> selected_create_event_CourseId;
    ArrayList<String> selected_create_event_CourseName;
    String selected_cupboardID;
    String selected_cupboardNAme;
    String selected_currentsalaryStructureID;
    /**
     * This line declares three independent fields. Their accessors below appear in a different
     * order than the declaration, which has no effect on behaviour.
     */
    String selected_designationID;
    /**
     * The date is kept as text. This class neither parses nor checks its format.
     */
    String selected_edipayValidToDate;
    /**
     * String value chosen by a caller. This class applies no check to it, and any string, null
     * included, is stored as given.
     */
    String selected_editpayfeesSpinnerType;
    String selected_end_academicDate;
    /**
     * The enquiry ID for adding a follow-up is separate from the follow-up history enquiry ID
     * above. The two can hold different enquiries at once.
     */
    String selected_enquiryID_forAddFollowup;
    String selected_enquiry_followupStatus;
    String selected_exmatimetableID;
    String selected_feesAmount_Installment;
    /**
     * Kept apart from selected_fees_categoryId, Selected_view_FeesCategoryId,
     * selected_student_feescategoryId and FeesSpinnerCategoryId. None of these setters copies
     * into the others.
     */
    String selected_feesCategoryId;
    /**
     * These lowercase-suffixed ids are separate fields from selected_BatchId and
     * selected_SectionID further down. A value written through one accessor pair is never visible
     * through the other.
     */
    String selected_feesId;
    String selected_fees_categoryAcademicId;
    /**
     * This is a separate field from selected_feesCategoryId above; the two names differ only by
     * an underscore. Setting one leaves the other as it was, so a reader and its writer must use
     * the same pair of accessors.
     */
    String selected_fees_categoryId;
    String selected_followup_history_enquiryID;
    String selected_grade;
    String selected_helpDeskStatus;
    /**
     * The ticket id and status are stored exactly as given. Null and empty strings are accepted,
     * and nothing here checks that the two belong together.
     */
    String selected_helpdeskTicketId;
    String selected_hostelFeesID;
    String selected_hostelFullName;
    String selected_hostelId;
    String selected_hostelRegId;
    String selected_hostelTypeID;
    /**
     * This name, the ID below it and the position after that describe one hostel type choice. The
     * three setters are independent, so the values match only when the caller sets all three
     * together.
     */
    String selected_hostelTypeName;
    int selected_hostelTypePos;
    String selected_hostelfeesid_editfees;
    /**
     * Backing fields for the editfees accessors above. They are kept separate from
     * selected_hostelId and selected_feesId, so writing one never changes the other.
     */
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
    /**
     * The slip id and structure id are stored separately, so one can belong to an earlier choice
     * than the other.
     */
    String selected_print_salarySlipId;
    String selected_print_salaryStructureId;
    String selected_sectionId;
    String selected_section_name;
    /**
     * This send type is a separate field from studentselectedSendType and employeeselectedType.
     * Each holds its own value, and setting one does not touch the others.
     */
    String selected_sendtype;
    /**
     * Android creates one instance of this class per app process, so every field here is shared by
     * the whole process. Nothing here writes the fields to storage, so their values last only as
     * long as the process. No field has an initializer. Until its setter runs, each String and
     * ArrayList reads null, each int reads 0 and the boolean reads false.
     */
    String selected_shelfId;
    /**
     * Stored as given; no date format is checked here.
     */
    String selected_start_academicDate;
    String selected_state_idForCity;
    String selected_status_AdmissionApplicant;
    String selected_stud_assignedID;
    /**
     * This field is distinct from selected_StudentId and from selected_studentId_fees. Each has
     * its own getter and setter, so the three can hold different values at the same time.
     */
    String selected_studentId;
    /**
     * Separate from selected_studentId and selected_StudentId, so setting this one leaves both of
     * them unchanged.
     */
    String selected_studentId_fees;
    String selected_studentName;
    /**
     * This total is separate from Selected_Student_UpdateTotalAmount and TotalFeesAmount. Setting
     * one does not update the others.
     */
    String selected_studentTotalAmountFeesEdit;
    /**
     * These three ids are set separately and can refer to different selections if only some are
     * updated.
     */
    String selected_student_AcademicId;
    String selected_student_ExamCAtID;
    String selected_student_ExamID;
    String selected_student_Id;
    /**
     * These fields are declared after the accessors that use them. Java allows a method to refer to a
     * field declared anywhere in its class. Since none of the fields has an initializer, moving this
     * declaration does not change any starting value.
     */
    String selected_student_NO;
    String selected_student_RoomID;
    String selected_student_RoomName;
    String selected_student_StudentID;
    String selected_student_admissionID;
    String selected_student_assignId;
    String selected_student_email;
    /**
     * Only one selected ID is held. Setting it again replaces the previous one, so only the most
     * recent selection is kept.
     */
    String selected_student_enquiryID;
    /**
     * Like the other lists, this reference is stored and returned without a copy, and it is null
     * before the first set.
     */
    ArrayList<String> selected_student_fees;
    String selected_student_fees_academicID;
    /*-------Student Fees-------*/
    String selected_student_fees_busAllocationID;
    String selected_student_feescategoryId;
    String selected_student_fullname;
    /**
     * Read and written only through the accessors above, or directly from within the package.
     */
    String selected_student_hostelRegistrationID;
    String selected_student_name;
    /**
     * Stored by reference like the other lists. It stays null until set, so callers that iterate
     * it must check for null first.
     */
    ArrayList<String> selected_student_payfeesId;
    //selected student
    String selected_student_profileID;
    /**
     * Marks, grade and pass/fail are all kept as Strings, with no numeric or format check. Any
     * comparison or arithmetic on marks needs parsing by the caller, and it has to handle null and
     * non-numeric text.
     */
    String selected_test_name;
    String selected_total_marks;
    String selected_updateHostelTypeID;
    String selected_updateHostelTypeName;
    String selectedradiobtnValue;
    /**
     * Two distinct fields that differ only in spelling and case. setSeleted_studentName and
     * setSelected_StudentName each update only their own field, so a reader must use the same
     * accessor as the writer.
     */
    String seleted_studentName;
    /**
     * Both lists are null until their setters run, so a getter called before that returns null.
     */
    ArrayList<String> send_studentEmailID;
    ArrayList<String> send_studentMobileNo;
    /**
     * This holds a single ID string, unlike studentCertificationselectedId, which holds a list. It
     * is null until set.
     */
    String sendsave_studentID;
    /**
     * The value is stored exactly as given and nothing here checks it against a fixed set. Readers
     * compare against whatever string the writing screen stored.
     */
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
    /**
     * Flags are kept as strings, not booleans, and start as null. A check should call equals on a
     * known literal with this field as the argument, so an unset flag compares false instead of
     * throwing.
     */
    String stateFlag;
    String stdent_login_DivisionId;
    ArrayList<HostelStudentRegMainPOJO> store_hostel_stu_reg_array;
    /**
     * Held by reference like the other lists. A caller that changes the returned list alters the
     * stored fee rows for every other reader.
     */
    ArrayList<FillFeesStructurePOJO> stored_feesStructure_array;
    /**
     * This follows the same reference rule as the employee lists. The setter keeps the passed
     * list, so later changes by the caller show up through the getter.
     */
    ArrayList<String> studentCertificationselectedId;
    int studentContactBatchPos;
    /*course, batch and section spinner positions*/
    int studentContactCoursePos;
    int studentContactSectionPos;
    String studentCourseID_logintime;
    //Date
    String studentDocCustomMonthText;
    String studentDocsCustomDayOfMonth;
    String studentResetPAss_batchNAme;
    String studentResetPass_AcademicNAme;
    String studentResetPass_academicID;
    String studentResetPass_batchID;
    String studentResetPass_courseID;
    String studentResetPass_courseNAme;
    /**
     * Position, ID and name for one selection are three separate fields, and each setter writes
     * only its own. A screen that changes the section must call all three setters, or the getters
     * return a mix of old and new values.
     */
    String studentResetPass_sectionID;
    String studentResetPass_sectionNAme;
    String studentResult_academicID;
    String studentResult_academicNAme;
    /**
     * The student-result fields have the same position/ID/name shape as the regenerate-exam group.
     * They are separate storage, so writing one group never changes the other.
     */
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
    /**
     * The studentemail* fields hold academic, course, batch and section selections as position, ID
     * and name. Each part has its own setter, so all three must be updated together to stay
     * consistent.
     */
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
    /**
     * The section position is an index into whatever list was shown when it was stored. The ID is
     * the value that still identifies the section after that list changes.
     */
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
    /**
     * The academic ID for an update assignment stands alone. No position or name field sits beside it,
     * unlike the other update-assignment selections.
     */
    String updateAssignAcedemicId;
    String updateAssignBatchID;
    String updateAssignBatchName;
    String updateAssignCourseID;
    String updateAssignCourseName;
    String updateAssignDivID;
    String updateAssignDivNAme;
    String updateAssignSectionID;
    String updateAssignSectionName;
    /**
     * Each selection is held as up to three separate fields: position, ID and name. Nothing ties them
     * together, and a setter changes only its own field. Set all parts of one selection together, or a
     * later read can combine the ID of one choice with the name or position of another.
     */
    String updateAssignSubID;
    String updateAssignSubNAme;
    int updateAssignmentBatchPos;
    int updateAssignmentCoursePos;
    int updateAssignmentDivisionPos;
    int updateAssignmentSectionPos;
    int updateAssignmentSubjectPos;
    //Hostel Detail
    int updateHostelType_POs;
    /**
     * These update-form positions are separate from CreateOnlineExamSpinnerGrade and
     * CreateOnlineExamSpinnerCategory, and each set starts at 0.
     */
    int updateOnlineExamCategoryPosition;
    int updateOnlineExamGradePosition;
    ArrayList<String> updateQcDivId;
    ArrayList<String> updateQcEmployeeId;
    /**
     * Int fields read 0 until their setter runs, so an unset position looks the same as a stored
     * 0.
     */
    int updateQueBatchPos;
    String updateQueCatStatus;
    int updateQueSectionPos;
    int updateQueSubjectPos;
    int updateQuesCoursePos;
    String updateRecruiterStatusSwitch;
    String update_Admission_CourseID;
    String update_Admission_CourseName;
    String update_Admission_swichGender;
    /**
     * Position, ID and name for one selection are three separate fields with three separate
     * setters. Nothing here keeps them in step, so a caller changing a selection has to set all
     * three. Otherwise later readers see an old ID with a new position, or the reverse.
     */
    String update_Enquiry_batchID;
    String update_Enquiry_batchNAme;
    String update_Enquiry_courseID;
    String update_Enquiry_courseName;
    int update_Enquiry_coursePos;
    /**
     * The source type position reads 0 before any set, the same as a selected first entry.
     */
    int update_Enquiry_sourceTYpePOs;
    /**
     * Android creates one instance of this Application subclass per process when the manifest
     * names it as the application class. Every field below is therefore shared by all screens and
     * lives as long as the process does. Nothing is written to storage, so after the system kills
     * the process all fields are back at their Java defaults.
     */
    String update_Enquiry_sourceTypeID;
    String update_Enquiry_sourceTypeNAme;
    /**
     * The update copy id is its own field. Setting LibraryBook_CopyId does not change it, and
     * setting it does not change LibraryBook_CopyId.
     */
    String update_LibraryBook_CopyId;
    int update_admission_CoursePos;
    String update_batchId;
    String update_batch_academicID;
    /**
     * The switch fields are plain Strings rather than booleans. Any value, including null, is
     * stored as given. What each value means is decided by the code that reads it.
     */
    String update_enquiry_switch;
    String update_isBreakClassTiming;
    String update_leave_genderType;
    String updatedBatchId;
    String updatedCourseID;
    /**
     * These updated* ids are separate from the updatejob* ids used by the job screens. For
     * example, setUpdatedBatchId leaves updatejobBatchID, SelectedBAtchEditJobID and the batch
     * lists as they were.
     */
    String updatedSectionId;
    String updatedSubjectId;
    String updated_cupboardID;
    String updated_cupboardName;
    int updated_cupboardspinnerPos;
    /**
     * Reads 0 until set, the same as any other int field in this class.
     */
    int updated_lectureID;
    String updated_lecture_name;
    String updatedgrade1;
    String updatedgrade10;
    /**
     * Each grade slot is a separate field with its own accessors. Nothing here keeps updatedgrade1
     * through updatedgrade10 consistent or clears them together.
     */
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
    /**
     * Reads 0 until setwardenFlag is called.
     */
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
     *
     * This is the only list created up front, so its getter returns an empty list rather than null
     * until someone replaces it. The three lists below start as null.
     */
    ArrayList<AddHAllArrangementPOJO> add_hall_arrangement_array = new ArrayList<>();
    /**
     * One instance of this Application subclass lives for the whole process, so these fields
     * outlast any single activity. They are held only in memory and start from their defaults
     * again when the process is recreated. The fields are package-private, so classes in this
     * package can read and write them without the accessors. No field is volatile or guarded by a
     * lock, so the accessors give no visibility guarantee across threads.
     */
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


    /*
     * Application-wide state: String, int and list fields held by the application, each with a plain
     * getter and setter pair for screens to read and store values across activities.
     */


    /**
     * These fields live only as long as the application object, so every value set here is lost
     * when the process ends. Nothing in this class writes them to storage. Until a setter runs,
     * String and list fields are null and int fields are 0, and the getters hand back those
     * defaults unchanged.
     */
    String Student_login_DivisionNAme;

    String RoomCategorySpinnerId,RoomCategorySpinnerName;

    String MondayCheckedTiming;

    /**
     * Each field is one shared slot with no history. Whichever screen calls a setter last decides
     * what every other screen reads from the getter.
     */
    String SubjectId,SectionID,LabID;

    String StudentProfilePhoto;
    String PassoutStudentAcademic;

    String TimeTAbleDetailIdRow;
    /**
     * These flags are Strings, not booleans. Any check on them depends on the exact text a caller
     * stored, and a flag that was never set reads as null.
     */
    String HallArrExamNameFlag,HallArraRoomCategoryFlag,HallArrangementHallNoFLAg;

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

    /**
     * This is a primitive int although its accessors take and return Integer. It therefore holds
     * 0, not null, before any screen sets it.
     */
    int TotalClassTime;

    /**
     * This contact set is separate from the generic CourseId, BatchId and SectionID slots. Writing
     * one set never changes the other.
     */
    String StudentContactAcademicId,StudentContactCourseName,StucentContactCourseId,StudentContactBatchNAme,StucentContactBatchId,StudentContactSectionNAme,StudentContactSectionID;

    String PayableAccountCreateFlag;
    String Selected_DriverId;
    String PAssEmployeeIdsFlag;
    String SelectedCourseEditJobName,SelectedSectionEditJobName,SelectedSectionEditJobId;
    /**
     * This count is independent of selectedSectionName. Neither setter touches the other field.
     */
    int SectionRecyclerSize;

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

    String RecruiterCreateJobFlag;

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

    public int getEditJobCourseSize() {
        return EditJobCourseSize;
    }

    public void setEditJobCourseSize(int editJobCourseSize) {
        EditJobCourseSize = editJobCourseSize;
    }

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


    // Stores and returns saved values for timings, subjects, sections, batches,
    // courses, fines, loans and leave spinners.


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
     * The flag is held as a string, not a boolean, and is null until set. It is returned
     * unchanged, so callers compare its text themselves.
     */
    String IsClassTeacherFlag;

    /**
     * The six day timings are independent strings. Each setter assigns its value without checking,
     * so the last write wins and null clears it.
     */
    String TuesdayCHeckedTiming;
    String ThursdayCheckedTiming;
    String SaturdayCHeckedTiming;
    String SundayCheckedTiming;
    /**
     * The note subject name and id are set separately, and one can be set without the other. Their
     * accessors keep the field spellings: CreateNote for the name, CrateNote for the id.
     */
    String Student_CreateNote_SubjectName;
    String Student_CrateNote_SubjectId;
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


    // Holds the saved form state of the create and update employee screens, the
    // leave screens, the holiday screens, and the designation list.
    String Selected_Holiday_Id;

    /**
     * For slot 4, only the setter is shown for the id. A screen that reads it back needs direct
     * field access from within the package.
     */
    public void setCreate_Leave_Spinner4Id(String create_Leave_Spinner4Id) {
        Create_Leave_Spinner4Id = create_Leave_Spinner4Id;
    }

    public String getCreate_Leave_Spinner4Name() {
        return Create_Leave_Spinner4Name;
    }

    public void setCreate_Leave_Spinner4Name(String create_Leave_Spinner4Name) {
        Create_Leave_Spinner4Name = create_Leave_Spinner4Name;
    }

    public int getCreate_Leave_Spinner5Pos() {
        return Create_Leave_Spinner5Pos;
    }

    public void setCreate_Leave_Spinner5Pos(int create_Leave_Spinner5Pos) {
        Create_Leave_Spinner5Pos = create_Leave_Spinner5Pos;
    }

    public String getCreate_Leave_Spinner5Id() {
        return Create_Leave_Spinner5Id;
    }

    public void setCreate_Leave_Spinner5Id(String create_Leave_Spinner5Id) {
        Create_Leave_Spinner5Id = create_Leave_Spinner5Id;
    }

    public String getCreate_Leave_Spinner5Name() {
        return Create_Leave_Spinner5Name;
    }

    public void setCreate_Leave_Spinner5Name(String create_Leave_Spinner5Name) {
        Create_Leave_Spinner5Name = create_Leave_Spinner5Name;
    }

    public int getCreate_Leave_Spinner6Pos() {
        return Create_Leave_Spinner6Pos;
    }

    public void setCreate_Leave_Spinner6Pos(int create_Leave_Spinner6Pos) {
        Create_Leave_Spinner6Pos = create_Leave_Spinner6Pos;
    }

    public String getCreate_Leave_Spinner6Id() {
        return Create_Leave_Spinner6Id;
    }

    public void setCreate_Leave_Spinner6Id(String create_Leave_Spinner6Id) {
        Create_Leave_Spinner6Id = create_Leave_Spinner6Id;
    }

    public String getCreate_Leave_Spinner6Name() {
        return Create_Leave_Spinner6Name;
    }

    public void setCreate_Leave_Spinner6Name(String create_Leave_Spinner6Name) {
        Create_Leave_Spinner6Name = create_Leave_Spinner6Name;
    }

    public int getCreate_Leave_Spinner7Pos() {
        return Create_Leave_Spinner7Pos;
    }

    public void setCreate_Leave_Spinner7Pos(int create_Leave_Spinner7Pos) {
        Create_Leave_Spinner7Pos = create_Leave_Spinner7Pos;
    }

    public String getCreate_Leave_Spinner7Id() {
        return Create_Leave_Spinner7Id;
    }

    public void setCreate_Leave_Spinner7Id(String create_Leave_Spinner7Id) {
        Create_Leave_Spinner7Id = create_Leave_Spinner7Id;
    }

    public String getCreate_Leave_Spinner7Name() {
        return Create_Leave_Spinner7Name;
    }

    public void setCreate_Leave_Spinner7Name(String create_Leave_Spinner7Name) {
        Create_Leave_Spinner7Name = create_Leave_Spinner7Name;
    }

    public int getCreate_Leave_Spinner8Pos() {
        return Create_Leave_Spinner8Pos;
    }

    public void setCreate_Leave_Spinner8Pos(int create_Leave_Spinner8Pos) {
        Create_Leave_Spinner8Pos = create_Leave_Spinner8Pos;
    }

    public String getCreate_Leave_Spinner8Id() {
        return Create_Leave_Spinner8Id;
    }

    public void setCreate_Leave_Spinner8Id(String create_Leave_Spinner8Id) {
        Create_Leave_Spinner8Id = create_Leave_Spinner8Id;
    }

    public String getCreate_Leave_Spinner8Name() {
        return Create_Leave_Spinner8Name;
    }

    public void setCreate_Leave_Spinner8Name(String create_Leave_Spinner8Name) {
        Create_Leave_Spinner8Name = create_Leave_Spinner8Name;
    }

    public int getCreate_Leave_Spinner9Pos() {
        return Create_Leave_Spinner9Pos;
    }

    public void setCreate_Leave_Spinner9Pos(int create_Leave_Spinner9Pos) {
        Create_Leave_Spinner9Pos = create_Leave_Spinner9Pos;
    }

    public String getCreate_Leave_Spinner9Id() {
        return Create_Leave_Spinner9Id;
    }

    public void setCreate_Leave_Spinner9Id(String create_Leave_Spinner9Id) {
        Create_Leave_Spinner9Id = create_Leave_Spinner9Id;
    }

    public String getCreate_Leave_Spinner9Name() {
        return Create_Leave_Spinner9Name;
    }

    public void setCreate_Leave_Spinner9Name(String create_Leave_Spinner9Name) {
        Create_Leave_Spinner9Name = create_Leave_Spinner9Name;
    }

    public int getCreate_Leave_Spinner10Pos() {
        return Create_Leave_Spinner10Pos;
    }

    public void setCreate_Leave_Spinner10Pos(int create_Leave_Spinner10Pos) {
        Create_Leave_Spinner10Pos = create_Leave_Spinner10Pos;
    }

    public String getCreate_Leave_Spinner10Id() {
        return Create_Leave_Spinner10Id;
    }

    public void setCreate_Leave_Spinner10Id(String create_Leave_Spinner10Id) {
        Create_Leave_Spinner10Id = create_Leave_Spinner10Id;
    }

    public String getCreate_Leave_Spinner10Name() {
        return Create_Leave_Spinner10Name;
    }

    public void setCreate_Leave_Spinner10Name(String create_Leave_Spinner10Name) {
        Create_Leave_Spinner10Name = create_Leave_Spinner10Name;
    }

    public int getCreate_Leave_Spinner2Pos() {
        return Create_Leave_Spinner2Pos;
    }

    public void setCreate_Leave_Spinner2Pos(int create_Leave_Spinner2Pos) {
        Create_Leave_Spinner2Pos = create_Leave_Spinner2Pos;
    }

    public String getCreate_Leave_Spinner2Id() {
        return Create_Leave_Spinner2Id;
    }

    public void setCreate_Leave_Spinner2Id(String create_Leave_Spinner2Id) {
        Create_Leave_Spinner2Id = create_Leave_Spinner2Id;
    }

    public String getCreate_Leave_Spinner2Name() {
        return Create_Leave_Spinner2Name;
    }

    public void setCreate_Leave_Spinner2Name(String create_Leave_Spinner2Name) {
        Create_Leave_Spinner2Name = create_Leave_Spinner2Name;
    }

    public int getCreate_Leave_Spinner1Pos() {
        return Create_Leave_Spinner1Pos;
    }

    public void setCreate_Leave_Spinner1Pos(int create_Leave_Spinner1Pos) {
        Create_Leave_Spinner1Pos = create_Leave_Spinner1Pos;
    }

    public String getCreate_Leave_Spinner1Id() {
        return Create_Leave_Spinner1Id;
    }

    public void setCreate_Leave_Spinner1Id(String create_Leave_Spinner1Id) {
        Create_Leave_Spinner1Id = create_Leave_Spinner1Id;
    }

    public String getCreate_Leave_Spinner1Name() {
        return Create_Leave_Spinner1Name;
    }

    public void setCreate_Leave_Spinner1Name(String create_Leave_Spinner1Name) {
        Create_Leave_Spinner1Name = create_Leave_Spinner1Name;
    }

    public String getUpdate_Holiday_StatusSwitch() {
        return Update_Holiday_StatusSwitch;
    }

    public void setUpdate_Holiday_StatusSwitch(String update_Holiday_StatusSwitch) {
        Update_Holiday_StatusSwitch = update_Holiday_StatusSwitch;
    }

    public String getSelected_Holiday_Id() {
        return Selected_Holiday_Id;
    }

    public void setSelected_Holiday_Id(String selected_Holiday_Id) {
        Selected_Holiday_Id = selected_Holiday_Id;
    }

    public String getCreate_holiday_sttausSwitch() {
        return Create_holiday_sttausSwitch;
    }

    public void setCreate_holiday_sttausSwitch(String create_holiday_sttausSwitch) {
        Create_holiday_sttausSwitch = create_holiday_sttausSwitch;
    }

    public String getCurrent_AcademicId_NationalHoliday() {
        return Current_AcademicId_NationalHoliday;
    }

    public void setCurrent_AcademicId_NationalHoliday(String current_AcademicId_NationalHoliday) {
        Current_AcademicId_NationalHoliday = current_AcademicId_NationalHoliday;
    }

    /**
     * Returns the stored reference itself, not a copy. Changes the caller makes to the list are
     * seen by every later caller, and the result is null until setArray_first_data has run.
     */
    public ArrayList<EmployeeDesignationPOJO> getArray_first_data() {
        return array_first_data;
    }

    /**
     * Keeps the caller's list object as given, so later changes to that list show up here. Passing
     * null clears the stored list.
     */
    public void setArray_first_data(ArrayList<EmployeeDesignationPOJO> array_first_data) {
        this.array_first_data = array_first_data;
    }

    /**
     * The create-employee spinner values are kept apart from the Update_Employee_PersonalProfile
     * ones, so filling one screen does not overwrite the other. A Pos of 0 is both the default and
     * the first item in the list. A screen that restores its state cannot tell "never chosen" from
     * "first item chosen" by position alone; the matching Id or Name being null is the only sign.
     */
    public int getCreate_Employee_UserRolePos() {
        return Create_Employee_UserRolePos;
    }

    public void setCreate_Employee_UserRolePos(int create_Employee_UserRolePos) {
        Create_Employee_UserRolePos = create_Employee_UserRolePos;
    }

    public String getCreate_Employee_UserRoleId() {
        return Create_Employee_UserRoleId;
    }

    public void setCreate_Employee_UserRoleId(String create_Employee_UserRoleId) {
        Create_Employee_UserRoleId = create_Employee_UserRoleId;
    }

    public String getCreate_Employee_UserRoleName() {
        return Create_Employee_UserRoleName;
    }

    public void setCreate_Employee_UserRoleName(String create_Employee_UserRoleName) {
        Create_Employee_UserRoleName = create_Employee_UserRoleName;
    }

    public int getCreate_Employee_CategoryPos() {
        return Create_Employee_CategoryPos;
    }

    public void setCreate_Employee_CategoryPos(int create_Employee_CategoryPos) {
        Create_Employee_CategoryPos = create_Employee_CategoryPos;
    }

    public String getCreate_Employee_CategoryId() {
        return Create_Employee_CategoryId;
    }

    public void setCreate_Employee_CategoryId(String create_Employee_CategoryId) {
        Create_Employee_CategoryId = create_Employee_CategoryId;
    }

    public String getCreate_Employee_CategoryNAme() {
        return Create_Employee_CategoryNAme;
    }

    public void setCreate_Employee_CategoryNAme(String create_Employee_CategoryNAme) {
        Create_Employee_CategoryNAme = create_Employee_CategoryNAme;
    }

    public int getCreate_Employee_DesignationPos() {
        return Create_Employee_DesignationPos;
    }

    public void setCreate_Employee_DesignationPos(int create_Employee_DesignationPos) {
        Create_Employee_DesignationPos = create_Employee_DesignationPos;
    }

    public String getCreate_Employee_DesignationID() {
        return Create_Employee_DesignationID;
    }

    public void setCreate_Employee_DesignationID(String create_Employee_DesignationID) {
        Create_Employee_DesignationID = create_Employee_DesignationID;
    }

    public String getCreate_Employee_DesignationNAme() {
        return Create_Employee_DesignationNAme;
    }

    public void setCreate_Employee_DesignationNAme(String create_Employee_DesignationNAme) {
        Create_Employee_DesignationNAme = create_Employee_DesignationNAme;
    }

    public int getCreate_Employee_DepartmentPos() {
        return Create_Employee_DepartmentPos;
    }

    public void setCreate_Employee_DepartmentPos(int create_Employee_DepartmentPos) {
        Create_Employee_DepartmentPos = create_Employee_DepartmentPos;
    }

    public String getCreate_Employee_DepartmentID() {
        return Create_Employee_DepartmentID;
    }

    public void setCreate_Employee_DepartmentID(String create_Employee_DepartmentID) {
        Create_Employee_DepartmentID = create_Employee_DepartmentID;
    }

    public String getCreate_Employee_DepartmentName() {
        return Create_Employee_DepartmentName;
    }

    public void setCreate_Employee_DepartmentName(String create_Employee_DepartmentName) {
        Create_Employee_DepartmentName = create_Employee_DepartmentName;
    }

    public int getCreate_Employee_CoursePos() {
        return Create_Employee_CoursePos;
    }

    public void setCreate_Employee_CoursePos(int create_Employee_CoursePos) {
        Create_Employee_CoursePos = create_Employee_CoursePos;
    }

    public String getCreate_Employee_CourseID() {
        return Create_Employee_CourseID;
    }

    public void setCreate_Employee_CourseID(String create_Employee_CourseID) {
        Create_Employee_CourseID = create_Employee_CourseID;
    }

    public String getCreate_Employee_CourseName() {
        return Create_Employee_CourseName;
    }

    public void setCreate_Employee_CourseName(String create_Employee_CourseName) {
        Create_Employee_CourseName = create_Employee_CourseName;
    }

    /**
     * The four create-employee switches are kept as Strings, not booleans. Null means never set,
     * and any other value is returned just as it was stored, with no check.
     */
    public String getCreate_Employee_isAllowedLogin_Switch() {
        return Create_Employee_isAllowedLogin_Switch;
    }

    public void setCreate_Employee_isAllowedLogin_Switch(String create_Employee_isAllowedLogin_Switch) {
        Create_Employee_isAllowedLogin_Switch = create_Employee_isAllowedLogin_Switch;
    }

    public String getCreate_Employee_isManager_Switch() {
        return Create_Employee_isManager_Switch;
    }

    public void setCreate_Employee_isManager_Switch(String create_Employee_isManager_Switch) {
        Create_Employee_isManager_Switch = create_Employee_isManager_Switch;
    }

    public String getCreate_Employee_Status_Switch() {
        return Create_Employee_Status_Switch;
    }

    public void setCreate_Employee_Status_Switch(String create_Employee_Status_Switch) {
        Create_Employee_Status_Switch = create_Employee_Status_Switch;
    }

    public String getCreate_Employee_GenderSwitch() {
        return Create_Employee_GenderSwitch;
    }

    public void setCreate_Employee_GenderSwitch(String create_Employee_GenderSwitch) {
        Create_Employee_GenderSwitch = create_Employee_GenderSwitch;
    }

    /**
     * Held as a single String, even though the name refers to a recycler. Any list it stands for
     * must be joined into one string before it is stored here and split again when it is read.
     */
    public String getUpdate_Employee_LangaugeRecycler() {
        return Update_Employee_LangaugeRecycler;
    }

    public void setUpdate_Employee_LangaugeRecycler(String update_Employee_LangaugeRecycler) {
        Update_Employee_LangaugeRecycler = update_Employee_LangaugeRecycler;
    }

    /**
     * These three make up the user role triple for the update-personal screen. Their fields are
     * declared just after these accessors.
     */
    public int getUpdate_Employee_Personal_UserROlePos() {
        return Update_Employee_Personal_UserROlePos;
    }

    public void setUpdate_Employee_Personal_UserROlePos(int update_Employee_Personal_UserROlePos) {
        Update_Employee_Personal_UserROlePos = update_Employee_Personal_UserROlePos;
    }

    public String getUpdate_Employee_Personal_UserRoleID() {
        return Update_Employee_Personal_UserRoleID;
    }

    public void setUpdate_Employee_Personal_UserRoleID(String update_Employee_Personal_UserRoleID) {
        Update_Employee_Personal_UserRoleID = update_Employee_Personal_UserRoleID;
    }

    public String getUpdate_Employee_PEronal_UserRoleNAme() {
        return Update_Employee_PEronal_UserRoleNAme;
    }

    public void setUpdate_Employee_PEronal_UserRoleNAme(String update_Employee_PEronal_UserRoleNAme) {
        Update_Employee_PEronal_UserRoleNAme = update_Employee_PEronal_UserRoleNAme;
    }

    /**
     * The category Pos and ID use PersonalProfile in their names, while the Name uses
     * PerosnalProfile. Keep each accessor bound to its own spelling.
     */
    public int getUpdate_Employee_PersonalProfile_CategoryPos() {
        return Update_Employee_PersonalProfile_CategoryPos;
    }

    public void setUpdate_Employee_PersonalProfile_CategoryPos(int update_Employee_PersonalProfile_CategoryPos) {
        Update_Employee_PersonalProfile_CategoryPos = update_Employee_PersonalProfile_CategoryPos;
    }

    public String getUpdate_Employee_PersonalProfile_CategoryID() {
        return Update_Employee_PersonalProfile_CategoryID;
    }

    public void setUpdate_Employee_PersonalProfile_CategoryID(String update_Employee_PersonalProfile_CategoryID) {
        Update_Employee_PersonalProfile_CategoryID = update_Employee_PersonalProfile_CategoryID;
    }

    public String getUpdate_Employee_PerosnalProfile_CategoryNAme() {
        return Update_Employee_PerosnalProfile_CategoryNAme;
    }

    public void setUpdate_Employee_PerosnalProfile_CategoryNAme(String update_Employee_PerosnalProfile_CategoryNAme) {
        Update_Employee_PerosnalProfile_CategoryNAme = update_Employee_PerosnalProfile_CategoryNAme;
    }

    public int getUpdate_Employee_PersonalProfile_DesignationPos() {
        return Update_Employee_PersonalProfile_DesignationPos;
    }

    public void setUpdate_Employee_PersonalProfile_DesignationPos(int update_Employee_PersonalProfile_DesignationPos) {
        Update_Employee_PersonalProfile_DesignationPos = update_Employee_PersonalProfile_DesignationPos;
    }

    public String getUpdate_Employee_PersonalProfile_DesignationID() {
        return Update_Employee_PersonalProfile_DesignationID;
    }


    public void setUpdate_Employee_PersonalProfile_DesignationID(String update_Employee_PersonalProfile_DesignationID) {
        Update_Employee_PersonalProfile_DesignationID = update_Employee_PersonalProfile_DesignationID;
    }

    public String getUpdate_Employee_PersonalProfile_DesignationNAme() {
        return Update_Employee_PersonalProfile_DesignationNAme;
    }

    public void setUpdate_Employee_PersonalProfile_DesignationNAme(String update_Employee_PersonalProfile_DesignationNAme) {
        Update_Employee_PersonalProfile_DesignationNAme = update_Employee_PersonalProfile_DesignationNAme;
    }

    public int getUpdate_Employee_PersonalProfile_DepartmentPos() {
        return Update_Employee_PersonalProfile_DepartmentPos;
    }

    public void setUpdate_Employee_PersonalProfile_DepartmentPos(int update_Employee_PersonalProfile_DepartmentPos) {
        Update_Employee_PersonalProfile_DepartmentPos = update_Employee_PersonalProfile_DepartmentPos;
    }

    public String getUpdate_Employee_PersonalProfile_DepartmentID() {
        return Update_Employee_PersonalProfile_DepartmentID;
    }

    public void setUpdate_Employee_PersonalProfile_DepartmentID(String update_Employee_PersonalProfile_DepartmentID) {
        Update_Employee_PersonalProfile_DepartmentID = update_Employee_PersonalProfile_DepartmentID;
    }

    public String getUpdate_Employee_PersonalProfile_DepartmentName() {
        return Update_Employee_PersonalProfile_DepartmentName;
    }

    public void setUpdate_Employee_PersonalProfile_DepartmentName(String update_Employee_PersonalProfile_DepartmentName) {
        Update_Employee_PersonalProfile_DepartmentName = update_Employee_PersonalProfile_DepartmentName;
    }

    /**
     * The course triple is split across the file: Pos and ID are declared below, and the Name at
     * the top of the class.
     */
    public int getUpdate_Employee_PersonalProfile_CoursePos() {
        return Update_Employee_PersonalProfile_CoursePos;
    }

    public void setUpdate_Employee_PersonalProfile_CoursePos(int update_Employee_PersonalProfile_CoursePos) {
        Update_Employee_PersonalProfile_CoursePos = update_Employee_PersonalProfile_CoursePos;
    }

    public String getUpdate_Employee_PersonalProfile_CourseID() {
        return Update_Employee_PersonalProfile_CourseID;
    }

    public void setUpdate_Employee_PersonalProfile_CourseID(String update_Employee_PersonalProfile_CourseID) {
        Update_Employee_PersonalProfile_CourseID = update_Employee_PersonalProfile_CourseID;
    }

    /**
     * Reads the field declared near the top of the class, not a field beside the course Pos and
     * ID.
     */
    public String getUpdate_EMployee_PersonalProfile_CourseNAme() {
        return Update_EMployee_PersonalProfile_CourseNAme;
    }

    public void setUpdate_EMployee_PersonalProfile_CourseNAme(String update_EMployee_PersonalProfile_CourseNAme) {
        Update_EMployee_PersonalProfile_CourseNAme = update_EMployee_PersonalProfile_CourseNAme;
    }

    /**
     * The only setter here that writes through this. Its parameter has the same name as the field,
     * so without this the assignment would not change the field.
     */
    public String getEmployee_Profile_EmployeeID() {
        return employee_Profile_EmployeeID;
    }

    public void setEmployee_Profile_EmployeeID(String employee_Profile_EmployeeID) {
        this.employee_Profile_EmployeeID = employee_Profile_EmployeeID;
    }



    /**
     * Setting a new country or state does not reset the city or state saved here. Callers that
     * change a parent spinner must clear or overwrite the child values themselves.
     */
    public int getUpdate_Employee_Address_CityPos() {
        return Update_Employee_Address_CityPos;
    }

    public void setUpdate_Employee_Address_CityPos(int update_Employee_Address_CityPos) {
        Update_Employee_Address_CityPos = update_Employee_Address_CityPos;
    }

    public String getUpdate_Employee_Address_CityId() {
        return Update_Employee_Address_CityId;
    }

    public void setUpdate_Employee_Address_CityId(String update_Employee_Address_CityId) {
        Update_Employee_Address_CityId = update_Employee_Address_CityId;
    }

    public String getUpdate_Employee_Address_CityName() {
        return Update_Employee_Address_CityName;
    }

    public void setUpdate_Employee_Address_CityName(String update_Employee_Address_CityName) {
        Update_Employee_Address_CityName = update_Employee_Address_CityName;
    }

    public int getUpdate_Employee_Address_StatePos() {
        return Update_Employee_Address_StatePos;
    }

    public void setUpdate_Employee_Address_StatePos(int update_Employee_Address_StatePos) {
        Update_Employee_Address_StatePos = update_Employee_Address_StatePos;
    }

    public String getUpdate_Employee_Address_StateID() {
        return Update_Employee_Address_StateID;
    }

    public void setUpdate_Employee_Address_StateID(String update_Employee_Address_StateID) {
        Update_Employee_Address_StateID = update_Employee_Address_StateID;
    }

    public String getUpdate_Employee_Address_StateNAme() {
        return Update_Employee_Address_StateNAme;
    }

    public void setUpdate_Employee_Address_StateNAme(String update_Employee_Address_StateNAme) {
        Update_Employee_Address_StateNAme = update_Employee_Address_StateNAme;
    }

    public int getUpdate_Employee_Address_CountryPos() {
        return Update_Employee_Address_CountryPos;
    }

    public void setUpdate_Employee_Address_CountryPos(int update_Employee_Address_CountryPos) {
        Update_Employee_Address_CountryPos = update_Employee_Address_CountryPos;
    }

    public String getUpdate_Employee_Address_CountryId() {
        return Update_Employee_Address_CountryId;
    }

    public void setUpdate_Employee_Address_CountryId(String update_Employee_Address_CountryId) {
        Update_Employee_Address_CountryId = update_Employee_Address_CountryId;
    }

    public String getUpdate_Employee_Address_CountryNAme() {
        return Update_Employee_Address_CountryNAme;
    }

    public void setUpdate_Employee_Address_CountryNAme(String update_Employee_Address_CountryNAme) {
        Update_Employee_Address_CountryNAme = update_Employee_Address_CountryNAme;
    }

    /**
     * The Pos is stored apart from the relation text, so either can be updated without the other.
     * Set both when the choice changes.
     */
    public int getUpdate_Employee_GUardian_RelationPOs() {
        return Update_Employee_GUardian_RelationPOs;
    }

    public void setUpdate_Employee_GUardian_RelationPOs(int update_Employee_GUardian_RelationPOs) {
        Update_Employee_GUardian_RelationPOs = update_Employee_GUardian_RelationPOs;
    }

    public String getUpdate_Employee_Guardian_RelationText() {
        return Update_Employee_Guardian_RelationText;
    }

    public void setUpdate_Employee_Guardian_RelationText(String update_Employee_Guardian_RelationText) {
        Update_Employee_Guardian_RelationText = update_Employee_Guardian_RelationText;
    }

    public String getUpdate_Employee_Guardian_IncomeSpinner() {
        return Update_Employee_Guardian_IncomeSpinner;
    }

    public void setUpdate_Employee_Guardian_IncomeSpinner(String update_Employee_Guardian_IncomeSpinner) {
        Update_Employee_Guardian_IncomeSpinner = update_Employee_Guardian_IncomeSpinner;
    }

    /**
     * The update-personal allow-login and attendance flags are Strings like the create switches.
     * Null until set, and stored without any check of the value.
     */
    public String getUpdate_Employee_Personal_AllowLogin() {
        return Update_Employee_Personal_AllowLogin;
    }

    public void setUpdate_Employee_Personal_AllowLogin(String update_Employee_Personal_AllowLogin) {
        Update_Employee_Personal_AllowLogin = update_Employee_Personal_AllowLogin;
    }

    public String getUpdate_Employee_Personal_IsAttendance() {
        return Update_Employee_Personal_IsAttendance;
    }

    public void setUpdate_Employee_Personal_IsAttendance(String update_Employee_Personal_IsAttendance) {
        Update_Employee_Personal_IsAttendance = update_Employee_Personal_IsAttendance;
    }


    /*
     * One instance of this Application subclass exists per app process. Every field here is shared by
     * all screens and lasts as long as the process. Nothing is written to disk. If the system kills a
     * backgrounded process and later rebuilds a screen, every field is back at its default: null for
     * strings and lists, 0 for ints. A screen that reads a value stored by an earlier screen has to
     * cope with that reset.
     */

    String SelctedCityId;

    String Selected_CountryId;
    String Selected_StateID;

    /**
     * A lone id with no position or name stored beside it.
     */
    String GraduationYearId;

    /**
     * Promote-student selections follow the same position, id and name pattern. Each field is
     * written on its own.
     */
    int PromoteStudent_SectionPos;
    String PromoteStudent_SectionID;
    String PromoteStudent_SectionNAme;

    int PromoteStudent_BatchPos;
    String PromoteStudent_BatchID;
    String PromoteStudent_BatchName;

    int PromoteStudent_CoursePOs;
    String PromoteStudent_CourseID;
    String PromoteStudent_CourseName;

    /**
     * Only a position and an id are kept for this selection. There is no name field to pair with
     * them.
     */
    int PromoteStudent_AcademicPOs;
    String PromoteStudent_AcademicID;

    /**
     * The accessors from here on only read or write one field each. None checks, copies, trims or
     * supplies a default, so a setter accepts null and an empty string as is.
     */
    public String getUpdate_Employee_Peronal_IsMAnger() {
        return Update_Employee_Peronal_IsMAnger;
    }

    /**
     * The parameter name differs from the field name only in its first letter's case, so the plain
     * assignment targets the field without needing this.
     */
    public void setUpdate_Employee_Peronal_IsMAnger(String update_Employee_Peronal_IsMAnger) {
        Update_Employee_Peronal_IsMAnger = update_Employee_Peronal_IsMAnger;
    }

    public String getSet_Update_Employee_Personal_employeeStatus() {
        return set_Update_Employee_Personal_employeeStatus;
    }

    public void setSet_Update_Employee_Personal_employeeStatus(String set_Update_Employee_Personal_employeeStatus) {
        this.set_Update_Employee_Personal_employeeStatus = set_Update_Employee_Personal_employeeStatus;
    }

    public String getSet_Update_Employee_Personal_GenderSwitch() {
        return set_Update_Employee_Personal_GenderSwitch;
    }

    public void setSet_Update_Employee_Personal_GenderSwitch(String set_Update_Employee_Personal_GenderSwitch) {
        this.set_Update_Employee_Personal_GenderSwitch = set_Update_Employee_Personal_GenderSwitch;
    }

    public String getEmployee_Profile_FullNAme() {
        return employee_Profile_FullNAme;
    }

    public void setEmployee_Profile_FullNAme(String employee_Profile_FullNAme) {
        this.employee_Profile_FullNAme = employee_Profile_FullNAme;
    }

    public String getEmployee_Profile_DesignationNAme() {
        return employee_Profile_DesignationNAme;
    }

    public void setEmployee_Profile_DesignationNAme(String employee_Profile_DesignationNAme) {
        this.employee_Profile_DesignationNAme = employee_Profile_DesignationNAme;
    }

    public int getManage_employee_CategoryPos() {
        return manage_employee_CategoryPos;
    }

    public void setManage_employee_CategoryPos(int manage_employee_CategoryPos) {
        this.manage_employee_CategoryPos = manage_employee_CategoryPos;
    }

    public String getManage_employee_CategoryId() {
        return manage_employee_CategoryId;
    }

    public void setManage_employee_CategoryId(String manage_employee_CategoryId) {
        this.manage_employee_CategoryId = manage_employee_CategoryId;
    }

    public String getManage_employee_CategoryNAme() {
        return manage_employee_CategoryNAme;
    }

    public void setManage_employee_CategoryNAme(String manage_employee_CategoryNAme) {
        this.manage_employee_CategoryNAme = manage_employee_CategoryNAme;
    }

    public int getManage_employee_DesignationPos() {
        return manage_employee_DesignationPos;
    }

    public void setManage_employee_DesignationPos(int manage_employee_DesignationPos) {
        this.manage_employee_DesignationPos = manage_employee_DesignationPos;
    }

    public String getManage_employee_DesignationId() {
        return manage_employee_DesignationId;
    }

    public void setManage_employee_DesignationId(String manage_employee_DesignationId) {
        this.manage_employee_DesignationId = manage_employee_DesignationId;
    }

    public String getManage_employee_DesignationName() {
        return manage_employee_DesignationName;
    }

    public void setManage_employee_DesignationName(String manage_employee_DesignationName) {
        this.manage_employee_DesignationName = manage_employee_DesignationName;
    }

    public int getManage_employee_DepartmentPos() {
        return manage_employee_DepartmentPos;
    }

    public void setManage_employee_DepartmentPos(int manage_employee_DepartmentPos) {
        this.manage_employee_DepartmentPos = manage_employee_DepartmentPos;
    }

    public String getManage_employee_DepartmentID() {
        return manage_employee_DepartmentID;
    }

    public void setManage_employee_DepartmentID(String manage_employee_DepartmentID) {
        this.manage_employee_DepartmentID = manage_employee_DepartmentID;
    }

    public String getManage_employee_DepartmentName() {
        return manage_employee_DepartmentName;
    }

    public void setManage_employee_DepartmentName(String manage_employee_DepartmentName) {
        this.manage_employee_DepartmentName = manage_employee_DepartmentName;
    }

    public int getManage_employee_CoursePos() {
        return manage_employee_CoursePos;
    }

    public void setManage_employee_CoursePos(int manage_employee_CoursePos) {
        this.manage_employee_CoursePos = manage_employee_CoursePos;
    }

    public String getManage_employee_CourseID() {
        return manage_employee_CourseID;
    }

    public void setManage_employee_CourseID(String manage_employee_CourseID) {
        this.manage_employee_CourseID = manage_employee_CourseID;
    }

    public String getManage_employee_CourseName() {
        return manage_employee_CourseName;
    }

    public void setManage_employee_CourseName(String manage_employee_CourseName) {
        this.manage_employee_CourseName = manage_employee_CourseName;
    }

    public ArrayList<EditHAllArrangementPOJO> getArray_edit_hallarrangement() {
        return array_edit_hallarrangement;
    }

    public void setArray_edit_hallarrangement(ArrayList<EditHAllArrangementPOJO> array_edit_hallarrangement) {
        this.array_edit_hallarrangement = array_edit_hallarrangement;
    }

    public ArrayList<GenerateMArksheetPojo> getArray_generate_marks() {
        return array_generate_marks;
    }

    public void setArray_generate_marks(ArrayList<GenerateMArksheetPojo> array_generate_marks) {
        this.array_generate_marks = array_generate_marks;
    }

    public String getCreateCityStateId() {
        return CreateCityStateId;
    }

    public void setCreateCityStateId(String createCityStateId) {
        CreateCityStateId = createCityStateId;
    }

    public String getCreateCityStateName() {
        return CreateCityStateName;
    }

    public void setCreateCityStateName(String createCityStateName) {
        CreateCityStateName = createCityStateName;
    }

    public String getStateFlag() {
        return stateFlag;
    }

    public void setStateFlag(String stateFlag) {
        this.stateFlag = stateFlag;
    }

    public String getCreateCityCountryId() {
        return CreateCityCountryId;
    }

    public void setCreateCityCountryId(String createCityCountryId) {
        CreateCityCountryId = createCityCountryId;
    }

    public String getCreateCityCountryName() {
        return CreateCityCountryName;
    }

    public void setCreateCityCountryName(String createCityCountryName) {
        CreateCityCountryName = createCityCountryName;
    }

    public String getSelctedCityId() {
        return SelctedCityId;
    }

    public void setSelctedCityId(String selctedCityId) {
        SelctedCityId = selctedCityId;
    }

    public String getEditCityStateId() {
        return EditCityStateId;
    }

    public void setEditCityStateId(String editCityStateId) {
        EditCityStateId = editCityStateId;
    }

    public String getEditCityStateName() {
        return EditCityStateName;
    }

    public void setEditCityStateName(String editCityStateName) {
        EditCityStateName = editCityStateName;
    }

    public String getEditStateCountryId() {
        return EditStateCountryId;
    }

    public void setEditStateCountryId(String editStateCountryId) {
        EditStateCountryId = editStateCountryId;
    }

    public String getEditStateCountryName() {
        return EditStateCountryName;
    }

    public void setEditStateCountryName(String editStateCountryName) {
        EditStateCountryName = editStateCountryName;
    }

    public String getCountrySelectFlag() {
        return CountrySelectFlag;
    }

    public void setCountrySelectFlag(String countrySelectFlag) {
        CountrySelectFlag = countrySelectFlag;
    }

    public String getSelected_StateID() {
        return Selected_StateID;
    }

    public void setSelected_StateID(String selected_StateID) {
        Selected_StateID = selected_StateID;
    }

    public String getSelected_CountryId() {
        return Selected_CountryId;
    }

    public void setSelected_CountryId(String selected_CountryId) {
        Selected_CountryId = selected_CountryId;
    }

    public String getCreateStateSelectedCountryId() {
        return CreateStateSelectedCountryId;
    }

    public void setCreateStateSelectedCountryId(String createStateSelectedCountryId) {
        CreateStateSelectedCountryId = createStateSelectedCountryId;
    }

    public String getCreateStateSelectedCoutryName() {
        return CreateStateSelectedCoutryName;
    }

    public void setCreateStateSelectedCoutryName(String createStateSelectedCoutryName) {
        CreateStateSelectedCoutryName = createStateSelectedCoutryName;
    }

    public String getCreateLibraryFineBankFlag() {
        return CreateLibraryFineBankFlag;
    }

    public void setCreateLibraryFineBankFlag(String createLibraryFineBankFlag) {
        CreateLibraryFineBankFlag = createLibraryFineBankFlag;
    }

    public String getEditHall_ArrangementId() {
        return EditHall_ArrangementId;
    }

    public void setEditHall_ArrangementId(String editHall_ArrangementId) {
        EditHall_ArrangementId = editHall_ArrangementId;
    }

    public String getEditHAll_ExamID() {
        return EditHAll_ExamID;
    }

    public void setEditHAll_ExamID(String editHAll_ExamID) {
        EditHAll_ExamID = editHAll_ExamID;
    }

    public String getEditHAll_AcademicYeraID() {
        return EditHAll_AcademicYeraID;
    }

    public void setEditHAll_AcademicYeraID(String editHAll_AcademicYeraID) {
        EditHAll_AcademicYeraID = editHAll_AcademicYeraID;
    }

    public String getActive_genartae_marksheet_examID() {
        return Active_genartae_marksheet_examID;
    }

    public void setActive_genartae_marksheet_examID(String active_genartae_marksheet_examID) {
        Active_genartae_marksheet_examID = active_genartae_marksheet_examID;
    }

    public String getActive_Marksheet_generateAcademicID() {
        return Active_Marksheet_generateAcademicID;
    }

    public void setActive_Marksheet_generateAcademicID(String active_Marksheet_generateAcademicID) {
        Active_Marksheet_generateAcademicID = active_Marksheet_generateAcademicID;
    }

    public int getGenerateMArksheetSubjectPos() {
        return GenerateMArksheetSubjectPos;
    }

    public void setGenerateMArksheetSubjectPos(int generateMArksheetSubjectPos) {
        GenerateMArksheetSubjectPos = generateMArksheetSubjectPos;
    }

    public String getGenerateMarksheetSubjectID() {
        return GenerateMarksheetSubjectID;
    }

    public void setGenerateMarksheetSubjectID(String generateMarksheetSubjectID) {
        GenerateMarksheetSubjectID = generateMarksheetSubjectID;
    }

    public String getGenerateMarksheetSubjectNAme() {
        return GenerateMarksheetSubjectNAme;
    }

    public void setGenerateMarksheetSubjectNAme(String generateMarksheetSubjectNAme) {
        GenerateMarksheetSubjectNAme = generateMarksheetSubjectNAme;
    }

    public int getGenerateMarksheetDivisionPos() {
        return GenerateMarksheetDivisionPos;
    }

    public void setGenerateMarksheetDivisionPos(int generateMarksheetDivisionPos) {
        GenerateMarksheetDivisionPos = generateMarksheetDivisionPos;
    }

    public String getGenerateMArksheetDivisionID() {
        return GenerateMArksheetDivisionID;
    }

    public void setGenerateMArksheetDivisionID(String generateMArksheetDivisionID) {
        GenerateMArksheetDivisionID = generateMArksheetDivisionID;
    }

    public String getGenerateMarksheetDivisionNAme() {
        return GenerateMarksheetDivisionNAme;
    }

    public void setGenerateMarksheetDivisionNAme(String generateMarksheetDivisionNAme) {
        GenerateMarksheetDivisionNAme = generateMarksheetDivisionNAme;
    }

    public int getGenerateMarksheetSectionPOs() {
        return GenerateMarksheetSectionPOs;
    }

    public void setGenerateMarksheetSectionPOs(int generateMarksheetSectionPOs) {
        GenerateMarksheetSectionPOs = generateMarksheetSectionPOs;
    }

    public String getGenerateMArksheetSectionID() {
        return GenerateMArksheetSectionID;
    }

    public void setGenerateMArksheetSectionID(String generateMArksheetSectionID) {
        GenerateMArksheetSectionID = generateMArksheetSectionID;
    }

    public String getGenerateMArksheetSectionNAme() {
        return GenerateMArksheetSectionNAme;
    }

    public void setGenerateMArksheetSectionNAme(String generateMArksheetSectionNAme) {
        GenerateMArksheetSectionNAme = generateMArksheetSectionNAme;
    }

    public int getGenerateMarksheetBatchPos() {
        return GenerateMarksheetBatchPos;
    }

    public void setGenerateMarksheetBatchPos(int generateMarksheetBatchPos) {
        GenerateMarksheetBatchPos = generateMarksheetBatchPos;
    }

    public String getGenerateMArksheetBatchID() {
        return GenerateMArksheetBatchID;
    }

    public void setGenerateMArksheetBatchID(String generateMArksheetBatchID) {
        GenerateMArksheetBatchID = generateMArksheetBatchID;
    }

    public String getGenerateMarksheetBatchNAme() {
        return GenerateMarksheetBatchNAme;
    }

    public void setGenerateMarksheetBatchNAme(String generateMarksheetBatchNAme) {
        GenerateMarksheetBatchNAme = generateMarksheetBatchNAme;
    }

    public int getGenerateMarksheetCoursePos() {
        return GenerateMarksheetCoursePos;
    }

    public void setGenerateMarksheetCoursePos(int generateMarksheetCoursePos) {
        GenerateMarksheetCoursePos = generateMarksheetCoursePos;
    }

    public String getGenerateMarksheetCourseID() {
        return GenerateMarksheetCourseID;
    }

    public void setGenerateMarksheetCourseID(String generateMarksheetCourseID) {
        GenerateMarksheetCourseID = generateMarksheetCourseID;
    }

    public String getGenerateMArksheetCourseNAme() {
        return GenerateMArksheetCourseNAme;
    }

    public void setGenerateMArksheetCourseNAme(String generateMArksheetCourseNAme) {
        GenerateMArksheetCourseNAme = generateMArksheetCourseNAme;
    }

    public String getEditHAllArrangementID() {
        return EditHAllArrangementID;
    }

    public void setEditHAllArrangementID(String editHAllArrangementID) {
        EditHAllArrangementID = editHAllArrangementID;
    }

    public String getAddHallArrangement_flag() {
        return AddHallArrangement_flag;
    }

    public void setAddHallArrangement_flag(String addHallArrangement_flag) {
        AddHallArrangement_flag = addHallArrangement_flag;
    }

    /**
     * Returns the live list, not a copy. Items added or removed through the result are seen by
     * every later caller.
     */
    public ArrayList<AddHAllArrangementPOJO> getAdd_hall_arrangement_array() {
        return add_hall_arrangement_array;
    }

    /**
     * Keeps the caller's reference, so later changes to the passed list show up here too. Passing
     * null replaces the empty list created at construction, and the getter then returns null.
     */
    public void setAdd_hall_arrangement_array(ArrayList<AddHAllArrangementPOJO> add_hall_arrangement_array) {
        this.add_hall_arrangement_array = add_hall_arrangement_array;
    }

    /**
     * Returns the stored reference as is, which is null if the setter was never called.
     */
    public ArrayList<AddHAllArrangementPOJO> getArray_hallarrangement() {
        return array_hallarrangement;
    }

    public void setArray_hallarrangement(ArrayList<AddHAllArrangementPOJO> array_hallarrangement) {
        this.array_hallarrangement = array_hallarrangement;
    }

    public String getGraduationYearId() {
        return GraduationYearId;
    }

    public void setGraduationYearId(String graduationYearId) {
        GraduationYearId = graduationYearId;
    }

    public int getConfirmStudent_MonthPos() {
        return ConfirmStudent_MonthPos;
    }

    public void setConfirmStudent_MonthPos(int confirmStudent_MonthPos) {
        ConfirmStudent_MonthPos = confirmStudent_MonthPos;
    }

    public String getConfirmStudent_MonthID() {
        return ConfirmStudent_MonthID;
    }

    public void setConfirmStudent_MonthID(String confirmStudent_MonthID) {
        ConfirmStudent_MonthID = confirmStudent_MonthID;
    }

    public int getConfirmStudentSectionPos() {
        return ConfirmStudentSectionPos;
    }

    public void setConfirmStudentSectionPos(int confirmStudentSectionPos) {
        ConfirmStudentSectionPos = confirmStudentSectionPos;
    }

    public String getConfirmStudentSectionID() {
        return ConfirmStudentSectionID;
    }

    public void setConfirmStudentSectionID(String confirmStudentSectionID) {
        ConfirmStudentSectionID = confirmStudentSectionID;
    }

    public String getConfirmStudentSectionName() {
        return ConfirmStudentSectionName;
    }

    public void setConfirmStudentSectionName(String confirmStudentSectionName) {
        ConfirmStudentSectionName = confirmStudentSectionName;
    }

    public int getConfirmStudentBatchPos() {
        return ConfirmStudentBatchPos;
    }

    public void setConfirmStudentBatchPos(int confirmStudentBatchPos) {
        ConfirmStudentBatchPos = confirmStudentBatchPos;
    }

    public String getConfirmStudentBatchID() {
        return ConfirmStudentBatchID;
    }

    public void setConfirmStudentBatchID(String confirmStudentBatchID) {
        ConfirmStudentBatchID = confirmStudentBatchID;
    }

    public String getConfrimStudentBatchNAme() {
        return ConfrimStudentBatchNAme;
    }

    public void setConfrimStudentBatchNAme(String confrimStudentBatchNAme) {
        ConfrimStudentBatchNAme = confrimStudentBatchNAme;
    }

    public int getConfirmStudentCoursePos() {
        return ConfirmStudentCoursePos;
    }

    public void setConfirmStudentCoursePos(int confirmStudentCoursePos) {
        ConfirmStudentCoursePos = confirmStudentCoursePos;
    }

    public String getConfirmStudentCourseID() {
        return ConfirmStudentCourseID;
    }

    public void setConfirmStudentCourseID(String confirmStudentCourseID) {
        ConfirmStudentCourseID = confirmStudentCourseID;
    }

    public String getConfirmStudentCourseName() {
        return ConfirmStudentCourseName;
    }

    public void setConfirmStudentCourseName(String confirmStudentCourseName) {
        ConfirmStudentCourseName = confirmStudentCourseName;
    }

    public int getConfirmStudentAcademicPos() {
        return ConfirmStudentAcademicPos;
    }

    public void setConfirmStudentAcademicPos(int confirmStudentAcademicPos) {
        ConfirmStudentAcademicPos = confirmStudentAcademicPos;
    }

    public String getConfirmStudentAcademicID() {
        return ConfirmStudentAcademicID;
    }

    public void setConfirmStudentAcademicID(String confirmStudentAcademicID) {
        ConfirmStudentAcademicID = confirmStudentAcademicID;
    }

    public String getConfirmStudentAcademicName() {
        return ConfirmStudentAcademicName;
    }

    public void setConfirmStudentAcademicName(String confirmStudentAcademicName) {
        ConfirmStudentAcademicName = confirmStudentAcademicName;
    }

    public ArrayList<String> getPromoteStudent_list() {
        return promoteStudent_list;
    }

    public void setPromoteStudent_list(ArrayList<String> promoteStudent_list) {
        this.promoteStudent_list = promoteStudent_list;
    }

    public int getAction_selected_spinnerPOs() {
        return action_selected_spinnerPOs;
    }

    public void setAction_selected_spinnerPOs(int action_selected_spinnerPOs) {
        this.action_selected_spinnerPOs = action_selected_spinnerPOs;
    }

    public String getAction_selected_spinner() {
        return action_selected_spinner;
    }

    public void setAction_selected_spinner(String action_selected_spinner) {
        this.action_selected_spinner = action_selected_spinner;
    }

    public int getPromoteStudent_SectionPos() {
        return PromoteStudent_SectionPos;
    }

    public void setPromoteStudent_SectionPos(int promoteStudent_SectionPos) {
        PromoteStudent_SectionPos = promoteStudent_SectionPos;
    }

    public String getPromoteStudent_SectionID() {
        return PromoteStudent_SectionID;
    }

    public void setPromoteStudent_SectionID(String promoteStudent_SectionID) {
        PromoteStudent_SectionID = promoteStudent_SectionID;
    }

    public String getPromoteStudent_SectionNAme() {
        return PromoteStudent_SectionNAme;
    }

    public void setPromoteStudent_SectionNAme(String promoteStudent_SectionNAme) {
        PromoteStudent_SectionNAme = promoteStudent_SectionNAme;
    }

    public int getPromoteStudent_BatchPos() {
        return PromoteStudent_BatchPos;
    }

    public void setPromoteStudent_BatchPos(int promoteStudent_BatchPos) {
        PromoteStudent_BatchPos = promoteStudent_BatchPos;
    }

    public String getPromoteStudent_BatchID() {
        return PromoteStudent_BatchID;
    }

    public void setPromoteStudent_BatchID(String promoteStudent_BatchID) {
        PromoteStudent_BatchID = promoteStudent_BatchID;
    }

    public String getPromoteStudent_BatchName() {
        return PromoteStudent_BatchName;
    }

    public void setPromoteStudent_BatchName(String promoteStudent_BatchName) {
        PromoteStudent_BatchName = promoteStudent_BatchName;
    }

    public int getPromoteStudent_CoursePOs() {
        return PromoteStudent_CoursePOs;
    }

    public void setPromoteStudent_CoursePOs(int promoteStudent_CoursePOs) {
        PromoteStudent_CoursePOs = promoteStudent_CoursePOs;
    }

    public String getPromoteStudent_CourseID() {
        return PromoteStudent_CourseID;
    }

    public void setPromoteStudent_CourseID(String promoteStudent_CourseID) {
        PromoteStudent_CourseID = promoteStudent_CourseID;
    }

    public String getPromoteStudent_CourseName() {
        return PromoteStudent_CourseName;
    }

    public void setPromoteStudent_CourseName(String promoteStudent_CourseName) {
        PromoteStudent_CourseName = promoteStudent_CourseName;
    }

    public int getPromoteStudent_AcademicPOs() {
        return PromoteStudent_AcademicPOs;
    }

    public void setPromoteStudent_AcademicPOs(int promoteStudent_AcademicPOs) {
        PromoteStudent_AcademicPOs = promoteStudent_AcademicPOs;
    }

    public String getPromoteStudent_AcademicID() {
        return PromoteStudent_AcademicID;
    }

    public void setPromoteStudent_AcademicID(String promoteStudent_AcademicID) {
        PromoteStudent_AcademicID = promoteStudent_AcademicID;
    }


    /*
     * Holds the selections that separate screens hand to each other: the chosen course, batch,
     * section, academic, address and moderator values, plus the selected student and guardian. Android
     * creates one instance per process before any activity, so every screen reads and writes the same
     * fields. Android only instantiates this class when the manifest's application element names it.
     * Screens reach it by casting getApplication() or getApplicationContext(). Nothing here writes the
     * fields to storage, so they last only as long as the process. After the system kills the app in
     * the background, every String reads null again, every int reads 0 and collection_saved reads
     * null.
     */



    //manage guardian

    String Selected_initial_spinner_studentGuardians,Updat_guardian_profile_NewRadio;


    //promotion
    String PromoteStudent_AcademicName;

    //moderator selections
    String Selected_moderator_affliationID,Selected_moderator_DivisionID,Selected_moderator_SectionID,Selected_moderator_batchID,Selected_moderator_ExamID,Selected_moderator_AcademicID,Selected_moderator_SubjectID;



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


    /*
     * Application class that holds UI state shared between screens: academics,
     * rooms, hostels, payments, enquiries and exam timetables, each read and
     * written through its getter and setter.
     */


    /**
     * Every field here lives only in memory on the single Application instance. Each one starts as
     * null or 0 when the process starts and is lost when the process is killed, so a screen
     * restored after that reads the defaults, not what an earlier screen stored. The fields are
     * package-private, not volatile and not synchronized, so a value written off the main thread
     * is only guaranteed visible to another thread through some other happens-before edge.
     */
    String OnlineAdmissionCurrentAcademicID;

    public void setSelected_moderator_affliationID(String selected_moderator_afflicationID) {
        // The parameter spelling differs from the field name. The assignment still targets
        // Selected_moderator_affliationID through this.
        this.Selected_moderator_affliationID = selected_moderator_afflicationID;
    }

    public String getExamID_Active_Moderator() {
        return ExamID_Active_Moderator;
    }

    public void setExamID_Active_Moderator(String ExamID_Active_Moderator) {
        this.ExamID_Active_Moderator = ExamID_Active_Moderator;
    }

    public String getCreate_AffliationPAssDiv() {
        return Create_AffliationPAssDiv;
    }

    public void setCreate_AffliationPAssDiv(String create_AffliationPAssDiv) {
        Create_AffliationPAssDiv = create_AffliationPAssDiv;
    }

    public String getCreate_AfflicationPassEmployee() {
        return Create_AfflicationPassEmployee;
    }

    public void setCreate_AfflicationPassEmployee(String create_AfflicationPassEmployee) {
        Create_AfflicationPassEmployee = create_AfflicationPassEmployee;
    }
    public String getCreate_time_activeAcademicID() {
        return create_time_activeAcademicID;
    }

    public void setCreate_time_activeAcademicID(String create_time_activeAcademicID) {
        this.create_time_activeAcademicID = create_time_activeAcademicID;
    }

    public String getFlag_for_createandSearch_examtimetable() {
        return flag_for_createandSearch_examtimetable;
    }

    public void setFlag_for_createandSearch_examtimetable(String flag_for_createandSearch_examtimetable) {
        this.flag_for_createandSearch_examtimetable = flag_for_createandSearch_examtimetable;
    }

    public int getExam_timetable_SectionPos() {
        return exam_timetable_SectionPos;
    }

    public void setExam_timetable_SectionPos(int exam_timetable_SectionPos) {
        this.exam_timetable_SectionPos = exam_timetable_SectionPos;
    }

    public String getExam_timetable_SectionID() {
        return exam_timetable_SectionID;
    }

    public void setExam_timetable_SectionID(String exam_timetable_SectionID) {
        this.exam_timetable_SectionID = exam_timetable_SectionID;
    }

    public String getExam_timetable_SectionNAme() {
        return exam_timetable_SectionNAme;
    }

    public void setExam_timetable_SectionNAme(String exam_timetable_SectionNAme) {
        this.exam_timetable_SectionNAme = exam_timetable_SectionNAme;
    }

    public int getExam_timetable_BatchPos() {
        return exam_timetable_BatchPos;
    }

    public void setExam_timetable_BatchPos(int exam_timetable_BatchPos) {
        this.exam_timetable_BatchPos = exam_timetable_BatchPos;
    }

    public String getExam_timetable_BatchID() {
        return exam_timetable_BatchID;
    }

    public void setExam_timetable_BatchID(String exam_timetable_BatchID) {
        this.exam_timetable_BatchID = exam_timetable_BatchID;
    }

    public String getExam_timetable_BatchNAme() {
        return exam_timetable_BatchNAme;
    }

    public void setExam_timetable_BatchNAme(String exam_timetable_BatchNAme) {
        this.exam_timetable_BatchNAme = exam_timetable_BatchNAme;
    }

    public int getExam_timetable_CoursePos() {
        return exam_timetable_CoursePos;
    }

    public void setExam_timetable_CoursePos(int exam_timetable_CoursePos) {
        this.exam_timetable_CoursePos = exam_timetable_CoursePos;
    }

    public String getExam_timetable_CourseID() {
        return exam_timetable_CourseID;
    }

    public void setExam_timetable_CourseID(String exam_timetable_CourseID) {
        this.exam_timetable_CourseID = exam_timetable_CourseID;
    }

    public String getExam_timetable_CourseNAme() {
        return exam_timetable_CourseNAme;
    }

    public void setExam_timetable_CourseNAme(String exam_timetable_CourseNAme) {
        this.exam_timetable_CourseNAme = exam_timetable_CourseNAme;
    }

    public int getExam_timetable_AcademicPOS() {
        return exam_timetable_AcademicPOS;
    }

    public void setExam_timetable_AcademicPOS(int exam_timetable_AcademicPOS) {
        this.exam_timetable_AcademicPOS = exam_timetable_AcademicPOS;
    }

    public String getExam_timetable_AcademicID() {
        return exam_timetable_AcademicID;
    }

    public void setExam_timetable_AcademicID(String exam_timetable_AcademicID) {
        this.exam_timetable_AcademicID = exam_timetable_AcademicID;
    }

    public String getExam_timetable_AcademicNAme() {
        return exam_timetable_AcademicNAme;
    }

    public void setExam_timetable_AcademicNAme(String exam_timetable_AcademicNAme) {
        this.exam_timetable_AcademicNAme = exam_timetable_AcademicNAme;
    }

    public String getLogin_parent_student_no() {
        return login_parent_student_no;
    }

    public void setLogin_parent_student_no(String login_parent_student_no) {
        this.login_parent_student_no = login_parent_student_no;
    }

    public String getLogin_student_no() {
        return login_student_no;
    }

    public void setLogin_student_no(String login_student_no) {
        this.login_student_no = login_student_no;
    }
    public String getCurrentAcadmeicPublishMArksheet() {
        return CurrentAcadmeicPublishMArksheet;
    }

    public void setCurrentAcadmeicPublishMArksheet(String currentAcadmeicPublishMArksheet) {
        CurrentAcadmeicPublishMArksheet = currentAcadmeicPublishMArksheet;
    }

    public String getActiveAcademicGenerateMarksheet() {
        return ActiveAcademicGenerateMarksheet;
    }

    public void setActiveAcademicGenerateMarksheet(String activeAcademicGenerateMarksheet) {
        ActiveAcademicGenerateMarksheet = activeAcademicGenerateMarksheet;
    }

    public String getOnlineAdmissionCurrentAcademicID() {
        return OnlineAdmissionCurrentAcademicID;
    }

    public void setOnlineAdmissionCurrentAcademicID(String onlineAdmissionCurrentAcademicID) {
        OnlineAdmissionCurrentAcademicID = onlineAdmissionCurrentAcademicID;
    }
    public String getActiveBroadSheetAcademicID() { return ActiveBroadSheetAcademicID; }
    public void setActiveBroadSheetAcademicID(String activeBroadSheetAcademicID) {
        ActiveBroadSheetAcademicID = activeBroadSheetAcademicID;
    }
    public Long getValidFromDatePayable() {
        return ValidFromDatePayable;
    }
    public void setValidFromDatePayable(Long validFromDatePayable) {
        ValidFromDatePayable = validFromDatePayable;
    }

    String RootNameFlag;

    public String getRootNameFlag() {
        return RootNameFlag;
    }

    public void setRootNameFlag(String rootNameFlag) {
        RootNameFlag = rootNameFlag;
    }

    String HostelListFlag;

    public String getHostelListFlag() {
        return HostelListFlag;
    }

    public void setHostelListFlag(String hostelListFlag) {
        HostelListFlag = hostelListFlag;
    }

    String PickupPointFlag;

    public String getPickupPointFlag() {
        return PickupPointFlag;
    }

    public void setPickupPointFlag(String pickupPointFlag) {
        PickupPointFlag = pickupPointFlag;
    }

    /**
     * The "select all" state is a String, not a boolean. Any meaning depends on the exact text the
     * writing screen chose.
     */
    String StudentCertificateCheckBoxFlagAll;

    public String getStudentCertificateCheckBoxFlagAll() {
        return StudentCertificateCheckBoxFlagAll;
    }

    public void setStudentCertificateCheckBoxFlagAll(String studentCertificateCheckBoxFlagAll) {
        StudentCertificateCheckBoxFlagAll = studentCertificateCheckBoxFlagAll;
    }

    public String getEditEnquiryAcademicId() {
        return EditEnquiryAcademicId;
    }

    public void setEditEnquiryAcademicId(String editEnquiryAcademicId) {
        EditEnquiryAcademicId = editEnquiryAcademicId;
    }
    public String getCurrentActiveEnquiryAcademicID() {
        return CurrentActiveEnquiryAcademicID;
    }

    public void setCurrentActiveEnquiryAcademicID(String currentActiveEnquiryAcademicID) {
        CurrentActiveEnquiryAcademicID = currentActiveEnquiryAcademicID;
    }
    public String getEnquirySourceTypeFlag() {
        return EnquirySourceTypeFlag;
    }

    public void setEnquirySourceTypeFlag(String enquirySourceTypeFlag) {
        EnquirySourceTypeFlag = enquirySourceTypeFlag;
    }

    String StatusChangeFlag;
    public String getStatusChangeFlag() {
        return StatusChangeFlag;
    }

    public void setStatusChangeFlag(String statusChangeFlag) {
        StatusChangeFlag = statusChangeFlag;
    }
    public int getCreatRoomFloorPos1() {
        return CreatRoomFloorPos1;
    }
    public void setCreatRoomFloorPos1(int creatRoomFloorPos1) {
        CreatRoomFloorPos1 = creatRoomFloorPos1;
    }
    public String getCreateRoomFloorId1() {
        return CreateRoomFloorId1;
    }
    public void setCreateRoomFloorId1(String createRoomFloorId1) {
        CreateRoomFloorId1 = createRoomFloorId1;
    }
    public int getCreatRoomFloorPos2() {
        return CreatRoomFloorPos2;
    }
    public void setCreatRoomFloorPos2(int creatRoomFloorPos2) {
        CreatRoomFloorPos2 = creatRoomFloorPos2;
    }
    public String getCreateRoomFloorId2() {
        return CreateRoomFloorId2;
    }
    public void setCreateRoomFloorId2(String createRoomFloorId2) {
        CreateRoomFloorId2 = createRoomFloorId2;
    }
    public int getCreatRoomFloorPos3() {
        return CreatRoomFloorPos3;
    }
    public void setCreatRoomFloorPos3(int creatRoomFloorPos3) {
        CreatRoomFloorPos3 = creatRoomFloorPos3;
    }
    public int getCreatRoomFloorPos4() {
        return CreatRoomFloorPos4;
    }
    public void setCreatRoomFloorPos4(int creatRoomFloorPos4) {
        CreatRoomFloorPos4 = creatRoomFloorPos4;
    }
    public int getCreatRoomFloorPos5() {
        return CreatRoomFloorPos5;
    }
    public void setCreatRoomFloorPos5(int creatRoomFloorPos5) {
        CreatRoomFloorPos5 = creatRoomFloorPos5;
    }
    public int getCreatRoomFloorPos6() {
        return CreatRoomFloorPos6;
    }
    public void setCreatRoomFloorPos6(int creatRoomFloorPos6) {
        CreatRoomFloorPos6 = creatRoomFloorPos6;
    }
    public int getCreatRoomFloorPos7() {
        return CreatRoomFloorPos7;
    }
    public void setCreatRoomFloorPos7(int creatRoomFloorPos7) {
        CreatRoomFloorPos7 = creatRoomFloorPos7;
    }
    public int getCreatRoomFloorPos8() {
        return CreatRoomFloorPos8;
    }
    public void setCreatRoomFloorPos8(int creatRoomFloorPos8) {
        CreatRoomFloorPos8 = creatRoomFloorPos8;
    }
    public int getCreatRoomFloorPos9() {
        return CreatRoomFloorPos9;
    }
    public void setCreatRoomFloorPos9(int creatRoomFloorPos9) {
        CreatRoomFloorPos9 = creatRoomFloorPos9;
    }
    public int getCreatRoomFloorPos10() {
        return CreatRoomFloorPos10;
    }
    public void setCreatRoomFloorPos10(int creatRoomFloorPos10) {
        CreatRoomFloorPos10 = creatRoomFloorPos10;
    }
    public String getCreateRoomFloorId3() {
        return CreateRoomFloorId3;
    }
    public void setCreateRoomFloorId3(String createRoomFloorId3) {
        CreateRoomFloorId3 = createRoomFloorId3;
    }
    public String getCreateRoomFloorId4() {
        return CreateRoomFloorId4;
    }
    public void setCreateRoomFloorId4(String createRoomFloorId4) {
        CreateRoomFloorId4 = createRoomFloorId4;
    }
    public String getCreateRoomFloorId5() {
        return CreateRoomFloorId5;
    }
    public void setCreateRoomFloorId5(String createRoomFloorId5) {
        CreateRoomFloorId5 = createRoomFloorId5;
    }
    public String getCreateRoomFloorId6() {
        return CreateRoomFloorId6;
    }
    public void setCreateRoomFloorId6(String createRoomFloorId6) {
        CreateRoomFloorId6 = createRoomFloorId6;
    }
    public String getCreateRoomFloorId7() {
        return CreateRoomFloorId7;
    }
    public void setCreateRoomFloorId7(String createRoomFloorId7) {
        CreateRoomFloorId7 = createRoomFloorId7;
    }
    public String getCreateRoomFloorId8() {
        return CreateRoomFloorId8;
    }
    public void setCreateRoomFloorId8(String createRoomFloorId8) {
        CreateRoomFloorId8 = createRoomFloorId8;
    }
    public String getCreateRoomFloorId9() {
        return CreateRoomFloorId9;
    }
    public void setCreateRoomFloorId9(String createRoomFloorId9) {
        CreateRoomFloorId9 = createRoomFloorId9;
    }
    public String getCreateRoomFloorId10() {
        return CreateRoomFloorId10;
    }
    public void setCreateRoomFloorId10(String createRoomFloorId10) {
        CreateRoomFloorId10 = createRoomFloorId10;
    }

    String HostelRoomStatusFlag;

    public String getHostelRoomStatusFlag() {
        return HostelRoomStatusFlag;
    }

    public void setHostelRoomStatusFlag(String hostelRoomStatusFlag) {
        HostelRoomStatusFlag = hostelRoomStatusFlag;
    }

    public String getEditRoomSwitchStatus() {
        return EditRoomSwitchStatus;
    }

    public void setEditRoomSwitchStatus(String editRoomSwitchStatus) {
        // The field stays set after the screen that wrote it closes. A later visit reads the old
        // value unless it is overwritten first.
        EditRoomSwitchStatus = editRoomSwitchStatus;
    }
    public String getSelected_RoomID() {
        return selected_RoomID;
    }

    public void setSelected_RoomID(String selected_RoomID) {
        this.selected_RoomID = selected_RoomID;
    }
    public int getCreatelRoomBlockSpinnerPos() {
        return CreatelRoomBlockSpinnerPos;
    }
    public void setCreatelRoomBlockSpinnerPos(int createlRoomBlockSpinnerPos) {
        CreatelRoomBlockSpinnerPos = createlRoomBlockSpinnerPos;
    }
    public String getCreateRoomBlockSpinnerId() {
        return CreateRoomBlockSpinnerId;
    }

    public void setCreateRoomBlockSpinnerId(String createRoomBlockSpinnerId) {
        CreateRoomBlockSpinnerId = createRoomBlockSpinnerId;
    }
    public String getCreateRoomBlockSoinnerName() {
        return CreateRoomBlockSoinnerName;
    }

    public void setCreateRoomBlockSoinnerName(String createRoomBlockSoinnerName) {
        CreateRoomBlockSoinnerName = createRoomBlockSoinnerName;
    }
    public int getCreateRoomHostelSpinnerPos() {
        return CreateRoomHostelSpinnerPos;
    }

    public void setCreateRoomHostelSpinnerPos(int createRoomHostelSpinnerPos) {
        CreateRoomHostelSpinnerPos = createRoomHostelSpinnerPos;
    }
    public String getCreateRoomHostelSpinnerId() {
        return CreateRoomHostelSpinnerId;
    }

    public void setCreateRoomHostelSpinnerId(String createRoomHostelSpinnerId) {
        CreateRoomHostelSpinnerId = createRoomHostelSpinnerId;
    }
    public String getCreateRoomHostelSpinnerName() {
        return CreateRoomHostelSpinnerName;
    }

    public void setCreateRoomHostelSpinnerName(String createRoomHostelSpinnerName) {
        CreateRoomHostelSpinnerName = createRoomHostelSpinnerName;
    }

    public String getBackbtnViewFeesFlag() {
        return backbtnViewFeesFlag;
    }

    public void setBackbtnViewFeesFlag(String backbtnViewFeesFlag) {
        this.backbtnViewFeesFlag = backbtnViewFeesFlag;
    }

    /**
     * Like the room switch above, this is free text and reads null until set. Nothing here relates
     * it to the selected block ID below.
     */
    String UpdateHostelBlockSwitchStatus;

    public String getUpdateHostelBlockSwitchStatus() {
        return UpdateHostelBlockSwitchStatus;
    }

    public void setUpdateHostelBlockSwitchStatus(String updateHostelBlockSwitchStatus) {
        UpdateHostelBlockSwitchStatus = updateHostelBlockSwitchStatus;
    }
    public String getSelectedHostelBlockId() {
        return selectedHostelBlockId;
    }

    public void setSelectedHostelBlockId(String selectedHostelBlockId) {
        this.selectedHostelBlockId = selectedHostelBlockId;
    }

    public int getCreateHostelBlokSpinnerPos() {
        return CreateHostelBlokSpinnerPos;
    }

    public void setCreateHostelBlokSpinnerPos(int createHostelBlokSpinnerPos) {
        CreateHostelBlokSpinnerPos = createHostelBlokSpinnerPos;
    }

    public String getCreateBloackHostelDetailId() {
        return CreateBloackHostelDetailId;
    }

    public void setCreateBloackHostelDetailId(String createBloackHostelDetailId) {
        CreateBloackHostelDetailId = createBloackHostelDetailId;
    }

    public String getCreateBlockHostelName() {
        return CreateBlockHostelName;
    }

    public void setCreateBlockHostelName(String createBlockHostelName) {
        CreateBlockHostelName = createBlockHostelName;
    }

    /**
     * Remaining and due amounts are kept as strings, so nothing here parses or rounds them. A
     * value such as "1500.50" comes back exactly as stored, and any arithmetic, format check or
     * null check is left to the reader.
     */
    String RemainingValue;

    public String getRemainingValue() {
        return RemainingValue;
    }

    public void setRemainingValue(String remainingValue) {
        RemainingValue = remainingValue;
    }


    String UpdatePayblePaymentMode;

    public String getUpdatePayblePaymentMode() {
        return UpdatePayblePaymentMode;
    }

    public void setUpdatePayblePaymentMode(String updatePayblePaymentMode) {
        UpdatePayblePaymentMode = updatePayblePaymentMode;
    }


    String SelectedDueAmount;

    public String getSelectedDueAmount() {
        return SelectedDueAmount;
    }

    public void setSelectedDueAmount(String selectedDueAmount) {
        SelectedDueAmount = selectedDueAmount;
    }

    public String getSelectedPayeeId() {
        return selectedPayeeId;
    }

    public void setSelectedPayeeId(String selectedPayeeId) {
        this.selectedPayeeId = selectedPayeeId;
    }

    public String getCreatePayableBankId() {
        return CreatePayableBankId;
    }

    public void setCreatePayableBankId(String createPayableBankId) {
        CreatePayableBankId = createPayableBankId;
    }

    public String getCreatePayableBankName() {
        return CreatePayableBankName;
    }

    public void setCreatePayableBankName(String createPayableBankName) {
        CreatePayableBankName = createPayableBankName;
    }

    public String getCreatePayblePaymentMode() {
        return CreatePayblePaymentMode;
    }

    public void setCreatePayblePaymentMode(String createPayblePaymentMode) {
        CreatePayblePaymentMode = createPayblePaymentMode;
    }

    public String getCreatePayablePaymentType() {
        return CreatePayablePaymentType;
    }

    public void setCreatePayablePaymentType(String createPayablePaymentType) {
        CreatePayablePaymentType = createPayablePaymentType;
    }

    public String getCreate_Fine_OpenFlag() {
        return Create_Fine_OpenFlag;
    }

    public void setCreate_Fine_OpenFlag(String create_Fine_OpenFlag) {
        Create_Fine_OpenFlag = create_Fine_OpenFlag;
    }

    public int getUpdate_Bank_SpinnerPOs() {
        return Update_Bank_SpinnerPOs;
    }

    public void setUpdate_Bank_SpinnerPOs(int update_Bank_SpinnerPoS) {
        Update_Bank_SpinnerPOs = update_Bank_SpinnerPoS;
    }

    public String getUpdate_Bank_SpinnerID() {
        return Update_Bank_SpinnerID;
    }

    public void setUpdate_Bank_SpinnerID(String update_Bank_SpinnerID) {
        Update_Bank_SpinnerID = update_Bank_SpinnerID;
    }

    public String getUpdate_Bank_SpinnerNAme() {
        return Update_Bank_SpinnerNAme;
    }

    public void setUpdate_Bank_SpinnerNAme(String update_Bank_SpinnerNAme) {
        Update_Bank_SpinnerNAme = update_Bank_SpinnerNAme;
    }

    public String getUpdate_Book_Fine_PaymentMode() {
        return Update_Book_Fine_PaymentMode;
    }

    public void setUpdate_Book_Fine_PaymentMode(String update_Book_Fine_PaymentMode) {
        Update_Book_Fine_PaymentMode = update_Book_Fine_PaymentMode;
    }

    public String getPass_create_bookFine_payment() {
        return pass_create_bookFine_payment;
    }

    public void setPass_create_bookFine_payment(String pass_create_bookFine_payment) {
        this.pass_create_bookFine_payment = pass_create_bookFine_payment;
    }

    public String getSelected_enquiry_followupStatus() {
        return selected_enquiry_followupStatus;
    }

    public void setSelected_enquiry_followupStatus(String selected_enquiry_followupStatus) {
        this.selected_enquiry_followupStatus = selected_enquiry_followupStatus;
    }

    public String getSelected_followup_history_enquiryID() {
        return selected_followup_history_enquiryID;
    }

    public void setSelected_followup_history_enquiryID(String selected_followup_history_enquiryID) {
        this.selected_followup_history_enquiryID = selected_followup_history_enquiryID;
    }

    public int getCreate_followup_status_pos() {
        return create_followup_status_pos;
    }

    public void setCreate_followup_status_pos(int create_followup_status_pos) {
        this.create_followup_status_pos = create_followup_status_pos;
    }

    public String getCreate_followup_selectedStatus() {
        return create_followup_selectedStatus;
    }

    public void setCreate_followup_selectedStatus(String create_followup_selectedStatus) {
        this.create_followup_selectedStatus = create_followup_selectedStatus;
    }

    public String getSelected_enquiryID_forAddFollowup() {
        return selected_enquiryID_forAddFollowup;
    }

    public void setSelected_enquiryID_forAddFollowup(String selected_enquiryID_forAddFollowup) {
        this.selected_enquiryID_forAddFollowup = selected_enquiryID_forAddFollowup;
    }

    String Pass_updateEnquiry_AcademicID;
    public String getPass_updateEnquiry_AcademicID() {
        return Pass_updateEnquiry_AcademicID;
    }

    public void setPass_updateEnquiry_AcademicID(String pass_updateEnquiry_AcademicID) {
        Pass_updateEnquiry_AcademicID = pass_updateEnquiry_AcademicID;
    }

    public int getUpdate_Enquiry_sourceTYpePOs() {
        return update_Enquiry_sourceTYpePOs;
    }

    public void setUpdate_Enquiry_sourceTYpePOs(int update_Enquiry_sourceTYpePOs) {
        this.update_Enquiry_sourceTYpePOs = update_Enquiry_sourceTYpePOs;
    }

    public String getUpdate_Enquiry_sourceTypeID() {
        return update_Enquiry_sourceTypeID;
    }


    /*
     * Holds accessor pairs for the admission, enquiry and applicant-search state.
     */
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


    /*
     * One instance exists per app process, so every field here is shared by all screens that reach it
     * through the application context. Values live only in memory and nothing here saves them. After
     * the process is killed and restarted, every field is back at its default until a screen sets it
     * again. Fields are package-private, so classes in this package can read or write them without
     * going through the accessors below.
     */



    /*USE THIS SHARED CONTROLER TO BE USE ACCROSS ALL ACTIVITYS*/

    String PaginationStudentFlag;
    /**
     * The setter keeps the list object it is given, not a copy. Changes the setting screen makes
     * to that list after the call are seen by every later reader.
     */
    ArrayList<InstallmentPOJO> INstallment_Array;

    /*Administration-> Student Attendance->spinners*/
    int StudentAcademicAttencancePos;


/*Manage Bus*/
    String ManageBusAcademicName,ManageBusAcademicID;
    /**
     * Same id, name and position pattern as above, for academic, course, batch and section each.
     * Nothing here resets a lower selection when a higher one changes, so a screen that changes
     * the academic year must also set or clear course, batch and section itself.
     */
    int ManageBusAcademicPos;
    String ManageBusCouseName,ManageBusCourseID;
    int ManageBusSectionPos;
    String ManageBusSectionId,ManageBusSectionName;
    int ManageBusBatchPos;
    String ManageBusBatchID,ManageBusBatchName;
    int ManageBusCoursePos;


    int ManageBusPickupSpinnerPos;
    String ManageBusPickupSpinnerID,ManageBusPickupSpinnerName;


    /*Route Name Spinner */
    int ManageBusRouteSpinnerPOS;
    String ManagBusRouteSpinnerID,ManageBusRouteSpinnerName;


    /**
     * A single string, not a list. Whatever format the caller builds is stored and returned
     * unchanged, and nothing here checks it.
     */
    String InsertBusAllocationStudentList;


    /*Both Parent & Student Role Name*/
    String ParentRoleNameLoginCondition,StudentRoleNAmeLoginCondition;
    String HostelStudentListBackFlag;

       //Hostel Fees Total
       int UpdateHostelSpinnerPos;String UpdateHostelSpinner_FeesID,UpdateHostelSpinner_FeesName;

       //Update Hostel fees api
    String UpdateHostelTypeID;


    //Country & Time Zone and DateFormate Spinner
    String Selected_CountryName;
    /**
     * Time zone id and name are separate fields with no tie between them. The same rule as for the
     * spinner groups applies: set both together.
     */
    String Selected_TimeZoneName,Selected_TImeZoneId;
    String Selected_DateFormateId,Selected_DateFormateName;


        /**
         * Stored as a string even though named after a check box. Nothing here limits it to a
         * fixed set of values, so readers must agree with writers on the exact text.
         */
        String OddEvenCheckBox;

    public void setHostelTypeEditSwitch(String hostelTypeEditSwitch) {
        HostelTypeEditSwitch = hostelTypeEditSwitch;
    }

    /**
     * May return null until the setter is called. Assigning the result straight to a long throws
     * NullPointerException in that case.
     */
    public Long getUpdateValidFromDat_HostelFees() {
        return UpdateValidFromDat_HostelFees;
    }

    public void setUpdateValidFromDat_HostelFees(Long updateValidFromDat_HostelFees) {
        UpdateValidFromDat_HostelFees = updateValidFromDat_HostelFees;
    }

    public String getHostelStudentListBackFlag() {
        return HostelStudentListBackFlag;
    }

    public void setHostelStudentListBackFlag(String hostelStudentListBackFlag) {
        HostelStudentListBackFlag = hostelStudentListBackFlag;
    }




    /**
     * Returns the stored list itself, so a caller that adds or removes items changes what every
     * other screen sees.
     */
    public ArrayList<CourseLIstMainPOJO> getArray_course() {
        return array_course;
    }



    /**
     * Stores the caller's reference, so both sides hold one list afterwards. Passing null clears
     * the value for all readers.
     */
    public void setArray_course(ArrayList<CourseLIstMainPOJO> array_course) {
        this.array_course = array_course;
    }


    public String getOddEvenCheckBox() {
        return OddEvenCheckBox;
    }

    public void setOddEvenCheckBox(String oddEvenCheckBox) {
        OddEvenCheckBox = oddEvenCheckBox;
    }


    public String getSelected_DateFormateName() {
        return Selected_DateFormateName;
    }

    public String getEmailSSSlFlagSwitch() {
        return EmailSSSlFlagSwitch;
    }

    public void setEmailSSSlFlagSwitch(String emailSSSlFlagSwitch) {
        EmailSSSlFlagSwitch = emailSSSlFlagSwitch;
    }

    public void setSelected_DateFormateName(String selected_DateFormateName) {
        Selected_DateFormateName = selected_DateFormateName;
    }

    public String getSelected_DateFormateId() {
        return Selected_DateFormateId;
    }

    public void setSelected_DateFormateId(String selected_DateFormateId) {
        Selected_DateFormateId = selected_DateFormateId;
    }

    public String getSelected_TImeZoneId() {
        return Selected_TImeZoneId;
    }

    public void setSelected_TImeZoneId(String selected_TImeZoneId) {
        Selected_TImeZoneId = selected_TImeZoneId;
    }

    public String getSelected_TimeZoneName() {
        return Selected_TimeZoneName;
    }

    public void setSelected_TimeZoneName(String selected_TimeZoneName) {
        Selected_TimeZoneName = selected_TimeZoneName;
    }

    public String getSelected_CountryName() {
        return Selected_CountryName;
    }

    public void setSelected_CountryName(String selected_CountryName) {
        Selected_CountryName = selected_CountryName;
    }

    public String getSelectedEditROleId() {
        return selectedEditROleId;
    }

    public void setSelectedEditROleId(String selectedEditROleId) {
        this.selectedEditROleId = selectedEditROleId;
    }

    public String getSelectedEditRoleName() {
        return selectedEditRoleName;
    }

    public void setSelectedEditRoleName(String selectedEditRoleName) {
        this.selectedEditRoleName = selectedEditRoleName;
    }

    public String getSelectedEditDescription() {
        return selectedEditDescription;
    }

    public void setSelectedEditDescription(String selectedEditDescription) {
        this.selectedEditDescription = selectedEditDescription;
    }

    public String getSelectedEditIsGlobal() {
        return selectedEditIsGlobal;
    }

    public void setSelectedEditIsGlobal(String selectedEditIsGlobal) {
        this.selectedEditIsGlobal = selectedEditIsGlobal;
    }

    public String getViewFlagSet() {
        return ViewFlagSet;
    }

    public void setViewFlagSet(String viewFlagSet) {
        ViewFlagSet = viewFlagSet;
    }

    public String getCreateFlagSet() {
        return CreateFlagSet;
    }

    public void setCreateFlagSet(String createFlagSet) {
        CreateFlagSet = createFlagSet;
    }

    public String getDeleteFlagSet() {
        return DeleteFlagSet;
    }

    public void setDeleteFlagSet(String deleteFlagSet) {
        DeleteFlagSet = deleteFlagSet;
    }

    public String getCheckedFlagSet() {
        return checkedFlagSet;
    }

    public void setCheckedFlagSet(String checkedFlagSet) {
        this.checkedFlagSet = checkedFlagSet;
    }

    public String getCreateTicketsubjectId() {
        return CreateTicketsubjectId;
    }

    public void setCreateTicketsubjectId(String createTicketsubjectId) {
        CreateTicketsubjectId = createTicketsubjectId;
    }

    public String getCreateTicketSubjectName() {
        return CreateTicketSubjectName;
    }

    public void setCreateTicketSubjectName(String createTicketSubjectName) {
        CreateTicketSubjectName = createTicketSubjectName;
    }


    public String getUpdate_PAss_FeesStuructureAcademicID() {
        return Update_PAss_FeesStuructureAcademicID;
    }

    public void setUpdate_PAss_FeesStuructureAcademicID(String update_PAss_FeesStuructureAcademicID) {
        Update_PAss_FeesStuructureAcademicID = update_PAss_FeesStuructureAcademicID;
    }

    public String getHostelStatus_UpdateFees_Switch() {
        return hostelStatus_UpdateFees_Switch;
    }

    public void setHostelStatus_UpdateFees_Switch(String hostelStatus_UpdateFees_Switch) {
        this.hostelStatus_UpdateFees_Switch = hostelStatus_UpdateFees_Switch;
    }

    public int getUpdateHostelSpinnerPos() {
        return UpdateHostelSpinnerPos;
    }

    public void setUpdateHostelSpinnerPos(int updateHostelSpinnerPos) {
        UpdateHostelSpinnerPos = updateHostelSpinnerPos;
    }

    public String getUpdateHostelSpinner_FeesID() {
        return UpdateHostelSpinner_FeesID;
    }

    public void setUpdateHostelSpinner_FeesID(String updateHostelSpinner_FeesID) {
        UpdateHostelSpinner_FeesID = updateHostelSpinner_FeesID;
    }

    public String getUpdateHostelSpinner_FeesName() {
        return UpdateHostelSpinner_FeesName;
    }

    public void setUpdateHostelSpinner_FeesName(String updateHostelSpinner_FeesName) {
        UpdateHostelSpinner_FeesName = updateHostelSpinner_FeesName;
    }

    public String getSelected_hostelFeesID() {
        return selected_hostelFeesID;
    }

    public void setSelected_hostelFeesID(String selected_hostelFeesID) {
        this.selected_hostelFeesID = selected_hostelFeesID;
    }

    public Long getValidFromDate_HostelFees() {
        return ValidFromDate_HostelFees;
    }

    public void setValidFromDate_HostelFees(Long validFromDate_HostelFees) {
        ValidFromDate_HostelFees = validFromDate_HostelFees;
    }



    public int getHostelListSpinner_FeesPos() {
        return hostelListSpinner_FeesPos;
    }

    public void setHostelListSpinner_FeesPos(int hostelListSpinner_FeesPos) {
        this.hostelListSpinner_FeesPos = hostelListSpinner_FeesPos;
    }

    public String getHostelListSpinner_FeesId() {
        return hostelListSpinner_FeesId;
    }

    public void setHostelListSpinner_FeesId(String hostelListSpinner_FeesId) {
        this.hostelListSpinner_FeesId = hostelListSpinner_FeesId;
    }

    public String getHostelListSpinner_FessName() {
        return hostelListSpinner_FessName;
    }

    public void setHostelListSpinner_FessName(String hostelListSpinner_FessName) {
        this.hostelListSpinner_FessName = hostelListSpinner_FessName;
    }

    public String getUpdateHostelTypeID() {
        return UpdateHostelTypeID;
    }

    public void setUpdateHostelTypeID(String updateHostelTypeID) {
        UpdateHostelTypeID = updateHostelTypeID;
    }

    public int getUpdateHostelType_POs() {
        return updateHostelType_POs;
    }

    public void setUpdateHostelType_POs(int updateHostelType_POs) {
        this.updateHostelType_POs = updateHostelType_POs;
    }

    public String getSelected_updateHostelTypeID() {
        return selected_updateHostelTypeID;
    }

    public void setSelected_updateHostelTypeID(String selected_updateHostelTypeID) {
        this.selected_updateHostelTypeID = selected_updateHostelTypeID;
    }

    public String getSelected_updateHostelTypeName() {
        return selected_updateHostelTypeName;
    }

    public void setSelected_updateHostelTypeName(String selected_updateHostelTypeName) {
        this.selected_updateHostelTypeName = selected_updateHostelTypeName;
    }

    public String getHostelDetail_Switch() {
        return hostelDetail_Switch;
    }

    public void setHostelDetail_Switch(String hostelDetail_Switch) {
        this.hostelDetail_Switch = hostelDetail_Switch;
    }

    public String getAssignmentModule_studentName() {
        return AssignmentModule_studentName;
    }

    public void setAssignmentModule_studentName(String assignmentModule_studentName) {
        AssignmentModule_studentName = assignmentModule_studentName;
    }

    public String getParentLoginChildCount() {
        return parentLoginChildCount;
    }

    public void setParentLoginChildCount(String parentLoginChildCount) {
        this.parentLoginChildCount = parentLoginChildCount;
    }

    public String getPassInsertFeesPayementMode() {
        return passInsertFeesPayementMode;
    }

    public void setPassInsertFeesPayementMode(String passInsertFeesPayementMode) {
        this.passInsertFeesPayementMode = passInsertFeesPayementMode;
    }


    public int getSelected_bank_spinnerPos() {
        return selected_bank_spinnerPos;
    }

    public void setSelected_bank_spinnerPos(int selected_bank_spinnerPos) {
        this.selected_bank_spinnerPos = selected_bank_spinnerPos;
    }

    public String getSelected_bank_spinnerID() {
        return selected_bank_spinnerID;
    }

    public void setSelected_bank_spinnerID(String selected_bank_spinnerID) {
        this.selected_bank_spinnerID = selected_bank_spinnerID;
    }

    public String getSelected_bank_spinnerName() {
        return selected_bank_spinnerName;
    }

    public void setSelected_bank_spinnerName(String selected_bank_spinnerName) {
        this.selected_bank_spinnerName = selected_bank_spinnerName;
    }

    public String getSelected_student_fees_academicID() {
        return selected_student_fees_academicID;
    }

    public void setSelected_student_fees_academicID(String selected_student_fees_academicID) {
        this.selected_student_fees_academicID = selected_student_fees_academicID;
    }

    public String getSelected_student_fees_busAllocationID() {
        return selected_student_fees_busAllocationID;
    }

    public void setSelected_student_fees_busAllocationID(String selected_student_fees_busAllocationID) {
        this.selected_student_fees_busAllocationID = selected_student_fees_busAllocationID;
    }

    public int getBusFeesSelectedSectionPos() {
        return BusFeesSelectedSectionPos;
    }

    public void setBusFeesSelectedSectionPos(int busFeesSelectedSectionPos) {
        BusFeesSelectedSectionPos = busFeesSelectedSectionPos;
    }

    public String getBusFeesSelectedSectionID() {
        return BusFeesSelectedSectionID;
    }

    public void setBusFeesSelectedSectionID(String busFeesSelectedSectionID) {
        BusFeesSelectedSectionID = busFeesSelectedSectionID;
    }

    public String getBusFeesSelectedSectionName() {
        return BusFeesSelectedSectionName;
    }

    public void setBusFeesSelectedSectionName(String busFeesSelectedSectionName) {
        BusFeesSelectedSectionName = busFeesSelectedSectionName;
    }

    public int getBusFeesSelectedBatchPos() {
        return BusFeesSelectedBatchPos;
    }

    public void setBusFeesSelectedBatchPos(int busFeesSelectedBatchPos) {
        BusFeesSelectedBatchPos = busFeesSelectedBatchPos;
    }

    public String getBusFeesSelectedBatchID() {
        return BusFeesSelectedBatchID;
    }

    public void setBusFeesSelectedBatchID(String busFeesSelectedBatchID) {
        BusFeesSelectedBatchID = busFeesSelectedBatchID;
    }

    public String getBusFeesSelectedBatchName() {
        return BusFeesSelectedBatchName;
    }

    public void setBusFeesSelectedBatchName(String busFeesSelectedBatchName) {
        BusFeesSelectedBatchName = busFeesSelectedBatchName;
    }

    public int getBusFeesSelectedCoursePos() {
        return BusFeesSelectedCoursePos;
    }

    public void setBusFeesSelectedCoursePos(int busFeesSelectedCoursePos) {
        BusFeesSelectedCoursePos = busFeesSelectedCoursePos;
    }

    public String getBusFeesSelectedCourseID() {
        return BusFeesSelectedCourseID;
    }

    public void setBusFeesSelectedCourseID(String busFeesSelectedCourseID) {
        BusFeesSelectedCourseID = busFeesSelectedCourseID;
    }

    public String getBusFeesSelectedCourseName() {
        return BusFeesSelectedCourseName;
    }

    public void setBusFeesSelectedCourseName(String busFeesSelectedCourseName) {
        BusFeesSelectedCourseName = busFeesSelectedCourseName;
    }

    public int getBusFeesSelectedAcademicPos() {
        return BusFeesSelectedAcademicPos;
    }

    public void setBusFeesSelectedAcademicPos(int busFeesSelectedAcademicPos) {
        BusFeesSelectedAcademicPos = busFeesSelectedAcademicPos;
    }

    public String getBusFeesSelectedAcademicID() {
        return BusFeesSelectedAcademicID;
    }

    public void setBusFeesSelectedAcademicID(String busFeesSelectedAcademicID) {
        BusFeesSelectedAcademicID = busFeesSelectedAcademicID;
    }

    public String getBusFeesSelectedAcademicName() {
        return BusFeesSelectedAcademicName;
    }

    public void setBusFeesSelectedAcademicName(String busFeesSelectedAcademicName) {
        BusFeesSelectedAcademicName = busFeesSelectedAcademicName;
    }

    public String getParentRoleNameLoginCondition() {
        return ParentRoleNameLoginCondition;
    }

    public void setParentRoleNameLoginCondition(String parentRoleNameLoginCondition) {
        ParentRoleNameLoginCondition = parentRoleNameLoginCondition;
    }

    public String getStudentRoleNAmeLoginCondition() {
        return StudentRoleNAmeLoginCondition;
    }

    public void setStudentRoleNAmeLoginCondition(String studentRoleNAmeLoginCondition) {
        StudentRoleNAmeLoginCondition = studentRoleNAmeLoginCondition;
    }


    public String getInsertBusAllocationStudentList() {
        return InsertBusAllocationStudentList;
    }

    public void setInsertBusAllocationStudentList(String insertBusAllocationStudentList) {
        InsertBusAllocationStudentList = insertBusAllocationStudentList;
    }

    public int getManageBusPickupSpinnerPos() {
        return ManageBusPickupSpinnerPos;
    }

    public void setManageBusPickupSpinnerPos(int manageBusPickupSpinnerPos) {
        ManageBusPickupSpinnerPos = manageBusPickupSpinnerPos;
    }

    public String getManageBusPickupSpinnerID() {
        return ManageBusPickupSpinnerID;
    }

    public void setManageBusPickupSpinnerID(String manageBusPickupSpinnerID) {
        ManageBusPickupSpinnerID = manageBusPickupSpinnerID;
    }

    public String getManageBusPickupSpinnerName() {
        return ManageBusPickupSpinnerName;
    }

    public void setManageBusPickupSpinnerName(String manageBusPickupSpinnerName) {
        ManageBusPickupSpinnerName = manageBusPickupSpinnerName;
    }

    public int getManageBusRouteSpinnerPOS() {
        return ManageBusRouteSpinnerPOS;
    }

    public void setManageBusRouteSpinnerPOS(int manageBusRouteSpinnerPOS) {
        ManageBusRouteSpinnerPOS = manageBusRouteSpinnerPOS;
    }

    public String getManagBusRouteSpinnerID() {
        return ManagBusRouteSpinnerID;
    }

    public void setManagBusRouteSpinnerID(String managBusRouteSpinnerID) {
        ManagBusRouteSpinnerID = managBusRouteSpinnerID;
    }

    public String getManageBusRouteSpinnerName() {
        return ManageBusRouteSpinnerName;
    }

    public void setManageBusRouteSpinnerName(String manageBusRouteSpinnerName) {
        ManageBusRouteSpinnerName = manageBusRouteSpinnerName;
    }

    public int getManageBusSectionPos() {
        return ManageBusSectionPos;
    }

    public void setManageBusSectionPos(int manageBusSectionPos) {
        ManageBusSectionPos = manageBusSectionPos;
    }

    public String getManageBusSectionId() {
        return ManageBusSectionId;
    }

    public void setManageBusSectionId(String manageBusSectionId) {
        ManageBusSectionId = manageBusSectionId;
    }

    public String getManageBusSectionName() {
        return ManageBusSectionName;
    }

    public void setManageBusSectionName(String manageBusSectionName) {
        ManageBusSectionName = manageBusSectionName;
    }

    public int getManageBusBatchPos() {
        return ManageBusBatchPos;
    }

    public void setManageBusBatchPos(int manageBusBatchPos) {
        ManageBusBatchPos = manageBusBatchPos;
    }

    public String getManageBusBatchID() {
        return ManageBusBatchID;
    }

    public void setManageBusBatchID(String manageBusBatchID) {
        ManageBusBatchID = manageBusBatchID;
    }

    public String getManageBusBatchName() {
        return ManageBusBatchName;
    }

    public void setManageBusBatchName(String manageBusBatchName) {
        ManageBusBatchName = manageBusBatchName;
    }

    public int getManageBusCoursePos() {
        return ManageBusCoursePos;
    }

    public void setManageBusCoursePos(int manageBusCoursePos) {
        ManageBusCoursePos = manageBusCoursePos;
    }

    public String getManageBusCourseID() {
        return ManageBusCourseID;
    }

    public void setManageBusCourseID(String manageBusCourseID) {
        ManageBusCourseID = manageBusCourseID;
    }

    public String getManageBusCouseName() {
        return ManageBusCouseName;
    }

    public void setManageBusCouseName(String manageBusCouseName) {
        ManageBusCouseName = manageBusCouseName;
    }

    public int getManageBusAcademicPos() {
        return ManageBusAcademicPos;
    }

    public void setManageBusAcademicPos(int manageBusAcademicPos) {
        ManageBusAcademicPos = manageBusAcademicPos;
    }

    public String getManageBusAcademicID() {
        return ManageBusAcademicID;
    }

    public void setManageBusAcademicID(String manageBusAcademicID) {
        ManageBusAcademicID = manageBusAcademicID;
    }

    public String getManageBusAcademicName() {
        return ManageBusAcademicName;
    }

    public void setManageBusAcademicName(String manageBusAcademicName) {
        ManageBusAcademicName = manageBusAcademicName;
    }

    public String getAcademicAttendanceName() {
        return AcademicAttendanceName;
    }

    public void setAcademicAttendanceName(String academicAttendanceName) {
        AcademicAttendanceName = academicAttendanceName;
    }

    public int getStudentAcademicAttencancePos() {
        return StudentAcademicAttencancePos;
    }

    public void setStudentAcademicAttencancePos(int studentAcademicAttencancePos) {
        StudentAcademicAttencancePos = studentAcademicAttencancePos;
    }

    public String getClassTimingActiveAcademicID() {
        return classTimingActiveAcademicID;
    }

    public void setClassTimingActiveAcademicID(String classTimingActiveAcademicID) {
        this.classTimingActiveAcademicID = classTimingActiveAcademicID;
    }

    public String getClass_group_selecteddayNAme() {
        return class_group_selecteddayNAme;
    }

    public void setClass_group_selecteddayNAme(String class_group_selecteddayNAme) {
        this.class_group_selecteddayNAme = class_group_selecteddayNAme;
    }

    public String getLogin_studentID() {
        return login_studentID;
    }

    public void setLogin_studentID(String login_studentID) {
        this.login_studentID = login_studentID;
    }

    public String getStudent_login_AcademicID() {
        return student_login_AcademicID;
    }

    public void setStudent_login_AcademicID(String student_login_AcademicID) {
        this.student_login_AcademicID = student_login_AcademicID;
    }

    public String getStudent_login_BatchID() {
        return student_login_BatchID;
    }

    public void setStudent_login_BatchID(String student_login_BatchID) {
        this.student_login_BatchID = student_login_BatchID;
    }

    public String getStudent_login_sectionID() {
        return student_login_sectionID;
    }

    public void setStudent_login_sectionID(String student_login_sectionID) {
        this.student_login_sectionID = student_login_sectionID;
    }

    public String getSelected_studentName() {
        return selected_studentName;
    }

    public void setSelected_studentName(String selected_studentName) {
        this.selected_studentName = selected_studentName;
    }

    /**
     * Returns the shared list, not a copy. Editing it alters the installments for every reader in
     * the process.
     */
    public ArrayList<InstallmentPOJO> getINstallment_Array() {
        return INstallment_Array;
    }

    /**
     * Stores the reference handed in, with no copy and no null check. The caller and this class
     * share one list from then on.
     */
    public void setINstallment_Array(ArrayList<InstallmentPOJO> INstallment_Array) {
        this.INstallment_Array = INstallment_Array;
    }

    public String getDownPayement() {
        return DownPayement;
    }

    public void setDownPayement(String downPayement) {
        DownPayement = downPayement;
    }


    public String getSelected_InstallmentPaymentMode() {
        return selected_InstallmentPaymentMode;
    }



    public int getExpenseCategorySpinnerPos() {
        return ExpenseCategorySpinnerPos;
    }

    public void setExpenseCategorySpinnerPos(int expenseCategorySpinnerPos) {
        ExpenseCategorySpinnerPos = expenseCategorySpinnerPos;
    }


    public String getExpenseCategorySpinnerId() {
        return ExpenseCategorySpinnerId;
    }

    public void setExpenseCategorySpinnerId(String expenseCategorySpinnerId) {
        ExpenseCategorySpinnerId = expenseCategorySpinnerId;
    }


    public String getExpenseCategorySpinnerName() {
        return ExpenseCategorySpinnerName;
    }

    public void setExpenseCategorySpinnerName(String expenseCategorySpinnerName) {
        ExpenseCategorySpinnerName = expenseCategorySpinnerName;
    }



    /**
     * Returns null until setPaginationStudentFlag has been called in this process.
     */
    public String getPaginationStudentFlag() {
        return PaginationStudentFlag;
    }

    public void setPaginationStudentFlag(String paginationStudentFlag) {
        PaginationStudentFlag = paginationStudentFlag;
    }


    /*
     * One instance of this Application subclass lives for the whole app process, so every field here
     * is shared by all screens that reach it. Nothing is written to storage, so values vanish when the
     * process ends and come back as defaults: null for strings and lists, 0 for ints. This class only
     * becomes the app object when the manifest names it as the application class; otherwise casting
     * the app context to AppController fails.
     */

     /**
      * Writes selected_InstallmentPaymentMode, which is declared further down with the other
      * installment fields. The value is stored as given, with no check against the payment-mode
      * fields.
      */
     public void setSelected_InstallmentPaymentMode(String selected_InstallmentPaymentMode) {
          this.selected_InstallmentPaymentMode = selected_InstallmentPaymentMode;
     }

     public String getSelected_feesCategoryId() {
          return selected_feesCategoryId;
     }

     public void setSelected_feesCategoryId(String selected_feesCategoryId) {
          this.selected_feesCategoryId = selected_feesCategoryId;
     }

     public String getSelected_student_Id() {
          return selected_student_Id;
     }

     public void setSelected_student_Id(String selected_student_Id) {
          this.selected_student_Id = selected_student_Id;
     }

     public String getSelected_fees_categoryId() {
          return selected_fees_categoryId;
     }

     public void setSelected_fees_categoryId(String selected_fees_categoryId) {
          this.selected_fees_categoryId = selected_fees_categoryId;
     }

     public String getCreateFeesStatusSwitch() {
          return CreateFeesStatusSwitch;
     }

     public void setCreateFeesStatusSwitch(String createFeesStatusSwitch) {
          CreateFeesStatusSwitch = createFeesStatusSwitch;
     }

     public String getEdit_feesCategory() {
          return edit_feesCategory;
     }

     public void setEdit_feesCategory(String edit_feesCategory) {
          this.edit_feesCategory = edit_feesCategory;
     }


     public String getSelected_fees_categoryAcademicId() {
          return selected_fees_categoryAcademicId;
     }

     public void setSelected_fees_categoryAcademicId(String selected_fees_categoryAcademicId) {
          this.selected_fees_categoryAcademicId = selected_fees_categoryAcademicId;
     }
     /**
      * Returns the stored list itself, or null if no setter call has happened yet in this process.
      */
     public ArrayList<String> getDefault_editFeesCourseId() {
          return default_editFeesCourseId;
     }

     /**
      * The list reference is kept as passed, not copied. Later changes the caller makes to that
      * list show up through the getter, and a caller that edits the returned list changes the
      * shared state.
      */
     public void setDefault_editFeesCourseId(ArrayList<String> default_editFeesCourseId) {
          this.default_editFeesCourseId = default_editFeesCourseId;
     }

     public String getPass_course_editBatch() {
          return pass_course_editBatch;
     }

     public void setPass_course_editBatch(String pass_course_editBatch) {
          this.pass_course_editBatch = pass_course_editBatch;
     }

     public void setFeesHeadSpinnerPos(int feesHeadSpinnerPos) {
          this.feesHeadSpinnerPos = feesHeadSpinnerPos;
     }

     public String getEditMessageStatusSwitch() {
          return EditMessageStatusSwitch;
     }

     public void setEditMessageStatusSwitch(String editMessageStatusSwitch) {
          EditMessageStatusSwitch = editMessageStatusSwitch;
     }

     public int getFeesHeadSpinnerPos() {
          return feesHeadSpinnerPos;
     }

     public String getSelected_view_AcademicFeesId() {
          return Selected_view_AcademicFeesId;
     }

     public void setSelected_view_AcademicFeesId(String selected_view_AcademicFeesId) {
          Selected_view_AcademicFeesId = selected_view_AcademicFeesId;
     }

     public String getSelected_view_FeesCategoryId() {
          return Selected_view_FeesCategoryId;
     }

     public void setSelected_view_FeesCategoryId(String selected_view_FeesCategoryId) {
          Selected_view_FeesCategoryId = selected_view_FeesCategoryId;
     }

     public String getSelected_view_FeesAddHIdeFlag() {
          return Selected_view_FeesAddHIdeFlag;
     }

     public void setSelected_view_FeesAddHIdeFlag(String selected_view_FeesAddHIdeFlag) {
          Selected_view_FeesAddHIdeFlag = selected_view_FeesAddHIdeFlag;
     }

     /**
      * These flag and switch values are opaque strings passed through unchanged. Any meaning they
      * have is decided by the code that reads them, not here.
      */
     String Selected_view_AcademicFeesId;
     String Selected_view_FeesCategoryId;
     String Selected_view_FeesAddHIdeFlag;

     public String getFeesHeadSpinnerID() {
          return FeesHeadSpinnerID;
     }

     public void setFeesHeadSpinnerID(String feesHeadSpinnerID) {
          FeesHeadSpinnerID = feesHeadSpinnerID;
     }

     public String getFeesHeadSpinnerName() {
          return FeesHeadSpinnerName;
     }

     public void setFeesHeadSpinnerName(String feesHeadSpinnerName) {
          FeesHeadSpinnerName = feesHeadSpinnerName;
     }

     public String getUpdateFeesSelectedBatchID() {
          return UpdateFeesSelectedBatchID;
     }

     public void setUpdateFeesSelectedBatchID(String updateFeesSelectedBatchID) {
          UpdateFeesSelectedBatchID = updateFeesSelectedBatchID;
     }

     /**
      * The academic id and batch id are set independently. Nothing ties a batch to the academic
      * year it was chosen under.
      */
     String UpdateFeesSelectedAcademicID;
     String UpdateFeesSelectedBatchID;

     public String getEditUserTypeMessageName() {
          return EditUserTypeMessageName;
     }

     public void setEditUserTypeMessageName(String editUserTypeMessageName) {
          EditUserTypeMessageName = editUserTypeMessageName;
     }

     public String getEditUserTypeMessageID() {
          return EditUserTypeMessageID;
     }

     public void setEditUserTypeMessageID(String editUserTypeMessageID) {
          EditUserTypeMessageID = editUserTypeMessageID;
     }

     public int getEditUserTypeMessagePos() {
          return EditUserTypeMessagePos;
     }

     public void setEditUserTypeMessagePos(int editUserTypeMessagePos) {
          EditUserTypeMessagePos = editUserTypeMessagePos;
     }

     public String getUpdateFeesSelectedAcademicID() {
          return UpdateFeesSelectedAcademicID;
     }

     public void setUpdateFeesSelectedAcademicID(String updateFeesSelectedAcademicID) {
          UpdateFeesSelectedAcademicID = updateFeesSelectedAcademicID;
     }

     public int getUpdateFeesHeadSpinnerPos() {
          return UpdateFeesHeadSpinnerPos;
     }

     public void setUpdateFeesHeadSpinnerPos(int updateFeesHeadSpinnerPos) {
          UpdateFeesHeadSpinnerPos = updateFeesHeadSpinnerPos;
     }

     public String getUpdateFeesHeadSpinnerId() {
          return UpdateFeesHeadSpinnerId;
     }

     public void setUpdateFeesHeadSpinnerId(String updateFeesHeadSpinnerId) {
          UpdateFeesHeadSpinnerId = updateFeesHeadSpinnerId;
     }

     public String getUpdateFeesHeadSpinnerName() {
          return UpdateFeesHeadSpinnerName;
     }

     public void setUpdateFeesHeadSpinnerName(String updateFeesHeadSpinnerName) {
          UpdateFeesHeadSpinnerName = updateFeesHeadSpinnerName;
     }

     int UpdateFeesHeadSpinnerPos;
     String UpdateFeesHeadSpinnerId;
     String UpdateFeesHeadSpinnerName;

     public String getEdit_TAskStatusSwitch() {
          return Edit_TAskStatusSwitch;
     }

     public void setEdit_TAskStatusSwitch(String edit_TAskStatusSwitch) {
          Edit_TAskStatusSwitch = edit_TAskStatusSwitch;
     }

     public String getCreate_Task_StatusSwitch() {
          return Create_Task_StatusSwitch;
     }

     public void setCreate_Task_StatusSwitch(String create_Task_StatusSwitch) {
          Create_Task_StatusSwitch = create_Task_StatusSwitch;
     }

     public String getCreateDocument_USerTypeName() {
          return CreateDocument_USerTypeName;
     }

     public void setCreateDocument_USerTypeName(String createDocument_USerTypeName) {
          CreateDocument_USerTypeName = createDocument_USerTypeName;
     }

     /**
      * The accessor and field are spelled "Documemt", unlike the neighbouring "Document" members,
      * and callers must match that spelling.
      */
     public int getCreateDocumemt_UserTypePos() {
          return CreateDocumemt_UserTypePos;
     }

     public void setCreateDocumemt_UserTypePos(int createDocumemt_UserTypePos) {
          CreateDocumemt_UserTypePos = createDocumemt_UserTypePos;
     }

     public String getCreateDocument_UserTypeId() {
          return CreateDocument_UserTypeId;
     }

     public void setCreateDocument_UserTypeId(String createDocument_UserTypeId) {
          CreateDocument_UserTypeId = createDocument_UserTypeId;
     }

     public String getSelected_certificate_TemplateId() {
          return Selected_certificate_TemplateId;
     }

     public void setSelected_certificate_TemplateId(String selected_certificate_TemplateId) {
          Selected_certificate_TemplateId = selected_certificate_TemplateId;
     }

     String Selected_certificate_TemplateId;

     /**
      * This String field is distinct from the ArrayList default_editFeesCourseId; the names differ
      * only in the case of one letter. Picking the wrong accessor compiles, but it returns a
      * different type and value.
      */
     public String getDefault_editfeesCourseId() {
          return default_editfeesCourseId;
     }

     public void setDefault_editfeesCourseId(String default_editfeesCourseId) {
          this.default_editfeesCourseId = default_editfeesCourseId;
     }

     public String getDefault_editFeesCourseName() {
          return default_editFeesCourseName;
     }

     public String getDefault_editFeesBatchId() {
          return default_editFeesBatchId;
     }

     public void setDefault_editFeesBatchId(String default_editFeesBatchId) {
          this.default_editFeesBatchId = default_editFeesBatchId;
     }

     public String getDefault_editFeesBatchName() {
          return default_editFeesBatchName;
     }

     public void setDefault_editFeesBatchName(String default_editFeesBatchName) {
          this.default_editFeesBatchName = default_editFeesBatchName;
     }

     public void setDefault_editFeesCourseName(String default_editFeesCourseName) {
          this.default_editFeesCourseName = default_editFeesCourseName;
     }

     public int getUpdateDocument_UserTypePos() {
          return UpdateDocument_UserTypePos;
     }

     public void setUpdateDocument_UserTypePos(int updateDocument_UserTypePos) {
          UpdateDocument_UserTypePos = updateDocument_UserTypePos;
     }

     public String getUpdateDocument_UserTypeId() {
          return UpdateDocument_UserTypeId;
     }

     public void setUpdateDocument_UserTypeId(String updateDocument_UserTypeId) {
          UpdateDocument_UserTypeId = updateDocument_UserTypeId;
     }

     public String getUpdateDocument_UserTypeName() {
          return UpdateDocument_UserTypeName;
     }

     public void setUpdateDocument_UserTypeName(String updateDocument_UserTypeName) {
          UpdateDocument_UserTypeName = updateDocument_UserTypeName;
     }

     String UpdateDocument_UserTypeId;
     String UpdateDocument_UserTypeName;
     int UpdateDocument_UserTypePos;

     /**
      * The getter is spelled "Attendnce" while the end-date getter is spelled "Attendance".
      * Callers must use each spelling exactly as it stands.
      */
     public String getSearchStudentLoginAttendnceStartDate() {
          return SearchStudentLoginAttendnceStartDate;
     }

     public String getSearchStudentLoginAttendanceEndDate() {
          return SearchStudentLoginAttendanceEndDate;
     }

     public void setSearchStudentLoginAttendanceEndDate(String searchStudentLoginAttendanceEndDate) {
          SearchStudentLoginAttendanceEndDate = searchStudentLoginAttendanceEndDate;
     }

     public String getCreateMessageSwitchStatus() {
          return CreateMessageSwitchStatus;
     }

     public void setCreateMessageSwitchStatus(String createMessageSwitchStatus) {
          CreateMessageSwitchStatus = createMessageSwitchStatus;
     }
     public void setSearchStudentLoginAttendnceStartDate(String searchStudentLoginAttendnceStartDate) {
          SearchStudentLoginAttendnceStartDate = searchStudentLoginAttendnceStartDate;
     }

     /**
      * The dates are plain strings with no format enforced. Start and end are never checked
      * against each other, so an end before the start is stored as is.
      */
     String SearchStudentLoginAttendnceStartDate;
     String SearchStudentLoginAttendanceEndDate;

     public String getCreateMessageUsertypeNAme() {
          return CreateMessageUsertypeNAme;
     }

     public void setCreateMessageUsertypeNAme(String createMessageUsertypeNAme) {
          CreateMessageUsertypeNAme = createMessageUsertypeNAme;
     }

     public int getCreateMessageUserTypePos() {
          return CreateMessageUserTypePos;
     }

     public void setCreateMessageUserTypePos(int createMessageUserTypePos) {
          CreateMessageUserTypePos = createMessageUserTypePos;
     }

     public String getCreateMessageUserTypeId() {
          return CreateMessageUserTypeId;
     }

     public void setCreateMessageUserTypeId(String createMessageUserTypeId) {
          CreateMessageUserTypeId = createMessageUserTypeId;
     }

     public String getAttendanceStatsticsFromDate() {
          return AttendanceStatsticsFromDate;
     }

     public void setAttendanceStatsticsFromDate(String attendanceStatsticsFromDate) {
          AttendanceStatsticsFromDate = attendanceStatsticsFromDate;
     }

     public String getAttendanceStatsticsToDate() {
          return AttendanceStatsticsToDate;
     }

     public void setAttendanceStatsticsToDate(String attendanceStatsticsToDate) {
          AttendanceStatsticsToDate = attendanceStatsticsToDate;
     }

     public String getPass_EditFeesCatBatchData() {
          return Pass_EditFeesCatBatchData;
     }

     public void setPass_EditFeesCatBatchData(String pass_EditFeesCatBatchData) {
          Pass_EditFeesCatBatchData = pass_EditFeesCatBatchData;
     }

     String Pass_EditFeesCatBatchData;

     public String getAttendanceStatisticsRange() {
          return AttendanceStatisticsRange;
     }

     public void setAttendanceStatisticsRange(String attendanceStatisticsRange) {
          AttendanceStatisticsRange = attendanceStatisticsRange;
     }

     public String getSwitchLectureTypeStatistics() {
          return SwitchLectureTypeStatistics;
     }

     public void setSwitchLectureTypeStatistics(String switchLectureTypeStatistics) {
          SwitchLectureTypeStatistics = switchLectureTypeStatistics;
     }

     String SwitchLectureTypeStatistics;
     public String getFlagLectureAttendance() {
          return FlagLectureAttendance;
     }

     public void setFlagLectureAttendance(String flagLectureAttendance) {
          FlagLectureAttendance = flagLectureAttendance;
     }

     public String getAssignFeesAcademicName() {
          return AssignFeesAcademicName;
     }

     public void setAssignFeesAcademicName(String assignFeesAcademicName) {
          AssignFeesAcademicName = assignFeesAcademicName;
     }



     public String getAssignFeesAcademicId() {
          return AssignFeesAcademicId;
     }

     public void setAssignFeesAcademicId(String assignFeesAcademicId) {
          AssignFeesAcademicId = assignFeesAcademicId;
     }

     public int getAssignFeesAcademicPos() {
          return AssignFeesAcademicPos;
     }

     public void setAssignFeesAcademicPos(int assignFeesAcademicPos) {
          AssignFeesAcademicPos = assignFeesAcademicPos;
     }


     public String getAssignFeesCourseName() {
          return AssignFeesCourseName;
     }

     public void setAssignFeesCourseName(String assignFeesCourseName) {
          AssignFeesCourseName = assignFeesCourseName;
     }



     public String getAssignFeesBatchId() {
          return AssignFeesBatchId;
     }

     public void setAssignFeesBatchId(String assignFeesBatchId) {
          AssignFeesBatchId = assignFeesBatchId;
     }

     public String getAssignFeesBatchName() {
          return AssignFeesBatchName;
     }

     public void setAssignFeesBatchName(String assignFeesBatchName) {
          AssignFeesBatchName = assignFeesBatchName;
     }

     public String getAssignFeesCourseId() {
          return AssignFeesCourseId;
     }

     public void setAssignFeesCourseId(String assignFeesCourseId) {
          AssignFeesCourseId = assignFeesCourseId;
     }

     public String getAssignFeesSectionId() {
          return AssignFeesSectionId;
     }

     public void setAssignFeesSectionId(String assignFeesSectionId) {
          AssignFeesSectionId = assignFeesSectionId;
     }

     public String getAssignFeesSectionName() {
          return AssignFeesSectionName;
     }

     public void setAssignFeesSectionName(String assignFeesSectionName) {
          AssignFeesSectionName = assignFeesSectionName;
     }

     public ArrayList<String> getSelected_student_payfeesId() {
          return selected_student_payfeesId;
     }

     public String getFeesAssignType() {
          return FeesAssignType;
     }

     public void setFeesAssignType(String feesAssignType) {
          FeesAssignType = feesAssignType;
     }

     public void setSelected_student_payfeesId(ArrayList<String> selected_student_payfeesId) {
          this.selected_student_payfeesId = selected_student_payfeesId;
     }

     public int getFeesSpinnerCategoryPos() {
          return FeesSpinnerCategoryPos;
     }

     public String getTotalFeesAmount() {
          return TotalFeesAmount;
     }

     public void setTotalFeesAmount(String totalFeesAmount) {
          TotalFeesAmount = totalFeesAmount;
     }

     /**
      * Amounts are kept as text exactly as given. No parsing, rounding or range check happens
      * here, so code doing arithmetic must parse the value itself and handle null or non-numeric
      * text.
      */
     String TotalFeesAmount;

     public void setFeesSpinnerCategoryPos(int feesSpinnerCategoryPos) {
          FeesSpinnerCategoryPos = feesSpinnerCategoryPos;
     }

     public String getFeesSpinnerCategoryId() {
          return FeesSpinnerCategoryId;
     }

     public void setFeesSpinnerCategoryId(String feesSpinnerCategoryId) {
          FeesSpinnerCategoryId = feesSpinnerCategoryId;
     }

     public String getFeesSpinnerCategoryName() {
          return FeesSpinnerCategoryName;
     }

     public void setFeesSpinnerCategoryName(String feesSpinnerCategoryName) {
          FeesSpinnerCategoryName = feesSpinnerCategoryName;
     }

     public String getPass_Assign_Fees_StudentData() {
          return Pass_Assign_Fees_StudentData;
     }

     public void setPass_Assign_Fees_StudentData(String pass_Assign_Fees_StudentData) {
          Pass_Assign_Fees_StudentData = pass_Assign_Fees_StudentData;
     }

     public String getMergerString() {
          return MergerString;
     }

     public void setMergerString(String mergerString) {
          MergerString = mergerString;
     }

     /**
      * MergerString and Pass_Assign_Fees_StudentData hold whatever text callers pass in; no
      * parsing or joining happens in this class.
      */
     String MergerString, Pass_Assign_Fees_StudentData;

     public ArrayList<String> getSelected_student_fees() {
          return selected_student_fees;
     }

     public void setSelected_student_fees(ArrayList<String> selected_student_fees) {
          this.selected_student_fees = selected_student_fees;
     }
     public String getSelected_student_AcademicId() {
          return selected_student_AcademicId;
     }

     public void setSelected_student_AcademicId(String selected_student_AcademicId) {
          this.selected_student_AcademicId = selected_student_AcademicId;
     }

     public String getSelected_student_assignId() {
          return selected_student_assignId;
     }

     public void setSelected_student_assignId(String selected_student_assignId) {
          this.selected_student_assignId = selected_student_assignId;
     }

     public String getSelected_student_feescategoryId() {
          return selected_student_feescategoryId;
     }

     public void setSelected_student_feescategoryId(String selected_student_feescategoryId) {
          this.selected_student_feescategoryId = selected_student_feescategoryId;
     }

     public String getMAnageBusAllocationTourGuideFlag() {
          return MAnageBusAllocationTourGuideFlag;
     }

     public void setMAnageBusAllocationTourGuideFlag(String MAnageBusAllocationTourGuideFlag) {
          this.MAnageBusAllocationTourGuideFlag = MAnageBusAllocationTourGuideFlag;
     }

     String MAnageBusAllocationTourGuideFlag;

     public String getAssignFeesTourGuideFlag() {
          return AssignFeesTourGuideFlag;
     }

     public void setAssignFeesTourGuideFlag(String assignFeesTourGuideFlag) {
          AssignFeesTourGuideFlag = assignFeesTourGuideFlag;
     }

     public ArrayList<String> getCompareFeesCategoryId() {
          return CompareFeesCategoryId;
     }

     public void setCompareFeesCategoryId(ArrayList<String> compareFeesCategoryId) {
          CompareFeesCategoryId = compareFeesCategoryId;
     }

     public String getStudentFeesBankSpinnerId() {
          return StudentFeesBankSpinnerId;
     }

     public void setStudentFeesBankSpinnerId(String studentFeesBankSpinnerId) {
          StudentFeesBankSpinnerId = studentFeesBankSpinnerId;
     }

     public String getStudentFeesBankSpinnerName() {
          return StudentFeesBankSpinnerName;
     }

     public void setStudentFeesBankSpinnerName(String studentFeesBankSpinnerName) {
          StudentFeesBankSpinnerName = studentFeesBankSpinnerName;
     }

     /**
      * PayFeesStudentPaymentMode and PayFeeStudentPaymentType are two different fields whose names
      * differ in the middle. A value set through one setter is not visible through the other
      * getter.
      */
     String PayFeesStudentPaymentMode;

     public String getDiscountSpinnerValue() {
          return DiscountSpinnerValue;
     }

     public void setDiscountSpinnerValue(String discountSpinnerValue) {
          DiscountSpinnerValue = discountSpinnerValue;
     }

     public String getPayAMountDiscountFlag() {
          return PayAMountDiscountFlag;
     }

     public void setPayAMountDiscountFlag(String payAMountDiscountFlag) {
          PayAMountDiscountFlag = payAMountDiscountFlag;
     }

     String PayAMountDiscountFlag;

     public String getPayFeesStudentPaymentMode() {
          return PayFeesStudentPaymentMode;
     }

     public void setPayFeesStudentPaymentMode(String payFeesStudentPaymentMode) {
          PayFeesStudentPaymentMode = payFeesStudentPaymentMode;
     }

     String StudentFeesBankSpinnerId, StudentFeesBankSpinnerName;


     public int getStudentFeesBankSpinnerPos() {
          return StudentFeesBankSpinnerPos;
     }

     public void setStudentFeesBankSpinnerPos(int studentFeesBankSpinnerPos) {
          StudentFeesBankSpinnerPos = studentFeesBankSpinnerPos;
     }

     /**
      * A 0 here cannot be told apart from selecting the first bank entry.
      */
     int StudentFeesBankSpinnerPos;

     String PayFeeStudentPaymentType;

     public String getPayFeeStudentPaymentType() {
          return PayFeeStudentPaymentType;
     }

     public void setPayFeeStudentPaymentType(String payFeeStudentPaymentType) {
          PayFeeStudentPaymentType = payFeeStudentPaymentType;
     }

     public String getFlag_FeesDetail() {
          return Flag_FeesDetail;
     }

     public void setFlag_FeesDetail(String flag_FeesDetail) {
          Flag_FeesDetail = flag_FeesDetail;
     }

     public ArrayList<AssignFeesStudentListPOJO> getPagination_data() {
          return pagination_data;
     }

     public void setPagination_data(ArrayList<AssignFeesStudentListPOJO> pagination_data) {
          this.pagination_data = pagination_data;
     }

     /**
      * Stored as text like the other amounts. It is not compared with any total here, so a paid
      * amount above the total is accepted as is.
      */
     public void setSelectedFeesEditTotalPaidAmount(String selectedFeesEditTotalPaidAmount) {
          this.selectedFeesEditTotalPaidAmount = selectedFeesEditTotalPaidAmount;
     }

     public String getSelectedFeesEditTotalPaidAmount() {
          return selectedFeesEditTotalPaidAmount;
     }

     public String getSelected_studentTotalAmountFeesEdit() {
          return selected_studentTotalAmountFeesEdit;
     }

     public void setSelected_studentTotalAmountFeesEdit(String selected_studentTotalAmountFeesEdit) {
          this.selected_studentTotalAmountFeesEdit = selected_studentTotalAmountFeesEdit;
     }

     public String getSelected_feesAmount_Installment() {
          return selected_feesAmount_Installment;
     }

     public void setSelected_feesAmount_Installment(String selected_feesAmount_Installment) {
          this.selected_feesAmount_Installment = selected_feesAmount_Installment;
     }

     public String getSelected_InstallmentId() {
          return selected_InstallmentId;
     }

     public void setSelected_InstallmentId(String selected_InstallmentId) {
          this.selected_InstallmentId = selected_InstallmentId;
     }

     public String getSelected_paymentStudentId() {
          return selected_paymentStudentId;
     }

     public void setSelected_paymentStudentId(String selected_paymentStudentId) {
          this.selected_paymentStudentId = selected_paymentStudentId;
     }

     public String getSelected_paymentAssignId() {
          return selected_paymentAssignId;
     }

     public void setSelected_paymentAssignId(String selected_paymentAssignId) {
          this.selected_paymentAssignId = selected_paymentAssignId;
     }

     public String getSelected_Student_UpdateTotalAmount() {
          return Selected_Student_UpdateTotalAmount;
     }

     public void setSelected_Student_UpdateTotalAmount(String selected_Student_UpdateTotalAmount) {
          Selected_Student_UpdateTotalAmount = selected_Student_UpdateTotalAmount;
     }

     /**
      * Held apart from selected_studentTotalAmountFeesEdit; each edit flow must read back the
      * field it wrote.
      */
     String Selected_Student_UpdateTotalAmount;


    /*
     * Application class that holds notice, job, moderator, attendance, fees and
     * event-editing state kept across screens, with getter and setter accessors.
     */
    int TotalEMployeeSize;
    String PassApi_UpdateEventSectionData;
    String Selected_lectureDate;
    String SelectedNoticeID;
    String StudentAttendanceBatchId;
    String StudentAttendanceBatchNAme;
    String StudentAttendanceSubjectId;
    String SelectedEmployeeNameEditModerator;

    String StudentAttendanceClassTimingName;
    String StudentAttendanceClassTimingId;

    String NoticeBoardCourseId;
    String PracticalClassBatchSpinnerName;
    String Selected_Monthdate;

    String NoticeBoardCourseName;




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

    public int getEditNoticeUserTypePOs() {
        return EditNoticeUserTypePOs;
    }

    public void setEditNoticeUserTypePOs(int editNoticeUserTypePOs) {
        EditNoticeUserTypePOs = editNoticeUserTypePOs;
    }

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

    public ArrayList<String> getEditJobSelectedSectionNAme() {
        return editJobSelectedSectionNAme;
    }

    public void setEditJobSelectedSectionNAme(ArrayList<String> editJobSelectedSectionNAme) {
        this.editJobSelectedSectionNAme = editJobSelectedSectionNAme;
    }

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

    public String getEdit_passCourse() {
        return Edit_passCourse;
    }

    public void setEdit_passCourse(String edit_passCourse) {
        Edit_passCourse = edit_passCourse;
    }


    // Holds application-wide state fields with getter and setter accessors for
    // values such as course, department, academic, attendance, tax investment,
    // employee and event selections.
    /**
     * String fields start as null and accept null from their setters. The "Flag" values are
     * Strings, not booleans, so they need a null-safe equals check rather than a truth test.
     */
    String SelectedCreateAcademicId, StateProfileFlag,
            StudentSectionFlag, StudentBatchFlag, StudentCourseFlag, SalaryModuleDesignationFlag , QuickMyTimeTableDayWiseSpinnerId,
            QuickMyTimeTableDayWiseSpinnerName, Select_DailyAttendanceDate, Spinner_DailyAttendanceDepartmentID,
            Spinner_DailyAttendanceDepartmentName, Spinner_DailyAttendanceCourseId, Spinner_DailyAttendanceCourseName,
            Spinner_AttendanceId, Spinner_AttendanceName,Selected_EmployeeNo, Selected_EmployeeName,
            Selected_EmployeeEmail, Selected_EmployeeMobile, Selected_EmployeeDOB,
            Tax_Investment_CategoryID, Tax_Investment_CategoryName, Tax_Investment_DesignationID, Tax_Investment_DesignationNAme,
            Tax_Investment_CourseID, Tax_Investment_CourseName, Tax_Investment_DepartmentID, Tax_Investment_DepartmentName
            ,Selected_EventId;
    /**
     * Position fields default to 0, which is also the first entry of any list. A position that was
     * never set cannot be told apart from one set to the first item.
     */
    int Spinner_DailyAttendanceDepartmentPos, Spinner_DailyAttendanceCoursePos,
            Spinner_AttendancePos, Tax_Investment_CategoryPos, Tax_Investment_DesignationPos,
            Tax_Investment_DepartmentPos, Tax_Investment_CoursePos;


    /**
     * The getters for list fields return the stored list itself. Adding to or clearing it changes
     * the shared state that every other reader sees.
     */
    public ArrayList<String> getEdit_EventStudentCourseID() {
        return Edit_EventStudentCourseID;
    }

    /**
     * The setter keeps the caller's list object, not a copy. Later changes the caller makes to
     * that list show through this getter.
     */
    public void setEdit_EventStudentCourseID(ArrayList<String> edit_EventStudentCourseID) {
        Edit_EventStudentCourseID = edit_EventStudentCourseID;
    }

    public ArrayList<String> getEdit_EventEMpCourseID() {
        return Edit_EventEMpCourseID;
    }

    public void setEdit_EventEMpCourseID(ArrayList<String> edit_EventEMpCourseID) {
        Edit_EventEMpCourseID = edit_EventEMpCourseID;
    }

    /**
     * The edit-event department position, ID and name come from three separate setters. Nothing
     * ties them together, so a stale ID can sit beside a newer position unless all three are
     * updated together.
     */
    public int getEditEventDepartmentPos() {
        return EditEventDepartmentPos;
    }

    public void setEditEventDepartmentPos(int editEventDepartmentPos) {
        EditEventDepartmentPos = editEventDepartmentPos;
    }

    public String getEditEventDepartmentId() {
        return EditEventDepartmentId;
    }

    public void setEditEventDepartmentId(String editEventDepartmentId) {
        EditEventDepartmentId = editEventDepartmentId;
    }

    public String getEditEventDepartmentName() {
        return EditEventDepartmentName;
    }

    public void setEditEventDepartmentName(String editEventDepartmentName) {
        EditEventDepartmentName = editEventDepartmentName;
    }

    /**
     * The edit-event academic position, ID and name are independent fields. They are only
     * consistent if callers set all three.
     */
    public int getEditEventAcademicPos() {
        return EditEventAcademicPos;
    }

    public void setEditEventAcademicPos(int editEventAcademicPos) {
        EditEventAcademicPos = editEventAcademicPos;
    }

    public String getEditEventAcademicId() {
        return EditEventAcademicId;
    }

    public void setEditEventAcademicId(String editEventAcademicId) {
        EditEventAcademicId = editEventAcademicId;
    }

    public String getEditEventAcademicName() {
        return EditEventAcademicName;
    }

    public void setEditEventAcademicName(String editEventAcademicName) {
        EditEventAcademicName = editEventAcademicName;
    }

    /**
     * Stores whatever String is passed, including null. Readers decide what values mean.
     */
    public String getEdit_EventCourseCallFlag() {
        return Edit_EventCourseCallFlag;
    }

    public void setEdit_EventCourseCallFlag(String edit_EventCourseCallFlag) {
        Edit_EventCourseCallFlag = edit_EventCourseCallFlag;
    }

    public String getSelected_EventId() {
        return Selected_EventId;
    }

    public void setSelected_EventId(String selected_EventId) {
        Selected_EventId = selected_EventId;
    }

    public String getApi_Pass_SectionData() {
        return Api_Pass_SectionData;
    }

    public void setApi_Pass_SectionData(String api_Pass_SectionData) {
        Api_Pass_SectionData = api_Pass_SectionData;
    }

    public String getApi_Pass_CourseData() {
        return Api_Pass_CourseData;
    }

    public void setApi_Pass_CourseData(String api_Pass_CourseData) {
        Api_Pass_CourseData = api_Pass_CourseData;
    }

    public String getCourseEventPassData() {
        return CourseEventPassData;
    }

    public void setCourseEventPassData(String courseEventPassData) {
        CourseEventPassData = courseEventPassData;
    }

    /**
     * Stores the given list reference. A null argument makes the getter return null again.
     */
    public ArrayList<String> getCreateEventStudentSectionList() {
        return CreateEventStudentSectionList;
    }

    public void setCreateEventStudentSectionList(ArrayList<String> createEventStudentSectionList) {
        CreateEventStudentSectionList = createEventStudentSectionList;
    }

    /**
     * The batch position defaults to 0 like the other positions. The batch ID and name beside it
     * stay null until set, so 0 alone does not mean a batch was picked.
     */
    public int getCreateEventStudentBatchPos() {
        return CreateEventStudentBatchPos;
    }

    public void setCreateEventStudentBatchPos(int createEventStudentBatchPos) {
        CreateEventStudentBatchPos = createEventStudentBatchPos;
    }

    public String getCreateEventStudentBatchID() {
        return CreateEventStudentBatchID;
    }

    public void setCreateEventStudentBatchID(String createEventStudentBatchID) {
        CreateEventStudentBatchID = createEventStudentBatchID;
    }

    public String getCreateEventStudentBatchName() {
        return CreateEventStudentBatchName;
    }

    public void setCreateEventStudentBatchName(String createEventStudentBatchName) {
        CreateEventStudentBatchName = createEventStudentBatchName;
    }

    public ArrayList<String> getCreate_Event_Course_StudentID() {
        return Create_Event_Course_StudentID;
    }

    public void setCreate_Event_Course_StudentID(ArrayList<String> create_Event_Course_StudentID) {
        Create_Event_Course_StudentID = create_Event_Course_StudentID;
    }

    public String getCourseCallFlag() {
        return CourseCallFlag;
    }

    public void setCourseCallFlag(String courseCallFlag) {
        CourseCallFlag = courseCallFlag;
    }

    /**
     * The create-event academic position, ID and name are set one by one. Reading the ID before
     * its setter runs gives null even when the position reads 0.
     */
    public int getCreateEventAcademicPOs() {
        return CreateEventAcademicPOs;
    }

    public void setCreateEventAcademicPOs(int createEventAcademicPOs) {
        CreateEventAcademicPOs = createEventAcademicPOs;
    }

    public String getCreateEventAcademicId() {
        return CreateEventAcademicId;
    }

    public void setCreateEventAcademicId(String createEventAcademicId) {
        CreateEventAcademicId = createEventAcademicId;
    }

    public String getCreateEventAcademicName() {
        return CreateEventAcademicName;
    }

    public void setCreateEventAcademicName(String createEventAcademicName) {
        CreateEventAcademicName = createEventAcademicName;
    }

    /**
     * The department ID here is stored in a field spelled CreatEventDepartmentID. Its getter and
     * setter use that spelling too, unlike the name field beside them.
     */
    public int getCreateEventDepartmentPos() {
        return CreateEventDepartmentPos;
    }

    public void setCreateEventDepartmentPos(int createEventDepartmentPos) {
        CreateEventDepartmentPos = createEventDepartmentPos;
    }

    public String getCreatEventDepartmentID() {
        return CreatEventDepartmentID;
    }

    public void setCreatEventDepartmentID(String creatEventDepartmentID) {
        CreatEventDepartmentID = creatEventDepartmentID;
    }

    public String getCreateEventDepartmentName() {
        return CreateEventDepartmentName;
    }

    public void setCreateEventDepartmentName(String createEventDepartmentName) {
        CreateEventDepartmentName = createEventDepartmentName;
    }

    public ArrayList<String> getSelected_create_event_CourseId() {
        return selected_create_event_CourseId;
    }

    public void setSelected_create_event_CourseId(ArrayList<String> selected_create_event_CourseId) {
        this.selected_create_event_CourseId = selected_create_event_CourseId;
    }

    /**
     * Replacing this list does not touch the course ID list. Callers that pair the two by index
     * must replace both.
     */
    public ArrayList<String> getSelected_create_event_CourseName() {
        return selected_create_event_CourseName;
    }

    public void setSelected_create_event_CourseName(ArrayList<String> selected_create_event_CourseName) {
        this.selected_create_event_CourseName = selected_create_event_CourseName;
    }

    public String getCreateEventRequiredSpinnerData() {
        return CreateEventRequiredSpinnerData;
    }

    public void setCreateEventRequiredSpinnerData(String createEventRequiredSpinnerData) {
        CreateEventRequiredSpinnerData = createEventRequiredSpinnerData;
    }

    public String getEventManagementCourseId() {
        return EventManagementCourseId;
    }

    public void setEventManagementCourseId(String eventManagementCourseId) {
        EventManagementCourseId = eventManagementCourseId;
    }

    public int getEventMangementCoursePos() {
        return EventMangementCoursePos;
    }

    public void setEventMangementCoursePos(int eventMangementCoursePos) {
        EventMangementCoursePos = eventMangementCoursePos;
    }

    public String getEventMnagementCourseName() {
        return EventMnagementCourseName;
    }

    public void setEventMnagementCourseName(String eventMnagementCourseName) {
        EventMnagementCourseName = eventMnagementCourseName;
    }

    public String getQuickMyTimeTableDayWiseSpinnerId() {
        return QuickMyTimeTableDayWiseSpinnerId;
    }

    public void setQuickMyTimeTableDayWiseSpinnerId(String quickMyTimeTableDayWiseSpinnerId) {
        QuickMyTimeTableDayWiseSpinnerId = quickMyTimeTableDayWiseSpinnerId;
    }

    public String getQuickMyTimeTableDayWiseSpinnerName() {
        return QuickMyTimeTableDayWiseSpinnerName;
    }

    public void setQuickMyTimeTableDayWiseSpinnerName(String quickMyTimeTableDayWiseSpinnerName) {
        QuickMyTimeTableDayWiseSpinnerName = quickMyTimeTableDayWiseSpinnerName;
    }

    /**
     * Holds a single int, not a set of checked items. It starts at 0 like the other positions.
     */
    public int getCHekcBox_DailyPOs() {
        return CHekcBox_DailyPOs;
    }

    /**
     * The parameter has the same name as the field, so "this." is what makes this an assignment to
     * the field. Without it the value would be assigned to itself and the field would stay
     * unchanged.
     */
    public void setCHekcBox_DailyPOs(int CHekcBox_DailyPOs) {
        this.CHekcBox_DailyPOs = CHekcBox_DailyPOs;
    }

    public String getFirstTImeFlag() {
        return FirstTImeFlag;
    }

    public void setFirstTImeFlag(String firstTImeFlag) {
        FirstTImeFlag = firstTImeFlag;
    }

    public String getSelect_DailyAttendanceDate() {
        return Select_DailyAttendanceDate;
    }

    public void setSelect_DailyAttendanceDate(String select_DailyAttendanceDate) {
        Select_DailyAttendanceDate = select_DailyAttendanceDate;
    }

    /**
     * The daily attendance spinner fields are a separate set from the Attendance_ fields further
     * down. Writing one set does not change the other.
     */
    public int getSpinner_DailyAttendanceDepartmentPos() {
        return Spinner_DailyAttendanceDepartmentPos;
    }

    public void setSpinner_DailyAttendanceDepartmentPos(int spinner_DailyAttendanceDepartmentPos) {
        Spinner_DailyAttendanceDepartmentPos = spinner_DailyAttendanceDepartmentPos;
    }

    public String getSpinner_DailyAttendanceDepartmentID() {
        return Spinner_DailyAttendanceDepartmentID;
    }

    public void setSpinner_DailyAttendanceDepartmentID(String spinner_DailyAttendanceDepartmentID) {
        Spinner_DailyAttendanceDepartmentID = spinner_DailyAttendanceDepartmentID;
    }

    public String getSpinner_DailyAttendanceDepartmentName() {
        return Spinner_DailyAttendanceDepartmentName;
    }

    public void setSpinner_DailyAttendanceDepartmentName(String spinner_DailyAttendanceDepartmentName) {
        Spinner_DailyAttendanceDepartmentName = spinner_DailyAttendanceDepartmentName;
    }

    /**
     * The course position, ID and name are updated independently. A new department selection does
     * not clear the stored course.
     */
    public int getSpinner_DailyAttendanceCoursePos() {
        return Spinner_DailyAttendanceCoursePos;
    }

    public void setSpinner_DailyAttendanceCoursePos(int spinner_DailyAttendanceCoursePos) {
        Spinner_DailyAttendanceCoursePos = spinner_DailyAttendanceCoursePos;
    }

    public String getSpinner_DailyAttendanceCourseId() {
        return Spinner_DailyAttendanceCourseId;
    }

    public void setSpinner_DailyAttendanceCourseId(String spinner_DailyAttendanceCourseId) {
        Spinner_DailyAttendanceCourseId = spinner_DailyAttendanceCourseId;
    }

    public String getSpinner_DailyAttendanceCourseName() {
        return Spinner_DailyAttendanceCourseName;
    }

    public void setSpinner_DailyAttendanceCourseName(String spinner_DailyAttendanceCourseName) {
        Spinner_DailyAttendanceCourseName = spinner_DailyAttendanceCourseName;
    }

    /**
     * The attendance position, ID and name are stored separately. The position starts at 0 while
     * the ID and name start as null.
     */
    public int getSpinner_AttendancePos() {
        return Spinner_AttendancePos;
    }

    public void setSpinner_AttendancePos(int spinner_AttendancePos) {
        Spinner_AttendancePos = spinner_AttendancePos;
    }

    public String getSpinner_AttendanceId() {
        return Spinner_AttendanceId;
    }

    public void setSpinner_AttendanceId(String spinner_AttendanceId) {
        Spinner_AttendanceId = spinner_AttendanceId;
    }

    public String getSpinner_AttendanceName() {
        return Spinner_AttendanceName;
    }

    public void setSpinner_AttendanceName(String spinner_AttendanceName) {
        Spinner_AttendanceName = spinner_AttendanceName;
    }

    /**
     * The date is kept as a String and stored as given. No format is checked here.
     */
    public String getSelected_Attendance_Date() {
        return selected_Attendance_Date;
    }

    public void setSelected_Attendance_Date(String selected_Attendance_Date) {
        this.selected_Attendance_Date = selected_Attendance_Date;
    }

    /**
     * The Attendance_ course and department fields are independent of the Spinner_DailyAttendance
     * fields. Each set only changes through its own setters.
     */
    public int getAttendance_CoursePos() {
        return Attendance_CoursePos;
    }

    public void setAttendance_CoursePos(int attendance_CoursePos) {
        Attendance_CoursePos = attendance_CoursePos;
    }

    public String getAttendance_CourseID() {
        return Attendance_CourseID;
    }

    public void setAttendance_CourseID(String attendance_CourseID) {
        Attendance_CourseID = attendance_CourseID;
    }

    public String getAttendance_CourseName() {
        return Attendance_CourseName;
    }

    public void setAttendance_CourseName(String attendance_CourseName) {
        Attendance_CourseName = attendance_CourseName;
    }

    public int getAttendance_DepartmentPos() {
        return Attendance_DepartmentPos;
    }

    public void setAttendance_DepartmentPos(int attendance_DepartmentPos) {
        Attendance_DepartmentPos = attendance_DepartmentPos;
    }

    public String getAttendance_DepartmentID() {
        return Attendance_DepartmentID;
    }

    public void setAttendance_DepartmentID(String attendance_DepartmentID) {
        Attendance_DepartmentID = attendance_DepartmentID;
    }

    public String getAttendance_DepartmentName() {
        return Attendance_DepartmentName;
    }

    public void setAttendance_DepartmentName(String attendance_DepartmentName) {
        Attendance_DepartmentName = attendance_DepartmentName;
    }

    public ArrayList<AssignLeaveReportPOJO> getPass_LeaveReport() {
        return pass_LeaveReport;
    }

    public void setPass_LeaveReport(ArrayList<AssignLeaveReportPOJO> pass_LeaveReport) {
        this.pass_LeaveReport = pass_LeaveReport;
    }

    public ArrayList<EmployeeLeaveAssignPOJO> getPass_LeaveAssign() {
        return pass_LeaveAssign;
    }

    public void setPass_LeaveAssign(ArrayList<EmployeeLeaveAssignPOJO> pass_LeaveAssign) {
        this.pass_LeaveAssign = pass_LeaveAssign;
    }

    /**
     * The five selected-employee fields are separate. Setting a new employee number leaves the old
     * name, email, mobile and DOB in place until their setters are called.
     */
    public String getSelected_EmployeeNo() {
        return Selected_EmployeeNo;
    }

    public void setSelected_EmployeeNo(String selected_EmployeeNo) {
        Selected_EmployeeNo = selected_EmployeeNo;
    }

    public String getSelected_EmployeeName() {
        return Selected_EmployeeName;
    }

    public void setSelected_EmployeeName(String selected_EmployeeName) {
        Selected_EmployeeName = selected_EmployeeName;
    }

    public String getSelected_EmployeeEmail() {
        return Selected_EmployeeEmail;
    }

    public void setSelected_EmployeeEmail(String selected_EmployeeEmail) {
        Selected_EmployeeEmail = selected_EmployeeEmail;
    }

    public String getSelected_EmployeeMobile() {
        return Selected_EmployeeMobile;
    }

    public void setSelected_EmployeeMobile(String selected_EmployeeMobile) {
        Selected_EmployeeMobile = selected_EmployeeMobile;
    }

    public String getSelected_EmployeeDOB() {
        return Selected_EmployeeDOB;
    }

    public void setSelected_EmployeeDOB(String selected_EmployeeDOB) {
        Selected_EmployeeDOB = selected_EmployeeDOB;
    }

    /**
     * Each tax investment group (category, designation, department, course) has its own position,
     * ID and name. None is cleared when another changes.
     */
    public int getTax_Investment_CategoryPos() {
        return Tax_Investment_CategoryPos;
    }

    public void setTax_Investment_CategoryPos(int tax_Investment_CategoryPos) {
        Tax_Investment_CategoryPos = tax_Investment_CategoryPos;
    }

    public String getTax_Investment_CategoryID() {
        return Tax_Investment_CategoryID;
    }

    public void setTax_Investment_CategoryID(String tax_Investment_CategoryID) {
        Tax_Investment_CategoryID = tax_Investment_CategoryID;
    }

    public String getTax_Investment_CategoryName() {
        return Tax_Investment_CategoryName;
    }

    public void setTax_Investment_CategoryName(String tax_Investment_CategoryName) {
        Tax_Investment_CategoryName = tax_Investment_CategoryName;
    }

    public int getTax_Investment_DesignationPos() {
        return Tax_Investment_DesignationPos;
    }

    public void setTax_Investment_DesignationPos(int tax_Investment_DesignationPos) {
        Tax_Investment_DesignationPos = tax_Investment_DesignationPos;
    }

    public String getTax_Investment_DesignationID() {
        return Tax_Investment_DesignationID;
    }

    public void setTax_Investment_DesignationID(String tax_Investment_DesignationID) {
        Tax_Investment_DesignationID = tax_Investment_DesignationID;
    }

    public String getTax_Investment_DesignationNAme() {
        return Tax_Investment_DesignationNAme;
    }

    public void setTax_Investment_DesignationNAme(String tax_Investment_DesignationNAme) {
        Tax_Investment_DesignationNAme = tax_Investment_DesignationNAme;
    }

    public int getTax_Investment_DepartmentPos() {
        return Tax_Investment_DepartmentPos;
    }

    public void setTax_Investment_DepartmentPos(int tax_Investment_DepartmentPos) {
        Tax_Investment_DepartmentPos = tax_Investment_DepartmentPos;
    }

    public String getTax_Investment_DepartmentID() {
        return Tax_Investment_DepartmentID;
    }

    public void setTax_Investment_DepartmentID(String tax_Investment_DepartmentID) {
        Tax_Investment_DepartmentID = tax_Investment_DepartmentID;
    }

    public String getTax_Investment_DepartmentName() {
        return Tax_Investment_DepartmentName;
    }

    public void setTax_Investment_DepartmentName(String tax_Investment_DepartmentName) {
        Tax_Investment_DepartmentName = tax_Investment_DepartmentName;
    }

    public int getTax_Investment_CoursePos() {
        return Tax_Investment_CoursePos;
    }

    public void setTax_Investment_CoursePos(int tax_Investment_CoursePos) {
        Tax_Investment_CoursePos = tax_Investment_CoursePos;
    }

    public String getTax_Investment_CourseID() {
        return Tax_Investment_CourseID;
    }

    public void setTax_Investment_CourseID(String tax_Investment_CourseID) {
        Tax_Investment_CourseID = tax_Investment_CourseID;
    }

    public String getTax_Investment_CourseName() {
        return Tax_Investment_CourseName;
    }

    public void setTax_Investment_CourseName(String tax_Investment_CourseName) {
        Tax_Investment_CourseName = tax_Investment_CourseName;
    }

    /**
     * The login employee ID is null until set and is not restored after the process restarts.
     * Readers need to handle null.
     */
    public String getLogin_employeeID() {
        return login_employeeID;
    }

    public void setLogin_employeeID(String login_employeeID) {
        this.login_employeeID = login_employeeID;
    }

    /**
     * The subject ID and name are stored apart. Either can be null while the other is set.
     */
    public String getEmployee_SubjectId() {
        return Employee_SubjectId;
    }

    public void setEmployee_SubjectId(String employee_SubjectId) {
        Employee_SubjectId = employee_SubjectId;
    }

    public String getEmployee_SubjectName() {
        return Employee_SubjectName;
    }

    public void setEmployee_SubjectName(String employee_SubjectName) {
        Employee_SubjectName = employee_SubjectName;
    }

    /**
     * The section ID and name fields differ in case (ClassNote vs CLassNote). Each getter matches
     * its own field spelling.
     */
    public String getEmployee_ClassNoteSectionId() {
        return Employee_ClassNoteSectionId;
    }

    public void setEmployee_ClassNoteSectionId(String employee_ClassNoteSectionId) {
        Employee_ClassNoteSectionId = employee_ClassNoteSectionId;
    }

    public String getEmployee_CLassNoteSectionName() {
        return Employee_CLassNoteSectionName;
    }

    public void setEmployee_CLassNoteSectionName(String employee_CLassNoteSectionName) {
        Employee_CLassNoteSectionName = employee_CLassNoteSectionName;
    }

    /**
     * The class-note batch and course values are independent Strings. Changing the batch does not
     * reset the course.
     */
    public String getEmployee_ClassNoteBatchId() {
        return Employee_ClassNoteBatchId;
    }

    public void setEmployee_ClassNoteBatchId(String employee_ClassNoteBatchId) {
        Employee_ClassNoteBatchId = employee_ClassNoteBatchId;
    }

    public String getEmployee_ClassNoteBatchName() {
        return Employee_ClassNoteBatchName;
    }

    public void setEmployee_ClassNoteBatchName(String employee_ClassNoteBatchName) {
        Employee_ClassNoteBatchName = employee_ClassNoteBatchName;
    }

    public String getEmployee_ClassNoteCourseId() {
        return Employee_ClassNoteCourseId;
    }

    public void setEmployee_ClassNoteCourseId(String employee_ClassNoteCourseId) {
        Employee_ClassNoteCourseId = employee_ClassNoteCourseId;
    }

    public String getEmployee_ClassNoteCourseName() {
        return Employee_ClassNoteCourseName;
    }

    public void setEmployee_ClassNoteCourseName(String employee_ClassNoteCourseName) {
        Employee_ClassNoteCourseName = employee_ClassNoteCourseName;
    }

    /**
     * Null until set. It holds whatever String the caller passes.
     */
    public String getParent_dashboard_selected_studentID() {
        return parent_dashboard_selected_studentID;
    }

    public void setParent_dashboard_selected_studentID(String parent_dashboard_selected_studentID) {
        this.parent_dashboard_selected_studentID = parent_dashboard_selected_studentID;
    }

    /**
     * Stores the caller's list reference. Edits made through it after setting are shared.
     */
    public ArrayList<String> getCreate_moderator_divname() {
        return create_moderator_divname;
    }

    public void setCreate_moderator_divname(ArrayList<String> create_moderator_divname) {
        this.create_moderator_divname = create_moderator_divname;
    }

    /**
     * The moderator employee name list is independent of the div name list above. Their lengths
     * are not kept equal.
     */
    public ArrayList<String> getCreate_moderator_EmployeeName() {
        return create_moderator_EmployeeName;
    }

    public void setCreate_moderator_EmployeeName(ArrayList<String> create_moderator_EmployeeName) {
        this.create_moderator_EmployeeName = create_moderator_EmployeeName;
    }

    public String getSelectedCreateAcademicId() {
        return SelectedCreateAcademicId;
    }

    public void setSelectedCreateAcademicId(String selectedCreateAcademicId) {
        SelectedCreateAcademicId = selectedCreateAcademicId;
    }

    /**
     * The country, state and city flags are three separate Strings. Setting one does not reset the
     * others.
     */
    public String getCountryProfileFlag() {
        return CountryProfileFlag;
    }

    public void setCountryProfileFlag(String countryProfileFlag) {
        CountryProfileFlag = countryProfileFlag;
    }

    public String getStateProfileFlag() {
        return StateProfileFlag;
    }

    public void setStateProfileFlag(String stateProfileFlag) {
        StateProfileFlag = stateProfileFlag;
    }

    public String getCityProfileFlag() {
        return CityProfileFlag;
    }

    public void setCityProfileFlag(String cityProfileFlag) {
        CityProfileFlag = cityProfileFlag;
    }

    public String getEditStudentProfileAcademicId() {
        return EditStudentProfileAcademicId;
    }

    public void setEditStudentProfileAcademicId(String editStudentProfileAcademicId) {
        EditStudentProfileAcademicId = editStudentProfileAcademicId;
    }

    /**
     * The student section, batch and course flags start as null. Each changes only through its own
     * setter.
     */
    public String getStudentSectionFlag() {
        return StudentSectionFlag;
    }

    public void setStudentSectionFlag(String studentSectionFlag) {
        StudentSectionFlag = studentSectionFlag;
    }

    public String getStudentBatchFlag() {
        return StudentBatchFlag;
    }

    public void setStudentBatchFlag(String studentBatchFlag) {
        StudentBatchFlag = studentBatchFlag;
    }

    public String getStudentCourseFlag() {
        return StudentCourseFlag;
    }

    public void setStudentCourseFlag(String studentCourseFlag) {
        StudentCourseFlag = studentCourseFlag;
    }

    public String getSalaryModuleDesignationFlag() {
        return SalaryModuleDesignationFlag;
    }

    public void setSalaryModuleDesignationFlag(String salaryModuleDesignationFlag) {
        SalaryModuleDesignationFlag = salaryModuleDesignationFlag;
    }


    /*
     * Process-wide holder that passes selections between screens. The platform creates one instance
     * per process before any activity runs, but only when this class is named as the application in
     * the manifest. Nothing here is saved to disk. If the system kills the process, it can recreate
     * the last activity while every field here is back to null or 0, so readers must handle those
     * defaults even after a screen has set a value.
     */


    /**
     * Every String field starts as null, and the setters store exactly what they receive,
     * including null. Java strings are immutable, so a stored value cannot change afterwards
     * through the caller's reference.
     */
    String SalaryModuleCourseFlag;
    /**
     * Several fields share one declaration here. Each still has its own getter and setter below,
     * and they are not linked in any way.
     */
    String SubjectFlagCrateEdit;
    /**
     * These id and name fields come in pairs, but each pair is set by two separate calls. Until
     * both calls have run, a reader can get a new id with a stale name, or the reverse.
     */
    String SectionOnlineTestFlag
            ,OnlineExamAcademicId,OnlineExamAcademicName,OnlineExamCourseId,OnlineExamCourseName,OnlineExamBatchId,
    OnlineExamBatchNAme,OnlineExamSectionID,OnlineExamSectionNAme,OnlineExamDivID,OnlineExamDivNAme;
    /**
     * The id and name pairs here are independent of the online exam pairs above, even where the
     * level matches. Setting a course here does not change the online exam course.
     */
    String QuestionCAtegoryDivID,QuestionCAtegoryDivName,QuestionCategorySectionId,QuestionCAtegorySectionNAme,
    QuestionCAtegoryBatchId,QuestionCAtegoryBatchNAme,QuestionCAtegoryAcvademicId,QuestionCAtegoryAcademicName,
    QuestionCategoryCourseId,QuestionCategoryCourseName;
    public String getSalaryModuleCourseFlag() {
        return SalaryModuleCourseFlag;
    }

    public void setSalaryModuleCourseFlag(String salaryModuleCourseFlag) {
        SalaryModuleCourseFlag = salaryModuleCourseFlag;
    }
    public String getEmployeeRoleIdFlag() {
        return EmployeeRoleIdFlag;
    }

    public void setEmployeeRoleIdFlag(String employeeRoleIdFlag) {
        EmployeeRoleIdFlag = employeeRoleIdFlag;
    }
    public String getEmployeeAllCourseFlag() {
        return EmployeeAllCourseFlag;
    }

    public void setEmployeeAllCourseFlag(String employeeAllCourseFlag) {
        EmployeeAllCourseFlag = employeeAllCourseFlag;
    }
    public String getEmployeeDepartmentFlag() {
        return EmployeeDepartmentFlag;
    }

    public void setEmployeeDepartmentFlag(String employeeDepartmentFlag) {
        EmployeeDepartmentFlag = employeeDepartmentFlag;
    }
    public String getEmployeeDesignationFlag() {
        return EmployeeDesignationFlag;
    }

    public void setEmployeeDesignationFlag(String employeeDesignationFlag) {
        EmployeeDesignationFlag = employeeDesignationFlag;
    }
    public String getEmployeeCategoryFlag() {
        return EmployeeCategoryFlag;
    }

    public void setEmployeeCategoryFlag(String employeeCategoryFlag) {
        EmployeeCategoryFlag = employeeCategoryFlag;
    }
    public String getSubjectFlagCrateEdit() {
        return SubjectFlagCrateEdit;
    }

    public void setSubjectFlagCrateEdit(String subjectFlagCrateEdit) {
        SubjectFlagCrateEdit = subjectFlagCrateEdit;
    }

    /**
     * The edit and create assignment screens keep separate academic ids, declared just above, so
     * setting one does not affect the other.
     */
    public String getEditAssignmentCUrrentAcademicId() {
        return EditAssignmentCUrrentAcademicId;
    }

    public void setEditAssignmentCUrrentAcademicId(String editAssignmentCUrrentAcademicId) {
        EditAssignmentCUrrentAcademicId = editAssignmentCUrrentAcademicId;
    }

    public String getCreateAssignmentCurrentAcademicId() {
        return CreateAssignmentCurrentAcademicId;
    }

    public void setCreateAssignmentCurrentAcademicId(String createAssignmentCurrentAcademicId) {
        CreateAssignmentCurrentAcademicId = createAssignmentCurrentAcademicId;
    }
    public String getExamCourseFlag() {
        return ExamCourseFlag;
    }

    public void setExamCourseFlag(String examCourseFlag) {
        ExamCourseFlag = examCourseFlag;
    }
    public String getExamBatchFlag() {
        return ExamBatchFlag;
    }

    public void setExamBatchFlag(String examBatchFlag) {
        ExamBatchFlag = examBatchFlag;
    }
    public String getExamSectionFlag() {
        return ExamSectionFlag;
    }

    public void setExamSectionFlag(String examSectionFlag) {
        ExamSectionFlag = examSectionFlag;
    }
    public String getExamDivFlag() {
        return ExamDivFlag;
    }

    public void setExamDivFlag(String examDivFlag) {
        ExamDivFlag = examDivFlag;
    }
    public String getExamQuestionCategoryFlag() {
        return ExamQuestionCategoryFlag;
    }

    public void setExamQuestionCategoryFlag(String examQuestionCategoryFlag) {
        ExamQuestionCategoryFlag = examQuestionCategoryFlag;
    }
    public String getExamTestNAmeFlag() {
        return ExamTestNAmeFlag;
    }

    public void setExamTestNAmeFlag(String examTestNAmeFlag) {
        ExamTestNAmeFlag = examTestNAmeFlag;
    }
    public String getBatchOnlineTestFlag() {
        return BatchOnlineTestFlag;
    }

    public void setBatchOnlineTestFlag(String batchOnlineTestFlag) {
        BatchOnlineTestFlag = batchOnlineTestFlag;
    }

    /**
     * Each online-test flag has its own accessor pair. Changing the batch flag leaves the section,
     * division and course flags as they were.
     */
    public String getSectionOnlineTestFlag() {
        return SectionOnlineTestFlag;
    }

    public void setSectionOnlineTestFlag(String sectionOnlineTestFlag) {
        SectionOnlineTestFlag = sectionOnlineTestFlag;
    }
    public String getDivOnlineTestFlag() {
        return DivOnlineTestFlag;
    }

    public void setDivOnlineTestFlag(String divOnlineTestFlag) {
        DivOnlineTestFlag = divOnlineTestFlag;
    }
    public String getCourseONlineTestFlag() {
        // The "ON" casing in this method name matches its field. Renaming either one requires
        // updating every caller.
        return CourseONlineTestFlag;
    }

    public void setCourseONlineTestFlag(String courseONlineTestFlag) {
        CourseONlineTestFlag = courseONlineTestFlag;
    }

    public String getOnlineExamAcademicId() {
        return OnlineExamAcademicId;
    }

    public void setOnlineExamAcademicId(String onlineExamAcademicId) {
        OnlineExamAcademicId = onlineExamAcademicId;
    }
    public String getOnlineExamAcademicName() {
        return OnlineExamAcademicName;
    }

    public void setOnlineExamAcademicName(String onlineExamAcademicName) {
        OnlineExamAcademicName = onlineExamAcademicName;
    }

    public String getOnlineExamCourseId() {
        return OnlineExamCourseId;
    }

    public void setOnlineExamCourseId(String onlineExamCourseId) {
        OnlineExamCourseId = onlineExamCourseId;
    }

    public String getOnlineExamCourseName() {
        return OnlineExamCourseName;
    }

    public void setOnlineExamCourseName(String onlineExamCourseName) {
        OnlineExamCourseName = onlineExamCourseName;
    }
    public String getOnlineExamBatchId() {
        return OnlineExamBatchId;
    }

    public void setOnlineExamBatchId(String onlineExamBatchId) {
        OnlineExamBatchId = onlineExamBatchId;
    }
    public String getOnlineExamBatchNAme() {
        return OnlineExamBatchNAme;
    }

    public void setOnlineExamBatchNAme(String onlineExamBatchNAme) {
        OnlineExamBatchNAme = onlineExamBatchNAme;
    }

    public String getOnlineExamSectionID() {
        return OnlineExamSectionID;
    }

    public void setOnlineExamSectionID(String onlineExamSectionID) {
        OnlineExamSectionID = onlineExamSectionID;
    }
    public String getOnlineExamSectionNAme() {
        return OnlineExamSectionNAme;
    }

    public void setOnlineExamSectionNAme(String onlineExamSectionNAme) {
        OnlineExamSectionNAme = onlineExamSectionNAme;
    }
    public String getOnlineExamDivID() {
        return OnlineExamDivID;
    }

    public void setOnlineExamDivID(String onlineExamDivID) {
        OnlineExamDivID = onlineExamDivID;
    }

    public String getOnlineExamDivNAme() {
        return OnlineExamDivNAme;
    }

    public void setOnlineExamDivNAme(String onlineExamDivNAme) {
        OnlineExamDivNAme = onlineExamDivNAme;
    }
    public String getQuestionCAtegoryDivID() {
        return QuestionCAtegoryDivID;
    }

    public void setQuestionCAtegoryDivID(String questionCAtegoryDivID) {
        QuestionCAtegoryDivID = questionCAtegoryDivID;
    }

    public String getQuestionCAtegoryDivName() {
        return QuestionCAtegoryDivName;
    }

    public void setQuestionCAtegoryDivName(String questionCAtegoryDivName) {
        QuestionCAtegoryDivName = questionCAtegoryDivName;
    }
    public String getQuestionCategorySectionId() {
        return QuestionCategorySectionId;
    }

    public void setQuestionCategorySectionId(String questionCategorySectionId) {
        QuestionCategorySectionId = questionCategorySectionId;
    }

    public String getQuestionCAtegorySectionNAme() {
        return QuestionCAtegorySectionNAme;
    }

    public void setQuestionCAtegorySectionNAme(String questionCAtegorySectionNAme) {
        QuestionCAtegorySectionNAme = questionCAtegorySectionNAme;
    }
    public String getQuestionCAtegoryBatchId() {
        return QuestionCAtegoryBatchId;
    }

    public void setQuestionCAtegoryBatchId(String questionCAtegoryBatchId) {
        QuestionCAtegoryBatchId = questionCAtegoryBatchId;
    }

    public String getQuestionCAtegoryBatchNAme() {
        return QuestionCAtegoryBatchNAme;
    }

    public void setQuestionCAtegoryBatchNAme(String questionCAtegoryBatchNAme) {
        QuestionCAtegoryBatchNAme = questionCAtegoryBatchNAme;
    }

    /**
     * The "Acvademic" spelling is part of both the field and the method name, so callers must use
     * it exactly as written.
     */
    public String getQuestionCAtegoryAcvademicId() {
        return QuestionCAtegoryAcvademicId;
    }

    public void setQuestionCAtegoryAcvademicId(String questionCAtegoryAcvademicId) {
        QuestionCAtegoryAcvademicId = questionCAtegoryAcvademicId;
    }

    public String getQuestionCAtegoryAcademicName() {
        return QuestionCAtegoryAcademicName;
    }

    public void setQuestionCAtegoryAcademicName(String questionCAtegoryAcademicName) {
        QuestionCAtegoryAcademicName = questionCAtegoryAcademicName;
    }
    public String getQuestionCategoryCourseId() {
        return QuestionCategoryCourseId;
    }

    public void setQuestionCategoryCourseId(String questionCategoryCourseId) {
        QuestionCategoryCourseId = questionCategoryCourseId;
    }

    public String getQuestionCategoryCourseName() {
        return QuestionCategoryCourseName;
    }

    public void setQuestionCategoryCourseName(String questionCategoryCourseName) {
        QuestionCategoryCourseName = questionCategoryCourseName;
    }

    /**
     * These four fields are declared together but read and written separately. Nothing ties an
     * allocation flag to the academic id.
     */
    String  SectionAllocationFlag;


        public String getClassTimingCreateDivId() {
            return ClassTimingCreateDivId;
        }

        public void setClassTimingCreateDivId(String classTimingCreateDivId) {
            ClassTimingCreateDivId = classTimingCreateDivId;
        }

        public String getClassTimingCreateDivName() {
            return ClassTimingCreateDivName;
        }

        public void setClassTimingCreateDivName(String classTimingCreateDivName) {
            ClassTimingCreateDivName = classTimingCreateDivName;
        }

        public String getClassTimingCreateSectionId() {
            return ClassTimingCreateSectionId;
        }

        public void setClassTimingCreateSectionId(String classTimingCreateSectionId) {
            ClassTimingCreateSectionId = classTimingCreateSectionId;
        }

        public String getClassTimingCreateSectionName() {
            return ClassTimingCreateSectionName;
        }

        public void setClassTimingCreateSectionName(String classTimingCreateSectionName) {
            ClassTimingCreateSectionName = classTimingCreateSectionName;
        }

        public String getClassTimingCreateBatchId() {
            return ClassTimingCreateBatchId;
        }

        public void setClassTimingCreateBatchId(String classTimingCreateBatchId) {
            ClassTimingCreateBatchId = classTimingCreateBatchId;
        }

        /**
         * The accessor names start with "CLass", matching the field rather than the other
         * class-timing members. Callers must use this exact spelling.
         */
        public String getCLassTimingCreateBatchName() {
            return CLassTimingCreateBatchName;
        }

        /**
         * The parameter has the same name as the field, so the "this." qualifier is required.
         * Without it, the assignment would set the parameter to itself and leave the field
         * unchanged.
         */
        public void setCLassTimingCreateBatchName(String CLassTimingCreateBatchName) {
            this.CLassTimingCreateBatchName = CLassTimingCreateBatchName;
        }

        public String getClassTimingCreateCourseId() {
            return ClassTimingCreateCourseId;
        }

        public void setClassTimingCreateCourseId(String classTimingCreateCourseId) {
            ClassTimingCreateCourseId = classTimingCreateCourseId;
        }

        public String getClassTimingCreateCourseName() {
            return ClassTimingCreateCourseName;
        }

        public void setClassTimingCreateCourseName(String classTimingCreateCourseName) {
            ClassTimingCreateCourseName = classTimingCreateCourseName;
        }

        public String getBatchAllocationFlag() {
            return BatchAllocationFlag;
        }

        public void setBatchAllocationFlag(String batchAllocationFlag) {
            BatchAllocationFlag = batchAllocationFlag;
        }

        public String getCreateModeratorAcademicId() {
            return CreateModeratorAcademicId;
        }

        public void setCreateModeratorAcademicId(String createModeratorAcademicId) {
            CreateModeratorAcademicId = createModeratorAcademicId;
        }

        public String getDivAllocationFlag() {
            return DivAllocationFlag;
        }

        public void setDivAllocationFlag(String divAllocationFlag) {
            DivAllocationFlag = divAllocationFlag;
        }

        public String getSectionAllocationFlag() {
            return SectionAllocationFlag;
        }

        public void setSectionAllocationFlag(String sectionAllocationFlag) {
            SectionAllocationFlag = sectionAllocationFlag;
        }

        public String getCreateSectionBatchId() {
            return CreateSectionBatchId;
        }

        public void setCreateSectionBatchId(String createSectionBatchId) {
            CreateSectionBatchId = createSectionBatchId;
        }

        public String getCrateSectionBatchName() {
            return CrateSectionBatchName;
        }

        public void setCrateSectionBatchName(String crateSectionBatchName) {
            CrateSectionBatchName = crateSectionBatchName;
        }

        /**
         * This int getter never returns null, only 0 or the last stored position.
         */
        public int getCreateSectionAcademicPos() {
            return CreateSectionAcademicPos;
        }

        public void setCreateSectionAcademicPos(int createSectionAcademicPos) {
            CreateSectionAcademicPos = createSectionAcademicPos;
        }

        public String getCreateSectionAcadmeicId() {
            return CreateSectionAcadmeicId;
        }

        public void setCreateSectionAcadmeicId(String createSectionAcadmeicId) {
            CreateSectionAcadmeicId = createSectionAcadmeicId;
        }


        /**
         * The course id and name for batch creation are stored independently. A caller that
         * updates the id alone leaves the previous name in place.
         */
        String SelectedCreateBAtchCourseId;
        String SelectedCreateBatchCourseName;
        /**
         * This field is separate from the one two lines up, whose name differs only in the letters
         * of "Batch". Setting one never changes the other, so a reader must call the getter that
         * matches the setter the writing screen used.
         */
        String SelectedCreateBtachCourseId;

        public String getSelectedCreateBAtchCourseId() {
            return SelectedCreateBAtchCourseId;
        }

        public void setSelectedCreateBAtchCourseId(String selectedCreateBAtchCourseId) {
            SelectedCreateBAtchCourseId = selectedCreateBAtchCourseId;
        }

        public String getSelectedCreateBatchCourseName() {
            return SelectedCreateBatchCourseName;
        }

        public void setSelectedCreateBatchCourseName(String selectedCreateBatchCourseName) {
            SelectedCreateBatchCourseName = selectedCreateBatchCourseName;
        }

    public String getSelectedCreateBtachCourseId() {
        return SelectedCreateBtachCourseId;
    }

    public void setSelectedCreateBtachCourseId(String selectedCreateBtachCourseId) {
        SelectedCreateBtachCourseId = selectedCreateBtachCourseId;
    }
    /**
     * This getter comes before its field's declaration, which Java allows because member order
     * inside a class does not affect visibility. It returns 0 until the setter runs, which looks
     * the same as a stored position of 0.
     */
    public int getSelectedCreateBatchPos() {
        return selectedCreateBatchPos;
    }

    /**
     * The parameter shadows the field declared just above, so the "this." on the next line is what
     * actually stores the value.
     */
    public void setSelectedCreateBatchPos(int selectedCreateBatchPos) {
        this.selectedCreateBatchPos = selectedCreateBatchPos;
    }

    public String getCreateBatchSectionCourseFlag() {
        return CreateBatchSectionCourseFlag;
    }

    public void setCreateBatchSectionCourseFlag(String createBatchSectionCourseFlag) {
        CreateBatchSectionCourseFlag = createBatchSectionCourseFlag;
    }


    /**
     * The name and the two ids are unrelated slots with their own setters. Storing an academic
     * name does not update the academic id.
     */
    String SelectedAcademicName, SelctedAcsdemicId, SelctedAffCourseId;

    public String getSelectedAcademicName() {
        return SelectedAcademicName;
    }

    public void setSelectedAcademicName(String selectedAcademicName) {
        SelectedAcademicName = selectedAcademicName;
    }

    public String getSelctedAcsdemicId() {
        return SelctedAcsdemicId;
    }

    public void setSelctedAcsdemicId(String selctedAcsdemicId) {
        SelctedAcsdemicId = selctedAcsdemicId;
    }

    public String getSelctedAffCourseId() {
        return SelctedAffCourseId;
    }

    public void setSelctedAffCourseId(String selctedAffCourseId) {
        SelctedAffCourseId = selctedAffCourseId;
    }

    String SelectedCourseIdEdit  ;

    public String getSelectedCourseIdEdit() {
        return SelectedCourseIdEdit;
    }

    public void setSelectedCourseIdEdit(String selectedCourseIdEdit) {
        SelectedCourseIdEdit = selectedCourseIdEdit;
    }

    public String getEditBookCodeId() {
        return EditBookCodeId;
    }

    public void setEditBookCodeId(String editBookCodeId) {
        EditBookCodeId = editBookCodeId;
    }

    public int getEdit_LibraryBookCopy() {
        return Edit_LibraryBookCopy;
    }

    public void setEdit_LibraryBookCopy(int edit_LibraryBookCopy) {
        Edit_LibraryBookCopy = edit_LibraryBookCopy;
    }

    int OpenLinearLayoutValue;


    public void setOpenLinearLayoutValue(int openLinearLayoutValue) {
        this.OpenLinearLayoutValue = openLinearLayoutValue;
    }

    public String getDelBookCode_falg() {
        return delBookCode_falg;
    }

    public void setDelBookCode_falg(String delBookCode_falg) {
        this.delBookCode_falg = delBookCode_falg;
    }

    public void setEdittextIdGetText(int edittextIdGetText) {
        this.edittextIdGetText = edittextIdGetText;
    }

    /**
     * This slot holds one id at a time, and each call to the setter replaces the previous value.
     */
    String Selected_update_issueBookID;

    public String getSelected_update_issueBookID() {
        return Selected_update_issueBookID;
    }

    public void setSelected_update_issueBookID(String selected_update_issueBookID) {
        Selected_update_issueBookID = selected_update_issueBookID;
    }

    public String getBook_Return_FineID() {
        return Book_Return_FineID;
    }

    public void setBook_Return_FineID(String book_Return_FineID) {
        Book_Return_FineID = book_Return_FineID;
    }

    /**
     * The value is 0 before any call to the setter.
     */
    public int getFillMonthPos() {
        return FillMonthPos;
    }

    public void setFillMonthPos(int fillMonthPos) {
        FillMonthPos = fillMonthPos;
    }

    public String getFillMonthID() {
        return FillMonthID;
    }

    public void setFillMonthID(String fillMonthID) {
        FillMonthID = fillMonthID;
    }

    public String getFillMOnthName() {
        return FillMOnthName;
    }

    public void setFillMOnthName(String fillMOnthName) {
        FillMOnthName = fillMOnthName;
    }

    /**
     * The value is 0 before any call to the setter.
     */
    public int getFillYearPos() {
        return FillYearPos;
    }

    public void setFillYearPos(int fillYearPos) {
        FillYearPos = fillYearPos;
    }

    public String getFillYearId() {
        return FillYearId;
    }

    public void setFillYearId(String fillYearId) {
        FillYearId = fillYearId;
    }

    public String getFillYearName() {
        return FillYearName;
    }

    public void setFillYearName(String fillYearName) {
        FillYearName = fillYearName;
    }

    public String getSelected_print_salarySlipId() {
        return selected_print_salarySlipId;
    }

    public void setSelected_print_salarySlipId(String selected_print_salarySlipId) {
        this.selected_print_salarySlipId = selected_print_salarySlipId;
    }

    public String getSelected_print_salaryStructureId() {
        return selected_print_salaryStructureId;
    }

    public void setSelected_print_salaryStructureId(String selected_print_salaryStructureId) {
        this.selected_print_salaryStructureId = selected_print_salaryStructureId;
    }

    /**
     * The value is stored exactly as given. This class never parses or splits the string.
     */
    String Pass_SalarySlip_EmployeeList;

    public String getPass_SalarySlip_EmployeeList() {
        return Pass_SalarySlip_EmployeeList;
    }

    public void setPass_SalarySlip_EmployeeList(String pass_SalarySlip_EmployeeList) {
        Pass_SalarySlip_EmployeeList = pass_SalarySlip_EmployeeList;
    }

    public String getSelected_currentsalaryStructureID() {
        return selected_currentsalaryStructureID;
    }

    public void setSelected_currentsalaryStructureID(String selected_currentsalaryStructureID) {
        this.selected_currentsalaryStructureID = selected_currentsalaryStructureID;
    }

    public String getSelected_designationID() {
        return selected_designationID;
    }

    public void setSelected_designationID(String selected_designationID) {
        this.selected_designationID = selected_designationID;
    }

    public String getSelected_EmployeeIDList() {
        return selected_EmployeeIDList;
    }

    public void setSelected_EmployeeIDList(String selected_EmployeeIDList) {
        this.selected_EmployeeIDList = selected_EmployeeIDList;
    }

    public String getVariableSpinnerId1() {
        return VariableSpinnerId1;
    }

    public void setVariableSpinnerId1(String variableSpinnerId1) {
        VariableSpinnerId1 = variableSpinnerId1;
    }

    public String getVariableSpinnerID2() {
        return VariableSpinnerID2;
    }

    public void setVariableSpinnerID2(String variableSpinnerID2) {
        VariableSpinnerID2 = variableSpinnerID2;
    }

    public String getVariableSpinnerID3() {
        return VariableSpinnerID3;
    }

    public void setVariableSpinnerID3(String variableSpinnerID3) {
        VariableSpinnerID3 = variableSpinnerID3;
    }


    public String getVariableSpinnerID4() {
        return VariableSpinnerID4;
    }

    public void setVariableSpinnerID4(String variableSpinnerID4) {
        VariableSpinnerID4 = variableSpinnerID4;
    }


    public String getVariableSpinnerID5() {
        return VariableSpinnerID5;
    }

    public void setVariableSpinnerID5(String variableSpinnerID5) {
        VariableSpinnerID5 = variableSpinnerID5;
    }

    public String getVariableSpinnerID6() {
        return VariableSpinnerID6;
    }

    public void setVariableSpinnerID6(String variableSpinnerID6) {
        VariableSpinnerID6 = variableSpinnerID6;
    }
    public String getVariableSpinnerID7() {
        return VariableSpinnerID7;
    }

    public void setVariableSpinnerID7(String variableSpinnerID7) {
        VariableSpinnerID7 = variableSpinnerID7;
    }
    public String getVariableSpinnerID8() {
        return VariableSpinnerID8;
    }

    public void setVariableSpinnerID8(String variableSpinnerID8) {
        VariableSpinnerID8 = variableSpinnerID8;
    }
    public String getVariableSpinnerID9() {
        return VariableSpinnerID9;
    }

    public void setVariableSpinnerID9(String variableSpinnerID9) {
        VariableSpinnerID9 = variableSpinnerID9;
    }
    public String getVariableSpinnerID10() {
        return VariableSpinnerID10;
    }

    public void setVariableSpinnerID10(String variableSpinnerID10) {
        VariableSpinnerID10 = variableSpinnerID10;
    }

    /**
     * This is a single slot with no history, so the most recent setter call wins.
     */
    String Selected_Employee_AssignID;

    public String getSelected_Employee_AssignID() {
        return Selected_Employee_AssignID;
    }

    public void setSelected_Employee_AssignID(String selected_Employee_AssignID) {
        Selected_Employee_AssignID = selected_Employee_AssignID;
    }

    public String getEmployee_SalCourseID() {
        return Employee_SalCourseID;
    }

    public void setEmployee_SalCourseID(String employee_SalCourseID) {
        Employee_SalCourseID = employee_SalCourseID;
    }

    public String getEmplyee_SalCourseName() {
        return Emplyee_SalCourseName;
    }

    public void setEmplyee_SalCourseName(String emplyee_SalCourseName) {
        Emplyee_SalCourseName = emplyee_SalCourseName;
    }
    public int getEmployee_salary_DesignationSpinnerPos() {
        return Employee_salary_DesignationSpinnerPos;
    }

    public void setEmployee_salary_DesignationSpinnerPos(int employee_salary_DesignationSpinnerPos) {
        Employee_salary_DesignationSpinnerPos = employee_salary_DesignationSpinnerPos;
    }
    public String getEmployee_salDesSpinnerID() {
        return Employee_salDesSpinnerID;
    }

    public void setEmployee_salDesSpinnerID(String employee_salDesSpinnerID) {
        Employee_salDesSpinnerID = employee_salDesSpinnerID;
    }
    public String getEmployee_SalDesSpinnerName() {
        return Employee_SalDesSpinnerName;
    }

    public void setEmployee_SalDesSpinnerName(String employee_SalDesSpinnerName) {
        Employee_SalDesSpinnerName = employee_SalDesSpinnerName;
    }
    public String getChecked_employee_pass_AssignSalary() {
        return checked_employee_pass_AssignSalary;
    }


    /*
     * Shared state kept on the Application object, one instance per process. Every value lives only in
     * memory, so after the process restarts each String reads back as null and each int as 0. Nothing
     * here is synchronized or volatile, so a value set on one thread has no guaranteed visibility on
     * another.
     */


/**
 * Ten ID and name pairs, numbered 1 to 10. The spelling varies between SetId and SetID, and each
 * accessor follows the exact spelling of its own field, so callers must match that case.
 */
String Spinner_SetId1, Spinner_SetName1, Spinner_SetID2, Spinner_SetName2,
            Spinner_SetID3, Spinner_SetName3, Spinner_SetId4,
            Spinner_SetName4,
            Spinner_SetID5, Spinner_SetName5, Spinner_SetID6, Spinner_SetName6,
            Spinner_SetId7, Spinner_SetName7, Spinner_SetId8, Spinner_SetName8,
            Spinner_SetId9, Spinner_SetName9, Spinner_SetId10, Spinner_SetName10;
    /**
     * Amounts are kept as text exactly as passed in. Any arithmetic must parse them first, and an
     * unset amount is null, not "0".
     */
    String Selected_Employee_TotalPaidAmount, Selected_Employee_TotalAmount;
    String Selected_employeeLoanId;
    /**
     * The course fields for loan creation and for payroll loans are separate. Writing one pair
     * leaves the other untouched.
     */
    String Payroll_Loan_EmployeeCourseID,
            Payroll_Loan_EmployeeCourseName;
    /**
     * Flags and switches are stored as Strings, not booleans. Calling equals on a getter result
     * before anything was set throws NullPointerException, so compare with the literal on the left
     * or check for null.
     */
    String MyTimeTable_Quick_Flag, Principal_LoadBalanceFlag, SetPrinicipalStatusSwitch;


    String LEaveApplicatiion_Create_NewWmployeeApplyID;
    String Selected_Fund_EmployeeID,Selected_Fund_PFID;
    /**
     * These four positions default to 0. They are independent of the ID and name fields declared
     * below.
     */
    int   Provident_Fund_CategoryPos,Provident_Fund_DesignationPos,Provident_Fund_DepartmentPos,
            Provident_Fund_CoursePos;



    /**
     * IDs and names are stored as separate Strings. Setting an ID does not set its name.
     */
    String          Provident_Fund_CategoryID,Provident_Fund_CategoryName,
            Provident_Fund_DesignationID,Provident_Fund_DesignationName,
            Provident_Fund_DepartmentID,Provident_Fund_DepartmentName,
            Provident_Fund_CourseID,Provident_Fund_CourseName;
    /**
     * Dates are kept as Strings with no parsing. Neither the format nor the order of start and end
     * is checked here.
     */
    String SetTimeTable_Selected_EMployeeID,
            SetTimeTable_Selected_StartDate,
    SetTimetable_Selected_EndDate;




    /**
     * There is no setter in this class. The value stays null unless code in this package assigns
     * the field directly.
     */
    public String getView_LOadBalance_EmployeeID() {
        return View_LOadBalance_EmployeeID;
    }

    public String getSetTimeTable_Selected_EMployeeID() {
        return SetTimeTable_Selected_EMployeeID;
    }

    public void setSetTimeTable_Selected_EMployeeID(String
                                                            setTimeTable_Selected_EMployeeID) {
        // Setters without this. rely on the parameter's lower-case first letter to differ from the
        // field. Renaming a parameter to the exact field name would silently turn the assignment
        // into a no-op.
        SetTimeTable_Selected_EMployeeID = setTimeTable_Selected_EMployeeID;
    }

    /**
     * The start date is stored as given. An empty or badly formatted value is accepted unchanged.
     */
    public String getSetTimeTable_Selected_StartDate() {
        return SetTimeTable_Selected_StartDate;
    }

    public void setSetTimeTable_Selected_StartDate(String
                                                           setTimeTable_Selected_StartDate) {
        SetTimeTable_Selected_StartDate = setTimeTable_Selected_StartDate;
    }

    public String getAssign_LoadBalance_SectionID() {
        return Assign_LoadBalance_SectionID;
    }

    public void setAssign_LoadBalance_SectionID(String
                                                        assign_LoadBalance_SectionID) {
        Assign_LoadBalance_SectionID = assign_LoadBalance_SectionID;
    }

    public String getAssign_LoadBalance_BatchID() {
        return Assign_LoadBalance_BatchID;
    }

    public void setAssign_LoadBalance_BatchID(String
                                                      assign_LoadBalance_BatchID) {
        Assign_LoadBalance_BatchID = assign_LoadBalance_BatchID;
    }

    public String getAssign_LoadBalance_AcademicID() {
        return Assign_LoadBalance_AcademicID;
    }

    public void setAssign_LoadBalance_AcademicID(String
                                                         assign_LoadBalance_AcademicID) {
        Assign_LoadBalance_AcademicID = assign_LoadBalance_AcademicID;
    }

    /**
     * The end date is set independently of the start date. Nothing here ensures it falls after the
     * start.
     */
    public String getSetTimetable_Selected_EndDate() {
        return SetTimetable_Selected_EndDate;
    }

    public void setSetTimetable_Selected_EndDate(String
                                                         setTimetable_Selected_EndDate) {
        SetTimetable_Selected_EndDate = setTimetable_Selected_EndDate;
    }

    public String getAssign_TImeTable_SubjectID() {
        return Assign_TImeTable_SubjectID;
    }

    public void setAssign_TImeTable_SubjectID(String
                                                      assign_TImeTable_SubjectID) {
        Assign_TImeTable_SubjectID = assign_TImeTable_SubjectID;
    }

    public String getAssign_TImeTable_SubjectNAme() {
        return Assign_TImeTable_SubjectNAme;
    }

    public void setAssign_TImeTable_SubjectNAme(String
                                                        assign_TImeTable_SubjectNAme) {
        Assign_TImeTable_SubjectNAme = assign_TImeTable_SubjectNAme;
    }

    public String getAssign_TimrTable_EmployeeName() {
        return Assign_TimrTable_EmployeeName;
    }

    public void setAssign_TimrTable_EmployeeName(String
                                                         assign_TimrTable_EmployeeName) {
        Assign_TimrTable_EmployeeName = assign_TimrTable_EmployeeName;
    }

    public String getAssign_TImeTable_EmployeeID() {
        return Assign_TImeTable_EmployeeID;
    }

    public void setAssign_TImeTable_EmployeeID(String
                                                       assign_TImeTable_EmployeeID) {
        Assign_TImeTable_EmployeeID = assign_TImeTable_EmployeeID;
    }

    public int getAssing_TImeTable_EMployeePOs() {
        return Assing_TImeTable_EMployeePOs;
    }

    public void setAssing_TImeTable_EMployeePOs(int
                                                        assing_TImeTable_EMployeePOs) {
        Assing_TImeTable_EMployeePOs = assing_TImeTable_EMployeePOs;
    }


    public int getAssign_Timetable_SubjectPos() {
        return Assign_Timetable_SubjectPos;
    }

    public void setAssign_Timetable_SubjectPos(int
                                                       assign_Timetable_SubjectPos) {
        Assign_Timetable_SubjectPos = assign_Timetable_SubjectPos;
    }

    public int getProvident_Fund_CoursePos() {
        return Provident_Fund_CoursePos;
    }

    public void setProvident_Fund_CoursePos(int provident_Fund_CoursePos) {
        this.Provident_Fund_CoursePos = provident_Fund_CoursePos;
    }

    public String getProvident_Fund_CourseID() {
        return Provident_Fund_CourseID;
    }

    public void setProvident_Fund_CourseID(String provident_Fund_CourseID) {
        this.Provident_Fund_CourseID = provident_Fund_CourseID;
    }

    public String getProvident_Fund_CourseName() {
        return Provident_Fund_CourseName;
    }

    public void setProvident_Fund_CourseName(String provident_Fund_CourseName) {
        this.Provident_Fund_CourseName = provident_Fund_CourseName;
    }


    public String getProvident_Fund_DesignationID() {
        return Provident_Fund_DesignationID;
    }

    public void setProvident_Fund_DesignationID(String provident_Fund_DesignationID) {
        this.Provident_Fund_DesignationID = provident_Fund_DesignationID;
    }

    public String getProvident_Fund_DesignationName() {
        return Provident_Fund_DesignationName;
    }

    public void setProvident_Fund_DesignationName(String provident_Fund_DesignationName) {
        this.Provident_Fund_DesignationName = provident_Fund_DesignationName;
    }



    public int getProvident_Fund_DepartmentPos() {
        return Provident_Fund_DepartmentPos;
    }

    public void setProvident_Fund_DepartmentPos(int provident_Fund_DepartmentPos) {
        this.Provident_Fund_DepartmentPos = provident_Fund_DepartmentPos;
    }

    public String getProvident_Fund_DepartmentID() {
        return Provident_Fund_DepartmentID;
    }

    public void setProvident_Fund_DepartmentID(String provident_Fund_DepartmentID) {
        this.Provident_Fund_DepartmentID = provident_Fund_DepartmentID;
    }

    public String getProvident_Fund_DepartmentName() {
        return Provident_Fund_DepartmentName;
    }

    public void setProvident_Fund_DepartmentName(String provident_Fund_DepartmentName) {
        this.Provident_Fund_DepartmentName = provident_Fund_DepartmentName;
    }
    public int getProvident_Fund_DesignationPos() {
        return Provident_Fund_DesignationPos;
    }

    public void setProvident_Fund_DesignationPos(int provident_Fund_DesignationPos) {
        this.Provident_Fund_DesignationPos = provident_Fund_DesignationPos;
    }
    public int getProvident_Fund_CategoryPos() {
        return Provident_Fund_CategoryPos;
    }

    /**
     * The parameter has exactly the same name as the field, so the this. prefix is required.
     * Without it the parameter would be assigned to itself and the field would stay 0.
     */
    public void setProvident_Fund_CategoryPos(int Provident_Fund_CategoryPos) {
        this.Provident_Fund_CategoryPos = Provident_Fund_CategoryPos;
    }


    public String getProvident_Fund_CategoryID() {
        return Provident_Fund_CategoryID;
    }

    /**
     * The parameter name differs from the field, but the value is stored in
     * Provident_Fund_CategoryID.
     */
    public void setProvident_Fund_CategoryID(String Category_ID) {
        this.Provident_Fund_CategoryID = Category_ID;
    }

    public String getProvident_Fund_CategoryName() {
        return Provident_Fund_CategoryName;
    }

    public void setProvident_Fund_CategoryName(String Category_Name) {
        this.Provident_Fund_CategoryName = Category_Name;
    }


    public String getSelected_Fund_EmployeeID() {
        return Selected_Fund_EmployeeID;
    }

    public void setSelected_Fund_EmployeeID(String Employee_fund) {
        this.Selected_Fund_EmployeeID = Employee_fund;
    }

    public String getSelected_Fund_PFID() {
        return Selected_Fund_PFID;
    }

    public void setSelected_Fund_PFID(String PFID) {
        this.Selected_Fund_PFID = PFID;
    }



    public String getFundSpinnerId() {
        return FundSpinnerId;
    }

    public void setFundSpinnerId(String Fund_id) {
        this.FundSpinnerId = Fund_id;
    }



    public String getFundSpinnerNAme() {
        return FundSpinnerNAme;
    }

    public void setFundSpinnerNAme(String Name) {
        this.FundSpinnerNAme = Name;
    }



    public String getEdit_Leave_Selected_AppID() {
        return Edit_Leave_Selected_AppID;
    }

    public void setEdit_Leave_Selected_AppID(String
                                                     edit_Leave_Selected_AppID) {
        Edit_Leave_Selected_AppID = edit_Leave_Selected_AppID;
    }


    public String getLEaveApplicatiion_Create_NewWmployeeApplyID() {
        return LEaveApplicatiion_Create_NewWmployeeApplyID;
    }

    public void setLEaveApplicatiion_Create_NewWmployeeApplyID(
            String lEaveApplicatiion_Create_NewWmployeeApplyID) {
        LEaveApplicatiion_Create_NewWmployeeApplyID =
                lEaveApplicatiion_Create_NewWmployeeApplyID;
    }

    /**
     * The date text is returned as stored. Its format is whatever the last caller passed.
     */
    public String getQuick_Leave_Application_CurrentDate() {
        return Quick_Leave_Application_CurrentDate;
    }

    public void setQuick_Leave_Application_CurrentDate(
            String quick_Leave_Application_CurrentDate) {
        Quick_Leave_Application_CurrentDate =
                quick_Leave_Application_CurrentDate;
    }

    public String getQuick_HOD_Status_LEave() {
        return Quick_HOD_Status_LEave;
    }

    public void setQuick_HOD_Status_LEave(String quick_HOD_Status_LEave) {
        Quick_HOD_Status_LEave = quick_HOD_Status_LEave;
    }

    /**
     * These fields are declared after the methods that use them. Java resolves fields across the
     * whole class, so the position does not matter.
     */
    String Quick_Leave_Application_CurrentDate,Quick_HOD_Status_LEave,
            Quick_Principal_Status_LEave,Selected_Employee_YearCount;




    public String getSelected_Employee_YearCount() {
        return Selected_Employee_YearCount;
    }

    public void setSelected_Employee_YearCount(String selected_Employee_YearCount) {
        Selected_Employee_YearCount = selected_Employee_YearCount;
    }


    public String getQuick_Principal_Status_LEave() {
        return Quick_Principal_Status_LEave;
    }

    public void setQuick_Principal_Status_LEave(String
                                                        quick_Principal_Status_LEave) {
        Quick_Principal_Status_LEave = quick_Principal_Status_LEave;
    }


    public String getSelected_update_BookID() {
        return Selected_update_BookID;
    }

    public void setSelected_update_BookID(String selected_update_BookID) {
        Selected_update_BookID = selected_update_BookID;
    }

    /**
     * Declared below its first accessor. This is legal because field scope covers the whole class
     * body.
     */
    String Selected_update_BookID, Selected_update_SecBookID;

    public String getSelected_update_SecBookID() {
        return Selected_update_SecBookID;
    }

    public void setSelected_update_SecBookID(String selected_update_SecBookID) {
        Selected_update_SecBookID = selected_update_SecBookID;
    }


    public String getBook_Return_BookCode() {
        return Book_Return_BookCode;
    }

    public void setBook_Return_BookCode(String book_Return_BookCode) {
        Book_Return_BookCode = book_Return_BookCode;
    }


    public String getBook_REturn_FineBookName() {
        return Book_REturn_FineBookName;
    }

    public void setBook_REturn_FineBookName(String
                                                    book_REturn_FineBookName) {
        Book_REturn_FineBookName = book_REturn_FineBookName;
    }
    public String getUpdate_Fine_Flag() {
        return Update_Fine_Flag;
    }

    public void setUpdate_Fine_Flag(String update_Fine_Flag) {
        Update_Fine_Flag = update_Fine_Flag;
    }


    public String getBook_REturn_BookCodeID() {
        return Book_REturn_BookCodeID;
    }

    public void setBook_REturn_BookCodeID(String book_REturn_BookCodeID) {
        Book_REturn_BookCodeID = book_REturn_BookCodeID;
    }


    public String getSelected_principal_LeaveDurationID() {
        return selected_principal_LeaveDurationID;
    }

    /**
     * The field and parameter share one name, so this. is what makes the write reach the field.
     * Removing it would leave the stored ID unchanged.
     */
    public void setSelected_principal_LeaveDurationID(String selected_principal_LeaveDurationID) {
        this.selected_principal_LeaveDurationID = selected_principal_LeaveDurationID;
    }

    public String getSelected_principal_LeaveAppId() {
        return selected_principal_LeaveAppId;
    }

    /**
     * Same shadowing as the leave duration setter. The this. prefix is the only thing that
     * separates the field from the parameter.
     */
    public void setSelected_principal_LeaveAppId(String selected_principal_LeaveAppId) {
        this.selected_principal_LeaveAppId = selected_principal_LeaveAppId;
    }

    public String getSetPrinicipalStatusSwitch() {
        return SetPrinicipalStatusSwitch;
    }

    public void setSetPrinicipalStatusSwitch(String setPrinicipalStatusSwitch) {
        SetPrinicipalStatusSwitch = setPrinicipalStatusSwitch;
    }

    public String getSelected_prinicpal_FlagAccordingToStatus() {
        return selected_prinicpal_FlagAccordingToStatus;
    }

    /**
     * The parameter shadows the field of the same name. Keep this. or the stored flag never
     * changes.
     */
    public void setSelected_prinicpal_FlagAccordingToStatus(String selected_prinicpal_FlagAccordingToStatus) {
        this.selected_prinicpal_FlagAccordingToStatus = selected_prinicpal_FlagAccordingToStatus;
    }

    public String getPrincipal_LoadBalanceFlag() {
        return Principal_LoadBalanceFlag;
    }

    public void setPrincipal_LoadBalanceFlag(String principal_LoadBalanceFlag) {
        Principal_LoadBalanceFlag = principal_LoadBalanceFlag;
    }

    public String getMyTimeTable_Quick_Flag() {
        return MyTimeTable_Quick_Flag;
    }

    public void setMyTimeTable_Quick_Flag(String myTimeTable_Quick_Flag) {
        MyTimeTable_Quick_Flag = myTimeTable_Quick_Flag;
    }

    public String getActive_SalryStuructureId() {
        return Active_SalryStuructureId;
    }

    public void setActive_SalryStuructureId(String active_SalryStuructureId) {
        Active_SalryStuructureId = active_SalryStuructureId;
    }

    public String getPayroll_Loan_EmployeeCourseName() {
        return Payroll_Loan_EmployeeCourseName;
    }

    public void setPayroll_Loan_EmployeeCourseName(String
                                                           payroll_Loan_EmployeeCourseName) {
        Payroll_Loan_EmployeeCourseName = payroll_Loan_EmployeeCourseName;
    }

    public String getPayroll_Loan_EmployeeCourseID() {
        return Payroll_Loan_EmployeeCourseID;
    }

    public void setPayroll_Loan_EmployeeCourseID(String
                                                         payroll_Loan_EmployeeCourseID) {
        Payroll_Loan_EmployeeCourseID = payroll_Loan_EmployeeCourseID;
    }

    public String getCreate_Loan_CourseName() {
        return Create_Loan_CourseName;
    }

    public void setCreate_Loan_CourseName(String create_Loan_CourseName) {
        Create_Loan_CourseName = create_Loan_CourseName;
    }

    public String getCreate_Loan_CourseID() {
        return Create_Loan_CourseID;
    }

    public void setCreate_Loan_CourseID(String create_Loan_CourseID) {
        Create_Loan_CourseID = create_Loan_CourseID;
    }

    public int getCreate_Loan_EmployeePos() {
        return Create_Loan_EmployeePos;
    }

    public void setCreate_Loan_EmployeePos(int create_Loan_EmployeePos) {
        Create_Loan_EmployeePos = create_Loan_EmployeePos;
    }

    public String getCreate_Loan_EmployeeName() {
        return Create_Loan_EmployeeName;
    }

    public void setCreate_Loan_EmployeeName(String
                                                    create_Loan_EmployeeName) {
        Create_Loan_EmployeeName = create_Loan_EmployeeName;
    }

    public String getCreate_Loan_EmployeeID() {
        return Create_Loan_EmployeeID;
    }

    public void setCreate_Loan_EmployeeID(String create_Loan_EmployeeID) {
        Create_Loan_EmployeeID = create_Loan_EmployeeID;
    }

    public String getCreate_Loan_TypeName() {
        return Create_Loan_TypeName;
    }

    public void setCreate_Loan_TypeName(String create_Loan_TypeName) {
        Create_Loan_TypeName = create_Loan_TypeName;
    }

    public String getCreate_Loan_TypeID() {
        return Create_Loan_TypeID;
    }

    public void setCreate_Loan_TypeID(String create_Loan_TypeID) {
        Create_Loan_TypeID = create_Loan_TypeID;
    }

    public int getCreate_Loan_TypePos() {
        return Create_Loan_TypePos;
    }

    public void setCreate_Loan_TypePos(int create_Loan_TypePos) {
        Create_Loan_TypePos = create_Loan_TypePos;
    }

    public String getCreate_Loan_SalarySwitch() {
        return Create_Loan_SalarySwitch;
    }

    public void setCreate_Loan_SalarySwitch(String create_Loan_SalarySwitch) {
        Create_Loan_SalarySwitch = create_Loan_SalarySwitch;
    }

    public String getSelected_employeeLoanId() {
        return Selected_employeeLoanId;
    }

    public void setSelected_employeeLoanId(String selected_employeeLoanId) {
        Selected_employeeLoanId = selected_employeeLoanId;
    }

    public String getUpdate_Loan_TypeSpinnerName() {
        return Update_Loan_TypeSpinnerName;
    }

    public void setUpdate_Loan_TypeSpinnerName(String
                                                       update_Loan_TypeSpinnerName) {
        Update_Loan_TypeSpinnerName = update_Loan_TypeSpinnerName;
    }

    public String getUpdate_Loan_TypeSpinnerID() {
        return Update_Loan_TypeSpinnerID;
    }

    public void setUpdate_Loan_TypeSpinnerID(String
                                                     update_Loan_TypeSpinnerID) {
        Update_Loan_TypeSpinnerID = update_Loan_TypeSpinnerID;
    }

    public int getUpdate_Loan_TypeSpinnerPos() {
        return Update_Loan_TypeSpinnerPos;
    }

    public void setUpdate_Loan_TypeSpinnerPos(int
                                                      update_Loan_TypeSpinnerPos) {
        Update_Loan_TypeSpinnerPos = update_Loan_TypeSpinnerPos;
    }

    public String getUpdate_LoanSwitch() {
        return Update_LoanSwitch;
    }

    public void setUpdate_LoanSwitch(String update_LoanSwitch) {
        Update_LoanSwitch = update_LoanSwitch;
    }

    /**
     * The total stays a String. Comparing it with the paid amount needs numeric parsing by the
     * caller.
     */
    public String getSelected_Employee_TotalAmount() {
        return Selected_Employee_TotalAmount;
    }

    public void setSelected_Employee_TotalAmount(String
                                                         selected_Employee_TotalAmount) {
        Selected_Employee_TotalAmount = selected_Employee_TotalAmount;

    }

    /**
     * The paid amount is stored separately from the total. Nothing here keeps paid at or below
     * total.
     */
    public String getSelected_Employee_TotalPaidAmount() {
        return Selected_Employee_TotalPaidAmount;
    }

    public void setSelected_Employee_TotalPaidAmount(String
                                                             selected_Employee_TotalPaidAmount) {
        Selected_Employee_TotalPaidAmount =
                selected_Employee_TotalPaidAmount;
    }
    public String getAssign_salary_CourseName() {
        return Assign_salary_CourseName;
    }

    public void setAssign_salary_CourseName(String assign_salary_CourseName) {
        Assign_salary_CourseName = assign_salary_CourseName;
    }

    public String getAssign_salary_CourseId() {
        return Assign_salary_CourseId;
    }

    public void setAssign_salary_CourseId(String assign_salary_CourseId) {
        Assign_salary_CourseId = assign_salary_CourseId;
    }

    public String getAssign_salary_DesignationName() {
        return Assign_salary_DesignationName;
    }

    public void setAssign_salary_DesignationName(String
                                                         assign_salary_DesignationName) {
        Assign_salary_DesignationName = assign_salary_DesignationName;
    }

    public String getAssign_salary_DesignationId() {
        return Assign_salary_DesignationId;
    }

    public void setAssign_salary_DesignationId(String
                                                       assign_salary_DesignationId) {
        Assign_salary_DesignationId = assign_salary_DesignationId;
    }

    public int getAssign_salary_DesignationPos() {
        return Assign_salary_DesignationPos;
    }

    public void setAssign_salary_DesignationPos(int
                                                        assign_salary_DesignationPos) {
        Assign_salary_DesignationPos = assign_salary_DesignationPos;

    }

    public ArrayList<String> getEmployee_salaryHead_assign() {
        // Returns the stored list itself, not a copy. Adding or removing items through this result
        // changes what every later caller sees.
        return employee_salaryHead_assign;
    }

    public void setEmployee_salaryHead_assign(ArrayList<String> employee_salaryHead_assign) {
        // The list reference is stored as given, with no copy. Later changes the caller makes to
        // that list show up through the getter, and a null argument is kept as null.
        this.employee_salaryHead_assign = employee_salaryHead_assign;
    }

    public void setChecked_employee_pass_AssignSalary(String checked_employee_pass_AssignSalary) {
        // The parameter shadows the field. The this. prefix is required for the assignment to take
        // effect.
        this.checked_employee_pass_AssignSalary = checked_employee_pass_AssignSalary;
    }

    public String getSpinner_SetName1() {
        return Spinner_SetName1;
    }

    /**
     * From here on, the parameter names carry a different number than the method. Each value is
     * still stored in the field named by the method, so go by the method name, not the parameter.
     */
    public void setSpinner_SetName1(String spinner_SetName2) {
        this.Spinner_SetName1 = spinner_SetName2;
    }

    public String getSpinner_SetId1() {
        return Spinner_SetId1;
    }

    public void setSpinner_SetId1(String spinner_setID2) {
        this.Spinner_SetId1 = spinner_setID2;
    }



    public String getSpinner_SetID2() {
        return Spinner_SetID2;
    }

    public void setSpinner_SetID2(String spinner_SetID3) {
        this.Spinner_SetID2 = spinner_SetID3;
    }

    public String getSpinner_SetName2() {
        return Spinner_SetName2;
    }

    public void setSpinner_SetName2(String spinner_SetName2) {
        this.Spinner_SetName2 = spinner_SetName2;
    }

    public String getSpinner_SetID3() {
        return Spinner_SetID3;
    }

    public void setSpinner_SetID3(String spinner_SetID4) {
        this.Spinner_SetID3 = spinner_SetID4;
    }

    public String getSpinner_SetName3() {
        return Spinner_SetName3;
    }

    public void setSpinner_SetName3(String spinner_SetName4) {
        this.Spinner_SetName3 = spinner_SetName4;
    }

    public String getSpinner_SetId4() {
        return Spinner_SetId4;
    }

    public void setSpinner_SetId4(String spinner_SetID5) {
        this.Spinner_SetId4 = spinner_SetID5;
    }

    public String getSpinner_SetName4() {
        return Spinner_SetName4;
    }

    public void setSpinner_SetName4(String spinner_SetName6) {
        this.Spinner_SetName4 = spinner_SetName6;
    }

    public String getSpinner_SetID5() {
        return Spinner_SetID5;
    }

    public void setSpinner_SetID5(String spinner_SetID6) {
        this.Spinner_SetID5 = spinner_SetID6;
    }

    public String getSpinner_SetName5() {
        return Spinner_SetName5;
    }

    public void setSpinner_SetName5(String spinner_SetName7) {
        this.Spinner_SetName5 = spinner_SetName7;
    }
    public String getSpinner_SetID6() {
        return Spinner_SetID6;
    }

    public void setSpinner_SetID6(String spinner_SetID7) {
        this.Spinner_SetID6 = spinner_SetID7;
    }

    public String getSpinner_SetName6() {
        return Spinner_SetName6;
    }

    public void setSpinner_SetName6(String spinner_SetName8) {
        this.Spinner_SetName6 = spinner_SetName8;
    }

    public String getSpinner_SetId7() {
        return Spinner_SetId7;
    }

    public void setSpinner_SetId7(String spinner_SetID8) {
        this.Spinner_SetId7 = spinner_SetID8;
    }

    public String getSpinner_SetName7() {
        return Spinner_SetName7;
    }

    public void setSpinner_SetName7(String spinner_SetName9) {
        this.Spinner_SetName7 = spinner_SetName9;
    }

    public String getSpinner_SetId8() {
        return Spinner_SetId8;
    }

    public void setSpinner_SetId8(String spinner_setID9) {
        this.Spinner_SetId8 = spinner_setID9;
    }

    public String getSpinner_SetName8() {
        return Spinner_SetName8;
    }

    public void setSpinner_SetName8(String spinner_SetName10) {
        this.Spinner_SetName8 = spinner_SetName10;
    }

    public String getSpinner_SetId9() {
        return Spinner_SetId9;
    }

    public void setSpinner_SetId9(String spinner_setID10) {
        this.Spinner_SetId9 = spinner_setID10;
    }

    public String getSpinner_SetName9() {
        return Spinner_SetName9;
    }

    public void setSpinner_SetName9(String spinner_SetName11) {
        this.Spinner_SetName9 = spinner_SetName11;
    }

    public String getSpinner_SetId10() {
        return Spinner_SetId10;
    }

    /**
     * The parameter differs from the field only in its first letter. Java is case-sensitive, so
     * they are distinct names and the assignment works with or without this.
     */
    public void setSpinner_SetId10(String spinner_SetId10) {
        this.Spinner_SetId10 = spinner_SetId10;
    }

    public String getSpinner_SetName10() {
        return Spinner_SetName10;
    }

    public void setSpinner_SetName10(String spinner_SetName10) {
        this.Spinner_SetName10 = spinner_SetName10;
    }


    /*
     * One instance of this Application subclass lives per process, and every leave screen reads and
     * writes the same fields through it. The system only creates it when it is named in the manifest's
     * application element. Values are held in memory only, since this class writes nothing to storage.
     * If the process is killed and restarted, a new instance starts with every String, list and Long
     * as null and every int as 0. Fields have no access modifier, so code in this package can also
     * read and write them directly without the setters.
     */


    // Leave-management state shared between the leave screens
    String LeaveAssign_LeaveYear_ID,LeaveAssign_LeaveYear_Name;
    /**
     * Positions start at 0 before any setter runs. That cannot be told apart from a caller having
     * stored index 0, the first item.
     */
    int  LeaveAssign_LeaveYear_Pos;
    String LeaveReporting_LEaveYear_ID,LeaveReporting_LEaveYear_Name;
    int LeaveReporting_LeaveYear_Pos;
    String LeaveReporting_SubEmployeeSpinner_Name,LeaveReporting_SubEmployeeSpinner_Id;
    int LeaveReporing_SubEmployeeSpinner_Pos;
    /**
     * Switch, session and half-day values are kept as Strings, not booleans. Each is null until
     * set, so callers that compare them with a literal need to allow for null.
     */
    String SecondSession_EnsSwitch_Value;
    String SecondChecked_HAlfDay_CreateLeave;
    int LEaveType_Spinner_POs;
    String LEaveTYpe_Spinner_ID,LeaveType_Spinner_Name;
    String LeveApplication_Create_NewLEaveDurationID,LeaveApplication_Create_NewEmployeeID;
    String LeaveApplication_Flag_From_Quickmenu,Quick_Leave_Application_FromDate,Quick_Leave_Application_TODate;
    String Selected_View_Leave_ApplicationID,Selected_View_Leave_DurationID;
    String Leave_Application_FromDate;
    String LEave_Application_ToDate;
    String Leave_Application_CourseName,Leave_Application_CourseID;
    int Leave_Application_CoursePos;
    String Leave_Assign_ReportingName,Leave_Assign_ReportingID;
    int Leave_Assign_ReportingPos;
    String Leave_Assign_DepartmentName,Leave_Assign_DepartmentID;
    int Leave_Assign_DepartmentPos;
    String Leave_Assign_CourseName,Leave_Assign_CourseId;
    int Leave_Assign_CoursePos;
    String Leave_Reporting_DepartmentName,Leave_Reporting_DepartmentID;
    int Leave_Reporting_DepartmentPos;
    String Selected_View_AssignedId,Leave_Reporting_CourseName,Leave_Reporting_CourseID,Selected_VIew_DurationID;
    int  Leave_Reporting_CoursePos;
    String Last_Updated_EditText_Leavetype;
    /**
     * The submit-button flag is a String. Its getter returns null until a screen has set it, so
     * null has to be handled as well as the stored values.
     */
    String Quick_LEave_Reporting_ApplicationID,Quick_LEave_Reporting_DurationID,Quick_LEave_Reporting_View_SubmitBtnFlag;

    public void setView_LOadBalance_EmployeeID(String view_LOadBalance_EmployeeID) {
        View_LOadBalance_EmployeeID = view_LOadBalance_EmployeeID;
    }

    public String getView_LoadBAlance_StartDate() {
        return View_LoadBAlance_StartDate;
    }

    public void setView_LoadBAlance_StartDate(String view_LoadBAlance_StartDate) {
        View_LoadBAlance_StartDate = view_LoadBAlance_StartDate;
    }

    public String getView_LoadBalance_End_Date() {
        return View_LoadBalance_End_Date;
    }

    public void setView_LoadBalance_End_Date(String view_LoadBalance_End_Date) {
        View_LoadBalance_End_Date = view_LoadBalance_End_Date;
    }

    /**
     * Returns null if no screen has called the setter since the process started.
     */
    public String getQuick_LEave_Reporting_View_SubmitBtnFlag() {
        return Quick_LEave_Reporting_View_SubmitBtnFlag;
    }

    public void setQuick_LEave_Reporting_View_SubmitBtnFlag(String quick_LEave_Reporting_View_SubmitBtnFlag) {
        Quick_LEave_Reporting_View_SubmitBtnFlag = quick_LEave_Reporting_View_SubmitBtnFlag;
    }

    public String getQuick_LEave_Reporting_ApplicationID() {
        return Quick_LEave_Reporting_ApplicationID;
    }

    public void setQuick_LEave_Reporting_ApplicationID(String quick_LEave_Reporting_ApplicationID) {
        Quick_LEave_Reporting_ApplicationID = quick_LEave_Reporting_ApplicationID;
    }

    public String getQuick_LEave_Reporting_DurationID() {
        return Quick_LEave_Reporting_DurationID;
    }

    public void setQuick_LEave_Reporting_DurationID(String quick_LEave_Reporting_DurationID) {
        Quick_LEave_Reporting_DurationID = quick_LEave_Reporting_DurationID;
    }

    public int getLeaveReporting_LeaveYear_Pos() {
        return LeaveReporting_LeaveYear_Pos;
    }

    public void setLeaveReporting_LeaveYear_Pos(int leaveReporting_LeaveYear_Pos) {
        LeaveReporting_LeaveYear_Pos = leaveReporting_LeaveYear_Pos;
    }

    public String getLeaveReporting_LEaveYear_ID() {
        return LeaveReporting_LEaveYear_ID;
    }

    public void setLeaveReporting_LEaveYear_ID(String leaveReporting_LEaveYear_ID) {
        LeaveReporting_LEaveYear_ID = leaveReporting_LEaveYear_ID;
    }

    public String getLeaveReporting_LEaveYear_Name() {
        return LeaveReporting_LEaveYear_Name;
    }

    public void setLeaveReporting_LEaveYear_Name(String leaveReporting_LEaveYear_Name) {
        LeaveReporting_LEaveYear_Name = leaveReporting_LEaveYear_Name;
    }

    public int getLeaveReporing_SubEmployeeSpinner_Pos() {
        return LeaveReporing_SubEmployeeSpinner_Pos;
    }

    public void setLeaveReporing_SubEmployeeSpinner_Pos(int leaveReporing_SubEmployeeSpinner_Pos) {
        LeaveReporing_SubEmployeeSpinner_Pos = leaveReporing_SubEmployeeSpinner_Pos;
    }

    public String getLeaveReporting_SubEmployeeSpinner_Id() {
        return LeaveReporting_SubEmployeeSpinner_Id;
    }

    public void setLeaveReporting_SubEmployeeSpinner_Id(String leaveReporting_SubEmployeeSpinner_Id) {
        LeaveReporting_SubEmployeeSpinner_Id = leaveReporting_SubEmployeeSpinner_Id;
    }

    public String getLeaveReporting_SubEmployeeSpinner_Name() {
        return LeaveReporting_SubEmployeeSpinner_Name;
    }

    public void setLeaveReporting_SubEmployeeSpinner_Name(String leaveReporting_SubEmployeeSpinner_Name) {
        LeaveReporting_SubEmployeeSpinner_Name = leaveReporting_SubEmployeeSpinner_Name;
    }

    public String getEdit_Leave_First_HalfDay() {
        return Edit_Leave_First_HalfDay;
    }

    public void setEdit_Leave_First_HalfDay(String edit_Leave_First_HalfDay) {
        Edit_Leave_First_HalfDay = edit_Leave_First_HalfDay;
    }

    public String getEdit_LEave_Second_HalfDay() {
        return Edit_LEave_Second_HalfDay;
    }

    public void setEdit_LEave_Second_HalfDay(String edit_LEave_Second_HalfDay) {
        Edit_LEave_Second_HalfDay = edit_LEave_Second_HalfDay;
    }

    public String getEdit_Leave_First_Session() {
        return Edit_Leave_First_Session;
    }

    public void setEdit_Leave_First_Session(String edit_Leave_First_Session) {
        Edit_Leave_First_Session = edit_Leave_First_Session;
    }

    public String getEdit_Leave_Second_Session() {
        return Edit_Leave_Second_Session;
    }

    public void setEdit_Leave_Second_Session(String edit_Leave_Second_Session) {
        Edit_Leave_Second_Session = edit_Leave_Second_Session;
    }

    public int getEdit_LEave_TypePos() {
        return Edit_LEave_TypePos;
    }

    public void setEdit_LEave_TypePos(int edit_LEave_TypePos) {
        Edit_LEave_TypePos = edit_LEave_TypePos;
    }

    public String getEdit_LEave_TypeId() {
        return Edit_LEave_TypeId;
    }

    public void setEdit_LEave_TypeId(String edit_LEave_TypeId) {
        Edit_LEave_TypeId = edit_LEave_TypeId;
    }

    public String getEdit_LEave_TypeName() {
        return Edit_LEave_TypeName;
    }

    public void setEdit_LEave_TypeName(String edit_LEave_TypeName) {
        Edit_LEave_TypeName = edit_LEave_TypeName;
    }

    public String getEdit_Leave_Selected_LeaveTypeName() {
        return Edit_Leave_Selected_LeaveTypeName;
    }

    public void setEdit_Leave_Selected_LeaveTypeName(String edit_Leave_Selected_LeaveTypeName) {
        Edit_Leave_Selected_LeaveTypeName = edit_Leave_Selected_LeaveTypeName;
    }

    public String getEdit_Leave_Selected_SecondSession() {
        return Edit_Leave_Selected_SecondSession;
    }

    public void setEdit_Leave_Selected_SecondSession(String edit_Leave_Selected_SecondSession) {
        Edit_Leave_Selected_SecondSession = edit_Leave_Selected_SecondSession;
    }

    public String getEdit_LEave_Selected_FirstSession() {
        return Edit_LEave_Selected_FirstSession;
    }

    public void setEdit_LEave_Selected_FirstSession(String edit_LEave_Selected_FirstSession) {
        Edit_LEave_Selected_FirstSession = edit_LEave_Selected_FirstSession;
    }

    public String getEdit_LEave_Selected_SecondHalfDay() {
        return Edit_LEave_Selected_SecondHalfDay;
    }

    public void setEdit_LEave_Selected_SecondHalfDay(String edit_LEave_Selected_SecondHalfDay) {
        Edit_LEave_Selected_SecondHalfDay = edit_LEave_Selected_SecondHalfDay;
    }

    public String getEdit_LEave_Selected_FirstHalfDay() {
        return Edit_LEave_Selected_FirstHalfDay;
    }

    public void setEdit_LEave_Selected_FirstHalfDay(String edit_LEave_Selected_FirstHalfDay) {
        Edit_LEave_Selected_FirstHalfDay = edit_LEave_Selected_FirstHalfDay;
    }

    public String getEdit_LEave_Selected_Reason() {
        return Edit_LEave_Selected_Reason;
    }

    public void setEdit_LEave_Selected_Reason(String edit_LEave_Selected_Reason) {
        Edit_LEave_Selected_Reason = edit_LEave_Selected_Reason;
    }

    public String getEdit_Leave_Selected_EndDate() {
        return Edit_Leave_Selected_EndDate;
    }

    public void setEdit_Leave_Selected_EndDate(String edit_Leave_Selected_EndDate) {
        Edit_Leave_Selected_EndDate = edit_Leave_Selected_EndDate;
    }

    public String getEdit_LEave_Selected_StartDate() {
        return Edit_LEave_Selected_StartDate;
    }

    public void setEdit_LEave_Selected_StartDate(String edit_LEave_Selected_StartDate) {
        Edit_LEave_Selected_StartDate = edit_LEave_Selected_StartDate;
    }

    public String getEdit_LEave_Selected_TypeId() {
        return Edit_LEave_Selected_TypeId;
    }

    public void setEdit_LEave_Selected_TypeId(String edit_LEave_Selected_TypeId) {
        Edit_LEave_Selected_TypeId = edit_LEave_Selected_TypeId;
    }

    public String getEdit_Leave_Selected_EmployeeID() {
        return Edit_Leave_Selected_EmployeeID;
    }

    public void setEdit_Leave_Selected_EmployeeID(String edit_Leave_Selected_EmployeeID) {
        Edit_Leave_Selected_EmployeeID = edit_Leave_Selected_EmployeeID;
    }

    public String getEdit_LEave_Selected_DurationID() {
        return Edit_LEave_Selected_DurationID;
    }

    public void setEdit_LEave_Selected_DurationID(String edit_LEave_Selected_DurationID) {
        Edit_LEave_Selected_DurationID = edit_LEave_Selected_DurationID;
    }

    public String getSecondSession_EnsSwitch_Value() {
        return SecondSession_EnsSwitch_Value;
    }

    public void setSecondSession_EnsSwitch_Value(String secondSession_EnsSwitch_Value) {
        SecondSession_EnsSwitch_Value = secondSession_EnsSwitch_Value;
    }

    public String getFirstSession_StartSwitch_Value() {
        return FirstSession_StartSwitch_Value;
    }

    public void setFirstSession_StartSwitch_Value(String firstSession_StartSwitch_Value) {
        FirstSession_StartSwitch_Value = firstSession_StartSwitch_Value;
    }

    public String getSecondChecked_HAlfDay_CreateLeave() {
        return SecondChecked_HAlfDay_CreateLeave;
    }

    public void setSecondChecked_HAlfDay_CreateLeave(String secondChecked_HAlfDay_CreateLeave) {
        SecondChecked_HAlfDay_CreateLeave = secondChecked_HAlfDay_CreateLeave;
    }

    public String getFirstChecked_HalfDay_CreateLEave() {
        return FirstChecked_HalfDay_CreateLEave;
    }

    public void setFirstChecked_HalfDay_CreateLEave(String firstChecked_HalfDay_CreateLEave) {
        FirstChecked_HalfDay_CreateLEave = firstChecked_HalfDay_CreateLEave;
    }

    public int getLEaveType_Spinner_POs() {
        return LEaveType_Spinner_POs;
    }

    public void setLEaveType_Spinner_POs(int LEaveType_Spinner_POs) {
        // The parameter shadows the field, so this. is what makes the assignment reach the field.
        // Dropping it would leave the stored position at its old value.
        this.LEaveType_Spinner_POs = LEaveType_Spinner_POs;
    }

    public String getLEaveTYpe_Spinner_ID() {
        return LEaveTYpe_Spinner_ID;
    }

    public void setLEaveTYpe_Spinner_ID(String LEaveTYpe_Spinner_ID) {
        // this. is needed for the same reason: the parameter shadows the field of the same name.
        this.LEaveTYpe_Spinner_ID = LEaveTYpe_Spinner_ID;
    }

    public String getLeaveType_Spinner_Name() {
        return LeaveType_Spinner_Name;
    }

    public void setLeaveType_Spinner_Name(String leaveType_Spinner_Name) {
        LeaveType_Spinner_Name = leaveType_Spinner_Name;
    }

    /**
     * Returns null, not 0, when nothing has been stored yet.
     */
    public Long getCreate_Leave_StartDate() {
        return Create_Leave_StartDate;
    }

    public void setCreate_Leave_StartDate(Long create_Leave_StartDate) {
        Create_Leave_StartDate = create_Leave_StartDate;
    }

    public String getLeveApplication_Create_NewLEaveDurationID() {
        return LeveApplication_Create_NewLEaveDurationID;
    }

    public void setLeveApplication_Create_NewLEaveDurationID(String leveApplication_Create_NewLEaveDurationID) {
        LeveApplication_Create_NewLEaveDurationID = leveApplication_Create_NewLEaveDurationID;
    }

    public String getLeaveApplication_Create_NewEmployeeID() {
        return LeaveApplication_Create_NewEmployeeID;
    }

    public void setLeaveApplication_Create_NewEmployeeID(String leaveApplication_Create_NewEmployeeID) {
        LeaveApplication_Create_NewEmployeeID = leaveApplication_Create_NewEmployeeID;
    }

    /**
     * Returns null until set, so a screen opened without this flag being stored sees null rather
     * than an empty or default value.
     */
    public String getLeaveApplication_Flag_From_Quickmenu() {
        return LeaveApplication_Flag_From_Quickmenu;
    }

    public void setLeaveApplication_Flag_From_Quickmenu(String leaveApplication_Flag_From_Quickmenu) {
        LeaveApplication_Flag_From_Quickmenu = leaveApplication_Flag_From_Quickmenu;
    }

    /**
     * Dates are kept exactly as the caller passed them. No parsing or format check happens here,
     * so reader and writer must agree on the format.
     */
    public String getQuick_Leave_Application_FromDate() {
        return Quick_Leave_Application_FromDate;
    }

    public void setQuick_Leave_Application_FromDate(String quick_Leave_Application_FromDate) {
        Quick_Leave_Application_FromDate = quick_Leave_Application_FromDate;
    }

    /**
     * Same as the from-date: stored unparsed, and null until set.
     */
    public String getQuick_Leave_Application_TODate() {
        return Quick_Leave_Application_TODate;
    }

    public void setQuick_Leave_Application_TODate(String quick_Leave_Application_TODate) {
        Quick_Leave_Application_TODate = quick_Leave_Application_TODate;
    }

    public String getSelected_View_Leave_ApplicationID() {
        return Selected_View_Leave_ApplicationID;
    }

    public void setSelected_View_Leave_ApplicationID(String selected_View_Leave_ApplicationID) {
        Selected_View_Leave_ApplicationID = selected_View_Leave_ApplicationID;
    }

    public String getSelected_View_Leave_DurationID() {
        return Selected_View_Leave_DurationID;
    }

    public void setSelected_View_Leave_DurationID(String selected_View_Leave_DurationID) {
        Selected_View_Leave_DurationID = selected_View_Leave_DurationID;
    }

    /**
     * Stored as a plain String, with no check that it falls before the to-date.
     */
    public String getLeave_Application_FromDate() {
        return Leave_Application_FromDate;
    }

    public void setLeave_Application_FromDate(String leave_Application_FromDate) {
        Leave_Application_FromDate = leave_Application_FromDate;
    }

    public String getLEave_Application_ToDate() {
        return LEave_Application_ToDate;
    }

    public void setLEave_Application_ToDate(String LEave_Application_ToDate) {
        // this. is needed because the parameter shadows the field of the same name.
        this.LEave_Application_ToDate = LEave_Application_ToDate;
    }

    public int getLeave_Application_CoursePos() {
        return Leave_Application_CoursePos;
    }

    public void setLeave_Application_CoursePos(int leave_Application_CoursePos) {
        Leave_Application_CoursePos = leave_Application_CoursePos;
    }

    public String getLeave_Application_CourseID() {
        return Leave_Application_CourseID;
    }

    public void setLeave_Application_CourseID(String leave_Application_CourseID) {
        Leave_Application_CourseID = leave_Application_CourseID;
    }

    public String getLeave_Application_CourseName() {
        return Leave_Application_CourseName;
    }

    public void setLeave_Application_CourseName(String leave_Application_CourseName) {
        Leave_Application_CourseName = leave_Application_CourseName;
    }

    public int getLeave_Assign_ReportingPos() {
        return Leave_Assign_ReportingPos;
    }

    public void setLeave_Assign_ReportingPos(int leave_Assign_ReportingPos) {
        Leave_Assign_ReportingPos = leave_Assign_ReportingPos;
    }

    public String getLeave_Assign_ReportingID() {
        return Leave_Assign_ReportingID;
    }

    public void setLeave_Assign_ReportingID(String leave_Assign_ReportingID) {
        Leave_Assign_ReportingID = leave_Assign_ReportingID;
    }

    public String getLeave_Assign_ReportingName() {
        return Leave_Assign_ReportingName;
    }

    public void setLeave_Assign_ReportingName(String leave_Assign_ReportingName) {
        Leave_Assign_ReportingName = leave_Assign_ReportingName;
    }

    public int getLeave_Assign_DepartmentPos() {
        return Leave_Assign_DepartmentPos;
    }

    public void setLeave_Assign_DepartmentPos(int leave_Assign_DepartmentPos) {
        Leave_Assign_DepartmentPos = leave_Assign_DepartmentPos;
    }

    public String getLeave_Assign_DepartmentID() {
        return Leave_Assign_DepartmentID;
    }

    public void setLeave_Assign_DepartmentID(String leave_Assign_DepartmentID) {
        Leave_Assign_DepartmentID = leave_Assign_DepartmentID;
    }

    public String getLeave_Assign_DepartmentName() {
        return Leave_Assign_DepartmentName;
    }

    public void setLeave_Assign_DepartmentName(String leave_Assign_DepartmentName) {
        Leave_Assign_DepartmentName = leave_Assign_DepartmentName;
    }

    public int getLeave_Assign_CoursePos() {
        return Leave_Assign_CoursePos;
    }

    public void setLeave_Assign_CoursePos(int leave_Assign_CoursePos) {
        Leave_Assign_CoursePos = leave_Assign_CoursePos;
    }

    public String getLeave_Assign_CourseId() {
        return Leave_Assign_CourseId;
    }

    public void setLeave_Assign_CourseId(String leave_Assign_CourseId) {
        Leave_Assign_CourseId = leave_Assign_CourseId;
    }

    public String getLeave_Assign_CourseName() {
        return Leave_Assign_CourseName;
    }

    public void setLeave_Assign_CourseName(String leave_Assign_CourseName) {
        Leave_Assign_CourseName = leave_Assign_CourseName;
    }

    public int getLeave_Reporting_DepartmentPos() {
        return Leave_Reporting_DepartmentPos;
    }

    public void setLeave_Reporting_DepartmentPos(int leave_Reporting_DepartmentPos) {
        Leave_Reporting_DepartmentPos = leave_Reporting_DepartmentPos;
    }

    public String getLeave_Reporting_DepartmentID() {
        return Leave_Reporting_DepartmentID;
    }

    public void setLeave_Reporting_DepartmentID(String leave_Reporting_DepartmentID) {
        Leave_Reporting_DepartmentID = leave_Reporting_DepartmentID;
    }

    public String getLeave_Reporting_DepartmentName() {
        return Leave_Reporting_DepartmentName;
    }

    public void setLeave_Reporting_DepartmentName(String leave_Reporting_DepartmentName) {
        Leave_Reporting_DepartmentName = leave_Reporting_DepartmentName;
    }

    public int getLeave_Reporting_CoursePos() {
        return Leave_Reporting_CoursePos;
    }

    public void setLeave_Reporting_CoursePos(int leave_Reporting_CoursePos) {
        Leave_Reporting_CoursePos = leave_Reporting_CoursePos;
    }

    public String getLeave_Reporting_CourseID() {
        return Leave_Reporting_CourseID;
    }

    public void setLeave_Reporting_CourseID(String leave_Reporting_CourseID) {
        Leave_Reporting_CourseID = leave_Reporting_CourseID;
    }

    public String getLeave_Reporting_CourseName() {
        return Leave_Reporting_CourseName;
    }

    public void setLeave_Reporting_CourseName(String leave_Reporting_CourseName) {
        Leave_Reporting_CourseName = leave_Reporting_CourseName;
    }

    public String getLast_Updated_EditText_Leavetype() {
        return Last_Updated_EditText_Leavetype;
    }

    public void setLast_Updated_EditText_Leavetype(String last_Updated_EditText_Leavetype) {
        Last_Updated_EditText_Leavetype = last_Updated_EditText_Leavetype;
    }

    public String getSelected_View_AssignedId() {
        return Selected_View_AssignedId;
    }

    public void setSelected_View_AssignedId(String selected_View_AssignedId) {
        Selected_View_AssignedId = selected_View_AssignedId;
    }

    public String getSelected_VIew_DurationID() {
        return Selected_VIew_DurationID;
    }

    public void setSelected_VIew_DurationID(String selected_VIew_DurationID) {
        Selected_VIew_DurationID = selected_VIew_DurationID;
    }

    public ArrayList<MainAssignedLeavePOJO> getPass_Assign_Employee() {
        return pass_Assign_Employee;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later changes made through either
     * reference are shared.
     */
    public void setPass_Assign_Employee(ArrayList<MainAssignedLeavePOJO> pass_Assign_Employee) {
        // The parameter has the same name as the field, so this. is required. Without it the
        // parameter would be assigned to itself and the field would stay unchanged.
        this.pass_Assign_Employee = pass_Assign_Employee;
    }

    /**
     * Returns the stored list itself, or null before setDefaultEmployeeID runs. Changes the caller
     * makes to it alter the shared value.
     */
    public ArrayList<String> getDefaultEmployeeID() {
        return DefaultEmployeeID;
    }

    public void setDefaultEmployeeID(ArrayList<String> defaultEmployeeID) {
        DefaultEmployeeID = defaultEmployeeID;
    }

    public int getCreate_Leave_Assign_LeaveDurationPos() {
        return Create_Leave_Assign_LeaveDurationPos;
    }

    public void setCreate_Leave_Assign_LeaveDurationPos(int create_Leave_Assign_LeaveDurationPos) {
        Create_Leave_Assign_LeaveDurationPos = create_Leave_Assign_LeaveDurationPos;
    }

    public String getCreate_LEave_Assign_LeaveDurationId() {
        return Create_LEave_Assign_LeaveDurationId;
    }

    public void setCreate_LEave_Assign_LeaveDurationId(String create_LEave_Assign_LeaveDurationId) {
        Create_LEave_Assign_LeaveDurationId = create_LEave_Assign_LeaveDurationId;
    }

    public String getCreate_Leave_Assign_LeaveDurationNAme() {
        return Create_Leave_Assign_LeaveDurationNAme;
    }

    public void setCreate_Leave_Assign_LeaveDurationNAme(String create_Leave_Assign_LeaveDurationNAme) {
        Create_Leave_Assign_LeaveDurationNAme = create_Leave_Assign_LeaveDurationNAme;
    }

    public int getCreate_Leave_Assign_DepartmentPos() {
        return Create_Leave_Assign_DepartmentPos;
    }

    public void setCreate_Leave_Assign_DepartmentPos(int create_Leave_Assign_DepartmentPos) {
        Create_Leave_Assign_DepartmentPos = create_Leave_Assign_DepartmentPos;
    }

    public String getCreate_LEave_Assign_DepartmentId() {
        return Create_LEave_Assign_DepartmentId;
    }

    public void setCreate_LEave_Assign_DepartmentId(String create_LEave_Assign_DepartmentId) {
        Create_LEave_Assign_DepartmentId = create_LEave_Assign_DepartmentId;
    }

    public String getCreate_Leave_Assign_DepartmentName() {
        return Create_Leave_Assign_DepartmentName;
    }

    public void setCreate_Leave_Assign_DepartmentName(String create_Leave_Assign_DepartmentName) {
        Create_Leave_Assign_DepartmentName = create_Leave_Assign_DepartmentName;
    }

    public int getCreate_Leave_Assign_CoursePos() {
        return Create_Leave_Assign_CoursePos;
    }

    public void setCreate_Leave_Assign_CoursePos(int create_Leave_Assign_CoursePos) {
        Create_Leave_Assign_CoursePos = create_Leave_Assign_CoursePos;
    }

    public String getCreate_Leave_Assign_CourseId() {
        return Create_Leave_Assign_CourseId;
    }

    public void setCreate_Leave_Assign_CourseId(String create_Leave_Assign_CourseId) {
        Create_Leave_Assign_CourseId = create_Leave_Assign_CourseId;
    }

    public String getCreate_Leave_Assign_CourseName() {
        return Create_Leave_Assign_CourseName;
    }

    public void setCreate_Leave_Assign_CourseName(String create_Leave_Assign_CourseName) {
        Create_Leave_Assign_CourseName = create_Leave_Assign_CourseName;
    }

    /**
     * Reads back 0 until setLeaveAssign_LeaveYear_Pos has run.
     */
    public int getLeaveAssign_LeaveYear_Pos() {
        return LeaveAssign_LeaveYear_Pos;
    }

    public void setLeaveAssign_LeaveYear_Pos(int leaveAssign_LeaveYear_Pos) {
        LeaveAssign_LeaveYear_Pos = leaveAssign_LeaveYear_Pos;
    }

    public String getLeaveAssign_LeaveYear_ID() {
        return LeaveAssign_LeaveYear_ID;
    }

    public void setLeaveAssign_LeaveYear_ID(String leaveAssign_LeaveYear_ID) {
        LeaveAssign_LeaveYear_ID = leaveAssign_LeaveYear_ID;
    }

    public String getLeaveAssign_LeaveYear_Name() {
        return LeaveAssign_LeaveYear_Name;
    }


    /*
     * Application-wide holder of state shared between screens, such as the values used by
     * the leave, fine, library, book issue and moderator screens.
     */


    /**
     * Every value here lives only in this one in-memory Application object shared by all screens
     * of the process. Nothing is written to disk, so all values go back to 0 or null when Android
     * restarts the process. Position 0 is both the default and the first spinner entry, so a 0
     * alone does not show that a selection was made.
     */
    int LeaveAssign_DepartmentPos;
    /**
     * The position, id and name of one spinner are set by separate calls, and nothing here keeps
     * the three in step. A caller that changes one should set the others in the same place, or a
     * later screen can read a stale id next to a new name.
     */
    String LeaveAssign_DepartmentId;
    String LeaveAssign_DepartmentName;

    int LeaveAssign_CoursePos;
    String LeaveAssign_CourseId;
    String LeaveAssign_CourseNAme;

    String Quick_Option_BookCategoryId;
    String Quick_Option_BookCAtegoryNAme;

    // Edit fine
    String Selected_update_FineId;

    // LEave assign PRofile - library
    String Selected_LeaveDurationID;

    int Library_Book_CopyPos;
    String LibraryBook_CopyId;

    int LibraryBook_VenderPos;
    String LibraryBook_VendorID;
    String LibraryBook_VendorNAme;

    int LibraryCupboard_Shelf_Pos;
    String LibraryCupboard_Shelf_ID;
    String LibraryCupboard_Shelf_NAme;

    int LibraryCupboard_Spinner_Pos;
    String LibraryCupboard_Spinner_Id;
    String LibraryCupboard_Spinner_Name;

    int LibraryBookCategory_spinnerPos;
    String LibraryBookCategory_spinnerID;
    String LibraryBookCategory_spinnerNAme;

    //pass  renew jsoncall

    String Renew_ApiCall_DueDate;

    //return book
    String Selected_Return_Book_ID;

    /**
     * The student id and the employee id are kept apart. Setting one never clears the other, so a
     * reader cannot tell from these two alone which holder is current.
     */
    String PAss_Issue_Book_StudentID;
    String Pass_Issue_Book_EmployeeID;
    String UpdatePAssBookCodeData;

    public void setLeaveAssign_LeaveYear_Name(String leaveAssign_LeaveYear_Name) {
        LeaveAssign_LeaveYear_Name = leaveAssign_LeaveYear_Name;
    }

    public int getLeaveAssign_DepartmentPos() {
        return LeaveAssign_DepartmentPos;
    }

    public void setLeaveAssign_DepartmentPos(int leaveAssign_DepartmentPos) {
        LeaveAssign_DepartmentPos = leaveAssign_DepartmentPos;
    }

    public String getLeaveAssign_DepartmentId() {
        return LeaveAssign_DepartmentId;
    }

    public void setLeaveAssign_DepartmentId(String leaveAssign_DepartmentId) {
        LeaveAssign_DepartmentId = leaveAssign_DepartmentId;
    }

    public String getLeaveAssign_DepartmentName() {
        return LeaveAssign_DepartmentName;
    }

    public void setLeaveAssign_DepartmentName(String leaveAssign_DepartmentName) {
        LeaveAssign_DepartmentName = leaveAssign_DepartmentName;
    }

    public int getLeaveAssign_CoursePos() {
        return LeaveAssign_CoursePos;
    }

    public void setLeaveAssign_CoursePos(int leaveAssign_CoursePos) {
        LeaveAssign_CoursePos = leaveAssign_CoursePos;
    }

    public String getLeaveAssign_CourseId() {
        return LeaveAssign_CourseId;
    }

    public void setLeaveAssign_CourseId(String leaveAssign_CourseId) {
        LeaveAssign_CourseId = leaveAssign_CourseId;
    }

    public String getLeaveAssign_CourseNAme() {
        return LeaveAssign_CourseNAme;
    }

    public void setLeaveAssign_CourseNAme(String leaveAssign_CourseNAme) {
        LeaveAssign_CourseNAme = leaveAssign_CourseNAme;
    }

    public String getQuick_Option_BookCategoryId() {
        return Quick_Option_BookCategoryId;
    }

    public void setQuick_Option_BookCategoryId(String quick_Option_BookCategoryId) {
        Quick_Option_BookCategoryId = quick_Option_BookCategoryId;
    }

    public String getQuick_Option_BookCAtegoryNAme() {
        return Quick_Option_BookCAtegoryNAme;
    }

    public void setQuick_Option_BookCAtegoryNAme(String quick_Option_BookCAtegoryNAme) {
        Quick_Option_BookCAtegoryNAme = quick_Option_BookCAtegoryNAme;
    }

    /**
     * This is null until a fine has been selected for update. Callers that build a request from it
     * must handle that case.
     */
    public String getSelected_update_FineId() {
        return Selected_update_FineId;
    }

    public void setSelected_update_FineId(String selected_update_FineId) {
        Selected_update_FineId = selected_update_FineId;
    }

    public int getCreate_Fine_Bank_SpinnerPos() {
        return Create_Fine_Bank_SpinnerPos;
    }

    public void setCreate_Fine_Bank_SpinnerPos(int create_Fine_Bank_SpinnerPos) {
        Create_Fine_Bank_SpinnerPos = create_Fine_Bank_SpinnerPos;
    }

    public String getCreate_Fine_Bank_SpinnerID() {
        return Create_Fine_Bank_SpinnerID;
    }

    public void setCreate_Fine_Bank_SpinnerID(String create_Fine_Bank_SpinnerID) {
        Create_Fine_Bank_SpinnerID = create_Fine_Bank_SpinnerID;
    }

    public String getCreate_Fine_Bank_SpinnerName() {
        return Create_Fine_Bank_SpinnerName;
    }

    public void setCreate_Fine_Bank_SpinnerName(String create_Fine_Bank_SpinnerName) {
        Create_Fine_Bank_SpinnerName = create_Fine_Bank_SpinnerName;
    }

    public String getSelected_LeaveDurationID() {
        return Selected_LeaveDurationID;
    }

    public void setSelected_LeaveDurationID(String selected_LeaveDurationID) {
        Selected_LeaveDurationID = selected_LeaveDurationID;
    }

    /**
     * This returns the stored list itself, not a copy, so changes made through the result are seen
     * by every later caller. It is null until the setter has run.
     */
    public ArrayList<String> getEmployee_language_profile() {
        return employee_language_profile;
    }

    /**
     * Only the caller's reference is kept, so later changes the caller makes to that list also
     * show up here.
     */
    public void setEmployee_language_profile(ArrayList<String> employee_language_profile) {
        this.employee_language_profile = employee_language_profile;
    }

    public String getCreate_fine_SecCodeID() {
        return Create_fine_SecCodeID;
    }

    public void setCreate_fine_SecCodeID(String create_fine_SecCodeID) {
        Create_fine_SecCodeID = create_fine_SecCodeID;
    }

    public int getCreate_fine_BookCodePos() {
        return Create_fine_BookCodePos;
    }

    public void setCreate_fine_BookCodePos(int create_fine_BookCodePos) {
        Create_fine_BookCodePos = create_fine_BookCodePos;
    }

    public String getCreate_fine_BookCodeId() {
        return Create_fine_BookCodeId;
    }

    public void setCreate_fine_BookCodeId(String create_fine_BookCodeId) {
        Create_fine_BookCodeId = create_fine_BookCodeId;
    }

    public String getCreate_fine_BookCodeName() {
        return Create_fine_BookCodeName;
    }

    public void setCreate_fine_BookCodeName(String create_fine_BookCodeName) {
        Create_fine_BookCodeName = create_fine_BookCodeName;
    }

    /**
     * The due date is stored and returned exactly as given. No parsing or format check happens
     * here, so it is null until set.
     */
    public String getRenew_ApiCall_DueDate() {
        return Renew_ApiCall_DueDate;
    }

    public void setRenew_ApiCall_DueDate(String renew_ApiCall_DueDate) {
        Renew_ApiCall_DueDate = renew_ApiCall_DueDate;
    }

    public String getSelected_Return_Book_ID() {
        return Selected_Return_Book_ID;
    }

    public void setSelected_Return_Book_ID(String selected_Return_Book_ID) {
        Selected_Return_Book_ID = selected_Return_Book_ID;
    }

    public String getPAss_Issue_Book_StudentID() {
        return PAss_Issue_Book_StudentID;
    }

    public void setPAss_Issue_Book_StudentID(String PAss_Issue_Book_StudentID) {
        this.PAss_Issue_Book_StudentID = PAss_Issue_Book_StudentID;
    }

    public String getPass_Issue_Book_EmployeeID() {
        return Pass_Issue_Book_EmployeeID;
    }

    public void setPass_Issue_Book_EmployeeID(String pass_Issue_Book_EmployeeID) {
        Pass_Issue_Book_EmployeeID = pass_Issue_Book_EmployeeID;
    }

    public String getBook_holderId_Selection() {
        return book_holderId_Selection;
    }

    public void setBook_holderId_Selection(String book_holderId_Selection) {
        this.book_holderId_Selection = book_holderId_Selection;
    }

    public String getIssue_SecCodeID() {
        return issue_SecCodeID;
    }

    public void setIssue_SecCodeID(String issue_SecCodeID) {
        this.issue_SecCodeID = issue_SecCodeID;
    }

    /**
     * This is null until a book has been selected. It is separate from selected_available_bookId
     * and Selected_Return_Book_ID.
     */
    public String getSelectedBookId() {
        return selectedBookId;
    }

    public void setSelectedBookId(String selectedBookId) {
        this.selectedBookId = selectedBookId;
    }

    public String getEditGetDataDynamicFlag() {
        return EditGetDataDynamicFlag;
    }

    public void setEditGetDataDynamicFlag(String editGetDataDynamicFlag) {
        EditGetDataDynamicFlag = editGetDataDynamicFlag;
    }

    /**
     * The value is boxed from an int field, so this never returns null; it returns 0 until a value
     * is set.
     */
    public Integer getEdittextIdGetText() {
        return edittextIdGetText;
    }

    /**
     * The Integer argument is unboxed into the int field, so passing null throws a
     * NullPointerException here rather than storing null.
     */
    public void setEdittextIdGetText(Integer edittextIdGetText) {
        this.edittextIdGetText = edittextIdGetText;
    }

    public String getCreatebookFlag() {
        return CreatebookFlag;
    }

    public void setCreatebookFlag(String createbookFlag) {
        CreatebookFlag = createbookFlag;
    }

    /**
     * This never returns null; it returns 0 until a value is set, because the field behind it is a
     * primitive int.
     */
    public Integer getOpenLinearLayoutValue() {
        return OpenLinearLayoutValue;
    }

    /**
     * The Integer argument is unboxed into an int field, so passing null throws a
     * NullPointerException instead of clearing the value.
     */
    public void setOpenLinearLayoutValue(Integer openLinearLayoutValue) {
        OpenLinearLayoutValue = openLinearLayoutValue;
    }

    public String getCreATEPAssBookCodeData() {
        return CreATEPAssBookCodeData;
    }

    public void setCreATEPAssBookCodeData(String creATEPAssBookCodeData) {
        CreATEPAssBookCodeData = creATEPAssBookCodeData;
    }

    public String getUpdatePAssBookCodeData() {
        return UpdatePAssBookCodeData;
    }

    public void setUpdatePAssBookCodeData(String updatePAssBookCodeData) {
        UpdatePAssBookCodeData = updatePAssBookCodeData;
    }

    /**
     * This available-book id is independent of selectedBookId, and both can hold different values
     * at once.
     */
    public String getSelected_available_bookId() {
        return selected_available_bookId;
    }

    public void setSelected_available_bookId(String selected_available_bookId) {
        this.selected_available_bookId = selected_available_bookId;
    }
    public String getSelected_available_bookName() {
        return selected_available_bookName;
    }

    public void setSelected_available_bookName(String selected_available_bookName) {
        this.selected_available_bookName = selected_available_bookName;
    }
    public String getSelected_available_authorName() {
        return selected_available_authorName;
    }

    public void setSelected_available_authorName(String selected_available_authorName) {
        this.selected_available_authorName = selected_available_authorName;
    }

    /**
     * Copies are kept as a String, so a caller must parse the value before doing arithmetic, and
     * it may be null.
     */
    public String getSelected_available_Copies() {
        return selected_available_Copies;
    }

    public void setSelected_available_Copies(String selected_available_Copies) {
        this.selected_available_Copies = selected_available_Copies;
    }

    public int getIssue_book_departmentPos() {
        return issue_book_departmentPos;
    }

    public void setIssue_book_departmentPos(int issue_book_departmentPos) {
        this.issue_book_departmentPos = issue_book_departmentPos;
    }

    public String getIssue_book_departmentId() {
        return issue_book_departmentId;
    }

    public void setIssue_book_departmentId(String issue_book_departmentId) {
        this.issue_book_departmentId = issue_book_departmentId;
    }

    public String getIssue_book_departmentName() {
        return issue_book_departmentName;
    }

    public void setIssue_book_departmentName(String issue_book_departmentName) {
        this.issue_book_departmentName = issue_book_departmentName;
    }

    public int getIssue_book_employeeCoursePos() {
        return issue_book_employeeCoursePos;
    }

    public void setIssue_book_employeeCoursePos(int issue_book_employeeCoursePos) {
        this.issue_book_employeeCoursePos = issue_book_employeeCoursePos;
    }

    public String getIssue_book_employeeCourseID() {
        return issue_book_employeeCourseID;
    }

    public void setIssue_book_employeeCourseID(String issue_book_employeeCourseID) {
        this.issue_book_employeeCourseID = issue_book_employeeCourseID;
    }

    public String getIssue_book_employeeCourseName() {
        return issue_book_employeeCourseName;
    }

    public void setIssue_book_employeeCourseName(String issue_book_employeeCourseName) {
        this.issue_book_employeeCourseName = issue_book_employeeCourseName;
    }

    /**
     * This holder type is separate from issue_book_holderType, and setting either one leaves the
     * other unchanged.
     */
    public String getPassBookAssignHolderType() {
        return PassBookAssignHolderType;
    }

    public void setPassBookAssignHolderType(String passBookAssignHolderType) {
        PassBookAssignHolderType = passBookAssignHolderType;
    }

    String PassBookAssignHolderType;

    public int getIssue_book_studentSectionPos() {
        return issue_book_studentSectionPos;
    }

    public void setIssue_book_studentSectionPos(int issue_book_studentSectionPos) {
        this.issue_book_studentSectionPos = issue_book_studentSectionPos;
    }

    public String getIssue_book_studentSectionID() {
        return issue_book_studentSectionID;
    }

    public void setIssue_book_studentSectionID(String issue_book_studentSectionID) {
        this.issue_book_studentSectionID = issue_book_studentSectionID;
    }

    public String getIssue_book_studentSectionNAme() {
        return issue_book_studentSectionNAme;
    }

    public void setIssue_book_studentSectionNAme(String issue_book_studentSectionNAme) {
        this.issue_book_studentSectionNAme = issue_book_studentSectionNAme;
    }

    public int getIssue_book_studentBatchPos() {
        return issue_book_studentBatchPos;
    }

    public void setIssue_book_studentBatchPos(int issue_book_studentBatchPos) {
        this.issue_book_studentBatchPos = issue_book_studentBatchPos;
    }

    public String getIssue_book_studentBatchId() {
        return issue_book_studentBatchId;
    }

    public void setIssue_book_studentBatchId(String issue_book_studentBatchId) {
        this.issue_book_studentBatchId = issue_book_studentBatchId;
    }

    public String getIssue_book_studentBatchNAme() {
        return issue_book_studentBatchNAme;
    }

    public void setIssue_book_studentBatchNAme(String issue_book_studentBatchNAme) {
        this.issue_book_studentBatchNAme = issue_book_studentBatchNAme;
    }

    public int getIssue_book_studentCoursePos() {
        return issue_book_studentCoursePos;
    }

    public void setIssue_book_studentCoursePos(int issue_book_studentCoursePos) {
        this.issue_book_studentCoursePos = issue_book_studentCoursePos;
    }

    public String getIssue_book_studentCourseID() {
        return issue_book_studentCourseID;
    }

    public void setIssue_book_studentCourseID(String issue_book_studentCourseID) {
        this.issue_book_studentCourseID = issue_book_studentCourseID;
    }

    public String getIssue_book_studentCoutseName() {
        return issue_book_studentCoutseName;
    }

    public void setIssue_book_studentCoutseName(String issue_book_studentCoutseName) {
        this.issue_book_studentCoutseName = issue_book_studentCoutseName;
    }

    /**
     * This position belongs to the holder type spinner. As with the other positions, 0 is both the
     * default and the first entry.
     */
    public int getIssue_book_holderTpePos() {
        return issue_book_holderTpePos;
    }

    public void setIssue_book_holderTpePos(int issue_book_holderTpePos) {
        this.issue_book_holderTpePos = issue_book_holderTpePos;
    }

    /**
     * This is a different field from PassBookAssignHolderType, and the two are never synchronised
     * here.
     */
    public String getIssue_book_holderType() {
        return issue_book_holderType;
    }

    public void setIssue_book_holderType(String issue_book_holderType) {
        this.issue_book_holderType = issue_book_holderType;
    }

    public int getIssue_book_bookCodePos() {
        return issue_book_bookCodePos;
    }

    public void setIssue_book_bookCodePos(int issue_book_bookCodePos) {
        this.issue_book_bookCodePos = issue_book_bookCodePos;
    }

    public String getIssue_book_bookCodEID() {
        return issue_book_bookCodEID;
    }

    public void setIssue_book_bookCodEID(String issue_book_bookCodEID) {
        this.issue_book_bookCodEID = issue_book_bookCodEID;
    }




    public int getLibrary_Book_CopyPos() {
        return Library_Book_CopyPos;
    }

    public void setLibrary_Book_CopyPos(int library_Book_CopyPos) {
        Library_Book_CopyPos = library_Book_CopyPos;
    }

    public String getLibraryBook_CopyId() {
        return LibraryBook_CopyId;
    }

    public void setLibraryBook_CopyId(String libraryBook_CopyId) {
        LibraryBook_CopyId = libraryBook_CopyId;
    }
    /**
     * This returns the update copy id only, never the value set through setLibraryBook_CopyId.
     */
    public String getUpdate_LibraryBook_CopyId() {
        return update_LibraryBook_CopyId;
    }

    public void setUpdate_LibraryBook_CopyId(String update_LibraryBook_CopyId) {
        this.update_LibraryBook_CopyId = update_LibraryBook_CopyId;
    }

    public int getLibraryBook_VenderPos() {
        return LibraryBook_VenderPos;
    }

    public void setLibraryBook_VenderPos(int libraryBook_VenderPos) {
        LibraryBook_VenderPos = libraryBook_VenderPos;
    }

    public String getLibraryBook_VendorID() {
        return LibraryBook_VendorID;
    }

    public void setLibraryBook_VendorID(String libraryBook_VendorID) {
        LibraryBook_VendorID = libraryBook_VendorID;
    }

    public String getLibraryBook_VendorNAme() {
        return LibraryBook_VendorNAme;
    }

    public void setLibraryBook_VendorNAme(String libraryBook_VendorNAme) {
        LibraryBook_VendorNAme = libraryBook_VendorNAme;
    }

    public int getLibraryCupboard_Shelf_Pos() {
        return LibraryCupboard_Shelf_Pos;
    }

    public void setLibraryCupboard_Shelf_Pos(int libraryCupboard_Shelf_Pos) {
        LibraryCupboard_Shelf_Pos = libraryCupboard_Shelf_Pos;
    }

    public String getLibraryCupboard_Shelf_ID() {
        return LibraryCupboard_Shelf_ID;
    }

    public void setLibraryCupboard_Shelf_ID(String libraryCupboard_Shelf_ID) {
        LibraryCupboard_Shelf_ID = libraryCupboard_Shelf_ID;
    }

    public String getLibraryCupboard_Shelf_NAme() {
        return LibraryCupboard_Shelf_NAme;
    }

    public void setLibraryCupboard_Shelf_NAme(String libraryCupboard_Shelf_NAme) {
        LibraryCupboard_Shelf_NAme = libraryCupboard_Shelf_NAme;
    }

    public int getLibraryCupboard_Spinner_Pos() {
        return LibraryCupboard_Spinner_Pos;
    }

    public void setLibraryCupboard_Spinner_Pos(int libraryCupboard_Spinner_Pos) {
        LibraryCupboard_Spinner_Pos = libraryCupboard_Spinner_Pos;
    }

    public String getLibraryCupboard_Spinner_Id() {
        return LibraryCupboard_Spinner_Id;
    }

    public void setLibraryCupboard_Spinner_Id(String libraryCupboard_Spinner_Id) {
        LibraryCupboard_Spinner_Id = libraryCupboard_Spinner_Id;
    }

    public String getLibraryCupboard_Spinner_Name() {
        return LibraryCupboard_Spinner_Name;
    }

    public void setLibraryCupboard_Spinner_Name(String libraryCupboard_Spinner_Name) {
        LibraryCupboard_Spinner_Name = libraryCupboard_Spinner_Name;
    }

    public int getLibraryBookCategory_spinnerPos() {
        return LibraryBookCategory_spinnerPos;
    }

    public void setLibraryBookCategory_spinnerPos(int libraryBookCategory_spinnerPos) {
        LibraryBookCategory_spinnerPos = libraryBookCategory_spinnerPos;
    }

    public String getLibraryBookCategory_spinnerID() {
        return LibraryBookCategory_spinnerID;
    }

    public void setLibraryBookCategory_spinnerID(String libraryBookCategory_spinnerID) {
        LibraryBookCategory_spinnerID = libraryBookCategory_spinnerID;
    }

    public String getLibraryBookCategory_spinnerNAme() {
        return LibraryBookCategory_spinnerNAme;
    }

    public void setLibraryBookCategory_spinnerNAme(String libraryBookCategory_spinnerNAme) {
        LibraryBookCategory_spinnerNAme = libraryBookCategory_spinnerNAme;
    }

    /**
     * This returns the stored list itself, which is null until set. Edits through it are shared
     * with every other reader.
     */
    public ArrayList<String> getCreate_moderator_EmployeeData() {
        return create_moderator_EmployeeData;
    }

    /**
     * Only the reference is kept, so the caller and this holder share one list from here on.
     */
    public void setCreate_moderator_EmployeeData(ArrayList<String> create_moderator_EmployeeData) {
        this.create_moderator_EmployeeData = create_moderator_EmployeeData;
    }

    public int getCreate_moderator_SubjectPos() {
        return create_moderator_SubjectPos;
    }

    public void setCreate_moderator_SubjectPos(int create_moderator_SubjectPos) {
        this.create_moderator_SubjectPos = create_moderator_SubjectPos;
    }






    public String getCreate_moderator_SubjectID() {
        return create_moderator_SubjectID;
    }

    public void setCreate_moderator_SubjectID(String create_moderator_SubjectID) {
        this.create_moderator_SubjectID = create_moderator_SubjectID;
    }

    public String getCreate_moderator_SubjectName() {
        return create_moderator_SubjectName;
    }

    public void setCreate_moderator_SubjectName(String create_moderator_SubjectName) {
        this.create_moderator_SubjectName = create_moderator_SubjectName;
    }



    /**
     * This returns the stored list itself, which is null until set. Edits through it are shared
     * with every other reader.
     */
    public ArrayList<String> getCreate_moderator_DivData() {
        return create_moderator_DivData;
    }

    /**
     * Only the reference is kept, so the caller and this holder share one list from here on.
     */
    public void setCreate_moderator_DivData(ArrayList<String> create_moderator_DivData) {
        this.create_moderator_DivData = create_moderator_DivData;
    }

    public int getCreate_moderator_SectionSpinnerPos() {
        return create_moderator_SectionSpinnerPos;
    }

    public void setCreate_moderator_SectionSpinnerPos(int create_moderator_SectionSpinnerPos) {
        this.create_moderator_SectionSpinnerPos = create_moderator_SectionSpinnerPos;
    }



    public String getCreate_moderator_SectionSpinnerID() {
        return create_moderator_SectionSpinnerID;
    }

    public void setCreate_moderator_SectionSpinnerID(String create_moderator_SectionSpinnerID) {
        this.create_moderator_SectionSpinnerID = create_moderator_SectionSpinnerID;
    }

    public String getCreate_moderator_SectionSpinnerName() {
        return create_moderator_SectionSpinnerName;
    }

    public void setCreate_moderator_SectionSpinnerName(String create_moderator_SectionSpinnerName) {
        this.create_moderator_SectionSpinnerName = create_moderator_SectionSpinnerName;
    }



    public int getCreate_moderator_BatchSpinnerPOs() {
        return create_moderator_BatchSpinnerPOs;
    }

    public void setCreate_moderator_BatchSpinnerPOs(int create_moderator_BatchSpinnerPOs) {
        this.create_moderator_BatchSpinnerPOs = create_moderator_BatchSpinnerPOs;
    }

    public String getCreate_moderator_BatchSpinnerId() {
        return create_moderator_BatchSpinnerId;
    }

    public void setCreate_moderator_BatchSpinnerId(String create_moderator_BatchSpinnerId) {
        this.create_moderator_BatchSpinnerId = create_moderator_BatchSpinnerId;
    }

    public String getCreate_moderator_BatchSpinnerName() {
        return create_moderator_BatchSpinnerName;
    }

    public void setCreate_moderator_BatchSpinnerName(String create_moderator_BatchSpinnerName) {
        this.create_moderator_BatchSpinnerName = create_moderator_BatchSpinnerName;
    }



    public int getCreate_moderator_CourseSpinnerPOs() {
        return create_moderator_CourseSpinnerPOs;
    }

    public void setCreate_moderator_CourseSpinnerPOs(int create_moderator_CourseSpinnerPOs) {
        this.create_moderator_CourseSpinnerPOs = create_moderator_CourseSpinnerPOs;
    }

    public String getCreate_moderator_CourseSpinnerID() {
        return create_moderator_CourseSpinnerID;
    }


    /*
     * Holds the current pick from each selection screen so that later screens can read it back.
     * Android creates one Application instance per process, so every caller that reaches it shares
     * these fields. Nothing here writes them to storage, so all values start over when the process is
     * recreated.
     */

    /**
     * These values have no position field and are handed on exactly as they were set. A reader
     * gets null for any value that was not set earlier in the same process.
     */
    String Pass_CreateHall_TImeTableID;
    String Pass_CreateHall_ExamTImeNAme;

    String PAss_Create_AcademicID;

    String Pass_Create_ActiveExamID;
    /**
     * Kept as a String, not a number. A reader that needs the count parses it, and
     * Integer.parseInt throws NumberFormatException on null, empty or non-digit text.
     */
    String Pass_Create_Hall_NoOFStudent;
    int  Subject_Pos;
    String  Subject_SelectedName;
    String  Subject_SelectedID;

    public void setCreate_moderator_CourseSpinnerID(String create_moderator_CourseSpinnerID) {
        this.create_moderator_CourseSpinnerID = create_moderator_CourseSpinnerID;
    }
    public String getCreate_moderator_CourseSpinnerName() {
        return create_moderator_CourseSpinnerName;
    }
    public void setCreate_moderator_CourseSpinnerName(String create_moderator_CourseSpinnerName) {
        this.create_moderator_CourseSpinnerName = create_moderator_CourseSpinnerName;
    }

    public int getModerator_DivPOs() {
        return moderator_DivPOs;
    }

    public void setModerator_DivPOs(int moderator_DivPOs) {
        this.moderator_DivPOs = moderator_DivPOs;
    }
    public String getModerator_DivID() {
        return moderator_DivID;
    }

    public void setModerator_DivID(String moderator_DivID) {
        this.moderator_DivID = moderator_DivID;
    }
    public String getModerator_DivName() {
        return moderator_DivName;
    }

    public void setModerator_DivName(String moderator_DivName) {
        this.moderator_DivName = moderator_DivName;
    }
    public int getModerator_SectionPos() {
        return moderator_SectionPos;
    }

    public void setModerator_SectionPos(int moderator_SectionPos) {
        this.moderator_SectionPos = moderator_SectionPos;
    }
    public String getModerator_SectionID() {
        return moderator_SectionID;
    }

    public void setModerator_SectionID(String moderator_SectionID) {
        this.moderator_SectionID = moderator_SectionID;
    }
    public String getModerator_SectionNAme() {
        return moderator_SectionNAme;
    }

    public void setModerator_SectionNAme(String moderator_SectionNAme) {
        this.moderator_SectionNAme = moderator_SectionNAme;
    }

    public int getModerator_BatchPOs() {
        return moderator_BatchPOs;
    }

    public void setModerator_BatchPOs(int moderator_BatchPOs) {
        this.moderator_BatchPOs = moderator_BatchPOs;
    }
    public String getModerator_BatchID() {
        return moderator_BatchID;
    }

    public void setModerator_BatchID(String moderator_BatchID) {
        this.moderator_BatchID = moderator_BatchID;
    }
    public String getModerator_BatchNAme() {
        return moderator_BatchNAme;
    }

    public void setModerator_BatchNAme(String moderator_BatchNAme) {
        this.moderator_BatchNAme = moderator_BatchNAme;
    }

    public int getModerator_CoursePOs() {
        return moderator_CoursePOs;
    }

    public void setModerator_CoursePOs(int moderator_CoursePOs) {
        this.moderator_CoursePOs = moderator_CoursePOs;
    }

    public String getModerator_CourseID() {
        return moderator_CourseID;
    }

    public void setModerator_CourseID(String moderator_CourseID) {
        this.moderator_CourseID = moderator_CourseID;
    }

    public String getModerator_CourseNAme() {
        return moderator_CourseNAme;
    }

    public void setModerator_CourseNAme(String moderator_CourseNAme) {
        this.moderator_CourseNAme = moderator_CourseNAme;
    }

    public int getModerator_AcademicPOs() {
        return moderator_AcademicPOs;
    }

    public void setModerator_AcademicPOs(int moderator_AcademicPOs) {
        this.moderator_AcademicPOs = moderator_AcademicPOs;
    }

    public String getModerator_AcademicID() {
        return moderator_AcademicID;
    }

    public void setModerator_AcademicID(String moderator_AcademicID) {
        this.moderator_AcademicID = moderator_AcademicID;
    }

    public String getModerator_AcademicNAme() {
        return moderator_AcademicNAme;
    }

    public void setModerator_AcademicNAme(String moderator_AcademicNAme) {
        this.moderator_AcademicNAme = moderator_AcademicNAme;
    }

    public String getPass_Create_Hall_NoOFStudent() {
        return Pass_Create_Hall_NoOFStudent;
    }

    /**
     * The field name starts with a capital letter and the parameter does not. Java tells them
     * apart by case, so the assignment needs no this. prefix. The same holds in the other setters
     * of this shape further down.
     */
    public void setPass_Create_Hall_NoOFStudent(String pass_Create_Hall_NoOFStudent) {
        Pass_Create_Hall_NoOFStudent = pass_Create_Hall_NoOFStudent;
    }

    public String getPass_Create_ActiveExamID() {
        return Pass_Create_ActiveExamID;
    }

    public void setPass_Create_ActiveExamID(String pass_Create_ActiveExamID) {
        Pass_Create_ActiveExamID = pass_Create_ActiveExamID;
    }

    public String getPAss_Create_AcademicID() {
        return PAss_Create_AcademicID;
    }

    public void setPAss_Create_AcademicID(String PAss_Create_AcademicID) {
        this.PAss_Create_AcademicID = PAss_Create_AcademicID;
    }

    public String getPass_CreateHall_TImeTableID() {
        return Pass_CreateHall_TImeTableID;
    }

    public void setPass_CreateHall_TImeTableID(String pass_CreateHall_TImeTableID) {
        Pass_CreateHall_TImeTableID = pass_CreateHall_TImeTableID;
    }

    public String getPass_CreateHall_ExamTImeNAme() {
        return Pass_CreateHall_ExamTImeNAme;
    }

    public void setPass_CreateHall_ExamTImeNAme(String pass_CreateHall_ExamTImeNAme) {
        Pass_CreateHall_ExamTImeNAme = pass_CreateHall_ExamTImeNAme;
    }






    /**
     * Returns the stored list itself, not a copy. Adding or removing entries through the result
     * changes what every other reader of this getter sees.
     */
    public ArrayList<String> getArrangement_examTime() {
        return arrangement_examTime;
    }

    /**
     * Stores the caller's list by reference, with no copy. Later changes the caller makes to that
     * list are seen here too, and passing null clears the stored value.
     */
    public void setArrangement_examTime(ArrayList<String> arrangement_examTime) {
        this.arrangement_examTime = arrangement_examTime;
    }

    public ArrayList<String> getArrangement_timetableID() {
        return arrangement_timetableID;
    }

    public void setArrangement_timetableID(ArrayList<String> arrangement_timetableID) {
        this.arrangement_timetableID = arrangement_timetableID;
    }

    public int getCreate_hall_sectionPos() {
        return create_hall_sectionPos;
    }

    public void setCreate_hall_sectionPos(int create_hall_sectionPos) {
        this.create_hall_sectionPos = create_hall_sectionPos;
    }

    public String getCreate_hall_sectionID() {
        return create_hall_sectionID;
    }

    public void setCreate_hall_sectionID(String create_hall_sectionID) {
        this.create_hall_sectionID = create_hall_sectionID;
    }

    public String getCreate_hall_sectionNAme() {
        return create_hall_sectionNAme;
    }

    public void setCreate_hall_sectionNAme(String create_hall_sectionNAme) {
        this.create_hall_sectionNAme = create_hall_sectionNAme;
    }


    public int getCreate_hall_batchPos() {
        return create_hall_batchPos;
    }

    public void setCreate_hall_batchPos(int create_hall_batchPos) {
        this.create_hall_batchPos = create_hall_batchPos;
    }

    public String getCreate_hall_batchID() {
        return create_hall_batchID;
    }

    public void setCreate_hall_batchID(String create_hall_batchID) {
        this.create_hall_batchID = create_hall_batchID;
    }

    public String getCreate_hall_batchName() {
        return create_hall_batchName;
    }

    public void setCreate_hall_batchName(String create_hall_batchName) {
        this.create_hall_batchName = create_hall_batchName;
    }

    public int getCreate_hall_coursePos() {
        return create_hall_coursePos;
    }

    public void setCreate_hall_coursePos(int create_hall_coursePos) {
        this.create_hall_coursePos = create_hall_coursePos;
    }

    public String getCreate_hall_courseID() {
        return create_hall_courseID;
    }

    public void setCreate_hall_courseID(String create_hall_courseID) {
        this.create_hall_courseID = create_hall_courseID;
    }

    public String getCreate_hall_courseName() {
        return create_hall_courseName;
    }

    public void setCreate_hall_courseName(String create_hall_courseName) {
        this.create_hall_courseName = create_hall_courseName;
    }
    public int getCreate_hall_no_POs() {
        return create_hall_no_POs;
    }

    public void setCreate_hall_no_POs(int create_hall_no_POs) {
        this.create_hall_no_POs = create_hall_no_POs;
    }

    public String getCreate_hall_no_ID() {
        return create_hall_no_ID;
    }

    public void setCreate_hall_no_ID(String create_hall_no_ID) {
        this.create_hall_no_ID = create_hall_no_ID;
    }

    public String getCreate_hall_no_Name() {
        return create_hall_no_Name;
    }

    public void setCreate_hall_no_Name(String create_hall_no_Name) {
        this.create_hall_no_Name = create_hall_no_Name;
    }


    public int getCreate_hall_roomcatPos() {
        return create_hall_roomcatPos;
    }

    public void setCreate_hall_roomcatPos(int create_hall_roomcatPos) {
        this.create_hall_roomcatPos = create_hall_roomcatPos;
    }

    public String getCreate_hall_roomcatID() {
        return create_hall_roomcatID;
    }

    public void setCreate_hall_roomcatID(String create_hall_roomcatID) {
        this.create_hall_roomcatID = create_hall_roomcatID;
    }

    public String getCreate_hall_roomcatName() {
        return create_hall_roomcatName;
    }

    public void setCreate_hall_roomcatName(String create_hall_roomcatName) {
        this.create_hall_roomcatName = create_hall_roomcatName;
    }

    public int getSupervisor_employeePos() {
        return supervisor_employeePos;
    }

    public void setSupervisor_employeePos(int supervisor_employeePos) {
        this.supervisor_employeePos = supervisor_employeePos;
    }

    public String getSupervisor_employeeID() {
        return supervisor_employeeID;
    }

    public void setSupervisor_employeeID(String supervisor_employeeID) {
        this.supervisor_employeeID = supervisor_employeeID;
    }

    public String getSupervisor_employeeName() {
        return supervisor_employeeName;
    }

    public void setSupervisor_employeeName(String supervisor_employeeName) {
        this.supervisor_employeeName = supervisor_employeeName;
    }



    public int getSuperviser_assign_coursePOs() {
        return superviser_assign_coursePOs;
    }

    public void setSuperviser_assign_coursePOs(int superviser_assign_coursePOs) {
        this.superviser_assign_coursePOs = superviser_assign_coursePOs;
    }

    public String getSuperviser_assign_courseId() {
        return superviser_assign_courseId;
    }

    public void setSuperviser_assign_courseId(String superviser_assign_courseId) {
        this.superviser_assign_courseId = superviser_assign_courseId;
    }

    public String getSuperviser_Assign_courseName() {
        return superviser_Assign_courseName;
    }

    public void setSuperviser_Assign_courseName(String superviser_Assign_courseName) {
        this.superviser_Assign_courseName = superviser_Assign_courseName;
    }


    public int getHall_arrangement_student_examTimePos() {
        return hall_arrangement_student_examTimePos;
    }

    public void setHall_arrangement_student_examTimePos(int hall_arrangement_student_examTimePos) {
        this.hall_arrangement_student_examTimePos = hall_arrangement_student_examTimePos;
    }

    public String getHall_arrangement_student_examTImeID() {
        return hall_arrangement_student_examTImeID;
    }

    public void setHall_arrangement_student_examTImeID(String hall_arrangement_student_examTImeID) {
        this.hall_arrangement_student_examTImeID = hall_arrangement_student_examTImeID;
    }

    public String getHall_arrangement_Student_examTimeNAme() {
        return hall_arrangement_Student_examTimeNAme;
    }

    public void setHall_arrangement_Student_examTimeNAme(String hall_arrangement_Student_examTimeNAme) {
        this.hall_arrangement_Student_examTimeNAme = hall_arrangement_Student_examTimeNAme;
    }

    public int getHall_arrangement_student_hallNoPOs() {
        return hall_arrangement_student_hallNoPOs;
    }

    public void setHall_arrangement_student_hallNoPOs(int hall_arrangement_student_hallNoPOs) {
        this.hall_arrangement_student_hallNoPOs = hall_arrangement_student_hallNoPOs;
    }

    public String getHall_arrangement_student_hallNoId() {
        return hall_arrangement_student_hallNoId;
    }

    public void setHall_arrangement_student_hallNoId(String hall_arrangement_student_hallNoId) {
        this.hall_arrangement_student_hallNoId = hall_arrangement_student_hallNoId;
    }

    public String getHall_arrangement_student_hallNoName() {
        return hall_arrangement_student_hallNoName;
    }

    public void setHall_arrangement_student_hallNoName(String hall_arrangement_student_hallNoName) {
        this.hall_arrangement_student_hallNoName = hall_arrangement_student_hallNoName;
    }

    public int getHall_arrangement_student_classrommPOs() {
        return hall_arrangement_student_classrommPOs;
    }

    public void setHall_arrangement_student_classrommPOs(int hall_arrangement_student_classrommPOs) {
        this.hall_arrangement_student_classrommPOs = hall_arrangement_student_classrommPOs;
    }

    public String getHall_arrangement_student_classroomID() {
        return hall_arrangement_student_classroomID;
    }

    public void setHall_arrangement_student_classroomID(String hall_arrangement_student_classroomID) {
        this.hall_arrangement_student_classroomID = hall_arrangement_student_classroomID;
    }

    public String getHall_arrangement_student_classroomNAme() {
        return hall_arrangement_student_classroomNAme;
    }

    public void setHall_arrangement_student_classroomNAme(String hall_arrangement_student_classroomNAme) {
        this.hall_arrangement_student_classroomNAme = hall_arrangement_student_classroomNAme;
    }

    public int getHall_arrangement_student_ExamNAmePos() {
        return hall_arrangement_student_ExamNAmePos;
    }

    public void setHall_arrangement_student_ExamNAmePos(int hall_arrangement_student_ExamNAmePos) {
        this.hall_arrangement_student_ExamNAmePos = hall_arrangement_student_ExamNAmePos;
    }

    public String getHall_arrangement_student_ExamNAmeID() {
        return hall_arrangement_student_ExamNAmeID;
    }

    public void setHall_arrangement_student_ExamNAmeID(String hall_arrangement_student_ExamNAmeID) {
        this.hall_arrangement_student_ExamNAmeID = hall_arrangement_student_ExamNAmeID;
    }

    public String getHall_arrangement_student_ExamNAme() {
        return hall_arrangement_student_ExamNAme;
    }

    public void setHall_arrangement_student_ExamNAme(String hall_arrangement_student_ExamNAme) {
        this.hall_arrangement_student_ExamNAme = hall_arrangement_student_ExamNAme;
    }


    public int getHall_arrangement_student_AcademicPos() {
        return hall_arrangement_student_AcademicPos;
    }

    public void setHall_arrangement_student_AcademicPos(int hall_arrangement_student_AcademicPos) {
        this.hall_arrangement_student_AcademicPos = hall_arrangement_student_AcademicPos;
    }

    public String getHall_arrangement_student_AcademicID() {
        return hall_arrangement_student_AcademicID;
    }

    public void setHall_arrangement_student_AcademicID(String hall_arrangement_student_AcademicID) {
        this.hall_arrangement_student_AcademicID = hall_arrangement_student_AcademicID;
    }

    public String getHall_arrangement_student_AcademicNAme() {
        return hall_arrangement_student_AcademicNAme;
    }

    public void setHall_arrangement_student_AcademicNAme(String hall_arrangement_student_AcademicNAme) {
        this.hall_arrangement_student_AcademicNAme = hall_arrangement_student_AcademicNAme;
    }

    public int getHall_arrangement_roomcatPos() {
        return hall_arrangement_roomcatPos;
    }

    public void setHall_arrangement_roomcatPos(int hall_arrangement_roomcatPos) {
        this.hall_arrangement_roomcatPos = hall_arrangement_roomcatPos;
    }

    public String getHall_arrangement_roomcatID() {
        return hall_arrangement_roomcatID;
    }

    public void setHall_arrangement_roomcatID(String hall_arrangement_roomcatID) {
        this.hall_arrangement_roomcatID = hall_arrangement_roomcatID;
    }

    public String getHall_arrangement_roomcatName() {
        return hall_arrangement_roomcatName;
    }

    public void setHall_arrangement_roomcatName(String hall_arrangement_roomcatName) {
        this.hall_arrangement_roomcatName = hall_arrangement_roomcatName;
    }



    public int getExam_hall_noPOs() {
        return exam_hall_noPOs;
    }

    public void setExam_hall_noPOs(int exam_hall_noPOs) {
        this.exam_hall_noPOs = exam_hall_noPOs;
    }

    public String getExam_hall_noID() {
        return exam_hall_noID;
    }

    public void setExam_hall_noID(String exam_hall_noID) {
        this.exam_hall_noID = exam_hall_noID;
    }

    public String getExam_hall_noNAme() {
        return exam_hall_noNAme;
    }

    public void setExam_hall_noNAme(String exam_hall_noNAme) {
        this.exam_hall_noNAme = exam_hall_noNAme;
    }


    public int getExam_name_Pos() {
        return exam_name_Pos;
    }

    public void setExam_name_Pos(int exam_name_Pos) {
        this.exam_name_Pos = exam_name_Pos;
    }

    public String getExam_name_ID() {
        return exam_name_ID;
    }

    public void setExam_name_ID(String exam_name_ID) {
        this.exam_name_ID = exam_name_ID;
    }

    public String getExam_name_NAme() {
        return exam_name_NAme;
    }

    public void setExam_name_NAme(String exam_name_NAme) {
        this.exam_name_NAme = exam_name_NAme;
    }





    public int getHall_arrangement_academicPOS() {
        return hall_arrangement_academicPOS;
    }

    public void setHall_arrangement_academicPOS(int hall_arrangement_academicPOS) {
        this.hall_arrangement_academicPOS = hall_arrangement_academicPOS;
    }

    public String getHall_arrangement_academicID() {
        return hall_arrangement_academicID;
    }

    public void setHall_arrangement_academicID(String hall_arrangement_academicID) {
        this.hall_arrangement_academicID = hall_arrangement_academicID;
    }

    public String getHall_arrangement_academicName() {
        return hall_arrangement_academicName;
    }

    public void setHall_arrangement_academicName(String hall_arrangement_academicName) {
        this. hall_arrangement_academicName = hall_arrangement_academicName;
    }

    /**
     * The Subject fields are separate from the Edit_update_Subject fields declared further down. A
     * pick stored through one set of accessors does not show through the other.
     */
    public int getSubject_Pos() {
        return Subject_Pos;
    }

    public void setSubject_Pos(int subject_Pos) {
        Subject_Pos = subject_Pos;
    }

    public String getSubject_SelectedName() {
        return Subject_SelectedName;
    }

    public void setSubject_SelectedName(String subject_SelectedName) {
        Subject_SelectedName = subject_SelectedName;
    }

    public String getSubject_SelectedID() {
        return Subject_SelectedID;
    }

    public void setSubject_SelectedID(String subject_SelectedID) {
        Subject_SelectedID = subject_SelectedID;
    }

    /**
     * Fields declared here and further down among the methods behave the same as those at the top.
     * None has an initializer, so each starts at null or 0 like the rest.
     */
    String Selected_exam_timetable_academicID;
    String Selected_exam_timetable_batchID;
    String Selected_exam_timetable_sectionID;
     public String getSelected_exam_timetable_academicID() {
                return Selected_exam_timetable_academicID;
            }
            public void setSelected_exam_timetable_academicID(String selected_exam_timetable_academicID) {
                Selected_exam_timetable_academicID = selected_exam_timetable_academicID;
            }

                public String getSelected_exam_timetable_batchID() {
                return Selected_exam_timetable_batchID;
                
            }
            public void setSelected_exam_timetable_batchID(String selected_exam_timetable_batchID) {
                Selected_exam_timetable_batchID = selected_exam_timetable_batchID;
            }

                    public String getSelected_exam_timetable_sectionID() {
                return Selected_exam_timetable_sectionID;
            }

                public void setSelected_exam_timetable_sectionID(String selected_exam_timetable_sectionID)
            {
                Selected_exam_timetable_sectionID = selected_exam_timetable_sectionID;
            }

    public String getEdit_update_examID() {
        return edit_update_examID;
    }

    public void setEdit_update_examID(String edit_update_examID) {
        this.edit_update_examID = edit_update_examID;
    }

    public int getEdit_update_SubjectPOs() {
        return Edit_update_SubjectPOs;
    }

    public void setEdit_update_SubjectPOs(int edit_update_SubjectPOs) {
        Edit_update_SubjectPOs = edit_update_SubjectPOs;
    }

    public String getEdit_update_SubjectID() {
        return Edit_update_SubjectID;
    }

    public void setEdit_update_SubjectID(String edit_update_SubjectID) {
        Edit_update_SubjectID = edit_update_SubjectID;
    }

    public String getEdit_update_SubjectNAme() {
        return Edit_update_SubjectNAme;
    }

    public void setEdit_update_SubjectNAme(String edit_update_SubjectNAme) {
        Edit_update_SubjectNAme = edit_update_SubjectNAme;
    }

    public String getEdit_selected_academicID() {
        return edit_selected_academicID;
    }

    public void setEdit_selected_academicID(String edit_selected_academicID) {
        this.edit_selected_academicID = edit_selected_academicID;
    }



    public String getEdit_Selected_batchID() {
        return edit_Selected_batchID;
    }


    /*
     * Application-wide holder for selections and flags shared between screens.
     */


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
     * A single ID with no position or name partner; it is null until its setter runs.
     */
    String Publish_TimeTable_CurrentActiveAcademicID;

    // Class Div action selection variable form to update class div.
    int UpdateClassDivActionPos;   /// Class Div Action position selection
    String UpdateClassDivActionID,UpdateClassDivActionName;   /// class div action ID;
    String InserAssignDivApiPassData;   /// data for insert assign div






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


    /*
     * Holds the field declarations and the getter and setter pairs for route, driver, salary, leave,
     * assignment, division and cupboard selections, plus student and marks values.
     */



/**
 * Every field here is package-private and has no initializer, so each String reads as null and
 * each int as 0 until its setter runs. Android creates one instance of this Application subclass
 * per process, so a value set from one screen is visible to any other code that reaches this
 * object. The values exist only in memory and are lost when the process ends.
 */
String InsertSalaryType1Name,InsertSalaryTypeName,InsertSalaryCategoryName,InsertSalaryHeaderNAme;
/**
 * Positions are plain int indexes with no range check. An unset position reads 0, which is also
 * the index of the first entry in a list, so a reader cannot tell "never chosen" apart from "first
 * item chosen".
 */
int  SalaryType1Pos,SalaryTypePos;

String Insert_driverID,Insert_driverName;
int Insert_driver_name_pos;

    /**
     * The field name starts with an uppercase letter and the parameter with a lowercase one. Java
     * is case-sensitive, so the bare assignment reaches the field. If the parameter is renamed to
     * match the field exactly, this line becomes a self-assignment and the field stays unchanged,
     * unless the target is written as this.UpdateRouteVehicleID.
     */
    public void setUpdateRouteVehicleID(String updateRouteVehicleID) {
        UpdateRouteVehicleID = updateRouteVehicleID;
    }

    public String getUpdateRouteVehicleNO() {
        return UpdateRouteVehicleNO;
    }

    public void setUpdateRouteVehicleNO(String updateRouteVehicleNO) {
        UpdateRouteVehicleNO = updateRouteVehicleNO;
    }

    public int getUpdateRouteDriverPos() {
        return UpdateRouteDriverPos;
    }

    public void setUpdateRouteDriverPos(int updateRouteDriverPos) {
        UpdateRouteDriverPos = updateRouteDriverPos;
    }

    public String getUpdateRouteDriverID() {
        return UpdateRouteDriverID;
    }

    public void setUpdateRouteDriverID(String updateRouteDriverID) {
        UpdateRouteDriverID = updateRouteDriverID;
    }

    public String getUpdateRouteDriverName() {
        return UpdateRouteDriverName;
    }

    public void setUpdateRouteDriverName(String updateRouteDriverName) {
        UpdateRouteDriverName = updateRouteDriverName;
    }

    public int getCreateRouteVehiclePos() {
        return CreateRouteVehiclePos;
    }

    public void setCreateRouteVehiclePos(int createRouteVehiclePos) {
        CreateRouteVehiclePos = createRouteVehiclePos;
    }

    public String getCreateRouteVehicleID() {
        return CreateRouteVehicleID;
    }

    public void setCreateRouteVehicleID(String createRouteVehicleID) {
        CreateRouteVehicleID = createRouteVehicleID;
    }

    /**
     * The accessor and field share the spelling CreteRouteVehicleName. Callers bind to that exact
     * name, so renaming the accessor means changing every caller too.
     */
    public String getCreteRouteVehicleName() {
        return CreteRouteVehicleName;
    }

    public void setCreteRouteVehicleName(String creteRouteVehicleName) {
        CreteRouteVehicleName = creteRouteVehicleName;
    }

    public int getCreateRouteDriverPos() {
        return CreateRouteDriverPos;
    }

    public void setCreateRouteDriverPos(int createRouteDriverPos) {
        CreateRouteDriverPos = createRouteDriverPos;
    }

    public String getCreateRouteDriverID() {
        return CreateRouteDriverID;
    }

    public void setCreateRouteDriverID(String createRouteDriverID) {
        CreateRouteDriverID = createRouteDriverID;
    }

    public String getCreateRouteDriverName() {
        return CreateRouteDriverName;
    }

    public void setCreateRouteDriverName(String createRouteDriverName) {
        CreateRouteDriverName = createRouteDriverName;
    }

    public String getTitle_employeeMenu() {
        return title_employeeMenu;
    }

    /**
     * Here the parameter has the same name as the field, so "this." is what makes the assignment
     * reach the field. Without it the parameter would be assigned to itself.
     */
    public void setTitle_employeeMenu(String title_employeeMenu) {
        this.title_employeeMenu = title_employeeMenu;
    }

    public int getUpdate_driver_Pos() {
        return Update_driver_Pos;
    }

    public void setUpdate_driver_Pos(int update_driver_Pos) {
        Update_driver_Pos = update_driver_Pos;
    }

    public String getUpdate_driverID() {
        return Update_driverID;
    }

    public void setUpdate_driverID(String update_driverID) {
        Update_driverID = update_driverID;
    }

    public String getUpdate_driver_Name() {
        return Update_driver_Name;
    }

    public void setUpdate_driver_Name(String update_driver_Name) {
        Update_driver_Name = update_driver_Name;
    }

    public int getInsert_driver_name_pos() {
        return Insert_driver_name_pos;
    }

    public void setInsert_driver_name_pos(int insert_driver_name_pos) {
        Insert_driver_name_pos = insert_driver_name_pos;
    }

    public String getInsert_driverID() {
        return Insert_driverID;
    }

    public void setInsert_driverID(String insert_driverID) {
        Insert_driverID = insert_driverID;
    }

    public String getInsert_driverName() {
        return Insert_driverName;
    }

    public void setInsert_driverName(String insert_driverName) {
        Insert_driverName = insert_driverName;
    }

    /**
     * The create-division group holds section, batch, course and academic selections. Each has its
     * own position, ID and name, and every one can be set independently of the others.
     */
    public int getSection_createDivPos() {
        return section_createDivPos;
    }

    public void setSection_createDivPos(int section_createDivPos) {
        this.section_createDivPos = section_createDivPos;
    }

    public String getSelectedSectionId_createDiv() {
        return selectedSectionId_createDiv;
    }

    public void setSelectedSectionId_createDiv(String selectedSectionId_createDiv) {
        this.selectedSectionId_createDiv = selectedSectionId_createDiv;
    }

    public String getSelectedSectionName_createDiv() {
        return selectedSectionName_createDiv;
    }

    public void setSelectedSectionName_createDiv(String selectedSectionName_createDiv) {
        this.selectedSectionName_createDiv = selectedSectionName_createDiv;
    }

    public int getBatch_createDivPos() {
        return batch_createDivPos;
    }

    public void setBatch_createDivPos(int batch_createDivPos) {
        this.batch_createDivPos = batch_createDivPos;
    }

    public String getSelectedBatchID_createDiv() {
        return selectedBatchID_createDiv;
    }

    public void setSelectedBatchID_createDiv(String selectedBatchID_createDiv) {
        this.selectedBatchID_createDiv = selectedBatchID_createDiv;
    }

    public String getSelectedBAtchName_createDiv() {
        return selectedBAtchName_createDiv;
    }

    public void setSelectedBAtchName_createDiv(String selectedBAtchName_createDiv) {
        this.selectedBAtchName_createDiv = selectedBAtchName_createDiv;
    }

    public int getCourse_createDivPos() {
        return course_createDivPos;
    }

    public void setCourse_createDivPos(int course_createDivPos) {
        this.course_createDivPos = course_createDivPos;
    }

    public String getSelectedCourseID_createDiv() {
        return selectedCourseID_createDiv;
    }

    public void setSelectedCourseID_createDiv(String selectedCourseID_createDiv) {
        this.selectedCourseID_createDiv = selectedCourseID_createDiv;
    }

    public String getSelectedCourseName_createDiv() {
        return selectedCourseName_createDiv;
    }

    public void setSelectedCourseName_createDiv(String selectedCourseName_createDiv) {
        this.selectedCourseName_createDiv = selectedCourseName_createDiv;
    }

    public int getAcademic_createDivPos() {
        return academic_createDivPos;
    }

    public void setAcademic_createDivPos(int academic_createDivPos) {
        this.academic_createDivPos = academic_createDivPos;
    }

    public String getSelectedAcademicID_createDiv() {
        return selectedAcademicID_createDiv;
    }

    public void setSelectedAcademicID_createDiv(String selectedAcademicID_createDiv) {
        this.selectedAcademicID_createDiv = selectedAcademicID_createDiv;
    }

    public String getSelectedAcademicName_createDiv() {
        return selectedAcademicName_createDiv;
    }

    public void setSelectedAcademicName_createDiv(String selectedAcademicName_createDiv) {
        this.selectedAcademicName_createDiv = selectedAcademicName_createDiv;
    }

    /**
     * This academic ID and name are stored apart from selectedAcademicID_createDiv and its name.
     * Changing one pair never changes the other.
     */
    public String getActive_acdemicID_classdividision() {
        return active_acdemicID_classdividision;
    }

    public void setActive_acdemicID_classdividision(String active_acdemicID_classdividision) {
        this.active_acdemicID_classdividision = active_acdemicID_classdividision;
    }

    public String getActive_academiName_Classdivision() {
        return active_academiName_Classdivision;
    }

    public void setActive_academiName_Classdivision(String active_academiName_Classdivision) {
        this.active_academiName_Classdivision = active_academiName_Classdivision;
    }

    /**
     * The updated_ cupboard fields and the selected_ cupboard fields are two separate sets of
     * position, ID and name. Writing to one set leaves the other set as it was.
     */
    public int getUpdated_cupboardspinnerPos() {
        return updated_cupboardspinnerPos;
    }

    public void setUpdated_cupboardspinnerPos(int updated_cupboardspinnerPos) {
        this.updated_cupboardspinnerPos = updated_cupboardspinnerPos;
    }

    public String getUpdated_cupboardID() {
        return updated_cupboardID;
    }

    public void setUpdated_cupboardID(String updated_cupboardID) {
        this.updated_cupboardID = updated_cupboardID;
    }

    public String getUpdated_cupboardName() {
        return updated_cupboardName;
    }

    public void setUpdated_cupboardName(String updated_cupboardName) {
        this.updated_cupboardName = updated_cupboardName;
    }

    public String getSelected_cupboardID() {
        return selected_cupboardID;
    }

    public void setSelected_cupboardID(String selected_cupboardID) {
        this.selected_cupboardID = selected_cupboardID;
    }

    public String getSelected_cupboardNAme() {
        return selected_cupboardNAme;
    }

    public void setSelected_cupboardNAme(String selected_cupboardNAme) {
        this.selected_cupboardNAme = selected_cupboardNAme;
    }

    public int getCupboardspinnerPos() {
        return cupboardspinnerPos;
    }

    public void setCupboardspinnerPos(int cupboardspinnerPos) {
        this.cupboardspinnerPos = cupboardspinnerPos;
    }

    public String getHeader_salry_pos() {
        return header_salry_pos;
    }

    public void setHeader_salry_pos(String header_salry_pos) {
        this.header_salry_pos = header_salry_pos;
    }

    /**
     * Like every setter here, this stores the reference it is given with no check. A null argument
     * is kept, and the getter then returns null.
     */
    public String getParentCourseID_loginTIme() {
        return parentCourseID_loginTIme;
    }

    public void setParentCourseID_loginTIme(String parentCourseID_loginTIme) {
        this.parentCourseID_loginTIme = parentCourseID_loginTIme;
    }

    public String getEmoloyeeCourseID_logintime() {
        return emoloyeeCourseID_logintime;
    }

    public void setEmoloyeeCourseID_logintime(String emoloyeeCourseID_logintime) {
        this.emoloyeeCourseID_logintime = emoloyeeCourseID_logintime;
    }

public String getSelected_student_NO() {
    return selected_student_NO;
}

public void setSelected_student_NO(String selected_student_NO) {
    this.selected_student_NO = selected_student_NO;
}

public String getSelected_student_name() {
    return selected_student_name;
}

public void setSelected_student_name(String selected_student_name) {
    this.selected_student_name = selected_student_name;
}

public String getSelected_test_name() {
    return selected_test_name;
}

public void setSelected_test_name(String selected_test_name) {
    this.selected_test_name = selected_test_name;
}

public String getSelected_total_marks() {
    return selected_total_marks;
}

public void setSelected_total_marks(String selected_total_marks) {
    this.selected_total_marks = selected_total_marks;
}

public String getSelected_obtained_marks() {
    return selected_obtained_marks;
}

public void setSelected_obtained_marks(String selected_obtained_marks) {
    this.selected_obtained_marks = selected_obtained_marks;
}

public String getSelected_grade() {
    return selected_grade;
}

public void setSelected_grade(String selected_grade) {
    this.selected_grade = selected_grade;
}

public String getSelected_pass_fail() {
    return selected_pass_fail;
}

public void setSelected_pass_fail(String selected_pass_fail) {
    this.selected_pass_fail = selected_pass_fail;
}

public String getUpdateAssignAcedemicId() {
    return updateAssignAcedemicId;
}

public void setUpdateAssignAcedemicId(String updateAssignAcedemicId) {
    this.updateAssignAcedemicId = updateAssignAcedemicId;
}

/**
 * The five Parent_Student IDs are independent fields. Setting the student ID does not clear or
 * refresh the academic, course, batch or section IDs, so these should be set together for one
 * student.
 */
String Parent_StudentID,Parent_StudentAcademicId,Parent_StudentCourseID,Parent_StudentBatchID,Parent_StudentSectionID;

public String getParent_StudentID() {
    return Parent_StudentID;
}

public void setParent_StudentID(String parent_StudentID) {
    Parent_StudentID = parent_StudentID;
}

public String getParent_StudentAcademicId() {
    return Parent_StudentAcademicId;
}

public void setParent_StudentAcademicId(String parent_StudentAcademicId) {
    Parent_StudentAcademicId = parent_StudentAcademicId;
}

public String getParent_StudentCourseID() {
    return Parent_StudentCourseID;
}

public void setParent_StudentCourseID(String parent_StudentCourseID) {
    Parent_StudentCourseID = parent_StudentCourseID;
}

public String getParent_StudentBatchID() {
    return Parent_StudentBatchID;
}

public void setParent_StudentBatchID(String parent_StudentBatchID) {
    Parent_StudentBatchID = parent_StudentBatchID;
}

public String getParent_StudentSectionID() {
    return Parent_StudentSectionID;
}

public void setParent_StudentSectionID(String parent_StudentSectionID) {
    Parent_StudentSectionID = parent_StudentSectionID;
}

    public String getDefault_headType() {
        return default_headType;
    }

    public void setDefault_headType(String default_headType) {
        this.default_headType = default_headType;
    }

    public String getDefault_headCategory() {
        return default_headCategory;
    }

    public void setDefault_headCategory(String default_headCategory) {
        this.default_headCategory = default_headCategory;
    }

    /**
     * salaryheaderPos is a String even though it is used for a position, so its getter returns
     * text, not an index.
     */
    public String getSalaryheaderPos() {
        return salaryheaderPos;
    }

    public void setSalaryheaderPos(String salaryheaderPos) {
        this.salaryheaderPos = salaryheaderPos;
    }

    public String getPassSalaryType2ID() {
        return passSalaryType2ID;
    }

    public void setPassSalaryType2ID(String passSalaryType2ID) {
        this.passSalaryType2ID = passSalaryType2ID;
    }

    /**
     * SalaryType1Pos and SalaryTypePos are separate positions, each paired with its own Insert
     * name field. Updating one type leaves the other's position and name untouched.
     */
    public int getSalaryType1Pos() {
        return SalaryType1Pos;
    }

    public void setSalaryType1Pos(int salaryType1Pos) {
        SalaryType1Pos = salaryType1Pos;
    }

    public String getInsertSalaryType1Name() {
        return InsertSalaryType1Name;
    }

    public void setInsertSalaryType1Name(String insertSalaryType1Name) {
        InsertSalaryType1Name = insertSalaryType1Name;
    }



    public int getSalaryTypePos() {
        return SalaryTypePos;
    }

    public void setSalaryTypePos(int salaryTypePos) {
        SalaryTypePos = salaryTypePos;
    }

    public String getInsertSalaryTypeName() {
        return InsertSalaryTypeName;
    }

    public void setInsertSalaryTypeName(String insertSalaryTypeName) {
        InsertSalaryTypeName = insertSalaryTypeName;
    }

    /**
     * The salary category position is an int, while the two header positions above are Strings.
     * Read each one with the type its getter returns.
     */
    public int getSalaryCategoryPos() {
        return salaryCategoryPos;
    }

    public void setSalaryCategoryPos(int salaryCategoryPos) {
        this.salaryCategoryPos = salaryCategoryPos;
    }

    public String getInsertSalaryCategoryName() {
        return InsertSalaryCategoryName;
    }

    public void setInsertSalaryCategoryName(String insertSalaryCategoryName) {
        InsertSalaryCategoryName = insertSalaryCategoryName;
    }

    public String getInsertSalaryHeaderNAme() {
        return InsertSalaryHeaderNAme;
    }

    public void setInsertSalaryHeaderNAme(String insertSalaryHeaderNAme) {
        InsertSalaryHeaderNAme = insertSalaryHeaderNAme;
    }

    /**
     * Leave gender is stored as one value when updating but as three separate values when
     * creating: male, female and all. None of the setters clears or changes the other values.
     */
    public String getUpdate_leave_genderType() {
        return update_leave_genderType;
    }

    public void setUpdate_leave_genderType(String update_leave_genderType) {
        this.update_leave_genderType = update_leave_genderType;
    }

    /**
     * The three create-leave gender fields are not exclusive. Setting one leaves whatever is in
     * the other two, so a caller that expects a single choice must reset the rest itself.
     */
    public String getCreate_leave_genderAll() {
        return create_leave_genderAll;
    }

    public void setCreate_leave_genderAll(String create_leave_genderAll) {
        this.create_leave_genderAll = create_leave_genderAll;
    }

    public String getCreate_leave_genderMAle() {
        return create_leave_genderMAle;
    }

    public void setCreate_leave_genderMAle(String create_leave_genderMAle) {
        this.create_leave_genderMAle = create_leave_genderMAle;
    }

    public String getCreate_leave_genderFemale() {
        return create_leave_genderFemale;
    }

    public void setCreate_leave_genderFemale(String create_leave_genderFemale) {
        this.create_leave_genderFemale = create_leave_genderFemale;
    }

    /**
     * The update-assignment group holds subject, division, section, batch and course selections.
     * Each keeps its own position, ID and name, and all start at 0 or null.
     */
    public int getUpdateAssignmentSubjectPos() {
        return updateAssignmentSubjectPos;
    }

    public void setUpdateAssignmentSubjectPos(int updateAssignmentSubjectPos) {
        this.updateAssignmentSubjectPos = updateAssignmentSubjectPos;
    }

    public String getUpdateAssignSubID() {
        return updateAssignSubID;
    }

    public void setUpdateAssignSubID(String updateAssignSubID) {
        this.updateAssignSubID = updateAssignSubID;
    }

    public String getUpdateAssignSubNAme() {
        return updateAssignSubNAme;
    }

    public void setUpdateAssignSubNAme(String updateAssignSubNAme) {
        this.updateAssignSubNAme = updateAssignSubNAme;
    }

    public int getUpdateAssignmentDivisionPos() {
        return updateAssignmentDivisionPos;
    }

    public void setUpdateAssignmentDivisionPos(int updateAssignmentDivisionPos) {
        this.updateAssignmentDivisionPos = updateAssignmentDivisionPos;
    }

    public String getUpdateAssignDivID() {
        return updateAssignDivID;
    }

    public void setUpdateAssignDivID(String updateAssignDivID) {
        this.updateAssignDivID = updateAssignDivID;
    }

    public String getUpdateAssignDivNAme() {
        return updateAssignDivNAme;
    }

    public void setUpdateAssignDivNAme(String updateAssignDivNAme) {
        this.updateAssignDivNAme = updateAssignDivNAme;
    }

    public int getUpdateAssignmentSectionPos() {
        return updateAssignmentSectionPos;
    }

    public void setUpdateAssignmentSectionPos(int updateAssignmentSectionPos) {
        this.updateAssignmentSectionPos = updateAssignmentSectionPos;
    }

    public String getUpdateAssignSectionID() {
        return updateAssignSectionID;
    }

    public void setUpdateAssignSectionID(String updateAssignSectionID) {
        this.updateAssignSectionID = updateAssignSectionID;
    }

    public String getUpdateAssignSectionName() {
        return updateAssignSectionName;
    }

    public void setUpdateAssignSectionName(String updateAssignSectionName) {
        this.updateAssignSectionName = updateAssignSectionName;
    }

    public int getUpdateAssignmentBatchPos() {
        return updateAssignmentBatchPos;
    }

    public void setUpdateAssignmentBatchPos(int updateAssignmentBatchPos) {
        this.updateAssignmentBatchPos = updateAssignmentBatchPos;
    }

    public String getUpdateAssignBatchID() {
        return updateAssignBatchID;
    }

    public void setUpdateAssignBatchID(String updateAssignBatchID) {
        this.updateAssignBatchID = updateAssignBatchID;
    }

    public String getUpdateAssignBatchName() {
        return updateAssignBatchName;
    }

    public void setUpdateAssignBatchName(String updateAssignBatchName) {
        this.updateAssignBatchName = updateAssignBatchName;
    }

    public int getUpdateAssignmentCoursePos() {
        return updateAssignmentCoursePos;
    }

    public void setUpdateAssignmentCoursePos(int updateAssignmentCoursePos) {
        this.updateAssignmentCoursePos = updateAssignmentCoursePos;
    }

    public String getUpdateAssignCourseID() {
        return updateAssignCourseID;
    }

    public void setUpdateAssignCourseID(String updateAssignCourseID) {
        this.updateAssignCourseID = updateAssignCourseID;
    }

    public String getUpdateAssignCourseName() {
        return updateAssignCourseName;
    }

    public void setUpdateAssignCourseName(String updateAssignCourseName) {
        this.updateAssignCourseName = updateAssignCourseName;
    }

    /**
     * The create-assignment group keeps subject, division and section selections apart from the
     * update-assignment fields. A value set while creating is never seen through an update getter,
     * and the reverse holds too.
     */
    public int getCreateAssignmentSubjectPos() {
        return createAssignmentSubjectPos;
    }

    public void setCreateAssignmentSubjectPos(int createAssignmentSubjectPos) {
        this.createAssignmentSubjectPos = createAssignmentSubjectPos;
    }

    public String getCreateAssignmentSubjectID() {
        return createAssignmentSubjectID;
    }

    public void setCreateAssignmentSubjectID(String createAssignmentSubjectID) {
        this.createAssignmentSubjectID = createAssignmentSubjectID;
    }

    public String getCreateAssignmentSubjectNAME() {
        return createAssignmentSubjectNAME;
    }

    public void setCreateAssignmentSubjectNAME(String createAssignmentSubjectNAME) {
        this.createAssignmentSubjectNAME = createAssignmentSubjectNAME;
    }

    public int getCreateAssignmentDivisionPos() {
        return createAssignmentDivisionPos;
    }

    public void setCreateAssignmentDivisionPos(int createAssignmentDivisionPos) {
        this.createAssignmentDivisionPos = createAssignmentDivisionPos;
    }

    public String getCreateAssignmentDivisionID() {
        return createAssignmentDivisionID;
    }

    public void setCreateAssignmentDivisionID(String createAssignmentDivisionID) {
        this.createAssignmentDivisionID = createAssignmentDivisionID;
    }

    public String getCreateAssignmenrDivisionNAme() {
        return createAssignmenrDivisionNAme;
    }

    public void setCreateAssignmenrDivisionNAme(String createAssignmenrDivisionNAme) {
        this.createAssignmenrDivisionNAme = createAssignmenrDivisionNAme;
    }

    public int getCreateAssignmentSectionPos() {
        return createAssignmentSectionPos;
    }

    public void setCreateAssignmentSectionPos(int createAssignmentSectionPos) {
        this.createAssignmentSectionPos = createAssignmentSectionPos;
    }

    public String getCreateAssignmentSectionID() {
        return createAssignmentSectionID;
    }

    public void setCreateAssignmentSectionID(String createAssignmentSectionID) {
        this.createAssignmentSectionID = createAssignmentSectionID;
    }

    public String getCreateAssignmentSectionNAme() {
        return createAssignmentSectionNAme;
    }


    /*
     * Holds field declarations and plain accessor methods that store and return
     * application state for the assignment, exam regeneration, student result,
     * library and help desk screens.
     */
    String Selected_EmployeeNameEditHelpDesk, Selected_EMployeeEditHelpDeskSub;

    String HostelFeesId_Selected;

    /**
     * Each regenerate-exam selection level is held in three fields: an int position, an ID and a
     * name. Each has its own setter, and no setter touches another field. A caller changing a
     * level must set all three to keep them consistent. An unset position reads 0, the same value
     * as a stored 0.
     */
    int RegenerateExamAcademicPos;
    String RegenerateExamAcademicID, RegenerateExamAcademicName;
    int RegenerateExamCoursePOS;
    /**
     * Changing a higher level does not clear the levels below it. For example, setting a new
     * course ID leaves the batch, section, division, question category and test values as they
     * were.
     */
    String RegenerateExamCourseID, RegenerateExamCourseNAme;
    int RegenerateExamBatchPOS;
    String RegenerateExamBAtchID, RegenerateExamBatchNAme;
    int RegenerateExamSectionPOs;
    /**
     * The ID field is spelled RegerateExamSectionID, unlike its neighbours, and its accessors use
     * that same spelling.
     */
    String RegerateExamSectionID,RegenerateExamSectionNAme ;
    int RegenerateExamDivPOs ;
    String RegenerateExamDivID , RegenerateExamDivNAme;
    int RegenerateExamQuestionCAtegoryPos;
    String RegenerateExamQuestionCAtegoryID, RegenerateExamQuestionCategoryNAme;

    int RegenerateExamTestPOs;
    String RegenerateExamTestID, RegenerateExamTEstName;

    /**
     * The field this assigns is declared just below. Java resolves fields across the whole class
     * body, so the order here does not matter.
     */
    public void setCreateAssignmentSectionNAme(String createAssignmentSectionNAme) {
        this.createAssignmentSectionNAme = createAssignmentSectionNAme;
    }



    public int getCreateAssignmentbatchPos() {
        return createAssignmentbatchPos;
    }

    public void setCreateAssignmentbatchPos(int createAssignmentbatchPos) {
        this.createAssignmentbatchPos = createAssignmentbatchPos;
    }

    public String getCreateAssignmentBatchID() {
        return createAssignmentBatchID;
    }

    public void setCreateAssignmentBatchID(String createAssignmentBatchID) {
        this.createAssignmentBatchID = createAssignmentBatchID;
    }

    public String getCreateAssignmentBatchNAme() {
        return createAssignmentBatchNAme;
    }

    public void setCreateAssignmentBatchNAme(String createAssignmentBatchNAme) {
        this.createAssignmentBatchNAme = createAssignmentBatchNAme;
    }

    public int getCreateAssignmentCoursePOS() {
        return createAssignmentCoursePOS;
    }

    public void setCreateAssignmentCoursePOS(int createAssignmentCoursePOS) {
        this.createAssignmentCoursePOS = createAssignmentCoursePOS;
    }

    public String getCreateAssignmentCourseID() {
        return createAssignmentCourseID;
    }

    public void setCreateAssignmentCourseID(String createAssignmentCourseID) {
        this.createAssignmentCourseID = createAssignmentCourseID;
    }

    public String getCreateAssignmenrCourseNAme() {
        return createAssignmenrCourseNAme;
    }

    public void setCreateAssignmenrCourseNAme(String createAssignmenrCourseNAme) {
        this.createAssignmenrCourseNAme = createAssignmenrCourseNAme;
    }

    public int getAssignmentDivisionPos() {
        return AssignmentDivisionPos;
    }

    public void setAssignmentDivisionPos(int assignmentDivisionPos) {
        AssignmentDivisionPos = assignmentDivisionPos;
    }

    public String getAssignmentDivisionID() {
        return AssignmentDivisionID;
    }

    public void setAssignmentDivisionID(String assignmentDivisionID) {
        AssignmentDivisionID = assignmentDivisionID;
    }

    public String getAssignmentDivisionNAme() {
        return AssignmentDivisionNAme;
    }

    public void setAssignmentDivisionNAme(String assignmentDivisionNAme) {
        AssignmentDivisionNAme = assignmentDivisionNAme;
    }

    public int getAssignmentSectionPOS() {
        return AssignmentSectionPOS;
    }

    public void setAssignmentSectionPOS(int assignmentSectionPOS) {
        AssignmentSectionPOS = assignmentSectionPOS;
    }

    public String getAssignmentSectionID() {
        return AssignmentSectionID;
    }

    public void setAssignmentSectionID(String assignmentSectionID) {
        AssignmentSectionID = assignmentSectionID;
    }

    public String getAssignmentSectionName() {
        return AssignmentSectionName;
    }

    public void setAssignmentSectionName(String assignmentSectionName) {
        AssignmentSectionName = assignmentSectionName;
    }

    public int getAssignmentBatchPOS() {
        return AssignmentBatchPOS;
    }

    public void setAssignmentBatchPOS(int assignmentBatchPOS) {
        AssignmentBatchPOS = assignmentBatchPOS;
    }

    public String getAssignmentBAtchID() {
        return AssignmentBAtchID;
    }

    public void setAssignmentBAtchID(String assignmentBAtchID) {
        AssignmentBAtchID = assignmentBAtchID;
    }

    public String getAssignmentBAtchNAme() {
        return AssignmentBAtchNAme;
    }

    public void setAssignmentBAtchNAme(String assignmentBAtchNAme) {
        AssignmentBAtchNAme = assignmentBAtchNAme;
    }

    public int getAssignmentcoursePos() {
        return AssignmentcoursePos;
    }

    public void setAssignmentcoursePos(int assignmentcoursePos) {
        AssignmentcoursePos = assignmentcoursePos;
    }

    public String getAssignmentcourseID() {
        return AssignmentcourseID;
    }

    public void setAssignmentcourseID(String assignmentcourseID) {
        AssignmentcourseID = assignmentcourseID;
    }

    public String getAssignmentcourseNAMe() {
        return AssignmentcourseNAMe;
    }

    public void setAssignmentcourseNAMe(String assignmentcourseNAMe) {
        AssignmentcourseNAMe = assignmentcourseNAMe;
    }

    public int getAssignmentacademicPOS() {
        return AssignmentacademicPOS;
    }

    public void setAssignmentacademicPOS(int assignmentacademicPOS) {
        AssignmentacademicPOS = assignmentacademicPOS;
    }

    public String getAssignmenracademicID() {
        return AssignmenracademicID;
    }

    public void setAssignmenracademicID(String assignmenracademicID) {
        AssignmenracademicID = assignmenracademicID;
    }

    public String getAssignmentacademicNAme() {
        return AssignmentacademicNAme;
    }

    public void setAssignmentacademicNAme(String assignmentacademicNAme) {
        AssignmentacademicNAme = assignmentacademicNAme;
    }

    /**
     * From here on, each accessor reads or writes only the single field it names. The same applies
     * to the student-result and assignment groups: there is no cross-field update or validation.
     */
    public int getRegenerateExamTestPOs() {
        return RegenerateExamTestPOs;
    }

    public void setRegenerateExamTestPOs(int regenerateExamTestPOs) {
        RegenerateExamTestPOs = regenerateExamTestPOs;
    }

    public String getRegenerateExamTestID() {
        return RegenerateExamTestID;
    }

    public void setRegenerateExamTestID(String regenerateExamTestID) {
        RegenerateExamTestID = regenerateExamTestID;
    }

    public String getRegenerateExamTEstName() {
        return RegenerateExamTEstName;
    }

    public void setRegenerateExamTEstName(String regenerateExamTEstName) {
        RegenerateExamTEstName = regenerateExamTEstName;
    }

    public int getRegenerateExamQuestionCAtegoryPos() {
        return RegenerateExamQuestionCAtegoryPos;
    }

    public void setRegenerateExamQuestionCAtegoryPos(int regenerateExamQuestionCAtegoryPos) {
        RegenerateExamQuestionCAtegoryPos = regenerateExamQuestionCAtegoryPos;
    }

    public String getRegenerateExamQuestionCAtegoryID() {
        return RegenerateExamQuestionCAtegoryID;
    }

    public void setRegenerateExamQuestionCAtegoryID(String regenerateExamQuestionCAtegoryID) {
        RegenerateExamQuestionCAtegoryID = regenerateExamQuestionCAtegoryID;
    }

    public String getRegenerateExamQuestionCategoryNAme() {
        return RegenerateExamQuestionCategoryNAme;
    }

    public void setRegenerateExamQuestionCategoryNAme(String regenerateExamQuestionCategoryNAme) {
        RegenerateExamQuestionCategoryNAme = regenerateExamQuestionCategoryNAme;
    }

    public int getRegenerateExamDivPOs() {
        return RegenerateExamDivPOs;
    }

    public void setRegenerateExamDivPOs(int regenerateExamDivPOs) {
        RegenerateExamDivPOs = regenerateExamDivPOs;
    }

    public String getRegenerateExamDivID() {
        return RegenerateExamDivID;
    }

    public void setRegenerateExamDivID(String regenerateExamDivID) {
        RegenerateExamDivID = regenerateExamDivID;
    }

    public String getRegenerateExamDivNAme() {
        return RegenerateExamDivNAme;
    }

    public void setRegenerateExamDivNAme(String regenerateExamDivNAme) {
        RegenerateExamDivNAme = regenerateExamDivNAme;
    }

    public int getRegenerateExamSectionPOs() {
        return RegenerateExamSectionPOs;
    }

    public void setRegenerateExamSectionPOs(int regenerateExamSectionPOs) {
        RegenerateExamSectionPOs = regenerateExamSectionPOs;
    }

    /**
     * The accessor names follow the field spelling letter for letter, so getRegerateExamSectionID
     * pairs with the RegerateExamSectionID field.
     */
    public String getRegerateExamSectionID() {
        return RegerateExamSectionID;
    }

    public void setRegerateExamSectionID(String regerateExamSectionID) {
        RegerateExamSectionID = regerateExamSectionID;
    }

    public String getRegenerateExamSectionNAme() {
        return RegenerateExamSectionNAme;
    }

    public void setRegenerateExamSectionNAme(String regenerateExamSectionNAme) {
        RegenerateExamSectionNAme = regenerateExamSectionNAme;
    }

    public int getRegenerateExamBatchPOS() {
        return RegenerateExamBatchPOS;
    }

    public void setRegenerateExamBatchPOS(int regenerateExamBatchPOS) {
        RegenerateExamBatchPOS = regenerateExamBatchPOS;
    }

    public String getRegenerateExamBAtchID() {
        return RegenerateExamBAtchID;
    }

    public void setRegenerateExamBAtchID(String regenerateExamBAtchID) {
        RegenerateExamBAtchID = regenerateExamBAtchID;
    }

    public String getRegenerateExamBatchNAme() {
        return RegenerateExamBatchNAme;
    }

    public void setRegenerateExamBatchNAme(String regenerateExamBatchNAme) {
        RegenerateExamBatchNAme = regenerateExamBatchNAme;
    }

    public int getRegenerateExamCoursePOS() {
        return RegenerateExamCoursePOS;
    }

    public void setRegenerateExamCoursePOS(int regenerateExamCoursePOS) {
        RegenerateExamCoursePOS = regenerateExamCoursePOS;
    }

    public String getRegenerateExamCourseID() {
        return RegenerateExamCourseID;
    }

    public void setRegenerateExamCourseID(String regenerateExamCourseID) {
        RegenerateExamCourseID = regenerateExamCourseID;
    }

    public String getRegenerateExamCourseNAme() {
        return RegenerateExamCourseNAme;
    }

    public void setRegenerateExamCourseNAme(String regenerateExamCourseNAme) {
        RegenerateExamCourseNAme = regenerateExamCourseNAme;
    }

    public int getRegenerateExamAcademicPos() {
        return RegenerateExamAcademicPos;
    }

    public void setRegenerateExamAcademicPos(int regenerateExamAcademicPos) {
        RegenerateExamAcademicPos = regenerateExamAcademicPos;
    }

    public String getRegenerateExamAcademicID() {
        return RegenerateExamAcademicID;
    }

    public void setRegenerateExamAcademicID(String regenerateExamAcademicID) {
        RegenerateExamAcademicID = regenerateExamAcademicID;
    }

    public String getRegenerateExamAcademicName() {
        return RegenerateExamAcademicName;
    }

    public void setRegenerateExamAcademicName(String regenerateExamAcademicName) {
        RegenerateExamAcademicName = regenerateExamAcademicName;
    }

    /**
     * This is set separately from the student-result course ID. The two are independent fields,
     * even if they hold the same course.
     */
    public String getStudentCourseID_logintime() {
        return studentCourseID_logintime;
    }

    public void setStudentCourseID_logintime(String studentCourseID_logintime) {
        this.studentCourseID_logintime = studentCourseID_logintime;
    }

    public String getSelected_student_StudentID() {
        return selected_student_StudentID;
    }

    public void setSelected_student_StudentID(String selected_student_StudentID) {
        this.selected_student_StudentID = selected_student_StudentID;
    }

    public String getSelected_student_ExamID() {
        return selected_student_ExamID;
    }

    public void setSelected_student_ExamID(String selected_student_ExamID) {
        this.selected_student_ExamID = selected_student_ExamID;
    }

    public String getSelected_student_ExamCAtID() {
        return selected_student_ExamCAtID;
    }

    public void setSelected_student_ExamCAtID(String selected_student_ExamCAtID) {
        this.selected_student_ExamCAtID = selected_student_ExamCAtID;
    }

    public int getStudentResult_testPos() {
        return studentResult_testPos;
    }

    public void setStudentResult_testPos(int studentResult_testPos) {
        this.studentResult_testPos = studentResult_testPos;
    }

    public String getStudentResult_testID() {
        return studentResult_testID;
    }

    public void setStudentResult_testID(String studentResult_testID) {
        this.studentResult_testID = studentResult_testID;
    }

    public String getStudentResult_testNAme() {
        return studentResult_testNAme;
    }

    public void setStudentResult_testNAme(String studentResult_testNAme) {
        this.studentResult_testNAme = studentResult_testNAme;
    }

    public int getStudentResult_questionCatPOs() {
        return studentResult_questionCatPOs;
    }

    public void setStudentResult_questionCatPOs(int studentResult_questionCatPOs) {
        this.studentResult_questionCatPOs = studentResult_questionCatPOs;
    }

    public String getStudentResult_questionCatID() {
        return studentResult_questionCatID;
    }

    public void setStudentResult_questionCatID(String studentResult_questionCatID) {
        this.studentResult_questionCatID = studentResult_questionCatID;
    }

    public String getStudentResult_questionCatName() {
        return studentResult_questionCatName;
    }

    public void setStudentResult_questionCatName(String studentResult_questionCatName) {
        this.studentResult_questionCatName = studentResult_questionCatName;
    }

    public int getStudentResult_divisionPOS() {
        return studentResult_divisionPOS;
    }

    public void setStudentResult_divisionPOS(int studentResult_divisionPOS) {
        this.studentResult_divisionPOS = studentResult_divisionPOS;
    }

    public String getStudentResult_divisionID() {
        return studentResult_divisionID;
    }

    public void setStudentResult_divisionID(String studentResult_divisionID) {
        this.studentResult_divisionID = studentResult_divisionID;
    }

    public String getStudentResult_divisionNAme() {
        return studentResult_divisionNAme;
    }

    public void setStudentResult_divisionNAme(String studentResult_divisionNAme) {
        this.studentResult_divisionNAme = studentResult_divisionNAme;
    }

    public int getStudentResult_sectionPos() {
        return studentResult_sectionPos;
    }

    public void setStudentResult_sectionPos(int studentResult_sectionPos) {
        this.studentResult_sectionPos = studentResult_sectionPos;
    }

    public String getStudentResult_sectionID() {
        return studentResult_sectionID;
    }

    public void setStudentResult_sectionID(String studentResult_sectionID) {
        this.studentResult_sectionID = studentResult_sectionID;
    }

    public String getStudentResult_sectionNAme() {
        return studentResult_sectionNAme;
    }

    public void setStudentResult_sectionNAme(String studentResult_sectionNAme) {
        this.studentResult_sectionNAme = studentResult_sectionNAme;
    }

    public int getStudentResult_batchPos() {
        return studentResult_batchPos;
    }

    public void setStudentResult_batchPos(int studentResult_batchPos) {
        this.studentResult_batchPos = studentResult_batchPos;
    }

    public String getStudentResult_batchID() {
        return studentResult_batchID;
    }

    public void setStudentResult_batchID(String studentResult_batchID) {
        this.studentResult_batchID = studentResult_batchID;
    }

    public String getStudentResult_batchName() {
        return studentResult_batchName;
    }

    public void setStudentResult_batchName(String studentResult_batchName) {
        this.studentResult_batchName = studentResult_batchName;
    }

    public int getStudentResult_coursePOS() {
        return studentResult_coursePOS;
    }

    public void setStudentResult_coursePOS(int studentResult_coursePOS) {
        this.studentResult_coursePOS = studentResult_coursePOS;
    }

    public String getStudentResult_courseID() {
        return studentResult_courseID;
    }

    public void setStudentResult_courseID(String studentResult_courseID) {
        this.studentResult_courseID = studentResult_courseID;
    }

    public String getStudentResult_courseNAme() {
        return studentResult_courseNAme;
    }

    public void setStudentResult_courseNAme(String studentResult_courseNAme) {
        this.studentResult_courseNAme = studentResult_courseNAme;
    }

    public int getStudentResult_academicPOS() {
        return studentResult_academicPOS;
    }

    public void setStudentResult_academicPOS(int studentResult_academicPOS) {
        this.studentResult_academicPOS = studentResult_academicPOS;
    }

    public String getStudentResult_academicID() {
        return studentResult_academicID;
    }

    public void setStudentResult_academicID(String studentResult_academicID) {
        this.studentResult_academicID = studentResult_academicID;
    }

    public String getStudentResult_academicNAme() {
        return studentResult_academicNAme;
    }

    public void setStudentResult_academicNAme(String studentResult_academicNAme) {
        this.studentResult_academicNAme = studentResult_academicNAme;
    }

    /**
     * The getter returns whatever String was last set, or null if the setter has never run.
     */
    public String getClearanceFlag() {
        return clearanceFlag;
    }

    public void setClearanceFlag(String clearanceFlag) {
        this.clearanceFlag = clearanceFlag;
    }

    /**
     * This returns false until setBackEmployee(true) is called.
     */
    public boolean isBackEmployee() {
        return isBackEmployee;
    }

    public void setBackEmployee(boolean backEmployee) {
        isBackEmployee = backEmployee;
    }

    public String getSelected_Block_Name() {
        return selected_Block_Name;
    }

    public void setSelected_Block_Name(String selected_Block_Name) {
        this.selected_Block_Name = selected_Block_Name;
    }

    public String getAllocate_book_academicId() {
        return allocate_book_academicId;
    }

    public void setAllocate_book_academicId(String allocate_book_academicId) {
        this.allocate_book_academicId = allocate_book_academicId;
    }

    public String getSelected_shelfId() {
        return selected_shelfId;
    }

    public void setSelected_shelfId(String selected_shelfId) {
        this.selected_shelfId = selected_shelfId;
    }

    /**
     * The flag is stored as text like clearanceFlag. No particular values are enforced.
     */
    public String getCupboardShelfFlag() {
        return CupboardShelfFlag;
    }

    public void setCupboardShelfFlag(String cupboardShelfFlag) {
        CupboardShelfFlag = cupboardShelfFlag;
    }

    public String getAllHElpDeskAdminCourseId() {
        return AllHElpDeskAdminCourseId;
    }

    public void setAllHElpDeskAdminCourseId(String allHElpDeskAdminCourseId) {
        AllHElpDeskAdminCourseId = allHElpDeskAdminCourseId;
    }

    public String getAllHElpDeskAdminCourseName() {
        return AllHElpDeskAdminCourseName;
    }

    public void setAllHElpDeskAdminCourseName(String allHElpDeskAdminCourseName) {
        AllHElpDeskAdminCourseName = allHElpDeskAdminCourseName;
    }

    public String getSelected_helpdeskTicketId() {
        return selected_helpdeskTicketId;
    }

    public void setSelected_helpdeskTicketId(String selected_helpdeskTicketId) {
        this.selected_helpdeskTicketId = selected_helpdeskTicketId;
    }

    public String getSelected_helpDeskStatus() {
        return selected_helpDeskStatus;
    }

    public void setSelected_helpDeskStatus(String selected_helpDeskStatus) {
        this.selected_helpDeskStatus = selected_helpDeskStatus;
    }

    /**
     * The getter returns the stored list object itself, not a copy. Changes made through it are
     * seen by every other holder of that list.
     */
    public ArrayList<String> getEditHelpDeskEmployeeId() {
        return EditHelpDeskEmployeeId;
    }

    /**
     * The setter keeps the caller's list reference. Later additions or removals the caller makes
     * appear here without another set call.
     */
    public void setEditHelpDeskEmployeeId(ArrayList<String> editHelpDeskEmployeeId) {
        EditHelpDeskEmployeeId = editHelpDeskEmployeeId;
    }

    public ArrayList<String> getEditHelpDeskEmployeeName() {
        return EditHelpDeskEmployeeName;
    }

    public void setEditHelpDeskEmployeeName(ArrayList<String> editHelpDeskEmployeeName) {
        EditHelpDeskEmployeeName = editHelpDeskEmployeeName;
    }

    public String getSelected_EmployeeNameEditHelpDesk() {
        return Selected_EmployeeNameEditHelpDesk;
    }

    public void setSelected_EmployeeNameEditHelpDesk(String selected_EmployeeNameEditHelpDesk) {
        Selected_EmployeeNameEditHelpDesk = selected_EmployeeNameEditHelpDesk;
    }

    public String getSelected_EMployeeEditHelpDeskSub() {
        return Selected_EMployeeEditHelpDeskSub;
    }

    public void setSelected_EMployeeEditHelpDeskSub(String selected_EMployeeEditHelpDeskSub) {
        Selected_EMployeeEditHelpDeskSub = selected_EMployeeEditHelpDeskSub;
    }

    public String getSelectedSubjectIdUpdateHelpDeskSubject() {
        return selectedSubjectIdUpdateHelpDeskSubject;
    }

    public void setSelectedSubjectIdUpdateHelpDeskSubject(String selectedSubjectIdUpdateHelpDeskSubject) {
        this.selectedSubjectIdUpdateHelpDeskSubject = selectedSubjectIdUpdateHelpDeskSubject;
    }

    /**
     * The getter returns the stored list object itself, not a copy, and it is null until
     * setSelectedCreateHelpDeskEmployeeName runs.
     */
    public ArrayList<String> getSelectedCreateHelpDeskEmployeeName() {
        return selectedCreateHelpDeskEmployeeName;
    }

    /**
     * The setter keeps the caller's list reference, and it is not checked against the id list set
     * separately.
     */
    public void setSelectedCreateHelpDeskEmployeeName(ArrayList<String> selectedCreateHelpDeskEmployeeName) {
        this.selectedCreateHelpDeskEmployeeName = selectedCreateHelpDeskEmployeeName;
    }

    public ArrayList<String> getSelectedCreateHelpDeskEmployeeId() {
        return selectedCreateHelpDeskEmployeeId;
    }

    /**
     * The setter keeps the caller's list reference, and it is not checked against the name list
     * set separately.
     */
    public void setSelectedCreateHelpDeskEmployeeId(ArrayList<String> selectedCreateHelpDeskEmployeeId) {
        this.selectedCreateHelpDeskEmployeeId = selectedCreateHelpDeskEmployeeId;
    }

    public String getCreateHelpDeskCourseSelectId() {
        return CreateHelpDeskCourseSelectId;
    }

    /**
     * The course ID and name are set through separate calls, and nothing here keeps them
     * consistent with each other.
     */
    public void setCreateHelpDeskCourseSelectId(String createHelpDeskCourseSelectId) {
        CreateHelpDeskCourseSelectId = createHelpDeskCourseSelectId;
    }

    public String getCreateHelpDeskCourseSelectName() {
        return CreateHelpDeskCourseSelectName;
    }

    public void setCreateHelpDeskCourseSelectName(String createHelpDeskCourseSelectName) {
        CreateHelpDeskCourseSelectName = createHelpDeskCourseSelectName;
    }

    public String getHostelFeesId_Selected() {
        return HostelFeesId_Selected;
    }

    /**
     * The id is stored exactly as given, and null is accepted.
     */
    public void setHostelFeesId_Selected(String hostelFeesId_Selected) {
        HostelFeesId_Selected = hostelFeesId_Selected;
    }

    public String getSelected_edipayValidToDate() {
        return selected_edipayValidToDate;
    }

    public void setSelected_edipayValidToDate(String selected_edipayValidToDate) {
        this.selected_edipayValidToDate = selected_edipayValidToDate;
    }


    /*
     * Application subclass used as a shared holder for selections made on one screen and read on
     * another. Android creates a single instance per process, so every caller that reaches it through
     * the application context sees the same fields. Values live only in memory. When the process ends
     * they are gone, and a later read returns the Java defaults again.
     */

    /**
     * Position, id and name are separate fields, and each setter touches only its own field.
     * Nothing here keeps the three in step, so a caller that records one selection has to set all
     * three. An int position reads 0 until it is set, which cannot be told apart from a stored 0.
     */
    int TransferRoomPos;
    String TransferRoomId;
    String TransferRoomName;

    int TransferFloorPos;
    String TransferFloorId;
    String TransferFloorName;

    int TransferBlockPos;
    String TransferBlockId;
    String TransferBloackName;

    /**
     * Same position/id/name pattern as the transfer fields above. The id and name read null before
     * any setter runs.
     */
    int RoomSpinnerPos;
    String RoomSpinnerId;
    String RoomSpinnerName;

    String ManageBusRouteFlag;

    String HostelStudentRegGenderType;

    /**
     * The editfees accessors are declared before their fields. Java allows this, and the fields
     * still start as null.
     */
    public String getSelected_hostelid_editfees() {
        return selected_hostelid_editfees;
    }

    public void setSelected_hostelid_editfees(String selected_hostelid_editfees) {
        this.selected_hostelid_editfees = selected_hostelid_editfees;
    }

    public String getSelected_hostelfeesid_editfees() {
        return selected_hostelfeesid_editfees;
    }

    public void setSelected_hostelfeesid_editfees(String selected_hostelfeesid_editfees) {
        this.selected_hostelfeesid_editfees = selected_hostelfeesid_editfees;
    }

    public String getSeleted_studentName() {
        return seleted_studentName;
    }

    public void setSeleted_studentName(String seleted_studentName) {
        this.seleted_studentName = seleted_studentName;
    }

    public String getSelected_BlockId() {
        return selected_BlockId;
    }

    public void setSelected_BlockId(String selected_BlockId) {
        this.selected_BlockId = selected_BlockId;
    }

    String RoomAllocationBlockId;
    String RoomAllocationBlockName;
    int RoomAllocatedBlockPos;

    /**
     * Reads 0 until setRegisteredStudentHostelPOs is called.
     */
    int RegisteredStudentHostelPOs;
    String RegisteredStudentHostelSpinnerId;
    String RegisteredStudentHostelSpinnerName;

    public String getSelected_HostelTypeId() {
        return selected_HostelTypeId;
    }

    public void setSelected_HostelTypeId(String selected_HostelTypeId) {
        this.selected_HostelTypeId = selected_HostelTypeId;
    }
    String TakeHostelFeesPaymentType;
    String Selected_WardenId;

    String RegisteredStudentAcademicId;
    String RegisteredStudentAcademicName;
    int RegisteredStudentAcademicPos;

    String HostelStudentRegistrationAcademicId;
    String HostelStudentRegistrationAcademicName;
    int HostelStudentRegistrationAcademicPos;

    public String getSelected_student_hostelRegistrationID() {
        return selected_student_hostelRegistrationID;
    }

    public void setSelected_student_hostelRegistrationID(String selected_student_hostelRegistrationID) {
        this.selected_student_hostelRegistrationID = selected_student_hostelRegistrationID;
    }


    public String getSelected_StudentId() {
        return selected_StudentId;
    }

    public void setSelected_StudentId(String selected_StudentId) {
        this.selected_StudentId = selected_StudentId;
    }

    public String getSelected_AcademicId() {
        return selected_AcademicId;
    }

    public void setSelected_AcademicId(String selected_AcademicId) {
        this.selected_AcademicId = selected_AcademicId;
    }

    public String getSelected_BatchId() {
        return selected_BatchId;
    }

    public void setSelected_BatchId(String selected_BatchId) {
        this.selected_BatchId = selected_BatchId;
    }

    public String getSelected_SectionID() {
        return selected_SectionID;
    }

    public void setSelected_SectionID(String selected_SectionID) {
        this.selected_SectionID = selected_SectionID;
    }


    public String getSelected_studentId() {
        return selected_studentId;
    }

    public void setSelected_studentId(String selected_studentId) {
        this.selected_studentId = selected_studentId;
    }

    public String getTakeHostelFeesPaymentType() {
        return TakeHostelFeesPaymentType;
    }

    public void setTakeHostelFeesPaymentType(String takeHostelFeesPaymentType) {
        TakeHostelFeesPaymentType = takeHostelFeesPaymentType;
    }

    public String getSelected_editpayfeesSpinnerType() {
        return selected_editpayfeesSpinnerType;
    }

    public void setSelected_editpayfeesSpinnerType(String selected_editpayfeesSpinnerType) {
        this.selected_editpayfeesSpinnerType = selected_editpayfeesSpinnerType;
    }

    public String getSelected_ReceiptId() {
        return selected_ReceiptId;
    }

    public void setSelected_ReceiptId(String selected_ReceiptId) {
        this.selected_ReceiptId = selected_ReceiptId;
    }

    public String getSelected_studentId_fees() {
        return selected_studentId_fees;
    }

    public void setSelected_studentId_fees(String selected_studentId_fees) {
        this.selected_studentId_fees = selected_studentId_fees;
    }

    public String getSelected_hostelRegId() {
        return selected_hostelRegId;
    }

    public void setSelected_hostelRegId(String selected_hostelRegId) {
        this.selected_hostelRegId = selected_hostelRegId;
    }

    public String getSelected_hostelId() {
        return selected_hostelId;
    }

    public void setSelected_hostelId(String selected_hostelId) {
        this.selected_hostelId = selected_hostelId;
    }

    public String getSelected_WardenId() {
        return Selected_WardenId;
    }

    public void setSelected_WardenId(String selected_WardenId) {
        Selected_WardenId = selected_WardenId;
    }

    public String getWardenName() {
        return WardenName;
    }

    public void setWardenName(String wardenName) {
        WardenName = wardenName;
    }

    public String getSelected_academicId() {
        return selected_academicId;
    }

    public void setSelected_academicId(String selected_academicId) {
        this.selected_academicId = selected_academicId;
    }

    public int getRegisteredStudentHostelPOs() {
        return RegisteredStudentHostelPOs;
    }

    public void setRegisteredStudentHostelPOs(int registeredStudentHostelPOs) {
        RegisteredStudentHostelPOs = registeredStudentHostelPOs;
    }

    public String getRegisteredStudentHostelSpinnerId() {
        return RegisteredStudentHostelSpinnerId;
    }

    public void setRegisteredStudentHostelSpinnerId(String registeredStudentHostelSpinnerId) {
        RegisteredStudentHostelSpinnerId = registeredStudentHostelSpinnerId;
    }

    public String getRegisteredStudentHostelSpinnerName() {
        return RegisteredStudentHostelSpinnerName;
    }

    public void setRegisteredStudentHostelSpinnerName(String registeredStudentHostelSpinnerName) {
        RegisteredStudentHostelSpinnerName = registeredStudentHostelSpinnerName;
    }

    public String getSelected_StudentName() {
        return selected_StudentName;
    }

    public void setSelected_StudentName(String selected_StudentName) {
        this.selected_StudentName = selected_StudentName;
    }

    public int getRegisteredStudentAcademicPos() {
        return RegisteredStudentAcademicPos;
    }

    public void setRegisteredStudentAcademicPos(int registeredStudentAcademicPos) {
        RegisteredStudentAcademicPos = registeredStudentAcademicPos;
    }

    public String getRegisteredStudentAcademicId() {
        return RegisteredStudentAcademicId;
    }

    public void setRegisteredStudentAcademicId(String registeredStudentAcademicId) {
        RegisteredStudentAcademicId = registeredStudentAcademicId;
    }

    public String getRegisteredStudentAcademicName() {
        return RegisteredStudentAcademicName;
    }

    public void setRegisteredStudentAcademicName(String registeredStudentAcademicName) {
        RegisteredStudentAcademicName = registeredStudentAcademicName;
    }

    public int getSingle_hostel_feesSpinnerPos() {
        return single_hostel_feesSpinnerPos;
    }

    public void setSingle_hostel_feesSpinnerPos(int single_hostel_feesSpinnerPos) {
        this.single_hostel_feesSpinnerPos = single_hostel_feesSpinnerPos;
    }

    public String getSingle_hostel_feesSpinnerId() {
        return single_hostel_feesSpinnerId;
    }

    public void setSingle_hostel_feesSpinnerId(String single_hostel_feesSpinnerId) {
        this.single_hostel_feesSpinnerId = single_hostel_feesSpinnerId;
    }

    public String getSingle_hostel_feesSpinnerName() {
        return single_hostel_feesSpinnerName;
    }

    public void setSingle_hostel_feesSpinnerName(String single_hostel_feesSpinnerName) {
        this.single_hostel_feesSpinnerName = single_hostel_feesSpinnerName;
    }

    public int getSingle_hostel_spinnerHostelTypePos() {
        return single_hostel_spinnerHostelTypePos;
    }

    public void setSingle_hostel_spinnerHostelTypePos(int single_hostel_spinnerHostelTypePos) {
        this.single_hostel_spinnerHostelTypePos = single_hostel_spinnerHostelTypePos;
    }

    public String getSingle_hostel_spinnerHostelTypeId() {
        return single_hostel_spinnerHostelTypeId;
    }

    public void setSingle_hostel_spinnerHostelTypeId(String single_hostel_spinnerHostelTypeId) {
        this.single_hostel_spinnerHostelTypeId = single_hostel_spinnerHostelTypeId;
    }

    public String getSingle_hostel_spinnerHostelTypeName() {
        return single_hostel_spinnerHostelTypeName;
    }

    public void setSingle_hostel_spinnerHostelTypeName(String single_hostel_spinnerHostelTypeName) {
        this.single_hostel_spinnerHostelTypeName = single_hostel_spinnerHostelTypeName;
    }

    public String getSelected_Hostel_Name() {
        return selected_Hostel_Name;
    }

    public void setSelected_Hostel_Name(String selected_Hostel_Name) {
        this.selected_Hostel_Name = selected_Hostel_Name;
    }

    public int getRoomAllocatedBlockPos() {
        return RoomAllocatedBlockPos;
    }

    public void setRoomAllocatedBlockPos(int roomAllocatedBlockPos) {
        RoomAllocatedBlockPos = roomAllocatedBlockPos;
    }

    public String getRoomAllocationBlockId() {
        return RoomAllocationBlockId;
    }

    public void setRoomAllocationBlockId(String roomAllocationBlockId) {
        RoomAllocationBlockId = roomAllocationBlockId;
    }

    public String getRoomAllocationBlockName() {
        return RoomAllocationBlockName;
    }

    public void setRoomAllocationBlockName(String roomAllocationBlockName) {
        RoomAllocationBlockName = roomAllocationBlockName;
    }

    public int getFloorSpinnerRoomPos() {
        return FloorSpinnerRoomPos;
    }

    public void setFloorSpinnerRoomPos(int floorSpinnerRoomPos) {
        FloorSpinnerRoomPos = floorSpinnerRoomPos;
    }

    public String getFloorSpinnerRoomID() {
        return FloorSpinnerRoomID;
    }

    public void setFloorSpinnerRoomID(String floorSpinnerRoomID) {
        FloorSpinnerRoomID = floorSpinnerRoomID;
    }

    public String getFloorSpinnerRoomName() {
        return FloorSpinnerRoomName;
    }

    public void setFloorSpinnerRoomName(String floorSpinnerRoomName) {
        FloorSpinnerRoomName = floorSpinnerRoomName;
    }

    public int getRoomSpinnerPos() {
        return RoomSpinnerPos;
    }

    public void setRoomSpinnerPos(int roomSpinnerPos) {
        RoomSpinnerPos = roomSpinnerPos;
    }

    public String getRoomSpinnerId() {
        return RoomSpinnerId;
    }

    public void setRoomSpinnerId(String roomSpinnerId) {
        RoomSpinnerId = roomSpinnerId;
    }

    public String getRoomSpinnerName() {
        return RoomSpinnerName;
    }

    public void setRoomSpinnerName(String roomSpinnerName) {
        RoomSpinnerName = roomSpinnerName;
    }

    public int getTransferBlockPos() {
        return TransferBlockPos;
    }

    public void setTransferBlockPos(int transferBlockPos) {
        TransferBlockPos = transferBlockPos;
    }

    public String getTransferBlockId() {
        return TransferBlockId;
    }

    public void setTransferBlockId(String transferBlockId) {
        TransferBlockId = transferBlockId;
    }

    public String getTransferBloackName() {
        return TransferBloackName;
    }

    public void setTransferBloackName(String transferBloackName) {
        TransferBloackName = transferBloackName;
    }

    public int getTransferRoomPos() {
        return TransferRoomPos;
    }

    public void setTransferRoomPos(int transferRoomPos) {
        TransferRoomPos = transferRoomPos;
    }

    public String getTransferRoomId() {
        return TransferRoomId;
    }

    public void setTransferRoomId(String transferRoomId) {
        TransferRoomId = transferRoomId;
    }

    public String getTransferRoomName() {
        return TransferRoomName;
    }

    public void setTransferRoomName(String transferRoomName) {
        TransferRoomName = transferRoomName;
    }

    public int getTransferFloorPos() {
        return TransferFloorPos;
    }

    public void setTransferFloorPos(int transferFloorPos) {
        TransferFloorPos = transferFloorPos;
    }

    public String getTransferFloorId() {
        return TransferFloorId;
    }

    public void setTransferFloorId(String transferFloorId) {
        TransferFloorId = transferFloorId;
    }

    public String getTransferFloorName() {
        return TransferFloorName;
    }

    public void setTransferFloorName(String transferFloorName) {
        TransferFloorName = transferFloorName;
    }

    public String getSelected_student_RoomID() {
        return selected_student_RoomID;
    }

    public void setSelected_student_RoomID(String selected_student_RoomID) {
        this.selected_student_RoomID = selected_student_RoomID;
    }

    public String getSelected_student_RoomName() {
        return selected_student_RoomName;
    }

    public void setSelected_student_RoomName(String selected_student_RoomName) {
        this.selected_student_RoomName = selected_student_RoomName;
    }

    public String getSelected_Academic_name() {
        return selected_Academic_name;
    }

    public void setSelected_Academic_name(String selected_Academic_name) {
        this.selected_Academic_name = selected_Academic_name;
    }

    public String getSelected_Batch_name() {
        return selected_Batch_name;
    }

    public void setSelected_Batch_name(String selected_Batch_name) {
        this.selected_Batch_name = selected_Batch_name;
    }

    public String getSelected_section_name() {
        return selected_section_name;
    }

    public void setSelected_section_name(String selected_section_name) {
        this.selected_section_name = selected_section_name;
    }

    public String getSelected_feesId() {
        return selected_feesId;
    }

    public void setSelected_feesId(String selected_feesId) {
        this.selected_feesId = selected_feesId;
    }

    public String getSelected_sectionId() {
        return selected_sectionId;
    }

    public void setSelected_sectionId(String selected_sectionId) {
        this.selected_sectionId = selected_sectionId;
    }

    public String getSelected_batchId() {
        return selected_batchId;
    }

    public void setSelected_batchId(String selected_batchId) {
        this.selected_batchId = selected_batchId;
    }

    public String getSelected_hostelFullName() {
        return selected_hostelFullName;
    }

    public void setSelected_hostelFullName(String selected_hostelFullName) {
        this.selected_hostelFullName = selected_hostelFullName;
    }

    public String getSelected_FeesStructureId() {
        return selected_FeesStructureId;
    }

    public void setSelected_FeesStructureId(String selected_FeesStructureId) {
        this.selected_FeesStructureId = selected_FeesStructureId;
    }

    /**
     * Returns the stored list itself, not a copy. Null is returned if setMain_pass_Student has
     * never been called.
     */
    public ArrayList<String> getMain_pass_Student() {
        return main_pass_Student;
    }

    /**
     * Keeps the caller's list object. Later changes the caller makes to that list show through
     * getMain_pass_Student.
     */
    public void setMain_pass_Student(ArrayList<String> main_pass_Student) {
        this.main_pass_Student = main_pass_Student;
    }

    public int getAssignHostelDeesStrcPos() {
        return AssignHostelDeesStrcPos;
    }

    public void setAssignHostelDeesStrcPos(int assignHostelDeesStrcPos) {
        AssignHostelDeesStrcPos = assignHostelDeesStrcPos;
    }

    public String getAssignHostelFeesStrId() {
        return AssignHostelFeesStrId;
    }

    public void setAssignHostelFeesStrId(String assignHostelFeesStrId) {
        AssignHostelFeesStrId = assignHostelFeesStrId;
    }

    public String getAssignHostelFeesStrName() {
        return AssignHostelFeesStrName;
    }

    public void setAssignHostelFeesStrName(String assignHostelFeesStrName) {
        AssignHostelFeesStrName = assignHostelFeesStrName;
    }

    public int getAssignHostelTypePos() {
        return AssignHostelTypePos;
    }

    public void setAssignHostelTypePos(int assignHostelTypePos) {
        AssignHostelTypePos = assignHostelTypePos;
    }

    public String getAssignHostelTypeId() {
        return AssignHostelTypeId;
    }

    public void setAssignHostelTypeId(String assignHostelTypeId) {
        AssignHostelTypeId = assignHostelTypeId;
    }

    public String getAssignHostelTypeName() {
        return AssignHostelTypeName;
    }

    public void setAssignHostelTypeName(String assignHostelTypeName) {
        AssignHostelTypeName = assignHostelTypeName;
    }

    /**
     * Same sharing rule as the other list accessors: the stored reference is returned, and null is
     * returned before it is set.
     */
    public ArrayList<String> getSelected_Hostel_Id() {
        return selected_Hostel_Id;
    }

    public void setSelected_Hostel_Id(ArrayList<String> selected_Hostel_Id) {
        this.selected_Hostel_Id = selected_Hostel_Id;
    }

    public String getHostelStudentRegGenderType() {
        return HostelStudentRegGenderType;
    }

    public void setHostelStudentRegGenderType(String hostelStudentRegGenderType) {
        HostelStudentRegGenderType = hostelStudentRegGenderType;
    }

    /**
     * The backing field is declared further down. It holds null until this setter runs.
     */
    public String getAcademicFlagSelection() {
        return AcademicFlagSelection;
    }

    public void setAcademicFlagSelection(String academicFlagSelection) {
        AcademicFlagSelection = academicFlagSelection;
    }

    public int getHostelStudentRegistrationAcademicPos() {
        return HostelStudentRegistrationAcademicPos;
    }

    public void setHostelStudentRegistrationAcademicPos(int hostelStudentRegistrationAcademicPos) {
        HostelStudentRegistrationAcademicPos = hostelStudentRegistrationAcademicPos;
    }

    public String getHostelStudentRegistrationAcademicId() {
        return HostelStudentRegistrationAcademicId;
    }

    public void setHostelStudentRegistrationAcademicId(String hostelStudentRegistrationAcademicId) {
        HostelStudentRegistrationAcademicId = hostelStudentRegistrationAcademicId;
    }

    public String getHostelStudentRegistrationAcademicName() {
        return HostelStudentRegistrationAcademicName;
    }

    public void setHostelStudentRegistrationAcademicName(String hostelStudentRegistrationAcademicName) {
        HostelStudentRegistrationAcademicName = hostelStudentRegistrationAcademicName;
    }

    public String getManageBusRouteFlag() {
        return ManageBusRouteFlag;
    }

    public void setManageBusRouteFlag(String manageBusRouteFlag) {
        ManageBusRouteFlag = manageBusRouteFlag;
    }


    public String getStudentSelectFromAdapter() {
        return StudentSelectFromAdapter;
    }

    public void setStudentSelectFromAdapter(String studentSelectFromAdapter) {
        StudentSelectFromAdapter = studentSelectFromAdapter;
    }

    /**
     * Holds whatever string setStudentSelectFromAdapter last received. It is null before the first
     * call.
     */
    String StudentSelectFromAdapter;

    public int getFeesCategoryAcademicPos() {
        return FeesCategoryAcademicPos;
    }

    public void setFeesCategoryAcademicPos(int feesCategoryAcademicPos) {
        FeesCategoryAcademicPos = feesCategoryAcademicPos;
    }

    public String getFeesCategoryAcademicId() {
        return FeesCategoryAcademicId;
    }

    public void setFeesCategoryAcademicId(String feesCategoryAcademicId) {
        FeesCategoryAcademicId = feesCategoryAcademicId;
    }

    public String getFeesCategoryAcademicName() {
        return FeesCategoryAcademicName;
    }

    public void setFeesCategoryAcademicName(String feesCategoryAcademicName) {
        FeesCategoryAcademicName = feesCategoryAcademicName;
    }

    public String getLEaveApplication_DateRange() {
        return LEaveApplication_DateRange;
    }

    public void setLEaveApplication_DateRange(String LEaveApplication_DateRange) {
        this.LEaveApplication_DateRange = LEaveApplication_DateRange;
    }

    /**
     * Stored as one string exactly as the caller passes it. This class does no parsing or checking
     * of the range.
     */
    String LEaveApplication_DateRange;


    /**
     * The list is shared by reference. A caller that needs an independent copy must make one
     * itself.
     */
    public ArrayList<String> getManageBusselected_student() {
        return ManageBusselected_student;
    }

    public void setManageBusselected_student(ArrayList<String> manageBusselected_student) {
        ManageBusselected_student = manageBusselected_student;
    }

    /**
     * Null until setManageBusselected_student is called.
     */
    ArrayList<String> ManageBusselected_student;

    /**
     * All three class-related list accessors below store and return the caller's reference
     * unchanged.
     */
    public ArrayList<String> getClassGroup_classTimingID() {
        return classGroup_classTimingID;
    }

    public void setClassGroup_classTimingID(ArrayList<String> classGroup_classTimingID) {
        this.classGroup_classTimingID = classGroup_classTimingID;
    }

    public ArrayList<String> getClassBatch_assign_studentID() {
        return classBatch_assign_studentID;
    }

    public void setClassBatch_assign_studentID(ArrayList<String> classBatch_assign_studentID) {
        this.classBatch_assign_studentID = classBatch_assign_studentID;
    }

    public ArrayList<String> getClassDiv_assign_studentID() {
        return classDiv_assign_studentID;
    }

    public void setClassDiv_assign_studentID(ArrayList<String> classDiv_assign_studentID) {
        this.classDiv_assign_studentID = classDiv_assign_studentID;
    }

    public String getParentManageCurrentAcademicID() {
        return parentManageCurrentAcademicID;
    }

    public void setParentManageCurrentAcademicID(String parentManageCurrentAcademicID) {
        this.parentManageCurrentAcademicID = parentManageCurrentAcademicID;
    }

    public int getParentManageSectionPOS() {
        return parentManageSectionPOS;
    }

    public void setParentManageSectionPOS(int parentManageSectionPOS) {
        this.parentManageSectionPOS = parentManageSectionPOS;
    }

    public String getParentManageSectionID() {
        return parentManageSectionID;
    }

    public void setParentManageSectionID(String parentManageSectionID) {
        this.parentManageSectionID = parentManageSectionID;
    }

    public String getParentMAnageSectionNAme() {
        return parentMAnageSectionNAme;
    }

    public void setParentMAnageSectionNAme(String parentMAnageSectionNAme) {
        this.parentMAnageSectionNAme = parentMAnageSectionNAme;
    }

    public int getParentManageBAtchPOs() {
        return parentManageBAtchPOs;
    }

    public void setParentManageBAtchPOs(int parentManageBAtchPOs) {
        this.parentManageBAtchPOs = parentManageBAtchPOs;
    }

    public String getParentMAnageBAtchID() {
        return parentMAnageBAtchID;
    }

    public void setParentMAnageBAtchID(String parentMAnageBAtchID) {
        this.parentMAnageBAtchID = parentMAnageBAtchID;
    }

    public String getParentManageBatchNAme() {
        return parentManageBatchNAme;
    }

    public void setParentManageBatchNAme(String parentManageBatchNAme) {
        this.parentManageBatchNAme = parentManageBatchNAme;
    }

    public int getParentManageCoursePos() {
        return parentManageCoursePos;
    }


    /**
     * Returns the holidayStudent field. The accessor name and the field name differ, but they
     * refer to the same value.
     */
    public String getStudentFlag() {
        return holidayStudent;
    }

    public void setStudentFlag(String holidayStudent) {
        this.holidayStudent = holidayStudent;
    }


    /*
     * Shared application state with accessors for the reset-password, document, course and
     * certificate selections of the student and employee screens.
     */

    public void setParentManageCoursePos(int parentManageCoursePos) {
        this.parentManageCoursePos = parentManageCoursePos;
    }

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

    public String getEmployeeResetPassCategoryName() {
        return employeeResetPassCategoryName;
    }

    public void setEmployeeResetPassCategoryName(String employeeResetPassCategoryName) {
        this.employeeResetPassCategoryName = employeeResetPassCategoryName;
    }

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


    /*
     * Application-wide state shared between the student, employee and
     * question-bank screens, exposed through accessor methods.
     */

    /**
     * The StudentCerti_* fields are separate from the studentemail* and studentContact* fields.
     * Changing the selection for one group never changes the others.
     */
    String StudentCerti_acdemicName,StudentCerti_academicID,StudentCerti_batchName,
            StudentCerti_batchId,StudentCerti_sectionName,StudentCerti_sectionID,StudentCerti_courseName,StudentCerti_courseID;

    int StudentCerti_batchPos,
            StudentCerti_sectionPos,
            StudentCertiSelectedPos;

    public void setEmployeeResetPassDepartmentName(String employeeResetPassDepartmentName) {
        this.employeeResetPassDepartmentName = employeeResetPassDepartmentName;
    }

    public int getEmployeeResetPAssPos() {
        return employeeResetPAssPos;
    }

    public void setEmployeeResetPAssPos(int employeeResetPAssPos) {
        this.employeeResetPAssPos = employeeResetPAssPos;
    }

    public String getEmployeeResetPassCourseID() {
        return employeeResetPassCourseID;
    }

    public void setEmployeeResetPassCourseID(String employeeResetPassCourseID) {
        this.employeeResetPassCourseID = employeeResetPassCourseID;
    }

    public String getEmployeeResetPassCourseName() {
        return employeeResetPassCourseName;
    }

    public void setEmployeeResetPassCourseName(String employeeResetPassCourseName) {
        this.employeeResetPassCourseName = employeeResetPassCourseName;
    }

    public String getSelected_sendtype() {
        return selected_sendtype;
    }

    public void setSelected_sendtype(String selected_sendtype) {
        this.selected_sendtype = selected_sendtype;
    }

    /**
     * Returns the stored list itself, not a copy. Changes the caller makes are seen by every later
     * reader.
     */
    public ArrayList<String> getSend_studentEmailID() {
        return send_studentEmailID;
    }

    /**
     * Keeps the caller's list reference. Later changes the caller makes to that list show up here
     * too.
     */
    public void setSend_studentEmailID(ArrayList<String> send_studentEmailID) {
        this.send_studentEmailID = send_studentEmailID;
    }

    public ArrayList<String> getSend_studentMobileNo() {
        return send_studentMobileNo;
    }

    public void setSend_studentMobileNo(ArrayList<String> send_studentMobileNo) {
        this.send_studentMobileNo = send_studentMobileNo;
    }

    public int getStudentemailsectionPos() {
        return studentemailsectionPos;
    }

    public void setStudentemailsectionPos(int studentemailsectionPos) {
        this.studentemailsectionPos = studentemailsectionPos;
    }

    public String getStudentemailSectionID() {
        return studentemailSectionID;
    }

    public void setStudentemailSectionID(String studentemailSectionID) {
        this.studentemailSectionID = studentemailSectionID;
    }

    public String getStudentemailSectionName() {
        return studentemailSectionName;
    }

    public void setStudentemailSectionName(String studentemailSectionName) {
        this.studentemailSectionName = studentemailSectionName;
    }

    public int getStudentemailbatchPos() {
        return studentemailbatchPos;
    }

    public void setStudentemailbatchPos(int studentemailbatchPos) {
        this.studentemailbatchPos = studentemailbatchPos;
    }

    public String getStudentemailBatchID() {
        return studentemailBatchID;
    }

    public void setStudentemailBatchID(String studentemailBatchID) {
        this.studentemailBatchID = studentemailBatchID;
    }

    public String getStudentemailBatchNAme() {
        return studentemailBatchNAme;
    }

    public void setStudentemailBatchNAme(String studentemailBatchNAme) {
        this.studentemailBatchNAme = studentemailBatchNAme;
    }

    public int getStudentemailcoursePos() {
        return studentemailcoursePos;
    }

    public void setStudentemailcoursePos(int studentemailcoursePos) {
        this.studentemailcoursePos = studentemailcoursePos;
    }

    public String getStudentemailCourseID() {
        return studentemailCourseID;
    }

    public void setStudentemailCourseID(String studentemailCourseID) {
        this.studentemailCourseID = studentemailCourseID;
    }

    public String getStudentemailCourseNAme() {
        return studentemailCourseNAme;
    }

    public void setStudentemailCourseNAme(String studentemailCourseNAme) {
        this.studentemailCourseNAme = studentemailCourseNAme;
    }

    public int getStudentemailacdemicPOs() {
        return studentemailacdemicPOs;
    }

    public void setStudentemailacdemicPOs(int studentemailacdemicPOs) {
        this.studentemailacdemicPOs = studentemailacdemicPOs;
    }

    public String getStudentemailAcademicID() {
        return studentemailAcademicID;
    }

    public void setStudentemailAcademicID(String studentemailAcademicID) {
        this.studentemailAcademicID = studentemailAcademicID;
    }

    public String getStudentemailAcademicName() {
        return studentemailAcademicName;
    }

    public void setStudentemailAcademicName(String studentemailAcademicName) {
        this.studentemailAcademicName = studentemailAcademicName;
    }

    public String getStudentselectedSendType() {
        return studentselectedSendType;
    }

    public void setStudentselectedSendType(String studentselectedSendType) {
        this.studentselectedSendType = studentselectedSendType;
    }

    public String getEmployeeselectedType() {
        return employeeselectedType;
    }

    public void setEmployeeselectedType(String employeeselectedType) {
        this.employeeselectedType = employeeselectedType;
    }

    public int getEmployeeEmailCoursePOs() {
        return employeeEmailCoursePOs;
    }

    public void setEmployeeEmailCoursePOs(int employeeEmailCoursePOs) {
        this.employeeEmailCoursePOs = employeeEmailCoursePOs;
    }

    public String getEmployeeEmailCourseID() {
        return employeeEmailCourseID;
    }

    public void setEmployeeEmailCourseID(String employeeEmailCourseID) {
        this.employeeEmailCourseID = employeeEmailCourseID;
    }

    public String getEmployeeEmailCourseName() {
        return employeeEmailCourseName;
    }

    public void setEmployeeEmailCourseName(String employeeEmailCourseName) {
        this.employeeEmailCourseName = employeeEmailCourseName;
    }

    public int getEmployeeEmailDepartmentPos() {
        return employeeEmailDepartmentPos;
    }

    public void setEmployeeEmailDepartmentPos(int employeeEmailDepartmentPos) {
        this.employeeEmailDepartmentPos = employeeEmailDepartmentPos;
    }

    public String getEmployeeEmailDepartmentID() {
        return employeeEmailDepartmentID;
    }

    public void setEmployeeEmailDepartmentID(String employeeEmailDepartmentID) {
        this.employeeEmailDepartmentID = employeeEmailDepartmentID;
    }

    public String getEmployeeEmailDepartmentNAme() {
        return employeeEmailDepartmentNAme;
    }

    public void setEmployeeEmailDepartmentNAme(String employeeEmailDepartmentNAme) {
        this.employeeEmailDepartmentNAme = employeeEmailDepartmentNAme;
    }

    public int getEmployeeEmailDesignationPos() {
        return employeeEmailDesignationPos;
    }

    public void setEmployeeEmailDesignationPos(int employeeEmailDesignationPos) {
        this.employeeEmailDesignationPos = employeeEmailDesignationPos;
    }

    public String getEmployeeEmailDesignationID() {
        return employeeEmailDesignationID;
    }

    public void setEmployeeEmailDesignationID(String employeeEmailDesignationID) {
        this.employeeEmailDesignationID = employeeEmailDesignationID;
    }

    public String getEmployeeEmailDesignationName() {
        return employeeEmailDesignationName;
    }

    public void setEmployeeEmailDesignationName(String employeeEmailDesignationName) {
        this.employeeEmailDesignationName = employeeEmailDesignationName;
    }

    public int getEmployeeEmailCategoryPos() {
        return employeeEmailCategoryPos;
    }

    public void setEmployeeEmailCategoryPos(int employeeEmailCategoryPos) {
        this.employeeEmailCategoryPos = employeeEmailCategoryPos;
    }

    public String getEmployeeEmailCategoryID() {
        return employeeEmailCategoryID;
    }

    public void setEmployeeEmailCategoryID(String employeeEmailCategoryID) {
        this.employeeEmailCategoryID = employeeEmailCategoryID;
    }

    public String getEmployeeEmailCategoryName() {
        return employeeEmailCategoryName;
    }

    public void setEmployeeEmailCategoryName(String employeeEmailCategoryName) {
        this.employeeEmailCategoryName = employeeEmailCategoryName;
    }


    /**
     * The StudentCerti setters below assign without "this." because each parameter name differs
     * from its field only in the case of the first letter.
     */
    public int getStudentCertiSelectedPos() {
        return StudentCertiSelectedPos;
    }

    public void setStudentCertiSelectedPos(int studentCertiSelectedPos) {
        StudentCertiSelectedPos = studentCertiSelectedPos;
    }

    public int getStudentCerti_sectionPos() {
        return StudentCerti_sectionPos;
    }

    public void setStudentCerti_sectionPos(int studentCerti_sectionPos) {
        StudentCerti_sectionPos = studentCerti_sectionPos;
    }

    public String getStudentCerti_sectionID() {
        return StudentCerti_sectionID;
    }

    public void setStudentCerti_sectionID(String studentCerti_sectionID) {
        StudentCerti_sectionID = studentCerti_sectionID;
    }

    public String getStudentCerti_sectionName() {
        return StudentCerti_sectionName;
    }

    public void setStudentCerti_sectionName(String studentCerti_sectionName) {
        StudentCerti_sectionName = studentCerti_sectionName;
    }

    public int getStudentCerti_batchPos() {
        return StudentCerti_batchPos;
    }

    public void setStudentCerti_batchPos(int studentCerti_batchPos) {
        StudentCerti_batchPos = studentCerti_batchPos;
    }

    public String getStudentCerti_batchId() {
        return StudentCerti_batchId;
    }

    public void setStudentCerti_batchId(String studentCerti_batchId) {
        StudentCerti_batchId = studentCerti_batchId;
    }

    public String getStudentCerti_batchName() {
        return StudentCerti_batchName;
    }

    public void setStudentCerti_batchName(String studentCerti_batchName) {
        StudentCerti_batchName = studentCerti_batchName;
    }

    public String getStudentCerti_academicID() {
        return StudentCerti_academicID;
    }

    public void setStudentCerti_academicID(String studentCerti_academicID) {
        StudentCerti_academicID = studentCerti_academicID;
    }

    public String getStudentCerti_acdemicName() {
        return StudentCerti_acdemicName;
    }

    public void setStudentCerti_acdemicName(String studentCerti_acdemicName) {
        StudentCerti_acdemicName = studentCerti_acdemicName;
    }

    public String getStudentCerti_courseID() {
        return StudentCerti_courseID;
    }

    public void setStudentCerti_courseID(String studentCerti_courseID) {
        StudentCerti_courseID = studentCerti_courseID;
    }

    public String getStudentCerti_courseName() {
        return StudentCerti_courseName;
    }

    public void setStudentCerti_courseName(String studentCerti_courseName) {
        StudentCerti_courseName = studentCerti_courseName;
    }

    public int getAcademicspinnerstudentcertificatePos() {
        return academicspinnerstudentcertificatePos;
    }

    public void setAcademicspinnerstudentcertificatePos(int academicspinnerstudentcertificatePos) {
        this.academicspinnerstudentcertificatePos = academicspinnerstudentcertificatePos;
    }



    public String getPassedEmployeeid() {
        return passedEmployeeid;
    }

    public void setPassedEmployeeid(String passedEmployeeid) {
        this.passedEmployeeid = passedEmployeeid;
    }

    public String getApplyStudentCheckedListEditJOb() {
        return applyStudentCheckedListEditJOb;
    }

    public void setApplyStudentCheckedListEditJOb(String applyStudentCheckedListEditJOb) {
        this.applyStudentCheckedListEditJOb = applyStudentCheckedListEditJOb;
    }

    /**
     * Hands out the live list. Adding or removing through it changes the stored selection for
     * every other reader. This is the only list field created up front, so it is non-null unless
     * null is passed to the setter.
     */
    public ArrayList<String> getChecked_studentID() {
        return checked_studentID;
    }

    /**
     * Replaces the list rather than merging into it. Passing null makes the getter return null.
     */
    public void setChecked_studentID(ArrayList<String> checked_studentID) {
        this.checked_studentID = checked_studentID;
    }

    public int getCurse_firsttime_size() {
        return curse_firsttime_size;
    }

    public void setCurse_firsttime_size(int curse_firsttime_size) {
        this.curse_firsttime_size = curse_firsttime_size;
    }

    public int getBatch_first_timesize() {
        return batch_first_timesize;
    }

    public void setBatch_first_timesize(int batch_first_timesize) {
        this.batch_first_timesize = batch_first_timesize;
    }

    public int getBatch_second_timesize() {
        return batch_second_timesize;
    }

    public void setBatch_second_timesize(int batch_second_timesize) {
        this.batch_second_timesize = batch_second_timesize;
    }



    public int getCertificatePos() {
        return CertificatePos;
    }

    public void setCertificatePos(int certificatePos) {
        CertificatePos = certificatePos;
    }

    /**
     * Returns the stored list itself. Changes made through it are shared with all readers.
     */
    public ArrayList<String> getEmployeeCertificateAllocationId() {
        return employeeCertificateAllocationId;
    }

    public void setEmployeeCertificateAllocationId(ArrayList<String> employeeCertificateAllocationId) {
        this.employeeCertificateAllocationId = employeeCertificateAllocationId;
    }

    public int getEmployeeCertiCategoryPos() {
        return employeeCertiCategoryPos;
    }

    public void setEmployeeCertiCategoryPos(int employeeCertiCategoryPos) {
        this.employeeCertiCategoryPos = employeeCertiCategoryPos;
    }

    public String getEmployeeCertificateCategoryID() {
        return employeeCertificateCategoryID;
    }

    public void setEmployeeCertificateCategoryID(String employeeCertificateCategoryID) {
        this.employeeCertificateCategoryID = employeeCertificateCategoryID;
    }

    public String getEmployeeCetificateCategoryName() {
        return employeeCetificateCategoryName;
    }

    public void setEmployeeCetificateCategoryName(String employeeCetificateCategoryName) {
        this.employeeCetificateCategoryName = employeeCetificateCategoryName;
    }

    public String getEmployeeCertificateDesignationID() {
        return employeeCertificateDesignationID;
    }

    public void setEmployeeCertificateDesignationID(String employeeCertificateDesignationID) {
        this.employeeCertificateDesignationID = employeeCertificateDesignationID;
    }

    public String getEmployeeCertificationDesignationNAme() {
        return employeeCertificationDesignationNAme;
    }

    public void setEmployeeCertificationDesignationNAme(String employeeCertificationDesignationNAme) {
        this.employeeCertificationDesignationNAme = employeeCertificationDesignationNAme;
    }

    public int getEmployeeCertiDesignationPos() {
        return employeeCertiDesignationPos;
    }

    public void setEmployeeCertiDesignationPos(int employeeCertiDesignationPos) {
        this.employeeCertiDesignationPos = employeeCertiDesignationPos;
    }

    public String getEmployeeCertificateDepartmentID() {
        return employeeCertificateDepartmentID;
    }

    public void setEmployeeCertificateDepartmentID(String employeeCertificateDepartmentID) {
        this.employeeCertificateDepartmentID = employeeCertificateDepartmentID;
    }

    public String getEmployeeCertificateDepartmentName() {
        return employeeCertificateDepartmentName;
    }

    public void setEmployeeCertificateDepartmentName(String employeeCertificateDepartmentName) {
        this.employeeCertificateDepartmentName = employeeCertificateDepartmentName;
    }

    public int getEmployeeCertiDepartmentPos() {
        return employeeCertiDepartmentPos;
    }

    public void setEmployeeCertiDepartmentPos(int employeeCertiDepartmentPos) {
        this.employeeCertiDepartmentPos = employeeCertiDepartmentPos;
    }

    public String getEmployeeCertificateCourseId() {
        return employeeCertificateCourseId;
    }

    public void setEmployeeCertificateCourseId(String employeeCertificateCourseId) {
        this.employeeCertificateCourseId = employeeCertificateCourseId;
    }

    public String getEmployeeCertificateCourseName() {
        return employeeCertificateCourseName;
    }

    public void setEmployeeCertificateCourseName(String employeeCertificateCourseName) {
        this.employeeCertificateCourseName = employeeCertificateCourseName;
    }

    public int getEmployeeCertiCourseSpinner() {
        return employeeCertiCourseSpinner;
    }

    public void setEmployeeCertiCourseSpinner(int employeeCertiCourseSpinner) {
        this.employeeCertiCourseSpinner = employeeCertiCourseSpinner;
    }

    /**
     * The AddupdateQC*, updateQc* and setCreateQC* lists are six separate fields. Each starts null
     * and each getter returns the live list that was last passed in.
     */
    public ArrayList<String> getAddupdateQCEmployeeId() {
        return AddupdateQCEmployeeId;
    }

    /**
     * Assigns without "this." because the parameter's lowercase first letter keeps it distinct
     * from the field.
     */
    public void setAddupdateQCEmployeeId(ArrayList<String> addupdateQCEmployeeId) {
        AddupdateQCEmployeeId = addupdateQCEmployeeId;
    }


    public ArrayList<String> getAddupdateQcDivId() {
        return AddupdateQcDivId;
    }

    /**
     * Assigns without "this." because the parameter's lowercase first letter keeps it distinct
     * from the field.
     */
    public void setAddupdateQcDivId(ArrayList<String> addupdateQcDivId) {
        AddupdateQcDivId = addupdateQcDivId;
    }

    public String getPassupdateQCDivID() {
        return PassupdateQCDivID;
    }

    /**
     * Assigns without "this." because the parameter's lowercase first letter keeps it distinct
     * from the field.
     */
    public void setPassupdateQCDivID(String passupdateQCDivID) {
        PassupdateQCDivID = passupdateQCDivID;
    }

    public String getPassupdateQcEmployeeID() {
        return PassupdateQcEmployeeID;
    }

    public void setPassupdateQcEmployeeID(String passupdateQcEmployeeID) {
        PassupdateQcEmployeeID = passupdateQcEmployeeID;
    }

    String PassupdateQCDivID,
            PassupdateQcEmployeeID;


    public ArrayList<String> getUpdateQcDivId() {
        return updateQcDivId;
    }

    public void setUpdateQcDivId(ArrayList<String> updateQcDivId) {
        this.updateQcDivId = updateQcDivId;
    }

    public ArrayList<String> getUpdateQcEmployeeId() {
        return updateQcEmployeeId;
    }

    public void setUpdateQcEmployeeId(ArrayList<String> updateQcEmployeeId) {
        this.updateQcEmployeeId = updateQcEmployeeId;
    }






    /**
     * The accessor names repeat "Set" because the field name itself begins with "set". Renaming
     * the field changes the accessor names its callers use.
     */
    public ArrayList<String> getSetCreateQCEmployeeAddID() {
        return setCreateQCEmployeeAddID;
    }

    public void setSetCreateQCEmployeeAddID(ArrayList<String> setCreateQCEmployeeAddID) {
        this.setCreateQCEmployeeAddID = setCreateQCEmployeeAddID;
    }

    /**
     * This single ID is separate from the setCreateQC* lists, and it is null until set.
     */
    public String getInsertCreateQuestionEmployeeID() {
        return insertCreateQuestionEmployeeID;
    }

    public void setInsertCreateQuestionEmployeeID(String insertCreateQuestionEmployeeID) {
        this.insertCreateQuestionEmployeeID = insertCreateQuestionEmployeeID;
    }

    /**
     * Returns the stored list itself. Changes made through it are shared with every reader.
     */
    public ArrayList<String> getSetCreateQCAddID() {
        return setCreateQCAddID;
    }

    public void setSetCreateQCAddID(ArrayList<String> setCreateQCAddID) {
        this.setCreateQCAddID = setCreateQCAddID;
    }

    public String getInsertCreateQuestionDivID() {
        return insertCreateQuestionDivID;
    }

    public void setInsertCreateQuestionDivID(String insertCreateQuestionDivID) {
        this.insertCreateQuestionDivID = insertCreateQuestionDivID;
    }

    /**
     * Course, batch and section positions are stored on their own without matching IDs. They are
     * only valid against the lists they were taken from.
     */
    public int getStudentContactSectionPos() {
        return studentContactSectionPos;
    }

    public void setStudentContactSectionPos(int studentContactSectionPos) {
        this.studentContactSectionPos = studentContactSectionPos;
    }

    public int getStudentContactBatchPos() {
        return studentContactBatchPos;
    }

    public void setStudentContactBatchPos(int studentContactBatchPos) {
        this.studentContactBatchPos = studentContactBatchPos;
    }

    public int getStudentContactCoursePos() {
        return studentContactCoursePos;
    }

    public void setStudentContactCoursePos(int studentContactCoursePos) {
        this.studentContactCoursePos = studentContactCoursePos;
    }




    /**
     * Each search name has a matching search ID field with its own setter. Keep both set together
     * so the shown name matches the stored ID.
     */
    public String getSearch_course_spinnerName() {
        return search_course_spinnerName;
    }

    public void setSearch_course_spinnerName(String search_course_spinnerName) {
        this.search_course_spinnerName = search_course_spinnerName;
    }

    public String getSearch_department_spinnerName() {
        return search_department_spinnerName;
    }

    public void setSearch_department_spinnerName(String search_department_spinnerName) {
        this.search_department_spinnerName = search_department_spinnerName;
    }

    public String getSearch_designation_spinnerName() {
        return search_designation_spinnerName;
    }

    public void setSearch_designation_spinnerName(String search_designation_spinnerName) {
        this.search_designation_spinnerName = search_designation_spinnerName;
    }

    /**
     * These IDs are null until set, and a getter does not fall back to any default.
     */
    public String getSearch_course_SpinnerID() {
        return search_course_SpinnerID;
    }

    public void setSearch_course_SpinnerID(String search_course_SpinnerID) {
        this.search_course_SpinnerID = search_course_SpinnerID;
    }

    public String getSearch_department_SpinnerID() {
        return search_department_SpinnerID;
    }

    public void setSearch_department_SpinnerID(String search_department_SpinnerID) {
        this.search_department_SpinnerID = search_department_SpinnerID;
    }

    public String getSearch_designation_SpinnerID() {
        return search_designation_SpinnerID;
    }

    public void setSearch_designation_SpinnerID(String search_designation_SpinnerID) {
        this.search_designation_SpinnerID = search_designation_SpinnerID;
    }

    /**
     * Null until set. Nothing here derives it from the course fields above, so it changes only
     * through its setter or direct access.
     */
    public String getAllCourseName() {
        return allCourseName;
    }

    public void setAllCourseName(String allCourseName) {
        this.allCourseName = allCourseName;
    }

    /**
     * Reads 0 until this field is written, because no setter is defined for it.
     */
    public int getEmployeeContactCoursePosition() {
        return employeeContactCoursePosition;
    }


    /*
     * Holds the getters and setters for the online exam, question, job and employee
     * form state kept on the application object.
     */


    /**
     * One instance of this Application subclass lives for each app process, so every field is
     * shared by all screens. Nothing here is saved or restored, so values are lost when the system
     * ends the process. Until a setter runs, String and ArrayList fields read as null and int
     * fields read as 0. No field is volatile and no method is synchronized, so keep reads and
     * writes on one thread, or a value set on another thread may not be seen.
     */
    String NoOfQuestionCreateOnlineExam,RandomQuestonsOnlineExamSwitch,QuickResultOnlineExamSwitch;

    /**
     * These positions start at 0, which is also the index of a spinner's first item. A position
     * that was never set reads the same as a real choice of the first item. The same holds for
     * every int position field in this class.
     */
    int OnlineExamSearchDivPos,OnlineExamSerchSectionPos,
            OnlineExamSearchBatchPos,OnlineExamSearchAdasemicPos;

    public String getUpdateAddApiDIV() {
        return UpdateAddApiDIV;
    }

    public void setUpdateAddApiDIV(String updateAddApiDIV) {
        UpdateAddApiDIV = updateAddApiDIV;
    }

    public String getUpdateAddApiEMP() {
        return UpdateAddApiEMP;
    }

    public void setUpdateAddApiEMP(String updateAddApiEMP) {
        UpdateAddApiEMP = updateAddApiEMP;
    }

    public String getCheckedQueMArks() { return checkedQueMArks; }
    /**
     * Only checkedQueMArks changes. It is separate from checkedAddQuestionDefaultMArks, a single
     * String, and from checkedQuestionDefaultMArk and CreateAddQuestionDefaultMArks, which are
     * lists.
     */
    public void setCheckedQueMArks(String ArkselectedQuestion) {
        this.checkedQueMArks = ArkselectedQuestion;
    }

    public String getCheckedAddQuestionDefaultMArks() {
        return checkedAddQuestionDefaultMArks;
    }

    public void setCheckedAddQuestionDefaultMArks(String checkedAddQuestionDefaultMArks) {
        this.checkedAddQuestionDefaultMArks = checkedAddQuestionDefaultMArks;
    }


    public String getCheckedItemInAddQuestionFragement() {
        return checkedItemInAddQuestionFragement;
    }

    public void setCheckedItemInAddQuestionFragement(String checkedItemInAddQuestionFragement) {
        this.checkedItemInAddQuestionFragement = checkedItemInAddQuestionFragement;
    }


    public ArrayList<String> getCheckedQuestionDefaultMArk() {
        return checkedQuestionDefaultMArk;
    }

    public void setCheckedQuestionDefaultMArk(ArrayList<String> checkedQuestionDefaultMArk) {
        this.checkedQuestionDefaultMArk = checkedQuestionDefaultMArk;
    }

    public ArrayList<String> getCheckedAddQuestionId() {
        return checkedAddQuestionId;
    }

    public void setCheckedAddQuestionId(ArrayList<String> checkedAddQuestionId) {
        this.checkedAddQuestionId = checkedAddQuestionId;
    }

    public String getCheckedAddQuestionItemsId() {
        return checkedAddQuestionItemsId;
    }

    public void setCheckedAddQuestionItemsId(String checkedAddQuestionItemsId) {
        this.checkedAddQuestionItemsId = checkedAddQuestionItemsId;
    }

    public ArrayList<String> getCreateAddQuestionDefaultMArks() {
        return CreateAddQuestionDefaultMArks;
    }

    public void setCreateAddQuestionDefaultMArks(ArrayList<String> createAddQuestionDefaultMArks) {
        CreateAddQuestionDefaultMArks = createAddQuestionDefaultMArks;
    }

    public ArrayList<String> getCreateAddQuestionId() {
        return CreateAddQuestionId;
    }

    public void setCreateAddQuestionId(ArrayList<String> createAddQuestionId) {
        CreateAddQuestionId = createAddQuestionId;
    }


    String QuestionCategoRYFlag,QuestionCatId;


    public int getOnlineExamSearchDivPos() {
        return OnlineExamSearchDivPos;
    }

    public void setOnlineExamSearchDivPos(int onlineExamSearchDivPos) {
        OnlineExamSearchDivPos = onlineExamSearchDivPos;
    }

    public int getOnlineExamSerchSectionPos() {
        return OnlineExamSerchSectionPos;
    }

    public void setOnlineExamSerchSectionPos(int onlineExamSerchSectionPos) {
        OnlineExamSerchSectionPos = onlineExamSerchSectionPos;
    }

    public int getOnlineExamSearchBatchPos() {
        return OnlineExamSearchBatchPos;
    }

    public void setOnlineExamSearchBatchPos(int onlineExamSearchBatchPos) {
        OnlineExamSearchBatchPos = onlineExamSearchBatchPos;
    }

    public int getOnlineExamSearchAdasemicPos() {
        return OnlineExamSearchAdasemicPos;
    }

    public void setOnlineExamSearchAdasemicPos(int onlineExamSearchAdasemicPos) {
        OnlineExamSearchAdasemicPos = onlineExamSearchAdasemicPos;
    }

    public int getCreateOnlineExamSpinnerGrade() {
        return CreateOnlineExamSpinnerGrade;
    }

    public void setCreateOnlineExamSpinnerGrade(int createOnlineExamSpinnerGrade) {
        CreateOnlineExamSpinnerGrade = createOnlineExamSpinnerGrade;
    }

    public int getCreateOnlineExamSpinnerCategory() {
        return CreateOnlineExamSpinnerCategory;
    }

    public void setCreateOnlineExamSpinnerCategory(int createOnlineExamSpinnerCategory) {
        CreateOnlineExamSpinnerCategory = createOnlineExamSpinnerCategory;
    }

    public String getCreateQuestionCategorySpinner() {
        return CreateQuestionCategorySpinner;
    }

    public void setCreateQuestionCategorySpinner(String createQuestionCategory) {
        CreateQuestionCategorySpinner = createQuestionCategory;
    }

    public String getQuestionCatId() {
        return QuestionCatId;
    }

    public void setQuestionCatId(String questionCatId) {
        QuestionCatId = questionCatId;
    }

    public String getCreateQCDIv() {
        return createQCDIv;
    }

    public void setCreateQCDIv(String createQCDIv) {
        this.createQCDIv = createQCDIv;
    }
 /**
  * This returns null until setDiv_createID has been called.
  */
 public ArrayList<String> getDiv_createID() {
        return div_createID;

}

    public void setDiv_createID(ArrayList<String> div_createID) {
        this.div_createID = div_createID;
    }

    public ArrayList<String> getEmployee_createID() {
        return employee_createID;
    }

    public void setEmployee_createID(ArrayList<String> employee_createID) {
        this.employee_createID = employee_createID;
    }

    public String getUpdatedQCdiv() {
        return UpdatedQCdiv;
    }

    public void setUpdatedQCdiv(String updatedQCdiv) {
        UpdatedQCdiv = updatedQCdiv;
    }

    public ArrayList<String> getSelectedQCDivId() {
        return selectedQCDivId;
    }

    public void setSelectedQCDivId(ArrayList<String> selectedQCDivId) {
        this.selectedQCDivId = selectedQCDivId;
    }

    public String getCreateQCEmp() {
        return createQCEmp;
    }

    public void setCreateQCEmp(String createQCEmp) {
        this.createQCEmp = createQCEmp;
    }

    /**
     * createQCDIv and UpdatedQCdiv are single Strings, while div_createID and selectedQCDivId are
     * lists. Each is set on its own.
     */
    String UpdateAddApiDIV,UpdateAddApiEMP;

    public String getUpdatedCourseID() {
        return updatedCourseID;
    }

    public void setUpdatedCourseID(String updatedCourseID) {
        this.updatedCourseID = updatedCourseID;
    }

    public String getUpdatedBatchId() {
        return updatedBatchId;
    }

    public void setUpdatedBatchId(String updatedBatchId) {
        this.updatedBatchId = updatedBatchId;
    }

    public String getUpdatedSectionId() {
        return updatedSectionId;
    }

    public void setUpdatedSectionId(String updatedSectionId) {
        this.updatedSectionId = updatedSectionId;
    }

    public String getUpdatedSubjectId() {
        return updatedSubjectId;
    }

    public void setUpdatedSubjectId(String updatedSubjectId) {
        this.updatedSubjectId = updatedSubjectId;
    }

    public int getUpdateQuesCoursePos() { return updateQuesCoursePos; }

    public void setUpdateQuesCoursePos(int updateQuesCoursePos) {this.updateQuesCoursePos = updateQuesCoursePos; }
    public ArrayList<String> getAddJobCourseID() {
        return AddJobCourseID;
    }

    public void setAddJobCourseID(ArrayList<String> addJobCourseID) {
        AddJobCourseID = addJobCourseID;
    }
    public ArrayList<String> getAddJobBatchID() {
        return AddJobBatchID;
    }

    public void setAddJobBatchID(ArrayList<String> addJobBatchID) {
        AddJobBatchID = addJobBatchID;
    }

    /**
     * RemoveBAtchID and removeEditJobBAtchID are two separate lists, with separate getters and
     * setters.
     */
    ArrayList<String> RemoveBAtchID;

    public ArrayList<String> getRemoveBAtchID() {
        return RemoveBAtchID;
    }

    public void setRemoveBAtchID(ArrayList<String> removeBAtchID) {
        RemoveBAtchID = removeBAtchID;
    }

    public ArrayList<String> getCreateJobCourseId() {
        return CreateJobCourseId;
    }

    /**
     * This writes CreateJobCourseId, whatever the parameter is called. No update-job field
     * changes.
     */
    public void setCreateJobCourseId(ArrayList<String> updateJobCourseId) {
        CreateJobCourseId = updateJobCourseId;
    }

    public int getCreateJobaccademicSpinnerPos() {
        return createJobaccademicSpinnerPos;
    }

    public void setCreateJobaccademicSpinnerPos(int createJobaccademicSpinnerPos) {
        this.createJobaccademicSpinnerPos = createJobaccademicSpinnerPos;
    }


    public String getIspublishUpdateOnlineExamSwitch() {
        return ispublishUpdateOnlineExamSwitch;
    }

    public void setIspublishUpdateOnlineExamSwitch(String ispublishUpdateOnlineExamSwitch) {
        this.ispublishUpdateOnlineExamSwitch = ispublishUpdateOnlineExamSwitch;
    }

    public String getSelectedUpdateExamCAtId() {
        return selectedUpdateExamCAtId;
    }

    public void setSelectedUpdateExamCAtId(String selectedUpdateExamCAtId) {
        this.selectedUpdateExamCAtId = selectedUpdateExamCAtId;
    }


    public String getSelectedUpdateExamGradeID() {
        return selectedUpdateExamGradeID;
    }

    public void setSelectedUpdateExamGradeID(String selectedUpdateExamGradeID) {
        this.selectedUpdateExamGradeID = selectedUpdateExamGradeID;
    }


    /**
     * OnineExamGradFlag is a String, while isExamOpenCategory is an int that starts at 0. Neither
     * one is derived from the other.
     */
    String SelectedQuestionCAtegoryName,SelectedUpdateExamCatName,SelectedUpdateExamGradeName;

    public String getOnineExamGradFlag() {
        return OnineExamGradFlag;
    }

    public void setOnineExamGradFlag(String onineExamGradFlag) {

        OnineExamGradFlag = onineExamGradFlag;
    }

    public String getSelectedUpdateExamGradeName() {
        return SelectedUpdateExamGradeName;
    }

    public void setSelectedUpdateExamGradeName(String selectedUpdateExamGradeName) {
        SelectedUpdateExamGradeName = selectedUpdateExamGradeName;
    }

    String OnineExamGradFlag;

    public String getSelectedQuestionCategoryId() {
        return SelectedQuestionCategoryId;
    }

    public void setSelectedQuestionCategoryId(String selectedQuestionCategoryId) {

        SelectedQuestionCategoryId = selectedQuestionCategoryId;

    }

    public String getSelectedQuestionCAtegoryName() {
        return SelectedQuestionCAtegoryName;
    }

    public void setSelectedQuestionCAtegoryName(String selectedQuestionCAtegoryName) {
        SelectedQuestionCAtegoryName = selectedQuestionCAtegoryName;
    }

    String SelectedQuestionCategoryId;


    public String getSelectedUpdateExamCatName() {
        return SelectedUpdateExamCatName;
    }

    public void setSelectedUpdateExamCatName(String selectedUpdateExamCatName) {
        SelectedUpdateExamCatName = selectedUpdateExamCatName;
    }

    public String getNoOfQuestionCreateOnlineExam() {
        return NoOfQuestionCreateOnlineExam;
    }

    public void setNoOfQuestionCreateOnlineExam(String noOfQuestionCreateOnlineExam) {
        NoOfQuestionCreateOnlineExam = noOfQuestionCreateOnlineExam;
    }

    /**
     * Switch fields are Strings and hold whatever value the caller passes; nothing is checked or
     * converted here. Code that reads a switch must use the same on and off spelling as the code
     * that writes it.
     */
    public String getRandomQuestonsOnlineExamSwitch() {
        return RandomQuestonsOnlineExamSwitch;
    }

    public void setRandomQuestonsOnlineExamSwitch(String randomQuestonsOnlineExamSwitch) {
        RandomQuestonsOnlineExamSwitch = randomQuestonsOnlineExamSwitch;
    }

    public String getQuickResultOnlineExamSwitch() {
        return QuickResultOnlineExamSwitch;
    }

    public void setQuickResultOnlineExamSwitch(String quickResultOnlineExamSwitch) {
        QuickResultOnlineExamSwitch = quickResultOnlineExamSwitch;
    }

    public String getExamPublishOnlineExamSwitch() {
        return examPublishOnlineExamSwitch;
    }

    public void setExamPublishOnlineExamSwitch(String examPublishOnlineExamSwitch) {
        this.examPublishOnlineExamSwitch = examPublishOnlineExamSwitch;
    }

    public String getUpdateRecruiterStatusSwitch() {
        return updateRecruiterStatusSwitch;
    }

    public void setUpdateRecruiterStatusSwitch(String updateRecruiterStatusSwitch) {
        this.updateRecruiterStatusSwitch = updateRecruiterStatusSwitch;
    }

    public String getCreateRecruiterStatusSwitch() {
        return createRecruiterStatusSwitch;
    }

    public void setCreateRecruiterStatusSwitch(String createRecruiterStatusSwitch) {
        this.createRecruiterStatusSwitch = createRecruiterStatusSwitch;
    }

    public int getRecruiterSpinnerPos() {
        return recruiterSpinnerPos;
    }

    public void setRecruiterSpinnerPos(int recruiterSpinnerPos) {
        this.recruiterSpinnerPos = recruiterSpinnerPos;
    }

    public String getInsertjobSectionID() {
        return insertjobSectionID;
    }

    public void setInsertjobSectionID(String insertjobSectionI) {
        this.insertjobSectionID = insertjobSectionI;
    }

    public String getInsertjobcourseID() {
        return insertjobcourseID;
    }

    public void setInsertjobcourseID(String insertjobcourseI) {
        this.insertjobcourseID = insertjobcourseI;
    }

    public String getAcademicIdEditJob() {
        return academicIdEditJob;
    }

    public void setAcademicIdEditJob(String academicIdEditJob) {
        this.academicIdEditJob = academicIdEditJob;
    }

    public int getEditjobAcademicID() {
        return editjobAcademicID;
    }

    public void setEditjobAcademicID(int editjobAcademicI) {
        this.editjobAcademicID = editjobAcademicI;
    }

    public int getEditjobRecruiterId() {
        return editjobRecruiterId;
    }

    public void setEditjobRecruiterId(int editjobRecruiterId) {
        this.editjobRecruiterId = editjobRecruiterId;
    }

    String SelectedCourseEditJobID, SelectedBAtchEditJobID;

    public ArrayList<String> getSelectedSectionID() {
        return selectedSectionID;
    }

    public void setSelectedSectionID(ArrayList<String> selectedSectionID) {
        this.selectedSectionID = selectedSectionID;
    }




    public String getUpdatejobSectionId() {
        return updatejobSectionId;
    }

    public void setUpdatejobSectionId(String updatejobSectionId) {
        this.updatejobSectionId = updatejobSectionId;
    }

    public String getUpdatejobCourseID() {
        return updatejobCourseID;
    }

    public void setUpdatejobCourseID(String updatejobCourseID) {
        this.updatejobCourseID = updatejobCourseID;
    }

    public ArrayList<String> getEditJobselectedSectionID() {
        return EditJobselectedSectionID;
    }

    public void setEditJobselectedSectionID(ArrayList<String> editJobselectedSectionID) {
        EditJobselectedSectionID = editJobselectedSectionID;
    }

    public String getSelectedSectionEditJObID() {
        return selectedSectionEditJObID;
    }

    public void setSelectedSectionEditJObID(String selectedSectionEditJObID) {
        this.selectedSectionEditJObID = selectedSectionEditJObID;
    }

    public ArrayList<String> getAddEditJobBatchID() {
        return addEditJobBatchID;
    }

    public void setAddEditJobBatchID(ArrayList<String> addEditJobBatchID) {
        this.addEditJobBatchID = addEditJobBatchID;
    }

    public ArrayList<String> getRemoveEditJobBAtchID() {
        return removeEditJobBAtchID;
    }

    public void setRemoveEditJobBAtchID(ArrayList<String> removeEditJobBAtchID) {
        this.removeEditJobBAtchID = removeEditJobBAtchID;
    }

    public String getUpdatejobBatchID() {
        return updatejobBatchID;
    }

    public void setUpdatejobBatchID(String updatejobBatchID) {
        this.updatejobBatchID = updatejobBatchID;
    }

    public ArrayList<String> getEditJobAddCourseID() {
        return EditJobAddCourseID;
    }

    public void setEditJobAddCourseID(ArrayList<String> editJobAddCourseID) {
        EditJobAddCourseID = editJobAddCourseID;
    }

    public ArrayList<String> getEditJobCourseID() {
        return EditJobCourseID;
    }

    public void setEditJobCourseID(ArrayList<String> editJobCourseID) {
        EditJobCourseID = editJobCourseID;
    }

    public String getSelectedCourseEditJobID() {
        return SelectedCourseEditJobID;
    }

    public void setSelectedCourseEditJobID(String selectedCourseEditJobID) {
        SelectedCourseEditJobID = selectedCourseEditJobID;
    }

    public String getEditJobRecruiterID() {
        return editJobRecruiterID;
    }

    public void setEditJobRecruiterID(String editJobRecruiterID) {
        this.editJobRecruiterID = editJobRecruiterID;
    }

    public String getSelectedBAtchEditJobID() {
        return SelectedBAtchEditJobID;
    }

    public void setSelectedBAtchEditJobID(String selectedBAtchEditJobID) {
        SelectedBAtchEditJobID = selectedBAtchEditJobID;
    }

    public String getQuestionCategoRYFlag() {
        return QuestionCategoRYFlag;
    }

    public void setQuestionCategoRYFlag(String questionCategoRYFlag) {
        QuestionCategoRYFlag = questionCategoRYFlag;
    }

    public void setEmployeeContactCoursePosition(int employeeContactCoursePosition) {
        this.employeeContactCoursePosition = employeeContactCoursePosition;
    }

    public String getCreateOnlineExamGradeId() {
        return CreateOnlineExamGradeId;
    }

    public void setCreateOnlineExamGradeId(String createOnlineExamGradeId) {
        CreateOnlineExamGradeId = createOnlineExamGradeId;
    }

    public String getCreateOnlineExamQuestionCatId() {
        return CreateOnlineExamQuestionCatId;
    }

    public void setCreateOnlineExamQuestionCatId(String createOnlineExamQuestionCatId) {
        CreateOnlineExamQuestionCatId = createOnlineExamQuestionCatId;
    }

    public String getCreateOnlineExamQuestionCatName() {
        return CreateOnlineExamQuestionCatName;
    }

    public void setCreateOnlineExamQuestionCatName(String createOnlineExamQuestionCatName) {
        CreateOnlineExamQuestionCatName = createOnlineExamQuestionCatName;
    }

    public int getIsExamOpenCategory() {
        return isExamOpenCategory;
    }

    public void setIsExamOpenCategory(int isExamOpenCategory) {
        this.isExamOpenCategory = isExamOpenCategory;
    }
    public String getCreateQuestionCAtegoryName() {
        return CreateQuestionCAtegoryName;
    }

    public void setCreateQuestionCAtegoryName(String createQuestionCAtegoryName) {

        CreateQuestionCAtegoryName = createQuestionCAtegoryName;

    }


    public String getCreateQuestionCategoryId() {
        return CreateQuestionCategoryId;
    }

    public void setCreateQuestionCategoryId(String createQuestionCategoryId) {
        CreateQuestionCategoryId = createQuestionCategoryId;


    }

    public String getCreateQuestionselectedRadioButton() {
        return CreateQuestionselectedRadioButton;
    }

    public void setCreateQuestionselectedRadioButton(String createQuestionselectedRadioButton) {
        CreateQuestionselectedRadioButton = createQuestionselectedRadioButton;
    }
    public int getCreateQuestionCategoryPosition() {
        return CreateQuestionCategoryPosition;
    }

    public void setCreateQuestionCategoryPosition(int createQuestionCategoryPosition) {
        CreateQuestionCategoryPosition = createQuestionCategoryPosition;
    }
    public String getSelectedradiobtnValue() {
        return selectedradiobtnValue;
    }

    public void setSelectedradiobtnValue(String selectedradiobtnValue) {
        this.selectedradiobtnValue = selectedradiobtnValue;
    }

    public String getSelected_addQUestion() {
        return selected_addQUestion;
    }

    public void setSelected_addQUestion(String selected_addQUestion) {
        this.selected_addQUestion = selected_addQUestion;
    }




    public String getSelecctedQuestionStatus() {
        return selecctedQuestionStatus;
    }

    public void setSelecctedQuestionStatus(String selecctedQuestionStatus) {
        this.selecctedQuestionStatus = selecctedQuestionStatus;
    }

    public String getNoOfmarksUpdateOnlineExam() {
        return noOfmarksUpdateOnlineExam;
    }

    public void setNoOfmarksUpdateOnlineExam(String noOfmarksUpdateOnlineExam) {
        this.noOfmarksUpdateOnlineExam = noOfmarksUpdateOnlineExam;
    }

    public String getIsQuickResultUpdateOnlineSwitch() {
        return isQuickResultUpdateOnlineSwitch;
    }

    public void setIsQuickResultUpdateOnlineSwitch(String isQuickResultUpdateOnlineSwitch) {
        this.isQuickResultUpdateOnlineSwitch = isQuickResultUpdateOnlineSwitch;
    }

    /**
     * isRandomQuestionOnlineSwitch and isQuickResultUpdateOnlineSwitch are separate from
     * RandomQuestonsOnlineExamSwitch and QuickResultOnlineExamSwitch. Setting a switch on one form
     * never changes the matching switch on the other form.
     */
    public String getIsRandomQuestionOnlineSwitch() {
        return isRandomQuestionOnlineSwitch;
    }

    public void setIsRandomQuestionOnlineSwitch(String isRandomQuestionOnlineSwitch) {
        this.isRandomQuestionOnlineSwitch = isRandomQuestionOnlineSwitch;
    }
    public int getUpdateOnlineExamGradePosition() {
        return updateOnlineExamGradePosition;
    }

    public void setUpdateOnlineExamGradePosition(int updateOnlineExamGradePosition) {
        this.updateOnlineExamGradePosition = updateOnlineExamGradePosition;
    }

    public int getUpdateOnlineExamCategoryPosition() {
        return updateOnlineExamCategoryPosition;
    }

    public void setUpdateOnlineExamCategoryPosition(int updateOnlineExamCategoryPosition) {
        this.updateOnlineExamCategoryPosition = updateOnlineExamCategoryPosition;
    }


    /*
     * As the process's Application object, one instance lives as long as the process. Everything
     * stored here is shared by every screen that reaches it and is lost when the process ends. Nothing
     * in this class writes to disk.
     */

    public int getUpdateQueBatchPos() {
        return updateQueBatchPos;
    }

    public void setUpdateQueBatchPos(int updateQueBatchPos) {
        this.updateQueBatchPos = updateQueBatchPos;
    }

    public int getUpdateQueSectionPos() {
        return updateQueSectionPos;
    }

    public void setUpdateQueSectionPos(int updateQueSectionPos) {
        this.updateQueSectionPos = updateQueSectionPos;
    }

    public int getUpdateQueSubjectPos() {
        return updateQueSubjectPos;
    }

    public void setUpdateQueSubjectPos(int updateQueSubjectPos) {
        this.updateQueSubjectPos = updateQueSubjectPos;
    }

    /**
     * String fields start as null, not "", until set.
     */
    String QCselectedEmployee;



    public String getQCselectedEmployee() {
        return QCselectedEmployee;
    }
    public String getUpdateQueCatStatus() {
        return updateQueCatStatus;
    }

    public ArrayList<String> getArray_divId() {
        return array_divId;
    }

    public void setArray_divId(ArrayList<String> array_divId) {
        this.array_divId = array_divId;
    }


    public void setUpdateQueCatStatus(String updateQueCatStatus) {
        this.updateQueCatStatus = updateQueCatStatus;
    }


    public void setQCselectedEmployee(String QCselectedEmployee) {
        this.QCselectedEmployee = QCselectedEmployee;
    }

    public String getCheckedUpdatedQc() {
        return checkedUpdatedQc;
    }

    public void setCheckedUpdatedQc(String checkedUpdatedQc) {
        this.checkedUpdatedQc = checkedUpdatedQc;
    }

    String UpdateGradeMainStatuS;

    public String getUpdateGradeMainStatuS() {
        return UpdateGradeMainStatuS;
    }

    public void setUpdateGradeMainStatuS(String updateGradeMainStatuS) {
        UpdateGradeMainStatuS = updateGradeMainStatuS;
    }

    public String getUpdatedgrade2() {
        return updatedgrade2;
    }

    public void setUpdatedgrade2(String updatedgrade2) {
        this.updatedgrade2 = updatedgrade2;
    }

    public String getUpdatedgrade3() {
        return updatedgrade3;
    }

    public void setUpdatedgrade3(String updatedgrade3) {
        this.updatedgrade3 = updatedgrade3;
    }

    public String getUpdatedgrade4() {
        return updatedgrade4;
    }

    public void setUpdatedgrade4(String updatedgrade4) {
        this.updatedgrade4 = updatedgrade4;
    }

    public String getUpdatedgrade5() {
        return updatedgrade5;
    }

    public void setUpdatedgrade5(String updatedgrade5) {
        this.updatedgrade5 = updatedgrade5;
    }

    public String getUpdatedgrade6() {
        return updatedgrade6;
    }

    public void setUpdatedgrade6(String updatedgrade6) {
        this.updatedgrade6 = updatedgrade6;
    }

    public String getUpdatedgrade7() {
        return updatedgrade7;
    }

    public void setUpdatedgrade7(String updatedgrade7) {
        this.updatedgrade7 = updatedgrade7;
    }

    public String getUpdatedgrade8() {
        return updatedgrade8;
    }

    public void setUpdatedgrade8(String updatedgrade8) {
        this.updatedgrade8 = updatedgrade8;
    }

    public String getUpdatedgrade9() {
        return updatedgrade9;
    }

    public void setUpdatedgrade9(String updatedgrade9) {
        this.updatedgrade9 = updatedgrade9;
    }

    public String getUpdatedgrade10() {
        return updatedgrade10;
    }

    public void setUpdatedgrade10(String updatedgrade10) {
        this.updatedgrade10 = updatedgrade10;
    }
    public String getUpdatedgrade1() {
        return updatedgrade1;
    }

    public void setUpdatedgrade1(String updatedgrade1) {
        this.updatedgrade1 = updatedgrade1;
    }


    public String getCheckedGrade1() {
        return checkedGrade1;
    }

    public void setCheckedGrade1(String checkedGrade1) {
        this.checkedGrade1 = checkedGrade1;
    }

    public String getCheckedgrade2() {
        return checkedgrade2;
    }

    public void setCheckedgrade2(String checkedgrade2) {
        this.checkedgrade2 = checkedgrade2;
    }

    public String getCheckedgrade3() {
        return checkedgrade3;
    }

    public void setCheckedgrade3(String checkedgrade3) {
        this.checkedgrade3 = checkedgrade3;
    }

    public String getCheckedgrade4() {
        return checkedgrade4;
    }

    public void setCheckedgrade4(String checkedgrade4) {
        this.checkedgrade4 = checkedgrade4;
    }

    public String getCheckedgrade5() {
        return checkedgrade5;
    }

    public void setCheckedgrade5(String checkedgrade5) {
        this.checkedgrade5 = checkedgrade5;
    }

    public String getCheckedgrade6() {
        return checkedgrade6;
    }

    public void setCheckedgrade6(String checkedgrade6) {
        this.checkedgrade6 = checkedgrade6;
    }

    public String getCheckedgrade7() {
        return checkedgrade7;
    }

    public void setCheckedgrade7(String checkedgrade7) {
        this.checkedgrade7 = checkedgrade7;
    }

    public String getCheckedgrade8() {
        return checkedgrade8;
    }

    public void setCheckedgrade8(String checkedgrade8) {
        this.checkedgrade8 = checkedgrade8;
    }

    public String getCheckedgrade9() {
        return checkedgrade9;
    }

    public void setCheckedgrade9(String checkedgrade9) {
        this.checkedgrade9 = checkedgrade9;
    }

    public String getCheckedgrade10() {
        return checkedgrade10;
    }

    public void setCheckedgrade10(String checkedgrade10) {
        this.checkedgrade10 = checkedgrade10;
    }

    public ArrayList<String> getCheckedDivName() {
        return checkedDivName;
    }

    public void setCheckedDivName(ArrayList<String> checkedDivName) {
        this.checkedDivName = checkedDivName;
    }

    public ArrayList<String> getQuestionCategoryCheckedEmployee() {
        return QuestionCategoryCheckedEmployee;
    }

    public void setQuestionCategoryCheckedEmployee(ArrayList<String> questionCategoryCheckedEmployee) {
        QuestionCategoryCheckedEmployee = questionCategoryCheckedEmployee;
    }

    ArrayList<String> QuestionCategoryCheckedEmployee;

    public String getAddedCheckedQuestionEmployee() {
        return addedCheckedQuestionEmployee;
    }

    public void setAddedCheckedQuestionEmployee(String addedCheckedQuestionEmployee) {
        this.addedCheckedQuestionEmployee = addedCheckedQuestionEmployee;
    }

    public String getAddedCheckedQuestionCatDiv() {
        return addedCheckedQuestionCatDiv;
    }

    public void setAddedCheckedQuestionCatDiv(String addedCheckedQuestionCatDiv) {
        this.addedCheckedQuestionCatDiv = addedCheckedQuestionCatDiv;
    }
    ArrayList<String> QuestionCategorycheckedDiv;

    public ArrayList<String> getQuestionCategorycheckedDiv() {
        return QuestionCategorycheckedDiv;
    }

    public void setQuestionCategorycheckedDiv(ArrayList<String> questionCategorycheckedDiv) {
        QuestionCategorycheckedDiv = questionCategorycheckedDiv;
    }

    public int getCreateQuesCoursePos() {
        return createQuesCoursePos;
    }

    public void setCreateQuesCoursePos(int createQuesCoursePos) {
        this.createQuesCoursePos = createQuesCoursePos;
    }

    public int getCreateQueBatchPos() {
        return createQueBatchPos;
    }

    public void setCreateQueBatchPos(int createQueBatchPos) {
        this.createQueBatchPos = createQueBatchPos;
    }

    public int getCreateQueSectionPos() {
        return createQueSectionPos;
    }

    public void setCreateQueSectionPos(int createQueSectionPos) {
        this.createQueSectionPos = createQueSectionPos;
    }

    public int getCreateQueSubjectPos() {
        return createQueSubjectPos;
    }

    public void setCreateQueSubjectPos(int createQueSubjectPos) {
        this.createQueSubjectPos = createQueSubjectPos;
    }

    public int getQuestionCoursePos() {
        return QuestionCoursePos;
    }

    public int getQuestionAcademicPos() {
        return QuestionAcademicPos;
    }

    public void setQuestionAcademicPos(int questionAcademicPos) {
        QuestionAcademicPos = questionAcademicPos;
    }

    public void setQuestionCoursePos(int questionCoursePos) {
        QuestionCoursePos = questionCoursePos;
    }

    public int getQuestionBatchPos() {
        return QuestionBatchPos;
    }

    public void setQuestionBatchPos(int questionBatchPos) {
        QuestionBatchPos = questionBatchPos;
    }

    public int getQuestionSectionPos() {
        return QuestionSectionPos;
    }

    public void setQuestionSectionPos(int questionSectionPos) {
        QuestionSectionPos = questionSectionPos;
    }

    public int getQuestionDivPos() {
        return QuestionDivPos;
    }

    public void setQuestionDivPos(int questionDivPos) {
        QuestionDivPos = questionDivPos;
    }

    int QuestionAcademicPos;
    int QuestionCoursePos;
    int QuestionBatchPos;
    int QuestionSectionPos;
    int QuestionDivPos;

    public String getImportedCheckedItems() {
        return importedCheckedItems;
    }

    public void setImportedCheckedItems(String importedCheckedItems) {
        this.importedCheckedItems = importedCheckedItems;
    }

    public String getImportedCheckedBatchItems() {
        return importedCheckedBatchItems;
    }

    public void setImportedCheckedBatchItems(String importedCheckedBatchItems) {
        this.importedCheckedBatchItems = importedCheckedBatchItems;
    }

    public ArrayList<String> getCheckedImportClassId() {
        return checkedImportClassId;
    }

    public void setCheckedImportClassId(ArrayList<String> CheckedImportClassId) {
        checkedImportClassId = CheckedImportClassId;
    }

    public ArrayList<String> getCheckedImportBatchId() {
        return checkedImportBatchId;
    }

    public void setCheckedImportBatchId(ArrayList<String> checkedImportBatchId) {
        this.checkedImportBatchId = checkedImportBatchId;
    }

    public String getImportClassAllowDiv() {
        return importClassAllowDiv;
    }

    public void setImportClassAllowDiv(String importClassAllowDiv) {
        this.importClassAllowDiv = importClassAllowDiv;
    }

    public int getUpdated_lectureID() {
        return updated_lectureID;
    }

    public void setUpdated_lectureID(int updated_lectureID) {
        this.updated_lectureID = updated_lectureID;
    }

    public String getUpdated_lecture_name() {
        return updated_lecture_name;
    }

    public void setUpdated_lecture_name(String updated_lecture_name) {
        this.updated_lecture_name = updated_lecture_name;
    }

    public String getUpdate_isBreakClassTiming() {
        return update_isBreakClassTiming;
    }

    public void setUpdate_isBreakClassTiming(String update_isBreakClassTiming) {
        this.update_isBreakClassTiming = update_isBreakClassTiming;
    }

    public int getLecturespinnerPosition() {
        return lecturespinnerPosition;
    }

    public void setLecturespinnerPosition(int lecturespinnerPosition) {
        this.lecturespinnerPosition = lecturespinnerPosition;
    }

    public String getIsBreak() {
        return isBreak;
    }

    public void setIsBreak(String isBreak) {
        this.isBreak = isBreak;
    }
    public int getCoursePosition() {
        return CoursePosition;
    }

    public void setCoursePosition(int coursePosition) {
        CoursePosition = coursePosition;
    }

    public int getBatchPosition() {
        return BatchPosition;
    }

    public void setBatchPosition(int batchPosition) {
        BatchPosition = batchPosition;
    }

    public int getSectionPosition() {
        return SectionPosition;
    }

    public void setSectionPosition(int sectionPosition) {
        SectionPosition = sectionPosition;
    }

    public int getDivisionPosition() {
        return DivisionPosition;
    }

    public void setDivisionPosition(int divisionPosition) {
        DivisionPosition = divisionPosition;
    }
    int SectionPosition;

    public ArrayList<String> getSalary_slip_employeeId() {
        return salary_slip_employeeId;
    }
    public void setSalary_slip_employeeId(ArrayList<String> salary_slip_employeeId) {
        this.salary_slip_employeeId = salary_slip_employeeId;
    }

    public String getLoginUserParity() {
        return LoginUserParity;
    }

    public void setLoginUserParity(String loginUserParity) {
        LoginUserParity = loginUserParity;
    }

    String LoginUserParity;

    public String getSpinnerUpdateRoomCategorySpinner() {
        return spinnerUpdateRoomCategorySpinner;
    }

    public void setSpinnerUpdateRoomCategorySpinner(String spinnerUpdateRoomCategorySpinner) {
        this.spinnerUpdateRoomCategorySpinner = spinnerUpdateRoomCategorySpinner;
    }

    public String getRoomcat_updated_switch() {
        return roomcat_updated_switch;
    }

    public void setRoomcat_updated_switch(String roomcat_updated_switch) {
        this.roomcat_updated_switch = roomcat_updated_switch;
    }

    public String getSwitch_roomcategory_type() {
        return switch_roomcategory_type;
    }

    public void setSwitch_roomcategory_type(String switch_roomcategory_type) {
        this.switch_roomcategory_type = switch_roomcategory_type;
    }

    public String getIsOddEvenUpdateSection() {
        return isOddEvenUpdateSection;
    }

    public void setIsOddEvenUpdateSection(String isOddEvenUpdateSection) {
        this.isOddEvenUpdateSection = isOddEvenUpdateSection;
    }
    public String getParityswitch() {
        return parityswitch;
    }

    public void setParityswitch(String parityswitch) {
        this.parityswitch = parityswitch;
    }

    public String getSms_switch() {
        return sms_switch;
    }

    public void setSms_switch(String sms_switch) {
        this.sms_switch = sms_switch;
    }

    public String getSectionParityValue() {
        return sectionParityValue;
    }

    public void setSectionParityValue(String sectionParityValue) {
        this.sectionParityValue = sectionParityValue;
    }
    public String getUpdate_batchId() {
        return update_batchId;
    }

    public void setUpdate_batchId(String update_batchId) {
        this.update_batchId = update_batchId;
    }

    public String getUpdate_batch_academicID() {
        return update_batch_academicID;
    }

    public void setUpdate_batch_academicID(String update_batch_academicID) {
        this.update_batch_academicID = update_batch_academicID;
    }

    public String getAddedCheckedItems() {
        return addedCheckedItems;
    }

    public void setAddedCheckedItems(String addedCheckedItems) {
        this.addedCheckedItems = addedCheckedItems;
    }

    public ArrayList<String> getCheckedCourseID() {
        return checkedCourseID;
    }

    public void setCheckedCourseID(ArrayList<String> checkedCourseID) {
        this.checkedCourseID = checkedCourseID;
    }

    public String getChange_course_id() {
        return change_course_id;
    }

    public void setChange_course_id(String change_course_id) {
        this.change_course_id = change_course_id;
    }

    public String getYWCAcademicName() {
        return YWCAcademicName;
    }

    public void setYWCAcademicName(String YWCAcademicName) {
        this.YWCAcademicName = YWCAcademicName;
    }

    public String getYWCAcademcId() {
        return YWCAcademcId;
    }

    public void setYWCAcademcId(String YWCAcademcId) {
        this.YWCAcademcId = YWCAcademcId;
    }


    public String getCourse_academics_update_switch() {
        return course_academics_update_switch;
    }

    public void setCourse_academics_update_switch(String course_academics_update_switch) {
        this.course_academics_update_switch = course_academics_update_switch;
    }

    public String getCourse_academics_switchStatus() {
        return course_academics_switchStatus;
    }

    public void setCourse_academics_switchStatus(String course_academics_switchStatus) {
        this.course_academics_switchStatus = course_academics_switchStatus;
    }

    public String getAcademics_status_trueId() {
        return academics_status_trueId;
    }

    public void setAcademics_status_trueId(String academics_status_trueId) {
        this.academics_status_trueId = academics_status_trueId;
    }

    public String getSelected_start_academicDate() {
        return selected_start_academicDate;
    }

    public void setSelected_start_academicDate(String selected_start_academicDate) {
        this.selected_start_academicDate = selected_start_academicDate;
    }

    public String getSelected_end_academicDate() {
        return selected_end_academicDate;
    }

    public void setSelected_end_academicDate(String selected_end_academicDate) {
        this.selected_end_academicDate = selected_end_academicDate;
    }

    public String getSelected_state_idForCity() {
        return selected_state_idForCity;
    }

    public void setSelected_state_idForCity(String selected_state_idForCity) {
        this.selected_state_idForCity = selected_state_idForCity;
    }

    public String getAcademicName() {
        return academicName;
    }

    public void setAcademicName(String academicName) {
        this.academicName = academicName;
    }

    public ArrayList<ChildMenuListPOJO> getChilddata() {
        return childdata;
    }

    public void setChilddata(ArrayList<ChildMenuListPOJO> childdata) {
        this.childdata = childdata;
    }

    public String getSelected_country_idForCity() {
        return selected_country_idForCity;
    }

    public void setSelected_country_idForCity(String selected_country_idForCity) {
        this.selected_country_idForCity = selected_country_idForCity;
    }

    public ArrayList<HostelStudentRegMainPOJO> getStore_hostel_stu_reg_array() {
        return store_hostel_stu_reg_array;
    }

    public void setStore_hostel_stu_reg_array(ArrayList<HostelStudentRegMainPOJO> store_hostel_stu_reg_array) {
        this.store_hostel_stu_reg_array = store_hostel_stu_reg_array;
    }
    public ArrayList<String> getArraylist_wardenlist() {
        return Arraylist_wardenlist;
    }

    public void setArraylist_wardenlist(ArrayList<String> arraylist_wardenlist) {
        Arraylist_wardenlist = arraylist_wardenlist;
    }

    public ArrayList<String> getArraylist_wardenlist_name() {
        return Arraylist_wardenlist_name;
    }

    public void setArraylist_wardenlist_name(ArrayList<String> arraylist_wardenlist_name) {
        Arraylist_wardenlist_name = arraylist_wardenlist_name;
    }

    /**
     * This is only the value a caller last stored. It isn't derived from the size of
     * Arraylist_wardenlist and can differ from it.
     */
    public int getwardencnt() {
        return wardencnt;
    }

    public void setwardencnt(int wardencnt) {
        this.wardencnt = wardencnt;
    }

    public int getwardenFlag() {
        return wardenFlag;
    }

    public void setwardenFlag(int wardenFlag) {
        this.wardenFlag = wardenFlag;
    }

    public ArrayList<String> getArraylist_courseId() {
        return arraylist_courseId;
    }

    public void setArraylist_courseId(ArrayList<String> arraylist_courseId) {
        this.arraylist_courseId = arraylist_courseId;
    }

    public ArrayList<String> getArraylist_courseName() {
        return arraylist_courseName;
    }

    public void setArraylist_courseName(ArrayList<String> arraylist_courseName) {
        this.arraylist_courseName = arraylist_courseName;
    }

    // Reformats a date string; returns "" when it can't be parsed.
    public String ConvertDate(String value,String inputPattern,String outputPattern){

        String tempDate = "";
        // A new formatter is built on each call because SimpleDateFormat keeps mutable state and
        // can't be shared across threads. Both use the device's default locale, so any month or
        // day names in either pattern follow the user's language.
        SimpleDateFormat msdf = new SimpleDateFormat(inputPattern, Locale.getDefault());
        SimpleDateFormat dateformatTime = new SimpleDateFormat(outputPattern, Locale.getDefault());
        Date convertedDate = null;
        try {
            // Parsing is lenient by default, so out-of-range fields roll over instead of failing.
            // With "MM/dd/yyyy", month 13 becomes January of the following year. Parsing also
            // stops once the pattern is matched, so any text after a valid date is ignored.
            convertedDate = msdf.parse(value);
        } catch (ParseException e) {
            // A ParseException only prints a trace. convertedDate stays null and the caller gets
            // "".
            e.printStackTrace();
        }

        // Only a successful parse reaches the output formatter, so the "" default marks every
        // failure.
        if(convertedDate!=null) {
            tempDate = dateformatTime.format(convertedDate);
        }

        return tempDate;
    }

    public String getNotificationView() {
        return NotificationView;
    }

    public void setNotificationView(String notificationView) {
        NotificationView = notificationView;
    }

    String NotificationView;

    public boolean isNotification() {
        return isNotification;
    }

    public void setNotification(boolean notification) {
        isNotification = notification;
    }

    public String getActiveAcademicId() {
        return ActiveAcademicId;
    }

    public void setActiveAcademicId(String activeAcademicId) {
        ActiveAcademicId = activeAcademicId;
    }

    public String getActiveAcademicName() {
        return ActiveAcademicName;
    }

    public void setActiveAcademicName(String activeAcademicName) {
        ActiveAcademicName = activeAcademicName;
    }

    public String getActiveExamID() {
        return ActiveExamID;
    }

    public void setActiveExamID(String activeExamID) {
        ActiveExamID = activeExamID;
    }

    public String getActiveExamName() {
        return ActiveExamName;
    }

    public void setActiveExamName(String activeExamName) {
        ActiveExamName = activeExamName;
    }

    // Converts MM/dd/yyyy to dd/MM/yyyy; returns null when it can't be parsed.
    public String parseDateToddMMyyyy(String time) {
        // The month comes first in the input and the day first in the output. For example,
        // "04/09/" followed by a year comes back as "09/04/" with the same year.
        String inputPattern = "MM/dd/yyyy";
        String outputPattern = "dd/MM/yyyy";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

        Date date = null;
        String str = null;

        try {
            // This parse is lenient too, so a day of 32 rolls into the next month instead of
            // failing.
            date = inputFormat.parse(time);
            // Formatting sits inside the try, so when parsing fails, str is never assigned and
            // null is returned. Callers have to check for null here, where ConvertDate gives ""
            // instead.
            str = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }
} // END APP CONTROLLER
