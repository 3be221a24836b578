/*
 * Lets the user pick a course, a batch and a section before opening the student contact search.
 * Each field opens a separate picker activity after setting a "StudentContact" flag on the shared
 * AppController, and onResume copies any names AppController holds back into the fields.
 * onCreateView clears the stored ids and names first, so choices from an earlier visit never
 * reappear. On creation it also requests the active academic year and stores its id in
 * AppController. The search button checks the three fields in order and, if all are filled, swaps
 * in SearchStudentContactFragement.
 */
package com.brireto.educationerp.Fragement.Communication.TelephoneDiary;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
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
import com.brireto.educationerp.Activity.CreateBatchCourseActivity;
import com.brireto.educationerp.Fragement.Communication.TelephoneFragement;
import com.brireto.educationerp.POJO.Communication.TelephoneDiary.EmployeeContactCourseSpinnerPOJO;
import com.brireto.educationerp.POJO.Communication.TelephoneDiary.StudentContactBatchPOJO;
import com.brireto.educationerp.POJO.Communication.TelephoneDiary.StudentContactSectionPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Communication.TelephoneDiary.EmployeeContactCourseAdapter;
import com.brireto.educationerp.adapter.Communication.TelephoneDiary.StudentContactBatchAdapter;
import com.brireto.educationerp.adapter.Communication.TelephoneDiary.StudentContactSectionAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment placed in the activity's R.id.frame container; its selections live in AppController,
 * not in this class.
 */
public class StudentContactListFragement extends Fragment {
    EditText course_edittext, batch_edittext, section_edittext;
    LinearLayout search_student_Contact1;
    AppController appController;
    Spinner course_spinner, batch_spinner, section_spinner;
    TextView error;
    String current_academicID, current_academicName;
    SharedPreferences sharedpreferences;
    Map<String, String> params;
    /**
     * Display name for the third selection level, read from preferences; it is used in both the
     * section hint and the section error text.
     */
    String DYNAMICLABEL;
    ArrayList<EmployeeContactCourseSpinnerPOJO> array_course_spinner;
    ArrayList<StudentContactBatchPOJO> array_batch_list;
    ArrayList<StudentContactSectionPOJO> array_section_list;
    EmployeeContactCourseAdapter employeeContactCourseAdapter;
    StudentContactBatchAdapter studentContactBatchAdapter;
    StudentContactSectionAdapter studentContactSectionAdapter;
    ImageView back_arrow;
    TextInputLayout txt_section_name;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(
                R.layout.fragement_student_contact, container, false);

        Typeface bold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface regular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        sharedpreferences = getContext()
                .getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // An absent preference gives "", so the hint becomes "Select  *" and the error " is
        // required".
        DYNAMICLABEL = String.valueOf(sharedpreferences.getString(getString(R.string.DYNAMICLABEL), ""));
        appController = (AppController) getActivity().getApplicationContext();
        error = (TextView) view.findViewById(R.id.error);
        course_edittext = (EditText) view.findViewById(R.id.course_edittext);
        batch_edittext = (EditText) view.findViewById(R.id.batch_edittext);
        section_edittext = (EditText) view.findViewById(R.id.section_edittext);
        search_student_Contact1 = (LinearLayout) view.findViewById(R.id.search_student_Contact1);
        txt_section_name = (TextInputLayout) view.findViewById(R.id.txt_section_name);
        TextView title = (TextView) view.findViewById(R.id.title);
        title.setTypeface(bold);
        TextView btn_title = (TextView) view.findViewById(R.id.btn_title);
        btn_title.setTypeface(bold);
        txt_section_name.setHint("Select " + DYNAMICLABEL + " *");

        // The academic year request runs asynchronously, so its reply can arrive after the lines
        // below have already cleared the fields.
        getActiveAcademicYearList();
        // Clearing both the text and the stored course id and name stops onResume from refilling a
        // course chosen on a previous visit.
        course_edittext.setText("");
        appController.setStucentContactCourseId(null);
        appController.setStudentContactCourseName(null);
        course_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Tells the shared course picker which screen asked for it, so the picker can tell
                // this caller apart from its other callers.
                appController.setCreateBatchSectionCourseFlag("StudentContact");
                Intent mIntent = new Intent(getActivity(), CreateBatchCourseActivity.class);
                // With NO_HISTORY the picker is not kept on the back stack once the user leaves
                // it, so Back returns here rather than to the picker.
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(mIntent);
            }
        });

        back_arrow = (ImageView) view.findViewById(R.id.back_arrow);
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back goes to the telephone diary screen by replacing this fragment, not by
                // popping the back stack.
                TelephoneFragement telephoneFragement = new TelephoneFragement();
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager
                        .beginTransaction();
                fragmentTransaction.replace(R.id.frame, telephoneFragement);
                fragmentTransaction.commit();
            }
        });


        // The batch id and name are reset for the same reason as the course, so onResume shows an
        // empty batch field.
        appController.setStucentContactBatchId(null);
        appController.setStudentContactBatchNAme(null);
        batch_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appController.setBatchAllocationFlag("StudentContact");
                Intent mIntent = new Intent(getActivity(), AllocationDivBatchActivity.class);
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(mIntent);
            }
        });


        // The section id and name are reset too; all three levels start empty on every new view.
        appController.setStudentContactSectionID(null);
        appController.setStudentContactSectionNAme(null);
        section_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                appController.setSectionAllocationFlag("StudentContact");
                Intent mIntent = new Intent(getActivity(), AllocationBatchSectionActivity.class);
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(mIntent);
            }
        });

        search_student_Contact1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The fields are checked in the order course, batch, section, and only the first
                // empty one is reported. For example, with no course and no batch the user sees
                // only "Course is required".
                if (course_edittext.getText().toString().equals("")) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("Course is required");


                } else if (batch_edittext.getText().toString().equals("")) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("Batch is required");
                } else if (section_edittext.getText().toString().equals("")) {
                    error.setVisibility(View.VISIBLE);
                    error.setText(DYNAMICLABEL + " is required");
                } else {
                    // The search fragment is created without arguments.
                    SearchStudentContactFragement searchStudentContactFragement = new SearchStudentContactFragement();
                    FragmentManager fragmentManager = getFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager
                            .beginTransaction();
                    fragmentTransaction.replace(R.id.frame, searchStudentContactFragement);
                    fragmentTransaction.commit();
                }
            }
        });

        return view;
    }

    /**
     * Runs after onCreateView and again each time a picker activity closes, so a picked name
     * appears as soon as control returns here.
     */
    @Override
    public void onResume() {
        super.onResume();


        // The null checks leave a field untouched while its name is still the null set in
        // onCreateView.
        if (appController.getStudentContactCourseName() != null) {
            course_edittext.setText(appController.getStudentContactCourseName());
        }

        if (appController.getStudentContactBatchNAme() != null) {
            batch_edittext.setText(appController.getStudentContactBatchNAme());
        }
        if (appController.getStudentContactSectionNAme() != null) {
            section_edittext.setText(appController.getStudentContactSectionNAme());
        }
    }

    /**
     * Fetches the active academic year for the logged-in entity and branch and stores its id in
     * AppController for later student contact screens.
     */
    private void getActiveAcademicYearList() {
        params = new HashMap<>();
        // Missing login ids are sent as "0".
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {

                    JSONObject jo1 = new JSONObject(jsonFromNet);
                    JSONArray jsonArray;
                    jsonArray = jo1.getJSONArray("ManageJobInformation");
                    JSONObject jsonObject;
                    // Element 0 of the reply array always holds the status; data rows start at
                    // index 1.
                    jsonObject = jsonArray.getJSONObject(0);
                    // get the status code
                    String statusCode;
                    statusCode = jsonObject.getString("StatusCode");
                    if (statusCode.equals("200")) {
                        // Only the first data row is read; any further rows are ignored.
                        jsonObject = jsonArray.getJSONObject(1);
                        current_academicID = jsonObject.getString("ACADEMICID");
                        current_academicName = jsonObject.getString("ACADEMICNAME");
                        // Only the id is put into AppController; the name stays in this fragment's
                        // field.
                        appController.setStudentContactAcademicId(current_academicID);

                    } else {
                        // On a non-200 status, index 0 is read again for the server's
                        // DisplayMessage, which is shown as a toast.
                        jsonObject = jsonArray.getJSONObject(0);
                        String DisplayMessage;

                        DisplayMessage = jsonObject.getString("DisplayMessage");

                        Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }).execute("https://school-portal.example/services/ManageJobsService.asmx/GetActiveAcademicYearList");
    }

    /**
     * Requests the course list for the active academic year, filtered by the logged-in role and
     * employee, and binds it to course_spinner.
     */
    private void getCourseSpinnerData() {
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
        // Unlike the other ids, the employee id is stored as a string and defaults to "".
        params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));

        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {

                    JSONObject jo1 = new JSONObject(jsonFromNet);
                    JSONArray jsonArray;
                    jsonArray = jo1.getJSONArray("StudentContactInformation");
                    JSONObject jsonObject;
                    jsonObject = jsonArray.getJSONObject(0);
                    // get the status code
                    String statusCode;
                    statusCode = jsonObject.getString("StatusCode");
                    if (statusCode.equals("200")) {
                        array_course_spinner = new ArrayList<>();
                        // The loop starts at 1 to skip the status row. For example, a four-element
                        // reply gives three courses.
                        for (int i = 1; i < jsonArray.length(); i++) {
                            jsonObject = jsonArray.getJSONObject(i);
                            EmployeeContactCourseSpinnerPOJO employeeContactCourseSpinnerPOJO = new EmployeeContactCourseSpinnerPOJO();
                            employeeContactCourseSpinnerPOJO.setCourseID(jsonObject.getString("COURSEID"));
                            employeeContactCourseSpinnerPOJO.setCourseName(jsonObject.getString("COURSENAME"));

                            array_course_spinner.add(employeeContactCourseSpinnerPOJO);
                        }
                        // A placeholder with no course id is inserted at position 0, which moves
                        // the real courses to positions 1 to n. Code that maps a spinner position
                        // to a course must allow for this offset.
                        EmployeeContactCourseSpinnerPOJO employeeContactCourseSpinnerPOJO = new EmployeeContactCourseSpinnerPOJO();
                        employeeContactCourseSpinnerPOJO.setCourseName("--Select Course--");
                        array_course_spinner.add(0, employeeContactCourseSpinnerPOJO);

                        employeeContactCourseAdapter = new EmployeeContactCourseAdapter(getActivity(), array_course_spinner);
                        course_spinner.setAdapter(employeeContactCourseAdapter);
                    } else {
                        jsonObject = jsonArray.getJSONObject(0);
                        String DisplayMessage;

                        DisplayMessage = jsonObject.getString("DisplayMessage");

                        Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }).execute("https://school-portal.example/services/StudentContactListService.asmx/GetCoursesListByActiveAcademicYear");

    }
}
