/*
 * Shows the signed-in user's notifications in a list, and a tap on an item opens the screen that
 * matches its application path. On view creation it posts login ids from shared preferences, plus
 * exam, academic-year and student ids from the AppController application object, to the
 * notification service. The callback reads a JSON array whose element 0 holds the status and total
 * count and whose later elements are the notifications, then builds the adapter from them. A tap
 * sets flags on AppController and swaps the fragment shown in the activity's frame container, or
 * opens a change-password dialog. Helper calls can fetch the active academic year and current exam
 * and then request the notifications again.
 */
package com.brireto.educationerp.Fragement;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Fragement.Academics.Academics.EventManagementFragement;
import com.brireto.educationerp.Fragement.Communication.HelpDesk.ManageInquiryTicketsTabFragement;
import com.brireto.educationerp.Fragement.Document.ManageDocs.QuickEmpDocFragement;
import com.brireto.educationerp.Fragement.Document.ManageDocs.QuickStuDocFragement;
import com.brireto.educationerp.Fragement.HR.LeaveManagement.QuickLeaveReportingTabFragement;
import com.brireto.educationerp.Fragement.Student.Examination.PublishExamFragement;
import com.brireto.educationerp.Fragement.Student.Student.Quick_stu_job_fragment;
import com.brireto.educationerp.Fragement.StudentModule.StudentAssignmentFragement;
import com.brireto.educationerp.LoginActivity;
import com.brireto.educationerp.POJO.NotificationPojo;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.NotificationAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Notification_fragment extends Fragment {
    /**
     * Name of the private SharedPreferences file that holds the login values; the keys read from
     * it come from string resources.
     */
    public static final String MyPREFERENCES = "EducationERP" ;
    SharedPreferences sharedpreferences;

    /**
     * ExamID and the active academic id and name are filled by web-service callbacks in this
     * class; the notification request itself takes its exam and academic ids from AppController.
     */
    String ExamID,active_acdemicID,active_academicName,Active_ExamID, Active_examNAme;
    ListView listview_notification;

    ImageView toolbaricon;
    String Current_Date;
    EditText select_date;
    DatePickerDialog picker;
    String shared_dateformat,shared_timeZone;

    String shared_userid;
    String shared_user_type,shared_entity_id;
    /**
     * Request body for whichever call is being built; each request method assigns a new HashMap
     * before filling it.
     */
    Map<String, String> params;
    TextView count_notification;
    /**
     * Null until the first status-200 notification response; the click listener indexes it by row
     * position, which lines up because the adapter is built from this same list.
     */
    ArrayList<NotificationPojo> array_notification;
    NotificationAdapter notificationAdapter;
    AppController appController;
    TextView no_data;
    //------------for search data---------------------------------------//
    EditText search_text;
    /**
     * Total count copied as text from the header element of the notification response; it is not
     * parsed into a number.
     */
    public String TOTAL_LIST_ITEMS;
    public int NUM_ITEMS_PAGE = 10;
    //---------------------------------------------------------------//
    Button Next, Prev, display_item_count;
    LinearLayout generalsetting, change_pwd, history, log_out, search_history, searchview;
    EditText searchView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout must contain the list, toolbar icon, count view and the empty-state view with
        // id textView2, or the later casts and calls fail.
        View view = inflater.inflate(R.layout.fragment_notification, container, false);
        listview_notification = (ListView) view.findViewById(R.id.listview_notification);
        toolbaricon=view.findViewById(R.id.toolbaricon);
        // Casts the application object, so the app's Application class must be AppController or
        // this throws ClassCastException.
        appController = (AppController) getActivity().getApplicationContext();
        sharedpreferences = getActivity().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        count_notification=view.findViewById(R.id.count_notification);
        listview_notification = (ListView)view.findViewById(R.id.listview_notification);
        no_data=(TextView)view.findViewById(R.id.textView2);
        // The click listener is attached before the fetch starts, so rows respond as soon as the
        // adapter is set in the callback.
        attachNotificationClickListener();
        GetAllNotification();
        Log.e("In ","Notification Fragment ");

        // Replaces whatever is in the frame container with a new DashboardFragment; no back-stack
        // entry is added, so Back does not return here.
        toolbaricon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DashboardFragment dashboardFragment = new DashboardFragment();
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, dashboardFragment);
                fragmentTransaction.commit();
            }
        });

        return view;

    }
//-------------get Academic list-------------------------//
    private void getActiveAcademicYearList()
    {
        // Posts entity and branch ids, falling back to 0 when a key is missing, and expects an
        // AcademicYearList array whose element 0 holds StatusCode and element 1 holds the active
        // year.
        params = new HashMap<>();
        params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));

        PostCallWSTask call = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String response) throws JSONException {
                try {
                    JSONObject jsonResponse = new JSONObject(response);
                    JSONArray Exammark = jsonResponse.getJSONArray("AcademicYearList");
                    String statuscode = Exammark.getJSONObject(0).getString("StatusCode");
                    // On status 200 the id and name from element 1 are kept and the exam lookup
                    // runs next; any other status shows the service's DisplayMessage as a toast.
                    if (statuscode.equals("200")) {
                        active_acdemicID = Exammark.getJSONObject(1).getString("ACADEMICID");
                        active_academicName = Exammark.getJSONObject(1).getString("ACADEMICNAME");
                        getActiveExamID();
                    } else {
                        String disply_msg = Exammark.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), disply_msg, Toast.LENGTH_SHORT).show();
                    }

                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
        call.execute("https://school-portal.example/services/CommonData.asmx/GetAcademicYearList");

    }
    /**
     * Posts the same entity and branch ids, and on status 200 takes EXAMID from element 1 of
     * PublishExamTimeTableInformation and then reloads the notifications; any other status is
     * ignored without a message.
     */
    private void getActiveExamID()
    {
        params = new HashMap<>();
        params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));

        PostCallWSTask call = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String response) throws JSONException {
                try {
                    JSONObject jsonResponse = new JSONObject(response);
                    JSONArray Exammark = jsonResponse.getJSONArray("PublishExamTimeTableInformation");
                    String statuscode = Exammark.getJSONObject(0).getString("StatusCode");
                    if (statuscode.equals("200")) {
                        Exammark.getJSONObject(1).getString("EXAMNAME");
                        ExamID = Exammark.getJSONObject(1).getString("EXAMID");
                        GetAllNotification();
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
        call.execute("https://school-portal.example/services/PublishExamTimeTableService.asmx/GetCurrentInternalExamId");
    }
    private void attachNotificationClickListener()
    {
        //------------------Add Listener----------------------//
        listview_notification.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Set before the path checks, so the flag is true even when no branch matches and
                // the screen does not change.
                appController.setNotification(true);
             // Branches test APPLICATIONPATH by substring in this fixed order and the first match
             // wins; a path such as "x/ViewLeaveReporting" opens the leave tab and records that
             // view name in AppController.
             if(array_notification.get(position).getAPPLICATIONPATH().contains("ViewLeaveReporting"))
                {
                    appController.setNotificationView("ViewLeaveReporting");
                    QuickLeaveReportingTabFragement quickLeaveReporting = new QuickLeaveReportingTabFragement();
                    FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.frame, quickLeaveReporting);
                    fragmentTransaction.commit();
                }
             else if(array_notification.get(position).getAPPLICATIONPATH().contains("javascript:void(0)"))
                {
                    //-------------change Password ------------------------------------------//
                    changePassword();
                }
             else if(array_notification.get(position).getAPPLICATIONPATH().contains("ManageEvent"))
                {
                    // Both event values are set to null before the event screen is created.
                    appController.setEventManagementCourseId(null);
                    appController.setEventMnagementCourseName(null);
                    EventManagementFragement eventManagementFragement = new EventManagementFragement();
                    FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.frame, eventManagementFragement);
                    fragmentTransaction.commit();
                }
             else if(array_notification.get(position).getAPPLICATIONPATH().contains("ViewJob"))
                {
                    //---------------ViewJobFragment------------//
                Quick_stu_job_fragment quick_stu_job_fragment = new Quick_stu_job_fragment();
                    FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.frame, quick_stu_job_fragment);
                    fragmentTransaction.commit();
                }
             else if(array_notification.get(position).getAPPLICATIONPATH().contains("ManageAssignment"))
                {
                    StudentAssignmentFragement studentAssignmentFragment = new StudentAssignmentFragement();
                    FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.frame, studentAssignmentFragment);
                    fragmentTransaction.commit();
                }
             else if(array_notification.get(position).getAPPLICATIONPATH().contains("ManageHelpDeskTickets"))
                {
                    ManageInquiryTicketsTabFragement manageInquiryTicketsTabFragement = new ManageInquiryTicketsTabFragement();
                    FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.frame, manageInquiryTicketsTabFragement);
                    fragmentTransaction.commit();
                }
             else if(array_notification.get(position).getAPPLICATIONPATH().contains("ViewStudentExamTimetable"))
                {
                    PublishExamFragement publishExamFragement = new PublishExamFragement();
                    FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.frame, publishExamFragement);
                    fragmentTransaction.commit();
                }
             else if(array_notification.get(position).getAPPLICATIONPATH().contains("ViewStudentDocument"))
                {
                    // Copies the signed-in user's full name, designation and employee id into
                    // AppController's profile fields, with "0" stored when a key is missing.
                    appController.setEmployee_Profile_FullNAme(String.valueOf(sharedpreferences.getString(getString(R.string.key_login_fullname),"0")));
                    appController.setEmployee_Profile_DesignationNAme(String.valueOf(sharedpreferences.getString(getString(R.string.key_login_designation_name),"0")));
                    appController.setEmployee_Profile_EmployeeID(String.valueOf(sharedpreferences.getString(getString(R.string.key_login_employeeid),"0")));

                    QuickStuDocFragement quickStuDocFragement = new QuickStuDocFragement();
                    FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.frame, quickStuDocFragement);
                    fragmentTransaction.commit();
                }
             else if(array_notification.get(position).getAPPLICATIONPATH().contains("ViewEmployeeDocument"))
                {
                    // Same profile copy as the student-document branch, done before the employee
                    // document screen is created.
                    appController.setEmployee_Profile_FullNAme(String.valueOf(sharedpreferences.getString(getString(R.string.key_login_fullname),"0")));
                    appController.setEmployee_Profile_DesignationNAme(String.valueOf(sharedpreferences.getString(getString(R.string.key_login_designation_name),"0")));
                    appController.setEmployee_Profile_EmployeeID(String.valueOf(sharedpreferences.getString(getString(R.string.key_login_employeeid),"0")));
                    QuickEmpDocFragement quickEmpDocFragement = new QuickEmpDocFragement();
                    FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.frame, quickEmpDocFragement);
                    fragmentTransaction.commit();
                }

            }
        });
    }
//--------------------------get notification data-----------------------------//
    private void GetAllNotification()
    {
        // Builds the notification request from stored login values; integer keys default to 0 and
        // the employee id, stored as a string, defaults to "0".
        params = new HashMap<>();
        params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
        params.put("userId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid),0)));
        params.put("roleId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid),0)));
        params.put("employeeId",String.valueOf(sharedpreferences.getString(getString(R.string.key_login_employeeid),"0")));
        // Sent as the text "true" or "false"; when the key is missing it defaults to "false".
        params.put("allowdivision",String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision),false)));

        // Exam and academic ids come from AppController rather than from this fragment's fields.
        params.put("currentinternalexamId",appController.getActiveExamID());
        params.put("academicid",appController.getActiveAcademicId());
        // Falls back to "0" when no student id is held in AppController.
        if(appController.getLogin_studentID()!=null)
        {
            params.put("studentId",appController.getLogin_studentID());

        }
        else{
            params.put("studentId","0");
        }

        PostCallWSTask postCallWSTask = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String response) throws JSONException {
                try {
                    JSONObject notificationJsonObject = new JSONObject(response);
                    JSONArray notificationJsonArray = notificationJsonObject.getJSONArray("NotificationInformation");
                    // Element 0 is a header carrying StatusCode, TotalNotificationCount and
                    // DisplayMessage, not a notification.
                    String strStatucode = notificationJsonArray.getJSONObject(0).getString("StatusCode");
                    Log.e("Get notification","REsaponse "+notificationJsonObject.toString());
                    if (strStatucode.equals("200")) {

                        // A new list replaces any earlier one on every successful response, so
                        // repeated loads do not add duplicate rows.
                        array_notification = new ArrayList<NotificationPojo>();

                        // Starts at 1 to skip the header, so an array of length 4 gives 3
                        // notifications; getString throws on a missing key, which ends parsing
                        // before the adapter is set.
                        for (int i = 1; i < notificationJsonArray.length(); i++) {
                            JSONObject jsonObject = notificationJsonArray.getJSONObject(i);
                            NotificationPojo notificationPojo = new NotificationPojo();

                            notificationPojo.setNOTIFICATIONMESSAGE(jsonObject.getString("NOTIFICATIONMESSAGE"));
                            notificationPojo.setNOTIFICATIONMCLASS(jsonObject.getString("NOTIFICATIONMCLASS"));
                            notificationPojo.setAPPLICATIONPATH(jsonObject.getString("APPLICATIONPATH"));
                            notificationPojo.setCUSTOMDATA(jsonObject.getString("CUSTOMDATA"));
                            array_notification.add(notificationPojo);
                        }
                        // Read from the header, so it can differ from the number of rows actually
                        // parsed.
                        TOTAL_LIST_ITEMS = notificationJsonArray.getJSONObject(0).getString("TotalNotificationCount");

                        // A fresh adapter is built on each successful load and set on the list,
                        // replacing the previous one.
                        notificationAdapter = new NotificationAdapter(getActivity(), array_notification);

                        listview_notification.setAdapter(notificationAdapter);



                    } else {
                        // On a non-200 status the empty-state text is shown and the list is
                        // removed from layout.
                        no_data.setVisibility(View.VISIBLE);

                        listview_notification.setVisibility(View.GONE);
                        notificationJsonArray.getJSONObject(0).getString("DisplayMessage");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        postCallWSTask.execute("https://school-portal.example/services/NotificationService.asmx/GetAllNotification");
    }
    //--------------------change password----------------------------//
    private void changePassword() {

        // Builds the dialog in code: three password-masked fields stacked vertically, with Yes
        // sending the change and No dismissing.
        AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
        alert.setTitle("Change Password !!!");

        final EditText oldpassword = new EditText(getActivity());
        final EditText newapassword = new EditText(getActivity());
        final EditText confimpassword = new EditText(getActivity());

        oldpassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        newapassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        confimpassword.setTransformationMethod(PasswordTransformationMethod.getInstance());

        oldpassword.setHint("Old Password *");
        newapassword.setHint("New Password *");
        confimpassword.setHint("Confirm Password *");

        LinearLayout ll = new LinearLayout(getActivity());
        ll.setOrientation(LinearLayout.VERTICAL);

        ll.addView(oldpassword);
        ll.addView(newapassword);
        ll.addView(confimpassword);

        alert.setView(ll);

        //----------------------Save----------------//
        alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int whichButton) {

                // The typed values are sent as entered; whether new and confirm match is decided
                // by the service, whose status code drives the result.
                params = new HashMap<>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("username", String.valueOf(sharedpreferences.getString(getString(R.string.key_login_username),"")));
                params.put("currentPassword", oldpassword.getText().toString());
                params.put("newpassword", newapassword.getText().toString());
                params.put("confirmPassword", confimpassword.getText().toString());
                // trim() is applied to the key name taken from resources, not to the stored user
                // type value.
                params.put("userType", String.valueOf(sharedpreferences.getString(getString(R.string.key_login_usertype).trim(),"")));

                PostCallWSTask call = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String response) throws JSONException {
                        try {
                            JSONObject jsonResponse = new JSONObject(response);
                            JSONArray Exammark = jsonResponse.getJSONArray("LoginInformation");
                            String statuscode = Exammark.getJSONObject(0).getString("StatusCode");

                            // On status 200 the service message is shown and LoginActivity is
                            // started on top of the current activity.
                            if (statuscode.equals("200")) {
                                Toast.makeText(getActivity(), Exammark.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(getActivity(), LoginActivity.class);
                                startActivity(intent);
                            } else {
                                String disply_msg = Exammark.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getActivity(), disply_msg, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                });
                call.execute("https://school-portal.example/services/LoginService.asmx/ChangePassword");


                // The dialog closes as soon as the request starts; the outcome arrives later only
                // as a toast.
                dialog.cancel();
            }
        });

        //----------------------cancel--------------//
        alert.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {

                // Closes the dialog without sending anything.
                dialog.cancel();
            }
        });


        AlertDialog alertDialog = alert.create();
        alertDialog.show();
    }


}
