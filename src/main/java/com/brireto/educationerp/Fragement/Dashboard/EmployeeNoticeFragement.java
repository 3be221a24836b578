/*
 * Loads dashboard notices into a list, choosing the request by the logged-in role. Role id "2"
 * sends courseId "0" and securitycontexRoleId "0". Every other role sends the course id stored in
 * preferences with securitycontexRoleId "3". Both requests go to the same service, and both
 * replies are handled the same way: a status row at index 0 and notices from index 1. The server
 * message "No Notice...." switches to the empty-state view; any other failure message is shown as
 * a toast.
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

import com.brireto.educationerp.POJO.Dashboard.GeneralNoticePOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Dashboard.GeneralNoticeAdapter;
import com.brireto.educationerp.helpers.FontAwesomeTextview;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The notice list and the no-data view are toggled so that only one of them is visible after a
 * reply.
 */
public class EmployeeNoticeFragement extends Fragment {
    ListView notice_employee_list;
    AppController appController;
    FontAwesomeTextview no_data;
    SharedPreferences sharedpreferences;
    ArrayList<GeneralNoticePOJO> array_general_notice;
    GeneralNoticeAdapter generalNoticeAdapter;
    Map<String, String> params;
    /**
     * Course id stored in preferences at login. It defaults to "" when absent and is sent
     * unchanged in the non-admin request.
     */
    String employee_courseID;

    String login_roleID;
    String emptyCourseID;

    @Override
    @SuppressLint("NewApi")
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(
                R.layout.fragement_notice_employee, container, false);

        Typeface bold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface regular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        sharedpreferences = getContext()
                .getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController) getActivity().getApplicationContext();
        no_data = (FontAwesomeTextview) view.findViewById(R.id.no_data);
        notice_employee_list = (ListView) view.findViewById(R.id.notice_employee_list);

        // setNestedScrollingEnabled exists only from API 21, which is why the NewApi lint warning
        // is suppressed on onCreateView.
        notice_employee_list.setNestedScrollingEnabled(true);
        employee_courseID = sharedpreferences.getString(getString(R.string.courseid), "");
        // The int role is turned into a string so it can be compared with "2"; a missing role
        // becomes "0" and takes the employee branch.
        login_roleID = String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0));

        if (login_roleID.equals("2")) {
            getAdminLoginNoticeBoarddata();
        } else {
            getEmployeeNoticeData();
        }


        return view;
    }

    /**
     * Request for role "2". Course "0" and security role "0" are sent, so the reply is not limited
     * to one course.
     */
    private void getAdminLoginNoticeBoarddata() {
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        // Both requests send userType "3"; only courseId and securitycontexRoleId differ between
        // them.
        params.put("userType", "3");
        params.put("courseId", "0");
        params.put("securitycontexRoleId", "0");
        Log.e("PAram ", "-****");
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject jo1 = new JSONObject(jsonFromNet);
                    Log.e("notice res ", jo1.toString());
                    JSONArray jsonArray = jo1.getJSONArray("DashBoardInformation");
                    JSONObject jsonObject = jsonArray.getJSONObject(0);

                    String statusCode = jsonObject.getString("StatusCode");
                    // On success the list is shown and the no-data view hidden before parsing. If
                    // parsing then fails, an empty or stale list stays visible.
                    if (statusCode.equals("200")) {
                        no_data.setVisibility(View.GONE);
                        notice_employee_list.setVisibility(View.VISIBLE);
                        array_general_notice = new ArrayList<>();
                        // Each element after the status row becomes one notice. For example, a
                        // reply of length 3 gives two notices.
                        for (int i = 1; i < jsonArray.length(); i++) {
                            jsonObject = jsonArray.getJSONObject(i);
                            GeneralNoticePOJO generalNoticePOJO = new GeneralNoticePOJO();
                            generalNoticePOJO.setTitle(jsonObject.getString("TITLE"));
                            generalNoticePOJO.setDescription(jsonObject.getString("DESCRIPTION"));
                            generalNoticePOJO.setNoticeDate(jsonObject.getString("NOTICEDISPLAYDATE"));
                            generalNoticePOJO.setUserType(jsonObject.getString("USERTYPE"));


                            array_general_notice.add(generalNoticePOJO);
                        }
                        // A new adapter is built for every reply, replacing any previous one
                        // rather than adding to it.
                        generalNoticeAdapter = new GeneralNoticeAdapter(getActivity(), array_general_notice);
                        notice_employee_list.setAdapter(generalNoticeAdapter);
                    } else {

                        jsonObject = jsonArray.getJSONObject(0);
                        String DisplayMessage;

                        DisplayMessage = jsonObject.getString("DisplayMessage");
                        // Only this exact text counts as "no notices"; any other wording, even
                        // with different punctuation, is shown as a toast instead.
                        if (DisplayMessage.equals("No Notice....")) {
                            no_data.setVisibility(View.VISIBLE);
                            notice_employee_list.setVisibility(View.GONE);
                        } else {
                            Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }).execute("https://school-portal.example/services/DashBoardService.asmx/GetStudentNoticeBordData");
    }

    /**
     * Request for every role other than "2". It is limited to the employee's stored course and
     * sends security role "3".
     */
    private void getEmployeeNoticeData() {
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("userType", "3");
        // If no course id was stored, an empty string is sent here.
        params.put("courseId", employee_courseID);
        params.put("securitycontexRoleId", "3");

        // These logs repeat the request parameters; they are written at error level, which keeps
        // them visible under most logcat filters.
        Log.e("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        Log.e("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        Log.e("userType", "3");
        Log.e("courseId", employee_courseID);
        Log.e("securitycontexRoleId", "3");

        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {

                    JSONObject jo1 = new JSONObject(jsonFromNet);
                    Log.e("Emp Notice res ", jo1.toString());
                    JSONArray jsonArray = jo1.getJSONArray("DashBoardInformation");
                    JSONObject jsonObject = jsonArray.getJSONObject(0);

                    String statusCode = jsonObject.getString("StatusCode");
                    if (statusCode.equals("200")) {
                        no_data.setVisibility(View.GONE);
                        notice_employee_list.setVisibility(View.VISIBLE);
                        array_general_notice = new ArrayList<>();
                        // Parsing matches the admin branch field for field: TITLE, DESCRIPTION,
                        // NOTICEDISPLAYDATE and USERTYPE, read from each row after index 0.
                        for (int i = 1; i < jsonArray.length(); i++) {
                            jsonObject = jsonArray.getJSONObject(i);
                            GeneralNoticePOJO generalNoticePOJO = new GeneralNoticePOJO();
                            generalNoticePOJO.setTitle(jsonObject.getString("TITLE"));
                            generalNoticePOJO.setDescription(jsonObject.getString("DESCRIPTION"));
                            generalNoticePOJO.setNoticeDate(jsonObject.getString("NOTICEDISPLAYDATE"));
                            generalNoticePOJO.setUserType(jsonObject.getString("USERTYPE"));


                            array_general_notice.add(generalNoticePOJO);
                        }
                        generalNoticeAdapter = new GeneralNoticeAdapter(getActivity(), array_general_notice);
                        notice_employee_list.setAdapter(generalNoticeAdapter);
                    } else {

                        jsonObject = jsonArray.getJSONObject(0);
                        String DisplayMessage;

                        DisplayMessage = jsonObject.getString("DisplayMessage");

                        // The same exact-text check as in the admin branch chooses between the
                        // empty-state view and a toast.
                        if (DisplayMessage.equals("No Notice....")) {
                            no_data.setVisibility(View.VISIBLE);
                            notice_employee_list.setVisibility(View.GONE);
                        } else {
                            Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }).execute("https://school-portal.example/services/DashBoardService.asmx/GetStudentNoticeBordData");
    }
}
