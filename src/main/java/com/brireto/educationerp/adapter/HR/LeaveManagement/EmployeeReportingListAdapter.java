/*
 * Builds one card per leave application in the supplied list, filling name, leave type, day count,
 * reason, status and three dates from the element at that position. The status text picks the
 * badge colour, and a rejected row gets its timetable button disabled. Two icon buttons open other
 * screens. Each first writes the row's identifiers into the shared AppController application
 * object and then replaces the fragment in R.id.frame. The new fragment is created without
 * arguments, so that shared state is the only way the selection reaches it.
 */
package com.brireto.educationerp.adapter.HR.LeaveManagement;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Fragement.HR.LeaveManagement.SetTimeTableForLEaveDayFragement;
import com.brireto.educationerp.Fragement.HR.LeaveManagement.ViewEmployeeReportingFragement;
import com.brireto.educationerp.POJO.HR.LeaveManagement.EmployeeReportingListPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.FontAwesomeTextview;

import java.util.ArrayList;
import java.util.Map;

public class EmployeeReportingListAdapter extends BaseAdapter {
    Context context;
    /**
     * These view fields are reassigned on every getView call, so after rendering they refer to the
     * last row built. The click listeners read data through position and the list, not through
     * these fields.
     */
    TextView employee_name, leave_type, start_date, end_date, days, reason, status_application,
            error,leave_date,leave_duration;
    TextView t1,t2,t3,t4,t5,t6,t7,t8;
    SharedPreferences sharedpreferences;
    AppController appController;
    LayoutInflater inflater;
    private String blockCharacterSet = "~#^|$%&*!@0123456789_;-:";
    FontAwesomeTextview set_timetable, view_leave_report,delete_leave_application;
    Map<String, String> params;
    ArrayList<EmployeeReportingListPOJO> array_reporting_list;


    /**
     * The list is kept by reference and read live in getCount and getView.
     */
    public EmployeeReportingListAdapter(Context context, ArrayList<EmployeeReportingListPOJO> array_reporting_list) {
        this.context = context;
        this.array_reporting_list = array_reporting_list;
    }

    @Override
    public int getCount() {
        return array_reporting_list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the list element.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // convertView is not reused, so a new card is inflated for every position shown.
        View itemView = inflater.inflate(R.layout.list_my_reporting, parent, false);


        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");

        // The cast requires the application object to be an AppController; otherwise it throws
        // ClassCastException.
        appController = (AppController) context.getApplicationContext();

        // Initialize default fonts
        Typeface myFont_semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface myFont_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        // t1 to t8 get the semibold face, and the data views below get the regular face.
        t1=(TextView)itemView.findViewById(R.id.t1);
        t1.setTypeface(myFont_semibold);
        t2=(TextView)itemView.findViewById(R.id.t2);
        t2.setTypeface(myFont_semibold);
        t3=(TextView)itemView.findViewById(R.id.t3);
        t3.setTypeface(myFont_semibold);
        t4=(TextView)itemView.findViewById(R.id.t4);
        t4.setTypeface(myFont_semibold);
        t5=(TextView)itemView.findViewById(R.id.t5);
        t5.setTypeface(myFont_semibold);
        t6=(TextView)itemView.findViewById(R.id.t6);
        t6.setTypeface(myFont_semibold);
        t7=(TextView)itemView.findViewById(R.id.t7);
        t7.setTypeface(myFont_semibold);
        t8=(TextView)itemView.findViewById(R.id.t8);
        t8.setTypeface(myFont_semibold);

        leave_date=(TextView)itemView.findViewById(R.id.leave_date);
        employee_name = (TextView) itemView.findViewById(R.id.employee_name);
        leave_type = (TextView) itemView.findViewById(R.id.leave_type);
        start_date = (TextView) itemView.findViewById(R.id.start_date);
        end_date = (TextView) itemView.findViewById(R.id.end_date);
        days = (TextView) itemView.findViewById(R.id.days);
        reason = (TextView) itemView.findViewById(R.id.reason);
        status_application = (TextView) itemView.findViewById(R.id.status_application);

        leave_date.setTypeface(myFont_regular);
        employee_name.setTypeface(myFont_regular);
        leave_type.setTypeface(myFont_regular);
        start_date.setTypeface(myFont_regular);
        end_date.setTypeface(myFont_regular);
        days.setTypeface(myFont_regular);
        reason.setTypeface(myFont_regular);
        status_application.setTypeface(myFont_regular);


        view_leave_report = (FontAwesomeTextview) itemView.findViewById(R.id.view_leave_report);
        view_leave_report.setTypeface(font);

        set_timetable = (FontAwesomeTextview) itemView.findViewById(R.id.set_timetable);
        set_timetable.setTypeface(font);

        employee_name.setText(array_reporting_list.get(position).getEmployeeName());
        leave_type.setText(array_reporting_list.get(position).getLeaveTypeName());
        days.setText(array_reporting_list.get(position).getLeaveDays());
        // Each date string goes to AppController.ConvertDate with the input pattern MM/dd/yyyy and
        // a fixed output pattern dd-MMM-yyyy. This differs from the history list, which uses the
        // saved short-date preference.
        leave_date.setText(appController.ConvertDate(array_reporting_list.get(position).getDisplayLEaveDate(), "MM/dd/yyyy","dd-MMM-yyyy"));
        start_date.setText(appController.ConvertDate(array_reporting_list.get(position).getDisplayStartDate(), "MM/dd/yyyy","dd-MMM-yyyy"));
        end_date.setText(appController.ConvertDate(array_reporting_list.get(position).getDisplayEndDate(), "MM/dd/yyyy","dd-MMM-yyyy"));
        reason.setText(array_reporting_list.get(position).getReason());

        status_application.setText(array_reporting_list.get(position).getLeaveStatus());


        // The match is exact and case-sensitive: "Pending" gives blue, "Approved" green and
        // "Reject" red. Any other text, such as "Rejected" or "pending", keeps the layout's
        // default background and leaves the timetable button enabled.
        if (status_application.getText().equals("Pending")) {
            status_application.setBackgroundColor(Color.parseColor("#337ab7"));
        } else if (status_application.getText().toString().equals("Approved")) {
            status_application.setBackgroundColor(Color.parseColor("#5cb85c"));
        } else if (status_application.getText().toString().equals("Reject")) {
            status_application.setBackgroundColor(Color.parseColor("#d9534f"));
            set_timetable.setEnabled(false);
        }

        // Three values from this row are stored on AppController: the application ID, the duration
        // ID, and the leave status as the submit-button flag. All three are written before the
        // fragment is created and committed.
        view_leave_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                appController.setQuick_LEave_Reporting_ApplicationID(array_reporting_list.get(position).getLeaveAppID());
                appController.setQuick_LEave_Reporting_DurationID(array_reporting_list.get(position).getLeaveDurationID());
                appController.setQuick_LEave_Reporting_View_SubmitBtnFlag(array_reporting_list.get(position).getLeaveStatus());

                ViewEmployeeReportingFragement fragment = new ViewEmployeeReportingFragement();
                FragmentTransaction ft = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.frame, fragment);
                // No back-stack entry is added, so the replaced list is not restored by a back
                // press through the fragment manager.
                ft.commit();
            }
        });

        set_timetable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An exact "Disable" flag stops navigation and shows a toast. Any other value,
                // including a different case, goes on to the timetable screen.
                if (array_reporting_list.get(position).getSetTimeTableFlag().equals("Disable")) {
                    Toast.makeText(context, "You Can not Set Time table for this record", Toast.LENGTH_SHORT).show();
                } else {

                    // The flag value "LeaveReportQuick" marks on the shared AppController which
                    // screen opened the timetable.
                    appController.setMyTimeTable_Quick_Flag("LeaveReportQuick");

                    // The value stored as the selected employee ID is this row's LEaveApplyID. The
                    // start and end dates are stored as the unconverted display strings, not the
                    // reformatted text shown on the card.
                    appController.setSetTimeTable_Selected_EMployeeID(array_reporting_list.get(position).getLEaveApplyID());
                    appController.setSetTimeTable_Selected_StartDate(array_reporting_list.get(position).getDisplayStartDate());
                    appController.setSetTimetable_Selected_EndDate(array_reporting_list.get(position).getDisplayEndDate());

                    SetTimeTableForLEaveDayFragement fragment = new SetTimeTableForLEaveDayFragement();
                    FragmentTransaction ft = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                    ft.replace(R.id.frame, fragment);
                    // As with the view button, the fragment is replaced without a back-stack
                    // entry.
                    ft.commit();
                }
            }
        });

        return itemView;
    }
}
