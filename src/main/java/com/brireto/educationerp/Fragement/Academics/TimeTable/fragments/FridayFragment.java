/*
 * Shows the Friday timetable as a list, or a "no data" view in its place. When the view is
 * created, it reads the login role id from the "EducationERP" shared preferences. That role
 * decides which batch, section, academic-year and division ids, taken from the shared
 * AppController, go into the timetable request. The request carries those ids plus login settings
 * and posts them through PostCallWSTask. The listener parses the "TimeTableInformation" array,
 * keeps only rows whose WEEKDAY is "Friday", and turns each into a Week for a WeekAdapter. For
 * each kept row it also passes that row's ids to AppController setters.
 */
package com.brireto.educationerp.Fragement.Academics.TimeTable.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FridayFragment extends Fragment {
    private ListView listView;
    private WeekAdapter adapter;
    private ImageView popup;
    public static final String KEY_FRIDAY_FRAGMENT = "Friday";

    /**
     * The preferences, controller, params map and no_data view are filled in onCreateView and
     * ViewTimeTableForStudent, and the response listener reads them later.
     */
    SharedPreferences sharedpreferences;
    AppController appController;
    private String ROLEID;
    Map<String, String> params;
    TextView no_data;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The list and no_data views are looked up before the request is sent, because the
        // listener changes their visibility and sets the list's adapter.
        View rootView = inflater.inflate(R.layout.fragment_friday, container, false);
        popup = (ImageView) rootView.findViewById(R.id.popupbtn);
        sharedpreferences = getActivity().getApplicationContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController) getActivity().getApplicationContext();
        listView = (ListView) rootView.findViewById(R.id.fridaylist);
        no_data = (TextView) rootView.findViewById(R.id.no_data);

        // The role is stored as an int and is 0 when absent, so it is compared as text: a stored 5
        // becomes "5".
        ROLEID = String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0));

        // Only the class-timing division id gets a default here. A null becomes "0", so the non-4,
        // non-5 branch never sends a null divisionId.
        if (appController.getClassTimingCreateDivId() == null) {
            appController.setClassTimingCreateDivId("0");
        }

        // Roles "4" and "5" both send the ids from the student login. Every other value, including
        // the default "0", sends the class-timing ids.
        if (!ROLEID.equals("4") ) {
            if (!ROLEID.equals("5") ) {
                ViewTimeTableForStudent(appController.getClassTimingCreateBatchId(), appController.getClassTimingCreateSectionId(), appController.getClassTimingActiveAcademicID(), appController.getClassTimingCreateDivId());
            } else{

                ViewTimeTableForStudent(appController.getStudent_login_BatchID(),appController.getStudent_login_sectionID(),appController.getStudent_login_AcademicID(),appController.getStdent_login_DivisionId());
            }
        } else
            ViewTimeTableForStudent(appController.getStudent_login_BatchID(),appController.getStudent_login_sectionID(),appController.getStudent_login_AcademicID(),appController.getStdent_login_DivisionId());

        return rootView;
    }

    /**
     * Logs text in 3000-character pieces by recursing on the rest. For example, 7000 characters
     * log as 3000, 3000, then the final 1000.
     */
    public void logLargeString(String str) {
        if (str.length() > 3000) {
            Log.e("Response  f ", str.substring(0, 3000));
            logLargeString(str.substring(3000));
        } else {
            Log.e("Response f ", str);
        }
    }

    /**
     * Builds the request fields from the four ids and the login values in preferences, then posts
     * them. The list is filled in the listener, not by the time this method returns.
     */
    public void ViewTimeTableForStudent(String batchId, String sectionId, String academicId, String divId) {
        // Getting time table from admin module
        params = new HashMap<>();

        // Missing entity or branch ids are sent as "0", and missing boolean flags are sent as
        // "false", because of the defaults given to the preference reads.
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("batchId", batchId);
        params.put("sectionId", sectionId);
        params.put("academicyearId", academicId);
        params.put("divisionId", divId);
        params.put("allowdivision", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision), false)));

        Log.e("entityId 90", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        Log.e("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        Log.e("batchId", String.valueOf(batchId));
        Log.e("sectionId", String.valueOf(sectionId));
        Log.e("academicyearId", String.valueOf(academicId));
        Log.e("divisionId", String.valueOf(divId));
        Log.e("allowdivision", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision), false)));



        // A student id that is not set in the controller is sent as "0" instead of being left out.
        if (appController.getLogin_studentID() == null) {
            params.put("studentId", "0");
            Log.e("studentId", "0");
        } else {
            params.put("studentId", appController.getLogin_studentID());
            Log.e("studentId", appController.getLogin_studentID());
        }

        params.put("isPracticalEnabled", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_ispractical), false)));
        Log.e("isPracticalEnabled", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_ispractical), false)));
        // The role is read from preferences again instead of from the ROLEID field. Both come from
        // the same key with the same default.
        params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));

        // The listener receives the response text. Any parse or lookup failure inside it is caught
        // below, so it does not leave the listener.
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject o = new JSONObject(jsonFromNet);

                    logLargeString(o.toString());

                    Log.e("Friday  ", "********* ");

                    // Element 0 of this array is a status header carrying StatusCode and
                    // DisplayMessage. The timetable rows follow from index 1.
                    JSONArray t = o.getJSONArray("TimeTableInformation");

                    // The status is compared as the string "200". Any other value takes the else
                    // branch and shows the server's message. An empty array throws here and ends
                    // in the catch.
                    if (t.getJSONObject(0).getString("StatusCode").equals("200")) {
                        no_data.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);

                        ArrayList<Week> weekArrayList = new ArrayList<>();
                        // Starts at 1 so that the status header is not read as a row.
                        for (int i = 1; i < t.length(); i++) {
                            JSONObject obj = t.getJSONObject(i);

                            // Uses an exact, case-sensitive match. Rows for other days, or
                            // "friday" in lower case, are skipped.
                            if (obj.getString("WEEKDAY").equals("Friday")) {
                                Week week = new Week();
                                week.setSubject(obj.getString("SUBJECTNAME"));
                                week.setTeacher(obj.getString("FULLNAME"));
                                week.setFromTime(obj.getString("STARTTIME"));
                                week.setToTime(obj.getString("ENDTIME"));
                                week.setRoom(obj.getString("ROOMALIASNAME"));
                                week.setWEEKDAY(obj.getString("WEEKDAY"));

                                // getInt throws when a key is missing or not numeric. That ends
                                // the whole parse in the catch before any adapter is set, even if
                                // earlier rows were valid.
                                week.setCLASSTIMEID(obj.getInt("CLASSTIMEID"));
                                week.setBATCHID(obj.getInt("BATCHID"));
                                week.setSECTIONID(obj.getInt("SECTIONID"));
                                week.setDIVISIONID(obj.getInt("DIVISIONID"));
                                week.setACADEMICID(obj.getInt("ACADEMICID"));
                                week.setLABID(obj.getInt("LABID"));
                                week.setROOMID(obj.getInt("ROOMID"));
                                week.setLABALIASNAME(obj.getString("LABALIASNAME"));
                                week.setLEAVEDATE(obj.getString("PASSLEAVEDATE"));
                                week.setIsDisplayPractical(obj.getString("isDisplayPractical"));
                                week.setMERGECLASSTIME(obj.getString("MERGECLASSTIME"));
                                week.setREMARKS(obj.getString("REMARKS"));
                                week.setBATCHNAME(obj.getString("BATCHNAME"));

                                // These setters run once per Friday row, in array order, so the
                                // controller last receives the values of the final Friday row. The
                                // class time id is passed with a trailing comma, for example
                                // "12,".
                                appController.setEmployeeClassTimingId(obj.getString("CLASSTIMEID") + ",");
                                appController.setLabID(obj.getString("LABID"));
                                appController.setAcademicId(obj.getString("ACADEMICID"));
                                appController.setCourseId(obj.getString("COURSEID"));
                                appController.setBatchId(obj.getString("BATCHID"));
                                appController.setSectionID(obj.getString("SECTIONID"));
                                appController.setSubjectId(obj.getString("SUBID"));
                                appController.setDivId(obj.getString("DIVISIONID"));
                                appController.setTimeTable_WEEKDAY(obj.getString("WEEKDAY"));
                                // Every Friday row is given this same color value.
                                week.setColor(0x06A92F);
                                weekArrayList.add(week);
                            }
                        }

                        // A 200 status with no Friday rows still shows no_data and hides the list.
                        if (weekArrayList.isEmpty()) {
                            no_data.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);

                        } else {
                            no_data.setVisibility(View.GONE);
                            listView.setVisibility(View.VISIBLE);
                            // Each response builds a new adapter over a fresh list, replacing the
                            // one from any earlier call.
                            adapter = new WeekAdapter(getActivity(), listView, R.layout.listview_week_adapter, weekArrayList);
                            listView.setAdapter(adapter);
                        }
                    } else {
                        no_data.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                        // Reads the message from the same header element that held the status
                        // code.
                        String message = t.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(),message,Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    // Exceptions are only printed, so a failed parse leaves the views in whatever
                    // state was set before it.
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-service.example/services/ManageTimeTableService.asmx/ViewTimeTableForStudentByAdmin");
    }


}
