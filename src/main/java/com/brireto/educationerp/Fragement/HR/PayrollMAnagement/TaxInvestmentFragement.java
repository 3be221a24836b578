/*
 * Collects course, department, designation and category filters for a tax investment employee
 * search, keeping each selection as a name and ID pair in the application-wide AppController
 * rather than in this fragment. Tapping a field sets a "TaxInvestment" flag on AppController and
 * opens a picker activity. Each time the fragment resumes, onResume copies the stored names back
 * into the fields. The selections form a chain from course to department to designation to
 * category, and choosing a higher level resets the levels below it. The search button opens
 * SearchTaxInvestmentFragement only once a course has been chosen, and the back arrow returns to
 * PayrolManageFragement.
 */
package com.brireto.educationerp.Fragement.HR.PayrollMAnagement;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brireto.educationerp.Activity.CreateEmployeeCategoryActivity;
import com.brireto.educationerp.Activity.CreateEmployeeCourseAllActivity;
import com.brireto.educationerp.Activity.CreateEmployeeDepartmentActivity;
import com.brireto.educationerp.Fragement.HR.PayrolManageFragement;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.SubActivity.EmployeeDesignationActivity;

import java.util.Map;

public class TaxInvestmentFragement extends Fragment {
    /**
     * Taken from the application context, so the selections it holds belong to the application
     * rather than to this fragment.
     */
    AppController appController;
    SharedPreferences sharedpreferences;
    EditText course_edittext, department_edittext, category_edittext, designation_editext;

    TextView error;
    DatePickerDialog picker;
    LinearLayout search_provident_fund;

    Map<String, String> params;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragement_tax_investment, container, false);

        appController = (AppController) getActivity().getApplicationContext();
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "fonts/fontawesome-webfont.ttf");

        error = (TextView) view.findViewById(R.id.error);

        Typeface font_bold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface font_regular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");


        search_provident_fund = (LinearLayout) view.findViewById(R.id.search_provident_fund);


        search_provident_fund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchInvestedEmployeeList();
            }
        });


        // Each time the view is created, every ID is reset to "0" and every name to null, so the
        // screen opens with no filters and onResume shows all four fields as empty.
        appController.setTax_Investment_DepartmentID("0");
        appController.setTax_Investment_DepartmentName(null);

        appController.setTax_Investment_CategoryID("0");
        appController.setTax_Investment_CategoryName(null);

        appController.setTax_Investment_DesignationID("0");
        appController.setTax_Investment_DesignationNAme(null);

        appController.setTax_Investment_CourseName(null);
        appController.setTax_Investment_CourseID("0");
        course_edittext = (EditText) view.findViewById(R.id.course_edittext);
        course_edittext.setText("");
        course_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // choosing a new course clears the dependent selections
                appController.setTax_Investment_DepartmentName(null);
                appController.setTax_Investment_DepartmentID("0");

                appController.setTax_Investment_DesignationNAme(null);
                appController.setTax_Investment_DesignationID("0");

                appController.setTax_Investment_CategoryName(null);
                appController.setTax_Investment_CategoryID("0");

                // The flag is stored on AppController before the picker starts, so it is already
                // set when that activity runs.
                appController.setEmployeeAllCourseFlag("TaxInvestment");

                Intent myintent = new Intent(getActivity(), CreateEmployeeCourseAllActivity.class);
                // FLAG_ACTIVITY_NO_HISTORY keeps the picker off the back stack once the user
                // leaves it, so the host activity comes back and onResume refreshes the fields.
                myintent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(myintent);
            }
        });


        department_edittext = (EditText) view.findViewById(R.id.department_edittext);
        department_edittext.setText("");
        department_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Department sits below course in the chain, so choosing it resets designation and
                // category but keeps the course.
                appController.setTax_Investment_DesignationNAme(null);
                appController.setTax_Investment_DesignationID("0");

                appController.setTax_Investment_CategoryName(null);
                appController.setTax_Investment_CategoryID("0");


                appController.setEmployeeDepartmentFlag("TaxInvestment");

                Intent myintent = new Intent(getActivity(), CreateEmployeeDepartmentActivity.class);
                myintent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(myintent);


            }
        });


        category_edittext = (EditText) view.findViewById(R.id.category_edittext);
        category_edittext.setText("");
        category_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Category is the lowest level, so opening its picker resets nothing.
                appController.setEmployeeCategoryFlag("TaxInvestment");


                Intent myintent = new Intent(getActivity(), CreateEmployeeCategoryActivity.class);
                myintent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(myintent);
            }
        });


        designation_editext = (EditText) view.findViewById(R.id.designation_editext);
        department_edittext.setText("");
        designation_editext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Designation resets only the category below it and keeps the course and
                // department.
                appController.setTax_Investment_CategoryName(null);
                appController.setTax_Investment_CategoryID("0");

                appController.setEmployeeDesignationFlag("TaxInvestment");

                Intent myintent = new Intent(getActivity(), EmployeeDesignationActivity.class);
                myintent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(myintent);


            }
        });


        ImageView back_arrow = (ImageView) view.findViewById(R.id.back_arrow);
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This replaces whatever is in R.id.frame and does not call addToBackStack, so the
                // system back button will not bring this screen back.
                PayrolManageFragement fragement = new PayrolManageFragement();
                android.support.v4.app.FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, fragement);
                fragmentTransaction.commit();
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // This runs on first display and again after each picker closes. A null name shows as
        // empty text. For example, after a new course is chosen, the department name is null and
        // the department field goes blank.
        if (appController.getTax_Investment_CourseName() != null) {
            course_edittext.setText(appController.getTax_Investment_CourseName());
        } else {
            course_edittext.setText("");
        }

        if (appController.getTax_Investment_DepartmentName() != null) {
            department_edittext.setText(appController.getTax_Investment_DepartmentName());
        } else {
            department_edittext.setText("");
        }


        if (appController.getTax_Investment_DesignationNAme() != null) {
            designation_editext.setText(appController.getTax_Investment_DesignationNAme());
        } else {
            designation_editext.setText("");
        }

        if (appController.getTax_Investment_CategoryName() != null) {
            category_edittext.setText(appController.getTax_Investment_CategoryName());
        } else {
            category_edittext.setText("");
        }

    }


    // a course is required before the search results can be shown
    private void SearchInvestedEmployeeList() {

        // The check reads the visible text, which onResume fills from the stored course name, not
        // from the course ID. A null course name becomes "" and the error text is shown.
        if (course_edittext.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Select Course");
        } else {
            // Department, designation and category are optional. No Bundle is attached to the new
            // fragment, so the only record of the selections is what AppController holds.
            SearchTaxInvestmentFragement fragement = new SearchTaxInvestmentFragement();
            android.support.v4.app.FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.frame, fragement);
            fragmentTransaction.commit();
        }


    }
}
