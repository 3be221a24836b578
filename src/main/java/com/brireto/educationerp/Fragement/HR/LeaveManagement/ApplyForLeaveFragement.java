/*
 * Builds the screen where an employee files a new leave request, and sends the filled-in request
 * to the leave service. On creation it starts up to three asynchronous requests through
 * PostCallWSTask: the active academic year always, and, only when AppController holds a leave
 * duration id, the leave types for the spinner and the employee's leave summary. The listeners on
 * the widgets record the spinner choice, the half-day choices, the session choices and the start
 * date in AppController. Submitting validates the form, then merges those AppController values
 * with fields filled by the earlier responses, so a submit made before those responses arrive
 * sends nulls for them. Both a successful submit and the back button swap the tab fragment back
 * into R.id.frame.
 */
package com.brireto.educationerp.Fragement.HR.LeaveManagement;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.POJO.HR.LeaveManagement.CreateLeaveSummaryPOJO;
import com.brireto.educationerp.POJO.HR.LeaveManagement.SpinnerLeaveTypePOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.HR.LeaveManagement.CreateLeaveSummaryAdapter;
import com.brireto.educationerp.adapter.HR.LeaveManagement.SpinnerLeaveTypeAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApplyForLeaveFragement extends Fragment {

    /**
     * Filled from the second element of the academic-year response; only the ID is sent on submit,
     * and both stay null if that response failed.
     */
    String active_acdemicID, active_academicName;
    TextView start_date, end_date,error;

    ListView listview_consumed_leave;
    Spinner leave_type_spinner;
    /**
     * The date fields show the date in the user's display format, while the MM/dd/yyyy text that
     * is actually sent is kept in end_date_leave_str and start_date_leave_str.
     */
    EditText start_date_leave,end_date_leave,reason;

    ArrayList<CreateLeaveSummaryPOJO> array_summary_list;
    /**
     * Index 0 is always a placeholder without an ID, so a spinner position maps straight to the
     * same index in this list; it is null until the leave-type response succeeds.
     */
    ArrayList<SpinnerLeaveTypePOJO> array_spinner_leavetype;

    SpinnerLeaveTypeAdapter spinnerLeaveTypeAdapter;
    CreateLeaveSummaryAdapter createLeaveSummaryAdapter;


    LinearLayout start_swicth_linear,end_switch_linear,create_btn_applyLeave,backBtn,linear_leaveapp;

    Switch switch_start,end_status_switch;

    /**
     * Zero-padded MM/dd/yyyy strings built in the picker callbacks and sent unchanged as
     * leavefromDate and leavetoDate.
     */
    String end_date_leave_str,start_date_leave_str;
    /**
     * Display dates of the leave duration from the summary response, shown at the top and sent
     * back as leavedurationstartDate and leavedurationendDate.
     */
    String Start_Selected_Date, End_Selected_Date;
    /**
     * Set from the summary response; the full name and number are sent on submit and remain null
     * until that response arrives.
     */
    String Login_EmployeeID, Login_EMployee_Fullname, Login_EMployee_No;
    /**
     * Raw pipe-separated strings from the summary response, split into parallel arrays when the
     * summary list is built.
     */
    String Selected_LeaveType_NAme, Selected_Leave_TypeID, Selected_Total_Days, Selected_Available_Leaves, Selected_Consumed_Leave;

    CheckBox checkbox_startdate,checkbox_enddate;
    TextView no_leave_text;

    /**
     * Preferences named "EducationERP" hold the login entity, branch and user ids, the display
     * date format and the second-factor flag read below.
     */
    SharedPreferences sharedpreferences;

    /**
     * Each request method assigns a new HashMap here before filling it, so a request still in
     * flight keeps its own map.
     */
    Map<String, String> params;
    AppController appController;
    /**
     * Date pattern used to display the picked dates, "dd/MM/yyyy" when none is stored.
     */
    String shared_short_date;
    TextView no_data;
    //Calendar
    DatePickerDialog picker;
    /**
     * Epoch millis of the chosen start date at local midnight, parsed from the MM/dd/yyyy string,
     * and used as the lower bound of the end-date picker.
     */
    long dateInLong;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the form, reads preferences, wires every widget, fires the requests, and
        // returns the view before any response arrives.
        View view = inflater.inflate(R.layout.fragement_create_leave_application, container, false);
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        shared_short_date=sharedpreferences.getString(getString(R.string.short_display_date),"dd/MM/yyyy");
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        appController = (AppController) getActivity().getApplicationContext();
        Typeface.createFromAsset( getActivity().getAssets(), "fonts/fontawesome-webfont.ttf" );
        // The back button replaces the frame without adding to the back stack, so the system back
        // key does not return to this form.
        backBtn = (LinearLayout) view.findViewById(R.id.backBtn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuickLeaveApplicationTabFragement quickLeaveApplicationTabFragement_fragment = new QuickLeaveApplicationTabFragement();
                android.support.v4.app.FragmentTransaction transaction2 = getActivity().getSupportFragmentManager().beginTransaction();
                transaction2.replace(R.id.frame, quickLeaveApplicationTabFragement_fragment);
                transaction2.commit();
            }
        });
        start_date=(TextView)view.findViewById(R.id.start_date);
        end_date=(TextView)view.findViewById(R.id.end_date);
        listview_consumed_leave=(ListView)view.findViewById(R.id.listview_consumed_leave);
        // Enables nested scrolling so the summary list can scroll inside a scrolling parent
        // layout.
        listview_consumed_leave.setNestedScrollingEnabled(true);
        leave_type_spinner=(Spinner)view.findViewById(R.id.leave_type_spinner);
        start_date_leave=(EditText)view.findViewById(R.id.start_date_leave);
        checkbox_startdate=(CheckBox)view.findViewById(R.id.checkbox_startdate);
        start_swicth_linear=(LinearLayout)view.findViewById(R.id.start_swicth_linear) ;
        switch_start=(Switch)view.findViewById(R.id.switch_start);
        linear_leaveapp=(LinearLayout)view.findViewById(R.id.linear_leaveapp) ;
        end_date_leave=(EditText)view.findViewById(R.id.end_date_leave);
        checkbox_enddate=(CheckBox)view.findViewById(R.id.checkbox_enddate) ;
        end_switch_linear=(LinearLayout) view.findViewById(R.id.end_switch_linear);
        no_leave_text=(TextView)view.findViewById(R.id.no_leave_text) ;
        end_status_switch=(Switch)view.findViewById(R.id.end_status_switch);
        reason=(EditText)view.findViewById(R.id.reason);
        error=(TextView)view.findViewById(R.id.error);
        create_btn_applyLeave=(LinearLayout)view.findViewById(R.id.create_btn_applyLeave);
        create_btn_applyLeave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CreateNewLeaveApplyApiCall();
            }
        });

        // The academic year is requested whether or not a leave duration is set.
        getActiveAcademicYearData();

        // Leave types depend on the duration and employee ids held in AppController, so without a
        // duration id the spinner keeps only the placeholder below.
        if(appController.getLeveApplication_Create_NewLEaveDurationID() != null){
            getSpinnerLeaveTypeData();
        }

        // A placeholder-only adapter is set at once so the spinner is not empty; the leave-type
        // callback replaces it later, and the listener set next stays attached across that swap.
        String[] items = {
                "--Select Leave Type--",
        };

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this.getContext(),
                android.R.layout.simple_list_item_1, items );
        leave_type_spinner.setAdapter(adapter);
        leave_type_spinner.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener()

                {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View
                            v, int i, long l) {
                        // The stored position drives the "Select Leave Type" check on submit;
                        // position 0 is the placeholder with no ID, so the ID and name are copied
                        // only for real types. Before leave types load, the only row is position
                        // 0, so the list is never indexed while null.
                        appController.setLEaveType_Spinner_POs(i);
                        if (i > 0) {
                            appController.setLEaveTYpe_Spinner_ID(array_spinner_leavetype.get(i).getLeaveTypeID());
                            appController.setLeaveType_Spinner_Name(array_spinner_leavetype.get(i).getLeaveTypeName());
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {
                    }

                }
        );

        // Defaults sent if the user never touches the half-day controls: no first or second
        // half-day and both session values "0".
        appController.setFirstChecked_HalfDay_CreateLEave("0");
        appController.setFirstSession_StartSwitch_Value("0");
        appController.setSecondSession_EnsSwitch_Value("0");
        // Checking the start half-day box shows the session switch, turns it on and also writes
        // the session values directly, because setChecked fires the switch listener only when its
        // state actually changes.
        checkbox_startdate.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                start_swicth_linear.setVisibility(View.VISIBLE);
                appController.setFirstChecked_HalfDay_CreateLEave("1");
                switch_start.setChecked(true);
                appController.setFirstSession_StartSwitch_Value("1");
                appController.setSecondSession_EnsSwitch_Value("0");
                // The end half-day flag follows the end checkbox.
                appController.setSecondChecked_HAlfDay_CreateLeave(checkbox_enddate.isChecked() ? "1" : "0") ;
            } else {
                // Unchecking hides the switch but leaves it checked, and records the second
                // session as the chosen one.
                start_swicth_linear.setVisibility(View.GONE);
                appController.setFirstChecked_HalfDay_CreateLEave("0");
                appController.setFirstSession_StartSwitch_Value("0");
                appController.setSecondSession_EnsSwitch_Value("1");

            }
        });

        appController.setSecondChecked_HAlfDay_CreateLeave("0");
        // The end checkbox only changes visibility and the secondHalf flag; the session values
        // sent come from the start checkbox and switch alone.
        checkbox_enddate.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                end_switch_linear.setVisibility(View.VISIBLE);
                appController.setSecondChecked_HAlfDay_CreateLeave("1");

            } else {
                end_switch_linear.setVisibility(View.GONE);
                end_status_switch.setEnabled(false);
                appController.setSecondChecked_HAlfDay_CreateLeave("0");

            }
        });

        // Each toggle of the start switch sets the two session values to opposite flags: on means
        // the first session, off means the second.
        switch_start.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                appController.setFirstSession_StartSwitch_Value("1");
                appController.setSecondSession_EnsSwitch_Value("0");

            } else {
                appController.setFirstSession_StartSwitch_Value("0");
                appController.setSecondSession_EnsSwitch_Value("1");

            }
        });

        // The start picker opens on today's date, with no lower or upper bound.
        start_date_leave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                int mDay = c.get(Calendar.DAY_OF_MONTH);
                int mMonth = c.get(Calendar.MONTH);
                int mYear = c.get(Calendar.YEAR);


                picker = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int month,
                                                  int dayOfMonth) {
                                // DatePicker months are 0-based, so one is added; for example
                                // month 2 and day 7 become "03" and "07", giving "03/07/" followed
                                // by the year.
                                String month_final = (month + 1) + "";
                                String day_final = dayOfMonth + "";
                                if ((month + 1) < 10) {
                                    month_final = "0" + (month + 1);
                                }
                                if (dayOfMonth < 10) {
                                    day_final = "0" + dayOfMonth;
                                }
                                start_date_leave_str = (month_final) + "/" + day_final + "/" + year;
                                // The raw string is kept for the request and only the displayed
                                // text is converted to the preferred format.
                                start_date_leave.setText(appController.ConvertDate(start_date_leave_str,"MM/dd/yyyy",shared_short_date));
                                // Parsing the same string gives the millis that the end-date
                                // picker uses as its minimum; on a parse failure the error is only
                                // printed, and the earlier value stays in place.
                                try {
                                    String stringDate = start_date_leave_str;
                                    Log.e("stringDate",stringDate);
                                    SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
                                    Date date=sdf.parse(stringDate);

                                    dateInLong=date.getTime();
                                    Log.e("stringDateLong",String.valueOf(dateInLong));
                                    appController.setCreate_Leave_StartDate(dateInLong);

                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        }, mYear, mMonth, mDay);
                picker.show();
            }
        });

        // Which dialog opens depends on whether a start date has been stored in AppController.
        end_date_leave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A stored start date of 0L means none has been picked, so this branch opens an
                // unrestricted end-date picker.
                if (appController.getCreate_Leave_StartDate().equals(0L)||appController.getCreate_Leave_StartDate().equals("")){

                    final Calendar c = Calendar.getInstance();
                    int mDay = c.get(Calendar.DAY_OF_MONTH);
                    int mMonth = c.get(Calendar.MONTH);
                    int mYear = c.get(Calendar.YEAR);

                    // Same zero-padding and conversion as for the start date, but the end date is
                    // not parsed to millis.
                    picker = new DatePickerDialog(getActivity(),
                            new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker view, int year, int month,
                                                      int dayOfMonth) {
                                    String month_final = (month + 1) + "";
                                    String day_final = dayOfMonth + "";
                                    if ((month + 1) < 10) {
                                        month_final = "0" + (month + 1);
                                    }
                                    if (dayOfMonth < 10) {
                                        day_final = "0" + dayOfMonth;
                                    }
                                    end_date_leave_str = (month_final) + "/" + day_final + "/" + year;
                                    end_date_leave.setText(appController.ConvertDate(end_date_leave_str,"MM/dd/yyyy",shared_short_date));
                                }
                            }, mYear, mMonth, mDay);
                    picker.show();

                }else {
                // A start date exists here, so the dialog below is bounded by it.
                final Calendar c = Calendar.getInstance();
                int mDay = c.get(Calendar.DAY_OF_MONTH);
                int mMonth = c.get(Calendar.MONTH);
                int mYear = c.get(Calendar.YEAR);

                picker = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int month,
                                                  int dayOfMonth) {
                                String month_final = (month + 1) + "";
                                String day_final = dayOfMonth + "";
                                if ((month + 1) < 10) {
                                    month_final = "0" + (month + 1);
                                }
                                if (dayOfMonth < 10) {
                                    day_final = "0" + dayOfMonth;
                                }
                                end_date_leave_str = (month_final) + "/" + day_final + "/" + year;
                                end_date_leave.setText(appController.ConvertDate(end_date_leave_str,"MM/dd/yyyy",shared_short_date));
                            }
                        }, mYear, mMonth, mDay);
                    // end date may not be earlier than the chosen start date
                    picker.getDatePicker().setMinDate(dateInLong);
                    picker.show();
            }
            }
        });
        // The summary is requested after all listeners are wired, under the same duration-id
        // condition as the leave types.
        if(appController.getLeveApplication_Create_NewLEaveDurationID() != null){
            getEMployeeDefaultDataAssignSummary();
        }
        return view;
    }
    /**
     * Posts the entity and branch ids, each 0 when missing from preferences. In the
     * "AcademicYearList" array, element 0 carries the status and element 1 the active year. A
     * non-200 status toasts the server message, and any parse error is only printed, leaving the
     * academic fields null.
     */
    private void getActiveAcademicYearData() {
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        Map<String, String> jsonValues = params;

        PostCallWSTask wstask = new PostCallWSTask(getActivity(), jsonValues, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String result) throws JSONException {
                String jsonResponse;
                try {
                    JSONObject jobj = new JSONObject(result);
                    JSONArray jsonarray = jobj.getJSONArray("AcademicYearList");
                    if (jsonarray.getJSONObject(0).getString("StatusCode").equals("200")) {
                        active_acdemicID = jsonarray.getJSONObject(1).getString("ACADEMICID");
                        active_academicName = jsonarray.getJSONObject(1).getString("ACADEMICNAME");
                    } else {
                        jsonResponse = jsonarray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), jsonResponse, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        // The request runs asynchronously, and its result arrives later in onRemoteCallComplete.
        wstask.execute("https://school-portal.example/services/CommonData.asmx/GetAcademicYearList");
    }

    /**
     * Requests the leave types open to this employee in the selected duration. Element 0 of
     * "LeaveApplicationInformation" is the status and each later element is one leave type. On
     * success the form is shown and the spinner rebuilt; otherwise the form is hidden in favour of
     * the no-leave text and the server message is toasted.
     */
    private void getSpinnerLeaveTypeData() {
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("leavedurationId", appController.getLeveApplication_Create_NewLEaveDurationID());
        params.put("employeeId", appController.getLeaveApplication_Create_NewEmployeeID());
        Log.e("leavedurationId", appController.getLeveApplication_Create_NewLEaveDurationID() + " ********");
        Map<String, String> jsonValues = params;

        PostCallWSTask wstask = new PostCallWSTask(getActivity(), jsonValues, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String result) throws JSONException {
                String jsonResponse;
                try {
                    JSONObject jobj = new JSONObject(result);
                    JSONArray jsonarray = jobj.getJSONArray("LeaveApplicationInformation");
                    if (jsonarray.getJSONObject(0).getString("StatusCode").equals("200")) {
                        linear_leaveapp.setVisibility(View.VISIBLE);
                        no_leave_text.setVisibility(View.GONE);
                        array_spinner_leavetype = new ArrayList<SpinnerLeaveTypePOJO>();
                        // Starts at 1 to skip the status element; for example [status, A, B]
                        // becomes [A, B], and after the placeholder is inserted at 0 it becomes
                        // [placeholder, A, B], so spinner positions 1 and 2 select A and B.
                        for (int i = 1; i < jsonarray.length(); i++) {
                            JSONObject explrobject = jsonarray.getJSONObject(i);
                            SpinnerLeaveTypePOJO spinnerLeaveTypePOJO = new SpinnerLeaveTypePOJO();
                            spinnerLeaveTypePOJO.setLeaveTypeID(explrobject.getString("LEAVETYPEID"));
                            spinnerLeaveTypePOJO.setLeaveTypeName(explrobject.getString("LEAVETYPENAME"));
                            array_spinner_leavetype.add(spinnerLeaveTypePOJO);
                        }
                        // The placeholder gets only a name; its ID stays unset, which is why the
                        // spinner listener ignores position 0.
                        SpinnerLeaveTypePOJO spinnerLeaveTypePOJO = new SpinnerLeaveTypePOJO();
                        spinnerLeaveTypePOJO.setLeaveTypeName("--Select Leave Type--");
                        array_spinner_leavetype.add(0, spinnerLeaveTypePOJO);
                        spinnerLeaveTypeAdapter = new SpinnerLeaveTypeAdapter(getActivity(),  array_spinner_leavetype);
                        leave_type_spinner.setAdapter(spinnerLeaveTypeAdapter);

                    } else {
                        linear_leaveapp.setVisibility(View.GONE);
                        no_leave_text.setVisibility(View.VISIBLE);
                        jsonResponse = jsonarray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), jsonResponse, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        wstask.execute("https://school-portal.example/services/ManageLeaveApplicationService.asmx/FillLeavetypeListForEmployee");
    }

    /**
     * Requests the employee's leave assignment summary for the duration. Element 1 of the response
     * holds the employee identity, the duration display dates, and per-type totals as parallel
     * pipe-separated strings. These fill the fields used later on submit and the summary list.
     */
    private void getEMployeeDefaultDataAssignSummary() {
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("leavedurationId", appController.getLeveApplication_Create_NewLEaveDurationID());
        params.put("employeeId", appController.getLeaveApplication_Create_NewEmployeeID());
        Map<String, String> jsonValues = params;

        PostCallWSTask wstask = new PostCallWSTask(getActivity(), jsonValues, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String result) throws JSONException {
                String jsonResponse;
                try {
                    JSONObject jobj = new JSONObject(result);
                    JSONArray jsonarray = jobj.getJSONArray("LeaveApplicationInformation");
                    if (jsonarray.getJSONObject(0).getString("StatusCode").equals("200")) {
                        // These values are written to fields here because
                        // CreateNewLeaveApplyApiCall reads them on submit.
                        Start_Selected_Date=jsonarray.getJSONObject(1).getString("DISPLAYSTARTDATE");
                        End_Selected_Date=jsonarray.getJSONObject(1).getString("DISPLAYENDDATE");
                        Login_EmployeeID=jsonarray.getJSONObject(1).getString("EMPID");
                        Login_EMployee_Fullname=jsonarray.getJSONObject(1).getString("FULLNAME");
                        Login_EMployee_No=jsonarray.getJSONObject(1).getString("EMPLOYEENO");

                        start_date.setText(Start_Selected_Date);
                        end_date.setText(End_Selected_Date);


                        Selected_LeaveType_NAme=jsonarray.getJSONObject(1).getString("LEAVETYPENAME");
                        Selected_Leave_TypeID=jsonarray.getJSONObject(1).getString("LEAVETYPE");
                        Selected_Total_Days=jsonarray.getJSONObject(1).getString("TOTALDAYS");
                        Selected_Available_Leaves=jsonarray.getJSONObject(1).getString("AVAILABLELEAVE");
                        Selected_Consumed_Leave=jsonarray.getJSONObject(1).getString("CONSUMEDLEAVE");

                        // the summary fields are pipe-separated lists, one entry per leave type
                        String[] array_Selected_LeaveType_NAme = Selected_LeaveType_NAme.split("\\|" );
                        String[] array_Selected_Total_Days = Selected_Total_Days.split("\\|" );
                        String[] array_Selected_Leave_TypeID = Selected_Leave_TypeID.split("\\|" );
                        String[] array_Selected_Leaves = Selected_Available_Leaves.split("\\|" );
                        String[] array_Selected_Consumed_Leave = Selected_Consumed_Leave.split("\\|" );
                        array_summary_list = new ArrayList<CreateLeaveSummaryPOJO>();
                        // The loop length comes from the TOTALDAYS list and the other lists are
                        // read at the same index, so each of them must have at least as many
                        // entries. Types with a total of "0" are skipped: "12|0|5" yields rows for
                        // indexes 0 and 2 only, and if every total is "0" no adapter is set and
                        // the list stays empty.
                        for(int i = 0; i < array_Selected_Total_Days.length; i++) {
                            if(!array_Selected_Total_Days[i].equals("0")){
                                CreateLeaveSummaryPOJO summaryPOJO = new CreateLeaveSummaryPOJO();
                                summaryPOJO.setLeaveTypeName(array_Selected_LeaveType_NAme[i]);
                                summaryPOJO.setLeaveTypeID(array_Selected_Leave_TypeID[i]);
                                summaryPOJO.setTotalDays(array_Selected_Total_Days[i]);
                                summaryPOJO.setAvailableDays(array_Selected_Leaves[i]);
                                summaryPOJO.setConsumedDays(array_Selected_Consumed_Leave[i]);
                                array_summary_list.add(summaryPOJO);
                                createLeaveSummaryAdapter=new CreateLeaveSummaryAdapter(getActivity(),array_summary_list);
                                listview_consumed_leave.setAdapter(createLeaveSummaryAdapter);
                            }
                    }
                    } else {
                        jsonResponse = jsonarray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), jsonResponse, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        wstask.execute("https://school-portal.example/services/ManageLeaveApplicationService.asmx/EmployeeLeaveAssignSummary");
    }
    /**
     * Validates in a fixed order: leave type, start date, end date, then reason. Only the first
     * failure is shown in the error view, and nothing is sent until all four pass. The checks test
     * only for empty text, so the date order rests on the end picker's minimum alone.
     */
    private void CreateNewLeaveApplyApiCall() {

        if (appController.getLEaveType_Spinner_POs() == 0) {
            error.setVisibility(View.VISIBLE);
            error.setText("Select Leave Type");
        }  else if (start_date_leave.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Select Start Date");
        }  else if (end_date_leave.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Select End Date");
        } else if (reason.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Enter Reason");
        } else {
            error.setVisibility(View.GONE);
            params = new HashMap<>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            params.put("leavedurationId", appController.getLeveApplication_Create_NewLEaveDurationID());
            // The apply id is sent as "0" with every request this screen makes.
            params.put("leaveapplyId", "0");
            params.put("leavetypeId", appController.getLEaveTYpe_Spinner_ID());
            // Dates go out in MM/dd/yyyy, not in the display format shown in the fields.
            params.put("leavefromDate", start_date_leave_str);
            params.put("leavetoDate", end_date_leave_str);
            params.put("reason", reason.getText().toString());
            params.put("employeeId", appController.getLeaveApplication_Create_NewEmployeeID());
            // Half-day and session flags are the "0"/"1" strings kept in AppController by the
            // checkbox and switch listeners.
            params.put("firstHalf", appController.getFirstChecked_HalfDay_CreateLEave());
            params.put("secondHalf", appController.getSecondChecked_HAlfDay_CreateLeave());
            params.put("firstsession", appController.getFirstSession_StartSwitch_Value());
            params.put("secondsession", appController.getSecondSession_EnsSwitch_Value());
            params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
            // These four values come from the summary and academic-year responses and are null if
            // those have not completed successfully.
            params.put("employeefullname", Login_EMployee_Fullname);
            params.put("employeeno", Login_EMployee_No);
            params.put("academicyearId", active_acdemicID);
            params.put("leavedurationstartDate", Start_Selected_Date);
            params.put("leavedurationendDate", End_Selected_Date);
            // The second-factor preference is sent as the string "true" or "false".
            params.put("secondfectorenable", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_Login_secondfactor), false)));
            params.put("leavetypename",appController.getLeaveType_Spinner_Name());
            Map<String, String> jsonValues = params;


            PostCallWSTask wstask = new PostCallWSTask(getActivity(), jsonValues, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String result) throws JSONException {

                    String jsonResponse;

                    try {
                        JSONObject jobj = new JSONObject(result);
                        // The insert response uses the "LeaveReportInformation" array, and element
                        // 0 holds both the status and the message to show.
                        JSONArray jsonarray = jobj.getJSONArray("LeaveReportInformation");

                        // On success the message is toasted and the frame goes back to the tab
                        // fragment, just as with the back button; on any other status only the
                        // message is shown and the form stays filled for another attempt.
                        if (jsonarray.getJSONObject(0).getString("StatusCode").equals("200")) {

                            jsonResponse = jsonarray.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getActivity(), jsonResponse, Toast.LENGTH_SHORT).show();
                            QuickLeaveApplicationTabFragement quickLeaveApplicationTabFragement_fragment = new QuickLeaveApplicationTabFragement();
                            android.support.v4.app.FragmentTransaction transaction2 = getActivity().getSupportFragmentManager().beginTransaction();
                            transaction2.replace(R.id.frame, quickLeaveApplicationTabFragement_fragment);
                            transaction2.commit();
                        } else {

                            jsonResponse = jsonarray.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getActivity(), jsonResponse, Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {


                        e.printStackTrace();
                    }
                }
            });
            wstask.execute("https://school-portal.example/services/ManageLeaveApplicationService.asmx/InsertUpdateEmployeeLeave");
        }

    }
}
