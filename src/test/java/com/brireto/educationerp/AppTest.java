/*
 * Gives each Robolectric test a freshly reset ErpServer and a Device started on the login screen.
 * It wraps Device calls into short steps: typing and clicking by id or text, reading the latest
 * toast, the frame's fragment, a view's text, or the text of every list row. offline() sets a
 * system property only for the duration of a block. rows() and rowAt() go through the list's
 * adapter rather than the views on screen, so rows outside the visible area count too.
 */
package com.brireto.educationerp;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import erpdevice.Device;
import erpstub.ErpServer;

/** Opens the app on LoginActivity against the ERP stand-in, with its seed records. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * Recreated in openApp before every test, so no test sees another test's activities.
     */
    protected Device device;

    @Before
    public void openApp() {
        // The server is reset before the device starts, so the first screens load the seed records
        // rather than data changed by an earlier test.
        ErpServer.reset();
        device = Device.start();
        device.settle();
    }

    /** Types the user name and password on LoginActivity and clicks login. */
    protected void login(String user, String password) {
        device.type("usrname", user);
        device.type("pass", password);
        device.click("login");
    }

    /** Logs in as a seed user, whose password is its name followed by 123. */
    protected void loginAs(String user) {
        login(user, user + "123");
    }

    /** Clicks the given views or list rows, by id or text, one after another. */
    protected void open(String... titles) {
        for (String title : titles) {
            device.click(title);
        }
    }

    /** Runs the steps with the ERP stand-in unreachable, so each request they send fails. */
    protected void offline(Runnable steps) {
        System.setProperty("erp.offline", "true");
        try {
            steps.run();
        } finally {
            // Cleared in finally, so a step that throws still leaves the property unset for later
            // tests.
            System.clearProperty("erp.offline");
        }
    }

    /** Clicks the view with the given id in a list's row at that position, as the list's adapter makes the row. */
    protected void rowAt(String listId, int position, int id) {
        AdapterView<?> list = (AdapterView<?>) device.find(listId);
        // getView with a null convertView builds a new row and wires its listeners, so the click
        // reaches the adapter's handlers even for a row that is not on screen.
        list.getAdapter().getView(position, null, list).findViewById(id).performClick();
        device.settle();
    }

    protected String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The fragment the current activity shows in its frame. */
    protected Fragment shown() {
        // The cast needs the current activity to be a FragmentActivity; the result is null when
        // nothing is in R.id.frame.
        return ((FragmentActivity) device.current()).getSupportFragmentManager().findFragmentById(R.id.frame);
    }

    /** The text of every shown view, a line each, as the start command's screen command prints it. */
    protected String screen() {
        return device.screen();
    }

    /** The text of the shown view with the given id (a showing dialog's first). */
    protected String text(String id) {
        return ((TextView) device.find(id)).getText().toString();
    }

    /** The texts of every row of a list or RecyclerView as its adapter makes them, a line a row. */
    protected String rows(String listId) {
        View found = device.find(listId);
        StringBuilder out = new StringBuilder();
        // A RecyclerView row is made by creating and then binding a holder for each position, the
        // same two steps the view runs itself.
        if (found instanceof RecyclerView) {
            RecyclerView.Adapter adapter = ((RecyclerView) found).getAdapter();
            // A missing adapter gives an empty string rather than an error.
            for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
                RecyclerView.ViewHolder holder = adapter.createViewHolder((RecyclerView) found, adapter.getItemViewType(i));
                adapter.bindViewHolder(holder, i);
                texts(holder.itemView, out);
                out.append('\n');
            }
            return out.toString();
        }
        AdapterView<?> list = (AdapterView<?>) found;
        Adapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            texts(adapter.getView(i, null, list), out);
            out.append('\n');
        }
        return out.toString();
    }

    /**
     * Depth-first walk: a TextView or any subclass such as Button, EditText or CheckBox adds its
     * text in quotes plus a space, and a group visits its children in order. Other views add
     * nothing, so a row holding TextViews "A" and "B" yields "A" "B" with a trailing space.
     */
    private static void texts(View view, StringBuilder out) {
        if (view instanceof TextView) {
            out.append('"').append(((TextView) view).getText()).append("\" ");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
