/*
 * Binds employees to checkbox rows in a RecyclerView. Each row shows the employee's full name and
 * is ticked when their id appears in the comma-separated selection string kept on AppController.
 * onCreateViewHolder inflates the year-wise course row layout for each new holder, and ViewHolder
 * caches its checkbox and label. onBindViewHolder fills those widgets for a position, recycled
 * holders included. This class only reads the checked state and never writes a change back to the
 * selection.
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

public class UpdateEmployeeRecyclerAdapter extends RecyclerView.Adapter<UpdateEmployeeRecyclerAdapter.ViewHolder> {

    private LayoutInflater inflater;
    private Context context;
    /**
     * Kept by reference; the item count and each bound row read from it directly.
     */
    ArrayList<EmployeeListPOJO> array_create_list;
    ArrayList<String> arraydata = new ArrayList<>();
    ArrayList<String> stringName = new ArrayList<>();
    /**
     * Overwritten with the entry being bound on every onBindViewHolder call.
     */
    EmployeeListPOJO pojo;
    AppController appController;

    public UpdateEmployeeRecyclerAdapter(Context context, ArrayList<EmployeeListPOJO> array_create_list) {
        this.inflater = LayoutInflater.from(context);
        this.array_create_list = array_create_list;
        this.context = context;
    }


    @Override
    public UpdateEmployeeRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.list_createyearwisecourse, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The name comes from the entry; the face is set again on each bind, recycled holders
        // included.
        pojo = array_create_list.get(position);

        holder.course_name.setText(pojo.getEmployeeFullName());
        appController = (AppController) context.getApplicationContext();
        Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
        holder.course_name.setTypeface(tf);


        holder.course_check.setChecked(false);
        // When no selection is stored, every box stays cleared.
        if (appController.getQCselectedEmployee() != null) {
            // Splits on commas together with any spaces around them, so "12, 15 ,20" gives 12, 15
            // and 20. Each piece is compared exactly with the row's employee id.
            String[] names_array = appController.getQCselectedEmployee().split("\\s*,\\s*");
            for (int i = 0; i < names_array.length; i++) {
                if (names_array[i].equals(array_create_list.get(position).getEmployeeId())) {
                    // The box is cleared before this check, so a recycled holder is ticked only
                    // when its new employee is in the selection.
                    holder.course_check.setChecked(true);
                }
            }
        }
  }



    @Override
    public int getItemCount() {
        return array_create_list.size();
    }

    /**
     * Finds the checkbox and the name label once per inflated row, so binding does not search the
     * layout again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox course_check;
        TextView course_name;


        public ViewHolder(View itemView) {
            super(itemView);
            course_check = (CheckBox) itemView.findViewById(R.id.checkbox);
            course_name = (TextView) itemView.findViewById(R.id.course_name1);
        }


    }
}
