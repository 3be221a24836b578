/*
 * Builds one list row per StudentTimeTablePOJO, showing academic year, course, batch, section and
 * division names in the Raleway faces. Two stored preferences shape every row: a dynamic label put
 * before the t4 caption, and a boolean that shows or hides the division line. The row's icon
 * replaces the contents of R.id.frame in the hosting activity with a new SearchTimeTableFragment,
 * so the adapter's context must be an AppCompatActivity whose layout has that container.
 */
package com.brireto.educationerp.adapter.StudentModule;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brireto.educationerp.Fragement.Academics.TimeTable.SearchTimeTableFragment;
import com.brireto.educationerp.POJO.StudentModule.StudentTimeTablePOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.FontAwesomeTextview;

import java.util.ArrayList;
import java.util.Map;

public class StudentTimeTableAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    ArrayList<StudentTimeTablePOJO> array_timetable_student;
    SharedPreferences sharedpreferences;
    TextView academic_year,course_name,batch_name,t1,t2,t3,t4,t5,section_name,div_name,error;
    FontAwesomeTextview view_timetable;
    Map<String, String> params;
    AppController appController;
    LinearLayout ll_division;

    private String blockCharacterSet = "~#^|$%&*!@0123456789_;-:";

    /**
     * Keeps the caller's list by reference; the row count and contents follow it.
     */
    public StudentTimeTableAdapter(Context context,
                                   ArrayList<StudentTimeTablePOJO> array_timetable_student) {
        this.context = context;
        this.array_timetable_student = array_timetable_student;
    }


    @Override
    public int getCount() {
        return array_timetable_student.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the POJO, so callers index array_timetable_student directly.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflates a new row per call without reusing convertView, so the visibility set below
        // never carries over between rows.
        View itemView = inflater.inflate(R.layout.list_student_timetable, parent, false);

        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        Typeface Raleway_SemiBold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface Raleway_Regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
        appController = (AppController) context.getApplicationContext();

        academic_year = (TextView) itemView.findViewById(R.id.academic_year);
        course_name = (TextView) itemView.findViewById(R.id.course_name);
        batch_name = (TextView) itemView.findViewById(R.id.batch_name);
        section_name = (TextView) itemView.findViewById(R.id.section_name);
        div_name = (TextView) itemView.findViewById(R.id.div_name);

        t1 = (TextView)itemView.findViewById(R.id.t1);
        t1.setTypeface(Raleway_SemiBold);
        t2 = (TextView)itemView.findViewById(R.id.t2);
        t2.setTypeface(Raleway_SemiBold);
        t3 = (TextView)itemView.findViewById(R.id.t3);
        t3.setTypeface(Raleway_SemiBold);
        t4 = (TextView)itemView.findViewById(R.id.t4);
        t4.setTypeface(Raleway_SemiBold);
        t5 = (TextView)itemView.findViewById(R.id.t5);
        t5.setTypeface(Raleway_SemiBold);
        ll_division = (LinearLayout)itemView.findViewById(R.id.ll_division);

        academic_year.setTypeface(Raleway_Regular);
        course_name.setTypeface(Raleway_Regular);
        batch_name.setTypeface(Raleway_Regular);
        section_name.setTypeface(Raleway_Regular);
        div_name.setTypeface(Raleway_Regular);


        // With no stored label this is empty, and t4 shows only ": ".
        String get_dynamic_label = String.valueOf(sharedpreferences.getString(context.getString(R.string.DYNAMICLABEL), "" + ""));
        t4.setText(get_dynamic_label + ": ");

        view_timetable = (FontAwesomeTextview) itemView.findViewById(R.id.view_timetable);
        view_timetable.setTypeface(font);

        // String.valueOf on a boolean yields exactly "true" or "false", so one of the two branches
        // runs for every row; the default false hides the division line.
        String allow_vision = String.valueOf(sharedpreferences.getBoolean(context.getString(R.string.key_login_allowvision), false));
        if (allow_vision.equals("true")){
            ll_division.setVisibility(View.VISIBLE);
        }
        else if (allow_vision.equals("false")){
            ll_division.setVisibility(View.GONE);
        }

        academic_year.setText(array_timetable_student.get(position).getAcademicNAme());
        course_name.setText(array_timetable_student.get(position).getCourseName());
        batch_name.setText(array_timetable_student.get(position).getBatchName());
        section_name.setText(array_timetable_student.get(position).getSectionName());
        div_name.setText(array_timetable_student.get(position).getDivName());

        // The listener uses no row data and the fragment gets no arguments, so every row opens the
        // same search screen.
        view_timetable.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                SearchTimeTableFragment fragment = new SearchTimeTableFragment();
                // The cast requires the context to be an AppCompatActivity; any other context
                // throws ClassCastException at click time, not when the adapter is built.
                FragmentTransaction fragmentTransaction = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, fragment);
                // No addToBackStack call is made, so Back does not return to this list from the
                // search fragment.
                fragmentTransaction.commit();

            }
        });

        return itemView;
    }
}
