/*
 * Lists employees as RecyclerView checkbox rows, one per EmployeeListPOJO in the given list, each
 * labelled with the employee's full name. onCreateViewHolder inflates the checkbox row, and the
 * ViewHolder caches the box and label. onBindViewHolder sets the name and ticks the box exactly
 * when the entry's isSelected flag is true. Holders are not recyclable, so each position that
 * scrolls into view gets a newly inflated row.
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

import com.brireto.educationerp.POJO.Academics.OnlineTest.EmployeeListPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;

import java.util.ArrayList;

public class CreateModeratorEmployeeAdapter extends RecyclerView.Adapter<CreateModeratorEmployeeAdapter.ViewHolder> {
    EmployeeListPOJO pojo;
    /**
     * Stored by reference from the constructor's array_employee_list; changes to entries'
     * isSelected flags show up at their next bind.
     */
    ArrayList<EmployeeListPOJO> array_create_list;
    private LayoutInflater inflater;
    private Context context;
    ArrayList<String> arraydata = new ArrayList<>();
    ArrayList<String> stringName = new ArrayList<>();
    AppController appController;
    public CreateModeratorEmployeeAdapter(Context context, ArrayList<EmployeeListPOJO> array_employee_list) {
        inflater = LayoutInflater.from(context);
        this. array_create_list = array_employee_list;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The same checkbox layout serves the division list, so the name label keeps the id
        // course_name1.
        View view = inflater.inflate(R.layout.list_employee_checkbox, parent, false);
        return new CreateModeratorEmployeeAdapter.ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // A field overwritten on each bind, so it names only the latest bound employee.
        pojo = array_create_list.get(position);
        appController = (AppController) context.getApplicationContext();
        Typeface typeface_semibold = Typeface.createFromAsset(context.getAssets(),"fonts/Raleway-SemiBold.ttf");
        Typeface typeface_regular = Typeface.createFromAsset(context.getAssets(),"fonts/Raleway-Regular.ttf");
        holder.course_name.setText(pojo.getEmployeeFullName());
        holder.course_name.setTypeface(typeface_regular);
        // Setting the box in both branches makes its checked state mirror the list's flag on every
        // bind.
        if (array_create_list.get(position).isSelected()) {
            holder.course_check.setChecked(true);
        } else {
            holder.course_check.setChecked(false);
        }
    }
    @Override
    public int getItemCount() {
        return array_create_list.size();
    }
    /**
     * Finds the checkbox and name label once, when the row is created.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox course_check;
        TextView course_name;
        public ViewHolder(View itemView) {
            super(itemView);
            course_check = (CheckBox) itemView.findViewById(R.id.checkbox);
            course_name = (TextView)itemView.findViewById(R.id.course_name1);
            // Turning off reuse means rows scrolled away are dropped and new ones are inflated, so
            // a checked state cannot leak from one employee to another.
            setIsRecyclable(false);

        }
    }

}
