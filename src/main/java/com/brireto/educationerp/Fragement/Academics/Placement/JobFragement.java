/*
 * Shows a paged, searchable list of placement jobs fetched from a web service, with buttons to
 * open the job-creation screen or go back to the placement screen. onCreateView wires the views
 * and listeners and starts the first load through getJobListedData, while Next, Prev and the
 * search box each send their own POST to the same GetAllJobsList endpoint. Paging state lives in
 * NUM_ITEMS_PAGE and the text of display_item_count, which every request sends as displayLength.
 * Totals returned by the server are kept in shared preferences under Total_count_job (first load)
 * and updated_total_count_job (after Next). Every reply is parsed the same way: entry 0 of the
 * ManageJobInformation array carries the status and message, later entries become JobMainPOJO
 * rows, and a new adapter is built from them.
 */
package com.brireto.educationerp.Fragement.Academics.Placement;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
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
import com.brireto.educationerp.Fragement.Academics.PlacementFragement;
import com.brireto.educationerp.POJO.Academics.Placement.JobMainPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Academics.Placement.JobMainAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class JobFragement extends Fragment {

    /**
     * Every edit to this box sends a search request from the TextWatcher set up in onCreateView.
     */
    EditText searchView;
    Button create_job;
    ListView job_list;
    /**
     * Replaced with a new list on each successful reply and never appended to, so the adapter
     * shows only the rows of the latest response.
     */
    ArrayList<JobMainPOJO> array_job_list;
    JobMainAdapter jobMainAdapter;
    ImageView back_arrow;
    /**
     * Opened in onCreateView from the EducationERP preferences file; it supplies the login entity
     * and branch ids sent with every request and holds the two stored totals the paging buttons
     * compare against.
     */
    SharedPreferences sharedpreferences;
    Button Prev, Next;
    /**
     * Its text is the row count sent as displayLength and parsed back with Integer.valueOf by the
     * paging checks, so it must always hold a plain integer; each handler that changes
     * NUM_ITEMS_PAGE writes the new value here right away.
     */
    Button display_item_count;
    AppController appController;
    /**
     * Set only by the first load's reply, from entry 1's TotalCount, and copied to the
     * Total_count_job preference that the Next button reads.
     */
    public String TOTAL_LIST_ITEMS;
    /**
     * Shown when the first load or a search returns a non-200 status, or when any request fails
     * with a NetworkError.
     */
    TextView no_data;

    Map<String, String> params;

    /**
     * Starts at 10 and moves only in steps of 10: Next adds 10 while the stored total exceeds the
     * shown count, and Prev subtracts 10 only while it is above 10, so it never drops below 10.
     */
    public int NUM_ITEMS_PAGE = 10;

    /**
     * Inflates the layout, looks up the views, attaches the navigation, paging and search
     * listeners, and starts the first load. getJobListedData is called before back_arrow and the
     * paging listeners are wired, but its reply arrives later on the main thread, so the views it
     * touches are already assigned by then.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_job_placement, container, false);
        // Must be set before getJobListedData runs, because that request's getParams reads the
        // login ids from it.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController) getActivity().getApplicationContext();
        searchView = (EditText) view.findViewById(R.id.searchView);
        create_job = (Button) view.findViewById(R.id.create_job);
        job_list = (ListView) view.findViewById(R.id.job_list);
        Typeface typeface_semibold = Typeface.createFromAsset(getActivity().getAssets(),
                "fonts/Raleway-SemiBold.ttf");
        Typeface typeface_Regular = Typeface.createFromAsset(getActivity().getAssets(),
                "fonts/Raleway-Regular.ttf");
        Typeface myfont1 = Typeface.createFromAsset(getActivity().getAssets(), "fonts/fontawesome-webfont.ttf");

        Prev = (Button) view.findViewById(R.id.btn_prev);
        Next = (Button) view.findViewById(R.id.btn_next);

        display_item_count = (Button) view.findViewById(R.id.display_item_count);
        //display the page item count while loading
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

        // Both paging buttons start disabled. Next is enabled only when the first load succeeds
        // (or when a Prev reply succeeds), and Prev only after a successful Next reply.
        Prev.setEnabled(false);
        Next.setEnabled(false);
        no_data = (TextView) view.findViewById(R.id.no_data);
        // Swaps the content of R.id.frame for CreateJobFragement. The transaction is not added to
        // the back stack.
        create_job.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CreateJobFragement createJobFragement = new CreateJobFragement();
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame, createJobFragement);
                fragmentTransaction.commit();
            }
        });
        /*getting data after creation*/
        getJobListedData();

        back_arrow = (ImageView) view.findViewById(R.id.back_arrow);
        // Returns to the placement screen by replacing R.id.frame with a new PlacementFragement,
        // again without adding to the back stack.
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PlacementFragement placementFragement = new PlacementFragement();
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame, placementFragement);
                fragmentTransaction.commit();
            }
        });


        // Widens the list by ten rows per click. It compares the first load's stored total against
        // the shown count, raises the count, then requests that many rows and scrolls to where the
        // new rows begin.
        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View Nextview) {
                //Get Total Count for verifying weather the next button should enable or disable

                String Total_count = sharedpreferences.getString("Total_count_job", "");
                //Incrementing items count for every next pagination
                if (NUM_ITEMS_PAGE >= 10) {
                    // The stored total is compared with the count shown before it grows. For
                    // example, with a total of 25 and 20 shown, the count goes to 30. On the next
                    // click, 25 > 30 is false, so Next is disabled instead. Both values are parsed
                    // as integers, and a stored total that is not numeric counts as zero.
                    int totalCount;
                    try {
                        totalCount = Integer.parseInt(Total_count);
                    } catch (NumberFormatException e) {
                        totalCount = 0;
                    }
                    if (totalCount > Integer.valueOf(display_item_count.getText().toString())) {

                        // Raised before the request is built, so getParams below sends the new,
                        // larger count as displayLength.
                        NUM_ITEMS_PAGE += 10;
                        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

                        //Geeting next set of items
                        StringRequest jobListRequest = new StringRequest(Request.Method.POST,
                                "https://erp-services.example/services/ManageJobsService.asmx/GetAllJobsList",
                                new Response.Listener<String>() {
                                    // Runs on the main thread once Volley has the body; it
                                    // rebuilds the whole list from the reply rather than adding to
                                    // the rows already shown.
                                    @Override
                                    public void onResponse(String response) {
                                        try {

                                            JSONObject jsonObj = new JSONObject(response);
                                            JSONArray jsonArray = jsonObj.getJSONArray("ManageJobInformation");

                                            // Entry 0 is a status record with StatusCode and
                                            // DisplayMessage, not a job, which is why the row loop
                                            // below starts at index 1.
                                            if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                                array_job_list = new ArrayList<>();
                                                // For an array holding only the status record, the
                                                // loop does not run and the list is set to an empty
                                                // adapter.
                                                for (int i = 1; i < jsonArray.length(); i++) {
                                                    JSONObject child_list_json = jsonArray.getJSONObject(i);
                                                    JobMainPOJO jobMainPOJO = new JobMainPOJO();
                                                    jobMainPOJO.setRecruiterId(child_list_json.getString("RECRUITERID"));
                                                    jobMainPOJO.setRecruiterName(child_list_json.getString("NAME"));
                                                    jobMainPOJO.setJobId(child_list_json.getString("JOBID"));
                                                    jobMainPOJO.setJobTitle(child_list_json.getString("TITLE"));
                                                    jobMainPOJO.setStartDate(child_list_json.getString("STARTDATE"));
                                                    jobMainPOJO.setEndDate(child_list_json.getString("ENDDATE"));
                                                    jobMainPOJO.setVacancy(child_list_json.getString("VACANCIES"));
                                                    jobMainPOJO.setTotalApply(child_list_json.getString("TOTALAPPLY"));
                                                    jobMainPOJO.setJobSelected(child_list_json.getString("JOBSELECTED"));
                                                    jobMainPOJO.setJobRejected(child_list_json.getString("JOBREJECTED"));
                                                    array_job_list.add(jobMainPOJO);
                                                }

                                                // A new adapter is created for each reply, so any
                                                // scroll position is lost and restored by
                                                // setSelection below.
                                                jobMainAdapter = new JobMainAdapter(getActivity(), array_job_list);
                                                job_list.setAdapter(jobMainAdapter);
                                                // Scrolls to the first row past the previous count.
                                                // For example, after the count goes from 10 to 20,
                                                // the selection is 20 - 10 = 10, the eleventh row.
                                                job_list.setSelection(Integer.valueOf(display_item_count.getText().toString()) - 10);


                                                // The total from entry 1 goes to
                                                // updated_total_count_job, which only the Prev
                                                // handler reads; Total_count_job from the first load
                                                // stays unchanged and keeps driving Next.
                                                String updatedCount = jsonArray.getJSONObject(1).getString("TotalCount");
                                                SharedPreferences.Editor editor = sharedpreferences.edit();
                                                editor.putString("updated_total_count_job", updatedCount);
                                                editor.apply();
                                                editor.commit();

                                                //Enables previous pagination button
                                                Prev.setEnabled(true);

                                            } else {
                                                // A non-200 status only shows the server's message;
                                                // the count has already grown and the list stays as
                                                // it was.
                                                String display = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                                Toast.makeText(getActivity(), display, Toast.LENGTH_SHORT).show();
                                            }
                                        } catch (Exception e) {
                                            // Any JSON problem, such as a missing key or an array
                                            // too short for entry 1, is printed and leaves the
                                            // list and buttons as they were before the reply.
                                            e.printStackTrace();
                                        }
                                    }
                                },
                                new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        // A reply can arrive after the fragment is detached, when
                                        // getActivity() returns null; returning early avoids
                                        // building a Toast without a context.
                                        if (getActivity() == null) {
                                            return;
                                        }

                                        // A NetworkError shows the no-data text but does not hide
                                        // the list, so old rows may stay visible beneath it.
                                        if (error instanceof NetworkError) {
                                            Toast.makeText(getActivity(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
                                            no_data.setVisibility(View.VISIBLE);
                                        } else {
                                            Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }
                        ) {

                            // Volley calls getParams when it builds the request body, so
                            // displayLength is read from the button text at send time, not when
                            // the request object is created.
                            @Override
                            protected Map<String, String> getParams() throws AuthFailureError {
                                Map<String, String> params = new HashMap<>();
                                // The login ids are read as ints from the preferences, with 0 when
                                // no value is stored, and sent as strings.
                                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                                params.put("jobId", "0");
                                // The server receives a running total of rows to return, not a
                                // page number or offset.
                                params.put("displayLength", display_item_count.getText().toString());
                                params.put("searchkey", "");

                                return params;
                            }
                        };
                        // The request goes to the queue owned by the AppController singleton; the
                        // response listeners above run later on the main thread.
                        AppController.getInstance().addToRequestQueue(jobListRequest);

                    } else {
                        // Reached once the shown count is no longer below the stored total, or
                        // when Total_count_job is missing or not numeric and so counts as zero.
                        Next.setEnabled(false);
                        Next.setTextColor(Color.parseColor("#e9e9e9"));
                    }
                }
            }
        });


        // Shrinks the list by ten rows per click and re-requests it, comparing against the total
        // saved by the last successful Next reply. Prev is only enabled after such a reply, which
        // also stores that total.
        Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View Prevview) {
                //Get Updated Total Count for verifying weather the previous button should enable or disable
                String Total_count = sharedpreferences.getString("updated_total_count_job", "");
                // With the count at 10, nothing happens, so the count never goes below one page.
                if (NUM_ITEMS_PAGE > 10) {
                    // Lowered and shown before the total check below, so the count stays decreased
                    // even when that check fails. For example, with the count at 30 it becomes 20
                    // and 20 rows are requested.
                    NUM_ITEMS_PAGE -= 10;
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                    //Decrementing items count for every previous pagination
                    if (Integer.valueOf(Total_count) > Integer.valueOf(display_item_count.getText().toString())) {
                        // Sent only while the updated total is above the new count. For example,
                        // with a total of 25 and the count going from 30 to 20, 25 > 20 holds and
                        // 20 rows are requested; with a total of 10 and the count going from 20 to
                        // 10, the else branch runs instead.
                        StringRequest jobListRequest = new StringRequest(Request.Method.POST,
                                "https://erp-services.example/services/ManageJobsService.asmx/GetAllJobsList",
                                new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {
                                        try {

                                            JSONObject jsonObj = new JSONObject(response);
                                            JSONArray jsonArray = jsonObj.getJSONArray("ManageJobInformation");

                                            if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                                array_job_list = new ArrayList<>();
                                                for (int i = 1; i < jsonArray.length(); i++) {
                                                    JSONObject child_list_json = jsonArray.getJSONObject(i);

                                                    JobMainPOJO jobMainPOJO = new JobMainPOJO();
                                                    jobMainPOJO.setRecruiterId(child_list_json.getString("RECRUITERID"));
                                                    jobMainPOJO.setRecruiterName(child_list_json.getString("NAME"));
                                                    jobMainPOJO.setJobId(child_list_json.getString("JOBID"));
                                                    jobMainPOJO.setJobTitle(child_list_json.getString("TITLE"));
                                                    jobMainPOJO.setStartDate(child_list_json.getString("STARTDATE"));
                                                    jobMainPOJO.setEndDate(child_list_json.getString("ENDDATE"));
                                                    jobMainPOJO.setVacancy(child_list_json.getString("VACANCIES"));
                                                    jobMainPOJO.setTotalApply(child_list_json.getString("TOTALAPPLY"));
                                                    jobMainPOJO.setJobSelected(child_list_json.getString("JOBSELECTED"));
                                                    jobMainPOJO.setJobRejected(child_list_json.getString("JOBREJECTED"));
                                                    array_job_list.add(jobMainPOJO);

                                                }

                                                jobMainAdapter = new JobMainAdapter(getActivity(), array_job_list);
                                                job_list.setAdapter(jobMainAdapter);
                                                // After going back to 10 rows, the selection is 10 -
                                                // 10 = 0, so the list shows from its first row.
                                                job_list.setSelection(Integer.valueOf(display_item_count.getText().toString()) - 10);
                                                //Enables Next button
                                                Next.setEnabled(true);
                                                // Next may have been disabled and had its text color
                                                // changed by the Next handler's else branch, so both
                                                // are restored here.
                                                Next.setTextColor(Color.parseColor("#000000"));
                                            } else {
                                                String display = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                                Toast.makeText(getActivity(), display, Toast.LENGTH_SHORT).show();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                },
                                new Response.ErrorListener() {

                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        if (getActivity() == null) {
                                            return;
                                        }

                                        if (error instanceof NetworkError) {
                                            Toast.makeText(getActivity(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
                                            no_data.setVisibility(View.VISIBLE);
                                        } else {
                                            Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }
                        ) {

                            @Override
                            protected Map<String, String> getParams() throws AuthFailureError {
                                Map<String, String> params = new HashMap<>();
                                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                                params.put("jobId", "0");
                                params.put("displayLength", display_item_count.getText().toString());
                                params.put("searchkey", "");

                                return params;
                            }
                        };
                        AppController.getInstance().addToRequestQueue(jobListRequest);

                    } else {
                        // The count has already been lowered above; only Prev is disabled and a
                        // message is shown, with no request sent.
                        Prev.setEnabled(false);
                        Prev.setTextColor(Color.parseColor("#e9e9e9"));
                        Toast.makeText(getActivity(), "End of Records..!", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });

        //To get listed data after searching text
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The typed text is captured once per change, so getParams and the reply check use
                // this value even if the user keeps typing. Clearing the box sends an empty
                // searchkey, which matches the parameters of the first load.
                final String searchKey = searchView.getText().toString();
                // One request is queued per text change with no debounce or cancellation, so fast
                // typing sends several requests in a row.
                StringRequest stringRequest = new StringRequest(Request.Method.POST,
                        "https://erp-services.example/services/ManageJobsService.asmx/GetAllJobsList",
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                if (!searchKey.equals(searchView.getText().toString())) {
                                    return;
                                }
                                try {
                                    JSONObject jsonObj = new JSONObject(response);
                                    JSONArray jsonArray = jsonObj.getJSONArray("ManageJobInformation");

                                    // On success, the list is shown and the no-data text is
                                    // hidden, undoing an earlier failed search.
                                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                        no_data.setVisibility(View.GONE);
                                        job_list.setVisibility(View.VISIBLE);

                                        // Search results replace the list but leave
                                        // NUM_ITEMS_PAGE, the paging buttons and both stored
                                        // totals untouched.
                                        array_job_list = new ArrayList<JobMainPOJO>();
                                        for (int i = 1; i < jsonArray.length(); i++) {
                                            JSONObject jsonobject = jsonArray.getJSONObject(i);
                                            JobMainPOJO jobMainPOJO = new JobMainPOJO();
                                            jobMainPOJO.setRecruiterId(jsonobject.getString("RECRUITERID"));
                                            jobMainPOJO.setRecruiterName(jsonobject.getString("NAME"));
                                            jobMainPOJO.setJobId(jsonobject.getString("JOBID"));
                                            jobMainPOJO.setJobTitle(jsonobject.getString("TITLE"));
                                            jobMainPOJO.setStartDate(jsonobject.getString("STARTDATE"));
                                            jobMainPOJO.setEndDate(jsonobject.getString("ENDDATE"));
                                            jobMainPOJO.setVacancy(jsonobject.getString("VACANCIES"));
                                            jobMainPOJO.setTotalApply(jsonobject.getString("TOTALAPPLY"));
                                            jobMainPOJO.setJobSelected(jsonobject.getString("JOBSELECTED"));
                                            jobMainPOJO.setJobRejected(jsonobject.getString("JOBREJECTED"));
                                            array_job_list.add(jobMainPOJO);
                                        }

                                        // No setSelection here, unlike the paging replies, so the
                                        // new adapter starts at its first row.
                                        jobMainAdapter = new JobMainAdapter(getActivity(), array_job_list);
                                        job_list.setAdapter(jobMainAdapter);

                                    } else {
                                        // A non-200 reply hides the list and shows the no-data
                                        // text along with the server's message.
                                        no_data.setVisibility(View.VISIBLE);
                                        job_list.setVisibility(View.GONE);
                                        String display = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(), display, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        },
                        new Response.ErrorListener() {

                            @Override
                            public void onErrorResponse(VolleyError error) {
                                if (getActivity() == null) {
                                    return;
                                }

                                if (error instanceof NetworkError) {
                                    Toast.makeText(getActivity(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
                                    no_data.setVisibility(View.VISIBLE);
                                } else {
                                    Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                ) {

                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {
                        Map<String, String> params = new HashMap<>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("jobId", "0");
                        // The current paging count is sent with the search, so the search uses the
                        // same displayLength as the list shown before it.
                        params.put("displayLength", display_item_count.getText().toString());
                        // The text is read when this watcher fires. Replies for text no longer in
                        // the box are ignored.
                        params.put("searchkey", searchKey);

                        return params;
                    }
                };
                AppController.getInstance().addToRequestQueue(stringRequest);
            }
        });

        return view;
    }

    /**
     * Loads the first set of jobs for the count shown on display_item_count, fills the list,
     * enables Next on success, and stores the reported total under Total_count_job for the Next
     * handler. It is called once from onCreateView.
     */
    private void getJobListedData() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                "https://erp-services.example/services/ManageJobsService.asmx/GetAllJobsList",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {

                            JSONObject jsonObj = new JSONObject(response);
                            JSONArray jsonArray = jsonObj.getJSONArray("ManageJobInformation");

                            // Only this first load enables or disables Next based on the status;
                            // the later paging replies change only the other button's state.
                            if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                no_data.setVisibility(View.GONE);
                                job_list.setVisibility(View.VISIBLE);
                                Next.setEnabled(true);

                                array_job_list = new ArrayList<JobMainPOJO>();
                                // Rows start at index 1 because entry 0 is the status record.
                                for (int i = 1; i < jsonArray.length(); i++) {
                                    JSONObject jsonobject = jsonArray.getJSONObject(i);
                                    JobMainPOJO jobMainPOJO = new JobMainPOJO();
                                    jobMainPOJO.setRecruiterId(jsonobject.getString("RECRUITERID"));
                                    jobMainPOJO.setRecruiterName(jsonobject.getString("NAME"));
                                    jobMainPOJO.setJobId(jsonobject.getString("JOBID"));
                                    jobMainPOJO.setJobTitle(jsonobject.getString("TITLE"));
                                    jobMainPOJO.setStartDate(jsonobject.getString("STARTDATE"));
                                    jobMainPOJO.setEndDate(jsonobject.getString("ENDDATE"));
                                    jobMainPOJO.setVacancy(jsonobject.getString("VACANCIES"));
                                    jobMainPOJO.setTotalApply(jsonobject.getString("TOTALAPPLY"));
                                    jobMainPOJO.setJobSelected(jsonobject.getString("JOBSELECTED"));
                                    jobMainPOJO.setJobRejected(jsonobject.getString("JOBREJECTED"));
                                    array_job_list.add(jobMainPOJO);
                                }

                                jobMainAdapter = new JobMainAdapter(getActivity(), array_job_list);
                                job_list.setAdapter(jobMainAdapter);

                                //set Total count of job list
                                TOTAL_LIST_ITEMS = jsonArray.getJSONObject(1).getString("TotalCount");

                                // Stored under Total_count_job, the key the Next handler compares
                                // against; this runs before the log line below, so the value is
                                // saved even if TotalCount is not numeric.
                                SharedPreferences.Editor editor = sharedpreferences.edit();
                                editor.putString("Total_count_job", TOTAL_LIST_ITEMS);
                                editor.apply();
                                editor.commit();

                                // parseInt throws on a non-numeric TotalCount; that is caught
                                // below after the list and stored total are already set.
                                Log.e("list_items", String.valueOf(Integer.parseInt(TOTAL_LIST_ITEMS)));

                            } else {
                                // A non-200 first load hides the list, shows the no-data text and
                                // keeps Next disabled, so paging cannot start.
                                no_data.setVisibility(View.VISIBLE);
                                job_list.setVisibility(View.GONE);
                                Next.setEnabled(false);
                                String display = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getActivity(), display, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {

                        // Skips the Toast if the fragment was detached before the error arrived.
                        if (getActivity() == null) {
                            return;
                        }
                        if (error instanceof NetworkError) {
                            Toast.makeText(getActivity(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
                            no_data.setVisibility(View.VISIBLE);
                        } else {
                            Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
        ) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Built at send time like the other requests; since the first load runs during
                // onCreateView, displayLength is then the initial count of 10.
                Map<String, String> params = new HashMap<>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("jobId", "0");
                params.put("displayLength", display_item_count.getText().toString());
                // An empty searchkey asks for the unfiltered list.
                params.put("searchkey", "");

                return params;
            }
        };
        AppController.getInstance().addToRequestQueue(stringRequest);
    }
}
