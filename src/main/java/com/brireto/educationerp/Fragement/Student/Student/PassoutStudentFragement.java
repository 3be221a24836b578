/*
 * Builds the passout search form each time its view is created. It clears the admission, course
 * and batch values held in AppController, wires the back arrow, the two picker fields, the year
 * spinner and the search button, and then starts two POST calls whose callbacks store the active
 * academic id and fill the spinner. The picker activities run outside this fragment, so onResume
 * copies the course and batch names back from AppController into the text fields. A search click
 * checks admission year, course and batch in that order, and only when all three are set does it
 * swap the result fragment into R.id.frame.
 */
package com.brireto.educationerp.Fragement.Student.Student;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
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

import com.brireto.educationerp.Activity.StudentSelectBatchActivity;
import com.brireto.educationerp.Activity.StudentSelectCourseActivity;
import com.brireto.educationerp.Fragement.Student.StudentFragement;
import com.brireto.educationerp.POJO.Student.Student.PassoutAdmissionYearPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Student.Student.PassoutAdmissionYearAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Search form for the passout student list: admission year, course and batch. The course and
 * batch pickers read the active academic year and write their choice into AppController, and
 * SearchPassoutStudentFragement reads all three from there.
 */
public class PassoutStudentFragement extends Fragment {
    /**
     * Login data stored under "EducationERP"; the entity and branch ids sent with the academic
     * year request are read from here.
     */
    SharedPreferences sharedpreferences;
    /**
     * The Application object, shared with the picker activities; values set on it outlive this
     * fragment and its view.
     */
    AppController appController;
    /**
     * Request body of the latest POST; each request method assigns a fresh map before it builds
     * its call.
     */
    Map<String, String> params;
    Spinner admission_spinner;
    EditText course_edittext, batch_edittext;
    /**
     * Spinner rows: index 0 is the placeholder and indices 1 to n are the years in reply order. It
     * stays null until a successful admission year reply arrives.
     */
    ArrayList<PassoutAdmissionYearPOJO> array_admission_spinner;
    PassoutAdmissionYearAdapter passoutAdmissionYearAdapter;
    LinearLayout search_passout_student;
    ImageView back_arrow;
    /**
     * Shows the first check that failed on a search, and is hidden again once all checks pass.
     */
    TextView error;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_passout_student, container, false);
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // The cast works only while the application class is AppController; through it the form
        // shares its selections with the pickers.
        appController = (AppController) getActivity().getApplicationContext();

        admission_spinner = (Spinner) view.findViewById(R.id.admission_spinner);
        course_edittext = (EditText) view.findViewById(R.id.course_edittext);
        batch_edittext = (EditText) view.findViewById(R.id.batch_edittext);
        error = (TextView) view.findViewById(R.id.error);

        back_arrow = (ImageView) view.findViewById(R.id.back_arrow);
        // Goes back by replacing the frame with StudentFragement. Nothing here is added to the
        // back stack, so there is no pop.
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StudentFragement studentFragement = new StudentFragement();
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.replace(R.id.frame, studentFragement);
                ft.commit();
            }
        });

        course_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new course invalidates the batch chosen under the previous one.
                appController.setPassout_student_BatchID(null);
                appController.setPassout_student_BatchName(null);
                // Set before startActivity, so the flag is already in place when the picker
                // starts.
                appController.setStudentCourseFlag("PassoutStudent");
                Intent intent = new Intent(getActivity(), StudentSelectCourseActivity.class);
                // With FLAG_ACTIVITY_NO_HISTORY the picker is not kept in history once it is left,
                // so the user comes back here and onResume runs.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });
        // Clearing the course on every view creation means a fresh form starts empty; onResume
        // then writes "" into the field, and search stops at the course check.
        appController.setPassout_student_CourseID(null);
        appController.setPassout_student_CourseName(null);

        batch_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                appController.setStudentBatchFlag("PassoutStudent");
                Intent intent = new Intent(getActivity(), StudentSelectBatchActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });
        // The batch is cleared on view creation as well, so an old choice cannot satisfy the batch
        // check on a new form.
        appController.setPassout_student_BatchID(null);
        appController.setPassout_student_BatchName(null);

        // Until the spinner reports a real row, search stops at the year check.
        appController.setPassout_student_AdmissionID(null);
        // When an adapter is attached, Android reports the initial row 0, which keeps the id null
        // until the user picks a year.
        admission_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Row 0 is the placeholder and holds no year.
                if (i > 0) {
                    // If the reply holds a status element and then years A and B, the rows are
                    // placeholder, A, B, and position 2 stores B.
                    appController.setPassout_student_AdmissionID(array_admission_spinner.get(i).getAdmissionYear());
                } else {
                    appController.setPassout_student_AdmissionID(null);
                }
            }

            // The stored id is left unchanged.
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        search_passout_student = (LinearLayout) view.findViewById(R.id.search_passout_student);
        search_passout_student.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchPassoutStudentData();
            }
        });

        getActiveAcademicYear();
        getAdmissionYearList();
        return view;
    }

    @Override
    public void onResume() {
        // Runs after onCreateView and again each time a picker activity ends. A null name clears
        // its field, and the search checks read these fields, not the ids.
        super.onResume();
        if (appController.getPassout_student_CourseName() != null) {
            course_edittext.setText(appController.getPassout_student_CourseName());
        } else {
            course_edittext.setText("");
        }
        if (appController.getPassout_student_BatchName() != null) {
            batch_edittext.setText(appController.getPassout_student_BatchName());
        } else {
            batch_edittext.setText("");
        }
    }

    /**
     * The course and batch pickers list the courses of the active academic year, element 1 of the
     * reply.
     */
    private void getActiveAcademicYear() {
        // Both ids fall back to 0 when the login keys are absent.
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONArray response = new JSONObject(jsonFromNet).getJSONArray("AcademicYearList");
                    // Element 0 of the reply is a status object; any StatusCode other than "200"
                    // shows its DisplayMessage instead.
                    if (response.getJSONObject(0).getString("StatusCode").equals("200")) {
                        appController.setPassoutStudentAcademic(response.getJSONObject(1).getString("ACADEMICID"));
                    } else {
                        String msg = response.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://school-portal.example/services/CommonData.asmx/GetAcademicYearList");
    }

    private void getAdmissionYearList() {
        // This request sends no parameters.
        params = new HashMap<>();
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String result) throws JSONException {
                try {
                    JSONArray response = new JSONObject(result).getJSONArray("StudentInformation");
                    if (response.getJSONObject(0).getString("StatusCode").equals("200")) {
                        // A new list is built on each success, so a repeated reply does not append
                        // to older rows.
                        array_admission_spinner = new ArrayList<>();
                        // Starts at 1 to skip the status element; a reply holding only the status
                        // gives a spinner with just the placeholder.
                        for (int i = 1; i < response.length(); i++) {
                            PassoutAdmissionYearPOJO yearPOJO = new PassoutAdmissionYearPOJO();
                            yearPOJO.setAdmissionYear(response.getJSONObject(i).getString("Value"));
                            array_admission_spinner.add(yearPOJO);
                        }
                        PassoutAdmissionYearPOJO yearPOJO = new PassoutAdmissionYearPOJO();
                        yearPOJO.setAdmissionYear("Select Admission Year *");
                        // Inserted at 0 after the loop so that spinner positions line up with the
                        // i > 0 check in onItemSelected.
                        array_admission_spinner.add(0, yearPOJO);
                        passoutAdmissionYearAdapter = new PassoutAdmissionYearAdapter(getActivity(), array_admission_spinner);
                        admission_spinner.setAdapter(passoutAdmissionYearAdapter);
                    } else {
                        String msg = response.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // On failure the spinner gets no adapter, so no year can be chosen and search
                    // keeps failing at the year check.
                    e.printStackTrace();
                }
            }
        }).execute("https://school-portal.example/services/ManageStudentListService.asmx/FillAdmissionYear");
    }

    /**
     * Reports only the first missing value. The year is tested through AppController, while course
     * and batch are tested through the text that onResume filled in.
     */
    private void SearchPassoutStudentData() {
        if (appController.getPassout_student_AdmissionID() == null) {
            error.setVisibility(View.VISIBLE);
            error.setText("Select Admission Year");
        } else if (course_edittext.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Select Course");
        } else if (batch_edittext.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Select Batch");
        } else {
            error.setVisibility(View.GONE);
            // Replaced without addToBackStack, so going back from the results does not return to
            // this form through the fragment stack.
            SearchPassoutStudentFragement searchPassoutStudentFragement = new SearchPassoutStudentFragement();
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            ft.replace(R.id.frame, searchPassoutStudentFragement);
            ft.commit();
        }
    }
}
