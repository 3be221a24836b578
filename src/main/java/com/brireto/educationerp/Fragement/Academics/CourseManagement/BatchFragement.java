/*
 * Shows a paged, searchable list of course batches for the active academic year. When the view is
 * created, it first fetches the academic year list and takes the first year entry as active. Only
 * then does it post the batch list request with the current counter as displayLength. Next and
 * Prev move NUM_ITEMS_PAGE by ten and request the list again at the new size, then scroll to the
 * eleventh-from-last page boundary. They coordinate through two shared-preference totals: one
 * written by the first load, the other by Next. Each search edit requests the list again with the
 * typed key, and the back and create buttons swap this fragment out of the frame container.
 */
package com.brireto.educationerp.Fragement.Academics.CourseManagement;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.brireto.educationerp.Fragement.Academics.CourseFragment;
import com.brireto.educationerp.POJO.Academics.CourseManagement.BatchMainPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Academics.CourseManagement.BatchMainAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The first load, both paging handlers and the search watcher all replace array_batch_list and
 * batchMainAdapter, so whichever successful response is handled last decides what the list shows.
 */
public class BatchFragement extends Fragment {
    Button create_batch;
    EditText searchView;
    AlertDialog dialog;
    ListView batch_list;
    Map<String,String> params;
    Button Prev,Next;
    /**
     * Holds the TotalCount text from the latest first load. The same value is saved under
     * Total_count_batch, which Next reads to decide whether more rows exist.
     */
    public String TOTAL_LIST_ITEMS;
    // Keep track of the number of items on the page to show and
    // set the number of items to show each page (value can be changed)
    public int NUM_ITEMS_PAGE = 10;
    /**
     * Its text, not NUM_ITEMS_PAGE, is what every list request sends as displayLength and what
     * Next and Prev compare with the stored totals, so the two are always updated together.
     */
    Button display_item_count;
    AppController appController;
    View customView;
    /**
     * Each successful response builds a fresh list instead of appending, and a new adapter is
     * built around it.
     */
    ArrayList<BatchMainPOJO> array_batch_list;
    BatchMainAdapter batchMainAdapter;
    /**
     * Filled only by a successful academic year response. Every batch request reads
     * active_acdemicID as its academicId when its body is built.
     */
    String active_acdemicID,active_academicName;
    ImageView back_arrow;
    TextView no_data;
    String shared_data;
    SharedPreferences sharedpreferences;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    /**
     * Binds views and fonts and starts the academic-year fetch that leads to the first list load.
     * It also wires the navigation, paging and search listeners. Both paging buttons start
     * disabled and are enabled only by later responses.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_batchcourse, container, false);
        // All totals and login ids used by this screen are read from and written to this one
        // preferences file, so values saved on an earlier visit are still present.
        sharedpreferences = this.getContext().getSharedPreferences(
                "EducationERP", Context.MODE_PRIVATE);
        final Typeface type = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        final Typeface fontRalewayRegular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        create_batch = view.findViewById(R.id.create_batch);
        create_batch.setTypeface(type);
        searchView = view.findViewById(R.id.searchView);
        searchView.setTypeface(type);
        batch_list = view.findViewById(R.id.batch_list);
        Prev = view.findViewById(R.id.btn_prev);
         Prev.setTypeface(type);
        Next = view.findViewById(R.id.btn_next);
        Next.setTypeface(type);
        display_item_count = view.findViewById(R.id.display_item_count);
        display_item_count.setTypeface(type);
        // The counter starts at NUM_ITEMS_PAGE, which is 10, and from here on its text is the
        // request size sent to the service.
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
        appController =(AppController)getActivity().getApplicationContext();
        no_data = view.findViewById(R.id.no_data);
        TextView title = view.findViewById(R.id.title);
        title.setTypeface(type);
        shared_data=sharedpreferences.getString("active_academic_id","");
        // Next is enabled by a successful first load, and Prev only by a successful Next. Paging
        // therefore cannot start before active_acdemicID and the stored totals exist.
        Prev.setEnabled(false);
        Next.setEnabled(false);

        // Must run after sharedpreferences and the views are assigned. Its callback reads the
        // login ids, and its chained list load writes to no_data, batch_list and Next.
        getActiveAcademicID();

        back_arrow = view.findViewById(R.id.back_arrow);
        // Returns to the course screen by replacing whatever is in R.id.frame; no back-stack entry
        // is added here.
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Fragment myFragment = new CourseFragment();
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, myFragment);
                fragmentTransaction.commit();
            }
        });

        // Opens the batch creation screen in the same container, also without adding a back-stack
        // entry.
        create_batch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Fragment myFragment = new CreateBatchFragement();

                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, myFragment);
                fragmentTransaction.commit();
            }
        });


        // Grows the page by ten rows while the stored total is larger than the current count.
        // Example with Total_count_batch 25: count 10 becomes 20 and is requested, then 20 becomes
        // 30 and is requested. At 30, 25 is no longer larger, so Next is disabled.
        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Written only by getBatchList from the first load's TotalCount. Forward paging is
                // always measured against the total seen at that load.
                String updatedTotal = sharedpreferences.getString("Total_count_batch", "");

                if (NUM_ITEMS_PAGE >= 10) {
                    if (Integer.valueOf(updatedTotal) > Integer.valueOf(display_item_count.getText().toString())) {
                        // The counter is raised before the request is queued, so getParams sends
                        // the new, larger size.
                        NUM_ITEMS_PAGE = NUM_ITEMS_PAGE + 10;
                        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

                        StringRequest jsObjRequest = new StringRequest(Request.Method.POST,
                                "https://erp-services.example/services/BatchService.asmx/GetBatchList", new com.android.volley.Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                try {

                                    JSONObject responseObject = new JSONObject(response);
                                    JSONArray BatchInformation = responseObject.getJSONArray("BatchInformation");
                                    // Element 0 of BatchInformation is a status header carrying
                                    // StatusCode and DisplayMessage, and the batch rows follow
                                    // from index 1.
                                    if (BatchInformation.getJSONObject(0).getString("StatusCode").equals("200")) {
                                        Log.e("response", String.valueOf(BatchInformation));


                                        array_batch_list = new ArrayList<>();
                                        // for response parsing //
                                        try {

                                            // Starts at 1 to skip the status header, turning each
                                            // remaining element into one row object.
                                            for (int i = 1; i < BatchInformation.length(); i++) {
                                                JSONObject jsonObject = BatchInformation.getJSONObject(i);
                                                BatchMainPOJO contactPOJO = new BatchMainPOJO();
                                                contactPOJO.setAcademic_id(jsonObject.getString("ACADEMICID"));
                                                contactPOJO.setBatch_id(jsonObject.getString("BATCHID"));
                                                contactPOJO.setBatch_name(jsonObject.getString("BATCHNAME"));
                                                contactPOJO.setCourse_id(jsonObject.getString("COURSEID"));
                                                contactPOJO.setCourse_name(jsonObject.getString("COURSENAME"));
                                                contactPOJO.setStart_date(jsonObject.getString("BATCHSTARTDATE"));
                                                contactPOJO.setEnd_date(jsonObject.getString("BATCHENDDATE"));
                                                contactPOJO.setBatch_alias(jsonObject.getString("BATCHALIAS"));

                                                array_batch_list.add(contactPOJO);

                                            }
                                            batchMainAdapter = new BatchMainAdapter(getActivity(), array_batch_list);
                                            batch_list.setAdapter(batchMainAdapter);

                                            // Scrolls to the first row past the previous page:
                                            // with the counter now 20, position 10 is selected.
                                            batch_list.setSelection((Integer.valueOf(display_item_count.getText().toString())) - 10);


                                            // TotalCount is read from the first data row. If the
                                            // response holds no element at index 1, this throws
                                            // and the inner catch ends the block, so Prev is not
                                            // enabled.
                                            String updatedCount = BatchInformation.getJSONObject(1).getString("TotalCount");
                                            SharedPreferences.Editor editor = sharedpreferences.edit();
                                            // Saved under a separate key that only Prev reads, so
                                            // Prev compares against the total returned by the
                                            // latest forward page.
                                            editor.putString("updated_total_count_batch", updatedCount);

                                            editor.apply();

                                            editor.commit();

                                            Prev.setEnabled(true);


                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        // A non-200 status keeps the current list and counter
                                        // value and shows the server's message.
                                        String DisplayMessage = BatchInformation.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();

                                    }


                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }

                        }, new com.android.volley.Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // A response can arrive after the fragment is detached;
                                // getActivity is then null and the toast is skipped.
                                if (getActivity() != null) {
                                    Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }

                        }) {
                            @Override
                            protected Map<String, String> getParams() throws AuthFailureError {

                                Map<String, String> params = new HashMap<>();
                                // Login entity and branch ids are stored as ints under keys taken
                                // from string resources and are sent as text.
                                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), Context.MODE_PRIVATE)));
                                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), Context.MODE_PRIVATE)));
                                params.put("batchId", "0");
                                params.put("academicId", active_acdemicID);
                                params.put("displayLength", display_item_count.getText().toString());
                                params.put("searchkey", searchView.getText().toString());
                                return params;
                            }
                        };

                        AppController.getInstance().addToRequestQueue(jsObjRequest);

                    } else {

                        // Once the stored total no longer exceeds the count, forward paging stops;
                        // the counter itself is left unchanged.
                        Next.setEnabled(false);
                        // Marks the button as visually disabled by changing its text colour.
                        Next.setTextColor(Color.parseColor("#e9e9e9"));

                    }
                }


            }
        });
        // Shrinks the page by ten rows, never below ten, then reloads if the total from the last
        // forward page still exceeds the new count. Example with an updated total of 45 and count
        // 30: the count becomes 20, and because 45 is larger, 20 rows are requested and position
        // 10 is selected.
        Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Read from the key Next writes; Prev only becomes enabled after that write
                // succeeds.
                String updatedTotal = sharedpreferences.getString("updated_total_count_batch", "");


                // At a count of ten nothing happens, because ten is the starting and smallest page
                // size.
                if (NUM_ITEMS_PAGE > 10) {
                    // The counter is lowered before the total check, so both the comparison and
                    // the request use the smaller size.
                    NUM_ITEMS_PAGE = NUM_ITEMS_PAGE - 10;
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

                    // When the total is not above the new count, the counter has still dropped. No
                    // request is sent, and the else branch disables Prev instead.
                    if (Integer.valueOf(updatedTotal) > Integer.valueOf(display_item_count.getText().toString())) {
                        StringRequest jsObjRequest = new StringRequest(Request.Method.POST,
                                "https://erp-services.example/services/BatchService.asmx/GetBatchList", new com.android.volley.Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                try {

                                    JSONObject responseObject = new JSONObject(response);
                                    JSONArray BatchInformation = responseObject.getJSONArray("BatchInformation");
                                    if (BatchInformation.getJSONObject(0).getString("StatusCode").equals("200")) {
                                        Log.e("response", String.valueOf(BatchInformation));


                                        array_batch_list = new ArrayList<>();
                                        // for response parsing //
                                        try {


                                            for (int i = 1; i < BatchInformation.length(); i++) {
                                                JSONObject jsonObject = BatchInformation.getJSONObject(i);
                                                BatchMainPOJO contactPOJO = new BatchMainPOJO();
                                                contactPOJO.setAcademic_id(jsonObject.getString("ACADEMICID"));
                                                contactPOJO.setBatch_id(jsonObject.getString("BATCHID"));
                                                contactPOJO.setBatch_name(jsonObject.getString("BATCHNAME"));
                                                contactPOJO.setCourse_id(jsonObject.getString("COURSEID"));
                                                contactPOJO.setCourse_name(jsonObject.getString("COURSENAME"));
                                                contactPOJO.setStart_date(jsonObject.getString("BATCHSTARTDATE"));
                                                contactPOJO.setEnd_date(jsonObject.getString("BATCHENDDATE"));
                                                contactPOJO.setBatch_alias(jsonObject.getString("BATCHALIAS"));

                                                array_batch_list.add(contactPOJO);

                                            }
                                            batchMainAdapter = new BatchMainAdapter(getActivity(), array_batch_list);
                                            batch_list.setAdapter(batchMainAdapter);

                                            // Same positioning as Next: with the counter now 20,
                                            // position 10 is selected, the first row of the last
                                            // ten.
                                            batch_list.setSelection((Integer.valueOf(display_item_count.getText().toString())) - 10);


                                            // Stepping back leaves rows beyond the current count
                                            // again, so Next is re-enabled and its normal text
                                            // colour restored.
                                            Next.setEnabled(true);
                                            Next.setTextColor(Color.parseColor("#000000"));


                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        String DisplayMessage = BatchInformation.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();
                                    }


                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }

                        }, new com.android.volley.Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                if (getActivity() != null) {
                                    Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }

                        }) {
                            @Override
                            protected Map<String, String> getParams() throws AuthFailureError {

                                Map<String, String> params = new HashMap<>();
                                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), Context.MODE_PRIVATE)));
                                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), Context.MODE_PRIVATE)));
                                params.put("batchId", "0");
                                params.put("academicId", active_acdemicID);
                                params.put("displayLength", display_item_count.getText().toString());
                                params.put("searchkey", searchView.getText().toString());
                                return params;
                            }
                        };

                        AppController.getInstance().addToRequestQueue(jsObjRequest);


                    } else {

                        Prev.setEnabled(false);
                        Prev.setTextColor(Color.parseColor("#e9e9e9"));
                        Toast.makeText(getActivity(), "End of Records..!", Toast.LENGTH_SHORT).show();

                    }

                }

            }

        });

        // Every edit, including clearing the field, posts a new list request with the typed text
        // as searchkey and the current counter as displayLength. Only afterTextChanged sends
        // anything.
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                StringRequest jsObjRequest = new StringRequest(Request.Method.POST,
                        "https://erp-services.example/services/BatchService.asmx/GetBatchList", new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {

                            JSONObject responseObject = new JSONObject(response);
                            JSONArray BatchInformation = responseObject.getJSONArray("BatchInformation");
                            if (BatchInformation.getJSONObject(0).getString("StatusCode").equals("200")) {
                                Log.e("response", String.valueOf(BatchInformation));
                                // A successful search hides the empty-state text and shows the
                                // list again. Paging buttons and stored totals are not changed by
                                // a search.
                                no_data.setVisibility(View.GONE);
                                batch_list.setVisibility(View.VISIBLE);

                                array_batch_list = new ArrayList<>();
                                // for response parsing //
                                try {

                                    for (int i = 1; i < BatchInformation.length(); i++) {
                                        JSONObject jsonObject = BatchInformation.getJSONObject(i);
                                        BatchMainPOJO contactPOJO = new BatchMainPOJO();
                                        contactPOJO.setAcademic_id(jsonObject.getString("ACADEMICID"));
                                        contactPOJO.setBatch_id(jsonObject.getString("BATCHID"));
                                        contactPOJO.setBatch_name(jsonObject.getString("BATCHNAME"));
                                        contactPOJO.setCourse_id(jsonObject.getString("COURSEID"));
                                        contactPOJO.setCourse_name(jsonObject.getString("COURSENAME"));
                                        contactPOJO.setStart_date(jsonObject.getString("BATCHSTARTDATE"));
                                        contactPOJO.setEnd_date(jsonObject.getString("BATCHENDDATE"));
                                        contactPOJO.setBatch_alias(jsonObject.getString("BATCHALIAS"));

                                        array_batch_list.add(contactPOJO);

                                    }
                                    batchMainAdapter = new BatchMainAdapter(getActivity(), array_batch_list);
                                    batch_list.setAdapter(batchMainAdapter);


                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // With a non-200 status the list is hidden and the empty-state
                                // text shown in its place.
                                no_data.setVisibility(View.VISIBLE);
                                batch_list.setVisibility(View.GONE);
                                String DisplayMessage = BatchInformation.getJSONObject(0).getString("DisplayMessage");

                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                }, new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                }) {
                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {

                        Map<String, String> params = new HashMap<>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), Context.MODE_PRIVATE)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), Context.MODE_PRIVATE)));
                        params.put("batchId", "0");
                        params.put("academicId", active_acdemicID);
                        params.put("displayLength", display_item_count.getText().toString());
                        params.put("searchkey", searchView.getText().toString());
                        return params;
                    }
                };

                AppController.getInstance().addToRequestQueue(jsObjRequest);

            }
        });

        return view;
    }
    /**
     * Posts the login entity and branch ids to the academic year service and, on success, loads
     * batches for the year found at index 1. If this call fails or returns a non-200 status, the
     * batch list is never requested.
     */
    private void getActiveAcademicID() {

        params = new HashMap<>();
        params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), Context.MODE_PRIVATE)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), Context.MODE_PRIVATE)));

        // PostCallWSTask posts params to the URL given to execute and hands the response body to
        // onRemoteCallComplete.
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String result) throws JSONException {

                try {
                    JSONObject jsonObj = new JSONObject(result);
                    JSONArray jsonArray = jsonObj.getJSONArray("AcademicYearList");
                    // As with batches, element 0 is a status header and the year entries start at
                    // index 1.
                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {

                        // Only the first year after the header is used as the active year; any
                        // later entries are ignored.
                        active_acdemicID = jsonArray.getJSONObject(1).getString("ACADEMICID");
                        active_academicName = jsonArray.getJSONObject(1).getString("ACADEMICNAME");
                        try {

                           // Called from inside the callback so the batch request is built only
                           // after active_acdemicID has been set.
                           getBatchList();


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // On failure the server message is shown and no batch request follows, so
                        // Prev and Next stay disabled.
                        String displayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), displayMessage, Toast.LENGTH_SHORT).show();
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-services.example/services/CommonData.asmx/GetAcademicYearList");


    }
    /**
     * Loads the first page. It posts the current counter as displayLength with an empty search
     * key, fills the list, and stores the TotalCount that Next compares against.
     */
    private void getBatchList() {

        StringRequest jsObjRequest = new StringRequest(Request.Method.POST,
                "https://erp-services.example/services/BatchService.asmx/GetBatchList", new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {

                    JSONObject responseObject = new JSONObject(response);
                    JSONArray BatchInformation = responseObject.getJSONArray("BatchInformation");
                    if (BatchInformation.getJSONObject(0).getString("StatusCode").equals("200")) {
                        Log.e("response", String.valueOf(BatchInformation));
                        no_data.setVisibility(View.GONE);
                        batch_list.setVisibility(View.VISIBLE);
                        // Next is enabled by any successful first load, even when the total fits
                        // in one page. With a total of 5, the first Next press finds 5 not above
                        // 10 and disables it.
                        Next.setEnabled(true);

                        array_batch_list = new ArrayList<>();
                        // for response parsing //
                        try {

                            for (int i = 1; i < BatchInformation.length(); i++) {
                                JSONObject jsonObject = BatchInformation.getJSONObject(i);
                                BatchMainPOJO contactPOJO = new BatchMainPOJO();
                                contactPOJO.setAcademic_id(jsonObject.getString("ACADEMICID"));
                                contactPOJO.setBatch_id(jsonObject.getString("BATCHID"));
                                contactPOJO.setBatch_name(jsonObject.getString("BATCHNAME"));
                                contactPOJO.setCourse_id(jsonObject.getString("COURSEID"));
                                contactPOJO.setCourse_name(jsonObject.getString("COURSENAME"));
                                contactPOJO.setStart_date(jsonObject.getString("BATCHSTARTDATE"));
                                contactPOJO.setEnd_date(jsonObject.getString("BATCHENDDATE"));
                                contactPOJO.setBatch_alias(jsonObject.getString("BATCHALIAS"));

                                array_batch_list.add(contactPOJO);

                            }
                            batchMainAdapter = new BatchMainAdapter(getActivity(), array_batch_list);
                            batch_list.setAdapter(batchMainAdapter);

                            // TotalCount comes from the first data row; a 200 response without one
                            // throws here and the inner catch skips saving it.
                            TOTAL_LIST_ITEMS = BatchInformation.getJSONObject(1).getString("TotalCount");
                            SharedPreferences.Editor editor = sharedpreferences.edit();
                            // Stored as text; the Next handler turns it back into a number with
                            // Integer.valueOf before comparing.
                            editor.putString("Total_count_batch", TOTAL_LIST_ITEMS);

                            editor.apply();

                            editor.commit();
                            int mPageCount = Integer.parseInt( TOTAL_LIST_ITEMS);
                            Log.e("list_items", String.valueOf(mPageCount));


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // A failed status hides the list, shows the empty-state text, keeps Next
                        // disabled and toasts the server message.
                        no_data.setVisibility(View.VISIBLE);
                        batch_list.setVisibility(View.GONE);
                        Next.setEnabled(false);
                       String DisplayMessage = BatchInformation.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Stops before any toast or view update when the fragment has no activity, for
                // example after it was replaced.
                if (getActivity() == null) {
                    return;
                }
                // A NetworkError means the connection failed, so the empty-state text is shown
                // along with a connectivity message. Other errors only toast their own message.
                if (error instanceof NetworkError) {

                    Toast.makeText(getActivity(),"Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
                    no_data.setVisibility(View.VISIBLE);


                }else {

                    Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();

                }
            }

        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> params = new HashMap<>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), Context.MODE_PRIVATE)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), Context.MODE_PRIVATE)));
                params.put("batchId", "0");
                params.put("academicId", active_acdemicID);
                params.put("displayLength", display_item_count.getText().toString());
                // The first load always searches with an empty key, whatever text the search field
                // holds.
                params.put("searchkey", "");
                return params;
            }
        };

        AppController.getInstance().addToRequestQueue(jsObjRequest);


    }


}
