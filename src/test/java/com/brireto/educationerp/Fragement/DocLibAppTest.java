package com.brireto.educationerp.Fragement;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.brireto.educationerp.AppTest;

import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The Document, Library and Settings tests: a tall screen, so the drawer shows those menus. */
@Config(qualifiers = "h2000dp")
public abstract class DocLibAppTest extends AppTest {

    /** The screen once the given list is scrolled to its last row (new records come last). */
    protected String listEnd(String listId) {
        ListView list = (ListView) device.find(listId);
        list.setSelection(list.getCount() - 1);
        device.settle();
        return screen();
    }

    /** A view of the latest showing dialog that has it (a closed progress dialog may be the latest). */
    protected View inDialog(String id) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Dialog dialog = dialogs.get(i);
            int res = dialog.getContext().getResources().getIdentifier(id, "id", "com.brireto.educationerp");
            if (dialog.isShowing() && dialog.findViewById(res) != null) {
                return dialog.findViewById(res);
            }
        }
        throw new IllegalArgumentException("no dialog view " + id);
    }

    protected void dialogType(String id, String text) {
        ((EditText) inDialog(id)).setText(text);
    }

    protected void dialogPick(String id, int pos) {
        ((Spinner) inDialog(id)).setSelection(pos);
        device.settle();
    }

    protected void dialogClick(String id) {
        inDialog(id).performClick();
        device.settle();
    }

    protected String text(String id) {
        return ((android.widget.TextView) inDialog(id)).getText().toString();
    }
}
