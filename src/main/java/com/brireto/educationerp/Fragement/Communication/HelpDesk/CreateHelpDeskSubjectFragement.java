/*
 * Builds a form for creating a help-desk subject: the user picks a course and one or more
 * employees in separate picker activities, types a subject name, and submits it with a POST to a
 * web service. Selections travel through the application-wide AppController. onCreateView clears
 * its course and employee fields, click handlers launch the pickers, and onResume copies whatever
 * AppController then holds back into the form. Submitting checks the fields in a fixed order,
 * joins the employee ids with commas and sends them with login ids read from SharedPreferences. A
 * "200" status swaps ManageHelpDeskSubjectFragement into the same frame container.
 */
package com.brireto.educationerp.Fragement.Communication.HelpDesk;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Activity.AllCourseCreateHelpDeskActivity;
import com.brireto.educationerp.Activity.CreateHelpDeskSubjectEmployeeCheckboxActivity;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreateHelpDeskSubjectFragement extends Fragment {

    LinearLayout backBtn,create_btn_subject;
    EditText course_name,subject_name,multi_employee;

    TextView error;
    AlertDialog dialog;

    ProgressDialog mprogress;

    /**
     * Rebuilt from scratch on each submit that passes validation, so no entries carry over from an
     * earlier attempt.
     */
    Map<String, String> params;

    SharedPreferences sharedpreferences;
    AppController appController;
    View customView;
    /**
     * Comma-joined forms of the selected employee names and ids; only the id string is sent to the
     * service.
     */
    String  EmployeeeJoinName="",EmployeeeJoinId="";


    public View onCreateView(LayoutInflater inflater,final ViewGroup container, final Bundle savedInstanceState) {
        final View view =  inflater.inflate(R.layout.fragement_create_helpdesk_subject, container, false);

        Typeface type = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface type1 = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        // The application object acts as shared state between this fragment and the picker
        // activities, which is why selections are read from it rather than from intent results.
        appController = (AppController) getActivity().getApplicationContext();
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        backBtn=(LinearLayout) view.findViewById(R.id.backBtn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replaces this fragment in R.id.frame instead of popping a back stack, so the
                // list screen is created fresh.
                Fragment fragement=new ManageHelpDeskSubjectFragement();
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, fragement);
                fragmentTransaction.commit();
            }
        });

        course_name=(EditText) view.findViewById(R.id.course_name);
        subject_name=(EditText) view.findViewById(R.id.subject_name);
        multi_employee=(EditText) view.findViewById(R.id.multi_employee);

        error=(TextView)view.findViewById(R.id.error);

        create_btn_subject=(LinearLayout)view.findViewById(R.id.create_btn_subject);
        create_btn_subject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CreateHelpDeskSubjectApiCall();
            }
        });

        course_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records "HelpDeskSubject" in the shared AppController flag before the course
                // list opens.
                appController.setAcademicFlagSelection("HelpDeskSubject");
                Intent intent=new Intent(getActivity(),AllCourseCreateHelpDeskActivity.class);
                // FLAG_ACTIVITY_NO_HISTORY keeps the picker out of the activity stack once the
                // user leaves it, so going back lands here rather than on the picker.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });

        // Clears both the visible text and the stored selection each time the view is created, so
        // a course or employee choice left from an earlier visit does not prefill the form.
        course_name.setText("");
        appController.setCreateHelpDeskCourseSelectId(null);
        appController.setCreateHelpDeskCourseSelectName(null);

        multi_employee.setText("");
        appController.setSelectedCreateHelpDeskEmployeeId(null);
        appController.setSelectedCreateHelpDeskEmployeeName(null);


        multi_employee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(),CreateHelpDeskSubjectEmployeeCheckboxActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });

        return view;
    }


    @Override
    public void onResume() {
        super.onResume();

            // Runs on first display and again after each picker closes; a null name leaves the
            // field as it was.
            if(appController.getCreateHelpDeskCourseSelectName()!=null){
            course_name.setText(appController.getCreateHelpDeskCourseSelectName());
        }


        if(appController.getSelectedCreateHelpDeskEmployeeName()!=null){
            if(appController.getSelectedCreateHelpDeskEmployeeName().size()!=0) {
                for(int i=0;i<appController.getSelectedCreateHelpDeskEmployeeName().size();i++) {
                    // The text shows a count taken from the id list, for example "3 Employees
                    // selected" for three ids, while the joined names are only kept in the field.
                    EmployeeeJoinName=TextUtils.join(",",appController.getSelectedCreateHelpDeskEmployeeName());
                    multi_employee.setText(appController.getSelectedCreateHelpDeskEmployeeId().size() + " Employees selected");
                }

            }

        }

    }

    //Start Update Helpdesk Subject Web API//
    private void CreateHelpDeskSubjectApiCall() {

        // Checks run top to bottom and only the first failure is shown. The employee-id size check
        // is reached only once multi_employee has text, which onResume sets only after a non-empty
        // selection exists.
        if(course_name .getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Course Name is Required");
        }else if(subject_name .getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Subject Name is Required");
        }else if(multi_employee .getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Employee Name is Required");
        }else if(appController.getSelectedCreateHelpDeskEmployeeId().size()==0){
            error.setVisibility(View.VISIBLE);
            error.setText("Please Select Employee");
        }else {
            error.setVisibility(View.GONE);

            if(appController.getSelectedCreateHelpDeskEmployeeId().size()!=0) {
                for(int i=0;i<appController.getSelectedCreateHelpDeskEmployeeId().size();i++) {
                    // TextUtils.join puts commas between the elements with no spaces, so the ids
                    // "12" and "15" become "12,15".
                    EmployeeeJoinId=TextUtils.join(",",appController.getSelectedCreateHelpDeskEmployeeId());
                    Log.e("EmployeeeJoinId",EmployeeeJoinId);
                 }
            }

            params = new HashMap<String, String>();
            // getInt falls back to 0, so a missing login key is sent as "0" rather than failing.
            params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
            params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
            // This screen always sends subjectId "0".
            params.put("subjectId","0");
            // Comes from the course picker's stored id; the validation above looks only at the
            // course text field.
            params.put("courseId",appController.getCreateHelpDeskCourseSelectId());
            params.put("subjectName",subject_name.getText().toString());
            params.put("employeeIdList",EmployeeeJoinId);
            params.put("userId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));

            // PostCallWSTask posts params to the given address and hands the raw response text to
            // onRemoteCallComplete.
            new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                    try {
                        JSONObject jsonObject = new JSONObject(jsonFromNet);
                        JSONArray jArray = jsonObject.getJSONArray("HelpDeskSubjectInformation");

                        // Only the first element of the HelpDeskSubjectInformation array is
                        // inspected. Status "200" shows the server's message and returns to the
                        // subject list.
                        if (jArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                            Toast.makeText(getActivity(), jArray.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();

                            Fragment fragement=new ManageHelpDeskSubjectFragement();
                            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                            fragmentTransaction.replace(R.id.frame, fragement);
                            fragmentTransaction.commit();

                        } else if (jArray.getJSONObject(0).getString("DisplayMessage").equals("Please check the form data.Please try again.")) {
                            // This one server message is shown in shorter wording; any other
                            // non-200 message is shown unchanged.
                            Toast.makeText(getActivity(), "All fields are required", Toast.LENGTH_SHORT).show();

                        } else {
                            Toast.makeText(getActivity(), jArray.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        // A malformed body, a missing key or an empty array ends up here and is
                        // only logged, so the user sees nothing and stays on the form.
                        e.printStackTrace();
                    }
                }
            }).execute("https://erp-backend.example/services/ManageHelpDeskSubjectService.asmx/InsertUpdateHelpDeskSubjectDetail");


        }
    }
    //End Update Helpdesk Subject Web API//





}
