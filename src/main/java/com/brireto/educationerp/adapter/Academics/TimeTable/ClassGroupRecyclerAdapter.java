/*
 * Lists class timings as checkbox rows in a RecyclerView. Each bind formats the label from the
 * timing's name and its start and end times and sets the checkbox from the item's checked flag;
 * the adapter never changes that flag itself.
 */
package com.brireto.educationerp.adapter.Academics.TimeTable;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Academics.TimeTable.ClassGroupListPOJO;
import com.brireto.educationerp.R;

import java.util.ArrayList;

/**
 * Checkbox rows of the class group screen: one class timing per row with its start and end time.
 * The checkbox follows the item's checked flag; the screen toggles that flag on a tap and sets a
 * new adapter.
 */
public class ClassGroupRecyclerAdapter extends RecyclerView.Adapter<ClassGroupRecyclerAdapter.ViewHolder> {

    private LayoutInflater inflater;
    private Context context;
    ArrayList<ClassGroupListPOJO> array_lect_list;

    public ClassGroupRecyclerAdapter(Context context, ArrayList<ClassGroupListPOJO> array_lect_list) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.array_lect_list = array_lect_list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the same checkbox row layout as other pickers, so the views are looked up by the
        // ids checkbox and course_name1.
        View view = inflater.inflate(R.layout.list_employee_checkbox, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Typeface regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
        ClassGroupListPOJO pojo = array_lect_list.get(position);
        // Example: a timing named Period 1 from 09:00 to 09:45 reads "Period 1 (09:00 - 09:45)";
        // the times are shown exactly as the item stores them.
        holder.timing_name.setText(pojo.getClassTimeName() + " (" + pojo.getStartTime() + " - " + pojo.getEndTime() + ")");
        holder.timing_name.setTypeface(regular);
        // Applied on each bind so the box matches the item's flag at the time the row is drawn.
        holder.timing_check.setChecked(pojo.isChecked());
    }

    @Override
    public int getItemCount() {
        return array_lect_list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox timing_check;
        TextView timing_name;

        public ViewHolder(View itemView) {
            super(itemView);
            timing_check = (CheckBox) itemView.findViewById(R.id.checkbox);
            timing_name = (TextView) itemView.findViewById(R.id.course_name1);
            // Keeps RecyclerView from reusing this row view for other positions.
            setIsRecyclable(false);
        }
    }
}
