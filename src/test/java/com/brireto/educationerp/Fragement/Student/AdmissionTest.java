/*
 * Drives Admission Applicants under Student › Admission as admin. Applicants are searched by an
 * academic pick plus a course and batch picked from lists. New applicants are created from a form,
 * and a pending application is edited from its status popup menu. searchBba repeats the search for
 * course position 2 so created and updated rows can be read back.
 */
package com.brireto.educationerp.Fragement.Student;

import com.brireto.educationerp.Fragement.Student.Admission.AdmissionApplicantsFragement;

import android.widget.PopupMenu;

import org.junit.Test;
import org.robolectric.shadows.ShadowPopupMenu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

/** Student › Admission. */
public class AdmissionTest extends StudentAppTest {

    @Test
    public void applicantsSearchListsApplications() {
        loginAs("admin");
        open("Student", "Admission", "Admission Applicants");
        // The message is the shown fragment, so a failure names the screen actually reached.
        assertTrue(String.valueOf(shown()), shown() instanceof AdmissionApplicantsFragement);
        device.pick("academic_spinner", 1);
        open("course_edittext");
        device.pick("listView_course_list", 0);
        open("batch_edittext");
        device.pick("listView_batch_list", 0);
        open("search_applicant");
        // The first course and first batch are expected to list a known applicant.
        assertTrue(screen(), screen().contains("Aarav Patil"));
    }

    @Test
    public void missingFieldsAreNamedAndApprovedRowsStayLocked() {
        loginAs("admin");
        open("Student", "Admission", "Admission Applicants", "new_admission", "create_btn_admission");
        // Creating with nothing typed names the first missing field.
        assertEquals("FirstName is Required", text("error"));
        // back closes the empty form so the search's own checks can run.
        device.back();
        open("search_applicant");
        // Each search attempt names the next missing field in turn: academic, then course, then
        // batch.
        assertEquals("Academic is Required", text("error"));
        device.pick("academic_spinner", 1);
        open("search_applicant");
        assertEquals("Course is Required", text("error"));
        open("course_edittext");
        device.pick("listView_course_list", 0);
        open("search_applicant");
        assertEquals("Batch is Required", text("error"));
        open("batch_edittext");
        device.pick("listView_batch_list", 0);
        open("search_applicant", "setting_status");
        // An approved applicant's status action shows this toast and offers no change.
        assertEquals("This is Approved Student data, You can not modify it", toast());
    }

    @Test
    public void newApplicantAndPendingApplicationUpdateShowInList() {
        loginAs("admin");
        open("Student", "Admission", "Admission Applicants", "new_admission");
        device.type("first_name", "Kavya");
        device.type("last_name", "Rao");
        open("dob", "OK");
        device.type("email_add", "kavya@school.example");
        device.type("mob_num", "9876500011");
        // pickClass(2, false) picks the third class, which the new row shows as BBA.
        pickClass(2, false);
        open("create_btn_admission");
        searchBba();
        // The new applicant's row shows code, name, course, batch and email, in that order.
        assertTrue(rows("list_applicant"), rows("list_applicant").contains("\"STU004\" \"Kavya Rao\" \"BBA\" \"FY BBA\" \"kavya@school.example\" "));
        open("setting_status");
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's first item is clicked through its Robolectric shadow listener, which opens
        // the edit form.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(0));
        device.settle();
        // The edit form opens filled from the chosen application.
        assertEquals("Rohan", text("first_name"));
        device.type("first_name", "Rohit");
        open("update_btn_admission");
        assertEquals("Record updated successfully.", toast());
        searchBba();
        // A fresh search must list the updated first name.
        assertTrue(screen(), screen().contains("\"Rohit Joshi\""));
    }

    private void searchBba() {
        // Course position 2 is the BBA course, as the row checked after the creation shows.
        device.pick("academic_spinner", 1);
        open("course_edittext");
        device.pick("listView_course_list", 2);
        open("batch_edittext");
        device.pick("listView_batch_list", 0);
        open("search_applicant");
    }
}
