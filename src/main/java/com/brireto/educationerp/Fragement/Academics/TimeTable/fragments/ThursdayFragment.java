/*
 * Shows the Thursday timetable in a list. When the view is created, it reads login ids from the
 * "EducationERP" preferences and ids from the application-wide AppController. The stored role id
 * decides whether the Student_login or the ClassTiming batch, section, academic and division ids
 * are posted to the timetable service through PostCallWSTask. Each request parameter is also
 * written to the error log. The asynchronous callback keeps only rows whose WEEKDAY is "Thursday",
 * builds Week items for a WeekAdapter or shows the no_data view, and copies each kept row's ids
 * into AppController.
 */
package com.brireto.educationerp.Fragement.Academics.TimeTable.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

public class ThursdayFragment extends Fragment {

    public static final String KEY_THURSDAY_FRAGMENT="Thursday";
    private ListView listView;
    private WeekAdapter adapter;
    private ImageView popup;
    SharedPreferences sharedpreferences;
    AppController appController;
    TextView no_data;

    /**
     * Role id read from preferences, held as text so it can be compared with "4" and "5".
     */
    private String ROLEID;

    /**
     * Rebuilt by each ViewTimeTableForStudent call; only the most recent request's map is kept
     * here.
     */
    Map<String, String> params;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_thursday, container, false);
        popup=(ImageView)view.findViewById(R.id.popupbtn);
        // sharedpreferences and appController have to be assigned before ViewTimeTableForStudent
        // runs below, since it reads both.
        sharedpreferences = getActivity().getApplicationContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController) getActivity().getApplicationContext();
        listView=(ListView)view.findViewById(R.id.thursdaylist);
        no_data=(TextView)view.findViewById(R.id.no_data);

        // An absent role id reads as 0 and becomes "0"; a stored 5 becomes "5".
        ROLEID = String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0));

        // Writes a "0" division id into the shared AppController when none is set, so the
        // ClassTiming branch never sends a null division id; the Student_login ids get no such
        // default.
        if (appController.getClassTimingCreateDivId()==null){
            appController.setClassTimingCreateDivId("0");
        }

        // Roles "4" and "5" use the Student_login getters; any other value, including "0", uses
        // the ClassTiming getters.
        if (ROLEID.equals("4")||ROLEID.equals("5")){
            ViewTimeTableForStudent(appController.getStudent_login_BatchID(),appController.getStudent_login_sectionID(),appController.getStudent_login_AcademicID(),appController.getStdent_login_DivisionId());
        }else {
            ViewTimeTableForStudent(appController.getClassTimingCreateBatchId(),appController.getClassTimingCreateSectionId(),appController.getClassTimingActiveAcademicID(),appController.getClassTimingCreateDivId());
        }

        return view;

    }

    /**
     * Assembles the POST form from the four ids and the stored login values, logs each one, and
     * starts the task. The list is filled only when the callback fires, after this returns.
     */
    public void ViewTimeTableForStudent(final String getBatchid, final String getSectionID, final String getAcademicID, final String getDivisionID){

        params = new HashMap<String, String>();

        // The int ids default to 0, so an unset entity or branch is sent as "0".
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("batchId", getBatchid);
        params.put("sectionId", getSectionID);
        params.put("academicyearId", getAcademicID);
        params.put("divisionId", getDivisionID);
        // Sent as "true" or "false"; false when the flag was never stored.
        params.put("allowdivision", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision), false)));

        // These log calls read the preferences again rather than the map, so they show the same
        // values that were put into params.
        Log.e("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        Log.e("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        // Null batch, section, academic or division ids are logged as the text "null".
        Log.e("batchId", String.valueOf(getBatchid));
        Log.e("sectionId", String.valueOf(getSectionID));
        Log.e("academicyearId", String.valueOf(getAcademicID));
        Log.e("divisionId", String.valueOf(getDivisionID));
        Log.e("allowdivision", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision), false)));

        // A missing logged-in student id is replaced by "0", both in the request and in the log.
        if (appController.getLogin_studentID()==null){
            params.put("studentId", "0");
            Log.e("studentId", "0");
        }else {
            params.put("studentId", appController.getLogin_studentID());
            Log.e("studentId", appController.getLogin_studentID());
        }

         params.put("isPracticalEnabled", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_ispractical), false)));

        Log.e("isPracticalEnabled", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_ispractical), false)));


        // The role id is read again from preferences here, not taken from the ROLEID field.
        params.put("roleId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));

        PostCallWSTask task = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                try {
                    JSONObject obj = new JSONObject(jsonFromNet);
                    // Element 0 of TimeTableInformation carries StatusCode. An empty array throws
                    // at getJSONObject(0), and the catch below leaves the views unchanged.
                    JSONArray array = obj.getJSONArray("TimeTableInformation");
                    JSONObject object = array.getJSONObject(0);
                    String str = object.getString("StatusCode");
                    if (str.equals("200")) {
                        // Shown before filtering; switched back to no_data below when no row
                        // matches.
                        no_data.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);
                        ArrayList<Week> week = new ArrayList<Week>();
                        // Entry 0 carries the status; timetable rows follow.
                        for (int index = 1; index < array.length(); index++) {
                            JSONObject object2 = array.getJSONObject(index);
                            // Only rows whose WEEKDAY is exactly "Thursday", case included, become
                            // list items.
                            if (object2.getString("WEEKDAY").equals("Thursday")) {
                                Week mon = new Week();
                                mon.setSubject(object2.getString("SUBJECTNAME"));
                                mon.setTeacher(object2.getString("FULLNAME"));
                                mon.setFromTime(object2.getString("STARTTIME"));
                                mon.setToTime(object2.getString("ENDTIME"));
                                mon.setRoom(object2.getString("ROOMALIASNAME"));
                                mon.setWEEKDAY(object2.getString("WEEKDAY"));
                                // A missing or non-numeric id here throws, ending the parse before
                                // any adapter is set, so even earlier matching rows are not shown.
                                mon.setCLASSTIMEID(object2.getInt("CLASSTIMEID"));
                                mon.setBATCHID(object2.getInt("BATCHID"));
                                mon.setSECTIONID(object2.getInt("SECTIONID"));
                                mon.setDIVISIONID(object2.getInt("DIVISIONID"));
                                mon.setACADEMICID(object2.getInt("ACADEMICID"));
                                mon.setLABID(object2.getInt("LABID"));
                                mon.setROOMID(object2.getInt("ROOMID"));
                                mon.setLABALIASNAME(object2.getString("LABALIASNAME"));
                                mon.setLEAVEDATE(object2.getString("PASSLEAVEDATE"));
                                mon.setIsDisplayPractical(object2.getString("isDisplayPractical"));
                                mon.setMERGECLASSTIME(object2.getString("MERGECLASSTIME"));
                                mon.setREMARKS(object2.getString("REMARKS"));
                                mon.setBATCHNAME(object2.getString("BATCHNAME"));


                                // Called for each Thursday row in array order. CLASSTIMEID is
                                // passed with a trailing comma: 7 becomes "7,".
                                appController.setEmployeeClassTimingId(object2.getString("CLASSTIMEID")+",");
                                appController.setLabID(object2.getString("LABID"));
                                appController.setAcademicId(object2.getString("ACADEMICID"));
                                appController.setCourseId(object2.getString("COURSEID"));
                                appController.setBatchId(object2.getString("BATCHID"));
                                appController.setSectionID(object2.getString("SECTIONID"));
                                appController.setSubjectId(object2.getString("SUBID"));
                                appController.setDivId(object2.getString("DIVISIONID"));
                                appController.setTimeTable_WEEKDAY(object2.getString("WEEKDAY"));

                                mon.setColor(436527);
                                week.add(mon);
                            }

                        }
                        // An empty result after filtering, even with status 200, shows no_data.
                        if (!week.isEmpty()) {

                            no_data.setVisibility(View.GONE);
                            listView.setVisibility(View.VISIBLE);

                            // Each reply gets a new adapter over this call's rows.
                            adapter = new WeekAdapter(getActivity(), listView, R.layout.listview_week_adapter, week);

                            listView.setAdapter(adapter);

                        } else {

                            no_data.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                        }

                    }else{

                        // Any status other than "200" hides the list and toasts the DisplayMessage
                        // from element 0.
                        no_data.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                        String displayMessage = array.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), displayMessage, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        String posturl = "https://erp-server.example/services/ManageTimeTableService.asmx/ViewTimeTableForStudentByAdmin";
        task.execute(posturl);

    }

}
