package com.brireto.educationerp.Fragement.HR;

import com.brireto.educationerp.AppTest;

import org.robolectric.annotation.Config;

/** HR screens on a tall screen, so that the whole HR submenu shows in the drawer. */
@Config(qualifiers = "h2000dp")
public abstract class HrTest extends AppTest {
}
