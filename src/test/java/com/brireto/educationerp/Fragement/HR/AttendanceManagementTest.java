package com.brireto.educationerp.Fragement.HR;

import com.brireto.educationerp.Fragement.HR.AttendanceManagement.SearchManageAttendanceFragement;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 21: HR › Attendance Management. */
public class AttendanceManagementTest extends HrTest {

    @Test
    public void searchEmployeeAttendance() {
        loginAs("admin");
        open("HR", "Attendance Management", "Manage Attendance", "course_edittext", "B.Sc Computer Science");
        open("department_edittext", "Science", "select_date", "OK", "search_employee_attendance");
        assertTrue(String.valueOf(shown()), shown() instanceof SearchManageAttendanceFragement);
        assertTrue(rows("list_employee_attendance").contains("\"Anita Sharma\""));
        open("edit_employee_attendance");
        device.pick("attendance_Spinner", 2);   // Leave
        open("update_popup_attendance");
        assertEquals("Record updated successfully.", toast());
        assertTrue(rows("list_employee_attendance").contains("\"Anita Sharma\" \"L\""));
    }

    @Test
    public void searchChecksInOrder() {
        loginAs("admin");
        open("HR", "Attendance Management", "Manage Attendance", "search_employee_attendance");
        assertEquals("Course is Required", text("error"));
        open("course_edittext", "BBA", "search_employee_attendance");
        assertEquals("Department is Required", text("error"));
        open("department_edittext", "Commerce", "search_employee_attendance");
        assertEquals("Please Select Date", text("error"));
    }
}
