/*
 * Shows one online test's student results in a list, filled by POST requests to a results web
 * service through PostCallWSTask. Every request uses the same parameter set: login ids from
 * SharedPreferences, test, batch and section selections from AppController, a division value, a
 * row count and a search key. The first load runs with an empty search key. Typing in the search
 * box refetches using that text, and Next and Prev raise or lower the requested row count by 10
 * and refetch. Total counts are passed between these handlers through two SharedPreferences keys:
 * the first load writes the one Next reads, and Next writes the one Prev reads.
 */
package com.brireto.educationerp.Fragement.Academics.OnlineTest;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.POJO.Academics.OnlineTest.SearchStudentResultPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Academics.OnlineTest.SearchStudentResultAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment whose view is built in onCreateView; every network call is started from that method or
 * from the listeners it installs.
 */
public class SearchStudentResultFragement extends Fragment {
    /**
     * start_time and end_time show the test's display window, set only by the first load; no_data
     * is shown in place of the list when the service reports an empty table.
     */
    TextView TestNAme, start_time, end_time, no_data;
    EditText searchview;
    /**
     * display_item_count both shows the current row count and supplies it, as text, for the
     * displayLength parameter and the Next comparison, so it must stay equal to NUM_ITEMS_PAGE.
     */
    Button Prev, Next, display_item_count;
    ListView online_examresult_list;
    SearchStudentResultAdapter searchStudentResultAdapter;
    LinearLayout backbtn;
    /**
     * Rebuilt from scratch on each successful response and handed to a new adapter, so the list
     * only ever holds the latest response's rows.
     */
    ArrayList<SearchStudentResultPOJO> array_student_result;
    SharedPreferences sharedpreferences;
    /**
     * ISALLOWVISION holds String.valueOf of a stored boolean, so it is exactly "true" or "false"
     * and one of the two divisionId branches always runs.
     */
    String ISTYPE, ISALLOWVISION;
    /**
     * Application object that holds the exam, category, academic, batch, section and division ids
     * used in every request.
     */
    AppController appController;
    /**
     * Shared request map, replaced with a new HashMap before each request is built, so no key is
     * carried over from an earlier call.
     */
    Map<String, String> params;
    ImageView close;
    /**
     * Requested row count: starts at 10, moves in steps of 10, and Prev never takes it below 10.
     */
    public int NUM_ITEMS_PAGE = 10;
    /**
     * Last TotalCount string from the service, copied into SharedPreferences under a key that
     * depends on which handler received it.
     */
    public String TOTAL_LIST_ITEMS;
    /**
     * Date pattern used to display the start and end dates, read from preferences with
     * "dd/MM/yyyy" as the default.
     */
    String shared_long_date;

    TextView sectionName, batchNAme, questionCategory;
    /**
     * Inflates the layout, binds views, starts the first load and installs the back, Next, Prev
     * and search listeners. Next and Prev begin disabled and are enabled only by a successful
     * response.
     */
    public
    @Override
    @SuppressLint("NewApi")
    View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragement_search_studentresult, container, false);
        // Opens the app's private "EducationERP" preferences, which supply the login ids, flags
        // and display pattern and also store the total counts.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // The cast only succeeds if the application class is AppController; every request depends
        // on the ids it holds.
        appController = (AppController) getActivity().getApplicationContext();
        // String.valueOf only turns a null return into the text "null"; with the default in place
        // a missing key gives "dd/MM/yyyy".
        shared_long_date = String.valueOf(sharedpreferences.getString(getString(R.string.short_display_date), "dd/MM/yyyy"));
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        searchview = (EditText) rootView.findViewById(R.id.searchView);

        // Back replaces the content of R.id.frame with a new StudentResultFragement without adding
        // to the back stack, so this screen is dropped rather than kept behind it.
        backbtn = (LinearLayout) rootView.findViewById(R.id.backbtn);
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StudentResultFragement studentResultFragement = new StudentResultFragement();
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame, studentResultFragement);
                fragmentTransaction.commit();
            }
        });
        online_examresult_list = (ListView) rootView.findViewById(R.id.online_examresult_list);
        start_time = (TextView) rootView.findViewById(R.id.start_time);
        end_time = (TextView) rootView.findViewById(R.id.end_time);
        no_data = (TextView) rootView.findViewById(R.id.no_data);
        Prev = (Button) rootView.findViewById(R.id.btn_prev);
        Next = (Button) rootView.findViewById(R.id.btn_next);
        display_item_count = (Button) rootView.findViewById(R.id.display_item_count);
        // The button's text must start equal to NUM_ITEMS_PAGE because it is sent as displayLength
        // and compared against the total in Next.
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
        // Both paging buttons stay off until a response arrives: the first load's success enables
        // Next, and a Next success enables Prev.
        Prev.setEnabled(false);
        Next.setEnabled(false);
        ISTYPE = String.valueOf(sharedpreferences.getString(getString(R.string.key_login_istype), ""));
        ISALLOWVISION = String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision), false));
        // Called only after display_item_count and ISALLOWVISION are set, because
        // getSearchResultData reads both while building the request.
        getSearchResultData();
        // Next asks for 10 more rows. With a stored total of 25 and a count of 10: 25 > 10, so it
        // requests 20 rows; next time 25 > 20, so it requests 30; after that 25 > 30 fails and
        // Next is disabled.
        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the total written by the first load, not the total from later Next
                // responses, so the limit Next checks against stays fixed at the first load's
                // count.
                String total_count = sharedpreferences.getString("Total_count_resultdata", "");

                if (NUM_ITEMS_PAGE >= 10) {
                    // Compares the stored total with the count shown before it is raised. The
                    // request goes out only while more rows exist than are already requested.
                    if (Integer.valueOf(total_count) > Integer.valueOf(display_item_count.getText().toString())) {
                        // The field and the button text are raised together; the button text
                        // becomes the displayLength sent below.
                        NUM_ITEMS_PAGE = NUM_ITEMS_PAGE + 10;
                        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

                        params = new HashMap<>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("examCatId", appController.getStudentResult_questionCatID());
                        params.put("examId", appController.getStudentResult_testID());
                        params.put("academicId", appController.getStudentResult_academicID());
                        params.put("batchId", appController.getStudentResult_batchID());
                        params.put("sectionId", appController.getStudentResult_sectionID());
                        // The division filter is taken from AppController when the stored flag is
                        // true; otherwise the fixed value "-10" is sent.
                        if (ISALLOWVISION.equals("true")) {
                            params.put("divisionId", appController.getStudentResult_divisionID());
                        } else if (ISALLOWVISION.equals("false")) {
                            params.put("divisionId", "-10");
                        }
                        // displayLength is the full number of rows wanted, for example 20 after
                        // one Next, not a page offset, so the list grows rather than moving to a
                        // separate page.
                        params.put("displayLength", display_item_count.getText().toString());
                        // Paging keeps the filter: each page request sends the text typed in the
                        // search box.
                        params.put("searchkey", searchview.getText().toString());
                        // The callback handles the response text; any parsing or key error is
                        // caught below and leaves the list and buttons unchanged.
                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String response) throws JSONException {
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    // Response layout shared by all four handlers: element 0 of
                                    // ViewResultsInformation carries StatusCode and
                                    // DisplayMessage, and elements from 1 on are result rows.
                                    JSONArray jarray = jsonObject.getJSONArray("ViewResultsInformation");
                                    String statuscode = jarray.getJSONObject(0).getString("StatusCode");
                                    // The status is compared as the string "200"; any other value
                                    // goes to the message branch.
                                    if (statuscode.equals("200")) {
                                        no_data.setVisibility(View.GONE);
                                        online_examresult_list.setVisibility(View.VISIBLE);
                                        // These reads have no stored result, but a missing key in
                                        // element 1 still throws and sends control to the catch,
                                        // skipping the list update.
                                        jarray.getJSONObject(1).getString("DISPLAYSTARTDATETIME");
                                        jarray.getJSONObject(1).getString("DISPLAYENDDATETIME");

                                        array_student_result = new ArrayList<>();
                                        // Starts at 1 to skip the status object at index 0; each
                                        // later element becomes one row, and a row missing any of
                                        // the nine keys aborts the whole update.
                                        for (int i = 1; i < jarray.length(); i++) {
                                            JSONObject jobject = jarray.getJSONObject(i);
                                            SearchStudentResultPOJO studentResultPOJO = new SearchStudentResultPOJO();
                                            studentResultPOJO.setStudentID(jobject.getString("STUDENTID"));

                                            studentResultPOJO.setStudentNo(jobject.getString("STUDENTNO"));
                                            studentResultPOJO.setStudentName(jobject.getString("FULLNAME"));
                                            studentResultPOJO.setExamID(jobject.getString("EXAMID"));
                                            studentResultPOJO.setExamCategoryID(jobject.getString("EXAMCATID"));
                                            studentResultPOJO.setTotalMarks(jobject.getString("MARKSNEW"));
                                            studentResultPOJO.setObtainedMArks(jobject.getString("OBTAINEDMARKSNEW"));
                                            studentResultPOJO.setGrade(jobject.getString("GRADENEW"));
                                            studentResultPOJO.setPassFailResult(jobject.getString("PASSFAILNEW"));
                                            array_student_result.add(studentResultPOJO);
                                        }
                                        // A new adapter is set, which replaces the shown list
                                        // rather than appending to it.
                                        searchStudentResultAdapter = new SearchStudentResultAdapter(getActivity(), array_student_result);
                                        online_examresult_list.setAdapter(searchStudentResultAdapter);

                                        // Element 1, the first result row, also carries the total.
                                        // It is saved under the key Prev reads, so Prev checks
                                        // against the latest Next response.
                                        TOTAL_LIST_ITEMS = jarray.getJSONObject(1).getString("TotalCount");
                                        SharedPreferences.Editor editor = sharedpreferences.edit();
                                        editor.putString("Updated_Total_count_resultdata", TOTAL_LIST_ITEMS);
                                        editor.apply();
                                        editor.commit();

                                        // A successful Next makes it possible to shrink the row
                                        // count again.
                                        Prev.setEnabled(true);


                                    } else {
                                        String ERROR_MESSAGE = jarray.getJSONObject(0).getString("DisplayMessage");
                                        // Only this exact service message shows the empty-state
                                        // view; any other message is shown as a short toast and
                                        // the list is left as it was.
                                        if (ERROR_MESSAGE.equals("No data available in table")) {
                                            no_data.setVisibility(View.VISIBLE);
                                            online_examresult_list.setVisibility(View.GONE);
                                        } else {
                                            Toast.makeText(getActivity(), ERROR_MESSAGE, Toast.LENGTH_SHORT).show();

                                        }
                                    }
                                } catch (Exception e) {
                                    // Failures are only printed, so a malformed response leaves
                                    // the screen as it was.
                                    e.printStackTrace();
                                }
                            }

                        }).execute("https://school-portal.example/services/ViewResultsService.asmx/FillExamMaster");

                    } else {
                        // Reached when the stored total does not exceed the current count. Next is
                        // disabled and its text colour changed; only a successful Prev enables it
                        // again.
                        Next.setEnabled(false);
                        Next.setTextColor(Color.parseColor("#e9e9e9"));

                    }

                }
            }
        });

        // Prev asks for 10 fewer rows, but only while the count is above 10. From 30 it drops to
        // 20; with an updated total of 25, 25 > 20, so 20 rows are requested.
        Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Written only by a successful Next, so Prev relies on Next having succeeded at
                // least once; Prev is enabled only after that.
                String PREVIOUS_TOTAL_COUNT = sharedpreferences.getString("Updated_Total_count_resultdata", "");

                if (NUM_ITEMS_PAGE > 10) {
                    // The count and its button text drop before the check below, so they stay
                    // lowered even when no request is sent.
                    NUM_ITEMS_PAGE = NUM_ITEMS_PAGE - 10;
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                    // The request goes out only when the latest total is above the lowered count;
                    // otherwise Prev is disabled with an end-of-records toast.
                    if (Integer.valueOf(PREVIOUS_TOTAL_COUNT) > Integer.valueOf(display_item_count.getText().toString())) {

                        params = new HashMap<>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("examCatId", appController.getStudentResult_questionCatID());
                        params.put("examId", appController.getStudentResult_testID());
                        params.put("academicId", appController.getStudentResult_academicID());
                        params.put("batchId", appController.getStudentResult_batchID());
                        params.put("sectionId", appController.getStudentResult_sectionID());
                        if (ISALLOWVISION.equals("true")) {
                            params.put("divisionId", appController.getStudentResult_divisionID());
                        } else if (ISALLOWVISION.equals("false")) {
                            params.put("divisionId", "-10");
                        }
                        // Sends the lowered count together with the current search text, the same
                        // way Next does.
                        params.put("displayLength", display_item_count.getText().toString());
                        params.put("searchkey", searchview.getText().toString());
                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String response) throws JSONException {
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    JSONArray jarray = jsonObject.getJSONArray("ViewResultsInformation");
                                    String statuscode = jarray.getJSONObject(0).getString("StatusCode");
                                    // Same response layout as the Next handler; on success only
                                    // the list is replaced, and the stored totals are not changed.
                                    if (statuscode.equals("200")) {
                                        no_data.setVisibility(View.GONE);
                                        online_examresult_list.setVisibility(View.VISIBLE);
                                        jarray.getJSONObject(1).getString("DISPLAYSTARTDATETIME");
                                        jarray.getJSONObject(1).getString("DISPLAYENDDATETIME");

                                        array_student_result = new ArrayList<>();
                                        for (int i = 1; i < jarray.length(); i++) {
                                            JSONObject jobject = jarray.getJSONObject(i);
                                            SearchStudentResultPOJO studentResultPOJO = new SearchStudentResultPOJO();
                                            studentResultPOJO.setStudentID(jobject.getString("STUDENTID"));
                                            studentResultPOJO.setStudentNo(jobject.getString("STUDENTNO"));
                                            studentResultPOJO.setStudentName(jobject.getString("FULLNAME"));
                                            studentResultPOJO.setExamID(jobject.getString("EXAMID"));
                                            studentResultPOJO.setExamCategoryID(jobject.getString("EXAMCATID"));
                                            studentResultPOJO.setTotalMarks(jobject.getString("MARKSNEW"));
                                            studentResultPOJO.setObtainedMArks(jobject.getString("OBTAINEDMARKSNEW"));
                                            studentResultPOJO.setGrade(jobject.getString("GRADENEW"));
                                            studentResultPOJO.setPassFailResult(jobject.getString("PASSFAILNEW"));
                                            array_student_result.add(studentResultPOJO);
                                        }
                                        searchStudentResultAdapter = new SearchStudentResultAdapter(getActivity(), array_student_result);
                                        online_examresult_list.setAdapter(searchStudentResultAdapter);
                                        // After shrinking, Next is enabled again and its text
                                        // colour reset, undoing the state Next sets when it
                                        // reaches the total.
                                        Next.setEnabled(true);
                                        Next.setTextColor(Color.parseColor("#000000"));

                                    } else {
                                        String ERROR_MESSAGE = jarray.getJSONObject(0).getString("DisplayMessage");
                                        if (ERROR_MESSAGE.equals("No data available in table")) {
                                            no_data.setVisibility(View.VISIBLE);
                                            online_examresult_list.setVisibility(View.GONE);
                                        } else {
                                            Toast.makeText(getActivity(), ERROR_MESSAGE, Toast.LENGTH_SHORT).show();

                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                        }).execute("https://school-portal.example/services/ViewResultsService.asmx/FillExamMaster");

                    } else {
                        // The lowered count is kept, so later Next and Prev clicks work from it
                        // even though no request was made.
                        Prev.setEnabled(false);
                        Prev.setTextColor(Color.parseColor("#e9e9e9"));
                        Toast.makeText(getActivity(), "End of Records..!", Toast.LENGTH_SHORT).show();
                    }

                }

            }
        });


        // Sends a search request after every change to the box's text, and each response replaces
        // the list when it arrives. Only afterTextChanged does any work.
        searchview.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Builds the same parameters as the paging handlers, using the current row count, so a
            // search keeps the number of rows already requested.
            public void afterTextChanged(Editable editable) {
                params = new HashMap<>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("examCatId", appController.getStudentResult_questionCatID());
                params.put("examId", appController.getStudentResult_testID());
                params.put("academicId", appController.getStudentResult_academicID());
                params.put("batchId", appController.getStudentResult_batchID());
                params.put("sectionId", appController.getStudentResult_sectionID());
                if (ISALLOWVISION.equals("true")) {
                    params.put("divisionId", appController.getStudentResult_divisionID());
                } else if (ISALLOWVISION.equals("false")) {
                    params.put("divisionId", "-10");
                }
                params.put("displayLength", display_item_count.getText().toString());
                // Read from the EditText, which after an edit holds the same text the editable
                // parameter refers to.
                params.put("searchkey", searchview.getText().toString());
                // Handles a search response like the paging handlers, but changes neither the
                // button states nor the stored totals, so Next and Prev keep comparing against
                // earlier counts.
                new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String response) throws JSONException {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Logs the full response before parsing, so the log entry is written
                            // even when parsing later fails.
                            Log.e("Response 421 ", jsonObject.toString());
                            JSONArray jarray = jsonObject.getJSONArray("ViewResultsInformation");
                            String statuscode = jarray.getJSONObject(0).getString("StatusCode");
                            if (statuscode.equals("200")) {
                                no_data.setVisibility(View.GONE);
                                online_examresult_list.setVisibility(View.VISIBLE);
                                jarray.getJSONObject(1).getString("DISPLAYSTARTDATETIME");
                                jarray.getJSONObject(1).getString("DISPLAYENDDATETIME");

                                array_student_result = new ArrayList<>();
                                for (int i = 1; i < jarray.length(); i++) {
                                    JSONObject jobject = jarray.getJSONObject(i);
                                    SearchStudentResultPOJO studentResultPOJO = new SearchStudentResultPOJO();
                                    studentResultPOJO.setStudentID(jobject.getString("STUDENTID"));
                                    studentResultPOJO.setStudentNo(jobject.getString("STUDENTNO"));
                                    studentResultPOJO.setStudentName(jobject.getString("FULLNAME"));
                                    studentResultPOJO.setExamID(jobject.getString("EXAMID"));
                                    studentResultPOJO.setExamCategoryID(jobject.getString("EXAMCATID"));
                                    studentResultPOJO.setTotalMarks(jobject.getString("MARKSNEW"));
                                    studentResultPOJO.setObtainedMArks(jobject.getString("OBTAINEDMARKSNEW"));
                                    studentResultPOJO.setGrade(jobject.getString("GRADENEW"));
                                    studentResultPOJO.setPassFailResult(jobject.getString("PASSFAILNEW"));
                                    array_student_result.add(studentResultPOJO);
                                }
                                searchStudentResultAdapter = new SearchStudentResultAdapter(getActivity(), array_student_result);
                                online_examresult_list.setAdapter(searchStudentResultAdapter);


                            } else {
                                // On a non-200 status the list is hidden only for the empty-table
                                // message; other messages appear as a toast over the current rows.
                                String ERROR_MESSAGE = jarray.getJSONObject(0).getString("DisplayMessage");
                                if (ERROR_MESSAGE.equals("No data available in table")) {
                                    no_data.setVisibility(View.VISIBLE);
                                    online_examresult_list.setVisibility(View.GONE);
                                } else {
                                    Toast.makeText(getActivity(), ERROR_MESSAGE, Toast.LENGTH_SHORT).show();

                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }).execute("https://school-portal.example/services/ViewResultsService.asmx/FillExamMaster");

            }
        });
        return rootView;
    }

    /**
     * First load for the current selection, with an empty search key. Besides the list, it is the
     * only handler that sets the start and end times and stores the total that Next checks.
     */
    private void getSearchResultData() {
        // Each entry is also logged below with the same value, which keeps the log matched to what
        // is sent.
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("examCatId", appController.getStudentResult_questionCatID());
        params.put("examId", appController.getStudentResult_testID());
        params.put("academicId", appController.getStudentResult_academicID());
        params.put("batchId", appController.getStudentResult_batchID());
        params.put("sectionId", appController.getStudentResult_sectionID());

        Log.e("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        Log.e("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        Log.e("examCatId", appController.getStudentResult_questionCatID());
        Log.e("examId", appController.getStudentResult_testID());
        Log.e("academicId", appController.getStudentResult_academicID());
        Log.e("batchId", appController.getStudentResult_batchID());
        Log.e("sectionId", appController.getStudentResult_sectionID());

        // ISALLOWVISION is already set from preferences by the time this runs from onCreateView.
        if (ISALLOWVISION.equals("true")) {
            params.put("divisionId", appController.getStudentResult_divisionID());
            Log.e("divisionId", appController.getStudentResult_divisionID());
        } else if (ISALLOWVISION.equals("false")) {
            params.put("divisionId", "-10");
            Log.e("divisionId", "-10");
        }
        // At first load the button text is the starting NUM_ITEMS_PAGE of 10, so the first request
        // asks for 10 rows.
        Log.e("displayLength", display_item_count.getText().toString());
        params.put("displayLength", display_item_count.getText().toString());
        // The first load ignores any text in the search box and asks for unfiltered results.
        params.put("searchkey", "");

        // The callback fills the whole screen: dates, rows, stored total and the Next state.
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String response) throws JSONException {
                try {

                    JSONObject jsonObject = new JSONObject(response);
                    Log.e("Response 535 ", jsonObject.toString());
                    JSONArray jarray = jsonObject.getJSONArray("ViewResultsInformation");
                    String statuscode = jarray.getJSONObject(0).getString("StatusCode");
                    if (statuscode.equals("200")) {
                        no_data.setVisibility(View.GONE);
                        online_examresult_list.setVisibility(View.VISIBLE);
                        // The display window is read from element 1, the first result row, so it
                        // is only present when at least one row is returned.
                        String DISPLAYSTARTDATE = jarray.getJSONObject(1).getString("DISPLAYSTARTDATETIME");
                        String DISPLAYENDDATE = jarray.getJSONObject(1).getString("DISPLAYENDDATETIME");
                        Log.e("Start Date ", DISPLAYSTARTDATE + " ** " + DISPLAYENDDATE + " * " + shared_long_date);
                        // Each value is split on a space. Index 0 is the date part, read as
                        // MM/dd/yyyy, and index 1 the part after the first space; a value without
                        // a space throws and skips the rest of the update.
                        String[] startarray = DISPLAYSTARTDATE.split(" ");
                        String[] enddatarray = DISPLAYENDDATE.split(" ");
                        // The date part is converted from MM/dd/yyyy to the user's pattern by
                        // AppController, and the time part is added straight after it with no
                        // separator between them.
                        start_time.setText(appController.ConvertDate(startarray[0], "MM/dd/yyyy", shared_long_date) + startarray[1]);
                        end_time.setText(appController.ConvertDate(enddatarray[0], "MM/dd/yyyy", shared_long_date) + enddatarray[1]);

                        array_student_result = new ArrayList<>();
                        for (int i = 1; i < jarray.length(); i++) {
                            JSONObject jobject = jarray.getJSONObject(i);
                            SearchStudentResultPOJO studentResultPOJO = new SearchStudentResultPOJO();
                            studentResultPOJO.setStudentID(jobject.getString("STUDENTID"));
                            studentResultPOJO.setStudentNo(jobject.getString("STUDENTNO"));
                            studentResultPOJO.setStudentName(jobject.getString("FULLNAME"));
                            studentResultPOJO.setExamID(jobject.getString("EXAMID"));
                            studentResultPOJO.setExamCategoryID(jobject.getString("EXAMCATID"));
                            studentResultPOJO.setTotalMarks(jobject.getString("MARKSNEW"));
                            studentResultPOJO.setObtainedMArks(jobject.getString("OBTAINEDMARKSNEW"));
                            studentResultPOJO.setGrade(jobject.getString("GRADENEW"));
                            studentResultPOJO.setPassFailResult(jobject.getString("PASSFAILNEW"));
                            array_student_result.add(studentResultPOJO);
                        }

                        // Saved under the key the Next handler reads, which sets the limit Next
                        // compares against.
                        TOTAL_LIST_ITEMS = jarray.getJSONObject(1).getString("TotalCount");
                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        editor.putString("Total_count_resultdata", TOTAL_LIST_ITEMS);
                        editor.apply();
                        editor.commit();
                        // Next becomes usable only after a successful first load with rows; Prev
                        // stays off until Next succeeds.
                        Next.setEnabled(true);


                        // Unlike the other handlers, the adapter is set after the totals and
                        // buttons are updated, but all of it runs in the same callback.
                        searchStudentResultAdapter = new SearchStudentResultAdapter(getActivity(), array_student_result);
                        online_examresult_list.setAdapter(searchStudentResultAdapter);


                    } else {
                        String ERROR_MESSAGE = jarray.getJSONObject(0).getString("DisplayMessage");
                        if (ERROR_MESSAGE.equals("No data available in table")) {
                            no_data.setVisibility(View.VISIBLE);
                            online_examresult_list.setVisibility(View.GONE);
                            // An empty result also disables Next, so paging cannot start when
                            // there is nothing to show.
                            Next.setEnabled(false);
                        } else {
                            Toast.makeText(getActivity(), ERROR_MESSAGE, Toast.LENGTH_SHORT).show();

                        }
                    }
                } catch (Exception e) {
                    // A parsing error here leaves the dates, list and buttons as set by
                    // onCreateView, with Next still disabled.
                    e.printStackTrace();
                }
            }

        }).execute("https://school-portal.example/services/ViewResultsService.asmx/FillExamMaster");
    }
}
