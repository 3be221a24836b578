/*
 * Shows a searchable list of courses for the user to pick one, and hands the choice back through
 * the shared AppController rather than an Intent result. AppController's exam-course flag names
 * the flow that opened this screen; it selects which stored academic id is sent and which setter
 * pair receives the chosen course id and name. onCreate loads the full list once with an empty
 * search key, and every edit of the search box reloads it with the typed text. Both kinds of reply
 * are parsed the same way: element 0 of CoursesList carries StatusCode and DisplayMessage, and
 * later elements carry COURSEID and COURSENAME. Tapping a row stores that course in AppController
 * and finishes the activity.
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

public class StudentResultCourseActivity extends AppCompatActivity
{
    /**
     * Shows the parsed courses; its row positions match indexes in array_course_spinner, which the
     * item click listener relies on.
     */
    ListView listView_course_list;
    /**
     * Placeholder that is made visible in place of the list whenever a reply's StatusCode is not
     * "200".
     */
    TextView no_data;
    /**
     * Application-wide object that carries the flow flag and the academic ids in, and the picked
     * course id and name back out to the calling screen.
     */
    AppController appController;
    /**
     * Login values stored under the "EducationERP" preferences file; entity, branch and role ids
     * are read as ints, and the employee id as a string.
     */
    SharedPreferences sharedpreferences;
    /**
     * Replaced with a new adapter on every successful reply instead of being updated in place.
     */
    StudentCertiCourseSpinnerAdapter studentCertiCourseSpinnerAdapter;
    /**
     * Current courses in list order; reassigned to a new list on each successful reply so the
     * click listener indexes the same data the adapter shows.
     */
    ArrayList<StudentCertiCourseSpinnerPOJO> array_course_spinner;
    /**
     * Request fields; a new map is built before every request, so no key carries over from an
     * earlier call.
     */
    Map<String, String> params;
    String active_academicName,active_acdemicID;
    /**
     * Search bar container; the initial load shows it only when courses came back and hides it on
     * failure or when no academic year was chosen.
     */
    LinearLayout linear_search;
    EditText edt_search_by_name;
    /**
     * Builds the views, wires the back button and the search box, starts the initial course load
     * for the current flow, and wires row taps.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, which would otherwise return
        // null.
        setContentView(R.layout.activity_student_result_course);

        // Fonts are loaded from the app's assets folder by path; the semi-bold face is applied to
        // the search box and the placeholder.
        Typeface tf_semi_bold = Typeface.createFromAsset(StudentResultCourseActivity.this.getAssets(),"fonts/Raleway-SemiBold.ttf");
        Typeface tf_regular = Typeface.createFromAsset(StudentResultCourseActivity.this.getAssets(),"fonts/Raleway-Regular.ttf");
        // MODE_PRIVATE keeps the preferences file readable only by this app; the login keys below
        // come from string resources so every screen uses the same names.
        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // The cast works only if the application class declared for the app is AppController; all
        // flow state for this screen is read from and written to it.
        appController=(AppController)getApplicationContext();

        Typeface tf_fontawesome = Typeface.createFromAsset(StudentResultCourseActivity.this.getAssets(),"fonts/fontawesome-webfont.ttf");
        // Views are looked up once here and kept in fields because the network callbacks and the
        // listeners change their visibility later.
        linear_search=(LinearLayout)findViewById(R.id.linear_search);
        edt_search_by_name=(EditText)findViewById(R.id.edt_search_by_name) ;
        no_data=(TextView)findViewById(R.id.no_data);
        listView_course_list=(ListView)findViewById(R.id.listView_course_list);
        edt_search_by_name.setTypeface(tf_semi_bold);
        no_data.setTypeface(tf_semi_bold);

        // The back arrow closes the screen without setting any course, so AppController keeps
        // whatever course values it held before.
        ImageView imageView_btn_back = (ImageView)findViewById(R.id.btn_back);
        imageView_btn_back.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }

        });

        // Each change to the search text issues a fresh course query with the text as searchKey.
        edt_search_by_name.addTextChangedListener(new TextWatcher()
        {
            // Only afterTextChanged acts; these two callbacks are required by TextWatcher and left
            // empty.
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {

            }

            // Runs once per edit, so typing "mat" sends three requests with the keys "m", "ma" and
            // "mat"; each reply replaces the whole list, so the last callback to run decides what
            // is shown.
            @Override
            public void afterTextChanged(Editable editable) {

                // A new map per keystroke so that values from the previous search or from the
                // initial load are not reused.
                params = new HashMap<>();
                // Ids are stored as ints but sent as strings; a missing preference gives the
                // default 0, which is sent as "0".
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
                // Same flag-to-getter mapping as the initial load below, so search results are
                // filtered by the same academic year the first list used.
                if(appController.getExamCourseFlag().equals("StudentResult")){
                    params.put("academicId",appController.getStudentResult_academicID());
                }
                else if(appController.getExamCourseFlag().equals("RegenrateExam")){
                    params.put("academicId",appController.getRegenerateExamAcademicID());

                }
                else if(appController.getExamCourseFlag().equals("ManageAssignment"))
                {
                    params.put("academicId",appController.getAssignmenracademicID());
                }
                else if(appController.getExamCourseFlag().equals("CreateAssignment"))
                {
                    params.put("academicId",appController.getCreateAssignmentCurrentAcademicId());
                }
                else if(appController.getExamCourseFlag().equals("EditAssignment"))
                {
                    params.put("academicId",appController.getEditAssignmentCUrrentAcademicId());
                }
                // The role id and employee id travel with every request alongside the entity and
                // branch; the employee id defaults to an empty string when absent.
                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid),0)));
                params.put("employeeId",sharedpreferences.getString(getString(R.string.key_login_employeeid),""));
                // The parity type comes from AppController, not preferences, so it reflects the
                // value held by the running app.
                params.put("parityType",appController.getLoginUserParity());
                // Clearing the box sends an empty searchKey, which makes this request identical to
                // the initial load for the flow.
                params.put("searchKey",edt_search_by_name.getText().toString());
                // The request is sent to the course-search endpoint, and the reply text arrives in
                // onRemoteCallComplete below.
                new PostCallWSTask(StudentResultCourseActivity.this,params, new GetJSONListener()
                {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException
                    {
                        try
                        {
                            // The reply must be a JSON object with a CoursesList array; a missing
                            // key or non-JSON text throws and is caught below.
                            JSONObject jobject = new JSONObject(jsonFromNet);
                            JSONArray jsonarray = jobject.getJSONArray("CoursesList");
                            // Element 0 is read for the status before any course rows, so an empty
                            // array throws here and is caught.
                            JSONObject jsonobject = jsonarray.getJSONObject(0);

                            String status = jsonobject.getString("StatusCode");

                            // StatusCode is compared as a string; a numeric 200 in the JSON still
                            // matches because getString converts the value to text.
                            if(status.equals("200"))
                            {
                                // Unlike the initial load, search replies leave the search bar as
                                // it is, so the user can keep typing after a search that found
                                // nothing.
                                no_data.setVisibility(View.GONE);
                                listView_course_list.setVisibility(View.VISIBLE);
                                // A new list rather than clearing the old one, so the field and
                                // the new adapter always refer to the same data.
                                array_course_spinner=new ArrayList<>();
                                // index 0 holds the status entry, courses follow
                                for (int i=1; i<jsonarray.length();i++)
                                {
                                    // For a reply of length 4, positions 1, 2 and 3 become three
                                    // courses at list indexes 0, 1 and 2; a row missing COURSEID
                                    // or COURSENAME throws and stops the rebuild.
                                    JSONObject jsonobject2 = jsonarray.getJSONObject(i);
                                    StudentCertiCourseSpinnerPOJO p = new StudentCertiCourseSpinnerPOJO();
                                    p.setCourseID(jsonobject2.getString("COURSEID"));
                                    p.setCourseName(jsonobject2.getString("COURSENAME"));
                                    array_course_spinner.add(p);
                                }

                                // The adapter is rebuilt from the new list and attached, which
                                // redraws the rows from the top.
                                studentCertiCourseSpinnerAdapter = new StudentCertiCourseSpinnerAdapter(StudentResultCourseActivity.this,array_course_spinner);
                                listView_course_list.setAdapter(studentCertiCourseSpinnerAdapter);
                            }
                            else {
                                // On a non-200 status the list is hidden and the placeholder
                                // shown, even if earlier results were on screen.
                                no_data.setVisibility(View.VISIBLE);
                                listView_course_list.setVisibility(View.GONE);
                                // The user-facing text is taken from DisplayMessage on the same
                                // status element and shown as a short toast.
                                String message = jsonarray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(StudentResultCourseActivity.this, message, Toast.LENGTH_SHORT).show();
                            }
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }

                    }
                }).execute("https://erp-portal.example/services/CommonData.asmx/GetCoursesListSearch");
            }
        });



        // The initial load branches on the flow flag; equals is an exact, case-sensitive match, so
        // the flag must be set with exactly these spellings, including "RegenrateExam".
        if(appController.getExamCourseFlag().equals("StudentResult"))
        {
            // Without a chosen academic year no request is sent; the search bar is hidden and the
            // user is asked to pick a year first.
            if(appController.getStudentResult_academicID()!=null)
            {
                // Same request fields as the search path, with this flow's academic id and an
                // empty searchKey to fetch every course.
                params = new HashMap<>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
                params.put("academicId",appController.getStudentResult_academicID());
                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid),0)));
                params.put("employeeId",sharedpreferences.getString(getString(R.string.key_login_employeeid),""));
                params.put("parityType",appController.getLoginUserParity());
                // An empty key asks for the unfiltered list.
                params.put("searchKey","");
                // Reply handling matches the search callback, except that the search bar's
                // visibility also follows the outcome here.
                new PostCallWSTask(StudentResultCourseActivity.this, params, new GetJSONListener()
                {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException
                    {
                        try
                        {
                            JSONObject jobject = new JSONObject(jsonFromNet);
                            JSONArray jsonarray = jobject.getJSONArray("CoursesList");
                            JSONObject jsonobject = jsonarray.getJSONObject(0);

                            String status = jsonobject.getString("StatusCode");

                            if(status.equals("200"))
                            {
                                no_data.setVisibility(View.GONE);
                                listView_course_list.setVisibility(View.VISIBLE);
                                // The search bar appears only once courses exist, so the user
                                // cannot search before a first successful load.
                                linear_search.setVisibility(View.VISIBLE);
                                array_course_spinner=new ArrayList<>();

                                // Position 0 is the status entry, so course rows start at position
                                // 1.
                                for (int i=1; i<jsonarray.length();i++)
                                {
                                    JSONObject jsonobject2 = jsonarray.getJSONObject(i);
                                    StudentCertiCourseSpinnerPOJO p = new StudentCertiCourseSpinnerPOJO();
                                    p.setCourseID(jsonobject2.getString("COURSEID"));
                                    p.setCourseName(jsonobject2.getString("COURSENAME"));
                                    array_course_spinner.add(p);
                                }

                                studentCertiCourseSpinnerAdapter = new StudentCertiCourseSpinnerAdapter(StudentResultCourseActivity.this,array_course_spinner);
                                listView_course_list.setAdapter(studentCertiCourseSpinnerAdapter);
                            }
                            else {
                                // On failure both the list and the search bar are hidden, leaving
                                // only the placeholder and the server's message.
                                no_data.setVisibility(View.VISIBLE);
                                listView_course_list.setVisibility(View.GONE);
                                linear_search.setVisibility(View.GONE);
                                String message = jsonarray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(StudentResultCourseActivity.this, message, Toast.LENGTH_SHORT).show();
                            }
                        }
                        catch (Exception e)
                        {
                            // A malformed reply leaves the views as laid out, with the search bar
                            // in its layout default state.
                            e.printStackTrace();
                        }

                    }
                }).execute("https://erp-portal.example/services/CommonData.asmx/GetCoursesListSearch");
            }
            else
            {
                // Hidden so the user cannot send searches without an academic year for this flow.
                linear_search.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(),"First Select Academic Year",Toast.LENGTH_SHORT).show();
            }
        }
        else if(appController.getExamCourseFlag().equals("RegenrateExam"))
        {
            // Regenerate-exam flow: same steps as above, using the regenerate-exam academic id.
            if(appController.getRegenerateExamAcademicID()!=null)
            {
                params = new HashMap<>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
                // The id checked for null just above is the one sent, so the server always
                // receives a chosen year in this branch.
                params.put("academicId",appController.getRegenerateExamAcademicID());
                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid),0)));
                params.put("employeeId",sharedpreferences.getString(getString(R.string.key_login_employeeid),""));
                params.put("parityType",appController.getLoginUserParity());
                params.put("searchKey","");
                new PostCallWSTask(StudentResultCourseActivity.this, params, new GetJSONListener()
                {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException
                    {
                        try
                        {
                            JSONObject jobject = new JSONObject(jsonFromNet);
                            JSONArray jsonarray = jobject.getJSONArray("CoursesList");
                            JSONObject jsonobject = jsonarray.getJSONObject(0);

                            String status = jsonobject.getString("StatusCode");

                            // Success shows the list and the search bar together.
                            if(status.equals("200"))
                            {
                                no_data.setVisibility(View.GONE);
                                listView_course_list.setVisibility(View.VISIBLE);
                                linear_search.setVisibility(View.VISIBLE);
                                array_course_spinner=new ArrayList<>();

                                // Courses are read from position 1 onward; position 0 holds the
                                // status.
                                for (int i=1; i<jsonarray.length();i++)
                                {
                                    JSONObject jsonobject2 = jsonarray.getJSONObject(i);
                                    StudentCertiCourseSpinnerPOJO p = new StudentCertiCourseSpinnerPOJO();
                                    p.setCourseID(jsonobject2.getString("COURSEID"));
                                    p.setCourseName(jsonobject2.getString("COURSENAME"));
                                    array_course_spinner.add(p);
                                }

                                studentCertiCourseSpinnerAdapter = new StudentCertiCourseSpinnerAdapter(StudentResultCourseActivity.this,array_course_spinner);
                                listView_course_list.setAdapter(studentCertiCourseSpinnerAdapter);
                            }
                            else {
                                // Failure hides the list and search bar and shows the placeholder
                                // plus the server's message.
                                no_data.setVisibility(View.VISIBLE);
                                listView_course_list.setVisibility(View.GONE);
                                linear_search.setVisibility(View.GONE);
                                String message = jsonarray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(StudentResultCourseActivity.this, message, Toast.LENGTH_SHORT).show();
                            }
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }

                    }
                }).execute("https://erp-portal.example/services/CommonData.asmx/GetCoursesListSearch");
            }
            else
            {
                // No year chosen for this flow, so the prompt is shown and no request is made.
                linear_search.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(),"First Select Academic Year",Toast.LENGTH_SHORT).show();
            }
        }
        else if(appController.getExamCourseFlag().equals("ManageAssignment"))
        {
            // Manage-assignment flow: same steps, using the assignment academic id.
            if(appController.getAssignmenracademicID()!=null)
            {
                params = new HashMap<>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
                // The academic id sent is the one just checked for null.
                params.put("academicId",appController.getAssignmenracademicID());
                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid),0)));
                params.put("employeeId",sharedpreferences.getString(getString(R.string.key_login_employeeid),""));
                params.put("parityType",appController.getLoginUserParity());
                params.put("searchKey","");
                new PostCallWSTask(StudentResultCourseActivity.this, params, new GetJSONListener()
                {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException
                    {
                        try
                        {
                            JSONObject jobject = new JSONObject(jsonFromNet);
                            JSONArray jsonarray = jobject.getJSONArray("CoursesList");
                            JSONObject jsonobject = jsonarray.getJSONObject(0);

                            String status = jsonobject.getString("StatusCode");

                            // A "200" status fills the list and reveals the search bar.
                            if(status.equals("200"))
                            {
                                no_data.setVisibility(View.GONE);
                                listView_course_list.setVisibility(View.VISIBLE);
                                linear_search.setVisibility(View.VISIBLE);
                                array_course_spinner=new ArrayList<>();

                                // Each element after the status entry becomes one course in list
                                // order.
                                for (int i=1; i<jsonarray.length();i++)
                                {
                                    JSONObject jsonobject2 = jsonarray.getJSONObject(i);
                                    StudentCertiCourseSpinnerPOJO p = new StudentCertiCourseSpinnerPOJO();
                                    p.setCourseID(jsonobject2.getString("COURSEID"));
                                    p.setCourseName(jsonobject2.getString("COURSENAME"));
                                    array_course_spinner.add(p);
                                }

                                studentCertiCourseSpinnerAdapter = new StudentCertiCourseSpinnerAdapter(StudentResultCourseActivity.this,array_course_spinner);
                                listView_course_list.setAdapter(studentCertiCourseSpinnerAdapter);
                            }
                            else {
                                // Any other status shows the placeholder and hides both the list
                                // and the search bar.
                                no_data.setVisibility(View.VISIBLE);
                                listView_course_list.setVisibility(View.GONE);
                                linear_search.setVisibility(View.GONE);
                                String message = jsonarray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(StudentResultCourseActivity.this, message, Toast.LENGTH_SHORT).show();
                            }
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }

                    }
                }).execute("https://erp-portal.example/services/CommonData.asmx/GetCoursesListSearch");
            }
            else
            {
                // Prompts for an academic year and keeps the search bar hidden.
                linear_search.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(),"First Select Academic Year",Toast.LENGTH_SHORT).show();
            }
        }
        else if(appController.getExamCourseFlag().equals("CreateAssignment"))
        {

                // Create-assignment flow has no academic-year prompt; the request is always sent
                // with whatever id AppController holds for this flow.
                params = new HashMap<>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
                params.put("academicId",appController.getCreateAssignmentCurrentAcademicId());
                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid),0)));
                params.put("employeeId",sharedpreferences.getString(getString(R.string.key_login_employeeid),""));
                params.put("parityType",appController.getLoginUserParity());
                // Empty key to load every course for the create-assignment year.
                params.put("searchKey","");
                new PostCallWSTask(StudentResultCourseActivity.this, params, new GetJSONListener()
                {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException
                    {
                        try
                        {
                            JSONObject jobject = new JSONObject(jsonFromNet);
                            JSONArray jsonarray = jobject.getJSONArray("CoursesList");
                            JSONObject jsonobject = jsonarray.getJSONObject(0);

                            String status = jsonobject.getString("StatusCode");

                            // Status check and list rebuild follow the same steps as the other
                            // flows.
                            if(status.equals("200"))
                            {
                                no_data.setVisibility(View.GONE);
                                listView_course_list.setVisibility(View.VISIBLE);
                                linear_search.setVisibility(View.VISIBLE);
                                array_course_spinner=new ArrayList<>();

                                // Starts at 1 to skip the status entry at position 0.
                                for (int i = 1; i<jsonarray.length(); i++)
                                {
                                    JSONObject jsonobject2 = jsonarray.getJSONObject(i);
                                    StudentCertiCourseSpinnerPOJO p = new StudentCertiCourseSpinnerPOJO();
                                    p.setCourseID(jsonobject2.getString("COURSEID"));
                                    p.setCourseName(jsonobject2.getString("COURSENAME"));

                                    array_course_spinner.add(p);

                                }

                                // Fresh adapter from the new list so row positions match
                                // array_course_spinner.
                                studentCertiCourseSpinnerAdapter = new StudentCertiCourseSpinnerAdapter(StudentResultCourseActivity.this,array_course_spinner);
                                listView_course_list.setAdapter(studentCertiCourseSpinnerAdapter);
                            }
                            else {
                                // Non-200 reply: placeholder shown, list and search bar hidden,
                                // server message toasted.
                                no_data.setVisibility(View.VISIBLE);
                                listView_course_list.setVisibility(View.GONE);
                                linear_search.setVisibility(View.GONE);
                                String message = jsonarray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(StudentResultCourseActivity.this, message, Toast.LENGTH_SHORT).show();
                            }
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }

                    }
                }).execute("https://erp-portal.example/services/CommonData.asmx/GetCoursesListSearch");
        }

        else if(appController.getExamCourseFlag().equals("EditAssignment"))
        {
            // Edit-assignment flow also sends its request without a year prompt, using the
            // edit-assignment academic id.
            params = new HashMap<>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
            params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
            params.put("academicId",appController.getEditAssignmentCUrrentAcademicId());
            params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid),0)));
            params.put("employeeId",sharedpreferences.getString(getString(R.string.key_login_employeeid),""));
            params.put("parityType",appController.getLoginUserParity());
            params.put("searchKey","");
            new PostCallWSTask(StudentResultCourseActivity.this, params, new GetJSONListener()
            {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException
                {
                    try
                    {
                        // Same reply layout is expected: CoursesList with the status at position
                        // 0.
                        JSONObject jobject = new JSONObject(jsonFromNet);
                        JSONArray jsonarray = jobject.getJSONArray("CoursesList");
                        JSONObject jsonobject = jsonarray.getJSONObject(0);

                        String status = jsonobject.getString("StatusCode");

                        // Success shows the list and search bar and rebuilds the course list.
                        if(status.equals("200"))
                        {
                            no_data.setVisibility(View.GONE);
                            listView_course_list.setVisibility(View.VISIBLE);
                            linear_search.setVisibility(View.VISIBLE);
                            array_course_spinner=new ArrayList<>();

                            // Course rows begin at position 1.
                            for (int i = 1; i<jsonarray.length(); i++)
                            {
                                JSONObject jsonobject2 = jsonarray.getJSONObject(i);
                                StudentCertiCourseSpinnerPOJO p = new StudentCertiCourseSpinnerPOJO();
                                p.setCourseID(jsonobject2.getString("COURSEID"));
                                p.setCourseName(jsonobject2.getString("COURSENAME"));

                                array_course_spinner.add(p);

                            }

                            // The list field and the adapter are built from the same data, which
                            // the row click handler depends on.
                            studentCertiCourseSpinnerAdapter = new StudentCertiCourseSpinnerAdapter(StudentResultCourseActivity.this,array_course_spinner);
                            listView_course_list.setAdapter(studentCertiCourseSpinnerAdapter);
                        }
                        else {
                            // Failure hides the list and search bar and shows the server's
                            // DisplayMessage.
                            no_data.setVisibility(View.VISIBLE);
                            listView_course_list.setVisibility(View.GONE);
                            linear_search.setVisibility(View.GONE);
                            String message = jsonarray.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(StudentResultCourseActivity.this, message, Toast.LENGTH_SHORT).show();
                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }

                }
            }).execute("https://erp-portal.example/services/CommonData.asmx/GetCoursesListSearch");
        }

        // Row taps hand the chosen course back through AppController; i is the row position and
        // indexes array_course_spinner directly because the adapter was built from that list.
        listView_course_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // The flag holds one value, so at most one of these blocks runs, and each ends the
                // activity after storing the id and name.
                if(appController.getExamCourseFlag().equals("StudentResult")){
                    appController.setStudentResult_courseID(array_course_spinner.get(i).getCourseID());
                    appController.setStudentResult_courseNAme(array_course_spinner.get(i).getCourseName());
                    // Closing returns to the calling screen, which can then read the picked course
                    // from AppController.
                    finish();
                }
                // Regenerate-exam flow stores the course through its own setter pair so other
                // flows' selections are untouched.
                if(appController.getExamCourseFlag().equals("RegenrateExam")){
                    appController.setRegenerateExamCourseID(array_course_spinner.get(i).getCourseID());
                    appController.setRegenerateExamCourseNAme(array_course_spinner.get(i).getCourseName());
                    finish();
                }
                // Manage-assignment flow records the picked course in its own pair of
                // AppController fields.
                if(appController.getExamCourseFlag().equals("ManageAssignment"))
                {
                    appController.setAssignmentcourseID(array_course_spinner.get(i).getCourseID());
                    appController.setAssignmentcourseNAMe(array_course_spinner.get(i).getCourseName());
                    finish();
                }

                // Create-assignment flow records the picked course in its own pair of
                // AppController fields.
                if(appController.getExamCourseFlag().equals("CreateAssignment"))
                {
                    appController.setCreateAssignmentCourseID(array_course_spinner.get(i).getCourseID());
                    appController.setCreateAssignmenrCourseNAme(array_course_spinner.get(i).getCourseName());
                    finish();
                }
                // Edit-assignment flow reads its academic id through the EditAssignment getter but
                // stores the course through the UpdateAssign setters.
                if(appController.getExamCourseFlag().equals("EditAssignment"))
                {
                    appController.setUpdateAssignCourseID(array_course_spinner.get(i).getCourseID());
                    appController.setUpdateAssignCourseName(array_course_spinner.get(i).getCourseName());
                    finish();
                }

            }
        });

    }
}
