package com.brireto.educationerp.Fragement.Student;

import com.brireto.educationerp.AppTest;

import org.robolectric.annotation.Config;

/** The admin's Student module screens; a tall screen so the drawer shows every menu. */
@Config(qualifiers = "h2000dp")
public abstract class StudentAppTest extends AppTest {
}
