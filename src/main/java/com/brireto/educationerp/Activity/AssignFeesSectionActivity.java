/*
 * Lets the user pick a class section from a list fetched from a web service, then stores the
 * choice in the shared AppController and closes. onCreate reads a mode string from AppController
 * to decide which academic ID to send. It posts the login details from SharedPreferences, plus the
 * batch and parity values, to the section-list service through PostCallWSTask, and fills the
 * ListView from the reply. A TextWatcher on the search box sends the same request again with the
 * typed text as searchKey, and the list is replaced after every edit. Tapping a row writes that
 * section's ID and name back to AppController, which is the only way this screen passes a result
 * back.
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
 * All six request blocks have the same shape: default the parity to N, build a fresh parameter
 * map, post it, then read a reply whose array slot 0 holds the status and whose later slots hold
 * sections. The three modes differ in which AppController getter supplies academicId, in whether
 * the batch is checked before sending, and in what happens to the search bar afterwards.
 */
public class AssignFeesSectionActivity extends AppCompatActivity {

    /**
     * Application-wide object, obtained by casting getApplicationContext(). It holds the mode
     * flag, the academic and batch IDs chosen earlier, and the parity setting, and it receives the
     * chosen section when a row is tapped.
     */
    AppController appController;
    /**
     * The private EducationERP preferences, read for the toolbar label and for the login entity,
     * branch, role and employee IDs.
     */
    SharedPreferences sharedpreferences;

    String current_academicID;
    String current_academicName;

    /**
     * Sections parsed from the latest successful reply; it stays null until one arrives. Row
     * positions in the ListView index straight into this list, so it must only be replaced
     * together with the adapter, as each success handler does.
     */
    ArrayList<StudentCertiSectionSpinnerPOJO> array_Section_Spinner;
    /**
     * Adapter over array_Section_Spinner; a new one is built for every successful reply instead of
     * updating the old one.
     */
    StudentCertiSectionSpinnerAdapter studentCertiSectionSpinnerAdapter;
    /**
     * Request parameters. A new map is assigned before each request, so a map already passed to an
     * earlier PostCallWSTask is not changed by later puts.
     */
    Map<String, String> params;

    ListView listView_section_list;
    /**
     * Empty-state label, shown in place of the list whenever the service reports a status other
     * than 200.
     */
    TextView no_data;
    EditText edt_search_by_name;
    /**
     * Wrapper around the search box; hidden when the first load fails or when the fees or hostel
     * flow has no batch ID.
     */
    LinearLayout linear_search;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assign_fees_section);

        // Only this typeface is applied, to the search box and the empty-state label.
        final Typeface font = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");
        // All login values below are read from this file on every request rather than cached in
        // fields.
        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // The cast requires the app's application class to be AppController; otherwise a
        // ClassCastException is thrown here and the screen never builds.
        appController = (AppController) getApplicationContext();
        Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");

        linear_search = (LinearLayout) findViewById(R.id.linear_search);
        edt_search_by_name = (EditText) findViewById(R.id.edt_search_by_name);
        edt_search_by_name.setTypeface(font);
        no_data = (TextView) findViewById(R.id.no_data);
        no_data.setTypeface(font);
        listView_section_list = (ListView) findViewById(R.id.listView_section_list);

        // Accessing the Dynamic Label
        String DYNAMICLABEL = String.valueOf(sharedpreferences.getString(getString(R.string.DYNAMICLABEL),""));
        TextView txt_toolbar = (TextView) findViewById(R.id.txt_toolbar);
        // When the label key is missing, the default empty string leaves the toolbar title blank.
        txt_toolbar.setText(DYNAMICLABEL);

        ImageView btn_back = (ImageView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without touching AppController, so any section stored there earlier is
                // kept.
                finish();
            }
        });

        // Reload the section list whenever the search text changes
        edt_search_by_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, deletions included, and sends one request per edit.
                // Clearing the box sends an empty searchKey, the same as the first load. This mode
                // check mirrors the one in onCreate, and a mode that matches none of the branches
                // sends nothing.
                if (appController.getAcademicFlagSelection().equals("Fees") || appController.getAcademicFlagSelection().equals("FromAssign")) {


                    // An empty parity is replaced by N before use. The new value is stored in
                    // AppController, so later reads there also see N.
                    if (appController.getLoginUserParity().equals("")) {

                        appController.setLoginUserParity("N");
                    }

                    params = new HashMap<String, String>();
                    // Integer preferences default to 0 when the key is missing, so the service
                    // receives the string "0" rather than no value.
                    params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));  // Get entity ID
                    params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));  // Get branch ID
                    // Fees and FromAssign both take the academic ID from the fee-assignment path.
                    params.put("academicId", appController.getAssignFeesAcademicId());  // Get current academic ID
                    // In all three modes the batch comes from the fee-assignment batch ID; the
                    // search path sends it without a null check.
                    params.put("batchId", appController.getAssignFeesBatchId());
                    params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));  // Get role ID
                    params.put("parityType", appController.getLoginUserParity());  // Get parity(Y or N)
                    params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                    // The box text is sent exactly as typed, with no trimming, so a trailing space
                    // is part of the key.
                    params.put("searchKey", edt_search_by_name.getText().toString());

                    // Each edit starts its own request. Whichever reply is handled last decides
                    // what the list shows, because every success handler puts in a new list and a
                    // new adapter.
                    new PostCallWSTask(AssignFeesSectionActivity.this, params, new GetJSONListener() {
                        @Override
                        public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                            try {
                                JSONObject obj = new JSONObject(jsonFromNet);
                                // The reply is an object whose GetSectionList array holds a status
                                // record in slot 0. A missing key or an empty array makes these
                                // calls throw, and the catch below absorbs it.
                                JSONArray array = obj.getJSONArray("GetSectionList");
                                String StatusCode = array.getJSONObject(0).getString("StatusCode");

                                // Any status other than the exact string 200 counts as failure.
                                if (StatusCode.equals("200")) {
                                    no_data.setVisibility(View.GONE);
                                    listView_section_list.setVisibility(View.VISIBLE);
                                    // A new list is built instead of clearing the old one, so the
                                    // adapter still attached keeps its own data until it is
                                    // replaced below.
                                    array_Section_Spinner = new ArrayList<StudentCertiSectionSpinnerPOJO>();
                                    // Starts at 1 to skip the status record. For an array of
                                    // length 3, slots 1 and 2 become list positions 0 and 1.
                                    for (int i = 1; i < array.length(); i++) {
                                        JSONObject finalObject = array.getJSONObject(i);
                                        StudentCertiSectionSpinnerPOJO pojo = new StudentCertiSectionSpinnerPOJO();
                                        pojo.setSectionId(finalObject.getString("SECTIONID"));
                                        pojo.setSectionName(finalObject.getString("SECTIONNAME"));
                                        array_Section_Spinner.add(pojo);
                                    }

                                    // Attaching a new adapter resets the view to the new results
                                    // and keeps positions in step with array_Section_Spinner.
                                    studentCertiSectionSpinnerAdapter = new StudentCertiSectionSpinnerAdapter(AssignFeesSectionActivity.this, array_Section_Spinner);
                                    listView_section_list.setAdapter(studentCertiSectionSpinnerAdapter);

                                } else {
                                    // In the search path a failure leaves the search bar visible,
                                    // so the user can change the text and try again; only the list
                                    // is replaced by the empty-state label.
                                    no_data.setVisibility(View.VISIBLE);
                                    listView_section_list.setVisibility(View.GONE);
                                    // DisplayMessage comes from the same status record and is
                                    // shown as a short toast.
                                    String DisplayMessage = array.getJSONObject(0).getString("DisplayMessage");
                                    Toast.makeText(AssignFeesSectionActivity.this, DisplayMessage, Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                // Parse errors are only logged. The list, the label and the search
                                // bar keep whatever state they had before this reply.
                                e.printStackTrace();
                            }
                        }
                    }).execute("https://school-portal.example/services/CommonData.asmx/GetSectionList");
                }
                // Search for Section List
                else if (appController.getAcademicFlagSelection().equals("FromHostelStudent")) {

                    // The hostel search repeats the fees search request, with two differences: the
                    // academic ID source, and the search bar being set visible on success.
                    if (appController.getLoginUserParity().equals("")) {

                        appController.setLoginUserParity("N");
                    }

                    params = new HashMap<String, String>();
                    params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));  // Get entity ID
                    params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));  // Get branch ID
                    // Here the academic ID comes from the hostel student registration flow.
                    params.put("academicId", appController.getHostelStudentRegistrationAcademicId());  // Get current academic ID
                    params.put("batchId", appController.getAssignFeesBatchId());
                    params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));  // Get role ID
                    params.put("parityType", appController.getLoginUserParity());  // Get parity(Y or N)
                    params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                    params.put("searchKey", edt_search_by_name.getText().toString());

                    new PostCallWSTask(AssignFeesSectionActivity.this, params, new GetJSONListener() {
                        @Override
                        public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                            try {
                                JSONObject obj = new JSONObject(jsonFromNet);
                                JSONArray array = obj.getJSONArray("GetSectionList");
                                String StatusCode = array.getJSONObject(0).getString("StatusCode");

                                if (StatusCode.equals("200")) {
                                    no_data.setVisibility(View.GONE);
                                    listView_section_list.setVisibility(View.VISIBLE);
                                    // On success the search bar is set visible, as in the first
                                    // load.
                                    linear_search.setVisibility(View.VISIBLE);
                                    array_Section_Spinner = new ArrayList<StudentCertiSectionSpinnerPOJO>();
                                    for (int i = 1; i < array.length(); i++) {
                                        JSONObject finalObject = array.getJSONObject(i);
                                        StudentCertiSectionSpinnerPOJO pojo = new StudentCertiSectionSpinnerPOJO();
                                        pojo.setSectionId(finalObject.getString("SECTIONID"));
                                        pojo.setSectionName(finalObject.getString("SECTIONNAME"));
                                        array_Section_Spinner.add(pojo);
                                    }

                                    studentCertiSectionSpinnerAdapter = new StudentCertiSectionSpinnerAdapter(AssignFeesSectionActivity.this, array_Section_Spinner);
                                    listView_section_list.setAdapter(studentCertiSectionSpinnerAdapter);

                                } else {
                                    // On failure the search bar stays as it is.
                                    no_data.setVisibility(View.VISIBLE);
                                    listView_section_list.setVisibility(View.GONE);
                                    String DisplayMessage = array.getJSONObject(0).getString("DisplayMessage");
                                    Toast.makeText(AssignFeesSectionActivity.this, DisplayMessage, Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }).execute("https://school-portal.example/services/CommonData.asmx/GetSectionList");

                }


                // Search for Section List
                //Registered Student
                else if (appController.getAcademicFlagSelection().equals("RegisteredStudent")) {

                    // The registered-student search sends the same request, using the
                    // registered-student academic ID.
                    if (appController.getLoginUserParity().equals("")) {

                        appController.setLoginUserParity("N");
                    }

                    params = new HashMap<String, String>();
                    params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));  // Get entity ID
                    params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));  // Get branch ID
                    // The academic ID is taken from the registered-student flow; the batch is
                    // still the fee-assignment batch.
                    params.put("academicId", appController.getRegisteredStudentAcademicId());  // Get current academic ID
                    params.put("batchId", appController.getAssignFeesBatchId());
                    params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));  // Get role ID
                    params.put("parityType", appController.getLoginUserParity());  // Get parity(Y or N)
                    params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                    params.put("searchKey", edt_search_by_name.getText().toString());

                    new PostCallWSTask(AssignFeesSectionActivity.this, params, new GetJSONListener() {
                        @Override
                        public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                            try {
                                JSONObject obj = new JSONObject(jsonFromNet);
                                JSONArray array = obj.getJSONArray("GetSectionList");
                                String StatusCode = array.getJSONObject(0).getString("StatusCode");

                                if (StatusCode.equals("200")) {
                                    no_data.setVisibility(View.GONE);
                                    listView_section_list.setVisibility(View.VISIBLE);
                                    // On success the search bar is set visible, as in the hostel
                                    // branch.
                                    linear_search.setVisibility(View.VISIBLE);
                                    array_Section_Spinner = new ArrayList<StudentCertiSectionSpinnerPOJO>();
                                    for (int i = 1; i < array.length(); i++) {
                                        JSONObject finalObject = array.getJSONObject(i);
                                        StudentCertiSectionSpinnerPOJO pojo = new StudentCertiSectionSpinnerPOJO();
                                        pojo.setSectionId(finalObject.getString("SECTIONID"));
                                        pojo.setSectionName(finalObject.getString("SECTIONNAME"));
                                        array_Section_Spinner.add(pojo);
                                    }

                                    studentCertiSectionSpinnerAdapter = new StudentCertiSectionSpinnerAdapter(AssignFeesSectionActivity.this, array_Section_Spinner);
                                    listView_section_list.setAdapter(studentCertiSectionSpinnerAdapter);

                                } else {
                                    // A failed search replaces the list with the empty-state label
                                    // but leaves the search bar usable.
                                    no_data.setVisibility(View.VISIBLE);
                                    listView_section_list.setVisibility(View.GONE);
                                    String DisplayMessage = array.getJSONObject(0).getString("DisplayMessage");
                                    Toast.makeText(AssignFeesSectionActivity.this, DisplayMessage, Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }).execute("https://school-portal.example/services/CommonData.asmx/GetSectionList");

                }


            }

            // These TextWatcher callbacks are empty. All work happens in afterTextChanged, once
            // the edit has been applied.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });


        // Opened from fees registration
        if (appController.getAcademicFlagSelection().equals("Fees") ||
                appController.getAcademicFlagSelection().equals("FromAssign")) {


            // Without a batch, the fees flow sends nothing, hides search and asks for one. Only
            // null counts as missing; an empty batch ID is still sent.
            if (appController.getAssignFeesBatchId() != null) {

                if (appController.getLoginUserParity().equals("")) {

                    appController.setLoginUserParity("N");
                }

                // First load of the fees flow. The parameters match the search version except that
                // searchKey is empty, so no filter text is sent.
                params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));  // Get entity ID
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));  // Get branch ID
                params.put("academicId", appController.getAssignFeesAcademicId());  // Get current academic ID
                params.put("batchId", appController.getAssignFeesBatchId());
                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));  // Get role ID
                params.put("parityType", appController.getLoginUserParity());  // Get parity(Y or N)
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                // An empty searchKey here gives the same request that clearing the search box
                // sends later.
                params.put("searchKey", "");
                // The reply is handled like the search replies: status in slot 0, sections from
                // slot 1 on.
                new PostCallWSTask(AssignFeesSectionActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject obj = new JSONObject(jsonFromNet);
                            JSONArray array = obj.getJSONArray("GetSectionList");
                            String StatusCode = array.getJSONObject(0).getString("StatusCode");

                            if (StatusCode.equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_section_list.setVisibility(View.VISIBLE);
                                // On a successful first load the search bar is made visible.
                                linear_search.setVisibility(View.VISIBLE);
                                array_Section_Spinner = new ArrayList<StudentCertiSectionSpinnerPOJO>();
                                // Starts at 1 to skip the status record; list position 0 maps to
                                // array slot 1.
                                for (int i = 1; i < array.length(); i++) {
                                    JSONObject finalObject = array.getJSONObject(i);
                                    StudentCertiSectionSpinnerPOJO pojo = new StudentCertiSectionSpinnerPOJO();
                                    pojo.setSectionId(finalObject.getString("SECTIONID"));
                                    pojo.setSectionName(finalObject.getString("SECTIONNAME"));
                                    array_Section_Spinner.add(pojo);
                                }

                                studentCertiSectionSpinnerAdapter = new StudentCertiSectionSpinnerAdapter(AssignFeesSectionActivity.this, array_Section_Spinner);
                                listView_section_list.setAdapter(studentCertiSectionSpinnerAdapter);

                            } else {
                                no_data.setVisibility(View.VISIBLE);
                                listView_section_list.setVisibility(View.GONE);
                                // Unlike the search path, a failed first load also hides the
                                // search bar, leaving only the empty-state label and the toast.
                                linear_search.setVisibility(View.GONE);
                                String DisplayMessage = array.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(AssignFeesSectionActivity.this, DisplayMessage, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://school-portal.example/services/CommonData.asmx/GetSectionList");
            } else {
                // Only the prompt is shown and no request is sent. The list keeps no adapter, so
                // no row can be tapped.
                linear_search.setVisibility(View.GONE);
                Toast.makeText(this, "Please Select Batch"
                        , Toast.LENGTH_SHORT).show();
            }
        }


        // Opened from hostel student registration
        else if (appController.getAcademicFlagSelection().equals("FromHostelStudent")) {


            // The hostel flow checks the fee-assignment batch ID for null, the same value it later
            // sends as batchId.
            if (appController.getAssignFeesBatchId() != null) {

                if (appController.getLoginUserParity().equals("")) {

                    appController.setLoginUserParity("N");
                }

                params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));  // Get entity ID
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));  // Get branch ID
                // The first hostel load takes the academic ID from hostel student registration.
                params.put("academicId", appController.getHostelStudentRegistrationAcademicId());  // Get current academic ID
                params.put("batchId", appController.getAssignFeesBatchId());
                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));  // Get role ID
                params.put("parityType", appController.getLoginUserParity());  // Get parity(Y or N)
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                // Empty searchKey, so no filter text is sent on first load.
                params.put("searchKey", "");
                new PostCallWSTask(AssignFeesSectionActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject obj = new JSONObject(jsonFromNet);
                            JSONArray array = obj.getJSONArray("GetSectionList");
                            String StatusCode = array.getJSONObject(0).getString("StatusCode");

                            if (StatusCode.equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_section_list.setVisibility(View.VISIBLE);
                                // On success the search bar is set visible.
                                linear_search.setVisibility(View.VISIBLE);
                                array_Section_Spinner = new ArrayList<StudentCertiSectionSpinnerPOJO>();
                                for (int i = 1; i < array.length(); i++) {
                                    JSONObject finalObject = array.getJSONObject(i);
                                    StudentCertiSectionSpinnerPOJO pojo = new StudentCertiSectionSpinnerPOJO();
                                    pojo.setSectionId(finalObject.getString("SECTIONID"));
                                    pojo.setSectionName(finalObject.getString("SECTIONNAME"));
                                    array_Section_Spinner.add(pojo);
                                }

                                studentCertiSectionSpinnerAdapter = new StudentCertiSectionSpinnerAdapter(AssignFeesSectionActivity.this, array_Section_Spinner);
                                listView_section_list.setAdapter(studentCertiSectionSpinnerAdapter);

                            } else {
                                no_data.setVisibility(View.VISIBLE);
                                listView_section_list.setVisibility(View.GONE);
                                // On failure the search bar is hidden along with the list, as in
                                // the fees first load.
                                linear_search.setVisibility(View.GONE);
                                String DisplayMessage = array.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(AssignFeesSectionActivity.this, DisplayMessage, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://school-portal.example/services/CommonData.asmx/GetSectionList");
            } else {
                // With no batch the hostel flow sends nothing and shows the same prompt as the
                // fees flow.
                linear_search.setVisibility(View.GONE);
                Toast.makeText(this, "Please Select Batch"
                        , Toast.LENGTH_SHORT).show();
            }
        }

        // Opened from registered students
        else if (appController.getAcademicFlagSelection().equals("RegisteredStudent")) {


            // The registered-student flow posts at once, with no batch check. A null batch ID is
            // put into the HashMap as it is, since HashMap accepts null values.
            if (appController.getLoginUserParity().equals("")) {

                appController.setLoginUserParity("N");
            }

            params = new HashMap<String, String>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));  // Get entity ID
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));  // Get branch ID
            // The academic ID comes from the registered-student flow.
            params.put("academicId", appController.getRegisteredStudentAcademicId());  // Get current academic ID
            params.put("batchId", appController.getAssignFeesBatchId());
            params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));  // Get role ID
            params.put("parityType", appController.getLoginUserParity());  // Get parity(Y or N)
            params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
            // Empty searchKey for the first load, the same as in the other two modes.
            params.put("searchKey", "");
            new PostCallWSTask(AssignFeesSectionActivity.this, params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                    try {
                        JSONObject obj = new JSONObject(jsonFromNet);
                        JSONArray array = obj.getJSONArray("GetSectionList");
                        String StatusCode = array.getJSONObject(0).getString("StatusCode");

                        if (StatusCode.equals("200")) {
                            no_data.setVisibility(View.GONE);
                            listView_section_list.setVisibility(View.VISIBLE);
                            // On success the search bar is set visible.
                            linear_search.setVisibility(View.VISIBLE);
                            array_Section_Spinner = new ArrayList<StudentCertiSectionSpinnerPOJO>();
                            for (int i = 1; i < array.length(); i++) {
                                JSONObject finalObject = array.getJSONObject(i);
                                StudentCertiSectionSpinnerPOJO pojo = new StudentCertiSectionSpinnerPOJO();
                                pojo.setSectionId(finalObject.getString("SECTIONID"));
                                pojo.setSectionName(finalObject.getString("SECTIONNAME"));
                                array_Section_Spinner.add(pojo);
                            }

                            studentCertiSectionSpinnerAdapter = new StudentCertiSectionSpinnerAdapter(AssignFeesSectionActivity.this, array_Section_Spinner);
                            listView_section_list.setAdapter(studentCertiSectionSpinnerAdapter);

                        } else {
                            no_data.setVisibility(View.VISIBLE);
                            listView_section_list.setVisibility(View.GONE);
                            // On failure the search bar is hidden, so only the empty-state label
                            // and the toast remain.
                            linear_search.setVisibility(View.GONE);
                            String DisplayMessage = array.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(AssignFeesSectionActivity.this, DisplayMessage, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).execute("https://school-portal.example/services/CommonData.asmx/GetSectionList");
        }


        // Taps can only come after a successful reply has attached an adapter. That same reply
        // filled array_Section_Spinner, so the position indexes the list behind the visible rows.
        listView_section_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The ID and the display name are both written, for whichever screen reads them
                // from AppController next.
                appController.setAssignFeesSectionId(array_Section_Spinner.get(position).getSectionId());
                appController.setAssignFeesSectionName(array_Section_Spinner.get(position).getSectionName());
                // The activity closes right after storing the pair without calling setResult, so
                // AppController is the only way the choice gets back.
                finish();
            }
        });

    }
}
