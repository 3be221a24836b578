/*
 * Collects a course, a department and a date for the monthly attendance search. It works like
 * ManageAttendanceFragement but keeps its picks under separate monthly-attendance entries on the
 * shared AppController. Course and department are picked in separate activities and shown again in
 * onResume. The date comes from a DatePickerDialog and is held both as MM/dd/yyyy in
 * select_date_str and in the user's short pattern in the field. SearchEmployeeData checks the
 * three fields and, when all are filled, stores the date and swaps in
 * SearchMonthlyAttendanceFragement.
 */
package com.brireto.educationerp.Fragement.HR.AttendanceManagement;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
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

public class MonthlyAttendanceFragement extends Fragment {

    EditText select_date,department_edittext,course_edittext;
    LinearLayout search_employee_attendance,backbtn;
    SharedPreferences sharedpreferences;
    DatePickerDialog picker;
    /**
     * MM/dd/yyyy form of the picked date. It stays null until the dialog's listener sets it, and
     * the search passes it to AppController unchanged.
     */
    String select_date_str;
    Map<String, String> params;
    Spinner course_spinner,department_spinner;
    AppController appController;
    TextView error;
    Button daily_attendance,monthly_attendance;
    /**
     * Short display pattern from preferences, or dd/MM/yyyy when none is stored.
     */
    String shared_short_date;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.fragement_monthly_attendance,container,false);
        Typeface semiBoldTypeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface regularTypeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        appController = (AppController)getActivity().getApplicationContext();
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        shared_short_date = String.valueOf(sharedpreferences.getString(getString(R.string.short_display_date),"dd/MM/yyyy"));

        Typeface fontAwesomeFont = Typeface.createFromAsset(getActivity().getAssets(),  "fonts/fontawesome-webfont.ttf");

        // Back goes to ManageAttendanceFragement by replacing the frame content, with no
        // back-stack entry to undo.
        backbtn = (LinearLayout) rootview.findViewById(R.id.backbtn);
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Fragment fragment = new ManageAttendanceFragement();
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame, fragment);
                fragmentTransaction.commit();
            }
        });
        error = (TextView) rootview.findViewById(R. id.error);
        search_employee_attendance = (LinearLayout) rootview.findViewById(R.id.search_employee_attendance);
        search_employee_attendance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

               SearchEmployeeData();
            }
        });
        select_date = (EditText)rootview.findViewById(R.id.select_date);
        course_edittext = (EditText)rootview.findViewById(R.id.course_edittext);
        course_edittext.setText("");
        course_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Unlike the manage screen, picking a course here leaves the stored department
                // untouched. Only the flag value MonthlyAttendance is set before the launch.
                appController.setEmployeeAllCourseFlag("MonthlyAttendance");
                Intent intent = new Intent(getActivity(), CreateEmployeeCourseAllActivity.class);
                // NO_HISTORY keeps the picker activity out of the back stack after the user leaves
                // it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });
        // Monthly course and department values are cleared on each view creation, so a fresh view
        // starts with empty fields.
        appController.setMonthly_attendance_CourseID(null);
        appController.setMonthly_attendance_CourseName(null);
        department_edittext = (EditText)rootview.findViewById(R.id.department_edittext);
        department_edittext.setText("");
        department_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                appController.setEmployeeDepartmentFlag("MonthlyAttendance");
                Intent intent = new Intent(getActivity(), CreateEmployeeDepartmentActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });
        appController.setMonthly_attendance_departmentID(null);
        appController.setMonthly_attendance_departmentName(null);
        select_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Today's date preselects the dialog, and the current time caps the range, so no
                // later date can be picked.
                final Calendar cldr = Calendar.getInstance();
                int day = cldr.get(Calendar.DAY_OF_MONTH);
                int month = cldr.get(Calendar.MONTH);
                int year = cldr.get(Calendar.YEAR);
                // date picker dialog
                picker = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                // The zero-based month gets one added, then both parts are
                                // zero-padded to two digits. For example, month index 10 and day 7
                                // give 11/07/ followed by the year.
                                monthOfYear = monthOfYear+ 1;
                                String selected_month_str = ""+monthOfYear;
                                String selected_date_str = ""+dayOfMonth;
                                if (monthOfYear < 10) {
                                    selected_month_str = "0" + monthOfYear;
                                }
                                if (dayOfMonth < 10) {
                                    selected_date_str = "0" + dayOfMonth;
                                }
                                select_date_str = selected_month_str+"/"+selected_date_str+"/"+year;
                                // The field shows the date in the user's pattern, while
                                // select_date_str keeps the MM/dd/yyyy form.
                                String select_date_string = appController.ConvertDate(select_date_str,"MM/dd/yyyy",shared_short_date);
                                select_date.setText(select_date_string);
                            }
                        }, year, month, day);
                picker.getDatePicker().setMaxDate(cldr.getTimeInMillis());
                picker.show();

            }
        });

        return rootview;
    }
    @Override
    public void onResume() {
        super.onResume();
        // Only non-null names overwrite the fields, so a field keeps its current text when
        // AppController holds nothing for it.
        if(appController.getMonthly_attendance_CourseName()!=null){
            course_edittext.setText(appController.getMonthly_attendance_CourseName());
        }
        if(appController.getMonthly_attendance_departmentName()!=null){
            department_edittext.setText(appController.getMonthly_attendance_departmentName());
        }

    }
    /**
     * Course, department and date are checked in that order against the visible text. The first
     * empty one sets the error message and ends the check.
     */
    private void SearchEmployeeData() {
        if(course_edittext.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Select Course");
        }else if(department_edittext.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Select Department");
        }else if(select_date.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Please Select Date");
        }else{
            error.setVisibility(View.GONE);
            // The search receives select_date_str exactly as the picker last set it.
            appController.setSelected_Monthdate(select_date_str);
            // Replaces the frame content with no back-stack entry, so system back does not come
            // back here.
            Fragment fragment = new SearchMonthlyAttendanceFragement();
            FragmentManager fragmentManager = getFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.frame, fragment);
            fragmentTransaction.commit();

        }

    }
}
