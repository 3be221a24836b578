/*
 * Builds the filter screen for a leave report, where the course, department and employee fields
 * each open a picker activity when tapped. The picked names come back through the shared
 * AppController rather than through activity results. onCreateView wires the listeners and clears
 * the stored selections, and onResume, which runs after it and on each return from a picker,
 * copies any stored names into the fields. The search button checks the fields and either shows a
 * message in the error view or swaps AssignSearchLeaveReportFragement into the frame container.
 */
package com.brireto.educationerp.Fragement.HR.LeaveManagement;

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
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.brireto.educationerp.Activity.AssignLeaveEmployeeActivity;
import com.brireto.educationerp.Activity.CreateEmployeeCourseAllActivity;
import com.brireto.educationerp.Activity.CreateEmployeeDepartmentActivity;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;

import java.util.Map;

public class AssignLeaveReportFragement  extends Fragment {
    /**
     * These fields hold only the display names; the controller also has id slots, which this
     * fragment only clears.
     */
    EditText course_edittext,department_edittext,employee_edittext;
    Spinner department_spinner,reporting_employee_spinner,course_spinner;
    LinearLayout search_leave_report,backBtn;
    AppController appController;
    Map<String,String> params;
    SharedPreferences sharedpreferences;
    TextView error;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view =
                inflater.inflate(R.layout.fragement_assign_leave_report, container, false);

        Typeface.createFromAsset(getActivity().getAssets(),"fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getActivity().getAssets(),"fonts/Raleway-Regular.ttf");
        // The cast requires the application class to be AppController, otherwise it throws
        // ClassCastException.
        appController=(AppController)getActivity().getApplicationContext();
        sharedpreferences =getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);


        Typeface.createFromAsset(getActivity().getAssets(), "fonts/fontawesome-webfont.ttf");

        backBtn=(LinearLayout)view.findViewById(R.id.backBtn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LeaveReportingFragement leaveReportingFragement=new LeaveReportingFragement();
                FragmentTransaction transaction =getFragmentManager().beginTransaction();
                // Replace without addToBackStack, so the system back button will not return to
                // this screen.
                transaction.replace(R.id.frame, leaveReportingFragement);
                transaction.commit();
            }
        });

        error=(TextView)view.findViewById(R.id.error);
        course_edittext=(EditText)view.findViewById(R.id.course_edittext);
        // Starting empty makes the search check treat the course as unselected until onResume
        // writes a picked name.
        course_edittext.setText("");
        course_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is set before starting the picker so the shared course picker can tell
                // which screen asked for it.
                appController.setEmployeeAllCourseFlag("AssignLeaveReporting");
                Intent intent=new Intent(getActivity(),CreateEmployeeCourseAllActivity.class);
                // With FLAG_ACTIVITY_NO_HISTORY the picker is dropped from the back stack once the
                // user leaves it, so returning lands here and triggers onResume.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });
        // Clear any previous selection; onResume fills the fields back in after picking
        appController.setLeave_Assign_CourseId(null);
        appController.setLeave_Assign_CourseName(null);

        department_edittext=(EditText)view.findViewById(R.id.department_edittext);
        department_edittext.setText("");
        department_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern as the course field, using the department picker's own flag slot.
                appController.setEmployeeDepartmentFlag("AssignLeaveReporting");
                Intent intent=new Intent(getActivity(),CreateEmployeeDepartmentActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });
        appController.setLeave_Assign_DepartmentID(null);
        appController.setLeave_Assign_DepartmentName(null);

        employee_edittext=(EditText)view.findViewById(R.id.employee_edittext);
        employee_edittext.setText("");
        employee_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other two pickers, no flag is set on the controller before this one
                // starts.
                Intent intent=new Intent(getActivity(),AssignLeaveEmployeeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });
        // The reporting slots are what onResume reads back into the employee field.
        appController.setLeave_Assign_ReportingID(null);
        appController.setLeave_Assign_ReportingName(null);


        search_leave_report=(LinearLayout) view.findViewById(R.id.search_leave_report);
        search_leave_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fields are checked in a fixed order and only the first empty one is reported;
                // with a course chosen and the department empty, the text becomes "Select
                // Department".
                if (course_edittext.getText().toString().equals("")){
                    error.setVisibility(View.VISIBLE);
                    error.setText("Select Course");
                }else if (department_edittext.getText().toString().equals("")){
                    error.setVisibility(View.VISIBLE);
                    error.setText("Select Department");
                }else if (employee_edittext.getText().toString().equals("")){
                    error.setVisibility(View.VISIBLE);
                    error.setText("Select Employee");
                }else {
                    // The results fragment is created with no arguments and replaces this one in
                    // the same frame.
                    AssignSearchLeaveReportFragement showLeaveRequesteFragement = new AssignSearchLeaveReportFragement();
                    FragmentTransaction transaction =getFragmentManager().beginTransaction();
                    transaction.replace(R.id.frame, showLeaveRequesteFragement);
                    transaction.commit();
                }
            }
        });
        return view;
    }
    @Override
    public void onResume() {
        super.onResume();
        // A null name means nothing was picked since onCreateView cleared the slot, so the field
        // keeps its current text instead of being overwritten.
        if(appController.getLeave_Assign_CourseName() != null){
            course_edittext.setText(appController.getLeave_Assign_CourseName());
        }
        if(appController.getLeave_Assign_DepartmentName() != null){
            department_edittext.setText(appController.getLeave_Assign_DepartmentName());
        }
        if(appController.getLeave_Assign_ReportingName() != null){
            employee_edittext.setText(appController.getLeave_Assign_ReportingName());
        }

    }
}
