/*
 * Drives the HR employee screens as admin. The designation list is checked along with its
 * required-field and duplicate checks. A searched employee's personal details are edited, a
 * lecturer is added and that employee's profile is opened, and the guardian tab is read on two
 * different profiles. addLecturer comes from the HR base class and fills the add form. The
 * employee number is read before it, so the search result and the profile can be matched to the
 * new record.
 */
package com.brireto.educationerp.Fragement.HR;

import com.brireto.educationerp.EmployeeProfileActivity;
import com.brireto.educationerp.Fragement.HR.EmployeeManagement.DesignationFragement;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** HR › Employee Management. */
public class EmployeeManagementTest extends HrTest {

    @Test
    public void designationListAndCreate() {
        loginAs("admin");
        open("HR", "Employee Management", "Designation");
        assertTrue(shown() instanceof DesignationFragement);
        assertTrue(rows("list_designation").contains("\"Lecturer\""));
        open("create_designation");
        device.type("new_designation_name", "Dean");
        device.type("new_designation_alias", "D");
        // The same id opens the dialog and submits it, so this second create_designation is the
        // dialog's button.
        open("create_designation");
        assertTrue(rows("list_designation"), rows("list_designation").contains("\"Dean\""));
    }

    @Test
    public void designationChecks() {
        loginAs("admin");
        open("HR", "Employee Management", "Designation", "create_designation", "create_designation");
        assertEquals("Designation is required", text("error"));
        device.type("new_designation_name", "Professor");
        open("create_designation");
        assertEquals("Alias is required", text("error"));
        device.type("new_designation_alias", "P2");
        open("create_designation");
        // Both fields are filled here, so the toast containing exist comes from a duplicate check,
        // not from the required-field checks above.
        assertTrue(toast(), toast().contains("exist"));
    }

    @Test
    public void editEmployeeProfile() {
        loginAs("admin");
        open("HR", "Employee Management", "Manage Employee", "search_employee");
        assertEquals("Course is required", text("error"));
        open("course_edittext", "B.Sc Computer Science", "search_employee", "EMP001");
        // Typing an empty string clears the loaded first name so that the update fails the
        // required check.
        device.type("first_name", "");
        open("update_employee_personal");
        assertEquals("Enter First Name", text("error"));
        device.type("first_name", "Anil");
        open("update_employee_personal");
        assertEquals("Record updated successfully.", toast());
        // Switching tabs away and back rebuilds the personal tab before the name is read.
        open("txt_address", "txt_personal");
        assertEquals("Anil", text("first_name"));
    }

    @Test
    public void addEmployeeListsItAndItsProfileIsNotTheAdmins() {
        loginAs("admin");
        open("HR", "Employee Management", "Add Employee");
        String no = text("employee_no");
        addLecturer("Kale", "Sunil", "Kale", "9800011122", "SK", "18000", "sunil.kale@school.example", "sunilk", "sk123", "sk123");
        assertEquals("Record saved successfully.", toast());
        open("course_edittext", "B.Com", "search_employee");
        String rows = rows("list_employee_search");
        // The (?s) flag lets .* cross lines, while [^\n]* keeps the number, name, mobile and email
        // on one row of the list.
        assertTrue(rows, rows.matches("(?s).*\"" + no + "\"[^\n]*\"Sunil Kale\"[^\n]*\"9800011122\"[^\n]* \"sunil.kale@school.example\" \"Commerce\" \"Lecturer\".*"));
        open(no);   // the new employee's profile, not the admin's (EMP004, System Administrator)
        assertTrue(device.current() instanceof EmployeeProfileActivity);
        assertFalse(screen(), screen().contains("Administrator"));
    }

    @Test
    public void guardianRelationOfAnotherEmployeeIsNotShown() {
        loginAs("admin");
        open("HR", "Employee Management", "Manage Employee", "course_edittext", "B.Sc Computer Science", "search_employee", "EMP001", "txt_guardians");
        assertEquals("Father", text("relation_edittext"));
        device.back();
        device.back();
        // The two backs leave the profile and its search list before the admin's own profile is
        // opened from the quick menu.
        open("quickdata", "viewProfile", "txt_guardians");   // the admin has no guardian record
        assertEquals("", text("relation_edittext"));
    }
}
