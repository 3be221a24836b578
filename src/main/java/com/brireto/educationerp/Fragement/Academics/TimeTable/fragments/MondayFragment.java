/*
 * Shows the Monday timetable in a list, or a no_data view when there is nothing to show. In
 * onCreateView it reads the saved login role id and chooses between two sets of batch, section,
 * academic-year and division ids held in the shared AppController. The chosen ids, along with
 * login flags and ids from preferences, are posted through PostCallWSTask. The response listener
 * reads a header object for the status, then builds Week items from the rows whose WEEKDAY is
 * "Monday" and hands them to a WeekAdapter. For each Monday row it also calls the controller's
 * setters with that row's ids.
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

/**
 * Uses the layout fragment_monday and the list view mondaylist.
 */
public class MondayFragment extends Fragment {

    private ListView listView;
    private WeekAdapter adapter;
    private ImageView popup;
    public static final String KEY_MONDAY_FRAGMENT = "Monday";
    SharedPreferences sharedpreferences;
    AppController appController;
    private String ROLEID;

    /**
     * The params map is replaced on every request, so no fields carry over from an earlier call.
     */
    Map<String, String> params;
    TextView no_data;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_monday, container, false);
        popup = (ImageView) rootView.findViewById(R.id.popupbtn);

        // The preferences and controller are set up before the request is made, because the
        // request building and the listener both depend on them.
        sharedpreferences = getActivity().getApplicationContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController) getActivity().getApplicationContext();
        listView = (ListView) rootView.findViewById(R.id.mondaylist);
        no_data = (TextView) rootView.findViewById(R.id.no_data);

        // The int role id becomes a string for the equals checks below. An unset role gives "0".
        ROLEID = String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0));

        // Gives the class-timing division id a default of "0" when it is null. The student-login
        // division id used by roles 4 and 5 is not touched.
        if (appController.getClassTimingCreateDivId() == null) {
            appController.setClassTimingCreateDivId("0");
        }

        // Roles "4" and "5" both use the student-login ids. Any other role uses the class-timing
        // ids, which include the defaulted division.
        if (!ROLEID.equals("4")) {
            if (!ROLEID.equals("5")) {
                ViewTimeTableForStudent(appController.getClassTimingCreateBatchId(), appController.getClassTimingCreateSectionId(), appController.getClassTimingActiveAcademicID(), appController.getClassTimingCreateDivId());

            } else {
                ViewTimeTableForStudent(appController.getStudent_login_BatchID(),appController.getStudent_login_sectionID(),appController.getStudent_login_AcademicID(),appController.getStdent_login_DivisionId());
            }
        } else
            ViewTimeTableForStudent(appController.getStudent_login_BatchID(),appController.getStudent_login_sectionID(),appController.getStudent_login_AcademicID(),appController.getStdent_login_DivisionId());

        return rootView;
    }

    /**
     * Splits long text into 3000-character log entries by recursion. A 6500-character response
     * logs as 3000, 3000 and 500.
     */
    public void logLargeString(String str) {
        if (str.length() > 3000) {
            Log.e("Response  ", str.substring(0, 3000));
            logLargeString(str.substring(3000));
        } else {
            Log.e("Response ", str);
        }
    }

    /**
     * Puts the given ids and values from preferences into the request, then posts it. The list is
     * filled later, in the listener.
     */
    public void ViewTimeTableForStudent(String batchId, String sectionId, String academicId, String divId) {
        // Getting time table from admin module
        params = new HashMap<>();

        // Entity and branch ids default to "0", and the division and practical flags default to
        // "false", when preferences lack them.
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("batchId", batchId);
        params.put("sectionId", sectionId);
        params.put("academicyearId", academicId);
        params.put("divisionId", divId);
        params.put("allowdivision", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision), false)));

        // Sends "0" as the student id when the controller holds none.
        if (appController.getLogin_studentID() == null) {
            params.put("studentId", "0");
            Log.e("studentId", "0");
        } else {
            params.put("studentId", appController.getLogin_studentID());
            Log.e("studentId", appController.getLogin_studentID());
        }

        params.put("isPracticalEnabled", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_ispractical), false)));
        Log.e("isPracticalEnabled", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_ispractical), false)));
        // Uses the same preference key as the ROLEID field, read again here.
        params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));

        Log.e("entityId Monday", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        Log.e("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        Log.e("batchId", String.valueOf(batchId));
        Log.e("sectionId", String.valueOf(sectionId));
        Log.e("academicyearId", String.valueOf(academicId));
        Log.e("divisionId", String.valueOf(divId));
        Log.e("allowdivision", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision), false)));

        // The listener parses the response text. Every exception inside it, including JSON lookup
        // failures, is caught and printed.
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject o = new JSONObject(jsonFromNet);
                    Log.e("Monday response ", "********");
                    logLargeString(o.toString());

                    // Index 0 is the status header, and the timetable rows start at index 1.
                    JSONArray t = o.getJSONArray("TimeTableInformation");

                    // Only the string "200" counts as success. Any other status hides the list and
                    // shows the header's DisplayMessage. An empty array throws here.
                    if (t.getJSONObject(0).getString("StatusCode").equals("200")) {
                        no_data.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);

                        ArrayList<Week> weekArrayList = new ArrayList<>();
                        // Skips index 0 so that the header is not turned into a Week.
                        for (int i = 1; i < t.length(); i++) {
                            JSONObject obj = t.getJSONObject(i);

                            // Only rows whose WEEKDAY equals "Monday" exactly are kept.
                            if (obj.getString("WEEKDAY").equals("Monday")) {
                                Week week = new Week();
                                week.setSubject(obj.getString("SUBJECTNAME"));
                                week.setTeacher(obj.getString("FULLNAME"));
                                week.setFromTime(obj.getString("STARTTIME"));
                                week.setToTime(obj.getString("ENDTIME"));
                                week.setRoom(obj.getString("ROOMALIASNAME"));
                                week.setWEEKDAY(obj.getString("WEEKDAY"));

                                // A missing or non-numeric key makes getInt throw. The whole
                                // response is then dropped in the catch and no adapter is set.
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

                                // Called for each Monday row in turn, so the controller ends up
                                // having received the last Monday row's ids. The class time id
                                // gets a trailing comma.
                                appController.setEmployeeClassTimingId(obj.getString("CLASSTIMEID") + ",");
                                appController.setLabID(obj.getString("LABID"));
                                appController.setAcademicId(obj.getString("ACADEMICID"));
                                appController.setCourseId(obj.getString("COURSEID"));
                                appController.setBatchId(obj.getString("BATCHID"));
                                appController.setSectionID(obj.getString("SECTIONID"));
                                appController.setSubjectId(obj.getString("SUBID"));
                                appController.setDivId(obj.getString("DIVISIONID"));
                                appController.setTimeTable_WEEKDAY(obj.getString("WEEKDAY"));

                                weekArrayList.add(week);
                            }
                        }

                        // Even with a 200 status, no matching rows means no_data is shown in place
                        // of the list.
                        if (weekArrayList.isEmpty()) {
                            no_data.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);

                        } else {
                            no_data.setVisibility(View.GONE);
                            listView.setVisibility(View.VISIBLE);
                            // A new adapter is built over this response's rows each time,
                            // replacing any earlier one.
                            adapter = new WeekAdapter(getActivity(), listView, R.layout.listview_week_adapter, weekArrayList);
                            listView.setAdapter(adapter);
                        }
                    } else {
                        no_data.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                        // The message comes from the header element, index 0.
                        String message = t.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    // Only printed, so a failure leaves the views as they were before the
                    // exception.
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-service.example/services/ManageTimeTableService.asmx/ViewTimeTableForStudentByAdmin");
    }


}
