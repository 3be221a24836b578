package com.brireto.educationerp.Fragement;

import com.brireto.educationerp.AppTest;

import org.robolectric.annotation.Config;

/** Admin module screens; the tall screen keeps the whole drawer menu laid out. */
@Config(qualifiers = "h2000dp")
public abstract class AdmincommTest extends AppTest {
}
