package com.brireto.educationerp.Fragement.HR;

import com.brireto.educationerp.AppTest;
import org.junit.Test;

public class HrExploreTest extends AppTest {
    void walk(String module, String... tiles) {
        for (String t : tiles) {
            try {
                open("HR", module);
                System.out.println("=== " + module + " / " + t + " module shown " + shown());
                open(t);
                System.out.println("=== " + module + " / " + t + " -> " + shown() + "\n" + screen() + "\nTOAST " + toast());
            } catch (Throwable e) {
                System.out.println("=== FAIL " + module + " / " + t + " " + e);
                e.printStackTrace(System.out);
            }
        }
    }

    @Test
    public void explore() {
        loginAs("admin");
        try { open("Academics"); } catch (Throwable e) {}
        System.out.println("SCREEN\n" + screen());
        walk("Employee Management", "Manage Employee", "Add Employee", "Designation", "Department", "Category");
        walk("Attendance Management", "Manage Attendance");
        walk("Leave Management", "Leave Type", "Leave Duration", "Leave Reporting", "Leave Assign", "Leave Application");
        walk("Payroll Management", "Salary Head", "Salary Structure", "Assign Salary Heads", "Employee Salary Heads", "Provident Fund", "Tax Investment", "Employee Loan", "Salary Slip", "Print Salary Slip", "Publish Salary Slip");
        walk("Manage Holiday", "National Holiday");
    }
}
