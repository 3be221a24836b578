/*
 * Shows each employee in the supplied list as a one-line text row holding only the employee name,
 * for use by an AdapterView. getCount reports the list size, and getView inflates a new row and
 * reads the name from the element at that position. getItem and getItemId both return the position
 * itself, not the list element.
 */
package com.brireto.educationerp.adapter.HR.LeaveManagement;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.HR.LeaveManagement.EmployeeLoadBalancePOJO;
import com.brireto.educationerp.R;

import java.util.ArrayList;

public class EmployeeLoadBalanceAdapter extends BaseAdapter {

    Context context;
    TextView spinner_item_country;
    LayoutInflater inflater;
    ArrayList<EmployeeLoadBalancePOJO> array_employee_list;

    public EmployeeLoadBalanceAdapter(Context context, ArrayList<EmployeeLoadBalancePOJO> array_employee_list) {
        this.context = context;
        this.array_employee_list = array_employee_list;
    }

    @Override
    public int getCount() {
        // The caller's list is held by reference, so changes to it appear on the next refresh.
        return array_employee_list.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // convertView is ignored, so every call inflates a new row; attachToRoot is false because
        // the AdapterView adds the row itself.
        View itemView = inflater.inflate(R.layout.list_spinner_country, parent, false);

        // Initialize default fonts
        Typeface myFont_semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface myFont_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        spinner_item_country = (TextView) itemView.findViewById(R.id.spinner_item_country);
        // Only the employee name of the element at this position is shown.
        spinner_item_country.setText(array_employee_list.get(position).getEmployeeName());
        spinner_item_country.setTypeface(myFont_regular);
        return itemView;
    }
}
