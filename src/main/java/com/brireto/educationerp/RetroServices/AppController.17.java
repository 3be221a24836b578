package com.brireto.educationerp.RetroServices;

import android.app.Application;
import com.brireto.educationerp.POJO.HR.LeaveManagement.MainAssignedLeavePOJO;
import java.util.ArrayList;

/**
 * One instance of this Application subclass lives per process, and every leave screen reads and
 * writes the same fields through it. The system only creates it when it is named in the manifest's
 * application element. Values are held in memory only, since this class writes nothing to storage.
 * If the process is killed and restarted, a new instance starts with every String, list and Long
 * as null and every int as 0. Fields have no access modifier, so code in this package can also
 * read and write them directly without the setters.
 */
public class AppController extends Application {

    // Leave-management state shared between the leave screens
    String LeaveAssign_LeaveYear_ID,LeaveAssign_LeaveYear_Name;
    /**
     * Positions start at 0 before any setter runs. That cannot be told apart from a caller having
     * stored index 0, the first item.
     */
    int  LeaveAssign_LeaveYear_Pos;
    /**
     * Each selection is kept as a position, an id and a name set by separate setters. Nothing here
     * ties them together, so a caller that updates one must update the others, or they will
     * describe different items.
     */
    String Create_Leave_Assign_CourseId,Create_Leave_Assign_CourseName;
    int Create_Leave_Assign_CoursePos;
    String Create_Leave_Assign_DepartmentName,Create_LEave_Assign_DepartmentId;
    int  Create_Leave_Assign_DepartmentPos;
    String Create_Leave_Assign_LeaveDurationNAme,Create_LEave_Assign_LeaveDurationId;
    int Create_Leave_Assign_LeaveDurationPos;
    String LeaveReporting_LEaveYear_ID,LeaveReporting_LEaveYear_Name;
    int LeaveReporting_LeaveYear_Pos;
    String LeaveReporting_SubEmployeeSpinner_Name,LeaveReporting_SubEmployeeSpinner_Id;
    int LeaveReporing_SubEmployeeSpinner_Pos;
    String Edit_Leave_First_HalfDay;
    String Edit_LEave_Second_HalfDay;
    int Edit_LEave_TypePos;
    String Edit_LEave_TypeName, Edit_LEave_TypeId;
    String Edit_Leave_Selected_LeaveTypeName;
    String Edit_Leave_First_Session,Edit_Leave_Second_Session,Edit_LEave_Selected_FirstSession,Edit_LEave_Selected_SecondHalfDay,Edit_LEave_Selected_FirstHalfDay;
    String Edit_Leave_Selected_SecondSession;
    String Edit_LEave_Selected_Reason;
    String Edit_Leave_Selected_EndDate,Edit_LEave_Selected_StartDate;
    /**
     * Switch, session and half-day values are kept as Strings, not booleans. Each is null until
     * set, so callers that compare them with a literal need to allow for null.
     */
    String Edit_LEave_Selected_TypeId,Edit_Leave_Selected_EmployeeID,Edit_LEave_Selected_DurationID,SecondSession_EnsSwitch_Value,FirstSession_StartSwitch_Value;
    String SecondChecked_HAlfDay_CreateLeave,FirstChecked_HalfDay_CreateLEave;
    int LEaveType_Spinner_POs;
    String LEaveTYpe_Spinner_ID,LeaveType_Spinner_Name;
    /**
     * Boxed Long, so it is null until setCreate_Leave_StartDate runs. A caller that unboxes
     * getCreate_Leave_StartDate() into a long before then gets a NullPointerException.
     */
    Long Create_Leave_StartDate;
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
     * The list is held by reference. Whatever a screen adds to or removes from the list after
     * passing it in is seen by every later caller of getPass_Assign_Employee.
     */
    ArrayList<MainAssignedLeavePOJO> pass_Assign_Employee;
    ArrayList<String> DefaultEmployeeID;
    /**
     * The submit-button flag is a String. Its getter returns null until a screen has set it, so
     * null has to be handled as well as the stored values.
     */
    String Quick_LEave_Reporting_ApplicationID,Quick_LEave_Reporting_DurationID,Quick_LEave_Reporting_View_SubmitBtnFlag;

    String View_LoadBAlance_StartDate,View_LoadBalance_End_Date,View_LOadBalance_EmployeeID;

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
}
