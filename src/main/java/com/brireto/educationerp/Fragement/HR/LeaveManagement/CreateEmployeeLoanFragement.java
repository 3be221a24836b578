/*
 * Shows a form for creating an employee loan and posts it to a remote service. When the view is
 * created, the course and loan-type lists are requested; a course selection then triggers an
 * employee list request for that course. Each spinner listener writes its chosen position, ID and
 * name into the application-wide AppController, and the salary switch writes a "true"/"false"
 * string there too. On submit, CreateEmployeeLoanApiCall reads those values back along with the
 * text fields. After a successful save, or on the back button, the screen is replaced by
 * EmployeeLoanFragement in the same container.
 */
package com.brireto.educationerp.Fragement.HR.LeaveManagement;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Fragement.HR.PayrollMAnagement.EmployeeLoanFragement;
import com.brireto.educationerp.POJO.Document.Certificate.EmployeeCertificateCoursePOJO;
import com.brireto.educationerp.POJO.HR.PayrollManagement.EmployeeByCoursePOJO;
import com.brireto.educationerp.POJO.HR.PayrollManagement.LoanTypeSpinnerPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Document.Certificate.EmployeeCertificateCourseAdapter;
import com.brireto.educationerp.adapter.HR.PayrollManagement.EmployeeByCourseAdapter;
import com.brireto.educationerp.adapter.HR.PayrollManagement.LoanTypeSpinnerAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreateEmployeeLoanFragement extends Fragment {

    DatePickerDialog picker;
    /**
     * start_date_api holds the chosen start date as MM/dd/yyyy and is the only form of the date
     * sent to the server. shared_short_date holds the user's display pattern, used only for the
     * text shown in start_Date.
     */
    String shared_short_date, start_date_api;
    SharedPreferences sharedpreferences;
    TextView error;
    LinearLayout backbtn, create_employee_loan;
    /**
     * Reassigned to a fresh HashMap before each request, so a later request never changes a map
     * already passed to an earlier task.
     */
    Map<String, String> params;
    /**
     * Application-wide holder for this form's selections; the listeners write to it and the submit
     * method reads from it.
     */
    AppController appController;
    EditText start_Date, period_month, total_amount, installment_amount, loandetail;
    LoanTypeSpinnerAdapter loanTypeSpinnerAdapter;
    /**
     * Filled from the response rows with a placeholder inserted at index 0, so list indices match
     * spinner positions.
     */
    ArrayList<LoanTypeSpinnerPOJO> array_loan_type;
    Spinner loan_type_spinner;
    /**
     * Index 0 is an "All" entry with no course ID, and the real courses follow it.
     */
    ArrayList<EmployeeCertificateCoursePOJO> array_course_spinner;
    Spinner course_spinner;
    EmployeeCertificateCourseAdapter employeeCertificateCourseAdapter;
    EmployeeByCourseAdapter employeeByCourseAdapter;
    /**
     * Index 0 is a "Select Employee *" placeholder with no ID, so only positions above 0 carry a
     * real employee.
     */
    ArrayList<EmployeeByCoursePOJO> array_employee_list;
    Spinner employee_spinner;
    Switch salary_pay_switch;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_create_loan, container, false);
        appController = (AppController) getActivity().getApplicationContext();
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // Falls back to dd/MM/yyyy when no short display format has been saved under the app's
        // preferences.
        shared_short_date = String.valueOf(sharedpreferences.getString(getString(R.string.short_display_date), "dd/MM/yyyy"));

        Typeface Raleway_SemiBold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface Raleway_Regular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        backbtn = view.findViewById(R.id.backbtn);
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back navigation swaps this screen for the loan list in R.id.frame, without
                // adding to the back stack.
                android.support.v4.app.Fragment someFragment = new EmployeeLoanFragement();
                android.support.v4.app.FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.frame, someFragment);
                transaction.commit();
            }
        });

        course_spinner = view.findViewById(R.id.course_spinner);
        employee_spinner = view.findViewById(R.id.employee_spinner);
        loan_type_spinner = view.findViewById(R.id.loan_type_spinner);
        start_Date = view.findViewById(R.id.start_Date);
        period_month = view.findViewById(R.id.period_month);
        total_amount = view.findViewById(R.id.total_amount);
        installment_amount = view.findViewById(R.id.installment_amount);
        loandetail = view.findViewById(R.id.loandetail);
        error = view.findViewById(R.id.error);
        salary_pay_switch = view.findViewById(R.id.salary_pay_switch);

        create_employee_loan = view.findViewById(R.id.create_employee_loan);
        create_employee_loan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Validation happens inside the call, so a click with missing fields only shows
                // the error text and sends nothing.
                CreateEmployeeLoanApiCall();
            }
        });

        // Both requests start together and finish independently. The employee list is not
        // requested here; it waits for a course selection.
        getCourseSpinnerData();
        getLoanTypeSpinnerData();

        // Temporary one-item adapter so the employee spinner shows its prompt before any course
        // has been chosen; getEMployeeSpinnerData replaces it once a list arrives.
        String[] setspinner1 = {"Select Employee *"};
        ArrayAdapter<String> monthAdapter = new ArrayAdapter(getContext(),
                android.R.layout.simple_list_item_1, setspinner1);
        employee_spinner.setAdapter(monthAdapter);

        // Resets the stored flag on every view creation so it matches the switch's unchecked start
        // state; the value is sent as the literal string "true" or "false".
        appController.setCreate_Loan_SalarySwitch("false");
        salary_pay_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    appController.setCreate_Loan_SalarySwitch("true");
                } else {
                    // The switch is unchecked
                    appController.setCreate_Loan_SalarySwitch("false");
                }
            }
        });

        course_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

                // Both branches fetch employees. Position 0 ("All") has no course ID, so "0" is
                // stored in its place and sent as courseId. Android normally reports an initial
                // selection at position 0 once an adapter is set, so the "All" employee list loads
                // without a tap.
                if (position > 0) {

                    // Uses the spinner position directly as a list index; this works only because
                    // the placeholder sits at index 0 of array_course_spinner.
                    appController.setCreate_Loan_CourseID(array_course_spinner.get(position).getCourseID());
                    appController.setCreate_Loan_CourseName(array_course_spinner.get(position).getCourseName());

                    getEMployeeSpinnerData();

                } else if (position == 0) {

                    appController.setCreate_Loan_CourseID("0");
                    appController.setCreate_Loan_CourseName(array_course_spinner.get(position).getCourseName());

                    getEMployeeSpinnerData();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        employee_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

                // The position is stored even for the placeholder, because the submit check tests
                // this position for 0 rather than testing the ID.
                appController.setCreate_Loan_EmployeePos(position);

                // The ID and name are only overwritten for a real employee, so picking the
                // placeholder again leaves the previous employee's ID in AppController; the
                // position check stops it from being submitted.
                if (position > 0) {

                    appController.setCreate_Loan_EmployeeID(array_employee_list.get(position).getEmployeeID());
                    appController.setCreate_Loan_EmployeeName(array_employee_list.get(position).getEmploayeeName());

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        loan_type_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

                // As with employees, the submit check relies on this position, and the type ID is
                // only updated for positions above 0.
                appController.setCreate_Loan_TypePos(position);

                if (position > 0) {

                    appController.setCreate_Loan_TypeID(array_loan_type.get(position).getLoanTYpeID());
                    appController.setCreate_Loan_TypeName(array_loan_type.get(position).getLoanTypeName());

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        start_Date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // calender class's instance and get current date , month and year from calender
                final Calendar c = Calendar.getInstance();
                // The picker opens on today's date; Calendar.MONTH is zero-based, which matches
                // what DatePickerDialog expects.
                final int mDay = c.get(Calendar.DAY_OF_MONTH); // current day
                final int mMonth = c.get(Calendar.MONTH); // current month
                final int mYear = c.get(Calendar.YEAR); // current year
                // date picker dialog
                picker = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // set day of month , month and year value in the edit text
                                int month = monthOfYear + 1;
                                // monthOfYear is zero-based, so one is added first. Example: day 5
                                // with monthOfYear 2 in year Y gives month 3, padded to "03" and
                                // "05", so start_date_api becomes "03/05/Y".
                                String month_fill = month + "";
                                String day_fill = dayOfMonth + "";
                                if (month < 10) {
                                    month_fill = "0" + month;
                                }
                                if (dayOfMonth < 10) {
                                    day_fill = "0" + dayOfMonth;
                                }
                                start_date_api = (month_fill + "/" + day_fill + "/" + year);
                                // The field shows the date in the user's format, while the
                                // MM/dd/yyyy string kept in start_date_api is what gets submitted.
                                start_Date.setText(appController.ConvertDate(start_date_api, "MM/dd/yyyy", shared_short_date));
                            }
                        }, mYear, mMonth, mDay);
                picker.show();
            }
        });

        return view;
    }

    /**
     * Requests loan types for the logged-in entity and branch and rebuilds the loan type spinner
     * from the reply. Missing IDs in preferences are sent as "0".
     */
    private void getLoanTypeSpinnerData() {
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));

        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {

                    // Outer JSONObject
                    JSONObject JsonResponse = new JSONObject(jsonFromNet);
                    JSONArray jsonArray = JsonResponse.getJSONArray("EmployeeLoanInformation");
                    // The first array element is a status record with StatusCode and
                    // DisplayMessage; the data rows begin at index 1, so the loop below starts
                    // there.
                    if(jsonArray.getJSONObject(0).getString("StatusCode").equals("200")){

                        array_loan_type = new ArrayList<>();

                        for (int i = 1; i < jsonArray.length(); i++) {

                            JSONObject jsonobject = jsonArray.getJSONObject(i);
                            LoanTypeSpinnerPOJO pojo = new LoanTypeSpinnerPOJO();
                            pojo.setLoanTYpeID(jsonobject.getString("LOANTYPEID"));
                            pojo.setLoanTypeName(jsonobject.getString("LOANTYPE"));
                            pojo.setLoanTYpeDetail(jsonobject.getString("LOANDETAIL"));
                            array_loan_type.add(pojo);
                        }

                        // Placeholder with a name only; it is inserted after the loop so it lands
                        // at index 0, matching the position-0 check in the loan type listener.
                        LoanTypeSpinnerPOJO pojo1 = new LoanTypeSpinnerPOJO();
                        pojo1.setLoanTypeName("Select LoanType *");
                        array_loan_type.add(0, pojo1);

                        loanTypeSpinnerAdapter = new LoanTypeSpinnerAdapter(getActivity(), array_loan_type);
                        loan_type_spinner.setAdapter(loanTypeSpinnerAdapter);

                    }else {
                        String DisplayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
            }
            }
        }).execute("https://school-erp.example/services/ManageEmployeeLoanService.asmx/FillLoanTypeList");
    }

    /**
     * Requests employees for the course ID stored in AppController, which is "0" when "All" is
     * selected, and rebuilds the employee spinner with a placeholder at index 0.
     */
    private void getEMployeeSpinnerData() {
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("courseId", appController.getCreate_Loan_CourseID());

        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {

                    // Outer JSONObject
                    JSONObject JsonResponse = new JSONObject(jsonFromNet);
                    JSONArray jsonArray = JsonResponse.getJSONArray("EmployeeLoanInformation");
                    // Same reply layout as the loan types: status record at index 0, employee rows
                    // from index 1.
                    if(jsonArray.getJSONObject(0).getString("StatusCode").equals("200")){

                        array_employee_list = new ArrayList<>();

                        for (int i = 1; i < jsonArray.length(); i++) {

                            JSONObject jsonobject = jsonArray.getJSONObject(i);
                            EmployeeByCoursePOJO pojo = new EmployeeByCoursePOJO();
                            pojo.setEmployeeID(jsonobject.getString("EMPLOYEEID"));
                            pojo.setEmployeeNo(jsonobject.getString("EMPLOYEENO"));
                            pojo.setEmploayeeName(jsonobject.getString("FULLNAME"));
                            array_employee_list.add(pojo);
                        }

                        EmployeeByCoursePOJO pojo1 = new EmployeeByCoursePOJO();
                        pojo1.setEmploayeeName("Select Employee *");
                        // Goes in at index 0 after the loop so spinner positions line up with list
                        // indices for the ID lookup in the employee listener.
                        array_employee_list.add(0, pojo1);

                        employeeByCourseAdapter = new EmployeeByCourseAdapter(getActivity(), array_employee_list);
                        // A new adapter replaces the previous list, so each course change starts
                        // the employee choice over.
                        employee_spinner.setAdapter(employeeByCourseAdapter);

                    }else {
                        String DisplayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://school-erp.example/services/ManageEmployeeLoanService.asmx/GetEmployeeListByCourseId");
    }

    /**
     * Stores the login parity type in AppController, then requests the courses for the active
     * academic year from the documents service, sending role, employee and parity along with
     * entity and branch.
     */
    private void getCourseSpinnerData() {

        String isparitytype = sharedpreferences.getString(getString(R.string.key_login_parityType), "");
        // Both an empty preference and the literal string "null" are treated as absent and stored
        // as "N"; any other saved value is passed through unchanged.
        if (isparitytype.equals("") || isparitytype.equals("null")) {
            appController.setLoginUserParity("N");
        } else {
            appController.setLoginUserParity(sharedpreferences.getString(getString(R.string.key_login_parityType), ""));
        }

        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
        params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
        params.put("isparitytype", appController.getLoginUserParity());

        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {

                    // Outer JSONObject
                    JSONObject JsonResponse = new JSONObject(jsonFromNet);
                    // This reply uses the key EmployeeDocumentInformation instead of
                    // EmployeeLoanInformation, matching the documents service it comes from;
                    // reading the wrong key would throw and be swallowed by the catch below.
                    JSONArray jsonArray = JsonResponse.getJSONArray("EmployeeDocumentInformation");
                    if(jsonArray.getJSONObject(0).getString("StatusCode").equals("200")){

                        array_course_spinner = new ArrayList<>();

                        for (int i = 1; i < jsonArray.length(); i++) {

                            JSONObject jsonobject = jsonArray.getJSONObject(i);
                            EmployeeCertificateCoursePOJO pojo = new EmployeeCertificateCoursePOJO();
                            pojo.setCourseID(jsonobject.getString("COURSEID"));
                            pojo.setCourseName(jsonobject.getString("COURSENAME"));
                            array_course_spinner.add(pojo);
                        }

                        // The "All" entry gets a name but no course ID, which is why the course
                        // listener substitutes "0" for position 0.
                        EmployeeCertificateCoursePOJO pojo = new EmployeeCertificateCoursePOJO();
                        pojo.setCourseName("All");
                        array_course_spinner.add(0, pojo);

                        employeeCertificateCourseAdapter = new EmployeeCertificateCourseAdapter(getActivity(), array_course_spinner);
                        course_spinner.setAdapter(employeeCertificateCourseAdapter);

                    }else {
                        String DisplayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://school-erp.example/services/ManageEmployeeDocsService.asmx/GetCoursesListByActiveAcademicYear");
    }

    /**
     * Checks the inputs in a fixed order and shows only the first failure in the error view; if
     * all checks pass, it hides the error and posts the loan.
     */
    private void CreateEmployeeLoanApiCall() {

        // Employee and loan type are checked by stored spinner position, where 0 means the
        // placeholder is still selected.
        if (appController.getCreate_Loan_EmployeePos()==0) {
            error.setVisibility(View.VISIBLE);
            error.setText("Select Employee");
        } else if (appController.getCreate_Loan_TypePos()==0) {
            error.setVisibility(View.VISIBLE);
            error.setText("Select Loan Type");
        } else if (start_Date.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Enter Valid Start Date");
        } else if (period_month.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Enter Period Month");
        } else if (total_amount.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Enter Total Amount");
        } else if (installment_amount.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Enter Insatlled Amount");
        } else if (loandetail.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Enter Loan Detail");
        } else {

            // Hides any earlier validation message before the request goes out.
            error.setVisibility(View.GONE);

            params = new HashMap<String, String>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            // An ID of "0" marks this as a new loan for the insert-or-update service.
            params.put("employeeloanId", "0");
            // Course, employee and type come from AppController rather than from the spinners, so
            // they reflect the listeners' most recent writes.
            params.put("courseId", appController.getCreate_Loan_CourseID());
            params.put("employeeId", appController.getCreate_Loan_EmployeeID());
            params.put("loantypeId", appController.getCreate_Loan_TypeID());
            // Sends the MM/dd/yyyy string set by the date picker, not the formatted text shown in
            // the field.
            params.put("loanstartDate", start_date_api);
            params.put("periodmonth", period_month.getText().toString());
            params.put("totalamount", total_amount.getText().toString());
            params.put("monthlyinstallment", installment_amount.getText().toString());
            // Sent as the string stored by the switch listener, "true" or "false".
            params.put("paywithsalary", appController.getCreate_Loan_SalarySwitch());
            params.put("details", loandetail.getText().toString());
            // The logged-in user ID is read from preferences; if it is missing, "0" is sent.
            params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));

            new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                    try {

                        // Outer JSONObject
                        JSONObject JsonResponse = new JSONObject(jsonFromNet);
                        JSONArray jsonArray = JsonResponse.getJSONArray("EmployeeLoanInformation");
                        // On success the server's message is shown and the screen returns to the
                        // loan list; on failure the message is shown and the form stays filled in
                        // for another attempt.
                        if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {

                            String resmsg = jsonArray.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getActivity(), resmsg, Toast.LENGTH_SHORT).show();

                            // Same navigation as the back button: the loan list replaces this
                            // screen in R.id.frame.
                            android.support.v4.app.Fragment someFragment = new EmployeeLoanFragement();
                            android.support.v4.app.FragmentTransaction transaction = getFragmentManager().beginTransaction();
                            transaction.replace(R.id.frame, someFragment);
                            transaction.commit();

                        } else {
                            String resmsg = jsonArray.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getActivity(), resmsg, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).execute("https://school-erp.example/services/ManageEmployeeLoanService.asmx/InsertUpdateLoanData");
        }
    }
}
