/*
 * Shows a searchable list of courses for an academic year chosen elsewhere in the app, and lets
 * the user pick one course. onCreate reads login identifiers from the "EducationERP" shared
 * preferences and an academic-year id from the application-wide AppController. The AppController's
 * academic flag decides which stored id is used. These values are posted to the course-list web
 * service once when the screen opens, with an empty search key, and again after every edit of the
 * search box, with the typed text. Each response whose first entry reports status "200" replaces
 * the list and its adapter. A tap stores the chosen course id and name back in AppController and
 * closes the screen.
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

public class AssignFeesCourseActivity extends AppCompatActivity {
    /**
     * Web service endpoint for every course request in this screen, both the initial load and each
     * search.
     */
    private static final String COURSE_LIST = "https://erp-services.example/services/CommonData.asmx/GetCoursesListSearch";

    ListView listView_course_list;
    /**
     * Adapter over array_course_spinner; a new one is created with every successful response.
     */
    StudentCertiCourseSpinnerAdapter studentCertiCourseSpinnerAdapter;
    /**
     * Courses from the latest successful response, in the order received. The list adapter is
     * built on this list, and a tapped row's position indexes into it. It is null until the first
     * response with status 200.
     */
    ArrayList<StudentCertiCourseSpinnerPOJO> array_course_spinner;
String current_academicID,current_academicName;
    /**
     * Row holding the search box. It is shown after a successful initial load. It is hidden when
     * no academic year is set, or, for three of the four flags, when the initial load fails.
     */
    LinearLayout linear_search;
    EditText edt_search_by_name;
    /**
     * Application object shared across screens. It supplies the academic flag and ids, and it
     * receives the chosen course.
     */
    AppController appController;

    SharedPreferences sharedpreferences;
    /**
     * Message shown in place of the list when the service returns a status other than 200.
     */
    TextView no_data;

    /**
     * Request parameters, reassigned to a new map before each request, both on open and on every
     * search edit.
     */
    Map<String, String> params;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assign_fees_course);


        // Semi-bold font applied to the search box and to the empty-state message.
        Typeface fontbold = Typeface.createFromAsset(this.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(this.getAssets(), "fonts/Raleway-Regular.ttf");

        // Entity, branch, role and employee ids are read from here. Missing int keys default to 0
        // and a missing employee id to an empty string, and these defaults are sent to the service
        // as they are.
        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP", MODE_PRIVATE);
        appController  = (AppController)getApplicationContext();

        Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");

        linear_search = (LinearLayout)findViewById(R.id.linear_search);
        edt_search_by_name = (EditText)findViewById(R.id.edt_search_by_name);
        edt_search_by_name.setTypeface(fontbold);
        no_data = (TextView)findViewById(R.id.no_data);
        no_data.setTypeface(fontbold);
        listView_course_list = (ListView)findViewById(R.id.listView_course_list);
        ImageView btn_back = (ImageView)findViewById(R.id.btn_back);

        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes without touching AppController, so any course chosen earlier stays as it
                // was.
                finish();
            }
        });

        // Live search: each change to the text posts its own request with the current text as
        // searchKey. Each request's callback rebuilds the list when it completes.
        edt_search_by_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // A new map for every edit, so the academicId key is present only if one of the
                // flag branches below matches.
                params = new HashMap<String,String>();
                params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));

                // Uses the same flag-to-id mapping as the initial load below. FromAssign and Fees
                // both use the assign-fees id, FromHostelStudent uses the hostel registration id,
                // and RegisteredStudent uses the registered-student id. Any other flag leaves
                // academicId out of the request. The flag must be non-null, because equals is
                // called on it.
                if (appController.getAcademicFlagSelection().equals("FromAssign")) {
                    params.put("academicId", appController.getAssignFeesAcademicId());
                }
                else if(appController.getAcademicFlagSelection().equals("FromHostelStudent"))
                {
                    params.put("academicId", appController.getHostelStudentRegistrationAcademicId());
                }
                else if(appController.getAcademicFlagSelection().equals("Fees"))
                {
                    params.put("academicId",appController.getAssignFeesAcademicId());
                }
                else if(appController.getAcademicFlagSelection().equals("RegisteredStudent")) {
                    params.put("academicId", appController.getRegisteredStudentAcademicId());
                }
                params.put("roleId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid),0)));
                params.put("employeeId",sharedpreferences.getString(getString(R.string.key_login_employeeid),""));
                params.put("parityType",appController.getLoginUserParity());
                // Raw text of the box, untrimmed. Clearing the box sends an empty key, the same
                // key the initial load uses.
                params.put("searchKey",edt_search_by_name.getText().toString());

                // The listener runs when the post finishes. Any exception while parsing is caught
                // below and only printed, leaving the current list and visibilities unchanged.
                // That includes a missing CoursesList key or an array with no entry at index 0.
                PostCallWSTask postCallWSTask = new PostCallWSTask(AssignFeesCourseActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String callresult) throws JSONException {
                        try {

                            JSONObject jsonObject = new JSONObject(callresult);
                            Log.e("Course list ", jsonObject.toString());
                            JSONArray jsonArray = jsonObject.getJSONArray("CoursesList");
                            // Status is checked as a string on the first entry only. StatusCode
                            // "200" shows the list; any other value shows no_data and the server's
                            // DisplayMessage.
                            if(jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_course_list.setVisibility(View.VISIBLE);
                                // A fresh list each time, so results from an earlier search never
                                // mix with this one.
                                array_course_spinner = new ArrayList<>();
                                // entry 0 carries the status, courses start at index 1
                                for(int i =1; i<jsonArray.length();i++){
                                    JSONObject obj_array = jsonArray.getJSONObject(i);
                                    StudentCertiCourseSpinnerPOJO studentCertiCourseSpinnerPOJO = new StudentCertiCourseSpinnerPOJO();
                                    studentCertiCourseSpinnerPOJO.setCourseID(obj_array.getString("COURSEID"));
                                    studentCertiCourseSpinnerPOJO.setCourseName(obj_array.getString("COURSENAME"));
                                    array_course_spinner.add(studentCertiCourseSpinnerPOJO);
                                }
                                // A new adapter rather than a refresh of the old one, since the
                                // backing list object itself was replaced.
                                studentCertiCourseSpinnerAdapter = new StudentCertiCourseSpinnerAdapter(AssignFeesCourseActivity.this, array_course_spinner);
                                listView_course_list.setAdapter(studentCertiCourseSpinnerAdapter);
                            }else {
                                // Unlike the initial load, the search path never changes
                                // linear_search. The box stays visible, so the user can keep
                                // typing after an empty result.
                                no_data.setVisibility(View.VISIBLE);
                                listView_course_list.setVisibility(View.GONE);

                                String DisplayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getApplicationContext(), DisplayMessage, Toast.LENGTH_SHORT).show();
                            }
                        } catch(Exception e){
                        // The failure is only printed to the log; the user sees no message.
                        e.printStackTrace();
                    }
                    }
                });
                // Posts params to the course-list endpoint; the listener above handles the reply.
                postCallWSTask.execute(COURSE_LIST);
            }
        });

        // Initial load: the flag decides which academic-year id is sent. Each branch needs its id
        // to be non-null before requesting. Otherwise it hides the search row and asks the user to
        // select an academic year first. A flag that matches none of the four branches makes no
        // request.
        if(appController.getAcademicFlagSelection().equals("FromAssign"))
        {
            if(appController.getAssignFeesAcademicId() != null) {
                params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("academicId", appController.getAssignFeesAcademicId());
                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("parityType", appController.getLoginUserParity());
                // An empty key asks for the unfiltered course list of the year.
                params.put("searchKey", "");

                PostCallWSTask postCallWSTask = new PostCallWSTask(AssignFeesCourseActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String callresult) throws JSONException {
                        try {

                            JSONObject jsonObject = new JSONObject(callresult);
                            JSONArray jsonArray = jsonObject.getJSONArray("CoursesList");
                            // Example: for a CoursesList of five entries with entry 0 reporting
                            // "200", the loop reads indices 1 to 4 and the list shows four
                            // courses. An array holding only the status entry gives an empty list,
                            // but no_data is still hidden.
                            if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_course_list.setVisibility(View.VISIBLE);
                                // The search row is revealed only once a year's courses have
                                // loaded.
                                linear_search.setVisibility(View.VISIBLE);
                                array_course_spinner = new ArrayList<>();
                                for (int i = 1; i < jsonArray.length(); i++) {
                                    JSONObject obj_array = jsonArray.getJSONObject(i);
                                    StudentCertiCourseSpinnerPOJO studentCertiCourseSpinnerPOJO = new StudentCertiCourseSpinnerPOJO();
                                    studentCertiCourseSpinnerPOJO.setCourseID(obj_array.getString("COURSEID"));
                                    studentCertiCourseSpinnerPOJO.setCourseName(obj_array.getString("COURSENAME"));
                                    array_course_spinner.add(studentCertiCourseSpinnerPOJO);
                                }
                                studentCertiCourseSpinnerAdapter = new StudentCertiCourseSpinnerAdapter(AssignFeesCourseActivity.this, array_course_spinner);
                                listView_course_list.setAdapter(studentCertiCourseSpinnerAdapter);
                            } else {
                                no_data.setVisibility(View.VISIBLE);
                                listView_course_list.setVisibility(View.GONE);
                                // On failure with this flag, the search row is hidden along with
                                // the list.
                                linear_search.setVisibility(View.GONE);
                                String DisplayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getApplicationContext(), DisplayMessage, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                postCallWSTask.execute(COURSE_LIST);
            }else {
                // No request is made, so the list gets no adapter from this screen.
                linear_search.setVisibility(View.GONE);
                Toast.makeText(AssignFeesCourseActivity.this,"First Select Academic Year",Toast.LENGTH_SHORT).show();
            }
        }
        else if(appController.getAcademicFlagSelection().equals("Fees"))
        {
            if(appController.getAssignFeesAcademicId() != null) {
                params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("academicId", appController.getAssignFeesAcademicId());
                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("parityType", appController.getLoginUserParity());
                params.put("searchKey", "");

                PostCallWSTask postCallWSTask = new PostCallWSTask(AssignFeesCourseActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String callresult) throws JSONException {
                        try {

                            JSONObject jsonObject = new JSONObject(callresult);
                            JSONArray jsonArray = jsonObject.getJSONArray("CoursesList");
                            if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_course_list.setVisibility(View.VISIBLE);
                                linear_search.setVisibility(View.VISIBLE);
                                array_course_spinner = new ArrayList<>();
                                for (int i = 1; i < jsonArray.length(); i++) {
                                    JSONObject obj_array = jsonArray.getJSONObject(i);
                                    StudentCertiCourseSpinnerPOJO studentCertiCourseSpinnerPOJO = new StudentCertiCourseSpinnerPOJO();
                                    studentCertiCourseSpinnerPOJO.setCourseID(obj_array.getString("COURSEID"));
                                    studentCertiCourseSpinnerPOJO.setCourseName(obj_array.getString("COURSENAME"));
                                    array_course_spinner.add(studentCertiCourseSpinnerPOJO);
                                }
                                studentCertiCourseSpinnerAdapter = new StudentCertiCourseSpinnerAdapter(AssignFeesCourseActivity.this, array_course_spinner);
                                listView_course_list.setAdapter(studentCertiCourseSpinnerAdapter);
                            } else {
                                no_data.setVisibility(View.VISIBLE);
                                listView_course_list.setVisibility(View.GONE);
                                // Unlike the other three flags, a failed load here keeps the
                                // search row visible, so the user can still type a search.
                                linear_search.setVisibility(View.VISIBLE);
                                String DisplayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getApplicationContext(), DisplayMessage, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                postCallWSTask.execute(COURSE_LIST);
            }else {
                linear_search.setVisibility(View.GONE);
                Toast.makeText(AssignFeesCourseActivity.this,"First Select Academic Year",Toast.LENGTH_SHORT).show();
            }
        }else if(appController.getAcademicFlagSelection().equals("FromHostelStudent")){

            // Hostel-registration path, using the hostel registration academic id. The log lines
            // trace entry into the branch and each value sent except searchKey.
            Log.e("FromHostelStudent  ","********");
            if(appController.getHostelStudentRegistrationAcademicId() != null) {

                Log.e("FromHostelStudent  ","in if ********");
                params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("academicId", appController.getHostelStudentRegistrationAcademicId());
                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("parityType", appController.getLoginUserParity());
                params.put("searchKey", "");
                Log.e("PAram ", "****** " + String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                Log.e("PAram ", "****** " + String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                Log.e("PAram ", "****** " + appController.getHostelStudentRegistrationAcademicId());
                Log.e("PAram ", "****** " + String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                Log.e("PAram ", "****** " + sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                Log.e("PAram ", "****** " + appController.getLoginUserParity());

                PostCallWSTask postCallWSTask = new PostCallWSTask(AssignFeesCourseActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String callresult) throws JSONException {
                        try {

                            JSONObject jsonObject = new JSONObject(callresult);
                            Log.e("response ", jsonObject.toString());
                            JSONArray jsonArray = jsonObject.getJSONArray("CoursesList");
                            if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_course_list.setVisibility(View.VISIBLE);
                                linear_search.setVisibility(View.VISIBLE);
                                array_course_spinner = new ArrayList<>();
                                // Skips entry 0 in the same way as the other branches; each later
                                // entry must have COURSEID and COURSENAME, or the exception stops
                                // the whole rebuild.
                                for (int i = 1; i < jsonArray.length(); i++) {
                                    JSONObject obj_array = jsonArray.getJSONObject(i);
                                    StudentCertiCourseSpinnerPOJO studentCertiCourseSpinnerPOJO = new StudentCertiCourseSpinnerPOJO();
                                    studentCertiCourseSpinnerPOJO.setCourseID(obj_array.getString("COURSEID"));
                                    studentCertiCourseSpinnerPOJO.setCourseName(obj_array.getString("COURSENAME"));
                                    array_course_spinner.add(studentCertiCourseSpinnerPOJO);
                                }
                                studentCertiCourseSpinnerAdapter = new StudentCertiCourseSpinnerAdapter(AssignFeesCourseActivity.this, array_course_spinner);
                                listView_course_list.setAdapter(studentCertiCourseSpinnerAdapter);
                            } else {
                                no_data.setVisibility(View.VISIBLE);
                                listView_course_list.setVisibility(View.GONE);
                                linear_search.setVisibility(View.GONE);
                                String DisplayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getApplicationContext(), DisplayMessage, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                postCallWSTask.execute(COURSE_LIST);
            }else {
                linear_search.setVisibility(View.GONE);
                Toast.makeText(AssignFeesCourseActivity.this,"First Select Academic Year",Toast.LENGTH_SHORT).show();
            }
        } else if(appController.getAcademicFlagSelection().equals("RegisteredStudent")){

            // Registered-student path, using the registered-student academic id.
            if(appController.getRegisteredStudentAcademicId() != null) {

                params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("academicId", appController.getRegisteredStudentAcademicId());
                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("parityType", appController.getLoginUserParity());
                params.put("searchKey", "");

                PostCallWSTask postCallWSTask = new PostCallWSTask(AssignFeesCourseActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String callresult) throws JSONException {
                        try {

                            JSONObject jsonObject = new JSONObject(callresult);
                            JSONArray jsonArray = jsonObject.getJSONArray("CoursesList");
                            if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_course_list.setVisibility(View.VISIBLE);
                                linear_search.setVisibility(View.VISIBLE);
                                array_course_spinner = new ArrayList<>();
                                for (int i = 1; i < jsonArray.length(); i++) {
                                    JSONObject obj_array = jsonArray.getJSONObject(i);
                                    StudentCertiCourseSpinnerPOJO studentCertiCourseSpinnerPOJO = new StudentCertiCourseSpinnerPOJO();
                                    studentCertiCourseSpinnerPOJO.setCourseID(obj_array.getString("COURSEID"));
                                    studentCertiCourseSpinnerPOJO.setCourseName(obj_array.getString("COURSENAME"));
                                    array_course_spinner.add(studentCertiCourseSpinnerPOJO);
                                }
                                studentCertiCourseSpinnerAdapter = new StudentCertiCourseSpinnerAdapter(AssignFeesCourseActivity.this, array_course_spinner);
                                listView_course_list.setAdapter(studentCertiCourseSpinnerAdapter);
                            } else {
                                no_data.setVisibility(View.VISIBLE);
                                listView_course_list.setVisibility(View.GONE);
                                // A failed load hides the search row, as with FromAssign and
                                // FromHostelStudent.
                                linear_search.setVisibility(View.GONE);
                                String DisplayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getApplicationContext(), DisplayMessage, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                postCallWSTask.execute(COURSE_LIST);
            }else {
                Toast.makeText(AssignFeesCourseActivity.this,"First Select Academic Year",Toast.LENGTH_SHORT).show();
                // The search row is hidden after the prompt; no request is made for this flag
                // without an id.
                linear_search.setVisibility(View.GONE);
            }

        }

        // Position i matches array_course_spinner, because every response handler builds the
        // adapter from that same list.
        listView_course_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // The choice is always stored in AppController's assign-fees course fields,
                // whichever flag opened the screen. No result Intent is set, so other screens
                // receive the pick only through these fields.
                appController.setAssignFeesCourseId(array_course_spinner.get(i).getCourseID());
                appController.setAssignFeesCourseName(array_course_spinner.get(i).getCourseName());

                // Closing right after storing the pick returns to the previous screen with the new
                // course in place.
                finish();
            }
        });
    }
}
