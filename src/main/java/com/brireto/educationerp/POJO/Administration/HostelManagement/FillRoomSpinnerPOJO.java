/*
 * Holds a room id, a room name and a capacity as three String fields with plain accessors. The
 * capacity stays text, so callers parse it before any arithmetic.
 */
package com.brireto.educationerp.POJO.Administration.HostelManagement;

public class FillRoomSpinnerPOJO {
    String HostelRoomId;
    String RoomName;
    /**
     * The field is named setCAPACITY while its accessors are getCAPACITY and setCAPACITY, so the
     * field name differs from the property the accessors expose.
     */
    String setCAPACITY;

    public String getHostelRoomId() {
        return HostelRoomId;
    }

    public void setHostelRoomId(String hostelRoomId) {
        HostelRoomId = hostelRoomId;
    }

    public String getRoomName() {
        return RoomName;
    }

    public void setRoomName(String roomName) {
        RoomName = roomName;
    }

    public String getCAPACITY() {
        return setCAPACITY;
    }

    public void setCAPACITY(String setCAPACITY) {
        this.setCAPACITY = setCAPACITY;
    }
}
