/*
 * Adapts a list of class timing records for a spinner, drawing each row as a single text view that
 * shows the record's class timing name in the regular Raleway font.
 */
package com.brireto.educationerp.adapter.Academics.AttendanceModule;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Academics.AttendanceModule.ClassTimingPOJO;
import com.brireto.educationerp.R;

import java.util.ArrayList;

public class ClassTimingStudentAttendance extends BaseAdapter {

    /**
     * Held by reference from the caller, so getCount follows later changes to the list once the
     * widget is told to refresh.
     */
    ArrayList<ClassTimingPOJO> array_class_timing;
    Context context;
    TextView spinner_item_academic;
    LayoutInflater inflater;
    
    
    public  ClassTimingStudentAttendance(Context context, ArrayList<ClassTimingPOJO> array_class_timing){
        this.context=context;
        this.array_class_timing=array_class_timing;
    }

    @Override
    public int getCount() {
        return array_class_timing.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself rather than the record, so selection handlers must index the
        // backing list to get the timing.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on every call and the recycled view argument is discarded, so each
        // row costs an inflation and two font loads from assets.
        view = inflater.inflate(R.layout.list_spinner_country, viewGroup, false);

        Typeface semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface type = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
        spinner_item_academic = (TextView) view.findViewById(R.id.spinner_item_country);
        spinner_item_academic.setText(array_class_timing.get(position).getClassTimingName());

        spinner_item_academic.setTypeface(type);

        return view;
    }
}
