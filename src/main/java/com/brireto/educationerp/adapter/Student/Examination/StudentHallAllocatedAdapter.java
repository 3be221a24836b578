/*
 * Renders one row per allocated student in an examination hall list, taking student number, name,
 * batch and section from the objects passed to the constructor. getView inflates a new
 * hall-student row each time. It gives the four value fields a regular typeface and the views t1
 * to t4 a semibold one, then fills the values from the object at that position. The row views are
 * held in fields that each call overwrites, so they point only at the most recently built row.
 */
package com.brireto.educationerp.adapter.Student.Examination;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Student.Examination.StudentHallAllocatedPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.Map;

public class StudentHallAllocatedAdapter extends BaseAdapter {
    Context context;
    ArrayList<StudentHallAllocatedPOJO> student_list;
    LayoutInflater inflater;

    /**
     * Each getView call reassigns these, so once several rows exist they refer to the last row's
     * views. Read them only inside getView, right after they are set.
     */
    TextView error,student_no,student_name,batch_name,section_name,t1,t2,t3,t4;
    SharedPreferences sharedpreferences;
    AppController appController;
    Map<String, String> params;
    PostCallWSTask postcalltask;

    public StudentHallAllocatedAdapter(Context context, ArrayList<StudentHallAllocatedPOJO> student_list) {
        this.context = context;
        this.student_list = student_list;
    }

    @Override
    public int getCount() {
        return student_list.size();
    }

    /**
     * Returns the position itself as a boxed Integer, not the student object.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        // A new row is inflated for every position and the recycled view is ignored, so no
        // student's text can remain from another row.
        inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.list_hall_student, parent, false);

        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        Typeface fontawesome_webfont = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");

        //Base Application
        appController = (AppController)context.getApplicationContext();

        Typeface font_semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface font_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        student_no = (TextView)itemView.findViewById(R.id.student_no);
        student_name = (TextView)itemView.findViewById(R.id.student_name);
        batch_name = (TextView)itemView.findViewById(R.id.batch_name);
        section_name = (TextView)itemView.findViewById(R.id.section_name);

        student_no.setTypeface(font_regular);
        student_name.setTypeface(font_regular);
        batch_name.setTypeface(font_regular);
        section_name.setTypeface(font_regular);

        t1 = (TextView)itemView.findViewById(R.id.t1);
        t1.setTypeface(font_semibold);
        t2 = (TextView)itemView.findViewById(R.id.t2);
        t2.setTypeface(font_semibold);
        t3 = (TextView)itemView.findViewById(R.id.t3);
        t3.setTypeface(font_semibold);
        t4 = (TextView)itemView.findViewById(R.id.t4);
        t4.setTypeface(font_semibold);

        // All four lookups read the same element at this position and pass the getter values
        // straight to setText, with no formatting. The position must be below student_list.size(),
        // which getCount reports.
        student_no.setText(student_list.get(position).getStudentNO());
        student_name.setText(student_list.get(position).getStudentName());
        batch_name.setText(student_list.get(position).getBAtchName());
        section_name.setText(student_list.get(position).getSectionName());

        return itemView;
    }

}
