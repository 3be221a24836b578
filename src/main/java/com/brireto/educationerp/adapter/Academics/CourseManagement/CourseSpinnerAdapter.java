/*
 * Fills a spinner with course names, one row per CreateSectionCourseSpinner entry, each drawn in
 * the regular typeface.
 */
package com.brireto.educationerp.adapter.Academics.CourseManagement;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Academics.CourseManagement.CreateSectionCourseSpinner;
import com.brireto.educationerp.R;

import java.util.ArrayList;

public class CourseSpinnerAdapter extends BaseAdapter {
    Context context;
    TextView spinner_item_academic;
    ArrayList<CreateSectionCourseSpinner> array_course_spinner;
    LayoutInflater inflater;
    public CourseSpinnerAdapter(Context context, ArrayList<CreateSectionCourseSpinner> array_course_spinner) {
        this.context=context;
        this.array_course_spinner=array_course_spinner;
    }

    @Override
    public int getCount() {
        // The count follows the list passed to the constructor, which is kept by reference.
        return array_course_spinner.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the entry, so a selection handler gets an index to look up in
        // array_course_spinner.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call inflates a new row and loads the font asset again instead of reusing
        // convertView; the spinner_item_academic field ends up pointing at the last row built.
        inflater=(LayoutInflater)context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        View rowView=inflater.inflate(R.layout.list_spinner_createsectionbatch,parent,false);
        Typeface type1= Typeface.createFromAsset(context.getAssets(),"fonts/Raleway-SemiBold.ttf");
        Typeface type= Typeface.createFromAsset(context.getAssets(),"fonts/Raleway-Regular.ttf");
        spinner_item_academic=(TextView)rowView.findViewById(R.id.spinner_item_batch);
        spinner_item_academic.setText(array_course_spinner.get(position).getCourseName());
        spinner_item_academic.setTypeface(type);
        return rowView;
    }
}
