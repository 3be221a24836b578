/*
 * Supplies the rows of a driver-name spinner from a list of DriverNameSpinnerPojo items. Each row
 * shows one driver's name in a single text view set in the Raleway regular face.
 */
package com.brireto.educationerp.adapter.Administration.Transport;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Administration.Transport.DriverNameSpinnerPojo;
import com.brireto.educationerp.R;

import java.util.ArrayList;

public class DriverSpinnerAdapter extends BaseAdapter {

    Context context;
    LayoutInflater inflater;
    ArrayList<DriverNameSpinnerPojo> array_driver_name;

    TextView spinner_item_country;


    /**
     * Keeps the caller's list reference, so the spinner shows whatever that list holds the next
     * time it asks for a count or a row.
     */
    public DriverSpinnerAdapter(Context context, ArrayList<DriverNameSpinnerPojo> array_driver_name) {
        this.context = context;
        this.array_driver_name = array_driver_name;
    }

    @Override
    public int getCount() {
        return array_driver_name.size();

    }

    @Override
    public Object getItem(int position) {
        // Returns the position as an Integer rather than the pojo, so code that reads the
        // spinner's selected item gets an index into array_driver_name.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {

        inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.list_spinner_country,
                parent, false);
        Typeface raleway_semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface raleway_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        spinner_item_country = (TextView) view.findViewById(R.id.spinner_item_country);

        spinner_item_country.setText(array_driver_name.get(position).getDriverNAme());
        spinner_item_country.setTypeface(raleway_regular);

        return view;
    }
}
