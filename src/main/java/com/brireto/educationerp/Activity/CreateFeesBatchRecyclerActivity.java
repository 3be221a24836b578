/*
 * Lets the user pick several fee batches from a list fetched from the server, and keeps the picks
 * in the application-wide AppController. On creation it first asks for the active academic year.
 * If courses were already chosen, it then requests the batch list for those courses and that year,
 * and marks the rows whose ids are already stored. Tapping a row toggles it and writes the id and
 * name lists back to AppController at once, so the back and done buttons only close the screen.
 * Typing in the search box reruns the batch request with the text as searchKey, using the academic
 * year from the first response.
 */
package com.brireto.educationerp.Activity;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.POJO.Administration.Fees.BatchMultiSelectPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Administration.Fees.BatchMultiSelectAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;
import com.brireto.educationerp.helpers.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps its state in fields because the anonymous listeners below read and reassign them from
 * asynchronous callbacks.
 */
public class CreateFeesBatchRecyclerActivity extends AppCompatActivity {

    SharedPreferences sharedpreferences;
    AppController appController;
    RecyclerView recycler_batch_list;
    /**
     * Rows currently shown; each successful batch response replaces it with a new list. The tap
     * listener reads this field at tap time, so taps act on the latest list, including one
     * filtered by a search.
     */
    ArrayList<BatchMultiSelectPOJO> array_multi_batch;
    BatchMultiSelectAdapter batchMultiSelectAdapter;
    LinearLayout done_btn, linear_Search;
    EditText edt_search_by_name;
    /**
     * Reassigned to a new HashMap before each request; the year request sends only entityId and
     * branchId, while each batch request sends seven keys.
     */
    Map<String, String> params;
    /**
     * current_academicID is set only by the year response and is null until then; newString
     * collects the comma-joined course ids and starts with a single space, which stays in the
     * value sent as courseIdList.
     */
    String current_academicID, current_academicName,newString =" ";
    TextView no_data;
    /**
     * Selected batch ids and names, kept parallel by index: restoring and tapping add or remove an
     * id together with its row's name, and both lists go to AppController after each tap.
     */
    ArrayList<String> collection_batch_id = new ArrayList<>(), collection_batch_name = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_fees_batch_recycler);

        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface typeface1 = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");
        // Login values come from this private preferences file: entity and branch ids as ints
        // defaulting to 0, and the employee id as a string defaulting to empty.
        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP", MODE_PRIVATE);
        // The Application object is cast to AppController, which carries the chosen courses, the
        // stored batch ids and names, and the user's parity between screens.
        appController = (AppController) getApplicationContext();

        Typeface font_awesome = Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");


        no_data = (TextView) findViewById(R.id.no_data);
        recycler_batch_list = (RecyclerView) findViewById(R.id.recycler_batch_list);
        linear_Search = (LinearLayout) findViewById(R.id.linear_Search);
        done_btn = (LinearLayout) findViewById(R.id.done_btn);
        edt_search_by_name = (EditText) findViewById(R.id.edt_search_by_name);


        edt_search_by_name.setTypeface(typeface);
        no_data.setTypeface(typeface);
        ((TextView) findViewById(R.id.btn_title)).setTypeface(typeface);

        //Back Button
        ((ImageView) findViewById(R.id.btn_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving by back keeps whatever selections taps already wrote to AppController;
                // nothing is undone here.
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

                // Searching runs only when courses were chosen earlier; with none, typing does
                // nothing and shows no message.
                if(appController.getCreate_Note_EmployeeCourse().size()!=0)
                {
                    // Rebuild the course list from scratch on every search
                    newString = " ";
                    // Example: courses 4 and 9 give " 4,9,". The value is written to AppController
                    // on each pass, so after the loop it holds the full string.
                    for(int i=0;i<appController.getCreate_Note_EmployeeCourse().size();i++)
                    {
                        newString =newString+appController.getCreate_Note_EmployeeCourse().get(i)+",";
                        appController.setPassCourse_CreateNoteAPI(newString);
                    }

                    // Dropping the last character removes the trailing comma, so " 4,9," becomes "
                    // 4,9". The size check above ensures at least one pass, so the string is never
                    // too short to trim.
                    String passCourse=appController.getPassCourse_CreateNoteAPI().substring(0, appController.getPassCourse_CreateNoteAPI().length() - 1);

                    params = new HashMap<>();
                    params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                    params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                    // current_academicID is filled only by the year response further down; a
                    // search typed before that response arrives sends it as null.
                    params.put("academicId", current_academicID);
                    params.put("courseIdList", passCourse);
                    params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                    params.put("parityType", appController.getLoginUserParity());
                    // The raw box text is the filter; clearing the box sends an empty key, the
                    // same request as the first load.
                    params.put("searchKey", edt_search_by_name.getText().toString());

                    new PostCallWSTask(CreateFeesBatchRecyclerActivity.this, params, new GetJSONListener() {
                        @Override
                        public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                            try {
                                JSONObject jsonresponse = new JSONObject(jsonFromNet);
                                // BatchList carries a status object at index 0 and data rows from
                                // index 1, which is why the row loop below starts at 1.
                                JSONArray jsonArray_batchlist = jsonresponse.getJSONArray("BatchList");
                                JSONObject jsonObject = jsonArray_batchlist.getJSONObject(0);

                                if (jsonObject.getString("StatusCode").equals("200")) {
                                    no_data.setVisibility(View.GONE);
                                    recycler_batch_list.setVisibility(View.VISIBLE);
                                    linear_Search.setVisibility(View.VISIBLE);
                                    array_multi_batch = new ArrayList<>();
                                    for (int i = 1; i < jsonArray_batchlist.length(); i++) {
                                        JSONObject jsonobject = jsonArray_batchlist.getJSONObject(i);
                                        BatchMultiSelectPOJO batchMultiSelectPOJO = new BatchMultiSelectPOJO();
                                        batchMultiSelectPOJO.setBatchId(jsonobject.getString("BATCHID"));
                                        batchMultiSelectPOJO.setBatchName(jsonobject.getString("BATCHNAME"));
                                        array_multi_batch.add(batchMultiSelectPOJO);

                                    }
                                    // Rows whose id was stored in AppController before, from this
                                    // or an earlier visit, are shown as selected; every row is
                                    // compared with every stored id.
                                    if (appController.getCreate_FeesCat_BatchID() != null && appController.getCreate_FeesCat_BatchID().size() != 0) {
                                        for (int i = 0; i < array_multi_batch.size(); i++) {
                                            for (int j = 0; j < appController.getCreate_FeesCat_BatchID().size(); j++) {
                                                if (appController.getCreate_FeesCat_BatchID().get(j).equals(array_multi_batch.get(i).getBatchId())) {
                                                    // Each rebuild appends a matching id and its name
                                                    // only when the id is not already in
                                                    // collection_batch_id, so repeated searches keep a
                                                    // single copy of each.
                                                    if (!collection_batch_id.contains(appController.getCreate_FeesCat_BatchID().get(j))) {
                                                        collection_batch_id.add(appController.getCreate_FeesCat_BatchID().get(j));
                                                        collection_batch_name.add(array_multi_batch.get(i).getBatchName());
                                                    }
                                                    array_multi_batch.get(i).setSelected(true);


                                                }
                                            }
                                        }

                                    }


                                    // A new adapter is set for the filtered rows. The tap listener
                                    // added after the first load stays on the RecyclerView, so
                                    // none is added here.
                                    batchMultiSelectAdapter = new BatchMultiSelectAdapter(CreateFeesBatchRecyclerActivity.this, array_multi_batch);
                                    recycler_batch_list.setLayoutManager(new LinearLayoutManager(CreateFeesBatchRecyclerActivity.this, LinearLayoutManager.VERTICAL, false));
                                    recycler_batch_list.setAdapter(batchMultiSelectAdapter);

                                } else {
                                    // On a non-200 status the list is hidden but linear_Search is
                                    // left as it was, so the user can edit the text and search
                                    // again.
                                    no_data.setVisibility(View.VISIBLE);
                                    recycler_batch_list.setVisibility(View.GONE);
                                    String display_msg = jsonObject.getString("DisplayMessage");
                                    Toast.makeText(CreateFeesBatchRecyclerActivity.this, display_msg, Toast.LENGTH_SHORT).show();
                                }

                            } catch (Exception e) {
                                // A malformed reply or a missing key ends here and is only
                                // printed; the screen keeps whatever it showed before.
                                e.printStackTrace();

                            }
                        }
                    }).execute("https://erp-service.example/services/ManageEventService.asmx/GetBatchListBatch");


                }

            }
        });
        // Fetch Active Academic year

        params = new HashMap<>();
        // The academic year request needs only entity and branch. The batch list depends on its
        // answer, so the batch request is made inside its callback.
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        new PostCallWSTask(CreateFeesBatchRecyclerActivity.this, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject jsonresponse = new JSONObject(jsonFromNet);
                    // ManageJobInformation uses the same layout as BatchList: status at index 0,
                    // data from index 1.
                    JSONArray jsonArray_academic = jsonresponse.getJSONArray("ManageJobInformation");
                    JSONObject jsonObject = jsonArray_academic.getJSONObject(0);
                    if (jsonObject.getString("StatusCode").equals("200")) {
                        // Index 1 is taken as the active year; if the array holds only the status
                        // object, getJSONObject(1) throws, the catch below prints it and no
                        // batches load.
                        current_academicID = jsonArray_academic.getJSONObject(1).getString("ACADEMICID");
                        current_academicName = jsonArray_academic.getJSONObject(1).getString("ACADEMICNAME");
                        if(appController.getCreate_Note_EmployeeCourse().size()!=0) {
                            for (int j = 0; j < appController.getCreate_Note_EmployeeCourse().size(); j++) {
                                // Joins the chosen courses the same way as the search, e.g. "
                                // 4,9," trimmed to " 4,9" below, starting from the field's initial
                                // single space.
                                newString = newString + appController.getCreate_Note_EmployeeCourse().get(j) + ",";
                                appController.setPassCourse_CreateNoteAPI(newString);
                            }
                            String passCourse=appController.getPassCourse_CreateNoteAPI().substring(0, appController.getPassCourse_CreateNoteAPI().length() - 1);

                            params = new HashMap<>();
                            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                            params.put("academicId", current_academicID);
                            params.put("courseIdList", passCourse);
                            params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                            params.put("parityType", appController.getLoginUserParity());
                            // The first load asks for all batches for the chosen courses with an
                            // empty search key.
                            params.put("searchKey", "");

                            new PostCallWSTask(CreateFeesBatchRecyclerActivity.this, params, new GetJSONListener() {
                                @Override
                                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                    try {
                                        JSONObject jsonresponse = new JSONObject(jsonFromNet);
                                        JSONArray jsonArray_batchlist = jsonresponse.getJSONArray("BatchList");
                                        JSONObject jsonObject = jsonArray_batchlist.getJSONObject(0);

                                        if (jsonObject.getString("StatusCode").equals("200")) {
                                            no_data.setVisibility(View.GONE);
                                            recycler_batch_list.setVisibility(View.VISIBLE);
                                            linear_Search.setVisibility(View.VISIBLE);
                                            array_multi_batch = new ArrayList<>();
                                            for (int i = 1; i < jsonArray_batchlist.length(); i++) {
                                                JSONObject jsonobject = jsonArray_batchlist.getJSONObject(i);
                                                BatchMultiSelectPOJO batchMultiSelectPOJO = new BatchMultiSelectPOJO();
                                                batchMultiSelectPOJO.setBatchId(jsonobject.getString("BATCHID"));
                                                batchMultiSelectPOJO.setBatchName(jsonobject.getString("BATCHNAME"));
                                                array_multi_batch.add(batchMultiSelectPOJO);

                                            }

                                            if (appController.getCreate_FeesCat_BatchID() != null && appController.getCreate_FeesCat_BatchID().size() != 0) {
                                                for (int i = 0; i < array_multi_batch.size(); i++) {
                                                    for (int j = 0; j < appController.getCreate_FeesCat_BatchID().size(); j++) {
                                                        if (appController.getCreate_FeesCat_BatchID().get(j).equals(array_multi_batch.get(i).getBatchId())) {
                                                            // The id and the row's name are restored together,
                                                            // so collection_batch_id and collection_batch_name
                                                            // stay aligned by index after a reload.
                                                            if (!collection_batch_id.contains(appController.getCreate_FeesCat_BatchID().get(j))) {
                                                                collection_batch_id.add(appController.getCreate_FeesCat_BatchID().get(j));
                                                                collection_batch_name.add(array_multi_batch.get(i).getBatchName());
                                                            }
                                                            array_multi_batch.get(i).setSelected(true);


                                                        }
                                                    }
                                                }
                                            }



                                            // The adapter is built from array_multi_batch after
                                            // the selected flags are set, so restored picks show
                                            // as selected on first display.
                                            batchMultiSelectAdapter = new BatchMultiSelectAdapter(CreateFeesBatchRecyclerActivity.this, array_multi_batch);
                                            recycler_batch_list.setLayoutManager(new LinearLayoutManager(CreateFeesBatchRecyclerActivity.this, LinearLayoutManager.VERTICAL, false));
                                            recycler_batch_list.setAdapter(batchMultiSelectAdapter);

                                            // The tap listener is added only on this first
                                            // successful load; each tap flips one row and mirrors
                                            // the change into both parallel lists.
                                            recycler_batch_list.addOnItemTouchListener(new RecyclerItemClickListener(CreateFeesBatchRecyclerActivity.this, new RecyclerItemClickListener.OnItemClickListener() {
                                                @Override
                                                public void onItemClick(View view, int position) throws JSONException {
                                                    // remove(Object) drops the first equal entry in each
                                                    // list, so the id and the name are taken out by
                                                    // value, not by position.
                                                    if (array_multi_batch.get(position).isSelected()) {
                                                        collection_batch_id.remove(array_multi_batch.get(position).getBatchId());
                                                        collection_batch_name.remove(array_multi_batch.get(position).getBatchName());
                                                        array_multi_batch.get(position).setSelected(false);
                                                        // Both lists are pushed to AppController after every
                                                        // tap, so closing the screen needs no separate save
                                                        // step.
                                                        appController.setCreate_FeesCat_BatchID(collection_batch_id);
                                                        appController.setCreate_FeesCat_BatchName(collection_batch_name);
                                                        Log.e("Batch_remove", String.valueOf(collection_batch_id));
                                                    } else {

                                                        collection_batch_id.add(array_multi_batch.get(position).getBatchId());
                                                        collection_batch_name.add(array_multi_batch.get(position).getBatchName());
                                                        array_multi_batch.get(position).setSelected(true);
                                                        appController.setCreate_FeesCat_BatchID(collection_batch_id);
                                                        appController.setCreate_FeesCat_BatchName(collection_batch_name);
                                                        Log.e("Batch_Add", String.valueOf(collection_batch_id));
                                                    }
                                                    // The adapter and layout manager are recreated after
                                                    // each tap so the changed row is drawn with its new
                                                    // state.
                                                    batchMultiSelectAdapter = new BatchMultiSelectAdapter(CreateFeesBatchRecyclerActivity.this, array_multi_batch);
                                                    recycler_batch_list.setLayoutManager(new LinearLayoutManager(CreateFeesBatchRecyclerActivity.this, LinearLayoutManager.VERTICAL, false));
                                                    recycler_batch_list.setAdapter(batchMultiSelectAdapter);

                                                }
                                            }));
                                        } else {
                                            // Unlike the search path, a failed first load leaves
                                            // no_data hidden and the list visible, hides
                                            // linear_Search, and shows the server's
                                            // DisplayMessage.
                                            no_data.setVisibility(View.GONE);
                                            recycler_batch_list.setVisibility(View.VISIBLE);
                                            linear_Search.setVisibility(View.GONE);
                                            String display_msg = jsonObject.getString("DisplayMessage");
                                            Toast.makeText(CreateFeesBatchRecyclerActivity.this, display_msg, Toast.LENGTH_SHORT).show();
                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();

                                    }
                                }
                            }).execute("https://erp-service.example/services/ManageEventService.asmx/GetBatchListBatch");
                        }
                        else
                        {

                            // Without chosen courses no batch request is made; the user sees only
                            // this prompt and the list stays empty.
                            Toast.makeText(CreateFeesBatchRecyclerActivity.this, "Please Select Course First", Toast.LENGTH_SHORT).show();

                        }
                    }else {
                        // A failed year lookup stops here: no batch request follows and
                        // current_academicID stays null.
                        String display_msg = jsonObject.getString("DisplayMessage");
                        Toast.makeText(getApplicationContext(), display_msg, Toast.LENGTH_SHORT).show();

                    }


                } catch (Exception e) {
                    // A JSON error in the year response, including a too-short array, is printed
                    // here and the screen stays without batches.
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-service.example/services/ManageJobsService.asmx/GetActiveAcademicYearList");


        // Done only closes the screen; the selections were already stored in AppController on each
        // tap.
        done_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
