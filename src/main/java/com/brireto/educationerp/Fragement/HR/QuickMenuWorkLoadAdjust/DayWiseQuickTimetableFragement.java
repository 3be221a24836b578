/*
 * Shows one employee's lectures for a chosen weekday as a list, with a weekday spinner, a search
 * box and Next/Prev buttons that enlarge or shrink how many rows are fetched. Creating the view
 * starts two asynchronous POST requests: one stores the active academic year id in
 * current_academicID, the other fills the weekday spinner. Picking a day writes its id and name
 * into the shared AppController and calls SearchGetDayWiseList, which posts the filter map and
 * rebuilds the list adapter. Next, Prev and the search watcher each build the same parameter map
 * and call the same service, reading the weekday back from AppController and the row count from
 * display_item_count. The row totals that paging compares against are passed between callbacks
 * through SharedPreferences.
 */
package com.brireto.educationerp.Fragement.HR.QuickMenuWorkLoadAdjust;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.POJO.HR.PayrollManagement.DayofWeekPOJO;
import com.brireto.educationerp.POJO.HR.QuickMenuTimeTable.DayWiseTimeTablePOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.HR.QuickMenuWorkloadAdjust.DayOfWeekAdapter;
import com.brireto.educationerp.adapter.HR.QuickMenuWorkloadAdjust.DayWiseTimeTableAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every listener is an anonymous class set up inside onCreateView, so all of them share the fields
 * below rather than passing values to each other.
 */
public class DayWiseQuickTimetableFragement extends Fragment {

    AppController appController;
    SharedPreferences sharedpreferences;
    ImageView close;
    Button display_item_count, Prev, Next;
    LinearLayout create_salary_slip, searchview, search_day_wise, search_slip;
    FloatingActionButton search;
    EditText searchView;
    /**
     * Reassigned to a fresh HashMap before each request, so building a new request never alters a
     * map already given to an earlier task.
     */
    Map<String, String> params;
    /**
     * Filled from the weekday response in the same order the spinner adapter receives it, so a
     * spinner position indexes straight into this list.
     */
    ArrayList<DayofWeekPOJO> array_days;
    /**
     * Replaced with a new list by every successful load, and a new adapter is then built around it
     * instead of updating the old one.
     */
    ArrayList<DayWiseTimeTablePOJO> array_timetable_list;
    DayOfWeekAdapter dayOfWeekAdapter;
    Spinner days_week;
    /**
     * Set only by the academic-year callback, from the first year row of the response; every
     * timetable request sends current_academicID as academicyearId.
     */
    String current_academicName, current_academicID;
    EditText search_text;
    ListView list_lecture;
    TextView no_data;
    DayWiseTimeTableAdapter dayWiseTimeTableAdapter;
    /**
     * Number of rows asked for per request, starting at 10 and moving in steps of 10. Prev only
     * subtracts while it is above 10, so it never drops below 10.
     */
    public int NUM_ITEMS_PAGE = 10;
    /**
     * Total row count reported by the last successful load or Next response, read from the first
     * data row's TotalCount field.
     */
    public String TOTAL_LIST_ITEMS;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every view lookup and listener hookup below runs inside this method, and it returns the
        // inflated view at the end.
        View view = inflater.inflate(R.layout.fragement_day_wise, container, false);
        appController = (AppController) getActivity().getApplicationContext();
        // Login data such as entity, branch and employee ids, plus the paging totals written
        // below, all live in this "EducationERP" preferences file.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        searchview = (LinearLayout) view.findViewById(R.id.searchview);
        search = (FloatingActionButton) view.findViewById(R.id.fab_search);
        Prev = (Button) view.findViewById(R.id.btn_prev);
        Next = (Button) view.findViewById(R.id.btn_next);
        display_item_count = (Button) view.findViewById(R.id.display_item_count);
        // The button label, not NUM_ITEMS_PAGE itself, is what every request sends as
        // displayLength, so the two are updated together.
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
        // Both paging buttons start disabled; Next is enabled only by a successful list load, and
        // Prev only by a successful Next.
        Prev.setEnabled(false);
        Next.setEnabled(false);
        days_week = (Spinner) view.findViewById(R.id.days_week);
        search_day_wise = (LinearLayout) view.findViewById(R.id.search_day_wise);
        list_lecture = (ListView) view.findViewById(R.id.list_lecture);

        // Tapping this layout reloads the selected day with an empty search key and the current
        // displayLength, ignoring any typed text.
        search_day_wise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchGetDayWiseList();
            }
        });

        // The search button only reveals the search bar; requests start once the text changes.
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchview.setVisibility(View.VISIBLE);
            }
        });

        search_text = (EditText) view.findViewById(R.id.search_text);
        close = (ImageView) view.findViewById(R.id.close);
        // Closing hides the bar and clears the text. Clearing the text fires the watcher below,
        // which reloads the list with an empty search key.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchview.setVisibility(View.GONE);
                search_text.setText("");
            }
        });

        no_data = (TextView) view.findViewById(R.id.no_data);

        params = new HashMap<>();
        // getInt falls back to 0 when the login id is missing, so the request is still sent,
        // carrying "0".
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));

        Log.e("param ", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)) + " ** " + String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        // Requests are asynchronous, and the callback runs later with the raw response text.
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String response) throws JSONException {
                try {
                    JSONObject object = new JSONObject(response);
                    // Responses put a status object at index 0. Data rows start at index 1, and
                    // only the first year row (index 1) is kept.
                    JSONArray array = object.getJSONArray("ManageJobInformation");
                    String code = array.getJSONObject(0).getString("StatusCode");
                    if (code.equals("200")) {
                        current_academicID = array.getJSONObject(1).getString("ACADEMICID");
                        current_academicName = array.getJSONObject(1).getString("ACADEMICNAME");
                    } else {
                        String msg = array.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://school-erp.example/services/ManageJobsService.asmx/GetActiveAcademicYearList");

        // A fresh empty map, so the weekday request carries no parameters while the academic-year
        // request keeps its own filled map.
        params = new HashMap<>();
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String response) throws JSONException {
                try {
                    JSONObject object = new JSONObject(response);
                    JSONArray array = object.getJSONArray("TimeTableInformation");
                    String code = array.getJSONObject(0).getString("StatusCode");
                    if (code.equals("200")) {
                        array_days = new ArrayList<>();
                        // Starts at 1 to skip the status object; each remaining element becomes
                        // one spinner entry.
                        for (int i = 1; i < array.length(); i++) {
                            JSONObject jsonObject = array.getJSONObject(i);
                            DayofWeekPOJO pojo = new DayofWeekPOJO();
                            pojo.setDayId(jsonObject.getString("DAYID"));
                            pojo.setDayName(jsonObject.getString("DAYNAME"));
                            Log.e("Day Id ", jsonObject.getString("DAYID"));
                            array_days.add(pojo);
                        }
                        // Seeds AppController's weekday name with the first day in the response
                        // before the user picks anything.
                        appController.setTimeTable_WEEKDAY(array.getJSONObject(1).getString("DAYNAME"));
                        dayOfWeekAdapter = new DayOfWeekAdapter(getActivity(), array_days);
                        // Setting the adapter makes the spinner report its first item as selected,
                        // which triggers the first timetable load through the listener below.
                        days_week.setAdapter(dayOfWeekAdapter);
                    } else {
                        String msg = array.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://school-erp.example/services/ManageTimeTableService.asmx/FillWeekDays");

        // Each selection, including the first one the spinner reports after the adapter is set,
        // updates AppController and reloads the list for that day.
        days_week.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // array_days is already filled here because the adapter, and so any selection,
                // only exists after the weekday response has been parsed.
                appController.setQuickMyTimeTableDayWiseSpinnerId(array_days.get(position).getDayId());
                appController.setQuickMyTimeTableDayWiseSpinnerName(array_days.get(position).getDayName());
                // The weekday id is what requests send, read back through
                // getQuickMyTimeTableDayWiseSpinnerId; the names are kept for other screens that
                // read AppController.
                appController.setTimeTable_WEEKDAY(array_days.get(position).getDayName());
                SearchGetDayWiseList();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Next widens the request by 10 rows and reloads while the total reported by the last full
        // load exceeds the rows already asked for. With a total of 25, clicks go 10 to 20, then 20
        // to 30, and a third click finds 25 not above 30 and disables Next.
        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Written by SearchGetDayWiseList. Next stays disabled until that load succeeds,
                // and the same callback stores this count.
                String total_count = sharedpreferences.getString("Total_count_day_wise_timetable", "");
                if (NUM_ITEMS_PAGE >= 10) {
                    // Compares against the label text rather than NUM_ITEMS_PAGE; both hold the
                    // same number because they are set together.
                    if (Integer.valueOf(total_count) > Integer.valueOf(display_item_count.getText().toString())) {
                        // The page size grows before the request, so the server is asked for all
                        // rows so far (for example 20), not just the next 10.
                        NUM_ITEMS_PAGE = NUM_ITEMS_PAGE + 10;
                        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                        params = new HashMap<>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                        params.put("weekday", appController.getQuickMyTimeTableDayWiseSpinnerId());
                        params.put("academicyearId", current_academicID);
                        params.put("isEnableOddEvencontext", sharedpreferences.getString(getString(R.string.key_login_isOddEven), ""));
                        params.put("parityTypecontext", appController.getLoginUserParity());
                        // displayLength now holds the enlarged count just written to the label.
                        params.put("displayLength", display_item_count.getText().toString());
                        // The current search text is sent too, so paging keeps any filter the user
                        // typed.
                        params.put("searchKey", search_text.getText().toString());
                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String response) throws JSONException {
                                try {
                                    JSONObject object = new JSONObject(response);
                                    JSONArray array_filter_data = object.getJSONArray("TimeTableInformation");
                                    String code = array_filter_data.getJSONObject(0).getString("StatusCode");
                                    if (code.equals("200")) {
                                        array_timetable_list = new ArrayList<>();
                                        // Same row mapping as the other loads: index 0 is status,
                                        // and each later element becomes one lecture entry.
                                        for (int i = 1; i < array_filter_data.length(); i++) {
                                            JSONObject jsonObject = array_filter_data.getJSONObject(i);
                                            DayWiseTimeTablePOJO pojo = new DayWiseTimeTablePOJO();
                                            pojo.setLectureId(jsonObject.getString("LECTUREID"));
                                            pojo.setClassTiming(jsonObject.getString("ClassTiming"));
                                            pojo.setBatchID(jsonObject.getString("BATCHID"));
                                            pojo.setSectionID(jsonObject.getString("SECTIONID"));
                                            pojo.setBatchName(jsonObject.getString("BATCHNAME"));
                                            pojo.setSectionName(jsonObject.getString("SECTIONNAME"));
                                            pojo.setSubjectId(jsonObject.getString("SUBJECTID"));
                                            pojo.setSubjectName(jsonObject.getString("SUBJECTNAME"));
                                            pojo.setDivisionId(jsonObject.getString("DIVISIONID"));
                                            pojo.setDivisionNAme(jsonObject.getString("DIVISIONNAME"));
                                            pojo.setLabType(jsonObject.getString("EMPROOMLABTYPE"));
                                            pojo.setClassTimeId(jsonObject.getString("CLASSTIMEID"));
                                            pojo.setAcademicId(jsonObject.getString("ACADEMICID"));
                                            pojo.setLabId(jsonObject.getString("LABID"));
                                            pojo.setCourseId(jsonObject.getString("COURSEID"));
                                            pojo.setSubjectId(jsonObject.getString("SUBJECTID"));
                                            array_timetable_list.add(pojo);
                                        }
                                        // TotalCount is read from the first data row. If a "200"
                                        // response holds no rows, this lookup throws and the catch
                                        // below skips the rest, leaving the old list on screen.
                                        TOTAL_LIST_ITEMS = array_filter_data.getJSONObject(1).getString("TotalCount");
                                        SharedPreferences.Editor editor = sharedpreferences.edit();
                                        // Stored under a separate UPDATED key, which Prev compares
                                        // against instead of the count saved by
                                        // SearchGetDayWiseList.
                                        editor.putString("UPDATED_Total_count_day_wise_timetable", TOTAL_LIST_ITEMS);
                                        editor.apply();
                                        editor.commit();
                                        // After the list has grown beyond one page, Prev becomes
                                        // usable.
                                        Prev.setEnabled(true);
                                        dayWiseTimeTableAdapter = new DayWiseTimeTableAdapter(getActivity(), array_timetable_list);
                                        list_lecture.setAdapter(dayWiseTimeTableAdapter);
                                        // Scrolls to the first row of the newly added block:
                                        // asking for 20 rows selects index 10, and asking for 30
                                        // selects index 20.
                                        list_lecture.setSelection(Integer.valueOf(display_item_count.getText().toString()) - 10);
                                    } else {
                                        String msg = array_filter_data.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).execute("https://school-erp.example/services/ManageTimeTableService.asmx/GetTimeTableDayWiseForEmployee");
                    } else {
                        // The label is greyed to match the disabled state. Prev turns Next back on
                        // after a successful shrink.
                        Next.setEnabled(false);
                        Next.setTextColor(Color.parseColor("#e9e9e9"));
                    }
                }
            }
        });

        // Prev shrinks the request by 10 rows and reloads, but only while more than 10 rows are
        // requested. At 10 a click does nothing.
        Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the Next callback writes this key, so it reflects the total seen during the
                // last Next load.
                String updated_total_count = sharedpreferences.getString("UPDATED_Total_count_day_wise_timetable", "");
                if (NUM_ITEMS_PAGE > 10) {
                    // The size is reduced before the comparison below. From 30 it becomes 20, and
                    // with a total of 25 the check 25 > 20 passes, so 20 rows are fetched.
                    NUM_ITEMS_PAGE = NUM_ITEMS_PAGE - 10;
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                    // When the stored total is not above the reduced size, for example a total of
                    // 15 after going from 20 to 10, no request is sent and Prev is disabled
                    // instead.
                    if (Integer.valueOf(updated_total_count) > Integer.valueOf(display_item_count.getText().toString())) {
                        params = new HashMap<>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                        params.put("weekday", appController.getQuickMyTimeTableDayWiseSpinnerId());
                        params.put("academicyearId", current_academicID);
                        params.put("isEnableOddEvencontext", sharedpreferences.getString(getString(R.string.key_login_isOddEven), ""));
                        params.put("parityTypecontext", appController.getLoginUserParity());
                        params.put("displayLength", display_item_count.getText().toString());
                        params.put("searchKey", search_text.getText().toString());
                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String response) throws JSONException {
                                try {
                                    JSONObject object = new JSONObject(response);
                                    JSONArray array_filter_data = object.getJSONArray("TimeTableInformation");
                                    String code = array_filter_data.getJSONObject(0).getString("StatusCode");
                                    if (code.equals("200")) {
                                        array_timetable_list = new ArrayList<>();
                                        for (int i = 1; i < array_filter_data.length(); i++) {
                                            JSONObject jsonObject = array_filter_data.getJSONObject(i);
                                            DayWiseTimeTablePOJO pojo = new DayWiseTimeTablePOJO();
                                            pojo.setLectureId(jsonObject.getString("LECTUREID"));
                                            pojo.setClassTiming(jsonObject.getString("ClassTiming"));
                                            pojo.setBatchID(jsonObject.getString("BATCHID"));
                                            pojo.setSectionID(jsonObject.getString("SECTIONID"));
                                            pojo.setBatchName(jsonObject.getString("BATCHNAME"));
                                            pojo.setSectionName(jsonObject.getString("SECTIONNAME"));
                                            pojo.setSubjectId(jsonObject.getString("SUBJECTID"));
                                            pojo.setSubjectName(jsonObject.getString("SUBJECTNAME"));
                                            pojo.setDivisionId(jsonObject.getString("DIVISIONID"));
                                            pojo.setDivisionNAme(jsonObject.getString("DIVISIONNAME"));
                                            pojo.setLabType(jsonObject.getString("EMPROOMLABTYPE"));
                                            pojo.setClassTimeId(jsonObject.getString("CLASSTIMEID"));
                                            pojo.setAcademicId(jsonObject.getString("ACADEMICID"));
                                            pojo.setLabId(jsonObject.getString("LABID"));
                                            pojo.setCourseId(jsonObject.getString("COURSEID"));
                                            pojo.setSubjectId(jsonObject.getString("SUBJECTID"));
                                            array_timetable_list.add(pojo);
                                        }
                                        dayWiseTimeTableAdapter = new DayWiseTimeTableAdapter(getActivity(), array_timetable_list);
                                        list_lecture.setAdapter(dayWiseTimeTableAdapter);
                                        // Same scroll rule as Next: asking for 20 rows selects
                                        // index 10, the start of the last block of 10.
                                        list_lecture.setSelection(Integer.valueOf(display_item_count.getText().toString()) - 10);
                                        // A successful shrink means more rows exist beyond the
                                        // current size, so Next is enabled and its normal colour
                                        // restored.
                                        Next.setEnabled(true);
                                        Next.setTextColor(Color.parseColor("#000000"));
                                    } else {
                                        String msg = array_filter_data.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).execute("https://school-erp.example/services/ManageTimeTableService.asmx/GetTimeTableDayWiseForEmployee");
                    } else {
                        Prev.setEnabled(false);
                        Prev.setTextColor(Color.parseColor("#e9e9e9"));
                    }
                }
            }
        });

        // Only afterTextChanged does work. It sends a request on every edit, including each typed
        // character and the clearing done by the close button.
        search_text.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Same parameters as the other loads, but searchKey carries the typed text and
                // displayLength the current page size.
                params = new HashMap<>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("weekday", appController.getQuickMyTimeTableDayWiseSpinnerId());
                params.put("academicyearId", current_academicID);
                params.put("isEnableOddEvencontext", sharedpreferences.getString(getString(R.string.key_login_isOddEven), ""));
                params.put("parityTypecontext", appController.getLoginUserParity());
                params.put("displayLength", display_item_count.getText().toString());
                params.put("searchKey", search_text.getText().toString());

                Log.e("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                Log.e("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                Log.e("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                Log.e("weekday", appController.getQuickMyTimeTableDayWiseSpinnerId());
                Log.e("academicyearId", current_academicID);
                Log.e("isEnableOddEvencontext", sharedpreferences.getString(getString(R.string.key_login_isOddEven), ""));
                Log.e("parityTypecontext", appController.getLoginUserParity());
                Log.e("displayLength", display_item_count.getText().toString());
                Log.e("searchKey", search_text.getText().toString());

                // Responses can arrive in any order, so with fast typing the list shows whichever
                // response comes back last.
                new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String response) throws JSONException {
                        try {
                            JSONObject object = new JSONObject(response);
                            JSONArray array_filter_data = object.getJSONArray("TimeTableInformation");
                            String code = array_filter_data.getJSONObject(0).getString("StatusCode");
                            // On success the no-data label is hidden and the list rebuilt. Search
                            // results leave the stored totals and the Next/Prev states untouched.
                            if (code.equals("200")) {
                                no_data.setVisibility(View.GONE);
                                list_lecture.setVisibility(View.VISIBLE);
                                array_timetable_list = new ArrayList<>();
                                for (int i = 1; i < array_filter_data.length(); i++) {
                                    JSONObject jsonObject = array_filter_data.getJSONObject(i);
                                    DayWiseTimeTablePOJO pojo = new DayWiseTimeTablePOJO();
                                    pojo.setLectureId(jsonObject.getString("LECTUREID"));
                                    pojo.setClassTiming(jsonObject.getString("ClassTiming"));
                                    pojo.setBatchID(jsonObject.getString("BATCHID"));
                                    pojo.setSectionID(jsonObject.getString("SECTIONID"));
                                    pojo.setBatchName(jsonObject.getString("BATCHNAME"));
                                    pojo.setSectionName(jsonObject.getString("SECTIONNAME"));
                                    pojo.setSubjectId(jsonObject.getString("SUBJECTID"));
                                    pojo.setSubjectName(jsonObject.getString("SUBJECTNAME"));
                                    pojo.setDivisionId(jsonObject.getString("DIVISIONID"));
                                    pojo.setDivisionNAme(jsonObject.getString("DIVISIONNAME"));
                                    pojo.setLabType(jsonObject.getString("EMPROOMLABTYPE"));
                                    pojo.setClassTimeId(jsonObject.getString("CLASSTIMEID"));
                                    pojo.setAcademicId(jsonObject.getString("ACADEMICID"));
                                    pojo.setLabId(jsonObject.getString("LABID"));
                                    pojo.setCourseId(jsonObject.getString("COURSEID"));
                                    pojo.setSubjectId(jsonObject.getString("SUBJECTID"));
                                    array_timetable_list.add(pojo);
                                }
                                dayWiseTimeTableAdapter = new DayWiseTimeTableAdapter(getActivity(), array_timetable_list);
                                list_lecture.setAdapter(dayWiseTimeTableAdapter);
                            } else {
                                no_data.setVisibility(View.VISIBLE);
                                list_lecture.setVisibility(View.GONE);
                                String msg = array_filter_data.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://school-erp.example/services/ManageTimeTableService.asmx/GetTimeTableDayWiseForEmployee");
            }
        });

        return view;
    }

    /**
     * Logs a long string in pieces of at most 3000 characters by logging the head and recursing on
     * the rest. A 7000-character response logs as 3000, 3000 and 1000.
     */
    public void logLargeString(String str) {
        if (str.length() > 3000) {
            Log.e("Response  ", str.substring(0, 3000));
            logLargeString(str.substring(3000));
        } else {
            Log.e("Response ", str);
        }
    }

    /**
     * Reloads the selected day's lectures without a search filter. This is the path used by the
     * spinner and the search-day button, and the only one that saves the total Next pages against.
     */
    private void SearchGetDayWiseList() {
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
        // The weekday id comes from AppController, so this must run after the spinner listener has
        // stored a selection. Before that it sends whatever AppController already held.
        params.put("weekday", appController.getQuickMyTimeTableDayWiseSpinnerId());
        params.put("academicyearId", current_academicID);
        params.put("isEnableOddEvencontext", sharedpreferences.getString(getString(R.string.key_login_isOddEven), ""));
        params.put("parityTypecontext", appController.getLoginUserParity());
        params.put("displayLength", display_item_count.getText().toString());
        // The search key is always sent empty here, so this load lists the whole day regardless of
        // the search box.
        params.put("searchKey", "");
        Log.e("entityId 544", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        Log.e("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        Log.e("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
        Log.e("weekday", appController.getQuickMyTimeTableDayWiseSpinnerId());
        Log.e("academicyearId", current_academicID + " ***");
        Log.e("isEnableOddEvencontext", sharedpreferences.getString(getString(R.string.key_login_isOddEven), ""));
        Log.e("parityTypecontext", appController.getLoginUserParity());
        Log.e("displayLength", display_item_count.getText().toString());
        Log.e("searchKey", "");
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String response) throws JSONException {
                try {
                    JSONObject object = new JSONObject(response);
                    // The full response is logged in chunks through logLargeString before parsing.
                    logLargeString(object.toString());
                    JSONArray array = object.getJSONArray("TimeTableInformation");
                    String code = array.getJSONObject(0).getString("StatusCode");
                    if (code.equals("200")) {
                        no_data.setVisibility(View.GONE);
                        list_lecture.setVisibility(View.VISIBLE);
                        // Next is enabled in the same callback that saves the total Next will
                        // read.
                        Next.setEnabled(true);
                        array_timetable_list = new ArrayList<>();
                        for (int i = 1; i < array.length(); i++) {
                            JSONObject jsonObject = array.getJSONObject(i);
                            DayWiseTimeTablePOJO pojo = new DayWiseTimeTablePOJO();
                            pojo.setLectureId(jsonObject.getString("LECTUREID"));
                            pojo.setClassTiming(jsonObject.getString("ClassTiming"));
                            pojo.setBatchID(jsonObject.getString("BATCHID"));
                            pojo.setSectionID(jsonObject.getString("SECTIONID"));
                            pojo.setBatchName(jsonObject.getString("BATCHNAME"));
                            pojo.setSectionName(jsonObject.getString("SECTIONNAME"));
                            pojo.setSubjectId(jsonObject.getString("SUBJECTID"));
                            pojo.setSubjectName(jsonObject.getString("SUBJECTNAME"));
                            pojo.setDivisionId(jsonObject.getString("DIVISIONID"));
                            pojo.setDivisionNAme(jsonObject.getString("DIVISIONNAME"));
                            pojo.setLabType(jsonObject.getString("EMPROOMLABTYPE"));
                            pojo.setClassTimeId(jsonObject.getString("CLASSTIMEID"));
                            pojo.setAcademicId(jsonObject.getString("ACADEMICID"));
                            pojo.setLabId(jsonObject.getString("LABID"));
                            pojo.setCourseId(jsonObject.getString("COURSEID"));
                            pojo.setSubjectId(jsonObject.getString("SUBJECTID"));
                            array_timetable_list.add(pojo);
                        }
                        // TotalCount comes from the first data row, the same place the Next
                        // callback reads it.
                        TOTAL_LIST_ITEMS = array.getJSONObject(1).getString("TotalCount");
                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        // Saved under the key Next reads, not the UPDATED key Prev reads.
                        editor.putString("Total_count_day_wise_timetable", TOTAL_LIST_ITEMS);
                        editor.apply();
                        editor.commit();
                        // A new adapter replaces the old one, so the list shows exactly the rows
                        // in this response.
                        dayWiseTimeTableAdapter = new DayWiseTimeTableAdapter(getActivity(), array_timetable_list);
                        list_lecture.setAdapter(dayWiseTimeTableAdapter);
                    } else {
                        // A non-"200" status hides the list, shows the no-data label and disables
                        // Next, so paging cannot start from an empty result.
                        no_data.setVisibility(View.VISIBLE);
                        list_lecture.setVisibility(View.GONE);
                        Next.setEnabled(false);
                        String msg = array.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://school-erp.example/services/ManageTimeTableService.asmx/GetTimeTableDayWiseForEmployee");
    }
}
