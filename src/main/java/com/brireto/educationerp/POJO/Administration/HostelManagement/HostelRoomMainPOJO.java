/*
 * Holds one hostel room row with fourteen String fields. They cover room, hostel detail and block
 * ids; room name, alias and location; capacity and hostel status; hostel and block display names;
 * a status flag; and the fields HID, MSBHID and HSBID. Every field has a plain getter and setter,
 * and none of them checks or converts the value, so capacity and status stay as the given text.
 * Every field starts null.
 */
package com.brireto.educationerp.POJO.Administration.HostelManagement;

public class HostelRoomMainPOJO {
    String HostelRoomId,HostelDetailId,HostelBlockId,RoomName,RoomAlias,Location,HID,
            Capacity,HostelStatus,HostelName,BloackName,MSBHID,HSBID,StatusFlag;

    public String getStatusFlag() {
        return StatusFlag;
    }

    public void setStatusFlag(String statusFlag) {
        StatusFlag = statusFlag;
    }

    public String getHostelRoomId() {
        return HostelRoomId;
    }

    public void setHostelRoomId(String hostelRoomId) {
        HostelRoomId = hostelRoomId;
    }

    public String getHostelDetailId() {
        return HostelDetailId;
    }

    public void setHostelDetailId(String hostelDetailId) {
        HostelDetailId = hostelDetailId;
    }

    public String getHostelBlockId() {
        return HostelBlockId;
    }

    public void setHostelBlockId(String hostelBlockId) {
        HostelBlockId = hostelBlockId;
    }

    public String getRoomName() {
        return RoomName;
    }

    public void setRoomName(String roomName) {
        RoomName = roomName;
    }

    public String getRoomAlias() {
        return RoomAlias;
    }

    public void setRoomAlias(String roomAlias) {
        RoomAlias = roomAlias;
    }

    public String getLocation() {
        return Location;
    }

    public void setLocation(String location) {
        Location = location;
    }

    /**
     * Capacity is text, so comparing it with an occupancy count needs parsing by the caller; a
     * non-numeric value would only fail there.
     */
    public String getCapacity() {
        return Capacity;
    }

    public void setCapacity(String capacity) {
        Capacity = capacity;
    }

    public String getHostelStatus() {
        return HostelStatus;
    }

    public void setHostelStatus(String hostelStatus) {
        HostelStatus = hostelStatus;
    }

    public String getHSBID() {
        return HSBID;
    }

    /**
     * The setter assigns through this. because the parameter has the same name as the field;
     * without it, the assignment would only change the parameter and leave the field null.
     */
    public void setHSBID(String HSBID) {
        this.HSBID = HSBID;
    }

    public String getMSBHID() {
        return MSBHID;
    }

    public void setMSBHID(String MSBHID) {
        this.MSBHID = MSBHID;
    }

    /**
     * The accessor names keep the field spelling BloackName.
     */
    public String getBloackName() {
        return BloackName;
    }

    public void setBloackName(String bloackName) {
        BloackName = bloackName;
    }

    public String getHID() {
        return HID;
    }

    public void setHID(String HID) {
        this.HID = HID;
    }

    public String getHostelName() {
        return HostelName;
    }

    public void setHostelName(String hostelName) {
        HostelName = hostelName;
    }
}
