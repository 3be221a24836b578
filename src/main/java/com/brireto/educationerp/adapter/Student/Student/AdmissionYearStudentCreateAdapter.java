/*
 * Supplies spinner rows that show each admission year's text value, inflating a fresh row on every
 * call and styling its text with the regular font.
 */
package com.brireto.educationerp.adapter.Student.Student;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Student.Student.AdmissionYearStudentCreatePOJO;
import com.brireto.educationerp.R;

import java.util.ArrayList;

public class AdmissionYearStudentCreateAdapter extends BaseAdapter {

    LayoutInflater inflater;
    TextView spinner_item_academic;
    ArrayList<AdmissionYearStudentCreatePOJO> array_Admission_year;
    Context context;

    public AdmissionYearStudentCreateAdapter(Context context,
                                             ArrayList<AdmissionYearStudentCreatePOJO> array_Admission_year) {

        this.context = context;
        this.array_Admission_year = array_Admission_year;
    }

    @Override
    public int getCount() {
        return array_Admission_year.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position index, not the year object. Callers must index the list themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated every time without using convertView. Passing false leaves
        // attaching the row to the spinner.
        View listView = inflater.inflate(R.layout.list_spinner_createsectionbatch, parent, false);
        Typeface.createFromAsset(context.getAssets(),
                "fonts/Raleway-SemiBold.ttf");

        Typeface raleway_regular = Typeface.createFromAsset(context.getAssets(),
                "fonts/Raleway-Regular.ttf");

        spinner_item_academic = (TextView) listView.findViewById(R.id.spinner_item_batch);
        // The row text is the admission text value of the entry at this position.
        spinner_item_academic.setText(array_Admission_year.get(position).getAdmissionTextVAlue());
        spinner_item_academic.setTypeface(raleway_regular);
        return listView;
    }
}
