/*
 * Renders one row per course with its name and two switches, one driven by the timetable flag and
 * one by the SMS status flag, both kept as the strings "true" or "false" on CourseLIstMainPOJO.
 * Toggling a switch flips the stored string in the shared list and hands the whole list to
 * AppController through setArray_course. getView also hands it over on every render, so the
 * application-level copy follows the rows shown. The list is the one passed to the constructor, so
 * edits here are visible to whoever created the adapter.
 */
package com.brireto.educationerp.adapter.Settings.Additional;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Settings.Additional.CourseLIstMainPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.Map;

public class CourseListMainAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    Switch switch_attendance, switch_notification;
    TextView course_name, error;
    SharedPreferences sharedpreferences;
    PostCallWSTask postcalltask;
    Map<String, String> params;
    ArrayList<CourseLIstMainPOJO> array_course_list;
    AppController appController;

    public CourseListMainAdapter(Context context, ArrayList<CourseLIstMainPOJO> array_course_list) {
        this.context = context;
        this.array_course_list = array_course_list;
    }

    @Override
    public int getCount() {
        return array_course_list.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.list_course_setting, parent, false);

        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);


        Typeface fontawesome = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
        Typeface semi_bold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
        // The application object is cast to AppController, so the app must declare that class as
        // its Application or this cast fails.
        appController = (AppController) context.getApplicationContext();

        course_name = (TextView) view.findViewById(R.id.course_name);
        switch_attendance = (Switch) view.findViewById(R.id.switch_attendance);
        switch_notification = (Switch) view.findViewById(R.id.switch_notification);

        course_name.setText(array_course_list.get(position).getCourseName());
        course_name.setTypeface(regular);

        // Only the exact string "true" checks the switch; "false", other casing or any other text
        // leaves it off, and a null flag throws here.
        if (array_course_list.get(position).getTimetableFlag().equals("true")) {
            switch_attendance.setChecked(true);
        } else {
            switch_attendance.setChecked(false);
        }

        if (array_course_list.get(position).getSMSStatusFlag().equals("true")) {
            switch_notification.setChecked(true);
        } else {
            switch_notification.setChecked(false);
        }

        // Attached after the setChecked calls above, so setting the initial state does not fire
        // it. It ignores isChecked and inverts the stored string instead, e.g. "true" becomes
        // "false", then republishes the list.
        switch_attendance.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (array_course_list.get(position).getTimetableFlag().equals("true")) {
                    array_course_list.get(position).setTimetableFlag("false");
                    appController.setArray_course(array_course_list);
                } else {
                    array_course_list.get(position).setTimetableFlag("true");
                    appController.setArray_course(array_course_list);
                }
            }
        });

        // Same inversion for the SMS status flag, kept separate from the timetable flag.
        switch_notification.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (array_course_list.get(position).getSMSStatusFlag().equals("true")) {
                    array_course_list.get(position).setSMSStatusFlag("false");
                    appController.setArray_course(array_course_list);
                } else {
                    array_course_list.get(position).setSMSStatusFlag("true");
                    appController.setArray_course(array_course_list);
                }
            }
        });


        // Publishes the list on every render even when nothing was toggled, so AppController holds
        // the current list reference once any row has been drawn.
        appController.setArray_course(array_course_list);
        return view;
    }


}
