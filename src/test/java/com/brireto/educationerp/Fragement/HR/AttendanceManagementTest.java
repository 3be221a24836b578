package com.brireto.educationerp.Fragement.HR;

import com.brireto.educationerp.Fragement.HR.AttendanceManagement.SearchManageAttendanceFragement;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 21: HR › Attendance Management. */
public class AttendanceManagementTest extends HrTest {

    @Test
    public void takenAttendanceShowsOnItsDayAndAnEditKeepsIt() {
        loginAs("admin");
        open("HR", "Attendance Management", "Manage Attendance", "daily_attendance", "course_edittext", "All");
        open("department_edittext", "All", "select_date", "OK", "search_employee_attendance");
        device.type("et_absent_remark", "Dental appointment");
        open("take_attendance", "course_edittext", "All", "department_edittext", "All", "select_date", "OK", "search_employee_attendance");
        assertTrue(String.valueOf(shown()), shown() instanceof SearchManageAttendanceFragement);
        // the rows taken today, each with its status and remark, and no row of another day
        String day = "\"" + new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH).format(new Date()) + "\" ";
        String edit = "\"Edit employee attendance\" \n";
        assertEquals(day + "\"Anita Sharma\" \"H\" \"Dental appointment\" " + edit + day + "\"Rahul Mehta\" \"P\" " + edit
                + day + "\"Priya Nair\" \"P\" " + edit + day + "\"System Administrator\" \"P\" " + edit, rows("list_employee_attendance").replace("\"\" ", ""));
        open("edit_employee_attendance");
        device.pick("attendance_Spinner", 2);   // Leave
        open("update_popup_attendance");
        assertEquals("Record updated successfully.", toast());
        assertTrue(rows("list_employee_attendance").replace("\"\" ", "").startsWith(day + "\"Anita Sharma\" \"L\" " + edit));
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
