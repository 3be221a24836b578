/*
 * Shows one row per exam timetable entry with date, time, subject and hall number. As in the
 * marksheet adapter, getView inflates a new row per position, sets typefaces, and uses the role id
 * from shared preferences to show or hide the hall number block. It then fills the four text views
 * from the object at that position, putting a dash in place of an empty hall number.
 */
package com.brireto.educationerp.adapter.Student.Examination;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Student.Examination.ViewExamTimeTablePOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;

import java.util.ArrayList;
import java.util.Map;

public class ViewExamTimeTableAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;

    private String blockCharacterSet = "~#^|$%&*!@0123456789_;-:";
    String role_ID;
    /**
     * Held by reference from the constructor, so the row count and contents follow whatever the
     * caller keeps in this list.
     */
    ArrayList<ViewExamTimeTablePOJO> array_view_exam;
    TextView error, exam_date, exam_time, subject, hall_no, t1, t2, t3, t4;
    SharedPreferences sharedpreferences;
    AppController appController;
    Map<String, String> params;
    LinearLayout hall_no_linear;

    public ViewExamTimeTableAdapter(Context context, ArrayList<ViewExamTimeTablePOJO> array_view_exam) {
        this.context = context;
        this.array_view_exam = array_view_exam;
    }

    @Override
    public int getCount() {
        return array_view_exam.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position as a boxed Integer rather than the timetable entry.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        // Inflating anew on each call means no view state, including visibility, carries over from
        // another row.
        View itemView = inflater.inflate(R.layout.list_view_exam_timetable, parent, false);

        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        Typeface fontawesome_webfont = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");

        //Base Application
        appController = (AppController) context.getApplicationContext();

        Typeface font_semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface font_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        t1 = (TextView) itemView.findViewById(R.id.t1);
        t1.setTypeface(font_semibold);
        t2 = (TextView) itemView.findViewById(R.id.t2);
        t2.setTypeface(font_semibold);
        t3 = (TextView) itemView.findViewById(R.id.t3);
        t3.setTypeface(font_semibold);
        t4 = (TextView) itemView.findViewById(R.id.t4);
        t4.setTypeface(font_semibold);

        //Hall No Linear Layout
        hall_no_linear = (LinearLayout) itemView.findViewById(R.id.hall_no_linear);

        //Text View
        exam_date = (TextView) itemView.findViewById(R.id.exam_date);
        exam_time = (TextView) itemView.findViewById(R.id.exam_time);
        subject = (TextView) itemView.findViewById(R.id.subject);
        hall_no = (TextView) itemView.findViewById(R.id.hall_no);
        exam_date.setTypeface(font_regular);
        exam_time.setTypeface(font_regular);
        subject.setTypeface(font_regular);
        hall_no.setTypeface(font_regular);

        // The int role id read with a default of 0 is compared as text. A stored 5 becomes "5" and
        // makes the block visible, while an absent value yields "0" and hides it. The hall text is
        // still set below whether or not the block is visible.
        role_ID = String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_roleid), 0));
        if (role_ID.equals("4") || role_ID.equals("5")) {
            hall_no_linear.setVisibility(View.VISIBLE);
        } else {
            hall_no_linear.setVisibility(View.GONE);
        }
        // Date and time strings come straight from the object, so their format is whatever the
        // object holds. No parsing happens here.
        exam_date.setText(array_view_exam.get(position).getExamDate());
        exam_time.setText(array_view_exam.get(position).getExamTime());
        subject.setText(array_view_exam.get(position).getSubjectNAme());
        hall_no.setText(array_view_exam.get(position).getHallNo());

        // Only an empty value is replaced: a hall number such as "H-12" is shown as is, while ""
        // becomes "-". The check runs after setText, so the dash overrides the empty value.
        if (hall_no.getText().toString().equals("") || hall_no.getText().toString().equals(null)) {
            hall_no.setText("-");
        }

        return itemView;
    }
}
