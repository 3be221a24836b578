/*
 * Feeds book category names into a spinner, one R.layout.list_spinner_country row per entry,
 * showing getBookCategoryNAme in the Raleway regular face. Selections are identified only by
 * position into array_book_category.
 */
package com.brireto.educationerp.adapter.Library.Library;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Library.Library.BookCAtegorySpinnerPOJO;
import com.brireto.educationerp.R;

import java.util.ArrayList;

public class BookCategorySpinnerAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    ArrayList<BookCAtegorySpinnerPOJO> array_book_category;
    TextView spinner_item_academic;
    public BookCategorySpinnerAdapter(Context context, ArrayList<BookCAtegorySpinnerPOJO> array_book_category) {
        this.context = context;
        this.array_book_category = array_book_category;
    }

    @Override
    public int getCount() {
        return array_book_category.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position rather than the record, so a selected index must be looked up in
        // array_book_category.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        // Inflates a new row each call. With no getDropDownView override, BaseAdapter reuses this
        // view for the dropdown too.
        inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View listview=inflater.inflate(R.layout.list_spinner_country,viewGroup,false);
        Typeface typeface_semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface typeface_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
        spinner_item_academic=(TextView)listview.findViewById(R.id.spinner_item_country);
        spinner_item_academic.setText(array_book_category.get(i).getBookCategoryNAme());
        spinner_item_academic.setTypeface(typeface_regular);
        return listview;
    }
}
