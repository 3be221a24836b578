/*
 * Shows one leave application to the principal and lets them approve or reject it. When the view
 * is created, two web calls start: one stores the active academic year ID, the other loads the
 * leave details by the IDs held on the shared AppController and fills the screen. Submitting sends
 * a third call that combines those stored response fields with the switch state and the typed
 * remark, then returns to QuickLeaveReportingTabFragement. Every response is read as a JSON array
 * whose element 0 carries StatusCode and DisplayMessage and whose element 1 carries the data row.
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

/**
 * Holds the values parsed from the detail response in fields so the later approve or reject call
 * can send them. The academic year ID is stored the same way.
 */
public class ViewPrincipalReportingFragement extends Fragment {
    /**
     * Layout and view references are bound once in onCreateView. The response callbacks and click
     * listeners then reuse them.
     */
    LinearLayout backBtn, load_balancing, linear_hod_switch, linear_hod_text, linear_principal_switch, linear_principal_text, main_prinicpal_linear,submit_leave_reporting;
    TextView employee_name, leave_type, leave_date, start_Date, end_Date, days, reason, employee_email, status_hod_text, remarks_hod_text, remarks_principal_text, status_prinicipal, error,no_data;
    EditText remarks_hod_Edit, remarks_prinicipal_Edit;
    Map<String, String> params;
    /**
     * These fields are null until the matching response has been parsed. A submit made before that
     * sends null values in the request map.
     */
    String selected_employee_name, selected_leave_date, selected_leaveType, selected_start_date, selected_end_date, selected_days, selected_reason, selected_email,
    selected_hod_status, selected_hod_remark, selected_principal_status, selected_principal_remark,selected_status,selected_DurationID,selected_leaveApplyID,leave_Status,active_academicName,active_acdemicID,selected_employeeID;
    Switch switch_status_hod, switch_status_prinicipal;
    AppController appController;
    SharedPreferences sharedpreferences;
    String shared_short_date;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated with attachToRoot false because the fragment manager attaches the
        // returned view itself.
        View view=inflater.inflate(R.layout.fragement_view_prinicpal_reporting, container, false);
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // Reads the user's short date pattern, which falls back to "dd/MM/yyyy" when the key is
        // missing. It is used as the target format for the start and end dates.
        shared_short_date = String.valueOf(sharedpreferences.getString(getString(R.string.short_display_date), "dd/MM/yyyy"));
        Typeface bold=Typeface.createFromAsset(getActivity().getAssets(),"fonts/Raleway-SemiBold.ttf");
        Typeface regular=Typeface.createFromAsset(getActivity().getAssets(),"fonts/Raleway-Regular.ttf");
        // The application context is the shared AppController. It carries the selected leave IDs,
        // the status chosen by the switch and the parity value between this screen and others.
        appController = (AppController) getActivity().getApplicationContext();
        Typeface fontawesome=Typeface.createFromAsset(getActivity().getAssets(),"fonts/fontawesome-webfont.ttf");
        backBtn = (LinearLayout) view.findViewById(R.id.backBtn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Going back replaces the whole frame with a new tab fragment instead of popping
                // the back stack.
                QuickLeaveReportingTabFragement fragement = new QuickLeaveReportingTabFragement();
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.frame, fragement);
                transaction.commit();
            }
        });
        load_balancing = (LinearLayout) view.findViewById(R.id.load_balancing);
        load_balancing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is set on AppController before the load balancing screen is created, so
                // that screen can read it as soon as it starts.
                appController.setPrincipal_LoadBalanceFlag("Prinicipal");
                ViewLoadBalancingFragement fragement = new ViewLoadBalancingFragement();
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.frame, fragement);
                transaction.commit();
            }
        });
        employee_name = (TextView) view.findViewById(R.id.employee_name);
        leave_type = (TextView) view.findViewById(R.id.leave_type);
        start_Date = (TextView) view.findViewById(R.id.start_Date);
        end_Date = (TextView) view.findViewById(R.id.end_Date);
        days = (TextView) view.findViewById(R.id.days);
        reason = (TextView) view.findViewById(R.id.reason);
        employee_email = (TextView) view.findViewById(R.id.employee_email);
        status_hod_text = (TextView) view.findViewById(R.id.status_hod_text);
        remarks_hod_text = (TextView) view.findViewById(R.id.remarks_hod_text);
        linear_hod_text = (LinearLayout) view.findViewById(R.id.linear_hod_text);
        linear_principal_text = (LinearLayout) view.findViewById(R.id.linear_principal_text);
        linear_principal_switch = (LinearLayout) view.findViewById(R.id.linear_principal_switch);
        switch_status_prinicipal = (Switch) view.findViewById(R.id.switch_status_prinicipal);
        remarks_principal_text = (TextView) view.findViewById(R.id.remarks_principal_text);
        remarks_prinicipal_Edit = (EditText) view.findViewById(R.id.remarks_prinicipal_Edit);
        main_prinicpal_linear = (LinearLayout) view.findViewById(R.id.main_prinicpal_linear);
        status_prinicipal = (TextView) view.findViewById(R.id.status_prinicipal);
        error = (TextView) view.findViewById(R.id.error);
        submit_leave_reporting=(LinearLayout)view.findViewById(R.id.submit_leave_reporting);
        submit_leave_reporting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ApproveDisapproveLeaveByPrincipal();
            }
        });
        // Reads the status flag that the previous screen stored on AppController.
        selected_status =appController.getSelected_prinicpal_FlagAccordingToStatus();
        // Sets the stored status to "approved" before the user touches the switch. A submit made
        // without toggling the switch therefore sends "approved".
        appController.setSetPrinicipalStatusSwitch("approved");
        // Maps the switch to the string sent as leavestatus: checked gives "approved" and
        // unchecked gives "reject". The value lives on AppController, not in this fragment.
        switch_status_prinicipal.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    appController.setSetPrinicipalStatusSwitch("approved");
                } else {
                    appController.setSetPrinicipalStatusSwitch("reject");
                }
            }
        });
        //Call Academic Year From Api
        params=new HashMap<>();
        // A missing entity or branch ID is sent as "0" because getInt falls back to 0.
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject jsonResponse = new JSONObject(jsonFromNet);
                    JSONArray jsonArray = jsonResponse.getJSONArray("AcademicYearList");
                    // Element 0 is only a status record. A success with no element 1 makes
                    // getJSONObject(1) throw, which the catch block below just logs.
                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                        // The ID stored here is sent later as academicyearId. It remains null if
                        // this response fails or has not arrived when submit is pressed.
                        active_acdemicID=jsonArray.getJSONObject(1).getString("ACADEMICID");
                        active_academicName=jsonArray.getJSONObject(1).getString("ACADEMICNAME");
                    } else {
                        String message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-services.example/services/CommonData.asmx/GetAcademicYearList");
        // The detail request starts right after the academic year request. Its callback writes a
        // separate set of fields, so neither response depends on the other.
        getViewDefaultPrinicpalDataBYID();
        return view;
    }
    //Get Global Value Of Prinicpal By ID
    private void getViewDefaultPrinicpalDataBYID() {
        // Builds a new params map on each call, so earlier requests do not share entries with this
        // one. The leave duration and apply IDs come from AppController, set by the screen that
        // opened this one.
        params=new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
        params.put("leavedurationId",appController.getSelected_principal_LeaveDurationID());
        params.put("leaveapplyId",appController.getSelected_principal_LeaveAppId());
        params.put("employeeId",sharedpreferences.getString(getString(R.string.key_login_employeeid),""));

        // Writes the request parameters to the log at error level.
        Log.e("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        Log.e("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
        Log.e("leavedurationId",appController.getSelected_principal_LeaveDurationID());
        Log.e("leaveapplyId",appController.getSelected_principal_LeaveAppId());
        Log.e("employeeId",sharedpreferences.getString(getString(R.string.key_login_employeeid),""));
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject jsonResponse = new JSONObject(jsonFromNet);
                    // On success, element 1 of LeaveReportInformation is the single leave record.
                    // STATUS and REMARKS are the HOD's decision; STATUS1 and REMARKS1 are the
                    // principal's.
                    JSONArray jsonArray = jsonResponse.getJSONArray("LeaveReportInformation");
                    // Any StatusCode other than "200" shows the server's DisplayMessage as a toast
                    // and leaves the screen unfilled.
                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                        selected_employee_name=jsonArray.getJSONObject(1).getString("EMPNAME");
                        selected_leave_date=jsonArray.getJSONObject(1).getString("DISPLAYLEAVEDATE");
                        selected_leaveType=jsonArray.getJSONObject(1).getString("LEAVETYPENAME");
                        selected_start_date=jsonArray.getJSONObject(1).getString("DISPLAYSTARTDATE");
                        selected_end_date=jsonArray.getJSONObject(1).getString("DISPLAYENDDATE");
                        selected_days=jsonArray.getJSONObject(1).getString("LEAVEDAYS");
                        selected_reason=jsonArray.getJSONObject(1).getString("REASON");
                        selected_DurationID=jsonArray.getJSONObject(1).getString("LEAVEDURATIONID");
                        String employee_id=jsonArray.getJSONObject(1).getString("EMPLOYEEID");
                        // The applicant's EMPLOYEEID is kept for the approval request. The login
                        // employee ID from SharedPreferences is sent separately as the approver.
                        selected_employeeID=employee_id;
                        selected_leaveApplyID=jsonArray.getJSONObject(1).getString("LEAVEAPPLYID");
                        selected_email=jsonArray.getJSONObject(1).getString("EMAIL");
                        selected_hod_status=jsonArray.getJSONObject(1).getString("STATUS");
                        selected_hod_remark=jsonArray.getJSONObject(1).getString("REMARKS");
                        selected_principal_status=jsonArray.getJSONObject(1).getString("STATUS1");
                        selected_principal_remark=jsonArray.getJSONObject(1).getString("REMARKS1");
                        leave_Status=jsonArray.getJSONObject(1).getString("LEAVESTATUS");
                        // The applicant ID and the leave dates are published to AppController,
                        // where other screens can read them after this one is replaced.
                        appController.setView_LOadBalance_EmployeeID(employee_id);
                        appController.setView_LoadBAlance_StartDate(selected_start_date);
                        appController.setView_LoadBalance_End_Date(selected_end_date);
                        employee_name.setText(selected_employee_name);
                        //show the approve button only while the leave is still pending
                        if(leave_Status.equals("Pending")||(leave_Status.equals("null"))) {
                            submit_leave_reporting.setVisibility(View.VISIBLE);
                        }else{
                            submit_leave_reporting.setVisibility(View.GONE);
                        }
                        employee_email.setText(selected_email);
                        leave_type.setText(selected_leaveType);
                        // Dates are rewritten from the server's pattern into the user's short
                        // display pattern by AppController.ConvertDate.
                        start_Date.setText(appController.ConvertDate(selected_start_date,"mm/dd/yyyy",shared_short_date));
                        end_Date.setText(appController.ConvertDate(selected_end_date,"mm/dd/yyyy",shared_short_date));
                        days.setText(selected_days);
                        reason.setText(selected_reason);
                        status_hod_text.setText(selected_hod_status);
                        // A JSON null remark arrives as the string "null". It is replaced by a red
                        // italic "Not Set" rather than shown as text.
                        if (selected_hod_remark.equals("null")) {
                            remarks_hod_text.setText("Not Set");
                            remarks_hod_text.setTextColor(Color.RED);
                            remarks_hod_text.setTypeface(null, Typeface.ITALIC);
                        } else {
                            remarks_hod_text.setText(selected_hod_remark);
                        }
                        //Hod Status Text Linear
                        if (selected_hod_status.equals("Approved")) {
                            status_hod_text.setBackgroundColor(Color.parseColor("#5cb85c"));
                        } else if (selected_hod_status.equals("Reject")) {
                            status_hod_text.setBackgroundColor(Color.parseColor("#d9534f"));
                        }
                        //Principal Status Switch Linear
                        if (selected_principal_status.equals("null")) {
                            linear_principal_switch.setVisibility(View.VISIBLE);
                            linear_principal_text.setVisibility(View.GONE);
                            remarks_principal_text.setVisibility(View.GONE);
                            remarks_prinicipal_Edit.setVisibility(View.VISIBLE);
                        }
                        //for approved prinicpal
                        if (selected_principal_status.equals("Approved")) {
                            main_prinicpal_linear.setVisibility(View.VISIBLE);
                            linear_principal_switch.setVisibility(View.GONE);
                            linear_principal_text.setVisibility(View.VISIBLE);
                            status_prinicipal.setText(selected_principal_status);
                            remarks_principal_text.setVisibility(View.VISIBLE);
                            remarks_prinicipal_Edit.setVisibility(View.GONE);
                            if (selected_principal_remark.equals("null")) {
                                remarks_principal_text.setText("Not Set");
                                remarks_principal_text.setTextColor(Color.RED);
                                remarks_principal_text.setTypeface(null, Typeface.ITALIC);
                            } else {
                                remarks_principal_text.setText(selected_principal_remark);
                            }
                            status_prinicipal.setBackgroundColor(Color.parseColor("#5cb85c"));
                        }
                        //for reject prinicpal
                        if (selected_principal_status.equals("Reject")) {
                            main_prinicpal_linear.setVisibility(View.VISIBLE);
                            linear_principal_switch.setVisibility(View.GONE);
                            linear_principal_text.setVisibility(View.VISIBLE);
                            status_prinicipal.setText(selected_principal_status);
                            remarks_principal_text.setVisibility(View.VISIBLE);
                            remarks_prinicipal_Edit.setVisibility(View.GONE);
                            if (selected_principal_remark.equals("null")) {
                                remarks_principal_text.setText("Not Set");
                                remarks_principal_text.setTextColor(Color.RED);
                                remarks_principal_text.setTypeface(null, Typeface.ITALIC);
                            } else {
                                remarks_principal_text.setText(selected_principal_remark);
                            }
                            status_prinicipal.setBackgroundColor(Color.parseColor("#d9534f"));
                        }
                    } else {
                        String message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-services.example/services/ManageLeaveApplicationService.asmx/ViewLeaveListDetailForPrincipalOtherById");
    }
    //Approve Disapprove Leave By Prinicpal
    private void ApproveDisapproveLeaveByPrincipal() {
        // An empty parity is replaced with "N" and written back to AppController, so paritytype is
        // never sent as an empty string and later calls see "N" too.
        if(appController.getLoginUserParity().equals("")){
            appController.setLoginUserParity("N");
        }
        params=new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
        // The leave apply ID sent here comes from AppController, not from the LEAVEAPPLYID stored
        // from the detail response.
        params.put("leaveapplyId",appController.getSelected_principal_LeaveAppId());
        // Sends "approved" or "reject" according to the last switch state, or "approved" if the
        // switch was never changed.
        params.put("leavestatus",appController.getSetPrinicipalStatusSwitch());
        // Reads the remark box even when it is hidden because a decision already exists. An
        // untouched box sends an empty string.
        params.put("remark",remarks_prinicipal_Edit.getText().toString());
        params.put("leaveapproveemployeeId",sharedpreferences.getString(getString(R.string.key_login_employeeid),""));
        params.put("leavedurationId",selected_DurationID);
        // The second factor preference is sent as the text "true" or "false", defaulting to
        // "false".
        params.put("enablesecondfector", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_Login_secondfactor),false)));
        params.put("employeefullname",selected_employee_name);
        params.put("leavetypeName",selected_leaveType);
        // Sends the raw server date strings, not the reformatted ones shown on screen.
        params.put("leavestartDate",selected_start_date);
        params.put("leaveendDate",selected_end_date);
        params.put("managerNo",sharedpreferences.getString(getString(R.string.key_login_employeeNo),""));
        params.put("managerfullName",sharedpreferences.getString(getString(R.string.key_login_fullname),""));
        params.put("employeeemailId",selected_email);
        params.put("isenableoddeven",sharedpreferences.getString(getString(R.string.key_login_isOddEven),""));
        params.put("paritytype",appController.getLoginUserParity());
        // leaveappliedemployeeId is given the EMPLOYEEID value from the response.
        params.put("leaveappliedemployeeId",selected_employeeID);
        params.put("academicyearId",active_acdemicID);
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject jsonResponse = new JSONObject(jsonFromNet);
                    JSONArray jsonArray = jsonResponse.getJSONArray("LeaveReportInformation");
                    // On success, shows the server message and returns to the reporting tabs the
                    // same way the back button does. On failure, it only shows the message, so the
                    // user stays on this screen and can submit again.
                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                        Toast.makeText(getActivity(),jsonArray.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                        QuickLeaveReportingTabFragement fragement = new QuickLeaveReportingTabFragement();
                        FragmentTransaction transaction = getFragmentManager().beginTransaction();
                        transaction.replace(R.id.frame, fragement);
                        transaction.commit();
                    } else {
                        String message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-services.example/services/ManageLeaveApplicationService.asmx/ApproveDisapproveEmployeeLeaveByPrincipal");
    }
}
