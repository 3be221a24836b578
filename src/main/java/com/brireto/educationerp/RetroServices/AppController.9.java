package com.brireto.educationerp.RetroServices;

import android.app.Application;

/*
 * Application class that holds UI state shared between screens: academics,
 * rooms, hostels, payments, enquiries and exam timetables, each read and
 * written through its getter and setter.
 */
public class AppController extends Application {

    /**
     * Every field here lives only in memory on the single Application instance. Each one starts as
     * null or 0 when the process starts and is lost when the process is killed, so a screen
     * restored after that reads the defaults, not what an earlier screen stored. The fields are
     * package-private, not volatile and not synchronized, so a value written off the main thread
     * is only guaranteed visible to another thread through some other happens-before edge.
     */
    String OnlineAdmissionCurrentAcademicID;
    String Selected_moderator_affliationID;

    public void setSelected_moderator_affliationID(String selected_moderator_afflicationID) {
        // The parameter spelling differs from the field name. The assignment still targets
        // Selected_moderator_affliationID through this.
        this.Selected_moderator_affliationID = selected_moderator_afflicationID;
    }

    String ExamID_Active_Moderator;

    public String getExamID_Active_Moderator() {
        return ExamID_Active_Moderator;
    }

    public void setExamID_Active_Moderator(String ExamID_Active_Moderator) {
        this.ExamID_Active_Moderator = ExamID_Active_Moderator;
    }

    String Create_AffliationPAssDiv;
    String Create_AfflicationPassEmployee;

    public String getCreate_AffliationPAssDiv() {
        return Create_AffliationPAssDiv;
    }

    public void setCreate_AffliationPAssDiv(String create_AffliationPAssDiv) {
        Create_AffliationPAssDiv = create_AffliationPAssDiv;
    }

    public String getCreate_AfflicationPassEmployee() {
        return Create_AfflicationPassEmployee;
    }

    public void setCreate_AfflicationPassEmployee(String create_AfflicationPassEmployee) {
        Create_AfflicationPassEmployee = create_AfflicationPassEmployee;
    }

    /**
     * The flag is stored as whatever string is passed in, null included, with no check against
     * allowed values. Writer and reader must agree on the exact text, case included, and a reader
     * comparing with equals on the field itself throws NullPointerException before the first set.
     */
    String flag_for_createandSearch_examtimetable;

    /**
     * The two numbers are set independently. Reading one tells nothing about whether the other was
     * ever set.
     */
    String login_student_no,login_parent_student_no;

    /**
     * Each level (academic, course, batch, section) is stored as three separate fields: a
     * position, an ID and a name. No setter touches the other two, so a caller changing a
     * selection should set all three, or a later reader may pair a new position with an old ID. An
     * unset int position reads 0, the same as a chosen first item, so 0 cannot mean "nothing
     * selected".
     */
    int exam_timetable_AcademicPOS,exam_timetable_CoursePos,exam_timetable_BatchPos,exam_timetable_SectionPos;
    String exam_timetable_AcademicID,exam_timetable_AcademicNAme,exam_timetable_CourseID,exam_timetable_CourseNAme,exam_timetable_BatchID,exam_timetable_BatchNAme,exam_timetable_SectionID,exam_timetable_SectionNAme;

    String create_time_activeAcademicID;
    public String getCreate_time_activeAcademicID() {
        return create_time_activeAcademicID;
    }

    public void setCreate_time_activeAcademicID(String create_time_activeAcademicID) {
        this.create_time_activeAcademicID = create_time_activeAcademicID;
    }

    public String getFlag_for_createandSearch_examtimetable() {
        return flag_for_createandSearch_examtimetable;
    }

    public void setFlag_for_createandSearch_examtimetable(String flag_for_createandSearch_examtimetable) {
        this.flag_for_createandSearch_examtimetable = flag_for_createandSearch_examtimetable;
    }

    public int getExam_timetable_SectionPos() {
        return exam_timetable_SectionPos;
    }

    public void setExam_timetable_SectionPos(int exam_timetable_SectionPos) {
        this.exam_timetable_SectionPos = exam_timetable_SectionPos;
    }

    public String getExam_timetable_SectionID() {
        return exam_timetable_SectionID;
    }

    public void setExam_timetable_SectionID(String exam_timetable_SectionID) {
        this.exam_timetable_SectionID = exam_timetable_SectionID;
    }

    public String getExam_timetable_SectionNAme() {
        return exam_timetable_SectionNAme;
    }

    public void setExam_timetable_SectionNAme(String exam_timetable_SectionNAme) {
        this.exam_timetable_SectionNAme = exam_timetable_SectionNAme;
    }

    public int getExam_timetable_BatchPos() {
        return exam_timetable_BatchPos;
    }

    public void setExam_timetable_BatchPos(int exam_timetable_BatchPos) {
        this.exam_timetable_BatchPos = exam_timetable_BatchPos;
    }

    public String getExam_timetable_BatchID() {
        return exam_timetable_BatchID;
    }

    public void setExam_timetable_BatchID(String exam_timetable_BatchID) {
        this.exam_timetable_BatchID = exam_timetable_BatchID;
    }

    public String getExam_timetable_BatchNAme() {
        return exam_timetable_BatchNAme;
    }

    public void setExam_timetable_BatchNAme(String exam_timetable_BatchNAme) {
        this.exam_timetable_BatchNAme = exam_timetable_BatchNAme;
    }

    public int getExam_timetable_CoursePos() {
        return exam_timetable_CoursePos;
    }

    public void setExam_timetable_CoursePos(int exam_timetable_CoursePos) {
        this.exam_timetable_CoursePos = exam_timetable_CoursePos;
    }

    public String getExam_timetable_CourseID() {
        return exam_timetable_CourseID;
    }

    public void setExam_timetable_CourseID(String exam_timetable_CourseID) {
        this.exam_timetable_CourseID = exam_timetable_CourseID;
    }

    public String getExam_timetable_CourseNAme() {
        return exam_timetable_CourseNAme;
    }

    public void setExam_timetable_CourseNAme(String exam_timetable_CourseNAme) {
        this.exam_timetable_CourseNAme = exam_timetable_CourseNAme;
    }

    public int getExam_timetable_AcademicPOS() {
        return exam_timetable_AcademicPOS;
    }

    public void setExam_timetable_AcademicPOS(int exam_timetable_AcademicPOS) {
        this.exam_timetable_AcademicPOS = exam_timetable_AcademicPOS;
    }

    public String getExam_timetable_AcademicID() {
        return exam_timetable_AcademicID;
    }

    public void setExam_timetable_AcademicID(String exam_timetable_AcademicID) {
        this.exam_timetable_AcademicID = exam_timetable_AcademicID;
    }

    public String getExam_timetable_AcademicNAme() {
        return exam_timetable_AcademicNAme;
    }

    public void setExam_timetable_AcademicNAme(String exam_timetable_AcademicNAme) {
        this.exam_timetable_AcademicNAme = exam_timetable_AcademicNAme;
    }

    public String getLogin_parent_student_no() {
        return login_parent_student_no;
    }

    public void setLogin_parent_student_no(String login_parent_student_no) {
        this.login_parent_student_no = login_parent_student_no;
    }

    public String getLogin_student_no() {
        return login_student_no;
    }

    public void setLogin_student_no(String login_student_no) {
        this.login_student_no = login_student_no;
    }



    /**
     * Each screen keeps its own academic ID: marksheet publishing, marksheet generation, online
     * admission, broadsheet, enquiry edit, active enquiry, enquiry update and exam timetable
     * creation. Setting one never changes the others, so two screens can hold different academic
     * IDs at the same time.
     */
    String CurrentAcadmeicPublishMArksheet;
    public String getCurrentAcadmeicPublishMArksheet() {
        return CurrentAcadmeicPublishMArksheet;
    }

    public void setCurrentAcadmeicPublishMArksheet(String currentAcadmeicPublishMArksheet) {
        CurrentAcadmeicPublishMArksheet = currentAcadmeicPublishMArksheet;
    }

    String ActiveAcademicGenerateMarksheet;

    public String getActiveAcademicGenerateMarksheet() {
        return ActiveAcademicGenerateMarksheet;
    }

    public void setActiveAcademicGenerateMarksheet(String activeAcademicGenerateMarksheet) {
        ActiveAcademicGenerateMarksheet = activeAcademicGenerateMarksheet;
    }

    public String getOnlineAdmissionCurrentAcademicID() {
        return OnlineAdmissionCurrentAcademicID;
    }

    public void setOnlineAdmissionCurrentAcademicID(String onlineAdmissionCurrentAcademicID) {
        OnlineAdmissionCurrentAcademicID = onlineAdmissionCurrentAcademicID;
    }

    String ActiveBroadSheetAcademicID;
    public String getActiveBroadSheetAcademicID() { return ActiveBroadSheetAcademicID; }
    public void setActiveBroadSheetAcademicID(String activeBroadSheetAcademicID) {
        ActiveBroadSheetAcademicID = activeBroadSheetAcademicID;
    }

    /**
     * The value is a boxed Long, so it reads null until set. Unboxing it before any setter call
     * throws NullPointerException; for example, long from = getValidFromDatePayable(); fails in a
     * fresh process.
     */
    Long ValidFromDatePayable;
    public Long getValidFromDatePayable() {
        return ValidFromDatePayable;
    }
    public void setValidFromDatePayable(Long validFromDatePayable) {
        ValidFromDatePayable = validFromDatePayable;
    }

    String RootNameFlag;

    public String getRootNameFlag() {
        return RootNameFlag;
    }

    public void setRootNameFlag(String rootNameFlag) {
        RootNameFlag = rootNameFlag;
    }

    String HostelListFlag;

    public String getHostelListFlag() {
        return HostelListFlag;
    }

    public void setHostelListFlag(String hostelListFlag) {
        HostelListFlag = hostelListFlag;
    }

    String PickupPointFlag;

    public String getPickupPointFlag() {
        return PickupPointFlag;
    }

    public void setPickupPointFlag(String pickupPointFlag) {
        PickupPointFlag = pickupPointFlag;
    }

    /**
     * The "select all" state is a String, not a boolean. Any meaning depends on the exact text the
     * writing screen chose.
     */
    String StudentCertificateCheckBoxFlagAll;

    public String getStudentCertificateCheckBoxFlagAll() {
        return StudentCertificateCheckBoxFlagAll;
    }

    public void setStudentCertificateCheckBoxFlagAll(String studentCertificateCheckBoxFlagAll) {
        StudentCertificateCheckBoxFlagAll = studentCertificateCheckBoxFlagAll;
    }

    String EditEnquiryAcademicId;

    public String getEditEnquiryAcademicId() {
        return EditEnquiryAcademicId;
    }

    public void setEditEnquiryAcademicId(String editEnquiryAcademicId) {
        EditEnquiryAcademicId = editEnquiryAcademicId;
    }

    String CurrentActiveEnquiryAcademicID;
    public String getCurrentActiveEnquiryAcademicID() {
        return CurrentActiveEnquiryAcademicID;
    }

    public void setCurrentActiveEnquiryAcademicID(String currentActiveEnquiryAcademicID) {
        CurrentActiveEnquiryAcademicID = currentActiveEnquiryAcademicID;
    }

    String EnquirySourceTypeFlag;
    public String getEnquirySourceTypeFlag() {
        return EnquirySourceTypeFlag;
    }

    public void setEnquirySourceTypeFlag(String enquirySourceTypeFlag) {
        EnquirySourceTypeFlag = enquirySourceTypeFlag;
    }

    String StatusChangeFlag;
    public String getStatusChangeFlag() {
        return StatusChangeFlag;
    }

    public void setStatusChangeFlag(String statusChangeFlag) {
        StatusChangeFlag = statusChangeFlag;
    }

    /**
     * Floor positions and floor IDs are paired only by their numeric suffix, 1 through 10.
     * CreatRoomFloorPos3 goes with CreateRoomFloorId3, and there is no eleventh pair. The setters
     * never touch each other, so both halves of a pair have to be written together. An unset
     * position reads 0.
     */
    int CreatRoomFloorPos1;
    public int getCreatRoomFloorPos1() {
        return CreatRoomFloorPos1;
    }
    public void setCreatRoomFloorPos1(int creatRoomFloorPos1) {
        CreatRoomFloorPos1 = creatRoomFloorPos1;
    }

    String CreateRoomFloorId1;
    public String getCreateRoomFloorId1() {
        return CreateRoomFloorId1;
    }
    public void setCreateRoomFloorId1(String createRoomFloorId1) {
        CreateRoomFloorId1 = createRoomFloorId1;
    }

    int CreatRoomFloorPos2;
    public int getCreatRoomFloorPos2() {
        return CreatRoomFloorPos2;
    }
    public void setCreatRoomFloorPos2(int creatRoomFloorPos2) {
        CreatRoomFloorPos2 = creatRoomFloorPos2;
    }

    String CreateRoomFloorId2;
    public String getCreateRoomFloorId2() {
        return CreateRoomFloorId2;
    }
    public void setCreateRoomFloorId2(String createRoomFloorId2) {
        CreateRoomFloorId2 = createRoomFloorId2;
    }

    int CreatRoomFloorPos3;
    public int getCreatRoomFloorPos3() {
        return CreatRoomFloorPos3;
    }
    public void setCreatRoomFloorPos3(int creatRoomFloorPos3) {
        CreatRoomFloorPos3 = creatRoomFloorPos3;
    }

    int CreatRoomFloorPos4;
    public int getCreatRoomFloorPos4() {
        return CreatRoomFloorPos4;
    }
    public void setCreatRoomFloorPos4(int creatRoomFloorPos4) {
        CreatRoomFloorPos4 = creatRoomFloorPos4;
    }

    int CreatRoomFloorPos5;
    public int getCreatRoomFloorPos5() {
        return CreatRoomFloorPos5;
    }
    public void setCreatRoomFloorPos5(int creatRoomFloorPos5) {
        CreatRoomFloorPos5 = creatRoomFloorPos5;
    }

    int CreatRoomFloorPos6;
    public int getCreatRoomFloorPos6() {
        return CreatRoomFloorPos6;
    }
    public void setCreatRoomFloorPos6(int creatRoomFloorPos6) {
        CreatRoomFloorPos6 = creatRoomFloorPos6;
    }

    int CreatRoomFloorPos7;
    public int getCreatRoomFloorPos7() {
        return CreatRoomFloorPos7;
    }
    public void setCreatRoomFloorPos7(int creatRoomFloorPos7) {
        CreatRoomFloorPos7 = creatRoomFloorPos7;
    }

    int CreatRoomFloorPos8;
    public int getCreatRoomFloorPos8() {
        return CreatRoomFloorPos8;
    }
    public void setCreatRoomFloorPos8(int creatRoomFloorPos8) {
        CreatRoomFloorPos8 = creatRoomFloorPos8;
    }

    int CreatRoomFloorPos9;
    public int getCreatRoomFloorPos9() {
        return CreatRoomFloorPos9;
    }
    public void setCreatRoomFloorPos9(int creatRoomFloorPos9) {
        CreatRoomFloorPos9 = creatRoomFloorPos9;
    }

    int CreatRoomFloorPos10;
    public int getCreatRoomFloorPos10() {
        return CreatRoomFloorPos10;
    }
    public void setCreatRoomFloorPos10(int creatRoomFloorPos10) {
        CreatRoomFloorPos10 = creatRoomFloorPos10;
    }

    String CreateRoomFloorId3;
    public String getCreateRoomFloorId3() {
        return CreateRoomFloorId3;
    }
    public void setCreateRoomFloorId3(String createRoomFloorId3) {
        CreateRoomFloorId3 = createRoomFloorId3;
    }

    String CreateRoomFloorId4;
    public String getCreateRoomFloorId4() {
        return CreateRoomFloorId4;
    }
    public void setCreateRoomFloorId4(String createRoomFloorId4) {
        CreateRoomFloorId4 = createRoomFloorId4;
    }

    String CreateRoomFloorId5;
    public String getCreateRoomFloorId5() {
        return CreateRoomFloorId5;
    }
    public void setCreateRoomFloorId5(String createRoomFloorId5) {
        CreateRoomFloorId5 = createRoomFloorId5;
    }

    String CreateRoomFloorId6;
    public String getCreateRoomFloorId6() {
        return CreateRoomFloorId6;
    }
    public void setCreateRoomFloorId6(String createRoomFloorId6) {
        CreateRoomFloorId6 = createRoomFloorId6;
    }

    String CreateRoomFloorId7;
    public String getCreateRoomFloorId7() {
        return CreateRoomFloorId7;
    }
    public void setCreateRoomFloorId7(String createRoomFloorId7) {
        CreateRoomFloorId7 = createRoomFloorId7;
    }

    String CreateRoomFloorId8;
    public String getCreateRoomFloorId8() {
        return CreateRoomFloorId8;
    }
    public void setCreateRoomFloorId8(String createRoomFloorId8) {
        CreateRoomFloorId8 = createRoomFloorId8;
    }

    String CreateRoomFloorId9;
    public String getCreateRoomFloorId9() {
        return CreateRoomFloorId9;
    }
    public void setCreateRoomFloorId9(String createRoomFloorId9) {
        CreateRoomFloorId9 = createRoomFloorId9;
    }

    String CreateRoomFloorId10;
    public String getCreateRoomFloorId10() {
        return CreateRoomFloorId10;
    }
    public void setCreateRoomFloorId10(String createRoomFloorId10) {
        CreateRoomFloorId10 = createRoomFloorId10;
    }

    String HostelRoomStatusFlag;

    public String getHostelRoomStatusFlag() {
        return HostelRoomStatusFlag;
    }

    public void setHostelRoomStatusFlag(String hostelRoomStatusFlag) {
        HostelRoomStatusFlag = hostelRoomStatusFlag;
    }

    /**
     * Switch states are stored as text, not booleans. Only the exact string the writer used will
     * match on the reader's side, and the field reads null until first set.
     */
    String EditRoomSwitchStatus;

    public String getEditRoomSwitchStatus() {
        return EditRoomSwitchStatus;
    }

    public void setEditRoomSwitchStatus(String editRoomSwitchStatus) {
        // The field stays set after the screen that wrote it closes. A later visit reads the old
        // value unless it is overwritten first.
        EditRoomSwitchStatus = editRoomSwitchStatus;
    }

    String selected_RoomID;
    public String getSelected_RoomID() {
        return selected_RoomID;
    }

    public void setSelected_RoomID(String selected_RoomID) {
        this.selected_RoomID = selected_RoomID;
    }

    /**
     * Block spinner position, ID and name are three independent fields. A stale ID can sit beside
     * a fresh position unless all three are set together, and the position reads 0 before any set.
     */
    int CreatelRoomBlockSpinnerPos;
    public int getCreatelRoomBlockSpinnerPos() {
        return CreatelRoomBlockSpinnerPos;
    }
    public void setCreatelRoomBlockSpinnerPos(int createlRoomBlockSpinnerPos) {
        CreatelRoomBlockSpinnerPos = createlRoomBlockSpinnerPos;
    }

    String CreateRoomBlockSpinnerId;
    public String getCreateRoomBlockSpinnerId() {
        return CreateRoomBlockSpinnerId;
    }

    public void setCreateRoomBlockSpinnerId(String createRoomBlockSpinnerId) {
        CreateRoomBlockSpinnerId = createRoomBlockSpinnerId;
    }

    String CreateRoomBlockSoinnerName;
    public String getCreateRoomBlockSoinnerName() {
        return CreateRoomBlockSoinnerName;
    }

    public void setCreateRoomBlockSoinnerName(String createRoomBlockSoinnerName) {
        CreateRoomBlockSoinnerName = createRoomBlockSoinnerName;
    }

    /**
     * Hostel spinner position, ID and name follow the same rule as the block spinner above:
     * independent fields, with the position reading 0 until set.
     */
    int CreateRoomHostelSpinnerPos;
    public int getCreateRoomHostelSpinnerPos() {
        return CreateRoomHostelSpinnerPos;
    }

    public void setCreateRoomHostelSpinnerPos(int createRoomHostelSpinnerPos) {
        CreateRoomHostelSpinnerPos = createRoomHostelSpinnerPos;
    }

    String CreateRoomHostelSpinnerId;
    public String getCreateRoomHostelSpinnerId() {
        return CreateRoomHostelSpinnerId;
    }

    public void setCreateRoomHostelSpinnerId(String createRoomHostelSpinnerId) {
        CreateRoomHostelSpinnerId = createRoomHostelSpinnerId;
    }

    String CreateRoomHostelSpinnerName;
    public String getCreateRoomHostelSpinnerName() {
        return CreateRoomHostelSpinnerName;
    }

    public void setCreateRoomHostelSpinnerName(String createRoomHostelSpinnerName) {
        CreateRoomHostelSpinnerName = createRoomHostelSpinnerName;
    }

    String backbtnViewFeesFlag;

    public String getBackbtnViewFeesFlag() {
        return backbtnViewFeesFlag;
    }

    public void setBackbtnViewFeesFlag(String backbtnViewFeesFlag) {
        this.backbtnViewFeesFlag = backbtnViewFeesFlag;
    }

    /**
     * Like the room switch above, this is free text and reads null until set. Nothing here relates
     * it to the selected block ID below.
     */
    String UpdateHostelBlockSwitchStatus;

    public String getUpdateHostelBlockSwitchStatus() {
        return UpdateHostelBlockSwitchStatus;
    }

    public void setUpdateHostelBlockSwitchStatus(String updateHostelBlockSwitchStatus) {
        UpdateHostelBlockSwitchStatus = updateHostelBlockSwitchStatus;
    }

    String selectedHostelBlockId;
    public String getSelectedHostelBlockId() {
        return selectedHostelBlockId;
    }

    public void setSelectedHostelBlockId(String selectedHostelBlockId) {
        this.selectedHostelBlockId = selectedHostelBlockId;
    }

    /**
     * This block-screen hostel position and the ID and name that follow are separate from the room
     * screen's hostel spinner fields above. Setting one group leaves the other unchanged.
     */
    int CreateHostelBlokSpinnerPos;

    public int getCreateHostelBlokSpinnerPos() {
        return CreateHostelBlokSpinnerPos;
    }

    public void setCreateHostelBlokSpinnerPos(int createHostelBlokSpinnerPos) {
        CreateHostelBlokSpinnerPos = createHostelBlokSpinnerPos;
    }

    String CreateBloackHostelDetailId;

    public String getCreateBloackHostelDetailId() {
        return CreateBloackHostelDetailId;
    }

    public void setCreateBloackHostelDetailId(String createBloackHostelDetailId) {
        CreateBloackHostelDetailId = createBloackHostelDetailId;
    }


    String CreateBlockHostelName;

    public String getCreateBlockHostelName() {
        return CreateBlockHostelName;
    }

    public void setCreateBlockHostelName(String createBlockHostelName) {
        CreateBlockHostelName = createBlockHostelName;
    }

    /**
     * Remaining and due amounts are kept as strings, so nothing here parses or rounds them. A
     * value such as "1500.50" comes back exactly as stored, and any arithmetic, format check or
     * null check is left to the reader.
     */
    String RemainingValue;

    public String getRemainingValue() {
        return RemainingValue;
    }

    public void setRemainingValue(String remainingValue) {
        RemainingValue = remainingValue;
    }


    String UpdatePayblePaymentMode;

    public String getUpdatePayblePaymentMode() {
        return UpdatePayblePaymentMode;
    }

    public void setUpdatePayblePaymentMode(String updatePayblePaymentMode) {
        UpdatePayblePaymentMode = updatePayblePaymentMode;
    }


    String SelectedDueAmount;

    public String getSelectedDueAmount() {
        return SelectedDueAmount;
    }

    public void setSelectedDueAmount(String selectedDueAmount) {
        SelectedDueAmount = selectedDueAmount;
    }


    String selectedPayeeId;

    public String getSelectedPayeeId() {
        return selectedPayeeId;
    }

    public void setSelectedPayeeId(String selectedPayeeId) {
        this.selectedPayeeId = selectedPayeeId;
    }

    /**
     * Bank ID and bank name are set separately. After a bank change, the name can still describe
     * the previous bank unless both are updated.
     */
    String CreatePayableBankId;

    public String getCreatePayableBankId() {
        return CreatePayableBankId;
    }

    public void setCreatePayableBankId(String createPayableBankId) {
        CreatePayableBankId = createPayableBankId;
    }

    String CreatePayableBankName;

    public String getCreatePayableBankName() {
        return CreatePayableBankName;
    }

    public void setCreatePayableBankName(String createPayableBankName) {
        CreatePayableBankName = createPayableBankName;
    }

    /**
     * Payment mode and payment type for creating a payable are stored apart from the
     * update-payable mode above. Writing one never changes the other.
     */
    String CreatePayblePaymentMode;

    public String getCreatePayblePaymentMode() {
        return CreatePayblePaymentMode;
    }

    public void setCreatePayblePaymentMode(String createPayblePaymentMode) {
        CreatePayblePaymentMode = createPayblePaymentMode;
    }

    String CreatePayablePaymentType;

    public String getCreatePayablePaymentType() {
        return CreatePayablePaymentType;
    }

    public void setCreatePayablePaymentType(String createPayablePaymentType) {
        CreatePayablePaymentType = createPayablePaymentType;
    }


    String Create_Fine_OpenFlag;

    public String getCreate_Fine_OpenFlag() {
        return Create_Fine_OpenFlag;
    }

    public void setCreate_Fine_OpenFlag(String create_Fine_OpenFlag) {
        Create_Fine_OpenFlag = create_Fine_OpenFlag;
    }

    /**
     * The update bank spinner keeps position, ID and name as three fields with no link between
     * them. The position reads 0 until set, which matches a first list item.
     */
    int Update_Bank_SpinnerPOs;

    public int getUpdate_Bank_SpinnerPOs() {
        return Update_Bank_SpinnerPOs;
    }

    public void setUpdate_Bank_SpinnerPOs(int update_Bank_SpinnerPoS) {
        Update_Bank_SpinnerPOs = update_Bank_SpinnerPoS;
    }

    String Update_Bank_SpinnerID;

    public String getUpdate_Bank_SpinnerID() {
        return Update_Bank_SpinnerID;
    }

    public void setUpdate_Bank_SpinnerID(String update_Bank_SpinnerID) {
        Update_Bank_SpinnerID = update_Bank_SpinnerID;
    }

    String Update_Bank_SpinnerNAme;

    public String getUpdate_Bank_SpinnerNAme() {
        return Update_Bank_SpinnerNAme;
    }

    public void setUpdate_Bank_SpinnerNAme(String update_Bank_SpinnerNAme) {
        Update_Bank_SpinnerNAme = update_Bank_SpinnerNAme;
    }

    String Update_Book_Fine_PaymentMode;

    public String getUpdate_Book_Fine_PaymentMode() {
        return Update_Book_Fine_PaymentMode;
    }

    public void setUpdate_Book_Fine_PaymentMode(String update_Book_Fine_PaymentMode) {
        Update_Book_Fine_PaymentMode = update_Book_Fine_PaymentMode;
    }

    /**
     * The value is passed through unchanged from the screen that sets it to the screen that reads
     * it. Nothing here clears it afterwards, so it stays until overwritten.
     */
    String pass_create_bookFine_payment;

    public String getPass_create_bookFine_payment() {
        return pass_create_bookFine_payment;
    }

    public void setPass_create_bookFine_payment(String pass_create_bookFine_payment) {
        this.pass_create_bookFine_payment = pass_create_bookFine_payment;
    }

    String selected_enquiry_followupStatus;

    public String getSelected_enquiry_followupStatus() {
        return selected_enquiry_followupStatus;
    }

    public void setSelected_enquiry_followupStatus(String selected_enquiry_followupStatus) {
        this.selected_enquiry_followupStatus = selected_enquiry_followupStatus;
    }

    String  selected_followup_history_enquiryID;

    public String getSelected_followup_history_enquiryID() {
        return selected_followup_history_enquiryID;
    }

    public void setSelected_followup_history_enquiryID(String selected_followup_history_enquiryID) {
        this.selected_followup_history_enquiryID = selected_followup_history_enquiryID;
    }

    /**
     * The follow-up status position and the selected status text are independent. A reader should
     * not assume the text is the item at that position unless both were set in the same step.
     */
    int create_followup_status_pos;

    public int getCreate_followup_status_pos() {
        return create_followup_status_pos;
    }

    public void setCreate_followup_status_pos(int create_followup_status_pos) {
        this.create_followup_status_pos = create_followup_status_pos;
    }

    String create_followup_selectedStatus;

    public String getCreate_followup_selectedStatus() {
        return create_followup_selectedStatus;
    }

    public void setCreate_followup_selectedStatus(String create_followup_selectedStatus) {
        this.create_followup_selectedStatus = create_followup_selectedStatus;
    }

    /**
     * The enquiry ID for adding a follow-up is separate from the follow-up history enquiry ID
     * above. The two can hold different enquiries at once.
     */
    String selected_enquiryID_forAddFollowup;

    public String getSelected_enquiryID_forAddFollowup() {
        return selected_enquiryID_forAddFollowup;
    }

    public void setSelected_enquiryID_forAddFollowup(String selected_enquiryID_forAddFollowup) {
        this.selected_enquiryID_forAddFollowup = selected_enquiryID_forAddFollowup;
    }

    String Pass_updateEnquiry_AcademicID;
    public String getPass_updateEnquiry_AcademicID() {
        return Pass_updateEnquiry_AcademicID;
    }

    public void setPass_updateEnquiry_AcademicID(String pass_updateEnquiry_AcademicID) {
        Pass_updateEnquiry_AcademicID = pass_updateEnquiry_AcademicID;
    }

    /**
     * The source type position reads 0 before any set, the same as a selected first entry.
     */
    int update_Enquiry_sourceTYpePOs;

    public int getUpdate_Enquiry_sourceTYpePOs() {
        return update_Enquiry_sourceTYpePOs;
    }

    public void setUpdate_Enquiry_sourceTYpePOs(int update_Enquiry_sourceTYpePOs) {
        this.update_Enquiry_sourceTYpePOs = update_Enquiry_sourceTYpePOs;
    }

    String update_Enquiry_sourceTypeID;

    public String getUpdate_Enquiry_sourceTypeID() {
        return update_Enquiry_sourceTypeID;
    }
}
