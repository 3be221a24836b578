/*
 * Shows a searchable list of subjects for attendance and hands the subject the user taps back
 * through the shared AppController. On creation it first fetches the active academic year. Only
 * inside that reply does it request the subject list, because every subject request sends the
 * academic year id. The mode string read once from AppController into Flag ("Student", "Lecture"
 * or "0") decides which subject service is called and whether an employee id and a stored section
 * are needed. Each edit of the search box repeats the request for the current mode with the typed
 * text as searchKey, and every successful reply rebuilds array_subject_list and the list adapter.
 * Tapping a row writes that subject's id and name to AppController and closes the screen.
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

import com.brireto.educationerp.POJO.Academics.CourseManagement.AllocationDivSpinnerPOJO;
import com.brireto.educationerp.POJO.Academics.OnlineTest.SubjectListPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Academics.OnlineTest.SubjectListAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All state lives in fields because the anonymous listeners and network callbacks created in
 * onCreate read and replace them later, after onCreate has returned.
 */
public class StudentAttendanceSubjectActivity extends AppCompatActivity {

    /**
     * Opened as the private "EducationERP" store. The login entity id, branch id and employee id
     * sent with each request are read from it, and 0 or an empty string is sent when a key is
     * absent.
     */
    SharedPreferences sharedpreferences;
    /**
     * The application object cast to AppController. It supplies the mode flag, batch id and
     * section id as input and receives the chosen subject id and name as output, so it is the only
     * channel between this screen and the screen that opened it.
     */
    AppController appController;

    /**
     * Row that holds the search box. Its visibility follows whether a subject list could be loaded
     * for a stored section.
     */
    LinearLayout linear_search;
    EditText edt_search_by_name;

    /**
     * Both are filled from the second element of the active academic year reply. Until that reply
     * has been handled they are still null, so a search typed earlier sends a null academicyearId.
     */
    String current_academicID, current_academicName;

    /**
     * Shared slot for the request body. Each request builds a new HashMap and assigns it here, so
     * the map already handed to an earlier PostCallWSTask is not changed by building the next one.
     */
    Map<String, String> params;

    /**
     * Message view that replaces the list when the service answers with a status other than 200.
     */
    TextView no_data;

    ArrayList<AllocationDivSpinnerPOJO> array_div_list;

    /**
     * Subjects from the latest successful reply, replaced as a whole each time. The item click
     * handler indexes it by list position, which lines up because the adapter is built from this
     * same list.
     */
    ArrayList<SubjectListPOJO> array_subject_list;

    ListView listView_subject_list;

    /**
     * Mode read from AppController in onCreate. "Student", "Lecture" and "0" each select a request
     * shape, and any other value sends no subject request at all, either on the first load or on
     * search.
     */
    String Flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_attendance_subject);

        // Only the Bold face is kept in a variable. It is applied to the search box and the
        // no-data message.
        Typeface Bold = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");
        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP", MODE_PRIVATE);
        appController = (AppController) getApplicationContext();
        Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");

        linear_search = (LinearLayout) findViewById(R.id.linear_search);
        edt_search_by_name = (EditText) findViewById(R.id.edt_search_by_name);
        no_data = (TextView) findViewById(R.id.no_data);

        listView_subject_list = (ListView) findViewById(R.id.listView_subject_list);

        // Falls back to "0" when AppController has no flag, which selects the general subject list
        // request.
        if (appController.getFlagLectureAttendance() != null) {
            Flag = appController.getFlagLectureAttendance();
        } else {
            Flag = "0";
        }

        edt_search_by_name.setTypeface(Bold);
        no_data.setTypeface(Bold);
        //back button
        ImageView btn_back = (ImageView) findViewById(R.id.btn_back);
        // The back arrow only closes the screen and leaves any previously stored subject in
        // AppController as it was.
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Searching is done on the server, not by filtering the loaded list. Only afterTextChanged
        // does any work.
        edt_search_by_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including deleting the last character, sends a new request carrying
                // the whole current text as searchKey. An emptied field therefore sends an empty
                // searchKey.
                if (Flag.equals("Student")) {
                    // Student mode needs a section stored in AppController by an earlier screen.
                    // Without one no request is sent, and the search row is hidden with a prompt
                    // to pick a section.
                    if (appController.getStudentAttendanceSectionId() != null) {
                        //search subject list ws
                        params = new HashMap<>();
                        // getInt falls back to 0 when the login key is missing, so the service
                        // receives the string "0" rather than no value.
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        // This is null if the academic year reply has not been handled yet or did
                        // not return status 200.
                        params.put("academicyearId", current_academicID);
                        params.put("batchId", appController.getStudentAttendanceBatchId());
                        params.put("sectionId", appController.getStudentAttendanceSectionId());
                        params.put("searchKey", edt_search_by_name.getText().toString());
                        Log.e("entityId 112", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        Log.e("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        Log.e("academicyearId", String.valueOf(current_academicID));
                        Log.e("batchId", appController.getStudentAttendanceBatchId());
                        Log.e("sectionId", appController.getStudentAttendanceSectionId());
                        Log.e("searchKey", "");
                        // The listener receives the raw reply text. Parsing happens inside a try,
                        // so a malformed reply or a missing key only prints a stack trace and
                        // leaves the current list and visibilities unchanged.
                        new PostCallWSTask(StudentAttendanceSubjectActivity.this, params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                try {
                                    JSONObject obj = new JSONObject(jsonFromNet);
                                    // Reply layout: element 0 of StudentAttendanceInformation is a
                                    // status row holding StatusCode and DisplayMessage, and the
                                    // subject rows follow from element 1.
                                    JSONArray array = obj.getJSONArray("StudentAttendanceInformation");
                                    // StatusCode is compared as text. The org.json getString also
                                    // turns a numeric 200 into "200", so either form passes the
                                    // check.
                                    if (array.getJSONObject(0).getString("StatusCode").equals("200")) {
                                        no_data.setVisibility(View.GONE);
                                        listView_subject_list.setVisibility(View.VISIBLE);
                                        linear_search.setVisibility(View.VISIBLE);
                                        array_subject_list = new ArrayList<>();
                                        // The loop starts at 1 to skip the status row. An array of
                                        // four elements yields three subjects from indexes 1 to 3.
                                        // A 200 reply with only the status row yields an empty
                                        // list, shown with no_data still hidden.
                                        for (int i = 1; i < array.length(); i++) {
                                            JSONObject object = array.getJSONObject(i);
                                            SubjectListPOJO s = new SubjectListPOJO();
                                            s.setSubjectId(object.getString("SUBJECTID"));
                                            s.setSubjectName(object.getString("SUBJECTNAME"));
                                            array_subject_list.add(s);
                                        }
                                        // A new adapter is set on every reply rather than updating
                                        // the old one, so the visible rows always mirror the
                                        // array_subject_list that the click handler reads.
                                        SubjectListAdapter subjectListAdapter = new SubjectListAdapter(StudentAttendanceSubjectActivity.this, array_subject_list);
                                        listView_subject_list.setAdapter(subjectListAdapter);
                                    } else {
                                        // On a non-200 search reply the search row stays visible
                                        // so the user can change the text and search again. The
                                        // first load further down hides it in the same case.
                                        no_data.setVisibility(View.VISIBLE);
                                        listView_subject_list.setVisibility(View.GONE);
                                        linear_search.setVisibility(View.VISIBLE);
                                        String message = array.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(StudentAttendanceSubjectActivity.this, message, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).execute("https://erp-services.example/services/ManageStudentAttendanceService.asmx/FillSubjectList");
                    } else {
                        // Reached when the stored section id is null. Nothing is sent, and the
                        // current list is left as it was.
                        linear_search.setVisibility(View.GONE);
                        Toast.makeText(StudentAttendanceSubjectActivity.this, "Please Select Section", Toast.LENGTH_SHORT).show();
                    }
                } else if (Flag.equals("Lecture")) {
                    // Lecture mode calls the lecture attendance subject service and also sends the
                    // logged-in employee id. Unlike the Student branch, it sends the request
                    // whatever the stored section id is. On both outcomes it leaves linear_search
                    // as it already was.
                    params = new HashMap<>();
                    params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                    params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                    params.put("academicyearId", current_academicID);
                    params.put("batchId", appController.getStudentAttendanceBatchId());
                    params.put("sectionId", appController.getStudentAttendanceSectionId());
                    // The employee id is stored as a string and falls back to an empty string when
                    // the key is absent.
                    params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                    params.put("searchKey", edt_search_by_name.getText().toString());
                    Log.e("entityId Lecture 180", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                    Log.e("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                    Log.e("academicyearId", String.valueOf(current_academicID));
                    Log.e("batchId", String.valueOf(appController.getStudentAttendanceBatchId()));
                    Log.e("sectionId", String.valueOf(appController.getStudentAttendanceSectionId()));
                    Log.e("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                    Log.e("searchKey", edt_search_by_name.getText().toString());
                    new PostCallWSTask(StudentAttendanceSubjectActivity.this, params, new GetJSONListener() {
                        @Override
                        public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                            try {
                                JSONObject obj = new JSONObject(jsonFromNet);
                                JSONArray array = obj.getJSONArray("StudentAttendanceInformation");
                                // Same status check as the Student search. Only the list and the
                                // no-data message are toggled here.
                                if (array.getJSONObject(0).getString("StatusCode").equals("200")) {
                                    no_data.setVisibility(View.GONE);
                                    listView_subject_list.setVisibility(View.VISIBLE);
                                    array_subject_list = new ArrayList<>();
                                    // Same parsing as the Student branch: element 0 is skipped,
                                    // and one SubjectListPOJO is made for each later element.
                                    for (int i = 1; i < array.length(); i++) {
                                        JSONObject object = array.getJSONObject(i);
                                        SubjectListPOJO s = new SubjectListPOJO();
                                        s.setSubjectId(object.getString("SUBJECTID"));
                                        s.setSubjectName(object.getString("SUBJECTNAME"));
                                        array_subject_list.add(s);
                                    }
                                    SubjectListAdapter subjectListAdapter = new SubjectListAdapter(StudentAttendanceSubjectActivity.this, array_subject_list);
                                    listView_subject_list.setAdapter(subjectListAdapter);
                                } else {
                                    // A failed lecture search hides the list and shows the
                                    // server's DisplayMessage both in no_data's place and as a
                                    // toast.
                                    no_data.setVisibility(View.VISIBLE);
                                    listView_subject_list.setVisibility(View.GONE);
                                    String message = array.getJSONObject(0).getString("DisplayMessage");
                                    Toast.makeText(StudentAttendanceSubjectActivity.this, message, Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }).execute("https://erp-services.example/services/ManageStudentAttendanceService.asmx/FillSubjectListLectureAttendance");
                } else if (Flag.equals("0")) {
                    //search subject list ws
                    params = new HashMap<>();
                    // Default mode "0" calls the same service as Student mode with the same
                    // fields. Unlike Student mode, it sends the request without first checking for
                    // a stored section. The employee id is logged but not sent.
                    params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                    params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                    params.put("academicyearId", current_academicID);
                    params.put("batchId", appController.getStudentAttendanceBatchId());
                    params.put("sectionId", appController.getStudentAttendanceSectionId());
                    params.put("searchKey", edt_search_by_name.getText().toString());
                    Log.e("entityId 243 flag 0", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                    Log.e("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                    Log.e("academicyearId", String.valueOf(current_academicID));
                    Log.e("batchId", String.valueOf(appController.getStudentAttendanceBatchId()));
                    Log.e("sectionId", String.valueOf(appController.getStudentAttendanceSectionId()));
                    Log.e("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                    Log.e("searchKey", edt_search_by_name.getText().toString());
                    new PostCallWSTask(StudentAttendanceSubjectActivity.this, params, new GetJSONListener() {
                        @Override
                        public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                            try {
                                JSONObject obj = new JSONObject(jsonFromNet);
                                JSONArray array = obj.getJSONArray("StudentAttendanceInformation");
                                // Reply handling matches the Student search branch, except that
                                // linear_search is not touched on either outcome.
                                if (array.getJSONObject(0).getString("StatusCode").equals("200")) {
                                    no_data.setVisibility(View.GONE);
                                    listView_subject_list.setVisibility(View.VISIBLE);
                                    array_subject_list = new ArrayList<>();
                                    // Skips the status row at index 0, as in the other branches.
                                    for (int i = 1; i < array.length(); i++) {
                                        JSONObject object = array.getJSONObject(i);
                                        SubjectListPOJO s = new SubjectListPOJO();
                                        s.setSubjectId(object.getString("SUBJECTID"));
                                        s.setSubjectName(object.getString("SUBJECTNAME"));
                                        array_subject_list.add(s);
                                    }
                                    SubjectListAdapter subjectListAdapter = new SubjectListAdapter(StudentAttendanceSubjectActivity.this, array_subject_list);
                                    listView_subject_list.setAdapter(subjectListAdapter);
                                } else {
                                    no_data.setVisibility(View.VISIBLE);
                                    listView_subject_list.setVisibility(View.GONE);
                                    String message = array.getJSONObject(0).getString("DisplayMessage");
                                    Toast.makeText(StudentAttendanceSubjectActivity.this, message, Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }).execute("https://erp-services.example/services/ManageStudentAttendanceService.asmx/FillSubjectList");
                }
            }
        });

        /**
         * Get Active AcademicYear ws
         */
        params = new HashMap<>();
        // The active academic year request needs only the entity and branch ids. It is sent once
        // per onCreate. The subject list requests are started from its callback because they need
        // the year id it returns.
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        new PostCallWSTask(this, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject obj = new JSONObject(jsonFromNet);
                    // This reply uses the key ManageJobInformation with the same layout: status
                    // row at 0, year at 1. Only element 1 is read, so any further rows are
                    // ignored.
                    JSONArray array = obj.getJSONArray("ManageJobInformation");
                    if (array.getJSONObject(0).getString("StatusCode").equals("200")) {
                        // If the status is 200 but element 1 is absent, getJSONObject throws, the
                        // catch prints it, and no subject request is made.
                        current_academicID = array.getJSONObject(1).getString("ACADEMICID");
                        current_academicName = array.getJSONObject(1).getString("ACADEMICNAME");

                        // The mode is checked again with the same three values as the search
                        // handler. On this first load, every mode, "0" included, requires a stored
                        // section id before anything is sent.
                        if (Flag.equals("Student")) {
                            if (appController.getStudentAttendanceSectionId() != null) {
                                //search subject list ws
                                params = new HashMap<>();
                                // Same request shape as the Student search, except that searchKey
                                // is fixed to an empty string for the first load.
                                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                                params.put("academicyearId", current_academicID);
                                params.put("batchId", appController.getStudentAttendanceBatchId());
                                params.put("sectionId", appController.getStudentAttendanceSectionId());
                                // An empty searchKey here asks for the subject list with no search
                                // text.
                                params.put("searchKey", "");
                                Log.e("entityId 337", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                                Log.e("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                                Log.e("academicyearId", current_academicID);
                                Log.e("batchId", appController.getStudentAttendanceBatchId());
                                Log.e("sectionId", appController.getStudentAttendanceSectionId());
                                Log.e("searchKey", "");
                                // Started from inside the year callback, so current_academicID is
                                // already set when this request is built.
                                new PostCallWSTask(StudentAttendanceSubjectActivity.this, params, new GetJSONListener() {
                                    @Override
                                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                        try {
                                            JSONObject obj = new JSONObject(jsonFromNet);
                                            JSONArray array = obj.getJSONArray("StudentAttendanceInformation");
                                            // On success, all three views are shown, which
                                            // re-shows a search row that an earlier step may have
                                            // hidden.
                                            if (array.getJSONObject(0).getString("StatusCode").equals("200")) {
                                                no_data.setVisibility(View.GONE);
                                                listView_subject_list.setVisibility(View.VISIBLE);
                                                linear_search.setVisibility(View.VISIBLE);
                                                array_subject_list = new ArrayList<>();
                                                // Element 0 is the status row. An array of length 1
                                                // with status 200 gives an empty list.
                                                for (int i = 1; i < array.length(); i++) {
                                                    JSONObject object = array.getJSONObject(i);
                                                    SubjectListPOJO s = new SubjectListPOJO();
                                                    s.setSubjectId(object.getString("SUBJECTID"));
                                                    s.setSubjectName(object.getString("SUBJECTNAME"));
                                                    array_subject_list.add(s);
                                                }
                                                SubjectListAdapter subjectListAdapter = new SubjectListAdapter(StudentAttendanceSubjectActivity.this, array_subject_list);
                                                listView_subject_list.setAdapter(subjectListAdapter);
                                            } else {
                                                // A failed first load hides the search row as well
                                                // as the list, because there is nothing to search
                                                // within. A failed search keeps the row visible.
                                                no_data.setVisibility(View.VISIBLE);
                                                listView_subject_list.setVisibility(View.GONE);
                                                linear_search.setVisibility(View.GONE);
                                                String message = array.getJSONObject(0).getString("DisplayMessage");
                                                Toast.makeText(StudentAttendanceSubjectActivity.this, message, Toast.LENGTH_SHORT).show();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }).execute("https://erp-services.example/services/ManageStudentAttendanceService.asmx/FillSubjectList");
                            } else {
                                // No stored section: the search row is hidden and the user is
                                // prompted. Flag and the stored ids are not re-read later, so the
                                // list stays empty until the screen is opened again.
                                linear_search.setVisibility(View.GONE);
                                Toast.makeText(StudentAttendanceSubjectActivity.this, "Please Select Section", Toast.LENGTH_SHORT).show();
                            }
                        } else if (Flag.equals("Lecture")) {
                            // Lecture first load also requires a stored section, unlike the
                            // Lecture search branch, and adds the employee id for the lecture
                            // service.
                            if (appController.getStudentAttendanceSectionId() != null) {
                                //search subject list ws
                                params = new HashMap<>();
                                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                                params.put("academicyearId", current_academicID);
                                params.put("batchId", appController.getStudentAttendanceBatchId());
                                params.put("sectionId", appController.getStudentAttendanceSectionId());
                                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                                // The first load sends an empty search text, as in Student mode.
                                params.put("searchKey", "");
                                Log.e("entityId 417", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                                Log.e("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                                Log.e("academicyearId", current_academicID);
                                Log.e("batchId", appController.getStudentAttendanceBatchId());
                                Log.e("sectionId", appController.getStudentAttendanceSectionId());
                                Log.e("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                                Log.e("searchKey", "");
                                new PostCallWSTask(StudentAttendanceSubjectActivity.this, params, new GetJSONListener() {
                                    @Override
                                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                        try {
                                            JSONObject obj = new JSONObject(jsonFromNet);
                                            JSONArray array = obj.getJSONArray("StudentAttendanceInformation");
                                            // Same success handling as the Student first load: the
                                            // list and the search row are shown and the adapter is
                                            // replaced.
                                            if (array.getJSONObject(0).getString("StatusCode").equals("200")) {
                                                no_data.setVisibility(View.GONE);
                                                listView_subject_list.setVisibility(View.VISIBLE);
                                                linear_search.setVisibility(View.VISIBLE);
                                                array_subject_list = new ArrayList<>();
                                                // One subject per element after the status row.
                                                for (int i = 1; i < array.length(); i++) {
                                                    JSONObject object = array.getJSONObject(i);
                                                    SubjectListPOJO s = new SubjectListPOJO();
                                                    s.setSubjectId(object.getString("SUBJECTID"));
                                                    s.setSubjectName(object.getString("SUBJECTNAME"));
                                                    array_subject_list.add(s);
                                                }
                                                SubjectListAdapter subjectListAdapter = new SubjectListAdapter(StudentAttendanceSubjectActivity.this, array_subject_list);
                                                listView_subject_list.setAdapter(subjectListAdapter);
                                            } else {
                                                // On failure both the list and the search row are
                                                // hidden, and the server message is shown.
                                                no_data.setVisibility(View.VISIBLE);
                                                listView_subject_list.setVisibility(View.GONE);
                                                linear_search.setVisibility(View.GONE);
                                                String message = array.getJSONObject(0).getString("DisplayMessage");
                                                Toast.makeText(StudentAttendanceSubjectActivity.this, message, Toast.LENGTH_SHORT).show();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }).execute("https://erp-services.example/services/ManageStudentAttendanceService.asmx/FillSubjectListLectureAttendance");
                            } else {
                                // Same no-section handling as in Student mode.
                                linear_search.setVisibility(View.GONE);
                                Toast.makeText(StudentAttendanceSubjectActivity.this, "Please Select Section", Toast.LENGTH_SHORT).show();
                            }
                        } else if (Flag.equals("0")) {
                            // Default-mode first load uses the general subject service and
                            // requires a stored section.
                            if (appController.getStudentAttendanceSectionId() != null) {
                                //search subject list ws
                                params = new HashMap<>();
                                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                                params.put("academicyearId", current_academicID);
                                params.put("batchId", appController.getStudentAttendanceBatchId());
                                params.put("sectionId", appController.getStudentAttendanceSectionId());
                                // This passes the current search text instead of an empty string.
                                // Any text typed before the year reply arrived is therefore
                                // included.
                                params.put("searchKey", edt_search_by_name.getText().toString());
                                Log.e("entityId 495", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                                Log.e("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                                Log.e("academicyearId", current_academicID);
                                Log.e("batchId", appController.getStudentAttendanceBatchId());
                                Log.e("sectionId", appController.getStudentAttendanceSectionId());
                                Log.e("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                                Log.e("searchKey", "");
                                new PostCallWSTask(StudentAttendanceSubjectActivity.this, params, new GetJSONListener() {
                                    @Override
                                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                        try {
                                            JSONObject obj = new JSONObject(jsonFromNet);
                                            JSONArray array = obj.getJSONArray("StudentAttendanceInformation");
                                            // Success handling matches the other first-load
                                            // branches.
                                            if (array.getJSONObject(0).getString("StatusCode").equals("200")) {
                                                no_data.setVisibility(View.GONE);
                                                listView_subject_list.setVisibility(View.VISIBLE);
                                                linear_search.setVisibility(View.VISIBLE);
                                                array_subject_list = new ArrayList<>();
                                                // Again skips the status row at index 0.
                                                for (int i = 1; i < array.length(); i++) {
                                                    JSONObject object = array.getJSONObject(i);
                                                    SubjectListPOJO s = new SubjectListPOJO();
                                                    s.setSubjectId(object.getString("SUBJECTID"));
                                                    s.setSubjectName(object.getString("SUBJECTNAME"));
                                                    array_subject_list.add(s);
                                                }
                                                SubjectListAdapter subjectListAdapter = new SubjectListAdapter(StudentAttendanceSubjectActivity.this, array_subject_list);
                                                listView_subject_list.setAdapter(subjectListAdapter);
                                            } else {
                                                // On failure the search row is hidden along with the
                                                // list.
                                                no_data.setVisibility(View.VISIBLE);
                                                listView_subject_list.setVisibility(View.GONE);
                                                linear_search.setVisibility(View.GONE);
                                                String message = array.getJSONObject(0).getString("DisplayMessage");
                                                Toast.makeText(StudentAttendanceSubjectActivity.this, message, Toast.LENGTH_SHORT).show();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }).execute("https://erp-services.example/services/ManageStudentAttendanceService.asmx/FillSubjectList");
                            } else {
                                // Same no-section handling as the other modes.
                                linear_search.setVisibility(View.GONE);
                                Toast.makeText(StudentAttendanceSubjectActivity.this, "Please Select Section", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        // A non-200 year reply only shows the server message. current_academicID
                        // stays null, no subject list is requested, and later searches send a null
                        // academicyearId.
                        String message = array.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Any parse failure of the year reply is only printed. The screen then keeps
                    // its initial layout with no subjects loaded.
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-services.example/services/ManageJobsService.asmx/GetActiveAcademicYearList");

        //on subject click
        listView_subject_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Taps can only reach rows of the current adapter, so position is always a valid index
            // into array_subject_list as set by the same reply.
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Writes the tapped subject's id into AppController, where the calling screen
                // reads it. The name setter's spelling is kept as AppController declares it.
                appController.setStudentAttendanceSubjectId(array_subject_list.get(position).getSubjectId());
                appController.setStudentAttedanceSubjectName(array_subject_list.get(position).getSubjectName());
                // Closes the screen without setting a result Intent, so AppController is the only
                // carrier of the chosen subject.
                finish();
            }
        });
    }
}
