/*
 * Lists question divisions as RecyclerView checkbox rows, one per CreateQuestionDivisionPOJO in
 * the given list. onCreateViewHolder inflates the employee-checkbox layout, and the ViewHolder
 * finds its box and label. onBindViewHolder shows the division name and ticks the box exactly when
 * the entry's isSelected flag is true. Holders are marked non-recyclable, so each new position
 * gets a freshly inflated row.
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

import com.brireto.educationerp.POJO.Academics.OnlineTest.CreateQuestionDivisionPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;

import java.util.ArrayList;

public class CreateModeratorDivisionAdapter extends RecyclerView.Adapter<CreateModeratorDivisionAdapter.ViewHolder> {
    CreateQuestionDivisionPOJO pojo;
    /**
     * Kept by reference; isSelected flags changed on these entries are picked up when their rows
     * are next bound.
     */
    ArrayList<CreateQuestionDivisionPOJO> array_sevision_list;
    private LayoutInflater inflater;
    private Context context;
    ArrayList<String> arraydata = new ArrayList<>();
    ArrayList<String> stringName = new ArrayList<>();
    AppController appController;
    public CreateModeratorDivisionAdapter(Context context, ArrayList<CreateQuestionDivisionPOJO> array_sevision_list) {
        inflater = LayoutInflater.from(context);
        this.array_sevision_list = array_sevision_list;
        this.context = context;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The employee checkbox layout is shared with the employee list, which is why the label id
        // is course_name1 even for divisions.
        View view = inflater.inflate(R.layout.list_employee_checkbox, parent, false);
        return new CreateModeratorDivisionAdapter.ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Overwritten on every bind, so this field only reflects the most recently bound division.
        pojo = array_sevision_list.get(position);
        appController = (AppController) context.getApplicationContext();
        Typeface typeface_semibold = Typeface.createFromAsset(context.getAssets(),"fonts/Raleway-SemiBold.ttf");
        Typeface typeface_regular = Typeface.createFromAsset(context.getAssets(),"fonts/Raleway-Regular.ttf");
        holder.course_name.setText(pojo.getDivisionName());
        holder.course_name.setTypeface(typeface_regular);
        // The box is set in both branches, so its state comes from the list's flag rather than
        // from anything left on the view.
        if(array_sevision_list.get(position).isSelected()){
            holder.course_check.setChecked(true);
        }else{
            holder.course_check.setChecked(false);
        }
    }
    @Override
    public int getItemCount() {
        return array_sevision_list.size();
    }
    /**
     * Finds the checkbox and division label once, when the row is created.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox course_check;
        TextView course_name;
        public ViewHolder(View itemView) {
            super(itemView);
            course_check = (CheckBox) itemView.findViewById(R.id.checkbox);
            course_name = (TextView)itemView.findViewById(R.id.course_name1);
            // With reuse turned off, rows scrolled away are dropped and new ones are inflated, so
            // no checked state carries over between positions.
            setIsRecyclable(false);
        }
    }
}
