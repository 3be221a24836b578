/*
 * Supplies the rows of a spinner that shows source type names. Each row is a newly inflated view
 * whose only text is the name at that position, in the regular Raleway font.
 */
package com.brireto.educationerp.adapter.Student.Leads;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Student.Leads.SourcTypeSpinnerPOJO;
import com.brireto.educationerp.R;

import java.util.ArrayList;

/**
 * No getDropDownView is defined, so BaseAdapter's default uses getView for the open drop-down rows
 * as well as the selected one.
 */
public class SourceTypeSpinnerAdapter extends BaseAdapter {

    Context context;
    LayoutInflater inflater;
    ArrayList<SourcTypeSpinnerPOJO> array_source_type;

    TextView spinner_item_academic;

    public SourceTypeSpinnerAdapter(Context context, ArrayList<SourcTypeSpinnerPOJO> array_source_type) {

        this.context = context;
        this.array_source_type = array_source_type;
    }

    @Override
    public int getCount() {
        return array_source_type.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the index, so code reading the selection must look up array_source_type itself
        // to get the name or id.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.list_spinner_createsectionbatch, parent, false);
        // The semibold face is loaded on every call, but only the regular face is applied.
        Typeface fonts_semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface fonts_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        spinner_item_academic = (TextView) view.findViewById(R.id.spinner_item_batch);
        // Getting the view by R.id.spinner_item_batch requires the list_spinner_createsectionbatch
        // layout to contain that id, otherwise this call throws a NullPointerException.
        spinner_item_academic.setText(array_source_type.get(position).getSourceTypeName());
        spinner_item_academic.setTypeface(fonts_regular);

        return view;
    }

}
