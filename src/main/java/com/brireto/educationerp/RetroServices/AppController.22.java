package com.brireto.educationerp.RetroServices;

import android.app.Application;
import java.util.ArrayList;

/*
 * Holds field declarations and plain accessor methods that store and return
 * application state for the assignment, exam regeneration, student result,
 * library and help desk screens.
 */
public class AppController extends Application {

    /**
     * Android creates one instance of this class per app process, so every field here is shared by
     * the whole process. Nothing here writes the fields to storage, so their values last only as
     * long as the process. No field has an initializer. Until its setter runs, each String and
     * ArrayList reads null, each int reads 0 and the boolean reads false.
     */
    String selected_shelfId, CupboardShelfFlag;
    String AllHElpDeskAdminCourseId, AllHElpDeskAdminCourseName;
    /**
     * The ticket id and status are stored exactly as given. Null and empty strings are accepted,
     * and nothing here checks that the two belong together.
     */
    String selected_helpdeskTicketId, selected_helpDeskStatus;
    String Selected_EmployeeNameEditHelpDesk, Selected_EMployeeEditHelpDeskSub,
            selectedSubjectIdUpdateHelpDeskSubject;

    /**
     * Names and ids are kept in two separate lists. Nothing here keeps their sizes or their order
     * matched, so any pairing between them depends on how the caller fills both.
     */
    ArrayList<String> selectedCreateHelpDeskEmployeeName,
            selectedCreateHelpDeskEmployeeId;
    String CreateHelpDeskCourseSelectName, CreateHelpDeskCourseSelectId;

    /**
     * This flag is a String rather than a boolean, and any text, including null, is accepted. No
     * fixed set of values is enforced here.
     */
    String clearanceFlag;
    String studentCourseID_logintime;
    /**
     * Defaults to false. The accessor pair is isBackEmployee and setBackEmployee, not get/set.
     */
    boolean isBackEmployee;

    String HostelFeesId_Selected;

    String selected_student_StudentID, selected_student_ExamID,
            selected_student_ExamCAtID;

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
     * Library selections are kept as plain strings, with no link between the academic id and the
     * block name.
     */
    String allocate_book_academicId, selected_Block_Name;

    /**
     * The student-result fields have the same position/ID/name shape as the regenerate-exam group.
     * They are separate storage, so writing one group never changes the other.
     */
    int studentResult_academicPOS;
    String studentResult_academicID;
    String   studentResult_academicNAme;

    int  studentResult_coursePOS;
    String studentResult_courseID;
    String  studentResult_courseNAme;

    int  studentResult_batchPos;
    String studentResult_batchID;
    String  studentResult_batchName;

    int studentResult_sectionPos;
    String studentResult_sectionID;
    String  studentResult_sectionNAme;

    int  studentResult_divisionPOS;
    String studentResult_divisionID;
    String  studentResult_divisionNAme;

    int studentResult_questionCatPOs;
    String studentResult_questionCatID;
    String  studentResult_questionCatName;

    int studentResult_testPos;
    String studentResult_testID;
    String  studentResult_testNAme;
    /**
     * The date is kept as text. This class neither parses nor checks its format.
     */
    String selected_edipayValidToDate;

    /**
     * The field this assigns is declared just below. Java resolves fields across the whole class
     * body, so the order here does not matter.
     */
    public void setCreateAssignmentSectionNAme(String createAssignmentSectionNAme) {
        this.createAssignmentSectionNAme = createAssignmentSectionNAme;
    }

    /**
     * These create-assignment fields are separate from the Assignment* fields that follow. Setting
     * a batch, course or section in one set leaves the other set unchanged.
     */
    String createAssignmentSectionNAme;
    int createAssignmentbatchPos;
    String createAssignmentBatchID;
    String createAssignmentBatchNAme;

    int createAssignmentCoursePOS;
    String createAssignmentCourseID;
    String createAssignmenrCourseNAme;

    /**
     * The same position/ID/name pattern applies here. Nothing clears the lower levels when a
     * higher one is set.
     */
    int AssignmentDivisionPos;
    String AssignmentDivisionID;
    String AssignmentDivisionNAme;

    int AssignmentSectionPOS;
    String AssignmentSectionID;
    String AssignmentSectionName;

    int AssignmentBatchPOS;
    String AssignmentBAtchID;
    String AssignmentBAtchNAme;

    int AssignmentcoursePos;
    String AssignmentcourseID;
    String AssignmentcourseNAMe;

    int AssignmentacademicPOS;
    /**
     * The ID field is spelled AssignmenracademicID, and its getter and setter repeat that
     * spelling.
     */
    String AssignmenracademicID;
    String AssignmentacademicNAme;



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

    /**
     * These fields are declared after their accessors, which Java allows. Both stay null until
     * their setters run.
     */
    ArrayList<String> EditHelpDeskEmployeeId,
            EditHelpDeskEmployeeName;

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

}
