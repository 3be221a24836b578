/*
 * Lets the user pick a class division from a list returned by the FillDivisionList web service,
 * for one of five calling screens told apart by the exam-division flag stored in the shared
 * AppController. onCreate reads that flag and the academic year, batch and section the caller
 * saved in AppController. It posts them with the login entity and branch ids from
 * SharedPreferences, and typing in the search box sends the same request again with the typed text
 * as searchKey. Each successful response replaces the list. Tapping a row writes that division's
 * id and name back into AppController under the same flag and finishes, so the caller reads the
 * choice from AppController rather than from an activity result.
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

import com.brireto.educationerp.POJO.Academics.CourseManagement.AllocationDivSpinnerPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Academics.CourseManagement.AllocationDivSpinnerAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The flag from appController.getExamDivFlag() must be set before this screen starts, because
 * every branch below calls equals on it directly.
 */
public class StudentResultDivActivity extends AppCompatActivity {
    EditText edt_search_by_name;
    /**
     * Rows from the most recent successful response, in display order. The adapter is built over
     * this same list, so a tapped ListView position indexes straight into it. It stays null until
     * the first status-200 response arrives.
     */
    ArrayList<AllocationDivSpinnerPOJO> array_div_list;
    ListView listView_div_list;
    AllocationDivSpinnerAdapter allocationDivSpinnerAdapter;
    /**
     * Request parameters, shared by the initial load and the search box; a brand-new map is
     * assigned before every request rather than clearing the old one.
     */
    Map<String, String> params;
    /**
     * Private preference file EducationERP, read here only for the login entity and branch ids; an
     * absent key reads as 0 and is sent as the string "0".
     */
    SharedPreferences sharedpreferences;
    /**
     * Application-wide state that brings in the mode flag plus the chosen year, batch and section,
     * and carries the selected division back out.
     */
    AppController appController;
    /**
     * Shown in place of the list whenever the service answers with a status other than "200".
     */
    TextView no_data;
    /**
     * Container of the search box. It is hidden when no section was chosen or the initial load
     * fails. It is shown again only by a successful initial load, because the search callback
     * never touches it.
     */
    LinearLayout linear_search;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_result_div);
        Typeface font_semibold = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface font_regular = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");
        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP", MODE_PRIVATE);
        // The cast requires the app's application class to be AppController; any other application
        // class makes this line throw ClassCastException.
        appController =(AppController)getApplicationContext();
        Typeface fontAwesome = Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");
        linear_search=(LinearLayout)findViewById(R.id.linear_search);
        edt_search_by_name=(EditText)findViewById(R.id.edt_search_by_name);
        no_data=(TextView)findViewById(R.id.no_data);
        listView_div_list=(ListView)findViewById(R.id.listView_div_list);
        // Only the search box and the no-data text get the semibold face in this method.
        edt_search_by_name.setTypeface(font_semibold);
        no_data.setTypeface(font_semibold);

        ImageView btn_back=(ImageView)findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Backing out writes nothing to AppController, so the calling screen keeps
                // whatever division it held before.
                finish();
            }
        });

        // Every edit triggers a request, including deleting the last character, with no delay or
        // minimum length; typing a five-letter name sends five requests.
        edt_search_by_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A fresh map each time means no ids or searchKey from an earlier request can
                // carry over into this one.
                params = new HashMap<>();
                // Entity and branch ids come from the login preferences on every keystroke, so
                // they track the current login session.
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                // These are separate ifs, not an else-if chain, but the flag can equal at most one
                // string, so at most one block adds ids. For any other flag value the request
                // carries only entityId, branchId and searchKey.
                if(appController.getExamDivFlag().equals("StudentResult")){
                    // These are the same getters the StudentResult initial load uses below, so a
                    // search stays scoped to the section that was loaded.
                    params.put("academicyearId", appController.getStudentResult_academicID());
                    params.put("batchId", appController.getStudentResult_batchID());
                    params.put("sectionId", appController.getStudentResult_sectionID());
                }if(appController.getExamDivFlag().equals("RegenrateExam")){
                    params.put("academicyearId", appController.getRegenerateExamAcademicID());
                    params.put("batchId", appController.getRegenerateExamBAtchID());
                    params.put("sectionId", appController.getRegerateExamSectionID());
                }if(appController.getExamDivFlag().equals("ManageAssignment")){
                    params.put("academicyearId", appController.getAssignmenracademicID());
                    params.put("batchId", appController.getAssignmentBAtchID());
                    params.put("sectionId", appController.getAssignmentSectionID());
                }
                // CreateAssignment uses its own current-academic-id getter rather than the
                // ManageAssignment one.
                if(appController.getExamDivFlag().equals("CreateAssignment")){
                    params.put("academicyearId", appController.getCreateAssignmentCurrentAcademicId());
                    params.put("batchId", appController.getCreateAssignmentBatchID());
                    params.put("sectionId", appController.getCreateAssignmentSectionID());
                }if(appController.getExamDivFlag().equals("EditAssignment")){
                    params.put("academicyearId", appController.getEditAssignmentCUrrentAcademicId());
                    params.put("batchId", appController.getUpdateAssignBatchID());
                    params.put("sectionId", appController.getUpdateAssignSectionID());
                }
                // Text is sent as typed, without trimming. An empty box sends an empty searchKey,
                // which matches what the initial load sends.
                params.put("searchKey", edt_search_by_name.getText().toString());
                // Search posts to the same endpoint and parses the same response shape as the
                // initial loads below.
                new PostCallWSTask(StudentResultDivActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonstring) throws JSONException {
                        try {
                            JSONObject jObj = new JSONObject(jsonstring);
                            // The service returns an object whose StudentAttendanceInformation
                            // array holds a status record at index 0 and division rows from index
                            // 1 on. A missing key or an empty array throws here, and the catch
                            // below swallows it, leaving the screen unchanged.
                            JSONArray jPacketInfo = jObj.getJSONArray("StudentAttendanceInformation");
                            // Only the exact status "200" counts as success. Any other value shows
                            // the no-data text and toasts the server's DisplayMessage.
                            if (jPacketInfo.getJSONObject(0).getString("StatusCode").equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_div_list.setVisibility(View.VISIBLE);
                                array_div_list = new ArrayList<>();
                                // Starts at 1 to skip the status record. An array of length 4
                                // yields three divisions, while a length-1 success yields an empty
                                // list with the list view still visible and no-data hidden.
                                for (int i = 1; i < jPacketInfo.length(); i++) {
                                    JSONObject jsonObjData = jPacketInfo.getJSONObject(i);
                                    AllocationDivSpinnerPOJO allocationDivSpinnerPOJO = new AllocationDivSpinnerPOJO();
                                    // All three keys must be present on every row; one missing key
                                    // throws, and rows already parsed are discarded along with the
                                    // unfinished list.
                                    allocationDivSpinnerPOJO.setDivID(jsonObjData.getString("DIVISIONID"));
                                    allocationDivSpinnerPOJO.setDivName(jsonObjData.getString("DIVISIONNAME"));
                                    allocationDivSpinnerPOJO.setDivAlias(jsonObjData.getString("DIVISIONALIAS"));
                                    array_div_list.add(allocationDivSpinnerPOJO);
                                }
                                // A new adapter over the new list replaces the old one, keeping
                                // the adapter's rows and array_div_list in step for the click
                                // handler.
                                allocationDivSpinnerAdapter=new AllocationDivSpinnerAdapter(StudentResultDivActivity.this,array_div_list);
                                listView_div_list.setAdapter(allocationDivSpinnerAdapter);
                            } else {
                                // Unlike the failure branches of the initial loads, this branch
                                // leaves the search box visible, so the user can edit the text and
                                // search again.
                                no_data.setVisibility(View.VISIBLE);
                                listView_div_list.setVisibility(View.GONE);
                                // DisplayMessage is read from the same status record at index 0
                                // and shown as-is.
                                String staffList = jPacketInfo.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getApplicationContext(), staffList, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            // Any parse or view error is only printed; no message reaches the user
                            // and the previous list stays on screen.
                            e.printStackTrace();
                        }
                    }
                }).execute("https://school-portal.example/services/ManageStudentAttendanceService.asmx/FillDivisionList");
            }
        });



        // The initial load picks the stored year, batch and section by flag. The five branches
        // differ only in which getters they read and which value they null-check before sending.
        if(appController.getExamDivFlag().equals("StudentResult")) {
            // This mode checks the stored section name, while the other four check the section id.
            // When it is null, nothing is requested and the search box is hidden.
            if (appController.getStudentResult_sectionNAme()!=null) {
                params = new HashMap<>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("academicyearId", appController.getStudentResult_academicID());
                params.put("batchId", appController.getStudentResult_batchID());
                params.put("sectionId", appController.getStudentResult_sectionID());
                // An empty searchKey asks for every division of the section.
                params.put("searchKey", "");
                new PostCallWSTask(StudentResultDivActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonstring) throws JSONException {
                        try {
                            JSONObject jObj = new JSONObject(jsonstring);
                            JSONArray jPacketInfo = jObj.getJSONArray("StudentAttendanceInformation");
                            // The success and failure handling matches the search callback except
                            // for the search box visibility.
                            if (jPacketInfo.getJSONObject(0).getString("StatusCode").equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_div_list.setVisibility(View.VISIBLE);
                                // A successful initial load is the only place that reveals the
                                // search box.
                                linear_search.setVisibility(View.VISIBLE);
                                array_div_list = new ArrayList<>();
                                // The same index-1 start applies: status record first, divisions
                                // after.
                                for (int i = 1; i < jPacketInfo.length(); i++) {
                                    JSONObject jsonObjData = jPacketInfo.getJSONObject(i);
                                    AllocationDivSpinnerPOJO allocationDivSpinnerPOJO = new AllocationDivSpinnerPOJO();
                                    allocationDivSpinnerPOJO.setDivID(jsonObjData.getString("DIVISIONID"));
                                    allocationDivSpinnerPOJO.setDivName(jsonObjData.getString("DIVISIONNAME"));
                                    allocationDivSpinnerPOJO.setDivAlias(jsonObjData.getString("DIVISIONALIAS"));
                                    array_div_list.add(allocationDivSpinnerPOJO);
                                }
                                allocationDivSpinnerAdapter = new AllocationDivSpinnerAdapter(StudentResultDivActivity.this, array_div_list);
                                listView_div_list.setAdapter(allocationDivSpinnerAdapter);
                            } else {
                                no_data.setVisibility(View.VISIBLE);
                                listView_div_list.setVisibility(View.GONE);
                                // A failed initial load also hides the search box, so the user
                                // cannot search within a section that returned nothing.
                                linear_search.setVisibility(View.GONE);
                                String staffList = jPacketInfo.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getApplicationContext(), staffList, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://school-portal.example/services/ManageStudentAttendanceService.asmx/FillDivisionList");
            }else{
                // No request is sent in this case, so the list stays without an adapter and the
                // no-data view keeps its layout visibility.
                linear_search.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(), "First Select Section", Toast.LENGTH_SHORT).show();
            }
        }else if(appController.getExamDivFlag().equals("RegenrateExam")){
            // The null check is on the section id; the year and batch are sent even if they are
            // null.
            if (appController.getRegerateExamSectionID()!=null) {
                params = new HashMap<>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("academicyearId", appController.getRegenerateExamAcademicID());
                params.put("batchId", appController.getRegenerateExamBAtchID());
                params.put("sectionId", appController.getRegerateExamSectionID());
                params.put("searchKey", "");
                new PostCallWSTask(StudentResultDivActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonstring) throws JSONException {
                        try {
                            JSONObject jObj = new JSONObject(jsonstring);
                            JSONArray jPacketInfo = jObj.getJSONArray("StudentAttendanceInformation");
                            if (jPacketInfo.getJSONObject(0).getString("StatusCode").equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_div_list.setVisibility(View.VISIBLE);
                                linear_search.setVisibility(View.VISIBLE);
                                array_div_list = new ArrayList<>();
                                for (int i = 1; i < jPacketInfo.length(); i++) {
                                    JSONObject jsonObjData = jPacketInfo.getJSONObject(i);
                                    AllocationDivSpinnerPOJO allocationDivSpinnerPOJO = new AllocationDivSpinnerPOJO();
                                    allocationDivSpinnerPOJO.setDivID(jsonObjData.getString("DIVISIONID"));
                                    allocationDivSpinnerPOJO.setDivName(jsonObjData.getString("DIVISIONNAME"));
                                    allocationDivSpinnerPOJO.setDivAlias(jsonObjData.getString("DIVISIONALIAS"));
                                    array_div_list.add(allocationDivSpinnerPOJO);
                                }
                                allocationDivSpinnerAdapter = new AllocationDivSpinnerAdapter(StudentResultDivActivity.this, array_div_list);
                                listView_div_list.setAdapter(allocationDivSpinnerAdapter);
                            } else {
                                // The three views are hidden or shown in a different order here
                                // than in the other failure branches, but the resulting state is
                                // the same.
                                linear_search.setVisibility(View.GONE);
                                no_data.setVisibility(View.VISIBLE);
                                listView_div_list.setVisibility(View.GONE);
                                String staffList = jPacketInfo.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getApplicationContext(), staffList, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://school-portal.example/services/ManageStudentAttendanceService.asmx/FillDivisionList");
            }else{
                linear_search.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(), "First Select Section", Toast.LENGTH_SHORT).show();
            }
        }else if(appController.getExamDivFlag().equals("ManageAssignment")){
            // A null section id skips the request and only shows the toast below.
            if (appController.getAssignmentSectionID()!=null) {
                params = new HashMap<>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("academicyearId", appController.getAssignmenracademicID());
                params.put("batchId", appController.getAssignmentBAtchID());
                params.put("sectionId", appController.getAssignmentSectionID());
                params.put("searchKey", "");
                new PostCallWSTask(StudentResultDivActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonstring) throws JSONException {
                        try {
                            JSONObject jObj = new JSONObject(jsonstring);
                            JSONArray jPacketInfo = jObj.getJSONArray("StudentAttendanceInformation");
                            if (jPacketInfo.getJSONObject(0).getString("StatusCode").equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_div_list.setVisibility(View.VISIBLE);
                                linear_search.setVisibility(View.VISIBLE);
                                array_div_list = new ArrayList<>();
                                for (int i = 1; i < jPacketInfo.length(); i++) {
                                    JSONObject jsonObjData = jPacketInfo.getJSONObject(i);
                                    AllocationDivSpinnerPOJO allocationDivSpinnerPOJO = new AllocationDivSpinnerPOJO();
                                    allocationDivSpinnerPOJO.setDivID(jsonObjData.getString("DIVISIONID"));
                                    allocationDivSpinnerPOJO.setDivName(jsonObjData.getString("DIVISIONNAME"));
                                    allocationDivSpinnerPOJO.setDivAlias(jsonObjData.getString("DIVISIONALIAS"));
                                    array_div_list.add(allocationDivSpinnerPOJO);
                                }
                                allocationDivSpinnerAdapter = new AllocationDivSpinnerAdapter(StudentResultDivActivity.this, array_div_list);
                                listView_div_list.setAdapter(allocationDivSpinnerAdapter);
                            } else {
                                no_data.setVisibility(View.VISIBLE);
                                listView_div_list.setVisibility(View.GONE);
                                linear_search.setVisibility(View.GONE);
                                String staffList = jPacketInfo.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getApplicationContext(), staffList, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://school-portal.example/services/ManageStudentAttendanceService.asmx/FillDivisionList");
            }else{
                linear_search.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(), "First Select Section", Toast.LENGTH_SHORT).show();
            }

        }else if(appController.getExamDivFlag().equals("CreateAssignment")){
            // The same null-section guard applies as in the other modes.
            if (appController.getCreateAssignmentSectionID()!=null) {
                params = new HashMap<>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("academicyearId", appController.getCreateAssignmentCurrentAcademicId());
                params.put("batchId", appController.getCreateAssignmentBatchID());
                params.put("sectionId", appController.getCreateAssignmentSectionID());
                params.put("searchKey", "");
                new PostCallWSTask(StudentResultDivActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonstring) throws JSONException {
                        try {
                            JSONObject jObj = new JSONObject(jsonstring);
                            JSONArray jPacketInfo = jObj.getJSONArray("StudentAttendanceInformation");
                            if (jPacketInfo.getJSONObject(0).getString("StatusCode").equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_div_list.setVisibility(View.VISIBLE);
                                linear_search.setVisibility(View.VISIBLE);
                                array_div_list = new ArrayList<>();
                                for (int i = 1; i < jPacketInfo.length(); i++) {
                                    JSONObject jsonObjData = jPacketInfo.getJSONObject(i);
                                    AllocationDivSpinnerPOJO allocationDivSpinnerPOJO = new AllocationDivSpinnerPOJO();
                                    allocationDivSpinnerPOJO.setDivID(jsonObjData.getString("DIVISIONID"));
                                    allocationDivSpinnerPOJO.setDivName(jsonObjData.getString("DIVISIONNAME"));
                                    allocationDivSpinnerPOJO.setDivAlias(jsonObjData.getString("DIVISIONALIAS"));
                                    array_div_list.add(allocationDivSpinnerPOJO);
                                }
                                allocationDivSpinnerAdapter = new AllocationDivSpinnerAdapter(StudentResultDivActivity.this, array_div_list);
                                listView_div_list.setAdapter(allocationDivSpinnerAdapter);
                            } else {
                                no_data.setVisibility(View.VISIBLE);
                                listView_div_list.setVisibility(View.GONE);
                                linear_search.setVisibility(View.GONE);
                                String staffList = jPacketInfo.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getApplicationContext(), staffList, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://school-portal.example/services/ManageStudentAttendanceService.asmx/FillDivisionList");
            }else{
                linear_search.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(), "First Select Section", Toast.LENGTH_SHORT).show();
            }
        } else if(appController.getExamDivFlag().equals("EditAssignment")) {
            // The guard is on the update-assign section id.
            if (appController.getUpdateAssignSectionID()!=null) {
                params = new HashMap<>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("academicyearId", appController.getEditAssignmentCUrrentAcademicId());
                params.put("batchId", appController.getUpdateAssignBatchID());
                params.put("sectionId", appController.getUpdateAssignSectionID());
                params.put("searchKey", "");
                new PostCallWSTask(StudentResultDivActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonstring) throws JSONException {
                        try {
                            JSONObject jObj = new JSONObject(jsonstring);
                            JSONArray jPacketInfo = jObj.getJSONArray("StudentAttendanceInformation");
                            if (jPacketInfo.getJSONObject(0).getString("StatusCode").equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_div_list.setVisibility(View.VISIBLE);
                                linear_search.setVisibility(View.VISIBLE);
                                array_div_list = new ArrayList<>();
                                for (int i = 1; i < jPacketInfo.length(); i++) {
                                    JSONObject jsonObjData = jPacketInfo.getJSONObject(i);
                                    AllocationDivSpinnerPOJO allocationDivSpinnerPOJO = new AllocationDivSpinnerPOJO();
                                    allocationDivSpinnerPOJO.setDivID(jsonObjData.getString("DIVISIONID"));
                                    allocationDivSpinnerPOJO.setDivName(jsonObjData.getString("DIVISIONNAME"));
                                    allocationDivSpinnerPOJO.setDivAlias(jsonObjData.getString("DIVISIONALIAS"));
                                    array_div_list.add(allocationDivSpinnerPOJO);
                                }
                                allocationDivSpinnerAdapter = new AllocationDivSpinnerAdapter(StudentResultDivActivity.this, array_div_list);
                                listView_div_list.setAdapter(allocationDivSpinnerAdapter);
                            } else {
                                no_data.setVisibility(View.VISIBLE);
                                listView_div_list.setVisibility(View.GONE);
                                linear_search.setVisibility(View.GONE);
                                String staffList = jPacketInfo.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getApplicationContext(), staffList, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://school-portal.example/services/ManageStudentAttendanceService.asmx/FillDivisionList");
            }else{
                linear_search.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(), "First Select Section", Toast.LENGTH_SHORT).show();
            }
        }


        // If the flag matched none of the five strings, nothing was loaded above, and a tap on a
        // row found by search writes nothing back.
        listView_div_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes array_div_list directly. This holds because the adapter was
                // built over that same list and no header rows are added here.
                if(appController.getExamDivFlag().equals("StudentResult")) {
                    // Only the id and name are stored; the alias parsed from the response is not
                    // written back.
                    appController.setStudentResult_divisionID(array_div_list.get(position).getDivID());
                    appController.setStudentResult_divisionNAme(array_div_list.get(position).getDivName());
                    // finish returns to the caller, which is expected to read the division from
                    // AppController.
                    finish();
                }else if(appController.getExamDivFlag().equals("RegenrateExam")){
                    // RegenrateExam writes into its own pair of setters, separate from
                    // StudentResult.
                    appController.setRegenerateExamDivID(array_div_list.get(position).getDivID());
                    appController.setRegenerateExamDivNAme(array_div_list.get(position).getDivName());
                    finish();
                }else if(appController.getExamDivFlag().equals("ManageAssignment")){
                    // ManageAssignment stores the chosen division for the assignment screen.
                    appController.setAssignmentDivisionID(array_div_list.get(position).getDivID());
                    appController.setAssignmentDivisionNAme(array_div_list.get(position).getDivName());
                    finish();
                }else if(appController.getExamDivFlag().equals("CreateAssignment")){
                    // CreateAssignment uses its own setters, so it does not overwrite the
                    // ManageAssignment selection.
                    appController.setCreateAssignmentDivisionID(array_div_list.get(position).getDivID());
                    appController.setCreateAssignmenrDivisionNAme(array_div_list.get(position).getDivName());
                    finish();
                }else if(appController.getExamDivFlag().equals("EditAssignment")){
                    // EditAssignment writes into the update-assign division setters, matching the
                    // getters its load and search used.
                    appController.setUpdateAssignDivID(array_div_list.get(position).getDivID());
                    appController.setUpdateAssignDivNAme(array_div_list.get(position).getDivName());
                    finish();
                }
            }
        });
    }
}
