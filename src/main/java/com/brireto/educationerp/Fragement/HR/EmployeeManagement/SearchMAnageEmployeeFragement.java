/*
 * Shows a list of employees loaded from a remote service, with a search box and Prev/Next buttons
 * that raise or lower how many rows are fetched. onResume calls getSearchManageEmployeeData for
 * the first load, which saves the server's TotalCount in shared preferences. The Next handler
 * compares against that saved count, and its own reply saves a second count that the Prev handler
 * reads, so a Next reply must succeed before Prev has a count to compare. All four requests post
 * the same parameter keys to the same endpoint, with filter IDs taken from the shared
 * AppController and the row count taken from the display_item_count button text. Every reply is
 * read as an EmployeeInformation array whose element 0 holds the status and whose later elements
 * are employee rows, and each successful reply builds a fresh adapter.
 */
package com.brireto.educationerp.Fragement.HR.EmployeeManagement;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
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

import com.brireto.educationerp.POJO.HR.EmployeeMAnagement.ManageEMployeeListPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.HR.EmployeeManagement.ManageEmployeeListAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fields hold the views and the state shared by the four request paths; the Prev and Next
 * handlers keep NUM_ITEMS_PAGE and the display_item_count text equal, and requests read the count
 * from the text.
 */
public class SearchMAnageEmployeeFragement extends Fragment
{
    View customView;
    AlertDialog dialog;

    EditText searchView;
    LinearLayout backBtn;
    /**
     * Replaced with a new map before each request rather than cleared, so the field always refers
     * to the parameters of the most recent request.
     */
    Map<String, String> params;
    ListView list_employee_search;
    /**
     * Replaced with a new list on every successful reply, so the list view only ever shows the
     * rows of the latest response.
     */
    ArrayList<ManageEMployeeListPOJO> array_manage_employee;
    ManageEmployeeListAdapter manageEmployeeListAdapter;
    AppController appController;
    Button Prev, Next, display_item_count;
    /**
     * Rows to request, starting at 10 and moved in steps of 10. There is no offset parameter, so
     * the server is asked for this many rows from the start, and the list grows rather than
     * turning pages: 30 asks for the first 30 rows.
     */
    public int NUM_ITEMS_PAGE = 10;
    TextView no_data;
    SharedPreferences sharedpreferences;
    /**
     * TotalCount string from the latest first-load or Next reply; the handlers do not read this
     * field but the copy saved in preferences.
     */
    public String TOTAL_LIST_ITEMS;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragement_search_manage_employee, container, false);

        // Same preferences file that holds the login entity and branch IDs sent with every request
        // and the two saved totals.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        // Application object holding the course, department, designation and category IDs chosen
        // on another screen; they are read afresh for every request.
        appController = (AppController) getActivity().getApplicationContext();

        Typeface.createFromAsset(getActivity().getAssets(), "fonts/fontawesome-webfont.ttf");

        Prev = (Button)view.findViewById(R.id.btn_prev);
        Next = (Button)view.findViewById(R.id.btn_next);
        display_item_count = (Button)view.findViewById(R.id.display_item_count);
        // This text is what every request sends as displayLength and what Prev and Next compare
        // against the total, so it must stay numeric.
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
        // Both paging buttons start disabled; a successful first load enables Next, and a
        // successful Next reply enables Prev.
        Prev.setEnabled(false);
        Next.setEnabled(false);

        searchView = (EditText)view.findViewById(R.id.searchView);
        no_data = (TextView)view.findViewById(R.id.no_data);
        backBtn = (LinearLayout) view.findViewById(R.id.backBtn);
        backBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v)
            {
                // Back swaps the frame's content for ManageEmployeeFragement without adding to the
                // back stack.
                ManageEmployeeFragement manageEmployeeFragement = new ManageEmployeeFragement();
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame, manageEmployeeFragement);
                fragmentTransaction.commit();
            }
        });

        list_employee_search = (ListView) view.findViewById(R.id.list_employee_search);

        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    // Total saved by the first load; Next is only enabled after that load
                    // succeeds, so the value is present by the time Integer.valueOf parses it
                    // below.
                    String total_list_item_UPDATED = sharedpreferences.getString("Total_count_employee_list", "");

                    // Prev only subtracts while the count is above 10, so the count never drops
                    // below 10 and this test holds on every click.
                    if (NUM_ITEMS_PAGE >= 10)
                    {

                        // Fetch more only while the total exceeds the rows already shown: total 25
                        // with 10 shown goes to 20, then to 30, and at 30 the else branch disables
                        // Next.
                        if (Integer.valueOf(total_list_item_UPDATED) > Integer.valueOf(display_item_count.getText().toString()))
                        {
                            // The three filter IDs that are still null are set to empty strings in
                            // the shared AppController, so the change outlasts this request; the
                            // course ID is sent as it is.
                            if(appController.getManage_employee_DepartmentID() == null)
                            {
                                appController.setManage_employee_DepartmentID("");
                            }
                            if(appController.getManage_employee_DesignationId() == null)
                            {
                                appController.setManage_employee_DesignationId("");
                            }
                            if(appController.getManage_employee_CategoryId() == null)
                            {
                                appController.setManage_employee_CategoryId("");
                            }

                            // Raised before the parameters are built so displayLength asks for 10
                            // more rows than are shown.
                            NUM_ITEMS_PAGE = NUM_ITEMS_PAGE + 10;

                            display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

                            params = new HashMap<>();
                            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                            params.put("courseId", appController.getManage_employee_CourseID());
                            params.put("departmentId", appController.getManage_employee_DepartmentID());
                            params.put("designationId", appController.getManage_employee_DesignationId());
                            params.put("categoryId", appController.getManage_employee_CategoryId());
                            // displayLength is read back from the button text just set, which
                            // equals NUM_ITEMS_PAGE.
                            params.put("displayLength", display_item_count.getText().toString());
                            params.put("searchKey", searchView.getText().toString());

                            new PostCallWSTask(getActivity(), params, new GetJSONListener()
                            {
                                @Override
                                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                    try {

                                        JSONObject jsonObject = new JSONObject(jsonFromNet);
                                        JSONArray jsonArray = jsonObject.getJSONArray("EmployeeInformation");
                                        // Element 0 is a status object with StatusCode and, on
                                        // failure, DisplayMessage; it is not an employee.
                                        JSONObject jsonObject1 = jsonArray.getJSONObject(0);
                                        String status = jsonObject1.getString("StatusCode");

                                        // The status is compared as the string "200", not as a
                                        // number.
                                        if (status.equals("200"))
                                        {

                                            array_manage_employee = new ArrayList<ManageEMployeeListPOJO>();

                                            // Starts at 1 to skip the status object; each later
                                            // element becomes one row, and a missing key throws
                                            // into the catch below, leaving the old list on
                                            // screen.
                                            for (int i = 1; i < jsonArray.length(); i++) {
                                                JSONObject jsonObjectBucket = jsonArray.getJSONObject(i);
                                                ManageEMployeeListPOJO manageEMployeeListPOJO = new ManageEMployeeListPOJO();

                                                manageEMployeeListPOJO.setEmployeeID(jsonObjectBucket.getString("EMPLOYEEID"));
                                                manageEMployeeListPOJO.setEmployeeNo(jsonObjectBucket.getString("EMPLOYEENO"));
                                                manageEMployeeListPOJO.setEmployeeName(jsonObjectBucket.getString("FULLNAME"));
                                                manageEMployeeListPOJO.setDepartmentId(jsonObjectBucket.getString("DEPARTMENTID"));
                                                manageEMployeeListPOJO.setDesignationID(jsonObjectBucket.getString("DESIGNATIONID"));
                                                manageEMployeeListPOJO.setCourseID(jsonObjectBucket.getString("COURSEID"));
                                                manageEMployeeListPOJO.setEmailID(jsonObjectBucket.getString("EMAIL"));
                                                manageEMployeeListPOJO.setMobileNo(jsonObjectBucket.getString("MOBILE"));
                                                manageEMployeeListPOJO.setDepartmentNAme(jsonObjectBucket.getString("DEPARTMENTNAME"));
                                                manageEMployeeListPOJO.setDesignationNAme(jsonObjectBucket.getString("DESIGNATIONNAME"));
                                                manageEMployeeListPOJO.setCourseNAme(jsonObjectBucket.getString("COURSENAME"));
                                                manageEMployeeListPOJO.setCategoryNAme(jsonObjectBucket.getString("CATEGORYNAME"));
                                                manageEMployeeListPOJO.setEmployeeStatus(jsonObjectBucket.getString("EMPLOYEESTATUS"));

                                                array_manage_employee.add(manageEMployeeListPOJO);
                                            }

                                            manageEmployeeListAdapter = new ManageEmployeeListAdapter(getActivity(), array_manage_employee);
                                            list_employee_search.setAdapter(manageEmployeeListAdapter);
                                            // Scrolls to the first newly added row: with 20 rows
                                            // requested, position 20 - 10 = 10 is the eleventh
                                            // row.
                                            int posi = Integer.valueOf(display_item_count.getText().toString()) - 10;
                                            list_employee_search.setSelection(posi);


                                            // TotalCount is read from element 1, which the loop
                                            // above also read as the first employee. A success
                                            // reply with only the status element throws here after
                                            // the list is set, and the saved count and Prev stay
                                            // as they were.
                                            JSONObject count_object = jsonArray.getJSONObject(1);
                                            TOTAL_LIST_ITEMS = count_object.getString("TotalCount");
                                            SharedPreferences.Editor editor = sharedpreferences.edit();
                                            // Saved under a separate key that only Prev reads;
                                            // Next keeps comparing against the first-load total.
                                            editor.putString("UPDATED_Total_count_employee_list", TOTAL_LIST_ITEMS);
                                            editor.apply();
                                            editor.commit();

                                            // Prev is enabled only here, once a larger list has
                                            // been shown.
                                            Prev.setEnabled(true);


                                        } else {

                                            // On a failing status the server's message is toasted,
                                            // but the count raised above stays raised although the
                                            // list was not reloaded.
                                            String display_message = jsonObject1.getString("DisplayMessage");
                                            Toast.makeText(getActivity(), display_message, Toast.LENGTH_SHORT).show();

                                        }


                                    } catch (Exception e) {
                                        // Parse errors and missing keys are only printed; the list
                                        // and the buttons keep their previous state.
                                        e.printStackTrace();
                                    }
                                }
                            }).execute("https://erp-services.example/services/ManageEmployeeService.asmx/GetAllEmployeeList");

                        } else {
                            // No rows are left to fetch, so Next is disabled and greyed; a
                            // successful Prev reply re-enables it and turns its text back to
                            // black.
                            Next.setEnabled(false);
                            Next.setTextColor(Color.parseColor("#e9e9e9"));
                        }

                    }


                }

        });

        Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {

                // Total saved by a Next reply; Prev is only enabled after such a reply, so the key
                // is set when this runs.
                String total_list_item_UPDATED = sharedpreferences.getString("UPDATED_Total_count_employee_list", "");

                // At 10 rows nothing happens, which keeps the count from going below one block of
                // 10.
                if (NUM_ITEMS_PAGE > 10) {

                    // Lowered before the comparison and the request, so the smaller count is what
                    // gets sent.
                    NUM_ITEMS_PAGE = NUM_ITEMS_PAGE - 10;
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

                    // Reload only if the total still exceeds the smaller count: with total 25,
                    // going from 30 to 20 passes (25 > 20) and 20 rows are requested. With total
                    // 15, going from 30 to 20 fails, so Prev is disabled while the count text
                    // already reads 20 without a reload.
                    if (Integer.valueOf(total_list_item_UPDATED) > Integer.valueOf(display_item_count.getText().toString()))
                    {
                        // Same null-to-empty handling of the shared filter IDs as in the Next
                        // handler.
                        if(appController.getManage_employee_DepartmentID() == null)
                        {
                            appController.setManage_employee_DepartmentID("");
                        }
                        if(appController.getManage_employee_DesignationId() == null)
                        {
                            appController.setManage_employee_DesignationId("");
                        }
                        if(appController.getManage_employee_CategoryId() == null)
                        {
                            appController.setManage_employee_CategoryId("");
                        }

                        params = new HashMap<>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("courseId", appController.getManage_employee_CourseID());
                        params.put("departmentId", appController.getManage_employee_DepartmentID());
                        params.put("designationId", appController.getManage_employee_DesignationId());
                        params.put("categoryId", appController.getManage_employee_CategoryId());
                        // Sends the lowered count, so the server returns the shorter list from the
                        // start.
                        params.put("displayLength", display_item_count.getText().toString());
                        params.put("searchKey", searchView.getText().toString());

                        new PostCallWSTask(getActivity(), params, new GetJSONListener()
                        {
                            @Override
                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                try {

                                    JSONObject jsonObject = new JSONObject(jsonFromNet);
                                    JSONArray jsonArray = jsonObject.getJSONArray("EmployeeInformation");
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(0);
                                    String status = jsonObject1.getString("StatusCode");

                                    if (status.equals("200"))
                                    {

                                        // Rows are rebuilt the same way as in the Next reply,
                                        // skipping status element 0.
                                        array_manage_employee = new ArrayList<ManageEMployeeListPOJO>();

                                        for (int i = 1; i < jsonArray.length(); i++) {
                                            JSONObject jsonObjectBucket = jsonArray.getJSONObject(i);
                                            ManageEMployeeListPOJO manageEMployeeListPOJO = new ManageEMployeeListPOJO();

                                            manageEMployeeListPOJO.setEmployeeID(jsonObjectBucket.getString("EMPLOYEEID"));
                                            manageEMployeeListPOJO.setEmployeeNo(jsonObjectBucket.getString("EMPLOYEENO"));
                                            manageEMployeeListPOJO.setEmployeeName(jsonObjectBucket.getString("FULLNAME"));
                                            manageEMployeeListPOJO.setDepartmentId(jsonObjectBucket.getString("DEPARTMENTID"));
                                            manageEMployeeListPOJO.setDesignationID(jsonObjectBucket.getString("DESIGNATIONID"));
                                            manageEMployeeListPOJO.setCourseID(jsonObjectBucket.getString("COURSEID"));
                                            manageEMployeeListPOJO.setEmailID(jsonObjectBucket.getString("EMAIL"));
                                            manageEMployeeListPOJO.setMobileNo(jsonObjectBucket.getString("MOBILE"));
                                            manageEMployeeListPOJO.setDepartmentNAme(jsonObjectBucket.getString("DEPARTMENTNAME"));
                                            manageEMployeeListPOJO.setDesignationNAme(jsonObjectBucket.getString("DESIGNATIONNAME"));
                                            manageEMployeeListPOJO.setCourseNAme(jsonObjectBucket.getString("COURSENAME"));
                                            manageEMployeeListPOJO.setCategoryNAme(jsonObjectBucket.getString("CATEGORYNAME"));
                                            manageEMployeeListPOJO.setEmployeeStatus(jsonObjectBucket.getString("EMPLOYEESTATUS"));

                                            array_manage_employee.add(manageEMployeeListPOJO);
                                        }

                                        manageEmployeeListAdapter = new ManageEmployeeListAdapter(getActivity(), array_manage_employee);
                                        list_employee_search.setAdapter(manageEmployeeListAdapter);
                                        // Scrolls to the last block of 10: at 20 rows this is
                                        // position 10, and at 10 rows it is position 0, the top.
                                        int posi = Integer.valueOf(display_item_count.getText().toString()) - 10;
                                        list_employee_search.setSelection(posi);

                                        // Moving back means more rows exist beyond the count, so
                                        // Next is re-enabled and recoloured, undoing the greying
                                        // done when it was disabled.
                                        Next.setEnabled(true);
                                        Next.setTextColor(Color.parseColor("#000000"));

                                    } else {

                                        String display_message = jsonObject1.getString("DisplayMessage");
                                        Toast.makeText(getActivity(), display_message, Toast.LENGTH_SHORT).show();

                                    }


                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        }).execute("https://erp-services.example/services/ManageEmployeeService.asmx/GetAllEmployeeList");
                    } else {
                        // The smaller count is not below the total, so Prev is disabled and
                        // greyed; a later successful Next reply enables it again.
                        Prev.setEnabled(false);
                        Prev.setTextColor(Color.parseColor("#e9e9e9"));
                    }

                }
            }

        });


        // Every change to the search text triggers a request; only afterTextChanged does work.
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {

            }

            @Override
            public void onTextChanged(CharSequence searchTerm, int i, int i1, int i2)
            {
            }

            @Override
            public void afterTextChanged(Editable editable)
            {

                // Each edit, including deleting characters, sends one request with the whole
                // current text and the current row count.
                if(appController.getManage_employee_DepartmentID() == null)
                {
                    appController.setManage_employee_DepartmentID("");
                }
                if(appController.getManage_employee_DesignationId() == null)
                {
                    appController.setManage_employee_DesignationId("");
                }
                if(appController.getManage_employee_CategoryId() == null)
                {
                    appController.setManage_employee_CategoryId("");
                }

                // Same parameter keys as the paging requests, with searchKey set to the box text.
                params = new HashMap<>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("courseId", appController.getManage_employee_CourseID());
                params.put("departmentId", appController.getManage_employee_DepartmentID());
                params.put("designationId", appController.getManage_employee_DesignationId());
                params.put("categoryId", appController.getManage_employee_CategoryId());
                params.put("displayLength", display_item_count.getText().toString());
                params.put("searchKey", searchView.getText().toString());

                new PostCallWSTask(getActivity(), params, new GetJSONListener()
                {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {

                            JSONObject jsonObject = new JSONObject(jsonFromNet);
                            JSONArray jsonArray = jsonObject.getJSONArray("EmployeeInformation");
                            JSONObject jsonObject1 = jsonArray.getJSONObject(0);
                            String status = jsonObject1.getString("StatusCode");

                            // Unlike the paging replies, the search reply also toggles the no-data
                            // message and the list's visibility.
                            if (status.equals("200"))
                            {
                                // Hides the no-data message and shows the list again in case an
                                // earlier search failed.
                                no_data.setVisibility(View.GONE);
                                list_employee_search.setVisibility(View.VISIBLE);
                                array_manage_employee = new ArrayList<ManageEMployeeListPOJO>();

                                for (int i = 1; i < jsonArray.length(); i++) {
                                    JSONObject jsonObjectBucket = jsonArray.getJSONObject(i);
                                    ManageEMployeeListPOJO manageEMployeeListPOJO = new ManageEMployeeListPOJO();

                                    manageEMployeeListPOJO.setEmployeeID(jsonObjectBucket.getString("EMPLOYEEID"));
                                    manageEMployeeListPOJO.setEmployeeNo(jsonObjectBucket.getString("EMPLOYEENO"));
                                    manageEMployeeListPOJO.setEmployeeName(jsonObjectBucket.getString("FULLNAME"));
                                    manageEMployeeListPOJO.setDepartmentId(jsonObjectBucket.getString("DEPARTMENTID"));
                                    manageEMployeeListPOJO.setDesignationID(jsonObjectBucket.getString("DESIGNATIONID"));
                                    manageEMployeeListPOJO.setCourseID(jsonObjectBucket.getString("COURSEID"));
                                    manageEMployeeListPOJO.setEmailID(jsonObjectBucket.getString("EMAIL"));
                                    manageEMployeeListPOJO.setMobileNo(jsonObjectBucket.getString("MOBILE"));
                                    manageEMployeeListPOJO.setDepartmentNAme(jsonObjectBucket.getString("DEPARTMENTNAME"));
                                    manageEMployeeListPOJO.setDesignationNAme(jsonObjectBucket.getString("DESIGNATIONNAME"));
                                    manageEMployeeListPOJO.setCourseNAme(jsonObjectBucket.getString("COURSENAME"));
                                    manageEMployeeListPOJO.setCategoryNAme(jsonObjectBucket.getString("CATEGORYNAME"));
                                    manageEMployeeListPOJO.setEmployeeStatus(jsonObjectBucket.getString("EMPLOYEESTATUS"));

                                    array_manage_employee.add(manageEMployeeListPOJO);
                                }

                                // The search reply updates neither TotalCount nor the paging
                                // buttons, so Prev and Next keep comparing against totals saved by
                                // earlier unsearched or paging replies.
                                manageEmployeeListAdapter = new ManageEmployeeListAdapter(getActivity(), array_manage_employee);
                                list_employee_search.setAdapter(manageEmployeeListAdapter);

                            } else {
                                // A failing status hides the list and shows the no-data message
                                // until a later search or load succeeds.
                                no_data.setVisibility(View.VISIBLE);
                                list_employee_search.setVisibility(View.GONE);

                                String display_message = jsonObject1.getString("DisplayMessage");
                                Toast.makeText(getActivity(), display_message, Toast.LENGTH_SHORT).show();

                            }


                        } catch (Exception e) {
                            // Errors are only printed, so the view keeps whatever the previous
                            // reply left.
                            e.printStackTrace();
                        }

                    }
                }).execute("https://erp-services.example/services/ManageEmployeeService.asmx/GetAllEmployeeList");
            }
        });


        return view;
    }

    /**
     * Runs on every resume, so returning to this fragment reloads the list with the current row
     * count and no search key.
     */
    @Override
    public void onResume() {
        super.onResume();
        getSearchManageEmployeeData();

    }

    /**
     * First-load request: fetches the current row count with an empty search key, shows the rows,
     * saves the total that the Next handler reads and sets whether Next is usable.
     */
    private void getSearchManageEmployeeData() {

        // Filter IDs that are still null are set to empty strings in the shared AppController
        // before they are put in the map.
        if(appController.getManage_employee_DepartmentID() == null)
        {
            appController.setManage_employee_DepartmentID("");
        }
        if(appController.getManage_employee_DesignationId() == null)
        {
            appController.setManage_employee_DesignationId("");
        }
        if(appController.getManage_employee_CategoryId() == null)
        {
            appController.setManage_employee_CategoryId("");
        }

        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("courseId", appController.getManage_employee_CourseID());
        params.put("departmentId", appController.getManage_employee_DepartmentID());
        params.put("designationId", appController.getManage_employee_DesignationId());
        params.put("categoryId", appController.getManage_employee_CategoryId());
        params.put("displayLength", display_item_count.getText().toString());
        // An empty searchKey asks for the list without text filtering, whatever the search box
        // holds.
        params.put("searchKey", "");

        new PostCallWSTask(getActivity(), params, new GetJSONListener()
        {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {

                    JSONObject jsonObject = new JSONObject(jsonFromNet);
                    JSONArray jsonArray = jsonObject.getJSONArray("EmployeeInformation");
                    JSONObject jsonObject1 = jsonArray.getJSONObject(0);
                    String status = jsonObject1.getString("StatusCode");

                    if (status.equals("200"))
                    {
                        // Success makes the list visible and hides the no-data message, undoing
                        // any earlier failure.
                        no_data.setVisibility(View.GONE);
                        list_employee_search.setVisibility(View.VISIBLE);
                        // Next is enabled only after a successful load, so its handler always
                        // finds the saved total below.
                        Next.setEnabled(true);
                        array_manage_employee = new ArrayList<ManageEMployeeListPOJO>();

                        // Starts at 1 to skip the status object in element 0; each later element
                        // becomes one row.
                        for (int i = 1; i < jsonArray.length(); i++) {
                            JSONObject jsonObjectBucket = jsonArray.getJSONObject(i);
                            ManageEMployeeListPOJO manageEMployeeListPOJO = new ManageEMployeeListPOJO();

                            manageEMployeeListPOJO.setEmployeeID(jsonObjectBucket.getString("EMPLOYEEID"));
                            manageEMployeeListPOJO.setEmployeeNo(jsonObjectBucket.getString("EMPLOYEENO"));
                            manageEMployeeListPOJO.setEmployeeName(jsonObjectBucket.getString("FULLNAME"));
                            manageEMployeeListPOJO.setDepartmentId(jsonObjectBucket.getString("DEPARTMENTID"));
                            manageEMployeeListPOJO.setDesignationID(jsonObjectBucket.getString("DESIGNATIONID"));
                            manageEMployeeListPOJO.setCourseID(jsonObjectBucket.getString("COURSEID"));
                            manageEMployeeListPOJO.setEmailID(jsonObjectBucket.getString("EMAIL"));
                            manageEMployeeListPOJO.setMobileNo(jsonObjectBucket.getString("MOBILE"));
                            manageEMployeeListPOJO.setDepartmentNAme(jsonObjectBucket.getString("DEPARTMENTNAME"));
                            manageEMployeeListPOJO.setDesignationNAme(jsonObjectBucket.getString("DESIGNATIONNAME"));
                            manageEMployeeListPOJO.setCourseNAme(jsonObjectBucket.getString("COURSENAME"));
                            manageEMployeeListPOJO.setCategoryNAme(jsonObjectBucket.getString("CATEGORYNAME"));
                            manageEMployeeListPOJO.setEmployeeStatus(jsonObjectBucket.getString("EMPLOYEESTATUS"));

                            array_manage_employee.add(manageEMployeeListPOJO);
                        }

                        manageEmployeeListAdapter = new ManageEmployeeListAdapter(getActivity(), array_manage_employee);
                        list_employee_search.setAdapter(manageEmployeeListAdapter);

                        // TotalCount comes from element 1, the same object the loop read as the
                        // first employee; a reply with no rows throws here, leaving Next enabled
                        // without a saved total.
                        JSONObject count_object = jsonArray.getJSONObject(1);
                        TOTAL_LIST_ITEMS = count_object.getString("TotalCount");

                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        // The key the Next handler reads; it is separate from the one Next's own
                        // reply writes.
                        editor.putString("Total_count_employee_list", TOTAL_LIST_ITEMS);
                        editor.apply();
                        editor.commit();

                    } else {

                        // A failing status hides the list, shows the no-data message and disables
                        // Next so paging cannot start without a total.
                        no_data.setVisibility(View.VISIBLE);
                        list_employee_search.setVisibility(View.GONE);
                        Next.setEnabled(false);

                        String display_message = jsonObject1.getString("DisplayMessage");
                        Toast.makeText(getActivity(), display_message, Toast.LENGTH_SHORT).show();

                    }


                } catch (Exception e) {
                    // Errors are only printed; the view keeps its previous state and Next stays as
                    // it was before the request.
                    e.printStackTrace();
                }

            }
        }).execute("https://erp-services.example/services/ManageEmployeeService.asmx/GetAllEmployeeList");

    }

}
