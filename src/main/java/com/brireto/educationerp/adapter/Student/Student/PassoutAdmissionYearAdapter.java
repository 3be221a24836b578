/*
 * Feeds a spinner with admission years: each getView inflates list_spinner_country and writes the
 * item's admission year into its one text view in the regular font.
 */
package com.brireto.educationerp.adapter.Student.Student;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Student.Student.PassoutAdmissionYearPOJO;
import com.brireto.educationerp.R;

import java.util.ArrayList;

public class PassoutAdmissionYearAdapter extends BaseAdapter {
    Context context;
    ArrayList<PassoutAdmissionYearPOJO> array_admission_spinner;
    LayoutInflater inflater;
    TextView spinner_item_academic;


    public PassoutAdmissionYearAdapter(Context context, ArrayList<PassoutAdmissionYearPOJO> array_admission_spinner){
        this.context = context;
        this.array_admission_spinner = array_admission_spinner;
    }

    @Override
    public int getCount() {
        return array_admission_spinner.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, not the year object.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // BaseAdapter's default getDropDownView calls getView, so the dropdown rows use this same
        // layout. A new view is inflated on every call.
        View itemView = inflater.inflate(R.layout.list_spinner_country, viewgroup, false);

        Typeface typeface= Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface typeface1= Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        spinner_item_academic = (TextView)itemView.findViewById(R.id.spinner_item_country);
        spinner_item_academic.setText(array_admission_spinner.get(i).getAdmissionYear());
        spinner_item_academic.setTypeface(typeface1);
        return itemView;
    }
}
