/*
 * Shows the logged-in student's online exam list and pages through it ten rows at a time. Each
 * time the fragment resumes, apiCall posts the student's identity to the exam-list service, fills
 * the ListView from the reply and saves the row count in shared preferences. The Next and Prev
 * buttons use the number shown on display_item_count as the page state. Each click re-posts with
 * that number as displayLength and rebuilds the whole list from the reply. Next depends on the
 * count saved by apiCall, and Prev on the count saved by a successful Next reply, so the buttons
 * only work in that order.
 */
package com.brireto.educationerp.Fragement.StudentModule;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.brireto.educationerp.POJO.Academics.OnlineTest.OnlineExamMainPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Academics.OnlineTest.OnlineExamStuQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The fields below are shared by onCreateView, the two click handlers and apiCall. Views are bound
 * once in onCreateView, and every network reply writes back into them on the main thread.
 */
public class QuickStuViewTestFragement extends Fragment {
    TextView no_data, error, date_selected, search;
    LinearLayout backbtn;
    Button Next, Prev, display_item_count;
    /**
     * Number of rows currently requested. It starts at 10 and moves in steps of 10. Next only adds
     * and Prev only subtracts while it is above 10, so it never drops below 10.
     */
    public int NUM_ITEMS_PAGE = 10;
    /**
     * Row count of the last successful reply. apiCall sets it to the number of rows received, and
     * a Next reply sets it to the server's TotalCount value.
     */
    public String TOTAL_LIST_ITEMS;
    ListView list_online_test;
    EditText calender_year;
    String passed_from_date, passed_to_date;
    /**
     * Created in onCreateView but shown only by apiCall; the Next and Prev replies call dismiss
     * without having shown it.
     */
    ProgressDialog mprogress;
    ArrayList<OnlineExamMainPOJO> array_exam_list;
    OnlineExamStuQuickAdapter onlineExamStuQuickAdapter;
    /**
     * App-wide preferences file holding the login keys read in getParams, plus the two count keys
     * this fragment writes.
     */
    SharedPreferences sharedpreferences;
    Map<String, String> params;
    AppController appController;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.quick_fragement_stu_view_test, container, false);
        // Must match the preferences file the login flow writes, or every getInt/getString in
        // getParams falls back to 0, false or "".
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController) getActivity().getApplicationContext();

        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        mprogress = new ProgressDialog(getActivity(), R.style.MyAlertDialogStyle);
        mprogress.setMessage("Loading..");

        no_data = (TextView) view.findViewById(R.id.no_data);
        // Starts with the "no data" message visible and the list hidden until apiCall succeeds.
        no_data.setVisibility(View.VISIBLE);
        search = (TextView) view.findViewById(R.id.search);
        backbtn = (LinearLayout) view.findViewById(R.id.backbtn);
        date_selected = (TextView) view.findViewById(R.id.date_selected);
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/fontawesome-webfont.ttf");
        Prev = (Button) view.findViewById(R.id.btn_prev);
        Next = (Button) view.findViewById(R.id.btn_next);
        display_item_count = (Button) view.findViewById(R.id.display_item_count);
        // This button's label is the page counter read back by both handlers, the displayLength
        // parameter and setSelection, so it must stay in step with NUM_ITEMS_PAGE.
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
        // Both buttons stay disabled until a reply arrives: apiCall's success enables Next, and a
        // Next reply enables Prev.
        Prev.setEnabled(false);
        Next.setEnabled(false);

        list_online_test = (ListView) view.findViewById(R.id.list_online_test);
        list_online_test.setVisibility(View.GONE);
        no_data = (TextView) view.findViewById(R.id.no_data);
        list_online_test = (ListView) view.findViewById(R.id.list_online_test);
        appController = (AppController) getActivity().getApplicationContext();

        // Grows the request by ten rows while the saved count is larger than the number shown.
        // Worked case with 25 rows: 10 becomes 20, then 30, and the next click finds 25 not above
        // 30 and greys out Next.
        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Count saved by apiCall's success branch. Next is enabled only after that branch
                // has run, so a number is normally present here.
                String total_count = sharedpreferences.getString("Total_count_onlineexam", "");
                if (NUM_ITEMS_PAGE >= 10) {
                    // The comparison uses the label before it is increased. That is why the shown
                    // count can pass the total, e.g. 25 rows gives 30, before Next turns itself
                    // off.
                    if (Integer.valueOf(total_count) > Integer.valueOf(display_item_count.getText().toString())) {
                        NUM_ITEMS_PAGE = NUM_ITEMS_PAGE + 10;
                        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                        String url = "https://erp-host.example/services/ManageOnlineExamService.asmx/GetStudentExamList";

                        // Form-encoded POST to the same endpoint as apiCall. The only parameter
                        // that differs is displayLength, read from the label already raised by
                        // ten.
                        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                                new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {
                                        try {
                                            JSONObject jsonObject = new JSONObject(response);
                                            JSONArray jsonArray = jsonObject.getJSONArray("ManageOnlineExamInformation");
                                            // Element 0 of the reply array is a status header
                                            // carrying StatusCode and DisplayMessage; exam rows
                                            // start at index 1.
                                            if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                                mprogress.dismiss();
                                                // The list is rebuilt rather than appended to, so
                                                // the reply must contain every row up to
                                                // displayLength, not only the new ten.
                                                array_exam_list = new ArrayList<>();
                                                // Starts at 1 to skip the status header. Any row
                                                // missing one of the keys below makes getString
                                                // throw, which abandons the whole reply in the
                                                // catch.
                                                for (int i = 1; i < jsonArray.length(); i++) {
                                                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                                    //instantiate your class here
                                                    OnlineExamMainPOJO onlineExamMainPOJO = new OnlineExamMainPOJO();

                                                    onlineExamMainPOJO.setTestName(jsonObject1.getString("TESTNAME"));
                                                    onlineExamMainPOJO.setStartDate(jsonObject1.getString("EXAMSTARTDATE"));
                                                    onlineExamMainPOJO.setEndDate(jsonObject1.getString("EXAMENDDATE"));
                                                    onlineExamMainPOJO.setStartTime(jsonObject1.getString("EXAM_START_TIME"));
                                                    onlineExamMainPOJO.setEndTime(jsonObject1.getString("EXAM_END_TIME"));
                                                    onlineExamMainPOJO.setTimeLimit(jsonObject1.getString("DISPLAYTIMELIMIT"));
                                                    onlineExamMainPOJO.setGradingName(jsonObject1.getString("GRADINGNAME"));
                                                    onlineExamMainPOJO.setTotalMark(jsonObject1.getString("TOTALMARKS"));
                                                    onlineExamMainPOJO.setStatus(jsonObject1.getString("STATUS"));
                                                    onlineExamMainPOJO.setISRANDOM(jsonObject1.getString("ISRANDOM"));
                                                    onlineExamMainPOJO.setQuestionCategoryID(jsonObject1.getString("EXAMCATEGORY"));
                                                    onlineExamMainPOJO.setQuestionCAtegoryNAme(jsonObject1.getString("QUESTIONCATNAME"));
                                                    onlineExamMainPOJO.setMarks(jsonObject1.getString("MARKS"));
                                                    onlineExamMainPOJO.setExamID(jsonObject1.getString("EXAMID"));
                                                    onlineExamMainPOJO.setURL(jsonObject1.getString("URL"));
                                                    onlineExamMainPOJO.setSTARTEXAMFLAG(jsonObject1.getString("STARTEXAMFLAG"));
                                                    onlineExamMainPOJO.setVIEWRESULTFLAG(jsonObject1.getString("VIEWRESULTFLAG"));
                                                    onlineExamMainPOJO.setVIEWQUESTIONPAPERFLAG(jsonObject1.getString("VIEWQUESTIONPAPERFLAG"));
                                                    onlineExamMainPOJO.setExamQueCatId(jsonObject1.getString("EXAMQUECATID"));

                                                    //add to list
                                                    array_exam_list.add(onlineExamMainPOJO);
                                                }
                                                // A new adapter is built on each reply instead of
                                                // updating the old one, so scroll position is reset
                                                // and then restored by setSelection.
                                                onlineExamStuQuickAdapter = new OnlineExamStuQuickAdapter(getActivity(), array_exam_list, String.valueOf(appController.getLogin_studentID()));
                                                //setting adapter
                                                list_online_test.setAdapter(onlineExamStuQuickAdapter);
                                                // Scrolls to the first row added by this click: with
                                                // 20 shown it jumps to index 10. At the initial 10
                                                // it stays at index 0.
                                                list_online_test.setSelection(Integer.parseInt(display_item_count.getText().toString()) - 10);
                                                // Reads TotalCount from the first data row. If the
                                                // reply has only the header, this throws after the
                                                // adapter is set, so the count below is not saved
                                                // and Prev is not enabled.
                                                TOTAL_LIST_ITEMS = String.valueOf(jsonArray.getJSONObject(1).getString("TotalCount"));
                                                String total_count = String.valueOf(jsonArray.getJSONObject(1).getString("TotalCount"));
                                                SharedPreferences.Editor added_count = sharedpreferences.edit();
                                                // Saved under a separate key from apiCall's count;
                                                // the Prev handler reads only this one.
                                                added_count.putString("updated_total_count_onlineexam", total_count);
                                                added_count.apply();
                                                added_count.commit();
                                                // Prev becomes usable only after a Next reply has
                                                // stored the updated count it depends on.
                                                Prev.setEnabled(true);
                                            } else {
                                                // Non-200 replies leave the current list, counter
                                                // and buttons as they are, even though the label was
                                                // already raised before the request.
                                                String DisplayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                                Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    }
                                },
                                new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        // NetworkError covers no connection or failed socket.
                                        // Other Volley errors show their own message, which may be
                                        // null.
                                        if (error instanceof NetworkError) {
                                            Toast.makeText(getActivity(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
                                            no_data.setVisibility(View.VISIBLE);
                                        } else {
                                            Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }) {
                            @Override
                            protected Map<String, String> getParams() throws AuthFailureError {
                                Map<String, String> params = new HashMap<String, String>();
                                // Missing login values fall back to 0, false or "", so a request
                                // with those defaults is still sent.
                                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                                params.put("allowDivision", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision), false)));
                                params.put("studentId", String.valueOf(appController.getLogin_studentID()));
                                params.put("academicId", String.valueOf(appController.getStudent_login_AcademicID()));
                                params.put("batchId", String.valueOf(appController.getStudent_login_BatchID()));
                                params.put("sectionId", String.valueOf(appController.getStudent_login_sectionID()));
                                params.put("username", String.valueOf(sharedpreferences.getString(getString(R.string.key_login_username), "")));
                                params.put("url", "https://erp-host.example");
                                // Sends the enlarged row count, e.g. "20" after the first Next.
                                params.put("displayLength", display_item_count.getText().toString());
                                params.put("examId", "0");
                                params.put("searchkey", "");
                                return params;
                            }
                        };

                        // Adding request to request queue
                        AppController.getInstance().addToRequestQueue(stringRequest);
                    } else {
                        // Reached when the saved count is not above the shown count. Next is
                        // greyed here and reactivated only by a Prev reply or the next apiCall
                        // success.
                        Next.setEnabled(false);
                        Next.setTextColor(Color.parseColor("#e9e9e9"));

                    }

                }
            }
        });
        // Shrinks the request by ten rows and reloads, as long as the updated count is still above
        // the reduced number. Continuing the 25-row case: 30 becomes 20, 25 is above 20, a 20-row
        // request is sent, and Next is re-enabled.
        Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Written only by a Next reply, and Prev is enabled only after one, so this key is
                // normally set when the button can be pressed.
                String total_count_updated = sharedpreferences.getString("updated_total_count_onlineexam", "");
                // At 10 the click does nothing at all, not even disabling the button.
                if (NUM_ITEMS_PAGE > 10) {
                    NUM_ITEMS_PAGE = NUM_ITEMS_PAGE - 10;
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                    // Compares after decreasing, unlike Next. Example: TotalCount 15 with 20
                    // shown; Prev gives 10, 15 is above 10, so it reloads. With TotalCount 10 the
                    // same click falls to the end-of-records branch.
                    if (Integer.valueOf(total_count_updated) > Integer.valueOf(display_item_count.getText().toString())) {
                        String url = "https://erp-host.example/services/ManageOnlineExamService.asmx/GetStudentExamList";

                        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                                new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {
                                        try {
                                            JSONObject jsonObject = new JSONObject(response);
                                            JSONArray jsonArray = jsonObject.getJSONArray("ManageOnlineExamInformation");
                                            // Same reply layout as in Next: status header at index
                                            // 0, rows from index 1.
                                            if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                                mprogress.dismiss();
                                                array_exam_list = new ArrayList<>();
                                                for (int i = 1; i < jsonArray.length(); i++) {
                                                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                                    //instantiate your class here
                                                    OnlineExamMainPOJO onlineExamMainPOJO = new OnlineExamMainPOJO();

                                                    onlineExamMainPOJO.setTestName(jsonObject1.getString("TESTNAME"));
                                                    onlineExamMainPOJO.setStartDate(jsonObject1.getString("EXAMSTARTDATE"));
                                                    onlineExamMainPOJO.setEndDate(jsonObject1.getString("EXAMENDDATE"));
                                                    onlineExamMainPOJO.setStartTime(jsonObject1.getString("EXAM_START_TIME"));
                                                    onlineExamMainPOJO.setEndTime(jsonObject1.getString("EXAM_END_TIME"));
                                                    onlineExamMainPOJO.setTimeLimit(jsonObject1.getString("DISPLAYTIMELIMIT"));
                                                    onlineExamMainPOJO.setGradingName(jsonObject1.getString("GRADINGNAME"));
                                                    onlineExamMainPOJO.setTotalMark(jsonObject1.getString("TOTALMARKS"));
                                                    onlineExamMainPOJO.setStatus(jsonObject1.getString("STATUS"));
                                                    onlineExamMainPOJO.setISRANDOM(jsonObject1.getString("ISRANDOM"));
                                                    onlineExamMainPOJO.setQuestionCategoryID(jsonObject1.getString("EXAMCATEGORY"));
                                                    onlineExamMainPOJO.setQuestionCAtegoryNAme(jsonObject1.getString("QUESTIONCATNAME"));
                                                    onlineExamMainPOJO.setMarks(jsonObject1.getString("MARKS"));
                                                    onlineExamMainPOJO.setExamID(jsonObject1.getString("EXAMID"));
                                                    onlineExamMainPOJO.setURL(jsonObject1.getString("URL"));
                                                    onlineExamMainPOJO.setSTARTEXAMFLAG(jsonObject1.getString("STARTEXAMFLAG"));
                                                    onlineExamMainPOJO.setVIEWRESULTFLAG(jsonObject1.getString("VIEWRESULTFLAG"));
                                                    onlineExamMainPOJO.setVIEWQUESTIONPAPERFLAG(jsonObject1.getString("VIEWQUESTIONPAPERFLAG"));
                                                    onlineExamMainPOJO.setExamQueCatId(jsonObject1.getString("EXAMQUECATID"));

                                                    //add to list
                                                    array_exam_list.add(onlineExamMainPOJO);
                                                }
                                                onlineExamStuQuickAdapter = new OnlineExamStuQuickAdapter(getActivity(), array_exam_list, String.valueOf(appController.getLogin_studentID()));
                                                //setting adapter
                                                list_online_test.setAdapter(onlineExamStuQuickAdapter);
                                                // Puts the first row of the last block of ten at the
                                                // top, e.g. index 10 when 20 are shown.
                                                list_online_test.setSelection(Integer.parseInt(display_item_count.getText().toString()) - 10);
                                                // Restores Next after it may have been disabled and
                                                // greyed when the end was reached.
                                                Next.setEnabled(true);
                                                Next.setTextColor(Color.parseColor("#000000"));
                                            } else {
                                                String DisplayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                                Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    }
                                },
                                new Response.ErrorListener() {

                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        if (error instanceof NetworkError) {
                                            Toast.makeText(getActivity(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
                                            no_data.setVisibility(View.VISIBLE);
                                        } else {
                                            Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();
                                        }

                                    }
                                }) {
                            @Override
                            protected Map<String, String> getParams() throws AuthFailureError {
                                // Identical to Next's parameters. displayLength now carries the
                                // reduced count.
                                Map<String, String> params = new HashMap<String, String>();
                                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                                params.put("allowDivision", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision), false)));
                                params.put("studentId", String.valueOf(appController.getLogin_studentID()));
                                params.put("academicId", String.valueOf(appController.getStudent_login_AcademicID()));
                                params.put("batchId", String.valueOf(appController.getStudent_login_BatchID()));
                                params.put("sectionId", String.valueOf(appController.getStudent_login_sectionID()));
                                params.put("username", String.valueOf(sharedpreferences.getString(getString(R.string.key_login_username), "")));
                                params.put("url", "https://erp-host.example");
                                params.put("displayLength", display_item_count.getText().toString());
                                params.put("examId", "0");
                                params.put("searchkey", "");
                                return params;
                            }
                        };

                        // Adding request to request queue
                        AppController.getInstance().addToRequestQueue(stringRequest);


                    } else {
                        // The counter has already been lowered by ten at this point, so the label
                        // shows the smaller number even though no reload happens.
                        Prev.setEnabled(false);
                        Prev.setTextColor(Color.parseColor("#e9e9e9"));
                        Toast.makeText(getActivity(), "End of Records..!", Toast.LENGTH_SHORT).show();

                    }

                }
            }
        });

        return view;
    }

    /**
     * Logs a string in pieces of at most 3000 characters so long replies are not cut off in a
     * single logcat entry. Example: 7000 characters log as 3000, 3000, then 1000, with one
     * recursive call per piece.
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
     * First load of the exam list. It shows the progress dialog, posts the student's identity
     * without displayLength, fills the list, and stores the row count that the Next handler later
     * compares against. Every path in the listeners (success, non-200, parse exception and Volley
     * error with a live activity) dismisses the dialog.
     */
    private void apiCall() {
        mprogress.show();
        String url = "https://erp-host.example/services/ManageOnlineExamService.asmx/GetStudentExamList";

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObjRecieve = new JSONObject(response);
                            // The parsed reply is logged in full through the chunked logger.
                            logLargeString(jsonObjRecieve.toString());
                            JSONArray jsonArray = jsonObjRecieve.getJSONArray("ManageOnlineExamInformation");
                            // A 200 status makes the list visible and enables paging. Any other
                            // status switches back to the "no data" state.
                            if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                mprogress.dismiss();
                                no_data.setVisibility(View.GONE);
                                list_online_test.setVisibility(View.VISIBLE);
                                // This is the only place that enables Next. Until a 200 reply
                                // arrives, the Next handler and its saved-count lookup cannot run.
                                Next.setEnabled(true);

                                array_exam_list = new ArrayList<>();
                                // Skips index 0, the status header. A missing key in any row
                                // throws, and the catch below only dismisses the dialog, leaving
                                // the list visible but unset.
                                for (int i = 1; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                    //instantiate your class here
                                    OnlineExamMainPOJO onlineExamMainPOJO = new OnlineExamMainPOJO();

                                    onlineExamMainPOJO.setTestName(jsonObject1.getString("TESTNAME"));
                                    onlineExamMainPOJO.setStartDate(jsonObject1.getString("EXAMSTARTDATE"));
                                    onlineExamMainPOJO.setEndDate(jsonObject1.getString("EXAMENDDATE"));
                                    onlineExamMainPOJO.setStartTime(jsonObject1.getString("EXAM_START_TIME"));
                                    onlineExamMainPOJO.setEndTime(jsonObject1.getString("EXAM_END_TIME"));
                                    onlineExamMainPOJO.setTimeLimit(jsonObject1.getString("DISPLAYTIMELIMIT"));
                                    onlineExamMainPOJO.setGradingName(jsonObject1.getString("GRADINGNAME"));
                                    onlineExamMainPOJO.setTotalMark(jsonObject1.getString("TOTALMARKS"));
                                    onlineExamMainPOJO.setStatus(jsonObject1.getString("STATUS"));
                                    onlineExamMainPOJO.setISRANDOM(jsonObject1.getString("ISRANDOM"));
                                    onlineExamMainPOJO.setQuestionCategoryID(jsonObject1.getString("EXAMCATEGORY"));
                                    onlineExamMainPOJO.setQuestionCAtegoryNAme(jsonObject1.getString("QUESTIONCATNAME"));
                                    onlineExamMainPOJO.setMarks(jsonObject1.getString("MARKS"));
                                    onlineExamMainPOJO.setExamID(jsonObject1.getString("EXAMID"));
                                    onlineExamMainPOJO.setURL(jsonObject1.getString("URL"));
                                    onlineExamMainPOJO.setSTARTEXAMFLAG(jsonObject1.getString("STARTEXAMFLAG"));
                                    onlineExamMainPOJO.setVIEWRESULTFLAG(jsonObject1.getString("VIEWRESULTFLAG"));
                                    onlineExamMainPOJO.setVIEWQUESTIONPAPERFLAG(jsonObject1.getString("VIEWQUESTIONPAPERFLAG"));
                                    onlineExamMainPOJO.setExamQueCatId(jsonObject1.getString("EXAMQUECATID"));

                                    //add to list
                                    array_exam_list.add(onlineExamMainPOJO);
                                }
                                onlineExamStuQuickAdapter = new OnlineExamStuQuickAdapter(getActivity(), array_exam_list, String.valueOf(appController.getLogin_studentID()));
                                //setting adapter
                                list_online_test.setAdapter(onlineExamStuQuickAdapter);
                                // Uses the current label, which onResume does not reset. After
                                // paging to 30 and returning to the fragment, this reload selects
                                // index 20.
                                list_online_test.setSelection(Integer.parseInt(display_item_count.getText().toString()) - 10);
                                // Number of rows actually received, i.e. the array length minus
                                // the header. It is not the server's TotalCount used by the Next
                                // reply.
                                TOTAL_LIST_ITEMS = String.valueOf(jsonArray.length() - 1);

                                SharedPreferences.Editor add_total_count = sharedpreferences.edit();
                                // Key read by the Next handler for its comparison.
                                add_total_count.putString("Total_count_onlineexam", TOTAL_LIST_ITEMS);
                                add_total_count.apply();
                                add_total_count.commit();

                                Log.e("list_items", String.valueOf(Integer.parseInt(TOTAL_LIST_ITEMS)));
                            } else {
                                // Non-200 reply: hides the list, shows the "no data" message, and
                                // turns off Next so the saved-count lookup cannot run against a
                                // stale value.
                                mprogress.dismiss();
                                no_data.setVisibility(View.VISIBLE);
                                list_online_test.setVisibility(View.GONE);
                                Next.setEnabled(false);
                                String DisplayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            // log the error or message for debugging purpose
                            mprogress.dismiss();
                            // Any JSON problem ends here. The dialog is dismissed first so the
                            // screen is not left blocked.
                            e.printStackTrace();
                        }

                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The reply can arrive after the fragment has been detached. Returning
                        // early avoids making a Toast with a null context, but the dialog is then
                        // not dismissed.
                        if (getActivity() == null) {
                            return;
                        }
                        if (error instanceof NetworkError) {
                            mprogress.dismiss();
                            Toast.makeText(getActivity(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
                            no_data.setVisibility(View.VISIBLE);
                        } else {
                            mprogress.dismiss();
                            Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Same identity parameters as the paging requests but without displayLength,
                // examId or searchkey, so the server's default length applies on first load.
                Map<String, String> params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("allowDivision", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision), false)));
                params.put("studentId", String.valueOf(appController.getLogin_studentID()));
                params.put("academicId", String.valueOf(appController.getStudent_login_AcademicID()));
                params.put("batchId", String.valueOf(appController.getStudent_login_BatchID()));
                params.put("sectionId", String.valueOf(appController.getStudent_login_sectionID()));
                params.put("username", String.valueOf(sharedpreferences.getString(getString(R.string.key_login_username), "")));
                params.put("url", "https://erp-host.example");
                // Echoes each parameter to the log, reading preferences and the controller a
                // second time rather than reusing the map.
                Log.e("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                Log.e("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                Log.e("allowDivision", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision), false)));
                Log.e("studentId", String.valueOf(appController.getLogin_studentID()));
                Log.e("academicId", String.valueOf(appController.getStudent_login_AcademicID()));
                Log.e("batchId", String.valueOf(appController.getStudent_login_BatchID()));
                Log.e("sectionId", String.valueOf(appController.getStudent_login_sectionID()));
                Log.e("username", String.valueOf(sharedpreferences.getString(getString(R.string.key_login_username), "")));
                Log.e("url", "https://erp-host.example");

                return params;
            }
        };

        //Adding request to request queue
        AppController.getInstance().addToRequestQueue(stringRequest);
    }

    /**
     * Runs after onCreateView and on every return to the fragment, so the list is reloaded each
     * time the screen becomes active.
     */
    @Override
    public void onResume() {
        super.onResume();

        // Does not reset NUM_ITEMS_PAGE or the label, so a reload after paging keeps the earlier
        // counter and Prev state.
        apiCall();
    }

}
