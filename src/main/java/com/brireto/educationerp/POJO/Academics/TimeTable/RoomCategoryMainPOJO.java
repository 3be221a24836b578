/*
 * Carries one room category record as three Strings, an ID, a name and a category type, each null
 * until set. CategoryType is free text, and no allowed values are checked here.
 */
package com.brireto.educationerp.POJO.Academics.TimeTable;

public class RoomCategoryMainPOJO {
    String RoomCatID ;
    String RoomCatNAme;
    String  CategoryType;

    public String getRoomCatID() {
        return RoomCatID;
    }

    public void setRoomCatID(String roomCatID) {
        RoomCatID = roomCatID;
    }

    public String getRoomCatNAme() {
        return RoomCatNAme;
    }

    public void setRoomCatNAme(String roomCatNAme) {
        RoomCatNAme = roomCatNAme;
    }

    public String getCategoryType() {
        return CategoryType;
    }

    public void setCategoryType(String categoryType) {
        CategoryType = categoryType;
    }
}
