/*
 * Supplies academic year rows to a Spinner. Each getView inflates list_spinner_country and shows
 * getAcademicName of the POJO at that position. BaseAdapter's getDropDownView calls getView, so
 * the closed spinner and its open list both use this row.
 */
package com.brireto.educationerp.adapter.Academics.Placement;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Academics.Placement.AcademicSpinnerPOJO;
import com.brireto.educationerp.R;

import java.util.ArrayList;

/**
 * Spinner adapter that shows the academic year name of each AcademicSpinnerPOJO, using the
 * list_spinner_country row.
 */
public class AcademicSpinnerAdapter extends BaseAdapter {
    Context context;
    ArrayList<AcademicSpinnerPOJO> array_academic_list;
    TextView spinner_item_academic;
    LayoutInflater inflater;

    public AcademicSpinnerAdapter(Context context, ArrayList<AcademicSpinnerPOJO> array_academic_list) {
        this.context = context;
        this.array_academic_list = array_academic_list;
    }

    @Override
    public int getCount() {
        return array_academic_list.size();
    }

    @Override
    public Object getItem(int position) {
        // Spinner.getSelectedItem returns this value, so callers get the Integer position and must
        // look up the AcademicSpinnerPOJO in their own list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The row layout belongs to the country spinner; its TextView id spinner_item_country is
        // reused here for the academic name.
        View rowView = inflater.inflate(R.layout.list_spinner_country, parent, false);
        Typeface regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
        spinner_item_academic = (TextView) rowView.findViewById(R.id.spinner_item_country);
        // The text is read from the list on every call, so a list change shows after
        // notifyDataSetChanged.
        spinner_item_academic.setText(array_academic_list.get(position).getAcademicName());
        spinner_item_academic.setTypeface(regular);
        return rowView;
    }
}
