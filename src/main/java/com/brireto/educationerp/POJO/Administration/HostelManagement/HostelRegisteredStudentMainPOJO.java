/*
 * Gathers what is known about one student registered in a hostel. It holds student identity and
 * contact details; academic year, batch and section; hostel, block and room; fee structure and
 * fees; and three flags. All twenty-three fields are Strings with matching getters and setters
 * that do no checking, so ids, fees and flags are whatever text the caller stores. Several facts
 * appear as both an id and a name, such as HostelBlockID and HostelBlockName, and the class keeps
 * no link between each pair. Every field is null until set.
 */
package com.brireto.educationerp.POJO.Administration.HostelManagement;

public class HostelRegisteredStudentMainPOJO {
    /**
     * The fields have package access, so code in this package may set them without going through
     * the accessors.
     */
    String StudentNo, StudentName, GuardisnMobileNo,  Email,HostelBlockID,HostelFullName,
    HostelBlockName,HostelRoomID,RoomName,StudentId,HostelRegisterId,HostelId,SectionID,
            FeesStructureId,AcademicId,BatchId,AcademicName,SectionNAme,BatchName,Fees,
            RoomAllocationFlag,LeaveRoomFlag,TransferFlag;

    public String getAcademicName() {
        return AcademicName;
    }

    public void setAcademicName(String academicName) {
        AcademicName = academicName;
    }

    public String getBatchName() {
        return BatchName;
    }

    public void setBatchName(String batchName) {
        BatchName = batchName;
    }

    public String getSectionNAme() {
        return SectionNAme;
    }

    public void setSectionNAme(String sectionNAme) {
        SectionNAme = sectionNAme;
    }

    public String getStudentNo() {
        return StudentNo;
    }

    public void setStudentNo(String studentNo) {
        StudentNo = studentNo;
    }

    public String getStudentName() {
        return StudentName;
    }

    public void setStudentName(String studentName) {
        StudentName = studentName;
    }

    /**
     * The accessor names keep the field's spelling, getGuardisnMobileNo and setGuardisnMobileNo,
     * so callers must use exactly those names.
     */
    public String getGuardisnMobileNo() {
        return GuardisnMobileNo;
    }

    public void setGuardisnMobileNo(String guardisnMobileNo) {
        GuardisnMobileNo = guardisnMobileNo;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getHostelBlockID() {
        return HostelBlockID;
    }

    public void setHostelBlockID(String hostelBlockID) {
        HostelBlockID = hostelBlockID;
    }

    public String getHostelBlockName() {
        return HostelBlockName;
    }

    public void setHostelBlockName(String hostelBlockName) {
        HostelBlockName = hostelBlockName;
    }

    public String getHostelRoomID() {
        return HostelRoomID;
    }

    public void setHostelRoomID(String hostelRoomID) {
        HostelRoomID = hostelRoomID;
    }

    public String getRoomName() {
        return RoomName;
    }

    public void setRoomName(String roomName) {
        RoomName = roomName;
    }

    /**
     * StudentId and StudentNo are stored separately, and the class does not derive one from the
     * other.
     */
    public String getStudentId() {
        return StudentId;
    }

    public void setStudentId(String studentId) {
        StudentId = studentId;
    }

    /**
     * HostelRegisterId and HostelId are independent fields; setting the registration id does not
     * fill in the hostel.
     */
    public String getHostelRegisterId() {
        return HostelRegisterId;
    }

    public void setHostelRegisterId(String hostelRegisterId) {
        HostelRegisterId = hostelRegisterId;
    }

    public String getHostelId() {
        return HostelId;
    }

    public void setHostelId(String hostelId) {
        HostelId = hostelId;
    }

    public String getFeesStructureId() {
        return FeesStructureId;
    }

    public void setFeesStructureId(String feesStructureId) {
        FeesStructureId = feesStructureId;
    }

    public String getAcademicId() {
        return AcademicId;
    }

    public void setAcademicId(String academicId) {
        AcademicId = academicId;
    }

    public String getBatchId() {
        return BatchId;
    }

    public void setBatchId(String batchId) {
        BatchId = batchId;
    }

    public String getSectionID() {
        return SectionID;
    }

    public void setSectionID(String sectionID) {
        SectionID = sectionID;
    }

    public String getHostelFullName() {
        return HostelFullName;
    }

    public void setHostelFullName(String hostelFullName) {
        HostelFullName = hostelFullName;
    }

    /**
     * Fees is kept as text, so summing or comparing amounts needs the caller to parse it first. A
     * null here means the value was never set.
     */
    public String getFees() {
        return Fees;
    }

    public void setFees(String fees) {
        Fees = fees;
    }

    /**
     * The three flags are Strings rather than booleans, so a test on them is a string comparison,
     * and an unset flag is null, not false.
     */
    public String getRoomAllocationFlag() {
        return RoomAllocationFlag;
    }

    public void setRoomAllocationFlag(String roomAllocationFlag) {
        RoomAllocationFlag = roomAllocationFlag;
    }

    public String getTransferFlag() {
        return TransferFlag;
    }

    public void setTransferFlag(String transferFlag) {
        TransferFlag = transferFlag;
    }

    public String getLeaveRoomFlag() {
        return LeaveRoomFlag;
    }

    public void setLeaveRoomFlag(String leaveRoomFlag) {
        LeaveRoomFlag = leaveRoomFlag;
    }
}
