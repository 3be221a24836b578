package com.brireto.educationerp;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 1: signing in on LoginActivity. */
public class LoginActivityTest extends AppTest {

    @Test
    public void blankUserNameOrPasswordGetTheirMessages() {
        login("", "x");
        assertEquals("Username can not be blank", toast());
        login("admin", "");
        assertEquals("Password can not be blank", toast());
        assertTrue(device.current() instanceof LoginActivity);
    }

    @Test
    public void adminLandsOnMainActivity() {
        loginAs("admin");
        assertTrue(device.current().getClass().getName(), device.current() instanceof MainActivity);
    }
}
