package com.brireto.educationerp.Fragement.Academics;

import com.brireto.educationerp.AppTest;
import org.junit.Test;

public class ExploreAcad2Test extends AppTest {
    void tile(String module, String t) {
        try {
            open(module, t);
            System.out.println("=== " + module + " / " + t + " -> " + shown() + " toast=" + toast() + "\n" + screen());
        } catch (Throwable e) {
            System.out.println("=== " + module + " / " + t + " FAILED");
            e.printStackTrace(System.out);
        }
    }
    @Test
    public void explore() {
        loginAs("admin");
        open("Academics", "Online Test");
        System.out.println("=== OT\n" + screen());
        String[] ot = {"Question Category", "Grading System", "Questions Bank", "Online Exam", "Student Results", "Re-Generate Exam"};
        for (String t : ot) tile("Online Test", t);
        String[] sa = {"Student Attendance", "Attendance Statistics", "Lecture Attendance"};
        open("Student Attendance");
        System.out.println("=== SA\n" + screen());
        for (String t : sa) tile("Student Attendance", t);
        open("Academics");
        System.out.println("=== AC\n" + screen());
        String[] ac = {"Event Management", "Assignment"};
        for (String t : ac) tile("Academics", t);
    }
}
