/*
 * Fills a spinner with course names, one row per CreateBAtchCourseSpinnerPOJO entry, drawn through
 * the same list_spinner_country layout used for other simple spinners.
 */
package com.brireto.educationerp.adapter.Academics.CourseManagement;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Academics.CourseManagement.CreateBAtchCourseSpinnerPOJO;
import com.brireto.educationerp.R;

import java.util.ArrayList;

public class CreateBAtchCourseAdapter extends BaseAdapter {
    Context context;
    TextView spinner_item_academic;
    ArrayList<CreateBAtchCourseSpinnerPOJO> array_courses_spinnerlist;
    LayoutInflater inflater;
    public CreateBAtchCourseAdapter(Context context, ArrayList<CreateBAtchCourseSpinnerPOJO> array_courses_spinnerlist) {
        this.context=context;
        this.array_courses_spinnerlist=array_courses_spinnerlist;
    }

    @Override
    public int getCount() {
        // The size comes straight from the list handed to the constructor, held by reference.
        return array_courses_spinnerlist.size();
    }

    @Override
    public Object getItem(int position) {
        // The index is returned as the item, so code reacting to a selection reads
        // array_courses_spinnerlist itself.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Nothing is reused between calls: each row is inflated anew and the font asset is read
        // again, and spinner_item_academic keeps only the last row's text view.
        inflater=(LayoutInflater)context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        View rowView=inflater.inflate(R.layout.list_spinner_country,parent,false);
        Typeface type1= Typeface.createFromAsset(context.getAssets(),"fonts/Raleway-SemiBold.ttf");
        Typeface type= Typeface.createFromAsset(context.getAssets(),"fonts/Raleway-Regular.ttf");
        spinner_item_academic=(TextView)rowView.findViewById(R.id.spinner_item_country);
        spinner_item_academic.setText(array_courses_spinnerlist.get(position).getCourseName());
        spinner_item_academic.setTypeface(type);
        return rowView;
    }
}
