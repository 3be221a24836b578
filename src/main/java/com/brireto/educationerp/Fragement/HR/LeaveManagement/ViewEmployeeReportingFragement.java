/*
 * Shows one leave application to a reporting manager and lets them approve or reject it with a
 * remark. onCreateView binds the views and seeds the HOD and principal decisions on AppController
 * as "approved". It then starts two independent requests: the active academic year and the
 * application record. The record's callback fills the text fields, stores the employee ID and
 * dates on AppController for the load-balancing screen, and chooses between editable and read-only
 * status panels. Submit posts values from both responses plus the HOD switch state, then returns
 * to QuickLeaveReportingTabFragement on success.
 */
package com.brireto.educationerp.Fragement.HR.LeaveManagement;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ViewEmployeeReportingFragement extends Fragment {
    LinearLayout backBtn;
    LinearLayout submit_leave_reporting;
    TextView error;
    LinearLayout load_balancing;
    TextView employee_name,leave_type,leave_date,start_Date,end_Date,days,reason,employee_email;
    /**
     * Copies of the application record's fields, filled only by the getViewDefaultDataByID
     * callback and reused as submit parameters; they stay null until that callback succeeds.
     */
    String selected_employee_name, selected_leave_date, selected_leaveType, selected_start_date, selected_end_date, selected_days, selected_reason,selected_DurationID,selected_email;
    /**
     * selected_status comes from AppController, and the other values come from the two responses.
     * The HOD and principal status strings hold the literal text "null" when no decision exists.
     */
    String selected_status,selected_leaveApplyID,active_acdemicID,active_academicName,selected_hod_status,selected_hod_remark,selected_principal_status,selected_principal_remark,selected_EmployeeID;
    TextView status_hod_text,remarks_hod_text,status_prinicipal,remarks_principal_text;
    LinearLayout linear_hod_switch,linear_hod_text,main_prinicpal_linear;
    Switch switch_status_hod,switch_status_prinicipal;
    EditText remarks_hod_Edit;
    LinearLayout linear_principal_switch,linear_principal_text;
    EditText remarks_prinicipal_Edit;
    TextView no_data;
    /**
     * Reassigned to a fresh map before each request, so a request already started keeps the map
     * object it was given.
     */
    Map<String, String> params ;
    /**
     * Application-wide object through which this screen reads the selected application IDs and
     * shares statuses and load-balancing data with other fragments.
     */
    AppController appController;
    SharedPreferences sharedpreferences;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragement_view_leave_reporting, container, false);
        // Login data (entity, branch, employee ID, names, flags) is read from this preferences
        // file; missing int keys fall back to 0 and string keys to empty text.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface tf1 = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        // The application context is cast to AppController, so the app's Application class must be
        // AppController or this line throws ClassCastException.
        appController = (AppController) getActivity().getApplicationContext();

        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "fonts/fontawesome-webfont.ttf");


        backBtn = (LinearLayout) view.findViewById(R.id.backBtn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clears the sub-employee spinner name kept on AppController before going back to
                // the reporting list.
                appController.setLeaveReporting_SubEmployeeSpinner_Name("");
                Fragment newFragment = new QuickLeaveReportingTabFragement();
                FragmentTransaction transaction = getFragmentManager().beginTransaction();

                // Replace whatever is in the frame view with this fragment
                transaction.replace(R.id.frame, newFragment);
                transaction.commit();
            }
        });
        load_balancing = (LinearLayout) view.findViewById(R.id.load_balancing);
        // Go To Load Balancing Fragement
        load_balancing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets the load-balance flag to "Reporting" before switching. The employee ID and
                // dates that go with it are written only by the record callback, so they are stale
                // until that callback has run.
                appController.setPrincipal_LoadBalanceFlag("Reporting");

                Fragment newFragment = new ViewLoadBalancingFragement();
                FragmentTransaction transaction = getFragmentManager().beginTransaction();

                // Replace whatever is in the frame view with this fragment
                transaction.replace(R.id.frame, newFragment);
                transaction.commit();
            }
        });



        employee_name = (TextView) view.findViewById(R.id.employee_name);
        leave_type = (TextView) view.findViewById(R.id.leave_type);
        start_Date = (TextView) view.findViewById(R.id.start_Date);
        end_Date = (TextView) view.findViewById(R.id.end_Date);
        days = (TextView) view.findViewById(R.id.days);
        reason = (TextView) view.findViewById(R.id.reason);
        employee_email =(TextView) view.findViewById(R.id.employee_email);

        status_hod_text =(TextView) view.findViewById(R.id.status_hod_text);
        linear_hod_switch =(LinearLayout) view.findViewById(R.id.linear_hod_switch);
        switch_status_hod =(Switch) view.findViewById(R.id.switch_status_hod);
        remarks_hod_text =(TextView) view.findViewById(R.id.remarks_hod_text);
        remarks_hod_Edit =(EditText) view.findViewById(R.id.remarks_hod_Edit);
        linear_hod_text =(LinearLayout) view.findViewById(R.id.linear_hod_text);
        linear_principal_text =(LinearLayout) view.findViewById(R.id.linear_principal_text);
        linear_principal_switch =(LinearLayout) view.findViewById(R.id.linear_principal_switch);
        switch_status_prinicipal =(Switch) view.findViewById(R.id.switch_status_prinicipal);
        remarks_principal_text =(TextView) view.findViewById(R.id.remarks_principal_text);
        remarks_prinicipal_Edit =(EditText) view.findViewById(R.id.remarks_prinicipal_Edit);
        main_prinicpal_linear =(LinearLayout) view.findViewById(R.id.main_prinicpal_linear);
        error = (TextView) view.findViewById(R.id.error);
        submit_leave_reporting = (LinearLayout) view.findViewById(R.id.submit_leave_reporting);
        submit_leave_reporting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the HOD decision; the button is only visible once the record callback
                // decides the application is still pending for the HOD.
                ApproveDisapproveLEaveByReportingManager();
            }
        });
        status_prinicipal =(TextView) view.findViewById(R.id.status_prinicipal);







        // List-screen flag for the chosen application; the record callback compares it with
        // "Pending" to decide whether submit is offered.
        selected_status= appController.getQuick_LEave_Reporting_View_SubmitBtnFlag();



        // Default so that submit sends "approved" when the switch is never toggled; the listener
        // below only fires on a change.
        appController.setQuick_HOD_Status_LEave("approved");
        switch_status_hod.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Checked maps to lowercase "approved" and unchecked to "reject". These are the
                // values sent to the server, unlike the capitalised "Approved"/"Reject" the server
                // returns.
                if(isChecked){
                    appController.setQuick_HOD_Status_LEave("approved");
                }else {
                    appController.setQuick_HOD_Status_LEave("reject");
                }
            }
        });


        // Same default-and-toggle scheme as the HOD switch, kept in a separate AppController
        // field; the submit call below sends only the HOD value.
        appController.setQuick_Principal_Status_LEave("approved");
        // Principal Switch
        switch_status_prinicipal.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if(isChecked){
                    appController.setQuick_Principal_Status_LEave("approved");
                }else {
                    appController.setQuick_Principal_Status_LEave("reject");
                }
            }
        });


        //get Academic Year Details
        params = new HashMap<String, String>();
        // Entity and branch IDs are sent as decimal strings, "0" when the preference is missing.
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));

        // PostCallWSTask posts params to the URL passed to execute and hands the raw response text
        // to onRemoteCallComplete. Responses here are arrays whose element 0 carries StatusCode
        // and DisplayMessage and element 1 the data row.
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String resultarray) throws JSONException {
                try {

                    JSONObject jsonobj = new JSONObject(resultarray);
                    JSONArray jsonarray = jsonobj.getJSONArray("AcademicYearList");
                    // StatusCode is compared as text, so only the exact string "200" counts as
                    // success.
                    String StatusCode = jsonarray.getJSONObject(0).getString("StatusCode");
                    if (StatusCode.equals("200")){
                        // The first data row is taken as the active academic year; its ID is later
                        // sent as academicyearId on submit.
                        active_acdemicID = jsonarray.getJSONObject(1).getString("ACADEMICID");
                        active_academicName = jsonarray.getJSONObject(1).getString("ACADEMICNAME");


                    }else {

                        // On any other status the server's DisplayMessage is shown as a toast and
                        // the academic fields stay unset.
                        String errorMsg = jsonarray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), errorMsg,Toast.LENGTH_SHORT).show();


                    }
                } catch (Exception exception) {
                    // Parse failures such as a missing key or an array with fewer than two
                    // elements are only logged, leaving active_acdemicID null.
                    exception.printStackTrace();
                }
            }
        }).execute("https://erp-services.example/services/CommonData.asmx/GetAcademicYearList");



        // Call ViewDefaultDataByID Using Service
        getViewDefaultDataByID();

        // Both requests are still running when the view is returned; their callbacks update the
        // views later.
        return view;
    }

    /**
     * Loads one leave application by the IDs stored on AppController and sets up the view from its
     * STATUS (HOD) and STATUS1 (principal) fields.
     */
    private void getViewDefaultDataByID() {
        // Replaces the academic-year map with a fresh one; the earlier task keeps its own map
        // reference, so its parameters are unaffected.
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        // Application and duration IDs are read from AppController, where the calling screen is
        // expected to have stored them.
        params.put("leaveApplicationId",appController.getQuick_LEave_Reporting_ApplicationID());
        params.put("leavedurationId",appController.getQuick_LEave_Reporting_DurationID());
        // Request parameters are written to the log at error level.
        Log.e("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        Log.e("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        Log.e("leaveApplicationId",appController.getQuick_LEave_Reporting_ApplicationID());
        Log.e("leavedurationId",appController.getQuick_LEave_Reporting_DurationID());

        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String resultarray) throws JSONException {
                try {

                    JSONObject jsonobj = new JSONObject(resultarray);
                    JSONArray jsonarray = jsonobj.getJSONArray("LeaveApplicationInformation");
                    // Same envelope as the academic-year call: status in element 0, record in
                    // element 1.
                    String StatusCode = jsonarray.getJSONObject(0).getString("StatusCode");
                    if (StatusCode.equals("200")){
                        selected_employee_name = jsonarray.getJSONObject(1).getString("EMPNAME");
                        selected_leave_date =   jsonarray.getJSONObject(1).getString("DISPLAYLEAVEDATE");
                        selected_leaveType = jsonarray.getJSONObject(1).getString("LEAVETYPENAME");
                        selected_start_date = jsonarray.getJSONObject(1).getString("DISPLAYSTARTDATE");
                        selected_end_date =  jsonarray.getJSONObject(1).getString("DISPLAYENDDATE");
                        selected_days =  jsonarray.getJSONObject(1).getString("LEAVEDAYS");
                        selected_reason =  jsonarray.getJSONObject(1).getString("REASON");
                        // The duration ID from the record, not the one from AppController, is what
                        // submit sends back.
                        selected_DurationID =  jsonarray.getJSONObject(1).getString("LEAVEDURATIONID");
                        selected_EmployeeID =  jsonarray.getJSONObject(1).getString("EMPLOYEEID");
                        // Published on AppController so the load-balancing screen can use the
                        // applicant's ID and leave range after navigation.
                        appController.setView_LOadBalance_EmployeeID(selected_EmployeeID);
                        appController.setView_LoadBAlance_StartDate(selected_start_date);
                        appController.setView_LoadBalance_End_Date(selected_end_date);
                        selected_leaveApplyID = jsonarray.getJSONObject(1).getString("LEAVEAPPLYID");
                        selected_email= jsonarray.getJSONObject(1).getString("EMAIL");
                        employee_email.setText(selected_email);

                        // org.json's getString turns a JSON null into the text "null", which is
                        // why the checks below compare against that literal.
                        selected_hod_status= jsonarray.getJSONObject(1).getString("STATUS");
                        selected_hod_remark= jsonarray.getJSONObject(1).getString("REMARKS");
                        selected_principal_status= jsonarray.getJSONObject(1).getString("STATUS1");
                        selected_principal_remark= jsonarray.getJSONObject(1).getString("REMARKS1");



                        employee_name.setText(selected_employee_name);
                        leave_type.setText(selected_leaveType);
                        // Dates arrive as MM/dd/yyyy and are shown as dd-MMM-yyyy through
                        // AppController.ConvertDate; the raw strings are kept for submit.
                        start_Date.setText(appController.ConvertDate(selected_start_date,"MM/dd/yyyy","dd-MMM-yyyy"));
                        end_Date.setText(appController.ConvertDate(selected_end_date,"MM/dd/yyyy","dd-MMM-yyyy"));
                        days.setText(selected_days);
                        reason.setText(selected_reason);


                        // Submit appears only when the list marked the application "Pending" and
                        // the HOD has not yet decided; any other combination hides it.
                        if(selected_status.equals("Pending") && selected_hod_status.equals("null")){
                            submit_leave_reporting.setVisibility(View.VISIBLE);
                        }else {
                            submit_leave_reporting.setVisibility(View.GONE);
                        }





                        // The visibility blocks below run in order, and later matches override
                        // earlier ones. For example, HOD "Approved" with principal "null" first
                        // shows the principal editors (282), then the block at 357 switches them
                        // to read-only "Not Set".
                        if (selected_hod_status.equals("null") && selected_principal_status.equals("null")){
                            linear_hod_text.setVisibility(View.GONE);
                            linear_hod_switch.setVisibility(View.VISIBLE);
                            remarks_hod_text.setVisibility(View.GONE);
                            remarks_hod_Edit.setVisibility(View.VISIBLE);

                            main_prinicpal_linear.setVisibility(View.GONE);
                        }

                            // Covers the HOD-undecided case even when the principal already has a
                            // status; the block above additionally hides the principal section
                            // only when both are undecided.
                            if(selected_hod_status.equals("null")){
                                linear_hod_text.setVisibility(View.GONE);
                                linear_hod_switch.setVisibility(View.VISIBLE);
                                remarks_hod_text.setVisibility(View.GONE);
                                remarks_hod_Edit.setVisibility(View.VISIBLE);

                            }

                        // Principal editors are shown for an undecided principal;
                        // main_prinicpal_linear is not made visible here, so it stays as the
                        // layout or block 265 left it.
                        if(selected_principal_status.equals("null")){
                            linear_principal_switch.setVisibility(View.VISIBLE);
                            linear_principal_text.setVisibility(View.GONE);
                            remarks_principal_text.setVisibility(View.GONE);
                            remarks_prinicipal_Edit.setVisibility(View.VISIBLE);
                        }


                        // A decided HOD status switches the HOD panel to read-only text with the
                        // server's status and remark; one colour is used for Approved and another
                        // for Reject.
                        if(selected_hod_status.equals("Approved")){
                            linear_hod_text.setVisibility(View.VISIBLE);
                            linear_hod_switch.setVisibility(View.GONE);
                            remarks_hod_Edit.setVisibility(View.GONE);
                            remarks_hod_text.setVisibility(View.VISIBLE);
                            status_hod_text.setText(selected_hod_status);
                            remarks_hod_text.setText(selected_hod_remark);
                            status_hod_text.setBackgroundColor(Color.parseColor("#5cb85c"));
                        }
                        // A principal decision shows the whole principal section read-only with
                        // its status and remark.
                        if(selected_principal_status.equals("Approved")){
                            main_prinicpal_linear.setVisibility(View.VISIBLE);
                            linear_principal_switch.setVisibility(View.GONE);
                            linear_principal_text.setVisibility(View.VISIBLE);
                            status_prinicipal.setText(selected_principal_status);
                            remarks_principal_text.setVisibility(View.VISIBLE);
                            remarks_prinicipal_Edit.setVisibility(View.GONE);
                            remarks_principal_text.setText(selected_principal_remark);
                            status_prinicipal.setBackgroundColor(Color.parseColor("#5cb85c"));
                        }
                        // Same read-only HOD panel as for Approved, using the rejection colour.
                        if(selected_hod_status.equals("Reject")){
                            linear_hod_text.setVisibility(View.VISIBLE);
                            linear_hod_switch.setVisibility(View.GONE);
                            remarks_hod_Edit.setVisibility(View.GONE);
                            remarks_hod_text.setVisibility(View.VISIBLE);
                            status_hod_text.setText(selected_hod_status);
                            remarks_hod_text.setText(selected_hod_remark);
                            status_hod_text.setBackgroundColor(Color.parseColor("#d9534f"));
                        }
                        // Same read-only principal section as for Approved, using the rejection
                        // colour.
                        if(selected_principal_status.equals("Reject")){
                            main_prinicpal_linear.setVisibility(View.VISIBLE);
                            linear_principal_switch.setVisibility(View.GONE);
                            linear_principal_text.setVisibility(View.VISIBLE);
                            status_prinicipal.setText(selected_principal_status);
                            remarks_principal_text.setVisibility(View.VISIBLE);
                            remarks_prinicipal_Edit.setVisibility(View.GONE);
                            remarks_principal_text.setText(selected_principal_remark);
                            status_prinicipal.setBackgroundColor(Color.parseColor("#d9534f"));
                        }


                        // Once the HOD has rejected, the principal section becomes visible but
                        // read-only, with placeholders instead of the missing decision.
                        if (selected_hod_status.equals("Reject") && selected_principal_status.equals("null")){

                            main_prinicpal_linear.setVisibility(View.VISIBLE);
                            linear_principal_switch.setVisibility(View.GONE);
                            linear_principal_text.setVisibility(View.VISIBLE);
                            remarks_principal_text.setVisibility(View.VISIBLE);
                            remarks_prinicipal_Edit.setVisibility(View.GONE);



                            if(selected_principal_status.equals("null")){
                                status_prinicipal.setText("Not Set");
                                status_prinicipal.setTextColor(Color.RED);
                                status_prinicipal.setTypeface(null,Typeface.ITALIC);
                            }else {
                                status_prinicipal.setText(selected_principal_status);
                            }
                            // A missing principal remark is shown as red italic "Not Set" instead
                            // of the literal "null".
                            if (selected_principal_remark.equals("null")){
                                remarks_principal_text.setText("Not Set");
                                remarks_principal_text.setTextColor(Color.RED);
                                remarks_principal_text.setTypeface(null,Typeface.ITALIC);
                            }else {
                                remarks_principal_text.setText(selected_principal_remark);
                            }

                                }

                        // Same read-only principal placeholder display as for a HOD rejection,
                        // here after a HOD approval.
                        if (selected_hod_status.equals("Approved") && selected_principal_status.equals("null")){

                            main_prinicpal_linear.setVisibility(View.VISIBLE);
                            linear_principal_switch.setVisibility(View.GONE);
                            linear_principal_text.setVisibility(View.VISIBLE);
                            remarks_principal_text.setVisibility(View.VISIBLE);
                            remarks_prinicipal_Edit.setVisibility(View.GONE);



                            if(selected_principal_status.equals("null")){
                                status_prinicipal.setText("Not Set");
                                status_prinicipal.setTextColor(Color.RED);
                                status_prinicipal.setTypeface(null, Typeface.ITALIC);
                            }else {
                                status_prinicipal.setText(selected_principal_status);
                            }
                            // Placeholder for a missing principal remark, as in the rejection
                            // branch.
                            if (selected_principal_remark.equals("null")){
                              remarks_principal_text.setText("Not Set");
                                remarks_principal_text.setTextColor(Color.RED);
                                remarks_principal_text.setTypeface(null,Typeface.ITALIC);
                            }else {
                                remarks_principal_text.setText(selected_principal_remark);
                            }

                        }










                    }else {

                        // Non-200 responses show the server message, and the views keep their
                        // layout defaults.
                        String errorMsg = jsonarray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), errorMsg,Toast.LENGTH_SHORT).show();


                    }
                } catch (Exception exception) {
                    // Any exception, including one from a missing key or a null selected_status,
                    // stops the remaining view setup and is only logged.
                    exception.printStackTrace();
                }
            }
        }).execute("https://erp-services.example/services/ManageLeaveApplicationService.asmx/ViewLeaveApplicationDataByIdForManager");

    }

    /**
     * Posts the reporting manager's decision. It combines preferences, the record fields, the
     * academic ID and the HOD switch state, so it assumes both earlier callbacks have succeeded.
     */
    private void ApproveDisapproveLEaveByReportingManager() {
        // An empty parity value is replaced by "N" and stored back on AppController, so later
        // reads also see "N".
        if (appController.getLoginUserParity().equals("")){
            appController.setLoginUserParity("N");
        }


        params = new HashMap<String, String>();
        params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
        params.put("leaveapplyId",appController.getQuick_LEave_Reporting_ApplicationID());
        // Lowercase "approved" or "reject" from the HOD switch, or the default seeded in
        // onCreateView.
        params.put("leavestatus",appController.getQuick_HOD_Status_LEave());
        // The remark is whatever is typed in the HOD edit box, possibly empty.
        params.put("remark",remarks_hod_Edit.getText().toString());
        // The logged-in employee is recorded as the approver; an empty string is sent if the
        // preference is missing.
        params.put("leaveapproveemployeeId",sharedpreferences.getString(getString(R.string.key_login_employeeid),""));
        params.put("leavedurationId",selected_DurationID);
        // The boolean preference is sent as the text "true" or "false", defaulting to "false".
        params.put("enablesecondfector",String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_Login_secondfactor),false)));
        params.put("employeefullname",selected_employee_name);
        params.put("leavetypeName",selected_leaveType);
        // Start and end dates are sent in the raw MM/dd/yyyy form received from the server, not
        // the displayed format.
        params.put("leavestartDate",selected_start_date);
        params.put("leaveendDate",selected_end_date);
        params.put("managerNo",sharedpreferences.getString(getString(R.string.key_login_employeeNo),""));
        params.put("managerfullName",sharedpreferences.getString(getString(R.string.key_login_fullname),""));
        params.put("employeeemailId",selected_email);
        params.put("isenableoddeven",sharedpreferences.getString(getString(R.string.key_login_isOddEven),""));
        params.put("paritytype",appController.getLoginUserParity());
        params.put("leaveappliedemployeeId",selected_EmployeeID);
        // Null until the academic-year callback has stored a value.
        params.put("academicyearId",active_acdemicID);



        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String resultarray) throws JSONException {
                try {

                    JSONObject jsonobj = new JSONObject(resultarray);
                    // This endpoint wraps its status in "LeaveReportInformation" instead of the
                    // key used by the load call.
                    JSONArray jsonarray = jsonobj.getJSONArray("LeaveReportInformation");
                    String StatusCode = jsonarray.getJSONObject(0).getString("StatusCode");
                    if (StatusCode.equals("200")){

                        // On success the server message is shown and the list screen replaces this
                        // one, so it reloads with the new status.
                        String errorMsg = jsonarray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), errorMsg,Toast.LENGTH_SHORT).show();

                        Fragment newFragment = new QuickLeaveReportingTabFragement();
                        FragmentTransaction transaction = getFragmentManager().beginTransaction();

                        // Replace whatever is in the frame view with this fragment
                        transaction.replace(R.id.frame, newFragment);
                        transaction.commit();


                    }else {
                        // On failure the screen stays open with the server message, so the manager
                        // can adjust the decision and submit again.
                        String errorMsg = jsonarray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), errorMsg,Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        }).execute("https://erp-services.example/services/ManageLeaveApplicationService.asmx/ApproveDisapproveEmployeeLeaveByReportingManager");

    }
}
