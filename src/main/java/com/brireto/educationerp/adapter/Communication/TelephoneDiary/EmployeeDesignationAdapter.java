/*
 * Feeds designation names into a list or spinner, one row for each entry of the list passed to the
 * constructor. getView reads the designation name at the requested position and shows it in the
 * regular font on the shared single-text row layout.
 */
package com.brireto.educationerp.adapter.Communication.TelephoneDiary;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Communication.TelephoneDiary.EmployeeDesignationPOJO;
import com.brireto.educationerp.R;

import java.util.ArrayList;

public class EmployeeDesignationAdapter extends BaseAdapter {

    Context context;
    ArrayList<EmployeeDesignationPOJO> array_designation_list;
    LayoutInflater inflater;
    TextView spinner_item_academic;

    public EmployeeDesignationAdapter(Context context, ArrayList<EmployeeDesignationPOJO> array_designation_list) {

        this.context = context;
        this.array_designation_list = array_designation_list;
    }

    @Override
    public int getCount() {

        return array_designation_list.size();
    }

    @Override
    public Object getItem(int position) {

        // Yields the index, not the designation record, so a selected item must be resolved
        // against the list.
        return position;
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        // Every call inflates a new row; the view passed in for reuse is not used.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.list_spinner_country, parent, false);

        //Font Style
        Typeface semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        // Both fonts are reloaded from assets for each row.
        Typeface regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        // Overwritten per call, so it refers only to the last row built.
        spinner_item_academic = (TextView) v.findViewById(R.id.spinner_item_country);

        spinner_item_academic.setText(array_designation_list.get(position).getDesignationName());
        spinner_item_academic.setTypeface(regular);

        return v;
    }
}
