/*
 * Drives the Academics module's Event Management and Assignment screens as an admin. The private
 * tile helper logs in and reaches the Academics entry through the navigation drawer. It checks
 * that AcademicsFragement is shown and then picks a tile by its position in academic_itemlist: 0
 * for events and 1 for assignments. Each test then fills forms and submits them. It asserts on
 * list rows, toasts and required-field messages, so a record made early in a test is what later
 * steps search for, edit or delete.
 */
package com.brireto.educationerp.Fragement.Academics;

import android.widget.ListView;

import com.brireto.educationerp.Fragement.Academics.Academics.EventManagementFragement;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Academics › Academics. */
public class AcademicsTest extends PickerAppTest {

    /** Opens the Academics module screen (the drawer's sixth Academics entry) and its tile pos. */
    private void tile(int pos) {
        loginAs("admin");
        // The drawer is reached from the Course Management screen, so the module is opened there
        // first.
        open("Academics", "Course Management");
        ListView drawer = (ListView) device.find("navigationDrawer");
        // The drawer is scrolled to entry 6 and the UI settled before that same entry is picked,
        // so its row is laid out when the pick happens.
        drawer.setSelection(6);
        device.settle();
        device.pick("navigationDrawer", 6);
        // This guards the drawer position: if the entry order changes, the test fails here rather
        // than on a wrong tile later.
        assertTrue(shown() instanceof AcademicsFragement);
        device.pick("academic_itemlist", pos);
    }

    @Test
    public void eventManagementCreateListsAndDeleteLeavesTheList() {
        tile(0);
        // The seeded event must be listed before anything is created, and pressing create on the
        // empty form must name the missing event name.
        assertTrue(screen().contains("\"Annual Day\""));
        open("create_event", "create_btn_event");
        assertTrue(screen().contains("\"Event Name is Required\""));
        // an event for All (academic year 0) is listed under the current year too, with its dates
        device.type("event_name", "Parents Meet");
        device.type("location_name", "Main Auditorium");
        device.type("start_date_time", "06/15/2026 10:30 AM");
        // The end time is typed with a one-digit minute on purpose; the row asserted below shows
        // it zero-padded and day-first, so the stored value was reformatted rather than echoed.
        device.type("end_date_time", "06/15/2026 1:0 PM");
        open("create_btn_event");
        String list = rows("list_event");
        assertTrue(list, list.contains("\"Parents Meet\" \"15/06/2026 10:30 AM\" \"15/06/2026 01:00 PM\" "));
        // an edit posts the dates as MM-dd-yyyy hh:mm a; the list still shows them
        device.type("searchView", "Parents");
        open("edit_event");
        device.type("event_name", "Parents Meet II");
        device.type("description", "Term review");
        open("update_btn_event");
        list = rows("list_event");
        assertTrue(list, list.contains("\"Parents Meet II\" \"15/06/2026 10:30 AM\" \"15/06/2026 01:00 PM\" "));
        // After delete and confirm, the event list fragment must be on screen again, reloaded with
        // three rows and without the seeded event.
        open("delete_event", "okay_delete_item");
        assertTrue(shown() instanceof EventManagementFragement);
        device.settle();
        assertEquals(3, ((ListView) device.find("list_event")).getCount());
        assertFalse(screen().contains("\"Annual Day\""));
    }

    @Test
    public void eventCreateAfterTheCourseIsClearedSendsNoCourse() {
        tile(0);
        // The first event gets the first course from the course list and is saved with done_btn,
        // so a course is held when the next form opens.
        employeeEvent("Staff Meet");
        open("course_edittext");
        device.pick("recycler_course_list", 0);
        open("done_btn", "create_btn_event");
        // the next event's course field is opened and left without a pick: it names no course
        employeeEvent("Staff Tea");
        // btn_back leaves the course picker without done_btn. The saved row must then name no
        // course, which shows the previous event's course did not carry over.
        open("course_edittext", "btn_back", "create_btn_event");
        device.type("searchView", "Staff Tea");
        String list = rows("list_event");
        assertTrue(list, list.contains("\"Staff Tea\"") && !list.contains("B.Sc Computer Science"));
    }

    /** Opens the event form and fills it in for employees. */
    private void employeeEvent(String name) {
        open("create_event");
        device.type("event_name", name);
        device.type("location_name", "Hall");
        device.type("start_date_time", "06/15/2026 10:30 AM");
        device.type("end_date_time", "06/15/2026 1:0 PM");
        // Position 1 of spinner_required is the employee audience; the student test below picks
        // position 2 instead.
        device.pick("spinner_required", 1);
    }

    @Test
    public void eventEditForStudentsLoadsItsSectionsAndUpdates() {
        tile(0);
        device.type("searchView", "Sports");
        open("edit_event");
        // Student: the event's year and course are preselected and its sections listed
        device.pick("spinner_required", 2);
        device.pick("recycler_view_section", 0);
        open("update_btn_event");
        // Success of the student update is judged only by the update toast.
        assertEquals("Record updated successfully.", toast());
    }

    @Test
    public void assignmentCreateShowsInSearch() {
        tile(1);
        open("search_assignment");
        // Searching before a year and class are picked must show the academic-required message.
        assertTrue(screen().contains("\"Academic is required\""));
        open("create_assignment", "create_btn_assignment");
        assertTrue(screen().contains("\"Assignment Name is Required\""));
        device.type("assignment_name", "Essay Z");
        choose("course_edittext", "batch_edittext", "section_edittext", "division_edittext", "subject_edittext");
        open("allocate_date", "OK", "due_date", "OK");
        device.type("description", "Write an essay");
        open("create_btn_assignment");
        assertEquals("Record saved successfully.", toast());
        // Year position 1 and the same class are searched so the new assignment shows beside the
        // seeded one, giving exactly two rows.
        device.pick("academic_spinner", 1);
        choose("course_edittext", "batch_edittext", "section_edittext", "division_edittext");
        open("search_assignment");
        ListView found = (ListView) device.find("assignment_list");
        assertEquals(2, found.getCount());
        // the new one's name and description can be changed; a seed assignment's view lists its uploads
        device.type("searchView", "Essay");
        open("edit_assignment");
        device.type("assignment_name", "Essay Z2");
        device.type("description", "Write a longer essay");
        open("update_btn_qc");
        device.type("searchView", "Essay");
        assertTrue(rows("assignment_list"), rows("assignment_list").contains("\"Essay Z2\""));
        device.type("searchView", "Assignment 1");
        // Viewing the seeded assignment fills the same assignment_list with its uploaded files, so
        // the file name is read from there.
        open("view_assignment");
        assertTrue(rows("assignment_list"), rows("assignment_list").contains("\"sample1.pdf\""));
    }
}
