/*
 * Shows the Saturday timetable as a list. onCreateView binds the views, loads the "EducationERP"
 * preferences and the application-wide AppController, and then chooses one of two sets of batch,
 * section, academic and division ids from the stored role id. ViewTimeTableForStudent posts those
 * ids with the login ids and flags through PostCallWSTask. When the reply arrives, its callback
 * keeps only rows whose WEEKDAY is "Saturday" and turns them into Week items for a WeekAdapter, or
 * shows the no_data text instead. Each kept row's ids are also pushed back into AppController.
 */
package com.brireto.educationerp.Fragement.Academics.TimeTable.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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

public class SaturdayFragment extends Fragment {

    public static final String KEY_SATURDAY_FRAGMENT="Saturday";
    private ListView listView;
    private WeekAdapter adapter;
    private ImageView popup;
    SharedPreferences sharedpreferences;
    AppController appController;
    TextView no_data;
    /**
     * Replaced by a new map on every ViewTimeTableForStudent call, so it holds only the latest
     * request's parameters.
     */
    Map<String, String> params;

    /**
     * Stored role id as decimal text; compared as a string below.
     */
    private String ROLEID;
     @Nullable
     @Override
     public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
         View view = inflater.inflate(R.layout.fragment_saturday, container, false);
         popup=(ImageView)view.findViewById(R.id.popupbtn);
         // Both sharedpreferences and appController must be set before the ViewTimeTableForStudent
         // call below, because it and its callback read them.
         sharedpreferences = getActivity().getApplicationContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
         appController = (AppController) getActivity().getApplicationContext();
         listView=(ListView)view.findViewById(R.id.saturdaylist);
         no_data=(TextView)view.findViewById(R.id.no_data);

         // getInt falls back to 0 when the key is absent. A stored 4 becomes "4", and an absent
         // key gives "0", which takes the else branch below.
         ROLEID = String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0));

         // Only the class-timing division id gets a default. AppController is the application
         // context, so the "0" stays set after this fragment is gone.
         if (appController.getClassTimingCreateDivId()==null){
             appController.setClassTimingCreateDivId("0");
         }

         // Role ids "4" and "5" send the Student_login ids; every other role, including the
         // absent-key "0", sends the ClassTiming ids.
         if (ROLEID.equals("4")||ROLEID.equals("5")){
             ViewTimeTableForStudent(appController.getStudent_login_BatchID(),appController.getStudent_login_sectionID(),appController.getStudent_login_AcademicID(),appController.getStdent_login_DivisionId());
         }else {
             ViewTimeTableForStudent(appController.getClassTimingCreateBatchId(),appController.getClassTimingCreateSectionId(),appController.getClassTimingActiveAcademicID(),appController.getClassTimingCreateDivId());
         }

         return view;

     }


    /**
     * Builds the form parameters from the four ids plus login values read from preferences, then
     * starts the asynchronous POST; the list is filled later in the callback, not when this
     * returns.
     */
    public void ViewTimeTableForStudent(final String getBatchid, final String getSectionID, final String getAcademicID, final String getDivisionID){

        params = new HashMap<String, String>();

        // Missing entity or branch ids are sent as "0".
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("batchId", getBatchid);
        params.put("sectionId", getSectionID);
        params.put("academicyearId", getAcademicID);
        params.put("divisionId", getDivisionID);
        // The boolean flag is sent as the text "true" or "false".
        params.put("allowdivision", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision), false)));

        // With no logged-in student id, "0" is sent in its place.
        if (appController.getLogin_studentID()==null){
            params.put("studentId", "0");
        }else {
            params.put("studentId", appController.getLogin_studentID());
        }
        params.put("isPracticalEnabled", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_ispractical), false)));
        params.put("roleId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));

        PostCallWSTask task = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                try {

                    JSONObject obj = new JSONObject(jsonFromNet);
                    JSONArray array = obj.getJSONArray("TimeTableInformation");
                    // Element 0 holds the status. An empty array makes getJSONObject(0) throw; the
                    // catch below then only prints it and leaves the views as they were.
                    JSONObject object = array.getJSONObject(0);
                    String str = object.getString("StatusCode");
                    if (str.equals("200")) {
                        // The list is made visible before filtering; it is flipped back to no_data
                        // below if no row matches.
                        no_data.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);
                        ArrayList<Week> week = new ArrayList<Week>();
                        // Entry 0 carries the status; timetable rows follow.
                        for (int index = 1; index < array.length(); index++) {
                            JSONObject object2 = array.getJSONObject(index);
                            // Exact, case-sensitive match on the weekday text, so rows for other
                            // days are skipped.
                            if (object2.getString("WEEKDAY").equals("Saturday")) {
                                Week mon = new Week();
                                mon.setSubject(object2.getString("SUBJECTNAME"));
                                mon.setTeacher(object2.getString("FULLNAME"));
                                mon.setFromTime(object2.getString("STARTTIME"));
                                mon.setToTime(object2.getString("ENDTIME"));
                                mon.setRoom(object2.getString("ROOMALIASNAME"));
                                mon.setWEEKDAY(object2.getString("WEEKDAY"));
                                // getInt throws if an id is missing or not numeric. That abandons
                                // the whole parse, so no adapter is set even for rows already
                                // collected.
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

                                // Runs once per matching row, in array order. The class time id
                                // gets a trailing comma, so 12 is passed as "12,".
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
                        // A 200 reply with no Saturday rows ends here in the no_data state.
                        if (!week.isEmpty()) {

                            no_data.setVisibility(View.GONE);
                            listView.setVisibility(View.VISIBLE);

                            // A fresh adapter is built from this response's rows on every reply.
                            adapter = new WeekAdapter(getActivity(), listView, R.layout.listview_week_adapter, week);

                            listView.setAdapter(adapter);

                        } else {

                            no_data.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);

                        }

                    } else {
                        no_data.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                        // A non-200 status hides the list and shows the server's DisplayMessage
                        // from element 0 as a short toast.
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
