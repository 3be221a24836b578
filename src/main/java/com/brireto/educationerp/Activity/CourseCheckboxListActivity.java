/*
 * Shows the courses of the academic year held in the application object as a multi-select list, so
 * the user can tick courses for a job being created. On start it posts the login entity, branch,
 * role and employee values with an empty search key to a courses web service. It then builds
 * CourseMultiSelectPOJO rows from the reply, ticks rows whose ids are already in the application
 * object's course id list, and installs a tap listener that toggles rows. Each edit of the search
 * box posts the same values with the typed key and rebuilds the list, keeping ticks from
 * collection_course_list. Ticked ids and names are pushed back to AppController on every toggle,
 * and the done button closes the screen only once that stored id list is non-empty.
 */
package com.brireto.educationerp.Activity;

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

public class CourseCheckboxListActivity extends AppCompatActivity {

    /**
     * Preferences file "EducationERP", read for the login values sent with every request.
     */
    SharedPreferences sharedpreferences;
    /**
     * Application-level object that outlives this activity; it supplies the academic id and parity
     * and holds the chosen course id and name lists.
     */
    AppController appController;
    /**
     * Rows currently shown, replaced by each successful load or search; the tap listener reads
     * this field at tap time, so positions refer to whichever list was built last.
     */
    ArrayList<CourseMultiSelectPOJO> array_course_spinner;

    RecyclerView recycler_course_list;
    LinearLayout done_btn,linear_Search;
    CourseMultiSelectAdapter courseMultiSelectAdapter;
    /**
     * Ids of ticked courses, used to restore ticks after a search and handed to AppController on
     * each toggle; it holds an id twice if the stored list repeated it during restore.
     */
    ArrayList<String> collection_course_list = new ArrayList<>();
    /**
     * Names of ticked courses, kept alongside the ids by value rather than by position, so names
     * are added and removed by text match.
     */
    ArrayList<String> collection_course_name = new ArrayList<>();

    String current_academicID,current_academicName;
    TextView no_data;
    EditText edt_search_by_name;

    /**
     * Request body, rebuilt before every call because the search key and academic id can change
     * between calls.
     */
    Map<String, String> params;

    /**
     * Binds the views and wires back and search; it starts the initial load only when an academic
     * year is set, otherwise it hides search and asks for a year first.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_checkbox_list);

        final Typeface fontFamily = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface fontFamily1 = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");
        // Missing login values fall back to the defaults below, so an absent int is sent as "0"
        // and an absent employee id as "".
        sharedpreferences = this.getApplicationContext().getSharedPreferences("EducationERP", MODE_PRIVATE);
        appController = (AppController) this.getApplicationContext();
        Typeface fontAwesome = Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");


        no_data=(TextView)findViewById(R.id.no_data);
        recycler_course_list=(RecyclerView)findViewById(R.id.recycler_course_list);
        done_btn=(LinearLayout) findViewById(R.id.done_btn);
        edt_search_by_name=(EditText)findViewById(R.id.edt_search_by_name);
        linear_Search=(LinearLayout) findViewById(R.id.linear_Search);

        edt_search_by_name.setTypeface(fontFamily);


        no_data.setTypeface(fontFamily);

        TextView btn_title =  findViewById(R.id.btn_title);
        btn_title.setTypeface(fontFamily);
        ImageView btn_back = findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CourseCheckboxListActivity.this.finish();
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
                // Runs after every change, including clearing the box, so each keystroke sends its
                // own request; an empty box sends searchKey "" just like the initial load.
                params = new HashMap<>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("academicId", appController.getCreate_Job_AcademicId());
                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("parityType", appController.getLoginUserParity());
                params.put("searchKey", edt_search_by_name.getText().toString());



                PostCallWSTask task = new PostCallWSTask(CourseCheckboxListActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String resultFromUI) throws JSONException {

                        // A reply that is not JSON, lacks CoursesList or has an empty array lands
                        // in the catch, which only prints the stack trace and leaves the screen as
                        // it was.
                        try {
                            JSONObject json_main = new JSONObject(resultFromUI);
                            JSONArray json_result = json_main.getJSONArray("CoursesList");
                            JSONObject json = json_result.getJSONObject(0);
                            String statusCode = json.getString("StatusCode");
                            if (statusCode.equals("200")) {

                                no_data.setVisibility(View.GONE);
                                done_btn.setVisibility(View.VISIBLE);
                                recycler_course_list.setVisibility(View.VISIBLE);
                                linear_Search.setVisibility(View.VISIBLE);
                                // Search results replace array_course_spinner and its items.
                                // Selected flags on the new items follow
                                // collection_course_list, which still holds the earlier picks.
                                array_course_spinner=new ArrayList<>();

                                // Entry 0 holds the status; courses start at index 1
                                for (int i = 1; i < json_result.length(); i++) {

                                    JSONObject object = null;
                                    object = json_result.getJSONObject(i);
                                    CourseMultiSelectPOJO courseMultiSelectPOJO = new CourseMultiSelectPOJO();

                                    courseMultiSelectPOJO.setCourseID(object.getString("COURSEID"));
                                    courseMultiSelectPOJO.setCourseName(object.getString("COURSENAME"));
                                    // Tick state comes from id membership; for example, if
                                    // collection_course_list is ["12"] and the search returns
                                    // courses 12 and 15, only 12 is drawn ticked.
                                    courseMultiSelectPOJO.setSelected(collection_course_list.contains(object.getString("COURSEID")));
                                    array_course_spinner.add(courseMultiSelectPOJO);

                                }

                                // No tap listener is added here; taps still reach the listener set
                                // by the initial load, which indexes the field just replaced, so
                                // tapping row 0 toggles the first search result.
                                courseMultiSelectAdapter=new CourseMultiSelectAdapter(CourseCheckboxListActivity.this,array_course_spinner);
                                recycler_course_list.setLayoutManager(new LinearLayoutManager(CourseCheckboxListActivity.this,LinearLayoutManager.VERTICAL,false));
                                recycler_course_list.setAdapter(courseMultiSelectAdapter);

                            }else {
                                // A non-200 search status shows no_data and hides the list and
                                // done button, but keeps the search bar so the user can change the
                                // key.
                                no_data.setVisibility(View.VISIBLE);
                                done_btn.setVisibility(View.GONE);
                                recycler_course_list.setVisibility(View.GONE);
                                linear_Search.setVisibility(View.VISIBLE);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
                task.execute("https://school-portal.example/services/CommonData.asmx/GetCoursesListSearch");
            }
        });


        // With no academic id the request is skipped entirely and the else branch below runs.
        if (appController.getCreate_Job_AcademicId() != null) {


            params = new HashMap<String, String>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            params.put("academicId", appController.getCreate_Job_AcademicId());
            params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
            params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
            params.put("parityType", appController.getLoginUserParity());
            // An empty key asks the service for the full, unfiltered list.
            params.put("searchKey", "");


            PostCallWSTask task = new PostCallWSTask(CourseCheckboxListActivity.this, params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String resultFromUI) throws JSONException {


                    try {
                        JSONObject json_main = new JSONObject(resultFromUI);
                        JSONArray json_result = json_main.getJSONArray("CoursesList");
                        JSONObject json = json_result.getJSONObject(0);
                        String statusCode = json.getString("StatusCode");
                        if (statusCode.equals("200")) {

                            no_data.setVisibility(View.GONE);
                            done_btn.setVisibility(View.VISIBLE);
                            recycler_course_list.setVisibility(View.VISIBLE);
                            linear_Search.setVisibility(View.VISIBLE);
                            array_course_spinner = new ArrayList<>();

                            for (int i = 1; i < json_result.length(); i++) {

                                JSONObject object = null;
                                object = json_result.getJSONObject(i);
                                CourseMultiSelectPOJO courseMultiSelectPOJO = new CourseMultiSelectPOJO();

                                courseMultiSelectPOJO.setCourseID(object.getString("COURSEID"));
                                courseMultiSelectPOJO.setCourseName(object.getString("COURSENAME"));
                                array_course_spinner.add(courseMultiSelectPOJO);

                            }

                            // Records how many courses the unfiltered list holds, before any ticks
                            // are restored.
                            appController.setCreateJobCourseSize(array_course_spinner.size());

                            // Restore previously chosen courses
                            if (appController.getCreateJob_CourseId() != null) {
                                // For each row every stored id is scanned, so cost is rows times
                                // stored ids; with stored ["3","7"] and rows 3, 5, 7, rows 3 and 7
                                // are ticked and collection_course_list becomes ["3","7"] in row
                                // order.
                                if (appController.getCreateJob_CourseId().size() != 0) {

                                    for (int j = 0; j < array_course_spinner.size(); j++) {

                                        for (int i = 0; i < appController.getCreateJob_CourseId().size(); i++) {

                                            if (appController.getCreateJob_CourseId().get(i).equals(array_course_spinner.get(j).getCourseID())) {

                                                collection_course_list.add(appController.getCreateJob_CourseId().get(i));
                                                array_course_spinner.get(j).setSelected(true);

                                            }

                                        }

                                        // Names are matched on their own, by exact text; this loop
                                        // calls size() on the stored name list, so that list must
                                        // be non-null whenever the id list is non-empty.
                                        for (int i = 0; i < appController.getCreateJob_CourseName().size(); i++) {

                                            if (appController.getCreateJob_CourseName().get(i).equals(array_course_spinner.get(j).getCourseName())) {

                                                collection_course_name.add(appController.getCreateJob_CourseName().get(i));

                                            }

                                        }
                                    }
                                }

                            }


                            // The adapter is built after ticks are set so the restored state is
                            // drawn on first display.
                            courseMultiSelectAdapter = new CourseMultiSelectAdapter(CourseCheckboxListActivity.this, array_course_spinner);
                            recycler_course_list.setLayoutManager(new LinearLayoutManager(CourseCheckboxListActivity.this, LinearLayoutManager.VERTICAL, false));
                            recycler_course_list.setAdapter(courseMultiSelectAdapter);


                            // Registered once, only on a 200 initial load; if that load fails,
                            // rows shown later by search get no tap handling.
                            recycler_course_list.addOnItemTouchListener(
                                    new RecyclerItemClickListener(CourseCheckboxListActivity.this, new RecyclerItemClickListener.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(View view, int position) throws JSONException {

                                            // ArrayList.remove(Object) drops the first equal
                                            // entry, so when two courses share a name, unticking
                                            // either one removes the first matching name.
                                            if (array_course_spinner.get(position).isSelected()) {
                                                collection_course_list.remove(array_course_spinner.get(position).getCourseID());
                                                collection_course_name.remove(array_course_spinner.get(position).getCourseName());
                                                array_course_spinner.get(position).setSelected(false);
                                                // The stored lists are set again on every toggle, so
                                                // the done check and any later visit see the latest
                                                // selection.
                                                appController.setCreateJob_CourseId(collection_course_list);
                                                appController.setCreateJob_CourseName(collection_course_name);
                                                Log.e("Emp_COurse_remove", String.valueOf(collection_course_list));
                                            } else {
                                                collection_course_list.add(array_course_spinner.get(position).getCourseID());
                                                collection_course_name.add(array_course_spinner.get(position).getCourseName());
                                                array_course_spinner.get(position).setSelected(true);
                                                appController.setCreateJob_CourseId(collection_course_list);
                                                appController.setCreateJob_CourseName(collection_course_name);
                                                Log.e("Emp_COurse_Add", String.valueOf(collection_course_list));
                                            }

                                            // A new adapter over the same rows is installed after
                                            // each toggle so the check marks are redrawn.
                                            courseMultiSelectAdapter = new CourseMultiSelectAdapter(CourseCheckboxListActivity.this, array_course_spinner);
                                            recycler_course_list.setLayoutManager(new LinearLayoutManager(CourseCheckboxListActivity.this, LinearLayoutManager.VERTICAL, false));
                                            recycler_course_list.setAdapter(courseMultiSelectAdapter);
                                        }
                                    })
                            );

                        } else {

                            // Unlike the search path, a non-200 initial load keeps the list and
                            // done button visible, hides search, and shows the service's
                            // DisplayMessage in a toast.
                            no_data.setVisibility(View.GONE);
                            done_btn.setVisibility(View.VISIBLE);
                            recycler_course_list.setVisibility(View.VISIBLE);
                            linear_Search.setVisibility(View.GONE);
                            String Remarks = json_result.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(CourseCheckboxListActivity.this, Remarks, Toast.LENGTH_SHORT).show();


                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            task.execute("https://school-portal.example/services/CommonData.asmx/GetCoursesListSearch");
        }else {
            // Search is hidden because every request needs an academic id.
            linear_Search.setVisibility(View.GONE);
            Toast.makeText(CourseCheckboxListActivity.this, "First Select Academic Year", Toast.LENGTH_SHORT).show();
        }

        done_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The check reads the stored list in AppController, not the local one, so ticks
                // restored from an earlier visit count even if nothing is tapped here.
                if(appController.getCreateJob_CourseId() != null) {
                    if (appController.getCreateJob_CourseId().size() == 0) {
                        Toast.makeText(CourseCheckboxListActivity.this, "Select at least One Course", Toast.LENGTH_SHORT).show();
                    }else {
                        CourseCheckboxListActivity.this.finish();
                    }
                }else {
                    Toast.makeText(CourseCheckboxListActivity.this, "Select at least One Course", Toast.LENGTH_SHORT).show();
                }

            }
        });

    }



}
