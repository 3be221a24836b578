/*
 * Shows a searchable list of courses for the active academic year and hands the tapped course back
 * through the shared AppController. On creation it first posts to the academic-year service, and
 * only inside that reply does it post the course request, because the course request needs the
 * year id. Each edit to the search box repeats the course request with the typed text. Every reply
 * is a JSON array whose element 0 holds StatusCode and DisplayMessage, while later elements hold
 * the course rows. Those rows fill array_course_spinner, which backs the list and is indexed by
 * the item-click handler that stores the choice and closes the screen.
 */
package com.brireto.educationerp.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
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
import com.brireto.educationerp.adapter.Academics.Academics.CourseMultiSelectAdapter;
import com.brireto.educationerp.adapter.Document.Certificate.StudentCertiCourseSpinnerAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EditFeesCourseActivity extends AppCompatActivity {

    RecyclerView recycler_course_list;
    SharedPreferences sharedpreferences;
    /**
     * Shared by every request: it is replaced with a new map before each call and never reused
     * across calls.
     */
    Map<String, String> params;
    /**
     * Filled only from the academic-year reply; the search box sends current_academicID as it
     * stands, so it is null until that reply has been handled.
     */
    String current_academicID, current_academicName;
    ArrayList<String> collection_course_list = new ArrayList<>();
    ArrayList<String> collection_course_name = new ArrayList<>();
    AppController appController;
    LinearLayout done_btn;

    CourseMultiSelectAdapter courseMultiSelectAdapter;
    EditText edt_search_by_name;
    TextView no_data;
    LinearLayout linear_search;

    StudentCertiCourseSpinnerAdapter studentCertiCourseSpinnerAdapter;
    /**
     * Replaced wholesale on each successful course reply, so list positions always line up with
     * the adapter built from the same list.
     */
    ArrayList<StudentCertiCourseSpinnerPOJO> array_course_spinner;
    ListView list_course;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_fees_course);
        // The semi-bold face is applied to the search field and the empty-data label below.
        final Typeface raleway_semi_bold = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        final Typeface raleway_regular = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");
        // Login values for every request come from this preference file: integer ids default to 0
        // and the employee id defaults to an empty string when absent.
        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController) getApplicationContext();
        final Typeface font_awesome = Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");

        linear_search = findViewById(R.id.linear_search);
        no_data = findViewById(R.id.no_data);
        list_course = findViewById(R.id.list_course);
        edt_search_by_name = findViewById(R.id.edt_search_by_name);
        edt_search_by_name.setTypeface(raleway_semi_bold);
        no_data.setTypeface(raleway_semi_bold);

        ImageView btn_back = findViewById(R.id.btn_back);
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

            // Fires after every edit, including deletions, so each keystroke sends its own course
            // request carrying the full current text.
            @Override
            public void afterTextChanged(Editable editable) {

                params = new HashMap<String, String>();
                // Uses the same login keys as the initial load, so search results are scoped to
                // the same entity, branch, role and employee.
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("academicId", current_academicID);
                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("parityType", appController.getLoginUserParity());
                // The raw field text is sent as is; clearing the box sends an empty key, the same
                // as the initial full-list request.
                params.put("searchKey", edt_search_by_name.getText().toString());
                new PostCallWSTask(EditFeesCourseActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                        try {
                            JSONObject response = new JSONObject(jsonFromNet);
                            JSONArray coursesList = response.getJSONArray("CoursesList");
                            // Only the exact string "200" counts as success; any other code takes
                            // the message branch.
                            if (coursesList.getJSONObject(0).getString("StatusCode").equals("200")) {
                                no_data.setVisibility(View.GONE);
                                list_course.setVisibility(View.VISIBLE);

                                array_course_spinner = new ArrayList<>();
                                // Starts at 1 to skip the status header; for example, a reply
                                // array of length 4 yields 3 courses, and a header-only reply
                                // yields an empty list.
                                for (int i = 1; i < coursesList.length(); i++) {
                                    JSONObject coursesListOBJ = coursesList.getJSONObject(i);
                                    StudentCertiCourseSpinnerPOJO student_course_spinner = new StudentCertiCourseSpinnerPOJO();
                                    student_course_spinner.setCourseID(coursesListOBJ.getString("COURSEID"));
                                    student_course_spinner.setCourseName(coursesListOBJ.getString("COURSENAME"));
                                    array_course_spinner.add(student_course_spinner);
                                }

                                // A fresh adapter replaces the old one rather than updating it, so
                                // the list shows exactly the rows of this reply.
                                studentCertiCourseSpinnerAdapter = new StudentCertiCourseSpinnerAdapter(EditFeesCourseActivity.this, array_course_spinner);
                                list_course.setAdapter(studentCertiCourseSpinnerAdapter);

                            } else {
                                // On failure the previous adapter stays in place, so the last
                                // successful results remain visible under the toast.
                                no_data.setVisibility(View.GONE);
                                list_course.setVisibility(View.VISIBLE);
                                String errMsg = coursesList.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(EditFeesCourseActivity.this, errMsg, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            // Malformed JSON, a missing key or an empty array (where
                            // getJSONObject(0) throws) ends up here and leaves the screen
                            // unchanged.
                            e.printStackTrace();
                        }
                    }
                }).execute("https://edu-portal.example/services/CommonData.asmx/GetCoursesListSearch");

            }
        });


        // The academic-year request needs only entity and branch.
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        new PostCallWSTask(EditFeesCourseActivity.this, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject response = new JSONObject(jsonFromNet);
                    JSONArray manageJobInfornation = response.getJSONArray("ManageJobInformation");
                    if (manageJobInfornation.getJSONObject(0).getString("StatusCode").equals("200")) {
                        // Only element 1, the first row after the header, is taken as the current
                        // year. A header-only reply throws here, is caught below, and no course
                        // request is made.
                        current_academicID = (manageJobInfornation).getJSONObject(1).getString("ACADEMICID");
                        current_academicName = (manageJobInfornation).getJSONObject(1).getString("ACADEMICNAME");

                        // Built inside the year callback so that current_academicID is already set
                        // when the course request is sent.
                        params = new HashMap<String, String>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("academicId", current_academicID);
                        params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                        params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                        params.put("parityType", appController.getLoginUserParity());
                        // An empty search key asks for the full course list.
                        params.put("searchKey", "");
                        new PostCallWSTask(EditFeesCourseActivity.this, params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                                try {
                                    JSONObject response = new JSONObject(jsonFromNet);
                                    JSONArray coursesList = response.getJSONArray("CoursesList");
                                    if (coursesList.getJSONObject(0).getString("StatusCode").equals("200")) {
                                        no_data.setVisibility(View.GONE);
                                        list_course.setVisibility(View.VISIBLE);
                                        // The search bar is revealed only after the first
                                        // successful course load and is hidden again when that
                                        // load fails.
                                        linear_search.setVisibility(View.VISIBLE);

                                        array_course_spinner = new ArrayList<>();
                                        for (int i = 1; i < coursesList.length(); i++) {
                                            JSONObject coursesListOBJ = coursesList.getJSONObject(i);
                                            StudentCertiCourseSpinnerPOJO student_course_spinner = new StudentCertiCourseSpinnerPOJO();
                                            student_course_spinner.setCourseID(coursesListOBJ.getString("COURSEID"));
                                            student_course_spinner.setCourseName(coursesListOBJ.getString("COURSENAME"));
                                            array_course_spinner.add(student_course_spinner);
                                        }

                                        studentCertiCourseSpinnerAdapter = new StudentCertiCourseSpinnerAdapter(EditFeesCourseActivity.this, array_course_spinner);
                                        list_course.setAdapter(studentCertiCourseSpinnerAdapter);

                                    } else {
                                        no_data.setVisibility(View.GONE);
                                        list_course.setVisibility(View.VISIBLE);
                                        // Hiding the search bar here means a failed initial load
                                        // leaves no way to search from this screen.
                                        linear_search.setVisibility(View.GONE);
                                        String errMsg = coursesList.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(EditFeesCourseActivity.this, errMsg, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).execute("https://edu-portal.example/services/CommonData.asmx/GetCoursesListSearch");
                    } else {
                        // When the year lookup fails, its message is shown and no course request
                        // is sent, so the list stays empty.
                        String errMsg = manageJobInfornation.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    // Parse errors in the year reply, including the missing element 1 case above,
                    // are only printed.
                    e.printStackTrace();
                }
            }
        }).execute("https://edu-portal.example/services/ManageJobsService.asmx/GetActiveAcademicYearList");

        // Taps are meaningful only once a course reply has filled array_course_spinner; the
        // position maps directly into it because the adapter was built from that same list.
        list_course.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The choice is handed back through AppController setters rather than an activity
                // result, so the opening screen must read these values after this activity
                // finishes.
                appController.setDefault_editfeesCourseId(array_course_spinner.get(position).getCourseID());
                appController.setDefault_editFeesCourseName(array_course_spinner.get(position).getCourseName());
                finish();

            }
        });
    }
}
