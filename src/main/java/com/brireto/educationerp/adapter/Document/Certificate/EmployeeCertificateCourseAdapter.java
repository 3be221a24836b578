/*
 * Feeds a course picker for employee certificates. Each row is a fresh list_spinner_country layout
 * whose text view shows the course name at that position, in Raleway Regular from assets. It
 * shares the country spinner's layout and view id, so any change to that layout also changes this
 * picker.
 */
package com.brireto.educationerp.adapter.Document.Certificate;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Document.Certificate.EmployeeCertificateCoursePOJO;
import com.brireto.educationerp.R;

import java.util.ArrayList;

public class EmployeeCertificateCourseAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    ArrayList<EmployeeCertificateCoursePOJO> array_course_spinner;
    TextView spinner_item_academic;
    SharedPreferences sharedpreferences;

    public EmployeeCertificateCourseAdapter(Context applicationContext, ArrayList<EmployeeCertificateCoursePOJO> array_course_spinner) {
        this.context = applicationContext;
        this.array_course_spinner = array_course_spinner;
    }

    @Override
    public int getCount() {
        return array_course_spinner.size();
    }

    @Override
    public Object getItem(int i) {
        // getItem and getItemId both return the index, so a selection listener reads the course
        // from the list it passed in rather than from getItemAtPosition.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.list_spinner_country, parent, false);

        Typeface raleway_semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface raleway_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
        // The field is reassigned on every getView call, so it refers only to the text view of the
        // latest row built.
        spinner_item_academic = (TextView) view.findViewById(R.id.spinner_item_country);
        spinner_item_academic.setText(array_course_spinner.get(position).getCourseName());
        spinner_item_academic.setTypeface(raleway_regular);
        return view;
    }
}
