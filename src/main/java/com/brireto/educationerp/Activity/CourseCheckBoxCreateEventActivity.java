/*
 * Shows the courses of the academic year held in AppController as a multi-select list and returns
 * the chosen course IDs and names through AppController. The course request is built from login
 * values in the "EducationERP" preferences plus AppController's academic ID and parity type, and
 * it is sent only when that academic ID is non-null. Element 0 of the "CoursesList" reply is a
 * status record and later elements are COURSEID/COURSENAME rows. Tapping a row toggles its
 * selected flag and adds it to, or removes it from, two parallel lists. The done button publishes
 * those lists and returns RESULT_OK, and only when at least one course is chosen.
 */
package com.brireto.educationerp.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

public class CourseCheckBoxCreateEventActivity extends AppCompatActivity {
    RecyclerView recycler_course_list;
    TextView no_data;
    ArrayList<CourseMultiSelectPOJO> array_course_spinner;
    CourseMultiSelectAdapter courseMultiSelectAdapter;
    SharedPreferences sharedpreferences;
    AppController appController;
    /**
     * Declared but not assigned anywhere in this class.
     */
    String current_academicID,current_academicName;
    Map<String, String> params;
    LinearLayout done_btn;
    /**
     * Selected course IDs in tap order, kept index-aligned with collection_course_name; both start
     * empty for each new instance of the screen.
     */
    ArrayList<String> collection_course_list = new ArrayList<>();
    ArrayList<String> collection_course_name = new ArrayList<>();
    EditText edt_search_by_name;
    LinearLayout linear_Search;
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_check_box_create_event);

        //Typefaces
        Typeface raleway_semi_bold = Typeface.createFromAsset(getAssets(), "fonts/" + "Raleway-SemiBold.ttf");
        Typeface raleway_regular = Typeface.createFromAsset(getAssets(), "fonts/" + "Raleway-Regular.ttf");
        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController) getApplicationContext();
        Typeface font_awesome = Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");

        //Init
        no_data             = findViewById(R.id.no_data);
        recycler_course_list= findViewById(R.id.recycler_course_list);
        done_btn            = findViewById(R.id.done_btn);
        edt_search_by_name  = findViewById(R.id.edt_search_by_name);
        linear_Search       = findViewById(R.id.linear_Search);

        //set font
        edt_search_by_name.setTypeface(raleway_semi_bold);
        no_data.setTypeface(raleway_semi_bold);
        TextView btn_title = findViewById(R.id.btn_title);
        btn_title.setTypeface(raleway_semi_bold);


        ImageView btn_back = findViewById(R.id.btn_back);

        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {

                finish();
            }
        });

        //Load the course list for the selected academic year
        if(appController.getCreateEventAcademicID() != null)
        {
            params = new HashMap<String, String>();
            // Integer login values are sent as strings, with a missing key sent as "0"; a missing
            // employee ID is sent as "".
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            params.put("academicId",appController.getCreateEventAcademicID());
            params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid),0)));
            params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid),""));
            params.put("parityType", appController.getLoginUserParity());
            // Empty search key asks for the full course list of the year.
            params.put("searchKey", "");
            PostCallWSTask task = new PostCallWSTask(CourseCheckBoxCreateEventActivity.this, params, new GetJSONListener()
            {
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException
                {
                    try
                    {
                        //get course list
                        JSONObject r_jsonobject = new JSONObject(jsonFromNet);
                        JSONArray r_response = r_jsonobject.getJSONArray("CoursesList");

                        JSONObject error_obj = r_response.getJSONObject(0);
                        String status_code = error_obj.getString("StatusCode");
                        // Status is compared as the string "200"; any other value takes the
                        // message branch.
                        if(status_code.equals("200"))
                        {
                            no_data.setVisibility(View.GONE);
                            recycler_course_list.setVisibility(View.VISIBLE);
                            linear_Search.setVisibility(View.VISIBLE);

                            array_course_spinner = new ArrayList<>();
                            // Index 0 is the status record, so course rows start at 1; a reply
                            // with only the status yields an empty list.
                            for(int i=1;i<r_response.length();i++)
                            {
                                JSONObject object = r_response.getJSONObject(i);
                                CourseMultiSelectPOJO courseMultiSelectPOJO = new CourseMultiSelectPOJO();
                                courseMultiSelectPOJO.setCourseID(object.getString("COURSEID"));
                                courseMultiSelectPOJO.setCourseName(object.getString("COURSENAME"));
                                array_course_spinner.add(courseMultiSelectPOJO);
                            }
                            // Publishes the number of courses loaded to AppController.
                            appController.setCreateJobCourseSize(array_course_spinner.size());
                            courseMultiSelectAdapter = new CourseMultiSelectAdapter(CourseCheckBoxCreateEventActivity.this, array_course_spinner);
                            // The layout manager and adapter are set only on success, so on
                            // failure the RecyclerView has no adapter and shows no rows.
                            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(CourseCheckBoxCreateEventActivity.this, LinearLayoutManager.VERTICAL, false);
                            recycler_course_list.setLayoutManager(layoutManager);
                            recycler_course_list.setAdapter(courseMultiSelectAdapter);
                            //event listener
                            recycler_course_list.addOnItemTouchListener(
                                    new RecyclerItemClickListener(CourseCheckBoxCreateEventActivity.this, new RecyclerItemClickListener.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(View view, int position) throws JSONException
                                        {
                                            // The row's own selected flag decides the direction of
                                            // the toggle, so a second tap on the same course
                                            // undoes the first.
                                            if(array_course_spinner.get(position).isSelected())
                                            {
                                                // remove(Object) drops the first entry equal to this
                                                // ID, and the matching name is removed from the
                                                // parallel list next.
                                                collection_course_list.remove(array_course_spinner.get(position).getCourseID());
                                                collection_course_name.remove(array_course_spinner.get(position).getCourseName());
                                                array_course_spinner.get(position).setSelected(false);
                                            }
                                            else
                                            {
                                                // New selections go to the end of both lists, so
                                                // collection_course_list.get(k) and
                                                // collection_course_name.get(k) describe the same
                                                // course.
                                                collection_course_list.add(array_course_spinner.get(position).getCourseID());
                                                collection_course_name.add(array_course_spinner.get(position).getCourseName());
                                                array_course_spinner.get(position).setSelected(true);
                                            }
                                        }
                                    })
                            );
                        }
                        else
                        {
                            // On a non-200 status the list area stays visible and the no-data
                            // label stays hidden; only the search row is hidden before the
                            // server's message is shown.
                            no_data.setVisibility(View.GONE);
                            recycler_course_list.setVisibility(View.VISIBLE);
                            linear_Search.setVisibility(View.GONE);

                            String display_msg = error_obj.getString("DisplayMessage");
                            Toast.makeText(CourseCheckBoxCreateEventActivity.this, display_msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                    catch (Exception e)
                    {
                        // Errors are only logged, so a malformed reply leaves the screen empty
                        // with no message.
                        e.printStackTrace();
                    }
                }
            });
            // Posts the request to the course search service; the callback above handles the
            // reply.
            task.execute("https://school-portal.example/services/CommonData.asmx/GetCoursesListSearch");
        }

        done_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Guards the result: an empty selection keeps the screen open instead of returning
                // an empty course list.
                if (collection_course_list.size() == 0) {
                    Toast.makeText(CourseCheckBoxCreateEventActivity.this, "Select at least One Course", Toast.LENGTH_SHORT).show();
                } else {
                    // The selection is handed over through AppController, and RESULT_OK tells the
                    // caller to read it; the back button finishes without setResult, so the caller
                    // gets the default RESULT_CANCELED.
                    appController.setSelected_create_event_CourseId(collection_course_list);
                    appController.setSelected_create_event_CourseName(collection_course_name);
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
    }

}
