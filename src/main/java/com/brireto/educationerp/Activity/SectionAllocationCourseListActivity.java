/*
 * Lets the user pick a course for section allocation, filtered by the academic year stored on the
 * shared AppController. onCreate binds the views and calls getCourseListData for the unfiltered
 * list, but only when an academic year has been chosen. Every edit to the search box posts the
 * same request again with the typed text. Responses carry a "CoursesList" array whose first
 * element holds StatusCode and DisplayMessage and whose later elements are courses. These rebuild
 * array_course_spinner and the adapter. A row tap stores the course ID and name on AppController
 * and finishes, which is where the batch screen later reads the course from.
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

public class SectionAllocationCourseListActivity extends AppCompatActivity {

    /**
     * Application-wide object holding the academic year and parity chosen earlier; it receives the
     * selected course.
     */
    AppController appController;
    SharedPreferences sharedpreferences;
    /**
     * Request body, rebuilt as a new map before every call.
     */
    Map<String, String> params;

    //spinner
    StudentCertiCourseSpinnerAdapter studentCertiCourseSpinnerAdapter;
    //Global variable..
    String current_academicID, current_academicName;
    /**
     * Courses from the latest successful response, in list order; null until the first success.
     * Row clicks read from it by position.
     */
    ArrayList<StudentCertiCourseSpinnerPOJO> array_course_spinner;

    /**
     * Search box container; shown or hidden only by the initial load.
     */
    LinearLayout linear_search;
    EditText edt_search_by_name;
    TextView no_data;
    ListView listView_course_list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_section_allocation_course_list);

        Typeface font_1 = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface font_2 = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");
        // Login values are read from this private preferences file; a missing int becomes "0" and
        // a missing employee ID an empty string.
        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController) getApplicationContext();

        Typeface font_awsome_5 = Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");

        linear_search = (LinearLayout) findViewById(R.id.linear_search);
        edt_search_by_name = (EditText) findViewById(R.id.edt_search_by_name);
        no_data = (TextView) findViewById(R.id.no_data);
        listView_course_list = (ListView) findViewById(R.id.listView_course_list);

        // Called before the fonts are applied; the request is asynchronous, so its result still
        // arrives after the rest of onCreate has run.
        getCourseListData();

        edt_search_by_name.setTypeface(font_1);
        no_data.setTypeface(font_1);

        ImageView btn_back = (ImageView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        edt_search_by_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Unlike the initial load, the search has no academic-year check, so it posts with
                // whatever academic ID is currently stored.
                params = new HashMap<>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("academicId", appController.getSectionAllocationAcademicId());
                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("parityType", appController.getLoginUserParity());
                // Every edit sends its own request; clearing the box sends an empty key and so
                // asks for the full list again.
                params.put("searchKey", edt_search_by_name.getText().toString());
                new PostCallWSTask(SectionAllocationCourseListActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject jsonObjectCode = new JSONObject(jsonFromNet);
                            JSONArray jsonArray = jsonObjectCode.getJSONArray("CoursesList");
                            // Element 0 is the status header; only its StatusCode picks the
                            // branch.
                            JSONObject jsonObject_ = jsonArray.getJSONObject(0);
                            String statusCode = jsonObject_.getString("StatusCode");
                            if (statusCode.equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_course_list.setVisibility(View.VISIBLE);
                                array_course_spinner = new ArrayList<>();
                                // Starts at 1 to skip the header; for example, a length of 3
                                // yields two courses at positions 0 and 1.
                                for (int ii = 1; ii < jsonArray.length(); ii++) {
                                    JSONObject e = jsonArray.getJSONObject(ii);
                                    StudentCertiCourseSpinnerPOJO certiCourseSpinnerPOJO = new StudentCertiCourseSpinnerPOJO();
                                    certiCourseSpinnerPOJO.setCourseID(e.getString("COURSEID"));
                                    certiCourseSpinnerPOJO.setCourseName(e.getString("COURSENAME"));
                                    array_course_spinner.add(certiCourseSpinnerPOJO);
                                }

                                //--Spinner
                                studentCertiCourseSpinnerAdapter = new StudentCertiCourseSpinnerAdapter(SectionAllocationCourseListActivity.this,array_course_spinner);
                                // A new adapter is set each time, so the rows always match
                                // array_course_spinner.
                                listView_course_list.setAdapter(studentCertiCourseSpinnerAdapter);

                            } else {
                                // The search box is left visible after a no-match result, so the
                                // user can adjust the text.
                                no_data.setVisibility(View.VISIBLE);
                                listView_course_list.setVisibility(View.GONE);
                                String displayMsg = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                // Uses the application context for the message, so it does not
                                // depend on this activity still being shown.
                                Toast.makeText(getApplicationContext(), displayMsg, Toast.LENGTH_SHORT).show();
                            }
                        }catch (Exception e){
                            // Malformed JSON, a missing key or an empty array is only logged; the
                            // previous list and visibility stay as they were.
                            e.printStackTrace();
                        }
                    }
                }).execute("https://school-portal.example/services/CommonData.asmx/GetCoursesListSearch");
            }
        });

        listView_course_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes array_course_spinner directly, since the adapter presents
                // that list in the same order.
                appController.setSectionAllocationCourseID(array_course_spinner.get(i).getCourseID());
                appController.setSectionAllocationCourseName(array_course_spinner.get(i).getCourseName());
                // Finishing returns to the previous screen with the choice left on AppController.
                finish();
            }
        });
    }

    //Web Service Action

    private void getCourseListData() {
        // A stored academic position of 0 is treated as no year chosen: a message is shown, no
        // request is made and the list stays empty.
        if (appController.getSectionAllocationAcademicPos() == 0){
            Toast.makeText(this, "Please Select Academic Year First", Toast.LENGTH_SHORT).show();
        } else {
            params = new HashMap<>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            params.put("academicId", appController.getSectionAllocationAcademicId());
            params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
            params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
            params.put("parityType", appController.getLoginUserParity());
            // An empty search key requests every course for the academic year.
            params.put("searchKey", "");
            new PostCallWSTask(SectionAllocationCourseListActivity.this, params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                    try {
                        JSONObject jsonObjectCode = new JSONObject(jsonFromNet);
                        JSONArray jsonArray = jsonObjectCode.getJSONArray("CoursesList");
                        JSONObject jsonObject_ = jsonArray.getJSONObject(0);
                        String statusCode = jsonObject_.getString("StatusCode");
                        if (statusCode.equals("200")) {
                            no_data.setVisibility(View.GONE);
                            listView_course_list.setVisibility(View.VISIBLE);
                            // The search box appears only when the unfiltered load returns data.
                            linear_search.setVisibility(View.VISIBLE);
                            array_course_spinner = new ArrayList<>();
                            for (int ii = 1; ii < jsonArray.length(); ii++) {
                                JSONObject e = jsonArray.getJSONObject(ii);
                                StudentCertiCourseSpinnerPOJO certiCourseSpinnerPOJO = new StudentCertiCourseSpinnerPOJO();
                                certiCourseSpinnerPOJO.setCourseID(e.getString("COURSEID"));
                                certiCourseSpinnerPOJO.setCourseName(e.getString("COURSENAME"));
                                array_course_spinner.add(certiCourseSpinnerPOJO);
                            }

                            //--Spinner
                            studentCertiCourseSpinnerAdapter = new StudentCertiCourseSpinnerAdapter(SectionAllocationCourseListActivity.this,array_course_spinner);
                            listView_course_list.setAdapter(studentCertiCourseSpinnerAdapter);

                        } else {
                            no_data.setVisibility(View.VISIBLE);
                            listView_course_list.setVisibility(View.GONE);
                            // With no courses at all the search box is hidden as well, leaving the
                            // no-data view alone.
                            linear_search.setVisibility(View.GONE);
                            String displayMsg = jsonArray.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getApplicationContext(), displayMsg, Toast.LENGTH_SHORT).show();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }).execute("https://school-portal.example/services/CommonData.asmx/GetCoursesListSearch");
        }
    }
}
