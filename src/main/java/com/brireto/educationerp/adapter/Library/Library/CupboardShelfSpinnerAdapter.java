/*
 * Fills a spinner with the shelves of a cupboard, one row per list entry, each showing the entry's
 * shelf name. Rows come from the same single-text layout used by the other library spinners and
 * are rebuilt on every getView call; getItem and getItemId both return the position, so callers
 * map a selection back to the list by index.
 */
package com.brireto.educationerp.adapter.Library.Library;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Library.Library.CupBoardShelfSpinnerPOJO;
import com.brireto.educationerp.R;

import java.util.ArrayList;

/**
 * CupboardShelfSpinnerAdapter Purpose- cupboard shelf List in spinner
 */

public class CupboardShelfSpinnerAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    TextView spinner_item_country;
    /**
     * The caller's list, kept by reference; its size is the row count, and an index outside it
     * throws when a row is drawn.
     */
    ArrayList<CupBoardShelfSpinnerPOJO> array_cupboard_shelf;
    public CupboardShelfSpinnerAdapter(Context context, ArrayList<CupBoardShelfSpinnerPOJO> array_cupboard_shelf) {
        this.context = context;
        this.array_cupboard_shelf=array_cupboard_shelf;


    }

    @Override
    public int getCount() {
        return array_cupboard_shelf.size();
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

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.list_spinner_country, viewGroup, false);

        // This field is overwritten for each row, so it only ever points at the last row built.
        spinner_item_country=(TextView)itemView.findViewById(R.id.spinner_item_country);
        //bold -semibold //regular
        Typeface semi_bold = Typeface.createFromAsset(context.getAssets(),
                "fonts/Raleway-SemiBold.ttf");
        Typeface regular = Typeface.createFromAsset(context.getAssets(),
                "fonts/Raleway-Regular.ttf");
        spinner_item_country.setText(array_cupboard_shelf.get(position).getShelfNAme());
        spinner_item_country.setTypeface(regular);
        return itemView;
    }
}
