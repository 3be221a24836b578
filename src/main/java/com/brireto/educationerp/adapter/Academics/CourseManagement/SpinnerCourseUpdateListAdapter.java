/*
 * Supplies course names to a spinner: each position inflates a one-text row and shows that
 * record's course name in the regular typeface. Because only getView is overridden, BaseAdapter
 * also uses it for the drop-down rows.
 */
package com.brireto.educationerp.adapter.Academics.CourseManagement;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Academics.CourseManagement.CourseListUpdatePOJO;
import com.brireto.educationerp.R;

import java.util.ArrayList;

public class SpinnerCourseUpdateListAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;

    TextView spinner_item_academic;
    ArrayList<CourseListUpdatePOJO> course_spinner;


    public SpinnerCourseUpdateListAdapter(Context context, ArrayList<CourseListUpdatePOJO> course_spinner) {
        this.context = context;
        this.course_spinner = course_spinner;
    }

    @Override
    public int getCount() {
        return course_spinner.size();
    }

    /**
     * Returns the boxed position, not the record; the chosen course must be read from the list at
     * the selected position.
     */
    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }
    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // A fresh row is inflated every call and the passed-in view is ignored.
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View gridView = inflater.inflate(R.layout.list_spinner_country, viewGroup,
                false);

        final Typeface typeface_semibold_raleway = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        final Typeface typeface_regular_raleway = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");


        // The row layout is shared with the country spinner, hence the view id used here.
        spinner_item_academic = (TextView)gridView. findViewById(R.id.spinner_item_country);
        spinner_item_academic.setText(course_spinner.get(i).getCoursename());
        spinner_item_academic.setTypeface(typeface_regular_raleway);

        return gridView;

    }
}
