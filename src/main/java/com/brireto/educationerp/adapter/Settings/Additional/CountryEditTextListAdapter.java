/*
 * Backs a spinner or list of countries. getCount follows the size of the list handed to the
 * constructor, and getView turns each CountrySpinnerPOJO into one list_spinner_country row whose
 * text view shows getCountryNAme in regular Raleway. The list is kept by reference, so later
 * changes to it appear on the next redraw.
 */
package com.brireto.educationerp.adapter.Settings.Additional;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Student.Student.CountrySpinnerPOJO;
import com.brireto.educationerp.R;

import java.util.ArrayList;

public class CountryEditTextListAdapter extends BaseAdapter {
    Context context;
    ArrayList<CountrySpinnerPOJO> array_country_list;

    LayoutInflater inflater;
    TextView spinner_item_academic;

    public CountryEditTextListAdapter(Context context, ArrayList<CountrySpinnerPOJO> array_country_list) {
        this.context = context;
        this.array_country_list = array_country_list;
    }

    @Override
    public int getCount() {
        return array_country_list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position number itself, not the POJO, so callers look the item up in their
        // own list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a fresh row on every call; passing parent with attachToRoot false gives the row
        // the parent's layout parameters without adding it.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.list_spinner_country, parent, false);

        Typeface semi_bold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");


        spinner_item_academic = (TextView) view.findViewById(R.id.spinner_item_country);
        spinner_item_academic.setText(array_country_list.get(position).getCountryNAme());
        spinner_item_academic.setTypeface(regular);

        return view;
    }
}
