/*
 * Shows a paged, searchable list of online exams fetched from the GetExamMasterData web service.
 * onCreateView wires the views, reads login flags from the "EducationERP" preferences, and calls
 * getOnlineExamList for the first ten rows. Next, Prev and the search box each send the same POST
 * with a different displayLength or search key, then rebuild the ListView from the reply. A
 * reply's array puts a status object first and exam rows after it, and the first row also carries
 * the total count. Paging state lives in NUM_ITEMS_PAGE, the display_item_count text and two
 * stored totals, so the initial load must succeed before Next can page, and a Next success must
 * come before Prev.
 */
package com.brireto.educationerp.Fragement.Academics.OnlineTest;

import android.app.ProgressDialog;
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

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.brireto.educationerp.POJO.Academics.OnlineTest.OnlineExamMainPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Academics.OnlineTest.OnlineExamMainAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class SearchOnlineExamFragement extends Fragment {

    /**
     * Opened in onCreateView under "EducationERP" in private mode; supplies the login ids for
     * every request and holds the two total counts used by paging.
     */
    SharedPreferences sharedpreferences;
    /**
     * Shown only by getOnlineExamList; the success branches of every request dismiss it.
     */
    ProgressDialog mprogress;
    LinearLayout backbtn ;
    TextView batchName,sectionName,AcademicName,divisionName;
    EditText searchView;
    /**
     * TotalCount string taken from element 1 of a successful reply; it is later parsed as a
     * decimal integer.
     */
    public String TOTAL_LIST_ITEMS;
    /**
     * Number of rows requested, moved in steps of 10 by Next and Prev and mirrored in
     * display_item_count's text, which is what the requests actually send. It starts at 10 and
     * Prev never takes it lower.
     */
    public int NUM_ITEMS_PAGE = 10;
    /**
     * Rebuilt from scratch on each successful reply, then wrapped in a fresh adapter.
     */
    ArrayList<OnlineExamMainPOJO> array_exam_list;
    OnlineExamMainAdapter onlineExamMainAdapter;
    TextView no_data;
    ListView online_exam_list;
    /**
     * display_item_count is a Button used only to show and hold the current row count as text;
     * every getParams reads displayLength from it.
     */
    Button Prev, Next,display_item_count;
    /**
     * Source of the selected academic, batch, section and division ids read inside each getParams.
     */
    AppController appController;
    /**
     * ISALLOWVISION holds String.valueOf of a boolean, so it is always "true" or "false" and one
     * of the two divisionId branches in each getParams always runs.
     */
    String ISTYPE,ISALLOWVISION;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_search_onlineexam, container, false);
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        Typeface semibold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface reg = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        mprogress = new ProgressDialog(getActivity(), R.style.MyAlertDialogStyle);
        mprogress.setMessage("Loading..");

        searchView = view.findViewById(R.id.searchView);
        backbtn =  view.findViewById(R.id.backbtn);
        // Back replaces the fragment in R.id.frame with a new OnlineExamFragement. No back-stack
        // entry is added, so the system back button does not return here through this transaction.
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment fragment = new OnlineExamFragement();
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.replace(R.id.frame, fragment);
                ft.commit();
            }
        });

        no_data = view.findViewById(R.id.no_data);
        online_exam_list = view.findViewById(R.id.online_exam_list);
        Prev = view.findViewById(R.id.btn_prev);
        Next = view.findViewById(R.id.btn_next);
        display_item_count = view.findViewById(R.id.display_item_count);
        // Must run before getOnlineExamList, because its getParams reads displayLength from this
        // text; the first request therefore asks for "10".
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
        // The cast succeeds only when the manifest names AppController as the Application class;
        // otherwise a ClassCastException is thrown here.
        appController =(AppController)getActivity().getApplicationContext();

        // Both paging buttons start disabled; the initial load's success enables Next, and a Next
        // success enables Prev.
        Prev.setEnabled(false);
        Next.setEnabled(false);

        ISTYPE = String.valueOf(sharedpreferences.getString(getString(R.string.key_login_istype), ""));
        // getBoolean defaults to false, so a missing key yields "false" and the fixed division
        // value is sent.
        ISALLOWVISION = String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision), false));
        // Starts the asynchronous load. The listeners below are attached before any reply is
        // handled, because Volley posts responses to the main thread, which cannot run them until
        // onCreateView returns.
        getOnlineExamList();
        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Total saved by getOnlineExamList; it must parse as an integer, which holds once
                // Next is enabled because enabling follows the save.
                String totalCount = sharedpreferences.getString("Total_count_onlineexam","");
                // Prev only decrements while above 10, so this guard holds on every click.
                if (NUM_ITEMS_PAGE >= 10) {
                    // Compares the total with the count shown before stepping. Example: with a
                    // total of 25, clicks step 10 to 20 and 20 to 30; the third click sees 25 > 30
                    // as false and disables Next.
                    if (Integer.valueOf(totalCount) > Integer.valueOf(display_item_count.getText().toString())) {

                        // No offset is sent, only displayLength, so each step asks for a larger
                        // list that includes the rows already shown.
                        NUM_ITEMS_PAGE = NUM_ITEMS_PAGE + 10;
                        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                        // Same endpoint and parameter set as the initial load; getParams runs when
                        // Volley builds the body, so it picks up the new displayLength text.
                        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://erp-service.example/services/ManageOnlineExamService.asmx/GetExamMasterData", new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                try {
                                    JSONObject object = new JSONObject(response);
                                    JSONArray jsonArray = object.getJSONArray("ManageOnlineExamInformation");

                                    // Element 0 carries StatusCode and DisplayMessage; only "200"
                                    // is treated as data.
                                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                        mprogress.dismiss();
                                        // The list is replaced, not appended to, since the reply
                                        // already holds all rows up to the new count.
                                        array_exam_list = new ArrayList<OnlineExamMainPOJO>();
                                        // Starts at 1 to skip the status object; each later
                                        // element is one exam row.
                                        for (int i = 1; i < jsonArray.length(); i++) {
                                            JSONObject obj = jsonArray.getJSONObject(i);
                                            OnlineExamMainPOJO pojo = new OnlineExamMainPOJO();

                                            pojo.setTestName(obj.getString("TESTNAME"));
                                            pojo.setStartDate(obj.getString("EXAMSTARTDATE"));
                                            pojo.setEndDate(obj.getString("EXAMENDDATE"));
                                            pojo.setStartTime(obj.getString("EXAM_START_TIME"));
                                            pojo.setEndTime(obj.getString("EXAM_END_TIME"));
                                            pojo.setTimeLimit(obj.getString("TIMELIMIT"));
                                            pojo.setGradingName(obj.getString("GRADINGNAME"));
                                            pojo.setTotalMark(obj.getString("TOTALMARKS"));
                                            pojo.setStatus(obj.getString("STATUS"));
                                            pojo.setISRANDOM(obj.getString("ISRANDOM"));
                                            pojo.setQuestionCategoryID(obj.getString("EXAMCATEGORY"));
                                            pojo.setQuestionCAtegoryNAme(obj.getString("QUESTIONCATNAME"));
                                            pojo.setMarks(obj.getString("MARKS"));
                                            pojo.setExamID(obj.getString("EXAMID"));
                                            pojo.setDisplaytimelimit(obj.getString("DISPLAYTIMELIMIT"));


                                            array_exam_list.add(pojo);

                                        }
                                        // A new adapter replaces the old one, so the list shows
                                        // exactly the rows from this reply.
                                        onlineExamMainAdapter = new OnlineExamMainAdapter(getActivity(), array_exam_list);
                                        online_exam_list.setAdapter(onlineExamMainAdapter);
                                        // TOTAL_LIST_ITEMS is refreshed from the same element 1
                                        // whose count is saved below.
                                        TOTAL_LIST_ITEMS = jsonArray.getJSONObject(1).getString("TotalCount");

                                        // Stored under a separate key from the initial total. Prev
                                        // reads this key, and Prev is enabled only after this
                                        // write.
                                        String updatedCount = jsonArray.getJSONObject(1).getString("TotalCount");
                                        SharedPreferences.Editor editor = sharedpreferences.edit();
                                        editor.putString("updated_total_count_onlineexam", updatedCount);
                                        editor.apply();
                                        editor.commit();
                                        // Prev becomes usable only after at least one successful
                                        // Next, which is also what guarantees the updated total is
                                        // stored.
                                        Prev.setEnabled(true);
                                    } else {
                                        /* No Records */

                                        String jsonMsg = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                        // On a non-200 status only the server's message is shown;
                                        // the list on screen is left as it was.
                                        Toast.makeText(getActivity(), jsonMsg, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    // On a parse failure the previous list stays on screen while
                                    // NUM_ITEMS_PAGE and the count text keep the stepped value.
                                    e.printStackTrace();
                                }
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // The fragment may have detached before the reply arrives; without
                                // an activity there is no context for a Toast, so the callback
                                // returns.
                                if (getActivity() == null) {
                                    return;
                                }
                                // Volley reports connectivity failures as NetworkError or its
                                // subclass NoConnectionError; other errors show Volley's own
                                // message.
                                if (error instanceof NetworkError) {
                                    Toast.makeText(getActivity(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
                                    // no_data is shown on a network failure while the previous
                                    // list stays visible.
                                    no_data.setVisibility(View.VISIBLE);
                                } else {
                                    Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }) {
                            @Override
                            protected Map<String, String> getParams() throws AuthFailureError {
                                Map<String, String> params = new HashMap<String, String>();
                                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                                params.put("branchId",  String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                                params.put("academicId", appController.getOnlineExamAcademicId());
                                params.put("batchId", appController.getOnlineExamBatchId());
                                params.put("sectionId", appController.getOnlineExamSectionID());

                                if (ISALLOWVISION.equals("true")) {
                                    params.put("divisionId", appController.getOnlineExamDivID());
                                } else if (ISALLOWVISION.equals("false")) {
                                    // Without the division flag, the fixed value -10 is sent in
                                    // place of a stored division id.
                                    params.put("divisionId", "-10");

                                }
                                // The stepped count written just before the request becomes
                                // displayLength.
                                params.put("displayLength", display_item_count.getText().toString());
                                params.put("examId",  "0");
                                // searchkey carries whatever the search box holds, so paging keeps
                                // the current filter.
                                params.put("searchkey",  searchView.getText().toString());
                                return params;
                            }
                        };
                        // Queues the request through AppController; the listeners above run later,
                        // when the reply or error arrives.
                        AppController.getInstance().addToRequestQueue(stringRequest);
                    } else {
                        // Reached when the total no longer exceeds the shown count. NUM_ITEMS_PAGE
                        // is left unchanged, so a later Prev still steps down from it.
                        Next.setEnabled(false);
                        Next.setTextColor(Color.parseColor("#e9e9e9"));
                    }
                }
            }
        });

        Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Written by a successful Next; Prev is enabled only after that write, so the key
                // exists when this runs.
                String updatedTotalCount = sharedpreferences.getString("updated_total_count_onlineexam","");
                // At 10 the click does nothing, which keeps NUM_ITEMS_PAGE at or above 10.
                if (NUM_ITEMS_PAGE > 10) {

                    NUM_ITEMS_PAGE = NUM_ITEMS_PAGE - 10;
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                    // Compares against the already decremented count. Example: with an updated
                    // total of 25 and 30 shown, a click steps to 20 and 25 > 20 sends a request;
                    // the next click steps to 10 and requests again.
                    if (Integer.valueOf(updatedTotalCount) > Integer.valueOf(display_item_count.getText().toString())) {

                        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://erp-service.example/services/ManageOnlineExamService.asmx/GetExamMasterData", new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                try {
                                    JSONObject object = new JSONObject(response);
                                    JSONArray jsonArray = object.getJSONArray("ManageOnlineExamInformation");

                                    // Same reply layout as the other handlers: status in element
                                    // 0, exam rows from element 1 on.
                                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                        mprogress.dismiss();
                                        array_exam_list = new ArrayList<OnlineExamMainPOJO>();
                                        for (int i = 1; i < jsonArray.length(); i++) {
                                            JSONObject obj = jsonArray.getJSONObject(i);
                                            OnlineExamMainPOJO pojo = new OnlineExamMainPOJO();

                                            pojo.setTestName(obj.getString("TESTNAME"));
                                            pojo.setStartDate(obj.getString("EXAMSTARTDATE"));
                                            pojo.setEndDate(obj.getString("EXAMENDDATE"));
                                            pojo.setStartTime(obj.getString("EXAM_START_TIME"));
                                            pojo.setEndTime(obj.getString("EXAM_END_TIME"));
                                            pojo.setTimeLimit(obj.getString("TIMELIMIT"));
                                            pojo.setGradingName(obj.getString("GRADINGNAME"));
                                            pojo.setTotalMark(obj.getString("TOTALMARKS"));
                                            pojo.setStatus(obj.getString("STATUS"));
                                            pojo.setISRANDOM(obj.getString("ISRANDOM"));
                                            pojo.setQuestionCategoryID(obj.getString("EXAMCATEGORY"));
                                            pojo.setQuestionCAtegoryNAme(obj.getString("QUESTIONCATNAME"));
                                            pojo.setMarks(obj.getString("MARKS"));
                                            pojo.setExamID(obj.getString("EXAMID"));
                                            pojo.setDisplaytimelimit(obj.getString("DISPLAYTIMELIMIT"));


                                            array_exam_list.add(pojo);

                                        }
                                        onlineExamMainAdapter = new OnlineExamMainAdapter(getActivity(), array_exam_list);
                                        online_exam_list.setAdapter(onlineExamMainAdapter);

                                        // Stepping back leaves rows beyond the current count, so
                                        // Next is re-enabled and its text colour reset from the
                                        // one the exhausted branch applied.
                                        Next.setEnabled(true);
                                        Next.setTextColor(Color.parseColor("#000000"));
                                    } else {
                                        /* No Records */

                                        String jsonMsg = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(), jsonMsg, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                if (getActivity() == null) {
                                    return;
                                }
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
                                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                                params.put("branchId",  String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                                params.put("academicId", appController.getOnlineExamAcademicId());
                                params.put("batchId", appController.getOnlineExamBatchId());
                                params.put("sectionId", appController.getOnlineExamSectionID());

                                if (ISALLOWVISION.equals("true")) {
                                    params.put("divisionId", appController.getOnlineExamDivID());
                                } else if (ISALLOWVISION.equals("false")) {
                                    params.put("divisionId", "-10");
                                }
                                params.put("displayLength", display_item_count.getText().toString());
                                params.put("examId",  "0");
                                params.put("searchkey",  searchView.getText().toString());
                                return params;
                            }
                        };
                        AppController.getInstance().addToRequestQueue(stringRequest);
                    } else {
                        // The total does not exceed the new count: the count stays decremented,
                        // Prev is disabled and its text colour changed. Example: with an updated
                        // total of 15 and 30 shown, the click steps to 20; 15 > 20 is false, so
                        // this branch runs.
                        Prev.setEnabled(false);
                        Prev.setTextColor(Color.parseColor("#e9e9e9"));
                        Toast.makeText(getActivity(), "End of Records..!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });


        // Only afterTextChanged acts; the other two callbacks are required by TextWatcher.
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // A request goes out on every edit, including deletions down to an empty box. It
                // sends the current displayLength, so search results follow the page size set by
                // Next and Prev.
                StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://erp-service.example/services/ManageOnlineExamService.asmx/GetExamMasterData", new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject object = new JSONObject(response);
                            JSONArray jsonArray = object.getJSONArray("ManageOnlineExamInformation");

                            if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                mprogress.dismiss();
                                // Unlike the paging handlers, search toggles no_data and the list,
                                // so an empty result hides the list and a later hit shows it
                                // again.
                                no_data.setVisibility(View.GONE);
                                online_exam_list.setVisibility(View.VISIBLE);
                                array_exam_list = new ArrayList<OnlineExamMainPOJO>();
                                for (int i = 1; i < jsonArray.length(); i++) {
                                    JSONObject obj = jsonArray.getJSONObject(i);
                                    OnlineExamMainPOJO pojo = new OnlineExamMainPOJO();

                                    pojo.setTestName(obj.getString("TESTNAME"));
                                    pojo.setStartDate(obj.getString("EXAMSTARTDATE"));
                                    pojo.setEndDate(obj.getString("EXAMENDDATE"));
                                    pojo.setStartTime(obj.getString("EXAM_START_TIME"));
                                    pojo.setEndTime(obj.getString("EXAM_END_TIME"));
                                    pojo.setTimeLimit(obj.getString("TIMELIMIT"));
                                    pojo.setGradingName(obj.getString("GRADINGNAME"));
                                    pojo.setTotalMark(obj.getString("TOTALMARKS"));
                                    pojo.setStatus(obj.getString("STATUS"));
                                    pojo.setISRANDOM(obj.getString("ISRANDOM"));
                                    pojo.setQuestionCategoryID(obj.getString("EXAMCATEGORY"));
                                    pojo.setQuestionCAtegoryNAme(obj.getString("QUESTIONCATNAME"));
                                    pojo.setMarks(obj.getString("MARKS"));
                                    pojo.setExamID(obj.getString("EXAMID"));
                                    pojo.setDisplaytimelimit(obj.getString("DISPLAYTIMELIMIT"));


                                    array_exam_list.add(pojo);

                                }
                                onlineExamMainAdapter = new OnlineExamMainAdapter(getActivity(), array_exam_list);
                                online_exam_list.setAdapter(onlineExamMainAdapter);
                            } else {
                                /* No Records */
                                no_data.setVisibility(View.VISIBLE);
                                // Any non-200 status hides the list and shows no_data along with
                                // the server's message; Next and Prev keep their state.
                                online_exam_list.setVisibility(View.GONE);
                                String jsonMsg = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getActivity(), jsonMsg, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (getActivity() == null) {
                            return;
                        }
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
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId",  String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("academicId", appController.getOnlineExamAcademicId());
                        params.put("batchId", appController.getOnlineExamBatchId());
                        params.put("sectionId", appController.getOnlineExamSectionID());

                        if (ISALLOWVISION.equals("true")) {
                            params.put("divisionId", appController.getOnlineExamDivID());
                            Log.e("divisionId ",appController.getOnlineExamDivID()+" ***");
                        } else if (ISALLOWVISION.equals("false")) {
                            params.put("divisionId", "-10");
                            Log.e("divisionId ","-10");
                        }
                        params.put("displayLength", display_item_count.getText().toString());
                        params.put("examId",  "0");
                        // The search key is read when the request is encoded, so it is the box's
                        // text at send time, which may already include later keystrokes.
                        params.put("searchkey",  searchView.getText().toString());
                        params.put("searchkey",  searchView.getText().toString());

                        // Logs the values sent above, read again from the preferences and
                        // AppController.
                        Log.e("entityId ",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        Log.e("branchId ",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        Log.e("academicId ",appController.getOnlineExamAcademicId()+" ***");
                        Log.e("batchId ", appController.getOnlineExamBatchId()+" ***");
                        Log.e("sectionId ", appController.getOnlineExamSectionID()+" ***");
                        Log.e("displayLength ", display_item_count.getText().toString()+" ***");
                        Log.e("examId ", "0");
                        Log.e("searchkey ",searchView.getText().toString()+" ***");
                        return params;
                    }
                };
                AppController.getInstance().addToRequestQueue(stringRequest);
            }
        });
        return view;
    }

    /**
     * Logs str in 3000-character pieces by recursing on the remainder, since Logcat truncates long
     * single entries. Example: 7000 characters log as 3000 and 3000 under the "Response  " tag,
     * then the last 1000 under "Response ". An empty string logs one empty entry.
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
     * Sends the first request with an empty search key and the displayLength text, initially "10".
     * On a 200 reply it fills the list, saves TotalCount under "Total_count_onlineexam" and
     * enables Next.
     */
    private void getOnlineExamList() {
        // Dismissed on every reply path of this request, success, no records, parse failure and
        // both error kinds, except the early return for a detached fragment.
        mprogress.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://erp-service.example/services/ManageOnlineExamService.asmx/GetExamMasterData", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    // Dumps the whole reply to Logcat in chunks before the rest of the parsing.
                    logLargeString(object.toString());

                    JSONArray jsonArray = object.getJSONArray("ManageOnlineExamInformation");

                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                        mprogress.dismiss();
                        no_data.setVisibility(View.GONE);
                        online_exam_list.setVisibility(View.VISIBLE);
                        // Next is only enabled once a 200 response has saved the total. In the
                        // no-records branch it stays disabled, so paging cannot start without a stored total.
                        array_exam_list = new ArrayList<OnlineExamMainPOJO>();
                        for (int i = 1; i < jsonArray.length(); i++) {
                            JSONObject obj = jsonArray.getJSONObject(i);
                            OnlineExamMainPOJO pojo = new OnlineExamMainPOJO();

                            pojo.setTestName(obj.getString("TESTNAME"));
                            pojo.setStartDate(obj.getString("EXAMSTARTDATE"));
                            pojo.setEndDate(obj.getString("EXAMENDDATE"));
                            pojo.setStartTime(obj.getString("EXAM_START_TIME"));
                            pojo.setEndTime(obj.getString("EXAM_END_TIME"));
                            pojo.setTimeLimit(obj.getString("TIMELIMIT"));
                            pojo.setGradingName(obj.getString("GRADINGNAME"));
                            pojo.setTotalMark(obj.getString("TOTALMARKS"));
                            pojo.setStatus(obj.getString("STATUS"));
                            pojo.setISRANDOM(obj.getString("ISRANDOM"));
                            pojo.setQuestionCategoryID(obj.getString("EXAMCATEGORY"));
                            pojo.setQuestionCAtegoryNAme(obj.getString("QUESTIONCATNAME"));
                            pojo.setMarks(obj.getString("MARKS"));
                            pojo.setExamID(obj.getString("EXAMID"));
                            pojo.setDisplaytimelimit(obj.getString("DISPLAYTIMELIMIT"));


                            array_exam_list.add(pojo);

                        }
                        onlineExamMainAdapter = new OnlineExamMainAdapter(getActivity(), array_exam_list);
                        online_exam_list.setAdapter(onlineExamMainAdapter);
                        // TotalCount is read from element 1, the first exam row. If the array
                        // holds only the status object, the adapter above is still set with an
                        // empty list, this lookup throws, the catch runs, nothing is saved and
                        // Next stays disabled.
                        TOTAL_LIST_ITEMS = jsonArray.getJSONObject(1).getString("TotalCount");

                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        // This key feeds Next's comparison; the paging total goes under a
                        // different key.
                        editor.putString("Total_count_onlineexam", TOTAL_LIST_ITEMS);
                        editor.apply();
                        editor.commit();
                        Next.setEnabled(true);

                       // Integer.parseInt throws on a non-numeric count; that exception lands in
                       // the catch after the save and the Next enabling have already happened.
                       Log.e("list_items",String.valueOf(Integer.parseInt(TOTAL_LIST_ITEMS)));


                    } else {
                        /* No Records */
                        mprogress.dismiss();
                        no_data.setVisibility(View.VISIBLE);
                        online_exam_list.setVisibility(View.GONE);
                        Next.setEnabled(false);
                        String jsonMsg = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), jsonMsg, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Any parse error, including a missing key, dismisses the dialog so the screen
                    // is not left blocked.
                    mprogress.dismiss();
                    e.printStackTrace();

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Returns before dismissing the dialog; with the fragment detached there is no
                // context for a Toast.
                if (getActivity() == null) {
                    return;
                }
                if (error instanceof NetworkError) {
                    mprogress.dismiss();
                    Toast.makeText(getActivity(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
                    // no_data is shown, but the list's visibility is not changed here.
                    no_data.setVisibility(View.VISIBLE);
                } else {
                    mprogress.dismiss();
                    Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId",  String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("academicId", appController.getOnlineExamAcademicId());
                params.put("batchId", appController.getOnlineExamBatchId());
                params.put("sectionId", appController.getOnlineExamSectionID());


                if (ISALLOWVISION.equals("true")) {
                    params.put("divisionId", appController.getOnlineExamDivID());
                    Log.e("divisionId ",appController.getOnlineExamDivID()+"*****");
                } else if (ISALLOWVISION.equals("false")) {
                    params.put("divisionId", "-10");
                    Log.e("divisionId ","-10");
                }

                params.put("displayLength", display_item_count.getText().toString());
                params.put("examId",  "0");
                // The first load is unfiltered; only the search and paging requests send the
                // search box's text.
                params.put("searchkey",  "");
                Log.e("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                Log.e("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                Log.e("academicId",appController.getOnlineExamAcademicId());
                Log.e("batchId", appController.getOnlineExamBatchId());
                Log.e("sectionId", appController.getOnlineExamSectionID());
                Log.e("displayLength", display_item_count.getText().toString());
                Log.e("examId", "0");
                Log.e("searchkey","");
                return params;
            }
        };
        AppController.getInstance().addToRequestQueue(stringRequest);

    }
}
