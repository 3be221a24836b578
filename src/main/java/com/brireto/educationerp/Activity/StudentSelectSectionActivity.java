/*
 * Lets the user pick a class section from a list fetched from the server and hands the choice back
 * through the shared AppController, whose getStudentSectionFlag() value names the screen that
 * opened this one. On create, that flag picks which academic and batch ids are read from
 * AppController. The login parity is then normalised, a parameter map is built from those ids plus
 * login values held in SharedPreferences, and a PostCallWSTask posts the map to the GetSectionList
 * service. Each edit of the search box repeats the request with the typed text as searchKey, and
 * each successful reply rebuilds array_Section_Spinner and a fresh list adapter. Tapping a row
 * writes that row's section id and name into the AppController setters that match the same flag,
 * then closes the screen, so the flag must stay unchanged between opening and selection.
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
 * The fields are shared by onCreate and its anonymous listeners: the reply handlers replace
 * array_Section_Spinner and the adapter, and the row click handler reads the list back by
 * position, so all three must stay in step.
 */
public class StudentSelectSectionActivity extends AppCompatActivity {
    String current_academicID,current_academicName;
    SharedPreferences sharedpreferences;
    EditText edt_search_by_name;
    LinearLayout linear_search;
    TextView no_data;
    ListView listView_section_list;
    /**
     * Sections from the latest successful reply, in reply order without the leading status
     * element. Row positions in listView_section_list index straight into this list, because the
     * adapter is built from this same object.
     */
    ArrayList<StudentCertiSectionSpinnerPOJO> array_Section_Spinner;
    StudentCertiSectionSpinnerAdapter studentCertiSectionSpinnerAdapter;
    /**
     * Request body for the next call. Every request path assigns a new HashMap here instead of
     * clearing the old one, so a map already handed to a PostCallWSTask is not changed by later
     * requests from this class.
     */
    Map<String, String> params;
    /**
     * Application object used as state shared between screens. It holds the caller flag, the
     * academic and batch ids chosen on earlier screens and the login parity, and it receives the
     * chosen section id and name.
     */
    AppController appController;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_select_section);
        // Only this typeface is applied to views, and only to the search box and the empty-list
        // message.
        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");
        // The request builders read the login entity, branch, role, employee id and parity type
        // from this private preference file. A missing int defaults to 0, so an absent entity id
        // is sent as the string "0".
        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // The cast only succeeds when the manifest declares AppController as the application
        // class; any other Application subclass throws ClassCastException here.
        appController = (AppController) getApplicationContext();
        Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");
        linear_search = (LinearLayout) findViewById(R.id.linear_search);
        edt_search_by_name = (EditText) findViewById(R.id.edt_search_by_name);
        no_data = (TextView) findViewById(R.id.no_data);
        listView_section_list = (ListView) findViewById(R.id.listView_section_list);


        edt_search_by_name.setTypeface(tf);
        no_data.setTypeface(tf);

        // The toolbar title is whatever label was stored under DYNAMICLABEL, or an empty string
        // when nothing was stored.
        String titletxt = String.valueOf(sharedpreferences.getString(getString(R.string.DYNAMICLABEL),""));

        TextView txt_toolbar = (TextView) findViewById(R.id.txt_toolbar);
        txt_toolbar.setText(titletxt);

        ImageView btn_back = (ImageView)findViewById(R.id.btn_back);
        // Back just finishes the screen, so the AppController section fields keep whatever value
        // they held before, and the caller sees no new selection.
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The watcher is registered before the initial load. Nothing in onCreate sets the search
        // text, so it does not fire while the screen is being created.
        edt_search_by_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                Log.e("text change ","*******");
                params = new HashMap<>();
                params.put("entityId",""+sharedpreferences.getInt(getString(R.string.key_login_entityid),0));
                params.put("branchId",""+sharedpreferences.getInt(getString(R.string.key_login_branchid),0));
                Log.e("entityId",""+sharedpreferences.getInt(getString(R.string.key_login_entityid),0));
                Log.e("branchId",""+sharedpreferences.getInt(getString(R.string.key_login_branchid),0));
                    // Seven flag values decide which AppController pair supplies academicId and
                    // batchId. These are separate ifs. With any other flag value both keys are
                    // left out of the map. Unlike the initial load, this path does not check the
                    // batch id for null before sending.
                    if (appController.getStudentSectionFlag().equals("CreateStudent")) {
                        params.put("academicId", appController.getCreateStudentAcademicID());
                        params.put("batchId", appController.getCreateStudentBatchID());
                    }
                    if (appController.getStudentSectionFlag().equals("ManageStudent")) {
                    params.put("academicId", appController.getManage_student_AcademicID());
                    params.put("batchId", appController.getManage_student_batchID());
                        Log.e("academicId",appController.getManage_student_AcademicID());
                        Log.e("batchId",appController.getManage_student_batchID());
                }
                if (appController.getStudentSectionFlag().equals("EditStudentProfile")) {
                    params.put("academicId", appController.getEditStudentProfileAcademicId());
                    params.put("batchId", appController.getUpdate_student_batchID());
                }
                if (appController.getStudentSectionFlag().equals("PromoteStudent")) {
                    params.put("academicId", appController.getPromoteStudent_AcademicID());
                    params.put("batchId", appController.getPromoteStudent_BatchID());
                }
                if (appController.getStudentSectionFlag().equals("ConfirmPRomoteStudent")) {
                    params.put("academicId", appController.getConfirmStudentAcademicID());
                    params.put("batchId", appController.getConfirmStudentBatchID());
                }
                if (appController.getStudentSectionFlag().equals("ExamTimeTable")) {
                    params.put("academicId", appController.getExam_timetable_AcademicID());
                    params.put("batchId", appController.getExam_timetable_BatchID());
                }
                if (appController.getStudentSectionFlag().equals("CreateExamTimeTable")) {
                    params.put("academicId", appController.getCreate_time_activeAcademicID());
                    params.put("batchId", appController.getCreate_Examtimetable_BatchID());
                }
                // Parity is sent as AppController currently holds it, which is the value set by
                // the onCreate branch. The role-based normalisation is not repeated on this path.
                params.put("roleId",""+sharedpreferences.getInt(getString(R.string.key_login_roleid),0));
                params.put("parityType",appController.getLoginUserParity());
                params.put("employeeId",sharedpreferences.getString(getString(R.string.key_login_employeeid),""));
                // searchKey is the whole current text of the box, not just the characters that
                // changed.
                params.put("searchKey",edt_search_by_name.getText().toString());
                Log.e("roleId",""+sharedpreferences.getInt(getString(R.string.key_login_roleid),0));
                Log.e("parityType",appController.getLoginUserParity());
                Log.e("employeeId",sharedpreferences.getString(getString(R.string.key_login_employeeid),""));
                Log.e("searchKey",edt_search_by_name.getText().toString());
                PostCallWSTask getData = new PostCallWSTask(StudentSelectSectionActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String result) throws JSONException {
                        try {
                            // The reply is expected as an object whose GetSectionList array holds
                            // a status element at index 0 (StatusCode, DisplayMessage), followed
                            // by one element per section.
                            JSONObject jsonObject = new JSONObject(result);
                            // The full reply is logged at error level, but only on the search
                            // path.
                            Log.e("response ",jsonObject.toString());
                            JSONArray jsonArray = jsonObject.getJSONArray("GetSectionList");
                            // The status is compared as the exact string "200". Any other value,
                            // such as "201" or "500", goes to the else branch.
                            if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                // The success branch leaves linear_search alone, so the search bar
                                // stays in whatever state the initial load left it.
                                no_data.setVisibility(View.GONE);
                                listView_section_list.setVisibility(View.VISIBLE);

                                array_Section_Spinner = new ArrayList<>();
                                // The loop starts at 1 to skip the status element. A reply of
                                // length 4 yields sections from indices 1, 2 and 3, three rows in
                                // all. A reply of length 1 shows an empty list with no_data
                                // hidden.
                                for (int i=1;i<jsonArray.length();i++){
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                    StudentCertiSectionSpinnerPOJO studentCertiSectionSpinnerPOJO = new StudentCertiSectionSpinnerPOJO();
                                    // getString throws JSONException when SECTIONID or SECTIONNAME
                                    // is missing. That ends the loop and is caught below, so no
                                    // new adapter is set for that reply.
                                    studentCertiSectionSpinnerPOJO.setSectionId(jsonObject1.getString("SECTIONID"));
                                    studentCertiSectionSpinnerPOJO.setSectionName(jsonObject1.getString("SECTIONNAME"));
                                    array_Section_Spinner.add(studentCertiSectionSpinnerPOJO);
                                }
                                // A new adapter is created for each reply instead of updating the
                                // old one. This keeps the adapter's data and array_Section_Spinner
                                // the same object, which the click handler relies on.
                                studentCertiSectionSpinnerAdapter = new StudentCertiSectionSpinnerAdapter(StudentSelectSectionActivity.this,array_Section_Spinner);
                                listView_section_list.setAdapter(studentCertiSectionSpinnerAdapter);

                            }else {
                                // A non-200 status shows no_data, hides the list and toasts the
                                // server's DisplayMessage. The search bar is not hidden on this
                                // path, so the user can keep typing to retry.
                                no_data.setVisibility(View.VISIBLE);
                                listView_section_list.setVisibility(View.GONE);
                                String statuscode = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(StudentSelectSectionActivity.this,statuscode, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                // The search posts to the same service path as every initial load below; only the
                // parameter values differ.
                String url = "https://school-portal.example/services/CommonData.asmx/GetSectionList";
                getData.execute(url);
            }
        });

        // Only the branch whose string equals the flag sends a request, and the comparison is
        // exact. A flag that matches none of the seven strings leaves the list empty with no
        // request and no message.
        if (appController.getStudentSectionFlag().equals("CreateStudent")){
            // Only null is treated as no batch. An empty-string batch id still passes this check
            // and is sent.
            if (appController.getCreateStudentBatchID()!=null){
                // The role id is compared as the string "2". Role 2 always gets parity "N". For
                // any other role, a held parity of "" becomes "N", and a non-empty held parity is
                // replaced by the stored parityType preference, which may itself be "".
                if (!String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid),0)).equals("2")){
                    if (appController.getLoginUserParity().equals("")){
                        appController.setLoginUserParity("N");
                    }else {
                        appController.setLoginUserParity(sharedpreferences.getString(getString(R.string.key_login_parityType), ""));
                    }
                }else {
                    appController.setLoginUserParity("N");
                }

                params = new HashMap<>();
                params.put("entityId", "" + sharedpreferences.getInt(getString(R.string.key_login_entityid), 0));
                params.put("branchId", "" + sharedpreferences.getInt(getString(R.string.key_login_branchid), 0));
                params.put("academicId", appController.getCreateStudentAcademicID());
                params.put("batchId", appController.getCreateStudentBatchID());
                params.put("roleId", "" + sharedpreferences.getInt(getString(R.string.key_login_roleid), 0));
                params.put("parityType", appController.getLoginUserParity());
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                // The initial load sends an empty searchKey, the same request the search box sends
                // once it is cleared.
                params.put("searchKey", "");

                PostCallWSTask getData = new PostCallWSTask(StudentSelectSectionActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String result) throws JSONException {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            JSONArray jsonArray = jsonObject.getJSONArray("GetSectionList");
                            if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_section_list.setVisibility(View.VISIBLE);
                                // The search bar is made visible only by the initial-load success
                                // handlers, including this one.
                                linear_search.setVisibility(View.VISIBLE);

                                // The list is rebuilt from index 1 the same way as in the search
                                // handler, so row positions match array_Section_Spinner.
                                array_Section_Spinner = new ArrayList<>();
                                for (int i = 1; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                    StudentCertiSectionSpinnerPOJO studentCertiSectionSpinnerPOJO = new StudentCertiSectionSpinnerPOJO();
                                    studentCertiSectionSpinnerPOJO.setSectionId(jsonObject1.getString("SECTIONID"));
                                    studentCertiSectionSpinnerPOJO.setSectionName(jsonObject1.getString("SECTIONNAME"));
                                    array_Section_Spinner.add(studentCertiSectionSpinnerPOJO);
                                }
                                studentCertiSectionSpinnerAdapter = new StudentCertiSectionSpinnerAdapter(StudentSelectSectionActivity.this, array_Section_Spinner);
                                listView_section_list.setAdapter(studentCertiSectionSpinnerAdapter);

                            } else {
                                no_data.setVisibility(View.VISIBLE);
                                listView_section_list.setVisibility(View.GONE);
                                // On a failed initial load the search bar is hidden, so the user
                                // cannot send a search request from this screen until it is opened
                                // again.
                                linear_search.setVisibility(View.GONE);
                                // The toast shows the server's own DisplayMessage from the status
                                // element.
                                String statuscode = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(StudentSelectSectionActivity.this, statuscode, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            // Failures are printed only; the list, no_data and search bar keep
                            // their layout defaults.
                            e.printStackTrace();
                        }
                    }
                });
                String url = "https://school-portal.example/services/CommonData.asmx/GetSectionList";
                getData.execute(url);
            }else {
                // Without a batch nothing is requested, and hiding the search bar also keeps the
                // search path from sending a request with a null batch.
                linear_search.setVisibility(View.GONE);
                Toast.makeText(StudentSelectSectionActivity.this,"Please Select Batch", Toast.LENGTH_SHORT).show();
            }
        }
        // ManageStudent follows the same steps as CreateStudent, using the manage-student academic
        // and batch ids. It differs only in how parity is put into the map.
        if (appController.getStudentSectionFlag().equals("ManageStudent")){
            if (appController.getManage_student_batchID()!=null){
                if (!String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid),0)).equals("2")){
                    if (appController.getLoginUserParity().equals("")){
                        appController.setLoginUserParity("N");
                    }else {
                        appController.setLoginUserParity(sharedpreferences.getString(getString(R.string.key_login_parityType), ""));
                    }
                }else {
                    appController.setLoginUserParity("N");
                }

                params = new HashMap<>();
                params.put("entityId", "" + sharedpreferences.getInt(getString(R.string.key_login_entityid), 0));
                params.put("branchId", "" + sharedpreferences.getInt(getString(R.string.key_login_branchid), 0));
                params.put("academicId", appController.getManage_student_AcademicID());
                params.put("batchId", appController.getManage_student_batchID());
                params.put("roleId", "" + sharedpreferences.getInt(getString(R.string.key_login_roleid), 0));
                // This branch also maps an empty parity to "N" when sending. For example, with
                // role 3, a held parity of "X" and an empty parityType preference, the step above
                // sets parity to "", and this line still sends "N". The other branches would send
                // "".
                params.put("parityType", appController.getLoginUserParity().equals("")?"N":appController.getLoginUserParity());
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("searchKey", "");

                PostCallWSTask getData = new PostCallWSTask(StudentSelectSectionActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String result) throws JSONException {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            JSONArray jsonArray = jsonObject.getJSONArray("GetSectionList");
                            if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_section_list.setVisibility(View.VISIBLE);
                                // The search bar shows only after the section list loads
                                // successfully.
                                linear_search.setVisibility(View.VISIBLE);

                                array_Section_Spinner = new ArrayList<>();
                                for (int i = 1; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                    StudentCertiSectionSpinnerPOJO studentCertiSectionSpinnerPOJO = new StudentCertiSectionSpinnerPOJO();
                                    studentCertiSectionSpinnerPOJO.setSectionId(jsonObject1.getString("SECTIONID"));
                                    studentCertiSectionSpinnerPOJO.setSectionName(jsonObject1.getString("SECTIONNAME"));
                                    array_Section_Spinner.add(studentCertiSectionSpinnerPOJO);
                                }
                                studentCertiSectionSpinnerAdapter = new StudentCertiSectionSpinnerAdapter(StudentSelectSectionActivity.this, array_Section_Spinner);
                                listView_section_list.setAdapter(studentCertiSectionSpinnerAdapter);

                            } else {
                                no_data.setVisibility(View.VISIBLE);
                                listView_section_list.setVisibility(View.GONE);
                                // Hidden on failure, as in every other initial-load branch.
                                linear_search.setVisibility(View.GONE);
                                String statuscode = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(StudentSelectSectionActivity.this, statuscode, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                String url = "https://school-portal.example/services/CommonData.asmx/GetSectionList";
                getData.execute(url);
            }else{
                linear_search.setVisibility(View.GONE);
                // Same null-batch handling as CreateStudent: no request, search bar hidden, prompt
                // shown.
                Toast.makeText(StudentSelectSectionActivity.this,"Please Select Batch",Toast.LENGTH_SHORT).show();
            }

        }
        // Unlike the other six flags, EditStudentProfile has no batch null check. The request is
        // always sent, and the map may hold a null batchId, which HashMap accepts.
        if (appController.getStudentSectionFlag().equals("EditStudentProfile")){
            // Same role-based parity normalisation as the other branches.
            if (!String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid),0)).equals("2")){
                if (appController.getLoginUserParity().equals("")){
                    appController.setLoginUserParity("N");
                }else {
                    appController.setLoginUserParity(sharedpreferences.getString(getString(R.string.key_login_parityType), ""));
                }
            }else {
                appController.setLoginUserParity("N");
            }

            params = new HashMap<>();
            params.put("entityId", "" + sharedpreferences.getInt(getString(R.string.key_login_entityid), 0));
            params.put("branchId", "" + sharedpreferences.getInt(getString(R.string.key_login_branchid), 0));
            // The academic id comes from the edit-profile getter and the batch id from the
            // update-student getter. The click handler writes the result to the update-student
            // section setters.
            params.put("academicId", appController.getEditStudentProfileAcademicId());
            params.put("batchId", appController.getUpdate_student_batchID());
            params.put("roleId", "" + sharedpreferences.getInt(getString(R.string.key_login_roleid), 0));
            params.put("parityType", appController.getLoginUserParity());
            params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
            params.put("searchKey", "");

            PostCallWSTask getData = new PostCallWSTask(StudentSelectSectionActivity.this, params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String result) throws JSONException {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        JSONArray jsonArray = jsonObject.getJSONArray("GetSectionList");
                        if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                            no_data.setVisibility(View.GONE);
                            listView_section_list.setVisibility(View.VISIBLE);
                            // The success handling matches the other branches: list shown, search
                            // bar shown, rows from index 1.
                            linear_search.setVisibility(View.VISIBLE);

                            array_Section_Spinner = new ArrayList<>();
                            for (int i = 1; i < jsonArray.length(); i++) {
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                StudentCertiSectionSpinnerPOJO studentCertiSectionSpinnerPOJO = new StudentCertiSectionSpinnerPOJO();
                                studentCertiSectionSpinnerPOJO.setSectionId(jsonObject1.getString("SECTIONID"));
                                studentCertiSectionSpinnerPOJO.setSectionName(jsonObject1.getString("SECTIONNAME"));
                                array_Section_Spinner.add(studentCertiSectionSpinnerPOJO);
                            }
                            studentCertiSectionSpinnerAdapter = new StudentCertiSectionSpinnerAdapter(StudentSelectSectionActivity.this, array_Section_Spinner);
                            listView_section_list.setAdapter(studentCertiSectionSpinnerAdapter);

                        } else {
                            // Here the search bar is hidden before no_data is shown; the order has
                            // no effect because all three changes take effect together.
                            linear_search.setVisibility(View.GONE);
                            no_data.setVisibility(View.VISIBLE);
                            listView_section_list.setVisibility(View.GONE);
                            String statuscode = jsonArray.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(StudentSelectSectionActivity.this, statuscode, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            String url = "https://school-portal.example/services/CommonData.asmx/GetSectionList";
            getData.execute(url);

        }
        // PromoteStudent uses the promote-student academic and batch pair, and the batch must be
        // non-null to send.
        if (appController.getStudentSectionFlag().equals("PromoteStudent")){
            if (appController.getPromoteStudent_BatchID()!=null){
                if (!String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid),0)).equals("2")){
                    if (appController.getLoginUserParity().equals("")){
                        appController.setLoginUserParity("N");
                    }else {
                        appController.setLoginUserParity(sharedpreferences.getString(getString(R.string.key_login_parityType), ""));
                    }
                }else {
                    appController.setLoginUserParity("N");
                }

                params = new HashMap<>();
                params.put("entityId", "" + sharedpreferences.getInt(getString(R.string.key_login_entityid), 0));
                params.put("branchId", "" + sharedpreferences.getInt(getString(R.string.key_login_branchid), 0));
                // These ids were set by the promote screen before it opened this one; the search
                // handler reads the same pair.
                params.put("academicId", appController.getPromoteStudent_AcademicID());
                params.put("batchId", appController.getPromoteStudent_BatchID());
                params.put("roleId", "" + sharedpreferences.getInt(getString(R.string.key_login_roleid), 0));
                params.put("parityType", appController.getLoginUserParity());
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("searchKey", "");

                PostCallWSTask getData = new PostCallWSTask(StudentSelectSectionActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String result) throws JSONException {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            JSONArray jsonArray = jsonObject.getJSONArray("GetSectionList");
                            if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_section_list.setVisibility(View.VISIBLE);
                                linear_search.setVisibility(View.VISIBLE);

                                array_Section_Spinner = new ArrayList<>();
                                for (int i = 1; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                    StudentCertiSectionSpinnerPOJO studentCertiSectionSpinnerPOJO = new StudentCertiSectionSpinnerPOJO();
                                    studentCertiSectionSpinnerPOJO.setSectionId(jsonObject1.getString("SECTIONID"));
                                    studentCertiSectionSpinnerPOJO.setSectionName(jsonObject1.getString("SECTIONNAME"));
                                    array_Section_Spinner.add(studentCertiSectionSpinnerPOJO);
                                }
                                studentCertiSectionSpinnerAdapter = new StudentCertiSectionSpinnerAdapter(StudentSelectSectionActivity.this, array_Section_Spinner);
                                // The list view's adapter is replaced on every successful reply
                                // for this flag as well.
                                listView_section_list.setAdapter(studentCertiSectionSpinnerAdapter);

                            } else {
                                no_data.setVisibility(View.VISIBLE);
                                listView_section_list.setVisibility(View.GONE);
                                linear_search.setVisibility(View.GONE);
                                String statuscode = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(StudentSelectSectionActivity.this, statuscode, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                String url = "https://school-portal.example/services/CommonData.asmx/GetSectionList";
                getData.execute(url);
            }else {
                linear_search.setVisibility(View.GONE);
                // Without a promote batch, only the prompt is shown and no request is made.
                Toast.makeText(StudentSelectSectionActivity.this,"Please Select Batch",Toast.LENGTH_SHORT).show();
            }

        }
        // The flag string is matched exactly as written, capitals included. The same spelling
        // appears in the search and click handlers, so all three must change together.
        if (appController.getStudentSectionFlag().equals("ConfirmPRomoteStudent")){
            if (appController.getConfirmStudentBatchID()!=null){
                if (!String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid),0)).equals("2")){
                    if (appController.getLoginUserParity().equals("")){
                        appController.setLoginUserParity("N");
                    }else {
                        appController.setLoginUserParity(sharedpreferences.getString(getString(R.string.key_login_parityType), ""));
                    }
                }else {
                    appController.setLoginUserParity("N");
                }

                params = new HashMap<>();
                params.put("entityId", "" + sharedpreferences.getInt(getString(R.string.key_login_entityid), 0));
                params.put("branchId", "" + sharedpreferences.getInt(getString(R.string.key_login_branchid), 0));
                // The confirm-promote pair supplies both ids, and only its batch id is
                // null-checked.
                params.put("academicId", appController.getConfirmStudentAcademicID());
                params.put("batchId", appController.getConfirmStudentBatchID());
                params.put("roleId", "" + sharedpreferences.getInt(getString(R.string.key_login_roleid), 0));
                params.put("parityType", appController.getLoginUserParity());
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("searchKey", "");

                PostCallWSTask getData = new PostCallWSTask(StudentSelectSectionActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String result) throws JSONException {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            JSONArray jsonArray = jsonObject.getJSONArray("GetSectionList");
                            if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_section_list.setVisibility(View.VISIBLE);
                                linear_search.setVisibility(View.VISIBLE);

                                array_Section_Spinner = new ArrayList<>();
                                for (int i = 1; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                    StudentCertiSectionSpinnerPOJO studentCertiSectionSpinnerPOJO = new StudentCertiSectionSpinnerPOJO();
                                    studentCertiSectionSpinnerPOJO.setSectionId(jsonObject1.getString("SECTIONID"));
                                    studentCertiSectionSpinnerPOJO.setSectionName(jsonObject1.getString("SECTIONNAME"));
                                    array_Section_Spinner.add(studentCertiSectionSpinnerPOJO);
                                }
                                studentCertiSectionSpinnerAdapter = new StudentCertiSectionSpinnerAdapter(StudentSelectSectionActivity.this, array_Section_Spinner);
                                // A reply of length 1 still reaches here and shows an empty list
                                // with no_data hidden.
                                listView_section_list.setAdapter(studentCertiSectionSpinnerAdapter);

                            } else {
                                no_data.setVisibility(View.VISIBLE);
                                listView_section_list.setVisibility(View.GONE);
                                linear_search.setVisibility(View.GONE);
                                String statuscode = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(StudentSelectSectionActivity.this, statuscode, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                String url = "https://school-portal.example/services/CommonData.asmx/GetSectionList";
                getData.execute(url);
            }else {
                linear_search.setVisibility(View.GONE);
                // The same prompt text is used by every branch that checks for a batch.
                Toast.makeText(StudentSelectSectionActivity.this,"Please Select Batch",Toast.LENGTH_SHORT).show();
            }

        }
        // ExamTimeTable reads the exam-timetable academic and batch pair and requires a non-null
        // batch.
        if (appController.getStudentSectionFlag().equals("ExamTimeTable")){
            if (appController.getExam_timetable_BatchID()!=null){
                if (!String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid),0)).equals("2")){
                    if (appController.getLoginUserParity().equals("")){
                        appController.setLoginUserParity("N");
                    }else {
                        appController.setLoginUserParity(sharedpreferences.getString(getString(R.string.key_login_parityType), ""));
                    }
                }else {
                    appController.setLoginUserParity("N");
                }

                params = new HashMap<>();
                params.put("entityId", "" + sharedpreferences.getInt(getString(R.string.key_login_entityid), 0));
                params.put("branchId", "" + sharedpreferences.getInt(getString(R.string.key_login_branchid), 0));
                params.put("academicId", appController.getExam_timetable_AcademicID());
                params.put("batchId", appController.getExam_timetable_BatchID());
                params.put("roleId", "" + sharedpreferences.getInt(getString(R.string.key_login_roleid), 0));
                params.put("parityType", appController.getLoginUserParity());
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("searchKey", "");

                PostCallWSTask getData = new PostCallWSTask(StudentSelectSectionActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String result) throws JSONException {
                        try {
                            // The reply shape is the same as for every other flag: a status
                            // element at index 0, then the sections.
                            JSONObject jsonObject = new JSONObject(result);
                            JSONArray jsonArray = jsonObject.getJSONArray("GetSectionList");
                            if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_section_list.setVisibility(View.VISIBLE);
                                linear_search.setVisibility(View.VISIBLE);

                                array_Section_Spinner = new ArrayList<>();
                                for (int i = 1; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                    StudentCertiSectionSpinnerPOJO studentCertiSectionSpinnerPOJO = new StudentCertiSectionSpinnerPOJO();
                                    studentCertiSectionSpinnerPOJO.setSectionId(jsonObject1.getString("SECTIONID"));
                                    studentCertiSectionSpinnerPOJO.setSectionName(jsonObject1.getString("SECTIONNAME"));
                                    array_Section_Spinner.add(studentCertiSectionSpinnerPOJO);
                                }
                                studentCertiSectionSpinnerAdapter = new StudentCertiSectionSpinnerAdapter(StudentSelectSectionActivity.this, array_Section_Spinner);
                                // The click handler routes taps from this list to the
                                // exam-timetable section setters.
                                listView_section_list.setAdapter(studentCertiSectionSpinnerAdapter);

                            } else {
                                no_data.setVisibility(View.VISIBLE);
                                listView_section_list.setVisibility(View.GONE);
                                linear_search.setVisibility(View.GONE);
                                String statuscode = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(StudentSelectSectionActivity.this, statuscode, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                String url = "https://school-portal.example/services/CommonData.asmx/GetSectionList";
                getData.execute(url);
            }else {
                linear_search.setVisibility(View.GONE);
                Toast.makeText(StudentSelectSectionActivity.this,"Please Select Batch",Toast.LENGTH_SHORT).show();
            }

        }
        // CreateExamTimeTable checks the create-exam-timetable batch, but takes its academic id
        // from getCreate_time_activeAcademicID.
        if (appController.getStudentSectionFlag().equals("CreateExamTimeTable")){
            if (appController.getCreate_Examtimetable_BatchID()!=null){
                if (!String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid),0)).equals("2")){
                    if (appController.getLoginUserParity().equals("")){
                        appController.setLoginUserParity("N");
                    }else {
                        appController.setLoginUserParity(sharedpreferences.getString(getString(R.string.key_login_parityType), ""));
                    }
                }else {
                    appController.setLoginUserParity("N");
                }

                params = new HashMap<>();
                params.put("entityId", "" + sharedpreferences.getInt(getString(R.string.key_login_entityid), 0));
                params.put("branchId", "" + sharedpreferences.getInt(getString(R.string.key_login_branchid), 0));
                // The search handler reads the same academic getter, so the initial and search
                // requests use the same id.
                params.put("academicId", appController.getCreate_time_activeAcademicID());
                params.put("batchId", appController.getCreate_Examtimetable_BatchID());
                params.put("roleId", "" + sharedpreferences.getInt(getString(R.string.key_login_roleid), 0));
                params.put("parityType", appController.getLoginUserParity());
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("searchKey", "");

                PostCallWSTask getData = new PostCallWSTask(StudentSelectSectionActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String result) throws JSONException {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            JSONArray jsonArray = jsonObject.getJSONArray("GetSectionList");
                            if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_section_list.setVisibility(View.VISIBLE);
                                linear_search.setVisibility(View.VISIBLE);

                                array_Section_Spinner = new ArrayList<>();
                                for (int i = 1; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                    StudentCertiSectionSpinnerPOJO studentCertiSectionSpinnerPOJO = new StudentCertiSectionSpinnerPOJO();
                                    studentCertiSectionSpinnerPOJO.setSectionId(jsonObject1.getString("SECTIONID"));
                                    studentCertiSectionSpinnerPOJO.setSectionName(jsonObject1.getString("SECTIONNAME"));
                                    array_Section_Spinner.add(studentCertiSectionSpinnerPOJO);
                                }
                                studentCertiSectionSpinnerAdapter = new StudentCertiSectionSpinnerAdapter(StudentSelectSectionActivity.this, array_Section_Spinner);
                                // The adapter is replaced on success, as in every branch.
                                listView_section_list.setAdapter(studentCertiSectionSpinnerAdapter);

                            } else {
                                no_data.setVisibility(View.VISIBLE);
                                listView_section_list.setVisibility(View.GONE);
                                linear_search.setVisibility(View.GONE);
                                String statuscode = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(StudentSelectSectionActivity.this, statuscode, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                String url = "https://school-portal.example/services/CommonData.asmx/GetSectionList";
                getData.execute(url);
            }else {
                linear_search.setVisibility(View.GONE);
                // Without a batch, no request is made, so array_Section_Spinner stays null and the
                // list stays empty.
                Toast.makeText(StudentSelectSectionActivity.this,"Please Select Batch",Toast.LENGTH_SHORT).show();
            }

        }
        // The click listener is set after the load requests are started. Rows exist only once a
        // success handler has set an adapter, so a click always finds array_Section_Spinner filled
        // by that same reply.
        listView_section_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The checks are separate ifs and finish() does not return. The flag is not
                // changed here, so at most one branch runs. With any other flag value a tap does
                // nothing and the screen stays open.
                if (appController.getStudentSectionFlag().equals("CreateStudent")){
                    appController.setCreateStudentSectionID(array_Section_Spinner.get(position).getSectionId());
                    appController.setCreateStudentSectionName(array_Section_Spinner.get(position).getSectionName());
                    finish();
                }
                if (appController.getStudentSectionFlag().equals("ManageStudent")){
                    appController.setManage_student_sectionID(array_Section_Spinner.get(position).getSectionId());
                    appController.setManage_student_sectionNAme(array_Section_Spinner.get(position).getSectionName());
                    finish();
                }
                if (appController.getStudentSectionFlag().equals("EditStudentProfile")){
                    // Edit-profile selections go to the update-student setters, matching the batch
                    // getter used for this flag.
                    appController.setUpdate_student_SectionID(array_Section_Spinner.get(position).getSectionId());
                    appController.setUpdate_student_SectionNAme(array_Section_Spinner.get(position).getSectionName());
                    finish();
                }
                if (appController.getStudentSectionFlag().equals("PromoteStudent")){
                    appController.setPromoteStudent_SectionID(array_Section_Spinner.get(position).getSectionId());
                    appController.setPromoteStudent_SectionNAme(array_Section_Spinner.get(position).getSectionName());
                    finish();
                }
                if (appController.getStudentSectionFlag().equals("ConfirmPRomoteStudent")){
                    // The confirm-promote flag, spelled exactly as in the load branches, stores
                    // its result in the confirm-student section fields.
                    appController.setConfirmStudentSectionID(array_Section_Spinner.get(position).getSectionId());
                    appController.setConfirmStudentSectionName(array_Section_Spinner.get(position).getSectionName());
                    finish();
                }
                if (appController.getStudentSectionFlag().equals("ExamTimeTable")){
                    appController.setExam_timetable_SectionID(array_Section_Spinner.get(position).getSectionId());
                    appController.setExam_timetable_SectionNAme(array_Section_Spinner.get(position).getSectionName());
                    finish();
                }
                if (appController.getStudentSectionFlag().equals("CreateExamTimeTable")){
                    // The last flag writes to the create-exam-timetable section fields. Every
                    // matching branch closes the screen right after storing the pair, so the
                    // caller picks up the values when it resumes.
                    appController.setCreate_Examtimetable_SectionID(array_Section_Spinner.get(position).getSectionId());
                    appController.setCreate_Examtimetable_SectionNAme(array_Section_Spinner.get(position).getSectionName());
                    finish();
                }

            }
        });
    }
}
