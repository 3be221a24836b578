/*
 * Feeds section names into a list or spinner, one row for each entry of the list passed to the
 * constructor. getView reads the section name at the requested position and shows it in the
 * regular font on the shared single-text row layout.
 */
package com.brireto.educationerp.adapter.Communication.TelephoneDiary;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Communication.TelephoneDiary.StudentContactSectionPOJO;
import com.brireto.educationerp.R;

import java.util.ArrayList;

public class StudentContactSectionAdapter extends BaseAdapter {

    Context context;
    ArrayList<StudentContactSectionPOJO> array_section_list;
    LayoutInflater inflater;
    TextView spinner_item_academic;

    public StudentContactSectionAdapter(Context context, ArrayList<StudentContactSectionPOJO> array_section_list) {

        this.context = context;
        this.array_section_list = array_section_list;
    }

    @Override
    public int getCount() {

        return array_section_list.size();
    }

    @Override
    public Object getItem(int position) {

        // Returns the index, not the section record, so a chosen item must be resolved against the
        // list.
        return position;
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        // Inflates a new row on every call; the passed-in view is not reused.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.list_spinner_country, parent, false);

        //Font Style
        Typeface semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        // Fonts are reloaded from assets for each row; a missing file makes createFromAsset throw.
        Typeface regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        // The field is replaced on each call and holds only the last row's text view.
        spinner_item_academic = (TextView) v.findViewById(R.id.spinner_item_country);

        spinner_item_academic.setText(array_section_list.get(position).getSectionName());
        spinner_item_academic.setTypeface(regular);

        return v;
    }
}
