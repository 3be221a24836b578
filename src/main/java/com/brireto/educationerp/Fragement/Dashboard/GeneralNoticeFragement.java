/*
 * Shows the dashboard's general notice board. When the view is created, it posts the entity and
 * branch ids from the "EducationERP" preferences, with userType "0", to the notice board service
 * through the app-wide Volley queue. The reply's "DashBoardInformation" array is read as a status
 * entry followed by notices. On status "200" the notices become GeneralNoticePOJO items in a new
 * GeneralNoticeAdapter; otherwise either the no-data view is shown or the server message is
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
import com.brireto.educationerp.helpers.Utilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class GeneralNoticeFragement extends Fragment {

    /**
     * Shown instead of the list when the server answers with the "No Notice...." message, and
     * hidden again on a "200" reply.
     */
    FontAwesomeTextview no_data;
    ListView notice_general_list;
    ArrayList<GeneralNoticePOJO> array_general_notice;
    GeneralNoticeAdapter generalNoticeAdapter;
    SharedPreferences sharedpreferences;
    AppController appController;

    @SuppressLint("NewApi")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragement_notice_general, container, false);

        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        // Must be set before getGeneralNoticeData runs, because the request's getParams reads the
        // login ids from these preferences.
        sharedpreferences = this.getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController) getActivity().getApplicationContext();

        no_data = (FontAwesomeTextview) view.findViewById(R.id.no_data);

        notice_general_list = (ListView) view.findViewById(R.id.notice_general_list);
        notice_general_list.setNestedScrollingEnabled(true);

        // The request is only queued here, so the list and the no-data view keep their layout
        // visibility until a reply arrives.
        getGeneralNoticeData();

        return view;
    }

    private void getGeneralNoticeData() {
        StringRequest stringRequest1 = new StringRequest(Request.Method.POST, "https://erp-service.example/services/DashBoardService.asmx/GetNoticeBoardData", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonRootObject1 = new JSONObject(response);

                    JSONArray jsonArray = jsonRootObject1.getJSONArray("DashBoardInformation");

                    // getJSONObject(0) throws on an empty array; the catch below then leaves the
                    // views untouched.
                    JSONObject jsonObject0 = jsonArray.getJSONObject(0);

                    String status_code1 = jsonObject0.getString("StatusCode");
                    // Only the exact text "200" fills the list; any other code goes to the
                    // DisplayMessage branch.
                    if (status_code1.equals("200")) {
                        no_data.setVisibility(View.GONE);
                        notice_general_list.setVisibility(View.VISIBLE);
                        // A reply holding three entries makes i take 1 and 2, giving two rows. A
                        // reply holding only the status entry still sets an empty adapter, with
                        // no_data hidden.
                        array_general_notice = new ArrayList<GeneralNoticePOJO>();
                        // entry 0 holds the status, notices follow
                        for (int i = 1; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            GeneralNoticePOJO generalNoticePOJO = new GeneralNoticePOJO();
                            // Each of the four keys is read with getString, so a notice missing
                            // any of them throws and the adapter below is never set.
                            generalNoticePOJO.setTitle(jsonObject.getString("TITLE"));
                            generalNoticePOJO.setDescription(jsonObject.getString("DESCRIPTION"));
                            generalNoticePOJO.setNoticeDate(jsonObject.getString("NOTICEDISPLAYDATE"));
                            generalNoticePOJO.setUserType(jsonObject.getString("USERTYPE"));

                            array_general_notice.add(generalNoticePOJO);
                        }
                        // The adapter is built only after every entry has parsed, so a partly
                        // parsed reply never reaches the list.
                        generalNoticeAdapter = new GeneralNoticeAdapter(getActivity(), array_general_notice);
                        notice_general_list.setAdapter(generalNoticeAdapter);

                    } else {
                        String displaymsg = jsonObject0.getString("DisplayMessage");
                        // The no-data view is chosen by exact text match; any other non-200
                        // message is only toasted and leaves visibility as it was.
                        if (displaymsg.equals("No Notice....")) {
                            no_data.setVisibility(View.VISIBLE);
                            notice_general_list.setVisibility(View.GONE);
                        } else
                            Toast.makeText(getActivity(), displaymsg, Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    // Parse failures are only printed; the user sees no message.
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The error can arrive after the fragment has lost its activity, which the toasts
                // below need, so it is dropped then.
                if (getActivity() == null)
                    return;
                // With no connection a fixed long toast is shown. Otherwise the Volley message is
                // logged, where concatenation turns a null message into "null**", and toasted.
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
                params.put("userType", "0");
                return params;
            }
        };

        // Volley delivers both listeners on the main thread, which lets them change the views
        // directly.
        AppController.getInstance().addToRequestQueue(stringRequest1);

    }
}
