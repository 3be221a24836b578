/*
 * Supplies a spinner or list with one text row for each AcademicAllPOJO, showing its academic
 * name. The caller's list is held by reference, so getCount and getView read whatever it holds at
 * the moment they run.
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

import com.brireto.educationerp.POJO.Document.ManageDocs.AcademicAllPOJO;
import com.brireto.educationerp.R;

import java.util.ArrayList;

public class AcademicAllListAdapter extends BaseAdapter {
    Context context;
    ArrayList<AcademicAllPOJO> array_list_academic;
    LayoutInflater inflater;
    TextView spinner_item_academic;
    SharedPreferences sharedpreferences;

    public AcademicAllListAdapter(Context context, ArrayList<AcademicAllPOJO> array_list_academic) {
        this.context = context;
        this.array_list_academic = array_list_academic;

    }

    @Override
    public int getCount() {
        return array_list_academic.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the element, so getItem(2) yields the Integer 2;
        // code that needs the POJO must index array_list_academic directly.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Each call inflates a fresh row from the shared spinner-row layout and does not reuse
        // convertView; only the regular typeface is applied to the text.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View listView = inflater.inflate(R.layout.list_spinner_country, parent, false);
        Typeface bold = Typeface.createFromAsset(context.getAssets(),
                "fonts/Raleway-SemiBold.ttf");
        Typeface regular = Typeface.createFromAsset(context.getAssets(),
                "fonts/Raleway-Regular.ttf");
        spinner_item_academic = (TextView) listView.findViewById(R.id.spinner_item_country);
        // A position at or past the list size makes get throw, so the list must not shrink between
        // getCount and drawing.
        spinner_item_academic.setText(array_list_academic.get(position).getAcademicName());
        spinner_item_academic.setTypeface(regular);
        return listView;
    }
}
