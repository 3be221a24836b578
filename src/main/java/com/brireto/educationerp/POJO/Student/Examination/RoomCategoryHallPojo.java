/*
 * Pairs a room category ID with its name as two Strings, each null until its setter stores the
 * value unchanged.
 */
package com.brireto.educationerp.POJO.Student.Examination;

public class RoomCategoryHallPojo
{
    String RoomCategoryID, RoomCategoryName;

    public String getRoomCategoryID() {
        return RoomCategoryID;
    }

    public void setRoomCategoryID(String roomCategoryID) {
        RoomCategoryID = roomCategoryID;
    }

    public String getRoomCategoryName() {
        return RoomCategoryName;
    }

    public void setRoomCategoryName(String roomCategoryName) {
        RoomCategoryName = roomCategoryName;
    }
}
