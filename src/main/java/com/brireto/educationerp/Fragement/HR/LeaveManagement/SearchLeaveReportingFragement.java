/*
 * Shows a paged, searchable list of leave-reporting records fetched from a web service, and offers
 * a back button to LeaveReportingFragement. Every request sends the same six parameters, with
 * displayLength taken from the display_item_count button text. Each response is parsed into a
 * fresh list and a new adapter. The initial load, Next, Prev and each search edit all call the
 * service the same way: index 0 of the returned array is a status header, and the rows start at
 * index 1. The current window size lives in NUM_ITEMS_PAGE and the button text. The total row
 * count is kept in two SharedPreferences keys: Next compares against one and Prev against the
 * other.
 */
package com.brireto.educationerp.Fragement.HR.LeaveManagement;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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

import com.brireto.educationerp.POJO.HR.LeaveManagement.LeaveReporingMainPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.HR.LeaveManagement.LeaveReportingMainAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment holding the list view, the paging buttons and the search box, plus the last parsed rows
 * and the last reported total.
 */
public class SearchLeaveReportingFragement extends Fragment{

    /**
     * Application object that supplies courseId and departmentId for every request.
     */
    AppController appController;
    LeaveReportingMainAdapter leaveReportingMainAdapter;
    /**
     * Rebuilt before each request and handed to PostCallWSTask, so only the most recent map is
     * kept here.
     */
    Map<String,String> params;
    /**
     * Holds the login entity and branch ids and the two stored total counts.
     */
    SharedPreferences sharedpreferences;
    ListView list_reporting_employee;
    LinearLayout backBtn;
    EditText searchView;
    View customView;
    TextView no_data;

    Button Prev,Next;
    /**
     * Number of rows requested, not a fixed page size: it starts at 10 and moves in steps of 10
     * (10, 20, 30…) as Next and Prev are clicked.
     */
    public int NUM_ITEMS_PAGE = 10;
    /**
     * Last TotalCount string read from a successful response.
     */
    public String TOTAL_LIST_ITEMS;
    /**
     * Its text is the value sent as displayLength, so it must always match NUM_ITEMS_PAGE.
     */
    Button display_item_count;


    AlertDialog dialog;
    /**
     * Rows from the latest successful response; replaced, not appended to, on every load.
     */
    ArrayList<LeaveReporingMainPOJO> array_leave_reporting;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.fragement_search_leave_report, container, false);
        // Ids and totals below are read from and written to this same preference file.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        Typeface ralewaySemiBold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        // The cast requires the application class to be AppController.
        appController = (AppController) getActivity().getApplicationContext();
        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "fonts/fontawesome-webfont.ttf");

        Prev = (Button) rootView.findViewById(R.id.btn_prev);
        Next = (Button) rootView.findViewById(R.id.btn_next);
        display_item_count = (Button) rootView.findViewById(R.id.display_item_count);

        // Seeds the button with 10, which the first request sends as displayLength.
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
        // Both buttons stay off until a load succeeds: the first load enables Next, and only a
        // successful Next load enables Prev.
        Prev.setEnabled(false);
        Next.setEnabled(false);

        searchView = (EditText)rootView.findViewById(R.id.searchView);
        no_data = (TextView)rootView.findViewById(R.id.no_data);


        backBtn = (LinearLayout)rootView.findViewById(R.id.backBtn);  //back
        backBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {

                // Returns to the parent screen by replacing the contents of R.id.frame; the
                // transaction is not added to the back stack.
                LeaveReportingFragement fragement = new LeaveReportingFragement();
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.frame, fragement);
                transaction.commit();
            }
        });

        list_reporting_employee = (ListView)rootView.findViewById(R.id.list_reporting_employee);  // list

        // Starts the first request before the listeners below are attached, so they are in place
        // by the time the user can click.
        getLeaveReportingListData();

        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Written by getLeaveReportingListData only after a successful first load; before
                // that the default "0" leaves nothing to fetch, so the click disables Next.
                String Total_Count = sharedpreferences.getString("Total_count_leave_reporting", "0");

                // Within this class NUM_ITEMS_PAGE never goes below 10, so this test passes on
                // every click.
                if (NUM_ITEMS_PAGE >= 10) {

                    // Next works only while the stored total exceeds the rows already requested.
                    // Example with a total of 25: 10 → 20 fetches, 20 → 30 fetches, and at 30 the
                    // else branch disables Next.
                    if (Integer.valueOf(Total_Count) > Integer.valueOf(display_item_count.getText().toString())) {
                        // The count grows before the request is sent, so the new window size goes
                        // out as displayLength.
                        NUM_ITEMS_PAGE = NUM_ITEMS_PAGE + 10;
                        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

                        params = new HashMap<>();
                        // Entity and branch ids are stored as ints and sent as strings; a missing
                        // key sends "0".
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
                        params.put("courseId", appController.getLeave_Reporting_CourseID());
                        params.put("departmentId", appController.getLeave_Reporting_DepartmentID());
                        params.put("displayLength", display_item_count.getText().toString());
                        // The current search text is kept, so paging stays inside the filtered
                        // results.
                        params.put("searchKey", searchView.getText().toString());

                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                try {

                                    // The response must hold a LeaveReportInformation array whose
                                    // index 0 carries StatusCode, and DisplayMessage when the
                                    // status is not "200".
                                    JSONObject jObject = new JSONObject(jsonFromNet);
                                    JSONArray jsonMainArr = jObject.getJSONArray("LeaveReportInformation");
                                    JSONObject object = jsonMainArr.getJSONObject(0);
                                    String StatusCode = object.getString("StatusCode");

                                    if (StatusCode.equals("200"))
                                    {
                                        array_leave_reporting = new ArrayList<>();
                                        // Starts at 1 to skip the status header; every later entry
                                        // must have all eleven fields, or getString throws and the
                                        // catch below drops the whole response.
                                        for (int i = 1; i < jsonMainArr.length(); i++) {

                                            JSONObject JobjData = jsonMainArr.getJSONObject(i);


                                            LeaveReporingMainPOJO RMP = new LeaveReporingMainPOJO();
                                            RMP.setReportingID(JobjData.getString("REPORTINGID"));
                                            RMP.setDepartmentID(JobjData.getString("DEPARTMENTID"));
                                            RMP.setReportingEmpID(JobjData.getString("REPORTINGEMPID"));
                                            RMP.setEmployeeID(JobjData.getString("EMPID"));
                                            RMP.setEmployeeNo(JobjData.getString("EMPLOYEENO"));
                                            RMP.setEmployeeName(JobjData.getString("FULLNAME"));
                                            RMP.setDesignationName(JobjData.getString("DESIGNATIONNAME"));
                                            RMP.setReportingManagerName(JobjData.getString("REPORTINGEMPNAME"));
                                            RMP.setMobileNo(JobjData.getString("MOBILE"));
                                            RMP.setManagerDesignationNAme(JobjData.getString("MANAGERDESNAME"));
                                            RMP.setManagerDesignationID(JobjData.getString("MANAGERDESID"));

                                            array_leave_reporting.add(RMP);
                                        }
                                        // A new adapter is built over the full enlarged window
                                        // rather than adding the extra rows to the old one.
                                        leaveReportingMainAdapter = new LeaveReportingMainAdapter(getActivity(), array_leave_reporting);
                                        list_reporting_employee.setAdapter(leaveReportingMainAdapter);
                                        // Scrolls to the first row of the newly added block, e.g.
                                        // a window of 20 selects position 10.
                                        list_reporting_employee.setSelection(Integer.valueOf(display_item_count.getText().toString()) - 10);

                                        // Index 1 is also parsed as a row by the loop above, so
                                        // that object must carry the row fields and TotalCount
                                        // together.
                                        JSONObject objTotalCount = jsonMainArr.getJSONObject(1);
                                        TOTAL_LIST_ITEMS = objTotalCount.getString("TotalCount");


                                        SharedPreferences.Editor editor = sharedpreferences.edit();
                                        // Next writes only the key that Prev reads; the key Next
                                        // itself compares against stays at the value from the
                                        // first load or the last search.
                                        editor.putString("UPDATED_Total_count_leave_reporting", TOTAL_LIST_ITEMS);
                                        editor.apply();
                                        editor.commit();

                                        // This is the only place that enables Prev, and it runs
                                        // after the UPDATED key has been written.
                                        Prev.setEnabled(true);

                                    } else
                                        {
                                        // Non-200 status: the list is left as it was and the
                                        // server's message is shown.
                                        String DisplayMessage = object.getString("DisplayMessage");
                                        Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();
                                    }

                                } catch (Exception e) {
                                    // Any parse or field error is printed and otherwise ignored,
                                    // leaving the previous list on screen.
                                    e.printStackTrace();
                                }
                            }
                        }).execute("https://erp-portal.example/services/ManageLeaveReportService.asmx/GetAllLeaveReportData");
                    } else {
                        // No more rows to request: Next is disabled and greyed. Prev re-enables it
                        // and resets its colour.
                        Next.setEnabled(false);
                        Next.setTextColor(Color.parseColor("#e9e9e9"));
                    }
                }
            }
        });


        Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the total stored by the last successful Next load or search, not the
                // first-load key that Next uses.
                String Total_Count = sharedpreferences.getString("UPDATED_Total_count_leave_reporting", "");

                // At a count of 10 the click does nothing, so the window never drops below one
                // step.
                if (NUM_ITEMS_PAGE > 10) {
                    NUM_ITEMS_PAGE = NUM_ITEMS_PAGE - 10;
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

                    // Tested after lowering the count. Example with a total of 25: 30 → 20 passes
                    // (25 > 20), and 20 → 10 passes (25 > 10).
                    if (Integer.valueOf(Total_Count) > Integer.valueOf(display_item_count.getText().toString())) {

                        params = new HashMap<>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
                        params.put("courseId", appController.getLeave_Reporting_CourseID());
                        params.put("departmentId", appController.getLeave_Reporting_DepartmentID());
                        params.put("displayLength", display_item_count.getText().toString());
                        params.put("searchKey", searchView.getText().toString());

                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                try {

                                    JSONObject jObject = new JSONObject(jsonFromNet);
                                    JSONArray jsonMainArr = jObject.getJSONArray("LeaveReportInformation");
                                    JSONObject object = jsonMainArr.getJSONObject(0);
                                    String StatusCode = object.getString("StatusCode");

                                    if (StatusCode.equals("200")) {


                                        array_leave_reporting = new ArrayList<>();
                                        for (int i = 1; i < jsonMainArr.length(); i++) {

                                            JSONObject JobjData = jsonMainArr.getJSONObject(i);


                                            LeaveReporingMainPOJO RMP = new LeaveReporingMainPOJO();
                                            RMP.setReportingID(JobjData.getString("REPORTINGID"));
                                            RMP.setDepartmentID(JobjData.getString("DEPARTMENTID"));
                                            RMP.setReportingEmpID(JobjData.getString("REPORTINGEMPID"));
                                            RMP.setEmployeeID(JobjData.getString("EMPID"));
                                            RMP.setEmployeeNo(JobjData.getString("EMPLOYEENO"));
                                            RMP.setEmployeeName(JobjData.getString("FULLNAME"));
                                            RMP.setDesignationName(JobjData.getString("DESIGNATIONNAME"));
                                            RMP.setReportingManagerName(JobjData.getString("REPORTINGEMPNAME"));
                                            RMP.setMobileNo(JobjData.getString("MOBILE"));
                                            RMP.setManagerDesignationNAme(JobjData.getString("MANAGERDESNAME"));
                                            RMP.setManagerDesignationID(JobjData.getString("MANAGERDESID"));

                                            array_leave_reporting.add(RMP);
                                        }
                                        leaveReportingMainAdapter = new LeaveReportingMainAdapter(getActivity(), array_leave_reporting);
                                        list_reporting_employee.setAdapter(leaveReportingMainAdapter);
                                        // The window is now smaller, so this selects the start of
                                        // its last block, e.g. 10 for a window of 20.
                                        list_reporting_employee.setSelection(Integer.valueOf(display_item_count.getText().toString()) - 10);


                                        // A smaller window means rows lie beyond it again, so Next
                                        // is enabled and its grey colour from the else branch
                                        // above is reset.
                                        Next.setEnabled(true);
                                        Next.setTextColor(Color.parseColor("#000000"));
                                    } else {
                                        String DisplayMessage = object.getString("DisplayMessage");
                                        Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();
                                    }


                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).execute("https://erp-portal.example/services/ManageLeaveReportService.asmx/GetAllLeaveReportData");
                    } else {
                        // Reached when the total no longer exceeds the lowered count, e.g. a
                        // search cuts the total to 8 and the count drops from 30 to 20. The count
                        // stays lowered and Prev is greyed.
                        Prev.setEnabled(false);
                        Prev.setTextColor(Color.parseColor("#e9e9e9"));
                    }
                }
            }
        });




        // Only afterTextChanged acts; every edit of the search box, including clearing it, sends
        // its own request.
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The search uses the current window size and leaves NUM_ITEMS_PAGE unchanged, so
                // results are capped at the rows shown on the button.
                params = new HashMap<>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
                params.put("courseId", appController.getLeave_Reporting_CourseID());
                params.put("departmentId", appController.getLeave_Reporting_DepartmentID());
                params.put("displayLength", display_item_count.getText().toString());
                params.put("searchKey", searchView.getText().toString());

                new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {

                            JSONObject jObject = new JSONObject(jsonFromNet);
                            JSONArray jsonMainArr = jObject.getJSONArray("LeaveReportInformation");

                            // Same response layout as the paging handlers: status at index 0, rows
                            // from index 1.
                            JSONObject object = jsonMainArr.getJSONObject(0);
                            String StatusCode = object.getString("StatusCode");

                            if(StatusCode.equals("200"))
                            {
                                // Shows the list again, since a previous search with no result may
                                // have hidden it.
                                no_data.setVisibility(View.GONE);
                                list_reporting_employee.setVisibility(View.VISIBLE);
                                array_leave_reporting = new ArrayList<>();
                                for(int i = 1 ; i < jsonMainArr.length(); i++)
                                {

                                    JSONObject JobjData = jsonMainArr.getJSONObject(i);


                                    LeaveReporingMainPOJO RMP = new LeaveReporingMainPOJO();
                                    RMP.setReportingID(JobjData.getString("REPORTINGID"));
                                    RMP.setDepartmentID(JobjData.getString("DEPARTMENTID"));
                                    RMP.setReportingEmpID(JobjData.getString("REPORTINGEMPID"));
                                    RMP.setEmployeeID(JobjData.getString("EMPID"));
                                    RMP.setEmployeeNo(JobjData.getString("EMPLOYEENO"));
                                    RMP.setEmployeeName(JobjData.getString("FULLNAME"));
                                    RMP.setDesignationName(JobjData.getString("DESIGNATIONNAME"));
                                    RMP.setReportingManagerName(JobjData.getString("REPORTINGEMPNAME"));
                                    RMP.setMobileNo(JobjData.getString("MOBILE"));
                                    RMP.setManagerDesignationNAme(JobjData.getString("MANAGERDESNAME"));
                                    RMP.setManagerDesignationID(JobjData.getString("MANAGERDESID"));

                                    array_leave_reporting.add(RMP);
                                }
                                // Search results update both stored totals, so Next and Prev
                                // page against the filtered count.
                                leaveReportingMainAdapter = new LeaveReportingMainAdapter(getActivity(), array_leave_reporting);
                                list_reporting_employee.setAdapter(leaveReportingMainAdapter);
                                // TotalCount is read from index 1, as in the other handlers.
                                TOTAL_LIST_ITEMS = jsonMainArr.getJSONObject(1).getString("TotalCount");
                                sharedpreferences.edit().putString("Total_count_leave_reporting", TOTAL_LIST_ITEMS).putString("UPDATED_Total_count_leave_reporting", TOTAL_LIST_ITEMS).apply();
                            }else
                            {
                                // A non-200 search swaps the list for the no-data view but leaves
                                // both stored totals unchanged.
                                no_data.setVisibility(View.VISIBLE);
                                list_reporting_employee.setVisibility(View.GONE);
                                String DisplayMessage = object.getString("DisplayMessage");
                                Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://erp-portal.example/services/ManageLeaveReportService.asmx/GetAllLeaveReportData");
            }
        });



        return rootView;
    }

    /**
     * Initial load: requests the first window with an empty search key. On success it shows the
     * list, stores the total for Next and enables Next; otherwise it shows the no-data view and
     * keeps Next disabled.
     */
    private void getLeaveReportingListData()
    {
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
        params.put("courseId", appController.getLeave_Reporting_CourseID());
        params.put("departmentId", appController.getLeave_Reporting_DepartmentID());
        // At creation the button text is still 10, so the first request asks for 10 rows.
        params.put("displayLength", display_item_count.getText().toString());
        params.put("searchKey", "");

        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {

                    JSONObject jObject = new JSONObject(jsonFromNet);
                    JSONArray jsonMainArr = jObject.getJSONArray("LeaveReportInformation");

                    JSONObject object = jsonMainArr.getJSONObject(0);
                    String StatusCode = object.getString("StatusCode");

                    if (StatusCode.equals("200")) {
                        no_data.setVisibility(View.GONE);
                        list_reporting_employee.setVisibility(View.VISIBLE);
                        // Enabled before parsing, so Next stays on even if a later field lookup
                        // throws.
                        Next.setEnabled(true);
                        array_leave_reporting = new ArrayList<>();
                        for (int i = 1; i < jsonMainArr.length(); i++) {

                            JSONObject JobjData = jsonMainArr.getJSONObject(i);


                            LeaveReporingMainPOJO RMP = new LeaveReporingMainPOJO();
                            RMP.setReportingID(JobjData.getString("REPORTINGID"));
                            RMP.setDepartmentID(JobjData.getString("DEPARTMENTID"));
                            RMP.setReportingEmpID(JobjData.getString("REPORTINGEMPID"));
                            RMP.setEmployeeID(JobjData.getString("EMPID"));
                            RMP.setEmployeeNo(JobjData.getString("EMPLOYEENO"));
                            RMP.setEmployeeName(JobjData.getString("FULLNAME"));
                            RMP.setDesignationName(JobjData.getString("DESIGNATIONNAME"));
                            RMP.setReportingManagerName(JobjData.getString("REPORTINGEMPNAME"));
                            RMP.setMobileNo(JobjData.getString("MOBILE"));
                            RMP.setManagerDesignationNAme(JobjData.getString("MANAGERDESNAME"));
                            RMP.setManagerDesignationID(JobjData.getString("MANAGERDESID"));

                            array_leave_reporting.add(RMP);
                        }
                        leaveReportingMainAdapter = new LeaveReportingMainAdapter(getActivity(), array_leave_reporting);
                        // Unlike the paging handlers this makes no setSelection call, so the list
                        // shows from the top.
                        list_reporting_employee.setAdapter(leaveReportingMainAdapter);


                        JSONObject objTotalCount = jsonMainArr.getJSONObject(1);
                        TOTAL_LIST_ITEMS = objTotalCount.getString("TotalCount");


                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        // Writes only the key Next compares against; the key Prev reads is first
                        // written by a Next load or a search.
                        editor.putString("Total_count_leave_reporting", TOTAL_LIST_ITEMS);
                        editor.apply();
                        editor.commit();




                    } else {
                        no_data.setVisibility(View.VISIBLE);
                        list_reporting_employee.setVisibility(View.GONE);
                        // A failed first load keeps paging off, and no_data replaces the list.
                        Next.setEnabled(false);
                        String DisplayMessage = object.getString("DisplayMessage");
                        Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // A parse failure here leaves the list empty but Next possibly enabled by the
                    // earlier step.
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-portal.example/services/ManageLeaveReportService.asmx/GetAllLeaveReportData");
    }
}
