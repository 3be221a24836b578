/*
 * Feeds relation names from a list of RelationSpinnePojo items to a spinner, with one row per list
 * entry. getCount reports the list size, while getItem and getItemId both return the position, so
 * callers look up the chosen relation in their own list. getView inflates a new
 * list_spinner_country row on each call and sets the entry's relation name in the regular Raleway
 * font.
 */
package com.brireto.educationerp.adapter.HR.EmployeeManagement;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.HR.EmployeeMAnagement.RelationSpinnePojo;
import com.brireto.educationerp.R;

import java.util.ArrayList;

public class RelationSpinnerAdaptr extends BaseAdapter
{

    Context context;
    LayoutInflater inflater;
    TextView spinner_item_academic;
    SharedPreferences sharedpreferences;
    /**
     * The list is held by reference, so changes made by the caller show after the next redraw.
     */
    ArrayList<RelationSpinnePojo> array_relation;

    public RelationSpinnerAdaptr(Context context,ArrayList<RelationSpinnePojo> array_relation)
    {
        this.context = context;
        this.array_relation=array_relation;
    }

    @Override
    public int getCount() {
        return array_relation.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * convertView is ignored; each call inflates a new row and reloads both fonts from assets.
     */
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View gridView = inflater.inflate(R.layout.list_spinner_country, viewGroup, false);

        Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface tf_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        // The row reuses the country spinner layout, so the text view is found by its
        // spinner_item_country id.
        spinner_item_academic = (TextView) gridView.findViewById(R.id.spinner_item_country);

        spinner_item_academic.setText(array_relation.get(i).getRelationName());

        spinner_item_academic.setTypeface(tf_regular);


        return gridView;
    }
}
