package com.brireto.educationerp.RetroServices;

import android.app.Application;
import java.util.ArrayList;

/**
 * Application subclass used as a shared holder for selections made on one screen and read on
 * another. Android creates a single instance per process, so every caller that reaches it through
 * the application context sees the same fields. Values live only in memory. When the process ends
 * they are gone, and a later read returns the Java defaults again.
 */
public class AppController  extends Application {

    /**
     * Only getStudentFlag and setStudentFlag reach this field through accessors, so the getter
     * name does not match the field name. Code in the same package can also read or write it
     * directly, because it is package-private like every field here.
     */
    String holidayStudent;

    /**
     * Position, id and name are separate fields, and each setter touches only its own field.
     * Nothing here keeps the three in step, so a caller that records one selection has to set all
     * three. An int position reads 0 until it is set, which cannot be told apart from a stored 0.
     */
    int TransferRoomPos;
    String TransferRoomId;
    String TransferRoomName;

    int TransferFloorPos;
    String TransferFloorId;
    String TransferFloorName;

    int TransferBlockPos;
    String TransferBlockId;
    String TransferBloackName;

    /**
     * Same position/id/name pattern as the transfer fields above. The id and name read null before
     * any setter runs.
     */
    int RoomSpinnerPos;
    String RoomSpinnerId;
    String RoomSpinnerName;


    /**
     * These lowercase-suffixed ids are separate fields from selected_BatchId and
     * selected_SectionID further down. A value written through one accessor pair is never visible
     * through the other.
     */
    String selected_feesId;
    String selected_sectionId;
    String selected_batchId;
    String selected_FeesStructureId;

    String selected_Batch_name;
    String selected_Academic_name;
    String selected_section_name;

    /**
     * Two distinct fields that differ only in spelling and case. setSeleted_studentName and
     * setSelected_StudentName each update only their own field, so a reader must use the same
     * accessor as the writer.
     */
    String seleted_studentName;
    String selected_StudentName;

    String selected_hostelId;

    String selected_hostelRegId;
    /**
     * The list setters store the reference they are given, and the getters hand back that same
     * object. Adding to or clearing a list obtained from a getter changes what every later reader
     * sees. A getter returns null until a list has been set, and passing null to a setter is
     * accepted and stored.
     */
    ArrayList<String> main_pass_Student;
    ArrayList<String> selected_Hostel_Id;

    /**
     * Positions in this group read 0 before they are set. The matching id and name fields read
     * null until assigned.
     */
    int AssignHostelDeesStrcPos;
    String AssignHostelTypeId;
    String AssignHostelTypeName;
    int AssignHostelTypePos;
    String AssignHostelFeesStrId;
    String AssignHostelFeesStrName;

    String ManageBusRouteFlag;

    String HostelStudentRegGenderType;

    /**
     * The editfees accessors are declared before their fields. Java allows this, and the fields
     * still start as null.
     */
    public String getSelected_hostelid_editfees() {
        return selected_hostelid_editfees;
    }

    public void setSelected_hostelid_editfees(String selected_hostelid_editfees) {
        this.selected_hostelid_editfees = selected_hostelid_editfees;
    }

    public String getSelected_hostelfeesid_editfees() {
        return selected_hostelfeesid_editfees;
    }

    public void setSelected_hostelfeesid_editfees(String selected_hostelfeesid_editfees) {
        this.selected_hostelfeesid_editfees = selected_hostelfeesid_editfees;
    }

    public String getSeleted_studentName() {
        return seleted_studentName;
    }

    public void setSeleted_studentName(String seleted_studentName) {
        this.seleted_studentName = seleted_studentName;
    }

    /**
     * Backing fields for the editfees accessors above. They are kept separate from
     * selected_hostelId and selected_feesId, so writing one never changes the other.
     */
    String selected_hostelid_editfees;
    String selected_hostelfeesid_editfees;

    public String getSelected_BlockId() {
        return selected_BlockId;
    }

    public void setSelected_BlockId(String selected_BlockId) {
        this.selected_BlockId = selected_BlockId;
    }

    String selected_BlockId;

    String FloorSpinnerRoomID;
    String FloorSpinnerRoomName;
    int FloorSpinnerRoomPos;

    String RoomAllocationBlockId;
    String RoomAllocationBlockName;
    int RoomAllocatedBlockPos;

    /**
     * Reads 0 until setRegisteredStudentHostelPOs is called.
     */
    int RegisteredStudentHostelPOs;
    String RegisteredStudentHostelSpinnerId;
    String RegisteredStudentHostelSpinnerName;


    int single_hostel_feesSpinnerPos;
    String single_hostel_feesSpinnerId;
    String single_hostel_feesSpinnerName;

    int single_hostel_spinnerHostelTypePos;
    String single_hostel_spinnerHostelTypeId;
    String single_hostel_spinnerHostelTypeName;

    String WardenName;
    String selected_hostelFullName;
    String selected_Hostel_Name;

    public String getSelected_HostelTypeId() {
        return selected_HostelTypeId;
    }

    public void setSelected_HostelTypeId(String selected_HostelTypeId) {
        this.selected_HostelTypeId = selected_HostelTypeId;
    }

    String selected_HostelTypeId;
    String TakeHostelFeesPaymentType;



    /**
     * This field is distinct from selected_StudentId and from selected_studentId_fees. Each has
     * its own getter and setter, so the three can hold different values at the same time.
     */
    String selected_studentId;
    String Selected_WardenId;
    /**
     * Distinct from selected_AcademicId. getSelected_academicId and getSelected_AcademicId return
     * different fields.
     */
    String selected_academicId;

    String RegisteredStudentAcademicId;
    String RegisteredStudentAcademicName;
    int RegisteredStudentAcademicPos;

    String HostelStudentRegistrationAcademicId;
    String HostelStudentRegistrationAcademicName;
    int HostelStudentRegistrationAcademicPos;

    public String getSelected_student_hostelRegistrationID() {
        return selected_student_hostelRegistrationID;
    }

    public void setSelected_student_hostelRegistrationID(String selected_student_hostelRegistrationID) {
        this.selected_student_hostelRegistrationID = selected_student_hostelRegistrationID;
    }

    /**
     * Read and written only through the accessors above, or directly from within the package.
     */
    String selected_student_hostelRegistrationID;


    public String getSelected_StudentId() {
        return selected_StudentId;
    }

    public void setSelected_StudentId(String selected_StudentId) {
        this.selected_StudentId = selected_StudentId;
    }

    /**
     * Differs from selected_studentId only in the case of one letter, and is a separate field.
     */
    String selected_StudentId;

    /**
     * Separate from selected_academicId, parentManageCurrentAcademicID and the other academic id
     * fields. Each screen group keeps its own copy.
     */
    String selected_AcademicId;

    public String getSelected_AcademicId() {
        return selected_AcademicId;
    }

    public void setSelected_AcademicId(String selected_AcademicId) {
        this.selected_AcademicId = selected_AcademicId;
    }

    public String getSelected_BatchId() {
        return selected_BatchId;
    }

    public void setSelected_BatchId(String selected_BatchId) {
        this.selected_BatchId = selected_BatchId;
    }

    public String getSelected_SectionID() {
        return selected_SectionID;
    }

    public void setSelected_SectionID(String selected_SectionID) {
        this.selected_SectionID = selected_SectionID;
    }

    /**
     * Distinct from selected_batchId and selected_sectionId near the top of the class. Callers
     * must pair getSelected_BatchId with setSelected_BatchId, and getSelected_batchId with
     * setSelected_batchId.
     */
    String selected_BatchId;
    String selected_SectionID;

    String selected_ReceiptId;


    public String getSelected_studentId() {
        return selected_studentId;
    }

    public void setSelected_studentId(String selected_studentId) {
        this.selected_studentId = selected_studentId;
    }

    public String getTakeHostelFeesPaymentType() {
        return TakeHostelFeesPaymentType;
    }

    public void setTakeHostelFeesPaymentType(String takeHostelFeesPaymentType) {
        TakeHostelFeesPaymentType = takeHostelFeesPaymentType;
    }

    /**
     * String value chosen by a caller. This class applies no check to it, and any string, null
     * included, is stored as given.
     */
    String selected_editpayfeesSpinnerType;

    public String getSelected_editpayfeesSpinnerType() {
        return selected_editpayfeesSpinnerType;
    }

    public void setSelected_editpayfeesSpinnerType(String selected_editpayfeesSpinnerType) {
        this.selected_editpayfeesSpinnerType = selected_editpayfeesSpinnerType;
    }

    public String getSelected_ReceiptId() {
        return selected_ReceiptId;
    }

    public void setSelected_ReceiptId(String selected_ReceiptId) {
        this.selected_ReceiptId = selected_ReceiptId;
    }

    public String getSelected_studentId_fees() {
        return selected_studentId_fees;
    }

    public void setSelected_studentId_fees(String selected_studentId_fees) {
        this.selected_studentId_fees = selected_studentId_fees;
    }

    /**
     * Separate from selected_studentId and selected_StudentId, so setting this one leaves both of
     * them unchanged.
     */
    String selected_studentId_fees;

    public String getSelected_hostelRegId() {
        return selected_hostelRegId;
    }

    public void setSelected_hostelRegId(String selected_hostelRegId) {
        this.selected_hostelRegId = selected_hostelRegId;
    }

    public String getSelected_hostelId() {
        return selected_hostelId;
    }

    public void setSelected_hostelId(String selected_hostelId) {
        this.selected_hostelId = selected_hostelId;
    }

    public String getSelected_WardenId() {
        return Selected_WardenId;
    }

    public void setSelected_WardenId(String selected_WardenId) {
        Selected_WardenId = selected_WardenId;
    }

    public String getWardenName() {
        return WardenName;
    }

    public void setWardenName(String wardenName) {
        WardenName = wardenName;
    }

    public String getSelected_academicId() {
        return selected_academicId;
    }

    public void setSelected_academicId(String selected_academicId) {
        this.selected_academicId = selected_academicId;
    }

    public int getRegisteredStudentHostelPOs() {
        return RegisteredStudentHostelPOs;
    }

    public void setRegisteredStudentHostelPOs(int registeredStudentHostelPOs) {
        RegisteredStudentHostelPOs = registeredStudentHostelPOs;
    }

    public String getRegisteredStudentHostelSpinnerId() {
        return RegisteredStudentHostelSpinnerId;
    }

    public void setRegisteredStudentHostelSpinnerId(String registeredStudentHostelSpinnerId) {
        RegisteredStudentHostelSpinnerId = registeredStudentHostelSpinnerId;
    }

    public String getRegisteredStudentHostelSpinnerName() {
        return RegisteredStudentHostelSpinnerName;
    }

    public void setRegisteredStudentHostelSpinnerName(String registeredStudentHostelSpinnerName) {
        RegisteredStudentHostelSpinnerName = registeredStudentHostelSpinnerName;
    }

    public String getSelected_StudentName() {
        return selected_StudentName;
    }

    public void setSelected_StudentName(String selected_StudentName) {
        this.selected_StudentName = selected_StudentName;
    }

    public int getRegisteredStudentAcademicPos() {
        return RegisteredStudentAcademicPos;
    }

    public void setRegisteredStudentAcademicPos(int registeredStudentAcademicPos) {
        RegisteredStudentAcademicPos = registeredStudentAcademicPos;
    }

    public String getRegisteredStudentAcademicId() {
        return RegisteredStudentAcademicId;
    }

    public void setRegisteredStudentAcademicId(String registeredStudentAcademicId) {
        RegisteredStudentAcademicId = registeredStudentAcademicId;
    }

    public String getRegisteredStudentAcademicName() {
        return RegisteredStudentAcademicName;
    }

    public void setRegisteredStudentAcademicName(String registeredStudentAcademicName) {
        RegisteredStudentAcademicName = registeredStudentAcademicName;
    }

    public int getSingle_hostel_feesSpinnerPos() {
        return single_hostel_feesSpinnerPos;
    }

    public void setSingle_hostel_feesSpinnerPos(int single_hostel_feesSpinnerPos) {
        this.single_hostel_feesSpinnerPos = single_hostel_feesSpinnerPos;
    }

    public String getSingle_hostel_feesSpinnerId() {
        return single_hostel_feesSpinnerId;
    }

    public void setSingle_hostel_feesSpinnerId(String single_hostel_feesSpinnerId) {
        this.single_hostel_feesSpinnerId = single_hostel_feesSpinnerId;
    }

    public String getSingle_hostel_feesSpinnerName() {
        return single_hostel_feesSpinnerName;
    }

    public void setSingle_hostel_feesSpinnerName(String single_hostel_feesSpinnerName) {
        this.single_hostel_feesSpinnerName = single_hostel_feesSpinnerName;
    }

    public int getSingle_hostel_spinnerHostelTypePos() {
        return single_hostel_spinnerHostelTypePos;
    }

    public void setSingle_hostel_spinnerHostelTypePos(int single_hostel_spinnerHostelTypePos) {
        this.single_hostel_spinnerHostelTypePos = single_hostel_spinnerHostelTypePos;
    }

    public String getSingle_hostel_spinnerHostelTypeId() {
        return single_hostel_spinnerHostelTypeId;
    }

    public void setSingle_hostel_spinnerHostelTypeId(String single_hostel_spinnerHostelTypeId) {
        this.single_hostel_spinnerHostelTypeId = single_hostel_spinnerHostelTypeId;
    }

    public String getSingle_hostel_spinnerHostelTypeName() {
        return single_hostel_spinnerHostelTypeName;
    }

    public void setSingle_hostel_spinnerHostelTypeName(String single_hostel_spinnerHostelTypeName) {
        this.single_hostel_spinnerHostelTypeName = single_hostel_spinnerHostelTypeName;
    }

    public String getSelected_Hostel_Name() {
        return selected_Hostel_Name;
    }

    public void setSelected_Hostel_Name(String selected_Hostel_Name) {
        this.selected_Hostel_Name = selected_Hostel_Name;
    }

    public int getRoomAllocatedBlockPos() {
        return RoomAllocatedBlockPos;
    }

    public void setRoomAllocatedBlockPos(int roomAllocatedBlockPos) {
        RoomAllocatedBlockPos = roomAllocatedBlockPos;
    }

    public String getRoomAllocationBlockId() {
        return RoomAllocationBlockId;
    }

    public void setRoomAllocationBlockId(String roomAllocationBlockId) {
        RoomAllocationBlockId = roomAllocationBlockId;
    }

    public String getRoomAllocationBlockName() {
        return RoomAllocationBlockName;
    }

    public void setRoomAllocationBlockName(String roomAllocationBlockName) {
        RoomAllocationBlockName = roomAllocationBlockName;
    }

    public int getFloorSpinnerRoomPos() {
        return FloorSpinnerRoomPos;
    }

    public void setFloorSpinnerRoomPos(int floorSpinnerRoomPos) {
        FloorSpinnerRoomPos = floorSpinnerRoomPos;
    }

    public String getFloorSpinnerRoomID() {
        return FloorSpinnerRoomID;
    }

    public void setFloorSpinnerRoomID(String floorSpinnerRoomID) {
        FloorSpinnerRoomID = floorSpinnerRoomID;
    }

    public String getFloorSpinnerRoomName() {
        return FloorSpinnerRoomName;
    }

    public void setFloorSpinnerRoomName(String floorSpinnerRoomName) {
        FloorSpinnerRoomName = floorSpinnerRoomName;
    }

    public int getRoomSpinnerPos() {
        return RoomSpinnerPos;
    }

    public void setRoomSpinnerPos(int roomSpinnerPos) {
        RoomSpinnerPos = roomSpinnerPos;
    }

    public String getRoomSpinnerId() {
        return RoomSpinnerId;
    }

    public void setRoomSpinnerId(String roomSpinnerId) {
        RoomSpinnerId = roomSpinnerId;
    }

    public String getRoomSpinnerName() {
        return RoomSpinnerName;
    }

    public void setRoomSpinnerName(String roomSpinnerName) {
        RoomSpinnerName = roomSpinnerName;
    }

    public int getTransferBlockPos() {
        return TransferBlockPos;
    }

    public void setTransferBlockPos(int transferBlockPos) {
        TransferBlockPos = transferBlockPos;
    }

    public String getTransferBlockId() {
        return TransferBlockId;
    }

    public void setTransferBlockId(String transferBlockId) {
        TransferBlockId = transferBlockId;
    }

    public String getTransferBloackName() {
        return TransferBloackName;
    }

    public void setTransferBloackName(String transferBloackName) {
        TransferBloackName = transferBloackName;
    }

    public int getTransferRoomPos() {
        return TransferRoomPos;
    }

    public void setTransferRoomPos(int transferRoomPos) {
        TransferRoomPos = transferRoomPos;
    }

    public String getTransferRoomId() {
        return TransferRoomId;
    }

    public void setTransferRoomId(String transferRoomId) {
        TransferRoomId = transferRoomId;
    }

    public String getTransferRoomName() {
        return TransferRoomName;
    }

    public void setTransferRoomName(String transferRoomName) {
        TransferRoomName = transferRoomName;
    }

    public int getTransferFloorPos() {
        return TransferFloorPos;
    }

    public void setTransferFloorPos(int transferFloorPos) {
        TransferFloorPos = transferFloorPos;
    }

    public String getTransferFloorId() {
        return TransferFloorId;
    }

    public void setTransferFloorId(String transferFloorId) {
        TransferFloorId = transferFloorId;
    }

    public String getTransferFloorName() {
        return TransferFloorName;
    }

    public void setTransferFloorName(String transferFloorName) {
        TransferFloorName = transferFloorName;
    }

    public String getSelected_student_RoomID() {
        return selected_student_RoomID;
    }

    public void setSelected_student_RoomID(String selected_student_RoomID) {
        this.selected_student_RoomID = selected_student_RoomID;
    }

    public String getSelected_student_RoomName() {
        return selected_student_RoomName;
    }

    public void setSelected_student_RoomName(String selected_student_RoomName) {
        this.selected_student_RoomName = selected_student_RoomName;
    }

    String selected_student_RoomID;
    String selected_student_RoomName;

    public String getSelected_Academic_name() {
        return selected_Academic_name;
    }

    public void setSelected_Academic_name(String selected_Academic_name) {
        this.selected_Academic_name = selected_Academic_name;
    }

    public String getSelected_Batch_name() {
        return selected_Batch_name;
    }

    public void setSelected_Batch_name(String selected_Batch_name) {
        this.selected_Batch_name = selected_Batch_name;
    }

    public String getSelected_section_name() {
        return selected_section_name;
    }

    public void setSelected_section_name(String selected_section_name) {
        this.selected_section_name = selected_section_name;
    }

    public String getSelected_feesId() {
        return selected_feesId;
    }

    public void setSelected_feesId(String selected_feesId) {
        this.selected_feesId = selected_feesId;
    }

    public String getSelected_sectionId() {
        return selected_sectionId;
    }

    public void setSelected_sectionId(String selected_sectionId) {
        this.selected_sectionId = selected_sectionId;
    }

    public String getSelected_batchId() {
        return selected_batchId;
    }

    public void setSelected_batchId(String selected_batchId) {
        this.selected_batchId = selected_batchId;
    }

    public String getSelected_hostelFullName() {
        return selected_hostelFullName;
    }

    public void setSelected_hostelFullName(String selected_hostelFullName) {
        this.selected_hostelFullName = selected_hostelFullName;
    }

    public String getSelected_FeesStructureId() {
        return selected_FeesStructureId;
    }

    public void setSelected_FeesStructureId(String selected_FeesStructureId) {
        this.selected_FeesStructureId = selected_FeesStructureId;
    }

    /**
     * Returns the stored list itself, not a copy. Null is returned if setMain_pass_Student has
     * never been called.
     */
    public ArrayList<String> getMain_pass_Student() {
        return main_pass_Student;
    }

    /**
     * Keeps the caller's list object. Later changes the caller makes to that list show through
     * getMain_pass_Student.
     */
    public void setMain_pass_Student(ArrayList<String> main_pass_Student) {
        this.main_pass_Student = main_pass_Student;
    }

    public int getAssignHostelDeesStrcPos() {
        return AssignHostelDeesStrcPos;
    }

    public void setAssignHostelDeesStrcPos(int assignHostelDeesStrcPos) {
        AssignHostelDeesStrcPos = assignHostelDeesStrcPos;
    }

    public String getAssignHostelFeesStrId() {
        return AssignHostelFeesStrId;
    }

    public void setAssignHostelFeesStrId(String assignHostelFeesStrId) {
        AssignHostelFeesStrId = assignHostelFeesStrId;
    }

    public String getAssignHostelFeesStrName() {
        return AssignHostelFeesStrName;
    }

    public void setAssignHostelFeesStrName(String assignHostelFeesStrName) {
        AssignHostelFeesStrName = assignHostelFeesStrName;
    }

    public int getAssignHostelTypePos() {
        return AssignHostelTypePos;
    }

    public void setAssignHostelTypePos(int assignHostelTypePos) {
        AssignHostelTypePos = assignHostelTypePos;
    }

    public String getAssignHostelTypeId() {
        return AssignHostelTypeId;
    }

    public void setAssignHostelTypeId(String assignHostelTypeId) {
        AssignHostelTypeId = assignHostelTypeId;
    }

    public String getAssignHostelTypeName() {
        return AssignHostelTypeName;
    }

    public void setAssignHostelTypeName(String assignHostelTypeName) {
        AssignHostelTypeName = assignHostelTypeName;
    }

    /**
     * Same sharing rule as the other list accessors: the stored reference is returned, and null is
     * returned before it is set.
     */
    public ArrayList<String> getSelected_Hostel_Id() {
        return selected_Hostel_Id;
    }

    public void setSelected_Hostel_Id(ArrayList<String> selected_Hostel_Id) {
        this.selected_Hostel_Id = selected_Hostel_Id;
    }

    public String getHostelStudentRegGenderType() {
        return HostelStudentRegGenderType;
    }

    public void setHostelStudentRegGenderType(String hostelStudentRegGenderType) {
        HostelStudentRegGenderType = hostelStudentRegGenderType;
    }

    /**
     * The backing field is declared further down. It holds null until this setter runs.
     */
    public String getAcademicFlagSelection() {
        return AcademicFlagSelection;
    }

    public void setAcademicFlagSelection(String academicFlagSelection) {
        AcademicFlagSelection = academicFlagSelection;
    }

    public int getHostelStudentRegistrationAcademicPos() {
        return HostelStudentRegistrationAcademicPos;
    }

    public void setHostelStudentRegistrationAcademicPos(int hostelStudentRegistrationAcademicPos) {
        HostelStudentRegistrationAcademicPos = hostelStudentRegistrationAcademicPos;
    }

    public String getHostelStudentRegistrationAcademicId() {
        return HostelStudentRegistrationAcademicId;
    }

    public void setHostelStudentRegistrationAcademicId(String hostelStudentRegistrationAcademicId) {
        HostelStudentRegistrationAcademicId = hostelStudentRegistrationAcademicId;
    }

    public String getHostelStudentRegistrationAcademicName() {
        return HostelStudentRegistrationAcademicName;
    }

    public void setHostelStudentRegistrationAcademicName(String hostelStudentRegistrationAcademicName) {
        HostelStudentRegistrationAcademicName = hostelStudentRegistrationAcademicName;
    }

    public String getManageBusRouteFlag() {
        return ManageBusRouteFlag;
    }

    public void setManageBusRouteFlag(String manageBusRouteFlag) {
        ManageBusRouteFlag = manageBusRouteFlag;
    }

    /**
     * Read and written through getAcademicFlagSelection and setAcademicFlagSelection above.
     */
    String AcademicFlagSelection;


    public String getStudentSelectFromAdapter() {
        return StudentSelectFromAdapter;
    }

    public void setStudentSelectFromAdapter(String studentSelectFromAdapter) {
        StudentSelectFromAdapter = studentSelectFromAdapter;
    }

    /**
     * Holds whatever string setStudentSelectFromAdapter last received. It is null before the first
     * call.
     */
    String StudentSelectFromAdapter;

    public int getFeesCategoryAcademicPos() {
        return FeesCategoryAcademicPos;
    }

    public void setFeesCategoryAcademicPos(int feesCategoryAcademicPos) {
        FeesCategoryAcademicPos = feesCategoryAcademicPos;
    }

    public String getFeesCategoryAcademicId() {
        return FeesCategoryAcademicId;
    }

    public void setFeesCategoryAcademicId(String feesCategoryAcademicId) {
        FeesCategoryAcademicId = feesCategoryAcademicId;
    }

    public String getFeesCategoryAcademicName() {
        return FeesCategoryAcademicName;
    }

    public void setFeesCategoryAcademicName(String feesCategoryAcademicName) {
        FeesCategoryAcademicName = feesCategoryAcademicName;
    }

    /**
     * Another position/id/name triple. The position starts at 0 and the id and name start at null.
     * They are set independently.
     */
    int FeesCategoryAcademicPos;
    String FeesCategoryAcademicId;
    String FeesCategoryAcademicName;

    public String getLEaveApplication_DateRange() {
        return LEaveApplication_DateRange;
    }

    public void setLEaveApplication_DateRange(String LEaveApplication_DateRange) {
        this.LEaveApplication_DateRange = LEaveApplication_DateRange;
    }

    /**
     * Stored as one string exactly as the caller passes it. This class does no parsing or checking
     * of the range.
     */
    String LEaveApplication_DateRange;


    /**
     * The list is shared by reference. A caller that needs an independent copy must make one
     * itself.
     */
    public ArrayList<String> getManageBusselected_student() {
        return ManageBusselected_student;
    }

    public void setManageBusselected_student(ArrayList<String> manageBusselected_student) {
        ManageBusselected_student = manageBusselected_student;
    }

    /**
     * Null until setManageBusselected_student is called.
     */
    ArrayList<String> ManageBusselected_student;

    /**
     * All three class-related list accessors below store and return the caller's reference
     * unchanged.
     */
    public ArrayList<String> getClassGroup_classTimingID() {
        return classGroup_classTimingID;
    }

    public void setClassGroup_classTimingID(ArrayList<String> classGroup_classTimingID) {
        this.classGroup_classTimingID = classGroup_classTimingID;
    }

    public ArrayList<String> getClassBatch_assign_studentID() {
        return classBatch_assign_studentID;
    }

    public void setClassBatch_assign_studentID(ArrayList<String> classBatch_assign_studentID) {
        this.classBatch_assign_studentID = classBatch_assign_studentID;
    }

    public ArrayList<String> getClassDiv_assign_studentID() {
        return classDiv_assign_studentID;
    }

    public void setClassDiv_assign_studentID(ArrayList<String> classDiv_assign_studentID) {
        this.classDiv_assign_studentID = classDiv_assign_studentID;
    }

    ArrayList<String> classGroup_classTimingID;
    ArrayList<String> classBatch_assign_studentID;
    ArrayList<String> classDiv_assign_studentID;




    /**
     * One academic id kept apart from the other academic fields, so changing it does not affect
     * any of them.
     */
    String parentManageCurrentAcademicID;

    public String getParentManageCurrentAcademicID() {
        return parentManageCurrentAcademicID;
    }

    public void setParentManageCurrentAcademicID(String parentManageCurrentAcademicID) {
        this.parentManageCurrentAcademicID = parentManageCurrentAcademicID;
    }

    public int getParentManageSectionPOS() {
        return parentManageSectionPOS;
    }

    public void setParentManageSectionPOS(int parentManageSectionPOS) {
        this.parentManageSectionPOS = parentManageSectionPOS;
    }

    public String getParentManageSectionID() {
        return parentManageSectionID;
    }

    public void setParentManageSectionID(String parentManageSectionID) {
        this.parentManageSectionID = parentManageSectionID;
    }

    public String getParentMAnageSectionNAme() {
        return parentMAnageSectionNAme;
    }

    public void setParentMAnageSectionNAme(String parentMAnageSectionNAme) {
        this.parentMAnageSectionNAme = parentMAnageSectionNAme;
    }

    /**
     * Section triple for this group. Each part is set on its own, and the position reads 0 before
     * it is set.
     */
    int parentManageSectionPOS;
    String parentManageSectionID;
    String parentMAnageSectionNAme;

    public int getParentManageBAtchPOs() {
        return parentManageBAtchPOs;
    }

    public void setParentManageBAtchPOs(int parentManageBAtchPOs) {
        this.parentManageBAtchPOs = parentManageBAtchPOs;
    }

    public String getParentMAnageBAtchID() {
        return parentMAnageBAtchID;
    }

    public void setParentMAnageBAtchID(String parentMAnageBAtchID) {
        this.parentMAnageBAtchID = parentMAnageBAtchID;
    }

    public String getParentManageBatchNAme() {
        return parentManageBatchNAme;
    }

    public void setParentManageBatchNAme(String parentManageBatchNAme) {
        this.parentManageBatchNAme = parentManageBatchNAme;
    }

    /**
     * Batch triple for this group. The accessor names use mixed capitals and must be called
     * exactly as written.
     */
    int parentManageBAtchPOs;
    String parentMAnageBAtchID;
    String parentManageBatchNAme;

    public int getParentManageCoursePos() {
        return parentManageCoursePos;
    }

    /**
     * Package-private int that starts at 0. Only a getter exists for it in this class.
     */
    int parentManageCoursePos;


    /**
     * Returns the holidayStudent field. The accessor name and the field name differ, but they
     * refer to the same value.
     */
    public String getStudentFlag() {
        return holidayStudent;
    }

    public void setStudentFlag(String holidayStudent) {
        this.holidayStudent = holidayStudent;
    }
}
