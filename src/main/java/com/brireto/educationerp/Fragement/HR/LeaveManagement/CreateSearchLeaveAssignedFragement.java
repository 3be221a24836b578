/*
 * Shows the employees that match the course, department and leave duration picked on the previous
 * screen and assigns that duration to the ones the user ticks. onCreateView wires the back,
 * row-tap and assign handlers, then starts getEmployeeList. That request's callback builds
 * array_employee_list. Row taps and AssignLeaveApiCall both read and change that list. Assigning
 * posts the ids of the ticked employees, and a 200 status returns to LeaveAssignFragement.
 */
package com.brireto.educationerp.Fragement.HR.LeaveManagement;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.POJO.HR.LeaveManagement.EmployeeLeaveAssignPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.HR.LeaveManagement.EmployeeLeaveAssignAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;
import com.brireto.educationerp.helpers.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Second step of a new leave assignment: the employees of the course and department chosen on
 * CreateLeaveAssignedFragement, each with a checkbox. The ticked employees are assigned the leave
 * duration chosen there; employees already assigned start ticked.
 */
public class CreateSearchLeaveAssignedFragement extends Fragment {

    LinearLayout backBtn, assign_leave_btn;
    TextView duration_name, no_data, error;
    RecyclerView recycler_employee_list;
    /**
     * Stays null until the first successful response, and each response replaces it. The adapter
     * is given this same list, so flags changed here show after notifyDataSetChanged.
     */
    ArrayList<EmployeeLeaveAssignPOJO> array_employee_list;
    EmployeeLeaveAssignAdapter employeeLeaveAssignAdapter;
    SharedPreferences sharedpreferences;
    AppController appController;
    /**
     * Rebuilt before each request, so the fetch and the assign call never share keys.
     */
    Map<String, String> params;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_create_search_leave_assign, container, false);
        // The login ids are stored here as ints; any missing key is sent as "0" by the requests
        // below.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController) getActivity().getApplicationContext();

        duration_name = (TextView) view.findViewById(R.id.duration_name);
        no_data = (TextView) view.findViewById(R.id.no_data);
        error = (TextView) view.findViewById(R.id.error);
        // The duration name, like the course, department and duration ids below, was stored in
        // AppController by the earlier step.
        duration_name.setText(appController.getCreate_Leave_Assign_LeaveDurationNAme());
        recycler_employee_list = (RecyclerView) view.findViewById(R.id.recycler_employee_list);
        recycler_employee_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        backBtn = (LinearLayout) view.findViewById(R.id.backBtn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CreateLeaveAssignedFragement fragement = new CreateLeaveAssignedFragement();
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, fragement);
                fragmentTransaction.commit();
            }
        });

        recycler_employee_list.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) throws JSONException {
                // A tap flips the employee; the adapter shows each row's flag.
                array_employee_list.get(position).setSelected(!array_employee_list.get(position).isSelected());
                employeeLeaveAssignAdapter.notifyDataSetChanged();
            }
        }));

        assign_leave_btn = (LinearLayout) view.findViewById(R.id.assign_leave_btn);
        assign_leave_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AssignLeaveApiCall();
            }
        });

        // Runs on every view creation, so ticks made earlier are replaced by the server's
        // CHECKBOXCHECKED values whenever the view is rebuilt.
        getEmployeeList();
        return view;
    }

    private void getEmployeeList() {
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("courseId", appController.getCreate_Leave_Assign_CourseId());
        params.put("departmentId", appController.getCreate_LEave_Assign_DepartmentId());
        params.put("leavedurationId", appController.getCreate_LEave_Assign_LeaveDurationId());
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    // Element 0 holds StatusCode and DisplayMessage, and each later element is one
                    // employee. For example, a length of 4 gives three employees, read at i =
                    // 1..3.
                    JSONArray jsonArray = new JSONObject(jsonFromNet).getJSONArray("LeaveAssignInformation");
                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                        no_data.setVisibility(View.GONE);
                        recycler_employee_list.setVisibility(View.VISIBLE);
                        // A fresh list per response means the adapter created below never holds
                        // rows from an older load.
                        array_employee_list = new ArrayList<>();
                        for (int i = 1; i < jsonArray.length(); i++) {
                            JSONObject row = jsonArray.getJSONObject(i);
                            EmployeeLeaveAssignPOJO pojo = new EmployeeLeaveAssignPOJO();
                            pojo.setEmployeeId(row.getString("EMPLOYEEID"));
                            pojo.setEmployeeNo(row.getString("EMPLOYEENO"));
                            pojo.setFullName(row.getString("FULLNAME"));
                            pojo.setMobileNo(row.getString("MOBILE"));
                            pojo.setEmail(row.getString("EMAIL"));
                            pojo.setDesignationID(row.getString("DESIGNATIONID"));
                            pojo.setDesignationNAme(row.getString("DESIGNATIONNAME"));
                            pojo.setDepartmentId(row.getString("DEPARTMENTID"));
                            pojo.setCheckBoxChecked(row.getString("CHECKBOXCHECKED"));
                            // Only a case-insensitive "true" starts the row ticked; "false", "1"
                            // or any other text leaves it unticked.
                            pojo.setSelected(pojo.getCheckBoxChecked().equalsIgnoreCase("true"));
                            array_employee_list.add(pojo);
                        }
                        employeeLeaveAssignAdapter = new EmployeeLeaveAssignAdapter(getActivity(), array_employee_list);
                        recycler_employee_list.setAdapter(employeeLeaveAssignAdapter);
                    } else {
                        // On a non-200 status the list is hidden behind the no-data text, and the
                        // server's message is shown.
                        no_data.setVisibility(View.VISIBLE);
                        recycler_employee_list.setVisibility(View.GONE);
                        Toast.makeText(getActivity(), jsonArray.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // A missing key or a short array ends parsing here; the screen keeps whatever
                    // it showed before.
                    e.printStackTrace();
                }
            }
        }).execute("https://school-portal.example/services/ManageLeaveAssignService.asmx/GetEmployeeListForLeaveAssign");
    }

    private void AssignLeaveApiCall() {
        // Collects the ticked ids as "id," pieces. For example, ticks on ids 12 and 15 give
        // "12,15,".
        String employeeIds = "";
        if (array_employee_list != null) {
            for (int i = 0; i < array_employee_list.size(); i++) {
                if (array_employee_list.get(i).isSelected()) {
                    employeeIds += array_employee_list.get(i).getEmployeeId() + ",";
                }
            }
        }
        // Still empty when nothing is ticked or the list never loaded; no request is sent then.
        if (employeeIds.equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Select Atleast one Employee");
            return;
        }
        error.setVisibility(View.GONE);
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        // Unlike the fetch, the assign call also sends the user id from the login preferences.
        params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
        params.put("leavedurationId", appController.getCreate_LEave_Assign_LeaveDurationId());
        params.put("courseId", appController.getCreate_Leave_Assign_CourseId());
        params.put("departmentId", appController.getCreate_LEave_Assign_DepartmentId());
        // employeeIds is non-empty here and ends in a comma, so cutting one character turns
        // "12,15," into "12,15".
        params.put("employeeIdList", employeeIds.substring(0, employeeIds.length() - 1));
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONArray jsonArray = new JSONObject(jsonFromNet).getJSONArray("LeaveAssignInformation");
                    // The server's message is shown whatever the status, so failures are reported
                    // too.
                    Toast.makeText(getActivity(), jsonArray.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                    // Only a 200 status leaves the screen; otherwise the ticks stay as they are so
                    // the user can retry.
                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                        LeaveAssignFragement fragement = new LeaveAssignFragement();
                        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.frame, fragement);
                        fragmentTransaction.commit();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://school-portal.example/services/ManageLeaveAssignService.asmx/InsertLeaveAssignData");
    }
}
