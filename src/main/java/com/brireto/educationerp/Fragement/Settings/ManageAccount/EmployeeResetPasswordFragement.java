/*
 * Collects course, department, designation and category filters for an employee password-reset
 * search, then opens SearchEmployeeResetPassFragement. Tapping a field sets a flag on
 * AppController to "EmployeeResetPassword" and clears the selections that come after it in the
 * order course, department, designation, category. It then starts a picker activity. Selections
 * come back through AppController fields, and onResume copies their names into the text fields, or
 * empty text for null. onCreateView clears all four selections, so every new view starts blank.
 */
package com.brireto.educationerp.Fragement.Settings.ManageAccount;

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
import android.widget.Spinner;
import android.widget.TextView;

import com.brireto.educationerp.Activity.CreateEmployeeCategoryActivity;
import com.brireto.educationerp.Activity.CreateEmployeeCourseAllActivity;
import com.brireto.educationerp.Activity.CreateEmployeeDepartmentActivity;
import com.brireto.educationerp.Fragement.Settings.ManageAccountFragement;
import com.brireto.educationerp.POJO.Communication.TelephoneDiary.EmployeeDepartmentPOJO;
import com.brireto.educationerp.POJO.Communication.TelephoneDiary.EmployeeDesignationPOJO;
import com.brireto.educationerp.POJO.Document.Certificate.EmployeeCategoryPOJO;
import com.brireto.educationerp.POJO.Document.Certificate.EmployeeCertificateCoursePOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.SubActivity.EmployeeDesignationActivity;
import com.brireto.educationerp.adapter.Communication.TelephoneDiary.EmployeeDepartmentAdapter;
import com.brireto.educationerp.adapter.Communication.TelephoneDiary.EmployeeDesignationAdapter;
import com.brireto.educationerp.adapter.Document.Certificate.EmployeeCertificateCourseAdapter;
import com.brireto.educationerp.adapter.Document.Certificate.EmplyeeCategoryAdapter;

import java.util.ArrayList;
import java.util.Map;

public class EmployeeResetPasswordFragement extends Fragment {

    ImageView back_arrow;
    LinearLayout search_employee_resetpass,search_employee_email;
    SharedPreferences sharedpreferences;
    EditText course_edittext,department_edittext,designation_edittext,category_edittext;
    TextView error;
    Spinner type_spinner,course_spinner,department_spinner,designation_spinner,category_spinner;
    ArrayList<EmployeeCertificateCoursePOJO> array_course_spinner;
    ArrayList<EmployeeDepartmentPOJO> array_department_list;
    ArrayList<EmployeeDesignationPOJO> array_designation_list;
    ArrayList<EmployeeCategoryPOJO> array_category_list;
    EmployeeCertificateCourseAdapter employeeCertificateCourseAdapter;
    EmployeeDepartmentAdapter employeeDepartmentAdapter;
    EmployeeDesignationAdapter employeeDesignationAdapter;
    EmplyeeCategoryAdapter emplyeeCategoryAdapter;
    Map<String, String> params;
    AppController appController;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View rootView = layoutInflater.inflate(R.layout.fragement_employee_resetpass, viewGroup, false);

        // The app-wide AppController carries the picker selections between this fragment and the
        // picker activities.
        appController = (AppController) getActivity().getApplicationContext();
        sharedpreferences = getContext().getSharedPreferences(
                "EducationERP", getContext().MODE_PRIVATE);

        Typeface mTypeFace = Typeface.createFromAsset(getActivity().getAssets(),"fonts/fontawesome-webfont.ttf");
        Typeface mTypeface = Typeface.createFromAsset(getActivity().getAssets(),"fonts/Raleway-SemiBold.ttf");
        Typeface rTypeface = Typeface.createFromAsset(getActivity().getAssets(),"fonts/Raleway-Regular.ttf");

        //Set the toolbar content......
        back_arrow=(ImageView)rootView.findViewById(R.id.back_arrow);
        // Back replaces this fragment with ManageAccountFragement without adding a back-stack
        // entry.
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //Navigate back to ManageAccount Fragement
                ManageAccountFragement manageAccountFragement = new ManageAccountFragement();
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.frame, manageAccountFragement);
                transaction.commit();
            }
        });

        error=(TextView)rootView.findViewById(R.id.error);
        search_employee_resetpass=(LinearLayout) rootView.findViewById(R.id.search_employee_resetpass);
        search_employee_resetpass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchEmployeeResetPAssData();

            }
        });

        // The fields start empty; onResume, which runs after this view is built, sets their final
        // text.
        course_edittext=(EditText)rootView.findViewById(R.id.course_edittext);
        course_edittext.setText("");
        department_edittext=(EditText)rootView.findViewById(R.id.department_edittext);
        department_edittext.setText("");
        designation_edittext=(EditText)rootView.findViewById(R.id.designation_edittext);
        designation_edittext.setText("");
        category_edittext=(EditText)rootView.findViewById(R.id.category_edittext);
        category_edittext.setText("");

        // Clearing the stored selection here keeps a choice from an earlier visit from reappearing
        // when onResume runs.
        appController.setEmployeeResetPassCourseName(null);
        appController.setEmployeeResetPassCourseID(null);
        // Picking a course clears department, designation and category, because those depend on
        // the earlier choice, and sets the course flag before the picker starts.
        course_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                appController.setEmployeeResetPassDepartmentName(null);
                appController.setEmployeeResetPAssDepartmentID(null);

                appController.setEmployeeResetPassDesignationName(null);
                appController.setEmployeeResetPassDesignationID(null);

                appController.setEmployeeResetPassCategoryName(null);
                appController.setEmployeeResetPAssCategoryID(null);

                appController.setEmployeeAllCourseFlag("EmployeeResetPassword");

                Intent i=new Intent(getActivity(), CreateEmployeeCourseAllActivity.class);
                // With FLAG_ACTIVITY_NO_HISTORY the picker is finished once the user leaves it, so
                // it does not stay in the activity stack.
                i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(i);
            }
        });

        appController.setEmployeeResetPAssDepartmentID(null);
        appController.setEmployeeResetPassDepartmentName(null);
        // Picking a department clears designation and category but leaves the course intact.
        department_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                appController.setEmployeeResetPassDesignationName(null);
                appController.setEmployeeResetPassDesignationID(null);

                appController.setEmployeeResetPassCategoryName(null);
                appController.setEmployeeResetPAssCategoryID(null);

                appController.setEmployeeDepartmentFlag("EmployeeResetPassword");

                Intent i=new Intent(getActivity(), CreateEmployeeDepartmentActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(i);
            }
        });

        appController.setEmployeeResetPassDesignationID(null);
        appController.setEmployeeResetPassDesignationName(null);
        // Picking a designation clears only the category.
        designation_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                appController.setEmployeeResetPassCategoryName(null);
                appController.setEmployeeResetPAssCategoryID(null);

                appController.setEmployeeDesignationFlag("EmployeeResetPassword");

                Intent i=new Intent(getActivity(), EmployeeDesignationActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(i);
            }
        });

        appController.setEmployeeResetPAssCategoryID(null);
        appController.setEmployeeResetPassCategoryName(null);
        // Category is the last filter, so picking it clears nothing.
        category_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                appController.setEmployeeCategoryFlag("EmployeeResetPassword");

                Intent i=new Intent(getActivity(), CreateEmployeeCategoryActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(i);
            }
        });

        return rootView;    }

    @Override
    public void onResume() {
        super.onResume();

        if(appController.getEmployeeResetPassCourseName()!=null){
            course_edittext.setText(appController.getEmployeeResetPassCourseName());
        }
        else{
            course_edittext.setText("");
        }
        if(appController.getEmployeeResetPassDepartmentName()!=null){
            department_edittext.setText(appController.getEmployeeResetPassDepartmentName());
        }
        else {
            department_edittext.setText("");
        }

        if(appController.getEmployeeResetPassDesignationName()!=null){
            designation_edittext.setText(appController.getEmployeeResetPassDesignationName());
        }
        else{
            designation_edittext.setText("");
        }

        if(appController.getEmployeeResetPassCategoryName()!=null){
            category_edittext.setText(appController.getEmployeeResetPassCategoryName());
        }
        else {
            category_edittext.setText("");
        }

    }

    /**
     * The course is not checked. The first empty field among department, designation and category
     * is reported, and the error is hidden when all three are filled.
     */
    private void SearchEmployeeResetPAssData() {
        if(department_edittext.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Department is required");
        }
        else if(designation_edittext.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Designation is required");
        }
        else if(category_edittext.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Category is required");
        }
        else{
            error.setVisibility(View.GONE);
            //Navigate to SearchEmployeeResetPass
            SearchEmployeeResetPassFragement searchEmployeeResetPassFragement = new SearchEmployeeResetPassFragement();
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.replace(R.id.frame, searchEmployeeResetPassFragement);
            transaction.commit();
        }
    }
}
