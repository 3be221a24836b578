/*
 * Shows countries in a spinner and supports prefix search. The constructor copies the given list
 * into a second list, and filter rebuilds the displayed list from that copy and then refreshes the
 * view. The displayed list is the caller's own list object, so filtering changes it for the caller
 * as well.
 */
package com.brireto.educationerp.adapter.Student.Student;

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
import java.util.Locale;

public class CountrySpinnerAdapter extends BaseAdapter {

    LayoutInflater inflater;
    TextView spinner_item_academic;
    ArrayList<CountrySpinnerPOJO> array_country_list;
    // unfiltered copy the filter works from
    ArrayList<CountrySpinnerPOJO> array_country_list_all = new ArrayList<CountrySpinnerPOJO>();
    Context context;

    public CountrySpinnerAdapter(Context context,
                                 ArrayList<CountrySpinnerPOJO> array_country_list) {

        this.context = context;
        this.array_country_list = array_country_list;
        // A null list leaves the copy empty.
        if (array_country_list != null) {
            this.array_country_list_all.addAll(array_country_list);
        }
    }

    @Override
    public int getCount() {
        return array_country_list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position index, not the country object. After filtering, that position
        // refers to the filtered list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View listView = inflater.inflate(R.layout.list_spinner_country, parent, false);
        Typeface.createFromAsset(context.getAssets(),
                "fonts/Raleway-SemiBold.ttf");

        Typeface raleway_regular = Typeface.createFromAsset(context.getAssets(),
                "fonts/Raleway-Regular.ttf");

        spinner_item_academic = (TextView) listView.findViewById(R.id.spinner_item_country);
        // Reads from the displayed, possibly filtered list, so positions follow the current
        // filter.
        spinner_item_academic.setText(array_country_list.get(position).getCountryNAme());
        spinner_item_academic.setTypeface(raleway_regular);
        return listView;
    }

    /**
     * Keeps only countries whose lower-cased name starts with the lower-cased text, using the
     * default locale. For example, "in" keeps "India" and "Indonesia" but drops "Spain". An empty
     * string restores every country, and a null argument throws NullPointerException.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        // Clearing first is safe because the full set lives in the separate copy.
        array_country_list.clear();
        if (charText.length() == 0) {
            array_country_list.addAll(array_country_list_all);
        } else {
            for (CountrySpinnerPOJO wp : array_country_list_all) {
                if (wp.getCountryNAme().toLowerCase(Locale.getDefault()).startsWith(charText)) {
                    array_country_list.add(wp);
                }
            }
        }
        // Tells the spinner to redraw with the new count and rows.
        notifyDataSetChanged();
    }
}
