/*
 * Supplies leave-duration names to a spinner, one text row per record, using the
 * list_spinner_country layout and its spinner_item_country text view.
 */
package com.brireto.educationerp.adapter.HR.EmployeeManagement;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.HR.EmployeeMAnagement.LeaveDurationSpinnerPOJO;
import com.brireto.educationerp.R;

import java.util.ArrayList;

public class LeaveDurationspinnerAdapter extends BaseAdapter {

    Context context;
    LayoutInflater inflater;
    ArrayList<LeaveDurationSpinnerPOJO> array_leave_duration;
    TextView spinner_item_academic;

    public LeaveDurationspinnerAdapter(Context context, ArrayList<LeaveDurationSpinnerPOJO> array_leave_duration) {
        this.context=context;
        this.array_leave_duration=array_leave_duration;

    }

    @Override
    public int getCount() {
        return array_leave_duration.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position index, not the record, so a selection listener gets an Integer and
        // must look the record up in array_leave_duration itself.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on every call; because BaseAdapter's getDropDownView falls back to
        // getView, the closed spinner and its drop-down list share this layout.
        convertView=inflater.inflate(R.layout.list_spinner_country,parent,false);

        Typeface Semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface Regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        spinner_item_academic=(TextView)convertView.findViewById(R.id.spinner_item_country);
        // Only the Regular face is applied to the name; with an empty list getCount is zero and
        // the spinner has no entries.
        spinner_item_academic.setText(array_leave_duration.get(position).getDurationName());
        spinner_item_academic.setTypeface(Regular);





        return convertView;
    }



}
