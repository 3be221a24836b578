/*
 * Adapts a list of theory attendance records to list rows, one row per record. Each getView call
 * inflates a fresh row and loads the fonts from assets. It styles five heading labels in semibold
 * and five value labels in regular, then fills the values from the record at that position. The
 * list given to the constructor is kept by reference, so getCount and getView reflect whatever it
 * holds when the list view asks.
 */
package com.brireto.educationerp.adapter.Academics.AttendanceModule;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brireto.educationerp.POJO.StudentModule.StudentTheoryAttendancePOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;

import java.util.ArrayList;
import java.util.Map;

public class StudentTheoryAttendanceAdapter extends BaseAdapter {

    Context context;
    /**
     * The backing list; getView indexes it directly, so a position must be below its size.
     */
    ArrayList<StudentTheoryAttendancePOJO> array_theory_attendance;
    LayoutInflater inflater;

    SharedPreferences sharedpreferences;

    AlertDialog dialog;
    View customView;

    AppController appController;

    Map<String, String> params;

    /**
     * Heading labels of the row; here they only receive a font, and their text is not set in this
     * class.
     */
    TextView t1,t2,t3,t4,t5;

    /**
     * Value labels held as fields and reassigned on every getView call, so after a pass they point
     * at the last row inflated, not at any particular record.
     */
    TextView subject_name,total,present,present_percentage,al_text;

    ImageView close;

    public StudentTheoryAttendanceAdapter(Context context,
                                          ArrayList<StudentTheoryAttendancePOJO> array_theory_attendance) {
        this.context = context;
        this.array_theory_attendance=array_theory_attendance;
    }
    @Override
    public int getCount() {
        return array_theory_attendance.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, boxed as an Integer, not the record; code that needs the
        // record reads the list by position.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {

        // The recycled view argument is not reused: a new row is inflated each time, so nothing
        // from an earlier row carries over.
        inflater = (LayoutInflater) context
                .getSystemService(context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.list_student_theory, viewGroup,
                false);
        // ......................Session..................................
        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        Typeface font = Typeface.createFromAsset(context.getAssets(),"fonts/fontawesome-webfont.ttf");

        Typeface semibold = Typeface.createFromAsset(context.getAssets(),"fonts/Raleway-SemiBold.ttf");
        Typeface regular = Typeface.createFromAsset(context.getAssets(),"fonts/Raleway-Regular.ttf");

        t1=(TextView)view.findViewById(R.id.t1);
        t1.setTypeface(semibold);

        t2=(TextView)view.findViewById(R.id.t2);
        t2.setTypeface(semibold);

        t3=(TextView)view.findViewById(R.id.t3);
        t3.setTypeface(semibold);

        t4=(TextView)view.findViewById(R.id.t4);
        t4.setTypeface(semibold);

        t5=(TextView)view.findViewById(R.id.t5);
        t5.setTypeface(semibold);

        appController = (AppController) context.getApplicationContext();

        subject_name = (TextView) view.findViewById(R.id.subject_name);
        total = (TextView) view.findViewById(R.id.total);
        present = (TextView) view.findViewById(R.id.present);
        present_percentage = (TextView) view.findViewById(R.id.present_percentage);
        al_text = (TextView) view.findViewById(R.id.al_text);

        subject_name.setTypeface(regular);
        total.setTypeface(regular);
        present.setTypeface(regular);
        present_percentage.setTypeface(regular);
        al_text.setTypeface(regular);

        // Each value is copied as-is from the record at position i; for a record with total 40 and
        // present 30 the row shows those two strings and whatever percentage text the record
        // carries, as nothing is computed here.
        subject_name.setText(array_theory_attendance.get(i).getSubject());
        total.setText(array_theory_attendance.get(i).getTotal());
        present.setText(array_theory_attendance.get(i).getPresent());
        present_percentage.setText(array_theory_attendance.get(i).getPercentage());
        al_text.setText(array_theory_attendance.get(i).getAL());


        return view;
    }
}
