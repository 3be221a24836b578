/*
 * Supplies exam question category names to a spinner, one text row per list entry. getView builds
 * each row fresh from the shared country spinner layout in the regular face. A name that arrives
 * as the literal text "null" is shown as blank.
 */
package com.brireto.educationerp.adapter.Academics.OnlineTest;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Academics.OnlineTest.StudentResultQuestionCAtegoryPOJO;
import com.brireto.educationerp.R;

import java.util.ArrayList;

public class StudentResultQuestionCategoryAdapter extends BaseAdapter
{
    Context context;
    LayoutInflater inflater;
    /**
     * Kept by reference; the count and each label come straight from this list.
     */
    ArrayList<StudentResultQuestionCAtegoryPOJO> array_question_category;
    TextView spinner_item_academic;

    public StudentResultQuestionCategoryAdapter(Context context, ArrayList<StudentResultQuestionCAtegoryPOJO> array_question_category) {
        this.context = context;
        this.array_question_category = array_question_category;
    }

    @Override
    public int getCount() {
        return array_question_category.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position, not the category entry; getItemId also returns the position.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Each call inflates a new row; the recycled view argument is not used.
        View myView = inflater.inflate(R.layout.list_spinner_country, viewGroup, false);
        Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
        spinner_item_academic = (TextView) myView.findViewById(R.id.spinner_item_country);
        // A name equal to the four-letter string "null" shows as empty text, and any other name,
        // such as "Aptitude", is shown unchanged. The literal is on the left of equals, so a real
        // null name does not throw in the comparison.
        spinner_item_academic.setText("null".equals(array_question_category.get(position).getExamQuestionCategoryNAme())?"": array_question_category.get(position).getExamQuestionCategoryNAme());
        spinner_item_academic.setTypeface(tf);
        return myView;
    }
}
