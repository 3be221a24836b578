/*
 * Tests payroll setup and output as admin. It covers salary heads and their check order, salary
 * structures and their status change, and assigning salary heads to employees and reading them
 * back. It also covers the provident fund, and publishing, generating and printing salary slips,
 * with a last check made as another user. Dialogs are filled by picking spinners by index and
 * typing fields, and lists are read as quoted rows. Rows of long lists are reached by building the
 * adapter's view at a computed position and clicking its control directly, then settling, rather
 * than scrolling.
 */
package com.brireto.educationerp.Fragement.HR;

import android.widget.ListView;

import com.brireto.educationerp.Fragement.HR.PayrollMAnagement.AssignedSalaryDetailFragement;
import com.brireto.educationerp.Fragement.HR.PayrollMAnagement.SalaryHeadFragement;
import com.brireto.educationerp.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** HR › Payroll. */
public class PayrollTest extends HrTest {

    @Test
    public void salaryHeadListAndCreate() {
        loginAs("admin");
        open("HR", "Payroll Management", "Salary Head");
        assertTrue(shown() instanceof SalaryHeadFragement);
        assertTrue(rows("list_salary_head").contains("\"HRA\""));
        open("create_salary_head");
        device.pick("salary_head", 3);
        device.pick("salary_category", 1);
        device.pick("salary_type_2", 2);
        device.type("order_no", "40");
        open("create_salary_head_popup");
        // The expected row pairs the head picked at index 3 with the category and type picked
        // after it.
        assertTrue(rows("list_salary_head"), rows("list_salary_head").contains("\"Conveyance\" \"Not Set\" \"Earning\" \"Variable\""));
    }

    @Test
    public void salaryHeadEditSavesTheTypedName() {
        loginAs("admin");
        open("HR", "Payroll Management", "Salary Head", "edit_salary_head");   // Basic's row
        // head_name1 is the edit dialog's name field; the typed name must replace the old one
        // while the H1 alias stays.
        device.type("head_name1", "Basic Pay");
        open("update_salary_head_popup");
        assertTrue(rows("list_salary_head"), rows("list_salary_head").contains("\"Basic Pay\" \"H1\""));
    }

    @Test
    public void salaryStructureCreateListsItActiveAndItsStatusChanges() {
        loginAs("admin");
        open("HR", "Payroll Management", "Salary Structure", "create_salary_structure");
        device.type("new_structure_name", "Structure 2027-28");
        open("start_date", "OK", "end_date", "OK", "create_popup_structure");   // the day after the calendar's end, 05/10/2027
        assertTrue(rows("list_salary_structure"), rows("list_salary_structure").contains("\"Structure 2027-28\" \"11/05/2027\" \"11/05/2027\" \"Active\""));
        ListView list = (ListView) device.find("list_salary_structure");   // the new row's status changes
        // The new structure is the adapter's last row, so its status control is clicked on a view
        // built for count minus one, and the confirm dialog then changes the status.
        list.getAdapter().getView(list.getCount() - 1, null, list).findViewById(R.id.status).performClick();
        open("okay_change_status");
        assertTrue(rows("list_salary_structure"), rows("list_salary_structure").contains("\"Structure 2027-28\" \"11/05/2027\" \"11/05/2027\" \"In-Active\""));
    }

    @Test
    public void salaryHeadChecksInOrder() {
        loginAs("admin");
        open("HR", "Payroll Management", "Salary Head", "create_salary_head", "create_salary_head_popup");
        assertEquals("Select Salary Header", text("error"));
        // Each retry fills one more field, so the five messages confirm the checks run header,
        // category, type, order number, then head name.
        device.pick("salary_head", 9);
        open("create_salary_head_popup");
        assertEquals("Select Salary Category", text("error"));
        device.pick("salary_category", 2);
        open("create_salary_head_popup");
        assertEquals("Select Salary Type", text("error"));
        device.pick("salary_type_1", 1);
        open("create_salary_head_popup");
        assertEquals("Order No is Required", text("error"));
        device.type("order_no", "50");
        open("create_salary_head_popup");
        assertEquals("Head name is Required", text("error"));
    }

    @Test
    public void aNewSalaryHeadDialogAsksForTheHeaderAgain() {
        loginAs("admin");
        open("HR", "Payroll Management", "Salary Head", "create_salary_head");
        device.pick("salary_head", 3);
        device.pick("salary_category", 1);
        device.pick("salary_type_2", 2);
        device.type("order_no", "40");
        // The reopened dialog must not keep the earlier picks, so filling only the order number
        // fails on the header again.
        open("create_salary_head_popup", "create_salary_head");   // the next dialog, nothing picked
        device.type("order_no", "50");
        open("create_salary_head_popup");
        assertEquals("Select Salary Header", text("error"));
    }

    @Test
    public void assignSalaryHeadsChecksAndAssigns() {
        loginAs("admin");
        open("HR", "Employee Management", "Add Employee");   // a second B.Com lecturer
        // A second B.Com lecturer is added so that an assignment to two employees can be checked;
        // this lecturer's offered salary is read back later.
        addLecturer("Patil", "Kiran", "Patil", "9800044455", "KP", "16500", "kiran.patil@school.example", "kiranp", "kp123", "kp123");
        open("HR", "Payroll Management", "Assign Salary Heads", "search_salary_head");
        assertEquals("Select Course", text("error"));
        open("course_edittext", "B.Com", "search_salary_head");
        assertEquals("Select Designation", text("error"));
        // Searching and pressing assign with nobody ticked gives the selection error.
        open("designation_edittext", "Lecturer", "search_salary_head", "assign_salary_btn");
        assertEquals("Select Atleast one Employee", text("error"));
        // Tapping two names ticks both, and the detail screen then takes the head amounts once for
        // all picked employees.
        open("Rahul Mehta", "Kiran Patil", "assign_salary_btn");
        assertTrue(String.valueOf(shown()), shown() instanceof AssignedSalaryDetailFragement);
        device.type("edit1", "9000");
        device.type("edit2", "3000");
        device.type("d_edit1", "800");
        open("assign_salary_head_btn");
        // Each pair holds an employee's name and the offered salary expected on that employee's
        // assignment.
        for (String[] employee : new String[][] {{"Rahul Mehta", "12000"}, {"Kiran Patil", "16500"}}) {   // each new assignment: its employee, salary and heads
            String name = employee[0];
            open("HR", "Payroll Management", "Employee Salary Heads", "course_edittext", "B.Com", "designation_edittext", "Lecturer");
            open("search_employee_head");
            assertTrue(rows("list_employee_salaryhead"), rows("list_employee_salaryhead")
                    .contains("\"" + name + "\" \"Structure 2026-27\" \"Lecturer\""));
            ListView list = (ListView) device.find("list_employee_salaryhead");
            // The two new assignments are the last rows, the earlier employee second from last and
            // the added one last; the name's first letter picks the offset of 2 or 1.
            list.getAdapter().getView(list.getCount() - (name.startsWith("R") ? 2 : 1), null, list).findViewById(R.id.edit_employee_salary).performClick();
            device.settle();
            // Joining the five fields into one string shows, in a single failure, which of the
            // name, the salary or the three head amounts is wrong.
            assertEquals(name + " " + employee[1] + " 9000 3000 800", text("employee_name") + " " + text("offer_salary") + " " + text("edit1") + " " + text("edit2") + " " + text("d_edit1"));
        }
        open("HR", "Payroll Management", "Employee Salary Heads", "course_edittext", "B.Sc Computer Science");   // not Rahul Mehta's
        open("designation_edittext", "Lecturer", "search_employee_head");
        // Searching another course must not list the B.Com assignments, so no rows come back.
        assertEquals("No Record Found.", toast());
    }

    @Test
    public void providentFundViewAndAssign() {
        loginAs("admin");
        open("HR", "Payroll Management", "Provident Fund", "course_edittext", "BBA", "search_provident_fund", "view_provident_fund");
        assertEquals("Priya Nair", text("txt_emploayee_name"));
        assertEquals("9000", text("employee_share"));
        device.pick("spinner_provident_type", 0);   // Fixed Amount
        device.type("employee_share", "1100");
        device.type("organization_share", "1300");
        // The saved row shows both shares with a (Rs) suffix when the type is a fixed amount.
        open("assign_provident_fund");
        assertTrue(rows("list_employee_providentfund"), rows("list_employee_providentfund")
                .contains("\"EMP003\" \"Priya Nair\" \"Fixed Amount\" \"1100 (Rs)\" \"1300 (Rs)\""));
    }

    @Test
    public void employeeSalaryHeadEditShowsTheAssignmentsHeads() {
        loginAs("admin");
        open("HR", "Payroll Management", "Employee Salary Heads", "course_edittext", "BBA", "designation_edittext", "Accountant");
        open("search_employee_head", "edit_employee_salary");
        assertEquals("Priya Nair", text("employee_name"));
        assertEquals("Basic 6000 HRA 3000 Provident Fund 720", text("txt1") + " " + text("edit1") + " " + text("txt2") + " "
                + text("edit2") + " " + text("d_txt1") + " " + text("d_edit1"));
        device.type("d_edit1", "750");
        open("assign_salary_head_btn");
        assertEquals("Record updated successfully.", toast());
        // Removing empty cells, the edit label and line breaks leaves exactly one row, so the
        // update changed the assignment rather than adding another.
        assertEquals("\"EMP003\" \"Priya Nair\" \"Structure 2024-25\" \"Accountant\" ", rows("list_employee_salaryhead")
                .replaceAll("\"\" |\"Edit employee salary\" |\n", ""));
        open("edit_employee_salary");
        // Reopening the edit shows that the typed 750 was stored.
        assertEquals("750", text("d_edit1"));
    }

    @Test
    public void publishAndGenerateSalarySlips() {
        loginAs("admin");
        open("HR", "Payroll Management", "Publish Salary Slip", "create_publish_Slip");
        device.pick("year_spinner", 3);
        // Year index 3 and month index 11 are expected to give the December row checked below.
        device.pick("month_spinner", 11);
        open("publish_date", "OK", "publish_popup_btn");
        // The publish date is left at the picker's default of today, formatted as the list shows
        // it.
        String today = new java.text.SimpleDateFormat("dd/MM/yyyy", java.util.Locale.ENGLISH).format(new java.util.Date());
        assertTrue(rows("list_publish_Salary"), rows("list_publish_Salary").contains("\"2024\" \"December\" \"" + today + "\""));
        open("HR", "Payroll Management", "Salary Slip", "select_date", "OK");
        device.pick("list_employee_recycler", 1);   // Rahul Mehta
        open("create_salary_slip");
        open("HR", "Payroll Management", "Print Salary Slip", "select_date", "OK", "search_slip");
        assertTrue(rows("list_employee_salaryslip"), rows("list_employee_salaryslip")
                .contains("\"EMP002\" \"Rahul Mehta\" \"Commerce\" \"Lecturer\""));
    }

    @Test
    public void selectAllAfterOneRowSendsEachEmployeeOnce() {
        loginAs("admin");
        open("HR", "Payroll Management", "Salary Slip", "select_date", "OK");
        device.pick("list_employee_recycler", 1);   // Rahul Mehta, then all
        open("CheckBox_All_Employee", "create_salary_slip");
        open("HR", "Payroll Management", "Print Salary Slip", "select_date", "OK", "search_slip");
        String slips = rows("list_employee_salaryslip");
        // split with limit -1 keeps trailing empty pieces, so pieces minus one counts the
        // occurrences; ticking one row and then all must still give one slip.
        assertEquals(slips, 1, slips.split("Rahul Mehta", -1).length - 1);
    }

    @Test
    public void publishedSlipsAreTheEmployeesOwn() {
        loginAs("librarian");
        quick("Salary Slip");
        // The librarian has no published slip of their own, so the quick link shows only the
        // no-record toast.
        assertEquals("No Record Found.", toast());
    }
}
