/*
 * Shows a paged, searchable list of leave assignments fetched from a remote web service, with a
 * back button to LeaveAssignFragement. Every request posts the same seven parameters: entity and
 * branch ids from shared preferences, course, department and leave-year ids from AppController, a
 * displayLength and a searchKey. Every response is parsed the same way into
 * SearchLeaveAssignedListPOJO rows that replace the adapter. Paging does not fetch slices: Next
 * and Prev change the requested row count in steps of ten, re-fetch the whole prefix and scroll to
 * its newest ten. The server's total count passes between handlers through two shared-preference
 * keys, written by the initial load, Next and search and read by Next and Prev before they decide
 * whether to fetch.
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.POJO.HR.LeaveManagement.SearchLeaveAssignedListPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.HR.LeaveManagement.SearchLeaveAssignedListAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment whose state lives in its fields: the requested row count, the last parsed rows and the
 * last total. onCreateView wires the views and handlers and starts the first load.
 */
public class SearchLeaveAssignedFragement extends Fragment {

    /**
     * Application object that supplies the course, department and leave-year filters sent with
     * every request.
     */
    AppController appController;
    /**
     * Private preferences file "EducationERP": the login entity and branch ids are read from it,
     * and the two total-count keys are written to it.
     */
    SharedPreferences sharedpreferences;
    EditText searchView;
    LinearLayout backBtn;
    AlertDialog dialog;
    TextView no_data;
    View customView;
    /**
     * Last TotalCount string received; each successful response overwrites it before it is stored
     * in preferences.
     */
    public String TOTAL_LIST_ITEMS;
    /**
     * display_item_count's text is the row count sent as displayLength. It is set from
     * NUM_ITEMS_PAGE whenever that changes, so the two hold the same number.
     */
    Button Prev, Next,display_item_count;
    /**
     * Number of rows requested, starting at 10 and moved in steps of ten by Next and Prev. Prev
     * only lowers it while it is above 10, so these handlers never take it below 10.
     */
    public int NUM_ITEMS_PAGE = 10;
    ListView list_assigned_employee;
    SearchLeaveAssignedListAdapter searchLeaveAssignedListAdapter;
    /**
     * Rows of the most recent successful response. Each callback replaces the list and builds a
     * new adapter over it rather than updating the old one.
     */
    ArrayList<SearchLeaveAssignedListPOJO> array_assigned_employee;
    /**
     * Request parameters, rebuilt as a new map before each request, so a request already in flight
     * keeps its own map.
     */
    Map<String, String> params;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_search_leave_assign, container, false);
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        // The cast fails with a ClassCastException unless the application object is an
        // AppController.
        appController = (AppController) getActivity().getApplicationContext();
        Typeface.createFromAsset( getActivity().getAssets(),"fonts/fontawesome-webfont.ttf" );
        Prev = (Button) view.findViewById(R.id.btn_prev);
        Next = (Button) view.findViewById(R.id.btn_next);
        display_item_count = (Button) view.findViewById(R.id.display_item_count);
        // Seeds the button text with 10 before the first request reads it as displayLength. Both
        // paging buttons start disabled, and only the callbacks enable them.
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
        Prev.setEnabled(false);
        Next.setEnabled(false);

        searchView = view.findViewById(R.id.searchView);
        no_data = view.findViewById(R.id.no_data);
        backBtn = view.findViewById(R.id.backBtn);
        // Back replaces whatever is in the frame container with LeaveAssignFragement, without
        // adding to the back stack.
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LeaveAssignFragement fragement = new LeaveAssignFragement();
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.replace(R.id.frame, fragement);
                ft.commit();
            }
        });

        list_assigned_employee = view.findViewById(R.id.list_assigned_employee);
        // Runs after display_item_count is set, since displayLength is read from its text
        // synchronously. The response arrives later through the callback, which then changes
        // no_data, the list and Next.
        getAssignedEmployeeListData();

        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reads the total stored by the initial load or the latest search, not the one the
                // Next callback stores.
                String TOTAL_LIST_ITEMS_VALUE= sharedpreferences.getString("Total_count_leave_assigned", "");
                if (NUM_ITEMS_PAGE>=10 && !TOTAL_LIST_ITEMS_VALUE.isEmpty()){
                    // Nothing happens if the initial load never stored a total, because the
                    // default value is an empty string.
                    Integer TOTAL_LIST_ITEMS_INT = Integer.valueOf(TOTAL_LIST_ITEMS_VALUE);
                    // The current count is taken from the button text, not from NUM_ITEMS_PAGE.
                    // For example, total 25 and text 10 gives 25 > 10, so the count becomes 20 and
                    // 20 rows are requested.
                    Integer CURRENT_LIST_COUNT= Integer.valueOf(display_item_count.getText().toString());
                    // With total 25 the count goes 10 → 20 → 30 over two presses; a third press
                    // finds 25 > 30 false and disables Next.
                    if (TOTAL_LIST_ITEMS_INT > CURRENT_LIST_COUNT) {
                        NUM_ITEMS_PAGE = NUM_ITEMS_PAGE + 10;
                        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                        params = new HashMap<String, String>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("courseId", appController.getLeaveAssign_CourseId());
                        params.put("departmentId", appController.getLeaveAssign_DepartmentId());
                        params.put("leavedurationId", appController.getLeaveAssign_LeaveYear_ID());
                        // displayLength is the new, larger count, so the server returns the whole
                        // prefix from the first row, not just the next ten.
                        params.put("displayLength", display_item_count.getText().toString());
                        params.put("searchKey", searchView.getText().toString());
                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String result) throws JSONException {
                                try {
                                    JSONObject object = new JSONObject(result);
                                    JSONArray jsonArray = object.getJSONArray("LeaveAssignInformation");
                                    // Element 0 of LeaveAssignInformation carries the status (and
                                    // DisplayMessage on failure); the rows follow from index 1.
                                    JSONObject jsonObject = jsonArray.getJSONObject(0);

                                    String StatusCode = jsonObject.getString("StatusCode");

                                    if (StatusCode.equals("200"))
                                    {
                                        array_assigned_employee = new ArrayList<>();
                                        // Starts at 1 to skip the status element. The initial load
                                        // also reads YEARCOUNT, which this parse leaves unset.
                                        for (int i = 1; i < jsonArray.length(); i++) {
                                            JSONObject jsonobject = jsonArray.getJSONObject(i);
                                            SearchLeaveAssignedListPOJO mPOJO  = new SearchLeaveAssignedListPOJO();
                                            mPOJO.setAssignID(jsonobject.getString("ASSIGNID"));
                                            mPOJO.setLeaveDurationID(jsonobject.getString("LEAVEDURATIONID"));
                                            mPOJO.setDepartmentId(jsonobject.getString("DEPARTMENTID"));
                                            mPOJO.setEmpId(jsonobject.getString("EMPID"));
                                            mPOJO.setLeaveType(jsonobject.getString("LEAVETYPE"));
                                            mPOJO.setTotalDays(jsonobject.getString("TOTALDAYS"));
                                            mPOJO.setCourseID(jsonobject.getString("COURSEID"));
                                            mPOJO.setEmployeeName(jsonobject.getString("FULLNAME"));
                                            mPOJO.setEmployeeNo(jsonobject.getString("EMPLOYEENO"));
                                            mPOJO.setMobileNo(jsonobject.getString("MOBILE"));
                                            mPOJO.setDesignationNAme(jsonobject.getString("DESIGNATIONNAME"));
                                            mPOJO.setDurationName(jsonobject.getString("DURATIONNAME"));
                                            array_assigned_employee.add(mPOJO);
                                        }
                                        searchLeaveAssignedListAdapter = new SearchLeaveAssignedListAdapter(getActivity(), array_assigned_employee);
                                        list_assigned_employee.setAdapter(searchLeaveAssignedListAdapter);
                                        // Scrolls to the first of the newest ten rows: count 20
                                        // selects position 10, and count 30 selects 20.
                                        list_assigned_employee.setSelection(Integer.valueOf(display_item_count.getText().toString()) - 10);

                                        // TotalCount is read from the first row. If the array
                                        // holds only the status element this throws, the catch
                                        // logs it, and the list already set stays shown.
                                        TOTAL_LIST_ITEMS = jsonArray.getJSONObject(1).getString("TotalCount");
                                        SharedPreferences.Editor editor1 = sharedpreferences.edit();
                                        // The key the Next handler reads is not refreshed here, so
                                        // a later Next still compares against the total from the
                                        // initial load or the last search.
                                        editor1.putString("UPDATED_Total_count_leave_assigned", TOTAL_LIST_ITEMS);
                                        editor1.apply();
                                        editor1.commit();

                                        // Prev becomes usable only after a successful Next. Its
                                        // text colour is not reset here, unlike Next's in the Prev
                                        // callback.
                                        Prev.setEnabled(true);
                                    }
                                    else
                                    {
                                        // On a non-200 status the current list stays visible and
                                        // only the server's message is shown.
                                        String DisplayMessage=jsonArray.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(),DisplayMessage,Toast.LENGTH_SHORT).show();

                                    }

                                }catch (Exception e)
                                {
                                    // Malformed JSON or a missing key ends parsing here with a
                                    // stack trace only; views changed before the failure keep
                                    // their new state.
                                    e.printStackTrace();
                                }

                            }
                        }).execute("https://school-portal.example/services/ManageLeaveAssignService.asmx/GetAllLeaveAssignList");
                    }else {
                        // No more rows to fetch: Next is disabled and greyed until a successful
                        // Prev re-enables it and restores black text.
                        Next.setEnabled(false);
                        Next.setTextColor(Color.parseColor("#e9e9e9"));
                    }

                }
            }
        });

        Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The initial load does not write this key, so before any Next or search it holds
                // whatever was stored earlier, or the empty default.
                String TOTAL_LIST_ITEMS_VALUE= sharedpreferences.getString("UPDATED_Total_count_leave_assigned", "");

                // At 10 nothing happens. Above 10 the count drops by ten before the total check,
                // so it stays lowered even when no request follows.
                if (NUM_ITEMS_PAGE>10){
                    NUM_ITEMS_PAGE = NUM_ITEMS_PAGE -10;
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

                    Integer TOTAL_LIST_ITEMS_INT = Integer.valueOf(TOTAL_LIST_ITEMS_VALUE);
                    Integer CURRENT_LIST_COUNT= Integer.valueOf(display_item_count.getText().toString());
                    // With total 25 and the count back from 30 to 20, 25 > 20 fetches 20 rows.
                    // With total 15 at count 20, the drop to 10 gives 15 > 10 and also fetches.
                    if (TOTAL_LIST_ITEMS_INT > CURRENT_LIST_COUNT){
                        params = new HashMap<String, String>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("courseId", appController.getLeaveAssign_CourseId());
                        params.put("departmentId", appController.getLeaveAssign_DepartmentId());
                        params.put("leavedurationId", appController.getLeaveAssign_LeaveYear_ID());
                        params.put("displayLength", display_item_count.getText().toString());
                        params.put("searchKey", searchView.getText().toString());
                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String result) throws JSONException {
                                try {
                                    JSONObject object = new JSONObject(result);
                                    JSONArray jsonArray = object.getJSONArray("LeaveAssignInformation");
                                    JSONObject jsonObject = jsonArray.getJSONObject(0);

                                    String StatusCode = jsonObject.getString("StatusCode");

                                    if (StatusCode.equals("200"))
                                    {
                                        array_assigned_employee = new ArrayList<>();
                                        for (int i = 1; i < jsonArray.length(); i++) {
                                            JSONObject jsonobject = jsonArray.getJSONObject(i);
                                            SearchLeaveAssignedListPOJO mPOJO  = new SearchLeaveAssignedListPOJO();
                                            mPOJO.setAssignID(jsonobject.getString("ASSIGNID"));
                                            mPOJO.setLeaveDurationID(jsonobject.getString("LEAVEDURATIONID"));
                                            mPOJO.setDepartmentId(jsonobject.getString("DEPARTMENTID"));
                                            mPOJO.setEmpId(jsonobject.getString("EMPID"));
                                            mPOJO.setLeaveType(jsonobject.getString("LEAVETYPE"));
                                            mPOJO.setTotalDays(jsonobject.getString("TOTALDAYS"));
                                            mPOJO.setCourseID(jsonobject.getString("COURSEID"));
                                            mPOJO.setEmployeeName(jsonobject.getString("FULLNAME"));
                                            mPOJO.setEmployeeNo(jsonobject.getString("EMPLOYEENO"));
                                            mPOJO.setMobileNo(jsonobject.getString("MOBILE"));
                                            mPOJO.setDesignationNAme(jsonobject.getString("DESIGNATIONNAME"));
                                            mPOJO.setDurationName(jsonobject.getString("DURATIONNAME"));
                                            array_assigned_employee.add(mPOJO);
                                        }

                                        searchLeaveAssignedListAdapter = new SearchLeaveAssignedListAdapter(getActivity(), array_assigned_employee);
                                        list_assigned_employee.setAdapter(searchLeaveAssignedListAdapter);
                                        // Same scroll rule as Next: count 10 selects position 0,
                                        // and count 20 selects 10.
                                        list_assigned_employee.setSelection(Integer.valueOf(display_item_count.getText().toString()) - 10);
                                        // Fetching fewer rows means more remain, so Next is
                                        // re-enabled and its text restored from the grey it was
                                        // given when disabled.
                                        Next.setEnabled(true);
                                        Next.setTextColor(Color.parseColor("#000000"));
                                    }
                                    else
                                    {

                                        String DisplayMessage=jsonArray.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(),DisplayMessage,Toast.LENGTH_SHORT).show();
                                    }

                                }catch (Exception e)
                                {
                                    e.printStackTrace();
                                }

                            }
                        }).execute("https://school-portal.example/services/ManageLeaveAssignService.asmx/GetAllLeaveAssignList");
                    }else {
                        // Prev is disabled and greyed; a later successful Next re-enables it but
                        // leaves the grey text.
                        Prev.setEnabled(false);
                        Prev.setTextColor(Color.parseColor("#e9e9e9"));
                    }


                }
            }
        });

        // Each edit of the search text fires its own request at the current row count. Every
        // callback replaces the adapter, so the last request to complete decides what is shown.
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("courseId", appController.getLeaveAssign_CourseId());
                params.put("departmentId", appController.getLeaveAssign_DepartmentId());
                params.put("leavedurationId", appController.getLeaveAssign_LeaveYear_ID());
                params.put("displayLength", display_item_count.getText().toString());
                params.put("searchKey", searchView.getText().toString());
                new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String result) throws JSONException {
                        try {
                            JSONObject object = new JSONObject(result);
                            JSONArray jsonArray = object.getJSONArray("LeaveAssignInformation");
                            JSONObject jsonObject = jsonArray.getJSONObject(0);

                            String StatusCode = jsonObject.getString("StatusCode");

                            if (StatusCode.equals("200"))
                            {
                                // Unlike Next and Prev, search toggles the empty-state view:
                                // success shows the list, and failure swaps in no_data.
                                no_data.setVisibility(View.GONE);
                                list_assigned_employee.setVisibility(View.VISIBLE);
                                array_assigned_employee = new ArrayList<>();
                                for (int i = 1; i < jsonArray.length(); i++) {
                                    JSONObject jsonobject = jsonArray.getJSONObject(i);
                                    SearchLeaveAssignedListPOJO mPOJO  = new SearchLeaveAssignedListPOJO();
                                    mPOJO.setAssignID(jsonobject.getString("ASSIGNID"));
                                    mPOJO.setLeaveDurationID(jsonobject.getString("LEAVEDURATIONID"));
                                    mPOJO.setDepartmentId(jsonobject.getString("DEPARTMENTID"));
                                    mPOJO.setEmpId(jsonobject.getString("EMPID"));
                                    mPOJO.setLeaveType(jsonobject.getString("LEAVETYPE"));
                                    mPOJO.setTotalDays(jsonobject.getString("TOTALDAYS"));
                                    mPOJO.setCourseID(jsonobject.getString("COURSEID"));
                                    mPOJO.setEmployeeName(jsonobject.getString("FULLNAME"));
                                    mPOJO.setEmployeeNo(jsonobject.getString("EMPLOYEENO"));
                                    mPOJO.setMobileNo(jsonobject.getString("MOBILE"));
                                    mPOJO.setDesignationNAme(jsonobject.getString("DESIGNATIONNAME"));
                                    mPOJO.setDurationName(jsonobject.getString("DURATIONNAME"));
                                    array_assigned_employee.add(mPOJO);
                                }
                                searchLeaveAssignedListAdapter = new SearchLeaveAssignedListAdapter(getActivity(), array_assigned_employee);
                                list_assigned_employee.setAdapter(searchLeaveAssignedListAdapter);
                                TOTAL_LIST_ITEMS = jsonArray.getJSONObject(1).getString("TotalCount");
                                // Writes both total keys so that Next and Prev page against the
                                // filtered total. The row count itself is kept, not reset to 10.
                                sharedpreferences.edit().putString("Total_count_leave_assigned", TOTAL_LIST_ITEMS).putString("UPDATED_Total_count_leave_assigned", TOTAL_LIST_ITEMS).apply();
                            }
                            else
                            {
                                no_data.setVisibility(View.VISIBLE);
                                list_assigned_employee.setVisibility(View.GONE);
                                String DisplayMessage=jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getActivity(),DisplayMessage,Toast.LENGTH_SHORT).show();

                            }

                        }catch (Exception e)
                        {
                            e.printStackTrace();
                        }

                    }
                }).execute("https://school-portal.example/services/ManageLeaveAssignService.asmx/GetAllLeaveAssignList");
            }
        });

        return view;
    }

    /**
     * Initial fetch: the same request as the others but with an empty searchKey. It is the only
     * request whose status turns Next on or off.
     */
    private void getAssignedEmployeeListData() {
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("courseId", appController.getLeaveAssign_CourseId());
        params.put("departmentId", appController.getLeaveAssign_DepartmentId());
        params.put("leavedurationId", appController.getLeaveAssign_LeaveYear_ID());
        // 10 on the first load, as seeded in onCreateView.
        params.put("displayLength", display_item_count.getText().toString());
        params.put("searchKey", "");
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String result) throws JSONException {
                try {
                    JSONObject object = new JSONObject(result);

                    // Logs the whole response at error level before parsing.
                    Log.e("Response 393 ", object.toString());
                    JSONArray jsonArray = object.getJSONArray("LeaveAssignInformation");
                    JSONObject jsonObject = jsonArray.getJSONObject(0);

                    String StatusCode = jsonObject.getString("StatusCode");
                    if (StatusCode.equals("200"))
                    {
                        no_data.setVisibility(View.GONE);
                        list_assigned_employee.setVisibility(View.VISIBLE);
                        // Next is enabled on success before the rows are parsed; Next's own
                        // handler still checks the stored total before fetching.
                        Next.setEnabled(true);
                        array_assigned_employee = new ArrayList<>();
                        for (int i = 1; i < jsonArray.length(); i++) {
                            JSONObject jsonobject = jsonArray.getJSONObject(i);
                            SearchLeaveAssignedListPOJO mPOJO  = new SearchLeaveAssignedListPOJO();
                            mPOJO.setAssignID(jsonobject.getString("ASSIGNID"));
                            mPOJO.setLeaveDurationID(jsonobject.getString("LEAVEDURATIONID"));
                            mPOJO.setDepartmentId(jsonobject.getString("DEPARTMENTID"));
                            mPOJO.setEmpId(jsonobject.getString("EMPID"));
                            mPOJO.setLeaveType(jsonobject.getString("LEAVETYPE"));
                            mPOJO.setTotalDays(jsonobject.getString("TOTALDAYS"));
                            mPOJO.setCourseID(jsonobject.getString("COURSEID"));
                            mPOJO.setEmployeeName(jsonobject.getString("FULLNAME"));
                            mPOJO.setEmployeeNo(jsonobject.getString("EMPLOYEENO"));
                            mPOJO.setMobileNo(jsonobject.getString("MOBILE"));
                            mPOJO.setDesignationNAme(jsonobject.getString("DESIGNATIONNAME"));
                            mPOJO.setDurationName(jsonobject.getString("DURATIONNAME"));
                            // Only this parse reads YEARCOUNT. A row without it throws, and the
                            // catch stops the load after the views were already toggled and Next
                            // enabled.
                            mPOJO.setYearCount(jsonobject.getString("YEARCOUNT"));
                            array_assigned_employee.add(mPOJO);
                        }
                        searchLeaveAssignedListAdapter = new SearchLeaveAssignedListAdapter(getActivity(), array_assigned_employee);
                        list_assigned_employee.setAdapter(searchLeaveAssignedListAdapter);

                        TOTAL_LIST_ITEMS = jsonArray.getJSONObject(1).getString("TotalCount");
                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        // This key is what the Next handler parses as the total; a search writes it
                        // too. The Next callback writes a separate "UPDATED_" key, which Prev reads.
                        editor.putString("Total_count_leave_assigned", TOTAL_LIST_ITEMS);
                        editor.apply();
                        editor.commit();
                    }
                    else
                    {
                        no_data.setVisibility(View.VISIBLE);
                        list_assigned_employee.setVisibility(View.GONE);
                        // On a non-200 status paging stays off: Next is disabled and no_data is
                        // shown in place of the list.
                        Next.setEnabled(false);
                        String DisplayMessage=jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(),DisplayMessage,Toast.LENGTH_SHORT).show();

                    }

                }catch (Exception e)
                {
                    e.printStackTrace();
                }

            }
        }).execute("https://school-portal.example/services/ManageLeaveAssignService.asmx/GetAllLeaveAssignList");
    }

}
