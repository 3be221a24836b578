/*
 * Supplies academic-year names to a spinner: each position inflates a one-text row and shows that
 * record's academic name in the regular typeface. Because only getView is overridden, BaseAdapter
 * also uses it for the drop-down rows.
 */
package com.brireto.educationerp.adapter.Academics.CourseManagement;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Academics.CourseManagement.YWCAcademicSpinnerPOJO;
import com.brireto.educationerp.R;

import java.util.ArrayList;

public class SpinnerAcademicYWCAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;

    TextView spinner_item_academic;
    ArrayList<YWCAcademicSpinnerPOJO> academic_spinner;


    public SpinnerAcademicYWCAdapter(Context context, ArrayList<YWCAcademicSpinnerPOJO> academic_spinner) {
        this.context = context;
        this.academic_spinner = academic_spinner;
    }

    @Override
    public int getCount() {
        return academic_spinner.size();
    }

    /**
     * Returns the boxed position, not the record, so the selected record must be found by indexing
     * the list with the selected position.
     */
    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }
    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // A new row is inflated for every position and the passed-in view is not reused.
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View gridView = inflater.inflate(R.layout.list_spinner_country, viewGroup,
                false);

        final Typeface typeface_semibold_raleway = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        final Typeface typeface_regular_raleway = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");


        // The row layout is shared with the country spinner, hence the view id it looks up.
        spinner_item_academic = (TextView)gridView. findViewById(R.id.spinner_item_country);
        spinner_item_academic.setText(academic_spinner.get(i).getYwc_academic_name());
        spinner_item_academic.setTypeface(typeface_regular_raleway);

        return gridView;

    }
}
