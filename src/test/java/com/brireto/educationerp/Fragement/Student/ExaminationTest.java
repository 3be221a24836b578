/*
 * Tests the Student › Examination screens through StudentAppTest's helpers, mostly as an admin and
 * once as a student. Each test logs in, walks tiles and view ids with open, and picks list or
 * spinner positions with device.pick. It then checks toasts, error text, adapter counts or rows
 * text. Three private helpers build shared start states: fillModeratorAffiliation fills a
 * moderator form up to btn_back, addHallArrangement opens a hall arrangement with chosen exam
 * times, and moderatorAffiliationRows runs the search whose rows the affiliation tests read.
 * Failing paths run inside offline, and afterwards the same action is repeated or its effect is
 * checked online.
 */
package com.brireto.educationerp.Fragement.Student;

import com.brireto.educationerp.Fragement.Student.Examination.BroadsheetFragement;
import com.brireto.educationerp.Fragement.Student.Examination.ExamMAsterFragement;
import com.brireto.educationerp.Fragement.Student.Examination.ExamTimeTableFragement;
import com.brireto.educationerp.Fragement.Student.Examination.GenerateMarksheetFragement;
import com.brireto.educationerp.Fragement.Student.Examination.HallArrangementTabLayoutFragement;
import com.brireto.educationerp.Fragement.Student.Examination.ModeratorAffliationFragement;
import com.brireto.educationerp.Fragement.Student.Examination.PublishExamFragement;
import com.brireto.educationerp.Fragement.Student.Examination.PublishMarksheetFragement;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TimePicker;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Student › Examination. */
public class ExaminationTest extends StudentAppTest {

    @Test
    public void examMasterCreateShowsInList() {
        loginAs("admin");
        open("Student", "Examination", "Exam Master");
        // The shown fragment's text is the failure message, so a wrong screen is named in the
        // report.
        assertTrue(String.valueOf(shown()), shown() instanceof ExamMAsterFragement);
        open("create_exam_master");
        device.type("exam_name", "Semester Exam");
        device.type("exam_description", "Year end");
        open("create_exam_popup");
        // The new row must carry both typed fields side by side, name then description.
        assertTrue(rows("exam_master_list"), rows("exam_master_list").contains("\"Semester Exam\" \"Year end\""));
        // edit and delete find the exam by the id its row carries
        open("edit_exam_master");
        device.type("exam_name", "Unit Exam");
        open("update_exam_popup");
        String list = rows("exam_master_list");
        // The edited row was First Term Exam: its name is gone and its description stays, because
        // only exam_name was retyped.
        assertTrue(list, list.contains("\"Unit Exam\" \"Sample remarks 1\"") && !list.contains("First Term Exam"));
        // Four rows after the edit show that the update replaced a row rather than adding one.
        assertEquals(4, ((ListView) device.find("exam_master_list")).getAdapter().getCount());
        // Delete asks for confirmation, and okay_delete_item gives it.
        open("delete_exam_master", "okay_delete_item");
        assertEquals("Record deleted successfully.", toast());
        assertFalse(rows("exam_master_list").contains("Unit Exam"));
    }

    @Test
    public void examNameRequiredAndTakenNameGetsServerMessage() {
        loginAs("admin");
        open("Student", "Examination", "Exam Master", "create_exam_master", "create_exam_popup");
        // An empty name is stopped on the form with this error.
        assertEquals("Exam name is required", text("error"));
        device.type("exam_name", "First Term Exam");
        open("create_exam_popup");
        // A taken name gets past the form, and the server's refusal is shown as a toast.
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
        // tiles and screens are parallel arrays: the tile at position i must open the class at the
        // same position.
        for (int i = 0; i < tiles.length; i++) {
            open("Examination", tiles[i]);
            // The tile name is the assertion message, so a failure tells which tile opened the
            // wrong screen.
            assertEquals(tiles[i], screens[i], shown().getClass());
        }
        // the admin's subject picker lists the class's subjects
        open("Examination", "Generate Marksheet", "course_edittext", "B.Com", "batch_edittext", "FY B.Com",
                "section_edittext", "Section B", "subject_edittext");
        assertTrue(rows("listView_subject"), rows("listView_subject").contains("\"Physics\""));
    }

    @Test
    public void hallArrangementCreateListsChosenExamTimes() {
        loginAs("admin");
        open("Student", "Examination", "Hall Arrangement", "create_hall_allocation", "add_hall_arrangement");
        // Adding with nothing chosen stops at the first required pick, the room category.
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
        // Only the first exam time is picked, so the added list must hold one row showing that
        // time.
        device.pick("recycler_exam_time", 0);
        open("done_btn", "add_hall_arrangement");
        assertEquals(1, ((ListView) device.find("list_add_hall")).getAdapter().getCount());
        assertEquals("09:00 AM - 10:00 AM", text("exam_time"));
        open("submit_btn_hallarrangement");
        assertEquals("Record saved successfully.", toast());
        // a new arrangement row of the chosen hall, not the seed's Hall 1 changed
        device.pick("academic_spinner", 1);
        open("exam_edittext");
        device.pick("listView_exam_name", 0);
        open("roomcategory_edittext");
        device.pick("listView_room_category", 0);
        open("hallno_edittext");
        device.pick("listView_hall_no", 0);
        open("search_hall_arrangement");
        assertTrue(rows("list_hall_arrangement"), rows("list_hall_arrangement").contains("\"Room 101\" \"09:00 AM - 10:00 AM\" "));
        // a delete takes the seed's Hall 1 arrangement off the list, the new one stays
        open("delete_hall_arrangement", "okay_delete_item");
        // The delete runs on the rows of the search above.
        String left = rows("list_hall_arrangement");
        assertTrue(left, left.contains("\"Room 101\"") && !left.contains("\"Hall 1\""));
    }

    @Test
    public void hallArrangementCountTypedInAFirstShownRowIsKept() {
        // One exam time gives one row, whose count field is edited below.
        addHallArrangement(1);
        // the row's count field (its id is the row's position) takes 0, then loses the focus
        EditText count = (EditText) ((ViewGroup) device.find("exam_time").getParent()).getChildAt(15);
        count.requestFocus();
        count.setText("0");
        count.clearFocus();
        open("submit_btn_hallarrangement");
        // The zero is reported on submit, which shows the typed value reached the row's data and
        // was kept when focus left the field.
        assertEquals("No of Student can not be zero", text("error"));
    }

    @Test
    public void publishedExamAndMarksheetShowTodayAndTheTimetable() {
        loginAs("admin");
        // Today is formatted as dd/MM/yyyy, the form the lists show, so it can be typed as a
        // search and matched as text.
        String today = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(new Date());
        open("Student", "Examination", "Publish Exam", "publish_exam");
        pickClass(0, true);
        open("publish_popup_exam");
        // Searching by today's date narrows the list to the exam published in this run.
        device.type("searchView", today);
        // the start and end dates are those of the exam's time table
        assertTrue(rows("list_publish_exam"), rows("list_publish_exam").contains("\"First Term Exam\" \"FY B.Sc CS\" \"Section A\" \"" + today + "\" \"01/06/2026\" \"10/05/2027\""));
        open("view_timetable");
        // view_timetable opens the published exam's time table, which must list Mathematics.
        assertTrue(rows("list_exam_timetable"), rows("list_exam_timetable").contains("\"Mathematics\""));
        open("Student", "Examination", "Publish Marksheet", "publish_btn");
        pickClass(0, true);
        open("publish_popup_marksheet");
        // The marksheet row must show the same exam, class, section and today's date as the exam
        // publish above.
        assertTrue(rows("list_publish_marksheet"), rows("list_publish_marksheet").contains("\"First Term Exam\" \"FY B.Sc CS\" \"Section A\" \"" + today + "\" "));
    }

    @Test
    public void studentTimetableSearchKeepsToTheStudentsClass() {
        loginAs("student");
        open("View Exam Timetable");
        device.type("searchView", "Exam");
        String list = rows("list_publish_exam");
        // A student's search sees only their own class: FY B.Sc CS rows and no FY B.Com ones.
        assertTrue(list, list.contains("\"FY B.Sc CS\"") && !list.contains("\"FY B.Com\""));
    }

    @Test
    public void moderatorAffiliationAndBroadsheetShowTheirRecords() {
        fillModeratorAffiliation();
        open("create_btn_affliation");
        assertEquals("Record saved successfully.", toast());
        String list = moderatorAffiliationRows();
        // The new affiliation row pairs the first subject with the first employee picked in
        // fillModeratorAffiliation.
        assertTrue(list, list.contains("\"Physics\" \"Rahul Mehta\" "));
        open("Examination", "Broadsheet");
        pickClass(0, true);
        open("search_btn_broadsheet");
        // The broadsheet is read from the screen dump, where the student shows as a label and a
        // value.
        assertTrue(screen(), screen().contains("STUDENTNAME:Aarav Patil"));
    }

    @Test
    public void moderatorDivisionPickerHoldsEachDivisionOnce() {
        loginAs("admin");
        open("Student", "Examination", "Moderator Affiliation", "create");
        pickClass(1, true);
        open("division_edittext");
        device.pick("recycler_div_list", 0);
        // select-all after a pick, then deselect-all: no division stays chosen
        open("checkbox_selectAll", "checkbox_selectAll", "done_btn_employee");
        // An empty field means no division stays chosen after the deselect-all.
        assertEquals("", text("division_edittext"));
        // a chosen division found by search shows chosen, so a tap unpicks it
        open("division_edittext");
        device.pick("recycler_div_list", 0);
        device.type("edt_search_by_name", "Division");
        // The searched row belongs to a division that is already chosen, so this tap must unpick
        // it and the field again ends empty.
        device.pick("recycler_div_list", 0);
        open("done_btn_employee");
        assertEquals("", text("division_edittext"));
    }

    @Test
    public void examTimeTableSearchListsTimeTables() {
        loginAs("admin");
        open("Student", "Examination", "Exam Time Table");
        device.pick("academic_spinner", 1);
        pickClass(1, true);
        open("search_exam_timetable");
        // Searching academic year position 1 and class position 1 must find the Mid Term Exam time
        // table.
        assertTrue(screen(), screen().contains("exam_name AppCompatTextView \"Mid Term Exam\""));
        // a subject row without a hall allocated can be edited
        open("edit_exam_timetable", "edit_exam_timetable_subjectdetail");
        device.type("total_marks", "90");
        open("update_time_table_popup");
        // The row shows the new total of 90 beside the unchanged passing marks of 35.
        assertTrue(rows("list_exam_timetable_edit"), rows("list_exam_timetable_edit").contains("\"90\" \"35\" "));
        open("Examination", "Exam Time Table", "create_exam_timetable");
        pickClass(0, true);
        open("add_timetable", "subject_edittext");
        device.pick("listView_subject", 0);
        // Each picker is confirmed with OK as soon as it opens, so it takes its shown value; the
        // exam date asserted below is today.
        open("exam_date", "OK", "start_time", "OK", "end_time", "OK");
        device.type("total_marks", "80");
        device.type("passing_marks", "28");
        open("submit_popup_create");
        // The list is searched again on the year and class the time table was made for.
        device.pick("academic_spinner", 1);
        pickClass(0, true);
        open("search_exam_timetable");
        // the new time table's first and last dates are the entered exam date
        String today = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(new Date());
        device.type("searchView", today);
        // Both the first and last dates must be today, because the new time table holds one
        // subject on that date.
        assertTrue(rows("list_exam_timetable"), rows("list_exam_timetable").contains("\"First Term Exam\" \"" + today + "\" \"" + today + "\" "));
        open("edit_exam_timetable");
        String entry = rows("list_exam_timetable_edit");
        // The stored entry keeps the picked subject and the typed marks, 80 total and 28 passing.
        assertTrue(entry, entry.contains("\"Mathematics\"") && entry.contains("\"80\"") && entry.contains("\"28\""));
        open("delete_exam_timetable_subjectdetail", "okay_delete_item");
        // Once the subject detail is deleted, Mathematics is gone from the screen.
        assertFalse(screen(), screen().contains("\"Mathematics\""));
    }

    @Test
    public void timeTableEditReopensStoredAndPickedTimes() {
        loginAs("admin");
        open("Student", "Examination", "Exam Time Table");
        device.pick("academic_spinner", 1);
        pickClass(1, true);
        open("search_exam_timetable", "edit_exam_timetable", "edit_exam_timetable_subjectdetail", "start_time");
        // the stored "10:00 AM" opens the picker at ten; a picked afternoon time reopens as such
        TimePicker picker = (TimePicker) device.find("timePicker");
        // getCurrentHour gives the 24-hour value, so 10 shows the stored morning time was read
        // into the picker.
        assertEquals(10, (int) picker.getCurrentHour());
        picker.setCurrentHour(14);
        open("OK", "start_time", "OK");
        // Hour 14 is shown as 2 with PM and an unpadded minute. Reopening and confirming keeps
        // that text, so the picker reopened at the picked time.
        assertEquals("2:0PM", text("start_time"));
    }

    @Test
    public void moderatorCreateRetriedAfterFailureSendsEachIdOnce() {
        fillModeratorAffiliation();
        // The first create runs offline, so its request fails before the same button is tapped
        // again online.
        offline(() -> open("create_btn_affliation"));
        open("create_btn_affliation");
        assertEquals("Record saved successfully.", toast());
        String list = moderatorAffiliationRows();
        // Equal first and last positions mean the Physics and Rahul Mehta row appears once after
        // the retry.
        assertEquals(list, list.indexOf("\"Physics\" \"Rahul Mehta\" "), list.lastIndexOf("\"Physics\" \"Rahul Mehta\" "));
    }

    @Test
    public void examEditAfterFailedFetchSendsNoOtherStatus() {
        loginAs("admin");
        open("Student", "Examination", "Exam Master");
        // The edit dialog opens while offline, so fetching the exam fails before the name is
        // typed.
        offline(() -> open("edit_exam_master"));
        device.type("exam_name", "Unit Exam");
        open("update_exam_popup");
        // The update sent after the failed fetch must not rename any row to Unit Exam.
        assertFalse(rows("exam_master_list").contains("Unit Exam"));
    }

    /** Fills a new affiliation for class 1: its first division, subject and employee. */
    private void fillModeratorAffiliation() {
        // Stops at btn_back with the form filled, so each caller chooses whether the submit runs
        // online or offline.
        loginAs("admin");
        open("Student", "Examination", "Moderator Affiliation", "create");
        pickClass(1, true);
        open("division_edittext");
        device.pick("recycler_div_list", 0);
        open("done_btn_employee", "subject_edittext");
        device.pick("list_subject", 0);
        open("employee_edittext");
        device.pick("recycler_employee_list", 0);
        open("btn_back");
    }

    /** Opens a new arrangement of the first room, class and section with the first given number of exam times. */
    private void addHallArrangement(int times) {
        loginAs("admin");
        open("Student", "Examination", "Hall Arrangement", "create_hall_allocation", "roomcategory_edittext");
        device.pick("listView_room_category", 0);
        open("hall_no_ediitext");
        device.pick("listView_hall_no", 0);
        pickClass(0, true);
        open("exam_time_edittext");
        // Each of the first times rows is picked in turn, so times must not exceed the number of
        // listed exam times.
        for (int i = 0; i < times; i++) {
            device.pick("recycler_exam_time", i);
        }
        open("done_btn", "add_hall_arrangement");
    }

    /** Searches class 1's first division and gives the affiliation rows. */
    private String moderatorAffiliationRows() {
        // The search uses the year, the class and the first division that fillModeratorAffiliation
        // chose, so the new row is among the results.
        device.pick("academic_spinner", 1);
        pickClass(1, true);
        open("division_edittext");
        device.pick("listView_div_list", 0);
        open("search_moderator");
        return rows("list_moderator_affliation");
    }
}
