/*
 * Supplies the rows for a year picker, putting each FillYearPOJO's salary year into the single
 * TextView of list_spinner_assignedsalary in Raleway regular. It uses the same layout as the month
 * picker adapter. Because only getView draws, BaseAdapter shows the same row in the dropdown.
 */
package com.brireto.educationerp.adapter.HR.PayrollManagement;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.HR.PayrollManagement.FillYearPOJO;
import com.brireto.educationerp.R;

import java.util.ArrayList;

public class FilleYearAdapter extends BaseAdapter {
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
    ArrayList<FillYearPOJO> array_year_list;


    public FilleYearAdapter(Context context, ArrayList<FillYearPOJO> array_year_list) {
        this.context = context;
        this.array_year_list = array_year_list;
    }


    @Override
    public int getCount() {
        return array_year_list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the index and not the FillYearPOJO; use it to look the year up in
        // array_year_list.
        return position;
    }

    @Override
    public long getItemId(int position) {

        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call inflates a new row and reloads the fonts from assets; convertView is not
        // reused.
        inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        View rowView = inflater.inflate(R.layout.list_spinner_assignedsalary, parent, false);

        Typeface font_bold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface font_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        // The id spinner_item_country is the TextView defined in the shared spinner layout.
        spinner_item_academic = (TextView) rowView.findViewById(R.id.spinner_item_country);
        spinner_item_academic.setText(array_year_list.get(position).getSalaryYear());
        spinner_item_academic.setTypeface(font_regular);


        return rowView;
    }
}
