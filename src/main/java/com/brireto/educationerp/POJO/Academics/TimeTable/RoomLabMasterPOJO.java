/*
 * Holds one room or lab master record as eight Strings: ID, name, alias, location, seat capacity,
 * and the category's ID, name and type. All fields start null, are package-private and are stored
 * as given, with no checks.
 */
package com.brireto.educationerp.POJO.Academics.TimeTable;

public class RoomLabMasterPOJO {

    String RoomMasterId ;
    String RoomMAsterName ;
    String RoomCategoryName ;
    /**
     * RoomCategoryID and RoomCategoryName sit side by side, and nothing checks that they match
     * each other.
     */
    String RoomCategoryID ;
    /**
     * SeatCapacity is a String, so numeric comparisons need parsing: compared as Strings, "100"
     * sorts before "40", and a blank or non-numeric value is accepted.
     */
    String SeatCapacity ;
    String RoomAliasName ;
    String location ;
    String  CategoryType ;

    public String getRoomMAsterName() {
        return RoomMAsterName;
    }

    public void setRoomMAsterName(String roomMAsterName) {
        RoomMAsterName = roomMAsterName;
    }

    public String getRoomCategoryName() {
        return RoomCategoryName;
    }

    public void setRoomCategoryName(String roomCategoryName) {
        RoomCategoryName = roomCategoryName;
    }

    public String getRoomCategoryID() {
        return RoomCategoryID;
    }

    public void setRoomCategoryID(String roomCategoryID) {
        RoomCategoryID = roomCategoryID;
    }

    public String getSeatCapacity() {
        return SeatCapacity;
    }

    public void setSeatCapacity(String seatCapacity) {
        SeatCapacity = seatCapacity;
    }

    public String getRoomAliasName() {
        return RoomAliasName;
    }

    public void setRoomAliasName(String roomAliasName) {
        RoomAliasName = roomAliasName;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getCategoryType() {
        return CategoryType;
    }

    public void setCategoryType(String categoryType) {
        CategoryType = categoryType;
    }

    public String getRoomMasterId() {
        return RoomMasterId;
    }

    public void setRoomMasterId(String roomMasterId) {
        RoomMasterId = roomMasterId;
    }

}
