/*
 * Turns a list of book-code records into spinner rows: getCount reports the list size and getView
 * builds a one-text row showing the code of the record at that position. The list passed to the
 * constructor is kept by reference, so later changes to it show once the spinner redraws.
 */
package com.brireto.educationerp.adapter.Library.Library;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Library.Library.BookCodeSpinnerPOJO;
import com.brireto.educationerp.R;

import java.util.ArrayList;

public class BookCodeSpinnerAdapter extends BaseAdapter {

    Context context;
    ArrayList<BookCodeSpinnerPOJO> book_code_array;
    LayoutInflater inflater;
    TextView spinner_item_country;

    public BookCodeSpinnerAdapter(Context context, ArrayList<BookCodeSpinnerPOJO> book_code_array) {
        this.context=context;
        this.book_code_array=book_code_array;
    }

    @Override
    public int getCount() {
        return book_code_array.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position as an Integer, not the record; callers get the record from their
        // own list by the same index.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new row is inflated on every call and convertView is not reused, so no view state
        // carries over from one row to another.
        inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view=inflater.inflate(R.layout.list_spinner_country,parent,false);


        spinner_item_country=(TextView) view.findViewById(R.id.spinner_item_country);
        Typeface bold= Typeface.createFromAsset(context.getAssets(),"fonts/Raleway-SemiBold.ttf");
        Typeface regular= Typeface.createFromAsset(context.getAssets(),"fonts/Raleway-Regular.ttf");

        // An index outside the list throws IndexOutOfBoundsException here, so the count and the
        // list must stay in step.
        spinner_item_country.setText(book_code_array.get(position).getBookCode());
        spinner_item_country.setTypeface(regular);
        return view;
    }
}
