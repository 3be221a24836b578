package com.brireto.educationerp.RetroServices;

import android.app.Application;

/**
 * Holds the field declarations and the getter and setter pairs for route, driver, salary, leave,
 * assignment, division and cupboard selections, plus student and marks values.
 */
public class AppController extends Application
{


/**
 * Every field here is package-private and has no initializer, so each String reads as null and
 * each int as 0 until its setter runs. Android creates one instance of this Application subclass
 * per process, so a value set from one screen is visible to any other code that reaches this
 * object. The values exist only in memory and are lost when the process ends.
 */
String default_headType,default_headCategory,salaryheaderPos,passSalaryType2ID,InsertSalaryType1Name,InsertSalaryTypeName,InsertSalaryCategoryName,InsertSalaryHeaderNAme;
/**
 * Positions are plain int indexes with no range check. An unset position reads 0, which is also
 * the index of the first entry in a list, so a reader cannot tell "never chosen" apart from "first
 * item chosen".
 */
int  SalaryType1Pos,SalaryTypePos,salaryCategoryPos;

/**
 * header_salry_pos is kept as a String, not an int like the Pos fields around it, so any caller
 * that needs a number must parse it. It is a separate field from salaryheaderPos, and setting one
 * leaves the other unchanged.
 */
String header_salry_pos,create_leave_genderMAle,create_leave_genderFemale,create_leave_genderAll,update_leave_genderType;
int updateAssignmentSubjectPos,updateAssignmentDivisionPos,updateAssignmentSectionPos,updateAssignmentBatchPos,updateAssignmentCoursePos;

/**
 * Each selection is held as up to three separate fields: position, ID and name. Nothing ties them
 * together, and a setter changes only its own field. Set all parts of one selection together, or a
 * later read can combine the ID of one choice with the name or position of another.
 */
String updateAssignSubID,updateAssignSubNAme,updateAssignDivID,updateAssignDivNAme,updateAssignSectionID,updateAssignSectionName;
String updateAssignBatchID,updateAssignBatchName,updateAssignCourseID,updateAssignCourseName;

int createAssignmentSubjectPos,createAssignmentDivisionPos,createAssignmentSectionPos;
String createAssignmentSectionID,createAssignmentSectionNAme,createAssignmentSubjectID,createAssignmentSubjectNAME,createAssignmentDivisionID,createAssignmenrDivisionNAme;

String Update_driverID,Update_driver_Name,title_employeeMenu;
int Update_driver_Pos;

String Insert_driverID,Insert_driverName;
int Insert_driver_name_pos;

String UpdateRouteVehicleID,UpdateRouteVehicleNO,UpdateRouteDriverID,UpdateRouteDriverName;
int UpdateRouteDriverPos;

String CreateRouteVehicleID,CreteRouteVehicleName,CreateRouteDriverID,CreateRouteDriverName;
int CreateRouteVehiclePos,CreateRouteDriverPos;

String selectedSectionId_createDiv,selectedSectionName_createDiv,selectedBatchID_createDiv,selectedBAtchName_createDiv;
String selectedCourseID_createDiv,selectedCourseName_createDiv,selectedAcademicID_createDiv,selectedAcademicName_createDiv;
int section_createDivPos,batch_createDivPos,course_createDivPos,academic_createDivPos;

String active_acdemicID_classdividision,active_academiName_Classdivision;

String updated_cupboardID,updated_cupboardName,selected_cupboardID,selected_cupboardNAme;
int updated_cupboardspinnerPos,cupboardspinnerPos;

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

/**
 * These fields are declared after the accessors that use them. Java allows a method to refer to a
 * field declared anywhere in its class. Since none of the fields has an initializer, moving this
 * declaration does not change any starting value.
 */
String selected_student_NO,selected_student_name,emoloyeeCourseID_logintime,parentCourseID_loginTIme;
/**
 * Marks, grade and pass/fail are all kept as Strings, with no numeric or format check. Any
 * comparison or arithmetic on marks needs parsing by the caller, and it has to handle null and
 * non-numeric text.
 */
String selected_test_name,selected_total_marks,selected_obtained_marks,selected_grade,selected_pass_fail;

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

/**
 * The academic ID for an update assignment stands alone. No position or name field sits beside it,
 * unlike the other update-assignment selections.
 */
String updateAssignAcedemicId;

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

}
