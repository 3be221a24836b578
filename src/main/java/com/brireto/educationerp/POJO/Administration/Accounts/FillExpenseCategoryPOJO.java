/*
 * Carries an expense category ID and name as plain strings. The setters store whatever they
 * receive, null included, and the getters return it unchanged, so any trimming or validation is
 * left to callers.
 */
package com.brireto.educationerp.POJO.Administration.Accounts;

public class FillExpenseCategoryPOJO
{
    String ExpCategoryId;
    String ExpCategoryName;

    public String getExpCategoryId() {
        return ExpCategoryId;
    }

    public void setExpCategoryId(String expCategoryId) {
        ExpCategoryId = expCategoryId;
    }

    public String getExpCategoryName() {
        return ExpCategoryName;
    }

    public void setExpCategoryName(String expCategoryName) {
        ExpCategoryName = expCategoryName;
    }
}
