/*
 * Supplies spinner rows listing academic details, one per StudentAcademicSpinnerPOJO, each drawn
 * from the list_spinner_createsectionbatch layout in Raleway Regular. getItem and getItemId both
 * return the position, so the caller maps a selection back to array_data by index.
 */
package com.brireto.educationerp.adapter.StudentModule;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.StudentModule.StudentAcademicSpinnerPOJO;
import com.brireto.educationerp.R;

import java.util.ArrayList;

public class StudentAcademicSpinnerAdapter extends BaseAdapter {

    Context context;
    /**
     * The caller's list is held by reference, so its size at call time drives getCount.
     */
    ArrayList<StudentAcademicSpinnerPOJO> array_data;
    TextView spinner_item_academic;
    LayoutInflater inflater;

    public StudentAcademicSpinnerAdapter(Context context, ArrayList<StudentAcademicSpinnerPOJO> array_data) {

        this.context = context;
        this.array_data = array_data;
    }


    @Override
    public int getCount() {
        return array_data.size();
    }

    @Override
    public Object getItem(int position) {
        // A boxed Integer equal to the position is returned in place of the data object.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        // No view reuse: the convertView argument is ignored, and a fresh row is inflated with
        // both typefaces reloaded on every call.
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View vi  = inflater.inflate(R.layout.list_spinner_createsectionbatch, parent, false);

        Typeface semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        spinner_item_academic = (TextView) vi.findViewById(R.id.spinner_item_batch);
        // The displayed text is the entry's academic detail string, taken at this position.
        spinner_item_academic.setText(array_data.get(position).getAcademicDetail());
        spinner_item_academic.setTypeface(regular);

        return vi;
    }

}
