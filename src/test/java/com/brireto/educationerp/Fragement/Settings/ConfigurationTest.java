/*
 * Covers the Settings › Configuration lists as an admin: languages, countries, loan types, states
 * and the lists opened beside them. Each test walks a menu path with open and fills or taps views
 * by id. It reads the result from rows, listEnd, text or the screen dump. One test runs its steps
 * inside offline, so the server reply to them fails.
 */
package com.brireto.educationerp.Fragement.Settings;

import android.widget.EditText;

import com.brireto.educationerp.Fragement.DocumentLibrarySettingsTest;
import com.brireto.educationerp.Fragement.Settings.Configuration.LanguageFragement;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Settings › Configuration. */
public class ConfigurationTest extends DocumentLibrarySettingsTest {

    @Test
    public void languagesListAndCreate() {
        loginAs("admin");
        open("Settings", "Configuration", "Languages");
        assertTrue(shown() instanceof LanguageFragement);
        assertTrue(screen().contains("\"Hindi\""));
        open("create_language");
        device.click("create_btn");
        // Creating with an empty name must be stopped on the form with this error.
        assertEquals("Field is Required", text("error"));
        device.type("new_language_name", "Tamil");
        device.click("create_btn");
        // The new language is expected at the end of the list, so listEnd is read rather than the
        // whole screen.
        assertTrue(listEnd("language_list").contains("\"Tamil\""));
    }

    @Test
    public void languageSearchFailingAfterTheScreenIsLeftIsIgnored() {
        loginAs("admin");
        open("Settings", "Configuration", "Languages");
        // a search is sent and the screen left by its back arrow before its reply, which fails
        offline(() -> {
            ((EditText) device.find("searchView")).setText("Hin");
            open("back_arrow");
        });
        // After the failed reply, the app must still be on the Configuration screen; the shown
        // fragment is the failure message.
        assertTrue(String.valueOf(shown()), shown() instanceof ConfigurationFragement);
    }

    @Test
    public void countryEditsItsName() {
        loginAs("admin");
        open("Settings", "Configuration", "Country", "edit_country");
        device.type("new_country_name", "Bhutan");
        open("Update");
        // The edit applies to the first row, so the new name leads the rows text.
        assertTrue(rows("country_list").startsWith("\"Bhutan\""));
    }

    @Test
    public void loanTypeNameRefusesDigitsInAWord() {
        loginAs("admin");
        open("Settings", "Configuration", "Loan Type", "create_loantype");
        device.type("new_loantype_name", "Gold Loan 2");
        // The whole typed value is refused, not just the digit, so the field ends empty.
        assertEquals("", text("new_loantype_name"));
        assertEquals("only text input", text("error"));
    }

    @Test
    public void statesCreateAndPlacesList() {
        loginAs("admin");
        open("Settings", "Configuration", "State/Province");
        assertTrue(screen().contains("\"Karnataka\""));
        open("create_state", "create_btn_state");
        assertTrue(screen().contains("\"Field is Required\""));
        open("country_edittext", "Nepal");
        device.type("new_state_name", "Bagmati");
        open("create_btn_state");
        String rows = rows("state_list");
        // The new row pairs the state with the country picked for it.
        assertTrue(rows, rows.contains("\"Bagmati\" \"Nepal\""));
        // The other Configuration lists are only checked for one expected entry each.
        open("Configuration", "City/Town");
        assertTrue(screen().contains("\"Bengaluru\""));
        open("Configuration", "Nationality");
        assertTrue(screen().contains("\"Nepali\""));
        open("Configuration", "Loan Type");
        assertTrue(screen().contains("\"Vehicle Loan\""));
    }
}
