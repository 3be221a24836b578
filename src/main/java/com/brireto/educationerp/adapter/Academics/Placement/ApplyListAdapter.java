/*
 * Binds each applicant of a job into a newly inflated list_apply_student row, with five bold
 * headings, five regular value fields and a checkbox. The checkbox starts from the item's selected
 * flag. Toggling it writes that flag back to the item and keeps AppController's shared student-id
 * list in step. Rows can therefore be rebuilt at any time without losing the selection, and code
 * outside the list can read the chosen ids.
 */
package com.brireto.educationerp.adapter.Academics.Placement;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Academics.Placement.ApplyListPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;

import java.util.ArrayList;

/**
 * Rows of the students who applied for a job, each with a checkbox. Ticking a row adds the
 * student id to AppController's checked list, which the schedule button reads; unticking takes it
 * out again.
 */
public class ApplyListAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    ArrayList<ApplyListPOJO> array_apply_list;
    AppController appController;
    /**
     * Every getView call overwrites these fields, so they only ever point at the views of the row
     * drawn last; the checkbox callback reads the item list by position and does not depend on
     * them.
     */
    TextView t1, t2, t3, t4, t5;
    TextView student_no, student_name, guardian_mobile, apply_date, job_status;
    CheckBox checkbox_id;

    private ApplyInterface listener;

    public interface ApplyInterface {
        void onRowChanged();
    }

    public ApplyListAdapter(Context context, ArrayList<ApplyListPOJO> array_apply_list, ApplyInterface listener) {
        this.context = context;
        this.array_apply_list = array_apply_list;
        this.listener = listener;
        // The cast needs the application object to be an AppController, or a ClassCastException is
        // thrown when the adapter is built.
        appController = (AppController) context.getApplicationContext();
    }

    @Override
    public int getCount() {
        return array_apply_list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the ApplyListPOJO, so a caller that wants the
        // record must index array_apply_list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // convertView is never reused: every call inflates a new row and loads both fonts from
        // assets again, so each row gets its own checkbox and its own listener.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.list_apply_student, parent, false);
        Typeface tf_bold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface tf_medium = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        t1 = (TextView) view.findViewById(R.id.t1);
        t2 = (TextView) view.findViewById(R.id.t2);
        t3 = (TextView) view.findViewById(R.id.t3);
        t4 = (TextView) view.findViewById(R.id.t4);
        t5 = (TextView) view.findViewById(R.id.t5);
        t1.setTypeface(tf_bold);
        t2.setTypeface(tf_bold);
        t3.setTypeface(tf_bold);
        t4.setTypeface(tf_bold);
        t5.setTypeface(tf_bold);

        student_no = (TextView) view.findViewById(R.id.student_no);
        student_name = (TextView) view.findViewById(R.id.student_name);
        guardian_mobile = (TextView) view.findViewById(R.id.guardian_mobile);
        apply_date = (TextView) view.findViewById(R.id.apply_date);
        job_status = (TextView) view.findViewById(R.id.job_status);
        checkbox_id = (CheckBox) view.findViewById(R.id.checkbox_id);

        // Each value comes from the item at this position; the list must hold at least position +
        // 1 entries.
        student_no.setText(array_apply_list.get(position).getStudentNumber());
        student_name.setText(array_apply_list.get(position).getStudentName());
        guardian_mobile.setText(array_apply_list.get(position).getGuardianMobileNo());
        apply_date.setText(array_apply_list.get(position).getApplyDate());
        job_status.setText(array_apply_list.get(position).getJobStatus());
        student_no.setTypeface(tf_medium);
        student_name.setTypeface(tf_medium);
        guardian_mobile.setTypeface(tf_medium);
        apply_date.setTypeface(tf_medium);
        job_status.setTypeface(tf_medium);

        // Same "Not Set" marking as the schedule list for a mobile number the server sends as null.
        if (guardian_mobile.getText().equals("null")) {
            guardian_mobile.setText("Not Set");
            guardian_mobile.setTextColor(Color.RED);
            guardian_mobile.setTypeface(null, Typeface.ITALIC);
        }

        // The state is set before the listener, so drawing a row does not change the selection.
        checkbox_id.setChecked(array_apply_list.get(position).getisSelected());
        checkbox_id.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // The flag is written first, so a row rebuilt later shows the same tick; the id
                // list is then changed, adding the id on tick and removing it on untick.
                array_apply_list.get(position).setisSelected(isChecked);
                if (isChecked) {
                    appController.getChecked_studentID().add(array_apply_list.get(position).getStudentID());
                } else {
                    appController.getChecked_studentID().remove(array_apply_list.get(position).getStudentID());
                }
            }
        });
        return view;
    }
}
