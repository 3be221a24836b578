/*
 * Binds one employee row per list entry, with a present checkbox, a half-day checkbox and a remark
 * field, and stores each choice in that row's object as a remark code and detail. The adapter and
 * AppController share a first-time flag: while it reads "First", binding marks rows present, and
 * any user change switches it to "Second" so stored choices are shown instead. Leave markers on an
 * entry lock its checkboxes into "L" or "H". After each change the list is passed to AppController
 * through setMain_array_list.
 */
package com.brireto.educationerp.adapter.HR.AttendanceManagement;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.brireto.educationerp.POJO.HR.AttendanceManagement.DailyAttendanceEMployeePOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;

import java.util.ArrayList;

public class DailyAttendanceRecyclerAdapter extends RecyclerView.Adapter<DailyAttendanceRecyclerAdapter.ViewHolder> {

    Context context;
    private LayoutInflater inflater;
    /**
     * The adapter writes remark codes, flags and details straight into these objects, so changes
     * persist in the list itself.
     */
    ArrayList<DailyAttendanceEMployeePOJO> array_daily_attendance;
    DailyAttendanceEMployeePOJO pojo;
    AppController appController;

    public DailyAttendanceRecyclerAdapter(Context context, ArrayList<DailyAttendanceEMployeePOJO> array_daily_attendance) {


        inflater = LayoutInflater.from(context);
        this.array_daily_attendance = array_daily_attendance;
        this.context = context;
    }


    @Override
    public DailyAttendanceRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.list_daily_attendance, parent, false);
        return new DailyAttendanceRecyclerAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // pojo is used here only for the number and name; every other step reads the entry through
        // array_daily_attendance.get(position).
        pojo = array_daily_attendance.get(position);

        appController = (AppController) context.getApplicationContext();

        holder.employee_no.setText(pojo.getEmployeeNo());
        holder.employee_name.setText(pojo.getEmployeeName());

        Typeface fontBold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");


        // On the first pass, every bound row is set to present with code "P" in both the checkbox
        // and the model. Because this runs before the isCheckedRemark check below, that check then
        // sees true.
        if (appController.getFirstTImeFlag().equals("First")) {
            holder.check_present.setChecked(true);
            array_daily_attendance.get(position).setAttendanceRemark("P");
            array_daily_attendance.get(position).setCheckedRemark(true);
        }


        holder.t1.setTypeface(fontBold);
        holder.t2.setTypeface(fontBold);
        holder.t3.setTypeface(fontBold);
        holder.t4.setTypeface(fontBold);
        holder.employee_no.setTypeface(font);
        holder.employee_name.setTypeface(font);

        // The remark field is enabled only when the row is not marked present, so a reason can be
        // typed just for absent or half-day rows.
        if (array_daily_attendance.get(position).isCheckedRemark()) {
            holder.check_present.setChecked(true);
            holder.et_absent_remark.setEnabled(false);
            Log.e("92", array_daily_attendance.get(position).getAttendanceRemark() + "***");

        } else {
            holder.check_present.setChecked(false);
            holder.et_absent_remark.setEnabled(true);
            Log.e("97", array_daily_attendance.get(position).getAttendanceRemark() + " ***");


        }
        if (array_daily_attendance.get(position).isCheckedHalfDay()) {
            holder.half_day_checkbox.setChecked(true);

        } else {
            holder.half_day_checkbox.setChecked(false);

        }
        // A "DISABLE" leave marker overrides the earlier defaults. Both checkboxes are locked, and
        // the row becomes "L" with an empty detail. This runs before the listeners below are
        // attached, so this bind's listeners do not react to the setChecked(false).
        if (array_daily_attendance.get(position).getDISABLECHECKBOXLEAVE()!=null)
            if (array_daily_attendance.get(position).getDISABLECHECKBOXLEAVE().equals("DISABLE")) {
                holder.check_present.setEnabled(false);
                holder.check_present.setChecked(false);
                holder.half_day_checkbox.setEnabled(false);
                array_daily_attendance.get(position).setAttendanceRemark("L");
                array_daily_attendance.get(position).setCheckedRemark(false);
                array_daily_attendance.get(position).setAttendanceRemarkDetail("");
            }


        // Checking sets "P" with detail "-10". Unchecking sets "H" if the half-day box is ticked,
        // otherwise "A", and copies the current remark text as the detail.
        holder.check_present.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    array_daily_attendance.get(position).setCheckedRemark(true);
                    array_daily_attendance.get(position).setAttendanceRemark("P");
                    array_daily_attendance.get(position).setAttendanceRemarkDetail("-10");
                    // Changing the flag to "Second" stops the present default at the top of this
                    // method on later binds, so the user's choices survive rebinding.
                    appController.setFirstTImeFlag("Second");
                    appController.setMain_array_list(array_daily_attendance);
                    holder.et_absent_remark.setEnabled(false);
                    Log.e("131", array_daily_attendance.get(position).getAttendanceRemark());


                } else {
                    if (holder.half_day_checkbox.isChecked()) {
                        array_daily_attendance.get(position).setAttendanceRemark("H");
                        array_daily_attendance.get(position).setCheckedHalfDay(true);
                        array_daily_attendance.get(position).setCheckedRemark(false);
                    } else {
                        array_daily_attendance.get(position).setAttendanceRemark("A");
                        array_daily_attendance.get(position).setCheckedRemark(false);
                    }

                    appController.setFirstTImeFlag("Second");
                    array_daily_attendance.get(position).setAttendanceRemarkDetail(holder.et_absent_remark.getText().toString());
                    appController.setMain_array_list(array_daily_attendance);
                    holder.et_absent_remark.setEnabled(true);
                    Log.e("156 remark", array_daily_attendance.get(position).getAttendanceRemarkDetail());


                }

            }

        });

        // Ticking half day always gives code "H". Unticking falls back to "P" or "A", depending on
        // the present checkbox. The "-10" detail goes with present, and the typed text goes with
        // absent.
        holder.half_day_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    // When present is also checked, the row keeps checkedRemark true and detail
                    // "-10" while its code becomes "H".
                    if (holder.check_present.isChecked()) {
                        array_daily_attendance.get(position).setCheckedRemark(true);
                        array_daily_attendance.get(position).setAttendanceRemark("H");
                        array_daily_attendance.get(position).setAttendanceRemarkDetail("-10");
                        holder.et_absent_remark.setEnabled(false);
                    } else {
                        array_daily_attendance.get(position).setCheckedHalfDay(true);
                        array_daily_attendance.get(position).setAttendanceRemark("H");
                        array_daily_attendance.get(position).setAttendanceRemarkDetail(holder.et_absent_remark.getText().toString());
                        holder.et_absent_remark.setEnabled(true);
                        array_daily_attendance.get(position).setCheckedRemark(false);
                    }

                    Log.e("181 remark", array_daily_attendance.get(position).getAttendanceRemarkDetail());
                } else {
                    // On uncheck while absent, the row reverts to "A" with half day cleared.
                    if (holder.check_present.isChecked()) {
                        array_daily_attendance.get(position).setCheckedRemark(true);
                        array_daily_attendance.get(position).setAttendanceRemark("P");
                        array_daily_attendance.get(position).setAttendanceRemarkDetail("-10");
                        holder.et_absent_remark.setEnabled(false);
                    } else {
                        array_daily_attendance.get(position).setCheckedHalfDay(false);
                        array_daily_attendance.get(position).setAttendanceRemark("A");
                        array_daily_attendance.get(position).setAttendanceRemarkDetail(holder.et_absent_remark.getText().toString());
                        holder.et_absent_remark.setEnabled(true);
                        array_daily_attendance.get(position).setCheckedRemark(false);
                    }

                    Log.e("199 remark", array_daily_attendance.get(position).getAttendanceRemarkDetail());
                }

                // Runs after all four branches, so any half-day toggle ends the first-time default
                // and republishes the list.
                appController.setFirstTImeFlag("Second");
                appController.setMain_array_list(array_daily_attendance);


            }

        });

        // This block runs after the listeners are attached, so the setChecked calls below can fire
        // them. They may overwrite the model and set the flag to "Second". The model writes placed
        // after them, and the flag restore, take precedence. Example: on the first pass the row is
        // already checked present, so unchecking it fires the present listener and sets the flag
        // to "Second". Ticking half day fires its listener, which stores "H" with the typed text.
        // Then the detail is reset to "", and the flag goes back to "First" so later rows still
        // default to present.
        if (array_daily_attendance.get(position).getHALFDAYCHECKBOXLEAVE()!=null)
            if (array_daily_attendance.get(position).getHALFDAYCHECKBOXLEAVE().equals("CHECKED")) {
                boolean wasFirst = appController.getFirstTImeFlag().equals("First");
                holder.check_present.setChecked(false);
                holder.half_day_checkbox.setEnabled(false);
                holder.check_present.setEnabled(false);
                array_daily_attendance.get(position).setCheckedHalfDay(true);
                holder.half_day_checkbox.setChecked(true);
                array_daily_attendance.get(position).setAttendanceRemark("H");
                array_daily_attendance.get(position).setCheckedRemark(false);
                array_daily_attendance.get(position).setAttendanceRemarkDetail("");
                if (wasFirst) {
                    appController.setFirstTImeFlag("First");
                }
            }


        // Publishes the list after all bind-time changes, including the defaults and leave
        // markers, even if the user changes nothing.
        appController.setMain_array_list(array_daily_attendance);


        holder.et_absent_remark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {

                // Each edit stores the field's full current text as the detail, replacing whatever
                // the checkbox listeners last stored, such as "-10".
                array_daily_attendance.get(position).setAttendanceRemarkDetail(s.toString());

                appController.setMain_array_list(array_daily_attendance);

            }


        });


    }


    @Override
    public int getItemCount() {
        // Needs a non-null list; there is one row per entry.
        return array_daily_attendance.size();

    }

    // One view type per row, so a holder is never reused for another position.
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        TextView employee_no, employee_name;
        EditText et_absent_remark;
        CheckBox check_present, half_day_checkbox;
        TextView t1, t2, t3, t4;

        public ViewHolder(View itemView) {
            super(itemView);


            employee_no = (TextView) itemView.findViewById(R.id.employee_no);
            employee_name = (TextView) itemView.findViewById(R.id.employee_name);
            check_present = (CheckBox) itemView.findViewById(R.id.check_present);
            half_day_checkbox = (CheckBox) itemView.findViewById(R.id.half_day_checkbox);
            et_absent_remark = (EditText) itemView.findViewById(R.id.et_absent_remark);


            t1 = (TextView) itemView.findViewById(R.id.t1);
            t2 = (TextView) itemView.findViewById(R.id.t2);
            t3 = (TextView) itemView.findViewById(R.id.t3);
            t4 = (TextView) itemView.findViewById(R.id.t4);

        }
    }

}
