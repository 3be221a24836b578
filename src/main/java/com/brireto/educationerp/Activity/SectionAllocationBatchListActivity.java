/*
 * Lets the user pick a batch for section allocation, using the course already stored on the shared
 * AppController as the filter. onCreate binds the views and loads the full list once through
 * getBatchListData with an empty search key. After every edit to the search box it posts the same
 * request again with the typed text. Both response handlers read a "BatchList" array: the first
 * element carries StatusCode and DisplayMessage, and each later element is a batch. They rebuild
 * array_batch_spinner and the list adapter from that array. Tapping a row writes the chosen batch
 * ID and name back to AppController and closes the screen, so the calling screen reads the choice
 * from there.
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

import com.brireto.educationerp.POJO.Document.Certificate.StudentCertiBatchSpinnerPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Document.Certificate.StudentCertiBAtchSpinnerAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SectionAllocationBatchListActivity extends AppCompatActivity {

    /**
     * Application-wide object cast from the application context; it supplies the academic year,
     * course and parity chosen earlier and receives the selected batch.
     */
    AppController appController;
    SharedPreferences sharedpreferences;
    /**
     * Request body for the web call; a fresh map is built before each request, so no keys carry
     * over between calls.
     */
    Map<String, String> params;

    //Spinner
    StudentCertiBAtchSpinnerAdapter studentCertiBAtchSpinnerAdapter;


    //---Global
    String current_academicID, current_academicName;

    /**
     * Batches from the latest successful response, in list order; null until the first success.
     * Row clicks index into it by position, so it must be the same list the current adapter was
     * built from.
     */
    ArrayList<StudentCertiBatchSpinnerPOJO> array_batch_spinner;

    /**
     * Container of the search box; only the initial load changes its visibility.
     */
    LinearLayout linear_search;
    EditText edt_search_by_name;
    TextView no_data;
    ListView listView_batch_list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_section_allocation_batch_list);

        Typeface font_1 = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface font_2 = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");
        // Login values (entity, branch, role, employee) come from this private preferences file; a
        // missing int is sent as "0" and a missing employee ID as an empty string.
        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController) getApplicationContext();

        Typeface font_awsome_5 = Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");

        linear_search = (LinearLayout) findViewById(R.id.linear_search);
        edt_search_by_name = (EditText) findViewById(R.id.edt_search_by_name);
        no_data = (TextView) findViewById(R.id.no_data);
        listView_batch_list = (ListView) findViewById(R.id.listView_batch_list);

        edt_search_by_name.setTypeface(font_1);
        no_data.setTypeface(font_1);

        ImageView btn_back = (ImageView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Starts the unfiltered load; the result arrives later through the listener, which fills
        // the list or shows the no-data view.
        getBatchListData();

        edt_search_by_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Without a stored course no request is sent at all, so typing does nothing and,
                // unlike the initial load, shows no message.
                if (appController.getSectionAllocationCourseID() != null) {
                    params = new HashMap<>();
                    params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                    params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                    params.put("academicId", appController.getSectionAllocationAcademicId());
                    params.put("courseId", appController.getSectionAllocationCourseID());
                    params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                    params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                    params.put("parityType", appController.getLoginUserParity());
                    // A request goes out for every edit, including clearing the box; an empty key
                    // asks for the same unfiltered list as the initial load.
                    params.put("searchKey", edt_search_by_name.getText().toString());
                    new PostCallWSTask(SectionAllocationBatchListActivity.this, params, new GetJSONListener() {
                        @Override
                        public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                            try {
                                JSONObject jsonObjectCode = new JSONObject(jsonFromNet);
                                JSONArray jsonArray = jsonObjectCode.getJSONArray("BatchList");
                                // Element 0 is the status header rather than a batch, and its
                                // StatusCode decides which branch runs.
                                JSONObject jsonObject_ = jsonArray.getJSONObject(0);
                                String statusCode = jsonObject_.getString("StatusCode");
                                // The status is compared as the string "200", so a numeric JSON
                                // value reaches this branch only if getString renders it as
                                // exactly "200".
                                if (statusCode.equals("200")) {
                                    no_data.setVisibility(View.GONE);
                                    listView_batch_list.setVisibility(View.VISIBLE);
                                    array_batch_spinner = new ArrayList<>();
                                    // Starts at 1 to skip the header; for example, an array of
                                    // length 4 yields three batches at list positions 0, 1 and 2.
                                    for (int ii = 1; ii < jsonArray.length(); ii++) {
                                        JSONObject e = jsonArray.getJSONObject(ii);
                                        StudentCertiBatchSpinnerPOJO certiBatchSpinnerPOJO = new StudentCertiBatchSpinnerPOJO();
                                        certiBatchSpinnerPOJO.setBatchID(e.getString("BATCHID"));
                                        certiBatchSpinnerPOJO.setBatchName(e.getString("BATCHNAME"));
                                        array_batch_spinner.add(certiBatchSpinnerPOJO);
                                    }

                                    //--Spinner
                                    studentCertiBAtchSpinnerAdapter = new StudentCertiBAtchSpinnerAdapter(SectionAllocationBatchListActivity.this,array_batch_spinner);
                                    // The new adapter replaces the old one, so rows always match
                                    // the array_batch_spinner just built.
                                    listView_batch_list.setAdapter(studentCertiBAtchSpinnerAdapter);
                                } else {
                                    // The search box stays visible in this branch, so the user can
                                    // change the text and search again after a no-match result.
                                    no_data.setVisibility(View.VISIBLE);
                                    listView_batch_list.setVisibility(View.GONE);
                                    String displayMsg = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                    Toast.makeText(SectionAllocationBatchListActivity.this, displayMsg, Toast.LENGTH_SHORT).show();
                                }
                            }catch (Exception e){
                                // A parse error, a missing key or an empty array only logs the
                                // trace; the views keep whatever state they had before.
                                e.printStackTrace();
                            }
                        }
                    }).execute("https://school-portal.example/services/CommonData.asmx/GetBatchListSearch");
                }
            }
        });

        listView_batch_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i maps directly onto array_batch_spinner because the adapter shows that
                // list without reordering it here.
                appController.setSectionAllocationBAtchID(array_batch_spinner.get(i).getBatchID());
                appController.setSectionAllocationBatchNAme(array_batch_spinner.get(i).getBatchName());
                // Closing returns to the previous screen, which is expected to read the new batch
                // ID and name from AppController.
                finish();
            }
        });
    }

    // Web call for GetBatchListSearch

    private void getBatchListData() {
        // Precondition: a course must already be selected; otherwise only a message is shown and
        // the list stays empty.
        if (appController.getSectionAllocationCourseID() != null) {
            params = new HashMap<>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            params.put("academicId", appController.getSectionAllocationAcademicId());
            params.put("courseId", appController.getSectionAllocationCourseID());
            params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
            params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
            params.put("parityType", appController.getLoginUserParity());
            // An empty search key asks the service for every batch of the course.
            params.put("searchKey", "");
            new PostCallWSTask(SectionAllocationBatchListActivity.this, params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                    try {
                        JSONObject jsonObjectCode = new JSONObject(jsonFromNet);
                        JSONArray jsonArray = jsonObjectCode.getJSONArray("BatchList");
                        JSONObject jsonObject_ = jsonArray.getJSONObject(0);
                        String statusCode = jsonObject_.getString("StatusCode");
                        if (statusCode.equals("200")) {
                            no_data.setVisibility(View.GONE);
                            listView_batch_list.setVisibility(View.VISIBLE);
                            // The search box becomes visible only once the unfiltered load returns
                            // data, so there is no searching over an empty course.
                            linear_search.setVisibility(View.VISIBLE);
                            array_batch_spinner = new ArrayList<>();
                            for (int ii = 1; ii < jsonArray.length(); ii++) {
                                JSONObject e = jsonArray.getJSONObject(ii);
                                StudentCertiBatchSpinnerPOJO certiBatchSpinnerPOJO = new StudentCertiBatchSpinnerPOJO();
                                certiBatchSpinnerPOJO.setBatchID(e.getString("BATCHID"));
                                certiBatchSpinnerPOJO.setBatchName(e.getString("BATCHNAME"));
                                array_batch_spinner.add(certiBatchSpinnerPOJO);
                            }

                            //--Spinner
                            studentCertiBAtchSpinnerAdapter = new StudentCertiBAtchSpinnerAdapter(SectionAllocationBatchListActivity.this,array_batch_spinner);
                            listView_batch_list.setAdapter(studentCertiBAtchSpinnerAdapter);
                        } else {
                            no_data.setVisibility(View.VISIBLE);
                            listView_batch_list.setVisibility(View.GONE);
                            // With no batches at all the search box is hidden too, leaving only
                            // the no-data view.
                            linear_search.setVisibility(View.GONE);
                            String displayMsg = jsonArray.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(SectionAllocationBatchListActivity.this, displayMsg, Toast.LENGTH_SHORT).show();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }).execute("https://school-portal.example/services/CommonData.asmx/GetBatchListSearch");
        } else {
            // No request is made in this case, so array_batch_spinner stays null and the list has
            // no rows to tap.
            Toast.makeText(this, "Please Select Course", Toast.LENGTH_SHORT).show();
        }
    }
}
