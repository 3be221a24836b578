/*
 * Shows a searchable list of courses and passes the chosen course back through the shared
 * AppController. On creation it first asks the server for the active academic year. Only when that
 * succeeds does getCourseListData load the full course list, using that year's ID and an empty
 * search key. Typing in the search box sends the same course query with the typed text, and
 * tapping a row stores that course's ID and name in AppController and closes the screen. Each
 * response is an array whose first element holds the status and whose later elements hold data
 * rows.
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

public class CourseSpinnerListActivity extends AppCompatActivity{

    AppController appController;
    SharedPreferences sharedpreferences;
    /**
     * Assigned a new map before every request, so a map already given to a running PostCallWSTask
     * is not changed by later puts.
     */
    Map<String, String> params;

    LinearLayout linear_Search;
    EditText edt_search_by_name;
    TextView no_data;
    ListView listView_course_list;

    /**
     * current_academicID is set only by the academic-year callback, and both course queries read
     * it as their academicId parameter.
     */
    String current_academicID, current_academicName;

    StudentCertiCourseSpinnerAdapter studentCertiCourseSpinnerAdapter;

    /**
     * Holds the rows of the latest successful course response in display order. It is replaced
     * together with the adapter, so the click listener's position indexes the same row the user
     * sees.
     */
    ArrayList<StudentCertiCourseSpinnerPOJO> array_course_spinner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_spinner_list);

        Typeface face = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface face1 = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");

        // Session values come from this private preferences store. A missing int key gives 0 and a
        // missing employee ID gives an empty string, and those defaults are sent as they are.
        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController) getApplicationContext();

        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");

        linear_Search = (LinearLayout)findViewById(R.id.linear_Search);

        edt_search_by_name = (EditText)findViewById(R.id.edt_search_by_name);

        no_data = (TextView) findViewById(R.id.no_data);
        listView_course_list =(ListView) findViewById(R.id.listView_course_list);

        edt_search_by_name.setTypeface(face);
        no_data.setTypeface(face);


        ImageView btn_back = (ImageView)findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The academic-year request needs only entity and branch. The course query depends on its
        // result, which is why getCourseListData is called inside this callback rather than
        // straight from onCreate.
        params  = new HashMap<>();
        params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
        new PostCallWSTask(CourseSpinnerListActivity.this, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject root = new JSONObject(jsonFromNet);
                    // Element 0 is the status object; when StatusCode is "200", element 1 holds
                    // the current academic year.
                    JSONArray root_sys = root.getJSONArray("ManageJobInformation");

                    JSONObject sysObj = root_sys.getJSONObject(0);
                    String Str_status = sysObj.getString("StatusCode");
                    if (Str_status.equals("200")) {

                        JSONObject jsonObject = root_sys.getJSONObject(1);
                        current_academicID = jsonObject.getString("ACADEMICID");
                        current_academicName = jsonObject.getString("ACADEMICNAME");

                        getCourseListData();

                    }
                    else {
                        // On any other status the server's DisplayMessage is shown and no course
                        // list is requested.
                        String DisplayMsg = sysObj.getString("DisplayMessage");
                        Toast.makeText(getApplicationContext(),DisplayMsg,Toast.LENGTH_SHORT).show();
                    }
                }

                catch (Exception e)
                {
                    // Malformed JSON or a missing key ends here: the trace is printed and the
                    // views are left as they were.
                    e.printStackTrace();
                }
            }
        }).execute("https://school-portal.example/services/ManageJobsService.asmx/GetActiveAcademicYearList");

        // afterTextChanged runs after every edit, deletions included, so each keystroke sends a
        // new search. Clearing the box sends an empty searchKey, the same as the initial load.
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
                params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
                params.put("academicId",current_academicID);
                params.put("roleId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid),""));
                params.put("parityType",appController.getLoginUserParity());
                params.put("searchKey", edt_search_by_name.getText().toString());
                new PostCallWSTask(CourseSpinnerListActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject root = new JSONObject(jsonFromNet);
                            JSONArray root_sys = root.getJSONArray("CoursesList");

                            JSONObject sysObj = root_sys.getJSONObject(0);
                            String Str_status = sysObj.getString("StatusCode");
                            if (Str_status.equals("200")) {

                                // A successful search shows the list but does not change
                                // linear_Search, so the search box stays visible and usable.
                                no_data.setVisibility(View.GONE);
                                listView_course_list.setVisibility(View.VISIBLE);

                                array_course_spinner = new ArrayList<>();

                                // Index 0 is the status entry, so rows start at 1. An array of
                                // length 4 gives 3 courses, and length 1 gives an empty list while
                                // the list view stays visible.
                                for (int i = 1; i < root_sys.length(); i++) {
                                    JSONObject jsonObject = root_sys.getJSONObject(i);

                                    StudentCertiCourseSpinnerPOJO studentCertiCourseSpinnerPOJO = new StudentCertiCourseSpinnerPOJO();
                                    studentCertiCourseSpinnerPOJO.setCourseID(jsonObject.getString("COURSEID"));
                                    studentCertiCourseSpinnerPOJO.setCourseName(jsonObject.getString("COURSENAME"));

                                    array_course_spinner.add(studentCertiCourseSpinnerPOJO);
                                }

                                // A new adapter built over the new list replaces the old one,
                                // which keeps click positions matched to array_course_spinner.
                                studentCertiCourseSpinnerAdapter = new StudentCertiCourseSpinnerAdapter(CourseSpinnerListActivity.this, array_course_spinner);
                                listView_course_list.setAdapter(studentCertiCourseSpinnerAdapter);

                            }
                            else {

                                // Only the list is hidden here, unlike the initial load's failure
                                // branch, which also hides the search bar and so blocks further
                                // searching.
                                no_data.setVisibility(View.VISIBLE);
                                listView_course_list.setVisibility(View.GONE);

                                String DisplayMsg = sysObj.getString("DisplayMessage");
                                Toast.makeText(getApplicationContext(),DisplayMsg,Toast.LENGTH_SHORT).show();
                            }
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://school-portal.example/services/CommonData.asmx/GetCoursesListSearch");

            }
        });

        listView_course_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The selection is handed back only through these AppController setters; no result
                // intent is set before finish.
                appController.setEmployee_ClassNoteCourseId(array_course_spinner.get(position).getCourseID());
                appController.setEmployee_ClassNoteCourseName(array_course_spinner.get(position).getCourseName());
                finish();
            }
        });
    }

    /**
     * Loads the unfiltered course list for current_academicID, so it must run after the
     * academic-year callback has set that field. Success shows the search bar, and failure hides
     * it along with the list, leaving only the no-data message and a toast.
     */
    private void getCourseListData() {

        params = new HashMap<>();
        params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
        params.put("academicId",current_academicID);
        params.put("roleId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
        params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid),""));
        params.put("parityType",appController.getLoginUserParity());
        // An empty searchKey is what separates this unfiltered load from the typed searches, which
        // otherwise send the same parameters to the same service.
        params.put("searchKey", "");
        new PostCallWSTask(CourseSpinnerListActivity.this, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject root = new JSONObject(jsonFromNet);
                    JSONArray root_sys = root.getJSONArray("CoursesList");

                    JSONObject sysObj = root_sys.getJSONObject(0);
                    String Str_status = sysObj.getString("StatusCode");
                    if (Str_status.equals("200")) {

                        no_data.setVisibility(View.GONE);
                        listView_course_list.setVisibility(View.VISIBLE);
                        linear_Search.setVisibility(View.VISIBLE);

                        array_course_spinner = new ArrayList<>();

                        // Rows are read from index 1 on, for the same reason as in the search
                        // callback; element 0 carries only the status.
                        for (int i = 1; i < root_sys.length(); i++) {
                            JSONObject jsonObject = root_sys.getJSONObject(i);

                            StudentCertiCourseSpinnerPOJO studentCertiCourseSpinnerPOJO = new StudentCertiCourseSpinnerPOJO();
                            studentCertiCourseSpinnerPOJO.setCourseID(jsonObject.getString("COURSEID"));
                            studentCertiCourseSpinnerPOJO.setCourseName(jsonObject.getString("COURSENAME"));

                            array_course_spinner.add(studentCertiCourseSpinnerPOJO);
                        }

                        // Rebuilding the adapter here discards any earlier list contents, so the
                        // order of rows matches this response.
                        studentCertiCourseSpinnerAdapter = new StudentCertiCourseSpinnerAdapter(CourseSpinnerListActivity.this, array_course_spinner);
                        listView_course_list.setAdapter(studentCertiCourseSpinnerAdapter);

                    }
                    else {

                        no_data.setVisibility(View.VISIBLE);
                        listView_course_list.setVisibility(View.GONE);
                        linear_Search.setVisibility(View.GONE);

                        String DisplayMsg = sysObj.getString("DisplayMessage");
                        Toast.makeText(getApplicationContext(),DisplayMsg,Toast.LENGTH_SHORT).show();
                    }
                }
                catch (Exception e)
                {
                    // A parse failure leaves the visibility settings unchanged and shows no
                    // message.
                    e.printStackTrace();
                }
            }
        }).execute("https://school-portal.example/services/CommonData.asmx/GetCoursesListSearch");

    }
}
