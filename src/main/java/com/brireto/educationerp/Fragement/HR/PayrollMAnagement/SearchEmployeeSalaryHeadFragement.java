/*
 * Shows the employees assigned to the current salary structure, filtered by course and designation
 * IDs held in AppController, with a search box and Prev/Next paging. Loading runs in a fixed
 * order: the structure lookup must succeed first, because its ID goes into every list request and
 * its success callback starts the first list load. Paging raises or lowers one row count in steps
 * of ten, shown on display_item_count and sent as displayLength with no start offset, and each
 * successful reply replaces the whole adapter. Totals pass between handlers through
 * SharedPreferences: the first load stores one key that Next reads, and Next stores another key
 * that Prev reads. Every reply is a JSON array whose element 0 holds StatusCode and DisplayMessage
 * and whose later elements are data rows.
 */
package com.brireto.educationerp.Fragement.HR.PayrollMAnagement;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.POJO.HR.PayrollManagement.EmployeeSalaryListPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.HR.PayrollManagement.EmployeeSalaryListAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All state lives in fields because the click handlers, the text watcher and the web callbacks are
 * anonymous classes that read and overwrite the same values, above all params, the row count and
 * the structure ID.
 */
public class SearchEmployeeSalaryHeadFragement extends Fragment {
    EditText searchView;
    SharedPreferences sharedpreferences;
    LinearLayout backbtn;
    /**
     * Rebuilt as a new map before each request, so a request never carries keys left over from an
     * earlier one.
     */
    Map<String, String> params;
    ListView list_employee_salaryhead;
    /**
     * Replaced by a fresh list on every successful reply and never appended to, so the adapter
     * always shows just the rows of the latest reply.
     */
    ArrayList<EmployeeSalaryListPOJO> array_employee_list;
    EmployeeSalaryListAdapter employeeSalaryListAdapter;
    /**
     * Taken from the application context, so the cast needs the app's Application class to be
     * AppController, or a ClassCastException is thrown when the view is created.
     */
    AppController appController;
    Button Prev,Next,display_item_count;
    /**
     * Number of rows requested, kept in steps of ten. It starts at 10, Next adds 10 and Prev
     * subtracts 10 only while it is above 10, so in this code it never drops below 10.
     */
    public int NUM_ITEMS_PAGE = 10;
    /**
     * Set by the structure lookup reply and sent as currentsalarystructureId with every list
     * request; it stays null until that lookup succeeds.
     */
    String Active_SalaryStructureID,Active_SalaryStructureNAme;
    /**
     * Last TotalCount string read from a reply, kept as text because it is stored in
     * SharedPreferences as a string.
     */
    public String TOTAL_LIST_ITEMS;
    /**
     * Shown in place of the list when a list reply has a status other than "200"; the structure
     * lookup does not touch it.
     */
    TextView no_data;
    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragement_search_employee_salaryhead, container, false);
        appController = (AppController)getActivity().getApplicationContext();
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        searchView = (EditText)rootView.findViewById(R.id.searchView);
        Prev = (Button)rootView.findViewById(R.id.btn_prev);
        Next = (Button)rootView.findViewById(R.id.btn_next);
        display_item_count = (Button)rootView.findViewById(R.id.display_item_count);
        // The button doubles as a label: the Next and Prev handlers and every request read the row
        // count back from its text, so it must always hold a plain integer.
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
        // Both stay off until a list load succeeds: the first load enables Next, and only a
        // successful Next reply enables Prev.
        Prev.setEnabled(false);
        Next.setEnabled(false);
        no_data = (TextView)rootView.findViewById(R.id.no_data);
        list_employee_salaryhead = (ListView)rootView.findViewById(R.id.list_employee_salaryhead);
        backbtn = (LinearLayout)rootView.findViewById(R.id.backbtn);
        // The back button swaps the frame container back to EmployeeSalaryHeadFragement; no
        // addToBackStack call is made on the transaction.
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EmployeeSalaryHeadFragement fragment2 = new EmployeeSalaryHeadFragement();
                FragmentTransaction ft2 = getFragmentManager().beginTransaction();
                ft2.replace(R.id.frame, fragment2);
                ft2.commit();
            }
        });
        // The structure lookup sends only entity and branch; a missing login value goes out as "0"
        // because of the getInt default.
        params = new HashMap<String, String>();
        params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        PostCallWSTask current_salaray_head = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException{
                try {
                    // Element 0 of SalaryStructureInformation is the status object; the structure
                    // itself is element 1.
                    JSONArray jsonResponse = new JSONObject(jsonFromNet).getJSONArray("SalaryStructureInformation");
                    if (jsonResponse.getJSONObject(0).getString("StatusCode").equals("200")) {
                        // Reading element 1 throws when the array has only the status object, and
                        // the catch below then ends the chain before any list is loaded.
                        Active_SalaryStructureID = jsonResponse.getJSONObject(1).getString("SALARYSTRUCTUREID");
                        Active_SalaryStructureNAme = jsonResponse.getJSONObject(1).getString("STRUCTURENAME");
                        // The list load is started only from here, so it always has a structure ID
                        // to send.
                        getEmployeeListData();
                    } else {
                        // On a non-200 status the message from element 0 is shown, and Prev and
                        // Next stay disabled because no list load starts.
                        String DisplayMessage = jsonResponse.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        current_salaray_head.execute("https://erp-portal.example/services/ManageSalaryStructureService.asmx/GetCurrentSalaryStructureDetail");
        Next.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // This total is written only by the first successful list load in
                // getEmployeeListData, which enables Next once it has stored it.
                String total_count_salary_Employee = sharedpreferences.getString("Total_count_salary_Employee", "");
                // Always true in the shown code, since NUM_ITEMS_PAGE never goes below 10.
                if (NUM_ITEMS_PAGE >= 10) {
                    // Integer.valueOf throws on an empty string, so this relies on the stored
                    // total described above. Example: total 25 and count 10 gives 25 > 10, so the
                    // count becomes 20; at 20, 25 > 20 gives 30; at 30, 25 > 30 is false and Next
                    // is disabled.
                    if (Integer.valueOf(total_count_salary_Employee) > Integer.valueOf(display_item_count.getText().toString())) {
                        // The count is raised and shown before the request; if the reply fails or
                        // cannot be parsed, the new value stays on display and the next click
                        // starts from it.
                        NUM_ITEMS_PAGE += 10;
                        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                        params = new HashMap<String, String>();
                        params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("courseId",appController.getEmployee_SalCourseID());
                        params.put("designationId",appController.getEmployee_salDesSpinnerID());
                        params.put("displayLength",display_item_count.getText().toString());
                        // The current search text is sent, so paging keeps whatever filter the
                        // search box holds.
                        params.put("searchKey",searchView.getText().toString());
                        params.put("currentsalarystructureId",Active_SalaryStructureID);
                        PostCallWSTask fetch_employee_list = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException{
                                try {
                                    JSONArray jsonResponse = new JSONObject(jsonFromNet).getJSONArray("AssignSalaryHeadInformation");
                                    // Any other status keeps the previous rows on screen and shows
                                    // the server message.
                                    if (jsonResponse.getJSONObject(0).getString("StatusCode").equals("200")) {
                                        array_employee_list = new ArrayList<EmployeeSalaryListPOJO>();
                                        // The loop starts at 1 because element 0 is the status
                                        // object; an array of 21 elements yields 20 rows.
                                        for (int i = 1; i < jsonResponse.length(); i++) {
                                            JSONObject finalObject = jsonResponse.getJSONObject(i);
                                            EmployeeSalaryListPOJO employeeSalaryListPOJO = new EmployeeSalaryListPOJO();
                                            employeeSalaryListPOJO.setAssignedId(finalObject.getString("ASSIGNID"));
                                            employeeSalaryListPOJO.setDesignationID(finalObject.getString("DESIGNATIONID"));
                                            employeeSalaryListPOJO.setSalaryStructurID(finalObject.getString("SALARYSTRUCTUREID"));
                                            employeeSalaryListPOJO.setEmployeeId(finalObject.getString("EMPID"));
                                            employeeSalaryListPOJO.setEmployeeName(finalObject.getString("FULLNAME"));
                                            employeeSalaryListPOJO.setCourseId(finalObject.getString("COURSEID"));
                                            employeeSalaryListPOJO.setEmployeeNo(finalObject.getString("EMPLOYEENO"));
                                            employeeSalaryListPOJO.setStructureName(finalObject.getString("STRUCTURENAME"));
                                            employeeSalaryListPOJO.setDesignationName(finalObject.getString("DESIGNATIONNAME"));
                                            array_employee_list.add(employeeSalaryListPOJO);
                                        }
                                        // Stored under the UPDATED key, which is the key Prev
                                        // reads. If the reply has no data rows, reading element 1
                                        // throws, so the adapter and the Prev button are left
                                        // unchanged.
                                        TOTAL_LIST_ITEMS = jsonResponse.getJSONObject(1).getString("TotalCount");
                                        SharedPreferences.Editor editor = sharedpreferences.edit();
                                        editor.putString("UPDATED_Total_count_salary_Employee", TOTAL_LIST_ITEMS);
                                        editor.apply();
                                        editor.commit();
                                        // This is the only place Prev is ever enabled, so paging
                                        // back needs at least one successful Next.
                                        Prev.setEnabled(true);
                                        employeeSalaryListAdapter = new EmployeeSalaryListAdapter(getActivity(), array_employee_list);
                                        list_employee_salaryhead.setAdapter(employeeSalaryListAdapter);
                                        // Scrolls to the first row of the newest block of ten.
                                        // Example: count 20 selects position 10, so the rows added
                                        // by this click are at the top of the screen.
                                        list_employee_salaryhead.setSelection(Integer.valueOf(display_item_count.getText().toString()) - 10);
                                    } else {
                                        String DisplayMessage = jsonResponse.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        fetch_employee_list.execute("https://erp-portal.example/services/AssignSalaryHeadService.asmx/GetAllAssignedSalaryHeadEmployeeList");
                    } else {
                        // Reached once the stored total is not above the shown count; the grey
                        // text marks the button as used up.
                        Next.setEnabled(false);
                        Next.setTextColor(Color.parseColor("#e9e9e9"));
                    }
                }
            }
        });
        Prev.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Written only by a successful Next reply, and Prev is enabled only after that, so
                // this key is set before Prev can run.
                String total_count_salary_employee_updated = sharedpreferences.getString("UPDATED_Total_count_salary_Employee","");
                // At a count of 10 the click does nothing at all, and Prev stays enabled.
                if(NUM_ITEMS_PAGE > 10) {
                    // The count is lowered before the total check, so it is lowered even when the
                    // else branch below then disables Prev without fetching.
                    NUM_ITEMS_PAGE -= 10;
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                    // Example: total 25 and count 30 lowers the count to 20; 25 > 20, so 20 rows
                    // are fetched and position 10 is selected.
                    if(Integer.valueOf(total_count_salary_employee_updated) > Integer.valueOf(display_item_count.getText().toString())) {
                        params = new HashMap<String, String>();
                        params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("courseId",appController.getEmployee_SalCourseID());
                        params.put("designationId",appController.getEmployee_salDesSpinnerID());
                        params.put("displayLength",display_item_count.getText().toString());
                        params.put("searchKey",searchView.getText().toString());
                        params.put("currentsalarystructureId",Active_SalaryStructureID);
                        PostCallWSTask fetch_employee_list = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException{
                                try {
                                    JSONArray jsonResponse = new JSONObject(jsonFromNet).getJSONArray("AssignSalaryHeadInformation");
                                    if (jsonResponse.getJSONObject(0).getString("StatusCode").equals("200")) {
                                        array_employee_list = new ArrayList<EmployeeSalaryListPOJO>();
                                        for (int i = 1; i < jsonResponse.length(); i++) {
                                            JSONObject finalObject = jsonResponse.getJSONObject(i);
                                            EmployeeSalaryListPOJO employeeSalaryListPOJO = new EmployeeSalaryListPOJO();
                                            employeeSalaryListPOJO.setAssignedId(finalObject.getString("ASSIGNID"));
                                            employeeSalaryListPOJO.setDesignationID(finalObject.getString("DESIGNATIONID"));
                                            employeeSalaryListPOJO.setSalaryStructurID(finalObject.getString("SALARYSTRUCTUREID"));
                                            employeeSalaryListPOJO.setEmployeeId(finalObject.getString("EMPID"));
                                            employeeSalaryListPOJO.setEmployeeName(finalObject.getString("FULLNAME"));
                                            employeeSalaryListPOJO.setCourseId(finalObject.getString("COURSEID"));
                                            employeeSalaryListPOJO.setEmployeeNo(finalObject.getString("EMPLOYEENO"));
                                            employeeSalaryListPOJO.setStructureName(finalObject.getString("STRUCTURENAME"));
                                            employeeSalaryListPOJO.setDesignationName(finalObject.getString("DESIGNATIONNAME"));
                                            array_employee_list.add(employeeSalaryListPOJO);
                                        }
                                        employeeSalaryListAdapter = new EmployeeSalaryListAdapter(getActivity(), array_employee_list);
                                        list_employee_salaryhead.setAdapter(employeeSalaryListAdapter);
                                        list_employee_salaryhead.setSelection(Integer.valueOf(display_item_count.getText().toString()) - 10);
                                        // Paging back always leaves rows to move forward to, so
                                        // Next is turned on again and its text colour restored
                                        // after an earlier Next greyed it out.
                                        Next.setEnabled(true);
                                        Next.setTextColor(Color.parseColor("#000000"));
                                    } else {
                                        String DisplayMessage = jsonResponse.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        fetch_employee_list.execute("https://erp-portal.example/services/AssignSalaryHeadService.asmx/GetAllAssignedSalaryHeadEmployeeList");
                    } else {
                        // Taken when the stored total is not above the lowered count; the count
                        // has already been lowered and stays that way.
                        Prev.setEnabled(false);
                        Prev.setTextColor(Color.parseColor("#e9e9e9"));
                    }
                }
            }
        });
        // Only afterTextChanged does work; the other two callbacks exist because TextWatcher
        // requires them.
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // Every single edit, including clearing the box, sends a new request with the
                // whole current text.
                params = new HashMap<String, String>();
                params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("courseId",appController.getEmployee_SalCourseID());
                params.put("designationId",appController.getEmployee_salDesSpinnerID());
                // The search asks for as many rows as the current page count, so a search made
                // after paging forward returns more than ten rows.
                params.put("displayLength",display_item_count.getText().toString());
                params.put("searchKey",searchView.getText().toString());
                // A search typed before the structure lookup has replied sends a null structure ID
                // here.
                params.put("currentsalarystructureId",Active_SalaryStructureID);
                PostCallWSTask fetch_employee_list = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException{
                        try {
                            JSONArray jsonResponse = new JSONObject(jsonFromNet).getJSONArray("AssignSalaryHeadInformation");
                            if (jsonResponse.getJSONObject(0).getString("StatusCode").equals("200")) {
                                // Unlike Next and Prev, the search reply toggles no_data and the
                                // list view, so an empty result hides the list until a later
                                // success shows it again.
                                no_data.setVisibility(View.GONE);
                                list_employee_salaryhead.setVisibility(View.VISIBLE);
                                array_employee_list = new ArrayList<EmployeeSalaryListPOJO>();
                                for (int i = 1; i < jsonResponse.length(); i++) {
                                    JSONObject finalObject = jsonResponse.getJSONObject(i);
                                    EmployeeSalaryListPOJO employeeSalaryListPOJO = new EmployeeSalaryListPOJO();
                                    employeeSalaryListPOJO.setAssignedId(finalObject.getString("ASSIGNID"));
                                    employeeSalaryListPOJO.setDesignationID(finalObject.getString("DESIGNATIONID"));
                                    employeeSalaryListPOJO.setSalaryStructurID(finalObject.getString("SALARYSTRUCTUREID"));
                                    employeeSalaryListPOJO.setEmployeeId(finalObject.getString("EMPID"));
                                    employeeSalaryListPOJO.setEmployeeName(finalObject.getString("FULLNAME"));
                                    employeeSalaryListPOJO.setCourseId(finalObject.getString("COURSEID"));
                                    employeeSalaryListPOJO.setEmployeeNo(finalObject.getString("EMPLOYEENO"));
                                    employeeSalaryListPOJO.setStructureName(finalObject.getString("STRUCTURENAME"));
                                    employeeSalaryListPOJO.setDesignationName(finalObject.getString("DESIGNATIONNAME"));
                                    array_employee_list.add(employeeSalaryListPOJO);
                                }
                                // A search reply stores no total and leaves Prev and Next as they
                                // were, so paging still compares against totals from earlier
                                // loads.
                                employeeSalaryListAdapter = new EmployeeSalaryListAdapter(getActivity(), array_employee_list);
                                list_employee_salaryhead.setAdapter(employeeSalaryListAdapter);
                            } else {
                                // On a non-200 status the list is hidden and no_data shown before
                                // the message appears.
                                no_data.setVisibility(View.VISIBLE);
                                list_employee_salaryhead.setVisibility(View.GONE);
                                String DisplayMessage = jsonResponse.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                fetch_employee_list.execute("https://erp-portal.example/services/AssignSalaryHeadService.asmx/GetAllAssignedSalaryHeadEmployeeList");
            }
        });
        return rootView;
    }

    /**
     * Runs the first list load, called only from the structure lookup's success callback; its
     * stored total and the enabling of Next are what allow paging to start.
     */
    private void getEmployeeListData() {
        params = new HashMap<String, String>();
        params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("courseId",appController.getEmployee_SalCourseID());
        params.put("designationId",appController.getEmployee_salDesSpinnerID());
        // The button text is still "10" at this point, so the first load asks for ten rows.
        params.put("displayLength",display_item_count.getText().toString());
        // The first load always sends an empty search key, whatever the search box holds.
        params.put("searchKey","");
        params.put("currentsalarystructureId",Active_SalaryStructureID);
        PostCallWSTask filled_employee_list = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException{
                try {
                    JSONArray jsonResponse = new JSONObject(jsonFromNet).getJSONArray("AssignSalaryHeadInformation");
                    if (jsonResponse.getJSONObject(0).getString("StatusCode").equals("200")) {
                        // A success here undoes a no_data state left by an earlier failed load or
                        // search.
                        no_data.setVisibility(View.GONE);
                        list_employee_salaryhead.setVisibility(View.VISIBLE);
                        array_employee_list = new ArrayList<EmployeeSalaryListPOJO>();
                        for (int i = 1; i < jsonResponse.length(); i++) {
                            JSONObject finalObject = jsonResponse.getJSONObject(i);
                            EmployeeSalaryListPOJO employeeSalaryListPOJO = new EmployeeSalaryListPOJO();
                            employeeSalaryListPOJO.setAssignedId(finalObject.getString("ASSIGNID"));
                            employeeSalaryListPOJO.setDesignationID(finalObject.getString("DESIGNATIONID"));
                            employeeSalaryListPOJO.setSalaryStructurID(finalObject.getString("SALARYSTRUCTUREID"));
                            employeeSalaryListPOJO.setEmployeeId(finalObject.getString("EMPID"));
                            employeeSalaryListPOJO.setEmployeeName(finalObject.getString("FULLNAME"));
                            employeeSalaryListPOJO.setCourseId(finalObject.getString("COURSEID"));
                            employeeSalaryListPOJO.setEmployeeNo(finalObject.getString("EMPLOYEENO"));
                            employeeSalaryListPOJO.setStructureName(finalObject.getString("STRUCTURENAME"));
                            employeeSalaryListPOJO.setDesignationName(finalObject.getString("DESIGNATIONNAME"));
                            array_employee_list.add(employeeSalaryListPOJO);
                        }
                        // TotalCount is taken from the first data row, so an empty row set throws
                        // here and Next stays disabled.
                        TOTAL_LIST_ITEMS = jsonResponse.getJSONObject(1).getString("TotalCount");
                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        // Stored under the key the Next handler reads.
                        editor.putString("Total_count_salary_Employee", TOTAL_LIST_ITEMS);
                        editor.apply();
                        editor.commit();
                        // Next is enabled once the total is stored, without checking it. The Next
                        // handler does that check and disables itself when no more rows remain.
                        Next.setEnabled(true);
                        employeeSalaryListAdapter = new EmployeeSalaryListAdapter(getActivity(), array_employee_list);
                        list_employee_salaryhead.setAdapter(employeeSalaryListAdapter);
                    } else {
                        no_data.setVisibility(View.VISIBLE);
                        list_employee_salaryhead.setVisibility(View.GONE);
                        // With no usable first load there is no stored total for Next to compare
                        // against, so Next is kept off.
                        Next.setEnabled(false);
                        String DisplayMessage = jsonResponse.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        filled_employee_list.execute("https://erp-portal.example/services/AssignSalaryHeadService.asmx/GetAllAssignedSalaryHeadEmployeeList");
    }
}
