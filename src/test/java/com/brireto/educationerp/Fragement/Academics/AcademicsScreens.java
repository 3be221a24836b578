package com.brireto.educationerp.Fragement.Academics;

import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brireto.educationerp.AppTest;
import com.brireto.educationerp.R;

import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertTrue;

/** The admin's Academics module screens (Course Management, Time Table, Placement) and their tiles. */
public abstract class AcademicsScreens extends AppTest {

    /** Opens Academics › module from the drawer and clicks the tile at the given grid position. */
    protected void tile(String module, int position, String label) {
        open("Academics", module);
        RecyclerView grid = (RecyclerView) device.find("academic_itemlist");
        ((LinearLayoutManager) grid.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        device.settle();
        open(label);
    }

    /** Opens each tile {position, label, list id, text} and checks that its list holds the text. */
    protected void tilesList(String module, String[][] tiles) {
        for (String[] t : tiles) {
            tile(module, Integer.parseInt(t[0]), t[1]);
            // On failure the message names the tile and shows the rows read.
            assertTrue(t[1] + ": " + rows(t[2]), rows(t[2]).contains(t[3]));
        }
    }

    /** Opens a field's picker screen and picks its first row, which fills the field. */
    protected void choose(String field, String list) {
        open(field);
        // Row 0 is the first entry the picker lists.
        device.pick(list, 0);
    }

    /** The error line of the form dialog showing, else of the shown screen. */
    protected String error() {
        Dialog form = ShadowDialog.getLatestDialog();
        // A dismissed dialog can still be the latest one, so isShowing decides between the form
        // and the shown screen.
        View error = form != null && form.isShowing() ? form.findViewById(R.id.error) : null;
        // If neither has an error view, this throws rather than returning an empty string.
        return ((TextView) (error != null ? error : shown().getView().findViewById(R.id.error))).getText().toString();
    }
}
