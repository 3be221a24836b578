/*
 * Feeds a spinner with fee head names, inflating a fresh text row for each position and setting it
 * in Raleway Regular. The spinner's dropdown rows come from this same getView, because
 * BaseAdapter's default getDropDownView delegates to it.
 */
package com.brireto.educationerp.adapter.Administration.Fees;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Administration.Fees.FeesHeadSpinnerPOJO;
import com.brireto.educationerp.R;

import java.util.ArrayList;

public class FeesHeadSpinnerAdapter extends BaseAdapter {

    Context context;
    LayoutInflater inflater;
    TextView spinner_item_country;
    ArrayList<FeesHeadSpinnerPOJO> array_spinner_list;

    public FeesHeadSpinnerAdapter(Context context, ArrayList<FeesHeadSpinnerPOJO> array_spinner_list) {
        this.context = context;
        this.array_spinner_list = array_spinner_list;
    }

    @Override
    public int getCount() {
        return array_spinner_list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position rather than the FeesHeadSpinnerPOJO, so callers map the selected
        // position back into array_spinner_list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {

        // Each call inflates a new row and ignores the recycled convertView.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view1 = inflater.inflate(R.layout.list_spinner_country, viewGroup, false);


        Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface tf2 = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");


        spinner_item_country = (TextView) view1.findViewById(R.id.spinner_item_country);
        // The row shows the name of the item at i, so i must be below the list size.
        spinner_item_country.setText(array_spinner_list.get(i).getFeesHeadName());
        spinner_item_country.setTypeface(tf2);


        return view1;
    }
}
