/*
 * Collects a course, batch and section for a broadsheet search and then opens the search screen.
 * Each choice is made in a separate picker activity that writes its result onto the shared
 * AppController. onResume copies the names stored there back into the three read-only fields. When
 * the view is created, it clears the stored choices and fires two POST requests for the active
 * academic year and the current exam ID. Every response here is a JSON array: status in element 0,
 * data rows from element 1. Picking a course clears batch and section, and picking a batch clears
 * section, so lower levels never outlive the level they depend on.
 */
package com.brireto.educationerp.Fragement.Student.Examination;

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
import com.brireto.educationerp.Fragement.Student.ExaminationFragement;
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
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment shown inside the host's R.id.frame container, swapped in and out by fragment
 * transactions rather than the back stack.
 */
public class BroadsheetFragement extends Fragment {
    /**
     * Targets of the course and section loaders below; each list they receive starts with a
     * placeholder row at position 0.
     */
    Spinner course_spinner;
    Spinner batch_spinner;
    Spinner section_spinner;
    Spinner academic_year;
    Spinner spinner_subject;
    EditText course_edittext, batch_edittext, section_edittext;
    ImageView back_arrow;
    SharedPreferences sharedpreferences;
    /**
     * Request body for the loaders. Each loader assigns a fresh HashMap, so a request already
     * started keeps the map it was given.
     */
    Map<String, String> params;
    AppController appController;
    /**
     * Name used for the section level, read from preferences; it appears in the section hint and
     * its required-field message, and is empty when the key is absent.
     */
    String DYNAMICLABEL;
    LinearLayout search_btn_broadsheet;
    /**
     * Filled asynchronously by getCurrentActiveExamID and getActiveAcademicID; null until those
     * responses arrive.
     */
    String ExamID, active_acdemicID, active_academicName;
    TextInputLayout txt_section_name;
    StudentCertiBAtchSpinnerAdapter studentCertiBAtchSpinnerAdapter;
    ArrayList<StudentCertiBatchSpinnerPOJO> array_batch_spinner;
    ArrayList<StudentCertiSectionSpinnerPOJO> array_Section_Spinner;
    StudentCertiSectionSpinnerAdapter studentCertiSectionSpinnerAdapter;
    ArrayList<StudentCertiCourseSpinnerPOJO> array_course_spinner;
    StudentCertiCourseSpinnerAdapter studentCertiCourseSpinnerAdapter;
    /**
     * Shows the first missing field found by SearchBroadsheet; hidden again once all three are
     * filled.
     */
    TextView error;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_broadsheet_layout, container, false);
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        // The same private preference file supplies the login entity, branch, role and employee
        // values used in every request.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController) getActivity().getApplicationContext();
        DYNAMICLABEL = String.valueOf(sharedpreferences.getString(getString(R.string.DYNAMICLABEL), ""));
        error = view.findViewById(R.id.error);
        search_btn_broadsheet = (LinearLayout) view.findViewById(R.id.search_btn_broadsheet);
        search_btn_broadsheet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchBroadsheet();
            }
        });
        // Back returns to ExaminationFragement by replacing this fragment. No back-stack entry is
        // added, so the system back key does not come back here.
        back_arrow = (ImageView) view.findViewById(R.id.back_arrow);
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExaminationFragement certificateBonafideFragement = new ExaminationFragement();
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame, certificateBonafideFragement);
                fragmentTransaction.commit();
            }
        });
        // Both requests start before the fields are bound. Their callbacks only set fields and
        // AppController values, so they never touch this fragment's views.
        getActiveAcademicID();
        getCurrentActiveExamID();
        course_edittext = view.findViewById(R.id.course_edittext);
        batch_edittext = view.findViewById(R.id.batch_edittext);
        section_edittext = view.findViewById(R.id.section_edittext);
        txt_section_name = view.findViewById(R.id.txt_section_name);
        // For example, a label of "Division" gives the hint "Select Division *".
        txt_section_name.setHint("Select " + DYNAMICLABEL + " *");
        // The course choice is reset each time the view is created, so re-entering this screen
        // starts empty until the picker stores a new one.
        appController.setBroadsheet_courseId(null);
        appController.setBroadsheet_courseName(null);
        // Changing the course invalidates the batch and section, so both are cleared before the
        // course picker opens.
        course_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appController.setBroadsheet_batchNAme(null);
                appController.setBroadsheet_batchID(null);
                appController.setBroadsheet_SectionName(null);
                appController.setBroadsheet_SectionID(null);
                appController.setCreateBatchSectionCourseFlag("BroadSheet");
                Intent intent = new Intent(getActivity(), CreateBatchCourseActivity.class);
                // FLAG_ACTIVITY_NO_HISTORY removes the picker from the activity stack once the
                // user leaves it, so back does not reopen it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });
        // The batch is cleared on view creation for the same reason as the course above.
        appController.setBroadsheet_batchID(null);
        appController.setBroadsheet_batchNAme(null);
        batch_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the section depends on the batch, so it is cleared here; the course is
                // kept.
                appController.setBroadsheet_SectionName(null);
                appController.setBroadsheet_SectionID(null);
                appController.setBatchAllocationFlag("BroadSheet");
                Intent intent = new Intent(getActivity(), AllocationDivBatchActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });

        // The section is the last level, so its picker below clears nothing else.
        appController.setBroadsheet_SectionID(null);
        appController.setBroadsheet_SectionName(null);
        section_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appController.setSectionAllocationFlag("BroadSheet");
                Intent intent = new Intent(getActivity(), AllocationBatchSectionActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });

        return view;
    }

    /**
     * Runs on first display and again after each picker closes, so the fields always mirror the
     * AppController. A null name becomes empty text, which SearchBroadsheet treats as "not
     * chosen".
     */
    @Override
    public void onResume() {
        super.onResume();
        if (appController.getBroadsheet_courseName() != null) {
            course_edittext.setText(appController.getBroadsheet_courseName());
        } else {
            course_edittext.setText("");
        }

        if (appController.getBroadsheet_batchNAme() != null) {
            batch_edittext.setText(appController.getBroadsheet_batchNAme());
        } else {
            batch_edittext.setText("");
        }
        if (appController.getBroadsheet_SectionName() != null) {
            section_edittext.setText(appController.getBroadsheet_SectionName());
        } else {
            section_edittext.setText("");
        }
    }

    /**
     * Checks course, then batch, then section, and reports only the first empty one. For example,
     * with a course set and the batch empty, it shows "Batch is required" whatever the section
     * holds. When all three are filled it hides the error and swaps in SearchBroadsheetFragement
     * without arguments; the selections stay on the AppController.
     */
    private void SearchBroadsheet() {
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
            error.setVisibility(View.GONE);
            SearchBroadsheetFragement searchBroadsheetFragement = new SearchBroadsheetFragement();
            FragmentManager fragmentManager = getFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.frame, searchBroadsheetFragement);
            fragmentTransaction.commit();
        }
    }

    /**
     * Posts the login ids, active academic year, chosen batch and parity, then fills
     * section_spinner. The list is the response rows plus a leading placeholder.
     */
    private void getSectionListData() {
        // An empty parity is replaced with "N" before it is sent, and the value stays stored on
        // the AppController.
        if (appController.getLoginUserParity().equals("")) {
            appController.setLoginUserParity("N");
        }
        params = new HashMap<>();
        // getInt falls back to 0 when the login value is missing, so "0" is sent instead of
        // omitting the key.
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        // This is null if the academic-year response has not arrived yet.
        params.put("academicId", active_acdemicID);
        params.put("batchId", appController.getBroadsheet_batchID());
        params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
        params.put("parityType", appController.getLoginUserParity());
        params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String result) throws JSONException {
                try {
                    JSONArray jsonArray = new JSONArray(new JSONObject(result).getJSONArray("GetSectionList").toString());
                    // The first element holds the status; data rows start at index 1.
                    JSONObject obj = jsonArray.getJSONObject(0);
                    if (obj.getString("StatusCode").equals("200")) {
                        array_Section_Spinner = new ArrayList<>();
                        // Starting at 1 skips the status element. For example, an array of length
                        // 4 yields three sections, from i = 1 to 3.
                        for (int i = 1; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);
                            StudentCertiSectionSpinnerPOJO studentCertiSectionSpinnerPOJO = new StudentCertiSectionSpinnerPOJO();
                            studentCertiSectionSpinnerPOJO.setSectionId(object.getString("SECTIONID"));
                            studentCertiSectionSpinnerPOJO.setSectionName(object.getString("SECTIONNAME"));
                            array_Section_Spinner.add(studentCertiSectionSpinnerPOJO);
                        }
                        // The placeholder has no id and is inserted at position 0. Three sections
                        // therefore give a four-row spinner whose first row selects nothing.
                        StudentCertiSectionSpinnerPOJO studentCertiSectionSpinnerPOJO = new StudentCertiSectionSpinnerPOJO();
                        studentCertiSectionSpinnerPOJO.setSectionName("--Select Section--");
                        array_Section_Spinner.add(0, studentCertiSectionSpinnerPOJO);
                        studentCertiSectionSpinnerAdapter = new StudentCertiSectionSpinnerAdapter(getActivity(), array_Section_Spinner);
                        section_spinner.setAdapter(studentCertiSectionSpinnerAdapter);
                    } else {
                        // On a non-200 status, the server's DisplayMessage is shown as a toast and
                        // the spinner keeps its previous adapter.
                        String displayMsg = obj.getString("DisplayMessage");
                        Toast.makeText(getActivity(), displayMsg, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // A malformed response or missing key ends up here. It is only printed, and
                    // the UI is left unchanged.
                    e.printStackTrace();
                }
            }
        }).execute("https://school-portal.example/services/CommonData.asmx/GetSectionList");
    }

    /**
     * Asks for the current internal exam for the login entity and branch. ExamID is set from the
     * first data row only when the status is 200; any other status leaves ExamID as it was, with
     * no message.
     */
    private void getCurrentActiveExamID() {
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String result) throws JSONException {
                try {
                    JSONArray jsonArray = new JSONArray(new JSONObject(result).getJSONArray("PublishExamTimeTableInformation").toString());
                    JSONObject obj = jsonArray.getJSONObject(0);
                    if (obj.getString("StatusCode").equals("200")) {
                        // Only element 1 is read, so any later rows in the response are ignored.
                        JSONObject object = jsonArray.getJSONObject(1);
                        object.getString("EXAMNAME");
                        ExamID = object.getString("EXAMID");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://school-portal.example/services/PublishExamTimeTableService.asmx/GetCurrentInternalExamId");
    }

    /**
     * Asks for the academic year list and takes element 1 as the active year. A 200 status stores
     * the year id and name here; any other status shows the server's message.
     */
    private void getActiveAcademicID() {
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String result) throws JSONException {
                try {
                    JSONArray jsonArray = new JSONArray(new JSONObject(result).getJSONArray("AcademicYearList").toString());
                    JSONObject obj = jsonArray.getJSONObject(0);
                    if (obj.getString("StatusCode").equals("200")) {
                        JSONObject object = jsonArray.getJSONObject(1);
                        active_acdemicID = object.getString("ACADEMICID");
                        active_academicName = object.getString("ACADEMICNAME");
                        // The id is also written to the AppController, where code outside this
                        // fragment can read it.
                        appController.setActiveBroadSheetAcademicID(active_acdemicID);
                    } else {
                        String displayMsg = obj.getString("DisplayMessage");
                        Toast.makeText(getActivity(), displayMsg, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://school-portal.example/services/CommonData.asmx/GetAcademicYearList");
    }

    /**
     * Mirrors getSectionListData for courses, without the batch id. The parity is sent exactly as
     * stored, with no "N" default applied first.
     */
    private void getCourseSpinnerData() {
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        // The academic year id is null if getActiveAcademicID has not completed.
        params.put("academicId", active_acdemicID);
        params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
        params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
        params.put("parityType", appController.getLoginUserParity());
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String result) throws JSONException {
                try {
                    JSONArray jsonArray = new JSONArray(new JSONObject(result).getJSONArray("CoursesList").toString());
                    JSONObject obj = jsonArray.getJSONObject(0);
                    if (obj.getString("StatusCode").equals("200")) {
                        array_course_spinner = new ArrayList<>();
                        // Data rows start at index 1, so a response of length 3 produces two
                        // courses before the placeholder is prepended.
                        for (int i = 1; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);
                            StudentCertiCourseSpinnerPOJO studentCertiCourseSpinnerPOJO = new StudentCertiCourseSpinnerPOJO();
                            studentCertiCourseSpinnerPOJO.setCourseID(object.getString("COURSEID"));
                            studentCertiCourseSpinnerPOJO.setCourseName(object.getString("COURSENAME"));
                            array_course_spinner.add(studentCertiCourseSpinnerPOJO);
                        }
                        StudentCertiCourseSpinnerPOJO studentCertiCourseSpinnerPOJO = new StudentCertiCourseSpinnerPOJO();
                        studentCertiCourseSpinnerPOJO.setCourseName("--Select Course--");
                        // The placeholder at position 0 carries no course id, so a maintainer
                        // reading the selected item must treat position 0 as no selection.
                        array_course_spinner.add(0, studentCertiCourseSpinnerPOJO);
                        studentCertiCourseSpinnerAdapter = new StudentCertiCourseSpinnerAdapter(getActivity(), array_course_spinner);
                        course_spinner.setAdapter(studentCertiCourseSpinnerAdapter);
                    } else {
                        // A non-200 status shows DisplayMessage as a toast and leaves
                        // course_spinner unchanged.
                        String displayMsg = obj.getString("DisplayMessage");
                        Toast.makeText(getActivity(), displayMsg, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Parsing failures are printed and swallowed, with no message shown to the
                    // user.
                    e.printStackTrace();
                }
            }
        }).execute("https://school-portal.example/services/CommonData.asmx/GetCoursesList");
    }
}
