/*
 * Shows a searchable list of batches from a remote batch-list service and hands the chosen batch
 * back through the shared AppController. onCreate reads a flag from AppController to pick which
 * stored academic and course IDs to send. It posts those IDs with login values from shared
 * preferences and an empty search key, then fills the ListView from the response. Each edit of the
 * search box sends the same request again, with the typed text as searchKey. Tapping a row writes
 * that batch's ID and name into the AppController setters for the current flag and closes the
 * screen.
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
 * Returns its choice only through AppController setters, not through an Intent result.
 * getStudentBatchFlag() must return a non-null string before this activity starts, because
 * onCreate, the text watcher and the click listener all call equals on it directly.
 */
public class StudentSelectBatchActivity extends AppCompatActivity {

    String current_academicID,current_academicName;

    /**
     * Login store. Entity, branch and role IDs are read as ints and sent as decimal strings, with
     * "0" when a key is absent. The employee ID is read as a string and defaults to empty.
     */
    SharedPreferences sharedpreferences;
    EditText edt_search_by_name;

    ListView listView_batch_list;
    /**
     * Rebuilt from scratch after every successful response rather than updated in place.
     */
    StudentCertiBAtchSpinnerAdapter studentCertiBAtchSpinnerAdapter;
    /**
     * Batches currently shown, in the same order as the ListView rows. The click listener indexes
     * it by row position, so it must always be replaced together with the adapter.
     */
    ArrayList<StudentCertiBatchSpinnerPOJO> array_batch_spinner;
    /**
     * Parameters for the most recent request. Each request assigns a fresh map, so building a new
     * request never alters the map already handed to an earlier task.
     */
    Map<String,String> params;
    /**
     * Container of the search box. The initial load shows it on success and hides it on failure or
     * when no course is chosen. Responses to typed searches never change it.
     */
    LinearLayout linear_search;

    /**
     * Shown in place of the list whenever the service answers with a status other than 200.
     */
    TextView no_data;

    /**
     * Application-wide object holding the flag, the academic and course IDs to query for each
     * flag, and the setters that receive the chosen batch.
     */
    AppController appController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_select_batch);

        // Fonts are loaded from the app's assets. Of these, only the semi-bold face is applied
        // below, to the search box and the empty-state text.
        Typeface tf_semi = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface tf_regular = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");
        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        // The cast only succeeds when AppController is the application class declared in the
        // manifest. Otherwise it throws ClassCastException as soon as the screen opens.
        appController=(AppController)getApplicationContext();

        Typeface tf_fontawesome=Typeface.createFromAsset(getAssets(),"fonts/fontawesome-webfont.ttf");

        edt_search_by_name=(EditText)findViewById(R.id.edt_search_by_name);

        no_data=(TextView)findViewById(R.id.no_data);
        listView_batch_list=(ListView)findViewById(R.id.listView_batch_list);

        linear_search=(LinearLayout)findViewById(R.id.linear_search);



        edt_search_by_name.setTypeface(tf_semi);
        no_data.setTypeface(tf_semi);


        ImageView btn_back=(ImageView)findViewById(R.id.btn_back);

        // The back arrow closes the screen without calling any AppController setter, so no batch
        // is stored for the caller.
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        // Live search: each change to the text sends its own network request. Typing five
        // characters sends five requests, and every response that arrives replaces the list.
        edt_search_by_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Builds the same parameter set as onCreate, but with the current box text as
            // searchKey. Unlike onCreate, it sends the request even when the flag's course ID is
            // null.
            @Override
            public void afterTextChanged(Editable s) {


                // A new map for each edit, so the map passed to the task for an earlier keystroke
                // keeps its own values.
                params = new HashMap<>();
                // Example: a stored entity ID of 12 is sent as "12"; if the key was never stored,
                // "0" is sent.
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));

                // Picks the academic and course IDs stored under the current flag. If the flag
                // matches none of the seven names, neither academicId nor courseId is put, and the
                // request goes out without them.
                if(appController.getStudentBatchFlag().equals("CreateStudent")){
                    params.put("academicId",appController.getCreateStudentAcademicID());
                    params.put("courseId",appController.getCreateStudentCourseID());

                }else if(appController.getStudentBatchFlag().equals("ManageStudent")){
                    params.put("academicId",appController.getManage_student_AcademicID());
                    params.put("courseId",appController.getManage_student_CourseID());
                }else if(appController.getStudentBatchFlag().equals("EditStudentProfile")){

                    params.put("academicId",appController.getEditStudentProfileAcademicId());
                    params.put("courseId",appController.getUpdate_Student_academicCourseID());
                }else if(appController.getStudentBatchFlag().equals("PromoteStudent")){
                    params.put("academicId",appController.getPromoteStudent_AcademicID());
                    params.put("courseId",appController.getPromoteStudent_CourseID());
                }else if(appController.getStudentBatchFlag().equals("PassoutStudent")){
                    params.put("academicId",appController.getPassoutStudentAcademic());
                    params.put("courseId",appController.getPassout_student_CourseID());
                }else if(appController.getStudentBatchFlag().equals("ExamTimeTable")){

                    params.put("academicId",appController.getExam_timetable_AcademicID());
                    params.put("courseId",appController.getExam_timetable_CourseID());
                }else if(appController.getStudentBatchFlag().equals("CreateExamTimeTable")){

                    params.put("academicId",appController.getCreate_time_activeAcademicID());
                    params.put("courseId",appController.getCreate_Examtimetable_CourseID());
                }

                // These three values do not depend on the flag, so they are added after the
                // branch.
                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("parityType", appController.getLoginUserParity());

                // The raw text is sent exactly as typed. Once the box is cleared this sends an
                // empty searchKey, which repeats the parameters of the initial load for the same
                // flag.
                params.put("searchKey", edt_search_by_name.getText().toString());

                // The third argument is the listener that receives the response body. execute
                // takes the service address as its only argument.
                new PostCallWSTask(StudentSelectBatchActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String result) throws JSONException {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // Expected shape: {"BatchList":[{"StatusCode":...,
                            // "DisplayMessage":...}, {"BATCHID":..., "BATCHNAME":...}, ...]}. A
                            // status header comes first, followed by one object per batch. A
                            // missing BatchList key throws and leaves the screen unchanged.
                            JSONArray jsonArray = jsonObject.getJSONArray("BatchList");

                            // Element 0 is the status header, not a batch. An empty array makes
                            // this call throw, and the response is then ignored.
                            JSONObject jsonObject1 = jsonArray.getJSONObject(0);

                            // Throws if StatusCode is absent; the catch below then prints the
                            // error and the list keeps its previous contents.
                            String status = jsonObject1.getString("StatusCode");

                            // The status is compared as text, so the header must produce exactly
                            // "200" for the batches to be shown.
                            if (status.equals("200")) {

                                no_data.setVisibility(View.GONE);
                                listView_batch_list.setVisibility(View.VISIBLE);
                                // A new list rather than clearing the old one, since the current
                                // adapter still holds the old list until the new adapter replaces
                                // it.
                                array_batch_spinner = new ArrayList<>();

                                // Starts at 1 to skip the header. Example: an array of length 4
                                // gives three batches from rows 1 to 3, stored at positions 0 to
                                // 2. A 200 response with only the header gives an empty list,
                                // shown as an empty ListView rather than as no_data.
                                for (int i = 1; i < jsonArray.length(); i++) {


                                    JSONObject main = jsonArray.getJSONObject(i);

                                    // A row missing BATCHID or BATCHNAME throws, and the whole
                                    // response is abandoned before the adapter is replaced, not
                                    // just that row.
                                    StudentCertiBatchSpinnerPOJO studentCertiBatchSpinnerPOJO = new StudentCertiBatchSpinnerPOJO();
                                    studentCertiBatchSpinnerPOJO.setBatchID(main.getString("BATCHID"));
                                    studentCertiBatchSpinnerPOJO.setBatchName(main.getString("BATCHNAME"));

                                    array_batch_spinner.add(studentCertiBatchSpinnerPOJO);

                                }

                                // The adapter is replaced in the same step as array_batch_spinner,
                                // which keeps row positions and list indices in step for the click
                                // listener.
                                studentCertiBAtchSpinnerAdapter = new StudentCertiBAtchSpinnerAdapter(StudentSelectBatchActivity.this, array_batch_spinner);
                                listView_batch_list.setAdapter(studentCertiBAtchSpinnerAdapter);


                            } else {


                                // A failed search hides the list but, unlike a failed initial
                                // load, leaves the search box visible so the text can still be
                                // changed.
                                no_data.setVisibility(View.VISIBLE);
                                listView_batch_list.setVisibility(View.GONE);

                                // DisplayMessage is read from the same header element. If it is
                                // absent, the exception skips the toast, but the list has already
                                // been hidden by then.
                                String message = jsonArray.getJSONObject(0).getString("DisplayMessage");

                                Toast.makeText(StudentSelectBatchActivity.this, message, Toast.LENGTH_SHORT).show();

                            }


                        } catch (Exception e) {
                            // Any exception, including malformed or non-JSON text, is only
                            // printed. The screen keeps whatever it showed before.
                            e.printStackTrace();
                        }

                    }
                }).execute("https://erp-portal.example/services/CommonData.asmx/GetBatchListSearch");

            }
        });



        // Initial load, with one branch per flag and an empty searchKey in each. For example, with
        // flag "PromoteStudent" and a course ID of "7", the request carries courseId "7" and the
        // PromoteStudent academic ID. If the flag matches none of the names, no request is made
        // and the list stays empty.
        if(appController.getStudentBatchFlag().equals("CreateStudent")){

            // A null course ID means no course has been chosen for this flag. The request is
            // skipped and the user is asked to select one.
            if(appController.getCreateStudentCourseID()!=null){
                // The same keys as in the text watcher, with searchKey fixed to empty so that no
                // text filter is sent.
                params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("academicId", appController.getCreateStudentAcademicID());
                params.put("courseId", appController.getCreateStudentCourseID());
                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("parityType", appController.getLoginUserParity());

                params.put("searchKey", "");


                // Each flag branch below repeats this request and this response handling. A change
                // to the response format has to be made in all seven branches as well as in the
                // text watcher.
                new PostCallWSTask(StudentSelectBatchActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String result) throws JSONException {
                        try {

                            JSONObject jsonObject = new JSONObject(result);
                            JSONArray jsonArray = jsonObject.getJSONArray("BatchList");

                            JSONObject jsonObject1 = jsonArray.getJSONObject(0);

                            String status = jsonObject1.getString("StatusCode");

                            if (status.equals("200")) {

                                no_data.setVisibility(View.GONE);
                                listView_batch_list.setVisibility(View.VISIBLE);
                                // Only a successful initial load makes the search box visible.
                                linear_search.setVisibility(View.VISIBLE);

                                array_batch_spinner = new ArrayList<>();

                                for (int i = 1; i < jsonArray.length(); i++) {


                                    JSONObject main = jsonArray.getJSONObject(i);

                                    StudentCertiBatchSpinnerPOJO studentCertiBatchSpinnerPOJO = new StudentCertiBatchSpinnerPOJO();
                                    studentCertiBatchSpinnerPOJO.setBatchID(main.getString("BATCHID"));
                                    studentCertiBatchSpinnerPOJO.setBatchName(main.getString("BATCHNAME"));

                                    array_batch_spinner.add(studentCertiBatchSpinnerPOJO);

                                }

                                studentCertiBAtchSpinnerAdapter = new StudentCertiBAtchSpinnerAdapter(StudentSelectBatchActivity.this, array_batch_spinner);
                                listView_batch_list.setAdapter(studentCertiBAtchSpinnerAdapter);


                            } else {

                                // Failure shows no_data and hides the search box as well, so no
                                // search can start from a failed initial load.
                                no_data.setVisibility(View.VISIBLE);
                                listView_batch_list.setVisibility(View.GONE);
                                linear_search.setVisibility(View.GONE);

                                String message = jsonArray.getJSONObject(0).getString("DisplayMessage");

                                Toast.makeText(StudentSelectBatchActivity.this, message, Toast.LENGTH_SHORT).show();

                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }).execute("https://erp-portal.example/services/CommonData.asmx/GetBatchListSearch");

            }else{

                // Hiding the search box here keeps the user from typing, so no search request is
                // sent with the missing course ID.
                linear_search.setVisibility(View.GONE);

                // Nothing is sent in this case, and the list stays empty until the screen is
                // reopened.
                Toast.makeText(StudentSelectBatchActivity.this, "Please Select Course", Toast.LENGTH_SHORT).show();
            }

        }else if(appController.getStudentBatchFlag().equals("ManageStudent")){

            // Same flow as CreateStudent, using the ManageStudent academic and course IDs.
            if(appController.getManage_student_CourseID()!=null){
                params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("academicId", appController.getManage_student_AcademicID());
                params.put("courseId", appController.getManage_student_CourseID());
                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("parityType", appController.getLoginUserParity());

                params.put("searchKey", "");


                new PostCallWSTask(StudentSelectBatchActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String result) throws JSONException {
                        try {

                            JSONObject jsonObject = new JSONObject(result);
                            JSONArray jsonArray = jsonObject.getJSONArray("BatchList");

                            JSONObject jsonObject1 = jsonArray.getJSONObject(0);

                            String status = jsonObject1.getString("StatusCode");

                            if (status.equals("200")) {

                                no_data.setVisibility(View.GONE);
                                listView_batch_list.setVisibility(View.VISIBLE);
                                linear_search.setVisibility(View.VISIBLE);

                                array_batch_spinner = new ArrayList<>();

                                for (int i = 1; i < jsonArray.length(); i++) {


                                    JSONObject main = jsonArray.getJSONObject(i);

                                    StudentCertiBatchSpinnerPOJO studentCertiBatchSpinnerPOJO = new StudentCertiBatchSpinnerPOJO();
                                    studentCertiBatchSpinnerPOJO.setBatchID(main.getString("BATCHID"));
                                    studentCertiBatchSpinnerPOJO.setBatchName(main.getString("BATCHNAME"));

                                    array_batch_spinner.add(studentCertiBatchSpinnerPOJO);

                                }

                                studentCertiBAtchSpinnerAdapter = new StudentCertiBAtchSpinnerAdapter(StudentSelectBatchActivity.this, array_batch_spinner);
                                listView_batch_list.setAdapter(studentCertiBAtchSpinnerAdapter);


                            } else {

                                no_data.setVisibility(View.VISIBLE);
                                listView_batch_list.setVisibility(View.GONE);
                                linear_search.setVisibility(View.GONE);

                                String message = jsonArray.getJSONObject(0).getString("DisplayMessage");

                                Toast.makeText(StudentSelectBatchActivity.this, message, Toast.LENGTH_SHORT).show();

                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }).execute("https://erp-portal.example/services/CommonData.asmx/GetBatchListSearch");

            }else{

                linear_search.setVisibility(View.GONE);

                Toast.makeText(StudentSelectBatchActivity.this, "Please Select Course", Toast.LENGTH_SHORT).show();
            }

        }else if(appController.getStudentBatchFlag().equals("EditStudentProfile")){

            // This branch has no null check on the course ID, so the request is sent with whatever
            // value the getter returns.
            params = new HashMap<String, String>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            // The academic ID comes from getEditStudentProfileAcademicId and the course ID from
            // getUpdate_Student_academicCourseID. The click listener writes the result back
            // through the Update_student setters.
            params.put("academicId", appController.getEditStudentProfileAcademicId());
            params.put("courseId", appController.getUpdate_Student_academicCourseID());
            params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
            params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
            params.put("parityType", appController.getLoginUserParity());

            params.put("searchKey", "");


            new PostCallWSTask(StudentSelectBatchActivity.this, params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String result) throws JSONException {
                    try {

                        JSONObject jsonObject = new JSONObject(result);
                        JSONArray jsonArray = jsonObject.getJSONArray("BatchList");

                        JSONObject jsonObject1 = jsonArray.getJSONObject(0);

                        String status = jsonObject1.getString("StatusCode");

                        if (status.equals("200")) {

                            no_data.setVisibility(View.GONE);
                            listView_batch_list.setVisibility(View.VISIBLE);
                            linear_search.setVisibility(View.VISIBLE);

                            array_batch_spinner = new ArrayList<>();

                            for (int i = 1; i < jsonArray.length(); i++) {


                                JSONObject main = jsonArray.getJSONObject(i);

                                StudentCertiBatchSpinnerPOJO studentCertiBatchSpinnerPOJO = new StudentCertiBatchSpinnerPOJO();
                                studentCertiBatchSpinnerPOJO.setBatchID(main.getString("BATCHID"));
                                studentCertiBatchSpinnerPOJO.setBatchName(main.getString("BATCHNAME"));

                                array_batch_spinner.add(studentCertiBatchSpinnerPOJO);

                            }

                            studentCertiBAtchSpinnerAdapter = new StudentCertiBAtchSpinnerAdapter(StudentSelectBatchActivity.this, array_batch_spinner);
                            listView_batch_list.setAdapter(studentCertiBAtchSpinnerAdapter);


                        } else {

                            no_data.setVisibility(View.VISIBLE);
                            listView_batch_list.setVisibility(View.GONE);
                            linear_search.setVisibility(View.GONE);

                            String message = jsonArray.getJSONObject(0).getString("DisplayMessage");

                            Toast.makeText(StudentSelectBatchActivity.this, message, Toast.LENGTH_SHORT).show();

                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }).execute("https://erp-portal.example/services/CommonData.asmx/GetBatchListSearch");



        }else if(appController.getStudentBatchFlag().equals("PromoteStudent")){

            // Same flow as CreateStudent, using the PromoteStudent academic and course IDs.
            if(appController.getPromoteStudent_CourseID()!=null){
                params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("academicId", appController.getPromoteStudent_AcademicID());
                params.put("courseId", appController.getPromoteStudent_CourseID());
                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("parityType", appController.getLoginUserParity());

                params.put("searchKey", "");


                new PostCallWSTask(StudentSelectBatchActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String result) throws JSONException {
                        try {

                            JSONObject jsonObject = new JSONObject(result);
                            JSONArray jsonArray = jsonObject.getJSONArray("BatchList");

                            JSONObject jsonObject1 = jsonArray.getJSONObject(0);

                            String status = jsonObject1.getString("StatusCode");

                            if (status.equals("200")) {

                                no_data.setVisibility(View.GONE);
                                listView_batch_list.setVisibility(View.VISIBLE);
                                linear_search.setVisibility(View.VISIBLE);

                                array_batch_spinner = new ArrayList<>();

                                for (int i = 1; i < jsonArray.length(); i++) {


                                    JSONObject main = jsonArray.getJSONObject(i);

                                    StudentCertiBatchSpinnerPOJO studentCertiBatchSpinnerPOJO = new StudentCertiBatchSpinnerPOJO();
                                    studentCertiBatchSpinnerPOJO.setBatchID(main.getString("BATCHID"));
                                    studentCertiBatchSpinnerPOJO.setBatchName(main.getString("BATCHNAME"));

                                    array_batch_spinner.add(studentCertiBatchSpinnerPOJO);

                                }

                                studentCertiBAtchSpinnerAdapter = new StudentCertiBAtchSpinnerAdapter(StudentSelectBatchActivity.this, array_batch_spinner);
                                listView_batch_list.setAdapter(studentCertiBAtchSpinnerAdapter);


                            } else {

                                no_data.setVisibility(View.VISIBLE);
                                listView_batch_list.setVisibility(View.GONE);
                                linear_search.setVisibility(View.GONE);

                                String message = jsonArray.getJSONObject(0).getString("DisplayMessage");

                                Toast.makeText(StudentSelectBatchActivity.this, message, Toast.LENGTH_SHORT).show();

                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }).execute("https://erp-portal.example/services/CommonData.asmx/GetBatchListSearch");

            }else{

                linear_search.setVisibility(View.GONE);

                Toast.makeText(StudentSelectBatchActivity.this, "Please Select Course", Toast.LENGTH_SHORT).show();
            }

        }else if(appController.getStudentBatchFlag().equals("PassoutStudent")){

            // Same flow as CreateStudent, using the Passout student academic and course IDs.
            if(appController.getPassout_student_CourseID()!=null){
                params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("academicId", appController.getPassoutStudentAcademic());
                params.put("courseId", appController.getPassout_student_CourseID());
                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("parityType", appController.getLoginUserParity());

                params.put("searchKey", "");

                // These Log.e calls print each request value, one call per key, at error level.
                // They do not change the parameters that are sent.
                Log.e("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));

                Log.e("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                Log.e("academicId", appController.getPassoutStudentAcademic());
                Log.e("courseId",  appController.getPassout_student_CourseID());
                Log.e("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                Log.e("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                Log.e("parityType", appController.getLoginUserParity());

                Log.e("searchKey", "");


                new PostCallWSTask(StudentSelectBatchActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String result) throws JSONException {
                        try {

                            JSONObject jsonObject = new JSONObject(result);
                            // Logs the whole parsed response before any key is read, so the raw
                            // reply is visible even when a later step throws.
                            Log.e("Response ",jsonObject.toString());
                            JSONArray jsonArray = jsonObject.getJSONArray("BatchList");

                            JSONObject jsonObject1 = jsonArray.getJSONObject(0);

                            String status = jsonObject1.getString("StatusCode");

                            if (status.equals("200")) {

                                no_data.setVisibility(View.GONE);
                                listView_batch_list.setVisibility(View.VISIBLE);
                                linear_search.setVisibility(View.VISIBLE);

                                array_batch_spinner = new ArrayList<>();

                                for (int i = 1; i < jsonArray.length(); i++) {


                                    JSONObject main = jsonArray.getJSONObject(i);

                                    StudentCertiBatchSpinnerPOJO studentCertiBatchSpinnerPOJO = new StudentCertiBatchSpinnerPOJO();
                                    studentCertiBatchSpinnerPOJO.setBatchID(main.getString("BATCHID"));
                                    studentCertiBatchSpinnerPOJO.setBatchName(main.getString("BATCHNAME"));

                                    array_batch_spinner.add(studentCertiBatchSpinnerPOJO);

                                }

                                studentCertiBAtchSpinnerAdapter = new StudentCertiBAtchSpinnerAdapter(StudentSelectBatchActivity.this, array_batch_spinner);
                                listView_batch_list.setAdapter(studentCertiBAtchSpinnerAdapter);


                            } else {

                                no_data.setVisibility(View.VISIBLE);
                                listView_batch_list.setVisibility(View.GONE);
                                linear_search.setVisibility(View.GONE);

                                String message = jsonArray.getJSONObject(0).getString("DisplayMessage");

                                Toast.makeText(StudentSelectBatchActivity.this, message, Toast.LENGTH_SHORT).show();

                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }).execute("https://erp-portal.example/services/CommonData.asmx/GetBatchListSearch");

            }else{

                linear_search.setVisibility(View.GONE);

                Toast.makeText(StudentSelectBatchActivity.this, "Please Select Course", Toast.LENGTH_SHORT).show();
            }

        }else if(appController.getStudentBatchFlag().equals("ExamTimeTable")){

            // Same flow as CreateStudent, using the ExamTimeTable academic and course IDs.
            if(appController.getExam_timetable_CourseID()!=null){
                params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("academicId", appController.getExam_timetable_AcademicID());
                params.put("courseId", appController.getExam_timetable_CourseID());
                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("parityType", appController.getLoginUserParity());

                params.put("searchKey", "");


                new PostCallWSTask(StudentSelectBatchActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String result) throws JSONException {
                        try {

                            JSONObject jsonObject = new JSONObject(result);
                            JSONArray jsonArray = jsonObject.getJSONArray("BatchList");

                            JSONObject jsonObject1 = jsonArray.getJSONObject(0);

                            String status = jsonObject1.getString("StatusCode");

                            if (status.equals("200")) {

                                no_data.setVisibility(View.GONE);
                                listView_batch_list.setVisibility(View.VISIBLE);
                                linear_search.setVisibility(View.VISIBLE);

                                array_batch_spinner = new ArrayList<>();

                                for (int i = 1; i < jsonArray.length(); i++) {


                                    JSONObject main = jsonArray.getJSONObject(i);

                                    StudentCertiBatchSpinnerPOJO studentCertiBatchSpinnerPOJO = new StudentCertiBatchSpinnerPOJO();
                                    studentCertiBatchSpinnerPOJO.setBatchID(main.getString("BATCHID"));
                                    studentCertiBatchSpinnerPOJO.setBatchName(main.getString("BATCHNAME"));

                                    array_batch_spinner.add(studentCertiBatchSpinnerPOJO);

                                }

                                studentCertiBAtchSpinnerAdapter = new StudentCertiBAtchSpinnerAdapter(StudentSelectBatchActivity.this, array_batch_spinner);
                                listView_batch_list.setAdapter(studentCertiBAtchSpinnerAdapter);


                            } else {

                                no_data.setVisibility(View.VISIBLE);
                                listView_batch_list.setVisibility(View.GONE);
                                linear_search.setVisibility(View.GONE);

                                String message = jsonArray.getJSONObject(0).getString("DisplayMessage");

                                Toast.makeText(StudentSelectBatchActivity.this, message, Toast.LENGTH_SHORT).show();

                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }).execute("https://erp-portal.example/services/CommonData.asmx/GetBatchListSearch");

            }else{

                linear_search.setVisibility(View.GONE);

                Toast.makeText(StudentSelectBatchActivity.this, "Please Select Course", Toast.LENGTH_SHORT).show();
            }

        }else if(appController.getStudentBatchFlag().equals("CreateExamTimeTable")){

            // Same flow as CreateStudent. The academic ID comes from
            // getCreate_time_activeAcademicID and the course ID from
            // getCreate_Examtimetable_CourseID.
            if(appController.getCreate_Examtimetable_CourseID()!=null){
                params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("academicId", appController.getCreate_time_activeAcademicID());
                params.put("courseId", appController.getCreate_Examtimetable_CourseID());
                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("parityType", appController.getLoginUserParity());

                params.put("searchKey", "");


                new PostCallWSTask(StudentSelectBatchActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String result) throws JSONException {
                        try {

                            JSONObject jsonObject = new JSONObject(result);
                            JSONArray jsonArray = jsonObject.getJSONArray("BatchList");

                            JSONObject jsonObject1 = jsonArray.getJSONObject(0);

                            String status = jsonObject1.getString("StatusCode");

                            if (status.equals("200")) {

                                no_data.setVisibility(View.GONE);
                                listView_batch_list.setVisibility(View.VISIBLE);
                                linear_search.setVisibility(View.VISIBLE);

                                array_batch_spinner = new ArrayList<>();

                                for (int i = 1; i < jsonArray.length(); i++) {


                                    JSONObject main = jsonArray.getJSONObject(i);

                                    StudentCertiBatchSpinnerPOJO studentCertiBatchSpinnerPOJO = new StudentCertiBatchSpinnerPOJO();
                                    studentCertiBatchSpinnerPOJO.setBatchID(main.getString("BATCHID"));
                                    studentCertiBatchSpinnerPOJO.setBatchName(main.getString("BATCHNAME"));

                                    array_batch_spinner.add(studentCertiBatchSpinnerPOJO);

                                }

                                studentCertiBAtchSpinnerAdapter = new StudentCertiBAtchSpinnerAdapter(StudentSelectBatchActivity.this, array_batch_spinner);
                                listView_batch_list.setAdapter(studentCertiBAtchSpinnerAdapter);


                            } else {

                                no_data.setVisibility(View.VISIBLE);
                                listView_batch_list.setVisibility(View.GONE);
                                linear_search.setVisibility(View.GONE);

                                String message = jsonArray.getJSONObject(0).getString("DisplayMessage");

                                Toast.makeText(StudentSelectBatchActivity.this, message, Toast.LENGTH_SHORT).show();

                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }).execute("https://erp-portal.example/services/CommonData.asmx/GetBatchListSearch");

            }else{

                linear_search.setVisibility(View.GONE);

                Toast.makeText(StudentSelectBatchActivity.this, "Please Select Course", Toast.LENGTH_SHORT).show();
            }

        }


        // Returns the tapped batch to AppController. position indexes array_batch_spinner
        // directly, which matches the rows because the adapter was built from that same list.
        listView_batch_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                // These are separate ifs rather than else-ifs, and finish() does not leave this
                // method, so every later check still runs. As long as the flag stays the same,
                // only one branch stores anything.
                if(appController.getStudentBatchFlag().equals("CreateStudent")){

                    // Stores both the ID and the display name of the batch under the CreateStudent
                    // setters.
                    appController.setCreateStudentBatchID(array_batch_spinner.get(position).getBatchID());
                    appController.setCreateStudentBatchNAme(array_batch_spinner.get(position).getBatchName());

                    finish();
                }if(appController.getStudentBatchFlag().equals("ManageStudent")){

                    // ManageStudent results go to the Manage_student setters, matching the getters
                    // used for its request.
                    appController.setManage_student_batchID(array_batch_spinner.get(position).getBatchID());
                    appController.setManage_student_batchNAme(array_batch_spinner.get(position).getBatchName());

                    finish();
                }if(appController.getStudentBatchFlag().equals("EditStudentProfile")){

                    // EditStudentProfile results go to the Update_student setters, alongside the
                    // Update_Student course getter used for its request.
                    appController.setUpdate_student_batchID(array_batch_spinner.get(position).getBatchID());
                    appController.setUpdate_student_batchNAme(array_batch_spinner.get(position).getBatchName());

                    finish();
                }if(appController.getStudentBatchFlag().equals("PromoteStudent")){

                    // PromoteStudent results go to the PromoteStudent setters.
                    appController.setPromoteStudent_BatchID(array_batch_spinner.get(position).getBatchID());
                    appController.setPromoteStudent_BatchName(array_batch_spinner.get(position).getBatchName());

                    finish();
                }if(appController.getStudentBatchFlag().equals("PassoutStudent")){

                    // PassoutStudent results go to the Passout_student setters.
                    appController.setPassout_student_BatchID(array_batch_spinner.get(position).getBatchID());
                    appController.setPassout_student_BatchName(array_batch_spinner.get(position).getBatchName());

                    finish();
                }if(appController.getStudentBatchFlag().equals("ExamTimeTable")){

                    // ExamTimeTable results go to the Exam_timetable setters.
                    appController.setExam_timetable_BatchID(array_batch_spinner.get(position).getBatchID());
                    appController.setExam_timetable_BatchNAme(array_batch_spinner.get(position).getBatchName());

                    finish();
                }if(appController.getStudentBatchFlag().equals("CreateExamTimeTable")){

                    // CreateExamTimeTable results go to the Create_Examtimetable setters. If the
                    // flag matches none of the seven names, nothing is stored and the screen stays
                    // open.
                    appController.setCreate_Examtimetable_BatchID(array_batch_spinner.get(position).getBatchID());
                    appController.setCreate_Examtimetable_BatchName(array_batch_spinner.get(position).getBatchName());

                    finish();
                }

            }
        });


    }
}
