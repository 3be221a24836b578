/*
 * Supplies exam time entries to a spinner-style list, one text row per ExamTimeListPOJO showing
 * its display time name, using the shared list_spinner_country layout.
 */
package com.brireto.educationerp.adapter.Student.Examination;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Student.Examination.ExamTimeListPOJO;
import com.brireto.educationerp.R;

import java.util.ArrayList;

public class ExamTimeListAdapter extends BaseAdapter {

    LayoutInflater inflater;
    Context context;
    TextView spinner_item_academic;
    ArrayList<ExamTimeListPOJO> array_exam_time_list;

    public ExamTimeListAdapter(Context context,  ArrayList<ExamTimeListPOJO> array_exam_time_list){
        this.context=context;
        this.array_exam_time_list=array_exam_time_list;
    }

    @Override
    public int getCount() {
        return array_exam_time_list.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position, not the POJO; a selection handler must index array_exam_time_list
        // to get the chosen time entry.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new row is inflated on each call without reusing the passed-in view, and both fonts
        // are loaded from assets each time; only the regular face is applied.
        inflater =(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.list_spinner_country,viewGroup,false);
        Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf" );
        Typeface typeface_regular=Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf" );
        spinner_item_academic=(TextView) view.findViewById(R.id.spinner_item_country);
        spinner_item_academic.setText(array_exam_time_list.get(i).getDisplayTimeName());
        spinner_item_academic.setTypeface(typeface_regular);
        return view;
    }
}
