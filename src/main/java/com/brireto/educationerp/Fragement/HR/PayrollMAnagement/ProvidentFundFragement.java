/*
 * Collects course, department, category and designation filters for a provident-fund search, then
 * opens the search screen. Each field opens its own picker activity after tagging the shared
 * AppController with "ProvidentFund". The picker's choice comes back through AppController, and
 * onResume writes all four names into the fields. Choosing a course resets the three lower
 * filters, and choosing a department resets category and designation, setting their names to null
 * and their IDs to "0". Only the course is required before searching.
 */
package com.brireto.educationerp.Fragement.HR.PayrollMAnagement;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.brireto.educationerp.Activity.CreateEmployeeCategoryActivity;
import com.brireto.educationerp.Activity.CreateEmployeeCourseAllActivity;
import com.brireto.educationerp.Activity.CreateEmployeeDepartmentActivity;
import com.brireto.educationerp.Fragement.HR.PayrolManageFragement;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.SubActivity.EmployeeDesignationActivity;

import java.util.Map;

public class ProvidentFundFragement extends Fragment {

    Map<String, String> params;
    SharedPreferences sharedpreferences;
    AppController appController;
    Spinner course_spinner, department_spinner, category_spinner, designation_spinner;
    EditText department_edittext, category_edittext, course_edittext, designation_editext;
    TextView error;
    LinearLayout search_provident_fund;
    DatePickerDialog picker;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragement_hr_providentfund, container, false);
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        ImageView backbtn = (ImageView) rootView.findViewById(R.id.back_arrow);
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment mFragement = new PayrolManageFragement();
                FragmentManager mFragementManager = getFragmentManager();
                mFragementManager.beginTransaction().replace(R.id.frame, mFragement).commit();
            }
        });


        appController = (AppController) getActivity().getApplicationContext();
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/fontawesome-webfont.ttf");

        error = (TextView) rootView.findViewById(R.id.error);
        search_provident_fund = (LinearLayout) rootView.findViewById(R.id.search_provident_fund);
        search_provident_fund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchProvidentFund();
            }
        });

        course_edittext = (EditText) rootView.findViewById(R.id.course_edittext);
        course_edittext.setText("");
        // Every creation clears the stored course, whether or not there is saved state, so
        // selections from an earlier visit do not carry over into this screen.
        appController.setProvident_Fund_CourseID(null);
        appController.setProvident_Fund_CourseName(null);

        appController.setProvident_Fund_DepartmentName(null);
        // For these filters, "0" is the ID stored for no selection, paired with a null name.
        appController.setProvident_Fund_DepartmentID("0");
        appController.setProvident_Fund_CategoryName(null);
        appController.setProvident_Fund_CategoryID("0");
        appController.setProvident_Fund_DesignationName(null);
        appController.setProvident_Fund_DesignationID("0");

        course_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Picking a course resets department, category and designation, so no lower-level
                // choice made before survives a course change.
                appController.setProvident_Fund_DepartmentName(null);
                appController.setProvident_Fund_DepartmentID("0");
                appController.setProvident_Fund_CategoryName(null);
                appController.setProvident_Fund_CategoryID("0");
                appController.setProvident_Fund_DesignationName(null);
                appController.setProvident_Fund_DesignationID("0");
                appController.setEmployeeAllCourseFlag("ProvidentFund");
                Intent i = new Intent(getActivity(), CreateEmployeeCourseAllActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(i);
            }
        });


        department_edittext = (EditText) rootView.findViewById(R.id.department_edittext);
        department_edittext.setText("");

        department_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A department click resets category and designation but leaves the course
                // untouched.
                appController.setProvident_Fund_CategoryName(null);
                appController.setProvident_Fund_CategoryID("0");
                appController.setProvident_Fund_DesignationName(null);
                appController.setProvident_Fund_DesignationID("0");
                appController.setEmployeeDepartmentFlag("ProvidentFund");
                Intent i = new Intent(getActivity(), CreateEmployeeDepartmentActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(i);
            }
        });
        appController.setProvident_Fund_DepartmentID("0");


        category_edittext = (EditText) rootView.findViewById(R.id.category_edittext);
        category_edittext.setText("");

        category_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening the category picker resets nothing else.
                appController.setEmployeeCategoryFlag("ProvidentFund");
                Intent i = new Intent(getActivity(), CreateEmployeeCategoryActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(i);
            }
        });
        appController.setProvident_Fund_CategoryID("0");

        designation_editext = (EditText) rootView.findViewById(R.id.designation_editext);
        department_edittext.setText("");

        designation_editext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening the designation picker resets only the category, not the department.
                appController.setProvident_Fund_CategoryName(null);
                appController.setProvident_Fund_CategoryID("0");
                appController.setEmployeeDesignationFlag("ProvidentFund");
                Intent i = new Intent(getActivity(), EmployeeDesignationActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(i);
            }
        });
        appController.setProvident_Fund_DesignationID("0");

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Every field is rewritten on resume, so a filter reset by a picker click shows up empty
        // once this screen returns; e.g. after choosing a new course, the department text is
        // cleared.
        if (appController.getProvident_Fund_CourseName() != null) {
            course_edittext.setText(appController.getProvident_Fund_CourseName());
        } else {
            course_edittext.setText("");
        }
        if (appController.getProvident_Fund_DepartmentName() != null) {
            department_edittext.setText(appController.getProvident_Fund_DepartmentName());
        } else {
            department_edittext.setText("");
        }
        if (appController.getProvident_Fund_CategoryName() != null) {
            category_edittext.setText(appController.getProvident_Fund_CategoryName());
        } else {
            category_edittext.setText("");
        }
        if (appController.getProvident_Fund_DesignationName() != null) {
            designation_editext.setText(appController.getProvident_Fund_DesignationName());
        } else {
            designation_editext.setText("");
        }
    }

    /**
     * Only the course text is checked; department, category and designation may stay empty, in
     * which case their IDs remain "0" in AppController.
     */
    private void SearchProvidentFund() {
        if (course_edittext.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Select Course");
        } else {
            Fragment mFragement = new SearchEMployeeProvidentFundFragement();
            FragmentManager mFragementManager = getFragmentManager();
            mFragementManager.beginTransaction().replace(R.id.frame, mFragement).commit();
        }
    }
}
