/*
 * Loads the employees that match filter ids stored in the shared AppController and lets the user
 * mark which ones a leave report is assigned to. The list first loads once with an empty search
 * key, then reloads with the typed text on every edit. A row tap or the select-all checkbox
 * changes both the selected state and the flag string of the rows, and the list is handed to the
 * AppController. The assign button reads that list back from AppController, posts it as one
 * delimited string, and on success returns to AssignLeaveReportFragement.
 */
package com.brireto.educationerp.Fragement.HR.LeaveManagement;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.POJO.HR.LeaveManagement.AssignLeaveReportPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.HR.LeaveManagement.AssignLeaveReportAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;
import com.brireto.educationerp.helpers.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AssignSearchLeaveReportFragement extends Fragment {

    RecyclerView recycler_list_employee;
    EditText searchView;
    /**
     * Rebuilt as a fresh map before every request, so keys from an earlier call never carry into
     * the next one.
     */
    Map<String,String> params;
    AppController appController;
    LinearLayout backBtn,assign_btn_employee,ll_title;
    AssignLeaveReportAdapter assignLeaveReportAdapter;
    /**
     * Current rows. A successful load replaces it, while the tap and select-all handlers change
     * its entries in place.
     */
    ArrayList<AssignLeaveReportPOJO> array_leave_report_list;
    SharedPreferences sharedpreferences;
    TextView no_data;
    /**
     * Holds the assign payload while it is built. It is reset to empty at the start of each
     * assign.
     */
    String Pass_LeaveReport = "";
    CheckBox CheckBox_All_Employee;
    /**
     * Kept so the listener from the previous load can be detached before a new one is added,
     * leaving one tap handler on the list after repeated reloads.
     */
    RecyclerView.OnItemTouchListener rowTouchListener;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Defines the xml file for the fragment
        View view = inflater.inflate(R.layout.fragement_search_assign_leave_report, container, false);
        // Login ids are read from this preference file each time a request is built; a missing key
        // becomes 0.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        // The application object supplies the course, department and reporting-employee filters.
        // It also carries the selection list between the tap handlers and
        // AssignLeaveReportEmployee.
        appController = (AppController) getActivity().getApplicationContext();
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/fontawesome-webfont.ttf");
        ll_title = (LinearLayout) view.findViewById(R.id.ll_title);

        backBtn = (LinearLayout) view.findViewById(R.id.backBtn);
        // Going back replaces whatever is in R.id.frame with a new AssignLeaveReportFragement. The
        // commit adds nothing to the back stack.
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AssignLeaveReportFragement assignLeaveReportFragement = new AssignLeaveReportFragement();
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.frame, assignLeaveReportFragement);
                transaction.commit();
            }
        });
        searchView = (EditText) view.findViewById(R.id.searchView);
        no_data = (TextView) view.findViewById(R.id.no_data);
        recycler_list_employee = (RecyclerView) view.findViewById(R.id.recycler_list_employee);

        assign_btn_employee = (LinearLayout) view.findViewById(R.id.assign_btn_employee);
        assign_btn_employee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AssignLeaveReportEmployee();
            }
        });

        CheckBox_All_Employee = (CheckBox) view.findViewById(R.id.CheckBox_All_Employee);
        CheckBox_All_Employee.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Checking sets every row to selected with flag "true", and unchecking sets every
                // row to unselected with "false", so the drawn state and the sent flag stay in
                // step.
                if(b) {
                    for (int i = 0; i < array_leave_report_list.size(); i++) {
                        array_leave_report_list.get(i).setSelected(true);
                        array_leave_report_list.get(i).setCheckBoxChecked("true");
                    }
                }
                else {
                    for (int i = 0; i < array_leave_report_list.size(); i++) {
                        array_leave_report_list.get(i).setSelected(false);
                        array_leave_report_list.get(i).setCheckBoxChecked("false");
                    }
                }
                // Plain reference assignment: pass_leave_report is the same list object as
                // array_leave_report_list, not a copy.
                ArrayList<AssignLeaveReportPOJO> pass_leave_report = array_leave_report_list;
                appController.setPass_LeaveReport(pass_leave_report);
                // A new adapter is attached so every row redraws with its new check state.
                assignLeaveReportAdapter = new AssignLeaveReportAdapter(getActivity(), array_leave_report_list);
                recycler_list_employee.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                recycler_list_employee.setAdapter(assignLeaveReportAdapter);
            }
        });
        // The first load sends an empty search key, so the server's full list for the current
        // filters is shown before the user types anything.
        getEmployeeListForAssign();
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            @Override
            public void afterTextChanged(Editable editable) {

                // Every edit sends a new request with the whole current text. The other parameters
                // are the same as in the first load.
                params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("courseId", appController.getLeave_Assign_CourseId());
                params.put("departmentId", appController.getLeave_Assign_DepartmentID());
                params.put("reportingempId", appController.getLeave_Assign_ReportingID());
                params.put("searchKey", searchView.getText().toString());
                new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject userJSONObject = new JSONObject(jsonFromNet);
                            JSONArray Json_Result = userJSONObject.getJSONArray("LeaveReportInformation");
                            // Element 0 of the result array is a status header, not an employee.
                            // Only the exact string "200" counts as success.
                            if (Json_Result.getJSONObject(0).getString("StatusCode").equals("200")) {
                                no_data.setVisibility(View.GONE);
                                recycler_list_employee.setVisibility(View.VISIBLE);
                                ll_title.setVisibility(View.VISIBLE);
                                // A new list replaces the old one, so a row comes back selected
                                // only if the server sends its CHECKBOXCHECKFLAG as "true".
                                array_leave_report_list = new ArrayList<>();
                                // Employees start at index 1. For example, an array of four
                                // objects gives three rows, and an array holding only the header
                                // gives an empty list.
                                for (int i = 1; i < Json_Result.length(); i++) {
                                    JSONObject rootObj = Json_Result.getJSONObject(i);
                                    AssignLeaveReportPOJO assignLeaveReportPOJO = new AssignLeaveReportPOJO();
                                    assignLeaveReportPOJO.setEmployeeID(rootObj.getString("EMPLOYEEID"));
                                    assignLeaveReportPOJO.setEmployeeNo(rootObj.getString("EMPLOYEENO"));
                                    assignLeaveReportPOJO.setFullName(rootObj.getString("FULLNAME"));
                                    assignLeaveReportPOJO.setMobileNo(rootObj.getString("MOBILE"));
                                    assignLeaveReportPOJO.setEmail(rootObj.getString("EMAIL"));
                                    assignLeaveReportPOJO.setDesignationID(rootObj.getString("DESIGNATIONID"));
                                    assignLeaveReportPOJO.setDesignationNAme(rootObj.getString("DESIGNATIONNAME"));
                                    assignLeaveReportPOJO.setCheckBoxChecked(rootObj.getString("CHECKBOXCHECKFLAG"));
                                    array_leave_report_list.add(assignLeaveReportPOJO);
                                }
                                // The selected state is taken from the server flag string. Only
                                // the exact value "true" marks a row selected; any other value
                                // leaves the default.
                                for (int i = 0; i < array_leave_report_list.size(); i++) {
                                    if (array_leave_report_list.get(i).getCheckBoxChecked().equals("true")) {
                                        array_leave_report_list.get(i).setSelected(true);
                                    }
                                }
                                assignLeaveReportAdapter = new AssignLeaveReportAdapter(getActivity(), array_leave_report_list);
                                recycler_list_employee.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                                recycler_list_employee.setAdapter(assignLeaveReportAdapter);
                                // The previous listener is removed first, so a tap is not handled
                                // once per earlier load.
                                recycler_list_employee.removeOnItemTouchListener(rowTouchListener);
                                recycler_list_employee.addOnItemTouchListener(rowTouchListener = new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(View view, int i) throws JSONException {

                                        // A tap flips the row's selection and its flag string
                                        // together, then republishes the list.
                                        if (array_leave_report_list.get(i).isSelected() == true) {
                                            array_leave_report_list.get(i).setSelected(false);
                                            array_leave_report_list.get(i).setCheckBoxChecked("false");
                                        } else {
                                            array_leave_report_list.get(i).setSelected(true);
                                            array_leave_report_list.get(i).setCheckBoxChecked("true");
                                        }
                                        appController.setPass_LeaveReport(array_leave_report_list);
                                    }
                                }));
                            }
                            else {
                                // On any status other than "200" the list and its title are
                                // hidden, the empty-state text is shown, and the server's
                                // DisplayMessage appears as a toast.
                                no_data.setVisibility(View.VISIBLE);
                                recycler_list_employee.setVisibility(View.GONE);
                                ll_title.setVisibility(View.GONE);
                                String message = Json_Result.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                            }
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://erp-portal.example/services/ManageLeaveReportService.asmx/GetEmployeeListForAssign");
            }
        });
        return view;
    }

    /**
     * Runs the first load from onCreateView. It uses the same request and response handling as the
     * search watcher, except that the search key is always empty.
     */
    private void getEmployeeListForAssign(){

        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("courseId", appController.getLeave_Assign_CourseId());
        params.put("departmentId", appController.getLeave_Assign_DepartmentID());
        params.put("reportingempId", appController.getLeave_Assign_ReportingID());
        params.put("searchKey", "");
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject userJSONObject = new JSONObject(jsonFromNet);
                    JSONArray Json_Result = userJSONObject.getJSONArray("LeaveReportInformation");
                    if (Json_Result.getJSONObject(0).getString("StatusCode").equals("200")) {
                        no_data.setVisibility(View.GONE);
                        recycler_list_employee.setVisibility(View.VISIBLE);
                        ll_title.setVisibility(View.VISIBLE);
                        array_leave_report_list = new ArrayList<>();
                        for (int i = 1; i < Json_Result.length(); i++) {
                            JSONObject rootObj = Json_Result.getJSONObject(i);
                            AssignLeaveReportPOJO assignLeaveReportPOJO = new AssignLeaveReportPOJO();
                            assignLeaveReportPOJO.setEmployeeID(rootObj.getString("EMPLOYEEID"));
                            assignLeaveReportPOJO.setEmployeeNo(rootObj.getString("EMPLOYEENO"));
                            assignLeaveReportPOJO.setFullName(rootObj.getString("FULLNAME"));
                            assignLeaveReportPOJO.setMobileNo(rootObj.getString("MOBILE"));
                            assignLeaveReportPOJO.setEmail(rootObj.getString("EMAIL"));
                            assignLeaveReportPOJO.setDesignationID(rootObj.getString("DESIGNATIONID"));
                            assignLeaveReportPOJO.setDesignationNAme(rootObj.getString("DESIGNATIONNAME"));
                            assignLeaveReportPOJO.setCheckBoxChecked(rootObj.getString("CHECKBOXCHECKFLAG"));
                            array_leave_report_list.add(assignLeaveReportPOJO);
                        }
                        for (int i = 0; i < array_leave_report_list.size(); i++) {
                            if (array_leave_report_list.get(i).getCheckBoxChecked().equals("true")) {
                                array_leave_report_list.get(i).setSelected(true);
                            }
                        }
                        assignLeaveReportAdapter = new AssignLeaveReportAdapter(getActivity(), array_leave_report_list);
                        recycler_list_employee.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                        recycler_list_employee.setAdapter(assignLeaveReportAdapter);
                        recycler_list_employee.removeOnItemTouchListener(rowTouchListener);
                        recycler_list_employee.addOnItemTouchListener(rowTouchListener = new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int i) throws JSONException {

                                // Same toggle as the search path: the selected state and the
                                // "true"/"false" flag flip together, so the sent flag matches what
                                // the row shows.
                                if (array_leave_report_list.get(i).isSelected() == true) {
                                    array_leave_report_list.get(i).setSelected(false);
                                    array_leave_report_list.get(i).setCheckBoxChecked("false");
                                } else {
                                    array_leave_report_list.get(i).setSelected(true);
                                    array_leave_report_list.get(i).setCheckBoxChecked("true");
                                }
                                // The same list object is handed to the AppController after each
                                // tap, so the assign step sees the latest toggles.
                                ArrayList<AssignLeaveReportPOJO> pass_leave_report = array_leave_report_list;
                                appController.setPass_LeaveReport(pass_leave_report);

                            }
                        }));
                    } else {
                        no_data.setVisibility(View.VISIBLE);
                        recycler_list_employee.setVisibility(View.GONE);
                        ll_title.setVisibility(View.GONE);
                        String message = Json_Result.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-portal.example/services/ManageLeaveReportService.asmx/GetEmployeeListForAssign");

    }


    /**
     * Builds the assignment payload from the list held by AppController and posts it with the
     * entity, branch, department, reporting-employee and user ids.
     */
    private void AssignLeaveReportEmployee() {
        // The list is set on the AppController only by a tap or by the select-all checkbox, both
        // shown above. When the value is null, nothing is sent and the screen just returns to
        // AssignLeaveReportFragement.
        if (appController.getPass_LeaveReport() != null) {
            Pass_LeaveReport = "";
            for (int i = 0; i < appController.getPass_LeaveReport().size(); i++) {
                // Each row adds "employeeId,flag|". For example, rows 12 selected and 15 not
                // selected build "12,true|15,false|", and every row is sent, not only the selected
                // ones.
                Pass_LeaveReport = Pass_LeaveReport + appController.getPass_LeaveReport().get(i).getEmployeeID() + "," + appController.getPass_LeaveReport().get(i).getCheckBoxChecked() + "|";
            }
            // Drops the trailing "|", so "12,true|15,false|" becomes "12,true|15,false". An empty
            // list leaves an empty string instead of failing on substring.
            String removeLastChar = Pass_LeaveReport.isEmpty() ? Pass_LeaveReport : Pass_LeaveReport.substring(0, Pass_LeaveReport.length() - 1);
            Log.e("PAssApi", removeLastChar);
            params = new HashMap<String, String>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            params.put("departmentId", appController.getLeave_Assign_DepartmentID());
            params.put("reportingempId", appController.getLeave_Assign_ReportingID());
            params.put("employeeassignList", removeLastChar);
            // The user id comes from the same preference file and defaults to 0 when it is
            // missing.
            params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));


            new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                    try {
                        JSONObject userJSONObject = new JSONObject(jsonFromNet);
                        JSONArray Json_Result = userJSONObject.getJSONArray("LeaveReportInformation");

                        // Both outcomes show the server's DisplayMessage. Only a "200" status
                        // leaves this screen, so after a failure the user stays here with the
                        // current selection.
                        if (Json_Result.getJSONObject(0).getString("StatusCode").equals("200")) {
                            String message = Json_Result.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();

                            AssignLeaveReportFragement assignLeaveReportFragement = new AssignLeaveReportFragement();
                            FragmentTransaction transaction = getFragmentManager().beginTransaction();
                            transaction.replace(R.id.frame, assignLeaveReportFragement);
                            transaction.commit();

                        } else {

                            String message = Json_Result.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();

                        }

                    } catch (Exception e) {
                        // A bad response is only printed, with no toast and no navigation.
                        e.printStackTrace();
                    }
                }
            }).execute("https://erp-portal.example/services/ManageLeaveReportService.asmx/AssignLeaveReportToEmployee");

        } else {
            // With no list held, this is the same navigation as the back button and no request is
            // made.
            AssignLeaveReportFragement assignLeaveReportFragement = new AssignLeaveReportFragement();
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.replace(R.id.frame, assignLeaveReportFragement);
            transaction.commit();
        }
    }

}
