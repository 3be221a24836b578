/*
 * Supplies the rows for a leave-duration dropdown, one text view per entry showing that entry's
 * duration name. Each call to getView inflates a fresh row from the shared spinner layout. That
 * text is set in the regular face, and getItem returns the index rather than the entry.
 */
package com.brireto.educationerp.adapter.HR.LeaveManagement;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.HR.LeaveManagement.CurrentLeaveDurationSpinnerPOJO;
import com.brireto.educationerp.R;

import java.util.ArrayList;

/**
 * Adapter backed directly by the caller's list of duration entries.
 */
public class CurrentLeaveDurationAdapter extends BaseAdapter {

    Context context;
    LayoutInflater inflater;
    ArrayList<CurrentLeaveDurationSpinnerPOJO> array_current_leave_duration;
    TextView spinner_item_country;

    public CurrentLeaveDurationAdapter(Context context, ArrayList<CurrentLeaveDurationSpinnerPOJO> array_current_leave_duration) {

        this.context = context;
        this.array_current_leave_duration = array_current_leave_duration;
    }

    @Override
    public int getCount() {
        // One row per entry; an empty list gives an empty spinner.
        return array_current_leave_duration.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position index, so callers must look up the entry in the list themselves.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated for every call and convertView is ignored.
        final View itemView = inflater.inflate(R.layout.list_spinner_country, parent, false);

        // for text font
        Typeface typeface_semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");

        Typeface typeface_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        spinner_item_country = (TextView) itemView.findViewById(R.id.spinner_item_country);
        // Shows the entry's duration name in the layout's single text field.
        spinner_item_country.setText(array_current_leave_duration.get(position).getLEaveDurationNAme());
        spinner_item_country.setTypeface(typeface_regular);

        return itemView;

    }
}
