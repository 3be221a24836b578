package com.brireto.educationerp.Fragement.Student;

import com.brireto.educationerp.Fragement.Student.Examination.BroadsheetFragement;
import com.brireto.educationerp.Fragement.Student.Examination.ExamMAsterFragement;
import com.brireto.educationerp.Fragement.Student.Examination.ExamTimeTableFragement;
import com.brireto.educationerp.Fragement.Student.Examination.GenerateMarksheetFragement;
import com.brireto.educationerp.Fragement.Student.Examination.HallArrangementTabLayoutFragement;
import com.brireto.educationerp.Fragement.Student.Examination.ModeratorAffliationFragement;
import com.brireto.educationerp.Fragement.Student.Examination.PublishExamFragement;
import com.brireto.educationerp.Fragement.Student.Examination.PublishMarksheetFragement;

import android.widget.ListView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 17: Student › Examination. */
public class ExaminationTest extends StudentAppTest {

    @Test
    public void examMasterCreateShowsInList() {
        loginAs("admin");
        open("Student", "Examination", "Exam Master");
        assertTrue(String.valueOf(shown()), shown() instanceof ExamMAsterFragement);
        open("create_exam_master");
        device.type("exam_name", "Semester Exam");
        device.type("exam_description", "Year end");
        open("create_exam_popup");
        assertTrue(rows("exam_master_list"), rows("exam_master_list").contains("\"Semester Exam\""));
    }

    @Test
    public void examNameRequiredAndTakenNameGetsServerMessage() {
        loginAs("admin");
        open("Student", "Examination", "Exam Master", "create_exam_master", "create_exam_popup");
        assertEquals("Exam name is required", text("error"));
        device.type("exam_name", "First Term Exam");
        open("create_exam_popup");
        assertEquals("First Term Exam already exists.", toast());
    }

    @Test
    public void everyTileOpensItsScreen() {
        loginAs("admin");
        open("Student");
        String[] tiles = {"Exam Master", "Exam Time Table", "Hall Arrangement", "Moderator Affiliation",
                "Generate Marksheet", "Publish Exam", "Publish Marksheet", "Broadsheet"};
        Class<?>[] screens = {ExamMAsterFragement.class, ExamTimeTableFragement.class,
                HallArrangementTabLayoutFragement.class, ModeratorAffliationFragement.class,
                GenerateMarksheetFragement.class, PublishExamFragement.class, PublishMarksheetFragement.class,
                BroadsheetFragement.class};
        for (int i = 0; i < tiles.length; i++) {
            open("Examination", tiles[i]);
            assertEquals(tiles[i], screens[i], shown().getClass());
        }
    }

    @Test
    public void hallArrangementCreateListsChosenExamTimes() {
        loginAs("admin");
        open("Student", "Examination", "Hall Arrangement", "create_hall_allocation", "add_hall_arrangement");
        assertEquals("Select Room Category", text("error"));
        open("roomcategory_edittext");
        device.pick("listView_room_category", 0);
        open("hall_no_ediitext");
        device.pick("listView_hall_no", 0);
        open("course_edittext");
        device.pick("listView_course_list", 0);
        open("batch_edittext");
        device.pick("listView_batch_list", 0);
        open("section_edittext");
        device.pick("listView_section_list", 0);
        open("exam_time_edittext");
        device.pick("recycler_exam_time", 0);
        open("done_btn", "add_hall_arrangement");
        assertEquals(1, ((ListView) device.find("list_add_hall")).getAdapter().getCount());
        assertEquals("09:00 AM - 10:00 AM", text("exam_time"));
    }

    @Test
    public void examTimeTableSearchListsTimeTables() {
        loginAs("admin");
        open("Student", "Examination", "Exam Time Table");
        device.pick("academic_spinner", 1);
        open("course_edittext");
        device.pick("listView_course_list", 0);
        open("batch_edittext");
        device.pick("listView_batch_list", 0);
        open("section_edittext");
        device.pick("listView_section_list", 0);
        open("search_exam_timetable");
        assertTrue(screen(), screen().contains("exam_name AppCompatTextView \"First Term Exam\""));
    }
}
