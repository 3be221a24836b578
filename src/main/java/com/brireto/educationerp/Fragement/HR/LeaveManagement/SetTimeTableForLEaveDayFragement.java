/*
 * Fetches the timetable lectures that fall inside a selected employee's leave period and lists
 * them for load balancing. onCreateView wires the back button and the list, then calls
 * getEmployeeTimetableLoadBalance. That method builds a request from SharedPreferences login
 * values and from selections already stored in AppController, and posts it through PostCallWSTask.
 * The reply's first array entry carries the status; each later entry becomes one
 * ViewLoadBalancingPOJO passed to SetTimeTableLeaveDayAdapter. The back button reads a flag kept
 * in AppController to choose which quick-menu fragment to return to, so it relies on that flag
 * being set before this screen opens.
 */
package com.brireto.educationerp.Fragement.HR.LeaveManagement;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Fragement.HR.QuickMenuWorkLoadAdjust.MyTImeTableQuickTabFragement;
import com.brireto.educationerp.POJO.HR.LeaveManagement.ViewLoadBalancingPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.HR.LeaveManagement.SetTimeTableLeaveDayAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SetTimeTableForLEaveDayFragement extends Fragment {

    LinearLayout backBtn;
    AppController appController;
    SharedPreferences sharedpreferences;
    /**
     * Request body, built fresh on every fetch rather than reused between calls.
     */
    Map<String, String> params;
    ListView list_load_balancing;
    /**
     * Rows parsed from the latest successful reply; a fresh list is created for each reply, so
     * earlier results never mix in.
     */
    ArrayList<ViewLoadBalancingPOJO> array_load_balancing;
    SetTimeTableLeaveDayAdapter setTimeTableLeaveDayAdapter;
    /**
     * Shown in place of the list when the service reports a status other than "200".
     */
    TextView no_data;

    /**
     * Inflates the layout, resolves the views the network callback writes to, then starts the
     * fetch; the view is returned before the reply arrives, so the list fills in later.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_timetable_setting, container, false);
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        appController = (AppController) getActivity().getApplicationContext();
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/fontawesome-webfont.ttf");

        no_data =(TextView)view.findViewById(R.id.no_data);
        backBtn = (LinearLayout) view.findViewById(R.id.backBtn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "LeaveReportQuick" first clears the employee name held for the leave-reporting
                // spinner, so the leave-reporting tab opens without an earlier selection.
                // "WorkLoad" returns to the timetable quick tab. With any other flag value the
                // click does nothing.
                if(appController.getMyTimeTable_Quick_Flag().equals("LeaveReportQuick"))
                {
                    appController.setLeaveReporting_SubEmployeeSpinner_Name("");
                    QuickLeaveReportingTabFragement quickLeaveReportingTabFragement = new QuickLeaveReportingTabFragement();
                    android.support.v4.app.FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    transaction.replace(R.id.frame, quickLeaveReportingTabFragement);
                    transaction.commit();
                }
                else if(appController.getMyTimeTable_Quick_Flag().equals("WorkLoad")){
                    MyTImeTableQuickTabFragement myTImeTableQuickTabFragement = new MyTImeTableQuickTabFragement();
                                android.support.v4.app.FragmentTransaction transaction = getFragmentManager().beginTransaction();
                                transaction.replace(R.id.frame, myTImeTableQuickTabFragement);
                                transaction.commit();
                }
            }
        });


        list_load_balancing = (ListView) view.findViewById(R.id.list_load_balancing);

        // The callback writes to no_data and list_load_balancing, so both must be looked up before
        // this call.
        getEmployeeTimetableLoadBalance();

        return view;
    }

    /**
     * Posts the employee id and the leave start and end dates chosen earlier, together with
     * login-derived ids and parity settings. The reply either fills the list or shows no_data with
     * the service's message.
     */
    private void getEmployeeTimetableLoadBalance() {
        // An empty parity is replaced by "N" and written back into AppController, so later readers
        // get the same value that is sent here.
        if(appController.getLoginUserParity().equals(""))
        {
            appController.setLoginUserParity("N");
        }
         params = new HashMap<String, String>();
        // Entity and branch ids fall back to 0 when not stored and are then sent as the string
        // "0"; the odd/even flag falls back to an empty string.
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("employeeId",appController.getSetTimeTable_Selected_EMployeeID());
        params.put("leavestartDate",appController.getSetTimeTable_Selected_StartDate());
        params.put("leaveendDate",appController.getSetTimetable_Selected_EndDate());
        params.put("isEnableOddEven", sharedpreferences.getString(getString(R.string.key_login_isOddEven), ""));
        params.put("isParityType", appController.getLoginUserParity());



        // Each request value is logged at error level before the call, so the exact request can be
        // checked in logcat.
        Log.e("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        Log.e("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        Log.e("employeeId",appController.getSetTimeTable_Selected_EMployeeID());
        Log.e("leavestartDate",appController.getSetTimeTable_Selected_StartDate());
        Log.e("leaveendDate",appController.getSetTimetable_Selected_EndDate());
        Log.e("isEnableOddEven", sharedpreferences.getString(getString(R.string.key_login_isOddEven), ""));
        Log.e("isParityType", appController.getLoginUserParity());




        PostCallWSTask task = new PostCallWSTask(getActivity(),params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                // Any exception lands in the catch below, such as a non-JSON reply, a missing key,
                // or an empty array where entry 0 is read. The catch only prints the trace and
                // leaves the views as they were.
                try {
                    JSONObject jsonObj = new JSONObject(jsonFromNet);
                    JSONArray jsonarry = jsonObj.getJSONArray("LeaveApplicationInformation");
                    if (jsonarry.getJSONObject(0).getString("StatusCode").equals("200")) {
                        no_data.setVisibility(View.GONE);
                        list_load_balancing.setVisibility(View.VISIBLE);
                        // Example: an array of four entries yields three rows, from indexes 1 to
                        // 3. An array holding only the status entry yields an empty list while
                        // no_data stays hidden.
                        array_load_balancing = new ArrayList<>();
                        // entry 0 holds the status, the data rows follow it
                        for (int i = 1; i < jsonarry.length(); i++) {
                            JSONObject jObj = jsonarry.getJSONObject(i);
                            ViewLoadBalancingPOJO viewLoadBalancingPOJO = new ViewLoadBalancingPOJO();


                            // Every field is read with getString, which throws when a key is
                            // absent. One incomplete row therefore aborts the whole loop, and no
                            // adapter is set for any row.
                            viewLoadBalancingPOJO.setLectureId(jObj.getString("LECTUREID"));
                            viewLoadBalancingPOJO.setBatchID(jObj.getString("BATCHID"));
                            viewLoadBalancingPOJO.setSectionID(jObj.getString("SECTIONID"));
                            viewLoadBalancingPOJO.setSubjectID(jObj.getString("SUBID"));
                            viewLoadBalancingPOJO.setEmployeeID(jObj.getString("EMPID"));
                            viewLoadBalancingPOJO.setRoomID(jObj.getString("ROOMID"));
                            viewLoadBalancingPOJO.setRoomMAsterName(jObj.getString("ROOMMASTERNAME"));
                            viewLoadBalancingPOJO.setLabID(jObj.getString("LABID"));
                            viewLoadBalancingPOJO.setDivisionID(jObj.getString("DIVISIONID"));
                            viewLoadBalancingPOJO.setDivisionNAme(jObj.getString("DIVISIONNAME"));
                            viewLoadBalancingPOJO.setClassTimeID(jObj.getString("CLASSTIMEID"));
                            viewLoadBalancingPOJO.setClassTiming(jObj.getString("ClassTiming"));
                            viewLoadBalancingPOJO.setWeekName(jObj.getString("WEEKDAY"));
                            viewLoadBalancingPOJO.setCourseID(jObj.getString("COURSEID"));
                            viewLoadBalancingPOJO.setCourseNAme(jObj.getString("COURSENAME"));
                            viewLoadBalancingPOJO.setSectionNAme(jObj.getString("SECTIONNAME"));
                            viewLoadBalancingPOJO.setAcademicID(jObj.getString("ACADEMICID"));
                            viewLoadBalancingPOJO.setSectionNAme(jObj.getString("SECTIONNAME"));
                            viewLoadBalancingPOJO.setPArityTYpe(jObj.getString("PARITYTYPE"));
                            viewLoadBalancingPOJO.setSubjectName(jObj.getString("SUBJECTNAME"));
                            viewLoadBalancingPOJO.setEmpRoomLabNAme(jObj.getString("EMPROOMLAB"));
                            viewLoadBalancingPOJO.setEmpRoomLAbTypeName(jObj.getString("EMPROOMLABTYPE"));

                            // SUBNAME, EMPFULLNAME, SUBJECTID and EMPLOYEEID go into the separate
                            // leave-assigned fields, apart from SUBJECTNAME and EMPID read above.
                            viewLoadBalancingPOJO.setLeaveAssignID(jObj.getString("LEAVEASSIGNID"));
                            viewLoadBalancingPOJO.setDate(jObj.getString("DISPLAYDATE"));
                            viewLoadBalancingPOJO.setBatchName(jObj.getString("BATCHNAME"));
                            viewLoadBalancingPOJO.setLEaveAssignedSubjectNAme(jObj.getString("SUBNAME"));
                            viewLoadBalancingPOJO.setLEaveAssignedLEcturerName(jObj.getString("EMPFULLNAME"));
                            viewLoadBalancingPOJO.setLeaveAssignedSubjectId(jObj.getString("SUBJECTID"));
                            viewLoadBalancingPOJO.setLeaveAssignedLecturerID(jObj.getString("EMPLOYEEID"));


                            array_load_balancing.add(viewLoadBalancingPOJO);
                }

                        // A new adapter is built over the new list for each reply, replacing
                        // whatever the ListView showed before.
                        setTimeTableLeaveDayAdapter = new SetTimeTableLeaveDayAdapter(getActivity(), array_load_balancing);
                        list_load_balancing.setAdapter(setTimeTableLeaveDayAdapter);
                    }
                    else {
                        // Hides the list, shows no_data and toasts the DisplayMessage taken from
                        // the status entry.
                        no_data.setVisibility(View.VISIBLE);
                        list_load_balancing.setVisibility(View.GONE);
                        String msg = jsonarry.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                }
                    catch(Exception e)
                    {
                        e.printStackTrace();
                    }

            }
        });
        // Starts the request; the listener above runs with the reply text once it is available.
        task.execute("https://erp-portal.example/services/ManageLeaveApplicationService.asmx/GetEmployeeTimeTableForLoadBalance");
    }
}
