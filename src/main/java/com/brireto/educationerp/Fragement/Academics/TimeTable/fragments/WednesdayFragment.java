/*
 * Builds the Wednesday page of a class timetable from the same timetable service call.
 * onCreateView reads the role from the "EducationERP" preferences and picks either the student's
 * own ids or the selected-class ids held in the AppController application object, then calls
 * ViewTimeTableForStudent. That method posts the ids and login flags as form fields. Its listener
 * keeps only rows whose WEEKDAY is Wednesday, binds them to the ListView through a new
 * WeekAdapter, and hands each matching row's ids to AppController setters. When there is nothing
 * to show, the no_data text replaces the list.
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

public class WednesdayFragment extends Fragment {



    public static final String KEY_WEDNESDAY_FRAGMENT = "Wednesday";

    /**
     * Replaced by a new adapter on each successful reply that has Wednesday rows.
     */
    private WeekAdapter adapter;
    private ListView listView;
    private ImageView popup;
    /**
     * Rebuilt on every request, so no field from an earlier call is resent.
     */
    Map<String, String> params;
    SharedPreferences sharedpreferences;
    AppController appController;
    /**
     * Stored role as a string; a missing role reads as "0" and takes the selected-class branch.
     */
    private String ROLEID;

    /**
     * Takes the list's place on a non-200 status or when no row is for Wednesday.
     */
    TextView no_data;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wednesday, container, false);
        popup = view.findViewById(R.id.popupbtn);

        // Login values are read from this preferences file, with 0 or false used for any absent
        // key.
        sharedpreferences = getActivity().getApplicationContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // The application object must be an AppController for this cast to succeed; it supplies
        // every id passed to ViewTimeTableForStudent.
        appController = (AppController) getActivity().getApplicationContext();
        listView = view.findViewById(R.id.wednesdaylist);
        no_data =  view.findViewById(R.id.no_data);
        ROLEID = String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid),0));
        // A selected division id of "0" is stored when none exists, before either branch below
        // reads it.
        if (appController.getClassTimingCreateDivId()==null){
            appController.setClassTimingCreateDivId("0");
        }
        // Roles 4 and 5 see their own timetable; other roles see the selected class
        if (ROLEID.equals("4") || ROLEID.equals("5")){
            ViewTimeTableForStudent(appController.getStudent_login_BatchID(),appController.getStudent_login_sectionID(),appController.getStudent_login_AcademicID(),appController.getStdent_login_DivisionId());

        }else {
            ViewTimeTableForStudent(appController.getClassTimingCreateBatchId(), appController.getClassTimingCreateSectionId(), appController.getClassTimingActiveAcademicID(),appController.getClassTimingCreateDivId() );
        }

        return view;

    }



    /**
     * Puts the four ids into the request as given, adds entity, branch, role, student and flag
     * values, and handles the reply asynchronously through the listener.
     */
    public void ViewTimeTableForStudent(String BatchID, String SectionID, String AcademicID,String divisionId) {
        params = new HashMap<>();

        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
        params.put("batchId", BatchID);
        params.put("sectionId", SectionID);
        params.put("academicyearId", AcademicID);
        params.put("divisionId",divisionId);
        // Boolean preferences travel as the text "true" or "false".
        params.put("allowdivision",String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision),false)));
        // A null logged-in student id is replaced by "0" in the request.
        if (appController.getLogin_studentID()==null) {
            params.put("studentId","0");
        }else {
            params.put("studentId",appController.getLogin_studentID());
        }
        params.put("isPracticalEnabled",String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_ispractical),false)));
        // The values are logged only after the map is filled; String.valueOf turns a null id into
        // "null" in the log.
        Log.e("Wednesday ","****");
        Log.e("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        Log.e("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
        Log.e("batchId", String.valueOf(BatchID));
        Log.e("sectionId", String.valueOf(SectionID));
        Log.e("academicyearId", String.valueOf(AcademicID));
        Log.e("divisionId",String.valueOf(divisionId));
        Log.e("allowdivision",String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision),false)));
        // Repeats the student id null check only to log the same value that was sent.
        if (appController.getLogin_studentID()==null) {
            Log.e("studentId","0");
        }else {
            Log.e("studentId",appController.getLogin_studentID());
        }
        Log.e("isPracticalEnabled",String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_ispractical),false)));
        params.put("roleId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid),0)));
         // The callback receives the response body as a string when the call completes.
         new PostCallWSTask(getActivity(), params, new GetJSONListener() {

            @Override
            public void onRemoteCallComplete(String response) throws JSONException {
                // The outer catch handles text that is not a JSON object. The inner catch handles
                // a missing array, key or bad type. Both just print the stack trace.
                try {

                    JSONObject resultJson = new JSONObject(response);


                    try {

                        JSONArray timeTableInformation = resultJson.getJSONArray("TimeTableInformation");

                        // Element 0 carries the status; timetable rows follow it
                        JSONObject object_StatusCode = timeTableInformation.getJSONObject(0);
                        String Statuscode = object_StatusCode.getString("StatusCode");

                        // Success requires the exact string "200"; any other code shows
                        // DisplayMessage instead.
                        if (Statuscode.equals("200")) {
                            // Visibility is switched before the rows are read; a row that throws
                            // leaves the list showing its old adapter.
                            no_data.setVisibility(View.GONE);
                            listView.setVisibility(View.VISIBLE);

                            ArrayList<Week> arrayList = new ArrayList<>();
                            // Index 0 is the status element. With an array of length 3 where only
                            // element 2 is Wednesday, the list gets one item.
                            for (int i = 1; i < timeTableInformation.length(); i++) {

                                JSONObject object1 = timeTableInformation.getJSONObject(i);

                                String week = object1.getString("WEEKDAY");
                                // Exact, case-sensitive comparison; rows for every other day are
                                // ignored.
                                if (week.equals("Wednesday")) {

                                    Week w = new Week();
                                    w.setSubject(object1.getString("SUBJECTNAME"));
                                    w.setTeacher(object1.getString("FULLNAME"));
                                    w.setFromTime(object1.getString("STARTTIME"));
                                    w.setToTime(object1.getString("ENDTIME"));
                                    w.setRoom(object1.getString("ROOMALIASNAME"));
                                    w.setWEEKDAY(object1.getString("WEEKDAY"));
                                    // getInt coerces numeric strings; a missing key or non-numeric
                                    // value throws and stops the whole list from being built.
                                    w.setCLASSTIMEID(object1.getInt("CLASSTIMEID"));
                                    w.setBATCHID(object1.getInt("BATCHID"));
                                    w.setSECTIONID(object1.getInt("SECTIONID"));
                                    w.setDIVISIONID(object1.getInt("DIVISIONID"));
                                    w.setACADEMICID(object1.getInt("ACADEMICID"));
                                    w.setLABID(object1.getInt("LABID"));
                                    w.setROOMID(object1.getInt("ROOMID"));
                                    w.setLABALIASNAME(object1.getString("LABALIASNAME"));
                                    w.setLEAVEDATE(object1.getString("PASSLEAVEDATE"));
                                    w.setIsDisplayPractical(object1.getString("isDisplayPractical"));
                                    w.setMERGECLASSTIME(object1.getString("MERGECLASSTIME"));
                                    w.setREMARKS(object1.getString("REMARKS"));
                                    w.setBATCHNAME(object1.getString("BATCHNAME"));


                                    // Called for each matching row in array order; the class time
                                    // id is sent with a trailing comma, for example "17,".
                                    appController.setEmployeeClassTimingId(object1.getString("CLASSTIMEID") + ",");
                                    appController.setLabID(object1.getString("LABID"));
                                    appController.setAcademicId(object1.getString("ACADEMICID"));
                                    appController.setCourseId(object1.getString("COURSEID"));
                                    appController.setBatchId(object1.getString("BATCHID"));
                                    appController.setSectionID(object1.getString("SECTIONID"));
                                    appController.setSubjectId(object1.getString("SUBID"));
                                    appController.setDivId(object1.getString("DIVISIONID"));
                                    appController.setTimeTable_WEEKDAY(object1.getString("WEEKDAY"));

                                    arrayList.add(w);
                                }

                            }

                            // A 200 reply without any Wednesday row still shows no_data, and no
                            // toast is raised.
                            if (!arrayList.isEmpty()) {
                                no_data.setVisibility(View.GONE);
                                listView.setVisibility(View.VISIBLE);
                                adapter = new WeekAdapter(getActivity(), listView, R.layout.listview_week_adapter, arrayList);
                                listView.setAdapter(adapter);

                            }else {
                                no_data.setVisibility(View.VISIBLE);
                                listView.setVisibility(View.GONE);
                            }
                        } else {

                            no_data.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                            // Reads the message from the status element; if DisplayMessage is
                            // absent, the exception skips the toast.
                            String message = timeTableInformation.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();

                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                } catch (Exception exception1) {
                    exception1.printStackTrace();
                }
            }
        }).execute("https://timetable-service.example/services/ManageTimeTableService.asmx/ViewTimeTableForStudentByAdmin");
    }

}
