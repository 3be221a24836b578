package com.brireto.educationerp.RetroServices;

import android.app.Application;
import java.util.ArrayList;

/**
 * Application-wide holder of state shared between screens, such as the values used by
 * the leave, fine, library, book issue and moderator screens.
 */
public class AppController extends Application {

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

    String LeaveAssign_LeaveYear_Name;

    String Quick_Option_BookCategoryId;
    String Quick_Option_BookCAtegoryNAme;

    // Edit fine
    String Selected_update_FineId;

    // create fine
    int Create_Fine_Bank_SpinnerPos;
    String Create_Fine_Bank_SpinnerID;
    String Create_Fine_Bank_SpinnerName;

    // LEave assign PRofile - library
    String Selected_LeaveDurationID;

    ArrayList<String> employee_language_profile;

    /**
     * The fine section code is kept apart from issue_SecCodeID, and setting one does not touch the
     * other.
     */
    String Create_fine_SecCodeID;
    int Create_fine_BookCodePos;
    String Create_fine_BookCodeId;
    String Create_fine_BookCodeName;
    /**
     * The moderator screen keeps subject, section, batch and course selections as separate
     * position, id and name fields. Changing one of them does not reset the others.
     */
    int create_moderator_SubjectPos;
    String create_moderator_SubjectID;
    String create_moderator_SubjectName;
    String create_moderator_SectionSpinnerID;
    int create_moderator_SectionSpinnerPos;
    String create_moderator_SectionSpinnerName;
    int create_moderator_BatchSpinnerPOs;
    String create_moderator_BatchSpinnerId;
    String create_moderator_BatchSpinnerName;
    String create_moderator_CourseSpinnerID;

    int Library_Book_CopyPos;
    String LibraryBook_CopyId;
    /**
     * The update copy id is its own field. Setting LibraryBook_CopyId does not change it, and
     * setting it does not change LibraryBook_CopyId.
     */
    String update_LibraryBook_CopyId;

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
    String book_holderId_Selection;
    /**
     * The issue section code is kept apart from Create_fine_SecCodeID, and the two are set
     * independently.
     */
    String issue_SecCodeID;
    String selectedBookId;

    /**
     * These flags are Strings, so an unset flag is null rather than false. Calling a method on one
     * before it is set throws a NullPointerException, while comparing from a literal, as in
     * "x".equals(flag), does not.
     */
    String EditGetDataDynamicFlag;
    /**
     * This field and OpenLinearLayoutValue are primitive ints, but their accessors use Integer,
     * which is where boxing and unboxing happen.
     */
    int edittextIdGetText;
    String CreatebookFlag;
    int OpenLinearLayoutValue;
    String CreATEPAssBookCodeData;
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

    /**
     * From here on, fields are declared between their accessors. Java allows a field anywhere in
     * the class body, and each one still starts as null or 0 like those at the top.
     */
    String selected_available_bookId;
    public String getSelected_available_bookName() {
        return selected_available_bookName;
    }

    public void setSelected_available_bookName(String selected_available_bookName) {
        this.selected_available_bookName = selected_available_bookName;
    }

    String selected_available_bookName;
    public String getSelected_available_authorName() {
        return selected_available_authorName;
    }

    public void setSelected_available_authorName(String selected_available_authorName) {
        this.selected_available_authorName = selected_available_authorName;
    }

    String selected_available_authorName;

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

    String selected_available_Copies;

    public int getIssue_book_departmentPos() {
        return issue_book_departmentPos;
    }

    public void setIssue_book_departmentPos(int issue_book_departmentPos) {
        this.issue_book_departmentPos = issue_book_departmentPos;
    }

    int issue_book_departmentPos;

    public String getIssue_book_departmentId() {
        return issue_book_departmentId;
    }

    public void setIssue_book_departmentId(String issue_book_departmentId) {
        this.issue_book_departmentId = issue_book_departmentId;
    }

    String issue_book_departmentId;

    public String getIssue_book_departmentName() {
        return issue_book_departmentName;
    }

    public void setIssue_book_departmentName(String issue_book_departmentName) {
        this.issue_book_departmentName = issue_book_departmentName;
    }

    String issue_book_departmentName;

    public int getIssue_book_employeeCoursePos() {
        return issue_book_employeeCoursePos;
    }

    public void setIssue_book_employeeCoursePos(int issue_book_employeeCoursePos) {
        this.issue_book_employeeCoursePos = issue_book_employeeCoursePos;
    }

    int issue_book_employeeCoursePos;

    public String getIssue_book_employeeCourseID() {
        return issue_book_employeeCourseID;
    }

    public void setIssue_book_employeeCourseID(String issue_book_employeeCourseID) {
        this.issue_book_employeeCourseID = issue_book_employeeCourseID;
    }

    String issue_book_employeeCourseID;

    public String getIssue_book_employeeCourseName() {
        return issue_book_employeeCourseName;
    }

    public void setIssue_book_employeeCourseName(String issue_book_employeeCourseName) {
        this.issue_book_employeeCourseName = issue_book_employeeCourseName;
    }

    String issue_book_employeeCourseName;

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

    int issue_book_studentSectionPos;

    public String getIssue_book_studentSectionID() {
        return issue_book_studentSectionID;
    }

    public void setIssue_book_studentSectionID(String issue_book_studentSectionID) {
        this.issue_book_studentSectionID = issue_book_studentSectionID;
    }

    String issue_book_studentSectionID;

    public String getIssue_book_studentSectionNAme() {
        return issue_book_studentSectionNAme;
    }

    public void setIssue_book_studentSectionNAme(String issue_book_studentSectionNAme) {
        this.issue_book_studentSectionNAme = issue_book_studentSectionNAme;
    }

    String issue_book_studentSectionNAme;

    public int getIssue_book_studentBatchPos() {
        return issue_book_studentBatchPos;
    }

    public void setIssue_book_studentBatchPos(int issue_book_studentBatchPos) {
        this.issue_book_studentBatchPos = issue_book_studentBatchPos;
    }

    int issue_book_studentBatchPos;

    public String getIssue_book_studentBatchId() {
        return issue_book_studentBatchId;
    }

    public void setIssue_book_studentBatchId(String issue_book_studentBatchId) {
        this.issue_book_studentBatchId = issue_book_studentBatchId;
    }

    String issue_book_studentBatchId;

    public String getIssue_book_studentBatchNAme() {
        return issue_book_studentBatchNAme;
    }

    public void setIssue_book_studentBatchNAme(String issue_book_studentBatchNAme) {
        this.issue_book_studentBatchNAme = issue_book_studentBatchNAme;
    }

    String issue_book_studentBatchNAme;

    public int getIssue_book_studentCoursePos() {
        return issue_book_studentCoursePos;
    }

    public void setIssue_book_studentCoursePos(int issue_book_studentCoursePos) {
        this.issue_book_studentCoursePos = issue_book_studentCoursePos;
    }

    int issue_book_studentCoursePos;

    public String getIssue_book_studentCourseID() {
        return issue_book_studentCourseID;
    }

    public void setIssue_book_studentCourseID(String issue_book_studentCourseID) {
        this.issue_book_studentCourseID = issue_book_studentCourseID;
    }

    String issue_book_studentCourseID;

    public String getIssue_book_studentCoutseName() {
        return issue_book_studentCoutseName;
    }

    public void setIssue_book_studentCoutseName(String issue_book_studentCoutseName) {
        this.issue_book_studentCoutseName = issue_book_studentCoutseName;
    }

    String issue_book_studentCoutseName;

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

    int issue_book_holderTpePos;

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

    String issue_book_holderType;

    public int getIssue_book_bookCodePos() {
        return issue_book_bookCodePos;
    }

    public void setIssue_book_bookCodePos(int issue_book_bookCodePos) {
        this.issue_book_bookCodePos = issue_book_bookCodePos;
    }

    int issue_book_bookCodePos;

    public String getIssue_book_bookCodEID() {
        return issue_book_bookCodEID;
    }

    public void setIssue_book_bookCodEID(String issue_book_bookCodEID) {
        this.issue_book_bookCodEID = issue_book_bookCodEID;
    }

    String issue_book_bookCodEID;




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

    ArrayList<String> create_moderator_EmployeeData;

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

    ArrayList<String> create_moderator_DivData;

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
    /**
     * This field is declared after the methods that use it, which Java allows. Like every int
     * here, it reads 0 until it is set.
     */
    int create_moderator_CourseSpinnerPOs;
}
