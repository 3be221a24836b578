/*
 * Lets the user pick employees for a help desk subject from the employee list of the course chosen
 * earlier, keeping the picks in the application-wide AppController so other screens can read them
 * after this one closes. On start, if AppController holds a course id, it posts the login entity
 * and branch ids, the course id and an empty search key to a web service. The first element of the
 * returned array is a status header and the rest are employee rows. Earlier picks are restored
 * into local id and name lists, and tapping a row toggles it and writes both lists back to
 * AppController. Typing in the search field posts again with the text as the key, and the Done
 * button closes the screen only once AppController holds at least one id.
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
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreateHelpDeskSubjectEmployeeCheckboxActivity extends AppCompatActivity {
    SharedPreferences sharedpreferences;
    RecyclerView recycler_employee_list;
    /**
     * Request parameters, rebuilt from scratch before each web service call so no key from an
     * earlier search lingers.
     */
    Map<String, String> params;
    /**
     * Rows currently shown; replaced wholesale by each successful load or search, and read by the
     * row click listener at tap time.
     */
    ArrayList<ManageEMployeeListPOJO> array_manage_employee;
    CreateHelpDeskEmployeeRecyclerAdapter createHelpDeskEmployeeRecyclerAdapter;
    String current_academicName, current_academicID;
    EditText edt_search_by_name;
    LinearLayout linear_Search;
    /**
     * Ids of the picked employees, kept beside collection_employee_name: each pick adds its id and
     * name together, and each unpick removes the first equal value from each list separately.
     * These same list objects are passed to the AppController setters on every tap.
     */
    ArrayList<String> collection_employee_id = new ArrayList<>();
    ArrayList<String> collection_employee_name = new ArrayList<>();
    TextView no_data;
    LinearLayout done_btn;
    AppController appController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_help_desk_subject_employee_checkbox);

        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");
        // Login entity and branch ids are read from this preference file; a missing key gives 0,
        // which is sent as "0".
        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController) getApplicationContext();
        Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");

        no_data = (TextView) findViewById(R.id.no_data);
        recycler_employee_list = (RecyclerView) findViewById(R.id.recycler_employee_list);
        done_btn = (LinearLayout) findViewById(R.id.done_btn);
        edt_search_by_name = (EditText) findViewById(R.id.edt_search_by_name);
        linear_Search = (LinearLayout) findViewById(R.id.linear_Search);

        edt_search_by_name.setTypeface(typeface);
        no_data.setTypeface(typeface);

        ImageView btn_back = (ImageView) findViewById(R.id.btn_back);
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

            // Runs after every edit, so each keystroke starts its own request with the field's
            // full current text as searchKey.
            @Override
            public void afterTextChanged(Editable s) {
                params = new HashMap<String, String>();
                // getInt falls back to 0 when login data is absent, and the value is sent as text.
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("courseId", appController.getCreateHelpDeskCourseSelectId());
                params.put("searchKey", edt_search_by_name.getText().toString());
                new PostCallWSTask(CreateHelpDeskSubjectEmployeeCheckboxActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject jsonCatSub = new JSONObject(jsonFromNet);
                            JSONArray jsonMainNode = jsonCatSub.getJSONArray("HelpDeskSubjectInformation");
                            // Index 0 is a status header, not an employee; rows begin at index 1,
                            // so an array of length 4 yields three employees.
                            JSONObject jsonChildNode = jsonMainNode.getJSONObject(0);

                            String strStatus = jsonChildNode.getString("StatusCode");
                            // The status is compared as the text "200"; any other value, or a
                            // missing key that throws, leads to the no-data path or the catch
                            // below.
                            if (strStatus.equals("200")) {
                                no_data.setVisibility(View.GONE);
                                recycler_employee_list.setVisibility(View.VISIBLE);
                                // A successful search shows the Done button; the initial load
                                // leaves its visibility as the layout set it.
                                done_btn.setVisibility(View.VISIBLE);

                                array_manage_employee = new ArrayList<>();

                                for (int i = 1; i < jsonMainNode.length(); i++) {
                                    jsonChildNode = jsonMainNode.getJSONObject(i);
                                    ManageEMployeeListPOJO manageEMployeeListPOJO = new ManageEMployeeListPOJO();
                                    manageEMployeeListPOJO.setEmployeeID(jsonChildNode.getString("EMPLOYEEID"));
                                    manageEMployeeListPOJO.setEmployeeName(jsonChildNode.getString("FULLNAME"));
                                    // Checks a row if its id is already among the local picks, so
                                    // picks survive filtering: with picks ["12"] and results 12
                                    // and 15, only 12 is checked.
                                    manageEMployeeListPOJO.setSelected(collection_employee_id.contains(jsonChildNode.getString("EMPLOYEEID")));
                                    array_manage_employee.add(manageEMployeeListPOJO);
                                }
                                // No click listener is added here; the one attached after the
                                // initial load keeps working because it reads
                                // array_manage_employee, which now points at the search results.
                                createHelpDeskEmployeeRecyclerAdapter = new CreateHelpDeskEmployeeRecyclerAdapter(CreateHelpDeskSubjectEmployeeCheckboxActivity.this, array_manage_employee);
                                recycler_employee_list.setLayoutManager(new LinearLayoutManager(CreateHelpDeskSubjectEmployeeCheckboxActivity.this, LinearLayoutManager.VERTICAL, false));
                                recycler_employee_list.setAdapter(createHelpDeskEmployeeRecyclerAdapter);
                            } else {
                                no_data.setVisibility(View.VISIBLE);
                                recycler_employee_list.setVisibility(View.GONE);
                                done_btn.setVisibility(View.GONE);
                                // The server's message comes from the same header element that
                                // carried the status.
                                String strMsg = jsonChildNode.getString("DisplayMessage");
                                Toast.makeText(CreateHelpDeskSubjectEmployeeCheckboxActivity.this, strMsg, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            // Any parse failure, such as an empty array or a missing key, is only
                            // printed, and the views keep their previous state.
                            e.printStackTrace();
                        }
                    }
                }).execute("https://erp-host.example/services/ManageHelpDeskSubjectService.asmx/GetEmployeeListByCourseId");
            }
        });

        // Without a chosen course no request is made; the search bar is hidden and the user is
        // told to select a course first.
        if (appController.getCreateHelpDeskCourseSelectId() != null) {
            params = new HashMap<String, String>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            params.put("courseId", appController.getCreateHelpDeskCourseSelectId());
            params.put("searchKey", "");
            new PostCallWSTask(CreateHelpDeskSubjectEmployeeCheckboxActivity.this, params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                    try {
                        JSONObject jsonCatSub = new JSONObject(jsonFromNet);
                        JSONArray jsonMainNode = jsonCatSub.getJSONArray("HelpDeskSubjectInformation");
                        JSONObject jsonChildNode = jsonMainNode.getJSONObject(0);

                        String strStatus = jsonChildNode.getString("StatusCode");
                        if (strStatus.equals("200")) {
                            no_data.setVisibility(View.GONE);
                            recycler_employee_list.setVisibility(View.VISIBLE);
                            linear_Search.setVisibility(View.VISIBLE);

                            array_manage_employee = new ArrayList<>();

                            for (int i = 1; i < jsonMainNode.length(); i++) {
                                jsonChildNode = jsonMainNode.getJSONObject(i);
                                ManageEMployeeListPOJO manageEMployeeListPOJO = new ManageEMployeeListPOJO();
                                manageEMployeeListPOJO.setEmployeeID(jsonChildNode.getString("EMPLOYEEID"));
                                manageEMployeeListPOJO.setEmployeeName(jsonChildNode.getString("FULLNAME"));
                                array_manage_employee.add(manageEMployeeListPOJO);
                            }

                            // Restores earlier picks by comparing every row with every stored id.
                            // Only ids present in this course's list are copied into the local
                            // lists, each paired with the name at the same index in
                            // AppController's name list. With stored ids ["3","7"] and rows 7 and
                            // 9, the local ids become ["7"]. AppController keeps the old lists
                            // until the next tap replaces them.
                            if (appController.getSelectedCreateHelpDeskEmployeeId() != null) {
                                if (appController.getSelectedCreateHelpDeskEmployeeId().size() != 0) {
                                    for (int p = 0; p < array_manage_employee.size(); p++) {
                                        for (int a = 0; a < appController.getSelectedCreateHelpDeskEmployeeId().size(); a++) {
                                            if (appController.getSelectedCreateHelpDeskEmployeeId().get(a).equals(array_manage_employee.get(p).getEmployeeID())) {
                                                // Names are taken by index, so this relies on
                                                // AppController's id and name lists staying aligned.
                                                collection_employee_id.add(appController.getSelectedCreateHelpDeskEmployeeId().get(a));
                                                collection_employee_name.add(appController.getSelectedCreateHelpDeskEmployeeName().get(a));
                                                array_manage_employee.get(p).setSelected(true);
                                            }
                                        }
                                    }
                                }
                            }

                            createHelpDeskEmployeeRecyclerAdapter = new CreateHelpDeskEmployeeRecyclerAdapter(CreateHelpDeskSubjectEmployeeCheckboxActivity.this, array_manage_employee);
                            recycler_employee_list.setLayoutManager(new LinearLayoutManager(CreateHelpDeskSubjectEmployeeCheckboxActivity.this, LinearLayoutManager.VERTICAL, false));
                            recycler_employee_list.setAdapter(createHelpDeskEmployeeRecyclerAdapter);
                            // Attached only once, on the initial successful load; a search or
                            // no-data response adds no further listener.
                            recycler_employee_list.addOnItemTouchListener(
                                    new RecyclerItemClickListener(CreateHelpDeskSubjectEmployeeCheckboxActivity.this, new RecyclerItemClickListener.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(View view, int position) throws JSONException {
                                            // Toggles the tapped row: a picked row is removed from
                                            // both local lists by value, an unpicked one is
                                            // appended to both. The lists are then pushed to
                                            // AppController either way, so the Done check sees the
                                            // latest picks.
                                            if (array_manage_employee.get(position).isSelected()) {
                                                collection_employee_id.remove(array_manage_employee.get(position).getEmployeeID());
                                                array_manage_employee.get(position).setSelected(false);
                                                collection_employee_name.remove(array_manage_employee.get(position).getEmployeeName());
                                                appController.setSelectedCreateHelpDeskEmployeeId(collection_employee_id);
                                                appController.setSelectedCreateHelpDeskEmployeeName(collection_employee_name);
                                                Log.e("Remove", String.valueOf(collection_employee_id));
                                            } else {
                                                collection_employee_id.add(array_manage_employee.get(position).getEmployeeID());
                                                array_manage_employee.get(position).setSelected(true);
                                                collection_employee_name.add(array_manage_employee.get(position).getEmployeeName());
                                                appController.setSelectedCreateHelpDeskEmployeeId(collection_employee_id);
                                                appController.setSelectedCreateHelpDeskEmployeeName(collection_employee_name);
                                                Log.e("Add", String.valueOf(collection_employee_id));
                                            }
                                            // Redraws the checkboxes by building a fresh adapter
                                            // and layout manager over the same row list instead of
                                            // notifying the existing adapter.
                                            createHelpDeskEmployeeRecyclerAdapter = new CreateHelpDeskEmployeeRecyclerAdapter(CreateHelpDeskSubjectEmployeeCheckboxActivity.this, array_manage_employee);
                                            recycler_employee_list.setLayoutManager(new LinearLayoutManager(CreateHelpDeskSubjectEmployeeCheckboxActivity.this, LinearLayoutManager.VERTICAL, false));
                                            recycler_employee_list.setAdapter(createHelpDeskEmployeeRecyclerAdapter);
                                        }
                                    })
                            );
                        } else {
                            // A failed status hides the list and the search bar; the Done button
                            // is not touched on this path.
                            no_data.setVisibility(View.VISIBLE);
                            recycler_employee_list.setVisibility(View.GONE);
                            linear_Search.setVisibility(View.GONE);
                            String strMsg = jsonChildNode.getString("DisplayMessage");
                            Toast.makeText(CreateHelpDeskSubjectEmployeeCheckboxActivity.this, strMsg, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).execute("https://erp-host.example/services/ManageHelpDeskSubjectService.asmx/GetEmployeeListByCourseId");
        } else {
            // Hiding the search bar keeps the user from sending searches with a null course id.
            linear_Search.setVisibility(View.GONE);
            Toast.makeText(CreateHelpDeskSubjectEmployeeCheckboxActivity.this, "First Select Course", Toast.LENGTH_SHORT).show();
        }

        done_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks AppController rather than the local lists: it is null when nothing was
                // ever set, and empty once every pick has been removed. In both cases the screen
                // stays open with a prompt.
                if (appController.getSelectedCreateHelpDeskEmployeeId() != null) {
                    if (appController.getSelectedCreateHelpDeskEmployeeId().size() == 0) {
                        Toast.makeText(CreateHelpDeskSubjectEmployeeCheckboxActivity.this, "Select at least One Employee", Toast.LENGTH_SHORT).show();
                    } else {
                        finish();
                    }
                } else {
                    Toast.makeText(CreateHelpDeskSubjectEmployeeCheckboxActivity.this, "Select at least One Employee", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
