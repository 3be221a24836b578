/*
 * getView inflates list_quick_employee_docs for each position and styles t1 and t2 in semibold and
 * the two value views in regular. It then fills the title and send date from the document at that
 * position. The count follows the list size, and getItem and getItemId return the position rather
 * than the document.
 */
package com.brireto.educationerp.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Document.ManageDocs.SearchManageEmployeeDocMAinPOJO;
import com.brireto.educationerp.R;

import java.util.ArrayList;

/**
 * Lists the documents sent to the logged-in employee in the chosen month: one row per document
 * with its title and send date.
 */
public class QuickManageEmployeeDocMainAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    ArrayList<SearchManageEmployeeDocMAinPOJO> array_emp_docs;
    TextView t1, t2;
    /**
     * These fields are reassigned by every getView call and point only at the views of the latest
     * row.
     */
    TextView title, send_date;

    public QuickManageEmployeeDocMainAdapter(Context c, ArrayList<SearchManageEmployeeDocMAinPOJO> array_emp_docs) {
        context = c;
        this.array_emp_docs = array_emp_docs;
    }

    @Override
    public int getCount() {
        return array_emp_docs.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call inflates a new row and ignores convertView, so the faces and text are set from
        // scratch every time.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemview = inflater.inflate(R.layout.list_quick_employee_docs, parent, false);
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface font1 = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        t1 = (TextView) itemview.findViewById(R.id.t1);
        t1.setTypeface(font);
        t2 = (TextView) itemview.findViewById(R.id.t2);
        t2.setTypeface(font);

        title = (TextView) itemview.findViewById(R.id.title);
        send_date = (TextView) itemview.findViewById(R.id.send_date);
        title.setTypeface(font1);
        send_date.setTypeface(font1);

        // The send date arrives already formatted for display (DISPLAYSENDDATE).
        title.setText(array_emp_docs.get(position).getTITLE());
        // Both values come from the same POJO at this position, so a row never mixes fields from
        // two documents; a null value shows as empty text.
        send_date.setText(array_emp_docs.get(position).getDISPLAYSENDDATE());
        return itemview;
    }
}
