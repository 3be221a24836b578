/*
 * Supplies division names to a spinner, one text row per entry in the list given to the
 * constructor. getView inflates the shared spinner row layout each time and sets the name in the
 * regular face. BaseAdapter's drop-down view calls getView, so the opened list uses the same rows.
 */
package com.brireto.educationerp.adapter.Academics.OnlineTest;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Academics.OnlineTest.StudentResultDivisionSpinnerPOJO;
import com.brireto.educationerp.R;

import java.util.ArrayList;

public class StudentResultDivisionSpinnerAdapter extends BaseAdapter
{
    Context context;
    LayoutInflater inflater;
    /**
     * Kept by reference; both the count and each label are read straight from it.
     */
    ArrayList<StudentResultDivisionSpinnerPOJO> array_devision_Spinner;
    TextView spinner_item_academic;

    public StudentResultDivisionSpinnerAdapter(Context context, ArrayList<StudentResultDivisionSpinnerPOJO> array_devision_Spinner) {
        this.context = context;
        this.array_devision_Spinner = array_devision_Spinner;
    }

    @Override
    public int getCount() {
        return array_devision_Spinner.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position, not the division entry, so a caller that wants the selected
        // division has to index the list itself.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // No view recycling. Each call inflates a new row from the country spinner layout, whose
        // text view is reused here for the division name.
        View myView = inflater.inflate(R.layout.list_spinner_country, viewGroup, false);
        Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
        spinner_item_academic = (TextView) myView.findViewById(R.id.spinner_item_country);
        spinner_item_academic.setText(array_devision_Spinner.get(position).getDivisionNAme());
        spinner_item_academic.setTypeface(tf);
        return myView;
    }
}
