/*
 * Collects a course, a department and a leave year, then opens the assigned-leave search or the
 * create screen. Course and department are chosen in separate picker activities that share state
 * through AppController, and onResume copies the chosen names back into the two edit texts. The
 * leave-year spinner is filled from a web service response, with a prompt row added at position 0.
 * The spinner listener stores the selected position, id and name in AppController, and the search
 * check reads that stored position. Every navigation replaces the content of R.id.frame with
 * another fragment.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Activity.CreateEmployeeCourseAllActivity;
import com.brireto.educationerp.Activity.CreateEmployeeDepartmentActivity;
import com.brireto.educationerp.Fragement.HR.LeaveManagementFragement;
import com.brireto.educationerp.POJO.Communication.TelephoneDiary.EmployeeDepartmentPOJO;
import com.brireto.educationerp.POJO.Document.Certificate.EmployeeCertificateCoursePOJO;
import com.brireto.educationerp.POJO.HR.EmployeeMAnagement.LeaveDurationSpinnerPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Communication.TelephoneDiary.EmployeeDepartmentAdapter;
import com.brireto.educationerp.adapter.Document.Certificate.EmployeeCertificateCourseAdapter;
import com.brireto.educationerp.adapter.HR.EmployeeManagement.LeaveDurationspinnerAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LeaveAssignFragement extends Fragment {

    TextView error;
    LinearLayout search_assigned_leave;
    Button create_leave_assigned;
    Spinner course_spinner, department_spinner, leave_year_spinner;

    AppController appController;
    SharedPreferences sharedpreferences;

    ArrayList<EmployeeCertificateCoursePOJO> array_course_spinner;
    EmployeeCertificateCourseAdapter employeeCertificateCourseAdapter;

    ArrayList<EmployeeDepartmentPOJO> array_department_list;
    EmployeeDepartmentAdapter employeeDepartmentAdapter;

    /**
     * Holds the prompt row at index 0 and the server durations after it, so list indexes match
     * spinner positions.
     */
    ArrayList<LeaveDurationSpinnerPOJO> array_leave_duration;
    LeaveDurationspinnerAdapter leaveDurationspinnerAdapter;
    EditText course_edittext, department_edittext;
    /**
     * Request body for the leave duration call; it is rebuilt each time getLeaveYearSpinnerData
     * runs.
     */
    Map<String, String> params;
    ImageView back_arrow;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_leave_assign, container, false);

        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        // The application object is the shared store that the picker activities and this fragment
        // read and write.
        appController = (AppController) getActivity().getApplicationContext();
        // This preferences file supplies the login entity and branch ids sent with the leave
        // duration request.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        Typeface.createFromAsset(getActivity().getAssets(), "fonts/fontawesome-webfont.ttf");

        create_leave_assigned = (Button) view.findViewById(R.id.create_leave_assigned);
        create_leave_assigned.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CreateLeaveAssignedFragement newFragment = new CreateLeaveAssignedFragement();
                // The transaction adds nothing to the back stack, so the create screen fully
                // replaces this one in R.id.frame.
                FragmentTransaction tr = getFragmentManager().beginTransaction();
                tr.replace(R.id.frame, newFragment);
                tr.commit();
            }
        });

        leave_year_spinner = (Spinner) view.findViewById(R.id.leave_year_spinner);

        error = (TextView) view.findViewById(R.id.error);

        search_assigned_leave = (LinearLayout) view.findViewById(R.id.search_assigned_leave);
        search_assigned_leave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchAssignedLeave();
            }
        });

        back_arrow = (ImageView) view.findViewById(R.id.back_arrow);
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returning to the leave management menu is an explicit replacement, not a
                // back-stack pop.
                LeaveManagementFragement newFragment = new LeaveManagementFragement();
                FragmentTransaction tr = getFragmentManager().beginTransaction();
                tr.replace(R.id.frame, newFragment);
                tr.commit();
            }
        });

        course_edittext = (EditText) view.findViewById(R.id.course_edittext);
        course_edittext.setText("");
        course_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The marker is stored in AppController before the picker starts, so it is in
                // place when the picker activity runs.
                appController.setEmployeeAllCourseFlag("LeaveAssignMAin");
                Intent intent = new Intent(getActivity(), CreateEmployeeCourseAllActivity.class);
                // FLAG_ACTIVITY_NO_HISTORY keeps the picker out of the activity history once the
                // user leaves it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });

        // Clearing the stored course here matters because onResume runs right after view creation;
        // otherwise a name left from an earlier visit would reappear in the field.
        appController.setLeaveAssign_CourseId(null);
        appController.setLeaveAssign_CourseNAme(null);

        department_edittext = (EditText) view.findViewById(R.id.department_edittext);
        department_edittext.setText("");
        department_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                appController.setEmployeeDepartmentFlag("LeaveAssignMAin");
                Intent intent = new Intent(getActivity(), CreateEmployeeDepartmentActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });

        // Same reset for the department, so a fresh screen starts with an empty department field.
        appController.setLeaveAssign_DepartmentId(null);
        appController.setLeaveAssign_DepartmentName(null);


        // The call is asynchronous, so the spinner has no adapter and shows nothing until the
        // response is parsed.
        getLeaveYearSpinnerData();


        leave_year_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {

                // Position 0 is stored too, so picking the prompt row again makes the search fail
                // on the leave-year check.
                appController.setLeaveAssign_LeaveYear_Pos(pos);

                // The id and name change only for real rows; selecting the prompt leaves the
                // previous values in AppController.
                if (pos > 0) {

                    // Spinner position maps straight to the list index because the prompt occupies
                    // index 0; for example, position 2 is the second duration read from the
                    // server.
                    appController.setLeaveAssign_LeaveYear_ID(array_leave_duration.get(pos).getLeaveDurationID());
                    appController.setLeaveAssign_LeaveYear_Name(array_leave_duration.get(pos).getDurationName());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });


        return view;

    }


    @Override
    public void onResume() {
        super.onResume();

        // A null name means no course was picked, so the field keeps the empty text set in
        // onCreateView.
        if (appController.getLeaveAssign_CourseNAme() != null) {
            course_edittext.setText(appController.getLeaveAssign_CourseNAme());
        }

        if (appController.getLeaveAssign_DepartmentName() != null) {
            department_edittext.setText(appController.getLeaveAssign_DepartmentName());
        }


    }


    /**
     * Builds the request from the stored login ids, posts it, and on a 200 status turns the
     * response rows into spinner items.
     */
    private void getLeaveYearSpinnerData() {

        params = new HashMap<String, String>();
        // A missing key falls back to 0, and that value is sent as is.
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));

        PostCallWSTask call = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {


                try {

                    JSONObject main_object = new JSONObject(jsonFromNet);
                    JSONArray main_array = main_object.getJSONArray("LeaveAssignInformation");

                    // The first element carries the status; the durations follow from index 1.
                    if (main_array.getJSONObject(0).getString("StatusCode").equals("200")) {

                        array_leave_duration = new ArrayList<LeaveDurationSpinnerPOJO>();

                        // Starting at 1 skips the status element, so only duration rows become
                        // items.
                        for (int k = 1; k < main_array.length(); k++) {

                            JSONObject jobj = main_array.getJSONObject(k);

                            LeaveDurationSpinnerPOJO pojo = new LeaveDurationSpinnerPOJO();
                            pojo.setDurationName(jobj.getString("DURATIONNAME"));
                            pojo.setLeaveDurationID(jobj.getString("LEAVEDURATIONID"));

                            array_leave_duration.add(pojo);
                        }


                        // The prompt row is added after the loop at index 0, which shifts every
                        // duration up by one and carries no id.
                        LeaveDurationSpinnerPOJO pojo = new LeaveDurationSpinnerPOJO();
                        pojo.setDurationName("Select Leave Year *");

                        array_leave_duration.add(0, pojo);

                        leaveDurationspinnerAdapter = new LeaveDurationspinnerAdapter(getActivity(), array_leave_duration);
                        leave_year_spinner.setAdapter(leaveDurationspinnerAdapter);


                    } else {

                        // A non-200 status shows the server's DisplayMessage and leaves the
                        // spinner without an adapter.
                        String message = main_array.getJSONObject(0).getString("DisplayMessage");

                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();

                    }


                } catch (Exception e) {
                    // Any parse failure, such as an empty array or a missing key, is caught and
                    // printed, and the spinner stays empty.
                    e.printStackTrace();
                }
            }
        });
        // The entity and branch parameters are posted to the leave duration list service; the
        // listener above runs when the response arrives.
        call.execute("https://erp-services.example/services/ManageLeaveAssignService.asmx/FillLeaveDurationList");

    }

    /**
     * The checks run in the order course, department, leave year, and only the first failure is
     * shown in the error view.
     */
    private void SearchAssignedLeave() {

        // The course field is non-empty only after onResume has copied in a picked name, so this
        // text check stands in for a stored course id.
        if (course_edittext.getText().toString().equals("")) {

            error.setVisibility(View.VISIBLE);
            error.setText("Select Course");

        } else if (department_edittext.getText().toString().equals("")) {

            error.setVisibility(View.VISIBLE);
            error.setText("Select Department");

        } else if (appController.getLeaveAssign_LeaveYear_Pos() == 0) {

            error.setVisibility(View.VISIBLE);
            error.setText("Select Leave Year");

        } else {

            // The error view is hidden before navigating, so the message does not remain when this
            // screen is shown again.
            error.setVisibility(View.GONE);

            // The search fragment is created without arguments, so the only values this screen
            // records for it are those in AppController.
            SearchLeaveAssignedFragement newFragment = new SearchLeaveAssignedFragement();
            FragmentTransaction tr = getFragmentManager().beginTransaction();
            tr.replace(R.id.frame, newFragment);
            tr.commit();
        }
    }


}
