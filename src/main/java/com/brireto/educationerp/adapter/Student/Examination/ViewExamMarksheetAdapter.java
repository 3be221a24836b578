/*
 * Shows one row per published marksheet entry with subject name, total marks, obtained marks and
 * result. getView inflates a fresh row and applies typefaces. It then reads the logged-in role id
 * from shared preferences to decide whether the hall number block is shown, fills the text, and
 * colors the result. An empty result is shown as a dash, and a pass or fail result gets a colored
 * background.
 */
package com.brireto.educationerp.adapter.Student.Examination;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Student.Examination.PublishMarksheetPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;

import java.util.ArrayList;
import java.util.Map;

public class ViewExamMarksheetAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;

    private String blockCharacterSet = "~#^|$%&*!@0123456789_;-:";
    String role_ID;
    /**
     * Kept by reference from the constructor. Its size is the row count, and each position indexes
     * one entry.
     */
    ArrayList<PublishMarksheetPOJO> array_view_exam;
    TextView error, txt_sub_name, txt_total_marks, txt_obtain_marks, txt_result, t1, t2, t3, t4;
    SharedPreferences sharedpreferences;
    AppController appController;
    Map<String, String> params;
    LinearLayout hall_no_linear;

    public ViewExamMarksheetAdapter(Context context, ArrayList<PublishMarksheetPOJO> array_view_exam) {
        this.context = context;
        this.array_view_exam = array_view_exam;
    }

    @Override
    public int getCount() {
        return array_view_exam.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position as a boxed Integer, not the marksheet entry.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated for every position, so a red or green background set on one row
        // can never leak into another row with a different result.
        View itemView = inflater.inflate(R.layout.list_view_exam_marksheet, parent, false);

        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        Typeface fontawesome_webfont = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");

        //Base Application
        appController = (AppController) context.getApplicationContext();

        Typeface font_semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface font_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        t1 = (TextView) itemView.findViewById(R.id.t1);
        t1.setTypeface(font_semibold);
        t2 = (TextView) itemView.findViewById(R.id.t2);
        t2.setTypeface(font_semibold);
        t3 = (TextView) itemView.findViewById(R.id.t3);
        t3.setTypeface(font_semibold);
        t4 = (TextView) itemView.findViewById(R.id.t4);
        t4.setTypeface(font_semibold);

        //Hall No
        hall_no_linear = (LinearLayout) itemView.findViewById(R.id.hall_no_linear);

        //Text View
        txt_sub_name = (TextView) itemView.findViewById(R.id.txt_sub_name);
        txt_total_marks = (TextView) itemView.findViewById(R.id.txt_total_marks);
        txt_obtain_marks = (TextView) itemView.findViewById(R.id.txt_obtain_marks);
        txt_result = (TextView) itemView.findViewById(R.id.txt_result);
        txt_sub_name.setTypeface(font_regular);
        txt_total_marks.setTypeface(font_regular);
        txt_obtain_marks.setTypeface(font_regular);
        txt_result.setTypeface(font_regular);

        // The role id is stored as an int under the key named in the string resource and read with
        // a default of 0, then turned into text for comparison. A stored 4 becomes "4" and shows
        // the block, while a missing key gives "0" and hides it. GONE also removes the block's
        // space from the layout.
        role_ID = String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_roleid), 0));
        if (role_ID.equals("4") || role_ID.equals("5")) {
            hall_no_linear.setVisibility(View.VISIBLE);
        } else {
            hall_no_linear.setVisibility(View.GONE);
        }
        txt_sub_name.setText(array_view_exam.get(position).getSUBJECTNAME());
        // The marks are shown exactly as the object holds them as text. No totals or percentages
        // are computed here.
        txt_total_marks.setText(array_view_exam.get(position).getTOTALMARKS());
        txt_obtain_marks.setText(array_view_exam.get(position).getOBTAINMARKS());
        txt_result.setText(array_view_exam.get(position).getRESULT());

        // The check reads back the text the view now holds, not the object's value. An empty
        // result therefore becomes "-" and skips coloring altogether.
        if (txt_result.getText().toString().equals("") || txt_result.getText().toString().equals(null)) {
            txt_result.setText("-");
        } else {
            // Matching ignores case: "FAIL" turns the cell red, "pass" takes the SeaGreen color
            // resource, and any other text, such as "Absent", keeps the layout's default
            // background.
            if (array_view_exam.get(position).getRESULT().equalsIgnoreCase("Fail")) {
                txt_result.setBackgroundColor(Color.RED);
            } else if (array_view_exam.get(position).getRESULT().equalsIgnoreCase("Pass")) {
                txt_result.setBackgroundColor(context.getResources().getColor(R.color.SeaGreen));
            }
        }

        return itemView;
    }
}
