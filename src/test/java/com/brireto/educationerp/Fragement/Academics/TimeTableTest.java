/*
 * Drives the Academics › Time Table screens as an admin and checks that saved values show again in
 * lists and forms. It covers room categories, the room and lab master, class timings, week days,
 * batch allocation and the time table. Screens are reached through tile, with a menu name, a tile
 * position and the expected title. Two private helpers bring the batch allocation and class timing
 * screens to a searched state that several tests share. Some steps run inside offline so their
 * reply fails, and one test drives the activity lifecycle by hand to leave and return while a
 * delete is pending.
 */
package com.brireto.educationerp.Fragement.Academics;

import android.app.Activity;
import android.app.Instrumentation;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.brireto.educationerp.Fragement.Academics.TimeTable.CreateRoomLabMasterFragement;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Academics › Time Table and its tiles. */
public class TimeTableTest extends AcademicsScreens {

    @Test
    public void roomCategoryListCreateAndTiles() {
        loginAs("admin");
        tile("Time Table", 0, "Room Category");
        // The seeded Laboratory category is listed before anything is changed.
        assertTrue(rows("roomcategory_list").contains("\"Laboratory\" "));
        open("create_roomcategory", "create_btn_roomcat");
        // Saving an empty category puts the required message in the error view.
        assertEquals("Category is Required", error());
        device.type("new_category_name", "Seminar Hall");
        open("create_btn_roomcat");
        assertTrue(rows("roomcategory_list"), rows("roomcategory_list").contains("\"Seminar Hall\" "));
        // an unchanged edit keeps the type: Classroom stays a class, Laboratory a lab
        open("edit_roomcategory", "update_btn_roomcat");
        assertTrue(rows("roomcategory_list"), rows("roomcategory_list").contains("\"Classroom\" \"Class\" ")
                && rows("roomcategory_list").contains("\"Laboratory\" \"Lab\" "));
        // Each row gives a tile position, its title, a view on that screen and text expected
        // there.
        tilesList("Time Table", new String[][]{{"1", "Room-Lab Master", "room_master_list", "\"Room 101\" "},
                {"2", "Class Batch", "list_batch", "\"Computer Lab\" "}, {"3", "Batch Allocation", "academic_spinner", "\"2026-27\" "},
                {"4", "Week Days", "spinner_monday", "\"All\" "}});
        // a time-table room is its own record, not a hostel room
        tile("Time Table", 1, "Room-Lab Master");
        open("create_roomlabmaster", "room_category_edittext");
        // Entry 1 of the category picker is the category the saved row shows as Laboratory.
        device.pick("list_Room_category", 1);
        device.type("new_room_name", "Physics Lab");
        device.type("new_seat_capacity", "24");
        device.type("location", "Block B");
        device.type("alias", "PL");
        open("create_btn_masterroom");
        assertTrue(rows("room_master_list"), rows("room_master_list").contains("\"Physics Lab\" \"Laboratory\" \"24\" \"Block B\" "));
        // Both Class Timing and Time Table, tiles 5 and 6, refuse a search before a course is
        // picked.
        tile("Time Table", 5, "Class Timing");
        open("search_class_timing");
        assertEquals("Course data required", error());
        tile("Time Table", 6, "Time Table");
        open("search_class_timing");
        assertEquals("Course data required", error());
    }

    @Test
    public void classTimingSearchThroughPickers() {
        loginAs("admin");
        tile("Time Table", 5, "Class Timing");
        choose("course_edittext", "listView_course_list");
        open("search_class_timing");
        // With only the course set, the search stops at the batch as the next field missing.
        assertEquals("Batch data required", error());
        choose("batch_edittext", "listView_batch_list");
        choose("section_edittext", "listView_section_list");
        choose("division_edittext", "listView_div_list");
        // The first section entry is Section A, whose timings are listed next.
        assertEquals("Section A", ((TextView) device.find("section_edittext")).getText().toString());
        open("search_class_timing");
        // a section's own timings: the one at 11:15 AM is Section B's
        String timings = rows("class_time_list");
        assertTrue(timings, timings.contains("\"Lecture 1\" \"09:00 AM\" \"10:00 AM\" ") && !timings.contains("11:15 AM"));
        // a timing saved unchanged keeps its lecture
        open("edit_class", "create_btn_classTime");
        assertEquals("Record updated successfully.", toast());
        assertTrue(rows("class_time_list"), rows("class_time_list").contains("\"Lecture 1\" \"09:00 AM\" \"10:00 AM\" "));
        // a created timing shows its lecture name, its times and "No" for an unchecked break
        open("create_course");
        // Entry 3 of lectureName is saved as Lecture 3. The times are shown exactly as typed, with
        // no space before PM.
        device.pick("lectureName", 3);
        device.type("start_time", "1:15PM");
        device.type("end_time", "2:45PM");
        open("create_btn_classTime");
        assertTrue(rows("class_time_list"), rows("class_time_list").contains("\"Lecture 3\" \"1:15PM\" \"2:45PM\" \"No\" "));
        tile("Time Table", 6, "Time Table");
        // The time table tile is searched with the same four pickers.
        choose("course_edittext", "listView_course_list");
        choose("batch_edittext", "listView_batch_list");
        choose("section_edittext", "listView_section_list");
        choose("division_edittext", "listView_div_list");
        // the pager opens on today's tab; Monday's list is made once its tab is picked
        open("search_class_timing", "Monday");
        assertTrue(rows("mondaylist"), rows("mondaylist").contains("\"Mathematics\" \"Anita Sharma\" \"09:00 AM - 10:00 AM\" "));
    }

    @Test
    public void classTimingImportedIntoANewSection() {
        loginAs("admin");
        tile("Course Management", 4, "Division");
        open("create_section");
        // Section D is created under the second year with the first course and batch.
        device.pick("academic_year_createsection", 1);
        choose("course_edittext", "listView_course_list");
        choose("batch_edittext", "listView_batch_list");
        device.type("new_section_name", "Section D");
        open("create_btn_section");
        // the new section's timings are searched through a division of its own
        tile("Course Management", 5, "Class Division");
        open("create_class_division");
        device.pick("academic_spinner", 1);
        choose("course_edittext", "listView_course_list");
        choose("batch_edittext", "listView_batch_list");
        open("section_edittext");
        // Entry 1 of the section list is now the new section, the one whose header is asserted
        // after the import.
        device.pick("listView_section_list", 1);
        device.type("division_name", "Division 4");
        device.type("division_alias", "D4");
        open("create_btn_classdivision");
        // Section A's timings, picked on the new section's import screen, are copied into it
        classTimings(1);
        open("import_timing");
        // The import list names Section A's timings with its batch; the first entry is picked.
        assertTrue(rows("recycler_view"), rows("recycler_view").contains("\"FY B.Sc CS - Section A\" "));
        device.pick("recycler_view", 0);
        open("import_btn");
        // The header still names Section D, so the copied timings land in the new section.
        assertEquals("Section D -->", text("sectionName"));
        assertTrue(rows("class_time_list"), rows("class_time_list").contains("\"Lecture 1\" \"09:00 AM\" \"10:00 AM\" \"No\" "));
    }

    @Test
    public void weekDaysTimeSavedWithoutColonStillOpensThePicker() {
        loginAs("admin");
        tile("Time Table", 4, "Week Days");
        // The time is saved as four digits with no colon. Tapping the field afterwards must still
        // show the TimePicker.
        device.type("start_time_firsthalf", "0830");
        open("configure_btn", "start_time_firsthalf");
        assertTrue(screen(), screen().contains("timePicker TimePicker"));
    }

    @Test
    public void weekDaysAndBatchAllocationShowWhatWasSaved() {
        loginAs("admin");
        tile("Time Table", 4, "Week Days");
        open("thur_checkbox");
        device.pick("spinner_thursday", 1);
        device.pick("spinner_sunday", 2);
        device.type("start_time_firsthalf", "08:30 AM");
        open("configure_btn");
        // Opening the tile again loads the form from what was saved: Thursday unticked, the
        // first-half start, and spinner entries 1 and 2 shown as Even and Odd.
        tile("Time Table", 4, "Week Days");
        assertTrue(screen(), screen().contains("thur_checkbox AppCompatCheckBox \"Thur checkbox\" unchecked"));
        assertEquals("08:30 AM", text("start_time_firsthalf"));
        assertEquals("Odd", ((Spinner) device.find("spinner_sunday")).getSelectedItem());
        assertEquals("Even", ((Spinner) device.find("spinner_thursday")).getSelectedItem());
        batchAllocation();
        // The allocation uses the class batch chosen in batchAllocation, so the student's row
        // shows that batch's lab.
        open("checkbox_id", "allocate_btn");
        assertTrue(rows("recycler_student_list"), rows("recycler_student_list").contains("\"Aarav Patil\" \"9876543211\" \"info@school.example\" \"Physics Lab\" "));
        // the allocation made can be removed
        open("delete_division", "okay_delete_item");
        assertFalse(rows("recycler_student_list"), rows("recycler_student_list").contains("Physics Lab"));
    }

    @Test
    public void classTimingEditWhoseTimesFailedToLoadOpensTheTimePicker() {
        loginAs("admin");
        classTimings(0);
        offline(() -> open("edit_class"));   // the timing's times never come, so none is stored
        // With no stored time, tapping the start field opens the TimePicker.
        open("start_time");
        assertTrue(screen(), screen().contains("TimePicker"));
    }

    @Test
    public void roomLabMasterSearchFailingAfterTheScreenIsLeftIsIgnored() {
        loginAs("admin");
        tile("Time Table", 1, "Room-Lab Master");
        // a search is sent and the create form opened before its reply, which fails
        offline(() -> {
            ((EditText) device.find("searchView")).setText("Lab");
            open("create_roomlabmaster");
        });
        // The shown fragment is passed as the message so a failure names it; the late failing
        // reply must leave the create form on screen.
        assertTrue(String.valueOf(shown()), shown() instanceof CreateRoomLabMasterFragement);
    }

    @Test
    public void batchAllocationDeletedWhileTheAppIsAwayIsGoneOnReturn() {
        loginAs("admin");
        batchAllocation();
        open("checkbox_id", "allocate_btn", "delete_division");
        // the delete is sent and the user leaves the app before its reply, then comes back
        Activity main = device.current();
        Instrumentation system = InstrumentationRegistry.getInstrumentation();
        // The confirm is clicked directly, without settling, so the activity is paused and stopped
        // before the first settle.
        device.find("okay_delete_item").performClick();
        system.callActivityOnPause(main);
        system.callActivityOnSaveInstanceState(main, new Bundle());
        system.callActivityOnStop(main);
        // This settle lets the pending delete reply arrive while the activity is stopped.
        device.settle();
        system.callActivityOnRestart(main);
        system.callActivityOnStart(main);
        system.callActivityOnResume(main);
        device.settle();
        // After the resume, the list must no longer hold the removed allocation.
        assertFalse(rows("recycler_student_list"), rows("recycler_student_list").contains("Physics Lab"));
    }

    /** Opens Batch Allocation, searches the first class of the second year listed and picks its second class batch. */
    private void batchAllocation() {
        tile("Time Table", 3, "Batch Allocation");
        device.pick("academic_spinner", 1);
        choose("course_edittext", "listView_course_list");
        choose("batch_edittext", "listView_batch_list");
        choose("section_edittext", "listView_section_list");
        choose("division_edittext", "listView_div_list");
        // The search runs first, then the class batch picker is opened and its entry 1 is taken.
        open("search_filter_criteria", "classbatch_edittext");
        device.pick("listView_class_batch", 1);
    }

    /** Opens Class Timing and searches the FY B.Sc CS section at that place of the picker, with its division. */
    private void classTimings(int section) {
        tile("Time Table", 5, "Class Timing");
        choose("course_edittext", "listView_course_list");
        choose("batch_edittext", "listView_batch_list");
        // The section is picked by position rather than through choose so that callers can reach a
        // section other than the first: 0 is Section A, and in the import test 1 is the section
        // just created.
        open("section_edittext");
        device.pick("listView_section_list", section);
        choose("division_edittext", "listView_div_list");
        open("search_class_timing");
    }
}
