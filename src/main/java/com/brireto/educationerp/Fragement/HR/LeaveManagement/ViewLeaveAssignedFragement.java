/*
 * Shows one employee's leave assignment. When the view is created, it collects the login entity
 * and branch ids from shared preferences and the selected assignment and duration ids from the
 * application object. It posts these to a web service and fills the employee header fields and a
 * list of non-zero leave types from the JSON reply. The reply's "LeaveAssignInformation" array
 * must carry a status object at index 0 and the data object at index 1. Two header rows toggle
 * their sections, and the back button swaps in the search fragment.
 */
package com.brireto.educationerp.Fragement.HR.LeaveManagement;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.POJO.HR.LeaveManagement.ViewLeaveListPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.HR.LeaveManagement.ViewLeaveListAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ViewLeaveAssignedFragement extends Fragment {

    public int NUM_ITEMS_PAGE = 10;
    public String TOTAL_LIST_ITEMS;
    Button display_item_count;
    AlertDialog dialog;
    EditText searchView;

    SharedPreferences sharedpreferences;

    AppController appController;

    View customView;
    LinearLayout backBtn;
    TextView employee_no,employee_name,designation,department,mobile_no,gender;

    ListView list_assigned_employee_leave;

    /**
     * Rebuilt from scratch on every successful response, so rows from an earlier load never carry
     * over.
     */
    ArrayList<ViewLeaveListPOJO> array_leave_list;
    ArrayList<ViewLeaveListPOJO> array_remove_list;
    ViewLeaveListAdapter viewLeaveListAdapter;

    /**
     * Recreated on each request, so only the four keys set below are ever sent.
     */
    Map<String, String> params;
    TextView no_data;

    /**
     * Copied from the data object at index 1 of the reply before being shown in the header
     * TextViews.
     */
    String selected_employeeNo,selected_employee_name,selected_designation,selected_department,selected_mobileno,selected_gender;

    LinearLayout first_main_layout,first_sub_layout,second_main_layout,second_sub_layout;
    LinearLayout update_btn_job;
    Button Prev, Next;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        View rootView = inflater.inflate(R.layout.fragement_view_leave_assign, container, false);

        // Missing login keys are not rejected here: they fall back to 0 and are sent as the string
        // "0".
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        Typeface font_semibold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface font_textview = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        // The cast needs the application class to be AppController, which supplies the assignment
        // and duration ids for the request.
        appController = (AppController)getActivity().getApplicationContext();

        Typeface font_icon = Typeface.createFromAsset(getActivity().getAssets(),"fonts/fontawesome-webfont.ttf");

        backBtn = (LinearLayout)rootView.findViewById(R.id.backBtn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The frame is replaced without a back-stack entry, so the system back key will
                // not return to this screen from the search fragment.
                SearchLeaveAssignedFragement fragement = new SearchLeaveAssignedFragement();
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.frame, fragement);
                transaction.commit();
            }
        });


        employee_no = (TextView)rootView.findViewById(R.id.employee_no);
        employee_name = (TextView)rootView.findViewById(R.id.employee_name);
        designation = (TextView)rootView.findViewById(R.id.designation);
        department = (TextView)rootView.findViewById(R.id.department);
        mobile_no = (TextView)rootView.findViewById(R.id.mobile_no);
        gender = (TextView)rootView.findViewById(R.id.gender);
        no_data = (TextView)rootView.findViewById(R.id.no_data);


        list_assigned_employee_leave = (ListView)rootView.findViewById(R.id.list_assigned_employee_leave);
        // Lets the list cooperate with a scrolling parent instead of fighting it for touch
        // scrolls.
        list_assigned_employee_leave.setNestedScrollingEnabled(true);


        first_main_layout = (LinearLayout)rootView.findViewById(R.id.first_main_layout);
        first_sub_layout = (LinearLayout)rootView.findViewById(R.id.first_sub_layout);

        second_main_layout = (LinearLayout)rootView.findViewById(R.id.second_main_layout);
        second_sub_layout = (LinearLayout)rootView.findViewById(R.id.second_sub_layout);


        // Tapping a section header expands or collapses its content

        first_main_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only VISIBLE and GONE are handled, so a section set to INVISIBLE in the layout
                // would ignore taps.
                if(first_sub_layout.getVisibility()==View.VISIBLE){
                    first_sub_layout.setVisibility(View.GONE);

                } else
                if(first_sub_layout.getVisibility()==View.GONE){
                    first_sub_layout.setVisibility(View.VISIBLE);

                }
            }
        });


        second_main_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(second_sub_layout.getVisibility()==View.VISIBLE){
                    second_sub_layout.setVisibility(View.GONE);

                } else
                if(second_sub_layout.getVisibility()==View.GONE){
                    second_sub_layout.setVisibility(View.VISIBLE);

                }
            }
        });




        // The request is fired only after every view is bound, because the callback writes
        // straight into those fields.
        getViewDataOFLEaveAssigned();

        return rootView;
    }

    private void getViewDataOFLEaveAssigned() {

        params = new HashMap<String, String>();

        // The stored int is sent as text, for example entity 12 becomes "12".
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));

        // Both ids travel as strings taken as they are from AppController.
        params.put("leaveassignId",appController.getSelected_View_AssignedId());
        params.put("leavedurationId",appController.getSelected_VIew_DurationID());

        Log.e("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        Log.e("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
        Log.e("leaveassignId",appController.getSelected_View_AssignedId());
        Log.e("leavedurationId",appController.getSelected_VIew_DurationID());

        // The task posts params to the URL given to execute and hands the raw response body to
        // onRemoteCallComplete.
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                try {
                    JSONObject jsonResponse1 = new JSONObject(jsonFromNet);
                    Log.e("response view leave ", jsonResponse1.toString());
                    // A missing array throws JSONException, which lands in the catch below and
                    // leaves the screen unchanged.
                    JSONArray jsonArray_view_data_leaveassign = jsonResponse1.getJSONArray("LeaveAssignInformation");

                    // The status is compared as the string "200"; any other code takes the no-data
                    // branch.
                    if (jsonArray_view_data_leaveassign.getJSONObject(0).getString("StatusCode").equals("200")) {

                        no_data.setVisibility(View.GONE);
                        list_assigned_employee_leave.setVisibility(View.VISIBLE);

                        // All employee and leave fields are read from index 1, so a success reply
                        // with only a status object fails here and is only logged.
                        selected_employeeNo = jsonArray_view_data_leaveassign.getJSONObject(1).getString("EMPLOYEENO");
                        selected_employee_name = jsonArray_view_data_leaveassign.getJSONObject(1).getString("FULLNAME");
                        selected_designation = jsonArray_view_data_leaveassign.getJSONObject(1).getString("DESIGNATIONNAME");
                        selected_department = jsonArray_view_data_leaveassign.getJSONObject(1).getString("DEPARTMENTNAME");
                        selected_mobileno = jsonArray_view_data_leaveassign.getJSONObject(1).getString("MOBILE");
                        selected_gender = jsonArray_view_data_leaveassign.getJSONObject(1).getString("GENDER");

                        employee_no.setText(selected_employeeNo);
                        employee_name.setText(selected_employee_name);
                        designation.setText(selected_designation);
                        department.setText(selected_department);
                        mobile_no.setText(selected_mobileno);
                        gender.setText(selected_gender);


                        String leave_type_name = jsonArray_view_data_leaveassign.getJSONObject(1).getString("LEAVETYPENAME");
                        String assign_leaves = jsonArray_view_data_leaveassign.getJSONObject(1).getString("TOTALDAYS");
                        String leave_typeId = jsonArray_view_data_leaveassign.getJSONObject(1).getString("LEAVETYPE");


                        // Leave types, day counts and type ids arrive as parallel "|"-separated lists
                        String[] leavetypename_split = leave_type_name.split("\\|");
                        String[] assignleaves_split = assign_leaves.split("\\|");
                        String[] leavetypeId_split = leave_typeId.split("\\|");

                        array_leave_list = new ArrayList<>();
                        array_remove_list = new ArrayList<>();

                        // The loop is driven by the day counts, so the name and id lists need at
                        // least as many entries. A shorter list throws at that index; the rows
                        // already added stay on screen.
                        for (int i = 0; i < assignleaves_split.length; i++) {

                            // Only the exact text "0" is skipped, so values such as "0.0" still
                            // produce a row.
                            if(!assignleaves_split[i].equals("0")){

                                ViewLeaveListPOJO viewLeaveListPOJO = new ViewLeaveListPOJO();
                                viewLeaveListPOJO.setLeaveTypeName(leavetypename_split[i]);
                                // Duration name, full name and employee id are the same for every
                                // row, all coming from the one data object.
                                viewLeaveListPOJO.setDurationNAme(jsonArray_view_data_leaveassign.getJSONObject(1).getString("DURATIONNAME"));
                                viewLeaveListPOJO.setAssignLeaves(assignleaves_split[i]);
                                viewLeaveListPOJO.setLEaveTypeID(leavetypeId_split[i]);
                                viewLeaveListPOJO.setFullName(jsonArray_view_data_leaveassign.getJSONObject(1).getString("FULLNAME"));
                                // getInt throws if EMPID is not numeric, which ends the loop
                                // through the catch below.
                                viewLeaveListPOJO.setEmpId(jsonArray_view_data_leaveassign.getJSONObject(1).getInt("EMPID"));


                                array_leave_list.add(viewLeaveListPOJO);

                                // The adapter is recreated and reattached after each added row. If
                                // every count is "0", no adapter is set and the visible list stays
                                // empty rather than showing no_data.
                                viewLeaveListAdapter = new ViewLeaveListAdapter(getActivity(), array_leave_list);
                                list_assigned_employee_leave.setAdapter(viewLeaveListAdapter);

                            }
                        }




                    } else {


                        // A non-200 status hides the list, shows the no-data label and toasts the
                        // server's DisplayMessage from the status object.
                        no_data.setVisibility(View.VISIBLE);
                        list_assigned_employee_leave.setVisibility(View.GONE);

                        String leave_type = jsonArray_view_data_leaveassign.getJSONObject(0).getString("DisplayMessage");

                        Toast.makeText(getActivity(),leave_type,Toast.LENGTH_SHORT).show();

                    }

                } catch (Exception e) {
                    // Every parse or index failure is only printed, so the user sees no error and
                    // any fields already filled remain.
                    e.printStackTrace();

                }

            }
        }).execute("https://erp-host.example/services/ManageLeaveAssignService.asmx/ViewLeaveAssignDataById");


    }
}
