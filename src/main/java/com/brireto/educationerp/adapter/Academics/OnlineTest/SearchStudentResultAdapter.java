/*
 * Fills a search-result list: each row shows a student's number, name, total and obtained marks
 * and grade, plus a pass/fail cell coloured by its text. Every getView call inflates a fresh row,
 * sets the fonts, copies the values from the entry at that position and wires an icon. The icon
 * only shows a toast telling the user to view the result on the website. All row content comes
 * from the list given to the constructor.
 */
package com.brireto.educationerp.adapter.Academics.OnlineTest;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.POJO.Academics.OnlineTest.SearchStudentResultPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.FontAwesomeTextview;

import java.util.ArrayList;

public class SearchStudentResultAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    /**
     * Kept by reference. The row count and every field value are read from it on each getView
     * call.
     */
    ArrayList<SearchStudentResultPOJO> array_student_result;
    AppController appController;
    SharedPreferences sharedpreferences;
    TextView spinner_item_academic;
    /**
     * Per-row widgets, overwritten by each getView call, so they always refer to the last row
     * built.
     */
    TextView student_no, student_name, total_marks, obtained_marks, grade, pass_fail, t1, t2, t3, t4, t5, t6;
    FontAwesomeTextview view_quecat;

    public SearchStudentResultAdapter(Context context, ArrayList<SearchStudentResultPOJO> array_student_result) {
        this.context = context;
        this.array_student_result = array_student_result;

    }

    @Override
    public int getCount() {
        return array_student_result.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position, not the entry; getItemId does the same.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // The recycled view argument is unused, and each call inflates a new row.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View myView = inflater.inflate(R.layout.list_student_result, viewGroup, false);

        appController = (AppController) context.getApplicationContext();
        Typeface tfb = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
        // The six fixed labels t1 to t6 use the semibold face; the data fields further down use
        // the regular face.
        t1 = (TextView) myView.findViewById(R.id.t1);
        t1.setTypeface(tfb);
        t2 = (TextView) myView.findViewById(R.id.t2);
        t2.setTypeface(tfb);
        t3 = (TextView) myView.findViewById(R.id.t3);
        t3.setTypeface(tfb);
        t4 = (TextView) myView.findViewById(R.id.t4);
        t4.setTypeface(tfb);
        t5 = (TextView) myView.findViewById(R.id.t5);
        t5.setTypeface(tfb);
        t6 = (TextView) myView.findViewById(R.id.t6);
        t6.setTypeface(tfb);
        student_no = (TextView) myView.findViewById(R.id.student_no);
        student_name = (TextView) myView.findViewById(R.id.student_name);
        total_marks = (TextView) myView.findViewById(R.id.total_marks);
        obtained_marks = (TextView) myView.findViewById(R.id.obtained_marks);
        grade = (TextView) myView.findViewById(R.id.grade);
        pass_fail = (TextView) myView.findViewById(R.id.pass_fail);
        student_no.setTypeface(tf);
        student_name.setTypeface(tf);
        total_marks.setTypeface(tf);
        obtained_marks.setTypeface(tf);
        grade.setTypeface(tf);
        pass_fail.setTypeface(tf);
        student_no.setText(array_student_result.get(position).getStudentNo());
        student_name.setText(array_student_result.get(position).getStudentName());
        total_marks.setText(array_student_result.get(position).getTotalMarks());
        obtained_marks.setText(array_student_result.get(position).getObtainedMArks());
        grade.setText(array_student_result.get(position).getGrade());
        pass_fail.setText(array_student_result.get(position).getPassFailResult());
        // The text is read back from the view and compared with "Pass". A match turns the cell
        // green (#5cb85c); any other value, including "Fail" or an empty one, turns it red.
        if (pass_fail.getText().equals("Pass")) {
            pass_fail.setBackgroundColor(Color.parseColor("#5cb85c"));
        } else {
            pass_fail.setBackgroundColor(Color.parseColor("#ff0000"));
        }
        view_quecat = (FontAwesomeTextview) myView.findViewById(R.id.view_quecat);
        view_quecat.setTypeface(font);
        // The icon opens nothing in the app; a tap only shows the toast.
        view_quecat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(context, "You can view result from Website ..", Toast.LENGTH_SHORT).show();
            }
        });

        return myView;
    }
}
