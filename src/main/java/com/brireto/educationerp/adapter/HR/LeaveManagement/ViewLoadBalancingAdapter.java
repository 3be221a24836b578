/*
 * Binds each entry of a list to a row that shows a date, weekday, class timing, batch, section,
 * subject, division and room or lab type, plus an assigned lecturer and an assigned subject. The
 * constructor reads the user's short date pattern from shared preferences once. getView then
 * reformats each row's date into that pattern through AppController.ConvertDate. An assigned
 * lecturer or subject whose value is the text "null" is shown as a red italic "Not Set" instead.
 */
package com.brireto.educationerp.adapter.HR.LeaveManagement;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.HR.LeaveManagement.ViewLoadBalancingPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;

import java.util.ArrayList;
import java.util.Map;

public class ViewLoadBalancingAdapter extends BaseAdapter {
    Context context;
    ArrayList<ViewLoadBalancingPOJO> array_load_balancing;
    LayoutInflater inflater;
    TextView error;
    Map<String, String> params;
    AppController appController;
    SharedPreferences sharedpreferences;
    /**
     * Display pattern for dates, read once in the constructor. It falls back to dd/MM/yyyy when
     * the preference key is missing.
     */
    String shared_short_date;
    private String blockCharacterSet = "~#^|$%&*!@0123456789_;-:";


    /**
     * These view fields are reassigned on every getView call, so after a pass they refer to the
     * last row bound, not to any particular row.
     */
    TextView date;
    TextView day;
    TextView time;
    TextView batch_name;
    TextView section_name;
    TextView subject_name;
    TextView div_name;
    TextView type;
    TextView assign_lecture;
    TextView assign_subject;
    TextView t1;
    TextView t2;
    TextView t3;
    TextView t4;
    TextView t5;
    TextView t6;
    TextView t7;
    TextView t8;
    TextView t9;
    TextView t10;


    public ViewLoadBalancingAdapter(Context context, ArrayList<ViewLoadBalancingPOJO> array_load_balancing) {

        this.context = context;
        this.array_load_balancing = array_load_balancing;
        // Same preferences file, EducationERP, that NationalHolidayListAdapter reads for its date
        // pattern and login values.
        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        shared_short_date = String.valueOf(sharedpreferences.getString(context.getString(R.string.short_display_date), "dd/MM/yyyy"));

    }

    @Override
    public int getCount() {
        return array_load_balancing.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.list_view_load_balance, parent, false);

        Typeface custom_font = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
        // The application object must be an AppController, or this cast throws. ConvertDate is
        // called on it below.
        appController = (AppController) context.getApplicationContext();
        Typeface custom_font_semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface custom_font_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        date = (TextView) v.findViewById(R.id.date);
        day = (TextView) v.findViewById(R.id.day);
        time = (TextView) v.findViewById(R.id.time);
        batch_name = (TextView) v.findViewById(R.id.batch_name);
        section_name = (TextView) v.findViewById(R.id.section_name);
        subject_name = (TextView) v.findViewById(R.id.subject_name);
        div_name = (TextView) v.findViewById(R.id.div_name);
        type = (TextView) v.findViewById(R.id.type);
        assign_lecture = (TextView) v.findViewById(R.id.assign_lecture);
        assign_subject = (TextView) v.findViewById(R.id.assign_subject);

        // The caption views t1 to t10 get the semibold face, and the ten value views below get the
        // regular face.
        t1 = (TextView) v.findViewById(R.id.t1);
        t1.setTypeface(custom_font_semibold);

        t2 = (TextView) v.findViewById(R.id.t2);
        t2.setTypeface(custom_font_semibold);

        t3 = (TextView) v.findViewById(R.id.t3);
        t3.setTypeface(custom_font_semibold);

        t4 = (TextView) v.findViewById(R.id.t4);
        t4.setTypeface(custom_font_semibold);

        t5 = (TextView) v.findViewById(R.id.t5);
        t5.setTypeface(custom_font_semibold);


        t6 = (TextView) v.findViewById(R.id.t6);
        t6.setTypeface(custom_font_semibold);

        t7 = (TextView) v.findViewById(R.id.t7);
        t7.setTypeface(custom_font_semibold);

        t8 = (TextView) v.findViewById(R.id.t8);
        t8.setTypeface(custom_font_semibold);

        t9 = (TextView) v.findViewById(R.id.t9);
        t9.setTypeface(custom_font_semibold);

        t10 = (TextView) v.findViewById(R.id.t10);
        t10.setTypeface(custom_font_semibold);


        date.setTypeface(custom_font_regular);
        day.setTypeface(custom_font_regular);
        time.setTypeface(custom_font_regular);
        batch_name.setTypeface(custom_font_regular);
        section_name.setTypeface(custom_font_regular);
        subject_name.setTypeface(custom_font_regular);
        div_name.setTypeface(custom_font_regular);
        type.setTypeface(custom_font_regular);
        assign_lecture.setTypeface(custom_font_regular);
        assign_subject.setTypeface(custom_font_regular);


        // Drops the last eight characters of the raw date and parses the remainder as MM-dd-yyyy.
        // For example, an 18-character value keeps its first 10. A date shorter than eight
        // characters makes substring throw.
        String date_format = array_load_balancing.get(position).getDate().substring(0, array_load_balancing.get(position).getDate().length() - 8);

        // Converts from the month-day-year form into the stored display pattern. With the default,
        // the order becomes day/month/year with slashes.
        date.setText(appController.ConvertDate(date_format, "MM-dd-yyyy", shared_short_date));
        day.setText(array_load_balancing.get(position).getWeekName());
        time.setText(array_load_balancing.get(position).getClassTiming());
        batch_name.setText(array_load_balancing.get(position).getBatchName());
        section_name.setText(array_load_balancing.get(position).getSectionNAme());
        subject_name.setText(array_load_balancing.get(position).getSubjectName());
        div_name.setText(array_load_balancing.get(position).getDivisionNAme());
        type.setText(array_load_balancing.get(position).getEmpRoomLAbTypeName());

        // A missing assignment is detected by the literal text "null", not by a Java null, so a
        // real null from the getter would throw here. The check is made on the assignment ID,
        // while the lecturer name is what gets displayed.
        if(array_load_balancing.get(position).getLeaveAssignID().equals("null"))
        {
            assign_lecture.setText("Not Set");
            assign_lecture.setTextColor(Color.RED);
            // Passing null to setTypeface with ITALIC replaces the regular face set above with the
            // default family in italic, so "Not Set" rows look different from filled ones.
            assign_lecture.setTypeface(null, Typeface.ITALIC);
        }
        else {
            assign_lecture.setText(array_load_balancing.get(position).getLEaveAssignedLEcturerName());

        }
        // The subject is checked on its own field, so a row can show an assigned lecturer with a
        // "Not Set" subject, or the reverse.
        if(array_load_balancing.get(position).getLEaveAssignedSubjectNAme().equals("null"))
        {
            assign_subject.setText("Not Set");
            assign_subject.setTextColor(Color.RED);
            assign_subject.setTypeface(null, Typeface.ITALIC);
        }
        else
        {
            assign_subject.setText(array_load_balancing.get(position).getLEaveAssignedSubjectNAme());

        }



        return v;
    }


}
