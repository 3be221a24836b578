/*
 * Lets the user pick a batch for the course already chosen in AppController. It first asks the
 * active-academic-year service for the current academic year. Only when a course id is set does it
 * then request the batch list for that year and course and show it. Typing in the search box
 * re-requests the batch list with the typed text as searchKey and rebuilds the list. The callbacks
 * share current_academicID, array_batch_spinner and params, so a search sends a real academic id
 * only after the first reply has arrived. Tapping a row stores that batch's id and name in
 * AppController and closes the screen.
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

public class BatchSpinnerListActivity extends AppCompatActivity {

    ListView listView_batch_list;
    StudentCertiBAtchSpinnerAdapter studentCertiBAtchSpinnerAdapter;
    SharedPreferences sharedpreferences;

    EditText edt_search_by_name;

    /**
     * Both are filled from element 1 of the academic-year reply and stay null until that callback
     * succeeds, so the search handler sends whatever current_academicID holds at that moment.
     */
    String current_academicID,current_academicName;

    /**
     * Rebuilt from scratch on each successful batch reply. List-view row positions index straight
     * into it, so it must always be the same list the current adapter was built from.
     */
    ArrayList<StudentCertiBatchSpinnerPOJO> array_batch_spinner;

    AppController appController;
    TextView no_data;

    /**
     * Reassigned to a fresh map before every request rather than cleared, so a map already handed
     * to an earlier PostCallWSTask is not changed by later requests.
     */
    Map<String, String> params;

    LinearLayout linear_Search;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_batch_spinner_list);

        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface typeface_edt = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");


        // Login values are read from this file for every request. A missing int key becomes "0"
        // and a missing employee id becomes an empty string in the parameters.
        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP", MODE_PRIVATE);
        appController = (AppController) getApplicationContext();

        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");

        linear_Search = (LinearLayout)findViewById(R.id.linear_Search);
        edt_search_by_name = (EditText)findViewById(R.id.edt_search_by_name);
        edt_search_by_name.setTypeface(typeface);

        no_data = (TextView)findViewById(R.id.no_data);
        no_data.setTypeface(typeface);
        listView_batch_list = (ListView)findViewById(R.id.listView_batch_list);

        ImageView btn_back = (ImageView)findViewById(R.id.btn_back);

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

                // Without a chosen course no search request is sent and the list keeps whatever it
                // showed before.
                if (appController.getEmployee_ClassNoteCourseId()!=null) {
                    params = new HashMap<>();
                    params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                    params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                    params.put("academicId", current_academicID);
                    params.put("courseId", appController.getEmployee_ClassNoteCourseId());
                    params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                    params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                    params.put("parityType", appController.getLoginUserParity());
                    params.put("searchKey", edt_search_by_name.getText().toString());

                    new PostCallWSTask(BatchSpinnerListActivity.this,params,new GetJSONListener() {
                        @Override
                        public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                            try {
                                // The reply array mixes a header with data: element 0 carries
                                // StatusCode and DisplayMessage, and batch rows start at element
                                // 1.
                                JSONArray jsonArray = new JSONObject(jsonFromNet).getJSONArray("BatchList");

                                String str_status_code = jsonArray.getJSONObject(0).getString("StatusCode");

                                // Status is compared as the string "200"; any other value takes
                                // the no-data branch and shows the server's DisplayMessage.
                                if (str_status_code.equals("200")) {

                                    no_data.setVisibility(View.GONE);
                                    listView_batch_list.setVisibility(View.VISIBLE);

                                    array_batch_spinner = new ArrayList<>();

                                    // Starts at 1 to skip the header. A header-only reply of
                                    // length 1 gives an empty list, which is still shown with the
                                    // no-data text hidden.
                                    for (int i = 1; i < jsonArray.length(); i++) {

                                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                                        StudentCertiBatchSpinnerPOJO pojo = new StudentCertiBatchSpinnerPOJO();
                                        pojo.setBatchID(jsonObject.getString("BATCHID"));
                                        pojo.setBatchName(jsonObject.getString("BATCHNAME"));

                                        array_batch_spinner.add(pojo);

                                    }

                                    studentCertiBAtchSpinnerAdapter = new StudentCertiBAtchSpinnerAdapter(BatchSpinnerListActivity.this, array_batch_spinner);
                                    listView_batch_list.setAdapter(studentCertiBAtchSpinnerAdapter);

                                } else {
                                    // Unlike the initial load, a failed search leaves the search
                                    // bar visible so the user can change the text and try again.
                                    no_data.setVisibility(View.VISIBLE);
                                    listView_batch_list.setVisibility(View.GONE);

                                    String Message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                    Toast.makeText(BatchSpinnerListActivity.this, Message, Toast.LENGTH_SHORT).show();
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }).execute("https://school-erp.example/services/CommonData.asmx/GetBatchListSearch");
                }

            }
        });

        // The first request needs only entity and branch. Its reply supplies the academic id that
        // the batch request depends on, which is why the batch call is nested inside this
        // callback.
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));

        new PostCallWSTask(BatchSpinnerListActivity.this,params,new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONArray academicYear = new JSONObject(jsonFromNet).getJSONArray("ManageJobInformation");

                    String str_status_code = academicYear.getJSONObject(0).getString("StatusCode");

                    if (str_status_code.equals("200")) {

                        // The first data element after the header is taken as the current year.
                        // For example, a reply of [{StatusCode:"200"}, {ACADEMICID:…,
                        // ACADEMICNAME:…}] uses element 1. A reply with no data element throws and
                        // is caught below.
                        current_academicID = academicYear.getJSONObject(1).getString("ACADEMICID");

                        current_academicName = academicYear.getJSONObject(1).getString("ACADEMICNAME");

                        if (appController.getEmployee_ClassNoteCourseId()!=null) {
                            params = new HashMap<>();
                            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                            params.put("academicId", current_academicID);
                            params.put("courseId", appController.getEmployee_ClassNoteCourseId());
                            params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                            params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                            params.put("parityType", appController.getLoginUserParity());
                            // An empty searchKey asks for the unfiltered batch list.
                            params.put("searchKey", "");

                            new PostCallWSTask(BatchSpinnerListActivity.this,params,new GetJSONListener() {
                                @Override
                                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                    try {
                                        JSONArray jsonArray = new JSONObject(jsonFromNet).getJSONArray("BatchList");

                                        String str_status_code = jsonArray.getJSONObject(0).getString("StatusCode");

                                        if (str_status_code.equals("200")) {

                                            no_data.setVisibility(View.GONE);
                                            listView_batch_list.setVisibility(View.VISIBLE);
                                            // The search bar appears only once a batch list has
                                            // loaded successfully.
                                            linear_Search.setVisibility(View.VISIBLE);

                                            array_batch_spinner = new ArrayList<>();

                                            for (int i = 1; i < jsonArray.length(); i++) {

                                                JSONObject jsonObject = jsonArray.getJSONObject(i);

                                                StudentCertiBatchSpinnerPOJO pojo = new StudentCertiBatchSpinnerPOJO();
                                                pojo.setBatchID(jsonObject.getString("BATCHID"));
                                                pojo.setBatchName(jsonObject.getString("BATCHNAME"));

                                                array_batch_spinner.add(pojo);

                                            }

                                            studentCertiBAtchSpinnerAdapter = new StudentCertiBAtchSpinnerAdapter(BatchSpinnerListActivity.this, array_batch_spinner);
                                            listView_batch_list.setAdapter(studentCertiBAtchSpinnerAdapter);

                                        } else {
                                            no_data.setVisibility(View.VISIBLE);
                                            listView_batch_list.setVisibility(View.GONE);
                                            // If the first batch load fails, the search bar is
                                            // hidden, so no search can be made from this screen.
                                            linear_Search.setVisibility(View.GONE);

                                            String Message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                            Toast.makeText(BatchSpinnerListActivity.this, Message, Toast.LENGTH_SHORT).show();
                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).execute("https://school-erp.example/services/CommonData.asmx/GetBatchListSearch");
                        }else {
                            // With no course selected, the search bar is hidden and no batch
                            // request is made at all.
                            linear_Search.setVisibility(View.GONE);
                            Toast.makeText(BatchSpinnerListActivity.this, "Please Select Course", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        // On a failed academic-year reply the academic id stays null and no batch
                        // request follows.
                        String Message = academicYear.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getApplicationContext(), Message, Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://school-erp.example/services/ManageJobsService.asmx/GetActiveAcademicYearList");

        listView_batch_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // position indexes array_batch_spinner, which matches the adapter built from the
                // same list. The choice is passed on through AppController rather than through an
                // activity result.
                appController.setEmployee_ClassNoteBatchId(array_batch_spinner.get(position).getBatchID());
                appController.setEmployee_ClassNoteBatchName(array_batch_spinner.get(position).getBatchName());
                finish();
            }
        });

    }
}
