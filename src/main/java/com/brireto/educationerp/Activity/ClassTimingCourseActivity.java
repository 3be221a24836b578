/*
 * Shows a searchable list of courses for the active academic year and hands the picked course back
 * through AppController. On create it first asks the academic year service for the year list and
 * takes the first data row as the active year. It stores that year's id in AppController and only
 * then loads the full course list with an empty search key. Edits to the search box post the
 * course search again with the typed text and the stored year id, and each successful reply
 * rebuilds the list and its adapter. Tapping a row stores the course id and name in AppController
 * and closes the screen; the batch picker reads those values.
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

public class ClassTimingCourseActivity extends AppCompatActivity {
    SharedPreferences sharedpreferences;
    ListView listView_course_list;
    TextView no_data;
    AppController appController;
    StudentCertiCourseSpinnerAdapter studentCertiCourseSpinnerAdapter;
    /**
     * Rows behind the list view. The list is rebuilt on each successful reply and indexed by click
     * position.
     */
    ArrayList<StudentCertiCourseSpinnerPOJO> array_course_spinner;
    /**
     * active_acdemicID stays null until the year reply succeeds, and it feeds both the first
     * course load and every search.
     */
    String active_academicName,active_acdemicID;
    LinearLayout linear_Search;

    EditText edt_search_by_name;
    /**
     * Request fields for the latest call, reassigned by every request this screen sends.
     */
    Map<String, String> params =null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_timing_course);
        Typeface typeFaceBold = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");
        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP", MODE_PRIVATE);
        appController = (AppController) getApplicationContext();
        Typeface fontAwesome = Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");

        linear_Search=(LinearLayout)findViewById(R.id.linear_Search);
        edt_search_by_name = (EditText) findViewById(R.id.edt_search_by_name);
        no_data= (TextView) findViewById(R.id.no_data);

        listView_course_list = (ListView) findViewById(R.id.listView_course_list);
        edt_search_by_name.setTypeface(typeFaceBold);
        no_data.setTypeface(typeFaceBold);

        ImageView img_back= (ImageView) findViewById(R.id.btn_back);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The year request needs only entity and branch; the other fields are added once the year
        // is known.
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        new PostCallWSTask(ClassTimingCourseActivity.this, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String result) throws JSONException {
                try {
                    // convert String to JSON object
                    JSONObject jsonObject = new JSONObject(result);
                    // Uses the same packing as the course reply: element 0 holds the status, and
                    // data rows start at index 1.
                    JSONArray academic_year_list = jsonObject.getJSONArray("AcademicYearList");

                    // get data object
                    JSONObject status_object = academic_year_list.getJSONObject(0);
                    if (status_object.getString("StatusCode").equals("200")) {
                        // Index 1 is the first data row and is taken as the active year; any
                        // further rows are ignored. If only a status element comes back,
                        // getJSONObject(1) throws, the catch below swallows it, and no course list
                        // is loaded.
                        active_acdemicID=academic_year_list.getJSONObject(1).getString("ACADEMICID");
                        active_academicName=academic_year_list.getJSONObject(1).getString("ACADEMICNAME");
                        // Stored in AppController so the batch picker can send the same academic
                        // id.
                        appController.setClassTimingActiveAcademicID(active_acdemicID);
                        // The course load is chained here so it never runs before the year id is
                        // set.
                        getCourseList();
                    }else {
                        String error =status_object.getString("DisplayMessage");
                        Toast.makeText(getApplicationContext(), error, Toast.LENGTH_SHORT).show();
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-portal.example/services/CommonData.asmx/GetAcademicYearList");

        edt_search_by_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                params = new HashMap<>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("academicId", active_acdemicID);
                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("parityType", appController.getLoginUserParity());
                params.put("searchKey", edt_search_by_name.getText().toString());

                // Search replies toggle the list and the no-data view but leave the search bar as
                // the first load set it.
                new PostCallWSTask(ClassTimingCourseActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String result) throws JSONException {
                        try {
                            // convert String to JSON object
                            JSONObject jsonObject = new JSONObject(result);
                            JSONArray get_course_list = jsonObject.getJSONArray("CoursesList");
                            // get data object
                            JSONObject status_object = get_course_list.getJSONObject(0);
                            if (status_object.getString("StatusCode").equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_course_list.setVisibility(View.VISIBLE);
                                array_course_spinner = new ArrayList<>();
                                // Skips element 0. For a length of 5, indexes 1 to 4 give four
                                // courses.
                                for (int i = 1; i < get_course_list.length(); i++) {
                                    JSONObject object = get_course_list.getJSONObject(i);
                                    StudentCertiCourseSpinnerPOJO list_item_pojo = new StudentCertiCourseSpinnerPOJO();
                                    list_item_pojo.setCourseID(object.getString("COURSEID"));
                                    list_item_pojo.setCourseName(object.getString("COURSENAME"));
                                    array_course_spinner.add(list_item_pojo);
                                }
                                studentCertiCourseSpinnerAdapter = new StudentCertiCourseSpinnerAdapter(ClassTimingCourseActivity.this, array_course_spinner);
                                listView_course_list.setAdapter(studentCertiCourseSpinnerAdapter);
                            }else  {
                                no_data.setVisibility(View.VISIBLE);
                                listView_course_list.setVisibility(View.GONE);
                                String error =get_course_list.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getApplicationContext(), error, Toast.LENGTH_SHORT).show();
                            }

                        }
                        catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://erp-portal.example/services/CommonData.asmx/GetCoursesListSearch");
            }
        });
    }

    /**
     * Loads the full course list for active_acdemicID with an empty search key and wires row
     * clicks. It is called only from the successful year reply, so the click listener exists only
     * after a year was found.
     */
    private void getCourseList() {

        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("academicId", active_acdemicID);
        params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
        params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
        params.put("parityType", appController.getLoginUserParity());
        params.put("searchKey", "");

        new PostCallWSTask(ClassTimingCourseActivity.this, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String result) throws JSONException {
                try {
                    // convert String to JSON object
                    JSONObject jsonObject = new JSONObject(result);
                    // Logs the whole reply at error level under the tag "Course list ".
                    Log.e("Course list ", jsonObject.toString());
                    JSONArray get_course_list = jsonObject.getJSONArray("CoursesList");
                    // get data object
                    JSONObject status_object = get_course_list.getJSONObject(0);
                    if (status_object.getString("StatusCode").equals("200")) {
                        no_data.setVisibility(View.GONE);
                        listView_course_list.setVisibility(View.VISIBLE);
                        // The first load decides whether the search bar is visible: it is shown on
                        // success and hidden on any other status.
                        linear_Search.setVisibility(View.VISIBLE);
                        array_course_spinner = new ArrayList<>();
                        for (int i = 1; i < get_course_list.length(); i++) {
                            JSONObject object = get_course_list.getJSONObject(i);
                            StudentCertiCourseSpinnerPOJO list_item_pojo = new StudentCertiCourseSpinnerPOJO();
                            list_item_pojo.setCourseID(object.getString("COURSEID"));
                            list_item_pojo.setCourseName(object.getString("COURSENAME"));
                            array_course_spinner.add(list_item_pojo);
                        }
                        studentCertiCourseSpinnerAdapter = new StudentCertiCourseSpinnerAdapter(ClassTimingCourseActivity.this, array_course_spinner);
                        listView_course_list.setAdapter(studentCertiCourseSpinnerAdapter);
                    }else  {
                        no_data.setVisibility(View.VISIBLE);
                        listView_course_list.setVisibility(View.GONE);
                        linear_Search.setVisibility(View.GONE);
                        String error =get_course_list.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(ClassTimingCourseActivity.this, error, Toast.LENGTH_SHORT).show();
                    }

                }
                catch (Exception e) {
                    // Parse errors are only printed, and the views keep their previous state.
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-portal.example/services/CommonData.asmx/GetCoursesListSearch");
        // Set right after the request starts, before its reply arrives. Taps can only happen once
        // the adapter is set, and position indexes the array built alongside it.
        listView_course_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View v, int position, long arg3)
            {
                appController.setClassTimingCreateCourseId(array_course_spinner.get(position).getCourseID());
                // The course name is stored too, because the batch picker checks it for null
                // before loading batches.
                appController.setClassTimingCreateCourseName(array_course_spinner.get(position).getCourseName());
                finish();
            }

        });
    }

}
