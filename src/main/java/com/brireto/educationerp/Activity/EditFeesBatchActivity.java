/*
 * Lets the user pick one fee batch for the course already chosen and stored on the application
 * object. On start it posts the entity and branch ids to fetch the active academic year, and only
 * inside that response does it request the batch list, because the batch request needs the
 * academic id. Each edit of the search box sends the same batch request again with the typed text
 * as the search key and replaces the list. Tapping a row writes that batch's id and name onto the
 * application object and closes the screen.
 */
package com.brireto.educationerp.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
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

import com.brireto.educationerp.POJO.Administration.Fees.BatchMultiSelectPOJO;
import com.brireto.educationerp.POJO.Document.Certificate.StudentCertiBatchSpinnerPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Administration.Fees.BatchMultiSelectAdapter;
import com.brireto.educationerp.adapter.Document.Certificate.StudentCertiBAtchSpinnerAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EditFeesBatchActivity  extends AppCompatActivity{

    /**
     * Shared by every request built here and reassigned to a new map before each one, so each
     * PostCallWSTask gets the map as it stood when that task was built.
     */
    Map<String, String> params;
    SharedPreferences sharedpreferences;
    AppController appController;
    TextView no_data;
    ListView list_batch;
    /**
     * Set only from entry 1 of a successful academic-year response; until that response is handled
     * it stays null and search requests send it as null.
     */
    String current_academicID,current_academicName;

    ArrayList<String> collection_batch_id = new ArrayList<String>();
    ArrayList<String> collection_batch_name = new ArrayList<String>();
    /**
     * Rebuilt on every successful batch response and handed to the list adapter; the row click
     * handler indexes into it, so it must always be the same list the adapter currently shows.
     */
    ArrayList<StudentCertiBatchSpinnerPOJO> array_batch_spinner;

    StudentCertiBAtchSpinnerAdapter studentCertiBAtchSpinnerAdapter;

    EditText edt_search_by_name;
    String newString = " ";

    LinearLayout linear_Search;

    RecyclerView recycler_batch_list;
    ArrayList<BatchMultiSelectPOJO> array_multi_batch;

    BatchMultiSelectAdapter batchMultiSelectAdapter;
    LinearLayout done_btn;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_fees_batch);

        Typeface typeface_style = Typeface.createFromAsset(getAssets(),"fonts/Raleway-SemiBold.ttf");
        Typeface typeface_style_Light = Typeface.createFromAsset(getAssets(),"fonts/Raleway-Regular.ttf");

        // Source of the login ids sent with each request; a missing int key is sent as 0 and a
        // missing employee id as an empty string.
        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP",Context.MODE_PRIVATE);
        // The cast only succeeds if the application class is AppController; otherwise it throws
        // ClassCastException here. The object carries the chosen course in and the chosen batch
        // back out.
        appController = (AppController) getApplicationContext();

        Typeface typeface_icon = Typeface.createFromAsset(getAssets(),"fonts/fontawesome-webfont.ttf");

        no_data = (TextView)findViewById(R.id.no_data);
        list_batch = (ListView)findViewById(R.id.list_batch);
        edt_search_by_name = (EditText)findViewById(R.id.edt_search_by_name);

        edt_search_by_name.setTypeface(typeface_style);
        no_data.setTypeface(typeface_style);



        ImageView btn_back = (ImageView)findViewById(R.id.btn_back);

        // Closing through the back button leaves any earlier batch id and name on appController
        // unchanged.
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });

        linear_Search = (LinearLayout)findViewById(R.id.linear_Search);


        // Only afterTextChanged acts, so every inserted or deleted character, including clearing
        // the box, triggers a fresh search request.
        edt_search_by_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
                params.put("academicId", current_academicID);
                params.put("courseId", appController.getDefault_editfeesCourseId());
                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid),0)));
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid),""));
                params.put("parityType", appController.getLoginUserParity());
                // The whole current text is sent, not just the change; after clearing the box this
                // is an empty string, the same key the first load uses to get the full list.
                params.put("searchKey", edt_search_by_name.getText().toString());



                // Every keystroke starts its own task, and each successful response replaces the
                // adapter, so the response that is handled last decides what the list shows.
                PostCallWSTask postCallWSTask = new PostCallWSTask((android.support.v7.app.AppCompatActivity) EditFeesBatchActivity.this,
                        params,
                        new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String resultResponse) throws JSONException
                            {
                                JSONArray jsonArray;

                                try {
                                    JSONObject jsonObject = new JSONObject(resultResponse);
                                    jsonArray = jsonObject.getJSONArray("BatchList");

                                    // Entry 0 of BatchList carries the status; if the array is
                                    // empty or lacks StatusCode, this throws and the catch below
                                    // leaves the screen unchanged.
                                    String Status_code = jsonArray.getJSONObject(0).getString("StatusCode");

                                    // Only the exact string "200" counts as success; any other
                                    // code is treated as a message to show.
                                    if (Status_code.equals("200"))
                                    {
                                        no_data.setVisibility(View.GONE);
                                        list_batch.setVisibility(View.VISIBLE);

                                        // Example: a BatchList of three entries (status, then
                                        // BATCHID 7 / BATCHNAME A, then BATCHID 9 / BATCHNAME B)
                                        // runs the loop for i = 1 and 2 and yields a two-item
                                        // list, so row 0 holds batch 7.
                                        array_batch_spinner = new ArrayList<>();

                                        // Entry 0 holds the status; the batches follow it
                                        for (int i = 1; i< jsonArray.length();i++)
                                        {
                                            JSONObject jObject = jsonArray.getJSONObject(i);

                                            StudentCertiBatchSpinnerPOJO studentCertiBatchSpinnerPOJO = new StudentCertiBatchSpinnerPOJO();

                                            studentCertiBatchSpinnerPOJO.setBatchID(jObject.getString("BATCHID"));
                                            studentCertiBatchSpinnerPOJO.setBatchName(jObject.getString("BATCHNAME"));

                                            array_batch_spinner.add(studentCertiBatchSpinnerPOJO);

                                        }

                                        // A new adapter is built on every successful response
                                        // instead of updating the old one.
                                        studentCertiBAtchSpinnerAdapter = new StudentCertiBAtchSpinnerAdapter(EditFeesBatchActivity.this , array_batch_spinner);
                                        list_batch.setAdapter(studentCertiBAtchSpinnerAdapter);

                                    }
                                    else
                                    {
                                        // On a non-200 search the list stays visible with whatever
                                        // adapter it already had, so earlier results remain on
                                        // screen while the server message is toasted.
                                        no_data.setVisibility(View.GONE);
                                        list_batch.setVisibility(View.VISIBLE);

                                        String Status_msg = jsonArray.getJSONObject(0).getString("DisplayMessage");

                                        Toast.makeText(EditFeesBatchActivity.this,Status_msg,Toast.LENGTH_SHORT).show();

                                    }
                                }catch (Exception e)
                                {
                                    // Parse failures are only logged; the list, the visibility
                                    // flags and array_batch_spinner keep their previous state.
                                    e.printStackTrace();
                                }

                            }
                        });
                postCallWSTask.execute("https://erp-portal.example/services/CommonData.asmx/GetBatchListSearch");

            }
        });

        // The first request needs only entity and branch to find the active academic year; params
        // is overwritten again once that year is known.
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));

        PostCallWSTask postCallWSTask1 = new PostCallWSTask((android.support.v7.app.AppCompatActivity) EditFeesBatchActivity.this,
                params,
                new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String resultResponse) throws JSONException
                    {
                        JSONArray jsonArray;

                        try {
                            JSONObject jsonObject = new JSONObject(resultResponse);
                            //AcademicYearApi
                            jsonArray = jsonObject.getJSONArray("ManageJobInformation");

                            // Same layout as the batch response: entry 0 holds StatusCode and, on
                            // failure, DisplayMessage.
                            String Status_code = jsonArray.getJSONObject(0).getString("StatusCode");

                            if (Status_code.equals("200"))
                            {
                                {
                                    // Entry 1 is taken as the current academic year; if the array
                                    // holds only the status entry this throws, the catch at the
                                    // end logs it, and the batch list is never requested.
                                    current_academicID = jsonArray.getJSONObject(1).getString("ACADEMICID");
                                    current_academicName = jsonArray.getJSONObject(1).getString("ACADEMICNAME");

                                    // The course must have been stored on appController before
                                    // this screen opened; without it no batch request is made and
                                    // only a toast appears.
                                    if(appController.getDefault_editfeesCourseId() != null){

                                        params = new HashMap<String, String>();
                                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
                                        params.put("academicId", current_academicID);
                                        params.put("courseId", appController.getDefault_editfeesCourseId());
                                        params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid),0)));
                                        params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid),""));
                                        params.put("parityType", appController.getLoginUserParity());
                                        // An empty search key asks for every batch of the course,
                                        // filling the list before the user types.
                                        params.put("searchKey", "");


                                        PostCallWSTask postCallWSTask = new PostCallWSTask((android.support.v7.app.AppCompatActivity) EditFeesBatchActivity.this,
                                                params,
                                                new GetJSONListener() {
                                                    @Override
                                                    public void onRemoteCallComplete(String resultResponse) throws JSONException
                                                    {
                                                        JSONArray jsonArray;

                                                        try {
                                                            JSONObject jsonObject = new JSONObject(resultResponse);
                                                            jsonArray = jsonObject.getJSONArray("BatchList");

                                                            String Status_code = jsonArray.getJSONObject(0).getString("StatusCode");

                                                            if (Status_code.equals("200"))
                                                            {
                                                                no_data.setVisibility(View.GONE);
                                                                list_batch.setVisibility(View.VISIBLE);
                                                                // The search bar is shown only after this first
                                                                // batch load succeeds; later search responses never
                                                                // change its visibility.
                                                                linear_Search.setVisibility(View.VISIBLE);

                                                                array_batch_spinner = new ArrayList<>();
                                                                for (int i = 1; i< jsonArray.length();i++)
                                                                {
                                                                    JSONObject jObject = jsonArray.getJSONObject(i);

                                                                    StudentCertiBatchSpinnerPOJO studentCertiBatchSpinnerPOJO = new StudentCertiBatchSpinnerPOJO();

                                                                    studentCertiBatchSpinnerPOJO.setBatchID(jObject.getString("BATCHID"));
                                                                    studentCertiBatchSpinnerPOJO.setBatchName(jObject.getString("BATCHNAME"));

                                                                    array_batch_spinner.add(studentCertiBatchSpinnerPOJO);

                                                                }

                                                                studentCertiBAtchSpinnerAdapter = new StudentCertiBAtchSpinnerAdapter(EditFeesBatchActivity.this , array_batch_spinner);
                                                                list_batch.setAdapter(studentCertiBAtchSpinnerAdapter);

                                                            }
                                                            else
                                                            {
                                                                no_data.setVisibility(View.GONE);
                                                                list_batch.setVisibility(View.VISIBLE);
                                                                // When the first load fails the search bar stays
                                                                // hidden, so the user has no way to retry from this
                                                                // screen.
                                                                linear_Search.setVisibility(View.GONE);

                                                                String Status_msg = jsonArray.getJSONObject(0).getString("DisplayMessage");

                                                                Toast.makeText(EditFeesBatchActivity.this,Status_msg,Toast.LENGTH_SHORT).show();

                                                            }
                                                        }catch (Exception e)
                                                        {
                                                            e.printStackTrace();
                                                        }

                                                    }
                                                });
                                        postCallWSTask.execute("https://erp-portal.example/services/CommonData.asmx/GetBatchListSearch");

                                    }
                                    else
                                    {
                                        // The academic id is already stored at this point, but
                                        // nothing is listed until a course is chosen elsewhere and
                                        // the screen is opened again.
                                        Toast.makeText(EditFeesBatchActivity.this,"Please Select Course First",Toast.LENGTH_SHORT).show();
                                    }

                                }

                            }
                            else
                            {

                                String Status_msg = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                // Failure of the academic-year call ends the chain: no batch
                                // request is made and the list stays as laid out.
                                Toast.makeText(getApplicationContext(),Status_msg,Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e)
                        {

                            e.printStackTrace();
                        }
                    }
                });
        // The batch request is nested inside this callback, so it always runs after
        // current_academicID has been set from this response.
        postCallWSTask1.execute("https://erp-portal.example/services/ManageJobsService.asmx/GetActiveAcademicYearList");



        list_batch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The position indexes array_batch_spinner, which matches the adapter because both
                // are replaced together; in the three-entry example, tapping row 0 stores batch 7
                // with name A.
                appController.setDefault_editFeesBatchId(array_batch_spinner.get(position).getBatchID());
                appController.setDefault_editFeesBatchName(array_batch_spinner.get(position).getBatchName());

                // No result intent is set; the choice reaches the caller only through the two
                // appController setters above.
                finish();

            }
        });
    }
}
