package com.brireto.educationerp.RetroServices;

import android.app.Application;
import java.util.ArrayList;

/**
 * Shared state kept on the Application object, one instance per process. Every value lives only in
 * memory, so after the process restarts each String reads back as null and each int as 0. Nothing
 * here is synchronized or volatile, so a value set on one thread has no guaranteed visibility on
 * another.
 */
public class AppController extends Application {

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
    ArrayList<String> employee_salaryHead_assign;
    /**
     * There is a setter but no getter in this class. Because the field is package-private, classes
     * in this package can read it directly.
     */
    String checked_employee_pass_AssignSalary;
    /**
     * Spinner positions are plain ints with no range check. An unset position reads 0, which
     * cannot be told apart from a stored first item.
     */
    int Assign_salary_DesignationPos;
    /**
     * Amounts are kept as text exactly as passed in. Any arithmetic must parse them first, and an
     * unset amount is null, not "0".
     */
    String Assign_salary_DesignationId, Assign_salary_DesignationName,
            Assign_salary_CourseId, Assign_salary_CourseName,
            Selected_Employee_TotalPaidAmount, Selected_Employee_TotalAmount,

            Update_LoanSwitch;
    /**
     * This position is stored separately from the matching ID and name. Setting one never updates
     * the others, so callers keep the three in step themselves.
     */
    int Update_Loan_TypeSpinnerPos;
    String Update_Loan_TypeSpinnerID, Update_Loan_TypeSpinnerName,
            Selected_employeeLoanId, Create_Loan_SalarySwitch;
    /**
     * A position, an ID and a name for the same choice sit in separate fields. Nothing here ties
     * them together, and a stale ID can outlive a new position.
     */
    int Create_Loan_TypePos;

    /**
     * The type and employee IDs and names are independent fields. Set each one whenever its
     * matching position changes.
     */
    String Create_Loan_TypeID, Create_Loan_TypeName,
            Create_Loan_EmployeeID, Create_Loan_EmployeeName;
    /**
     * Defaults to 0 until set, the same value as a stored first entry.
     */
    int Create_Loan_EmployeePos;
    /**
     * The course fields for loan creation and for payroll loans are separate. Writing one pair
     * leaves the other untouched.
     */
    String Create_Loan_CourseID, Create_Loan_CourseName,
            Payroll_Loan_EmployeeCourseID,
            Payroll_Loan_EmployeeCourseName, Active_SalryStuructureId;
    /**
     * Flags and switches are stored as Strings, not booleans. Calling equals on a getter result
     * before anything was set throws NullPointerException, so compare with the literal on the left
     * or check for null.
     */
    String MyTimeTable_Quick_Flag, Principal_LoadBalanceFlag,
            selected_prinicpal_FlagAccordingToStatus, SetPrinicipalStatusSwitch,

            selected_principal_LeaveAppId, selected_principal_LeaveDurationID,

            Book_REturn_BookCodeID;



    /**
     * Both book fields start as null. Each is replaced wholesale by its setter, with no trimming
     * or validation.
     */
    String Book_REturn_FineBookName,Book_Return_BookCode;


    String LEaveApplicatiion_Create_NewWmployeeApplyID;
    String Edit_Leave_Selected_AppID;
    /**
     * The fund ID and name are set through separate calls. Reading one after setting only the
     * other returns its previous value or null.
     */
    String FundSpinnerId, FundSpinnerNAme;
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
         * The flag is a String and defaults to null until its setter is called.
         */
        String Update_Fine_Flag;
    /**
     * Subject and employee positions for the timetable are kept apart from their IDs and names,
     * and each defaults to 0.
     */
    int Assign_Timetable_SubjectPos,Assing_TImeTable_EMployeePOs ;
    String      Assign_TImeTable_EmployeeID,Assign_TimrTable_EmployeeName,
            Assign_TImeTable_SubjectID,Assign_TImeTable_SubjectNAme ;
    /**
     * Dates are kept as Strings with no parsing. Neither the format nor the order of start and end
     * is checked here.
     */
    String SetTimeTable_Selected_EMployeeID,
            SetTimeTable_Selected_StartDate,
    SetTimetable_Selected_EndDate,

    Assign_LoadBalance_AcademicID,Assign_LoadBalance_BatchID,Assign_LoadBalance_SectionID,
            View_LOadBalance_EmployeeID;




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

}
