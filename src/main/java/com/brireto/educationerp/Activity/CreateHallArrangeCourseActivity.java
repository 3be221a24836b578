/*
 * Lets the user pick a course from a searchable list and returns the choice through the shared
 * AppController before closing. On creation it posts the login entity and branch ids to fetch
 * academic years. It takes the entry at index 1 as the active year, and only then loads the full
 * course list. Each edit of the search box posts the same course request with the typed key. Every
 * response has the same shape: element 0 holds StatusCode and DisplayMessage, and the rows follow
 * it. Which AppController fields receive the chosen course depends on the controller's
 * hall-arrangement flag.
 */
package com.brireto.educationerp.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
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

public class CreateHallArrangeCourseActivity extends AppCompatActivity {

    SharedPreferences sharedpreferences;
    AppController appController;
    EditText edt_search_by_name;
    ListView listView_course_list;
    StudentCertiCourseSpinnerAdapter studentCertiCourseSpinnerAdapter;
    /**
     * Assigned a new map before every request instead of being cleared, so an earlier request's
     * map is never changed by a later one.
     */
    Map<String, String> params;
    /**
     * Rows of the most recent successful course response. Each adapter is built from this exact
     * list, so a ListView position indexes it directly in the click listener.
     */
    ArrayList<StudentCertiCourseSpinnerPOJO> array_course_spinner;
    /**
     * Set only when the academic-year response reports 200. Until then they are null, so a search
     * typed before that puts a null academicId into the request.
     */
    String active_academicName,active_acdemicID;
    LinearLayout linear_Search;
    TextView no_data;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_hall_arrange_course);

        //===Built in font declaration===
        Typeface typeface_RalewaySemiBold = Typeface.createFromAsset(this.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface typeface_RalewayRegular = Typeface.createFromAsset(this.getAssets(), "fonts/Raleway-Regular.ttf");
        // Login ids are read from here with defaults: a missing int key yields 0 and a missing
        // employee id yields an empty string.
        sharedpreferences = this.getApplicationContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController) getApplicationContext();
        Typeface typeface_fa = Typeface.createFromAsset(this.getAssets(), "fonts/fontawesome-webfont.ttf");

        linear_Search = (LinearLayout) findViewById(R.id.linear_Search);
        edt_search_by_name = (EditText) findViewById(R.id.edt_search_by_name);
        no_data = (TextView) findViewById(R.id.no_data);
        listView_course_list = (ListView) findViewById(R.id.listView_course_list);

        edt_search_by_name.setTypeface(typeface_RalewaySemiBold);
        no_data.setTypeface(typeface_RalewaySemiBold);

        ImageView btn_back = (ImageView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //==Getting Academic Year==
        params = new HashMap<>();
        // The int ids are sent as strings, so a missing login entity is sent as "0".
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        new PostCallWSTask(CreateHallArrangeCourseActivity.this, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject object = new JSONObject(jsonFromNet);
                    JSONArray array_response = object.getJSONArray("AcademicYearList");
                    // Element 0 is always the status object, whether the call succeeded or not.
                    JSONObject jsonObject_statusCode = array_response.getJSONObject(0);
                    String statusCodeMessageValue = jsonObject_statusCode.getString("StatusCode");
                    if (statusCodeMessageValue.equals("200")) {
                        // Only the second element is used as the active year. For example, a
                        // response of [{StatusCode:"200"}, {ACADEMICID, ACADEMICNAME}, ...]
                        // ignores any years after index 1. If the array holds only the status
                        // object, this call throws, the catch below swallows it, and the course
                        // list is never loaded.
                        active_acdemicID = array_response.getJSONObject(1).getString("ACADEMICID");
                        active_academicName = array_response.getJSONObject(1).getString("ACADEMICNAME");
                        // The course request needs academicId, so it is started only from here,
                        // after the year is known.
                        getCourseList();

                    } else {
                        String message = array_response.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(CreateHallArrangeCourseActivity.this.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Parse failures are only logged, and the screen keeps whatever views and list
                    // it already showed.
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-services.example/services/CommonData.asmx/GetAcademicYearList");

        //=====Serch Key=====
        edt_search_by_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit and starts a fresh request carrying the whole box text.
                // Clearing the box sends an empty searchKey, which matches the request made by the
                // initial load.
                params = new HashMap<>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                // Reuses the year chosen by the first request rather than fetching it again.
                params.put("academicId", active_acdemicID);
                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("parityType", appController.getLoginUserParity());
                params.put("searchKey", edt_search_by_name.getText().toString());
                new PostCallWSTask(CreateHallArrangeCourseActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject object = new JSONObject(jsonFromNet);
                            JSONArray array_response = object.getJSONArray("CoursesList");
                            JSONObject jsonObject_statusCode = array_response.getJSONObject(0);
                            String statusCodeMessageValue = jsonObject_statusCode.getString("StatusCode");
                            // Unlike the initial load, this branch never touches linear_Search, so
                            // the search box stays visible whatever the search returns.
                            if (statusCodeMessageValue.equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_course_list.setVisibility(View.VISIBLE);

                                array_course_spinner = new ArrayList<>();
                                // Starts at 1 to skip the status object. For example, a response
                                // of length 4 yields three courses from indices 1 to 3.
                                for (int i = 1; i < array_response.length(); i++) {
                                    JSONObject jsonObjectData = array_response.getJSONObject(i);
                                    StudentCertiCourseSpinnerPOJO studentCertiCourseSpinnerPOJO = new StudentCertiCourseSpinnerPOJO();
                                    studentCertiCourseSpinnerPOJO.setCourseID(jsonObjectData.getString("COURSEID"));
                                    studentCertiCourseSpinnerPOJO.setCourseName(jsonObjectData.getString("COURSENAME"));
                                    array_course_spinner.add(studentCertiCourseSpinnerPOJO);
                                }
                                // A new adapter replaces the old one on each response, so the list
                                // shows only the latest results, matching the array_course_spinner
                                // that the click listener reads.
                                studentCertiCourseSpinnerAdapter = new StudentCertiCourseSpinnerAdapter(CreateHallArrangeCourseActivity.this, array_course_spinner);
                                listView_course_list.setAdapter(studentCertiCourseSpinnerAdapter);
                            } else {
                                // A failed or empty search hides the list but leaves the search
                                // bar, so the user can change the key and try again.
                                no_data.setVisibility(View.VISIBLE);
                                listView_course_list.setVisibility(View.GONE);
                                String message = array_response.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(CreateHallArrangeCourseActivity.this, message, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://erp-services.example/services/CommonData.asmx/GetCoursesListSearch");
            }
        });
    }

    //===getting courselist===
    private void getCourseList() {
        // Same request as the search, with an empty searchKey, so the full list for the active
        // year comes back.
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("academicId", active_acdemicID);
        params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
        params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
        params.put("parityType", appController.getLoginUserParity());
        params.put("searchKey", "");
        new PostCallWSTask(CreateHallArrangeCourseActivity.this, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject object = new JSONObject(jsonFromNet);
                    JSONArray array_response = object.getJSONArray("CoursesList");
                    JSONObject jsonObject_statusCode = array_response.getJSONObject(0);
                    String statusCodeMessageValue = jsonObject_statusCode.getString("StatusCode");
                    if (statusCodeMessageValue.equals("200")) {
                        no_data.setVisibility(View.GONE);
                        listView_course_list.setVisibility(View.VISIBLE);
                        // The search bar is shown only when the unfiltered list loads
                        // successfully.
                        linear_Search.setVisibility(View.VISIBLE);

                        array_course_spinner = new ArrayList<>();
                        for (int i = 1; i < array_response.length(); i++) {
                            JSONObject jsonObjectData = array_response.getJSONObject(i);
                            StudentCertiCourseSpinnerPOJO studentCertiCourseSpinnerPOJO = new StudentCertiCourseSpinnerPOJO();
                            studentCertiCourseSpinnerPOJO.setCourseID(jsonObjectData.getString("COURSEID"));
                            studentCertiCourseSpinnerPOJO.setCourseName(jsonObjectData.getString("COURSENAME"));
                            array_course_spinner.add(studentCertiCourseSpinnerPOJO);
                        }
                        studentCertiCourseSpinnerAdapter = new StudentCertiCourseSpinnerAdapter(CreateHallArrangeCourseActivity.this, array_course_spinner);
                        listView_course_list.setAdapter(studentCertiCourseSpinnerAdapter);
                    } else {
                        no_data.setVisibility(View.VISIBLE);
                        listView_course_list.setVisibility(View.GONE);
                        // With no courses for the year, the search bar is hidden too, since there
                        // is nothing to filter.
                        linear_Search.setVisibility(View.GONE);

                        String message = array_response.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(CreateHallArrangeCourseActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-services.example/services/CommonData.asmx/GetCoursesListSearch");
        // Registered only here, after the academic year has loaded, so clicks are handled only
        // once getCourseList has run.
        listView_course_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
               // The two flag checks are independent. If the flag matches neither value, nothing
               // is stored and the activity stays open.
               if (appController.getCourseHallArrangementFlag().equals("CreateHallArrangement")){
                   // The choice is passed back through AppController fields, not an activity
                   // result, so the screen that opened this one must read those fields after it
                   // closes.
                   appController.setCreate_hall_courseID(array_course_spinner.get(position).getCourseID());
                   appController.setCreate_hall_courseName(array_course_spinner.get(position).getCourseName());
                   finish();
               }
                // For the exam-timetable flow the same course is stored in the publish-timetable
                // fields instead of the hall fields.
                if (appController.getCourseHallArrangementFlag().equals("PublishExam")){
                    appController.setPublish_examTimetable_CourseID(array_course_spinner.get(position).getCourseID());
                    appController.setPublish_examTimetable_CourseNAme(array_course_spinner.get(position).getCourseName());
                    finish();
                }

            }
        });
    }
}
