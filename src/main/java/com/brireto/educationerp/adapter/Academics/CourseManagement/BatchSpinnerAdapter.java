/*
 * Spinner adapter that shows each BatchSpinnerList entry's batch name, in the Raleway regular
 * face, in a row inflated from list_spinner_createsectionbatch.
 */
package com.brireto.educationerp.adapter.Academics.CourseManagement;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Academics.CourseManagement.BatchSpinnerList;
import com.brireto.educationerp.R;

import java.util.ArrayList;

public class BatchSpinnerAdapter extends BaseAdapter {

    LayoutInflater inflater;
    TextView spinner_item_academic;
    Context context;
    ArrayList<BatchSpinnerList> array_batch_spinner;
    ArrayList<String> course_name_list = new ArrayList<>();
    String courseName;
    ArrayList<String> batch_list = new ArrayList<>();

    public BatchSpinnerAdapter(Context context, ArrayList<BatchSpinnerList> array_batch_spinner) {
        this.context = context;
        this.array_batch_spinner = array_batch_spinner;
    }

    @Override
    public int getCount() {
        // The spinner has one entry per list element, and none when the list is empty.
        return array_batch_spinner.size();
    }

    @Override
    public Object getItem(int i) {
        // This returns null for every position, and getItemId returns 0, so a selected batch can
        // only be found by its position in the constructor's list.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // No getDropDownView override exists, and BaseAdapter's default calls getView, so the
        // drop-down list uses this same freshly inflated row.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = inflater.inflate(R.layout.list_spinner_createsectionbatch, viewGroup, false);

            Typeface typeface_semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
            Typeface typeface_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
            spinner_item_academic = (TextView) rowView.findViewById(R.id.spinner_item_batch);
            spinner_item_academic.setText(array_batch_spinner.get(i).getBatchName());
            spinner_item_academic.setTypeface(typeface_regular);



        return rowView;
    }
}
