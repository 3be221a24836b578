/*
 * Feeds course names into a list or spinner, one row for each entry of the list passed to the
 * constructor. The framework sizes the list with getCount and builds each row with getView, which
 * reads the course name at that position. The list is kept by reference, so rows always reflect
 * its current contents.
 */
package com.brireto.educationerp.adapter.Communication.TelephoneDiary;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Communication.TelephoneDiary.EmployeeContactCourseSpinnerPOJO;
import com.brireto.educationerp.R;

import java.util.ArrayList;

public class EmployeeContactCourseAdapter extends BaseAdapter {

    Context context;
    ArrayList<EmployeeContactCourseSpinnerPOJO> array_course_spinner;
    LayoutInflater inflater;
    TextView spinner_item_academic;

    public EmployeeContactCourseAdapter(Context context, ArrayList<EmployeeContactCourseSpinnerPOJO> array_course_spinner) {

        this.context = context;
        this.array_course_spinner = array_course_spinner;
    }

    @Override
    public int getCount() {

        return array_course_spinner.size();
    }

    @Override
    public Object getItem(int position) {

        // Returns the index itself, not the course record; code that needs the record must read it
        // from the list at that index.
        return position;
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        // Inflates a fresh row on every call and ignores the passed-in view, so no row state
        // carries over between positions.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.list_spinner_country, parent, false);

        //Font Style
        Typeface semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        // Both fonts are loaded from assets on each call; only the regular one is applied below.
        Typeface regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        // The field is overwritten on every call, so it only ever refers to the last row built.
        spinner_item_academic = (TextView) v.findViewById(R.id.spinner_item_country);

        spinner_item_academic.setText(array_course_spinner.get(position).getCourseName());
        spinner_item_academic.setTypeface(regular);

        return v;
    }
}
