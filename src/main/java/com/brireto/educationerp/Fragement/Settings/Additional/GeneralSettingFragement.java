/*
 * Loads an organisation's general settings, its course list and the active academic year from
 * remote services, shows them in collapsible sections, and posts the edited values back.
 * onCreateView binds the views, clears the shared selection values held in AppController, wires
 * every listener and then starts the three load requests. The country, time zone and date format
 * activities write their choice into AppController, and onResume copies any non-empty choice into
 * the matching field. Several values sent on save are not read from the screen: culture id, notify
 * flag, login flags, timetable type and academic year id live in fields filled by the load
 * replies, so ConfigureGeneralSetting relies on those replies having arrived. The odd/even
 * checkbox, the parity switch and the settings reply all write the pair formed by the
 * AppController odd/even flag and Pass_PArityType, and that pair is sent together.
 */
package com.brireto.educationerp.Fragement.Settings.Additional;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.brireto.educationerp.Activity.CountrySelectActivity;
import com.brireto.educationerp.Activity.DateTimeActivity;
import com.brireto.educationerp.Activity.TimeZoneActivity;
import com.brireto.educationerp.POJO.Settings.Additional.CourseLIstMainPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Settings.Additional.CourseListMainAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GeneralSettingFragement extends Fragment {

    /**
     * Request parameters for every call; each request method replaces it with a new map before
     * filling it, so entries never carry over from one request to the next.
     */
    Map<String, String> params;
    TimePickerDialog timepickerdialog;
    String format;
    Calendar calendar;
    /**
     * Hour and minute the time picker opens on, derived from selected_notifyTime on each click.
     */
    private int CalendarHour, CalendarMinute;
    /**
     * selected_timetableType comes from the settings reply and is sent back unchanged as the
     * timetable parameter.
     */
    String selected_timetableType,passTimetable;
    StringBuilder sb;
    /**
     * Login permission strings from the settings reply; they set the read-only switches and are
     * sent back unchanged, so the switch state never affects a save.
     */
    String selected_alowedstudentLogin, selected_allowedEmployeeLogin;
    String PassSmSEmail;
    /**
     * Notify time as stored on the server; the picker parses it as hour:minute, and a time chosen
     * in the picker is written only to the text field, never here.
     */
    String selected_notifyTime;
    /**
     * Course rows from the course reply, also stored in AppController, which is where
     * ConfigureGeneralSetting reads them from.
     */
    ArrayList<CourseLIstMainPOJO> array_course_list;
    CourseListMainAdapter courseListMainAdapter;
    /**
     * Scratch list of "courseId,timetable,sms" entries, cleared and rebuilt on each save.
     */
    ArrayList<String> Collection_CourseList = new ArrayList<>();
    /**
     * Parity code sent as paritytype: "N" while odd/even is off, "O" for odd, "E" for even, or the
     * server's stored code.
     */
    String Pass_PArityType;
    /**
     * Culture id from the settings reply, sent back as culture; no control on this screen changes
     * it.
     */
    String Culture_Id;

    SharedPreferences sharedpreferences;

    /**
     * Active academic year from the academic year reply; only the id is sent, as academicyearId.
     */
    String current_academicName, current_academicID;


    AppController appController;

    /**
     * Notify flag from the settings reply, sent back unchanged as isnotify.
     */
    String isNotify;

    TextView no_data_status;
    LinearLayout linear_general;

    LinearLayout general_main_layout;
    LinearLayout general_sub_layout;

    EditText country_edit;

    EditText country_code;

    EditText timezone_select;

    EditText date_time_select;

    LinearLayout backBtn;


    LinearLayout linear_Attendance;

    LinearLayout attendance_main_layout;

    LinearLayout attendance_sub_layout;

    ListView list_attendance_status;


    LinearLayout linear_login;

    LinearLayout login_main_layout;

    LinearLayout login_sub_layout;

    Switch switch_student;

    Switch switch_employee;


    LinearLayout linear_notification;

    LinearLayout notification_main_layout;

    LinearLayout notification_sub_layout;


    EditText admin_mobileno;

    EditText notify_count;

    EditText notify_time;


    LinearLayout linear_section;

    LinearLayout section_main_layout;

    LinearLayout section_sub_layout;


    CheckBox odd_even_checkbox;
    Switch switch_odd_even;


    LinearLayout configure_btn;


    TextView error;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_general_setting, container, false);

        //Raleway-SemiBold
        String raleway_semibold = "fonts/Raleway-SemiBold.ttf";

        //Raleway-Regular
        String raleway_regular = "fonts/Raleway-Regular.ttf";


        Typeface typefaceraleway_semiBold= Typeface.createFromAsset(getActivity().getAssets(), raleway_semibold);
        Typeface typeface_raleway_regular = Typeface.createFromAsset(getActivity().getAssets(), raleway_regular);


        // AppController carries state between this fragment and the selection activities; the cast
        // requires the application object to be an AppController.
        appController=(AppController)getActivity().getApplicationContext();
        // The entity, branch and user ids for every request are read from this preferences file; a
        // missing key yields 0.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);



        linear_general=(LinearLayout)view.findViewById(R.id.linear_general);

        general_main_layout=(LinearLayout)view.findViewById(R.id.general_main_layout);

        general_sub_layout=(LinearLayout)view.findViewById(R.id.general_sub_layout);


        country_edit=(EditText)view.findViewById(R.id.country_edit);
        country_code =(EditText)view.findViewById(R.id.country_code);
        timezone_select=(EditText)view.findViewById(R.id.timezone_select);

        date_time_select=(EditText)view.findViewById(R.id.date_time_select);
        backBtn=(LinearLayout)view.findViewById(R.id.backBtn);

        // The transaction is not added to the back stack, so the system back key does not return
        // to this screen.
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment fragement = new SystemSettingTabFragement();
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame, fragement);
                fragmentTransaction.commit();
            }
        });



        // Clearing both the field and the shared selection stops a choice left over from an
        // earlier visit from being copied in by onResume; the settings reply then fills the field.
        country_edit.setText("");
        appController.setSelected_CountryName("");
        country_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CountrySelectActivity.class);
                // With NO_HISTORY the picker activity leaves the stack once the user moves away
                // from it; its choice comes back only through AppController, read in onResume.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });


        // Same reset-then-pick pattern as the country field, for the time zone id and name.
        timezone_select.setText("");
        appController.setSelected_TImeZoneId("");
        appController.setSelected_TimeZoneName("");
        timezone_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), TimeZoneActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });


        // Same pattern for the date format; only the name is shown, and the shown text is what
        // ConfigureGeneralSetting sends as datetimeformatid.
        date_time_select.setText("");
        appController.setSelected_DateFormateId("");
        appController.setSelected_DateFormateName("");
        date_time_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), DateTimeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });


        //**************************Attendance Layout********************//
        linear_Attendance=(LinearLayout)view.findViewById(R.id.linear_Attendance);

        attendance_main_layout=(LinearLayout)view.findViewById(R.id.attendance_main_layout);

        attendance_sub_layout=(LinearLayout)view.findViewById(R.id.attendance_sub_layout);


        no_data_status=(TextView)view.findViewById(R.id.no_data_status);
        list_attendance_status=(ListView)view.findViewById(R.id.list_attendance_status);
        // Lets the course list scroll inside the surrounding scrolling layout.
        list_attendance_status.setNestedScrollingEnabled(true);


        //**************************Login Layout********************//

        linear_login=(LinearLayout)view.findViewById(R.id.linear_login);

        login_main_layout=(LinearLayout)view.findViewById(R.id.login_main_layout);

        login_sub_layout=(LinearLayout)view.findViewById(R.id.login_sub_layout);

        switch_student=(Switch)view.findViewById(R.id.switch_student);
        switch_employee=(Switch) view.findViewById(R.id.switch_employee);

        //************Notification Layout**************//

        linear_notification=(LinearLayout)view.findViewById(R.id.linear_notification);

        notification_main_layout=(LinearLayout)view.findViewById(R.id.notification_main_layout);

        notification_sub_layout=(LinearLayout)view.findViewById(R.id.notification_sub_layout);


        admin_mobileno=(EditText)view.findViewById(R.id.admin_mobileno);
        notify_count=(EditText)view.findViewById(R.id.notify_count);
        notify_time=(EditText)view.findViewById(R.id.notify_time);

        //**************************Section&DIvision Layout********************//

        linear_section=(LinearLayout)view.findViewById(R.id.linear_section);

        section_main_layout=(LinearLayout)view.findViewById(R.id.section_main_layout);

        section_sub_layout=(LinearLayout)view.findViewById(R.id.section_sub_layout);


        odd_even_checkbox=(CheckBox)view.findViewById(R.id.odd_even_checkbox);
        switch_odd_even=(Switch)view.findViewById(R.id.switch_odd_even);

        // Defaults in place until the settings reply arrives: odd/even off, parity "N".
        appController.setOddEvenCheckBox("false");
        Pass_PArityType="N";

        // This listener also fires when getDefaultDataByIdMethod calls setChecked and the state
        // changes, which is why that method assigns Pass_PArityType again afterwards to have the
        // final word.
        odd_even_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                if(b){
                    switch_odd_even.setVisibility(View.VISIBLE);
                    appController.setOddEvenCheckBox("true");
                    Pass_PArityType="O";
                }else{
                    switch_odd_even.setVisibility(View.GONE);
                    appController.setOddEvenCheckBox("false");

                    Pass_PArityType="N";
                }
            }
        });

        //******************************get current Academic year list*******************//

        params = new HashMap<>();
        // Both ids default to 0 when the login keys are absent.
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));

        // Every service here replies with a named array whose element 0 holds StatusCode and
        // DisplayMessage; on "200", element 1 onward hold the data. For this call element 1
        // carries the active academic year, and current_academicID stays null until this reply
        // succeeds. Parse errors such as a missing key are caught below and only printed.
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String result) throws JSONException {
                try {

                    JSONObject obj = new JSONObject(result);
                    // This service wraps its rows in ManageJobInformation, not
                    // SystemSettingsInformation as the settings services do.
                    JSONArray SystemSettingsInformation = obj.getJSONArray("ManageJobInformation");

                    String statuscode = SystemSettingsInformation.getJSONObject(0).getString("StatusCode");

                    if (statuscode.equals("200")) {

                        current_academicID = SystemSettingsInformation.getJSONObject(1).getString("ACADEMICID");
                        current_academicName = SystemSettingsInformation.getJSONObject(1).getString("ACADEMICNAME");



                    } else {
                        String displaymessage = SystemSettingsInformation.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), displaymessage, Toast.LENGTH_SHORT).show();

                    }


                } catch (Exception e) {

                    e.printStackTrace();
                }

            }
        }).execute("https://erp-api.example/services/ManageJobsService.asmx/GetActiveAcademicYearList");

        // The switch only matters while it is visible, which means the checkbox is checked.
        // On it picks odd parity, off even parity; odd/even stays enabled either way.
        switch_odd_even.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    appController.setOddEvenCheckBox("true");
                    Pass_PArityType="O";
                }else{
                    appController.setOddEvenCheckBox("true");
                    Pass_PArityType="E";
                }
            }
        });

        error=(TextView)view.findViewById(R.id.error);
        configure_btn=(LinearLayout)view.findViewById(R.id.configure_btn);

        // Saving sends whatever the fields and stored values hold at the moment of the tap.
        configure_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConfigureGeneralSetting();
            }
        });

        notify_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Start the picker at the saved notify time (HH:mm)
                calendar = Calendar.getInstance();

                String Time_hour,Time_Minute;
                String[] NewSplit;

                // selected_notifyTime must already hold the server value in hour:minute form, for
                // example "09:30" gives hour 9 and minute 30; it is null until the settings reply
                // has arrived.
                String StartTimeSplit=selected_notifyTime;

                NewSplit=StartTimeSplit.split(":");
                Time_hour=NewSplit[0];
                Time_Minute=NewSplit[1];

                calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(Time_hour));
                calendar.set(Calendar.MINUTE, Integer.parseInt(Time_Minute));

                CalendarHour = calendar.get(Calendar.HOUR_OF_DAY);
                CalendarMinute = calendar.get(Calendar.MINUTE);
                // The final false opens the dialog in 12-hour mode.
                timepickerdialog = new TimePickerDialog(getActivity(),new TimePickerDialog.OnTimeSetListener() {

                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay,  int minute) {
                        // Converts the 24-hour result to 12-hour text: 0 becomes 12 AM, 12 stays
                        // 12 PM, 15 becomes 3 PM and 9 stays 9 AM. Minutes are not padded, so
                        // 15:05 is written as "3:5PM".
                        if(hourOfDay==0){
                            hourOfDay+=12;
                            format="AM";
                        } else if(hourOfDay==12){
                            format="PM";
                        }
                        else if(hourOfDay>12){
                            hourOfDay-=12;
                            format="PM";
                        }
                        else{
                            format="AM";
                        }

                        // Only the text field changes; this text is what ConfigureGeneralSetting
                        // sends as notifytime.
                        notify_time.setText(hourOfDay+":"+ minute+format);


                    }
                }, CalendarHour, CalendarMinute, false);
                timepickerdialog.show();
            }
        });



        // Each section header toggles its body between VISIBLE and GONE; the other four headers
        // below follow the same pattern.
        general_main_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(general_sub_layout.getVisibility()==View.VISIBLE){
                    general_sub_layout.setVisibility(View.GONE);
                }else {
                    general_sub_layout.setVisibility(View.VISIBLE);
                }

            }
        });

        attendance_main_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(attendance_sub_layout.getVisibility()==View.VISIBLE){
                    attendance_sub_layout.setVisibility(View.GONE);
                }else {
                    attendance_sub_layout.setVisibility(View.VISIBLE);
                }

            }
        });

        login_main_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(login_sub_layout.getVisibility()==View.VISIBLE){
                    login_sub_layout.setVisibility(View.GONE);
                }else {

                    login_sub_layout.setVisibility(View.VISIBLE);

                }

            }
        });

        notification_main_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(notification_sub_layout.getVisibility()==View.VISIBLE){
                    notification_sub_layout.setVisibility(View.GONE);
                }else {
                    notification_sub_layout.setVisibility(View.VISIBLE);
                }

            }
        });

        section_main_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(section_sub_layout.getVisibility()==View.VISIBLE){
                    section_sub_layout.setVisibility(View.GONE);
                }else {
                    section_sub_layout.setVisibility(View.VISIBLE);
                }

            }
        });
        // Both loads start after every listener is attached, so the setChecked calls made by the
        // settings reply reach the checkbox and switch listeners.
        getDefaultDataByIdMethod();
        getCourseData();

        return view;
    }

    /**
     * Loads the course rows shown in the attendance section and keeps them in AppController for
     * the save request.
     */
    private void getCourseData() {

        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));

        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String result) throws JSONException {
                try {

                    JSONObject obj = new JSONObject(result);
                    JSONArray SystemSettingsInformation = obj.getJSONArray("SystemSettingsInformation");

                    String statuscode = SystemSettingsInformation.getJSONObject(0).getString("StatusCode");

                    if (statuscode.equals("200")) {

                        no_data_status.setVisibility(View.GONE);
                        list_attendance_status.setVisibility(View.VISIBLE);

                        array_course_list = new ArrayList<>();
                        // Starts at 1 because element 0 is the status header; a reply of length 3
                        // yields courses from elements 1 and 2, and a header alone gives an empty
                        // list and no rows.
                        for (int i = 1; i < SystemSettingsInformation.length(); i++) {

                            JSONObject jo_inside = SystemSettingsInformation.getJSONObject(i);
                            // COURSEID,COURSENAME

                            CourseLIstMainPOJO courseLIstMainPOJO = new CourseLIstMainPOJO();
                            courseLIstMainPOJO.setCourseId(jo_inside.getString("COURSEID"));
                            courseLIstMainPOJO.setCourseName(jo_inside.getString("COURSENAME"));
                            //TIMETABLE,SMSEMAILSTATUS
                            courseLIstMainPOJO.setTimetableFlag(jo_inside.getString("TIMETABLE"));
                            courseLIstMainPOJO.setSMSStatusFlag(jo_inside.getString("SMSEMAILSTATUS"));

                            array_course_list.add(courseLIstMainPOJO);

                        }
                        // Stored in AppController because ConfigureGeneralSetting reads the course
                        // rows from there, not from this field.
                        appController.setArray_course(array_course_list);


                        //set course adapter in details list view
                        courseListMainAdapter = new CourseListMainAdapter(getActivity(), array_course_list);
                        list_attendance_status.setAdapter(courseListMainAdapter);

                    } else {
                        // On a non-200 status the list is hidden in favour of the no-data text,
                        // and the server's message is shown.
                        no_data_status.setVisibility(View.VISIBLE);
                        list_attendance_status.setVisibility(View.GONE);

                        String displaymessage = SystemSettingsInformation.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), displaymessage, Toast.LENGTH_SHORT).show();

                    }


                } catch (Exception e) {

                    e.printStackTrace();
                }

            }
        }).execute("https://erp-api.example/services/ManageSystemSettingsService.asmx/GetCourseData");

    }

    /**
     * Builds the save request from three sources: the current text of the on-screen fields, values
     * kept from the settings and academic year replies, and the course rows in AppController.
     */
    private void ConfigureGeneralSetting() {

        ArrayList<CourseLIstMainPOJO> Array_course_list = appController.getArray_course();
        // Rebuild the course list from scratch on every submit
        Collection_CourseList.clear();
        // Each course becomes "courseId,timetableFlag,smsFlag", and the entries are joined with
        // "|"; for two courses C1 and C2 the result is "C1,T1,S1|C2,T2,S2", and no courses give an
        // empty string.
        for (int j = 0; j < appController.getArray_course().size(); j++) {
            /*passing COURSEID,TIMETABLE,SMSEMAILSTATUS*/

            Collection_CourseList.add(Array_course_list.get(j).getCourseId()+","+Array_course_list.get(j).getTimetableFlag()+","+
                    Array_course_list.get(j).getSMSStatusFlag());
        }
        String Pass_Final = TextUtils.join("|", Collection_CourseList);

        Log.e("Collection_CourseList", String.valueOf(Collection_CourseList));
        Log.e("Pass_Final", String.valueOf(Pass_Final));

        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("cultureIdInsertUpdate", "0");
        params.put("countryName", country_edit.getText().toString());
        params.put("countryCode", country_code.getText().toString());
        params.put("culture", Culture_Id);
        // Sends the displayed format name, which is what the field holds both after the settings
        // reply and after a pick.
        params.put("datetimeformatid", date_time_select.getText().toString());
        params.put("notifycount", notify_count.getText().toString());
        // Sent as shown: the server form after loading, or the picker's "h:mAM" or "h:mPM" text
        // after a change.
        params.put("notifytime", notify_time.getText().toString());
        params.put("isnotify", isNotify);
        // These come from the settings reply, not from the disabled switches.
        params.put("isallowStudentLogin", selected_alowedstudentLogin);
        params.put("isallowemployeeLogin", selected_allowedEmployeeLogin);
        params.put("timetable", selected_timetableType);
        params.put("mobilelist", admin_mobileno.getText().toString());
        // isoddeven and paritytype are sent together. The checkbox and the switch both keep the
        // application flag and Pass_PArityType matched: "true" goes with "O", "E" (or the stored
        // parity), and "false" goes with "N".
        params.put("isoddeven", appController.getOddEvenCheckBox());
        params.put("paritytype", Pass_PArityType);
        params.put("courseList", Pass_Final);

        // The saving user's id, 0 when the login key is absent.
        params.put("userId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));

        // Null if the academic year reply has not succeeded.
        params.put("academicyearId", current_academicID);


        // On success the server's message is shown and the settings are loaded again, which
        // refills the fields and resets the odd/even pair from what was saved.
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String result) throws JSONException {
                try {

                    JSONObject obj = new JSONObject(result);
                    JSONArray SystemSettingsInformation = obj.getJSONArray("SystemSettingsInformation");

                    String statuscode = SystemSettingsInformation.getJSONObject(0).getString("StatusCode");

                    if (statuscode.equals("200")) {

                        String displaymessage = SystemSettingsInformation.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), displaymessage, Toast.LENGTH_SHORT).show();
                        getDefaultDataByIdMethod();

                    } else {
                        // On failure only the message is shown; fields keep the user's edits.
                        String displaymessage = SystemSettingsInformation.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), displaymessage, Toast.LENGTH_SHORT).show();

                    }


                } catch (Exception e) {

                    e.printStackTrace();
                }

            }
        }).execute("https://erp-api.example/services/ManageSystemSettingsService.asmx/InsertUpdateGeneralSetting");


    }

    @Override
    public void onResume() {
        // On first display the selections were just cleared in onCreateView, so nothing is copied;
        // after returning from a picker activity its choice replaces the field text.
        super.onResume();

        // Empty selections are skipped, so fields already filled by the server reply are kept
        // until the user picks a value.
        if(!TextUtils.isEmpty(appController.getSelected_CountryName())){
            country_edit.setText(appController.getSelected_CountryName());

        }
        if(!TextUtils.isEmpty(appController.getSelected_TimeZoneName())) {
            timezone_select.setText(appController.getSelected_TimeZoneName());
        }


        if(!TextUtils.isEmpty(appController.getSelected_DateFormateName())) {
            date_time_select.setText(appController.getSelected_DateFormateName());
        }
    }


    /**
     * Loads the saved general settings, fills the visible fields and the fields sent back
     * unchanged on save, and sets the odd/even controls; it runs on creation and again after each
     * successful save.
     */
    private void getDefaultDataByIdMethod() {

        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));

        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String result) throws JSONException {
                try {

                    JSONObject obj = new JSONObject(result);
                    JSONArray SystemSettingsInformation = obj.getJSONArray("SystemSettingsInformation");

                    String statuscode = SystemSettingsInformation.getJSONObject(0).getString("StatusCode");

                    if (statuscode.equals("200")) {

                        // All settings sit in element 1; a missing key throws, is caught below and
                        // leaves the values read after it unchanged.
                        String ENTITY_COUNTRY = SystemSettingsInformation.getJSONObject(1).getString("ENTITY_COUNTRY");
                        String ENTITY_CODE = SystemSettingsInformation.getJSONObject(1).getString("ENTITY_CODE");
                        String ENTITY_TIMEZONE = SystemSettingsInformation.getJSONObject(1).getString("ENTITY_TIMEZONE");
                        String ENTITY_DATEFORMAT = SystemSettingsInformation.getJSONObject(1).getString("ENTITY_DATEFORMAT");
                        String NOTIFYCOUNT = SystemSettingsInformation.getJSONObject(1).getString("NOTIFYCOUNT");
                        selected_notifyTime = SystemSettingsInformation.getJSONObject(1).getString("NOTIFYTIME");
                        String ADMINMOBILENO = SystemSettingsInformation.getJSONObject(1).getString("ADMINMOBILENO");

                        selected_alowedstudentLogin = SystemSettingsInformation.getJSONObject(1).getString("ISALLOWEDSTUDENTLOGIN");
                        selected_allowedEmployeeLogin = SystemSettingsInformation.getJSONObject(1).getString("ISALLOWEDEMPLOYEELOGIN");
                        String ISALLOWEDPARENTLOGIN = SystemSettingsInformation.getJSONObject(1).getString("ISALLOWEDPARENTLOGIN");

                        selected_timetableType = SystemSettingsInformation.getJSONObject(1).getString("TIMETABLETYPE");

                        String ISODDEVEN = SystemSettingsInformation.getJSONObject(1).getString("ISODDEVEN");

                        Culture_Id = SystemSettingsInformation.getJSONObject(1).getString("CULTUREID");

                        isNotify = SystemSettingsInformation.getJSONObject(1).getString("ISNOTIFY");
                        String PARITYTYPE = SystemSettingsInformation.getJSONObject(1).getString("PARITYTYPE");


                        country_edit.setText(ENTITY_COUNTRY);
                        country_code.setText(ENTITY_CODE);
                        timezone_select.setText(ENTITY_TIMEZONE);
                        date_time_select.setText(ENTITY_DATEFORMAT);

                        // The login switches are display only: they are disabled here and their
                        // state is not read on save.
                        switch_student.setEnabled(false);
                        switch_employee.setEnabled(false);

                        // Only the exact string "true" turns a switch on; any other value leaves
                        // it off.
                        if(selected_alowedstudentLogin.equals("true")){
                            switch_student.setChecked(true);
                        }else{
                            switch_student.setChecked(false);
                        }

                        if(selected_allowedEmployeeLogin.equals("true")){
                            switch_employee.setChecked(true);
                        }else{
                            switch_employee.setChecked(false);
                        }

                        admin_mobileno.setText(ADMINMOBILENO);
                        notify_count.setText(NOTIFYCOUNT);
                        // The same string is kept in selected_notifyTime, the value the time
                        // picker opens on.
                        notify_time.setText(selected_notifyTime);



                        // A non-empty PARITYTYPE from the server is applied by the ISODDEVEN
                        // branch below only when odd/even is on; otherwise "N" is used.
                        if(PARITYTYPE.equals("")) {


                            Pass_PArityType = "N";
                        }

                        // Only the exact string "false" counts as off, so any other value,
                        // including an empty one, checks the box and applies the stored parity,
                        // or "O" when none is stored.
                        if(ISODDEVEN.equals("false")){
                            // setChecked fires the checkbox listener only when the state changes,
                            // and that listener writes the same pair; the explicit assignments
                            // here make the result independent of whether it fired.
                            odd_even_checkbox.setChecked(false);
                            appController.setOddEvenCheckBox("false");
                            Pass_PArityType="N";
                            switch_odd_even.setVisibility(View.GONE);


                        }else{
                            odd_even_checkbox.setChecked(true);
                            // storedOdd covers empty, "O" and "N", all shown as odd; any other
                            // code puts the switch off and is sent as stored. Example: PARITYTYPE
                            // "E" gives switch off and parity "E", while "N" gives switch on and
                            // parity "O".
                            boolean storedOdd = PARITYTYPE.equals("") || PARITYTYPE.equals("O") || PARITYTYPE.equals("N");
                            switch_odd_even.setChecked(storedOdd);
                            appController.setOddEvenCheckBox("true");
                            switch_odd_even.setVisibility(View.VISIBLE);
                            // Assigned after both setChecked calls, whose listeners may have
                            // written "O" or "E", so this value is the one sent on the next save.
                            Pass_PArityType=storedOdd ? "O" : PARITYTYPE;


                        }




                    } else {

                        // On failure the previous field contents and stored values remain.
                        String displaymessage = SystemSettingsInformation.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), displaymessage, Toast.LENGTH_SHORT).show();

                    }


                } catch (Exception e) {

                    e.printStackTrace();
                }

            }
        }).execute("https://erp-api.example/services/ManageSystemSettingsService.asmx/GetGeneralSettingById");


    }


}
