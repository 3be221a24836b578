/*
 * Fetches the employees matching the course and designation ids held in AppController and shows
 * them in a list where each tap toggles a row's checked state. The response rows are split into
 * two lists kept index for index: display objects for the adapter, and employee ids. Pressing
 * assign joins the ids of the checked rows with commas and stores them in AppController. It then
 * moves to AssignedSalaryDetailFragement, or shows an error if none are checked. The list is
 * filled asynchronously, so both lists stay null until a successful response arrives.
 */
package com.brireto.educationerp.Fragement.HR.PayrollMAnagement;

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

import com.brireto.educationerp.POJO.HR.PayrollManagement.AssignedSalaryHeadEmployeePOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.HR.PayrollManagement.AssignedSalaryHeadEmployeeAdapter;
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
 * Employees of the course and designation chosen on AssignSalaryHeadFragement, each with a
 * checkbox. The ticked employees' ids go, comma-separated, through AppController to
 * AssignedSalaryDetailFragement, where the salary heads are filled in and assigned.
 */
public class SearchAssignSalaryHeadFragement extends Fragment {

    LinearLayout backBtn, assign_salary_btn;
    TextView no_data, error;
    RecyclerView recycler_employee_list;
    /**
     * Index i of `array_employee_list` and index i of `array_employee_id` describe the same
     * employee. Both are replaced together on each successful load.
     */
    ArrayList<AssignedSalaryHeadEmployeePOJO> array_employee_list;
    ArrayList<String> array_employee_id;
    AssignedSalaryHeadEmployeeAdapter assignedSalaryHeadEmployeeAdapter;
    SharedPreferences sharedpreferences;
    AppController appController;
    Map<String, String> params;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_search_assign_salary_head, container, false);
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController) getActivity().getApplicationContext();

        no_data = (TextView) view.findViewById(R.id.no_data);
        error = (TextView) view.findViewById(R.id.error);
        recycler_employee_list = (RecyclerView) view.findViewById(R.id.recycler_employee_list);
        recycler_employee_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        backBtn = (LinearLayout) view.findViewById(R.id.backBtn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes back to the course and designation selection screen without storing any
                // selection.
                AssignSalaryHeadFragement fragement = new AssignSalaryHeadFragement();
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, fragement);
                fragmentTransaction.commit();
            }
        });

        // Tapping a row flips its checked flag on the data object and redraws the list, so the
        // adapter is expected to draw that flag.
        recycler_employee_list.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) throws JSONException {
                array_employee_list.get(position).setChecked(!array_employee_list.get(position).isChecked());
                assignedSalaryHeadEmployeeAdapter.notifyDataSetChanged();
            }
        }));

        assign_salary_btn = (LinearLayout) view.findViewById(R.id.assign_salary_btn);
        assign_salary_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collects the ids of the checked rows in list order, adding a comma before every
                // id but the first. For example, with ids "11", "15" and "19" and rows 0 and 2
                // checked, the result is "11,19".
                String employeeIds = "";
                // The list is null before the first successful load. In that case no ids are
                // collected and the error below is shown.
                if (array_employee_list != null) {
                    for (int i = 0; i < array_employee_list.size(); i++) {
                        if (array_employee_list.get(i).isChecked()) {
                            employeeIds += (employeeIds.equals("") ? "" : ",") + array_employee_id.get(i);
                        }
                    }
                }
                if (employeeIds.equals("")) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("Select Atleast one Employee");
                } else {
                    error.setVisibility(View.GONE);
                    // The next screen reads this comma-separated string from AppController, so it
                    // must be set before the transaction runs.
                    appController.setChecked_employee_pass_AssignSalary(employeeIds);
                    AssignedSalaryDetailFragement fragement = new AssignedSalaryDetailFragement();
                    FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.frame, fragement);
                    fragmentTransaction.commit();
                }
            }
        });

        getEmployeeList();
        return view;
    }

    /**
     * Loads the employees for the course and designation that AppController holds. The reply
     * replaces both lists and the adapter.
     */
    private void getEmployeeList() {
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("courseId", appController.getAssign_salary_CourseId());
        params.put("designationId", appController.getAssign_salary_DesignationId());
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONArray jsonArray = new JSONObject(jsonFromNet).getJSONArray("AssignSalaryHeadInformation");
                    // Element 0 of AssignSalaryHeadInformation holds the status. Any code other
                    // than "200" shows the no-data text together with the server's message.
                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                        no_data.setVisibility(View.GONE);
                        recycler_employee_list.setVisibility(View.VISIBLE);
                        array_employee_list = new ArrayList<>();
                        // The ids are kept beside the rows, position for position.
                        array_employee_id = new ArrayList<>();
                        // Starts at 1 because element 0 is the status entry, not an employee.
                        for (int i = 1; i < jsonArray.length(); i++) {
                            JSONObject row = jsonArray.getJSONObject(i);
                            AssignedSalaryHeadEmployeePOJO pojo = new AssignedSalaryHeadEmployeePOJO();
                            pojo.setEmployeeNo(row.getString("EMPLOYEENO"));
                            pojo.setEmployeeName(row.getString("FULLNAME"));
                            pojo.setMobileNo(row.getString("MOBILE"));
                            pojo.setOfferSalary(row.getString("OFFERSALARY"));
                            array_employee_list.add(pojo);
                            // The id is added in the same step as its row, keeping both lists the
                            // same length and in the same order.
                            array_employee_id.add(row.getString("EMPLOYEEID"));
                        }
                        // A fresh adapter is bound on each load, so earlier check marks are not
                        // kept.
                        assignedSalaryHeadEmployeeAdapter = new AssignedSalaryHeadEmployeeAdapter(getActivity(), array_employee_list);
                        recycler_employee_list.setAdapter(assignedSalaryHeadEmployeeAdapter);
                    } else {
                        no_data.setVisibility(View.VISIBLE);
                        recycler_employee_list.setVisibility(View.GONE);
                        Toast.makeText(getActivity(), jsonArray.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // On a parse error the trace is printed and the list keeps whatever it showed
                    // before.
                    e.printStackTrace();
                }
            }
        }).execute("https://school-erp.example/services/AssignSalaryHeadService.asmx/GetEmployeeListForAssignSalaryHead");
    }
}
