/*
 * Shows a searchable, paged list of employees for marking daily attendance, and posts the marked
 * attendance back to the server. On creation it sends two POST requests: one for the current
 * salary structure id and one for the active academic year id. When the academic year reply
 * succeeds, it loads the first page, but only if the salary structure id has already been filled.
 * Next and Prev change the requested row count in steps of 10, the search box reloads on every
 * edit, and each load replaces the shared list and its adapter. Take attendance reads the rows
 * held in AppController, fills in default remarks, joins the rows into one pipe-separated string,
 * posts it, and on success switches to ManageAttendanceFragement.
 */
package com.brireto.educationerp.Fragement.HR.AttendanceManagement;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.POJO.HR.AttendanceManagement.DailyAttendanceEMployeePOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.HR.AttendanceManagement.DailyAttendanceRecyclerAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fields hold state shared by the startup calls, the three list loaders and the submit call.
 * Each request reassigns params and reads the ids stored here, so requests can only be built after
 * both startup replies have arrived.
 */
public class SearchDailyAttendanceFragement extends Fragment {

    /**
     * Application object cast from the activity. It supplies the course, department and date
     * selections used by every list request, and holds the main attendance list that the submit
     * step reads and writes back.
     */
    AppController appController;
    RecyclerView recycler_employee_attendance;
    /**
     * Rebuilt from scratch on each successful list load and handed to a new
     * DailyAttendanceRecyclerAdapter, so the previous page's row objects are dropped each time.
     */
    ArrayList<DailyAttendanceEMployeePOJO> array_daily_attendance;
    SharedPreferences sharedpreferences;
    /**
     * Reassigned to a new map before every request rather than cleared, so a map already passed to
     * an earlier PostCallWSTask is not changed under it.
     */
    Map<String, String> params;
    /**
     * Filled by the two startup requests and sent with every list load. They stay null if their
     * request fails or its reply cannot be parsed.
     */
    String Active_SalaryStructureID,active_acdemicID;
    DailyAttendanceRecyclerAdapter dailyAttendanceRecyclerAdapter;
    Button display_item_count,Next,Prev;
    LinearLayout backbtn;
    TextView no_data;
    EditText searchView;
    LinearLayout take_attendance;
    /**
     * Number of rows requested per load. It starts at 10, moves in steps of 10 and is mirrored
     * into display_item_count, whose text is the value actually sent as displayLength.
     */
    public  int NUM_ITEMS_PAGE=10;
    /**
     * TOTALCOUNT from the status element of the last initial or Next load. It is kept as a string
     * because it is written straight into SharedPreferences.
     */
    public  String TOTAL_LIST_ITEMS;


    public SearchDailyAttendanceFragement() {
        // Required empty public constructor
    }


    /**
     * Builds the view, wires the buttons and the search box, and starts the two startup requests.
     * The list itself is loaded later, from the academic year callback.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragement_search_daily_attendance, container, false);
        Typeface bold=Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface normal=Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        Log.e("In "," SearchDailyAttendanceFragement ");

        // Cast of the application context. It works only when the app's Application class is
        // AppController.
        appController= (AppController) getActivity().getApplicationContext();

        // The "EducationERP" preferences supply the login entity, branch and user ids, and carry
        // the total row counts between the loaders and the paging buttons.
        sharedpreferences = this.getContext().getSharedPreferences("EducationERP",Context.MODE_PRIVATE);
        searchView=(EditText)v.findViewById(R.id.searchView);
        Prev=(Button)v.findViewById(R.id.btn_prev);
        Next=(Button)v.findViewById(R.id.btn_next);
        display_item_count=(Button)v.findViewById(R.id.display_item_count);
        // Starts at "10" so that the first load requests ten rows. The paging code compares
        // against this text, not against NUM_ITEMS_PAGE.
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
        // Both paging buttons start disabled. Next is enabled by a successful first load, and Prev
        // only after a successful Next load.
        Prev.setEnabled(false);
        Next.setEnabled(false);
        no_data=(TextView) v.findViewById(R.id.no_data);
        take_attendance=(LinearLayout)v.findViewById(R.id.take_attendance);
        take_attendance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submits whatever attendance marks are held in AppController at the time of the
                // click.
                TakeAttendanceApiCall();

            }
        });
        backbtn=(LinearLayout)v.findViewById(R.id.backbtn);
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes back by replacing the fragment in R.id.frame with a new
                // DailyAttendanceFragement. No back stack entry is added here.
                DailyAttendanceFragement dailyAttendanceFragement=new DailyAttendanceFragement();
                android.support.v4.app.FragmentTransaction fragTransaction = getFragmentManager().beginTransaction();
                fragTransaction.replace(R.id.frame, dailyAttendanceFragement);
                fragTransaction.commit();
            }
        });
        recycler_employee_attendance=(RecyclerView)v.findViewById(R.id.recycler_employee_attendance);

        params=new HashMap<String, String>();
        // Entity and branch ids default to 0 when the login keys are missing, and are sent as
        // strings.
        params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));

        // The reply string reaches onRemoteCallComplete. Every endpoint here answers with a JSON
        // array whose element 0 carries StatusCode and DisplayMessage and whose later elements
        // carry the data.
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String resp) throws JSONException {
                try
                {
                    JSONObject result = new JSONObject(resp);
                    JSONArray details=result.getJSONArray("SalaryStructureInformation");
                    JSONObject statuscode=details.getJSONObject(0);
                    if(statuscode.getString("StatusCode").equals("200"))
                    {
                        // On status 200, element 1 holds the current salary structure. Only its
                        // SALARYSTRUCTUREID is kept.
                        JSONObject salaryStructure=details.getJSONObject(1);
                        Active_SalaryStructureID=salaryStructure.getString("SALARYSTRUCTUREID");

                    }
                    else {
                        String message=statuscode.getString("DisplayMessage");
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    }
                }
                catch (Exception e) {
                    // A malformed reply is only printed. Active_SalaryStructureID then stays null,
                    // and the first list load stops with a toast.
                    e.printStackTrace();

                }
            }
        }).execute("https://school-portal.example/services/ManageSalaryStructureService.asmx/GetCurrentSalaryStructureDetail");
        // A new map is built for the second request, so the map given to the salary structure
        // request stays unchanged.
        params=new HashMap<String, String>();
        params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));

        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String resp) throws JSONException {
                try
                {
                    JSONObject result = new JSONObject(resp);
                    JSONArray details=result.getJSONArray("AcademicYearList");
                    JSONObject statuscode=details.getJSONObject(0);
                    if(statuscode.getString("StatusCode").equals("200"))
                    {
                        // Element 1 of AcademicYearList is taken as the active year. Any later
                        // elements are ignored.
                        JSONObject academicyear_obj=details.getJSONObject(1);
                        active_acdemicID=academicyear_obj.getString("ACADEMICID");
                        // The list load is chained to this reply so that academicyearId is set
                        // before the request is built. It still depends on the salary structure
                        // reply having arrived first.
                        GetEmployeeAttendanceList();


                    }
                    else {
                        String message=statuscode.getString("DisplayMessage");
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();

                }
            }
        }).execute("https://school-portal.example/services/CommonData.asmx/GetAcademicYearList");


        // Next grows the requested row count by 10 and reloads, so each page shows all rows from
        // the start up to the new count, not just the next ten.
        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the total written by the initial load. A Next load stores its own total
                // under a different key, so this check always uses the first load's count.
                String Total_count_daily_attendance = sharedpreferences.getString("Total_count_daily_attendance","");
                // NUM_ITEMS_PAGE never falls below 10 because Prev only lowers it when it is above
                // 10, so this guard passes on every click.
                if (NUM_ITEMS_PAGE >=10) {
                    // The total is compared with the count shown before the increase. With a total
                    // of 25: 25 > 10 loads 20 rows, 25 > 20 loads 30 rows, and at 30 the test
                    // fails and Next is greyed out.
                    if (Integer.valueOf(Total_count_daily_attendance) > Integer.valueOf(display_item_count.getText().toString())) {
                        NUM_ITEMS_PAGE=NUM_ITEMS_PAGE+10;
                        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                        // Every list request rebuilds the full parameter set from the current
                        // appController selections, so a later course, department or date choice
                        // is picked up. searchKey carries any text typed in the search box.
                        params = new HashMap<String, String>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("courseId", appController.getSpinner_DailyAttendanceCourseId());
                        params.put("departmentId", appController.getSpinner_DailyAttendanceDepartmentID());
                        params.put("attDate", appController.getSelect_DailyAttendanceDate());
                        params.put("academicyearId", active_acdemicID);
                        params.put("currentsalarystructureId", Active_SalaryStructureID);
                        params.put("displayLength", display_item_count.getText().toString());
                        params.put("searchKey", searchView.getText().toString());

                        // Reply handling matches the first load, except that on success it also
                        // stores the total for Prev and enables Prev.
                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String resp) throws JSONException {
                                try {
                                    JSONObject result = new JSONObject(resp);
                                    JSONArray details = result.getJSONArray("EmployeeAttendanceInformation");
                                    JSONObject statuscode = details.getJSONObject(0);
                                    if (statuscode.getString("StatusCode").equals("200")) {
                                        array_daily_attendance = new ArrayList<DailyAttendanceEMployeePOJO>();
                                        for (int i = 1; i < details.length(); i++) {
                                            JSONObject employ_detail_obj = details.getJSONObject(i);
                                            DailyAttendanceEMployeePOJO dailyAttendanceEMployeePOJO = new DailyAttendanceEMployeePOJO();
                                            dailyAttendanceEMployeePOJO.setEmployeeId(employ_detail_obj.getString("EMPLOYEEID"));
                                            dailyAttendanceEMployeePOJO.setEmployeeNo(employ_detail_obj.getString("EMPLOYEENO"));
                                            dailyAttendanceEMployeePOJO.setEmployeeName(employ_detail_obj.getString("FULLNAME"));
                                            dailyAttendanceEMployeePOJO.setDepartmentID(employ_detail_obj.getString("DEPARTMENTID"));
                                            dailyAttendanceEMployeePOJO.setDISABLECHECKBOXLEAVE(employ_detail_obj.getString("DISABLECHECKBOXLEAVE"));
                                            dailyAttendanceEMployeePOJO.setHALFDAYCHECKBOXLEAVE(employ_detail_obj.getString("HALFDAYCHECKBOXLEAVE"));
                                            dailyAttendanceEMployeePOJO.setCheckedRemark(true);
                                            array_daily_attendance.add(dailyAttendanceEMployeePOJO);
                                        }
                                        // TOTALCOUNT is read from the status element, not from the
                                        // employee rows.
                                        TOTAL_LIST_ITEMS=details.getJSONObject(0).getString("TOTALCOUNT");
                                        SharedPreferences.Editor editor = sharedpreferences.edit();
                                        // Stored under the UPDATED key, which only Prev reads.
                                        editor.putString("UPDATED_Total_count_daily_attendance",TOTAL_LIST_ITEMS);
                                        editor.apply();
                                        editor.commit();
                                        // Prev becomes usable only after a Next load has
                                        // succeeded.
                                        Prev.setEnabled(true);
                                        no_data.setVisibility(View.GONE);
                                        recycler_employee_attendance.setVisibility(View.VISIBLE);
                                        // Set before each new adapter is attached, in the same way
                                        // in all four list loaders.
                                        appController.setFirstTImeFlag("First");
                                        dailyAttendanceRecyclerAdapter = new DailyAttendanceRecyclerAdapter(getActivity(), array_daily_attendance);
                                        recycler_employee_attendance.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                                        recycler_employee_attendance.setAdapter(dailyAttendanceRecyclerAdapter);

                                    } else {
                                        String message = statuscode.getString("DisplayMessage");
                                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();

                                }
                            }
                        }).execute("https://school-portal.example/services/ManageEmployeeAttendanceService.asmx/GetEmployeeListForAttendance");
                    }
                    else{
                        // Greyed out when the shown count already covers the total. Only a
                        // successful Prev load enables it again.
                        Next.setEnabled(false);
                        Next.setTextColor(Color.parseColor("#e9e9e9"));
                    }
                }
            }
        });

        // Prev lowers the row count by 10 and reloads that shorter list, using the total stored by
        // the last Next load.
        Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String Total_count_daily_attendance = sharedpreferences.getString("UPDATED_Total_count_daily_attendance","");
                // The count is never lowered below 10. At 10 the click does nothing.
                if (NUM_ITEMS_PAGE > 10) {
                    // The lower count is set and shown before the total check, so it stays lowered
                    // even when no reload follows. With a total of 25 and 30 shown: the count
                    // becomes 20, 25 > 20 is true, and 20 rows load.
                    NUM_ITEMS_PAGE=NUM_ITEMS_PAGE-10;
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                    if (Integer.valueOf(Total_count_daily_attendance) > Integer.valueOf(display_item_count.getText().toString())) {
                        params = new HashMap<String, String>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("courseId", appController.getSpinner_DailyAttendanceCourseId());
                        params.put("departmentId", appController.getSpinner_DailyAttendanceDepartmentID());
                        params.put("attDate", appController.getSelect_DailyAttendanceDate());
                        params.put("academicyearId", active_acdemicID);
                        params.put("currentsalarystructureId", Active_SalaryStructureID);
                        params.put("displayLength", display_item_count.getText().toString());
                        params.put("searchKey", searchView.getText().toString());


                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String resp) throws JSONException {
                                try {
                                    JSONObject result = new JSONObject(resp);
                                    JSONArray details = result.getJSONArray("EmployeeAttendanceInformation");
                                    JSONObject statuscode = details.getJSONObject(0);
                                    if (statuscode.getString("StatusCode").equals("200")) {
                                        array_daily_attendance = new ArrayList<DailyAttendanceEMployeePOJO>();
                                        for (int i = 1; i < details.length(); i++) {
                                            JSONObject employ_detail_obj = details.getJSONObject(i);
                                            DailyAttendanceEMployeePOJO dailyAttendanceEMployeePOJO = new DailyAttendanceEMployeePOJO();
                                            dailyAttendanceEMployeePOJO.setEmployeeId(employ_detail_obj.getString("EMPLOYEEID"));
                                            dailyAttendanceEMployeePOJO.setEmployeeNo(employ_detail_obj.getString("EMPLOYEENO"));
                                            dailyAttendanceEMployeePOJO.setEmployeeName(employ_detail_obj.getString("FULLNAME"));
                                            dailyAttendanceEMployeePOJO.setDepartmentID(employ_detail_obj.getString("DEPARTMENTID"));
                                            dailyAttendanceEMployeePOJO.setDISABLECHECKBOXLEAVE(employ_detail_obj.getString("DISABLECHECKBOXLEAVE"));
                                            dailyAttendanceEMployeePOJO.setHALFDAYCHECKBOXLEAVE(employ_detail_obj.getString("HALFDAYCHECKBOXLEAVE"));
                                            dailyAttendanceEMployeePOJO.setCheckedRemark(true);
                                            array_daily_attendance.add(dailyAttendanceEMployeePOJO);
                                        }
                                        no_data.setVisibility(View.GONE);
                                        recycler_employee_attendance.setVisibility(View.VISIBLE);
                                        appController.setFirstTImeFlag("First");
                                        dailyAttendanceRecyclerAdapter = new DailyAttendanceRecyclerAdapter(getActivity(), array_daily_attendance);
                                        recycler_employee_attendance.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                                        recycler_employee_attendance.setAdapter(dailyAttendanceRecyclerAdapter);
                                        // A successful Prev load always re-enables Next and
                                        // restores its black text, undoing any earlier greying.
                                        Next.setEnabled(true);
                                        Next.setTextColor(Color.parseColor("#000000"));

                                    } else {
                                        String message = statuscode.getString("DisplayMessage");
                                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();

                                }
                            }
                        }).execute("https://school-portal.example/services/ManageEmployeeAttendanceService.asmx/GetEmployeeListForAttendance");
                    }
                    else{
                        // Reached when the stored total is not above the lowered count. Prev is
                        // greyed out and no list request is sent.
                        Prev.setEnabled(false);
                        Prev.setTextColor(Color.parseColor("#e9e9e9"));


                    }
                }
            }
        });




        // Only afterTextChanged does any work. The other two callbacks are required by TextWatcher
        // and are left empty.
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including each typed or deleted character, sends a full list request
                // with the current page size and the box's text as searchKey. Replies are applied
                // in the order they arrive.
                params=new HashMap<String, String>();
                params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
                params.put("courseId", appController.getSpinner_DailyAttendanceCourseId());
                params.put("departmentId",appController.getSpinner_DailyAttendanceDepartmentID());
                params.put("attDate",appController.getSelect_DailyAttendanceDate());
                params.put("academicyearId",active_acdemicID);
                params.put("currentsalarystructureId", Active_SalaryStructureID);
                params.put("displayLength",display_item_count.getText().toString());
                // An empty box sends an empty searchKey, the same as the initial load.
                params.put("searchKey",searchView.getText().toString());

                new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String resp) throws JSONException {
                        try
                        {
                            JSONObject result = new JSONObject(resp);
                            JSONArray details=result.getJSONArray("EmployeeAttendanceInformation");
                            JSONObject statuscode=details.getJSONObject(0);
                            if(statuscode.getString("StatusCode").equals("200"))
                            {
                                // A 200 status shows the list and hides the empty message. Any
                                // other status swaps them and shows the server message. This means
                                // a search with no matches hides the list until a later change or
                                // page load returns rows.
                                no_data.setVisibility(View.GONE);
                                recycler_employee_attendance.setVisibility(View.VISIBLE);
                                array_daily_attendance = new ArrayList<DailyAttendanceEMployeePOJO>();
                                // Loops from 1 because element 0 is the status object. A 200 reply
                                // with only that element gives an empty list, not the no-data
                                // view.
                                for(int i=1; i<details.length() ; i++) {
                                    JSONObject employ_detail_obj=details.getJSONObject(i);
                                    DailyAttendanceEMployeePOJO dailyAttendanceEMployeePOJO=new DailyAttendanceEMployeePOJO();
                                    dailyAttendanceEMployeePOJO.setEmployeeId(employ_detail_obj.getString("EMPLOYEEID"));
                                    dailyAttendanceEMployeePOJO.setEmployeeNo(employ_detail_obj.getString("EMPLOYEENO"));
                                    dailyAttendanceEMployeePOJO.setEmployeeName(employ_detail_obj.getString("FULLNAME"));
                                    dailyAttendanceEMployeePOJO.setDepartmentID(employ_detail_obj.getString("DEPARTMENTID"));
                                    dailyAttendanceEMployeePOJO.setDISABLECHECKBOXLEAVE(employ_detail_obj.getString("DISABLECHECKBOXLEAVE"));
                                    dailyAttendanceEMployeePOJO.setHALFDAYCHECKBOXLEAVE(employ_detail_obj.getString("HALFDAYCHECKBOXLEAVE"));
                                    dailyAttendanceEMployeePOJO.setCheckedRemark(true);
                                    array_daily_attendance.add(dailyAttendanceEMployeePOJO);

                                }
                                appController.setFirstTImeFlag("First");
                                dailyAttendanceRecyclerAdapter = new DailyAttendanceRecyclerAdapter(getActivity(), array_daily_attendance);
                                recycler_employee_attendance.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                                recycler_employee_attendance.setAdapter(dailyAttendanceRecyclerAdapter);



                            }
                            else{
                               // The search reply does not update the stored totals or the paging
                               // buttons, so Next and Prev keep comparing against counts from
                               // unfiltered loads.
                               no_data.setVisibility(View.VISIBLE);
                                recycler_employee_attendance.setVisibility(View.GONE);

                                String message=statuscode.getString("DisplayMessage");
                                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                            }
                        }
                        catch (Exception e) {
                            e.printStackTrace();

                        }
                    }
                }).execute("https://school-portal.example/services/ManageEmployeeAttendanceService.asmx/GetEmployeeListForAttendance");
            }
        });

        return v;

    }
    /**
     * Logs str in pieces of at most 3000 characters, recursing on the rest. A 7000-character
     * string is logged as 3000, 3000 and then 1000 characters.
     */
    public void logLargeString(String str) {
        if(str.length() > 3000) {
            Log.e("Response  ", str.substring(0, 3000));
            logLargeString(str.substring(3000));
        } else {
            Log.e("Response ", str);
        }
    }

    /**
     * Initial list load with an empty search key. Unlike the paging and search loaders, it checks
     * the salary structure id first and stops with a toast if that id is null.
     */
    private void GetEmployeeAttendanceList() {


        if(Active_SalaryStructureID == null)
        {
            // The toast uses the application context, so it can still be shown after the fragment
            // has detached.
            Toast.makeText(appController, "Salary Structure not defined", Toast.LENGTH_SHORT).show();
        }
        else {
            params = new HashMap<String, String>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            params.put("courseId", appController.getSpinner_DailyAttendanceCourseId());
            params.put("departmentId", appController.getSpinner_DailyAttendanceDepartmentID());
            params.put("attDate", appController.getSelect_DailyAttendanceDate());
            params.put("academicyearId", active_acdemicID);
            params.put("currentsalarystructureId", Active_SalaryStructureID);
            params.put("displayLength", display_item_count.getText().toString());
            params.put("searchKey", "");

            // Logs each request parameter under its own tag. The values are read again rather than
            // taken from params.
            Log.e("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            Log.e("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            Log.e("courseId", appController.getSpinner_DailyAttendanceCourseId());
            Log.e("departmentId", appController.getSpinner_DailyAttendanceDepartmentID());
            Log.e("attDate", appController.getSelect_DailyAttendanceDate());
            Log.e("academicyearId", active_acdemicID);
            Log.e("currentsalarystructureId", Active_SalaryStructureID);
            Log.e("displayLength", display_item_count.getText().toString());
            Log.e("searchKey", "");

            new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String resp) throws JSONException {
                    try {
                        JSONObject result = new JSONObject(resp);
                        // The whole reply is logged through logLargeString before it is parsed, so
                        // long replies appear in several pieces.
                        logLargeString(" GetEmployeeListForAttendance res " + result.toString());
                        JSONArray details = result.getJSONArray("EmployeeAttendanceInformation");
                        JSONObject statuscode = details.getJSONObject(0);
                        if (statuscode.getString("StatusCode").equals("200")) {
                            no_data.setVisibility(View.GONE);
                            recycler_employee_attendance.setVisibility(View.VISIBLE);
                            // Enabling Next here is the only way Next becomes usable after
                            // start-up.
                            Next.setEnabled(true);

                            array_daily_attendance = new ArrayList<DailyAttendanceEMployeePOJO>();
                            // This load reads the leave-checkbox flags and marks every row's
                            // remark as checked, as the paging and search loaders also do.
                            for (int i = 1; i < details.length(); i++) {
                                JSONObject employ_detail_obj = details.getJSONObject(i);
                                DailyAttendanceEMployeePOJO dailyAttendanceEMployeePOJO = new DailyAttendanceEMployeePOJO();
                                dailyAttendanceEMployeePOJO.setEmployeeId(employ_detail_obj.getString("EMPLOYEEID"));
                                dailyAttendanceEMployeePOJO.setEmployeeNo(employ_detail_obj.getString("EMPLOYEENO"));
                                dailyAttendanceEMployeePOJO.setEmployeeName(employ_detail_obj.getString("FULLNAME"));
                                dailyAttendanceEMployeePOJO.setDepartmentID(employ_detail_obj.getString("DEPARTMENTID"));
                                dailyAttendanceEMployeePOJO.setDISABLECHECKBOXLEAVE(employ_detail_obj.getString("DISABLECHECKBOXLEAVE"));
                                dailyAttendanceEMployeePOJO.setHALFDAYCHECKBOXLEAVE(employ_detail_obj.getString("HALFDAYCHECKBOXLEAVE"));
                                dailyAttendanceEMployeePOJO.setCheckedRemark(true);
                                array_daily_attendance.add(dailyAttendanceEMployeePOJO);
                            }
                            TOTAL_LIST_ITEMS=details.getJSONObject(0).getString("TOTALCOUNT");
                           SharedPreferences.Editor editor = sharedpreferences.edit();
                            // Writes the key that Next compares against. It is refreshed only when
                            // this first load runs again.
                            editor.putString("Total_count_daily_attendance",TOTAL_LIST_ITEMS);
                            editor.apply();
                            editor.commit();
                            appController.setFirstTImeFlag("First");
                            dailyAttendanceRecyclerAdapter = new DailyAttendanceRecyclerAdapter(getActivity(), array_daily_attendance);
                            recycler_employee_attendance.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                            recycler_employee_attendance.setAdapter(dailyAttendanceRecyclerAdapter);

                        } else {
                            // A failed first load hides the list, the take-attendance button and
                            // the search box and disables Next, so only the back button stays
                            // usable.
                            no_data.setVisibility(View.VISIBLE);
                            take_attendance.setVisibility(View.GONE);
                            recycler_employee_attendance.setVisibility(View.GONE);
                            searchView.setVisibility(View.GONE);
                            Next.setEnabled(false);
                            String message = statuscode.getString("DisplayMessage");
                            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }
            }).execute("https://school-portal.example/services/ManageEmployeeAttendanceService.asmx/GetEmployeeListForAttendance");
        }
    }
    /**
     * Built up by TakeAttendanceApiCall. It is reset to a single space at the start of each join,
     * so the joined text always begins with a space.
     */
    String newString=" ";
    /**
     * Normalises the remarks in the list held by AppController, writes the list back, and posts
     * every row in one request. The response decides whether the screen moves on.
     */
    private void TakeAttendanceApiCall() {
        final ArrayList<DailyAttendanceEMployeePOJO> dailyAttendance_details=appController.getMain_array_list();
        // Unmarked employees default to present
        for (int i=0; i < dailyAttendance_details.size(); i++)
        {
            // A row with no remark becomes "P" with detail "-10". A row already marked "P" has its
            // detail forced to "-10". Rows with any other remark keep their detail unchanged.
            if(dailyAttendance_details.get(i).getAttendanceRemark() == null)
            {
                dailyAttendance_details.get(i).setAttendanceRemark("P");
                dailyAttendance_details.get(i).setAttendanceRemarkDetail("-10");

            }
            else if(dailyAttendance_details.get(i).getAttendanceRemark().equals("P")){
                dailyAttendance_details.get(i).setAttendanceRemarkDetail("-10");


            }

        }
        // Writes the same list object back, so AppController's list now holds the filled-in
        // remarks even if the submit fails.
        appController.setMain_array_list(dailyAttendance_details);
        List<String> stringList=new ArrayList<String>();

        for(int a=0; a < dailyAttendance_details.size(); a++)
        {

            // Each row becomes "employeeId,remark,detail,departmentId". A null field shows up as
            // the text "null".
            stringList.add(a,dailyAttendance_details.get(a).getEmployeeId()+","+dailyAttendance_details.get(a).getAttendanceRemark()+","+dailyAttendance_details.get(a).getAttendanceRemarkDetail()+","+dailyAttendance_details.get(a).getDepartmentID());
        }


        // The row strings are stored in AppController and then read back from there to build the
        // joined string.
        appController.setTake_attendance_pass(stringList);
        newString = " ";
        for (int j = 0; j < appController.getTake_attendance_pass().size(); j++) {
            String matter = appController.getTake_attendance_pass().get(j);
            // Rows are joined with "|". For two rows the result is " 5,P,-10,3|6,L,2,3|", and the
            // step below drops the final "|".
            newString = newString + matter + "|";
        }

        // drop the trailing separator
        String employeeIdList = newString.substring(0, newString.length() - 1);

        params=new HashMap<String, String>();
        params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
        params.put("attDate",appController.getSelect_DailyAttendanceDate());
        // With an empty list, the join stays " " and the trimmed value is an empty string, which
        // is still posted.
        params.put("employeeIdList",employeeIdList);
        // The user id comes from the login preferences and defaults to 0 when missing.
        params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid),0)));
        Log.e("user id ",""+String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid),0)));
        Log.e("employeeIdList ",employeeIdList);

        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String resp) throws JSONException {
                try
                {
                    JSONObject result = new JSONObject(resp);
                    JSONArray details=result.getJSONArray("EmployeeAttendanceInformation");
                    JSONObject statuscode=details.getJSONObject(0);
                    if(statuscode.getString("StatusCode").equals("200"))
                    {
                        // On success the server's message is shown, and the screen is replaced by
                        // ManageAttendanceFragement in R.id.frame.
                        String message=statuscode.getString("DisplayMessage");
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                        ManageAttendanceFragement manageAttendanceFragement=new ManageAttendanceFragement();
                        android.support.v4.app.FragmentTransaction fragTransaction = getFragmentManager().beginTransaction();
                        fragTransaction.replace(R.id.frame, manageAttendanceFragement);
                        fragTransaction.commit();
                    }
                    else {
                        // On any other status only the server message is shown. The screen stays,
                        // and the filled-in remarks remain in AppController.
                        String message=statuscode.getString("DisplayMessage");
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();

                }
            }
        }).execute("https://school-portal.example/services/ManageEmployeeAttendanceService.asmx/TakeEmployeeAttendance");
    }

}
