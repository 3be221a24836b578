/*
 * Resets passwords from Settings › Manage Account and proves each reset by logging in as that
 * user. resetAndLogInAs confirms the reset, goes back to the main menu, logs out through the
 * drawer and logs in again. logout has to open the drawer and scroll to its last item before the
 * logout entry can be clicked. Each search first shows its required-field message and is then
 * filled with course, batch and section.
 */
package com.brireto.educationerp.Fragement.Settings;

import android.support.v4.widget.DrawerLayout;
import android.widget.ListView;

import com.brireto.educationerp.EmployeeMainActivity;
import com.brireto.educationerp.Fragement.DocumentLibrarySettingsTest;
import com.brireto.educationerp.ParentMainActivity;
import com.brireto.educationerp.StudentMainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Settings › Manage Account. */
public class ManageAccountTest extends DocumentLibrarySettingsTest {

    /** Confirms the reset, logs out and logs in as the user with the password the reset set. */
    private void resetAndLogInAs(String user) {
        open("reset_key", "okay_delete_item");
        // The reset asks for confirmation and reports success by toast before the test leaves the
        // screen.
        assertEquals("Record updated successfully.", toast());
        open("backtomainmenu");
        logout();
        // Logging in with the password the reset assigns fails unless the reset took effect.
        login(user, "Reset@123");
    }

    private void logout() {
        ListView menu = (ListView) device.find("navigationDrawer");
        ((DrawerLayout) menu.getParent()).openDrawer(menu, false);
        // Scrolling to the last item creates the logout entry's view before it is clicked.
        menu.setSelection(menu.getCount() - 1);
        device.settle();
        open("logout", "okay_delete_item");
    }

    @Test
    public void employeeSearchListsEmployees() {
        loginAs("admin");
        open("Settings", "Manage Account", "Employee", "search_employee_resetpass");
        // A search with nothing picked names the missing department first.
        assertTrue(screen().contains("\"Department is required\""));
        open("course_edittext", "B.Sc Computer Science", "department_edittext", "Science");
        open("designation_edittext", "Professor", "category_edittext", "Teaching");
        open("search_employee_resetpass");
        assertTrue(screen().contains("\"Anita Sharma\""));
        resetAndLogInAs("employee");
        // Landing in EmployeeMainActivity shows that the reset password worked.
        assertTrue(device.current() instanceof EmployeeMainActivity);
    }

    @Test
    public void studentAndParentResetsChangeTheirPasswords() {
        loginAs("admin");
        open("Settings", "Manage Account", "Student", "search_manage_student");
        assertTrue(screen().contains("\"Academic data required\""));
        device.pick("academic_spinner", 1);
        open("course_edittext", "B.Sc Computer Science", "batch_edittext", "FY B.Sc CS", "section_edittext", "Section A");
        open("search_manage_student");
        resetAndLogInAs("student");
        assertTrue(device.current() instanceof StudentMainActivity);
        // The student is logged out so the admin can reset a parent next.
        logout();
        loginAs("admin");
        open("Settings", "Manage Account", "Parent", "course_edittext", "B.Sc Computer Science", "batch_edittext", "FY B.Sc CS");
        open("section_edittext", "Section A", "search_manage_parent");
        String parents = rows("parent_resetPass_list");
        // The parent list keeps to the picked section: only the parent of that section's student
        // may show.
        assertTrue(parents, parents.contains("\"Suresh Patil\"") && !parents.contains("Kulkarni") && !parents.contains("Joshi"));
        resetAndLogInAs("parent");
        assertTrue(device.current() instanceof ParentMainActivity);
    }
}
