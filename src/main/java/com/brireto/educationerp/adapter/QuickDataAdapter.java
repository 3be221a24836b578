/*
 * Backs a grid of quick-menu shortcuts, one cell per label string in gridValues, shown inside an
 * EasyDialog over a view passed in as quickview. getView inflates each cell, shows its label and
 * picks a Font Awesome icon by exact label match. It also attaches a click listener that reads the
 * label back from the cell's TextView. On a matching click the listener hides quickview, dismisses
 * the dialog and sets the quick-menu flag on the application's AppController, then either starts
 * EmployeeProfileActivity or replaces the contents of R.id.frame with a new fragment. The context
 * must therefore be an AppCompatActivity whose layout holds R.id.frame, and whose application
 * object is an AppController.
 */
package com.brireto.educationerp.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.michael.easydialog.EasyDialog;
import com.brireto.educationerp.EmployeeProfileActivity;
import com.brireto.educationerp.Fragement.Academics.Academics.EventManagementFragement;
import com.brireto.educationerp.Fragement.Academics.Academics.ManageAssignmentFragement;
import com.brireto.educationerp.Fragement.Communication.DashboardManagement.DashboardTaskFragement;
import com.brireto.educationerp.Fragement.Communication.HelpDesk.ManageInquiryTicketsTabFragement;
import com.brireto.educationerp.Fragement.Document.ManageDocs.QuickEmpDocFragement;
import com.brireto.educationerp.Fragement.EmployeeModule.EmployeeClassNoteFragement;
import com.brireto.educationerp.Fragement.EmployeeModule.EmployeeViewExamTimeTAbleFragement;
import com.brireto.educationerp.Fragement.HR.AttendanceManagement.QuickMyAttendanceFragement;
import com.brireto.educationerp.Fragement.HR.LeaveManagement.QuickLeaveApplicationTabFragement;
import com.brireto.educationerp.Fragement.HR.LeaveManagement.QuickLeaveReportingTabFragement;
import com.brireto.educationerp.Fragement.HR.ManageHoliday.NationalHolidayFragement;
import com.brireto.educationerp.Fragement.HR.PayrollMAnagement.QuickSalarySlipFragement;
import com.brireto.educationerp.Fragement.HR.QuickMenuWorkLoadAdjust.MyTImeTableQuickTabFragement;
import com.brireto.educationerp.Fragement.HR.QuickSurveyFragement;
import com.brireto.educationerp.Fragement.SearchBookTabLayoutFragement;
import com.brireto.educationerp.Fragement.Student.Examination.GenerateMarksheetFragement;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.FontAwesomeTextview;

import java.util.ArrayList;

public class QuickDataAdapter extends BaseAdapter {
    private Context context;
    /**
     * Each label is both the text shown in a cell and the key the click handler and icon chain
     * match on. It must equal one of the literal strings in getView exactly; otherwise the cell
     * keeps the layout's icon text and a click on it does nothing.
     */
    ArrayList<String>gridValues;
    SharedPreferences sharedpreferences;
    AppController appController;
    /**
     * Passed in by the caller; every handled click sets it to GONE, and nothing in this adapter
     * makes it visible again.
     */
    View quickview;
    /**
     * Dismissed on every handled click, so the shortcut grid closes whenever it opens a screen.
     */
    EasyDialog easyDialog;


    public QuickDataAdapter(Context c,  ArrayList<String>gridValues, View view, EasyDialog easyDialog) {
        this.context = c;
        this.gridValues=gridValues;
        this.quickview=view;
        // The "EducationERP" file holds the login values read when profile or document screens
        // open.
        sharedpreferences=context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // Cast from the application context; if the application object is not an AppController
        // this throws a ClassCastException while the adapter is being built.
        appController= (AppController) context.getApplicationContext();
        this.easyDialog=easyDialog;
    }
    @Override
    public int getCount() {
        // One cell per label; for example ["View Profile", "Salary Slip"] gives two cells, with
        // position 1 showing "Salary Slip".
        return gridValues.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the boxed position rather than the label; callers read gridValues themselves.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater vi = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View gridView = new View(context);
        Typeface Fontawsome = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");

        gridView = vi.inflate(R.layout.quick_data_item,null);
        LinearLayout ll=(LinearLayout)gridView.findViewById(R.id.linear2);

        // Declared final so the click listener below can read the cell's current text when it is
        // tapped.
        final TextView textView = (TextView) gridView.findViewById(R.id.setting_title);
        FontAwesomeTextview faicon=(FontAwesomeTextview)gridView.findViewById(R.id.setting_icon);

        LinearLayout ll_item=(LinearLayout)gridView.findViewById(R.id.ll_item);
        textView.setText(gridValues.get(position));
        // Captured once per call and used only to choose the icon in the chain after the listener.
        final String group_name=gridValues.get(position);
        // Logs every label at error level each time a cell is built, including rebuilds during
        // scrolling.
        Log.e("menu name",group_name);
        ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text was set from gridValues.get(position) above, so this equals the label
                // the cell was built with.
                String menu_name=textView.getText().toString();
                // The checks are separate ifs rather than else-ifs. Because the labels are
                // distinct, at most one branch matches a given text. A label with no branch leaves
                // the dialog open and quickview visible.
                if(menu_name.equals("View Profile")){
                    quickview.setVisibility(View.GONE);
                    easyDialog.dismiss();

                    // getString returns the stored value, or "0" when the key is absent, so a
                    // missing login name, designation or ID reaches AppController as "0".
                    appController.setEmployee_Profile_FullNAme(String.valueOf(sharedpreferences.getString(context.getString(R.string.key_login_fullname), "0")));
                    appController.setEmployee_Profile_DesignationNAme(String.valueOf(sharedpreferences.getString(context.getString(R.string.key_login_designation_name), "0")));
                    appController.setEmployee_Profile_EmployeeID(String.valueOf(sharedpreferences.getString(context.getString(R.string.key_login_employeeid), "0")));

                    // The flag is set before the activity starts, so code in
                    // EmployeeProfileActivity that reads it during startup sees true.
                    appController.setQuickMenuFlag(true);

                    // Started from the adapter's context, which is the hosting activity, so the
                    // profile opens on top of the current task.
                    Intent intent=new Intent(context, EmployeeProfileActivity.class);
                    context.startActivity(intent);
                }

                if(menu_name.equals("Assignment")){
                    quickview.setVisibility(View.GONE);
                    easyDialog.dismiss();
                    appController.setQuickMenuFlag(true);
                    ManageAssignmentFragement assignmentFragement=new ManageAssignmentFragement();
                    // The cast requires the context to be an AppCompatActivity; any other context
                    // throws a ClassCastException at click time.
                    FragmentTransaction fragmentTransaction = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                    // replace removes whatever fragment currently sits in R.id.frame. No
                    // back-stack entry is added, so pressing back does not restore it.
                    fragmentTransaction.replace(R.id.frame, assignmentFragement);
                    // commit is applied asynchronously by the fragment manager. A commit after the
                    // activity has saved its state throws IllegalStateException.
                    fragmentTransaction.commit();
                }
                if(menu_name.equals("Generate Marksheet")){
                    quickview.setVisibility(View.GONE);
                    easyDialog.dismiss();
                    appController.setQuickMenuFlag(true);
                    GenerateMarksheetFragement generateMarksheetFragement=new GenerateMarksheetFragement();
                    FragmentTransaction fragmentTransaction = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.frame, generateMarksheetFragement);
                    fragmentTransaction.commit();
                }

                if(menu_name.equals("Search Books")){
                    quickview.setVisibility(View.GONE);
                    easyDialog.dismiss();
                    appController.setQuickMenuFlag(true);
                    SearchBookTabLayoutFragement searchBookFragement=new SearchBookTabLayoutFragement();
                    FragmentTransaction fragmentTransaction = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.frame, searchBookFragement);
                    fragmentTransaction.commit();
                }
                if(menu_name.equals("National Holiday")){
                    quickview.setVisibility(View.GONE);
                    easyDialog.dismiss();
                    appController.setQuickMenuFlag(true);
                    NationalHolidayFragement nationalHolidayFragement=new NationalHolidayFragement();
                    FragmentTransaction fragmentTransaction = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.frame, nationalHolidayFragement);
                    fragmentTransaction.commit();
                }
                if(menu_name.equals("Leave Application")){
                    quickview.setVisibility(View.GONE);
                    easyDialog.dismiss();
                    appController.setQuickMenuFlag(true);
                    QuickLeaveApplicationTabFragement quickLeaveApplicationTabFragement=new QuickLeaveApplicationTabFragement();
                    FragmentTransaction fragmentTransaction = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.frame, quickLeaveApplicationTabFragement);
                    fragmentTransaction.commit();
                }

                if(menu_name.equals("Leave Reporting")){
                    easyDialog .dismiss();
                    quickview.setVisibility(View.GONE);
                    appController.setQuickMenuFlag(true);
                    QuickLeaveReportingTabFragement quickLeaveReportingTabFragement=new QuickLeaveReportingTabFragement();
                    FragmentTransaction fragmentTransaction = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.frame, quickLeaveReportingTabFragement);
                    fragmentTransaction.commit();
                }
                if(menu_name.equals("My Timetable")){
                    appController.setQuickMenuFlag(true);
                    quickview.setVisibility(View.GONE);
                    easyDialog.dismiss();
                    MyTImeTableQuickTabFragement myTImeTableQuickTabFragement=new MyTImeTableQuickTabFragement();
                    FragmentTransaction fragmentTransaction = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.frame, myTImeTableQuickTabFragement);
                    fragmentTransaction.commit();
                }
                if(menu_name.equals("Event Management")){
                    quickview.setVisibility(View.GONE);
                    easyDialog.dismiss();
                    appController.setQuickMenuFlag(true);
                    // Both values are cleared to null before the fragment is created, so when
                    // EventManagementFragement reads them it finds null rather than a course
                    // stored earlier.
                    appController.setEventManagementCourseId(null);
                    appController.setEventMnagementCourseName(null);
                    EventManagementFragement eventManagementFragement=new EventManagementFragement();
                    FragmentTransaction fragmentTransaction = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.frame, eventManagementFragement);
                    fragmentTransaction.commit();
                }
                if(menu_name.equals("View Exam Timetable")){
                    appController.setQuickMenuFlag(true);
                    easyDialog.dismiss();
                    appController.setQuickMenuFlag(true);
                    quickview.setVisibility(View.GONE);
                    EmployeeViewExamTimeTAbleFragement employeeViewExamTimeTAbleFragement=new EmployeeViewExamTimeTAbleFragement();
                    FragmentTransaction fragmentTransaction = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.frame, employeeViewExamTimeTAbleFragement);
                    fragmentTransaction.commit();
                }
                if(menu_name.equals("Salary Slip")){
                    easyDialog.dismiss();
                    quickview.setVisibility(View.GONE);
                    appController.setQuickMenuFlag(true);
                    QuickSalarySlipFragement quickSalarySlipFragement=new QuickSalarySlipFragement();
                    FragmentTransaction fragmentTransaction = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.frame, quickSalarySlipFragement);
                    fragmentTransaction.commit();
                }
                if(menu_name.equals("Survey")){
                    easyDialog.dismiss();
                    quickview.setVisibility(View.GONE);
                    appController.setQuickMenuFlag(true);
                    QuickSurveyFragement quickSurveyFragement=new QuickSurveyFragement();
                    FragmentTransaction fragmentTransaction = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.frame, quickSurveyFragement);
                    fragmentTransaction.commit();
                }
                if(menu_name.equals("Class Note")){
                    easyDialog.dismiss();
                    quickview.setVisibility(View.GONE);
                    appController.setQuickMenuFlag(true);
                    EmployeeClassNoteFragement employeeClassNoteFragement=new EmployeeClassNoteFragement();
                    FragmentTransaction fragmentTransaction = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.frame, employeeClassNoteFragement);
                    fragmentTransaction.commit();
                }
                if(menu_name.equals("Helpdesk")){
                    easyDialog.dismiss();
                    appController.setQuickMenuFlag(true);
                    quickview.setVisibility(View.GONE);
                    ManageInquiryTicketsTabFragement inquiryTicketsTabFragement=new ManageInquiryTicketsTabFragement();
                    FragmentTransaction fragmentTransaction = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.frame, inquiryTicketsTabFragement);
                    fragmentTransaction.commit();
                }
                if(menu_name.equals("My Attendance")){
                    easyDialog.dismiss();
                    appController.setQuickMenuFlag(true);
                    quickview.setVisibility(View.GONE);
                    QuickMyAttendanceFragement quickMyAttendanceFragement=new QuickMyAttendanceFragement();
                    FragmentTransaction fragmentTransaction = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.frame, quickMyAttendanceFragement);
                    fragmentTransaction.commit();
                }
                if(menu_name.equals("Task Management")){
                    easyDialog.dismiss();
                    quickview.setVisibility(View.GONE);
                    appController.setQuickMenuFlag(true);
                    // Stores "quickData" in AppController before DashboardTaskFragement is
                    // created, so the fragment sees that value when it reads the flag.
                    appController.setTaskManagementFlag("quickData");
                    DashboardTaskFragement dashboardTaskFragement = new DashboardTaskFragement();
                    FragmentTransaction fragmentTransaction = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.frame, dashboardTaskFragement);
                    fragmentTransaction.commit();
                }
                // Copies the same three login values into AppController as the View Profile branch
                // does, with the same "0" defaults. It copies them before QuickEmpDocFragement is
                // created, then opens that fragment in R.id.frame rather than an activity.
                if(menu_name.equals("Document List")){
                    easyDialog.dismiss();
                    appController.setEmployee_Profile_FullNAme(String.valueOf(sharedpreferences.getString(context.getString(R.string.key_login_fullname), "0")));
                    appController.setEmployee_Profile_DesignationNAme(String.valueOf(sharedpreferences.getString(context.getString(R.string.key_login_designation_name), "0")));
                    appController.setEmployee_Profile_EmployeeID(String.valueOf(sharedpreferences.getString(context.getString(R.string.key_login_employeeid), "0")));

                    quickview.setVisibility(View.GONE);
                    appController.setQuickMenuFlag(true);
                    QuickEmpDocFragement quickEmpDocFragement=new QuickEmpDocFragement();
                    FragmentTransaction fragmentTransaction = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.frame, quickEmpDocFragement);
                    fragmentTransaction.commit();
                }
            }
        });


        // The icon is chosen by exact match on the label. For example "Salary Slip" shows
        // R.string.salary_slip, and a label missing from this chain keeps the layout's default
        // setting_icon text.
        if(group_name.equals("View Profile")){
            faicon.setText(context.getResources().getString(R.string.view_profile));
        }else if(group_name.equals("Assignment")){
            faicon.setText(context.getResources().getString(R.string.assignment));
        }
        else if(group_name.equals("Generate Marksheet")){
            faicon.setText(context.getResources().getString(R.string.generate_marksheet));
        }
        else if(group_name.equals("National Holiday")){
            faicon.setText(context.getResources().getString(R.string.national_holiday));
        }

        else if(group_name.equals("Leave Application")){
            faicon.setText(context.getResources().getString(R.string.leave_application));
        }
        else if(group_name.equals("Leave Reporting")){
            faicon.setText(context.getResources().getString(R.string.leave_reporting));
        }
        else if(group_name.equals("My Timetable")){
            faicon.setText(context.getResources().getString(R.string.my_timetable));
        }
        else if(group_name.equals("Event Management")){
            faicon.setText(context.getResources().getString(R.string.event_mgt));
        }
        else if(group_name.equals("View Exam Timetable")){
            faicon.setText(context.getResources().getString(R.string.exam_timetable));
        }

        else if(group_name.equals("Class Note")){
            faicon.setText(context.getResources().getString(R.string.class_note));
        }

        else if(group_name.equals("Salary Slip")){
            faicon.setText(context.getResources().getString(R.string.salary_slip));
        }

        else if(group_name.equals("Helpdesk")){
            faicon.setText(context.getResources().getString(R.string.helpdesk));
        }
        else if(group_name.equals("My Attendance")){
            faicon.setText(context.getResources().getString(R.string.my_attendance));
        }
        else if(group_name.equals("Task Management")){
            faicon.setText(context.getResources().getString(R.string.task_mgt));
        } else if(group_name.equals("Document List")){
            faicon.setText(context.getResources().getString(R.string.doc_list));
        }
        else if(group_name.equals("Search Books")){
            faicon.setText(context.getResources().getString(R.string.searchbook));
        }
        else if(group_name.equals("Survey")){
            faicon.setText(context.getResources().getString(R.string.doc_list));
        }
        // A new cell is inflated for every position and returned with its listener already
        // attached.
        return gridView;
    }
    @Override
    public long getItemId(int i) {
        // The id is the position itself, so ids change if gridValues is reordered.
        return i;
    }
}
