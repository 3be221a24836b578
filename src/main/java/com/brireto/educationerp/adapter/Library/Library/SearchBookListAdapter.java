/*
 * Backs a list of book search results, inflating one row per entry that shows name, category,
 * author, ISBN and availability text in Raleway fonts, with bold fonts on the t1 to t5 views. An
 * empty author or ISBN is replaced by a red italic "Not Set". Rows are built only from the list
 * passed to the constructor, read by position.
 */
package com.brireto.educationerp.adapter.Library.Library;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Library.Library.SearchBookListPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;

import java.util.ArrayList;
import java.util.Map;

public class SearchBookListAdapter extends BaseAdapter {

    Context context;
    LayoutInflater inflater;
    /**
     * Held by reference, so the count and rows follow the caller's list.
     */
    ArrayList<SearchBookListPOJO> array_search_bbok;

    /**
     * Like the other view fields, these are overwritten on every getView call and refer only to
     * the latest row.
     */
    TextView book_name,book_category,author_name,isbn_no,available,t1,t2,t3,t4,t5;
    AppController appController;
    Map<String, String> params;
    SharedPreferences sharedpreferences;


    public SearchBookListAdapter(Context context, ArrayList<SearchBookListPOJO> array_search_bbok) {
        this.context = context;
        this.array_search_bbok = array_search_bbok;
    }

    @Override
    public int getCount() {
        return array_search_bbok.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position index rather than the SearchBookListPOJO.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports the same id, 0.
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on each call and the recycled view is ignored, so the field
        // references belong to this row.
        view = inflater.inflate(R.layout.list_search_book, parent, false);
        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
        Typeface font_bold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface font_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        t1 = (TextView) view.findViewById(R.id.t1);t1.setTypeface(font_bold);
        t2 = (TextView) view.findViewById(R.id.t2);t2.setTypeface(font_bold);
        t3 = (TextView) view.findViewById(R.id.t3);t3.setTypeface(font_bold);
        t4 = (TextView) view.findViewById(R.id.t4);t4.setTypeface(font_bold);
        t5 = (TextView) view.findViewById(R.id.t5);t5.setTypeface(font_bold);
        appController = (AppController)context.getApplicationContext();


        book_name = (TextView) view.findViewById(R.id.book_name);
        book_category = (TextView) view.findViewById(R.id.book_category);
        author_name = (TextView) view.findViewById(R.id.author_name);
        isbn_no = (TextView) view.findViewById(R.id.isbn_no);
        available = (TextView) view.findViewById(R.id.available);

        book_name.setTypeface(font_regular);
        book_category.setTypeface(font_regular);
        author_name.setTypeface(font_regular);
        available.setTypeface(font_regular);
        isbn_no.setTypeface(font_regular);


        // Each value is copied from the entry at the given position with no formatting applied.
        book_name.setText(array_search_bbok.get(position).getBookNAme());
        book_category.setText(array_search_bbok.get(position).getBookCategoryName());
        author_name.setText(array_search_bbok.get(position).getAuthorName());
        isbn_no.setText(array_search_bbok.get(position).getISBNNO());
        available.setText(array_search_bbok.get(position).getAvailable());



        // The check reads the text the TextView now holds rather than the POJO value, so it runs
        // after setText.
        if(author_name.getText().toString().equals("")){
            author_name.setText("Not Set");
            author_name.setTextColor(Color.RED);
            // A null typeface with ITALIC replaces Raleway with the default family in italic for
            // this field.
            author_name.setTypeface(null, Typeface.ITALIC);
        }
        // ISBN gets the same "Not Set" treatment as the author field.
        if(isbn_no.getText().toString().equals("")){
            isbn_no.setText("Not Set");
            isbn_no.setTextColor(Color.RED);
            isbn_no.setTypeface(null, Typeface.ITALIC);
        }

        return view;
    }
}
