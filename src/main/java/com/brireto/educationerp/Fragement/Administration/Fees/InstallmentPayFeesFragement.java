/*
 * Records one installment fee payment for a student and posts it to a web service. The amount and
 * the installment, category, student and assign ids come from AppController, where earlier screens
 * left them. The user picks Cash or Cheque, a taken date and, for a cheque, bank details. The bank
 * is chosen in BankSpinnerStudentFeesActivity, which hands its choice back through AppController
 * for onResume to show. Dates are shown in a stored display format but sent as MM/dd/yyyy text,
 * and a success reply returns to ViewFeesStructureFragement.
 */
package com.brireto.educationerp.Fragement.Administration.Fees;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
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

import com.brireto.educationerp.Activity.BankSpinnerStudentFeesActivity;
import com.brireto.educationerp.POJO.Administration.Transport.BankSpinnerPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Administration.Transport.BankSpinnerAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InstallmentPayFeesFragement extends Fragment {
    AppController appController;
    SharedPreferences sharedpreferences;
    /**
     * Display date pattern read from preferences, falling back to "dd/MM/yyyy"; it is the target
     * format for every ConvertDate call here.
     */
    String shared_short_date;
    ArrayList<BankSpinnerPOJO> array_bank_list;
    BankSpinnerAdapter bankSpinnerAdapter;
    LinearLayout backBtn, collect_fees;
    Spinner Payment_type_spinner, discount_spinner;
    /**
     * The two date strings keep the MM/dd/yyyy form that goes into the request, while the matching
     * EditTexts show the converted display text. api_cheque_date starts empty so a cash payment
     * never carries a stale cheque date.
     */
    String fees_taken_date_str, api_cheque_date = "", selected_payment_spinner;
    /**
     * Rebuilt as a new map on every submit that passes validation, so values from an earlier
     * attempt are not kept.
     */
    Map<String, String> params;
    LinearLayout bank_detail, error_linear, text_linear, fees_amount_txlinear;
    EditText fees_taken_date, account_no, cheque_no, bank_branch, cheque_date, fees_amount_edit, bank_name_spinner, fees_amount;
    TextView error, payment_type_txt, fees_amount_txt;
    /**
     * One dialog reference serves both date fields and is replaced on each click.
     */
    DatePickerDialog picker;
    View discount_view;
    /**
     * Spinner backing list; the order puts Cash at position 0, so Cash is the mode shown first.
     */
    ArrayList<String> payment_type = new ArrayList<>();
    ArrayList<String> discount_payment = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragement_take_student_fees_installment, container, false);
        appController = (AppController) getActivity().getApplicationContext();
        // Preferences file "EducationERP" holds the login ids read in
        // CollectFeesStudentINstallment and the date display pattern.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        shared_short_date = String.valueOf(sharedpreferences.getString(getString(R.string.short_display_date), "dd/MM/yyyy"));
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        backBtn = (LinearLayout) v.findViewById(R.id.backBtn);

        // Going back swaps the frame container to a new ViewFeesStructureFragement without adding
        // to the back stack, the same move made after a successful payment.
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewFeesStructureFragement fragement = new ViewFeesStructureFragement();
                FragmentManager manager = getFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.replace(R.id.frame, fragement);
                transaction.commit();
            }
        });

        Payment_type_spinner = (Spinner) v.findViewById(R.id.Payment_type_spinner);


        bank_name_spinner = (EditText) v.findViewById(R.id.bank_name_spinner);
        error_linear = (LinearLayout) v.findViewById(R.id.error_linear);
        error = (TextView) v.findViewById(R.id.error);
        bank_detail = (LinearLayout) v.findViewById(R.id.bank_detail);
        text_linear = (LinearLayout) v.findViewById(R.id.text_linear);
        fees_amount_txlinear = (LinearLayout) v.findViewById(R.id.fees_amount_txlinear);
//set bank spinner value empty
        bank_name_spinner.setText("");
        // The bank id and name live on the shared AppController, so they are cleared here to stop
        // a bank chosen on an earlier visit from reaching this payment; onResume then shows the
        // empty name.
        appController.setStudentFeesBankSpinnerId("");
        appController.setStudentFeesBankSpinnerName("");

        bank_name_spinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shared bank flag is set to "INstallmentFees" before the picker opens. The
                // picked bank name reaches this screen only through AppController when onResume
                // runs.
                appController.setCreateLibraryFineBankFlag("INstallmentFees");
                Intent intent = new Intent(getActivity(), BankSpinnerStudentFeesActivity.class);
                // With FLAG_ACTIVITY_NO_HISTORY the picker activity is not kept on the back stack
                // once the user leaves it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });

        fees_taken_date = (EditText) v.findViewById(R.id.fees_taken_date);
        account_no = (EditText) v.findViewById(R.id.account_no);
        cheque_no = (EditText) v.findViewById(R.id.cheque_no);
        bank_branch = (EditText) v.findViewById(R.id.bank_branch);
        cheque_date = (EditText) v.findViewById(R.id.cheque_date);
        collect_fees = (LinearLayout) v.findViewById(R.id.collect_fees);

        collect_fees.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CollectFeesStudentINstallment();
            }
        });

        payment_type_txt = (TextView) v.findViewById(R.id.payment_type_txt);
        // Payment type is fixed at "General" and is sent as the paymentType value.
        payment_type_txt.setText("General");

        fees_amount_txt = (TextView) v.findViewById(R.id.fees_amount_txt);
        // The amount shown is the same AppController value sent as payamount, so what the user
        // sees is what is charged.
        fees_amount_txt.setText(appController.getSelected_feesAmount_Installment());


        payment_type.add("Cash");
        payment_type.add("Cheque");


        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, payment_type);
        Payment_type_spinner.setAdapter(arrayAdapter);
        Payment_type_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view1, int position, long id) {

                // The chosen mode is written to AppController, and the request reads paymentMode
                // from there. Toggling bank_detail also decides whether the cheque checks run and
                // whether bank fields are filled in the request.
                selected_payment_spinner = payment_type.get(position);
                if (selected_payment_spinner.equals("Cash")) {
                    appController.setSelected_InstallmentPaymentMode("Cash");
                    bank_detail.setVisibility(View.GONE);


                } else if (selected_payment_spinner.equals("Cheque")) {
                    appController.setSelected_InstallmentPaymentMode("Cheque");
                    bank_detail.setVisibility(View.VISIBLE);


                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        fees_taken_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens on the current date taken from this Calendar.
                Calendar cldr = Calendar.getInstance();
                int day = cldr.get(Calendar.DAY_OF_MONTH);
                int month = cldr.get(Calendar.MONTH);
                int year = cldr.get(Calendar.YEAR);
                // date picker dialog
                picker = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                String month_str, day_str;
                                // DatePicker months are zero-based, so 1 is added. Month and day
                                // are padded to two digits, for example monthOfYear 2 and
                                // dayOfMonth 7 give "03/07/" followed by the year.
                                int k = monthOfYear + 1;
                                month_str = k + "";
                                day_str = dayOfMonth + "";
                                if (k < 10) {
                                    month_str = 0 + "" + k;
                                }
                                if (dayOfMonth < 10) {
                                    day_str = 0 + "" + dayOfMonth;
                                }
                                fees_taken_date_str = month_str + "/" + day_str + "/" + year;
                                // The padded string is kept for the request and only its converted
                                // form is shown.
                                fees_taken_date.setText(appController.ConvertDate(fees_taken_date_str, "MM/dd/yyyy", shared_short_date));

                            }
                        }, year, month, day);
                // The max date is now, so the fees taken date cannot be in the future.
                picker.getDatePicker().setMaxDate(cldr.getTimeInMillis());
                picker.show();

            }
        });

        cheque_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar cldr = Calendar.getInstance();
                int day = cldr.get(Calendar.DAY_OF_MONTH);
                int month = cldr.get(Calendar.MONTH);
                int year = cldr.get(Calendar.YEAR);
                // date picker dialog
                picker = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                String month_str, day_str;
                                int k = monthOfYear + 1;
                                month_str = k + "";
                                day_str = dayOfMonth + "";
                                if (k < 10) {
                                    month_str = 0 + "" + k;
                                }
                                if (dayOfMonth < 10) {
                                    day_str = 0 + "" + dayOfMonth;
                                }
                                Log.e("here check date ", " /////");
                                api_cheque_date = month_str + "/" + day_str + "/" + year;
                                cheque_date.setText(appController.ConvertDate(api_cheque_date, "MM/dd/yyyy", shared_short_date));

                            }
                        }, year, month, day);
                // The min date is now, so a cheque date can only be today or later.
                picker.getDatePicker().setMinDate(cldr.getTimeInMillis());
                picker.show();


            }
        });


        return v;
    }

    /**
     * Checks run in a fixed order: taken date, then account number, cheque number, branch, cheque
     * date and bank name. The cheque checks apply only while bank_detail is visible. The first
     * missing field shows its message and stops the submit; the request is built only when all
     * pass.
     */
    private void CollectFeesStudentINstallment() {
        if (fees_taken_date.getText().toString().equals("")) {
            error_linear.setVisibility(View.VISIBLE);
            error.setText("Fees taken date is required");
        } else if (bank_detail.getVisibility()==View.VISIBLE && account_no.getText().toString().equals("")) {
            error_linear.setVisibility(View.VISIBLE);
            error.setText("Account No is required");
        }
        else if (bank_detail.getVisibility()==View.VISIBLE && cheque_no.getText().toString().equals("")) {
            error_linear.setVisibility(View.VISIBLE);
            error.setText("Cheque No is required");
        } else if (bank_detail.getVisibility()==View.VISIBLE && bank_branch.getText().toString().equals("")) {
            error_linear.setVisibility(View.VISIBLE);
            error.setText("Bank Branch is required");
        } else if (bank_detail.getVisibility()==View.VISIBLE && cheque_date.getText().toString().equals("")) {
            error_linear.setVisibility(View.VISIBLE);
            error.setText("Cheque Date is required");
        } else if (bank_detail.getVisibility()==View.VISIBLE && bank_name_spinner.getText().toString().equals("")) {
            error_linear.setVisibility(View.VISIBLE);
            error.setText("Select Bank Name");
        }


        else {
            // The error banner from an earlier failed attempt is hidden once everything passes.
            error_linear.setVisibility(View.GONE);
            //Start To Save Fees-----------
            params = new HashMap<String, String>();
            // Login ids come from preferences and fall back to 0 when absent, sent as text such as
            // "0".
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            // paymentId is always sent as "0".
            params.put("paymentId", "0");
            params.put("installmentId", appController.getSelected_InstallmentId());
            params.put("feescategoryId", appController.getSelected_feesCategoryId());
            params.put("studentId", appController.getSelected_paymentStudentId());
            params.put("assignId", appController.getSelected_paymentAssignId());
            params.put("payamount", appController.getSelected_feesAmount_Installment());
            params.put("paymentMode", appController.getSelected_InstallmentPaymentMode());


            params.put("paymentType", payment_type_txt.getText().toString());
            // The request carries the raw MM/dd/yyyy string set by the picker, not the displayed
            // field text.
            params.put("feestakentDate", fees_taken_date_str);
            params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
            // Bank fields get real values only in cheque mode; otherwise each key is still sent
            // with an empty string, so the request always has the same set of keys.
            if (bank_detail.getVisibility()==View.VISIBLE) {
                params.put("bankId", appController.getStudentFeesBankSpinnerId());
            } else {
                params.put("bankId", "");
            }
            if (bank_detail.getVisibility()==View.VISIBLE) {
                params.put("bankaccNo", account_no.getText().toString());
            } else {
                params.put("bankaccNo", "");
            }
            if (bank_detail.getVisibility()==View.VISIBLE) {
                params.put("chequeno", cheque_no.getText().toString());
            } else {
                params.put("chequeno", "");
            }
            if (bank_detail.getVisibility()==View.VISIBLE) {
                params.put("chequeDate", api_cheque_date);
            } else {
                params.put("chequeDate", "");
            }
            if (bank_detail.getVisibility()==View.VISIBLE) {
                params.put("bankbranch", bank_branch.getText().toString());
            } else {
                params.put("bankbranch", "");
            }

            // These log lines repeat the main request values; the bank fields are not logged.
            Log.e("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            Log.e("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            Log.e("paymentId", "0");
            Log.e("installmentId", appController.getSelected_InstallmentId());
            Log.e("feescategoryId", appController.getSelected_feesCategoryId());
            Log.e("studentId", appController.getSelected_paymentStudentId());
            Log.e("assignId", appController.getSelected_paymentAssignId());
            Log.e("payamount", appController.getSelected_feesAmount_Installment());
            Log.e("paymentMode", appController.getSelected_InstallmentPaymentMode());
            Log.e("paymentType", payment_type_txt.getText().toString());
            Log.e("feestakentDate", fees_taken_date_str + " ** ");
            Log.e("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));


            // PostCallWSTask sends params to the PayStudentFees endpoint and passes the response
            // text to this listener.
            new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                    try {
                        JSONObject jsonobj = new JSONObject(jsonFromNet);
                        // The reply is expected as an object holding an
                        // "AssignFeeStudentInformation" array whose first element carries
                        // StatusCode and DisplayMessage.
                        JSONArray jArray = jsonobj.getJSONArray("AssignFeeStudentInformation");

                        // StatusCode is compared as the string "200". On success the server
                        // message shows as a long toast and the screen returns to the fee
                        // structure.
                        if (jArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                            Toast.makeText(getActivity(), jArray.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_LONG).show();

                            ViewFeesStructureFragement fragement = new ViewFeesStructureFragement();
                            FragmentManager manager = getFragmentManager();
                            FragmentTransaction transaction = manager.beginTransaction();
                            transaction.replace(R.id.frame, fragement);
                            transaction.commit();


                        } else {
                            // Any other status shows the server's message as a short toast and
                            // keeps the form filled, so the user can correct it and submit again.
                            String msg = jArray.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        // Parse failures, such as a missing key or an empty array, are only
                        // printed. The user gets no toast and stays on the form.
                        e.printStackTrace();
                    }
                }
            }).execute("https://school-portal.example/services/ManageAssignFeeStudentListWebService.asmx/PayStudentFees");


        }


    }


    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs after BankSpinnerStudentFeesActivity closes, and it copies the bank
        // name chosen there into the field. It only does so when the name is not null, so a null
        // never replaces the current text.
        if (appController.getStudentFeesBankSpinnerName() != null) {
            bank_name_spinner.setText(appController.getStudentFeesBankSpinnerName());
        }

    }
}
