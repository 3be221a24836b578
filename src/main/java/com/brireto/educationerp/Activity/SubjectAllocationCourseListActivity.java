/*
 * Shows a searchable list of courses for the academic year held in AppController and records the
 * course the user taps. On start, getCourseListData checks that an academic year position has been
 * stored, then posts the login ids from shared preferences, the academic id and an empty search
 * key. Each edit of the search box repeats that post with the typed text and no course id. Both
 * replies hold a status entry followed by course rows, which replace the list and its adapter.
 * Tapping a row stores that course's id and name in AppController and closes the screen.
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

public class SubjectAllocationCourseListActivity extends AppCompatActivity {
    AppController appController;
    EditText edt_search_by_name;
    SharedPreferences sharedpreferences;
    String current_academicName, current_academicID;
    /**
     * Replaced with a new map before every request, so each post carries only the keys put for
     * that call.
     */
    Map<String, String> params;
    StudentCertiCourseSpinnerAdapter studentCertiCourseSpinnerAdapter;
    /**
     * Rows of the latest successful reply; the click listener indexes into it, so it must stay the
     * list the shown adapter was built from.
     */
    ArrayList<StudentCertiCourseSpinnerPOJO> array_course_spinner;
    ListView listView_course_list;
    TextView no_data;
    LinearLayout linear_search;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject_allocation_course_list);

        final Typeface googleFont_RalewaySemiBold = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        final Typeface googleFont_RalewayRegular = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");
        // Login ids for every request come from this preferences file; missing int keys are sent
        // as "0" and a missing employee id as an empty string.
        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController) getApplicationContext();
        final Typeface fontawesomewebfont = Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");

        linear_search = (LinearLayout) findViewById(R.id.linear_search);
        edt_search_by_name = (EditText) findViewById(R.id.edt_search_by_name);
        no_data = (TextView) findViewById(R.id.no_data);
        listView_course_list = (ListView) findViewById(R.id.listView_course_list);

        // Runs after the views are found, since its reply handler sets their visibility and the
        // list adapter.
        getCourseListData();

        edt_search_by_name.setTypeface(googleFont_RalewaySemiBold);
        no_data.setTypeface(googleFont_RalewaySemiBold);

        ImageView btn_back = (ImageView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Every change to the text, including deleting it, sends a new request immediately: typing
        // "ma" sends one request with key "m" and then one with "ma".
        edt_search_by_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Uses the same keys as getCourseListData with only searchKey changed; no courseId
                // is sent because this screen is where the course is chosen.
                params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("academicId", appController.getSubjectAllocationAcademicId());
                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("parityType", appController.getLoginUserParity());
                params.put("searchKey", edt_search_by_name.getText().toString());

                PostCallWSTask wst = new PostCallWSTask(SubjectAllocationCourseListActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {

                            JSONObject rootJsonObject;
                            JSONArray branchListArray;

                            rootJsonObject = new JSONObject(jsonFromNet);
                            // Courses come under CoursesList; a reply without that key throws and
                            // is caught below, leaving the list unchanged.
                            branchListArray = rootJsonObject.getJSONArray("CoursesList");

                            // first entry carries the status, the courses follow it
                            JSONObject jsonObjectMsg = branchListArray.getJSONObject(0);
                            String StatusStr = jsonObjectMsg.getString("StatusCode");
                            // Only the exact string "200" counts as success; anything else shows
                            // the server's message.
                            if (StatusStr.equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_course_list.setVisibility(View.VISIBLE);

                                array_course_spinner = new ArrayList<StudentCertiCourseSpinnerPOJO>();
                                // Index 0 is the status entry, so an array of five entries yields
                                // four courses and an array holding only the status yields an
                                // empty list.
                                for (int i = 1; i < branchListArray.length(); i++) {
                                    JSONObject jsonObject = branchListArray.getJSONObject(i);
                                    StudentCertiCourseSpinnerPOJO student_certi_course_spinner_pojo = new StudentCertiCourseSpinnerPOJO();
                                    student_certi_course_spinner_pojo.setCourseID(jsonObject.getString("COURSEID"));
                                    student_certi_course_spinner_pojo.setCourseName(jsonObject.getString("COURSENAME"));
                                    array_course_spinner.add(student_certi_course_spinner_pojo);
                                }

                                // A fresh adapter on the fresh list keeps click positions and
                                // array_course_spinner in step.
                                studentCertiCourseSpinnerAdapter = new StudentCertiCourseSpinnerAdapter(SubjectAllocationCourseListActivity.this, array_course_spinner);
                                listView_course_list.setAdapter(studentCertiCourseSpinnerAdapter);
                            } else {

                                // On failure the list is hidden but the search bar stays visible,
                                // so the user can change the key and try again.
                                no_data.setVisibility(View.VISIBLE);
                                listView_course_list.setVisibility(View.GONE);
                                String DisplayMessageStr = branchListArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getApplicationContext(), DisplayMessageStr, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                wst.execute(new String[]{"https://erp-portal.example/services/CommonData.asmx/GetCoursesListSearch"});
            }
        });

        // position indexes array_course_spinner directly because the adapter in the list was built
        // from that list.
        listView_course_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Id and name come from the same row and are stored before finish(), so
                // AppController holds a matching pair.
                appController.setSubjectAllocationCourseId(array_course_spinner.get(position).getCourseID());
                appController.setSubjectAllocationCourseName(array_course_spinner.get(position).getCourseName());
                finish();
            }
        });

    }

    /**
     * Loads the full course list for the stored academic year, or only shows a prompt when no year
     * has been picked.
     */
    private void getCourseListData() {
        // The guard uses the stored academic position, not the id: position 0 means no year is
        // chosen, so no request is sent and the search bar keeps its layout visibility.
        if (appController.getSubjectAllocationAcademicPos() == 0) {
            Toast.makeText(SubjectAllocationCourseListActivity.this, "Please Seelct Academic Year First", Toast.LENGTH_SHORT).show();
        } else {
            params = new HashMap<String, String>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            params.put("academicId", appController.getSubjectAllocationAcademicId());
            params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
            params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
            params.put("parityType", appController.getLoginUserParity());
            // An empty searchKey is the only difference from the search request.
            params.put("searchKey", "");

            PostCallWSTask wst = new PostCallWSTask(SubjectAllocationCourseListActivity.this, params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                    try {

                        JSONObject rootJsonObject;
                        JSONArray branchListArray;

                        rootJsonObject = new JSONObject(jsonFromNet);
                        branchListArray = rootJsonObject.getJSONArray("CoursesList");

                        JSONObject jsonObjectMsg = branchListArray.getJSONObject(0);
                        String StatusStr = jsonObjectMsg.getString("StatusCode");
                        if (StatusStr.equals("200")) {
                            no_data.setVisibility(View.GONE);
                            listView_course_list.setVisibility(View.VISIBLE);
                            // Success on this first load also shows the search bar, so searching
                            // is offered once courses have loaded.
                            linear_search.setVisibility(View.VISIBLE);

                            // A new list replaces the old one on each successful reply rather than
                            // being added to.
                            array_course_spinner = new ArrayList<StudentCertiCourseSpinnerPOJO>();
                            for (int i = 1; i < branchListArray.length(); i++) {
                                JSONObject jsonObject = branchListArray.getJSONObject(i);
                                StudentCertiCourseSpinnerPOJO student_certi_course_spinner_pojo = new StudentCertiCourseSpinnerPOJO();
                                student_certi_course_spinner_pojo.setCourseID(jsonObject.getString("COURSEID"));
                                student_certi_course_spinner_pojo.setCourseName(jsonObject.getString("COURSENAME"));
                                array_course_spinner.add(student_certi_course_spinner_pojo);
                            }

                            studentCertiCourseSpinnerAdapter = new StudentCertiCourseSpinnerAdapter(SubjectAllocationCourseListActivity.this, array_course_spinner);
                            listView_course_list.setAdapter(studentCertiCourseSpinnerAdapter);
                        } else {
                            // On failure the list and search bar are hidden and DisplayMessage
                            // from the first entry is shown through the application context.
                            no_data.setVisibility(View.VISIBLE);
                            listView_course_list.setVisibility(View.GONE);
                            linear_search.setVisibility(View.GONE);
                            String DisplayMessageStr = branchListArray.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getApplicationContext(), DisplayMessageStr, Toast.LENGTH_SHORT).show();
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            wst.execute(new String[]{"https://erp-portal.example/services/CommonData.asmx/GetCoursesListSearch"});
        }

    }

}
