package com.brireto.educationerp.Fragement.Settings;

import com.brireto.educationerp.Fragement.DocLibAppTest;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

/** Settings › Manage Store and Reports Center show their tiles. */
public class ManageStoreTest extends DocLibAppTest {

    @Test
    public void storeAndReportTiles() {
        loginAs("admin");
        open("Settings", "Manage Store");
        assertTrue(shown() instanceof ManageStoreFragement);
        assertTrue(screen().contains("\"Store Management\""));
        open("Reports Center");
        assertTrue(shown() instanceof ReportCenterFragement);
        assertTrue(screen().contains("\"Hostel Report\""));
    }
}
