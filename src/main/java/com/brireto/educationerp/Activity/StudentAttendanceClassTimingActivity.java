/*
 * Lets the user pick one class timing for attendance, then hands the choice back through the
 * shared AppController and closes the screen. On creation it first posts
 * GetActiveAcademicYearList. Only when that call answers with status 200 does it read the current
 * academic year and, depending on the Flag held in AppController, post either
 * FillClassTimingDataListBySubject ("Student") or FillClassTimingDataListBySubjectForManual
 * ("Lecture") to fill the list. Each later change in the search box reposts the same request with
 * the typed text as searchKey. Every reply uses element 0 of its array as a status header and
 * later elements as rows, and each successful reply replaces array_class_timing and the adapter.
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

import com.brireto.educationerp.POJO.Academics.AttendanceModule.ClassTimingPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Academics.AttendanceModule.ClassTimingStudentAttendance;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every request and every callback below runs on this activity and shares its fields, so the most
 * recent callback to run decides what the list, the no-data text and the search bar show.
 */
public class StudentAttendanceClassTimingActivity extends AppCompatActivity {
    /**
     * Opened from the application context under the name EducationERP; it supplies the entity,
     * branch, role and employee ids for every request on this screen.
     */
    SharedPreferences sharedpreferences;
    /**
     * Application-wide object that carries the batch, section, division, subject, lecture date and
     * flag chosen on earlier screens, and receives the class timing chosen here.
     */
    AppController appController;
    TextView no_data;
    EditText edt_search_by_name;
    ListView listView_classtiming;
    /**
     * Replaced by a new HashMap before each request, so a map already handed to a PostCallWSTask
     * is not changed afterwards by this screen.
     */
    Map<String,String> params;
    /**
     * Set only by the academic-year callback, from element 1 of its array. Until that callback has
     * run it is null, so a search typed earlier puts null under academicyearId.
     */
    String current_academicID;
    /**
     * Flag is read once in onCreate. "Student" and "Lecture" each choose an endpoint and its
     * response keys; any other value loads no list and only toasts the academic-year message.
     */
    String current_academicName,Flag;

    /**
     * Rows currently shown, in reply order without the header element. Item clicks index into it,
     * so it must stay the same list the current adapter was built from.
     */
    ArrayList<ClassTimingPOJO> array_class_timing;
    /**
     * Search bar container. It is hidden when the lecture date or subject is missing or the
     * initial load fails, and shown again after a successful initial load.
     */
    LinearLayout linear_Search;
    ClassTimingStudentAttendance classTimingStudentAttendance;

    /**
     * ISALLOWVISION holds the string form of a boolean preference, so it is always "true" or
     * "false". "true" sends the selected division id and "false" sends "0".
     */
    String login_isType,ISALLOWVISION;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_attendance_class_timing);

        ///Definitions for Fonts
        Typeface font_rawel_semibold = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface font_rawel_regular = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");

        ///Definitions for Shared Preferences
        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // The cast throws ClassCastException unless the app's Application object is an
        // AppController.
        appController = (AppController) getApplicationContext();
        ///Definitions for Controls

        Typeface font_FA = Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");

        edt_search_by_name = (EditText) findViewById(R.id.edt_search_by_name);
        no_data = (TextView) findViewById(R.id.no_data);
        listView_classtiming = (ListView) findViewById(R.id.listView_classtiming);

        // Read once here, so changing the preference while this screen is open has no effect on
        // the requests it sends.
        ISALLOWVISION = String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision), false));
        linear_Search=(LinearLayout)findViewById(R.id.linear_Search);
        // Read once before any listener exists; the value then steers every request this screen
        // makes.
        Flag = appController.getFlagLectureAttendance();

        //Using this Font for some controls
        edt_search_by_name.setTypeface(font_rawel_semibold);
        no_data.setTypeface(font_rawel_semibold);

        ImageView btn_back = (ImageView) findViewById(R.id.btn_back);

        // Going back stores nothing, so AppController keeps whatever class timing id and name it
        // held before.
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Each edit sends its own request and each reply rebuilds the list. Replies can come back
        // in any order, so the one handled last decides what is shown.
        edt_search_by_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {


                    // A Student search needs a subject id, and with none set nothing is sent. A
                    // Lecture search reaches the else branch whether or not a subject is set.
                    // Unlike the initial load, no branch here checks the lecture date.
                    if (appController.getStudentAttendanceSubjectId() != null && Flag.equals("Student")) {
                        //calling FillClassTimingDataListBySubject API for student
                    params = new HashMap<>();
                    // Missing entity or branch preferences fall back to 0 and are sent as "0".
                    params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                    params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                    params.put("academicyearId", current_academicID);
                    params.put("batchId", appController.getStudentAttendanceBatchId());
                    params.put("sectionId", appController.getStudentAttendanceSectionId());
                    params.put("lectureDate", appController.getSelected_lectureDate());

                    // The role id is read as an int and compared as text. Role 2 sends employeeId
                    // "0"; any other role sends the stored employee id, or an empty string when
                    // none is stored.
                    String role = String.valueOf(sharedpreferences.getInt(getResources().getString(R.string.key_login_roleid), 0));

                    if (role.equals("2"))
                    {
                        params.put("employeeId", "0");
                    } else {
                        ///Employee Id from SharedPreferences
                        params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                    }

                    if (ISALLOWVISION.equals("true")) {
                        //Selected Division Id
                        params.put("divisionId", appController.getStudentAttendanceDivisionId());
                    } else if (ISALLOWVISION.equals("false")) {
                        //Division Id is Zero
                        params.put("divisionId", "0");
                    }

                    params.put("subjectId", appController.getStudentAttendanceSubjectId());
                    // This is the only field that differs from the initial Student load, which
                    // sends an empty searchKey.
                    params.put("searchKey",edt_search_by_name.getText().toString());


                    Log.e("PAram ","******");
                    // The callback parses the reply. Any parse or lookup error, such as a missing
                    // StudentAttendanceInformation key, is printed and leaves the current list and
                    // visibility as they were.
                    new PostCallWSTask(StudentAttendanceClassTimingActivity.this, params, new GetJSONListener() {
                        @Override
                        public void onRemoteCallComplete(String jsonresponse) throws JSONException {
                            try {
                                JSONObject jsonObject_Subject = new JSONObject(jsonresponse);
                                Log.e("In ","Response FillClassTimingDataListBySubject 136 "+jsonObject_Subject.toString());
                                JSONArray jsonArray_Subject = jsonObject_Subject.getJSONArray("StudentAttendanceInformation");
                                // Element 0 is a status header carrying StatusCode and
                                // DisplayMessage, not a row.
                                JSONObject jsonObject1 = jsonArray_Subject.getJSONObject(0);

                                if (jsonObject1.getString("StatusCode").equals("200")) {
                                    no_data.setVisibility(View.GONE);
                                    listView_classtiming.setVisibility(View.VISIBLE);
                                    array_class_timing = new ArrayList<ClassTimingPOJO>();
                                    // Rows start at index 1. For example, an array of length 4
                                    // gives rows 1, 2 and 3, so three timings. A 200 reply holding
                                    // only the header yields an empty but visible list.
                                    for (int i = 1; i < jsonArray_Subject.length(); i++) {
                                        JSONObject jsonObject = jsonArray_Subject.getJSONObject(i);
                                        ClassTimingPOJO classTimingPOJO = new ClassTimingPOJO();
                                        // Both branches read the same Student-endpoint keys,
                                        // CLASSTIMEID and CLASSTIMING.
                                        if (ISALLOWVISION.equals("true")) {
                                            classTimingPOJO.setClassTimingId(jsonObject.getString("CLASSTIMEID"));
                                            classTimingPOJO.setClassTimingName(jsonObject.getString("CLASSTIMING"));
                                        } else if (ISALLOWVISION.equals("false")) {
                                            classTimingPOJO.setClassTimingId(jsonObject.getString("CLASSTIMEID"));
                                            classTimingPOJO.setClassTimingName(jsonObject.getString("CLASSTIMING"));
                                        }
                                        array_class_timing.add(classTimingPOJO);
                                    }
                                    // A new adapter built from the new list keeps list positions
                                    // aligned with array_class_timing for the click handler.
                                    classTimingStudentAttendance = new ClassTimingStudentAttendance(StudentAttendanceClassTimingActivity.this, array_class_timing);
                                    listView_classtiming.setAdapter(classTimingStudentAttendance);
                                } else {
                                    // On any status other than 200 the list is hidden and the
                                    // server's DisplayMessage is toasted. The search bar stays
                                    // visible so the user can change the text, and
                                    // array_class_timing keeps its previous rows.
                                    no_data.setVisibility(View.VISIBLE);
                                    listView_classtiming.setVisibility(View.GONE);
                                    String message = jsonArray_Subject.getJSONObject(0).getString("DisplayMessage");
                                    Toast.makeText(StudentAttendanceClassTimingActivity.this, message, Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }).execute("https://erp-portal.example/services/ManageStudentAttendanceService.asmx/FillClassTimingDataListBySubject");
                }
                else if(Flag.equals("Lecture"))
                {
                    ///Calling FillClassTimingDataListBySubjectForManual API for Lecture
                    Log.e("lecture ","********");
                    // Lecture searches send the same fields as the Student search but no
                    // employeeId, and they target the ForManual endpoint.
                    params = new HashMap<>();
                    params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                    params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                    params.put("academicyearId", current_academicID);
                    params.put("batchId", appController.getStudentAttendanceBatchId());
                    params.put("sectionId", appController.getStudentAttendanceSectionId());
                    params.put("lectureDate", appController.getSelected_lectureDate());
                    if (ISALLOWVISION.equals("true")) {
                        params.put("divisionId", appController.getStudentAttendanceDivisionId());
                    } else if (ISALLOWVISION.equals("false")) {
                        params.put("divisionId", "0");
                    }
                    params.put("subjectId", appController.getStudentAttendanceSubjectId());
                    params.put("searchKey",edt_search_by_name.getText().toString());

                    new PostCallWSTask(StudentAttendanceClassTimingActivity.this, params, new GetJSONListener() {
                        @Override
                        public void onRemoteCallComplete(String jsonresponse) throws JSONException {
                            try {
                                JSONObject jsonObject_Subject = new JSONObject(jsonresponse);
                                Log.e("Response ", " FillClassTimingList 229" + jsonObject_Subject.toString());
                                JSONArray jsonArray_Subject = jsonObject_Subject.getJSONArray("StudentAttendanceInformation");
                                JSONObject jsonObject1 = jsonArray_Subject.getJSONObject(0);

                                if (jsonObject1.getString("StatusCode").equals("200")) {
                                    no_data.setVisibility(View.GONE);
                                    listView_classtiming.setVisibility(View.VISIBLE);
                                    array_class_timing = new ArrayList<ClassTimingPOJO>();
                                    for (int i = 1; i < jsonArray_Subject.length(); i++) {
                                        JSONObject jsonObject = jsonArray_Subject.getJSONObject(i);
                                        ClassTimingPOJO classTimingPOJO = new ClassTimingPOJO();
                                        // The ForManual endpoint names its keys CLASSTIMINGID and
                                        // CLASSTIME, the reverse pattern of the Student endpoint.
                                        // Reading the wrong pair throws, and the error is caught
                                        // below, leaving the list unchanged.
                                        if (ISALLOWVISION.equals("true")) {
                                            classTimingPOJO.setClassTimingId(jsonObject.getString("CLASSTIMINGID"));
                                            classTimingPOJO.setClassTimingName(jsonObject.getString("CLASSTIME"));
                                        } else if (ISALLOWVISION.equals("false")) {
                                            classTimingPOJO.setClassTimingId(jsonObject.getString("CLASSTIMINGID"));
                                            classTimingPOJO.setClassTimingName(jsonObject.getString("CLASSTIME"));
                                        }
                                        array_class_timing.add(classTimingPOJO);
                                    }
                                    classTimingStudentAttendance = new ClassTimingStudentAttendance(StudentAttendanceClassTimingActivity.this, array_class_timing);
                                    listView_classtiming.setAdapter(classTimingStudentAttendance);
                                } else {
                                    // As in the Student search, a failed status hides only the
                                    // list and keeps the search bar open.
                                    no_data.setVisibility(View.VISIBLE);
                                    listView_classtiming.setVisibility(View.GONE);
                                    String message = jsonArray_Subject.getJSONObject(0).getString("DisplayMessage");
                                    Toast.makeText(StudentAttendanceClassTimingActivity.this, message, Toast.LENGTH_SHORT).show();
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }).execute("https://erp-portal.example/services/ManageStudentAttendanceService.asmx/FillClassTimingDataListBySubjectForManual");
                }
            }
        });

        //Calling GetActiveAcademicYearList
        params = new HashMap<>();
        // The academic-year request needs only entity and branch. The class-timing load is chained
        // inside its callback because that load needs current_academicID.
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));

        new PostCallWSTask(StudentAttendanceClassTimingActivity.this, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonresponse) throws JSONException {
                //Calling GetActiveAcademicYearList to get Academic Year List*************************************************************************start
                try {
                    JSONObject jsonObject = new JSONObject(jsonresponse);
                    Log.e("response ", " GetActiveAcademicYearList " + jsonObject.toString());

                    // This service wraps its data under ManageJobInformation, again with the
                    // status header at index 0.
                    JSONArray jsonArray_academic = jsonObject.getJSONArray("ManageJobInformation");
                    JSONObject jsonObject1 = jsonArray_academic.getJSONObject(0);
                    // Any status other than 200 ends here without a toast or a list, and
                    // current_academicID stays null.
                    if (jsonObject1.getString("StatusCode").equals("200")) {
                        // Only element 1 is read, so the first year listed is taken as current. A
                        // 200 reply without element 1 throws, the error is caught, and the year
                        // stays null.
                        current_academicID = jsonArray_academic.getJSONObject(1).getString("ACADEMICID");
                        current_academicName = jsonArray_academic.getJSONObject(1).getString("ACADEMICNAME");

                        if (Flag.equals("Student")) {
                            Log.e("ttt", "****");
                            // Student mode requires a lecture date before the subject. Lecture
                            // mode below checks only the subject.
                            if (appController.getSelected_lectureDate() == null) {
                                linear_Search.setVisibility(View.GONE);
                                Toast.makeText(StudentAttendanceClassTimingActivity.this, "Please Select Lecture Date", Toast.LENGTH_SHORT).show();

                            } else if (appController.getStudentAttendanceSubjectId() != null) {
                                params = new HashMap<>();
                                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                                params.put("academicyearId", current_academicID);
                                params.put("batchId", appController.getStudentAttendanceBatchId());
                                params.put("sectionId", appController.getStudentAttendanceSectionId());
                                params.put("lectureDate", appController.getSelected_lectureDate());

                                // Same role rule as the search path: role 2 sends employeeId "0",
                                // and every other role sends the stored id.
                                String role = String.valueOf(sharedpreferences.getInt(getResources().getString(R.string.key_login_roleid), 0));

                                if (role.equals("2"))
                                {
                                    params.put("employeeId", "0");
                                } else {
                                    ///Employee Id from SharedPreferences
                                    params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                                }

                                Log.e("entityId 338", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                                Log.e("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                                Log.e("academicyearId", current_academicID);
                                Log.e("batchId", appController.getStudentAttendanceBatchId());
                                Log.e("sectionId", appController.getStudentAttendanceSectionId());
                                Log.e("lectureDate", appController.getSelected_lectureDate());
                                Log.e("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));

                                if (ISALLOWVISION.equals("true")) {
                                    //Selected Division Id
                                    params.put("divisionId", appController.getStudentAttendanceDivisionId());
                                    Log.e("divisionId", appController.getStudentAttendanceDivisionId());

                                } else if (ISALLOWVISION.equals("false")) {
                                    //Division Id is Zero
                                    params.put("divisionId", "0");
                                    Log.e("divisionId", "0");
                                }

                                params.put("subjectId", appController.getStudentAttendanceSubjectId());
                                // The initial load sends an empty searchKey; later searches
                                // replace it with the typed text.
                                params.put("searchKey", "");

                                Log.e("subjectId", appController.getStudentAttendanceSubjectId());
                                Log.e("searchKey", "");

                                new PostCallWSTask(StudentAttendanceClassTimingActivity.this, params, new GetJSONListener() {
                                    @Override
                                    public void onRemoteCallComplete(String jsonresponse) throws JSONException {
                                        try {
                                            JSONObject jsonObject_Subject = new JSONObject(jsonresponse);
                                            JSONArray jsonArray_Subject = jsonObject_Subject.getJSONArray("StudentAttendanceInformation");
                                            JSONObject jsonObject1 = jsonArray_Subject.getJSONObject(0);

                                            if (jsonObject1.getString("StatusCode").equals("200")) {
                                                no_data.setVisibility(View.GONE);
                                                listView_classtiming.setVisibility(View.VISIBLE);
                                                // Only a successful initial load reveals the search
                                                // bar; every failure branch on this path hides it.
                                                linear_Search.setVisibility(View.VISIBLE);
                                                array_class_timing = new ArrayList<ClassTimingPOJO>();
                                                for (int i = 1; i < jsonArray_Subject.length(); i++) {
                                                    JSONObject jsonObject = jsonArray_Subject.getJSONObject(i);
                                                    ClassTimingPOJO classTimingPOJO = new ClassTimingPOJO();
                                                    // Here the add happens inside each branch. Since
                                                    // ISALLOWVISION is always "true" or "false", every
                                                    // row is still added.
                                                    if (ISALLOWVISION.equals("true")) {
                                                        classTimingPOJO.setClassTimingId(jsonObject.getString("CLASSTIMEID"));
                                                        classTimingPOJO.setClassTimingName(jsonObject.getString("CLASSTIMING"));
                                                        array_class_timing.add(classTimingPOJO);
                                                    } else if (ISALLOWVISION.equals("false")) {
                                                        classTimingPOJO.setClassTimingId(jsonObject.getString("CLASSTIMEID"));
                                                        classTimingPOJO.setClassTimingName(jsonObject.getString("CLASSTIMING"));
                                                        array_class_timing.add(classTimingPOJO);
                                                    }
                                                }
                                                classTimingStudentAttendance = new ClassTimingStudentAttendance(StudentAttendanceClassTimingActivity.this, array_class_timing);
                                                listView_classtiming.setAdapter(classTimingStudentAttendance);
                                            } else {
                                                no_data.setVisibility(View.VISIBLE);
                                                listView_classtiming.setVisibility(View.GONE);
                                                // A failed initial load hides the search bar as
                                                // well, so the user cannot search until the screen
                                                // is opened again with valid selections.
                                                linear_Search.setVisibility(View.GONE);
                                                String message = jsonArray_Subject.getJSONObject(0).getString("DisplayMessage");
                                                Toast.makeText(StudentAttendanceClassTimingActivity.this, message, Toast.LENGTH_SHORT).show();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }).execute("https://erp-portal.example/services/ManageStudentAttendanceService.asmx/FillClassTimingDataListBySubject");
                            } else {
                                // A Student flag with a lecture date but no subject reaches this
                                // branch and sends nothing.
                                linear_Search.setVisibility(View.GONE);
                                Toast.makeText(StudentAttendanceClassTimingActivity.this, "Please Select Subject", Toast.LENGTH_SHORT).show();
                            }
                        } else if (Flag.equals("Lecture")) {

                            // Lecture mode ignores a missing lecture date and only requires the
                            // subject; the date is sent as AppController holds it.
                            if (appController.getStudentAttendanceSubjectId() != null) {
                                Log.e("lecture ", "--------");
                                params = new HashMap<>();
                                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                                params.put("academicyearId", current_academicID);
                                params.put("batchId", appController.getStudentAttendanceBatchId());
                                params.put("sectionId", appController.getStudentAttendanceSectionId());
                                params.put("lectureDate", appController.getSelected_lectureDate());
                                Log.e("entityId 459", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                                Log.e("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                                Log.e("academicyearId", current_academicID);
                                Log.e("batchId", appController.getStudentAttendanceBatchId());
                                Log.e("sectionId", appController.getStudentAttendanceSectionId());
                                Log.e("lectureDate", String.valueOf(appController.getSelected_lectureDate()));

                                if (ISALLOWVISION.equals("true")) {
                                    params.put("divisionId", appController.getStudentAttendanceDivisionId());
                                    Log.e("divisionId", appController.getStudentAttendanceDivisionId());

                                } else if (ISALLOWVISION.equals("false")) {
                                    params.put("divisionId", "0");
                                    Log.e("divisionId", "0");
                                }
                                params.put("subjectId", appController.getStudentAttendanceSubjectId());
                                params.put("searchKey", "");

                                Log.e("subjectId", appController.getStudentAttendanceSubjectId());
                                Log.e("searchKey", "");

                                new PostCallWSTask(StudentAttendanceClassTimingActivity.this, params, new GetJSONListener() {
                                    @Override
                                    public void onRemoteCallComplete(String jsonresponse) throws JSONException {
                                        try {
                                            JSONObject jsonObject_Subject = new JSONObject(jsonresponse);
                                            Log.e("Response 503", jsonObject_Subject.toString());
                                            JSONArray jsonArray_Subject = jsonObject_Subject.getJSONArray("StudentAttendanceInformation");
                                            JSONObject jsonObject1 = jsonArray_Subject.getJSONObject(0);

                                            if (jsonObject1.getString("StatusCode").equals("200")) {
                                                no_data.setVisibility(View.GONE);
                                                listView_classtiming.setVisibility(View.VISIBLE);
                                                linear_Search.setVisibility(View.VISIBLE);
                                                array_class_timing = new ArrayList<ClassTimingPOJO>();
                                                for (int i = 1; i < jsonArray_Subject.length(); i++) {
                                                    JSONObject jsonObject = jsonArray_Subject.getJSONObject(i);
                                                    ClassTimingPOJO classTimingPOJO = new ClassTimingPOJO();
                                                    if (ISALLOWVISION.equals("true")) {
                                                        // Uses the ForManual key names, matching the Lecture
                                                        // search callback.
                                                        classTimingPOJO.setClassTimingId(jsonObject.getString("CLASSTIMINGID"));
                                                        classTimingPOJO.setClassTimingName(jsonObject.getString("CLASSTIME"));
                                                    } else if (ISALLOWVISION.equals("false")) {
                                                        classTimingPOJO.setClassTimingId(jsonObject.getString("CLASSTIMINGID"));
                                                        classTimingPOJO.setClassTimingName(jsonObject.getString("CLASSTIME"));
                                                    }
                                                    array_class_timing.add(classTimingPOJO);
                                                }
                                                // As in the other paths, the adapter is rebuilt from
                                                // the fresh list so click positions match it.
                                                classTimingStudentAttendance = new ClassTimingStudentAttendance(StudentAttendanceClassTimingActivity.this, array_class_timing);
                                                listView_classtiming.setAdapter(classTimingStudentAttendance);
                                            } else {
                                                no_data.setVisibility(View.VISIBLE);
                                                listView_classtiming.setVisibility(View.GONE);
                                                linear_Search.setVisibility(View.GONE);
                                                String message = jsonArray_Subject.getJSONObject(0).getString("DisplayMessage");
                                                Toast.makeText(StudentAttendanceClassTimingActivity.this, message, Toast.LENGTH_SHORT).show();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }).execute("https://erp-portal.example/services/ManageStudentAttendanceService.asmx/FillClassTimingDataListBySubjectForManual");
                            } else {
                                // No subject means no request, so the list keeps its layout
                                // default until the user leaves.
                                linear_Search.setVisibility(View.GONE);
                                Toast.makeText(StudentAttendanceClassTimingActivity.this, "Please Select Subject", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // Reached when Flag is neither Student nor Lecture. It toasts the
                            // academic-year header's DisplayMessage using the application context.
                            String message = jsonArray_academic.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    // Errors anywhere in the chain, including those thrown while building the
                    // nested request, are printed here and leave the screen as it is.
                    e.printStackTrace();
                }
                //Calling GetActiveAcademicYearList to get Academic Year List*********************************************************************************end
            }
        }).execute("https://erp-portal.example/services/ManageJobsService.asmx/GetActiveAcademicYearList");

        //Listener for ClassTime Listview
        listView_classtiming.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes array_class_timing directly. The adapter was built from that
                // same list, so a click can only happen after a successful load has created it.
                Log.e("Array size ",array_class_timing.size()+" ** "+i);
                // The id and name go into AppController for the calling screen to read after
                // finish; nothing is returned through an Intent.
                appController.setStudentAttendanceClassTimingId(array_class_timing.get(i).getClassTimingId());
                appController.setStudentAttendanceClassTimingName(array_class_timing.get(i).getClassTimingName());
                // Closes right after storing the choice; there is no confirmation step.
                finish();
            }
        });
    }
}
