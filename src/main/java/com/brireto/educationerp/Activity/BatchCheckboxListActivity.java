/*
 * Shows the batches of the courses picked earlier as a tickable list, so the user can choose
 * batches for a job. On creation it joins the course ids kept by the AppController with commas and
 * posts them, with entity, branch and academic ids, to a batch-list web service. It builds list
 * rows from the reply and re-ticks batches the AppController already holds. Tapping a row toggles
 * it and writes the picked ids and names back to the AppController, and typing in the search box
 * posts the request again with the text as search key. The done button closes the screen only when
 * the AppController holds at least one batch id.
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

public class BatchCheckboxListActivity extends AppCompatActivity {
    TextView no_data;
    RecyclerView recycler_batchlist;
    EditText edt_search_by_name;
    LinearLayout done_btn, linear_Search;
    /**
     * Rows of the list now shown. Every successful reply replaces the whole list, and the tap
     * handler reads this field at tap time, so it works on whichever list was built last.
     */
    ArrayList<BatchRecyclerPOJO> array_batch_spinner;
    /**
     * Ids of the picked batches, in the order they were picked. After each tap this list is passed
     * to the AppController.
     */
    ArrayList<String> collection_course_list = new ArrayList<>();
    /**
     * Names of the picked batches. Taps add and remove them together with the ids, but on restore
     * they are filled by matching names rather than ids.
     */
    ArrayList<String> collection_course_name = new ArrayList<>();

    /**
     * Form fields for a request, rebuilt from scratch before each post.
     */
    Map<String, String> params;
    BatchRecyclerAdapter batchRecyclerAdapter;

    SharedPreferences sharedpreferences;
    AppController appController;

    /**
     * joined holds the comma-joined course ids. It is set once in onCreate and reused by every
     * search request.
     */
    String current_academicID, joined;
    String current_academicName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_batch_checkbox_list);
        Log.e("Select batch ", "********");
        Typeface tfRaleway_SemiBold = Typeface.createFromAsset(getAssets(),
                "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getAssets(),
                "fonts/Raleway-Regular.ttf");

        // The login entity and branch ids are read from this store as ints and become "0" in the
        // request when the keys are absent.
        sharedpreferences = getApplicationContext().getSharedPreferences(
                "EducationERP",
                Context.MODE_PRIVATE);

        appController = (AppController) getApplicationContext();

        Typeface.createFromAsset(getAssets(),
                "fonts/fontawesome-webfont.ttf");


        no_data = (TextView) findViewById(R.id.no_data);
        no_data.setTypeface(tfRaleway_SemiBold);
        recycler_batchlist = (RecyclerView) findViewById(R.id.recycler_batchlist);
        linear_Search = (LinearLayout) findViewById(R.id.linear_Search);
        done_btn = (LinearLayout) findViewById(R.id.done_btn);

        edt_search_by_name = (EditText) findViewById(R.id.edt_search_by_name);
        edt_search_by_name.setTypeface(tfRaleway_SemiBold);


        TextView btn_title = (TextView) findViewById(R.id.btn_title);
        btn_title.setTypeface(tfRaleway_SemiBold);


        ImageView btn_back = (ImageView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // Only afterTextChanged does any work. It fires on every edit, including one that empties
        // the box, and each edit sends a full request.
        edt_search_by_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                params = new HashMap<>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("batchId", "0");
                // joined is read when the text changes, not when the listener is registered, so it
                // carries the value assigned further down in onCreate.
                params.put("courseId", joined);
                params.put("academicId", appController.getCreate_Job_AcademicId());
                // An emptied box sends "" here, the same searchKey the first load sends.
                params.put("searchKey", edt_search_by_name.getText().toString());
                new PostCallWSTask(BatchCheckboxListActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {

                            JSONObject object = new JSONObject(jsonFromNet);
                            JSONArray jsonArray = object.getJSONArray("ManageJobInformation");
                            // Element 0 of the reply array carries only the status code, and the
                            // batch rows start at index 1.
                            String Success = jsonArray.getJSONObject(0).getString("StatusCode");
                            if (Success.equals("200")) {
                                no_data.setVisibility(View.GONE);
                                recycler_batchlist.setVisibility(View.VISIBLE);
                                linear_Search.setVisibility(View.VISIBLE);
                                done_btn.setVisibility(View.VISIBLE);
                                // A new list replaces the old one; the new items' selected flags
                                // follow collection_course_list, which still holds the earlier
                                // picks.
                                array_batch_spinner = new ArrayList<>();
                                // Starting at 1 skips the status element. A reply array of length
                                // 3 gives two batches, taken from indices 1 and 2.
                                for (int i = 1; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    BatchRecyclerPOJO p = new BatchRecyclerPOJO();
                                    p.setBatchID(jsonObject.getString("BATCHID"));
                                    p.setBatchName(jsonObject.getString("BATCHNAME"));
                                    p.setSelected(collection_course_list.contains(jsonObject.getString("BATCHID")));
                                    array_batch_spinner.add(p);
                                }
                                // The AppController is given the number of rows now listed, not
                                // the number picked.
                                appController.setCreateJobBatchSize(array_batch_spinner.size());
                                batchRecyclerAdapter = new BatchRecyclerAdapter(BatchCheckboxListActivity.this, array_batch_spinner);
                                recycler_batchlist.setLayoutManager(new LinearLayoutManager(BatchCheckboxListActivity.this, LinearLayoutManager.VERTICAL, false));
                                recycler_batchlist.setAdapter(batchRecyclerAdapter);
                            } else if (Success.equals("500")) {
                                no_data.setVisibility(View.VISIBLE);
                                recycler_batchlist.setVisibility(View.GONE);
                                done_btn.setVisibility(View.GONE);

                            }

                        } catch (Exception e) {
                            // A reply that fails to parse, or that lacks ManageJobInformation,
                            // StatusCode or a row field, ends here and leaves the screen as it
                            // was.
                            e.printStackTrace();
                        }
                    }
                }).execute("https://school-portal.example/services/ManageJobsService.asmx/GetBatchListByCouseId");
            }
        });

        // Courses must be chosen first. Without them no request is sent, and the search row and
        // done button are hidden.
        if (appController.getCreateJob_CourseId() != null) {
            // For example, course ids 4 and 9 become "4,9", which is sent as courseId.
            joined = TextUtils.join(",", appController.getCreateJob_CourseId());
            params = new HashMap<>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            params.put("batchId", "0");
            params.put("courseId", joined);
            params.put("academicId", appController.getCreate_Job_AcademicId());
            // The first load sends an empty searchKey.
            params.put("searchKey", "");
            new PostCallWSTask(BatchCheckboxListActivity.this, params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                    try {
                        JSONObject object = new JSONObject(jsonFromNet);
                        Log.e("response ", object.toString());
                        JSONArray jsonArray = object.getJSONArray("ManageJobInformation");
                        String Success = jsonArray.getJSONObject(0).getString("StatusCode");
                        if (Success.equals("200")) {
                            no_data.setVisibility(View.GONE);
                            done_btn.setVisibility(View.VISIBLE);
                            recycler_batchlist.setVisibility(View.VISIBLE);
                            linear_Search.setVisibility(View.VISIBLE);

                            // Rows from this first load start unticked. The block below ticks any
                            // that match earlier picks.
                            array_batch_spinner = new ArrayList<>();
                            for (int i = 1; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                BatchRecyclerPOJO p = new BatchRecyclerPOJO();
                                p.setBatchID(jsonObject.getString("BATCHID"));
                                p.setBatchName(jsonObject.getString("BATCHNAME"));
                                array_batch_spinner.add(p);
                            }
                            appController.setCreateJobBatchSize(array_batch_spinner.size());

                            batchRecyclerAdapter = new BatchRecyclerAdapter(BatchCheckboxListActivity.this, array_batch_spinner);
                            recycler_batchlist.setLayoutManager(new LinearLayoutManager(BatchCheckboxListActivity.this, LinearLayoutManager.VERTICAL, false));
                            recycler_batchlist.setAdapter(batchRecyclerAdapter);

                            // Restore batches chosen earlier
                            if (appController.getCreateJob_BAtchId()!=null && appController.getCreateJob_BAtchId().size() != 0) {
                                for (int i = 0; i < array_batch_spinner.size(); i++) {
                                    for (int j = 0; j < appController.getCreateJob_BAtchId().size(); j++) {

                                        // Each stored id equal to this row's id is added to
                                        // collection_course_list and ticks the row. A later tap on
                                        // the row then takes the removal branch.
                                        if (appController.getCreateJob_BAtchId().get(j).equals(array_batch_spinner.get(i).getBatchID())) {
                                            collection_course_list.add(appController.getCreateJob_BAtchId().get(j));
                                            array_batch_spinner.get(i).setSelected(true);

                                        }
                                    }
                                    // Names are matched on their own, by text. A stored name is
                                    // added once for each row that has that name, whether or not
                                    // the row's id was stored.
                                    for (int j = 0; j < appController.getCreateJob_BatchName().size(); j++) {
                                        if (appController.getCreateJob_BatchName().get(j).equals(array_batch_spinner.get(i).getBatchName())) {
                                            collection_course_name.add(appController.getCreateJob_BatchName().get(j));
                                        }
                                    }
                                }
                            }

                            // This handler is added only after a successful first load. Rows
                            // listed by a later search are handled here too, through the current
                            // array_batch_spinner.
                            recycler_batchlist.addOnItemTouchListener(new RecyclerItemClickListener(BatchCheckboxListActivity.this, new RecyclerItemClickListener.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) throws JSONException {
                                    // The row's own selected flag decides the branch. For example,
                                    // a ticked row with id "12" is unticked, and the first "12" is
                                    // removed from the id list.
                                    if (array_batch_spinner.get(position).isSelected()) {
                                        // remove(Object) drops only the first equal entry, so an
                                        // id and its name are added only once below.
                                        collection_course_list.remove(array_batch_spinner.get(position).getBatchID());
                                        collection_course_name.remove(array_batch_spinner.get(position).getBatchName());
                                        array_batch_spinner.get(position).setSelected(false);
                                        appController.setCreateJob_BAtchId(collection_course_list);
                                        appController.setCreateJob_BatchName(collection_course_name);
                                        Log.e("batch_remove", String.valueOf(collection_course_list));
                                    } else {
                                        // The contains check keeps an id from being listed twice
                                        // when the row is unticked but its id is already in the
                                        // list, for example after a search rebuilt the rows.
                                        if (!collection_course_list.contains(array_batch_spinner.get(position).getBatchID())) {
                                            collection_course_list.add(array_batch_spinner.get(position).getBatchID());
                                            collection_course_name.add(array_batch_spinner.get(position).getBatchName());
                                        }
                                        array_batch_spinner.get(position).setSelected(true);
                                        // The AppController is updated on every tap rather than on
                                        // done. Its lists therefore match the picks however the
                                        // screen is closed, by done or by the back arrow.
                                        appController.setCreateJob_BAtchId(collection_course_list);
                                        appController.setCreateJob_BatchName(collection_course_name);
                                        Log.e("batch_Add", String.valueOf(collection_course_list));
                                    }
                                    // A fresh adapter and layout manager are set after each tap so
                                    // the changed tick is drawn from the updated rows.
                                    batchRecyclerAdapter = new BatchRecyclerAdapter(BatchCheckboxListActivity.this, array_batch_spinner);
                                    recycler_batchlist.setLayoutManager(new LinearLayoutManager(BatchCheckboxListActivity.this, LinearLayoutManager.VERTICAL, false));
                                    recycler_batchlist.setAdapter(batchRecyclerAdapter);

                                }
                            }));

                        } else if (Success.equals("500")) {
                            // On 500 from the first load, the empty-state text replaces the list,
                            // the search row and the done button.
                            no_data.setVisibility(View.VISIBLE);
                            recycler_batchlist.setVisibility(View.GONE);
                            linear_Search.setVisibility(View.GONE);
                            done_btn.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        // A parse failure here also skips registering the tap handler, so rows
                        // shown later by a search cannot be toggled.
                        e.printStackTrace();
                    }
                }
            }).execute("https://school-portal.example/services/ManageJobsService.asmx/GetBatchListByCouseId");
        } else {
            // With no course ids, the user is told to select a course first, and only the back
            // arrow remains to leave the screen.
            linear_Search.setVisibility(View.GONE);
            done_btn.setVisibility(View.GONE);
            Toast.makeText(BatchCheckboxListActivity.this, "First Select Course", Toast.LENGTH_SHORT).show();
        }


        done_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check uses the AppController's list rather than the local one, so batches
                // restored from an earlier visit count even if nothing was tapped on this visit.
                if (appController.getCreateJob_BAtchId() != null) {
                    if (appController.getCreateJob_BAtchId().size() == 0) {
                        Toast.makeText(BatchCheckboxListActivity.this, "Select at least One Batch", Toast.LENGTH_SHORT).show();

                    } else {
                        finish();
                    }
                } else {
                    Toast.makeText(BatchCheckboxListActivity.this, "Select at least One Batch", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

}
