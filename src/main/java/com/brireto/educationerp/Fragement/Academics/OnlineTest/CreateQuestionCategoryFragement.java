/*
 * Collects the choices for a new question category (course, batch, section, subject, divisions,
 * employees and a name) and posts them to a web service. Each choice is made in a separate picker
 * activity, and the result comes back through fields on the shared AppController application
 * object rather than through intents. onResume copies those fields into the read-only edit texts.
 * Picking an upstream item nulls the downstream selections on the controller, so stale choices
 * cannot outlive a changed parent. The active academic year is fetched once when the view is built
 * and is sent with the create request.
 */
package com.brireto.educationerp.Fragement.Academics.OnlineTest;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Activity.AllocationBatchSectionActivity;
import com.brireto.educationerp.Activity.AllocationDivBatchActivity;
import com.brireto.educationerp.Activity.CreateAssignmentSubjectActivity;
import com.brireto.educationerp.Activity.CreateBatchCourseActivity;
import com.brireto.educationerp.Activity.CreateQCDivisionListActivity;
import com.brireto.educationerp.Activity.CreateQCEmployeeListActivity;
import com.brireto.educationerp.POJO.Academics.OnlineTest.CreateQuestionDivisionPOJO;
import com.brireto.educationerp.POJO.Academics.OnlineTest.EmployeeListPOJO;
import com.brireto.educationerp.POJO.Academics.OnlineTest.SubjectListPOJO;
import com.brireto.educationerp.POJO.Academics.TimeTable.ClassTimingBatchSpinnerPOJO;
import com.brireto.educationerp.POJO.Academics.TimeTable.ClassTimingCourseSpinnerPOJO;
import com.brireto.educationerp.POJO.Academics.TimeTable.ClassTimingSectionSpinnerPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Academics.OnlineTest.CreateQuestionDivisionAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreateQuestionCategoryFragement extends Fragment {

    /**
     * DivNAme and EmployeeName are rebuilt in onResume as comma-joined name lists, then split to
     * count how many items were picked.
     */
    String ISTYPE,ISALLOWVISION,DivNAme,EmployeeName;
    SharedPreferences sharedpreferences;
    AppController appController;
    LinearLayout backBtn,create_btn_qc;
    EditText course_edittext,batch_edittext,section_edittext,division_edittext,subject_edittext,employee_edittext,name_question_cat;
    TextView academic_year_title,no_devision_data,error,no_employee_data,employee_name_text,division_name_text;
    View div_view;
    RecyclerView recycler_view_division,recycler_view_employee;
    LinearLayout div_linear;
    ImageView close;
    TextInputLayout txt_section_name;
    /**
     * current_academicID is null until the academic-year response arrives; newstr and newstr1
     * accumulate division and employee ids for the request.
     */
    String current_academicID,current_academicName,newstr,newstr1;
    ArrayList<ClassTimingCourseSpinnerPOJO> array_class_course;
    ArrayList<ClassTimingBatchSpinnerPOJO> array_batch_spinner;
    ArrayList<ClassTimingSectionSpinnerPOJO> array_Section_spinner;
    CreateQuestionDivisionAdapter createQuestionDivisionAdapter;

    ArrayList<CreateQuestionDivisionPOJO> array_sevision_list;
    ArrayList<EmployeeListPOJO> array_employee_list;
    ArrayList<SubjectListPOJO> array_subject_list;
    ArrayList<String> collection = new ArrayList<>();
    ArrayList<String> collection1 = new ArrayList<>();
    ArrayList<String> checked_items1,checked_items_null,checked_div_title;

    Spinner course_spinner,batch_spinner,section_spinner,subject_spinner;
    boolean flag=false,flag1=false,isFirstTime = true;
    /**
     * Shared by the academic-year request and the create request; each one assigns a fresh HashMap
     * before filling it.
     */
    Map<String, String> params;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.create_question_category, container, false);
        // Login data such as entity, branch and employee ids lives in this private preferences
        // file; missing int keys read as 0.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController)getActivity().getApplicationContext();


        // Label used for the section field, both in its hint and in its validation message.
        String DYNAMICLABEL = String.valueOf(sharedpreferences.getString(getString(R.string.DYNAMICLABEL),""));



        Typeface bold_face = Typeface.createFromAsset(getActivity().getAssets(),
                "fonts/Raleway-SemiBold.ttf");
        Typeface normal_face = Typeface.createFromAsset(getActivity().getAssets(),
                "fonts/Raleway-Regular.ttf");
        ISTYPE = String.valueOf(sharedpreferences.getString(getString(R.string.key_login_istype),""));
        // String.valueOf on the boolean yields exactly "true" or "false", so the later two-way
        // checks on ISALLOWVISION cover every case.
        ISALLOWVISION = String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision),false));

        backBtn = view.findViewById(R.id.backBtn);
        txt_section_name = view.findViewById(R.id.txt_section_name);
        // Going back swaps the question category list fragment into the same R.id.frame container,
        // discarding what was entered here.
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuestionCategoryFragement fragement = new QuestionCategoryFragement();
                android.support.v4.app.FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, fragement);
                fragmentTransaction.commit();
            }
        });

        course_edittext = view.findViewById(R.id.course_edittext);
        batch_edittext = view.findViewById(R.id.batch_edittext);
        section_edittext = view.findViewById(R.id.section_edittext);
        division_edittext = view.findViewById(R.id.division_edittext);
        subject_edittext = view.findViewById(R.id.subject_edittext);
        employee_edittext = view.findViewById(R.id.employee_edittext);
        // Fields start blank; onResume then refills them from the controller fields, which are
        // nulled below before onResume can run.
        course_edittext.setText("");
        batch_edittext.setText("");
        section_edittext.setText("");
        division_edittext.setText("");
        subject_edittext.setText("");
        employee_edittext.setText("");
        txt_section_name.setHint("Select "+DYNAMICLABEL+" *");
        // Clearing the controller's selections at creation keeps choices made on an earlier visit
        // to this screen from showing up in onResume.
        appController.setEmployee_createID(null);
        appController.setEmployee_createName(null);
        appController.setCreateQuestionCategoryCourseID(null);
        appController.setCreateQuestionCategoryCourseName(null);

        // Choosing a course invalidates everything below it, so batch, section, subject, division
        // and employee choices are all cleared first.
        course_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appController.setCreateQCBatchName(null);
                appController.setCreateQCBatchID(null);
                appController.setCreateQCSectionName(null);
                appController.setCreateQcSectionID(null);
                appController.setCreateQcSubjectName(null);
                appController.setCreateQcSubjectID(null);
                // checked_items_null is never assigned in this class, so it holds null and these
                // calls set the division and employee lists to null.
                appController.setDiv_createName(checked_items_null);
                appController.setDiv_createID(checked_items_null);
                appController.setEmployee_createName(checked_items_null);
                appController.setEmployee_createID(checked_items_null);
                // Set before startActivity so the value is on the controller by the time the
                // picker starts.
                appController.setCreateBatchSectionCourseFlag("CreateQuestion");
                Intent intent = new Intent(getActivity(), CreateBatchCourseActivity.class);
                // With no history, the picker is dropped once left, so finishing it returns to
                // this fragment and triggers onResume, which reads the new choice.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });

        appController.setCreateQuestionCategoryCourseID(null);
        appController.setCreateQuestionCategoryCourseName(null);
        // A new batch clears only what depends on it (section, subject and divisions); the course
        // and employee choices stay.
        batch_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                appController.setCreateQCSectionName(null);
                appController.setCreateQcSectionID(null);
                appController.setCreateQcSubjectName(null);
                appController.setCreateQcSubjectID(null);
                appController.setDiv_createName(checked_items_null);
                appController.setDiv_createID(checked_items_null);
                appController.setBatchAllocationFlag("CreateQuestion");
                Intent intent = new Intent(getActivity(), AllocationDivBatchActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });
        appController.setCreateQcSectionID(null);
        appController.setCreateQCSectionName(null);
        appController.setCreateQCBatchID(null);
        appController.setCreateQCBatchName(null);
        // A new section clears the subject and division choices, which depend on it.
        section_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appController.setCreateQcSubjectName(null);
                appController.setCreateQcSubjectID(null);
                appController.setDiv_createName(checked_items_null);
                appController.setDiv_createID(checked_items_null);
                appController.setSectionAllocationFlag("CreateQuestion");
                Intent intent = new Intent(getActivity(), AllocationBatchSectionActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });
        appController.setCreateQcSubjectID(null);
        appController.setCreateQcSubjectName(null);
        // Changing the subject clears the chosen employees, but keeps the divisions.
        subject_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appController.setEmployee_createName(checked_items_null);
                appController.setEmployee_createID(checked_items_null);
                appController.setSubjectFlagCrateEdit("CreateQuestion");
                Intent intent = new Intent(getActivity(), CreateAssignmentSubjectActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });
        appController.setDiv_createID(null);
        appController.setDiv_createName(null);

        // Division and employee pickers clear nothing; their results only replace their own lists
        // on the controller.
        division_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CreateQCDivisionListActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });

        employee_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CreateQCEmployeeListActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });

        academic_year_title = view.findViewById(R.id.academic_year_title);

        // Divisions are shown only when the login allows them; when hidden, the division check in
        // the create handler is skipped and divisionId is sent as 0.
        if(ISALLOWVISION.equals("true")){
            division_edittext.setVisibility(View.VISIBLE);
        }else if(ISALLOWVISION.equals("false")){
            division_edittext.setVisibility(View.GONE);
        }
        // Runs asynchronously; the create handler reads current_academicID later, so a tap before
        // this reply arrives sends a null academicId.
        getActiveAcademicYearList();



        name_question_cat = view.findViewById(R.id.name_question_cat);
        error = view.findViewById(R.id.error);
        create_btn_qc = view.findViewById(R.id.create_btn_qc);
        // Checks run in a fixed order and only the first missing item is reported; the request is
        // built only when every check passes.
        create_btn_qc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Text fields are tested for empty text, while divisions and employees are tested
                // by whether the controller list is null.
                if(course_edittext.getText().toString().equals("")){

                    error.setVisibility(View.VISIBLE);
                    error.setText("Course data required");


                }else if(batch_edittext.getText().toString().equals("")){
                    error.setVisibility(View.VISIBLE);
                    error.setText("Batch data required");


                }else if(section_edittext.getText().toString().equals("")){
                    error.setVisibility(View.VISIBLE);
                    error.setText(DYNAMICLABEL+" data required");

                }else if(subject_edittext.getText().toString().equals("")){
                    error.setVisibility(View.VISIBLE);
                    error.setText("Subject data required");

                }else if(name_question_cat.getText().toString().equals("")){
                    error.setVisibility(View.VISIBLE);
                    error.setText("Question category is required");
                }
                else if(division_edittext.getVisibility() == View.VISIBLE && appController.getDiv_createID()==null){
                    error.setVisibility(View.VISIBLE);
                    error.setText("Division is Required");
                }
                else if(appController.getEmployee_createID()==null){
                    error.setVisibility(View.VISIBLE);
                    error.setText("Select atleast one employee");
                }
                else{

                    // newstr1 starts as null, so the joined ids carry a "null" prefix that is cut off below
                    newstr1 = null;
                    // Each id is appended with a trailing comma; the controller value is updated
                    // on every pass, so after the loop it holds the full string.
                    for(int i = 0; i < appController.getEmployee_createID().size(); i++){

                        newstr1 = newstr1+appController.getEmployee_createID().get(i)+",";
                        appController.setInsertCreateQuestionEmployeeID(newstr1);
                    }



                    params = new HashMap<>();
                    // Entity and branch ids come from the login preferences and fall back to "0"
                    // when absent.
                    params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                    params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                    params.put("examQuestionCategoryID", "0");
                    params.put("academicId", current_academicID);
                    params.put("batchId", appController.getCreateQCBatchID());
                    params.put("sectionId", appController.getCreateQcSectionID());


                    if(ISALLOWVISION.equals("true")){
                        newstr = null;
                        // Same accumulation as for employees: ids "3" and "8" give "null3,8,", and
                        // substring(4) turns that into "3,8,".
                        for(int i = 0; i < appController.getDiv_createID().size(); i++){

                            newstr = newstr+appController.getDiv_createID().get(i)+",";
                            appController.setInsertCreateQuestionDivID(newstr);
                        }
                        // The "null" prefix is exactly four characters, which is why substring
                        // starts at index 4; the trailing comma is kept in the sent value.
                        params.put("divisionId", appController.getInsertCreateQuestionDivID().substring(4));
                    }
                    else if(ISALLOWVISION.equals("false")){
                        params.put("divisionId", "0");
                    }



                    params.put("questionCategoryName", name_question_cat.getText().toString());
                    // The logged-in employee is recorded as the creator; an empty string is sent
                    // if the key is missing.
                    params.put("createdEmployeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid),""));
                    params.put("description", "");
                    params.put("questionCatStatus", "0");
                    params.put("subjectId", appController.getCreateQcSubjectID());
                    // With chosen employee ids "12" and "15" this sends "12,15," after the
                    // four-character prefix is removed.
                    params.put("employeeId", appController.getInsertCreateQuestionEmployeeID().substring(4));

                    // The listener receives the raw response text once the POST to the given URL
                    // completes.
                    new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                        @Override
                        public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                            try {
                                JSONObject jsonObjectMain = new JSONObject(jsonFromNet);

                                // The first object of QuestionCategoryInformation carries the
                                // status and the message shown to the user for both outcomes.
                                JSONArray jsonArrayInformation = jsonObjectMain.getJSONArray("QuestionCategoryInformation");
                                String statuscode = jsonArrayInformation.getJSONObject(0).getString("StatusCode");
                                // Only StatusCode "200" counts as success; then the user is told
                                // and sent back to the category list, otherwise the message is
                                // shown and the form stays filled.
                                if (statuscode.equals("200")) {
                                    String message = jsonArrayInformation.getJSONObject(0).getString("DisplayMessage");

                                    Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                                    QuestionCategoryFragement fragement = new QuestionCategoryFragement();
                                    android.support.v4.app.FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                                    fragmentTransaction.replace(R.id.frame, fragement);
                                    fragmentTransaction.commit();

                                } else {
                                    String message = jsonArrayInformation.getJSONObject(0).getString("DisplayMessage");

                                    Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                                }

                            } catch (Exception e) {
                                // Malformed or unexpected JSON is only logged; the user gets no
                                // message and the screen is left as it was.
                                e.printStackTrace();
                            }
                        }
                    }).execute("https://school-portal.example/services/QuestionCategoryService.asmx/InsertUpdateExamQuestionCategoryYear");



                }

            }
        });


        return view;
    }


    /**
     * Runs after onCreateView and again each time a picker finishes, so every field shows the
     * controller's current choice or blank when it is null.
     */
    @Override
    public void onResume() {
        super.onResume();




        if(appController.getCreateQuestionCategoryCourseName() != null){

            course_edittext.setText(appController.getCreateQuestionCategoryCourseName());
        }else {
            course_edittext.setText("");
        }

        if(appController.getCreateQCBatchName() != null){

            batch_edittext.setText(appController.getCreateQCBatchName());
        }else {
            batch_edittext.setText("");
        }

        if(appController.getCreateQCSectionName() != null){

            section_edittext.setText(appController.getCreateQCSectionName());
        }else {
            section_edittext.setText("");
        }

        if(appController.getCreateQcSubjectName() != null){

            subject_edittext.setText(appController.getCreateQcSubjectName());
        }else {
            subject_edittext.setText("");
        }

        // The division list is joined and re-split to get its count; for names "A" and "B" the
        // join is "A,B," and split drops the trailing empty piece, giving 2.
        if(appController.getDiv_createName() != null){
            Log.e("DIVSELECTEDID",String.valueOf(appController.getDiv_createID()));
            if(appController.getDiv_createName().size() !=0){
                DivNAme ="";
                for(int i=0;i<appController.getDiv_createName().size();i++){

                    DivNAme = DivNAme+ appController.getDiv_createName().get(i)+",";

                }

                String[] split = DivNAme.split(",");
                int size = split.length;
                // A count equal to the total number of divisions, as stored on the controller,
                // wins over the singular text, so picking the only division shows "All Selected".
                if(size == appController.getCreateQcDivSize()){
                    division_edittext.setText("All Selected");
                }else if(size == 1){

                    division_edittext.setText(String.valueOf(size)+" Div Selected");
                }else{

                    division_edittext.setText(String.valueOf(size)+" Divisions are Selected");
                }

            }else{

                // An empty list and a null list both leave the field blank.
                division_edittext.setText("");
            }

        }else {
            division_edittext.setText("");
        }
        // Same counting as for divisions, compared against the controller's total employee count;
        // for instance three of five chosen shows "3 Employees are Selected".
        if(appController.getEmployee_createName() != null){
            Log.e("EmployeeID",String.valueOf(appController.getEmployee_createID()));
            if(appController.getEmployee_createName().size() !=0){
                EmployeeName ="";
                for(int i=0;i<appController.getEmployee_createName().size();i++){

                    EmployeeName = EmployeeName+ appController.getEmployee_createName().get(i)+",";

                }

                String[] split = EmployeeName.split(",");
                int size = split.length;
                if(size == appController.getCreateQcEmployeeSize()){
                    employee_edittext.setText("All Selected");
                }else if(size == 1){

                    employee_edittext.setText(String.valueOf(size)+" Employee Selected");
                }else{
                    employee_edittext.setText(String.valueOf(size)+" Employees are Selected");
                }


            }else{
                employee_edittext.setText("");
            }

        }else {
            employee_edittext.setText("");
        }

    }
    /**
     * Fetches the active academic year for the login's entity and branch, shows its name and keeps
     * its id for the create request.
     */
    private void getActiveAcademicYearList() {

        params = new HashMap<>();
        params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));

        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject jsonObjectMain = new JSONObject(jsonFromNet);


                    // Element 0 of ManageJobInformation holds the status and message; on success
                    // the year data is read from element 1.
                    JSONArray jsonArrayInformation = jsonObjectMain.getJSONArray("ManageJobInformation");
                    String statuscode = jsonArrayInformation.getJSONObject(0).getString("StatusCode");
                    if (statuscode.equals("200")) {



                        current_academicID = jsonArrayInformation.getJSONObject(1).getString("ACADEMICID");
                        current_academicName = jsonArrayInformation.getJSONObject(1).getString("ACADEMICNAME");
                        academic_year_title.setText(current_academicName);

                        // Also stored on the controller so other screens can read the academic
                        // year id.
                        appController.setCreateQuestionAcademicID(current_academicID);




                    } else {
                        // On a non-200 status the title stays empty and current_academicID stays
                        // null, so a later create request carries no academic id.
                        String message = jsonArrayInformation.getJSONObject(0).getString("DisplayMessage");

                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://school-portal.example/services/ManageJobsService.asmx/GetActiveAcademicYearList");
    }

}
