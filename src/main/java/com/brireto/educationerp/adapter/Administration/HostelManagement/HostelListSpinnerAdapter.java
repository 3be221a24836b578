/*
 * Supplies hostel names to a spinner-style list: each getView inflates a fresh row from a shared
 * spinner row layout and shows the hostel name of the record at that position in semibold type.
 */
package com.brireto.educationerp.adapter.Administration.HostelManagement;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Administration.HostelManagement.HostelListSpinnerPOJO;
import com.brireto.educationerp.R;

import java.util.ArrayList;

public class HostelListSpinnerAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    TextView spinner_item_country;
    ArrayList<HostelListSpinnerPOJO> array_hostel_list;

    public HostelListSpinnerAdapter(Context context,ArrayList<HostelListSpinnerPOJO> array_hostel_list) {
        this.context=context;
        this.array_hostel_list=array_hostel_list;
    }
    @Override
    public int getCount() {
        return array_hostel_list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position, not the record, so callers look the hostel up in their own
        // list by index.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        inflater=(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates a new row on every call; convertView is never reused.
        View itemView = inflater.inflate(R.layout.list_spinner_country, parent, false);

        Typeface font_semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface font_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        spinner_item_country=(TextView) itemView.findViewById(R.id.spinner_item_country);

        // Only the hostel name is shown; the row carries no ID, so a selection maps back to a
        // record by position alone.
        spinner_item_country.setText(array_hostel_list.get(position).getHostelName());

        spinner_item_country.setTypeface(font_semibold);

        return itemView;
    }
}
