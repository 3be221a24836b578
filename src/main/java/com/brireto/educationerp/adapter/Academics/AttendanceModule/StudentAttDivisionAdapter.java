/*
 * Adapts division records for a spinner, showing each division's name in the regular Raleway font
 * through the same row layout and text view that the class timing adapter uses.
 */
package com.brireto.educationerp.adapter.Academics.AttendanceModule;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Academics.AttendanceModule.StudentAttDivisionPOJO;
import com.brireto.educationerp.R;

import java.util.ArrayList;

public class StudentAttDivisionAdapter extends BaseAdapter{

    /**
     * Read live from the caller's list; getCount returns its size, so rows appear only for entries
     * that exist.
     */
    ArrayList<StudentAttDivisionPOJO> array_div_list;
    Context context;
    TextView spinner_item_academic;
    LayoutInflater inflater;
    public StudentAttDivisionAdapter(Context context, ArrayList<StudentAttDivisionPOJO> array_div_list){
        this.context=context;
        this.array_div_list=array_div_list;
    }
    @Override
    public int getCount() {
        return array_div_list.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the index instead of the division record, so callers look the record up in the
        // list by this position.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Every call inflates a new row and ignores the recycled view, loading both fonts again
        // for each row.
        view = inflater.inflate(R.layout.list_spinner_country, viewGroup, false);
        Typeface semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface type = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        spinner_item_academic = (TextView) view.findViewById(R.id.spinner_item_country);
        spinner_item_academic.setText(array_div_list.get(position).getDivisionNAme());
        spinner_item_academic.setTypeface(type);
        return view;
    }
}
