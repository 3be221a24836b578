/*
 * Covers Hostel Management: hostel types, fees structures, hostel details with wardens, blocks,
 * rooms, student registration, room allocation, transfers, leaving and hostel fees. Tests create
 * what they need within themselves, such as a hostel with its blocks and rooms, or a registration
 * followed by a room, because later screens list and pick those records by name. The private
 * searchStudents helper picks year, course, batch and section, inserts any extra picks the caller
 * gives, such as a hostel, and then searches.
 */
package com.brireto.educationerp.Fragement.Administration;

import com.brireto.educationerp.Fragement.AdministrationCommunicationTest;
import com.brireto.educationerp.Fragement.Administration.HostelManagement.CreateHostelBlockFragement;
import com.brireto.educationerp.Fragement.Administration.HostelManagement.HostelTypeFragement;
import com.brireto.educationerp.R;

import android.widget.CheckBox;
import android.widget.ListView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Administration › Hostel Management. */
public class HostelTest extends AdministrationCommunicationTest {

    @Test
    public void hostelTypeListsAndCreates() {
        loginAs("admin");
        open("Administration", "Hostel Management", "Hostel Type");
        assertTrue(shown() instanceof HostelTypeFragement);
        assertTrue(screen().contains("\"Girls\""));
        open("create_hostel_type", "create_popup_hostelType");
        // An empty name is refused in the popup; the list check comes after a name is typed.
        assertTrue(screen().contains("Hostel Type Name is Required"));
        device.type("name_hostel_type", "Guest");
        open("create_popup_hostelType");
        assertTrue(rows("list_hostel_type").contains("\"Guest\""));
        device.type("searchView", "Guest");
        // The search narrows the list to the new type, so the status and delete controls tapped
        // act on its row.
        open("hostel_status 1", "okay_change_status");   // a new type's status and delete work, as the seed's do
        assertTrue(rows("list_hostel_type"), rows("list_hostel_type").contains("\"Guest\" \"InActive\""));
        device.type("searchView", "Guest");
        open("delete_hostel_type", "okay_delete_item");
        assertFalse(rows("list_hostel_type").contains("Guest"));
    }

    @Test
    public void duplicateTypeAndFeesStructureDates() {
        loginAs("admin");
        open("Administration", "Hostel Management", "Hostel Type", "create_hostel_type");
        device.type("name_hostel_type", "Staff");
        open("create_popup_hostelType");
        // A name that the seed already has is refused with a toast rather than added.
        assertEquals("Staff already exists.", toast());
        open("Administration", "Hostel Management", "Fees Structure");
        // the seed's MM/dd/yyyy dates shown in the short date format
        assertTrue(rows("list_hostel_feesstructure").contains("\"01/06/2026\" \"10/05/2027\""));
        open("create_hosel_feesstructure", "hostel_edittext", "Girls Hostel");
        device.type("fees_structure", "Mess Fees");
        device.type("amount", "4500");
        open("valid_from_date", "OK", "valid_to_date", "OK", "create_hostel_fees1");
        // Both date pickers are accepted as shown, which leaves today's date. So the expected row
        // uses today, formatted day first in the same pattern the list uses.
        String today = new java.text.SimpleDateFormat("dd/MM/yyyy", java.util.Locale.ENGLISH).format(new java.util.Date());
        assertTrue(rows("list_hostel_feesstructure"), rows("list_hostel_feesstructure")
                .contains("\"Girls Hostel\" \"Mess Fees\" \"4500\" \"2026-27\" \"" + today + "\" \"" + today + "\""));
    }

    @Test
    public void hostelDetailBlocksAndRooms() {
        loginAs("admin");
        open("Administration", "Hostel Management", "Hostel Detail", "create_hosel_detail");
        device.type("create_name", "Lotus Hostel");
        // Type position 2 of the create spinner shows as Girls in the new hostel's row.
        device.pick("create_hostel_type", 2);
        device.type("create_address", "9 Lake Road");
        open("create_popup_hosteldetail");
        device.type("searchView", "Lotus");
        assertTrue(rows("list_hostel_detail"), rows("list_hostel_detail").contains("\"Lotus Hostel\" \"Girls\""));
        open("hostel_detail_status", "okay_change_status");   // a new hostel's status change runs
        assertTrue(rows("list_hostel_detail"), rows("list_hostel_detail").contains("\"Lotus Hostel\" \"Girls\" \"InActive\""));
        open("Administration", "Hostel Management", "Hostel Blocks", "create_hosel_block", "hostel_edittext", "Lotus Hostel");
        device.type("block_name_1", "Block Neem");
        // Each block row takes a name, a floor count and a room count; add_block adds a second row
        // whose field ids end in 2.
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
        // The block picker lists the blocks of the hostel just chosen, so the block created above
        // is reached by its name.
        open("block_edittext", "Block Peepal");
        device.type("room_name_1", "Room 301");
        device.type("alias1", "R301");
        // Location position 2 shows as First Floor in the room row.
        device.pick("location_spinner_1", 2);
        device.type("capacity1", "3");
        open("create_hostel_room");
        assertTrue(rows("list_hostel_room"), rows("list_hostel_room")
                .contains("\"Lotus Hostel\" \"Block Peepal\" \"Room 301\" \"R301\" \"First Floor\" \"3\""));
        device.type("searchView", "Room 301");
        open("hostel_status", "okay_change_status");   // a new room's status change runs
        assertTrue(rows("list_hostel_room"), rows("list_hostel_room").contains("\"Room 301\" \"R301\" \"First Floor\" \"3\" \"InActive\""));
    }

    @Test
    public void registerTheStudentWithoutHostel() {
        loginAs("admin");
        open("Administration", "Hostel Management", "Student Registration");
        searchStudents();
        open("CheckBox_All", "checkbox_id", "allocation_btn");   // all, then untick Aarav Patil, who has a hostel
        // Hostel position 2 registers the student to Girls Hostel, the hostel by which the
        // registered-students search below is filtered.
        device.pick("spinner_hostel_name", 2);
        device.pick("spinner_fees_structure", 1);
        open("ll_allocate_student", "Administration", "Hostel Management", "Registered Students");
        searchStudents("hostel_edittext", "Girls Hostel");
        assertTrue(rows("list_student_allocated"), rows("list_student_allocated").contains("\"STU004\" \"Kavya Deshmukh\""));
        open("room_allocation");   // her hostel's name; the room given shows in the list
        assertEquals("Girls Hostel", text("hostel_name_txt"));
        device.pick("block_spinner", 1);
        device.pick("floor_spinner", 2);
        device.pick("room_spinner", 1);
        open("joining_date", "OK", "OK", "create_btn");
        assertTrue(rows("list_student_allocated"), rows("list_student_allocated").contains("\"Room 102\""));
        open("take_fees");   // her name and hostel, nothing paid yet; the fees taken raise the paid total
        assertEquals("Kavya Deshmukh Girls Hostel 0", text("student_name") + " " + text("hostel_name") + " " + text("paid_fees"));
        open("fees_taken_date", "OK");
        device.type("fees_amount", "4000");
        open("collect_fees", "take_fees");
        // After 4000 is collected, paid reads 4000 and unpaid 8000.0, so the two come to 12000.
        // Unpaid is shown with a decimal, paid without one.
        assertEquals("4000 8000.0", text("paid_fees") + " " + text("unpaid_fees"));
        open("Administration", "Hostel Management", "Registered Students");
        searchStudents("hostel_edittext", "Boys Hostel");
        // The seeded student is still listed under the other hostel, so registering one student
        // did not move the other.
        assertTrue(rows("list_student_allocated"), rows("list_student_allocated").contains("\"STU001\" \"Aarav Patil\""));
    }

    @Test
    public void transferAndLeaveRoom() {
        loginAs("admin");
        open("Administration", "Hostel Management", "Registered Students");
        searchStudents("hostel_edittext", "Boys Hostel");
        open("transfer_room");   // Aarav Patil's hostel and floor; the transfer moves him
        // The transfer screen opens on the student's current hostel and floor, before a new block,
        // floor and room are picked.
        assertEquals("Boys Hostel Ground Floor", text("hostel_name") + " " + text("floor_edittext"));
        open("checkbox_id", "block_edittext", "Block D", "floor_edittext", "Ground Floor", "room_edittext", "Room 401",
                "joining_date", "OK", "OK", "transfer_room");
        assertTrue(rows("list_student_allocated"), rows("list_student_allocated").contains("\"Block D\" \"Room 401\""));
        // Kavya Deshmukh in Room 101; the two ticked, each takes the other's block and room
        open("Administration", "Hostel Management", "Student Registration");
        searchStudents();
        // Same registration as above, but to hostel position 1, so both students end up in Boys
        // Hostel and can swap rooms.
        open("CheckBox_All", "checkbox_id", "allocation_btn");
        device.pick("spinner_hostel_name", 1);
        device.pick("spinner_fees_structure", 1);
        open("ll_allocate_student", "Administration", "Hostel Management", "Registered Students");
        searchStudents("hostel_edittext", "Boys Hostel");
        // The search narrows the list to the newly registered student before her room is given.
        device.type("searchView", "Kavya");
        open("room_allocation");
        device.pick("block_spinner", 1);
        device.pick("floor_spinner", 1);
        device.pick("room_spinner", 1);
        open("joining_date", "OK", "OK", "create_btn", "transfer_room", "checkbox_id", "block_edittext", "Block A", "floor_edittext",
                "Ground Floor", "room_edittext", "Room 101", "checkbox_id", "joining_date", "OK", "OK", "transfer_room");
        // The rows are told apart by each student's email, the cell just before block and room.
        String swapped = rows("list_student_allocated");
        assertTrue(swapped, swapped.contains("\"info@school.example\" \"Block A\" \"Room 101\"")
                && swapped.contains("\"kavya.deshmukh@school.example\" \"Block D\" \"Room 401\""));
        open("leave_room");   // what he paid; once he has left he has no room and can be given one again
        assertEquals("15000 Boys Hostel", text("paid_amount") + " " + text("hostel_name"));
        open("leave_Date", "OK");
        device.type("refund_amount", "500");
        device.type("remark", "Day scholar from January");
        open("leave_hostel_btn");
        // The room he held after the swap leaves the list once he has left.
        assertFalse(rows("list_student_allocated").contains("Room 101"));
        assertTrue(device.find("room_allocation").isEnabled());
    }

    @Test
    public void hostelDetailSearchAfterAFailedLoadPages() {
        loginAs("admin");
        open("Administration", "Hostel Management");
        offline(() -> open("Hostel Detail"));   // the first load fails, so no total is saved
        device.type("searchView", "Girls");
        open("btn_next");
        // Paging after the failed load still lists the match for the typed search.
        assertTrue(rows("list_hostel_detail"), rows("list_hostel_detail").contains("\"Girls Hostel\""));
    }

    @Test
    public void blocksWithAnIncompleteRowAreNotCreated() {
        loginAs("admin");
        open("Administration", "Hostel Management", "Hostel Blocks", "create_hosel_block", "hostel_edittext", "Girls Hostel");
        device.type("block_name_1", "Block Teak");
        device.type("floor1", "2");
        device.type("room1", "6");
        open("add_block");
        device.type("block_name_2", "Block Oak");   // its floors and rooms left empty
        open("create_hostel_block");
        // An empty floor or room count on any row keeps the create screen open with one shared
        // error.
        assertTrue(shown() instanceof CreateHostelBlockFragement);
        assertEquals("All fields are Required", text("error"));
    }

    @Test
    public void hostelFeesPaymentEdits() {
        loginAs("admin");
        open("Administration", "Hostel Management", "Registered Students");
        searchStudents("hostel_edittext", "Boys Hostel");
        open("take_fees", "payment_history", "edit_current");   // Aarav Patil's payment, its amount to edit
        // The edit field starts with the recorded payment amount, and the update is confirmed only
        // by the toast.
        assertEquals("15000", text("fees_amount_edit"));
        device.type("fees_amount_edit", "15500");
        open("update_fees");
        assertEquals("Record updated successfully.", toast());
    }

    @Test
    public void roomOfAnotherFloorIsNotKept() {
        loginAs("admin");
        open("Administration", "Hostel Management", "Student Registration");
        searchStudents();
        open("CheckBox_All", "checkbox_id", "allocation_btn");
        device.pick("spinner_hostel_name", 2);
        device.pick("spinner_fees_structure", 1);
        open("ll_allocate_student", "Administration", "Hostel Management", "Registered Students");
        searchStudents("hostel_edittext", "Girls Hostel");
        open("room_allocation");
        device.pick("block_spinner", 1);
        device.pick("floor_spinner", 2);
        device.pick("room_spinner", 1);   // Room 102, then a floor of Block B with no room
        device.pick("floor_spinner", 1);
        // Changing the floor after the room leaves a room from the old floor, which must not be
        // saved, so the screen asks for a room instead.
        open("joining_date", "OK", "OK", "create_btn");
        assertEquals("Select Room", text("error"));
    }

    /** Picks the year, the class of Kavya Deshmukh (the student without a hostel) and the given more, and searches. */
    @Test
    public void wardenRowMadeAgainKeepsItsTick() {
        loginAs("admin");
        // The chain opens the warden picker and ticks the first row's checkbox.
        open("Administration", "Hostel Management", "Hostel Detail", "create_hosel_detail", "edt_wardenname", "checkbox");
        // the row scrolled out and back is made anew: it still shows the warden ticked
        ListView wardens = (ListView) device.find("listView_hostel_warden");
        // Asking the adapter for position 0 with no view to reuse forces a fresh row, so the tick
        // has to come from the adapter's data and not from a kept view.
        assertTrue(((CheckBox) wardens.getAdapter().getView(0, null, wardens).findViewById(R.id.checkbox)).isChecked());
        open("txt_ok");
        // Confirming fills the warden field with the ticked warden's name.
        assertEquals("Anita Sharma", text("edt_wardenname"));
    }

    /**
     * Callers pass extra picks, such as the hostel picker and a hostel, which go between the
     * section and the search; the registration screens pass none.
     */
    private void searchStudents(String... more) {
        device.pick("academic_spinner", 1);
        open("course_edittext", "B.Sc Computer Science", "batch_edittext", "FY B.Sc CS", "section_edittext", "Section A");
        open(more);
        open("search_student");
    }

    @Test
    public void roomEditUpdatesList() {
        loginAs("admin");
        // The chain opens the edit popup of the first room listed, and the renamed room must show
        // in the list after the update toast.
        open("Administration", "Hostel Management", "Room Details", "edit_room_detail");
        device.type("room_name", "Room 111");
        device.pick("location_spinner", 1);
        open("update_hostel_room");
        assertEquals("Record updated successfully.", toast());
        assertTrue(rows("list_hostel_room").contains("\"Room 111\""));
    }
}
