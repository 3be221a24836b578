/*
 * Turns a list of employees into single-line rows, each showing only the employee's name in the
 * regular Raleway face, using the country spinner row layout and its text view. getView inflates a
 * new row per call; getCount is the list size, and getItem and getItemId return the position.
 */
package com.brireto.educationerp.adapter.HR.PayrollManagement;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.HR.PayrollManagement.EmployeeByCoursePOJO;
import com.brireto.educationerp.R;

import java.util.ArrayList;

public class EmployeeByCourseAdapter extends BaseAdapter {
    ArrayList<EmployeeByCoursePOJO> array_employee_list;
    Context context;
    LayoutInflater inflater;
    SharedPreferences sharedpreferences;

    TextView spinner_item_academic;

    public EmployeeByCourseAdapter(Context context, ArrayList<EmployeeByCoursePOJO> array_employee_list) {
        this.context = context;
        this.array_employee_list = array_employee_list;
    }

    @Override
    public int getCount() {
        return array_employee_list.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    /**
     * BaseAdapter's default getDropDownView calls getView, so when this backs a Spinner the same
     * name row appears both in the closed field and in the open list.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.list_spinner_country, parent, false);


        ////// Initialize  FrountType
        Typeface fontface_semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface fontface_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");


        spinner_item_academic = (TextView) view.findViewById(R.id.spinner_item_country);
        // A position past the end of the list throws IndexOutOfBoundsException from get.
        spinner_item_academic.setText(array_employee_list.get(position).getEmploayeeName());
        spinner_item_academic.setTypeface(fontface_regular);

        return view;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
