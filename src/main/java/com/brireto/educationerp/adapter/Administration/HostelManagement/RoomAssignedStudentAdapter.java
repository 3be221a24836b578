/*
 * Shows each student assigned to a room as a row: student number, name, section, academic year and
 * course. Each value sits under a semibold caption. getView builds a brand-new row on every call
 * and fills it straight from the list at that position. The view fields are shared by all rows, so
 * after any call they point into the row built last. The layout list_assigned_room must provide
 * the ten text view ids looked up here.
 */
package com.brireto.educationerp.adapter.Administration.HostelManagement;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Administration.HostelManagement.RoomAssignedStudentPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.Map;

public class RoomAssignedStudentAdapter extends BaseAdapter {

    Context context;
    /**
     * Kept by reference; getCount and getView read it live, so the caller must call
     * notifyDataSetChanged after editing it.
     */
    ArrayList<RoomAssignedStudentPOJO> array_assigned_student;
    LayoutInflater inflater;
    SharedPreferences sharedpreferences;
    TextView student_no,student_name,section_txt,academic_year,course_name;
    TextView t1,t2,t3,t4,t5;
    AppController appController;
    Map<String, String> params;
    PostCallWSTask postcalltask;

    public RoomAssignedStudentAdapter(Context contex ,  ArrayList<RoomAssignedStudentPOJO> array_assigned_student){
        this.context=contex;
        this.array_assigned_student=array_assigned_student;
    }

    @Override
    public int getCount() {
        // An empty list yields zero rows and getView is then never called.
        return array_assigned_student.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself rather than the student item, matching getItemId.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) ;
        // convertView is ignored and the row is inflated anew each time, so no state carries over
        // from a previous row.
        final View view = inflater.inflate(R.layout.list_assigned_room , parent , false);

        //Getting SharedPreference
        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        Typeface font_fontawesome= Typeface.createFromAsset(context.getAssets() , "fonts/fontawesome-webfont.ttf");
        Typeface font_semibold= Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface font_regular= Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");


        // The application context is cast to AppController, so this adapter only works in an app
        // whose Application class is AppController.
        appController = (AppController) context.getApplicationContext();


        student_no = (TextView)view.findViewById(R.id.student_no);
        student_name = (TextView)view.findViewById(R.id.student_name);
        section_txt = (TextView)view.findViewById(R.id.section_txt);
        academic_year = (TextView)view.findViewById(R.id.academic_year);
        course_name = (TextView)view.findViewById(R.id.course_name);

        // Value fields use the regular face and captions t1–t5 below use semibold.
        student_no.setTypeface(font_regular);
        student_name.setTypeface(font_regular);
        section_txt.setTypeface(font_regular);
        course_name.setTypeface(font_regular);
        academic_year.setTypeface(font_regular);

        t1 = (TextView)view.findViewById(R.id.t1);
        t1.setTypeface(font_semibold);
        t2 = (TextView)view.findViewById(R.id.t2);
        t2.setTypeface(font_semibold);
        t3 = (TextView)view.findViewById(R.id.t3);
        t3.setTypeface(font_semibold);
        t4 = (TextView)view.findViewById(R.id.t4);
        t4.setTypeface(font_semibold);
        t5 = (TextView)view.findViewById(R.id.t5);
        t5.setTypeface(font_semibold);

        // Text comes from the item at this position on each call; the getter names, including
        // getSectionNAme, are used as the POJO defines them.
        student_no.setText(array_assigned_student.get(position).getStudentNo());
        student_name.setText(array_assigned_student.get(position).getStudentName());
        section_txt.setText(array_assigned_student.get(position).getSectionNAme());
        academic_year.setText(array_assigned_student.get(position).getAcademicName());
        course_name.setText(array_assigned_student.get(position).getCourseName());

        return view;
    }
}
