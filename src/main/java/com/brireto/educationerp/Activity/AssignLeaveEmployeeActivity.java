/*
 * Shows the employees matching the leave-assignment course and department so the user can pick a
 * reporting employee. Course and department IDs come from the shared AppController, and entity and
 * branch IDs come from the "EducationERP" shared preferences. On open it loads the full list with
 * an empty search key, and each later edit of the search box reloads it with the typed text. Every
 * response is a LeaveReportInformation array that is turned into ReportingEmployeePOJO rows for
 * the list. Tapping a row stores that employee's ID and name back in AppController and closes the
 * screen, so the calling screen has to read them from there.
 */
package com.brireto.educationerp.Activity;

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

import com.brireto.educationerp.POJO.HR.LeaveManagement.ReportingEmployeePOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.HR.LeaveManagement.ReportingEmployeeAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AssignLeaveEmployeeActivity extends AppCompatActivity {

    LinearLayout linear_Search;
    EditText edt_search_by_name;
    TextView no_data;
    AppController appController;
    /**
     * Replaced with a new list on every successful response; the adapter is built from this same
     * list, so list positions match its indexes.
     */
    ArrayList<ReportingEmployeePOJO> array_reporting_employee;
    ReportingEmployeeAdapter reportingEmployeeAdapter;
    ListView listView_employee;
    SharedPreferences sharedpreferences;
    /**
     * Request parameters, rebuilt as a new map before each call rather than edited in place.
     */
    Map<String, String> params = null;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assign_leave_employee);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface typeface1 = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");

        // Login IDs are read with a default of 0, so a missing key is sent as "0" and not left
        // out.
        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP", MODE_PRIVATE);
        appController = (AppController) getApplicationContext();

        Typeface custom_font9 = Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");
        linear_Search = (LinearLayout) findViewById(R.id.linear_Search);
        edt_search_by_name = (EditText) findViewById(R.id.edt_search_by_name);
        no_data = (TextView) findViewById(R.id.no_data);

        edt_search_by_name.setTypeface(typeface);
        no_data.setTypeface(typeface);

        listView_employee = (ListView) findViewById(R.id.listView_employee);

        ImageView btn_back = (ImageView) findViewById(R.id.btn_back);
        // Closing here leaves the reporting ID and name in AppController as they were.
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Each text change starts its own request with the whole current text, so clearing the box
        // asks for the full list again, the same as the first load.
        edt_search_by_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A new map is built here so a request already sent keeps the map it was given.
                params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt((getString(R.string.key_login_entityid)), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt((getString(R.string.key_login_branchid)), 0)));
                params.put("courseId",appController.getLeave_Assign_CourseId());
                params.put("departmentId", appController.getLeave_Assign_DepartmentID());
                params.put("searchKey", edt_search_by_name.getText().toString());

                // The activity, the parameters and the service URL are passed in, and the response
                // text comes back to onRemoteCallComplete.
                new PostCallWSTask(AssignLeaveEmployeeActivity.this,params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject response =new JSONObject(jsonFromNet);
                            JSONArray array = response.getJSONArray("LeaveReportInformation");
                            // first element carries the status, the employees follow it
                            if(array.getJSONObject(0).getString("StatusCode").equals("200"))
                            {
                                no_data.setVisibility(View.GONE);
                                listView_employee.setVisibility(View.VISIBLE);
                                array_reporting_employee = new ArrayList<>();
                                // Starts at index 1 to skip the status element; for example, an
                                // array of 3 elements gives 2 employees, and an array holding only
                                // the status gives an empty but visible list.
                                for (int i = 1; i < array.length(); i++) {
                                    JSONObject value = array.getJSONObject(i);
                                    ReportingEmployeePOJO reportingEmployeePOJO = new ReportingEmployeePOJO();
                                    reportingEmployeePOJO.setEmployeeID(value.getString("EMPLOYEEID"));
                                    reportingEmployeePOJO.setEmployeeName(value.getString("FULLNAME"));
                                    array_reporting_employee.add(reportingEmployeePOJO);
                                }
                                // A fresh adapter replaces the old one, so rows from an earlier
                                // search are not kept.
                                reportingEmployeeAdapter = new ReportingEmployeeAdapter(AssignLeaveEmployeeActivity.this, array_reporting_employee);
                                listView_employee.setAdapter(reportingEmployeeAdapter);
                            }
                            else {
                                // Unlike a failed first load, a failed search leaves the search
                                // box visible so the user can type again.
                                no_data.setVisibility(View.VISIBLE);
                                listView_employee.setVisibility(View.GONE);
                                String display_msg = array.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getApplicationContext(),display_msg,Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://erp-server.example/services/ManageLeaveReportService.asmx/FillReportingEmployeeList");
            }
        });

        // Both course and department must already be set in AppController before this screen
        // opens; if either is null, no request is made and the search box is hidden.
        if(appController.getLeave_Assign_CourseId() == null || appController.getLeave_Assign_DepartmentID() == null)
        {
             linear_Search.setVisibility(View.GONE);
             Toast.makeText(getApplicationContext(),"Course & Department both Fields are Required",Toast.LENGTH_SHORT).show();
        }
        else
        {
            params = new HashMap<String, String>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt((getString(R.string.key_login_entityid)), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt((getString(R.string.key_login_branchid)), 0)));
            params.put("courseId",appController.getLeave_Assign_CourseId());
            params.put("departmentId", appController.getLeave_Assign_DepartmentID());
            // An empty search key asks for every employee in the course and department.
            params.put("searchKey","");

            new PostCallWSTask(AssignLeaveEmployeeActivity.this,params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                    try {
                        JSONObject response =new JSONObject(jsonFromNet);
                        JSONArray array = response.getJSONArray("LeaveReportInformation");
                        if(array.getJSONObject(0).getString("StatusCode").equals("200"))
                        {
                            no_data.setVisibility(View.GONE);
                            listView_employee.setVisibility(View.VISIBLE);
                            // The search box becomes visible only after a successful first load,
                            // so searching is only offered when there is a list to filter.
                            linear_Search.setVisibility(View.VISIBLE);
                            array_reporting_employee = new ArrayList<>();
                            for (int i = 1; i < array.length(); i++) {
                                JSONObject value = array.getJSONObject(i);
                                ReportingEmployeePOJO reportingEmployeePOJO = new ReportingEmployeePOJO();
                                reportingEmployeePOJO.setEmployeeID(value.getString("EMPLOYEEID"));
                                reportingEmployeePOJO.setEmployeeName(value.getString("FULLNAME"));
                                array_reporting_employee.add(reportingEmployeePOJO);
                            }
                            reportingEmployeeAdapter = new ReportingEmployeeAdapter(AssignLeaveEmployeeActivity.this, array_reporting_employee);
                            listView_employee.setAdapter(reportingEmployeeAdapter);
                        }
                        else {
                            no_data.setVisibility(View.VISIBLE);
                            listView_employee.setVisibility(View.GONE);
                            // A failed first load hides the search box as well as the list,
                            // leaving only the no-data message.
                            linear_Search.setVisibility(View.GONE);
                            String display_msg = array.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getApplicationContext(),display_msg,Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).execute("https://erp-server.example/services/ManageLeaveReportService.asmx/FillReportingEmployeeList");
        }

        // Registered once; it always reads the newest list, because each response replaces both
        // the list and the adapter.
        listView_employee.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes array_reporting_employee, which is the same list the
                // current adapter was built from.
                appController.setLeave_Assign_ReportingID(array_reporting_employee.get(position).getEmployeeID());
                appController.setLeave_Assign_ReportingName(array_reporting_employee.get(position).getEmployeeName());
                // Finishing returns to the previous screen, which picks up the chosen ID and name
                // from AppController.
                finish();
            }
        });
    }
}
