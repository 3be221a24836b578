package com.brireto.educationerp.Fragement;

import com.brireto.educationerp.AppTest;

import org.robolectric.annotation.Config;

/** The Administration and Communication tests; the tall screen keeps the whole drawer menu laid out. */
@Config(qualifiers = "h2000dp")
public abstract class AdministrationCommunicationTest extends AppTest {
}
