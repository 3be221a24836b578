/*
 * Shows the students chosen for a certificate on a confirm screen, building a new
 * list_confirm_student_certi row on every getView call. Each row joins the student's first, middle
 * and last names into one line, then fills email, course, batch and action status from the
 * SelectedStudentPOJO at that position. t1 to t5 get Raleway SemiBold and the five data views get
 * Raleway Regular. Unlike the employee confirm list, no row is disabled here.
 */
package com.brireto.educationerp.adapter.Document.Certificate;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Document.Certificate.SelectedStudentPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;

import java.util.ArrayList;

public class ConfirmSelectedStudentListviewAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    ArrayList<SelectedStudentPOJO> array_selected_student;
    SelectedStudentPOJO pojo;
    SharedPreferences sharedpreferences;
    AppController appController;
    TextView name,email,course,batch,status;
    TextView t1,t2,t3,t4,t5;
    public ConfirmSelectedStudentListviewAdapter(Context applicationContext, ArrayList<SelectedStudentPOJO> array_confirm_student) {
        this.context = applicationContext;
        this.array_selected_student = array_confirm_student;
    }

    @Override
    public int getCount() {
        return array_selected_student.size();
    }

    @Override
    public Object getItem(int i) {
        // getItem hands back the position as an Integer, like getItemId, so callers read the
        // student from the list they passed in.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }



    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.list_confirm_student_certi, parent, false);
        Typeface raleway_semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface raleway_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        Typeface fontAwesomeFont = Typeface.createFromAsset( context.getAssets(), "fonts/fontawesome-webfont.ttf" );
        // The cast requires the app's Application class to be AppController, or this line throws
        // ClassCastException when the first row is built.
        appController = (AppController) context.getApplicationContext();


        // The non-empty name parts are joined with single spaces, e.g. "Ana", "", "Ruiz" gives
        // "Ana Ruiz"; a null part, or the text "null" that a JSON null arrives as, is skipped.
        StringBuilder name_builder = new StringBuilder();
        for (String part : new String[]{array_selected_student.get(position).getStudentFirstName(), array_selected_student.get(position).getStudentMiddleName(), array_selected_student.get(position).getStudentLastName()}) {
            // The emptiness test trims first, so a part of only spaces is skipped, and the kept
            // part is appended trimmed, so " Ruiz " becomes "Ruiz". The "null" test compares the
            // untrimmed text and is case-sensitive, so " null " or "NULL" is kept and shown as a
            // name part.
            if (part != null && !part.trim().isEmpty() && !part.equals("null")) {
                // A space goes in only before the second or a later kept part, so there is never a
                // leading or trailing space. For example, null, "  " and "Lee" give "Lee", and
                // three empty parts leave full_name as "".
                if (name_builder.length() > 0) name_builder.append(' ');
                name_builder.append(part.trim());
            }
        }
        String full_name = name_builder.toString();


        name =  view.findViewById(R.id.name);
        email = view.findViewById(R.id.email);
        course = (TextView) view.findViewById(R.id.course);
        batch = (TextView) view.findViewById(R.id.batch);
        status = (TextView) view.findViewById(R.id.status);
        t1 =  view.findViewById(R.id.t1);
        t1.setTypeface(raleway_semibold);
        t2 =  view.findViewById(R.id.t2);
        t2.setTypeface(raleway_semibold);
        t3 =  view.findViewById(R.id.t3);
        t3.setTypeface(raleway_semibold);
        t4 =  view.findViewById(R.id.t4);
        t4.setTypeface(raleway_semibold);
        t5 =  view.findViewById(R.id.t5);
        t5.setTypeface(raleway_semibold);

        name.setText(full_name);
        // The remaining fields are shown exactly as the getters return them, with no trimming or
        // "null" filtering like the name gets.
        email.setText(array_selected_student.get(position).getEmail());
        course.setText(array_selected_student.get(position).getCourseNAme());
        batch.setText(array_selected_student.get(position).getBatchName());
        status.setText(array_selected_student.get(position).getActionStatus());

        name.setTypeface(raleway_regular);
        email.setTypeface(raleway_regular);
        course.setTypeface(raleway_regular);
        batch.setTypeface(raleway_regular);
        status.setTypeface(raleway_regular);




        return view;
    }
}
