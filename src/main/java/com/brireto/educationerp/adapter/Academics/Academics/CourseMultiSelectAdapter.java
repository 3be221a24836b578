/*
 * Shows a list of CourseMultiSelectPOJO items as RecyclerView rows, each with a course name and a
 * checkbox that mirrors the item's isSelected flag. The constructor keeps the caller's list by
 * reference, and getItemCount and onBindViewHolder both read it. If the caller changes that list,
 * it must notify the adapter itself. onCreateViewHolder inflates list_employee_checkbox,
 * ViewHolder looks up the checkbox and the name view, and each bind copies the name and the
 * selected state for one position.
 */
package com.brireto.educationerp.adapter.Academics.Academics;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.brireto.educationerp.POJO.CourseMultiSelectPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;

import java.util.ArrayList;

public class CourseMultiSelectAdapter extends RecyclerView.Adapter<CourseMultiSelectAdapter.ViewHolder> {

    AppController appController;
    private LayoutInflater inflater;
    ArrayList<CourseMultiSelectPOJO> array_course_spinner;
    /**
     * Overwritten on every bind, so it only ever holds the item for the position bound most
     * recently.
     */
    CourseMultiSelectPOJO pojo;
    private Context context;

    public CourseMultiSelectAdapter(Context context, ArrayList<CourseMultiSelectPOJO> array_course_spinner) {

        inflater = LayoutInflater.from(context);
        this.array_course_spinner = array_course_spinner;
        this.context = context;
    }

    @Override
    public CourseMultiSelectAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.list_employee_checkbox, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CourseMultiSelectAdapter.ViewHolder holder, final int position) {

        pojo = array_course_spinner.get(position);
        // Cast to AppController, which requires the application object to be that class.
        appController = (AppController) context.getApplicationContext();

        // Both fonts are loaded from assets on every bind; only the regular face is applied here.
        Typeface typeface_semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface typeface_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        holder.course_name.setText(pojo.getCourseName());
        holder.course_name.setTypeface(typeface_regular);

        Log.e("Course name ", pojo.getCourseName() + " ** ");

        // The checked state is set in both branches, so a row never keeps the state of an earlier
        // item. Nothing in this adapter writes a checkbox change back into the list.
        if (array_course_spinner.get(position).isSelected()){
            holder.course_check.setChecked(true);
        } else {
            holder.course_check.setChecked(false);
        }

    }

    @Override
    public int getItemCount() {

        return array_course_spinner.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        CheckBox course_check;
        TextView course_name;

        public ViewHolder(View itemView) {

            super(itemView);

            course_check = (CheckBox) itemView.findViewById(R.id.checkbox);
            course_name = (TextView) itemView.findViewById(R.id.course_name1);
            // Holders are marked non-recyclable, so RecyclerView will not reuse this holder for
            // another position.
            this.setIsRecyclable(false);
        }
    }
}
