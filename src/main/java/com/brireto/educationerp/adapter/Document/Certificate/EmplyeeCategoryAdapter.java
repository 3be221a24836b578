/*
 * Supplies employee categories to a spinner, inflating a new list_spinner_country row on each
 * call. Each row shows the category name of the item at that position in Raleway Regular. The item
 * count comes straight from the list given to the constructor and is read afresh each time
 * getCount runs.
 */
package com.brireto.educationerp.adapter.Document.Certificate;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Document.Certificate.EmployeeCategoryPOJO;
import com.brireto.educationerp.R;

import java.util.ArrayList;

public class EmplyeeCategoryAdapter extends BaseAdapter  {

    Context context;
    LayoutInflater inflater;
    ArrayList<EmployeeCategoryPOJO> array_category_list;
    TextView spinner_item_academic;
    SharedPreferences sharedpreferences;

    public EmplyeeCategoryAdapter(Context applicationContext, ArrayList<EmployeeCategoryPOJO> array_category_list) {
        this.context = applicationContext;
        // The list is stored by reference, so edits made to the caller's list show after
        // notifyDataSetChanged. A null list throws on the first getCount.
        this.array_category_list = array_category_list;
    }

    @Override
    public int getCount() {
        return array_category_list.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position, not the EmployeeCategoryPOJO, so spinner selection code gets an
        // Integer back and must index the list itself.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.list_spinner_country, parent, false);

        Typeface raleway_semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface raleway_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
        spinner_item_academic = (TextView) view.findViewById(R.id.spinner_item_country);
        spinner_item_academic.setText(array_category_list.get(position).getCategoryName());
        spinner_item_academic.setTypeface(raleway_regular);
        return view;
    }
}
