/*
 * Supplies question-category rows to a spinner, showing each item's full name from
 * getQuecatFullName in the list_spinner_country layout. BaseAdapter's getDropDownView calls
 * getView, so the open drop-down shows the same row as the closed spinner.
 */
package com.brireto.educationerp.adapter.Academics.OnlineTest;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Academics.OnlineTest.QuestionCategorySpineerPOJO;
import com.brireto.educationerp.R;

import java.util.ArrayList;

public class QuestionCategorySpinnerAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    TextView spinner_item_academic;
    ArrayList<QuestionCategorySpineerPOJO> question_spinner;
    public QuestionCategorySpinnerAdapter(Context context, ArrayList<QuestionCategorySpineerPOJO> question_spinner) {
        this.context = context;
        this.question_spinner = question_spinner;
    }

    @Override
    public int getCount() {
        return question_spinner.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the index itself, so a spinner's selected item is the position number rather
        // than the category object.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        //CALL LAYOUT INFLATER
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A new row is inflated on every call without reusing the recycled view, and only the
        // regular font is applied to its text.
        View rowView = inflater.inflate(R.layout.list_spinner_country, parent, false);
        //TYPEFACE
        Typeface typeface_semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface typeface_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
        spinner_item_academic = (TextView)rowView.findViewById(R.id.spinner_item_country);
        spinner_item_academic.setText(question_spinner.get(position).getQuecatFullName());
        spinner_item_academic.setTypeface(typeface_regular);

        return rowView;
    }
}
