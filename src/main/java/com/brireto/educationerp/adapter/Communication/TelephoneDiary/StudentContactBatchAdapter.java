package com.brireto.educationerp.adapter.Communication.TelephoneDiary;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Communication.TelephoneDiary.StudentContactBatchPOJO;
import com.brireto.educationerp.R;

import java.util.ArrayList;

/**
 * Spinner adapter over a batch list; each row shows one batch name.
 */
public class StudentContactBatchAdapter extends BaseAdapter {

    Context context;
    ArrayList<StudentContactBatchPOJO> array_batch_list;
    LayoutInflater inflater;
    TextView spinner_item_academic;

    public StudentContactBatchAdapter(Context context, ArrayList<StudentContactBatchPOJO> array_batch_list) {

        this.context = context;
        // The adapter reads this caller-owned list directly; nothing is copied.
        this.array_batch_list = array_batch_list;
    }

    @Override
    public int getCount() {

        return array_batch_list.size();
    }

    @Override
    public Object getItem(int position) {

        // Gives back the position, not the batch object.
        return position;
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Shares the country spinner row layout and inflates it anew per call.
        View v = inflater.inflate(R.layout.list_spinner_country, parent, false);

        //Font Style
        Typeface semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        // Only the regular face is used, reloaded per row.
        Typeface regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        spinner_item_academic = (TextView) v.findViewById(R.id.spinner_item_country);

        spinner_item_academic.setText(array_batch_list.get(position).getBatchName());
        spinner_item_academic.setTypeface(regular);

        return v;
    }
}
