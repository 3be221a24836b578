/*
 * Shows the student notice board, choosing between two request paths by the login role id in the
 * "EducationERP" preferences. Role "2" calls getAdminLoginNoticeBoarddata, which fills the params
 * field and runs PostCallWSTask with a GetJSONListener. Any other role calls getStudentNoticeData,
 * a Volley POST whose getParams sends the course id stored on AppController at login. Both paths
 * post to the student notice board service with userType "4" and parse the reply alike. The first
 * "DashBoardInformation" entry carries the status, and on "200" the rest become GeneralNoticePOJO
 * rows in a GeneralNoticeAdapter. Other statuses either switch to the no-data view on the "No
 * Notice...." message or toast the message.
 */
package com.brireto.educationerp.Fragement.Dashboard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.brireto.educationerp.POJO.Dashboard.GeneralNoticePOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Dashboard.GeneralNoticeAdapter;
import com.brireto.educationerp.helpers.FontAwesomeTextview;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;
import com.brireto.educationerp.helpers.Utilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StudentNoticeFragement extends Fragment {

    FontAwesomeTextview no_data;
    ListView notice_student_list;
    ArrayList<GeneralNoticePOJO> array_general_notice;
    GeneralNoticeAdapter generalNoticeAdapter;
    SharedPreferences sharedpreferences;
    AppController appController;
    /**
     * student_course_ID comes from AppController in onCreateView and is sent unchanged, even when
     * null. login_roleID is the role preference as text, "0" when missing.
     */
    String student_course_ID, login_roleID;
    /**
     * Used only by the admin path; the Volley path builds a fresh local map in getParams.
     */
    Map<String, String> params;
    @SuppressLint("NewApi")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragement_notice_student, container, false);

        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        sharedpreferences = this.getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController) getActivity().getApplicationContext();

        no_data = (FontAwesomeTextview) view.findViewById(R.id.no_data);

        notice_student_list = (ListView) view.findViewById(R.id.notice_student_list);
        notice_student_list.setNestedScrollingEnabled(true);

        // Must be read before getStudentNoticeData is queued, because getParams reads this field
        // when Volley builds the body.
        student_course_ID = appController.getStudentCourseID_logintime();

        login_roleID=String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0));

        // Role "2" alone selects the admin query; a missing role key reads as 0 and takes the
        // student path.
        if(login_roleID.equals("2"))
            getAdminLoginNoticeBoarddata();
        else
            getStudentNoticeData();

        return view;
    }

    private void getAdminLoginNoticeBoarddata() {
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        // Same request shape as the student path, but with courseId and securitycontexRoleId both
        // "0"; userType "4" is kept.
        params.put("userType", "4");
        params.put("courseId", "0");
        params.put("securitycontexRoleId", "0");

        // The listener's onRemoteCallComplete receives the JSON text that PostCallWSTask gets from
        // the URL passed to execute.
        new PostCallWSTask(getActivity(),
                params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject jsonRootObject1 = new JSONObject(jsonFromNet);
                    JSONArray jsonArray = jsonRootObject1.getJSONArray("DashBoardInformation");

                    // An empty array makes getJSONObject(0) throw; the catch below then leaves
                    // both views at their current visibility.
                    JSONObject jsonObject0 = jsonArray.getJSONObject(0);
                    String status_code1 = jsonObject0.getString("StatusCode");

                    if (status_code1.equals("200")) {
                        no_data.setVisibility(View.GONE);
                        notice_student_list.setVisibility(View.VISIBLE);
                        // A "200" reply with a status entry plus two notices yields two rows, from
                        // i = 1 and 2. With the status entry alone the adapter is empty and
                        // no_data stays hidden.
                        array_general_notice = new ArrayList<GeneralNoticePOJO>();

                        // entry 0 holds the status, notices follow
                        for (int i = 1; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);

                            GeneralNoticePOJO generalNoticePOJO = new GeneralNoticePOJO();
                            // getString throws if a notice lacks any of these keys, which ends the
                            // loop before setAdapter.
                            generalNoticePOJO.setTitle(jsonObject.getString("TITLE"));
                            generalNoticePOJO.setDescription(jsonObject.getString("DESCRIPTION"));
                            generalNoticePOJO.setNoticeDate(jsonObject.getString("NOTICEDISPLAYDATE"));
                            generalNoticePOJO.setUserType(jsonObject.getString("USERTYPE"));

                            array_general_notice.add(generalNoticePOJO);
                        }
                        generalNoticeAdapter = new GeneralNoticeAdapter(getActivity(), array_general_notice);
                        notice_student_list.setAdapter(generalNoticeAdapter);

                    } else {
                        String displaymsg = jsonObject0.getString("DisplayMessage");

                        // Only this exact message shows the no-data view; other texts are toasted
                        // without changing visibility.
                        if (displaymsg.equals("No Notice....")) {
                            no_data.setVisibility(View.VISIBLE);
                            notice_student_list.setVisibility(View.GONE);
                        } else
                            Toast.makeText(getActivity(), displaymsg, Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    // Parse errors are only printed, with nothing shown to the user.
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-service.example/services/DashBoardService.asmx/GetStudentNoticeBordData");
    }

    private void getStudentNoticeData() {
        // Posts to the same URL as the admin path, but through the shared Volley queue, which also
        // reports transport errors to the listener below.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://erp-service.example/services/DashBoardService.asmx/GetStudentNoticeBordData", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonRootObject = new JSONObject(response);
                    // The whole reply is logged at error level before its array is read.
                    Log.e("REsponse ", jsonRootObject.toString());
                    JSONArray jsonArray = jsonRootObject.getJSONArray("DashBoardInformation");

                    JSONObject jsonObject0 = jsonArray.getJSONObject(0);

                    String status_code1 = jsonObject0.getString("StatusCode");
                    // The status is compared as text, so only "200" fills the list.
                    if (status_code1.equals("200")) {
                        no_data.setVisibility(View.GONE);
                        notice_student_list.setVisibility(View.VISIBLE);
                        array_general_notice = new ArrayList<GeneralNoticePOJO>();
                        // Starts at 1 because entry 0 is the status object.
                        for (int i = 1; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);

                            GeneralNoticePOJO generalNoticePOJO = new GeneralNoticePOJO();
                            generalNoticePOJO.setTitle(jsonObject.getString("TITLE"));
                            generalNoticePOJO.setDescription(jsonObject.getString("DESCRIPTION"));
                            generalNoticePOJO.setNoticeDate(jsonObject.getString("NOTICEDISPLAYDATE"));
                            generalNoticePOJO.setUserType(jsonObject.getString("USERTYPE"));

                            array_general_notice.add(generalNoticePOJO);
                        }
                        // Built after the loop, so a notice that fails to parse leaves the old
                        // adapter on the list.
                        generalNoticeAdapter = new GeneralNoticeAdapter(getActivity(), array_general_notice);
                        notice_student_list.setAdapter(generalNoticeAdapter);

                    } else {
                        String displaymsg = jsonObject0.getString("DisplayMessage");

                        if (displaymsg.equals("No Notice....")) {
                            no_data.setVisibility(View.VISIBLE);
                            notice_student_list.setVisibility(View.GONE);
                        } else
                            Toast.makeText(getActivity(), displaymsg, Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A reply after the fragment has lost its activity is ignored, since the toasts
                // need one.
                if (getActivity() == null)
                    return;
                // No connection gives a fixed long toast. Otherwise the Volley message is logged,
                // printing "null**" if it is null, and toasted.
                if (!Utilities.isNetworkAvailable(getActivity()))
                    Toast.makeText(getActivity(), "Could not load data, please Check Network Connection!", Toast.LENGTH_LONG).show();
                else {
                    Log.e("error ", error.getMessage() + "**");
                    Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        })

        {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("userType", "4");
                // Passed as read from AppController, without the "0" fallback the parent board
                // uses for a null course id.
                params.put("courseId", student_course_ID);
                // securitycontexRoleId "4" matches userType "4" here, while the admin path sends
                // "0".
                params.put("securitycontexRoleId", "4");
                return params;
            }
        };
        // Volley delivers both listeners on the main thread, where they update the views.
        AppController.getInstance().addToRequestQueue(stringRequest);

    }
}
