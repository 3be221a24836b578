/*
 * Builds rows from SearchManageEmployeeDocMAinPOJO, the item type the employee-document adapter
 * also uses, but reads four more fields: academic, course, batch and section names. getView
 * inflates list_quick_student_docs each time, applies semibold to t1 through t6 and regular to the
 * six value views, then sets the six values. The count follows the list, and getItem and getItemId
 * return the position.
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
 * Lists the documents sent to the logged-in student in the chosen month: one row per document
 * with its title, send date and the class it was sent for.
 */
public class QuickManageStudentDocMainAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    ArrayList<SearchManageEmployeeDocMAinPOJO> array_stu_docs;
    TextView t1, t2, t3, t4, t5, t6;
    /**
     * Every getView overwrites all twelve of these fields, so they hold only the views of the row
     * built last.
     */
    TextView title, send_date, academic, course, batch, section;

    public QuickManageStudentDocMainAdapter(Context c, ArrayList<SearchManageEmployeeDocMAinPOJO> array_stu_docs) {
        context = c;
        this.array_stu_docs = array_stu_docs;
    }

    @Override
    public int getCount() {
        return array_stu_docs.size();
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
        // A new row is inflated on every call, since convertView is not reused.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemview = inflater.inflate(R.layout.list_quick_student_docs, parent, false);
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface font1 = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        t1 = (TextView) itemview.findViewById(R.id.t1);
        t1.setTypeface(font);
        t2 = (TextView) itemview.findViewById(R.id.t2);
        t2.setTypeface(font);
        t3 = (TextView) itemview.findViewById(R.id.t3);
        t3.setTypeface(font);
        t4 = (TextView) itemview.findViewById(R.id.t4);
        t4.setTypeface(font);
        t5 = (TextView) itemview.findViewById(R.id.t5);
        t5.setTypeface(font);
        t6 = (TextView) itemview.findViewById(R.id.t6);
        t6.setTypeface(font);

        // The value views are looked up in the same order they are filled below: title, send date,
        // academic, course, batch, section.
        title = (TextView) itemview.findViewById(R.id.title);
        send_date = (TextView) itemview.findViewById(R.id.send_date);
        academic = (TextView) itemview.findViewById(R.id.academic);
        course = (TextView) itemview.findViewById(R.id.course);
        batch = (TextView) itemview.findViewById(R.id.batch);
        section = (TextView) itemview.findViewById(R.id.section);
        title.setTypeface(font1);
        send_date.setTypeface(font1);
        academic.setTypeface(font1);
        course.setTypeface(font1);
        batch.setTypeface(font1);
        section.setTypeface(font1);

        // All six values are read from the one POJO at this position, and any null value shows as
        // empty text.
        title.setText(array_stu_docs.get(position).getTITLE());
        send_date.setText(array_stu_docs.get(position).getDISPLAYSENDDATE());
        academic.setText(array_stu_docs.get(position).getACADEMICNAME());
        course.setText(array_stu_docs.get(position).getCOURSENAME());
        batch.setText(array_stu_docs.get(position).getBATCHNAME());
        section.setText(array_stu_docs.get(position).getSECTIONNAME());
        return itemview;
    }
}
