/*
 * Holds one salary head's values in eight string fields, each read and written through its own
 * getter and setter with no checks or conversion, so any field never set reads back as null.
 */
package com.brireto.educationerp.POJO.HR.PayrollManagement;

/**
 * One salary head row of the Salary Head list.
 */
public class SalaryHeadPOJO {

    private String SalaryHeadID;
    private String SalryHeadName;
    private String HeadAlias;
    private String HeadCategoryID;
    private String HeadCategoryName;
    private String HeadTypeID;
    private String HeadTypeName;
    /**
     * OrderNo is kept as text, so nothing here orders heads by number; compared as strings, "10"
     * comes before "9" because '1' sorts before '9', so a caller sorting by it has to parse it
     * first.
     */
    private String OrderNo;

    public String getSalaryHeadID() {
        return SalaryHeadID;
    }

    public void setSalaryHeadID(String salaryHeadID) {
        SalaryHeadID = salaryHeadID;
    }

    /**
     * The getter and setter names follow the field's spelling SalryHeadName, so code using this
     * property must use that spelling too.
     */
    public String getSalryHeadName() {
        return SalryHeadName;
    }

    public void setSalryHeadName(String salryHeadName) {
        SalryHeadName = salryHeadName;
    }

    public String getHeadAlias() {
        return HeadAlias;
    }

    public void setHeadAlias(String headAlias) {
        HeadAlias = headAlias;
    }

    public String getHeadCategoryID() {
        return HeadCategoryID;
    }

    public void setHeadCategoryID(String headCategoryID) {
        HeadCategoryID = headCategoryID;
    }

    public String getHeadCategoryName() {
        return HeadCategoryName;
    }

    public void setHeadCategoryName(String headCategoryName) {
        HeadCategoryName = headCategoryName;
    }

    public String getHeadTypeID() {
        return HeadTypeID;
    }

    public void setHeadTypeID(String headTypeID) {
        HeadTypeID = headTypeID;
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
