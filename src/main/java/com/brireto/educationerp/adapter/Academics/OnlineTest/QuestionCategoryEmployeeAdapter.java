/*
 * Binds a list of employees to checkbox rows in a RecyclerView, showing each employee's full name
 * and ticking the box from the item's isSelected flag. The checkbox listener is cleared before the
 * state is set and no new one is attached, so ticking a box here leaves the EmployeeListPOJO items
 * unchanged. Rows use the same list_employee_checkbox layout as the division adapter.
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

public class QuestionCategoryEmployeeAdapter extends RecyclerView.Adapter<QuestionCategoryEmployeeAdapter.ViewHolder> {
    private LayoutInflater inflater;
    ArrayList<EmployeeListPOJO> array_create_list;
    ArrayList<String> arraydata = new ArrayList<>();
    ArrayList<String> stringName = new ArrayList<>();
    /**
     * Overwritten on every bind, so it always holds the last bound employee.
     */
    EmployeeListPOJO pojo;
    AppController appController;
    private Context context;
    public QuestionCategoryEmployeeAdapter(Context context, ArrayList<EmployeeListPOJO> array_create_list) {
        inflater = LayoutInflater.from(context);
        this.array_create_list = array_create_list;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.list_employee_checkbox, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        pojo = array_create_list.get(position);
        // Casting the application context requires the app's Application class to be
        // AppController.
        appController = (AppController)context.getApplicationContext();
        //TYPEFACE
        Typeface typeface_semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface typeface_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
        //SETTING ITEMS TO TEXTVIEW
        holder.course_name.setText(pojo.getEmployeeFullName());
        holder.course_name.setTypeface(typeface_regular);
        // Clearing the listener first keeps the setChecked call below from firing a listener
        // already on the checkbox.
        holder.course_check.setOnCheckedChangeListener(null);
        // setChecked mirrors isSelected in a single call, e.g. an employee whose isSelected() is
        // true is shown ticked after every bind.
        holder.course_check.setChecked(array_create_list.get(position).isSelected());

    }

    @Override
    public int getItemCount() {
        // The row count is the size of the list passed to the constructor.
        return array_create_list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox course_check;
        TextView course_name;
        public ViewHolder(View itemView) {
            super(itemView);
            course_check = (CheckBox) itemView.findViewById(R.id.checkbox);
            course_name = (TextView) itemView.findViewById(R.id.course_name1);
            // Recycling is disabled so a checked row does not show up checked in other rows while scrolling
            setIsRecyclable(false);
        }
    }
}
