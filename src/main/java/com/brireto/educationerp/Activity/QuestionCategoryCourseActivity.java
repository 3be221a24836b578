/*
 * Shows a searchable list of courses fetched from a web service and records the tapped course in
 * the shared AppController for one of two modes. onCreate reads a mode flag from AppController
 * ("QuestionCAtegoryCourse" or "ONlineExamCourse") to pick which academic ID to send. It posts one
 * initial request with an empty search key, then posts again after every edit of the search field.
 * Each response's "CoursesList" array holds a status object at index 0 followed by course rows,
 * which fill the list on "200". Tapping a row writes that course's ID and name back to
 * AppController under the same mode flag and closes the screen.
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

/**
 * The mode is read again from AppController in each place it matters (request building, initial
 * load, item click), not cached in a field.
 */
public class QuestionCategoryCourseActivity extends AppCompatActivity {

    EditText edt_search_by_name;
    LinearLayout search_linear;
    ListView listView_course_list;
    TextView no_data;
    String active_academicName, active_acdemicID;
    SharedPreferences sharedpreferences;
    AppController appController;

    /**
     * Replaced wholesale by each successful response and handed to a new adapter, so a list
     * position always indexes the same list the click handler reads from.
     */
    ArrayList<StudentCertiCourseSpinnerPOJO> array_course_spinner;
    StudentCertiCourseSpinnerAdapter studentCertiCourseSpinnerAdapter;
    /**
     * Shared by the initial load and every search; each request builds a fresh map and assigns it
     * here before posting.
     */
    Map<String, String> params;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_category_course);
        Typeface font_semibold = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        final Typeface font_regular = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");

        // Login values (entity, branch, role, employee) are read from this "EducationERP"
        // preferences file for every request.
        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP", MODE_PRIVATE);
        // The application context is cast to AppController, so the app must declare that class as
        // its Application or this throws ClassCastException.
        appController = (AppController) getApplicationContext();
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");

        search_linear= (LinearLayout) findViewById(R.id.search_linear);
        edt_search_by_name = (EditText) findViewById(R.id.edt_search_by_name);
        no_data = (TextView) findViewById(R.id.no_data);

        listView_course_list = (ListView) findViewById(R.id.listView_course_list);

        edt_search_by_name.setTypeface(font_semibold);
        no_data.setTypeface(font_semibold);


        ImageView btn_back = (ImageView) findViewById(R.id.btn_back);

        // Leaving via back sets no course ID or name in AppController.
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Only afterTextChanged does work; each edit, including deleting the last character, posts
        // one full request with the current text.
        edt_search_by_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // A new map per edit, so keys from an earlier request never carry over.
                params = new HashMap<>();
                // Missing integer login values fall back to 0 and are sent as the string "0"; a
                // missing employee ID is sent as "".
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                // academicId comes from whichever mode matches the flag; if neither matches, the
                // request goes out without an academicId key.
                if(appController.getCourseONlineTestFlag().equals("QuestionCAtegoryCourse")) {
                    params.put("academicId", appController.getQuestionCAtegoryAcvademicId());
                }
                if(appController.getCourseONlineTestFlag().equals("ONlineExamCourse")) {
                    params.put("academicId", appController.getOnlineExamAcademicId());
                }
                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("parityType", appController.getLoginUserParity());
                // An empty field sends "" here, the same key the initial load uses, so clearing
                // the search asks for the full list again.
                params.put("searchKey", edt_search_by_name.getText().toString());

                new PostCallWSTask(QuestionCategoryCourseActivity.this, params, new GetJSONListener() {

                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            // Expected shape, for example
                            // {"CoursesList":[{"StatusCode":"200"},{"COURSEID":"7","COURSENAME":"Physics"}]},
                            // where element 0 is the status row rather than a course.
                            JSONObject jobj = new JSONObject(jsonFromNet);
                            JSONArray jsonArray_coursedata = jobj.getJSONArray("CoursesList");

                            JSONObject jsonObject = jsonArray_coursedata.getJSONObject(0);
                            String statusCode = jsonObject.getString("StatusCode");

                            if (statusCode.equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_course_list.setVisibility(View.VISIBLE);
                                array_course_spinner = new ArrayList<>();
                                // Starting at 1 skips the status row; with the example above the
                                // loop runs once and the list shows one row, Physics.
                                for (int i = 1; i < jsonArray_coursedata.length(); i++) {

                                    JSONObject jsonObject1 = jsonArray_coursedata.getJSONObject(i);
                                    StudentCertiCourseSpinnerPOJO pojoclass = new StudentCertiCourseSpinnerPOJO();

                                    pojoclass.setCourseID(jsonObject1.getString("COURSEID"));
                                    pojoclass.setCourseName(jsonObject1.getString("COURSENAME"));
                                    array_course_spinner.add(pojoclass);

                                }
                                // A new adapter is set each time instead of updating the old one,
                                // so the view always reflects the list just built.
                                studentCertiCourseSpinnerAdapter = new StudentCertiCourseSpinnerAdapter(QuestionCategoryCourseActivity.this, array_course_spinner);
                                listView_course_list.setAdapter(studentCertiCourseSpinnerAdapter);


                            } else {
                                // Unlike the initial load, a failed search leaves search_linear
                                // visible so the user can change the key and try again.
                                no_data.setVisibility(View.VISIBLE);
                                listView_course_list.setVisibility(View.GONE);

                                // The server-supplied message is shown as-is in the toast; a
                                // non-200 row without "DisplayMessage" throws and lands in the
                                // catch below.
                                String displayMessage = jsonObject.getString("DisplayMessage");
                                Toast.makeText(QuestionCategoryCourseActivity.this, displayMessage, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            // Any parse failure, such as an empty "CoursesList" or a missing key,
                            // is only printed, and the list and no-data views keep their previous
                            // state.
                            e.printStackTrace();
                        }
                    }
                }).execute("https://edu-portal.example/services/CommonData.asmx/GetCoursesListSearch");


            }
        });


        // Initial load: the flag picks the academic ID source; if it matches neither mode, no
        // request is sent and the list stays empty.
        if(appController.getCourseONlineTestFlag().equals("QuestionCAtegoryCourse")) {
            // Without an academic ID no request is sent; the search bar is hidden and the user is
            // told to pick an academic year first.
            if (appController.getQuestionCAtegoryAcvademicId() != null) {
                params = new HashMap<>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("academicId", appController.getQuestionCAtegoryAcvademicId());
                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("parityType", appController.getLoginUserParity());
                // An empty key asks for every course for this academic ID.
                params.put("searchKey", "");

                new PostCallWSTask(this, params, new GetJSONListener() {

                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject jobj = new JSONObject(jsonFromNet);
                            JSONArray jsonArray_coursedata = jobj.getJSONArray("CoursesList");

                            JSONObject jsonObject = jsonArray_coursedata.getJSONObject(0);
                            String statusCode = jsonObject.getString("StatusCode");

                            if (statusCode.equals("200")) {
                                no_data.setVisibility(View.GONE);

                                listView_course_list.setVisibility(View.VISIBLE);
                                // The search bar is shown only after a successful first load, so
                                // searching is possible only when an initial list arrived.
                                search_linear.setVisibility(View.VISIBLE);
                                array_course_spinner = new ArrayList<>();
                                for (int i = 1; i < jsonArray_coursedata.length(); i++) {

                                    JSONObject jsonObject1 = jsonArray_coursedata.getJSONObject(i);
                                    StudentCertiCourseSpinnerPOJO pojoclass = new StudentCertiCourseSpinnerPOJO();

                                    pojoclass.setCourseID(jsonObject1.getString("COURSEID"));
                                    pojoclass.setCourseName(jsonObject1.getString("COURSENAME"));
                                    array_course_spinner.add(pojoclass);

                                }
                                studentCertiCourseSpinnerAdapter = new StudentCertiCourseSpinnerAdapter(QuestionCategoryCourseActivity.this, array_course_spinner);
                                listView_course_list.setAdapter(studentCertiCourseSpinnerAdapter);


                            } else {
                                no_data.setVisibility(View.VISIBLE);
                                listView_course_list.setVisibility(View.GONE);
                                // On a non-200 first load the search bar is hidden as well,
                                // leaving only the no-data view and the toast.
                                search_linear.setVisibility(View.GONE);

                                String displayMessage = jsonObject.getString("DisplayMessage");
                                Toast.makeText(QuestionCategoryCourseActivity.this, displayMessage, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://edu-portal.example/services/CommonData.asmx/GetCoursesListSearch");

            }



            else {
                search_linear.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(), "First Select Academic Year", Toast.LENGTH_SHORT).show();
            }

        }


        else if(appController.getCourseONlineTestFlag().equals("ONlineExamCourse")) {
            // Same flow as the question-category branch, but the academic ID comes from the
            // online-exam value in AppController.
            if (appController.getOnlineExamAcademicId() != null) {
                params = new HashMap<>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                // This branch is entered only when getOnlineExamAcademicId() returned non-null
                // just above.
                params.put("academicId", appController.getOnlineExamAcademicId());
                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("parityType", appController.getLoginUserParity());
                params.put("searchKey", "");

                new PostCallWSTask(this, params, new GetJSONListener() {

                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject jobj = new JSONObject(jsonFromNet);
                            JSONArray jsonArray_coursedata = jobj.getJSONArray("CoursesList");

                            JSONObject jsonObject = jsonArray_coursedata.getJSONObject(0);
                            String statusCode = jsonObject.getString("StatusCode");

                            if (statusCode.equals("200")) {
                                no_data.setVisibility(View.GONE);

                                listView_course_list.setVisibility(View.VISIBLE);
                                search_linear.setVisibility(View.VISIBLE);
                                array_course_spinner = new ArrayList<>();
                                for (int i = 1; i < jsonArray_coursedata.length(); i++) {

                                    JSONObject jsonObject1 = jsonArray_coursedata.getJSONObject(i);
                                    StudentCertiCourseSpinnerPOJO pojoclass = new StudentCertiCourseSpinnerPOJO();

                                    pojoclass.setCourseID(jsonObject1.getString("COURSEID"));
                                    pojoclass.setCourseName(jsonObject1.getString("COURSENAME"));
                                    array_course_spinner.add(pojoclass);

                                }
                                studentCertiCourseSpinnerAdapter = new StudentCertiCourseSpinnerAdapter(QuestionCategoryCourseActivity.this, array_course_spinner);
                                listView_course_list.setAdapter(studentCertiCourseSpinnerAdapter);


                            } else {
                                no_data.setVisibility(View.VISIBLE);
                                listView_course_list.setVisibility(View.GONE);
                                // As in the other mode, a failed first load hides search, list and
                                // bar together.
                                search_linear.setVisibility(View.GONE);

                                String displayMessage = jsonObject.getString("DisplayMessage");
                                Toast.makeText(QuestionCategoryCourseActivity.this, displayMessage, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://edu-portal.example/services/CommonData.asmx/GetCoursesListSearch");

            }


            else {
                // Shows the same prompt as the question-category branch; here the bar is hidden
                // after the toast rather than before.
                Toast.makeText(getApplicationContext(), "First Select Academic Year", Toast.LENGTH_SHORT).show();
                search_linear.setVisibility(View.GONE);
            }


        }




        // Positions map straight into array_course_spinner because the adapter was built from that
        // same list in the latest successful response.
        listView_course_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The mode is re-read at click time, so the course is stored under whichever flag
                // AppController holds now; if neither matches, nothing is stored and the screen
                // stays open.
                if(appController.getCourseONlineTestFlag().equals("QuestionCAtegoryCourse")) {
                    appController.setQuestionCategoryCourseId(array_course_spinner.get(position).getCourseID());
                    appController.setQuestionCategoryCourseName(array_course_spinner.get(position).getCourseName());
                    // finish() runs only after both ID and name are set, so both values are in
                    // place once this screen closes.
                    finish();
                }

                else if(appController.getCourseONlineTestFlag().equals("ONlineExamCourse")) {
                    // The online-exam mode stores the chosen course in its own AppController
                    // fields, separate from the question-category ones.
                    appController.setOnlineExamCourseId(array_course_spinner.get(position).getCourseID());
                    appController.setOnlineExamCourseName(array_course_spinner.get(position).getCourseName());
                    finish();

                }

            }
        });


    }

}
