/*
 * Shows a manager's list of leave applications for the current leave duration, with a search box
 * and a Prev/Next pair that changes how many rows are requested, in steps of ten. On creation,
 * getCurrentLeaveDuration posts to the duration service. Only when it answers 200 does it store
 * the duration ID and call getLeaveApplicationManagerList, so every list request after that
 * carries the ID. Each list request posts the login entity and branch IDs from shared preferences,
 * the course ID and from/to dates held by AppController, the duration ID, the row count shown on
 * display_item_count and a search key. Each success rebuilds the adapter from response entries 1
 * onward, because entry 0 carries the status. The total row count passes through shared
 * preferences: the first load writes it under one key that Next reads, and each successful Next
 * load writes it under a second key that Prev reads.
 */
package com.brireto.educationerp.Fragement.HR.LeaveManagement;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.POJO.HR.LeaveManagement.LeaveApplicationManagerPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.HR.LeaveManagement.LeaveApplicationManagerAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps views and paging state in fields so the anonymous click, text and network callbacks
 * created in onCreateView can read and update them after that method has returned.
 */
public class SearchLeaveApllicationFragement extends Fragment {
    /**
     * Rows of the most recent successful response; each callback replaces it with a new list
     * rather than appending, so the ListView shows one response at a time.
     */
    ArrayList<LeaveApplicationManagerPOJO> array_leave_manager;
    LeaveApplicationManagerAdapter leaveApplicationManagerAdapter;
    ListView list_application_manager;
    View customView;
    AlertDialog dialog;
    LinearLayout backBtn;
    /**
     * Request body shared by every call; each request builds a fresh HashMap here just before
     * sending, and reassigning the field does not alter a map already handed to an earlier task.
     */
    Map<String, String> params;
    /**
     * Current_LeaveDurationID stays null until the duration callback stores it; every list request
     * sends it as leavedurationId.
     */
    String Current_LeaveDurationID,current_LeaveDurationNAme;
    SharedPreferences sharedpreferences;
    /**
     * display_item_count shows the number of rows requested, and its text, not NUM_ITEMS_PAGE
     * directly, is what goes out as displayLength.
     */
    Button display_item_count,Prev,Next;
    /**
     * Rows requested per load; starts at 10, Next adds 10 and Prev subtracts 10 only while above
     * 10, so within this class it stays a multiple of ten and never drops below 10.
     */
    public int NUM_ITEMS_PAGE = 10;
    /**
     * TotalCount taken from entry 1 of the latest successful first-load or Next response.
     */
    public String TOTAL_LIST_ITEMS;
    AppController appController;
    EditText searchView;
    /**
     * Shown in place of the list when the first load or a search gets a non-200 status.
     */
    TextView no_data;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_search_leave_application, container, false);
        // The same preferences file supplies the login entity and branch IDs and holds the two
        // total-count keys written by the load callbacks.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        // Application object that supplies the course ID and date range sent with every list
        // request.
        appController=(AppController)getActivity().getApplicationContext();
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/fontawesome-webfont.ttf");

        Prev=(Button)view.findViewById(R.id.btn_prev);
        Next=(Button)view.findViewById(R.id.btn_next);

        //adding count to display pages
        display_item_count=(Button)view.findViewById(R.id.display_item_count);
        // Seeds the displayed count from NUM_ITEMS_PAGE, so the first request asks for 10 rows.
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

        // Both paging buttons start disabled; a successful first load enables Next, and a
        // successful Next load enables Prev.
        Prev.setEnabled(false);
        Next.setEnabled(false);
        searchView=(EditText)view.findViewById(R.id.searchView);
        no_data=(TextView)view.findViewById(R.id.no_data);

        backBtn=(LinearLayout)view.findViewById(R.id.backBtn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LeaveApplicationFragement leave=new LeaveApplicationFragement();
                FragmentManager fragmentManager=getFragmentManager();
                FragmentTransaction fragmentTransaction=fragmentManager.beginTransaction();
                // Swaps the leave application screen into the same R.id.frame container; no
                // addToBackStack call is made, so this screen is replaced rather than stacked.
                fragmentTransaction.replace(R.id.frame,leave);
                fragmentTransaction.commit();
            }
        });

        list_application_manager=(ListView)view.findViewById(R.id.list_application_manager);

        // Starts the two-step load; the list itself is requested only from the duration callback,
        // because it needs Current_LeaveDurationID.
        getCurrentLeaveDuration();

        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Next is enabled only after a successful list load, and the first load stores
                // this total before enabling it, so a click normally reaches here with a number
                // under this key.
                String total_list_items=sharedpreferences.getString("Total_count_leave_report_aplication","");
                // With the steps used in this class NUM_ITEMS_PAGE stays at 10 or more, so this
                // check holds on every click.
                if(NUM_ITEMS_PAGE>=10)
                {
                    // Grows the request only while the total exceeds the rows shown; e.g. with a
                    // total of 25, clicks go 10 to 20, then 20 to 30, and the third click finds 25
                    // not greater than 30 and greys Next out.
                    if (Integer.valueOf(total_list_items)>Integer.valueOf(display_item_count.getText().toString())){
                        // No offset is sent, only a larger displayLength, so each Next load asks
                        // for ten more rows than the last instead of a separate page.
                        NUM_ITEMS_PAGE=NUM_ITEMS_PAGE+10;
                        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                        //params
                        params = new HashMap<String, String>();
                        // Missing login IDs default to 0 and are sent as the string "0".
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("courseId", appController.getLeave_Application_CourseID());
                        params.put("leavedurationId",Current_LeaveDurationID);
                        params.put("fromDate",appController.getLeave_Application_FromDate());
                        params.put("toDate",appController.getLEave_Application_ToDate());
                        // Sends the text just set above, so displayLength matches the advanced
                        // NUM_ITEMS_PAGE.
                        params.put("displayLength",display_item_count.getText().toString());
                        // Keeps any typed search filter applied while the row count changes.
                        params.put("searchKey", searchView.getText().toString());
                        //rest call for leave application
                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String resultStr) throws JSONException {
                                try {
                                    JSONObject json = new JSONObject(resultStr);
                                    JSONArray jsonArray = json.getJSONArray("LeaveApplicationInformation");
                                    // Entry 0 of the array is a status record; a 200 status means
                                    // entries 1 onward are leave rows.
                                    String StatusCode = jsonArray.getJSONObject(0).getString("StatusCode");
                                    if (StatusCode.equals("200")) {
                                        array_leave_manager=new ArrayList<LeaveApplicationManagerPOJO>();
                                        // Starts at 1 to skip the status record.
                                        for (int i = 1; i < jsonArray.length(); i++) {

                                            //getting the json object of the particular index inside the array
                                            JSONObject empJson = jsonArray.getJSONObject(i);
                                            //creating a POJO list object
                                            LeaveApplicationManagerPOJO leaveApplicationManagerPOJO = new LeaveApplicationManagerPOJO();
                                            //getting json data and setting to list object
                                            leaveApplicationManagerPOJO.setLeaveApplicationID(empJson.getString("LEAVEAPPID"));
                                            leaveApplicationManagerPOJO.setLeaveDurationID(empJson.getString("LEAVEDURATIONID"));
                                            leaveApplicationManagerPOJO.setLeaveTypeID(empJson.getString("LEAVETYPEID"));
                                            leaveApplicationManagerPOJO.setLeaveApplyID(empJson.getString("LEAVEAPPLYID"));
                                            leaveApplicationManagerPOJO.setLeaveDays(empJson.getString("LEAVEDAYS"));
                                            leaveApplicationManagerPOJO.setDisplayLeaveDate(empJson.getString("DLEAVETAKENDATE"));
                                            leaveApplicationManagerPOJO.setLeaveTakenDate(empJson.getString("LEAVETAKENDATE"));
                                            leaveApplicationManagerPOJO.setEmployeeName(empJson.getString("EMPNAME"));
                                            leaveApplicationManagerPOJO.setDurationNAme(empJson.getString("DURATIONNAME"));
                                            leaveApplicationManagerPOJO.setLeaveTypeName(empJson.getString("LEAVETYPENAME"));
                                            leaveApplicationManagerPOJO.setStartDate(empJson.getString("STARTDATE"));
                                            leaveApplicationManagerPOJO.setDisplayStartDate(empJson.getString("DSTARTDATE"));
                                            leaveApplicationManagerPOJO.setEndDate(empJson.getString("ENDDATE"));
                                            leaveApplicationManagerPOJO.setDisplayEndDate(empJson.getString("DENDDATE"));
                                            leaveApplicationManagerPOJO.setLeaveStatus(empJson.getString("LEAVESTATUS"));

                                            //adding the POJO object to array list
                                            array_leave_manager.add(leaveApplicationManagerPOJO);
                                        }
                                        //creating adapter object and setting it to listview
                                        leaveApplicationManagerAdapter = new LeaveApplicationManagerAdapter(getActivity(), array_leave_manager);
                                        // TotalCount is then read from entry 1, so a 200 response
                                        // with no rows throws JSONException there. The catch below
                                        // logs it, leaving the new empty list shown and Prev
                                        // unchanged.
                                        list_application_manager.setAdapter(leaveApplicationManagerAdapter);

                                        //storing the total no of list items
                                        TOTAL_LIST_ITEMS = jsonArray.getJSONObject(1).getString("TotalCount");
                                        SharedPreferences.Editor editor = sharedpreferences.edit();
                                        // Written under a separate key from the first load's
                                        // total; Prev compares against this one, while Next keeps
                                        // reading the first load's value.
                                        editor.putString("UPDATED_Total_count_leave_report_aplication",TOTAL_LIST_ITEMS);
                                        editor.apply();
                                        editor.commit();
                                        // Prev becomes usable only once a larger load has
                                        // succeeded.
                                        Prev.setEnabled(true);
                                    }
                                    else {
                                        // For non-200 responses, entry 0 also carries the message
                                        // shown to the user; NUM_ITEMS_PAGE and the displayed
                                        // count, already advanced above, stay advanced.
                                        String displayMsg = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(), displayMsg, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    // A parse or missing-field error before setAdapter is only
                                    // logged, so the list keeps showing the previous rows.
                                    e.printStackTrace();
                                }
                            }
                        }).execute("https://erp-host.example/services/ManageLeaveApplicationService.asmx/GetAllLeaveApplicationDataForManager");
                    }
                    else{
                        // Reached when the total is not above the current count; Next is disabled
                        // and greyed, and only a successful Prev load turns it back on.
                        Next.setEnabled(false);
                        Next.setTextColor(Color.parseColor("#e9e9e9"));
                    }

                }

            }
        });

        Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Prev compares against the total written by the last successful Next load, not
                // the first load's total.
                String total_list_items=sharedpreferences.getString("UPDATED_Total_count_leave_report_aplication","");
                // At 10 rows nothing happens, since Prev never asks for fewer than ten.
                if(NUM_ITEMS_PAGE>10)
                {
                    // The count drops before the total is checked, so even when the else branch
                    // below disables Prev, the displayed count has already fallen by ten.
                    NUM_ITEMS_PAGE=NUM_ITEMS_PAGE-10;
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                    // e.g. total 25 at 30 rows: 30 drops to 20 and 25 > 20, so 20 rows are
                    // requested; total 8 at 20 rows drops to 10, 8 is not above 10, and Prev is
                    // greyed without a request.
                    if (Integer.valueOf(total_list_items)>Integer.valueOf(display_item_count.getText().toString())){
                        //params
                        params = new HashMap<String, String>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("courseId", appController.getLeave_Application_CourseID());
                        params.put("leavedurationId",Current_LeaveDurationID);
                        params.put("fromDate",appController.getLeave_Application_FromDate());
                        params.put("toDate",appController.getLEave_Application_ToDate());
                        params.put("displayLength",display_item_count.getText().toString());
                        params.put("searchKey", searchView.getText().toString());
                        //rest call for leave application
                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String resultStr) throws JSONException {
                                try {
                                    JSONObject json = new JSONObject(resultStr);
                                    JSONArray jsonArray = json.getJSONArray("LeaveApplicationInformation");
                                    String StatusCode = jsonArray.getJSONObject(0).getString("StatusCode");
                                    if (StatusCode.equals("200")) {
                                        array_leave_manager=new ArrayList<LeaveApplicationManagerPOJO>();
                                        for (int i = 1; i < jsonArray.length(); i++) {

                                            //getting the json object of the particular index inside the array
                                            JSONObject empJson = jsonArray.getJSONObject(i);
                                            //creating a POJO list object
                                            LeaveApplicationManagerPOJO leaveApplicationManagerPOJO = new LeaveApplicationManagerPOJO();
                                            //getting json data and setting to list object
                                            leaveApplicationManagerPOJO.setLeaveApplicationID(empJson.getString("LEAVEAPPID"));
                                            leaveApplicationManagerPOJO.setLeaveDurationID(empJson.getString("LEAVEDURATIONID"));
                                            leaveApplicationManagerPOJO.setLeaveTypeID(empJson.getString("LEAVETYPEID"));
                                            leaveApplicationManagerPOJO.setLeaveApplyID(empJson.getString("LEAVEAPPLYID"));
                                            leaveApplicationManagerPOJO.setLeaveDays(empJson.getString("LEAVEDAYS"));
                                            leaveApplicationManagerPOJO.setDisplayLeaveDate(empJson.getString("DLEAVETAKENDATE"));
                                            leaveApplicationManagerPOJO.setLeaveTakenDate(empJson.getString("LEAVETAKENDATE"));
                                            leaveApplicationManagerPOJO.setEmployeeName(empJson.getString("EMPNAME"));
                                            leaveApplicationManagerPOJO.setDurationNAme(empJson.getString("DURATIONNAME"));
                                            leaveApplicationManagerPOJO.setLeaveTypeName(empJson.getString("LEAVETYPENAME"));
                                            leaveApplicationManagerPOJO.setStartDate(empJson.getString("STARTDATE"));
                                            leaveApplicationManagerPOJO.setDisplayStartDate(empJson.getString("DSTARTDATE"));
                                            leaveApplicationManagerPOJO.setEndDate(empJson.getString("ENDDATE"));
                                            leaveApplicationManagerPOJO.setDisplayEndDate(empJson.getString("DENDDATE"));
                                            leaveApplicationManagerPOJO.setLeaveStatus(empJson.getString("LEAVESTATUS"));

                                            //adding the POJO object to array list
                                            array_leave_manager.add(leaveApplicationManagerPOJO);
                                        }
                                        //creating adapter object and setting it to listview
                                        leaveApplicationManagerAdapter = new LeaveApplicationManagerAdapter(getActivity(), array_leave_manager);
                                        list_application_manager.setAdapter(leaveApplicationManagerAdapter);
                                        // This branch runs only when the total exceeds the new
                                        // count, so more rows remain and Next is re-enabled with
                                        // its text restored to black.
                                        Next.setEnabled(true);
                                        Next.setTextColor(Color.parseColor("#000000"));
                                    }
                                    else {
                                        String displayMsg = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(), displayMsg, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).execute("https://erp-host.example/services/ManageLeaveApplicationService.asmx/GetAllLeaveApplicationDataForManager");
                    }

                    else{
                        // No request is made here; the list keeps the rows of the previous load
                        // even though the displayed count has dropped.
                        Prev.setEnabled(false);
                        Prev.setTextColor(Color.parseColor("#e9e9e9"));
                    }


                }
            }
        });


        // Every edit, including each typed character and clearing the box, sends a new request,
        // and the list shows whichever response is handled last.
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Only afterTextChanged acts; the two other TextWatcher methods are left empty.
            @Override
            public void afterTextChanged(Editable s) {
                //params
                params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("courseId", appController.getLeave_Application_CourseID());
                // Holds null if text is typed before the duration callback has run.
                params.put("leavedurationId",Current_LeaveDurationID);
                params.put("fromDate",appController.getLeave_Application_FromDate());
                params.put("toDate",appController.getLEave_Application_ToDate());
                // Search sends the same row count the list is currently showing.
                params.put("displayLength",display_item_count.getText().toString());
                // Only this request and the paging requests send the typed text.
                params.put("searchKey", searchView.getText().toString());
                //rest call for leave application
                new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String resultStr) throws JSONException {
                        try {
                            JSONObject json = new JSONObject(resultStr);
                            JSONArray jsonArray = json.getJSONArray("LeaveApplicationInformation");
                            String StatusCode = jsonArray.getJSONObject(0).getString("StatusCode");
                            if (StatusCode.equals("200")) {
                                // A successful search restores the list if an earlier failure hid
                                // it; it leaves the paging buttons and stored totals as they are.
                                no_data.setVisibility(View.GONE);
                                list_application_manager.setVisibility(View.VISIBLE);
                                array_leave_manager=new ArrayList<LeaveApplicationManagerPOJO>();
                                for (int i = 1; i < jsonArray.length(); i++) {

                                    //getting the json object of the particular index inside the array
                                    JSONObject empJson = jsonArray.getJSONObject(i);
                                    //creating a POJO list object
                                    LeaveApplicationManagerPOJO leaveApplicationManagerPOJO = new LeaveApplicationManagerPOJO();
                                    //getting json data and setting to list object

                                    leaveApplicationManagerPOJO.setLeaveApplicationID(empJson.getString("LEAVEAPPID"));
                                    leaveApplicationManagerPOJO.setLeaveDurationID(empJson.getString("LEAVEDURATIONID"));
                                    leaveApplicationManagerPOJO.setLeaveTypeID(empJson.getString("LEAVETYPEID"));
                                    leaveApplicationManagerPOJO.setLeaveApplyID(empJson.getString("LEAVEAPPLYID"));
                                    leaveApplicationManagerPOJO.setLeaveDays(empJson.getString("LEAVEDAYS"));
                                    leaveApplicationManagerPOJO.setDisplayLeaveDate(empJson.getString("DLEAVETAKENDATE"));
                                    leaveApplicationManagerPOJO.setLeaveTakenDate(empJson.getString("LEAVETAKENDATE"));
                                    leaveApplicationManagerPOJO.setEmployeeName(empJson.getString("EMPNAME"));
                                    leaveApplicationManagerPOJO.setDurationNAme(empJson.getString("DURATIONNAME"));
                                    leaveApplicationManagerPOJO.setLeaveTypeName(empJson.getString("LEAVETYPENAME"));
                                    leaveApplicationManagerPOJO.setStartDate(empJson.getString("STARTDATE"));
                                    leaveApplicationManagerPOJO.setDisplayStartDate(empJson.getString("DSTARTDATE"));
                                    leaveApplicationManagerPOJO.setEndDate(empJson.getString("ENDDATE"));
                                    leaveApplicationManagerPOJO.setDisplayEndDate(empJson.getString("DENDDATE"));
                                    leaveApplicationManagerPOJO.setLeaveStatus(empJson.getString("LEAVESTATUS"));
                                   
                                    //adding the POJO object to array list
                                    array_leave_manager.add(leaveApplicationManagerPOJO);
                                }
                                //creating adapter object and setting it to listview
                                leaveApplicationManagerAdapter = new LeaveApplicationManagerAdapter(getActivity(), array_leave_manager);
                                list_application_manager.setAdapter(leaveApplicationManagerAdapter);

                            } else {
                                // On a non-200 search, the list is hidden behind no_data until a
                                // later search or first load succeeds.
                                no_data.setVisibility(View.VISIBLE);
                                list_application_manager.setVisibility(View.GONE);

                                String displayMsg = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getActivity(), displayMsg, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            // Only logged; visibility stays as set by the last handled response.
                            e.printStackTrace();
                        }
                    }
                }).execute("https://erp-host.example/services/ManageLeaveApplicationService.asmx/GetAllLeaveApplicationDataForManager");
            }
        });


        // The view is returned before any network response, so the list fills in later from the
        // callbacks.
        return view;
    }

    //getting current duration details
     private void getCurrentLeaveDuration() {
        //params
        params = new HashMap<String, String>();
        // Asks the duration service for the current leave duration, sending only the login entity
        // and branch IDs.
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));

        // The list request is made from inside this callback, so it never starts before the
        // duration ID is known.
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String resultStr) throws JSONException {

                try {
                    JSONObject json = new JSONObject(resultStr);
                    // Same layout as the list response: entry 0 is the status, entry 1 the current
                    // duration.
                    JSONArray jsonArray = json.getJSONArray("LeaveDurationInformation");
                    String StatusCode = jsonArray.getJSONObject(0).getString("StatusCode");

                    if (StatusCode.equals("200")) {
                        // Only entry 1 is read; any further entries are ignored.
                        Current_LeaveDurationID = jsonArray.getJSONObject(1).getString("LEAVEDURATIONID");
                        current_LeaveDurationNAme=jsonArray.getJSONObject(1).getString("DURATIONNAME");
                        getLeaveApplicationManagerList();
                    }
                    else {
                        // On failure the list is never requested, so Next stays disabled and the
                        // list stays empty.
                        String displayMsg = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), displayMsg, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }).execute("https://erp-host.example/services/ManageLeaveDurationService.asmx/GetCurrentLeaveDurationData");
    }

    /**
     * First list load for the current duration: sends an empty search key and the initial row
     * count, and on success records the total that gates Next.
     */
    private void getLeaveApplicationManagerList() {

            //params for leave application
            params = new HashMap<String, String>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            params.put("courseId", appController.getLeave_Application_CourseID());
            params.put("leavedurationId",Current_LeaveDurationID);
            params.put("fromDate",appController.getLeave_Application_FromDate());
            params.put("toDate",appController.getLEave_Application_ToDate());
            params.put("displayLength",display_item_count.getText().toString());
            // Sends an empty search key whatever searchView holds at this moment.
            params.put("searchKey", "");
            //rest call for leave application
            new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String resultStr) throws JSONException {
                    try {
                        JSONObject json = new JSONObject(resultStr);
                        JSONArray jsonArray = json.getJSONArray("LeaveApplicationInformation");
                        String StatusCode = jsonArray.getJSONObject(0).getString("StatusCode");
                        // Success shows the list and hides no_data, undoing a hide left by an
                        // earlier failure.
                        if (StatusCode.equals("200")) {
                            no_data.setVisibility(View.GONE);
                            list_application_manager.setVisibility(View.VISIBLE);
                            array_leave_manager=new ArrayList<LeaveApplicationManagerPOJO>();
                            // Starts at 1 because entry 0 is the status record.
                            for (int i = 1; i < jsonArray.length(); i++) {

                                //getting the json object of the particular index inside the array
                                JSONObject empJson = jsonArray.getJSONObject(i);
                                //creating a POJO list object
                                LeaveApplicationManagerPOJO leaveApplicationManagerPOJO = new LeaveApplicationManagerPOJO();
                                //getting json data and setting to list object
                                leaveApplicationManagerPOJO.setLeaveApplicationID(empJson.getString("LEAVEAPPID"));
                                leaveApplicationManagerPOJO.setLeaveDurationID(empJson.getString("LEAVEDURATIONID"));
                                leaveApplicationManagerPOJO.setLeaveTypeID(empJson.getString("LEAVETYPEID"));
                                leaveApplicationManagerPOJO.setLeaveApplyID(empJson.getString("LEAVEAPPLYID"));
                                leaveApplicationManagerPOJO.setLeaveDays(empJson.getString("LEAVEDAYS"));
                                leaveApplicationManagerPOJO.setDisplayLeaveDate(empJson.getString("DLEAVETAKENDATE"));
                                leaveApplicationManagerPOJO.setLeaveTakenDate(empJson.getString("LEAVETAKENDATE"));
                                leaveApplicationManagerPOJO.setEmployeeName(empJson.getString("EMPNAME"));
                                leaveApplicationManagerPOJO.setDurationNAme(empJson.getString("DURATIONNAME"));
                                leaveApplicationManagerPOJO.setLeaveTypeName(empJson.getString("LEAVETYPENAME"));
                                leaveApplicationManagerPOJO.setStartDate(empJson.getString("STARTDATE"));
                                leaveApplicationManagerPOJO.setDisplayStartDate(empJson.getString("DSTARTDATE"));
                                leaveApplicationManagerPOJO.setEndDate(empJson.getString("ENDDATE"));
                                leaveApplicationManagerPOJO.setDisplayEndDate(empJson.getString("DENDDATE"));
                                leaveApplicationManagerPOJO.setLeaveStatus(empJson.getString("LEAVESTATUS"));

                                //adding the POJO object to array list
                                array_leave_manager.add(leaveApplicationManagerPOJO);
                            }
                            //creating adapter object and setting it to listview
                            leaveApplicationManagerAdapter = new LeaveApplicationManagerAdapter(getActivity(), array_leave_manager);
                            list_application_manager.setAdapter(leaveApplicationManagerAdapter);

                            //storing the total no of list items
                            TOTAL_LIST_ITEMS = jsonArray.getJSONObject(1).getString("TotalCount");
                            SharedPreferences.Editor editor = sharedpreferences.edit();
                            // Stored under the key Next reads; each Next click compares this total
                            // against display_item_count.
                            editor.putString("Total_count_leave_report_aplication",TOTAL_LIST_ITEMS);
                            editor.apply();
                            editor.commit();
                            // Next is enabled even when the total fits in the first load; e.g.
                            // with a total of 7, the first click finds 7 not above 10 and greys
                            // Next.
                            Next.setEnabled(true);
                        }
                        else {
                            no_data.setVisibility(View.VISIBLE);
                            list_application_manager.setVisibility(View.GONE);
                            // On failure Next is disabled, so growing the list cannot start
                            // without a stored total.
                            Next.setEnabled(false);
                            String displayMsg = jsonArray.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getActivity(), displayMsg, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).execute("https://erp-host.example/services/ManageLeaveApplicationService.asmx/GetAllLeaveApplicationDataForManager");
        }
}
