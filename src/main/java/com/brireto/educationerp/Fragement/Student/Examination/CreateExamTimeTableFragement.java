/*
 * Lets the user choose a course, batch and section for a new exam timetable, then opens the screen
 * that adds the timetable. Each choice is made in a separate selection activity that writes its
 * result into the shared AppController application object, and onResume copies the chosen names
 * back into read-only text fields. On creation the fragment also starts two asynchronous POST
 * requests, one for the active academic year and one for the current exam ID, and stores each
 * result on AppController. Two helper methods turn server lists into course and section spinner
 * rows, and they rely on the academic ID those requests fill in.
 */
package com.brireto.educationerp.Fragement.Student.Examination;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Activity.StudentSelectBatchActivity;
import com.brireto.educationerp.Activity.StudentSelectCourseActivity;
import com.brireto.educationerp.Activity.StudentSelectSectionActivity;
import com.brireto.educationerp.POJO.Document.Certificate.StudentCertiBatchSpinnerPOJO;
import com.brireto.educationerp.POJO.Document.Certificate.StudentCertiCourseSpinnerPOJO;
import com.brireto.educationerp.POJO.Document.Certificate.StudentCertiSectionSpinnerPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Document.Certificate.StudentCertiBAtchSpinnerAdapter;
import com.brireto.educationerp.adapter.Document.Certificate.StudentCertiCourseSpinnerAdapter;
import com.brireto.educationerp.adapter.Document.Certificate.StudentCertiSectionSpinnerAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreateExamTimeTableFragement extends Fragment
{

    /**
     * Opened in onCreateView; login IDs, the date format and the dynamic label are all read from
     * this store.
     */
    SharedPreferences sharedpreferences;
    StudentCertiBAtchSpinnerAdapter studentCertiBAtchSpinnerAdapter;
    ArrayList<StudentCertiBatchSpinnerPOJO> array_batch_spinner;
    AppController appController;
    Calendar calendar;
    DatePickerDialog picker;
    String format ;
    TimePickerDialog timepickerdialog;
    private int CalendarHour, CalendarMinute;
    EditText end_time;
    EditText start_time;
    StudentCertiCourseSpinnerAdapter studentCertiCourseSpinnerAdapter;
    ArrayList<StudentCertiCourseSpinnerPOJO> array_course_spinner;
    StudentCertiSectionSpinnerAdapter studentCertiSectionSpinnerAdapter;
    Spinner academic_year, batch_spinner, spinner_subject, section_spinner;
    Spinner course_spinner;
    EditText exam_date;
    EditText passing_marks;
    EditText total_marks;
    View customView;
    AlertDialog dialog;
    String shared_short_date;
    String ExamID;
    TextView error;
    LinearLayout backBtn;
    Button add_timetable;
    /**
     * Stays null until the academic year response arrives, and only a 200 response sets it; the
     * section and course requests send it as academicId, so they must run after that callback.
     */
    String active_acdemicID;
    String active_academicName;
    /**
     * Shared by every request method and replaced with a new map on each call, so a task started
     * earlier keeps the map it was given.
     */
    Map<String, String> params;

    EditText course_edittext, batch_edittext, section_edittext;
    ArrayList<StudentCertiSectionSpinnerPOJO> array_Section_Spinner;
    /**
     * Label text read from preferences and built into the section field's hint.
     */
    String DYNAMICLABEL;
    LinearLayout submit_popup_create;
    TextInputLayout txt_section_name;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Only in this method are views looked up and listeners set, so no other method may touch
        // the view fields before it has run.
        View rootView = inflater.inflate(R.layout.fragement_create_exam_timetable, container, false);

        Typeface RalewayMedium= Typeface.createFromAsset(getActivity().getAssets(),"fonts/Raleway-SemiBold.ttf");
        Typeface RalewayRegular= Typeface.createFromAsset(getActivity().getAssets(),"fonts/Raleway-Regular.ttf");


        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // Falls back to the pattern dd/MM/yyyy when no short display date has been saved.
        shared_short_date = String.valueOf(sharedpreferences.getString(getString(R.string.short_display_date), "dd/MM/yyyy"));

        appController = (AppController)getActivity().getApplicationContext();
        DYNAMICLABEL =  String.valueOf(sharedpreferences.getString(getString(R.string.DYNAMICLABEL), ""));
        backBtn = (LinearLayout)rootView.findViewById(R.id.backBtn);
        // Returns to the timetable list by replacing the frame's content; the transaction is not
        // added to the back stack.
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)   {
                ExamTimeTableFragement fragement = new ExamTimeTableFragement();

                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.frame, fragement);
                transaction.commit();
            }
        });

        error = (TextView)rootView.findViewById(R.id.error);
        add_timetable = (Button)rootView.findViewById(R.id.add_timetable);
        add_timetable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                    AddTImeTable();
            }
        });
        // Both requests run at the same time, and their callbacks fill in active_acdemicID and
        // ExamID whenever the responses arrive.
        getActiveAcademicID();
        getCurrentActiveExamID();

        course_edittext = (EditText)rootView.findViewById(R.id.course_edittext);
        batch_edittext = (EditText)rootView.findViewById(R.id.batch_edittext);
        section_edittext = (EditText)rootView.findViewById(R.id.section_edittext);

        txt_section_name = (TextInputLayout)rootView.findViewById(R.id.txt_section_name);
        // With a stored label of Division the hint reads "Select Division *"; with an empty label
        // it reads "Select  *".
        txt_section_name.setHint("Select "+DYNAMICLABEL+" *");
        course_edittext.setText("");
        batch_edittext.setText("");
        section_edittext.setText("");

        // A fresh screen starts with no course, batch or section, so the values left on
        // AppController by an earlier visit are cleared before onResume reads them.
        appController.setCreate_Examtimetable_CourseID(null);
        appController.setCrete_Examtimetable_CourseNAme(null);
        // Course comes first in the chain: picking a new course clears the batch and section,
        // since they were chosen for the old course.
        course_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appController.setCreate_Examtimetable_BatchID(null);
                appController.setCreate_Examtimetable_BatchName(null);
                appController.setCreate_Examtimetable_SectionID(null);
                appController.setCreate_Examtimetable_SectionNAme(null);
                // The flag tells the shared course activity which AppController fields to write
                // its choice into.
                appController.setStudentCourseFlag("CreateExamTimeTable");
                Intent intent = new Intent(getActivity(), StudentSelectCourseActivity.class);
                // With FLAG_ACTIVITY_NO_HISTORY the selection activity is not kept on the back
                // stack once the user leaves it, so control comes back here and onResume shows the
                // new value.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });

        appController.setCreate_Examtimetable_BatchID(null);
        appController.setCreate_Examtimetable_BatchName(null);
        // Choosing a batch clears only the section, which depends on the batch; the course is
        // kept.
        batch_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appController.setCreate_Examtimetable_SectionID(null);
                appController.setCreate_Examtimetable_SectionNAme(null);
                appController.setStudentBatchFlag("CreateExamTimeTable");
                Intent intent = new Intent(getActivity(), StudentSelectBatchActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });

        appController.setCreate_Examtimetable_SectionID(null);
        appController.setCreate_Examtimetable_SectionNAme(null);
        // The section is last in the chain, so opening its picker clears nothing.
        section_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appController.setStudentSectionFlag("CreateExamTimeTable");
                Intent intent = new Intent(getActivity(), StudentSelectSectionActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // A null name, such as after the resets in onCreateView, empties the field; AddTImeTable
        // then treats it as not chosen.
        if(appController.getCrete_Examtimetable_CourseNAme()!=null)
        {
            course_edittext.setText(appController.getCrete_Examtimetable_CourseNAme());
        }else{
            course_edittext.setText("");
        }

        if(appController.getCreate_Examtimetable_BatchName()!=null)
        {
            batch_edittext.setText(appController.getCreate_Examtimetable_BatchName());
        }else{
            batch_edittext.setText("");
        }

        if(appController.getCreate_Examtimetable_SectionNAme()!=null)
        {
            section_edittext.setText(appController.getCreate_Examtimetable_SectionNAme());
        }else{
            section_edittext.setText("");
        }

    }

    /**
     * Asks the server for the current internal exam for this entity and branch; missing login IDs
     * are sent as "0".
     */
    private void getCurrentActiveExamID(){

        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));

        PostCallWSTask task = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonResultString) throws JSONException {

                try {
                    JSONObject resultObj;
                    resultObj = new JSONObject(jsonResultString);
                    JSONArray jsonResultArray;

                    // Responses are arrays whose element 0 holds StatusCode and whose data rows
                    // start at element 1.
                    jsonResultArray = resultObj.getJSONArray("PublishExamTimeTableInformation");

                    JSONObject statusObject = jsonResultArray.getJSONObject(0);
                    String statusCode = statusObject.getString("StatusCode");

                    if (statusCode.equals("200")) {

                        JSONObject json = jsonResultArray.getJSONObject(1);
                        String subname = json.getString("EXAMNAME");

                        // Only the first data row is read; its EXAMID is stored both in the field
                        // and on AppController.
                        ExamID = jsonResultArray.getJSONObject(1).getString("EXAMID");
                        appController.setActiveExamID(ExamID);

                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        task.execute("https://erp-service.example/services/PublishExamTimeTableService.asmx/GetCurrentInternalExamId");
    }

    /**
     * Fields are checked in the order course, batch, section, and only the first empty one is
     * reported, so an empty course hides a missing batch.
     */
    private void AddTImeTable() {

        if (course_edittext.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Course is required");
        }else if (batch_edittext.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Batch is required");
        }else if (section_edittext.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Section is required");
        } else {
            // The new fragment is given no arguments; the chosen IDs and names are left on
            // AppController, where the selection screens put them.
            error.setVisibility(View.GONE);
            AddTimetableFragement fragement = new AddTimetableFragement();

            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.replace(R.id.frame, fragement);
            transaction.commit();
        }

    }

    /**
     * Loads the sections for the chosen batch and the active academic year, and sends the user's
     * role, parity type and employee ID so the server can filter the list.
     */
    private void getSectionListData() {
        // An empty parity type is replaced with "N" before it is sent, and the value is kept on
        // AppController for later calls.
        if (appController.getLoginUserParity().equals("")) {
            appController.setLoginUserParity("N");
        }

        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("academicId", active_acdemicID);
        params.put("batchId", appController.getCreate_Examtimetable_BatchID());
        params.put("roleId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
        params.put("parityType",appController.getLoginUserParity());
        params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));

        PostCallWSTask task = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonResultString) throws JSONException {

                try {
                    JSONObject resultObj;
                    resultObj = new JSONObject(jsonResultString);
                    JSONArray jsonResultArray;

                    jsonResultArray = resultObj.getJSONArray("GetSectionList");

                    JSONObject statusObject = jsonResultArray.getJSONObject(0);
                    String statusCode = statusObject.getString("StatusCode");

                    if (statusCode.equals("200")) {

                        array_Section_Spinner = new ArrayList<>();

                        // Starts at index 1 to skip the status object at index 0.
                        for (int i = 1; i < jsonResultArray.length(); i++) {

                            JSONObject object = jsonResultArray.getJSONObject(i);
                            StudentCertiSectionSpinnerPOJO pojo = new StudentCertiSectionSpinnerPOJO();
                            pojo.setSectionId(object.getString("SECTIONID"));
                            pojo.setSectionName(object.getString("SECTIONNAME"));
                            array_Section_Spinner.add(pojo);

                        }

                        // The placeholder is added at position 0 after the loop and has no section
                        // ID; for a response of [status, A, B] the list becomes [--Select
                        // Section--, A, B], so a spinner position equals the server row index.
                        StudentCertiSectionSpinnerPOJO pojo = new StudentCertiSectionSpinnerPOJO();
                        pojo.setSectionName("--Select Section--");
                        array_Section_Spinner.add(0, pojo);
                        studentCertiSectionSpinnerAdapter = new StudentCertiSectionSpinnerAdapter(getActivity(), array_Section_Spinner);
                        section_spinner.setAdapter(studentCertiSectionSpinnerAdapter);


                    }
                    else {
                        // On a non-200 status, the server's DisplayMessage from the status object
                        // is shown as a short toast.
                        String DisplayMessageapi = jsonResultArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity().getApplicationContext(), DisplayMessageapi, Toast.LENGTH_SHORT).show();

                    }

                } catch (Exception e) {
                    // Failures leave the existing spinner adapter as it was.
                    e.printStackTrace();
                }

            }
        });
        task.execute("https://erp-service.example/services/CommonData.asmx/GetSectionList");
    }

    /**
     * Fetches the academic year list and takes its first data row as the active year.
     */
    private void getActiveAcademicID() {

        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));

        PostCallWSTask task = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonResultString) throws JSONException {

                try {
                    JSONObject resultObj;
                    resultObj = new JSONObject(jsonResultString);
                    JSONArray jsonResultArray;

                    jsonResultArray = resultObj.getJSONArray("AcademicYearList");

                    JSONObject statusObject = jsonResultArray.getJSONObject(0);
                    String statusCode = statusObject.getString("StatusCode");

                    if (statusCode.equals("200")) {

                        // Element 1 is read because element 0 holds the status; any later years in
                        // the list are ignored.
                        active_acdemicID = jsonResultArray.getJSONObject(1).getString("ACADEMICID");
                        active_academicName = jsonResultArray.getJSONObject(1).getString("ACADEMICNAME");
                        // Published on AppController under the create-timetable key so that other
                        // screens can read the same year.
                        appController.setCreate_time_activeAcademicID(active_acdemicID);

                    }
                    else {
                        String DisplayMessageapi = jsonResultArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity().getApplicationContext(), DisplayMessageapi, Toast.LENGTH_SHORT).show();

                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        task.execute("https://erp-service.example/services/CommonData.asmx/GetAcademicYearList");

    }

    /**
     * Loads the courses for the active academic year, filtered by role, employee and parity type;
     * unlike getSectionListData it does not default an empty parity type to "N".
     */
    private void getCourseSpinnerData() {

        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        // Depends on getActiveAcademicID having already completed, since the value is copied from
        // the field at call time.
        params.put("academicId", active_acdemicID);
        params.put("roleId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
        params.put("employeeId",sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
        params.put("parityType",appController.getLoginUserParity());

        PostCallWSTask task = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonResultString) throws JSONException {

                try {
                    JSONObject resultObj;
                    resultObj = new JSONObject(jsonResultString);
                    JSONArray jsonResultArray;

                    jsonResultArray = resultObj.getJSONArray("CoursesList");

                    JSONObject statusObject = jsonResultArray.getJSONObject(0);
                    String statusCode = statusObject.getString("StatusCode");

                    if (statusCode.equals("200")) {

                        array_course_spinner = new ArrayList<>();

                        // Data rows start at index 1, after the status object.
                        for (int i = 1; i < jsonResultArray.length(); i++) {

                            JSONObject object = jsonResultArray.getJSONObject(i);
                            StudentCertiCourseSpinnerPOJO pojo = new StudentCertiCourseSpinnerPOJO();
                            pojo.setCourseID(object.getString("COURSEID"));
                            pojo.setCourseName(object.getString("COURSENAME"));
                            array_course_spinner.add(pojo);

                        }

                        // The placeholder goes in at position 0 with a name and no course ID, so
                        // the spinner's first item is the prompt and position i matches server row
                        // i.
                        StudentCertiCourseSpinnerPOJO pojo = new StudentCertiCourseSpinnerPOJO();
                        pojo.setCourseName("--Select Course--");
                        array_course_spinner.add(0, pojo);
                        studentCertiCourseSpinnerAdapter = new StudentCertiCourseSpinnerAdapter(getActivity(), array_course_spinner);
                        course_spinner.setAdapter(studentCertiCourseSpinnerAdapter);


                    }
                    else {
                        // For non-200 statuses the server's DisplayMessage is shown instead of
                        // changing the spinner.
                        String DisplayMessageapi = jsonResultArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity().getApplicationContext(), DisplayMessageapi, Toast.LENGTH_SHORT).show();

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        task.execute("https://erp-service.example/services/CommonData.asmx/GetCoursesList");
    }
}
