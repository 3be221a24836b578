/*
 * Lets the signed-in user tick one or more courses from a server list and keeps the picks in the
 * application-wide AppController, so they are still there after this screen closes. On start it
 * posts entity and branch IDs to get the active academic year. Only when that succeeds does it
 * post that year, with role, employee and parity, to get courses with an empty search key. Each
 * edit of the search box sends the same course query with the typed text and rebuilds the list.
 * Both course replies pre-tick rows whose IDs AppController already holds, and taps write the two
 * parallel ID and name lists back to it.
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

public class EditNoteEmployeeCheckBoxActivity extends AppCompatActivity {

    /**
     * Shown only when a search reply is not 200; the first course load keeps it hidden even on
     * failure.
     */
    TextView no_data;
    AppController appController;
    RecyclerView recycler_course_list;
    /**
     * Rows of the current reply, replaced as a whole on every course reply; tap positions index
     * into whichever list this field holds at tap time.
     */
    ArrayList<CourseMultiSelectPOJO> array_course_spinner;
    CourseMultiSelectAdapter courseMultiSelectAdapter;
    /**
     * Kept so the previous touch listener can be removed before a new one is added; otherwise each
     * reply would stack another listener, and one tap would toggle a row once per listener.
     */
    RecyclerView.OnItemTouchListener courseTouchListener;
    /**
     * Ticked course IDs, kept index-aligned with the names list below and handed to AppController
     * after every toggle; it starts empty for each new screen and is refilled from AppController's
     * stored picks.
     */
    ArrayList<String> collection_course_list = new ArrayList<>();
    /**
     * Names for the IDs above, at the same indexes; both lists must grow and shrink together.
     */
    ArrayList<String> collection_course_name = new ArrayList<>();
    /**
     * Hidden when a search finds nothing, so the user cannot confirm from an empty list.
     */
    LinearLayout done_btn;
    EditText edt_search_by_name;
    /**
     * Search row, made visible only after the first course load succeeds.
     */
    LinearLayout linear_Search;

    /**
     * Shared field reassigned with a fresh map before each request, so no request reuses another
     * request's keys.
     */
    Map<String, String> params;
    /**
     * Filled from the academic-year reply and null until it succeeds; the search watcher reads
     * whatever value it holds at that moment.
     */
    String current_academicID, current_academicName;
    /**
     * Private preferences file holding the login IDs; keys come from string resources, and missing
     * ints read as 0, the employee ID as an empty string.
     */
    SharedPreferences sharedpreferences;

    /**
     * Binds views, attaches the back, search and done handlers, and starts the academic-year
     * request whose reply starts the course request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_note_employee_check_box);

        // Set Fonts
        Typeface fonts1 = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");
        // Must be opened before any request, because every request reads its entity, branch and
        // role IDs from here.
        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP", MODE_PRIVATE);
        // The cast holds only if AppController is the app's Application class; any other class
        // makes this throw ClassCastException at start.
        appController = (AppController) getApplicationContext();
        Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");

        no_data = (TextView) findViewById(R.id.no_data);

        recycler_course_list = (RecyclerView) findViewById(R.id.recycler_course_list);
        done_btn = (LinearLayout) findViewById(R.id.done_btn);
        edt_search_by_name = (EditText) findViewById(R.id.edt_search_by_name);
        linear_Search = (LinearLayout) findViewById(R.id.linear_Search);

        TextView btn_title = (TextView) findViewById(R.id.btn_title);
        btn_title.setTypeface(fonts1);
        edt_search_by_name.setTypeface(fonts1);
        no_data.setTypeface(fonts1);

        ImageView btn_back = (ImageView) findViewById(R.id.btn_back);
        // Closes without any check; picks already written to AppController stay there.
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Only afterTextChanged acts, so every edit, including clearing the box, sends a new
        // course request.
        edt_search_by_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Same keys as the first course load, except searchKey, which comes from the box
                // at the moment of the edit.
                params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("academicId", current_academicID);
                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("parityType", appController.getLoginUserParity());
                params.put("searchKey", edt_search_by_name.getText().toString());

                // The reply body arrives as a string in onRemoteCallComplete, where the list is
                // rebuilt.
                PostCallWSTask courseListTask = new PostCallWSTask(EditNoteEmployeeCheckBoxActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String result) throws JSONException {

                        try {

                            // Reply shape: CoursesList element 0 is a status row whose StatusCode
                            // is compared as the text "200", and data rows follow it.
                            JSONObject jsonObject = new JSONObject(result);
                            JSONArray jsonArray2 = jsonObject.getJSONArray("CoursesList");
                            if (jsonArray2.getJSONObject(0).getString("StatusCode").equals("200")) {

                                // On success the list and the done button are shown again, undoing
                                // an earlier empty search.
                                no_data.setVisibility(View.GONE);
                                recycler_course_list.setVisibility(View.VISIBLE);
                                done_btn.setVisibility(View.VISIBLE);

                                array_course_spinner = new ArrayList<CourseMultiSelectPOJO>();
                                // Starts at 1 to skip the status row; an array of length 4 gives 3
                                // course rows.
                                for (int i = 1; i < jsonArray2.length(); i++) {

                                    JSONObject jsonObject1 = jsonArray2.getJSONObject(i);

                                    CourseMultiSelectPOJO input = new CourseMultiSelectPOJO();
                                    input.setCourseID(jsonObject1.getString("COURSEID"));
                                    input.setCourseName(jsonObject1.getString("COURSENAME"));
                                    array_course_spinner.add(input);
                                }

                                // Reapplies earlier picks from AppController. Each matching ID not
                                // already held, and its name at the same index j, are appended, so
                                // the ID and name lists in AppController must stay equal in length.
                                if (appController.getDefault_courseID() != null && appController.getDefault_courseID().size() != 0) {
                                    // Checks every row against every stored ID. Example: stored
                                    // IDs ["7","9"] and rows with IDs 9 and 12 tick row 9 only and
                                    // append "9" with its stored name.
                                    for (int i = 0; i < array_course_spinner.size(); i++) {
                                        for (int j = 0; j < appController.getDefault_courseID().size(); j++) {

                                            if (appController.getDefault_courseID().get(j).equals(array_course_spinner.get(i).getCourseID())) {
                                                // The contains check stops repeated searches from
                                                // appending the same pick again, while the row is
                                                // still ticked on each reload.
                                                if (!collection_course_list.contains(appController.getDefault_courseID().get(j))) {
                                                    collection_course_list.add(appController.getDefault_courseID().get(j));
                                                    collection_course_name.add(appController.getDefault_courseName().get(j));
                                                }
                                                array_course_spinner.get(i).setSelected(true);
                                            }
                                        }
                                    }
                                }

                                // A new adapter and layout manager are built for each reply, so
                                // the list shows only this reply's rows.
                                courseMultiSelectAdapter = new CourseMultiSelectAdapter(EditNoteEmployeeCheckBoxActivity.this, array_course_spinner);
                                recycler_course_list.setLayoutManager(new LinearLayoutManager(EditNoteEmployeeCheckBoxActivity.this, LinearLayoutManager.VERTICAL, false));
                                recycler_course_list.setAdapter(courseMultiSelectAdapter);

                                // Drops the listener from the previous reply before adding this
                                // one.
                                if (courseTouchListener != null) {
                                    recycler_course_list.removeOnItemTouchListener(courseTouchListener);
                                }
                                recycler_course_list.addOnItemTouchListener(courseTouchListener =
                                        new RecyclerItemClickListener(EditNoteEmployeeCheckBoxActivity.this, new RecyclerItemClickListener.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(View view, int position) throws JSONException {


                                                // Toggles the tapped row; a ticked row is unticked
                                                // and its ID and name removed, an unticked one is
                                                // ticked and appended.
                                                if (array_course_spinner.get(position).isSelected()) {

                                                    // ArrayList.remove(Object) takes out the first equal
                                                    // entry, and the ID and name are removed by value
                                                    // separately.
                                                    collection_course_list.remove(array_course_spinner.get(position).getCourseID());
                                                    collection_course_name.remove(array_course_spinner.get(position).getCourseName());
                                                    array_course_spinner.get(position).setSelected(false);

                                                    // Writing both lists back after each toggle keeps
                                                    // AppController current, so the done check and later
                                                    // screens see the latest picks.
                                                    appController.setDefault_courseID(collection_course_list);
                                                    appController.setDefault_courseName(collection_course_name);

                                                    Log.e("Emp_COurse_remove", String.valueOf(collection_course_list));

                                                } else {

                                                    collection_course_list.add(array_course_spinner.get(position).getCourseID());
                                                    collection_course_name.add(array_course_spinner.get(position).getCourseName());
                                                    array_course_spinner.get(position).setSelected(true);

                                                    appController.setDefault_courseID(collection_course_list);
                                                    appController.setDefault_courseName(collection_course_name);

                                                    Log.e("Emp_COurse_Add", String.valueOf(collection_course_list));
                                                }

                                                // Rebuilding the adapter redraws every row from the
                                                // updated selected flags.
                                                courseMultiSelectAdapter = new CourseMultiSelectAdapter(EditNoteEmployeeCheckBoxActivity.this, array_course_spinner);
                                                recycler_course_list.setLayoutManager(new LinearLayoutManager(EditNoteEmployeeCheckBoxActivity.this, LinearLayoutManager.VERTICAL, false));
                                                recycler_course_list.setAdapter(courseMultiSelectAdapter);

                                            }
                                        }));

                            } else {

                                // A non-200 search reply hides the list and the done button and
                                // shows the empty-state text.
                                no_data.setVisibility(View.VISIBLE);
                                recycler_course_list.setVisibility(View.GONE);
                                done_btn.setVisibility(View.GONE);

                                // The server's DisplayMessage from the status row is shown as a
                                // toast.
                                String empty_msg = jsonArray2.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(EditNoteEmployeeCheckBoxActivity.this, empty_msg, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            // Any parse error, including an empty array or a missing key, is only
                            // printed, and the views keep whatever state they had.
                            e.printStackTrace();
                        }

                    }
                });
                // The search uses the same endpoint as the first load, differing only in
                // searchKey.
                courseListTask.execute("https://erp-host.example/services/CommonData.asmx/GetCoursesListSearch");

            }
        });

        // API_1 - get Current_ AcademicID
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));

        PostCallWSTask academicYearListTask = new PostCallWSTask(EditNoteEmployeeCheckBoxActivity.this, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String result) throws JSONException {

                try {

                    JSONObject jsonObject = new JSONObject(result);
                    // Element 0 is the status row; element 1 is read as the current year, so any
                    // rows after it are ignored.
                    JSONArray jsonArray = jsonObject.getJSONArray("ManageJobInformation");
                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {

                        // AcademicId
                        current_academicID = jsonArray.getJSONObject(1).getString("ACADEMICID");
                        current_academicName = jsonArray.getJSONObject(1).getString("ACADEMICNAME");

                        // API_2 - get Course List
                        params = new HashMap<String, String>();
                        // Built inside the academic-year reply, so the course request starts only
                        // once academicId is known.
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("academicId", current_academicID);
                        params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                        params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                        params.put("parityType", appController.getLoginUserParity());
                        // Empty search key for the first, unfiltered load; the watcher later fills
                        // this key from the box.
                        params.put("searchKey", "");

                        PostCallWSTask courseListTask = new PostCallWSTask(EditNoteEmployeeCheckBoxActivity.this, params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String result) throws JSONException {

                                try {

                                    JSONObject jsonObject = new JSONObject(result);
                                    JSONArray jsonArray2 = jsonObject.getJSONArray("CoursesList");
                                    // Success reveals the search row, which the search watcher
                                    // needs to be useful.
                                    if (jsonArray2.getJSONObject(0).getString("StatusCode").equals("200")) {

                                        no_data.setVisibility(View.GONE);
                                        recycler_course_list.setVisibility(View.VISIBLE);
                                        linear_Search.setVisibility(View.VISIBLE);

                                        array_course_spinner = new ArrayList<CourseMultiSelectPOJO>();
                                        for (int i = 1; i < jsonArray2.length(); i++) {

                                            JSONObject jsonObject1 = jsonArray2.getJSONObject(i);

                                            CourseMultiSelectPOJO input = new CourseMultiSelectPOJO();
                                            input.setCourseID(jsonObject1.getString("COURSEID"));
                                            input.setCourseName(jsonObject1.getString("COURSENAME"));
                                            array_course_spinner.add(input);


                                        }

                                        // Same reapply step as the search reply, run against the
                                        // first course load.
                                        if (appController.getDefault_courseID() != null && appController.getDefault_courseID().size() != 0) {
                                            for (int i = 0; i < array_course_spinner.size(); i++) {
                                                for (int j = 0; j < appController.getDefault_courseID().size(); j++) {

                                                    // The stored ID is trimmed for the comparison, but
                                                    // the untrimmed value is what the contains check
                                                    // tests and what is appended.
                                                    if (appController.getDefault_courseID().get(j).trim().equals(array_course_spinner.get(i).getCourseID())) {
                                                        if (!collection_course_list.contains(appController.getDefault_courseID().get(j))) {
                                                            collection_course_list.add(appController.getDefault_courseID().get(j));
                                                            collection_course_name.add(appController.getDefault_courseName().get(j));
                                                        }
                                                        array_course_spinner.get(i).setSelected(true);
                                                    }
                                                }
                                            }
                                        }

                                        courseMultiSelectAdapter = new CourseMultiSelectAdapter(EditNoteEmployeeCheckBoxActivity.this, array_course_spinner);
                                        recycler_course_list.setLayoutManager(new LinearLayoutManager(EditNoteEmployeeCheckBoxActivity.this, LinearLayoutManager.VERTICAL, false));
                                        recycler_course_list.setAdapter(courseMultiSelectAdapter);

                                        // Removes any listener a search reply may already have
                                        // attached.
                                        if (courseTouchListener != null) {
                                            recycler_course_list.removeOnItemTouchListener(courseTouchListener);
                                        }
                                        recycler_course_list.addOnItemTouchListener(courseTouchListener =
                                                new RecyclerItemClickListener(EditNoteEmployeeCheckBoxActivity.this, new RecyclerItemClickListener.OnItemClickListener() {
                                                    @Override
                                                    public void onItemClick(View view, int position) throws JSONException {


                                                        // Same toggle as in the search reply: the lists and
                                                        // AppController are updated, then the adapter is
                                                        // rebuilt.
                                                        if (array_course_spinner.get(position).isSelected()) {

                                                            collection_course_list.remove(array_course_spinner.get(position).getCourseID());
                                                            collection_course_name.remove(array_course_spinner.get(position).getCourseName());
                                                            array_course_spinner.get(position).setSelected(false);

                                                            // Pushes both lists to AppController so the done
                                                            // check reads the new state.
                                                            appController.setDefault_courseID(collection_course_list);
                                                            appController.setDefault_courseName(collection_course_name);

                                                            Log.e("Emp_COurse_remove", String.valueOf(collection_course_list));

                                                        } else {

                                                            collection_course_list.add(array_course_spinner.get(position).getCourseID());
                                                            collection_course_name.add(array_course_spinner.get(position).getCourseName());
                                                            array_course_spinner.get(position).setSelected(true);

                                                            appController.setDefault_courseID(collection_course_list);
                                                            appController.setDefault_courseName(collection_course_name);

                                                            Log.e("Emp_COurse_Add", String.valueOf(collection_course_list));
                                                        }

                                                        // A fresh adapter redraws the ticks after the
                                                        // toggle.
                                                        courseMultiSelectAdapter = new CourseMultiSelectAdapter(EditNoteEmployeeCheckBoxActivity.this, array_course_spinner);
                                                        recycler_course_list.setLayoutManager(new LinearLayoutManager(EditNoteEmployeeCheckBoxActivity.this, LinearLayoutManager.VERTICAL, false));
                                                        recycler_course_list.setAdapter(courseMultiSelectAdapter);

                                                    }
                                                }));

                                    } else {

                                        // Failure on the first load hides the search row but
                                        // leaves the list visible and the empty-state text hidden,
                                        // unlike a failed search.
                                        no_data.setVisibility(View.GONE);
                                        recycler_course_list.setVisibility(View.VISIBLE);
                                        linear_Search.setVisibility(View.GONE);

                                        // Status-row message shown as a toast.
                                        String empty_msg = jsonArray2.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(EditNoteEmployeeCheckBoxActivity.this, empty_msg, Toast.LENGTH_SHORT).show();
                                    }

                                } catch (Exception e) {
                                    // Any error is printed; the screen stays as laid out.
                                    e.printStackTrace();
                                }

                            }
                        });
                        courseListTask.execute("https://erp-host.example/services/CommonData.asmx/GetCoursesListSearch");

                    } else {
                        // A non-200 academic-year reply shows the server message, and no course
                        // request is sent.
                        String empty_msg = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(EditNoteEmployeeCheckBoxActivity.this, empty_msg, Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        // Starts the chain; both the watcher and done listener are attached around it and act only
        // on user input.
        academicYearListTask.execute("https://erp-host.example/services/ManageJobsService.asmx/GetActiveAcademicYearList");

        // Registered after the requests start; replies arrive later through their callbacks.
        done_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A null list and an empty list both block closing with a toast. Picks stored by
                // an earlier screen count, so done can close even if nothing was tapped here.
                if (appController.getDefault_courseID() != null) {
                    if (appController.getDefault_courseID().size() == 0) {
                        Toast.makeText(EditNoteEmployeeCheckBoxActivity.this, "Select at least One Course", Toast.LENGTH_SHORT).show();
                    } else {
                        // Closes with the picks left in AppController; nothing is returned through
                        // an Intent.
                        finish();
                    }
                } else {
                    Toast.makeText(EditNoteEmployeeCheckBoxActivity.this, "Select at least One Course", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }
}
