/*
 * Collects a course and a designation for salary-head assignment, then opens the search screen.
 * Tapping either text field records a flag on the shared application controller and launches a
 * picker activity. The controller's selection fields are cleared when the view is built, and
 * onResume copies any picked names back into the fields. The search action checks that both fields
 * are non-empty before replacing the frame's content with SearchAssignSalaryHeadFragement. The
 * back arrow replaces it with PayrolManageFragement instead.
 */
package com.brireto.educationerp.Fragement.HR.PayrollMAnagement;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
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
import com.brireto.educationerp.POJO.Document.Certificate.EmployeeCertificateCoursePOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Document.Certificate.EmployeeCertificateCourseAdapter;

import java.util.ArrayList;
import java.util.Map;

public class AssignSalaryHeadFragement extends Fragment {

    /**
     * Application object shared with the picker activities, which is how a selection made there
     * reaches this fragment.
     */
    AppController appController;
    SharedPreferences sharedpreferences;
    EditText course_edittext,designation_edittext;
    TextView error;
    Spinner leave_year_spinner;
    Spinner course_spinner,designation_spinner;
    Button assign_leave_report;
    LinearLayout search_salary_head;
    ImageView back_arrow;
    ArrayList<EmployeeCertificateCoursePOJO> array_course_spinner;
    EmployeeCertificateCourseAdapter employeeCertificateCourseAdapter;
    Map<String, String> params;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.fragement_assign_dalary_head, container,false);
        appController = (AppController)getActivity().getApplicationContext();
        sharedpreferences =getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        final Typeface face1 = Typeface.createFromAsset(getActivity().getAssets(), "fonts/fontawesome-webfont.ttf");
        final Typeface navigationbar_label_typeface1 = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        final Typeface navigationbar_label_typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        error = (TextView)v.findViewById(R.id.error);
        //edit text

        course_edittext = (EditText) v.findViewById(R.id.course_edittext);
        designation_edittext = (EditText) v.findViewById(R.id.designation_edittext);

        // Every newly built view starts with empty fields, so SearchSalaryHeadData stays blocked
        // until a course and a designation are picked again.
        course_edittext.setText("");
        designation_edittext.setText("");

        course_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is stored on the shared controller before the picker starts, so the
                // value "AssignSalaryHead" is already in place when that activity runs.
                appController.setSalaryModuleCourseFlag("AssignSalaryHead");
                Intent handleaddintent = new Intent(getActivity(),SalaryModuleAllCourseActivity.class);
                // With NO_HISTORY the picker is not kept in the back stack once the user leaves
                // it, so leaving it lands back on this screen and onResume runs.
                handleaddintent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(handleaddintent);
            }
        });

        // Clearing the stored course here stops onResume from showing a course picked on an
        // earlier visit to this screen.
        appController.setAssign_salary_CourseId(null);
        appController.setAssign_salary_CourseName(null);

        designation_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                appController.setSalaryModuleDesignationFlag("AssignSalaryHead");
                Intent handleaddintent = new Intent(getActivity(),SalaryModuleAllDesignationActivity.class);
                handleaddintent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(handleaddintent);
            }
        });

        // Same reset for the designation, for the same reason as the course above.
        appController.setAssign_salary_DesignationId(null);
        appController.setAssign_salary_DesignationName(null);

        search_salary_head = (LinearLayout) v.findViewById(R.id.search_salary_head);
        search_salary_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchSalaryHeadData();
            }
        });

        back_arrow = (ImageView) v.findViewById(R.id.back_arrow);
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The transaction is committed without addToBackStack, so the system back button
                // will not return to this fragment.
                PayrolManageFragement payrolManageFragement = new PayrolManageFragement();
                FragmentManager fragementManager4 = getFragmentManager();
                FragmentTransaction fragmentTransaction4 = fragementManager4.beginTransaction();
                fragmentTransaction4.replace(R.id.frame, payrolManageFragement);
                fragmentTransaction4.commit();
            }
        });

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs after a picker activity closes. A null name means nothing was picked yet, and the
        // field keeps its current text.
        if(appController.getAssign_salary_CourseName()!=null){
            course_edittext.setText(appController.getAssign_salary_CourseName());
        }
        if(appController.getAssign_salary_DesignationName()!=null){
            designation_edittext.setText(appController.getAssign_salary_DesignationName());
        }

    }

    /**
     * Course is checked before designation, so when both fields are empty only "Select Course" is
     * shown. The error text is replaced, not appended, on each tap.
     */
    private void SearchSalaryHeadData(){
        if (course_edittext.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Select Course");
        } else if (designation_edittext.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Select Designation");
        } else {
            // Hides any message left from an earlier failed attempt before moving on.
            error.setVisibility(View.GONE);

            //Call next fragement====================
            SearchAssignSalaryHeadFragement searchAssignSalaryHeadFragement = new SearchAssignSalaryHeadFragement();
            FragmentManager fragementManager2 = getFragmentManager();
            FragmentTransaction fragmentTransaction1 = fragementManager2.beginTransaction();
            fragmentTransaction1.replace(R.id.frame, searchAssignSalaryHeadFragement);
            fragmentTransaction1.commit();
        }
    }

}
