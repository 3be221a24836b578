/*
 * Checks LoginActivity's validation and server messages, that each role's login lands on its own
 * home activity, the session kept in the EducationERP shared preferences, and the forgot-password
 * flow. Tests that need a fresh app start first clear or edit those preferences. They then replace
 * device with a newly started Device and settle it before reading device.current().
 */
package com.brireto.educationerp;

import android.content.Context;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import erpdevice.Device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Signing in on LoginActivity. */
public class LoginActivityTest extends AppTest {

    @Test
    public void blankOrWrongCredentialsGetTheirMessages() {
        // Each attempt is judged by its toast alone; the blank username is reported even though a
        // password is filled.
        login("", "x");
        assertEquals("Username can not be blank", toast());
        login("admin", "");
        assertEquals("Password can not be blank", toast());
        login("admin", "wrong");
        assertEquals("Invalid username or password.", toast());
        assertTrue(device.current() instanceof LoginActivity);
    }

    @Test
    public void serverDownLeavesTheUserOnLoginWithTheProgressClosed() {
        // The login runs inside offline, and the user must stay on LoginActivity with the latest
        // dialog, the login progress, closed.
        offline(() -> loginAs("admin"));
        assertTrue(device.current() instanceof LoginActivity);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void everyRoleLandsOnItsHome() {
        Object[][] homes = {{"admin", MainActivity.class}, {"employee", EmployeeMainActivity.class},
                {"student", StudentMainActivity.class}, {"parent", ParentMainActivity.class},
                {"librarian", LibrarianMainActivity.class}, {"moderator", ModeratorMainActivity.class},
                {"accountant", AccountantMainActivity.class}};
        for (Object[] home : homes) {
            // The preferences are cleared before each restart so the previous role's stored
            // session does not open its home without a login.
            RuntimeEnvironment.getApplication().getSharedPreferences("EducationERP", Context.MODE_PRIVATE).edit().clear().commit();
            device = Device.start();
            device.settle();
            loginAs((String) home[0]);
            assertEquals(home[1], device.current().getClass());
        }
    }

    @Test
    public void storedSessionOpensTheHomeStraightAwayWhileItsUserExists() {
        loginAs("employee");
        device = Device.start();
        device.settle();
        assertTrue(device.current() instanceof EmployeeMainActivity);
        // The stored username is overwritten with one that has no user, so the next start falls
        // back to LoginActivity and sets isLogedIn to "0".
        device.current().getSharedPreferences("EducationERP", Context.MODE_PRIVATE).edit()
                .putString(device.current().getString(R.string.key_login_username), "gone").commit();
        device = Device.start();
        device.settle();
        assertTrue(device.current() instanceof LoginActivity);
        assertEquals("0", device.current().getSharedPreferences("EducationERP", Context.MODE_PRIVATE).getString("isLogedIn", ""));
    }

    @Test
    public void forgotPassword() {
        // Submitting blank, with an unknown name and with a known one gives three different
        // toasts, and success returns to LoginActivity.
        open("resetpass", "btn_submit");
        assertEquals("Username can not be blank", toast());
        device.type("edt_username", "nobody");
        open("btn_submit");
        assertEquals("Username does not exist.", toast());
        device.type("edt_username", "student");
        open("btn_submit");
        assertEquals("Your password has been sent to your registered email id.", toast());
        assertTrue(device.current() instanceof LoginActivity);
        // txt_back_login leaves the form without submitting, and a login must still work
        // afterwards.
        open("resetpass", "txt_back_login");
        loginAs("student");
        assertTrue(device.current() instanceof StudentMainActivity);
    }
}
