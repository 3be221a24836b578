/*
 * Walks the Fees screens: bank master, fees category with its details, student fees, assign fees
 * and the payment structure step. The seeded data is reached by picking the academic year at
 * position 1. The private searchStudents helper always picks that year, then the course, batch and
 * section by visible text, and searches, so every student list here comes from one class. Assign
 * tests go through the category step, next, then a payment mode, and check the list rows
 * afterwards.
 */
package com.brireto.educationerp.Fragement.Administration;

import android.widget.Spinner;

import com.brireto.educationerp.Fragement.AdministrationCommunicationTest;
import com.brireto.educationerp.Fragement.Administration.Fees.BankMasterFragement;
import com.brireto.educationerp.Fragement.Administration.Fees.PaymentStructureFragement;
import com.brireto.educationerp.Fragement.Administration.Fees.SearchStudentFeesFragement;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Administration › Fees. */
public class FeesTest extends AdministrationCommunicationTest {

    @Test
    public void bankMasterListsAndCreates() {
        loginAs("admin");
        open("Administration", "Fees", "Bank Master");
        assertTrue(shown() instanceof BankMasterFragement);
        assertTrue(screen().contains("\"HDFC Bank\""));
        open("create_bank_master", "create_bank_popup");
        // Only the bank name is checked on an empty form; the alias check is reached in a later
        // test once a name is present.
        assertTrue(screen().contains("Bank Name is required"));
        device.type("bank_name", "Canara Bank");
        device.type("bank_alias", "CB");
        open("create_bank_popup");
        assertEquals("Record saved successfully.", toast());
        assertTrue(rows("bank_master_list").contains("\"Canara Bank\""));
    }

    @Test
    public void bankSearchAfterAFailedLoadPagesOnTheFound() {
        loginAs("admin");
        open("Administration", "Fees");
        offline(() -> open("Bank Master"));   // the first load fails, so no total is saved
        device.type("searchView", "HDFC");
        open("btn_next");
        // The next page keeps the search, so a seeded bank that does not match is absent.
        assertTrue(rows("bank_master_list"), rows("bank_master_list").contains("\"HDFC Bank\"") && !rows("bank_master_list").contains("State Bank"));
    }

    @Test
    public void bankRulesAndFeesCategoryByYearAndCourse() {
        loginAs("admin");
        open("Administration", "Fees", "Bank Master", "create_bank_master");
        device.type("bank_name", "HDFC Bank");
        open("create_bank_popup");
        assertTrue(screen().contains("Alias is required"));
        device.type("bank_alias", "H2");
        open("create_bank_popup");
        // A name already on the list is refused even with a new alias, and the toast names the
        // existing bank.
        assertEquals("HDFC Bank already exists.", toast());
        open("close", "Administration", "Fees", "Fees Category");
        // Fees Category lists nothing until an academic year is picked; position 1 brings up the
        // seeded categories.
        assertEquals("", rows("list_fees_category"));
        device.pick("academic_spinner", 1);
        assertTrue(rows("list_fees_category").contains("\"Teaching\""));
        open("create_fees_category", "multi_course", "B.Com", "done_btn", "multi_batch");
        // The batch picker offers only the batches of the courses ticked in the course picker, one
        // row per batch with its checkbox.
        assertEquals("\"Checkbox\" \"FY B.Com\" \n", rows("recycler_batch_list"));   // the batches of the course picked
        open("FY B.Com", "done_btn", "start_Date", "OK", "end_Date", "OK", "due_Date", "OK");
        device.type("category_name", "Sports Fund");
        device.type("advance_amount", "3000");
        device.type("description", "Sports kit");
        open("create_btn_fees");
        // After creating, the year is picked again and the list searched, so the detail button
        // tapped next is the new category's.
        device.pick("academic_spinner", 1);
        device.type("searchView", "Sports Fund");
        open("add_fees_detail");   // a new category takes fees details
        // Detail head position 2 shows as Library Fees at the front of the new detail row, ahead
        // of its description and amount.
        device.pick("fees_detail_spinner", 2);
        device.type("amount", "2200");
        device.type("description_popup", "Ground rent");
        open("create_popup_btn");
        device.pick("academic_spinner", 1);
        device.type("searchView", "Sports Fund");
        open("view_fees_detail");
        assertEquals("Sports Fund", text("category_name"));
        assertTrue(screen().contains("add_detail AppCompatButton"));
        assertTrue(rows("list_fees_detail"), rows("list_fees_detail").startsWith("\"Library Fees\" \"Ground rent\" \"2200\""));
    }

    @Test
    public void studentFeesSearchNeedsYearThenLists() {
        loginAs("admin");
        open("Administration", "Fees", "Student Fees", "search_student");
        // The search reports the missing year in the error view before any list appears.
        assertTrue(screen().contains("error AppCompatTextView \"Select Academic Year\""));
        searchStudents();
        assertTrue(shown() instanceof SearchStudentFeesFragement);
        assertTrue(rows("listview_student").contains("\"Aarav Patil\""));
        open("view_fees", "edit_fees_cat");   // the fee detail's edit opens with its head picked
        // The seeded detail's head is at spinner position 1, and the edit must preselect it so
        // that only the amount changes.
        assertEquals(1, ((Spinner) device.find("fees_detail_spinner")).getSelectedItemPosition());
        device.type("amount", "16500");
        open("update_popup_btn");
        assertEquals("Record updated successfully.", toast());
        // The edited row keeps its head and remark and shows the new amount.
        assertTrue(rows("list_fees_detail"), rows("list_fees_detail").startsWith("\"Tuition Fees\" \"Sample remarks 1\" \"16500\""));
    }

    @Test
    public void assignFeesToTheStudentWithoutFees() {
        loginAs("admin");
        open("Administration", "Fees", "Assign Fees");
        searchStudents();
        device.pick("recycler_student_list", 1);   // Kavya Deshmukh, the only one without fees
        open("assign_fees");
        device.pick("spinner_fees_category", 1);
        open("next_btn");
        device.pick("spinner_fees_category", 1);   // Lumpsum
        open("assign_btn_fees");
        // Spinner position 1 on the category step and position 1 on the mode step together make a
        // complete lumpsum assignment.
        assertEquals("Record updated successfully.", toast());
        open("Administration", "Fees", "Student Fees");
        searchStudents();
        // The student's row now ends with the Assigned status after code, phone, course, batch and
        // section.
        assertTrue(rows("listview_student"), rows("listview_student")
                .contains("\"STU004\" \"Kavya Deshmukh\" \"9876543214\" \"B.Sc Computer Science\" \"FY B.Sc CS\" \"Section A\" \"Assigned\""));
    }

    @Test
    public void selectAllUncheckedClearsARowPickedBefore() {
        loginAs("admin");
        open("Administration", "Fees", "Assign Fees");
        searchStudents();
        device.pick("recycler_student_list", 0);
        // Ticking select-all and then unticking it must also clear the row that was ticked by hand
        // before.
        open("CheckBox_All", "CheckBox_All");
        assertFalse(screen(), screen().contains("checkbox_id AppCompatCheckBox \"Checkbox id\" checked"));
    }

    @Test
    public void installmentsWithAnIncompleteRowAreNotAssigned() {
        loginAs("admin");
        open("Administration", "Fees", "Assign Fees");
        searchStudents();
        device.pick("recycler_student_list", 1);
        open("assign_fees");
        device.pick("spinner_fees_category", 1);
        open("next_btn");
        device.pick("spinner_fees_category", 2);   // Installment
        device.type("amount_1", "5000");
        open("date_1", "OK", "add_installment", "assign_btn_fees");   // the second row left empty
        // The incomplete second installment keeps the screen on the payment structure with the
        // reason shown, instead of assigning.
        assertTrue(shown() instanceof PaymentStructureFragement);
        assertEquals("Amount & Date Both fields are Required", text("error"));
    }

    private void searchStudents() {
        device.pick("academic_spinner", 1);
        open("course_edittext", "B.Sc Computer Science", "batch_edittext", "FY B.Sc CS", "section_edittext", "Section A", "search_student");
    }
}
