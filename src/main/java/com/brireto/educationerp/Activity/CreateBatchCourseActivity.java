/*
 * Shows a pickable list of courses loaded from a course-list web service, and passes the chosen
 * course back to the screen that opened it through the shared AppController application object. A
 * mode string read from AppController picks the flow being served: it decides which academic-year
 * ID goes into the request, and which pair of AppController setters receives the picked course ID
 * and name. onCreate posts the first request with an empty search key, and a text watcher posts it
 * again with the typed text after every edit. Each successful response rebuilds
 * array_course_spinner and a new adapter together, so list positions match list indexes. A tap
 * writes the choice into AppController and finishes the activity, so the caller must set the mode
 * and academic ID before starting this screen and read the result from AppController afterwards.
 */
package com.brireto.educationerp.Activity;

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
 * Course picker activity whose state is its view references, the last request map and the current
 * course list. It never calls setResult, so its only output is what it writes into AppController
 * before finishing.
 */
public class CreateBatchCourseActivity extends AppCompatActivity {

    /**
     * Search box; every completed text change posts a new course request with the box's full
     * contents as searchKey.
     */
    EditText edt_search_by_name;

    /**
     * Login data store opened in onCreate. Entity, branch and role IDs are read as ints with
     * default 0, and the employee ID as a string with default empty. A missing key is therefore
     * sent as the text 0 or an empty string instead of failing.
     */
    SharedPreferences sharedpreferences;
    /**
     * Application object that holds the mode flag, the academic ID for each flow, and the fields
     * the selected course is written to.
     */
    AppController appController;

    /**
     * Body of the most recent request. A fresh HashMap is assigned before each call, so keys from
     * an earlier request never carry into the next one.
     */
    Map<String, String> params;
    /**
     * Shows the current course list. Hidden when the service reports a non-200 status, shown again
     * on success.
     */
    ListView listView_course_list;
    /**
     * Replaced with a new instance on every successful response instead of being updated in place.
     */
    StudentCertiCourseSpinnerAdapter studentCertiCourseSpinnerAdapter;
    /**
     * Courses from the latest successful response, in server order after the status record. The
     * click listener indexes it by list position. That is only valid because the adapter on screen
     * is always built from this same list object.
     */
    ArrayList<StudentCertiCourseSpinnerPOJO> array_course_spinner;

    /**
     * Label shown instead of the list whenever the service answers with a status other than 200.
     */
    TextView no_data;

    /**
     * Row holding the search box. The initial load hides it when no academic year is chosen or the
     * load fails, and shows it when the load succeeds.
     */
    LinearLayout linear_Search;

    String current_academicID , current_academicName;

    /**
     * Sets up views, then picks one branch by the mode flag to post the initial course request,
     * then attaches the item-click and search listeners. The course data arrives through the
     * GetJSONListener callback, so the list has no adapter and stays empty until that callback
     * succeeds.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated first; every findViewById below depends on it.
        setContentView(R.layout.activity_create_batch_course);


        // The semi-bold face is applied only to the search field and the no-data label.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface typeface1 = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");
        // MODE_PRIVATE store looked up by name. The login keys below come from string resources,
        // so they must be the same resources used by the code that saves the login data.
        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP", MODE_PRIVATE);

        // The application class must be AppController, or this cast throws ClassCastException when
        // the screen opens.
        appController = (AppController) getApplicationContext();

        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");

        // These IDs must exist in activity_create_batch_course; a missing one returns null and the
        // first setter call on it throws NullPointerException.
        edt_search_by_name = findViewById(R.id.edt_search_by_name);
        no_data = findViewById(R.id.no_data);
        listView_course_list = findViewById(R.id.listView_course_list);

        linear_Search = findViewById(R.id.linear_Search);


        // Same face as the no-data label so the search hint and the message match.
        edt_search_by_name.setTypeface(typeface);

        no_data.setTypeface(typeface);

        // Back arrow at the top of the layout.
        ImageView btn_back = findViewById(R.id.btn_back);

        // Back closes the picker without writing any AppController course field, so the caller
        // keeps whatever course value it held before.
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishing returns to the opening screen with no result data.
                CreateBatchCourseActivity.this.finish();
            }
        });


        // Every branch below differs only in which AppController academic ID it sends and whether
        // it checks that ID for null. The flag must be non-null, because equals is called on it. A
        // flag that matches no branch sends no request and leaves the list without an adapter.
        if (appController.getCreateBatchSectionCourseFlag().equals("BatchCreate"))
        {

            // BatchCreate requires an academic year chosen first. With none, no request is sent,
            // the search row is hidden and a toast asks for the year.
            if (appController.getSelectedCreateAcademicId() != null) {

                // New map so no key from an earlier request survives into this one.
                params = new HashMap<>();

                // IDs are stored as ints and sent as decimal strings. For example, a stored entity
                // ID of 12 is sent as "12", and a missing one as "0".
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                // The academic year chosen on the batch-creation screen limits the list to that
                // year's courses.
                params.put("academicId", appController.getSelectedCreateAcademicId());
                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                // The employee ID is kept as a string, unlike the other login IDs, and defaults to
                // an empty string.
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                // Parity value kept in AppController from login, sent unchanged.
                params.put("parityType", appController.getLoginUserParity());
                // Empty key for the first load; the text watcher later sends the typed text under
                // this same key.
                params.put("searchKey", "");

                // Posts params to the course-list service and gets the raw response body back in
                // onRemoteCallComplete. The whole parse sits in a catch-all, so a body that is not
                // JSON, a missing CoursesList array or an empty array only prints a stack trace
                // and leaves the screen unchanged.
                new PostCallWSTask(CreateBatchCourseActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                        try {

                            // Throws JSONException for a body that is not a JSON object; the catch
                            // at the end absorbs it.
                            JSONObject obj = new JSONObject(jsonFromNet);
                            Log.e("Response 138 ", obj.toString());

                            // The service returns one array: its first element is a status record
                            // and the remaining elements are courses.
                            JSONArray jsonArray = obj.getJSONArray("CoursesList");

                            // Element 0 carries StatusCode, plus DisplayMessage on failure. The
                            // org.json getString converts a numeric 200 to the text "200", so both
                            // forms pass. An empty array makes getJSONObject(0) throw, which ends
                            // in the catch.
                            if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {

                                // On success the no-data label gives way to the list, and the
                                // search row appears so the user can narrow the list.
                                no_data.setVisibility(View.GONE);
                                listView_course_list.setVisibility(View.VISIBLE);
                                linear_Search.setVisibility(View.VISIBLE);

                                // A new list each time; the click listener reads whichever list
                                // was assigned last.
                                array_course_spinner = new ArrayList<>();

                                // Starts at 1 to skip the status record. For example, an array of
                                // length 4 gives courses from indices 1, 2 and 3, so three rows.
                                // An array holding only the status record gives an empty list but
                                // still shows the list view.
                                for (int i = 1; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    StudentCertiCourseSpinnerPOJO studentCertiCourseSpinnerPOJO = new StudentCertiCourseSpinnerPOJO();

                                    // A course record without COURSEID or COURSENAME throws here
                                    // and stops the loop. The rows already built are never shown,
                                    // and the list view keeps its previous adapter.
                                    studentCertiCourseSpinnerPOJO.setCourseID(jsonObject.getString("COURSEID"));
                                    studentCertiCourseSpinnerPOJO.setCourseName(jsonObject.getString("COURSENAME"));

                                    array_course_spinner.add(studentCertiCourseSpinnerPOJO);
                                }


                                // The adapter is built over array_course_spinner itself, so list
                                // position n is array_course_spinner.get(n) in the click listener.
                                studentCertiCourseSpinnerAdapter = new StudentCertiCourseSpinnerAdapter(CreateBatchCourseActivity.this, array_course_spinner);
                                listView_course_list.setAdapter(studentCertiCourseSpinnerAdapter);


                            } else {

                                // Any status other than 200 hides the list and the search row and
                                // shows the label, so there is nothing left to tap or search.
                                no_data.setVisibility(View.VISIBLE);
                                listView_course_list.setVisibility(View.GONE);
                                linear_Search.setVisibility(View.GONE);

                                // The service's own message is shown as a short toast. If
                                // DisplayMessage is absent, getString throws after the views have
                                // already switched to the no-data state.
                                String displayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getApplicationContext(), displayMessage, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            // Parse failures end here; nothing on screen changes and nothing is
                            // retried.
                            e.printStackTrace();
                        }
                    }
                }).execute("https://school-erp.example/services/CommonData.asmx/GetCoursesListSearch");

            }
            else {
                // Without an academic year there is nothing to search within, so the search row is
                // hidden along with sending no request.
                linear_Search.setVisibility(View.GONE);
                // The toast uses the activity context because this runs directly in onCreate.
                Toast.makeText(this, "First Select Academic Year", Toast.LENGTH_SHORT).show();
            }

        }
        else if (appController.getCreateBatchSectionCourseFlag().equals("SectionCreate"))
        {
            // SectionCreate sends the academic year chosen on the section-creation screen. The
            // click listener has no case for this flag, so the picked course goes to the same
            // AppController fields BatchCreate uses.
            if (appController.getCreateSectionAcadmeicId() != null) {

                // Fresh map for the section flow's request.
                params = new HashMap<>();

                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                // Only this key differs from the BatchCreate request.
                params.put("academicId", appController.getCreateSectionAcadmeicId());
                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("parityType", appController.getLoginUserParity());
                params.put("searchKey", "");

                // Same service call and same parse as the BatchCreate branch; the response
                // handling below is identical.
                new PostCallWSTask(CreateBatchCourseActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                        try {

                            JSONObject obj = new JSONObject(jsonFromNet);
                            Log.e("Response 215 ", obj.toString());

                            JSONArray jsonArray = obj.getJSONArray("CoursesList");

                            // A status of 200 in element 0 is the only success signal checked;
                            // element count is not checked.
                            if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {

                                no_data.setVisibility(View.GONE);
                                listView_course_list.setVisibility(View.VISIBLE);
                                linear_Search.setVisibility(View.VISIBLE);

                                array_course_spinner = new ArrayList<>();

                                // For example, a response of length 6 yields five courses, from
                                // indices 1 to 5.
                                for (int i = 1; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    StudentCertiCourseSpinnerPOJO studentCertiCourseSpinnerPOJO = new StudentCertiCourseSpinnerPOJO();

                                    studentCertiCourseSpinnerPOJO.setCourseID(jsonObject.getString("COURSEID"));
                                    studentCertiCourseSpinnerPOJO.setCourseName(jsonObject.getString("COURSENAME"));

                                    array_course_spinner.add(studentCertiCourseSpinnerPOJO);
                                }


                                // Rebinding a new adapter replaces any rows shown earlier, instead
                                // of appending to them.
                                studentCertiCourseSpinnerAdapter = new StudentCertiCourseSpinnerAdapter(CreateBatchCourseActivity.this, array_course_spinner);
                                listView_course_list.setAdapter(studentCertiCourseSpinnerAdapter);


                            } else {

                                // Failure hides both the list and the search row.
                                no_data.setVisibility(View.VISIBLE);
                                listView_course_list.setVisibility(View.GONE);
                                linear_Search.setVisibility(View.GONE);

                                // Shows the service's wording, so the message text depends
                                // entirely on the service.
                                String displayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getApplicationContext(), displayMessage, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            // Swallowed after printing; the screen keeps whatever state it had.
                            e.printStackTrace();
                        }
                    }
                }).execute("https://school-erp.example/services/CommonData.asmx/GetCoursesListSearch");

            }
            else {
                // A missing section-flow academic year hides the search row as well as showing the
                // toast.
                linear_Search.setVisibility(View.GONE);
                Toast.makeText(this, "First Select Academic Year", Toast.LENGTH_SHORT).show();
            }

        }
        else if (appController.getCreateBatchSectionCourseFlag().equals("DivisionCreate"))
        {

            // DivisionCreate checks the academic year chosen on the division-creation screen
            // before sending anything.
            if (appController.getSelectedAcademicID_createDiv() != null) {

                // New map so keys from a previous request are dropped.
                params = new HashMap<>();

                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                // The division flow's academic ID is the only value that differs from the other
                // branches.
                params.put("academicId", appController.getSelectedAcademicID_createDiv());
                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("parityType", appController.getLoginUserParity());
                params.put("searchKey", "");

                // Same request shape and response handling as BatchCreate.
                new PostCallWSTask(CreateBatchCourseActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                        try {

                            // A non-JSON body throws here and is absorbed by the catch below.
                            JSONObject obj = new JSONObject(jsonFromNet);
                            Log.e("Response 290 ", obj.toString());

                            JSONArray jsonArray = obj.getJSONArray("CoursesList");

                            // Element 0 is the status record; an empty CoursesList throws here
                            // instead of reaching the else branch.
                            if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {

                                no_data.setVisibility(View.GONE);
                                listView_course_list.setVisibility(View.VISIBLE);
                                linear_Search.setVisibility(View.VISIBLE);

                                array_course_spinner = new ArrayList<>();

                                // For example, an array of length 2 gives one course, taken from
                                // index 1.
                                for (int i = 1; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    StudentCertiCourseSpinnerPOJO studentCertiCourseSpinnerPOJO = new StudentCertiCourseSpinnerPOJO();

                                    studentCertiCourseSpinnerPOJO.setCourseID(jsonObject.getString("COURSEID"));
                                    studentCertiCourseSpinnerPOJO.setCourseName(jsonObject.getString("COURSENAME"));

                                    array_course_spinner.add(studentCertiCourseSpinnerPOJO);
                                }


                                // The list and the adapter are replaced together, keeping click
                                // positions aligned.
                                studentCertiCourseSpinnerAdapter = new StudentCertiCourseSpinnerAdapter(CreateBatchCourseActivity.this, array_course_spinner);
                                listView_course_list.setAdapter(studentCertiCourseSpinnerAdapter);


                            } else {

                                // Non-200 status switches to the no-data label and hides
                                // searching.
                                no_data.setVisibility(View.VISIBLE);
                                listView_course_list.setVisibility(View.GONE);
                                linear_Search.setVisibility(View.GONE);

                                // Reads the failure text from the same status record as
                                // StatusCode.
                                String displayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getApplicationContext(), displayMessage, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://school-erp.example/services/CommonData.asmx/GetCoursesListSearch");

            }
            else {

                // No division-flow academic year: search row hidden, toast shown, no request sent.
                linear_Search.setVisibility(View.GONE);
                Toast.makeText(this, "First Select Academic Year", Toast.LENGTH_SHORT).show();
            }

        }

        else if (appController.getCreateBatchSectionCourseFlag().equals("AllocationDiv"))
        {

            // AllocationDiv requires its own allocation-screen academic ID. The click listener has
            // no case for this flag, so the course is stored through the default branch.
            if (appController.getAllocationDivAcademicId() != null) {

                params = new HashMap<>();

                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                // The academic ID chosen on the division-allocation screen.
                params.put("academicId", appController.getAllocationDivAcademicId());
                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("parityType", appController.getLoginUserParity());
                params.put("searchKey", "");

                // Same course-list request and parse as the other flows.
                new PostCallWSTask(CreateBatchCourseActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                        try {

                            JSONObject obj = new JSONObject(jsonFromNet);
                            Log.e("Response 364 ", obj.toString());

                            JSONArray jsonArray = obj.getJSONArray("CoursesList");

                            // Success needs the status record's StatusCode to equal "200".
                            if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {

                                no_data.setVisibility(View.GONE);
                                listView_course_list.setVisibility(View.VISIBLE);
                                linear_Search.setVisibility(View.VISIBLE);

                                array_course_spinner = new ArrayList<>();

                                // Index 0 is skipped because it holds the status record, not a
                                // course.
                                for (int i = 1; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    StudentCertiCourseSpinnerPOJO studentCertiCourseSpinnerPOJO = new StudentCertiCourseSpinnerPOJO();

                                    studentCertiCourseSpinnerPOJO.setCourseID(jsonObject.getString("COURSEID"));
                                    studentCertiCourseSpinnerPOJO.setCourseName(jsonObject.getString("COURSENAME"));

                                    array_course_spinner.add(studentCertiCourseSpinnerPOJO);
                                }


                                // The new adapter is bound to the list the click listener will
                                // index.
                                studentCertiCourseSpinnerAdapter = new StudentCertiCourseSpinnerAdapter(CreateBatchCourseActivity.this, array_course_spinner);
                                listView_course_list.setAdapter(studentCertiCourseSpinnerAdapter);


                            } else {

                                // Failure state: label visible, list and search row gone.
                                no_data.setVisibility(View.VISIBLE);
                                listView_course_list.setVisibility(View.GONE);
                                linear_Search.setVisibility(View.GONE);

                                String displayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getApplicationContext(), displayMessage, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://school-erp.example/services/CommonData.asmx/GetCoursesListSearch");

            }
            else {

                // A missing allocation-division year hides search and shows the toast.
                linear_Search.setVisibility(View.GONE);
                Toast.makeText(this, "First Select Academic Year", Toast.LENGTH_SHORT).show();
            }

        }

        else if (appController.getCreateBatchSectionCourseFlag().equals("AllocationBatch"))
        {

            // AllocationBatch checks the batch-allocation academic ID for null before building the
            // request.
            if (appController.getAllocationBatchAcademicID() != null) {

                params = new HashMap<>();

                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                // Academic ID from the batch-allocation screen.
                params.put("academicId", appController.getAllocationBatchAcademicID());
                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("parityType", appController.getLoginUserParity());
                params.put("searchKey", "");

                // Same request and callback logic as the other branches.
                new PostCallWSTask(CreateBatchCourseActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                        try {

                            JSONObject obj = new JSONObject(jsonFromNet);
                            Log.e("Response 442 ", obj.toString());

                            JSONArray jsonArray = obj.getJSONArray("CoursesList");

                            // Status check on element 0 only.
                            if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {

                                no_data.setVisibility(View.GONE);
                                listView_course_list.setVisibility(View.VISIBLE);
                                linear_Search.setVisibility(View.VISIBLE);

                                array_course_spinner = new ArrayList<>();

                                // For example, a length of 10 yields nine courses at indices 1
                                // through 9.
                                for (int i = 1; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    StudentCertiCourseSpinnerPOJO studentCertiCourseSpinnerPOJO = new StudentCertiCourseSpinnerPOJO();

                                    studentCertiCourseSpinnerPOJO.setCourseID(jsonObject.getString("COURSEID"));
                                    studentCertiCourseSpinnerPOJO.setCourseName(jsonObject.getString("COURSENAME"));

                                    array_course_spinner.add(studentCertiCourseSpinnerPOJO);
                                }


                                // Replaces the previous adapter so stale rows disappear.
                                studentCertiCourseSpinnerAdapter = new StudentCertiCourseSpinnerAdapter(CreateBatchCourseActivity.this, array_course_spinner);
                                listView_course_list.setAdapter(studentCertiCourseSpinnerAdapter);


                            } else {

                                // On failure the search row is also hidden, so the user cannot
                                // retry with a key from here.
                                no_data.setVisibility(View.VISIBLE);
                                listView_course_list.setVisibility(View.GONE);
                                linear_Search.setVisibility(View.GONE);

                                String displayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getApplicationContext(), displayMessage, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://school-erp.example/services/CommonData.asmx/GetCoursesListSearch");

            }
            else {

                // No batch-allocation year: no request, search hidden, toast shown.
                linear_Search.setVisibility(View.GONE);
                Toast.makeText(this, "First Select Academic Year", Toast.LENGTH_SHORT).show();
            }

        }

        else if (appController.getCreateBatchSectionCourseFlag().equals("ModeratorAffliation"))
        {
            // String concatenation turns a null ID into the text null followed by the marker, so
            // the log call always receives a non-null message, even before the null check.
            Log.e("Moderator_AcademicID " , appController.getModerator_AcademicID()+" ** ");
            // ModeratorAffliation needs the moderator academic ID. Its pick is written to the
            // moderator course fields in the click listener.
            if (appController.getModerator_AcademicID() != null) {

                params = new HashMap<>();

                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                // Academic ID from the moderator screen.
                params.put("academicId", appController.getModerator_AcademicID());
                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("parityType", appController.getLoginUserParity());
                params.put("searchKey", "");


                // Logs each request value separately, using the same expressions that filled
                // params, so the logged values match what is sent.
                Log.e("entityId" , String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                Log.e("branchId" , String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                Log.e("academicId" , appController.getModerator_AcademicID());
                Log.e("roleId" , String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                Log.e("employeeId" , sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                Log.e("parityType" , appController.getLoginUserParity());
                Log.e("searchKey" , "");


                // Same request and parse as the other flows, sent after the parameter logging
                // above.
                new PostCallWSTask(CreateBatchCourseActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                        try {

                            JSONObject obj = new JSONObject(jsonFromNet);
                            Log.e("Response 525 ", obj.toString());

                            JSONArray jsonArray = obj.getJSONArray("CoursesList");

                            // Status record check; anything other than "200" takes the failure
                            // path.
                            if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {

                                no_data.setVisibility(View.GONE);
                                listView_course_list.setVisibility(View.VISIBLE);
                                linear_Search.setVisibility(View.VISIBLE);

                                array_course_spinner = new ArrayList<>();

                                // For example, a response of length 3 gives two moderator course
                                // choices.
                                for (int i = 1; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    StudentCertiCourseSpinnerPOJO studentCertiCourseSpinnerPOJO = new StudentCertiCourseSpinnerPOJO();

                                    studentCertiCourseSpinnerPOJO.setCourseID(jsonObject.getString("COURSEID"));
                                    studentCertiCourseSpinnerPOJO.setCourseName(jsonObject.getString("COURSENAME"));

                                    array_course_spinner.add(studentCertiCourseSpinnerPOJO);
                                }


                                studentCertiCourseSpinnerAdapter = new StudentCertiCourseSpinnerAdapter(CreateBatchCourseActivity.this, array_course_spinner);
                                listView_course_list.setAdapter(studentCertiCourseSpinnerAdapter);


                            } else {

                                // Failure switches to the no-data label and hides the search row.
                                no_data.setVisibility(View.VISIBLE);
                                listView_course_list.setVisibility(View.GONE);
                                linear_Search.setVisibility(View.GONE);

                                String displayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getApplicationContext(), displayMessage, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://school-erp.example/services/CommonData.asmx/GetCoursesListSearch");

            }
            else {

                // A missing moderator academic ID hides search and shows the toast.
                linear_Search.setVisibility(View.GONE);
                Toast.makeText(this, "First Select Academic Year", Toast.LENGTH_SHORT).show();
            }

        }

        else if (appController.getCreateBatchSectionCourseFlag().equals("CreateModerator"))
        {

            // CreateModerator checks its own academic ID; the click listener stores its pick in
            // the create-moderator spinner fields.
            if (appController.getCreateModeratorAcademicId() != null) {

                params = new HashMap<>();

                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                // Academic ID from the moderator-creation screen.
                params.put("academicId", appController.getCreateModeratorAcademicId());
                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("parityType", appController.getLoginUserParity());
                params.put("searchKey", "");

                // Identical request and parse to the moderator-affiliation branch, apart from the
                // academic ID.
                new PostCallWSTask(CreateBatchCourseActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                        try {

                            JSONObject obj = new JSONObject(jsonFromNet);
                            Log.e("Response 598 ", obj.toString());

                            JSONArray jsonArray = obj.getJSONArray("CoursesList");

                            // Element 0 decides success or failure for the whole response.
                            if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {

                                no_data.setVisibility(View.GONE);
                                listView_course_list.setVisibility(View.VISIBLE);
                                linear_Search.setVisibility(View.VISIBLE);

                                array_course_spinner = new ArrayList<>();

                                // Courses start at index 1; for example, a length of 5 gives four
                                // rows.
                                for (int i = 1; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    StudentCertiCourseSpinnerPOJO studentCertiCourseSpinnerPOJO = new StudentCertiCourseSpinnerPOJO();

                                    studentCertiCourseSpinnerPOJO.setCourseID(jsonObject.getString("COURSEID"));
                                    studentCertiCourseSpinnerPOJO.setCourseName(jsonObject.getString("COURSENAME"));

                                    array_course_spinner.add(studentCertiCourseSpinnerPOJO);
                                }


                                // Adapter and list are built together so positions stay aligned.
                                studentCertiCourseSpinnerAdapter = new StudentCertiCourseSpinnerAdapter(CreateBatchCourseActivity.this, array_course_spinner);
                                listView_course_list.setAdapter(studentCertiCourseSpinnerAdapter);


                            } else {

                                // Non-200 status: label shown, list and search hidden.
                                no_data.setVisibility(View.VISIBLE);
                                listView_course_list.setVisibility(View.GONE);
                                linear_Search.setVisibility(View.GONE);

                                String displayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getApplicationContext(), displayMessage, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://school-erp.example/services/CommonData.asmx/GetCoursesListSearch");

            }
            else {

                // Without the creation-screen academic ID, no request is sent.
                linear_Search.setVisibility(View.GONE);
                Toast.makeText(this, "First Select Academic Year", Toast.LENGTH_SHORT).show();
            }

        }

        else if (appController.getCreateBatchSectionCourseFlag().equals("GenerateMarksheeet"))
        {
            // GenerateMarksheeet has no null check: the request is always sent with whatever
            // academic ID AppController holds.
            params = new HashMap<>();

            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            // May be null; HashMap accepts null values, so the entry is put as-is and passed to
            // the task.
            params.put("academicId", appController.getActiveAcademicGenerateMarksheet());
            params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
            params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
            params.put("parityType", appController.getLoginUserParity());
            params.put("searchKey", "");

            // Same request and parse as the other branches.
            new PostCallWSTask(CreateBatchCourseActivity.this, params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                    try {

                        JSONObject obj = new JSONObject(jsonFromNet);
                        Log.e("course response 665 ", obj.toString());

                        JSONArray jsonArray = obj.getJSONArray("CoursesList");

                        // Status check on the first array element.
                        if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {

                            no_data.setVisibility(View.GONE);
                            listView_course_list.setVisibility(View.VISIBLE);
                            linear_Search.setVisibility(View.VISIBLE);

                            array_course_spinner = new ArrayList<>();

                            // For example, an array of length 7 yields six courses.
                            for (int i = 1; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                StudentCertiCourseSpinnerPOJO studentCertiCourseSpinnerPOJO = new StudentCertiCourseSpinnerPOJO();

                                studentCertiCourseSpinnerPOJO.setCourseID(jsonObject.getString("COURSEID"));
                                studentCertiCourseSpinnerPOJO.setCourseName(jsonObject.getString("COURSENAME"));

                                array_course_spinner.add(studentCertiCourseSpinnerPOJO);
                            }


                            // The marksheet flow's click handler reads from this same list.
                            studentCertiCourseSpinnerAdapter = new StudentCertiCourseSpinnerAdapter(CreateBatchCourseActivity.this, array_course_spinner);
                            listView_course_list.setAdapter(studentCertiCourseSpinnerAdapter);


                        } else {

                            // Failure hides list and search row and shows the label.
                            no_data.setVisibility(View.VISIBLE);
                            listView_course_list.setVisibility(View.GONE);
                            linear_Search.setVisibility(View.GONE);

                            String displayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getApplicationContext(), displayMessage, Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        // Parse errors are only printed; the screen stays as it was.
                        e.printStackTrace();
                    }
                }
            }).execute("https://school-erp.example/services/CommonData.asmx/GetCoursesListSearch");

        }

        else if (appController.getCreateBatchSectionCourseFlag().equals("PublishMArksheet"))
        {
            // PublishMArksheet sends its request unconditionally, with no null check on the
            // academic ID.
            params = new HashMap<>();

            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            // Academic ID from the publish-marksheet screen, sent even when null.
            params.put("academicId", appController.getCurrentAcadmeicPublishMArksheet());
            params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
            params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
            params.put("parityType", appController.getLoginUserParity());
            params.put("searchKey", "");


            // Same course-list request and response handling.
            new PostCallWSTask(CreateBatchCourseActivity.this, params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                    try {

                        JSONObject obj = new JSONObject(jsonFromNet);
                        Log.e("Response 732 ", obj.toString());

                        JSONArray jsonArray = obj.getJSONArray("CoursesList");

                        // "200" in element 0 is the only success test.
                        if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {

                            no_data.setVisibility(View.GONE);
                            listView_course_list.setVisibility(View.VISIBLE);
                            linear_Search.setVisibility(View.VISIBLE);

                            array_course_spinner = new ArrayList<>();

                            // Skips the status record at index 0; for example, a length of 4 gives
                            // three rows.
                            for (int i = 1; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                StudentCertiCourseSpinnerPOJO studentCertiCourseSpinnerPOJO = new StudentCertiCourseSpinnerPOJO();

                                studentCertiCourseSpinnerPOJO.setCourseID(jsonObject.getString("COURSEID"));
                                studentCertiCourseSpinnerPOJO.setCourseName(jsonObject.getString("COURSENAME"));

                                array_course_spinner.add(studentCertiCourseSpinnerPOJO);
                            }


                            studentCertiCourseSpinnerAdapter = new StudentCertiCourseSpinnerAdapter(CreateBatchCourseActivity.this, array_course_spinner);
                            listView_course_list.setAdapter(studentCertiCourseSpinnerAdapter);


                        } else {

                            // Failure state for the publish flow: no-data label, list and search
                            // row hidden.
                            no_data.setVisibility(View.VISIBLE);
                            listView_course_list.setVisibility(View.GONE);
                            linear_Search.setVisibility(View.GONE);

                            String displayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getApplicationContext(), displayMessage, Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).execute("https://school-erp.example/services/CommonData.asmx/GetCoursesListSearch");

        }

        else if (appController.getCreateBatchSectionCourseFlag().equals("BroadSheet"))
        {
                // BroadSheet also sends without a null check.
                params = new HashMap<>();

                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                // The active broadsheet academic ID, passed through unchanged.
                params.put("academicId", appController.getActiveBroadSheetAcademicID());
                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("parityType", appController.getLoginUserParity());
                params.put("searchKey", "");


                // Same request and parse as the other flows.
                new PostCallWSTask(CreateBatchCourseActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                        try {

                            JSONObject obj = new JSONObject(jsonFromNet);
                            Log.e("Response 864 ", obj.toString());

                            JSONArray jsonArray = obj.getJSONArray("CoursesList");

                            // Status record decides which view set is shown.
                            if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {

                                no_data.setVisibility(View.GONE);
                                listView_course_list.setVisibility(View.VISIBLE);
                                linear_Search.setVisibility(View.VISIBLE);

                                array_course_spinner = new ArrayList<>();

                                // For example, a length of 2 gives one broadsheet course.
                                for (int i = 1; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    StudentCertiCourseSpinnerPOJO studentCertiCourseSpinnerPOJO = new StudentCertiCourseSpinnerPOJO();

                                    studentCertiCourseSpinnerPOJO.setCourseID(jsonObject.getString("COURSEID"));
                                    studentCertiCourseSpinnerPOJO.setCourseName(jsonObject.getString("COURSENAME"));

                                    array_course_spinner.add(studentCertiCourseSpinnerPOJO);
                                }


                                studentCertiCourseSpinnerAdapter = new StudentCertiCourseSpinnerAdapter(CreateBatchCourseActivity.this, array_course_spinner);
                                listView_course_list.setAdapter(studentCertiCourseSpinnerAdapter);


                            } else {

                                // Non-200: switch to the label and hide search.
                                no_data.setVisibility(View.VISIBLE);
                                listView_course_list.setVisibility(View.GONE);
                                linear_Search.setVisibility(View.GONE);

                                String displayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getApplicationContext(), displayMessage, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://school-erp.example/services/CommonData.asmx/GetCoursesListSearch");

        }

        else if (appController.getCreateBatchSectionCourseFlag().equals("OnlineAdmission"))
        {
                // OnlineAdmission sends its request without checking the academic ID.
                params = new HashMap<>();

                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                // Current academic ID for the online-admission flow, sent as-is.
                params.put("academicId", appController.getOnlineAdmissionCurrentAcademicID());
                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("parityType", appController.getLoginUserParity());
                params.put("searchKey", "");


                // Same service call and parse as elsewhere.
                new PostCallWSTask(CreateBatchCourseActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                        try {

                            JSONObject obj = new JSONObject(jsonFromNet);
                            Log.e("Response 929 ", obj.toString());

                            JSONArray jsonArray = obj.getJSONArray("CoursesList");

                            // Element 0's StatusCode must be "200" for the list to be shown.
                            if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {

                                no_data.setVisibility(View.GONE);
                                listView_course_list.setVisibility(View.VISIBLE);
                                linear_Search.setVisibility(View.VISIBLE);

                                array_course_spinner = new ArrayList<>();

                                // For example, a response of length 8 gives seven admission
                                // courses.
                                for (int i = 1; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    StudentCertiCourseSpinnerPOJO studentCertiCourseSpinnerPOJO = new StudentCertiCourseSpinnerPOJO();

                                    studentCertiCourseSpinnerPOJO.setCourseID(jsonObject.getString("COURSEID"));
                                    studentCertiCourseSpinnerPOJO.setCourseName(jsonObject.getString("COURSENAME"));

                                    array_course_spinner.add(studentCertiCourseSpinnerPOJO);
                                }


                                studentCertiCourseSpinnerAdapter = new StudentCertiCourseSpinnerAdapter(CreateBatchCourseActivity.this, array_course_spinner);
                                listView_course_list.setAdapter(studentCertiCourseSpinnerAdapter);


                            } else {

                                // Failure hides the list and search row.
                                no_data.setVisibility(View.VISIBLE);
                                listView_course_list.setVisibility(View.GONE);
                                linear_Search.setVisibility(View.GONE);

                                String displayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getApplicationContext(), displayMessage, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://school-erp.example/services/CommonData.asmx/GetCoursesListSearch");

        }

        else if (appController.getCreateBatchSectionCourseFlag().equals("SearchApplicant"))
        {

            // Null check covering only this flow's academic ID; the login values are not checked.
            if (appController.getSearchAdmissionApplicant_AcademicID() != null) {

                params = new HashMap<>();

                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                // Academic ID from the applicant-search screen.
                params.put("academicId", appController.getSearchAdmissionApplicant_AcademicID());
                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("parityType", appController.getLoginUserParity());
                params.put("searchKey", "");


                // Same request and parse as the other flows.
                new PostCallWSTask(CreateBatchCourseActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                        try {

                            JSONObject obj = new JSONObject(jsonFromNet);
                            Log.e("Response 996 ", obj.toString());

                            JSONArray jsonArray = obj.getJSONArray("CoursesList");

                            // Success is decided by the status record alone.
                            if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {

                                no_data.setVisibility(View.GONE);
                                listView_course_list.setVisibility(View.VISIBLE);
                                linear_Search.setVisibility(View.VISIBLE);

                                array_course_spinner = new ArrayList<>();

                                // For example, a length of 3 gives two courses, from indices 1 and
                                // 2.
                                for (int i = 1; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    StudentCertiCourseSpinnerPOJO studentCertiCourseSpinnerPOJO = new StudentCertiCourseSpinnerPOJO();

                                    studentCertiCourseSpinnerPOJO.setCourseID(jsonObject.getString("COURSEID"));
                                    studentCertiCourseSpinnerPOJO.setCourseName(jsonObject.getString("COURSENAME"));

                                    array_course_spinner.add(studentCertiCourseSpinnerPOJO);
                                }


                                studentCertiCourseSpinnerAdapter = new StudentCertiCourseSpinnerAdapter(CreateBatchCourseActivity.this, array_course_spinner);
                                listView_course_list.setAdapter(studentCertiCourseSpinnerAdapter);


                            } else {

                                // Failure hides list and search row even though the null path
                                // below leaves search alone.
                                no_data.setVisibility(View.VISIBLE);
                                listView_course_list.setVisibility(View.GONE);
                                linear_Search.setVisibility(View.GONE);

                                String displayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getApplicationContext(), displayMessage, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://school-erp.example/services/CommonData.asmx/GetCoursesListSearch");

            }
            else {

                // Unlike most checked branches, this path does not hide the search row, so typing
                // still sends searches, which carry a null academic ID.
                Toast.makeText(this, "First Select Academic Year", Toast.LENGTH_SHORT).show();
            }

        }

        else if (appController.getCreateBatchSectionCourseFlag().equals("ManageEnquiry"))
        {

            // ManageEnquiry checks the enquiry academic ID; on null it shows only a toast and
            // leaves the search row as laid out.
            if (appController.getStudent_enquiry_AcademicID() != null) {

                params = new HashMap<>();

                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                // Academic ID from the enquiry-management screen.
                params.put("academicId", appController.getStudent_enquiry_AcademicID());
                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("parityType", appController.getLoginUserParity());
                params.put("searchKey", "");


                // Same request and response handling as the other branches.
                new PostCallWSTask(CreateBatchCourseActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                        try {

                            JSONObject obj = new JSONObject(jsonFromNet);
                            Log.e("Response 1067 ", obj.toString());

                            JSONArray jsonArray = obj.getJSONArray("CoursesList");

                            // Status check on element 0.
                            if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {

                                no_data.setVisibility(View.GONE);
                                listView_course_list.setVisibility(View.VISIBLE);
                                linear_Search.setVisibility(View.VISIBLE);

                                array_course_spinner = new ArrayList<>();

                                // For example, a length of 6 yields five enquiry courses.
                                for (int i = 1; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    StudentCertiCourseSpinnerPOJO studentCertiCourseSpinnerPOJO = new StudentCertiCourseSpinnerPOJO();

                                    studentCertiCourseSpinnerPOJO.setCourseID(jsonObject.getString("COURSEID"));
                                    studentCertiCourseSpinnerPOJO.setCourseName(jsonObject.getString("COURSENAME"));

                                    array_course_spinner.add(studentCertiCourseSpinnerPOJO);
                                }


                                studentCertiCourseSpinnerAdapter = new StudentCertiCourseSpinnerAdapter(CreateBatchCourseActivity.this, array_course_spinner);
                                listView_course_list.setAdapter(studentCertiCourseSpinnerAdapter);


                            } else {

                                // On failure the search row is hidden as well as the list.
                                no_data.setVisibility(View.VISIBLE);
                                listView_course_list.setVisibility(View.GONE);
                                linear_Search.setVisibility(View.GONE);

                                String displayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getApplicationContext(), displayMessage, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://school-erp.example/services/CommonData.asmx/GetCoursesListSearch");

            }
            else {

                // Toast only; the search row is not hidden on this path.
                Toast.makeText(this, "First Select Academic Year", Toast.LENGTH_SHORT).show();
            }

        }

        else if (appController.getCreateBatchSectionCourseFlag().equals("CreateEnquiry"))
        {
            // CreateEnquiry checks the current active enquiry academic ID before requesting.
            if (appController.getCurrentActiveEnquiryAcademicID() != null) {

                params = new HashMap<>();

                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                // The active enquiry academic ID held in AppController.
                params.put("academicId", appController.getCurrentActiveEnquiryAcademicID());
                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("parityType", appController.getLoginUserParity());
                params.put("searchKey", "");


                // Same request and parse as the other flows.
                new PostCallWSTask(CreateBatchCourseActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                        try {

                            JSONObject obj = new JSONObject(jsonFromNet);
                            Log.e("Response 1139 ", obj.toString());

                            JSONArray jsonArray = obj.getJSONArray("CoursesList");

                            // The whole response is judged by the status record.
                            if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {

                                no_data.setVisibility(View.GONE);
                                listView_course_list.setVisibility(View.VISIBLE);
                                linear_Search.setVisibility(View.VISIBLE);

                                array_course_spinner = new ArrayList<>();

                                // For example, a length of 4 gives three courses for the new
                                // enquiry.
                                for (int i = 1; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    StudentCertiCourseSpinnerPOJO studentCertiCourseSpinnerPOJO = new StudentCertiCourseSpinnerPOJO();

                                    studentCertiCourseSpinnerPOJO.setCourseID(jsonObject.getString("COURSEID"));
                                    studentCertiCourseSpinnerPOJO.setCourseName(jsonObject.getString("COURSENAME"));

                                    array_course_spinner.add(studentCertiCourseSpinnerPOJO);
                                }


                                studentCertiCourseSpinnerAdapter = new StudentCertiCourseSpinnerAdapter(CreateBatchCourseActivity.this, array_course_spinner);
                                listView_course_list.setAdapter(studentCertiCourseSpinnerAdapter);


                            } else {

                                // Non-200 switches to the no-data state.
                                no_data.setVisibility(View.VISIBLE);
                                listView_course_list.setVisibility(View.GONE);
                                linear_Search.setVisibility(View.GONE);

                                String displayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getApplicationContext(), displayMessage, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://school-erp.example/services/CommonData.asmx/GetCoursesListSearch");

            }
            else {

                // With no academic ID only the toast appears; the search row stays as laid out.
                Toast.makeText(this, "First Select Academic Year", Toast.LENGTH_SHORT).show();
            }
        }

        else if (appController.getCreateBatchSectionCourseFlag().equals("EditEnquiry"))
        {
            // EditEnquiry checks the edit-enquiry academic ID; the click listener stores its pick
            // in the update-enquiry fields.
            if (appController.getEditEnquiryAcademicId() != null) {

                params = new HashMap<>();

                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                // Academic ID from the enquiry being edited.
                params.put("academicId", appController.getEditEnquiryAcademicId());
                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("parityType", appController.getLoginUserParity());
                params.put("searchKey", "");

                // Same request and parse as the other flows.
                new PostCallWSTask(CreateBatchCourseActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                        try {

                            JSONObject obj = new JSONObject(jsonFromNet);
                            Log.e("Response 1210 ", obj.toString());

                            JSONArray jsonArray = obj.getJSONArray("CoursesList");

                            // "200" in the status record is required for success.
                            if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {

                                no_data.setVisibility(View.GONE);
                                listView_course_list.setVisibility(View.VISIBLE);
                                linear_Search.setVisibility(View.VISIBLE);

                                array_course_spinner = new ArrayList<>();

                                // For example, a length of 9 yields eight courses.
                                for (int i = 1; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    StudentCertiCourseSpinnerPOJO studentCertiCourseSpinnerPOJO = new StudentCertiCourseSpinnerPOJO();

                                    studentCertiCourseSpinnerPOJO.setCourseID(jsonObject.getString("COURSEID"));
                                    studentCertiCourseSpinnerPOJO.setCourseName(jsonObject.getString("COURSENAME"));

                                    array_course_spinner.add(studentCertiCourseSpinnerPOJO);
                                }


                                studentCertiCourseSpinnerAdapter = new StudentCertiCourseSpinnerAdapter(CreateBatchCourseActivity.this, array_course_spinner);
                                listView_course_list.setAdapter(studentCertiCourseSpinnerAdapter);


                            } else {

                                // Failure hides list and search.
                                no_data.setVisibility(View.VISIBLE);
                                listView_course_list.setVisibility(View.GONE);
                                linear_Search.setVisibility(View.GONE);

                                String displayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getApplicationContext(), displayMessage, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://school-erp.example/services/CommonData.asmx/GetCoursesListSearch");

            }
            else {

                // Toast only; no views are changed on this path.
                Toast.makeText(this, "First Select Academic Year", Toast.LENGTH_SHORT).show();
            }
        }

        else if (appController.getCreateBatchSectionCourseFlag().equals("StudentCerti"))
        {
            // StudentCerti checks the certificate flow's academic ID before sending.
            if (appController.getStudentCerti_academicID() != null) {

                params = new HashMap<>();

                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                // Academic ID from the student-certificate screen.
                params.put("academicId", appController.getStudentCerti_academicID());
                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("parityType", appController.getLoginUserParity());
                params.put("searchKey", "");

                // Same request and parse as the other flows.
                new PostCallWSTask(CreateBatchCourseActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                        try {

                            JSONObject obj = new JSONObject(jsonFromNet);
                            Log.e("Response 1281 ", obj.toString());

                            JSONArray jsonArray = obj.getJSONArray("CoursesList");

                            // Status record check for the certificate flow.
                            if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {

                                no_data.setVisibility(View.GONE);
                                listView_course_list.setVisibility(View.VISIBLE);
                                linear_Search.setVisibility(View.VISIBLE);

                                array_course_spinner = new ArrayList<>();

                                // For example, a length of 5 gives four certificate course
                                // choices.
                                for (int i = 1; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    StudentCertiCourseSpinnerPOJO studentCertiCourseSpinnerPOJO = new StudentCertiCourseSpinnerPOJO();

                                    studentCertiCourseSpinnerPOJO.setCourseID(jsonObject.getString("COURSEID"));
                                    studentCertiCourseSpinnerPOJO.setCourseName(jsonObject.getString("COURSENAME"));

                                    array_course_spinner.add(studentCertiCourseSpinnerPOJO);
                                }


                                studentCertiCourseSpinnerAdapter = new StudentCertiCourseSpinnerAdapter(CreateBatchCourseActivity.this, array_course_spinner);
                                listView_course_list.setAdapter(studentCertiCourseSpinnerAdapter);


                            } else {

                                // Failure state: label visible, list and search row hidden.
                                no_data.setVisibility(View.VISIBLE);
                                listView_course_list.setVisibility(View.GONE);
                                linear_Search.setVisibility(View.GONE);

                                String displayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getApplicationContext(), displayMessage, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://school-erp.example/services/CommonData.asmx/GetCoursesListSearch");

            }
            else {

                // Toast only on a missing certificate academic ID; search visibility is unchanged.
                Toast.makeText(this, "First Select Academic Year", Toast.LENGTH_SHORT).show();
            }
        }

        else if (appController.getCreateBatchSectionCourseFlag().equals("ManageStudentDoc"))
        {

            // ManageStudentDoc checks the document flow's academic ID and hides search when it is
            // missing.
            if (appController.getSelectedEmployeeDocAcademicID() != null) {

                params = new HashMap<>();

                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                // Academic ID from the student-document screen.
                params.put("academicId", appController.getSelectedEmployeeDocAcademicID());
                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("parityType", appController.getLoginUserParity());
                params.put("searchKey", "");

                // Logs the same expressions used to fill params, so the logged values match what
                // is sent.
                Log.e("entityId" , String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                Log.e("branchId" , String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                Log.e("academicId" , appController.getSelectedEmployeeDocAcademicID());
                Log.e("roleId" , String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                Log.e("employeeId" , sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                Log.e("parityType" , appController.getLoginUserParity());
                Log.e("searchKey" , "");

                // Same request and parse as the other flows, sent after the logging.
                new PostCallWSTask(CreateBatchCourseActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                        try {

                            JSONObject obj = new JSONObject(jsonFromNet);
                            Log.e("Response 1363 ", obj.toString());

                            JSONArray jsonArray = obj.getJSONArray("CoursesList");

                            // Success requires StatusCode "200" in element 0.
                            if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {

                                no_data.setVisibility(View.GONE);
                                listView_course_list.setVisibility(View.VISIBLE);
                                linear_Search.setVisibility(View.VISIBLE);

                                array_course_spinner = new ArrayList<>();

                                // For example, a response of length 2 gives a single course row.
                                for (int i = 1; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    StudentCertiCourseSpinnerPOJO studentCertiCourseSpinnerPOJO = new StudentCertiCourseSpinnerPOJO();

                                    studentCertiCourseSpinnerPOJO.setCourseID(jsonObject.getString("COURSEID"));
                                    studentCertiCourseSpinnerPOJO.setCourseName(jsonObject.getString("COURSENAME"));

                                    array_course_spinner.add(studentCertiCourseSpinnerPOJO);
                                }


                                studentCertiCourseSpinnerAdapter = new StudentCertiCourseSpinnerAdapter(CreateBatchCourseActivity.this, array_course_spinner);
                                listView_course_list.setAdapter(studentCertiCourseSpinnerAdapter);


                            } else {

                                // Failure hides list and search row.
                                no_data.setVisibility(View.VISIBLE);
                                listView_course_list.setVisibility(View.GONE);
                                linear_Search.setVisibility(View.GONE);

                                String displayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getApplicationContext(), displayMessage, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://school-erp.example/services/CommonData.asmx/GetCoursesListSearch");

            }
            else {

                // No document-flow year: search hidden and toast shown.
                linear_Search.setVisibility(View.GONE);
                Toast.makeText(this, "First Select Academic Year", Toast.LENGTH_SHORT).show();
            }

        }

        else if (appController.getCreateBatchSectionCourseFlag().equals("StudentContact"))
        {

            // StudentContact builds and sends its request without checking the academic ID.
            params = new HashMap<>();

            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            // Contact-flow academic ID, sent even when null.
            params.put("academicId", appController.getStudentContactAcademicId());
            params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
            params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
            params.put("parityType", appController.getLoginUserParity());
            params.put("searchKey", "");

            // Same request and parse as the other flows.
            new PostCallWSTask(CreateBatchCourseActivity.this, params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                    try {

                        JSONObject obj = new JSONObject(jsonFromNet);
                        Log.e("Response 1434 ", obj.toString());

                        JSONArray jsonArray = obj.getJSONArray("CoursesList");

                        // Status record check.
                        if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {

                            no_data.setVisibility(View.GONE);
                            listView_course_list.setVisibility(View.VISIBLE);
                            linear_Search.setVisibility(View.VISIBLE);

                            array_course_spinner = new ArrayList<>();

                            // For example, a length of 11 yields ten contact courses.
                            for (int i = 1; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                StudentCertiCourseSpinnerPOJO studentCertiCourseSpinnerPOJO = new StudentCertiCourseSpinnerPOJO();

                                studentCertiCourseSpinnerPOJO.setCourseID(jsonObject.getString("COURSEID"));
                                studentCertiCourseSpinnerPOJO.setCourseName(jsonObject.getString("COURSENAME"));

                                array_course_spinner.add(studentCertiCourseSpinnerPOJO);
                            }


                            studentCertiCourseSpinnerAdapter = new StudentCertiCourseSpinnerAdapter(CreateBatchCourseActivity.this, array_course_spinner);
                            listView_course_list.setAdapter(studentCertiCourseSpinnerAdapter);


                        } else {

                            // Non-200: label shown, list and search hidden.
                            no_data.setVisibility(View.VISIBLE);
                            listView_course_list.setVisibility(View.GONE);
                            linear_Search.setVisibility(View.GONE);

                            String displayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getApplicationContext(), displayMessage, Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).execute("https://school-erp.example/services/CommonData.asmx/GetCoursesListSearch");

        }

        else if (appController.getCreateBatchSectionCourseFlag().equals("StudentEmailSMS"))
        {

            // StudentEmailSMS checks its academic ID and hides search when it is missing.
            if (appController.getStudentemailAcademicID() != null) {

                params = new HashMap<>();

                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                // Academic ID from the email/SMS screen.
                params.put("academicId", appController.getStudentemailAcademicID());
                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("parityType", appController.getLoginUserParity());
                params.put("searchKey", "");

                // Same request and parse as the other flows.
                new PostCallWSTask(CreateBatchCourseActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                        try {

                            JSONObject obj = new JSONObject(jsonFromNet);
                            Log.e("Response 1501 ", obj.toString());

                            JSONArray jsonArray = obj.getJSONArray("CoursesList");

                            // The status record decides the outcome.
                            if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {

                                no_data.setVisibility(View.GONE);
                                listView_course_list.setVisibility(View.VISIBLE);
                                linear_Search.setVisibility(View.VISIBLE);

                                array_course_spinner = new ArrayList<>();

                                // For example, a length of 3 gives two courses.
                                for (int i = 1; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    StudentCertiCourseSpinnerPOJO studentCertiCourseSpinnerPOJO = new StudentCertiCourseSpinnerPOJO();

                                    studentCertiCourseSpinnerPOJO.setCourseID(jsonObject.getString("COURSEID"));
                                    studentCertiCourseSpinnerPOJO.setCourseName(jsonObject.getString("COURSENAME"));

                                    array_course_spinner.add(studentCertiCourseSpinnerPOJO);
                                }


                                studentCertiCourseSpinnerAdapter = new StudentCertiCourseSpinnerAdapter(CreateBatchCourseActivity.this, array_course_spinner);
                                listView_course_list.setAdapter(studentCertiCourseSpinnerAdapter);


                            } else {

                                // Failure hides list and search.
                                no_data.setVisibility(View.VISIBLE);
                                listView_course_list.setVisibility(View.GONE);
                                linear_Search.setVisibility(View.GONE);

                                String displayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getApplicationContext(), displayMessage, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://school-erp.example/services/CommonData.asmx/GetCoursesListSearch");

            }
            else {

                // Missing email/SMS year: search hidden, toast shown, nothing sent.
                linear_Search.setVisibility(View.GONE);
                Toast.makeText(this, "First Select Academic Year", Toast.LENGTH_SHORT).show();
            }

        }

        else if (appController.getCreateBatchSectionCourseFlag().equals("ManageBusAllocation"))
        {

            // ManageBusAllocation checks the bus-management academic ID before sending.
            if (appController.getManageBusAcademicID() != null) {

                params = new HashMap<>();

                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                // Academic ID from the bus-allocation screen.
                params.put("academicId", appController.getManageBusAcademicID());
                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("parityType", appController.getLoginUserParity());
                params.put("searchKey", "");

                // Same request and parse as the other flows.
                new PostCallWSTask(CreateBatchCourseActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                        try {

                            JSONObject obj = new JSONObject(jsonFromNet);
                            Log.e("Response 1572 ", obj.toString());

                            JSONArray jsonArray = obj.getJSONArray("CoursesList");

                            // Element 0 must report "200".
                            if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {

                                no_data.setVisibility(View.GONE);
                                listView_course_list.setVisibility(View.VISIBLE);
                                linear_Search.setVisibility(View.VISIBLE);

                                array_course_spinner = new ArrayList<>();

                                // For example, a length of 6 gives five bus-allocation courses.
                                for (int i = 1; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    StudentCertiCourseSpinnerPOJO studentCertiCourseSpinnerPOJO = new StudentCertiCourseSpinnerPOJO();

                                    studentCertiCourseSpinnerPOJO.setCourseID(jsonObject.getString("COURSEID"));
                                    studentCertiCourseSpinnerPOJO.setCourseName(jsonObject.getString("COURSENAME"));

                                    array_course_spinner.add(studentCertiCourseSpinnerPOJO);
                                }


                                studentCertiCourseSpinnerAdapter = new StudentCertiCourseSpinnerAdapter(CreateBatchCourseActivity.this, array_course_spinner);
                                listView_course_list.setAdapter(studentCertiCourseSpinnerAdapter);


                            } else {

                                // Failure state: label on, list and search row off.
                                no_data.setVisibility(View.VISIBLE);
                                listView_course_list.setVisibility(View.GONE);
                                linear_Search.setVisibility(View.GONE);

                                String displayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getApplicationContext(), displayMessage, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://school-erp.example/services/CommonData.asmx/GetCoursesListSearch");

            }
            else {

                // Missing bus-allocation year hides search and shows the toast.
                linear_Search.setVisibility(View.GONE);
                Toast.makeText(this, "First Select Academic Year", Toast.LENGTH_SHORT).show();
            }

        }

        else if (appController.getCreateBatchSectionCourseFlag().equals("ManageFeesBus"))
        {

            // ManageFeesBus checks the bus-fees academic ID before sending.
            if (appController.getBusFeesSelectedAcademicID() != null) {

                params = new HashMap<>();

                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                // Academic ID from the bus-fees screen.
                params.put("academicId", appController.getBusFeesSelectedAcademicID());
                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("parityType", appController.getLoginUserParity());
                params.put("searchKey", "");

                // Same request and parse as the other flows.
                new PostCallWSTask(CreateBatchCourseActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                        try {

                            JSONObject obj = new JSONObject(jsonFromNet);
                            Log.e("Response 1643 ", obj.toString());

                            JSONArray jsonArray = obj.getJSONArray("CoursesList");

                            // Status check on the first element.
                            if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {

                                no_data.setVisibility(View.GONE);
                                listView_course_list.setVisibility(View.VISIBLE);
                                linear_Search.setVisibility(View.VISIBLE);

                                array_course_spinner = new ArrayList<>();

                                // For example, a length of 4 gives three fee courses.
                                for (int i = 1; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    StudentCertiCourseSpinnerPOJO studentCertiCourseSpinnerPOJO = new StudentCertiCourseSpinnerPOJO();

                                    studentCertiCourseSpinnerPOJO.setCourseID(jsonObject.getString("COURSEID"));
                                    studentCertiCourseSpinnerPOJO.setCourseName(jsonObject.getString("COURSENAME"));

                                    array_course_spinner.add(studentCertiCourseSpinnerPOJO);
                                }


                                studentCertiCourseSpinnerAdapter = new StudentCertiCourseSpinnerAdapter(CreateBatchCourseActivity.this, array_course_spinner);
                                listView_course_list.setAdapter(studentCertiCourseSpinnerAdapter);


                            } else {

                                // Failure hides list and search row.
                                no_data.setVisibility(View.VISIBLE);
                                listView_course_list.setVisibility(View.GONE);
                                linear_Search.setVisibility(View.GONE);

                                String displayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getApplicationContext(), displayMessage, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://school-erp.example/services/CommonData.asmx/GetCoursesListSearch");

            }
            else {

                // Missing bus-fees year: search hidden, toast shown.
                linear_Search.setVisibility(View.GONE);
                Toast.makeText(this, "First Select Academic Year", Toast.LENGTH_SHORT).show();
            }

        }


        else if (appController.getCreateBatchSectionCourseFlag().equals("AllocateBookIssue"))
        {
            // AllocateBookIssue checks the book-allocation academic ID; its pick goes to the
            // issue-book course fields.
            if (appController.getAllocate_book_academicId() != null) {

                params = new HashMap<>();

                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                // Academic ID from the book-issue screen.
                params.put("academicId", appController.getAllocate_book_academicId());
                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("parityType", appController.getLoginUserParity());
                params.put("searchKey", "");


                // Logs each request value except searchKey, using the same expressions that filled
                // params.
                Log.e("entityId " , String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                Log.e("branchId " , String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                Log.e("academicId " , appController.getAllocate_book_academicId());
                Log.e("roleId " , String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                Log.e("employeeId " , sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                Log.e("parityType " , appController.getLoginUserParity());

                // Same request and parse as the other flows.
                new PostCallWSTask(CreateBatchCourseActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                        try {

                            JSONObject obj = new JSONObject(jsonFromNet);
                            Log.e("response course1722 ", obj.toString());

                            JSONArray jsonArray = obj.getJSONArray("CoursesList");

                            // Status record decides success.
                            if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {

                                no_data.setVisibility(View.GONE);
                                listView_course_list.setVisibility(View.VISIBLE);
                                linear_Search.setVisibility(View.VISIBLE);

                                array_course_spinner = new ArrayList<>();

                                // For example, a length of 7 yields six book-issue courses.
                                for (int i = 1; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    StudentCertiCourseSpinnerPOJO studentCertiCourseSpinnerPOJO = new StudentCertiCourseSpinnerPOJO();

                                    studentCertiCourseSpinnerPOJO.setCourseID(jsonObject.getString("COURSEID"));
                                    studentCertiCourseSpinnerPOJO.setCourseName(jsonObject.getString("COURSENAME"));

                                    array_course_spinner.add(studentCertiCourseSpinnerPOJO);
                                }


                                studentCertiCourseSpinnerAdapter = new StudentCertiCourseSpinnerAdapter(CreateBatchCourseActivity.this, array_course_spinner);
                                listView_course_list.setAdapter(studentCertiCourseSpinnerAdapter);


                            } else {

                                // Failure hides list and search.
                                no_data.setVisibility(View.VISIBLE);
                                listView_course_list.setVisibility(View.GONE);
                                linear_Search.setVisibility(View.GONE);

                                String displayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getApplicationContext(), displayMessage, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://school-erp.example/services/CommonData.asmx/GetCoursesListSearch");

            }
            else {

                // Missing book-issue year: search hidden and toast shown.
                linear_Search.setVisibility(View.GONE);
                Toast.makeText(this, "First Select Academic Year", Toast.LENGTH_SHORT).show();
            }

        }
        else if (appController.getCreateBatchSectionCourseFlag().equals("StudentResetPassword"))
        {
            // StudentResetPassword checks its academic ID before sending.
            if (appController.getStudentResetPass_academicID() != null) {

                params = new HashMap<>();

                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                // Academic ID from the student password-reset screen.
                params.put("academicId", appController.getStudentResetPass_academicID());
                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("parityType", appController.getLoginUserParity());
                params.put("searchKey", "");

                // Same request and parse as the other flows.
                new PostCallWSTask(CreateBatchCourseActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                        try {

                            JSONObject obj = new JSONObject(jsonFromNet);
                            Log.e("Response 1793 ", obj.toString());

                            JSONArray jsonArray = obj.getJSONArray("CoursesList");

                            // "200" in element 0 is required.
                            if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {

                                no_data.setVisibility(View.GONE);
                                listView_course_list.setVisibility(View.VISIBLE);
                                linear_Search.setVisibility(View.VISIBLE);

                                array_course_spinner = new ArrayList<>();

                                // For example, a length of 2 gives one course.
                                for (int i = 1; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    StudentCertiCourseSpinnerPOJO studentCertiCourseSpinnerPOJO = new StudentCertiCourseSpinnerPOJO();

                                    studentCertiCourseSpinnerPOJO.setCourseID(jsonObject.getString("COURSEID"));
                                    studentCertiCourseSpinnerPOJO.setCourseName(jsonObject.getString("COURSENAME"));

                                    array_course_spinner.add(studentCertiCourseSpinnerPOJO);
                                }


                                studentCertiCourseSpinnerAdapter = new StudentCertiCourseSpinnerAdapter(CreateBatchCourseActivity.this, array_course_spinner);
                                listView_course_list.setAdapter(studentCertiCourseSpinnerAdapter);


                            } else {

                                // Failure state for the reset flow.
                                no_data.setVisibility(View.VISIBLE);
                                listView_course_list.setVisibility(View.GONE);
                                linear_Search.setVisibility(View.GONE);

                                String displayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getApplicationContext(), displayMessage, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://school-erp.example/services/CommonData.asmx/GetCoursesListSearch");

            }
            else {

                // Missing reset-flow year hides search and shows the toast.
                linear_Search.setVisibility(View.GONE);
                Toast.makeText(this, "First Select Academic Year", Toast.LENGTH_SHORT).show();
            }


        }
        else if (appController.getCreateBatchSectionCourseFlag().equals("ParentResetPassword"))
        {
            // ParentResetPassword checks the parent-management academic ID before sending.
            if (appController.getParentManageCurrentAcademicID() != null) {

                params = new HashMap<>();

                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                // Current academic ID held for parent management.
                params.put("academicId", appController.getParentManageCurrentAcademicID());
                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("parityType", appController.getLoginUserParity());
                params.put("searchKey", "");

                // Same request and parse as the other flows.
                new PostCallWSTask(CreateBatchCourseActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                        try {

                            JSONObject obj = new JSONObject(jsonFromNet);
                            Log.e("Response 1863 ", obj.toString());

                            JSONArray jsonArray = obj.getJSONArray("CoursesList");

                            // Status record check.
                            if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {

                                no_data.setVisibility(View.GONE);
                                listView_course_list.setVisibility(View.VISIBLE);
                                linear_Search.setVisibility(View.VISIBLE);

                                array_course_spinner = new ArrayList<>();

                                // For example, a length of 5 yields four courses.
                                for (int i = 1; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    StudentCertiCourseSpinnerPOJO studentCertiCourseSpinnerPOJO = new StudentCertiCourseSpinnerPOJO();

                                    studentCertiCourseSpinnerPOJO.setCourseID(jsonObject.getString("COURSEID"));
                                    studentCertiCourseSpinnerPOJO.setCourseName(jsonObject.getString("COURSENAME"));

                                    array_course_spinner.add(studentCertiCourseSpinnerPOJO);
                                }


                                studentCertiCourseSpinnerAdapter = new StudentCertiCourseSpinnerAdapter(CreateBatchCourseActivity.this, array_course_spinner);
                                listView_course_list.setAdapter(studentCertiCourseSpinnerAdapter);


                            } else {

                                // Failure hides list and search row.
                                no_data.setVisibility(View.VISIBLE);
                                listView_course_list.setVisibility(View.GONE);
                                linear_Search.setVisibility(View.GONE);

                                String displayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getApplicationContext(), displayMessage, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://school-erp.example/services/CommonData.asmx/GetCoursesListSearch");

            }
            else {

                // Missing parent-management year: search hidden, toast shown.
                linear_Search.setVisibility(View.GONE);
                Toast.makeText(this, "First Select Academic Year", Toast.LENGTH_SHORT).show();
            }

        }

        else if (appController.getCreateBatchSectionCourseFlag().equals("CreateQuestion"))
        {
            // CreateQuestion sends without a null check on the academic ID.
            params = new HashMap<>();

            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            // Question-creation academic ID, sent as-is.
            params.put("academicId", appController.getCreateQuestionAcademicID());
            params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
            params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
            params.put("parityType", appController.getLoginUserParity());
            params.put("searchKey", "");

            // Same request and parse as the other flows.
            new PostCallWSTask(CreateBatchCourseActivity.this, params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                    try {

                        JSONObject obj = new JSONObject(jsonFromNet);
                        Log.e("Response 1933 ", obj.toString());

                        JSONArray jsonArray = obj.getJSONArray("CoursesList");

                        // Element 0 status check.
                        if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {

                            no_data.setVisibility(View.GONE);
                            listView_course_list.setVisibility(View.VISIBLE);
                            linear_Search.setVisibility(View.VISIBLE);

                            array_course_spinner = new ArrayList<>();

                            // For example, a length of 3 gives two question-category courses.
                            for (int i = 1; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                StudentCertiCourseSpinnerPOJO studentCertiCourseSpinnerPOJO = new StudentCertiCourseSpinnerPOJO();

                                studentCertiCourseSpinnerPOJO.setCourseID(jsonObject.getString("COURSEID"));
                                studentCertiCourseSpinnerPOJO.setCourseName(jsonObject.getString("COURSENAME"));

                                array_course_spinner.add(studentCertiCourseSpinnerPOJO);
                            }


                            studentCertiCourseSpinnerAdapter = new StudentCertiCourseSpinnerAdapter(CreateBatchCourseActivity.this, array_course_spinner);
                            listView_course_list.setAdapter(studentCertiCourseSpinnerAdapter);


                        } else {

                            // Failure hides list and search row.
                            no_data.setVisibility(View.VISIBLE);
                            listView_course_list.setVisibility(View.GONE);
                            linear_Search.setVisibility(View.GONE);

                            String displayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getApplicationContext(), displayMessage, Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).execute("https://school-erp.example/services/CommonData.asmx/GetCoursesListSearch");

        }

        else if (appController.getCreateBatchSectionCourseFlag().equals("UPdateQuestion"))
        {

            // UPdateQuestion sends without a null check on its academic ID.
            params = new HashMap<>();

            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            // Academic ID for the question being updated.
            params.put("academicId", appController.getUpdateQcAcademicId());
            params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
            params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
            params.put("parityType", appController.getLoginUserParity());
            params.put("searchKey", "");

            // Same request and parse as the other flows.
            new PostCallWSTask(CreateBatchCourseActivity.this, params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                    try {

                        JSONObject obj = new JSONObject(jsonFromNet);
                        Log.e("Response 1998 ", obj.toString());

                        JSONArray jsonArray = obj.getJSONArray("CoursesList");

                        // Success requires StatusCode "200".
                        if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {

                            no_data.setVisibility(View.GONE);
                            listView_course_list.setVisibility(View.VISIBLE);
                            linear_Search.setVisibility(View.VISIBLE);

                            array_course_spinner = new ArrayList<>();

                            // For example, a length of 4 gives three courses.
                            for (int i = 1; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                StudentCertiCourseSpinnerPOJO studentCertiCourseSpinnerPOJO = new StudentCertiCourseSpinnerPOJO();

                                studentCertiCourseSpinnerPOJO.setCourseID(jsonObject.getString("COURSEID"));
                                studentCertiCourseSpinnerPOJO.setCourseName(jsonObject.getString("COURSENAME"));

                                array_course_spinner.add(studentCertiCourseSpinnerPOJO);
                            }


                            studentCertiCourseSpinnerAdapter = new StudentCertiCourseSpinnerAdapter(CreateBatchCourseActivity.this, array_course_spinner);
                            listView_course_list.setAdapter(studentCertiCourseSpinnerAdapter);


                        } else {

                            // Non-200 hides list and search row.
                            no_data.setVisibility(View.VISIBLE);
                            listView_course_list.setVisibility(View.GONE);
                            linear_Search.setVisibility(View.GONE);

                            String displayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getApplicationContext(), displayMessage, Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).execute("https://school-erp.example/services/CommonData.asmx/GetCoursesListSearch");

        }


        // Attached after the initial request is started. Before any successful response the list
        // has no adapter and no rows, so this listener cannot fire against a null list.
        listView_course_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Re-reads the flag at tap time and writes the tapped row's ID and name into that
                // flow's AppController fields, then finishes. The position indexes
                // array_course_spinner, which always backs the adapter on screen.
                if (appController.getCreateBatchSectionCourseFlag().equals("ModeratorAffliation"))
                {
                    // Moderator-affiliation flow: the pair is stored in the moderator course
                    // fields.
                    appController.setModerator_CourseID(array_course_spinner.get(position).getCourseID());
                    appController.setModerator_CourseNAme(array_course_spinner.get(position).getCourseName());
                    // Each branch ends by finishing, so one tap both selects and closes the
                    // picker.
                    CreateBatchCourseActivity.this.finish();
                }

                else if (appController.getCreateBatchSectionCourseFlag().equals("CreateModerator"))
                {
                    // Create-moderator flow writes the spinner ID and name fields.
                    appController.setCreate_moderator_CourseSpinnerID(array_course_spinner.get(position).getCourseID());
                    appController.setCreate_moderator_CourseSpinnerName(array_course_spinner.get(position).getCourseName());
                    CreateBatchCourseActivity.this.finish();
                }

                else if (appController.getCreateBatchSectionCourseFlag().equals("GenerateMarksheeet"))
                {
                    // Marksheet-generation flow stores its course here.
                    appController.setGenerateMarksheetCourseID(array_course_spinner.get(position).getCourseID());
                    appController.setGenerateMArksheetCourseNAme(array_course_spinner.get(position).getCourseName());
                    CreateBatchCourseActivity.this.finish();
                }

                else if (appController.getCreateBatchSectionCourseFlag().equals("PublishMArksheet"))
                {
                    // Publish-marksheet flow stores its course here.
                    appController.setPublish_marksheet_courseID(array_course_spinner.get(position).getCourseID());
                    appController.setPublish_marksheet_courseName(array_course_spinner.get(position).getCourseName());
                    CreateBatchCourseActivity.this.finish();
                }

                else if (appController.getCreateBatchSectionCourseFlag().equals("BroadSheet"))
                {
                    // Broadsheet flow stores its course here.
                    appController.setBroadsheet_courseId(array_course_spinner.get(position).getCourseID());
                    appController.setBroadsheet_courseName(array_course_spinner.get(position).getCourseName());
                    CreateBatchCourseActivity.this.finish();
                }

                else if (appController.getCreateBatchSectionCourseFlag().equals("OnlineAdmission"))
                {
                    // Online-admission flow stores its course here.
                    appController.setCourse_new_admissionID(array_course_spinner.get(position).getCourseID());
                    appController.setCourse_new_admissionName(array_course_spinner.get(position).getCourseName());
                    CreateBatchCourseActivity.this.finish();
                }

                else if (appController.getCreateBatchSectionCourseFlag().equals("SearchApplicant"))
                {
                    // Applicant-search flow stores its course here.
                    appController.setSearchAdmissionApplicant_CourseID(array_course_spinner.get(position).getCourseID());
                    appController.setSearchAdmissionApplicant_CourseName(array_course_spinner.get(position).getCourseName());
                    CreateBatchCourseActivity.this.finish();
                }


                else if (appController.getCreateBatchSectionCourseFlag().equals("ManageEnquiry"))
                {
                    // Enquiry-management flow stores its course here.
                    appController.setStudent_enquiry_CourseID(array_course_spinner.get(position).getCourseID());
                    appController.setStudent_enquiry_CourseName(array_course_spinner.get(position).getCourseName());
                    CreateBatchCourseActivity.this.finish();
                }

                else if (appController.getCreateBatchSectionCourseFlag().equals("CreateEnquiry"))
                {
                    // Create-enquiry flow stores its course here.
                    appController.setCreate_Enquiry_CourseID(array_course_spinner.get(position).getCourseID());
                    appController.setCreate_Enquiry_CourseNAme(array_course_spinner.get(position).getCourseName());
                    CreateBatchCourseActivity.this.finish();
                }

                else if (appController.getCreateBatchSectionCourseFlag().equals("EditEnquiry"))
                {
                    // Edit-enquiry flow stores the course in the update-enquiry fields.
                    appController.setUpdate_Enquiry_courseID(array_course_spinner.get(position).getCourseID());
                    appController.setUpdate_Enquiry_courseName(array_course_spinner.get(position).getCourseName());
                    CreateBatchCourseActivity.this.finish();
                }

                else if (appController.getCreateBatchSectionCourseFlag().equals("StudentCerti"))
                {
                    // Certificate flow stores its course here.
                    appController.setStudentCerti_courseID(array_course_spinner.get(position).getCourseID());
                    appController.setStudentCerti_courseName(array_course_spinner.get(position).getCourseName());
                    CreateBatchCourseActivity.this.finish();
                }

                else if (appController.getCreateBatchSectionCourseFlag().equals("ManageStudentDoc"))
                {
                    // Student-document flow stores its course in the selected-document fields.
                    appController.setSelectedEmployeeDocCourseID(array_course_spinner.get(position).getCourseID());
                    appController.setSelectedEmployeeDocCourseNAme(array_course_spinner.get(position).getCourseName());
                    CreateBatchCourseActivity.this.finish();
                }

                else if (appController.getCreateBatchSectionCourseFlag().equals("StudentContact"))
                {
                    // Student-contact flow stores its course here.
                    appController.setStucentContactCourseId(array_course_spinner.get(position).getCourseID());
                    appController.setStudentContactCourseName(array_course_spinner.get(position).getCourseName());
                    CreateBatchCourseActivity.this.finish();
                }

                else if (appController.getCreateBatchSectionCourseFlag().equals("StudentEmailSMS"))
                {
                    // Email/SMS flow stores its course here.
                    appController.setStudentemailCourseID(array_course_spinner.get(position).getCourseID());
                    appController.setStudentemailCourseNAme(array_course_spinner.get(position).getCourseName());
                    CreateBatchCourseActivity.this.finish();
                }

                else if (appController.getCreateBatchSectionCourseFlag().equals("ManageBusAllocation"))
                {
                    // Bus-allocation flow stores its course here.
                    appController.setManageBusCourseID(array_course_spinner.get(position).getCourseID());
                    appController.setManageBusCouseName(array_course_spinner.get(position).getCourseName());
                    CreateBatchCourseActivity.this.finish();
                }

                else if (appController.getCreateBatchSectionCourseFlag().equals("ManageFeesBus"))
                {
                    // Bus-fees flow stores its course here.
                    appController.setBusFeesSelectedCourseID(array_course_spinner.get(position).getCourseID());
                    appController.setBusFeesSelectedCourseName(array_course_spinner.get(position).getCourseName());
                    CreateBatchCourseActivity.this.finish();
                }

                else if (appController.getCreateBatchSectionCourseFlag().equals("AllocateBookIssue"))
                {
                    // Book-issue flow stores its course in the issue-book student fields.
                    appController.setIssue_book_studentCourseID(array_course_spinner.get(position).getCourseID());
                    appController.setIssue_book_studentCoutseName(array_course_spinner.get(position).getCourseName());
                    CreateBatchCourseActivity.this.finish();
                }

                else if (appController.getCreateBatchSectionCourseFlag().equals("StudentResetPassword"))
                {
                    // Student password-reset flow stores its course here.
                    appController.setStudentResetPass_courseID(array_course_spinner.get(position).getCourseID());
                    appController.setStudentResetPass_courseNAme(array_course_spinner.get(position).getCourseName());
                    CreateBatchCourseActivity.this.finish();
                }

                else if (appController.getCreateBatchSectionCourseFlag().equals("ParentResetPassword"))
                {
                    // Parent-management flow stores its course here.
                    appController.setParentManageCourseID(array_course_spinner.get(position).getCourseID());
                    appController.setParentManageCourseNAme(array_course_spinner.get(position).getCourseName());
                    CreateBatchCourseActivity.this.finish();
                }

                else if (appController.getCreateBatchSectionCourseFlag().equals("CreateQuestion"))
                {
                    // Question-creation flow stores the course in the question-category fields.
                    appController.setCreateQuestionCategoryCourseID(array_course_spinner.get(position).getCourseID());
                    appController.setCreateQuestionCategoryCourseName(array_course_spinner.get(position).getCourseName());
                    CreateBatchCourseActivity.this.finish();
                }

                else if (appController.getCreateBatchSectionCourseFlag().equals("UPdateQuestion"))
                {
                    // Question-update flow stores its course here.
                    appController.setUpdateQcCourseID(array_course_spinner.get(position).getCourseID());
                    appController.setUpdateQcCourseName(array_course_spinner.get(position).getCourseName());
                    CreateBatchCourseActivity.this.finish();
                }

                else {

                    // Reached for BatchCreate, SectionCreate, DivisionCreate, AllocationDiv and
                    // AllocationBatch, none of which has its own case here, and for any
                    // unrecognised flag. All of them share this one pair of AppController fields.
                    appController.setSelectedCreateBAtchCourseId(array_course_spinner.get(position).getCourseID());
                    appController.setSelectedCreateBatchCourseName(array_course_spinner.get(position).getCourseName());
                    CreateBatchCourseActivity.this.finish();
                }
            }
        });

        // Posts a new filtered request every time the box changes. Each edit starts its own
        // request and each successful callback rebuilds the list, so the list shows whichever
        // response is handled last.
        edt_search_by_name.addTextChangedListener(new TextWatcher() {
            // Unused; the request is built only after the edit completes.
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Runs once per edit, after the text has changed, so getText here holds the final
            // content.
            @Override
            public void afterTextChanged(Editable editable) {

                // A new map per keystroke so the previous request's values are not reused.
                params = new HashMap<>();

                // Same login IDs as the initial load, converted the same way.
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));

                // Logs the values just put into params, from the same expressions.
                Log.e("entityId" , String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                Log.e("branchId" , String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));

                // Picks the academic ID with the same flag-to-getter mapping as onCreate, but
                // without any null checks. A search still posts when no year is chosen, and an
                // unmatched flag leaves academicId out of the request entirely.
                if (appController.getCreateBatchSectionCourseFlag().equals("SectionCreate"))
                {
                    // Section flow's academic ID.
                    params.put("academicId", appController.getCreateSectionAcadmeicId());
                }

                else if (appController.getCreateBatchSectionCourseFlag().equals("BatchCreate"))
                {
                    // Batch flow's academic ID.
                    params.put("academicId", appController.getSelectedCreateAcademicId());
                }
                else if (appController.getCreateBatchSectionCourseFlag().equals("DivisionCreate"))
                {
                    // Division-creation flow's academic ID.
                    params.put("academicId", appController.getSelectedAcademicID_createDiv());
                }
                else if (appController.getCreateBatchSectionCourseFlag().equals("AllocationDiv"))
                {
                    // Division-allocation flow's academic ID.
                    params.put("academicId", appController.getAllocationDivAcademicId());
                }

                else if (appController.getCreateBatchSectionCourseFlag().equals("AllocationBatch"))
                {
                    // Batch-allocation flow's academic ID.
                    params.put("academicId", appController.getAllocationBatchAcademicID());
                }

                else if (appController.getCreateBatchSectionCourseFlag().equals("ModeratorAffliation"))
                {
                    // Moderator-affiliation academic ID, which this branch also logs.
                    params.put("academicId", appController.getModerator_AcademicID());
                    Log.e("academicId" , appController.getModerator_AcademicID());
                }

                else if (appController.getCreateBatchSectionCourseFlag().equals("GenerateMarksheeet"))
                {
                    // Marksheet-generation academic ID.
                    params.put("academicId", appController.getActiveAcademicGenerateMarksheet());
                }

                else if (appController.getCreateBatchSectionCourseFlag().equals("PublishMArksheet"))
                {
                    // Publish-marksheet academic ID.
                    params.put("academicId", appController.getCurrentAcadmeicPublishMArksheet());
                }

                else if (appController.getCreateBatchSectionCourseFlag().equals("SearchApplicant"))
                {
                    // Applicant-search academic ID.
                    params.put("academicId", appController.getSearchAdmissionApplicant_AcademicID());
                }

                else if (appController.getCreateBatchSectionCourseFlag().equals("ManageEnquiry"))
                {
                    // Enquiry-management academic ID.
                    params.put("academicId", appController.getStudent_enquiry_AcademicID());
                }
                else if (appController.getCreateBatchSectionCourseFlag().equals("CreateEnquiry"))
                {
                    // Create-enquiry academic ID.
                    params.put("academicId", appController.getCurrentActiveEnquiryAcademicID());
                }

                else if (appController.getCreateBatchSectionCourseFlag().equals("EditEnquiry"))
                {
                    // Edit-enquiry academic ID.
                    params.put("academicId", appController.getEditEnquiryAcademicId());
                }

                else if (appController.getCreateBatchSectionCourseFlag().equals("StudentCerti"))
                {
                    // Certificate academic ID.
                    params.put("academicId", appController.getStudentCerti_academicID());
                }

                else if (appController.getCreateBatchSectionCourseFlag().equals("ManageStudentDoc"))
                {
                    // Student-document academic ID.
                    params.put("academicId", appController.getSelectedEmployeeDocAcademicID());
                }

                else if (appController.getCreateBatchSectionCourseFlag().equals("StudentContact"))
                {
                    // Student-contact academic ID.
                    params.put("academicId", appController.getStudentContactAcademicId());
                }

                else if (appController.getCreateBatchSectionCourseFlag().equals("StudentEmailSMS"))
                {
                    // Email/SMS academic ID.
                    params.put("academicId", appController.getStudentemailAcademicID());
                }

                else if (appController.getCreateBatchSectionCourseFlag().equals("ManageBusAllocation"))
                {
                    // Bus-allocation academic ID.
                    params.put("academicId", appController.getManageBusAcademicID());
                }

                else if (appController.getCreateBatchSectionCourseFlag().equals("ManageFeesBus"))
                {
                    // Bus-fees academic ID.
                    params.put("academicId", appController.getBusFeesSelectedAcademicID());
                }

                else if (appController.getCreateBatchSectionCourseFlag().equals("AllocateBookIssue"))
                {
                    // Book-issue academic ID.
                    params.put("academicId", appController.getAllocate_book_academicId());
                }

                else if (appController.getCreateBatchSectionCourseFlag().equals("StudentResetPassword"))
                {
                    // Student password-reset academic ID.
                    params.put("academicId", appController.getStudentResetPass_academicID());
                }

                else if (appController.getCreateBatchSectionCourseFlag().equals("ParentResetPassword"))
                {
                    // Parent-management academic ID.
                    params.put("academicId", appController.getParentManageCurrentAcademicID());
                }

                else if (appController.getCreateBatchSectionCourseFlag().equals("CreateQuestion"))
                {
                    // Question-creation academic ID.
                    params.put("academicId", appController.getCreateQuestionAcademicID());
                }

                else if (appController.getCreateBatchSectionCourseFlag().equals("UPdateQuestion"))
                {
                    // Question-update academic ID.
                    params.put("academicId", appController.getUpdateQcAcademicId());
                }

                else if (appController.getCreateBatchSectionCourseFlag().equals("CreateModerator"))
                {
                    // Moderator-creation academic ID.
                    params.put("academicId", appController.getCreateModeratorAcademicId());
                }

                else if (appController.getCreateBatchSectionCourseFlag().equals("BroadSheet"))
                {
                    // Broadsheet academic ID.
                    params.put("academicId", appController.getActiveBroadSheetAcademicID());
                }

                else if (appController.getCreateBatchSectionCourseFlag().equals("OnlineAdmission"))
                {
                    // Online-admission academic ID.
                    params.put("academicId", appController.getOnlineAdmissionCurrentAcademicID());
                }


                // The remaining keys are shared by every flow and go in after academicId; HashMap
                // order does not matter for the request.
                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("parityType", appController.getLoginUserParity());
                // Sends the whole current text, not just the changed characters. Typing "ma" then
                // "t" sends "ma" and then "mat", and clearing the box sends an empty key, the same
                // as the first load.
                params.put("searchKey", edt_search_by_name.getText().toString());


                // Logs the values just added to params.
                Log.e("roleId" , String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                Log.e("employeeId" , sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                Log.e("parityType" , appController.getLoginUserParity());
                Log.e("searchKey" , edt_search_by_name.getText().toString());


                // Same service and response format as the initial load.
                new PostCallWSTask(CreateBatchCourseActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                        try {

                            // A non-JSON body throws here and ends in the catch, leaving the
                            // previous list on screen.
                            JSONObject obj = new JSONObject(jsonFromNet);
                            Log.e("Response course 2313 ", obj.toString());

                            // The same status-first array as in the initial load.
                            JSONArray jsonArray = obj.getJSONArray("CoursesList");

                            // Unlike the initial load, neither outcome touches linear_Search, so
                            // the search row stays where the user is typing.
                            if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {

                                // Success brings the list back if an earlier search had switched
                                // to the no-data label.
                                no_data.setVisibility(View.GONE);
                                listView_course_list.setVisibility(View.VISIBLE);


                                // Replaced as a whole, so a tap after this search indexes the
                                // filtered list.
                                array_course_spinner = new ArrayList<>();

                                // Skips the status record; for example, a filtered response of
                                // length 3 gives two matches.
                                for (int i = 1; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    StudentCertiCourseSpinnerPOJO studentCertiCourseSpinnerPOJO = new StudentCertiCourseSpinnerPOJO();

                                    studentCertiCourseSpinnerPOJO.setCourseID(jsonObject.getString("COURSEID"));
                                    studentCertiCourseSpinnerPOJO.setCourseName(jsonObject.getString("COURSENAME"));

                                    array_course_spinner.add(studentCertiCourseSpinnerPOJO);
                                }


                                // A new adapter over the new list keeps tap positions aligned with
                                // the filtered rows.
                                studentCertiCourseSpinnerAdapter = new StudentCertiCourseSpinnerAdapter(CreateBatchCourseActivity.this, array_course_spinner);
                                listView_course_list.setAdapter(studentCertiCourseSpinnerAdapter);


                            } else {

                                // No match or any other non-200 status hides only the list; the
                                // search box stays usable for another key.
                                no_data.setVisibility(View.VISIBLE);
                                listView_course_list.setVisibility(View.GONE);

                                // Shows the service's message for the failed search as a short
                                // toast.
                                String displayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getApplicationContext(), displayMessage, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            // Parse failures during search are only printed; the list keeps its
                            // previous content.
                            e.printStackTrace();
                        }
                    }
                }).execute("https://school-erp.example/services/CommonData.asmx/GetCoursesListSearch");
            }
        });
    }
}
