/*
 * Shows one payable for the payee already selected in the shared AppController and records a
 * further payment against it. onCreateView wires the views and fills the payment-mode spinner,
 * then posts the entity, branch and payee ids to fetch the payable. The response fills the labels
 * and the fields Selected_start_Date, Selected_end_Date, selected_paymenttype and
 * SelectedCategoryId, which PayAmountApiCall sends back later. The pay button runs
 * PayAmountApiCall, which checks the form and posts the payment, then returns to the payables list
 * on success. The bank is chosen in a separate activity that stores it in AppController, and
 * onResume copies the bank name back into the form.
 */
package com.brireto.educationerp.Fragement.Administration.Accounts;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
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
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Activity.BankSpinnerCreatePayableActivity;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EditPayableFragement extends Fragment{
    LinearLayout pay_Amount_btn,linear_paylater,bank_detail,payment_history,backBtn;
    TextView total_amount,paid_fees,due_amount,payee_name,category_name,start_Date,last_date,error;
    EditText paying_amount,payment_date,cheque_no,cheque_date,bank_name_spinneredit;
    Spinner payment_mode_spinner;
    /**
     * Spinner source list; a position picked in the spinner is looked up here to get the mode
     * string stored in AppController.
     */
    ArrayList<String> payment_mode =new ArrayList<>();
    AppController appController;
    SharedPreferences sharedpreferences;
    Map<String, String> params;
    /**
     * The first six strings are set from the fetch response and sent back unchanged by
     * PayAmountApiCall. The start and end dates are kept in the response's MM/dd/yyyy form and
     * converted only for display. payment_date_str and cheque_date_str hold the picked dates in
     * MM/dd/yyyy, while the EditTexts show the shared short pattern.
     */
    String Selected_start_Date,Selected_end_Date,selected_total_amount,selected_paymenttype,selected_payamount,SelectedCategoryId,payment_date_str,shared_short_date,cheque_date_str;
    /**
     * One dialog reference shared by both date fields; each tap builds a new dialog and overwrites
     * it.
     */
    DatePickerDialog picker;

    /**
     * Builds and wires the screen, then starts the asynchronous fetch. Fields filled by the
     * response stay null until the listener runs.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragement_edit_payable, container, false);
        appController = (AppController) getActivity().getApplicationContext();
        sharedpreferences = getActivity().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // Display pattern read from preferences, defaulting to "dd/MM/yyyy" when unset. It is the
        // target pattern of every ConvertDate call in this class.
        shared_short_date=String.valueOf(sharedpreferences.getString(getString(R.string.short_display_date),"dd/MM/yyyy"));


        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        backBtn = (LinearLayout) rootView.findViewById(R.id.backBtn);
        // Going back swaps a new PayableFragement into R.id.frame. No back-stack entry is added,
        // so this screen is not restored by the system back key.
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PayableFragement accFragment=new PayableFragement();
                FragmentTransaction fragmentTransaction=getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame,accFragment);
                fragmentTransaction.commit();
            }
        });

        payee_name = (TextView) rootView.findViewById(R.id.payee_name);
        payment_history = (LinearLayout) rootView.findViewById(R.id.payment_history);
        // Opens the payment history in the same container; no arguments or bundle are passed to
        // the new fragment.
        payment_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PayablePaymentHistoryFragement accFragment=new PayablePaymentHistoryFragement();
                FragmentTransaction fragmentTransaction=getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame,accFragment);
                fragmentTransaction.commit();
            }
        });
        category_name = (TextView) rootView.findViewById(R.id.category_name);
        start_Date = (TextView) rootView.findViewById(R.id.start_Date);
        last_date = (TextView) rootView.findViewById(R.id.last_date);

        total_amount = (TextView) rootView.findViewById(R.id.total_amount);
        paid_fees = (TextView) rootView.findViewById(R.id.paid_fees);
        due_amount = (TextView) rootView.findViewById(R.id.due_amount);
        linear_paylater = (LinearLayout) rootView.findViewById(R.id.linear_paylater);

        paying_amount= (EditText) rootView.findViewById(R.id.paying_amount);
        payment_date= (EditText) rootView.findViewById(R.id.payment_date);

        payment_mode_spinner = (Spinner) rootView.findViewById(R.id.payment_mode_spinner);

        bank_detail = (LinearLayout) rootView.findViewById(R.id.bank_detail);

        bank_name_spinneredit = (EditText) rootView.findViewById(R.id.bank_name_spinneredit);
        cheque_no = (EditText) rootView.findViewById(R.id.cheque_no);
        cheque_date = (EditText) rootView.findViewById(R.id.cheque_date);


        error = (TextView) rootView.findViewById(R.id.error);

        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        String inTime = payment_date.getText().toString();
        String outTime = Selected_end_Date;
        String inCurrentTime = Selected_start_Date;

        try {
            dateFormat.parse(inTime);
            dateFormat.parse(outTime);
            dateFormat.parse(inCurrentTime);
        } catch (ParseException e1) {
            e1.printStackTrace();
        }

        pay_Amount_btn = (LinearLayout) rootView.findViewById(R.id.pay_Amount_btn);

        pay_Amount_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PayAmountApiCall();
            }
        });

        // Clears any bank chosen on an earlier visit, so that onResume, which only fills the field
        // when the stored name is non-null, leaves it empty until a new bank is picked here.
        bank_name_spinneredit.setText("");
        appController.setCreatePayableBankId(null);
        appController.setCreatePayableBankName(null);

        // The bank list is its own activity. FLAG_ACTIVITY_NO_HISTORY keeps it off the activity
        // stack once the user leaves it. Its choice returns through AppController and is shown by
        // onResume.
        bank_name_spinneredit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), BankSpinnerCreatePayableActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });

        // Order fixes the spinner indexes: index 0 is "Cash", so the spinner starts on Cash with
        // the bank block hidden once the listener fires.
        payment_mode.add("Cash");
        payment_mode.add("Cheque");

        ArrayAdapter arrayAdapter_pay_mode = new ArrayAdapter(getActivity(),android.R.layout.simple_list_item_1, payment_mode);
        payment_mode_spinner.setAdapter(arrayAdapter_pay_mode);
        payment_mode_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The mode is kept in AppController and read back by PayAmountApiCall. The
                // visibility set below is the flag PayAmountApiCall uses to decide whether bank
                // fields are checked and sent.
                appController.setUpdatePayblePaymentMode(payment_mode.get(position));
                if(appController.getUpdatePayblePaymentMode().equals("Cash")){
                    bank_detail.setVisibility(View.GONE);
                }else {
                    bank_detail.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Tapping the payment date opens a picker that starts on today.
        payment_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Date Picker

                final Calendar cldr = Calendar.getInstance();
                int day = cldr.get(Calendar.DAY_OF_MONTH);
                int month = cldr.get(Calendar.MONTH);
                int year = cldr.get(Calendar.YEAR);
                //date picker dialog
                picker = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // DatePicker months are zero-based, so 1 is added. Month and day
                                // are zero-padded, so monthOfYear 2 and dayOfMonth 5 give "03" and
                                // "05". The result is a MM/dd/yyyy string kept for the request,
                                // and a converted copy is shown.
                                int curMonth=monthOfYear+1;
                                String mth=curMonth+"";
                                String day=dayOfMonth+"";
                                mth=(curMonth<10)?"0"+curMonth:mth;
                                day=(dayOfMonth<10)?"0"+dayOfMonth:day;
                                payment_date_str=mth+ "/"+day+"/"+year;
                                payment_date.setText(appController.ConvertDate(payment_date_str,"MM/dd/yyyy",shared_short_date));
                            }
                        }, year, month, day);
                // Caps the picker at the current moment, so a payment date cannot be in the
                // future.
                picker.getDatePicker().setMaxDate(cldr.getTimeInMillis());
                picker.show();

            }
        });

        // The cheque date picker builds its string the same way, into cheque_date_str.
        cheque_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Date Picker

                final Calendar cldr = Calendar.getInstance();
                int day = cldr.get(Calendar.DAY_OF_MONTH);
                int month = cldr.get(Calendar.MONTH);
                int year = cldr.get(Calendar.YEAR);
                //date picker dialog
                picker = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                int curMonth=monthOfYear+1;
                                String mth=curMonth+"";
                                String day=dayOfMonth+"";
                                mth=(curMonth<10)?"0"+curMonth:mth;
                                day=(dayOfMonth<10)?"0"+dayOfMonth:day;
                                cheque_date_str=mth+ "/"+day+"/"+year;
                                cheque_date.setText(appController.ConvertDate(cheque_date_str,"MM/dd/yyyy",shared_short_date));
                            }
                        }, year, month, day);
                // Cheque dates start at the current moment, so earlier days cannot be picked.
                picker.getDatePicker().setMinDate(cldr.getTimeInMillis());
                picker.show();

            }
        });

        // Request body for the fetch. The entity and branch ids fall back to 0 when missing from
        // preferences.
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
        params.put("payeeId", appController.getSelectedPayeeId());


        // The listener receives the service response as a string and parses it in place.
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String s) throws JSONException {
                try {
                    JSONObject obj = new JSONObject(s);
                    // The fetch answers with a PaybleInformation object that carries an outer
                    // StatusCode and a MainPayableInfo array.
                    JSONObject jsonObject = obj.getJSONObject("PaybleInformation");

                    if (jsonObject.getString("StatusCode").equals("200")) {

                        JSONArray mainPayableInfo = jsonObject.getJSONArray("MainPayableInfo");

                        // Element 0 of MainPayableInfo holds its own status, and element 1 holds
                        // the payable record. When that inner status is not "200", nothing is
                        // shown.
                        if (mainPayableInfo.getJSONObject(0).getString("StatusCode").equals("200")) {

                            String PayeeId = mainPayableInfo.getJSONObject(1).getString("PAYEEID");
                            String PayeeName = mainPayableInfo.getJSONObject(1).getString("PAYEENAME");
                            String ExpCategory = mainPayableInfo.getJSONObject(1).getString("EXP_CATEGORYNAME");
                            Selected_start_Date = mainPayableInfo.getJSONObject(1).getString("DISPLAYPRIMARYDATE");
                            Selected_end_Date = mainPayableInfo.getJSONObject(1).getString("DISPLAYLASTDATE");
                            selected_total_amount = mainPayableInfo.getJSONObject(1).getString("TOTALAMOUNT");
                            selected_paymenttype = mainPayableInfo.getJSONObject(1).getString("PAYMENTTYPE");
                            selected_payamount = mainPayableInfo.getJSONObject(1).getString("PAYAMOUNT");
                            String Status = mainPayableInfo.getJSONObject(1).getString("STATUS");
                            SelectedCategoryId = mainPayableInfo.getJSONObject(1).getString("EXP_CATEGORYID");

                            payee_name.setText(PayeeName);
                            category_name.setText(ExpCategory);
                            // Dates arrive as MM/dd/yyyy and are shown in the preference pattern.
                            // The raw strings stay in the fields for the payment request.
                            start_Date.setText(appController.ConvertDate(Selected_start_Date,"MM/dd/yyyy",shared_short_date));
                            last_date.setText(appController.ConvertDate(Selected_end_Date,"MM/dd/yyyy",shared_short_date));
                            // These labels hold the amounts as received. PayAmountApiCall reads
                            // them back as totalamt and lastpayamount.
                            total_amount.setText(selected_total_amount);
                            paid_fees.setText(selected_payamount);

                            try {
                                // Due amount is total minus paid, in decimal. For example, "1000"
                                // and "400" give 600.0. A non-numeric amount is caught below and
                                // leaves the due amount and button visibility untouched.
                                BigDecimal remamount=new BigDecimal(selected_total_amount.trim()).subtract(new BigDecimal(selected_payamount.trim()));
                                due_amount.setText(String.valueOf(remamount.doubleValue()));
                                String mRemainingAmount=String.valueOf(remamount.doubleValue());
                                // The remainder is also stored in AppController, as the string
                                // form shown on screen.
                                appController.setRemainingValue(mRemainingAmount);

                                // Only an exact remainder of "0.0" hides the pay controls. A
                                // negative remainder from an overpayment keeps them visible.
                                if (mRemainingAmount.equals("0.0")){
                                    linear_paylater.setVisibility(View.GONE);
                                    pay_Amount_btn.setVisibility(View.GONE);
                                }else {
                                    linear_paylater.setVisibility(View.VISIBLE);
                                    pay_Amount_btn.setVisibility(View.VISIBLE);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();

                            }
                        }

                    } else {

                        // On an outer status other than "200", the service's DisplayMessage is
                        // shown as a toast.
                        String errorMsg = jsonObject.getString("DisplayMessage");
                        Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT).show();

                    }
                } catch (Exception err) {
                    // A malformed response is only logged, so the labels keep their layout values.
                    err.printStackTrace();

                }
            }
        }).execute("https://erp-host.example/services/ManagePaybleService.asmx/GetPayableDataById");

        return rootView;


    }


    /**
     * Validates the form, then posts the payment. Checks run in a fixed order, and only the first
     * empty field's message is shown. The bank name, cheque number and cheque date are required
     * only while bank_detail is visible, that is, when the mode is not Cash. The payment date
     * check reads the displayed text, while the request sends payment_date_str.
     */
    private void PayAmountApiCall() {
        // Sets the button clickable, which it already is. It is disabled below only while a
        // payment request is in flight.
        pay_Amount_btn.setClickable(true);

        if (paying_amount.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Paying Amount is required");
        } else if (payment_date.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Payment Date is required");
        }else if (bank_detail.getVisibility()==View.VISIBLE && bank_name_spinneredit.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Bank Name is required");
        }else if (bank_detail.getVisibility()==View.VISIBLE && cheque_no.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Cheque No is required");
        }else if (bank_detail.getVisibility()==View.VISIBLE && cheque_date.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Cheque Date is required");
        }else {

            // All checks passed, so any earlier message is hidden before sending.
            error.setVisibility(View.GONE);


            // A fresh map replaces the fetch parameters. Payee, category, dates and payment type
            // come from the fields set by the fetch response, and the rest comes from the form.
            params = new HashMap<String, String>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
            params.put("payeeId", appController.getSelectedPayeeId());
            params.put("payeeName", payee_name.getText().toString());
            params.put("expcategoryId", SelectedCategoryId);
            params.put("startDate", Selected_start_Date);
            params.put("lastDate", Selected_end_Date);
            params.put("totalamt", total_amount.getText().toString());
            params.put("paymentType", selected_paymenttype);
            params.put("lastpayamount", paid_fees.getText().toString());
            params.put("payingamt", paying_amount.getText().toString());

            // The MM/dd/yyyy string built by the picker is sent, not the displayed text.
            params.put("paymentDate", payment_date_str);
            // The mode comes from AppController, set by the spinner listener, so it always matches
            // the current selection.
            params.put("paymentMode", appController.getUpdatePayblePaymentMode());

            // With the bank block hidden, bankId, chequeNo and chequeDate are sent as empty
            // strings, so the request always carries the same keys.
            if (bank_detail.getVisibility()==View.VISIBLE)
                params.put("bankId", appController.getCreatePayableBankId());
            else
                params.put("bankId", "");

            if (bank_detail.getVisibility()==View.VISIBLE)
                params.put("chequeNo", cheque_no.getText().toString());
            else
                params.put("chequeNo", "");

            if (bank_detail.getVisibility()==View.VISIBLE)
                params.put("chequeDate", cheque_date_str);
            else
                params.put("chequeDate", "");

            params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid),0)));

            // Blocks further taps while the request is in flight. Both failure paths below
            // re-enable the button, and success leaves the screen.
            pay_Amount_btn.setClickable(false);

            new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String s) throws JSONException {
                    try {
                        JSONObject obj2 = new JSONObject(s);

                        // Unlike the fetch, this response carries PaybleInformation as an array
                        // whose element 0 holds StatusCode and DisplayMessage.
                        JSONArray jsonArray2 = obj2.getJSONArray("PaybleInformation");

                        if (jsonArray2.getJSONObject(0).getString("StatusCode").equals("200")) {

                            Toast.makeText(getActivity(), jsonArray2.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_LONG).show();

                            // After a successful save, returns to the payables list the same way
                            // as the back button.
                            PayableFragement accFragment = new PayableFragement();
                            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                            fragmentTransaction.replace(R.id.frame, accFragment);
                            fragmentTransaction.commit();

                        } else {

                            // A refused payment re-enables the button so the user can correct the
                            // form and retry.
                            pay_Amount_btn.setClickable(true);
                            String errorMsg = jsonArray2.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception err) {
                        // Any parse error also re-enables the button, so the user is not left
                        // unable to submit.
                        pay_Amount_btn.setClickable(true);
                        err.printStackTrace();
                    }
                }
            }).execute("https://erp-host.example/services/ManagePaybleService.asmx/InsertUpdatePaymentDetails");
        }
    }

    /**
     * Runs again when the bank activity closes, which is how the chosen bank name reaches the
     * form. The bank id stays in AppController until submit.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (appController.getCreatePayableBankName()!=null){
            bank_name_spinneredit.setText(appController.getCreatePayableBankName());
        }
    }
}
