/*
 * Supplies spinner rows that show each graduation year, inflating a fresh country-style row on
 * every call and styling its text with the regular font.
 */
package com.brireto.educationerp.adapter.Student.Student;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Student.Student.GraduationYearPOJO;
import com.brireto.educationerp.R;

import java.util.ArrayList;

public class GraduationYearAdapter extends BaseAdapter {

    LayoutInflater inflater;
    TextView spinner_item_academic;
    ArrayList<GraduationYearPOJO> array_graduation_year;
    Context context;

    public GraduationYearAdapter(Context context,
                                 ArrayList<GraduationYearPOJO> array_graduation_year) {

        this.context = context;

        this.array_graduation_year = array_graduation_year;
    }

    @Override
    public int getCount() {
        return array_graduation_year.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position index, not the year object. Callers must look the year up in their
        // own list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Does not reuse convertView, so each visible row is a newly inflated view that is not
        // attached to the parent.
        View listView = inflater.inflate(R.layout.list_spinner_country, parent, false);
        Typeface.createFromAsset(context.getAssets(),
                "fonts/Raleway-SemiBold.ttf");

        Typeface raleway_regular = Typeface.createFromAsset(context.getAssets(),
                "fonts/Raleway-Regular.ttf");

        spinner_item_academic = (TextView) listView.findViewById(R.id.spinner_item_country);
        // The row text is the graduation year of the list entry at this position.
        spinner_item_academic.setText(array_graduation_year.get(position).getGraduationYear());
        spinner_item_academic.setTypeface(raleway_regular);
        return listView;
    }
}
