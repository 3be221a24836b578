/*
 * Exercises Communication › Dashboard Management as admin: message-of-the-day creation with
 * field-by-field validation, and notices listed, created and edited by course. Two tests check
 * that the multi-course picker keeps its ticks right after its search box narrows the list,
 * whether a course is unticked or newly picked. Another checks that the notice edit dialog still
 * takes a date when its data load fails offline.
 */
package com.brireto.educationerp.Fragement.Communication;

import com.brireto.educationerp.Fragement.AdministrationCommunicationTest;
import com.brireto.educationerp.Fragement.Communication.DashboardManagement.MessageofDayFragement;

import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Communication › Dashboard Management. */
public class DashboardManageTest extends AdministrationCommunicationTest {

    @Test
    public void messageOfDayListsAndCreates() {
        loginAs("admin");
        open("Communication", "Dashboard Management", "Message of the day");
        assertTrue(shown() instanceof MessageofDayFragement);
        assertTrue(screen().contains("\"Sample remarks 1\""));
        open("create_message");
        // Validation reports one error at a time in the error view, detail before user type. Each
        // click therefore fixes one field before the next message is checked.
        device.click("create_popup_btn");
        assertEquals("Detail is Required", ((TextView) device.find("error")).getText().toString());
        ((TextView) device.find("details")).setText("Exams start Monday");
        device.click("create_popup_btn");
        assertEquals("Select User Type", ((TextView) device.find("error")).getText().toString());
        ((Spinner) device.find("spinner_usertype")).setSelection(1);
        device.settle();
        device.click("create_popup_btn");
        assertEquals("Record saved successfully.", toast());
        String rows = rows("list_message_day");
        // The new message must show user type Employee, from index 1, and status In-Active.
        assertTrue(rows, rows.contains("\"Exams start Monday\" \"Employee\" \"In-Active\""));
    }

    @Test
    public void noticeSearchNeedsCourseThenListsItsNotices() {
        loginAs("admin");
        open("Communication", "Dashboard Management", "Notice");
        device.type("search_text", "Notice");
        // Typing a search before any course is chosen must be refused with this toast.
        assertEquals("Select Course", toast());
        open("course_edittext", "B.Sc Computer Science");
        String rows = rows("list_notice_data");
        // Choosing the course lists Notice 1 and leaves out Notice 2.
        assertTrue(rows, rows.contains("\"Notice 1\"") && !rows.contains("\"Notice 2\""));
    }

    @Test
    public void noticeCreatedLeavesOutACourseUntickedAfterASearch() {
        loginAs("admin");
        open("Communication", "Dashboard Management", "Notice", "create_notice", "multi_course");
        device.pick("recycler_course_list", 0);
        device.pick("recycler_course_list", 1);
        open("done_btn", "multi_course");
        device.type("edt_search_by_name", "B");
        // With the search narrowed to B, index 0 is B.Sc Computer Science. Unticking it must drop
        // it from the selection, so the new notice is absent from that course's list.
        device.pick("recycler_course_list", 0);   // B.Sc Computer Science unticked
        open("done_btn");
        device.type("title_name", "Fee Reminder");
        open("valid_date", "OK");
        device.type("details", "Pay by Friday");
        device.pick("spinner_usertype", 1);
        open("create_btn_notice");
        assertEquals("Record saved successfully.", toast());
        open("course_edittext", "B.Sc Computer Science");
        assertFalse(rows("list_notice_data"), rows("list_notice_data").contains("\"Fee Reminder\""));
    }

    @Test
    public void noticeEditTakesACoursePickedAfterASearch() {
        loginAs("admin");
        open("Communication", "Dashboard Management", "Notice", "course_edittext", "B.Sc Computer Science", "edit_notice", "multi_course");
        device.type("edt_search_by_name", "B");
        // In the list filtered by B, index 1 is B.Com. It must be added beside the notice's
        // existing course, giving the comma-joined text below.
        device.pick("recycler_course_list", 1);   // B.Com
        open("done_btn");
        assertEquals("B.Sc Computer Science,B.Com", text("multi_course"));
    }

    @Test
    public void noticeEditPicksADateAfterAFailedLoad() {
        loginAs("admin");
        open("Communication", "Dashboard Management", "Notice", "course_edittext", "B.Sc Computer Science");
        // The edit dialog opens offline so its load fails. The date picker must still write the
        // chosen date as dd/MM/yyyy.
        offline(() -> open("edit_notice"));
        device.click("valid_date");
        device.type("datePicker", "2026-12-20");
        open("OK");
        assertEquals("20/12/2026", text("valid_date"));
    }
}
