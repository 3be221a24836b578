/*
 * Collects a course and a month, then opens the leave-application search screen. The course is
 * picked in CreateEmployeeCourseAllActivity, and onResume copies the chosen name from
 * AppController into the course field. The date picker widens the chosen date to the whole month.
 * It writes the display text, the from and to dates, and the range into AppController. The search
 * button checks that both fields are filled and then swaps in SearchLeaveApllicationFragement with
 * no arguments, so the criteria reach it only through the values held in AppController.
 */
package com.brireto.educationerp.Fragement.HR.LeaveManagement;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.util.Log;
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
import com.brireto.educationerp.Fragement.HR.LeaveManagementFragement;
import com.brireto.educationerp.POJO.Document.Certificate.EmployeeCertificateCoursePOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Document.Certificate.EmployeeCertificateCourseAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;

public class LeaveApplicationFragement extends Fragment {
    SharedPreferences sharedpreferences;
    Map<String, String> params;
    AppController appController;
    LinearLayout search_leave_application;
    TextView error;
    ImageView back_arrow;
    Button Next, Prev;
    Button display_item_count;
    ArrayList<EmployeeCertificateCoursePOJO> array_course_spinner;
    public int NUM_ITEMS_PAGE = 10;
    View customView;
    AlertDialog dialog;
    Spinner course_spinner;
    EditText course_edittext, date_range;
    DatePickerDialog picker;
    EmployeeCertificateCourseAdapter employeeCertificateCourseAdapter;
    TextView no_data;
    EditText searchView;
    public String TOTAL_LIST_ITEMS;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each view creation rebuilds the form. The course field is cleared and the stored course
        // is reset further down.
        View root = inflater.inflate(R.layout.fragement_leave_application, container, false);
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        Typeface raleway_semibold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface raleway_regular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        appController = (AppController) getActivity().getApplicationContext();
        Typeface fontawesome_webfont = Typeface.createFromAsset(getActivity().getAssets(), "fonts/fontawesome-webfont.ttf");
        search_leave_application = (LinearLayout) root.findViewById(R.id.search_leave_application);
        // Tapping the search row only runs the validation in SearchLeaveApplicationData; no
        // request is made here.
        search_leave_application.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchLeaveApplicationData();
            }
        });
        date_range = (EditText) root.findViewById(R.id.date_range);
        error = (TextView) root.findViewById(R.id.error);
        course_edittext = (EditText) root.findViewById(R.id.course_edittext);
        course_edittext.setText("");
        course_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "LeaveApplication" flag is set on the shared AppController before the course
                // activity starts. FLAG_ACTIVITY_NO_HISTORY keeps that activity out of the back
                // stack once the user leaves it.
                appController.setEmployeeAllCourseFlag("LeaveApplication");
                Intent clsContext = new Intent(getActivity(), CreateEmployeeCourseAllActivity.class);
                clsContext.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(clsContext);
            }
        });
        // Clears any course kept from an earlier visit. Without this, onResume would put the old
        // course name back into the empty field.
        appController.setLeave_Application_CourseID(null);
        appController.setLeave_Application_CourseName(null);
        back_arrow = (ImageView) root.findViewById(R.id.back_arrow);
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back replaces the content of R.id.frame with a new LeaveManagementFragement. No
                // back-stack entry is added.
                LeaveManagementFragement managementFragement=new LeaveManagementFragement();
                FragmentTransaction ft= getFragmentManager().beginTransaction();
                ft.replace(R.id.frame,managementFragement);
                ft.commit();
            }
        });
        date_range.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on today's date. Only the chosen month and year affect the
                // result.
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
                                String month, endDay;
                                // DatePicker months are 0-based, so the value is shifted and
                                // zero-padded. Example: monthOfYear 1 gives m 2, which becomes
                                // "02".
                                int m = monthOfYear + 1;
                                month = m + "";
                                endDay = dayOfMonth + "";
                                if (m < 10) {
                                    month = "0" + m;
                                }
                                if (dayOfMonth < 10) {
                                    String day = "0" + dayOfMonth;
                                }

                                // Maps the padded month to its name and last day, both stored in
                                // AppController. The display text and the to-date below read them
                                // back from there.
                                if (month.equals("01")) {
                                    appController.setCustomMonthText("January");
                                    appController.setDayofMonthCustom("31");
                                } else if (month.equals("02")) {
                                    appController.setCustomMonthText("February");
                                    // Gregorian leap rule. For example, 2024 and 2000 give 29,
                                    // while 2023 and 1900 give 28.
                                    if (((year % 4 == 0) && (year % 100 != 0)) || (year % 400 == 0)) {
                                        endDay = "29";
                                        appController.setDayofMonthCustom("29");
                                    } else {
                                        endDay = "28";
                                        appController.setDayofMonthCustom("28");
                                        appController.setDayofMonthCustom("28");
                                    }
                                } else if (month.equals("03")) {
                                    appController.setCustomMonthText("March");
                                    appController.setDayofMonthCustom("31");
                                } else if (month.equals("04")) {
                                    appController.setCustomMonthText("April");
                                    appController.setDayofMonthCustom("30");
                                } else if (month.equals("05")) {
                                    appController.setCustomMonthText("May");
                                    appController.setDayofMonthCustom("31");
                                } else if (month.equals("06")) {
                                    appController.setCustomMonthText("June");
                                    appController.setDayofMonthCustom("30");
                                } else if (month.equals("07")) {
                                    appController.setCustomMonthText("July");
                                    appController.setDayofMonthCustom("31");
                                } else if (month.equals("08")) {
                                    appController.setCustomMonthText("August");
                                    appController.setDayofMonthCustom("31");
                                } else if (month.equals("09")) {
                                    appController.setCustomMonthText("September");
                                    appController.setDayofMonthCustom("30");
                                } else if (month.equals("10")) {
                                    appController.setCustomMonthText("October");
                                    appController.setDayofMonthCustom("31");
                                } else if (month.equals("11")) {
                                    appController.setCustomMonthText("November");
                                    appController.setDayofMonthCustom("30");
                                } else if (month.equals("12")) {
                                    appController.setCustomMonthText("December");
                                    appController.setDayofMonthCustom("31");
                                }
                                // The range always runs from day 01 to the month's last day,
                                // whichever day was tapped. Example: 15 Feb 2023 shows "February
                                // 01,2023 - February 28,2023".
                                date_range.setText(appController.getCustomMonthText() + " " + "01" + "," + year + " - " + appController.getCustomMonthText() + " " + appController.getDayofMonthCustom() + "," + year);
                                Log.e("month", month);
                                Log.e("EndDay", appController.getDayofMonthCustom());
                                Log.e("year", String.valueOf(year));
                                // Dates are stored month first. For February 2023 the from-date is
                                // "02/01/2023" and the to-date is "02/28/2023".
                                appController.setLeave_Application_FromDate(month + "/" + "01" + "/" + year);
                                appController.setLEave_Application_ToDate(month + "/" + appController.getDayofMonthCustom() + "/" + year);
                                // Keeps the exact text shown in the field, so the stored range
                                // matches what the user sees.
                                appController.setLEaveApplication_DateRange(String.valueOf(date_range.getText()));

                            }
                        }, year, month, day);
                picker.show();
            }
        });
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs again when the user comes back from the course activity. A null name means no
        // course was picked, so the field keeps its current text.
        if (appController.getLeave_Application_CourseName() != null) {
            course_edittext.setText(appController.getLeave_Application_CourseName());
        }
    }

    /**
     * The course is checked before the date range. With both empty, only "Course is Required" is
     * shown, and both must be non-empty before the screen changes.
     */
    private void SearchLeaveApplicationData() {
        if (course_edittext.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Course is Required");
        } else if (date_range.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Date Range is Required");
        } else {
            // Replaces the frame's content without a back-stack entry. The search criteria are not
            // passed as arguments; they remain in AppController.
            SearchLeaveApllicationFragement searchLeaveApllicationFragement = new SearchLeaveApllicationFragement();
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            ft.replace(R.id.frame, searchLeaveApllicationFragement);
            ft.commit();
        }
    }


}
