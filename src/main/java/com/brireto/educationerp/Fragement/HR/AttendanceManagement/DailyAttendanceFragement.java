/*
 * Shows a form for choosing a course, a department and a past date, and then opens the daily
 * attendance search. Course and department are picked in separate activities. Their names come
 * back through the shared AppController, which onResume reads. The chosen date is kept in two
 * forms: MM/dd/yyyy for the search and the user's short date pattern for display. Search validates
 * the three fields and then replaces the content of R.id.frame with
 * SearchDailyAttendanceFragement.
 */
package com.brireto.educationerp.Fragement.HR.AttendanceManagement;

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
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.brireto.educationerp.Activity.CreateEmployeeCourseAllActivity;
import com.brireto.educationerp.Activity.CreateEmployeeDepartmentActivity;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;

import java.util.Calendar;
import java.util.Map;

public class DailyAttendanceFragement extends Fragment {

    Button daily_attendance, monthly_attendance;
    /**
     * Display pattern for the picked date, read from preferences in onCreateView.
     */
    String shared_short_date;
    LinearLayout search_employee_attendance, backbtn;
    EditText select_date, department_edittext, course_edittext;
    DatePickerDialog picker;
    TextView error;
    /**
     * The picked date in fixed MM/dd/yyyy form, kept apart from the shown text so the search
     * always gets one format; it stays null until a date is chosen.
     */
    String select_date_str;
    Spinner course_spinner, department_spinner;
    Map<String, String> params;
    SharedPreferences sharedpreferences;
    AppController appController;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragement_daily_attendance, container, false);
        Typeface custom_font_bold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface custom_font_regular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        appController= (AppController) getActivity().getApplicationContext();
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // Falls back to "dd/MM/yyyy" when no short display date has been saved.
        shared_short_date = String.valueOf(sharedpreferences.getString(getString(R.string.short_display_date),"dd/MM/yyyy"));

        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "fonts/fontawesome-webfont.ttf");

        backbtn = (LinearLayout) view.findViewById(R.id.backbtn);
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Swaps back to the attendance menu by replacing R.id.frame; the transaction is
                // not added to the back stack.
                ManageAttendanceFragement manageAttendanceFragement = new ManageAttendanceFragement();
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.frame, manageAttendanceFragement);
                transaction.commit();
            }
        });

        error = (TextView) view.findViewById(R.id.error);
        search_employee_attendance = (LinearLayout) view.findViewById(R.id.search_employee_attendance);
        search_employee_attendance.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                SearchEmployeeData();
            }
        });

        select_date = (EditText)view.findViewById(R.id.select_date);


        course_edittext = (EditText)view.findViewById(R.id.course_edittext);
        // Starts empty, so SearchEmployeeData treats the course as missing until onResume fills in
        // a name.
        course_edittext.setText("");
        course_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag records in AppController which screen opened the course list;
                // FLAG_ACTIVITY_NO_HISTORY drops that activity from the stack once the user leaves
                // it.
                appController.setEmployeeAllCourseFlag("DailyAttendance");
                Intent intent = new Intent(getActivity(), CreateEmployeeCourseAllActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);

            }
        });

        // Clears any course chosen on an earlier visit. onResume runs after onCreateView, so
        // without this a stale name would reappear in the field.
        appController.setSpinner_DailyAttendanceCourseId(null);
        appController.setSpinner_DailyAttendanceCourseName(null);


        department_edittext = (EditText)view.findViewById(R.id.department_edittext);

        department_edittext.setText("");
        department_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                appController.setEmployeeDepartmentFlag("DailyAttendance");
                Intent intent = new Intent(getActivity(), CreateEmployeeDepartmentActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);

            }
        });

        // Same reset for the department, for the same reason as the course reset above.
        appController.setSpinner_DailyAttendanceDepartmentID(null);
        appController.setSpinner_DailyAttendanceDepartmentName(null);

        select_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Calendar cldr = Calendar.getInstance();
                int day = cldr.get(Calendar.DAY_OF_MONTH);
                int month = cldr.get(Calendar.MONTH);
                int year = cldr.get(Calendar.YEAR);
                // date picker dialog
                picker = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                                  int dayOfMonth) {

                                // monthOfYear is zero-based, hence the +1; single digits get a
                                // leading zero, so month index 2 and day 5 give "03/05/" followed
                                // by the year.
                                String monthStr = monthOfYear + 1 + "";
                                String dayStr = dayOfMonth + "";

                                if (monthStr.length() < 2) {
                                    monthStr = "0" + monthStr;
                                }

                                if (dayStr.length() < 2) {
                                    dayStr = "0" + dayStr;
                                }

                                select_date_str = monthStr + "/" + dayStr + "/" + year;
                                // Only the shown text is converted to the user's pattern;
                                // select_date_str keeps MM/dd/yyyy.
                                select_date.setText(appController.ConvertDate(select_date_str, "MM/dd/yyyy", shared_short_date));
                            }
                        }, year, month, day);
                // Caps the picker at the current time, so future dates cannot be chosen; the
                // dialog opens on today.
                picker.getDatePicker().setMaxDate(cldr.getTimeInMillis());
                picker.show();
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Copies names only when AppController holds one, so a null leaves whatever the field
        // already shows.
        if (appController.getSpinner_DailyAttendanceCourseName()!=null) {
            course_edittext.setText(appController.getSpinner_DailyAttendanceCourseName());
        }
        if (appController.getSpinner_DailyAttendanceDepartmentName()!=null) {
            department_edittext.setText(appController.getSpinner_DailyAttendanceDepartmentName());
        }
    }

    private void SearchEmployeeData() {
        // Checks course, then department, then date; only the first empty field's message is
        // shown.
        if (course_edittext.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Select Course");
        } else if (department_edittext.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Select Department");
        } else if (select_date.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Please Select Date");
        } else {
            error.setVisibility(View.GONE);

            // Hands over the MM/dd/yyyy string, not the displayed text, which may use another
            // pattern.
            appController.setSelect_DailyAttendanceDate(select_date_str);
            SearchDailyAttendanceFragement searchDailyAttendanceFragementfragment = new SearchDailyAttendanceFragement();
            FragmentTransaction transaction = getFragmentManager().beginTransaction();

        // Replaces the form in R.id.frame without adding to the back stack.
        transaction.replace(R.id.frame, searchDailyAttendanceFragementfragment);
        transaction.commit();
    }
}
}
