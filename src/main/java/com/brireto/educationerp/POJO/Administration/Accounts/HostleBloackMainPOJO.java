/*
 * Groups the fields of one hostel block record: block, detail and hostel IDs, the hostel and block
 * names, floor and room counts, a status and a status-change flag. Every field is a
 * package-private String paired with a plain getter and setter, so nothing here converts,
 * validates or links the values. A new instance holds null in each field until it is set.
 */
package com.brireto.educationerp.POJO.Administration.Accounts;

public class HostleBloackMainPOJO
{
    String HostelBlockId;
    String HostelDetailId;
    String BlockName;
    /**
     * Floor and room counts are kept as text, so callers must parse them before doing arithmetic,
     * and an unset count is null rather than zero.
     */
    String NoOFFloor;
    String NoOfRoom;
    String HostelStatus;
    String HostelId;
    String HostelName;
    String StatusChangeFlag;

    public String getHostelBlockId() {
        return HostelBlockId;
    }

    public void setHostelBlockId(String hostelBlockId) {
        HostelBlockId = hostelBlockId;
    }

    public String getHostelDetailId() {
        return HostelDetailId;
    }

    public void setHostelDetailId(String hostelDetailId) {
        HostelDetailId = hostelDetailId;
    }

    public String getBlockName() {
        return BlockName;
    }

    public void setBlockName(String blockName) {
        BlockName = blockName;
    }

    public String getNoOFFloor() {
        return NoOFFloor;
    }

    public void setNoOFFloor(String noOFFloor) {
        NoOFFloor = noOFFloor;
    }

    public String getNoOfRoom() {
        return NoOfRoom;
    }

    public void setNoOfRoom(String noOfRoom) {
        NoOfRoom = noOfRoom;
    }

    public String getHostelStatus() {
        return HostelStatus;
    }

    public void setHostelStatus(String hostelStatus) {
        HostelStatus = hostelStatus;
    }

    public String getHostelId() {
        return HostelId;
    }

    public void setHostelId(String hostelId) {
        HostelId = hostelId;
    }

    public String getHostelName() {
        return HostelName;
    }

    public void setHostelName(String hostelName) {
        HostelName = hostelName;
    }

    public String getStatusChangeFlag() {
        return StatusChangeFlag;
    }

    public void setStatusChangeFlag(String statusChangeFlag) {
        StatusChangeFlag = statusChangeFlag;
    }
}
