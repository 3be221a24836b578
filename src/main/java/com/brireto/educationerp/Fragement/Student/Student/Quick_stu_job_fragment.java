/*
 * Shows a student the placement jobs fetched by POST from a jobs web service, with ten-row paging,
 * a search box and links to other screens. onCreateView binds the views and listeners and starts
 * the first load through getJobListedData, whose success stores the job count in shared
 * preferences and enables Next. Next and Prev both request the full list again and only move the
 * scroll position, keeping NUM_ITEMS_PAGE and the display_item_count text in step. Next's reply
 * writes a second count that Prev reads. Every reply is a JSON array whose first element carries
 * the status and whose later elements are jobs, and each successful parse replaces the list and
 * its adapter.
 */
package com.brireto.educationerp.Fragement.Student.Student;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.brireto.educationerp.Fragement.Academics.Placement.CreateJobFragement;
import com.brireto.educationerp.Fragement.Academics.PlacementFragement;
import com.brireto.educationerp.Fragement.Notification_fragment;
import com.brireto.educationerp.POJO.Academics.Placement.JobMainPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Academics.Placement.JobMainStuAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class Quick_stu_job_fragment extends Fragment {
    /**
     * Prev and Next page through the list; display_item_count shows the row count the current page
     * reaches, such as 10, 20 or 30.
     */
    Button Prev, Next, display_item_count;

    /**
     * Upper row count of the current page. Next adds 10, and Prev subtracts 10 only while the
     * value is above 10, so it stays a multiple of 10 that is at least 10. The paging checks and
     * scroll offsets read its text copy in display_item_count rather than this field.
     */
    public int NUM_ITEMS_PAGE = 10;
    EditText searchView;
    Button create_job;
    ListView job_list;
    SharedPreferences sharedpreferences;
    /**
     * Rebuilt from scratch by each successful reply and handed to a new adapter, so it holds only
     * the latest response's jobs.
     */
    ArrayList<JobMainPOJO> array_job_list;
    public String TOTAL_LIST_ITEMS;
    JobMainStuAdapter jobMainAdapter;
    Map<String, String> params;
    ImageView back_arrow;
    TextView no_data;

    AppController appController;

    /**
     * Binds the views, sets the starting paging state, attaches every listener and queues the
     * first load before returning the inflated view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_student_job, container, false);

        // All counts and request parameters are read from this one preference file, so a value one
        // reply writes here is what a later click reads.
        sharedpreferences = getContext().getSharedPreferences("EducationERP",
                Context.MODE_PRIVATE);

        // The quick-menu and notification flags used by back_arrow come from this application
        // object.
        appController = (AppController) getActivity().getApplicationContext();

        searchView = (EditText) view.findViewById(R.id.searchView);

        create_job = (Button) view.findViewById(R.id.create_job);
        job_list = (ListView) view.findViewById(R.id.job_list);
        Typeface.createFromAsset(getActivity().getAssets(),
                "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getActivity().getAssets(),
                "fonts/Raleway-Regular.ttf");
        Typeface.createFromAsset(getActivity().getAssets(),
                "fonts/fontawesome-webfont.ttf");
        Prev = (Button) view.findViewById(R.id.btn_prev);
        Next = (Button) view.findViewById(R.id.btn_next);

        display_item_count = (Button) view.findViewById(R.id.display_item_count);
        // Starts at 10, which matches the first page.
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

        // Both start disabled. getJobListedData enables Next once it has stored Total_count_job,
        // and Next's reply enables Prev once it has stored updated_total_count_job. A disabled
        // button fires no clicks, so neither handler runs before the count it parses exists.
        Prev.setEnabled(false);
        Next.setEnabled(false);
        no_data = (TextView) view.findViewById(R.id.no_data);

        /*Create Job Fragment*/
        create_job.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Replaces the content of R.id.frame with the job creation form. No back-stack
                // entry is added, so the Back key does not undo this transaction.
                CreateJobFragement createJobFragement = new CreateJobFragement();
                FragmentTransaction trans = getFragmentManager().beginTransaction();
                trans.replace(R.id.frame, createJobFragement);
                trans.commit();
            }
        });

        /*Job list*/
        getJobListedData();


        back_arrow = (ImageView) view.findViewById(R.id.back_arrow);

        /*To handle side menu click or Notification click scenario*/
        if (appController.getQuickMenuFlag() != null) {
            if (appController.getQuickMenuFlag())
                back_arrow.setVisibility(View.GONE);
            else
                back_arrow.setVisibility(View.VISIBLE);
        }

        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the screen was reached from a notification, the flag is cleared first so
                // the next visit falls back to the placement screen, and the notification list
                // then replaces this fragment. Otherwise PlacementFragement replaces it.
                if (appController.isNotification()) {
                    appController.setNotification(false);
                    Notification_fragment fragment = new Notification_fragment();
                    FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.frame, fragment);
                    fragmentTransaction.commit();
                } else
                {
                    PlacementFragement fragment = new PlacementFragement();
                    FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.frame, fragment);
                    fragmentTransaction.commit();
                }
            }
        });

        /*****Pagination Logic**********/

        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // getJobListedData writes this as the number of job entries in its reply. Next is
                // enabled only after that write, so Integer.valueOf receives a numeric string
                // here.
                String total_count_job = sharedpreferences.getString("Total_count_job", "");

                // This holds for every reachable value, since NUM_ITEMS_PAGE starts at 10 and Prev
                // never lowers it below 10.
                if (NUM_ITEMS_PAGE >= 10) {

                    // The page advances only while rows remain past the current page end. Example:
                    // with 23 jobs, 23 > 10 moves to 20, 23 > 20 moves to 30, then 23 > 30 fails
                    // and the else branch greys Next out.
                    if (Integer.valueOf(total_count_job) > Integer.valueOf(display_item_count.getText().toString())) {
                        // The counter and its displayed copy change before the request is sent, so
                        // they already name the new page when the reply arrives.
                        NUM_ITEMS_PAGE = NUM_ITEMS_PAGE + 10;
                        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

                        /*web service to get list of jobs*/
                        StringRequest strRequest = new StringRequest(Request.Method.POST, "https://erp-host.example/services/ManageJobsService.asmx/GetAllJobsForStudent", new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                try {


                                    JSONObject obj = new JSONObject(response);

                                    // A reply without a ManageJobInformation array throws here and
                                    // goes straight to the catch, leaving the list as it was.
                                    JSONArray json_array_response = obj.getJSONArray("ManageJobInformation");

                                    // Element 0 is a status object, not a job, which is why the
                                    // loop below starts at index 1.
                                    JSONObject status_json_object = json_array_response.getJSONObject(0);

                                    String status_code = status_json_object.getString("StatusCode");

                                    if (status_code.equals("200")) {

                                        array_job_list = new ArrayList<JobMainPOJO>();

                                        /*Retrieving job details*/
                                        for (int i = 1; i < json_array_response.length(); i++) {

                                            // getString throws JSONException when a key is absent.
                                            // That aborts the whole parse into the catch, and the
                                            // previous adapter stays on screen.
                                            JSONObject job_object = json_array_response.getJSONObject(i);

                                            JobMainPOJO jobMainPOJO = new JobMainPOJO();

                                            jobMainPOJO.setRecruiterId(job_object.getString("RECRUITERID"));
                                            jobMainPOJO.setRecruiterName(job_object.getString("NAME"));
                                            jobMainPOJO.setJobId(job_object.getString("JOBID"));
                                            jobMainPOJO.setJobTitle(job_object.getString("TITLE"));
                                            jobMainPOJO.setStartDate(job_object.getString("STARTDATE"));
                                            jobMainPOJO.setEndDate(job_object.getString("ENDDATE"));
                                            jobMainPOJO.setSalary(job_object.getString("SALARY"));
                                            jobMainPOJO.setVacancy(job_object.getString("VACANCIES"));
                                            jobMainPOJO.setStatus(job_object.getString("JOBSTATUS"));

                                            array_job_list.add(jobMainPOJO);

                                        }


                                        jobMainAdapter = new JobMainStuAdapter(getActivity(), array_job_list);
                                        job_list.setAdapter(jobMainAdapter);

                                        // Scrolls so the first row of the new page sits at the
                                        // top. Example: a display_item_count of 20 selects
                                        // position 10, the eleventh job.
                                        job_list.setSelection(Integer.valueOf(display_item_count.getText().toString()) - 10);


                                        // Index 1, already parsed as a job, is read again for a
                                        // TotalCount field. If that object lacks one, getString
                                        // throws after the new list is already shown, so the count
                                        // is not saved and Prev stays as it was.
                                        JSONObject TotalCount = json_array_response.getJSONObject(1);

                                        String count_job = TotalCount.getString("TotalCount");
                                        SharedPreferences.Editor editor = sharedpreferences.edit();
                                        // Saved under a different key from the first load's count;
                                        // only Prev reads it.
                                        editor.putString("updated_total_count_job", count_job);
                                        // apply schedules an asynchronous disk write, and commit
                                        // then writes synchronously and returns its result. Either
                                        // way the in-memory value can be read at once.
                                        editor.apply();
                                        editor.commit();

                                        // Enabled only after the count has been stored, so a Prev
                                        // click always finds updated_total_count_job.
                                        Prev.setEnabled(true);


                                    } else {

                                        // Any status other than the string 200 shows the server's
                                        // DisplayMessage. The page counter has already advanced by
                                        // this point.
                                        String msg = status_json_object.getString("DisplayMessage");

                                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();

                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // A reply that arrives after the fragment has left its activity
                                // has no context for a Toast, so it is dropped.
                                if (getActivity() == null) {
                                    return;
                                }


                                // Only a connection failure reveals the no_data label, and the
                                // list's visibility is left as it was.
                                if (error instanceof NetworkError) {
                                    Toast.makeText(getActivity(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
                                    no_data.setVisibility(View.VISIBLE);


                                } else {
                                    // Any other failure shows the library's message for the error.
                                    Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();

                                }
                            }
                        }

                        ) {
                            // Volley calls this when it builds the POST body. The integer ids
                            // default to 0 and the string ids to an empty string when the
                            // preference is absent. The keys come from string resources, which the
                            // fragment can only read while it is attached.
                            protected Map<String, String> getParams() throws AuthFailureError {

                                Map<String, String> params = new HashMap<String, String>();
                                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                                params.put("academicyearId", String.valueOf(sharedpreferences.getString(getString(R.string.STUDENTACADEMICID), "")));
                                params.put("studentId", String.valueOf(sharedpreferences.getString(getString(R.string.STUDENTID), "")));
                                params.put("courseId", String.valueOf(sharedpreferences.getString(getString(R.string.STUDENTCOURSEID), "")));
                                params.put("sectionId", String.valueOf(sharedpreferences.getString(getString(R.string.STUDENTSECTIONIDID), "")));


                                return params;
                            }
                        };

                        AppController.getInstance().addToRequestQueue(strRequest);
                    } else {

                        // Reached when the current page already covers every job. Next is disabled
                        // and its text greyed, and after this only Prev's reply turns it back on.
                        Next.setEnabled(false);
                        Next.setTextColor(Color.parseColor("#e9e9e9"));

                    }

                }

            }

        });

        Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Reads the count saved by Next's reply. The key exists because Prev is enabled
                // only after that write.
                String total_count_job = sharedpreferences.getString("updated_total_count_job", "");

                // At 10 the first page is already shown, so the click does nothing.
                if (NUM_ITEMS_PAGE > 10) {
                    // The counter steps back before the check below. Even when the else branch
                    // reports the end, the counter and button text already show the lower value.
                    NUM_ITEMS_PAGE = NUM_ITEMS_PAGE - 10;
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

                    // Example: with 23 jobs at 30, the counter drops to 20 and 23 > 20 requests
                    // the list, selecting position 10. At 20 it drops to 10 and 23 > 10 selects
                    // position 0. The else branch runs only when the saved total is not above the
                    // new page end.
                    if (Integer.valueOf(total_count_job) > Integer.valueOf(display_item_count.getText().toString())) {


                        /*web service to get list of jobs*/
                        StringRequest strRequest = new StringRequest(Request.Method.POST, "https://erp-host.example/services/ManageJobsService.asmx/GetAllJobsForStudent", new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                try {

                                    JSONObject obj = new JSONObject(response);

                                    JSONArray json_array_response = obj.getJSONArray("ManageJobInformation");

                                    JSONObject status_json_object = json_array_response.getJSONObject(0);

                                    String status_code = status_json_object.getString("StatusCode");

                                    if (status_code.equals("200")) {

                                        array_job_list = new ArrayList<JobMainPOJO>();

                                        /*Retrieving job details*/
                                        for (int i = 1; i < json_array_response.length(); i++) {

                                            JSONObject job_object = json_array_response.getJSONObject(i);

                                            JobMainPOJO jobMainPOJO = new JobMainPOJO();

                                            jobMainPOJO.setRecruiterId(job_object.getString("RECRUITERID"));
                                            jobMainPOJO.setRecruiterName(job_object.getString("NAME"));
                                            jobMainPOJO.setJobId(job_object.getString("JOBID"));
                                            jobMainPOJO.setJobTitle(job_object.getString("TITLE"));
                                            jobMainPOJO.setStartDate(job_object.getString("STARTDATE"));
                                            jobMainPOJO.setEndDate(job_object.getString("ENDDATE"));
                                            jobMainPOJO.setSalary(job_object.getString("SALARY"));
                                            jobMainPOJO.setVacancy(job_object.getString("VACANCIES"));
                                            jobMainPOJO.setStatus(job_object.getString("JOBSTATUS"));

                                            array_job_list.add(jobMainPOJO);

                                        }


                                        jobMainAdapter = new JobMainStuAdapter(getActivity(), array_job_list);
                                        job_list.setAdapter(jobMainAdapter);

                                        // Same offset rule as in Next: the page end minus 10 is
                                        // the page's first row, so 10 gives position 0.
                                        job_list.setSelection(Integer.valueOf(display_item_count.getText().toString()) - 10);
                                        // Re-enables Next and undoes the grey text that Next's
                                        // else branch set when it reached the end.
                                        Next.setEnabled(true);
                                        Next.setTextColor(Color.parseColor("#000000"));


                                    } else {

                                        String msg = status_json_object.getString("DisplayMessage");

                                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();

                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, new Response.ErrorListener() {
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
                            protected Map<String, String> getParams() throws AuthFailureError {

                                Map<String, String> params = new HashMap<String, String>();
                                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                                params.put("academicyearId", String.valueOf(sharedpreferences.getString(getString(R.string.STUDENTACADEMICID), "")));
                                params.put("studentId", String.valueOf(sharedpreferences.getString(getString(R.string.STUDENTID), "")));
                                params.put("courseId", String.valueOf(sharedpreferences.getString(getString(R.string.STUDENTCOURSEID), "")));
                                params.put("sectionId", String.valueOf(sharedpreferences.getString(getString(R.string.STUDENTSECTIONIDID), "")));


                                return params;
                            }
                        };

                        AppController.getInstance().addToRequestQueue(strRequest);

                    } else {

                        // Prev is disabled and greyed here, and nothing in this handler re-enables
                        // it; only a later Next reply does.
                        Prev.setEnabled(false);
                        Prev.setTextColor(Color.parseColor("#e9e9e9"));
                        Toast.makeText(getActivity(), "End of Records..!", Toast.LENGTH_SHORT).show();


                    }

                }
            }
        });


        /*Search View*/

        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Each edit sends one request with the typed text, and none is cancelled, so quick
            // typing can queue several. Replies for text no longer in the box are ignored.
            @Override
            public void afterTextChanged(Editable s) {

                // Read once into a final value, so the stale-reply check and getParams both use
                // the text that triggered this request, even if the box changes before the request
                // is sent.
                final String searchKey = searchView.getText().toString();
                StringRequest strRequest = new StringRequest(Request.Method.POST, "https://erp-host.example/services/ManageJobsService.asmx/GetAllJobsForStudent", new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (!searchKey.equals(searchView.getText().toString())) {
                            return;
                        }
                        try {

                            JSONObject obj = new JSONObject(response);

                            JSONArray json_array_response = obj.getJSONArray("ManageJobInformation");

                            JSONObject status_json_object = json_array_response.getJSONObject(0);

                            String status_code = status_json_object.getString("StatusCode");

                            // Unlike the paging replies, search replies toggle the list and the
                            // no_data label. A 200 status shows the list, and any other status
                            // hides it and shows the label.
                            if (status_code.equals("200")) {
                                no_data.setVisibility(View.GONE);
                                job_list.setVisibility(View.VISIBLE);

                                // Search results replace the list without touching NUM_ITEMS_PAGE,
                                // the button text or the saved counts. Paging after a search keeps
                                // using the full-list totals and reloads the full list.
                                array_job_list = new ArrayList<JobMainPOJO>();

                                /*Retrieving job details*/
                                for (int i = 1; i < json_array_response.length(); i++) {

                                    JSONObject job_object = json_array_response.getJSONObject(i);

                                    JobMainPOJO jobMainPOJO = new JobMainPOJO();

                                    jobMainPOJO.setRecruiterId(job_object.getString("RECRUITERID"));
                                    jobMainPOJO.setRecruiterName(job_object.getString("NAME"));
                                    jobMainPOJO.setJobId(job_object.getString("JOBID"));
                                    jobMainPOJO.setJobTitle(job_object.getString("TITLE"));
                                    jobMainPOJO.setStartDate(job_object.getString("STARTDATE"));
                                    jobMainPOJO.setEndDate(job_object.getString("ENDDATE"));
                                    jobMainPOJO.setSalary(job_object.getString("SALARY"));
                                    jobMainPOJO.setVacancy(job_object.getString("VACANCIES"));
                                    jobMainPOJO.setStatus(job_object.getString("JOBSTATUS"));

                                    array_job_list.add(jobMainPOJO);

                                }


                                jobMainAdapter = new JobMainStuAdapter(getActivity(), array_job_list);
                                job_list.setAdapter(jobMainAdapter);

                                /*Store the total count of records*/
                                SharedPreferences.Editor editor = sharedpreferences.edit();
                                editor.putString("Total_count_dashbboard_task", TOTAL_LIST_ITEMS);
                                editor.apply();
                                editor.commit();


                            } else {

                                no_data.setVisibility(View.VISIBLE);
                                // With the list hidden, a search that matches nothing leaves only
                                // the label visible until a later successful reply shows the list
                                // again.
                                job_list.setVisibility(View.GONE);
                                String msg = status_json_object.getString("DisplayMessage");

                                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();

                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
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
                    protected Map<String, String> getParams() throws AuthFailureError {

                        Map<String, String> params = new HashMap<String, String>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("academicyearId", String.valueOf(sharedpreferences.getString(getString(R.string.STUDENTACADEMICID), "")));
                        params.put("studentId", String.valueOf(sharedpreferences.getString(getString(R.string.STUDENTID), "")));
                        params.put("courseId", String.valueOf(sharedpreferences.getString(getString(R.string.STUDENTCOURSEID), "")));
                        params.put("sectionId", String.valueOf(sharedpreferences.getString(getString(R.string.STUDENTSECTIONIDID), "")));
                        // This is the only parameter that differs from the other requests; an
                        // empty box sends an empty searchkey.
                        params.put("searchkey", searchKey);


                        return params;
                    }
                };

                AppController.getInstance().addToRequestQueue(strRequest);
            }
        });

        return view;
    }


    /*Method to get the Job Listing Data*/

    private void getJobListedData() {

        // First load, sent with no search key. On success it fills the list, records how many jobs
        // came back and enables Next; on a non-200 status it shows no_data and keeps Next
        // disabled.
        StringRequest strRequest = new StringRequest(Request.Method.POST, "https://erp-host.example/services/ManageJobsService.asmx/GetAllJobsForStudent", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {


                    JSONObject obj = new JSONObject(response);

                    JSONArray json_array_response = obj.getJSONArray("ManageJobInformation");

                    JSONObject status_json_object = json_array_response.getJSONObject(0);

                    String status_code = status_json_object.getString("StatusCode");

                    if (status_code.equals("200")) {
                        no_data.setVisibility(View.GONE);
                        job_list.setVisibility(View.VISIBLE);

                        array_job_list = new ArrayList<JobMainPOJO>();

                        /*Retrieving job details*/
                        for (int i = 1; i < json_array_response.length(); i++) {

                            JSONObject job_object = json_array_response.getJSONObject(i);

                            JobMainPOJO jobMainPOJO = new JobMainPOJO();

                            jobMainPOJO.setRecruiterId(job_object.getString("RECRUITERID"));
                            jobMainPOJO.setRecruiterName(job_object.getString("NAME"));
                            jobMainPOJO.setJobId(job_object.getString("JOBID"));
                            jobMainPOJO.setJobTitle(job_object.getString("TITLE"));
                            jobMainPOJO.setStartDate(job_object.getString("STARTDATE"));
                            jobMainPOJO.setEndDate(job_object.getString("ENDDATE"));
                            jobMainPOJO.setSalary(job_object.getString("SALARY"));
                            jobMainPOJO.setVacancy(job_object.getString("VACANCIES"));
                            jobMainPOJO.setStatus(job_object.getString("JOBSTATUS"));
                            // Only this load reads INTERVIEWDATE. Jobs built by the paging and
                            // search replies never have an interview date set, and a reply without
                            // this key fails the whole parse here.
                            jobMainPOJO.setInterViewDate(job_object.getString("INTERVIEWDATE"));


                            array_job_list.add(jobMainPOJO);

                        }


                        jobMainAdapter = new JobMainStuAdapter(getActivity(), array_job_list);
                        job_list.setAdapter(jobMainAdapter);

                        /*Total number of records*/
                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        // Counts the array elements minus the status entry at index 0. Example: a
                        // reply with 24 elements stores 23, which Next then compares with
                        // display_item_count.
                        editor.putString("Total_count_job", String.valueOf(json_array_response.length() - 1));
                        editor.apply();
                        editor.commit();
                        // From here on Next can run, because the count it parses now exists.
                        Next.setEnabled(true);


                    } else {

                        no_data.setVisibility(View.VISIBLE);
                        job_list.setVisibility(View.GONE);
                        // Keeps Next off, so its handler cannot run without a stored count.
                        Next.setEnabled(false);
                        String msg = status_json_object.getString("DisplayMessage");

                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();

                    }

                } catch (Exception e) {
                    // Malformed JSON or a missing field ends here with only a printed stack trace,
                    // and the views keep their earlier state.
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (getActivity() == null) {
                    return;
                }


                // As in the other handlers, a connection failure shows no_data without hiding the
                // list.
                if (error instanceof NetworkError) {
                    Toast.makeText(getActivity(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
                    no_data.setVisibility(View.VISIBLE);


                } else {
                    Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();

                }
            }
        }

        ) {
            // Sends the same six parameters as the paging requests and no searchkey.
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("academicyearId", String.valueOf(sharedpreferences.getString(getString(R.string.STUDENTACADEMICID), "")));
                params.put("studentId", String.valueOf(sharedpreferences.getString(getString(R.string.STUDENTID), "")));
                params.put("courseId", String.valueOf(sharedpreferences.getString(getString(R.string.STUDENTCOURSEID), "")));
                params.put("sectionId", String.valueOf(sharedpreferences.getString(getString(R.string.STUDENTSECTIONIDID), "")));


                return params;
            }
        };

        // Sent through the shared application queue. Volley delivers the reply on the main thread,
        // where the listeners above update the views.
        AppController.getInstance().addToRequestQueue(strRequest);
    }

}
