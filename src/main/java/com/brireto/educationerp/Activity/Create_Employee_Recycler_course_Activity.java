/*
 * Builds the course list through getCourseList, called on open with an empty key and after every
 * search box edit. Each call replaces array_course_spinner and its adapter. Picks are tracked in
 * collection_course_list and collection_course_name rather than in the rows, so they survive
 * searches and are restored onto each new result by id. Nothing reaches AppController until Done,
 * which requires at least one pick, stores both lists and closes with RESULT_OK. The back button
 * closes without setting a result and leaves AppController unchanged.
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

/**
 * Multi-select course picker of the create event screen. Ticked course ids and names are kept in
 * two parallel lists; Done hands them to AppController, where the event screen reads them in
 * onResume.
 */
public class Create_Employee_Recycler_course_Activity extends AppCompatActivity {
    RecyclerView recycler_course_list;
    TextView no_data;
    EditText edt_search_by_name;
    LinearLayout done_btn, linear_Search;
    ArrayList<CourseMultiSelectPOJO> array_course_spinner;
    CourseMultiSelectAdapter courseMultiSelectAdapter;
    SharedPreferences sharedpreferences;
    AppController appController;
    Map<String, String> params;
    /**
     * Both lists start empty on each open. Courses chosen on an earlier visit are not pre-ticked,
     * and Done replaces AppController's lists with only this visit's picks.
     */
    ArrayList<String> collection_course_list = new ArrayList<>();
    ArrayList<String> collection_course_name = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_check_box_create_event);

        Typeface raleway_semi_bold = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP", MODE_PRIVATE);
        appController = (AppController) getApplicationContext();

        no_data = findViewById(R.id.no_data);
        recycler_course_list = findViewById(R.id.recycler_course_list);
        done_btn = findViewById(R.id.done_btn);
        edt_search_by_name = findViewById(R.id.edt_search_by_name);
        linear_Search = findViewById(R.id.linear_Search);
        edt_search_by_name.setTypeface(raleway_semi_bold);
        no_data.setTypeface(raleway_semi_bold);
        TextView btn_title = findViewById(R.id.btn_title);
        btn_title.setTypeface(raleway_semi_bold);

        ImageView btn_back = findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        recycler_course_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // One tap listener for the whole screen; it reads array_course_spinner at tap time, so it
        // also serves the lists a search brings.
        recycler_course_list.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) throws JSONException {
                if (array_course_spinner.get(position).isSelected()) {
                    // Removal is by value, taking the first equal entry from each list; adds and
                    // removes always happen in pairs.
                    collection_course_list.remove(array_course_spinner.get(position).getCourseID());
                    collection_course_name.remove(array_course_spinner.get(position).getCourseName());
                    array_course_spinner.get(position).setSelected(false);
                } else {
                    collection_course_list.add(array_course_spinner.get(position).getCourseID());
                    collection_course_name.add(array_course_spinner.get(position).getCourseName());
                    array_course_spinner.get(position).setSelected(true);
                }
                // Only the tapped row is rebound.
                courseMultiSelectAdapter.notifyItemChanged(position);
            }
        }));

        edt_search_by_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every text change, including clearing the box, sends a request with the full
                // current text.
                getCourseList(edt_search_by_name.getText().toString());
            }
        });

        getCourseList("");

        done_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks the local list, so Done is refused until something is ticked during this
                // visit.
                if (collection_course_list.size() == 0) {
                    Toast.makeText(Create_Employee_Recycler_course_Activity.this, "Select at least One Course", Toast.LENGTH_SHORT).show();
                } else {
                    appController.setSelected_create_event_CourseId(collection_course_list);
                    appController.setSelected_create_event_CourseName(collection_course_name);
                    // A caller that started this screen for a result sees RESULT_OK only from this
                    // path; back leaves Android's default RESULT_CANCELED.
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
    }

    /**
     * Loads the courses of the academic year picked on the event screen; courses ticked before a
     * search stay ticked in its results.
     */
    private void getCourseList(String searchKey) {
        // Role and employee ids from the login and the parity type from AppController go with
        // every request; getInt defaults to 0 and getString to an empty string when a key is
        // absent.
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("academicId", appController.getCreateEventAcademicId());
        params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
        params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
        params.put("parityType", appController.getLoginUserParity());
        params.put("searchKey", searchKey);
        new PostCallWSTask(Create_Employee_Recycler_course_Activity.this, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONArray r_response = new JSONObject(jsonFromNet).getJSONArray("CoursesList");
                    JSONObject error_obj = r_response.getJSONObject(0);
                    if (error_obj.getString("StatusCode").equals("200")) {
                        no_data.setVisibility(View.GONE);
                        recycler_course_list.setVisibility(View.VISIBLE);
                        linear_Search.setVisibility(View.VISIBLE);
                        done_btn.setVisibility(View.VISIBLE);
                        array_course_spinner = new ArrayList<>();
                        // Index 0 is the status record, so courses start at index 1; a 200
                        // response with no rows shows an empty list.
                        for (int i = 1; i < r_response.length(); i++) {
                            JSONObject object = r_response.getJSONObject(i);
                            CourseMultiSelectPOJO courseMultiSelectPOJO = new CourseMultiSelectPOJO();
                            courseMultiSelectPOJO.setCourseID(object.getString("COURSEID"));
                            courseMultiSelectPOJO.setCourseName(object.getString("COURSENAME"));
                            courseMultiSelectPOJO.setSelected(collection_course_list.contains(object.getString("COURSEID")));
                            array_course_spinner.add(courseMultiSelectPOJO);
                        }
                        courseMultiSelectAdapter = new CourseMultiSelectAdapter(Create_Employee_Recycler_course_Activity.this, array_course_spinner);
                        recycler_course_list.setAdapter(courseMultiSelectAdapter);
                    } else {
                        // On a non-200 status the search bar stays visible but Done is hidden, and
                        // the previous list object is kept though not shown.
                        no_data.setVisibility(View.VISIBLE);
                        recycler_course_list.setVisibility(View.GONE);
                        done_btn.setVisibility(View.GONE);
                        Toast.makeText(Create_Employee_Recycler_course_Activity.this, error_obj.getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Parse errors are only logged; the screen keeps its previous state.
                    e.printStackTrace();
                }
            }
        }).execute("https://school-portal.example/services/CommonData.asmx/GetCoursesListSearch");
    }
}
