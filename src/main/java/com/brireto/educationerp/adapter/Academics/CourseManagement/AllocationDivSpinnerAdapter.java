/*
 * Supplies spinner rows for a list of division records, each row a single label showing the
 * record's division name in the regular font. getView inflates a new row per call instead of
 * reusing the given view. getItem and getItemId both return the position rather than the record.
 */
package com.brireto.educationerp.adapter.Academics.CourseManagement;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Academics.CourseManagement.AllocationDivSpinnerPOJO;
import com.brireto.educationerp.R;

import java.util.ArrayList;

public class AllocationDivSpinnerAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    TextView spinner_item_academic;

    ArrayList<String> course_name_list=new ArrayList<>();
    ArrayList<String> batch_list =new ArrayList<>();
    ArrayList<AllocationDivSpinnerPOJO> array_div_list;

    String courseName;
    public AllocationDivSpinnerAdapter(Context context,
                                       ArrayList<AllocationDivSpinnerPOJO> array_div_list) {
        this.context = context;
        this.array_div_list=array_div_list;
    }
    @Override
    public int getCount() {
        return array_div_list.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * With no getDropDownView override, BaseAdapter's default makes the open dropdown reuse these
     * same rows.
     */
    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        inflater = (LayoutInflater) context
                .getSystemService(context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.list_spinner_createsectionbatch, viewGroup,
                false);

        Typeface semibold = Typeface.createFromAsset(context.getAssets(),"fonts/Raleway-SemiBold.ttf");
        Typeface regular = Typeface.createFromAsset(context.getAssets(),"fonts/Raleway-Regular.ttf");

        spinner_item_academic = (TextView) view.findViewById(R.id.spinner_item_batch);
        spinner_item_academic.setTypeface(regular);

        // The list is indexed directly, so i must be below getCount; the label shows only the
        // division name of that record.
        spinner_item_academic.setText(array_div_list.get(i).getDivName());




        return view;
    }
}
