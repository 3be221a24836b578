package com.brireto.educationerp.Fragement.Settings;

import com.brireto.educationerp.Fragement.DocLibAppTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 38: Settings › Manage Account. */
public class ManageAccountTest extends DocLibAppTest {

    @Test
    public void employeeSearchListsEmployees() {
        loginAs("admin");
        open("Settings", "Manage Account", "Employee", "search_employee_resetpass");
        assertTrue(screen().contains("\"Department is required\""));
        open("course_edittext", "B.Sc Computer Science", "department_edittext", "Science");
        open("designation_edittext", "Professor", "category_edittext", "Teaching");
        open("search_employee_resetpass");
        assertTrue(screen().contains("\"Anita Sharma\""));
        open("reset_key");
        device.click("okay_delete_item");
        assertEquals("Record updated successfully.", toast());
    }
}
