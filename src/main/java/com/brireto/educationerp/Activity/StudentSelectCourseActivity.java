/*
 * A course picker screen: it loads a list of courses from a web service and returns the user's
 * choice to a shared application object, so the screen that opened it can read the choice. The
 * application object's course flag selects the calling workflow. That flag decides which
 * academic-year ID goes into the request, which endpoint and JSON array are read, and which setter
 * pair receives the chosen course ID and name. On start, onCreate sends one request for the
 * flagged workflow. Each edit in the search box sends a filtered request, and a tap on a row
 * stores the selection and closes the screen.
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

/**
 * The activity keeps no state between launches. Its inputs are read from SharedPreferences and the
 * application object, and its output goes back through the application object before finish().
 */
public class StudentSelectCourseActivity extends AppCompatActivity {
    ListView listView_course_list;
    /**
     * Backing list for the adapter and for item clicks. Each successful response replaces it with
     * a new list, so a tap always indexes into the most recently shown results.
     */
    ArrayList<StudentCertiCourseSpinnerPOJO> array_course_spinner;
    StudentCertiCourseSpinnerAdapter studentCertiCourseSpinnerAdapter;
    /**
     * Application-wide object used as a shared mailbox. It supplies the workflow flag, academic
     * IDs and parity, and it receives the selected course.
     */
    AppController appController;
    SharedPreferences sharedpreferences;
    /**
     * Request parameters. The search watcher and each onCreate branch build a new map here before
     * every call, so values from an earlier request do not carry over.
     */
    Map<String, String> params;
    /**
     * Container for the search box. It is hidden when no course list can be loaded.
     */
    LinearLayout linear_search;

    String current_academicName;
    String current_academicID;

    /**
     * Search text. Every change triggers a filtered request through the TextWatcher below.
     */
    EditText edt_search_by_name;
    /**
     * Placeholder shown in place of the list when the service reports a non-200 status.
     */
    TextView no_data;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_select_course);

        // Only the SemiBold face is applied below, to the search box and the empty-state text.
        Typeface tfRalewaySemiBold =Typeface.createFromAsset(getAssets(),"fonts/Raleway-SemiBold.ttf");
        Typeface tfRalewayRegular =Typeface.createFromAsset(getAssets(),"fonts/Raleway-Regular.ttf");

        // Login data for request parameters is read from this private preferences file. Missing
        // int keys default to 0 and become the string "0", and a missing employee ID becomes an
        // empty string.
        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // The cast requires the application class to be AppController, otherwise a
        // ClassCastException is thrown here.
        appController = (AppController) getApplicationContext();
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");

        linear_search = (LinearLayout) findViewById(R.id.linear_search);
        edt_search_by_name = (EditText) findViewById(R.id.edt_search_by_name);
        no_data = (TextView) findViewById(R.id.no_data);

        edt_search_by_name.setTypeface(tfRalewaySemiBold);
        no_data.setTypeface(tfRalewaySemiBold);

        // The back arrow closes the screen without storing any course. The caller's course fields
        // then stay as they were.
        ImageView btn_back = (ImageView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Only afterTextChanged does any work. The other two callbacks are required by the
        // interface and are left empty.
        edt_search_by_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            // Runs after every edit, including deletions, so clearing the box sends a request with
            // an empty searchKey. Each keystroke builds and sends a new request.
            @Override
            public void afterTextChanged(Editable s) {

                // A new map for each keystroke, so no parameters remain from the onCreate request
                // or from an earlier search.
                params = new HashMap<String, String>();
                // The entity and branch IDs are stored as ints but sent as strings. For example, a
                // stored 12 becomes "12".
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));

                // Picks the academic-year ID for the current workflow. For the first four flags,
                // academicId is added only when the stored ID is non-null, so the request then
                // goes out without that key. If no flag matches, academicId is also omitted.
                if(appController.getStudentCourseFlag().equals("CreateStudent")){
                    if(appController.getCreateStudentAcademicID()!=null){
                        params.put("academicId", appController.getCreateStudentAcademicID());
                    }
                }
                else if(appController.getStudentCourseFlag().equals("ManageStudent")){
                    if(appController.getManage_student_AcademicID()!=null){
                        params.put("academicId",appController.getManage_student_AcademicID());
                    }
                }
                else if(appController.getStudentCourseFlag().equals("CreateStudent")){
                    if(appController.getCreateStudentAcademicID()!=null){
                        params.put("academicId", appController.getCreateStudentAcademicID());
                    }
                }
                else if(appController.getStudentCourseFlag().equals("EditStudentProfile")){
                    if(appController.getEditStudentProfileAcademicId()!=null){
                        params.put("academicId", appController.getEditStudentProfileAcademicId());
                    }
                }
                else if(appController.getStudentCourseFlag().equals("PromoteStudent")){
                    if(appController.getPromoteStudent_AcademicID()!=null){
                        params.put("academicId", appController.getPromoteStudent_AcademicID());
                    }
                }
                else if(appController.getStudentCourseFlag().equals("PassoutStudent")){
                    // Unlike the onCreate branch for this flag, the search goes to the shared
                    // search endpoint with the key academicId, and the value is put without a null
                    // check.
                    params.put("academicId", appController.getPassoutStudentAcademic());
                }
                else if(appController.getStudentCourseFlag().equals("ExamTimeTable")){
                    params.put("academicId", appController.getExam_timetable_AcademicID());
                }
                else if(appController.getStudentCourseFlag().equals("CreateExamTimeTable")){
                    params.put("academicId", appController.getCreate_time_activeAcademicID());
                }

                // Role and employee IDs come from the same login preferences as entity and branch.
                // The role ID defaults to "0" and the employee ID to an empty string.
                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                // The parity value is sent exactly as stored. Only the ManageStudent branch in
                // onCreate replaces an empty value with "N".
                params.put("parityType", appController.getLoginUserParity());
                // The current box contents become the filter. For example, typing "sci" sends
                // searchKey "sci".
                params.put("searchKey",edt_search_by_name.getText().toString());

                // The listener receives the raw response body as a string. All parsing and view
                // updates happen inside it.
                new PostCallWSTask(StudentSelectCourseActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                        try {
                            // Expected shape: an object with a CoursesList array. Element 0 is a
                            // status header and every later element is one course.
                            JSONObject jsonObj = new JSONObject(jsonFromNet);
                            JSONArray jsonArray = jsonObj.getJSONArray("CoursesList");
                            // A missing CoursesList key or an empty array throws here. The catch
                            // below then only logs it and leaves the views as they were.
                            JSONObject collegeobj = jsonArray.getJSONObject(0);
                            String InfoStatuscode = collegeobj.getString("StatusCode");
                            // The status code is compared as a string, so a numeric 200 in the
                            // JSON still matches because getString converts it. Any other value is
                            // treated as failure.
                            if (InfoStatuscode.equals("200")) {
                                // Unlike the onCreate handlers, the search handlers never change
                                // linear_search, so the search box stays visible even when no
                                // course matches and the user can keep editing.
                                no_data.setVisibility(View.GONE);
                                listView_course_list.setVisibility(View.VISIBLE);
                                // A new list replaces the previous one, so the item click handler
                                // indexes into exactly what is now shown.
                                array_course_spinner = new ArrayList<>();
                                // Starts at 1 to skip the status header. For example, an array of
                                // length 4 yields three courses at list positions 0 to 2. An array
                                // of length 1 yields an empty list.
                                for (int i = 1; i < jsonArray.length(); i++) {
                                    // Each course object must have COURSEID and COURSENAME. If one
                                    // is missing, getString throws and the whole response is
                                    // dropped by the catch below.
                                    JSONObject jsnobject = jsonArray.getJSONObject(i);
                                    StudentCertiCourseSpinnerPOJO courseSpinnerPOJO = new StudentCertiCourseSpinnerPOJO();
                                    courseSpinnerPOJO.setCourseID(jsnobject.getString("COURSEID"));
                                    courseSpinnerPOJO.setCourseName(jsnobject.getString("COURSENAME"));
                                    array_course_spinner.add(courseSpinnerPOJO);
                                }
                                // A new adapter is built for each response rather than updating
                                // the old one.
                                studentCertiCourseSpinnerAdapter = new StudentCertiCourseSpinnerAdapter(StudentSelectCourseActivity.this, array_course_spinner);
                                listView_course_list.setAdapter(studentCertiCourseSpinnerAdapter);
                            } else {
                                no_data.setVisibility(View.VISIBLE);
                                listView_course_list.setVisibility(View.GONE);
                                JSONObject DispObj = jsonArray.getJSONObject(0);
                                String Message = DispObj.getString("DisplayMessage");
                                Toast.makeText(getApplicationContext(), Message, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            // JSON errors are only logged, so a malformed response leaves the
                            // screen in its previous state with no message to the user.
                            e.printStackTrace();
                        }
                    }
                }).execute("https://school-portal.example/services/CommonData.asmx/GetCoursesListSearch");
            }
        });
        // Bound only after the watcher is registered. The watcher runs only on text edits, so the
        // field is already set before any callback uses it.
        listView_course_list = (ListView) findViewById(R.id.listView_course_list);

        // Initial load. Exactly one branch runs for the flag's value, and if no flag matches, no
        // request is sent and the list stays empty.
        if(appController.getStudentCourseFlag().equals("CreateStudent")){
            if(appController.getCreateStudentAcademicID()!=null){
                // The same seven parameters as the search, with an empty searchKey, so the first
                // load asks for all courses of the selected academic year.
                params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("academicId", appController.getCreateStudentAcademicID());
                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("parityType",appController.getLoginUserParity());
                params.put("searchKey","");

                new PostCallWSTask(StudentSelectCourseActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                        try
                        {
                            JSONObject jsonObj = new JSONObject(jsonFromNet);
                            JSONArray jsonArray = jsonObj.getJSONArray("CoursesList");
                            JSONObject collegeobj=jsonArray.getJSONObject(0);
                            String InfoStatuscode = collegeobj.getString("StatusCode");
                            // A 200 status also reveals the search box, because searching is only
                            // offered once a course list has been loaded.
                            if(InfoStatuscode.equals("200"))
                            {
                                no_data.setVisibility(View.GONE);
                                listView_course_list.setVisibility(View.VISIBLE);
                                linear_search.setVisibility(View.VISIBLE);
                                array_course_spinner=new ArrayList<>();
                                for (int i = 1; i < jsonArray.length(); i++)
                                {
                                    JSONObject jsnobject = jsonArray.getJSONObject(i);
                                    StudentCertiCourseSpinnerPOJO courseSpinnerPOJO = new StudentCertiCourseSpinnerPOJO();
                                    courseSpinnerPOJO.setCourseID(jsnobject.getString("COURSEID"));
                                    courseSpinnerPOJO.setCourseName(jsnobject.getString("COURSENAME"));
                                    array_course_spinner.add(courseSpinnerPOJO);
                                }
                                studentCertiCourseSpinnerAdapter = new StudentCertiCourseSpinnerAdapter(StudentSelectCourseActivity.this,array_course_spinner);
                                listView_course_list.setAdapter(studentCertiCourseSpinnerAdapter);
                            }
                            else
                            {
                                // A non-200 status hides the search box together with the list, so
                                // the user cannot search within an academic year that returned
                                // nothing.
                                no_data.setVisibility(View.VISIBLE);
                                listView_course_list.setVisibility(View.GONE);
                                linear_search.setVisibility(View.GONE);
                                JSONObject DispObj = jsonArray.getJSONObject(0);
                                String Message = DispObj.getString("DisplayMessage");
                                Toast.makeText(getApplicationContext(), Message, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://school-portal.example/services/CommonData.asmx/GetCoursesListSearch");
            }else{
                // With no academic year chosen, no request is sent. The search box is hidden and
                // the user is asked to pick a year first.
                linear_search.setVisibility(View.GONE);
                Toast.makeText(StudentSelectCourseActivity.this,"Please Select Academic Year",Toast.LENGTH_SHORT).show();
            }

        }
        else if(appController.getStudentCourseFlag().equals("ManageStudent")){
            // An empty parity is replaced with "N" in the shared object before the request is
            // built. The stored value therefore stays changed for later screens and searches.
            if(appController.getLoginUserParity().equals("")){
                appController.setLoginUserParity("N");
            }
            // The academic ID is checked for null after the parity change, so the parity default
            // is applied even when no request follows.
            if(appController.getManage_student_AcademicID()!=null){
                params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("academicId", appController.getManage_student_AcademicID());
                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("parityType",appController.getLoginUserParity());
                params.put("searchKey","");

                new PostCallWSTask(StudentSelectCourseActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                        try
                        {
                            JSONObject jsonObj = new JSONObject(jsonFromNet);
                            JSONArray jsonArray = jsonObj.getJSONArray("CoursesList");
                            JSONObject collegeobj=jsonArray.getJSONObject(0);
                            String InfoStatuscode = collegeobj.getString("StatusCode");
                            if(InfoStatuscode.equals("200"))
                            {
                                no_data.setVisibility(View.GONE);
                                listView_course_list.setVisibility(View.VISIBLE);
                                linear_search.setVisibility(View.VISIBLE);
                                array_course_spinner=new ArrayList<>();
                                for (int i = 1; i < jsonArray.length(); i++)
                                {
                                    JSONObject jsnobject = jsonArray.getJSONObject(i);
                                    StudentCertiCourseSpinnerPOJO courseSpinnerPOJO = new StudentCertiCourseSpinnerPOJO();
                                    courseSpinnerPOJO.setCourseID(jsnobject.getString("COURSEID"));
                                    courseSpinnerPOJO.setCourseName(jsnobject.getString("COURSENAME"));
                                    array_course_spinner.add(courseSpinnerPOJO);
                                }
                                studentCertiCourseSpinnerAdapter = new StudentCertiCourseSpinnerAdapter(StudentSelectCourseActivity.this,array_course_spinner);
                                listView_course_list.setAdapter(studentCertiCourseSpinnerAdapter);
                            }
                            else
                            {
                                no_data.setVisibility(View.VISIBLE);
                                listView_course_list.setVisibility(View.GONE);
                                linear_search.setVisibility(View.GONE);
                                JSONObject DispObj = jsonArray.getJSONObject(0);
                                String Message = DispObj.getString("DisplayMessage");
                                Toast.makeText(getApplicationContext(), Message, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://school-portal.example/services/CommonData.asmx/GetCoursesListSearch");
            }else{
                linear_search.setVisibility(View.GONE);
                Toast.makeText(StudentSelectCourseActivity.this,"Please Select Academic Year",Toast.LENGTH_SHORT).show();
            }

        }
        else if(appController.getStudentCourseFlag().equals("EditStudentProfile")){

            // This branch has no null check on the academic ID, so a request is always sent and
            // the value is put into the map as is.
            params = new HashMap<String, String>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            // The academic ID for this workflow is read from the edit-profile getter. The selected
            // course is later written through the update-student setters.
            params.put("academicId", appController.getEditStudentProfileAcademicId());
            params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
            params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
            params.put("parityType",appController.getLoginUserParity());
            params.put("searchKey","");

            new PostCallWSTask(StudentSelectCourseActivity.this, params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                    try
                    {
                        JSONObject jsonObj = new JSONObject(jsonFromNet);
                        JSONArray jsonArray = jsonObj.getJSONArray("CoursesList");
                        JSONObject collegeobj=jsonArray.getJSONObject(0);
                        String InfoStatuscode = collegeobj.getString("StatusCode");
                        if(InfoStatuscode.equals("200"))
                        {
                            no_data.setVisibility(View.GONE);
                            listView_course_list.setVisibility(View.VISIBLE);
                            linear_search.setVisibility(View.VISIBLE);
                            array_course_spinner=new ArrayList<>();
                            for (int i = 1; i < jsonArray.length(); i++)
                            {
                                JSONObject jsnobject = jsonArray.getJSONObject(i);
                                StudentCertiCourseSpinnerPOJO courseSpinnerPOJO = new StudentCertiCourseSpinnerPOJO();
                                courseSpinnerPOJO.setCourseID(jsnobject.getString("COURSEID"));
                                courseSpinnerPOJO.setCourseName(jsnobject.getString("COURSENAME"));
                                array_course_spinner.add(courseSpinnerPOJO);
                            }
                            studentCertiCourseSpinnerAdapter = new StudentCertiCourseSpinnerAdapter(StudentSelectCourseActivity.this,array_course_spinner);
                            listView_course_list.setAdapter(studentCertiCourseSpinnerAdapter);
                        }
                        else
                        {
                            no_data.setVisibility(View.VISIBLE);
                            listView_course_list.setVisibility(View.GONE);
                            linear_search.setVisibility(View.GONE);
                            JSONObject DispObj = jsonArray.getJSONObject(0);
                            String Message = DispObj.getString("DisplayMessage");
                            Toast.makeText(getApplicationContext(), Message, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).execute("https://school-portal.example/services/CommonData.asmx/GetCoursesListSearch");
        }
        else if(appController.getStudentCourseFlag().equals("PromoteStudent")){
            // Same flow as CreateStudent but keyed to the promote-student academic ID. A null ID
            // hides the search box and shows the prompt instead.
            if(appController.getPromoteStudent_AcademicID()!=null){
                params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("academicId", appController.getPromoteStudent_AcademicID());
                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("parityType",appController.getLoginUserParity());
                params.put("searchKey","");

                new PostCallWSTask(StudentSelectCourseActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                        try
                        {
                            JSONObject jsonObj = new JSONObject(jsonFromNet);
                            JSONArray jsonArray = jsonObj.getJSONArray("CoursesList");
                            JSONObject collegeobj=jsonArray.getJSONObject(0);
                            String InfoStatuscode = collegeobj.getString("StatusCode");
                            if(InfoStatuscode.equals("200"))
                            {
                                no_data.setVisibility(View.GONE);
                                listView_course_list.setVisibility(View.VISIBLE);
                                linear_search.setVisibility(View.VISIBLE);
                                array_course_spinner=new ArrayList<>();
                                for (int i = 1; i < jsonArray.length(); i++)
                                {
                                    JSONObject jsnobject = jsonArray.getJSONObject(i);
                                    StudentCertiCourseSpinnerPOJO courseSpinnerPOJO = new StudentCertiCourseSpinnerPOJO();
                                    courseSpinnerPOJO.setCourseID(jsnobject.getString("COURSEID"));
                                    courseSpinnerPOJO.setCourseName(jsnobject.getString("COURSENAME"));
                                    array_course_spinner.add(courseSpinnerPOJO);
                                }
                                studentCertiCourseSpinnerAdapter = new StudentCertiCourseSpinnerAdapter(StudentSelectCourseActivity.this,array_course_spinner);
                                listView_course_list.setAdapter(studentCertiCourseSpinnerAdapter);
                            }
                            else
                            {
                                no_data.setVisibility(View.VISIBLE);
                                listView_course_list.setVisibility(View.GONE);
                                linear_search.setVisibility(View.GONE);
                                JSONObject DispObj = jsonArray.getJSONObject(0);
                                String Message = DispObj.getString("DisplayMessage");
                                Toast.makeText(getApplicationContext(), Message, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://school-portal.example/services/CommonData.asmx/GetCoursesListSearch");
            }else{
                linear_search.setVisibility(View.GONE);
                Toast.makeText(StudentSelectCourseActivity.this,"Please Select Academic Year",Toast.LENGTH_SHORT).show();
            }

        }
        else if(appController.getStudentCourseFlag().equals("PassoutStudent")){

            // Uses a smaller request than the other branches: only entity, branch and an
            // academic-year key. Role, employee, parity and searchKey are not sent.
            params = new HashMap<String, String>();

            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            // The key here is academicyearId, not academicId as in the other requests. The value
            // is put without a null check.
            params.put("academicyearId", appController.getPassoutStudentAcademic());

            // Uses a separate passout-student course endpoint rather than the common course list.
            new PostCallWSTask(StudentSelectCourseActivity.this, params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                    try
                    {
                        JSONObject jsonObj = new JSONObject(jsonFromNet);
                        // This endpoint's results are read from a PassoutStudentInformation array.
                        // It has the same layout of a status header at index 0 followed by course
                        // objects carrying COURSEID and COURSENAME.
                        JSONArray jsonArray = jsonObj.getJSONArray("PassoutStudentInformation");
                        JSONObject collegeobj=jsonArray.getJSONObject(0);
                        String InfoStatuscode = collegeobj.getString("StatusCode");
                        if(InfoStatuscode.equals("200"))
                        {
                            no_data.setVisibility(View.GONE);
                            listView_course_list.setVisibility(View.VISIBLE);
                            linear_search.setVisibility(View.VISIBLE);
                            array_course_spinner=new ArrayList<>();
                            // Index 0 is skipped in the same way. Courses are parsed into the same
                            // POJO, so the click handler and adapter treat them like the other
                            // workflows' courses.
                            for (int i = 1; i < jsonArray.length(); i++)
                            {
                                JSONObject jsnobject = jsonArray.getJSONObject(i);
                                StudentCertiCourseSpinnerPOJO courseSpinnerPOJO = new StudentCertiCourseSpinnerPOJO();
                                courseSpinnerPOJO.setCourseID(jsnobject.getString("COURSEID"));
                                courseSpinnerPOJO.setCourseName(jsnobject.getString("COURSENAME"));
                                array_course_spinner.add(courseSpinnerPOJO);
                            }
                            studentCertiCourseSpinnerAdapter = new StudentCertiCourseSpinnerAdapter(StudentSelectCourseActivity.this,array_course_spinner);
                            listView_course_list.setAdapter(studentCertiCourseSpinnerAdapter);
                        }
                        else
                        {
                            no_data.setVisibility(View.VISIBLE);
                            listView_course_list.setVisibility(View.GONE);
                            linear_search.setVisibility(View.GONE);
                            JSONObject DispObj = jsonArray.getJSONObject(0);
                            String Message = DispObj.getString("DisplayMessage");
                            Toast.makeText(StudentSelectCourseActivity.this, Message, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).execute("https://school-portal.example/services/PassoutStudentService.asmx/FillCourseList");
        }
         else if(appController.getStudentCourseFlag().equals("ExamTimeTable")){
            // Only a non-null academic ID sends a request. Otherwise a prompt is shown and
            // linear_search keeps its layout visibility, because this branch never sets it.
            if (appController.getExam_timetable_AcademicID()!= null) {
                params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("academicId", appController.getExam_timetable_AcademicID());
                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                // Unlike the search requests, no searchKey is sent here, and the call goes to the
                // plain course-list endpoint.
                params.put("parityType", appController.getLoginUserParity());
                 new PostCallWSTask(StudentSelectCourseActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                        try {
                            JSONObject jsonObj = new JSONObject(jsonFromNet);
                            JSONArray jsonArray = jsonObj.getJSONArray("CoursesList");
                            JSONObject collegeobj = jsonArray.getJSONObject(0);
                            String InfoStatuscode = collegeobj.getString("StatusCode");
                            if (InfoStatuscode.equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_course_list.setVisibility(View.VISIBLE);
                                linear_search.setVisibility(View.VISIBLE);
                                array_course_spinner = new ArrayList<>();
                                for (int i = 1; i < jsonArray.length(); i++) {
                                    JSONObject jsnobject = jsonArray.getJSONObject(i);
                                    StudentCertiCourseSpinnerPOJO courseSpinnerPOJO = new StudentCertiCourseSpinnerPOJO();
                                    courseSpinnerPOJO.setCourseID(jsnobject.getString("COURSEID"));
                                    courseSpinnerPOJO.setCourseName(jsnobject.getString("COURSENAME"));
                                    array_course_spinner.add(courseSpinnerPOJO);
                                }
                                studentCertiCourseSpinnerAdapter = new StudentCertiCourseSpinnerAdapter(StudentSelectCourseActivity.this, array_course_spinner);
                                listView_course_list.setAdapter(studentCertiCourseSpinnerAdapter);
                            } else {
                                no_data.setVisibility(View.VISIBLE);
                                listView_course_list.setVisibility(View.GONE);
                                linear_search.setVisibility(View.GONE);
                                JSONObject DispObj = jsonArray.getJSONObject(0);
                                String Message = DispObj.getString("DisplayMessage");
                                Toast.makeText(StudentSelectCourseActivity.this, Message, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://school-portal.example/services/CommonData.asmx/GetCoursesList");
            } else {
                // The wording differs from the other branches' prompt, and the search box is not
                // hidden.
                Toast.makeText(StudentSelectCourseActivity.this, "First Select Academic Year", Toast.LENGTH_SHORT).show();
            }
        }
        else if(appController.getStudentCourseFlag().equals("CreateExamTimeTable")){
            // Same as ExamTimeTable but reads the create-timetable academic ID and writes the
            // result through the create-timetable setters.
            if(appController.getCreate_time_activeAcademicID() != null)
            {
                params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("academicId", appController.getCreate_time_activeAcademicID());
                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("parityType", appController.getLoginUserParity());
                // Response handling matches the other CoursesList handlers: a status at index 0,
                // courses from index 1, and the search box shown or hidden with the list.
                new PostCallWSTask(StudentSelectCourseActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                        try {
                            JSONObject jsonObj = new JSONObject(jsonFromNet);
                            JSONArray jsonArray = jsonObj.getJSONArray("CoursesList");
                            JSONObject collegeobj = jsonArray.getJSONObject(0);
                            String InfoStatuscode = collegeobj.getString("StatusCode");
                            if (InfoStatuscode.equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_course_list.setVisibility(View.VISIBLE);
                                linear_search.setVisibility(View.VISIBLE);
                                array_course_spinner = new ArrayList<>();
                                for (int i = 1; i < jsonArray.length(); i++) {
                                    JSONObject jsnobject = jsonArray.getJSONObject(i);
                                    StudentCertiCourseSpinnerPOJO courseSpinnerPOJO = new StudentCertiCourseSpinnerPOJO();
                                    courseSpinnerPOJO.setCourseID(jsnobject.getString("COURSEID"));
                                    courseSpinnerPOJO.setCourseName(jsnobject.getString("COURSENAME"));
                                    array_course_spinner.add(courseSpinnerPOJO);
                                }
                                studentCertiCourseSpinnerAdapter = new StudentCertiCourseSpinnerAdapter(StudentSelectCourseActivity.this, array_course_spinner);
                                listView_course_list.setAdapter(studentCertiCourseSpinnerAdapter);
                            } else {
                                no_data.setVisibility(View.VISIBLE);
                                listView_course_list.setVisibility(View.GONE);
                                linear_search.setVisibility(View.GONE);
                                JSONObject DispObj = jsonArray.getJSONObject(0);
                                String Message = DispObj.getString("DisplayMessage");
                                Toast.makeText(StudentSelectCourseActivity.this, Message, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://school-portal.example/services/CommonData.asmx/GetCoursesList");
            }else{
                Toast.makeText(StudentSelectCourseActivity.this,"First Select Academic Year",Toast.LENGTH_SHORT).show();
            }
        }

        // Stores the tapped course's ID and name in the setter pair for the current flag, then
        // closes the screen so the caller can read them from the application object.
        listView_course_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // These are separate if statements, not else-if. Because the flag holds a single
                // value, at most one branch matches, and with an unrecognised flag a tap does
                // nothing and the screen stays open.
                if(appController.getStudentCourseFlag().equals("CreateStudent")){

                    // The position is taken from the list view and used directly as an index into
                    // array_course_spinner. This works because the adapter was built from that
                    // same list.
                    appController.setCreateStudentCourseID(array_course_spinner.get(position).getCourseID());
                    appController.setCreateStudentCourseName(array_course_spinner.get(position).getCourseName());
                    // finish() only schedules the close, so the remaining flag checks still run.
                    // They do not match because the flag is unchanged.
                    finish();
                }

                if(appController.getStudentCourseFlag().equals("ManageStudent")){
                    appController.setManage_student_CourseID(array_course_spinner.get(position).getCourseID());
                    appController.setManage_student_CourseName(array_course_spinner.get(position).getCourseName());
                    finish();
                }

                if(appController.getStudentCourseFlag().equals("EditStudentProfile")){

                    // This workflow writes through the update-student setters, not through setters
                    // named after the edit-profile academic-ID getter used for the request.
                    appController.setUpdate_Student_academicCourseID(array_course_spinner.get(position).getCourseID());
                    appController.setUpdate_Student_academicCourseName(array_course_spinner.get(position).getCourseName());
                    finish();
                }

                if(appController.getStudentCourseFlag().equals("PromoteStudent")){

                    appController.setPromoteStudent_CourseID(array_course_spinner.get(position).getCourseID());
                    appController.setPromoteStudent_CourseName(array_course_spinner.get(position).getCourseName());
                    finish();
                }

                // Passout courses come from the separate endpoint but are stored through their own
                // setter pair in the same way.
                if(appController.getStudentCourseFlag().equals("PassoutStudent")){

                    appController.setPassout_student_CourseID(array_course_spinner.get(position).getCourseID());
                    appController.setPassout_student_CourseName(array_course_spinner.get(position).getCourseName());
                    finish();
                }
                if(appController.getStudentCourseFlag().equals("ExamTimeTable")){

                    appController.setExam_timetable_CourseID(array_course_spinner.get(position).getCourseID());
                    appController.setExam_timetable_CourseNAme(array_course_spinner.get(position).getCourseName());
                    finish();
                }

                // Both exam-timetable flags share the same request shape but store the result
                // through different setter pairs. A caller must therefore set the flag that
                // matches the fields it will read.
                if(appController.getStudentCourseFlag().equals("CreateExamTimeTable")){

                    appController.setCreate_Examtimetable_CourseID(array_course_spinner.get(position).getCourseID());
                    appController.setCrete_Examtimetable_CourseNAme(array_course_spinner.get(position).getCourseName());
                    finish();
                }
            }
        });
    }
}
