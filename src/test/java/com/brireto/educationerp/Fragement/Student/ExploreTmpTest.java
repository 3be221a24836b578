package com.brireto.educationerp.Fragement.Student;

import com.brireto.educationerp.AppTest;
import org.junit.Test;

public class ExploreTmpTest extends AppTest {
    @Test
    public void explore() {
        loginAs("admin");
        System.out.println("HOME\n" + screen());
        open("Academics");
        System.out.println("HOME2\n" + screen());
        open("Student", "Leads");
        System.out.println("LEADS " + shown() + "\n" + screen());
        open("Source Type");
        System.out.println("SOURCE " + shown() + "\n" + screen());
        open("Student", "Student");
        System.out.println("STUDENT " + shown() + "\n" + screen());
        open("Admission Category");
        System.out.println("ADMCAT " + shown() + "\n" + screen());
        open("Student", "Admission");
        System.out.println("ADM " + shown() + "\n" + screen());
        open("Admission Applicants");
        System.out.println("ADMAPP " + shown() + "\n" + screen());
        open("Student", "Examination");
        System.out.println("EXAM " + shown() + "\n" + screen());
        open("Exam Master");
        System.out.println("EXAMMASTER " + shown() + "\n" + screen());
    }
}
