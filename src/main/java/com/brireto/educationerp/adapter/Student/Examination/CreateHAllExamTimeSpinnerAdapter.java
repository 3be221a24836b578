/*
 * Shows exam timings as a RecyclerView list of checkbox rows, one per
 * CreateHAllExamTimeSpinnerPOJO. onCreateViewHolder inflates a row, and the ViewHolder finds its
 * checkbox and timing label. onBindViewHolder writes the timing text and sets the box from the
 * entry's isSelected flag. Holders are marked non-recyclable, so a row that leaves the screen is
 * discarded instead of being reused for another position.
 */
package com.brireto.educationerp.adapter.Student.Examination;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Student.Examination.CreateHAllExamTimeSpinnerPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;

import java.util.ArrayList;

public class CreateHAllExamTimeSpinnerAdapter extends RecyclerView.Adapter<CreateHAllExamTimeSpinnerAdapter.ViewHolder> {
    private LayoutInflater inflater;
    CreateHAllExamTimeSpinnerPOJO pojo;
    /**
     * Held by reference; changing an entry's isSelected flag shows up the next time that position
     * is bound.
     */
    ArrayList<CreateHAllExamTimeSpinnerPOJO> array_exam_time;
    private Context context;
    AppController appController;

    public CreateHAllExamTimeSpinnerAdapter(Context context, ArrayList<CreateHAllExamTimeSpinnerPOJO> array_exam_time) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.array_exam_time = array_exam_time;
    }

    @Override
    public CreateHAllExamTimeSpinnerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.list_hall_timing_checkbox, parent, false);
        return new CreateHAllExamTimeSpinnerAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CreateHAllExamTimeSpinnerAdapter.ViewHolder holder, final int position) {
        // pojo is a field that every bind overwrites, so it only names the entry of the latest
        // bound position.
        pojo = array_exam_time.get(position);
        appController = (AppController) context.getApplicationContext();
        Typeface typeface_semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface typeface_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
        holder.timing_name.setText(pojo.getExamtime());
        holder.timing_name.setTypeface(typeface_regular);
        // Both branches set the box explicitly, so the checked state always follows the list's
        // flag and never state left on the view.
        if(array_exam_time.get(position).isSelected()){
            holder.course_check.setChecked(true);
        }else{
            holder.course_check.setChecked(false);
        }
    }

    @Override
    public int getItemCount() {
        return array_exam_time.size();
    }

    /**
     * Looks up the checkbox and timing label once, when the row is created.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox course_check;
        TextView timing_name;
        public ViewHolder(View itemView) {
            super(itemView);
            course_check = (CheckBox) itemView.findViewById(R.id.checkbox);
            timing_name = (TextView) itemView.findViewById(R.id.timing_name);
            // Reuse of this holder is turned off, so new rows are inflated as others scroll away.
            // Together with the explicit checked state above, this keeps any checkbox state from
            // carrying over between positions.
            setIsRecyclable(false);
        }
    }
}
