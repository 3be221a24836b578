/*
 * Starts a leave assignment: the user picks a course and a department in separate picker
 * activities and a leave duration from a spinner filled by a web service, then the search button
 * checks all three and swaps in the search fragment. Choices are passed through AppController
 * rather than fragment arguments. onCreateView clears the stored course and department, onResume
 * copies any stored names back into the text fields, and the spinner writes its position, id and
 * name there. Validation reads the empty text fields and the stored spinner position.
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
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Activity.CreateEmployeeCourseAllActivity;
import com.brireto.educationerp.Activity.CreateEmployeeDepartmentActivity;
import com.brireto.educationerp.POJO.Communication.TelephoneDiary.EmployeeDepartmentPOJO;
import com.brireto.educationerp.POJO.Document.Certificate.EmployeeCertificateCoursePOJO;
import com.brireto.educationerp.POJO.HR.EmployeeMAnagement.LeaveDurationSpinnerPOJO;
import com.brireto.educationerp.POJO.HR.LeaveManagement.CurrentLeaveDurationSpinnerPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Communication.TelephoneDiary.EmployeeDepartmentAdapter;
import com.brireto.educationerp.adapter.Document.Certificate.EmployeeCertificateCourseAdapter;
import com.brireto.educationerp.adapter.HR.EmployeeManagement.LeaveDurationspinnerAdapter;
import com.brireto.educationerp.adapter.HR.LeaveManagement.CurrentLeaveDurationAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreateLeaveAssignedFragement extends Fragment {

    EmployeeDepartmentAdapter employeeDepartmentAdapter;
    EmployeeCertificateCourseAdapter employeeCertificateCourseAdapter;
    CurrentLeaveDurationAdapter currentLeaveDurationAdapter;
    LeaveDurationspinnerAdapter leaveDurationspinnerAdapter;
    AppController appController;
    SharedPreferences sharedpreferences;
    Spinner department_spinner,course_spinner,leave_year_spinner;
    LinearLayout backBtn,search_employee_detail;
    /**
     * Rebuilt on each call to getLeaveYearSpinnerData and handed to the web task as the POST
     * parameters.
     */
    Map<String, String> params;
    ArrayList<EmployeeCertificateCoursePOJO> array_course_spinner;
    EditText  department_edittext,course_edittext;
    ArrayList<LeaveDurationSpinnerPOJO> array_leave_duration;
    ArrayList<EmployeeDepartmentPOJO> array_department_list;
    /**
     * Holds the placeholder at index 0 followed by the durations in server order, so a spinner
     * position indexes it directly; stays null until the service answers with status 200.
     */
    ArrayList<CurrentLeaveDurationSpinnerPOJO> array_current_leave_duration;
    TextView error;
    Button create_leave_assigned;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view=inflater.inflate(R.layout.fragement_create_leave_assign,container,false);
        Typeface.createFromAsset(getActivity().getAssets(),  "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getActivity().getAssets(),  "fonts/Raleway-Regular.ttf");
        appController=(AppController) getActivity().getApplicationContext();
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        Typeface.createFromAsset(getActivity().getAssets(),  "fonts/fontawesome-webfont.ttf");

        course_edittext=(EditText)view.findViewById(R.id.course_edittext);
        course_edittext.setText("");
        course_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records on AppController which screen opened the course picker before that
                // activity starts; FLAG_ACTIVITY_NO_HISTORY keeps the picker out of the back stack
                // once the user leaves it.
                appController.setEmployeeAllCourseFlag("CreateLeaveAssign");
                Intent intent=new Intent(getActivity(), CreateEmployeeCourseAllActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);

            }
        });
        // Runs on every new view, before onResume, so a course chosen on an earlier visit is not
        // copied back into the empty field.
        appController.setCreate_Leave_Assign_CourseId(null);
        appController.setCreate_Leave_Assign_CourseName(null);

        department_edittext=(EditText)view.findViewById(R.id.department_edittext);
        department_edittext.setText("");
        department_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appController.setEmployeeDepartmentFlag("CreateLeaveAssign");
                Intent intent=new Intent(getActivity(), CreateEmployeeDepartmentActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);

            }
        });

        // Same reset for the department, so onResume shows nothing until the picker stores a fresh
        // choice.
        appController.setCreate_LEave_Assign_DepartmentId(null);
        appController.setCreate_Leave_Assign_DepartmentName(null);

        backBtn=(LinearLayout)view.findViewById(R.id.backBtn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Back goes to LeaveAssignFragement by replacing the contents of R.id.frame; the
                // transaction is not added to the back stack.
                Fragment fragement = new LeaveAssignFragement();
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.frame, fragement);
                transaction.commit();

            }
        });

        leave_year_spinner=(Spinner)view.findViewById(R.id.leave_year_spinner);

        error=(TextView)view.findViewById(R.id.error);

        search_employee_detail=(LinearLayout)view.findViewById(R.id.search_employee_detail);
        search_employee_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchEmployeeDetailData();
            }
        });

        // The request is asynchronous, so the spinner has no adapter until the response arrives;
        // the listener below is attached before any items exist.
        getLeaveYearSpinnerData();

        leave_year_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position is stored for every selection, including 0. This lets
                // SearchEmployeeDetailData treat the placeholder as "nothing chosen".
                appController.setCreate_Leave_Assign_LeaveDurationPos(position);
                // position 0 is the "Select Leave Duration" placeholder
                if(position>0){
                    // Id and name are only updated for real entries. If the user goes back to the
                    // placeholder, the previous id and name stay stored, but position 0 still
                    // blocks the search.
                    appController.setCreate_LEave_Assign_LeaveDurationId(array_current_leave_duration.get(position).getLEaveDurationID());
                    appController.setCreate_Leave_Assign_LeaveDurationNAme(array_current_leave_duration.get(position).getLEaveDurationNAme());
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        return view;
    }

    /**
     * Runs when returning from a picker activity; a null name means nothing has been picked since
     * onCreateView, so the field keeps its current text.
     */
    public void onResume() {
        super.onResume();

        if(appController.getCreate_Leave_Assign_CourseName()!=null){
            course_edittext.setText(appController.getCreate_Leave_Assign_CourseName());
        }

        if(appController.getCreate_Leave_Assign_DepartmentName()!=null){
            department_edittext.setText(appController.getCreate_Leave_Assign_DepartmentName());
        }

    }
    private void getLeaveYearSpinnerData(){

        params = new HashMap<String, String>();
        // A missing login key falls back to 0, which is sent as the string "0".
        String entity_id=String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0));
        String branch_id=String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0));
        params.put("entityId",entity_id);
        params.put("branchId",branch_id);

        // The listener parses a response shaped like {"LeaveDurationInformation":[status object,
        // duration, duration, ...]}.
        PostCallWSTask task = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject obj = new JSONObject(jsonFromNet);
                    JSONArray arr = obj.getJSONArray("LeaveDurationInformation");

                    // first element carries the status, the rest are the durations
                    String status_code=arr.getJSONObject(0).getString("StatusCode");
                    // For example [{"StatusCode":"200"}, {"LEAVEDURATIONID":..,"DURATIONNAME":..}]
                    // yields one duration; the loop starts at 1 to skip the status object.
                    if(status_code.equals("200")){
                        array_current_leave_duration=new ArrayList<CurrentLeaveDurationSpinnerPOJO>();
                        for (int i = 1; i < arr.length(); i++) {
                            JSONObject jsonobject = arr.getJSONObject(i);
                            CurrentLeaveDurationSpinnerPOJO current_leave_duration = new CurrentLeaveDurationSpinnerPOJO();
                            current_leave_duration.setLEaveDurationID(jsonobject.getString("LEAVEDURATIONID"));
                            current_leave_duration.setLEaveDurationNAme(jsonobject.getString("DURATIONNAME"));
                            array_current_leave_duration.add(current_leave_duration);
                        }
                        // The placeholder has no id and is inserted at index 0 after the loop.
                        // This shifts every duration up one, so spinner position 1 is the first
                        // server entry.
                        CurrentLeaveDurationSpinnerPOJO current_leave_duration = new CurrentLeaveDurationSpinnerPOJO();
                        current_leave_duration.setLEaveDurationNAme("Select Leave Duration *");
                        array_current_leave_duration.add(0, current_leave_duration);

                        currentLeaveDurationAdapter=new CurrentLeaveDurationAdapter(getActivity(),array_current_leave_duration);
                        leave_year_spinner.setAdapter(currentLeaveDurationAdapter);
                    }
                    else{
                        // Any status other than "200" shows the server's DisplayMessage, and the
                        // spinner is left without an adapter.
                        String display_msg=arr.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(),display_msg,Toast.LENGTH_SHORT).show();
                    }


                } catch (Exception e) {
                    // A missing key or malformed JSON is only printed to the log; the user sees no
                    // message and the spinner stays empty.
                    e.printStackTrace();
                }

            }
        });

        // Sends the entity and branch ids as POST parameters; the response is handled by the
        // listener above.
        task.execute("https://school-portal.example/services/ManageLeaveDurationService.asmx/GetCurrentLeaveDurationData");
    }

    /**
     * Checks course, then department, then leave duration, and shows the message for the first one
     * missing. The course and department checks look at the text fields rather than the stored
     * ids.
     */
    private void SearchEmployeeDetailData() {

        if(course_edittext.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Select Course");
        }
        else if(department_edittext.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Select Department");
        }
        else if(appController.getCreate_Leave_Assign_LeaveDurationPos()==0){
            error.setVisibility(View.VISIBLE);
            error.setText("Select Leave Duration");
        }
        else{
            // Clears the error once all three are chosen. The search fragment is created with no
            // arguments, so it receives the choices only through AppController.
            error.setVisibility(View.GONE);
            Fragment fragement = new CreateSearchLeaveAssignedFragement();
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.replace(R.id.frame, fragement);
            transaction.commit();
        }

    }
}
