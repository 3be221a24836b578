/*
 * Shows the employees available for subject allocation and lets the user pick one. On creation it
 * posts entity and branch IDs from the "EducationERP" preferences, plus the academic year, batch
 * and section held in the shared AppController, to the GetAllEmployeeList service with an empty
 * search key. Each edit of the search box repeats that post with the typed text. Both response
 * handlers read the "SubjectAllocationInformation" array, whose first element carries the status,
 * and rebuild the list and its adapter from the remaining elements. Tapping a row writes that
 * employee's ID and name back into AppController and closes the screen.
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

import com.brireto.educationerp.POJO.Academics.CourseManagement.EmployeeListAlloPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Academics.CourseManagement.EmployeeListAllAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubjectAllocationEmployeeListActivity extends AppCompatActivity {
    AppController appController;
    SharedPreferences sharedpreferences;
    LinearLayout linear_search;
    String current_academicID, current_academicName;
    /**
     * Rebuilt as a new map before every request, so the initial load and each search never share
     * keys or values.
     */
    Map<String, String> params;
    /**
     * Replaced with a new list on each successful response; the item click listener indexes into
     * it by row position, so it has to be the same list the current adapter was built from.
     */
    ArrayList<EmployeeListAlloPOJO> array_employee_list;
    EmployeeListAllAdapter employeeListAllAdapter;
    ListView listView_employee_list;
    EditText edt_search_by_name;
    TextView no_data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject_allocation_employee_list);
        Typeface raleway_semibold = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface raleway_regular = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");
        // Login entity and branch IDs are read from this private store; a missing key is sent as
        // "0".
        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // Holds the cross-screen subject allocation selection: academic year, batch and section
        // are read from it, and the chosen employee is written back to it on tap.
        appController = (AppController) getApplicationContext();
        Typeface fontAwesome = Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");
        linear_search = findViewById(R.id.linear_search);
        edt_search_by_name = findViewById(R.id.edt_search_by_name);
        no_data = findViewById(R.id.no_data);
        listView_employee_list = findViewById(R.id.listView_employee_list);
        // Called before the listeners below are attached; the list only gets rows once a response
        // handler sets the adapter.
        getEmployeeList();
        edt_search_by_name.setTypeface(raleway_semibold);
        no_data.setTypeface(raleway_semibold);
        ImageView btn_back = findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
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
                // Every change of the text, including clearing it, starts a new request with the
                // same filter fields as the initial load plus the current text as searchKey;
                // unlike getEmployeeList, this path does not first check that a section ID is set.
                params = new HashMap<>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("academicyearId", appController.getSubjectAllocationAcademicId());
                params.put("batchId",appController.getSubjectAllocationBatchId());
                params.put("sectionId", appController.getSubjectAllocationSectionID());
                params.put("searchKey", edt_search_by_name.getText().toString());
                new PostCallWSTask(SubjectAllocationEmployeeListActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        // Any parse error, such as a missing key or an empty array when element 0
                        // is read, lands in the catch below and leaves the views as they were.
                        try {
                            // The body must be a JSON object whose SubjectAllocationInformation
                            // array has the status in element 0; on failure DisplayMessage is read
                            // from that same element.
                            JSONObject jsonObject1 = new JSONObject(jsonFromNet);
                            JSONArray jsonArray = jsonObject1.getJSONArray("SubjectAllocationInformation");
                            String StatusCode = jsonArray.getJSONObject(0).getString("StatusCode");
                            // Status is compared as a string, so only exactly "200" counts as
                            // success.
                            if (StatusCode.equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_employee_list.setVisibility(View.VISIBLE);
                                linear_search.setVisibility(View.VISIBLE);
                                array_employee_list = new ArrayList<>();
                                // the first element holds the status, data rows follow it
                                for (int i = 1; i < jsonArray.length(); i++) {
                                    // Example: an array of length 3 yields two rows, taken from
                                    // indices 1 and 2; a length of 1 with status 200 shows an
                                    // empty but visible list.
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    EmployeeListAlloPOJO employeeListAlloPOJO = new EmployeeListAlloPOJO();
                                    employeeListAlloPOJO.setEMployeeId(jsonObject.getString("EMPLOYEEID"));
                                    employeeListAlloPOJO.setEmployeeName(jsonObject.getString("FULLNAME"));
                                    array_employee_list.add(employeeListAlloPOJO);
                                }
                                // A new adapter is built for each response instead of updating the
                                // old one, so the ListView shows exactly the rows of the most
                                // recently handled response.
                                employeeListAllAdapter = new EmployeeListAllAdapter(SubjectAllocationEmployeeListActivity.this, array_employee_list);
                                listView_employee_list.setAdapter(employeeListAllAdapter);
                            } else {
                                // On any other status the server's DisplayMessage is toasted and
                                // the list is hidden; the search bar is left as it is here,
                                // whereas the failure branch of getEmployeeList also hides it.
                                no_data.setVisibility(View.VISIBLE);
                                listView_employee_list.setVisibility(View.GONE);
                                String DisplayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(SubjectAllocationEmployeeListActivity.this, DisplayMessage, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            // The stack trace is printed and nothing is shown to the user, so the
                            // list keeps its previous contents.
                            e.printStackTrace();
                        }
                    }
                }).execute("https://erp-services.example/services/ManageSubjectAllocationService.asmx/GetAllEmployeeList");
            }
        });
        listView_employee_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position maps straight into array_employee_list because the adapter was
                // built from that same list.
                appController.setSubjectAllocationEmployeeId(array_employee_list.get(position).getEMployeeId());
                appController.setSubjectAllocationEmployeeName(array_employee_list.get(position).getEmployeeName());
                // The selection stays in AppController after this screen finishes.
                finish();
            }
        });
    }

    /**
     * Loads the unfiltered list once, on creation. It sends the request only when AppController
     * has a section ID; otherwise it shows the search bar and a prompt to select a section,
     * without any request.
     */
    private void getEmployeeList() {
        if (appController.getSubjectAllocationSectionID() != null) {
            params = new HashMap<>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            params.put("academicyearId", appController.getSubjectAllocationAcademicId());
            params.put("batchId", appController.getSubjectAllocationBatchId());
            params.put("sectionId", appController.getSubjectAllocationSectionID());
            // The initial load sends an empty searchKey; the text watcher sends the typed text in
            // its place.
            params.put("searchKey", "");
            new PostCallWSTask(SubjectAllocationEmployeeListActivity.this, params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                    try {
                        JSONObject jsonObject1 = new JSONObject(jsonFromNet);
                        JSONArray jsonArray = jsonObject1.getJSONArray("SubjectAllocationInformation");
                        String StatusCode = jsonArray.getJSONObject(0).getString("StatusCode");
                        if (StatusCode.equals("200")) {
                            no_data.setVisibility(View.GONE);
                            listView_employee_list.setVisibility(View.VISIBLE);
                            linear_search.setVisibility(View.VISIBLE);
                            array_employee_list = new ArrayList<>();
                            // the first element holds the status, data rows follow it
                            for (int i = 1; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                EmployeeListAlloPOJO employeeListAlloPOJO = new EmployeeListAlloPOJO();
                                employeeListAlloPOJO.setEMployeeId(jsonObject.getString("EMPLOYEEID"));
                                employeeListAlloPOJO.setEmployeeName(jsonObject.getString("FULLNAME"));
                                array_employee_list.add(employeeListAlloPOJO);
                            }
                            employeeListAllAdapter = new EmployeeListAllAdapter(SubjectAllocationEmployeeListActivity.this, array_employee_list);
                            listView_employee_list.setAdapter(employeeListAllAdapter);
                        } else {
                            no_data.setVisibility(View.VISIBLE);
                            listView_employee_list.setVisibility(View.GONE);
                            // A failed initial load also hides the search bar, unlike the
                            // text-watcher path.
                            linear_search.setVisibility(View.GONE);
                            String DisplayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(SubjectAllocationEmployeeListActivity.this, DisplayMessage, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).execute("https://erp-services.example/services/ManageSubjectAllocationService.asmx/GetAllEmployeeList");
        } else {
            linear_search.setVisibility(View.VISIBLE);
            Toast.makeText(this, "Please Select Section", Toast.LENGTH_SHORT).show();
        }

    }
}
