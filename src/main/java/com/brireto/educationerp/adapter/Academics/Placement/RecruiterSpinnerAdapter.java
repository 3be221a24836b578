/*
 * Feeds a drop-down of recruiters: the count comes from the list size, and each call to getView
 * inflates a fresh list_spinner_country row, sets its text to the recruiter name at that position
 * and applies the regular Raleway font from the app's assets.
 */
package com.brireto.educationerp.adapter.Academics.Placement;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Academics.Placement.RecruiterSpinnerPOJO;
import com.brireto.educationerp.R;

import java.util.ArrayList;

/**
 * List adapter of the recruiter picker: shows the name of each RecruiterSpinnerPOJO, using the
 * list_spinner_country row.
 */
public class RecruiterSpinnerAdapter extends BaseAdapter {
    Context context;
    /**
     * Kept by reference from the constructor and read at render time, so entries the owner adds to
     * this list show up once the adapter is asked to redraw.
     */
    ArrayList<RecruiterSpinnerPOJO> array_recruiter_list;
    /**
     * Overwritten by every getView call, so it only ever refers to the last row built.
     */
    TextView spinner_item_recruiter;
    LayoutInflater inflater;

    public RecruiterSpinnerAdapter(Context context, ArrayList<RecruiterSpinnerPOJO> array_recruiter_list) {
        this.context = context;
        this.array_recruiter_list = array_recruiter_list;
    }

    @Override
    public int getCount() {
        return array_recruiter_list.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = inflater.inflate(R.layout.list_spinner_country, parent, false);
        Typeface regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
        spinner_item_recruiter = (TextView) rowView.findViewById(R.id.spinner_item_country);
        // The position indexes straight into the list and must lie between 0 and getCount() minus
        // one, which is the range the spinner asks for.
        spinner_item_recruiter.setText(array_recruiter_list.get(position).getRecruiterName());
        spinner_item_recruiter.setTypeface(regular);
        return rowView;
    }
}
