/*
 * Shows subject records as checkbox rows in a RecyclerView, each with the subject name in the
 * regular font and a checkbox reflecting the record's selected flag. Rows use the employee
 * checkbox layout, and their holders are not recycled. No click handling is attached here, so the
 * checkbox is only set from the data and never written back to it.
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

import com.brireto.educationerp.POJO.Academics.CourseManagement.AssignSubjectPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;

import java.util.ArrayList;

public class AssignSubjectListAdapter extends RecyclerView.Adapter<AssignSubjectListAdapter.ViewHolder>  {

    /**
     * Record of the row bound most recently, replaced on each bind.
     */
    AssignSubjectPOJO pojo;

    AppController appController;

    Context context;
    private LayoutInflater inflater;

    /**
     * Backing list kept by reference; getItemCount and binding read it directly.
     */
    ArrayList<AssignSubjectPOJO> assign_subject_list;

    public AssignSubjectListAdapter(Context context, ArrayList<AssignSubjectPOJO> assign_subject_list) {
        this.inflater = LayoutInflater.from(context);
        this.context=context;
        this.assign_subject_list=assign_subject_list;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.list_employee_checkbox, parent,
                false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        pojo=assign_subject_list.get(position);
        appController=(AppController)context.getApplicationContext();

        Typeface semibold= Typeface.createFromAsset(context.getAssets(),"fonts/Raleway-SemiBold.ttf");
        Typeface regular= Typeface.createFromAsset(context.getAssets(),"fonts/Raleway-Regular.ttf");

        holder.course_name.setText(pojo.getSubjectName());

        holder.course_name.setTypeface(regular);

        // The checkbox is set in both branches, so a row always shows the state stored in its
        // record.
        if (assign_subject_list.get(position).isSelected()) {
            holder.course_check.setChecked(true);
        } else {
            holder.course_check.setChecked(false);
        }
    }


    @Override
    public int getItemCount() {
        return assign_subject_list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox course_check;
        TextView course_name;

        public ViewHolder(View itemView) {
            super(itemView);

            course_check=(CheckBox)itemView.findViewById(R.id.checkbox);
            course_name=(TextView)itemView.findViewById(R.id.course_name1);

            // With recycling off, a checked box cannot carry over onto another subject's row.
            setIsRecyclable(false);
        }
    }
}
