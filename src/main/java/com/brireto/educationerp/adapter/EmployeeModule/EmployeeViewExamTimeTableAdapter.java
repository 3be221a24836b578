/*
 * Renders an employee's exam timetable as list rows, each showing a hall number, exam time and
 * subject. Every getView call inflates a fresh row from list_employee_timetable. It gives the
 * three caption labels the semibold face and the three value fields the regular face. It then
 * copies the record's fields at that position into the value fields.
 */
package com.brireto.educationerp.adapter.EmployeeModule;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.EmployeeModule.EmployeeViewExamTImeTablePOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;

import java.util.ArrayList;
import java.util.Map;

public class EmployeeViewExamTimeTableAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    SharedPreferences sharedpreferences;
    private String blockCharacterSet = "~#^|$%&*!@0123456789_;-:";
    TextView  t1, t2, t3, error,hall_no,exam_time,subject;
    ArrayList<EmployeeViewExamTImeTablePOJO> array_employee_timetable;
    AppController appController;
    Map<String, String> params;
    public EmployeeViewExamTimeTableAdapter(Context c, ArrayList<EmployeeViewExamTImeTablePOJO> EmployeeExamTimetable_list) {
        context = c;
        array_employee_timetable = EmployeeExamTimetable_list;
    }
    @Override
    public int getCount() {
        return array_employee_timetable.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, so callers index their own list to reach the timetable
        // entry.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A fresh row is inflated per call without reusing convertView, so each row starts with
        // empty fields.
        View itemview = inflater.inflate(R.layout.list_employee_timetable, parent, false);
        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        Typeface font_icons = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");

        // Casting to AppController requires that class to be the app's Application, otherwise this
        // line throws.
        appController = (AppController)context.getApplicationContext();
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface font1 = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        // t1 to t3 are the fixed captions over hall, time and subject and get the semibold face.
        t1=(TextView)itemview.findViewById(R.id.t1);
        t1.setTypeface(font);
        t2=(TextView)itemview.findViewById(R.id.t2);
        t2.setTypeface(font);
        t3=(TextView)itemview.findViewById(R.id.t3);
        t3.setTypeface(font);

        hall_no=(TextView)itemview.findViewById(R.id.hall_no);
        exam_time=(TextView)itemview.findViewById(R.id.exam_time);
        subject=(TextView)itemview.findViewById(R.id.subject);

        hall_no.setTypeface(font1);
        exam_time.setTypeface(font1);
        subject.setTypeface(font1);

        // All three values come from the record at this position, which getCount limits to the
        // list size.
        hall_no.setText(array_employee_timetable.get(position).getHallNo());
        // The exam time is shown exactly as the record's display string, with no date or time
        // conversion done here.
        exam_time.setText(array_employee_timetable.get(position).getDisplayExamTIme());
        subject.setText(array_employee_timetable.get(position).getSubject());
        return itemview;
    }
}
