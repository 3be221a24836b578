/*
 * Collects attendance search criteria and stores each choice as shared state on the application
 * object (AppController), which the list screen reads. onCreateView reads the login settings and
 * clears every stored choice. It then hides the division, lecture-type and class-batch fields
 * according to those settings and wires each field. Tapping a field first clears the choices below
 * it in the hierarchy and then opens a picker activity. onResume copies the stored names back into
 * the fields when a picker returns. The search button checks the shown text in screen order and
 * swaps in the list fragment only when nothing required is blank.
 */
package com.brireto.educationerp.Fragement.Academics.AttendanceModule;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.brireto.educationerp.Activity.LabEdittextActivity;
import com.brireto.educationerp.Activity.StudentAttendanceBatchActivity;
import com.brireto.educationerp.Activity.StudentAttendanceClassTimingActivity;
import com.brireto.educationerp.Activity.StudentAttendanceCourseActivity;
import com.brireto.educationerp.Activity.StudentAttendanceDivisionActivity;
import com.brireto.educationerp.Activity.StudentAttendanceSectionActivity;
import com.brireto.educationerp.Activity.StudentAttendanceSubjectActivity;
import com.brireto.educationerp.Fragement.Academics.StudentAttendance;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;

import java.util.Calendar;

/**
 * Search criteria of the student and lecture attendance screens: course, batch, section, division,
 * subject, lecture date, class timing and, for practical lectures, the class batch. Every choice
 * except the date is made in a picker activity that writes its result to AppController; the list
 * screen reads them all from there.
 */
public class StudentAttendanceFragement extends Fragment {
    AppController appController;
    SharedPreferences sharedpreferences;
    ImageView back_arrow;
    EditText course_edittext, batch_edittext, section_edittext, division_edittext, subject_edittext,
            lecture_date, classtiming_edittext, lab_edittext;
    LinearLayout linear_lecture_type, search_attendance;
    Switch lecture_type_switch;
    TextView title, error;
    DatePickerDialog picker;
    /**
     * Read once per onCreateView; the two flags hold the strings "true" or "false" made from
     * stored booleans, so they are compared as text below.
     */
    String ISALLOWVISION, isPractical, login_isType, shared_short_date, DYNAMICLABEL;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_student_attendance, container, false);
        appController = (AppController) getActivity().getApplicationContext();
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        Typeface semibold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");

        ISALLOWVISION = String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision), false));
        isPractical = String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_ispractical), false));
        login_isType = sharedpreferences.getString(getString(R.string.key_login_istype), "");
        // Falls back to dd/MM/yyyy when no display pattern was saved.
        shared_short_date = String.valueOf(sharedpreferences.getString(getString(R.string.short_display_date), "dd/MM/yyyy"));
        DYNAMICLABEL = String.valueOf(sharedpreferences.getString(getString(R.string.DYNAMICLABEL), ""));

        title = view.findViewById(R.id.title);
        title.setTypeface(semibold);
        // The module screen sets the flag to "Student" or "Lecture" before opening this screen.
        if ("Lecture".equals(appController.getFlagLectureAttendance())) {
            title.setText("Lecture Attendance");
        } else {
            title.setText("Student Attendance");
        }

        back_arrow = view.findViewById(R.id.back_arrow);
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The replace is not added to the back stack, so the system Back button does not
                // return here.
                StudentAttendance studentAttendance = new StudentAttendance();
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.frame, studentAttendance);
                transaction.commit();
            }
        });

        course_edittext = view.findViewById(R.id.course_edittext);
        batch_edittext = view.findViewById(R.id.batch_edittext);
        section_edittext = view.findViewById(R.id.section_edittext);
        division_edittext = view.findViewById(R.id.division_edittext);
        subject_edittext = view.findViewById(R.id.subject_edittext);
        lecture_date = view.findViewById(R.id.lecture_date);
        classtiming_edittext = view.findViewById(R.id.classtiming_edittext);
        lab_edittext = view.findViewById(R.id.lab_edittext);
        linear_lecture_type = view.findViewById(R.id.linear_lecture_type);
        lecture_type_switch = view.findViewById(R.id.lecture_type_switch);
        error = view.findViewById(R.id.error);
        search_attendance = view.findViewById(R.id.search_attendance);
        error.setVisibility(View.GONE);
        // DYNAMICLABEL defaults to an empty value, in which case the hint and the section error
        // message read without a noun.
        section_edittext.setHint("Select " + DYNAMICLABEL + " *");

        // Every selection starts empty on a new visit.
        appController.setStudentAttendanceCourseId(null);
        appController.setStudentAttendanceCourseName(null);
        // Clears batch, section, division, subject, class timing and class batch, so only the
        // course and lecture date calls remain in the block above.
        clearFromBatch();
        appController.setSelected_lectureDate(null);
        appController.setPracticalClassBatchSpinnerID(null);
        appController.setPracticalClassBatchSpinnerName(null);
        // Theory is the default lecture type; the list screen compares this value with "T" and
        // "P".
        appController.setLectureTypeSwitchValue("T");

        // Division is optional when hidden: searchStudentAttendance checks it only while it is
        // visible.
        division_edittext.setVisibility(ISALLOWVISION.equals("true") ? View.VISIBLE : View.GONE);
        // Practical lectures, and with them the class batch, exist only for colleges with
        // practicals enabled.
        linear_lecture_type.setVisibility(isPractical.equals("true") && login_isType.equals("college") ? View.VISIBLE : View.GONE);
        // The switch mirrors its container, so it is never shown without the lecture-type row.
        lecture_type_switch.setVisibility(linear_lecture_type.getVisibility());
        lab_edittext.setVisibility(View.GONE);

        // Each picker listener clears only the choices that depend on the one being picked.
        // Clearing happens before the picker opens, so backing out of the picker keeps the current
        // value but leaves the dependent fields blank.
        course_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearFromBatch();
                startPicker(StudentAttendanceCourseActivity.class);
            }
        });
        // The batch itself is kept so an unchanged batch survives a cancelled picker. The section
        // and everything from division down are cleared, which matches clearFromBatch minus the
        // batch pair.
        batch_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appController.setStudentAttendanceSectionId(null);
                appController.setStudentAttendanceSectionName(null);
                clearFromDivision();
                startPicker(StudentAttendanceBatchActivity.class);
            }
        });
        section_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearFromDivision();
                startPicker(StudentAttendanceSectionActivity.class);
            }
        });
        // Class timings depend on the division, so only the timing is cleared here; subject and
        // class batch stay.
        division_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appController.setStudentAttendanceClassTimingId(null);
                appController.setStudentAttendanceClassTimingName(null);
                startPicker(StudentAttendanceDivisionActivity.class);
            }
        });
        // Class timing and practical class batch depend on the subject, so both are cleared.
        subject_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appController.setStudentAttendanceClassTimingId(null);
                appController.setStudentAttendanceClassTimingName(null);
                appController.setPracticalClassBatchSpinnerID(null);
                appController.setPracticalClassBatchSpinnerName(null);
                startPicker(StudentAttendanceSubjectActivity.class);
            }
        });
        // Class timing and class batch are leaves of the hierarchy; picking them clears nothing.
        classtiming_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startPicker(StudentAttendanceClassTimingActivity.class);
            }
        });
        lab_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startPicker(LabEdittextActivity.class);
            }
        });

        lecture_type_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the visibility of the class-batch field follows the switch. Its stored
                // selection is kept when switching back to theory, and the hidden field is skipped
                // by validation.
                if (isChecked) {
                    appController.setLectureTypeSwitchValue("P");
                    lab_edittext.setVisibility(View.VISIBLE);
                } else {
                    appController.setLectureTypeSwitchValue("T");
                    lab_edittext.setVisibility(View.GONE);
                }
            }
        });

        lecture_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar cldr = Calendar.getInstance();
                // The dialog opens on today's date; a new dialog is built on every tap.
                picker = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // DatePicker months are zero-based. For example, monthOfYear 2 and
                        // dayOfMonth 5 become "03" and "05", giving "03/05/" followed by the year.
                        int monthCount = monthOfYear + 1;
                        String month = monthCount < 10 ? "0" + monthCount : "" + monthCount;
                        String day = dayOfMonth < 10 ? "0" + dayOfMonth : "" + dayOfMonth;
                        // The request gets MM/dd/yyyy; the field shows the user's date pattern.
                        String lecture_date_str = month + "/" + day + "/" + year;
                        appController.setSelected_lectureDate(lecture_date_str);
                        // Class timings are listed per lecture date, so a new date clears them.
                        appController.setStudentAttendanceClassTimingId(null);
                        appController.setStudentAttendanceClassTimingName(null);
                        classtiming_edittext.setText("");
                        // Only this field keeps the date text; onResume does not rewrite it, so it
                        // survives picker round trips while this view lives.
                        lecture_date.setText(appController.ConvertDate(lecture_date_str, "MM/dd/yyyy", shared_short_date));
                    }
                }, cldr.get(Calendar.YEAR), cldr.get(Calendar.MONTH), cldr.get(Calendar.DAY_OF_MONTH));
                picker.show();
            }
        });

        search_attendance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchStudentAttendance();
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each field shows the stored name only while its id is set. A choice cleared by a
        // listener therefore shows as blank on return, and validation treats it as missing.
        course_edittext.setText(appController.getStudentAttendanceCourseId() != null ? appController.getStudentAttendanceCourseName() : "");
        batch_edittext.setText(appController.getStudentAttendanceBatchId() != null ? appController.getStudentAttendanceBatchNAme() : "");
        section_edittext.setText(appController.getStudentAttendanceSectionId() != null ? appController.getStudentAttendanceSectionName() : "");
        division_edittext.setText(appController.getStudentAttendanceDivisionId() != null ? appController.getStudentAttendanceDivisionNAme() : "");
        subject_edittext.setText(appController.getStudentAttendanceSubjectId() != null ? appController.getStudentAttedanceSubjectName() : "");
        classtiming_edittext.setText(appController.getStudentAttendanceClassTimingId() != null ? appController.getStudentAttendanceClassTimingName() : "");
        lab_edittext.setText(appController.getPracticalClassBatchSpinnerID() != null ? appController.getPracticalClassBatchSpinnerName() : "");
    }

    /**
     * Checks the criteria in screen order and shows only the first missing one; when all are set
     * the attendance list opens.
     */
    private void searchStudentAttendance() {
        // Validation works on the displayed text, not on the stored ids; the two agree because
        // onResume derives the text from the ids.
        if (course_edittext.getText().toString().equals("")) {
            showError("Course is Required");
        } else if (batch_edittext.getText().toString().equals("")) {
            showError("Batch is Required");
        } else if (section_edittext.getText().toString().equals("")) {
            showError(DYNAMICLABEL + " is Required");
        } else if (division_edittext.getVisibility() == View.VISIBLE && division_edittext.getText().toString().equals("")) {
            showError("Division is Required");
        } else if (subject_edittext.getText().toString().equals("")) {
            showError("Subject is Required");
        } else if (lecture_date.getText().toString().equals("")) {
            showError("Lecture Date is Required");
        } else if (classtiming_edittext.getText().toString().equals("")) {
            showError("Class Timing is Required");
        } else if (lab_edittext.getVisibility() == View.VISIBLE && lab_edittext.getText().toString().equals("")) {
            showError("Class Batch is Required");
        } else {
            // Hides any message left by an earlier failed attempt before leaving the screen.
            error.setVisibility(View.GONE);
            SearchStudentAttendanceFragement fragement = new SearchStudentAttendanceFragement();
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.replace(R.id.frame, fragement);
            transaction.commit();
        }
    }

    private void showError(String message) {
        // The message stays visible until a later attempt passes every check.
        error.setVisibility(View.VISIBLE);
        error.setText(message);
    }

    /**
     * A changed course makes the batch and every choice below it stale.
     */
    private void clearFromBatch() {
        // Course-level cascade; clearFromDivision handles the levels from division down.
        appController.setStudentAttendanceBatchId(null);
        appController.setStudentAttendanceBatchNAme(null);
        appController.setStudentAttendanceSectionId(null);
        appController.setStudentAttendanceSectionName(null);
        clearFromDivision();
    }

    /**
     * Clears division, subject, class timing and practical class batch, everything below the
     * section.
     */
    private void clearFromDivision() {
        appController.setStudentAttendanceDivisionId(null);
        appController.setStudentAttendanceDivisionNAme(null);
        appController.setStudentAttendanceSubjectId(null);
        appController.setStudentAttedanceSubjectName(null);
        appController.setStudentAttendanceClassTimingId(null);
        appController.setStudentAttendanceClassTimingName(null);
        appController.setPracticalClassBatchSpinnerID(null);
        appController.setPracticalClassBatchSpinnerName(null);
    }

    private void startPicker(Class<?> pickerClass) {
        Intent intent = new Intent(getActivity(), pickerClass);
        // With FLAG_ACTIVITY_NO_HISTORY the picker is finished as soon as the user leaves it, so
        // returning lands back here and triggers onResume to show its result.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        startActivity(intent);
    }
}
