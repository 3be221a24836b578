/*
 * Supplies online test names to a spinner, one row per entry in the list given to the constructor.
 * Each getView call inflates the shared country spinner row and shows the test name in the regular
 * face, and the drop-down list reuses these rows through BaseAdapter.
 */
package com.brireto.educationerp.adapter.Academics.OnlineTest;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Academics.OnlineTest.StudentResultTestPOJO;
import com.brireto.educationerp.R;

import java.util.ArrayList;

public class StudentResultTestMAinAdapter extends BaseAdapter
{
    Context context;
    LayoutInflater inflater;
    /**
     * Kept by reference; the row count and each test name are read from it directly.
     */
    ArrayList<StudentResultTestPOJO> array_test_list;
    TextView spinner_item_academic;

    public StudentResultTestMAinAdapter(Context context, ArrayList<StudentResultTestPOJO> array_test_list) {
        this.context = context;
        this.array_test_list = array_test_list;
    }

    @Override
    public int getCount() {
        return array_test_list.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position rather than the test entry, so callers index the list themselves.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A fresh row is inflated every time; the country layout's text view holds the test name.
        View myView = inflater.inflate(R.layout.list_spinner_country, viewGroup, false);
        Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
        spinner_item_academic = (TextView) myView.findViewById(R.id.spinner_item_country);
        spinner_item_academic.setText(array_test_list.get(position).getTestName());
        spinner_item_academic.setTypeface(tf);
        return myView;
    }
}
