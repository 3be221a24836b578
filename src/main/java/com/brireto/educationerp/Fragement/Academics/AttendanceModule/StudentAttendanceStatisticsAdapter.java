/*
 * Shows each student's subject-wise attendance statistics as one row of a list widget. The list is
 * held by reference and read on each call, and getCount follows its current size. getView builds
 * every row from scratch: it inflates the layout, sets the fonts, looks up the views and copies
 * the five values of the POJO at that position into them.
 */
package com.brireto.educationerp.Fragement.Academics.AttendanceModule;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Academics.AttendanceModule.StudentAttendanceStatisticsPOJO;
import com.brireto.educationerp.R;

import java.util.ArrayList;

/**
 * One row per student of the subject-wise attendance statistics: number, name, total and present
 * lectures and the average, shown as the server sends them.
 */
public class StudentAttendanceStatisticsAdapter extends BaseAdapter {
    Context context;
    ArrayList<StudentAttendanceStatisticsPOJO> array_statistics_list;
    LayoutInflater inflater;
    TextView t1, t2, t3, t4, t5;
    TextView student_no, student_name, total_lecture, present_lecture, average;

    public StudentAttendanceStatisticsAdapter(Context context, ArrayList<StudentAttendanceStatisticsPOJO> array_statistics_list) {
        this.context = context;
        this.array_statistics_list = array_statistics_list;
    }

    @Override
    public int getCount() {
        return array_statistics_list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the row's POJO; row data is read straight from
        // the list in getView.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not reused, so each call returns
        // views of its own.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = inflater.inflate(R.layout.list_attendance_statistics, parent, false);
        // Both fonts are loaded from assets on each call; semibold goes to the five heading labels
        // and regular to the five value fields.
        Typeface semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        // The view fields are overwritten on every call, so afterwards they refer only to the row
        // built most recently.
        t1 = (TextView) rowView.findViewById(R.id.t1);
        t2 = (TextView) rowView.findViewById(R.id.t2);
        t3 = (TextView) rowView.findViewById(R.id.t3);
        t4 = (TextView) rowView.findViewById(R.id.t4);
        t5 = (TextView) rowView.findViewById(R.id.t5);
        t1.setTypeface(semibold);
        t2.setTypeface(semibold);
        t3.setTypeface(semibold);
        t4.setTypeface(semibold);
        t5.setTypeface(semibold);

        student_no = (TextView) rowView.findViewById(R.id.student_no);
        student_name = (TextView) rowView.findViewById(R.id.student_name);
        total_lecture = (TextView) rowView.findViewById(R.id.total_lecture);
        present_lecture = (TextView) rowView.findViewById(R.id.present_lecture);
        average = (TextView) rowView.findViewById(R.id.average);

        // position must lie within the list's size, which getCount reports.
        StudentAttendanceStatisticsPOJO pojo = array_statistics_list.get(position);
        student_no.setText(pojo.getStudentNo());
        student_name.setText(pojo.getStudentName());
        total_lecture.setText(pojo.getTotalLecture());
        present_lecture.setText(pojo.getPresentLecture());
        average.setText(pojo.getAverage());

        student_no.setTypeface(regular);
        student_name.setTypeface(regular);
        total_lecture.setTypeface(regular);
        present_lecture.setTypeface(regular);
        average.setTypeface(regular);
        return rowView;
    }
}
