/*
 * Supplies the rows of a dropdown of reporting employees. Each row is the list_spinner_country
 * layout with one employee's name from the given list, set in the regular Raleway face.
 */
package com.brireto.educationerp.adapter.HR.LeaveManagement;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.HR.LeaveManagement.ReportingEmployeePOJO;
import com.brireto.educationerp.R;

import java.util.ArrayList;

public class ReportingEmployeeAdapter extends BaseAdapter
{
    Context context;
    LayoutInflater inflater;
    /**
     * Held by reference and read by index; its size is the row count.
     */
    ArrayList<ReportingEmployeePOJO> array_reporting_employee;
    TextView spinner_item_country;

    public ReportingEmployeeAdapter(Context context, ArrayList<ReportingEmployeePOJO> array_reporting_employee)
    {
        this.context = context;
        this.array_reporting_employee = array_reporting_employee;
    }

    @Override
    public int getCount()
    {
        return array_reporting_employee.size();
    }

    @Override
    public Object getItem(int position)
    {
        // Returns the position number, not the ReportingEmployeePOJO at that position.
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
        // Every call inflates a new row; convertView is not reused. Only the regular face is
        // applied to the name.
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.list_spinner_country, parent, false);

        final Typeface typefaceSemibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface typefaceRegular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        spinner_item_country = (TextView)itemView.findViewById(R.id.spinner_item_country);

        // A position outside the list throws IndexOutOfBoundsException.
        spinner_item_country.setText(array_reporting_employee.get(position).getEmployeeName());
        spinner_item_country.setTypeface(typefaceRegular);
        return itemView;
    }
}
