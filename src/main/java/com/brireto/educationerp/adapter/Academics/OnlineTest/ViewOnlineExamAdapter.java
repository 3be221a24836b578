/*
 * Backs a ListView with a list of ViewOnlineExamPOJO. For each position, getView inflates a new
 * list_view_online_exam row, fills it from the POJO at that index and numbers the question from
 * the position. The TextView fields are shared by all rows and are reassigned on every getView
 * call, so they point only at the row built most recently.
 */
package com.brireto.educationerp.adapter.Academics.OnlineTest;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Academics.OnlineTest.ViewOnlineExamPOJO;
import com.brireto.educationerp.R;

import java.util.ArrayList;

/**
 * Question list of an online exam: each row shows the question, its four options and the correct
 * answer.
 */
public class ViewOnlineExamAdapter extends BaseAdapter {
    Context context;
    ArrayList<ViewOnlineExamPOJO> array_view_questions;
    LayoutInflater inflater;
    /**
     * These fields hold the views of whichever row getView built last; each call overwrites them,
     * so they are only meaningful inside that call.
     */
    TextView question_no, question_name, option1, option2, option3, option4, correct_answer;

    public ViewOnlineExamAdapter(Context context, ArrayList<ViewOnlineExamPOJO> array_view_questions) {
        this.context = context;
        this.array_view_questions = array_view_questions;
    }

    @Override
    public int getCount() {
        // The list passed to the constructor is read live, so items added to it show up after
        // notifyDataSetChanged without building a new adapter.
        return array_view_questions.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position as an Integer rather than the question object; a caller wanting the
        // question reads the list at that index.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not reused, so every call inflates a new row and loads both fonts from
        // assets again.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = inflater.inflate(R.layout.list_view_online_exam, parent, false);
        Typeface semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        question_no = (TextView) rowView.findViewById(R.id.question_no);
        question_name = (TextView) rowView.findViewById(R.id.question_name);
        option1 = (TextView) rowView.findViewById(R.id.option1);
        option2 = (TextView) rowView.findViewById(R.id.option2);
        option3 = (TextView) rowView.findViewById(R.id.option3);
        option4 = (TextView) rowView.findViewById(R.id.option4);
        correct_answer = (TextView) rowView.findViewById(R.id.correct_answer);

        ViewOnlineExamPOJO pojo = array_view_questions.get(position);
        // The label comes from the index, not from the data: position 0 shows "Q.1", position 4
        // shows "Q.5".
        question_no.setText("Q." + (position + 1));
        question_name.setText(pojo.getQuestionNAme());
        option1.setText("1) " + pojo.getOption1());
        option2.setText("2) " + pojo.getOption2());
        option3.setText("3) " + pojo.getOption3());
        option4.setText("4) " + pojo.getOption4());
        // The correct answer is shown as text from getCORRECTANSWER; the options are labelled "1)
        // " to "4) " here, and nothing links the answer to one of those labels.
        correct_answer.setText("Correct Answer : " + pojo.getCORRECTANSWER());

        question_no.setTypeface(semibold);
        question_name.setTypeface(semibold);
        option1.setTypeface(regular);
        option2.setTypeface(regular);
        option3.setTypeface(regular);
        option4.setTypeface(regular);
        correct_answer.setTypeface(semibold);
        return rowView;
    }
}
