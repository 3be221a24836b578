/*
 * Backs a spinner that shows each section's name, inflating a new list_spinner_createsectionbatch
 * row for every position. getItem and getItemId both return the position, so a selection listener
 * gets an index and must read the section from the list the caller passed in.
 */
package com.brireto.educationerp.adapter.Academics.TimeTable;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Academics.TimeTable.ClassTimingSectionSpinnerPOJO;
import com.brireto.educationerp.R;

import java.util.ArrayList;

public class SectionSpinnerTimingAdapter extends BaseAdapter {
    LayoutInflater inflater;
    Context context;
    ArrayList<ClassTimingSectionSpinnerPOJO> array_Section_spinner;
    TextView spinner_item_academic;

    public SectionSpinnerTimingAdapter(Context context, ArrayList<ClassTimingSectionSpinnerPOJO> array_Section) {
        this.context = context;
        // Kept by reference; getCount reads its size on each call, so additions show after
        // notifyDataSetChanged.
        this.array_Section_spinner = array_Section;

    }

    @Override
    public int getCount() {
        return array_Section_spinner.size();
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
        // getDropDownView is not overridden, so BaseAdapter uses this same view for the open
        // dropdown, and closed and open rows look alike.
        convertView = inflater.inflate(R.layout.list_spinner_createsectionbatch, parent, false);

        Typeface semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        spinner_item_academic = (TextView) convertView.findViewById(R.id.spinner_item_batch);
        spinner_item_academic.setText(array_Section_spinner.get(position).getSectionName());

        spinner_item_academic.setTypeface(regular);
        return convertView;
    }
}
