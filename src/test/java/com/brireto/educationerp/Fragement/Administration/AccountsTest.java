package com.brireto.educationerp.Fragement.Administration;

import android.widget.TextView;

import com.brireto.educationerp.Fragement.AdmincommTest;
import com.brireto.educationerp.Fragement.Administration.Accounts.ExpenseCategoryFragement;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 26: Administration › Accounts. */
public class AccountsTest extends AdmincommTest {

    @Test
    public void expenseCategoryListsAndCreates() {
        loginAs("admin");
        open("Administration", "Accounts", "Exp. Category");
        assertTrue(shown() instanceof ExpenseCategoryFragement);
        assertTrue(screen().contains("\"Stationery\""));
        open("create_expense_category", "create_cat_popup");
        assertTrue(screen().contains("Category Name is Required"));
        device.type("cat_name", "Travel");
        open("create_cat_popup");
        assertTrue(rows("expense_cat_list").contains("\"Travel\""));
    }

    @Test
    public void expenseCategoryEditDeleteAndPayableTotals() {
        loginAs("admin");
        open("Administration", "Accounts", "Exp. Category", "edit_cat");
        TextView name = (TextView) device.find("cat_name");
        assertEquals("Electricity", name.getText().toString());
        name.setText("Power");
        device.click("update_cat_popup");
        assertTrue(rows("expense_cat_list").startsWith("\"Power\""));
        open("delete_cat");
        device.click("okay_delete_item");
        assertFalse(rows("expense_cat_list").contains("\"Power\""));
        open("Administration", "Accounts", "Payable");
        assertTrue(screen().contains("total_due_amouont AppCompatTextView \"15000\""));
    }
}
