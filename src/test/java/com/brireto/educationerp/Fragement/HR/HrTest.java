package com.brireto.educationerp.Fragement.HR;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.brireto.educationerp.AppTest;

import org.robolectric.annotation.Config;

/** HR screens on a tall screen, so that the whole HR submenu shows in the drawer. */
@Config(qualifiers = "h2000dp")
public abstract class HrTest extends AppTest {

    /** The text a TextView shows. */
    protected String text(String id) {
        return ((TextView) device.find(id)).getText().toString();
    }

    /** The texts of every row of a list, the rows that do not fit on screen too. */
    protected String rows(String listId) {
        AdapterView<?> list = (AdapterView<?>) device.find(listId);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            texts(((android.widget.Adapter) list.getAdapter()).getView(i, null, list), out);
        }
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        if (view instanceof TextView) {
            out.append('"').append(((TextView) view).getText()).append("\"\n");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
