/*
 * Robolectric tests of the Course Management tiles under Academics, built on the AcademicsScreens
 * helpers. tile opens a tile by its position and label, rows dumps a list's rows as quoted cells,
 * and pickClass walks the year, course, batch and section pickers. Each test logs in as admin,
 * drives a form or list by view ids, and checks the rows, error line or toast that follow. Several
 * tests carry data from one tile to another; for example, a subject made in Subject Master must
 * then be offered by Import Subjects.
 */
package com.brireto.educationerp.Fragement.Academics;

import com.brireto.educationerp.Fragement.Academics.CourseManagement.AcademicYearFragement;
import com.brireto.educationerp.Fragement.Academics.CourseManagement.SearchSectionAllocationFragement;
import com.brireto.educationerp.R;

import android.app.Dialog;
import android.graphics.Color;
import android.widget.AdapterView;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Academics › Course Management and its tiles. */
public class CourseManagementTest extends AcademicsScreens {

    @Test
    public void academicYearListCreateAndTiles() {
        loginAs("admin");
        tile("Course Management", 0, "Academic Year");
        assertTrue(shown() instanceof AcademicYearFragement);
        // rows writes each cell quoted and followed by a space, so the trailing space matches a
        // whole cell.
        assertTrue(rows("academicyear_list").contains("\"2025-26\" "));
        open("create_academic_year", "create_btn_academicYear");
        // Creating with no name fails on the name before the dates are checked.
        assertEquals("Academic name is Required", error());
        device.type("new_academic_name", "2027-28");
        // button1 is the positive button of each date dialog, which accepts the date it shows.
        open("start_date", "button1", "end_date", "button1", "create_btn_academicYear");
        assertTrue(rows("academicyear_list"), rows("academicyear_list").contains("\"2027-28\" "));
        // the Section tile reads the institute's label ("Division"), Section Allocation "Teacher Allocation"
        tilesList("Course Management", new String[][]{{"1", "Course", "course_list", "\"B.Sc Computer Science\" "},
                {"2", "Year Wise Course", "academic_year_list", "\"2027-28\" "}, {"3", "Batch", "batch_list", "\"FY B.Sc CS\" "},
                {"4", "Division", "section_list", "\"Section A\" "}, {"5", "Class Division", "list_class_division", "\"Division 1\" "},
                {"6", "Subject Master", "subject_list", "\"Mathematics\" "}, {"7", "Import Subjects", "academic_spinner", "\"2026-27\" "},
                {"8", "Teacher Allocation", "academic_spinner", "\"2026-27\" "}, {"9", "Subject Allocation", "academic_spinner", "\"2026-27\" "}});
    }

    @Test
    public void courseFormChecksDuplicateAndSearch() {
        loginAs("admin");
        tile("Course Management", 1, "Course");
        open("create_course");
        // Kept so the test can check later that a refused save leaves the form open.
        Dialog form = ShadowDialog.getLatestDialog();
        device.type("new_course_name", "B.Com");
        open("create_btn_course");
        // A name alone is not enough; the code is checked next.
        assertEquals("Course Code is required", error());
        device.type("new_course_code", "COU009");
        device.type("new_course_alias", "BCOM");
        open("create_btn_course");
        // the server's message for a name it holds; the form stays
        assertEquals("B.Com already exists.", toast());
        assertTrue(form.isShowing());
        device.type("new_course_name", "M.Com");
        open("create_btn_course");
        // Cells run name, code, alias, status; a new course is saved as Active.
        assertTrue(rows("course_list"), rows("course_list").contains("\"M.Com\" \"COU009\" \"BCOM\" \"Active\" "));
        device.type("searchView", "BBA");
        assertTrue(rows("course_list").contains("\"BBA\" "));
        // The search replaces the list instead of adding to it.
        assertFalse(rows("course_list").contains("\"B.Com\" "));
        // the edit form shows the course as saved, Active and UG, and sends the status switched off
        device.type("searchView", "M.Com");
        open("edit_ac");
        assertEquals("COU009", text("new_course_code"));
        // Both the status switch and the UG switch come back on for a course saved with their
        // defaults.
        assertTrue(((Switch) device.find("simpleSwitch")).isChecked() && ((Switch) device.find("switch_ug")).isChecked());
        device.type("new_course_code", "COU010");
        // Clicking simpleSwitch turns the status off before the update is sent.
        open("simpleSwitch", "update_btn_course");
        assertTrue(rows("course_list"), rows("course_list").contains("\"M.Com\" \"COU010\" \"BCOM\" \"In-Active\" "));
    }

    @Test
    public void courseFormOpenedAgainSendsTheTypeItShows() {
        loginAs("admin");
        tile("Course Management", 1, "Course");
        // UG switched off and the form closed; opened again, it shows UG and saves UG
        open("create_course", "switch_ug", "close", "create_course");
        device.type("new_course_name", "M.Sc");
        device.type("new_course_code", "COU011");
        device.type("new_course_alias", "MSC");
        open("create_btn_course");
        device.type("searchView", "M.Sc");
        open("edit_ac");
        assertTrue(((Switch) device.find("switch_ug")).isChecked());
    }

    @Test
    public void batchCreateKeepsThePickedDates() {
        loginAs("admin");
        tile("Course Management", 3, "Batch");
        open("create_batch");
        device.pick("academic_year_createbatch", 1);
        open("course_edittext");
        device.pick("listView_course_list", 1);
        device.type("new_batch_name", "SY B.Com");
        device.type("new_batch_alias", "SBC");
        open("start_date");
        // The picker is typed in year-month-day form, while the list shows month/day/year.
        device.type("datePicker", "2026-06-15");
        open("OK", "end_date");
        device.type("datePicker", "2027-04-30");
        open("OK", "create_btn_batch");
        device.type("searchView", "SY B.Com");
        assertTrue(rows("batch_list"), rows("batch_list").contains("\"SY B.Com\" \"SBC\" \"06/15/2026\" \"04/30/2027\" "));
    }

    @Test
    public void batchUpdateKeepsThePickedDates() {
        loginAs("admin");
        tile("Course Management", 3, "Batch");
        open("edit_batch", "start_date");
        device.type("datePicker", "2026-07-20");
        open("OK", "end_date");
        device.type("datePicker", "2027-03-31");
        open("OK", "update_btn_batch");
        // Only the dates change; the batch's name and alias stay as they were.
        assertTrue(rows("batch_list"), rows("batch_list").contains("\"FY B.Sc CS\" \"FBSC\" \"07/20/2026\" \"03/31/2027\" "));
    }

    @Test
    public void yearWiseCourseDeleteLeavesTheCourse() {
        loginAs("admin");
        tile("Course Management", 2, "Year Wise Course");
        // Position 1 of the year picker, the same position used again after the delete to reload
        // the list.
        device.pick("academic_year_list", 1);
        open("delete_yearwisecourse", "okay_delete_item");
        device.pick("academic_year_list", 1);
        assertFalse(rows("year_course_list"), rows("year_course_list").contains("B.Sc Computer Science"));
        // the course itself stays, and is the one offered to the year again
        open("create_course");
        // Only courses that the year lacks are offered, so the deleted one is offered and one
        // still held is not.
        assertTrue(rows("recycler_view"), rows("recycler_view").contains("B.Sc Computer Science") && !rows("recycler_view").contains("B.Com"));
        open("checkbox", "create_btn");
        device.pick("academic_year_list", 1);
        assertTrue(rows("year_course_list"), rows("year_course_list").contains("\"B.Sc Computer Science\" "));
    }

    @Test
    public void teacherAllocationSearchThroughPickers() {
        loginAs("admin");
        tile("Course Management", 8, "Teacher Allocation");
        pickClass(0);
        open("search_section_allocation");
        assertTrue(rows("list_employee"), rows("list_employee").contains("\"Section A\" \"Anita Sharma\" "));
        assertFalse(rows("list_employee").contains("Rahul Mehta"));
        open("assign_section", "assign_btn_employee");
        // Assigning with no employee chosen is refused by a toast, and the form stays open.
        assertEquals("Select atleast one Employee", toast());
        open("employee_edittext");
        device.pick("recycler_employee_list", 0);
        open("done_btn");
        // The picker's label gives the count of chosen employees.
        assertEquals("1 Employees Selected", ((TextView) device.find("employee_edittext")).getText().toString());
        open("assign_btn_employee");
        assertEquals("Record saved successfully.", toast());
        // A successful assign returns to the allocation search screen.
        assertTrue(shown() instanceof SearchSectionAllocationFragement);
        // one allocation row per teacher: the section's list now holds the chosen one too
        assertTrue(rows("list_employee"), rows("list_employee").contains("\"Section A\" \"Rahul Mehta\" \"false\" "));
        // the section's teachers are no longer offered
        open("assign_section", "employee_edittext");
        // The picker now offers only employees not yet allocated to the section.
        String offered = rows("recycler_employee_list");
        assertTrue(offered, offered.contains("Priya Nair") && !offered.contains("Rahul Mehta") && !offered.contains("Anita Sharma"));
        // Subject Allocation offers the section's teachers, the one just allocated too
        device.back();
        tile("Course Management", 9, "Subject Allocation");
        pickClass(0);
        open("employee_edittext");
        String teachers = rows("listView_employee_list");
        // Subject Allocation lists only the section's allocated teachers.
        assertTrue(teachers, teachers.contains("\"Rahul Mehta\" ") && teachers.contains("\"Anita Sharma\" ") && !teachers.contains("Priya Nair"));
    }

    @Test
    public void importSubjectsOffersWhatTheSectionLacks() {
        loginAs("admin");
        tile("Course Management", 6, "Subject Master");
        open("create_subject");
        device.type("new_subject_name", "Statistics");
        device.type("new_subject_code", "SUB014");
        device.type("new_subject_alias", "STAT");
        open("create_btn_subject");
        tile("Course Management", 7, "Import Subjects");
        // Course position 1, so the section's class differs from the one pickClass(0) gives.
        pickClass(1);
        open("search_subject_import", "assign_section");
        // the subject made in Subject Master is offered, the section's own Physics is not
        String offered = rows("recycler_subject_list");
        assertTrue(offered, offered.contains("\"Statistics\" ") && !offered.contains("Physics"));
        // Position 2 of the offered subjects is expected to be the new subject.
        device.pick("recycler_subject_list", 2);
        open("allocate_subject_btn");
        assertTrue(rows("list_employee"), rows("list_employee").contains("\"FY B.Com\" \"Statistics\" \"STAT\" "));
        open("assign_section");
        // Once allocated, the subject is no longer offered to the section.
        assertFalse(rows("recycler_subject_list"), rows("recycler_subject_list").contains("Statistics"));
    }

    @Test
    public void subjectAllocationNamesThePickedTeacher() {
        loginAs("admin");
        tile("Course Management", 9, "Subject Allocation");
        pickClass(1);
        // choose opens the teacher field and picks from its list.
        choose("employee_edittext", "listView_employee_list");
        open("search_subject_allocation", "assign_subject");
        device.pick("recycler_subject_list", 0);
        open("allocate_subject_btn");
        // the teacher picked, not the one the subject's own record names
        assertTrue(rows("list_subject"), rows("list_subject").contains("\"FY B.Com\" \"Rahul Mehta\" \"Physics\" "));
    }

    @Test
    public void divisionAllocationMovesTheStudentToTheTypedDivision() {
        loginAs("admin");
        tile("Course Management", 5, "Class Division");
        open("create_class_division");
        pickClass(1);
        // The new division is made first, so the allocation below can move a student into it.
        device.type("division_name", "Division 2B");
        device.type("division_alias", "D2B");
        open("create_btn_classdivision", "allocation_div");
        pickClass(1);
        open("search_filter_criteria", "division_edittext");
        // Position 1 of the division list is the division just made.
        device.pick("listView_div_list", 1);
        device.pick("recycler_student_list", 0);
        open("allocate_btn");
        String list = rows("recycler_student_list");
        assertTrue(list, list.contains("\"STU002\" \"Diya Kulkarni\" ") && list.contains("\"Division 2B\" "));
        // The student shows the new division only, not the previous one.
        assertFalse(list.contains("\"Division 2\" "));
        // and back through the row's update
        open("update_division");
        // The update dialog's picker moves the student back to the earlier division.
        device.pick("replace_division_spinner", 1);
        open("update_div");
        assertTrue(rows("recycler_student_list"), rows("recycler_student_list").contains("\"Diya Kulkarni\" \"9876543212\" \"office@school.example\" \"Division 2\" "));
    }

    @Test
    public void classDivisionFormDropsTheBatchOfAnotherYear() {
        loginAs("admin");
        tile("Course Management", 5, "Class Division");
        open("create_class_division");
        pickClass(1);
        // another year: the batch and section picked under 2026-27 are not sent with it
        device.pick("academic_spinner", 2);
        device.type("division_name", "Division 2C");
        device.type("division_alias", "D2C");
        open("create_btn_classdivision");
        // The changed year clears the batch, so the save fails on the batch first.
        assertEquals("Batch is Required", error());
    }

    @Test
    public void importSubjectsNextBeforeAnyTotal() {
        loginAs("admin");
        tile("Course Management", 7, "Import Subjects");
        pickClass(1);
        // no total is stored yet, so Next leaves the count as it is
        open("search_subject_import", "btn_next");
        // The length stays at its starting 10.
        assertEquals("10", text("display_item_count"));
    }

    @Test
    public void sectionUpdateKeepsAnEmptyIntakeEmpty() {
        loginAs("admin");
        tile("Course Management", 4, "Division");
        open("create_section");
        // Course and batch are chosen through the pickers, since the section form needs both.
        device.pick("academic_year_createsection", 1);
        open("course_edittext");
        device.pick("listView_course_list", 1);
        open("batch_edittext");
        device.pick("listView_batch_list", 0);
        device.type("new_section_name", "Section D");
        open("create_btn_section");
        device.type("searchView", "Section D");
        open("edit_section");
        device.type("new_section_name", "Section E");
        // The intake field is left empty on both create and update.
        open("update_btn_section");
        device.type("searchView", "Section E");
        // the list shows an empty intake as a red "Not Set"; a saved "Not Set" would be plain text
        AdapterView<?> list = (AdapterView<?>) device.find("section_list");
        assertEquals(Color.RED, ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.intake)).getCurrentTextColor());
    }

    /** The current year, then the course at that place (1: B.Com) and its first batch and section, through the pickers. */
    private void pickClass(int course) {
        // Position 1 of the year picker is taken as the current year.
        device.pick("academic_spinner", 1);
        open("course_edittext");
        device.pick("listView_course_list", course);
        open("batch_edittext");
        device.pick("listView_batch_list", 0);
        open("section_edittext");
        // The first section of the chosen batch completes the class.
        device.pick("listView_section_list", 0);
    }
}
