/*
 * Drives Communication › Email Id/SMS as an admin. It checks the employee and student recipient
 * searches and the order of their validation messages, composing and sending email or SMS, and the
 * SMS log filtered by a chosen day. Each picker is answered by tapping an entry's text right after
 * the field is opened. The last test checks that the loading dialog closes when the menu load
 * fails.
 */
package com.brireto.educationerp.Fragement.Communication;

import com.brireto.educationerp.Fragement.AdministrationCommunicationTest;
import com.brireto.educationerp.Fragement.Communication.Email.EmployeeEmaillistFragement;
import com.brireto.educationerp.Fragement.Communication.Email.SendEmailEmployeeFragement;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Communication › Email Id/SMS. */
public class EmailTest extends AdministrationCommunicationTest {

    @Test
    public void employeeEmailSearchLists() {
        loginAs("admin");
        open("Communication", "Email Id/SMS", "Employee Email/SMS");
        assertTrue(shown() instanceof EmployeeEmaillistFragement);
        open("search_employee_email");
        // With nothing chosen, the course is reported first; once course and department are set,
        // the designation is the next field reported missing.
        assertTrue(screen().contains("Course is required"));
        open("course_edittext");
        open("B.Sc Computer Science", "department_edittext");
        open("Science", "search_employee_email");
        assertTrue(screen().contains("Designation is required"));
        open("designation_edittext", "Professor", "category_edittext", "Teaching", "search_employee_email");
        assertTrue(rows("employee_list").contains("\"Anita Sharma\""));
        open("compose_btn");
        // Compose with no employee ticked is refused.
        assertEquals("Select atlease one Employee", toast());
        // Tapping the name ticks the employee; sending with an empty subject stays on the send
        // screen and shows the subject message.
        open("Anita Sharma", "compose_btn", "send_email_btn");
        assertTrue(shown() instanceof SendEmailEmployeeFragement);
        assertTrue(screen().contains("Subject is Required"));
        device.type("subject", "Meeting");
        device.type("message", "Staff meeting at 4 pm");
        open("send_email_btn");
        assertEquals("Record saved successfully.", toast());
    }

    @Test
    public void employeeSmsNeedsMessage() {
        loginAs("admin");
        open("Communication", "Email Id/SMS", "Employee Email/SMS");
        // Entry 1 of type_spinner takes the SMS path, so the message is validated on send_sms_btn
        // instead of a subject.
        device.pick("type_spinner", 1);
        open("course_edittext", "B.Sc Computer Science", "department_edittext", "Science", "designation_edittext", "Professor",
                "category_edittext", "Teaching", "search_employee_email", "Anita Sharma", "compose_btn", "send_sms_btn");
        assertTrue(screen().contains("error AppCompatTextView \"Message is Required\""));
        device.type("message", "School closed tomorrow");
        open("send_sms_btn");
        assertEquals("Record saved successfully.", toast());
        open("backtomainmenu", "Settings", "Additional", "System Settings", "SMS Log", "select_date");   // the log of the day asked
        device.type("datePicker", "2026-12-02");
        open("OK", "search_log");
        String log = rows("list_sms_log");
        // Only the remark of the chosen day is in the log; the seeded remarks of other days must
        // be absent.
        assertTrue(log, log.contains("\"Sample remarks 2\"") && !log.contains("Sample remarks 1") && !log.contains("Sample remarks 3"));
    }

    @Test
    public void studentEmailSelectAllUntickedLeavesNoRecipient() {
        loginAs("admin");
        open("Communication", "Email Id/SMS", "Student Email/SMS");
        device.pick("academic_spinner", 1);
        open("course_edittext", "B.Sc Computer Science", "batch_edittext", "FY B.Sc CS", "section_edittext", "Section A",
                "search_student_email", "Aarav Patil", "CheckBox_All", "CheckBox_All", "compose_btn");
        assertEquals("Select atlease one Student", toast());
    }

    @Test
    public void menuLoadFailureClosesTheLoadingDialog() {
        loginAs("admin");
        open("Communication");
        offline(() -> open("Email Id/SMS"));
        // The failing load must not leave the loading dialog on screen.
        assertFalse(screen(), screen().contains("Loading.."));
    }
}
