/*
 * Supplies rows for a leave-type spinner, each showing one LeaveTypeSpinnerPOJO's name in a single
 * text view with the regular font. getItem and getItemId both return the position, so callers look
 * the record up in their own list using the selected position.
 */
package com.brireto.educationerp.adapter.HR.LeaveManagement;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.HR.LeaveManagement.LeaveTypeSpinnerPOJO;
import com.brireto.educationerp.R;

import java.util.ArrayList;

public class LeaveTypeSpinnerAdapter extends BaseAdapter {

    TextView spinner_item_country;
    Context context;
    /**
     * Held by reference; indexes in this list correspond to spinner positions.
     */
    ArrayList<LeaveTypeSpinnerPOJO> array_leave_spinner;
    LayoutInflater inflater;

    public LeaveTypeSpinnerAdapter(Context context, ArrayList<LeaveTypeSpinnerPOJO> array_leave_spinner) {
        this.context = context;
        this.array_leave_spinner = array_leave_spinner;

    }

    @Override
    public int getCount() {
        return array_leave_spinner.size();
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
    public View getView(final int position, View view, ViewGroup viewGroup) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = inflater.inflate(R.layout.list_spinner_country, viewGroup, false);

        Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        final Typeface typeface_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        spinner_item_country=(TextView)rowView.findViewById(R.id.spinner_item_country);

        spinner_item_country.setText(array_leave_spinner.get(position).getLeaveTypeName());
        spinner_item_country.setTypeface(typeface_regular);

        return rowView;
    }






}
