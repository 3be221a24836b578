/*
 * Supplies exam grade names to a spinner. getCount follows the list passed in, and getView shows
 * each item's grading name in the regular Raleway font.
 */
package com.brireto.educationerp.adapter.Academics.OnlineTest;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Academics.OnlineTest.ExamGradeSpinnerPOJO;
import com.brireto.educationerp.R;

import java.util.ArrayList;

public class ExamGradeSpinnerAdapter extends BaseAdapter {
    Context context;
    ArrayList<ExamGradeSpinnerPOJO> array_spinner_examgrade;
    LayoutInflater inflater;
    /**
     * Holds only the label from the most recent getView call.
     */
    TextView spinner_item_academic;
    public ExamGradeSpinnerAdapter(Context context, ArrayList<ExamGradeSpinnerPOJO> array_spinner_examgrade) {
        this.context = context;
        this.array_spinner_examgrade = array_spinner_examgrade;
    }

    @Override
    public int getCount() {
        return array_spinner_examgrade.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the index rather than the POJO, so callers must look up array_spinner_examgrade
        // with the selected position themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not reused, so every call inflates a new view. BaseAdapter's default
        // getDropDownView delegates here, so dropdown rows look the same.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.list_spinner_country, parent, false);
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface typeface_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
        spinner_item_academic = (TextView) v.findViewById(R.id.spinner_item_country);
        spinner_item_academic.setText(array_spinner_examgrade.get(position).getGradingNAme());
        spinner_item_academic.setTypeface(typeface_regular);
        return v;
    }
}
