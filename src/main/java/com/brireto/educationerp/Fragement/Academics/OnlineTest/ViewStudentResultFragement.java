/*
 * Shows one student's online-test result: summary fields at the top and a per-question breakdown
 * below. onCreateView fills the summary directly from selections stored on AppController, then
 * ViewStudentResultData posts the entity, branch, student, exam and exam-category ids through
 * PostCallWSTask. The listener parses the "ViewResultsInformation" array; a "200" status hides the
 * no_data text and binds the rows to the list through ViewStudentResultAdapter. Any other status
 * shows no_data with a toast of the server's message.
 */
package com.brireto.educationerp.Fragement.Academics.OnlineTest;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.POJO.Academics.OnlineTest.ViewStudentResultPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Academics.OnlineTest.ViewStudentResultAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sits in the container with id frame; the back button replaces it with the student-result search
 * screen.
 */
public class ViewStudentResultFragement extends Fragment{

    AppController appController;
    SharedPreferences sharedpreferences;
    /**
     * Reassigned on each ViewStudentResultData call, so it holds only the parameters of the latest
     * request.
     */
    Map<String, String> params;

    LinearLayout backBtn;
    TextView no_data,student_no,student_name,test_name,total_marks,obtained_marks,grade,pass_fail;
    ListView list_result_ques;
    ArrayList<ViewStudentResultPOJO> view_student_result;
    ViewStudentResultAdapter viewStudentResultAdapter;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragement_view_studentresult, container, false);

        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // Needs the application object to be an AppController, or the cast throws
        // ClassCastException.
        appController = (AppController) getActivity().getApplicationContext();

        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        student_no = (TextView)view.findViewById(R.id.student_no);
        student_name = (TextView)view.findViewById(R.id.student_name);
        test_name = (TextView)view.findViewById(R.id.test_name);
        total_marks = (TextView)view.findViewById(R.id.total_marks);
        obtained_marks = (TextView)view.findViewById(R.id.obtained_marks);
        grade = (TextView)view.findViewById(R.id.grade);
        pass_fail = (TextView)view.findViewById(R.id.pass_fail);
        list_result_ques = (ListView) view.findViewById(R.id.list_result_ques);
        no_data = (TextView)view.findViewById(R.id.no_data);

        backBtn = (LinearLayout) view.findViewById(R.id.backBtn);
        // The replace is not added to the back stack, so the system back key does not lead back to
        // this result.
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchStudentResultFragement searchStudentResultFragement = new SearchStudentResultFragement();
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame, searchStudentResultFragement);
                fragmentTransaction.commit();
            }
        });

        // The summary comes entirely from AppController, not from the response, so it stays as
        // stored even when the question fetch fails.
        student_no.setText(appController.getSelected_student_NO());
        student_name.setText(appController.getSelected_student_name());
        test_name.setText(appController.getStudentResult_testNAme());
        total_marks.setText(appController.getSelected_total_marks());
        obtained_marks.setText(appController.getSelected_obtained_marks());
        grade.setText(appController.getSelected_grade());
        pass_fail.setText(appController.getSelected_pass_fail());

        // Called last so the views it changes, no_data and list_result_ques, are already found.
        ViewStudentResultData();
        return view;
    }

    private void ViewStudentResultData() {
        // The parameters are built at once here, from current preferences and AppController
        // selections, before the task is created.
        params = new HashMap<>();

        // A missing login id is sent as "0".
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("studentId", appController.getSelected_student_StudentID());
        params.put("examId", appController.getSelected_student_ExamID());
        params.put("examCatId", appController.getSelected_student_ExamCAtID());

        // Logs the same values that were just put into params.
        Log.e("entityId", String.valueOf(sharedpreferences.getInt(getString(com.brireto.educationerp.R.string.key_login_entityid), 0)));
        Log.e("branchId", String.valueOf(sharedpreferences.getInt(getString(com.brireto.educationerp.R.string.key_login_branchid), 0)));
        Log.e("studentId", appController.getSelected_student_StudentID());
        Log.e("examId",appController.getSelected_student_ExamID());
        Log.e("examCatId",appController.getSelected_student_ExamCAtID());
        // The task receives the params map and this listener; its callback gets the raw response
        // text.
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {

            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject jsonObject = new JSONObject(jsonFromNet);
                    JSONArray jsonArray = jsonObject.getJSONArray("ViewResultsInformation");

                    // On "200" the list is shown even if only the status entry came back. A length
                    // of 1, for example, shows an empty list with no_data hidden.
                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")){
                        no_data.setVisibility(View.GONE);
                        list_result_ques.setVisibility(View.VISIBLE);
                        view_student_result = new ArrayList<>();

                        // index 0 holds the status entry, result rows follow
                        for (int i = 1; i < jsonArray.length(); i++) {
                            // An array of length 5 yields four result rows, from indexes 1 to 4.
                            JSONObject object = jsonArray.getJSONObject(i);

                            ViewStudentResultPOJO viewStudentResultPOJO = new ViewStudentResultPOJO();

                            // The key strings must match the response exactly as written here, or
                            // getString throws and the whole breakdown is dropped.
                            viewStudentResultPOJO.setRowNumber(object.getString("Rownuber"));
                            viewStudentResultPOJO.setQuestionID(object.getString("QustionID"));
                            viewStudentResultPOJO.setQuestionNAme(object.getString("QuestionName"));
                            viewStudentResultPOJO.setCorrectAns(object.getString("CorrectAnswer"));
                            viewStudentResultPOJO.setStatus(object.getString("Status"));
                            // The options arrive as one string per row and are stored unsplit.
                            viewStudentResultPOJO.setOptions(object.getString("OPTIONS"));

                            view_student_result.add(viewStudentResultPOJO);
                        }

                        viewStudentResultAdapter = new ViewStudentResultAdapter(getActivity(), view_student_result);
                        list_result_ques.setAdapter(viewStudentResultAdapter);

                    }
                    else {
                        // The placeholder is shown before the message, so a failed lookup leaves
                        // only the summary and no_data visible.
                        no_data.setVisibility(View.VISIBLE);
                        list_result_ques.setVisibility(View.GONE);
                        String msg = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(),msg,Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    // A parse failure leaves both views in whatever visibility the layout gave
                    // them and shows no message.
                    e.printStackTrace();
                }
            }
        }).execute("https://school-portal.example/services/ViewResultsService.asmx/ViewStudentResultData");
    }
}
