/*
 * Loads the interview schedule for one job from a web service and shows it as a list, filtered by
 * whatever is typed in the search box. getScheduleStudentList sends a Volley POST carrying the
 * stored entity, branch and job ids plus the current search text. Its response handler rebuilds
 * the list and adapter on status 200, or shows the empty-data label on 500. Every edit of the
 * search box, and every scheduleFn callback from the adapter, sends a fresh request. A response is
 * applied only if the search text it was made with still matches the box.
 */
package com.brireto.educationerp.Fragement.Academics.Placement;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.brireto.educationerp.POJO.Academics.Placement.ScheduleListPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Academics.Placement.ScheduleListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ScheduleListFragement extends Fragment {
    SharedPreferences sharedpreferences;
    AppController appController;
    EditText searchView;
    ListView schedule_list;
    ArrayList<ScheduleListPOJO> array_schedule_list;
    ScheduleListAdapter scheduleListAdapter;
    TextView no_data;
    Map<String, String> params;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragement_schedule_list, container, false);

        // getParams reads these preferences when Volley builds the request body, so it picks up
        // the entity, branch and job ids as they are at send time.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController) getActivity().getApplicationContext();

        searchView = (EditText) v.findViewById(R.id.searchView);
        Typeface SemiBold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface Raleway_Regular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        no_data = (TextView) v.findViewById(R.id.no_data);
        // The empty-data label stays visible until a response with status 200 hides it and shows
        // the list.
        no_data.setVisibility(View.VISIBLE);
        schedule_list = (ListView) v.findViewById(R.id.schedule_list);

        // searchView must already be assigned here, because the request reads its text. The first
        // load therefore sends an empty search key.
        getScheduleStudentList();

        searchView.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                // Each edit queues a separate POST. Responses for text no longer in the box are
                // ignored.
                getScheduleStudentList();
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });

        return v;
    }

    private void getScheduleStudentList() {
        // Captured once per request. It is sent as the search parameter and later compared with
        // the box to drop out-of-date responses.
        final String searchKey = searchView.getText().toString();
        StringRequest postRequest = new StringRequest(Request.Method.POST, "https://school-portal.example/services/ManageJobsService.asmx/GetAllInterviewDetailData",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // getActivity() is null once the fragment is detached, and the views must
                        // not be touched then. A response whose search text differs from the box
                        // was overtaken by a later request and is discarded.
                        if (getActivity() == null || !searchKey.equals(searchView.getText().toString())) {
                            return;
                        }
                        try {
                            // The first array element carries the status, the records follow it
                            JSONObject responseObject = new JSONObject(response);
                            JSONArray jsonarray = responseObject.getJSONArray("ManageJobInformation");
                            JSONObject jsonobj = jsonarray.getJSONObject(0);
                            // StatusCode is compared as a string, so only the exact text "200" or
                            // "500" selects those branches.
                            String Validation = jsonobj.getString("StatusCode");

                            if (Validation.equals("200")) {
                                no_data.setVisibility(View.GONE);
                                schedule_list.setVisibility(View.VISIBLE);

                                array_schedule_list = new ArrayList<ScheduleListPOJO>();
                                // Index 0 is the status element, so records start at 1. A
                                // four-element array gives three rows, and a two-element one gives
                                // an empty list that still replaces the old one.
                                for (int i = 1; i < jsonarray.length(); i++) {
                                    JSONObject jb = jsonarray.getJSONObject(i);
                                    ScheduleListPOJO lp = new ScheduleListPOJO();

                                    // getString throws if a key is missing. The catch below then
                                    // abandons the whole response, and the previously shown list
                                    // stays.
                                    lp.setInterviewDetailID(jb.getString("INTERVIEWDETAILID"));
                                    lp.setJobId(jb.getString("JOBID"));
                                    lp.setInterviewDateTime(jb.getString("DISPLAY_INTERVIEWDATETIME"));
                                    lp.setInterviewStatus(jb.getString("JOBSTATUS"));
                                    lp.setStudentName(jb.getString("FULLNAME"));
                                    lp.setStudentID(jb.getString("STUDENTID"));
                                    lp.setStudentNo(jb.getString("STUDENTNO"));
                                    lp.setGuardianMobile(jb.getString("GUARDIANMOBILENO"));

                                    array_schedule_list.add(lp);

                                }

                                // The adapter is rebuilt for each accepted response. Its
                                // scheduleFn callback reloads using whatever text is in the search
                                // box at that moment.
                                scheduleListAdapter = new ScheduleListAdapter(getActivity(), array_schedule_list, new ScheduleListAdapter.ScheduleInterface() {
                                    @Override
                                    public void scheduleFn() {
                                        getScheduleStudentList();
                                    }
                                });
                                schedule_list.setAdapter(scheduleListAdapter);

                            } else if (Validation.equals("500")) {
                                no_data.setVisibility(View.VISIBLE);
                                schedule_list.setVisibility(View.GONE);

                            } else {
                                // For any other status the server's DisplayMessage is shown, and
                                // list visibility is left as it was.
                                String errormessage = jsonobj.getString("DisplayMessage");
                                Toast.makeText(getActivity(), errormessage, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Unlike the success path, this does not compare the search key, so a
                        // failure from an out-of-date request is still shown.
                        if (getActivity() == null) {
                            return;
                        }
                        Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                // the POST parameters:

                Map<String, String> params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("jobId", sharedpreferences.getString("edit_job_jobID", ""));
                params.put("searchKey", searchKey);

                return params;
            }
        };
        // Requests go onto the shared queue and are never cancelled, so rapid typing can produce
        // responses out of order; the search-key check handles that.
        AppController.getInstance().addToRequestQueue(postRequest);
    }


}
