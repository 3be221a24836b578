/*
 * Shows a paged, searchable list of employee attendance rows fetched from a remote attendance
 * service. The filters are course, department and date, held on the application object, plus
 * entity and branch ids from shared preferences. Every request is a POST through PostCallWSTask
 * whose callback parses an "EmployeeAttendanceInformation" array, treating element 0 as a status
 * record and the rest as rows that become EmployeeAttendancePOJO objects for
 * EmployeeAttendanceAdapter. Paging grows or shrinks a row count in steps of ten, sends it as
 * displayLength and mirrors it in display_item_count. The initial load stores a total that Next
 * reads, and Next stores a second total that Prev reads, so Prev only becomes usable after a Next
 * request succeeds.
 */
package com.brireto.educationerp.Fragement.HR.AttendanceManagement;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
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

import com.brireto.educationerp.POJO.HR.AttendanceManagement.EmployeeAttendancePOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.HR.AttendanceManagement.EmployeeAttendanceAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All UI and listeners are built in onCreateView. The fields below are shared between the click
 * handlers, the text watcher and the async callbacks, which overwrite them on each request and
 * response.
 */
public class SearchManageAttendanceFragement extends Fragment {
    LinearLayout backbtn;
    /**
     * Reassigned to a fresh map before every call, so a request already started keeps the map
     * object it was built with.
     */
    Map<String,String> params;
    ListView list_employee_attendance;
    /**
     * Rows from the latest successful response. The list is replaced, never appended to, so the
     * screen shows only what the last callback parsed.
     */
    ArrayList<EmployeeAttendancePOJO> array_employee_list;
    EmployeeAttendanceAdapter employeeAttendanceAdapter;
    EditText searchView;
    AppController appController;
    SharedPreferences sharedpreferences;
    TextView no_data;
    Button Prev,Next;
    /**
     * TotalCount string from the last parsed load or Next response, also persisted to shared
     * preferences under one of two keys depending on which request produced it.
     */
    public String TOTAL_LIST_ITEMS;
    /**
     * Number of rows requested. It starts at 10 and moves in steps of 10, e.g. 10 → 20 → 30 on
     * Next and back down on Prev.
     */
    public int NUM_ITEMS_PAGE = 10;
    /**
     * Button used as a label showing NUM_ITEMS_PAGE; the handlers read the count back from its
     * text rather than from the field.
     */
    Button display_item_count;
    /**
     * Binds views, fires the initial load, then attaches the Next, Prev and search listeners. Each
     * listener builds its own request from the current filters and the label's count.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragement_search_manage_attendance, container, false);
        // The cast requires the application object to be an AppController; it supplies the course,
        // department and date filters sent with every request.
        appController = (AppController)getActivity().getApplicationContext();
        // The same preference file holds the login ids and the two stored totals used for paging.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        searchView = (EditText)view.findViewById(R.id.searchView);
        Next = (Button)view.findViewById(R.id.btn_next);
        Prev = (Button)view.findViewById(R.id.btn_prev);
        display_item_count = (Button)view.findViewById(R.id.display_item_count);
        // The label starts at 10, so the first request asks for ten rows.
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
        // Both paging buttons start disabled; Next is enabled by a successful initial load and
        // Prev by a successful Next.
        Prev.setEnabled(false);
        Next.setEnabled(false);
        no_data = (TextView)view.findViewById(R.id.no_data);
        backbtn = (LinearLayout)view.findViewById(R.id.backbtn);
        // Replaces the content of R.id.frame with ManageAttendanceFragement. No back stack entry
        // is added, so the system back key does not undo this transaction.
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ManageAttendanceFragement nextFrag= new ManageAttendanceFragement();
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.frame, nextFrag);
                transaction.commit();
            }
        });
        list_employee_attendance = (ListView)view.findViewById(R.id.list_employee_attendance);
        // Called only after display_item_count, no_data, the list and Next are bound, because the
        // request and its callback use all of them.
        GetEmployeeAttendanceList();

        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the total stored by the initial load, not the one this handler's own
                // callback stores.
                String UPDATED_DatasetLength = sharedpreferences.getString("Total_count_manage_attendance","");

                // With the shown updates NUM_ITEMS_PAGE starts at 10 and Prev never lowers it
                // below 10, so this guard passes on each click.
                if (NUM_ITEMS_PAGE >= 10) {
                    // More rows exist than are requested. E.g. with a total of 25 and count 10, 25
                    // > 10 raises the count to 20; at count 30, 25 > 30 fails and Next is disabled
                    // instead.
                    if (Integer.valueOf(UPDATED_DatasetLength)>Integer.valueOf(display_item_count.getText().toString())){
                        // The count is raised and shown before the request is built, so
                        // displayLength carries the new value, e.g. 20.
                        NUM_ITEMS_PAGE += 10;
                        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                        params = new HashMap<String, String>();
                        // A missing login id falls back to getInt's default of 0 and is sent as
                        // "0".
                        params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("courseId", appController.getAttendance_CourseID());
                        params.put("departmentId",appController.getAttendance_DepartmentID());
                        params.put("attDate",appController.getSelected_Attendance_Date());
                        params.put("displayLength", display_item_count.getText().toString());
                        // The current search text goes along, so paging stays within the filtered
                        // results.
                        params.put("searchKey",searchView.getText().toString());
                        // Parsing matches the initial load, except that the total is stored under
                        // a second key and Prev, not Next, is enabled.
                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                try {
                                    JSONObject resultobj = new JSONObject(jsonFromNet);
                                    JSONArray array_employee_attendance_list = resultobj.getJSONArray("EmployeeAttendanceInformation");
                                    JSONObject job = array_employee_attendance_list.getJSONObject(0);
                                    // Status "200" in element 0 means success; any other code is
                                    // reported through its DisplayMessage.
                                    if (job.getString("StatusCode").equals("200")) {

                                        array_employee_list = new ArrayList<>();
                                        // Starts at 1 to skip the status record; each later
                                        // element becomes one POJO.
                                        for (int i = 1; i < array_employee_attendance_list.length(); i++) {
                                            JSONObject response1 = array_employee_attendance_list.getJSONObject(i);

                                            EmployeeAttendancePOJO employeeAttendancePOJO = new EmployeeAttendancePOJO();
                                            employeeAttendancePOJO.setAttendanceID(response1.getString("ATTENDANCEID"));
                                            employeeAttendancePOJO.setDepartmentID(response1.getString("DEPARTMENTID"));
                                            employeeAttendancePOJO.setAttendanceDate(response1.getString("ATTDATE"));
                                            employeeAttendancePOJO.setEmployeeDisplayAttendanceDate(response1.getString("EMPATTDATE"));
                                            employeeAttendancePOJO.setEmployeeID(response1.getString("EMPLOYEEID"));
                                            employeeAttendancePOJO.setPresentRemark(response1.getString("PRESENTREMARK"));
                                            employeeAttendancePOJO.setAbsentId(response1.getString("EMPABSENTID"));
                                            employeeAttendancePOJO.setHalfDay(response1.getString("HALFDAY"));
                                            employeeAttendancePOJO.setAbsentReamrk(response1.getString("ABSENTREMARK"));
                                            employeeAttendancePOJO.setEmployeeNo(response1.getString("EMPLOYEENO"));
                                            employeeAttendancePOJO.setEmployeeName(response1.getString("FULLNAME"));
                                            array_employee_list.add(employeeAttendancePOJO);
                                        } TOTAL_LIST_ITEMS = array_employee_attendance_list.getJSONObject(1).getString("TotalCount");
                                        SharedPreferences.Editor editor = sharedpreferences.edit();
                                        // Stored under the UPDATED key, which only the Prev
                                        // handler compares against.
                                        editor.putString("UPDATED_Total_count_manage_attendance", TOTAL_LIST_ITEMS);
                                        editor.apply();
                                        editor.commit();
                                        // Prev first becomes usable here, after a successful Next.
                                        Prev.setEnabled(true);
                                        // A new adapter is built for each response rather than
                                        // updating the previous one.
                                        employeeAttendanceAdapter = new EmployeeAttendanceAdapter(getActivity(), array_employee_list);
                                        list_employee_attendance.setAdapter(employeeAttendanceAdapter);
                                        // Selects the first row of the newest block of ten, e.g. a
                                        // count of 20 selects position 10.
                                        list_employee_attendance.setSelection(Integer.valueOf(display_item_count.getText().toString()) - 10);

                                    } else {

                                        // Unlike the initial load and search, this branch leaves
                                        // the list and no_data views as they were.
                                        String DisplayMessage = array_employee_attendance_list.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    // Any parse or missing-key error is only printed; the buttons
                                    // and list keep their previous state.
                                    e.printStackTrace();
                                }
                            }
                        }).execute("https://erp-services.example/services/ManageEmployeeAttendanceService.asmx/GetAllEmployeeAttendanceList");
                    }else
                    {
                        // The total has been reached, so Next is disabled and greyed until a Prev
                        // response re-enables it.
                        Next.setEnabled(false);
                        Next.setTextColor(Color.parseColor("#e9e9e9"));
                    }

               }

            }
        });
        // Prev lowers the count first and only then decides whether to reload.
        Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Written only by Next's callback, so it holds the total from the last successful
                // Next.
                final String UPDATED_DatasetLength = sharedpreferences.getString("UPDATED_Total_count_manage_attendance","");

                // Keeps the count at 10 or more, e.g. 20 becomes 10 but 10 stays 10.
                if ( NUM_ITEMS_PAGE > 10) {
                    NUM_ITEMS_PAGE -= 10;
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                    // Compares against the already lowered count. E.g. with a total of 25, a count
                    // of 30 drops to 20 and 25 > 20 reloads twenty rows. If the total is not above
                    // the lowered count, Prev is disabled and the label keeps the lowered value
                    // without a reload.
                    if (Integer.valueOf(UPDATED_DatasetLength)>Integer.valueOf(display_item_count.getText().toString())) {
                        params = new HashMap<String, String>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("courseId", appController.getAttendance_CourseID());
                        params.put("departmentId", appController.getAttendance_DepartmentID());
                        params.put("attDate", appController.getSelected_Attendance_Date());
                        params.put("displayLength", display_item_count.getText().toString());
                        params.put("searchKey",searchView.getText().toString());
                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                try {
                                    JSONObject resultobj = new JSONObject(jsonFromNet);
                                    JSONArray array_employee_attendance_list = resultobj.getJSONArray("EmployeeAttendanceInformation");
                                    JSONObject job = array_employee_attendance_list.getJSONObject(0);

                                    if (job.getString("StatusCode").equals("200")) {
                                        // Prev's callback rebuilds the rows but neither reads nor
                                        // stores TotalCount.
                                        array_employee_list = new ArrayList<>();
                                        for (int i = 1; i < array_employee_attendance_list.length(); i++) {
                                            JSONObject response1 = array_employee_attendance_list.getJSONObject(i);

                                            EmployeeAttendancePOJO employeeAttendancePOJO = new EmployeeAttendancePOJO();
                                            employeeAttendancePOJO.setAttendanceID(response1.getString("ATTENDANCEID"));
                                            employeeAttendancePOJO.setDepartmentID(response1.getString("DEPARTMENTID"));
                                            employeeAttendancePOJO.setAttendanceDate(response1.getString("ATTDATE"));
                                            employeeAttendancePOJO.setEmployeeDisplayAttendanceDate(response1.getString("EMPATTDATE"));
                                            employeeAttendancePOJO.setEmployeeID(response1.getString("EMPLOYEEID"));
                                            employeeAttendancePOJO.setPresentRemark(response1.getString("PRESENTREMARK"));
                                            employeeAttendancePOJO.setAbsentId(response1.getString("EMPABSENTID"));
                                            employeeAttendancePOJO.setHalfDay(response1.getString("HALFDAY"));
                                            employeeAttendancePOJO.setAbsentReamrk(response1.getString("ABSENTREMARK"));
                                            employeeAttendancePOJO.setEmployeeNo(response1.getString("EMPLOYEENO"));
                                            employeeAttendancePOJO.setEmployeeName(response1.getString("FULLNAME"));
                                            array_employee_list.add(employeeAttendancePOJO);
                                        }
                                        employeeAttendanceAdapter = new EmployeeAttendanceAdapter(getActivity(), array_employee_list);
                                        list_employee_attendance.setAdapter(employeeAttendanceAdapter);
                                        // Same positioning as Next, e.g. a count of 10 selects
                                        // position 0.
                                        list_employee_attendance.setSelection(Integer.valueOf(display_item_count.getText().toString()) - 10);
                                        // Undoes the disabled, greyed state Next sets when it
                                        // reaches the total.
                                        Next.setEnabled(true);
                                        Next.setTextColor(Color.parseColor("#000000"));
                                    } else {

                                        String DisplayMessage = array_employee_attendance_list.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).execute("https://erp-services.example/services/ManageEmployeeAttendanceService.asmx/GetAllEmployeeAttendanceList");
                    }else {
                        // Disabled and greyed; only a later successful Next response enables Prev
                        // again.
                        Prev.setEnabled(false);

                        Prev.setTextColor(Color.parseColor("#e9e9e9"));
                    }

                }

            }
        });






        // Only afterTextChanged does work; every edit of the search box sends its own full
        // request.
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Uses the current label count and does not reset NUM_ITEMS_PAGE, so a search
                // keeps the paging depth already reached.
                params = new HashMap<String, String>();
                params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("courseId", appController.getAttendance_CourseID());
                params.put("departmentId",appController.getAttendance_DepartmentID());
                params.put("attDate",appController.getSelected_Attendance_Date());
                params.put("displayLength", display_item_count.getText().toString());
                // A cleared box sends an empty searchKey, the same value the initial load sends.
                params.put("searchKey",searchView.getText().toString());
                new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject resultobj = new JSONObject(jsonFromNet);
                            JSONArray array_employee_attendance_list = resultobj.getJSONArray("EmployeeAttendanceInformation");
                            JSONObject job = array_employee_attendance_list.getJSONObject(0);
                            if (job.getString("StatusCode").equals("200")) {
                                // On success the list is shown again, undoing an earlier no-match
                                // state.
                                no_data.setVisibility(View.GONE);
                                list_employee_attendance.setVisibility(View.VISIBLE);
                                array_employee_list = new ArrayList<>();
                                for (int i = 1; i < array_employee_attendance_list.length(); i++) {
                                    JSONObject response1 = array_employee_attendance_list.getJSONObject(i);

                                    EmployeeAttendancePOJO employeeAttendancePOJO = new EmployeeAttendancePOJO();
                                    employeeAttendancePOJO.setAttendanceID(response1.getString("ATTENDANCEID"));
                                    employeeAttendancePOJO.setDepartmentID(response1.getString("DEPARTMENTID"));
                                    employeeAttendancePOJO.setAttendanceDate(response1.getString("ATTDATE"));
                                    employeeAttendancePOJO.setEmployeeDisplayAttendanceDate(response1.getString("EMPATTDATE"));
                                    employeeAttendancePOJO.setEmployeeID(response1.getString("EMPLOYEEID"));
                                    employeeAttendancePOJO.setPresentRemark(response1.getString("PRESENTREMARK"));
                                    employeeAttendancePOJO.setAbsentId(response1.getString("EMPABSENTID"));
                                    employeeAttendancePOJO.setHalfDay(response1.getString("HALFDAY"));
                                    employeeAttendancePOJO.setAbsentReamrk(response1.getString("ABSENTREMARK"));
                                    employeeAttendancePOJO.setEmployeeNo(response1.getString("EMPLOYEENO"));
                                    employeeAttendancePOJO.setEmployeeName(response1.getString("FULLNAME"));
                                    array_employee_list.add(employeeAttendancePOJO);
                                }
                                // A search response changes neither the stored totals nor the
                                // paging buttons.
                                employeeAttendanceAdapter = new EmployeeAttendanceAdapter(getActivity(), array_employee_list);
                                list_employee_attendance.setAdapter(employeeAttendanceAdapter);
                            } else {
                                // On a non-200 status the list is hidden, no_data is shown and the
                                // server's message is toasted.
                                no_data.setVisibility(View.VISIBLE);
                                list_employee_attendance.setVisibility(View.GONE);
                                String DisplayMessage = array_employee_attendance_list.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://erp-services.example/services/ManageEmployeeAttendanceService.asmx/GetAllEmployeeAttendanceList");

            }
        });
        return view;
    }

    /**
     * Initial load. It sends the same request as the handlers but with an empty search key, and it
     * is the only writer of the total that Next reads.
     */
    private void GetEmployeeAttendanceList()
    {
        params = new HashMap<String, String>();
        params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("courseId", appController.getAttendance_CourseID());
        params.put("departmentId",appController.getAttendance_DepartmentID());
        params.put("attDate",appController.getSelected_Attendance_Date());
        params.put("displayLength", display_item_count.getText().toString());
        params.put("searchKey","");
        // Logs each sent parameter at error level, with the parameter name as the tag.
        Log.e("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        Log.e("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        Log.e("courseId", appController.getAttendance_CourseID());
        Log.e("departmentId",appController.getAttendance_DepartmentID());
        Log.e("attDate",appController.getSelected_Attendance_Date());
        Log.e("displayLength", display_item_count.getText().toString());
        Log.e("searchKey","");
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    // The body must be a JSON object whose EmployeeAttendanceInformation array
                    // starts with a status record. A missing key or malformed body throws and
                    // lands in the catch below.
                    JSONObject resultobj = new JSONObject(jsonFromNet);
                    JSONArray array_employee_attendance_list = resultobj.getJSONArray("EmployeeAttendanceInformation");
                    // the first element carries the status, the employee rows follow it
                    JSONObject job = array_employee_attendance_list.getJSONObject(0);
                    if (job.getString("StatusCode").equals("200")) {
                        no_data.setVisibility(View.GONE);
                        list_employee_attendance.setVisibility(View.VISIBLE);
                        array_employee_list = new ArrayList<>();
                        for (int i = 1; i < array_employee_attendance_list.length(); i++) {
                            JSONObject response1 = array_employee_attendance_list.getJSONObject(i);

                            EmployeeAttendancePOJO employeeAttendancePOJO = new EmployeeAttendancePOJO();
                            employeeAttendancePOJO.setAttendanceID(response1.getString("ATTENDANCEID"));
                            employeeAttendancePOJO.setDepartmentID(response1.getString("DEPARTMENTID"));
                            employeeAttendancePOJO.setAttendanceDate(response1.getString("ATTDATE"));
                            employeeAttendancePOJO.setEmployeeDisplayAttendanceDate(response1.getString("EMPATTDATE"));
                            employeeAttendancePOJO.setEmployeeID(response1.getString("EMPLOYEEID"));
                            employeeAttendancePOJO.setPresentRemark(response1.getString("PRESENTREMARK"));
                            employeeAttendancePOJO.setAbsentId(response1.getString("EMPABSENTID"));
                            employeeAttendancePOJO.setHalfDay(response1.getString("HALFDAY"));
                            employeeAttendancePOJO.setAbsentReamrk(response1.getString("ABSENTREMARK"));
                            employeeAttendancePOJO.setEmployeeNo(response1.getString("EMPLOYEENO"));
                            employeeAttendancePOJO.setEmployeeName(response1.getString("FULLNAME"));
                            array_employee_list.add(employeeAttendancePOJO);
                        }
                        // As in Next, the total comes from element 1, the first employee row.
                        TOTAL_LIST_ITEMS = array_employee_attendance_list.getJSONObject(1).getString("TotalCount");
                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        // This is the key the Next handler reads.
                        editor.putString("Total_count_manage_attendance", TOTAL_LIST_ITEMS);
                        editor.apply();
                        editor.commit();
                        // Next is enabled only once the total it reads is stored. If parsing
                        // throws first, Next stays disabled.
                        Next.setEnabled(true);
                        // The adapter is set after the total and Next state, so a failure while
                        // reading the total skips it and the list stays empty until another
                        // request succeeds.
                        employeeAttendanceAdapter = new EmployeeAttendanceAdapter(getActivity(), array_employee_list);
                        list_employee_attendance.setAdapter(employeeAttendanceAdapter);
                    } else {
                        no_data.setVisibility(View.VISIBLE);
                        list_employee_attendance.setVisibility(View.GONE);
                        // A failed status keeps Next disabled, so paging cannot start without a
                        // successful first load.
                        Next.setEnabled(false);
                        String DisplayMessage = array_employee_attendance_list.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-services.example/services/ManageEmployeeAttendanceService.asmx/GetAllEmployeeAttendanceList");

}
}
