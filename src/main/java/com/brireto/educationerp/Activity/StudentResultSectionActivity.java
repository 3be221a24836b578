/*
 * Lets the user pick a class section for one of five workflows, chosen by the mode string from
 * AppController.getExamSectionFlag(): StudentResult, RegenrateExam, ManageAssignment,
 * CreateAssignment and EditAssignment. onCreate reads login identifiers from the "EducationERP"
 * shared preferences and the mode's academic and batch ids from the AppController. It posts them
 * to the GetSectionList web service through PostCallWSTask and fills the list from the reply. Each
 * edit of the search field repeats the request with the typed text as searchKey and rebuilds the
 * list. Tapping a row stores that section's id and name through the mode's own AppController
 * setters and finishes the activity; no result Intent is set, so the choice travels only through
 * the AppController.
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

import com.brireto.educationerp.POJO.Document.Certificate.StudentCertiSectionSpinnerPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Document.Certificate.StudentCertiSectionSpinnerAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The mode flag is read again at every use rather than cached. The initial load, the search
 * watcher and the row click each follow whatever value the AppController holds at that moment.
 */
public class StudentResultSectionActivity extends AppCompatActivity {
    /**
     * Hidden with View.GONE when the service replies with a StatusCode other than "200", and shown
     * again on the next reply that has "200".
     */
    ListView listView_section_list;
    /**
     * Rows currently in the list, replaced by a new list on each successful reply. The click
     * handler indexes it by ListView position, and the two line up because the adapter is built
     * from this same list. It stays null until the first successful reply.
     */
    ArrayList<StudentCertiSectionSpinnerPOJO> array_Section_Spinner;
    /**
     * Replaced rather than refreshed: each successful reply sets a new adapter over the new list
     * on the ListView.
     */
    StudentCertiSectionSpinnerAdapter studentCertiSectionSpinnerAdapter;
    /**
     * Message view shown in place of the list when the service reports a status other than "200".
     */
    TextView no_data;
    /**
     * Each edit starts a new GetSectionList call that carries the field's full current text.
     */
    EditText edt_search_by_name;
    /**
     * Container of the search field. The initial load hides it when the mode's batch value is null
     * or the status is not "200", and shows it on success. The search watcher never changes it, so
     * the field stays usable while typing even when a search matches nothing.
     */
    LinearLayout linear_search;

    /**
     * Holds the login values under keys taken from string resources. The entity, branch and role
     * ids are ints that read as 0 when absent, and the employee id is a string that reads as ""
     * when absent.
     */
    SharedPreferences sharedpreferences;
    String current_academicID, current_academicName;
    /**
     * The Application instance cast to AppController. It supplies the mode flag, the per-mode
     * academic and batch ids and the login parity, and it receives the chosen section.
     */
    AppController appController;
    /**
     * Request body for the most recent call. Each request assigns a new HashMap here, so a map
     * already handed to an earlier PostCallWSTask is not changed by a later keystroke.
     */
    Map<String, String> params;
    /**
     * Builds the views and wires the back and search handlers. It then sends the first request for
     * the current mode and finally sets the row click handler. All of these are registered before
     * onCreate returns, so no user input reaches them earlier.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_result_section);
        //=========Get Preference=============================================
        Typeface typeface = Typeface.createFromAsset(getAssets(),
                "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getAssets(),
                "fonts/Raleway-Regular.ttf");
        // The file name "EducationERP" must match the one under which login values were saved; a
        // different name opens another preference file, and every lookup below then returns its
        // default.
        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP", MODE_PRIVATE);
        // The cast requires the manifest's application class to be AppController, otherwise it
        // throws ClassCastException here.
        appController = (AppController) getApplicationContext();
        Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");

        linear_search = (LinearLayout) findViewById(R.id.linear_search);
        edt_search_by_name = (EditText) findViewById(R.id.edt_search_by_name);
        no_data = (TextView) findViewById(R.id.no_data);
        listView_section_list = (ListView) findViewById(R.id.listView_section_list);
        // The SemiBold face loaded from assets is applied only to the search field and the no-data
        // message.
        edt_search_by_name.setTypeface(typeface);
        no_data.setTypeface(typeface);

        //----------------Dynamic Label Show--------------------
        String dynamic_label = String.valueOf(sharedpreferences.getString(getString(R.string.DYNAMICLABEL), ""));
        // The toolbar title comes from the preference stored under R.string.DYNAMICLABEL. With
        // nothing stored, the title is the empty string.
        TextView txt_toolbar = (TextView) findViewById(R.id.txt_toolbar);
        txt_toolbar.setText(dynamic_label);
        //=========ToolBar Back============================================
        ImageView iv_back = (ImageView) findViewById(R.id.btn_back);
        // The back icon only finishes the activity and leaves every AppController section value as
        // it was before this screen opened.
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // Re-query the section list with the typed text as search key
        edt_search_by_name.addTextChangedListener(new TextWatcher() {

            // Runs after every change to the search text, deletions included, so each keystroke
            // posts one request. Clearing the field sends an empty searchKey, which is the same
            // parameter set as the initial load.
            public void afterTextChanged(Editable s) {
                // An empty parity is replaced by "N" before it is sent. The replacement is written
                // into the AppController, so later reads elsewhere see "N" as well.
                if (appController.getLoginUserParity().equals("")) {
                    appController.setLoginUserParity("N");
                }

                params = new HashMap<String, String>();
                // Missing preference values are sent as the string "0"; for example, no stored
                // entity id gives entityId "0".
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                Log.e("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                Log.e("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                // Uses the same mode-to-getter mapping as the initial load below. If the flag
                // matches none of the five names, academicId and batchId are left out of the
                // request. There is no batch check here, so whatever value the mode's batch getter
                // returns is put into the map.
                if (appController.getExamSectionFlag().equals("StudentResult")) {
                    params.put("academicId", appController.getStudentResult_academicID());
                    params.put("batchId", appController.getStudentResult_batchID());
                } else if (appController.getExamSectionFlag().equals("RegenrateExam")) {
                    params.put("academicId", appController.getRegenerateExamAcademicID());
                    params.put("batchId", appController.getRegenerateExamBAtchID());
                } else if (appController.getExamSectionFlag().equals("ManageAssignment")) {
                    params.put("academicId", appController.getAssignmenracademicID());
                    params.put("batchId", appController.getAssignmentBAtchID());
                    Log.e("academicId", appController.getAssignmenracademicID());
                    Log.e("batchId", appController.getAssignmentBAtchID());
                } else if (appController.getExamSectionFlag().equals("CreateAssignment")) {
                    params.put("academicId", appController.getCreateAssignmentCurrentAcademicId());
                    params.put("batchId",appController.getCreateAssignmentBatchID());
                } else if (appController.getExamSectionFlag().equals("EditAssignment")) {
                    params.put("academicId", appController.getEditAssignmentCUrrentAcademicId());
                    params.put("batchId", appController.getUpdateAssignBatchID());
                }
                // roleId, parityType, employeeId and searchKey are added after the mode-specific
                // ids, so every request carries the same key set whatever the mode.
                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                params.put("parityType", appController.getLoginUserParity());
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                // Read from the field at this moment; inside afterTextChanged the field already
                // holds the new edit.
                params.put("searchKey", edt_search_by_name.getText().toString());
                Log.e("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                Log.e("parityType", appController.getLoginUserParity());
                Log.e("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                Log.e("searchKey",edt_search_by_name.getText().toString());

                // The listener receives the raw response body as a String, and all parsing happens
                // inside it.
                new PostCallWSTask(StudentResultSectionActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String result) throws JSONException {
                        try {
                            JSONObject jsonObject_section = new JSONObject(result);
                            Log.e("Response 128", jsonObject_section.toString());
                            // Expected reply: an object whose GetSectionList array holds a status
                            // object at index 0, with StatusCode and DisplayMessage. One object
                            // per section follows it, each with SECTIONID and SECTIONNAME.
                            JSONArray jsonArr_Section = jsonObject_section.getJSONArray("GetSectionList");
                            // Index 0 is read unconditionally. An empty GetSectionList array
                            // throws here and ends in the catch below.
                            JSONObject jsonObject_ec = jsonArr_Section.getJSONObject(0);
                            String StstusCode_ECList = jsonObject_ec.getString("StatusCode");
                            // StatusCode is compared as the string "200". org.json's getString
                            // turns a numeric 200 into "200" as well, so both forms pass.
                            if (StstusCode_ECList.equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_section_list.setVisibility(View.VISIBLE);

                                // A new list is allocated rather than clearing the old one, so the
                                // adapter set by an earlier reply keeps its own rows until it is
                                // replaced below.
                                array_Section_Spinner = new ArrayList<StudentCertiSectionSpinnerPOJO>();
                                // Starts at 1 to skip the status object. For example, the reply
                                // [{StatusCode "200"}, {SECTIONID "5", SECTIONNAME "A"},
                                // {SECTIONID "6", SECTIONNAME "B"}] yields two rows, A at position
                                // 0 and B at position 1. A reply holding only the status object
                                // yields an empty list that is still shown.
                                for (int i = 1; i < jsonArr_Section.length(); i++) {
                                    JSONObject jsonObject_section_coll = jsonArr_Section.getJSONObject(i);
                                    StudentCertiSectionSpinnerPOJO studentCertiSectionSpinnerPOJO = new StudentCertiSectionSpinnerPOJO();
                                    studentCertiSectionSpinnerPOJO.setSectionId(jsonObject_section_coll.getString("SECTIONID"));
                                    studentCertiSectionSpinnerPOJO.setSectionName(jsonObject_section_coll.getString("SECTIONNAME"));

                                    array_Section_Spinner.add(studentCertiSectionSpinnerPOJO);


                                }

                                // A new adapter is built because array_Section_Spinner now refers
                                // to a different list object from the one the previous adapter
                                // holds.
                                studentCertiSectionSpinnerAdapter = new StudentCertiSectionSpinnerAdapter(StudentResultSectionActivity.this, array_Section_Spinner);
                                listView_section_list.setAdapter(studentCertiSectionSpinnerAdapter);

                            } else {
                                // On a non-"200" status the list is hidden, but
                                // array_Section_Spinner still holds the previous rows. Hidden rows
                                // cannot be tapped, so the click handler does not reach them.
                                no_data.setVisibility(View.VISIBLE);
                                listView_section_list.setVisibility(View.GONE);
                                // The toast text is the server's DisplayMessage taken from the
                                // status object at index 0.
                                String mgs = jsonArr_Section.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(StudentResultSectionActivity.this, mgs, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            // Any parse failure, such as a non-JSON body or a missing key, is only
                            // printed. The list, the no-data view and the search box keep whatever
                            // state they had before.
                            e.printStackTrace();
                        }

                    }
                }).execute("https://erp-service.example/services/CommonData.asmx/GetSectionList");
            }

            // Not used; TextWatcher requires this method, and all work happens in
            // afterTextChanged.
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Not used either; reacting here as well would send a second request for each
            // keystroke.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        // Initial load with one branch per mode, each sending searchKey "" with that mode's
        // academic and batch ids. When the mode's gating getter returns null, no request is made,
        // the search box is hidden and the user is asked to select a batch. The list then keeps no
        // adapter and shows nothing.
        if (appController.getExamSectionFlag().equals("StudentResult")) {
            // StudentResult mode proceeds only when its batch id has been set in the
            // AppController.
            if (appController.getStudentResult_batchID() != null) {
                // Same empty-parity default as in the search watcher, applied before the parity is
                // put into the map.
                if (appController.getLoginUserParity().equals("")) {
                    appController.setLoginUserParity("N");
                }

                // A fresh map is built here as well, so nothing from an earlier request carries
                // over.
                params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));

                params.put("academicId", appController.getStudentResult_academicID());
                params.put("batchId", appController.getStudentResult_batchID());

                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                params.put("parityType", appController.getLoginUserParity());
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                // An empty searchKey on the first load; typed text replaces it only through the
                // watcher.
                params.put("searchKey", "");


                // The callback parses the reply the same way as the search callback. It also shows
                // or hides the search box together with the list, which the search callback does
                // not do.
                new PostCallWSTask(StudentResultSectionActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String result) throws JSONException {
                        try {
                            JSONObject jsonObject_section = new JSONObject(result);
                            JSONArray jsonArr_Section = jsonObject_section.getJSONArray("GetSectionList");
                            JSONObject jsonObject_ec = jsonArr_Section.getJSONObject(0);
                            String StstusCode_ECList = jsonObject_ec.getString("StatusCode");
                            // Success shows the list and hides the no-data message before the rows
                            // are built.
                            if (StstusCode_ECList.equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_section_list.setVisibility(View.VISIBLE);
                                // Within this class, only a successful initial load makes the
                                // search box visible. A box hidden by a missing batch or a failed
                                // first load stays hidden until the screen is opened again.
                                linear_search.setVisibility(View.VISIBLE);

                                // Rows are filled from index 1, as in the search callback, because
                                // index 0 is the status object.
                                array_Section_Spinner = new ArrayList<StudentCertiSectionSpinnerPOJO>();
                                for (int i = 1; i < jsonArr_Section.length(); i++) {
                                    JSONObject jsonObject_section_coll = jsonArr_Section.getJSONObject(i);
                                    StudentCertiSectionSpinnerPOJO studentCertiSectionSpinnerPOJO = new StudentCertiSectionSpinnerPOJO();
                                    studentCertiSectionSpinnerPOJO.setSectionId(jsonObject_section_coll.getString("SECTIONID"));
                                    studentCertiSectionSpinnerPOJO.setSectionName(jsonObject_section_coll.getString("SECTIONNAME"));

                                    array_Section_Spinner.add(studentCertiSectionSpinnerPOJO);


                                }

                                // Setting the adapter here is what first populates the ListView;
                                // until then array_Section_Spinner is null and nothing can be
                                // tapped.
                                studentCertiSectionSpinnerAdapter = new StudentCertiSectionSpinnerAdapter(StudentResultSectionActivity.this, array_Section_Spinner);
                                listView_section_list.setAdapter(studentCertiSectionSpinnerAdapter);

                            } else {
                                // Failure hides the search box as well as the list, so there is no
                                // field for filtering an empty result.
                                no_data.setVisibility(View.VISIBLE);
                                listView_section_list.setVisibility(View.GONE);
                                linear_search.setVisibility(View.GONE);
                                String mgs = jsonArr_Section.getJSONObject(0).getString("DisplayMessage");
                                // The server's DisplayMessage explains the failure, since the
                                // no-data view shows only its own layout text.
                                Toast.makeText(StudentResultSectionActivity.this, mgs, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            // A malformed reply leaves the screen in its layout state, with no
                            // adapter and no message.
                            e.printStackTrace();
                        }

                    }
                }).execute("https://erp-service.example/services/CommonData.asmx/GetSectionList");
            } else {
                // No batch value for this mode: the search box is hidden and no request is made.
                linear_search.setVisibility(View.GONE);
                // This fixed prompt replaces any server message; the list stays empty until a
                // batch is chosen and the screen reopened.
                Toast.makeText(StudentResultSectionActivity.this, "Please Select Batch", Toast.LENGTH_SHORT).show();
            }

        } else if (appController.getExamSectionFlag().equals("RegenrateExam")) {
            // RegenrateExam mode proceeds only when its batch id getter returns non-null, and
            // sends that mode's academic and batch ids.
            if (appController.getRegenerateExamBAtchID() != null) {
                if (appController.getLoginUserParity().equals("")) {
                    appController.setLoginUserParity("N");
                }
                params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));

                params.put("academicId", appController.getRegenerateExamAcademicID());
                params.put("batchId", appController.getRegenerateExamBAtchID());

                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                params.put("parityType", appController.getLoginUserParity());
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("searchKey", "");


                // Same reply handling as the StudentResult branch; only the ids sent differ.
                new PostCallWSTask(StudentResultSectionActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String result) throws JSONException {
                        try {
                            JSONObject jsonObject_section = new JSONObject(result);
                            JSONArray jsonArr_Section = jsonObject_section.getJSONArray("GetSectionList");
                            JSONObject jsonObject_ec = jsonArr_Section.getJSONObject(0);
                            String StstusCode_ECList = jsonObject_ec.getString("StatusCode");
                            if (StstusCode_ECList.equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_section_list.setVisibility(View.VISIBLE);
                                linear_search.setVisibility(View.VISIBLE);

                                array_Section_Spinner = new ArrayList<StudentCertiSectionSpinnerPOJO>();
                                for (int i = 1; i < jsonArr_Section.length(); i++) {
                                    JSONObject jsonObject_section_coll = jsonArr_Section.getJSONObject(i);
                                    StudentCertiSectionSpinnerPOJO studentCertiSectionSpinnerPOJO = new StudentCertiSectionSpinnerPOJO();
                                    studentCertiSectionSpinnerPOJO.setSectionId(jsonObject_section_coll.getString("SECTIONID"));
                                    studentCertiSectionSpinnerPOJO.setSectionName(jsonObject_section_coll.getString("SECTIONNAME"));

                                    array_Section_Spinner.add(studentCertiSectionSpinnerPOJO);


                                }

                                studentCertiSectionSpinnerAdapter = new StudentCertiSectionSpinnerAdapter(StudentResultSectionActivity.this, array_Section_Spinner);
                                listView_section_list.setAdapter(studentCertiSectionSpinnerAdapter);

                            } else {
                                no_data.setVisibility(View.VISIBLE);
                                listView_section_list.setVisibility(View.GONE);
                                linear_search.setVisibility(View.GONE);
                                String mgs = jsonArr_Section.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(StudentResultSectionActivity.this, mgs, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }).execute("https://erp-service.example/services/CommonData.asmx/GetSectionList");
            } else {
                linear_search.setVisibility(View.GONE);
                Toast.makeText(StudentResultSectionActivity.this, "Please Select Batch", Toast.LENGTH_SHORT).show();
            }


        } else if (appController.getExamSectionFlag().equals("ManageAssignment")) {
            // ManageAssignment mode proceeds only when the assignment batch id is set.
            if (appController.getAssignmentBAtchID() != null) {

                if (appController.getLoginUserParity().equals("")) {
                    appController.setLoginUserParity("N");
                }

                params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));

                params.put("academicId", appController.getAssignmenracademicID());
                params.put("batchId", appController.getAssignmentBAtchID());

                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                params.put("parityType", appController.getLoginUserParity());
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("searchKey", "");

                // Same reply handling as the other branches. This branch hides the search box
                // before the list on failure, which changes nothing visible.
                new PostCallWSTask(StudentResultSectionActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String result) throws JSONException {
                        try {
                            JSONObject jsonObject_section = new JSONObject(result);
                            JSONArray jsonArr_Section = jsonObject_section.getJSONArray("GetSectionList");
                            JSONObject jsonObject_ec = jsonArr_Section.getJSONObject(0);
                            String StstusCode_ECList = jsonObject_ec.getString("StatusCode");
                            if (StstusCode_ECList.equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_section_list.setVisibility(View.VISIBLE);
                                linear_search.setVisibility(View.VISIBLE);

                                array_Section_Spinner = new ArrayList<StudentCertiSectionSpinnerPOJO>();
                                for (int i = 1; i < jsonArr_Section.length(); i++) {
                                    JSONObject jsonObject_section_coll = jsonArr_Section.getJSONObject(i);
                                    StudentCertiSectionSpinnerPOJO studentCertiSectionSpinnerPOJO = new StudentCertiSectionSpinnerPOJO();
                                    studentCertiSectionSpinnerPOJO.setSectionId(jsonObject_section_coll.getString("SECTIONID"));
                                    studentCertiSectionSpinnerPOJO.setSectionName(jsonObject_section_coll.getString("SECTIONNAME"));


                                    array_Section_Spinner.add(studentCertiSectionSpinnerPOJO);


                                }

                                studentCertiSectionSpinnerAdapter = new StudentCertiSectionSpinnerAdapter(StudentResultSectionActivity.this, array_Section_Spinner);
                                listView_section_list.setAdapter(studentCertiSectionSpinnerAdapter);

                            } else {
                                linear_search.setVisibility(View.GONE);
                                no_data.setVisibility(View.VISIBLE);
                                listView_section_list.setVisibility(View.GONE);
                                String mgs = jsonArr_Section.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(StudentResultSectionActivity.this, mgs, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }).execute("https://erp-service.example/services/CommonData.asmx/GetSectionList");
            } else {
                linear_search.setVisibility(View.GONE);
                Toast.makeText(StudentResultSectionActivity.this, "Please Select Batch", Toast.LENGTH_SHORT).show();
            }
        } else if (appController.getExamSectionFlag().equals("CreateAssignment")) {

            // CreateAssignment mode proceeds only when the create-assignment batch id is set, and
            // sends the current academic id kept for that screen.
            if (appController.getCreateAssignmentBatchID()!= null) {

                if (appController.getLoginUserParity().equals("")) {
                    appController.setLoginUserParity("N");
                }

                params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));

                params.put("academicId", appController.getCreateAssignmentCurrentAcademicId());
                params.put("batchId",appController.getCreateAssignmentBatchID());

                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                params.put("parityType", appController.getLoginUserParity());
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("searchKey", "");

                // Same reply handling as the other branches.
                new PostCallWSTask(StudentResultSectionActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String result) throws JSONException {
                        try {
                            JSONObject jsonObject_section = new JSONObject(result);
                            JSONArray jsonArr_Section = jsonObject_section.getJSONArray("GetSectionList");
                            JSONObject jsonObject_ec = jsonArr_Section.getJSONObject(0);
                            String StstusCode_ECList = jsonObject_ec.getString("StatusCode");
                            if (StstusCode_ECList.equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_section_list.setVisibility(View.VISIBLE);
                                linear_search.setVisibility(View.VISIBLE);

                                array_Section_Spinner = new ArrayList<StudentCertiSectionSpinnerPOJO>();
                                for (int i = 1; i < jsonArr_Section.length(); i++) {
                                    JSONObject jsonObject_section_coll = jsonArr_Section.getJSONObject(i);
                                    StudentCertiSectionSpinnerPOJO studentCertiSectionSpinnerPOJO = new StudentCertiSectionSpinnerPOJO();
                                    studentCertiSectionSpinnerPOJO.setSectionId(jsonObject_section_coll.getString("SECTIONID"));
                                    studentCertiSectionSpinnerPOJO.setSectionName(jsonObject_section_coll.getString("SECTIONNAME"));


                                    array_Section_Spinner.add(studentCertiSectionSpinnerPOJO);


                                }

                                studentCertiSectionSpinnerAdapter = new StudentCertiSectionSpinnerAdapter(StudentResultSectionActivity.this, array_Section_Spinner);
                                listView_section_list.setAdapter(studentCertiSectionSpinnerAdapter);

                            } else {
                                no_data.setVisibility(View.VISIBLE);
                                listView_section_list.setVisibility(View.GONE);
                                linear_search.setVisibility(View.GONE);
                                String mgs = jsonArr_Section.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(StudentResultSectionActivity.this, mgs, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }).execute("https://erp-service.example/services/CommonData.asmx/GetSectionList");
            } else {
                linear_search.setVisibility(View.GONE);
                Toast.makeText(StudentResultSectionActivity.this, "Please Select Batch", Toast.LENGTH_SHORT).show();
            }
        } else if (appController.getExamSectionFlag().equals("EditAssignment")) {

            // EditAssignment mode is gated on getUpdateAssignBatchName(). The request sends
            // getEditAssignmentCUrrentAcademicId() and getUpdateAssignBatchID().
            if (appController.getUpdateAssignBatchName() != null) {

                if (appController.getLoginUserParity().equals("")) {
                    appController.setLoginUserParity("N");
                }

                params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));

                params.put("academicId", appController.getEditAssignmentCUrrentAcademicId());
                params.put("batchId", appController.getUpdateAssignBatchID());

                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                params.put("parityType", appController.getLoginUserParity());
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("searchKey", "");

                // Same reply handling as the other branches.
                new PostCallWSTask(StudentResultSectionActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String result) throws JSONException {
                        try {
                            JSONObject jsonObject_section = new JSONObject(result);
                            JSONArray jsonArr_Section = jsonObject_section.getJSONArray("GetSectionList");
                            JSONObject jsonObject_ec = jsonArr_Section.getJSONObject(0);
                            String StstusCode_ECList = jsonObject_ec.getString("StatusCode");
                            if (StstusCode_ECList.equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_section_list.setVisibility(View.VISIBLE);
                                linear_search.setVisibility(View.VISIBLE);

                                array_Section_Spinner = new ArrayList<StudentCertiSectionSpinnerPOJO>();
                                for (int i = 1; i < jsonArr_Section.length(); i++) {
                                    JSONObject jsonObject_section_coll = jsonArr_Section.getJSONObject(i);
                                    StudentCertiSectionSpinnerPOJO studentCertiSectionSpinnerPOJO = new StudentCertiSectionSpinnerPOJO();
                                    studentCertiSectionSpinnerPOJO.setSectionId(jsonObject_section_coll.getString("SECTIONID"));
                                    studentCertiSectionSpinnerPOJO.setSectionName(jsonObject_section_coll.getString("SECTIONNAME"));


                                    array_Section_Spinner.add(studentCertiSectionSpinnerPOJO);


                                }

                                studentCertiSectionSpinnerAdapter = new StudentCertiSectionSpinnerAdapter(StudentResultSectionActivity.this, array_Section_Spinner);
                                listView_section_list.setAdapter(studentCertiSectionSpinnerAdapter);

                            } else {
                                no_data.setVisibility(View.VISIBLE);
                                listView_section_list.setVisibility(View.GONE);
                                linear_search.setVisibility(View.GONE);
                                String mgs = jsonArr_Section.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(StudentResultSectionActivity.this, mgs, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }).execute("https://erp-service.example/services/CommonData.asmx/GetSectionList");
            } else {
                // Same no-batch handling as the other modes: search box hidden and a toast shown.
                linear_search.setVisibility(View.GONE);
                Toast.makeText(StudentResultSectionActivity.this, "Please Select Batch", Toast.LENGTH_SHORT).show();
            }
        }
        // A row click copies the tapped section's id and name into the setters for the current
        // mode and then finishes. With a flag matching none of the five names, nothing is stored
        // and the screen stays open.
        listView_section_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (appController.getExamSectionFlag().equals("StudentResult")) {
                    // The position from the ListView indexes array_Section_Spinner directly. For
                    // example, tapping the second row stores the SECTIONID found at list index 1,
                    // which came from JSON index 2.
                    appController.setStudentResult_sectionID(array_Section_Spinner.get(position).getSectionId());
                    appController.setStudentResult_sectionNAme(array_Section_Spinner.get(position).getSectionName());
                    // finish() is called only after both values are stored, so the id and the name
                    // are set together before this screen closes.
                    finish();
                } else if (appController.getExamSectionFlag().equals("RegenrateExam")) {
                    // RegenrateExam selections go to the regenerate-exam setters and to no other
                    // mode's fields.
                    appController.setRegerateExamSectionID(array_Section_Spinner.get(position).getSectionId());
                    appController.setRegenerateExamSectionNAme(array_Section_Spinner.get(position).getSectionName());
                    finish();
                } else if (appController.getExamSectionFlag().equals("ManageAssignment")) {
                    // ManageAssignment selections go to the assignment section setters.
                    appController.setAssignmentSectionID(array_Section_Spinner.get(position).getSectionId());
                    appController.setAssignmentSectionName(array_Section_Spinner.get(position).getSectionName());
                    finish();

                } else if (appController.getExamSectionFlag().equals("CreateAssignment")) {
                    // CreateAssignment selections go to the create-assignment section setters.
                    appController.setCreateAssignmentSectionID(array_Section_Spinner.get(position).getSectionId());
                    appController.setCreateAssignmentSectionNAme(array_Section_Spinner.get(position).getSectionName());
                    finish();

                } else if (appController.getExamSectionFlag().equals("EditAssignment")) {
                    // EditAssignment selections go to the update-assignment section setters,
                    // paired with the update batch values used for gating and for the request
                    // above.
                    appController.setUpdateAssignSectionID(array_Section_Spinner.get(position).getSectionId());
                    appController.setUpdateAssignSectionName(array_Section_Spinner.get(position).getSectionName());
                    finish();

                }
            }
        });


    }


}
