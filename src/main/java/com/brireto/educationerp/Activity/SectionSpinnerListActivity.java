/*
 * Shows the sections of the batch already held in AppController, lets the user narrow them with a
 * search box, and stores the tapped section's ID and name back into AppController before closing.
 * onCreate first posts a request for the active academic year. When that succeeds and a batch ID
 * is set, it chains a section-list request with an empty search key. Each later edit of the search
 * box resends the same request with the typed text. Every response is read the same way: element 0
 * of the named array holds StatusCode and DisplayMessage, and the rest are data rows.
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

public class SectionSpinnerListActivity extends AppCompatActivity {
    TextView no_data;
    ListView listView_section_list;
    SharedPreferences sharedpreferences;
    Map<String, String> params;
    AppController appController;
    LinearLayout linear_search;

    StudentCertiSectionSpinnerAdapter studentCertiSectionSpinnerAdapter;
    /**
     * Replaced with a new list on every successful section load; the item click listener indexes
     * into it by list position, so it must stay in step with the adapter currently set on the
     * list.
     */
    ArrayList<StudentCertiSectionSpinnerPOJO> array_Section_Spinner;
    /**
     * Set from the first data row of the academic year response; null until that callback
     * succeeds, and the search watcher sends whatever value it holds when the user types.
     */
    String current_academicID,current_academicName;
    EditText edt_search_by_name;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_section_spinner_list);

        Typeface raleway_semibold = Typeface.createFromAsset(getAssets(),"fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getAssets(),"fonts/Raleway-Regular.ttf");
        // Login values (entity, branch, role, employee) are read from this store for every
        // request; missing int keys fall back to 0 and the employee ID to an empty string.
        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // The application object carries the chosen batch and parity into this screen and receives
        // the chosen section back out of it.
        appController = (AppController) getApplicationContext();
        Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");

        linear_search = (LinearLayout) findViewById(R.id.linear_search);
        edt_search_by_name = (EditText)findViewById(R.id.edt_search_by_name);
        no_data = (TextView) findViewById(R.id.no_data);
        listView_section_list = (ListView) findViewById(R.id.listView_section_list);

        edt_search_by_name.setTypeface(raleway_semibold);
        no_data.setTypeface(raleway_semibold);

        // The toolbar title comes from a stored label; an absent key gives an empty title.
        String name = String.valueOf(sharedpreferences.getString(getString(R.string.DYNAMICLABEL), ""));

        TextView textView_Employee = (TextView) findViewById(R.id.txt_toolbar);
        textView_Employee.setText(name);

        ImageView btn_back = (ImageView)findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back closes without writing a section, so whatever section AppController held
                // before stays in place.
                finish();
            }
        });

        /* level2 SectionList API */
        edt_search_by_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            // Runs after every edit, so each keystroke posts a fresh request; each successful
            // response rebuilds the list from scratch.
            @Override
            public void afterTextChanged(Editable editable) {
                // Parity defaults to "N" when empty so parityType is never sent blank; the initial
                // load applies the same guard.
                if (appController.getLoginUserParity().equals("")) {
                    appController.setLoginUserParity("N");
                }
                params = new HashMap<>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("academicId", current_academicID);
                params.put("batchId", appController.getEmployee_ClassNoteBatchId());
                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                params.put("parityType", appController.getLoginUserParity());
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                // An empty box sends an empty key, the same as the initial full-list request.
                params.put("searchKey", edt_search_by_name.getText().toString());
                // PostCallWSTask posts these params to the URL given to execute and passes the raw
                // response string to onRemoteCallComplete.
                new PostCallWSTask(SectionSpinnerListActivity.this, params, new GetJSONListener() {

                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject jsonObj = new JSONObject(jsonFromNet);
                            JSONArray jArray = jsonObj.getJSONArray("GetSectionList");

                            // Element 0 is the status record, not a section, so the status is
                            // checked before any rows are read.
                            JSONObject jObjectStatusCode = jArray.getJSONObject(0);
                            String statusCode = jObjectStatusCode.getString("StatusCode");

                            if (statusCode.equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_section_list.setVisibility(View.VISIBLE);
                                array_Section_Spinner = new ArrayList<>();
                                // Starts at 1 to skip the status record; for example, an array of
                                // length 4 yields three sections from indices 1 to 3.
                                for (int i = 1; i < jArray.length(); i++) {
                                    JSONObject jObject = jArray.getJSONObject(i);
                                    StudentCertiSectionSpinnerPOJO sectionSpinnerPOJO = new StudentCertiSectionSpinnerPOJO();
                                    sectionSpinnerPOJO.setSectionId(jObject.getString("SECTIONID"));
                                    sectionSpinnerPOJO.setSectionName(jObject.getString("SECTIONNAME"));
                                    array_Section_Spinner.add(sectionSpinnerPOJO);
                                }

                                studentCertiSectionSpinnerAdapter = new StudentCertiSectionSpinnerAdapter(SectionSpinnerListActivity.this, array_Section_Spinner);
                                listView_section_list.setAdapter(studentCertiSectionSpinnerAdapter);

                            } else {
                                // Unlike the initial load, a failed search leaves the search bar
                                // visible so the user can change the query.
                                no_data.setVisibility(View.VISIBLE);
                                listView_section_list.setVisibility(View.GONE);
                                String statusMsg = jArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(SectionSpinnerListActivity.this,statusMsg,Toast.LENGTH_SHORT).show();

                            }

                        } catch (Exception e) {
                            // Any parse failure, such as a missing key or a non-JSON body, is only
                            // printed, and the list keeps its previous contents.
                            e.printStackTrace();
                        }
                    }
                }).execute("https://erp-service.example/services/CommonData.asmx/GetSectionList");

            }
        });

/* level1 active academic year API to get active academic ID */
        params = new HashMap<>();
        // Only entity and branch are needed to find the active academic year; the section requests
        // depend on its result.
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        new PostCallWSTask(SectionSpinnerListActivity.this, params, new GetJSONListener() {

            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject jsonObj = new JSONObject(jsonFromNet);
                    JSONArray jArray = jsonObj.getJSONArray("ManageJobInformation");

                    JSONObject jObjectStatusCode = jArray.getJSONObject(0);
                    String statusCode = jObjectStatusCode.getString("StatusCode");

                    if (statusCode.equals("200")) {
                        // Only row 1 is read, so the first data row is taken as the active year
                        // and any further rows are ignored.
                        current_academicID = jArray.getJSONObject(1).getString("ACADEMICID");
                        current_academicName = jArray.getJSONObject(1).getString("ACADEMICNAME");

                        // The batch ID must already be set in AppController; without it no section
                        // request is made and the user is asked to pick a batch.
                        if (appController.getEmployee_ClassNoteBatchId() != null) {
                        if (appController.getLoginUserParity().equals("")) {
                            appController.setLoginUserParity("N");
                        }
                        params = new HashMap<>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("academicId", current_academicID);
                        params.put("batchId", appController.getEmployee_ClassNoteBatchId());
                        params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                        params.put("parityType", appController.getLoginUserParity());
                        params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                        // An empty key requests the unfiltered section list for the first display.
                        params.put("searchKey", "");
                        new PostCallWSTask(SectionSpinnerListActivity.this, params, new GetJSONListener() {

                        @Override
                        public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                            try {
                                JSONObject jsonObj = new JSONObject(jsonFromNet);
                                JSONArray jArray = jsonObj.getJSONArray("GetSectionList");

                                JSONObject jObjectStatusCode = jArray.getJSONObject(0);
                                String statusCode = jObjectStatusCode.getString("StatusCode");

                                if (statusCode.equals("200")) {
                                    no_data.setVisibility(View.GONE);
                                    listView_section_list.setVisibility(View.VISIBLE);
                                    // The search bar appears only after a successful initial load,
                                    // so it is never offered for an empty result.
                                    linear_search.setVisibility(View.VISIBLE);
                                    array_Section_Spinner = new ArrayList<>();
                                    for (int i = 1; i < jArray.length(); i++) {
                                        JSONObject jObject = jArray.getJSONObject(i);
                                        StudentCertiSectionSpinnerPOJO sectionSpinnerPOJO = new StudentCertiSectionSpinnerPOJO();
                                        sectionSpinnerPOJO.setSectionId(jObject.getString("SECTIONID"));
                                        sectionSpinnerPOJO.setSectionName(jObject.getString("SECTIONNAME"));
                                        array_Section_Spinner.add(sectionSpinnerPOJO);
                                    }

                                    studentCertiSectionSpinnerAdapter = new StudentCertiSectionSpinnerAdapter(SectionSpinnerListActivity.this, array_Section_Spinner);
                                    listView_section_list.setAdapter(studentCertiSectionSpinnerAdapter);

                                } else {
                                    no_data.setVisibility(View.VISIBLE);
                                    listView_section_list.setVisibility(View.GONE);
                                    // On a failed initial load the search bar is hidden along with
                                    // the list, leaving only the no-data text.
                                    linear_search.setVisibility(View.GONE);
                                    String statusMsg = jArray.getJSONObject(0).getString("DisplayMessage");
                                    Toast.makeText(SectionSpinnerListActivity.this,statusMsg,Toast.LENGTH_SHORT).show();

                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        }).execute("https://erp-service.example/services/CommonData.asmx/GetSectionList");
                        }
                        else {
                            Toast.makeText(SectionSpinnerListActivity.this, "Please Select Batch", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // When the academic year lookup fails, no section request is sent and the
                        // server's message is shown.
                        String statusMsg = jArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(SectionSpinnerListActivity.this.getApplicationContext(), statusMsg, Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-service.example/services/ManageJobsService.asmx/GetActiveAcademicYearList");


        listView_section_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes array_Section_Spinner, which is the same list the current
                // adapter was built from.
                appController.setEmployee_ClassNoteSectionId(array_Section_Spinner.get(position).getSectionId());
                appController.setEmployee_CLassNoteSectionName(array_Section_Spinner.get(position).getSectionName());
                // No result Intent is set; the caller is expected to read the chosen section from
                // AppController.
                finish();
            }
        });
    }
}
