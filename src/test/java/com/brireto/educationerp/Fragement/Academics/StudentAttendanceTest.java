/*
 * Drives the Student Attendance screens through the shared picker-app harness. Each test logs in
 * as admin, opens the menu tile and picks one of the module's items: position 0 leads to the
 * attendance search, 1 to statistics and 2 to lecture attendance, judged by the screens they
 * reach. It then taps, types and asserts on the screen text and list rows. The search test also
 * edits, deletes and searches again, so its steps must run in that order.
 */
package com.brireto.educationerp.Fragement.Academics;

import com.brireto.educationerp.Fragement.Academics.AttendanceModule.SearchStudentAttendanceFragement;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Academics › Student Attendance. */
public class StudentAttendanceTest extends PickerAppTest {

    @Test
    public void searchListsTheSectionsStudents() {
        loginAs("admin");
        open("Academics", "Student Attendance");
        device.pick("academic_itemlist", 0);
        open("search_attendance");
        // With nothing picked, the first complaint is the course; the date check only surfaces
        // after the five pickers are chosen.
        assertTrue(screen().contains("\"Course is Required\""));
        choose("course_edittext", "batch_edittext", "section_edittext", "division_edittext", "subject_edittext");
        open("search_attendance");
        assertTrue(screen().contains("\"Lecture Date is Required\""));
        open("lecture_date", "OK");
        choose("classtiming_edittext");
        open("search_attendance");
        // The search moves to the result fragment only once course, date and class timing are all
        // set. The section filter shows a student of that section and hides one from another.
        assertTrue(shown() instanceof SearchStudentAttendanceFragement);
        assertTrue(screen().contains("\"STU001\""));
        assertTrue(!screen().contains("\"STU002\""));
        // the edit saves into the student's row the list reads
        open("edit_student_attendance");
        device.pick("spinner_attendance_type", 0);
        device.type("remark_absent", "Fever");
        open("update_popup_attendance");
        assertTrue(rows("list_student_attendance"), rows("list_student_attendance").contains("\"A\" \"Fever\" "));
        // the lecture's attendance deleted, the section's students show none
        open("delete_attendance", "okay_delete_item");
        assertEquals("Record deleted successfully.", toast());
        choose("course_edittext", "batch_edittext", "section_edittext", "division_edittext", "subject_edittext");
        open("lecture_date", "OK");
        choose("classtiming_edittext");
        open("search_attendance");
        assertFalse(rows("list_student_attendance"), rows("list_student_attendance").contains("Fever"));
    }

    @Test
    public void attendanceStatisticsListTheSectionsStudents() {
        loginAs("admin");
        open("Academics", "Student Attendance");
        device.pick("academic_itemlist", 1);
        choose("course_edittext", "batch_edittext", "section_edittext", "division_edittext", "subject_edittext");
        open("from_date", "OK", "to_date", "OK", "search_statistics");
        // The statistics row holds the student's code and name followed by three figures for the
        // chosen date range, and this assertion pins their exact values.
        assertTrue(rows("list_student_attendance"), rows("list_student_attendance").contains("\"STU001\" \"Aarav Patil\" \"30\" \"30\" \"85\""));
    }

    @Test
    public void lectureAttendanceAndStatisticsChecks() {
        loginAs("admin");
        open("Academics", "Student Attendance");
        device.pick("academic_itemlist", 2);
        assertTrue(screen().contains("title AppCompatTextView \"Lecture Attendance\""));
        open("lecture_type_switch");
        assertTrue(screen().contains("lab_edittext"));
        open("back_arrow");
        // The back arrow returns to the list host, so item 1 can be picked without reopening the
        // menu. Its search without a course gives the same course error as the attendance search.
        assertTrue(shown() instanceof StudentAttendance);
        device.pick("academic_itemlist", 1);
        open("search_statistics");
        assertTrue(screen().contains("\"Course is Required\""));
    }
}
