/*
 * Shows the logged-in employee's leave applications for the current leave duration, using two POST
 * requests that run one after the other. onCreateView binds the views and starts the first
 * request, which looks up the current leave duration. Only when that reply reports status 200 are
 * the duration's ID and name stored and the history request sent with that ID. Both replies are
 * JSON arrays whose entry 0 carries StatusCode and DisplayMessage, with the data records after it.
 * The history reply is turned into LeaveHistoryPOJO rows for the list, or else the no-data label
 * and a toast are shown.
 */
package com.brireto.educationerp.Fragement.HR.LeaveManagement;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import com.brireto.educationerp.adapter.HR.LeaveManagement.LEaveHistoryAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HistoryLeaveApplicationFragement extends Fragment {
    SharedPreferences sharedpreferences;
    Map<String, String> params;
    AppController appController;
    EditText date_range;
    DatePickerDialog picker;
    ListView list_history_employee;
    ListView list_assigned_employee;
    Button apply_btn_leave;
    /**
     * Set only in getCurrentLeaveDuration's success callback, from array entry 1. It is then sent
     * as leavedurationId, which is why the history request is started from that callback and not
     * before.
     */
    String Current_LeaveDurationID;
    String current_LeaveDurationNAme;
    TextView no_data;
    /**
     * Rebuilt from scratch on each successful history reply, so earlier rows never carry over.
     */
    ArrayList<LeaveHistoryPOJO> array_leave_history;
    LEaveHistoryAdapter lEaveHistoryAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragement_history_leave_reporting, container, false);
        // Both requests read their login keys from this "EducationERP" preferences file.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        Typeface raleway_semibold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface raleway_regular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        appController = (AppController) getActivity().getApplicationContext();
        Typeface fontawesome_webfont = Typeface.createFromAsset(getActivity().getAssets(),"fonts/fontawesome-webfont.ttf");
        no_data=(TextView)root.findViewById(R.id.no_data);
        list_history_employee=(ListView)root.findViewById(R.id.list_history_employee);
        // The views must be bound before this call, because the reply callbacks later toggle
        // no_data and list_history_employee.
        getCurrentLeaveDuration();
        return root;
    }

    /**
     * Sends entityId and branchId to the leave-duration service, then continues the chain inside
     * the callback. A missing login int sends "0", because getInt defaults to 0.
     */
    private void getCurrentLeaveDuration() {
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        PostCallWSTask task = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String result) throws JSONException {
                try {
                    JSONObject jsonObj = new JSONObject(result);
                    JSONArray jsonArray = jsonObj.getJSONArray("LeaveDurationInformation");
                    // Entry 0 is the status object. A 200 code means the duration record sits at
                    // index 1.
                    JSONObject jsonObject1 = jsonArray.getJSONObject(0);
                    String string = jsonObject1.getString("StatusCode");
                    if (string.equals("200")) {
                        // If the reply holds only the status entry, getJSONObject(1) throws. The
                        // catch below absorbs it, so no history request is made.
                        Current_LeaveDurationID = jsonArray.getJSONObject(1).getString("LEAVEDURATIONID");
                        current_LeaveDurationNAme = jsonArray.getJSONObject(1).getString("DURATIONNAME");
                        getEmployeeLEaveHistoryData();
                    } else {
                        // Non-200 replies only show the server's DisplayMessage. The list is left
                        // untouched.
                        String string1 = jsonObject1.getString("DisplayMessage");
                        Toast.makeText(getActivity(), string1, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Malformed JSON or any missing key lands here and is only printed, so the
                    // screen stays as it was.
                    e.printStackTrace();
                }
            }
        });
        String GetAllClassURL = "https://erp-service.example/services/ManageLeaveDurationService.asmx/GetCurrentLeaveDurationData";
        task.execute(GetAllClassURL);
    }

    /**
     * Sends the login IDs plus the stored duration ID and fills the list from the reply. It is
     * called only after Current_LeaveDurationID has been set.
     */
    private void getEmployeeLEaveHistoryData() {
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        // The employee ID is kept as a string preference. It defaults to "", not "0" like the int
        // keys.
        params.put("employeeId",sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
        params.put("leavedurationId",Current_LeaveDurationID);
        PostCallWSTask task = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String result) throws JSONException {
                try {
                    JSONObject jsonObj = new JSONObject(result);
                    JSONArray jsonArray = jsonObj.getJSONArray("LeaveApplicationInformation");
                    JSONObject jsonObject1 = jsonArray.getJSONObject(0);
                    String string = jsonObject1.getString("StatusCode");
                    if (string.equals("200")) {
                        // Visibility is switched before parsing. If a record later fails to parse,
                        // the list stays shown with its previous adapter.
                        no_data.setVisibility(View.GONE);
                        list_history_employee.setVisibility(View.VISIBLE);
                        array_leave_history = new ArrayList<>();
                        // entry 0 holds the status, the records follow it
                        for (int i = 1; i < jsonArray.length(); i++) {
                            // Every field is copied as a string. A missing key in any record
                            // throws and drops the whole batch. Example: an array of length 4
                            // yields 3 history rows.
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            LeaveHistoryPOJO historyPOJO = new LeaveHistoryPOJO();
                            historyPOJO.setLeaveApplicationID(jsonObject.getString("LEAVEAPPID"));
                            historyPOJO.setLEaveDurationID(jsonObject.getString("LEAVEDURATIONID"));
                            historyPOJO.setEmployeeID(jsonObject.getString("EMPLOYEEID"));
                            historyPOJO.setLEaveTypeID(jsonObject.getString("LEAVETYPEID"));
                            historyPOJO.setLEaveApplyID(jsonObject.getString("LEAVEAPPLYID"));
                            historyPOJO.setDisplayLEaveDate(jsonObject.getString("DISPLAYLEAVEDATE"));
                            historyPOJO.setDisplyLEave_StartDate(jsonObject.getString("DISPLAYSTARTDATE"));
                            historyPOJO.setDisplayLeave_EndDate(jsonObject.getString("DISPLAYENDDATE"));
                            historyPOJO.setEmployeeName(jsonObject.getString("EMPNAME"));
                            historyPOJO.setLeaveTypeName(jsonObject.getString("LEAVETYPENAME"));
                            historyPOJO.setLeaveDays(jsonObject.getString("LEAVEDAYS"));
                            historyPOJO.setReason(jsonObject.getString("REASON"));
                            historyPOJO.setLEaveStatus(jsonObject.getString("LEAVESTATUS"));
                            array_leave_history.add(historyPOJO);

                        }
                        // A new adapter is built on each reply and replaces whatever the list
                        // showed before.
                        lEaveHistoryAdapter = new LEaveHistoryAdapter(getActivity(), array_leave_history);
                        list_history_employee.setAdapter(lEaveHistoryAdapter);
                    }
                    else {
                        // Any non-200 status hides the list and shows the no-data label along with
                        // the server's message.
                        no_data.setVisibility(View.VISIBLE);
                        list_history_employee.setVisibility(View.GONE);
                        String string1 = jsonObject1.getString("DisplayMessage");
                        Toast.makeText(getActivity(), string1, Toast.LENGTH_SHORT).show();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        String GetAllClassURL = "https://erp-service.example/services/ManageLeaveApplicationService.asmx/GetLeaveApplicationListForEmployeeHistory";
        task.execute(GetAllClassURL);
    }

}
