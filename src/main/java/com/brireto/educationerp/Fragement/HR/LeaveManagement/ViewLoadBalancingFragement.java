/*
 * Shows the lectures reassigned to other staff while one employee is on leave, as a list.
 * onCreateView inflates the layout, wires the back button and starts getActiveAcademicYear. That
 * request posts the entity and branch ids and stores the academic year it gets back, then chains
 * into getEmployeeTimetableLoadBalanceNew. The second request posts that year with the employee,
 * leave dates and parity settings held in AppController, and binds the returned rows to
 * ViewLoadBalancingAdapter. The two calls must run in this order, because the second one reads
 * active_acdemicID, which only the first sets. Every request method assigns its own map to the
 * shared params field before building its task.
 */
package com.brireto.educationerp.Fragement.HR.LeaveManagement;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.POJO.HR.LeaveManagement.ViewLoadBalancingPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.HR.LeaveManagement.ViewLoadBalancingAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment placed in the activity's R.id.frame container; the back button swaps the quick leave
 * reporting tab fragment into that same container.
 */
public class ViewLoadBalancingFragement extends Fragment
{
    LinearLayout backBtn;
    ViewLoadBalancingAdapter viewLoadBalancingAdapter;
    AppController appController;
    ListView list_load_balancing;
    /**
     * Rebuilt from scratch on every successful response, so rows from an earlier load are never
     * mixed with new ones.
     */
    ArrayList<ViewLoadBalancingPOJO> array_load_balancing;
    TextView no_data;
    SharedPreferences sharedpreferences;
    /**
     * Each request method reassigns this field to a new map before building its PostCallWSTask.
     */
    Map<String,String> params;
    String shared_short_date;
    /**
     * Filled from the second element of the academic year response and sent as academicyearId by
     * getEmployeeTimetableLoadBalanceNew; it stays null until that response succeeds.
     */
    String active_acdemicID,active_AcademicName;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View v= inflater.inflate(R.layout.fragement_view_load_balance, container, false);
        sharedpreferences = getContext().getSharedPreferences("EducationERP", getContext().MODE_PRIVATE);
        // Falls back to the pattern dd/MM/yyyy when no short display date has been stored under
        // the resource key.
        shared_short_date=String.valueOf(sharedpreferences.getString(getString(R.string.short_display_date),"dd/MM/yyyy"));
        // SET FONTS TYPES
        Typeface font_style_bold = Typeface.createFromAsset(getActivity ().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface font_style_regular = Typeface.createFromAsset(getActivity ().getAssets(), "fonts/Raleway-Regular.ttf");
        // The cast only succeeds when the application class declared for the app is AppController,
        // which carries the state shared between screens.
        appController=(AppController)getActivity().getApplicationContext();
        Typeface font_awesome = Typeface.createFromAsset(getActivity ().getAssets(),"fonts/fontawesome-webfont.ttf");
        no_data=(TextView)v.findViewById(R.id.no_data);
        backBtn=(LinearLayout) v.findViewById(R.id.backBtn);
        // Goes back according to which screen opened this one, as recorded in AppController's load
        // balance flag.
        backBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The values compared here are the exact strings "Prinicipal" and "Reporting"; any
                // other value makes the click do nothing.
                if(appController.getPrincipal_LoadBalanceFlag().equals("Prinicipal"))
                {
                    QuickLeaveReportingTabFragement quickLeaveReportingTabFragement=new QuickLeaveReportingTabFragement();
                    FragmentManager fragmentManager=getFragmentManager();
                    FragmentTransaction fragmentTransaction=fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.frame,quickLeaveReportingTabFragement);
                    fragmentTransaction.commit();
                }
                else if(appController.getPrincipal_LoadBalanceFlag().equals("Reporting"))
                {
                    // The reporting path clears the stored sub-employee spinner name before
                    // returning, so the reporting tab does not reopen with the last selected
                    // employee; the principal path leaves it untouched.
                    appController.setLeaveReporting_SubEmployeeSpinner_Name("");
                    QuickLeaveReportingTabFragement quickLeaveReportingTabFragement=new QuickLeaveReportingTabFragement();
                    FragmentManager fragmentManager=getFragmentManager();
                    FragmentTransaction fragmentTransaction=fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.frame,quickLeaveReportingTabFragement);
                    fragmentTransaction.commit();
                }
            }
        });
        list_load_balancing=(ListView)v.findViewById(R.id.list_load_balancing);
        // Only the academic year request starts here; the timetable request is chained from its
        // success callback and not started directly.
        getActiveAcademicYear();
        return v;
    }
    /**
     * Posts the employee, leave start and end dates and parity settings to
     * GetEmployeeTimeTableForLoadBalance, then fills the list from the LeaveApplicationInformation
     * array. It sends no academic year and reads the row date from DISPLAYDATE.
     */
    private void getEmployeeTimetableLoadBalance()
    {
        // An empty parity is replaced by "N" in AppController itself, so isParityType is never
        // sent empty and later screens also see "N".
        if (appController.getLoginUserParity().equals(""))
        {
            appController.setLoginUserParity("N");
        }
        params=new HashMap<String, String>();
        // Entity and branch ids are stored as ints; a missing key is sent as "0".
        params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
        params.put("employeeId",appController.getView_LOadBalance_EmployeeID());
        params.put("leavestartDate",appController.getView_LoadBAlance_StartDate());
        params.put("leaveendDate",appController.getView_LoadBalance_End_Date());
        params.put("isEnableOddEven",sharedpreferences.getString(getString(R.string.key_login_isOddEven),""));
        params.put("isParityType",appController.getLoginUserParity());
        Log.e("PARAm ",appController.getLoginUserParity());
        PostCallWSTask postCallWSTask=new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException
            {
                try
                {
                    JSONObject json_list=new JSONObject(jsonFromNet);
                    Log.e("REsponse ", json_list.toString());
                    // Element 0 of the returned array is a status header holding StatusCode and
                    // DisplayMessage, and the data rows follow it.
                    JSONArray employeeTimesheetj = json_list.getJSONArray("LeaveApplicationInformation");
                    // Success
                    if (employeeTimesheetj.getJSONObject(0).getString("StatusCode").equals("200"))
                    {
                        no_data.setVisibility(View.GONE);
                        list_load_balancing.setVisibility(View.VISIBLE);
                        // A 200 header followed by no rows still shows the list, now empty, and
                        // keeps the no-data label hidden.
                        array_load_balancing=new ArrayList<ViewLoadBalancingPOJO>();

                        // Starts at 1 to skip the status header; for an array of length 4, rows 1
                        // to 3 become three list items.
                        for (int i=1;i<employeeTimesheetj.length();i++)
                        {
                            JSONObject json=employeeTimesheetj.getJSONObject(i);
                            ViewLoadBalancingPOJO viewLoadBalancingPOJO=new ViewLoadBalancingPOJO();
                            viewLoadBalancingPOJO.setLectureId(json.getString("LECTUREID"));
                            viewLoadBalancingPOJO.setBatchID(json.getString("BATCHID"));
                            viewLoadBalancingPOJO.setSectionID(json.getString("SECTIONID"));
                            viewLoadBalancingPOJO.setSubjectID(json.getString("SUBID"));
                            viewLoadBalancingPOJO.setEmployeeID(json.getString("EMPID"));
                            viewLoadBalancingPOJO.setRoomID(json.getString("ROOMID"));

                            viewLoadBalancingPOJO.setRoomMAsterName(json.getString("ROOMMASTERNAME"));
                            viewLoadBalancingPOJO.setLabID(json.getString("LABID"));
                            viewLoadBalancingPOJO.setDivisionID(json.getString("DIVISIONID"));
                            viewLoadBalancingPOJO.setDivisionNAme(json.getString("DIVISIONNAME"));

                            viewLoadBalancingPOJO.setClassTimeID(json.getString("CLASSTIMEID"));
                            viewLoadBalancingPOJO.setClassTiming(json.getString("ClassTiming"));
                            viewLoadBalancingPOJO.setWeekName(json.getString("WEEKDAY"));
                            viewLoadBalancingPOJO.setCourseID(json.getString("COURSEID")
                            );
                            viewLoadBalancingPOJO.setCourseNAme(json.getString("COURSENAME"));
                            viewLoadBalancingPOJO.setSectionNAme(json.getString("SECTIONNAME"));
                            viewLoadBalancingPOJO.setAcademicID(json.getString("ACADEMICID"));
                            viewLoadBalancingPOJO.setSectionNAme(json.getString("SECTIONNAME"));
                            viewLoadBalancingPOJO.setPArityTYpe(json.getString("PARITYTYPE"));

                            viewLoadBalancingPOJO.setSubjectName(json.getString("SUBJECTNAME"));
                            viewLoadBalancingPOJO.setEmpRoomLabNAme(json.getString("EMPROOMLAB"));
                            viewLoadBalancingPOJO.setEmpRoomLAbTypeName(json.getString("EMPROOMLABTYPE"));
                            viewLoadBalancingPOJO.setLeaveAssignID(json.getString("LEAVEASSIGNID"));
                            // This endpoint returns the row date under DISPLAYDATE, while the
                            // newer endpoint uses the key Date.
                            viewLoadBalancingPOJO.setDate(json.getString("DISPLAYDATE"));
                            viewLoadBalancingPOJO.setBatchName(json.getString("BATCHNAME"));

                            viewLoadBalancingPOJO.setLEaveAssignedSubjectNAme(json.getString("SUBNAME"));
                            viewLoadBalancingPOJO.setLEaveAssignedLEcturerName(json.getString("EMPFULLNAME"));
                            array_load_balancing.add(viewLoadBalancingPOJO);
                        }
                        // A new adapter is created for each response rather than the old one being
                        // refreshed.
                        viewLoadBalancingAdapter=new ViewLoadBalancingAdapter(getActivity(),array_load_balancing);
                        list_load_balancing.setAdapter(viewLoadBalancingAdapter);
                    }
                    else //Fail to get leave approval data
                    {
                        // On a non-200 status the list is hidden, the no-data label is shown, and
                        // the server's DisplayMessage appears as a toast.
                        no_data.setVisibility(View.VISIBLE);
                        list_load_balancing.setVisibility(View.GONE);
                        String error_message=employeeTimesheetj.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(),error_message,Toast.LENGTH_SHORT).show();
                    }
                }
                catch (Exception e)
                {
                    // A missing key, an empty array or malformed JSON lands here; the exception is
                    // only printed, so the views keep whatever state they had before the call.
                    e.printStackTrace();
                }
            }
        });
        postCallWSTask.execute("https://erp-host.example/services/ManageLeaveApplicationService.asmx/GetEmployeeTimeTableForLoadBalance");
    }
    /**
     * Asks the GetAcademicYearList endpoint for the branch's academic years; this must finish
     * before the timetable request, which needs the year id.
     */
    private void getActiveAcademicYear()
    {
        params=new HashMap<String, String>();
        params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
        PostCallWSTask postCallWSTask=new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException
            {
                try
                {
                    JSONObject json_list_ac_year=new JSONObject(jsonFromNet);
                    JSONArray jsonArray=json_list_ac_year.getJSONArray("AcademicYearList");
                    // Success
                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200"))
                    {
                        // The first entry after the status header is taken as the active year; if
                        // the array holds only the header, getJSONObject(1) throws and the
                        // timetable request never starts.
                        active_acdemicID=jsonArray.getJSONObject(1).getString("ACADEMICID");
                        active_AcademicName=jsonArray.getJSONObject(1).getString("ACADEMICNAME");
                        // Runs only on a 200 status, so the timetable request always gets the year
                        // just stored.
                        getEmployeeTimetableLoadBalanceNew();
                    }
                    else
                    {
                        // On failure no timetable request is made and the list keeps its initial
                        // layout state, apart from the toast.
                        String error_message=jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(),error_message,Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e)
                {
                    // Any parse failure here also stops the chain, because the timetable call sits
                    // inside the try block.
                    e.printStackTrace();
                }
            }
        });
        postCallWSTask.execute("https://erp-host.example/services/CommonData.asmx/GetAcademicYearList");
    }
    /**
     * Does the same parity defaulting and parsing as getEmployeeTimetableLoadBalance, but posts
     * lowercase parameter names plus academicyearId to
     * GetLoadBalanceDataForViewEmployeePrincipalApproveReject, and reads rows from
     * LeaveReportInformation.
     */
    private void getEmployeeTimetableLoadBalanceNew()
    {
        // The "N" default is written back to AppController here as well, so both request paths
        // leave the same parity value behind.
        if (appController.getLoginUserParity().equals(""))
        {
            appController.setLoginUserParity("N");
        }
        params=new HashMap<String, String>();
        params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
        params.put("leavestartdate",appController.getView_LoadBAlance_StartDate());
        params.put("leaveenddate",appController.getView_LoadBalance_End_Date());
        params.put("isenableoddeven",sharedpreferences.getString(getString(R.string.key_login_isOddEven),""));
        params.put("paritytype",appController.getLoginUserParity());
        // Set by getActiveAcademicYear just before this method is called from its success
        // callback.
        params.put("academicyearId",active_acdemicID);
        params.put("employeeId",appController.getView_LOadBalance_EmployeeID());

        // Logs each posted value under its parameter name, at error level.
        Log.e("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        Log.e("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
        Log.e("leavestartdate",appController.getView_LoadBAlance_StartDate());
        Log.e("leaveenddate",appController.getView_LoadBalance_End_Date());
        Log.e("isenableoddeven",sharedpreferences.getString(getString(R.string.key_login_isOddEven),""));
        Log.e("paritytype",appController.getLoginUserParity());
        Log.e("academicyearId",active_acdemicID);
        Log.e("employeeId",appController.getView_LOadBalance_EmployeeID());
        PostCallWSTask postCallWSTask=new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException
            {
                try
                {
                    JSONObject json_list=new JSONObject(jsonFromNet);
                    Log.e("REsponse ", json_list.toString());
                    // The array name here differs from the one read in the other timetable method,
                    // so each parser only fits its own endpoint's response.
                    JSONArray employeeTimesheetj = json_list.getJSONArray("LeaveReportInformation");
                    // Success
                    if (employeeTimesheetj.getJSONObject(0).getString("StatusCode").equals("200"))
                    {
                        no_data.setVisibility(View.GONE);
                        list_load_balancing.setVisibility(View.VISIBLE);
                        array_load_balancing=new ArrayList<ViewLoadBalancingPOJO>();

                        // Index 0 is the status header again, so data rows are read from index 1
                        // to the end.
                        for (int i=1;i<employeeTimesheetj.length();i++)
                        {
                            JSONObject json=employeeTimesheetj.getJSONObject(i);
                            ViewLoadBalancingPOJO viewLoadBalancingPOJO=new ViewLoadBalancingPOJO();
                            viewLoadBalancingPOJO.setLectureId(json.getString("LECTUREID"));
                            viewLoadBalancingPOJO.setBatchID(json.getString("BATCHID"));
                            viewLoadBalancingPOJO.setSectionID(json.getString("SECTIONID"));
                            viewLoadBalancingPOJO.setSubjectID(json.getString("SUBID"));
                            viewLoadBalancingPOJO.setEmployeeID(json.getString("EMPID"));
                            viewLoadBalancingPOJO.setRoomID(json.getString("ROOMID"));

                            viewLoadBalancingPOJO.setRoomMAsterName(json.getString("ROOMMASTERNAME"));
                            viewLoadBalancingPOJO.setLabID(json.getString("LABID"));
                            viewLoadBalancingPOJO.setDivisionID(json.getString("DIVISIONID"));
                            viewLoadBalancingPOJO.setDivisionNAme(json.getString("DIVISIONNAME"));

                            viewLoadBalancingPOJO.setClassTimeID(json.getString("CLASSTIMEID"));
                            viewLoadBalancingPOJO.setClassTiming(json.getString("ClassTiming"));
                            viewLoadBalancingPOJO.setWeekName(json.getString("WEEKDAY"));
                            viewLoadBalancingPOJO.setCourseID(json.getString("COURSEID")
                            );
                            viewLoadBalancingPOJO.setCourseNAme(json.getString("COURSENAME"));
                            viewLoadBalancingPOJO.setSectionNAme(json.getString("SECTIONNAME"));
                            viewLoadBalancingPOJO.setAcademicID(json.getString("ACADEMICID"));
                            viewLoadBalancingPOJO.setSectionNAme(json.getString("SECTIONNAME"));
                            viewLoadBalancingPOJO.setPArityTYpe(json.getString("PARITYTYPE"));

                            viewLoadBalancingPOJO.setSubjectName(json.getString("SUBJECTNAME"));
                            viewLoadBalancingPOJO.setEmpRoomLabNAme(json.getString("EMPROOMLAB"));
                            viewLoadBalancingPOJO.setEmpRoomLAbTypeName(json.getString("EMPROOMLABTYPE"));
                            viewLoadBalancingPOJO.setLeaveAssignID(json.getString("LEAVEASSIGNID"));
                            // Rows from this endpoint carry their date under Date and not
                            // DISPLAYDATE.
                            viewLoadBalancingPOJO.setDate(json.getString("Date"));
                            viewLoadBalancingPOJO.setBatchName(json.getString("BATCHNAME"));

                            viewLoadBalancingPOJO.setLEaveAssignedSubjectNAme(json.getString("SUBNAME"));
                            viewLoadBalancingPOJO.setLEaveAssignedLEcturerName(json.getString("EMPFULLNAME"));
                            array_load_balancing.add(viewLoadBalancingPOJO);
                        }
                        // Replaces any adapter already on the list with one built from the freshly
                        // parsed rows.
                        viewLoadBalancingAdapter=new ViewLoadBalancingAdapter(getActivity(),array_load_balancing);
                        list_load_balancing.setAdapter(viewLoadBalancingAdapter);
                    }
                    else //Fail to get leave approval data
                    {
                        // Same failure handling as the other timetable method: hide the list, show
                        // the no-data label, toast the server message.
                        no_data.setVisibility(View.VISIBLE);
                        list_load_balancing.setVisibility(View.GONE);
                        String error_message=employeeTimesheetj.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(),error_message,Toast.LENGTH_SHORT).show();
                    }
                }
                catch (Exception e)
                {
                    // Exceptions are only printed, leaving the list and the no-data label as they
                    // were.
                    e.printStackTrace();
                }
            }
        });
        // The request runs through PostCallWSTask, and the callback above parses whatever response
        // it delivers.
        postCallWSTask.execute("https://erp-host.example/services/ManageLeaveApplicationService.asmx/GetLoadBalanceDataForViewEmployeePrincipalApproveReject");
    }
}
