/*
 * Supplies subject names to a spinner, one row per entry in the list given to the constructor.
 * Each getView call inflates the section-batch spinner row, not the country layout its sibling
 * adapters use, and shows the subject name in the regular face.
 */
package com.brireto.educationerp.adapter.Academics.OnlineTest;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Academics.OnlineTest.SubjectListPOJO;
import com.brireto.educationerp.R;

import java.util.ArrayList;

public class SubjectListAdapter extends BaseAdapter
{
    Context context;
    LayoutInflater inflater;
    /**
     * Kept by reference; the count and each subject name come straight from this list.
     */
    ArrayList<SubjectListPOJO> array_subject_list;
    TextView spinner_item_academic;

    public SubjectListAdapter(Context context, ArrayList<SubjectListPOJO> array_subject_list) {
        this.context = context;
        this.array_subject_list = array_subject_list;
    }

    @Override
    public int getCount() {
        return array_subject_list.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position rather than the subject entry; getItemId also returns the position.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on every call, and its spinner_item_batch text view shows the
        // subject name.
        View myView = inflater.inflate(R.layout.list_spinner_createsectionbatch, viewGroup, false);
        Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
        spinner_item_academic = (TextView) myView.findViewById(R.id.spinner_item_batch);
        spinner_item_academic.setText(array_subject_list.get(position).getSubjectName());
        spinner_item_academic.setTypeface(tf);
        return myView;
    }
}
