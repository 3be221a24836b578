/*
 * Shows the parent notice board, picking one of two request paths from the login role id kept in
 * the "EducationERP" preferences. Role "2" goes through getAdminLoginNoticeBoarddata, which fills
 * the params field and hands it, with a GetJSONListener, to PostCallWSTask. Any other role goes
 * through getParentNoticeData, a Volley POST whose getParams adds the course id stored on
 * AppController at login. Both paths post to the same student notice board service with userType
 * "5" and read the reply the same way. The first "DashBoardInformation" entry carries the status,
 * and the later entries become GeneralNoticePOJO rows in a GeneralNoticeAdapter. On a non-200
 * status, the "No Notice...." message switches to the no-data view and any other message is
 * toasted.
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

public class ParentNoticeFragement extends Fragment {

    FontAwesomeTextview no_data;
    ListView notice_parent_list;
    ArrayList<GeneralNoticePOJO> array_general_notice;
    GeneralNoticeAdapter generalNoticeAdapter;
    SharedPreferences sharedpreferences;
    AppController appController;
    /**
     * Taken from AppController in onCreateView before either request is made; it may be null,
     * which getParentNoticeData sends as "0".
     */
    String parent_student_courseID;
    /**
     * Filled only by the role "2" path; the Volley path builds its own local map in getParams
     * instead.
     */
    Map<String, String> params;
    /**
     * Role id as text; a missing preference reads as 0 and so takes the non-admin path.
     */
    String login_roleID;

    @SuppressLint("NewApi")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragement_notice_parent, container, false);

        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        sharedpreferences = this.getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController) getActivity().getApplicationContext();

        no_data = (FontAwesomeTextview) view.findViewById(R.id.no_data);

        notice_parent_list = (ListView) view.findViewById(R.id.notice_parent_list);
        notice_parent_list.setNestedScrollingEnabled(true);

        // Read before the request is started, so that getParams, which Volley calls later, sees
        // it.
        parent_student_courseID = appController.getParentCourseID_loginTIme();

        login_roleID = String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0));

        // Only the exact role "2" gets the admin request. Role 0 from a missing key, or any other
        // number, sends the parent request with the stored course id.
        if (login_roleID.equals("2"))
            getAdminLoginNoticeBoarddata();
        else
            getParentNoticeData();

        return view;
    }

    private void getAdminLoginNoticeBoarddata() {
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        // Differs from the parent request only in sending courseId "0" and securitycontexRoleId
        // "0" instead of the login course and "5"; userType stays "5".
        params.put("userType", "5");
        params.put("courseId", "0");
        params.put("securitycontexRoleId", "0");

        // PostCallWSTask receives the activity, the params and the listener, and is started with
        // the service URL; the JSON text it gets back arrives in onRemoteCallComplete.
        new PostCallWSTask(getActivity(),
                params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject jsonRootObject1 = new JSONObject(jsonFromNet);
                    // Uses the same "DashBoardInformation" layout as the Volley path; a missing
                    // key or an empty array throws and is caught below, leaving the views as they
                    // were.
                    JSONArray jsonArray = jsonRootObject1.getJSONArray("DashBoardInformation");

                    JSONObject jsonObject0 = jsonArray.getJSONObject(0);
                    String status_code1 = jsonObject0.getString("StatusCode");

                    // A "200" reply of three entries gives two rows, from entries 1 and 2; any
                    // other status falls through to DisplayMessage.
                    if (status_code1.equals("200")) {
                        no_data.setVisibility(View.GONE);
                        notice_parent_list.setVisibility(View.VISIBLE);
                        array_general_notice = new ArrayList<GeneralNoticePOJO>();

                        // entry 0 holds the status, notices follow
                        for (int i = 1; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);

                            GeneralNoticePOJO generalNoticePOJO = new GeneralNoticePOJO();
                            generalNoticePOJO.setTitle(jsonObject.getString("TITLE"));
                            generalNoticePOJO.setDescription(jsonObject.getString("DESCRIPTION"));
                            generalNoticePOJO.setNoticeDate(jsonObject.getString("NOTICEDISPLAYDATE"));
                            generalNoticePOJO.setUserType(jsonObject.getString("USERTYPE"));

                            array_general_notice.add(generalNoticePOJO);
                        }
                        generalNoticeAdapter = new GeneralNoticeAdapter(getActivity(), array_general_notice);
                        notice_parent_list.setAdapter(generalNoticeAdapter);

                    } else {
                        String displaymsg = jsonObject0.getString("DisplayMessage");

                        // An exact match on "No Notice...." is the only case that hides the list;
                        // other messages only toast.
                        if (displaymsg.equals("No Notice....")) {
                            no_data.setVisibility(View.VISIBLE);
                            notice_parent_list.setVisibility(View.GONE);
                        } else
                            Toast.makeText(getActivity(), displaymsg, Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    // Parse failures are printed and not shown to the user. Because the adapter is
                    // set only after the loop, one bad notice leaves the previous list in place.
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-service.example/services/DashBoardService.asmx/GetStudentNoticeBordData");
    }

    private void getParentNoticeData() {
        // Same service URL as the admin path, but sent through the shared Volley queue, which also
        // reports transport errors to the listener below.
        StringRequest stringRequest2 = new StringRequest(Request.Method.POST, "https://erp-service.example/services/DashBoardService.asmx/GetStudentNoticeBordData", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {

                    JSONObject jsonRootObject1 = new JSONObject(response);
                    // Logs the whole parsed reply at error level on every response.
                    Log.e("REsponse parent notice ", jsonRootObject1.toString());
                    JSONArray jsonArray = jsonRootObject1.getJSONArray("DashBoardInformation");

                    JSONObject jsonObject0 = jsonArray.getJSONObject(0);

                    String status_code1 = jsonObject0.getString("StatusCode");
                    if (status_code1.equals("200")) {
                        no_data.setVisibility(View.GONE);
                        notice_parent_list.setVisibility(View.VISIBLE);
                        array_general_notice = new ArrayList<GeneralNoticePOJO>();
                        // Starts at 1 to skip the status entry; a "200" reply holding only that
                        // entry leaves an empty adapter with the no-data view hidden.
                        for (int i = 1; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);

                            GeneralNoticePOJO generalNoticePOJO = new GeneralNoticePOJO();
                            // A notice missing any of these four keys throws JSONException, which
                            // skips setAdapter.
                            generalNoticePOJO.setTitle(jsonObject.getString("TITLE"));
                            generalNoticePOJO.setDescription(jsonObject.getString("DESCRIPTION"));
                            generalNoticePOJO.setNoticeDate(jsonObject.getString("NOTICEDISPLAYDATE"));
                            generalNoticePOJO.setUserType(jsonObject.getString("USERTYPE"));

                            array_general_notice.add(generalNoticePOJO);
                        }
                        generalNoticeAdapter = new GeneralNoticeAdapter(getActivity(), array_general_notice);
                        notice_parent_list.setAdapter(generalNoticeAdapter);

                    } else {
                        String displaymsg = jsonObject0.getString("DisplayMessage");
                        if (displaymsg.equals("No Notice....")) {
                            no_data.setVisibility(View.VISIBLE);
                            notice_parent_list.setVisibility(View.GONE);
                        } else
                            Toast.makeText(getActivity(), displaymsg, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // e.getMessage() can be null, so it is turned into a string before Log.e.
                    e.printStackTrace();
                    Log.e("Exception ", String.valueOf(e.getMessage()));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Dropped when the fragment has no activity, since the toasts below need one.
                if (getActivity() == null)
                    return;
                // With no connection a fixed message is shown. Otherwise the Volley message is
                // logged, a null one printing as "null**", and toasted.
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
                params.put("userType", "5");
                // A null course id from AppController is sent as "0", the same value the admin
                // path always sends.
                params.put("courseId", (parent_student_courseID == null) ? "0" : parent_student_courseID);
                // securitycontexRoleId "5" here pairs with userType "5"; the admin path sends "0".
                params.put("securitycontexRoleId", "5");
                return params;
            }
        };
        // Volley delivers both listeners on the main thread, which lets them change view
        // visibility directly.
        AppController.getInstance().addToRequestQueue(stringRequest2);

    }
}
