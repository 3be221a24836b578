/*
 * Lets the user pick a course and stores the choice in the shared AppController. onCreate first
 * posts entity and branch to the active-academic-year service. Only when that succeeds does
 * getAllCourseListData post the course request with the stored academic id, fill the list and
 * register the tap handler. Typing in the search box reposts the course request with the typed
 * text and replaces the list. A tap writes the course id and name into the AppController fields
 * chosen by its course flag, then finishes the screen.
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

public class SalaryModuleAllCourseActivity extends AppCompatActivity {
    EditText edt_search_by_name;
    LinearLayout search_linear;
    TextView no_data;
    ListView listView_course_list;
    /**
     * Rebuilt as a new map before each request, so each task gets the parameters assembled just
     * before it rather than leftovers from an earlier call.
     */
    Map<String, String> params;

    SharedPreferences sharedpreferences;
    AppController appController;
    StudentCertiCourseSpinnerAdapter studentCertiCourseSpinnerAdapter;
    /**
     * Rows currently shown, with the "All" entry at index 0. Every successful course response
     * replaces it whole, so the tap handler always indexes the list the adapter was last built
     * from.
     */
    ArrayList<StudentCertiCourseSpinnerPOJO> array_course_spinner;

    /**
     * Both stay null until the academic-year response succeeds; the course requests send
     * current_academicID as academicId.
     */
    String current_academicID, current_academicName;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_salary_module_all_course);

        // Only the semibold face is kept and applied, to the search box and the empty-state text.
        Typeface tfmr = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");
        // Login values are read from this preferences file on every request; missing ints fall
        // back to 0 and a missing employee id to an empty string.
        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController) getApplicationContext();

        Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");

        edt_search_by_name=(EditText)findViewById(R.id.edt_search_by_name);
        search_linear=(LinearLayout)findViewById(R.id.search_linear);
        no_data=(TextView)findViewById(R.id.no_data);
        listView_course_list=(ListView) findViewById(R.id.listView_course_list);

        edt_search_by_name.setTypeface(tfmr);
        no_data.setTypeface(tfmr);


        ImageView btn_back=(ImageView)findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        edt_search_by_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void afterTextChanged(Editable editable) {

                // Each edit, including clearing the box, builds a fresh request with the same
                // fields as getAllCourseListData but with the typed text as searchKey. If typing
                // starts before the academic year has loaded, academicId is still null here.
                params = new HashMap<>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
                params.put("academicId", current_academicID);
                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid),0)));
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid),""));
                params.put("parityType", appController.getLoginUserParity());

                params.put("searchKey", edt_search_by_name.getText().toString());

                // Each edit starts its own request, and whichever callback runs last decides what
                // the list shows.
                PostCallWSTask courseListTask = new PostCallWSTask(SalaryModuleAllCourseActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                        try {
                            JSONObject obj = new JSONObject(jsonFromNet);
                            JSONArray main_jsonarray_response = obj.getJSONArray("CoursesList");

                            // Element 0 is the status record, and any code other than "200" takes
                            // the empty-state branch. An empty array makes getJSONObject(0) throw,
                            // which the catch below absorbs with the screen left as it was.
                            if (main_jsonarray_response.getJSONObject(0).getString("StatusCode").equals("200")) {

                                // Unlike the first load, this path leaves search_linear alone, so
                                // the search box stays usable after a search that found nothing.
                                no_data.setVisibility(View.GONE);
                                listView_course_list.setVisibility(View.VISIBLE);

                                array_course_spinner = new ArrayList<>();

                                // Rows start at index 1 because index 0 is the status record; a
                                // "200" response with only that record still yields a list holding
                                // just "All".
                                for (int k = 1; k < main_jsonarray_response.length(); k++) {
                                    JSONObject jsonobject = main_jsonarray_response.getJSONObject(k);

                                    StudentCertiCourseSpinnerPOJO objj = new StudentCertiCourseSpinnerPOJO();
                                    objj.setCourseID(jsonobject.getString("COURSEID"));
                                    objj.setCourseName(jsonobject.getString("COURSENAME"));

                                    array_course_spinner.add(objj);
                                }
                                // The "All" entry has a name but no course id and is inserted at
                                // position 0. This shifts every row so that list position k
                                // matches response element k: for [status, Maths, Physics] the
                                // list is [All, Maths, Physics] and a tap at 2 picks Physics.
                                StudentCertiCourseSpinnerPOJO objj = new StudentCertiCourseSpinnerPOJO();
                                objj.setCourseName("All");
                                array_course_spinner.add(0, objj);

                                // A new adapter is set on each response instead of updating the
                                // old one.
                                studentCertiCourseSpinnerAdapter = new StudentCertiCourseSpinnerAdapter(SalaryModuleAllCourseActivity.this, array_course_spinner);
                                listView_course_list.setAdapter(studentCertiCourseSpinnerAdapter);

                            } else {

                                no_data.setVisibility(View.VISIBLE);
                                listView_course_list.setVisibility(View.GONE);

                                String output_Message_DisplayMessage = main_jsonarray_response.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getApplicationContext(), output_Message_DisplayMessage, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            // Parsing errors and missing keys end up here and are only printed;
                            // the visible list is not changed.
                            e.printStackTrace();
                        }
                    }
                });

                courseListTask.execute("https://erp-portal.example/services/CommonData.asmx/GetCoursesListSearch");
            }
        });


        // First request in the chain: entity and branch only, used to find the active academic
        // year.
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));

        PostCallWSTask academicYearListTask = new PostCallWSTask(SalaryModuleAllCourseActivity.this, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                try {
                    JSONObject academic_obj = new JSONObject(jsonFromNet);
                    JSONArray main_jsonarray_academic = academic_obj.getJSONArray("ManageJobInformation");

                    // A code other than "200" shows the server's DisplayMessage and stops the
                    // chain here.
                    if (main_jsonarray_academic.getJSONObject(0).getString("StatusCode").equals("200")) {

                        // Only element 1, the first row, is read as the active year, and later
                        // rows are ignored. A reply with no row after the status throws and is
                        // caught, so the course list is never requested.
                        current_academicID = main_jsonarray_academic.getJSONObject(1).getString("ACADEMICID");
                        current_academicName = main_jsonarray_academic.getJSONObject(1).getString("ACADEMICNAME");

                        // The course list and its tap handler depend on this call, so a failed or
                        // unparsable academic-year response leaves the list empty and taps
                        // unhandled.
                        getAllCourseListData();

                    } else {
                        String output_Message_DisplayMessage = main_jsonarray_academic.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getApplicationContext(), output_Message_DisplayMessage, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        academicYearListTask.execute("https://erp-portal.example/services/ManageJobsService.asmx/GetActiveAcademicYearList");


    }



    /**
     * Initial, unfiltered course load, called only after the academic year is known. It posts the
     * same fields as the search watcher with an empty searchKey, and it also decides whether the
     * search row is shown at all.
     */
    private void getAllCourseListData(){

        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
        params.put("academicId", current_academicID);
        params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid),0)));
        params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid),""));
        params.put("parityType", appController.getLoginUserParity());

        params.put("searchKey", "");

        PostCallWSTask courseListTask = new PostCallWSTask(SalaryModuleAllCourseActivity.this, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                try {
                    JSONObject obj = new JSONObject(jsonFromNet);
                    JSONArray main_jsonarray_response = obj.getJSONArray("CoursesList");

                    if (main_jsonarray_response.getJSONObject(0).getString("StatusCode").equals("200")) {

                        no_data.setVisibility(View.GONE);
                        listView_course_list.setVisibility(View.VISIBLE);
                        // Showing search_linear here, and hiding it on failure below, means the
                        // search box appears only when the unfiltered load returned courses.
                        search_linear.setVisibility(View.VISIBLE);

                        array_course_spinner = new ArrayList<>();

                        for (int k = 1; k < main_jsonarray_response.length(); k++) {
                            JSONObject jsonobject = main_jsonarray_response.getJSONObject(k);

                            StudentCertiCourseSpinnerPOJO objj = new StudentCertiCourseSpinnerPOJO();
                            objj.setCourseID(jsonobject.getString("COURSEID"));
                            objj.setCourseName(jsonobject.getString("COURSENAME"));

                            array_course_spinner.add(objj);
                        }
                        StudentCertiCourseSpinnerPOJO objj = new StudentCertiCourseSpinnerPOJO();
                        objj.setCourseName("All");
                        array_course_spinner.add(0, objj);

                        studentCertiCourseSpinnerAdapter = new StudentCertiCourseSpinnerAdapter(SalaryModuleAllCourseActivity.this, array_course_spinner);
                        listView_course_list.setAdapter(studentCertiCourseSpinnerAdapter);

                    } else {

                        no_data.setVisibility(View.VISIBLE);
                        listView_course_list.setVisibility(View.GONE);
                        search_linear.setVisibility(View.GONE);

                        String output_Message_DisplayMessage = main_jsonarray_response.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getApplicationContext(), output_Message_DisplayMessage, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        courseListTask.execute("https://erp-portal.example/services/CommonData.asmx/GetCoursesListSearch");



        // Registered here rather than in onCreate, so taps are handled only after the academic
        // year has loaded. The listener reads array_course_spinner at tap time, so after a search
        // the positions refer to the filtered list.
        listView_course_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                // The flag set by the calling screen picks which AppController fields receive the
                // choice; with any other value nothing is stored and the screen stays open.
                if (appController.getSalaryModuleCourseFlag().equals("AssignSalaryHead")){
                    // Positions above 0 are real rows and pass their own course id.
                    if (position > 0){
                        appController.setAssign_salary_CourseId(array_course_spinner.get(position).getCourseID());
                        appController.setAssign_salary_CourseName(array_course_spinner.get(position).getCourseName());

                        finish();
                    }
                    else if (position == 0){

                        // Position 0 is the "All" entry, which has no id, so "0" is stored as its
                        // id alongside the name "All".
                        appController.setAssign_salary_CourseId("0");
                        appController.setAssign_salary_CourseName(array_course_spinner.get(position).getCourseName());

                        finish();
                    }
                }

                // A separate check on the same flag; since the flag can equal only one of the two
                // strings, at most one branch stores a value.
                if (appController.getSalaryModuleCourseFlag().equals("EmployeeSalaryHead")){

                    if (position > 0) {
                        appController.setEmployee_SalCourseID(array_course_spinner.get(position).getCourseID());
                        appController.setEmplyee_SalCourseName(array_course_spinner.get(position).getCourseName());

                        finish();
                    }
                    else if (position == 0) {

                        appController.setEmployee_SalCourseID("0");
                        appController.setEmplyee_SalCourseName(array_course_spinner.get(position).getCourseName());

                        finish();
                    }

                }

            }
        });

    }

}
