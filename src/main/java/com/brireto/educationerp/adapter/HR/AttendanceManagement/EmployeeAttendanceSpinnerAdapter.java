/*
 * Supplies spinner rows for the attendance types, one TextView per EmployeeAttendanceSpinnerPOJO
 * showing its name. EmployeeAttendanceAdapter builds it from the parsed type list, so spinner
 * positions match indexes into that list.
 */
package com.brireto.educationerp.adapter.HR.AttendanceManagement;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.HR.AttendanceManagement.EmployeeAttendanceSpinnerPOJO;
import com.brireto.educationerp.R;

import java.util.ArrayList;

public class EmployeeAttendanceSpinnerAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    TextView spinner_item_academic;
    ArrayList<EmployeeAttendanceSpinnerPOJO> array_employee_spinner;
    public EmployeeAttendanceSpinnerAdapter(Context context, ArrayList<EmployeeAttendanceSpinnerPOJO> array_employee_spinner) {
        this.context=context;
        this.array_employee_spinner=array_employee_spinner;
    }
    @Override
    public int getCount() {
        // One spinner entry per parsed attendance type.
        return array_employee_spinner.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the type object; the selection listener in
        // EmployeeAttendanceAdapter indexes the list itself.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A fresh row is inflated per call from the shared list_spinner_country layout. Because
        // getDropDownView is not overridden, the dropdown uses this same view.
        view = inflater.inflate(R.layout.list_spinner_country, parent, false);

        Typeface Mr_semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface Mr_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        // The TextView id comes from that shared layout; only the type's name is shown, in the
        // regular Raleway face.
        spinner_item_academic=(TextView)view.findViewById(R.id.spinner_item_country);
        spinner_item_academic.setText(array_employee_spinner.get(position).getAttendanceName());
        spinner_item_academic.setTypeface(Mr_regular);

        return view;
    }
}
