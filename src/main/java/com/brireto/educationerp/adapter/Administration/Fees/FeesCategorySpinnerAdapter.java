/*
 * Spinner adapter that shows each fees category name in a list_spinner_country row using the
 * Raleway regular font.
 */
package com.brireto.educationerp.adapter.Administration.Fees;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Administration.Fees.FeesCategorySpinnerPOJO;
import com.brireto.educationerp.R;

import java.util.ArrayList;

public class FeesCategorySpinnerAdapter extends BaseAdapter
{
    LayoutInflater inflater;
    ArrayList<FeesCategorySpinnerPOJO> array_category_list;
    Context context;
    TextView spinner_item_country;

    public FeesCategorySpinnerAdapter(Context context,ArrayList<FeesCategorySpinnerPOJO> array_category_list)
    {
        this.context=context;
        this.array_category_list=array_category_list;
    }

    @Override
    public int getCount() {
        return array_category_list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the index rather than the record, so selection code reads names from its own
        // list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {

        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on each call; convertView is not reused.
        View row_view = inflater.inflate(R.layout.list_spinner_country, parent, false);
        Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface custom_font = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
        spinner_item_country =(TextView) row_view.findViewById(R.id.spinner_item_country);

        // The same view serves both the closed spinner and each dropdown entry, since no separate
        // dropdown view is defined here.
        spinner_item_country.setText(array_category_list.get(position).getFeesCAtegoryName());
        spinner_item_country.setTypeface(custom_font);
        return row_view;
    }
}
