/*
 * Builds a new-assignment request from a form whose course, batch, section, division and subject
 * are chosen in separate picker activities. Each field's click handler first clears the
 * AppController selections that depend on it, then opens its picker. onResume copies the chosen
 * names back into the fields each time a picker returns. Dates are kept twice: as MM/dd/yyyy for
 * the request and in the user's pattern for display. The current academic year is fetched when the
 * view is built, and CreateAssignmentApiCall validates the fields, posts them and goes back to the
 * assignment list on success.
 */
package com.brireto.educationerp.Fragement.Academics.Academics;

import android.app.DatePickerDialog;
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
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Activity.CreateAssignmentSubjectActivity;
import com.brireto.educationerp.Activity.StudentResultBatchActivity;
import com.brireto.educationerp.Activity.StudentResultCourseActivity;
import com.brireto.educationerp.Activity.StudentResultDivActivity;
import com.brireto.educationerp.Activity.StudentResultSectionActivity;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Form for a new assignment of the current academic year: course, batch, section, division and
 * subject are picked in selection screens that write to AppController under the
 * "CreateAssignment" flags; the dates come from date pickers.
 */
public class CreateAssignmentFragement extends Fragment {
    SharedPreferences sharedpreferences;
    AppController appController;
    /**
     * DYNAMICLABEL is the wording used for the section level in hints and messages. ISALLOWVISION
     * holds "true" or "false" as text and decides whether the division field appears in the form
     * and in the request.
     */
    String DYNAMICLABEL, ISALLOWVISION;
    String current_academicid, current_academicname, shared_short_date;
    /**
     * Request-format dates (MM/dd/yyyy); the date EditTexts hold only the display form.
     */
    String allocate_date_str, due_date_str;
    TextView academic_year_title, error;
    EditText assignment_name, allocate_date, due_date, description;
    EditText course_edittext, batch_edittext, section_edittext, division_edittext, subject_edittext;
    TextInputLayout txt_section_name;
    LinearLayout backBtn, create_btn_assignment;
    DatePickerDialog picker;
    Map<String, String> params;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.fragement_create_assignment, container, false);
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController) getActivity().getApplicationContext();
        // Falls back to dd/MM/yyyy when no display pattern was saved.
        shared_short_date = String.valueOf(sharedpreferences.getString(getResources().getString(R.string.short_display_date), "dd/MM/yyyy"));
        Typeface font_light = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        DYNAMICLABEL = String.valueOf(sharedpreferences.getString(getResources().getString(R.string.DYNAMICLABEL), ""));
        ISALLOWVISION = String.valueOf(sharedpreferences.getBoolean(getResources().getString(R.string.key_login_allowvision), false));

        backBtn = (LinearLayout) rootview.findViewById(R.id.backBtn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list replaces this form without being added to the back stack, so the back
                // key does not return to the form.
                ManageAssignmentFragement manageAssignmentFragement = new ManageAssignmentFragement();
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, manageAssignmentFragement);
                fragmentTransaction.commit();
            }
        });

        academic_year_title = (TextView) rootview.findViewById(R.id.academic_year_title);
        assignment_name = (EditText) rootview.findViewById(R.id.assignment_name);
        allocate_date = (EditText) rootview.findViewById(R.id.allocate_date);
        due_date = (EditText) rootview.findViewById(R.id.due_date);
        description = (EditText) rootview.findViewById(R.id.description);
        error = (TextView) rootview.findViewById(R.id.error);
        course_edittext = (EditText) rootview.findViewById(R.id.course_edittext);
        batch_edittext = (EditText) rootview.findViewById(R.id.batch_edittext);
        section_edittext = (EditText) rootview.findViewById(R.id.section_edittext);
        division_edittext = (EditText) rootview.findViewById(R.id.division_edittext);
        subject_edittext = (EditText) rootview.findViewById(R.id.subject_edittext);
        txt_section_name = (TextInputLayout) rootview.findViewById(R.id.txt_section_name);
        create_btn_assignment = (LinearLayout) rootview.findViewById(R.id.create_btn_assignment);

        academic_year_title.setTypeface(font_light);
        assignment_name.setTypeface(font_light);
        description.setTypeface(font_light);
        error.setVisibility(View.GONE);
        txt_section_name.setHint("Select " + DYNAMICLABEL + " *");
        // Hiding the division field also takes it out of validation, which tests the field's
        // visibility.
        division_edittext.setVisibility(ISALLOWVISION.equals("true") ? View.VISIBLE : View.GONE);

        // A new assignment starts with no course and nothing below it.
        appController.setCreateAssignmentCourseID(null);
        appController.setCreateAssignmenrCourseNAme(null);
        // clearFromBatch empties batch, section, division and subject, so selections left in
        // AppController by an earlier form do not show up in onResume.
        clearFromBatch();

        course_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appController.setExamCourseFlag("CreateAssignment");
                // Everything below the course is cleared before the picker opens. If the picker is
                // left without a choice, onResume still shows those fields empty.
                clearFromBatch();
                startPicker(StudentResultCourseActivity.class);
            }
        });
        batch_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appController.setExamBatchFlag("CreateAssignment");
                // clearFromDivision does not touch the section, so the batch handler clears it
                // here; the course is kept.
                appController.setCreateAssignmentSectionID(null);
                appController.setCreateAssignmentSectionNAme(null);
                clearFromDivision();
                startPicker(StudentResultBatchActivity.class);
            }
        });
        section_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appController.setExamSectionFlag("CreateAssignment");
                // Changing the section keeps course and batch but drops division and subject.
                clearFromDivision();
                startPicker(StudentResultSectionActivity.class);
            }
        });
        division_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appController.setExamDivFlag("CreateAssignment");
                // Only the subject depends on the division, so only the subject is cleared.
                appController.setCreateAssignmentSubjectID(null);
                appController.setCreateAssignmentSubjectNAME(null);
                startPicker(StudentResultDivActivity.class);
            }
        });
        subject_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing depends on the subject, so no selection is cleared.
                appController.setSubjectFlagCrateEdit("CreateAssignment");
                startPicker(CreateAssignmentSubjectActivity.class);
            }
        });

        allocate_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickDate(true);
            }
        });
        due_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickDate(false);
            }
        });

        create_btn_assignment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CreateAssignmentApiCall();
            }
        });

        // The reply arrives later; until it does, current_academicid is null and the title stays
        // empty.
        getActiveAcademicSpinnerData();
        return rootview;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after each picker closes. A field shows the stored name only when the matching id
        // is set; otherwise it is emptied.
        course_edittext.setText(appController.getCreateAssignmentCourseID() != null ? appController.getCreateAssignmenrCourseNAme() : "");
        batch_edittext.setText(appController.getCreateAssignmentBatchID() != null ? appController.getCreateAssignmentBatchNAme() : "");
        section_edittext.setText(appController.getCreateAssignmentSectionID() != null ? appController.getCreateAssignmentSectionNAme() : "");
        division_edittext.setText(appController.getCreateAssignmentDivisionID() != null ? appController.getCreateAssignmenrDivisionNAme() : "");
        subject_edittext.setText(appController.getCreateAssignmentSubjectID() != null ? appController.getCreateAssignmentSubjectNAME() : "");
    }

    /**
     * The request gets MM/dd/yyyy; the field shows the date in the user's pattern.
     */
    private void pickDate(final boolean isAllocateDate) {
        // The dialog opens on today's date.
        final Calendar cldr = Calendar.getInstance();
        picker = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // DatePicker months run from 0 to 11, hence the +1. Month index 2 and day 5 of
                // year Y become "03/05/Y", zero-padded to fit the MM/dd/yyyy pattern handed to
                // ConvertDate.
                monthOfYear = monthOfYear + 1;
                String mnth = monthOfYear < 10 ? "0" + monthOfYear : "" + monthOfYear;
                String dt = dayOfMonth < 10 ? "0" + dayOfMonth : "" + dayOfMonth;
                String date_str = mnth + "/" + dt + "/" + year;
                // The flag picks which pair gets the value; the request string and its displayed
                // field always change together.
                if (isAllocateDate) {
                    allocate_date_str = date_str;
                    allocate_date.setText(appController.ConvertDate(date_str, "MM/dd/yyyy", shared_short_date));
                } else {
                    due_date_str = date_str;
                    due_date.setText(appController.ConvertDate(date_str, "MM/dd/yyyy", shared_short_date));
                }
            }
        }, cldr.get(Calendar.YEAR), cldr.get(Calendar.MONTH), cldr.get(Calendar.DAY_OF_MONTH));
        picker.show();
    }

    /**
     * Same checks, in the same order and with the same messages, as the edit form; only the first
     * missing field is reported.
     */
    private void CreateAssignmentApiCall() {
        // Fields are compared only with the empty string, so text made of spaces counts as filled
        // in.
        if (assignment_name.getText().toString().equals("")) {
            showError("Assignment Name is Required");
        } else if (course_edittext.getText().toString().equals("")) {
            showError("Course is required");
        } else if (batch_edittext.getText().toString().equals("")) {
            showError("Batch is required");
        } else if (section_edittext.getText().toString().equals("")) {
            showError(DYNAMICLABEL + " is required");
        } else if ((division_edittext.getVisibility() == View.VISIBLE) && (division_edittext.getText().toString().equals(""))) {
            showError("Division is required");
        } else if (subject_edittext.getText().toString().equals("")) {
            showError("Subject is required");
        } else if (allocate_date.getText().toString().equals("")) {
            showError("Allocate Date is required");
        } else if (due_date.getText().toString().equals("")) {
            showError("Due Date is required");
        } else if (description.getText().toString().equals("")) {
            showError("Description is required");
        } else {
            error.setVisibility(View.GONE);
            // A new map is built for each call, so nothing remains from the academic-year request,
            // which also uses params.
            params = new HashMap<String, String>();
            // Ids missing from preferences are sent as 0.
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getResources().getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getResources().getString(R.string.key_login_branchid), 0)));
            // Id 0 with the insert/update endpoint creates a new assignment.
            params.put("assignmentId", "0");
            params.put("assignmentName", assignment_name.getText().toString());
            params.put("assignmentDescription", description.getText().toString());
            // Comes from the academic-year reply; it is null if that call has not completed or did
            // not return status 200.
            params.put("academicId", current_academicid);
            // Ids are read from AppController, not from the EditTexts, which show only the names.
            params.put("courseId", appController.getCreateAssignmentCourseID());
            params.put("batchId", appController.getCreateAssignmentBatchID());
            params.put("sectionId", appController.getCreateAssignmentSectionID());
            params.put("subjectId", appController.getCreateAssignmentSubjectID());
            if (ISALLOWVISION.equals("true")) {
                params.put("divisionId", appController.getCreateAssignmentDivisionID());
            } else {
                // With divisions turned off, the request carries "0" for the division.
                params.put("divisionId", "0");
            }
            params.put("allocateDate", allocate_date_str);
            params.put("dueDate", due_date_str);
            // No file is attached to an assignment created here, so the path is empty.
            params.put("assignmentFilePath", "");
            // The employee id saved at login, or an empty string when absent, is sent as the
            // creator.
            params.put("createdBy", sharedpreferences.getString(getResources().getString(R.string.key_login_employeeid), ""));

            new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                    try {
                        // The reply is an AssignmentInformation array whose first element holds
                        // DisplayMessage and StatusCode.
                        JSONArray ms = new JSONObject(jsonFromNet).getJSONArray("AssignmentInformation");
                        Toast.makeText(getActivity(), ms.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                        // Only StatusCode "200" leaves the form; other codes keep the entries so
                        // they can be corrected and sent again.
                        if (ms.getJSONObject(0).getString("StatusCode").equals("200")) {
                            ManageAssignmentFragement manageAssignmentFragement = new ManageAssignmentFragement();
                            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                            fragmentTransaction.replace(R.id.frame, manageAssignmentFragement);
                            fragmentTransaction.commit();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).execute("https://school-erp.example/services/ManageAssignmentService.asmx/InsertUpdateAssignment");
        }
    }

    /**
     * Loads the current academic year, which the pickers read from AppController.
     */
    private void getActiveAcademicSpinnerData() {
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getResources().getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getResources().getString(R.string.key_login_branchid), 0)));
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    // Element 0 carries the status and element 1 the current year, so a 200 reply
                    // needs at least two elements; fewer throw an exception, which is only logged.
                    JSONArray ms = new JSONObject(jsonFromNet).getJSONArray("AcademicYearList");
                    if (ms.getJSONObject(0).getString("StatusCode").equals("200")) {
                        current_academicid = ms.getJSONObject(1).getString("ACADEMICID");
                        current_academicname = ms.getJSONObject(1).getString("ACADEMICNAME");
                        academic_year_title.setText(current_academicname);
                        appController.setCreateAssignmentCurrentAcademicId(current_academicid);
                    } else {
                        // A non-200 status shows the server's message and leaves the year unset.
                        Toast.makeText(getActivity(), ms.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://school-erp.example/services/CommonData.asmx/GetAcademicYearList");
    }

    /**
     * Only the first failing check calls this, so one message shows at a time.
     */
    private void showError(String message) {
        error.setVisibility(View.VISIBLE);
        error.setText(message);
    }

    /**
     * Selections form a chain: course, batch, section, division, subject. This clears batch and
     * section, then the rest through clearFromDivision.
     */
    private void clearFromBatch() {
        appController.setCreateAssignmentBatchID(null);
        appController.setCreateAssignmentBatchNAme(null);
        appController.setCreateAssignmentSectionID(null);
        appController.setCreateAssignmentSectionNAme(null);
        clearFromDivision();
    }

    /**
     * Clears division and subject, the two levels below the section.
     */
    private void clearFromDivision() {
        appController.setCreateAssignmentDivisionID(null);
        appController.setCreateAssignmenrDivisionNAme(null);
        appController.setCreateAssignmentSubjectID(null);
        appController.setCreateAssignmentSubjectNAME(null);
    }

    private void startPicker(Class<?> pickerClass) {
        Intent intent = new Intent(getActivity(), pickerClass);
        // With FLAG_ACTIVITY_NO_HISTORY, the picker is dropped from the back stack once it is
        // left, so returning lands on this form and triggers onResume.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        startActivity(intent);
    }
}
