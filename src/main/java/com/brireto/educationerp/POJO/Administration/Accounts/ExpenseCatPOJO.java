/*
 * Holds an expense category as two strings, an ID and a name. Each is read and written through a
 * matching getter and setter with no checks, so both start as null until set.
 */
package com.brireto.educationerp.POJO.Administration.Accounts;

public class ExpenseCatPOJO
{
    String ExpenseCatID;
    String ExpenseCatName;

    public String getExpenseCatID() {
        return ExpenseCatID;
    }

    public void setExpenseCatID(String expenseCatID) {
        ExpenseCatID = expenseCatID;
    }

    public String getExpenseCatName() {
        return ExpenseCatName;
    }

    public void setExpenseCatName(String expenseCatName) {
        ExpenseCatName = expenseCatName;
    }
}
