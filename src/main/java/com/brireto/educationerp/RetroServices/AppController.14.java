package com.brireto.educationerp.RetroServices;

import android.app.Application;
import com.brireto.educationerp.POJO.HR.LeaveManagement.AssignLeaveReportPOJO;
import com.brireto.educationerp.POJO.HR.LeaveManagement.EmployeeLeaveAssignPOJO;
import java.util.ArrayList;

// Holds application-wide state fields with getter and setter accessors for
// values such as course, department, academic, attendance, tax investment,
// employee and event selections.
public class AppController extends Application {
    /**
     * Every list field stays null until its setter runs; nothing here creates an empty list, so a
     * getter called first returns null, not an empty list.
     */
    ArrayList<String> create_moderator_divname,create_moderator_EmployeeName, Create_Event_Course_StudentID;
    /**
     * String fields start as null and accept null from their setters. The "Flag" values are
     * Strings, not booleans, so they need a null-safe equals check rather than a truth test.
     */
    String SelectedCreateAcademicId, CountryProfileFlag, StateProfileFlag, CityProfileFlag,EditStudentProfileAcademicId,
            StudentSectionFlag, StudentBatchFlag, StudentCourseFlag, SalaryModuleDesignationFlag, CourseCallFlag, CreateEventRequiredSpinnerData,CreateEventAcademicId ,CreateEventAcademicName, CreateEventDepartmentName,
    CreateEventStudentBatchID, CreateEventStudentBatchName, Api_Pass_SectionData, Api_Pass_CourseData, Edit_EventCourseCallFlag, EditEventDepartmentName,EditEventDepartmentId,
            EditEventAcademicId,EditEventAcademicName,
            EventManagementCourseId, EventMnagementCourseName, CreatEventDepartmentID, QuickMyTimeTableDayWiseSpinnerId,
            QuickMyTimeTableDayWiseSpinnerName, Select_DailyAttendanceDate, Spinner_DailyAttendanceDepartmentID,
            Spinner_DailyAttendanceDepartmentName, Spinner_DailyAttendanceCourseId, Spinner_DailyAttendanceCourseName,
            Spinner_AttendanceId, Spinner_AttendanceName, selected_Attendance_Date, Attendance_CourseID, Attendance_CourseName,
            Attendance_DepartmentID, Attendance_DepartmentName,FirstTImeFlag,Selected_EmployeeNo, Selected_EmployeeName,
            Selected_EmployeeEmail, Selected_EmployeeMobile, Selected_EmployeeDOB, CourseEventPassData,
            Tax_Investment_CategoryID, Tax_Investment_CategoryName, Tax_Investment_DesignationID, Tax_Investment_DesignationNAme,
            Tax_Investment_CourseID, Tax_Investment_CourseName, Tax_Investment_DepartmentID, Tax_Investment_DepartmentName, login_employeeID
            , Employee_SubjectId, Employee_SubjectName, Employee_CLassNoteSectionName, Employee_ClassNoteSectionId,
            Employee_ClassNoteBatchId, Employee_ClassNoteBatchName, Employee_ClassNoteCourseId,
            Employee_ClassNoteCourseName, parent_dashboard_selected_studentID,Selected_EventId;
    /**
     * Position fields default to 0, which is also the first entry of any list. A position that was
     * never set cannot be told apart from one set to the first item.
     */
    int CreateEventDepartmentPos,EditEventDepartmentPos,EditEventAcademicPos, CreateEventAcademicPOs, EventMangementCoursePos, CHekcBox_DailyPOs,Spinner_DailyAttendanceDepartmentPos, Spinner_DailyAttendanceCoursePos,
            Spinner_AttendancePos, Attendance_CoursePos, Attendance_DepartmentPos, Tax_Investment_CategoryPos, Tax_Investment_DesignationPos,
            Tax_Investment_DepartmentPos, Tax_Investment_CoursePos, CreateEventStudentBatchPos;
    /**
     * The course ID list and the course name list below are set separately. Nothing keeps them the
     * same length or in matching order, so pairing by index relies on callers setting both
     * together.
     */
    ArrayList<String> selected_create_event_CourseId;
    ArrayList<String> selected_create_event_CourseName;
    /**
     * Leave report and leave assign lists are kept by reference and held as long as the process
     * lives. Entries are not released until the setter is called again, for example with null.
     */
    ArrayList<AssignLeaveReportPOJO> pass_LeaveReport;
    ArrayList<EmployeeLeaveAssignPOJO> pass_LeaveAssign;
    ArrayList<String> CreateEventStudentSectionList;
    ArrayList<String> Edit_EventStudentCourseID;
    ArrayList<String> Edit_EventEMpCourseID;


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
}
