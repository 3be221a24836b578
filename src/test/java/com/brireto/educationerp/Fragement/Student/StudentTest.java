/*
 * Tests the Student › Student screens as an admin through StudentAppTest's helpers: admission
 * categories and adding, managing, promoting and passing out students. Tests reach the module
 * through openStudentModule, which picks the submenu row by position and checks that
 * StudentFragement is shown. They then walk view ids with open and read toasts, error text or
 * rows. pickCourseAndBatch and pickFirstStudentToPromote set up the class choices and the
 * selection that the promote and passout tests share. Several tests chain screens, so a later
 * search depends on records saved by an earlier step.
 */
package com.brireto.educationerp.Fragement.Student;

import com.brireto.educationerp.Fragement.Student.Student.AdmissionCategoryFragement;
import com.brireto.educationerp.Fragement.Student.Student.CreateNewStudentFragement;
import com.brireto.educationerp.Fragement.Student.Student.ManageStudentFragement;
import com.brireto.educationerp.Fragement.Student.Student.PassoutStudentFragement;
import com.brireto.educationerp.Fragement.Student.Student.PromoteStudentFragement;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Student › Student. */
public class StudentTest extends StudentAppTest {

    /** The drawer's header also reads "Student": the submenu row is picked by its place. */
    private void openStudentModule() {
        open("Student");
        device.pick("navigationDrawer", 1);
        // This check makes every caller fail early if the pick lands on another screen.
        assertTrue(String.valueOf(shown()), shown() instanceof StudentFragement);
    }

    @Test
    public void admissionCategoryCreateShowsInList() {
        loginAs("admin");
        openStudentModule();
        open("Admission Category");
        assertTrue(String.valueOf(shown()), shown() instanceof AdmissionCategoryFragement);
        open("create_admission_category");
        device.type("input_category", "Management Quota");
        open("create_btn_category");
        // The new category must be listed after the create.
        assertTrue(rows("list_admission_category"), rows("list_admission_category").contains("\"Management Quota\""));
    }

    @Test
    public void categoryRequiredAndTakenNameGetsServerMessage() {
        loginAs("admin");
        openStudentModule();
        open("Admission Category", "create_admission_category", "create_btn_category");
        // An empty category is stopped on the form; a taken one is refused by the server in a
        // toast.
        assertEquals("Category is required", text("error"));
        device.type("input_category", "Teaching");
        open("create_btn_category");
        assertEquals("Teaching already exists.", toast());
    }

    @Test
    public void everyTileOpensItsScreen() {
        loginAs("admin");
        String[] tiles = {"Add Student", "Manage Student", "Admission Category", "Promote Student",
                "Passout Student List"};
        Class<?>[] screens = {CreateNewStudentFragement.class, ManageStudentFragement.class,
                AdmissionCategoryFragement.class, PromoteStudentFragement.class, PassoutStudentFragement.class};
        for (int i = 0; i < tiles.length; i++) {
            // The module is opened again on each pass, because the previous tile has replaced its
            // screen.
            openStudentModule();
            open(tiles[i]);
            assertEquals(tiles[i], screens[i], shown().getClass());
        }
    }

    @Test
    public void manageStudentSearchNamesEachMissingChoiceThenLists() {
        loginAs("admin");
        openStudentModule();
        open("Manage Student", "search_manage_Student");
        // Each search names the first missing choice in the order academic year, course, batch,
        // division, and each pick moves the error on to the next.
        assertEquals("Select Academic Year", text("error"));
        device.pick("academic_spinner", 1);
        open("search_manage_Student");
        assertEquals("Select Course", text("error"));
        open("course_edittext");
        device.pick("listView_course_list", 0);
        open("search_manage_Student");
        assertEquals("Select Batch", text("error"));
        open("batch_edittext");
        device.pick("listView_batch_list", 0);
        open("search_manage_Student");
        assertEquals("Select Division", text("error"));
        open("section_edittext");
        device.pick("listView_section_list", 0);
        open("search_manage_Student");
        assertTrue(screen(), screen().contains("student_name AppCompatTextView \"Aarav Patil\""));
        open("status_student", "okay_change_status");   // Active, changed to In-Active
        // The Aarav Patil row shows every column, with the status now In-Active.
        assertTrue(rows("list_student"), rows("list_student").contains("\"Aarav Patil\" \"9876543211\" \"B.Sc Computer Science\" \"FY B.Sc CS\" \"Section A\" \"In-Active\""));
    }

    @Test
    public void manageStudentSearchStaysAfterProfileIsClosed() {
        loginAs("admin");
        openStudentModule();
        open("Manage Student");
        device.pick("academic_spinner", 1);
        pickClass(0, true);
        open("search_manage_Student");
        device.type("searchView", "Kavya");
        open("student_name");
        device.back();
        // Opening a profile and going back must keep the Kavya filter, so Aarav stays out of the
        // list.
        assertTrue(rows("list_student"), !rows("list_student").contains("Aarav"));
    }

    @Test
    public void profileBatchUpdateMovesStudentToPickedBatch() {
        loginAs("admin");
        openStudentModule();
        open("Manage Student");
        device.pick("academic_spinner", 1);
        pickClass(0, true);
        open("search_manage_Student", "student_name");
        // The profile's class pickers are set to class position 1 before the academic update is
        // sent.
        pickClass(1, true);
        open("update_student_academic", "backBtn");
        openStudentModule();
        open("Manage Student");
        device.pick("academic_spinner", 1);
        pickClass(1, true);
        open("search_manage_Student");
        // Aarav is now found under class position 1, where the update moved him.
        assertTrue(rows("list_student"), rows("list_student").contains("\"Aarav Patil\""));
    }

    @Test
    public void passoutAndPromoteSearchesListTheirStudents() {
        loginAs("admin");
        openStudentModule();
        open("Promote Student");
        device.pick("academic_spinner", 1);
        pickCourseAndBatch();
        open("section_edittext");
        device.pick("listView_section_list", 0);
        open("search_promote_student");
        assertTrue(screen(), screen().contains("student_name AppCompatTextView \"Aarav Patil\""));
        // Aarav passes out: the Passout Student List shows him, not his classmate Kavya
        device.pick("recycler_student_list", 0);
        device.pick("mark_selected_action", 2);
        open("select_next");
        device.pick("month_spinner", 5);
        open("confirm_student");
        openStudentModule();
        open("Passout Student List");
        // The Passout Student List filters by an admission spinner instead of the academic year.
        device.pick("admission_spinner", 1);
        pickCourseAndBatch();
        open("search_passout_student");
        String list = rows("list_passout_student");
        // Aarav's row carries his number, name and mobile; Kavya, who was not selected, must be
        // absent.
        assertTrue(list, list.contains("\"STU001\" \"Aarav Patil\" \"9876543211\"") && !list.contains("Kavya"));
    }

    @Test
    public void promoteStudentSelectAllOffLeavesNoneSelected() {
        loginAs("admin");
        pickFirstStudentToPromote();
        // The select-all box is ticked and then unticked, which must also clear the row ticked by
        // the helper.
        open("CheckBox_All", "CheckBox_All");
        device.pick("mark_selected_action", 1);
        open("select_next");
        // With nothing selected, Next is refused with this toast.
        assertEquals("Select atlease one Student", toast());
    }

    @Test
    public void addedStudentIsFoundAndPromotedStudentMoves() {
        loginAs("admin");
        openStudentModule();
        open("Add Student");
        device.type("surname", "Rao");
        device.type("first_name", "Kiran");
        device.type("last_name", "Rao");
        device.type("mob_num", "9876500033");
        device.pick("academic_spinner", 1);
        pickClass(1, true);
        open("admission_date", "OK");
        device.type("email_add", "kiran@school.example");
        device.type("username", "kiran");
        device.type("passowrd", "kiran123");
        device.type("confirm_pass", "kiran123");
        // The student number is read from the form before saving, so the search below can match
        // it.
        String number = text("student_no");
        open("create_btn_student");
        assertEquals("Record saved successfully.", toast());
        // the app sends no batch: the section names it
        openStudentModule();
        open("Manage Student");
        device.pick("academic_spinner", 1);
        pickClass(1, true);
        open("search_manage_Student");
        // The new student is found under the class given at creation, with the number read
        // earlier.
        assertTrue(rows("list_student"), rows("list_student").contains("\"" + number + "\" \"Kiran Rao\""));
        pickFirstStudentToPromote();
        device.pick("mark_selected_action", 1);
        open("select_next");
        // The next step lists the ticked student, Aarav Patil from the first class.
        assertTrue(rows("listview"), rows("listview").contains("\"STU001\" \"Aarav Patil\" "));
        device.pick("academic_spinner", 1);
        pickClass(1, true);
        // The target year and class are picked before the promotion is confirmed.
        open("confirm_student");
        openStudentModule();
        open("Promote Student");
        device.pick("academic_spinner", 1);
        pickClass(1, true);
        open("search_promote_student");
        // After the promotion, Aarav is listed under class position 1, in FY B.Com, B.Com, Section
        // B.
        assertTrue(rows("recycler_student_list"), rows("recycler_student_list").contains("\"STU001\" \"Aarav Patil\" \"9876543211\" \"FY B.Com\" \"B.Com\" \"Section B\" "));
    }

    /**
     * Picks the first course and the first batch; the caller picks the section.
     */
    private void pickCourseAndBatch() {
        open("course_edittext");
        device.pick("listView_course_list", 0);
        open("batch_edittext");
        device.pick("listView_batch_list", 0);
    }

    /** Searches Promote Student on the first class and ticks its first row. */
    private void pickFirstStudentToPromote() {
        openStudentModule();
        open("Promote Student");
        device.pick("academic_spinner", 1);
        pickClass(0, true);
        open("search_promote_student");
        // Only the first row is ticked; callers then choose the action for it.
        device.pick("recycler_student_list", 0);
    }
}
