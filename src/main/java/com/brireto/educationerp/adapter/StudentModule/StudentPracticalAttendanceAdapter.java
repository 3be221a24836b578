/*
 * Builds one list row per StudentPracticalAttendancePOJO, showing subject, total, present count,
 * percentage and AL text exactly as the getters return them, with no arithmetic done here. A new
 * row is inflated on each call and its label views t1 to t5 get the semibold face. getItem and
 * getItemId both return the position, so row data is reached only through the list.
 */
package com.brireto.educationerp.adapter.StudentModule;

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

import com.brireto.educationerp.POJO.StudentModule.StudentPracticalAttendancePOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;

import java.util.ArrayList;
import java.util.Map;

public class StudentPracticalAttendanceAdapter extends BaseAdapter{
    Context context;
    LayoutInflater inflater;
    ArrayList<StudentPracticalAttendancePOJO> array_practical_attendance;
    SharedPreferences sharedpreferences;
    TextView subject_name,total,present,present_percentage,al_text,t1,t2,t3,t4,t5;
    Map<String, String> params;
    AppController appController;
    ImageView close;
    View customView;
    AlertDialog dialog;

    /**
     * Stores the caller's list by reference; later changes to it show up once the list view
     * redraws.
     */
    public StudentPracticalAttendanceAdapter(Context context,
                                             ArrayList<StudentPracticalAttendancePOJO> array_practical_attendance) {
        this.context = context;
        this.array_practical_attendance = array_practical_attendance;
    }


    @Override
    public int getCount() {
        return array_practical_attendance.size();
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
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Uses the list_student_theory layout, so every id looked up below must exist in that
        // layout or findViewById returns null and setTypeface fails.
        View itemView = inflater.inflate(R.layout.list_student_theory, parent, false);

        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        Typeface font =  Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
        Typeface Raleway_SemiBold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface Raleway_Regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        appController = (AppController) context.getApplicationContext();
        subject_name = (TextView)itemView.findViewById(R.id.subject_name);
        total = (TextView)itemView.findViewById(R.id.total);
        present = (TextView)itemView.findViewById(R.id.present);
        present_percentage = (TextView)itemView.findViewById(R.id.present_percentage);
        al_text = (TextView)itemView.findViewById(R.id.al_text);

        subject_name.setTypeface(Raleway_Regular);
        total.setTypeface(Raleway_Regular);
        present.setTypeface(Raleway_Regular);
        present_percentage.setTypeface(Raleway_Regular);
        al_text.setTypeface(Raleway_Regular);

        // Values are shown as supplied; the percentage is not recomputed from total and present,
        // so a mismatch in the data appears as is.
        subject_name.setText(array_practical_attendance.get(position).getSubject());
        total.setText(array_practical_attendance.get(position).getTotal());
        present.setText(array_practical_attendance.get(position).getPresent());
        present_percentage.setText(array_practical_attendance.get(position).getPercentage());
        al_text.setText(array_practical_attendance.get(position).getAL());

        // Only the caption views t1 to t5 get the semibold face, so they stand apart from the
        // regular-weight values set above.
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

        return itemView;
    }
}
