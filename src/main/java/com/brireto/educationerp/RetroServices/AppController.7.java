package com.brireto.educationerp.RetroServices;

import android.app.Application;
import com.brireto.educationerp.POJO.Student.Examination.AddHAllArrangementPOJO;
import com.brireto.educationerp.POJO.Student.Examination.EditHAllArrangementPOJO;
import com.brireto.educationerp.POJO.Student.Examination.GenerateMArksheetPojo;
import java.util.ArrayList;

/**
 * One instance of this Application subclass exists per app process. Every field here is shared by
 * all screens and lasts as long as the process. Nothing is written to disk. If the system kills a
 * backgrounded process and later rebuilds a screen, every field is back at its default: null for
 * strings and lists, 0 for ints. A screen that reads a value stored by an earlier screen has to
 * cope with that reset.
 */
public class AppController extends Application {

    /**
     * Fields have package access, so any class in this package can read or write them directly
     * without going through the accessors below. No accessor holds a lock. A value written on one
     * thread is only guaranteed visible on another if the callers order those accesses themselves.
     */
    String Update_Employee_Peronal_IsMAnger;

    String employee_Profile_FullNAme;
    String employee_Profile_DesignationNAme;

    String set_Update_Employee_Personal_employeeStatus;
    String set_Update_Employee_Personal_GenderSwitch;

    /**
     * Each selection is kept as three fields, a position, an id and a name, each with its own
     * setter. Nothing keeps them in step. A caller that updates only the id leaves the position
     * and name from the earlier choice. An unset position reads as 0, the same value a stored
     * first entry would give.
     */
    int manage_employee_CategoryPos;
    String manage_employee_CategoryId;
    String manage_employee_CategoryNAme;

    /**
     * Same position, id and name pattern as the category fields. All three must be set together to
     * stay consistent.
     */
    int manage_employee_DesignationPos;
    String manage_employee_DesignationId;
    String manage_employee_DesignationName;

    /**
     * Same pattern: position, id and name are written separately, and an unset position is 0.
     */
    int manage_employee_DepartmentPos;
    String manage_employee_DepartmentID;
    String manage_employee_DepartmentName;

    /**
     * Same pattern as the other employee selections above.
     */
    int manage_employee_CoursePos;
    String manage_employee_CourseID;
    String manage_employee_CourseName;

    /**
     * Strings start as null. Code reading a name or id set by another screen must handle null when
     * that screen has not run since the process started.
     */
    String CreateCityStateId;
    String CreateCityStateName;
    /**
     * Flags are kept as strings, not booleans, and start as null. A check should call equals on a
     * known literal with this field as the argument, so an unset flag compares false instead of
     * throwing.
     */
    String stateFlag;

    String CreateCityCountryId;
    String CreateCityCountryName;

    String SelctedCityId;

    String EditCityStateId;
    String EditCityStateName;

    String EditStateCountryId;
    String EditStateCountryName;

    /**
     * A string flag like stateFlag, null until first set.
     */
    String CountrySelectFlag;

    String Selected_CountryId;
    String Selected_StateID;

    String CreateStateSelectedCountryId;
    String CreateStateSelectedCoutryName;

    /**
     * Another string flag, null until set.
     */
    String CreateLibraryFineBankFlag;
    /**
     * EditHall_ArrangementId here and EditHAllArrangementID further down are separate fields with
     * separate accessors. Writing one leaves the other unchanged, so a reader has to use the same
     * pair the writer used.
     */
    String EditHall_ArrangementId;
    String EditHAll_ExamID;

    String EditHAll_AcademicYeraID;
    /**
     * The exam id and the academic id for marksheet generation are independent fields. A reader
     * needing both must make sure both were set.
     */
    String Active_genartae_marksheet_examID;
    String Active_Marksheet_generateAcademicID;

    /**
     * Independent of EditHall_ArrangementId above. Each keeps its own value.
     */
    String EditHAllArrangementID;

    /**
     * String flag, null until set. It is separate from the add list below, so setting the flag
     * does not change the list.
     */
    String AddHallArrangement_flag;

    /**
     * This is the only list created up front, so its getter returns an empty list rather than null
     * until someone replaces it. The three lists below start as null.
     */
    ArrayList<AddHAllArrangementPOJO> add_hall_arrangement_array=new ArrayList<>();
    /**
     * Null until its setter runs. Code that iterates it before then throws NullPointerException.
     */
    ArrayList<AddHAllArrangementPOJO> array_hallarrangement;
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
     * A lone id with no position or name stored beside it.
     */
    String GraduationYearId;

    /**
     * Month selection keeps only a position and an id, with no name.
     */
    int ConfirmStudent_MonthPos;
    String ConfirmStudent_MonthID;

    /**
     * Each confirm-student selection keeps position, id and name in separate fields. Updating one
     * does not refresh the others.
     */
    int ConfirmStudentSectionPos;
    String ConfirmStudentSectionID;
    String ConfirmStudentSectionName;

    int ConfirmStudentBatchPos;
    String ConfirmStudentBatchID;
    String ConfrimStudentBatchNAme;

    int ConfirmStudentCoursePos;
    String ConfirmStudentCourseID;
    String ConfirmStudentCourseName;

    int ConfirmStudentAcademicPos;
    String ConfirmStudentAcademicID;
    String ConfirmStudentAcademicName;


    /**
     * Null until set. The setter stores the caller's list by reference, so the caller and this
     * object share one list.
     */
    ArrayList<String> promoteStudent_list;

    /**
     * The position and the value of this selection are separate fields. If only one is written,
     * the two can describe different choices.
     */
    int action_selected_spinnerPOs;
    String action_selected_spinner;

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
     * Marksheet selections keep position, id and name separately for subject, division, section,
     * batch and course. Nothing checks that the three of a set refer to the same choice.
     */
    int GenerateMArksheetSubjectPos;
    String GenerateMarksheetSubjectID;
    String GenerateMarksheetSubjectNAme;

    int GenerateMarksheetDivisionPos;
    String GenerateMArksheetDivisionID;
    String GenerateMarksheetDivisionNAme;


    int GenerateMarksheetSectionPOs;
    String GenerateMArksheetSectionID;
    String GenerateMArksheetSectionNAme;

    int GenerateMarksheetBatchPos;
    String GenerateMArksheetBatchID;
    String GenerateMarksheetBatchNAme;

    int GenerateMarksheetCoursePos;
    String GenerateMarksheetCourseID;
    String GenerateMArksheetCourseNAme;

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
}
