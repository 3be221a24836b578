/*
 * Drives the Student › Leads screens through the login and navigation helpers of StudentAppTest,
 * checking source-type creation and deletion, enquiry search checks, enquiry edit and create, and
 * follow-up history. Each test starts with loginAs("admin") and then walks menu titles and view
 * ids with open, fills fields with device.type and chooses rows with device.pick. Assertions read
 * back what the screen shows through rows, screen, text and toast. The expected strings show that
 * each text is quoted and followed by a space, which is why the checks embed escaped quotes. Each
 * test rebuilds its own path from the login.
 */
package com.brireto.educationerp.Fragement.Student;

import com.brireto.educationerp.Fragement.Student.Leads.ManageEnquiryFragement;
import com.brireto.educationerp.Fragement.Student.Leads.SourceTypeFragement;

import android.widget.ListView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Student › Leads. */
public class LeadsTest extends StudentAppTest {

    @Test
    public void sourceTypeCreateShowsInList() {
        loginAs("admin");
        open("Student", "Leads", "Source Type");
        assertTrue(String.valueOf(shown()), shown() instanceof SourceTypeFragement);
        open("create_source_type");
        device.type("new_source_type", "Walk-in");
        // The same id is tapped again to save the typed name; in sourceTypeEmptyNameAndDelete a
        // second tap with nothing typed gives the required-name error instead.
        open("create_source_type");
        assertTrue(rows("list_sourceType"), rows("list_sourceType").contains("\"Walk-in\""));
    }

    @Test
    public void sourceTypeEmptyNameAndDelete() {
        loginAs("admin");
        // The second create_source_type tap submits an empty form, so the error comes from the
        // name check.
        open("Student", "Leads", "Source Type", "create_source_type", "create_source_type");
        assertEquals("SourceType is required", text("error"));
        // close dismisses the form with its error before a row is deleted and the confirmation is
        // accepted.
        open("close", "delete_source", "okay_delete_item");
        assertEquals("Record deleted successfully.", toast());
        // The count of 2 is what remains after one row goes, so it depends on how many rows the
        // list starts with.
        assertEquals(2, ((ListView) device.find("list_sourceType")).getAdapter().getCount());
    }

    @Test
    public void enquirySearchNamesEachMissingChoiceThenListsAndEdits() {
        loginAs("admin");
        // Search is tapped before any choice, and each later tap comes after one more choice, so
        // the errors arrive in a fixed order: academic year, course, batch, source type.
        open("Student", "Leads", "Enquiry", "search_enquiry");
        assertEquals("Select Academic", text("error"));
        // The academic spinner is always picked at index 1 in these tests, while the pop-up lists
        // are picked at index 0.
        device.pick("academic_spinner", 1);
        open("search_enquiry");
        assertEquals("Select Course", text("error"));
        open("course_edittext");
        device.pick("listView_course_list", 0);
        open("search_enquiry");
        assertEquals("Select Batch", text("error"));
        open("batch_edittext");
        device.pick("listView_batch_list", 0);
        open("search_enquiry");
        assertEquals("Select Source Type", text("error"));
        open("source_type_edittext");
        device.pick("listView_source_type", 0);
        open("search_enquiry");
        assertTrue(screen(), screen().contains("\"Anita Sharma\""));
        // Edit opens the first listed enquiry with its first name and batch already filled in.
        open("edit_enquiry");
        assertEquals("Anita", text("first_name"));
        assertEquals("FY B.Sc CS", text("batch_edittext"));
        // The name is cleared first so the update's own required-field message is checked before a
        // valid name is saved.
        device.type("first_name", "");
        open("update_btn_enquiry");
        assertEquals("FirstName is Required", text("error"));
        device.type("first_name", "Anitha");
        open("update_btn_enquiry");
        assertEquals("Record updated successfully.", toast());
        // A successful update returns to ManageEnquiryFragement, and create_enquiry is tapped from
        // there.
        assertTrue(String.valueOf(shown()), shown() instanceof ManageEnquiryFragement);
        open("create_enquiry");
        device.type("first_name", "Meera");
        device.type("last_name", "Iyer");
        open("dob", "OK");
        device.type("email_add", "meera@school.example");
        device.type("mob_num", "9876500022");
        pickClass(0, false);
        open("source_type_edittext");
        device.pick("listView_source_type", 0);
        open("create_btn_enquiry");
        // After creating, the search form is filled again so the list holds both the edited and
        // the new enquiry.
        device.pick("academic_spinner", 1);
        pickClass(0, false);
        open("source_type_edittext");
        device.pick("listView_source_type", 0);
        open("search_enquiry");
        // the list's name follows what was typed, in the edit and in the new enquiry, with its source type's name
        String list = rows("list_enquiry");
        // Cells run name, course, batch, source type; the new enquiry's row must hold all four in
        // that order, while the edited one is only checked up to its course.
        assertTrue(list, list.contains("\"Anitha Sharma\" \"B.Sc Computer Science\" ")
                && list.contains("\"Meera Iyer\" \"B.Sc Computer Science\" \"FY B.Sc CS\" \"Advertisement\" "));
    }

    @Test
    public void followupShowsItsStatusAndDayInTheHistoryAndOneToDoIsDeleted() {
        loginAs("admin");
        open("Student", "Leads", "Enquiry");
        device.pick("academic_spinner", 1);
        pickClass(0, false);
        open("source_type_edittext");
        device.pick("listView_source_type", 0);
        // The search has to list a row before edit_enquiry and add_followup can be reached, so the
        // same choices as the enquiry test are made first.
        open("search_enquiry", "edit_enquiry", "add_followup");
        device.pick("spinner_followup_status", 1);
        open("date_next_followup", "OK", "time_next_followup", "OK");
        device.type("remark", "Call back on Friday");
        open("create_btn_followup", "followup_history");
        // Today's date is formatted as dd-MM-yyyy with an English locale to match the start of the
        // history row's first cell; only the date and the space after it are matched, so the time
        // is not checked.
        String today = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(new Date());
        String history = rows("list_followup_history");
        assertTrue(history, history.contains("\"" + today + " ") && history.contains("\"Call back on Friday\" \"Followup\" "));
        open("delete_followup", "okay_delete_item");
        // Only the absence of that remark is checked, not the row count, so the check holds
        // whatever else the history keeps.
        assertFalse(rows("list_followup_history").contains("Sample remarks 1"));
    }
}
