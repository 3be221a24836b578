package com.brireto.educationerp.RetroServices;

import android.app.Application;
import com.brireto.educationerp.POJO.Communication.TelephoneDiary.EmployeeDesignationPOJO;
import java.util.ArrayList;

// Holds the saved form state of the create and update employee screens, the
// leave screens, the holiday screens, and the designation list.
public class AppController extends Application {

    /**
     * Every field is package-private, so classes in this package can read or write it without the
     * accessors. Until a setter runs, each int field is 0 and each String or list field is null.
     * Each spinner keeps a position, an id and a name, set by separate calls, so nothing here
     * keeps the three in step.
     */
    int Create_Employee_UserRolePos;
    String Create_Employee_UserRoleId;
    String Create_Employee_UserRoleName;
    int Create_Employee_CategoryPos;
    String Create_Employee_CategoryId;
    String Create_Employee_CategoryNAme;
    int Create_Employee_DesignationPos;
    String Create_Employee_DesignationID;
    String Create_Employee_DesignationNAme;
    int Create_Employee_DepartmentPos;
    String Create_Employee_DepartmentID;
    String Create_Employee_DepartmentName;
    int Create_Employee_CoursePos;
    String Create_Employee_CourseID;
    String Create_Employee_CourseName;
    String Create_Employee_isAllowedLogin_Switch;
    String Create_Employee_isManager_Switch;
    String Create_Employee_Status_Switch;
    String Create_Employee_GenderSwitch;
    /**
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
    String Create_Leave_Spinner4Id;
    String Create_Leave_Spinner4Name;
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
     * The create and update holiday screens each have their own status switch field, so a value
     * saved by one screen is never seen by the other.
     */
    String Create_holiday_sttausSwitch;
    String Update_Holiday_StatusSwitch;
    String Selected_Holiday_Id;
    /**
     * Held as a String and only passed through. This class never parses, checks or clears it.
     */
    String Current_AcademicId_NationalHoliday;
    /**
     * Shared by all the update-employee fields below. Change it before the Update_Employee values,
     * or they will be read against the wrong employee.
     */
    String employee_Profile_EmployeeID;
    /**
     * Paired with Update_Employee_PersonalProfile_CoursePos and
     * Update_Employee_PersonalProfile_CourseID further down, but declared here. Note the different
     * capitals in the name: it is EMployee here and Employee in its two partners.
     */
    String Update_EMployee_PersonalProfile_CourseNAme;
    /**
     * Address spinners: for city, state and country, the Pos is the index in the spinner's current
     * list. It is only valid while that list keeps the same order and length.
     */
    String Update_Employee_Address_CityId;
    String Update_Employee_Address_CityName;
    int Update_Employee_Address_CityPos;
    String Update_Employee_Address_StateID;
    String Update_Employee_Address_StateNAme;
    int Update_Employee_Address_StatePos;
    String Update_Employee_Address_CountryId;
    String Update_Employee_Address_CountryNAme;
    int Update_Employee_Address_CountryPos;
    /**
     * The guardian relation is kept as both text and position. The income is kept only as a
     * String, with no position, so restoring that spinner means finding the item by its value.
     */
    String Update_Employee_Guardian_RelationText;
    int Update_Employee_GUardian_RelationPOs;
    String Update_Employee_Guardian_IncomeSpinner;
    String Update_Employee_Personal_AllowLogin;
    String Update_Employee_Personal_IsAttendance;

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
     * Declared after its accessors, but it is the list that getArray_first_data and
     * setArray_first_data read and write.
     */
    ArrayList<EmployeeDesignationPOJO> array_first_data;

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
     * Fields for the update-personal user role and the language value. The differently spelled
     * names must match their accessors exactly, or the accessors point at other fields.
     */
    String Update_Employee_LangaugeRecycler;
    int Update_Employee_Personal_UserROlePos;
    String Update_Employee_Personal_UserRoleID;
    String Update_Employee_PEronal_UserRoleNAme;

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



    /**
     * Fields behind the category accessors above. They default to 0 and null until set.
     */
    int Update_Employee_PersonalProfile_CategoryPos;
    String Update_Employee_PersonalProfile_CategoryID;
    String Update_Employee_PerosnalProfile_CategoryNAme;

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

    /**
     * Fields behind the designation accessors above. The designation list itself is held in
     * array_first_data, which is set separately; this class never checks Pos against the size of
     * that list.
     */
    int Update_Employee_PersonalProfile_DesignationPos;
    String Update_Employee_PersonalProfile_DesignationID;
    String Update_Employee_PersonalProfile_DesignationNAme;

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

    int Update_Employee_PersonalProfile_DepartmentPos;
    String Update_Employee_PersonalProfile_DepartmentID;
    String Update_Employee_PersonalProfile_DepartmentName;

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

    int Update_Employee_PersonalProfile_CoursePos;
    String Update_Employee_PersonalProfile_CourseID;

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

}
