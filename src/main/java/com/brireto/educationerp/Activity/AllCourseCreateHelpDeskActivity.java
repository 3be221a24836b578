/*
 * Lets the user pick a course, and hands the choice back through the shared AppController. On
 * start it posts the login entity and branch to the active academic year service. Only if that
 * call succeeds does getAllCourseListData run, using the returned academic id to fetch the course
 * list. The list is shown with an extra "All" row at the top. Each edit in the search box sends
 * the same course request again, with the typed text as searchKey, and rebuilds the list. A tap
 * stores the chosen id and name in the AppController fields chosen by getAcademicFlagSelection,
 * then finishes the activity.
 */
package com.brireto.educationerp.Activity;

import android.content.Context;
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

public class AllCourseCreateHelpDeskActivity extends AppCompatActivity {
    /**
     * Shared by all three requests and replaced with a new map before each one, so the map given
     * to an earlier task is never changed afterwards.
     */
    Map<String,String> params;
    SharedPreferences sharedpreferences;
    ListView listView_course_list;
    StudentCertiCourseSpinnerAdapter studentCertiCourseSpinnerAdapter;
    /**
     * Index 0 always holds the "All" row and index i holds JSON row i, because the status row at
     * JSON index 0 is skipped. The click listener reads this field when a tap happens, so it
     * always sees the latest list.
     */
    ArrayList<StudentCertiCourseSpinnerPOJO> array_course_spinner;
    /**
     * Stays null until the academic year response succeeds; both course requests send it as
     * academicId.
     */
    String current_academicID;
    String current_academicName;
    TextView  no_data;
    AppController appController;
    EditText edt_search_by_name;
    LinearLayout linear_search;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_course_create_help_desk);
        // Login values are read from this preferences file, with 0 or "" when a key is missing,
        // and sent as strings.
        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController=(AppController)getApplicationContext();
        Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");
        // Only this font is applied, to the search box and the empty-list text.
        Typeface font1 = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");
        edt_search_by_name = (EditText)findViewById(R.id.edt_search_by_name);
        edt_search_by_name.setTypeface(font1);
        no_data = (TextView)findViewById(R.id.no_data);
        no_data.setTypeface(font1);
        listView_course_list = (ListView)findViewById(R.id.listView_course_list);
        linear_search = (LinearLayout)findViewById(R.id.linear_search);



        // The academic year request needs only entity and branch.
        params=new HashMap<String, String>();
        params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
        PostCallWSTask task_year = new PostCallWSTask(AllCourseCreateHelpDeskActivity.this, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject jObject = new JSONObject(jsonFromNet);
                    Log.e("year response ",jObject.toString());
                    // The response holds a "ManageJobInformation" array: element 0 carries
                    // StatusCode and DisplayMessage, and element 1 carries the active year.
                    JSONArray jsonArray_sub  = jObject.getJSONArray("ManageJobInformation");
                    JSONObject active_year_json=jsonArray_sub.getJSONObject(0);
                    String code1 = active_year_json.getString("StatusCode");
                    if(code1.equals("200"))
                    {
                        // If the array has only the status row, getJSONObject(1) throws, the catch
                        // below swallows it, and no course list is ever requested.
                        current_academicID = jsonArray_sub.getJSONObject(1).getString("ACADEMICID");
                        current_academicName = jsonArray_sub.getJSONObject(1).getString("ACADEMICNAME");
                        // The course request runs from here because it needs current_academicID,
                        // so it cannot start before the year response arrives.
                        getAllCourseListData();
                    }
                    else
                    {
                        // On a non-200 status the server's message is shown and the list stays
                        // empty.
                        final String toastMessage = jsonArray_sub.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getApplicationContext(), toastMessage, Toast.LENGTH_SHORT).show();
                    }
                }
                catch (Exception e)
                {
                    // Any parse or network-shaped error is only printed; the screen keeps its
                    // current state.
                    e.printStackTrace();
                }
            }
        });
        task_year.execute("https://erp-services.example/services/ManageJobsService.asmx/GetActiveAcademicYearList");


        // Only afterTextChanged does work, so every change to the text, including deleting
        // characters, starts a new request.
        edt_search_by_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same fields as getAllCourseListData, except that searchKey is the box's full
                // current text rather than "".
                params=new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("academicId", current_academicID);
                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("parityType", appController.getLoginUserParity());
                params.put("searchKey", edt_search_by_name.getText().toString());
                PostCallWSTask getClassList = new PostCallWSTask(AllCourseCreateHelpDeskActivity.this, params, new GetJSONListener() {

                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject jobj = new JSONObject(jsonFromNet);
                            // The reply has the same shape as the initial load: a "CoursesList"
                            // array whose element 0 is the status row.
                            JSONArray jsonArray = jobj.getJSONArray("CoursesList");
                            final String code1 = jsonArray.getJSONObject(0).getString("StatusCode");
                            //Checking response
                            if (code1.equals("200")) {
                                // Unlike the initial load, this path leaves linear_search alone,
                                // so the search box stays visible when nothing matches and the
                                // user can keep editing.
                                no_data.setVisibility(View.GONE);
                                listView_course_list.setVisibility(View.VISIBLE);

                                array_course_spinner = new ArrayList<>();
                                // Starts at 1 to skip the status row. For example, a reply of
                                // length 4 gives 3 courses at list positions 1 to 3 once "All" is
                                // inserted.
                                for(int i = 1; i<jsonArray.length(); i++)
                                {
                                    JSONObject first = jsonArray.getJSONObject(i);
                                    StudentCertiCourseSpinnerPOJO pojo_object = new StudentCertiCourseSpinnerPOJO();
                                    pojo_object.setCourseID(first.getString("COURSEID"));
                                    pojo_object.setCourseName(first.getString("COURSENAME"));
                                    array_course_spinner.add(pojo_object);
                                }

                                // The "All" row gets only a name and no course id; the click
                                // handler supplies the id itself.
                                StudentCertiCourseSpinnerPOJO pojo_all = new StudentCertiCourseSpinnerPOJO();
                                pojo_all.setCourseName("All");
                                array_course_spinner.add(0, pojo_all);

                                // A new adapter over the new list replaces the old one each time;
                                // the existing click listener keeps working because it reads the
                                // field.
                                studentCertiCourseSpinnerAdapter = new StudentCertiCourseSpinnerAdapter(AllCourseCreateHelpDeskActivity.this,array_course_spinner);
                                listView_course_list.setAdapter(studentCertiCourseSpinnerAdapter);

                            } else {
                                // A failed search hides the list and shows the no-data text, along
                                // with the server's message.
                                no_data.setVisibility(View.VISIBLE);
                                listView_course_list.setVisibility(View.GONE);
                                final String toastMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getApplicationContext(), toastMessage, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                getClassList.execute("https://erp-services.example/services/CommonData.asmx/GetCoursesListSearch");
            }
        });

    }

    /**
     * Loads the full course list for current_academicID with an empty searchKey, then attaches the
     * tap handler that returns the selection. It must run only after the academic year call has
     * set current_academicID.
     */
    private void getAllCourseListData()
    {
        params=new HashMap<String, String>();
        params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
        params.put("academicId",current_academicID);
        params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
        params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
        params.put("parityType", appController.getLoginUserParity());
        params.put("searchKey",  "");

        // These logs repeat the request parameters at error level.
        Log.e("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        Log.e("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
        Log.e("academicId",current_academicID);
        Log.e("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
        Log.e("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
        Log.e("parityType", appController.getLoginUserParity());
        Log.e("searchKey",  "");

        PostCallWSTask getClassList = new PostCallWSTask(AllCourseCreateHelpDeskActivity.this, params, new GetJSONListener() {

            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject jobj = new JSONObject(jsonFromNet);
                    JSONArray jsonArray = jobj.getJSONArray("CoursesList");
                    final String code1 = jsonArray.getJSONObject(0).getString("StatusCode");
                    //Checking response
                    if (code1.equals("200")) {
                        no_data.setVisibility(View.GONE);
                        listView_course_list.setVisibility(View.VISIBLE);
                        // The search bar is revealed only once the first full load succeeds.
                        linear_search.setVisibility(View.VISIBLE);
                        array_course_spinner = new ArrayList<>();
                        // Same parsing as the search path: skip the status row, then map COURSEID
                        // and COURSENAME into list objects.
                        for(int i = 1; i<jsonArray.length(); i++)
                        {
                            JSONObject first = jsonArray.getJSONObject(i);
                            StudentCertiCourseSpinnerPOJO pojo_object = new StudentCertiCourseSpinnerPOJO();
                            pojo_object.setCourseID(first.getString("COURSEID"));
                            pojo_object.setCourseName(first.getString("COURSENAME"));
                            array_course_spinner.add(pojo_object);
                        }

                        // Put at index 0 after the loop, shifting every real course down by one,
                        // so list positions match the JSON row indexes.
                        StudentCertiCourseSpinnerPOJO pojo_all = new StudentCertiCourseSpinnerPOJO();
                        pojo_all.setCourseName("All");
                        array_course_spinner.add(0, pojo_all);

                        studentCertiCourseSpinnerAdapter = new StudentCertiCourseSpinnerAdapter(AllCourseCreateHelpDeskActivity.this,array_course_spinner);
                        listView_course_list.setAdapter(studentCertiCourseSpinnerAdapter);

                    } else {
                        no_data.setVisibility(View.VISIBLE);
                        listView_course_list.setVisibility(View.GONE);
                        // If the first load fails, the search bar stays hidden, so the user cannot
                        // search without a year and a list.
                        linear_search.setVisibility(View.GONE);
                        final String toastMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getApplicationContext(), toastMessage, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        getClassList.execute("https://erp-services.example/services/CommonData.asmx/GetCoursesListSearch");
        // Attached right after the request is sent, not when the reply arrives, so a tap before
        // the list loads finds no rows to click.
        listView_course_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // course selection for creating a help desk entry
                if(appController.getAcademicFlagSelection().equals("HelpDeskSubject"))
                {
                    // Positions above 0 are real courses and return their own id and name.
                    if(position>0)
                    {
                        appController.setCreateHelpDeskCourseSelectId(array_course_spinner.get(position).getCourseID());
                        appController.setCreateHelpDeskCourseSelectName(array_course_spinner.get(position).getCourseName());
                        finish();
                    }
                    else if(position==0)
                    {
                        // For this flag, "All" is returned as id "0".
                        appController.setCreateHelpDeskCourseSelectId("0");
                        appController.setCreateHelpDeskCourseSelectName("All");
                        finish();
                    }

                }

                if(appController.getAcademicFlagSelection().equals("DashboardNotice"))
                {
                    if(position>0)
                    {
                        appController.setNoticeBoardCourseId(array_course_spinner.get(position).getCourseID());
                        appController.setNoticeBoardCourseName(array_course_spinner.get(position).getCourseName());
                        finish();
                    }
                    else if(position==0)
                    {
                        // The notice board marks "All" with id "-1", while the other flags use
                        // "0". The name comes from row 0, which is the "All" row.
                        appController.setNoticeBoardCourseId("-1");
                        appController.setNoticeBoardCourseName(array_course_spinner.get(position).getCourseName());
                        finish();
                    }
                }

                // Return path for the admin help desk course filter.
                if(appController.getAcademicFlagSelection().equals("AllHelPDESk"))
                {
                    if(position>0)
                    {
                        appController.setAllHElpDeskAdminCourseId(array_course_spinner.get(position).getCourseID());
                        appController.setAllHElpDeskAdminCourseName(array_course_spinner.get(position).getCourseName());
                        finish();
                    }
                    else if(position==0)
                    {
                        appController.setAllHElpDeskAdminCourseId("0");
                        appController.setAllHElpDeskAdminCourseName("All");
                        finish();
                    }
                }

                // Plain else: list positions are never negative, so this branch covers only the
                // "All" row.
                if(appController.getAcademicFlagSelection().equals("AllCourseHallSuperwisor"))
                {
                    if(position>0)
                    {
                        appController.setSuperviser_assign_courseId(array_course_spinner.get(position).getCourseID());
                        appController.setSuperviser_Assign_courseName(array_course_spinner.get(position).getCourseName());
                        finish();
                    }
                   else
                    {
                        appController.setSuperviser_assign_courseId("0");
                        appController.setSuperviser_Assign_courseName("All");
                        finish();
                    }
                }

                // Return path for the employee email course choice; the name for "All" is read
                // from row 0.
                if(appController.getAcademicFlagSelection().equals("EmployeeEmail"))
                {
                    if(position>0)
                    {
                        appController.setEmployeeEmailCourseID(array_course_spinner.get(position).getCourseID());
                        appController.setEmployeeEmailCourseName(array_course_spinner.get(position).getCourseName());
                        finish();
                    }
                    else
                    {
                        appController.setEmployeeEmailCourseName(array_course_spinner.get(0).getCourseName());
                        appController.setEmployeeEmailCourseID("0");
                        finish();
                    }
                }
                // Return path for the book issue employee course choice, with the same "0" id for
                // "All".
                if(appController.getAcademicFlagSelection().equals("AllocateBookIssueEmployee"))
                {
                    if(position>0)
                    {
                        appController.setIssue_book_employeeCourseID(array_course_spinner.get(position).getCourseID());
                        appController.setIssue_book_employeeCourseName(array_course_spinner.get(position).getCourseName());
                        finish();
                    }
                    else
                    {
                        appController.setIssue_book_employeeCourseID("0");
                        appController.setIssue_book_employeeCourseName(array_course_spinner.get(0).getCourseName());
                        finish();
                    }
                }

                // Return path for the event management course choice; each branch calls finish()
                // so the caller sees the new values when it resumes.
                if(appController.getAcademicFlagSelection().equals("EventManagement"))
                {
                    if(position>0)
                    {
                        appController.setEventManagementCourseId(array_course_spinner.get(position).getCourseID());
                        appController.setEventMnagementCourseName(array_course_spinner.get(position).getCourseName());
                        finish();
                    }
                    else if(position==0)
                    {
                        appController.setEventManagementCourseId("0");
                        appController.setEventMnagementCourseName(array_course_spinner.get(0).getCourseName());
                        finish();
                    }
                }
            }
        });
    }
}
