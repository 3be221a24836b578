/*
 * Spinner adapter that shows one country name per row from a CountrySpinnerName list, inflating
 * list_spinner_country for each position and setting it in the Raleway regular face.
 */
package com.brireto.educationerp.adapter.Settings.Configuration;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Settings.Configuration.CountrySpinnerName;
import com.brireto.educationerp.R;

import java.util.ArrayList;

public class SpinnerCountryAdapter extends BaseAdapter{
    Context context;
    ArrayList<CountrySpinnerName> country_spinner;
    LayoutInflater inflater;
    TextView spinner_item_country;

    public SpinnerCountryAdapter(Context context, ArrayList<CountrySpinnerName> country_spinner) {
        this.context = context;
        this.country_spinner = country_spinner;
    }

    @Override
    public int getCount() {
        return country_spinner.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the CountrySpinnerName, so callers index country_spinner
        // themselves to get the selected country.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a fresh row on every call with convertView left unused, and both typefaces are
        // read from assets each time the spinner asks for a view.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View listViewItem = inflater.inflate(R.layout.list_spinner_country, parent, false);
        Typeface typeface_sematibold          = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface typefaces       = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        // Populate the data into the template view using the data object
        spinner_item_country = (TextView) listViewItem.findViewById(R.id.spinner_item_country);
        spinner_item_country.setText(country_spinner.get(position).getCountryName());
        spinner_item_country.setTypeface(typefaces);
// Return the completed view to render on screen

        return listViewItem;
    }
}
