/*
 * Turns birthday records into dashboard rows, inflating list_dashboard_birthday for each position.
 * The name is set in the semibold font, and the designation and date in the regular font, all
 * loaded from assets.
 */
package com.brireto.educationerp.adapter.Dashboard;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Dashboard.DashboardBirthdayPOJO;
import com.brireto.educationerp.R;

import java.util.ArrayList;

/**
 * Dashboard birthday card: one row per person with name, designation and birth date.
 */
public class DashboardBirthdayMainAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    ArrayList<DashboardBirthdayPOJO> array_dashboard_birthday;
    /**
     * Overwritten on each getView call, so they hold only the last row's views.
     */
    TextView full_name, designation_name, birth_date;

    public DashboardBirthdayMainAdapter(Context context, ArrayList<DashboardBirthdayPOJO> array_dashboard_birthday) {
        this.context = context;
        this.array_dashboard_birthday = array_dashboard_birthday;
    }

    @Override
    public int getCount() {
        return array_dashboard_birthday.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position index rather than the DashboardBirthdayPOJO.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // No row recycling: every call inflates a new view and creates both fonts again from
        // assets.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.list_dashboard_birthday, parent, false);
        Typeface font_semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface font_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        full_name = (TextView) itemView.findViewById(R.id.full_name);
        designation_name = (TextView) itemView.findViewById(R.id.designation_name);
        birth_date = (TextView) itemView.findViewById(R.id.birth_date);
        full_name.setTypeface(font_semibold);
        designation_name.setTypeface(font_regular);
        birth_date.setTypeface(font_regular);

        full_name.setText(array_dashboard_birthday.get(position).getFullname());
        designation_name.setText(array_dashboard_birthday.get(position).getDesignationName());
        // The birth date string is shown exactly as the POJO holds it; no parsing or formatting
        // happens here.
        birth_date.setText(array_dashboard_birthday.get(position).getBirthdate());
        return itemView;
    }
}
