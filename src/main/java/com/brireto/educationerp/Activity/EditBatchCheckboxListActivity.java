/*
 * Lets the user pick one or more batches for a job being edited, limited to the courses already
 * chosen for that job. On start it turns the comma-separated course IDs and names held in
 * AppController into lists, then posts the joined IDs to a web service and shows the returned
 * batches in a list with checkboxes. Batches already stored for the job are ticked, and every tap
 * toggles a batch and writes the updated ID and name lists back to AppController. Typing in the
 * search box re-queries with the typed text and keeps the ticks. The done button closes the screen
 * only when at least one batch ID is stored.
 */
package com.brireto.educationerp.Activity;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.POJO.Academics.Placement.BatchRecyclerPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Academics.Placement.BatchRecyclerAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;
import com.brireto.educationerp.helpers.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EditBatchCheckboxListActivity extends AppCompatActivity {

    LinearLayout done_btn,linear_Search;
    AppController appController;

    RecyclerView recycler_batchlist;
    TextView no_data;
    String DYNAMICLABEL;
    BatchRecyclerAdapter batchRecyclerAdapter;
    ArrayList<BatchRecyclerPOJO> array_batch_spinner;
    EditText edt_search_by_name;
    SharedPreferences sharedpreferences;
    /**
     * Batch IDs ticked on this screen. It is filled from the stored selection when the list first
     * loads, changed by each tap, and read by search results to decide which rows start ticked.
     */
    ArrayList<String> collection_course_list = new ArrayList<>();
    /**
     * Batch names that go with the ticked batches. They are added and removed by name, alongside
     * the IDs in collection_course_list.
     */
    ArrayList<String> collection_course_name = new ArrayList<>();
    /**
     * Course IDs parsed from AppController's comma-separated string in onCreate. They are joined
     * again to build the courseId request parameter.
     */
    ArrayList<String> collection = new ArrayList<>();
    ArrayList<String> collection_name = new ArrayList<>();
    /**
     * Request parameters shared by the initial load and the search. A fresh map is built before
     * every request.
     */
    Map<String, String> params;
    String current_academicID,current_academicName;

    /**
     * Comma-joined course IDs, set only when the course list is non-empty. The search request
     * reuses this value as its courseId.
     */
    String joined;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_batch_checkbox_list);

        Typeface custom_fontawesome = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");

        ImageView btn_back = findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                finish();
            }
        });
        TextView btn_title=findViewById(R.id.btn_title);
        btn_title.setTypeface(custom_fontawesome);
        // Entity and branch IDs for the requests come from these preferences and fall back to 0
        // when absent.
        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP", MODE_PRIVATE);
        appController=(AppController)getApplicationContext();
        Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");
        no_data=findViewById(R.id.no_data);
        recycler_batchlist=findViewById(R.id.recycler_batchlist);
        linear_Search=findViewById(R.id.linear_Search);
        done_btn=findViewById(R.id.done_btn);
        edt_search_by_name= findViewById(R.id.edt_search_by_name);
        edt_search_by_name.setTypeface(custom_fontawesome);
        no_data.setTypeface(custom_fontawesome);

        // Runs after every text change with no delay. Each keystroke starts its own request, and
        // whichever response arrives last decides what the list shows.
        edt_search_by_name.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {

                params=new HashMap<>();
                params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("batchId","0");
                params.put("courseId",joined);
                params.put("academicId",appController.getAcademicIdEditJob());
                // Sends the full current text. An empty box asks for the unfiltered list again.
                params.put("searchKey",edt_search_by_name.getText().toString());

                PostCallWSTask Add_Call = new PostCallWSTask(EditBatchCheckboxListActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String result) throws JSONException {
                        try {
                            JSONObject jsonObj = new JSONObject(result);

                            // The first array element carries StatusCode, and the batch rows start
                            // at index 1.
                            JSONArray jsonArray = jsonObj.getJSONArray("ManageJobInformation");

                            JSONObject listObj = jsonArray.getJSONObject(0);

                            String success = listObj.getString("StatusCode");
                            if (success.equals("200")) {
                                no_data.setVisibility(View.GONE);
                                recycler_batchlist.setVisibility(View.VISIBLE);

                                // Search results are built as new objects here and are marked
                                // selected when their ID is in the current selection.
                                array_batch_spinner = new ArrayList<>();
                                // Starts at 1 so the status object is not turned into a batch row.
                                for (int i = 1; i <jsonArray.length(); i++) {
                                    JSONObject departmentObj = jsonArray.getJSONObject(i);

                                    BatchRecyclerPOJO bean = new BatchRecyclerPOJO();
                                    bean.setBatchID(departmentObj.getString("BATCHID"));
                                    bean.setBatchName(departmentObj.getString("BATCHNAME"));
                                    // Ticks come from collection_course_list, not from the server,
                                    // so a batch picked before a search still shows as ticked in
                                    // the filtered results.
                                    bean.setSelected(collection_course_list.contains(bean.getBatchID()));

                                    array_batch_spinner.add(bean);
                                }
                                // The touch listener added during the initial load stays on the
                                // RecyclerView and reads the array_batch_spinner field, so taps
                                // after a search act on these search rows.
                                batchRecyclerAdapter = new BatchRecyclerAdapter(EditBatchCheckboxListActivity.this, array_batch_spinner);
                                recycler_batchlist.setLayoutManager(new LinearLayoutManager(EditBatchCheckboxListActivity.this, LinearLayoutManager.VERTICAL, false));
                                recycler_batchlist.setAdapter(batchRecyclerAdapter);
                            }  else if (success.equals("500")) {
                                no_data.setVisibility(View.VISIBLE);
                                recycler_batchlist.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                Add_Call.execute("https://erp-service.example/services/ManageJobsService.asmx/GetBatchListByCouseId");

            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            public void onTextChanged(final CharSequence s, int start, int before,
                                      int count) {



            }
        });
        // Splits the stored course IDs, for example "3,5" gives ["3","5"], and appends them to the
        // list created with this activity.
        if(appController.getSelectedCourseEditJobID()!=null) {
            String selectedCourseIds = appController.getSelectedCourseEditJobID();
            String[] word = selectedCourseIds.split(",");
            for (String temp : word) {
                collection.add(temp);
                // Hands over the same list on each pass, so once the loop ends AppController's
                // course list holds every parsed ID.
                appController.setEditJobCourseID(collection);
            }
        }

        // Course names are parsed the same way, into their own list.
        if(appController.getSelectedCourseEditJobName()!=null) {
            String selectedCourseNames = appController.getSelectedCourseEditJobName();
            String[] word = selectedCourseNames.split(",");
            for (String temp : word) {
                collection_name.add(temp);
                appController.setEditJobCourseName(collection_name);
            }
        }

        // With no courses there is nothing to query, so search and done are hidden and the user is
        // told to choose a course first.
        if(appController.getEditJobCourseID()!=null) {

            if(appController.getEditJobCourseID().size()==0)
            {
                linear_Search.setVisibility(View.GONE);
                done_btn.setVisibility(View.GONE);
                Toast.makeText(EditBatchCheckboxListActivity.this, "First Select Course", Toast.LENGTH_SHORT).show();


            }
            else {
                // For example, course IDs ["3","5"] become "3,5", which is sent as courseId.
                joined = TextUtils.join(",", appController.getEditJobCourseID());

                params = new HashMap<>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("batchId", "0");
                params.put("courseId", joined);
                params.put("academicId", appController.getAcademicIdEditJob());
                // An empty search key asks for every batch of the chosen courses.
                params.put("searchKey", "");

                PostCallWSTask Add_Call = new PostCallWSTask(EditBatchCheckboxListActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String result) throws JSONException {
                        try {
                            JSONObject jsonObj = new JSONObject(result);

                            JSONArray jsonArray = jsonObj.getJSONArray("ManageJobInformation");

                            JSONObject listObj = jsonArray.getJSONObject(0);

                            String success = listObj.getString("StatusCode");
                            if (success.equals("200")) {
                                no_data.setVisibility(View.GONE);
                                recycler_batchlist.setVisibility(View.VISIBLE);
                                // The search bar is shown only after this first load succeeds, so
                                // searching waits until the course filter is known.
                                linear_Search.setVisibility(View.VISIBLE);

                                array_batch_spinner = new ArrayList<>();
                                for (int i = 1; i < jsonArray.length(); i++) {
                                    JSONObject departmentObj = jsonArray.getJSONObject(i);

                                    BatchRecyclerPOJO bean = new BatchRecyclerPOJO();
                                    bean.setBatchID(departmentObj.getString("BATCHID"));
                                    bean.setBatchName(departmentObj.getString("BATCHNAME"));

                                    array_batch_spinner.add(bean);
                                }

                                // Stores the number of batch rows. For example, a response with
                                // one status object and two batch objects stores 2.
                                appController.setEditJobBatchSize(array_batch_spinner.size());


                                // Ticks batches already stored for the job. Nothing is preselected
                                // when the stored list is null or empty.
                                if (appController.getEditJob_BatchId() != null) {

                                    if(appController.getEditJob_BatchId().size()==0)
                                    {

                                    }
                                    else {
                                        // Mark batches that were already selected for this job
                                        for (int i = 0; i < array_batch_spinner.size(); i++) {
                                            for (int j = 0; j < appController.getEditJob_BatchId().size(); j++) {

                                                if (appController.getEditJob_BatchId().get(j).equals(array_batch_spinner.get(i).getBatchID())) {
                                                    collection_course_list.add(appController.getEditJob_BatchId().get(j));
                                                    array_batch_spinner.get(i).setSelected(true);
                                                }
                                            }
                                            for (int j = 0; j < appController.getEditJob_BatchNAme().size(); j++) {

                                                if (appController.getEditJob_BatchNAme().get(j).equals(array_batch_spinner.get(i).getBatchName())) {
                                                    collection_course_name.add(appController.getEditJob_BatchNAme().get(j));
                                                }
                                            }
                                        }
                                        // The stored selection is replaced only when at least one
                                        // stored ID matches a returned batch. With no match,
                                        // AppController keeps its old IDs, and the local lists
                                        // stay empty.
                                        if (!collection_course_list.isEmpty()) {
                                            appController.setEditJob_BatchId(collection_course_list);
                                        }
                                        if (!collection_course_name.isEmpty()) {
                                            appController.setEditJob_BatchNAme(collection_course_name);
                                        }
                                    }
                                }

                                // Builds a fresh adapter with vertical layout so the preselected
                                // ticks show.
                                batchRecyclerAdapter = new BatchRecyclerAdapter(EditBatchCheckboxListActivity.this, array_batch_spinner);
                                recycler_batchlist.setLayoutManager(new LinearLayoutManager(EditBatchCheckboxListActivity.this, LinearLayoutManager.VERTICAL, false));
                                recycler_batchlist.setAdapter(batchRecyclerAdapter);
                                // The only place a tap listener is added, so it is attached once
                                // per screen, after the first successful load.
                                recycler_batchlist.addOnItemTouchListener(new RecyclerItemClickListener(EditBatchCheckboxListActivity.this, new RecyclerItemClickListener.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(View view, int position) throws JSONException {

                                        if (array_batch_spinner.get(position).isSelected()) {
                                            // ArrayList.remove(Object) drops only the first equal
                                            // entry, so an ID or name listed twice keeps one copy.
                                            collection_course_list.remove(array_batch_spinner.get(position).getBatchID());
                                            collection_course_name.remove(array_batch_spinner.get(position).getBatchName());

                                            array_batch_spinner.get(position).setSelected(false);
                                            // AppController is updated on every tap, so the stored
                                            // selection already reflects each change even if the
                                            // screen is left with the back button.
                                            appController.setEditJob_BatchId(collection_course_list);
                                            appController.setEditJob_BatchNAme(collection_course_name);
                                            Log.e("batch_remove", String.valueOf(collection_course_list));
                                        } else {
                                            // Adds the batch's ID and name to the end of the
                                            // selection lists.
                                            collection_course_list.add(array_batch_spinner.get(position).getBatchID());
                                            collection_course_name.add(array_batch_spinner.get(position).getBatchName());
                                            array_batch_spinner.get(position).setSelected(true);
                                            appController.setEditJob_BatchId(collection_course_list);
                                            appController.setEditJob_BatchNAme(collection_course_name);
                                            Log.e("batch_Add", String.valueOf(collection_course_list));
                                        }
                                        // The list is redrawn by setting a new adapter over the
                                        // same row objects, which shows the changed tick.
                                        batchRecyclerAdapter = new BatchRecyclerAdapter(EditBatchCheckboxListActivity.this, array_batch_spinner);
                                        recycler_batchlist.setLayoutManager(new LinearLayoutManager(EditBatchCheckboxListActivity.this, LinearLayoutManager.VERTICAL, false));
                                        recycler_batchlist.setAdapter(batchRecyclerAdapter);

                                    }

                                }));


                            } else if (success.equals("500")) {
                                // No batches for these courses. The search bar is hidden as well,
                                // because there is nothing to filter.
                                no_data.setVisibility(View.VISIBLE);
                                recycler_batchlist.setVisibility(View.GONE);
                                linear_Search.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                Add_Call.execute("https://erp-service.example/services/ManageJobsService.asmx/GetBatchListByCouseId");

            }
        }
        else
        {
            done_btn.setVisibility(View.GONE);
            linear_Search.setVisibility(View.GONE);
            // Covers the case where AppController holds no course list at all, with the same
            // result as an empty list.
            Toast.makeText(EditBatchCheckboxListActivity.this, "First Select Course", Toast.LENGTH_SHORT).show();
        }

        done_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Accepts only a non-null, non-empty stored batch list. Otherwise the user stays
                // here and is prompted to choose a batch.
                if(appController.getEditJob_BatchId()!=null)
                {
                    if(appController.getEditJob_BatchId().size()==0)
                    {
                        Toast.makeText(EditBatchCheckboxListActivity.this, "Select at least one Batch", Toast.LENGTH_SHORT).show();
                    }
                    else {
                        // The choice is already stored in AppController by the taps, so finishing
                        // is all that remains.
                        finish();
                    }
                }
                else {
                    Toast.makeText(EditBatchCheckboxListActivity.this, "Select at least one Batch", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }
}
