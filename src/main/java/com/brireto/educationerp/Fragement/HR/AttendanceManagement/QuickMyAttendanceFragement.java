/*
 * Shows the logged-in employee's attendance for a picked date as a list. Creating the view clears
 * the date headers on AppController and sends the entity and branch IDs to fetch the academic year
 * list, keeping one academic year ID. Picking a date formats it, shows it and calls
 * getMyAttendanceApiCall, which sends the employee, date and academic year and turns the response
 * rows into MonthlyAttendancePOJO items for MonthlyAttendanceAdapter. Both responses share one
 * layout: element 0 of the named array carries StatusCode and DisplayMessage, and later elements
 * carry data. The attendance request uses whatever academic year ID the first request has set by
 * then.
 */
package com.brireto.educationerp.Fragement.HR.AttendanceManagement;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.POJO.HR.AttendanceManagement.MonthlyAttendancePOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.HR.AttendanceManagement.MonthlyAttendanceAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuickMyAttendanceFragement extends Fragment {

    EditText select_date;
    ListView list_my_attendance;
    SharedPreferences sharedpreferences;
    DatePickerDialog picker;
    /**
     * MM/dd/yyyy date sent as attDate. Only the picker listener sets it.
     */
    String select_date_str;
    Map<String, String> params;
    AppController appController;
    /**
     * Set from the academic year response. It stays null until that response arrives with status
     * 200.
     */
    String active_acdemicID;
    /**
     * Rebuilt from scratch on each successful attendance response.
     */
    ArrayList<MonthlyAttendancePOJO> array_monthly_list;
    MonthlyAttendanceAdapter monthlyAttendanceAdapter;
    TextView no_data;
    String shared_short_date;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.fragement_my_attendance,container,false);
        Typeface semiBoldTypeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface regularTypeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        appController = (AppController)getActivity().getApplicationContext();
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        shared_short_date = String.valueOf(sharedpreferences.getString(getString(R.string.short_display_date),"dd/MM/yyyy"));

        no_data = (TextView)rootview.findViewById(R.id.no_data);

        select_date = (EditText)rootview.findViewById(R.id.select_date);
        list_my_attendance = (ListView) rootview.findViewById(R.id.list_my_attendance);

        // Cleared on every view creation so date headers from an earlier response do not remain on
        // AppController before this screen loads its own.
        appController.setDateArray_Api("");
        appController.setMonthly_attendance_Array(null);

        params =new HashMap<String, String>();
        // These IDs come from login preferences and are sent as "0" when missing.
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
        PostCallWSTask remoteCall_services = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject jsonObj= new JSONObject(jsonFromNet);
                    JSONArray Obj=jsonObj.getJSONArray("AcademicYearList");
                    // The status is read from the first element. A missing array or element throws
                    // JSONException, which is caught below.
                    String status= Obj.getJSONObject(0).getString("StatusCode");
                    if(status.equals("200")) {
                        // Takes the ACADEMICID of element 1, the first data row. Any further rows
                        // are ignored.
                        active_acdemicID= Obj.getJSONObject(1).getString("ACADEMICID");
                    }else{
                        String msg=Obj.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(),msg,Toast.LENGTH_SHORT).show();

                    }
                }catch(Exception e){
                    // Any parse failure is only printed, and active_acdemicID stays unset.
                    e.printStackTrace();
                }
            }
        });
        remoteCall_services.execute("https://erp-portal.example/services/CommonData.asmx/GetAcademicYearList");

        select_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Calendar cldr = Calendar.getInstance();
                int day = cldr.get(Calendar.DAY_OF_MONTH);
                int month = cldr.get(Calendar.MONTH);
                int year = cldr.get(Calendar.YEAR);
                // date picker dialog
                picker = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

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

                                // The field shows the user's pattern, while select_date_str keeps
                                // MM/dd/yyyy for the request.
                                String select_date_string = appController.ConvertDate(select_date_str,"MM/dd/yyyy",shared_short_date);
                                select_date.setText(select_date_string);
                                // The request runs only when the converted text is non-empty. An
                                // empty conversion result shows the toast instead.
                                if(!select_date.getText().toString().equals("")) {
                                    getMyAttendanceApiCall();
                                }else{

                                    Toast.makeText(getActivity(), "Please Select Date", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }, year, month, day);
                // Dates after the current moment cannot be chosen.
                picker.getDatePicker().setMaxDate(cldr.getTimeInMillis());
                picker.show();
            }
        });
        return rootview;
    }
    /**
     * Sends a fresh parameter map on each call. employeeId comes from preferences with "" as the
     * default, and academicyearId is null if the academic year response has not set it yet. The
     * response callback then updates either the list or the no-data view.
     */
    public void getMyAttendanceApiCall() {
        params =new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
        params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid),""));
        params.put("attDate",select_date_str);
        params.put("academicyearId",active_acdemicID);
        PostCallWSTask remoteCall_services = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject jsonObj= new JSONObject(jsonFromNet);
                    JSONArray Obj=jsonObj.getJSONArray("EmployeeAttendanceInformation");
                    // The status is taken from element 0, and data rows start at element 1.
                    String status= Obj.getJSONObject(0).getString("StatusCode");
                    Log.e("Attendance Res",jsonObj.toString());
                    if(status.equals("200")) {
                        // The views switch to the list before the rows are parsed. If parsing
                        // throws midway, they stay that way.
                        no_data.setVisibility(View.GONE);
                        list_my_attendance.setVisibility(View.VISIBLE);

                        array_monthly_list = new ArrayList<MonthlyAttendancePOJO>();
                        // Starts at 1 to skip the status element. Each remaining element needs all
                        // six keys, or getString throws and the loop stops.
                        for (int i = 1; i < Obj.length(); i++) {
                            JSONObject jsonObject = Obj.getJSONObject(i);
                            MonthlyAttendancePOJO monthlyAttendance = new MonthlyAttendancePOJO();
                            monthlyAttendance.setAttendanceID(jsonObject.getString("ATTENDANCEID"));
                            monthlyAttendance.setDepartmentID(jsonObject.getString("DEPARTMENTID"));
                            monthlyAttendance.setEmployeeID(jsonObject.getString("EMPLOYEEID"));
                            monthlyAttendance.setEmployeeNo(jsonObject.getString("EMPLOYEENO"));
                            monthlyAttendance.setEmployeeName(jsonObject.getString("FULLNAME"));
                            monthlyAttendance.setDateArray(jsonObject.getString("DATEARRAY"));
                            array_monthly_list.add(monthlyAttendance);
                        }
                        // The date headers come from the first employee row only; every row is
                        // assumed to share the same DATEARRAY. With no data rows after the status,
                        // the no-data view is shown instead.
                        if (array_monthly_list.isEmpty()) {
                            no_data.setVisibility(View.VISIBLE);
                            list_my_attendance.setVisibility(View.GONE);
                            return;
                        }
                        String datearray=array_monthly_list.get(0).getDateArray();
                        appController.setDateArray_Api(datearray);
                        // split drops trailing empty strings: "a,b,c" gives three entries, and
                        // "a,b," gives two.
                        String sep[] = datearray.split("\\,");
                        // Stored on AppController before the adapter is created and set on the
                        // list.
                        appController.setMonthly_attendance_Array(sep);

                        monthlyAttendanceAdapter = new MonthlyAttendanceAdapter(getActivity(), array_monthly_list);
                        list_my_attendance.setAdapter(monthlyAttendanceAdapter);
                    }else{

                        // A non-200 status hides the list and shows the no-data view along with
                        // the server's DisplayMessage.
                        no_data.setVisibility(View.VISIBLE);
                        list_my_attendance.setVisibility(View.GONE);

                        String msg=Obj.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(),msg,Toast.LENGTH_SHORT).show();

                    }
                }catch(Exception e){
                    // Parse errors are only printed, and the views keep whatever they last showed.
                    e.printStackTrace();
                }
            }
        });
        remoteCall_services.execute("https://erp-portal.example/services/ManageEmployeeAttendanceService.asmx/GetEmployeeMonthlyAttendanceForEmployee");



    }
}
