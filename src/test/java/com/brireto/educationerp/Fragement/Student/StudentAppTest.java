package com.brireto.educationerp.Fragement.Student;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.brireto.educationerp.AppTest;

import org.robolectric.annotation.Config;

/** The admin's Student module screens; a tall screen so the drawer shows every menu. */
@Config(qualifiers = "h2000dp")
public abstract class StudentAppTest extends AppTest {

    /** The text of the shown view with the given id. */
    protected String text(String id) {
        return ((TextView) device.find(id)).getText().toString();
    }

    /** The texts of every row of the list view with the given id, shown on screen or not. */
    protected String listed(String id) {
        AdapterView<?> list = (AdapterView<?>) device.find(id);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            texts(list.getAdapter().getView(i, null, list), out);
        }
        return out.toString();
    }

    private static void texts(View v, StringBuilder out) {
        if (v instanceof TextView) {
            out.append('"').append(((TextView) v).getText()).append("\"\n");
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
