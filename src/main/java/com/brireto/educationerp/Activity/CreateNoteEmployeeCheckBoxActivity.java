/*
 * Lets the user pick one or more courses from a searchable checkbox list and keeps the choice in
 * the shared AppController. On start it first asks the server for the active academic year, and
 * only when that succeeds does it load the full course list for that year and attach the tap
 * handler that toggles selection. Typing in the search box sends the same course request again
 * with the current text as searchKey and rebuilds the list from the reply. The selected IDs and
 * names live in collection_course_list and collection_course_name and are handed to appController
 * after each tap. The done button closes the screen only when appController holds at least one
 * course.
 */
package com.brireto.educationerp.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.POJO.CourseMultiSelectPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Academics.Academics.CourseMultiSelectAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;
import com.brireto.educationerp.helpers.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreateNoteEmployeeCheckBoxActivity extends AppCompatActivity {


    RecyclerView recycler_course_list;
    AppController appController ;
    Map<String,String> params;
SharedPreferences sharedpreferences;
    /**
     * Rows currently on screen, rebuilt from each course response. The tap handler indexes this
     * field by adapter position, so it must always be the same list the current adapter was built
     * from.
     */
    ArrayList<CourseMultiSelectPOJO> array_course_spinner;
    CourseMultiSelectAdapter courseMultiSelectAdapter;
    String selected_UserTypeId;
    TextView no_data ;
    /**
     * Selected course IDs and, in the next list, their names. They are kept side by side and
     * updated together on each tap. Name removal is by value, so the two lists are not linked by
     * index.
     */
    ArrayList <String> collection_course_list = new ArrayList<>();
    ArrayList <String> collection_course_name = new ArrayList<>();
 EditText edt_search_by_name ;
    /**
     * Stays null until the academic-year request succeeds. Both course requests send it as
     * academicId, so a search typed before then sends a null academicId.
     */
    String current_academicID,current_academicName;
    LinearLayout linear_Search;
    LinearLayout done_btn;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_note_employee_check_box);


        // Login values saved under these keys are sent as request parameters. Missing int keys
        // fall back to 0 and a missing employee ID falls back to an empty string.
        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController)getApplicationContext();

        Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");
        Typeface face_Pro_SemiBold = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");

        no_data = (TextView)findViewById(R.id.no_data);
        recycler_course_list = (RecyclerView)findViewById(R.id.recycler_course_list);
        done_btn = (LinearLayout)findViewById(R.id.done_btn);
        edt_search_by_name = (EditText)findViewById(R.id.edt_search_by_name);
        linear_Search = (LinearLayout)findViewById(R.id.linear_Search);

        selected_UserTypeId = appController.getNoticeDashboardUserTypeId();

        edt_search_by_name.setTypeface(face_Pro_SemiBold);
        no_data.setTypeface(face_Pro_SemiBold);
        TextView btn_title= (TextView) findViewById(R.id.btn_title);
        btn_title.setTypeface(face_Pro_SemiBold);

        ImageView btn_back=(ImageView) findViewById(R.id.btn_back);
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

            @Override
            public void afterTextChanged(Editable s) {
                // Every text change builds a fresh parameter map and sends one request with the
                // whole current text as searchKey. The map is assigned to the shared params field,
                // which the startup code also reassigns.
                params = new HashMap<>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("academicId", current_academicID);
                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("parityType",appController.getLoginUserParity());
                params.put("searchKey", edt_search_by_name.getText().toString());

                new PostCallWSTask(CreateNoteEmployeeCheckBoxActivity.this,params, new GetJSONListener(){

                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject jsonResponse = new JSONObject(jsonFromNet);
                            JSONArray GetCoursesList = jsonResponse.getJSONArray("CoursesList");
                            // Element 0 of CoursesList is a status header carrying StatusCode and
                            // DisplayMessage, and course rows start at index 1. For example, a
                            // four-element array yields three courses. Any StatusCode other than
                            // "200" goes to the no-data branch.
                            if (GetCoursesList.getJSONObject(0).getString("StatusCode").equals("200")) {

                                no_data.setVisibility(View.GONE);
                                recycler_course_list.setVisibility(View.VISIBLE);
                                JSONObject jsonarray;

                                array_course_spinner = new ArrayList<>();

                                // Starting at 1 skips the status header, so a reply holding only
                                // the header gives an empty list.
                                for (int i = 1; i < GetCoursesList.length(); i++) {
                                    jsonarray = GetCoursesList.getJSONObject(i);
                                    CourseMultiSelectPOJO courseMultiSelectPOJO = new CourseMultiSelectPOJO();
                                    courseMultiSelectPOJO.setCourseID(jsonarray.getString("COURSEID"));
                                    courseMultiSelectPOJO.setCourseName(jsonarray.getString("COURSENAME"));
                                    array_course_spinner.add(courseMultiSelectPOJO);
                                }

                                // Mark courses that were already chosen earlier
                                if (appController.getCreate_Note_EmployeeCourse() != null) {

                                    if (appController.getCreate_Note_EmployeeCourse().size() != 0) {


                                        for (int i = 0; i < array_course_spinner.size(); i++) {
                                            for (int j = 0; j < appController.getCreate_Note_EmployeeCourse().size(); j++) {

                                                if (appController.getCreate_Note_EmployeeCourse().get(j).equals(array_course_spinner.get(i).getCourseID())) {
                                                    if (!collection_course_list.contains(array_course_spinner.get(i).getCourseID())) {
                                                        collection_course_list.add(array_course_spinner.get(i).getCourseID());
                                                        collection_course_name.add(array_course_spinner.get(i).getCourseName());
                                                    }
                                                    array_course_spinner.get(i).setSelected(true);

                                                }
                                            }
                                        }

                                    }
                                }
                                // No new click listener is added here. The one attached during the
                                // initial load stays on the RecyclerView and reads
                                // array_course_spinner, which now points to this filtered list, so
                                // tap positions match the rows shown.
                                courseMultiSelectAdapter = new CourseMultiSelectAdapter(CreateNoteEmployeeCheckBoxActivity.this, array_course_spinner);
                                recycler_course_list.setLayoutManager(new LinearLayoutManager(CreateNoteEmployeeCheckBoxActivity.this, LinearLayoutManager.VERTICAL, false));
                                recycler_course_list.setAdapter(courseMultiSelectAdapter);


                            } else {
                                // On a non-200 status the list is hidden and the server's
                                // DisplayMessage is shown in a toast.
                                no_data.setVisibility(View.VISIBLE);
                                recycler_course_list.setVisibility(View.GONE);
                                String getDisplayMessage = GetCoursesList.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(CreateNoteEmployeeCheckBoxActivity.this, getDisplayMessage,
                                        Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            // A reply that is not JSON, or that lacks CoursesList or an expected
                            // key, lands here. The exception is only printed and the screen keeps
                            // whatever it showed before.
                            e.printStackTrace();
                        }


                }
                }).execute("https://erp-services.example/services/CommonData.asmx/GetCoursesListSearch");

            }
        });
            // Load the active academic year first, then the course list for it
            params = new HashMap<>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));

            // First request: fetches the active academic year, which every course request needs.
            // The course list is requested only from inside this callback.
            new PostCallWSTask(CreateNoteEmployeeCheckBoxActivity.this, params, new GetJSONListener() {

                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                    try {
                        JSONObject jsonResponse = new JSONObject(jsonFromNet);
                        JSONArray ManageJobInformation = jsonResponse.getJSONArray("ManageJobInformation");
                        if (ManageJobInformation.getJSONObject(0).getString("StatusCode").equals("200")) {

                            // Only the element at index 1, the first row after the status header,
                            // is read as the active year. Any further rows are ignored.
                            current_academicID = ManageJobInformation.getJSONObject(1).getString("ACADEMICID");
                            current_academicName = ManageJobInformation.getJSONObject(1).getString("ACADEMICNAME");

                            params = new HashMap<>();
                            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                            params.put("academicId", current_academicID);
                            params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                            params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                            params.put("parityType",appController.getLoginUserParity());
                            // An empty searchKey asks for the unfiltered course list.
                            params.put("searchKey", "");

                            new PostCallWSTask(CreateNoteEmployeeCheckBoxActivity.this,params, new GetJSONListener(){

                                @Override
                                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                    try {
                                        JSONObject jsonResponse = new JSONObject(jsonFromNet);
                                        JSONArray GetCoursesList = jsonResponse.getJSONArray("CoursesList");
                                        if (GetCoursesList.getJSONObject(0).getString("StatusCode").equals("200")) {

                                            no_data.setVisibility(View.GONE);
                                            recycler_course_list.setVisibility(View.VISIBLE);
                                            // The search box is made visible only after the first
                                            // full list loads successfully, which keeps searching
                                            // tied to a known academic year.
                                            linear_Search.setVisibility(View.VISIBLE);
                                            JSONObject jsonarray;

                                            array_course_spinner = new ArrayList<>();

                                            for (int i = 1; i < GetCoursesList.length(); i++) {
                                                jsonarray = GetCoursesList.getJSONObject(i);
                                                CourseMultiSelectPOJO courseMultiSelectPOJO = new CourseMultiSelectPOJO();
                                                courseMultiSelectPOJO.setCourseID(jsonarray.getString("COURSEID"));
                                                courseMultiSelectPOJO.setCourseName(jsonarray.getString("COURSENAME"));
                                                array_course_spinner.add(courseMultiSelectPOJO);
                                            }

                                            // Mark courses that were already chosen earlier
                                            if (appController.getCreate_Note_EmployeeCourse() != null) {

                                                if (appController.getCreate_Note_EmployeeCourse().size() != 0) {


                                                    // For each row, stored IDs are matched by ID and
                                                    // stored names are matched by name text in two
                                                    // separate loops. collection_course_name is
                                                    // therefore filled from the stored name list
                                                    // independently of the ID match. Unlike the search
                                                    // path, there is no contains check here.
                                                    for (int i = 0; i < array_course_spinner.size(); i++) {
                                                        for (int j = 0; j < appController.getCreate_Note_EmployeeCourse().size(); j++) {

                                                            if (appController.getCreate_Note_EmployeeCourse().get(j).equals(array_course_spinner.get(i).getCourseID())) {
                                                                collection_course_list.add(appController.getCreate_Note_EmployeeCourse().get(j));
                                                                array_course_spinner.get(i).setSelected(true);

                                                            }
                                                        }
                                                        // Reads the stored name list without its own null
                                                        // check. Only the ID list is checked before this
                                                        // loop.
                                                        for (int j = 0; j < appController.getCreate_NoteEmployeeCourseName().size(); j++) {

                                                            if (appController.getCreate_NoteEmployeeCourseName().get(j).equals(array_course_spinner.get(i).getCourseName())) {
                                                                collection_course_name.add(appController.getCreate_NoteEmployeeCourseName().get(j));


                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            courseMultiSelectAdapter = new CourseMultiSelectAdapter(CreateNoteEmployeeCheckBoxActivity.this, array_course_spinner);
                                            recycler_course_list.setLayoutManager(new LinearLayoutManager(CreateNoteEmployeeCheckBoxActivity.this, LinearLayoutManager.VERTICAL, false));
                                            recycler_course_list.setAdapter(courseMultiSelectAdapter);

                                            // The only place a tap handler is attached. It exists
                                            // only after a successful initial load, so if that
                                            // load fails, rows cannot be toggled.
                                            recycler_course_list.addOnItemTouchListener(new RecyclerItemClickListener(CreateNoteEmployeeCheckBoxActivity.this, new RecyclerItemClickListener.OnItemClickListener() {
                                                @Override
                                                public void onItemClick(View view, int position) throws JSONException {

                                                    // Toggles the tapped row. If it is selected, its ID
                                                    // and name are removed by value (the first equal
                                                    // entry in each list) and it is unticked. Otherwise
                                                    // both are appended and it is ticked. Either way
                                                    // both lists are then pushed to appController, so
                                                    // the done check and later screens see the change.
                                                    if (array_course_spinner.get(position).isSelected()) {

                                                        collection_course_list.remove(array_course_spinner.get(position).getCourseID());
                                                        collection_course_name.remove(array_course_spinner.get(position).getCourseName());
                                                        array_course_spinner.get(position).setSelected(false);
                                                        appController.setCreate_Note_EmployeeCourse(collection_course_list);
                                                        appController.setCreate_NoteEmployeeCourseName(collection_course_name);

                                                        Log.e("Emp_COurse_remove",String.valueOf(collection_course_list));
                                                    } else {
                                                        collection_course_list.add(array_course_spinner.get(position).getCourseID());
                                                        collection_course_name.add(array_course_spinner.get(position).getCourseName());
                                                        array_course_spinner.get(position).setSelected(true);
                                                        appController.setCreate_Note_EmployeeCourse(collection_course_list);
                                                        appController.setCreate_NoteEmployeeCourseName(collection_course_name);

                                                        Log.e("Emp_COurse_Add",String.valueOf(collection_course_list));
                                                    }
                                                    // A fresh adapter and layout manager are set on
                                                    // every tap, so the checkbox drawing reflects the
                                                    // selected flags just changed.
                                                    courseMultiSelectAdapter = new CourseMultiSelectAdapter(CreateNoteEmployeeCheckBoxActivity.this, array_course_spinner);
                                                    recycler_course_list.setLayoutManager(new LinearLayoutManager(CreateNoteEmployeeCheckBoxActivity.this, LinearLayoutManager.VERTICAL, false));
                                                    recycler_course_list.setAdapter(courseMultiSelectAdapter);

                                                }
                                            }));

                                        } else {
                                            // Course-load failure at startup: the search box stays
                                            // hidden and the server message is shown in a toast.
                                            no_data.setVisibility(View.GONE);
                                            recycler_course_list.setVisibility(View.VISIBLE);
                                            linear_Search.setVisibility(View.GONE);
                                            String getDisplayMessage = GetCoursesList.getJSONObject(0).getString("DisplayMessage");
                                            Toast.makeText(CreateNoteEmployeeCheckBoxActivity.this, getDisplayMessage,
                                                    Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }


                                }
                            }).execute("https://erp-services.example/services/CommonData.asmx/GetCoursesListSearch");




                        } else {
                            // If no active academic year is returned, only the message is shown.
                            // No course request is sent and current_academicID stays null.
                            String getDisplayMessage = ManageJobInformation.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getApplicationContext(), getDisplayMessage, Toast.LENGTH_SHORT).show();

                        }
                    } catch (Exception e) {
                        // Parse or key errors in the academic-year reply are printed only. The
                        // course list is then never requested.
                        e.printStackTrace();
                    }


                }
            }).execute("https://erp-services.example/services/ManageJobsService.asmx/GetActiveAcademicYearList");


        // The check reads appController's stored course list rather than the local lists. This
        // screen updates that stored list on each tap. A null or empty list keeps the screen open
        // with a prompt, and only a non-empty one lets it finish.
        done_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(appController.getCreate_Note_EmployeeCourse()!=null){

                    if(appController.getCreate_Note_EmployeeCourse().size()==0){
                        Toast.makeText(CreateNoteEmployeeCheckBoxActivity.this,"Select at least One Course",Toast.LENGTH_SHORT).show();
                    }else {
                        finish();

                    }

                }else {
                    Toast.makeText(CreateNoteEmployeeCheckBoxActivity.this,"Select at least One Course",Toast.LENGTH_SHORT).show();

                }


            }
        });
    }

}
