package com.brireto.educationerp.Fragement.HR;

import com.brireto.educationerp.EmployeeProfileActivity;
import com.brireto.educationerp.Fragement.HR.EmployeeManagement.DesignationFragement;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 20: HR › Employee Management. */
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
        assertTrue(toast(), toast().contains("exist"));
    }

    @Test
    public void editEmployeeProfile() {
        loginAs("admin");
        open("HR", "Employee Management", "Manage Employee", "search_employee");
        assertEquals("Course is required", text("error"));
        open("course_edittext", "B.Sc Computer Science", "search_employee", "EMP001");
        device.type("first_name", "");
        open("update_employee_personal");
        assertEquals("Enter First Name", text("error"));
        device.type("first_name", "Anil");
        open("update_employee_personal");
        assertEquals("Record updated successfully.", toast());
        open("txt_address", "txt_personal");
        assertEquals("Anil", text("first_name"));
    }

    @Test
    public void addEmployeeListsItAndItsProfileIsNotTheAdmins() {
        loginAs("admin");
        open("HR", "Employee Management", "Add Employee");
        String no = text("employee_no");
        for (String[] field : new String[][] {{"surname", "Kale"}, {"first_name", "Sunil"}, {"last_name", "Kale"}, {"mob_num", "9800011122"},
                {"name_alias", "SK"}, {"offer_salary", "18000"}, {"email_add", "sunil.kale@school.example"}, {"username", "sunilk"},
                {"passowrd", "sk123"}, {"confirm_pass", "sk123"}}) {
            device.type(field[0], field[1]);
        }
        open("course_edittext", "B.Com", "department_edittext", "Commerce", "designation_editext", "Lecturer",
                "category_edittext", "Teaching", "user_role_edittext", "User Role 2", "create_btn_employee");
        assertEquals("Record saved successfully.", toast());
        open("course_edittext", "B.Com", "search_employee");
        String rows = rows("list_employee_search");
        assertTrue(rows, rows.matches("(?s).*\"" + no + "\"[^\n]*\"Sunil Kale\"[^\n]*\"9800011122\"[^\n]* \"sunil.kale@school.example\" \"Commerce\" \"Lecturer\".*"));
        open(no);   // the new employee's profile, not the admin's (EMP004, System Administrator)
        assertTrue(device.current() instanceof EmployeeProfileActivity);
        assertFalse(screen(), screen().contains("Administrator"));
    }
}
