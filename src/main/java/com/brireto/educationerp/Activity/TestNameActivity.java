/*
 * Fetches a list of exams from the GetExamMaster web service and lets the user pick one, handing
 * the choice back through the shared AppController. AppController's exam flag picks between two
 * contexts, "StudentResult" and "RegenrateExam", and each context supplies its own academic,
 * batch, section and division IDs. Entity and branch IDs come from the "EducationERP" shared
 * preferences. onCreate sends one unfiltered request when the needed IDs are present, and each
 * later edit of the search box sends another request with the typed text as searchKey. Each
 * successful response replaces the list and its adapter, and a tap stores the exam ID and name for
 * the active flag and closes the screen.
 */
package com.brireto.educationerp.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.POJO.Academics.OnlineTest.StudentResultTestPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Academics.OnlineTest.StudentResultTestMAinAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Everything runs from onCreate: two request builders (the search watcher and the initial load)
 * share the params field and the response-to-list logic, and the item click reads the list they
 * build.
 */
public class TestNameActivity extends AppCompatActivity {


    /**
     * Hidden when a response is not "200" and shown again on the next "200"; its adapter is
     * replaced on each successful response.
     */
    ListView listView_test;
    /**
     * Shown only when a response's StatusCode is not "200"; the rest of the time it is set to
     * GONE.
     */
    TextView no_data;
    SharedPreferences sharedpreferences;
    /**
     * Reassigned to a new HashMap before each request instead of being cleared, so a map already
     * passed to one PostCallWSTask is not changed by the next keystroke or branch.
     */
    Map<String, String> params;
    /**
     * Shared application object: it is the source of the flag and filter IDs, and the place where
     * the picked exam is written back.
     */
    AppController appController;
    /**
     * Null until the first "200" response; after that it holds only rows from index 1 onward of
     * the latest successful response, and the item click indexes into it by list position.
     */
    ArrayList<StudentResultTestPOJO> array_test_list;
    StudentResultTestMAinAdapter studentResultTestMAinAdapter;
    EditText edt_search_by_name;

    /**
     * Login type read from preferences; only "college" and "school" let the initial load send a
     * request.
     */
    String ISTYPE;
    /**
     * Always "true" or "false" because it is built with String.valueOf from a boolean preference.
     */
    String ISALLOWVISION;
    /**
     * The initial load shows this row on success and hides it on failure or when IDs are missing;
     * the search callback never changes it, so the box stays usable after a failed search.
     */
    LinearLayout linear_search;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById call below, or those lookups return
        // null.
        setContentView(R.layout.activity_test_name);
        linear_search = (LinearLayout) findViewById(R.id.linear_search);
        // Private preferences file that holds the login values read below (type, vision flag,
        // entity and branch IDs).
        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // The cast only succeeds if the manifest's application class is AppController; otherwise
        // onCreate throws ClassCastException here.
        appController = (AppController) getApplicationContext();


        Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");
        edt_search_by_name = (EditText) findViewById(R.id.edt_search_by_name);

        no_data = (TextView) findViewById(R.id.no_data);

        // A missing key gives "", which equals neither "college" nor "school", so the initial load
        // falls through to the "First Select" toast.
        ISTYPE = String.valueOf(sharedpreferences.getString(getString(R.string.key_login_istype), ""));

        // Because the value is exactly "true" or "false", every later if/else-if on ISALLOWVISION
        // takes one branch, so divisionId is always put when an ID block runs.
        ISALLOWVISION = String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision), false));


        listView_test = (ListView) findViewById(R.id.listView_test);
        ImageView btn_back = (ImageView) findViewById(R.id.btn_back);
        // Back closes the screen without writing any exam into AppController, so earlier
        // selections stay as they were.
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Only afterTextChanged does work; each change to the text, including deletions, triggers
        // a full new request.
        edt_search_by_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Builds the map from scratch on every edit so keys from an earlier context cannot
                // leak into this request.
                params = new HashMap<String, String>();

                // A missing preference gives 0, so the service receives "0" rather than no key.
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));


                // Unlike the initial load, this path puts the context IDs without null checks;
                // HashMap accepts null values, so a missing ID reaches PostCallWSTask as null.
                if (appController.getExamTestNAmeFlag().equals("StudentResult")) {
                    params.put("academicId", appController.getStudentResult_academicID());
                    params.put("batchId", appController.getStudentResult_batchID());
                    params.put("sectionId", appController.getStudentResult_sectionID());

                    // With vision allowed, the division chosen in the StudentResult context is
                    // sent; otherwise the fixed "-10" is sent in its place.
                    if (ISALLOWVISION.equals("true")) {
                        params.put("divisionId", appController.getStudentResult_divisionID());
                    } else if (ISALLOWVISION.equals("false")) {
                        params.put("divisionId", "-10");
                    }
                }


                // When the flag is neither "StudentResult" nor "RegenrateExam", the map holds only
                // entityId, branchId and searchKey.
                if (appController.getExamTestNAmeFlag().equals("RegenrateExam")) {
                    params.put("academicId", appController.getRegenerateExamAcademicID());
                    params.put("batchId", appController.getRegenerateExamBAtchID());
                    params.put("sectionId", appController.getRegerateExamSectionID());


                    // Same division rule as the StudentResult block, using the regenerate-exam
                    // division ID.
                    if (ISALLOWVISION.equals("true")) {
                        params.put("divisionId", appController.getRegenerateExamDivID());
                    } else if (ISALLOWVISION.equals("false")) {
                        params.put("divisionId", "-10");
                    }

                }


                // The whole current text is sent, not just the change; clearing the box sends "",
                // the same key the initial load uses, which asks for the unfiltered list again.
                params.put("searchKey", edt_search_by_name.getText().toString());
                // Same endpoint as the initial load; only searchKey differs between the two
                // request paths.
                String url = "https://edu-portal.example/services/ViewResultsService.asmx/GetExamMaster";
                // Each edit creates its own task, so several can be in flight; the list shown is
                // the one built by whichever callback runs last.
                new PostCallWSTask(TestNameActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String response) throws JSONException {
                        try {
                            // Parsing and all field reads sit inside the try below, so malformed
                            // JSON or a missing key ends in printStackTrace rather than a crash.
                            JSONObject object1 = new JSONObject(response);

                            // The response wraps everything in the "ViewResultsInformation" array:
                            // element 0 is a status header, and any further elements are exam
                            // rows.
                            JSONArray jsonArray = object1.getJSONArray("ViewResultsInformation");

                            // An empty array makes getJSONObject(0) throw a JSONException, which
                            // the catch below handles; the screen is then left unchanged.
                            JSONObject jsonObject1 = jsonArray.getJSONObject(0);
                            String StatusCodwe = jsonObject1.getString("StatusCode");

                            // StatusCode is compared as the string "200"; any other value,
                            // including an error code, goes to the no-data branch.
                            if (StatusCodwe.equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_test.setVisibility(View.VISIBLE);
                                array_test_list = new ArrayList<>();
                                // Starting at 1 skips the header. Example: an array of length 3
                                // yields two rows from indices 1 and 2; a length of 1 yields an
                                // empty list shown as an empty, visible ListView with no_data
                                // hidden.
                                for (int i = 1; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    StudentResultTestPOJO studentResultTestPOJO = new StudentResultTestPOJO();
                                    // Both keys must exist on every row; one missing key throws,
                                    // and the catch then drops the whole response, including rows
                                    // already parsed, because the adapter is never set.
                                    studentResultTestPOJO.setExamID(jsonObject.getString("EXAMID"));
                                    studentResultTestPOJO.setTestName(jsonObject.getString("TESTNAME"));
                                    array_test_list.add(studentResultTestPOJO);
                                }
                                // A new adapter over the new list replaces the old one, so the
                                // click handler and the adapter always refer to the same list.
                                studentResultTestMAinAdapter = new StudentResultTestMAinAdapter(TestNameActivity.this, array_test_list);
                                listView_test.setAdapter(studentResultTestMAinAdapter);
                            } else {
                                // linear_search is deliberately not touched in this callback, so
                                // the user can keep editing the search text after a "no results"
                                // reply.
                                no_data.setVisibility(View.VISIBLE);
                                listView_test.setVisibility(View.GONE);
                                // Visibility has already changed before this read; if
                                // DisplayMessage is missing, the JSONException skips the toast but
                                // no_data stays shown.
                                String DisplayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getApplicationContext(), DisplayMessage, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            // Network or parse failures only print a stack trace; no message is
                            // shown and the previous list stays in place.
                            e.printStackTrace();
                        }
                    }
                }).execute(url);
            }
        });


        // Logs which readiness checks pass, in the order the StudentResult branches test them, as
        // a debugging aid.
        Log.e("result ", (appController.getStudentResult_academicID() != null) + " && " + (appController.getStudentResult_batchID() != null) + " &&& " + (appController.getStudentResult_sectionID() != null) + " &&&& " + (ISTYPE.equals("college")) + " &&&&& " + (appController.getStudentResult_divisionID() != null));

        Log.e("ISTYPE ", ISTYPE);
        Log.e("allocationType  ", ISALLOWVISION);


        //Check for "StudentResult"
        if (appController.getExamTestNAmeFlag().equals("StudentResult")) {
            // First of four StudentResult cases, tried in order: college with a division ID,
            // college with vision off, school with a division ID, school with vision off. If none
            // match, the last else shows the toast.
            if (appController.getStudentResult_academicID() != null &&
                    appController.getStudentResult_batchID() != null &&
                    appController.getStudentResult_sectionID() != null
                    && ISTYPE.equals("college")
                    && appController.getStudentResult_divisionID() != null) {
                //Engage Service
                params = new HashMap<String, String>();


                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));


                params.put("academicId", appController.getStudentResult_academicID());
                params.put("batchId", appController.getStudentResult_batchID());
                params.put("sectionId", appController.getStudentResult_sectionID());

                // With a division ID present, ISALLOWVISION still decides: "true" sends the ID and
                // "false" sends "-10" even though an ID exists.
                if (ISALLOWVISION.equals("true")) {
                    params.put("divisionId", appController.getStudentResult_divisionID());
                } else if (ISALLOWVISION.equals("false")) {
                    params.put("divisionId", "-10");
                }

                // An empty searchKey asks for the unfiltered list; typing later replaces it
                // through the watcher.
                params.put("searchKey", "");

                String url = "https://edu-portal.example/services/ViewResultsService.asmx/GetExamMaster";

                // Unlike the search path, this callback also toggles linear_search, so the search
                // row appears only after a successful first load.
                new PostCallWSTask(TestNameActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String response) throws JSONException {
                        try {
                            JSONObject object1 = new JSONObject(response);
                            Log.e("Response ", object1.toString());

                            // Same layout as the search response: status header at index 0, exam
                            // rows after it.
                            JSONArray jsonArray = object1.getJSONArray("ViewResultsInformation");

                            JSONObject jsonObject1 = jsonArray.getJSONObject(0);
                            String StatusCodwe = jsonObject1.getString("StatusCode");

                            if (StatusCodwe.equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_test.setVisibility(View.VISIBLE);
                                // The search row is revealed here so filtering is offered only
                                // once there is a list to filter.
                                linear_search.setVisibility(View.VISIBLE);

                                array_test_list = new ArrayList<>();
                                // Row parsing matches the search callback: index 0 is skipped, and
                                // each later element gives one exam ID and name.
                                for (int i = 1; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    StudentResultTestPOJO studentResultTestPOJO = new StudentResultTestPOJO();
                                    studentResultTestPOJO.setExamID(jsonObject.getString("EXAMID"));
                                    studentResultTestPOJO.setTestName(jsonObject.getString("TESTNAME"));
                                    array_test_list.add(studentResultTestPOJO);
                                }
                                studentResultTestMAinAdapter = new StudentResultTestMAinAdapter(TestNameActivity.this, array_test_list);
                                // The item click reads array_test_list, which this adapter was
                                // built from, so list positions line up.
                                listView_test.setAdapter(studentResultTestMAinAdapter);
                            } else {
                                no_data.setVisibility(View.VISIBLE);
                                listView_test.setVisibility(View.GONE);
                                // Hiding the search row on failure means no filter is offered when
                                // the base list could not be loaded.
                                linear_search.setVisibility(View.GONE);
                                String DisplayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getApplicationContext(), DisplayMessage, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            // A failed parse leaves the search row at its layout visibility, since
                            // the success and failure branches that set it are skipped.
                            e.printStackTrace();
                        }
                    }
                }).execute(url);


            }
            else if (appController.getStudentResult_academicID() != null &&
                    appController.getStudentResult_batchID() != null &&
                    appController.getStudentResult_sectionID() != null
                    && ISTYPE.equals("college")
                    && ISALLOWVISION.equals("false")) {

                //Engage Service
                params = new HashMap<String, String>();


                // Reached only if case one failed with the three IDs present and ISTYPE "college",
                // meaning the division ID is null; vision must be off for this case.
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));


                params.put("academicId", appController.getStudentResult_academicID());
                params.put("batchId", appController.getStudentResult_batchID());
                params.put("sectionId", appController.getStudentResult_sectionID());

                // ISALLOWVISION is "false" in this case, so divisionId below is always "-10" and
                // the null division ID is never sent.
                if (ISALLOWVISION.equals("true")) {
                    params.put("divisionId", appController.getStudentResult_divisionID());
                } else if (ISALLOWVISION.equals("false")) {
                    params.put("divisionId", "-10");
                }

                // An empty key requests the unfiltered list, as in the first case.
                params.put("searchKey", "");

                String url = "https://edu-portal.example/services/ViewResultsService.asmx/GetExamMaster";

                new PostCallWSTask(TestNameActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String response) throws JSONException {
                        try {
                            JSONObject object1 = new JSONObject(response);
                            // The log label differs from the other cases only so the case that ran
                            // can be told apart in logcat.
                            Log.e("Response first eleif", object1.toString());

                            JSONArray jsonArray = object1.getJSONArray("ViewResultsInformation");

                            JSONObject jsonObject1 = jsonArray.getJSONObject(0);
                            String StatusCodwe = jsonObject1.getString("StatusCode");

                            if (StatusCodwe.equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_test.setVisibility(View.VISIBLE);
                                // As in the first case, the search row appears only after a "200"
                                // response.
                                linear_search.setVisibility(View.VISIBLE);
                                array_test_list = new ArrayList<>();
                                // Skips the header at index 0; for example, a length-4 array gives
                                // three exams.
                                for (int i = 1; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    StudentResultTestPOJO studentResultTestPOJO = new StudentResultTestPOJO();
                                    studentResultTestPOJO.setExamID(jsonObject.getString("EXAMID"));
                                    studentResultTestPOJO.setTestName(jsonObject.getString("TESTNAME"));
                                    array_test_list.add(studentResultTestPOJO);
                                }
                                studentResultTestMAinAdapter = new StudentResultTestMAinAdapter(TestNameActivity.this, array_test_list);
                                listView_test.setAdapter(studentResultTestMAinAdapter);
                            } else {
                                no_data.setVisibility(View.VISIBLE);
                                listView_test.setVisibility(View.GONE);
                                // Failure hides the search row along with the list and shows
                                // no_data.
                                linear_search.setVisibility(View.GONE);
                                String DisplayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getApplicationContext(), DisplayMessage, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            // Any exception leaves the views as they were before this response.
                            e.printStackTrace();
                        }
                    }
                }).execute(url);

            }
            else if (appController.getStudentResult_academicID() != null &&
                    appController.getStudentResult_batchID() != null &&
                    appController.getStudentResult_sectionID() != null
                    && ISTYPE.equals("school")
                    && appController.getStudentResult_divisionID() != null) {
                //Engage Service

                params = new HashMap<String, String>();


                // School counterpart of case one: all three IDs and a division ID present, and
                // either vision value is accepted.
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));


                params.put("academicId", appController.getStudentResult_academicID());
                params.put("batchId", appController.getStudentResult_batchID());
                params.put("sectionId", appController.getStudentResult_sectionID());

                // Vision on sends the stored division; vision off sends "-10" even though a
                // division ID exists.
                if (ISALLOWVISION.equals("true")) {
                    params.put("divisionId", appController.getStudentResult_divisionID());
                } else if (ISALLOWVISION.equals("false")) {
                    params.put("divisionId", "-10");
                }

                // Empty key for the initial, unfiltered load.
                params.put("searchKey", "");

                String url = "https://edu-portal.example/services/ViewResultsService.asmx/GetExamMaster";

                new PostCallWSTask(TestNameActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String response) throws JSONException {
                        try {
                            JSONObject object1 = new JSONObject(response);
                            // Distinct log label so this case can be identified in logcat.
                            Log.e("Response s else if", object1.toString());

                            JSONArray jsonArray = object1.getJSONArray("ViewResultsInformation");

                            JSONObject jsonObject1 = jsonArray.getJSONObject(0);
                            String StatusCodwe = jsonObject1.getString("StatusCode");

                            if (StatusCodwe.equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_test.setVisibility(View.VISIBLE);
                                // Reveals the search row only on success, as in the college cases.
                                linear_search.setVisibility(View.VISIBLE);
                                array_test_list = new ArrayList<>();
                                // Index 0 is the status header, so exam rows start at 1.
                                for (int i = 1; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    StudentResultTestPOJO studentResultTestPOJO = new StudentResultTestPOJO();
                                    studentResultTestPOJO.setExamID(jsonObject.getString("EXAMID"));
                                    studentResultTestPOJO.setTestName(jsonObject.getString("TESTNAME"));
                                    array_test_list.add(studentResultTestPOJO);
                                }
                                studentResultTestMAinAdapter = new StudentResultTestMAinAdapter(TestNameActivity.this, array_test_list);
                                listView_test.setAdapter(studentResultTestMAinAdapter);
                            } else {
                                no_data.setVisibility(View.VISIBLE);
                                listView_test.setVisibility(View.GONE);
                                // A non-"200" status hides the search row and the list together.
                                linear_search.setVisibility(View.GONE);
                                String DisplayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getApplicationContext(), DisplayMessage, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            // Exceptions are only logged; no user message appears for a failed
                            // parse.
                            e.printStackTrace();
                        }
                    }
                }).execute(url);


            }
            else if (appController.getStudentResult_academicID() != null &&
                    appController.getStudentResult_batchID() != null &&
                    appController.getStudentResult_sectionID() != null
                    && ISTYPE.equals("school")
                    && ISALLOWVISION.equals("false")) {
                //Engage Service

                params = new HashMap<String, String>();


                // Reached for "school" when the division ID is null and vision is off; with vision
                // on and no division, none of the four cases match and the toast runs.
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));


                params.put("academicId", appController.getStudentResult_academicID());
                params.put("batchId", appController.getStudentResult_batchID());
                params.put("sectionId", appController.getStudentResult_sectionID());

                // ISALLOWVISION is "false" in this case, so divisionId is always "-10".
                if (ISALLOWVISION.equals("true")) {
                    params.put("divisionId", appController.getStudentResult_divisionID());
                } else if (ISALLOWVISION.equals("false")) {
                    params.put("divisionId", "-10");
                }
                // Empty key for the unfiltered initial list.
                params.put("searchKey", "");


                String url = "https://edu-portal.example/services/ViewResultsService.asmx/GetExamMaster";

                new PostCallWSTask(TestNameActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String response) throws JSONException {
                        try {
                            JSONObject object1 = new JSONObject(response);
                            // Distinct log label identifying this case in logcat.
                            Log.e("Response 3 else if", object1.toString());

                            JSONArray jsonArray = object1.getJSONArray("ViewResultsInformation");

                            JSONObject jsonObject1 = jsonArray.getJSONObject(0);
                            String StatusCodwe = jsonObject1.getString("StatusCode");

                            if (StatusCodwe.equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_test.setVisibility(View.VISIBLE);
                                // Success shows the list and the search row and hides no_data.
                                linear_search.setVisibility(View.VISIBLE);
                                array_test_list = new ArrayList<>();
                                // Same header-skipping loop as the other cases.
                                for (int i = 1; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    StudentResultTestPOJO studentResultTestPOJO = new StudentResultTestPOJO();
                                    studentResultTestPOJO.setExamID(jsonObject.getString("EXAMID"));
                                    studentResultTestPOJO.setTestName(jsonObject.getString("TESTNAME"));
                                    array_test_list.add(studentResultTestPOJO);
                                }
                                studentResultTestMAinAdapter = new StudentResultTestMAinAdapter(TestNameActivity.this, array_test_list);
                                listView_test.setAdapter(studentResultTestMAinAdapter);
                            } else {
                                no_data.setVisibility(View.VISIBLE);
                                listView_test.setVisibility(View.GONE);
                                // Failure hides the search row, so no filtering is offered.
                                linear_search.setVisibility(View.GONE);
                                String DisplayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getApplicationContext(), DisplayMessage, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            // Parse or network failures are only printed.
                            e.printStackTrace();
                        }
                    }
                }).execute(url);


            } else {
                //Required data is not found
                linear_search.setVisibility(View.GONE);
                // Shown when any of the three IDs is null, when ISTYPE is neither "college" nor
                // "school", or when vision is on but the division ID is null. Example: a "school"
                // login with vision on and no division reaches here.
                Toast.makeText(getApplicationContext(), "First Select Above Nessesary Fields", Toast.LENGTH_SHORT).show();
            }
        }

        //Check for "RegenrateExam"
        else if (appController.getExamTestNAmeFlag().equals("RegenrateExam")) {
            // Readiness here is judged by the course, batch and section IDs; the academicId sent
            // below comes from the separate academic-ID getter, so a null academic ID can still
            // reach the request.
            if (appController.getRegenerateExamCourseID() != null &&
                    appController.getRegenerateExamBAtchID() != null &&
                    appController.getRegerateExamSectionID() != null
                    && ISTYPE.equals("college")
                    && appController.getRegenerateExamDivID() != null) {
                //Engage Service
                params = new HashMap<String, String>();


                // Entity and branch IDs come from preferences exactly as in the StudentResult
                // branches.
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));

                // All regenerate-exam IDs come from AppController's regenerate fields, not the
                // StudentResult ones.
                params.put("academicId", appController.getRegenerateExamAcademicID());
                params.put("batchId", appController.getRegenerateExamBAtchID());
                params.put("sectionId", appController.getRegerateExamSectionID());

                // The same vision rule applies: "true" sends the regenerate division, "false"
                // sends "-10".
                if (ISALLOWVISION.equals("true")) {
                    params.put("divisionId", appController.getRegenerateExamDivID());
                } else if (ISALLOWVISION.equals("false")) {
                    params.put("divisionId", "-10");
                }

                // Empty key for the unfiltered first load.
                params.put("searchKey", "");

                String url = "https://edu-portal.example/services/ViewResultsService.asmx/GetExamMaster";

                new PostCallWSTask(TestNameActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String response) throws JSONException {
                        try {
                            JSONObject object1 = new JSONObject(response);


                            // Same response layout: header at index 0 with StatusCode and, on
                            // failure, DisplayMessage.
                            JSONArray jsonArray = object1.getJSONArray("ViewResultsInformation");

                            JSONObject jsonObject1 = jsonArray.getJSONObject(0);
                            String StatusCodwe = jsonObject1.getString("StatusCode");

                            if (StatusCodwe.equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_test.setVisibility(View.VISIBLE);
                                // The search row appears only on success.
                                linear_search.setVisibility(View.VISIBLE);
                                array_test_list = new ArrayList<>();
                                // For example, a length-2 array produces one exam row from index
                                // 1.
                                for (int i = 1; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    StudentResultTestPOJO studentResultTestPOJO = new StudentResultTestPOJO();
                                    studentResultTestPOJO.setExamID(jsonObject.getString("EXAMID"));
                                    studentResultTestPOJO.setTestName(jsonObject.getString("TESTNAME"));
                                    array_test_list.add(studentResultTestPOJO);
                                }
                                studentResultTestMAinAdapter = new StudentResultTestMAinAdapter(TestNameActivity.this, array_test_list);
                                listView_test.setAdapter(studentResultTestMAinAdapter);
                            } else {
                                no_data.setVisibility(View.VISIBLE);
                                listView_test.setVisibility(View.GONE);
                                // A non-"200" status hides the search row, the list and the
                                // adapter's rows, and shows no_data.
                                linear_search.setVisibility(View.GONE);
                                String DisplayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getApplicationContext(), DisplayMessage, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            // Failures are only printed; the screen keeps its prior state.
                            e.printStackTrace();
                        }
                    }
                }).execute(url);

            }
            else if (appController.getRegenerateExamCourseID() != null &&
                    appController.getRegenerateExamBAtchID() != null &&
                    appController.getRegerateExamSectionID() != null
                    && ISTYPE.equals("college")
                    && ISALLOWVISION.equals("false")) {

                //Engage Service
                params = new HashMap<String, String>();


                // Reached for "college" when the course, batch and section IDs are set and the
                // division ID is null; vision must be off.
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));


                params.put("academicId", appController.getRegenerateExamAcademicID());
                params.put("batchId", appController.getRegenerateExamBAtchID());
                params.put("sectionId", appController.getRegerateExamSectionID());

                // With vision off in this case, divisionId is always "-10".
                if (ISALLOWVISION.equals("true")) {
                    params.put("divisionId", appController.getRegenerateExamDivID());
                } else if (ISALLOWVISION.equals("false")) {
                    params.put("divisionId", "-10");
                }

                // Empty key for the initial list.
                params.put("searchKey", "");

                String url = "https://edu-portal.example/services/ViewResultsService.asmx/GetExamMaster";

                new PostCallWSTask(TestNameActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String response) throws JSONException {
                        try {
                            JSONObject object1 = new JSONObject(response);

                            // Unlike the StudentResult cases, the regenerate cases do not log the
                            // raw response.
                            JSONArray jsonArray = object1.getJSONArray("ViewResultsInformation");

                            JSONObject jsonObject1 = jsonArray.getJSONObject(0);
                            String StatusCodwe = jsonObject1.getString("StatusCode");

                            if (StatusCodwe.equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_test.setVisibility(View.VISIBLE);
                                // The search row becomes visible with the list on success.
                                linear_search.setVisibility(View.VISIBLE);
                                array_test_list = new ArrayList<>();
                                // Skips the header element, as everywhere in this class.
                                for (int i = 1; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    StudentResultTestPOJO studentResultTestPOJO = new StudentResultTestPOJO();
                                    studentResultTestPOJO.setExamID(jsonObject.getString("EXAMID"));
                                    studentResultTestPOJO.setTestName(jsonObject.getString("TESTNAME"));
                                    array_test_list.add(studentResultTestPOJO);
                                }
                                studentResultTestMAinAdapter = new StudentResultTestMAinAdapter(TestNameActivity.this, array_test_list);
                                listView_test.setAdapter(studentResultTestMAinAdapter);
                            } else {
                                no_data.setVisibility(View.VISIBLE);
                                listView_test.setVisibility(View.GONE);
                                // Failure hides the search row and the list.
                                linear_search.setVisibility(View.GONE);
                                String DisplayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getApplicationContext(), DisplayMessage, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            // Exceptions leave views unchanged apart from any visibility already
                            // set before the failing read.
                            e.printStackTrace();
                        }
                    }
                }).execute(url);

            }
            else if (appController.getRegenerateExamCourseID() != null &&
                    appController.getRegenerateExamBAtchID() != null &&
                    appController.getRegerateExamSectionID() != null
                    && ISTYPE.equals("school")
                    && appController.getRegenerateExamDivID() != null) {
                //Engage Service

                params = new HashMap<String, String>();

                // School case with a regenerate division ID present; either vision value is
                // accepted.
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));

                // academicId again comes from the academic-ID getter even though the guard above
                // checks the course ID.
                params.put("academicId", appController.getRegenerateExamAcademicID());
                params.put("batchId", appController.getRegenerateExamBAtchID());
                params.put("sectionId", appController.getRegerateExamSectionID());

                // Vision on sends the stored division; vision off sends "-10".
                if (ISALLOWVISION.equals("true")) {
                    params.put("divisionId", appController.getRegenerateExamDivID());
                } else if (ISALLOWVISION.equals("false")) {
                    params.put("divisionId", "-10");
                }

                // Empty key for the unfiltered list.
                params.put("searchKey", "");

                String url = "https://edu-portal.example/services/ViewResultsService.asmx/GetExamMaster";

                new PostCallWSTask(TestNameActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String response) throws JSONException {
                        try {
                            JSONObject object1 = new JSONObject(response);

                            // Reads the same wrapper array as every other callback.
                            JSONArray jsonArray = object1.getJSONArray("ViewResultsInformation");

                            JSONObject jsonObject1 = jsonArray.getJSONObject(0);
                            String StatusCodwe = jsonObject1.getString("StatusCode");

                            if (StatusCodwe.equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_test.setVisibility(View.VISIBLE);
                                // Success reveals the search row.
                                linear_search.setVisibility(View.VISIBLE);
                                array_test_list = new ArrayList<>();
                                // Header at index 0 is skipped.
                                for (int i = 1; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    StudentResultTestPOJO studentResultTestPOJO = new StudentResultTestPOJO();
                                    studentResultTestPOJO.setExamID(jsonObject.getString("EXAMID"));
                                    studentResultTestPOJO.setTestName(jsonObject.getString("TESTNAME"));
                                    array_test_list.add(studentResultTestPOJO);
                                }
                                studentResultTestMAinAdapter = new StudentResultTestMAinAdapter(TestNameActivity.this, array_test_list);
                                listView_test.setAdapter(studentResultTestMAinAdapter);
                            } else {
                                no_data.setVisibility(View.VISIBLE);
                                listView_test.setVisibility(View.GONE);
                                // Failure hides the search row.
                                linear_search.setVisibility(View.GONE);
                                String DisplayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getApplicationContext(), DisplayMessage, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            // Parse failures are only printed.
                            e.printStackTrace();
                        }
                    }
                }).execute(url);


            }
            else if (appController.getRegenerateExamCourseID() != null &&
                    appController.getRegenerateExamBAtchID() != null &&
                    appController.getRegerateExamSectionID() != null
                    && ISTYPE.equals("school")
                    && ISALLOWVISION.equals("false")) {
                //Engage Service

                params = new HashMap<String, String>();

                // School case with a null division ID, reached only when vision is off.
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));

                params.put("academicId", appController.getRegenerateExamAcademicID());
                params.put("batchId", appController.getRegenerateExamBAtchID());
                params.put("sectionId", appController.getRegerateExamSectionID());

                // ISALLOWVISION is "false" here, so divisionId is always "-10".
                if (ISALLOWVISION.equals("true")) {
                    params.put("divisionId", appController.getRegenerateExamDivID());
                } else if (ISALLOWVISION.equals("false")) {
                    params.put("divisionId", "-10");
                }
                // Empty key for the unfiltered load.
                params.put("searchKey", "");

                String url = "https://edu-portal.example/services/ViewResultsService.asmx/GetExamMaster";

                new PostCallWSTask(TestNameActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String response) throws JSONException {
                        try {
                            JSONObject object1 = new JSONObject(response);

                            // Same wrapper array and header layout as the other cases.
                            JSONArray jsonArray = object1.getJSONArray("ViewResultsInformation");

                            JSONObject jsonObject1 = jsonArray.getJSONObject(0);
                            String StatusCodwe = jsonObject1.getString("StatusCode");

                            if (StatusCodwe.equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_test.setVisibility(View.VISIBLE);
                                // Success shows the list and the search row together.
                                linear_search.setVisibility(View.VISIBLE);
                                array_test_list = new ArrayList<>();
                                // Rows start after the status header at index 0.
                                for (int i = 1; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    StudentResultTestPOJO studentResultTestPOJO = new StudentResultTestPOJO();
                                    studentResultTestPOJO.setExamID(jsonObject.getString("EXAMID"));
                                    studentResultTestPOJO.setTestName(jsonObject.getString("TESTNAME"));
                                    array_test_list.add(studentResultTestPOJO);
                                }
                                studentResultTestMAinAdapter = new StudentResultTestMAinAdapter(TestNameActivity.this, array_test_list);
                                listView_test.setAdapter(studentResultTestMAinAdapter);
                            } else {
                                no_data.setVisibility(View.VISIBLE);
                                listView_test.setVisibility(View.GONE);
                                // Failure hides the search row and the list.
                                linear_search.setVisibility(View.GONE);
                                String DisplayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getApplicationContext(), DisplayMessage, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            // Exceptions are only printed.
                            e.printStackTrace();
                        }
                    }
                }).execute(url);


            } else {
                //Required data is not found
                linear_search.setVisibility(View.GONE);
                // Same toast as the StudentResult branch. When the flag matches neither context,
                // no request is sent and linear_search keeps its layout visibility.
                Toast.makeText(getApplicationContext(), "First Select Above Nessesary Fields", Toast.LENGTH_SHORT).show();
            }

        }


        // Taps are only possible once an adapter is set, which happens only after a "200" response
        // has filled array_test_list.
        listView_test.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position maps straight into array_test_list because the current adapter was
                // built from that same list.
                String exam_id = array_test_list.get(position).getExamID();
                String test_name = array_test_list.get(position).getTestName();

                // The flag is read again at tap time, so the exam is stored under whichever
                // context is active now.
                if (appController.getExamTestNAmeFlag().equals("StudentResult")) {
                    appController.setStudentResult_testID(exam_id);
                    appController.setStudentResult_testNAme(test_name);
                    // finish runs only in the two known contexts; with any other flag the tap
                    // stores nothing and the screen stays open.
                    finish();
                } else if (appController.getExamTestNAmeFlag().equals("RegenrateExam")) {
                    // Stores the choice in the regenerate-exam fields, leaving the StudentResult
                    // selection untouched.
                    appController.setRegenerateExamTestID(exam_id);
                    appController.setRegenerateExamTEstName(test_name);
                    finish();
                }
            }
        });

    }
}
