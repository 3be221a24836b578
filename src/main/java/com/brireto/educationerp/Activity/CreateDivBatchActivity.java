/*
 * Lets the user pick a batch for the create-division flow from a server list filtered by the
 * course already chosen, and returns the pick through the shared AppController. On creation it
 * checks that a course id is held in AppController. If one is, it posts the entity, branch,
 * academic year, course, role, employee and parity values with an empty search key and fills the
 * ListView from the "BatchList" reply. Each edit of the search box repeats that request with the
 * typed text. A tapped row stores the batch id and name in AppController and finishes the screen.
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

public class CreateDivBatchActivity extends AppCompatActivity {

    /**
     * These two fields are never assigned or read in this class.
     */
    String current_academicID, current_academicName;
    EditText edt_search_by_name;
    TextView no_data;

    ListView listView_batch_list;
    LinearLayout linear_Search;

    /**
     * Batches from the latest successful reply. A ListView position is used directly as an index
     * into this list on click.
     */
    ArrayList<StudentCertiBatchSpinnerPOJO> array_batch_spinner;
    StudentCertiBAtchSpinnerAdapter studentCertiBAtchSpinnerAdapter;


    AppController appController;

    /**
     * Replaced by a fresh map before each request. The same eight keys are sent on both the first
     * load and each search.
     */
    Map<String, String> params;
    SharedPreferences sharedpreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_div_batch);

        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");
        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP", MODE_PRIVATE);
        // The academic year, course and parity values come from this shared application object,
        // set by earlier screens.
        appController = (AppController) getApplicationContext();

        // Font Awesome
        Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");

        edt_search_by_name = (EditText) findViewById(R.id.edt_search_by_name);
        no_data = (TextView) findViewById(R.id.no_data);
        listView_batch_list = (ListView) findViewById(R.id.listView_batch_list);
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
            // Each change posts a new request with the full current text. The course check made on
            // first load is not repeated here, because the search box is only visible after a load
            // with a course has succeeded.
            public void afterTextChanged(Editable s) {

                params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("academicId", appController.getSelectedAcademicID_createDiv());
                params.put("courseId", appController.getSelectedCreateBAtchCourseId());
                // The role id is read as an int with a default of 0 and sent as a string. The
                // employee id is stored as a string with a default of "".
                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("parityType", appController.getLoginUserParity());
                params.put("searchKey", edt_search_by_name.getText().toString());


                new PostCallWSTask(CreateDivBatchActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonStringResult) throws JSONException {
                        try {

                            JSONObject jsonRootObject = new JSONObject(jsonStringResult);

                            // Element 0 of "BatchList" is the status header (StatusCode,
                            // DisplayMessage), and the batches start at index 1.
                            JSONArray jsonArray = jsonRootObject.getJSONArray("BatchList");

                            JSONObject jsonObject = jsonArray.getJSONObject(0);

                            if (jsonObject.getString("StatusCode").equals("200")) {


                                // A search reply changes only the list and the no-data text, never
                                // linear_Search, so the box stays usable after a search with no
                                // results.
                                no_data.setVisibility(View.GONE);
                                listView_batch_list.setVisibility(View.VISIBLE);

                                array_batch_spinner = new ArrayList<StudentCertiBatchSpinnerPOJO>();
                                // Index 0 is the header, so an array of length 3 gives two
                                // batches.
                                for (int i = 1; i < jsonArray.length(); i++) {
                                    jsonObject = jsonArray.getJSONObject(i);

                                    StudentCertiBatchSpinnerPOJO spc = new StudentCertiBatchSpinnerPOJO();

                                    spc.setBatchID(jsonObject.getString("BATCHID"));
                                    spc.setBatchName(jsonObject.getString("BATCHNAME"));

                                    array_batch_spinner.add(spc);
                                }
                                // The adapter is rebuilt on the new list, so rows and
                                // array_batch_spinner stay aligned for the click handler.
                                studentCertiBAtchSpinnerAdapter = new StudentCertiBAtchSpinnerAdapter(CreateDivBatchActivity.this, array_batch_spinner);
                                listView_batch_list.setAdapter(studentCertiBAtchSpinnerAdapter);
                            } else {
                                // For a non-200 status, the list is hidden and the server's
                                // DisplayMessage is shown as a toast.
                                no_data.setVisibility(View.VISIBLE);
                                listView_batch_list.setVisibility(View.GONE);
                                String display_msg = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(CreateDivBatchActivity.this, display_msg, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }).execute("https://school-erp.example/services/CommonData.asmx/GetBatchListSearch");


            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });


        // Without a course id the service cannot filter batches, so the request is skipped
        // entirely.
        if (appController.getSelectedCreateBAtchCourseId() != null) {

            params = new HashMap<String, String>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            params.put("academicId", appController.getSelectedAcademicID_createDiv());
            params.put("courseId", appController.getSelectedCreateBAtchCourseId());
            params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
            params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
            params.put("parityType", appController.getLoginUserParity());
            // An empty search key on the first load asks for every batch of the course.
            params.put("searchKey", "");


            new PostCallWSTask(CreateDivBatchActivity.this, params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonStringResult) throws JSONException {
                    try {

                            JSONObject jsonRootObject = new JSONObject(jsonStringResult);

                            JSONArray jsonArray = jsonRootObject.getJSONArray("BatchList");

                            JSONObject jsonObject = jsonArray.getJSONObject(0);

                            if (jsonObject.getString("StatusCode").equals("200")) {


                                no_data.setVisibility(View.GONE);
                                listView_batch_list.setVisibility(View.VISIBLE);
                                // The search box appears only once a first load succeeds.
                                linear_Search.setVisibility(View.VISIBLE);

                                array_batch_spinner = new ArrayList<StudentCertiBatchSpinnerPOJO>();
                                for (int i = 1; i < jsonArray.length(); i++) {
                                    jsonObject = jsonArray.getJSONObject(i);

                                    StudentCertiBatchSpinnerPOJO spc = new StudentCertiBatchSpinnerPOJO();

                                    spc.setBatchID(jsonObject.getString("BATCHID"));
                                    spc.setBatchName(jsonObject.getString("BATCHNAME"));

                                    array_batch_spinner.add(spc);
                                }
                                studentCertiBAtchSpinnerAdapter = new StudentCertiBAtchSpinnerAdapter(CreateDivBatchActivity.this, array_batch_spinner);
                                listView_batch_list.setAdapter(studentCertiBAtchSpinnerAdapter);
                            } else {
                                no_data.setVisibility(View.VISIBLE);
                                listView_batch_list.setVisibility(View.GONE);
                                // A failed first load hides the search box too, so the user cannot
                                // search an empty or failed result.
                                linear_Search.setVisibility(View.GONE);
                                String display_msg = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(CreateDivBatchActivity.this, display_msg, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                }
            }).execute("https://school-erp.example/services/CommonData.asmx/GetBatchListSearch");

        } else {
            // With no course chosen, the search box is hidden and the list is never filled. The
            // user sees only the toast and can leave with the back button.
            linear_Search.setVisibility(View.GONE);

            Toast.makeText(getApplicationContext(), "First Select Course", Toast.LENGTH_SHORT).show();

        }

        // Rows exist only after a successful load, so array_batch_spinner is filled whenever a row
        // can be tapped.
        listView_batch_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The pick goes into the createDiv fields of AppController rather than into an
                // activity result, so the caller reads it from there after finish.
                appController.setSelectedBatchID_createDiv(array_batch_spinner.get(position).getBatchID());
                appController.setSelectedBAtchName_createDiv(array_batch_spinner.get(position).getBatchName());
                finish();

            }


        });


    }


}
