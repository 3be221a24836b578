/*
 * Tests leave setup and use: leave types, and leave durations whose rows pair a leave type with a
 * day count. It also covers assigning a duration to employees, and applying for, listing and
 * deleting leave as an employee and as the admin. createDuration fills a new duration with two
 * rows but does not submit it, so each caller decides whether to add rows, delete one or submit
 * first. Lists whose row binding sends a request are read and then settled before asserting. Dates
 * are built from the device clock in each list's own format, so the tests hold on any day.
 */
package com.brireto.educationerp.Fragement.HR;

import com.brireto.educationerp.Fragement.HR.LeaveManagement.LeaveAssignFragement;
import com.brireto.educationerp.Fragement.HR.LeaveManagement.LeaveTypeFragement;
import com.brireto.educationerp.R;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** HR › Leave Management. */
public class LeaveManagementTest extends HrTest {

    @Test
    public void leaveTypeListAndCreate() {
        loginAs("admin");
        open("HR", "Leave Management", "Leave Type");
        assertTrue(shown() instanceof LeaveTypeFragement);
        assertTrue(rows("leave_list").contains("\"Earned Leave\""));
        open("create_leave");
        device.type("leave_name", "Study Leave");
        device.pick("gender_spinner", 2);
        open("create_btn_leave");
        assertTrue(rows("leave_list"), rows("leave_list").contains("\"Study Leave\""));
    }

    @Test
    public void leaveAssignChecksAndAssign() {
        loginAs("admin");
        // Searching before any course is picked gives the first error; the create flow is then
        // opened on the same screen.
        open("HR", "Leave Management", "Leave Assign", "search_assigned_leave");
        assertEquals("Select Course", text("error"));
        open("create_leave_assigned", "course_edittext", "B.Com", "department_edittext", "Commerce");
        open("search_employee_detail");
        assertEquals("Select Leave Duration", text("error"));
        // Without a picked duration the employee search fails, so the spinner is set before
        // searching again.
        device.pick("leave_year_spinner", 3);
        open("search_employee_detail");
        open("Rahul Mehta", "assign_leave_btn");   // a tap unticks the ticked employee
        assertEquals("Select Atleast one Employee", text("error"));
        // The second tap ticks the employee again, so the assign succeeds and returns to the
        // assignment list fragment.
        open("Rahul Mehta", "assign_leave_btn");
        assertTrue(String.valueOf(shown()), shown() instanceof LeaveAssignFragement);
        assertEquals("Record saved successfully.", toast());
        open("course_edittext", "B.Com", "department_edittext", "Commerce");
        device.pick("leave_year_spinner", 3);
        open("search_assigned_leave");
        String assigned = rows("list_assigned_employee");
        // The rows text is captured first, and settle then drains the requests that each row bind
        // started before the next tap.
        device.settle();   // each row bind sends a request
        assertTrue(assigned, assigned.contains("\"EMP002\" \"Rahul Mehta\" \"9876543212\" \"Lecturer\" \"Leave Year 2024-25\""));
        open("view_leave_assigned");   // the new assignment holds its leave year's types and days
        String leaves = rows("list_assigned_employee_leave");
        device.settle();
        assertTrue(leaves, leaves.contains("\"Leave Year 2024-25\" \"Earned Leave\" \"10\""));
        open("edit_leave_duration");   // an earlier leave year's days stay
        assertEquals("You can not Edit Data For this Leave Duration", toast());
    }

    @Test
    public void leaveAssignViewUpdatesTheDaysOfTheCurrentYear() {
        loginAs("admin");
        open("HR", "Leave Management", "Leave Assign", "course_edittext", "B.Sc Computer Science", "department_edittext", "Science");
        device.pick("leave_year_spinner", 1);
        open("search_assigned_leave", "view_leave_assigned", "edit_leave_duration");
        // The value 24 replaces the loaded day count, and the row check below expects it in place
        // of the old value.
        device.type("30", "24");   // the days field, whose id is its row's position
        open("update_leave_duration");
        assertEquals("Record updated successfully.", toast());
        String leaves = rows("list_assigned_employee_leave");
        device.settle();
        // The current duration's days can be edited, unlike the earlier year that the previous
        // test sees refused.
        assertTrue(leaves, leaves.contains("\"Leave Year 2026-27\" \"Casual Leave\" \"24\""));
    }

    @Test
    public void appMadeLeaveYearsTypesReachItsAssignment() {
        loginAs("admin");
        createDuration("Leave Year 2027-28", "2027-06-01", "2028-05-31");
        // submit_btn_duration saves the duration that createDuration left open before moving on to
        // leave assign.
        open("submit_btn_duration", "HR", "Leave Management", "Leave Assign", "create_leave_assigned", "course_edittext", "B.Com",
                "department_edittext", "Commerce");
        // Index 4 is expected to be the newly saved duration, and the same index is picked again
        // on the search form.
        device.pick("leave_year_spinner", 4);
        // With no employee tapped, assign_leave_btn succeeds, so the employee search must tick its
        // results itself, as the earlier test's untick tap also shows.
        open("search_employee_detail", "assign_leave_btn", "course_edittext", "B.Com", "department_edittext", "Commerce");
        device.pick("leave_year_spinner", 4);
        open("search_assigned_leave", "view_leave_assigned");   // the assignment holds each of the year's types and days
        String leaves = rows("list_assigned_employee_leave");
        device.settle();
        // Seven and four are the day counts that createDuration gives its first and second rows.
        assertTrue(leaves, leaves.contains("\"Leave Year 2027-28\" \"Casual Leave\" \"7\"") && leaves.contains("\"Sick Leave\" \"4\""));
        // rowAt clicks the delete icon of row 1, the second row, so the confirmation removes only
        // the four-day type.
        rowAt("list_assigned_employee_leave", 1, R.id.delete_assigned_leave);   // Sick Leave's delete leaves Casual Leave
        open("okay_delete_item");
        leaves = rows("list_assigned_employee_leave");
        device.settle();
        assertTrue(leaves, leaves.contains("\"Casual Leave\" \"7\"") && !leaves.contains("Sick Leave"));
        open("HR", "Leave Management", "Leave Duration");   // and the year's edit drops it
        device.type("searchView", "2027-28");
        // delete_duration_2 removes the duration's second row, so after saving and reopening only
        // leave_days_1 exists.
        open("edit_duration", "delete_duration_2", "submit_btn_duration");
        device.type("searchView", "2027-28");
        open("edit_duration");
        assertTrue(screen().contains("leave_days_1") && !screen().contains("leave_days_2"));
    }

    @Test
    public void employeeAppliesForLeave() {
        loginAs("employee");
        quick("Leave Application");
        open("apply_btn_leave");
        // The consumed-leave list must begin with the first type and its 30 days before any type
        // is chosen.
        assertTrue(rows("listview_consumed_leave"), rows("listview_consumed_leave").startsWith("\"Casual Leave\" \"30\""));
        device.pick("leave_type_spinner", 2);
        // 86400000 ms is one day, so the end is two days after today, and the leave counts both
        // ends: 3 days.
        Date end = new Date(System.currentTimeMillis() + 2 * 86400000L);   // today to the day after tomorrow: 3 days
        // OK on the start picker keeps today; only the end date is typed.
        open("start_date_leave", "OK", "end_date_leave");
        device.type("datePicker", new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(end));
        open("OK");
        device.type("reason", "Sister's wedding");
        open("create_btn_applyLeave");
        SimpleDateFormat shown = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
        String today = shown.format(new Date());
        String current = rows("list_assigned_employee");
        // The row begins with the applied date and ends with the day count, so the start date, the
        // end date and 3 must all match.
        assertTrue(current, current.contains("\"" + today + "\" \"Leave Year 2026-27\" \"Sick Leave\" \"" + today + "\" \""
                + shown.format(end) + "\" \"3\""));
        open("history_tab");
        assertTrue(rows("list_history_employee"), rows("list_history_employee").contains("\"Sister's wedding\" \"Pending\""));
    }

    @Test
    public void adminsLeaveListsInLeaveApplicationAndIsDeleted() {
        loginAs("admin");
        // The admin reaches the same application form from the quick menu, with both pickers left
        // on today, which gives a one-day leave.
        open("quickdata", "leave_application_quick", "apply_btn_leave");
        device.pick("leave_type_spinner", 1);
        open("start_date_leave", "OK", "end_date_leave", "OK");
        device.type("reason", "Conference in Pune");
        open("create_btn_applyLeave");
        open("HR", "Leave Management", "Leave Application", "course_edittext", "B.Sc Computer Science", "date_range", "OK");
        open("search_leave_application");
        String today = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(new Date());
        String listed = rows("list_application_manager");
        // This manager list formats dates as dd/MM/yyyy, unlike the dd-MMM-yyyy format of the
        // employee's own list.
        assertTrue(listed, listed.contains("\"" + today + "\" \"System Administrator\" \"Leave Year 2026-27\" \"Casual Leave\" \""
                + today + "\" \"" + today + "\""));
        open("quickdata", "leave_application_quick", "delete_leave_application", "okay_delete_item");
        assertEquals("No Record Found.", toast());   // the admin's only leave is gone
    }

    @Test
    public void leaveReportingRowIsDeleted() {
        loginAs("admin");
        open("HR", "Leave Management", "Leave Reporting", "course_edittext", "B.Com", "department_edittext", "Commerce", "search_leave_report");
        assertTrue(rows("list_reporting_employee"), rows("list_reporting_employee").contains("\"Head of Department\""));
        open("delete_reporting_leave", "okay_delete_item");   // the department's only row: the search that follows finds none
        assertEquals("No Record Found.", toast());
    }

    @Test
    public void editLeaveDuration() {
        loginAs("admin");
        open("HR", "Leave Management", "Leave Duration", "edit_duration");
        // Clearing the loaded name first gives the required error before a new name is saved.
        device.type("duration_name", "");
        open("submit_btn_duration");
        assertEquals("Duration Name is Required", text("error"));
        device.type("duration_name", "Leave Year 2026-28");
        open("submit_btn_duration");
        assertEquals("Record updated successfully.", toast());
        assertTrue(rows("list_leave_duration").contains("\"Leave Year 2026-28\""));
    }

    @Test
    public void leaveDurationsDeletedRowIsNotSaved() {
        loginAs("admin");
        createDuration("Leave Year 2028-29", "2028-06-01", "2029-05-31");
        open("add_leave_duration");
        // A third row is added with type index 3 and 2 days, so deleting row 2 must drop only the
        // four-day second row.
        device.pick("spinner_leave_type_3", 3);
        device.type("leave_days_3", "2");
        open("delete_duration_2", "okay_delete_item", "submit_btn_duration");   // Casual Leave 7 and Earned Leave 2 are saved
        device.type("searchView", "2028-29");
        open("edit_duration");
        // The reopened form shows that the deleted row was not saved: the third row's type remains
        // and the second row's type is gone.
        assertTrue(screen(), screen().contains("\"Earned Leave\"") && !screen().contains("\"Sick Leave\""));
    }

    /** Opens a new leave duration with that name and dates, its first row 7 days of the first type, its second 4 of the second. */
    private void createDuration(String name, String start, String end) {
        // Starts from the drawer, so it can be called from any screen; each row's spinner and days
        // field are found by ids ending in the row number.
        open("HR", "Leave Management", "Leave Duration", "create_leave_duration");
        device.type("duration_name", name);
        open("start_date");
        device.type("datePicker", start);
        open("OK", "end_date");
        device.type("datePicker", end);
        open("OK");
        device.pick("spinner_leave_type_1", 1);
        device.type("leave_days_1", "7");
        open("add_leave_duration");
        device.pick("spinner_leave_type_2", 2);
        device.type("leave_days_2", "4");
    }
}
