/*
 * Shows a checkbox list of courses for the academic ID held by AppController so the user can pick
 * the courses for the job being edited. On start it posts the login details and an empty search
 * key to the course-list service, fills a RecyclerView, and preselects the courses whose IDs and
 * names appear in AppController's saved comma-separated strings. Each edit of the search field
 * posts again with the typed text, and selected rows are rebuilt from the collected IDs. Taps
 * toggle a row and push the ID and name lists back to AppController, and Done closes the screen
 * only when at least one ID is stored there.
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

public class EditCourseCheckboxListActivity extends AppCompatActivity {
    LinearLayout done_btn, linear_Search;
    SharedPreferences sharedpreferences;
    AppController appController;

    /**
     * Rows currently on screen. It stays null until the first successful response, and each load
     * or search swaps in a new list, so clicks always read whichever list was built last.
     */
    ArrayList<CourseMultiSelectPOJO> array_course_spinner;
    String current_academicID,current_academicName;
    Map<String, String> params;
    EditText edt_search_by_name;
    TextView no_data;

    /**
     * Trimmed IDs of the selected courses. The list outlives each search, which is how a selection
     * survives filtering, and it is handed to AppController after every change.
     */
    ArrayList<String> collection_course_list = new ArrayList<String>();
    /**
     * Selected course names, kept in a separate list from the IDs and updated in the same preload
     * and tap steps.
     */
    ArrayList<String> collection_course_name = new ArrayList<String>();

    RecyclerView recycler_course_list;
    CourseMultiSelectAdapter courseMultiSelectAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);



        setContentView(R.layout.activity_edit_course_checkbox_list);

        Typeface custom_font_regular = Typeface.createFromAsset(getAssets(),
                "fonts/Raleway-SemiBold.ttf");

        Typeface load_font_light = Typeface.createFromAsset(getAssets(),
                "fonts/Raleway-Regular.ttf");


        // The login ints read from this file default to 0 when missing, and the employee ID
        // defaults to an empty string, so requests are still sent with those values.
        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController) getApplicationContext();
        Typeface custom_font_icon = Typeface.createFromAsset(getAssets(),
                "fonts/fontawesome-webfont.ttf");

        no_data = (TextView) findViewById(R.id.no_data);
        recycler_course_list = (RecyclerView) findViewById(R.id.recycler_course_list);
        done_btn = (LinearLayout) findViewById(R.id.done_btn);
        edt_search_by_name = (EditText) findViewById(R.id.edt_search_by_name);
        linear_Search = (LinearLayout) findViewById(R.id.linear_Search);

        edt_search_by_name.setTypeface(custom_font_regular);
        no_data.setTypeface(custom_font_regular);

        TextView btn_title = (TextView) findViewById(R.id.btn_title);
        btn_title.setTypeface(custom_font_regular);

        ImageView btn_back = (ImageView) findViewById(R.id.btn_back);
        // Back closes the screen without the at-least-one-course check that done_btn applies.
        btn_back.setOnClickListener( new View.OnClickListener() {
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
                // Runs a fresh server search on every edit, including when the field is cleared,
                // with the current text as searchKey. Rows whose ID is already in
                // collection_course_list come back marked as selected.
                params = new HashMap<>();
                // Same keys as the initial request; only searchKey differs, so both calls hit the
                // same service and share one response format.
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("academicId", appController.getAcademicIdEditJob());
                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("parityType", appController.getLoginUserParity());
                // The raw field text is sent untrimmed, so a leading or trailing space is part of
                // the search.
                params.put("searchKey", edt_search_by_name.getText().toString());

                new PostCallWSTask(EditCourseCheckboxListActivity.this,params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String result) throws JSONException {
                        try {
                            JSONObject jsonRootObject = new JSONObject(result);
                            //Get the instance of JSONArray that contains JSONObjects
                            JSONArray jsonArray = jsonRootObject.getJSONArray("CoursesList");

                            // Element 0 of CoursesList is a status header with StatusCode and
                            // DisplayMessage; course rows start at index 1.
                            JSONObject temp_obj = jsonArray.getJSONObject(0);
                            if(temp_obj.getString("StatusCode").equals("200"))
                            {
                                no_data.setVisibility(View.GONE);
                                recycler_course_list.setVisibility(View.VISIBLE);

                                // Replaces the list the click listener reads, so taps after a
                                // search act on the filtered rows. The selected flag is rebuilt
                                // from the IDs already collected.
                                array_course_spinner = new ArrayList<>();
                                // Starts at 1 to skip the header; a CoursesList of length 1 yields
                                // an empty list rather than the no-data view.
                                for(int i=1;i<jsonArray.length();i++){
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                                    CourseMultiSelectPOJO course_pojo = new CourseMultiSelectPOJO();
                                    course_pojo.setCourseID(jsonObject.getString("COURSEID"));
                                    course_pojo.setCourseName(jsonObject.getString("COURSENAME"));
                                    // Looks up the trimmed ID because collection_course_list holds
                                    // only trimmed IDs, so a row with ID " 12" still matches a
                                    // stored "12".
                                    course_pojo.setSelected(collection_course_list.contains(jsonObject.getString("COURSEID").trim()));
                                    array_course_spinner.add(course_pojo);

                                }


                                // A new adapter is built for each result, and the layout manager
                                // is reset with it.
                                courseMultiSelectAdapter = new CourseMultiSelectAdapter(EditCourseCheckboxListActivity.this, array_course_spinner);
                                recycler_course_list.setLayoutManager(new LinearLayoutManager(EditCourseCheckboxListActivity.this, LinearLayoutManager.VERTICAL, false));
                                recycler_course_list.setAdapter(courseMultiSelectAdapter);
                            }
                            else
                            {
                                // A failed search hides the list and shows the no-data view,
                                // unlike the initial load's failure branch.
                                no_data.setVisibility(View.VISIBLE);
                                recycler_course_list.setVisibility(View.GONE);

                                String errMsg = temp_obj.getString("DisplayMessage");
                                Toast.makeText(EditCourseCheckboxListActivity.this, errMsg, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            // Any parse or field error is only printed, so the screen keeps
                            // whatever it showed before.
                            e.printStackTrace();
                        }
                    }
                }).execute("https://erp-services.example/services/CommonData.asmx/GetCoursesListSearch");

            }
        });

        // Without an academic ID no request is sent, the list stays empty and no tap listener is
        // attached.
        if(appController.getAcademicIdEditJob()!=null)
        {
            params = new HashMap<>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            params.put("academicId", appController.getAcademicIdEditJob());
            params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
            params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
            params.put("parityType", appController.getLoginUserParity());
            // An empty search key requests the full course list for the academic ID.
            params.put("searchKey", "");

            new PostCallWSTask(EditCourseCheckboxListActivity.this,params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String result) throws JSONException {
                    try {
                        JSONObject jsonRootObject = new JSONObject(result);
                        //Get the instance of JSONArray that contains JSONObjects
                        JSONArray jsonArray = jsonRootObject.getJSONArray("CoursesList");

                        // The same header check as the search path: "200" means rows follow, and
                        // anything else carries a message to show.
                        JSONObject temp_obj = jsonArray.getJSONObject(0);
                        if(temp_obj.getString("StatusCode").equals("200"))
                        {
                            no_data.setVisibility(View.GONE);
                            recycler_course_list.setVisibility(View.VISIBLE);
                            // The search bar appears only after the first successful load.
                            linear_Search.setVisibility(View.VISIBLE);

                            array_course_spinner = new ArrayList<>();
                            for(int i=1;i<jsonArray.length();i++){
                                JSONObject jsonObject = jsonArray.getJSONObject(i);

                                CourseMultiSelectPOJO course_pojo = new CourseMultiSelectPOJO();
                                course_pojo.setCourseID(jsonObject.getString("COURSEID"));
                                course_pojo.setCourseName(jsonObject.getString("COURSENAME"));
                                array_course_spinner.add(course_pojo);

                            }

                            // Records the size of the unfiltered list, taken before any search can
                            // narrow it.
                            appController.setEditJobCourseSize(array_course_spinner.size());
                            // Preselect the courses already attached to the job being edited
                            if(appController.getSelectedCourseEditJobID()!= null ) {
                                // For a saved string "12, 15" the split gives "12" and " 15";
                                // trimmed, they match rows with IDs "12" and "15", which are
                                // flagged and added to collection_course_list.
                                String courses_already_added[] = appController.getSelectedCourseEditJobID().split(",");

                                for (int z = 0; z < array_course_spinner.size(); z++) {
                                    for (String courses_already_addedd : courses_already_added) {

                                        // Only the saved entry is trimmed here; the row ID is
                                        // compared as received.
                                        if (courses_already_addedd.trim().equals(array_course_spinner.get(z).getCourseID())) {
                                            collection_course_list.add(courses_already_addedd.trim());
                                            array_course_spinner.get(z).setSelected(true);
                                            // Runs on every match, so AppController is given the
                                            // ID list again after each preselected course.
                                            appController.setEditJobCourseID(collection_course_list);

                                        }
                                    }
                                }
                            }

                            // Names are matched on their own, by trimmed name, not through the
                            // matched IDs, and they set no selected flag; the flags come only from
                            // the ID match.
                            if(appController.getSelectedCourseEditJobName()!= null ) {
                                String courses_name_already_added[] = appController.getSelectedCourseEditJobName().split(",");

                                for (int z = 0; z < array_course_spinner.size(); z++) {
                                    for (String courses_name_already_addedd : courses_name_already_added) {

                                        if (courses_name_already_addedd.trim().equals(array_course_spinner.get(z).getCourseName().trim())) {
                                            // Stores the entry as split from the saved string,
                                            // without trimming.
                                            collection_course_name.add(courses_name_already_addedd);
                                            appController.setEditJobCourseName(collection_course_name);
                                            appController.setEditJobCourseName(collection_course_name);

                                        }
                                    }
                                }
                            }


                            courseMultiSelectAdapter = new CourseMultiSelectAdapter(EditCourseCheckboxListActivity.this, array_course_spinner);
                            recycler_course_list.setLayoutManager(new LinearLayoutManager(EditCourseCheckboxListActivity.this, LinearLayoutManager.VERTICAL, false));
                            recycler_course_list.setAdapter(courseMultiSelectAdapter);


                            // Attached once, only after a successful initial load; later searches
                            // replace the rows but reuse this listener.
                            recycler_course_list.addOnItemTouchListener(
                                    new RecyclerItemClickListener(EditCourseCheckboxListActivity.this, new RecyclerItemClickListener.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(View view, int position) throws JSONException {

                                            // Toggles by the row's current flag: a selected row is
                                            // dropped from both lists, an unselected one is added
                                            // to both, and AppController gets both lists each
                                            // time.
                                            if (array_course_spinner.get(position).isSelected()) {
                                                // ArrayList.remove(Object) drops the first equal
                                                // entry, and the ID is trimmed to match how IDs were
                                                // stored.
                                                collection_course_list.remove(array_course_spinner.get(position).getCourseID().trim());
                                                collection_course_name.remove(array_course_spinner.get(position).getCourseName());
                                                array_course_spinner.get(position).setSelected(false);
                                                appController.setEditJobCourseID(collection_course_list);
                                                appController.setEditJobCourseName(collection_course_name);
                                                Log.e("Emp_COurse_remove", String.valueOf(collection_course_list));
                                            } else {
                                                collection_course_list.add(array_course_spinner.get(position).getCourseID().trim());
                                                collection_course_name.add(array_course_spinner.get(position).getCourseName());
                                                array_course_spinner.get(position).setSelected(true);
                                                appController.setEditJobCourseID(collection_course_list);
                                                appController.setEditJobCourseName(collection_course_name);
                                                Log.e("Emp_COurse_Add", String.valueOf(collection_course_list));
                                            }
                                            // A fresh adapter makes the list rebind every row, so
                                            // the checkbox states match the flags just changed.
                                            courseMultiSelectAdapter = new CourseMultiSelectAdapter(EditCourseCheckboxListActivity.this, array_course_spinner);
                                            recycler_course_list.setLayoutManager(new LinearLayoutManager(EditCourseCheckboxListActivity.this, LinearLayoutManager.VERTICAL, false));
                                            recycler_course_list.setAdapter(courseMultiSelectAdapter);

                                        }
                                    })
                            );



                        }
                        else
                        {
                            // On an initial failure the list stays visible (empty) and only the
                            // search bar is hidden, then the server's message is shown.
                            no_data.setVisibility(View.GONE);
                            recycler_course_list.setVisibility(View.VISIBLE);
                            linear_Search.setVisibility(View.GONE);

                            String errMsg = temp_obj.getString("DisplayMessage");
                            Toast.makeText(EditCourseCheckboxListActivity.this, errMsg, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).execute("https://erp-services.example/services/CommonData.asmx/GetCoursesListSearch");

        }
        else
        {
            // The search bar is hidden because searches need the same academic ID.
            linear_Search.setVisibility(View.GONE);
            Toast.makeText(EditCourseCheckboxListActivity.this,"First Select Academic Year",Toast.LENGTH_SHORT).show();

        }

        done_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A null ID list means nothing has been stored in AppController yet, and it is
                // handled the same as an empty one.
                if(appController.getEditJobCourseID() != null)
                {
                    Log.e("size Course ", appController.getEditJobCourseID().size() + " ** "+ appController.getEditJobCourseID());

                    // An empty list, for example after unticking every course, keeps the user on
                    // this screen.
                    if(appController.getEditJobCourseID().size() == 0)
                    {
                        Toast.makeText(EditCourseCheckboxListActivity.this,"Select at least one Course",Toast.LENGTH_SHORT).show();
                    }
                    else
                    {
                        // The selection is already stored in AppController, so finishing is enough
                        // to hand it back.
                        finish();
                    }

                }
                else
                {
                    // Same message as the empty case, for when no ID list was ever set.
                    Toast.makeText(EditCourseCheckboxListActivity.this,"Select at least one Course",Toast.LENGTH_SHORT).show();
                }

            }

        });

    }



}
