package com.brireto.educationerp.RetroServices;

import android.app.Application;
import com.brireto.educationerp.POJO.Administration.Fees.AssignFeesStudentListPOJO;
import java.util.ArrayList;

/**
 * One instance of this Application subclass lives for the whole app process, so every field here
 * is shared by all screens that reach it. Nothing is written to storage, so values vanish when the
 * process ends and come back as defaults: null for strings and lists, 0 for ints. This class only
 * becomes the app object when the manifest names it as the application class; otherwise casting
 * the app context to AppController fails.
 */
public class AppController extends Application {

     String selected_student_Id;

     /**
      * Kept apart from selected_fees_categoryId, Selected_view_FeesCategoryId,
      * selected_student_feescategoryId and FeesSpinnerCategoryId. None of these setters copies
      * into the others.
      */
     String selected_feesCategoryId;
     String selectedFeesEditTotalPaidAmount;

     /**
      * Writes selected_InstallmentPaymentMode, which is declared further down with the other
      * installment fields. The value is stored as given, with no check against the payment-mode
      * fields.
      */
     public void setSelected_InstallmentPaymentMode(String selected_InstallmentPaymentMode) {
          this.selected_InstallmentPaymentMode = selected_InstallmentPaymentMode;
     }
     /**
      * This is a separate field from selected_feesCategoryId above; the two names differ only by
      * an underscore. Setting one leaves the other as it was, so a reader and its writer must use
      * the same pair of accessors.
      */
     String selected_fees_categoryId;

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

     String CreateFeesStatusSwitch;

     public String getEdit_feesCategory() {
          return edit_feesCategory;
     }

     public void setEdit_feesCategory(String edit_feesCategory) {
          this.edit_feesCategory = edit_feesCategory;
     }

     String edit_feesCategory;


     public String getSelected_fees_categoryAcademicId() {
          return selected_fees_categoryAcademicId;
     }

     public void setSelected_fees_categoryAcademicId(String selected_fees_categoryAcademicId) {
          this.selected_fees_categoryAcademicId = selected_fees_categoryAcademicId;
     }

     String selected_fees_categoryAcademicId;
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
     ArrayList<String> default_editFeesCourseId;

     public String getPass_course_editBatch() {
          return pass_course_editBatch;
     }

     public void setPass_course_editBatch(String pass_course_editBatch) {
          this.pass_course_editBatch = pass_course_editBatch;
     }

     String pass_course_editBatch;
     /**
      * An unset position reads as 0, which is also the index of the first spinner entry. A reader
      * cannot tell "never chosen" from "first item chosen" by this value alone.
      */
     int feesHeadSpinnerPos;

     public void setFeesHeadSpinnerPos(int feesHeadSpinnerPos) {
          this.feesHeadSpinnerPos = feesHeadSpinnerPos;
     }

     String FeesHeadSpinnerID;
     String FeesHeadSpinnerName;

     public String getEditMessageStatusSwitch() {
          return EditMessageStatusSwitch;
     }

     public void setEditMessageStatusSwitch(String editMessageStatusSwitch) {
          EditMessageStatusSwitch = editMessageStatusSwitch;
     }

     String EditMessageStatusSwitch;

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

     /**
      * Position, id and name are set through three independent setters, and nothing keeps them in
      * step. If a caller updates only one, the other two still hold the earlier selection.
      */
     int EditUserTypeMessagePos;
     String EditUserTypeMessageID;
     String EditUserTypeMessageName;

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

     String Edit_TAskStatusSwitch;
     String Create_Task_StatusSwitch;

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

     String CreateDocument_UserTypeId;
     String CreateDocument_USerTypeName;
     int CreateDocumemt_UserTypePos;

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

     String default_editfeesCourseId;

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

     /**
      * Three fields share one declaration; each has its own accessor pair above and defaults to
      * null.
      */
     String default_editFeesCourseName, default_editFeesBatchId, default_editFeesBatchName;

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

     String CreateMessageSwitchStatus;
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

     String CreateMessageUsertypeNAme;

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

     int CreateMessageUserTypePos;

     String CreateMessageUserTypeId;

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

     /**
      * Stored as given. No check here makes the from-date precede the to-date or keeps
      * AttendanceStatisticsRange consistent with them.
      */
     String AttendanceStatsticsFromDate;
     String AttendanceStatsticsToDate;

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

     String AttendanceStatisticsRange;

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

     String FlagLectureAttendance;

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

     String AssignFeesAcademicId;
     int AssignFeesAcademicPos;
     /**
      * Several names are declared on one line; each still has its own getter and setter. Their
      * ids, declared separately below, are not linked to them by any code here.
      */
     String AssignFeesAcademicName, AssignFeesCourseName, AssignFeesBatchName, AssignFeesSectionName;


     public String getAssignFeesCourseName() {
          return AssignFeesCourseName;
     }

     public void setAssignFeesCourseName(String assignFeesCourseName) {
          AssignFeesCourseName = assignFeesCourseName;
     }

     String AssignFeesCourseId;
     String AssignFeesBatchId;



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

     String AssignFeesSectionId;

     String FeesAssignType;



     /**
      * Stored by reference like the other lists. It stays null until set, so callers that iterate
      * it must check for null first.
      */
     ArrayList<String> selected_student_payfeesId;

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

     /**
      * Defaults to 0, the same as a first-entry selection, until setFeesSpinnerCategoryPos is
      * called.
      */
     int FeesSpinnerCategoryPos;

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

     String FeesSpinnerCategoryId, FeesSpinnerCategoryName;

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

     /**
      * Like the other lists, this reference is stored and returned without a copy, and it is null
      * before the first set.
      */
     ArrayList<String> selected_student_fees;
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

     /**
      * These three ids are set separately and can refer to different selections if only some are
      * updated.
      */
     String selected_student_AcademicId, selected_student_assignId, selected_student_feescategoryId;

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

     String AssignFeesTourGuideFlag;

     public ArrayList<String> getCompareFeesCategoryId() {
          return CompareFeesCategoryId;
     }

     public void setCompareFeesCategoryId(ArrayList<String> compareFeesCategoryId) {
          CompareFeesCategoryId = compareFeesCategoryId;
     }

     /**
      * The list is compared elsewhere only through whatever the caller stored; this class neither
      * fills nor deduplicates it.
      */
     ArrayList<String> CompareFeesCategoryId;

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

     String DiscountSpinnerValue;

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

     String Flag_FeesDetail;

     /**
      * The page list is held by reference, so every screen that reads it sees the same ArrayList
      * object. Clearing or appending to it through one getter affects every other reader.
      */
     ArrayList<AssignFeesStudentListPOJO> pagination_data;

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

     /**
      * This total is separate from Selected_Student_UpdateTotalAmount and TotalFeesAmount. Setting
      * one does not update the others.
      */
     String selected_studentTotalAmountFeesEdit;

     String selected_feesAmount_Installment;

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

     String selected_InstallmentId;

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

     String selected_paymentStudentId, selected_paymentAssignId;

     /**
      * Written only through setSelected_InstallmentPaymentMode, which is declared near the top of
      * the class.
      */
     String selected_InstallmentPaymentMode;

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
}
