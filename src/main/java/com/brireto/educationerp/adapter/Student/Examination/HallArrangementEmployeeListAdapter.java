/*
 * Supplies employee full names as single text items for a spinner or list. For each position it
 * inflates list_spinner_country and writes that position's HallArrangementEmployeeListPOJO name
 * into its text view in Raleway Regular.
 */
package com.brireto.educationerp.adapter.Student.Examination;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Student.Examination.HallArrangementEmployeeListPOJO;
import com.brireto.educationerp.R;

import java.util.ArrayList;

public class HallArrangementEmployeeListAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    TextView spinner_item_academic;
    ArrayList<HallArrangementEmployeeListPOJO> array_employee_list ;

    /**
     * Holds the caller's list by reference, so its size and order decide what appears.
     */
    public HallArrangementEmployeeListAdapter(Context context, ArrayList<HallArrangementEmployeeListPOJO> array_employee_list){
        this.context = context;
        this.array_employee_list = array_employee_list;
    }


    @Override
    public int getCount() {
        return array_employee_list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the index, not the employee record; callers must look the record up in their own
        // list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        // A new view is inflated for every position and the passed-in view is replaced, so no row
        // is reused.
        inflater = (LayoutInflater)context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.list_spinner_country, parent, false);
        final Typeface fontSemiBoldText =  android.graphics.Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        final Typeface fontNormalText =  android.graphics.Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
        spinner_item_academic=(TextView)view.findViewById(R.id.spinner_item_country);
        spinner_item_academic.setText(array_employee_list.get(position).getEmployeeFullName());
        spinner_item_academic.setTypeface(fontNormalText);
        return view;
    }
}
