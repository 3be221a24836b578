/*
 * Lets the user choose employees for a section allocation and post that assignment to a web
 * service. The employee field opens a separate picker activity, and the picks come back through
 * the shared AppController. onResume reads them to show a count or "All Selected" in the field,
 * and to show or hide the class-teacher option. The assign button validates the choice and stores
 * a flag on AppController that decides how employee IDs are encoded. It then builds form
 * parameters from shared preferences and the AppController section details and posts them. A
 * success status returns to the section allocation search screen, and any other status shows the
 * server's message.
 */
package com.brireto.educationerp.Fragement.Academics.CourseManagement;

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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.brireto.educationerp.Activity.AssignSectionCheckBoxActivity;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AssignSectionEMployeeFragement extends Fragment {

    LinearLayout assign_btn_employee, linear_classteacher, backward;
    EditText employee_edittext;
    CheckBox check_classteacher;

    String EmployeeName = "";
    String EmployeeID = "";

    Map<String, String> params;
    /**
     * Set only on the single class-teacher path, as one "id,true" pair.
     */
    String PAssEmployeeIDS;

    /**
     * Holds the checkbox state as the string "true" or "false", because AssignEmployeeApiCall
     * compares it with equals("true").
     */
    String CheckBoxCheckedValue;


    SharedPreferences sharedpreferences;
    AppController appController;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragement_assign_section_employee, container, false);

        // The application object carries shared state between this fragment and the picker
        // activity, so both must use the same AppController instance.
        appController = (AppController) getActivity().getApplicationContext();
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        Typeface semibold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface regular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");


        backward = (LinearLayout) view.findViewById(R.id.backward);
        // Capture button clicks
        backward.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {


                // Going back always swaps in a fresh search fragment rather than popping a back
                // stack.
                Fragment fragment = new SearchSectionAllocationFragement();
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.frame, fragment);
                transaction.commit();

            }
        });

        employee_edittext = (EditText) view.findViewById(R.id.employee_edittext);
        linear_classteacher = (LinearLayout) view.findViewById(R.id.linear_classteacher);

        check_classteacher = (CheckBox) view.findViewById(R.id.check_classteacher);

        // Starts as "false" to match an unticked box, since the listener only fires on later
        // changes.
        CheckBoxCheckedValue = "false";
        check_classteacher.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    CheckBoxCheckedValue = "true";

                } else {
                    CheckBoxCheckedValue = "false";

                }
            }

        });


        assign_btn_employee = (LinearLayout) view.findViewById(R.id.assign_btn_employee);

        assign_btn_employee.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {

                AssignEmployeeApiCall();


            }
        });

        // Clearing the selection here means that on the first onResume the null check skips the
        // field update and the text stays empty, so the assign step sees no selection until the
        // picker sets one.
        appController.setEmployeeSectionAllocation(null);
        employee_edittext.setText("");
        employee_edittext.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {


                Intent myIntent = new Intent(getActivity(), AssignSectionCheckBoxActivity.class);
                // With NO_HISTORY the picker is not kept on the back stack once the user leaves
                // it, so control returns here and onResume runs again.
                myIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(myIntent);


            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();


        // If the flag was never set, the class-teacher row keeps the visibility given in the
        // layout.
        if (appController.getAssignSectionEmployeeClassTeacherFlag() != null) {
            if (appController.getAssignSectionEmployeeClassTeacherFlag().equals("false")) {
                linear_classteacher.setVisibility(View.GONE);

            } else {
                linear_classteacher.setVisibility(View.VISIBLE);

            }
        }


        if (appController.getEmployeeSectionAllocation() != null) {
            if (appController.getEmployeeSectionAllocation().size() != 0) {

                EmployeeName = "";
                for (int h = 0; h < appController.getEmployeeNameSectionAllocation().size(); h++) {
                    EmployeeName = EmployeeName + appController.getEmployeeNameSectionAllocation().get(h) + ",";
                }

                // split drops trailing empty strings, so names A and B give "A,B," and a length of
                // 2.
                int length = EmployeeName.split(",").length;


                // When every available employee was picked, the field reads "All Selected" instead
                // of a count.
                if (length == appController.getTotalEMployeeSize()) {

                    employee_edittext.setText("All Selected");

                } else {
                    employee_edittext.setText(String.valueOf(length) + " Employees Selected");
                }


            } else {
                employee_edittext.setText("");
                EmployeeName = "";
            }
        }


    }

    private void AssignEmployeeApiCall() {

        // The field text is the only selection check, and it is empty exactly when no picks are
        // present.
        if (employee_edittext.getText().toString().equals("")) {
            Toast.makeText(getActivity(), "Select atleast one Employee", Toast.LENGTH_SHORT).show();
        } else {
            // The class-teacher choice counts only when its row is visible and ticked. In that
            // case exactly one employee may be assigned.
            if (linear_classteacher.getVisibility() == View.VISIBLE && CheckBoxCheckedValue.equals("true")) {

                if (appController.getEmployeeSectionAllocation().size() > 1) {
                    Toast.makeText(getActivity(), "Two Employees Can't be a Class Teacher", Toast.LENGTH_SHORT).show();
                } else {

                    appController.setPAssEmployeeIdsFlag("OnlyOneTrue");
                    FinalAssignEmployeeApiCall();
                }


            } else {

                appController.setPAssEmployeeIdsFlag("FlagFalse");
                FinalAssignEmployeeApiCall();

            }
        }

    }

    private void FinalAssignEmployeeApiCall() {

        if (appController.getPAssEmployeeIdsFlag().equals("OnlyOneTrue")) {
            // For employee 7 this gives "7,true".
            PAssEmployeeIDS = appController.getEmployeeSectionAllocation().get(0) + "," + "true";
        }


        if (appController.getPAssEmployeeIdsFlag().equals("FlagFalse")) {
            EmployeeID = "";
            // Each ID gets ",false|", so IDs 7 and 9 build "7,false|9,false|".
            for (int v = 0; v < appController.getEmployeeSectionAllocation().size(); v++) {
                EmployeeID = EmployeeID + appController.getEmployeeSectionAllocation().get(v) + "," + "false" + "|";
            }
        }

        params = new HashMap<String, String>();
        // getInt falls back to 0 when the login key is missing, so a missing value is sent as "0"
        // rather than failing.
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("batchId", appController.getSectionAllocationBAtchID());
        params.put("academicyearId", appController.getSectionAllocationAcademicId());
        params.put("courseId", appController.getSectionAllocationCourseID());
        params.put("sectionId", appController.getSectinAllocationSectionID());


        // Only one of the two encodings is sent, chosen by the same flag set in
        // AssignEmployeeApiCall just before this call.
        if (appController.getPAssEmployeeIdsFlag().equals("OnlyOneTrue")) {
            params.put("employeeIds", PAssEmployeeIDS);

        } else if (appController.getPAssEmployeeIdsFlag().equals("FlagFalse")) {
            // After trimming, the earlier example becomes "7,false|9,false".
            String EmployeeIDOnly;
            EmployeeIDOnly = EmployeeID;
            // drop the trailing "|" separator
            params.put("employeeIds", EmployeeIDOnly.substring(0, EmployeeIDOnly.length() - 1));


        }

        params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));

        // The callback expects a JSON object whose "SectionAllocationInformation" array has at
        // least one element with "StatusCode" and "DisplayMessage".
        PostCallWSTask postCallWSTask2 = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String result) throws JSONException {

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONArray jsonArray = jsonObject.getJSONArray("SectionAllocationInformation");
                    // The status is compared as the string "200", not as a number.
                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {

                        Toast.makeText(getActivity(), jsonArray.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();

                        // On success, navigation matches the back button and replaces the frame
                        // with the search screen.
                        Fragment fragment = new SearchSectionAllocationFragement();
                        FragmentTransaction transaction = getFragmentManager().beginTransaction();
                        transaction.replace(R.id.frame, fragment);
                        transaction.commit();


                    } else {
                        String edu_dis_msg = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), edu_dis_msg, Toast.LENGTH_SHORT).show();

                    }

                } catch (Exception e) {
                    // A malformed reply, a missing key or an empty array lands here. The stack
                    // trace is printed and the user sees no message.
                    e.printStackTrace();
                }


            }
        });
        // The request runs in PostCallWSTask, and the listener above handles the reply when the
        // call completes.
        postCallWSTask2.execute("https://erp-services.example/services/ManageSectionAllocationService.asmx/AllocateSectionToEmployee");


    }
}
