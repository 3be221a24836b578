package com.brireto.educationerp.Fragement.Communication;

import com.brireto.educationerp.Fragement.AdmincommTest;
import com.brireto.educationerp.Fragement.Communication.DashboardManagement.MessageofDayFragement;

import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 29: Communication › Dashboard Management. */
public class DashboardManageTest extends AdmincommTest {

    @Test
    public void messageOfDayListsAndCreates() {
        loginAs("admin");
        open("Communication", "Dashboard Management", "Message of the day");
        assertTrue(shown() instanceof MessageofDayFragement);
        assertTrue(screen().contains("\"Sample remarks 1\""));
        open("create_message");
        device.click("create_popup_btn");
        // Saving with nothing filled stops at the detail first. The user type is asked for only
        // once a detail is given.
        assertEquals("Detail is Required", ((TextView) device.find("error")).getText().toString());
        ((TextView) device.find("details")).setText("Exams start Monday");
        device.click("create_popup_btn");
        assertEquals("Select User Type", ((TextView) device.find("error")).getText().toString());
        ((Spinner) device.find("spinner_usertype")).setSelection(1);
        device.settle();
        device.click("create_popup_btn");
        assertEquals("Record saved successfully.", toast());
        String rows = rows("list_message_day");
        // Index 1 is expected to be the Employee type, and a new message starts In-Active.
        assertTrue(rows, rows.contains("\"Exams start Monday\" \"Employee\" \"In-Active\""));
    }

    @Test
    public void noticeSearchNeedsCourseThenListsItsNotices() {
        loginAs("admin");
        open("Communication", "Dashboard Management", "Notice");
        device.type("search_text", "Notice");
        // Typing a search before a course is chosen only raises this toast.
        assertEquals("Select Course", toast());
        open("course_edittext", "B.Sc Computer Science");
        String rows = rows("list_notice_data");
        // Choosing the course lists Notice 1 and leaves Notice 2 out.
        assertTrue(rows, rows.contains("\"Notice 1\"") && !rows.contains("\"Notice 2\""));
    }
}
