package com.brireto.educationerp.adapter.Administration.HostelManagement;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Administration.HostelManagement.FillHostelTypeSpinnerPOJO;
import com.brireto.educationerp.R;

import java.util.ArrayList;

/**
 * Spinner adapter that lists hostel type names.
 */
public class FillHostelTypeSpinnerAdapter extends BaseAdapter {

    TextView spinner_item_country;
    LayoutInflater inflater;
    Context context;
    ArrayList<FillHostelTypeSpinnerPOJO> array_hostel_type;

    public FillHostelTypeSpinnerAdapter(Context context, ArrayList<FillHostelTypeSpinnerPOJO> array_hostel_type) {
        this.context = context;
        this.array_hostel_type = array_hostel_type;
    }

    @Override
    public int getCount() {
        return array_hostel_type.size();
    }

    /**
     * Returns the index, not the FillHostelTypeSpinnerPOJO. Resolve the selection through
     * array_hostel_type.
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
     * The same row is used for the closed spinner and the dropdown, and a new view is inflated on
     * each call.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.list_spinner_country, parent, false);
        Typeface SemiBold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface Regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        spinner_item_country = (TextView) view.findViewById(R.id.spinner_item_country);
        spinner_item_country.setText(array_hostel_type.get(position).getHostelTypeName());
        spinner_item_country.setTypeface(Regular);

        return view;
    }
}
