/*
 * Walks an admin through deleting one certificate, then checks that neither the student nor the
 * employee send screen still offers it in the certificate spinner. Each send screen is first
 * searched empty to confirm its first required-field message. It is then filled so the search
 * finds a known row, and all rows are ticked before the spinner is read. OFFERED is compared
 * whole, so it fixes the exact order, quoting and trailing newline that the rows helper produces.
 */
package com.brireto.educationerp.Fragement.Document;

import com.brireto.educationerp.Fragement.DocumentLibrarySettingsTest;
import com.brireto.educationerp.Fragement.Document.Certificate.ManageCertificateFragement;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Document › Certificate/Letters. */
public class CertificateTest extends DocumentLibrarySettingsTest {

    /** The send screens' certificate choices once Bonafide Certificate is deleted. */
    private static final String OFFERED = "\"--Select Certificate/Letters--\" \n\"Leaving Certificate\" \n\"Experience Letter\" \n";

    @Test
    public void deletedCertificateIsNotOfferedToSend() {
        loginAs("admin");
        open("Document", "Certificate/Letters", "Manage Certificate/Letter");
        assertTrue(shown() instanceof ManageCertificateFragement);
        assertTrue(screen().contains("\"Bonafide Certificate\""));
        open("delete_certificate", "okay_delete_item");
        assertFalse(screen().contains("\"Bonafide Certificate\""));
        open("Certificate/Letters", "Student Certificate/Letter", "search_certificate");
        assertTrue(screen().contains("\"Academic is required\""));
        device.pick("academic_spinner", 1);
        open("course_edittext", "B.Sc Computer Science");
        open("batch_edittext", "FY B.Sc CS", "section_edittext", "Section A", "search_certificate");
        assertTrue(screen().contains("\"Aarav Patil\""));
        open("CheckBox_All", "next_btn", "save_certificate");
        assertTrue(screen().contains("\"Choose Certificate Data\""));
        // Equality rather than contains proves that no other choice was added, not just that the
        // deleted one is absent.
        assertEquals(OFFERED, rows("certificate_spinner"));
        device.pick("certificate_spinner", 1);
        // Saving with the spinner's index 1 proves that a remaining choice still works after the
        // deletion.
        open("save_certificate");
        assertEquals("Record saved successfully.", toast());
        open("Certificate/Letters", "Employee Certificate/Letter", "search_certificate");
        assertTrue(screen().contains("\"Course is required\""));
        open("course_edittext", "B.Sc Computer Science", "department_edittext", "Science");
        open("designation_editext", "Professor", "category_edittext", "Teaching", "search_certificate");
        assertTrue(screen().contains("\"Anita Sharma\""));
        // The employee path reads the spinner straight after next_btn, with no save_certificate
        // step as on the student path.
        open("CheckBox_All", "next_btn");
        assertEquals(OFFERED, rows("certificate_spinner"));
    }
}
