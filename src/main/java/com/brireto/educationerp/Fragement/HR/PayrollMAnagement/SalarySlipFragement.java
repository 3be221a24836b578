/*
 * Lets a user pick a salary date, load the employees the server lists for that date, tick some of
 * them and ask the server to create their salary slips. onCreateView wires the views and fires
 * three lookups that fill the salary structure, leave duration and academic year IDs.
 * getEmployeeListData, the search watcher and the Next and Prev buttons all post to the same
 * employee list endpoint and rebuild array_employee_list and its adapter from the reply. Selection
 * lives in two parallel lists: collection holds employee IDs and main_collection holds one
 * comma-joined record per ticked employee, and every toggle updates both. CreateSalarySlipApiCall
 * needs a date and at least one ID, then joins main_collection with pipes and posts it with the
 * looked-up IDs.
 */
package com.brireto.educationerp.Fragement.HR.PayrollMAnagement;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Fragement.HR.PayrolManageFragement;
import com.brireto.educationerp.POJO.HR.PayrollManagement.SalarySlipEmployeePOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.HR.PayrollManagement.SalarySlipEmployeeAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;
import com.brireto.educationerp.helpers.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen state is kept in fields rather than passed along, so every request callback reads and
 * replaces the same list, adapter, pagination count and selection lists that the click handlers
 * also use.
 */
public class SalarySlipFragement extends Fragment {

    EditText searchView;
    FloatingActionButton search;
    LinearLayout searchview;
    LinearLayout search_slip;
    EditText search_text;
    ImageView close;
    CheckBox CheckBox_All_Employee;
    RecyclerView list_employee_recycler;
    /**
     * Rows of the latest successful list reply. Each first load, Next, Prev and search replaces it
     * with a new list rather than appending to it. It stays null until the first of these
     * succeeds, and the all-employees checkbox and the row click handler read it at the moment
     * they fire.
     */
    ArrayList<SalarySlipEmployeePOJO> array_employee_list;
    SalarySlipEmployeeAdapter salarySlipEmployeeAdapter;
    Button create_salary_slip;
    TextView no_data,error;
    /**
     * Employee IDs of ticked rows. Its size is what CreateSalarySlipApiCall checks, and rows in
     * any later reply are drawn ticked when their ID is found here, so picks survive paging and
     * searching.
     */
    ArrayList<String> collection=new ArrayList<String>();
    /**
     * Composite records in the form EmployeeID,DepartmentID,DesignationID,DOB,Gender,Name, one per
     * ticked row, which are pipe-joined into the create request. A record is removed by rebuilding
     * the same string, so the DOB rule used when adding must match the one used when removing, or
     * the old record stays in the list.
     */
    ArrayList<String> main_collection=new ArrayList<String>();
    AppController appController;
    /**
     * Request parameters. Every request first assigns a new map here, so a later request never
     * writes into a map an earlier request was given.
     */
    Map<String, String> params;
    SharedPreferences sharedpreferences;
    Button Prev,Next;
    /**
     * Row count sent as displayLength, starting at 10 and moving in steps of 10. Next raises it
     * and Prev lowers it, so each reply holds all rows from the top up to this count rather than
     * one page at an offset. display_item_count shows the same number, and its text is what the
     * requests actually send.
     */
    public int NUM_ITEMS_PAGE=10;// No of Items Per Page
    /**
     * The three IDs stay null until their startup lookups succeed, and are sent as they stand by
     * the list and create requests.
     */
    String shared_short_date,Active_SalaryStructureID,Current_LeaveDurationID,current_LeaveDurationNAme,active_acdemicID;
    EditText select_date;
    DatePickerDialog picker;
    /**
     * Chosen date as MM/dd/yyyy, the form sent as searchdate and salaryDate. select_date shows the
     * same date converted to the stored display pattern instead.
     */
    String select_date_str;
    /**
     * TOTALCOUNT text from the status object of the last first-load or Next reply; it is also
     * copied into shared preferences, where the pagination buttons read it.
     */
    public String TOTAL_LIST_ITEMS;
    Button display_item_count;
    LinearLayout pagination_linear,check_all;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragement_salary_slip, container, false);
        Typeface.createFromAsset(getActivity().getAssets(),
                "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getActivity().getAssets(),
                "fonts/Raleway-Regular.ttf");
        // The application object serves as app-wide storage for the selection, so values set on it
        // here outlive this fragment.
        appController=(AppController)getActivity().getApplicationContext();
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // Display pattern for the visible date; dd/MM/yyyy is used when none has been saved.
        shared_short_date= String.valueOf(sharedpreferences.getString(getString(R.string.short_display_date),"dd/MM/yyyy"));
        //init value

        CheckBox_All_Employee=(CheckBox)view.findViewById(R.id.CheckBox_All_Employee);
        // searchview is the search row opened by the floating button, and check_all is the row
        // holding the all-employees checkbox, shown and hidden together with the list.
        searchview=(LinearLayout)view.findViewById(R.id.searchview);
        check_all=(LinearLayout)view.findViewById(R.id.check_all);
        search=(FloatingActionButton)view.findViewById(R.id.fab_search);
        Prev = (Button)view.findViewById(R.id.btn_prev);
        Next = (Button)view.findViewById(R.id.btn_next);
        // The count button starts at the page size, and its text is read back as the displayLength
        // of every list request and parsed by both pagination buttons.
        display_item_count=(Button)view.findViewById(R.id.display_item_count);
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
        // Both buttons wait for data: getEmployeeListData turns Next on after it stores a total,
        // and only a successful Next reply turns Prev on.
        Prev.setEnabled(false);
        Next.setEnabled(false);
        // Each new view starts with no composite records and an empty pipe list in the controller,
        // so a slip request cannot carry employees picked on an earlier screen.
        main_collection.clear();
        appController.setPass_SalarySlip_EmployeeList("");
        //calender
        select_date=(EditText) view.findViewById(R.id.select_date);
        // This only reveals the search row; typing into search_text is what sends a request.
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchview.setVisibility(View.VISIBLE);
            }
        });
        //search employee
        search_text=(EditText)view.findViewById(R.id.search_text);
        // Clears the ID list that the row clicks keep in the controller.
        appController.setSalary_slip_employeeId(null);
        close=(ImageView)view.findViewById(R.id.close);
        // Closing search also empties its text, and that edit fires afterTextChanged, which
        // reloads the list with an empty searchKey.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchview.setVisibility(View.GONE);
                search_text.setText("");
            }
        });
        //No Data Display
        no_data=(TextView)view.findViewById(R.id.no_data);
        //Slip Employee List Recyclerview
        list_employee_recycler=(RecyclerView)view.findViewById(R.id.list_employee_recycler);
        //Salary Slip Button
        create_salary_slip=(Button)view.findViewById(R.id.create_salary_slip);
        // Hidden until getEmployeeListData gets a 200 reply, and hidden again when that load
        // fails.
        create_salary_slip.setVisibility(View.GONE);
        create_salary_slip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CreateSalarySlipApiCall();
            }
        });
        //error display
        error=(TextView)view.findViewById(R.id.error);
        //back
        ImageView back_arrow=(ImageView)view.findViewById(R.id.back_arrow);
        // Back swaps the frame container to the payroll menu fragment; nothing ticked on this
        // screen is kept.
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PayrolManageFragement fragment2 = new PayrolManageFragement();
                android.support.v4.app.FragmentTransaction fragmentTransaction =
                        getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, fragment2);
                fragmentTransaction.commit();
            }
        });
        //CheckBox All
        CheckBox_All_Employee.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b)
                {
                    // Rows already ticked are skipped, so ticking all after some single ticks adds
                    // each ID and record only once.
                    for (int i = 0; i<array_employee_list.size() ; i++) {
                        if (array_employee_list.get(i).isChecked()) continue;
                        collection.add(array_employee_list.get(i).getEmployeeID());
                        array_employee_list.get(i).setChecked(true);

                        // An empty DOB is written as 0 so the field is never blank, giving a
                        // record such as 7,3,2,0,F,Name.
                        if(array_employee_list.get(i).getDateOfBirth().equals(""))
                        {
                            main_collection.add(array_employee_list.get(i).getEmployeeID()+","+array_employee_list.get(i).getDepartmentID()+","+array_employee_list.get(i).getDesignationID()+","+"0"+","+array_employee_list.get(i).getGender()+","+ array_employee_list.get(i).getEmployeeName());
                        }

                        else if(array_employee_list.get(i).getDateOfBirth().contains("/"))
                        {
                            // A DOB containing slashes has each slash turned into a dash before it
                            // goes into the record.
                            String s = array_employee_list.get(i).getDateOfBirth();
                            String s1 = s.replace("/","-");
                            main_collection.add(array_employee_list.get(i).getEmployeeID()+","+array_employee_list.get(i).getDepartmentID()+","+array_employee_list.get(i).getDesignationID()+","+s1+","+array_employee_list.get(i).getGender()+","+ array_employee_list.get(i).getEmployeeName());
                        }

                            else
                        {
                            // Any other DOB, such as one already using dashes, goes into the
                            // record unchanged.
                            main_collection.add(array_employee_list.get(i).getEmployeeID()+","+array_employee_list.get(i).getDepartmentID()+","+array_employee_list.get(i).getDesignationID()+","+array_employee_list.get(i).getDateOfBirth()+","+array_employee_list.get(i).getGender()+","+ array_employee_list.get(i).getEmployeeName());
                        }

                    }
                }

                else {
                    // Unticking removes every listed row's ID, even for rows that were not ticked;
                    // ArrayList.remove(Object) drops only the first equal element and does nothing
                    // when none is found.
                    for (int i = 0; i<array_employee_list.size() ; i++) {
                        collection.remove(array_employee_list.get(i).getEmployeeID());
                        array_employee_list.get(i).setChecked(false);
                        if(array_employee_list.get(i).getDateOfBirth().equals(""))
                        {
                            // The record is rebuilt with the same DOB rule as the adding branch so
                            // that the equal string is found and removed.
                            main_collection.remove(array_employee_list.get(i).getEmployeeID()+","+array_employee_list.get(i).getDepartmentID()+","+array_employee_list.get(i).getDesignationID()+","+"0"+","+array_employee_list.get(i).getGender()+","+ array_employee_list.get(i).getEmployeeName());
                        }

                        else if(array_employee_list.get(i).getDateOfBirth().contains("/"))
                        {
                            String s = array_employee_list.get(i).getDateOfBirth();
                            String s1 = s.replace("/","-");
                            main_collection.remove(array_employee_list.get(i).getEmployeeID()+","+array_employee_list.get(i).getDepartmentID()+","+array_employee_list.get(i).getDesignationID()+","+s1 +","+array_employee_list.get(i).getGender()+","+ array_employee_list.get(i).getEmployeeName());
                        }

                        else
                        {
                            main_collection.remove(array_employee_list.get(i).getEmployeeID()+","+array_employee_list.get(i).getDepartmentID()+","+array_employee_list.get(i).getDesignationID()+","+array_employee_list.get(i).getDateOfBirth()+","+array_employee_list.get(i).getGender()+","+ array_employee_list.get(i).getEmployeeName());
                        }

                    }
                }
                // A new adapter over the same list makes the recycler redraw every row with its
                // new tick state.
                salarySlipEmployeeAdapter = new SalarySlipEmployeeAdapter(getActivity(), array_employee_list);
                list_employee_recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayout.VERTICAL, false));
                list_employee_recycler.setAdapter(salarySlipEmployeeAdapter);
            }
        });
        //Pagination Linear
        pagination_linear=(LinearLayout)view.findViewById(R.id.pagination_linear);
        //Calender
        select_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Calender class's instance and get current date , month and year from calender
                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR); // current year
                int mMonth = c.get(Calendar.MONTH); // current month
                int mDay = c.get(Calendar.DAY_OF_MONTH); // current day
                        picker = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // set day of month , month and year value in the edit text
                                String smonth = "" + (monthOfYear + 1);
                                String sday = "" + dayOfMonth;
                                if ((monthOfYear + 1) < 10) {
                                    smonth = "0" + (monthOfYear + 1);
                                }
                                if (dayOfMonth < 10) {
                                    sday = "0" + dayOfMonth;
                                }
                                // Kept as MM/dd/yyyy because this is the form sent to the server;
                                // only the visible text is converted.
                                select_date_str = ( smonth + "/" + sday + "/" + year);
                                // ConvertDate is handed the MM/dd/yyyy source pattern and the
                                // saved display pattern, and its result is what the empty check
                                // below tests.
                                select_date.setText(appController.ConvertDate(select_date_str, "MM/dd/yyyy", shared_short_date));
                                if(!select_date.getText().toString().equals("")) {
                                    // A new date starts a new selection, so the old IDs and
                                    // composite strings are dropped before the reload.
                                    main_collection.clear();
                                    collection.clear();
                                    appController.setPass_SalarySlip_EmployeeList("");
                                    getEmployeeListData();
                                }
                                else
                                {
                                    // Reached when the converted text is empty; then the selection
                                    // is kept and no list request is sent.
                                    Toast.makeText(getActivity(), "Please Select Date", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }, mYear, mMonth, mDay);
                //Past Date Selection
                picker.getDatePicker().setMaxDate(c.getTimeInMillis());
                // The maximum was set to the current time, so only today or an earlier day can be
                // picked.
                picker.show();
            }
        });

        // Three startup lookups follow, each posting only entityId and branchId read from the
        // login values in shared preferences, with 0 when a key is missing.
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
        // Each reply is read as a JSON array whose element 0 carries StatusCode and DisplayMessage
        // and whose element 1 carries the record. On 200 the ID is taken from element 1; otherwise
        // the server's message is shown.
        final PostCallWSTask SalaryStructureInformation = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String stateListJSON) throws JSONException {
                try {
                    JSONObject jsonObj;
                    jsonObj = new JSONObject(stateListJSON);
                    JSONArray SalaryStructureArray = jsonObj.getJSONArray("SalaryStructureInformation");
                    JSONObject jobj = SalaryStructureArray.getJSONObject(0);
                    String success_code = jobj.getString("StatusCode");
                    if (success_code.equals("200")) {

                        // Stored for the list and create requests. Nothing waits for this
                        // callback, so a request built before it has run carries the field's null
                        // value.
                        Active_SalaryStructureID=SalaryStructureArray.getJSONObject(1).getString("SALARYSTRUCTUREID");
                    }
                    else
                    {
                        String message=jobj.getString("DisplayMessage");
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    // Any parse error, including a reply with no element 1, is only printed, and
                    // the ID keeps its earlier value.
                    e.printStackTrace();
                }
            }
        }
        );

        // Started at once; its only result is Active_SalaryStructureID.
        SalaryStructureInformation.execute("https://erp-services.example/services/ManageSalaryStructureService.asmx/GetCurrentSalaryStructureDetail");

        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
        final PostCallWSTask GetCurrentLeaveDurationData = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String stateListJSON) throws JSONException {
                try {
                    JSONObject jsonObj;
                    jsonObj = new JSONObject(stateListJSON);
                    JSONArray SalaryStructureArray = jsonObj.getJSONArray("LeaveDurationInformation");
                    JSONObject jobj = SalaryStructureArray.getJSONObject(0);
                    String success_code = jobj.getString("StatusCode");
                    if (success_code.equals("200")) {
                        // Both the duration ID and its name come from element 1; only the ID is
                        // sent later, as currentleavedurationId.
                        Current_LeaveDurationID=SalaryStructureArray.getJSONObject(1).getString("LEAVEDURATIONID");
                        current_LeaveDurationNAme=SalaryStructureArray.getJSONObject(1).getString("DURATIONNAME");
                    }
                    else
                    {
                        String message=jobj.getString("DisplayMessage");
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        );
        GetCurrentLeaveDurationData.execute("https://erp-services.example/services/ManageLeaveDurationService.asmx/GetCurrentLeaveDurationData");


        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
        // This lookup reads the AcademicYearList array, whose element 1 gives the ID sent as
        // academicyearId by the create request.
        final PostCallWSTask LeaveDurationInformation = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String stateListJSON) throws JSONException {
                try {
                    JSONObject jsonObj;
                    jsonObj = new JSONObject(stateListJSON);
                    JSONArray SalaryStructureArray = jsonObj.getJSONArray("AcademicYearList");
                    JSONObject jobj = SalaryStructureArray.getJSONObject(0);
                    String success_code = jobj.getString("StatusCode");
                    if (success_code.equals("200")) {
                        active_acdemicID=SalaryStructureArray.getJSONObject(1).getString("ACADEMICID");
                    }
                    else
                    {
                        String message=jobj.getString("DisplayMessage");
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        );

        LeaveDurationInformation.execute("https://erp-services.example/services/CommonData.asmx/GetAcademicYearList");

        //Pagination
        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This total is written by getEmployeeListData. Until a list load has stored it,
                // it reads as 0, so Next fetches nothing.
                String Total_COunt=sharedpreferences.getString("Total_count_salary_slip","0");
                // Worked case with a total of 25: the button reads 10, 25 > 10 so it becomes 20
                // and 20 rows are requested; the next click gives 30 since 25 > 20; the click
                // after that fails 25 > 30, so Next is disabled and greyed.
                if ( NUM_ITEMS_PAGE >= 10) {
                    // Both the stored total and the button text are parsed as integers here, so
                    // both must hold digits.
                    if (Integer.valueOf(Total_COunt) > Integer.valueOf(display_item_count.getText().toString()))
                    {
                        // displayLength grows by 10 instead of moving an offset, so the reply
                        // carries every row from the top through the new count.
                        NUM_ITEMS_PAGE = NUM_ITEMS_PAGE + 10;
                        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                        params = new HashMap<>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        // The same date, structure and current search text as the list on screen
                        // are sent, so the longer reply extends the same result set.
                        params.put("searchdate", select_date_str);
                        params.put("currentsalarystructureId", Active_SalaryStructureID);
                        params.put("searchKey", search_text.getText().toString());
                        params.put("displayLength", display_item_count.getText().toString());

                        final PostCallWSTask for_pagination_count = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String stateListJSON) throws JSONException {
                                try {
                                    JSONObject jsonObj;
                                    jsonObj = new JSONObject(stateListJSON);

                                    JSONArray SalaryStructureArray = jsonObj.getJSONArray("SalarySlipInformation");
                                    JSONObject jobj = SalaryStructureArray.getJSONObject(0);
                                    String success_code = jobj.getString("StatusCode");
                                    if (success_code.equals("200")) {

                                        // Element 0 is the status object, so employees are read
                                        // from index 1; the new list replaces the old one,
                                        // dropping any tick flags not backed by collection.
                                        array_employee_list = new ArrayList<SalarySlipEmployeePOJO>();
                                        for (int i = 1; i < SalaryStructureArray.length(); i++) {


                                            JSONObject jsonobj = SalaryStructureArray.getJSONObject(i);
                                            SalarySlipEmployeePOJO salarySlipEmployeePOJO = new SalarySlipEmployeePOJO();
                                            salarySlipEmployeePOJO.setEmployeeID(jsonobj.getString("EMPLOYEEID"));
                                            salarySlipEmployeePOJO.setEmployeeNo(jsonobj.getString("EMPLOYEENO"));
                                            salarySlipEmployeePOJO.setEmployeeName(jsonobj.getString("FULLNAME"));
                                            salarySlipEmployeePOJO.setDesignationID(jsonobj.getString("DESIGNATIONID"));
                                            salarySlipEmployeePOJO.setDepartmentID(jsonobj.getString("DEPARTMENTID"));
                                            salarySlipEmployeePOJO.setDesignationNAme(jsonobj.getString("DESIGNATIONNAME"));
                                            salarySlipEmployeePOJO.setDepartmentName(jsonobj.getString("DEPARTMENTNAME"));
                                            salarySlipEmployeePOJO.setGender(jsonobj.getString("GENDER"));
                                            salarySlipEmployeePOJO.setDateOfBirth(jsonobj.getString("DOB"));

                                            array_employee_list.add(salarySlipEmployeePOJO);
                                        }
                                        // This total is stored under a separate key that Prev
                                        // reads, while the key Next reads stays as
                                        // getEmployeeListData wrote it.
                                        TOTAL_LIST_ITEMS = SalaryStructureArray.getJSONObject(0).getString("TOTALCOUNT");
                                        //putting value
                                        SharedPreferences.Editor editor = sharedpreferences.edit();

                                        editor.putString("Updated_Total_count_salary_slip", TOTAL_LIST_ITEMS);

                                        editor.apply();
                                        editor.commit();
                                        // Prev is only turned on here, after the key it reads has
                                        // been written.
                                        Prev.setEnabled(true);


                                        // Rows whose IDs are still held in collection are shown
                                        // checked again.
                                        for (SalarySlipEmployeePOJO row : array_employee_list) {
                                            row.setChecked(collection.contains(row.getEmployeeID()));
                                        }
                                        salarySlipEmployeeAdapter = new SalarySlipEmployeeAdapter(getActivity(), array_employee_list);
                                        list_employee_recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayout.VERTICAL, false));
                                        list_employee_recycler.setAdapter(salarySlipEmployeeAdapter);
                                        // Scrolls to the first row of the newly added block; a
                                        // count of 20 gives position 10.
                                        list_employee_recycler.smoothScrollToPosition(Integer.valueOf(display_item_count.getText().toString()) - 10);
                                    } else {

                                        String message = jobj.getString("DisplayMessage");
                                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        );
                        for_pagination_count.execute("https://erp-services.example/services/SalarySlipService.asmx/GetAllEmployeeList");

                    }
                    else {
                        // Greyed and disabled; only a successful Prev reply turns it back on and
                        // black.
                        Next.setEnabled(false);
                        Next.setTextColor(Color.parseColor("#e9e9e9"));
                    }
                }


            }
        });

        Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String Total_COunt=sharedpreferences.getString("Updated_Total_count_salary_slip","");
                // The count is lowered first and then compared with the total; from 30 with a
                // total of 25 it becomes 20, and 25 > 20, so 20 rows are fetched. At a count of 10
                // the click does nothing.
                if (NUM_ITEMS_PAGE > 10) {

                    NUM_ITEMS_PAGE = NUM_ITEMS_PAGE - 10;
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

                    // When the total no longer exceeds the lowered count, no request is sent and
                    // Prev is greyed, although the count button already shows the lowered value.
                    if (Integer.valueOf(Total_COunt) >Integer.valueOf(display_item_count.getText().toString()))
                    {
                        params = new HashMap<>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("searchdate", select_date_str);
                        params.put("currentsalarystructureId", Active_SalaryStructureID);
                        params.put("searchKey", search_text.getText().toString());
                        params.put("displayLength", display_item_count.getText().toString());
                        final PostCallWSTask for_pagination_prev = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String stateListJSON) throws JSONException {
                                try {
                                    JSONObject jsonObj;
                                    jsonObj = new JSONObject(stateListJSON);
                                    JSONArray SalaryStructureArray= jsonObj.getJSONArray("SalarySlipInformation");
                                    JSONObject jobj = SalaryStructureArray.getJSONObject(0);
                                    String success_code = jobj.getString("StatusCode");
                                    if (success_code.equals("200")) {

                                        // Rebuilt exactly as in Next, from index 1 of the reply,
                                        // with ticks restored from collection.
                                        array_employee_list = new ArrayList<SalarySlipEmployeePOJO>();
                                        for (int i = 1; i<SalaryStructureArray.length(); i++) {

                                            JSONObject jsonobj = SalaryStructureArray.getJSONObject(i);
                                            SalarySlipEmployeePOJO salarySlipEmployeePOJO = new SalarySlipEmployeePOJO();
                                            salarySlipEmployeePOJO.setEmployeeID(jsonobj.getString("EMPLOYEEID"));
                                            salarySlipEmployeePOJO.setEmployeeNo(jsonobj.getString("EMPLOYEENO"));
                                            salarySlipEmployeePOJO.setEmployeeName(jsonobj.getString("FULLNAME"));
                                            salarySlipEmployeePOJO.setDesignationID(jsonobj.getString("DESIGNATIONID"));
                                            salarySlipEmployeePOJO.setDepartmentID(jsonobj.getString("DEPARTMENTID"));
                                            salarySlipEmployeePOJO.setDesignationNAme(jsonobj.getString("DESIGNATIONNAME"));
                                            salarySlipEmployeePOJO.setDepartmentName(jsonobj.getString("DEPARTMENTNAME"));
                                            salarySlipEmployeePOJO.setGender(jsonobj.getString("GENDER"));
                                            salarySlipEmployeePOJO.setDateOfBirth(jsonobj.getString("DOB"));

                                            array_employee_list.add(salarySlipEmployeePOJO);
                                        }
                                        for (SalarySlipEmployeePOJO row : array_employee_list) {
                                            row.setChecked(collection.contains(row.getEmployeeID()));
                                        }
                                        salarySlipEmployeeAdapter = new SalarySlipEmployeeAdapter(getActivity() , array_employee_list);
                                        list_employee_recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayout.VERTICAL, false));
                                        list_employee_recycler.setAdapter(salarySlipEmployeeAdapter);
                                        // The scroll target is the count minus 10, so at a count
                                        // of 10 it is position 0.
                                        list_employee_recycler.smoothScrollToPosition(Integer.valueOf(display_item_count.getText().toString()) - 10);
                                        // After stepping back there are rows beyond the count
                                        // again, so Next is enabled and restored to black.
                                        Next.setEnabled(true);
                                        Next.setTextColor(Color.parseColor("#000000"));

                                    } else {

                                        String message = jobj.getString("DisplayMessage");
                                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        );
                        for_pagination_prev.execute("https://erp-services.example/services/SalarySlipService.asmx/GetAllEmployeeList");


                    }
                    else
                    {
                        Prev.setEnabled(false);
                        Prev.setTextColor(Color.parseColor("#e9e9e9"));
                    }
                }
            }
        });

        //search
        search_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }


            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Runs after every edit, so each typed or deleted character sends its own list
                // request, using the count button's current value as displayLength.
                params = new HashMap<>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
                params.put("searchdate", select_date_str);
                params.put("currentsalarystructureId", Active_SalaryStructureID);
                // searchKey is the whole current text; an empty text asks for the unfiltered list.
                params.put("searchKey", search_text.getText().toString());
                params.put("displayLength",display_item_count.getText().toString());
                Log.e("entityId",  String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));Log.e("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
                Log.e("searchdate",  String.valueOf(select_date_str));Log.e("currentsalarystructureId", String.valueOf(Active_SalaryStructureID));
                Log.e("searchKey",  search_text.getText().toString());Log.e("displayLength", display_item_count.getText().toString());
                final PostCallWSTask getAllEmployeeListTask = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String stateListJSON) throws JSONException {
                        try {
                            JSONObject jsonObj;
                            jsonObj = new JSONObject(stateListJSON);

                            JSONArray SalaryStructureArray = jsonObj.getJSONArray("SalarySlipInformation");
                            JSONObject jobj = SalaryStructureArray.getJSONObject(0);
                            String success_code = jobj.getString("StatusCode");

                            if (success_code.equals("200")) {

                                // On success the list area is shown again, while the create button
                                // and Next keep their state; on failure the list area is hidden
                                // and Next disabled.
                                no_data.setVisibility(View.GONE);
                                check_all.setVisibility(View.VISIBLE);
                                list_employee_recycler.setVisibility(View.VISIBLE);
                                pagination_linear.setVisibility(View.VISIBLE);
                                search.setVisibility(View.VISIBLE);
                                array_employee_list = new ArrayList<SalarySlipEmployeePOJO>();
                                for (int i = 1; i < SalaryStructureArray.length(); i++) {


                                    JSONObject jsonobj = SalaryStructureArray.getJSONObject(i);
                                    SalarySlipEmployeePOJO salarySlipEmployeePOJO = new SalarySlipEmployeePOJO();
                                    salarySlipEmployeePOJO.setEmployeeID(jsonobj.getString("EMPLOYEEID"));
                                    salarySlipEmployeePOJO.setEmployeeNo(jsonobj.getString("EMPLOYEENO"));
                                    salarySlipEmployeePOJO.setEmployeeName(jsonobj.getString("FULLNAME"));
                                    salarySlipEmployeePOJO.setDesignationID(jsonobj.getString("DESIGNATIONID"));
                                    salarySlipEmployeePOJO.setDepartmentID(jsonobj.getString("DEPARTMENTID"));
                                    salarySlipEmployeePOJO.setDesignationNAme(jsonobj.getString("DESIGNATIONNAME"));
                                    salarySlipEmployeePOJO.setDepartmentName(jsonobj.getString("DEPARTMENTNAME"));
                                    salarySlipEmployeePOJO.setGender(jsonobj.getString("GENDER"));
                                    salarySlipEmployeePOJO.setDateOfBirth(jsonobj.getString("DOB"));

                                    array_employee_list.add(salarySlipEmployeePOJO);
                                }

                                // Ticks are restored from collection so a search does not lose
                                // earlier picks that appear in the reply.
                                for (SalarySlipEmployeePOJO row : array_employee_list) {
                                    row.setChecked(collection.contains(row.getEmployeeID()));
                                }
                                salarySlipEmployeeAdapter = new SalarySlipEmployeeAdapter(getActivity(), array_employee_list);
                                list_employee_recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayout.VERTICAL, false));
                                list_employee_recycler.setAdapter(salarySlipEmployeeAdapter);


                            }
                            else {
                                no_data.setVisibility(View.VISIBLE);
                                check_all.setVisibility(View.GONE);
                                list_employee_recycler.setVisibility(View.GONE);
                                pagination_linear.setVisibility(View.GONE);
                                search.setVisibility(View.GONE);
                                Next.setEnabled(false);

                                String message = jobj.getString("DisplayMessage");
                                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                );
                getAllEmployeeListTask.execute("https://erp-services.example/services/SalarySlipService.asmx/GetAllEmployeeList");
            }
        });
        return view;
    }
    /**
     * Loads the first block of employees for select_date_str with an empty searchKey and the count
     * button's value. On 200 it shows the list area and the create button, stores the total for
     * Next and adds the row click handler that toggles selection; on any other status it hides
     * them and shows the server's message.
     */
    public void getEmployeeListData()
    {
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
        // The date picker sets select_date_str before it calls this method.
        params.put("searchdate", select_date_str);
        params.put("currentsalarystructureId", Active_SalaryStructureID);
        // The key is always empty here; filtered loads go through the search watcher instead.
        params.put("searchKey", "");
        params.put("displayLength",display_item_count.getText().toString());
        final PostCallWSTask GetAllEmployeeList = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String stateListJSON) throws JSONException {
                try {
                    JSONObject jsonObj;
                    jsonObj = new JSONObject(stateListJSON);
                    JSONArray SalaryStructureArray = jsonObj.getJSONArray("SalarySlipInformation");
                    JSONObject jobj = SalaryStructureArray.getJSONObject(0);
                    String success_code = jobj.getString("StatusCode");

                    if (success_code.equals("200")) {
                        no_data.setVisibility(View.GONE);
                        check_all.setVisibility(View.VISIBLE);
                        list_employee_recycler.setVisibility(View.VISIBLE);
                        pagination_linear.setVisibility(View.VISIBLE);
                        search.setVisibility(View.VISIBLE);
                        // Only this load shows the create button; search and page steps never
                        // change its visibility.
                        create_salary_slip.setVisibility(View.VISIBLE);
                        array_employee_list = new ArrayList<SalarySlipEmployeePOJO>();
                        for (int i = 1; i < SalaryStructureArray.length(); i++) {


                            JSONObject jsonobj = SalaryStructureArray.getJSONObject(i);
                            SalarySlipEmployeePOJO salarySlipEmployeePOJO = new SalarySlipEmployeePOJO();
                            salarySlipEmployeePOJO.setEmployeeID(jsonobj.getString("EMPLOYEEID"));
                            salarySlipEmployeePOJO.setEmployeeNo(jsonobj.getString("EMPLOYEENO"));
                            salarySlipEmployeePOJO.setEmployeeName(jsonobj.getString("FULLNAME"));
                            salarySlipEmployeePOJO.setDesignationID(jsonobj.getString("DESIGNATIONID"));
                            salarySlipEmployeePOJO.setDepartmentID(jsonobj.getString("DEPARTMENTID"));
                            salarySlipEmployeePOJO.setDesignationNAme(jsonobj.getString("DESIGNATIONNAME"));
                            salarySlipEmployeePOJO.setDepartmentName(jsonobj.getString("DEPARTMENTNAME"));
                            salarySlipEmployeePOJO.setGender(jsonobj.getString("GENDER"));
                            salarySlipEmployeePOJO.setDateOfBirth(jsonobj.getString("DOB"));

                            array_employee_list.add(salarySlipEmployeePOJO);
                        }
                        // TOTALCOUNT sits on the status object at element 0, not on any employee
                        // row.
                        TOTAL_LIST_ITEMS = SalaryStructureArray.getJSONObject(0).getString("TOTALCOUNT");
                        //putting value
                        SharedPreferences.Editor editor = sharedpreferences.edit();

                        // Next reads this key to decide whether more rows exist beyond the current
                        // count.
                        editor.putString("Total_count_salary_slip", TOTAL_LIST_ITEMS);

                        editor.apply();
                        editor.commit();
                        // Next is turned on once the total is stored, even when the total fits in
                        // one page. The first Next click then finds no more rows and turns itself
                        // off.
                        Next.setEnabled(true);

                        salarySlipEmployeeAdapter = new SalarySlipEmployeeAdapter(getActivity(), array_employee_list);
                        list_employee_recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayout.VERTICAL, false));
                        list_employee_recycler.setAdapter(salarySlipEmployeeAdapter);
                        // The click handler reads array_employee_list when a row is tapped, so it
                        // acts on whatever list the latest load, page step or search put there,
                        // and position indexes into that list.
                        list_employee_recycler.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(),
                                new RecyclerItemClickListener.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(View view, int position) throws JSONException {
                                        // Taps toggle: a ticked row is unticked and its ID and
                                        // record removed, while an unticked row is ticked and both
                                        // are added. The controller is given the collection list
                                        // after each change.
                                        if (array_employee_list.get(position).isChecked()) {
                                            collection.remove(array_employee_list.get(position).getEmployeeID());
                                            array_employee_list.get(position).setChecked(false);
                                            appController.setSalary_slip_employeeId(collection);


                                            // Same DOB rule as when adding (empty becomes 0,
                                            // slashes become dashes, anything else unchanged), so
                                            // the removed string equals the one that was added.
                                            if(array_employee_list.get(position).getDateOfBirth().equals(""))
                                            {
                                                main_collection.remove(array_employee_list.get(position).getEmployeeID()+","+array_employee_list.get(position).getDepartmentID()+","+array_employee_list.get(position).getDesignationID()+","+"0"+","+array_employee_list.get(position).getGender()+","+ array_employee_list.get(position).getEmployeeName());
                                            }

                                            else if(array_employee_list.get(position).getDateOfBirth().contains("/"))
                                            {
                                                String s = array_employee_list.get(position).getDateOfBirth();
                                                String s1 = s.replace("/","-");
                                                main_collection.remove(array_employee_list.get(position).getEmployeeID()+","+array_employee_list.get(position).getDepartmentID()+","+array_employee_list.get(position).getDesignationID()+","+s1 +","+array_employee_list.get(position).getGender()+","+ array_employee_list.get(position).getEmployeeName());
                                            }

                                            else
                                            {
                                                main_collection.remove(array_employee_list.get(position).getEmployeeID()+","+array_employee_list.get(position).getDepartmentID()+","+array_employee_list.get(position).getDesignationID()+","+array_employee_list.get(position).getDateOfBirth()+","+array_employee_list.get(position).getGender()+","+ array_employee_list.get(position).getEmployeeName());
                                            }

                                            Log.e("checked_remove", String.valueOf(main_collection));
                                        }
                                        else {
                                            collection.add(array_employee_list.get(position).getEmployeeID());
                                            array_employee_list.get(position).setChecked(true);
                                            appController.setSalary_slip_employeeId(collection);


                                            if(array_employee_list.get(position).getDateOfBirth().equals(""))
                                            {
                                                main_collection.add(array_employee_list.get(position).getEmployeeID()+","+array_employee_list.get(position).getDepartmentID()+","+array_employee_list.get(position).getDesignationID()+","+"0"+","+array_employee_list.get(position).getGender()+","+ array_employee_list.get(position).getEmployeeName());
                                            }

                                            else if(array_employee_list.get(position).getDateOfBirth().contains("/"))
                                            {
                                                String s = array_employee_list.get(position).getDateOfBirth();
                                                String s1 = s.replace("/","-");
                                                main_collection.add(array_employee_list.get(position).getEmployeeID()+","+array_employee_list.get(position).getDepartmentID()+","+array_employee_list.get(position).getDesignationID()+","+s1+","+array_employee_list.get(position).getGender()+","+ array_employee_list.get(position).getEmployeeName());
                                            }

                                            else
                                            {
                                                main_collection.add(array_employee_list.get(position).getEmployeeID()+","+array_employee_list.get(position).getDepartmentID()+","+array_employee_list.get(position).getDesignationID()+","+array_employee_list.get(position).getDateOfBirth()+","+array_employee_list.get(position).getGender()+","+ array_employee_list.get(position).getEmployeeName());
                                            }

                                            Log.e("checked_add", String.valueOf(main_collection));
                                        }
                                        // A fresh adapter redraws the tapped row in its new state.
                                        salarySlipEmployeeAdapter = new SalarySlipEmployeeAdapter(getActivity(), array_employee_list);
                                        list_employee_recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayout.VERTICAL, false));
                                        list_employee_recycler.setAdapter(salarySlipEmployeeAdapter);
                                    }
                                })
                        );

                    }
                    else {
                        // A non-200 reply hides the list area, the pagination row, search and the
                        // create button, shows the no_data text and the server's message, and
                        // disables Next.
                        no_data.setVisibility(View.VISIBLE);
                        check_all.setVisibility(View.GONE);
                        list_employee_recycler.setVisibility(View.GONE);
                        pagination_linear.setVisibility(View.GONE);
                        search.setVisibility(View.GONE);
                        create_salary_slip.setVisibility(View.GONE);
                        Next.setEnabled(false);
                        String message = jobj.getString("DisplayMessage");
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        );
        GetAllEmployeeList.execute("https://erp-services.example/services/SalarySlipService.asmx/GetAllEmployeeList");
    }
    /**
     * Buffer for the pipe join; each create attempt resets it to empty before joining.
     */
    String new_string ="";
    /**
     * Checks the date and the ID list, joins the composite records with pipes, and posts them
     * together with the three startup IDs, the raw date and the logged-in user to the slip
     * creation service.
     */
    public void CreateSalarySlipApiCall()
    {



            // The visible date text is tested rather than select_date_str; the picker sets both at
            // the same time.
            if (select_date.getText().toString().equals(""))
        {
            error.setVisibility(View.VISIBLE);
            error.setText("Select Date");

        }
        else if (collection.size()==0)
        {
            // The size tested is that of collection, the ID list, while main_collection is what
            // gets sent.
            error.setVisibility(View.VISIBLE);
            error.setText("Select atleast one Employee");
        }
        else
        {
            error.setVisibility(View.GONE);
            String MYSTRING ;
            // Build the pipe separated employee list from scratch on each attempt
            new_string = "";
            // Each pass appends a record and a pipe and stores the text without its last pipe, so
            // with records A and B the controller holds A after the first pass and A|B after the
            // second. With no records the loop does not run and the controller keeps its earlier
            // value.
            for(int i = 0; i < main_collection.size(); i++)
            {
                new_string = new_string + main_collection.get(i) + "|";
                MYSTRING = new_string.substring(0, new_string.length() - 1);
                appController.setPass_SalarySlip_EmployeeList(MYSTRING);

            }
            Log.e("SalarySlip", appController.getPass_SalarySlip_EmployeeList());

            params = new HashMap<>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            // Read back from the controller, so this is the joined text built just above.
            params.put("employeeIdlist", appController.getPass_SalarySlip_EmployeeList());
            params.put("academicyearId", active_acdemicID);
            params.put("currentsalarystructureId", Active_SalaryStructureID);
            params.put("currentleavedurationId", Current_LeaveDurationID);
            // The raw MM/dd/yyyy date, not the display text.
            params.put("salaryDate", select_date_str);
            // userId comes from the login values in shared preferences, with 0 when missing.
            params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
            Log.e("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            Log.e("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
            Log.e("employeeIdlist", appController.getPass_SalarySlip_EmployeeList());
            Log.e("academicyearId", String.valueOf(active_acdemicID));
            Log.e("currentsalarystructureId", String.valueOf(Active_SalaryStructureID));
            Log.e("currentleavedurationId", String.valueOf(Current_LeaveDurationID));
            Log.e("salaryDate",select_date_str);
            Log.e("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));

            final PostCallWSTask CreateEmployeeSalarySlip = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String stateListJSON) throws JSONException {
                    try {
                        JSONObject jsonObj;
                        jsonObj = new JSONObject(stateListJSON);
                        JSONArray SalaryStructureArray = jsonObj.getJSONArray("SalarySlipInformation");
                        JSONObject jobj = SalaryStructureArray.getJSONObject(0);
                        String success_code = jobj.getString("StatusCode");
                        if (success_code.equals("200")) {

                            // On success the message is shown and this screen is replaced by a new
                            // instance of itself, which starts with empty selections, no date and
                            // a hidden create button.
                            String message = jobj.getString("DisplayMessage");
                            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                            SalarySlipFragement fragment2 = new SalarySlipFragement();
                            android.support.v4.app.FragmentTransaction fragmentTransaction =
                                    getFragmentManager().beginTransaction();
                            fragmentTransaction.replace(R.id.frame, fragment2);
                            fragmentTransaction.commit();

                        } else {
                            // On failure only the message is shown; the date, ticks and records
                            // stay, so the request can be sent again.
                            String message = jobj.getString("DisplayMessage");
                            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            );
            CreateEmployeeSalarySlip.execute("https://erp-services.example/services/SalarySlipService.asmx/CreateEmployeeSalarySlip");
        }




    }
}
