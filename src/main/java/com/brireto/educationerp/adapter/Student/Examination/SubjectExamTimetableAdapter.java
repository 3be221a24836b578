/*
 * Supplies dropdown rows from a list of subject timetable objects, each row showing the subject
 * name. It inflates the same single-text spinner item layout that RoomCategoryHallSpinnerAdapter
 * uses and sets a regular typeface from the assets on each call.
 */
package com.brireto.educationerp.adapter.Student.Examination;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Student.Examination.SubjectExamTimetablePOJO;
import com.brireto.educationerp.R;

import java.util.ArrayList;

public class SubjectExamTimetableAdapter extends BaseAdapter {
    Context context;
    ArrayList<SubjectExamTimetablePOJO> array_subject_list;
    LayoutInflater inflater;
    TextView spinner_item_academic;

    public SubjectExamTimetableAdapter(Context context, ArrayList<SubjectExamTimetablePOJO> array_subject_list) {
        this.context = context;
        this.array_subject_list = array_subject_list;
    }

    @Override
    public int getCount() {
        return array_subject_list.size();
    }

    /**
     * Returns the position as a boxed Integer, so the selected subject object must be read from
     * the list by index.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        // A fresh row per call, without reuse of convertView, keeps each row's text tied only to
        // its own position.
        View itemView = inflater.inflate(R.layout.list_spinner_country, parent, false);

        Typeface font_bold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface font_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        // The view id belongs to the shared spinner layout, so changing it there affects both this
        // adapter and the room category one.
        spinner_item_academic = (TextView) itemView.findViewById(R.id.spinner_item_country);
        spinner_item_academic.setText(array_subject_list.get(position).getSubjectNAme());
        spinner_item_academic.setTypeface(font_regular);

        return itemView;
    }

}
