/*
 * Lists the sections of the chosen batch for subject allocation and lets the user pick one. On
 * creation it sets the toolbar title from the DYNAMICLABEL preference. When AppController holds a
 * batch ID, it posts entity, branch, role and employee IDs from the "EducationERP" preferences,
 * plus the academic year, batch and login parity, to the GetSectionList service with an empty
 * search key, and each edit of the search box repeats the post with the typed text. Both handlers
 * read the "GetSectionList" array, whose first element carries the status, and rebuild the list
 * from the remaining elements. Tapping a row stores the section ID and name in AppController, and
 * that section ID is the value SubjectAllocationEmployeeListActivity checks before loading
 * employees.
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

import com.brireto.educationerp.POJO.Document.Certificate.StudentCertiSectionSpinnerPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Document.Certificate.StudentCertiSectionSpinnerAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubjectAllocationSectionListActivity extends AppCompatActivity {
    AppController appController;
    SharedPreferences sharedpreferences;
    LinearLayout linear_search;
    String current_academicID, current_academicName;
    /**
     * Rebuilt as a new map before every request, so the initial load and each search send
     * independent parameter sets.
     */
    Map<String, String> params;
    /**
     * Replaced with a new list on every successful response; row taps index into it by position,
     * matching the adapter built from the same list.
     */
    ArrayList<StudentCertiSectionSpinnerPOJO> array_Section_Spinner;
    StudentCertiSectionSpinnerAdapter studentCertiSectionSpinnerAdapter;
    ListView listView_section_list;
    EditText edt_search_by_name;
    TextView no_data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject_allocation_section_list);
        Typeface raleway_semibold = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface raleway_regular = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");
        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController) getApplicationContext();
        Typeface fontAwesome = Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");
        linear_search = findViewById(R.id.linear_search);
        edt_search_by_name = findViewById(R.id.edt_search_by_name);
        no_data = findViewById(R.id.no_data);
        listView_section_list = findViewById(R.id.listView_section_list);
        edt_search_by_name.setTypeface(raleway_semibold);
        no_data.setTypeface(raleway_semibold);
        // If the label was never stored, the default "" leaves the toolbar text empty.
        String DYNAMICLABEL = String.valueOf(sharedpreferences.getString(getString(R.string.DYNAMICLABEL), ""));
        TextView txt_toolbar = findViewById(R.id.txt_toolbar);
        txt_toolbar.setText(DYNAMICLABEL);
        ImageView btn_back = findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Runs the first load before the text and click listeners are attached; results only
        // appear once the response handler sets the adapter.
        getSectionSpinnerData();
        edt_search_by_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty parity is replaced with "N" inside AppController itself, so the value
                // stays set there beyond this one request.
                if (appController.getLoginUserParity().equals("")) {
                    appController.setLoginUserParity("N");
                }
                // Fresh map with the same fields as the initial load, except that searchKey
                // carries the current text; this path does not check that a batch ID is set.
                params = new HashMap<>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("academicId", appController.getSubjectAllocationAcademicId());
                params.put("batchId", appController.getSubjectAllocationBatchId());
                // A role ID missing from preferences is sent as "0", while a missing employee ID
                // is sent as an empty string.
                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                params.put("parityType", appController.getLoginUserParity());
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("searchKey", edt_search_by_name.getText().toString());
                new PostCallWSTask(SubjectAllocationSectionListActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject jsonObject1 = new JSONObject(jsonFromNet);
                            JSONArray jsonArray = jsonObject1.getJSONArray("GetSectionList");
                            String StatusCode = jsonArray.getJSONObject(0).getString("StatusCode");
                            // Only the exact string "200" counts as success; any other status
                            // hides the list and toasts the server's DisplayMessage from element
                            // 0.
                            if (StatusCode.equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_section_list.setVisibility(View.VISIBLE);
                                array_Section_Spinner = new ArrayList<>();
                                // the first element holds the status, data rows follow it
                                for (int i = 1; i < jsonArray.length(); i++) {
                                    // Example: a response array of length 4 produces three
                                    // sections, taken from indices 1 to 3; a length of 1 with
                                    // status 200 shows an empty list.
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    StudentCertiSectionSpinnerPOJO studentCertiSectionSpinnerPOJO = new StudentCertiSectionSpinnerPOJO();
                                    studentCertiSectionSpinnerPOJO.setSectionId(jsonObject.getString("SECTIONID"));
                                    studentCertiSectionSpinnerPOJO.setSectionName(jsonObject.getString("SECTIONNAME"));
                                    array_Section_Spinner.add(studentCertiSectionSpinnerPOJO);
                                }
                                studentCertiSectionSpinnerAdapter = new StudentCertiSectionSpinnerAdapter(SubjectAllocationSectionListActivity.this, array_Section_Spinner);
                                listView_section_list.setAdapter(studentCertiSectionSpinnerAdapter);
                            } else {
                                // On a failed search the search bar stays visible, unlike the
                                // failure path of getSectionSpinnerData, which hides it.
                                no_data.setVisibility(View.VISIBLE);
                                listView_section_list.setVisibility(View.GONE);
                                String DisplayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(SubjectAllocationSectionListActivity.this, DisplayMessage, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            // A malformed body, a missing key or an empty array throws into this
                            // catch; the stack trace is printed, and the list keeps its previous
                            // contents and visibility.
                            e.printStackTrace();
                        }
                    }
                }).execute("https://erp-services.example/services/CommonData.asmx/GetSectionList");
            }
        });
        listView_section_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Storing the section here lets the employee list screen pass its non-null section
                // check and request employees for this section.
                appController.setSubjectAllocationSectionID(array_Section_Spinner.get(position).getSectionId());
                appController.setSubjectAllocationSectionNAme(array_Section_Spinner.get(position).getSectionName());
                // The choice stays in AppController after this screen finishes.
                finish();
            }
        });
    }

    /**
     * Loads the full section list once, on creation, and only when AppController has a batch ID;
     * otherwise it hides the search bar and shows a prompt to select a batch, without sending a
     * request.
     */
    private void getSectionSpinnerData() {
        if (appController.getSubjectAllocationBatchId() != null) {
            // Same default as in the text watcher: an empty parity becomes "N" in AppController
            // before it is put into the parameters.
            if (appController.getLoginUserParity().equals("")) {
                appController.setLoginUserParity("N");
            }
            params = new HashMap<>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            params.put("academicId", appController.getSubjectAllocationAcademicId());
            params.put("batchId", appController.getSubjectAllocationBatchId());
            params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
            params.put("parityType", appController.getLoginUserParity());
            params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
            // The initial load sends an empty searchKey; the text watcher sends the typed text
            // instead.
            params.put("searchKey", "");
            new PostCallWSTask(SubjectAllocationSectionListActivity.this, params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                    try {
                        JSONObject jsonObject1 = new JSONObject(jsonFromNet);
                        JSONArray jsonArray = jsonObject1.getJSONArray("GetSectionList");
                        String StatusCode = jsonArray.getJSONObject(0).getString("StatusCode");
                        if (StatusCode.equals("200")) {
                            no_data.setVisibility(View.GONE);
                            listView_section_list.setVisibility(View.VISIBLE);
                            // Success reveals the search bar; the failure branch below and the
                            // missing-batch branch both hide it.
                            linear_search.setVisibility(View.VISIBLE);
                            array_Section_Spinner = new ArrayList<>();
                            // the first element holds the status, data rows follow it
                            for (int i = 1; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                StudentCertiSectionSpinnerPOJO studentCertiSectionSpinnerPOJO = new StudentCertiSectionSpinnerPOJO();
                                studentCertiSectionSpinnerPOJO.setSectionId(jsonObject.getString("SECTIONID"));
                                studentCertiSectionSpinnerPOJO.setSectionName(jsonObject.getString("SECTIONNAME"));
                                array_Section_Spinner.add(studentCertiSectionSpinnerPOJO);
                            }
                            studentCertiSectionSpinnerAdapter = new StudentCertiSectionSpinnerAdapter(SubjectAllocationSectionListActivity.this, array_Section_Spinner);
                            listView_section_list.setAdapter(studentCertiSectionSpinnerAdapter);
                        } else {
                            // A failed initial load hides the list and the search bar and shows
                            // no_data, leaving the user only the server's DisplayMessage toast.
                            no_data.setVisibility(View.VISIBLE);
                            listView_section_list.setVisibility(View.GONE);
                            linear_search.setVisibility(View.GONE);
                            String DisplayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(SubjectAllocationSectionListActivity.this, DisplayMessage, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).execute("https://erp-services.example/services/CommonData.asmx/GetSectionList");
        } else {
            linear_search.setVisibility(View.GONE);
            Toast.makeText(this, "Please Select Batch", Toast.LENGTH_SHORT).show();
        }

    }
}
