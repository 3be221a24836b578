/*
 * Supplies hall names to a spinner-style list: each call inflates a new row and shows the
 * hall_name of the ExamHallNoListPOJO at that position in the regular-weight font.
 */
package com.brireto.educationerp.adapter.Student.Examination;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Student.Examination.ExamHallNoListPOJO;
import com.brireto.educationerp.R;

import java.util.ArrayList;

public class ExamHallNoListAdapter extends BaseAdapter {

    Context context;
    LayoutInflater inflater;
    ArrayList<ExamHallNoListPOJO> array_exam_hallno;
    TextView spinner_item_academic;

    public ExamHallNoListAdapter(Context context, ArrayList<ExamHallNoListPOJO> array_exam_hallno) {
        this.context=context;
        this.array_exam_hallno=array_exam_hallno;
    }

    @Override
    public int getCount() {
        return array_exam_hallno.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, so a selection must be mapped back to array_exam_hallno by
        // the caller.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Ignores convertView, so every call inflates a new row and reloads typefaces from assets.
        // Passing parent with false gives layout params without attaching the view.
        inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v=inflater.inflate(R.layout.list_spinner_country, parent, false);

        Typeface typeface_semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface typeface_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");


        spinner_item_academic=(TextView)v.findViewById(R.id.spinner_item_country);

        spinner_item_academic.setText(array_exam_hallno.get(position).getHall_name());
        spinner_item_academic.setTypeface(typeface_regular);



        return v;
    }
}
