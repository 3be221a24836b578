/*
 * Adapts a list of StateListForCity records into rows for a spinner or list. Each row comes from
 * list_spinner_country_city, and its text view shows the record's state name in the Raleway
 * regular font loaded from assets.
 */
package com.brireto.educationerp.adapter.Settings.Configuration;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Settings.Configuration.StateListForCity;
import com.brireto.educationerp.R;

import java.util.ArrayList;

public class StateListForCityAdapter extends BaseAdapter {

    Context context;
    LayoutInflater inflater;
    TextView spinner_item_country;
    ArrayList<StateListForCity> state_spinner;
    ArrayList<String>default_state_spinner;

    public StateListForCityAdapter(Context context, ArrayList<StateListForCity> state_spinner) {
        this.context = context;
        this.state_spinner = state_spinner;
    }

    public StateListForCityAdapter(ArrayList<String> default_state_spinner) {
        this.default_state_spinner = default_state_spinner;
    }

    @Override
    public int getCount() {
        // The row count comes only from state_spinner, so that list must be set through the first
        // constructor before the adapter is attached.
        return state_spinner.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself rather than the record, so callers that need the
        // StateListForCity must index state_spinner themselves.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        // A new row is inflated on every call and the recycled view argument is ignored, so each
        // row is built fresh and both fonts are loaded from assets again.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v=inflater.inflate(R.layout.list_spinner_country_city, viewGroup, false);

        Typeface custom_font_semibold = Typeface.createFromAsset(context.getAssets(),  "fonts/Raleway-SemiBold.ttf");
        Typeface custom_font = Typeface.createFromAsset(context.getAssets(),  "fonts/Raleway-Regular.ttf");

        spinner_item_country=(TextView)v.findViewById(R.id.spinner_item_country);
        spinner_item_country.setText(state_spinner.get(i).getStateName());
        spinner_item_country.setTypeface(custom_font);
        return v;
    }
}
