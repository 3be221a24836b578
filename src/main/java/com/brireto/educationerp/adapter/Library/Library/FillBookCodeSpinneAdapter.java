/*
 * Lists book codes in a spinner, taking each row's text from the matching entry of the list passed
 * in. Every row is a fresh inflation of the shared single-text spinner layout in the regular
 * typeface, and getItem returns the selected index, not the entry.
 */
package com.brireto.educationerp.adapter.Library.Library;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Library.Library.FillBookCodePOJO;
import com.brireto.educationerp.R;

import java.util.ArrayList;

/**
 * FillBookCodeSpinneAdapter
 * Purpose- Book code list in spinner
 */

public class FillBookCodeSpinneAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    TextView spinner_item_country;
    /**
     * Not copied: the adapter reads the caller's list directly, and getCount follows its current
     * size.
     */
    ArrayList<FillBookCodePOJO> array_book_code;
    public FillBookCodeSpinneAdapter(Context context, ArrayList<FillBookCodePOJO> array_book_code ) {
        this.context = context;
        this.array_book_code = array_book_code;

    }
    @Override
    public int getCount() {
        return array_book_code.size();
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
        // The view passed in for reuse is never used, so each call pays for a new inflation plus
        // two font loads from assets.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.list_spinner_country, viewGroup, false);
        spinner_item_country = (TextView)itemView.findViewById(R.id.spinner_item_country);
        Typeface semi_bold = Typeface.createFromAsset(context.getAssets(),
                "fonts/Raleway-SemiBold.ttf");
        Typeface regular = Typeface.createFromAsset(context.getAssets(),
                "fonts/Raleway-Regular.ttf");
        spinner_item_country.setText(array_book_code.get(position).getBookCode());
        spinner_item_country.setTypeface(regular);
        return itemView;
    }
}
