/*
 * Shows student document categories as single-line spinner rows, inflating a new row for each
 * position and labelling it with that record's category name.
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

import com.brireto.educationerp.POJO.Document.ManageDocs.StudentDocumentCategoryPOJO;
import com.brireto.educationerp.R;

import java.util.ArrayList;

public class StudentDocCategoryAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    TextView spinner_item_academic;
    SharedPreferences sharedpreferences;
    ArrayList<StudentDocumentCategoryPOJO> array_studentdoc_list;
    public StudentDocCategoryAdapter(Context c, ArrayList<StudentDocumentCategoryPOJO> StudentdocList){
        context =c;
        array_studentdoc_list=StudentdocList;
    }
    @Override
    public int getCount() {
        return array_studentdoc_list.size();
    }

    @Override
    public Object getItem(int position) {
        // Hands back the position, not the category record, so a spinner selection must be matched
        // to the list by index.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Borrows the country spinner row layout, whose only view filled here is the
        // spinner_item_country text.
        View itemview=inflater.inflate(R.layout.list_spinner_country, parent,false);
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface font1 = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        spinner_item_academic=(TextView)itemview.findViewById(R.id.spinner_item_country);
        // The label is the record's category name in the regular face; positions stay within the
        // list because getCount returns its size.
        spinner_item_academic.setText(array_studentdoc_list.get(position).getCategoryNAme());
        spinner_item_academic.setTypeface(font1);
        return itemview;
    }
}
