/*
 * Renders student contact search results as list rows, one for each record in the list passed to
 * the constructor. getView inflates a new row, styles five labels in the semibold font and five
 * value views in the regular font, then fills student number, name, email, guardian mobile and
 * status. It then restyles two values by their exact text: the status cell gets a background color
 * for Active or In-Active, and a guardian number that reads the literal word null is replaced by
 * an italic red placeholder.
 */
package com.brireto.educationerp.adapter.Communication.TelephoneDiary;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Communication.TelephoneDiary.StudentContactMainPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;

import java.util.ArrayList;

public class StudentContactMainAdapter extends BaseAdapter {

    //Sharedpreference
    SharedPreferences sharedpreferences;

    Context context;
    ArrayList<StudentContactMainPOJO> array_list_student;
    LayoutInflater inflater;
    /**
     * Fields are rewritten by every getView call and describe only the last row built.
     */
    TextView student_no,student_name,email,gua_no,staus,t1,t2,t3,t4,t5;
    AppController appController;

    public StudentContactMainAdapter(Context context, ArrayList<StudentContactMainPOJO> array_list_student) {

        this.context = context;
        this.array_list_student = array_list_student;
    }

    @Override
    public int getCount() {

        return array_list_student.size();
    }

    @Override
    public Object getItem(int position) {

        // Returns the index rather than the student record; callers read the record from the list.
        return position;
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A fresh row for every position means no background or italic style from an earlier row
        // can carry over.
        View v = inflater.inflate(R.layout.list_search_student_contact, parent, false);

        // Opens the private preferences file named EducationERP and stores the handle in the
        // field.
        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        //Font Style
        Typeface face = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
        Typeface semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        // Labels t1 to t5 keep their layout text and only get the semibold font.
        t1 = (TextView) v.findViewById(R.id.t1);
        t1.setTypeface(semibold);
        t2 = (TextView) v.findViewById(R.id.t2);
        t2.setTypeface(semibold);
        t3 = (TextView) v.findViewById(R.id.t3);
        t3.setTypeface(semibold);
        t4 = (TextView) v.findViewById(R.id.t4);
        t4.setTypeface(semibold);
        t5 = (TextView) v.findViewById(R.id.t5);
        t5.setTypeface(semibold);

        student_no = (TextView) v.findViewById(R.id.student_no);
        student_name = (TextView) v.findViewById(R.id.student_name);
        email = (TextView) v.findViewById(R.id.email);
        gua_no = (TextView) v.findViewById(R.id.gua_no);
        staus = (TextView) v.findViewById(R.id.staus);

        student_no.setTypeface(regular);
        student_name.setTypeface(regular);
        email.setTypeface(regular);
        gua_no.setTypeface(regular);
        staus.setTypeface(regular);

        // Values come straight from the record at this position; an index outside the list throws.
        student_no.setText(array_list_student.get(position).getStudentNo());
        student_name.setText(array_list_student.get(position).getStudentName());
        email.setText(array_list_student.get(position).getEmail());
        gua_no.setText(array_list_student.get(position).getGuardianMOb());
        staus.setText(array_list_student.get(position).getStatus());

        // The match is exact and case-sensitive: a status of Active or In-Active gets its own
        // background, while any other text, such as active, keeps the layout's default.
        if (staus.getText().equals("Active")){

            staus.setBackgroundColor(Color.parseColor("#5cb85c"));
        }
        else if (staus.getText().equals("In-Active")){

            staus.setBackgroundColor(Color.parseColor("#d9534f"));
        }

        // Compares against the four-letter text null, which shows up when the guardian number
        // arrives as that word; an empty value does not match and stays blank.
        if (gua_no.getText().equals("null")){

            gua_no.setText("Not Set");
            gua_no.setTextColor(Color.RED);
            // A null family with ITALIC swaps the regular font for the platform default italic, so
            // this cell alone loses the regular font.
            gua_no.setTypeface(null,Typeface.ITALIC);
        }

        return v;
    }
}
