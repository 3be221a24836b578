/*
 * Lets the user pick a course and a designation for salary heads, then opens the salary-head
 * search screen. Each text field opens its own picker activity instead of taking typed input; the
 * picked name comes back through the application-wide AppController, and onResume copies it into
 * the field. The search button goes on only when both fields hold text, and otherwise shows an
 * inline error. The back arrow and a successful search both swap the fragment shown in the host
 * container R.id.frame.
 */
package com.brireto.educationerp.Fragement.HR.PayrollMAnagement;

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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.brireto.educationerp.Activity.SalaryModuleAllCourseActivity;
import com.brireto.educationerp.Activity.SalaryModuleAllDesignationActivity;
import com.brireto.educationerp.Fragement.HR.PayrolManageFragement;
import com.brireto.educationerp.POJO.Communication.TelephoneDiary.EmployeeDesignationPOJO;
import com.brireto.educationerp.POJO.Document.Certificate.EmployeeCertificateCoursePOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Communication.TelephoneDiary.EmployeeDesignationAdapter;
import com.brireto.educationerp.adapter.Document.Certificate.EmployeeCertificateCourseAdapter;

import java.util.ArrayList;
import java.util.Map;

public class EmployeeSalaryHeadFragement extends Fragment {

    Map<String, String> params;
    SharedPreferences sharedpreferences;
    AppController appController;
    Button assign_leave_report;

    Spinner leave_year_spinner, designation_spinner, course_spinner;
    EditText course_edittext, designation_edittext;
    EmployeeCertificateCourseAdapter employeeCertificateCourseAdapter;
    ArrayList<EmployeeCertificateCoursePOJO> array_course_spinner;
    ArrayList<EmployeeDesignationPOJO> array_designation_list;
    EmployeeDesignationAdapter employeeDesignationAdapter;
    TextView error;
    LinearLayout search_employee_head;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragement_employee_salaryhead, container, false);
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        // The application object is cast to AppController, which holds the state shared between
        // this fragment and the picker activities; the cast throws ClassCastException if the
        // application class is anything else.
        appController = (AppController) getActivity().getApplicationContext();
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/fontawesome-webfont.ttf");

        error = (TextView) rootView.findViewById(R.id.error);

        ImageView backbtn = (ImageView) rootView.findViewById(R.id.back_arrow);
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment mFragement = new PayrolManageFragement();
                FragmentManager mFragementManager = getFragmentManager();
                // Replace removes this fragment from the container, and with no addToBackStack
                // call the system back key does not return to it.
                mFragementManager.beginTransaction().replace(R.id.frame, mFragement).commit();
            }
        });

        course_edittext = (EditText) rootView.findViewById(R.id.course_edittext);
        designation_edittext = (EditText) rootView.findViewById(R.id.designation_edittext);
        // Both fields start empty, so the search check below fails until the pickers have supplied
        // a value.
        course_edittext.setText("");
        designation_edittext.setText("");

        search_employee_head = (LinearLayout) rootView.findViewById(R.id.search_employee_head);
        search_employee_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchEmployeeHeadData();
            }
        });

        course_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is written to the shared AppController before launch, so the course
                // picker is started with this screen's name already stored there.
                appController.setSalaryModuleCourseFlag("EmployeeSalaryHead");
                Intent i = new Intent(getActivity(), SalaryModuleAllCourseActivity.class);
                // NO_HISTORY keeps the picker off the activity back stack once the user leaves it,
                // so it is not returned to with the back key.
                i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(i);
            }
        });
        // On a fresh creation (no saved state), any earlier course choice held in AppController is
        // cleared; after a recreation with saved state it is kept, so onResume can show it again.
        if (savedInstanceState == null) {
            appController.setEmployee_SalCourseID(null);
            appController.setEmplyee_SalCourseName(null);
        }

        designation_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appController.setSalaryModuleDesignationFlag("EmployeeSalaryHead");
                Intent i = new Intent(getActivity(), SalaryModuleAllDesignationActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(i);
            }
        });
        // Same rule as for the course: the stored designation survives only a recreation that has
        // saved state.
        if (savedInstanceState == null) {
            appController.setEmployee_salDesSpinnerID(null);
            appController.setEmployee_SalDesSpinnerName(null);
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // onResume runs again when the picker activity closes, so this is where the choice made
        // there shows up. A null name leaves the field unchanged, e.g. still empty on first
        // display.
        if (appController.getEmplyee_SalCourseName() != null) {
            course_edittext.setText(appController.getEmplyee_SalCourseName());
        }
        if (appController.getEmployee_SalDesSpinnerName() != null) {
            designation_edittext.setText(appController.getEmployee_SalDesSpinnerName());
        }
    }

    /**
     * Validation looks only at the field text, not at the stored IDs, and checks the course first,
     * so with both fields empty the message is "Select Course". Only when both are non-empty is
     * the error hidden and the search fragment shown; no IDs are passed to it here, and they stay
     * only in AppController.
     */
    private void SearchEmployeeHeadData() {
        if (course_edittext.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Select Course");
        } else if (designation_edittext.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Select Designation");
        } else {
            error.setVisibility(View.GONE);
            Fragment mFragement = new SearchEmployeeSalaryHeadFragement();
            FragmentManager mFragementManager = getFragmentManager();
            mFragementManager.beginTransaction().replace(R.id.frame, mFragement).commit();
        }
    }
}
