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
