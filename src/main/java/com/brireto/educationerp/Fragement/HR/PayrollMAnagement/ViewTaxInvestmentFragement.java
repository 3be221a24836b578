/*
 * Shows the contact details of the employee chosen for tax investment, without any network call.
 * On view creation, it copies the employee number, name, email, mobile and date of birth from the
 * shared application object into text views. The header row opens and closes those details, and
 * the back button returns to the search screen.
 */
package com.brireto.educationerp.Fragement.HR.PayrollMAnagement;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;

import java.util.Map;

public class ViewTaxInvestmentFragement extends Fragment {
    AppController appController;
    SharedPreferences sharedpreferences;
    Map<String, String> params;
    LinearLayout backbtn, employee_main_layout, employee_sub_layout;
    TextView employee_no, employee_name, email_txt, mobile_txt, dob_txt;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_view_tax_investment, container, false);
        // The getters below return the selection stored on the application object; this screen
        // only reads it.
        appController = (AppController) getActivity().getApplicationContext();
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        Typeface RalewaySemiBold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface RalewayRegular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        backbtn = (LinearLayout) view.findViewById(R.id.backbtn);
        // Back replaces this screen in the frame container with the search screen, and adds no
        // back-stack entry.
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchTaxInvestmentFragement fragement = new SearchTaxInvestmentFragement();
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, fragement);
                fragmentTransaction.commit();
            }
        });
        employee_main_layout = (LinearLayout) view.findViewById(R.id.employee_main_layout);
        employee_sub_layout = (LinearLayout) view.findViewById(R.id.employee_sub_layout);
        // Flips the details between VISIBLE and GONE; a sub-layout in any other state is left
        // alone.
        employee_main_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (employee_sub_layout.getVisibility() == View.VISIBLE) {
                    employee_sub_layout.setVisibility(View.GONE);
                } else if (employee_sub_layout.getVisibility() == View.GONE) {
                    employee_sub_layout.setVisibility(View.VISIBLE);
                }
            }
        });
        employee_no = (TextView) view.findViewById(R.id.employee_no);
        employee_name = (TextView) view.findViewById(R.id.employee_name);
        email_txt = (TextView) view.findViewById(R.id.email_txt);
        mobile_txt = (TextView) view.findViewById(R.id.mobile_txt);
        dob_txt = (TextView) view.findViewById(R.id.dob_txt);
        // Text is copied once at creation, so a later change to the stored selection appears only
        // when the view is created again.
        employee_no.setText(appController.getSelected_EmployeeNo());
        employee_name.setText(appController.getSelected_EmployeeName());
        email_txt.setText(appController.getSelected_EmployeeEmail());
        mobile_txt.setText(appController.getSelected_EmployeeMobile());
        // When the stored date of birth is empty, a red italic "not set" placeholder is shown
        // instead of a blank field.
        if (appController.getSelected_EmployeeDOB().equals("")) {
            dob_txt.setText("not set");
            dob_txt.setTextColor(Color.RED);
            dob_txt.setTypeface(null, Typeface.ITALIC);
        } else {
            dob_txt.setText(appController.getSelected_EmployeeDOB());
        }
        return view;
    }
}
