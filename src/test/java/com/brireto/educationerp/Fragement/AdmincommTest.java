package com.brireto.educationerp.Fragement;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TextView;

import com.brireto.educationerp.AppTest;

import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Admin module screens; the tall screen keeps the whole drawer menu laid out. */
@Config(qualifiers = "h2000dp")
public abstract class AdmincommTest extends AppTest {

    /** The texts of every row of a list, drawn by its adapter (rows below the fold included). */
    protected String rows(String listId) {
        View found = device.find(listId);
        StringBuilder out = new StringBuilder();
        if (found instanceof RecyclerView) {
            RecyclerView.Adapter adapter = ((RecyclerView) found).getAdapter();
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

    private static void texts(View view, StringBuilder out) {
        if (view instanceof TextView) {
            out.append('"').append(((TextView) view).getText()).append("\" ");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** A view of the newest showing dialog (the device looks in the newest dialog only, even when it was closed). */
    protected View inDialog(String id) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Dialog dialog = dialogs.get(i);
            View view = dialog.isShowing() ? dialog.findViewById(dialog.getContext().getResources()
                    .getIdentifier(id, "id", dialog.getContext().getPackageName())) : null;
            if (view != null) {
                return view;
            }
        }
        throw new IllegalArgumentException("no dialog view " + id);
    }

    protected void clickInDialog(String id) {
        inDialog(id).performClick();
        device.settle();
    }
}
