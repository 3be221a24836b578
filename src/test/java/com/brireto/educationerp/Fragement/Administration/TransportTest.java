/*
 * Drives the Administration › Transport screens end to end as an admin: vehicles, drivers, routes,
 * student bus allocation and fees collection. Each test logs in afresh and checks the rendered
 * rows, screen text or toast against seeded records such as vehicle MH12 AB 1234, driver Priya
 * Nair and student Aarav Patil. Rows are compared as quoted cell values joined by spaces, so
 * column order matters in every contains check. The searchStudents helper repeats the year,
 * course, batch and section filter that the allocation and fees lists need before they fill.
 */
package com.brireto.educationerp.Fragement.Administration;

import android.widget.TextView;

import com.brireto.educationerp.Fragement.AdministrationCommunicationTest;
import com.brireto.educationerp.Fragement.Administration.Transport.VehicleDetailFragement;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Administration › Transport. */
public class TransportTest extends AdministrationCommunicationTest {

    @Test
    public void vehicleListsAndCreates() {
        loginAs("admin");
        open("Administration", "Transport", "Vehicle Details");
        assertTrue(shown() instanceof VehicleDetailFragement);
        assertTrue(screen().contains("\"MH12 AB 1234\""));
        open("create_vehicle_list");
        device.type("vehicle_no", "MH14 ZZ 9");
        // The first save carries only the vehicle number, so validation must stop it with the seat
        // message. Only the second save, after 40 is typed, may add the row.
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
        // startsWith requires the updated number to sit in the list's first row, not merely
        // somewhere in it.
        assertTrue(rows("vehicle_list").startsWith("\"MH12 AB 9999\""));
        open("delete_vehicle_detail");
        device.click("okay_delete_item");
        assertEquals("Record deleted successfully.", toast());
        // The value is unquoted here, so any cell still holding the number fails the assertion.
        assertFalse(rows("vehicle_list").contains("MH12 AB 9999"));
    }

    @Test
    public void driverRouteAndBusAllocation() {
        loginAs("admin");
        open("Administration", "Transport", "Driver Details", "create_driver", "driver_name_edittext", "Rahul Mehta");
        device.type("license_no", "DL-778899");
        open("license_expirydate", "OK", "create_popup_driver");
        // Today's date in dd/MM/yyyy with an English locale. The expiry picker and later the
        // allocation pickers are confirmed with OK without typing a date, so the rows are expected
        // to show this string.
        String today = new java.text.SimpleDateFormat("dd/MM/yyyy", java.util.Locale.ENGLISH).format(new java.util.Date());
        // The list text is passed as the failure message, so a failed check prints every row.
        assertTrue(rows("driver_details_list"), rows("driver_details_list").contains("\"Rahul Mehta\" \"DL-778899\" \"" + today + "\""));
        open("edit_driver");   // the edit shows the seed driver's expiry date and updates
        // Editing the first driver must load the seed driver's stored expiry date, not the date
        // just picked for the new one.
        assertEquals("10/05/2027", text("license_expirydate"));
        open("update_popup_driver");
        assertEquals("Record updated successfully.", toast());
        open("Administration", "Transport", "Manage Route", "edit_manage_route");   // a route's edit shows its pickup points
        assertTrue(screen(), screen().contains("pickup_point_1 AppCompatEditText \"Station Road\""));
        // The new route takes the seeded vehicle MH12 CD 5678 and driver Priya Nair from their
        // pickers before its name and first pickup point are typed.
        open("Administration", "Transport", "Manage Route", "create_route", "vehicle_edittext", "MH12 CD 5678", "driver_edittext", "Priya Nair");
        device.type("new_route_name", "Route 9 - Hills");
        device.type("pickup_point_1", "Hill Gate");
        open("create_btn_route");
        assertTrue(rows("manage_route_list"), rows("manage_route_list").contains("\"Route 9 - Hills\" \"MH12 CD 5678\" \"Priya Nair\""));
        open("Administration", "Transport", "Student Bus Allocation");
        searchStudents();
        device.pick("recycler_student_list", 1);   // Kavya Deshmukh, who has no bus
        open("allocate", "route_name_edittext", "Route 9 - Hills", "pickup_point_edittext", "Hill Gate");   // the new route's point
        open("from_date", "OK", "to_date", "OK");
        device.type("fees", "2500");
        // One chained open saves the allocation and then goes straight to Fees Collect through the
        // menu.
        open("create_bus_allocation_popup", "Administration", "Transport", "Fees Collect");
        searchStudents();
        assertTrue(rows("fees_collect_list"), rows("fees_collect_list")
                .contains("\"Kavya Deshmukh\" \"Route 9 - Hills\" \"Hill Gate\" \"" + today + "\" \"" + today + "\" \"2500\" \"0\""));
        device.type("searchView", "Kavya");
        open("take_fees");   // her new allocation's fees
        assertEquals("Kavya Deshmukh", text("student_name"));
        assertEquals(today, text("valid_from_date"));
        assertEquals("0", text("paid_fees"));   // nothing paid on her allocation yet
    }

    @Test
    public void feesCollectTakesFeesIntoPaymentHistory() {
        loginAs("admin");
        open("Administration", "Transport", "Fees Collect");
        searchStudents();
        assertFalse(rows("fees_collect_list"), rows("fees_collect_list").contains("Kavya Deshmukh"));   // no bus allocation
        open("take_fees", "fees_taken_date");
        // The date is typed in ISO form, but it reads back as 03/12/2026 in the payment history.
        device.type("datePicker", "2026-12-03");
        open("OK");
        device.type("fees_amount", "700");
        open("collect_fees", "take_fees");   // paid: the allocation's payments summed
        // 15700 is the 15000 already paid on the seed allocation plus the 700 just collected, so
        // paid must sum every payment of the allocation.
        assertEquals("15700", text("paid_fees"));
        open("payment_history");
        String history = rows("payment_history_list");
        // The seed payment is cash on 01/12/2026 with number 000121. The new one must appear dated
        // 03/12/2026 with amount 700.
        assertTrue(history, history.contains("\"01/12/2026\" \"Cash\" \"000121\" \"01/12/2026\"") && history.contains("\"03/12/2026\" \"Cash\"")
                && history.contains("\"700\""));
        open("Administration", "Transport", "Fees Collect");   // the list's paid column sums them too
        searchStudents();
        // The fee column stays 15000 while the paid column shows the same 15700 total as the
        // take-fees screen.
        assertTrue(rows("fees_collect_list"), rows("fees_collect_list").contains("\"Aarav Patil\" \"Route 1 - Station\" \"Station Road\" \"01/06/2026\" \"10/05/2027\" \"15000\" \"15700\""));
    }

    @Test
    public void routePointAfterAnEmptyRowIsSaved() {
        loginAs("admin");
        open("Administration", "Transport", "Manage Route", "edit_manage_route");
        // Only the third pickup row is filled. After the update and a reopen, the value is
        // expected in the second row.
        device.type("pickup_point_3", "Lake Park");   // row 2 left empty
        open("update_btn_route", "edit_manage_route");
        assertTrue(screen(), screen().contains("pickup_point_2 AppCompatEditText \"Lake Park\""));
    }

    @Test
    public void takeFeesOffersTheFirstBank() {
        loginAs("admin");
        open("Administration", "Transport", "Fees Collect");
        searchStudents();
        open("take_fees");
        device.pick("Payment_type_spinner", 1);   // Cheque
        device.pick("bank_name_spinner", 1);
        // Choosing index 1 of the bank spinner must show the first bank's name.
        assertEquals("State Bank of India", text("spinner_item_country"));
    }

    @Test
    public void vehicleNextAfterAFailedLoadKeepsTheSearch() {
        loginAs("admin");
        open("Administration", "Transport");
        // The first load fails under offline, so no total is saved. Searching and pressing Next
        // must still return the matching seed vehicle.
        offline(() -> open("Vehicle Details"));   // the first load fails, so no total is saved
        device.type("searchView", "MH12");
        open("btn_next");
        assertTrue(rows("vehicle_list"), rows("vehicle_list").contains("\"MH12 AB 1234\""));
    }

    /**
     * Picks academic year index 1, then course, batch and section, then runs the search. Both the
     * allocation and fees tests call this before reading student lists.
     */
    private void searchStudents() {
        device.pick("academic_spinner", 1);
        open("course_edittext", "B.Sc Computer Science", "batch_edittext", "FY B.Sc CS", "section_edittext", "Section A", "search_filter_criteria");
    }
}
