/*
 * Shows a tappable list of courses for the current academic year, headed by an "All" row, and
 * hands the tapped course back through the shared AppController. onCreate first posts the login
 * entity and branch to an academic-year service. Only when that reply has status "200" does it
 * store the academic ID and call getAllCourseListData, which posts the course query and fills the
 * ListView. The AppController's employee-all-course flag picks which pair of AppController setters
 * receive the chosen ID and name, and then the screen closes. Typing in the search box sends the
 * course query again with the typed text as searchKey and rebuilds the list in place.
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

import com.brireto.educationerp.POJO.Document.Certificate.StudentCertiCourseSpinnerPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Document.Certificate.StudentCertiCourseSpinnerAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every field below is shared by onCreate, getAllCourseListData and the anonymous callbacks and
 * listeners they create. Values such as current_academicID and array_course_spinner therefore
 * depend on which server responses have already arrived when a listener runs.
 */
public class CreateEmployeeCourseAllActivity extends AppCompatActivity {
    /**
     * Login values come from here. Entity, branch and role are read with getInt and default to 0,
     * and the employee ID is read with getString and defaults to empty, each under a key taken
     * from a string resource.
     */
    SharedPreferences sharedpreferences;
    /**
     * Application object that supplies the flag choosing the click-handling block and the login
     * user parity, and that receives the tapped course's ID and name.
     */
    AppController appController;
    /**
     * current_academicID is written only by the academic-year callback, from element 1 of its
     * array, and is sent as academicId in every course request. It stays null until that callback
     * succeeds.
     */
    String current_academicID, current_academicName;
    EditText edt_search_by_name;
    TextView no_data;
    LinearLayout linear_Search;
    ListView listView_course_list;
    /**
     * Each request assigns a new HashMap here instead of clearing this one. The entries put for a
     * later request therefore land in a different map object from the one passed to an earlier
     * PostCallWSTask.
     */
    Map<String, String> params;
    /**
     * Rebuilt from scratch on every successful course response. Index 0 is always the "All" row,
     * which has no course ID set, and indices 1 to n hold response elements 1 to n in order. The
     * click listener indexes this list by the tapped position.
     */
    ArrayList<StudentCertiCourseSpinnerPOJO> array_course_spinner;
    /**
     * A new adapter is built around each new list and set on the ListView, replacing the old one
     * instead of notifying it of changes.
     */
    StudentCertiCourseSpinnerAdapter studentCertiCourseSpinnerAdapter;

    /**
     * Sets up views and the back button, sends the academic-year request and registers the search
     * watcher. The course list is not loaded here: getAllCourseListData is called from inside the
     * academic-year callback, so the list stays empty until that response arrives with status
     * "200".
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById call below, or those lookups return
        // null.
        setContentView(R.layout.activity_create_employee_course_all);

        // Of the faces created here, only typeface1 (the SemiBold face) is applied below, to the
        // search field and the no-data label.
        final Typeface typeface1 = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        final Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");

        // The preferences name and the key resources must match those used where the login values
        // are written. With any mismatch, getInt falls back to 0 and getString to empty, and those
        // defaults are sent to the server.
        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // The cast works only when the manifest's application class is AppController; otherwise it
        // throws ClassCastException here while the screen is being created.
        appController = (AppController) getApplicationContext();

        //For font awsome icon
        Typeface fontAwesomeFont = Typeface.createFromAsset(this.getAssets(), "fonts/fontawesome-webfont.ttf");

        // linear_Search wraps the search box. The full-load callbacks show it on success and hide
        // it on failure, while the search callback never changes it.
        linear_Search = findViewById(R.id.linear_Search);
        edt_search_by_name = findViewById(R.id.edt_search_by_name);
        no_data = findViewById(R.id.no_data);
        listView_course_list = findViewById(R.id.listView_course_list);
        edt_search_by_name.setTypeface(typeface1);
        no_data.setTypeface(typeface1);

        // Back closes the screen without calling any AppController setter, so a course selection
        // stored earlier for the current flag is left unchanged.
        ImageView btn_back = findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CreateEmployeeCourseAllActivity.this.finish();
            }
        });

        // The academic-year request needs only entity and branch; the remaining parameters are
        // added later for the course requests.
        params = new HashMap<String, String>();
        // A missing preference yields the int 0, which is sent as the string "0".
        params.put("entityId", String.valueOf(sharedpreferences.getInt(CreateEmployeeCourseAllActivity.this.getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(CreateEmployeeCourseAllActivity.this.getString(R.string.key_login_branchid), 0)));

        // The listener receives the raw response body as a string. Both outcomes below sit inside
        // one try, so any parse error stops processing before the views are touched.
        PostCallWSTask postCallWSTask = new PostCallWSTask(CreateEmployeeCourseAllActivity.this, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    // Expected shape: an object holding a "ManageJobInformation" array. Element 0
                    // carries StatusCode, plus DisplayMessage on failure, and element 1 carries
                    // the current academic year.
                    JSONObject jsonObject = new JSONObject(jsonFromNet);
                    JSONArray jsonArr = jsonObject.getJSONArray("ManageJobInformation");

                    // StatusCode is compared as text. getString also coerces a numeric 200 in the
                    // JSON to "200", so either form passes.
                    String statuscode = jsonArr.getJSONObject(0).getString("StatusCode");
                    if (statuscode.equals("200")) {

                        // Only element 1 is read and any further entries are ignored. If the array
                        // holds just the status element, getJSONObject(1) throws, the catch below
                        // absorbs it, and no course list is ever requested.
                        JSONObject jsonObject1 = jsonArr.getJSONObject(1);
                        current_academicID = jsonObject1.getString("ACADEMICID");
                        current_academicName = jsonObject1.getString("ACADEMICNAME");
                        // Called only after current_academicID is set, because every branch in
                        // getAllCourseListData puts that field into its academicId parameter.
                        getAllCourseListData();

                    } else {
                        // On a non-200 status only a toast is shown. No course request is sent,
                        // the list stays empty, and the item-click listener, which is attached
                        // only inside getAllCourseListData, is never registered.
                        String DisplayMessage = jsonArr.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getApplicationContext(), DisplayMessage, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ignored) {
                    ignored.printStackTrace();
                }
            }
        });
        // Starts the academic-year request; the callback above runs when PostCallWSTask delivers
        // the response body.
        postCallWSTask.execute("https://schoolportal.example/services/ManageJobsService.asmx/GetActiveAcademicYearList");

        // Each change to the search text issues a fresh course request with the current text as
        // searchKey. There is no minimum length and no delay between edits.
        edt_search_by_name.addTextChangedListener(new TextWatcher() {
            // Required by the TextWatcher interface; nothing needs to happen before the text
            // changes.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Also left empty; all the work is done once the Editable has settled, in
            // afterTextChanged.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Runs after every edit, including deleting the last character. In that case searchKey
            // is the empty string, which matches the parameters of the initial full load.
            @Override
            public void afterTextChanged(Editable s) {
                // Same seven parameters as the full load in getAllCourseListData, differing only
                // in searchKey.
                params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(CreateEmployeeCourseAllActivity.this.getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(CreateEmployeeCourseAllActivity.this.getString(R.string.key_login_branchid), 0)));
                // Holds whatever the academic-year callback stored. If the user types before that
                // callback succeeds, the field is still null and null is put into the map.
                params.put("academicId", current_academicID);
                // Role ID is an int preference like entity and branch, and defaults to 0.
                params.put("roleId", String.valueOf(sharedpreferences.getInt(CreateEmployeeCourseAllActivity.this.getString(R.string.key_login_roleid), 0)));
                // Employee ID is a string preference, unlike the three int IDs, and defaults to
                // the empty string.
                params.put("employeeId", sharedpreferences.getString(CreateEmployeeCourseAllActivity.this.getString(R.string.key_login_employeeid), ""));
                // parityType comes from the AppController, not from preferences.
                params.put("parityType", appController.getLoginUserParity());
                // Reads the text from the field itself, which equals the Editable passed in as s.
                params.put("searchKey", edt_search_by_name.getText().toString());

                // Each edit creates its own task and callback, and every response that reaches its
                // callback replaces the list wholesale.
                PostCallWSTask postCallWSTask = new PostCallWSTask(CreateEmployeeCourseAllActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject jsonObject = new JSONObject(jsonFromNet);
                            // Course responses use a "CoursesList" array: element 0 holds
                            // StatusCode and DisplayMessage, and each later element holds one
                            // course.
                            JSONArray jsonArr = jsonObject.getJSONArray("CoursesList");

                            String statuscode = jsonArr.getJSONObject(0).getString("StatusCode");
                            if (statuscode.equals("200")) {

                                // Unlike the full-load callbacks, this one leaves linear_Search
                                // alone. The search box therefore stays visible even when a search
                                // returns no courses, and the user can change the query.
                                no_data.setVisibility(View.GONE);
                                listView_course_list.setVisibility(View.VISIBLE);

                                // A new list replaces the field. The click listener reads
                                // array_course_spinner at tap time, so it indexes the same rows
                                // the new adapter shows.
                                array_course_spinner = new ArrayList<StudentCertiCourseSpinnerPOJO>();
                                // Starts at 1 to skip the status element. For a response [status,
                                // {COURSEID "7", COURSENAME "Science"}, {COURSEID "9", COURSENAME
                                // "Math"}], the loop runs for i = 1 and 2 and adds Science, then
                                // Math.
                                for (int i = 1; i < jsonArr.length(); i++) {
                                    JSONObject jsonObject1 = jsonArr.getJSONObject(i);
                                    StudentCertiCourseSpinnerPOJO studentCertiCourseSpinnerPOJO = new StudentCertiCourseSpinnerPOJO();
                                    studentCertiCourseSpinnerPOJO.setCourseID(jsonObject1.getString("COURSEID"));
                                    studentCertiCourseSpinnerPOJO.setCourseName(jsonObject1.getString("COURSENAME"));
                                    array_course_spinner.add(studentCertiCourseSpinnerPOJO);
                                }
                                // The "All" row is inserted at index 0 after the loop, shifting
                                // the courses up by one. The example list becomes [All, Science,
                                // Math], so position 2 maps to course "9".
                                StudentCertiCourseSpinnerPOJO studentCertiCourseSpinnerPOJO = new StudentCertiCourseSpinnerPOJO();
                                studentCertiCourseSpinnerPOJO.setCourseName("All");
                                array_course_spinner.add(0, studentCertiCourseSpinnerPOJO);
                                // The adapter gets the activity context and the new list. Setting
                                // it on the ListView replaces whatever the previous response
                                // displayed.
                                studentCertiCourseSpinnerAdapter = new StudentCertiCourseSpinnerAdapter(CreateEmployeeCourseAllActivity.this, array_course_spinner);
                                listView_course_list.setAdapter(studentCertiCourseSpinnerAdapter);
                            } else {
                                // A non-200 search result hides the list and shows the no-data
                                // label along with a toast of the server's DisplayMessage. The
                                // previous list object stays in array_course_spinner but is no
                                // longer shown.
                                no_data.setVisibility(View.VISIBLE);
                                listView_course_list.setVisibility(View.GONE);
                                String DisplayMessage = jsonArr.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getApplicationContext(), DisplayMessage, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception ignored) {
                            // Malformed responses are printed and otherwise ignored, leaving the
                            // previous list and view visibility in place.
                            ignored.printStackTrace();
                        }
                    }
                });
                // Posts to the same course-search service method that getAllCourseListData uses.
                postCallWSTask.execute("https://schoolportal.example/services/CommonData.asmx/GetCoursesListSearch");
            }
        });
    }

    /**
     * Loads the full course list with an empty searchKey, then attaches the item-click listener.
     * The AppController flag selects one of seventeen branches, but each sends the same seven
     * parameters to the same course-search method and parses the reply the same way, so the loaded
     * list does not depend on the flag. The flag matters only to the click listener. A flag
     * matching no branch sends no request but still gets the listener.
     */
    private void getAllCourseListData() {
        // String equals is case-sensitive, so the flag must match this literal exactly, character
        // for character, to select this branch.
        if (appController.getEmployeeAllCourseFlag().equals("CreateEmployee")) {

            // Built fresh for this request; entity, branch and role are int preferences converted
            // to strings.
            params = new HashMap<String, String>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(CreateEmployeeCourseAllActivity.this.getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(CreateEmployeeCourseAllActivity.this.getString(R.string.key_login_branchid), 0)));
            // academicId is the value the academic-year callback stored just before this method
            // was called.
            params.put("academicId", current_academicID);
            params.put("roleId", String.valueOf(sharedpreferences.getInt(CreateEmployeeCourseAllActivity.this.getString(R.string.key_login_roleid), 0)));
            params.put("employeeId", sharedpreferences.getString(CreateEmployeeCourseAllActivity.this.getString(R.string.key_login_employeeid), ""));
            params.put("parityType", appController.getLoginUserParity());
            // searchKey is the same parameter the search watcher fills with typed text; for this
            // initial load it is empty.
            params.put("searchKey", "");

            // The callback below is repeated unchanged in every branch of this method.
            PostCallWSTask postCallWSTask = new PostCallWSTask(CreateEmployeeCourseAllActivity.this, params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                    try {
                        // A body that is not a JSON object, or that lacks "CoursesList", throws
                        // here and is caught at the bottom of the callback.
                        JSONObject jsonObject = new JSONObject(jsonFromNet);
                        JSONArray jsonArr = jsonObject.getJSONArray("CoursesList");

                        // Element 0 decides success. An empty array makes getJSONObject(0) throw,
                        // and that is caught too.
                        String statuscode = jsonArr.getJSONObject(0).getString("StatusCode");
                        if (statuscode.equals("200")) {

                            // On success the no-data label is hidden and both the list and the
                            // search box are shown; the failure branch sets all three the opposite
                            // way.
                            no_data.setVisibility(View.GONE);
                            listView_course_list.setVisibility(View.VISIBLE);
                            linear_Search.setVisibility(View.VISIBLE);

                            // If element 0 reports 200 but no course elements follow, the loop
                            // below runs zero times. The list then holds only the "All" row, and
                            // tapping it stores course ID "0".
                            array_course_spinner = new ArrayList<StudentCertiCourseSpinnerPOJO>();
                            // Each course element must have both COURSEID and COURSENAME;
                            // getString throws on a missing key, which ends the callback mid-loop.
                            // Duplicate IDs are kept as separate rows.
                            for (int i = 1; i < jsonArr.length(); i++) {
                                JSONObject jsonObject1 = jsonArr.getJSONObject(i);
                                StudentCertiCourseSpinnerPOJO studentCertiCourseSpinnerPOJO = new StudentCertiCourseSpinnerPOJO();
                                studentCertiCourseSpinnerPOJO.setCourseID(jsonObject1.getString("COURSEID"));
                                studentCertiCourseSpinnerPOJO.setCourseName(jsonObject1.getString("COURSENAME"));
                                array_course_spinner.add(studentCertiCourseSpinnerPOJO);
                            }
                            // This row gets only a name and its course ID is never set. The click
                            // listener writes the literal "0" for position 0 rather than reading
                            // this row's ID.
                            StudentCertiCourseSpinnerPOJO studentCertiCourseSpinnerPOJO = new StudentCertiCourseSpinnerPOJO();
                            studentCertiCourseSpinnerPOJO.setCourseName("All");
                            array_course_spinner.add(0, studentCertiCourseSpinnerPOJO);
                            // Replacing the adapter resets the ListView to the new rows in their
                            // new order.
                            studentCertiCourseSpinnerAdapter = new StudentCertiCourseSpinnerAdapter(CreateEmployeeCourseAllActivity.this, array_course_spinner);
                            listView_course_list.setAdapter(studentCertiCourseSpinnerAdapter);
                        } else {
                            // On failure the search box is hidden along with the list, leaving
                            // only the no-data label and the toast with the server's
                            // DisplayMessage.
                            no_data.setVisibility(View.VISIBLE);
                            listView_course_list.setVisibility(View.GONE);
                            linear_Search.setVisibility(View.GONE);
                            String DisplayMessage = jsonArr.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getApplicationContext(), DisplayMessage, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception ignored) {
                        ignored.printStackTrace();
                    }
                }
            });
            // Once this request is started, control leaves the if-chain and reaches the listener
            // registration below.
            postCallWSTask.execute("https://schoolportal.example/services/CommonData.asmx/GetCoursesListSearch");
        } else if (appController.getEmployeeAllCourseFlag().equals("ManageEmployee")) {

            params = new HashMap<String, String>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(CreateEmployeeCourseAllActivity.this.getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(CreateEmployeeCourseAllActivity.this.getString(R.string.key_login_branchid), 0)));
            params.put("academicId", current_academicID);
            params.put("roleId", String.valueOf(sharedpreferences.getInt(CreateEmployeeCourseAllActivity.this.getString(R.string.key_login_roleid), 0)));
            params.put("employeeId", sharedpreferences.getString(CreateEmployeeCourseAllActivity.this.getString(R.string.key_login_employeeid), ""));
            params.put("parityType", appController.getLoginUserParity());
            params.put("searchKey", "");

            // Each parameter is logged at error level, with its own name as the tag. The values
            // are read again from preferences and the AppController rather than taken from params,
            // so they match what was put only because nothing changes in between.
            Log.e("entityId",String.valueOf(sharedpreferences.getInt(CreateEmployeeCourseAllActivity.this.getString(R.string.key_login_entityid), 0)));
            Log.e("branchId",String.valueOf(sharedpreferences.getInt(CreateEmployeeCourseAllActivity.this.getString(R.string.key_login_branchid), 0)));
            Log.e("academicId",current_academicID);
            Log.e("roleId",String.valueOf(sharedpreferences.getInt(CreateEmployeeCourseAllActivity.this.getString(R.string.key_login_roleid), 0)));
            Log.e("employeeId",sharedpreferences.getString(CreateEmployeeCourseAllActivity.this.getString(R.string.key_login_employeeid), ""));
            Log.e("parityType",appController.getLoginUserParity());
            // The empty searchKey is logged as an empty message string.
            Log.e("searchKey","");

            PostCallWSTask postCallWSTask = new PostCallWSTask(CreateEmployeeCourseAllActivity.this, params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                    try {
                        JSONObject jsonObject = new JSONObject(jsonFromNet);
                        JSONArray jsonArr = jsonObject.getJSONArray("CoursesList");

                        String statuscode = jsonArr.getJSONObject(0).getString("StatusCode");
                        // Any status text other than exactly "200", such as "201" or an empty
                        // string, takes the failure branch.
                        if (statuscode.equals("200")) {

                            no_data.setVisibility(View.GONE);
                            listView_course_list.setVisibility(View.VISIBLE);
                            linear_Search.setVisibility(View.VISIBLE);

                            // Each pass of the loop below creates a new POJO, so rows never share
                            // an object, even when two elements describe the same course.
                            array_course_spinner = new ArrayList<StudentCertiCourseSpinnerPOJO>();
                            for (int i = 1; i < jsonArr.length(); i++) {
                                JSONObject jsonObject1 = jsonArr.getJSONObject(i);
                                StudentCertiCourseSpinnerPOJO studentCertiCourseSpinnerPOJO = new StudentCertiCourseSpinnerPOJO();
                                studentCertiCourseSpinnerPOJO.setCourseID(jsonObject1.getString("COURSEID"));
                                studentCertiCourseSpinnerPOJO.setCourseName(jsonObject1.getString("COURSENAME"));
                                array_course_spinner.add(studentCertiCourseSpinnerPOJO);
                            }
                            StudentCertiCourseSpinnerPOJO studentCertiCourseSpinnerPOJO = new StudentCertiCourseSpinnerPOJO();
                            studentCertiCourseSpinnerPOJO.setCourseName("All");
                            array_course_spinner.add(0, studentCertiCourseSpinnerPOJO);
                            studentCertiCourseSpinnerAdapter = new StudentCertiCourseSpinnerAdapter(CreateEmployeeCourseAllActivity.this, array_course_spinner);
                            listView_course_list.setAdapter(studentCertiCourseSpinnerAdapter);
                        } else {
                            no_data.setVisibility(View.VISIBLE);
                            listView_course_list.setVisibility(View.GONE);
                            linear_Search.setVisibility(View.GONE);
                            String DisplayMessage = jsonArr.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getApplicationContext(), DisplayMessage, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception ignored) {
                        ignored.printStackTrace();
                    }
                }
            });
            postCallWSTask.execute("https://schoolportal.example/services/CommonData.asmx/GetCoursesListSearch");
        } else if (appController.getEmployeeAllCourseFlag().equals("EditPersonalEmployee")) {

            params = new HashMap<String, String>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(CreateEmployeeCourseAllActivity.this.getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(CreateEmployeeCourseAllActivity.this.getString(R.string.key_login_branchid), 0)));
            params.put("academicId", current_academicID);
            params.put("roleId", String.valueOf(sharedpreferences.getInt(CreateEmployeeCourseAllActivity.this.getString(R.string.key_login_roleid), 0)));
            params.put("employeeId", sharedpreferences.getString(CreateEmployeeCourseAllActivity.this.getString(R.string.key_login_employeeid), ""));
            params.put("parityType", appController.getLoginUserParity());
            params.put("searchKey", "");

            PostCallWSTask postCallWSTask = new PostCallWSTask(CreateEmployeeCourseAllActivity.this, params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                    // The try wraps the whole callback body. The declared throws JSONException
                    // never escapes, because catch (Exception) handles it first.
                    try {
                        JSONObject jsonObject = new JSONObject(jsonFromNet);
                        JSONArray jsonArr = jsonObject.getJSONArray("CoursesList");

                        // A missing StatusCode key in element 0 makes getString throw, so neither
                        // the success nor the failure branch runs.
                        String statuscode = jsonArr.getJSONObject(0).getString("StatusCode");
                        if (statuscode.equals("200")) {

                            no_data.setVisibility(View.GONE);
                            listView_course_list.setVisibility(View.VISIBLE);
                            linear_Search.setVisibility(View.VISIBLE);

                            array_course_spinner = new ArrayList<StudentCertiCourseSpinnerPOJO>();
                            for (int i = 1; i < jsonArr.length(); i++) {
                                JSONObject jsonObject1 = jsonArr.getJSONObject(i);
                                StudentCertiCourseSpinnerPOJO studentCertiCourseSpinnerPOJO = new StudentCertiCourseSpinnerPOJO();
                                // COURSEID is kept as the string the server sent, not parsed as a
                                // number, so an ID such as "007" is stored unchanged.
                                studentCertiCourseSpinnerPOJO.setCourseID(jsonObject1.getString("COURSEID"));
                                studentCertiCourseSpinnerPOJO.setCourseName(jsonObject1.getString("COURSENAME"));
                                array_course_spinner.add(studentCertiCourseSpinnerPOJO);
                            }
                            StudentCertiCourseSpinnerPOJO studentCertiCourseSpinnerPOJO = new StudentCertiCourseSpinnerPOJO();
                            studentCertiCourseSpinnerPOJO.setCourseName("All");
                            array_course_spinner.add(0, studentCertiCourseSpinnerPOJO);
                            studentCertiCourseSpinnerAdapter = new StudentCertiCourseSpinnerAdapter(CreateEmployeeCourseAllActivity.this, array_course_spinner);
                            listView_course_list.setAdapter(studentCertiCourseSpinnerAdapter);
                        } else {
                            no_data.setVisibility(View.VISIBLE);
                            listView_course_list.setVisibility(View.GONE);
                            linear_Search.setVisibility(View.GONE);
                            String DisplayMessage = jsonArr.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getApplicationContext(), DisplayMessage, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception ignored) {
                        ignored.printStackTrace();
                    }
                }
            });
            postCallWSTask.execute("https://schoolportal.example/services/CommonData.asmx/GetCoursesListSearch");
        } else if (appController.getEmployeeAllCourseFlag().equals("ManageAttendance")) {

            params = new HashMap<String, String>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(CreateEmployeeCourseAllActivity.this.getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(CreateEmployeeCourseAllActivity.this.getString(R.string.key_login_branchid), 0)));
            params.put("academicId", current_academicID);
            params.put("roleId", String.valueOf(sharedpreferences.getInt(CreateEmployeeCourseAllActivity.this.getString(R.string.key_login_roleid), 0)));
            params.put("employeeId", sharedpreferences.getString(CreateEmployeeCourseAllActivity.this.getString(R.string.key_login_employeeid), ""));
            params.put("parityType", appController.getLoginUserParity());
            params.put("searchKey", "");

            PostCallWSTask postCallWSTask = new PostCallWSTask(CreateEmployeeCourseAllActivity.this, params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                    try {
                        JSONObject jsonObject = new JSONObject(jsonFromNet);
                        // jsonArr exists only inside this callback; array_course_spinner and the
                        // adapter are the only results kept.
                        JSONArray jsonArr = jsonObject.getJSONArray("CoursesList");

                        String statuscode = jsonArr.getJSONObject(0).getString("StatusCode");
                        if (statuscode.equals("200")) {

                            no_data.setVisibility(View.GONE);
                            listView_course_list.setVisibility(View.VISIBLE);
                            linear_Search.setVisibility(View.VISIBLE);

                            // Rows keep the server's order. Nothing here sorts or filters them, so
                            // the ListView shows courses below "All" in response order.
                            array_course_spinner = new ArrayList<StudentCertiCourseSpinnerPOJO>();
                            for (int i = 1; i < jsonArr.length(); i++) {
                                JSONObject jsonObject1 = jsonArr.getJSONObject(i);
                                StudentCertiCourseSpinnerPOJO studentCertiCourseSpinnerPOJO = new StudentCertiCourseSpinnerPOJO();
                                studentCertiCourseSpinnerPOJO.setCourseID(jsonObject1.getString("COURSEID"));
                                studentCertiCourseSpinnerPOJO.setCourseName(jsonObject1.getString("COURSENAME"));
                                array_course_spinner.add(studentCertiCourseSpinnerPOJO);
                            }
                            StudentCertiCourseSpinnerPOJO studentCertiCourseSpinnerPOJO = new StudentCertiCourseSpinnerPOJO();
                            studentCertiCourseSpinnerPOJO.setCourseName("All");
                            array_course_spinner.add(0, studentCertiCourseSpinnerPOJO);
                            studentCertiCourseSpinnerAdapter = new StudentCertiCourseSpinnerAdapter(CreateEmployeeCourseAllActivity.this, array_course_spinner);
                            listView_course_list.setAdapter(studentCertiCourseSpinnerAdapter);
                        } else {
                            no_data.setVisibility(View.VISIBLE);
                            listView_course_list.setVisibility(View.GONE);
                            linear_Search.setVisibility(View.GONE);
                            // DisplayMessage is read only on failure, so a success element 0 need
                            // not carry it.
                            String DisplayMessage = jsonArr.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getApplicationContext(), DisplayMessage, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception ignored) {
                        ignored.printStackTrace();
                    }
                }
            });
            postCallWSTask.execute("https://schoolportal.example/services/CommonData.asmx/GetCoursesListSearch");
        } else if (appController.getEmployeeAllCourseFlag().equals("DailyAttendance")) {

            params = new HashMap<String, String>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(CreateEmployeeCourseAllActivity.this.getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(CreateEmployeeCourseAllActivity.this.getString(R.string.key_login_branchid), 0)));
            params.put("academicId", current_academicID);
            params.put("roleId", String.valueOf(sharedpreferences.getInt(CreateEmployeeCourseAllActivity.this.getString(R.string.key_login_roleid), 0)));
            params.put("employeeId", sharedpreferences.getString(CreateEmployeeCourseAllActivity.this.getString(R.string.key_login_employeeid), ""));
            params.put("parityType", appController.getLoginUserParity());
            params.put("searchKey", "");

            PostCallWSTask postCallWSTask = new PostCallWSTask(CreateEmployeeCourseAllActivity.this, params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                    try {
                        JSONObject jsonObject = new JSONObject(jsonFromNet);
                        JSONArray jsonArr = jsonObject.getJSONArray("CoursesList");

                        String statuscode = jsonArr.getJSONObject(0).getString("StatusCode");
                        if (statuscode.equals("200")) {

                            no_data.setVisibility(View.GONE);
                            listView_course_list.setVisibility(View.VISIBLE);
                            linear_Search.setVisibility(View.VISIBLE);

                            array_course_spinner = new ArrayList<StudentCertiCourseSpinnerPOJO>();
                            // The bound i < jsonArr.length() makes length minus 1 the last index
                            // read, so a four-element array yields courses from indices 1, 2 and
                            // 3.
                            for (int i = 1; i < jsonArr.length(); i++) {
                                JSONObject jsonObject1 = jsonArr.getJSONObject(i);
                                StudentCertiCourseSpinnerPOJO studentCertiCourseSpinnerPOJO = new StudentCertiCourseSpinnerPOJO();
                                studentCertiCourseSpinnerPOJO.setCourseID(jsonObject1.getString("COURSEID"));
                                studentCertiCourseSpinnerPOJO.setCourseName(jsonObject1.getString("COURSENAME"));
                                array_course_spinner.add(studentCertiCourseSpinnerPOJO);
                            }
                            StudentCertiCourseSpinnerPOJO studentCertiCourseSpinnerPOJO = new StudentCertiCourseSpinnerPOJO();
                            studentCertiCourseSpinnerPOJO.setCourseName("All");
                            array_course_spinner.add(0, studentCertiCourseSpinnerPOJO);
                            studentCertiCourseSpinnerAdapter = new StudentCertiCourseSpinnerAdapter(CreateEmployeeCourseAllActivity.this, array_course_spinner);
                            listView_course_list.setAdapter(studentCertiCourseSpinnerAdapter);
                        } else {
                            no_data.setVisibility(View.VISIBLE);
                            listView_course_list.setVisibility(View.GONE);
                            linear_Search.setVisibility(View.GONE);
                            // If DisplayMessage is missing, getString throws after the visibility
                            // changes above have already been applied. The label then shows but no
                            // toast appears.
                            String DisplayMessage = jsonArr.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getApplicationContext(), DisplayMessage, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception ignored) {
                        ignored.printStackTrace();
                    }
                }
            });
            postCallWSTask.execute("https://schoolportal.example/services/CommonData.asmx/GetCoursesListSearch");
        } else if (appController.getEmployeeAllCourseFlag().equals("MonthlyAttendance")) {

            params = new HashMap<String, String>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(CreateEmployeeCourseAllActivity.this.getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(CreateEmployeeCourseAllActivity.this.getString(R.string.key_login_branchid), 0)));
            params.put("academicId", current_academicID);
            params.put("roleId", String.valueOf(sharedpreferences.getInt(CreateEmployeeCourseAllActivity.this.getString(R.string.key_login_roleid), 0)));
            params.put("employeeId", sharedpreferences.getString(CreateEmployeeCourseAllActivity.this.getString(R.string.key_login_employeeid), ""));
            params.put("parityType", appController.getLoginUserParity());
            params.put("searchKey", "");

            PostCallWSTask postCallWSTask = new PostCallWSTask(CreateEmployeeCourseAllActivity.this, params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                    try {
                        JSONObject jsonObject = new JSONObject(jsonFromNet);
                        JSONArray jsonArr = jsonObject.getJSONArray("CoursesList");

                        String statuscode = jsonArr.getJSONObject(0).getString("StatusCode");
                        if (statuscode.equals("200")) {

                            no_data.setVisibility(View.GONE);
                            listView_course_list.setVisibility(View.VISIBLE);
                            linear_Search.setVisibility(View.VISIBLE);

                            array_course_spinner = new ArrayList<StudentCertiCourseSpinnerPOJO>();
                            for (int i = 1; i < jsonArr.length(); i++) {
                                JSONObject jsonObject1 = jsonArr.getJSONObject(i);
                                StudentCertiCourseSpinnerPOJO studentCertiCourseSpinnerPOJO = new StudentCertiCourseSpinnerPOJO();
                                studentCertiCourseSpinnerPOJO.setCourseID(jsonObject1.getString("COURSEID"));
                                studentCertiCourseSpinnerPOJO.setCourseName(jsonObject1.getString("COURSENAME"));
                                array_course_spinner.add(studentCertiCourseSpinnerPOJO);
                            }
                            StudentCertiCourseSpinnerPOJO studentCertiCourseSpinnerPOJO = new StudentCertiCourseSpinnerPOJO();
                            studentCertiCourseSpinnerPOJO.setCourseName("All");
                            // add(0, ...) shifts every course up one index, so the list size is
                            // one more than the number of course elements: three courses give four
                            // rows.
                            array_course_spinner.add(0, studentCertiCourseSpinnerPOJO);
                            studentCertiCourseSpinnerAdapter = new StudentCertiCourseSpinnerAdapter(CreateEmployeeCourseAllActivity.this, array_course_spinner);
                            listView_course_list.setAdapter(studentCertiCourseSpinnerAdapter);
                        } else {
                            no_data.setVisibility(View.VISIBLE);
                            listView_course_list.setVisibility(View.GONE);
                            linear_Search.setVisibility(View.GONE);
                            String DisplayMessage = jsonArr.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getApplicationContext(), DisplayMessage, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception ignored) {
                        ignored.printStackTrace();
                    }
                }
            });
            postCallWSTask.execute("https://schoolportal.example/services/CommonData.asmx/GetCoursesListSearch");
        } else if (appController.getEmployeeAllCourseFlag().equals("LeaveReporting")) {

            params = new HashMap<String, String>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(CreateEmployeeCourseAllActivity.this.getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(CreateEmployeeCourseAllActivity.this.getString(R.string.key_login_branchid), 0)));
            params.put("academicId", current_academicID);
            params.put("roleId", String.valueOf(sharedpreferences.getInt(CreateEmployeeCourseAllActivity.this.getString(R.string.key_login_roleid), 0)));
            params.put("employeeId", sharedpreferences.getString(CreateEmployeeCourseAllActivity.this.getString(R.string.key_login_employeeid), ""));
            params.put("parityType", appController.getLoginUserParity());
            params.put("searchKey", "");

            PostCallWSTask postCallWSTask = new PostCallWSTask(CreateEmployeeCourseAllActivity.this, params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                    try {
                        JSONObject jsonObject = new JSONObject(jsonFromNet);
                        JSONArray jsonArr = jsonObject.getJSONArray("CoursesList");

                        String statuscode = jsonArr.getJSONObject(0).getString("StatusCode");
                        if (statuscode.equals("200")) {

                            no_data.setVisibility(View.GONE);
                            listView_course_list.setVisibility(View.VISIBLE);
                            linear_Search.setVisibility(View.VISIBLE);

                            array_course_spinner = new ArrayList<StudentCertiCourseSpinnerPOJO>();
                            for (int i = 1; i < jsonArr.length(); i++) {
                                JSONObject jsonObject1 = jsonArr.getJSONObject(i);
                                StudentCertiCourseSpinnerPOJO studentCertiCourseSpinnerPOJO = new StudentCertiCourseSpinnerPOJO();
                                studentCertiCourseSpinnerPOJO.setCourseID(jsonObject1.getString("COURSEID"));
                                studentCertiCourseSpinnerPOJO.setCourseName(jsonObject1.getString("COURSENAME"));
                                array_course_spinner.add(studentCertiCourseSpinnerPOJO);
                            }
                            StudentCertiCourseSpinnerPOJO studentCertiCourseSpinnerPOJO = new StudentCertiCourseSpinnerPOJO();
                            studentCertiCourseSpinnerPOJO.setCourseName("All");
                            array_course_spinner.add(0, studentCertiCourseSpinnerPOJO);
                            studentCertiCourseSpinnerAdapter = new StudentCertiCourseSpinnerAdapter(CreateEmployeeCourseAllActivity.this, array_course_spinner);
                            listView_course_list.setAdapter(studentCertiCourseSpinnerAdapter);
                        } else {
                            // On failure array_course_spinner is left as it was, because the list
                            // is rebuilt only in the success branch. The hidden ListView still
                            // holds the previous adapter.
                            no_data.setVisibility(View.VISIBLE);
                            listView_course_list.setVisibility(View.GONE);
                            linear_Search.setVisibility(View.GONE);
                            String DisplayMessage = jsonArr.getJSONObject(0).getString("DisplayMessage");
                            // The toast is built with getApplicationContext(), so it does not
                            // depend on this activity's own context.
                            Toast.makeText(getApplicationContext(), DisplayMessage, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception ignored) {
                        ignored.printStackTrace();
                    }
                }
            });
            postCallWSTask.execute("https://schoolportal.example/services/CommonData.asmx/GetCoursesListSearch");
        } else if (appController.getEmployeeAllCourseFlag().equals("AssignLeaveReporting")) {

            params = new HashMap<String, String>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(CreateEmployeeCourseAllActivity.this.getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(CreateEmployeeCourseAllActivity.this.getString(R.string.key_login_branchid), 0)));
            params.put("academicId", current_academicID);
            params.put("roleId", String.valueOf(sharedpreferences.getInt(CreateEmployeeCourseAllActivity.this.getString(R.string.key_login_roleid), 0)));
            // The employee ID is read with getString, so the preference must have been stored as a
            // string. A value of another type under the same key makes getString throw
            // ClassCastException, which the academic-year callback's catch absorbs.
            params.put("employeeId", sharedpreferences.getString(CreateEmployeeCourseAllActivity.this.getString(R.string.key_login_employeeid), ""));
            params.put("parityType", appController.getLoginUserParity());
            params.put("searchKey", "");

            PostCallWSTask postCallWSTask = new PostCallWSTask(CreateEmployeeCourseAllActivity.this, params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                    try {
                        JSONObject jsonObject = new JSONObject(jsonFromNet);
                        JSONArray jsonArr = jsonObject.getJSONArray("CoursesList");

                        String statuscode = jsonArr.getJSONObject(0).getString("StatusCode");
                        if (statuscode.equals("200")) {

                            no_data.setVisibility(View.GONE);
                            listView_course_list.setVisibility(View.VISIBLE);
                            // View.GONE removes the search box from the layout entirely rather
                            // than only hiding it, so on success it is brought back with VISIBLE.
                            linear_Search.setVisibility(View.VISIBLE);

                            array_course_spinner = new ArrayList<StudentCertiCourseSpinnerPOJO>();
                            for (int i = 1; i < jsonArr.length(); i++) {
                                JSONObject jsonObject1 = jsonArr.getJSONObject(i);
                                StudentCertiCourseSpinnerPOJO studentCertiCourseSpinnerPOJO = new StudentCertiCourseSpinnerPOJO();
                                studentCertiCourseSpinnerPOJO.setCourseID(jsonObject1.getString("COURSEID"));
                                studentCertiCourseSpinnerPOJO.setCourseName(jsonObject1.getString("COURSENAME"));
                                array_course_spinner.add(studentCertiCourseSpinnerPOJO);
                            }
                            StudentCertiCourseSpinnerPOJO studentCertiCourseSpinnerPOJO = new StudentCertiCourseSpinnerPOJO();
                            studentCertiCourseSpinnerPOJO.setCourseName("All");
                            array_course_spinner.add(0, studentCertiCourseSpinnerPOJO);
                            studentCertiCourseSpinnerAdapter = new StudentCertiCourseSpinnerAdapter(CreateEmployeeCourseAllActivity.this, array_course_spinner);
                            listView_course_list.setAdapter(studentCertiCourseSpinnerAdapter);
                        } else {
                            no_data.setVisibility(View.VISIBLE);
                            listView_course_list.setVisibility(View.GONE);
                            linear_Search.setVisibility(View.GONE);
                            String DisplayMessage = jsonArr.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getApplicationContext(), DisplayMessage, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception ignored) {
                        ignored.printStackTrace();
                    }
                }
            });
            postCallWSTask.execute("https://schoolportal.example/services/CommonData.asmx/GetCoursesListSearch");
        }else if (appController.getEmployeeAllCourseFlag().equals("LeaveAssignMAin")) {

            params = new HashMap<String, String>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(CreateEmployeeCourseAllActivity.this.getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(CreateEmployeeCourseAllActivity.this.getString(R.string.key_login_branchid), 0)));
            params.put("academicId", current_academicID);
            params.put("roleId", String.valueOf(sharedpreferences.getInt(CreateEmployeeCourseAllActivity.this.getString(R.string.key_login_roleid), 0)));
            params.put("employeeId", sharedpreferences.getString(CreateEmployeeCourseAllActivity.this.getString(R.string.key_login_employeeid), ""));
            params.put("parityType", appController.getLoginUserParity());
            // searchKey is present but empty, so the parameter map always carries seven keys.
            params.put("searchKey", "");

            PostCallWSTask postCallWSTask = new PostCallWSTask(CreateEmployeeCourseAllActivity.this, params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                    try {
                        JSONObject jsonObject = new JSONObject(jsonFromNet);
                        JSONArray jsonArr = jsonObject.getJSONArray("CoursesList");

                        String statuscode = jsonArr.getJSONObject(0).getString("StatusCode");
                        if (statuscode.equals("200")) {

                            no_data.setVisibility(View.GONE);
                            listView_course_list.setVisibility(View.VISIBLE);
                            linear_Search.setVisibility(View.VISIBLE);

                            array_course_spinner = new ArrayList<StudentCertiCourseSpinnerPOJO>();
                            for (int i = 1; i < jsonArr.length(); i++) {
                                // getJSONObject(i) throws if an element is not a JSON object,
                                // ending both the loop and the callback.
                                JSONObject jsonObject1 = jsonArr.getJSONObject(i);
                                StudentCertiCourseSpinnerPOJO studentCertiCourseSpinnerPOJO = new StudentCertiCourseSpinnerPOJO();
                                studentCertiCourseSpinnerPOJO.setCourseID(jsonObject1.getString("COURSEID"));
                                studentCertiCourseSpinnerPOJO.setCourseName(jsonObject1.getString("COURSENAME"));
                                array_course_spinner.add(studentCertiCourseSpinnerPOJO);
                            }
                            StudentCertiCourseSpinnerPOJO studentCertiCourseSpinnerPOJO = new StudentCertiCourseSpinnerPOJO();
                            studentCertiCourseSpinnerPOJO.setCourseName("All");
                            array_course_spinner.add(0, studentCertiCourseSpinnerPOJO);
                            studentCertiCourseSpinnerAdapter = new StudentCertiCourseSpinnerAdapter(CreateEmployeeCourseAllActivity.this, array_course_spinner);
                            listView_course_list.setAdapter(studentCertiCourseSpinnerAdapter);
                        } else {
                            no_data.setVisibility(View.VISIBLE);
                            listView_course_list.setVisibility(View.GONE);
                            linear_Search.setVisibility(View.GONE);
                            String DisplayMessage = jsonArr.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getApplicationContext(), DisplayMessage, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception ignored) {
                        ignored.printStackTrace();
                    }
                }
            });
            postCallWSTask.execute("https://schoolportal.example/services/CommonData.asmx/GetCoursesListSearch");
        } else if (appController.getEmployeeAllCourseFlag().equals("CreateLeaveAssign")) {

            params = new HashMap<String, String>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(CreateEmployeeCourseAllActivity.this.getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(CreateEmployeeCourseAllActivity.this.getString(R.string.key_login_branchid), 0)));
            params.put("academicId", current_academicID);
            params.put("roleId", String.valueOf(sharedpreferences.getInt(CreateEmployeeCourseAllActivity.this.getString(R.string.key_login_roleid), 0)));
            params.put("employeeId", sharedpreferences.getString(CreateEmployeeCourseAllActivity.this.getString(R.string.key_login_employeeid), ""));
            params.put("parityType", appController.getLoginUserParity());
            params.put("searchKey", "");

            PostCallWSTask postCallWSTask = new PostCallWSTask(CreateEmployeeCourseAllActivity.this, params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                    try {
                        JSONObject jsonObject = new JSONObject(jsonFromNet);
                        JSONArray jsonArr = jsonObject.getJSONArray("CoursesList");

                        String statuscode = jsonArr.getJSONObject(0).getString("StatusCode");
                        if (statuscode.equals("200")) {

                            no_data.setVisibility(View.GONE);
                            listView_course_list.setVisibility(View.VISIBLE);
                            linear_Search.setVisibility(View.VISIBLE);

                            array_course_spinner = new ArrayList<StudentCertiCourseSpinnerPOJO>();
                            for (int i = 1; i < jsonArr.length(); i++) {
                                JSONObject jsonObject1 = jsonArr.getJSONObject(i);
                                StudentCertiCourseSpinnerPOJO studentCertiCourseSpinnerPOJO = new StudentCertiCourseSpinnerPOJO();
                                studentCertiCourseSpinnerPOJO.setCourseID(jsonObject1.getString("COURSEID"));
                                studentCertiCourseSpinnerPOJO.setCourseName(jsonObject1.getString("COURSENAME"));
                                array_course_spinner.add(studentCertiCourseSpinnerPOJO);
                            }
                            // The "All" POJO is a new object for each response, so two lists never
                            // share it.
                            StudentCertiCourseSpinnerPOJO studentCertiCourseSpinnerPOJO = new StudentCertiCourseSpinnerPOJO();
                            studentCertiCourseSpinnerPOJO.setCourseName("All");
                            array_course_spinner.add(0, studentCertiCourseSpinnerPOJO);
                            studentCertiCourseSpinnerAdapter = new StudentCertiCourseSpinnerAdapter(CreateEmployeeCourseAllActivity.this, array_course_spinner);
                            listView_course_list.setAdapter(studentCertiCourseSpinnerAdapter);
                        } else {
                            no_data.setVisibility(View.VISIBLE);
                            listView_course_list.setVisibility(View.GONE);
                            linear_Search.setVisibility(View.GONE);
                            String DisplayMessage = jsonArr.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getApplicationContext(), DisplayMessage, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception ignored) {
                        ignored.printStackTrace();
                    }
                }
            });
            postCallWSTask.execute("https://schoolportal.example/services/CommonData.asmx/GetCoursesListSearch");
        } else if (appController.getEmployeeAllCourseFlag().equals("LeaveApplication")) {

            params = new HashMap<String, String>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(CreateEmployeeCourseAllActivity.this.getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(CreateEmployeeCourseAllActivity.this.getString(R.string.key_login_branchid), 0)));
            params.put("academicId", current_academicID);
            params.put("roleId", String.valueOf(sharedpreferences.getInt(CreateEmployeeCourseAllActivity.this.getString(R.string.key_login_roleid), 0)));
            params.put("employeeId", sharedpreferences.getString(CreateEmployeeCourseAllActivity.this.getString(R.string.key_login_employeeid), ""));
            params.put("parityType", appController.getLoginUserParity());
            params.put("searchKey", "");

            PostCallWSTask postCallWSTask = new PostCallWSTask(CreateEmployeeCourseAllActivity.this, params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                    try {
                        JSONObject jsonObject = new JSONObject(jsonFromNet);
                        JSONArray jsonArr = jsonObject.getJSONArray("CoursesList");

                        String statuscode = jsonArr.getJSONObject(0).getString("StatusCode");
                        if (statuscode.equals("200")) {

                            no_data.setVisibility(View.GONE);
                            listView_course_list.setVisibility(View.VISIBLE);
                            linear_Search.setVisibility(View.VISIBLE);

                            array_course_spinner = new ArrayList<StudentCertiCourseSpinnerPOJO>();
                            for (int i = 1; i < jsonArr.length(); i++) {
                                JSONObject jsonObject1 = jsonArr.getJSONObject(i);
                                StudentCertiCourseSpinnerPOJO studentCertiCourseSpinnerPOJO = new StudentCertiCourseSpinnerPOJO();
                                studentCertiCourseSpinnerPOJO.setCourseID(jsonObject1.getString("COURSEID"));
                                studentCertiCourseSpinnerPOJO.setCourseName(jsonObject1.getString("COURSENAME"));
                                array_course_spinner.add(studentCertiCourseSpinnerPOJO);
                            }
                            StudentCertiCourseSpinnerPOJO studentCertiCourseSpinnerPOJO = new StudentCertiCourseSpinnerPOJO();
                            studentCertiCourseSpinnerPOJO.setCourseName("All");
                            array_course_spinner.add(0, studentCertiCourseSpinnerPOJO);
                            studentCertiCourseSpinnerAdapter = new StudentCertiCourseSpinnerAdapter(CreateEmployeeCourseAllActivity.this, array_course_spinner);
                            // setAdapter is the only step that changes which rows the user sees;
                            // every step before it only builds data.
                            listView_course_list.setAdapter(studentCertiCourseSpinnerAdapter);
                        } else {
                            no_data.setVisibility(View.VISIBLE);
                            listView_course_list.setVisibility(View.GONE);
                            linear_Search.setVisibility(View.GONE);
                            String DisplayMessage = jsonArr.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getApplicationContext(), DisplayMessage, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception ignored) {
                        ignored.printStackTrace();
                    }
                }
            });
            postCallWSTask.execute("https://schoolportal.example/services/CommonData.asmx/GetCoursesListSearch");
        } else if (appController.getEmployeeAllCourseFlag().equals("ProvidentFund")) {

            params = new HashMap<String, String>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(CreateEmployeeCourseAllActivity.this.getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(CreateEmployeeCourseAllActivity.this.getString(R.string.key_login_branchid), 0)));
            params.put("academicId", current_academicID);
            params.put("roleId", String.valueOf(sharedpreferences.getInt(CreateEmployeeCourseAllActivity.this.getString(R.string.key_login_roleid), 0)));
            params.put("employeeId", sharedpreferences.getString(CreateEmployeeCourseAllActivity.this.getString(R.string.key_login_employeeid), ""));
            params.put("parityType", appController.getLoginUserParity());
            params.put("searchKey", "");

            PostCallWSTask postCallWSTask = new PostCallWSTask(CreateEmployeeCourseAllActivity.this, params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                    try {
                        JSONObject jsonObject = new JSONObject(jsonFromNet);
                        JSONArray jsonArr = jsonObject.getJSONArray("CoursesList");

                        String statuscode = jsonArr.getJSONObject(0).getString("StatusCode");
                        if (statuscode.equals("200")) {

                            no_data.setVisibility(View.GONE);
                            listView_course_list.setVisibility(View.VISIBLE);
                            linear_Search.setVisibility(View.VISIBLE);

                            array_course_spinner = new ArrayList<StudentCertiCourseSpinnerPOJO>();
                            for (int i = 1; i < jsonArr.length(); i++) {
                                JSONObject jsonObject1 = jsonArr.getJSONObject(i);
                                StudentCertiCourseSpinnerPOJO studentCertiCourseSpinnerPOJO = new StudentCertiCourseSpinnerPOJO();
                                studentCertiCourseSpinnerPOJO.setCourseID(jsonObject1.getString("COURSEID"));
                                studentCertiCourseSpinnerPOJO.setCourseName(jsonObject1.getString("COURSENAME"));
                                array_course_spinner.add(studentCertiCourseSpinnerPOJO);
                            }
                            StudentCertiCourseSpinnerPOJO studentCertiCourseSpinnerPOJO = new StudentCertiCourseSpinnerPOJO();
                            studentCertiCourseSpinnerPOJO.setCourseName("All");
                            array_course_spinner.add(0, studentCertiCourseSpinnerPOJO);
                            studentCertiCourseSpinnerAdapter = new StudentCertiCourseSpinnerAdapter(CreateEmployeeCourseAllActivity.this, array_course_spinner);
                            listView_course_list.setAdapter(studentCertiCourseSpinnerAdapter);
                        } else {
                            // On failure the three views change together, and the no-data label is
                            // the only one of them left showing.
                            no_data.setVisibility(View.VISIBLE);
                            listView_course_list.setVisibility(View.GONE);
                            linear_Search.setVisibility(View.GONE);
                            String DisplayMessage = jsonArr.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getApplicationContext(), DisplayMessage, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception ignored) {
                        ignored.printStackTrace();
                    }
                }
            });
            postCallWSTask.execute("https://schoolportal.example/services/CommonData.asmx/GetCoursesListSearch");
        } else if (appController.getEmployeeAllCourseFlag().equals("TaxInvestment")) {

            params = new HashMap<String, String>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(CreateEmployeeCourseAllActivity.this.getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(CreateEmployeeCourseAllActivity.this.getString(R.string.key_login_branchid), 0)));
            params.put("academicId", current_academicID);
            params.put("roleId", String.valueOf(sharedpreferences.getInt(CreateEmployeeCourseAllActivity.this.getString(R.string.key_login_roleid), 0)));
            params.put("employeeId", sharedpreferences.getString(CreateEmployeeCourseAllActivity.this.getString(R.string.key_login_employeeid), ""));
            params.put("parityType", appController.getLoginUserParity());
            params.put("searchKey", "");

            PostCallWSTask postCallWSTask = new PostCallWSTask(CreateEmployeeCourseAllActivity.this, params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                    try {
                        JSONObject jsonObject = new JSONObject(jsonFromNet);
                        JSONArray jsonArr = jsonObject.getJSONArray("CoursesList");

                        String statuscode = jsonArr.getJSONObject(0).getString("StatusCode");
                        if (statuscode.equals("200")) {

                            no_data.setVisibility(View.GONE);
                            listView_course_list.setVisibility(View.VISIBLE);
                            linear_Search.setVisibility(View.VISIBLE);

                            array_course_spinner = new ArrayList<StudentCertiCourseSpinnerPOJO>();
                            for (int i = 1; i < jsonArr.length(); i++) {
                                JSONObject jsonObject1 = jsonArr.getJSONObject(i);
                                StudentCertiCourseSpinnerPOJO studentCertiCourseSpinnerPOJO = new StudentCertiCourseSpinnerPOJO();
                                studentCertiCourseSpinnerPOJO.setCourseID(jsonObject1.getString("COURSEID"));
                                studentCertiCourseSpinnerPOJO.setCourseName(jsonObject1.getString("COURSENAME"));
                                array_course_spinner.add(studentCertiCourseSpinnerPOJO);
                            }
                            StudentCertiCourseSpinnerPOJO studentCertiCourseSpinnerPOJO = new StudentCertiCourseSpinnerPOJO();
                            studentCertiCourseSpinnerPOJO.setCourseName("All");
                            array_course_spinner.add(0, studentCertiCourseSpinnerPOJO);
                            studentCertiCourseSpinnerAdapter = new StudentCertiCourseSpinnerAdapter(CreateEmployeeCourseAllActivity.this, array_course_spinner);
                            listView_course_list.setAdapter(studentCertiCourseSpinnerAdapter);
                        } else {
                            no_data.setVisibility(View.VISIBLE);
                            listView_course_list.setVisibility(View.GONE);
                            linear_Search.setVisibility(View.GONE);
                            // The failure toast uses Toast.LENGTH_SHORT, and its text is the
                            // server's DisplayMessage exactly as received.
                            String DisplayMessage = jsonArr.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getApplicationContext(), DisplayMessage, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception ignored) {
                        ignored.printStackTrace();
                    }
                }
            });
            postCallWSTask.execute("https://schoolportal.example/services/CommonData.asmx/GetCoursesListSearch");
        } else if (appController.getEmployeeAllCourseFlag().equals("EmployeeCertificate")) {

            params = new HashMap<String, String>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(CreateEmployeeCourseAllActivity.this.getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(CreateEmployeeCourseAllActivity.this.getString(R.string.key_login_branchid), 0)));
            params.put("academicId", current_academicID);
            params.put("roleId", String.valueOf(sharedpreferences.getInt(CreateEmployeeCourseAllActivity.this.getString(R.string.key_login_roleid), 0)));
            params.put("employeeId", sharedpreferences.getString(CreateEmployeeCourseAllActivity.this.getString(R.string.key_login_employeeid), ""));
            params.put("parityType", appController.getLoginUserParity());
            params.put("searchKey", "");

            PostCallWSTask postCallWSTask = new PostCallWSTask(CreateEmployeeCourseAllActivity.this, params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                    try {
                        JSONObject jsonObject = new JSONObject(jsonFromNet);
                        JSONArray jsonArr = jsonObject.getJSONArray("CoursesList");

                        String statuscode = jsonArr.getJSONObject(0).getString("StatusCode");
                        if (statuscode.equals("200")) {

                            no_data.setVisibility(View.GONE);
                            listView_course_list.setVisibility(View.VISIBLE);
                            linear_Search.setVisibility(View.VISIBLE);

                            array_course_spinner = new ArrayList<StudentCertiCourseSpinnerPOJO>();
                            for (int i = 1; i < jsonArr.length(); i++) {
                                JSONObject jsonObject1 = jsonArr.getJSONObject(i);
                                StudentCertiCourseSpinnerPOJO studentCertiCourseSpinnerPOJO = new StudentCertiCourseSpinnerPOJO();
                                studentCertiCourseSpinnerPOJO.setCourseID(jsonObject1.getString("COURSEID"));
                                studentCertiCourseSpinnerPOJO.setCourseName(jsonObject1.getString("COURSENAME"));
                                array_course_spinner.add(studentCertiCourseSpinnerPOJO);
                            }
                            StudentCertiCourseSpinnerPOJO studentCertiCourseSpinnerPOJO = new StudentCertiCourseSpinnerPOJO();
                            studentCertiCourseSpinnerPOJO.setCourseName("All");
                            array_course_spinner.add(0, studentCertiCourseSpinnerPOJO);
                            studentCertiCourseSpinnerAdapter = new StudentCertiCourseSpinnerAdapter(CreateEmployeeCourseAllActivity.this, array_course_spinner);
                            listView_course_list.setAdapter(studentCertiCourseSpinnerAdapter);
                        } else {
                            no_data.setVisibility(View.VISIBLE);
                            listView_course_list.setVisibility(View.GONE);
                            linear_Search.setVisibility(View.GONE);
                            String DisplayMessage = jsonArr.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getApplicationContext(), DisplayMessage, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception ignored) {
                        ignored.printStackTrace();
                    }
                }
            });
            postCallWSTask.execute("https://schoolportal.example/services/CommonData.asmx/GetCoursesListSearch");
        } else if (appController.getEmployeeAllCourseFlag().equals("EmployeeManageDoc")) {

            params = new HashMap<String, String>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(CreateEmployeeCourseAllActivity.this.getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(CreateEmployeeCourseAllActivity.this.getString(R.string.key_login_branchid), 0)));
            params.put("academicId", current_academicID);
            params.put("roleId", String.valueOf(sharedpreferences.getInt(CreateEmployeeCourseAllActivity.this.getString(R.string.key_login_roleid), 0)));
            params.put("employeeId", sharedpreferences.getString(CreateEmployeeCourseAllActivity.this.getString(R.string.key_login_employeeid), ""));
            params.put("parityType", appController.getLoginUserParity());
            params.put("searchKey", "");

            PostCallWSTask postCallWSTask = new PostCallWSTask(CreateEmployeeCourseAllActivity.this, params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                    try {
                        JSONObject jsonObject = new JSONObject(jsonFromNet);
                        JSONArray jsonArr = jsonObject.getJSONArray("CoursesList");

                        String statuscode = jsonArr.getJSONObject(0).getString("StatusCode");
                        if (statuscode.equals("200")) {

                            no_data.setVisibility(View.GONE);
                            listView_course_list.setVisibility(View.VISIBLE);
                            linear_Search.setVisibility(View.VISIBLE);

                            array_course_spinner = new ArrayList<StudentCertiCourseSpinnerPOJO>();
                            for (int i = 1; i < jsonArr.length(); i++) {
                                JSONObject jsonObject1 = jsonArr.getJSONObject(i);
                                StudentCertiCourseSpinnerPOJO studentCertiCourseSpinnerPOJO = new StudentCertiCourseSpinnerPOJO();
                                studentCertiCourseSpinnerPOJO.setCourseID(jsonObject1.getString("COURSEID"));
                                studentCertiCourseSpinnerPOJO.setCourseName(jsonObject1.getString("COURSENAME"));
                                array_course_spinner.add(studentCertiCourseSpinnerPOJO);
                            }
                            StudentCertiCourseSpinnerPOJO studentCertiCourseSpinnerPOJO = new StudentCertiCourseSpinnerPOJO();
                            studentCertiCourseSpinnerPOJO.setCourseName("All");
                            array_course_spinner.add(0, studentCertiCourseSpinnerPOJO);
                            studentCertiCourseSpinnerAdapter = new StudentCertiCourseSpinnerAdapter(CreateEmployeeCourseAllActivity.this, array_course_spinner);
                            listView_course_list.setAdapter(studentCertiCourseSpinnerAdapter);
                        } else {
                            no_data.setVisibility(View.VISIBLE);
                            listView_course_list.setVisibility(View.GONE);
                            linear_Search.setVisibility(View.GONE);
                            String DisplayMessage = jsonArr.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getApplicationContext(), DisplayMessage, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception ignored) {
                        ignored.printStackTrace();
                    }
                }
            });
            postCallWSTask.execute("https://schoolportal.example/services/CommonData.asmx/GetCoursesListSearch");
        } else if (appController.getEmployeeAllCourseFlag().equals("EmployeeContactList")) {

            params = new HashMap<String, String>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(CreateEmployeeCourseAllActivity.this.getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(CreateEmployeeCourseAllActivity.this.getString(R.string.key_login_branchid), 0)));
            params.put("academicId", current_academicID);
            params.put("roleId", String.valueOf(sharedpreferences.getInt(CreateEmployeeCourseAllActivity.this.getString(R.string.key_login_roleid), 0)));
            params.put("employeeId", sharedpreferences.getString(CreateEmployeeCourseAllActivity.this.getString(R.string.key_login_employeeid), ""));
            params.put("parityType", appController.getLoginUserParity());
            params.put("searchKey", "");

            PostCallWSTask postCallWSTask = new PostCallWSTask(CreateEmployeeCourseAllActivity.this, params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                    try {
                        JSONObject jsonObject = new JSONObject(jsonFromNet);
                        JSONArray jsonArr = jsonObject.getJSONArray("CoursesList");

                        String statuscode = jsonArr.getJSONObject(0).getString("StatusCode");
                        if (statuscode.equals("200")) {

                            no_data.setVisibility(View.GONE);
                            listView_course_list.setVisibility(View.VISIBLE);
                            linear_Search.setVisibility(View.VISIBLE);

                            array_course_spinner = new ArrayList<StudentCertiCourseSpinnerPOJO>();
                            for (int i = 1; i < jsonArr.length(); i++) {
                                JSONObject jsonObject1 = jsonArr.getJSONObject(i);
                                StudentCertiCourseSpinnerPOJO studentCertiCourseSpinnerPOJO = new StudentCertiCourseSpinnerPOJO();
                                studentCertiCourseSpinnerPOJO.setCourseID(jsonObject1.getString("COURSEID"));
                                studentCertiCourseSpinnerPOJO.setCourseName(jsonObject1.getString("COURSENAME"));
                                array_course_spinner.add(studentCertiCourseSpinnerPOJO);
                            }
                            StudentCertiCourseSpinnerPOJO studentCertiCourseSpinnerPOJO = new StudentCertiCourseSpinnerPOJO();
                            studentCertiCourseSpinnerPOJO.setCourseName("All");
                            array_course_spinner.add(0, studentCertiCourseSpinnerPOJO);
                            studentCertiCourseSpinnerAdapter = new StudentCertiCourseSpinnerAdapter(CreateEmployeeCourseAllActivity.this, array_course_spinner);
                            listView_course_list.setAdapter(studentCertiCourseSpinnerAdapter);
                        } else {
                            no_data.setVisibility(View.VISIBLE);
                            listView_course_list.setVisibility(View.GONE);
                            linear_Search.setVisibility(View.GONE);
                            String DisplayMessage = jsonArr.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getApplicationContext(), DisplayMessage, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception ignored) {
                        ignored.printStackTrace();
                    }
                }
            });
            postCallWSTask.execute("https://schoolportal.example/services/CommonData.asmx/GetCoursesListSearch");
        } else if (appController.getEmployeeAllCourseFlag().equals("EmployeeResetPassword")) {

            params = new HashMap<String, String>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(CreateEmployeeCourseAllActivity.this.getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(CreateEmployeeCourseAllActivity.this.getString(R.string.key_login_branchid), 0)));
            params.put("academicId", current_academicID);
            params.put("roleId", String.valueOf(sharedpreferences.getInt(CreateEmployeeCourseAllActivity.this.getString(R.string.key_login_roleid), 0)));
            params.put("employeeId", sharedpreferences.getString(CreateEmployeeCourseAllActivity.this.getString(R.string.key_login_employeeid), ""));
            params.put("parityType", appController.getLoginUserParity());
            params.put("searchKey", "");

            PostCallWSTask postCallWSTask = new PostCallWSTask(CreateEmployeeCourseAllActivity.this, params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                    try {
                        JSONObject jsonObject = new JSONObject(jsonFromNet);
                        JSONArray jsonArr = jsonObject.getJSONArray("CoursesList");

                        String statuscode = jsonArr.getJSONObject(0).getString("StatusCode");
                        if (statuscode.equals("200")) {

                            no_data.setVisibility(View.GONE);
                            listView_course_list.setVisibility(View.VISIBLE);
                            linear_Search.setVisibility(View.VISIBLE);

                            array_course_spinner = new ArrayList<StudentCertiCourseSpinnerPOJO>();
                            for (int i = 1; i < jsonArr.length(); i++) {
                                JSONObject jsonObject1 = jsonArr.getJSONObject(i);
                                StudentCertiCourseSpinnerPOJO studentCertiCourseSpinnerPOJO = new StudentCertiCourseSpinnerPOJO();
                                studentCertiCourseSpinnerPOJO.setCourseID(jsonObject1.getString("COURSEID"));
                                studentCertiCourseSpinnerPOJO.setCourseName(jsonObject1.getString("COURSENAME"));
                                array_course_spinner.add(studentCertiCourseSpinnerPOJO);
                            }
                            StudentCertiCourseSpinnerPOJO studentCertiCourseSpinnerPOJO = new StudentCertiCourseSpinnerPOJO();
                            studentCertiCourseSpinnerPOJO.setCourseName("All");
                            array_course_spinner.add(0, studentCertiCourseSpinnerPOJO);
                            studentCertiCourseSpinnerAdapter = new StudentCertiCourseSpinnerAdapter(CreateEmployeeCourseAllActivity.this, array_course_spinner);
                            listView_course_list.setAdapter(studentCertiCourseSpinnerAdapter);
                        } else {
                            no_data.setVisibility(View.VISIBLE);
                            listView_course_list.setVisibility(View.GONE);
                            linear_Search.setVisibility(View.GONE);
                            String DisplayMessage = jsonArr.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getApplicationContext(), DisplayMessage, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception ignored) {
                        ignored.printStackTrace();
                    }
                }
            });
            postCallWSTask.execute("https://schoolportal.example/services/CommonData.asmx/GetCoursesListSearch");
        }
        // Registered after the branch request is started. It reads array_course_spinner when a row
        // is tapped, so after a search it indexes the search results; these line up with the
        // adapter because both are replaced together. Each flag block stores a course ID and name
        // pair on the AppController and closes the screen, and position 0 stores ID "0" in every
        // block.
        listView_course_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // position counts rows from 0 in the current adapter, with the "All" row at 0; the
            // other arguments are not read.
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The blocks are separate ifs rather than else-ifs, but each compares the flag
                // with a different literal, so at most one runs. finish() does not return from
                // onItemClick, so the remaining checks still run and fail.
                if (appController.getEmployeeAllCourseFlag().equals("CreateEmployee")) {
                    // Course rows: tapping Math in [All, Science(7), Math(9)] gives position 2 and
                    // stores "9" and "Math".
                    if (position > 0) {
                        appController.setCreate_Employee_CourseID(array_course_spinner.get(position).getCourseID());
                        appController.setCreate_Employee_CourseName(array_course_spinner.get(position).getCourseName());
                        // finish() closes the screen; the stored values remain on the
                        // application-wide AppController after this activity ends.
                        finish();
                    } else if (position == 0) {
                        // The "All" row carries no course ID, so the literal "0" is stored. The
                        // name is read from row 0 and is therefore "All".
                        appController.setCreate_Employee_CourseID("0");
                        appController.setCreate_Employee_CourseName(array_course_spinner.get(0).getCourseName());
                        finish();
                    }
                }
                // This block uses a plain else. ListView item positions are never negative, so the
                // else handles exactly position 0, the same as the else-if == 0 form in other
                // blocks.
                if (appController.getEmployeeAllCourseFlag().equals("ManageEmployee")) {
                    if (position > 0) {
                        appController.setManage_employee_CourseID(array_course_spinner.get(position).getCourseID());
                        appController.setManage_employee_CourseName(array_course_spinner.get(position).getCourseName());
                        finish();
                    } else {
                        // Name is set before ID here; either order leaves the same pair of values.
                        appController.setManage_employee_CourseName(array_course_spinner.get(0).getCourseName());
                        appController.setManage_employee_CourseID("0");
                        finish();
                    }
                }
                // Personal-profile setters, called exactly as declared on AppController, including
                // their capitalisation.
                if (appController.getEmployeeAllCourseFlag().equals("EditPersonalEmployee")) {
                    if (position > 0) {
                        appController.setUpdate_Employee_PersonalProfile_CourseID(array_course_spinner.get(position).getCourseID());
                        appController.setUpdate_EMployee_PersonalProfile_CourseNAme(array_course_spinner.get(position).getCourseName());
                        finish();
                    } else if (position == 0) {
                        appController.setUpdate_Employee_PersonalProfile_CourseID("0");
                        appController.setUpdate_EMployee_PersonalProfile_CourseNAme(array_course_spinner.get(0).getCourseName());
                        finish();
                    }
                }
                // Row 0 is stored as the literal "All" rather than read from the list; the text is
                // the same.
                if (appController.getEmployeeAllCourseFlag().equals("ManageAttendance")) {
                    if (position > 0) {
                        appController.setAttendance_CourseID(array_course_spinner.get(position).getCourseID());
                        appController.setAttendance_CourseName(array_course_spinner.get(position).getCourseName());
                        finish();
                    } else if (position == 0) {
                        appController.setAttendance_CourseID("0");
                        appController.setAttendance_CourseName("All");
                        finish();
                    }
                }
                // Course rows store the tapped row's ID and name in the daily-attendance pair.
                if (appController.getEmployeeAllCourseFlag().equals("DailyAttendance")) {
                    if (position > 0) {
                        appController.setSpinner_DailyAttendanceCourseId(array_course_spinner.get(position).getCourseID());
                        appController.setSpinner_DailyAttendanceCourseName(array_course_spinner.get(position).getCourseName());
                        finish();
                    } else if (position == 0) {
                        appController.setSpinner_DailyAttendanceCourseId("0");
                        // Row 0's name is stored as "ALL" in upper case, which differs from the
                        // "All" shown in the list. Code comparing the stored name must expect
                        // "ALL".
                        appController.setSpinner_DailyAttendanceCourseName("ALL");
                        finish();
                    }
                }
                // Same row-0 rule as DailyAttendance, storing "ALL", but into the
                // monthly-attendance fields.
                if (appController.getEmployeeAllCourseFlag().equals("MonthlyAttendance")) {
                    if (position > 0) {
                        appController.setMonthly_attendance_CourseID(array_course_spinner.get(position).getCourseID());
                        appController.setMonthly_attendance_CourseName(array_course_spinner.get(position).getCourseName());
                        finish();
                    } else if (position == 0) {
                        appController.setMonthly_attendance_CourseID("0");
                        appController.setMonthly_attendance_CourseName("ALL");
                        finish();
                    }
                }
                // Leave-reporting pair. For row 0, the name is read via position, which is 0 in
                // that branch, giving "All".
                if (appController.getEmployeeAllCourseFlag().equals("LeaveReporting")) {
                    if (position > 0) {
                        appController.setLeave_Reporting_CourseID(array_course_spinner.get(position).getCourseID());
                        appController.setLeave_Reporting_CourseName(array_course_spinner.get(position).getCourseName());
                        finish();
                    } else if (position == 0) {
                        appController.setLeave_Reporting_CourseID("0");
                        appController.setLeave_Reporting_CourseName(array_course_spinner.get(position).getCourseName());
                        finish();
                    }
                }
                // Stores into the Leave_Assign pair, which is separate from the LeaveAssign pair
                // used by the LeaveAssignMAin flag below.
                if (appController.getEmployeeAllCourseFlag().equals("AssignLeaveReporting")) {
                    if (position > 0) {
                        appController.setLeave_Assign_CourseId(array_course_spinner.get(position).getCourseID());
                        appController.setLeave_Assign_CourseName(array_course_spinner.get(position).getCourseName());
                        finish();
                    } else if (position == 0) {
                        appController.setLeave_Assign_CourseId("0");
                        appController.setLeave_Assign_CourseName(array_course_spinner.get(position).getCourseName());
                        finish();
                    }
                }
                // Stores into setLeaveAssign_CourseId and setLeaveAssign_CourseNAme, a different
                // pair from the one above despite the similar names.
                if (appController.getEmployeeAllCourseFlag().equals("LeaveAssignMAin")) {
                    if (position > 0) {
                        appController.setLeaveAssign_CourseId(array_course_spinner.get(position).getCourseID());
                        appController.setLeaveAssign_CourseNAme(array_course_spinner.get(position).getCourseName());
                        finish();
                    } else if (position == 0) {
                        appController.setLeaveAssign_CourseId("0");
                        appController.setLeaveAssign_CourseNAme(array_course_spinner.get(position).getCourseName());
                        finish();
                    }
                }
                // Uses else instead of else-if; the result for position 0 is the same as in the
                // else-if blocks.
                if (appController.getEmployeeAllCourseFlag().equals("CreateLeaveAssign")) {
                    if (position > 0) {
                        appController.setCreate_Leave_Assign_CourseId(array_course_spinner.get(position).getCourseID());
                        appController.setCreate_Leave_Assign_CourseName(array_course_spinner.get(position).getCourseName());
                        finish();
                    } else {
                        appController.setCreate_Leave_Assign_CourseId("0");
                        appController.setCreate_Leave_Assign_CourseName(array_course_spinner.get(position).getCourseName());
                        finish();
                    }
                }
                // Leave-application pair. For row 0, the name is read by position, as in the
                // leave-reporting block.
                if (appController.getEmployeeAllCourseFlag().equals("LeaveApplication")) {
                    if (position > 0) {
                        appController.setLeave_Application_CourseID(array_course_spinner.get(position).getCourseID());
                        appController.setLeave_Application_CourseName(array_course_spinner.get(position).getCourseName());
                        finish();
                    } else {
                        appController.setLeave_Application_CourseID("0");
                        appController.setLeave_Application_CourseName(array_course_spinner.get(position).getCourseName());
                        finish();
                    }
                }
                // Provident-fund pair: the tapped course's ID and name, or "0" and "All" for row
                // 0.
                if (appController.getEmployeeAllCourseFlag().equals("ProvidentFund")) {
                    if (position > 0) {
                        appController.setProvident_Fund_CourseID(array_course_spinner.get(position).getCourseID());
                        appController.setProvident_Fund_CourseName(array_course_spinner.get(position).getCourseName());
                        finish();
                    } else if (position == 0) {
                        appController.setProvident_Fund_CourseID("0");
                        appController.setProvident_Fund_CourseName(array_course_spinner.get(position).getCourseName());
                        finish();
                    }
                }
                // Tax-investment pair, following the same position rule as the blocks above.
                if (appController.getEmployeeAllCourseFlag().equals("TaxInvestment")) {
                    if (position > 0) {
                        appController.setTax_Investment_CourseID(array_course_spinner.get(position).getCourseID());
                        appController.setTax_Investment_CourseName(array_course_spinner.get(position).getCourseName());
                        finish();
                    } else if (position == 0) {
                        appController.setTax_Investment_CourseID("0");
                        appController.setTax_Investment_CourseName(array_course_spinner.get(position).getCourseName());
                        finish();
                    }
                }
                // Employee-certificate pair. In the else, the name is read from index 0 directly
                // rather than via position.
                if (appController.getEmployeeAllCourseFlag().equals("EmployeeCertificate")) {
                    if (position > 0) {
                        appController.setEmployeeCertificateCourseId(array_course_spinner.get(position).getCourseID());
                        appController.setEmployeeCertificateCourseName(array_course_spinner.get(position).getCourseName());
                        finish();
                    } else {
                        appController.setEmployeeCertificateCourseName(array_course_spinner.get(0).getCourseName());
                        appController.setEmployeeCertificateCourseId("0");
                        finish();
                    }
                }
                // Manage-documents pair. The ID is set first for row 0 and the name comes from
                // index 0.
                if (appController.getEmployeeAllCourseFlag().equals("EmployeeManageDoc")) {
                    if (position > 0) {
                        appController.setManageEmpDocSelectedCourseID(array_course_spinner.get(position).getCourseID());
                        appController.setManageEmpDocSelectedCourseName(array_course_spinner.get(position).getCourseName());
                        finish();
                    } else {
                        appController.setManageEmpDocSelectedCourseID("0");
                        appController.setManageEmpDocSelectedCourseName(array_course_spinner.get(0).getCourseName());
                        finish();
                    }
                }
                // Contact-list pair through the Search_course setters. The name is set before the
                // ID in both cases.
                if (appController.getEmployeeAllCourseFlag().equals("EmployeeContactList")) {
                    if (position > 0) {
                        appController.setSearch_course_spinnerName(array_course_spinner.get(position).getCourseName());
                        appController.setSearch_course_SpinnerID(array_course_spinner.get(position).getCourseID());
                        finish();
                    } else {
                        appController.setSearch_course_spinnerName(array_course_spinner.get(0).getCourseName());
                        appController.setSearch_course_SpinnerID("0");
                        finish();
                    }
                }
                // Last block. When the flag matches none of the seventeen literals, a tap does
                // nothing and the screen stays open.
                if (appController.getEmployeeAllCourseFlag().equals("EmployeeResetPassword")) {
                    if (position > 0) {
                        appController.setEmployeeResetPassCourseID(array_course_spinner.get(position).getCourseID());
                        appController.setEmployeeResetPassCourseName(array_course_spinner.get(position).getCourseName());
                        finish();
                    } else {
                        appController.setEmployeeResetPassCourseName(array_course_spinner.get(0).getCourseName());
                        appController.setEmployeeResetPassCourseID("0");
                        finish();
                    }
                }
            }
        });
    }
}
