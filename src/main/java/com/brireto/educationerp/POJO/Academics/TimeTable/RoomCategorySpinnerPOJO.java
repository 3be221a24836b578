/*
 * Pairs a room category ID with its name as two Strings, null until set. Both setters use this
 * because each parameter shares its field's name.
 */
package com.brireto.educationerp.POJO.Academics.TimeTable;

public class RoomCategorySpinnerPOJO {
    String  roomCategoryID;
    String roomCategoryName;

    public String getRoomCategoryID() {
        return roomCategoryID;
    }

    public void setRoomCategoryID(String roomCategoryID) {
        this.roomCategoryID = roomCategoryID;
    }

    public String getRoomCategoryName() {
        return roomCategoryName;
    }

    public void setRoomCategoryName(String roomCategoryName) {
        this.roomCategoryName = roomCategoryName;
    }
}
