/*
 * Feeds department names into a list or spinner, one row for each entry of the list passed to the
 * constructor. getCount gives the row count from that list, and getView builds each row from the
 * single-text row layout also used by the other picker adapters.
 */
package com.brireto.educationerp.adapter.Communication.TelephoneDiary;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Communication.TelephoneDiary.EmployeeDepartmentPOJO;
import com.brireto.educationerp.R;

import java.util.ArrayList;

public class EmployeeDepartmentAdapter extends BaseAdapter{

    Context context;
    ArrayList<EmployeeDepartmentPOJO> array_department_list;
    LayoutInflater inflater;
    TextView spinner_item_academic;

    public EmployeeDepartmentAdapter(Context context, ArrayList<EmployeeDepartmentPOJO> array_department_list) {

        this.context = context;
        this.array_department_list = array_department_list;
    }

    @Override
    public int getCount() {

        return array_department_list.size();
    }

    @Override
    public Object getItem(int position) {

        // Returns the index itself, not the department record; callers look the record up in the
        // list at that index.
        return position;
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        // Inflates a fresh row on each call rather than reusing the passed-in view.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.list_spinner_country, parent, false);

        //Font Style
        Typeface semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        // Loaded from assets on every row; createFromAsset throws if the file is missing.
        Typeface regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        // The field holds only the most recently built row's text view.
        spinner_item_academic = (TextView) v.findViewById(R.id.spinner_item_country);

        spinner_item_academic.setText(array_department_list.get(position).getDepartmentName());
        spinner_item_academic.setTypeface(regular);

        return v;
    }
}
