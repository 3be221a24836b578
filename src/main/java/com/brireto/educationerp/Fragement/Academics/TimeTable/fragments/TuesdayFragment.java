/*
 * Builds the Tuesday page of a class timetable. When its view is created, it reads login values
 * from the "EducationERP" shared preferences and the current class selection from the
 * application-wide AppController, then posts them as form fields to the timetable web service. It
 * fills a ListView with the returned rows whose WEEKDAY is Tuesday. onCreateView chooses which
 * batch, section, academic and division ids to send and calls ViewTimeTableForStudent, whose
 * listener parses the reply and switches between the list and the no_data text. While building the
 * list, it also passes ids from each matching row to AppController setters.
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

public class TuesdayFragment extends Fragment {

    public static final String KEY_TUESDAY_FRAGMENT = "Tuesday";

    /**
     * Created anew on each successful reply that has Tuesday rows, replacing whatever adapter the
     * ListView held before.
     */
    private WeekAdapter adapter;
    private ListView listView;
    private ImageView popup;
    /**
     * Request form fields; a fresh map is built on every ViewTimeTableForStudent call, so nothing
     * from an earlier request carries over.
     */
    Map<String, String> params;
    SharedPreferences sharedpreferences;
    AppController appController;

    /**
     * Role id as a string; with no stored role the int default 0 becomes "0", which takes the
     * selected-class branch below.
     */
    private String ROLEID;

    /**
     * Shown instead of listView when the service reports a non-200 status or when no returned row
     * is for Tuesday.
     */
    TextView no_data;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_tuesday, container, false);
        popup = view.findViewById(R.id.popupbtn);

        // Every login value below comes from this preferences file; a missing key falls back to 0
        // for ints and false for booleans.
        sharedpreferences = getActivity().getApplicationContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // The cast requires the application object to be an AppController, which supplies both the
        // student and selected-class ids used in the request.
        appController = (AppController) getActivity().getApplicationContext();
        listView = view.findViewById(R.id.tuesdaylist);
        no_data =  view.findViewById(R.id.no_data);

        ROLEID = String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid),0));

        // Stores "0" as the selected division when none is set, before either branch reads the
        // division id.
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
     * Sends the given ids unchanged as batchId, sectionId, academicyearId and divisionId, adds
     * entity, branch, role and flag values from preferences, and handles the reply in the
     * listener. A null argument goes into the map as null.
     */
    public void ViewTimeTableForStudent(String BatchID, String SectionID, String AcademicID, String divisionId) {

        params = new HashMap<>();

        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
        params.put("batchId", BatchID);
        params.put("sectionId", SectionID);
        params.put("academicyearId", AcademicID);
        params.put("divisionId",divisionId);
        // Boolean preferences are sent as the strings "true" or "false".
        params.put("allowdivision",String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision),false)));
        // These log lines echo each request value; String.valueOf prints "null" for a missing id
        // instead of throwing.
        Log.e("entityId tu", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        Log.e("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
        Log.e("batchId", String.valueOf(BatchID));
        Log.e("sectionId", String.valueOf(SectionID));
        Log.e("academicyearId", String.valueOf(AcademicID));
        Log.e("divisionId",String.valueOf(divisionId));
        Log.e("allowdivision",String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision),false)));
        // Without a logged-in student id the request carries "0" rather than null.
        if (appController.getLogin_studentID()==null) {
            params.put("studentId","0");

            Log.e("studentId", "0");
        }else {
            params.put("studentId",appController.getLogin_studentID());
            Log.e("studentId",appController.getLogin_studentID()+" *");
        }
        params.put("isPracticalEnabled",String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_ispractical),false)));
        Log.e("isPracticalEnabled", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_ispractical),false))+" ** ");
        params.put("roleId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid),0)));

        // The listener is called once the remote call finishes and receives the raw response text.
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {


            @Override
            public void onRemoteCallComplete(String response) throws JSONException {
                // The outer catch covers a reply that is not a JSON object. The inner one covers a
                // missing array, key or wrongly typed value. Either way, only a stack trace is
                // printed, and the views keep whatever state they had reached.
                try {


                    JSONObject resultJson = new JSONObject(response);


                    try {
                        JSONArray timeTableInformation = resultJson.getJSONArray("TimeTableInformation");
                        // Element 0 carries the status; timetable rows follow it
                        JSONObject object_StatusCode = timeTableInformation.getJSONObject(0);
                        String Statuscode = object_StatusCode.getString("StatusCode");
                        // Only the exact string "200" counts as success; any other code goes to
                        // the message branch.
                        if (Statuscode.equals("200")) {
                            // The list is made visible before parsing; if a row then throws, it
                            // stays visible with its previous adapter.
                            no_data.setVisibility(View.GONE);
                            listView.setVisibility(View.VISIBLE);


                            ArrayList<Week> arrayList = new ArrayList<>();
                            // Starts at 1 to skip the status element. For example, an array of
                            // length 4 whose elements 1 and 3 are Tuesday gives a two-item list in
                            // that order, and element 2 is skipped.
                            for (int i = 1; i < timeTableInformation.length(); i++) {

                                JSONObject object1 = timeTableInformation.getJSONObject(i);
                                String week = object1.getString("WEEKDAY");
                                // Case-sensitive match; rows for other days, or spelled "tuesday",
                                // are left out.
                                if (week.equals("Tuesday")) {

                                    Week w = new Week();
                                    w.setSubject(object1.getString("SUBJECTNAME"));
                                    w.setTeacher(object1.getString("FULLNAME"));
                                    w.setFromTime(object1.getString("STARTTIME"));
                                    w.setToTime(object1.getString("ENDTIME"));
                                    w.setRoom(object1.getString("ROOMALIASNAME"));
                                    w.setWEEKDAY(object1.getString("WEEKDAY"));
                                    // getInt also accepts numeric strings; a missing or
                                    // non-numeric value throws and abandons the whole list.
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
                                    Log.e("week day practicle ", object1.getString("isDisplayPractical"));

                                    // These setters run once per matching row, in array order. The
                                    // class time id is passed with a trailing comma, so 17 is sent
                                    // as "17,".
                                    appController.setEmployeeClassTimingId(object1.getString("CLASSTIMEID") + ",");
                                    appController.setLabID(object1.getString("LABID"));
                                    appController.setAcademicId(object1.getString("ACADEMICID"));
                                    appController.setCourseId(object1.getString("COURSEID"));
                                    appController.setBatchId(object1.getString("BATCHID"));
                                    appController.setSectionID(object1.getString("SECTIONID"));
                                    appController.setSubjectId(object1.getString("SUBID"));
                                    appController.setDivId(object1.getString("DIVISIONID"));
                                    appController.setTimeTable_WEEKDAY(object1.getString("WEEKDAY"));

                                    w.setColor(436527);
                                    arrayList.add(w);
                                }

                            }

                            // A 200 reply with no Tuesday rows still shows no_data, but without a
                            // toast.
                            if (!arrayList.isEmpty()) {
                                no_data.setVisibility(View.GONE);
                                listView.setVisibility(View.VISIBLE);
                                adapter = new WeekAdapter(getActivity(), listView, R.layout.listview_week_adapter, arrayList);
                                listView.setAdapter(adapter);

                            } else {
                                no_data.setVisibility(View.VISIBLE);
                                listView.setVisibility(View.GONE);
                            }

                        } else {

                            no_data.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                            // The text is read from the same status element as StatusCode; a
                            // missing DisplayMessage throws before any toast appears.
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
