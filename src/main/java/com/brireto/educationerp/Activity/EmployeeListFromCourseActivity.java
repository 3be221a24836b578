/*
 * Lists the employees for the course id held in AppController and returns the one the user picks.
 * When that id is present, onCreate sends a first request with an empty search key. Without it,
 * onCreate hides the search bar and asks the user to select a course first. A text watcher resends
 * the request with the typed text after each edit. Every successful response rebuilds
 * array_employee_list and a new adapter over it, and a row tap copies that row's employee id and
 * full name into AppController before closing.
 */
package com.brireto.educationerp.Activity;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.POJO.Student.Examination.HallArrangementEmployeeListPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Student.Examination.HallArrangementEmployeeListAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EmployeeListFromCourseActivity extends AppCompatActivity {

    SharedPreferences sharedpreferences;
    AppController appController;

    EditText edt_search_by_name;
    TextView no_data;
    /**
     * Request parameters, replaced by a new map before each request so that a search does not
     * reuse values from an earlier call.
     */
    Map<String, String> params;

    /**
     * Employees from the latest successful response. It stays null until one arrives and is
     * indexed by the item click handler.
     */
    ArrayList<HallArrangementEmployeeListPOJO> array_employee_list;
    HallArrangementEmployeeListAdapter hallArrangementEmployeeListAdapter;
    ListView listView_employee;
    /**
     * Search box container, shown only after a successful first load and hidden when no course is
     * set or that load fails.
     */
    LinearLayout linear_search;

    String current_academicID,current_academicName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employee_list_from_course);

        Typeface font_semibold = Typeface.createFromAsset( getAssets(), "fonts/Raleway-SemiBold.ttf" );
        Typeface font_regular = Typeface.createFromAsset( getAssets(), "fonts/Raleway-Regular.ttf" );
        // The login entity and branch ids come from this file, and getInt returns 0 for a missing
        // key, which is then sent as "0".
        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP",MODE_PRIVATE);

        // AppController supplies the course id and receives the chosen employee.
        appController = (AppController) getApplicationContext();

        Typeface font = Typeface.createFromAsset( getAssets(), "fonts/fontawesome-webfont.ttf" );

        edt_search_by_name = (EditText) findViewById(R.id.edt_search_by_name);
        no_data = (TextView) findViewById(R.id.no_data);
        linear_search = (LinearLayout)findViewById(R.id.linear_search);
        listView_employee = (ListView) findViewById(R.id.listView_employee);

        edt_search_by_name.setTypeface(font_semibold);
        no_data.setTypeface(font_semibold);


        ImageView btn_back = (ImageView) findViewById(R.id.btn_back);

        // Back closes the screen without changing the stored employee.
        btn_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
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

            // Runs after each edit, including deletions, so every change sends a new request, and
            // the response handled last decides the list.
            @Override
            public void afterTextChanged(Editable s) {
                params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
                // The course id is read again at each search, so the value current in
                // AppController is the one sent.
                params.put("courseId", appController.getSuperviser_assign_courseId());
                params.put("searchKey", edt_search_by_name.getText().toString());

                new PostCallWSTask(EmployeeListFromCourseActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject json = new JSONObject(jsonFromNet);
                            // The employee rows arrive under this array key, with a status record
                            // first.
                            JSONArray jsonArray = json.getJSONArray("HallArrangementStudentInformation");
                            // Index 0 is a status record, and only the exact string "200" is
                            // treated as success.
                            if(jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_employee.setVisibility(View.VISIBLE);

                                array_employee_list = new ArrayList<HallArrangementEmployeeListPOJO>();
                                // The loop starts at 1 to skip the status record, so for example a
                                // three-element array gives two employees.
                                for (int i = 1; i < jsonArray.length(); i++) {
                                    JSONObject jsonObj = jsonArray.getJSONObject(i);
                                    HallArrangementEmployeeListPOJO pojo = new HallArrangementEmployeeListPOJO();
                                    pojo.setEmployeeID(jsonObj.getString("EMPLOYEEID"));
                                    pojo.setEmployeeFullName(jsonObj.getString("FULLNAME"));

                                    array_employee_list.add(pojo);
                                }

                                hallArrangementEmployeeListAdapter = new HallArrangementEmployeeListAdapter(EmployeeListFromCourseActivity.this, array_employee_list);
                                listView_employee.setAdapter(hallArrangementEmployeeListAdapter);
                            }  else {
                                no_data.setVisibility(View.VISIBLE);
                                listView_employee.setVisibility(View.GONE);
                                JSONObject jsonObj1 = jsonArray.getJSONObject(0);
                                String msg = jsonObj1.getString("DisplayMessage");
                                Toast.makeText(EmployeeListFromCourseActivity.this, msg, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }).execute("https://school-portal.example/services/ManageHallArrangementStudentListService.asmx/FillEmployeeList");
            }
        });


        // The first load runs only when a course has been chosen, because the request needs its
        // id.
        if(appController.getSuperviser_assign_courseId() != null) {

            params = new HashMap<String, String>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            params.put("courseId", appController.getSuperviser_assign_courseId());
            params.put("searchKey", "");

            // Writes the exact request values to the log for inspection.
            Log.e("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            Log.e("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            Log.e("courseId", appController.getSuperviser_assign_courseId());
            Log.e("searchKey", "");

            new PostCallWSTask(EmployeeListFromCourseActivity.this, params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                    try {
                        JSONObject json = new JSONObject(jsonFromNet);
                        JSONArray jsonArray = json.getJSONArray("HallArrangementStudentInformation");
                        // Same response shape as the search: status at index 0, employees from
                        // index 1.
                        if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                            no_data.setVisibility(View.GONE);
                            listView_employee.setVisibility(View.VISIBLE);
                            // A successful first load reveals the search bar.
                            linear_search.setVisibility(View.VISIBLE);

                            array_employee_list = new ArrayList<HallArrangementEmployeeListPOJO>();
                            for (int i = 1; i < jsonArray.length(); i++) {
                                JSONObject jsonObj = jsonArray.getJSONObject(i);
                                HallArrangementEmployeeListPOJO pojo = new HallArrangementEmployeeListPOJO();
                                pojo.setEmployeeID(jsonObj.getString("EMPLOYEEID"));
                                pojo.setEmployeeFullName(jsonObj.getString("FULLNAME"));

                                array_employee_list.add(pojo);
                            }

                            hallArrangementEmployeeListAdapter = new HallArrangementEmployeeListAdapter(EmployeeListFromCourseActivity.this, array_employee_list);
                            listView_employee.setAdapter(hallArrangementEmployeeListAdapter);
                        } else {
                            no_data.setVisibility(View.VISIBLE);
                            listView_employee.setVisibility(View.GONE);
                            // A failed first load hides the search bar as well as the list,
                            // leaving only the no-data text and the server's message.
                            linear_search.setVisibility(View.GONE);
                            JSONObject jsonObj1 = jsonArray.getJSONObject(0);
                            String msg = jsonObj1.getString("DisplayMessage");
                            Toast.makeText(EmployeeListFromCourseActivity.this, msg, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).execute("https://school-portal.example/services/ManageHallArrangementStudentListService.asmx/FillEmployeeList");
        } else {
            // With no course set, no request is sent, and the search bar is hidden so no search is
            // typed without a course id.
            linear_search.setVisibility(View.GONE);
            Toast.makeText(this, "First Select Course", Toast.LENGTH_SHORT).show();
        }


        listView_employee.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            // Position matches array_employee_list because the adapter shown was created from that
            // same list.
            public void onItemClick(AdapterView<?> av, View v, final int position, long id) {
                appController.setSupervisor_employeeID(array_employee_list.get(position).getEmployeeID());
                appController.setSupervisor_employeeName(array_employee_list.get(position).getEmployeeFullName());
                // Closing right after storing makes the stored id and name this screen's only
                // result.
                finish();
            }
        });
    }
}
