package com.brireto.educationerp.Fragement.Administration;

import com.brireto.educationerp.Fragement.AdmincommTest;
import com.brireto.educationerp.Fragement.Administration.HostelManagement.HostelTypeFragement;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 27: Administration › Hostel Management. */
public class HostelTest extends AdmincommTest {

    @Test
    public void hostelTypeListsAndCreates() {
        loginAs("admin");
        open("Administration", "Hostel Management", "Hostel Type");
        assertTrue(shown() instanceof HostelTypeFragement);
        assertTrue(screen().contains("\"Girls\""));
        open("create_hostel_type", "create_popup_hostelType");
        assertTrue(screen().contains("Hostel Type Name is Required"));
        device.type("name_hostel_type", "Guest");
        open("create_popup_hostelType");
        assertTrue(rows("list_hostel_type").contains("\"Guest\""));
    }

    @Test
    public void duplicateTypeAndFeesStructureDates() {
        loginAs("admin");
        open("Administration", "Hostel Management", "Hostel Type", "create_hostel_type");
        device.type("name_hostel_type", "Staff");
        open("create_popup_hostelType");
        assertEquals("Staff already exists.", toast());
        open("Administration", "Hostel Management", "Fees Structure");
        // the seed's MM/dd/yyyy dates shown in the short date format
        assertTrue(rows("list_hostel_feesstructure").contains("\"01/06/2026\" \"10/05/2027\""));
        open("create_hosel_feesstructure", "hostel_edittext", "Girls Hostel");
        device.type("fees_structure", "Mess Fees");
        device.type("amount", "4500");
        open("valid_from_date", "OK", "valid_to_date", "OK", "create_hostel_fees1");
        String today = new java.text.SimpleDateFormat("dd/MM/yyyy", java.util.Locale.ENGLISH).format(new java.util.Date());
        assertTrue(rows("list_hostel_feesstructure"), rows("list_hostel_feesstructure")
                .contains("\"Girls Hostel\" \"Mess Fees\" \"4500\" \"2026-27\" \"" + today + "\" \"" + today + "\""));
    }

    @Test
    public void hostelDetailBlocksAndRooms() {
        loginAs("admin");
        open("Administration", "Hostel Management", "Hostel Detail", "create_hosel_detail");
        device.type("create_name", "Lotus Hostel");
        device.pick("create_hostel_type", 2);
        device.type("create_address", "9 Lake Road");
        open("create_popup_hosteldetail");
        device.type("searchView", "Lotus");
        assertTrue(rows("list_hostel_detail"), rows("list_hostel_detail").contains("\"Lotus Hostel\" \"Girls\""));
        open("Administration", "Hostel Management", "Hostel Blocks", "create_hosel_block", "hostel_edittext", "Lotus Hostel");
        device.type("block_name_1", "Block Neem");
        device.type("floor1", "2");
        device.type("room1", "8");
        open("add_block");
        device.type("block_name_2", "Block Peepal");
        device.type("floor2", "1");
        device.type("room2", "4");
        open("create_hostel_block");
        assertTrue(rows("list_hostel_block"), rows("list_hostel_block").contains("\"Block Neem\" \"Lotus Hostel\" \"2\" \"8\""));
        assertTrue(rows("list_hostel_block").contains("\"Block Peepal\" \"Lotus Hostel\" \"1\" \"4\""));
        open("Administration", "Hostel Management", "Room Details", "create_hosel_room", "hostel_edittext", "Lotus Hostel");
        open("block_edittext", "Block Peepal");
        device.type("room_name_1", "Room 301");
        device.type("alias1", "R301");
        device.pick("location_spinner_1", 2);
        device.type("capacity1", "3");
        open("create_hostel_room");
        assertTrue(rows("list_hostel_room"), rows("list_hostel_room")
                .contains("\"Lotus Hostel\" \"Block Peepal\" \"Room 301\" \"R301\" \"First Floor\" \"3\""));
    }

    @Test
    public void registerTheStudentWithoutHostel() {
        loginAs("admin");
        open("Administration", "Hostel Management", "Student Registration");
        searchStudents();
        open("CheckBox_All", "checkbox_id", "allocation_btn");   // all, then untick Aarav Patil, who has a hostel
        device.pick("spinner_hostel_name", 2);
        device.pick("spinner_fees_structure", 1);
        open("ll_allocate_student", "Administration", "Hostel Management", "Registered Students");
        searchStudents("hostel_edittext", "Girls Hostel");
        assertTrue(rows("list_student_allocated"), rows("list_student_allocated").contains("\"STU004\" \"Kavya Deshmukh\""));
        open("Administration", "Hostel Management", "Registered Students");
        searchStudents("hostel_edittext", "Boys Hostel");
        assertTrue(rows("list_student_allocated"), rows("list_student_allocated").contains("\"STU001\" \"Aarav Patil\""));
    }

    /** Picks the year, the class of Kavya Deshmukh (the student without a hostel) and the given more, and searches. */
    private void searchStudents(String... more) {
        device.pick("academic_spinner", 1);
        open("course_edittext", "B.Sc Computer Science", "batch_edittext", "FY B.Sc CS", "section_edittext", "Section A");
        open(more);
        open("search_student");
    }

    @Test
    public void roomEditUpdatesList() {
        loginAs("admin");
        open("Administration", "Hostel Management", "Room Details", "edit_room_detail");
        device.type("room_name", "Room 111");
        device.pick("location_spinner", 1);
        open("update_hostel_room");
        assertEquals("Record updated successfully.", toast());
        assertTrue(rows("list_hostel_room").contains("\"Room 111\""));
    }
}
