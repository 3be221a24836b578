/*
 * Shows a searchable list of sections and stores the one the user taps on the shared application
 * object before closing. On create it first asks the server for the active academic year, and only
 * inside that reply does it request the section list, so the year id is set before the first
 * section request is built. The mode string read from the application object picks the request:
 * "Student" and "0" send year, batch, role and parity to one service and read its "GetSectionList"
 * array, while "Lecture" sends batch and parity to another service and reads
 * "StudentAttendanceInformation". Each edit of the search box repeats the chosen request with the
 * typed text as search key, rebuilding the list and adapter from the reply.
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
 * All requests and replies are handled inline in anonymous listeners inside onCreate; the fields
 * below carry state between those listeners, since the academic year, the list rows and the
 * request map are read by listeners that run later, on typing and on tap.
 */
public class StudentAttendanceSectionActivity extends AppCompatActivity {

    /**
     * Application-wide object cast from the application context; it supplies the mode flag, batch
     * id and parity read here and receives the chosen section id and name.
     */
    AppController appController;
    SharedPreferences sharedpreferences;
    /**
     * Request parameter map, replaced with a new HashMap before each call rather than cleared, so
     * a map already handed to an earlier request is not changed by this code when the next one is
     * built.
     */
    Map<String, String> params;
    /**
     * current_academicID stays null until the academic-year reply succeeds and is sent as
     * academicId by the "Student" and "0" requests; Flag is the mode and is never null after
     * onCreate because a null from the application object becomes "0".
     */
    String current_academicID,current_academicName,Flag;
    StudentCertiSectionSpinnerAdapter studentCertiSectionSpinnerAdapter;
    /**
     * Rows behind the list currently shown; the item click listener indexes into it by position,
     * and each successful reply replaces it with a new list.
     */
    ArrayList<StudentCertiSectionSpinnerPOJO> array_Section_Spinner;
    ListView listView_section_list;
    EditText edt_search_by_name;
    TextView no_data;
    /**
     * Container of the search box, made visible by a successful first section load and hidden when
     * that load fails or, in the modes that check it, no batch is set.
     */
    LinearLayout linear_search;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_attendance_section);

        // The semi-bold face is the one kept in a variable; it is applied to the search box and
        // the empty-state text below.
        Typeface tfSemiBold = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");
        // Login details (entity, branch, role, employee) come from this preferences file; the int
        // keys default to 0 and the employee id to an empty string when absent, and those defaults
        // are sent as they are.
        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController)getApplicationContext();
        Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");

        // A null mode becomes "0", which runs the same request as "Student" but without the batch
        // check on first load; any value other than "Student", "Lecture" or "0" matches no branch
        // below, so no section request is sent and the list stays empty.
        if (appController.getFlagLectureAttendance()!=null){
            Flag=appController.getFlagLectureAttendance();
        }else {
            Flag="0";
        }


        //Set Font
        linear_search=(LinearLayout)findViewById(R.id.linear_search);
        edt_search_by_name=(EditText)findViewById(R.id.edt_search_by_name);
        no_data=(TextView)findViewById(R.id.no_data);
        listView_section_list=(ListView)findViewById(R.id.listView_section_list);
        edt_search_by_name.setTypeface(tfSemiBold);
        no_data.setTypeface(tfSemiBold);

        // The toolbar title comes from a preference stored under the DYNAMICLABEL resource key,
        // and is an empty string when that key is absent.
        String dynamicLabel = String.valueOf(sharedpreferences.getString(getString(R.string.DYNAMICLABEL), ""));
        //Tool Bar
        TextView txt_toolbar=(TextView)findViewById(R.id.txt_toolbar);
        txt_toolbar.setText(dynamicLabel);
        ImageView btn_back=(ImageView)findViewById(R.id.btn_back);
        // Back only finishes the activity, leaving the section id and name on the application
        // object as they were.
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Every text change, including deletions and clearing the box, sends a fresh request with
        // the full current text; typing five letters sends five requests, each rebuilding the list
        // when its reply is handled.
        edt_search_by_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Student mode sends the same parameters as the first load, with the typed text as
                // the search key and the batch id taken as the application object holds it.
                if (Flag.equals("Student")){
                    // An empty parity on the application object is replaced with "N" and stored
                    // back, so every later read of it in this screen gets "N".
                    if (appController.getLoginUserParity().equals("")){
                        appController.setLoginUserParity("N");
                    }
                    params = new HashMap<>();
                    // Integers from preferences go out as decimal strings, e.g. a stored entity id
                    // of 12 is sent as "12".
                    params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                    params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                    // Holds whatever the academic-year reply set, null until that reply succeeds.
                    params.put("academicId", current_academicID);
                    params.put("batchId",appController.getStudentAttendanceBatchId());
                    params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                    params.put("parityType", appController.getLoginUserParity());
                    params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                    // The raw box text is sent untrimmed; an empty box sends an empty key, the
                    // same as the first load.
                    params.put("searchKey", edt_search_by_name.getText().toString());

                    // The listener receives the raw response body; a malformed body or missing key
                    // throws inside the try below and is only printed.
                    new PostCallWSTask(StudentAttendanceSectionActivity.this, params, new GetJSONListener() {
                        @Override
                        public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                            try {
                                JSONObject JResult = new JSONObject(jsonFromNet);
                                // The array under this key has a status row at index 0 and the
                                // data rows after it.
                                JSONArray jArray = JResult.getJSONArray("GetSectionList");
                                // Row 0 carries StatusCode and, on failure, DisplayMessage; only
                                // the exact string "200" counts as success.
                                String StatusCode=jArray.getJSONObject(0).getString("StatusCode");
                                if (StatusCode.equals("200")){
                                    no_data.setVisibility(View.GONE);
                                    listView_section_list.setVisibility(View.VISIBLE);
                                    array_Section_Spinner = new ArrayList<>();
                                    // Starts at 1 to skip the status row; data row i lands at list
                                    // position i - 1. Example: an array of length 4 puts rows 1,
                                    // 2, 3 at positions 0, 1, 2, and a length of 1 gives an empty
                                    // list with the list view still visible.
                                    for (int i = 1; i < jArray.length(); i++) {
                                        JSONObject JO = jArray.getJSONObject(i);
                                        StudentCertiSectionSpinnerPOJO SpinnerPOJO=new StudentCertiSectionSpinnerPOJO();
                                        SpinnerPOJO.setSectionId(JO.getString("SECTIONID"));
                                        SpinnerPOJO.setSectionName(JO.getString("SECTIONNAME"));
                                        // Adding at i - 1 appends here, since positions fill in
                                        // order from 0.
                                        array_Section_Spinner.add(i - 1, SpinnerPOJO);
                                    }
                                    // A new adapter over the new list is set each time rather than
                                    // updating the old one, so the rows shown and
                                    // array_Section_Spinner are the same list when the click
                                    // listener reads it.
                                    studentCertiSectionSpinnerAdapter = new StudentCertiSectionSpinnerAdapter(StudentAttendanceSectionActivity.this,array_Section_Spinner);
                                    listView_section_list.setAdapter(studentCertiSectionSpinnerAdapter);
                                }else{
                                    // Any non-200 status swaps the list for the empty-state text
                                    // and toasts the server's message; array_Section_Spinner keeps
                                    // its previous rows while the list view is hidden.
                                    no_data.setVisibility(View.VISIBLE);
                                    listView_section_list.setVisibility(View.GONE);
                                    // DisplayMessage is read only on failure; if row 0 lacks it,
                                    // the catch below takes the error after the views have already
                                    // been switched.
                                    String DisplayMessage=jArray.getJSONObject(0).getString("DisplayMessage");
                                    Toast.makeText(StudentAttendanceSectionActivity.this, DisplayMessage, Toast.LENGTH_SHORT).show();
                                }


                            }
                            catch (Exception e){
                                // Failures are only logged; no message is shown to the user.
                                e.printStackTrace();
                            }
                        }
                    }).execute("https://erp-services.example/services/CommonData.asmx/GetSectionList");

                }else if (Flag.equals("Lecture")){
                    // Lecture mode searches only when a batch id is set; with none, typing sends
                    // nothing.
                    if (appController.getStudentAttendanceBatchId()!=null){
                        if (appController.getLoginUserParity().equals("")){
                            appController.setLoginUserParity("N");
                        }
                        params = new HashMap<>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        // This service takes no academic year or role, and the parity field is
                        // named isparitytype rather than parityType.
                        params.put("batchId",appController.getStudentAttendanceBatchId());
                        params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                        params.put("isparitytype", appController.getLoginUserParity());
                        params.put("searchKey", edt_search_by_name.getText().toString());

                        // Reply handling matches the Student branch, but rows are read from the
                        // StudentAttendanceInformation array.
                        new PostCallWSTask(StudentAttendanceSectionActivity.this, params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                try {
                                    JSONObject JResult = new JSONObject(jsonFromNet);
                                    JSONArray jArray = JResult.getJSONArray("StudentAttendanceInformation");
                                    String StatusCode=jArray.getJSONObject(0).getString("StatusCode");
                                    if (StatusCode.equals("200")){
                                        no_data.setVisibility(View.GONE);
                                        listView_section_list.setVisibility(View.VISIBLE);
                                        array_Section_Spinner = new ArrayList<>();
                                        for (int i = 1; i < jArray.length(); i++) {
                                            JSONObject JO = jArray.getJSONObject(i);
                                            StudentCertiSectionSpinnerPOJO SpinnerPOJO=new StudentCertiSectionSpinnerPOJO();
                                            SpinnerPOJO.setSectionId(JO.getString("SECTIONID"));
                                            SpinnerPOJO.setSectionName(JO.getString("SECTIONNAME"));
                                            array_Section_Spinner.add(i - 1, SpinnerPOJO);
                                        }
                                        studentCertiSectionSpinnerAdapter = new StudentCertiSectionSpinnerAdapter(StudentAttendanceSectionActivity.this,array_Section_Spinner);
                                        listView_section_list.setAdapter(studentCertiSectionSpinnerAdapter);
                                    }else{
                                        no_data.setVisibility(View.VISIBLE);
                                        listView_section_list.setVisibility(View.GONE);
                                        String DisplayMessage=jArray.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(StudentAttendanceSectionActivity.this, DisplayMessage, Toast.LENGTH_SHORT).show();
                                    }


                                }
                                catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                        }).execute("https://erp-services.example/services/ManageStudentAttendanceService.asmx/FillSectionList");

                    }
                }else if (Flag.equals("0")){
                    // Mode "0" builds the same request as Student mode and parses the same reply.
                    if (appController.getLoginUserParity().equals("")){
                        appController.setLoginUserParity("N");
                    }
                    params = new HashMap<>();
                    params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                    params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                    params.put("academicId", current_academicID);
                    params.put("batchId",appController.getStudentAttendanceBatchId());
                    params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                    params.put("parityType", appController.getLoginUserParity());
                    params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                    params.put("searchKey", edt_search_by_name.getText().toString());

                    new PostCallWSTask(StudentAttendanceSectionActivity.this, params, new GetJSONListener() {
                        @Override
                        public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                            try {
                                JSONObject JResult = new JSONObject(jsonFromNet);
                                JSONArray jArray = JResult.getJSONArray("GetSectionList");
                                String StatusCode=jArray.getJSONObject(0).getString("StatusCode");
                                if (StatusCode.equals("200")){
                                    no_data.setVisibility(View.GONE);
                                    listView_section_list.setVisibility(View.VISIBLE);
                                    array_Section_Spinner = new ArrayList<>();
                                    for (int i = 1; i < jArray.length(); i++) {
                                        JSONObject JO = jArray.getJSONObject(i);
                                        StudentCertiSectionSpinnerPOJO SpinnerPOJO=new StudentCertiSectionSpinnerPOJO();
                                        SpinnerPOJO.setSectionId(JO.getString("SECTIONID"));
                                        SpinnerPOJO.setSectionName(JO.getString("SECTIONNAME"));
                                        array_Section_Spinner.add(i - 1, SpinnerPOJO);
                                    }
                                    studentCertiSectionSpinnerAdapter = new StudentCertiSectionSpinnerAdapter(StudentAttendanceSectionActivity.this,array_Section_Spinner);
                                    listView_section_list.setAdapter(studentCertiSectionSpinnerAdapter);
                                }else{
                                    no_data.setVisibility(View.VISIBLE);
                                    listView_section_list.setVisibility(View.GONE);
                                    String DisplayMessage=jArray.getJSONObject(0).getString("DisplayMessage");
                                    Toast.makeText(StudentAttendanceSectionActivity.this, DisplayMessage, Toast.LENGTH_SHORT).show();
                                }


                            }
                            catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }).execute("https://erp-services.example/services/CommonData.asmx/GetSectionList");
                }
            }
        });

        // First call: the active academic year, asked for with only the entity and branch ids.
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));

        // Every request that fills the list on open is chained inside this callback, so
        // current_academicID is set before any section request is built.
        new PostCallWSTask(StudentAttendanceSectionActivity.this, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject JResult = new JSONObject(jsonFromNet);
                    // Rows come under ManageJobInformation, again with the status at index 0.
                    JSONArray jArray = JResult.getJSONArray("ManageJobInformation");
                    String StatusCode=jArray.getJSONObject(0).getString("StatusCode");
                    if (StatusCode.equals("200")){

                        // Only row 1 is used as the current year and further rows are ignored; a
                        // 200 reply with no row 1 makes getJSONObject throw here, which is caught
                        // below, so no section request is sent.
                        current_academicID=jArray.getJSONObject(1).getString("ACADEMICID");
                        current_academicName=jArray.getJSONObject(1).getString("ACADEMICNAME");

                        // From here the mode picks the initial section request, which matches the
                        // search requests except that the search key is empty and the search bar
                        // visibility is also set.
                        if (Flag.equals("Student")){

                            // Without a batch id Student mode sends no request, hides the search
                            // bar and asks the user to pick a batch.
                            if (appController.getStudentAttendanceBatchId()!=null){
                                if (appController.getLoginUserParity().equals("")){
                                    appController.setLoginUserParity("N");
                                }
                                params = new HashMap<>();
                                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                                params.put("academicId", current_academicID);
                                params.put("batchId",appController.getStudentAttendanceBatchId());
                                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                                params.put("parityType", appController.getLoginUserParity());
                                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                                // An empty search key asks for the full, unfiltered list.
                                params.put("searchKey", "");

                                new PostCallWSTask(StudentAttendanceSectionActivity.this, params, new GetJSONListener() {
                                    @Override
                                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                        try {
                                            JSONObject JResult = new JSONObject(jsonFromNet);
                                            JSONArray jArray = JResult.getJSONArray("GetSectionList");
                                            String StatusCode=jArray.getJSONObject(0).getString("StatusCode");
                                            if (StatusCode.equals("200")){
                                                no_data.setVisibility(View.GONE);
                                                listView_section_list.setVisibility(View.VISIBLE);
                                                // Only a successful first load shows the search bar.
                                                linear_search.setVisibility(View.VISIBLE);
                                                array_Section_Spinner = new ArrayList<>();
                                                for (int i = 1; i < jArray.length(); i++) {
                                                    JSONObject JO = jArray.getJSONObject(i);
                                                    StudentCertiSectionSpinnerPOJO SpinnerPOJO=new StudentCertiSectionSpinnerPOJO();
                                                    SpinnerPOJO.setSectionId(JO.getString("SECTIONID"));
                                                    SpinnerPOJO.setSectionName(JO.getString("SECTIONNAME"));
                                                    array_Section_Spinner.add(i - 1, SpinnerPOJO);
                                                }
                                                studentCertiSectionSpinnerAdapter = new StudentCertiSectionSpinnerAdapter(StudentAttendanceSectionActivity.this,array_Section_Spinner);
                                                listView_section_list.setAdapter(studentCertiSectionSpinnerAdapter);
                                            }else{
                                                no_data.setVisibility(View.VISIBLE);
                                                listView_section_list.setVisibility(View.GONE);
                                                // On failure the search bar is hidden as well;
                                                // nothing else in this screen shows it again.
                                                linear_search.setVisibility(View.GONE);
                                                String DisplayMessage=jArray.getJSONObject(0).getString("DisplayMessage");
                                                Toast.makeText(StudentAttendanceSectionActivity.this, DisplayMessage, Toast.LENGTH_SHORT).show();
                                            }


                                        }
                                        catch (Exception e){
                                            e.printStackTrace();
                                        }
                                    }
                                }).execute("https://erp-services.example/services/CommonData.asmx/GetSectionList");

                            }else {
                                // This toast text is fixed here, not taken from the server.
                                linear_search.setVisibility(View.GONE);
                                Toast.makeText(StudentAttendanceSectionActivity.this, "Please Select Batch", Toast.LENGTH_SHORT).show();
                            }

                        }else if (Flag.equals("Lecture")){
                            // Lecture mode also needs a batch id before its first load.
                            if (appController.getStudentAttendanceBatchId()!=null){
                                if (appController.getLoginUserParity().equals("")){
                                    appController.setLoginUserParity("N");
                                }
                                params = new HashMap<>();
                                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                                params.put("batchId",appController.getStudentAttendanceBatchId());
                                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                                params.put("isparitytype", appController.getLoginUserParity());
                                params.put("searchKey", "");

                                // Reads StudentAttendanceInformation, the same key the Lecture
                                // search reads.
                                new PostCallWSTask(StudentAttendanceSectionActivity.this, params, new GetJSONListener() {
                                    @Override
                                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                        try {
                                            JSONObject JResult = new JSONObject(jsonFromNet);
                                            JSONArray jArray = JResult.getJSONArray("StudentAttendanceInformation");
                                            String StatusCode=jArray.getJSONObject(0).getString("StatusCode");
                                            if (StatusCode.equals("200")){
                                                no_data.setVisibility(View.GONE);
                                                listView_section_list.setVisibility(View.VISIBLE);
                                                linear_search.setVisibility(View.VISIBLE);
                                                array_Section_Spinner = new ArrayList<>();
                                                for (int i = 1; i < jArray.length(); i++) {
                                                    JSONObject JO = jArray.getJSONObject(i);
                                                    StudentCertiSectionSpinnerPOJO SpinnerPOJO=new StudentCertiSectionSpinnerPOJO();
                                                    SpinnerPOJO.setSectionId(JO.getString("SECTIONID"));
                                                    SpinnerPOJO.setSectionName(JO.getString("SECTIONNAME"));
                                                    array_Section_Spinner.add(i - 1, SpinnerPOJO);
                                                }
                                                studentCertiSectionSpinnerAdapter = new StudentCertiSectionSpinnerAdapter(StudentAttendanceSectionActivity.this,array_Section_Spinner);
                                                listView_section_list.setAdapter(studentCertiSectionSpinnerAdapter);
                                            }else{
                                                no_data.setVisibility(View.VISIBLE);
                                                listView_section_list.setVisibility(View.GONE);
                                                linear_search.setVisibility(View.GONE);
                                                String DisplayMessage=jArray.getJSONObject(0).getString("DisplayMessage");
                                                Toast.makeText(StudentAttendanceSectionActivity.this, DisplayMessage, Toast.LENGTH_SHORT).show();
                                            }


                                        }
                                        catch (Exception e){
                                            e.printStackTrace();
                                        }
                                    }
                                }).execute("https://erp-services.example/services/ManageStudentAttendanceService.asmx/FillSectionList");

                            }else {
                                linear_search.setVisibility(View.GONE);
                                Toast.makeText(StudentAttendanceSectionActivity.this, "Please Select Batch", Toast.LENGTH_SHORT).show();
                            }

                        }else if (Flag.equals("0")){
                            // Mode "0" loads without checking the batch id, sending whatever the
                            // application object holds.
                            if (appController.getLoginUserParity().equals("")){
                                appController.setLoginUserParity("N");
                            }
                            params = new HashMap<>();
                            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                            params.put("academicId", current_academicID);
                            params.put("batchId",appController.getStudentAttendanceBatchId());
                            params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                            params.put("parityType", appController.getLoginUserParity());
                            params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                            params.put("searchKey", "");

                            new PostCallWSTask(StudentAttendanceSectionActivity.this, params, new GetJSONListener() {
                                @Override
                                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                    try {
                                        JSONObject JResult = new JSONObject(jsonFromNet);
                                        JSONArray jArray = JResult.getJSONArray("GetSectionList");
                                        String StatusCode=jArray.getJSONObject(0).getString("StatusCode");
                                        if (StatusCode.equals("200")){
                                            no_data.setVisibility(View.GONE);
                                            listView_section_list.setVisibility(View.VISIBLE);
                                            linear_search.setVisibility(View.VISIBLE);
                                            array_Section_Spinner = new ArrayList<>();
                                            for (int i = 1; i < jArray.length(); i++) {
                                                JSONObject JO = jArray.getJSONObject(i);
                                                StudentCertiSectionSpinnerPOJO SpinnerPOJO=new StudentCertiSectionSpinnerPOJO();
                                                SpinnerPOJO.setSectionId(JO.getString("SECTIONID"));
                                                SpinnerPOJO.setSectionName(JO.getString("SECTIONNAME"));
                                                array_Section_Spinner.add(i - 1, SpinnerPOJO);
                                            }
                                            studentCertiSectionSpinnerAdapter = new StudentCertiSectionSpinnerAdapter(StudentAttendanceSectionActivity.this,array_Section_Spinner);
                                            listView_section_list.setAdapter(studentCertiSectionSpinnerAdapter);
                                        }else{
                                            no_data.setVisibility(View.VISIBLE);
                                            listView_section_list.setVisibility(View.GONE);
                                            linear_search.setVisibility(View.GONE);
                                            String DisplayMessage=jArray.getJSONObject(0).getString("DisplayMessage");
                                            Toast.makeText(StudentAttendanceSectionActivity.this, DisplayMessage, Toast.LENGTH_SHORT).show();
                                        }


                                    }
                                    catch (Exception e){
                                        e.printStackTrace();
                                    }
                                }
                            }).execute("https://erp-services.example/services/CommonData.asmx/GetSectionList");
                        }


                    }else {
                        // A non-200 academic-year status only shows the server message; no section
                        // request is made here and the search bar visibility is left as the layout
                        // set it.
                        String DisplayMessage=jArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(StudentAttendanceSectionActivity.this, DisplayMessage, Toast.LENGTH_SHORT).show();
                    }

                }
                catch (Exception e){
                    // Parse failures on this call are only logged, which likewise leaves the
                    // screen without a section list.
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-services.example/services/ManageJobsService.asmx/GetActiveAcademicYearList");

        // Positions map straight into array_Section_Spinner because the adapter in use was built
        // over that same list.
        listView_section_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The chosen section is passed on through the application object; no result is set
                // on the activity itself.
                appController.setStudentAttendanceSectionId(array_Section_Spinner.get(position).getSectionId());
                appController.setStudentAttendanceSectionName(array_Section_Spinner.get(position).getSectionName());

                // Closing right after storing means one tap both selects and leaves; the search
                // text and list are discarded with the activity.
                finish();
            }
        });
    }
}
