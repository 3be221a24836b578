/*
 * Lets the user pick a course for the academic year already chosen for student promotion, then
 * writes the course ID and name into the shared AppController and closes. If AppController holds
 * an academic ID, onCreate requests the full list from GetCoursesList with an empty search key,
 * and each edit of the search field requests it again with the typed text. Both calls send login
 * values from SharedPreferences plus the academic ID and parity type, and parse the reply into
 * array_course_spinner, which backs the list adapter. The course ID stored here is the value
 * PromoteStudentBatchActivity checks before loading batches, so this screen must be used first.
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

public class PromoteStudentCourseActivity extends AppCompatActivity {
    /**
     * The private "EducationERP" preferences file, opened in onCreate; it supplies the entity,
     * branch, role and employee values for each request.
     */
    SharedPreferences sharedpreferences;
    EditText edt_search_by_name;
    ListView listView_course_list;
    /**
     * Shared application object: it is read for the academic ID and parity type, and written with
     * the chosen course, which PromoteStudentBatchActivity then sends as its courseId.
     */
    AppController appController;
    StudentCertiCourseSpinnerAdapter studentCertiCourseSpinnerAdapter;
    /**
     * Courses from the latest successful reply; the click handler looks rows up in it by list
     * position, so it must match the adapter currently set.
     */
    ArrayList<StudentCertiCourseSpinnerPOJO> array_course_spinner;
    /**
     * Body of the most recent request; each call builds a new map rather than editing this one.
     */
    Map<String, String> params;
    LinearLayout linear_search;
    String current_academicID, current_academicName;
    TextView no_data;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promote_student_course);
        final Typeface raleway_semiBold = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        final Typeface raleway_regular = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");

        sharedpreferences = this.getSharedPreferences("EducationERP", getApplicationContext().MODE_PRIVATE);
        appController = (AppController)getApplicationContext();
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");


        edt_search_by_name = (EditText) findViewById(R.id.edt_search_by_name);
        no_data = (TextView) findViewById(R.id.no_data);
        listView_course_list = (ListView)findViewById(R.id.listView_course_list);
        linear_search = (LinearLayout) findViewById(R.id.linear_search);

        edt_search_by_name.setTypeface(raleway_semiBold);
        no_data.setTypeface(raleway_semiBold);

        ImageView btn_back = (ImageView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Each text change, including deleting characters, starts a new request, so emptying the
        // field brings back the full course list.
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
                // Stored ints are sent as decimal strings, with "0" when a login key is absent;
                // the employee ID is a stored string with an empty default.
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                // No courseId is sent here, unlike the batch request; the academic ID is the only
                // selection that scopes this query.
                params.put("academicId", appController.getConfirmStudentAcademicID());
                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("parityType", appController.getLoginUserParity());
                // Sends the entire field text each time; typing "B" then "S" produces requests for
                // "B" and then "BS".
                params.put("searchKey", edt_search_by_name.getText().toString());
                PostCallWSTask courseListTask = new PostCallWSTask(PromoteStudentCourseActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject json = new JSONObject(jsonFromNet);
                            // The reply holds a CoursesList array: element 0 carries StatusCode
                            // and DisplayMessage, and the courses follow from element 1; an empty
                            // array throws at getJSONObject(0) and ends in the catch.
                            JSONArray jsonArray = json.getJSONArray("CoursesList");
                            JSONObject jsonObject = jsonArray.getJSONObject(0);
                            String responseMessage = jsonObject.getString("StatusCode");
                            if (responseMessage.equals("200")) {

                                no_data.setVisibility(View.GONE);
                                listView_course_list.setVisibility(View.VISIBLE);
                                array_course_spinner = new ArrayList<>();
                                // index 0 holds the status entry
                                for (int j = 1; j < jsonArray.length(); j++) {
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(j);
                                    StudentCertiCourseSpinnerPOJO pojo = new StudentCertiCourseSpinnerPOJO();
                                    pojo.setCourseID(jsonObject1.getString("COURSEID"));
                                    pojo.setCourseName(jsonObject1.getString("COURSENAME"));
                                    array_course_spinner.add(pojo);
                                }
                                // The adapter is rebuilt together with the list so that a tap's
                                // position always refers to a row of array_course_spinner.
                                studentCertiCourseSpinnerAdapter = new StudentCertiCourseSpinnerAdapter(PromoteStudentCourseActivity.this, array_course_spinner);
                                listView_course_list.setAdapter(studentCertiCourseSpinnerAdapter);
                            } else {

                                // The search bar is left visible on this path, so a query with no
                                // matches can still be edited or cleared.
                                no_data.setVisibility(View.VISIBLE);
                                listView_course_list.setVisibility(View.GONE);
                                // The toast text comes from the server's status record; a missing
                                // DisplayMessage throws after the empty state is already shown, so
                                // no toast appears.
                                String displayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(PromoteStudentCourseActivity.this, displayMessage, Toast.LENGTH_SHORT).show();
                            }

                        }catch (Exception e){
                            // Malformed JSON or a missing field is only printed to the log; the
                            // screen keeps whatever visibility it had before the failing step.
                            e.printStackTrace();
                        }
                    }
                });
                // Both the search and the initial load post to GetCoursesList; they differ only in
                // searchKey.
                courseListTask.execute("https://school-portal.example/services/CommonData.asmx/GetCoursesList");
            }
        });

        // Courses depend on an academic year, so without an academic ID only a prompt is shown;
        // the list has no adapter until a search succeeds.
        if (appController.getConfirmStudentAcademicID() != null){
            params = new HashMap<>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            params.put("academicId", appController.getConfirmStudentAcademicID());
            params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
            params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
            params.put("parityType", appController.getLoginUserParity());
            // An empty searchKey means the first load is unfiltered.
            params.put("searchKey", "");
            PostCallWSTask courseListTask = new PostCallWSTask(this, params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                    try {
                        JSONObject json = new JSONObject(jsonFromNet);
                        JSONArray jsonArray = json.getJSONArray("CoursesList");
                        JSONObject jsonObject = jsonArray.getJSONObject(0);
                        String responseMessage = jsonObject.getString("StatusCode");
                        if (responseMessage.equals("200")) {

                            no_data.setVisibility(View.GONE);
                            listView_course_list.setVisibility(View.VISIBLE);
                            // The filter bar appears only when the first load succeeds, and the
                            // failure branch hides it, so it is never offered over an empty
                            // result.
                            linear_search.setVisibility(View.VISIBLE);

                            array_course_spinner = new ArrayList<>();
                            // index 0 holds the status entry
                            for (int j = 1; j < jsonArray.length(); j++) {
                                JSONObject jsonObject1 = jsonArray.getJSONObject(j);
                                StudentCertiCourseSpinnerPOJO pojo = new StudentCertiCourseSpinnerPOJO();
                                pojo.setCourseID(jsonObject1.getString("COURSEID"));
                                pojo.setCourseName(jsonObject1.getString("COURSENAME"));
                                array_course_spinner.add(pojo);
                            }
                            studentCertiCourseSpinnerAdapter = new StudentCertiCourseSpinnerAdapter(PromoteStudentCourseActivity.this, array_course_spinner);
                            listView_course_list.setAdapter(studentCertiCourseSpinnerAdapter);
                        } else {

                            no_data.setVisibility(View.VISIBLE);
                            listView_course_list.setVisibility(View.GONE);
                            linear_search.setVisibility(View.GONE);
                            String displayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(PromoteStudentCourseActivity.this, displayMessage, Toast.LENGTH_SHORT).show();
                        }

                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
            courseListTask.execute("https://school-portal.example/services/CommonData.asmx/GetCoursesList");
        }
        else {
            Toast.makeText(this, "First Select Academic Year", Toast.LENGTH_SHORT).show();
        }

        listView_course_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Stores the tapped course by position in array_course_spinner; the batch screen
                // reads this course ID, so batches follow the course picked here.
                appController.setConfirmStudentCourseID(array_course_spinner.get(i).getCourseID());
                appController.setConfirmStudentCourseName(array_course_spinner.get(i).getCourseName());
                finish();
            }
        });
    }
}
