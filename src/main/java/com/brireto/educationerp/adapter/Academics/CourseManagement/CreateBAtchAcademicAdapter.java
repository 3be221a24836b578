/*
 * Fills a spinner with academic names, one row per CreateBatchAcademicList entry, reusing the
 * list_spinner_country row layout and its spinner_item_country text view.
 */
package com.brireto.educationerp.adapter.Academics.CourseManagement;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Academics.CourseManagement.CreateBatchAcademicList;
import com.brireto.educationerp.R;

import java.util.ArrayList;

public class CreateBAtchAcademicAdapter extends BaseAdapter {
    Context context;
    TextView spinner_item_academic;
    ArrayList<CreateBatchAcademicList> array_batch_academics;
    LayoutInflater inflater;
    public CreateBAtchAcademicAdapter(Context context, ArrayList<CreateBatchAcademicList> array_batch_academic) {
        this.context=context;
        this.array_batch_academics=array_batch_academic;
    }

    @Override
    public int getCount() {
        // The count follows the list given to the constructor; that list is held by reference, not
        // copied.
        return array_batch_academics.size();
    }

    @Override
    public Object getItem(int position) {
        // Gives back the index rather than the entry, so a listener must read
        // array_batch_academics at that index to get the academic.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every call builds a new row and reloads the font from assets; the shared field holds
        // only the most recently built row's text view.
        inflater=(LayoutInflater)context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        View rowView=inflater.inflate(R.layout.list_spinner_country,parent,false);
        Typeface type1= Typeface.createFromAsset(context.getAssets(),"fonts/Raleway-SemiBold.ttf");
        Typeface type= Typeface.createFromAsset(context.getAssets(),"fonts/Raleway-Regular.ttf");
        spinner_item_academic=(TextView)rowView.findViewById(R.id.spinner_item_country);
        spinner_item_academic.setTypeface(type);
        spinner_item_academic.setText(array_batch_academics.get(position).getAcademic_name());
        spinner_item_academic.setTypeface(type);
        return rowView;
    }
}
