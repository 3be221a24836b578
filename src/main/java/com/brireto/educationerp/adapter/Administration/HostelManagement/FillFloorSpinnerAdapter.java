package com.brireto.educationerp.adapter.Administration.HostelManagement;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Administration.HostelManagement.FillFloorSpinnerPOJO;
import com.brireto.educationerp.R;

import java.util.ArrayList;

/**
 * Spinner adapter that lists floor names for room selection.
 */
public class FillFloorSpinnerAdapter extends BaseAdapter {


    TextView spinner_item_country;
    LayoutInflater inflater;
    Context context;
    ArrayList<FillFloorSpinnerPOJO> array_room_floor;

    public FillFloorSpinnerAdapter(Context context, ArrayList<FillFloorSpinnerPOJO> array_room_floor) {
        this.context = context;
        this.array_room_floor = array_room_floor;
    }

    @Override
    public int getCount() {
        return array_room_floor.size();
    }

    /**
     * Returns the index, not the FillFloorSpinnerPOJO. Look the entry up in array_room_floor to
     * get the selected floor.
     */
    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Inflates a new row on every call, and only the Regular typeface is applied to the item text.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.list_spinner_country, parent, false);
        Typeface SemiBold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface Regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        spinner_item_country = (TextView) view.findViewById(R.id.spinner_item_country);
        spinner_item_country.setText(array_room_floor.get(position).getFlorrName());
        spinner_item_country.setTypeface(Regular);

        return view;
    }

}
