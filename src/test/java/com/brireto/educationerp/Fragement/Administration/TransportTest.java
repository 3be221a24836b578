package com.brireto.educationerp.Fragement.Administration;

import android.widget.TextView;

import com.brireto.educationerp.Fragement.AdmincommTest;
import com.brireto.educationerp.Fragement.Administration.Transport.VehicleDetailFragement;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 28: Administration › Transport. */
public class TransportTest extends AdmincommTest {

    @Test
    public void vehicleListsAndCreates() {
        loginAs("admin");
        open("Administration", "Transport", "Vehicle Details");
        assertTrue(shown() instanceof VehicleDetailFragement);
        assertTrue(screen().contains("\"MH12 AB 1234\""));
        open("create_vehicle_list");
        device.type("vehicle_no", "MH14 ZZ 9");
        open("create_vehicle_popup");
        assertTrue(screen().contains("No of Seat is Required"));
        device.type("no_seat_vehicle", "40");
        open("create_vehicle_popup");
        assertTrue(rows("vehicle_list").contains("\"MH14 ZZ 9\""));
    }

    @Test
    public void vehicleEditAndDelete() {
        loginAs("admin");
        open("Administration", "Transport", "Vehicle Details", "edit_vehicle_detail");
        ((TextView) device.find("vehicle_no")).setText("MH12 AB 9999");
        device.click("update_vehicle_popup");
        assertEquals("Record updated successfully.", toast());
        assertTrue(rows("vehicle_list").startsWith("\"MH12 AB 9999\""));
        open("delete_vehicle_detail");
        device.click("okay_delete_item");
        assertEquals("Record deleted successfully.", toast());
        assertFalse(rows("vehicle_list").contains("MH12 AB 9999"));
    }
}
