/*
 * Shows the logged-in employee's leave applications for the current leave duration by chaining two
 * POST web-service calls. onCreateView inflates the layout, finds the views and starts
 * getCurrentLeaveDuration. Only when that call returns status "200" does it store the duration id
 * and name in fields and call getEmployeeLEaveHistoryData, which sends that id back to the server.
 * Both responses are an array whose element 0 holds StatusCode and DisplayMessage and whose later
 * elements hold data. History rows become LeaveHistoryPOJO objects shown through
 * WorkLoadLeaveHistoryAdapter, while a non-200 status shows the no-data text and a toast.
 */
package com.brireto.educationerp.Fragement.HR.QuickMenuWorkLoadAdjust;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.POJO.HR.LeaveManagement.LeaveHistoryPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.HR.QuickMenuWorkloadAdjust.WorkLoadLeaveHistoryAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WorkLoadAdjustFragement extends Fragment {
    EditText date_range;
    SharedPreferences sharedpreferences;
    AppController appController;
    DatePickerDialog picker;
    TextView no_data;
    ListView list_assigned_employee,list_history_employee;
   Button apply_btn_leave;
   ArrayList<LeaveHistoryPOJO> array_leave_history;
   WorkLoadLeaveHistoryAdapter workLoadLeaveHistoryAdapter;
   /**
    * Id and name of the current leave duration, taken from element 1 of the first response. The id
    * must be set before getEmployeeLEaveHistoryData builds its request, because that request sends
    * it.
    */
   String Current_LeaveDurationID,current_LeaveDurationNAme;
   /**
    * Request parameters, replaced by a new map at the start of each web-service call rather than
    * reused between calls.
    */
   Map<String, String> params;

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View view= layoutInflater.inflate(R.layout.fragement_work_load_adjust, viewGroup, false);
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        Typeface font_semibold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface font_regular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        appController = (AppController) getActivity().getApplicationContext();
        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "fonts/fontawesome-webfont.ttf");

        // no_data and list_history_employee must be found before the request starts, because the
        // response callbacks switch their visibility and set the list adapter.
        no_data=(TextView)view.findViewById(R.id.no_data);
        list_history_employee = (ListView) view.findViewById(R.id.list_history_employee);

        // The request chain starts again on every view creation, so recreating the view refetches
        // both the duration and the history.
        getCurrentLeaveDuration();

        return view;
    }


    /**
     * Requests the current leave duration for the entity and branch stored at login. Missing
     * preference values are sent as "0" because getInt defaults to 0.
     */
    private void getCurrentLeaveDuration() {
        params = new HashMap<String, String>();
        params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        PostCallWSTask task = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            public void onRemoteCallComplete(String res) throws JSONException {
                try {
                    JSONObject finalResult = new JSONObject(res);
                    JSONArray personal_info = finalResult.getJSONArray("LeaveDurationInformation");
                    // Element 0 is a status header, not a data row; its StatusCode alone decides
                    // between the success and failure branches.
                    JSONObject respones = personal_info.getJSONObject(0);

                    if (respones.getString("StatusCode").equals("200")) {
                        // Only element 1 is read, so any further duration entries in the array are
                        // ignored.
                        Current_LeaveDurationID = personal_info.getJSONObject(1).getString("LEAVEDURATIONID");
                        current_LeaveDurationNAme = personal_info.getJSONObject(1).getString("DURATIONNAME");

                        // The history request is issued from inside this callback so that it
                        // always carries the duration id just stored.
                        getEmployeeLEaveHistoryData();
                    } else {
                        // On failure the server's DisplayMessage from the status element is shown
                        // as a toast, and no history request is made.
                        String message = personal_info.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // A parse error, missing key or too-short array ends here and only prints the
                    // stack trace, so the views keep their inflated state.
                    e.printStackTrace();
                }
            }
        });
        task.execute("https://school-erp.example/services/ManageLeaveDurationService.asmx/GetCurrentLeaveDurationData");
    }

    /**
     * Fetches leave applications for the stored employee and the current duration. employeeId is a
     * string preference that defaults to "".
     */
    private void getEmployeeLEaveHistoryData() {
        params = new HashMap<String, String>();
        params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("employeeId",sharedpreferences.getString(getString(R.string.key_login_employeeid),""));
        params.put("leavedurationId",Current_LeaveDurationID);

        Log.e("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        Log.e("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        Log.e("employeeId",sharedpreferences.getString(getString(R.string.key_login_employeeid),""));
        Log.e("leavedurationId",Current_LeaveDurationID);

        PostCallWSTask task = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            public void onRemoteCallComplete(String res) throws JSONException {
                try {
                    JSONObject finalResult = new JSONObject(res);
                    JSONArray personal_info = finalResult.getJSONArray("LeaveApplicationInformation");

                    JSONObject respones = personal_info.getJSONObject(0);

                    if (respones.getString("StatusCode").equals("200")) {
                        no_data.setVisibility(View.GONE);
                        list_history_employee.setVisibility(View.VISIBLE);

                        // A new list is built for each response, so the adapter never shows rows
                        // left over from an earlier call.
                        array_leave_history = new ArrayList<LeaveHistoryPOJO>();
                        // Starting at 1 skips the status header; for example, a response with
                        // three elements yields two rows. A "200" response holding only the header
                        // gives an empty list while the list view stays visible.
                        for (int jj = 1; jj < personal_info.length(); jj++) {
                            // Every field is read with getString, so a row missing any of these
                            // keys throws into the catch. Because the adapter is set only after
                            // the loop, rows parsed before that failure are not shown.
                            JSONObject leavehistory = personal_info.getJSONObject(jj);
                            LeaveHistoryPOJO pojo = new LeaveHistoryPOJO();
                            pojo.setLeaveApplicationID(leavehistory.getString("LEAVEAPPID"));
                            pojo.setLEaveDurationID(leavehistory.getString("LEAVEDURATIONID"));

                            pojo.setEmployeeID(leavehistory.getString("EMPLOYEEID"));
                            pojo.setLEaveTypeID(leavehistory.getString("LEAVETYPEID"));
                            pojo.setLEaveApplyID(leavehistory.getString("LEAVEAPPLYID"));
                            pojo.setDisplayLEaveDate(leavehistory.getString("DISPLAYLEAVEDATE"));

                            pojo.setDisplyLEave_StartDate(leavehistory.getString("DISPLAYSTARTDATE"));
                            pojo.setDisplayLeave_EndDate(leavehistory.getString("DISPLAYENDDATE"));
                            pojo.setEmployeeName(leavehistory.getString("EMPNAME"));
                            pojo.setLeaveTypeName(leavehistory.getString("LEAVETYPENAME"));

                            pojo.setLeaveDays(leavehistory.getString("LEAVEDAYS"));
                            pojo.setReason(leavehistory.getString("REASON"));


                            pojo.setLEaveStatus(leavehistory.getString("LEAVESTATUS"));
                            pojo.setDurationNAme(leavehistory.getString("DURATIONNAME"));


                            pojo.setSetTimetableFlag(leavehistory.getString("SETTIMETABLEFLAG"));

                            array_leave_history.add(pojo);

                        }

                        // The adapter is replaced outright rather than updated, which drops any
                        // earlier list contents.
                        workLoadLeaveHistoryAdapter = new WorkLoadLeaveHistoryAdapter(getActivity(),array_leave_history);
                        list_history_employee.setAdapter(workLoadLeaveHistoryAdapter);

                    } else {
                        // For a non-200 status the no-data text is shown and the list is hidden
                        // before the toast appears.
                        no_data.setVisibility(View.VISIBLE);
                        list_history_employee.setVisibility(View.GONE);

                        String message = personal_info.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        task.execute("https://school-erp.example/services/ManageLeaveApplicationService.asmx/GetWorkLoadAdjustData");
    }


}
