package com.brireto.educationerp.Fragement.HR;

import com.brireto.educationerp.Fragement.HR.PayrollMAnagement.AssignedSalaryDetailFragement;
import com.brireto.educationerp.Fragement.HR.PayrollMAnagement.SalaryHeadFragement;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 23: HR › Payroll. */
public class PayrollTest extends HrTest {

    @Test
    public void salaryHeadListAndCreate() {
        loginAs("admin");
        open("HR", "Payroll Management", "Salary Head");
        assertTrue(shown() instanceof SalaryHeadFragement);
        assertTrue(rows("list_salary_head").contains("\"HRA\""));
        open("create_salary_head");
        device.pick("salary_head", 3);
        device.pick("salary_category", 1);
        device.pick("salary_type_2", 1);
        device.type("order_no", "40");
        open("create_salary_head_popup");
        assertTrue(rows("list_salary_head"), rows("list_salary_head").contains("\"Conveyance\""));
    }

    @Test
    public void salaryHeadChecksInOrder() {
        loginAs("admin");
        open("HR", "Payroll Management", "Salary Head", "create_salary_head", "create_salary_head_popup");
        assertEquals("Select Salary Header", text("error"));
        device.pick("salary_head", 9);
        open("create_salary_head_popup");
        assertEquals("Select Salary Category", text("error"));
        device.pick("salary_category", 2);
        open("create_salary_head_popup");
        assertEquals("Select Salary Type", text("error"));
        device.pick("salary_type_1", 1);
        open("create_salary_head_popup");
        assertEquals("Order No is Required", text("error"));
        device.type("order_no", "50");
        open("create_salary_head_popup");
        assertEquals("Head name is Required", text("error"));
    }

    @Test
    public void assignSalaryHeadsChecks() {
        loginAs("admin");
        open("HR", "Payroll Management", "Assign Salary Heads", "search_salary_head");
        assertEquals("Select Course", text("error"));
        open("course_edittext", "B.Sc Computer Science", "search_salary_head");
        assertEquals("Select Designation", text("error"));
        open("designation_edittext", "Professor", "search_salary_head", "assign_salary_btn");
        assertEquals("Select Atleast one Employee", text("error"));
        open("Anita Sharma", "assign_salary_btn");
        assertTrue(String.valueOf(shown()), shown() instanceof AssignedSalaryDetailFragement);
    }
}
