package com.brireto.educationerp;

import com.brireto.educationerp.Fragement.Academics.CourseFragment;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

/** Job 2: the admin's drawer menu opens a module screen. */
public class AdminDrawerTest extends AppTest {

    @Test
    public void drawerOpensCourseManagement() {
        loginAs("admin");
        open("Academics", "Course Management");
        assertTrue(String.valueOf(shown()), shown() instanceof CourseFragment);
        open("Academic Year");
    }
}
