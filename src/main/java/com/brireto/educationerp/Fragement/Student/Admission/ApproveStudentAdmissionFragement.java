/*
 * Shows one admission applicant and submits its approval with an admission year and a section
 * picked from two spinners. On creation the view wires the back button, both spinners and the
 * approve button, then starts two requests that do not depend on each other: the applicant detail
 * and the admission-year list. The detail reply fills the labels and stores the academic year,
 * course and batch ids in the shared AppController, and only then asks for the section list,
 * because that request needs those ids. Both spinner listeners write position, id and name into
 * AppController, and the approve call reads every value back from there rather than from local
 * fields. A successful approval returns to the applicant list.
 */
package com.brireto.educationerp.Fragement.Student.Admission;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.POJO.Document.Certificate.StudentCertiSectionSpinnerPOJO;
import com.brireto.educationerp.POJO.Student.Admission.AdmissionYearPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Document.Certificate.StudentCertiSectionSpinnerAdapter;
import com.brireto.educationerp.adapter.Student.Admission.AdmissionYearAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Approves the applicant chosen in the applicant list (its admission id is held in AppController):
 * shows the applicant, and takes an admission year and a section of the applicant's batch.
 */
public class ApproveStudentAdmissionFragement extends Fragment {

    /**
     * Private preferences file holding the login values (entity, branch, user, role and employee
     * ids) and the dynamic section label.
     */
    SharedPreferences sharedpreferences;
    /**
     * Application object used as a store shared between screens; this fragment reads the chosen
     * admission id from it and writes the approval choices into it.
     */
    AppController appController;
    /**
     * Each request method assigns a new map here before filling it, so keys from one request are
     * not carried into the next.
     */
    Map<String, String> params;
    /**
     * Word used in the section placeholder and in its error text; empty when the preference is
     * missing.
     */
    String DYNAMICLABEL;
    TextView student_name, course_name, batch_name, error;
    Spinner admission_year_spinner, section_spinner;
    /**
     * Backs the year spinner; index 0 is a placeholder with only a name set, so spinner position p
     * shows response element p.
     */
    ArrayList<AdmissionYearPOJO> array_admission_year;
    /**
     * Backs the section spinner with the same placeholder-at-0 layout.
     */
    ArrayList<StudentCertiSectionSpinnerPOJO> array_Section_Spinner;
    LinearLayout approve_btn_admission, backBtn;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_approve_student_admission, container, false);
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController) getActivity().getApplicationContext();
        DYNAMICLABEL = String.valueOf(sharedpreferences.getString(getString(R.string.DYNAMICLABEL), ""));

        student_name = (TextView) view.findViewById(R.id.student_name);
        course_name = (TextView) view.findViewById(R.id.course_name);
        batch_name = (TextView) view.findViewById(R.id.batch_name);
        error = (TextView) view.findViewById(R.id.error);
        admission_year_spinner = (Spinner) view.findViewById(R.id.admission_year_spinner);
        section_spinner = (Spinner) view.findViewById(R.id.section_spinner);

        backBtn = (LinearLayout) view.findViewById(R.id.backBtn);
        // Goes back by replacing the frame content with the applicant list; the transaction is not
        // added to the back stack.
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdmissionApplicantsFragement fragement = new AdmissionApplicantsFragement();
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, fragement);
                fragmentTransaction.commit();
            }
        });

        // AppController lives as long as the app, so a position left from an earlier approval
        // would pass the check in ApproveAdmissionApiCall; resetting to 0 makes "nothing chosen"
        // the starting state.
        appController.setAdemissionYear_approveAdmission_Pos(0);
        admission_year_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the placeholder and counts as no year chosen.
                appController.setAdemissionYear_approveAdmission_Pos(position);
                // Each year is stored with the same Value string as its name, so this id is the
                // displayed year text.
                appController.setAdmissionYear_approveAdmission_ID(array_admission_year.get(position).getAdmissionYearValue());
                appController.setAdmissionYear_approveAdmission_Name(array_admission_year.get(position).getAdmissionYearName());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Same reset as for the year, so the section check starts as unchosen.
        appController.setSection_approveAdmissionPos(0);
        section_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                appController.setSection_approveAdmissionPos(position);
                // Choosing the placeholder stores its unset id, which is harmless because position
                // 0 blocks the approval.
                appController.setSection_approveAdmissionID(array_Section_Spinner.get(position).getSectionId());
                appController.setSection_approveAdmissionNAme(array_Section_Spinner.get(position).getSectionName());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Approve runs only the checks and the request; all the data it sends was stored earlier
        // by the detail reply and the spinners.
        approve_btn_admission = (LinearLayout) view.findViewById(R.id.approve_btn_admission);
        approve_btn_admission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApproveAdmissionApiCall();
            }
        });

        // Only the year list is requested here; the section list follows from the detail reply.
        getAdmissionDetail();
        getAdmissionYearList();
        return view;
    }

    /**
     * Loads the applicant; the section list is requested once its academic year and batch are
     * known.
     */
    private void getAdmissionDetail() {
        // Entity and branch default to 0 when missing from login; the admission id is the one
        // chosen on the applicant list.
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("admissionId", appController.getSelected_AdmissionId_forApprove());
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    // Reply layout: element 0 holds StatusCode and DisplayMessage, element 1 holds
                    // the applicant row.
                    JSONArray response = new JSONObject(jsonFromNet).getJSONArray("AdmissionInformation");
                    if (response.getJSONObject(0).getString("StatusCode").equals("200")) {
                        JSONObject row = response.getJSONObject(1);
                        student_name.setText(row.getString("FIRSTNAME") + " " + row.getString("LASTNAME"));
                        course_name.setText(row.getString("COURSENAME"));
                        batch_name.setText(row.getString("BATCHNAME"));
                        // These three ids are read later by getSectionList and by the approve
                        // request.
                        appController.setAcademicYear_approveAdmissionID(row.getString("ACADEMICID"));
                        appController.setCourse_approveAdmissionID(row.getString("COURSEID"));
                        appController.setBatch_approveAdmissionID(row.getString("BATCHID"));
                        // Runs only after a 200 reply. If the detail fails, the section spinner
                        // stays empty, its position stays 0, and approval stops at the section
                        // check.
                        getSectionList();
                    } else {
                        // A non-200 reply shows the server's message and leaves the labels empty.
                        String msg = response.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // A missing key or bad JSON is printed and ignored, leaving the screen partly
                    // filled.
                    e.printStackTrace();
                }
            }
        }).execute("https://school-erp.example/services/ManageAdmissionService.asmx/GetStudentAdmissionDetailById");
    }

    private void getAdmissionYearList() {
        // The admission-year request sends no parameters.
        params = new HashMap<>();
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String result) throws JSONException {
                try {
                    // The year list comes back under StudentInformation, not AdmissionInformation;
                    // element 0 is the status.
                    JSONArray response = new JSONObject(result).getJSONArray("StudentInformation");
                    if (response.getJSONObject(0).getString("StatusCode").equals("200")) {
                        array_admission_year = new ArrayList<>();
                        AdmissionYearPOJO placeholder = new AdmissionYearPOJO();
                        placeholder.setAdmissionYearName("Select Admission Year *");
                        array_admission_year.add(placeholder);
                        // Starts at 1 to skip the status element. A reply of three elements gives
                        // a list of three: the placeholder and two years at positions 1 and 2.
                        for (int i = 1; i < response.length(); i++) {
                            AdmissionYearPOJO yearPOJO = new AdmissionYearPOJO();
                            yearPOJO.setAdmissionYearName(response.getJSONObject(i).getString("Value"));
                            yearPOJO.setAdmissionYearValue(response.getJSONObject(i).getString("Value"));
                            array_admission_year.add(yearPOJO);
                        }
                        // Setting a new adapter replaces any earlier list.
                        admission_year_spinner.setAdapter(new AdmissionYearAdapter(getActivity(), array_admission_year));
                    } else {
                        String msg = response.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://school-erp.example/services/ManageStudentListService.asmx/FillAdmissionYear");
    }

    private void getSectionList() {
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("academicId", appController.getAcademicYear_approveAdmissionID());
        params.put("batchId", appController.getBatch_approveAdmissionID());
        // Role id, the user's parity type from AppController, and the employee id (empty when
        // missing) are sent so the service can decide which sections this user may see.
        params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
        params.put("parityType", appController.getLoginUserParity());
        params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
        // An empty search key asks for all sections of the batch.
        params.put("searchKey", "");
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String result) throws JSONException {
                try {
                    JSONArray response = new JSONObject(result).getJSONArray("GetSectionList");
                    if (response.getJSONObject(0).getString("StatusCode").equals("200")) {
                        array_Section_Spinner = new ArrayList<>();
                        StudentCertiSectionSpinnerPOJO placeholder = new StudentCertiSectionSpinnerPOJO();
                        // The placeholder text uses the dynamic label, so a label of "Section"
                        // shows "Select Section *".
                        placeholder.setSectionName("Select " + DYNAMICLABEL + " *");
                        array_Section_Spinner.add(placeholder);
                        // Starts at 1 to skip the status element, so section positions line up
                        // with reply indexes.
                        for (int i = 1; i < response.length(); i++) {
                            StudentCertiSectionSpinnerPOJO sectionPOJO = new StudentCertiSectionSpinnerPOJO();
                            sectionPOJO.setSectionId(response.getJSONObject(i).getString("SECTIONID"));
                            sectionPOJO.setSectionName(response.getJSONObject(i).getString("SECTIONNAME"));
                            array_Section_Spinner.add(sectionPOJO);
                        }
                        section_spinner.setAdapter(new StudentCertiSectionSpinnerAdapter(getActivity(), array_Section_Spinner));
                    } else {
                        String msg = response.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://school-erp.example/services/CommonData.asmx/GetSectionList");
    }

    private void ApproveAdmissionApiCall() {
        // The year is checked before the section, so only one message shows at a time.
        if (appController.getAdemissionYear_approveAdmission_Pos() == 0) {
            error.setVisibility(View.VISIBLE);
            error.setText("Select Admission Year");
        } else if (appController.getSection_approveAdmissionPos() == 0) {
            error.setVisibility(View.VISIBLE);
            error.setText("Select " + DYNAMICLABEL);
        } else {
            // Both choices are made: clear any earlier message before sending.
            error.setVisibility(View.GONE);
            params = new HashMap<String, String>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            // The logged-in user's id is sent with the approval; it is 0 when missing.
            params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
            params.put("admissionId", appController.getSelected_AdmissionId_forApprove());
            // This is the Value string of the chosen year.
            params.put("admissionyear", appController.getAdmissionYear_approveAdmission_ID());
            params.put("academicId", appController.getAcademicYear_approveAdmissionID());
            params.put("courseId", appController.getCourse_approveAdmissionID());
            params.put("batchId", appController.getBatch_approveAdmissionID());
            params.put("sectionId", appController.getSection_approveAdmissionID());

            new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                    try {
                        // The approval reply has the same AdmissionInformation layout; its message
                        // is shown whatever the status.
                        JSONArray response = new JSONObject(jsonFromNet).getJSONArray("AdmissionInformation");
                        String msg = response.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                        // Only a 200 status leaves the screen; on failure the user stays to retry.
                        if (response.getJSONObject(0).getString("StatusCode").equals("200")) {
                            AdmissionApplicantsFragement fragement = new AdmissionApplicantsFragement();
                            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                            fragmentTransaction.replace(R.id.frame, fragement);
                            fragmentTransaction.commit();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).execute("https://school-erp.example/services/ManageAdmissionService.asmx/ApproveStudentAdmission");
        }
    }
}
