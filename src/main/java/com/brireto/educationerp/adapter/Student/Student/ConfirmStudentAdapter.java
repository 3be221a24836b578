/*
 * Binds rows for confirming a student promotion. Each row shows the student's number, name,
 * course, batch, section and status, along with an academic year name shared by every row and a
 * section label read once from preferences. Rows reuse convertView when one is given. The status
 * button turns green for "Active" and red for "In-Active".
 */
package com.brireto.educationerp.adapter.Student.Student;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Student.Student.PromoteStudentListPOJO;
import com.brireto.educationerp.R;

import java.util.ArrayList;

/**
 * Views are cached in fields and reassigned on every getView call, so they always point at the row
 * currently being bound.
 */
public class ConfirmStudentAdapter extends BaseAdapter {

    ArrayList<PromoteStudentListPOJO> arraylist ;
    Context context;
    TextView student_no,student_name,academic_year,batch,course,section,txt_section_name;
    Button status;
    SharedPreferences sharedpreferences;
    String DYNAMICLABEL,acadmeic_name;

    public ConfirmStudentAdapter(Context context,
                                 ArrayList<PromoteStudentListPOJO> arraylist,String acadmeic_name) {

        this.context = context;
        this.arraylist = arraylist;
        sharedpreferences = context.getSharedPreferences("EducationERP",
                Context.MODE_PRIVATE);
        // Read once at construction, so a label saved to preferences later appears only in a new
        // adapter. If nothing is saved, the label text is just ": ".
        DYNAMICLABEL = String.valueOf(sharedpreferences.getString(context.getString(R.string.DYNAMICLABEL), ""));
        this.acadmeic_name = acadmeic_name;
    }

    @Override
    public int getCount() {
        return arraylist.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates the row layout only when there is no recycled view to fill.
        View Viewlist = convertView;
        if (Viewlist == null) {
            Viewlist = View.inflate(context, R.layout.list_confirm_student_promote, null);
        }
        PromoteStudentListPOJO list = arraylist.get(position);

        student_no = (TextView) Viewlist.findViewById(R.id.student_no);
        student_name = (TextView) Viewlist.findViewById(R.id.student_name);
        academic_year = (TextView) Viewlist.findViewById(R.id.academic_year);
        batch = (TextView) Viewlist.findViewById(R.id.batch);
        course = (TextView) Viewlist.findViewById(R.id.course);
        section = (TextView) Viewlist.findViewById(R.id.section);
        txt_section_name = (TextView) Viewlist.findViewById(R.id.txt_section_name);
        status = (Button) Viewlist.findViewById(R.id.status);

        // The section label is the preference value followed by ": ". For example, a saved
        // "Division" shows as "Division: ".
        txt_section_name.setText(DYNAMICLABEL+": ");

        student_no.setText(list.getStudentNo());
        student_name.setText(list.getStudentName());
        course.setText(list.getCourseName());
        batch.setText(list.getBAtchNAme());
        section.setText(list.getSectionNAme());
        status.setText(list.getStudentStatus());
        // Logs every row's status at error level.
        Log.e("Status ", status.getText().toString());
        // Only these two exact strings change the color. Any other status leaves the background
        // untouched, so a recycled row keeps the color from its earlier use.
        if(status.getText().toString().equals("Active")){
            status.setBackgroundColor(Color.parseColor("#5cb85c"));
        } else if(status.getText().toString().equals("In-Active")){
            status.setBackgroundColor(Color.RED);
        }
        // The same academic year name, passed to the constructor, is shown on every row.
        academic_year.setText(acadmeic_name);
        return Viewlist;
    }
}
