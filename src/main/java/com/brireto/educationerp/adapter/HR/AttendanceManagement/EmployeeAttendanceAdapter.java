/*
 * Shows one row per employee attendance record, and the row's edit icon opens a dialog that
 * changes that record. getView fills the row from the list entry and colours its attendance code.
 * The click handler inflates the dialog, fetches the attendance types from the service, fills the
 * spinner through EmployeeAttendanceSpinnerAdapter and picks which controls show from the row's
 * current code. The chosen type is shared through AppController: the spinner, the half-day
 * checkbox and the fetch callback all write it, and the update button reads it back with the
 * selected date to post the change. Dialog widgets live in fields, so each new dialog rebinds
 * them.
 */
package com.brireto.educationerp.adapter.HR.AttendanceManagement;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Fragement.HR.AttendanceManagement.SearchManageAttendanceFragement;
import com.brireto.educationerp.POJO.HR.AttendanceManagement.EmployeeAttendancePOJO;
import com.brireto.educationerp.POJO.HR.AttendanceManagement.EmployeeAttendanceSpinnerPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.FontAwesomeTextview;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EmployeeAttendanceAdapter extends BaseAdapter{
    Context context;
    /**
     * Caller's list, read by position at call time; getView and every dialog listener index it
     * with the row's position.
     */
    ArrayList<EmployeeAttendancePOJO> array_employee_list;
    /**
     * Row and dialog views are kept in fields, so each getView call or dialog open overwrites them
     * and only the last bound views stay reachable here.
     */
    TextView t1,t2,t3,t4,error;
    LayoutInflater inflater;
    AppController appController;
    AlertDialog dialog;
    TextView  date,date_attendance,employee_name,employee_name_txt,attendance,absent_remark;
    SharedPreferences sharedpreferences;
    ImageView close;
    String Pass_Date;
    /**
     * Request parameters. The type-list fetch sends this map empty; the update handler replaces it
     * with a filled map before posting.
     */
    Map<String,String> params;
    FontAwesomeTextview edit_employee_attendance;
    /**
     * Attendance types parsed from the type-list response. Spinner positions index straight into
     * it, so the selection listener relies on it having been filled by the fetch callback.
     */
    ArrayList<EmployeeAttendanceSpinnerPOJO> array_employee_spinner;
    EmployeeAttendanceSpinnerAdapter employeeAttendanceSpinnerAdapter;
    View customView;
    Spinner attendance_Spinner;
    CheckBox checkbox_half;
    EditText remark;
    LinearLayout linear_checkbox;
    DatePickerDialog picker;
    public EmployeeAttendanceAdapter(Context context, ArrayList<EmployeeAttendancePOJO> array_employee_list ){
        this.context=context;
        this.array_employee_list=array_employee_list;
    }
    @Override
    public int getCount() {
        // Row count is the size of the caller's list.
        return array_employee_list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the record; code that needs the employee indexes
        // array_employee_list directly.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on every call and the recycled view passed in is ignored, so
        // nothing carries over between rows.
        view = inflater.inflate(R.layout.list_employee_attendance, parent, false);

        // Preferences read later for entityId, branchId and userId; getInt falls back to 0 when a
        // key is absent.
        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        // Typefaces are built from asset files each time a row is drawn.
        Typeface fontAwesomeFont = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
        Typeface Mr_Semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface Mr_Regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        t1=(TextView)view.findViewById(R.id.t1);
        t1.setTypeface(Mr_Semibold);

        t2=(TextView)view.findViewById(R.id.t2);
        t2.setTypeface(Mr_Semibold);

        t3=(TextView)view.findViewById(R.id.t3);
        t3.setTypeface(Mr_Semibold);

        t4=(TextView)view.findViewById(R.id.t4);
        t4.setTypeface(Mr_Semibold);

        // The application object holds the selection state that is shared between the dialog's
        // controls and the update request.
        appController=(AppController)context.getApplicationContext();

        date=(TextView)view.findViewById(R.id.date);
        employee_name=(TextView)view.findViewById(R.id.employee_name);
        attendance=(TextView)view.findViewById(R.id.attendance);
        absent_remark=(TextView)view.findViewById(R.id.absent_remark);

        date.setTypeface(Mr_Regular);
        employee_name.setTypeface(Mr_Regular);
        attendance.setTypeface(Mr_Regular);
        absent_remark.setTypeface(Mr_Regular);

        edit_employee_attendance=(FontAwesomeTextview)view.findViewById(R.id.edit_employee_attendance);
        edit_employee_attendance.setTypeface(fontAwesomeFont);

        // The row shows the display-form date; the dialog converts this same value to dd/MM/yyyy.
        date.setText(array_employee_list.get(position).getEmployeeDisplayAttendanceDate());
        employee_name.setText(array_employee_list.get(position).getEmployeeName());

        attendance.setText(array_employee_list.get(position).getPresentRemark());
        absent_remark.setText(array_employee_list.get(position).getAbsentReamrk());


        // Colour depends on the exact code: "A" is red, "P" a fixed hex colour and "H" blue. Any
        // other code, such as "L", keeps the layout's default colour.
        if (attendance.getText().toString().equals("A")){
            attendance.setTextColor(Color.RED);
        }
        else if (attendance.getText().toString().equals("P")){
            attendance.setTextColor(Color.parseColor("#586b1f"));
        }
        else if (attendance.getText().toString().equals("H")){
            attendance.setTextColor(Color.BLUE);
        }


        // A remark equal to the four-letter string "null" is replaced by an italic red "Not Set".
        if (absent_remark.getText().toString().equals("null")){
            absent_remark.setText("Not Set");
            absent_remark.setTextColor(Color.RED);
            absent_remark.setTypeface(null, Typeface.ITALIC);
        }

        // Each row's edit icon opens its own dialog. The position is final, so the listener edits
        // the record the row was built for.
        edit_employee_attendance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final android.support.v7.app.AlertDialog.Builder builder=new android.support.v7.app.AlertDialog.Builder(context);
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                customView = inflater.inflate(R.layout.edit_popup_attendance,null);
                builder.setView(customView);
                dialog=builder.create();
                dialog.show();


                // The error line starts hidden and only appears when the update is rejected for an
                // empty remark.
                error=(TextView)customView.findViewById(R.id.error);
                error.setVisibility(View.GONE);
                close=(ImageView)customView.findViewById(R.id.close);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                date_attendance=(TextView)customView.findViewById(R.id.date_attendance);
                employee_name_txt=(TextView)customView.findViewById(R.id.employee_name_txt);
                attendance_Spinner=(Spinner)customView.findViewById(R.id.attendance_Spinner);
                remark=(EditText)customView.findViewById(R.id.remark);
                linear_checkbox=(LinearLayout) customView.findViewById(R.id.linear_checkbox);
                checkbox_half=(CheckBox) customView.findViewById(R.id.checkbox_half);

                // Local final handle on the same error view, which the update listener uses.
                final TextView error=customView.findViewById(R.id.error);

                final LinearLayout update_popup_attendance=(LinearLayout)customView.findViewById(R.id.update_popup_attendance);
                update_popup_attendance.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        // A remark is required only while the remark field is visible, that is for
                        // "A" or for a non-P spinner entry other than position 2. An empty remark
                        // shows the error and sends nothing.
                        if(remark.getVisibility()==View.VISIBLE && (remark.getText().toString().equals(""))){
                            error.setVisibility(View.VISIBLE);
                            error.setText("Remark is Required");
                        }
                        else {
                            error.setVisibility(View.GONE);

                            Boolean half_checkbox=checkbox_half.isChecked();
                            params = new HashMap<>();
                            // IDs are sent as strings and become "0" when they are not stored in
                            // preferences.
                            params.put("entityId",String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid),0)));
                            params.put("branchId",String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid),0)));
                            params.put("employeeId",array_employee_list.get(position).getEmployeeID());
                            // attDate comes from AppController's selected date rather than from
                            // this row. attendancetype is whatever the spinner, the checkbox or
                            // the fetch callback stored last.
                            params.put("attDate",appController.getSelected_Attendance_Date());
                            params.put("departmentId",array_employee_list.get(position).getDepartmentID());
                            params.put("attendancetype",appController.getSpinner_AttendanceId());

                            Log.e("entityId",String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid),0)));
                            Log.e("branchId",String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid),0)));
                            Log.e("employeeId",array_employee_list.get(position).getEmployeeID());
                            Log.e("attDate",appController.getSelected_Attendance_Date());
                            Log.e("departmentId",array_employee_list.get(position).getDepartmentID());
                            Log.e("attendancetype",appController.getSpinner_AttendanceId());

                            // absentremark is the typed text while the remark field is shown, and
                            // otherwise the string "0".
                            if (remark.getVisibility()==View.VISIBLE)
                            {
                                params.put("absentremark",remark.getText().toString());
                                Log.e("absentremark",remark.getText().toString());
                            }
                            else {
                                params.put("absentremark","0");
                                Log.e("absentremark","0");
                            }
                            params.put("userId",String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_userid),0)));
                            Log.e("userId",String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_userid),0)));


                            // The task posts params and passes the response string to
                            // onRemoteCallComplete.
                            PostCallWSTask obj = new PostCallWSTask(context, params, new GetJSONListener() {
                                @Override
                                public void onRemoteCallComplete(String response) throws JSONException {
                                    try {
                                        JSONArray jsonarry;
                                        JSONObject jsonobject = new JSONObject(response);
                                        jsonarry = jsonobject.getJSONArray("EmployeeAttendanceInformation");
                                        // Success means entry 0 has StatusCode "200". The dialog
                                        // then closes and a new SearchManageAttendanceFragement
                                        // replaces R.id.frame, which needs context to be an
                                        // AppCompatActivity for the cast to succeed.
                                        if (jsonarry.getJSONObject(0).getString("StatusCode").equals("200")) {
                                            String success_msg = jsonarry.getJSONObject(0).getString("DisplayMessage");
                                            Toast.makeText(context, success_msg, Toast.LENGTH_SHORT).show();
                                            dialog.dismiss();
                                            SearchManageAttendanceFragement searchManageAttendanceFragement = new SearchManageAttendanceFragement();
                                            FragmentTransaction transaction = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                                            transaction.replace(R.id.frame, searchManageAttendanceFragement);
                                            transaction.commit();
                                        } else {
                                            String msg = jsonarry.getJSONObject(0).getString("DisplayMessage");
                                            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                                        }

                                    } catch (Exception e) {
                                        // Malformed JSON, a missing key or an empty array is only
                                        // printed; the dialog stays open and no message is shown.
                                        e.printStackTrace();
                                    }
                                }

                            });
                            // Starts the update request; the result arrives in the listener above.
                            obj.execute("https://erp-services.example/services/ManageEmployeeAttendanceService.asmx/UpdateEmployeeAttendanceById");

                        }
                    }
                });

                // Label row shown in place of, or beside, the spinner for fixed states such as
                // absent and leave.
                final LinearLayout attendance_txt_linear=(LinearLayout) customView.findViewById(R.id.attendance_txt_linear);
                final TextView attendance_txt=(TextView)customView.findViewById(R.id.attendance_txt);

               String date_str= array_employee_list.get(position).getAttendanceDate();
                date_str.replace("-","/");

                employee_name_txt.setText(array_employee_list.get(position).getEmployeeName());
                // Reformats the display date from dd-MMM-yyyy to dd/MM/yyyy through AppController.
                date_attendance.setText(appController.ConvertDate(array_employee_list.get(position).getEmployeeDisplayAttendanceDate(),"dd-MMM-yyyy","dd/MM/yyyy"));

                // Ticking the box stores "H" and clearing it stores "P", whatever the spinner
                // currently shows.
                checkbox_half.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if(b) {
                            appController.setSpinner_AttendanceId("H");
                        }
                        else {
                            appController.setSpinner_AttendanceId("P");
                        }

                    }
                });

                // The type-list request carries no parameters.
                params = new HashMap<>();
                PostCallWSTask obj = new PostCallWSTask(context, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String response) throws JSONException {
                        try {

                            JSONArray jsonarry;
                            JSONObject jsonobject = new JSONObject(response);
                            jsonarry = jsonobject.getJSONArray("EmployeeAttendanceInformation");
                            // Types are read only when entry 0 reports "200"; otherwise entry 0's
                            // message is shown.
                            if (jsonarry.getJSONObject(0).getString("StatusCode").equals("200")) {

                                array_employee_spinner = new ArrayList<>();
                                // entry 0 carries the status, the attendance types follow
                                for (int i = 1; i < jsonarry.length(); i++) {
                                    JSONObject jsonobject1 = jsonarry.getJSONObject(i);
                                    final EmployeeAttendanceSpinnerPOJO model1 = new EmployeeAttendanceSpinnerPOJO();
                                    model1.setAttendanceId(jsonobject1.getString("ATTENDANCEID"));
                                    model1.setAttendanceName(jsonobject1.getString("ATTENDANCEREMARKNAME"));
                                    array_employee_spinner.add(model1);
                                }

                                // The spinner is refilled with a new adapter each time the dialog
                                // opens.
                                employeeAttendanceSpinnerAdapter =new EmployeeAttendanceSpinnerAdapter(context, array_employee_spinner);
                                attendance_Spinner.setAdapter(employeeAttendanceSpinnerAdapter);

                                // The row's current code decides the selection and layout:
                                // position 0 for "A", 1 for "P" and "H", 2 for "L". An absent
                                // record hides the spinner and the update button, so it shows
                                // read-only with its remark.
                                if (array_employee_list.get(position).getPresentRemark().equals("A")){
                                    attendance_Spinner.setSelection(0);
                                    attendance_Spinner.setVisibility(View.GONE);
                                    attendance_txt_linear.setVisibility(View.VISIBLE);
                                    attendance_txt.setText("Absent");
                                    remark.setVisibility(View.VISIBLE);
                                    remark.setText(array_employee_list.get(position).getAbsentReamrk());
                                    linear_checkbox.setVisibility(View.GONE);
                                    appController.setSpinner_AttendanceId("A");
                                    update_popup_attendance.setVisibility(View.GONE);
                                }
                                else if (array_employee_list.get(position).getPresentRemark().equals("P")){
                                    attendance_Spinner.setSelection(1);
                                    attendance_Spinner.setVisibility(View.VISIBLE);
                                    attendance_txt_linear.setVisibility(View.GONE);
                                    // Seeds the shared type so that an update without touching any
                                    // control resends "P".
                                    appController.setSpinner_AttendanceId("P");
                                    remark.setVisibility(View.GONE);
                                    linear_checkbox.setVisibility(View.VISIBLE);
                                    update_popup_attendance.setVisibility(View.VISIBLE);
                                }
                                else if (array_employee_list.get(position).getPresentRemark().equals("H")){
                                    attendance_Spinner.setSelection(1);
                                    attendance_Spinner.setVisibility(View.VISIBLE);
                                    attendance_txt_linear.setVisibility(View.GONE);
                                    remark.setVisibility(View.GONE);
                                    linear_checkbox.setVisibility(View.VISIBLE);
                                    appController.setSpinner_AttendanceId("H");
                                    // Checking the box also fires its change listener, which
                                    // stores "H" a second time.
                                    checkbox_half.setChecked(true);
                                    update_popup_attendance.setVisibility(View.VISIBLE);
                                }
                                else if (array_employee_list.get(position).getPresentRemark().equals("L")){
                                    // For "L" both the spinner and the "Leave" label show, and the
                                    // update button keeps its layout visibility.
                                    attendance_Spinner.setSelection(2);
                                    attendance_Spinner.setVisibility(View.VISIBLE);
                                    attendance_txt_linear.setVisibility(View.VISIBLE);
                                    attendance_txt.setText("Leave");
                                    appController.setSpinner_AttendanceId("L");
                                    remark.setVisibility(View.GONE);
                                    linear_checkbox.setVisibility(View.GONE);
                                }

                            } else {
                                // A non-200 status shows entry 0's DisplayMessage and leaves the
                                // spinner empty.
                                String msg = jsonarry.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            // Parse failures are printed only, and the spinner stays without
                            // entries.
                            e.printStackTrace();
                        }
                    }

                });
                // Starts the type-list fetch; the spinner is filled only when the callback runs.
                obj.execute("https://erp-services.example/services/ManageEmployeeAttendanceService.asmx/GetAttendanceTypeList");

                // Inside this listener, position is the spinner index, which shadows the row
                // position of getView.
                attendance_Spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // Stores the chosen index alongside its id and name for use outside this
                        // dialog.
                        appController.setSpinner_AttendancePos(position);
                        // Choosing a spinner entry overwrites any "H" set by the checkbox, except
                        // that present with the half-day box ticked is kept as "H".
                        appController.setSpinner_AttendanceId(array_employee_spinner.get(position).getAttendanceId());
                        appController.setSpinner_AttendanceName(array_employee_spinner.get(position).getAttendanceName());

                        // For "P" the half-day box decides the stored code. For example, with P
                        // chosen and the box ticked, "H" is stored; clearing the box later stores
                        // "P" through the checkbox listener.
                        if (appController.getSpinner_AttendanceId().equals("P")){
                            if (checkbox_half.isChecked()){
                                appController.setSpinner_AttendanceId("H");
                            }
                            attendance_Spinner.setVisibility(View.VISIBLE);
                            attendance_txt_linear.setVisibility(View.GONE);
                            remark.setVisibility(View.GONE);
                            linear_checkbox.setVisibility(View.VISIBLE);

                        }
                        else{
                            // Position 2, the entry the fetch callback selects for "L", hides the
                            // remark. Any other non-P entry shows it, which makes a remark
                            // required on update.
                            if (position==2){
                                remark.setVisibility(View.GONE);
                            }
                            else{
                                remark.setVisibility(View.VISIBLE);
                            }

                            attendance_Spinner.setVisibility(View.VISIBLE);
                            attendance_txt_linear.setVisibility(View.GONE);
                            // The half-day option is offered only while P is chosen.
                            linear_checkbox.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });


            }
        });
        // Returns the freshly inflated row with its edit listener attached.
        return view;

    }
}
