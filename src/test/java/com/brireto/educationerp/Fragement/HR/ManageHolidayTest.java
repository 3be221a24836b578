/*
 * Covers the national holiday list and its create dialog and checks. It also covers two quick-menu
 * screens reached from the same HR base: the survey list, and the timetable's workload tab with
 * its leave history and an employee's lecture list. Each test logs in, navigates by labels and
 * ids, and checks the shown fragment type before reading rows.
 */
package com.brireto.educationerp.Fragement.HR;

import com.brireto.educationerp.Fragement.HR.ManageHoliday.NationalHolidayFragement;
import com.brireto.educationerp.Fragement.HR.QuickMenuWorkLoadAdjust.WorkLoadAdjustFragement;
import com.brireto.educationerp.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** HR › Manage Holiday, the HR survey and the workload adjustment. */
public class ManageHolidayTest extends HrTest {

    @Test
    public void nationalHolidayListAndCreate() {
        loginAs("admin");
        open("HR", "Manage Holiday", "National Holiday");
        assertTrue(shown() instanceof NationalHolidayFragement);
        assertTrue(rows("list_national_holiday").contains("\"Gandhi Jayanti\""));
        open("create_holiday");
        device.type("holiday_name", "Founders Day");
        open("holiday_date", "OK", "submit_btn_holiday");
        // This fragment check after saving confirms the screen is back on the holiday list before
        // its rows are read.
        assertTrue(String.valueOf(shown()), shown() instanceof NationalHolidayFragement);
        assertTrue(rows("list_national_holiday"), rows("list_national_holiday").contains("\"Founders Day\""));
    }

    @Test
    public void quickLinksSurveyAndTimetable() {
        loginAs("admin");
        quick("Survey");
        // QuickSurveyFragement is used without an import, so it belongs to this same package.
        assertTrue(String.valueOf(shown()), shown() instanceof QuickSurveyFragement);
        assertTrue(rows("list_quick_salryslip").contains("\"Canteen Survey\""));
        open("quickdata", "quick_timetable", "work_load_tab");
        // The workload screen is a child fragment inside the timetable's frame, so it is found
        // through the shown fragment's child fragment manager.
        assertTrue(shown().getChildFragmentManager().findFragmentById(R.id.frame_my_timetable) instanceof WorkLoadAdjustFragement);
        assertTrue(rows("list_history_employee").contains("\"Casual Leave\""));
    }

    @Test
    public void employeeSetsTheTimetableOfALeave() {
        loginAs("employee");
        open("quickdata", "My Timetable", "work_load_tab", "set_timetable");   // the employee's own lectures
        String lectures = rows("list_load_balancing");
        device.settle();   // each row bind sends a request
        // The lecture row must show the lecture, batch, section and subject together.
        assertTrue(lectures, lectures.contains("\"Lecture 1\" \"FY B.Sc CS\" \"Section A\" \"Mathematics\""));
    }

    @Test
    public void createHolidayChecks() {
        loginAs("admin");
        open("HR", "Manage Holiday", "National Holiday", "create_holiday", "submit_btn_holiday");
        // The name is checked before the date, so the date message appears only once a name is
        // typed.
        assertEquals("Holiday Name is Required", text("error"));
        device.type("holiday_name", "Founders Day");
        open("submit_btn_holiday");
        assertEquals("Holiday Date is Required", text("error"));
    }
}
