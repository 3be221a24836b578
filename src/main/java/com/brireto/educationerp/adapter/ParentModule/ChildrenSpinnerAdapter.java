/*
 * Supplies spinner rows, one per child in the list given to the constructor, each showing that
 * child's names in a single text view. The spinner asks getCount for the row total and calls
 * getView for each position. getView inflates the row layout and fills it from the list element at
 * that position.
 */
package com.brireto.educationerp.adapter.ParentModule;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.R;

import java.util.ArrayList;

public class ChildrenSpinnerAdapter extends BaseAdapter {
    TextView spinner_item_academic;
    LayoutInflater inflater;

    ArrayList<String>course_name_list =new ArrayList<>();
    Context context;
   ArrayList<com.brireto.educationerp.POJO.Academics.ChildrenSpinnerPOJO>array_children_list;

    public ChildrenSpinnerAdapter(Context c, ArrayList<com.brireto.educationerp.POJO.Academics.ChildrenSpinnerPOJO>name_list) {
        this.context=c;
        this.array_children_list=name_list;
    }

    @Override
    public int getCount() {
        return array_children_list.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself rather than the child object, so a caller that reads the
        // selected item gets an Integer index and must look the child up in the list.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        inflater = (LayoutInflater)context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on every call, so the passed convertView is replaced rather than
        // reused.
        convertView=inflater.inflate(R.layout.list_spinner_parent_student,parent,false);
        Typeface typeface_semibold= Typeface.createFromAsset(context.getAssets(),"fonts/Raleway-SemiBold.ttf");
        Typeface typeface_reguler= Typeface.createFromAsset(context.getAssets(),"fonts/Raleway-Regular.ttf");
        spinner_item_academic=(TextView)convertView.findViewById(R.id.spinner_item_batch);

        // The text is built as first name, last name, then middle name, joined by single spaces;
        // through string concatenation a null part appears as the word "null".
        spinner_item_academic.setText(array_children_list.get(position).getFirstName()+" "+array_children_list.get(position).getLastName()+" "+
        array_children_list.get(position).getMiddleName());
        spinner_item_academic.setTypeface(typeface_reguler);



        return convertView;
    }
}
