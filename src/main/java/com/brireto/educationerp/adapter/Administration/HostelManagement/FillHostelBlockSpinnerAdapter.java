package com.brireto.educationerp.adapter.Administration.HostelManagement;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Administration.HostelManagement.FillHostelBlockSpinnerPOJO;
import com.brireto.educationerp.R;

import java.util.ArrayList;

/**
 * Spinner adapter that lists hostel block names.
 */
public class FillHostelBlockSpinnerAdapter extends BaseAdapter {
    TextView spinner_item_country;
    LayoutInflater inflater;
    Context context;
    ArrayList<FillHostelBlockSpinnerPOJO> array_hostel_block;

    public FillHostelBlockSpinnerAdapter(Context context, ArrayList<FillHostelBlockSpinnerPOJO> array_hostel_block) {
        this.context = context;

        this.array_hostel_block = array_hostel_block;
    }

    @Override
    public int getCount() {
        return array_hostel_block.size();
    }

    /**
     * Returns the position itself, so a selected block must be resolved through array_hostel_block
     * by index.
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
     * Uses the shared list_spinner_country row layout, so the text view id is spinner_item_country
     * even though this lists blocks.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.list_spinner_country, parent, false);
        Typeface SemiBold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface Regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        spinner_item_country = (TextView) view.findViewById(R.id.spinner_item_country);
        spinner_item_country.setText(array_hostel_block.get(position).getHostelBlockName());
        spinner_item_country.setTypeface(Regular);

        return view;
    }

}
