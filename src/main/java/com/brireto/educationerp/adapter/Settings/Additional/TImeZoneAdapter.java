/*
 * Feeds a spinner or list of time zones: each TimeZonePOJO becomes one row whose text is getZoneId
 * in regular Raleway. Rows use the shared list_spinner_country layout and its spinner_item_country
 * view, like the country and date format adapters.
 */
package com.brireto.educationerp.adapter.Settings.Additional;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Settings.Additional.TimeZonePOJO;
import com.brireto.educationerp.R;

import java.util.ArrayList;

public class TImeZoneAdapter extends BaseAdapter {
    Context context;
    ArrayList<TimeZonePOJO> array_timezone;
    LayoutInflater inflater;
    TextView spinner_item_academic;

    public TImeZoneAdapter(Context context, ArrayList<TimeZonePOJO> array_timezone) {
        this.context = context;
        this.array_timezone = array_timezone;
    }

    @Override
    public int getCount() {
        return array_timezone.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the index rather than the TimeZonePOJO, so a selection handler reads the zone
        // from the list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.list_spinner_country, parent, false);

        Typeface semi_bold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");


        spinner_item_academic = (TextView) view.findViewById(R.id.spinner_item_country);
        // The zone id string is displayed unchanged, so the label the user sees is the same value
        // kept in the list.
        spinner_item_academic.setText(array_timezone.get(position).getZoneId());
        spinner_item_academic.setTypeface(regular);


        return view;
    }
}
