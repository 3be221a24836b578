/*
 * Covers the document category screen, the student and employee document searches, and an
 * employee's monthly document list. Each test logs in and drives the app through the open and
 * device helpers inherited from the settings base class. Assertions read rendered text through
 * screen, rows, text and toast, so they depend on the exact quoted formatting those helpers
 * return.
 */
package com.brireto.educationerp.Fragement.Document;

import com.brireto.educationerp.Fragement.DocumentLibrarySettingsTest;
import com.brireto.educationerp.Fragement.Document.ManageDocs.ManageDocumentCategoryFragement;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Document › Manage Documents. */
public class ManageDocumentTest extends DocumentLibrarySettingsTest {

    @Test
    public void documentCategoryListsAndCreates() {
        loginAs("admin");
        open("Document", "Manage Documents", "Document Category");
        assertTrue(shown() instanceof ManageDocumentCategoryFragement);
        assertTrue(screen().contains("\"Non Teaching\""));
        open("create_document");
        device.type("new_category_name", "Identity");
        // The name alone is not enough: this first click must fail on the missing user type, which
        // shows that check runs even with a name filled in.
        device.click("create_popup_btn");
        assertEquals("User Type is Required", text("error"));
        device.pick("spinner_usertype", 2);
        device.click("create_popup_btn");
        String rows = rows("list_document");
        // The row is expected to show the new name followed by a one-letter user type for spinner
        // index 2. The rows text is passed as the message so a failure prints it.
        assertTrue(rows, rows.contains("\"Identity\" \"S\""));
    }

    @Test
    public void documentCategoryNextAfterAFailedLoadDoesNotCrash() {
        loginAs("admin");
        open("Document", "Manage Documents");
        offline(() -> open("Document Category"));   // the first load fails, so no total is saved
        open("btn_next");
        // The test passes only if tapping next neither throws nor leaves the count field showing
        // anything other than 10.
        assertEquals("10", text("display_item_count"));
    }

    @Test
    public void studentDocsSearchAndEmployeeDocsCheck() {
        loginAs("admin");
        open("Document", "Manage Documents", "Student Docs", "search_docs");
        assertTrue(screen().contains("\"Academic is required\""));
        device.pick("academic_spinner", 1);
        open("course_edittext", "B.Sc Computer Science", "batch_edittext", "FY B.Sc CS", "section_edittext", "Section A");
        // The course, batch, section and document fields are each opened and answered with a
        // visible label before the calendar picker is reached.
        open("document_edittext", "Teaching", "calender_year");
        device.type("datePicker", "2026-12-10");
        open("button1", "search_docs");
        assertTrue(screen().contains("\"Aarav Patil\""));
        open("Manage Documents", "Employee Docs", "search_docs");
        assertTrue(screen().contains("\"Course is required\""));
    }

    @Test
    public void documentListAnswersTheMonthAsked() {
        loginAs("employee");
        open("quickdata", "Document List", "calender_year");
        device.type("datePicker", "2026-12-10");
        open("OK", "search");
        assertEquals("No Record Found.", toast());
        // The first month searched gives only the no-record toast; the second search on the same
        // screen must replace that empty result with the listed document.
        open("calender_year");
        device.type("datePicker", "2027-05-20");
        open("OK", "search");
        assertTrue(rows("search_employee_docs").contains("\"Document 1\" \"05/10/2027\""));
    }
}
