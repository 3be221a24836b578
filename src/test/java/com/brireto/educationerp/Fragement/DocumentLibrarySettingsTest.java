/*
 * Base for tests that need the lower drawer menus. It adds listEnd, which selects a list's last
 * position and lets the UI settle before the screen text is captured.
 */
package com.brireto.educationerp.Fragement;

import android.widget.ListView;

import com.brireto.educationerp.AppTest;

import org.robolectric.annotation.Config;

/** The Document, Library and Settings tests: a tall screen, so the drawer shows those menus. */
@Config(qualifiers = "h2000dp")
public abstract class DocumentLibrarySettingsTest extends AppTest {

    /** The screen once the given list is scrolled to its last row (new records come last). */
    protected String listEnd(String listId) {
        ListView list = (ListView) device.find(listId);
        list.setSelection(list.getCount() - 1);
        device.settle();
        return screen();
    }
}
