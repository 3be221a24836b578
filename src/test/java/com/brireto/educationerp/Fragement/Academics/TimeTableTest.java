package com.brireto.educationerp.Fragement.Academics;

import android.widget.TextView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 11: Academics › Time Table and its tiles. */
public class TimeTableTest extends AcademicsScreens {

    @Test
    public void roomCategoryListCreateAndTiles() {
        loginAs("admin");
        tile("Time Table", 0, "Room Category");
        assertTrue(rows("roomcategory_list").contains("\"Laboratory\" "));
        open("create_roomcategory", "create_btn_roomcat");
        assertEquals("Category is Required", error());
        device.type("new_category_name", "Seminar Hall");
        open("create_btn_roomcat");
        assertTrue(rows("roomcategory_list"), rows("roomcategory_list").contains("\"Seminar Hall\" "));
        tilesList("Time Table", new String[][]{{"1", "Room-Lab Master", "room_master_list", "\"Room 101\" "},
                {"2", "Class Batch", "list_batch", "\"Computer Lab\" "}, {"3", "Batch Allocation", "academic_spinner", "\"2026-27\" "},
                {"4", "Week Days", "spinner_monday", "\"All\" "}});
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
        assertEquals("Batch data required", error());
        choose("batch_edittext", "listView_batch_list");
        choose("section_edittext", "listView_section_list");
        choose("division_edittext", "listView_div_list");
        assertEquals("Section A", ((TextView) device.find("section_edittext")).getText().toString());
        open("search_class_timing");
        assertTrue(rows("class_time_list"), rows("class_time_list").contains("\"Class Timing 1\" \"09:00 AM\" \"10:00 AM\" "));
    }
}
