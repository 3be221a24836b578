/*
 * Checks the Communication › Telephone Diary search screens as admin. Employee contacts need a
 * course, while student contacts need a course and then a batch. Each successful search lands on a
 * list holding the seeded person.
 */
package com.brireto.educationerp.Fragement.Communication;

import com.brireto.educationerp.Fragement.AdministrationCommunicationTest;
import com.brireto.educationerp.Fragement.Communication.TelephoneDiary.EmployeeContactListFragement;
import com.brireto.educationerp.Fragement.Communication.TelephoneDiary.SearchEmployeeContactFragement;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

/** Communication › Telephone Diary. */
public class TelephoneTest extends AdministrationCommunicationTest {

    @Test
    public void employeeContactSearchLists() {
        loginAs("admin");
        open("Communication", "Telephone Diary", "Employee Contact");
        assertTrue(shown() instanceof EmployeeContactListFragement);
        open("search_employee_Contact");
        // Without a course the form shows this error. Once a course is set, the search moves to
        // SearchEmployeeContactFragement.
        assertTrue(screen().contains("Course is Required"));
        open("course_edittext");
        open("B.Sc Computer Science", "search_employee_Contact");
        assertTrue(shown() instanceof SearchEmployeeContactFragement);
        assertTrue(rows("employee_contact_list").contains("\"Anita Sharma\""));
    }

    @Test
    public void studentContactSearch() {
        loginAs("admin");
        open("Communication", "Telephone Diary", "Student Contact", "search_student_Contact1");
        assertTrue(screen().contains("Course is required"));
        open("course_edittext", "B.Sc Computer Science", "search_student_Contact1");
        // A course alone is not enough: batch is then required, and section is set alongside it
        // before the list fills.
        assertTrue(screen().contains("Batch is required"));
        open("batch_edittext", "FY B.Sc CS", "section_edittext", "Section A", "search_student_Contact1");
        assertTrue(rows("student_contact_list").contains("\"Aarav Patil\""));
    }
}
