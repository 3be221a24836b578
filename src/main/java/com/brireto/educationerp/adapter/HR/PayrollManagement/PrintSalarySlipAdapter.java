/*
 * Lists employees whose salary slips can be printed. Each row shows employee number, name,
 * department and designation, with an icon that opens the slip viewer. getView inflates a fresh
 * row, applies the Raleway and icon fonts, and fills the fields from the PrintSalarySlipPOJO at
 * that position. A click stores the entry's salary id and salary structure id on the
 * application-wide AppController, then replaces the activity's R.id.frame container with
 * ViewSalarySlipFragement. The Context must therefore be an AppCompatActivity whose layout holds
 * R.id.frame.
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

import com.brireto.educationerp.Fragement.HR.PayrollMAnagement.ViewSalarySlipFragement;
import com.brireto.educationerp.POJO.HR.PayrollManagement.PrintSalarySlipPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.FontAwesomeTextview;

import java.util.ArrayList;
import java.util.Map;

public class PrintSalarySlipAdapter extends BaseAdapter {

    LayoutInflater inflater;
    Context context;

    /**
     * TextView
     **/
    TextView employee_name, department_name, designation_name, employee_no, t1, t2, t3, t4;
    /**
     * Font AwESOME Text View
     **/
    FontAwesomeTextview view_salary_slip;
    /**
     * The slip entries to show, kept by reference, so the adapter reflects whatever the caller's
     * list holds when it redraws.
     */
    ArrayList<PrintSalarySlipPOJO> array_print_slip;
    AppController appController;
    /**
     * DatePicker
     **/
    DatePickerDialog picker;
    SharedPreferences sharedpreferences;
    Map<String, String> params;


    public PrintSalarySlipAdapter(Context context, ArrayList<PrintSalarySlipPOJO> array_print_slip) {
        this.context = context;
        this.array_print_slip = array_print_slip;
    }

    @Override
    public int getCount() {
        // An empty list yields no rows; a null list given to the constructor throws here.
        return array_print_slip.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed index and not the entry; callers read array_print_slip at that
        // position themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Every call inflates a new row and loads three typefaces from assets; convertView is
        // ignored, so each row starts from the layout's defaults.
        inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        View rowView = inflater.inflate(R.layout.list_print_salary, parent, false);
        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        Typeface fontAwesomeFont = Typeface.createFromAsset(
                context.getAssets(), "fonts/fontawesome-webfont.ttf");


        // The cast requires the application class to be AppController; the reference is refreshed
        // on every getView and then used by the click listener below.
        appController = (AppController) context.getApplicationContext();
        Typeface font_bold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface font_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
        // t1 to t4 are the fixed caption views and get the bold face; the value views further down
        // get the regular face.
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
        department_name = (TextView) rowView.findViewById(R.id.department_name);
        designation_name = (TextView) rowView.findViewById(R.id.designation_name);

        employee_no.setTypeface(font_regular);
        employee_name.setTypeface(font_regular);
        department_name.setTypeface(font_regular);
        designation_name.setTypeface(font_regular);

        view_salary_slip = (FontAwesomeTextview) rowView.findViewById(R.id.view_salary_slip);
        view_salary_slip.setTypeface(fontAwesomeFont);

        // Values go to setText unchanged; a null getter result shows as empty text.
        employee_no.setText(array_print_slip.get(position).getEmployeeNo());
        employee_name.setText(array_print_slip.get(position).getEmployeeName());
        department_name.setText(array_print_slip.get(position).getDepartmentName());
        designation_name.setText(array_print_slip.get(position).getDesignationNAme());

        view_salary_slip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both ids are written before the fragment is created, so the pair stored on
                // AppController always comes from the same clicked row. position is final so that
                // the listener keeps that row.
                appController.setSelected_print_salarySlipId(array_print_slip.get(position).getSalaryId());
                appController.setSelected_print_salaryStructureId(array_print_slip.get(position).getSalaryStructureId());
                Fragment fragment1 = new ViewSalarySlipFragement();
                // This cast throws ClassCastException on click unless the adapter was constructed
                // with an AppCompatActivity.
                FragmentManager fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                // The viewer replaces what is in R.id.frame; without addToBackStack, this
                // transaction is not recorded for popping back.
                fragmentTransaction.replace(R.id.frame, fragment1);
                fragmentTransaction.commit();
            }
        });
        return rowView;
    }
}
