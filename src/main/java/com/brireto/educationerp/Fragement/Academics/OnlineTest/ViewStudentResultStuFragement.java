/*
 * Shows one student's online-test result: a header with student number, name, test name, total and
 * obtained marks, grade and pass/fail, above a list of the test's questions. onCreateView fills
 * the header from values held in the shared AppController. If no student number is held there, it
 * calls getSearchResultData, whose response handler rewrites those AppController fields and the
 * header for the logged-in student. It always calls ViewStudentResultData, which posts the login
 * student ID and the selected exam IDs and fills the list from the reply. Both requests go through
 * PostCallWSTask and parse their JSON in onRemoteCallComplete.
 */
package com.brireto.educationerp.Fragement.Academics.OnlineTest;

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

import com.brireto.educationerp.Fragement.StudentModule.QuickStuViewTestFragement;
import com.brireto.educationerp.POJO.Academics.OnlineTest.SearchStudentResultPOJO;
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

public class ViewStudentResultStuFragement extends Fragment {

    SharedPreferences sharedpreferences;
    /**
     * Shared application object: both request methods read login and exam selections from it, and
     * getSearchResultData's handler writes the selected student's summary back into it.
     */
    AppController appController;
    TextView student_no, student_name, test_name, total_marks, obtained_marks, grade, pass_fail;
    ListView list_result_ques;
    LinearLayout backBtn;
    TextView no_data;
    /**
     * Request body of the latest call; each request method assigns a fresh HashMap rather than
     * clearing this one, so the map already handed to an earlier PostCallWSTask is not altered by
     * a later request.
     */
    Map<String, String> params;
    ViewStudentResultAdapter viewStudentResultAdapter;

    /**
     * Question rows of the last successful ViewStudentResultData reply, rebuilt from an empty list
     * on each success and handed to a new adapter.
     */
    ArrayList<ViewStudentResultPOJO> view_student_result;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragement_view_studentresult, container, false);
        // Entity and branch IDs for both requests come from this preferences file; every other
        // request value comes from appController.
        sharedpreferences = getContext().getSharedPreferences("EducationERP",
                Context.MODE_PRIVATE);
        // The application object must be an AppController, or this cast throws ClassCastException.
        appController = (AppController) getActivity().getApplicationContext();

        Typeface fontweight = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface fontNormal = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        student_no = (TextView) view.findViewById(R.id.student_no);
        student_name = (TextView) view.findViewById(R.id.student_name);
        test_name = (TextView) view.findViewById(R.id.test_name);
        total_marks = (TextView) view.findViewById(R.id.total_marks);
        obtained_marks = (TextView) view.findViewById(R.id.obtained_marks);
        grade = (TextView) view.findViewById(R.id.grade);
        pass_fail = (TextView) view.findViewById(R.id.pass_fail);

        list_result_ques = (ListView) view.findViewById(R.id.list_result_ques);

        no_data = (TextView) view.findViewById(R.id.no_data);

        backBtn=(LinearLayout) view.findViewById(R.id.backBtn);

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replaces whatever is in R.id.frame with a new QuickStuViewTestFragement; no
                // addToBackStack call is made, so the system back button does not return to this
                // result.
                QuickStuViewTestFragement quickStureport = new QuickStuViewTestFragement();
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, quickStureport);
                fragmentTransaction.commit();
            }
        });

        // The header is filled from cached AppController values before either request is started;
        // a getter that returns null shows an empty TextView until getSearchResultData's handler
        // sets the text.
        student_no.setText(appController.getSelected_student_NO());
        student_name.setText(appController.getSelected_student_name());
        test_name.setText(appController.getStudentResult_testNAme());
        total_marks.setText(appController.getSelected_total_marks());
        obtained_marks.setText(appController.getSelected_obtained_marks());
        grade.setText(appController.getSelected_grade());
        pass_fail.setText(appController.getSelected_pass_fail());


        // No selected student yet: load the summary from the server first
        if (appController.getSelected_student_NO()==null)
        {
            getSearchResultData();
        }

        Log.e("Result  ",appController.getSelected_pass_fail()+"********");

        if (appController.getSelected_pass_fail()!=null){

            // Only the exact, case-sensitive string "Fail" turns both the pass/fail and grade
            // cells to the in_active colour; any other value, such as "fail" or "Pass", keeps the
            // layout's own background.
            if (appController.getSelected_pass_fail().equals("Fail"))
            {
                pass_fail.setBackgroundColor(getResources().getColor(R.color.in_active));
                grade.setBackgroundColor(getResources().getColor(R.color.in_active));
            }

        }


        // Runs whether or not getSearchResultData was started; it reads only the login student ID
        // and the selected exam IDs, none of which getSearchResultData writes, so neither request
        // depends on the other's reply.
        ViewStudentResultData();
        return view;
    }

    private void getSearchResultData() {

        params = new HashMap<String, String>();
        // getInt falls back to 0 when the login key is missing, so the server receives "0" rather
        // than no value.
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("examCatId", appController.getSelected_student_ExamCAtID());
        params.put("examId", appController.getSelected_student_ExamID());
        params.put("academicId", appController.getStudent_login_AcademicID());
        params.put("batchId", appController.getStudent_login_BatchID());
        params.put("sectionId", appController.getStudent_login_sectionID());

        Log.e("Fill master ","***");
        Log.e("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        Log.e("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        Log.e("examCatId", appController.getSelected_student_ExamCAtID());
        Log.e("examId", appController.getSelected_student_ExamID());
        Log.e("academicId", appController.getStudent_login_AcademicID());
        Log.e("batchId", appController.getStudent_login_BatchID());
        Log.e("sectionId", appController.getStudent_login_sectionID());


        // String.valueOf on a boolean yields only "true" or "false", so exactly one branch below
        // adds divisionid: the login division when the preference is true, otherwise "0".
        String EmpLogin_allowvision = String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision), false));

        if (EmpLogin_allowvision.equals("true")) {
            params.put("divisionid", appController.getStdent_login_DivisionId());
            Log.e("divisionid", appController.getStdent_login_DivisionId());
        } else if (EmpLogin_allowvision.equals("false")) {
            params.put("divisionid", "0");
            Log.e("divisionid", "0");
        }

        params.put("displayLength", "100");
        params.put("searchkey", "");

        new PostCallWSTask(getActivity(), params, new GetJSONListener() {

            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {

                    JSONObject jsonRootObject = new JSONObject(jsonFromNet);
                    // Expected reply: a root object with array ViewResultsInformation whose entry
                    // 0 carries StatusCode; an empty array makes getJSONObject(0) throw, which the
                    // catch absorbs, leaving the header unchanged.
                    JSONArray resultsarray = jsonRootObject.getJSONArray("ViewResultsInformation");

                    String statuscode = resultsarray.getJSONObject(0).getString("StatusCode");

                    Log.e("Response  535",jsonRootObject.toString());

                    if (statuscode.equals("200")) {

                        // Only the logged-in student's entry writes the AppController fields and
                        // the header; entries for other students are skipped.
                        for (int i = 0; i < resultsarray.length(); i++) {
                            JSONObject jsonObject = resultsarray.getJSONObject(i);
                            // optString returns "" when STUDENTID is missing, so such entries
                            // never match. With login ID 42, only an entry whose STUDENTID is the
                            // text "42" passes; if several pass, the last one's values remain in
                            // AppController and the header.
                            if (!jsonObject.optString("STUDENTID").equals(String.valueOf(appController.getLogin_studentID()))) {
                                continue;
                            }

                            // All nine keys are read into the POJO before any AppController write,
                            // so an entry missing one of them throws before the cached selection
                            // or the header changes, and later entries are not examined.
                            SearchStudentResultPOJO searchStudentResultPOJO = new SearchStudentResultPOJO();
                            searchStudentResultPOJO.setStudentID(jsonObject.getString("STUDENTID"));
                            searchStudentResultPOJO.setStudentNo(jsonObject.getString("STUDENTNO"));
                            searchStudentResultPOJO.setStudentName(jsonObject.getString("FULLNAME"));
                            searchStudentResultPOJO.setExamID(jsonObject.getString("EXAMID"));
                            searchStudentResultPOJO.setExamCategoryID(jsonObject.getString("EXAMCATID"));
                            searchStudentResultPOJO.setTotalMarks(jsonObject.getString("MARKSNEW"));
                            searchStudentResultPOJO.setObtainedMArks(jsonObject.getString("OBTAINEDMARKSNEW"));
                            searchStudentResultPOJO.setGrade(jsonObject.getString("GRADENEW"));
                            searchStudentResultPOJO.setPassFailResult(jsonObject.getString("PASSFAILNEW"));

                            // After these writes getSelected_student_NO() is no longer null, so a
                            // later onCreateView that sees the same AppController state skips
                            // getSearchResultData.
                            appController.setSelected_student_StudentID(jsonObject.getString("STUDENTID"));
                            appController.setSelected_student_NO(jsonObject.getString("STUDENTNO"));
                            appController.setSelected_student_name(jsonObject.getString("FULLNAME"));
                            appController.setSelected_obtained_marks(jsonObject.getString("OBTAINEDMARKSNEW"));
                            appController.setSelected_total_marks(jsonObject.getString("MARKSNEW"));
                            appController.setSelected_grade(jsonObject.getString("GRADENEW"));
                            appController.setSelected_pass_fail(jsonObject.getString("PASSFAILNEW"));

                            student_no.setText(appController.getSelected_student_NO());
                            student_name.setText(appController.getSelected_student_name());
                            test_name.setText(appController.getStudentResult_testNAme());
                            total_marks.setText(appController.getSelected_total_marks());
                            obtained_marks.setText(appController.getSelected_obtained_marks());
                            grade.setText(appController.getSelected_grade());
                            pass_fail.setText(appController.getSelected_pass_fail());


                            // Repeats the colouring check from onCreateView because the pass/fail
                            // value it tests was just replaced.
                            if (appController.getSelected_pass_fail()!=null){
                                if (appController.getSelected_pass_fail().equals("Fail"))
                                {
                                    pass_fail.setBackgroundColor(getResources().getColor(R.color.in_active));
                                    grade.setBackgroundColor(getResources().getColor(R.color.in_active));
                                }
                            }
                        }
                    }

                } catch (Exception e) {
                    // Parse failures are only printed; the user sees no message, and the header
                    // keeps whatever values it held before the failing entry.
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-portal.example/services/ViewResultsService.asmx/FillExamMaster");

    }

    private void ViewStudentResultData() {

        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        // Sends the login student ID, not the selected_student_StudentID that getSearchResultData
        // stores.
        params.put("studentId", String.valueOf(appController.getLogin_studentID()));
        params.put("examId", appController.getSelected_student_ExamID());
        params.put("examCatId", appController.getSelected_student_ExamCAtID());

        Log.e("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        Log.e("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        Log.e("studentId", String.valueOf(appController.getLogin_studentID()));
        Log.e("examId", appController.getSelected_student_ExamID());
        Log.e("examCatId", appController.getSelected_student_ExamCAtID());

        new PostCallWSTask(getActivity(), params, new GetJSONListener() {

            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {

                    JSONObject jsonRootObject = new JSONObject(jsonFromNet);
                    JSONArray resultsarray = jsonRootObject.getJSONArray("ViewResultsInformation");

                    String statuscode = resultsarray.getJSONObject(0).getString("StatusCode");


                    if (statuscode.equals("200")) {

                        // Visibility switches before any row is parsed, so a row that throws
                        // leaves the list visible with its previous adapter, or none, and no_data
                        // hidden.
                        no_data.setVisibility(View.GONE);
                        list_result_ques.setVisibility(View.VISIBLE);
                        view_student_result = new ArrayList<>();

                        // Entry 0 holds the status; questions follow
                        for (int i = 1; i < resultsarray.length(); i++) {
                            JSONObject jsonObject = resultsarray.getJSONObject(i);

                            ViewStudentResultPOJO viewStudentResultPOJO = new ViewStudentResultPOJO();
                            // Each row needs all six keys, spelled as the server sends them. A
                            // reply of a status entry plus three question entries yields three
                            // rows; a 200 reply with only the status entry gives an empty but
                            // visible list.
                            viewStudentResultPOJO.setRowNumber(jsonObject.getString("Rownuber"));
                            viewStudentResultPOJO.setQuestionID(jsonObject.getString("QustionID"));
                            viewStudentResultPOJO.setQuestionNAme(jsonObject.getString("QuestionName"));
                            viewStudentResultPOJO.setCorrectAns(jsonObject.getString("CorrectAnswer"));
                            viewStudentResultPOJO.setStatus(jsonObject.getString("Status"));
                            viewStudentResultPOJO.setOptions(jsonObject.getString("OPTIONS"));
                            view_student_result.add(viewStudentResultPOJO);
                        }

                        // A new adapter over the new list replaces any earlier one rather than
                        // updating it in place.
                        viewStudentResultAdapter = new ViewStudentResultAdapter(getActivity(), view_student_result);
                        list_result_ques.setAdapter(viewStudentResultAdapter);


                    } else {
                        no_data.setVisibility(View.VISIBLE);
                        list_result_ques.setVisibility(View.GONE);
                        // Non-200 replies must carry DisplayMessage in entry 0; if it is absent,
                        // getString throws after no_data is already shown, and no toast appears.
                        String displayMessage = resultsarray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), displayMessage, Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-portal.example/services/ViewResultsService.asmx/ViewStudentResultData");

    }


}
