/*
 * Shows each employee in the given list as a name beside a checkbox, inside a RecyclerView. The
 * checkbox starts checked or unchecked according to the item's isSelected flag. onCreateViewHolder
 * inflates one list_employee_checkbox row, and the ViewHolder finds the checkbox and the name text
 * view once. onBindViewHolder then fills those views from the item at the bound position.
 */
package com.brireto.educationerp.adapter.Communication.HelpDesk;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.brireto.educationerp.POJO.HR.EmployeeMAnagement.ManageEMployeeListPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;

import java.util.ArrayList;

public class CreateHelpDeskEmployeeRecyclerAdapter extends RecyclerView.Adapter<CreateHelpDeskEmployeeRecyclerAdapter.ViewHolder> {
    private LayoutInflater inflater;
    Context context;
    /**
     * The adapter keeps the same ArrayList object the caller passed in, and both getItemCount and
     * binding read it directly. A caller that changes the list must notify the adapter before the
     * rows will match it.
     */
    ArrayList<ManageEMployeeListPOJO> array_manage_employee;
    ManageEMployeeListPOJO pojo;
    AppController appController;
    public CreateHelpDeskEmployeeRecyclerAdapter(Context context,ArrayList<ManageEMployeeListPOJO> array_manage_employee){
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.array_manage_employee = array_manage_employee;
    }
    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.list_employee_checkbox, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // This field is overwritten on every bind, so it only ever holds the item bound last.
        pojo = array_manage_employee.get(position);
        appController = (AppController) context.getApplicationContext();
        Typeface typeface_semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface typeface_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        holder.course_name.setText(pojo.getEmployeeName());

        holder.course_name.setTypeface(typeface_regular);
        // Both branches set the checkbox explicitly, so a row never shows a state left over from
        // an earlier bind.
        if (array_manage_employee.get(position).isSelected()) {
            holder.course_check.setChecked(true);

        } else {
            holder.course_check.setChecked(false);

        }

    }

    @Override
    public int getItemCount() {
        return array_manage_employee.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox course_check;
        TextView course_name;

        public ViewHolder(View itemView) {
            super(itemView);
            course_check = (CheckBox) itemView.findViewById(R.id.checkbox);
            course_name = (TextView) itemView.findViewById(R.id.course_name1);
            // The RecyclerView will not reuse this holder for another position. Each row keeps its
            // own views, and a long list creates one view per row it shows.
            setIsRecyclable(false);
        }
    }

}
