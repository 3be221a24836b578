/*
 * Stores one salary head as seven strings: its id and name, a category id and name, a type code
 * and name, and an order number, each behind a plain getter and setter.
 */
package com.brireto.educationerp.POJO.HR.PayrollManagement;

/**
 * One salary head row shown when a salary structure is assigned to an employee.
 */
public class AssignSalaryDetailPOJO {

    private String HeadID;
    private String HeadName;
    /**
     * Ids and their display names are kept in pairs (HeadCategoryID with HeadCateegory, HeadType
     * with HeadTypeName); nothing here keeps each pair in step, so set both together.
     */
    private String HeadCategoryID;
    private String HeadCateegory;
    private String HeadType;
    private String HeadTypeName;
    /**
     * Stored as text, so sorting rows by it compares strings: "10" comes before "9" unless the
     * caller parses it as a number first.
     */
    private String OrderNo;

    public String getHeadID() {
        return HeadID;
    }

    public void setHeadID(String headID) {
        HeadID = headID;
    }

    public String getHeadName() {
        return HeadName;
    }

    public void setHeadName(String headName) {
        HeadName = headName;
    }

    public String getHeadCategoryID() {
        return HeadCategoryID;
    }

    public void setHeadCategoryID(String headCategoryID) {
        HeadCategoryID = headCategoryID;
    }

    public String getHeadCateegory() {
        return HeadCateegory;
    }

    public void setHeadCateegory(String headCateegory) {
        HeadCateegory = headCateegory;
    }

    public String getHeadType() {
        return HeadType;
    }

    public void setHeadType(String headType) {
        HeadType = headType;
    }

    public String getHeadTypeName() {
        return HeadTypeName;
    }

    public void setHeadTypeName(String headTypeName) {
        HeadTypeName = headTypeName;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }
}
