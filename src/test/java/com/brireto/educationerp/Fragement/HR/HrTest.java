package com.brireto.educationerp.Fragement.HR;

import com.brireto.educationerp.AppTest;

import org.robolectric.annotation.Config;

/** HR screens on a tall screen, so that the whole HR submenu shows in the drawer. */
@Config(qualifiers = "h2000dp")
public abstract class HrTest extends AppTest {

    /** Opens the quick-links popup and clicks its grid entry of that title (scrolled into view). */
    protected void quick(String title) {
        open("quickdata");
        android.widget.GridView grid = (android.widget.GridView) device.find("gridView1");
        // Position 4 scrolls the grid so that the later entries exist as views that open can find
        // by title.
        grid.setSelection(4);
        device.settle();
        open(title);
    }

    /** On Add Employee, types these values into its fields in order (surname to password twice) and saves a B.Com lecturer. */
    protected void addLecturer(String... values) {
        // Ids stand as the layout has them. values must hold at least these ten, in this order, or
        // indexing past the array throws.
        String[] fields = {"surname", "first_name", "last_name", "mob_num", "name_alias", "offer_salary", "email_add", "username", "passowrd", "confirm_pass"};
        for (int i = 0; i < fields.length; i++) {
            device.type(fields[i], values[i]);
        }
        open("course_edittext", "B.Com", "department_edittext", "Commerce", "designation_editext", "Lecturer",
                "category_edittext", "Teaching", "user_role_edittext", "User Role 2", "create_btn_employee");
    }
}
