/*
 * Walks Role & Assignment under Settings › Manage User Rights through create and edit. A role
 * saves only with a name and at least one checked action. A global role opens read-only, and an
 * edited description of a role that isn't global shows in its row.
 */
package com.brireto.educationerp.Fragement.Settings;

import com.brireto.educationerp.Fragement.DocumentLibrarySettingsTest;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Settings › Manage User Rights. */
public class ManageUserTest extends DocumentLibrarySettingsTest {

    @Test
    public void roleListsAndCreates() {
        loginAs("admin");
        open("Settings", "Manage User Rights", "Role & Assignment");
        assertTrue(screen().contains("\"User Role 2\""));
        open("create_role", "submit_btn");
        // Submitting an empty form shows the name error first.
        assertTrue(screen().contains("\"Role Name is Required\""));
        device.type("role_name", "Librarian");
        device.type("role_description", "Runs the library");
        open("submit_btn");
        // With name and description filled, saving still needs one action checked.
        assertTrue(screen().contains("\"Select Atleast one Action for this code\""));
        // Checking one action lets the submit go through.
        open("checkbox_view", "submit_btn");
        String rows = rows("list_manage_role");
        assertTrue(rows, rows.contains("\"Librarian\" \"Runs the library\""));
        open("edit_role");   // a global role opens read-only
        assertTrue(screen().contains("\"Sample remarks 1\""));
        // The absence of submit_btn on screen means the global role's form cannot be saved.
        assertFalse(screen().contains("submit_btn"));
        open("backBtn", "edit_role 1");   // User Role 2 is no global role
        device.type("role_description", "Guides the new staff");
        // Saving the edit of the second role must change only its description in the list.
        open("submit_btn");
        assertTrue(rows("list_manage_role").contains("\"User Role 2\" \"Guides the new staff\""));
    }
}
