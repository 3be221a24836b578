/*
 * Exercises the admin daily attendance flow: search all courses and departments for the current
 * day, change ticks, half-day boxes and remarks, take attendance, then read the list that the same
 * search then shows. The search steps are kept in an array because every retake and reread needs
 * identical steps. Saved rows are compared after empty quoted cells are removed. Each row starts
 * with today's date in the list's own format, so the tests follow the device clock. Further tests
 * pin the order of the search checks, the disabled tick of a row on leave, and a department kept
 * after a filtered pick.
 */
package com.brireto.educationerp.Fragement.HR;

import android.widget.ListView;

import com.brireto.educationerp.Fragement.HR.AttendanceManagement.SearchManageAttendanceFragement;
import com.brireto.educationerp.R;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** HR › Attendance Management. */
public class AttendanceManagementTest extends HrTest {

    @Test
    public void takenAttendanceShowsOnItsDayAndAnEditKeepsIt() {
        loginAs("admin");
        open("HR", "Attendance Management", "Manage Attendance", "daily_attendance", "course_edittext", "All");
        open("department_edittext", "All", "select_date", "OK", "search_employee_attendance");
        // The first row must be ticked present by default before anything changes, so its later
        // absent status comes only from the untick below.
        assertTrue(screen(), screen().contains("\"Anita Sharma\"\ncheck_present AppCompatCheckBox \"Check present\" checked\n"));   // at work
        // The returned text is discarded; the call is made only for its effect on the list.
        rows("recycler_employee_attendance");   // every row shown, as when scrolled through
        open("check_present");   // Anita Sharma is away
        device.type("et_absent_remark", "Dental appointment");
        String[] search = {"course_edittext", "All", "department_edittext", "All", "select_date", "OK", "search_employee_attendance"};
        open("take_attendance");
        open(search);
        assertTrue(String.valueOf(shown()), shown() instanceof SearchManageAttendanceFragement);
        // the rows taken today, each with its status and remark, and no row of another day; Priya Nair is on leave
        String day = "\"" + new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH).format(new Date()) + "\" ";
        String edit = "\"Edit employee attendance\" \n";
        // The expected string is the whole list in order, so an extra row from another day or a
        // lost remark fails the test. The replace drops the empty cells the rows helper emits.
        assertEquals(day + "\"Anita Sharma\" \"A\" \"Dental appointment\" " + edit + day + "\"Rahul Mehta\" \"P\" " + edit
                + day + "\"Priya Nair\" \"L\" " + edit + day + "\"System Administrator\" \"P\" " + edit, rows("list_employee_attendance").replace("\"\" ", ""));
        ListView list = (ListView) device.find("list_employee_attendance");   // Rahul Mehta's row
        // Position 1 is the second row, which the assertion above places as the present lecturer.
        // Its edit icon is clicked on a freshly built row view, and settle lets the dialog open
        // before the spinner is picked.
        list.getAdapter().getView(1, null, list).findViewById(R.id.edit_employee_attendance).performClick();
        device.settle();
        device.pick("attendance_Spinner", 2);   // Leave
        open("update_popup_attendance");
        assertEquals("Record updated successfully.", toast());
        // Matching with the preceding edit label ties the L status to the second row, not to the
        // leave row further down.
        assertTrue(rows("list_employee_attendance"), rows("list_employee_attendance").replace("\"\" ", "").contains(edit + day + "\"Rahul Mehta\" \"L\" " + edit));
        open("HR", "Attendance Management", "Manage Attendance", "daily_attendance");   // the same day taken again changes its rows
        open(search);
        rows("recycler_employee_attendance");
        open("take_attendance");
        open(search);
        // Still four rows, not eight: taking the same day again replaces its rows, and both
        // earlier changes return to present.
        assertEquals(day + "\"Anita Sharma\" \"P\" " + edit + day + "\"Rahul Mehta\" \"P\" " + edit + day + "\"Priya Nair\" \"L\" " + edit
                + day + "\"System Administrator\" \"P\" " + edit, rows("list_employee_attendance").replace("\"\" ", ""));
    }

    @Test
    public void anUnchangedEditKeepsAHalfDayAndAnUntickedHalfDayIsAbsent() {
        loginAs("admin");
        String[] search = {"course_edittext", "All", "department_edittext", "All", "select_date", "OK", "search_employee_attendance"};
        open("HR", "Attendance Management", "Manage Attendance", "daily_attendance");
        open(search);
        open("half_day_checkbox", "take_attendance");   // Anita Sharma works half the day
        open(search);
        // Saving the edit dialog untouched must keep the half-day H status rather than replacing
        // it with the dialog's default status.
        open("edit_employee_attendance", "update_popup_attendance");   // her row updated as it is
        assertTrue(rows("list_employee_attendance"), rows("list_employee_attendance").contains("\"Anita Sharma\" \"H\" "));
        open("HR", "Attendance Management", "Manage Attendance", "daily_attendance");   // the day taken again: she is away
        open(search);
        // Present is unticked and half day is ticked twice, so the half-day box ends unticked; the
        // expected A shows that an unticked half day leaves the row absent.
        open("check_present", "half_day_checkbox", "half_day_checkbox");
        device.type("et_absent_remark", "Dental appointment");
        open("take_attendance");
        open(search);
        assertTrue(rows("list_employee_attendance"), rows("list_employee_attendance").contains("\"Anita Sharma\" \"A\" \"Dental appointment\" "));
    }

    @Test
    public void aSearchedRowOnLeaveCannotBeTicked() {
        loginAs("admin");
        open("HR", "Attendance Management", "Manage Attendance", "daily_attendance", "course_edittext", "All");
        open("department_edittext", "All", "select_date", "OK", "search_employee_attendance");
        device.type("searchView", "Priya");   // Priya Nair is on leave
        assertTrue(screen(), screen().contains("\"Priya Nair\"\ncheck_present AppCompatCheckBox \"Check present\" unchecked disabled\n"));
    }

    @Test
    public void searchChecksInOrder() {
        loginAs("admin");
        open("HR", "Attendance Management", "Manage Attendance", "search_employee_attendance");
        // Each retry fills one more field, so the three messages prove that the checks run course,
        // then department, then date.
        assertEquals("Course is Required", text("error"));
        open("course_edittext", "BBA", "search_employee_attendance");
        assertEquals("Department is Required", text("error"));
        open("department_edittext", "Commerce", "search_employee_attendance");
        assertEquals("Please Select Date", text("error"));
    }

    @Test
    public void aDepartmentPickedFromASearchIsKept() {
        loginAs("admin");
        open("HR", "Attendance Management", "Manage Attendance", "department_edittext");
        device.type("edt_search_by_name", "Com");   // the search lists Commerce first, with no All row
        open("Commerce");
        // The field must hold the picked label even though the filtered list had no All row ahead
        // of it.
        assertEquals("Commerce", text("department_edittext"));
    }
}
