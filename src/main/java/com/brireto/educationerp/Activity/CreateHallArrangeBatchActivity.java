/*
 * Shows a searchable list of batches and hands the one the user picks back through the shared
 * application object. On creation it asks the academic-year service for the active year and stores
 * its id. It then loads the full batch list for the course held by the application object. Every
 * change to the search text re-queries the batch search service with the typed text. A flag on the
 * application object decides which course id is sent and which pair of batch fields receives the
 * choice, either hall arrangement or exam timetable publishing. Tapping a row writes the chosen
 * batch id and name there and closes the screen, so the caller reads them after returning.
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

public class CreateHallArrangeBatchActivity extends AppCompatActivity {

    /**
     * Container of the search box; getBatchList shows it when the first load succeeds and hides it
     * on failure or when no course id is set.
     */
    LinearLayout linear_search;
    EditText edt_search_by_name;
    TextView no_data;
    ListView listView_batch_list;
    StudentCertiBAtchSpinnerAdapter studentCertiBAtchSpinnerAdapter;
    /**
     * Rebuilt from scratch on every successful reply; list row positions match its indexes, which
     * the row click handler relies on.
     */
    ArrayList<StudentCertiBatchSpinnerPOJO> array_batch_spinner;


    SharedPreferences sharedpreferences;
    /**
     * Replaced by a fresh map before each request, so keys put for one call never carry into the
     * next.
     */
    Map<String, String> params;

    /**
     * active_acdemicID is set from the academic-year reply and sent as academicId in every batch
     * request; it stays null until that reply has been handled.
     */
    String active_acdemicID, active_academicName, current_academicID, current_academicName;
    /**
     * Carries the mode flag and the selected course ids into this screen, and receives the chosen
     * batch on the way out.
     */
    AppController appController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_hall_arrange_batch);

        // Login ids are read from this store with defaults of 0 for the int keys and "" for the
        // employee id, so a missing key is sent as "0" or as an empty string.
        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // The cast succeeds only when the application context is an AppController; otherwise it
        // throws ClassCastException before any view is set up.
        appController = (AppController) getApplicationContext();
        Typeface fontawesome_webfont = Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");
        Typeface Raleway_SemiBold = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface Raleway_Regular = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");

        edt_search_by_name = (EditText) findViewById(R.id.edt_search_by_name);
        linear_search = (LinearLayout) findViewById(R.id.linear_search);
        no_data = (TextView) findViewById(R.id.no_data);
        listView_batch_list = (ListView) findViewById(R.id.listView_batch_list);

        edt_search_by_name.setTypeface(Raleway_SemiBold);
        no_data.setTypeface(Raleway_SemiBold);

        // Back closes the screen without writing any batch to appController.
        ImageView btn_back = (ImageView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        params = new HashMap<>();
        // Entity and branch ids are stored as ints but sent as their decimal strings.
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        new PostCallWSTask(this, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject jobjt = new JSONObject(jsonFromNet);
                    // The reply is an object whose AcademicYearList array holds a status record at
                    // index 0 and the active year at index 1.
                    JSONArray jsonArray = jobjt.getJSONArray("AcademicYearList");

                    // Only the string "200" counts as success; any other code shows the server's
                    // DisplayMessage and no batch load starts. A missing key, or an array with
                    // fewer than two entries, throws inside the try and is only printed, leaving
                    // the list empty.
                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                        active_acdemicID = jsonArray.getJSONObject(1).getString("ACADEMICID");
                        active_academicName = jsonArray.getJSONObject(1).getString("ACADEMICNAME");

                        // The id is stored before getBatchList runs, because that method sends
                        // active_acdemicID as academicId.
                        appController.setCreateHallActiveAcademicId(active_acdemicID);
                        getBatchList();
                    } else {
                        String DisplayMsg = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getApplicationContext(), DisplayMsg, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }).execute("https://erp-services.example/services/CommonData.asmx/GetAcademicYearList");

        // Only afterTextChanged does work; it fires once per edit, so every typed or deleted
        // character sends a new search request.
        edt_search_by_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Builds the same keys as getBatchList but with the typed text as searchKey;
                // typing "A" and then "B" sends two requests, with "A" and then "AB".
                params = new HashMap<>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("academicId", active_acdemicID);
                // The two flag checks are separate ifs; since the flag can equal at most one of
                // the strings, at most one courseId is put, and none when it matches neither.
                if(appController.getBatchHallArrangementFlag().equals("CreateHallArrangement")){
                    params.put("courseId", appController.getCreate_hall_courseID());
                }
                if(appController.getBatchHallArrangementFlag().equals("PublishExam")){
                    params.put("courseId", appController.getPublish_examTimetable_CourseID());
                }
                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("parityType", appController.getLoginUserParity());
                params.put("searchKey", edt_search_by_name.getText().toString());

                new PostCallWSTask(CreateHallArrangeBatchActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject jobjt = new JSONObject(jsonFromNet);
                            // Same layout as the academic-year reply: index 0 carries StatusCode
                            // and DisplayMessage, and the batch rows follow it.
                            JSONArray jsonArray = jobjt.getJSONArray("BatchList");

                            if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                // linear_search is left as it is here, so the search box stays
                                // visible whether the search finds batches or not.
                                no_data.setVisibility(View.GONE);
                                listView_batch_list.setVisibility(View.VISIBLE);

                                // Example: a BatchList of three entries yields a list of two
                                // batches, read from indexes 1 and 2.
                                array_batch_spinner = new ArrayList<>();
                                // entry 0 holds the status; batch rows start at index 1
                                for (int i = 1; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    StudentCertiBatchSpinnerPOJO batchDetails = new StudentCertiBatchSpinnerPOJO();
                                    batchDetails.setBatchID(jsonObject.getString("BATCHID"));
                                    batchDetails.setBatchName(jsonObject.getString("BATCHNAME"));
                                    array_batch_spinner.add(batchDetails);
                                }
                                // A new adapter is set on each reply, so the list shows only the
                                // latest result and the click handler reads the same list the
                                // adapter shows.
                                studentCertiBAtchSpinnerAdapter = new StudentCertiBAtchSpinnerAdapter(CreateHallArrangeBatchActivity.this, array_batch_spinner);
                                listView_batch_list.setAdapter(studentCertiBAtchSpinnerAdapter);

                            } else {
                                // On a non-200 code the list is hidden and the server message is
                                // shown, but the search box stays so the user can change the text.
                                no_data.setVisibility(View.VISIBLE);
                                listView_batch_list.setVisibility(View.GONE);

                                String DisplayMsg = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(CreateHallArrangeBatchActivity.this, DisplayMsg, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }).execute("https://erp-services.example/services/CommonData.asmx/GetBatchListSearch");
            }
        });

    }

    /**
     * Loads the unfiltered batch list for the active year and the course chosen for the current
     * mode, then installs the row click handler. It is reached only from the academic-year
     * callback after a 200 reply. When the course id for the mode is null it sends nothing, hides
     * the search box and asks the user to select a course.
     */
    private void getBatchList() {
        if(appController.getBatchHallArrangementFlag().equals("CreateHallArrangement")){
            if (appController.getCreate_hall_courseID()!=null) {
                params = new HashMap<>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("academicId", active_acdemicID);
                params.put("courseId", appController.getCreate_hall_courseID());
                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("parityType", appController.getLoginUserParity());
                // An empty searchKey asks the service for batches without a name filter.
                params.put("searchKey", "");

                new PostCallWSTask(CreateHallArrangeBatchActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject jobjt = new JSONObject(jsonFromNet);
                            JSONArray jsonArray = jobjt.getJSONArray("BatchList");

                            // Unlike the search path, this success path also shows the search box,
                            // so searching becomes possible only after a first successful load.
                            if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_batch_list.setVisibility(View.VISIBLE);
                                linear_search.setVisibility(View.VISIBLE);

                                // The list is replaced rather than appended to, so a repeated load
                                // never shows duplicate rows.
                                array_batch_spinner = new ArrayList<>();
                                for (int i = 1; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    StudentCertiBatchSpinnerPOJO batchDetails = new StudentCertiBatchSpinnerPOJO();
                                    batchDetails.setBatchID(jsonObject.getString("BATCHID"));
                                    batchDetails.setBatchName(jsonObject.getString("BATCHNAME"));
                                    array_batch_spinner.add(batchDetails);
                                }
                                studentCertiBAtchSpinnerAdapter = new StudentCertiBAtchSpinnerAdapter(CreateHallArrangeBatchActivity.this, array_batch_spinner);
                                listView_batch_list.setAdapter(studentCertiBAtchSpinnerAdapter);

                            } else {
                                no_data.setVisibility(View.VISIBLE);
                                listView_batch_list.setVisibility(View.GONE);
                                // Hiding the search box on failure stops the user from searching
                                // when the first load returned nothing.
                                linear_search.setVisibility(View.GONE);

                                String DisplayMsg = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(CreateHallArrangeBatchActivity.this, DisplayMsg, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }).execute("https://erp-services.example/services/CommonData.asmx/GetBatchListSearch");
            }else {
                // No request is made in this case, so the list keeps whatever the layout showed
                // initially and no rows can be tapped.
                linear_search.setVisibility(View.GONE);
                Toast.makeText(CreateHallArrangeBatchActivity.this, "Please Select Course", Toast.LENGTH_SHORT).show();
            }
        }else if(appController.getBatchHallArrangementFlag().equals("PublishExam")){
            if (appController.getPublish_examTimetable_CourseID()!=null) {
                params = new HashMap<>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("academicId", active_acdemicID);
                // The course id comes from the exam timetable fields of appController rather than
                // the hall arrangement ones.
                params.put("courseId", appController.getPublish_examTimetable_CourseID());
                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("parityType", appController.getLoginUserParity());
                params.put("searchKey", "");

                new PostCallWSTask(CreateHallArrangeBatchActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject jobjt = new JSONObject(jsonFromNet);
                            JSONArray jsonArray = jobjt.getJSONArray("BatchList");

                            // Same handling as the hall-arrangement reply: success fills the list
                            // and shows the search box, failure hides both and shows the server
                            // message.
                            if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_batch_list.setVisibility(View.VISIBLE);
                                linear_search.setVisibility(View.VISIBLE);

                                array_batch_spinner = new ArrayList<>();
                                for (int i = 1; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    StudentCertiBatchSpinnerPOJO batchDetails = new StudentCertiBatchSpinnerPOJO();
                                    batchDetails.setBatchID(jsonObject.getString("BATCHID"));
                                    batchDetails.setBatchName(jsonObject.getString("BATCHNAME"));
                                    array_batch_spinner.add(batchDetails);
                                }
                                studentCertiBAtchSpinnerAdapter = new StudentCertiBAtchSpinnerAdapter(CreateHallArrangeBatchActivity.this, array_batch_spinner);
                                listView_batch_list.setAdapter(studentCertiBAtchSpinnerAdapter);

                            } else {
                                no_data.setVisibility(View.VISIBLE);
                                listView_batch_list.setVisibility(View.GONE);
                                linear_search.setVisibility(View.GONE);

                                String DisplayMsg = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(CreateHallArrangeBatchActivity.this, DisplayMsg, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }).execute("https://erp-services.example/services/CommonData.asmx/GetBatchListSearch");
            }else {
                linear_search.setVisibility(View.GONE);
                Toast.makeText(CreateHallArrangeBatchActivity.this, "Please Select Course", Toast.LENGTH_SHORT).show();
            }
        }

        // Registered after the request is sent and whatever its outcome; it reads
        // array_batch_spinner at tap time, so it always indexes the list from the most recent
        // reply, including search results.
        listView_batch_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i maps straight to array_batch_spinner because the adapter was built
                // from that same list.
                if(appController.getBatchHallArrangementFlag().equals("CreateHallArrangement")){
                    // The batch id and name are written to the hall arrangement fields before
                    // finish, so the calling screen finds them when it resumes.
                    appController.setCreate_hall_batchID(array_batch_spinner.get(i).getBatchID());
                    appController.setCreate_hall_batchName(array_batch_spinner.get(i).getBatchName());
                    finish();
                }
                // A separate if rather than else-if; the flag can match only one of the two
                // strings, so a tap writes one pair of fields at most.
                if(appController.getBatchHallArrangementFlag().equals("PublishExam")){
                    // For publishing, the choice goes to the exam timetable batch fields instead,
                    // again followed by finish.
                    appController.setPublish_examTimetable_batchID(array_batch_spinner.get(i).getBatchID());
                    appController.setPublish_examTimetable_batchNAme(array_batch_spinner.get(i).getBatchName());
                    finish();
                }
            }
        });
    }

}
