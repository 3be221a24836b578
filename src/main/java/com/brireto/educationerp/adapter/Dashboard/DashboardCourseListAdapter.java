/*
 * Turns course records into dashboard rows, inflating list_dashboard_course for each position. The
 * course name and student count are set in the regular font loaded from assets.
 */
package com.brireto.educationerp.adapter.Dashboard;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Dashboard.DashoboardCourseWisePOJO;
import com.brireto.educationerp.R;

import java.util.ArrayList;

/**
 * Dashboard course card: one row per course with its number of students, under the card's
 * "course" and "students" headings.
 */
public class DashboardCourseListAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    ArrayList<DashoboardCourseWisePOJO> array_course_list;
    /**
     * Reassigned on each getView call, so they only point at the last row built.
     */
    TextView txt_course_name, txt_student_count;

    public DashboardCourseListAdapter(Context context, ArrayList<DashoboardCourseWisePOJO> array_course_list) {
        this.context = context;
        this.array_course_list = array_course_list;
    }

    @Override
    public int getCount() {
        return array_course_list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position index, not the course object; callers index array_course_list
        // themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not reused, so each call inflates a new row and reloads the font.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.list_dashboard_course, parent, false);
        Typeface font_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        txt_course_name = (TextView) itemView.findViewById(R.id.txt_course_name);
        txt_student_count = (TextView) itemView.findViewById(R.id.txt_student_count);
        txt_course_name.setTypeface(font_regular);
        txt_student_count.setTypeface(font_regular);

        txt_course_name.setText(array_course_list.get(position).getCourseName());
        // The count is passed to setText as returned by getNoOfCount, with no formatting.
        txt_student_count.setText(array_course_list.get(position).getNoOfCount());
        return itemView;
    }
}
