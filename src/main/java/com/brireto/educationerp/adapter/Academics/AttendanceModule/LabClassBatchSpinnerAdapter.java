/*
 * Adapts lab class batch records for a spinner, showing each batch's lab category name in a single
 * regular-font text view from the batch spinner row layout.
 */
package com.brireto.educationerp.adapter.Academics.AttendanceModule;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Academics.AttendanceModule.LabClassBatchSpinnerPOJO;
import com.brireto.educationerp.R;

import java.util.ArrayList;

public class LabClassBatchSpinnerAdapter  extends BaseAdapter {

    /**
     * Held by reference from the caller; getCount and getView read it directly, so an empty list
     * yields an empty spinner.
     */
    ArrayList<LabClassBatchSpinnerPOJO> array_spinner_classbatch;
    Context context;
    TextView spinner_item_academic;
    LayoutInflater inflater;


    public LabClassBatchSpinnerAdapter(Context context,ArrayList<LabClassBatchSpinnerPOJO> array_spinner_classbatch){
        this.context=context;
        this.array_spinner_classbatch=array_spinner_classbatch;
    }
    @Override
    public int getCount() {
        return array_spinner_classbatch.size();
    }

    @Override
    public Object getItem(int i) {
        // Yields the row index, not the batch record, and the item id is the same index, so
        // callers look the batch up in the list by position.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates a fresh row per call without reusing the passed view; the row layout must
        // contain the spinner_item_batch text view or the lookup below returns null and setText
        // fails.
        view = inflater.inflate(R.layout.list_spinner_createsectionbatch, viewGroup, false);

        Typeface semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface type = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
        spinner_item_academic = (TextView) view.findViewById(R.id.spinner_item_batch);
        spinner_item_academic.setText(array_spinner_classbatch.get(position).getLabCategoryName());

        spinner_item_academic.setTypeface(type);

        return view;
    }
}
