/*
 * Shows the repayment history of one employee loan and lets the user post a further payment. The
 * loan ID, the total amount and the amount paid so far come from AppController. getHistoryData
 * posts the loan ID with the entity and branch IDs from SharedPreferences, then fills the list,
 * the total label and the pay panel from the reply. PaymentLoanApiCal posts a new payment and, on
 * success, clears the input and calls getHistoryData again so the screen shows the server's
 * current figures. Both replies share one shape: an EmployeeLoanInformation array whose first
 * element carries StatusCode and DisplayMessage.
 */
package com.brireto.educationerp.Fragement.HR.PayrollMAnagement;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.POJO.HR.PayrollManagement.LoanPaymentHistoryPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.HR.PayrollManagement.LoanPaymentHistoryAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoanPaymentHistoryFragement extends Fragment {

    Map<String, String> params;
    SharedPreferences sharedpreferences;
    AppController appController;
    LinearLayout backbtn, pay_btn;
    EditText amount_edit;
    TextView error, no_data_history, total_paid_amount;
    ListView list_pay_amount;

    /**
     * Both amounts are kept as strings and parsed to float only for comparison; TotalPaidAmount is
     * refreshed by each successful history reply and is what the next payment request sends as
     * paidamount.
     */
    String Total_AMount;
    String TotalPaidAmount;
    ArrayList<LoanPaymentHistoryPOJO> array_payment;
    LoanPaymentHistoryAdapter loanPaymentHistoryAdapter;
    /**
     * Holds the amount field and pay button; shown while the paid amount is below the loan total.
     */
    LinearLayout payment_linear;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragement_loan_paymenthistory, container, false);
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        appController = (AppController) getActivity().getApplicationContext();
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        backbtn = (LinearLayout) rootView.findViewById(R.id.backbtn);
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment mFragement = new EditEmployeeLoanFragement();
                FragmentManager mFragementManager = getFragmentManager();
                mFragementManager.beginTransaction().replace(R.id.frame, mFragement).commit();
            }
        });

        payment_linear = (LinearLayout) rootView.findViewById(R.id.payment_linear);
        amount_edit = (EditText) rootView.findViewById(R.id.amount_edit);
        pay_btn = (LinearLayout) rootView.findViewById(R.id.pay_btn);
        pay_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PaymentLoanApiCal();
            }
        });
        error = (TextView) rootView.findViewById(R.id.error);
        no_data_history = (TextView) rootView.findViewById(R.id.no_data_history);
        list_pay_amount = (ListView) rootView.findViewById(R.id.list_pay_amount);
        total_paid_amount = (TextView) rootView.findViewById(R.id.total_paid_amount);

        Total_AMount = appController.getSelected_Employee_TotalAmount();
        TotalPaidAmount = appController.getSelected_Employee_TotalPaidAmount();
        // History is requested as soon as the view is built, so the list loads without any user
        // action.
        getHistoryData();
        return rootView;
    }

    private void getHistoryData() {
        params = new HashMap<>();
        // A missing login key yields 0, which is sent as the string "0".
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("employeeloanId", appController.getSelected_employeeLoanId());
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject json_data = new JSONObject(jsonFromNet);
                    JSONArray jsonarray_status = json_data.getJSONArray("EmployeeLoanInformation");
                    // Element 0 is a status record, not a payment; the history rows follow from
                    // index 1.
                    JSONObject jsonobject_status = jsonarray_status.getJSONObject(0);

                    String StatusCode = jsonobject_status.getString("StatusCode");
                    if (StatusCode.equals("200")) {
                        no_data_history.setVisibility(View.GONE);
                        list_pay_amount.setVisibility(View.VISIBLE);
                        array_payment = new ArrayList<>();
                        // Starting at 1 skips the status record, e.g. a 4-element array yields 3
                        // history rows.
                        for (int i = 1; i < jsonarray_status.length(); i++) {
                            JSONObject jsonobject_history = jsonarray_status.getJSONObject(i);

                            LoanPaymentHistoryPOJO loanPaymentHistoryPOJO = new LoanPaymentHistoryPOJO();
                            loanPaymentHistoryPOJO.setEmpyeLoanHistorId(jsonobject_history.getString("EMPLOYEELOANHISTORYID"));
                            loanPaymentHistoryPOJO.setPaidAmount(jsonobject_history.getString("PAYAMOUNT"));
                            loanPaymentHistoryPOJO.setPaidDAte(jsonobject_history.getString("DISPLAYPAYDATETIME"));
                            loanPaymentHistoryPOJO.setTotalPaidAmount(jsonobject_history.getString("PAIDAMOUNT"));
                            array_payment.add(loanPaymentHistoryPOJO);
                        }

                        loanPaymentHistoryAdapter = new LoanPaymentHistoryAdapter(getActivity(), array_payment);
                        list_pay_amount.setAdapter(loanPaymentHistoryAdapter);

                        // The displayed total is the PAIDAMOUNT field of the first history row.
                        JSONObject jsonobject_total_paid = jsonarray_status.getJSONObject(1);
                        TotalPaidAmount = jsonobject_total_paid.getString("PAIDAMOUNT");
                        total_paid_amount.setText(TotalPaidAmount);

                        // Example: total "5000" and paid "3000" show the pay panel; paid "5000"
                        // hides it. If the paid figure exceeds the total, neither branch runs and
                        // the panel keeps its current visibility. A non-numeric string makes
                        // parseFloat throw, and the catch below logs it.
                        if (Float.parseFloat(TotalPaidAmount) < Float.parseFloat(Total_AMount)) {
                            payment_linear.setVisibility(View.VISIBLE);
                        } else if (Float.parseFloat(Total_AMount) == Float.parseFloat(TotalPaidAmount)) {
                            payment_linear.setVisibility(View.GONE);
                        }

                    } else {
                        // On a non-200 status the list is hidden and the label shows the paid
                        // amount last held, which is the AppController value if no history has
                        // loaded yet.
                        no_data_history.setVisibility(View.VISIBLE);
                        list_pay_amount.setVisibility(View.GONE);
                        total_paid_amount.setText(TotalPaidAmount);
                        String DisplayMessage = jsonobject_status.getString("DisplayMessage");
                        Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    // Any parse error or missing key is only logged, and the views stay as they
                    // were.
                    e.printStackTrace();
                }
            }
        }).execute("https://school-portal.example/services/ManageEmployeeLoanService.asmx/LoanPaymentHistory");
    }

    private void PaymentLoanApiCal() {
        // Only emptiness is checked; the text is sent as typed, with no numeric or upper-bound
        // check on the device.
        if (amount_edit.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Amount is Required Field");
        } else {
            error.setVisibility(View.GONE);
            params = new HashMap<>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            params.put("employeeloanId", appController.getSelected_employeeLoanId());
            params.put("payamount", amount_edit.getText().toString());
            // The current paid and total amounts are sent along with the new payment, so they hold
            // whatever the latest history load or AppController supplied.
            params.put("paidamount", TotalPaidAmount);
            params.put("totalamount", Total_AMount);
            new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                    try {
                        JSONObject json_data = new JSONObject(jsonFromNet);
                        JSONArray jsonarray_status = json_data.getJSONArray("EmployeeLoanInformation");
                        JSONObject jsonobject_status = jsonarray_status.getJSONObject(0);

                        String StatusCode = jsonobject_status.getString("StatusCode");
                        String DisplayMessage = jsonobject_status.getString("DisplayMessage");
                        if (StatusCode.equals("200")) {
                            Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();
                            // After success the field is cleared and the history reloaded, which
                            // also updates TotalPaidAmount and can hide the pay panel once the
                            // loan reaches its total.
                            amount_edit.setText("");
                            getHistoryData();
                        } else {
                            // On failure the typed amount stays in the field, so the user can
                            // correct it and retry.
                            Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).execute("https://school-portal.example/services/ManageEmployeeLoanService.asmx/PayEmployeeLoanAmount");
        }
    }
}
