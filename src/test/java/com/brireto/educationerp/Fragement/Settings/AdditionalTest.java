/*
 * Drives the Settings › Additional screens as an admin through the helpers of
 * DocumentLibrarySettingsTest. Each test logs in and walks a menu path with open. It then types
 * into fields by view id and checks the toast, the field text or the screen dump. Saves are
 * checked by leaving with backBtn and opening the screen again, so the values read come from a
 * reload and not from the edited form.
 */
package com.brireto.educationerp.Fragement.Settings;

import com.brireto.educationerp.Fragement.DocumentLibrarySettingsTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Settings › Additional. */
public class AdditionalTest extends DocumentLibrarySettingsTest {

    @Test
    public void generalSettingShowsAndSaves() {
        loginAs("admin");
        open("Settings", "Additional", "System Settings", "General Setting");
        assertTrue(screen().contains("\"ENT001\""));
        device.type("admin_mobileno", "9822012345");
        device.type("notify_count", "15");
        open("configure_btn");
        assertEquals("Record updated successfully.", toast());
        open("backBtn", "General Setting");
        assertEquals("9822012345", text("admin_mobileno"));
        assertEquals("15", text("notify_count"));
    }

    @Test
    public void generalSettingKeepsTimeZoneWhenACountryIsPicked() {
        loginAs("admin");
        // Picking a country must leave the time zone and date fields as they were before the pick.
        open("Settings", "Additional", "System Settings", "General Setting", "country_edit", "Nepal");
        assertEquals("Nepal", text("country_edit"));
        assertEquals("(UTC+05:30) Chennai, Kolkata, Mumbai, New Delhi", text("timezone_select"));
        assertEquals("12/01/2026", text("date_time_select"));
    }

    @Test
    public void generalSettingSavesEvenParityWithOddEvenOn() {
        loginAs("admin");
        // The Odd even switch is tapped twice, so it ends where it started before the save.
        open("Settings", "Additional", "System Settings", "General Setting", "switch_odd_even", "switch_odd_even");
        open("configure_btn", "backBtn", "General Setting");
        // The two views must sit on adjacent lines of the dump: the checkbox checked and the
        // switch unchecked after the reload.
        assertTrue(screen(), screen().contains("odd_even_checkbox AppCompatCheckBox \"Odd even checkbox\" checked\n"
                + "switch_odd_even Switch \"Odd even\" unchecked"));
    }

    @Test
    public void smsSettingSavesItsUrl() {
        loginAs("admin");
        open("Settings", "Additional", "System Settings", "SMS Setting");
        device.type("api_url", "https://sms.example/send");
        device.type("user_name", "school");
        device.type("password", "secret");
        device.type("sender_id", "SCHOOL");
        device.type("mob_num", "9822012345");
        open("configure_btn");
        assertEquals("Record updated successfully.", toast());
        open("backBtn", "SMS Setting");
        // Only the URL is read back; the other typed fields are not checked here.
        assertEquals("https://sms.example/send", text("api_url"));
    }
}
