package com.brireto.educationerp.Fragement.Settings;

import com.brireto.educationerp.Fragement.DocLibAppTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 40: Settings › Additional. */
public class AdditionalTest extends DocLibAppTest {

    @Test
    public void generalSettingShowsAndSaves() {
        loginAs("admin");
        open("Settings", "Additional", "System Settings", "General Setting");
        assertTrue(screen().contains("\"ENT001\""));
        open("configure_btn");
        assertEquals("Record saved successfully.", toast());
    }
}
