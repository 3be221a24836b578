/*
 * Checks the Accounts screens: the expense category list with its validation, create, edit, delete
 * and paging, and the payable list with its running totals. Each test logs in as admin and walks
 * the menu by visible labels. Some add records first so that later steps see them. Two wrap the
 * first load in offline so that paging starts with no total saved.
 */
package com.brireto.educationerp.Fragement.Administration;

import android.widget.TextView;

import com.brireto.educationerp.Fragement.AdministrationCommunicationTest;
import com.brireto.educationerp.Fragement.Administration.Accounts.ExpenseCategoryFragement;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Administration › Accounts. */
public class AccountsTest extends AdministrationCommunicationTest {

    @Test
    public void expenseCategoryListsAndCreates() {
        loginAs("admin");
        open("Administration", "Accounts", "Exp. Category");
        assertTrue(shown() instanceof ExpenseCategoryFragement);
        assertTrue(screen().contains("\"Stationery\""));
        open("create_expense_category", "create_cat_popup");
        // The popup refuses an empty name, and the same popup button saves once a name is typed.
        assertTrue(screen().contains("Category Name is Required"));
        device.type("cat_name", "Travel");
        open("create_cat_popup");
        assertTrue(rows("expense_cat_list").contains("\"Travel\""));
    }

    @Test
    public void expenseCategoryNextKeepsTheSearch() {
        loginAs("admin");
        open("Administration", "Accounts", "Exp. Category");
        for (int i = 1; i <= 8; i++) {   // 11 categories, more than a page
            open("create_expense_category");
            device.type("cat_name", "Travel " + i);
            open("create_cat_popup");
        }
        device.type("searchView", "Travel");
        // Paging forward must keep the typed filter: a seeded category that does not match would
        // appear on the next page if the search were dropped.
        open("btn_next");
        assertFalse(rows("expense_cat_list"), rows("expense_cat_list").contains("\"Stationery\""));
    }

    @Test
    public void expenseCategoryNextAfterAFailedLoadDoesNotCrash() {
        loginAs("admin");
        open("Administration", "Accounts");
        offline(() -> open("Exp. Category"));   // the first load fails, so no total is saved
        device.type("searchView", "Stationery");
        // Paging after the failed first load must still work from the search, and the match has to
        // be listed.
        open("btn_next");
        assertTrue(rows("expense_cat_list"), rows("expense_cat_list").contains("\"Stationery\""));
    }

    @Test
    public void expenseCategoryEditDeleteAndPayableTotals() {
        loginAs("admin");
        open("Administration", "Accounts", "Exp. Category", "edit_cat");
        TextView name = (TextView) device.find("cat_name");
        // The edit popup opens filled with the first row's name, and the renamed category is
        // expected at the top of the list.
        assertEquals("Electricity", name.getText().toString());
        name.setText("Power");
        device.click("update_cat_popup");
        assertTrue(rows("expense_cat_list").startsWith("\"Power\""));
        open("delete_cat");
        device.click("okay_delete_item");
        assertFalse(rows("expense_cat_list").contains("\"Power\""));
        open("Administration", "Accounts", "Payable");
        // The seeded payable total before any new payable is 36000, the base for the sums below.
        assertTrue(screen(), screen().contains("total_payable AppCompatTextView \"36000\""));
        open("create_payable", "category_edittext", "Stationery", "start_date", "OK", "end_date", "OK");
        device.type("payee_name", "City Power Co");
        device.type("total_amount", "5000");
        device.type("paying_amount", "2000");
        open("payment_date", "OK", "pay_Amount_btn");
        assertTrue(rows("list_payable_detail"), rows("list_payable_detail").contains("\"City Power Co\" \"Stationery\" \"5000\" \"2000\" \"3000\""));
        String totals = screen();   // each grown by the payable's total, paid and due
        // Worked: a 5000 payable with 2000 paid raises 36000 to 41000 and the paid total to 26000.
        // 41000 less 26000 leaves the 15000 due, which is the earlier due plus the row's 3000.
        assertTrue(totals, totals.contains("total_payable AppCompatTextView \"41000\"") && totals.contains("total_paid AppCompatTextView \"26000\"")
                && totals.contains("total_due_amouont AppCompatTextView \"15000\""));
        open("fab_search");
        device.type("search_text", "City Power");
        // The search narrows the list to the new payee, so the edit button tapped is on that row.
        open("edit_payee");   // a payment on the edit screen raises the paid amount and keeps the payee
        assertEquals("City Power Co", text("payee_name"));
        device.type("paying_amount", "1000");
        open("payment_date", "OK", "pay_Amount_btn");
        // A further 1000 moves the row from 2000 paid and 3000 due to 3000 paid and 2000 due,
        // while its 5000 total stays.
        assertTrue(rows("list_payable_detail"), rows("list_payable_detail").contains("\"City Power Co\" \"Stationery\" \"5000\" \"3000\" \"2000\""));
    }
}
