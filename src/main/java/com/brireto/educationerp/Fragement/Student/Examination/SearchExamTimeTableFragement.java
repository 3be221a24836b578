/*
 * Loads exam timetable rows from a web service into a list, with Prev and Next buttons and a live
 * search box. Each request posts the entity and branch ids from SharedPreferences and the academic
 * year, batch and section ids from AppController. A string flag on AppController picks the create
 * flow or the plain flow, and with it which ids are sent and which preference keys hold the
 * totals. Paging uses no offsets: it raises or lowers the requested row count (displayLength) in
 * steps of 10 and replaces the whole list with each response. The total saved by the first load
 * gates Next, and Next saves a second total under an UPDATED key that gates Prev. In every
 * response, element 0 of the array holds StatusCode and DisplayMessage and the later elements are
 * rows.
 */
package com.brireto.educationerp.Fragement.Student.Examination;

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

import com.brireto.educationerp.POJO.Student.Examination.ExamTimeTablePOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Student.Examination.ExamTimeTableAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the view references and paging state for one screen; every request goes to the same
 * service method and every response is parsed into ExamTimeTablePOJO rows the same way.
 */
public class SearchExamTimeTableFragement extends Fragment{
    LinearLayout backBtn;
    /**
     * Last TotalCount read from a response, kept as the server's text; set by the first loads, by
     * Next and by the plain-flow Prev, then copied into SharedPreferences, where the buttons read
     * the totals from.
     */
    public String TOTAL_LIST_ITEMS;
    EditText searchView;
    SharedPreferences sharedpreferences;
    /**
     * Rows of the latest successful response; each success builds a new list instead of adding to
     * this one, so the screen shows only what the last request returned.
     */
    ArrayList<ExamTimeTablePOJO> array_exam_timetable;
    ListView list_exam_timetable;
    ExamTimeTableAdapter examTimeTableAdapter;
    /**
     * display_item_count serves as a label: its text is the row count sent as displayLength, and
     * the Next and Prev checks parse it back, so it must stay equal to NUM_ITEMS_PAGE.
     */
    Button Prev, Next, display_item_count;
    View customView;
    AppController appController;
    AlertDialog dialog;
    /**
     * Request body, rebuilt as a new map before each call, so only the latest request's values are
     * held here.
     */
    Map<String, String> params;
    TextView no_data, error;
    /**
     * Rows asked for per request; starts at 10 and moves by 10 on Next and Prev. Within this class
     * it never falls below 10, because Prev lowers it only while it is above 10.
     */
    public int NUM_ITEMS_PAGE = 10; // Number of items to display

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_search_exam_timetable, container, false);
        // The cast requires the application object to be an AppController; it supplies the flow
        // flag and the ids that each request sends.
        appController = (AppController) getActivity().getApplicationContext();
        // The preference file read for the login entity and branch ids and used to store the
        // totals that gate paging.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        searchView = (EditText) view.findViewById(R.id.searchView);
        Prev = (Button) view.findViewById(R.id.btn_prev);
        Next = (Button) view.findViewById(R.id.btn_next);
        display_item_count = (Button) view.findViewById(R.id.display_item_count);
        // Seeds the label with "10", so the first load asks for 10 rows.
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
        // Both paging buttons start disabled. A successful first load turns on Next, and only a
        // successful Next turns on Prev, which is also the step that writes the UPDATED total Prev
        // reads.
        Prev.setEnabled(false);
        Next.setEnabled(false);
        backBtn = (LinearLayout) view.findViewById(R.id.backBtn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back replaces this fragment with ExamTimeTableFragement in the frame container
                // and commits at once.
                ExamTimeTableFragement fragement = new ExamTimeTableFragement();
                FragmentTransaction fragmentManager = getFragmentManager().beginTransaction() ;
                fragmentManager.replace(R.id.frame, fragement);
                fragmentManager.commit();
            }
        });
        no_data = (TextView) view.findViewById(R.id.no_data);
        list_exam_timetable = (ListView) view.findViewById(R.id.list_exam_timetable);
        // The flag is compared with the string "true"; any other value picks the plain flow and
        // its ids.
        if (appController.getFlag_for_createandSearch_examtimetable().equals("true")){
            getNewCreateExamTimeTable();
        }else {
            getExamTimeTableList();
        }

        // Next asks for 10 more rows as long as the saved total is larger than the current count.
        // With a total of 25, the count goes 10 to 20, then 20 to 30; at 30 the check 25 > 30
        // fails, so Next is disabled and greyed instead of sending a request.
        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is read again on each click, so the branch follows its current value,
                // not the value it had when the screen loaded.
                if ( appController.getFlag_for_createandSearch_examtimetable().equals("true")) {
                    // This total is written by the first load of the create flow. While no value
                    // exists the default is "0", so no more rows are requested.
                    String next = sharedpreferences.getString("Total_count_ExamTimetable_create", "0");
                    // Holds on every click within this class, as noted on NUM_ITEMS_PAGE.
                    if (NUM_ITEMS_PAGE >= 10){
                        // Compares the saved total with the label text, not with NUM_ITEMS_PAGE,
                        // so the two must agree; both sides must be numeric text for
                        // Integer.valueOf to parse.
                        if (Integer.valueOf(next) > Integer.valueOf(display_item_count.getText().toString())){
                            // The count is raised before the request is sent and is not lowered
                            // again if the request fails or returns a non-200 status.
                            NUM_ITEMS_PAGE = NUM_ITEMS_PAGE + 10;
                            display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                            params = new HashMap<>();
                            // Entity and branch ids come from the login values in preferences;
                            // when a value is absent, getInt returns 0 and "0" is sent.
                            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
                            // The create flow sends the create-time academic year, batch and
                            // section ids kept on AppController.
                            params.put("academicyearId", appController.getCreate_time_activeAcademicID());
                            params.put("batchId", appController.getCreate_Examtimetable_BatchID());
                            params.put("sectionId", appController.getCreate_Examtimetable_SectionID());
                            // displayLength is the already raised count, for example "20" on the
                            // first Next.
                            params.put("displayLength", display_item_count.getText().toString());
                            // Paging sends the typed search key, so it keeps the search.
                            params.put("searchkey", searchView.getText().toString());
                            // The listener gets the response text; a parse error or a missing
                            // field is caught and printed below, and the list keeps its current
                            // adapter.
                            PostCallWSTask call = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                                @Override
                                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                    JSONArray jsonArray = null;
                                    try {
                                        JSONObject jsonObject = new JSONObject(jsonFromNet);
                                        jsonArray = jsonObject.getJSONArray("ExamTimeTableInformation");
                                        // Element 0 is the status entry; only the exact string
                                        // "200" counts as success.
                                        if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                            array_exam_timetable = new ArrayList<>();
                                            // Rows start at index 1 because index 0 is the status
                                            // entry.
                                            for (int i = 1; i < jsonArray.length(); i++) {
                                                JSONObject timetableObject = jsonArray.getJSONObject(i);
                                                ExamTimeTablePOJO pojo = new ExamTimeTablePOJO();
                                                pojo.setExamID(timetableObject.getString("EXAMID"));
                                                pojo.setExamNAme(timetableObject.getString("EXAMNAME"));
                                                pojo.setStartDate(timetableObject.getString("MINDATE"));
                                                pojo.setEndDate(timetableObject.getString("MAXDATE"));
                                                pojo.setTimetableID(timetableObject.getString("TIMETABLEID"));
                                                pojo.setBatchID(timetableObject.getString("BATCHID"));
                                                pojo.setSectionID(timetableObject.getString("SECTIONID"));
                                                array_exam_timetable.add(pojo);
                                            }
                                            // TotalCount is read from the first row, so the
                                            // response needs at least one row; with none, the
                                            // JSONException goes to the catch and the adapter is
                                            // not replaced.
                                            JSONObject object = jsonArray.getJSONObject(1);
                                            TOTAL_LIST_ITEMS = object.getString("TotalCount");
                                            SharedPreferences.Editor editor = sharedpreferences.edit();
                                            // Next saves its total under the UPDATED key, which
                                            // Prev compares against; the create-flow Next check
                                            // itself keeps reading the total saved by the first
                                            // load.
                                            editor.putString("UPDATED_Total_count_ExamTimetable_create", TOTAL_LIST_ITEMS);
                                            editor.apply();
                                            editor.commit();
                                            // After a larger page has loaded there is a smaller
                                            // count to step back to, so Prev is turned on.
                                            Prev.setEnabled(true);
                                            // A new adapter over the new list replaces the old
                                            // one, so the list shows exactly the rows just
                                            // returned.
                                            examTimeTableAdapter = new ExamTimeTableAdapter(getActivity(), array_exam_timetable);
                                            list_exam_timetable.setAdapter(examTimeTableAdapter);
                                        } else {
                                            // On a non-200 status the server's DisplayMessage is
                                            // shown as a toast, and the label keeps the raised
                                            // count.
                                            String error_message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                            Toast.makeText(getActivity(), error_message, Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                            // Every request in this class posts to this one service method; only
                            // the ids, displayLength and searchkey differ.
                            call.execute("https://erp-portal.example/services/ManageExamTimeTableService.asmx/GetAllExamTimeTableDetail");
                        }else {
                            // When the total is not above the count, no request is sent and Next
                            // is disabled and greyed; a successful Prev turns it back on and
                            // restores its text color.
                            Next.setEnabled(false);
                            Next.setTextColor(Color.parseColor("#e9e9e9"));
                        }
                    }
                }else {
                    // Plain flow: the same steps as the create branch, using the plain-flow ids
                    // and keys. This total is saved by the first load and can be rewritten by a
                    // successful plain-flow Prev.
                    String next = sharedpreferences.getString("Total_count_ExamTimetable", "0");
                    if (NUM_ITEMS_PAGE >= 10){
                        if (Integer.valueOf(next) > Integer.valueOf(display_item_count.getText().toString())){
                            NUM_ITEMS_PAGE = NUM_ITEMS_PAGE + 10;
                            display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                            params = new HashMap<>();
                            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
                            // The plain flow sends the exam timetable academic year, batch and
                            // section ids from AppController instead of the create-time ones.
                            params.put("academicyearId", appController.getExam_timetable_AcademicID());
                            params.put("batchId", appController.getExam_timetable_BatchID());
                            params.put("sectionId", appController.getExam_timetable_SectionID());
                            params.put("displayLength", display_item_count.getText().toString());
                            params.put("searchkey", searchView.getText().toString());
                            PostCallWSTask call = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                                @Override
                                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                    JSONArray jsonArray = null;
                                    try {
                                        JSONObject jsonObject = new JSONObject(jsonFromNet);
                                        jsonArray = jsonObject.getJSONArray("ExamTimeTableInformation");
                                        if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                            array_exam_timetable = new ArrayList<>();
                                            for (int i = 1; i < jsonArray.length(); i++) {
                                                JSONObject timetableObject = jsonArray.getJSONObject(i);
                                                ExamTimeTablePOJO pojo = new ExamTimeTablePOJO();
                                                pojo.setExamID(timetableObject.getString("EXAMID"));
                                                pojo.setExamNAme(timetableObject.getString("EXAMNAME"));
                                                pojo.setStartDate(timetableObject.getString("MINDATE"));
                                                pojo.setEndDate(timetableObject.getString("MAXDATE"));
                                                pojo.setTimetableID(timetableObject.getString("TIMETABLEID"));
                                                pojo.setBatchID(timetableObject.getString("BATCHID"));
                                                pojo.setSectionID(timetableObject.getString("SECTIONID"));
                                                array_exam_timetable.add(pojo);
                                            }
                                            JSONObject object = jsonArray.getJSONObject(1);
                                            TOTAL_LIST_ITEMS = object.getString("TotalCount");
                                            SharedPreferences.Editor editor = sharedpreferences.edit();
                                            // Saved under the plain UPDATED key, the value
                                            // plain-flow Prev compares against.
                                            editor.putString("UPDATED_Total_count_ExamTimetable", TOTAL_LIST_ITEMS);
                                            editor.apply();
                                            editor.commit();
                                            // As in the create branch, a successful larger page
                                            // makes a step back possible.
                                            Prev.setEnabled(true);
                                            examTimeTableAdapter = new ExamTimeTableAdapter(getActivity(), array_exam_timetable);
                                            list_exam_timetable.setAdapter(examTimeTableAdapter);
                                        } else {
                                            String error_message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                            Toast.makeText(getActivity(), error_message, Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                            call.execute("https://erp-portal.example/services/ManageExamTimeTableService.asmx/GetAllExamTimeTableDetail");
                        }else {
                            Next.setEnabled(false);
                            Next.setTextColor(Color.parseColor("#e9e9e9"));
                        }
                    }
                }
            }
        });

        // Prev asks for 10 fewer rows. The count is lowered first, and the request is sent only if
        // the saved UPDATED total is still above the new count. With a total of 25 at 30 rows: 30
        // > 10, so the count becomes 20; 25 > 20, so 20 rows are requested and Next is turned back
        // on. At 10 nothing happens, since 10 > 10 is false.
        Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ( appController.getFlag_for_createandSearch_examtimetable().equals("true")) {
                    // Reads the total saved by a successful create-flow Next, the only step that
                    // enables Prev; the value must be numeric text for the comparison below to
                    // parse.
                    String prev = sharedpreferences.getString("UPDATED_Total_count_ExamTimetable_create", "");
                    if (NUM_ITEMS_PAGE > 10){
                        // Unlike Next, the count is lowered before the total check, so the label
                        // drops by 10 even when no request follows.
                        NUM_ITEMS_PAGE = NUM_ITEMS_PAGE - 10;
                        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                        // The comparison reads the label text set just above, so it sees the
                        // lowered count.
                        if (Integer.valueOf(prev) > Integer.valueOf(display_item_count.getText().toString())){
                            params = new HashMap<>();
                            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
                            params.put("academicyearId", appController.getCreate_time_activeAcademicID());
                            params.put("batchId", appController.getCreate_Examtimetable_BatchID());
                            params.put("sectionId", appController.getCreate_Examtimetable_SectionID());
                            params.put("displayLength", display_item_count.getText().toString());
                            params.put("searchkey", searchView.getText().toString());
                            PostCallWSTask call = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                                @Override
                                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                    JSONArray jsonArray = null;
                                    try {
                                        JSONObject jsonObject = new JSONObject(jsonFromNet);
                                        jsonArray = jsonObject.getJSONArray("ExamTimeTableInformation");
                                        if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                            array_exam_timetable = new ArrayList<>();
                                            for (int i = 1; i < jsonArray.length(); i++) {
                                                JSONObject timetableObject = jsonArray.getJSONObject(i);
                                                ExamTimeTablePOJO pojo = new ExamTimeTablePOJO();
                                                pojo.setExamID(timetableObject.getString("EXAMID"));
                                                pojo.setExamNAme(timetableObject.getString("EXAMNAME"));
                                                pojo.setStartDate(timetableObject.getString("MINDATE"));
                                                pojo.setEndDate(timetableObject.getString("MAXDATE"));
                                                pojo.setTimetableID(timetableObject.getString("TIMETABLEID"));
                                                pojo.setBatchID(timetableObject.getString("BATCHID"));
                                                pojo.setSectionID(timetableObject.getString("SECTIONID"));
                                                array_exam_timetable.add(pojo);
                                            }
                                            // Create-flow Prev saves no total, so both create keys
                                            // keep the values they had.
                                            examTimeTableAdapter = new ExamTimeTableAdapter(getActivity(), array_exam_timetable);
                                            list_exam_timetable.setAdapter(examTimeTableAdapter);
                                            // With fewer rows shown there is room to grow again,
                                            // so Next is enabled and its text set back to black,
                                            // undoing the grey set when Next ran out.
                                            Next.setEnabled(true);
                                            Next.setTextColor(Color.parseColor("#000000"));
                                        } else {
                                            String error_message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                            Toast.makeText(getActivity(), error_message, Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                            call.execute("https://erp-portal.example/services/ManageExamTimeTableService.asmx/GetAllExamTimeTableDetail");
                        }else {
                            // When the total is not above the lowered count, no request is sent
                            // and Prev is disabled and greyed until a later successful Next.
                            Prev.setEnabled(false);
                            Prev.setTextColor(Color.parseColor("#e9e9e9"));
                        }
                    }
                }else {
                    // Plain flow: the same steps as the create branch above, using the plain-flow
                    // ids and keys.
                    String prev = sharedpreferences.getString("UPDATED_Total_count_ExamTimetable", "");
                    if (NUM_ITEMS_PAGE > 10){
                        NUM_ITEMS_PAGE = NUM_ITEMS_PAGE - 10;
                        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                        if (Integer.valueOf(prev) > Integer.valueOf(display_item_count.getText().toString())){
                            params = new HashMap<>();
                            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
                            params.put("academicyearId", appController.getExam_timetable_AcademicID());
                            params.put("batchId", appController.getExam_timetable_BatchID());
                            params.put("sectionId", appController.getExam_timetable_SectionID());
                            params.put("displayLength", display_item_count.getText().toString());
                            params.put("searchkey", searchView.getText().toString());
                            PostCallWSTask call = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                                @Override
                                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                    JSONArray jsonArray = null;
                                    try {
                                        JSONObject jsonObject = new JSONObject(jsonFromNet);
                                        jsonArray = jsonObject.getJSONArray("ExamTimeTableInformation");
                                        if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                            array_exam_timetable = new ArrayList<>();
                                            for (int i = 1; i < jsonArray.length(); i++) {
                                                JSONObject timetableObject = jsonArray.getJSONObject(i);
                                                ExamTimeTablePOJO pojo = new ExamTimeTablePOJO();
                                                pojo.setExamID(timetableObject.getString("EXAMID"));
                                                pojo.setExamNAme(timetableObject.getString("EXAMNAME"));
                                                pojo.setStartDate(timetableObject.getString("MINDATE"));
                                                pojo.setEndDate(timetableObject.getString("MAXDATE"));
                                                pojo.setTimetableID(timetableObject.getString("TIMETABLEID"));
                                                pojo.setBatchID(timetableObject.getString("BATCHID"));
                                                pojo.setSectionID(timetableObject.getString("SECTIONID"));
                                                array_exam_timetable.add(pojo);
                                            }
                                            // Unlike the create branch, plain-flow Prev reads
                                            // TotalCount and writes it to the key that plain-flow
                                            // Next compares against, not to the UPDATED key.
                                            JSONObject object = jsonArray.getJSONObject(1);
                                            TOTAL_LIST_ITEMS = object.getString("TotalCount");
                                            SharedPreferences.Editor editor = sharedpreferences.edit();
                                            editor.putString("Total_count_ExamTimetable", TOTAL_LIST_ITEMS);
                                            editor.apply();
                                            editor.commit();
                                            examTimeTableAdapter = new ExamTimeTableAdapter(getActivity(), array_exam_timetable);
                                            list_exam_timetable.setAdapter(examTimeTableAdapter);
                                            // Re-enables Next and restores its text color for the
                                            // same reason as in the create branch.
                                            Next.setEnabled(true);
                                            Next.setTextColor(Color.parseColor("#000000"));
                                        } else {
                                            String error_message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                            Toast.makeText(getActivity(), error_message, Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                            call.execute("https://erp-portal.example/services/ManageExamTimeTableService.asmx/GetAllExamTimeTableDetail");
                        }else {
                            Prev.setEnabled(false);
                            Prev.setTextColor(Color.parseColor("#e9e9e9"));
                        }
                    }
                }
            }
        });

        // Search sends a request on each change to the text, carrying the current label count as
        // displayLength and the whole box text as searchkey.
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            // Only the after-change callback acts; the other two are required by TextWatcher and
            // are empty.
            @Override
            public void afterTextChanged(Editable s) {
                // Search uses the same flow split, ids and search key as paging.
                if ( appController.getFlag_for_createandSearch_examtimetable().equals("true")){
                    params = new HashMap<>();
                    params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                    params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
                    params.put("academicyearId", appController.getCreate_time_activeAcademicID());
                    params.put("batchId", appController.getCreate_Examtimetable_BatchID());
                    params.put("sectionId", appController.getCreate_Examtimetable_SectionID());
                    params.put("displayLength", display_item_count.getText().toString());
                    params.put("searchkey", searchView.getText().toString());
                    PostCallWSTask call = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                        @Override
                        public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                            JSONArray jsonArray = null;
                            try {
                                JSONObject jsonObject = new JSONObject(jsonFromNet);
                                jsonArray = jsonObject.getJSONArray("ExamTimeTableInformation");
                                if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                    // Search, unlike paging, switches between the list and the
                                    // no-data text, and leaves the saved totals and the Prev and
                                    // Next buttons as they are.
                                    no_data.setVisibility(View.GONE);
                                    list_exam_timetable.setVisibility(View.VISIBLE);
                                    array_exam_timetable = new ArrayList<>();
                                    for (int i = 1; i < jsonArray.length(); i++) {
                                        JSONObject timetableObject = jsonArray.getJSONObject(i);
                                        ExamTimeTablePOJO pojo = new ExamTimeTablePOJO();
                                        pojo.setExamID(timetableObject.getString("EXAMID"));
                                        pojo.setExamNAme(timetableObject.getString("EXAMNAME"));
                                        pojo.setStartDate(timetableObject.getString("MINDATE"));
                                        pojo.setEndDate(timetableObject.getString("MAXDATE"));
                                        pojo.setTimetableID(timetableObject.getString("TIMETABLEID"));
                                        pojo.setBatchID(timetableObject.getString("BATCHID"));
                                        pojo.setSectionID(timetableObject.getString("SECTIONID"));
                                        array_exam_timetable.add(pojo);
                                    }
                                    // Search does not read TotalCount, so a 200 status with no
                                    // rows shows an empty list instead of going to the catch.
                                    examTimeTableAdapter = new ExamTimeTableAdapter(getActivity(), array_exam_timetable);
                                    list_exam_timetable.setAdapter(examTimeTableAdapter);
                                } else {
                                    // On a non-200 status the list is hidden and the no-data text
                                    // shown before the toast.
                                    no_data.setVisibility(View.VISIBLE);
                                    list_exam_timetable.setVisibility(View.GONE);
                                    String error_message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                    Toast.makeText(getActivity(), error_message, Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    call.execute("https://erp-portal.example/services/ManageExamTimeTableService.asmx/GetAllExamTimeTableDetail");
                }else {
                    // Plain flow: the same search request with the plain-flow ids.
                    params = new HashMap<>();
                    params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                    params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
                    params.put("academicyearId", appController.getExam_timetable_AcademicID());
                    params.put("batchId", appController.getExam_timetable_BatchID());
                    params.put("sectionId", appController.getExam_timetable_SectionID());
                    params.put("displayLength", display_item_count.getText().toString());
                    params.put("searchkey", searchView.getText().toString());
                    PostCallWSTask call = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                        @Override
                        public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                            JSONArray jsonArray = null;
                            try {
                                JSONObject jsonObject = new JSONObject(jsonFromNet);
                                jsonArray = jsonObject.getJSONArray("ExamTimeTableInformation");
                                if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                    no_data.setVisibility(View.GONE);
                                    list_exam_timetable.setVisibility(View.VISIBLE);
                                    array_exam_timetable = new ArrayList<>();
                                    for (int i = 1; i < jsonArray.length(); i++) {
                                        JSONObject timetableObject = jsonArray.getJSONObject(i);
                                        ExamTimeTablePOJO pojo = new ExamTimeTablePOJO();
                                        pojo.setExamID(timetableObject.getString("EXAMID"));
                                        pojo.setExamNAme(timetableObject.getString("EXAMNAME"));
                                        pojo.setStartDate(timetableObject.getString("MINDATE"));
                                        pojo.setEndDate(timetableObject.getString("MAXDATE"));
                                        pojo.setTimetableID(timetableObject.getString("TIMETABLEID"));
                                        pojo.setBatchID(timetableObject.getString("BATCHID"));
                                        pojo.setSectionID(timetableObject.getString("SECTIONID"));
                                        array_exam_timetable.add(pojo);
                                    }
                                    examTimeTableAdapter = new ExamTimeTableAdapter(getActivity(), array_exam_timetable);
                                    list_exam_timetable.setAdapter(examTimeTableAdapter);
                                } else {
                                    no_data.setVisibility(View.VISIBLE);
                                    list_exam_timetable.setVisibility(View.GONE);
                                    String error_message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                    Toast.makeText(getActivity(), error_message, Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    call.execute("https://erp-portal.example/services/ManageExamTimeTableService.asmx/GetAllExamTimeTableDetail");
                }
            }
        });

        return view;

    }

    /**
     * First load for the create flow: asks for the first page with an empty search key and, on
     * success, saves the total that the create-flow Next compares against.
     */
    private void getNewCreateExamTimeTable(){
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
        params.put("academicyearId", appController.getCreate_time_activeAcademicID());
        params.put("batchId", appController.getCreate_Examtimetable_BatchID());
        params.put("sectionId", appController.getCreate_Examtimetable_SectionID());
        // The label holds "10" at this point, seeded in onCreateView before this call.
        params.put("displayLength", display_item_count.getText().toString());
        // The first load sends an empty search key; search and paging send the box text instead.
        params.put("searchkey", "");
        PostCallWSTask call = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                JSONArray jsonArray = null;
                try {
                    JSONObject jsonObject = new JSONObject(jsonFromNet);
                    jsonArray = jsonObject.getJSONArray("ExamTimeTableInformation");
                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                        no_data.setVisibility(View.GONE);
                        list_exam_timetable.setVisibility(View.VISIBLE);
                        // Next is enabled as soon as the status is 200, before the rows are
                        // parsed.
                        Next.setEnabled(true);
                        array_exam_timetable = new ArrayList<>();
                        for (int i = 1; i < jsonArray.length(); i++) {
                            JSONObject timetableObject = jsonArray.getJSONObject(i);
                            ExamTimeTablePOJO pojo = new ExamTimeTablePOJO();
                            pojo.setExamID(timetableObject.getString("EXAMID"));
                            pojo.setExamNAme(timetableObject.getString("EXAMNAME"));
                            pojo.setStartDate(timetableObject.getString("MINDATE"));
                            pojo.setEndDate(timetableObject.getString("MAXDATE"));
                            pojo.setTimetableID(timetableObject.getString("TIMETABLEID"));
                            pojo.setBatchID(timetableObject.getString("BATCHID"));
                            pojo.setSectionID(timetableObject.getString("SECTIONID"));
                            array_exam_timetable.add(pojo);
                        }
                        // The total is read from the first row as in the paging callbacks; with no
                        // rows this throws into the catch after the list has been made visible and
                        // Next enabled.
                        JSONObject object = jsonArray.getJSONObject(1);
                        TOTAL_LIST_ITEMS = object.getString("TotalCount");
                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        // This is the only place the create-flow Next key is written. Until it
                        // succeeds, Next reads "0".
                        editor.putString("Total_count_ExamTimetable_create", TOTAL_LIST_ITEMS);
                        editor.apply();
                        editor.commit();
                        examTimeTableAdapter = new ExamTimeTableAdapter(getActivity(), array_exam_timetable);
                        list_exam_timetable.setAdapter(examTimeTableAdapter);
                    } else {
                        // On a non-200 status the no-data text replaces the list and Next is
                        // disabled, so paging cannot start from this screen state.
                        no_data.setVisibility(View.VISIBLE);
                        list_exam_timetable.setVisibility(View.GONE);
                        Next.setEnabled(false);
                        String error_message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), error_message, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        call.execute("https://erp-portal.example/services/ManageExamTimeTableService.asmx/GetAllExamTimeTableDetail");
    }

    /**
     * First load for the plain flow: the same steps as getNewCreateExamTimeTable with the
     * plain-flow ids, saving the total under the plain key that Next reads.
     */
    private void getExamTimeTableList(){
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
        // The plain-flow ids, the same ones its Next, Prev and search branches send.
        params.put("academicyearId", appController.getExam_timetable_AcademicID());
        params.put("batchId", appController.getExam_timetable_BatchID());
        params.put("sectionId", appController.getExam_timetable_SectionID());
        params.put("displayLength", display_item_count.getText().toString());
        params.put("searchkey", "");
        PostCallWSTask call = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                JSONArray jsonArray = null;
                try {
                    JSONObject jsonObject = new JSONObject(jsonFromNet);
                    jsonArray = jsonObject.getJSONArray("ExamTimeTableInformation");
                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                        no_data.setVisibility(View.GONE);
                        list_exam_timetable.setVisibility(View.VISIBLE);
                        Next.setEnabled(true);
                        array_exam_timetable = new ArrayList<>();
                        for (int i = 1; i < jsonArray.length(); i++) {
                            JSONObject timetableObject = jsonArray.getJSONObject(i);
                            ExamTimeTablePOJO pojo = new ExamTimeTablePOJO();
                            pojo.setExamID(timetableObject.getString("EXAMID"));
                            pojo.setExamNAme(timetableObject.getString("EXAMNAME"));
                            pojo.setStartDate(timetableObject.getString("MINDATE"));
                            pojo.setEndDate(timetableObject.getString("MAXDATE"));
                            pojo.setTimetableID(timetableObject.getString("TIMETABLEID"));
                            pojo.setBatchID(timetableObject.getString("BATCHID"));
                            pojo.setSectionID(timetableObject.getString("SECTIONID"));
                            array_exam_timetable.add(pojo);
                        }
                        JSONObject object = jsonArray.getJSONObject(1);
                        TOTAL_LIST_ITEMS = object.getString("TotalCount");
                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        // Plain-flow Next compares against this value; a successful plain-flow
                        // Prev may overwrite it later.
                        editor.putString("Total_count_ExamTimetable", TOTAL_LIST_ITEMS);
                        editor.apply();
                        editor.commit();
                        examTimeTableAdapter = new ExamTimeTableAdapter(getActivity(), array_exam_timetable);
                        list_exam_timetable.setAdapter(examTimeTableAdapter);
                    } else {
                        no_data.setVisibility(View.VISIBLE);
                        list_exam_timetable.setVisibility(View.GONE);
                        // Next is disabled on failure, as in the create-flow first load.
                        Next.setEnabled(false);
                        String error_message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), error_message, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        call.execute("https://erp-portal.example/services/ManageExamTimeTableService.asmx/GetAllExamTimeTableDetail");
    }
}
