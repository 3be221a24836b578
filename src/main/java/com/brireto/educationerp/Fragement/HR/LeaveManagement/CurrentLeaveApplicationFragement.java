/*
 * Shows the signed-in employee's leave applications for one calendar month, and lets them switch
 * months or open the apply-for-leave screen. On creation it fills the range field with the current
 * month. It also stores that month's first and last day in the shared AppController as MM/dd/yyyy
 * strings. Picking any date in the range field does the same for the picked month. Either path
 * then runs two chained POST calls: the first fetches the current leave duration ID, and only a
 * 200 status from it starts the second, which sends that ID with the stored dates and lists the
 * returned applications. Both responses carry a status row at index 0 and data from index 1.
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.POJO.HR.LeaveManagement.CurrentLeaveApplicationPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.HR.LeaveManagement.CurrentLeaveApplicationAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CurrentLeaveApplicationFragement extends Fragment {
    Button apply_btn_leave;
    EditText date_range;
    AppController appController;
    DatePickerDialog picker;
    /**
     * Rebuilt as a new map at the start of each network call, so a request never carries keys left
     * over from the other call.
     */
    Map<String, String> params;
    SharedPreferences sharedpreferences;
    /**
     * Set by the duration callback from element 1 of its response. The application-list call then
     * sends it as leavedurationId, and copies it into AppController when that list is empty.
     */
    String Current_LeaveDurationID, current_LeaveDurationNAme;

    ListView list_assigned_employee;
    CurrentLeaveApplicationAdapter currentLeaveApplicationAdapter;
    /**
     * Replaced with a fresh list on each successful list response, and a new adapter is built
     * around it.
     */
    ArrayList<CurrentLeaveApplicationPOJO> array_leave_current;
    /**
     * Shown in place of the list whenever the list response status is not 200.
     */
    TextView no_data;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragement_current_leave_reporting, container, false);
        // Read later for the entity, branch and employee IDs and the second-factor flag. Missing
        // int keys fall back to 0, the employee ID to an empty string and the flag to false.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        // Carries the month name, the last day and the from/to dates between the date logic and
        // the list request. It also receives the IDs handed to the create-leave flow.
        appController = (AppController) getActivity().getApplicationContext();
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/fontawesome-webfont.ttf");
        apply_btn_leave = (Button) v.findViewById(R.id.apply_btn_leave);
        apply_btn_leave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swaps this fragment for the apply form inside the frame_leave_application
                // container; the transaction is not added to the back stack.
                ApplyForLeaveFragement fragment = new ApplyForLeaveFragement();
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame_leave_application, fragment);
                fragmentTransaction.commit();
            }
        });
        date_range = (EditText) v.findViewById(R.id.date_range);
        no_data = (TextView) v.findViewById(R.id.no_data);
        list_assigned_employee = (ListView) v.findViewById(R.id.list_assigned_employee);
        // Runs only after appController, date_range, no_data and the list view are bound, because
        // it writes the range text at once and its network chain fills those views.
        getDefaultDateRangePicker();
        date_range.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens on today's date. Only the picked year and month are used below,
                // since the range always spans the whole month.
                final Calendar cldr = Calendar.getInstance();
                int day = cldr.get(Calendar.DAY_OF_MONTH);
                int month = cldr.get(Calendar.MONTH);
                int year = cldr.get(Calendar.YEAR);
                // In the callback, i is the year, i2 the zero-based month and i3 the day of the
                // month.
                picker = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
                                // The month is one-based and two digits: a pick in March gives i2 = 2,
                                // so month_str is "03".
                                String month_str = "" + (i2 + 1);
                                String day_str = "" + i3;
                                if ((i2 + 1) < 10) {
                                    month_str = "0" + (i2 + 1);
                                }
                                if (i3 < 10) {
                                    day_str = "0" + i3;
                                }

                                // Maps the two-digit month to the display name and last day stored
                                // in AppController; the stored last day is reused in both the text
                                // and the end date.
                                if (month_str.equals("01")) {
                                    appController.setCustomMonthText("Jan");
                                    appController.setDayofMonthCustom("31");
                                } else if (month_str.equals("02")) {
                                    appController.setCustomMonthText("Feb");
                                    // February follows the Gregorian leap rule: a year divisible
                                    // by 400 gives 29, one divisible by 100 but not 400 gives 28,
                                    // one divisible by 4 otherwise gives 29, and any other year
                                    // gives 28.
                                    if (i % 400 == 0) {
                                        appController.setDayofMonthCustom("29");
                                    } else if (i % 4 == 0) {
                                        if (i % 100 == 0) {
                                            appController.setDayofMonthCustom("28");
                                        } else {
                                            appController.setDayofMonthCustom("29");
                                        }
                                    } else {
                                        appController.setDayofMonthCustom("28");
                                    }
                                } else if (month_str.equals("03")) {
                                    appController.setCustomMonthText("March");
                                    appController.setDayofMonthCustom("31");
                                } else if (month_str.equals("04")) {
                                    appController.setCustomMonthText("April");
                                    appController.setDayofMonthCustom("30");

                                } else if (month_str.equals("05")) {
                                    appController.setCustomMonthText("May");
                                    appController.setDayofMonthCustom("31");
                                } else if (month_str.equals("06")) {
                                    appController.setCustomMonthText("June");
                                    appController.setDayofMonthCustom("30");
                                } else if (month_str.equals("07")) {
                                    appController.setCustomMonthText("July");
                                    appController.setDayofMonthCustom("31");
                                } else if (month_str.equals("08")) {
                                    appController.setCustomMonthText("Aug");
                                    appController.setDayofMonthCustom("31");
                                } else if (month_str.equals("09")) {
                                    appController.setCustomMonthText("Sep");
                                    appController.setDayofMonthCustom("30");
                                } else if (month_str.equals("10")) {
                                    appController.setCustomMonthText("Oct");
                                    appController.setDayofMonthCustom("31");
                                } else if (month_str.equals("11")) {
                                    appController.setCustomMonthText("Nov");
                                    appController.setDayofMonthCustom("30");

                                } else if (month_str.equals("12")) {
                                    appController.setCustomMonthText("Dec");
                                    appController.setDayofMonthCustom("31");
                                }
                                // For April of year Y this reads "April 01,Y - April 30,Y", built
                                // from the values just stored in AppController.
                                date_range.setText(appController.getCustomMonthText() + " 01," + i + " - " + appController.getCustomMonthText() + " " + appController.getDayofMonthCustom() + "," + i);
                                Log.e("month", month_str);
                                Log.e("EndDay", appController.getDayofMonthCustom());
                                Log.e("year", String.valueOf(i));

                                // Stores the range as MM/dd/yyyy, for example 04/01/Y to 04/30/Y.
                                // The picked day plays no part, and the current date set at
                                // startup is not changed here.
                                appController.setQuick_Leave_Application_FromDate(month_str + "/01/" + i);
                                appController.setQuick_Leave_Application_TODate(month_str + "/" + appController.getDayofMonthCustom() + "/" + i);
                                // Reloads the list for the new month through the same
                                // duration-then-list chain that runs at startup.
                                getCurrentLeaveDuration();

                            }
                        }, year, month, day);
                picker.show();
            }
        });
        return v;
    }

    /**
     * Builds the initial range from today's date the way the picker callback does. It also records
     * today as the current date before starting the first load.
     */
    private void getDefaultDateRangePicker() {
        final Calendar cldr = Calendar.getInstance();
        int day = cldr.get(Calendar.DAY_OF_MONTH);
        // Calendar months are zero-based, so one is added to get 1 to 12 before formatting.
        int month = cldr.get(Calendar.MONTH) + 1;
        int year = cldr.get(Calendar.YEAR);
        String month_str = "" + month;
        String day_str = "" + day;
        // Zero-pads both parts, so month 3 and day 7 become "03" and "07".
        if ((month) < 10) {
            month_str = "0" + (month);
        }
        if (day < 10) {
            day_str = "0" + day;
        }

        // Same month table as the picker callback. A change to one should be made to the other so
        // that startup and picking give the same range.
        if (month_str.equals("01")) {
            appController.setCustomMonthText("Jan");
            appController.setDayofMonthCustom("31");
        } else if (month_str.equals("02")) {
            appController.setCustomMonthText("Feb");
            if (year % 400 == 0) {
                appController.setDayofMonthCustom("29");
            } else if (year % 4 == 0) {
                if (year % 100 == 0) {
                    appController.setDayofMonthCustom("28");
                } else {
                    appController.setDayofMonthCustom("29");
                }
            } else {
                appController.setDayofMonthCustom("28");
            }
        } else if (month_str.equals("03")) {
            appController.setCustomMonthText("March");
            appController.setDayofMonthCustom("31");
        } else if (month_str.equals("04")) {
            appController.setCustomMonthText("April");
            appController.setDayofMonthCustom("30");

        } else if (month_str.equals("05")) {
            appController.setCustomMonthText("May");
            appController.setDayofMonthCustom("31");
        } else if (month_str.equals("06")) {
            appController.setCustomMonthText("June");
            appController.setDayofMonthCustom("30");
        } else if (month_str.equals("07")) {
            appController.setCustomMonthText("July");
            appController.setDayofMonthCustom("31");
        } else if (month_str.equals("08")) {
            appController.setCustomMonthText("Aug");
            appController.setDayofMonthCustom("31");
        } else if (month_str.equals("09")) {
            appController.setCustomMonthText("Sep");
            appController.setDayofMonthCustom("30");
        } else if (month_str.equals("10")) {
            appController.setCustomMonthText("Oct");
            appController.setDayofMonthCustom("31");
        } else if (month_str.equals("11")) {
            appController.setCustomMonthText("Nov");
            appController.setDayofMonthCustom("30");

        } else if (month_str.equals("12")) {
            appController.setCustomMonthText("Dec");
            appController.setDayofMonthCustom("31");
        }
        date_range.setText(appController.getCustomMonthText() + " 01," + year + " - " + appController.getCustomMonthText() + " " + appController.getDayofMonthCustom() + "," + year);
        Log.e("month", month_str);
        Log.e("EndDay", appController.getDayofMonthCustom());
        Log.e("year", String.valueOf(year));
        // Only this startup path stores today's date, for example 03/07/Y. The from and to dates
        // below always use day 01 and the month's last day.
        appController.setQuick_Leave_Application_CurrentDate(month_str + "/" + day_str + "/" +year);
        appController.setQuick_Leave_Application_FromDate(month_str + "/01/" + year);
        appController.setQuick_Leave_Application_TODate(month_str + "/" + appController.getDayofMonthCustom() + "/" + year);
        getCurrentLeaveDuration();


    }

    /**
     * Fetches the active leave duration for the logged-in entity and branch. The list request
     * needs its result, so it is started only from this callback.
     */
    private void getCurrentLeaveDuration() {
        Log.e("309 ", " getCurrentLeaveDuration");
        params = new HashMap<>();
        // Entity and branch IDs are stored as ints and sent as decimal strings; a missing key
        // sends "0".
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        PostCallWSTask postCallWSTask = new PostCallWSTask(getActivity(), params,
                new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject jsonObject = new JSONObject(jsonFromNet);
                            Log.e("321 res ", jsonObject.toString());
                            JSONArray jsonArray1 = jsonObject.getJSONArray("LeaveDurationInformation");
                            // Element 0 is a status row. On "200" the duration is read from
                            // element 1, and a response holding only the status row throws here
                            // and lands in the catch.
                            if (jsonArray1.getJSONObject(0).getString("StatusCode").equals("200")) {
                                Current_LeaveDurationID = jsonArray1.getJSONObject(1).getString("LEAVEDURATIONID");
                                current_LeaveDurationNAme = jsonArray1.getJSONObject(1).getString("DURATIONNAME");
                                // Chaining here keeps the list request from running before
                                // Current_LeaveDurationID holds this response's value.
                                getCurrentLeaveApplicationData();

                            } else {
                                // Any other status shows the server's message and leaves the list
                                // as it was.
                                String message = jsonArray1.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            // Parse errors and missing keys are only logged; the screen shows no
                            // message and no list request is made.
                            e.printStackTrace();
                        }
                    }
                });
        postCallWSTask.execute("https://campus-portal.example/services/ManageLeaveDurationService.asmx/GetCurrentLeaveDurationData");

    }

    /**
     * Loads the employee's leave applications for the stored month range and current duration,
     * then binds them to the list or shows the no-data text.
     */
    private void getCurrentLeaveApplicationData() {
        Log.e("In ", "getCurrentLeaveApplicationData");

        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        // The employee ID is stored as a string, unlike the int entity and branch IDs.
        params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
        params.put("leavedurationId", Current_LeaveDurationID);
        params.put("startDate", appController.getQuick_Leave_Application_FromDate());
        params.put("endDate", appController.getQuick_Leave_Application_TODate());
        // The second-factor flag is sent as the text "true" or "false".
        params.put("isenableecondfector", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_Login_secondfactor), false)));
        Log.e("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        Log.e("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        Log.e("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
        Log.e("leavedurationId", Current_LeaveDurationID);
        Log.e("startDate", appController.getQuick_Leave_Application_FromDate());
        Log.e("endDate", appController.getQuick_Leave_Application_TODate());
        Log.e("isenableecondfector", String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_Login_secondfactor), false)));
        PostCallWSTask postCallWSTask = new PostCallWSTask(getActivity(), params,
                new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject jsonObject = new JSONObject(jsonFromNet);
                            Log.e("RESponse leave", jsonObject.toString());
                            JSONArray jsonArray1 = jsonObject.getJSONArray("LeaveApplicationInformation");
                            if (jsonArray1.getJSONObject(0).getString("StatusCode").equals("200")) {
                                // The list is made visible before parsing. A parse error part way
                                // through therefore leaves it showing its previous adapter.
                                no_data.setVisibility(View.GONE);
                                list_assigned_employee.setVisibility(View.VISIBLE);
                                array_leave_current = new ArrayList<CurrentLeaveApplicationPOJO>();
                                // Records start at index 1 because index 0 is the status row. Each
                                // listed key must be present, or getString throws and ends the
                                // loop before the adapter is set.
                                for (int i = 1; i < jsonArray1.length(); i++) {
                                    JSONObject json_leavedetails = jsonArray1.getJSONObject(i);
                                    CurrentLeaveApplicationPOJO currentLeaveApplicationPOJO = new CurrentLeaveApplicationPOJO();
                                    currentLeaveApplicationPOJO.setLEaveAppID(json_leavedetails.getString("LEAVEAPPID"));
                                    currentLeaveApplicationPOJO.setLEaveDurationID(json_leavedetails.getString("LEAVEDURATIONID"));
                                    currentLeaveApplicationPOJO.setLEaveTypeID(json_leavedetails.getString("LEAVETYPEID"));
                                    currentLeaveApplicationPOJO.setLeaveApplyID(json_leavedetails.getString("LEAVEAPPLYID"));
                                    currentLeaveApplicationPOJO.setLeaveDays(json_leavedetails.getString("LEAVEDAYS"));
                                    currentLeaveApplicationPOJO.setLeaveDate(json_leavedetails.getString("DISPLAYLEAVEDATE"));
                                    currentLeaveApplicationPOJO.setDurationName(json_leavedetails.getString("DURATIONNAME"));
                                    currentLeaveApplicationPOJO.setLeaveTypeName(json_leavedetails.getString("LEAVETYPENAME"));
                                    currentLeaveApplicationPOJO.setStartDate(json_leavedetails.getString("DISPLAYSTARTDATE"));
                                    currentLeaveApplicationPOJO.setEndDate(json_leavedetails.getString("DISPLAYENDDATE"));
                                    currentLeaveApplicationPOJO.setLeaveStatus(json_leavedetails.getString("LEAVESTATUS"));
                                    currentLeaveApplicationPOJO.setEmployeeID(json_leavedetails.getString("EMPLOYEEID"));
                                    currentLeaveApplicationPOJO.setReason(json_leavedetails.getString("REASON"));
                                    currentLeaveApplicationPOJO.setFirstHalfDay(json_leavedetails.getString("FIRSTHALFDAY"));
                                    currentLeaveApplicationPOJO.setSecondHalfDay(json_leavedetails.getString("SECONDHALFDAY"));
                                    currentLeaveApplicationPOJO.setFirstSession(json_leavedetails.getString("FIRSTSESSION"));
                                    currentLeaveApplicationPOJO.setSecondSession(json_leavedetails.getString("SECONDSESSION"));
                                    currentLeaveApplicationPOJO.setEditFlag(json_leavedetails.getString("EDITFLAG"));
                                    currentLeaveApplicationPOJO.setDeleteFlag(json_leavedetails.getString("DELETEFLAG"));
                                    array_leave_current.add(currentLeaveApplicationPOJO);
                                    // Each pass writes the same three IDs taken from element 1.
                                    // AppController therefore ends up holding the first record's
                                    // duration, employee and apply IDs for the create-leave flow.
                                    appController.setLeveApplication_Create_NewLEaveDurationID(jsonArray1.getJSONObject(1).getString("LEAVEDURATIONID"));
                                    appController.setLeaveApplication_Create_NewEmployeeID(jsonArray1.getJSONObject(1).getString("EMPLOYEEID"));
                                    appController.setLEaveApplicatiion_Create_NewWmployeeApplyID(jsonArray1.getJSONObject(1).getString("LEAVEAPPLYID"));

                                }
                                // A new adapter is built on each load rather than refreshing the
                                // old one.
                                currentLeaveApplicationAdapter = new CurrentLeaveApplicationAdapter(getActivity(), array_leave_current);
                                list_assigned_employee.setAdapter(currentLeaveApplicationAdapter);


                            } else {
                                // With a non-200 status, the create-leave IDs come from the
                                // current duration and the logged-in employee; the apply-ID setter
                                // is not called on this path.
                                no_data.setVisibility(View.VISIBLE);
                                list_assigned_employee.setVisibility(View.GONE);
                                appController.setLeveApplication_Create_NewLEaveDurationID(Current_LeaveDurationID);
                                appController.setLeaveApplication_Create_NewEmployeeID(sharedpreferences.getString(getActivity().getString(R.string.key_login_employeeid), ""));
                                String message = jsonArray1.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        postCallWSTask.execute("https://campus-portal.example/services/ManageLeaveApplicationService.asmx/GetLeaveApplicationListForEmployeeCurrent");
    }
}
