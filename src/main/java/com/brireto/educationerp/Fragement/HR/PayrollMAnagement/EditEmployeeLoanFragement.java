/*
 * Loads one existing employee loan into an edit form and posts the edited values back. On creation
 * it requests the loan-type list, then the loan's stored details, and fills the form from both.
 * The loan-type spinner and the salary switch save their choices in the application-wide
 * AppController, and UpdateEmployeeData reads the type ID and switch flag back from there to build
 * the post. Course and employee can't be edited here: their IDs come from the detail response and
 * are sent back unchanged. The start date is kept internally as MM/dd/yyyy and shown in the user's
 * short date pattern.
 */
package com.brireto.educationerp.Fragement.HR.PayrollMAnagement;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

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

/**
 * Screen state is held both in fields and in AppController; the loan ID being edited comes from
 * AppController.getSelected_employeeLoanId().
 */
public class EditEmployeeLoanFragement extends Fragment {
   /* Make sure u know
    1.update employee detail
    */
   AppController appController;
    /**
     * The "EducationERP" preferences supply the login entity, branch and user IDs and the display
     * date pattern.
     */
    SharedPreferences sharedpreferences;
    /**
     * Display pattern for dates; it falls back to dd/MM/yyyy when the preference is unset.
     */
    String shared_short_date;

    //layout
    LinearLayout backbtn, update_employee_loan, create_employee_loan, payment_history_linear;

    Spinner loan_type_spinner, employee_spinner, course_spinner;
    EditText start_Date, period_month, total_amount, installment_amount, loandetail;

    //loan_type_spinner data
    ArrayList<LoanTypeSpinnerPOJO> array_loan_type;
    /**
     * Built from the loan-type response, with a placeholder at index 0, so spinner positions equal
     * list indices.
     */
    LoanTypeSpinnerAdapter loanTypeSpinnerAdapter;

    //course and employee spinner data
    ArrayList<EmployeeCertificateCoursePOJO> array_course_spinner;
    EmployeeCertificateCourseAdapter employeeCertificateCourseAdapter;
    ArrayList<EmployeeByCoursePOJO> array_employee_list;
    EmployeeByCourseAdapter employeeByCourseAdapter;

    /**
     * error shows only the first failed validation message; course_text and employee_text are
     * read-only labels filled from the detail response.
     */
    TextView error,course_text,employee_text;
    Switch salary_pay_switch;

    //post
    Map<String, String> params;
    //calender
    DatePickerDialog picker;
    /**
     * start_Date_str is the MM/dd/yyyy value sent as loanstartDate. selected_startdate is the
     * server's date and seeds the picker. The course, employee and loan-type IDs are assigned only
     * from the detail response.
     */
    String start_Date_str,selected_startdate,selected_course_id,sected_employee_id,selected_LoanTypeID;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_edit_loan, container, false);
        Typeface fc = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface fr = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        // The application object acts as a shared store for the spinner position, loan-type ID and
        // name, switch flag and loan amounts.
        appController = (AppController) getActivity().getApplicationContext();

        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        shared_short_date = String.valueOf(sharedpreferences.getString(getString(R.string.short_display_date), "dd/MM/yyyy"));

        //linear
        backbtn = (LinearLayout) view.findViewById(R.id.backbtn);
        // Returns to the loan list by replacing the R.id.frame container. The transaction is not
        // added to the back stack.
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EmployeeLoanFragement employeeLoanFragement = new EmployeeLoanFragement();
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.replace(R.id.frame, employeeLoanFragement);
                ft.commit();
            }
        });


        //loan_type_spinner
        loan_type_spinner = view.findViewById(R.id.loan_type_spinner);

        //linear
        update_employee_loan = view.findViewById(R.id.update_employee_loan);
        // Validation and the update request happen only on this tap.
        update_employee_loan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UpdateEmployeeData();
            }
        });

        //edittext
        start_Date = view.findViewById(R.id.start_Date);
        period_month = view.findViewById(R.id.period_month);
        total_amount = view.findViewById(R.id.total_amount);
        installment_amount = view.findViewById(R.id.installment_amount);
        loandetail = view.findViewById(R.id.loandetail);

        //textviews
        error = view.findViewById(R.id.error);

        //switch
        salary_pay_switch = view.findViewById(R.id.salary_pay_switch);

        //linear
        create_employee_loan = view.findViewById(R.id.create_employee_loan);
        payment_history_linear = (LinearLayout) view.findViewById(R.id.payment_history_linear);
        // Opens the payment history screen in the same container, without adding a back-stack
        // entry.
        payment_history_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoanPaymentHistoryFragement loanPaymentHistoryFragement = new LoanPaymentHistoryFragement();
                FragmentTransaction ft1 = getFragmentManager().beginTransaction();
                ft1.replace(R.id.frame, loanPaymentHistoryFragement);
                ft1.commit();
            }
        });
        //textview
        course_text = (TextView) view.findViewById(R.id.course_text);
        employee_text = (TextView) view.findViewById(R.id.employee_text);

        //getLoanTYpeSpinner Data
        getLoanTypeSpinnerData();


        start_Date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Calendar cldr = Calendar.getInstance();
                // Splits the date received from the loan-details service, which arrives in
                // MM/dd/yyyy order (index 0 month, 1 day, 2 year). It stays null until that
                // response has been handled, so until then the picker opens on today's date.
                if (selected_startdate != null) {
                    String[] selecteddate = selected_startdate.split("/");
                    String month = selecteddate[0];
                    String day = selecteddate[1];

                    cldr.set(Calendar.YEAR, Integer.parseInt(selecteddate[2]));
                    // Calendar.MONTH is zero-based, so a stored month "03" becomes 2.
                    cldr.set(Calendar.MONTH, Integer.parseInt(month) - 1);
                    cldr.set(Calendar.DAY_OF_MONTH, Integer.parseInt(day));
                }

                // Holds either the seeded stored date or, if none is loaded yet, today's date.
                int day1 = cldr.get(Calendar.DAY_OF_MONTH);
                int month1 = cldr.get(Calendar.MONTH);
                int year1 = cldr.get(Calendar.YEAR);
                // date picker dialog
                picker = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                String month, date;
                                // monthOfYear is zero-based, so 2 becomes "3" and is padded to
                                // "03"; a day of 7 becomes "07". Two-digit fields keep the value
                                // in the same MM/dd/yyyy form the server sends.
                                month = "" + (monthOfYear + 1);
                                date = "" + dayOfMonth;
                                if ((monthOfYear + 1) < 10) {
                                    month = "0" + (monthOfYear + 1);
                                }
                                if (dayOfMonth < 10) {
                                    date = "0" + dayOfMonth;
                                }
                                start_Date_str = month + "/" + date + "/" + year;
                                // The field shows the converted display form, while start_Date_str
                                // keeps the MM/dd/yyyy form for posting.
                                start_Date.setText(appController.ConvertDate(start_Date_str, "MM/dd/yyyy", shared_short_date));
                            }
                        }, year1, month1, day1);
                picker.show();
            }
        });
        //loan type spinner data
        loan_type_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The position is stored even for the placeholder, so UpdateEmployeeData can
                // reject position 0. The ID and name change only for real entries, so picking the
                // placeholder leaves the previous ID in AppController.
                appController.setUpdate_Loan_TypeSpinnerPos(i);
                if (i > 0) {
                    String selected_LoanTypeID = array_loan_type.get(i).getLoanTYpeID();
                    String selected_LoanTypeName = array_loan_type.get(i).getLoanTypeName();
                    appController.setUpdate_Loan_TypeSpinnerID(selected_LoanTypeID);
                    appController.setUpdate_Loan_TypeSpinnerName(selected_LoanTypeName);
                }




            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        //getDefaultDataById
        getDefaultDataById();



        //switch data
        salary_pay_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The flag is kept as the strings "true" or "false" and posted as paywithsalary.
                if (b) {
                    appController.setUpdate_LoanSwitch("true");
                } else {
                    appController.setUpdate_LoanSwitch("false");

                }
            }
        });
        return view;
    }

    /**
     * *******1. getDefaultDataById**********
     */
    private void getDefaultDataById() {
        // params is a shared field replaced on each request; each PostCallWSTask receives the map
        // that was current when it was built.
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("employeeloanId", appController.getSelected_employeeLoanId());
        PostCallWSTask callWSTask = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject jsonObject = new JSONObject(jsonFromNet);
                    // The response holds an EmployeeLoanInformation object with its own
                    // StatusCode. Inside it, the EmployeeLoanDetails array has a status at element
                    // 0 and the loan record at element 1. The PaymentHistory array has a status at
                    // element 0.
                    JSONObject jsonObject1 = jsonObject.getJSONObject("EmployeeLoanInformation");
                    String success_status_code = jsonObject1.getString("StatusCode");
                    if (success_status_code.equals("200")) {

                        JSONArray jsonArray1 = jsonObject1.getJSONArray("EmployeeLoanDetails");
                        String loandetail_code = jsonArray1.getJSONObject(0).getString("StatusCode");
                        if (loandetail_code.equals("200")) {
                            // Only element 1 of the details array is read; any further elements
                            // are ignored.
                            selected_course_id = jsonArray1.getJSONObject(1).getString("COURSEID");
                            sected_employee_id = jsonArray1.getJSONObject(1).getString("EMPLOYEEID");
                            String coursename = jsonArray1.getJSONObject(1).getString("COURSENAME");
                            String employee_name = jsonArray1.getJSONObject(1).getString("EMPNAME");

                            selected_startdate = jsonArray1.getJSONObject(1).getString("DISPLAYSTARTDATE");
                            String periodmonth = jsonArray1.getJSONObject(1).getString("PERIOD");
                            String total_amount = jsonArray1.getJSONObject(1).getString("TOTALAMOUNT");
                            String monthly_installment = jsonArray1.getJSONObject(1).getString("MONTHLYINSTALLMENT");
                            String payment_with_salary = jsonArray1.getJSONObject(1).getString("PAYWITHSALARY");
                            String detail = jsonArray1.getJSONObject(1).getString("DETAILS");
                            selected_LoanTypeID = jsonArray1.getJSONObject(1).getString("LOANTYPEID");
                            // A missing course arrives as the text "null". With course ID "0" the
                            // label reads "All"; with any other ID the label keeps its layout
                            // text.
                            if (!coursename.equals("null")) {
                                course_text.setText(coursename);
                            } else {
                                if (selected_course_id.equals("0")) {
                                    course_text.setText("All");
                                }
                            }
                            employee_text.setText(employee_name);
                            // The total and paid amounts go to AppController; this class doesn't
                            // read them back.
                            appController.setSelected_Employee_TotalAmount(total_amount);
                            String rec_paid_amount = jsonArray1.getJSONObject(1).getString("PAIDAMOUNT");
                            appController.setSelected_Employee_TotalPaidAmount(rec_paid_amount);
                            installment_amount.setText(monthly_installment);

                            // An empty detail shows "Not Set" in red italics. That text is
                            // non-empty, so it passes the detail check in UpdateEmployeeData and
                            // is posted as the details value unless the user edits it.
                            if (!detail.equals("")) {
                                loandetail.setText(detail);
                            } else {
                                loandetail.setText("Not Set");
                                loandetail.setTextColor(Color.RED);
                                loandetail.setTypeface(null, Typeface.ITALIC);
                            }
                            // The qualified name is needed because the local String total_amount
                            // hides the EditText field of the same name.
                            EditEmployeeLoanFragement.this.total_amount.setText(total_amount);
                            period_month.setText(periodmonth);
                            // Seeded so that an update without reopening the picker still sends
                            // the stored start date.
                            start_Date_str = selected_startdate;
                            start_Date.setText(appController.ConvertDate(selected_startdate, "MM/dd/yyyy", shared_short_date));
                            // Seeded so the stored type ID is posted even if the spinner's
                            // selection callback never supplies one.
                            appController.setUpdate_Loan_TypeSpinnerID(selected_LoanTypeID);
                            // The loop doesn't break, so the last matching index wins. With no
                            // match the spinner stays on the placeholder, which validation
                            // rejects.
                            for (int i = 0; i < array_loan_type.size(); i++) {
                                if (selected_LoanTypeID.equals(array_loan_type.get(i).getLoanTYpeID())) {
                                    loan_type_spinner.setSelection(i);
                                }

                            }
                            // Values other than "true" or "false" leave both the switch and the
                            // stored flag as they were.
                            if (payment_with_salary.equals("false")) {
                                salary_pay_switch.setChecked(false);
                                appController.setUpdate_LoanSwitch("false");
                            } else if (payment_with_salary.equals("true")) {
                                salary_pay_switch.setChecked(true);
                                appController.setUpdate_LoanSwitch("true");

                            }
                        }

                        /**PAYMENT HISTORY****/
                        JSONArray paymentarray = jsonObject1.getJSONArray("PaymentHistory");
                        // Status 200 means payments exist, and the update button is hidden. A 500
                        // with exactly the "No data available in table" message shows it. Any
                        // other case leaves the layout's visibility.
                        String payment_status_code = paymentarray.getJSONObject(0).getString("StatusCode");
                        if (payment_status_code.equals("200")) {
                            update_employee_loan.setVisibility(View.GONE);

                        } else if (payment_status_code.equals("500")) {
                            String payment_status_msg = paymentarray.getJSONObject(0).getString("Message");
                            if (payment_status_msg.equals("No data available in table")) {
                                update_employee_loan.setVisibility(View.VISIBLE);
                            }
                        }


                    } else {
                        // When the outer status isn't 200, the server's DisplayMessage is toasted
                        // and the form stays empty.
                        String failure_msg = jsonObject1.getString("DisplayMessage");
                        Toast.makeText(getActivity(), failure_msg, Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    // Any parse failure or missing key ends handling here, so the form may be only
                    // partly filled.
                    e.printStackTrace();
                }
            }
        });
        // The request is sent asynchronously; the listener above runs when the response arrives.
        callWSTask.execute("https://erp-services.example/services/ManageEmployeeLoanService.asmx/GetEmployeeLoanDetailById");
    }


    /**
     * *********2. getLoanTYpeSpinnerData*******************
     */
    private void getLoanTypeSpinnerData() {
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        PostCallWSTask callWSTask = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject jsonObject = new JSONObject(jsonFromNet);
                    // Unlike the detail call, this response is an array: element 0 carries the
                    // status and each later element is one loan type.
                    JSONArray jsonArray = jsonObject.getJSONArray("EmployeeLoanInformation");
                    String success_status_code = jsonArray.getJSONObject(0).getString("StatusCode");
                    if (success_status_code.equals("200")) {
                        array_loan_type = new ArrayList<>();
                        // Starts at 1 to skip the status element.
                        for (int i = 1; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            LoanTypeSpinnerPOJO loanTypeSpinnerPOJO = new LoanTypeSpinnerPOJO();

                            loanTypeSpinnerPOJO.setLoanTYpeID(jsonObject1.getString("LOANTYPEID"));
                            loanTypeSpinnerPOJO.setLoanTypeName(jsonObject1.getString("LOANTYPE"));
                            loanTypeSpinnerPOJO.setLoanTYpeDetail(jsonObject1.getString("LOANDETAIL"));

                            array_loan_type.add(loanTypeSpinnerPOJO);
                        }
                        // The placeholder has no ID and is inserted at index 0, which is why the
                        // selection listener only reads IDs when i > 0.
                        LoanTypeSpinnerPOJO loanTypeSpinnerPOJO = new LoanTypeSpinnerPOJO();
                        loanTypeSpinnerPOJO.setLoanTypeName("--Select LoanType--");
                        array_loan_type.add(0, loanTypeSpinnerPOJO);
                        loanTypeSpinnerAdapter = new LoanTypeSpinnerAdapter(getActivity(), array_loan_type);
                        loan_type_spinner.setAdapter(loanTypeSpinnerAdapter);


                    } else {
                        // On failure no adapter is set, so the spinner stays empty and
                        // array_loan_type stays as it was.
                        String failure_msg = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), failure_msg, Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        callWSTask.execute("https://erp-services.example/services/ManageEmployeeLoanService.asmx/FillLoanTypeList");


    }

    /**
     * Checks the fields in a fixed order and shows only the first problem; the request is sent
     * only when every check passes.
     */
    private void UpdateEmployeeData() {
        // Position 0 is the "--Select LoanType--" placeholder.
        if (appController.getUpdate_Loan_TypeSpinnerPos() == 0) {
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
            error.setVisibility(View.GONE);
            // The form's current text values are combined with the unchanged course and employee
            // IDs and with the type ID and switch flag from AppController.
            params = new HashMap<>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            params.put("employeeloanId", appController.getSelected_employeeLoanId());
            // Taken from the detail response; if it never loaded, these stay null.
            params.put("courseId", selected_course_id);
            params.put("employeeId", sected_employee_id);
            params.put("loantypeId", appController.getUpdate_Loan_TypeSpinnerID());
            params.put("loanstartDate", start_Date_str);
            params.put("periodmonth", period_month.getText().toString());
            params.put("totalamount", total_amount.getText().toString());
            params.put("monthlyinstallment", installment_amount.getText().toString());
            params.put("paywithsalary", appController.getUpdate_LoanSwitch());
            params.put("details", loandetail.getText().toString());
            // The login user ID is sent with the update; it is 0 when the preference is missing.
            params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
            PostCallWSTask postCallWSTask = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                    try {
                        JSONObject jsonObject = new JSONObject(jsonFromNet);
                        JSONArray jsonArray = jsonObject.getJSONArray("EmployeeLoanInformation");
                        String success_status_code = jsonArray.getJSONObject(0).getString("StatusCode");
                        // On success the server's message is toasted and the loan list replaces
                        // this screen; on failure the form stays open.
                        if (success_status_code.equals("200")) {
                            String success_msg = jsonArray.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getActivity(), success_msg, Toast.LENGTH_SHORT).show();
                            EmployeeLoanFragement employeeLoanFragement = new EmployeeLoanFragement();
                            FragmentTransaction ft = getFragmentManager().beginTransaction();
                            ft.replace(R.id.frame, employeeLoanFragement);
                            ft.commit();

                        } else {
                            String failure_msg = jsonArray.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getActivity(), failure_msg, Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        // A malformed response is only logged, and the user stays on the form with
                        // no message.
                        e.printStackTrace();
                    }
                }
            });
            // The same endpoint name covers insert and update; the employeeloanId in params
            // identifies the loan being updated.
            postCallWSTask.execute("https://erp-services.example/services/ManageEmployeeLoanService.asmx/InsertUpdateLoanData");
        }
    }
}
