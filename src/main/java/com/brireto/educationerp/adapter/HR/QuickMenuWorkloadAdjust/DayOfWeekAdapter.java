/*
 * Feeds day-of-week names into a spinner-style list: one row per entry from the given list,
 * showing that day's name in the regular Raleway font.
 */
package com.brireto.educationerp.adapter.HR.QuickMenuWorkloadAdjust;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.HR.PayrollManagement.DayofWeekPOJO;
import com.brireto.educationerp.R;

import java.util.ArrayList;

/*
 *
 * Work Load Adjust
 *
 * */
public class DayOfWeekAdapter extends BaseAdapter {

    Context context;
    LayoutInflater inflater;
    SharedPreferences sharedpreferences;

    TextView spinner_item_academic;
    /**
     * Caller's list, held by reference; its size is the row count.
     */
    ArrayList<DayofWeekPOJO> array_days;

    public DayOfWeekAdapter(Context con, ArrayList<DayofWeekPOJO> array_days) {
        this.context = con;
        this.array_days = array_days;
    }

    @Override
    public int getCount() {
        return array_days.size();
    }

    @Override
    public Object getItem(int position) {
        // Gives back the position, not the day entry, so callers read array_days by index.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup arg2) {

        // Each call inflates a new row from the country spinner layout, whose spinner_item_country
        // view carries the day name; convertView is ignored.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.list_spinner_country, arg2, false);

        Typeface typeSmall = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface typecase = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        spinner_item_academic = (TextView) itemView.findViewById(R.id.spinner_item_country);
        spinner_item_academic.setText(array_days.get(position).getDayName());
        spinner_item_academic.setTypeface(typecase);
        return itemView;
    }


}
