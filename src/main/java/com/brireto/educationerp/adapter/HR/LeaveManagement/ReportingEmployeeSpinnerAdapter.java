/*
 * Feeds a dropdown of employees. Each entry inflates list_spinner_country and shows the employee
 * name from the matching ReportingEmployeeSpinnerPOJO in the regular Raleway face.
 */
package com.brireto.educationerp.adapter.HR.LeaveManagement;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.HR.LeaveManagement.ReportingEmployeeSpinnerPOJO;
import com.brireto.educationerp.R;

import java.util.ArrayList;

public class ReportingEmployeeSpinnerAdapter extends BaseAdapter
{
    Context context;
    LayoutInflater inflater;
    /**
     * The caller's list, not a copy, so later edits by the caller appear after the spinner
     * refreshes.
     */
    ArrayList<ReportingEmployeeSpinnerPOJO> array_employee_list;

    TextView spinner_item_country;

    public ReportingEmployeeSpinnerAdapter(Context context, ArrayList<ReportingEmployeeSpinnerPOJO> array_employee_list)
    {
        this.context = context;
        this.array_employee_list = array_employee_list;
    }

    @Override
    public int getCount()
    {
        return array_employee_list.size();
    }

    @Override
    public Object getItem(int position)
    {
        // Gives back the index as the item, not the POJO, so callers that need the employee must
        // read the list themselves.
        return position;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // A fresh row is built for each request, ignoring convertView, and its text comes from the
        // same list index.
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.list_spinner_country, parent, false);

        final Typeface typefaceSemibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface typefaceRegular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        spinner_item_country = (TextView)itemView.findViewById(R.id.spinner_item_country);

        // Only the name is bound; other POJO fields do not appear in the row.
        spinner_item_country.setText(array_employee_list.get(position).getEmployeeName());
        spinner_item_country.setTypeface(typefaceRegular);
        return itemView;
    }
}
