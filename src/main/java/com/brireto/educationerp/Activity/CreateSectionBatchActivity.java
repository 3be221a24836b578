/*
 * Lets the user pick a batch for a course already chosen elsewhere. Batches come from the
 * common-data web service, and the tapped one is passed back through AppController. If
 * AppController holds a course name, onCreate sends a request with an empty search key. Otherwise
 * it hides the search row and asks the user to select a course first. Each edit of the search box
 * resends the request with the box text. Both callbacks parse the "BatchList" array the same way
 * (status object at index 0, batch rows after it) and rebuild array_batch_spinner and its adapter
 * on a "200" status.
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

public class CreateSectionBatchActivity extends AppCompatActivity {

    ListView listView_batch_list;
    /**
     * Batch rows of the last successful reply, in list order. Each "200" reply replaces the whole
     * list, and the item-click handler indexes it by position.
     */
    ArrayList<StudentCertiBatchSpinnerPOJO> array_batch_spinner;
    StudentCertiBAtchSpinnerAdapter studentCertiBAtchSpinnerAdapter;

    EditText edt_search_by_name;
    TextView no_data;

    /**
     * Request body, rebuilt as a new map before every request, so an earlier task keeps the map it
     * was given.
     */
    Map<String, String> params;
    SharedPreferences sharedpreferences;
    AppController appController;

    LinearLayout linear_Search;
    String current_academicID, current_academicName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_section_batch);

        Typeface face = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface face_regular = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");
        // Entity, branch, role and employee ids for every request are read from this private
        // preferences file.
        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController) getApplicationContext();
        Typeface iconFont = Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");

        edt_search_by_name = (EditText) findViewById(R.id.edt_search_by_name);
        no_data = (TextView) findViewById(R.id.no_data);
        listView_batch_list = (ListView) findViewById(R.id.listView_batch_list);
        linear_Search = (LinearLayout) findViewById(R.id.linear_Search);

        edt_search_by_name.setTypeface(face);
        no_data.setTypeface(face);

        ImageView ic_back = (ImageView) findViewById(R.id.btn_back);

        ic_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Every finished edit, including clearing the box, sends a new search request with the
        // current academic year and course held by AppController.
        edt_search_by_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                params = new HashMap<>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                // The academic and course ids come from AppController as they are currently stored
                // there, not from preferences. A change made on another screen is therefore picked
                // up by the next keystroke.
                params.put("academicId", appController.getCreateSectionAcadmeicId());
                params.put("courseId", appController.getSelectedCreateBAtchCourseId());
                // A missing role id is sent as "0". The employee id is stored as text, and a
                // missing one is sent as an empty string.
                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("parityType", appController.getLoginUserParity());
                params.put("searchKey", edt_search_by_name.getText().toString());

                // This callback never touches linear_Search, so the search box stays visible after
                // a search with no matches and the user can edit the text again.
                PostCallWSTask task1 = new PostCallWSTask(CreateSectionBatchActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {

                            JSONObject jsonObject = new JSONObject(jsonFromNet);

                            JSONArray jsonArray = jsonObject.getJSONArray("BatchList");

                            // Index 0 must be the status object. An empty array, or missing status
                            // fields, throws and is caught below.
                            JSONObject statusObj = jsonArray.getJSONObject(0);
                            String StatusCode = statusObj.getString("StatusCode");

                            if (StatusCode.equals("200")) {

                                no_data.setVisibility(View.GONE);
                                listView_batch_list.setVisibility(View.VISIBLE);
                                // A BatchList of length 3 yields two batches, from elements 1 and
                                // 2, at list positions 0 and 1.
                                array_batch_spinner = new ArrayList<>();

                                // element 0 holds the status, the rest are the rows
                                for (int i = 1; i < jsonArray.length(); i++) {

                                    JSONObject jsonObjectData = jsonArray.getJSONObject(i);

                                    StudentCertiBatchSpinnerPOJO batchSpinnerPOJO = new StudentCertiBatchSpinnerPOJO();
                                    batchSpinnerPOJO.setBatchID(jsonObjectData.getString("BATCHID"));
                                    batchSpinnerPOJO.setBatchName(jsonObjectData.getString("BATCHNAME"));
                                    array_batch_spinner.add(batchSpinnerPOJO);
                                }

                                // A new adapter is attached because array_batch_spinner now refers
                                // to a new ArrayList object.
                                studentCertiBAtchSpinnerAdapter = new StudentCertiBAtchSpinnerAdapter(CreateSectionBatchActivity.this, array_batch_spinner);
                                listView_batch_list.setAdapter(studentCertiBAtchSpinnerAdapter);

                            } else {

                                no_data.setVisibility(View.VISIBLE);
                                listView_batch_list.setVisibility(View.GONE);
                                // For a non-200 status the list is hidden, and the server's
                                // DisplayMessage is toasted using the activity as context.
                                String StatusMessage = statusObj.getString("DisplayMessage");
                                Toast.makeText(CreateSectionBatchActivity.this, StatusMessage, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {

                            // Parse and missing-key errors are only logged. The screen keeps
                            // whatever the previous reply showed.
                            e.printStackTrace();
                        }

                    }
                });

                task1.execute("https://school-portal.example/services/CommonData.asmx/GetBatchListSearch");
            }
        });

        // The guard tests the stored course name, but the request sends the stored course id. Both
        // must be set on AppController before this screen opens for the list to load.
        if (appController.getSelectedCreateBatchCourseName() != null){

            // The first load sends an empty searchKey, so the server returns every batch for the
            // selected course.
            params = new HashMap<>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            params.put("academicId", appController.getCreateSectionAcadmeicId());
            params.put("courseId", appController.getSelectedCreateBAtchCourseId());
            params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
            params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
            params.put("parityType", appController.getLoginUserParity());
            params.put("searchKey", "");

            PostCallWSTask task1 = new PostCallWSTask(this, params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                    try {

                        JSONObject jsonObject = new JSONObject(jsonFromNet);

                        JSONArray jsonArray = jsonObject.getJSONArray("BatchList");

                        JSONObject statusObj = jsonArray.getJSONObject(0);
                        String StatusCode = statusObj.getString("StatusCode");

                        if (StatusCode.equals("200")) {

                            no_data.setVisibility(View.GONE);
                            listView_batch_list.setVisibility(View.VISIBLE);
                            // The search row appears only once a first load has succeeded.
                            linear_Search.setVisibility(View.VISIBLE);
                            array_batch_spinner = new ArrayList<>();

                            for (int i = 1; i < jsonArray.length(); i++) {

                                JSONObject jsonObjectData = jsonArray.getJSONObject(i);

                                StudentCertiBatchSpinnerPOJO batchSpinnerPOJO = new StudentCertiBatchSpinnerPOJO();
                                batchSpinnerPOJO.setBatchID(jsonObjectData.getString("BATCHID"));
                                batchSpinnerPOJO.setBatchName(jsonObjectData.getString("BATCHNAME"));
                                array_batch_spinner.add(batchSpinnerPOJO);
                            }

                            studentCertiBAtchSpinnerAdapter = new StudentCertiBAtchSpinnerAdapter(CreateSectionBatchActivity.this, array_batch_spinner);
                            listView_batch_list.setAdapter(studentCertiBAtchSpinnerAdapter);

                        } else {

                            no_data.setVisibility(View.VISIBLE);
                            listView_batch_list.setVisibility(View.GONE);
                            // A failed first load also hides the search row, leaving only the
                            // no-data view and the message.
                            linear_Search.setVisibility(View.GONE);
                            String StatusMessage = statusObj.getString("DisplayMessage");
                            Toast.makeText(CreateSectionBatchActivity.this, StatusMessage, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {

                        e.printStackTrace();
                    }

                }
            });

            task1.execute("https://school-portal.example/services/CommonData.asmx/GetBatchListSearch");
        }
        else {
            // Without a course, no request is sent and the search row is removed from the screen.
            // The list stays empty, and the user is told to select a course first.
            linear_Search.setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(), "First Select Course", Toast.LENGTH_SHORT).show();
        }

        // Tapping a batch reads array_batch_spinner at the clicked position, which relies on the
        // adapter showing the rows in list order.
        listView_batch_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The chosen id and name go onto the application-wide AppController, so they
                // remain available after this activity finishes.
                appController.setCreateSectionBatchId(array_batch_spinner.get(position).getBatchID());
                appController.setCrateSectionBatchName(array_batch_spinner.get(position).getBatchName());

                // Closing straight after storing the choice returns the user to the screen that
                // opened this one.
                finish();
            }
        });
    }
}
