package com.brireto.educationerp.RetroServices;

import android.app.Application;
import com.brireto.educationerp.POJO.Academics.ChildMenuListPOJO;
import com.brireto.educationerp.POJO.Administration.HostelManagement.HostelStudentRegMainPOJO;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * As the process's Application object, one instance lives as long as the process. Everything
 * stored here is shared by every screen that reaches it and is lost when the process ends. Nothing
 * in this class writes to disk.
 */
public class AppController extends Application {

    /**
     * Int fields read 0 until their setter runs, so an unset position looks the same as a stored
     * 0.
     */
    int updateQueBatchPos;

    int updateQueSectionPos;


    int updateQueSubjectPos;

    public int getUpdateQueBatchPos() {
        return updateQueBatchPos;
    }

    public void setUpdateQueBatchPos(int updateQueBatchPos) {
        this.updateQueBatchPos = updateQueBatchPos;
    }

    public int getUpdateQueSectionPos() {
        return updateQueSectionPos;
    }

    public void setUpdateQueSectionPos(int updateQueSectionPos) {
        this.updateQueSectionPos = updateQueSectionPos;
    }

    public int getUpdateQueSubjectPos() {
        return updateQueSubjectPos;
    }

    public void setUpdateQueSubjectPos(int updateQueSubjectPos) {
        this.updateQueSubjectPos = updateQueSubjectPos;
    }

    /**
     * String fields start as null, not "", until set.
     */
    String QCselectedEmployee;



    public String getQCselectedEmployee() {
        return QCselectedEmployee;
    }
    public String getUpdateQueCatStatus() {
        return updateQueCatStatus;
    }
    String checkedUpdatedQc;
    /**
     * List fields start as null. Setters keep the caller's list itself, not a copy, so a change
     * made through any reference shows up for every caller.
     */
    ArrayList<String> array_divId;

    public ArrayList<String> getArray_divId() {
        return array_divId;
    }

    public void setArray_divId(ArrayList<String> array_divId) {
        this.array_divId = array_divId;
    }


    public void setUpdateQueCatStatus(String updateQueCatStatus) {
        this.updateQueCatStatus = updateQueCatStatus;
    }
    String updateQueCatStatus;


    public void setQCselectedEmployee(String QCselectedEmployee) {
        this.QCselectedEmployee = QCselectedEmployee;
    }

    public String getCheckedUpdatedQc() {
        return checkedUpdatedQc;
    }

    public void setCheckedUpdatedQc(String checkedUpdatedQc) {
        this.checkedUpdatedQc = checkedUpdatedQc;
    }

    String UpdateGradeMainStatuS;

    public String getUpdateGradeMainStatuS() {
        return UpdateGradeMainStatuS;
    }

    public void setUpdateGradeMainStatuS(String updateGradeMainStatuS) {
        UpdateGradeMainStatuS = updateGradeMainStatuS;
    }

    /**
     * Each grade slot is a separate field with its own accessors. Nothing here keeps updatedgrade1
     * through updatedgrade10 consistent or clears them together.
     */
    String updatedgrade2;
    String updatedgrade3;
    String updatedgrade4;
    String updatedgrade5;
    String updatedgrade6;
    String updatedgrade7;

    public String getUpdatedgrade2() {
        return updatedgrade2;
    }

    public void setUpdatedgrade2(String updatedgrade2) {
        this.updatedgrade2 = updatedgrade2;
    }

    public String getUpdatedgrade3() {
        return updatedgrade3;
    }

    public void setUpdatedgrade3(String updatedgrade3) {
        this.updatedgrade3 = updatedgrade3;
    }

    public String getUpdatedgrade4() {
        return updatedgrade4;
    }

    public void setUpdatedgrade4(String updatedgrade4) {
        this.updatedgrade4 = updatedgrade4;
    }

    public String getUpdatedgrade5() {
        return updatedgrade5;
    }

    public void setUpdatedgrade5(String updatedgrade5) {
        this.updatedgrade5 = updatedgrade5;
    }

    public String getUpdatedgrade6() {
        return updatedgrade6;
    }

    public void setUpdatedgrade6(String updatedgrade6) {
        this.updatedgrade6 = updatedgrade6;
    }

    public String getUpdatedgrade7() {
        return updatedgrade7;
    }

    public void setUpdatedgrade7(String updatedgrade7) {
        this.updatedgrade7 = updatedgrade7;
    }

    public String getUpdatedgrade8() {
        return updatedgrade8;
    }

    public void setUpdatedgrade8(String updatedgrade8) {
        this.updatedgrade8 = updatedgrade8;
    }

    public String getUpdatedgrade9() {
        return updatedgrade9;
    }

    public void setUpdatedgrade9(String updatedgrade9) {
        this.updatedgrade9 = updatedgrade9;
    }

    public String getUpdatedgrade10() {
        return updatedgrade10;
    }

    public void setUpdatedgrade10(String updatedgrade10) {
        this.updatedgrade10 = updatedgrade10;
    }

    String updatedgrade8;
    String updatedgrade9;
    String updatedgrade10;



    String updatedgrade1;
    public String getUpdatedgrade1() {
        return updatedgrade1;
    }

    public void setUpdatedgrade1(String updatedgrade1) {
        this.updatedgrade1 = updatedgrade1;
    }



    /**
     * Like the updated grades, checkedGrade1 and checkedgrade2 through checkedgrade10 are
     * independent fields. Resetting one leaves the rest as they were.
     */
    String  checkedGrade1;


    public String getCheckedGrade1() {
        return checkedGrade1;
    }

    public void setCheckedGrade1(String checkedGrade1) {
        this.checkedGrade1 = checkedGrade1;
    }

    public String getCheckedgrade2() {
        return checkedgrade2;
    }

    public void setCheckedgrade2(String checkedgrade2) {
        this.checkedgrade2 = checkedgrade2;
    }

    public String getCheckedgrade3() {
        return checkedgrade3;
    }

    public void setCheckedgrade3(String checkedgrade3) {
        this.checkedgrade3 = checkedgrade3;
    }

    public String getCheckedgrade4() {
        return checkedgrade4;
    }

    public void setCheckedgrade4(String checkedgrade4) {
        this.checkedgrade4 = checkedgrade4;
    }

    public String getCheckedgrade5() {
        return checkedgrade5;
    }

    public void setCheckedgrade5(String checkedgrade5) {
        this.checkedgrade5 = checkedgrade5;
    }

    public String getCheckedgrade6() {
        return checkedgrade6;
    }

    public void setCheckedgrade6(String checkedgrade6) {
        this.checkedgrade6 = checkedgrade6;
    }

    public String getCheckedgrade7() {
        return checkedgrade7;
    }

    public void setCheckedgrade7(String checkedgrade7) {
        this.checkedgrade7 = checkedgrade7;
    }

    public String getCheckedgrade8() {
        return checkedgrade8;
    }

    public void setCheckedgrade8(String checkedgrade8) {
        this.checkedgrade8 = checkedgrade8;
    }

    public String getCheckedgrade9() {
        return checkedgrade9;
    }

    public void setCheckedgrade9(String checkedgrade9) {
        this.checkedgrade9 = checkedgrade9;
    }

    public String getCheckedgrade10() {
        return checkedgrade10;
    }

    public void setCheckedgrade10(String checkedgrade10) {
        this.checkedgrade10 = checkedgrade10;
    }

    String checkedgrade2;
    String checkedgrade3;
    String checkedgrade4;
    String checkedgrade5;
    String checkedgrade6;
    String checkedgrade7;
    String checkedgrade8;
    String checkedgrade9;
    String checkedgrade10;

    public ArrayList<String> getCheckedDivName() {
        return checkedDivName;
    }

    public void setCheckedDivName(ArrayList<String> checkedDivName) {
        this.checkedDivName = checkedDivName;
    }

    ArrayList<String> checkedDivName;

    public ArrayList<String> getQuestionCategoryCheckedEmployee() {
        return QuestionCategoryCheckedEmployee;
    }

    public void setQuestionCategoryCheckedEmployee(ArrayList<String> questionCategoryCheckedEmployee) {
        QuestionCategoryCheckedEmployee = questionCategoryCheckedEmployee;
    }

    ArrayList<String> QuestionCategoryCheckedEmployee;

    public String getAddedCheckedQuestionEmployee() {
        return addedCheckedQuestionEmployee;
    }

    public void setAddedCheckedQuestionEmployee(String addedCheckedQuestionEmployee) {
        this.addedCheckedQuestionEmployee = addedCheckedQuestionEmployee;
    }

    String addedCheckedQuestionEmployee;

    public String getAddedCheckedQuestionCatDiv() {
        return addedCheckedQuestionCatDiv;
    }

    public void setAddedCheckedQuestionCatDiv(String addedCheckedQuestionCatDiv) {
        this.addedCheckedQuestionCatDiv = addedCheckedQuestionCatDiv;
    }

    String addedCheckedQuestionCatDiv;
    ArrayList<String> QuestionCategorycheckedDiv;

    public ArrayList<String> getQuestionCategorycheckedDiv() {
        return QuestionCategorycheckedDiv;
    }

    public void setQuestionCategorycheckedDiv(ArrayList<String> questionCategorycheckedDiv) {
        QuestionCategorycheckedDiv = questionCategorycheckedDiv;
    }

    public int getCreateQuesCoursePos() {
        return createQuesCoursePos;
    }

    public void setCreateQuesCoursePos(int createQuesCoursePos) {
        this.createQuesCoursePos = createQuesCoursePos;
    }

    public int getCreateQueBatchPos() {
        return createQueBatchPos;
    }

    public void setCreateQueBatchPos(int createQueBatchPos) {
        this.createQueBatchPos = createQueBatchPos;
    }

    public int getCreateQueSectionPos() {
        return createQueSectionPos;
    }

    public void setCreateQueSectionPos(int createQueSectionPos) {
        this.createQueSectionPos = createQueSectionPos;
    }

    public int getCreateQueSubjectPos() {
        return createQueSubjectPos;
    }

    public void setCreateQueSubjectPos(int createQueSubjectPos) {
        this.createQueSubjectPos = createQueSubjectPos;
    }

    int createQuesCoursePos;
    int createQueBatchPos;
    int createQueSectionPos;
    int createQueSubjectPos;

    public int getQuestionCoursePos() {
        return QuestionCoursePos;
    }

    public int getQuestionAcademicPos() {
        return QuestionAcademicPos;
    }

    public void setQuestionAcademicPos(int questionAcademicPos) {
        QuestionAcademicPos = questionAcademicPos;
    }

    public void setQuestionCoursePos(int questionCoursePos) {
        QuestionCoursePos = questionCoursePos;
    }

    public int getQuestionBatchPos() {
        return QuestionBatchPos;
    }

    public void setQuestionBatchPos(int questionBatchPos) {
        QuestionBatchPos = questionBatchPos;
    }

    public int getQuestionSectionPos() {
        return QuestionSectionPos;
    }

    public void setQuestionSectionPos(int questionSectionPos) {
        QuestionSectionPos = questionSectionPos;
    }

    public int getQuestionDivPos() {
        return QuestionDivPos;
    }

    public void setQuestionDivPos(int questionDivPos) {
        QuestionDivPos = questionDivPos;
    }

    int QuestionAcademicPos;
    int QuestionCoursePos;
    int QuestionBatchPos;
    int QuestionSectionPos;
    int QuestionDivPos;

    public String getImportedCheckedItems() {
        return importedCheckedItems;
    }

    public void setImportedCheckedItems(String importedCheckedItems) {
        this.importedCheckedItems = importedCheckedItems;
    }

    String importedCheckedItems;

    public String getImportedCheckedBatchItems() {
        return importedCheckedBatchItems;
    }

    public void setImportedCheckedBatchItems(String importedCheckedBatchItems) {
        this.importedCheckedBatchItems = importedCheckedBatchItems;
    }

    String importedCheckedBatchItems;

    public ArrayList<String> getCheckedImportClassId() {
        return checkedImportClassId;
    }

    public void setCheckedImportClassId(ArrayList<String> CheckedImportClassId) {
        checkedImportClassId = CheckedImportClassId;
    }

    public ArrayList<String> getCheckedImportBatchId() {
        return checkedImportBatchId;
    }

    public void setCheckedImportBatchId(ArrayList<String> checkedImportBatchId) {
        this.checkedImportBatchId = checkedImportBatchId;
    }

    public String getImportClassAllowDiv() {
        return importClassAllowDiv;
    }

    public void setImportClassAllowDiv(String importClassAllowDiv) {
        this.importClassAllowDiv = importClassAllowDiv;
    }

    ArrayList<String> checkedImportClassId;
    ArrayList<String> checkedImportBatchId;
    String importClassAllowDiv;

    public int getUpdated_lectureID() {
        return updated_lectureID;
    }

    public void setUpdated_lectureID(int updated_lectureID) {
        this.updated_lectureID = updated_lectureID;
    }

    /**
     * Reads 0 until set, the same as any other int field in this class.
     */
    int updated_lectureID;

    public String getUpdated_lecture_name() {
        return updated_lecture_name;
    }

    public void setUpdated_lecture_name(String updated_lecture_name) {
        this.updated_lecture_name = updated_lecture_name;
    }

    String updated_lecture_name;
    String update_isBreakClassTiming;

    public String getUpdate_isBreakClassTiming() {
        return update_isBreakClassTiming;
    }

    public void setUpdate_isBreakClassTiming(String update_isBreakClassTiming) {
        this.update_isBreakClassTiming = update_isBreakClassTiming;
    }

    public int getLecturespinnerPosition() {
        return lecturespinnerPosition;
    }

    public void setLecturespinnerPosition(int lecturespinnerPosition) {
        this.lecturespinnerPosition = lecturespinnerPosition;
    }

    int lecturespinnerPosition;

    public String getIsBreak() {
        return isBreak;
    }

    public void setIsBreak(String isBreak) {
        this.isBreak = isBreak;
    }

    String isBreak;
    public int getCoursePosition() {
        return CoursePosition;
    }

    public void setCoursePosition(int coursePosition) {
        CoursePosition = coursePosition;
    }

    int CoursePosition;

    public int getBatchPosition() {
        return BatchPosition;
    }

    public void setBatchPosition(int batchPosition) {
        BatchPosition = batchPosition;
    }

    public int getSectionPosition() {
        return SectionPosition;
    }

    public void setSectionPosition(int sectionPosition) {
        SectionPosition = sectionPosition;
    }

    public int getDivisionPosition() {
        return DivisionPosition;
    }

    public void setDivisionPosition(int divisionPosition) {
        DivisionPosition = divisionPosition;
    }

    int BatchPosition;
    int SectionPosition;
    int DivisionPosition;

    public ArrayList<String> getSalary_slip_employeeId() {
        return salary_slip_employeeId;
    }
    public void setSalary_slip_employeeId(ArrayList<String> salary_slip_employeeId) {
        this.salary_slip_employeeId = salary_slip_employeeId;
    }

    ArrayList<String> salary_slip_employeeId;

    public String getLoginUserParity() {
        return LoginUserParity;
    }

    public void setLoginUserParity(String loginUserParity) {
        LoginUserParity = loginUserParity;
    }

    String LoginUserParity;

    public String getSpinnerUpdateRoomCategorySpinner() {
        return spinnerUpdateRoomCategorySpinner;
    }

    public void setSpinnerUpdateRoomCategorySpinner(String spinnerUpdateRoomCategorySpinner) {
        this.spinnerUpdateRoomCategorySpinner = spinnerUpdateRoomCategorySpinner;
    }

    String spinnerUpdateRoomCategorySpinner;
    String roomcat_updated_switch;

    public String getRoomcat_updated_switch() {
        return roomcat_updated_switch;
    }

    public void setRoomcat_updated_switch(String roomcat_updated_switch) {
        this.roomcat_updated_switch = roomcat_updated_switch;
    }

    public String getSwitch_roomcategory_type() {
        return switch_roomcategory_type;
    }

    public void setSwitch_roomcategory_type(String switch_roomcategory_type) {
        this.switch_roomcategory_type = switch_roomcategory_type;
    }

    String switch_roomcategory_type;

    public String getIsOddEvenUpdateSection() {
        return isOddEvenUpdateSection;
    }

    public void setIsOddEvenUpdateSection(String isOddEvenUpdateSection) {
        this.isOddEvenUpdateSection = isOddEvenUpdateSection;
    }

    String isOddEvenUpdateSection;
    public String getParityswitch() {
        return parityswitch;
    }

    public void setParityswitch(String parityswitch) {
        this.parityswitch = parityswitch;
    }

    String parityswitch;

    public String getSms_switch() {
        return sms_switch;
    }

    public void setSms_switch(String sms_switch) {
        this.sms_switch = sms_switch;
    }

    String sms_switch;

    public String getSectionParityValue() {
        return sectionParityValue;
    }

    public void setSectionParityValue(String sectionParityValue) {
        this.sectionParityValue = sectionParityValue;
    }

    String sectionParityValue;
    public String getUpdate_batchId() {
        return update_batchId;
    }

    public void setUpdate_batchId(String update_batchId) {
        this.update_batchId = update_batchId;
    }

    public String getUpdate_batch_academicID() {
        return update_batch_academicID;
    }

    public void setUpdate_batch_academicID(String update_batch_academicID) {
        this.update_batch_academicID = update_batch_academicID;
    }

    String update_batchId;
    String update_batch_academicID;

    public String getAddedCheckedItems() {
        return addedCheckedItems;
    }

    public void setAddedCheckedItems(String addedCheckedItems) {
        this.addedCheckedItems = addedCheckedItems;
    }

    public ArrayList<String> getCheckedCourseID() {
        return checkedCourseID;
    }

    public void setCheckedCourseID(ArrayList<String> checkedCourseID) {
        this.checkedCourseID = checkedCourseID;
    }

    String addedCheckedItems;
    ArrayList<String> checkedCourseID;

    public String getChange_course_id() {
        return change_course_id;
    }

    public void setChange_course_id(String change_course_id) {
        this.change_course_id = change_course_id;
    }

    String change_course_id;

    public String getYWCAcademicName() {
        return YWCAcademicName;
    }

    public void setYWCAcademicName(String YWCAcademicName) {
        this.YWCAcademicName = YWCAcademicName;
    }

    public String getYWCAcademcId() {
        return YWCAcademcId;
    }

    public void setYWCAcademcId(String YWCAcademcId) {
        this.YWCAcademcId = YWCAcademcId;
    }

    String YWCAcademcId;
    String YWCAcademicName;


    public String getCourse_academics_update_switch() {
        return course_academics_update_switch;
    }

    public void setCourse_academics_update_switch(String course_academics_update_switch) {
        this.course_academics_update_switch = course_academics_update_switch;
    }

    public String getCourse_academics_switchStatus() {
        return course_academics_switchStatus;
    }

    public void setCourse_academics_switchStatus(String course_academics_switchStatus) {
        this.course_academics_switchStatus = course_academics_switchStatus;
    }

    String course_academics_update_switch;
    String course_academics_switchStatus;

    public String getAcademics_status_trueId() {
        return academics_status_trueId;
    }

    public void setAcademics_status_trueId(String academics_status_trueId) {
        this.academics_status_trueId = academics_status_trueId;
    }

    String academics_status_trueId;

    public String getSelected_start_academicDate() {
        return selected_start_academicDate;
    }

    public void setSelected_start_academicDate(String selected_start_academicDate) {
        this.selected_start_academicDate = selected_start_academicDate;
    }

    public String getSelected_end_academicDate() {
        return selected_end_academicDate;
    }

    public void setSelected_end_academicDate(String selected_end_academicDate) {
        this.selected_end_academicDate = selected_end_academicDate;
    }


    /**
     * Stored as given; no date format is checked here.
     */
    String selected_start_academicDate;
    String selected_end_academicDate;

    public String getSelected_state_idForCity() {
        return selected_state_idForCity;
    }

    public void setSelected_state_idForCity(String selected_state_idForCity) {
        this.selected_state_idForCity = selected_state_idForCity;
    }

    String selected_state_idForCity;

    public String getAcademicName() {
        return academicName;
    }

    public void setAcademicName(String academicName) {
        this.academicName = academicName;
    }



    String academicName;

    public ArrayList<ChildMenuListPOJO> getChilddata() {
        return childdata;
    }

    public void setChilddata(ArrayList<ChildMenuListPOJO> childdata) {
        this.childdata = childdata;
    }

    ArrayList<ChildMenuListPOJO> childdata;

    public String getSelected_country_idForCity() {
        return selected_country_idForCity;
    }

    public void setSelected_country_idForCity(String selected_country_idForCity) {
        this.selected_country_idForCity = selected_country_idForCity;
    }

    String selected_country_idForCity;

    public ArrayList<HostelStudentRegMainPOJO> getStore_hostel_stu_reg_array() {
        return store_hostel_stu_reg_array;
    }

    public void setStore_hostel_stu_reg_array(ArrayList<HostelStudentRegMainPOJO> store_hostel_stu_reg_array) {
        this.store_hostel_stu_reg_array = store_hostel_stu_reg_array;
    }

    ArrayList<HostelStudentRegMainPOJO> store_hostel_stu_reg_array;
    public ArrayList<String> getArraylist_wardenlist() {
        return Arraylist_wardenlist;
    }

    public void setArraylist_wardenlist(ArrayList<String> arraylist_wardenlist) {
        Arraylist_wardenlist = arraylist_wardenlist;
    }

    public ArrayList<String> getArraylist_wardenlist_name() {
        return Arraylist_wardenlist_name;
    }

    public void setArraylist_wardenlist_name(ArrayList<String> arraylist_wardenlist_name) {
        Arraylist_wardenlist_name = arraylist_wardenlist_name;
    }

    /**
     * The id and name lists are set separately. Nothing here keeps them the same length or in
     * matching order.
     */
    ArrayList<String> Arraylist_wardenlist;
    ArrayList<String> Arraylist_wardenlist_name;

    /**
     * This is only the value a caller last stored. It isn't derived from the size of
     * Arraylist_wardenlist and can differ from it.
     */
    public int getwardencnt() {
        return wardencnt;
    }

    public void setwardencnt(int wardencnt) {
        this.wardencnt = wardencnt;
    }

    int wardencnt;

    public int getwardenFlag() {
        return wardenFlag;
    }

    public void setwardenFlag(int wardenFlag) {
        this.wardenFlag = wardenFlag;
    }

    /**
     * Reads 0 until setwardenFlag is called.
     */
    int wardenFlag;

    public ArrayList<String> getArraylist_courseId() {
        return arraylist_courseId;
    }

    public void setArraylist_courseId(ArrayList<String> arraylist_courseId) {
        this.arraylist_courseId = arraylist_courseId;
    }

    public ArrayList<String> getArraylist_courseName() {
        return arraylist_courseName;
    }

    public void setArraylist_courseName(ArrayList<String> arraylist_courseName) {
        this.arraylist_courseName = arraylist_courseName;
    }

    /**
     * As with the warden lists, course ids and course names are stored independently, with no
     * length or order check.
     */
    ArrayList<String> arraylist_courseId;
    ArrayList<String> arraylist_courseName;

    // Reformats a date string; returns "" when it can't be parsed.
    public String ConvertDate(String value,String inputPattern,String outputPattern){

        String tempDate = "";
        // A new formatter is built on each call because SimpleDateFormat keeps mutable state and
        // can't be shared across threads. Both use the device's default locale, so any month or
        // day names in either pattern follow the user's language.
        SimpleDateFormat msdf = new SimpleDateFormat(inputPattern, Locale.getDefault());
        SimpleDateFormat dateformatTime = new SimpleDateFormat(outputPattern, Locale.getDefault());
        Date convertedDate = null;
        try {
            // Parsing is lenient by default, so out-of-range fields roll over instead of failing.
            // With "MM/dd/yyyy", month 13 becomes January of the following year. Parsing also
            // stops once the pattern is matched, so any text after a valid date is ignored.
            convertedDate = msdf.parse(value);
        } catch (ParseException e) {
            // A ParseException only prints a trace. convertedDate stays null and the caller gets
            // "".
            e.printStackTrace();
        }

        // Only a successful parse reaches the output formatter, so the "" default marks every
        // failure.
        if(convertedDate!=null) {
            tempDate = dateformatTime.format(convertedDate);
        }

        return tempDate;
    }

    /**
     * Reads false until setNotification is called.
     */
    boolean isNotification;

    public String getNotificationView() {
        return NotificationView;
    }

    public void setNotificationView(String notificationView) {
        NotificationView = notificationView;
    }

    String NotificationView;

    public boolean isNotification() {
        return isNotification;
    }

    public void setNotification(boolean notification) {
        isNotification = notification;
    }

    String ActiveAcademicId;

    public String getActiveAcademicId() {
        return ActiveAcademicId;
    }

    public void setActiveAcademicId(String activeAcademicId) {
        ActiveAcademicId = activeAcademicId;
    }

    public String getActiveAcademicName() {
        return ActiveAcademicName;
    }

    public void setActiveAcademicName(String activeAcademicName) {
        ActiveAcademicName = activeAcademicName;
    }

    public String getActiveExamID() {
        return ActiveExamID;
    }

    public void setActiveExamID(String activeExamID) {
        ActiveExamID = activeExamID;
    }

    public String getActiveExamName() {
        return ActiveExamName;
    }

    public void setActiveExamName(String activeExamName) {
        ActiveExamName = activeExamName;
    }

    String ActiveAcademicName;
    String ActiveExamID;
    String ActiveExamName;

    // Converts MM/dd/yyyy to dd/MM/yyyy; returns null when it can't be parsed.
    public String parseDateToddMMyyyy(String time) {
        // The month comes first in the input and the day first in the output. For example,
        // "04/09/" followed by a year comes back as "09/04/" with the same year.
        String inputPattern = "MM/dd/yyyy";
        String outputPattern = "dd/MM/yyyy";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

        Date date = null;
        String str = null;

        try {
            // This parse is lenient too, so a day of 32 rolls into the next month instead of
            // failing.
            date = inputFormat.parse(time);
            // Formatting sits inside the try, so when parsing fails, str is never assigned and
            // null is returned. Callers have to check for null here, where ConvertDate gives ""
            // instead.
            str = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }
}
