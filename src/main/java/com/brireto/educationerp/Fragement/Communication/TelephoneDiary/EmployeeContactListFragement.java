/*
 * Runs a search form for employee contacts. The user picks a course, a department and a
 * designation, each in its own picker activity, and then opens a search results fragment. This
 * fragment and the pickers share state through the AppController application object. onCreateView
 * clears the stored selections and sets a flag naming this screen before each picker starts.
 * onResume copies any stored names back into the text fields when the user returns. A course is
 * the only required field, and both the back arrow and the search button swap the fragment inside
 * R.id.frame.
 */
package com.brireto.educationerp.Fragement.Communication.TelephoneDiary;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.brireto.educationerp.Activity.CreateEmployeeCourseAllActivity;
import com.brireto.educationerp.Activity.CreateEmployeeDepartmentActivity;
import com.brireto.educationerp.Fragement.Communication.TelephoneFragement;
import com.brireto.educationerp.POJO.Communication.TelephoneDiary.EmployeeContactCourseSpinnerPOJO;
import com.brireto.educationerp.POJO.Communication.TelephoneDiary.EmployeeDepartmentPOJO;
import com.brireto.educationerp.POJO.Communication.TelephoneDiary.EmployeeDesignationPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.SubActivity.EmployeeDesignationActivity;
import com.brireto.educationerp.adapter.Communication.TelephoneDiary.EmployeeContactCourseAdapter;
import com.brireto.educationerp.adapter.Communication.TelephoneDiary.EmployeeDepartmentAdapter;
import com.brireto.educationerp.adapter.Communication.TelephoneDiary.EmployeeDesignationAdapter;

import java.util.ArrayList;
import java.util.Map;

public class EmployeeContactListFragement extends Fragment {

    LinearLayout search_employee_Contact;
    ImageView back_arrow;
    EditText course_edittext;
    EditText department_edittext;
    EditText designation_editext;
    Spinner course_spinner;
    Spinner department_spinner;
    Spinner designation_spinner;
    ArrayList<EmployeeContactCourseSpinnerPOJO> array_course_spinner;
    ArrayList<EmployeeDepartmentPOJO> array_department_list;
    ArrayList<EmployeeDesignationPOJO> array_designation_list;
    EmployeeContactCourseAdapter employeeContactCourseAdapter;
    EmployeeDepartmentAdapter employeeDepartmentAdapter;
    EmployeeDesignationAdapter employeeDesignationAdapter;
    Map<String, String> params;
    SharedPreferences sharedpreferences;
    AppController appController;
    TextView error;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragement_employee_contact, container, false);

        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        //Font path
        String fontPath = "fonts/Raleway-SemiBold.ttf";
        // Both typefaces are loaded from assets each time the view is created. The bold one styles
        // the title and button label, and the regular one styles the three selection fields.
        Typeface tf_bold = Typeface.createFromAsset(getActivity().getAssets(), fontPath);

        fontPath = "fonts/Raleway-Regular.ttf";
        Typeface tf_regular = Typeface.createFromAsset(getActivity().getAssets(), fontPath);

        //text view style
        TextView title = (TextView) v.findViewById(R.id.title);
        title.setTypeface(tf_bold);

        TextView btn_tile = (TextView) v.findViewById(R.id.btn_title);
        btn_tile.setTypeface(tf_bold);

        // AppController holds the selected names and IDs that the picker activities and onResume
        // exchange, so it must be the app's Application class for this cast to work.
        appController=(AppController)getActivity().getApplicationContext();
        error = (TextView) v.findViewById(R.id.error);
        search_employee_Contact = (LinearLayout) v.findViewById(R.id.search_employee_Contact);

        course_edittext = (EditText) v.findViewById(R.id.course_edittext);
        department_edittext = (EditText) v.findViewById(R.id.department_edittext);
        designation_editext = (EditText) v.findViewById(R.id.designation_editext);
        course_edittext.setTypeface(tf_regular);
        department_edittext.setTypeface(tf_regular);
        designation_editext.setTypeface(tf_regular);

        // Clearing the course name to null keeps onResume from refilling the field with a choice
        // left over from an earlier visit, until the user picks a new course.
        appController.setSearch_course_spinnerName(null);
        appController.setSearch_course_SpinnerID(null);

        back_arrow = (ImageView) v.findViewById(R.id.back_arrow);
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replaces this form with the telephone screen in the same container. Nothing is
                // added to the back stack, so this is a forward swap rather than a pop.
                Fragment fragment = new TelephoneFragement();
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame, fragment);
                fragmentTransaction.commit();
            }
        });


        course_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores this screen's name in AppController before the picker starts, so the
                // value is already set when that activity runs.
                appController.setEmployeeAllCourseFlag("EmployeeContactList");

                Intent intent = new Intent(getActivity(), CreateEmployeeCourseAllActivity.class);
                // With NO_HISTORY the picker is not kept once the user leaves it, so returning
                // shows this fragment again and triggers onResume.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });

        // The department ID is reset to the string "0", while the course ID is reset to null. The
        // department name goes back to null, so the field stays empty until a new department is
        // chosen.
        appController.setSearch_department_SpinnerID("0");
        appController.setSearch_department_spinnerName(null);
        department_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appController.setEmployeeDepartmentFlag("EmployeeContactList");

                Intent intent = new Intent(getActivity(), CreateEmployeeDepartmentActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });

        // Same reset as for department: the ID becomes "0" and the name becomes null, so onResume
        // leaves the designation field alone until a pick is made.
        appController.setSearch_designation_SpinnerID("0");
        appController.setSearch_designation_spinnerName(null);
        designation_editext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appController.setEmployeeDesignationFlag("EmployeeContactList");

                Intent intent = new Intent(getActivity(), EmployeeDesignationActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });


        search_employee_Contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the course field is checked. Empty department or designation fields still
                // go through to the search. An empty course shows the error text and keeps the
                // user on this form.
                if(course_edittext.getText().toString().equals("")){
                    error.setVisibility(View.VISIBLE);
                    error.setText("Course is Required");
                }else {
                    // The search fragment is created with no arguments, so the chosen course,
                    // department and designation reach it only through what AppController holds.
                    Fragment fragment = new SearchEmployeeContactFragement();
                    FragmentManager fragmentManager = getFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.frame, fragment);
                    fragmentTransaction.commit();
                }
            }
        });
        return v;
    }

    @Override
    public void onResume(){
        // onResume runs on first display and again after each picker closes, and fields with a
        // null stored name are left as they are. For example, after only a department is picked,
        // the department name is non-null and fills its field. The course and designation names
        // are still null from onCreateView, so those two fields stay empty.
        super.onResume();

        if (appController.getSearch_course_spinnerName() != null) {
            course_edittext.setText(appController.getSearch_course_spinnerName());
        }

        if (appController.getSearch_designation_spinnerName() != null) {
            designation_editext.setText(appController.getSearch_designation_spinnerName());
        }

        if (appController.getSearch_department_spinnerName() != null) {
            department_edittext.setText(appController.getSearch_department_spinnerName());
        }

    }

}
