/*
 * Supplies spinner rows for class timing batches. getCount comes from the list given to the
 * constructor, and each row is inflated fresh, filled with that entry's batch name and set in the
 * regular Raleway face. getItem and getItemId return the position itself, so a caller resolves a
 * selection by indexing its own list.
 */
package com.brireto.educationerp.adapter.Academics.TimeTable;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Academics.TimeTable.ClassTimingBatchSpinnerPOJO;
import com.brireto.educationerp.R;

import java.util.ArrayList;

public class BatchSpinnerTimingAdapter extends BaseAdapter {
    LayoutInflater inflater;
    TextView spinner_item_academic;
    Context context;
    /**
     * Held exactly as passed in; getView reads entries from it by position.
     */
    ArrayList<ClassTimingBatchSpinnerPOJO> array_batch_spinner;
    public  BatchSpinnerTimingAdapter(Context context,ArrayList<ClassTimingBatchSpinnerPOJO> array_batch_spinner)
    {
        this.context=context;
        this.array_batch_spinner=array_batch_spinner;
    }

    @Override
    public int getCount() {
        return array_batch_spinner.size();
    }

    @Override
    public Object getItem(int position) {
        // Gives back the index rather than the ClassTimingBatchSpinnerPOJO; the caller indexes its
        // own list with it.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // The inflater and both fonts are fetched on every call, and the passed-in recycled view
        // is not used.
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mySpinner = inflater.inflate(R.layout.list_spinner_createsectionbatch, viewGroup,
                false);
        Typeface semiBold = Typeface.createFromAsset(context.getAssets(),
                "fonts/Raleway-SemiBold.ttf");
        Typeface regular = Typeface.createFromAsset(context.getAssets(),
                "fonts/Raleway-Regular.ttf");
        spinner_item_academic=(TextView)mySpinner.findViewById(R.id.spinner_item_batch);
        // Index i must lie below getCount(), since it indexes the list directly.
        spinner_item_academic.setText(array_batch_spinner.get(i).getBatchName());
        spinner_item_academic.setTypeface(regular);
        return mySpinner;
    }
}
