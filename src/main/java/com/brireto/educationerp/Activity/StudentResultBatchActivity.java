/*
 * Shows a searchable list of batches fetched from the GetBatchListSearch web service and hands the
 * tapped batch back through the shared AppController. The AppController exam-batch flag, one of
 * five string values, decides which stored academic and course IDs go into the request and which
 * setter pair receives the choice. onCreate loads the list once, and only if a course is stored
 * for that flow. After that, every edit of the search box posts the same request again with the
 * typed text. Each reply carries a status record at index 0 followed by batch records, and these
 * replace the list's adapter as a whole.
 */
package com.brireto.educationerp.Activity;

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

import com.brireto.educationerp.POJO.Document.Certificate.StudentCertiBatchSpinnerPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Document.Certificate.StudentCertiBAtchSpinnerAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen that lists batches for one of five flows. It finishes as soon as a batch is tapped or the
 * back icon is pressed.
 */
public class StudentResultBatchActivity extends AppCompatActivity {

    /**
     * Application object, cast from the application context. It holds the flow flag, the academic
     * and course IDs chosen earlier, and the login parity, and it receives the chosen batch.
     */
    AppController appController;

    /**
     * Private "EducationERP" preferences that hold the login IDs. Integer keys fall back to 0 and
     * the employee key to an empty string when absent, and those fallbacks are sent to the server
     * as they are.
     */
    SharedPreferences sharedpreferences;

    /**
     * Search box whose every edit triggers a new request; its text becomes the searchKey
     * parameter.
     */
    EditText edt_search_by_name;
    TextView no_data;

    /**
     * Rebuilt on every successful reply around the freshly built list rather than updated in
     * place.
     */
    StudentCertiBAtchSpinnerAdapter studentCertiBAtchSpinnerAdapter;
    ListView listView_batch_list;
    /**
     * Batches from the latest successful reply, in server order. The click handler indexes it by
     * list position, which lines up because the adapter is built on this same list. It stays null
     * until a 200 reply arrives.
     */
    ArrayList<StudentCertiBatchSpinnerPOJO> array_batch_spinner;

    /**
     * Row holding the search UI. Only a successful initial load shows it; a failed initial load or
     * a missing course hides it.
     */
    LinearLayout linear_search;

    /**
     * Shared by the initial load and the text watcher. Each request first assigns a new HashMap,
     * so a map already handed to one PostCallWSTask is not refilled by the next request.
     */
    Map<String, String> params;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before the findViewById calls below, which would otherwise
        // return null.
        setContentView(R.layout.activity_student_result_batch);

        // Fonts come from the app's assets folder. Only the semi-bold face is applied, to the
        // search box and the empty-state text.
        Typeface font_raleway_medium = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface font_raleway_regular = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");
        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP", MODE_PRIVATE);
        // This cast requires the application object to be an AppController instance, otherwise it
        // throws ClassCastException here.
        appController = (AppController) getApplicationContext();
        Typeface font_awesome = Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");

        linear_search = (LinearLayout) findViewById(R.id.linear_search);
        edt_search_by_name = (EditText) findViewById(R.id.edt_search_by_name);
        no_data = (TextView) findViewById(R.id.no_data);
        listView_batch_list = (ListView) findViewById(R.id.listView_batch_list);

        edt_search_by_name.setTypeface(font_raleway_medium);
        no_data.setTypeface(font_raleway_medium);

        ImageView btn_back = (ImageView) findViewById(R.id.btn_back);
        // Back leaves without touching AppController, so the calling flow keeps whatever batch it
        // had stored before.
        btn_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        // Only afterTextChanged does any work; the other two callbacks exist because TextWatcher
        // requires them.
        edt_search_by_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every keystroke, paste or deletion lands here and posts a full new request.
                // Typing "abc" sends three requests, with search keys "a", "ab" and "abc". The
                // list ends up showing whichever reply's callback runs last.
                params = new HashMap<>();
                // Entity, branch and role IDs are stored as ints and sent as decimal strings, so a
                // missing key goes out as "0".
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                // Same five-way choice as the initial load. If the flag matches none of the five
                // values, the request goes out without academicId and courseId. The flag must be
                // non-null because equals is called on it.
                if (appController.getExamBatchFlag().equals("StudentResult")) {
                    params.put("academicId", appController.getStudentResult_academicID());
                    params.put("courseId", appController.getStudentResult_courseID());

                } else if (appController.getExamBatchFlag().equals("RegenrateExam")) {
                    params.put("academicId", appController.getRegenerateExamAcademicID());
                    params.put("courseId", appController.getRegenerateExamCourseID());
                } else if (appController.getExamBatchFlag().equals("ManageAssignment")) {
                    params.put("academicId", appController.getAssignmenracademicID());
                    params.put("courseId", appController.getAssignmentcourseID());
                } else if (appController.getExamBatchFlag().equals("CreateAssignment")) {
                    params.put("academicId", appController.getCreateAssignmentCurrentAcademicId());
                    params.put("courseId", appController.getCreateAssignmentCourseID());
                } else if (appController.getExamBatchFlag().equals("EditAssignment")) {
                    params.put("academicId", appController.getEditAssignmentCUrrentAcademicId());
                    params.put("courseId", appController.getUpdateAssignCourseID());
                }
                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                // The employee ID is read as a string, unlike the three integer IDs above.
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("parityType", appController.getLoginUserParity());
                // Unlike the initial load, this sends the box text exactly as typed, with no
                // trimming or case change.
                params.put("searchKey", edt_search_by_name.getText().toString());

                // Reply handling mirrors the initial load, with one difference: a non-200 reply
                // here leaves the search row visible, so the user can keep editing the text.
                new PostCallWSTask(StudentResultBatchActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject root = new JSONObject(jsonFromNet);
                            // Expected shape is a "BatchList" array whose first element has
                            // StatusCode and DisplayMessage and whose later elements have BATCHID
                            // and BATCHNAME. A missing key or an empty array throws and falls into
                            // the catch below.
                            JSONArray jsonArray = root.getJSONArray("BatchList");
                            JSONObject jsonObject = jsonArray.getJSONObject(0);
                            JSONObject object;
                            String statuscode = jsonObject.getString("StatusCode");

                            // StatusCode is compared as text, so only the exact string "200"
                            // counts as success.
                            if (statuscode.equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_batch_list.setVisibility(View.VISIBLE);
                                array_batch_spinner = new ArrayList<>();

                                // The loop starts at 1 because index 0 is the status record. An
                                // array of length 4 yields three batches. A 200 reply of length 1
                                // shows an empty list rather than the no-data text.
                                for (int i = 1; i < jsonArray.length(); i++) {
                                    object = jsonArray.getJSONObject(i);
                                    StudentCertiBatchSpinnerPOJO studentCertiBatchSpinnerPOJO = new StudentCertiBatchSpinnerPOJO();
                                    studentCertiBatchSpinnerPOJO.setBatchID(object.getString("BATCHID"));
                                    studentCertiBatchSpinnerPOJO.setBatchName(object.getString("BATCHNAME"));
                                    array_batch_spinner.add(studentCertiBatchSpinnerPOJO);
                                }
                                // A new adapter replaces whatever an earlier reply or search had
                                // shown.
                                studentCertiBAtchSpinnerAdapter = new StudentCertiBAtchSpinnerAdapter(StudentResultBatchActivity.this, array_batch_spinner);
                                listView_batch_list.setAdapter(studentCertiBAtchSpinnerAdapter);
                            } else {
                                no_data.setVisibility(View.VISIBLE);
                                listView_batch_list.setVisibility(View.GONE);
                                // Index 0 is the same status record read into jsonObject; here it
                                // supplies the server's DisplayMessage for the toast.
                                object = jsonArray.getJSONObject(0);
                                String displaymessage = object.getString("DisplayMessage");
                                Toast toast = Toast.makeText(StudentResultBatchActivity.this, displaymessage, Toast.LENGTH_SHORT);
                                toast.show();
                            }
                        } catch (Exception e) {
                            // A parse failure or missing field is only printed. The views keep
                            // their previous state, so earlier results, or none, stay on screen.
                            e.printStackTrace();
                        }

                    }
                }).execute("https://edu-portal.example/services/CommonData.asmx/GetBatchListSearch");
            }
        });

        //Batch
        if (appController.getExamBatchFlag().equals("StudentResult")) {
            // The StudentResult flow loads only when a course ID is stored. Otherwise the else
            // branch hides the search row and asks for a course, and the list stays empty.
            if (appController.getStudentResult_courseID() != null) {
                params = new HashMap<>();
                // Same parameter set the watcher builds, with the flow's IDs written in directly
                // instead of chosen by flag.
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("academicId", appController.getStudentResult_academicID());
                params.put("courseId", appController.getStudentResult_courseID());
                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("parityType", appController.getLoginUserParity());
                // The initial load always sends an empty search key; only the watcher sends typed
                // text.
                params.put("searchKey", "");

                // Each of the five branches creates its own listener with the same body. A change
                // to reply handling has to be repeated in all five and in the watcher's listener.
                new PostCallWSTask(StudentResultBatchActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject root = new JSONObject(jsonFromNet);
                            JSONArray jsonArray = root.getJSONArray("BatchList");
                            JSONObject jsonObject = jsonArray.getJSONObject(0);
                            JSONObject object;
                            String statuscode = jsonObject.getString("StatusCode");
                            if (statuscode.equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_batch_list.setVisibility(View.VISIBLE);
                                // This is the only kind of place where the search row becomes
                                // visible; the watcher's listener never changes it.
                                linear_search.setVisibility(View.VISIBLE);
                                array_batch_spinner = new ArrayList<>();

                                for (int i = 1; i < jsonArray.length(); i++) {
                                    object = jsonArray.getJSONObject(i);
                                    StudentCertiBatchSpinnerPOJO studentCertiBatchSpinnerPOJO = new StudentCertiBatchSpinnerPOJO();
                                    studentCertiBatchSpinnerPOJO.setBatchID(object.getString("BATCHID"));
                                    studentCertiBatchSpinnerPOJO.setBatchName(object.getString("BATCHNAME"));
                                    array_batch_spinner.add(studentCertiBatchSpinnerPOJO);
                                }
                                studentCertiBAtchSpinnerAdapter = new StudentCertiBAtchSpinnerAdapter(StudentResultBatchActivity.this, array_batch_spinner);
                                listView_batch_list.setAdapter(studentCertiBAtchSpinnerAdapter);
                            } else {
                                no_data.setVisibility(View.VISIBLE);
                                listView_batch_list.setVisibility(View.GONE);
                                // On failure the search row is hidden together with the list,
                                // leaving only the no-data text and the toast.
                                linear_search.setVisibility(View.GONE);
                                object = jsonArray.getJSONObject(0);
                                String displaymessage = object.getString("DisplayMessage");
                                Toast toast = Toast.makeText(StudentResultBatchActivity.this, displaymessage, Toast.LENGTH_SHORT);
                                toast.show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://edu-portal.example/services/CommonData.asmx/GetBatchListSearch");
            } else {
                // No request is made here. The search row is hidden and the list keeps its empty
                // initial state.
                linear_search.setVisibility(View.GONE);
                Toast toast = Toast.makeText(this, "Please Select Course", Toast.LENGTH_SHORT);
                toast.show();
            }

        } else if (appController.getExamBatchFlag().equals("RegenrateExam")) {

            // The RegenrateExam flow sends the regenerate-exam academic and course IDs. Only the
            // course ID is tested before the request goes out.
            if (appController.getRegenerateExamCourseID() != null) {
                params = new HashMap<>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("academicId", appController.getRegenerateExamAcademicID());
                params.put("courseId", appController.getRegenerateExamCourseID());
                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("parityType", appController.getLoginUserParity());
                params.put("searchKey", "");

                new PostCallWSTask(StudentResultBatchActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject root = new JSONObject(jsonFromNet);
                            JSONArray jsonArray = root.getJSONArray("BatchList");
                            JSONObject jsonObject = jsonArray.getJSONObject(0);
                            JSONObject object;
                            String statuscode = jsonObject.getString("StatusCode");
                            if (statuscode.equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_batch_list.setVisibility(View.VISIBLE);
                                // As in the first flow, a 200 reply reveals the search row so
                                // later edits can refine the list.
                                linear_search.setVisibility(View.VISIBLE);
                                array_batch_spinner = new ArrayList<>();

                                for (int i = 1; i < jsonArray.length(); i++) {
                                    object = jsonArray.getJSONObject(i);
                                    StudentCertiBatchSpinnerPOJO studentCertiBatchSpinnerPOJO = new StudentCertiBatchSpinnerPOJO();
                                    studentCertiBatchSpinnerPOJO.setBatchID(object.getString("BATCHID"));
                                    studentCertiBatchSpinnerPOJO.setBatchName(object.getString("BATCHNAME"));
                                    array_batch_spinner.add(studentCertiBatchSpinnerPOJO);
                                }
                                studentCertiBAtchSpinnerAdapter = new StudentCertiBAtchSpinnerAdapter(StudentResultBatchActivity.this, array_batch_spinner);
                                listView_batch_list.setAdapter(studentCertiBAtchSpinnerAdapter);
                            } else {
                                no_data.setVisibility(View.VISIBLE);
                                listView_batch_list.setVisibility(View.GONE);
                                linear_search.setVisibility(View.GONE);
                                // Reads the server's message from the status record; it is shown
                                // as a short toast.
                                object = jsonArray.getJSONObject(0);
                                String displaymessage = object.getString("DisplayMessage");
                                Toast toast = Toast.makeText(StudentResultBatchActivity.this, displaymessage, Toast.LENGTH_SHORT);
                                toast.show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://edu-portal.example/services/CommonData.asmx/GetBatchListSearch");
            } else {
                // Same fallback as the other flows: no request, the search row hidden, and a fixed
                // prompt.
                linear_search.setVisibility(View.GONE);
                Toast toast = Toast.makeText(this, "Please Select Course", Toast.LENGTH_SHORT);
                toast.show();
            }

        } else if (appController.getExamBatchFlag().equals("ManageAssignment")) {
            // The ManageAssignment flow reads its academic and course IDs from the assignment
            // getters. The same values are used again when the watcher rebuilds the request.
            if (appController.getAssignmentcourseID() != null) {

                params = new HashMap<>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("academicId", appController.getAssignmenracademicID());
                params.put("courseId", appController.getAssignmentcourseID());
                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("parityType", appController.getLoginUserParity());
                // An empty key again, so the first list for this flow is not narrowed by any text.
                params.put("searchKey", "");

                new PostCallWSTask(StudentResultBatchActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject root = new JSONObject(jsonFromNet);
                            JSONArray jsonArray = root.getJSONArray("BatchList");
                            JSONObject jsonObject = jsonArray.getJSONObject(0);
                            JSONObject object;
                            String statuscode = jsonObject.getString("StatusCode");
                            if (statuscode.equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_batch_list.setVisibility(View.VISIBLE);
                                // This block is identical to the other flows apart from the IDs
                                // sent above.
                                linear_search.setVisibility(View.VISIBLE);
                                array_batch_spinner = new ArrayList<>();

                                for (int i = 1; i < jsonArray.length(); i++) {
                                    object = jsonArray.getJSONObject(i);
                                    StudentCertiBatchSpinnerPOJO studentCertiBatchSpinnerPOJO = new StudentCertiBatchSpinnerPOJO();
                                    studentCertiBatchSpinnerPOJO.setBatchID(object.getString("BATCHID"));
                                    studentCertiBatchSpinnerPOJO.setBatchName(object.getString("BATCHNAME"));
                                    array_batch_spinner.add(studentCertiBatchSpinnerPOJO);
                                }
                                studentCertiBAtchSpinnerAdapter = new StudentCertiBAtchSpinnerAdapter(StudentResultBatchActivity.this, array_batch_spinner);
                                listView_batch_list.setAdapter(studentCertiBAtchSpinnerAdapter);
                            } else {
                                no_data.setVisibility(View.VISIBLE);
                                listView_batch_list.setVisibility(View.GONE);
                                linear_search.setVisibility(View.GONE);
                                object = jsonArray.getJSONObject(0);
                                String displaymessage = object.getString("DisplayMessage");
                                Toast toast = Toast.makeText(StudentResultBatchActivity.this, displaymessage, Toast.LENGTH_SHORT);
                                toast.show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://edu-portal.example/services/CommonData.asmx/GetBatchListSearch");
            } else {
                linear_search.setVisibility(View.GONE);
                Toast toast = Toast.makeText(this, "Please Select Course", Toast.LENGTH_SHORT);
                toast.show();
            }

        } else if (appController.getExamBatchFlag().equals("CreateAssignment")) {
            // The CreateAssignment flow proceeds once a course name is stored. The request itself
            // sends the stored course ID from getCreateAssignmentCourseID.
            if (appController.getCreateAssignmenrCourseNAme() != null) {

                params = new HashMap<>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                // The academic ID comes from the create-assignment current-academic getter, the
                // same one the watcher uses for this flag.
                params.put("academicId", appController.getCreateAssignmentCurrentAcademicId());
                params.put("courseId", appController.getCreateAssignmentCourseID());
                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("parityType", appController.getLoginUserParity());
                params.put("searchKey", "");

                new PostCallWSTask(StudentResultBatchActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject root = new JSONObject(jsonFromNet);
                            JSONArray jsonArray = root.getJSONArray("BatchList");
                            JSONObject jsonObject = jsonArray.getJSONObject(0);
                            JSONObject object;
                            String statuscode = jsonObject.getString("StatusCode");
                            if (statuscode.equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_batch_list.setVisibility(View.VISIBLE);
                                // A 200 reply shows the list and search row and hides the no-data
                                // text.
                                linear_search.setVisibility(View.VISIBLE);
                                array_batch_spinner = new ArrayList<>();

                                for (int i = 1; i < jsonArray.length(); i++) {
                                    object = jsonArray.getJSONObject(i);
                                    StudentCertiBatchSpinnerPOJO studentCertiBatchSpinnerPOJO = new StudentCertiBatchSpinnerPOJO();
                                    studentCertiBatchSpinnerPOJO.setBatchID(object.getString("BATCHID"));
                                    studentCertiBatchSpinnerPOJO.setBatchName(object.getString("BATCHNAME"));
                                    array_batch_spinner.add(studentCertiBatchSpinnerPOJO);
                                }
                                studentCertiBAtchSpinnerAdapter = new StudentCertiBAtchSpinnerAdapter(StudentResultBatchActivity.this, array_batch_spinner);
                                listView_batch_list.setAdapter(studentCertiBAtchSpinnerAdapter);
                            } else {
                                no_data.setVisibility(View.VISIBLE);
                                listView_batch_list.setVisibility(View.GONE);
                                linear_search.setVisibility(View.GONE);
                                object = jsonArray.getJSONObject(0);
                                String displaymessage = object.getString("DisplayMessage");
                                Toast toast = Toast.makeText(StudentResultBatchActivity.this, displaymessage, Toast.LENGTH_SHORT);
                                toast.show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://edu-portal.example/services/CommonData.asmx/GetBatchListSearch");

            } else {
                // With no course name stored, the screen shows only the prompt and an empty list.
                linear_search.setVisibility(View.GONE);
                Toast toast = Toast.makeText(this, "Please Select Course", Toast.LENGTH_SHORT);
                toast.show();
            }
        } else if (appController.getExamBatchFlag().equals("EditAssignment")) {
            // The EditAssignment flow is keyed on the update-assignment course ID, while its
            // academic ID comes from the edit-assignment getter.
            if (appController.getUpdateAssignCourseID() != null) {

                params = new HashMap<>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("academicId", appController.getEditAssignmentCUrrentAcademicId());
                params.put("courseId", appController.getUpdateAssignCourseID());
                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("parityType", appController.getLoginUserParity());
                params.put("searchKey", "");

                new PostCallWSTask(StudentResultBatchActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject root = new JSONObject(jsonFromNet);
                            JSONArray jsonArray = root.getJSONArray("BatchList");
                            JSONObject jsonObject = jsonArray.getJSONObject(0);
                            JSONObject object;
                            String statuscode = jsonObject.getString("StatusCode");
                            if (statuscode.equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_batch_list.setVisibility(View.VISIBLE);
                                linear_search.setVisibility(View.VISIBLE);
                                array_batch_spinner = new ArrayList<>();

                                // Batch records follow the status record, so parsing again starts
                                // at index 1.
                                for (int i = 1; i < jsonArray.length(); i++) {
                                    object = jsonArray.getJSONObject(i);
                                    StudentCertiBatchSpinnerPOJO studentCertiBatchSpinnerPOJO = new StudentCertiBatchSpinnerPOJO();
                                    studentCertiBatchSpinnerPOJO.setBatchID(object.getString("BATCHID"));
                                    studentCertiBatchSpinnerPOJO.setBatchName(object.getString("BATCHNAME"));
                                    array_batch_spinner.add(studentCertiBatchSpinnerPOJO);
                                }
                                studentCertiBAtchSpinnerAdapter = new StudentCertiBAtchSpinnerAdapter(StudentResultBatchActivity.this, array_batch_spinner);
                                listView_batch_list.setAdapter(studentCertiBAtchSpinnerAdapter);
                            } else {
                                no_data.setVisibility(View.VISIBLE);
                                listView_batch_list.setVisibility(View.GONE);
                                linear_search.setVisibility(View.GONE);
                                object = jsonArray.getJSONObject(0);
                                String displaymessage = object.getString("DisplayMessage");
                                Toast toast = Toast.makeText(StudentResultBatchActivity.this, displaymessage, Toast.LENGTH_SHORT);
                                toast.show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://edu-portal.example/services/CommonData.asmx/GetBatchListSearch");

            } else {
                // Same fallback once more: nothing is fetched and the user is asked to choose a
                // course first.
                linear_search.setVisibility(View.GONE);
                Toast toast = Toast.makeText(this, "Please Select Course", Toast.LENGTH_SHORT);
                toast.show();
            }
        }
        // Store the picked batch for the screen that opened this list
        listView_batch_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Position i indexes array_batch_spinner directly. The list shows only that array, so
            // a tap can happen only after a 200 reply has filled it.
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The flag is checked again at tap time to pick the setter pair. If it matches
                // none of the five values, nothing is stored and the screen stays open.
                if (appController.getExamBatchFlag().equals("StudentResult")) {
                    appController.setStudentResult_batchID(array_batch_spinner.get(i).getBatchID());
                    appController.setStudentResult_batchName(array_batch_spinner.get(i).getBatchName());
                    // finish() returns to the previous screen without setting an Intent result;
                    // AppController is the only channel for the choice.
                    finish();
                } else if (appController.getExamBatchFlag().equals("RegenrateExam")) {
                    // RegenrateExam stores ID and name as a pair, so its screen can read both
                    // after this one closes.
                    appController.setRegenerateExamBAtchID(array_batch_spinner.get(i).getBatchID());
                    appController.setRegenerateExamBatchNAme(array_batch_spinner.get(i).getBatchName());
                    finish();
                } else if (appController.getExamBatchFlag().equals("ManageAssignment")) {
                    // ManageAssignment receives the batch through the assignment setters that
                    // match the getters used for its request.
                    appController.setAssignmentBAtchID(array_batch_spinner.get(i).getBatchID());
                    appController.setAssignmentBAtchNAme(array_batch_spinner.get(i).getBatchName());
                    finish();
                } else if (appController.getExamBatchFlag().equals("CreateAssignment")) {
                    // CreateAssignment stores the pick in its own pair, separate from the other
                    // flows' stored batches.
                    appController.setCreateAssignmentBatchID(array_batch_spinner.get(i).getBatchID());
                    appController.setCreateAssignmentBatchNAme(array_batch_spinner.get(i).getBatchName());
                    finish();
                } else if (appController.getExamBatchFlag().equals("EditAssignment")) {

                    // EditAssignment writes into the update-assign pair, matching the
                    // getUpdateAssignCourseID used for its request.
                    appController.setUpdateAssignBatchID(array_batch_spinner.get(i).getBatchID());
                    appController.setUpdateAssignBatchName(array_batch_spinner.get(i).getBatchName());
                    finish();
                }
            }
        });
    }
}
