/*
 * Supplies the rows of a spinner that lists class-batch entries. getCount comes from the list
 * handed to the constructor. Each row is inflated fresh from a layout, given a regular font loaded
 * from assets, and filled with that entry's class batch name. getItem and getItemId both return
 * the position itself, so callers must map a selection back to an entry by indexing their own
 * list.
 */
package com.brireto.educationerp.adapter.Academics.TimeTable;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Academics.TimeTable.AllocationBatchSpinnerPOJO;
import com.brireto.educationerp.R;

import java.util.ArrayList;

public class AllocationBatchSpinnerAdapter extends BaseAdapter {
    TextView spinner_item_academic;
    Context context;
    ArrayList<String>  course_name_list=new ArrayList<>();
    LayoutInflater inflater;
    ArrayList<String> batch_list=new ArrayList<>();
    String courseName;
    /**
     * The caller's list is stored as passed; getCount and getView both index straight into it.
     */
    ArrayList<AllocationBatchSpinnerPOJO> array_class_batch;
    public  AllocationBatchSpinnerAdapter(Context context,ArrayList<AllocationBatchSpinnerPOJO> array_class_batch)
    {
        this.context=context;
        this.array_class_batch=array_class_batch;
    }
    @Override
    public int getCount() {
        return array_class_batch.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the index, not the entry; a caller that wants the POJO looks it up in its own
        // list with this value.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call and the recycled view argument is not used, so the
        // field spinner_item_academic holds only the most recently built row.
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mySpinner = inflater.inflate(R.layout.list_spinner_createsectionbatch, viewGroup,
                false);
        Typeface semiBold = Typeface.createFromAsset(context.getAssets(),
                "fonts/Raleway-SemiBold.ttf");
        Typeface regular = Typeface.createFromAsset(context.getAssets(),
                "fonts/Raleway-Regular.ttf");
        spinner_item_academic=(TextView)mySpinner.findViewById(R.id.spinner_item_batch);
        spinner_item_academic.setTypeface(regular);
        // Position i indexes the list directly, so it must stay below getCount().
        spinner_item_academic.setText(array_class_batch.get(i).getClassBatchName());
        return mySpinner;
    }
}
