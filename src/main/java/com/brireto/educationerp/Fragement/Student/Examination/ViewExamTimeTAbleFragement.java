/*
 * Shows the published exam timetable for one exam, batch and section. onCreateView fills the
 * header from the exam details held in the shared AppController, reads the role id from
 * preferences, and then calls ViewExamTImeTableList. That method posts the exam, batch, section,
 * academic year and timetable ids, plus a student number that depends on the role, to a web
 * service. A status "200" reply becomes ViewExamTimeTablePOJO rows shown through
 * ViewExamTimeTableAdapter; any other status switches to the no-data view and shows the server's
 * message.
 */
package com.brireto.educationerp.Fragement.Student.Examination;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.POJO.Student.Examination.ViewExamTimeTablePOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Student.Examination.ViewExamTimeTableAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ViewExamTimeTAbleFragement extends Fragment{

    AppController appController;
    LinearLayout backward;
    TextView exam_name,batch_name,section_name,start_date,end_Date,txt_section_name,no_data;
    ListView list_exam_timetable;

    Map<String, String> params;
    SharedPreferences sharedpreferences;
    /**
     * Role id as a string; it is set in onCreateView before the request is built, and the request
     * compares it against "4" and "5".
     */
    String role_ID;
    /**
     * Replaced by a new list on each successful reply and then handed to a new adapter.
     */
    ArrayList<ViewExamTimeTablePOJO> array_view_exam;
    ViewExamTimeTableAdapter viewExamTimeTableAdapter;

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragement_view_exam_timetable, container, false);

        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        appController = (AppController) getActivity().getApplicationContext();
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        backward=(LinearLayout)v.findViewById(R.id.backward);
        backward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Going back replaces the frame content with PublishExamFragement and adds no
                // back-stack entry.
                Fragment myFragment =new PublishExamFragement();
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, myFragment);
                fragmentTransaction.commit();
            }
        });
        // Must be set before ViewExamTImeTableList runs, because the request branches on it. A
        // missing key gives "0", which takes the default branch.
        role_ID = String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0));

        // Label text for the section row comes from preferences and is shown with ": " appended.
        String batch = String.valueOf(sharedpreferences.getString(getString(R.string.DYNAMICLABEL), ""));

        exam_name=(TextView)v.findViewById(R.id.exam_name);
        batch_name=(TextView)v.findViewById(R.id.batch_name);
        section_name=(TextView)v.findViewById(R.id.section_name);
        start_date=(TextView)v.findViewById(R.id.start_date);
        end_Date=(TextView)v.findViewById(R.id.end_Date);
        txt_section_name=(TextView)v.findViewById(R.id.txt_section_name);
        no_data=(TextView)v.findViewById(R.id.no_data);
        list_exam_timetable=(ListView)v.findViewById(R.id.list_exam_timetable);

        txt_section_name.setText(batch + ": ");
        exam_name.setText(appController.getView_selected_Exam_ExamName());
        batch_name.setText(appController.getView_Selected_Exam_batchname());
        section_name.setText(appController.getView_Selected_Exam_sectionName());
        start_date.setText(appController.getView_selected_Exam_startDate());
        end_Date.setText(appController.getView_Selected_Exam_endDate());

        // Called last, so every view and role_ID already exist when the reply callback uses them.
        ViewExamTImeTableList();
        return v;
    }

    private void ViewExamTImeTableList() {
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("examId", appController.getActiveExamID());
        params.put("batchId", appController.getView_Selected_Exam_batchID());
        params.put("sectionId", appController.getView_Selected_Exam_sectionId());
        params.put("academicyearId", appController.getPublish_TimeTable_CurrentActiveAcademicID());
        params.put("timetableId", appController.getView_Selcted_Exam_TimetableID());
        // Role "4" sends getLogin_student_no, role "5" sends getLogin_parent_student_no, and every
        // other role sends "0".
        if (role_ID.equals("4")) {
            params.put("studentno", appController.getLogin_student_no());
        } else if (role_ID.equals("5")) {
            params.put("studentno", appController.getLogin_parent_student_no());
        } else {
            params.put("studentno", "0");
        }
        // roleId is read from preferences again instead of reusing role_ID; both come from the
        // same key with the same default.
        params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));

        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            public void onRemoteCallComplete(String result) throws JSONException {
                try {
                    JSONObject jsonobj = new JSONObject(result);
                    // Element 0 is a status header holding StatusCode and DisplayMessage;
                    // timetable rows follow from index 1.
                    JSONArray jsonArray = jsonobj.getJSONArray("PublishExamTimeTableInformation");
                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                        no_data.setVisibility(View.GONE);
                        list_exam_timetable.setVisibility(View.VISIBLE);
                        array_view_exam = new ArrayList<>();
                        // Starts at 1 to skip the header: an array of length 4 yields 3 rows. A
                        // "200" reply with only the header yields an empty list that is still
                        // shown.
                        for (int i = 1; i < jsonArray.length(); i++) {
                            JSONObject jsonobject = jsonArray.getJSONObject(i);
                            ViewExamTimeTablePOJO viewExamTimeTablePOJO = new ViewExamTimeTablePOJO();
                            viewExamTimeTablePOJO.setExamDate(jsonobject.getString("EXAMDATE"));
                            viewExamTimeTablePOJO.setExamTime(jsonobject.getString("EXAMTIME"));
                            viewExamTimeTablePOJO.setHallNo(jsonobject.getString("HALLNO"));
                            viewExamTimeTablePOJO.setSubjectNAme(jsonobject.getString("SUBJECTNAME"));

                            array_view_exam.add(viewExamTimeTablePOJO);
                        }
                        viewExamTimeTableAdapter = new ViewExamTimeTableAdapter(getActivity(), array_view_exam);
                        list_exam_timetable.setAdapter(viewExamTimeTableAdapter);

                    } else {
                        // A non-"200" status hides the list and shows no_data along with the
                        // server's message. Any adapter set by an earlier reply stays attached but
                        // hidden.
                        no_data.setVisibility(View.VISIBLE);
                        list_exam_timetable.setVisibility(View.GONE);
                        String msg = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://campus-portal.example/services/PublishExamTimeTableService.asmx/ViewPublishedExamTimeTableById");
    }
}
