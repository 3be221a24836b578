/*
 * Checks that the file category screen lists a seeded category, rejects an empty name with an
 * inline error, and saves a new name that then appears among the list rows.
 */
package com.brireto.educationerp.Fragement.Document;

import com.brireto.educationerp.Fragement.DocumentLibrarySettingsTest;
import com.brireto.educationerp.Fragement.Document.FileSharing.FileCategoryFragement;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Document › File Sharing. */
public class FileShareTest extends DocumentLibrarySettingsTest {

    @Test
    public void fileCategoryListsAndCreates() {
        loginAs("admin");
        open("Document", "File Sharing", "File Category");
        assertTrue(shown() instanceof FileCategoryFragement);
        assertTrue(screen().contains("\"Syllabus\""));
        open("create_file_category");
        device.click("create_cat_popup");
        assertEquals("Category Name is Required", text("error"));
        device.type("cat_name", "Timetables");
        device.click("create_cat_popup");
        assertEquals("Record saved successfully.", toast());
        // listEnd scrolls to the last row first, because the saved category is appended and may
        // sit below the visible rows.
        assertTrue(listEnd("list_file_upload").contains("\"Timetables\""));
    }
}
