/*
 * Assigns a supervisor to an exam hall. It shows the hall number and exam time held in the shared
 * AppController, opens two separate activities for choosing a course and an employee, and posts
 * the chosen ids to a web service. onCreateView copies the selected course and employee ids into
 * appController's supervisor-assignment fields. onResume refreshes the two text fields from the
 * names appController holds at that moment. The submit handler reads the ids back from
 * appController to build the request. On status "200" it returns to
 * SearchHallArrangementFragement; on any other status it only shows the server's message.
 */
package com.brireto.educationerp.Fragement.Student.Examination;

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
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Activity.AllCourseCreateHelpDeskActivity;
import com.brireto.educationerp.Activity.EmployeeListFromCourseActivity;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SupervisorAllocationFragement extends Fragment {
    AppController appController;
    LinearLayout backBtn,submit_popup_btn;

    /**
     * Rebuilt on every valid submit and holds the form fields of the assignment request.
     */
    Map<String,String> params;
    SharedPreferences sharedpreferences;
    EditText course_edittext,employee_edittext;
    TextView exam_time_text,hall_no_text,error;
    TextView no_data;
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.assign_hall_supervisor, container, false);

        // These are the preferences the login ids are read from at submit; a missing int key falls
        // back to 0.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        // The application object serves as the store for selections shared between screens; every
        // id and name this fragment uses is read from or written to it.
        appController = (AppController) getActivity().getApplicationContext();
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/fontawesome-webfont.ttf");

        backBtn=(LinearLayout)v.findViewById(R.id.backBtn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Replaces the content of R.id.frame and adds no back-stack entry, so this screen
                // is discarded rather than kept underneath.
                Fragment myFragment =new SearchHallArrangementFragement();
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, myFragment);
                fragmentTransaction.commit();
            }
        });
        error=(TextView)v.findViewById(R.id.error);
        course_edittext=(EditText)v.findViewById(R.id.course_edittext);
        employee_edittext=(EditText)v.findViewById(R.id.employee_edittext);
        exam_time_text=(TextView)v.findViewById(R.id.exam_time_text);
        exam_time_text.setText(appController.getExamTimeSelected());
        hall_no_text=(TextView)v.findViewById(R.id.hall_no_text);
        hall_no_text.setText(appController.getHallNo());

        // The course id is always copied, but a course name is set here only for id "0", which
        // shows "All". For any other id the field stays empty until onResume fills it, and only if
        // getSuperviser_Assign_courseName is non-null.
        appController.setSuperviser_assign_courseId(appController.getSelectedCourseId());
        if(appController.getSelectedCourseId().equals("0")){
            course_edittext.setText("All");
            appController.setSuperviser_Assign_courseName("All");
        }
        // Both branches store the same employee name. They differ only in whether the employee
        // field is filled now; with id "0" it is left for onResume.
        appController.setSupervisor_employeeID(appController.getSelectedEmployeeId());
        if(!appController.getSelectedEmployeeId().equals("0")){
            employee_edittext.setText(appController.getSelectedEmployeeName());
            appController.setSupervisor_employeeName(appController.getSelectedEmployeeName());
        }else {
            appController.setSupervisor_employeeName(appController.getSelectedEmployeeName());
        }
        course_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stores this selection flag in appController before the course list opens, so the
                // value is already in place when that activity starts.
                appController.setAcademicFlagSelection("AllCourseHallSuperwisor");
                Intent intent=new Intent(getActivity(), AllCourseCreateHelpDeskActivity.class);
                // NO_HISTORY drops the picker from the activity stack once the user leaves it, so
                // going back returns to this screen and onResume runs again.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });
        employee_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent addHallOnSeatingArrangement=new Intent(getActivity(), EmployeeListFromCourseActivity.class);
                addHallOnSeatingArrangement.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(addHallOnSeatingArrangement);

            }
        });

        submit_popup_btn=(LinearLayout)v.findViewById(R.id.submit_popup_btn);
        submit_popup_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order and only the first failure is shown, so an empty course
                // field gives "Select Course" even when the employee is also empty. Only the text
                // fields are tested; the request itself sends the ids held in appController.
                if(course_edittext.getText().toString().equals("")){
                    error.setVisibility(View.VISIBLE);
                    error.setText("Select Course");
                }else if(employee_edittext.getText().toString().equals("")){
                    error.setVisibility(View.VISIBLE);
                    error.setText("Select Employee");
                }else {

                    error.setVisibility(View.GONE);

                    params = new HashMap<String, String>();
                    // Login ids are stored as ints; a missing key yields 0, which is sent as "0".
                    params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                    params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                    params.put("hallarengementId", appController.getHallArrangementIdSelected());
                    params.put("courseId", appController.getSuperviser_assign_courseId());
                    params.put("employeeId", appController.getSupervisor_employeeID());
                    params.put("examtime", appController.getExamTimeSelected());
                    new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                        public void onRemoteCallComplete(String result) throws JSONException {
                            try {

                                JSONObject jsonObj = new JSONObject(result);
                                // Only element 0 of this array is read, because it carries
                                // StatusCode and DisplayMessage.
                                JSONArray jsonArray = jsonObj.getJSONArray("HallArrangementStudentInformation");
                                // Status "200" shows the message and goes back to the hall
                                // arrangement search. Any other status shows the message and keeps
                                // the form open, so the user can change the selection and submit
                                // again.
                                if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                    String msg = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                    Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                                    Fragment myFragment = new SearchHallArrangementFragement();
                                    FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                                    fragmentTransaction.replace(R.id.frame, myFragment);
                                    fragmentTransaction.commit();
                                } else {
                                    String msg = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                    Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }).execute("https://campus-portal.example/services/ManageHallArrangementStudentListService.asmx/AssignSupervisortoexamhall");
                }
            }
        });

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreateView and again on every resume, so names present in appController
        // after a picker closes replace the field text. The employee name is compared with the
        // literal text "null", not with the null reference.
        if( appController.getSuperviser_Assign_courseName() !=null){
            course_edittext.setText(appController.getSuperviser_Assign_courseName());
        }

        if(!appController.getSupervisor_employeeName().equals("null")){
            employee_edittext.setText(appController.getSupervisor_employeeName());
        }


    }
}
