/*
 * Fills a spinner with one row per country, each showing that entry's country name from the list
 * passed in by the caller. Each row is inflated fresh, and its text is set from the entry at the
 * row's position.
 */
package com.brireto.educationerp.adapter.Settings.Configuration;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Settings.Configuration.CountryListForCity;
import com.brireto.educationerp.R;

import java.util.ArrayList;

public class CountryListForCityAdapter extends BaseAdapter {

    LayoutInflater inflater;
    TextView spinner_item_country;
    /**
     * Kept by reference. Changes the caller makes to this list show up once the adapter is told
     * its data changed.
     */
    ArrayList<CountryListForCity> country_spinner;
    Context context;

    public CountryListForCityAdapter(Context context,ArrayList<CountryListForCity> country_spinner) {
        this.context = context;
        this.country_spinner = country_spinner;
    }

    @Override
    public int getCount() {
        return country_spinner.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position as a boxed Integer, not the country object. Callers read the entry
        // from their own list.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override

    public View getView(final int position, View convertView, ViewGroup parent){
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on every call; convertView is not reused.
        final View list = inflater.inflate(R.layout.list_spinner_country_city, parent, false);
        Typeface typeface_semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface typeface_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
        spinner_item_country = list.findViewById(R.id.spinner_item_country);
        // Reads the entry at position, so position must be below getCount().
        spinner_item_country.setText(country_spinner.get(position).getCountryName());
        spinner_item_country.setTypeface(typeface_regular);
        return list;
    }
}
