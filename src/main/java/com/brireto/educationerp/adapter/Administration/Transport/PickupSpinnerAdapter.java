/*
 * Supplies pickup point names to a spinner: getCount follows the list size, and getView inflates a
 * fresh single-text row per position showing that point's pickup name in the regular Raleway face.
 * getItem and getItemId both return the position, so selection handlers get an index into the list
 * rather than a PickupPointPOJO.
 */
package com.brireto.educationerp.adapter.Administration.Transport;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Administration.Transport.PickupPointPOJO;
import com.brireto.educationerp.R;

import java.util.ArrayList;

public class PickupSpinnerAdapter  extends BaseAdapter {

    ArrayList<PickupPointPOJO> array_pickup_point;
    Context context;
    LayoutInflater inflater;
    TextView spinner_item_country;

    public PickupSpinnerAdapter(Context context, ArrayList<PickupPointPOJO> array_pickup_point) {
        this.context = context;
        this.array_pickup_point = array_pickup_point;
    }

    @Override
    public int getCount() {
        return array_pickup_point.size();

    }

    @Override
    public Object getItem(int position) {
        // Returns the index itself, so the third pickup point yields 2.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // convertView is not reused; each call inflates a new row and reloads the fonts from
        // assets.
        view = inflater.inflate(R.layout.list_spinner_country, viewGroup, false);

        Typeface typeface = Typeface.createFromAsset(context.getAssets(),
                "fonts/Raleway-SemiBold.ttf");
        Typeface typeface_regular = Typeface.createFromAsset(context.getAssets(),
                "fonts/Raleway-Regular.ttf");

        spinner_item_country = (TextView) view.findViewById(R.id.spinner_item_country);
        spinner_item_country.setText(array_pickup_point.get(i).getPickupName());
        spinner_item_country.setTypeface(typeface_regular);

        return view;
    }
}
