/*
 * Supplies spinner rows that show each city's name, inflating a fresh country-style row on every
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

import com.brireto.educationerp.POJO.Student.Student.CitySpinnerPOJO;
import com.brireto.educationerp.R;

import java.util.ArrayList;

public class CitySpinnerAdapter extends BaseAdapter {

    LayoutInflater inflater;
    TextView spinner_item_academic;
    ArrayList<CitySpinnerPOJO> array_city_list;
    Context context;

    public CitySpinnerAdapter(Context context,
                              ArrayList<CitySpinnerPOJO> array_city_list) {

        this.context = context;
        this.array_city_list = array_city_list;
    }

    @Override
    public int getCount() {
        return array_city_list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position index rather than the city object. Callers must look the city up in
        // their own list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Does not reuse convertView, so every visible row is a newly inflated view.
        View listView = inflater.inflate(R.layout.list_spinner_country, parent, false);
        Typeface.createFromAsset(context.getAssets(),
                "fonts/Raleway-SemiBold.ttf");

        Typeface raleway_regular = Typeface.createFromAsset(context.getAssets(),
                "fonts/Raleway-Regular.ttf");

        spinner_item_academic = (TextView) listView.findViewById(R.id.spinner_item_country);
        // The row text is the city name of the list entry at this position.
        spinner_item_academic.setText(array_city_list.get(position).getCityName());
        spinner_item_academic.setTypeface(raleway_regular);
        return listView;
    }
}
