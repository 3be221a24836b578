/*
 * Shows employees by full name in a RecyclerView, each with a checkbox whose state comes from the
 * employee object's selected flag. The adapter sets no checkbox listener, so a tap changes only
 * the box on screen and not the flag; the caller must set the flags before binding. Holders are
 * marked non-recyclable, so they are not reused for other rows.
 */
package com.brireto.educationerp.adapter.Academics.OnlineTest;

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

public class CreateEmployeeRecyclerAdapter extends RecyclerView.Adapter<CreateEmployeeRecyclerAdapter.ViewHolder>

{
    ArrayList<String> arraydata=new ArrayList<>();
    ArrayList<String> stringName=new ArrayList<>();
    EmployeeListPOJO pojo;
    ArrayList<EmployeeListPOJO> array_employee_list;
    private Context context;
    private LayoutInflater inflater;
    AppController appController;

    public CreateEmployeeRecyclerAdapter(Context context, ArrayList<EmployeeListPOJO> array_employee_list)
    {
        inflater = LayoutInflater.from(context);
        this.array_employee_list = array_employee_list;
        this.context = context;
    }

    @Override
    public CreateEmployeeRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.list_employee_checkbox, parent, false);
        return new CreateEmployeeRecyclerAdapter.ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(final CreateEmployeeRecyclerAdapter.ViewHolder holder, final int position)
    {

        // The pojo field is overwritten by every bind and so holds the last bound employee.
        pojo = array_employee_list.get(position);
        appController=(AppController) context.getApplicationContext();
        Typeface typeface_semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface typeface_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        holder.course_name.setText(pojo.getEmployeeFullName());
        holder.course_name.setTypeface(typeface_regular);
        appController.getQCselectedEmployee();
        // Both branches set the box, so it always matches the flag at bind time.
        if(array_employee_list.get(position).isSelected())
        {
            holder.course_check.setChecked(true);
        }
        else
        {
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

        /**
         * Looks up the row views once, using the ids in the checkbox row layout.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            course_check = (CheckBox) itemView.findViewById(R.id.checkbox);
            course_name = (TextView) itemView.findViewById(R.id.course_name1);
            // RecyclerView does not reuse a non-recyclable holder for another position, so a tick
            // seen on one row is never shown on a different employee.
            setIsRecyclable(false);
        }
    }


}
