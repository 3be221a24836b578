package com.brireto.educationerp.RetroServices;

import android.app.Application;
import com.brireto.educationerp.POJO.Administration.Fees.InstallmentPOJO;
import com.brireto.educationerp.POJO.Settings.Additional.CourseLIstMainPOJO;
import java.util.ArrayList;

/**
 * One instance exists per app process, so every field here is shared by all screens that reach it
 * through the application context. Values live only in memory and nothing here saves them. After
 * the process is killed and restarted, every field is back at its default until a screen sets it
 * again. Fields are package-private, so classes in this package can read or write them without
 * going through the accessors below.
 */
public class AppController extends Application {


    /*USE THIS SHARED CONTROLER TO BE USE ACCROSS ALL ACTIVITYS*/

    String PaginationStudentFlag;

    /**
     * Each spinner selection is kept as separate id, name and position fields. Setting one never
     * updates the others, so a caller that changes the selection must set all three or later
     * readers get a mismatched id and name.
     */
    String ExpenseCategorySpinnerId,ExpenseCategorySpinnerName;
    /**
     * Int positions start at 0 before any setter runs. That is also the index of the first spinner
     * entry, so a reader cannot tell "never chosen" from "first item chosen".
     */
    int ExpenseCategorySpinnerPos;

    String selected_InstallmentPaymentMode;
    /**
     * Held as text, not a number, and null until the setter is called. Any arithmetic on it needs
     * a parse step that handles null and non-numeric input.
     */
    String DownPayement;
    /**
     * The setter keeps the list object it is given, not a copy. Changes the setting screen makes
     * to that list after the call are seen by every later reader.
     */
    ArrayList<InstallmentPOJO> INstallment_Array;



    String selected_studentName;
    /**
     * These login values are plain strings with no link between them. Each is null until set, and
     * this class never clears them, so they keep the last values written in this process.
     */
    String login_studentID,student_login_AcademicID,student_login_BatchID,student_login_sectionID;
    String class_group_selecteddayNAme,classTimingActiveAcademicID;

    /*Administration-> Student Attendance->spinners*/
    int StudentAcademicAttencancePos;
    String AcademicAttendanceName;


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


    /*----------Bus Fees------------*/
    String BusFeesSelectedAcademicName,BusFeesSelectedAcademicID;
    /**
     * Bus fees keep their own academic, course, batch and section fields, apart from the Manage
     * Bus group above. Writing one group leaves the other untouched, even when both describe the
     * same choice.
     */
    int BusFeesSelectedAcademicPos;

    String BusFeesSelectedCourseName,BusFeesSelectedCourseID;
    int BusFeesSelectedCoursePos;

    String BusFeesSelectedBatchName,BusFeesSelectedBatchID;
    int BusFeesSelectedBatchPos;

    String BusFeesSelectedSectionName,BusFeesSelectedSectionID;
    int BusFeesSelectedSectionPos;

    /*-------Student Fees-------*/
    String selected_student_fees_busAllocationID,selected_student_fees_academicID;





    String passInsertFeesPayementMode;
    /**
     * Three fields declared on one line, each with its own setter. Updating the position alone
     * leaves the id and name from the earlier choice.
     */
    int selected_bank_spinnerPos; String selected_bank_spinnerID,selected_bank_spinnerName;

    /**
     * A count held as text, not as an int. Parse it before comparing against a number, and expect
     * null before the setter runs.
     */
    String parentLoginChildCount;


    //Hostel Detail
    int updateHostelType_POs;String selected_updateHostelTypeID,selected_updateHostelTypeName;

    /**
     * Switch and flag values are held as strings, so they are tested with equals, not ==. Calling
     * equals on the getter's result while the field is still null throws NullPointerException, so
     * compare from the constant side.
     */
    String hostelDetail_Switch;
    String HostelStudentListBackFlag;


    //Assignment
    String AssignmentModule_studentName;

    String hostelStatus_UpdateFees_Switch;

    String HostelTypeEditSwitch;

//Add Hostel Fees
       /*Fees Structure Adding Decision*/
       String Update_PAss_FeesStuructureAcademicID;

       //Hostel Fees Total
       int UpdateHostelSpinnerPos;String UpdateHostelSpinner_FeesID,UpdateHostelSpinner_FeesName;
       String selected_hostelFeesID;
       /**
        * Boxed Long, so it starts as null. Unboxing the getter's result into a long before the
        * setter has run throws NullPointerException.
        */
       Long ValidFromDate_HostelFees;

      /*Hostel Spinner*/
      int hostelListSpinner_FeesPos;String hostelListSpinner_FeesId,hostelListSpinner_FessName;

       //Update Hostel fees api
    String UpdateHostelTypeID;

    /**
     * Kept apart from ValidFromDate_HostelFees. Setting one leaves the other unchanged, and both
     * start as null.
     */
    Long UpdateValidFromDat_HostelFees;


////////////----Role Management///////

    String ViewFlagSet,CreateFlagSet,DeleteFlagSet,checkedFlagSet;


    /*SupportModule*/
    String CreateTicketsubjectId,CreateTicketSubjectName;


    /*EditROleDetail*/
    String selectedEditROleId,selectedEditRoleName,selectedEditDescription,selectedEditIsGlobal;


    //Country & Time Zone and DateFormate Spinner
    String Selected_CountryName;
    /**
     * Time zone id and name are separate fields with no tie between them. The same rule as for the
     * spinner groups applies: set both together.
     */
    String Selected_TimeZoneName,Selected_TImeZoneId;
    String Selected_DateFormateId,Selected_DateFormateName;


    String EmailSSSlFlagSwitch;


        /**
         * Stored as a string even though named after a check box. Nothing here limits it to a
         * fixed set of values, so readers must agree with writers on the exact text.
         */
        String OddEvenCheckBox;

        //Active Course Array
    ArrayList<CourseLIstMainPOJO> array_course;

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
}
