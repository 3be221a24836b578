/*
 * Shows a scrollable list of employees for a leave report, one row per entry in the list handed to
 * the constructor. RecyclerView asks getItemCount for the row count, creates holders through
 * onCreateViewHolder, and calls onBindViewHolder for each visible position. Each bind copies the
 * employee number, name, email, mobile and designation into the row, sets the fonts, and ticks the
 * checkbox from the entry's isSelected flag. No click handling is attached here, so the checkbox
 * only mirrors the model.
 */
package com.brireto.educationerp.adapter.HR.LeaveManagement;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.brireto.educationerp.POJO.HR.LeaveManagement.AssignLeaveReportPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;

import java.util.ArrayList;

public class AssignLeaveReportAdapter extends RecyclerView.Adapter<AssignLeaveReportAdapter.ViewHolder> {

    /**
     * Backing list held by reference from the caller: positions index straight into it and
     * getItemCount returns its size, so the caller's later changes show up once RecyclerView is
     * notified.
     */
    ArrayList<AssignLeaveReportPOJO> array_leave_report_list;
    ArrayList<String> collection_default_employeeID = new ArrayList<String>();
    private Context context;
    /**
     * Shared across binds and overwritten each time, so it only ever holds the most recently bound
     * entry.
     */
    AssignLeaveReportPOJO pojo;
    AppController appController;
    private LayoutInflater inflater;

    public AssignLeaveReportAdapter(Context context, ArrayList<AssignLeaveReportPOJO> array_leave_report_list) {
        this.inflater = LayoutInflater.from(context);
        this.array_leave_report_list = array_leave_report_list;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself; attaching here would
        // add the view to the parent twice.
        View view = inflater.inflate(R.layout.list_employee_checkbox_report_leave, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AssignLeaveReportAdapter.ViewHolder holder, final int position) {

        // RecyclerView only passes positions below getItemCount, so this get stays in range while
        // the list is unchanged between notify and bind.
        pojo = array_leave_report_list.get(position);
        appController = (AppController) context.getApplicationContext();

        // Both fonts are loaded from the app assets on every bind; createFromAsset throws if
        // either file is missing.
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface tf1 = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        holder.employee_no.setText(pojo.getEmployeeNo());
        holder.employee_name.setText(pojo.getFullName());
        holder.email.setText(pojo.getEmail());
        holder.mobile.setText(pojo.getMobileNo());
        holder.designation.setText(pojo.getDesignationNAme());

        // Labels t1 to t5 use the semibold face, while the value fields below use the regular
        // face.
        holder.t1.setTypeface(tf);
        holder.t2.setTypeface(tf);
        holder.t3.setTypeface(tf);
        holder.t4.setTypeface(tf);
        holder.t5.setTypeface(tf);

        holder.employee_no.setTypeface(tf1);
        holder.employee_name.setTypeface(tf1);
        holder.email.setTypeface(tf1);
        holder.mobile.setTypeface(tf1);
        holder.designation.setTypeface(tf1);


        // Both branches set the state explicitly, so a row always shows its own entry's flag
        // rather than a leftover one.
        if (array_leave_report_list.get(position).isSelected()) {
            holder.checkbox_id.setChecked(true);
        } else {
            holder.checkbox_id.setChecked(false);
        }
    }

    @Override
    public int getItemCount() {
        return array_leave_report_list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        CheckBox checkbox_id;
        TextView employee_no, employee_name, email, designation, t1,t2,t3,t4,t5;
        TextView category,department, mobile;

        public ViewHolder(View view) {
            super(view);

            checkbox_id = (CheckBox) view.findViewById(R.id.checkbox_id);
            employee_no = (TextView) view.findViewById(R.id.employee_no);
            employee_name = (TextView) view.findViewById(R.id.employee_name);
            email = (TextView) view.findViewById(R.id.email);
            designation = (TextView) view.findViewById(R.id.designation);
            t1 = (TextView) view.findViewById(R.id.t1);
            t2 = (TextView) view.findViewById(R.id.t2);
            t3 = (TextView) view.findViewById(R.id.t3);
            t4 = (TextView) view.findViewById(R.id.t4);
            t5 = (TextView) view.findViewById(R.id.t5);
            mobile = (TextView) view.findViewById(R.id.mobile);
            // Marks the holder as not reusable, so RecyclerView creates fresh holders instead of
            // rebinding old ones for other positions.
            setIsRecyclable(false);
        }
    }
}
