/*
 * Shows a list of employees in a RecyclerView, each row with a checkbox and five bound details.
 * onCreateViewHolder inflates the row layout, and ViewHolder looks up its views. onBindViewHolder
 * fills the text, applies two faces and sets the checkbox from the item's isSelected flag. The
 * checkbox only reflects that flag at bind time; this class never writes a click back into the
 * list.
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

import com.brireto.educationerp.POJO.HR.LeaveManagement.EmployeeLeaveAssignPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;

import java.util.ArrayList;

/**
 * RecyclerView adapter over the caller's employee list, held by reference.
 */
public class EmployeeLeaveAssignAdapter extends RecyclerView.Adapter<EmployeeLeaveAssignAdapter.ViewHolder> {

    private LayoutInflater inflater;
    /**
     * Holds whichever item was bound most recently; it is overwritten on every onBindViewHolder
     * call.
     */
    EmployeeLeaveAssignPOJO pojo;
    ArrayList<EmployeeLeaveAssignPOJO> array_employee_list;
    ArrayList<String> collection_default_employeeID = new ArrayList<>();
    private Context context;
    AppController appController;

    /**
     * The inflater is created once here from the given context and reused for every row.
     */
    public EmployeeLeaveAssignAdapter(Context context, ArrayList<EmployeeLeaveAssignPOJO> array_employee_list) {

        inflater = LayoutInflater.from(context);
        this.array_employee_list = array_employee_list;
        this.context = context;
    }

    @Override
    public EmployeeLeaveAssignAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.list_employee_checkbox_leave, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final EmployeeLeaveAssignAdapter.ViewHolder holder, final int position) {

        // Reads the item at the bound position, which getItemCount keeps within the list's size.
        pojo = array_employee_list.get(position);
        appController = (AppController) context.getApplicationContext();

        // for text font
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface typeface_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        // Employee number, full name, email, mobile and designation are shown as returned by the
        // item.
        holder.employee_no.setText(pojo.getEmployeeNo());
        holder.employee_name.setText(pojo.getFullName());
        holder.email.setText(pojo.getEmail());
        holder.mobile.setText(pojo.getMobileNo());
        holder.designation.setText(pojo.getDesignationNAme());

        // Labels t1 to t5 use the semibold face, and the values use the regular face.
        holder.t1.setTypeface(typeface);
        holder.t2.setTypeface(typeface);
        holder.t3.setTypeface(typeface);
        holder.t4.setTypeface(typeface);
        holder.t5.setTypeface(typeface);

        holder.employee_no.setTypeface(typeface_regular);
        holder.employee_name.setTypeface(typeface_regular);
        holder.email.setTypeface(typeface_regular);
        holder.mobile.setTypeface(typeface_regular);
        holder.designation.setTypeface(typeface_regular);

        // The checkbox is set in both branches, so a row always shows its own item's state and
        // never keeps the previous one's.
        if (array_employee_list.get(position).isSelected() == true) {
            holder.checkbox_id.setChecked(true);
        } else {
            holder.checkbox_id.setChecked(false);
        }
    }

    @Override
    public int getItemCount() {
        // Item count follows the backing list, so the caller must notify the adapter after
        // changing it.
        return array_employee_list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Row views, looked up once per holder.
         */
        CheckBox checkbox_id;
        TextView employee_no, employee_name, email, designation, mobile, department, category;
        TextView t1, t2, t3, t4, t5;

        public ViewHolder(View itemView) {
            super(itemView);

            checkbox_id = (CheckBox) itemView.findViewById(R.id.checkbox_id);
            employee_no = (TextView) itemView.findViewById(R.id.employee_no);
            employee_name = (TextView) itemView.findViewById(R.id.employee_name);
            email = (TextView) itemView.findViewById(R.id.email);
            designation = (TextView) itemView.findViewById(R.id.designation);

            t1 = (TextView) itemView.findViewById(R.id.t1);
            t2 = (TextView) itemView.findViewById(R.id.t2);
            t3 = (TextView) itemView.findViewById(R.id.t3);
            t4 = (TextView) itemView.findViewById(R.id.t4);
            t5 = (TextView) itemView.findViewById(R.id.t5);

            mobile = (TextView) itemView.findViewById(R.id.mobile);

            // Keeps this holder out of the recycled pool, so each row gets its own holder rather
            // than a reused one.
            setIsRecyclable(false);
        }
    }
}
