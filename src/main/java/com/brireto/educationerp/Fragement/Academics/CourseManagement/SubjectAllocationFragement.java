/*
 * Collects an academic year, course, batch, section and employee, then opens the subject
 * allocation search once all five are chosen. Academic years come from a web service into a
 * spinner. The other four are picked in separate list activities that write the chosen id and name
 * into the shared AppController. onResume copies those names back into the text fields. Picking a
 * level clears the later levels in AppController, because each later level depends on the earlier
 * ones. The search button checks the levels in order and then replaces the frame with the search
 * fragment.
 */
package com.brireto.educationerp.Fragement.Academics.CourseManagement;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Activity.SubjectAllocationBatchListActivity;
import com.brireto.educationerp.Activity.SubjectAllocationCourseListActivity;
import com.brireto.educationerp.Activity.SubjectAllocationEmployeeListActivity;
import com.brireto.educationerp.Activity.SubjectAllocationSectionListActivity;
import com.brireto.educationerp.Fragement.Academics.CourseFragment;
import com.brireto.educationerp.POJO.Academics.CourseManagement.YWCAcademicSpinnerPOJO;
import com.brireto.educationerp.POJO.Document.Certificate.StudentCertiBatchSpinnerPOJO;
import com.brireto.educationerp.POJO.Document.Certificate.StudentCertiCourseSpinnerPOJO;
import com.brireto.educationerp.POJO.Document.Certificate.StudentCertiSectionSpinnerPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Academics.CourseManagement.SpinnerAcademicYWCAdapter;
import com.brireto.educationerp.adapter.Document.Certificate.StudentCertiBAtchSpinnerAdapter;
import com.brireto.educationerp.adapter.Document.Certificate.StudentCertiCourseSpinnerAdapter;
import com.brireto.educationerp.adapter.Document.Certificate.StudentCertiSectionSpinnerAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubjectAllocationFragement extends  Fragment{
    ImageView back_arrow;
   LinearLayout search_subject_allocation;
    EditText batch_edittext,course_edittext,section_edittext,employee_edittext;
    SharedPreferences sharedpreferences;
    AppController appController;
    Spinner academic_spinner;
    SpinnerAcademicYWCAdapter spinnerAcademicYWCAdapter;
    /**
     * Index 0 is a placeholder row with no id, and server rows start at index 1, so spinner
     * positions match list indexes.
     */
    ArrayList<YWCAcademicSpinnerPOJO> array_academic_spinner_list;
    TextInputLayout txt_select_section;
    /**
     * Request body for the academic year call, rebuilt on every call.
     */
    Map<String, String> params;
    /**
     * Label for the section level, read from preferences and used in both the section hint and its
     * error message.
     */
    String DYNAMICLABEL;
    Spinner course_spinner,batch_spinner,section_spinner,division_spinner;
    StudentCertiSectionSpinnerAdapter studentCertiSectionSpinnerAdapter;
    StudentCertiBAtchSpinnerAdapter studentCertiBAtchSpinnerAdapter;
    StudentCertiCourseSpinnerAdapter studentCertiCourseSpinnerAdapter;
    ArrayList<StudentCertiCourseSpinnerPOJO> array_course_spinner;
    ArrayList<StudentCertiSectionSpinnerPOJO> array_Section_Spinner ;
    ArrayList<StudentCertiBatchSpinnerPOJO> array_batch_spinner;
    TextView error;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v =inflater.inflate(R.layout.fragement_subject_allocation,container,false);
        sharedpreferences = this.getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // The application object holds the selection state that this fragment shares with the four
        // list activities.
        appController = (AppController)getActivity().getApplicationContext();

        Typeface Raleway_SemiBold =  Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface Raleway_Regular =  Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        academic_spinner = (Spinner)v.findViewById(R.id.academic_spinner);
         course_edittext = (EditText)v.findViewById(R.id.course_edittext);
        batch_edittext = (EditText)v.findViewById(R.id.batch_edittext);
        section_edittext = (EditText)v.findViewById(R.id.section_edittext);
        employee_edittext = (EditText) v.findViewById(R.id.employee_edittext);
        txt_select_section = (TextInputLayout)v.findViewById(R.id.txt_select_section);
        sharedpreferences = this.getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        DYNAMICLABEL = String.valueOf(sharedpreferences.getString(getString(R.string.DYNAMICLABEL), ""));
        txt_select_section.setHint("Select "+ DYNAMICLABEL+" *");
        // Clears the four picked levels in the fields and in AppController each time the view is
        // created, so no earlier pick survives into a new visit. The academic position is not
        // reset here; only the spinner listener writes it.
        course_edittext.setText("");
        appController.setSubjectAllocationCourseId(null);
        appController.setSubjectAllocationCourseName(null);
        batch_edittext.setText("");
        appController.setSubjectAllocationBatchId(null);
        appController.setSubjectAllocationBatchNAme(null);
        section_edittext.setText("");
        appController.setSubjectAllocationSectionID(null);
        appController.setSubjectAllocationSectionNAme(null);
        employee_edittext.setText("");
        appController.setSubjectAllocationEmployeeId(null);
        appController.setSubjectAllocationEmployeeName(null);

        back_arrow = (ImageView)v.findViewById(R.id.back_arrow);
        // Replaces the frame with CourseFragment without adding to the back stack.
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                CourseFragment myFragment = new CourseFragment();
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.frame, myFragment);
                transaction.commit();
            }
        });
        search_subject_allocation = (LinearLayout) v.findViewById(R.id.search_subject_allocation);
        search_subject_allocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SearchSubjectAllocation();
            }
        });
        error = (TextView) v.findViewById(R.id.error);

        // The request runs asynchronously, so the spinner gets its adapter only when the response
        // arrives.
        getAcademicYearList();
        academic_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // The position is stored even when it is 0, so the search can tell the placeholder
                // is selected. Id and name change only for positions above 0, so going back to the
                // placeholder keeps the earlier year's id and name, but the search still refuses
                // it.
                appController.setSubjectAllocationAcademicPos(position);
                if (position > 0) {
                    appController.setSubjectAllocationAcademicId(array_academic_spinner_list.get(position).getYwc_academic_id());
                    appController.setSubjectAllocationAcademicName(array_academic_spinner_list.get(position).getYwc_academic_name());
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // A new course makes batch, section and employee invalid, so all three are cleared in
        // AppController before the course list opens. The employee field's text is not cleared
        // here; onResume blanks it because the employee name is now null.
        course_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    appController.setSubjectAllocationBatchId(null);
                    appController.setSubjectAllocationBatchNAme(null);
                    batch_edittext.setText("");
                    section_edittext.setText("");
                appController.setSubjectAllocationSectionID(null);
                appController.setSubjectAllocationSectionNAme(null);
                appController.setSubjectAllocationEmployeeName(null);
                appController.setSubjectAllocationEmployeeId(null);
                    Intent intent = new Intent(getActivity(), SubjectAllocationCourseListActivity.class);
                    // With NO_HISTORY, the list activity is not kept on the back stack once the
                    // user leaves it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    startActivity(intent);
            }
        });
        // Batch is the second of four levels, so it clears section and employee but keeps the
        // course.
        batch_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                section_edittext.setText("");
                appController.setSubjectAllocationSectionID(null);
                appController.setSubjectAllocationSectionNAme(null);
                appController.setSubjectAllocationEmployeeName(null);
                appController.setSubjectAllocationEmployeeId(null);
                    Intent intent = new Intent(getActivity(), SubjectAllocationBatchListActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    startActivity(intent);
            }
        });
        // Section clears only the employee, the one level below it.
        section_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                appController.setSubjectAllocationEmployeeName(null);
                appController.setSubjectAllocationEmployeeId(null);
                            Intent intent = new Intent(getActivity(), SubjectAllocationSectionListActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                            startActivity(intent);
            }
        });
        // Employee is the last level, so picking it clears nothing.
        employee_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(getActivity(), SubjectAllocationEmployeeListActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });

        return v;
    }

    /**
     * Checks academic, course, batch, section and employee in that order and shows only the first
     * one missing. It tests the stored names, not the ids. For example, with a year and a course
     * picked but a null batch name, the error reads "Select Batch".
     */
    private void SearchSubjectAllocation() {

        if(appController.getSubjectAllocationAcademicPos()==0){
            error.setVisibility(View.VISIBLE);
            error.setText("Select Academic");
        }else if(appController.getSubjectAllocationCourseName() == null){
            error.setVisibility(View.VISIBLE);
            error.setText("Select Course");
        }
        else if(appController.getSubjectAllocationBatchNAme() == null){
            error.setVisibility(View.VISIBLE);
            error.setText("Select Batch");
        }
        else if(appController.getSubjectAllocationSectionNAme() == null){
            error.setVisibility(View.VISIBLE);
            error.setText("Select "+DYNAMICLABEL);
        }
        else if(appController.getSubjectAllocationEmployeeName() == null){
            error.setVisibility(View.VISIBLE);
            error.setText("Select Employee");
        }
        else {
            // No arguments are passed to the new fragment; the selection stays in AppController.
            error.setVisibility(View.GONE);
            SearchSubjectAllocationFragement myFragment = new SearchSubjectAllocationFragement();
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.replace(R.id.frame, myFragment);
            transaction.commit();
        }
    }

    /**
     * Runs when a list activity returns, so it mirrors the names stored in AppController into the
     * four fields, showing an empty field for any null name.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(appController.getSubjectAllocationCourseName() != null){
            course_edittext.setText(appController.getSubjectAllocationCourseName());
        }else {
            course_edittext.setText("");
        }
        if(appController.getSubjectAllocationBatchNAme() != null){
            batch_edittext.setText(appController.getSubjectAllocationBatchNAme());
        }else {
            batch_edittext.setText("");
        }
        if(appController.getSubjectAllocationSectionNAme() != null){
            section_edittext.setText(appController.getSubjectAllocationSectionNAme());
        }else {
            section_edittext.setText("");
        }
        if(appController.getSubjectAllocationEmployeeName() != null){
            employee_edittext.setText(appController.getSubjectAllocationEmployeeName());
        }else {
            employee_edittext.setText("");
        }
    }

    /**
     * Sends the entity and branch ids saved at login, falling back to 0 when a key is absent.
     */
    private void getAcademicYearList() {
        params = new HashMap<String, String>();
        params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));

        // execute starts the POST with the service URL, and the listener receives the raw JSON
        // text.
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject allJsonData =  new JSONObject(jsonFromNet);
                    // The response holds an array under AcademicYearList. Element 0 is a status
                    // record with StatusCode and DisplayMessage, and the rest are year rows.
                    JSONArray jsonArray = allJsonData.getJSONArray("AcademicYearList");

                    String statusCode = jsonArray.getJSONObject(0).getString("StatusCode");
                    // StatusCode is read as a string, so only the exact text "200" counts as
                    // success.
                    if(statusCode.equals("200")) {
                        array_academic_spinner_list = new ArrayList<>();
                        // Starts at 1 to skip the status record at element 0.
                        for (int i = 1; i < jsonArray.length(); i++) {
                            JSONObject obj = jsonArray.getJSONObject(i);
                            YWCAcademicSpinnerPOJO ls = new YWCAcademicSpinnerPOJO();
                            ls.setYwc_academic_id(obj.getString("ACADEMICID"));
                            ls.setYwc_academic_name(obj.getString("ACADEMICNAME"));
                            array_academic_spinner_list.add(ls);

                        }
                        // The placeholder is inserted at index 0 after the loop, so the listener's
                        // position indexes this list directly. A response with no year rows leaves
                        // only the placeholder.
                        YWCAcademicSpinnerPOJO ls = new YWCAcademicSpinnerPOJO();
                        ls.setYwc_academic_name("Select Academic Year *");
                        array_academic_spinner_list.add(0,ls);
                        spinnerAcademicYWCAdapter = new SpinnerAcademicYWCAdapter(getActivity(), array_academic_spinner_list);
                        academic_spinner.setAdapter(spinnerAcademicYWCAdapter);
                    }else{
                        // On failure, the server's message is shown as a toast and the spinner is
                        // left without an adapter.
                        String DisplayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(),DisplayMessage,Toast.LENGTH_SHORT).show();

                    }

                } catch (Exception e) {
                    // A malformed response or a missing key ends up here. It is only logged, and
                    // the spinner stays as it was.
                    e.printStackTrace();
                }
            };
        }).execute("https://erp-services.example/services/CommonData.asmx/GetAcademicYearList");
    }
}
