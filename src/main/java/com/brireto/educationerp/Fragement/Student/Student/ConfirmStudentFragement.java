/*
 * Shows the students chosen for a promote or passout action, collects either a target placement or
 * a graduation date, and submits the action to a remote service. onCreateView wires the views and
 * clears the course, batch and section choices held in the shared AppController. It then starts
 * three remote loads: the selected students, the academic years and the graduation years. Separate
 * picker activities store course, batch and section in AppController, and onResume copies them
 * back into the edit texts. Whichever panel is visible, promote or passout, acts as the mode flag
 * that both validation and the submitted parameters follow.
 */
package com.brireto.educationerp.Fragement.Student.Student;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Activity.PromoteStudentBatchActivity;
import com.brireto.educationerp.Activity.PromoteStudentCourseActivity;
import com.brireto.educationerp.Activity.StudentSelectSectionActivity;
import com.brireto.educationerp.POJO.Academics.Placement.AcademicSpinnerPOJO;
import com.brireto.educationerp.POJO.Document.Certificate.StudentCertiSectionSpinnerPOJO;
import com.brireto.educationerp.POJO.Student.Student.GraduationYearPOJO;
import com.brireto.educationerp.POJO.Student.Student.PromoteStudentListPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Academics.Placement.AcademicSpinnerAdapter;
import com.brireto.educationerp.adapter.Document.Certificate.StudentCertiSectionSpinnerAdapter;
import com.brireto.educationerp.adapter.Student.Student.ConfirmStudentAdapter;
import com.brireto.educationerp.adapter.Student.Student.GraduationYearAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Besides view references, holds the ids of the selected students' current academic year, course,
 * batch and section, which a passout submit sends unchanged.
 */
public class ConfirmStudentFragement extends Fragment {
    LinearLayout backBtn,confirm_student;
    EditText course_edittext,batch_edittext,section_edittext;
    SharedPreferences sharedpreferences;
    /**
     * Reassigned before every remote call; each call keeps the map object it was handed, so a
     * later reassignment doesn't alter a request already made.
     */
    Map<String,String> params;
    /**
     * studentIDList is assigned only when both students and an action are present; selected_status
     * is the action text read from AppController.
     */
    String studentIDList,selected_status;
    Spinner course_spinner,batch_spinner,year_spinner,month_spinner,academic_spinner,section_spinner;
    ArrayList<String> selected_Student=new ArrayList<>();
    LinearLayout ll_error,passout_linear,promote_linear;
    TextView error;
    AcademicSpinnerAdapter academicSpinnerAdapter;
    ArrayList<AcademicSpinnerPOJO> array_acdemic_spinner;
    ArrayList<PromoteStudentListPOJO> array_promote_list;
    ListView listView;
    ConfirmStudentAdapter adapter;
    ArrayList<GraduationYearPOJO> array_graduation_year;
    GraduationYearAdapter graduationyearadapter;
    ArrayList<StudentCertiSectionSpinnerPOJO> array_Section_Spinner;
    StudentCertiSectionSpinnerAdapter studentCertiSectionSpinnerAdapter;
    TextView academic_name,course_name,batch_name,selected_text;
    ArrayList<String> month_array_list;
    /**
     * Current placement of the selected students, read from the first student row of the list
     * response.
     */
    String Academic_Id,course_Id,batch_id,sectionID;
    AppController appController;
    TextInputLayout txt_section_name;
    /**
     * Label read from preferences and used as the word for a section in the hint and in the
     * validation message; it defaults to empty when not stored.
     */
    String DYNAMICLABEL;
    /**
     * Pulses the background of blink_animation from white to red to white over 1500 ms, then plays
     * back in reverse, forever. ArgbEvaluator blends each colour channel separately, because
     * interpolating the packed int directly would pass through unrelated colours.
     */
    @SuppressLint("WrongConstant")
    private void manageBlinkEffect() {
        ObjectAnimator anim = ObjectAnimator.ofInt(blink_animation, "backgroundColor", Color.WHITE, Color.RED, Color.WHITE);
        anim.setDuration(1500);
        anim.setEvaluator(new ArgbEvaluator());
        anim.setRepeatMode(ValueAnimator.REVERSE);
        anim.setRepeatCount(ValueAnimator.INFINITE);
        anim.start();
    }
    /**
     * Declared below the method that uses it, but assigned in onCreateView before
     * manageBlinkEffect runs.
     */
    TextView blink_animation;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragement_confirm_student,container,false);
        Typeface.createFromAsset(getActivity().getAssets(),"fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getActivity().getAssets(),"fonts/Raleway-Regular.ttf");
        // The application object is used as shared storage between this fragment and the picker
        // activities.
        appController = (AppController) getActivity().getApplicationContext();
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        DYNAMICLABEL=String.valueOf(sharedpreferences.getString(getString(R.string.DYNAMICLABEL),""));
        blink_animation=view.findViewById(R.id.blink_animation);


        // Must follow the findViewById above, since the animator targets blink_animation.
        manageBlinkEffect();
        ll_error=view.findViewById(R.id.ll_error);
        listView=view.findViewById(R.id.listview);
        backBtn=view.findViewById(R.id.backBtn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appController.getPromoteStudent_list().isEmpty();
                // Returns to the search screen by replacing the content of R.id.frame.
                SearchPromoteStudentFragement searchPromoteStudentFragement = new SearchPromoteStudentFragement();
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, searchPromoteStudentFragement);
                fragmentTransaction.commit();
            }
        });

        course_edittext=view.findViewById(R.id.course_edittext);
        academic_name=view.findViewById(R.id.academic_name);
        course_name=view.findViewById(R.id.course_name);
        batch_name=view.findViewById(R.id.batch_name);
        selected_text=view.findViewById(R.id.selected_text);
        txt_section_name=view.findViewById(R.id.txt_section_name);
        // The hint uses the stored label, so it reads "Select  *" when none is stored.
        txt_section_name.setHint("Select "+DYNAMICLABEL+" *");
        passout_linear=view.findViewById(R.id.passout_linear);
        promote_linear=view.findViewById(R.id.promote_linear);
        year_spinner=view.findViewById(R.id.year_spinner);
        month_spinner=view.findViewById(R.id.month_spinner);
        academic_spinner=view.findViewById(R.id.academic_spinner);
        batch_edittext=view.findViewById(R.id.batch_edittext);
        confirm_student=view.findViewById(R.id.confirm_student);
        confirm_student.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConfirmStudentDataApi();
            }
        });
        error=view.findViewById(R.id.error);

        // Clearing course here, and batch and section below, gives each new view an empty target
        // placement, so onResume can't show stale choices from an earlier visit.
        course_edittext.setText("");
        appController.setConfirmStudentCourseID(null);
        appController.setConfirmStudentCourseName(null);
        course_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new course invalidates the batch and section picked under the old one, so both
                // are cleared before the picker opens.
                appController.setConfirmStudentBatchID(null);
                appController.setConfrimStudentBatchNAme(null);
                appController.setConfirmStudentSectionID(null);
                appController.setConfirmStudentSectionName(null);
                Intent intent=new Intent(getActivity(), PromoteStudentCourseActivity.class);
                // NO_HISTORY keeps the picker out of the back stack once the user leaves it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });
        batch_edittext.setText("");
        appController.setConfirmStudentBatchID(null);
        appController.setConfrimStudentBatchNAme(null);
        batch_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new batch invalidates the section picked under the old one.
                appController.setConfirmStudentSectionID(null);
                appController.setConfirmStudentSectionName(null);
                Intent intent=new Intent(getActivity(), PromoteStudentBatchActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });
        section_edittext=view.findViewById(R.id.section_edittext);
        section_edittext.setText("");
        appController.setConfirmStudentSectionID(null);
        appController.setConfirmStudentSectionName(null);
        section_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks this screen as the caller before the shared section picker opens.
                appController.setStudentSectionFlag("ConfirmPRomoteStudent");
                Intent intent=new Intent(getActivity(), StudentSelectSectionActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });
        // Each load delivers its result through its own callback. The panels and the studentIDList
        // field are set synchronously inside the first call, before any response arrives.
        getSelectedStudentListForPerformAction();
        getAcademicSpinnerData();

        getGradateYearList();

        // Index 0 is a placeholder, so list positions 1 to 12 line up with the month numbers
        // January to December.
        month_array_list=new ArrayList<>();
        month_array_list.add("--Select Month--");
        month_array_list.add("January");
        month_array_list.add("February");
        month_array_list.add("March");
        month_array_list.add("April");
        month_array_list.add("May");
        month_array_list.add("June");
        month_array_list.add("July");
        month_array_list.add("August");
        month_array_list.add("September");
        month_array_list.add("October");
        month_array_list.add("November");
        month_array_list.add("December");

        ArrayAdapter month_arrayAdapter=new ArrayAdapter(getContext(), android.R.layout.simple_list_item_1, month_array_list);
        month_spinner.setAdapter(month_arrayAdapter);
        month_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position is stored even for the placeholder, so ConfirmStudentDataApi can
                // reject a passout whose position is still 0.
                appController.setConfirmStudent_MonthPos(position);
                // The spinner position doubles as the month number; 0 is the placeholder
                if (position>0) {
                    // For example, March at position 3 is stored as "3".
                    appController.setConfirmStudent_MonthID(String.valueOf(position));
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        academic_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the inserted "Select Academic Year" row, which has no id, so only
                // real rows set the id and name.
                appController.setConfirmStudentAcademicPos(position);
                if (position>0) {
                    appController.setConfirmStudentAcademicID(array_acdemic_spinner.get(position).getAcademicID());
                    appController.setConfirmStudentAcademicName(array_acdemic_spinner.get(position).getAcademicName());
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        year_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The year list has no placeholder row, so every position, including 0, is a real
                // year and is stored at once; the year text itself is what a passout sends.
                appController.setGraduationYearId(array_graduation_year.get(position).getGraduationYear());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        return view;
    }

    @Override
    public void onResume() {
        // Runs on first display and again each time a picker activity closes. A null name becomes
        // an empty field, which the submit validation treats as not chosen.
        super.onResume();
        if (appController.getConfirmStudentCourseName()!=null){
            course_edittext.setText(appController.getConfirmStudentCourseName());
        }else {
            course_edittext.setText("");
        }
        if (appController.getConfrimStudentBatchNAme()!=null){
            batch_edittext.setText(appController.getConfrimStudentBatchNAme());
        }else {
            batch_edittext.setText("");
        }
        if (appController.getConfirmStudentSectionName()!=null){
            section_edittext.setText(appController.getConfirmStudentSectionName());
        }else {
            section_edittext.setText("");
        }
    }
    /**
     * Fetches graduation years with an empty parameter map. Row 0 of StudentInformation is a
     * status row and rows from 1 on become spinner items, so a response holding only the status
     * row leaves the year spinner empty.
     */
    private void getGradateYearList() {
        params=new HashMap<>();

        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String result) throws JSONException {
                try {
                    JSONObject obj = new JSONObject(result);
                    JSONArray jsonArray = obj.getJSONArray("StudentInformation");
                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                        array_graduation_year=new ArrayList<>();
                        for (Integer a = 1; a < jsonArray.length(); a++) {
                            JSONObject studentObject = jsonArray.getJSONObject(a);
                            GraduationYearPOJO cc = new GraduationYearPOJO();
                            cc.setGraduationYear(studentObject.getString("GRADUATEYEARNAME"));
                            array_graduation_year.add(cc);
                        }
                        graduationyearadapter=new GraduationYearAdapter(getActivity(),array_graduation_year);
                        year_spinner.setAdapter(graduationyearadapter);
                    } else {
                        String message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        // On a non-200 status the server's DisplayMessage is shown and the spinner
                        // keeps no adapter.
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Parse failures, such as a missing key, are only logged.
                    e.printStackTrace();
                }
            }
        }).execute("https://school-erp.example/services/ManageStudentListForPromoteService.asmx/FillGraduateYearList");
    }
    /**
     * Reads the selected student ids and the chosen action from AppController and shows the
     * matching panel. When both are present, it fetches the students' details to fill the list and
     * the current-placement labels.
     */
    private void getSelectedStudentListForPerformAction() {
        selected_Student=appController.getPromoteStudent_list();
        selected_status=appController.getAction_selected_spinner();
        Log.e("selected_status",selected_status);
        // Only "Promote" and "Passout" switch panels; any other value leaves them as the layout
        // set them.
        if (selected_status.equals("Promote")){
            promote_linear.setVisibility(View.VISIBLE);
            passout_linear.setVisibility(View.GONE);
            selected_text.setText("Promote");
        }else if (selected_status.equals("Passout")){
            promote_linear.setVisibility(View.GONE);
            passout_linear.setVisibility(View.VISIBLE);
            selected_text.setText("Passout");
        }

        // The empty-list check comes first, so with no students and no action only "No Selected
        // Students" appears.
        if (selected_Student.size()==0){
            ll_error.setVisibility(View.VISIBLE);
            error.setText("No Selected Students");
        }
        else if (selected_status.equals("")){
            ll_error.setVisibility(View.VISIBLE);
            error.setText("Select Action");
        }
        else {
            ll_error.setVisibility(View.GONE);
            // ArrayList.toString gives "[12, 15]"; stripping the brackets leaves "12, 15", the
            // comma-and-space form sent here and reused by the submit.
            studentIDList=selected_Student.toString().replace("[","").replace("]","");
            params=new HashMap<>();
            // Entity and branch ids fall back to 0 when the login values are absent.
            params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
            params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
            params.put("selectedstudentList",studentIDList);
            Log.e("Student ",studentIDList);

            new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String result) throws JSONException {
                    try{
                        JSONObject obj = new JSONObject(result);
                        JSONArray jsonArray = obj.getJSONArray("StudentInformation");
                        if(jsonArray.getJSONObject(0).getString("StatusCode").equals("200")){
                            // The current academic/course/batch/section is taken from the first student
                            Academic_Id=jsonArray.getJSONObject(1).getString("ACADEMICID");
                            String academic_name=jsonArray.getJSONObject(1).getString("ACADEMICNAME");
                            course_Id=jsonArray.getJSONObject(1).getString("COURSEID");
                            String coursename=jsonArray.getJSONObject(1).getString("COURSENAME");
                            batch_id=jsonArray.getJSONObject(1).getString("BATCHID");
                            String batchname=jsonArray.getJSONObject(1).getString("BATCHNAME");
                            sectionID=jsonArray.getJSONObject(1).getString("SECTIONID");
                            // The loop also starts at index 1, so row 1 feeds both the header
                            // values and the first list entry. If the response holds only the
                            // status row, getJSONObject(1) throws and the catch leaves the list
                            // and labels unfilled.
                            array_promote_list=new ArrayList<>();
                            for (Integer a=1;a<jsonArray.length();a++){
                                JSONObject object=jsonArray.getJSONObject(a);
                                PromoteStudentListPOJO p=new PromoteStudentListPOJO();
                                p.setStudentNo(object.getString("STUDENTNO"));
                                p.setStudentName(object.getString("STUDENTNAME"));
                                p.setCourseId(object.getString("COURSEID"));
                                p.setCourseName(object.getString("COURSENAME"));
                                p.setBatchID(object.getString("BATCHID"));
                                p.setBAtchNAme(object.getString("BATCHNAME"));
                                p.setSectionID(object.getString("SECTIONID"));
                                p.setSectionNAme(object.getString("SECTIONNAME"));
                                p.setStudentStatus(object.getString("STUDENTSTUS"));
                                array_promote_list.add(p);
                            }
                            // academic_name here is the local string, which hides the TextView
                            // field of the same name; the statement below reaches the field
                            // through ConfirmStudentFragement.this.
                            adapter=new ConfirmStudentAdapter(getContext(),array_promote_list,academic_name);
                            listView.setAdapter(adapter);

                            ConfirmStudentFragement.this.academic_name.setText(academic_name);
                            course_name.setText(coursename);
                            batch_name.setText(batchname);
                        }else {
                            String msg=jsonArray.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }).execute("https://school-erp.example/services/ManageStudentListForPromoteService.asmx/GetSelectedStudentListForPerformAction");
        }

    }
    /**
     * Loads academic years for the logged-in entity and branch; row 0 of AcademicYearList is the
     * status row.
     */
    private void getAcademicSpinnerData() {
        params=new HashMap<>();
        params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String result) throws JSONException {
                try{
                    JSONObject obj = new JSONObject(result);
                    JSONArray jsonArray = obj.getJSONArray("AcademicYearList");
                    if(jsonArray.getJSONObject(0).getString("StatusCode").equals("200")){
                        array_acdemic_spinner=new ArrayList<>();
                        for (int a = 1; a < jsonArray.length(); a++) {
                            JSONObject spinnerObject = jsonArray.getJSONObject(a);
                            AcademicSpinnerPOJO cc=new AcademicSpinnerPOJO();
                            cc.setAcademicID(spinnerObject.getString("ACADEMICID"));
                            cc.setAcademicName(spinnerObject.getString("ACADEMICNAME"));
                            array_acdemic_spinner.add(cc);
                        }
                        // The placeholder is inserted at index 0 after the loop, which moves the
                        // real years to positions 1 and up. Both the academic listener and the
                        // submit check depend on position 0 being this row.
                        AcademicSpinnerPOJO cc=new AcademicSpinnerPOJO();
                        cc.setAcademicName("Select Academic Year *");
                        array_acdemic_spinner.add(0,cc);

                        academicSpinnerAdapter=new AcademicSpinnerAdapter(getActivity(),array_acdemic_spinner );
                        academic_spinner.setAdapter(academicSpinnerAdapter);
                    }else {
                        String message=jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }).execute("https://school-erp.example/services/CommonData.asmx/GetAcademicYearList");

    }
    /**
     * Checks the inputs for the visible mode, stops at the first missing one and shows it in
     * ll_error, and only then posts the action. Promote needs academic year, course, batch and
     * section. Passout needs only a month, because the year spinner has no placeholder to check.
     */
    private void ConfirmStudentDataApi() {
        // Course, batch and section are checked by the text of their edit texts, which onResume
        // fills from AppController.
        if (promote_linear.getVisibility()==View.VISIBLE && appController.getConfirmStudentAcademicPos()==0){
            ll_error.setVisibility(View.VISIBLE);
            error.setText("Select Academic");
        }
        else if (promote_linear.getVisibility()==View.VISIBLE && course_edittext.getText().toString().equals("")){
            ll_error.setVisibility(View.VISIBLE);
            error.setText("Select Course");
        }
        else if (promote_linear.getVisibility()==View.VISIBLE && batch_edittext.getText().toString().equals("")){
            ll_error.setVisibility(View.VISIBLE);
            error.setText("Select Batch");
        }
        else if (promote_linear.getVisibility()==View.VISIBLE && section_edittext.getText().toString().equals("")){
            ll_error.setVisibility(View.VISIBLE);
            error.setText("Select "+DYNAMICLABEL);
        }
        else if (passout_linear.getVisibility()==View.VISIBLE && appController.getConfirmStudent_MonthPos()==0){
            ll_error.setVisibility(View.VISIBLE);
            error.setText("Select Graduate Month");
        }

        else {
            ll_error.setVisibility(View.GONE);
            params=new HashMap<>();
            params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
            params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
            params.put("status",selected_status);
            // No batch id is sent in either mode; the batch is only validated.
            params.put("studentIdList",studentIDList);
            // Passout keeps the students' current placement; promote uses the chosen target
            if (passout_linear.getVisibility()==View.VISIBLE) {
                params.put("academicyearId",Academic_Id);
            }
            else if (promote_linear.getVisibility()==View.VISIBLE){
                params.put("academicyearId",appController.getConfirmStudentAcademicID());
            }

            if (passout_linear.getVisibility()==View.VISIBLE) {
                params.put("courseId",course_Id);
            }
            else if (promote_linear.getVisibility()==View.VISIBLE){
                params.put("courseId",appController.getConfirmStudentCourseID());
            }

            if (passout_linear.getVisibility()==View.VISIBLE) {
                params.put("sectionId",sectionID);
            }
            else if (promote_linear.getVisibility()==View.VISIBLE){
                params.put("sectionId",appController.getConfirmStudentSectionID());
            }
            // Promote sends "0" for both graduation year and month.
            if (passout_linear.getVisibility()==View.VISIBLE) {
                params.put("graduateYear",appController.getGraduationYearId());
            }
            else if (promote_linear.getVisibility()==View.VISIBLE){
                params.put("graduateYear","0");
            }
            if (passout_linear.getVisibility()==View.VISIBLE) {
                // MonthID is the month number as text, set by the month listener only for
                // positions above 0.
                params.put("graduateMonth",appController.getConfirmStudent_MonthID());
            }
            else if (promote_linear.getVisibility()==View.VISIBLE){
                params.put("graduateMonth","0");
            }

            Log.e("PAram ", selected_status);
            new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String result) throws JSONException {
                    try{
                        JSONObject obj = new JSONObject(result);
                        JSONArray jsonArray = obj.getJSONArray("StudentInformation");
                        // On success the server message is shown and the screen returns to the
                        // search fragment, the same transition the back button makes.
                        if(jsonArray.getJSONObject(0).getString("StatusCode").equals("200")){
                            String message=jsonArray.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                            SearchPromoteStudentFragement searchPromoteStudentFragement=new SearchPromoteStudentFragement();
                            FragmentTransaction fragmentTransaction=getFragmentManager().beginTransaction();
                            fragmentTransaction.replace(R.id.frame,searchPromoteStudentFragement);
                            fragmentTransaction.commit();
                        }else {
                            // On failure the screen stays as it is, so the inputs can be changed
                            // and submitted again.
                            Toast.makeText(getActivity(), jsonArray.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }).execute("https://school-erp.example/services/ManageStudentListForPromoteService.asmx/SubmitActionForSelectedStudent");
        }

    }
}
