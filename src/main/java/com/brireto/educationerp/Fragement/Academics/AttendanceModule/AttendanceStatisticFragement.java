/*
 * Collects attendance-statistics criteria and, once all are set, opens the statistics list. The
 * course, batch, section, division and subject fields each open a picker activity, and onResume
 * shows whatever those pickers left in AppController. The date pickers and the lecture-type switch
 * write straight to AppController. All selections, both dates and the lecture type are reset each
 * time the view is created, and clicking a field first clears the selections that depend on it.
 */
package com.brireto.educationerp.Fragement.Academics.AttendanceModule;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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

import com.brireto.educationerp.Activity.StudentAttendanceBatchActivity;
import com.brireto.educationerp.Activity.StudentAttendanceCourseActivity;
import com.brireto.educationerp.Activity.StudentAttendanceDivisionActivity;
import com.brireto.educationerp.Activity.StudentAttendanceSectionActivity;
import com.brireto.educationerp.Activity.StudentAttendanceSubjectActivity;
import com.brireto.educationerp.Fragement.Academics.StudentAttendance;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;

import java.util.Calendar;

/**
 * Search criteria of the attendance statistics: course, batch, section, division, subject,
 * lecture type and a date range. The pickers are the attendance ones and write to the same
 * AppController fields, which the statistics list reads.
 */
public class AttendanceStatisticFragement extends Fragment {
    AppController appController;
    SharedPreferences sharedpreferences;
    ImageView back_arrow;
    EditText course_edittext, batch_edittext, section_edittext, division_edittext, subject_edittext,
            from_date, to_date;
    LinearLayout linear_lecture_type, search_statistics;
    Switch lecture_type_switch;
    TextView error;
    DatePickerDialog picker;
    /**
     * Boolean preferences are kept as the text "true" or "false"; login_isType is the login type,
     * compared with "college".
     */
    String ISALLOWVISION, isPractical, login_isType, shared_short_date, DYNAMICLABEL;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_attendance_statistics, container, false);
        appController = (AppController) getActivity().getApplicationContext();
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        ISALLOWVISION = String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision), false));
        isPractical = String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_ispractical), false));
        login_isType = sharedpreferences.getString(getString(R.string.key_login_istype), "");
        // Display date pattern, dd/MM/yyyy when none was saved.
        shared_short_date = String.valueOf(sharedpreferences.getString(getString(R.string.short_display_date), "dd/MM/yyyy"));
        DYNAMICLABEL = String.valueOf(sharedpreferences.getString(getString(R.string.DYNAMICLABEL), ""));

        back_arrow = view.findViewById(R.id.back_arrow);
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The attendance home replaces this screen without a back-stack entry.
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
        from_date = view.findViewById(R.id.from_date);
        to_date = view.findViewById(R.id.to_date);
        linear_lecture_type = view.findViewById(R.id.linear_lecture_type);
        lecture_type_switch = view.findViewById(R.id.lecture_type_switch);
        error = view.findViewById(R.id.error);
        search_statistics = view.findViewById(R.id.search_statistics);
        // The error line stays hidden until a check fails.
        error.setVisibility(View.GONE);
        // The section hint follows the configured label, as does the error message for that field.
        section_edittext.setHint("Select " + DYNAMICLABEL + " *");

        // Criteria start fresh each time the view is created: the course, everything below it and
        // both dates are cleared.
        appController.setStudentAttendanceCourseId(null);
        appController.setStudentAttendanceCourseName(null);
        clearFromBatch();
        appController.setAttendanceStatsticsFromDate(null);
        appController.setAttendanceStatsticsToDate(null);
        // Theory unless the practical switch is turned on.
        appController.setSwitchLectureTypeStatistics("T");

        division_edittext.setVisibility(ISALLOWVISION.equals("true") ? View.VISIBLE : View.GONE);
        // The lecture-type row appears only when practical lectures are enabled and the login type
        // is exactly "college". The switch copies that visibility, and while it is hidden the type
        // stays "T".
        linear_lecture_type.setVisibility(isPractical.equals("true") && login_isType.equals("college") ? View.VISIBLE : View.GONE);
        lecture_type_switch.setVisibility(linear_lecture_type.getVisibility());

        course_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picking a course invalidates batch through subject. They are cleared before the
                // picker opens, so they stay empty even if no course is chosen.
                clearFromBatch();
                startPicker(StudentAttendanceCourseActivity.class);
            }
        });
        batch_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The section is cleared here because clearFromDivision stops at the division.
                appController.setStudentAttendanceSectionId(null);
                appController.setStudentAttendanceSectionName(null);
                clearFromDivision();
                startPicker(StudentAttendanceBatchActivity.class);
            }
        });
        section_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new section keeps course and batch but drops division and subject.
                clearFromDivision();
                startPicker(StudentAttendanceSectionActivity.class);
            }
        });
        division_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No selection is cleared before the division or subject picker opens.
                startPicker(StudentAttendanceDivisionActivity.class);
            }
        });
        subject_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startPicker(StudentAttendanceSubjectActivity.class);
            }
        });

        lecture_type_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked means practical ("P"); unchecked means theory ("T").
                appController.setSwitchLectureTypeStatistics(isChecked ? "P" : "T");
            }
        });

        from_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickDate(from_date, true);
            }
        });
        to_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickDate(to_date, false);
            }
        });

        search_statistics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchAttendanceStatistics();
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        course_edittext.setText(appController.getStudentAttendanceCourseId() != null ? appController.getStudentAttendanceCourseName() : "");
        batch_edittext.setText(appController.getStudentAttendanceBatchId() != null ? appController.getStudentAttendanceBatchNAme() : "");
        section_edittext.setText(appController.getStudentAttendanceSectionId() != null ? appController.getStudentAttendanceSectionName() : "");
        division_edittext.setText(appController.getStudentAttendanceDivisionId() != null ? appController.getStudentAttendanceDivisionNAme() : "");
        subject_edittext.setText(appController.getStudentAttendanceSubjectId() != null ? appController.getStudentAttedanceSubjectName() : "");
    }

    /**
     * The request gets the date as MM/dd/yyyy; the field shows it in the user's date pattern.
     */
    private void pickDate(final EditText field, final boolean isFromDate) {
        // Opens on today's date.
        final Calendar cldr = Calendar.getInstance();
        picker = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // DatePicker months are 0-based: index 11 with day 4 of year Y gives "12/04/Y".
                int monthCount = monthOfYear + 1;
                String month = monthCount < 10 ? "0" + monthCount : "" + monthCount;
                String day = dayOfMonth < 10 ? "0" + dayOfMonth : "" + dayOfMonth;
                String date_str = month + "/" + day + "/" + year;
                if (isFromDate) {
                    // Only the MM/dd/yyyy form goes to AppController. The field gets the converted
                    // form for display, so both hold the same day in different patterns.
                    appController.setAttendanceStatsticsFromDate(date_str);
                } else {
                    appController.setAttendanceStatsticsToDate(date_str);
                }
                field.setText(appController.ConvertDate(date_str, "MM/dd/yyyy", shared_short_date));
            }
        }, cldr.get(Calendar.YEAR), cldr.get(Calendar.MONTH), cldr.get(Calendar.DAY_OF_MONTH));
        picker.show();
    }

    /**
     * Checks the criteria in screen order and shows only the first missing one; when all are set
     * the statistics list opens.
     */
    private void searchAttendanceStatistics() {
        // Validation reads the EditTexts, which onResume fills only when an id is set, so an empty
        // field means no selection.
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
        } else if (from_date.getText().toString().equals("")) {
            showError("From Date is Required");
        } else if (to_date.getText().toString().equals("")) {
            showError("To Date is Required");
        } else {
            // A passing search hides any earlier error.
            error.setVisibility(View.GONE);
            // The list fragment replaces this one without a back-stack entry and is given no
            // arguments.
            SearchAttendanceStatisticsFragement fragement = new SearchAttendanceStatisticsFragement();
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.replace(R.id.frame, fragement);
            transaction.commit();
        }
    }

    private void showError(String message) {
        error.setVisibility(View.VISIBLE);
        error.setText(message);
    }

    /**
     * Following the chain course, batch, section, division, subject, this clears batch and
     * section, then division and subject through clearFromDivision.
     */
    private void clearFromBatch() {
        appController.setStudentAttendanceBatchId(null);
        appController.setStudentAttendanceBatchNAme(null);
        appController.setStudentAttendanceSectionId(null);
        appController.setStudentAttendanceSectionName(null);
        clearFromDivision();
    }

    /**
     * Clears the two levels below the section.
     */
    private void clearFromDivision() {
        appController.setStudentAttendanceDivisionId(null);
        appController.setStudentAttendanceDivisionNAme(null);
        appController.setStudentAttendanceSubjectId(null);
        appController.setStudentAttedanceSubjectName(null);
    }

    /**
     * FLAG_ACTIVITY_NO_HISTORY drops the picker from the back stack once it is left, so control
     * returns here and onResume refreshes the fields.
     */
    private void startPicker(Class<?> pickerClass) {
        Intent intent = new Intent(getActivity(), pickerClass);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        startActivity(intent);
    }
}
