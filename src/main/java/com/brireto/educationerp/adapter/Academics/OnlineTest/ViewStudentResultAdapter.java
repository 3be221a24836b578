/*
 * Builds one list_view_student_result row per ViewStudentResultPOJO. The row number comes from the
 * POJO, not from the list position. The status label is coloured by comparing its text: "Correct"
 * and "Wrong" get green and red backgrounds, and any other status keeps the layout's background.
 * The TextView fields are reassigned on every getView call.
 */
package com.brireto.educationerp.adapter.Academics.OnlineTest;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Academics.OnlineTest.ViewStudentResultPOJO;
import com.brireto.educationerp.R;

import java.util.ArrayList;

/**
 * One row per question of a student's exam result: the question, its options, the correct answer
 * and the status of the student's answer.
 */
public class ViewStudentResultAdapter extends BaseAdapter {
    Context context;
    ArrayList<ViewStudentResultPOJO> view_student_result;
    LayoutInflater inflater;
    /**
     * Reassigned on each getView call; they point at the newest row only.
     */
    TextView row_number, question_name, options, correct_answer, status;

    public ViewStudentResultAdapter(Context context, ArrayList<ViewStudentResultPOJO> view_student_result) {
        this.context = context;
        this.view_student_result = view_student_result;
    }

    @Override
    public int getCount() {
        return view_student_result.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the index as an Integer, not the result object.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so every row is inflated afresh and both fonts are loaded from
        // assets on each call.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = inflater.inflate(R.layout.list_view_student_result, parent, false);
        Typeface semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        row_number = (TextView) rowView.findViewById(R.id.row_number);
        question_name = (TextView) rowView.findViewById(R.id.question_name);
        options = (TextView) rowView.findViewById(R.id.options);
        correct_answer = (TextView) rowView.findViewById(R.id.correct_answer);
        status = (TextView) rowView.findViewById(R.id.status);

        ViewStudentResultPOJO pojo = view_student_result.get(position);
        // Numbering uses the server's row number: a POJO with RowNumber "3" shows "3." even when
        // it sits at position 0.
        row_number.setText(pojo.getRowNumber() + ".");
        question_name.setText(pojo.getQuestionNAme());
        // All options arrive as one string and are shown as given, with no splitting or labels
        // added here.
        options.setText(pojo.getOptions());
        correct_answer.setText("Correct Answer : " + pojo.getCorrectAns());
        status.setText(pojo.getStatus());

        row_number.setTypeface(semibold);
        question_name.setTypeface(semibold);
        options.setTypeface(regular);
        correct_answer.setTypeface(regular);
        status.setTypeface(semibold);

        // Same colours as the exam list status: green for a right answer, red for a wrong one.
        if (status.getText().toString().equalsIgnoreCase("Correct")) {
            status.setBackgroundColor(Color.parseColor("#5cb85c"));
        } else if (status.getText().toString().equalsIgnoreCase("Wrong")) {
            status.setBackgroundColor(Color.parseColor("#f3565d"));
        }
        return rowView;
    }
}
