package com.brireto.educationerp.Fragement.Academics;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.brireto.educationerp.AppTest;

/** AppTest with the pickers (activities holding one list) of the Academics screens. */
public abstract class PickerAppTest extends AppTest {

    /** Opens each picker by its field and picks its first row. */
    protected void choose(String... fields) {
        // Each name is clicked in the order given and the first row of the list then showing is
        // clicked, so names must come in the order the screen needs them.
        for (String field : fields) {
            device.click(field);
            // The ListView is searched in the whole window of the current activity.
            ListView l = list(device.current().getWindow().getDecorView());
            l.performItemClick(l.getChildAt(0), 0, 0);
            device.settle();
        }
    }

    /**
     * Depth-first search returning the first ListView found, or null. A null here makes choose
     * throw a NullPointerException.
     */
    private static ListView list(View v) {
        if (v instanceof ListView) {
            return (ListView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ListView l = list(((ViewGroup) v).getChildAt(i));
            if (l != null) {
                return l;
            }
        }
        return null;
    }
}
