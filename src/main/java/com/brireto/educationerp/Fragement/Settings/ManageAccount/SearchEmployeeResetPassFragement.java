/*
 * Shows a searchable, pageable list of employees for a password reset, filtered by the selections
 * held in AppController. onCreateView binds the views and loads the list with an empty search key.
 * Next, Prev and every edit of the search box call getEmployeeList again with the current search
 * text. Paging never sends an offset: the running NUM_ITEMS_PAGE is written into
 * display_item_count, which getParams sends as displayLength, so each step fetches the list again
 * from its first row. The total returned by the server is kept in shared preferences, and Next
 * reads it back to decide whether more rows exist.
 */
package com.brireto.educationerp.Fragement.Settings.ManageAccount;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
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

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.brireto.educationerp.POJO.Settings.ManageAccount.EmployeeResetPassMainPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Settings.ManageAccount.EmployeeResetPassMainAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lists the employees matching the course, department, designation and category chosen on
 * EmployeeResetPasswordFragement so an account can be picked for a password reset. Paging grows
 * the requested row count in steps of 10, like the student list.
 */
public class SearchEmployeeResetPassFragement extends Fragment {
    EmployeeResetPassMainAdapter employeeResetPassMainAdapter;
    /**
     * Number of rows to request. It starts at 10 and moves in steps of 10, and the Prev handler
     * never lets it go below 10.
     */
    public int NUM_ITEMS_PAGE = 10;
    SharedPreferences sharedpreferences;
    AppController appController;
    EditText searchView;
    LinearLayout backBtn;
    ListView employee_resetPass_list;
    /**
     * Replaced by a fresh list on every 200 response, never appended to.
     */
    ArrayList<EmployeeResetPassMainPOJO> array_employee_resetPass;
    TextView courseName, departmentName, designationName, categoryName, no_data;
    Button Prev, Next, display_item_count;
    /**
     * TotalCount read from the first employee row and kept as text, since it is stored as a
     * preference string.
     */
    public String TOTAL_LIST_ITEMS;

    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragement_search_employeemanageaccount, container, false);

        // The same preferences file holds the login entity and branch ids that getParams sends.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        Typeface semibold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface regular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        // The application object carries the filter names and ids chosen on the previous screen.
        appController = (AppController) getActivity().getApplicationContext();

        searchView = (EditText) v.findViewById(R.id.searchView);
        courseName = (TextView) v.findViewById(R.id.courseName);
        departmentName = (TextView) v.findViewById(R.id.departmentName);
        designationName = (TextView) v.findViewById(R.id.designationName);
        categoryName = (TextView) v.findViewById(R.id.categoryName);
        no_data = (TextView) v.findViewById(R.id.no_data);
        employee_resetPass_list = (ListView) v.findViewById(R.id.employee_resetPass_list);
        searchView.setTypeface(regular);

        backBtn = (LinearLayout) v.findViewById(R.id.backBtn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Going back builds a new filter screen in R.id.frame, replacing this fragment.
                EmployeeResetPasswordFragement employeeResetPasswordFragement = new EmployeeResetPasswordFragement();
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.frame, employeeResetPasswordFragement);
                transaction.commit();
            }
        });

        courseName.setText(appController.getEmployeeResetPassCourseName());
        departmentName.setText(appController.getEmployeeResetPassDepartmentName());
        designationName.setText(appController.getEmployeeResetPassDesignationName());
        categoryName.setText(appController.getEmployeeResetPassCategoryName());

        Prev = (Button) v.findViewById(R.id.btn_prev);
        Next = (Button) v.findViewById(R.id.btn_next);
        display_item_count = (Button) v.findViewById(R.id.display_item_count);
        // Every request reads displayLength from this text.
        display_item_count.setText("" + NUM_ITEMS_PAGE);
        // Both buttons stay off until a response arrives; only a 200 response turns Next on.
        Prev.setEnabled(false);
        Next.setEnabled(false);
        Prev.setTypeface(semibold);
        Next.setTypeface(semibold);
        display_item_count.setTypeface(semibold);

        getEmployeeList("");

        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no total has been stored yet, "0" makes the comparison below false, so Next
                // only disables itself.
                String Total_count = sharedpreferences.getString("Total_count_employeeResetPAss", "0");
                // Example: with a total of 25, taps show 10→20 and then 20→30; the third tap finds
                // 25 not greater than 30 and greys Next out.
                if (Integer.valueOf(Total_count) > Integer.valueOf(display_item_count.getText().toString())) {
                    NUM_ITEMS_PAGE = NUM_ITEMS_PAGE + 10;
                    display_item_count.setText("" + NUM_ITEMS_PAGE);
                    Prev.setEnabled(true);
                    Prev.setTextColor(Color.parseColor("#000000"));
                    // The current search text is passed along so that paging keeps the filter the
                    // user typed.
                    getEmployeeList(searchView.getText().toString());
                } else {
                    Next.setEnabled(false);
                    Next.setTextColor(Color.parseColor("#e9e9e9"));
                }
            }
        });

        Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: 30→20→10; a further tap at 10 only greys Prev out.
                if (NUM_ITEMS_PAGE > 10) {
                    NUM_ITEMS_PAGE = NUM_ITEMS_PAGE - 10;
                    display_item_count.setText("" + NUM_ITEMS_PAGE);
                    Next.setEnabled(true);
                    Next.setTextColor(Color.parseColor("#000000"));
                    getEmployeeList(searchView.getText().toString());
                } else {
                    Prev.setEnabled(false);
                    Prev.setTextColor(Color.parseColor("#e9e9e9"));
                }
            }
        });

        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every keystroke sends a new request using the current row count. Each response
                // rebuilds the adapter, so the list shows whichever response is handled last.
                getEmployeeList(searchView.getText().toString());
            }
        });

        return v;
    }

    /**
     * Loads the first displayLength matching employees and stores the total that Next compares
     * against.
     */
    private void getEmployeeList(final String searchKey) {
        // Volley POSTs the form fields from getParams below and delivers both listeners on the
        // main thread.
        StringRequest request = new StringRequest(Request.Method.POST,
                "https://erp-portal.example/services/EmployeeResetPasswordService.asmx/GetEmployeeList",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String jsonObj) {
                        try {
                            // Any parse or missing-key error jumps to the catch block, which
                            // leaves the list and buttons as they were.
                            JSONObject outerObject = new JSONObject(jsonObj);
                            // Element 0 carries StatusCode and DisplayMessage; employee rows start
                            // at element 1.
                            JSONArray data = outerObject.getJSONArray("EmployeeResetPasswordInformation");
                            JSONObject jsonStatus = data.getJSONObject(0);
                            if (jsonStatus.getString("StatusCode").equals("200")) {
                                no_data.setVisibility(View.GONE);
                                employee_resetPass_list.setVisibility(View.VISIBLE);
                                // Next is enabled even when fewer rows came back than were asked
                                // for; its click handler then compares against the stored total.
                                Next.setEnabled(true);

                                array_employee_resetPass = new ArrayList<EmployeeResetPassMainPOJO>();
                                // If the array holds only the status element, the loop adds
                                // nothing and the adapter shows an empty list.
                                for (int i = 1; i < data.length(); i++) {
                                    JSONObject jo_inside = data.getJSONObject(i);
                                    EmployeeResetPassMainPOJO pojo = new EmployeeResetPassMainPOJO();
                                    pojo.setEmployeeID(jo_inside.getString("EMPLOYEEID"));
                                    pojo.setEmployeeNo(jo_inside.getString("EMPLOYEENO"));
                                    pojo.setEmployeeNAme(jo_inside.getString("EMPLOYEENAME"));
                                    pojo.setUsername(jo_inside.getString("USERNAME"));
                                    pojo.setMobileNo(jo_inside.getString("MOBILENO"));
                                    pojo.setEmail(jo_inside.getString("EMAIL"));
                                    pojo.setLoginDate(jo_inside.getString("LOGINDATE"));
                                    pojo.setEmployeeStatus(jo_inside.getString("EMPLOYEESTATUS"));
                                    pojo.setUserType(jo_inside.getString("USERTYPE"));
                                    array_employee_resetPass.add(pojo);
                                }
                                employeeResetPassMainAdapter = new EmployeeResetPassMainAdapter(getActivity(), array_employee_resetPass);
                                employee_resetPass_list.setAdapter(employeeResetPassMainAdapter);

                                // The total is updated only when at least one employee row exists.
                                // With zero rows, Next keeps comparing against the previous total.
                                if (data.length() > 1) {
                                    // TotalCount is taken from the first employee row, not from
                                    // the status element.
                                    TOTAL_LIST_ITEMS = data.getJSONObject(1).getString("TotalCount");
                                    SharedPreferences.Editor editor = sharedpreferences.edit();
                                    editor.putString("Total_count_employeeResetPAss", TOTAL_LIST_ITEMS);
                                    // apply() makes the new value visible in memory at once, so
                                    // the next Next tap sees it even before the disk write
                                    // finishes.
                                    editor.apply();
                                }
                            } else {
                                // On a non-200 status the list is hidden, the no-data view is
                                // shown, Next is disabled, and the server's DisplayMessage is
                                // toasted.
                                no_data.setVisibility(View.VISIBLE);
                                employee_resetPass_list.setVisibility(View.GONE);
                                Next.setEnabled(false);
                                Toast.makeText(getActivity(), jsonStatus.getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // getActivity() is null once the fragment is detached, and a toast needs a
                        // context.
                        if (getActivity() == null) {
                            return;
                        }
                        // NetworkError covers a missing connection; any other error shows Volley's
                        // own message.
                        if (volleyError instanceof NetworkError) {
                            Toast.makeText(getActivity(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getActivity(), volleyError.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // Both ids fall back to 0 when the login keys are absent.
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                // The course is optional on the filter screen; no course means all ("0"), the id
                // the course picker gives its "All" entry.
                params.put("courseId", appController.getEmployeeResetPassCourseID() != null ? appController.getEmployeeResetPassCourseID() : "0");
                // These ids are sent exactly as AppController holds them, with no default.
                params.put("departmentId", appController.getEmployeeResetPAssDepartmentID());
                params.put("designationId", appController.getEmployeeResetPassDesignationID());
                params.put("categoryId", appController.getEmployeeResetPAssCategoryID());
                // The row count is read from the button text rather than from NUM_ITEMS_PAGE;
                // every change to one is mirrored into the other.
                params.put("displayLength", display_item_count.getText().toString());
                params.put("searchkey", searchKey);
                return params;
            }
        };
        // The request joins the application-wide Volley queue held by AppController.
        AppController.getInstance().addToRequestQueue(request);
    }
}
