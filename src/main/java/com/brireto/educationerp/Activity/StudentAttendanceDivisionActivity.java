/*
 * Lets the user pick a division for student attendance. On creation it posts the entity and branch
 * ids to fetch the active academic year. Only after that reply succeeds does it request the
 * division list for the batch and section held in the AppController, so the academic year id is
 * set before the first division query. Each edit of the search box repeats the division request
 * with the typed text and rebuilds the list. Tapping a row stores the chosen division id and name
 * in the AppController and closes the screen, so the choice is handed back through that shared
 * object rather than an activity result.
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

import com.brireto.educationerp.POJO.Academics.AttendanceModule.StudentAttDivisionPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Academics.AttendanceModule.StudentAttDivisionAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StudentAttendanceDivisionActivity extends AppCompatActivity {


    SharedPreferences sharedpreferences;
    ListView listView_division_list;
    /**
     * Division rows from the most recent successful response, in server order; the item click
     * listener indexes into it by list position, so it must be the same list the current adapter
     * was built from.
     */
    ArrayList<StudentAttDivisionPOJO> array_div_list;
    /**
     * Parameters of whichever request was built last; every request assigns a fresh map here
     * before handing it to its PostCallWSTask.
     */
    Map<String,String> params;
    AppController appController;
    StudentAttDivisionAdapter studentAttDivisionAdapter;
    /**
     * Taken from the second element of the academic year reply; the id is sent as academicyearId
     * in every division request and stays null until that reply has arrived.
     */
    String current_academicID,current_academicName;

     /**
      * Search bar container, made visible only when the first division load returns 200 and hidden
      * when that load fails or no section is selected.
      */
     LinearLayout linear_search;

    TextView no_data;
    EditText edt_search_by_name;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_attendance_division);

        // Only this SemiBold face is kept and applied, to the search box and the empty-state text.
        Typeface font_heading = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");

        listView_division_list = (ListView) findViewById(R.id.listView_division_list);

        // Login ids are read from this preference file with a default of 0, so a missing id is
        // sent to the server as the string "0".
        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController) getApplicationContext();
        Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");

        linear_search = (LinearLayout) findViewById(R.id.linear_search);
        no_data = (TextView) findViewById(R.id.no_data);
        edt_search_by_name = (EditText)findViewById(R.id.edt_search_by_name);


        edt_search_by_name.setTypeface(font_heading);
        no_data.setTypeface(font_heading);

        ImageView btn_back = (ImageView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });

        edt_search_by_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Runs after every change to the search text, deletions included, and sends a new
            // division request with the current text; typing "A" then "B" sends two requests, with
            // searchKey "A" and then "AB".
            @Override
            public void afterTextChanged(Editable s) {

                params = new HashMap<>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("batchId", appController.getStudentAttendanceBatchId());
                params.put("sectionId", appController.getStudentAttendanceSectionId());
                // Relies on the academic year reply having already set current_academicID; the
                // field is read when the text changes, not captured when the listener is attached.
                params.put("academicyearId", current_academicID);
                params.put("searchKey", edt_search_by_name.getText().toString());

                PostCallWSTask postCallWSTask = new PostCallWSTask(StudentAttendanceDivisionActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String json) throws JSONException {
                        try {

                            JSONObject jsonObjectStudent = new JSONObject(json);
                            // The reply is an array whose element 0 is a status object carrying
                            // StatusCode and DisplayMessage; the actual division rows start at
                            // index 1.
                            JSONArray jsonArrayStudent = jsonObjectStudent.getJSONArray("StudentAttendanceInformation");
                            JSONObject jsonObjectErrorStudent = jsonArrayStudent.getJSONObject(0);
                            String statusCode = jsonObjectErrorStudent.getString("StatusCode");
                            if (statusCode.equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_division_list.setVisibility(View.VISIBLE);
                                array_div_list = new ArrayList<>();
                                // Starts at 1 to skip the status element, so a reply array of
                                // length 4 yields 3 divisions and a length of 1 yields an empty
                                // list.
                                for (int i = 1;
                                     i < jsonArrayStudent.length();
                                     i++) {
                                    JSONObject jsonObject = jsonArrayStudent.getJSONObject(i);
                                    StudentAttDivisionPOJO studentAttDivisionPOJO = new StudentAttDivisionPOJO();

                                    studentAttDivisionPOJO.setDivisionId(jsonObject.getString("DIVISIONID"));
                                    studentAttDivisionPOJO.setDivisionNAme(jsonObject.getString("DIVISIONNAME"));
                                    array_div_list.add(studentAttDivisionPOJO);
                                }

                                // A new adapter is built for every reply instead of updating the
                                // old one, keeping array_div_list and the adapter's data in step
                                // for the click handler.
                                studentAttDivisionAdapter = new StudentAttDivisionAdapter(StudentAttendanceDivisionActivity.this, array_div_list);
                                listView_division_list.setAdapter(studentAttDivisionAdapter);

                            } else {
                                // On a non-200 search reply the list is hidden and the server's
                                // message is toasted, but the search bar stays visible so the user
                                // can change the text and try again.
                                no_data.setVisibility(View.VISIBLE);
                                listView_division_list.setVisibility(View.GONE);
                                String displaymessgae = jsonArrayStudent.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(StudentAttendanceDivisionActivity.this, displaymessgae, Toast.LENGTH_SHORT).show();

                            }

                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                });
                postCallWSTask.execute("https://school-erp.example/services/ManageStudentAttendanceService.asmx/FillDivisionList");

            }
        });

        // The academic year lookup needs only the entity and branch ids.
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        PostCallWSTask postCallWSTask = new PostCallWSTask(this, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String json) throws JSONException {
                try {

                    JSONObject jsonObject = new JSONObject(json);
                    // In this reply, index 0 is again the status object, and only index 1 is read
                    // as the current academic year; any further elements are ignored.
                    JSONArray jsonArray = jsonObject.getJSONArray("ManageJobInformation");
                    JSONObject jsonObjectError = jsonArray.getJSONObject(0);
                    String statusCode = jsonObjectError.getString("StatusCode");
                    if (statusCode.equals("200")) {
                        JSONObject jsonobject_current_academic = jsonArray.getJSONObject(1);
                        current_academicID = jsonobject_current_academic.getString("ACADEMICID");
                        current_academicName = jsonobject_current_academic.getString("ACADEMICNAME");

                        // Only the section id is checked, although the batch id is sent as well;
                        // without a section no division request is made at all.
                        if (appController.getStudentAttendanceSectionId() != null)
                        {
                            params = new HashMap<>();
                            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                            params.put("batchId", appController.getStudentAttendanceBatchId());
                            params.put("sectionId", appController.getStudentAttendanceSectionId());
                            params.put("academicyearId", current_academicID);
                            // An empty searchKey asks for the unfiltered division list.
                            params.put("searchKey", "");

                            PostCallWSTask postCallWSTask = new PostCallWSTask(StudentAttendanceDivisionActivity.this, params, new GetJSONListener() {
                                @Override
                                public void onRemoteCallComplete(String json) throws JSONException {
                                    try {

                                        JSONObject jsonObjectStudent = new JSONObject(json);
                                        JSONArray jsonArrayStudent = jsonObjectStudent.getJSONArray("StudentAttendanceInformation");
                                        JSONObject jsonObjectErrorStudent = jsonArrayStudent.getJSONObject(0);
                                        String statusCode = jsonObjectErrorStudent.getString("StatusCode");
                                        if (statusCode.equals("200")) {
                                            no_data.setVisibility(View.GONE);
                                            listView_division_list.setVisibility(View.VISIBLE);
                                            // The search bar is revealed only here, after the
                                            // first successful division load.
                                            linear_search.setVisibility(View.VISIBLE);
                                            array_div_list = new ArrayList<>();
                                            // Same parsing as the search path: skip the status
                                            // element at index 0 and map each later row to a POJO.
                                            for (int i = 1;
                                                 i < jsonArrayStudent.length();
                                                 i++) {
                                                JSONObject jsonObject = jsonArrayStudent.getJSONObject(i);
                                                StudentAttDivisionPOJO studentAttDivisionPOJO = new StudentAttDivisionPOJO();

                                                studentAttDivisionPOJO.setDivisionId(jsonObject.getString("DIVISIONID"));
                                                studentAttDivisionPOJO.setDivisionNAme(jsonObject.getString("DIVISIONNAME"));
                                                array_div_list.add(studentAttDivisionPOJO);
                                            }

                                            studentAttDivisionAdapter = new StudentAttDivisionAdapter(StudentAttendanceDivisionActivity.this, array_div_list);
                                            listView_division_list.setAdapter(studentAttDivisionAdapter);

                                        } else {
                                            no_data.setVisibility(View.VISIBLE);
                                            listView_division_list.setVisibility(View.GONE);
                                            // Hiding the search bar here keeps the user from
                                            // searching when the initial load returned nothing.
                                            linear_search.setVisibility(View.GONE);

                                            String displaymessgae = jsonArrayStudent.getJSONObject(0).getString("DisplayMessage");
                                            Toast.makeText(StudentAttendanceDivisionActivity.this, displaymessgae, Toast.LENGTH_SHORT).show();

                                        }

                                    } catch (Exception exception) {
                                        exception.printStackTrace();
                                    }
                                }
                            });
                            postCallWSTask.execute("https://school-erp.example/services/ManageStudentAttendanceService.asmx/FillDivisionList");

                        } else {
                            // With no section chosen the list is left as it is, the search bar is
                            // hidden, and the user is prompted to choose a batch first.
                            linear_search.setVisibility(View.GONE);

                            Toast.makeText(StudentAttendanceDivisionActivity.this, "Please Select Batch", Toast.LENGTH_SHORT).show();


                        }
                    } else {
                        // When the academic year call is not 200, its message is shown and no
                        // division request follows, so current_academicID stays null.
                        String displaymessgae = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getApplicationContext(), displaymessgae, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });
        // This first request is sent after the text watcher is attached, so the watcher sees only
        // later edits, not the initial load.
        postCallWSTask.execute("https://school-erp.example/services/ManageJobsService.asmx/GetActiveAcademicYearList");

        listView_division_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The position indexes array_div_list directly, because the adapter was built from
                // that same list in the same order.
                appController.setStudentAttendanceDivisionId(array_div_list.get(position).getDivisionId());
                appController.setStudentAttendanceDivisionNAme(array_div_list.get(position).getDivisionNAme());
                finish();

            }
        });
    }
}
