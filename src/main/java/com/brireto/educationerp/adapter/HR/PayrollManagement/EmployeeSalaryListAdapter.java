/*
 * Builds one list row per employee salary entry, showing employee number, name, salary structure
 * and designation, plus an icon button that opens the salary-head editor for that employee.
 * getView inflates a fresh row each time, applies the Raleway and icon fonts, and fills the text
 * from the list entry at that position. Clicking the icon first writes the entry's assigned id
 * into the application-wide AppController, then replaces the content of the activity's R.id.frame
 * container with EditEmployeeSalaryHeadFragement. For that step to work, the adapter must be built
 * with a Context that is an AppCompatActivity.
 */
package com.brireto.educationerp.adapter.HR.PayrollManagement;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.Fragement.HR.PayrollMAnagement.EditEmployeeSalaryHeadFragement;
import com.brireto.educationerp.POJO.HR.PayrollManagement.EmployeeSalaryListPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.FontAwesomeTextview;

import java.util.ArrayList;
import java.util.Map;

public class EmployeeSalaryListAdapter extends BaseAdapter {

    LayoutInflater inflater;
    Context context;

    /**
     * TextView
     **/
    TextView structure_name, designation_name, employee_no, employee_name, error, t1, t2, t3, t4;
    /**
     * Font AwESOME Text View
     **/
    FontAwesomeTextview edit_employee_salary;
    /**
     * The rows to show, held by reference and not copied, so getCount and getView read whatever
     * the caller later puts in this list.
     */
    ArrayList<EmployeeSalaryListPOJO> array_employee_list;
    AppController appController;
    /**
     * DatePicker
     **/
    DatePickerDialog picker;
    SharedPreferences sharedpreferences;
    Map<String, String> params;


    public EmployeeSalaryListAdapter(Context context, ArrayList<EmployeeSalaryListPOJO> array_employee_list) {
        this.context = context;
        this.array_employee_list = array_employee_list;
    }

    @Override
    public int getCount() {
        // The row count comes straight from the backing list: an empty list gives zero rows, and a
        // null list passed to the constructor throws here.
        return array_employee_list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position as a boxed Integer, so getItem gives back the index and not the
        // EmployeeSalaryListPOJO; callers must look the entry up in array_employee_list
        // themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Every call inflates a new row and reloads three typefaces from assets; convertView is
        // not consulted, so no view state carries over from one position to another.
        inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        View rowView = inflater.inflate(R.layout.list_employee_salary, parent, false);
        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        Typeface fontAwesomeFont = Typeface.createFromAsset(
                context.getAssets(), "fonts/fontawesome-webfont.ttf");


        // The application object is cast to AppController, so the app's Application class must be
        // AppController or this cast throws ClassCastException.
        appController = (AppController) context.getApplicationContext();
        Typeface font_bold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface font_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
        // t1 to t4 are the row's fixed label views and only receive the bold face, while the four
        // value views below receive the regular face.
        t1 = (TextView) rowView.findViewById(R.id.t1);
        t1.setTypeface(font_bold);
        t2 = (TextView) rowView.findViewById(R.id.t2);
        t2.setTypeface(font_bold);
        t3 = (TextView) rowView.findViewById(R.id.t3);
        t3.setTypeface(font_bold);
        t4 = (TextView) rowView.findViewById(R.id.t4);
        t4.setTypeface(font_bold);
        employee_no = (TextView) rowView.findViewById(R.id.employee_no);
        employee_name = (TextView) rowView.findViewById(R.id.employee_name);
        structure_name = (TextView) rowView.findViewById(R.id.structure_name);
        designation_name = (TextView) rowView.findViewById(R.id.designation_name);
        employee_no.setTypeface(font_regular);
        employee_name.setTypeface(font_regular);
        structure_name.setTypeface(font_regular);
        designation_name.setTypeface(font_regular);
        edit_employee_salary = (FontAwesomeTextview) rowView.findViewById(R.id.edit_employee_salary);
        edit_employee_salary.setTypeface(fontAwesomeFont);

        // Each getter's value goes directly to setText; a null value leaves the TextView showing
        // empty text.
        employee_no.setText(array_employee_list.get(position).getEmployeeNo());
        employee_name.setText(array_employee_list.get(position).getEmployeeName());
        structure_name.setText(array_employee_list.get(position).getStructureName());
        designation_name.setText(array_employee_list.get(position).getDesignationName());

        edit_employee_salary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is final, so this listener keeps the row it was built for. The id is
                // stored on AppController before the fragment is created, so it is already in
                // place when the new fragment runs.
                appController.setSelected_Employee_AssignID(array_employee_list.get(position).getAssignedId());
                Fragment fragment1 = new EditEmployeeSalaryHeadFragement();
                // The cast requires the adapter to have been built with an AppCompatActivity; any
                // other Context throws ClassCastException when the icon is clicked.
                FragmentManager fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                // replace swaps whatever is in R.id.frame for the editor. No addToBackStack call
                // is made, so the transaction is not recorded for popping back to this list.
                fragmentTransaction.replace(R.id.frame, fragment1);
                fragmentTransaction.commit();
            }
        });
        return rowView;
    }
}
