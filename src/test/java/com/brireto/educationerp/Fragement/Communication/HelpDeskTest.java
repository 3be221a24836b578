/*
 * Drives Communication › Helpdesk with an admin login and an employee login. It covers inquiry
 * subjects with their assigned employees, and tickets seen as all tickets, my tickets and assigned
 * tickets. Subjects get employees from a multi-select picker, and a ticket raised under a subject
 * is expected in the assigned tickets of each employee on it. Tests log out and back in as the
 * employee to check that side. To act on a row other than the first, its view is built from the
 * list adapter and its button is clicked.
 */
package com.brireto.educationerp.Fragement.Communication;

import android.widget.ListView;

import com.brireto.educationerp.Fragement.AdministrationCommunicationTest;
import com.brireto.educationerp.Fragement.Communication.HelpDesk.ManageHelpDeskSubjectFragement;
import com.brireto.educationerp.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Communication › Helpdesk. */
public class HelpDeskTest extends AdministrationCommunicationTest {

    @Test
    public void inquirySubjectListsAndCreates() {
        loginAs("admin");
        open("Communication", "Helpdesk", "Inquiry Subjects");
        assertTrue(shown() instanceof ManageHelpDeskSubjectFragement);
        // The seeded Physics subject is listed before anything is added.
        assertTrue(screen().contains("\"Physics\""));
        open("create_helpdesk_subject", "create_btn_subject");
        assertTrue(screen().contains("Course Name is Required"));
        open("course_name");
        open("B.Sc Computer Science");
        device.type("subject_name", "Transport");
        open("multi_employee");
        // Two employees are ticked in this order and the picker is closed with done_btn before
        // saving.
        open("System Administrator", "Anita Sharma", "done_btn", "create_btn_subject");
        assertEquals("Record saved successfully.", toast());
        assertTrue(rows("list_subject_helpdesk").contains("\"Transport\""));
        ListView list = (ListView) device.find("list_subject_helpdesk");   // its edit names each employee picked
        // The adapter builds the last row, the subject just added, and its edit button is clicked;
        // settle lets the form load. The employee field then joins the names with commas in the
        // order picked.
        list.getAdapter().getView(list.getCount() - 1, null, list).findViewById(R.id.edit_subject).performClick();
        device.settle();
        assertEquals("System Administrator,Anita Sharma", text("multi_employee"));
        open("update_btn_subject");
        assertEquals("Record updated successfully.", toast());
        list = (ListView) device.find("list_subject_helpdesk");   // a second edit in the session: the seed subject the admin is among
        // A second edit in the same session loads a seeded subject whose names come in its own
        // order, so the first edit's picks must not carry over.
        list.getAdapter().getView(0, null, list).findViewById(R.id.edit_subject).performClick();
        device.settle();
        assertEquals("Anita Sharma,System Administrator", text("multi_employee"));
        open("backBtn");
        open("delete_subject");   // a subject its tickets use stays
        assertEquals("You can not delete this record", toast());
        list = (ListView) device.find("list_subject_helpdesk");
        // The last row's delete is clicked the same way and confirmed, which removes the new
        // subject.
        list.getAdapter().getView(list.getCount() - 1, null, list).findViewById(R.id.delete_subject).performClick();
        open("okay_delete_item");
        assertFalse(rows("list_subject_helpdesk").contains("\"Transport\""));
    }

    @Test
    public void subjectEmployeePickerShowsTheEmployeePickedBeforeASearchAsPicked() {
        loginAs("admin");
        open("Communication", "Helpdesk", "Inquiry Subjects", "create_helpdesk_subject", "course_name", "B.Sc Computer Science");
        open("multi_employee", "Anita Sharma");
        device.type("edt_search_by_name", "Anita");
        // A name ticked before the search must stay ticked in the filtered list, so no entry on
        // screen reads unchecked.
        assertTrue(screen(), screen().contains("\"Anita Sharma\"") && !screen().contains("unchecked"));
    }

    @Test
    public void assignedTicketsReachEachEmployeeOfTheSubject() {
        loginAs("admin");
        open("Communication", "Helpdesk", "Inquiry Subjects", "create_helpdesk_subject", "course_name", "B.Sc Computer Science");
        device.type("subject_name", "Hostel Wifi");
        open("multi_employee", "Anita Sharma", "System Administrator", "done_btn", "create_btn_subject");
        // A ticket is raised under the new subject, which has two employees, and the admin's
        // assigned list shows the subject.
        open("Communication", "Helpdesk", "Inquiry Tickets", "create_ticket", "subject_name", "Hostel Wifi");
        device.type("comment_txt", "No signal in Block A");
        open("create_btn_ticket", "assigned_tickets");
        String assigned = rows("list_assigned_tickets");
        assertTrue(assigned, assigned.contains("\"Hostel Wifi\"") && assigned.contains("\"Anita Sharma\" \"Mathematics\""));
        open("Mathematics", "ll_status_open_update");   // the admin edits Anita Sharma's ticket: she stays its creator
        device.type("comment_txt", "Need the algebra notes");
        open("update_popup_comment");
        assertEquals("Anita Sharma", text("txtname"));
        open("backtomainmenu", "logout", "okay_delete_item");
        // As the employee, the new ticket shows among assigned tickets and the one the admin
        // edited shows among her own.
        loginAs("employee");
        open("quickdata", "Helpdesk", "assigned_tickets");
        assertTrue(rows("list_assigned_tickets").contains("\"No signal in Block A\""));
        open("my_tickets");
        assertTrue(rows("list_my_tickets").contains("\"Need the algebra notes\""));
    }

    @Test
    public void allTicketsRowShowsTheTicketDate() {
        loginAs("admin");
        open("Communication", "Helpdesk", "Inquiry Tickets", "course_edittext", "B.Sc Computer Science");
        // The all-tickets row shows the ticket's date and time right after its subject.
        assertTrue(rows("list_all_tickets_admin"), rows("list_all_tickets_admin").contains("\"Mathematics\" \"12/01/2026 10:30:00\""));
    }

    @Test
    public void ticketsByCourseAndCreateNeedsSubject() {
        loginAs("admin");
        open("Communication", "Helpdesk", "Inquiry Tickets", "course_edittext", "B.Sc Computer Science");
        assertTrue(rows("list_all_tickets_admin").contains("\"Anita Sharma\" \"Mathematics\""));
        // An empty ticket reports the subject first, then the comment, both in the error view.
        open("create_ticket", "create_btn_ticket");
        assertTrue(screen().contains("error AppCompatTextView \"Subject Name is Required\""));
        open("subject_name", "Physics", "create_btn_ticket");
        assertTrue(screen().contains("error AppCompatTextView \"Comment is Required\""));
        device.type("comment_txt", "Lab is closed");
        open("create_btn_ticket");
        assertEquals("Record saved successfully.", toast());
        open("course_edittext", "B.Sc Computer Science");   // the new ticket's row names its creator
        String all = rows("list_all_tickets_admin");
        // Because of (?s), .* spans rows, but [^\n]* keeps the creator, subject and comment on the
        // same row.
        assertTrue(all, all.matches("(?s).*\"System Administrator\" \"Physics\" [^\n]*\"Lab is closed\".*"));
        open("my_tickets");
        String mine = rows("list_my_tickets");
        // My tickets lists only the admin's own open ticket and not the seeded Mathematics ticket.
        assertTrue(mine, mine.contains("\"Physics\"") && mine.contains("\"Lab is closed\" \"OPEN\"") && !mine.contains("Mathematics"));
        open("backtomainmenu", "logout", "okay_delete_item");   // Physics is Anita Sharma's: she is assigned the ticket
        loginAs("employee");
        open("quickdata", "Helpdesk", "assigned_tickets");
        String assigned = rows("list_assigned_tickets");
        assertTrue(assigned, assigned.matches("(?s).*\"System Administrator\" \"Physics\" [^\n]*\"Lab is closed\".*"));
        device.type("searchView", "Lab is closed");
        open("Physics");   // its detail names the creator and lists the replies
        assertEquals("System Administrator", text("txtname"));
        // The detail names the creator and shows that creator's mobile number.
        assertEquals("9876543200", text("txtmob"));
        open("ll_status_open_reply");
        device.type("reply_txt", "It opens on Monday");
        open("create_popup_response");
        String replies = rows("listview_reply");
        // The reply row names the employee who wrote it, along with the reply text.
        assertTrue(replies, replies.matches("(?s).*\"Anita Sharma\" [^\n]*\"It opens on Monday\".*"));
    }

    @Test
    public void assignedTicketSearchNamesTheStudentCreator() {
        loginAs("employee");
        open("quickdata", "Helpdesk", "assigned_tickets");
        device.type("searchView", "Sample remarks 2");
        String assigned = rows("list_assigned_tickets");
        // The search by remark finds a ticket raised by a student, and the row names that student
        // as its creator.
        assertTrue(assigned, assigned.contains("\"Aarav Patil\""));
    }
}
