/*
 * Drives the Academics › Online Test screens as an admin and checks their lists, forms,
 * validation, pickers and delete rules against seeded data. Every test enters through tile, which
 * logs in, opens the Online Test menu and picks a tile by position. The positions used are 0
 * question categories, 1 grading systems, 2 question bank, 3 online exams, 4 student results and 5
 * regenerate exam. editQuestionCategory builds on tile(0) to reach a seeded category's edit form.
 * Row counts asserted below assume three seeded grading systems and three seeded online exams.
 */
package com.brireto.educationerp.Fragement.Academics;

import com.brireto.educationerp.Fragement.Academics.OnlineTest.AddQuestionInOnlineExamFragement;
import com.brireto.educationerp.Fragement.Academics.OnlineTest.CreateAddQuestionInOnlineExamFragement;
import com.brireto.educationerp.Fragement.Academics.OnlineTest.EditOnlineExamFragement;
import com.brireto.educationerp.Fragement.Academics.OnlineTest.GradingSystemFragement;
import com.brireto.educationerp.Fragement.Academics.OnlineTest.OnlineExamFragement;

import android.widget.ListView;
import android.widget.Switch;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Academics › Online Test. */
public class OnlineTestTest extends PickerAppTest {

    private void tile(int pos) {
        loginAs("admin");
        open("Academics", "Online Test");
        // The type check fails early if the menu did not open, before the tile position is used on
        // the wrong screen.
        assertTrue(shown() instanceof OnlineTestFragement);
        device.pick("academic_itemlist", pos);
    }

    /** Searches the question categories of the first class and opens the first one for editing. */
    private void editQuestionCategory() {
        tile(0);
        // The search needs the year and all four class fields, as the online exam test shows by
        // searching without them and getting "Academic data required".
        device.pick("academic_spinner", 1);
        choose("course_edittext", "batch_edittext", "section_edittext", "division_edittext");
        // The edit opens the first row the search lists, so the category edited is whichever the
        // seed puts first.
        open("search_question_cat", "edit_quecat");
    }

    @Test
    public void gradingSystemCreateShowsInList() {
        tile(1);
        assertTrue(screen().contains("Grading Scheme B"));
        // Saving the empty form first checks that the name is validated before any other field.
        open("create_grade", "create_btn_grade");
        assertTrue(screen(), screen().contains("Grading system name is required"));
        device.type("grade_name", "Grading Z");
        // One grade row is filled with a name and a minimum of 40 against a maximum of 50. The
        // next test leaves min_mark_1 empty and gets "All fields are required", so the minimum is
        // part of a valid save.
        device.type("max_marks", "50");
        device.type("grade_name_1", "A");
        device.type("min_mark_1", "40");
        open("create_btn_grade");
        assertTrue(shown() instanceof GradingSystemFragement);
        // Three seeded schemes plus the new one give four rows.
        assertEquals(4, ((ListView) device.find("grade_list")).getCount());
        // the new grade is active and can be deleted
        device.type("searchView", "Grading Z");
        // The search narrows the list so the first row is the new scheme, which starts with its
        // name and an Active status.
        assertTrue(rows("grade_list"), rows("grade_list").startsWith("\"Grading Z\" \"Active\" "));
        open("delete_grade", "okay_delete_item");
        // Deleting it brings the count back to the seeded three.
        assertEquals(3, ((ListView) device.find("grade_list")).getCount());
    }

    @Test
    public void gradeDeleteRulesAndRowCheck() {
        tile(1);
        // The unfiltered first row is a scheme already applied, so its delete is refused with a
        // toast and nothing else is confirmed.
        open("delete_grade");
        assertEquals("You can not delete this Grade, It is already applied once", toast());
        // Filtering to Scheme C targets a scheme that is not applied, so the confirm succeeds and
        // three rows drop to two.
        device.type("searchView", "Scheme C");
        open("delete_grade", "okay_delete_item");
        assertEquals("Record deleted successfully.", toast());
        assertEquals(2, ((ListView) device.find("grade_list")).getCount());
        // The grade row is left without a minimum mark, which is why the save gives the all-fields
        // toast rather than the name message.
        open("create_grade");
        device.type("grade_name", "Grading Y");
        device.type("max_marks", "50");
        device.type("grade_name_1", "A");
        open("create_btn_grade");
        assertEquals("All fields are required", toast());
    }

    @Test
    public void questionCategoryCreateShowsInSearch() {
        tile(0);
        open("create_quecat");
        choose("course_edittext", "batch_edittext", "section_edittext");
        // The division and employee pickers are lists closed with done_btn, so their first entries
        // are picked by position instead of through choose.
        open("division_edittext");
        device.pick("recycler_div_list", 0);
        open("done_btn");
        choose("subject_edittext");
        open("employee_edittext");
        device.pick("recycler_employee_list", 0);
        open("done_btn");
        device.type("name_question_cat", "Logic Puzzles");
        open("create_btn_qc");
        assertEquals("Record saved successfully.", toast());
        // The list is searched with the same year and class fields, so the new category shows with
        // status "Not Set" and its subject.
        device.pick("academic_spinner", 1);
        choose("course_edittext", "batch_edittext", "section_edittext", "division_edittext");
        open("search_question_cat");
        assertTrue(rows("question_category_list"), rows("question_category_list").contains("\"Logic Puzzles\" \"Not Set\" \"Mathematics\" "));
        // Aptitude has questions, so it stays; its edit shows it active and can switch it off
        open("delete_quecat");
        // With the list unfiltered, the first row's delete is refused because that category
        // already has questions.
        assertEquals("You can not delete this record", toast());
        open("edit_quecat");
        assertTrue(((Switch) device.find("statusSwitch")).isChecked());
        // Tapping the switch turns the status off and update saves it, so the first row then reads
        // InActive.
        open("statusSwitch", "update_btn_qc");
        // Rows are joined by newlines, and only the first one, Aptitude, is checked.
        String aptitude = rows("question_category_list").split("\n")[0];
        assertTrue(aptitude, aptitude.startsWith("\"Aptitude\" ") && aptitude.contains("\"InActive\" "));
        // the Online Exam form's category picker offers it
        open("Online Test");
        // Tile 3 is online exams; the category picker on its create form lists the new category.
        device.pick("academic_itemlist", 3);
        open("create_exam", "question_category_edittext");
        assertTrue(rows("listView_quesion_category"), rows("listView_quesion_category").contains("\"Logic Puzzles\" "));
        // and so does Student Results' category picker
        device.back();
        open("Online Test");
        // Tile 4, student results, has its own category picker, checked on the whole screen.
        device.pick("academic_itemlist", 4);
        open("question_Category_edittext");
        assertTrue(screen(), screen().contains("\"Logic Puzzles\""));
    }

    @Test
    public void questionCategoryEditKeepsItsDivisionsAfterTheEmployeePicker() {
        editQuestionCategory();
        // the picker fields can be tapped to change them
        assertTrue(device.find("course_edittext").isEnabled());
        open("employee_edittext");
        // A second employee is picked and the picker is left with btn_back; the division set
        // before must still read Division 1 and the update must succeed.
        device.pick("recycler_employee_list", 1);
        open("btn_back");
        assertEquals("Division 1", text("division_edittext"));
        open("update_btn_qc");
        assertEquals("Record updated successfully.", toast());
    }

    @Test
    public void questionCategoryEditWithoutNameSaysItIsRequired() {
        editQuestionCategory();
        // Clearing the name and updating shows the required message in the error view, not in a
        // toast.
        device.type("name_question_cat", "");
        open("update_btn_qc");
        assertEquals("Question category is required", text("error"));
    }

    @Test
    public void questionsBankPointsToTheWebsite() {
        tile(2);
        // Tile 2 only shows a toast and leaves the menu on screen.
        assertEquals("You can add Question Bank from Website ... ", toast());
        assertTrue(shown() instanceof OnlineTestFragement);
    }

    @Test
    public void onlineExamCreateShowsInSearchAndEdits() {
        tile(3);
        // Searching before any academic field is chosen reports the missing academic data.
        open("search_question_cat");
        assertTrue(screen().contains("\"Academic data required\""));
        // Saving an empty form reports the test name first.
        open("create_exam", "create_btn_exam");
        assertTrue(screen().contains("\"Test Name is Required\""));
        device.type("test_name", "Quiz Z");
        choose("question_category_edittext", "grade_edittext");
        device.type("total_marks", "20");
        device.type("no_of_question", "5");
        // Each date and time field opens a picker that is closed with OK, keeping its default
        // value.
        open("start_date", "OK", "end_date", "OK", "start_time", "OK", "end_time", "OK");
        device.type("time_limit", "15");
        open("create_btn_exam");
        assertEquals("Record saved successfully.", toast());
        // the saved exam's questions come next; then the exam list through the module's tile
        assertTrue(shown() instanceof CreateAddQuestionInOnlineExamFragement);
        // only the picked category's questions are offered
        assertTrue(rows("recycler_view"), rows("recycler_view").contains("What is 2 + 2?") && !rows("recycler_view").contains("Which planet"));
        // After the question screen, the menu tile leads to the exam list: three seeded exams plus
        // the new one.
        open("Online Test");
        device.pick("academic_itemlist", 3);
        assertTrue(shown() instanceof OnlineExamFragement);
        device.pick("academic_spinner", 1);
        choose("course_edittext", "batch_edittext", "section_edittext", "division_edittext");
        open("search_question_cat");
        assertEquals(4, ((ListView) device.find("online_exam_list")).getCount());
        // a given exam stays; the new one shows its marks and can be deleted
        open("delete_que");
        assertEquals("You can not Delete this Exam, It is already given once", toast());
        device.type("searchView", "Quiz Z");
        // The filtered row shows the grade chosen and the 20 total marks typed above.
        assertTrue(rows("online_exam_list"), rows("online_exam_list").contains("\"Grading 2026\" \"20\" "));
        open("delete_que", "okay_delete_item");
        assertEquals("Record deleted successfully.", toast());
        // After the delete, the first row is a seeded exam, so its edit form opens with that
        // exam's name and its 100 total marks.
        open("edit_que");
        assertTrue(shown() instanceof EditOnlineExamFragement);
        assertTrue(screen().contains("test_name AppCompatEditText \"Aptitude Test\""));
        assertEquals("100", text("total_marks"));
    }

    @Test
    public void onlineExamEditWithNoQuestionsYetListsTheCategorysQuestions() {
        tile(3);
        open("create_exam");
        device.type("test_name", "Quiz Y");
        choose("question_category_edittext", "grade_edittext");
        device.type("total_marks", "20");
        device.type("no_of_question", "5");
        open("start_date", "OK", "end_date", "OK", "start_time", "OK", "end_time", "OK");
        device.type("time_limit", "15");
        // The exam is saved and the menu is opened right away, skipping the question screen the
        // save leads to.
        open("create_btn_exam", "Online Test");
        device.pick("academic_itemlist", 3);
        device.pick("academic_spinner", 1);
        choose("course_edittext", "batch_edittext", "section_edittext", "division_edittext");
        open("search_question_cat");
        device.type("searchView", "Quiz Y");
        // no question is assigned yet, so the selected-question reply is empty
        open("edit_que", "update_btn_exam");
        assertTrue(shown() instanceof AddQuestionInOnlineExamFragement);
        assertTrue(rows("recycler_view"), rows("recycler_view").contains("What is 2 + 2?"));
    }

    @Test
    public void regenerateExamListsTheStudentsAndResets() {
        tile(5);
        device.pick("academic_spinner", 1);
        // Beyond the four class fields, the search needs the question category and the test,
        // picked last.
        choose("course_edittext", "batch_edittext", "section_edittext", "division_edittext", "question_Category_edittext", "test_name_editttext");
        open("search_student_result");
        assertTrue(rows("regenerate_exam_list"), rows("regenerate_exam_list").contains("\"Completed\" \"STU001\" \"Aarav Patil\" "));
        // The seeded student's attempt first reads Completed; resetting and confirming turns it
        // into Incomplete.
        open("reset_exam", "okay_delete_item");
        assertTrue(rows("regenerate_exam_list"), rows("regenerate_exam_list").contains("\"Incomplete\" \"STU001\" \"Aarav Patil\" "));
    }

    @Test
    public void employeePickerOpenedBeforeTheFieldsHasNoSelectAll() {
        tile(0);
        // The employee picker is opened before the course and class fields are set, so only the
        // fill-fields toast appears and no select-all box is shown.
        open("create_quecat", "employee_edittext");
        assertEquals("First Fill All Above Fields", toast());
        assertFalse(screen(), screen().contains("CheckBox_All"));   // no list loaded for it to tick
    }
}
