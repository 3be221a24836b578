/*
 * Shows the marksheet of one exam for the batch and section chosen earlier. onCreateView fills the
 * exam, batch and section headers from the shared AppController, reads the role id from
 * preferences, and calls ViewExamTImeTableList. That method posts the academic, exam, batch,
 * section and student ids to a web service. Each returned row becomes a PublishMarksheetPOJO with
 * subject, total, obtained and passing marks, result and result class, listed through
 * ViewExamMarksheetAdapter. A non-"200" status shows no_data and the server's message instead.
 */
package com.brireto.educationerp.Fragement.Student.Examination;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.POJO.Student.Examination.PublishMarksheetPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Student.Examination.ViewExamMarksheetAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ViewMarksheetFragement extends Fragment{
    AppController appController;
    LinearLayout backward;
    TextView exam_name,batch_name,section_name,no_data;
    ListView list_exam_marksheet;

    Map<String, String> params;
    SharedPreferences sharedpreferences;
    String role_ID;
    ArrayList<PublishMarksheetPOJO> array_view_exam;
    ViewExamMarksheetAdapter viewExamMarksheetAdapter;

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragement_view_exam_marksheet, container, false);

        exam_name=(TextView)v.findViewById(R.id.exam_name);
        batch_name=(TextView)v.findViewById(R.id.batch_name);
        section_name=(TextView)v.findViewById(R.id.section_name);
        no_data=(TextView)v.findViewById(R.id.no_data);
        list_exam_marksheet=(ListView)v.findViewById(R.id.list_exam_marksheet);

        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        // The views are found before appController is set; the header texts are assigned only
        // after both exist.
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
        // Must be set before the request is built; a missing key gives "0", which sends student id
        // "0".
        role_ID = String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0));

        exam_name.setText(appController.getView_selected_Exam_ExamName());
        batch_name.setText(appController.getView_Selected_Exam_batchname());
        section_name.setText(appController.getView_Selected_Exam_sectionName());

        // Sends the marksheet request at the end of onCreateView, after role_ID and all views are
        // set.
        ViewExamTImeTableList();
        return v;
    }

    private void ViewExamTImeTableList() {
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        // This request names the academic year key "academicId", whereas the timetable request
        // sends "academicyearId".
        params.put("academicId", appController.getPublish_TimeTable_CurrentActiveAcademicID());
        params.put("examId", appController.getActiveExamID());
        params.put("batchId", appController.getView_Selected_Exam_batchID());
        params.put("sectionId", appController.getView_Selected_Exam_sectionId());
        // Roles "4" and "5" both send getLogin_studentID and differ only in what is logged; for
        // "5" the log also includes getLogin_parent_student_no. Any other role, including the
        // default 0, sends "0".
        if (role_ID.equals("4")) {
            params.put("studentId", appController.getLogin_studentID());
            Log.e("studentId",appController.getLogin_studentID());

        } else if (role_ID.equals("5")) {
            params.put("studentId", appController.getLogin_studentID());
            Log.e("studentId",""+appController.getLogin_parent_student_no()+" ** "+appController.getLogin_studentID());
        } else {
            params.put("studentId", "0");
            Log.e("studentId","0");
        }
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            public void onRemoteCallComplete(String result) throws JSONException {
                try {
                    JSONObject jsonobj = new JSONObject(result);
                    // The reply uses the same array key and layout as the timetable service:
                    // element 0 holds StatusCode and DisplayMessage, and rows start at index 1.
                    JSONArray jsonArray = jsonobj.getJSONArray("PublishExamTimeTableInformation");
                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                        no_data.setVisibility(View.GONE);
                        list_exam_marksheet.setVisibility(View.VISIBLE);
                        array_view_exam = new ArrayList<>();
                        // Starting at 1 skips the header, so a header plus 5 subjects gives an
                        // array of length 6 and 5 list rows. Every field is read with getString,
                        // so a row missing any of the six keys throws and stops the whole list
                        // from being built.
                        for (int i = 1; i < jsonArray.length(); i++) {
                            JSONObject jsonobject = jsonArray.getJSONObject(i);
                            PublishMarksheetPOJO publishMarksheetPOJO = new PublishMarksheetPOJO();
                            publishMarksheetPOJO.setSUBJECTNAME(jsonobject.getString("SUBJECTNAME"));
                            publishMarksheetPOJO.setTOTALMARKS(jsonobject.getString("TOTALMARKS"));
                            publishMarksheetPOJO.setOBTAINMARKS(jsonobject.getString("OBTAINMARKS"));
                            publishMarksheetPOJO.setPASSINGMARKS(jsonobject.getString("PASSINGMARKS"));
                            publishMarksheetPOJO.setRESULT(jsonobject.getString("RESULT"));
                            publishMarksheetPOJO.setRESULTCLASS(jsonobject.getString("RESULTCLASS"));

                            array_view_exam.add(publishMarksheetPOJO);
                        }
                        viewExamMarksheetAdapter = new ViewExamMarksheetAdapter(getActivity(), array_view_exam);
                        list_exam_marksheet.setAdapter(viewExamMarksheetAdapter);

                    } else {
                        // A non-"200" status hides the list and shows no_data along with the
                        // server's message.
                        no_data.setVisibility(View.VISIBLE);
                        list_exam_marksheet.setVisibility(View.GONE);
                        String msg = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://campus-portal.example/services/PublishExamTimeTableService.asmx/ViewStudentExamMarksheet");
    }
}
