/*
 * Backs a spinner that shows each lecture's name, inflating a list_spinner_country row for every
 * position. Positions double as items and ids, so callers map a selection back to array_lecture by
 * index.
 */
package com.brireto.educationerp.adapter.Academics.TimeTable;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Academics.TimeTable.LectureDataPOJO;
import com.brireto.educationerp.R;

import java.util.ArrayList;

public class SpinnerLectureAdapter extends BaseAdapter {

    LayoutInflater inflater;
    Context context;
    ArrayList<LectureDataPOJO> array_lecture;
    TextView spinner_item_country;

    public SpinnerLectureAdapter(Context context, ArrayList<LectureDataPOJO> array_lecture) {
        this.context = context;
        // Kept by reference, so the caller's later changes appear after notifyDataSetChanged.
        this.array_lecture = array_lecture;
    }

    @Override
    public int getCount() {
        return array_lecture.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // convertView is ignored and a new row is built on every call; the dropdown also uses this
        // view, since getDropDownView is not overridden.
        convertView = inflater.inflate(R.layout.list_spinner_country, parent, false);
        Typeface semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
        spinner_item_country = (TextView) convertView.findViewById(R.id.spinner_item_country);
        // The spinner only asks for positions below getCount, so the index stays within the list.
        spinner_item_country.setText(array_lecture.get(position).getLectureName());

        spinner_item_country.setTypeface(regular);
        return convertView;
    }
}
