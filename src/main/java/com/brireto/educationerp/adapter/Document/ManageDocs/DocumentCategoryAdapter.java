/*
 * Feeds document category names to a spinner or list, one text row per DocumentCategoryPOJO, using
 * the same row layout and text view id as the academic adapter. The list is kept by reference, so
 * changes the caller makes to it appear when the adapter view next redraws.
 */
package com.brireto.educationerp.adapter.Document.ManageDocs;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Document.ManageDocs.DocumentCategoryPOJO;
import com.brireto.educationerp.R;

import java.util.ArrayList;

public class DocumentCategoryAdapter extends BaseAdapter {
    ArrayList<DocumentCategoryPOJO> array_document_category;
    LayoutInflater inflater;
    TextView spinner_item_academic;
    SharedPreferences sharedpreferences;
    Context context;

    public DocumentCategoryAdapter(Context context, ArrayList<DocumentCategoryPOJO> array_document_category) {
        this.context = context;
        this.array_document_category = array_document_category;
    }

    @Override
    public int getCount() {
        return array_document_category.size();
    }

    @Override
    public Object getItem(int position) {
        // Gives back the position as an Integer rather than the category, so code that needs a
        // category's id must index array_document_category itself.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row view is inflated on every call without recycling convertView; the semi-bold
        // face is loaded but only the regular face is set on the name.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View listView = inflater.inflate(R.layout.list_spinner_country, parent, false);
        Typeface bold = Typeface.createFromAsset(context.getAssets(),
                "fonts/Raleway-SemiBold.ttf");
        Typeface regular = Typeface.createFromAsset(context.getAssets(),
                "fonts/Raleway-Regular.ttf");
        spinner_item_academic = (TextView) listView.findViewById(R.id.spinner_item_country);
        spinner_item_academic.setText(array_document_category.get(position).getDocumentCategoryName());
        spinner_item_academic.setTypeface(regular);
        return listView;
    }
}
