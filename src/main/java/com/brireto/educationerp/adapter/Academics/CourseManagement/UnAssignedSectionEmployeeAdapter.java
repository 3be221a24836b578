/*
 * Shows each employee in a list as a row holding the full name and a checkbox whose checked state
 * mirrors the item's selected flag. The RecyclerView inflates a holder per row, onBindViewHolder
 * copies the name and the flag into it, and the item count follows the list size.
 */
package com.brireto.educationerp.adapter.Academics.CourseManagement;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Academics.CourseManagement.UnAssignedSectionEmployeePOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;

import java.util.ArrayList;

public class UnAssignedSectionEmployeeAdapter extends RecyclerView.Adapter<UnAssignedSectionEmployeeAdapter.ViewHolder> {
    /**
     * Holds the item bound last; each bind overwrites it.
     */
    UnAssignedSectionEmployeePOJO pojo;
    private LayoutInflater inflater;
    private Context context;
    ArrayList<UnAssignedSectionEmployeePOJO> array_employee_list;
    AppController appController;

    public UnAssignedSectionEmployeeAdapter(Context context, ArrayList<UnAssignedSectionEmployeePOJO> array_employee_list ) {
        this.inflater = LayoutInflater.from(context);
        this.context=context;
        this. array_employee_list=array_employee_list;
    }

    @Override
    public UnAssignedSectionEmployeeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.list_employee_checkbox, parent, false);
        return new UnAssignedSectionEmployeeAdapter.ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final UnAssignedSectionEmployeeAdapter.ViewHolder holder, final int position) {
        pojo = array_employee_list.get(position);
        // The application object must be an AppController, or this cast throws on the first bind.
        appController = (AppController) context.getApplicationContext();
        // Both faces are loaded from assets on each bind; only the regular face is applied to the
        // name.
        final Typeface typeface_semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        final Typeface typeface_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        holder.course_name.setText(pojo.getEmployeeFullName());
        holder.course_name.setTypeface(typeface_regular);
        // The checkbox is set from the flag in both branches; this adapter registers no listener
        // that writes taps back to the item.
        if (array_employee_list.get(position).isSelected()) {
            holder.course_check.setChecked(true);
        } else {
            holder.course_check.setChecked(false);
        }

    }


    @Override
    public int getItemCount() {
        return array_employee_list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox course_check;
        TextView course_name;

        public ViewHolder(View itemView) {
            super(itemView);
            course_check = (CheckBox) itemView.findViewById(R.id.checkbox);
            course_name = (TextView) itemView.findViewById(R.id.course_name1);
            // Turning recycling off stops RecyclerView from reusing this holder, so every row
            // scrolled into view gets a newly created holder.
            setIsRecyclable(false);
        }
    }

}
