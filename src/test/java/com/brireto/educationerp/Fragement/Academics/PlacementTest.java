/*
 * Covers the Placement Jobs and Recruiter tiles as an admin: listing and creating jobs, the
 * course, batch and section multi-pickers with search, interview scheduling with selection or
 * rejection, and recruiter validation, duplicates and delete. Each job row ends with vacancies
 * followed by three counts: applications, interviews selected and interviews rejected. The tests
 * trace these counts as scheduling changes them. schedule_list names both a tab and a list, so
 * tests find the list through the search field's parent. tickApplicant likewise reaches the
 * applicant list inside frame_update.
 */
package com.brireto.educationerp.Fragement.Academics;

import com.brireto.educationerp.Fragement.Academics.Placement.CreateRecruiterFragement;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brireto.educationerp.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Academics › Placement: Jobs, Recruiter. */
public class PlacementTest extends AcademicsScreens {

    @Test
    public void jobsListAndRecruiterCreate() {
        loginAs("admin");
        tile("Placement", 0, "Jobs");
        // In the seeded job's row, 30 is the vacancies, then 2 applications, 0 selected and 0
        // rejected.
        assertTrue(rows("job_list"), rows("job_list").contains("\"Software Trainee\" \"01/06/2026\" \"10/05/2027\" \"30\" \"2\" \"0\" \"0\" "));
        open("create_job", "create_btn_job");
        // On an empty job form the recruiter is the first field reported.
        assertEquals("Recruiter is required", error());
        // a job for the section picked through the course and batch pickers shows in the list
        open("recruiter_edittext", "Recruiter 1");
        device.type("title_recruiter", "Campus Data Analyst");
        open("start_date", "OK", "end_date", "OK");
        device.type("interview_location", "3, Law College Road, Pune");
        device.type("vacancies", "4");
        device.type("skills", "SQL and Excel");
        device.type("salary", "18000");
        device.type("description", "Analyse placement data");
        // Course, batch and section are each picked in a multi-select list closed with done_btn,
        // in that order.
        device.pick("academic_spinner", 1);
        open("course_edittext");
        device.pick("recycler_course_list", 0);
        open("done_btn", "batch_edittext");
        device.pick("recycler_batchlist", 0);
        open("done_btn", "section_edittext");
        device.pick("recycler_section_list", 0);
        open("done_btn", "create_btn_job");
        assertTrue(rows("job_list"), rows("job_list").contains("\"Recruiter 1\" \"Campus Data Analyst\" "));
        tile("Placement", 1, "Recruiter");
        assertTrue(rows("recruiter_list").contains("\"Recruiter 1\" "));
        open("create_recruiter", "create_btn_recruiter");
        assertEquals("Recruiter Name is Required", error());
        device.type("new_recruiter_name", "Acme Labs");
        device.type("new_phn", "9876500000");
        device.type("new_recruiter_email", "hr@acme.example");
        device.type("new_address", "1, Park Street, Pune");
        open("create_btn_recruiter");
        // No website was typed, so that column of the new recruiter's row is an empty string.
        assertTrue(rows("recruiter_list"), rows("recruiter_list").contains("\"Acme Labs\" \"9876500000\" \"hr@acme.example\" \"\" \"1, Park Street, Pune\" \"Active\" "));
    }

    @Test
    public void jobPickersKeepWhatWasPickedBeforeASearch() {
        loginAs("admin");
        tile("Placement", 0, "Jobs");
        open("create_job");
        device.pick("academic_spinner", 1);
        open("course_edittext");
        device.pick("recycler_course_list", 0);
        device.type("edt_search_by_name", "B.Sc");
        // Searching after a pick must keep the picked course ticked, so nothing on screen reads
        // unchecked.
        assertTrue(screen(), screen().contains("\"B.Sc Computer Science\"") && !screen().contains("unchecked"));
        open("done_btn", "batch_edittext");
        device.pick("recycler_batchlist", 0);
        device.type("edt_search_by_name", "FY");
        assertTrue(screen(), screen().contains("\"FY B.Sc CS\"") && !screen().contains("unchecked"));
        open("done_btn", "section_edittext");
        device.pick("recycler_section_list", 0);
        // the search shows the picked section ticked, so a tap unpicks it rather than picking it twice
        device.type("edt_search_by_name", "Section");
        // The tap on the still-ticked section unpicks it. btn_back then leaves the field empty.
        device.pick("recycler_section_list", 0);
        open("btn_back");
        assertEquals("", text("section_edittext"));
    }

    @Test
    public void rejectingAScheduledStudentShowsInTheScheduleList() {
        loginAs("admin");
        tile("Placement", 0, "Jobs");
        // The first job's edit is opened on its schedule tab and the first scheduled student
        // rejected with a remark.
        open("edit_job", "schedule_list", "rejected");
        device.type("remark", "Not eligible");
        open("submit_btn");
        // the schedule tab's list shares its id with the tab: it is the one beside the search field
        ListView list = (ListView) ((View) device.find("searchView").getParent()).findViewById(R.id.schedule_list);
        // Row 0 is built by the adapter with a null convertView, so its name and status come from
        // the list's data.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Aarav Patil", ((TextView) row.findViewById(R.id.student_name)).getText().toString());
        assertEquals("Rejected", ((TextView) row.findViewById(R.id.interview_status)).getText().toString());
        tile("Placement", 0, "Jobs");
        ListView jobs = (ListView) device.find("job_list");   // the second job's interview: selected
        // The edit button is clicked inside row 1's view so that this edit acts on the second job,
        // not the first.
        jobs.getAdapter().getView(1, null, jobs).findViewById(R.id.edit_job).performClick();
        open("schedule_list", "selected", "joining_date", "OK");
        device.type("remark", "Joins in June");
        open("submit_btn");
        tile("Placement", 0, "Jobs");   // each job counts its applications and its interviews selected and rejected
        // The first job's rejected count goes from 0 to 1. The second job's selected count goes to
        // 1, and its own 20 vacancies and 1 application are unchanged.
        assertTrue(rows("job_list"), rows("job_list").contains("\"Software Trainee\" \"01/06/2026\" \"10/05/2027\" \"30\" \"2\" \"0\" \"1\" "));
        assertTrue(rows("job_list"), rows("job_list").contains("\"Accounts Assistant\" \"02/06/2026\" \"11/05/2027\" \"20\" \"1\" \"1\" \"0\" "));
        // All applicants are ticked and given an interview, then the schedule list is opened
        // again.
        open("edit_job", "apply_list", "CheckBox_All", "schedule_btn", "interview_date", "OK", "schedule_job", "schedule_list");
        list = (ListView) ((View) device.find("searchView").getParent()).findViewById(R.id.schedule_list);
        // Row 2 is the third scheduled interview: the earlier one plus the two just scheduled, the
        // second applicant last.
        row = list.getAdapter().getView(2, null, list);   // both applicants scheduled: Kavya's interview joins Aarav's
        assertEquals("Kavya Deshmukh", ((TextView) row.findViewById(R.id.student_name)).getText().toString());
    }

    @Test
    public void aSecondInterviewSchedulesOnlyTheStudentsPickedForIt() {
        loginAs("admin");
        tile("Placement", 0, "Jobs");
        open("edit_job", "apply_list");
        // The second applicant is scheduled alone first, then the first applicant alone.
        tickApplicant(1);   // Kavya's interview first, then Aarav's alone
        open("schedule_btn", "interview_date", "OK", "schedule_job");
        tickApplicant(0);
        open("schedule_btn", "interview_date", "OK", "schedule_job", "schedule_list");
        ListView list = (ListView) ((View) device.find("searchView").getParent()).findViewById(R.id.schedule_list);
        int kavya = 0;
        // Every row is counted by student name. Exactly one row for the second applicant shows the
        // later scheduling did not add them again.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            kavya += ((TextView) row.findViewById(R.id.student_name)).getText().toString().equals("Kavya Deshmukh") ? 1 : 0;
        }
        assertEquals(1, kavya);
    }

    @Test
    public void recruiterFormChecksDuplicateAndDelete() {
        loginAs("admin");
        tile("Placement", 1, "Recruiter");
        open("create_recruiter");
        device.type("new_recruiter_name", "Recruiter 1");
        device.type("new_phn", "9876500000");
        device.type("new_recruiter_email", "info@school.example");
        open("create_btn_recruiter");
        // With name, phone and email filled, the address is the next required field.
        assertEquals("Address Field  is Required", error());
        device.type("new_address", "1, Park Street, Pune");
        device.type("new_recruiter_website", "not a site");
        open("create_btn_recruiter");
        // A website that is not a URL is rejected before the form is sent.
        assertEquals("Enter valid website URL", error());
        device.type("new_recruiter_website", "https://acme.example");
        open("create_btn_recruiter");
        // the server's message for a name it holds; the form stays
        assertEquals("Recruiter 1 already exists.", toast());
        assertTrue(shown() instanceof CreateRecruiterFragement);
        // backward leaves the form. The first recruiter is then deleted and confirmed, leaving the
        // second in the list.
        open("backward", "delete_recruiter", "okay_delete_item");
        assertFalse(rows("recruiter_list"), rows("recruiter_list").contains("\"Recruiter 1\" "));
        assertTrue(rows("recruiter_list").contains("\"Recruiter 2\" "));
    }

    /** Ticks the checkbox of the applicant list's row at that position (the list beside the job's tabs). */
    private void tickApplicant(int position) {
        // The applicant list is looked up inside frame_update so that the list beside the job's
        // tabs is the one used.
        ListView applicants = (ListView) device.find("frame_update").findViewById(R.id.apply_list);
        applicants.getAdapter().getView(position, null, applicants).findViewById(R.id.checkbox_id).performClick();
        // settle lets the UI process the checkbox click before the next step reads it.
        device.settle();
    }
}
