/*
 * Lets the user choose which employees belong to a help desk subject being edited. It reads the
 * course ID and the previously assigned employees from AppController, then posts a request to a
 * web service for that course's employee list and checks the rows already assigned. Each tap
 * toggles a row and writes both selection lists back to AppController. Typing in the search box
 * sends the request again with the text as a filter and rebuilds the list, keeping the collected
 * selection. The Done button closes the screen only when AppController holds at least one employee
 * ID.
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

import com.brireto.educationerp.POJO.HR.EmployeeMAnagement.ManageEMployeeListPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Communication.HelpDesk.CreateHelpDeskEmployeeRecyclerAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;
import com.brireto.educationerp.helpers.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EditHelpDeskSubjectEmployeeCheckboxActivity extends AppCompatActivity {
    SharedPreferences sharedpreferences;
    AppController appController;
    EditText edt_search_by_name;
    /**
     * Request body for the web service call; rebuilt before each request, so each call gets its
     * own map.
     */
    Map<String, String> params;
    RecyclerView recycler_employee_list;
    /**
     * Rows currently shown. The tap handler indexes this field by adapter position, so it must be
     * the same list the current adapter was built from.
     */
    ArrayList<ManageEMployeeListPOJO> array_manage_employee;
    CreateHelpDeskEmployeeRecyclerAdapter createHelpDeskEmployeeRecyclerAdapter;
    LinearLayout linear_Search, done_btn;
    String current_academicID, current_academicName;
    TextView no_data;
    /**
     * Selected employee IDs, always stored trimmed. The tap handler adds to and removes from this
     * list, and hands it to AppController after every tap.
     */
    ArrayList<String> collection_employee_id = new ArrayList<String>();
    /**
     * Selected employee names, kept next to the IDs only by the order of add and remove calls.
     */
    ArrayList<String> collection_employee_name = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_help_desk_subject_employee_checkbox);
        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");
        // Entity and branch IDs for each request are read from this preferences file.
        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // Application-wide store holding the chosen course, the previously assigned employee IDs
        // and names, and the edited selection.
        appController = (AppController) getApplicationContext();
        Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");
        no_data = (TextView) findViewById(R.id.no_data);
        recycler_employee_list = (RecyclerView) findViewById(R.id.recycler_employee_list);
        done_btn = (LinearLayout) findViewById(R.id.done_btn);
        edt_search_by_name = (EditText) findViewById(R.id.edt_search_by_name);
        edt_search_by_name.setTypeface(tf);
        no_data.setTypeface(tf);

        //======================= set Font *=*=*=*=*=*=*=*=*=*=*=*=*=*=*=*=*=*=*=*=*==
        TextView btn_title = (TextView) findViewById(R.id.btn_title);
        btn_title.setTypeface(tf);
        //======================= Back Button =*=*=*=*=*=*=*=*=*=*=*=*=*=*=*=*=*=*=*=*=*=

        ImageView btn_back = (ImageView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //    search Edt text Listener

        edt_search_by_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                params = new HashMap<String, String>();
                // A missing key yields 0, which is sent as the string "0".
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                // The course ID is read again on every change. When it is null, the search box is
                // hidden at the end of onCreate, so typing normally only happens once a course is
                // chosen.
                params.put("courseId", appController.getCreateHelpDeskCourseSelectId());
                params.put("searchKey", edt_search_by_name.getText().toString());
                // Each text change starts its own request; nothing here cancels an earlier one.
                PostCallWSTask postCallWSTask = new PostCallWSTask(EditHelpDeskSubjectEmployeeCheckboxActivity.this,params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String result) throws JSONException {
                        try {

                            JSONObject response = new JSONObject(result);
                            JSONArray jsonArray = response.getJSONArray("HelpDeskSubjectInformation");
                            // Element 0 of the array carries only the status and message; employee
                            // rows begin at index 1.
                            JSONObject jobStaus = jsonArray.getJSONObject(0);
                            String StatusCode = jobStaus.getString("StatusCode");


                            // The status is compared as a string, so a numeric 200 in the JSON
                            // would still pass through getString.
                            if (StatusCode.equals("200")) {
                                no_data.setVisibility(View.GONE);
                                recycler_employee_list.setVisibility(View.VISIBLE);
                                done_btn.setVisibility(View.VISIBLE);
                                // A fresh list and adapter replace the previous ones on every
                                // keystroke; rows whose ID is already collected are marked
                                // selected again. The click listener attached during onCreate still
                                // indexes array_manage_employee, which now points at this new
                                // list.
                                array_manage_employee = new ArrayList<ManageEMployeeListPOJO>();


                                // With a status-only array of length 1 the loop runs zero times,
                                // giving an empty list with the recycler still visible.
                                for (int i = 1; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    ManageEMployeeListPOJO manageEMployeeListPOJO = new ManageEMployeeListPOJO();
                                    manageEMployeeListPOJO.setEmployeeID(jsonObject.getString("EMPLOYEEID"));
                                    manageEMployeeListPOJO.setEmployeeName(jsonObject.getString("FULLNAME"));
                                    // The server ID is trimmed before the lookup because collected
                                    // IDs are stored trimmed. For example, a row " 12" is shown as
                                    // selected when "12" was collected, while the row keeps " 12".
                                    manageEMployeeListPOJO.setSelected(collection_employee_id.contains(jsonObject.getString("EMPLOYEEID").trim()));
                                    array_manage_employee.add(manageEMployeeListPOJO);

                                }
                                createHelpDeskEmployeeRecyclerAdapter = new CreateHelpDeskEmployeeRecyclerAdapter(EditHelpDeskSubjectEmployeeCheckboxActivity.this, array_manage_employee);
                                recycler_employee_list.setLayoutManager(new LinearLayoutManager(EditHelpDeskSubjectEmployeeCheckboxActivity.this, LinearLayoutManager.VERTICAL, false));
                                recycler_employee_list.setAdapter(createHelpDeskEmployeeRecyclerAdapter);


                            } else {
                                // Unlike a failed first load, this branch leaves the search box
                                // visible so the user can change the text and try again.
                                no_data.setVisibility(View.VISIBLE);
                                recycler_employee_list.setVisibility(View.GONE);
                                done_btn.setVisibility(View.GONE);

                                String DisplayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(EditHelpDeskSubjectEmployeeCheckboxActivity.this, DisplayMessage, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }


                });

                postCallWSTask.execute("https://school-portal.example/services/ManageHelpDeskSubjectService.asmx/GetEmployeeListByCourseId");

            }
        });

        // The list can only be loaded for a chosen course; without one, no request is sent.
        if (appController.getCreateHelpDeskCourseSelectId() != null) {

            // Employee List
            params = new HashMap<String, String>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
            params.put("courseId", appController.getCreateHelpDeskCourseSelectId());
            // An empty search key asks for the course's full employee list.
            params.put("searchKey", "");


            PostCallWSTask postCallWSTask = new PostCallWSTask(EditHelpDeskSubjectEmployeeCheckboxActivity.this, params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String result) throws JSONException {
                    try {
                        JSONObject response = new JSONObject(result);
                        JSONArray jsonArray = response.getJSONArray("HelpDeskSubjectInformation");
                        JSONObject jobStaus = jsonArray.getJSONObject(0);
                        String StatusCode = jobStaus.getString("StatusCode");

                        if (StatusCode.equals("200")) {
                            no_data.setVisibility(View.GONE);
                            recycler_employee_list.setVisibility(View.VISIBLE);
                            done_btn.setVisibility(View.VISIBLE);
                            array_manage_employee = new ArrayList<ManageEMployeeListPOJO>();


                            // Rows are built unselected here and marked in the pass below, unlike
                            // the search path, which marks them while parsing.
                            for (int i = 1; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                ManageEMployeeListPOJO manageEMployeeListPOJO = new ManageEMployeeListPOJO();
                                manageEMployeeListPOJO.setEmployeeID(jsonObject.getString("EMPLOYEEID"));
                                manageEMployeeListPOJO.setEmployeeName(jsonObject.getString("FULLNAME"));
                                array_manage_employee.add(manageEMployeeListPOJO);
                            }
                            // Pre-select employees already assigned to this subject
                            if(appController.getEditHelpDeskEmployeeId()!=null) {
                                for (int k = 0; k < array_manage_employee.size(); k++) {
                                    for (int j = 0; j < appController.getEditHelpDeskEmployeeId().size(); j++) {
                                        if (appController.getEditHelpDeskEmployeeId().get(j).equals(array_manage_employee.get(k).getEmployeeID())) {
                                            collection_employee_id.add(appController.getEditHelpDeskEmployeeId().get(j).trim());
                                            array_manage_employee.get(k).setSelected(true);
                                        }
                                    }
                                }
                            }
                            if (appController.getSelected_EmployeeNameEditHelpDesk()!= null) {
                                // The stored names are split on commas with surrounding whitespace
                                // dropped, e.g. "Ann , Bob" gives [Ann, Bob]. Each name is then
                                // added as its own entry.
                                List<String> col_sem2 = Arrays.asList(appController.getSelected_EmployeeNameEditHelpDesk().trim().split("\\s*,\\s*"));
                                // Names are appended as they stand, without being matched against
                                // the loaded rows, so names of employees missing from this
                                // course's list stay in the collection.
                                collection_employee_name.addAll(col_sem2);

                            }


                            // The adapter gets the same list the tap handler indexes, so adapter
                            // positions map straight onto array_manage_employee.
                            createHelpDeskEmployeeRecyclerAdapter = new CreateHelpDeskEmployeeRecyclerAdapter(EditHelpDeskSubjectEmployeeCheckboxActivity.this, array_manage_employee);
                            recycler_employee_list.setLayoutManager(new LinearLayoutManager(EditHelpDeskSubjectEmployeeCheckboxActivity.this, LinearLayoutManager.VERTICAL, false));
                            recycler_employee_list.setAdapter(createHelpDeskEmployeeRecyclerAdapter);


                            // The tap handler is attached only here, once, after the first load
                            // succeeds. If that load fails, taps are never handled, even after a
                            // later search succeeds.
                            recycler_employee_list.addOnItemTouchListener(new RecyclerItemClickListener(EditHelpDeskSubjectEmployeeCheckboxActivity.this,new RecyclerItemClickListener.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) throws JSONException {
                                    // The row's own flag decides the direction of the toggle, so
                                    // the flag and the ID collection must stay in step.
                                    if (array_manage_employee.get(position).isSelected()) {

                                        // ArrayList.remove(Object) drops the first equal entry, so
                                        // the trimmed ID must match the form it was added in.
                                        collection_employee_id.remove(array_manage_employee.get(position).getEmployeeID().trim());
                                        array_manage_employee.get(position).setSelected(false);
                                        // Names are removed by value in the same way, so a tapped
                                        // name drops its first equal entry in the collection.
                                        collection_employee_name.remove(array_manage_employee.get(position).getEmployeeName().trim());
                                        Log.e("Remove", String.valueOf(collection_employee_id));
                                        // Both collections are written back after every tap, so
                                        // AppController holds the current selection when Done or
                                        // the calling screen reads it.
                                        appController.setEditHelpDeskEmployeeId(collection_employee_id);
                                        appController.setEditHelpDeskEmployeeName(collection_employee_name);
                                        Log.e("REmoveee ", appController.getEditHelpDeskEmployeeName() + " ** " + appController.getEditHelpDeskEmployeeName().size());
                                    } else {

                                        // Adding appends without a duplicate check; the row flag
                                        // is what prevents a second add for the same row.
                                        collection_employee_id.add(array_manage_employee.get(position).getEmployeeID().trim());
                                        array_manage_employee.get(position).setSelected(true);
                                        collection_employee_name.add(array_manage_employee.get(position).getEmployeeName().trim());

                                        Log.e("Add", String.valueOf(collection_employee_id));
                                        appController.setEditHelpDeskEmployeeId(collection_employee_id);
                                        appController.setEditHelpDeskEmployeeName(collection_employee_name);


                                    }
                                }
                            }));

                        } else {
                            no_data.setVisibility(View.VISIBLE);
                            recycler_employee_list.setVisibility(View.GONE);
                            // A failed first load also hides the search box, leaving only the
                            // message and the back button.
                            edt_search_by_name.setVisibility(View.GONE);
                            done_btn.setVisibility(View.GONE);

                            // The message comes from the same status element 0 that held the
                            // failing code.
                            String DisplayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(EditHelpDeskSubjectEmployeeCheckboxActivity.this, DisplayMessage, Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            });

            postCallWSTask.execute("https://school-portal.example/services/ManageHelpDeskSubjectService.asmx/GetEmployeeListByCourseId");
        } else {
            // Only the search box is hidden here; the Done listener below is still attached, so
            // Done shows its toast if AppController holds no IDs.
            edt_search_by_name.setVisibility(View.GONE);

            Toast.makeText(EditHelpDeskSubjectEmployeeCheckboxActivity.this, "First Select Course", Toast.LENGTH_SHORT).show();

        }
        // ============== Done button click  ==========================================
        done_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Done reads the IDs from AppController, not from the local list. Before any tap,
                // that is whatever AppController held on entry, such as the previously assigned
                // IDs.
                if (appController.getEditHelpDeskEmployeeId() != null) {


                    // An empty list blocks closing. This happens when the user has untapped every
                    // selected row, because each tap writes the list back.
                    if (appController.getEditHelpDeskEmployeeId().size() == 0) {
                        Toast.makeText(EditHelpDeskSubjectEmployeeCheckboxActivity.this, "Select at least One Employee", Toast.LENGTH_SHORT).show();
                    } else {
                        // Finishing returns to the previous screen; the selection stays in
                        // AppController for that screen to read.
                        finish();
                    }
                } else {
                    Toast.makeText(EditHelpDeskSubjectEmployeeCheckboxActivity.this, "Select at least One Employee", Toast.LENGTH_SHORT).show();

                }
            }
        });


    }
}
