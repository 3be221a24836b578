/*
 * Feeds a followup-status spinner: each FillFollowupSpinnerPOJO in the given list becomes one row
 * showing its followup status text. getCount sizes the spinner from the list. getView inflates a
 * fresh row on every call without reusing the recycled view, then sets the text and the regular
 * typeface on the row's single label.
 */
package com.brireto.educationerp.adapter.Student.Admission;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Student.Leads.FillFollowupSpinnerPOJO;
import com.brireto.educationerp.R;

import java.util.ArrayList;

public class FillFollowupSpinnerAdapter extends BaseAdapter {
    TextView spinner_item_academic;
    LayoutInflater inflater;
    Context context;
    /**
     * Kept by reference from the constructor; the spinner reads its size and entries straight from
     * this list on each call.
     */
    ArrayList<FillFollowupSpinnerPOJO> array_followup_spinner;
    ArrayList<String> course_name_list = new ArrayList<>();
    public FillFollowupSpinnerAdapter(Context context, ArrayList<FillFollowupSpinnerPOJO> array_followup_spinner) {
        this.context = context;
        this.array_followup_spinner = array_followup_spinner;
    }
    @Override
    public int getCount() {
        return array_followup_spinner.size();
    }

    @Override
    public Object getItem(int i) {
        // Both getItem and getItemId map a row to its index, so row 2 yields 2 from each, never
        // the followup entry.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup parent) {
        inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView=inflater.inflate(R.layout.list_spinner_createsectionbatch,parent,false);
        Typeface typeface_semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface typeface_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
        // The batch spinner layout supplies this row, so the label id is spinner_item_batch even
        // though it holds a followup status.
        spinner_item_academic =(TextView) rowView.findViewById(R.id.spinner_item_batch);
        spinner_item_academic.setText(array_followup_spinner.get(i).getFollowupStatus());
        spinner_item_academic.setTypeface(typeface_regular);
        return rowView;
    }
}
