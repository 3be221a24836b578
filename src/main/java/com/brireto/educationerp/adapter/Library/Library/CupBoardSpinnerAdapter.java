/*
 * Feeds a spinner with one row per cupboard, showing each entry's cupboard name from the list
 * given to the constructor. Each row is inflated anew from a single-text layout and set in the
 * regular typeface; getItem hands back the position, not the list entry, so a selection listener
 * must index the caller's list itself.
 */
package com.brireto.educationerp.adapter.Library.Library;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Library.Library.CupBoardSpinnerPOJO;
import com.brireto.educationerp.R;

import java.util.ArrayList;

/**
 * CupBoardSpinnerAdapter Purpose- cupboard List in spinner
 */

public class CupBoardSpinnerAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    TextView spinner_item_country;
    /**
     * Held by reference, so later edits to the caller's list show up once the spinner is told to
     * refresh.
     */
    ArrayList<CupBoardSpinnerPOJO> array_cupboard_spinner;
    public CupBoardSpinnerAdapter(Context context, ArrayList<CupBoardSpinnerPOJO> array_cupboard_spinner) {
        this.context = context;
        this.array_cupboard_spinner=array_cupboard_spinner;


    }
    @Override
    public int getCount() {
        return array_cupboard_spinner.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        // No view recycling: the passed-in view is ignored and a new row is inflated on every
        // call.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.list_spinner_country, viewGroup, false);

         spinner_item_country=(TextView)itemView.findViewById(R.id.spinner_item_country);
        //bold -semibold //regular
        Typeface semi_bold = Typeface.createFromAsset(context.getAssets(),
                "fonts/Raleway-SemiBold.ttf");
        Typeface regular = Typeface.createFromAsset(context.getAssets(),
                "fonts/Raleway-Regular.ttf");
        spinner_item_country.setText(array_cupboard_spinner.get(position).getCupboardNAme());
        spinner_item_country.setTypeface(regular);
        return itemView;
    }
}
