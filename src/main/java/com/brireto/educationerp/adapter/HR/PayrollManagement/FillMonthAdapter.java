/*
 * Supplies the rows for a month picker, putting each FillMOnthPOJO's month name into the single
 * TextView of list_spinner_assignedsalary in Raleway regular. Only getView draws, and
 * BaseAdapter's default getDropDownView reuses it, so the closed selection and the dropdown rows
 * look the same.
 */
package com.brireto.educationerp.adapter.HR.PayrollManagement;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.HR.PayrollManagement.FillMOnthPOJO;
import com.brireto.educationerp.R;

import java.util.ArrayList;

public class FillMonthAdapter extends BaseAdapter {
    LayoutInflater inflater;
    Context context;

    /**
     * TextView
     **/
    TextView spinner_item_academic;

    /**
     * Held by reference, so the count and the rows follow any change the caller makes to this
     * list.
     */
    ArrayList<FillMOnthPOJO> array_month_list;


    public FillMonthAdapter(Context context, ArrayList<FillMOnthPOJO> array_month_list) {
        this.array_month_list = array_month_list;
        this.context = context;
    }


    @Override
    public int getCount() {
        return array_month_list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the index itself, so a selection listener must read array_month_list at that
        // position to get the month entry.
        return position;
    }

    @Override
    public long getItemId(int position) {

        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call inflates a fresh row, and convertView is not reused.
        inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        View rowView = inflater.inflate(R.layout.list_spinner_assignedsalary, parent, false);

        Typeface font_bold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface font_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        // The text view id is spinner_item_country because that is the name the shared spinner
        // layout gives its only TextView.
        spinner_item_academic = (TextView) rowView.findViewById(R.id.spinner_item_country);
        spinner_item_academic.setText(array_month_list.get(position).getMonthName());
        spinner_item_academic.setTypeface(font_regular);


        return rowView;
    }
}
