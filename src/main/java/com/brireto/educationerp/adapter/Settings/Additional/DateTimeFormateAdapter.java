/*
 * Feeds a spinner or list of date formats: each DateTimeFormatePOJO becomes one row showing
 * getDateFormateName in regular Raleway. It reuses the country spinner row layout and its
 * spinner_item_country text view, so changing that layout changes these rows too.
 */
package com.brireto.educationerp.adapter.Settings.Additional;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Settings.Additional.DateTimeFormatePOJO;
import com.brireto.educationerp.R;

import java.util.ArrayList;

public class DateTimeFormateAdapter extends BaseAdapter {

    Context context;
    ArrayList<DateTimeFormatePOJO> array_date_time;
    LayoutInflater inflater;
    TextView spinner_item_academic;

    public DateTimeFormateAdapter(Context context, ArrayList<DateTimeFormatePOJO> array_date_time) {
        this.context = context;
        this.array_date_time = array_date_time;
    }

    @Override
    public int getCount() {
        return array_date_time.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position rather than the POJO; read the format from the list at that index.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on each call, with parent supplying layout parameters but the row
        // left unattached.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.list_spinner_country, parent, false);

        Typeface semi_bold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");


        spinner_item_academic = (TextView) view.findViewById(R.id.spinner_item_country);
        // The text is shown as stored; no date formatting is applied here.
        spinner_item_academic.setText(array_date_time.get(position).getDateFormateName());
        spinner_item_academic.setTypeface(regular);
        return view;
    }
}
