/*
 * Shows an existing leave application for editing and sends the changed version back to the leave
 * web service. onCreateView inflates the form and starts three independent POST requests: the
 * active academic year, the leave types open to the employee, and the employee's leave balance
 * summary. It then pre-fills the form from the edit values held on the shared AppController. Each
 * checkbox, switch and spinner change writes its result back into AppController as "1"/"0" flags
 * or IDs. EditApplyLeaveAPICall reads those flags together with the fields filled by the three
 * responses. Dates travel as MM/dd/yyyy strings in start_date_leave_str and end_date_leave_str,
 * while the edit texts only show them in the user's display format.
 */
package com.brireto.educationerp.Fragement.HR.LeaveManagement;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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

/**
 * Fragment shown in the container R.id.frame; both the back button and a successful save leave it
 * by replacing that container with QuickLeaveApplicationTabFragement.
 */
public class EditLeaveApplicationFragement extends Fragment {

    /**
     * Read-only labels for the leave duration's start and end, filled by the summary response in
     * dd/MM/yyyy whatever the user's display format is.
     */
    TextView start_date,end_date;
    ListView listview_consumed_leave;
    Spinner leave_type_spinner;
    EditText start_date_leave,end_date_leave,reason;
    CheckBox checkbox_startdate,checkbox_enddate;
    LinearLayout start_swicth_linear,end_switch_linear,create_btn_applyLeave,edit_btn_applyLeave,backBtn;
    Switch switch_start,end_status_switch;
    /**
     * Balance rows built from the summary response; the list is created anew each time that
     * response succeeds.
     */
    ArrayList<CreateLeaveSummaryPOJO> array_summary_list;
    CreateLeaveSummaryAdapter createLeaveSummaryAdapter;
    /**
     * Spinner backing list, null until the leave-type response arrives; after that, index 0 holds
     * a placeholder with no ID, so spinner positions map straight onto list indexes.
     */
    ArrayList<SpinnerLeaveTypePOJO> array_spinner_leavetype;
    SpinnerLeaveTypeAdapter spinnerLeaveTypeAdapter;
    SharedPreferences sharedpreferences;
    /**
     * Request parameters; each request method assigns a new map to this field before filling it,
     * so every value a request needs must be put after that assignment.
     */
    Map<String,String> params;
    AppController appController;
    TextView no_data,error;


    /**
     * Filled only by the academic-year and summary responses; they stay null until those responses
     * succeed, which EditApplyLeaveAPICall checks before submitting.
     */
    String active_acdemicID,active_academicName,Login_EmployeeID,Login_EMployee_Fullname,Login_EMployee_No;
    /**
     * Raw summary values; the leave type, total, available and consumed fields hold pipe-separated
     * lists that are split into one row per leave type.
     */
    String Start_Selected_Date,End_Selected_Date,Selected_LeaveType_NAme,Selected_Total_Days,Selected_Available_Leaves,Selected_Consumed_Leave,Selected_Leave_TypeID;
    DatePickerDialog picker,picker1;
    /**
     * Snapshot of the application being edited, copied from AppController when the view is
     * created; Selcted_Start_Date and Selected_End_Date keep the original MM/dd/yyyy values and
     * tell the pickers whether the user has chosen a new date.
     */
    String Selected_Leave_Reason,Selected_First_HAlfday,Selected_Second_HalfDay,Selected_First_Session,Selected_Second_Session,Selected_LEave_TypeNAme,Selected_LEaveTypeId,Selcted_Start_Date,Selected_End_Date;
    /**
     * Current MM/dd/yyyy dates sent to the server; they start as the original dates and are
     * replaced by each picker selection.
     */
    String start_date_leave_str,end_date_leave_str;
    /**
     * Display pattern for the date fields, read from preferences with dd/MM/yyyy as the default.
     */
    String shared_short_date;
    /**
     * Epoch milliseconds of the newly picked start date, used as the end picker's minimum date; it
     * stays 0 until a start date different from the original has been parsed.
     */
    long dateInLong;


    /**
     * Builds the form, starts the three data requests and seeds the AppController edit flags from
     * the stored application. Only then does it attach the change listeners, so the setChecked
     * calls made while seeding never reach them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragement_edit_leave_application,container,false);
        // Login values such as entity, branch and user are read from this preferences file; a
        // missing int falls back to 0 in every request.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        shared_short_date = String.valueOf(sharedpreferences.getString(getString(R.string.short_display_date), "dd/MM/yyyy"));
        Typeface.createFromAsset(getActivity().getAssets(),  "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getActivity().getAssets(),  "fonts/Raleway-Regular.ttf");
        appController =(AppController) getActivity().getApplicationContext();
        Typeface.createFromAsset(getActivity().getAssets(),  "fonts/fontawesome-webfont.ttf");
        backBtn = (LinearLayout)view.findViewById(R.id.backBtn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The replace is committed without addToBackStack, so this form is swapped out
                // rather than stacked under the list screen.
                Fragment fragement = new QuickLeaveApplicationTabFragement();
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame, fragement);

                fragmentTransaction.commit();
            }
        });
        start_date = (TextView)view.findViewById(R.id.start_date);
        end_date = (TextView)view.findViewById(R.id.end_date);
        listview_consumed_leave = (ListView)view.findViewById(R.id.listview_consumed_leave);
        // Lets the balance list take part in nested scrolling with its parent layout.
        listview_consumed_leave.setNestedScrollingEnabled(true);
        leave_type_spinner = (Spinner)view.findViewById(R.id.leave_type_spinner);
        start_date_leave = (EditText)view.findViewById(R.id.start_date_leave);
        checkbox_startdate = (CheckBox)view.findViewById(R.id.checkbox_startdate);
        start_swicth_linear = (LinearLayout)view.findViewById(R.id.start_swicth_linear);
        switch_start= (Switch)view.findViewById(R.id.switch_start);
        end_date_leave = (EditText)view.findViewById(R.id.end_date_leave);
        checkbox_enddate = (CheckBox)view.findViewById(R.id.checkbox_enddate);
        end_switch_linear = (LinearLayout)view.findViewById(R.id.end_switch_linear);
        end_status_switch = (Switch)view.findViewById(R.id.end_status_switch);
        reason = (EditText)view.findViewById(R.id.reason);
        error = (TextView)view.findViewById(R.id.error);
        edit_btn_applyLeave = (LinearLayout) view.findViewById(R.id.edit_btn_applyLeave);


        edit_btn_applyLeave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All validation happens inside EditApplyLeaveAPICall; the click itself checks
                // nothing.
                EditApplyLeaveAPICall();
            }
        });


        // The three requests are started without waiting for one another, and their callbacks fill
        // fields in whatever order the responses arrive, so nothing in this method may read those
        // fields right away.
        getActiveAcademicYearData();
        getSpinnerLeaveTypeData();
        getEMployeeDefaultDataAssignSummary();
        // Selected_LEaveTypeId is read later by the leave-type callback to preselect the matching
        // spinner entry.
        Selected_LEaveTypeId = appController.getEdit_LEave_Selected_TypeId();
        Selcted_Start_Date = appController.getEdit_LEave_Selected_StartDate();
        Selected_End_Date = appController.getEdit_Leave_Selected_EndDate();
        Selected_Leave_Reason = appController.getEdit_LEave_Selected_Reason();
        Selected_First_HAlfday = appController.getEdit_LEave_Selected_FirstHalfDay();
        Selected_Second_HalfDay = appController.getEdit_LEave_Selected_SecondHalfDay();
        Selected_First_Session = appController.getEdit_LEave_Selected_FirstSession();
        Selected_Second_Session = appController.getEdit_Leave_Selected_SecondSession();
        Selected_LEave_TypeNAme = appController.getEdit_Leave_Selected_LeaveTypeName();
        // The working dates start equal to the originals, which keeps both date pickers in their
        // "unchanged" behaviour until a new start date is picked.
        start_date_leave_str = Selcted_Start_Date;
        end_date_leave_str = Selected_End_Date;
        // Stored dates are MM/dd/yyyy and are reformatted only for display; this setText runs
        // before the TextWatcher is attached, so it does not compute dateInLong.
        start_date_leave.setText(appController.ConvertDate(Selcted_Start_Date,"MM/dd/yyyy",shared_short_date));

        end_date_leave.setText(appController.ConvertDate(Selected_End_Date,"MM/dd/yyyy",shared_short_date));
        reason.setText(Selected_Leave_Reason);
        // The edit type id and name start as the original, so submitting without touching the
        // spinner keeps the original leave type.
        appController.setEdit_LEave_TypeId(Selected_LEaveTypeId);

        appController.setEdit_LEave_TypeName(Selected_LEave_TypeNAme);


        // Stored half-day values are compared with the literal "true"; any other string, such as
        // "false" or "1", counts as not a half day. The outgoing flag is translated to "1" or "0".
        if (Selected_First_HAlfday.equals("true")){
            checkbox_startdate.setChecked(true);
            start_swicth_linear.setVisibility(View.VISIBLE);
            appController.setEdit_Leave_First_HalfDay("1");
        }
        else {
            checkbox_startdate.setChecked(false);
            start_swicth_linear.setVisibility(View.GONE);
            appController.setEdit_Leave_First_HalfDay("0");
        }

        if (Selected_Second_HalfDay.equals("true")){
            checkbox_enddate.setChecked(true);
            end_switch_linear.setVisibility(View.VISIBLE);
            appController.setEdit_LEave_Second_HalfDay("1");
        }
        else {
            checkbox_enddate.setChecked(false);
            appController.setEdit_LEave_Second_HalfDay("0");
            end_switch_linear.setVisibility(View.GONE);
        }
        // switch_start is set by both session blocks, and the first-session block runs last, so it
        // decides the final switch state; each block still sets its own AppController flag on its
        // own. Example: first session "false" and second "true" leave the switch off, with the
        // first flag "0" and the second "1".
        if (Selected_Second_Session.equals("true")){
            switch_start.setChecked(false);
            appController.setEdit_Leave_Second_Session("1");
        }
        else {
            switch_start.setChecked(true);
            appController.setEdit_Leave_Second_Session("0");
        }

        if (Selected_First_Session.equals("true")){
            switch_start.setChecked(true);
            appController.setEdit_Leave_First_Session("1");
        }
        else {
            switch_start.setChecked(false);
            appController.setEdit_Leave_First_Session("0");
        }

        // Checking the start half-day selects the first session by default, and the second
        // half-day flag follows the end checkbox; unchecking it moves the session flags to the
        // second session.
        checkbox_startdate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    start_swicth_linear.setVisibility(View.VISIBLE);
                    appController.setEdit_Leave_First_HalfDay("1");
                    // switch_start's listener is already attached when this runs, so a change here
                    // also fires it; it writes the same session flags as the next two lines.
                    switch_start.setChecked(true);
                    appController.setEdit_Leave_First_Session("1");
                    appController.setEdit_Leave_Second_Session("0");
                    appController.setEdit_LEave_Second_HalfDay(checkbox_enddate.isChecked() ? "1" : "0");
                }
                else {
                    start_swicth_linear.setVisibility(View.GONE);
                    appController.setEdit_Leave_First_HalfDay("0");
                    appController.setEdit_Leave_First_Session("0");
                    appController.setEdit_Leave_Second_Session("1");

                }
            }
        });


        // Resets a create-leave second-half flag on AppController to "0"; the edit request sends
        // the separate edit second-half flag instead.
        appController.setSecondChecked_HAlfDay_CreateLeave("0");

        checkbox_enddate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    end_switch_linear.setVisibility(View.VISIBLE);
                    appController.setEdit_LEave_Second_HalfDay("1");
                }
                else {
                    end_switch_linear.setVisibility(View.GONE);
                    end_status_switch.setEnabled(false);
                    appController.setEdit_LEave_Second_HalfDay("0");
                }
            }
        });

        // Switch on means the first session and off means the second; after any toggle, exactly
        // one of the two session flags is "1".
        switch_start.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    appController.setEdit_Leave_First_Session("1");
                    appController.setEdit_Leave_Second_Session("0");
                }
                else {
                    appController.setEdit_Leave_First_Session("0");
                    appController.setEdit_Leave_Second_Session("1");
                }
            }
        });


        leave_type_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position is stored even for the placeholder at 0, which is how
                // EditApplyLeaveAPICall detects that no leave type is chosen. Choosing the
                // placeholder leaves the previous type id and name in AppController.
                appController.setEdit_LEave_TypePos(position);
                if (position>0){
                    appController.setEdit_LEave_TypeId(array_spinner_leavetype.get(position).getLeaveTypeID());
                    appController.setEdit_LEave_TypeName(array_spinner_leavetype.get(position).getLeaveTypeName());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The picker opens on the original start date, not on a date picked earlier in this
        // session, because it splits Selcted_Start_Date.
        start_date_leave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar c = Calendar.getInstance();
                // Splitting MM/dd/yyyy on "/" gives month, day and year at indexes 0, 1 and 2;
                // Calendar months are zero-based, so the month is reduced by one.
                String[] disabledDate = Selcted_Start_Date.split("/");
                String  month = disabledDate[0];
                String day = disabledDate[1];
                String year = disabledDate[2];

                c.set(Calendar.YEAR,Integer.parseInt(year));
                c.set(Calendar.MONTH, Integer.parseInt(month)-1);
                c.set(Calendar.DAY_OF_MONTH, Integer.parseInt(day));


                int mDay = c.get(Calendar.DAY_OF_MONTH);
                int mMonth = c.get(Calendar.MONTH);
                int mYear = c.get(Calendar.YEAR);
                picker = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                // DatePicker months are zero-based, so the month is shifted up by
                                // one and both parts are zero-padded; for example, monthOfYear 2
                                // and dayOfMonth 5 become "03" and "05".
                                int monthOfYear1 = monthOfYear + 1;
                                String  month1;
                                month1 = String.valueOf(monthOfYear1);
                                String day1;
                                day1 = String.valueOf(dayOfMonth);
                                if(monthOfYear1 < 10 ){
                                    month1 = "0"+ monthOfYear1;
                                }
                                if (dayOfMonth < 10 ){
                                    day1 = "0"+dayOfMonth;
                                }


                                // The working string must be updated before setText, because
                                // setText fires the TextWatcher, which parses start_date_leave_str
                                // rather than the displayed text.
                                start_date_leave_str = month1+"/"+day1+"/"+year;
                                 start_date_leave.setText(appController.ConvertDate(start_date_leave_str,"MM/dd/yyyy",shared_short_date));

                            }
                        }, mYear, mMonth, mDay);
                picker.show();


            }
        });
        // Recomputes dateInLong each time the start field changes to a date other than the
        // original.
        start_date_leave.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s_Leave) {

                Log.e("selectedFROm",start_date_leave.getText().toString());
                // When the picked start equals the original, dateInLong keeps its earlier value;
                // the end picker then takes its unchanged branch and applies no minimum.
                if (!Selcted_Start_Date.equals(start_date_leave_str)) {
                    try {
                        // The field shows the display format; the MM/dd/yyyy value is kept in start_date_leave_str
                        String stringDate = start_date_leave_str;
                        Log.e("stringDate",stringDate);
                        // This pattern must match the one built in onDateSet; a parse failure is
                        // only printed, and dateInLong keeps its previous value.
                        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");

                        Date mDate = sdf.parse(stringDate);
                         dateInLong = mDate.getTime();
                        Log.e("stringDateLong",String.valueOf(dateInLong));


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
        });


        end_date_leave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The branch depends on whether the start date still equals the original. If it
                // does, the picker opens at the original end date with no lower limit; if not, it
                // opens at the new start date and blocks earlier days.
                if (Selcted_Start_Date.equals(start_date_leave_str)){
                    Calendar c = Calendar.getInstance();
                    String[] disabledDate = Selected_End_Date.split("/");
                    String  month = disabledDate[0];
                    String day = disabledDate[1];
                    String year = disabledDate[2];

                    c.set(Calendar.YEAR,Integer.parseInt(year));
                    c.set(Calendar.MONTH, Integer.parseInt(month)-1);
                    c.set(Calendar.DAY_OF_MONTH, Integer.parseInt(day));

                    int mDay = c.get(Calendar.DAY_OF_MONTH);
                    int mMonth = c.get(Calendar.MONTH);
                    int mYear = c.get(Calendar.YEAR);

                    picker = new DatePickerDialog(getActivity(),
                            new DatePickerDialog.OnDateSetListener() {

                                @Override
                                public void onDateSet(DatePicker view, int year,
                                                      int monthOfYear, int dayOfMonth) {

                                    int monthOfYear1 = monthOfYear + 1;
                                    String  month1;
                                    month1 = String.valueOf(monthOfYear1);
                                    String day1;
                                    day1 = String.valueOf(dayOfMonth);
                                    if(monthOfYear1 < 10 ){
                                        month1 = "0"+ monthOfYear1;
                                    }
                                    if (dayOfMonth < 10 ){
                                        day1 = "0"+dayOfMonth;
                                    }


                                    // Same padding as the start picker; the result stays in
                                    // MM/dd/yyyy for the request and is reformatted only for
                                    // display.
                                    end_date_leave_str = month1+"/"+day1+"/"+year;
                                    end_date_leave.setText(appController.ConvertDate(end_date_leave_str,"MM/dd/yyyy",shared_short_date));

                                }
                            }, mYear, mMonth, mDay);
                    picker.show();

                }
                else {
                    Calendar c = Calendar.getInstance();
                    // Opens at the newly picked start date, split the same way as the original.
                    String[] disabledDate = start_date_leave_str.split("/");
                    String  month = disabledDate[0];
                    String day = disabledDate[1];
                    String year = disabledDate[2];

                    c.set(Calendar.YEAR,Integer.parseInt(year));
                    c.set(Calendar.MONTH, Integer.parseInt(month)-1);
                    c.set(Calendar.DAY_OF_MONTH, Integer.parseInt(day));

                    int mDay = c.get(Calendar.DAY_OF_MONTH);
                    int mMonth = c.get(Calendar.MONTH);
                    int mYear = c.get(Calendar.YEAR);

                    picker1 = new DatePickerDialog(getActivity(),
                            new DatePickerDialog.OnDateSetListener() {

                                @Override
                                public void onDateSet(DatePicker view, int year,
                                                      int monthOfYear, int dayOfMonth) {

                                    int monthOfYear1 = monthOfYear + 1;
                                    String  month1;
                                    month1 = String.valueOf(monthOfYear1);
                                    String day1;
                                    day1 = String.valueOf(dayOfMonth);
                                    if(monthOfYear1 < 10 ){
                                        month1 = "0"+ monthOfYear1;
                                    }
                                    if (dayOfMonth < 10 ){
                                        day1 = "0"+dayOfMonth;
                                    }


                                    end_date_leave_str = month1+"/"+day1+"/"+year;
                                    end_date_leave.setText(appController.ConvertDate(end_date_leave_str,"MM/dd/yyyy",shared_short_date));

                                }
                            }, mYear, mMonth, mDay);
                   // dateInLong was set by the TextWatcher when the start field last changed, so
                   // the minimum is the new start date.
                   picker1.getDatePicker().setMinDate(dateInLong);
                    picker1.show();

                }

            }
        });


        return view;
    }

    /**
     * Loads the leave duration and per-type balances for the employee; element 0 of the response
     * array carries StatusCode and DisplayMessage, and element 1 carries the data.
     */
    private void getEMployeeDefaultDataAssignSummary() {
        params = new HashMap<>();
        params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
        params.put("leavedurationId",appController.getEdit_LEave_Selected_DurationID());
        params.put("employeeId",appController.getEdit_Leave_Selected_EmployeeID());

        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String result) throws JSONException {
                try {
                    JSONObject jsonObject_emp = new JSONObject(result);
                    Log.e("Response Leave ",jsonObject_emp.toString());

                    JSONArray jsonArray = jsonObject_emp.getJSONArray("LeaveApplicationInformation");


                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                        Start_Selected_Date = jsonArray.getJSONObject(1).getString("DISPLAYSTARTDATE");
                        End_Selected_Date = jsonArray.getJSONObject(1).getString("DISPLAYENDDATE");
                        Login_EmployeeID = jsonArray.getJSONObject(1).getString("EMPID");
                        Login_EMployee_Fullname = jsonArray.getJSONObject(1).getString("FULLNAME");
                        Login_EMployee_No = jsonArray.getJSONObject(1).getString("EMPLOYEENO");
                        // These labels always use dd/MM/yyyy, unlike the editable fields, which
                        // use the preference pattern; the raw MM/dd/yyyy values are kept for the
                        // request.
                        start_date.setText(appController.ConvertDate(Start_Selected_Date,"MM/dd/yyyy","dd/MM/yyyy"));
                        end_date.setText(appController.ConvertDate(End_Selected_Date,"MM/dd/yyyy","dd/MM/yyyy"));

                        Selected_LeaveType_NAme = jsonArray.getJSONObject(1).getString("LEAVETYPENAME");

                        Selected_Leave_TypeID = jsonArray.getJSONObject(1).getString("LEAVETYPE");
                        Selected_Total_Days = jsonArray.getJSONObject(1).getString("TOTALDAYS");


                        Selected_Available_Leaves = jsonArray.getJSONObject(1).getString("AVAILABLELEAVE");
                        Selected_Consumed_Leave = jsonArray.getJSONObject(1).getString("CONSUMEDLEAVE");


                        // Summary values arrive as parallel pipe-separated lists, one entry per leave type
                        String[] LeaveTypeName= Selected_LeaveType_NAme.split("\\|");
                        String[] TotalDays= Selected_Total_Days.split("\\|");
                        String[] LeaveTypeID= Selected_Leave_TypeID.split("\\|");
                        String[] AvailableLeaves= Selected_Available_Leaves.split("\\|");
                        String[] ConsumedLeave= Selected_Consumed_Leave.split("\\|");

                        array_summary_list = new ArrayList<CreateLeaveSummaryPOJO>();
                        // Rows follow the TOTALDAYS list, and types whose total is exactly "0" are
                        // skipped; for example, TOTALDAYS "12|0|5" gives rows for indexes 0 and 2.
                        // If another list has fewer entries, the index error is caught below and
                        // only printed.
                        for (int i=0;i<TotalDays.length;i++){

                            if (!TotalDays[i].equals("0")){
                                CreateLeaveSummaryPOJO createLeaveSummaryPOJO = new CreateLeaveSummaryPOJO();
                                createLeaveSummaryPOJO.setLeaveTypeName(LeaveTypeName[i]);
                                createLeaveSummaryPOJO.setLeaveTypeID(LeaveTypeID[i]);
                                createLeaveSummaryPOJO.setTotalDays(TotalDays[i]);
                                createLeaveSummaryPOJO.setAvailableDays(AvailableLeaves[i]);
                                createLeaveSummaryPOJO.setConsumedDays(ConsumedLeave[i]);

                                array_summary_list.add(createLeaveSummaryPOJO);

                                // The adapter is recreated and reattached after each added row,
                                // each time over the same list.
                                createLeaveSummaryAdapter = new CreateLeaveSummaryAdapter(getActivity(),array_summary_list);
                                listview_consumed_leave.setAdapter(createLeaveSummaryAdapter);

                            }
                        }


                    } else {
                        // A non-200 status shows the server's DisplayMessage; JSON or index errors
                        // are only printed, with no message to the user.
                        String msg = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(),msg,Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-services.example/services/ManageLeaveApplicationService.asmx/EmployeeLeaveAssignSummary");
    }

    /**
     * Fills the leave-type spinner from element 1 onward of the response, then preselects the type
     * of the application being edited.
     */
    private void getSpinnerLeaveTypeData() {
        params = new HashMap<>();
        params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
        params.put("leavedurationId",appController.getEdit_LEave_Selected_DurationID());
        params.put("employeeId",appController.getEdit_Leave_Selected_EmployeeID());
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String result) throws JSONException {
                try {
                    JSONObject jsonObject_main = new JSONObject(result);
                    JSONArray jsonArray = jsonObject_main.getJSONArray("LeaveApplicationInformation");

                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                        array_spinner_leavetype = new ArrayList<SpinnerLeaveTypePOJO>();
                        for (int i = 1; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            SpinnerLeaveTypePOJO spinnerLeaveTypePOJO = new SpinnerLeaveTypePOJO();
                            spinnerLeaveTypePOJO.setLeaveTypeID(jsonObject.getString("LEAVETYPEID"));
                            spinnerLeaveTypePOJO.setLeaveTypeName(jsonObject.getString("LEAVETYPENAME"));


                            array_spinner_leavetype.add(spinnerLeaveTypePOJO);
                        }


                        // The placeholder is inserted at index 0 after the loop, shifting each
                        // server type up by one so that spinner positions match list indexes.
                        SpinnerLeaveTypePOJO spinnerLeaveTypePOJO = new SpinnerLeaveTypePOJO();
                        spinnerLeaveTypePOJO.setLeaveTypeName("--Select Leave Type--");
                        array_spinner_leavetype.add(0, spinnerLeaveTypePOJO);
                        spinnerLeaveTypeAdapter = new SpinnerLeaveTypeAdapter(getActivity(), array_spinner_leavetype);
                        leave_type_spinner.setAdapter(spinnerLeaveTypeAdapter);

                        // Starts at 1 to skip the placeholder, whose ID is never set; if several
                        // entries share the ID, the last match is selected. The spinner's
                        // onItemSelected listener then records the position and type in
                        // AppController.
                        for (int a = 1; a < array_spinner_leavetype.size(); a++) {
                            String s = array_spinner_leavetype.get(a).getLeaveTypeID();
                            if (Selected_LEaveTypeId.equals(s)) {
                                leave_type_spinner.setSelection(a);

                            }

                        }

                    } else {
                        String msg = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-services.example/services/ManageLeaveApplicationService.asmx/FillLeavetypeListForEmployee");

    }

    /**
     * Fetches the active academic year from element 1 of the response; its ID is required by
     * EditApplyLeaveAPICall.
     */
    private void getActiveAcademicYearData() {
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String result) throws JSONException {
                try {
                    JSONObject jsonObject_main = new JSONObject(result);
                    JSONArray jsonArray = jsonObject_main.getJSONArray("AcademicYearList");
                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                         active_acdemicID = jsonArray.getJSONObject(1).getString("ACADEMICID");
                         active_academicName = jsonArray.getJSONObject(1).getString("ACADEMICNAME");

                    } else {
                        String msg = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(),msg,Toast.LENGTH_SHORT).show();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-services.example/services/CommonData.asmx/GetAcademicYearList");
    }

    /**
     * Validates in a fixed order and shows only the first failure in the error view; only when
     * every check passes does it send the whole edited application.
     */
    private void EditApplyLeaveAPICall() {

        // Position 0 is the placeholder entry, so no real leave type has been chosen.
        if (appController.getEdit_LEave_TypePos()==0){
            error.setVisibility(View.VISIBLE);
            error.setText("Select Leave Type");
        }
        else if (start_date_leave.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Select Start Date");
        }
        else if (end_date_leave.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Select End Date");
        }
        else if (reason.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Enter Reason");
        }
        else if (active_acdemicID == null || Login_EMployee_Fullname == null || Login_EMployee_No == null
                || Start_Selected_Date == null || End_Selected_Date == null){
            // These fields come from the asynchronous academic-year and summary responses;
            // submitting before they arrive would put null values into the request map.
            error.setVisibility(View.VISIBLE);
            error.setText("Leave details are still loading, please try again");
        }
        else {
            // Hides any earlier validation message before sending.
            error.setVisibility(View.GONE);
            params = new HashMap<>();
            params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
            params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
            params.put("leavedurationId",appController.getEdit_LEave_Selected_DurationID());
            params.put("leaveapplyId",appController.getEdit_Leave_Selected_AppID());
            params.put("leavetypeId",appController.getEdit_LEave_TypeId());
            // Dates go out in MM/dd/yyyy, the format built by the pickers and parsed by the
            // TextWatcher, not the display format.
            params.put("leavefromDate",start_date_leave_str);
            params.put("leavetoDate",end_date_leave_str);
            params.put("reason",reason.getText().toString());
            params.put("employeeId",appController.getEdit_Leave_Selected_EmployeeID());
            // Half-day and session flags are "1"/"0" strings, seeded in onCreateView and kept up
            // to date by the checkbox and switch listeners.
            params.put("firstHalf",appController.getEdit_Leave_First_HalfDay());
            params.put("secondHalf",appController.getEdit_LEave_Second_HalfDay());
            params.put("firstsession",appController.getEdit_Leave_First_Session());
            params.put("secondsession",appController.getEdit_Leave_Second_Session());
            params.put("userId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid),0)));
            params.put("employeefullname",Login_EMployee_Fullname);
            params.put("employeeno",Login_EMployee_No);
            params.put("academicyearId",active_acdemicID);
            // The leave duration bounds are sent exactly as received in the summary response,
            // without reformatting.
            params.put("leavedurationstartDate",Start_Selected_Date);
            params.put("leavedurationendDate",End_Selected_Date);
            // Boolean preference sent as the string "true" or "false", defaulting to false.
            params.put("secondfectorenable",String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_Login_secondfactor),false)));
            params.put("leavetypename",appController.getEdit_LEave_TypeName());

            Log.e("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
            Log.e("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
            Log.e("leavedurationId",appController.getEdit_LEave_Selected_DurationID());
            Log.e("leaveapplyId",appController.getEdit_Leave_Selected_AppID());
            Log.e("leavetypeId",appController.getEdit_LEave_TypeId());
            Log.e("leavefromDate",start_date_leave_str);
            Log.e("leavetoDate",end_date_leave_str);
            Log.e("reason",reason.getText().toString());
            Log.e("employeeId",appController.getEdit_Leave_Selected_EmployeeID());
            Log.e("firstHalf",appController.getEdit_Leave_First_HalfDay());
            Log.e("secondHalf",appController.getEdit_LEave_Second_HalfDay());
            Log.e("firstsession",appController.getEdit_Leave_First_Session());
            Log.e("secondsession",appController.getEdit_Leave_Second_Session());
            Log.e("userId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid),0)));
            Log.e("employeefullname",Login_EMployee_Fullname);
            Log.e("employeeno",Login_EMployee_No);
            Log.e("academicyearId",active_acdemicID);
            Log.e("leavedurationstartDate",Start_Selected_Date);
            Log.e("leavedurationendDate",End_Selected_Date);
            Log.e("secondfectorenable",String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_Login_secondfactor),false)));
            Log.e("leavetypename",appController.getEdit_LEave_TypeName());

            new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String result) throws JSONException {
                    try {
                        JSONObject jsonObject_main = new JSONObject(result);
                        JSONArray jsonArray = jsonObject_main.getJSONArray("LeaveReportInformation");
                        // This endpoint reports under LeaveReportInformation rather than
                        // LeaveApplicationInformation. On success the server's message is shown
                        // and the form is replaced by QuickLeaveApplicationTabFragement.
                        if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {


                                Toast.makeText(getActivity(),jsonArray.getJSONObject(0).getString("DisplayMessage"),Toast.LENGTH_SHORT).show();

                            Fragment fragement = new QuickLeaveApplicationTabFragement();
                            FragmentManager fragmentManager = getFragmentManager();
                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                            fragmentTransaction.replace(R.id.frame, fragement);

                            fragmentTransaction.commit();

                        } else {
                            // On failure the form stays open with its current values, so the user
                            // can change them and submit again.
                            String msg = jsonArray.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getActivity(),msg,Toast.LENGTH_SHORT).show();

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).execute("https://erp-services.example/services/ManageLeaveApplicationService.asmx/InsertUpdateEmployeeLeave");


        }
    }
}
