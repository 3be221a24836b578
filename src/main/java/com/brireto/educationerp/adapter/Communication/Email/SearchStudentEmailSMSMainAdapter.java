/*
 * Fills a RecyclerView with student rows (number, name, email, status and guardian mobile) and
 * ticks each checkbox from the selection held on AppController. Each bind reads AppController's
 * selected send type. For "Email" the row's email is matched against the stored student email
 * list, and for "SMS" the guardian mobile number is matched against the stored mobile list. A
 * match ticks the box and sets the record's selected flag, and that flag then fixes the final
 * checkbox state.
 */
package com.brireto.educationerp.adapter.Communication.Email;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Communication.Email.SearchStudentEmailSmsMainPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;

import java.util.ArrayList;

public class SearchStudentEmailSMSMainAdapter extends RecyclerView.Adapter<SearchStudentEmailSMSMainAdapter.ViewHolder> {

    private LayoutInflater inflater;
    private Context context;
    /**
     * Reassigned to the row being bound on each onBindViewHolder call.
     */
    SearchStudentEmailSmsMainPOJO pojo;
    ArrayList<SearchStudentEmailSmsMainPOJO> array_student_list;
    AppController appController;
    ArrayList<String> arraydata = new ArrayList<String>();
    ArrayList<String> array_mobile = new ArrayList<String>();


    public SearchStudentEmailSMSMainAdapter(Context context, ArrayList<SearchStudentEmailSmsMainPOJO> array_student_list) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        // Held by reference, so the selected flags set during binding land on the caller's
        // records.
        this.array_student_list = array_student_list;


    }


    @Override
    public SearchStudentEmailSMSMainAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params, but not attached; RecyclerView
        // attaches the row.
        View v = inflater.inflate(R.layout.list_student_emil_checkbox, parent, false);
        return new SearchStudentEmailSMSMainAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(SearchStudentEmailSMSMainAdapter.ViewHolder holder, int i) {
        pojo = array_student_list.get(i);
        // Requires the application class to be AppController, and is looked up again on every
        // bind.
        appController = (AppController) context.getApplicationContext();

        // Both fonts are read from assets on every bind: semibold for the labels t1 to t5 and
        // regular for the values.
        Typeface face = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface face1 = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
        holder.t1.setTypeface(face);
        holder.t2.setTypeface(face);
        holder.t3.setTypeface(face);
        holder.t4.setTypeface(face);
        holder.t5.setTypeface(face);
        holder.student_no.setText(pojo.getStudentNo());
        holder.student_name.setText(pojo.getStudentName());
        holder.email.setText(pojo.getEmail());
        holder.status.setText(pojo.getStudentStatus());
        holder.mobile_no.setText(pojo.getGuardianMobileNo());

        holder.student_no.setTypeface(face1);
        holder.student_name.setTypeface(face1);
        holder.email.setTypeface(face1);
        holder.status.setTypeface(face1);
        holder.mobile_no.setTypeface(face1);


        // A null guardian number arrives as the text "null" and is shown as "Not Set" in red
        // italic.
        if (holder.mobile_no.getText().equals("null")) {
            holder.mobile_no.setText("Not Set");
            holder.mobile_no.setTextColor(Color.RED);
            holder.mobile_no.setTypeface(null, Typeface.ITALIC);
        }


        // This is a different send-type getter from the employee list's, so student and employee
        // selections are tracked apart. Any value other than "Email" or "SMS" skips matching.
        if (appController.getSelected_sendtype().equals("Email")) {
            if (appController.getSend_studentEmailID() != null) {
                arraydata = appController.getSend_studentEmailID();
                String[] stringArray = arraydata.toArray(new String[arraydata.size()]);

                for (int j = 0; j < stringArray.length; j++) {
                    // Every stored address is checked with no early exit, and entries must be
                    // non-null. Example: stored ["s1@x"] and row email "s1@x" match at j = 0 and
                    // tick the row.
                    if (stringArray[j].equals(array_student_list.get(i).getEmail())) {
                        holder.checkbox_id.setChecked(true);
                        array_student_list.get(i).setSelected(true);
                    }
                }

            }
        } else if (appController.getSelected_sendtype().equals("SMS")) {


            if (appController.getSend_studentMobileNo() != null) {
                array_mobile = appController.getSend_studentMobileNo();
                String[] stringArray_mobile = array_mobile.toArray(new String[array_mobile.size()]);

                for (int j = 0; j < stringArray_mobile.length; j++) {
                    // The match uses the guardian's mobile number, the same value shown in the
                    // mobile column, not a student number.
                    if (stringArray_mobile[j].equals(array_student_list.get(i).getGuardianMobileNo())) {
                        holder.checkbox_id.setChecked(true);
                        // The flag is never reset here, so once matched a student stays ticked on
                        // later binds.
                        array_student_list.get(i).setSelected(true);
                    }
                }
            }
        }


        // The record flag is the final word, so unmatched and unflagged rows show an unticked box.
        if (array_student_list.get(i).isSelected()) {
            holder.checkbox_id.setChecked(true);
        } else {
            holder.checkbox_id.setChecked(false);
        }



    }

    @Override
    public int getItemCount() {
        return array_student_list.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        TextView student_no, student_name, category, status, email, mobile_no, t1, t2, t3, t4, t5;
        CheckBox checkbox_id;


        public ViewHolder(View itemView) {
            super(itemView);


            checkbox_id=(CheckBox)itemView.findViewById(R.id.checkbox_id);
            student_no = (TextView) itemView.findViewById(R.id.student_no);
            student_name = (TextView) itemView.findViewById(R.id.student_name);
            email = (TextView) itemView.findViewById(R.id.email);
            status = (TextView) itemView.findViewById(R.id.status);
            mobile_no = (TextView) itemView.findViewById(R.id.mobile_no);

            t1 = (TextView) itemView.findViewById(R.id.t1);
            t2 = (TextView) itemView.findViewById(R.id.t2);
            t3 = (TextView) itemView.findViewById(R.id.t3);
            t4 = (TextView) itemView.findViewById(R.id.t4);
            t5 = (TextView) itemView.findViewById(R.id.t5);

            // Non-recyclable holders keep each position's views to itself, so checkbox state
            // cannot move between rows.
            setIsRecyclable(false);


        }
    }
}
