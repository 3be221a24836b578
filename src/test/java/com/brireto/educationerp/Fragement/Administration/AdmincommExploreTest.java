package com.brireto.educationerp.Fragement.Administration;

import com.brireto.educationerp.AppTest;
import org.junit.Test;

@org.robolectric.annotation.Config(qualifiers = "h2000dp")
public class AdmincommExploreTest extends AppTest {
    private void tiles(String menu, String sub, String... tiles) {
        for (String t : tiles) {
            try {
                open(menu, sub);
                open(t);
                System.out.println("#### " + sub + " > " + t + " : " + shown() + "\n" + screen() + "\ntoast=" + toast());
            } catch (Throwable e) {
                System.out.println("#### " + sub + " > " + t + " FAILED " + e);
                e.printStackTrace(System.out);
            }
        }
    }
    @Test public void fees() { loginAs("admin"); tiles("Administration", "Fees", "Bank Master", "Fees Head", "Fees Category", "Assign Fees", "Student Fees"); }
    @Test public void accounts() { loginAs("admin"); tiles("Administration", "Accounts", "Exp. Category", "Payable"); }
    @Test public void hostel() { loginAs("admin"); tiles("Administration", "Hostel Management", "Hostel Type", "Hostel Detail", "Hostel Blocks", "Room Details", "Fees Structure", "Student Registration", "Registered Students"); }
    @Test public void transport() { loginAs("admin"); tiles("Administration", "Transport", "Vehicle Details", "Driver Details", "Manage Route", "Student Bus Allocation", "Fees Collect"); }
    @Test public void dash() { loginAs("admin"); tiles("Communication", "Dashboard Management", "Message of the day", "Notice", "Task"); }
    @Test public void email() { loginAs("admin"); tiles("Communication", "Email Id/SMS", "Employee Email/SMS", "Student Email/SMS"); }
    @Test public void help() { loginAs("admin"); tiles("Communication", "Helpdesk", "Inquiry Subjects", "Inquiry Tickets"); }
    @Test public void tel() { loginAs("admin"); tiles("Communication", "Telephone Diary", "Employee Contact", "Student Contact"); }
}
