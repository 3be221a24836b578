/*
 * Checks as admin that Settings › Manage Store and Reports Center each open their own fragment and
 * show one of their tiles.
 */
package com.brireto.educationerp.Fragement.Settings;

import com.brireto.educationerp.Fragement.DocumentLibrarySettingsTest;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

/** Settings › Manage Store and Reports Center show their tiles. */
public class ManageStoreTest extends DocumentLibrarySettingsTest {

    @Test
    public void storeAndReportTiles() {
        loginAs("admin");
        open("Settings", "Manage Store");
        assertTrue(shown() instanceof ManageStoreFragement);
        assertTrue(screen().contains("\"Store Management\""));
        // Reports Center is opened straight from the screen already shown, without going back
        // through Settings.
        open("Reports Center");
        assertTrue(shown() instanceof ReportCenterFragement);
        assertTrue(screen().contains("\"Hostel Report\""));
    }
}
