package com.brireto.educationerp.RetroServices;

import android.app.Application;
import java.util.ArrayList;

/**
 * Holds the getters and setters for the online exam, question, job and employee
 * form state kept on the application object.
 */
public class AppController extends Application {

    /**
     * One instance of this Application subclass lives for each app process, so every field is
     * shared by all screens. Nothing here is saved or restored, so values are lost when the system
     * ends the process. Until a setter runs, String and ArrayList fields read as null and int
     * fields read as 0. No field is volatile and no method is synchronized, so keep reads and
     * writes on one thread, or a value set on another thread may not be seen.
     */
    String NoOfQuestionCreateOnlineExam,RandomQuestonsOnlineExamSwitch,QuickResultOnlineExamSwitch,
            examPublishOnlineExamSwitch,checkedAddQuestionItemsId,checkedAddQuestionDefaultMArks;
    /**
     * Every ArrayList setter keeps the caller's list by reference and does not copy it. If the
     * caller changes that list after the call, every later getter sees the change. A list returned
     * by a getter is the stored list itself, so editing it changes the stored state.
     */
    ArrayList<String> selectedQCDivId,CreateAddQuestionId,CreateAddQuestionDefaultMArks;

    /**
     * These positions start at 0, which is also the index of a spinner's first item. A position
     * that was never set reads the same as a real choice of the first item. The same holds for
     * every int position field in this class.
     */
    int OnlineExamSearchDivPos,OnlineExamSerchSectionPos,
            OnlineExamSearchBatchPos,OnlineExamSearchAdasemicPos,CreateOnlineExamSpinnerGrade,CreateOnlineExamSpinnerCategory;
    /**
     * This single String is separate from the lists EditJobselectedSectionID and
     * selectedSectionID, and from the Strings insertjobSectionID and updatejobSectionId.
     */
    String selectedSectionEditJObID;

    public String getUpdateAddApiDIV() {
        return UpdateAddApiDIV;
    }

    public void setUpdateAddApiDIV(String updateAddApiDIV) {
        UpdateAddApiDIV = updateAddApiDIV;
    }

    public String getUpdateAddApiEMP() {
        return UpdateAddApiEMP;
    }

    public void setUpdateAddApiEMP(String updateAddApiEMP) {
        UpdateAddApiEMP = updateAddApiEMP;
    }

    public String getCheckedQueMArks() { return checkedQueMArks; }
    /**
     * Only checkedQueMArks changes. It is separate from checkedAddQuestionDefaultMArks, a single
     * String, and from checkedQuestionDefaultMArk and CreateAddQuestionDefaultMArks, which are
     * lists.
     */
    public void setCheckedQueMArks(String ArkselectedQuestion) {
        this.checkedQueMArks = ArkselectedQuestion;
    }

    public String getCheckedAddQuestionDefaultMArks() {
        return checkedAddQuestionDefaultMArks;
    }

    public void setCheckedAddQuestionDefaultMArks(String checkedAddQuestionDefaultMArks) {
        this.checkedAddQuestionDefaultMArks = checkedAddQuestionDefaultMArks;
    }


    public String getCheckedItemInAddQuestionFragement() {
        return checkedItemInAddQuestionFragement;
    }

    public void setCheckedItemInAddQuestionFragement(String checkedItemInAddQuestionFragement) {
        this.checkedItemInAddQuestionFragement = checkedItemInAddQuestionFragement;
    }


    public ArrayList<String> getCheckedQuestionDefaultMArk() {
        return checkedQuestionDefaultMArk;
    }

    public void setCheckedQuestionDefaultMArk(ArrayList<String> checkedQuestionDefaultMArk) {
        this.checkedQuestionDefaultMArk = checkedQuestionDefaultMArk;
    }

    public ArrayList<String> getCheckedAddQuestionId() {
        return checkedAddQuestionId;
    }

    public void setCheckedAddQuestionId(ArrayList<String> checkedAddQuestionId) {
        this.checkedAddQuestionId = checkedAddQuestionId;
    }

    public String getCheckedAddQuestionItemsId() {
        return checkedAddQuestionItemsId;
    }

    public void setCheckedAddQuestionItemsId(String checkedAddQuestionItemsId) {
        this.checkedAddQuestionItemsId = checkedAddQuestionItemsId;
    }

    public ArrayList<String> getCreateAddQuestionDefaultMArks() {
        return CreateAddQuestionDefaultMArks;
    }

    public void setCreateAddQuestionDefaultMArks(ArrayList<String> createAddQuestionDefaultMArks) {
        CreateAddQuestionDefaultMArks = createAddQuestionDefaultMArks;
    }

    public ArrayList<String> getCreateAddQuestionId() {
        return CreateAddQuestionId;
    }

    public void setCreateAddQuestionId(ArrayList<String> createAddQuestionId) {
        CreateAddQuestionId = createAddQuestionId;
    }

    /**
     * CreateQuestionCategoryId, QuestionCatId, SelectedQuestionCategoryId and
     * CreateOnlineExamQuestionCatId are four separate stores, and none of them updates another.
     * The same goes for the category name fields CreateQuestionCAtegoryName,
     * SelectedQuestionCAtegoryName, SelectedUpdateExamCatName and CreateOnlineExamQuestionCatName.
     */
    String CreateQuestionCategoryId,CreateQuestionCAtegoryName;


    String QuestionCategoRYFlag,QuestionCatId,CreateQuestionCategorySpinner;


    public int getOnlineExamSearchDivPos() {
        return OnlineExamSearchDivPos;
    }

    public void setOnlineExamSearchDivPos(int onlineExamSearchDivPos) {
        OnlineExamSearchDivPos = onlineExamSearchDivPos;
    }

    public int getOnlineExamSerchSectionPos() {
        return OnlineExamSerchSectionPos;
    }

    public void setOnlineExamSerchSectionPos(int onlineExamSerchSectionPos) {
        OnlineExamSerchSectionPos = onlineExamSerchSectionPos;
    }

    public int getOnlineExamSearchBatchPos() {
        return OnlineExamSearchBatchPos;
    }

    public void setOnlineExamSearchBatchPos(int onlineExamSearchBatchPos) {
        OnlineExamSearchBatchPos = onlineExamSearchBatchPos;
    }

    public int getOnlineExamSearchAdasemicPos() {
        return OnlineExamSearchAdasemicPos;
    }

    public void setOnlineExamSearchAdasemicPos(int onlineExamSearchAdasemicPos) {
        OnlineExamSearchAdasemicPos = onlineExamSearchAdasemicPos;
    }

    public int getCreateOnlineExamSpinnerGrade() {
        return CreateOnlineExamSpinnerGrade;
    }

    public void setCreateOnlineExamSpinnerGrade(int createOnlineExamSpinnerGrade) {
        CreateOnlineExamSpinnerGrade = createOnlineExamSpinnerGrade;
    }

    public int getCreateOnlineExamSpinnerCategory() {
        return CreateOnlineExamSpinnerCategory;
    }

    public void setCreateOnlineExamSpinnerCategory(int createOnlineExamSpinnerCategory) {
        CreateOnlineExamSpinnerCategory = createOnlineExamSpinnerCategory;
    }

    public String getCreateQuestionCategorySpinner() {
        return CreateQuestionCategorySpinner;
    }

    public void setCreateQuestionCategorySpinner(String createQuestionCategory) {
        CreateQuestionCategorySpinner = createQuestionCategory;
    }

    public String getQuestionCatId() {
        return QuestionCatId;
    }

    public void setQuestionCatId(String questionCatId) {
        QuestionCatId = questionCatId;
    }

    public String getCreateQCDIv() {
        return createQCDIv;
    }

    public void setCreateQCDIv(String createQCDIv) {
        this.createQCDIv = createQCDIv;
    }
 /**
  * This returns null until setDiv_createID has been called.
  */
 public ArrayList<String> getDiv_createID() {
        return div_createID;

}

    public void setDiv_createID(ArrayList<String> div_createID) {
        this.div_createID = div_createID;
    }

    public ArrayList<String> getEmployee_createID() {
        return employee_createID;
    }

    public void setEmployee_createID(ArrayList<String> employee_createID) {
        this.employee_createID = employee_createID;
    }

    public String getUpdatedQCdiv() {
        return UpdatedQCdiv;
    }

    public void setUpdatedQCdiv(String updatedQCdiv) {
        UpdatedQCdiv = updatedQCdiv;
    }

    public ArrayList<String> getSelectedQCDivId() {
        return selectedQCDivId;
    }

    public void setSelectedQCDivId(ArrayList<String> selectedQCDivId) {
        this.selectedQCDivId = selectedQCDivId;
    }

    /**
     * Fields are package-private, so any class in this package can read or assign them directly
     * without going through the setters.
     */
    ArrayList<String> employee_createID ;
    ArrayList<String> div_createID ;

    public String getCreateQCEmp() {
        return createQCEmp;
    }

    public void setCreateQCEmp(String createQCEmp) {
        this.createQCEmp = createQCEmp;
    }

    /**
     * createQCDIv and UpdatedQCdiv are single Strings, while div_createID and selectedQCDivId are
     * lists. Each is set on its own.
     */
    String createQCEmp,createQCDIv,UpdateAddApiDIV,UpdateAddApiEMP,UpdatedQCdiv;

    int updateQuesCoursePos;


    /**
     * These updated* ids are separate from the updatejob* ids used by the job screens. For
     * example, setUpdatedBatchId leaves updatejobBatchID, SelectedBAtchEditJobID and the batch
     * lists as they were.
     */
    String updatedSectionId,updatedSubjectId,updatedCourseID,updatedBatchId;

    public String getUpdatedCourseID() {
        return updatedCourseID;
    }

    public void setUpdatedCourseID(String updatedCourseID) {
        this.updatedCourseID = updatedCourseID;
    }

    public String getUpdatedBatchId() {
        return updatedBatchId;
    }

    public void setUpdatedBatchId(String updatedBatchId) {
        this.updatedBatchId = updatedBatchId;
    }

    public String getUpdatedSectionId() {
        return updatedSectionId;
    }

    public void setUpdatedSectionId(String updatedSectionId) {
        this.updatedSectionId = updatedSectionId;
    }

    public String getUpdatedSubjectId() {
        return updatedSubjectId;
    }

    public void setUpdatedSubjectId(String updatedSubjectId) {
        this.updatedSubjectId = updatedSubjectId;
    }

    public int getUpdateQuesCoursePos() { return updateQuesCoursePos; }

    public void setUpdateQuesCoursePos(int updateQuesCoursePos) {this.updateQuesCoursePos = updateQuesCoursePos; }

    ArrayList<String> AddJobCourseID;
    public ArrayList<String> getAddJobCourseID() {
        return AddJobCourseID;
    }

    public void setAddJobCourseID(ArrayList<String> addJobCourseID) {
        AddJobCourseID = addJobCourseID;
    }

    ArrayList<String> AddJobBatchID;
    public ArrayList<String> getAddJobBatchID() {
        return AddJobBatchID;
    }

    public void setAddJobBatchID(ArrayList<String> addJobBatchID) {
        AddJobBatchID = addJobBatchID;
    }


    /**
     * recruiterSpinnerPos and createJobaccademicSpinnerPos start at 0. They are separate from
     * editjobRecruiterId and editjobAcademicID, which are ids rather than positions.
     */
    int recruiterSpinnerPos;
    String  insertjobSectionID, insertjobcourseID;

    String academicIdEditJob;
    ArrayList<String> EditJobCourseID;
    ArrayList<String> EditJobAddCourseID;

    ArrayList<String> EditJobselectedSectionID;

    ArrayList<String>  addEditJobBatchID;

    /**
     * RemoveBAtchID and removeEditJobBAtchID are two separate lists, with separate getters and
     * setters.
     */
    ArrayList<String> RemoveBAtchID;

    public ArrayList<String> getRemoveBAtchID() {
        return RemoveBAtchID;
    }

    public void setRemoveBAtchID(ArrayList<String> removeBAtchID) {
        RemoveBAtchID = removeBAtchID;
    }

    ArrayList<String> CreateJobCourseId;

    public ArrayList<String> getCreateJobCourseId() {
        return CreateJobCourseId;
    }

    /**
     * This writes CreateJobCourseId, whatever the parameter is called. No update-job field
     * changes.
     */
    public void setCreateJobCourseId(ArrayList<String> updateJobCourseId) {
        CreateJobCourseId = updateJobCourseId;
    }

    public int getCreateJobaccademicSpinnerPos() {
        return createJobaccademicSpinnerPos;
    }

    public void setCreateJobaccademicSpinnerPos(int createJobaccademicSpinnerPos) {
        this.createJobaccademicSpinnerPos = createJobaccademicSpinnerPos;
    }

    int createJobaccademicSpinnerPos;


    String ispublishUpdateOnlineExamSwitch;


    public String getIspublishUpdateOnlineExamSwitch() {
        return ispublishUpdateOnlineExamSwitch;
    }

    public void setIspublishUpdateOnlineExamSwitch(String ispublishUpdateOnlineExamSwitch) {
        this.ispublishUpdateOnlineExamSwitch = ispublishUpdateOnlineExamSwitch;
    }

    public String getSelectedUpdateExamCAtId() {
        return selectedUpdateExamCAtId;
    }

    public void setSelectedUpdateExamCAtId(String selectedUpdateExamCAtId) {
        this.selectedUpdateExamCAtId = selectedUpdateExamCAtId;
    }


    public String getSelectedUpdateExamGradeID() {
        return selectedUpdateExamGradeID;
    }

    public void setSelectedUpdateExamGradeID(String selectedUpdateExamGradeID) {
        this.selectedUpdateExamGradeID = selectedUpdateExamGradeID;
    }


    /**
     * OnineExamGradFlag is a String, while isExamOpenCategory is an int that starts at 0. Neither
     * one is derived from the other.
     */
    String SelectedQuestionCAtegoryName,SelectedUpdateExamCatName,SelectedUpdateExamGradeName;

    public String getOnineExamGradFlag() {
        return OnineExamGradFlag;
    }

    public void setOnineExamGradFlag(String onineExamGradFlag) {

        OnineExamGradFlag = onineExamGradFlag;
    }

    public String getSelectedUpdateExamGradeName() {
        return SelectedUpdateExamGradeName;
    }

    public void setSelectedUpdateExamGradeName(String selectedUpdateExamGradeName) {
        SelectedUpdateExamGradeName = selectedUpdateExamGradeName;
    }

    String OnineExamGradFlag;

    public String getSelectedQuestionCategoryId() {
        return SelectedQuestionCategoryId;
    }

    public void setSelectedQuestionCategoryId(String selectedQuestionCategoryId) {

        SelectedQuestionCategoryId = selectedQuestionCategoryId;

    }

    public String getSelectedQuestionCAtegoryName() {
        return SelectedQuestionCAtegoryName;
    }

    public void setSelectedQuestionCAtegoryName(String selectedQuestionCAtegoryName) {
        SelectedQuestionCAtegoryName = selectedQuestionCAtegoryName;
    }

    String SelectedQuestionCategoryId;


    public String getSelectedUpdateExamCatName() {
        return SelectedUpdateExamCatName;
    }

    public void setSelectedUpdateExamCatName(String selectedUpdateExamCatName) {
        SelectedUpdateExamCatName = selectedUpdateExamCatName;
    }

    public String getNoOfQuestionCreateOnlineExam() {
        return NoOfQuestionCreateOnlineExam;
    }

    public void setNoOfQuestionCreateOnlineExam(String noOfQuestionCreateOnlineExam) {
        NoOfQuestionCreateOnlineExam = noOfQuestionCreateOnlineExam;
    }

    /**
     * Switch fields are Strings and hold whatever value the caller passes; nothing is checked or
     * converted here. Code that reads a switch must use the same on and off spelling as the code
     * that writes it.
     */
    public String getRandomQuestonsOnlineExamSwitch() {
        return RandomQuestonsOnlineExamSwitch;
    }

    public void setRandomQuestonsOnlineExamSwitch(String randomQuestonsOnlineExamSwitch) {
        RandomQuestonsOnlineExamSwitch = randomQuestonsOnlineExamSwitch;
    }

    public String getQuickResultOnlineExamSwitch() {
        return QuickResultOnlineExamSwitch;
    }

    public void setQuickResultOnlineExamSwitch(String quickResultOnlineExamSwitch) {
        QuickResultOnlineExamSwitch = quickResultOnlineExamSwitch;
    }

    public String getExamPublishOnlineExamSwitch() {
        return examPublishOnlineExamSwitch;
    }

    public void setExamPublishOnlineExamSwitch(String examPublishOnlineExamSwitch) {
        this.examPublishOnlineExamSwitch = examPublishOnlineExamSwitch;
    }



    String checkedQueMArks, checkedItemInAddQuestionFragement;


    ArrayList<String> checkedAddQuestionId;

    ArrayList<String> checkedQuestionDefaultMArk ;

    String createRecruiterStatusSwitch, updateRecruiterStatusSwitch;

    public String getUpdateRecruiterStatusSwitch() {
        return updateRecruiterStatusSwitch;
    }

    public void setUpdateRecruiterStatusSwitch(String updateRecruiterStatusSwitch) {
        this.updateRecruiterStatusSwitch = updateRecruiterStatusSwitch;
    }

    public String getCreateRecruiterStatusSwitch() {
        return createRecruiterStatusSwitch;
    }

    public void setCreateRecruiterStatusSwitch(String createRecruiterStatusSwitch) {
        this.createRecruiterStatusSwitch = createRecruiterStatusSwitch;
    }

    public int getRecruiterSpinnerPos() {
        return recruiterSpinnerPos;
    }

    public void setRecruiterSpinnerPos(int recruiterSpinnerPos) {
        this.recruiterSpinnerPos = recruiterSpinnerPos;
    }

    public String getInsertjobSectionID() {
        return insertjobSectionID;
    }

    public void setInsertjobSectionID(String insertjobSectionI) {
        this.insertjobSectionID = insertjobSectionI;
    }

    public String getInsertjobcourseID() {
        return insertjobcourseID;
    }

    public void setInsertjobcourseID(String insertjobcourseI) {
        this.insertjobcourseID = insertjobcourseI;
    }

    public String getAcademicIdEditJob() {
        return academicIdEditJob;
    }

    public void setAcademicIdEditJob(String academicIdEditJob) {
        this.academicIdEditJob = academicIdEditJob;
    }

    /**
     * These int fields are separate from the String fields academicIdEditJob and
     * editJobRecruiterID. Java names are case-sensitive, so editjobRecruiterId and
     * editJobRecruiterID are two fields, and setting one leaves the other unchanged.
     */
    int editjobAcademicID, editjobRecruiterId;

    public int getEditjobAcademicID() {
        return editjobAcademicID;
    }

    public void setEditjobAcademicID(int editjobAcademicI) {
        this.editjobAcademicID = editjobAcademicI;
    }

    public int getEditjobRecruiterId() {
        return editjobRecruiterId;
    }

    public void setEditjobRecruiterId(int editjobRecruiterId) {
        this.editjobRecruiterId = editjobRecruiterId;
    }

    String updatejobSectionId, updatejobCourseID, SelectedCourseEditJobID, editJobRecruiterID, SelectedBAtchEditJobID;

    ArrayList<String> selectedSectionID;

    public ArrayList<String> getSelectedSectionID() {
        return selectedSectionID;
    }

    public void setSelectedSectionID(ArrayList<String> selectedSectionID) {
        this.selectedSectionID = selectedSectionID;
    }




    public String getUpdatejobSectionId() {
        return updatejobSectionId;
    }

    public void setUpdatejobSectionId(String updatejobSectionId) {
        this.updatejobSectionId = updatejobSectionId;
    }

    public String getUpdatejobCourseID() {
        return updatejobCourseID;
    }

    public void setUpdatejobCourseID(String updatejobCourseID) {
        this.updatejobCourseID = updatejobCourseID;
    }

    public ArrayList<String> getEditJobselectedSectionID() {
        return EditJobselectedSectionID;
    }

    public void setEditJobselectedSectionID(ArrayList<String> editJobselectedSectionID) {
        EditJobselectedSectionID = editJobselectedSectionID;
    }

    public String getSelectedSectionEditJObID() {
        return selectedSectionEditJObID;
    }

    public void setSelectedSectionEditJObID(String selectedSectionEditJObID) {
        this.selectedSectionEditJObID = selectedSectionEditJObID;
    }

    public ArrayList<String> getAddEditJobBatchID() {
        return addEditJobBatchID;
    }

    public void setAddEditJobBatchID(ArrayList<String> addEditJobBatchID) {
        this.addEditJobBatchID = addEditJobBatchID;
    }

    public ArrayList<String> getRemoveEditJobBAtchID() {
        return removeEditJobBAtchID;
    }

    public void setRemoveEditJobBAtchID(ArrayList<String> removeEditJobBAtchID) {
        this.removeEditJobBAtchID = removeEditJobBAtchID;
    }

    ArrayList<String> removeEditJobBAtchID;

    public String getUpdatejobBatchID() {
        return updatejobBatchID;
    }

    public void setUpdatejobBatchID(String updatejobBatchID) {
        this.updatejobBatchID = updatejobBatchID;
    }

    String updatejobBatchID;

    public ArrayList<String> getEditJobAddCourseID() {
        return EditJobAddCourseID;
    }

    public void setEditJobAddCourseID(ArrayList<String> editJobAddCourseID) {
        EditJobAddCourseID = editJobAddCourseID;
    }

    public ArrayList<String> getEditJobCourseID() {
        return EditJobCourseID;
    }

    public void setEditJobCourseID(ArrayList<String> editJobCourseID) {
        EditJobCourseID = editJobCourseID;
    }

    public String getSelectedCourseEditJobID() {
        return SelectedCourseEditJobID;
    }

    public void setSelectedCourseEditJobID(String selectedCourseEditJobID) {
        SelectedCourseEditJobID = selectedCourseEditJobID;
    }

    public String getEditJobRecruiterID() {
        return editJobRecruiterID;
    }

    public void setEditJobRecruiterID(String editJobRecruiterID) {
        this.editJobRecruiterID = editJobRecruiterID;
    }

    public String getSelectedBAtchEditJobID() {
        return SelectedBAtchEditJobID;
    }

    public void setSelectedBAtchEditJobID(String selectedBAtchEditJobID) {
        SelectedBAtchEditJobID = selectedBAtchEditJobID;
    }

    public String getQuestionCategoRYFlag() {
        return QuestionCategoRYFlag;
    }

    public void setQuestionCategoRYFlag(String questionCategoRYFlag) {
        QuestionCategoRYFlag = questionCategoRYFlag;
    }

    public void setEmployeeContactCoursePosition(int employeeContactCoursePosition) {
        this.employeeContactCoursePosition = employeeContactCoursePosition;
    }

    /**
     * This position is written only through setEmployeeContactCoursePosition and starts at 0.
     */
    int employeeContactCoursePosition;

    public String getCreateOnlineExamGradeId() {
        return CreateOnlineExamGradeId;
    }

    public void setCreateOnlineExamGradeId(String createOnlineExamGradeId) {
        CreateOnlineExamGradeId = createOnlineExamGradeId;
    }

    public String getCreateOnlineExamQuestionCatId() {
        return CreateOnlineExamQuestionCatId;
    }

    public void setCreateOnlineExamQuestionCatId(String createOnlineExamQuestionCatId) {
        CreateOnlineExamQuestionCatId = createOnlineExamQuestionCatId;
    }

    public String getCreateOnlineExamQuestionCatName() {
        return CreateOnlineExamQuestionCatName;
    }

    public void setCreateOnlineExamQuestionCatName(String createOnlineExamQuestionCatName) {
        CreateOnlineExamQuestionCatName = createOnlineExamQuestionCatName;
    }

    String CreateOnlineExamGradeId,CreateOnlineExamQuestionCatId,CreateOnlineExamQuestionCatName;

    public int getIsExamOpenCategory() {
        return isExamOpenCategory;
    }

    public void setIsExamOpenCategory(int isExamOpenCategory) {
        this.isExamOpenCategory = isExamOpenCategory;
    }

    int isExamOpenCategory;
    public String getCreateQuestionCAtegoryName() {
        return CreateQuestionCAtegoryName;
    }

    public void setCreateQuestionCAtegoryName(String createQuestionCAtegoryName) {

        CreateQuestionCAtegoryName = createQuestionCAtegoryName;

    }


    public String getCreateQuestionCategoryId() {
        return CreateQuestionCategoryId;
    }

    public void setCreateQuestionCategoryId(String createQuestionCategoryId) {
        CreateQuestionCategoryId = createQuestionCategoryId;


    }

    public String getCreateQuestionselectedRadioButton() {
        return CreateQuestionselectedRadioButton;
    }

    public void setCreateQuestionselectedRadioButton(String createQuestionselectedRadioButton) {
        CreateQuestionselectedRadioButton = createQuestionselectedRadioButton;
    }


    String  CreateQuestionselectedRadioButton;
    public int getCreateQuestionCategoryPosition() {
        return CreateQuestionCategoryPosition;
    }

    public void setCreateQuestionCategoryPosition(int createQuestionCategoryPosition) {
        CreateQuestionCategoryPosition = createQuestionCategoryPosition;
    }

    int CreateQuestionCategoryPosition;
    public String getSelectedradiobtnValue() {
        return selectedradiobtnValue;
    }

    public void setSelectedradiobtnValue(String selectedradiobtnValue) {
        this.selectedradiobtnValue = selectedradiobtnValue;
    }

    String  selected_addQUestion, selectedradiobtnValue;

    public String getSelected_addQUestion() {
        return selected_addQUestion;
    }

    public void setSelected_addQUestion(String selected_addQUestion) {
        this.selected_addQUestion = selected_addQUestion;
    }




    public String getSelecctedQuestionStatus() {
        return selecctedQuestionStatus;
    }

    public void setSelecctedQuestionStatus(String selecctedQuestionStatus) {
        this.selecctedQuestionStatus = selecctedQuestionStatus;
    }



    String selecctedQuestionStatus;

    public String getNoOfmarksUpdateOnlineExam() {
        return noOfmarksUpdateOnlineExam;
    }

    public void setNoOfmarksUpdateOnlineExam(String noOfmarksUpdateOnlineExam) {
        this.noOfmarksUpdateOnlineExam = noOfmarksUpdateOnlineExam;
    }

    public String getIsQuickResultUpdateOnlineSwitch() {
        return isQuickResultUpdateOnlineSwitch;
    }

    public void setIsQuickResultUpdateOnlineSwitch(String isQuickResultUpdateOnlineSwitch) {
        this.isQuickResultUpdateOnlineSwitch = isQuickResultUpdateOnlineSwitch;
    }

    /**
     * isRandomQuestionOnlineSwitch and isQuickResultUpdateOnlineSwitch are separate from
     * RandomQuestonsOnlineExamSwitch and QuickResultOnlineExamSwitch. Setting a switch on one form
     * never changes the matching switch on the other form.
     */
    public String getIsRandomQuestionOnlineSwitch() {
        return isRandomQuestionOnlineSwitch;
    }

    public void setIsRandomQuestionOnlineSwitch(String isRandomQuestionOnlineSwitch) {
        this.isRandomQuestionOnlineSwitch = isRandomQuestionOnlineSwitch;
    }
    public int getUpdateOnlineExamGradePosition() {
        return updateOnlineExamGradePosition;
    }

    public void setUpdateOnlineExamGradePosition(int updateOnlineExamGradePosition) {
        this.updateOnlineExamGradePosition = updateOnlineExamGradePosition;
    }

    public int getUpdateOnlineExamCategoryPosition() {
        return updateOnlineExamCategoryPosition;
    }

    public void setUpdateOnlineExamCategoryPosition(int updateOnlineExamCategoryPosition) {
        this.updateOnlineExamCategoryPosition = updateOnlineExamCategoryPosition;
    }

    /**
     * selectedUpdateExamCAtId and selectedUpdateExamGradeID belong to the update-exam form. They
     * are separate from CreateOnlineExamGradeId and CreateOnlineExamQuestionCatId on the create
     * form.
     */
    String selectedUpdateExamCAtId,selectedUpdateExamGradeID,noOfmarksUpdateOnlineExam,
            isQuickResultUpdateOnlineSwitch,isRandomQuestionOnlineSwitch;
    /**
     * These update-form positions are separate from CreateOnlineExamSpinnerGrade and
     * CreateOnlineExamSpinnerCategory, and each set starts at 0.
     */
    int updateOnlineExamCategoryPosition, updateOnlineExamGradePosition;

}
