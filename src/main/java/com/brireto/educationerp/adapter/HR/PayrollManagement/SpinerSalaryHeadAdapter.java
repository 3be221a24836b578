/*
 * Supplies salary head names to a spinner-style list, inflating one row per entry from the passed
 * list and showing that entry's salary head name in the regular Raleway font.
 */
package com.brireto.educationerp.adapter.HR.PayrollManagement;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.HR.PayrollManagement.Spinner_SalaryHeadPOJO;
import com.brireto.educationerp.R;

import java.util.ArrayList;

public class SpinerSalaryHeadAdapter extends BaseAdapter {
    LayoutInflater inflater;
    Context context;

    TextView spinner_item_academic;
    ArrayList<Spinner_SalaryHeadPOJO> spinner_fixed_values;

    /**
     * Keeps a reference to the caller's list rather than a copy, so changes to it show once the
     * adapter is told the data changed.
     */
    public SpinerSalaryHeadAdapter(Context con, ArrayList<Spinner_SalaryHeadPOJO> values) {
        this.context = con;
        this.spinner_fixed_values = values;
    }

    @Override
    public int getCount() {
        return spinner_fixed_values.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the entry, so callers must look the salary head
        // up in their own list by index.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup arg2) {

        // A new row is inflated on every call and convertView is not reused.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.list_spinner_assignedsalary, arg2, false);

        Typeface typeSmall = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface typecase = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        // The view with ID spinner_item_country in this layout carries the salary head text.
        spinner_item_academic = (TextView) itemView.findViewById(R.id.spinner_item_country);
        spinner_item_academic.setText(spinner_fixed_values.get(position).getSalaryHeadName());
        spinner_item_academic.setTypeface(typecase);
        return itemView;
    }


}
