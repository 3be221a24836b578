package com.brireto.educationerp.Fragement.Student;

import com.brireto.educationerp.AppTest;

import org.robolectric.annotation.Config;

/** The admin's Student module screens; a tall screen so the drawer shows every menu. */
@Config(qualifiers = "h2000dp")
public abstract class StudentAppTest extends AppTest {

    /** Picks the course at the given place, then its first batch and, when asked, its first section. */
    protected void pickClass(int course, boolean section) {
        open("course_edittext");
        device.pick("listView_course_list", course);
        open("batch_edittext");
        device.pick("listView_batch_list", 0);
        // Screens without a division field pass false; find throws when section_edittext is not on
        // the screen.
        if (section) {
            open("section_edittext");
            device.pick("listView_section_list", 0);
        }
    }
}
