package com.brireto.educationerp.Fragement.Student;

import com.brireto.educationerp.Fragement.Student.Student.AdmissionCategoryFragement;
import com.brireto.educationerp.Fragement.Student.Student.CreateNewStudentFragement;
import com.brireto.educationerp.Fragement.Student.Student.ManageStudentFragement;
import com.brireto.educationerp.Fragement.Student.Student.PassoutStudentFragement;
import com.brireto.educationerp.Fragement.Student.Student.PromoteStudentFragement;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 19: Student › Student. */
public class StudentTest extends StudentAppTest {

    /** The drawer's header also reads "Student": the submenu row is picked by its place. */
    private void openStudentModule() {
        open("Student");
        device.pick("navigationDrawer", 1);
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
        assertTrue(rows("list_admission_category"), rows("list_admission_category").contains("\"Management Quota\""));
    }

    @Test
    public void categoryRequiredAndTakenNameGetsServerMessage() {
        loginAs("admin");
        openStudentModule();
        open("Admission Category", "create_admission_category", "create_btn_category");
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
    }

    @Test
    public void passoutAndPromoteSearchesListTheirStudents() {
        loginAs("admin");
        openStudentModule();
        open("Passout Student List");
        device.pick("admission_spinner", 1);
        pickCourseAndBatch();
        open("search_passout_student");
        assertTrue(screen(), screen().contains("\"Aarav Patil\""));
        openStudentModule();
        open("Promote Student");
        device.pick("academic_spinner", 1);
        pickCourseAndBatch();
        open("section_edittext");
        device.pick("listView_section_list", 0);
        open("search_promote_student");
        assertTrue(screen(), screen().contains("student_name AppCompatTextView \"Aarav Patil\""));
    }

    private void pickCourseAndBatch() {
        open("course_edittext");
        device.pick("listView_course_list", 0);
        open("batch_edittext");
        device.pick("listView_batch_list", 0);
    }
}
