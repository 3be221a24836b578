/*
 * Builds the screen where a course, a department and a date are picked before searching
 * attendance, and routes to the daily, monthly and search screens. Course and department are
 * chosen in separate activities, and their names come back through the shared AppController, which
 * onResume reads each time the fragment returns to the foreground. The date comes from a
 * DatePickerDialog and is kept in two forms: as MM/dd/yyyy in select_date_str for the search, and
 * in the user's short display pattern in the text field. SearchEmployeeData checks the three
 * fields in order and, on success, stores the date on AppController before swapping in the search
 * fragment.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.brireto.educationerp.Activity.CreateEmployeeCourseAllActivity;
import com.brireto.educationerp.Activity.CreateEmployeeDepartmentActivity;
import com.brireto.educationerp.Fragement.HR.AttendanceManageFragement;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;

import java.util.Calendar;
import java.util.Map;

public class ManageAttendanceFragement extends Fragment {

    /**
     * Tapping the course or department field opens a picker activity. Their text is set from
     * AppController in onResume.
     */
    EditText select_date,course_edittext,department_edittext;
    LinearLayout search_employee_attendance;
    SharedPreferences sharedpreferences;
    DatePickerDialog picker;
    /**
     * Date in MM/dd/yyyy form as built by the dialog listener. It stays null until the dialog sets
     * it for this fragment instance.
     */
    String select_date_str;
    Map<String, String> params;
    Spinner course_spinner,department_spinner;
    AppController appController;
    /**
     * User's short date display pattern from preferences, with dd/MM/yyyy as the fallback when
     * none is stored. It formats the picked date for display and parses it back in
     * SearchEmployeeData.
     */
    String shared_short_date;
    TextView error;
    Button daily_attendance,monthly_attendance;
    ImageView back_arrow;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.fragement_manage_attendance,container,false);
        Typeface semiBoldTypeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface regularTypeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        // The cast requires the application class to be AppController and throws
        // ClassCastException otherwise. Values stored on it outlive this fragment and are read by
        // other screens.
        appController = (AppController)getActivity().getApplicationContext();
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        shared_short_date = String.valueOf(sharedpreferences.getString(getString(R.string.short_display_date),"dd/MM/yyyy"));
        Typeface fontAwesomeFont = Typeface.createFromAsset(getActivity().getAssets(),  "fonts/fontawesome-webfont.ttf");


        department_spinner = (Spinner)rootview.findViewById(R.id.department_spinner);
        course_edittext = (EditText)rootview.findViewById(R.id.course_edittext);
        course_edittext.setText("");
        course_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Picking a new course drops any department held on AppController, so onResume
                // shows an empty department field after the course screen closes.
                appController.setAttendance_DepartmentID(null);
                appController.setAttendance_DepartmentName(null);
                appController.setEmployeeAllCourseFlag("ManageAttendance");
                Intent intent = new Intent(getActivity(), CreateEmployeeCourseAllActivity.class);
                // FLAG_ACTIVITY_NO_HISTORY keeps the course activity out of the back stack once
                // the user leaves it, so pressing back from later screens does not reopen it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });
        // Cleared on every view creation so a course picked on an earlier visit is not shown.
        // onResume runs after this and then writes an empty field.
        appController.setAttendance_CourseID(null);
        appController.setAttendance_CourseName(null);
        back_arrow = (ImageView) rootview.findViewById(R.id.back_arrow);
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment fragment = new AttendanceManageFragement();
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                // replace without addToBackStack means the system back button will not return to
                // this fragment from AttendanceManageFragement.
                fragmentTransaction.replace(R.id.frame, fragment);
                fragmentTransaction.commit();

            }
        });
        department_edittext = (EditText)rootview.findViewById(R.id.department_edittext);
        department_edittext.setText("");
        department_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the same launch pattern as the course field, but sets the department flag
                // and clears nothing on AppController first.
                appController.setEmployeeDepartmentFlag("ManageAttendance");
                Intent intent = new Intent(getActivity(), CreateEmployeeDepartmentActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });
        // Department ID and name are reset with each new view, for the same reason as the course
        // values above.
        appController.setAttendance_DepartmentID(null);
        appController.setAttendance_DepartmentName(null);

        daily_attendance = (Button)rootview.findViewById(R.id.daily_attendance);
        daily_attendance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The daily and monthly buttons swap the whole content frame, like the back arrow,
                // with no back-stack entry.
                Fragment fragment = new DailyAttendanceFragement();
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame, fragment);
                fragmentTransaction.commit();

            }
        });
        monthly_attendance = (Button)rootview.findViewById(R.id.monthly_attendance);
        monthly_attendance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Fragment fragment = new MonthlyAttendanceFragement();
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
        select_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The calendar serves two purposes: its fields preselect today in the dialog, and
                // its time caps the selectable range below.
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

                                // DatePicker months are zero-based, so one is added before
                                // padding. For example, month index 2 and day 5 become "03" and
                                // "05", giving 03/05/ followed by the year.
                                monthOfYear = monthOfYear+ 1;
                                String selected_month_str = ""+monthOfYear;
                                String selected_date_str = ""+dayOfMonth;
                                if (monthOfYear < 10) {
                                    selected_month_str = "0" + monthOfYear;
                                }
                                if (dayOfMonth < 10) {
                                    selected_date_str = "0" + dayOfMonth;
                                }
                                // The search stores this MM/dd/yyyy string. The field only shows
                                // the ConvertDate result in the user's pattern.
                                select_date_str = selected_month_str+"/"+selected_date_str+"/"+year;
                                String select_date_string = appController.ConvertDate(select_date_str,"MM/dd/yyyy",shared_short_date);
                                select_date.setText(select_date_string);

                            }
                        }, year, month, day);
                // No date later than the current moment can be chosen.
                picker.getDatePicker().setMaxDate(cldr.getTimeInMillis());
                picker.show();

            }
        });


        return rootview;
    }
    @Override
    public void onResume() {
        super.onResume();
        // Both fields mirror AppController on every resume, including the first one after
        // onCreateView. A null name blanks the field, so clearing a selection also clears its old
        // text.
        if(appController.getAttendance_CourseName()!=null){
            course_edittext.setText(appController.getAttendance_CourseName());
        }else{
            course_edittext.setText("");
        }
        if(appController.getAttendance_DepartmentName()!=null){
            department_edittext.setText(appController.getAttendance_DepartmentName());
        }else{
            department_edittext.setText("");
        }
    }
    /**
     * Checks course, then department, then date, and stops at the first empty field, showing that
     * field's message in the error view. Only the visible texts are checked, not the IDs held on
     * AppController.
     */
    private void SearchEmployeeData() {
        if(course_edittext.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Course is Required");
        }else if(department_edittext.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Department is Required");
        }else if(select_date.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Please Select Date");

        }else{
            error.setVisibility(View.GONE);
            // A field restored with the view has no picked value; its text gives the date.
            if (select_date_str == null) {
                select_date_str = appController.ConvertDate(select_date.getText().toString(), shared_short_date, "MM/dd/yyyy");
            }
            // Stored in MM/dd/yyyy form, whether it came from the picker or was converted back
            // from the field text, for the search fragment that replaces this one.
            appController.setSelected_Attendance_Date(select_date_str);
            // The search fragment replaces the frame content with no back-stack entry, like the
            // other navigation on this screen.
            Fragment fragment = new SearchManageAttendanceFragement();
            FragmentManager fragmentManager = getFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.frame, fragment);
            fragmentTransaction.commit();

        }



    }
}
