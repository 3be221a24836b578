/*
 * Lets the user pick a course for student attendance. It first asks a web service for the active
 * academic year and saves that year's ID. It then fetches the courses for that year, the logged-in
 * entity and branch, and a role and employee, and shows them in a list. Each edit of the search
 * box sends the same course query again with the typed text and rebuilds the list from the reply.
 * Tapping a row writes the course ID and name into the shared AppController and closes the screen.
 * The calling screen reads the choice from there, not from a result intent.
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

public class StudentAttendanceCourseActivity extends AppCompatActivity {
    EditText edt_search_by_name;
    SharedPreferences sharedpreferences;
    /**
     * Rebuilt as a new map before every request, so each call sends only the keys put in just
     * before it.
     */
    Map<String, String> params;
    TextView no_data;
    /**
     * Rows currently shown in the list. It is replaced on every successful reply and indexed
     * directly by the click position, so it must always be the same list the current adapter was
     * built from.
     */
    ArrayList<StudentCertiCourseSpinnerPOJO> array_course_spinner;
    LinearLayout linear_search;
    StudentCertiCourseSpinnerAdapter studentCertiCourseSpinnerAdapter;
    ListView listView_course_list;
    AppController appController;
    /**
     * current_academicID is set by the academic-year reply and sent as academicId in every course
     * query. Flag decides how roleId is sent.
     */
    String current_academicID, current_academicName, Flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_attendance_course);
        Typeface mLabelFontFamily_semibold = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface mLabelFontFamily_regular = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");
        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP", MODE_PRIVATE);
        appController = (AppController) getApplicationContext();
        Typeface mFontAwesomeFontFamily = Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");
        // A null flag from AppController falls back to "0", so the later Flag.equals calls never
        // run on null.
        if (appController.getFlagLectureAttendance() != null) {
            Flag = appController.getFlagLectureAttendance();
        } else {
            Flag = "0";
        }

        edt_search_by_name = (EditText) findViewById(R.id.edt_search_by_name);
        no_data = (TextView) findViewById(R.id.no_data);
        listView_course_list = (ListView) findViewById(R.id.listView_course_list);
        linear_search = (LinearLayout) findViewById(R.id.linear_search);
        // The search row stays hidden until the first course load succeeds, and getCourseListData
        // is what reveals it.
        linear_search.setVisibility(View.GONE);

        ImageView btn_back = (ImageView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        edt_search_by_name.setTypeface(mLabelFontFamily_semibold);
        no_data.setTypeface(mLabelFontFamily_semibold);

        params = new HashMap<String, String>();
        // getInt returns 0 when the key is missing, so a missing login entity or branch is sent as
        // "0" rather than left out.
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        // PostCallWSTask posts params to the URL given to execute and hands the response body to
        // onRemoteCallComplete.
        new PostCallWSTask(StudentAttendanceCourseActivity.this, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject object = new JSONObject(jsonFromNet);
                    JSONArray jsonArray = object.getJSONArray("ManageJobInformation");
                    // Element 0 of the reply array carries StatusCode, plus DisplayMessage on
                    // failure; element 1 carries the academic year itself.
                    String StatusCode = jsonArray.getJSONObject(0).getString("StatusCode");
                    if (StatusCode.equals("200")) {
                        current_academicID = jsonArray.getJSONObject(1).getString("ACADEMICID");
                        current_academicName = jsonArray.getJSONObject(1).getString("ACADEMICNAME");
                        // The year ID is stored in AppController for other screens. The course
                        // list is requested only after this point, because that query needs
                        // academicId.
                        appController.setStudentAttendanceAcademicId(current_academicID);
                        getCourseListData();
                    } else {
                        String DisplayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getApplicationContext(), DisplayMessage, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://campus-portal.example/services/ManageJobsService.asmx/GetActiveAcademicYearList");

        edt_search_by_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // afterTextChanged fires on every edit, so each keystroke starts its own request.
                // Each reply, in whatever order it arrives, replaces the list.
                params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("academicId", current_academicID);
                // "Lecture" forces roleId "3". Every other Flag value sends the role ID stored at
                // login, or "0" if none is stored.
                if (Flag.equals("Lecture")) {
                    params.put("roleId", "3");
                } else if (Flag.equals("0")) {
                    params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                } else {
                    params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                }
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("parityType", appController.getLoginUserParity());
                // The whole current text is sent. Typing "m", "ma", "mat" sends three requests
                // with those three keys, and clearing the box sends an empty key, like the initial
                // load.
                params.put("searchKey", edt_search_by_name.getText().toString());
                new PostCallWSTask(StudentAttendanceCourseActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject object = new JSONObject(jsonFromNet);
                            JSONArray jsonArray = object.getJSONArray("CoursesList");
                            String StatusCode = jsonArray.getJSONObject(0).getString("StatusCode");
                            if (StatusCode.equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_course_list.setVisibility(View.VISIBLE);
                                array_course_spinner = new ArrayList<StudentCertiCourseSpinnerPOJO>();
                                // Starts at 1 because element 0 holds the status. For example, a
                                // reply array of length 4 yields 3 courses.
                                for (int i = 1; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    StudentCertiCourseSpinnerPOJO studentCertiCourseSpinnerPOJO = new StudentCertiCourseSpinnerPOJO();
                                    studentCertiCourseSpinnerPOJO.setCourseID(jsonObject.getString("COURSEID"));
                                    studentCertiCourseSpinnerPOJO.setCourseName(jsonObject.getString("COURSENAME"));
                                    array_course_spinner.add(studentCertiCourseSpinnerPOJO);
                                }
                                // A new adapter is built on the fresh list, so the click handler
                                // indexes the same rows the list displays.
                                studentCertiCourseSpinnerAdapter = new StudentCertiCourseSpinnerAdapter(StudentAttendanceCourseActivity.this, array_course_spinner);
                                listView_course_list.setAdapter(studentCertiCourseSpinnerAdapter);
                            } else {
                                no_data.setVisibility(View.VISIBLE);
                                listView_course_list.setVisibility(View.GONE);
                                String DisplayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getApplicationContext(), DisplayMessage, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://campus-portal.example/services/CommonData.asmx/GetCoursesListSearch");
            }
        });


        listView_course_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes array_course_spinner directly. This relies on the adapter
                // showing that list in its own order, one row per entry.
                appController.setStudentAttendanceCourseId(array_course_spinner.get(i).getCourseID());
                appController.setStudentAttendanceCourseName(array_course_spinner.get(i).getCourseName());
                // Closing the screen returns to the caller, which is expected to read the course
                // ID and name just stored in AppController.
                finish();
            }
        });
    }

    /**
     * Initial, unfiltered course load, sent with an empty searchKey. It uses the same parameters
     * as the search query and also controls whether the search row is shown.
     */
    private void getCourseListData() {
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("academicId", current_academicID);
        if (Flag.equals("Lecture")) {
            params.put("roleId", "3");
        } else if (Flag.equals("0")) {
            params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
        } else {
            params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
        }
        // The employee ID is stored as a string at login, so it defaults to "" rather than "0"
        // when missing.
        params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
        params.put("parityType", appController.getLoginUserParity());
        params.put("searchKey", "");
        Log.e("PAram", " ******");
        new PostCallWSTask(StudentAttendanceCourseActivity.this, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject object = new JSONObject(jsonFromNet);
                    Log.e("REsponse ", object.toString());
                    JSONArray jsonArray = object.getJSONArray("CoursesList");
                    String StatusCode = jsonArray.getJSONObject(0).getString("StatusCode");
                    // Same reply layout as the search call: status in element 0, then one object
                    // per course with COURSEID and COURSENAME.
                    if (StatusCode.equals("200")) {
                        no_data.setVisibility(View.GONE);
                        listView_course_list.setVisibility(View.VISIBLE);
                        // Searching is offered only once at least one successful load has
                        // happened.
                        linear_search.setVisibility(View.VISIBLE);
                        array_course_spinner = new ArrayList<StudentCertiCourseSpinnerPOJO>();
                        for (int i = 1; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            StudentCertiCourseSpinnerPOJO studentCertiCourseSpinnerPOJO = new StudentCertiCourseSpinnerPOJO();
                            studentCertiCourseSpinnerPOJO.setCourseID(jsonObject.getString("COURSEID"));
                            studentCertiCourseSpinnerPOJO.setCourseName(jsonObject.getString("COURSENAME"));
                            array_course_spinner.add(studentCertiCourseSpinnerPOJO);
                        }
                        studentCertiCourseSpinnerAdapter = new StudentCertiCourseSpinnerAdapter(StudentAttendanceCourseActivity.this, array_course_spinner);
                        listView_course_list.setAdapter(studentCertiCourseSpinnerAdapter);
                    } else {
                        no_data.setVisibility(View.VISIBLE);
                        listView_course_list.setVisibility(View.GONE);
                        // When the first load fails, the search row is hidden as well, so the user
                        // sees only the no-data text and the message.
                        linear_search.setVisibility(View.GONE);
                        String DisplayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getApplicationContext(), DisplayMessage, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://campus-portal.example/services/CommonData.asmx/GetCoursesListSearch");
    }
}
