/*
 * Lists the leave applications reported to the logged-in employee, filtered by leave year and by
 * sub-employee. The filter values live on the shared AppController, where the spinner listener and
 * the employee picker write them and getLEaveReportingListData reads them at request time. Three
 * asynchronous PostCallWSTask requests feed the screen: the leave-year list, the current leave
 * duration and the report list itself. Each response is a JSON array whose element 0 carries
 * StatusCode (and DisplayMessage), with data rows from element 1 on. The report list is requested
 * from several places: onCreateView, onResume, the current-duration callback and the spinner
 * listener. Each successful response rebuilds the list adapter.
 */
package com.brireto.educationerp.Fragement.HR.LeaveManagement;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.EmployeeListForReportingManagerActivity;
import com.brireto.educationerp.POJO.HR.EmployeeMAnagement.LeaveDurationSpinnerPOJO;
import com.brireto.educationerp.POJO.HR.LeaveManagement.EmployeeReportingListPOJO;
import com.brireto.educationerp.POJO.HR.LeaveManagement.ReportingEmployeeSpinnerPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.HR.EmployeeManagement.LeaveDurationspinnerAdapter;
import com.brireto.educationerp.adapter.HR.LeaveManagement.EmployeeReportingListAdapter;
import com.brireto.educationerp.adapter.HR.LeaveManagement.ReportingEmployeeSpinnerAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LeaveReportingQuickFragement extends Fragment {

    Spinner leave_year_spinner;

    AppController appController;

    SharedPreferences sharedpreferences;

    TextView no_data;
    Map<String, String> params;
    ArrayList<LeaveDurationSpinnerPOJO> array_leave_duration;
    LeaveDurationspinnerAdapter leaveDurationspinnerAdapter;

    EditText employee_name_edittext;
    Spinner employee_name_spinner;
    ArrayList<ReportingEmployeeSpinnerPOJO> array_employee_list;
    ReportingEmployeeSpinnerAdapter reportingEmployeeSpinnerAdapter;

    ListView list_leave_reporting;
    EmployeeReportingListAdapter employeeReportingListAdapter;
    ArrayList<EmployeeReportingListPOJO> array_reporting_list;
    String Current_LeaveDurationID, current_LeaveDurationNAme;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_leave_reporting_quick, container, false);
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        appController = (AppController)getActivity().getApplicationContext();
        sharedpreferences = getContext().getSharedPreferences("EducationERP",
                Context.MODE_PRIVATE);

        leave_year_spinner = (Spinner)view.findViewById(R.id.leave_year_spinner);
        no_data = (TextView)view.findViewById(R.id.no_data);
        list_leave_reporting = (ListView)view.findViewById(R.id.list_leave_reporting);
        // Lets the list take part in nested scrolling with a scrolling parent.
        list_leave_reporting.setNestedScrollingEnabled(true);

        // Clears the name from any earlier visit, so onResume leaves the field blank until the
        // employee picker stores a new one.
        appController.setLeaveReporting_SubEmployeeSpinner_Name(null);
        employee_name_edittext = (EditText)view.findViewById(R.id.employee_name_edittext);
        employee_name_edittext.setText("");
        employee_name_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), EmployeeListForReportingManagerActivity.class);
                startActivity(intent);
            }
        });


        // The leave-year request runs asynchronously. The one-item placeholder adapter set just
        // below shows until the response installs the real adapter.
        getLeaveYearSpinnerData();
        String list_leave_year[] = {"--Select Leave Year--"};
        ArrayAdapter spinnerymd = new ArrayAdapter(getContext(),android.R.layout.simple_list_item_1, list_leave_year);
        leave_year_spinner.setAdapter(spinnerymd);
        // "0" is the value sent when no sub-employee or leave year is chosen. Setting both here
        // resets the filters before the first list request.
        appController.setLeaveReporting_SubEmployeeSpinner_Id("0");
        appController.setLeaveReporting_LEaveYear_ID("0");
        getLEaveReportingListData();

        leave_year_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Records the chosen position on the shared AppController.
                appController.setLeaveReporting_LeaveYear_Pos(position);
                // Position 0 is the placeholder, which getLeaveYearSpinnerData inserts at index 0.
                // Real rows therefore sit at the same index in array_leave_duration as in the
                // spinner. For example, server rows A and B end up at positions 1 and 2, and
                // choosing position 2 sends B's LEAVEDURATIONID. Positions above 0 only exist once
                // that list is built, so it is never indexed while still null.
                if(position>0)
                {
                    appController.setLeaveReporting_LEaveYear_ID(array_leave_duration.get(position).getLeaveDurationID());
                    appController.setLeaveReporting_LEaveYear_Name(array_leave_duration.get(position).getDurationName());
                    getLEaveReportingListData();
                }
                else if(position==0)
                {
                    // Going back to the placeholder resets the year filter to "0" and reloads the
                    // unfiltered list.
                    appController.setLeaveReporting_LEaveYear_ID("0");
                    getLEaveReportingListData();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Started last. On success its callback requests the report list once more.
        getCurrentLeaveDuration();
        return view;
    }

    public void onResume() {
        super.onResume();
        // Only updates the displayed name; getLEaveReportingListData reads the sub-employee ID
        // separately from AppController.
        if (appController.getLeaveReporting_SubEmployeeSpinner_Name() != null) {
            employee_name_edittext.setText(appController.getLeaveReporting_SubEmployeeSpinner_Name());
        }
        // Reloads on every resume, including the return from the employee picker, so a newly
        // picked sub-employee applies at once.
        getLEaveReportingListData();
    }

    /**
     * On status "200" this reads element 1 as the current duration, keeps its ID and name in the
     * two fields, and reloads the list. If element 1 is missing, getJSONObject throws; the
     * exception is caught and no reload happens.
     */
    private void getCurrentLeaveDuration() {
        params = new HashMap<>();

        // Entity and branch IDs are stored as ints at login. A missing key falls back to 0, and
        // the value is sent as its decimal string.
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));

        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject jsonObject = new JSONObject(jsonFromNet);
                    JSONArray jsonArray = jsonObject.getJSONArray("LeaveDurationInformation");
                    JSONObject jdata = jsonArray.getJSONObject(0);
                    String StatusCode = jdata.getString("StatusCode");
                    if(StatusCode.equals("200"))
                    {
                        Current_LeaveDurationID = jsonArray.getJSONObject(1).getString("LEAVEDURATIONID");
                        current_LeaveDurationNAme = jsonArray.getJSONObject(1).getString("DURATIONNAME");
                        getLEaveReportingListData();
                    }
                    else{
                        String DisplayMessage = jdata.getString("DisplayMessage");
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-portal.example/services/ManageLeaveDurationService.asmx/GetCurrentLeaveDurationData");

    }

    /**
     * Builds the request from the login preferences plus the two AppController filters. The
     * filters are read when the call is made, so the latest spinner or picker choice is used.
     */
    private void getLEaveReportingListData() {
        params = new HashMap<>();

        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
        // Stored as a string, unlike entity and branch; defaults to "" when absent.
        params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
        params.put("leavedurationId", appController.getLeaveReporting_LEaveYear_ID());
        params.put("subemployeeId", appController.getLeaveReporting_SubEmployeeSpinner_Id());
        // The boolean is sent as the text "true" or "false".
        params.put("isenableecondfector", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_Login_secondfactor),false)));

        Log.e("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        Log.e("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        Log.e("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
        Log.e("leavedurationId", appController.getLeaveReporting_LEaveYear_ID());
        Log.e("subemployeeId", appController.getLeaveReporting_SubEmployeeSpinner_Id());
        Log.e("isenableecondfector", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_Login_secondfactor),false)));

        // The callback runs after the network call completes, so overlapping requests can finish
        // in any order.
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject jsonObject = new JSONObject(jsonFromNet);
                    Log.e("REsponse ", ""+jsonObject.toString());
                    JSONArray jsonArray = jsonObject.getJSONArray("LeaveReportInformation");
                    JSONObject jdata = jsonArray.getJSONObject(0);
                    String StatusCode = jdata.getString("StatusCode");
                    // On any status other than "200", the list is hidden, the no_data view is
                    // shown and the server's DisplayMessage appears as a toast.
                    if(StatusCode.equals("200"))
                    {
                        no_data.setVisibility(View.GONE);
                        list_leave_reporting.setVisibility(View.VISIBLE);
                        // A new list is made on each success, so rows never pile up across
                        // reloads. The loop starts at 1 to skip the status element; an array of
                        // length 4 gives 3 rows.
                        array_reporting_list = new ArrayList<>();
                        for (int i=1; i< jsonArray.length(); i++)
                        {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);

                            EmployeeReportingListPOJO reportingListPOJO = new EmployeeReportingListPOJO();

                            // getString throws JSONException when a key is absent. That row and
                            // the rest of the response are then dropped by the catch below,
                            // leaving the previous adapter in place.
                            reportingListPOJO.setLeaveAppID(jsonObject1.getString("LEAVEAPPID"));
                            reportingListPOJO.setLeaveDurationID(jsonObject1.getString("LEAVEDURATIONID"));
                            reportingListPOJO.setLeaveTypeId(jsonObject1.getString("LEAVETYPEID"));
                            reportingListPOJO.setLEaveApplyID(jsonObject1.getString("LEAVEAPPLYID"));
                            reportingListPOJO.setLeaveDays(jsonObject1.getString("LEAVEDAYS"));
                            reportingListPOJO.setDisplayLEaveDate(jsonObject1.getString("DISPLAYLEAVEDATE"));
                            reportingListPOJO.setEmployeeName(jsonObject1.getString("EMPNAME"));
                            reportingListPOJO.setDisplayStartDate(jsonObject1.getString("DISPLAYSTARTDATE"));
                            reportingListPOJO.setDisplayEndDate(jsonObject1.getString("DISPLAYENDDATE"));
                            reportingListPOJO.setReason(jsonObject1.getString("REASON"));
                            reportingListPOJO.setLeaveStatus(jsonObject1.getString("LEAVESTATUS"));
                            reportingListPOJO.setLeaveTypeName(jsonObject1.getString("LEAVETYPENAME"));
                            reportingListPOJO.setPrinicipalID(jsonObject1.getString("PRINCIPALID"));

                            reportingListPOJO.setSetTimeTableFlag(jsonObject1.getString("SETTIMETABLEFLAG"));
                            array_reporting_list.add(reportingListPOJO);
                        }
                        // A new adapter is built around the freshly filled list on every
                        // successful response.
                        employeeReportingListAdapter = new EmployeeReportingListAdapter(getActivity(),array_reporting_list);
                        list_leave_reporting.setAdapter(employeeReportingListAdapter);
                    }
                    else{
                        no_data.setVisibility(View.VISIBLE);
                        list_leave_reporting.setVisibility(View.GONE);
                        String DisplayMessage = jdata.getString("DisplayMessage");
                        Toast.makeText(getActivity(),DisplayMessage,Toast.LENGTH_SHORT).show();
                    }
                }
                catch (Exception e)
                {
                    // Any exception, parse errors included, is only printed, and the screen keeps
                    // its prior state.
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-portal.example/services/ManageLeaveApplicationService.asmx/GetAllLeaveReportListEmployeeLogin");
    }

    /**
     * Fills the leave-year spinner from data rows 1 onward. The placeholder is inserted at index 0
     * afterwards, so list positions match spinner positions.
     */
    private void getLeaveYearSpinnerData() {
        params = new HashMap<>();

        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));

        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject jsonObject = new JSONObject(jsonFromNet);
                    JSONArray jsonArray = jsonObject.getJSONArray("LeaveAssignInformation");
                    JSONObject jdata = jsonArray.getJSONObject(0);
                    String StatusCode = jdata.getString("StatusCode");
                    if(StatusCode.equals("200"))
                    {
                        array_leave_duration = new ArrayList<>();
                        for (int i=1; i< jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            LeaveDurationSpinnerPOJO leaveDurationSpinnerPOJO = new LeaveDurationSpinnerPOJO();
                            leaveDurationSpinnerPOJO.setDurationName(jsonObject1.getString("DURATIONNAME"));
                            leaveDurationSpinnerPOJO.setLeaveDurationID(jsonObject1.getString("LEAVEDURATIONID"));

                            array_leave_duration.add(leaveDurationSpinnerPOJO);
                        }

                        // The placeholder has no LEAVEDURATIONID set; the spinner listener reads
                        // IDs only for positions above 0.
                        LeaveDurationSpinnerPOJO leaveDurationSpinnerPOJO = new LeaveDurationSpinnerPOJO();
                        leaveDurationSpinnerPOJO.setDurationName("--Select Leave Year--");
                        array_leave_duration.add(0, leaveDurationSpinnerPOJO);

                        leaveDurationspinnerAdapter = new LeaveDurationspinnerAdapter(getActivity(),array_leave_duration);
                        leave_year_spinner.setAdapter(leaveDurationspinnerAdapter);
                    }
                    else{
                        String DisplayMessage = jdata.getString("DisplayMessage");
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-portal.example/services/ManageLeaveAssignService.asmx/FillLeaveDurationList");
    }
}
