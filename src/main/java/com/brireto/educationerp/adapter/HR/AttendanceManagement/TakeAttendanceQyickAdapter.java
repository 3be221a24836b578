/*
 * Binds one card per student for quick attendance, marking each student present by default and
 * letting the user switch to absent with a type ("A" or "L") and a free-text remark. Every change
 * to the checkbox, spinner or remark writes into that student's entry in the static list and then
 * calls buildAttendanceDetails, which rebuilds the static stu_attendance_details string from the
 * whole list. Because the list and the string are public static, the adapter constructed last
 * decides which list gets serialized, and other code can read the string without holding the
 * adapter. Rows are marked non-recyclable, so each position keeps its own views and listeners.
 */
package com.brireto.educationerp.adapter.HR.AttendanceManagement;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.brireto.educationerp.POJO.HR.AttendanceManagement.TakeAttendanceDayPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;

import java.util.ArrayList;

public class TakeAttendanceQyickAdapter extends  RecyclerView.Adapter<TakeAttendanceQyickAdapter.ViewHolder>{
    /**
     * Overwritten on every bind, so it only refers to the row being bound at that moment; the
     * listeners below look entries up with array_daily_attendance.get(position) instead.
     */
    TakeAttendanceDayPOJO pojo;
    private LayoutInflater inflater;
    Context context;
    /**
     * Static so that the static buildAttendanceDetails can read it; entries of the caller's list
     * are changed in place as the user marks attendance.
     */
    public static ArrayList<TakeAttendanceDayPOJO> array_daily_attendance;
    /**
     * Output of buildAttendanceDetails, one "id,status,type,remark|" group per student; it stays
     * null until the first build over a non-empty list.
     */
    public static String stu_attendance_details;
    AppController appController;
    /**
     * Recreated on every bind with the two absence types offered in each row's spinner.
     */
    ArrayList<String> list_spinner;

    public TakeAttendanceQyickAdapter(Context context, ArrayList<TakeAttendanceDayPOJO> array_daily_attendance) {
        inflater = LayoutInflater.from(context);
        // Assigning through this still sets the static field, so constructing a second adapter
        // replaces the list the first one serializes.
        this.array_daily_attendance = array_daily_attendance;
        this.context = context;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.list_quick_take_attendance, parent,false);
        return new ViewHolder(itemView);
    }
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // appController is fetched on each bind but is not read anywhere in this adapter.
        pojo = array_daily_attendance.get(position);
        appController = (AppController)context.getApplicationContext();
        holder.student_no.setText(pojo.getStudentNo());
        holder.student_name.setText(pojo.getStudentName());
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface font_text = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
        holder.t1.setTypeface(font);
        holder.t2.setTypeface(font);
        holder.t3.setTypeface(font);
        holder.student_no.setTypeface(font_text);
        holder.student_name.setTypeface(font_text);
        // The unset case is detected by comparing with the four-letter text "null", not by a null
        // reference.
        if(!pojo.getGuardianMobileNo().equals("null")) {
            holder.guardian_mobile_no.setText(pojo.getGuardianMobileNo());
        }
        else
        {
            holder.guardian_mobile_no.setText("Not Set");
            holder.guardian_mobile_no.setTextColor(Color.RED);
            holder.guardian_mobile_no.setTypeface(null, Typeface.ITALIC);
        }
        holder.guardian_mobile_no.setTypeface(font_text);
        // Every bind resets the row to present. It sets status "P" with "-10" placeholders for
        // absence type and remark, so the student's group reads "id,P,-10,-10" until the user
        // changes it.
        holder.check_present.setChecked(true);
        array_daily_attendance.get(position).setCheckBoxUpdateValue("P");
        array_daily_attendance.get(position).setAbsentPresentCheckbox("-10");
        array_daily_attendance.get(position).setAbsentremark("-10");
        // The listener is attached after setChecked(true), so the default check on bind does not
        // run it.
        holder.check_present.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked means present: the absence controls are hidden and the placeholders
                // restored, so an earlier absence type or remark is dropped from the output.
                if (holder.check_present.isChecked()) {
                    array_daily_attendance.get(position).setCheckBoxUpdateValue("P");
                    holder.spinner_absent.setVisibility(View.GONE);
                    holder.edt_absent_remark.setVisibility(View.GONE);
                    array_daily_attendance.get(position).setAbsentPresentCheckbox("-10");
                    array_daily_attendance.get(position).setAbsentremark("-10");
                    holder.card_view.setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorWhite));
                    buildAttendanceDetails();
                }
                else
                {
                    holder.card_view.setCardBackgroundColor(ContextCompat.getColor(context, R.color.Light_red));
                    // The box is already unchecked here, so this call reports no further change
                    // and does not re-enter the listener.
                    holder.check_present.setChecked(false);
                    array_daily_attendance.get(position).setCheckBoxUpdateValue("A");
                    // Uses whatever the spinner currently shows, so unchecking alone records the
                    // selected type, "A" when nothing else has been picked.
                    array_daily_attendance.get(position).setAbsentPresentCheckbox(String.valueOf(holder.spinner_absent.getSelectedItem()));
                    String remark = holder.edt_absent_remark.getText().toString();
                    // An empty remark is stored as "-" so the remark field of the group is never
                    // blank; for example "15,A,A,-".
                    array_daily_attendance.get(position).setAbsentremark(remark.isEmpty() ? "-" : remark);
                    holder.spinner_absent.setVisibility(View.VISIBLE);
                    holder.edt_absent_remark.setVisibility(View.VISIBLE);
                    buildAttendanceDetails();
                }
            }
        });
        // The spinner offers "A" first, so position 0 and the default selection are "A".
        list_spinner = new ArrayList<>();
        list_spinner.add("A");
        list_spinner.add("L");
        ArrayAdapter<String> aAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, list_spinner);
        holder.spinner_absent.setAdapter(aAdapter);
        // Runs once per bind so the string reflects the reset "P" state of this row together with
        // every other row.
        buildAttendanceDetails();
        // Any selection the spinner reports marks the student absent with that type, whatever the
        // checkbox showed before.
        holder.spinner_absent.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position1, long id) {
                // position1 is the index inside the spinner; the row index is the position
                // captured from onBindViewHolder.
                Object item = parent.getItemAtPosition(position1);
                // If the box was checked, this fires the checkbox listener first, which records
                // "A" and the spinner's current item; the two lines after it then set the same
                // values from the selected item.
                holder.check_present.setChecked(false);
                array_daily_attendance.get(position).setCheckBoxUpdateValue("A");
                array_daily_attendance.get(position).setAbsentPresentCheckbox(String.valueOf(item));
                // As in the checkbox listener, an empty remark becomes "-".
                if(holder.edt_absent_remark.getText().toString().isEmpty()){
                    array_daily_attendance.get(position).setAbsentremark("-");
                }
                else {
                    array_daily_attendance.get(position).setAbsentremark(holder.edt_absent_remark.getText().toString());
                }
                buildAttendanceDetails();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        holder.edt_absent_remark.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the remark stores "-" rather than an empty field; any other text is
                // stored as typed and only loses commas and '|' at serialization.
                if(String.valueOf(s).equals("") ) {
                    array_daily_attendance.get(position).setAbsentremark("-");
                    buildAttendanceDetails();
                }
                else {
                    array_daily_attendance.get(position).setAbsentremark(String.valueOf(s));
                    buildAttendanceDetails();
                }
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }
    @Override
    public int getItemCount() {
        // One row per student in the shared static list.
        return array_daily_attendance.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * t1, t2 and t3 only receive the semibold font in onBindViewHolder; their text comes from
         * the layout.
         */
        TextView student_no,student_name,guardian_mobile_no,t1,t2,t3;
        CardView card_view;
        CheckBox check_present,half_day_checkbox;
        Spinner spinner_absent;
        EditText edt_absent_remark;
        public ViewHolder(View itemView) {
            super(itemView);
            student_no = (TextView)itemView.findViewById(R.id.student_no);
            student_name = (TextView)itemView.findViewById(R.id.student_name);
            guardian_mobile_no = (TextView)itemView.findViewById(R.id.guardian_mobile_no);
            check_present = (CheckBox)itemView.findViewById(R.id.check_present);
            half_day_checkbox = (CheckBox)itemView.findViewById(R.id.half_day_checkbox);
            spinner_absent = (Spinner)itemView.findViewById(R.id.spinner_absent);
            edt_absent_remark = (EditText)itemView.findViewById(R.id.edt_absent_remark);
            t1 = (TextView)itemView.findViewById(R.id.t1);
            t2 = (TextView)itemView.findViewById(R.id.t2);
            t3 = (TextView)itemView.findViewById(R.id.t3);
            card_view = (CardView)itemView.findViewById(R.id.card_view);
            // Non-recyclable holders are never rebound to another position, so the listeners that
            // capture position always write to the student they were created for.
            this.setIsRecyclable(false);
        }
    }
    // Builds "studentId,status,absentType,remark|" for every student into stu_attendance_details
    private static void buildAttendanceDetails() {
        // A new builder on each call means the string is rebuilt from the whole list every time
        // instead of appended to.
        StringBuilder stringBuilder = new StringBuilder();
        if (array_daily_attendance != null) {
            // With an empty or null list, stu_attendance_details keeps its previous value instead
            // of being cleared. Example output for two students: "12,P,-10,-10|15,A,L,sick|". A
            // comma or '|' inside a remark is replaced with a space to keep this format.
            if (array_daily_attendance.size() > 0) {
                for (int i = 0; i < array_daily_attendance.size(); i++) {
                    // Groups follow the list order; per student the fields are id, "P"/"A",
                    // absence type, remark.
                    stringBuilder.append(array_daily_attendance.get(i).getStudentId());
                    stringBuilder.append(",");
                    stringBuilder.append(array_daily_attendance.get(i).getCheckBoxUpdateValue());
                    stringBuilder.append(",");
                    stringBuilder.append(array_daily_attendance.get(i).getAbsentPresentCheckbox());
                    stringBuilder.append(",");
                    stringBuilder.append(String.valueOf(array_daily_attendance.get(i).getAbsentremark()).replace(',', ' ').replace('|', ' '));
                    stringBuilder.append("|");
                }
                // Assigned once, after the loop has covered every student.
                stu_attendance_details = stringBuilder.toString();
            }
        }
    }
}
