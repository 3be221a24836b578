/*
 * Robolectric tests of the admin's home, MainActivity, driven through AppTest helpers. Each test
 * logs in as "admin", clicks views by id, types into fields, and checks the screen dump, the last
 * toast or the current activity. The tests cover the dashboard rows and quick links, the feedback
 * and change-password messages, back after a submenu, the demo dashboard's drawer and logout.
 */
package com.brireto.educationerp;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;

import com.brireto.educationerp.Fragement.ChangePasswordfragment;
import com.brireto.educationerp.Fragement.DashboardFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The admin's home, MainActivity: dashboard, quick links, the drawer's header and footer. */
public class AdminHomeTest extends AppTest {

    @Test
    public void dashboardQuickLinksAndDrawer() {
        loginAs("admin");
        assertTrue(shown() instanceof DashboardFragment);
        // Each screen() entry reads as view id, view class, then the quoted text.
        assertTrue(screen(), screen().contains("MarqueeText AppCompatTextView \"Welcome to the academic year 2026-27.\""));
        for (String row : new String[] {"full_name AppCompatTextView \"Anita Sharma\"", "task_title AppCompatTextView \"Prepare time table\"",
                "txt_course_name AppCompatTextView \"B.Com\"", "notice_title AppCompatTextView \"Notice Board 1\""}) {
            assertTrue(row + " in\n" + screen(), screen().contains(row));
        }
        // open takes several ids in the order the steps need, here the quick-data link and then
        // the profile link.
        open("quickdata", "viewProfile");
        assertTrue(device.current() instanceof EmployeeProfileActivity);
        assertEquals("EMP004 System Administrator", text("employee_no") + " " + text("first_name") + " " + text("last_name"));
        device.back();
        open("notification_icon");
        assertTrue(screen(), screen().contains("notification_message AppCompatTextView \"Sample remarks 1\""));
        open("btn_login_history");
        assertTrue(screen(), screen().contains("location AppCompatTextView \"12, MG Road, Pune\""));
        // The drawer is scrolled far down first, so the footer entries can be reached.
        RoleHomesTest.scroll(device, "navigationDrawer", 99);
        open("liner_utility");
        assertTrue(device.current() instanceof UtilityActivity);
        device.back();
        assertTrue(device.current() instanceof MainActivity);
    }

    @Test
    public void feedbackAndChangePasswordMessages() {
        loginAs("admin");
        // Sending empty feedback must show the form's error line, not a toast.
        open("btn_feedback", "txt_feedback");
        assertTrue(screen().contains("error AppCompatTextView \"Feedback is Required\""));
        device.type("edt_feedback", "Nice app");
        open("txt_feedback");
        assertEquals("Record saved successfully.", toast());
        RoleHomesTest.scroll(device, "navigationDrawer", 99);
        open("linear_change_pass");
        assertTrue(shown() instanceof ChangePasswordfragment);
        // An empty current password is refused before any other check.
        open("btn_change_pass");
        assertEquals("Please enter Current Password", toast());
        device.type("edt_curr_pwd", "bad");
        device.type("edt_new_pwd", "new123");
        device.type("edt_conf_pwd", "new123");
        open("btn_change_pass");
        assertEquals("Current password is incorrect.", toast());
        // Only the current password is retyped; the new and confirmation fields keep "new123".
        device.type("edt_curr_pwd", "admin123");
        open("btn_change_pass");
        assertEquals("Password changed successfully.", toast());
    }

    @Test
    public void backAfterTheSubmenuBackArrowOnlyArmsTheExit() {
        loginAs("admin");
        open("Academics", "backtomainmenu");
        // After the submenu's back arrow returns to the main menu, the first back press only shows
        // this prompt and the app stays open.
        device.back();
        assertEquals("Please click BACK again to exit", toast());
    }

    @Test
    public void demoDashboardHomeIconOpensTheDrawer() {
        loginAs("admin");
        device.current().startActivity(new Intent(device.current(), DemoDashboardActivity.class));
        device.settle();
        // The action bar's home item, android.R.id.home, is what opens the drawer here.
        shadowOf(device.current()).clickMenuItem(android.R.id.home);
        device.settle();
        assertTrue(((DrawerLayout) device.find("drawer_layout")).isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void logoutClearsTheSession() {
        loginAs("admin");
        RoleHomesTest.scroll(device, "navigationDrawer", 99);
        open("logout", "okay_delete_item");
        assertTrue(device.current() instanceof LoginActivity);
        // Logout leaves isLogedIn at "0" rather than removing it, and returns to LoginActivity.
        assertEquals("0", device.current().getSharedPreferences("EducationERP", Context.MODE_PRIVATE).getString("isLogedIn", ""));
    }
}
