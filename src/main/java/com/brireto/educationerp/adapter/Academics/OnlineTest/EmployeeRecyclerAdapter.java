/*
 * Binds a list of employees to checkbox rows and keeps the checked employee ids in the
 * application-wide AppController, so the selection survives rebinding and can be read elsewhere.
 * onCreateViewHolder inflates each row. onBindViewHolder sets the name and restores the checked
 * state from the controller. When no QC selection is stored, it also attaches a listener that adds
 * or removes the row's id and writes the list back.
 */
package com.brireto.educationerp.adapter.Academics.OnlineTest;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Academics.OnlineTest.EmployeeListPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;

import java.util.ArrayList;

public class EmployeeRecyclerAdapter extends RecyclerView.Adapter<EmployeeRecyclerAdapter.ViewHolder> {

    private Context context;

    private LayoutInflater inflater;
    /**
     * The caller's list is held by reference, so getItemCount follows its size and setSelected
     * writes into the caller's objects.
     */
    ArrayList<EmployeeListPOJO> array_create_list;
    AppController appController;
    /**
     * Overwritten on every onBindViewHolder call, so it holds the last item bound.
     */
    EmployeeListPOJO pojo;
    /**
     * Ids of checked employees, replaced by the controller's list when one is stored and written
     * back to the controller after each change.
     */
    ArrayList<String> arraydata = new ArrayList<String>();

    ArrayList<String> stringName = new ArrayList<>();
    public EmployeeRecyclerAdapter(Context context, ArrayList<EmployeeListPOJO> array) {
        inflater = LayoutInflater.from(context);
        array_create_list = array;
        this.context = context;

    }

    @Override
    public EmployeeRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View vi = inflater.inflate(R.layout.list_createyearwisecourse, parent, false);
        return new ViewHolder(vi);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        pojo = array_create_list.get(position);
        holder.course_name.setText(pojo.getEmployeeFullName());
        // The application context must be the AppController subclass for this cast to succeed.
        appController = (AppController) context.getApplicationContext();

        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface typeface_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
        holder.course_name.setTypeface(typeface_regular);
        // Clearing the listener before resetting the box stops a recycled holder's old listener
        // from firing on setChecked(false) and removing the previous row's id.
        holder.course_check.setOnCheckedChangeListener(null);
        holder.course_check.setChecked(false);
        // Two cases: a QC selection exists, so every row shows checked; otherwise only ids in an
        // earlier checked list show checked, and checks are tracked live.
        if (appController.getQCselectedEmployee() == null) {
            if(appController.getQuestionCategoryCheckedEmployee()!=null)
            {
                ArrayList<String> arraydata1 = appController.getQuestionCategoryCheckedEmployee();
                arraydata = arraydata1;
                // Example: with stored ids ["3","7"], the row whose employee id is "7" is checked
                // and a row with "5" stays unchecked. The listener is attached afterwards, so
                // these calls add nothing to the list.
                for(int i =0; i<arraydata1.size();i++)
                {
                    if(arraydata1.get(i).equals(array_create_list.get(position).getEmployeeId()))
                    {
                        holder.course_check.setChecked(true);
                    }
                }
            }
            {
                // position is captured at bind time, so the listener always acts on that index in
                // array_create_list.
                holder.course_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton b, boolean b1) {
                        if (b1) {
                            array_create_list.get(position).setSelected(true);
                            holder.course_check.setChecked(true);
                            arraydata.add(array_create_list.get(position).getEmployeeId());
                            appController.setQuestionCategoryCheckedEmployee(arraydata);
                        } else {
                            array_create_list.get(position).setSelected(false);
                            // ArrayList.remove(Object) drops only the first matching id and leaves
                            // the list unchanged if the id is absent.
                            arraydata.remove(array_create_list.get(position).getEmployeeId());
                            appController.setQuestionCategoryCheckedEmployee(arraydata);
                        }
                    }
                });
            }
        }else {
            holder.course_check.setChecked(true);
        }
    }
    @Override
    public int getItemCount() {
        return array_create_list.size();
    }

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
