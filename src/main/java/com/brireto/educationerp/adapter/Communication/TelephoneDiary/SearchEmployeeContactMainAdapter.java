/*
 * Renders search results for employee contacts as list rows, one for each record in the list
 * passed to the constructor. For each position getView inflates a new row, styles the six label
 * views in the semibold font and the six value views in the regular font, then copies employee
 * number, name, department, designation, email and mobile from that record. The row views are kept
 * in fields that each call overwrites, so they only describe the last row built.
 */
package com.brireto.educationerp.adapter.Communication.TelephoneDiary;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Communication.TelephoneDiary.SearchEmployeeContactMainPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;

import java.util.ArrayList;

public class SearchEmployeeContactMainAdapter extends BaseAdapter {

    //Sharedpreference
    SharedPreferences sharedpreferences;

    Context context;
    ArrayList<SearchEmployeeContactMainPOJO> array_list_main;
    LayoutInflater inflater;
    /**
     * The t1 to t6 views are labels whose text comes from the layout; only their font is set here.
     */
    TextView employee_no,employee_name,department,designation,email,mobile,t1,t2,t3,t4,t5,t6;
    AppController appController;

    public SearchEmployeeContactMainAdapter(Context context, ArrayList<SearchEmployeeContactMainPOJO> array_list_main) {

        this.context = context;
        this.array_list_main = array_list_main;
    }

    @Override
    public int getCount() {

        return array_list_main.size();
    }

    @Override
    public Object getItem(int position) {

        // Returns the index, not the contact record; callers must index the list to get the
        // record.
        return position;
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated for every position, so labels and values are styled from scratch
        // each time.
        View v = inflater.inflate(R.layout.list_searchemployee_contact, parent, false);

        // Opens the private preferences file named EducationERP on each call and stores the handle
        // in the field.
        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        //Font Style
        Typeface face = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
        Typeface semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        // Each label is looked up and given the semibold font straight away, so a missing id fails
        // here with a null pointer.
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
        t6 = (TextView) v.findViewById(R.id.t6);
        t6.setTypeface(semibold);

        employee_no = (TextView) v.findViewById(R.id.employee_no);
        employee_name = (TextView) v.findViewById(R.id.employee_name);
        department = (TextView) v.findViewById(R.id.department);
        designation = (TextView) v.findViewById(R.id.designation);
        email = (TextView) v.findViewById(R.id.email);
        mobile = (TextView) v.findViewById(R.id.mobile);

        // Value fields use the regular font to set them apart from the semibold labels.
        employee_no.setTypeface(regular);
        employee_name.setTypeface(regular);
        department.setTypeface(regular);
        designation.setTypeface(regular);
        email.setTypeface(regular);
        mobile.setTypeface(regular);

        // Values are copied as-is from the record at this position; an index at or past the list
        // size throws.
        employee_no.setText(array_list_main.get(position).getEmployeeNo());
        employee_name.setText(array_list_main.get(position).getEmployeeName());
        department.setText(array_list_main.get(position).getDepartment());
        designation.setText(array_list_main.get(position).getDesignation());
        email.setText(array_list_main.get(position).getEmail());
        mobile.setText(array_list_main.get(position).getMobile());

        return v;
    }
}
