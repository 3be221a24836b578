/*
 * Shows a monthly employee attendance list that grows ten rows at a time and can be filtered by
 * typed text. On creation it first asks the academic-year service and keeps the ID from the first
 * returned row. Only then does it load the attendance list, because every attendance request sends
 * that ID. Each attendance request posts the same filters: entity and branch IDs from shared
 * preferences; course, department and month from the application object; the search text, the
 * current row count and the academic year. Next and Prev change the row count and compare it
 * against totals saved in shared preferences. Each successful response rebuilds the adapter and
 * stores the first row's date list on the application object.
 */
package com.brireto.educationerp.Fragement.HR.AttendanceManagement;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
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

import com.brireto.educationerp.POJO.HR.AttendanceManagement.MonthlyAttendancePOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.HR.AttendanceManagement.MonthlyAttendanceAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All four network callbacks write into the same fields (params, array_monthly_list,
 * monthlyAttendanceAdapter, TOTAL_LIST_ITEMS), so whichever response arrives last decides what the
 * list shows.
 */
public class SearchMonthlyAttendanceFragement extends Fragment{

    ListView list_employee_attendance;
    /**
     * Rebuilt from scratch in each successful response rather than appended to, so a larger page
     * replaces the whole list.
     */
    ArrayList<MonthlyAttendancePOJO> array_monthly_list;
    MonthlyAttendanceAdapter monthlyAttendanceAdapter;
    LinearLayout backbtn;
    /**
     * Shared request map, replaced with a new HashMap before every request, so one request's
     * filters never carry into the next.
     */
    Map<String, String> params;
    AppController appController;
    SharedPreferences sharedpreferences;
    EditText searchView;
    /**
     * Number of rows requested; starts at 10 and moves in steps of 10 through Next and Prev, and
     * the same value is mirrored in display_item_count's text, which is what requests actually
     * send as displayLength.
     */
    public int NUM_ITEMS_PAGE = 10;

    /**
     * TOTALCOUNT string from the status entry of the initial load or of a Next response; search
     * and Prev responses leave it unchanged.
     */
    public String TOTAL_LIST_ITEMS;
    /**
     * display_item_count is a button used only as a label for the current row count; its text is
     * parsed back to an int for comparisons and sent as the request length.
     */
    Button Prev, Next,display_item_count;
    /**
     * Null until the academic-year response sets it; every attendance request passes it as is.
     */
    String active_acdemicID;

    TextView no_data;




    /**
     * Builds the view, wires the back, paging and search handlers, then starts the academic-year
     * request whose callback triggers the first attendance load; the method returns before either
     * response arrives.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragement_search_monthly_attendance,container,false);

        Typeface raleway_semibold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface raleway_regular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        appController = (AppController) getActivity().getApplicationContext();
        // Holds the login entity and branch IDs read for every request, plus the total-count keys
        // this screen writes for Next and Prev.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        no_data=(TextView) view.findViewById(R.id.no_data);
        backbtn = (LinearLayout)view.findViewById(R.id.backbtn);
        // Replaces whatever is in R.id.frame with the month-selection fragment without adding to
        // the back stack, so this screen is not kept.
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment frag = new MonthlyAttendanceFragement();
                FragmentManager fm = getFragmentManager();
                FragmentTransaction fragmentTransaction = fm.beginTransaction();
                fragmentTransaction.replace(R.id.frame, frag);
                fragmentTransaction.commit();
            }
        });
        list_employee_attendance = (ListView) view.findViewById(R.id.list_employee_attendance);
        // Clears the date values held on the application object, so dates from an earlier view
        // stay out until a response stores new ones.
        appController.setDateArray_Api("");
        appController.setMonthly_attendance_Array(null);
        searchView = (EditText) view.findViewById(R.id.searchView);


        Prev = (Button) view.findViewById(R.id.btn_prev);
        Next = (Button) view.findViewById(R.id.btn_next);
        display_item_count = (Button) view.findViewById(R.id.display_item_count);
        // The counter starts at 10 and both paging buttons start disabled; Next is enabled only
        // once the first attendance load succeeds, and Prev once a Next load succeeds.
        display_item_count.setText((String.valueOf(NUM_ITEMS_PAGE)));
        Prev.setEnabled(false);
        Next.setEnabled(false);

        // Next grows the list rather than turning a page: it asks for ten more rows and reloads
        // everything up to that count.
        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Total saved by the initial load in getMonthlyAttendanceData, not by later Next
                // responses, so Next always compares against the first reported total.
                String get_size = sharedpreferences.getString("Total_count_monthly_attendance", "");
                // These handlers never push NUM_ITEMS_PAGE below 10, so this guard passes in
                // normal use.
                if (NUM_ITEMS_PAGE >= 10) {

                    // Example: with a total of 25 and a count of 10, 25 > 10 so the count becomes
                    // 20; then 25 > 20 gives 30; on the next click 25 > 30 fails and Next is
                    // disabled and greyed instead.
                    if (Integer.valueOf(get_size) > Integer.valueOf(display_item_count.getText().toString())) {

                        // The count is raised before the request so displayLength below carries
                        // the new value.
                        NUM_ITEMS_PAGE = NUM_ITEMS_PAGE + 10;
                        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                        params = new HashMap<>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("courseId", (appController.getMonthly_attendance_CourseID()));
                        params.put("departmentId", (appController.getMonthly_attendance_departmentID()));
                        params.put("attDate", (appController.getSelected_Monthdate()));
                        // The current search text is sent, so growing the list keeps any filter
                        // the user typed.
                        params.put("searchKey", searchView.getText().toString());
                        params.put("displayLength", (display_item_count.getText().toString()));
                        params.put("academicyearId", (active_acdemicID));



                        // PostCallWSTask posts params to the URL given to execute and hands the
                        // response text to onRemoteCallComplete.
                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                try {
                                    // A missing key or malformed response throws here, and the
                                    // catch at the end only prints it, leaving the list as it was.
                                    JSONArray jsonArray = new JSONObject(jsonFromNet).getJSONArray("EmployeeAttendanceInformation");
                                    String statuscode_data = jsonArray.getJSONObject(0).getString("StatusCode");
                                    if (statuscode_data.equals("200")) {

                                        JSONObject jsonObject;
                                        array_monthly_list = new ArrayList<>();

                                        // Starts at 1 because entry 0 is the status entry, not an
                                        // employee.
                                        for (int i = 1; i < jsonArray.length(); i++) {
                                            jsonObject = jsonArray.getJSONObject(i);
                                            MonthlyAttendancePOJO monthlyAttendancePOJO = new MonthlyAttendancePOJO();
                                            monthlyAttendancePOJO.setAttendanceID(jsonObject.getString("ATTENDANCEID"));
                                            monthlyAttendancePOJO.setDepartmentID(jsonObject.getString("DEPARTMENTID"));
                                            monthlyAttendancePOJO.setEmployeeID(jsonObject.getString("EMPLOYEEID"));
                                            monthlyAttendancePOJO.setEmployeeNo(jsonObject.getString("EMPLOYEENO"));
                                            monthlyAttendancePOJO.setEmployeeName(jsonObject.getString("FULLNAME"));
                                            monthlyAttendancePOJO.setDateArray(jsonObject.getString("DATEARRAY"));
                                            array_monthly_list.add(monthlyAttendancePOJO);

                                        }
                                        // Saved under a separate UPDATED key that only Prev reads,
                                        // so Next's own comparison keeps using the initial total.
                                        TOTAL_LIST_ITEMS = jsonArray.getJSONObject(0).getString("TOTALCOUNT");
                                        SharedPreferences.Editor editor = sharedpreferences.edit();
                                        editor.putString("UPDATED_Total_count_monthly_attendance", TOTAL_LIST_ITEMS);
                                        editor.apply();
                                        editor.commit();
                                        // After a larger page has loaded there is a smaller one to
                                        // go back to, so Prev is enabled here.
                                        Prev.setEnabled(true);
                                        // Only the first employee's DATEARRAY is kept; its dates
                                        // serve as the column set for all rows. An empty row list
                                        // makes get(0) throw into the catch.
                                        String dateArray=array_monthly_list.get(0).getDateArray();
                                        appController.setDateArray_Api(dateArray);
                                        // Splits on commas, so a value like "a,b,c" gives three
                                        // entries stored on the application object.
                                        String[] dates = dateArray.split("\\,");
                                        int size_date = dates.length;
                                        appController.setMonthly_attendance_Array(dates);
                                        monthlyAttendanceAdapter = new MonthlyAttendanceAdapter(getActivity(), array_monthly_list);
                                        no_data.setVisibility(View.GONE);
                                        list_employee_attendance.setVisibility(View.VISIBLE);
                                        list_employee_attendance.setAdapter(monthlyAttendanceAdapter);
                                        // Scrolls to the first row of the newly added block: with
                                        // a count of 20 the selection is position 10.
                                        list_employee_attendance.setSelection(Integer.valueOf(display_item_count.getText().toString()) - 10);


                                    } else {
                                        // On any status other than "200" the server's message is
                                        // shown as a toast and the current list stays on screen.
                                        String statuscode = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(), statuscode, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        }).execute("https://school-portal.example/services/ManageEmployeeAttendanceService.asmx/GetAllEmployeesMonthlyAttendance");

                    } else {
                        // Reached when the saved total no longer exceeds the count; the count is
                        // not raised, and the pale grey marks the button inactive.
                        Next.setEnabled(false);
                        Next.setTextColor(Color.parseColor("#e9e9e9"));
                    }
                }

            }
        });

        // Prev shrinks the list by ten rows and reloads; at a count of 10 a click does nothing.
        Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the total written by a Next response; Prev is only enabled after such a
                // response, so the key has been written by then.
                String get_size = sharedpreferences.getString("UPDATED_Total_count_monthly_attendance", "");
                if (NUM_ITEMS_PAGE > 10) {
                    // The count is lowered and shown before the check below, so it stays lowered
                    // even when no request follows.
                    NUM_ITEMS_PAGE = NUM_ITEMS_PAGE - 10;
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                    // Example: total 25, count 30 becomes 20, and 25 > 20 fetches 20 rows; from 20
                    // the count becomes 10, and 25 > 10 fetches 10 rows.
                    if (Integer.valueOf(get_size) > Integer.valueOf(display_item_count.getText().toString())) {

                    params = new HashMap<>();
                    params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                    params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                    params.put("courseId", (appController.getMonthly_attendance_CourseID()));
                    params.put("departmentId", (appController.getMonthly_attendance_departmentID()));
                    params.put("attDate", (appController.getSelected_Monthdate()));
                    params.put("searchKey", searchView.getText().toString());
                    params.put("displayLength", (display_item_count.getText().toString()));
                    params.put("academicyearId", (active_acdemicID));


                    // Same response handling as Next, but it neither saves a new total nor touches
                    // Prev.
                    new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                        @Override
                        public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                            try {
                                JSONArray jsonArray = new JSONObject(jsonFromNet).getJSONArray("EmployeeAttendanceInformation");
                                String statuscode_data = jsonArray.getJSONObject(0).getString("StatusCode");
                                if (statuscode_data.equals("200")) {

                                    JSONObject jsonObject;
                                    array_monthly_list = new ArrayList<>();

                                    for (int i = 1; i < jsonArray.length(); i++) {
                                        jsonObject = jsonArray.getJSONObject(i);
                                        MonthlyAttendancePOJO monthlyAttendancePOJO = new MonthlyAttendancePOJO();
                                        monthlyAttendancePOJO.setAttendanceID(jsonObject.getString("ATTENDANCEID"));
                                        monthlyAttendancePOJO.setDepartmentID(jsonObject.getString("DEPARTMENTID"));
                                        monthlyAttendancePOJO.setEmployeeID(jsonObject.getString("EMPLOYEEID"));
                                        monthlyAttendancePOJO.setEmployeeNo(jsonObject.getString("EMPLOYEENO"));
                                        monthlyAttendancePOJO.setEmployeeName(jsonObject.getString("FULLNAME"));
                                        monthlyAttendancePOJO.setDateArray(jsonObject.getString("DATEARRAY"));
                                        array_monthly_list.add(monthlyAttendancePOJO);

                                    }
                                    // As in Next, the date columns come from the first employee
                                    // only.
                                    String dateArray=array_monthly_list.get(0).getDateArray();
                                    appController.setDateArray_Api(dateArray);
                                    String[] dates = dateArray.split("\\,");
                                    int size_date = dates.length;
                                    appController.setMonthly_attendance_Array(dates);
                                    monthlyAttendanceAdapter = new MonthlyAttendanceAdapter(getActivity(), array_monthly_list);
                                    no_data.setVisibility(View.GONE);
                                    list_employee_attendance.setVisibility(View.VISIBLE);
                                    list_employee_attendance.setAdapter(monthlyAttendanceAdapter);
                                    // With a count of 10 after going back, this selects position
                                    // 0, the top of the list.
                                    list_employee_attendance.setSelection(Integer.valueOf(display_item_count.getText().toString()) - 10);
                                    // A smaller list always leaves room to grow again, so Next is
                                    // re-enabled and its normal black text restored.
                                    Next.setEnabled(true);
                                    Next.setTextColor(Color.parseColor("#000000"));

                                } else {
                                    String statuscode = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                    Toast.makeText(getActivity(), statuscode, Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }).execute("https://school-portal.example/services/ManageEmployeeAttendanceService.asmx/GetAllEmployeesMonthlyAttendance");
                } else {
                    // Taken when the saved total does not exceed the already-lowered count; Prev
                    // is disabled and greyed and no reload happens.
                    Prev.setEnabled(false);
                    Prev.setTextColor(Color.parseColor("#e9e9e9"));
                }
            }
            }
        });

        // Only afterTextChanged does work; the other two callbacks are required by TextWatcher and
        // left empty.
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every edit, one request per keystroke, each using the current row
                // count; responses may arrive out of order and the last one to arrive fills the
                // list.
                params = new HashMap<>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("courseId", (appController.getMonthly_attendance_CourseID()));
                params.put("departmentId", (appController.getMonthly_attendance_departmentID()));
                params.put("attDate", (appController.getSelected_Monthdate()));
                // Next and Prev send the same searchKey, so paging after a search keeps the filter.
                params.put("searchKey", (searchView.getText().toString()));
                params.put("displayLength", (display_item_count.getText().toString()));
                params.put("academicyearId", (active_acdemicID));



                // Search results change neither the saved totals nor the enabled state of Next and
                // Prev.
                new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONArray jsonArray = new JSONObject(jsonFromNet).getJSONArray("EmployeeAttendanceInformation");
                            String statuscode_data = jsonArray.getJSONObject(0).getString("StatusCode");
                            if (statuscode_data.equals("200")) {
                                // The list is shown before parsing so that a successful response
                                // with rows replaces any earlier no-data state.
                                no_data.setVisibility(View.GONE);
                                list_employee_attendance.setVisibility(View.VISIBLE);

                                JSONObject jsonObject;
                                array_monthly_list = new ArrayList<>();

                                for (int i = 1; i < jsonArray.length(); i++) {
                                    jsonObject = jsonArray.getJSONObject(i);
                                    MonthlyAttendancePOJO monthlyAttendancePOJO = new MonthlyAttendancePOJO();
                                    monthlyAttendancePOJO.setAttendanceID(jsonObject.getString("ATTENDANCEID"));
                                    monthlyAttendancePOJO.setDepartmentID(jsonObject.getString("DEPARTMENTID"));
                                    monthlyAttendancePOJO.setEmployeeID(jsonObject.getString("EMPLOYEEID"));
                                    monthlyAttendancePOJO.setEmployeeNo(jsonObject.getString("EMPLOYEENO"));
                                    monthlyAttendancePOJO.setEmployeeName(jsonObject.getString("FULLNAME"));
                                    monthlyAttendancePOJO.setDateArray(jsonObject.getString("DATEARRAY"));
                                    array_monthly_list.add(monthlyAttendancePOJO);

                                }
                                // A "200" response with only the status entry means no employee
                                // matched; without this check get(0) below would throw.
                                if (array_monthly_list.isEmpty()) {
                                    no_data.setVisibility(View.VISIBLE);
                                    list_employee_attendance.setVisibility(View.GONE);
                                    return;
                                }
                                // The date columns are refreshed from the first matching employee,
                                // so they follow the filtered result.
                                String dateArray=array_monthly_list.get(0).getDateArray();
                                appController.setDateArray_Api(dateArray);
                                String[] dates = dateArray.split("\\,");
                                int size_date = dates.length;
                                appController.setMonthly_attendance_Array(dates);
                                monthlyAttendanceAdapter = new MonthlyAttendanceAdapter(getActivity(), array_monthly_list);
                                // No setSelection here, so the list keeps the position the
                                // ListView chooses after the adapter is set.
                                list_employee_attendance.setAdapter(monthlyAttendanceAdapter);

                            } else {
                                // A non-200 status hides the list and shows the no-data label as
                                // well as the server message.
                                no_data.setVisibility(View.VISIBLE);
                                list_employee_attendance.setVisibility(View.GONE);
                                String statuscode = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getActivity(), statuscode, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }).execute("https://school-portal.example/services/ManageEmployeeAttendanceService.asmx/GetAllEmployeesMonthlyAttendance");

                }
        });


        // The academic-year request sends only entity and branch, unlike the attendance requests.
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    // Entry 0 of AcademicYearList is again a status entry; rows start at index 1.
                    JSONArray jsonArray = new JSONObject(jsonFromNet).getJSONArray("AcademicYearList");
                    String statuscode_data = jsonArray.getJSONObject(0).getString("StatusCode");
                    if (statuscode_data.equals("200")) {
                        JSONObject jsonObject;
                        // Only the first listed academic year is used; with a status-only response
                        // getJSONObject(1) throws and no attendance load starts.
                        jsonObject = jsonArray.getJSONObject(1);
                        active_acdemicID = jsonObject.getString("ACADEMICID");
                        // The attendance load runs from inside this callback, so active_acdemicID
                        // is already set when it builds its parameters.
                        getMonthlyAttendanceData();

                    } else {
                        String statuscode=jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), statuscode, Toast.LENGTH_SHORT).show();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }).execute("https://school-portal.example/services/CommonData.asmx/GetAcademicYearList");

        return view;
    }



    /**
     * Initial attendance load, called only after the academic year is known; it saves the total
     * that Next compares against and enables Next on success.
     */
    private void getMonthlyAttendanceData() {
             params = new HashMap<>();
             params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
             params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
             params.put("courseId", (appController.getMonthly_attendance_CourseID()));
             params.put("departmentId", (appController.getMonthly_attendance_departmentID()));
             params.put("attDate", (appController.getSelected_Monthdate()));
             // An empty search key is sent regardless of the search box, so the first load is
             // unfiltered.
             params.put("searchKey", "");
             params.put("displayLength", (display_item_count.getText().toString()));
             params.put("academicyearId", (active_acdemicID));

             // Writes each request parameter to the error log channel before the call.
             Log.e("PAram ", " ***");
             Log.e("entityId ",  String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
             Log.e("branchId ", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
             Log.e("courseId ",  (appController.getMonthly_attendance_CourseID()));
             Log.e("departmentId ", (appController.getMonthly_attendance_departmentID()));
             Log.e("attDate ", (appController.getSelected_Monthdate()));
             Log.e("searchKey ", "");
             Log.e("displayLength ", (display_item_count.getText().toString()));
             Log.e("academicyearId ", (active_acdemicID));


             // Response layout matches the other attendance handlers.
             new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                 @Override
                 public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                     try {
                         JSONArray jsonArray = new JSONObject(jsonFromNet).getJSONArray("EmployeeAttendanceInformation");
                         // entry 0 carries the status and total count, employee rows follow
                         String statuscode_data = jsonArray.getJSONObject(0).getString("StatusCode");
                         if (statuscode_data.equals("200")) {
                             no_data.setVisibility(View.GONE);
                             list_employee_attendance.setVisibility(View.VISIBLE);
                             // Next becomes usable only after this first successful load.
                             Next.setEnabled(true);
                             JSONObject jsonObject;
                             array_monthly_list = new ArrayList<>();
                             // Collects every row's DATEARRAY alongside the POJOs.
                             List<String> list = new ArrayList<String>();
                             for (int i = 1; i < jsonArray.length(); i++) {
                                 jsonObject = jsonArray.getJSONObject(i);
                                 MonthlyAttendancePOJO monthlyAttendancePOJO = new MonthlyAttendancePOJO();
                                 monthlyAttendancePOJO.setAttendanceID(jsonObject.getString("ATTENDANCEID"));
                                 monthlyAttendancePOJO.setDepartmentID(jsonObject.getString("DEPARTMENTID"));
                                 monthlyAttendancePOJO.setEmployeeID(jsonObject.getString("EMPLOYEEID"));
                                 monthlyAttendancePOJO.setEmployeeNo(jsonObject.getString("EMPLOYEENO"));
                                 monthlyAttendancePOJO.setEmployeeName(jsonObject.getString("FULLNAME"));
                                 monthlyAttendancePOJO.setDateArray(jsonObject.getString("DATEARRAY"));
                                 list.add(jsonObject.getString("DATEARRAY"));
                                 array_monthly_list.add(monthlyAttendancePOJO);

                             }
                             // TOTALCOUNT is stored as a string; Next parses it with
                             // Integer.valueOf on each click.
                             TOTAL_LIST_ITEMS = jsonArray.getJSONObject(0).getString("TOTALCOUNT");
                             SharedPreferences.Editor editor = sharedpreferences.edit();
                             // This key is the one Next reads; Prev reads the separate UPDATED key
                             // written by Next's responses.
                             editor.putString("Total_count_monthly_attendance", TOTAL_LIST_ITEMS);
                             editor.apply();
                             editor.commit();
                             // The first employee's comma-separated dates become the shared date
                             // columns on the application object, as in the other handlers.
                             String dateArray=array_monthly_list.get(0).getDateArray();
                             appController.setDateArray_Api(dateArray);
                             String[] dates = dateArray.split("\\,");
                             int size_date = dates.length;
                             appController.setMonthly_attendance_Array(dates);
                             // A new adapter is created on each load instead of updating the old
                             // one's data.
                             monthlyAttendanceAdapter = new MonthlyAttendanceAdapter(getActivity(), array_monthly_list);
                             list_employee_attendance.setAdapter(monthlyAttendanceAdapter);




                         } else {
                             // A non-200 status hides the list, shows the no-data label and keeps
                             // Next disabled, so paging cannot start on an empty result.
                             no_data.setVisibility(View.VISIBLE);
                             list_employee_attendance.setVisibility(View.GONE);
                             Next.setEnabled(false);
                             String statuscode = jsonArray.getJSONObject(0).getString("DisplayMessage");
                             Toast.makeText(getActivity(), statuscode, Toast.LENGTH_SHORT).show();
                         }
                     } catch (Exception e) {
                         // Any parse error is printed only; the view keeps whatever state it had
                         // before the callback.
                         e.printStackTrace();
                     }

                 }
             }).execute("https://school-portal.example/services/ManageEmployeeAttendanceService.asmx/GetAllEmployeesMonthlyAttendance");




    }



}
