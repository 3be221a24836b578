/*
 * Lets a user pick an academic year, course, batch and section, then opens a student search
 * screen. The year comes from a spinner that a web call fills when the view is built. Course,
 * batch and section are each picked in a separate activity, and their ids and names live in the
 * application-wide AppController; onResume refills the three text fields from there. Changing an
 * upstream choice clears every choice below it. Search checks the four choices in order before
 * swapping in the search fragment, and the stored role id decides whether the create button shows.
 */
package com.brireto.educationerp.Fragement.Student.Student;

import android.annotation.SuppressLint;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Activity.StudentSelectBatchActivity;
import com.brireto.educationerp.Activity.StudentSelectCourseActivity;
import com.brireto.educationerp.Activity.StudentSelectSectionActivity;
import com.brireto.educationerp.Fragement.Student.StudentFragement;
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

public class ManageStudentFragement extends Fragment {
    LinearLayout  search_manage_Student;
    ImageView back_arrow;
    TextView error;
    Button create;
    SharedPreferences sharedpreferences;
    /**
     * ROLEID holds the login role id as text, and is "0" when none is stored. DYNAMICLABEL is the
     * preference-supplied name for the section level, used in the section hint and in its error
     * message.
     */
    String ROLEID ,DYNAMICLABEL;
    ArrayList<StudentCertiSectionSpinnerPOJO> array_Section_Spinner;
    StudentCertiSectionSpinnerAdapter studentCertiSectionSpinnerAdapter;
    ArrayList<StudentCertiBatchSpinnerPOJO> array_batch_spinner;
    StudentCertiBAtchSpinnerAdapter studentCertiBAtchSpinnerAdapter;
    ArrayList<StudentCertiCourseSpinnerPOJO> array_course_spinner;
    StudentCertiCourseSpinnerAdapter studentCertiCourseSpinnerAdapter;
    /**
     * Academic year rows with a placeholder at index 0, so spinner positions index this list
     * directly. It is null until the year list call succeeds.
     */
    ArrayList<YWCAcademicSpinnerPOJO> array_academic_spinner_list;
    SpinnerAcademicYWCAdapter spinnerAcademicYWCAdapter;
    /**
     * Request body of the latest web call; each loader replaces it with a fresh map before
     * starting its task.
     */
    Map<String, String> params;
    EditText course_edittext,batch_edittext,section_edittext;
    TextInputLayout txt_section_name;
    Spinner academic_spinner, course_spinner, batch_spinner, division_spinner, section_spinner;
    /**
     * Application object that carries the selected ids, names and picker tags between this
     * fragment and the picker activities.
     */
    AppController appController;
    @SuppressLint("WrongConstant")
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.fragement_manage_student, container, false);
        // Same preference file name and mode as the other screens, so the login values saved there
        // are visible here.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // The cast assumes the application class is AppController. Selections stored there outlive
        // this fragment, which is how picker results reach onResume.
        appController = (AppController) getActivity().getApplicationContext();
        Typeface semibold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface regular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        // A missing key yields "", so the section hint below would read "Select  *". With a stored
        // label such as "Division" it reads "Select Division *".
        DYNAMICLABEL=String.valueOf(sharedpreferences.getString(getString(R.string.DYNAMICLABEL),""));

        create = (Button)rootview.findViewById(R.id.create);

        // Replaces the whole content frame with the creation form. No back-stack entry is
        // recorded, so system back does not return here.
        create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CreateNewStudentFragement newStudentFragment = new CreateNewStudentFragement();
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, newStudentFragment);
                fragmentTransaction.commit();
            }
        });

        back_arrow = (ImageView)rootview.findViewById(R.id.back_arrow);

        // Returns to the student menu the same way, by replacing the frame rather than popping a
        // back stack.
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StudentFragement studentFragement = new StudentFragement();
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, studentFragement);
                fragmentTransaction.commit();
            }
        });

        academic_spinner = (Spinner)rootview.findViewById(R.id.academic_spinner) ;
        course_edittext = (EditText)rootview.findViewById(R.id.course_edittext);
        batch_edittext = (EditText)rootview.findViewById(R.id.batch_edittext);
        section_edittext = (EditText)rootview.findViewById(R.id.section_edittext);
        error = (TextView)rootview.findViewById(R.id.error);
        search_manage_Student = (LinearLayout) rootview.findViewById(R.id.search_manage_Student);
        txt_section_name = (TextInputLayout) rootview.findViewById(R.id.txt_section_name);
        txt_section_name.setHint("Select "+DYNAMICLABEL+" *");
        search_manage_Student.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchManageStudentList();
            }
        });

        // getInt defaults to 0, giving "0", which matches neither branch below, so the button
        // keeps the visibility set in the layout. Only "3" hides it and only "2" shows it.
        ROLEID =String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid),0));

        if (ROLEID.equals("3")) {
            create.setVisibility(View.GONE);
        } else if (ROLEID.equals("2")) {
            create.setVisibility(View.VISIBLE);
        }



        // Starts the asynchronous year request; the spinner gets its adapter later, in the
        // response callback.
        getAcademicYearList();
        // Blanks the fields at creation. onResume runs afterwards and refills them from the
        // controller when names are stored there.
        course_edittext.setText("");
        batch_edittext.setText("");
        section_edittext.setText("");
        // A new course invalidates everything under it, so the course, batch and section ids and
        // names are all nulled before the picker opens. The tag "ManageStudent" is written to the
        // controller first, so it is in place when the picker starts. FLAG_ACTIVITY_NO_HISTORY
        // keeps the picker out of the activity stack once the user leaves it.
        course_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appController.setManage_student_CourseID(null);
                appController.setManage_student_CourseName(null);
                appController.setManage_student_batchNAme(null);
                appController.setManage_student_batchID(null);
                appController.setManage_student_sectionNAme(null);
                appController.setManage_student_sectionID(null);
                appController.setStudentCourseFlag("ManageStudent");

                Intent intent =new Intent(getActivity(), StudentSelectCourseActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });
        // Same pattern one level down: the course stays and only batch and section are cleared,
        // since a new batch can leave the course valid but not the section.
        batch_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appController.setManage_student_batchID(null);
                appController.setManage_student_batchNAme(null);
                appController.setManage_student_sectionNAme(null);
                appController.setManage_student_sectionID(null);
                appController.setStudentBatchFlag("ManageStudent");
                Intent intent = new Intent(getActivity(), StudentSelectBatchActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });
        // Lowest level, so only the section itself is cleared before its picker opens.
        section_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appController.setManage_student_sectionID(null);
                appController.setManage_student_sectionNAme(null);
                appController.setStudentSectionFlag("ManageStudent");
                Intent intent = new Intent(getActivity(), StudentSelectSectionActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });


        // Keeps the stored year in step with the spinner and resets the dependent choices when the
        // year really changes.
        academic_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // The raw position is stored even for the placeholder at 0;
                // SearchManageStudentList treats 0 as no year chosen.
                appController.setManage_student_AcademicPOs(position);
                // The comparison must run before the stored id is overwritten below, or it would
                // compare the new id with itself. Example: the stored id is "12" and the user
                // picks a row whose id is "13". All six course, batch and section values are
                // nulled and the three fields blanked, then "13" is stored. Picking the "12" row
                // again changes nothing downstream.
                if (appController.getManage_student_AcademicID()!=null){
                    if (!appController.getManage_student_AcademicID().equals(array_academic_spinner_list.get(position).getYwc_academic_id())){
                        appController.setManage_student_CourseName(null);
                        appController.setManage_student_CourseID(null);
                        appController.setManage_student_batchNAme(null);
                        appController.setManage_student_batchID(null);
                        appController.setManage_student_sectionNAme(null);
                        appController.setManage_student_sectionID(null);
                        course_edittext.setText("");
                        batch_edittext.setText("");
                        section_edittext.setText("");
                    }
                }
                // Position 0 is the placeholder row, which is built without an id, so null is
                // stored for both id and name.
                if (position > 0) {
                    appController.setManage_student_AcademicID(array_academic_spinner_list.get(position).getYwc_academic_id());
                    appController.setManage_student_AcademicNAme(array_academic_spinner_list.get(position).getYwc_academic_name());
                } else {
                    appController.setManage_student_AcademicID(null);
                    appController.setManage_student_AcademicNAme(null);

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        return rootview;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Picker activities write names into the controller. When they finish, this fragment
        // resumes and shows the current names, or blanks a field whose name was cleared.
        if (appController.getManage_student_CourseName()!=null){
            course_edittext.setText(appController.getManage_student_CourseName());
        }else{
            course_edittext.setText("");
        }
        if (appController.getManage_student_batchNAme()!=null){
            batch_edittext.setText(appController.getManage_student_batchNAme());
        }else{
            batch_edittext.setText("");
        }
        if (appController.getManage_student_sectionNAme()!=null){
            section_edittext.setText(appController.getManage_student_sectionNAme());
        }else{
            section_edittext.setText("");
        }

    }

    /**
     * Checks year, course, batch and section in that order and shows only the first failing
     * message. The year is judged by its stored spinner position, the others by field text rather
     * than by the ids in the controller. Example: the year is at position 2, the course text is
     * set and the batch text is empty. The error reads "Select Batch" whatever the section field
     * holds.
     */
    private void SearchManageStudentList() {

        if (appController.getManage_student_AcademicPOs()==0) {
            error.setVisibility(View.VISIBLE);
            error.setText("Select Academic Year");
        }else if (course_edittext.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Select Course");
        }else if (batch_edittext.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Select Batch");
        }else if (section_edittext.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Select "+DYNAMICLABEL);
        } else {
            // With all four present, the error is hidden and the search fragment replaces this
            // one. No Bundle is passed; the selections exist only in the controller and the
            // fields.
            error.setVisibility(View.GONE);
            SearchManageStudentFragement manageStudentFrag = new SearchManageStudentFragement();
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.frame, manageStudentFrag);
            fragmentTransaction.commit();
        }
    }

    /**
     * Requests sections for the stored academic year and batch and loads them into the section
     * spinner. An empty parity is first set to "N" in the controller, so this and later requests
     * send "N" instead of an empty value.
     */
    private void getSectionSpinnerData() {
        if (appController.getLoginUserParity().equals("")){
            appController.setLoginUserParity("N");
        }
        params = new HashMap<String, String>();
        // Entity, branch and role ids are read as ints and sent as text, so an absent key sends
        // "0". The employee id is stored as a string and sends "" when absent.
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getResources().getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getResources().getString(R.string.key_login_branchid), 0)));
        params.put("academicId", appController.getManage_student_AcademicID());
        params.put("batchId", appController.getManage_student_batchID());
        params.put("roleId", String.valueOf(sharedpreferences.getInt(getResources().getString(R.string.key_login_roleid), 0)));
        params.put("parityType", appController.getLoginUserParity());
        params.put("employeeId", sharedpreferences.getString(getResources().getString(R.string.key_login_employeeid), ""));
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String response) throws JSONException {
                try {
                    // Responses put a status object at index 0 and data rows from index 1. Only
                    // StatusCode "200" counts as success; any other code shows the server's
                    // DisplayMessage as a toast.
                    JSONArray jsonArray = new JSONObject(response).getJSONArray("GetSectionList");
                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                        array_Section_Spinner = new ArrayList<>();
                        // Starting at 1 skips the status object. Example: a three-element array
                        // gives two sections.
                        for (int i = 1; i < jsonArray.length(); i++) {
                            JSONObject object1 = jsonArray.getJSONObject(i);
                            StudentCertiSectionSpinnerPOJO studentCertiSectionSpinnerPOJO = new StudentCertiSectionSpinnerPOJO();
                            studentCertiSectionSpinnerPOJO.setSectionId(object1.getString("SECTIONID"));
                            studentCertiSectionSpinnerPOJO.setSectionName(object1.getString("SECTIONNAME"));
                            array_Section_Spinner.add(studentCertiSectionSpinnerPOJO);
                        }
                        // The placeholder is inserted at 0 after the loop, shifting the real rows
                        // up by one, so position 0 never holds a section id.
                        StudentCertiSectionSpinnerPOJO studentCertiSectionSpinnerPOJO = new StudentCertiSectionSpinnerPOJO();
                        studentCertiSectionSpinnerPOJO.setSectionName("--Select Section--");
                        array_Section_Spinner.add(0, studentCertiSectionSpinnerPOJO);
                        studentCertiSectionSpinnerAdapter = new StudentCertiSectionSpinnerAdapter(getActivity(), array_Section_Spinner);
                        section_spinner.setAdapter(studentCertiSectionSpinnerAdapter);
                    } else {
                        String error_msg = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), error_msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-service.example/services/CommonData.asmx/GetSectionList");

    }

    /**
     * Same request shape as the section loader, but keyed by course instead of batch, with rows
     * read from "BatchList". Unlike the section loader it does not default an empty parity, so it
     * sends whatever the controller holds.
     */
    private void getBAtchSpinnerData() {
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getResources().getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getResources().getString(R.string.key_login_branchid), 0)));
        params.put("academicId", appController.getManage_student_AcademicID());
        params.put("courseId",appController.getManage_student_CourseID());
        params.put("roleId", String.valueOf(sharedpreferences.getInt(getResources().getString(R.string.key_login_roleid), 0)));
        params.put("employeeId", sharedpreferences.getString(getResources().getString(R.string.key_login_employeeid), ""));
        params.put("parityType", appController.getLoginUserParity());
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String response) throws JSONException {
                try {
                    JSONArray jsonArray = new JSONObject(response).getJSONArray("BatchList");
                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                        array_batch_spinner = new ArrayList<>();
                        for (int i = 1; i < jsonArray.length(); i++) {
                            JSONObject object1 = jsonArray.getJSONObject(i);
                            StudentCertiBatchSpinnerPOJO studentCertiBatchSpinnerPOJO = new StudentCertiBatchSpinnerPOJO();
                            studentCertiBatchSpinnerPOJO.setBatchID(object1.getString("BATCHID"));
                            studentCertiBatchSpinnerPOJO.setBatchName(object1.getString("BATCHNAME"));
                            array_batch_spinner.add(studentCertiBatchSpinnerPOJO);
                        }
                        StudentCertiBatchSpinnerPOJO studentCertiBatchSpinnerPOJO = new StudentCertiBatchSpinnerPOJO();
                        studentCertiBatchSpinnerPOJO.setBatchName("--Select Batch--");

                        // As in the other loaders, the placeholder goes in after parsing, so a
                        // spinner position minus one is the row's index among the server rows.
                        array_batch_spinner.add(0, studentCertiBatchSpinnerPOJO);
                        studentCertiBAtchSpinnerAdapter = new StudentCertiBAtchSpinnerAdapter(getActivity(), array_batch_spinner);
                        batch_spinner.setAdapter(studentCertiBAtchSpinnerAdapter);
                    } else {
                        String error_msg = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), error_msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-service.example/services/CommonData.asmx/GetBatchList");

    }

    /**
     * Requests courses for the stored academic year only, since course is the first level below
     * the year. Rows come from "CoursesList" with COURSEID and COURSENAME.
     */
    private void getCourseSpinnerData() {
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getResources().getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getResources().getString(R.string.key_login_branchid), 0)));
        params.put("academicId", appController.getManage_student_AcademicID());
        params.put("roleId", String.valueOf(sharedpreferences.getInt(getResources().getString(R.string.key_login_roleid), 0)));
        params.put("employeeId", sharedpreferences.getString(getResources().getString(R.string.key_login_employeeid), ""));
        params.put("parityType", appController.getLoginUserParity());
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String response) throws JSONException {
                try {
                    JSONArray jsonArray = new JSONObject(response).getJSONArray("CoursesList");
                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                        array_course_spinner = new ArrayList<>();
                        for (int i = 1; i < jsonArray.length(); i++) {
                            JSONObject object1 = jsonArray.getJSONObject(i);
                            StudentCertiCourseSpinnerPOJO studentCertiCourseSpinnerPOJO = new StudentCertiCourseSpinnerPOJO();
                            studentCertiCourseSpinnerPOJO.setCourseID(object1.getString("COURSEID"));
                            studentCertiCourseSpinnerPOJO.setCourseName(object1.getString("COURSENAME"));
                            array_course_spinner.add(studentCertiCourseSpinnerPOJO);
                        }
                        StudentCertiCourseSpinnerPOJO studentCertiCourseSpinnerPOJO = new StudentCertiCourseSpinnerPOJO();
                        studentCertiCourseSpinnerPOJO.setCourseName("--Select Course--");
                        array_course_spinner.add(0, studentCertiCourseSpinnerPOJO);

                        studentCertiCourseSpinnerAdapter = new StudentCertiCourseSpinnerAdapter(getActivity(), array_course_spinner);
                        course_spinner.setAdapter(studentCertiCourseSpinnerAdapter);
                    } else {
                        String error_msg = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), error_msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-service.example/services/CommonData.asmx/GetCoursesList");
    }

    /**
     * Only entity and branch ids are sent, as the year is the top of the chain. The year list
     * comes from the exam service under the "ManageOnlineExamInformation" key, in the same
     * status-then-rows layout as the other loaders.
     */
    private void getAcademicYearList() {
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getResources().getString(R.string.key_login_entityid),0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getResources().getString(R.string.key_login_branchid),0)));

        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String response) throws JSONException {
                try {
                    JSONArray jsonArray = new JSONObject(response).getJSONArray("ManageOnlineExamInformation");
                    // A non-200 header leaves array_academic_spinner_list and the spinner as they
                    // were.
                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                        array_academic_spinner_list = new ArrayList<>();
                        for (int i = 1; i < jsonArray.length(); i++) {
                            JSONObject object1 = jsonArray.getJSONObject(i);
                            YWCAcademicSpinnerPOJO ywcAcademicSpinnerPOJO = new YWCAcademicSpinnerPOJO();
                            ywcAcademicSpinnerPOJO.setYwc_academic_id(object1.getString("ACADEMICID"));
                            ywcAcademicSpinnerPOJO.setYwc_academic_name(object1.getString("ACADEMICNAME"));
                            array_academic_spinner_list.add(ywcAcademicSpinnerPOJO);
                        }
                        YWCAcademicSpinnerPOJO ywcAcademicSpinnerPOJO = new YWCAcademicSpinnerPOJO();
                        // The placeholder text ends with "*" to mark the year as required; its
                        // position 0 is what the search check rejects.
                        ywcAcademicSpinnerPOJO.setYwc_academic_name("Select Academic Year *");
                        array_academic_spinner_list.add(0, ywcAcademicSpinnerPOJO);
                        spinnerAcademicYWCAdapter = new SpinnerAcademicYWCAdapter(getActivity(), array_academic_spinner_list);
                        // Once this adapter is set, the spinner and array_academic_spinner_list
                        // both hold the placeholder at 0, so the year listener can index the list
                        // by position.
                        academic_spinner.setAdapter(spinnerAcademicYWCAdapter);
                    } else {
                        String error_msg = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), error_msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-service.example/services/ManageOnlineExamService.asmx/GetAcademicYearList");
    }


}
