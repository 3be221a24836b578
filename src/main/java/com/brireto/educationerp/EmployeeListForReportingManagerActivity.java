/*
 * Shows a searchable list of employees fetched from a leave-management web service and passes the
 * tapped employee back through the shared AppController object. onCreate loads the full list once
 * through getEmployeeNameSpinnerData with an empty search key. Each later edit of the search box
 * sends the same POST with the typed text as searchKey. Both responses are parsed the same way:
 * element 0 of the "LeaveReportInformation" array holds the status, and the later elements hold
 * employees. A "--Select Employee--" row is inserted at index 0 before the list is bound. Tapping
 * a row writes an id and name into AppController and finishes the activity.
 */
package com.brireto.educationerp;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.POJO.HR.LeaveManagement.ReportingEmployeeSpinnerPOJO;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.HR.LeaveManagement.ReportingEmployeeSpinnerAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EmployeeListForReportingManagerActivity extends AppCompatActivity {

    /**
     * Application-wide object that receives the selected employee's id and name when a row is
     * tapped.
     */
    AppController appController;
    SharedPreferences sharedpreferences;
    EditText edt_search_by_name;
    /**
     * Rebuilt from scratch before every request, so the initial load and each search never share
     * leftover keys.
     */
    Map<String, String> params;
    ListView listView_employee_list;
    TextView no_data;
    /**
     * Replaced as a whole on each "200" response, with the placeholder at index 0. ListView
     * positions therefore map one-to-one onto this list when a row is clicked.
     */
    ArrayList<ReportingEmployeeSpinnerPOJO> array_employee_list;
    ReportingEmployeeSpinnerAdapter reportingEmployeeSpinnerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employee_list_for_reporting_manager);

        // The cast succeeds only when the running application object is an AppController;
        // otherwise it throws ClassCastException.
        appController = (AppController) getApplicationContext();
        // The entity, branch and employee ids for every request are read from this "EducationERP"
        // preferences file. A missing int key becomes 0 and a missing employee id becomes an empty
        // string.
        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP", MODE_PRIVATE);

        edt_search_by_name = (EditText) findViewById(R.id.edt_search_by_name);


        Typeface typeFaceSemiBold = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface typeFaceRegular = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");

        no_data = (TextView) findViewById(R.id.no_data);

        listView_employee_list = (ListView) findViewById(R.id.listView_employee_list);


        // Fills the list before the user types anything, using an empty searchKey.
        getEmployeeNameSpinnerData();

        // reload the list filtered by the typed name on every change
        edt_search_by_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every change to the text, including deletions. Clearing the box sends
                // an empty searchKey, which is the same request as the initial load.
                params = new HashMap<String, String>();
                // getInt returns 0 for a missing key, so the server then receives the text "0".
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                // Reads the current box text rather than the Editable argument; both hold the same
                // content here.
                params.put("searchKey", edt_search_by_name.getText().toString());

                new PostCallWSTask(EmployeeListForReportingManagerActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            String JSONArrayString = "LeaveReportInformation";
                            JSONObject jsonObj = new JSONObject(jsonFromNet);
                            // getJSONArray throws when the key is absent; the catch below swallows
                            // that.
                            JSONArray jsonArrayObjet = jsonObj.getJSONArray(JSONArrayString);

                            // Element 0 is a status header, not an employee, so it is read
                            // separately from the loop.
                            JSONObject jsonObject1 = jsonArrayObjet.getJSONObject(0);
                            String StatusCode = jsonObject1.getString("StatusCode");
                            // The status is compared as a string, so any value other than exactly
                            // "200" takes the else branch.
                            if (StatusCode.equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_employee_list.setVisibility(View.VISIBLE);
                                array_employee_list = new ArrayList<ReportingEmployeeSpinnerPOJO>();
                                // Starts at 1 to skip the header. With an array of length 4,
                                // entries 1 to 3 become three employees; adding the placeholder
                                // then gives a list of size 4.
                                for (int i = 1; i < jsonArrayObjet.length(); i++) {
                                    JSONObject jsonObjectEmployeeList = jsonArrayObjet.getJSONObject(i);
                                    final ReportingEmployeeSpinnerPOJO pojo = new ReportingEmployeeSpinnerPOJO();
                                    pojo.setEmployeeId(jsonObjectEmployeeList.getString("EMPLOYEEID"));
                                    pojo.setEmployeeName(jsonObjectEmployeeList.getString("FULLNAME"));
                                    pojo.setReportingID(jsonObjectEmployeeList.getString("REPORTINGID"));
                                    pojo.setDepartmentId(jsonObjectEmployeeList.getString("DEPARTMENTID"));
                                    array_employee_list.add(pojo);
                                }
                                // The placeholder gets only a name. Its employee id is never set,
                                // which is why the click handler treats position 0 separately.
                                ReportingEmployeeSpinnerPOJO obj = new ReportingEmployeeSpinnerPOJO();
                                obj.setEmployeeName("--Select Employee--");
                                array_employee_list.add(0, obj);

                                // A new adapter is created for each response, so the previous
                                // results are dropped rather than merged.
                                reportingEmployeeSpinnerAdapter = new ReportingEmployeeSpinnerAdapter(EmployeeListForReportingManagerActivity.this, array_employee_list);
                                listView_employee_list.setAdapter(reportingEmployeeSpinnerAdapter);

                            } else {
                                // On a non-"200" status the list is hidden, and the server's
                                // DisplayMessage from the header is shown as a toast.
                                no_data.setVisibility(View.VISIBLE);
                                listView_employee_list.setVisibility(View.GONE);
                                JSONObject jsonObject = jsonArrayObjet.getJSONObject(0);
                                String MsgFromServer = jsonObject.getString("DisplayMessage");
                                Toast.makeText(getApplicationContext(), MsgFromServer, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            // A parse failure is only logged. The adapter is not replaced, so the
                            // previously bound rows stay in the ListView.
                            e.printStackTrace();
                        }


                    }
                }).execute("https://campus-erp.example/services/ManageLeaveApplicationService.asmx/FillEmployeeListByReportingEmployeeIdEmployeeLogin");
            }
        });

    }

    /**
     * Sends the unfiltered request and also registers the row-click handler that returns the
     * selection. Search requests reuse this handler because they only swap the adapter.
     */
    private void getEmployeeNameSpinnerData() {
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
        // An empty searchKey asks for every employee the service returns for this login.
        params.put("searchKey", "");

        new PostCallWSTask(EmployeeListForReportingManagerActivity.this, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    String JSONArrayString = "LeaveReportInformation";
                    JSONObject jsonObj = new JSONObject(jsonFromNet);
                    JSONArray jsonArrayObjet = jsonObj.getJSONArray(JSONArrayString);

                    JSONObject jsonObject1 = jsonArrayObjet.getJSONObject(0);
                    String StatusCode = jsonObject1.getString("StatusCode");
                    if (StatusCode.equals("200")) {
                        no_data.setVisibility(View.GONE);
                        listView_employee_list.setVisibility(View.VISIBLE);
                        array_employee_list = new ArrayList<ReportingEmployeeSpinnerPOJO>();
                        // Same layout as the search response: index 0 is the header, and indices 1
                        // onward are employee records with these four upper-case keys.
                        for (int i = 1; i < jsonArrayObjet.length(); i++) {
                            JSONObject jsonObjectEmployeeList = jsonArrayObjet.getJSONObject(i);
                            final ReportingEmployeeSpinnerPOJO pojo = new ReportingEmployeeSpinnerPOJO();
                            pojo.setEmployeeId(jsonObjectEmployeeList.getString("EMPLOYEEID"));
                            pojo.setEmployeeName(jsonObjectEmployeeList.getString("FULLNAME"));
                            pojo.setReportingID(jsonObjectEmployeeList.getString("REPORTINGID"));
                            pojo.setDepartmentId(jsonObjectEmployeeList.getString("DEPARTMENTID"));
                            array_employee_list.add(pojo);
                        }

                        // Inserted after the loop at index 0, which shifts every employee down by
                        // one. This keeps the list aligned with ListView positions.
                        ReportingEmployeeSpinnerPOJO obj = new ReportingEmployeeSpinnerPOJO();
                        obj.setEmployeeName("--Select Employee--");
                        array_employee_list.add(0, obj);

                        reportingEmployeeSpinnerAdapter = new ReportingEmployeeSpinnerAdapter(EmployeeListForReportingManagerActivity.this, array_employee_list);
                        listView_employee_list.setAdapter(reportingEmployeeSpinnerAdapter);

                    } else {
                        no_data.setVisibility(View.VISIBLE);
                        listView_employee_list.setVisibility(View.GONE);
                        JSONObject jsonObject = jsonArrayObjet.getJSONObject(0);
                        String MsgFromServer = jsonObject.getString("DisplayMessage");
                        Toast.makeText(getApplicationContext(), MsgFromServer, Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        }).execute("https://campus-erp.example/services/ManageLeaveApplicationService.asmx/FillEmployeeListByReportingEmployeeIdEmployeeLogin");

        // Reads array_employee_list when the click happens, so it always uses the list from the
        // most recent successful response.
        listView_employee_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions above 0 are real employees. Their id and name are copied into
                // AppController before the screen closes.
                if (position > 0) {
                    appController.setLeaveReporting_SubEmployeeSpinner_Id(array_employee_list.get(position).getEmployeeId());
                    appController.setLeaveReporting_SubEmployeeSpinner_Name(array_employee_list.get(position).getEmployeeName());
                    finish();

                } else if (position == 0) {
                    // Choosing the placeholder resets the selection to id "0" and the placeholder
                    // text instead of leaving an earlier choice in place.
                    appController.setLeaveReporting_SubEmployeeSpinner_Id("0");
                    appController.setLeaveReporting_SubEmployeeSpinner_Name("--Select Employee--");
                    finish();

                }
            }
        });


    }
}
