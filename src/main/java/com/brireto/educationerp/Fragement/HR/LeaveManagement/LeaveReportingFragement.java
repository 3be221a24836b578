/*
 * Shows a leave-report search form where the user picks a course and a department, each in its own
 * picker activity that leaves its choice on the shared AppController. onCreateView clears the
 * stored course and department IDs and names. onResume then copies any names that have since been
 * set back into the two text fields. The search action checks that both fields are filled, then
 * swaps the search-result fragment into the R.id.frame container. The assign button and the back
 * arrow swap other fragments into that same container.
 */
package com.brireto.educationerp.Fragement.HR.LeaveManagement;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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

import com.brireto.educationerp.Activity.CreateEmployeeCourseAllActivity;
import com.brireto.educationerp.Activity.CreateEmployeeDepartmentActivity;
import com.brireto.educationerp.Fragement.HR.LeaveManagementFragement;
import com.brireto.educationerp.Fragement.Notification_fragment;
import com.brireto.educationerp.POJO.HR.EmployeeMAnagement.LeaveDurationSpinnerPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.HR.EmployeeManagement.LeaveDurationspinnerAdapter;

import java.util.ArrayList;
import java.util.Map;

public class LeaveReportingFragement extends Fragment {
    Button assign_leave_report;
    AppController appController;
    ImageView back_arrow;

    LinearLayout search_leave_report;
    SharedPreferences sharedpreferences;
    TextView error;
    Map<String, String> params;
    ArrayList<LeaveDurationSpinnerPOJO> array_leave_duration;
    LeaveDurationspinnerAdapter leaveDurationspinnerAdapter;
    Spinner leave_year_spinner;

    Spinner course_spinner;
    Spinner department_spinner;
    EditText course_edittext;
    EditText department_edittext;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_leave_reporting, container, false);
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        // The application object is cast to AppController, which holds the values passed between
        // this fragment and the picker activities.
        appController = (AppController)getActivity().getApplicationContext();
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/fontawesome-webfont.ttf");
        sharedpreferences = getContext().getSharedPreferences("EducationERP",
                Context.MODE_PRIVATE);

        assign_leave_report = (Button)view.findViewById(R.id.assign_leave_report);
        // Replaces whatever fragment fills R.id.frame with the assign screen.
        assign_leave_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AssignLeaveReportFragement fragement = new AssignLeaveReportFragement();
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.frame, fragement);
                transaction.commit();
            }
        });

        back_arrow = (ImageView)view.findViewById(R.id.back_arrow);
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The notification flag picks the back target. It is reset to false before
                // leaving, so a later back press from this screen goes to leave management
                // instead.
                if(appController.isNotification())
                {
                    appController.setNotification(false);
                    Notification_fragment notification_fragment = new Notification_fragment();
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    transaction.replace(R.id.frame, notification_fragment);
                    transaction.commit();
                }
                else
                {
                    LeaveManagementFragement fragement = new LeaveManagementFragement();
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    transaction.replace(R.id.frame, fragement);
                    transaction.commit();
                }
            }
        });

        search_leave_report = (LinearLayout)view.findViewById(R.id.search_leave_report);
        search_leave_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchLeaveReportDataCall();
            }
        });

        error = (TextView)view.findViewById(R.id.error);

        course_edittext = (EditText)view.findViewById(R.id.course_edittext);
        // The empty string is what SearchLeaveReportDataCall treats as "nothing chosen", so the
        // field must start empty.
        course_edittext.setText("");
        course_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks "LeaveReporting" as the launching screen on the shared AppController
                // before the course picker opens.
                appController.setEmployeeAllCourseFlag("LeaveReporting");
                Intent intent = new Intent(getActivity(), CreateEmployeeCourseAllActivity.class);
                // With FLAG_ACTIVITY_NO_HISTORY the picker is not kept on the back stack once
                // left, so returning lands on this fragment and triggers onResume.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });
        // Clearing the stored course here keeps a name from an earlier visit from being put into
        // the field by onResume.
        appController.setLeave_Reporting_CourseID(null);
        appController.setLeave_Reporting_CourseName(null);

        department_edittext = (EditText)view.findViewById(R.id.department_edittext);
        department_edittext.setText("");
        department_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same launching-screen marker as for the course picker, set before the department
                // picker opens.
                appController.setEmployeeDepartmentFlag("LeaveReporting");
                Intent intent = new Intent(getActivity(), CreateEmployeeDepartmentActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });
        // Cleared for the same reason as the course values, so only a department picked during
        // this view's life is shown.
        appController.setLeave_Reporting_DepartmentID(null);
        appController.setLeave_Reporting_DepartmentName(null);

        return view;
    }

    public void onResume() {
        super.onResume();
        // onResume also runs when returning from a picker. The null checks leave a field empty
        // when nothing was picked.
        if (appController.getLeave_Reporting_CourseName() != null) {
            course_edittext.setText(appController.getLeave_Reporting_CourseName());
        }
        if (appController.getLeave_Reporting_DepartmentName() != null) {
            department_edittext.setText(appController.getLeave_Reporting_DepartmentName());
        }
    }

    /**
     * Fields are checked in order, course first, so only one message shows at a time. For example,
     * with both fields empty the text is "Select Course"; once a course is filled and the
     * department is not, it becomes "Select Department".
     */
    private void SearchLeaveReportDataCall() {
        if (course_edittext.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Select Course");
        }
        else if (department_edittext.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Select Department");
        }

        else {
            // Hides any earlier validation message before moving to the result screen.
            error.setVisibility(View.GONE);
            SearchLeaveReportingFragement fragement = new SearchLeaveReportingFragement();
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.replace(R.id.frame, fragement);
            transaction.commit();
        }

    }

}
