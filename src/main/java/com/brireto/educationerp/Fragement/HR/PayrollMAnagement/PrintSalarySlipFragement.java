/*
 * Lists the generated salary slips for a chosen date, and lets the user widen, narrow and filter
 * that list. When the view is built, it asks the salary structure service for the current
 * structure id, then waits for a date to be picked. The search button, the search box and the Next
 * and Prev buttons all post the same kind of parameter map to the salary slip list service, and
 * each rebuilds the list from index 1 onward of the returned array. Paging grows or shrinks the
 * requested display length in steps of 10; totals from the server are kept in shared preferences
 * under two keys.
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
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Fragement.HR.PayrolManageFragement;
import com.brireto.educationerp.POJO.HR.PayrollManagement.PrintSalarySlipPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.HR.PayrollManagement.PrintSalarySlipAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment whose fields carry the paging and search state between the click handlers and the
 * response callbacks created in onCreateView.
 */
public class PrintSalarySlipFragement extends Fragment {
    /**
     * Last TOTALCOUNT returned by a successful date search or Next call; the handlers also copy it
     * into shared preferences, and the paging checks read it from there rather than from this
     * field.
     */
    public String TOTAL_LIST_ITEMS;
    Button Prev,Next;
    /**
     * Its text, not NUM_ITEMS_PAGE, is what every request sends as displayLength and what Next and
     * Prev compare against the stored totals, so each change to one is mirrored in the other.
     */
    Button display_item_count;
    /**
     * Number of rows currently requested; it starts at 10, Next raises it by 10 and Prev lowers it
     * by 10 only while it is above 10, so Prev never takes it below 10.
     */
    public int NUM_ITEMS_PAGE = 10;
    ArrayList<PrintSalarySlipPOJO> array_print_slip;
    PrintSalarySlipAdapter printSalarySlipAdapter;
    ListView list_employee_salaryslip;
    LinearLayout searchview;
    /**
     * Request body for the most recent call; each handler replaces it with a fresh map before
     * filling it, so no request carries keys left over from an earlier one.
     */
    Map<String, String> params;
    SharedPreferences sharedpreferences;
    /**
     * Active_SalaryStructureID is set by the structure request made in onCreateView and stays null
     * until that response succeeds. select_date_str holds the picked date as MM/dd/yyyy for the
     * server and is null until a date is chosen, which is what the search box watcher checks.
     */
    String Active_SalaryStructureID,select_date_str;
    FloatingActionButton search;
    TextView no_data;
    /**
     * Pattern used to display the picked date, read from shared preferences with dd/MM/yyyy as the
     * fallback.
     */
    String shared_short_date;
    DatePickerDialog picker;
    ImageView close;
    EditText search_text;
    LinearLayout search_slip;
    EditText searchView,select_date;
    AppController appController;
    /**
     * Wires every listener and starts the structure request each time the view is created; field
     * initialisers are not rerun here, so NUM_ITEMS_PAGE keeps its value if the same fragment
     * instance builds its view again.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragement_print_salary_slip, container, false);
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        // The cast succeeds only when the application object is an AppController; its ConvertDate
        // is used later to format the picked date.
        appController=(AppController)getActivity().getApplicationContext();
        // This one preferences file supplies the login ids and the date pattern, and stores the
        // two slip totals that the paging buttons compare against.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
         shared_short_date=String.valueOf(sharedpreferences.getString(getString(R.string.short_display_date), "dd/MM/yyyy"));
        search=(FloatingActionButton)root.findViewById(R.id.fab_search);
        Prev=(Button)root.findViewById(R.id.btn_prev);
        Next=(Button)root.findViewById(R.id.btn_next);
        display_item_count=(Button)root.findViewById(R.id.display_item_count);
        // The count button starts equal to NUM_ITEMS_PAGE, and both paging buttons start disabled:
        // Next is enabled by a successful search, and Prev by a successful Next.
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
        Prev.setEnabled(false);
        Next.setEnabled(false);
        searchview=(LinearLayout)root.findViewById(R.id.searchview);
        select_date=(EditText)root.findViewById(R.id.select_date);
        // The floating button only reveals the search row; the close icon hides it and clears the
        // text, which fires the text watcher and reloads the unfiltered list if a date is already
        // set.
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchview.setVisibility(View.VISIBLE);
            }
        });
        search_text=(EditText)root.findViewById(R.id.search_text);
        close=(ImageView)root.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchview.setVisibility(View.GONE);
                search_text.setText("");
            }
        });


        no_data=(TextView)root.findViewById(R.id.no_data);
        list_employee_salaryslip=(ListView)root.findViewById(R.id.list_employee_salaryslip);
        search_slip=(LinearLayout)root.findViewById(R.id.search_slip);
        search_slip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks the visible date text rather than select_date_str; when the field is
                // empty, a toast is shown and no request is sent.
                if(!select_date.getText().toString().equals("")){
                    getGeneratedSalarySlipData();
                }else {
                    Toast.makeText(getActivity(),"Please Select Date", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The structure request sends only the entity and branch ids, read from the login values
        // in shared preferences with 0 as the fallback.
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        // The response text arrives in onRemoteCallComplete, and all parsing sits inside a try
        // block, so a reply that cannot be parsed is only printed and Active_SalaryStructureID
        // keeps its previous value.
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String result) throws JSONException {
                try {
                    JSONObject jObject = new JSONObject(result);
                    JSONArray jr = jObject.getJSONArray("SalaryStructureInformation");
                    // Replies put a status object at index 0 and data from index 1 onward. The
                    // structure id is read from index 1 only when StatusCode is the string 200;
                    // otherwise the server's DisplayMessage is shown as a toast.
                    if(jr.getJSONObject(0).getString("StatusCode").equals("200"))
                    {
                        Active_SalaryStructureID=jr.getJSONObject(1).getString("SALARYSTRUCTUREID");
                    }else {
                        String msg = jr.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(),msg,Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-portal.example/services/ManageSalaryStructureService.asmx/GetCurrentSalaryStructureDetail");
        ImageView back_arrow = (ImageView)root.findViewById(R.id.back_arrow);
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                // Back replaces whatever is in the frame container with the payroll management
                // fragment; the transaction is committed without being added to the back stack.
                Fragment fragment3=new PayrolManageFragement();
                FragmentManager fragmentManager=getFragmentManager();
                FragmentTransaction fragmentTransaction=fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame, fragment3);
                fragmentTransaction.commit();
            }
        });

        select_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Get Current Date
                final Calendar c = Calendar.getInstance();
                // The picker opens on the current date, and setMaxDate below uses the same
                // Calendar instant, so later days cannot be chosen.
                int mDay = c.get(Calendar.DAY_OF_MONTH);
                int mMonth = c.get(Calendar.MONTH);
                int mYear = c.get(Calendar.YEAR);


                picker = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                    // monthOfYear is zero-based, so 1 is added; month and day get
                                    // a leading zero when below 10. For example, monthOfYear 2 and
                                    // day 7 become "03" and "07".
                                    int month=monthOfYear+1;
                                    String Month=month+"";
                                    String Day=dayOfMonth+"";
                                    if(month<10){
                                        Month="0"+month;
                                    }
                                    if(dayOfMonth<10){
                                        Day="0"+dayOfMonth;
                                    }

                                    // The value kept for the server is always MM/dd/yyyy, while
                                    // the field shows the same date converted to the stored
                                    // display pattern; requests send select_date_str, never the
                                    // field text.
                                    select_date_str=Month + "/"
                                            + Day + "/" + year;
                                    select_date.setText(appController.ConvertDate(select_date_str,"MM/dd/yyyy",shared_short_date));

                            }
                        }, mYear, mMonth, mDay);

                picker.getDatePicker().setMaxDate(c.getTimeInMillis());
                picker.show();

            }
        });

        // Next asks for ten more rows than are currently shown, and disables itself once the
        // stored total no longer exceeds the current count.
        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the total saved by getGeneratedSalarySlipData, defaulting to "0". With
                // "0", the comparison below fails and Next disables itself without sending
                // anything.
                String previous_avc_count = sharedpreferences.getString("Total_count_salary_print", "0");
                if (NUM_ITEMS_PAGE >= 10) {
                    // Example: with a stored total of 25 and a count of 10, 25 > 10 so 20 rows are
                    // requested. At 20, 25 > 20 gives 30. At 30 the test fails, so the button is
                    // disabled and recoloured instead of requesting.
                    if (Integer.valueOf(previous_avc_count) > Integer.valueOf(display_item_count.getText().toString())) {
                        // The count is raised before the request is sent, so it stays raised even
                        // when the call fails or returns a non-200 status.
                        NUM_ITEMS_PAGE = NUM_ITEMS_PAGE + 10;
                        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                        params = new HashMap<String, String>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("searchDate",select_date_str);
                        params.put("currentsalarystructureId",Active_SalaryStructureID);
                        params.put("searchKey", search_text.getText().toString());
                        // The list is rebuilt from whatever rows come back, and the selection
                        // below scrolls to position displayLength minus 10, which is the first
                        // newly added row when the server returns the first displayLength rows.
                        params.put("displayLength", display_item_count.getText().toString());
                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String result) throws JSONException {
                                try {
                                    JSONObject jObject = new JSONObject(result);
                                    JSONArray jr = jObject.getJSONArray("SalarySlipInformation");
                                    if(jr.getJSONObject(0).getString("StatusCode").equals("200")) {
                                        array_print_slip = new ArrayList<>();
                                        // Index 0 is the status object, so rows are read from 1
                                        // onward; a new list and a new adapter replace the old
                                        // ones rather than appending to them.
                                        for (int i = 1; i < jr.length(); i++) {
                                            JSONObject jrr = jr.getJSONObject(i);
                                            PrintSalarySlipPOJO printSalarySlipPOJO = new PrintSalarySlipPOJO();
                                            printSalarySlipPOJO.setSalaryId(jrr.getString("SALARYID"));
                                            printSalarySlipPOJO.setSalaryStructureId(jrr.getString("SALARYSTRUCTUREID"));
                                            printSalarySlipPOJO.setEmployeeId(jrr.getString("EMPID"));
                                            printSalarySlipPOJO.setEmployeeNo(jrr.getString("EMPLOYEENO"));
                                            printSalarySlipPOJO.setEmployeeName(jrr.getString("EMPNAME"));
                                            printSalarySlipPOJO.setDepartmentId(jrr.getString("DEPARTMENTID"));
                                            printSalarySlipPOJO.setDesignationID(jrr.getString("DESIGNATIONID"));
                                            printSalarySlipPOJO.setDepartmentName(jrr.getString("DEPARTMENTNAME"));
                                            printSalarySlipPOJO.setDesignationNAme(jrr.getString("DESIGNATIONNAME"));
                                            array_print_slip.add(printSalarySlipPOJO);
                                        }
                                        // This total goes under the UPDATED key that Prev reads;
                                        // the key that Next itself reads is left untouched here.
                                        TOTAL_LIST_ITEMS = jr.getJSONObject(0).getString("TOTALCOUNT");
                                        SharedPreferences.Editor editor = sharedpreferences.edit();
                                        editor.putString("UPDATED_Total_count_salary_print", TOTAL_LIST_ITEMS);
                                        editor.apply();
                                        editor.commit();
                                        // Prev becomes usable only after at least one successful
                                        // page growth.
                                        Prev.setEnabled(true);
                                        printSalarySlipAdapter = new PrintSalarySlipAdapter(getActivity(), array_print_slip);
                                        list_employee_salaryslip.setAdapter(printSalarySlipAdapter);
                                        // With 20 rows requested, position 10 is selected; with
                                        // 30, position 20.
                                        list_employee_salaryslip.setSelection(Integer.valueOf(display_item_count.getText().toString()) - 10);

                                    }else {
                                        String msg = jr.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).execute("https://erp-portal.example/services/SalarySlipService.asmx/GetAllGeneratedSalarySlipList");

                    } else {
                        Next.setEnabled(false);
                        Next.setTextColor(Color.parseColor("#e9e9e9"));
                    }
                }
            }
        });

        // Prev asks for ten fewer rows, reusing the total saved by Next's last success.
        Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This key is written only by Next's success callback, so it holds the total from
                // the most recent successful page growth.
                String UPDATED_avc_count = sharedpreferences.getString("UPDATED_Total_count_salary_print", "");
                // At a count of 10, nothing happens. Above 10, the count is lowered before the
                // total check. With a total of 25, 30 becomes 20, and 25 > 20 reloads 20 rows.
                // With a total of 15, 30 becomes 20, 15 > 20 fails, and Prev is disabled without
                // reloading while the count stays at 20.
                if (NUM_ITEMS_PAGE > 10) {
                    NUM_ITEMS_PAGE = NUM_ITEMS_PAGE - 10;
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                    if (Integer.valueOf(UPDATED_avc_count) > Integer.valueOf(display_item_count.getText().toString())) {
                        params = new HashMap<String, String>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("searchDate",select_date_str);
                        params.put("currentsalarystructureId",Active_SalaryStructureID);
                        params.put("searchKey", search_text.getText().toString());
                        params.put("displayLength",display_item_count.getText().toString());
                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String result) throws JSONException {
                                try {
                                    JSONObject jObject = new JSONObject(result);
                                    JSONArray jr = jObject.getJSONArray("SalarySlipInformation");
                                    if(jr.getJSONObject(0).getString("StatusCode").equals("200")) {
                                        array_print_slip = new ArrayList<>();
                                        for (int i = 1; i < jr.length(); i++) {
                                            JSONObject jrr = jr.getJSONObject(i);
                                            PrintSalarySlipPOJO printSalarySlipPOJO = new PrintSalarySlipPOJO();
                                            printSalarySlipPOJO.setSalaryId(jrr.getString("SALARYID"));
                                            printSalarySlipPOJO.setSalaryStructureId(jrr.getString("SALARYSTRUCTUREID"));
                                            printSalarySlipPOJO.setEmployeeId(jrr.getString("EMPID"));
                                            printSalarySlipPOJO.setEmployeeNo(jrr.getString("EMPLOYEENO"));
                                            printSalarySlipPOJO.setEmployeeName(jrr.getString("EMPNAME"));
                                            printSalarySlipPOJO.setDepartmentId(jrr.getString("DEPARTMENTID"));
                                            printSalarySlipPOJO.setDesignationID(jrr.getString("DESIGNATIONID"));
                                            printSalarySlipPOJO.setDepartmentName(jrr.getString("DEPARTMENTNAME"));
                                            printSalarySlipPOJO.setDesignationNAme(jrr.getString("DESIGNATIONNAME"));
                                            array_print_slip.add(printSalarySlipPOJO);
                                        }

                                        printSalarySlipAdapter = new PrintSalarySlipAdapter(getActivity(), array_print_slip);
                                        list_employee_salaryslip.setAdapter(printSalarySlipAdapter);
                                        // As with Next, the selection lands on position
                                        // displayLength minus 10, so shrinking from 20 to 10
                                        // selects position 0.
                                        list_employee_salaryslip.setSelection(Integer.valueOf(display_item_count.getText().toString()) - 10);
                                        // After a successful shrink, there are rows beyond the
                                        // shown ones again, so Next is re-enabled and its text
                                        // colour is reset to black.
                                        Next.setEnabled(true);
                                        Next.setTextColor(Color.parseColor("#000000"));


                                    }else {
                                        String msg = jr.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).execute("https://erp-portal.example/services/SalarySlipService.asmx/GetAllGeneratedSalarySlipList");
                    } else {
                        // Prev is disabled and recoloured when the stored total does not exceed
                        // the lowered count; the count itself has already been reduced.
                        Prev.setEnabled(false);
                        Prev.setTextColor(Color.parseColor("#e9e9e9"));
                    }
                }
            }
        });

        // Only afterTextChanged acts, and it fires on every edit to the search box, including the
        // clear done by the close icon.
        search_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Nothing is sent until a date has been picked. The request uses the current
                // display length and the typed text as searchKey, and the totals in shared
                // preferences are not updated by this path.
                if(select_date_str!=null){
                    params = new HashMap<String, String>();
                    params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                    params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                    params.put("searchDate",select_date_str);
                    params.put("currentsalarystructureId",Active_SalaryStructureID);
                    params.put("searchKey", search_text.getText().toString());
                    params.put("displayLength",display_item_count.getText().toString());
                    new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                        @Override
                        public void onRemoteCallComplete(String result) throws JSONException {
                            try {
                                JSONObject jObject = new JSONObject(result);
                                JSONArray jr = jObject.getJSONArray("SalarySlipInformation");
                                if(jr.getJSONObject(0).getString("StatusCode").equals("200")) {
                                    // On success, the list is shown and Next is enabled; Prev is
                                    // left in whatever state it had.
                                    no_data.setVisibility(View.GONE);
                                    list_employee_salaryslip.setVisibility(View.VISIBLE);
                                    Next.setEnabled(true);
                                    array_print_slip = new ArrayList<>();
                                    for (int i = 1; i < jr.length(); i++) {
                                        JSONObject jrr = jr.getJSONObject(i);
                                        PrintSalarySlipPOJO printSalarySlipPOJO = new PrintSalarySlipPOJO();
                                        printSalarySlipPOJO.setSalaryId(jrr.getString("SALARYID"));
                                        printSalarySlipPOJO.setSalaryStructureId(jrr.getString("SALARYSTRUCTUREID"));
                                        printSalarySlipPOJO.setEmployeeId(jrr.getString("EMPID"));
                                        printSalarySlipPOJO.setEmployeeNo(jrr.getString("EMPLOYEENO"));
                                        printSalarySlipPOJO.setEmployeeName(jrr.getString("EMPNAME"));
                                        printSalarySlipPOJO.setDepartmentId(jrr.getString("DEPARTMENTID"));
                                        printSalarySlipPOJO.setDesignationID(jrr.getString("DESIGNATIONID"));
                                        printSalarySlipPOJO.setDepartmentName(jrr.getString("DEPARTMENTNAME"));
                                        printSalarySlipPOJO.setDesignationNAme(jrr.getString("DESIGNATIONNAME"));
                                        array_print_slip.add(printSalarySlipPOJO);
                                    }

                                    printSalarySlipAdapter = new PrintSalarySlipAdapter(getActivity(), array_print_slip);
                                    list_employee_salaryslip.setAdapter(printSalarySlipAdapter);


                                }else {
                                    // On a non-200 status, the list is hidden behind the no-data
                                    // view and Next is disabled, alongside the server's message.
                                    no_data.setVisibility(View.VISIBLE);
                                    list_employee_salaryslip.setVisibility(View.GONE);
                                    Next.setEnabled(false);
                                    String msg = jr.getJSONObject(0).getString("DisplayMessage");
                                    Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }).execute("https://erp-portal.example/services/SalarySlipService.asmx/GetAllGeneratedSalarySlipList");
                }

            }
        });
        return root;
    }

    /**
     * Runs the date search with an empty searchKey, so any text in the search box is ignored. It
     * sends the current display length, which may already have been raised by Next. It shares the
     * status-at-index-0 response layout used by the other calls.
     */
    private void getGeneratedSalarySlipData() {
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("searchDate",select_date_str);
        params.put("currentsalarystructureId",Active_SalaryStructureID);
        params.put("searchKey", "");
        params.put("displayLength",display_item_count.getText().toString());
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String result) throws JSONException {
                try {
                    JSONObject jObject = new JSONObject(result);
                    JSONArray jr = jObject.getJSONArray("SalarySlipInformation");
                    if (jr.getJSONObject(0).getString("StatusCode").equals("200")) {
                        no_data.setVisibility(View.GONE);
                        list_employee_salaryslip.setVisibility(View.VISIBLE);
                        // Next is enabled on every successful search, even when the total turns
                        // out to be no larger than the count; its own check then disables it on
                        // the first click.
                        Next.setEnabled(true);
                        array_print_slip = new ArrayList<>();
                        for (int i = 1; i < jr.length(); i++) {
                            JSONObject jrr = jr.getJSONObject(i);
                            PrintSalarySlipPOJO printSalarySlipPOJO = new PrintSalarySlipPOJO();
                            printSalarySlipPOJO.setSalaryId(jrr.getString("SALARYID"));
                            printSalarySlipPOJO.setSalaryStructureId(jrr.getString("SALARYSTRUCTUREID"));
                            printSalarySlipPOJO.setEmployeeId(jrr.getString("EMPID"));
                            printSalarySlipPOJO.setEmployeeNo(jrr.getString("EMPLOYEENO"));
                            printSalarySlipPOJO.setEmployeeName(jrr.getString("EMPNAME"));
                            printSalarySlipPOJO.setDepartmentId(jrr.getString("DEPARTMENTID"));
                            printSalarySlipPOJO.setDesignationID(jrr.getString("DESIGNATIONID"));
                            printSalarySlipPOJO.setDepartmentName(jrr.getString("DEPARTMENTNAME"));
                            printSalarySlipPOJO.setDesignationNAme(jrr.getString("DESIGNATIONNAME"));
                            array_print_slip.add(printSalarySlipPOJO);
                        }
                        // This is the only place the Total_count_salary_print key is written, so
                        // Next cannot advance past its first click until a date search has
                        // succeeded.
                        TOTAL_LIST_ITEMS = jr.getJSONObject(0).getString("TOTALCOUNT");
                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        editor.putString("Total_count_salary_print", TOTAL_LIST_ITEMS);
                        editor.apply();
                        editor.commit();
                        printSalarySlipAdapter = new PrintSalarySlipAdapter(getActivity(), array_print_slip);
                        list_employee_salaryslip.setAdapter(printSalarySlipAdapter);


                    } else {
                        // On a non-200 status, the no-data view replaces the list, Next is
                        // disabled, and the server's DisplayMessage is shown; the stored total
                        // keeps its previous value.
                        no_data.setVisibility(View.VISIBLE);
                        list_employee_salaryslip.setVisibility(View.GONE);
                        Next.setEnabled(false);
                        String msg = jr.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-portal.example/services/SalarySlipService.asmx/GetAllGeneratedSalarySlipList");
    }

}
