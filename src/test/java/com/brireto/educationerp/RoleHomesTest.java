/*
 * Robolectric tests that log in as each role, move through the drawer, submenus and quick-links
 * grid with the inherited helpers, and check the texts, fragments and activities that appear. The
 * helpers are given either visible titles or view ids in one sequence. assertShows compares
 * against one snapshot of the screen. scroll is static and package-visible so that WebPagesTest
 * can lay out drawer and grid rows the same way before tapping them.
 */
package com.brireto.educationerp;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.brireto.educationerp.Fragement.Academics.CourseFragment;
import com.brireto.educationerp.Fragement.HR.QuickMenuWorkLoadAdjust.MyTImeTableQuickTabFragement;
import com.brireto.educationerp.Fragement.Student.UniversityResultsFragement;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.StudentModule.StudentAssignmentAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Each role's user lands on its home, its menu shows the stand-in's titles and opens a screen. */
public class RoleHomesTest extends AppTest {

    /** Scrolls a list (the drawer, opened, or the quick-links grid) so that its row pos (at most its last) is laid out. */
    static void scroll(erpdevice.Device device, String list, int pos) {
        // The drawer's list has a DrawerLayout as its parent and must be opened before it has rows
        // on screen. The grid has no such parent and is only scrolled.
        View view = device.find(list);
        // Passing false opens the drawer without animation, so its rows exist as soon as settle
        // returns.
        if (view.getParent() instanceof DrawerLayout) {
            ((DrawerLayout) view.getParent()).openDrawer(view, false);
        }
        ((AbsListView) view).setSelection(Math.min(pos, ((AbsListView) view).getCount() - 1));
        // Math.min clamps pos to the last index, so callers pass 99 to reach the end. For a 12-row
        // drawer, scroll(..., 99) selects row 11.
        device.settle();
    }

    /**
     * screen() is read once before the loop, so every text must be present on the same screen, and
     * a failure message prints that whole screen.
     */
    private void assertShows(String... texts) {
        String screen = screen();
        for (String text : texts) {
            // Each text is wrapped in double quotes to match a whole quoted entry, in the form
            // rows() output also shows, rather than part of a longer label.
            assertTrue(text + " in\n" + screen, screen.contains("\"" + text + "\""));
        }
    }

    /** Opens the date field's picker, sets the day (yyyy-MM-dd) and confirms it. */
    private void pickDate(String field, String day) {
        // The field is opened first so that the picker exists before its date is typed and OK
        // confirms it.
        open(field);
        device.type("datePicker", day);
        open("OK");
    }

    @Test
    public void employeeMenuAndQuickLinks() {
        loginAs("employee");
        open("Academics", "Course Management");
        assertTrue(shown() instanceof CourseFragment);
        assertShows("Academic Year", "Course");
        open("quickdata", "My Timetable");
        assertTrue(shown() instanceof MyTImeTableQuickTabFragement);
        assertShows("Lecture 1", "Mathematics");
        // The array alternates a field id with the entry chosen in it, and open visits them in
        // this order: course, batch, section, then subject.
        String[] note = {"course_edittext", "B.Sc Computer Science", "batch_edittext", "FY B.Sc CS",
                "section_edittext", "Section A", "subject_edittext", "Mathematics"};
        open("quickdata", "Class Note");
        open(note);
        pickDate("select_date", "2026-12-02");
        open("search_class_note");
        assertShows("Lecture 2-D1", "Derivatives of polynomials, exercise 2.3");
        // the note's text is typed into the rich-text editor and updated
        open("update_btn");
        device.type("editor", "Limits, worksheet 4");
        open("update_btn");
        // All four fields and the date are chosen again so the search reads the note back from the
        // service rather than from the editor still on screen.
        open(note);
        pickDate("select_date", "2026-12-02");
        open("search_class_note");
        assertShows("Lecture 2-D1", "Limits, worksheet 4");
        pickDate("select_date", "2026-12-05");   // a day without a note shows none
        open("search_class_note");
        assertFalse(screen().contains("Limits, worksheet 4"));
    }

    @Test
    public void studentMenuOpensAttendanceAndUniversityResult() {
        loginAs("student");
        // Scrolling to row 0 only opens the drawer, so its first rows can be checked.
        scroll(device, "navigationDrawer", 0);
        assertShows("Dashboard", "My Timetable", "Fees");
        open("My Attendance", "search_my_attendance");
        assertShows("Select Student Academic");
        // Index 1 is picked because the spinner's first entry is the "Select Student Academic"
        // prompt checked just above.
        device.pick("spinner_student_Academic", 1);
        assertShows("2026-27 / B.Sc Computer Science / FY / A");
        // Both dates are confirmed with the pickers' preset values.
        open("start_date", "OK", "end_date", "OK", "search_my_attendance");
        // The replace drops empty quoted cells, leaving subject, total, present, percent and
        // absent. For example, 27 of 30 lectures is 90, and 30 - 27 = 3 absent.
        assertEquals("\"Mathematics\" \"30\" \"27\" \"90\" \"3\" \n", rows("list_theory").replace("\"\" ", ""));
        scroll(device, "navigationDrawer", 11);
        open("University Result");
        assertTrue(shown() instanceof UniversityResultsFragement);
        open("section_edittext", "Section A");
        assertShows("Section A");
        assertTrue(screen().contains("SEMESTER:Semester 1"));
    }

    @Test
    public void assignmentDownloadThatFailsClosesItsDialog() {
        loginAs("student");
        open("Assignment");
        // The adapter is taken from the list because DownloadTask1 is an inner class and needs an
        // enclosing adapter instance.
        StudentAssignmentAdapter adapter = (StudentAssignmentAdapter) ((ListView) device.find("assignment_list")).getAdapter();
        offline(() -> {   // the file's download fails
            // The task is only constructed here, and settle runs whatever it started while the
            // network is off.
            adapter.new DownloadTask1(device.current(), "https://school-portal.example/Uploads/sample1.pdf");
            device.settle();
        });
        // The dialog shown for the download must be dismissed once the download has failed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void parentChoosesAChildAndSeesItsTimetableAttendanceAndClassNote() {
        loginAs("parent");
        device.pick("parent_student_spinner", 1);
        // Picking the second child stores that child's id, "2", in the application object, and the
        // later screens read this child's data.
        assertEquals("2", ((AppController) device.current().getApplication()).getLogin_studentID());
        open("Student Timetable");
        assertEquals("Diya Kulkarni", text("student_name"));
        assertShows("B.Com");
        open("Student Attendance");
        device.pick("spinner_student_Academic", 1);
        assertShows("Student Attendance", "2026-27 / B.Com / SY / B");
        open("start_date", "OK", "end_date", "OK", "search_my_attendance");
        // Same row layout as the student's: 18 of 24 is 75, and 24 - 18 = 6 absent.
        assertEquals("\"Physics\" \"24\" \"18\" \"75\" \"6\" \n", rows("list_theory").replace("\"\" ", ""));
        open("quickdata", "class_note_quick", "subject_edittext", "Physics");
        pickDate("select_date", "2026-12-01");
        open("search_class_note");
        assertShows("Lecture 1-D2", "Newton's laws of motion and free-body diagrams");
    }

    @Test
    public void librarianOpensTheLibrary() {
        loginAs("librarian");
        open("Library");
        // Row 1 of the library drawer is picked to reach the list holding the Book Category and
        // Cup Board entries.
        device.pick("navigationDrawer", 1);
        assertShows("Book Category", "Cup Board");
        open("Book Category");
        assertShows("Computer Science", "Commerce");
    }

    @Test
    public void homesOpenAgainForALoginWithoutAProfileImage() {
        // Each listed role is logged in, restarted, and then logged out again in turn.
        for (String user : new String[] {"admin", "parent", "moderator"}) {
            loginAs(user);
            // The home activity's class is kept so that the restarted app can be compared with it.
            Class<?> home = device.current().getClass();
            // the login stored no profile image path; the app is opened again on the saved session
            SharedPreferences prefs = device.current().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
            prefs.edit().putString("key_login_profileImag", "").commit();
            // A new device starts on the saved session and must land on the same home.
            device = erpdevice.Device.start();
            device.settle();
            assertEquals(home, device.current().getClass());
            // Setting isLogedIn to "0" and restarting leaves the app logged out for the next
            // role's loginAs.
            prefs.edit().putString("isLogedIn", "0").commit();
            device = erpdevice.Device.start();
            device.settle();
        }
    }

    @Test
    public void moderatorOpensHostelTypes() {
        loginAs("moderator");
        open("Administration", "Hostel Management", "Hostel Type");
        assertShows("Boys", "Girls");
    }

    @Test
    public void accountantOpensBankMasterAndTheSubmenuAgainAfterItsBackArrow() {
        loginAs("accountant");
        // The Administration submenu is left through its back arrow and then opened again, and its
        // entries must still appear.
        open("Administration", "backtomainmenu", "Administration");
        assertShows("Fees", "Accounts");
        open("Fees", "Bank Master");
        assertShows("State Bank of India", "HDFC Bank");
        android.app.Activity home = device.current();
        open("backtomainmenu");
        // Back from the main menu must finish the home activity.
        device.back();
        assertTrue(home.isFinishing());
    }

    @Test
    public void everyEmployeeQuickLinkAndStudentAndParentMenuRowOpensItsScreen() {
        loginAs("employee");
        // The quick links are listed in grid order, so index i is the cell for quick[i].
        String[] quick = {"My Attendance", "My Timetable", "Class Note", "Leave Application", "Leave Reporting", "Salary Slip",
                "View Exam Timetable", "Document List", "National Holiday", "Assignment", "Survey", "Task Management", "Helpdesk", "Search Books"};
        for (int i = 0; i < quick.length; i++) {
            open("quickdata");
            // The grid is scrolled to i + 1 so the cell is laid out; scroll clamps this at the
            // last cell.
            scroll(device, "gridView1", i + 1);
            Object before = shown();
            open(quick[i]);
            // assertNotSame takes the link's name as its message, so a link that leaves the same
            // fragment shown is named in the failure.
            assertNotSame(quick[i], before, shown());
        }
        // 99 is clamped to the drawer's last row, which lays out the logout entry;
        // okay_delete_item confirms it.
        scroll(device, "navigationDrawer", 99);
        open("logout", "okay_delete_item");
        loginAs("student");
        String[] menu = {"My Attendance", "My Timetable", "Fees", "Assignment", "Class Note", "Online Test", "Document List",
                "National Holiday", "Event Management", "View Exam Timetable", "University Result"};
        for (int i = 0; i < menu.length; i++) {
            // Drawer positions are offset by 2 from the array index.
            scroll(device, "navigationDrawer", i + 2);
            Object before = shown();
            open(menu[i]);
            assertNotSame(menu[i], before, shown());
        }
        scroll(device, "navigationDrawer", 99);
        open("logout", "okay_delete_item");
        loginAs("parent");
        String[] child = {"Student Attendance", "Student Timetable", "Fees", "Student Assignment", "Document List",
                "National Holiday", "Event Management", "View Exam Timetable"};
        for (int i = 0; i < child.length; i++) {
            scroll(device, "navigationDrawer", i + 2);
            Object before = shown();
            open(child[i]);
            assertNotSame(child[i], before, shown());
        }
    }
}
