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
        grid.setSelection(4);
        device.settle();
        open(title);
    }
}
