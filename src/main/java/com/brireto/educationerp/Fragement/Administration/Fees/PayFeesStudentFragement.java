/*
 * Records a fee payment for a student who was chosen on an earlier screen, then posts it to a web
 * service. The student, assignment, fee category, payment type, down payment and discount flag are
 * read from the shared application object (appController), which also carries the chosen payment
 * mode, discount value and bank between screens. onCreateView binds the views and sets which
 * amount and type widgets are visible. Bank selection runs in a separate activity, and onResume
 * copies the chosen bank name back into the form. CollectFeesStudentLumpsum checks the fields in a
 * fixed order, builds the request from whichever widgets are visible and returns to the fees
 * structure screen when the service reports success.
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

/**
 * Fragment for the pay-fees form; the data it needs comes in through appController rather than
 * fragment arguments.
 */
public class PayFeesStudentFragement extends Fragment {

    /**
     * Visibility of these layouts decides what is sent: fees_amount_txlinear picks the amount
     * source, text_linear picks the payment type source, and bank_detail turns the cheque checks
     * and cheque fields on or off.
     */
    LinearLayout collect_fees,backBtn,text_linear,fees_amount_txlinear,error_linear,bank_detail;
    TextView payment_type_txt,error;
    EditText fees_amount_txt,fees_amount_edit,fees_taken_date,account_no,cheque_date,bank_name_spinner,cheque_no,bank_branch;
    Spinner Payment_type_spinner,discount_spinner;
    ArrayList<String> payment_type = new ArrayList<String>();
    ArrayList<String> discount_payment = new ArrayList<String>();
    View discount_view;
    AppController appController;
    /**
     * The api_ dates hold MM/dd/yyyy strings for the service, separate from the text shown in the
     * date fields; each stays empty until its picker sets it.
     */
    String selected_payment_spinner,api_cheque_date="",api_fees_taken_date="";
    SharedPreferences sharedpreferences;
    /**
     * Display pattern for dates taken from preferences, with "dd/MM/yyyy" used when none is
     * stored.
     */
    String shared_short_date;
    /**
     * Rebuilt on every successful submit, so no values carry over from an earlier attempt.
     */
    Map<String, String> params;
    DatePickerDialog picker;
    BankSpinnerAdapter bankSpinnerAdapter;
    ArrayList<BankSpinnerPOJO> array_bank_list;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragement_take_student_fees, container, false);
        // The cast only succeeds if the app's Application class is AppController.
        appController = (AppController) getActivity().getApplicationContext();
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        shared_short_date = String.valueOf(sharedpreferences.getString(getString(R.string.short_display_date), "dd/MM/yyyy"));
        final Typeface semiBold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        final Typeface regular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        backBtn = (LinearLayout) v.findViewById(R.id.backBtn);
        // Back replaces the content of R.id.frame with the fees structure fragment without adding
        // to the back stack, so the form is discarded rather than kept.
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewFeesStructureFragement fragement = new ViewFeesStructureFragement();
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame,fragement);
                fragmentTransaction.commit();
            }
        });
        Payment_type_spinner=(Spinner) v.findViewById(R.id.Payment_type_spinner);
        discount_spinner=(Spinner) v.findViewById(R.id.discount_spinner);
        discount_view= v.findViewById(R.id.discount_view);
        bank_name_spinner=(EditText) v.findViewById(R.id.bank_name_spinner);
        error_linear=(LinearLayout) v.findViewById(R.id.error_linear);
        error=(TextView) v.findViewById(R.id.error);
        bank_detail=(LinearLayout) v.findViewById(R.id.bank_detail);
        text_linear=(LinearLayout) v.findViewById(R.id.text_linear);
        fees_amount_txlinear=(LinearLayout) v.findViewById(R.id.fees_amount_txlinear);
        fees_amount_edit=(EditText) v.findViewById(R.id.fees_amount_edit);
        // In "Discount" mode the discount spinner and the editable amount are shown, and the fixed
        // type text and the prefilled amount are hidden. The else branch runs only when the flag
        // is null; any other non-null value leaves the visibility set by the layout.
        if(appController.getPayAMountDiscountFlag()!=null){
            if(appController.getPayAMountDiscountFlag().equals("Discount")){
                discount_spinner.setVisibility(View.VISIBLE);
                discount_view.setVisibility(View.VISIBLE);
                text_linear.setVisibility(View.GONE);
                fees_amount_edit.setVisibility(View.VISIBLE);
                fees_amount_txlinear.setVisibility(View.GONE);

            }
        }else {
            discount_spinner.setVisibility(View.GONE);
            discount_view.setVisibility(View.GONE);
            text_linear.setVisibility(View.VISIBLE);
            fees_amount_edit.setVisibility(View.GONE);
            fees_amount_txlinear.setVisibility(View.VISIBLE);
        }
        // The bank field and the stored bank id and name are cleared each time the view is
        // created, so a bank picked for an earlier payment does not reappear.
        bank_name_spinner.setText("");
        appController.setStudentFeesBankSpinnerId("");
        appController.setStudentFeesBankSpinnerName("");
        // Opens the bank picker activity with the "payfee" flag set. FLAG_ACTIVITY_NO_HISTORY
        // keeps that activity off the back stack once the user leaves it. Its result comes back
        // through appController and is read in onResume.
        bank_name_spinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appController.setCreateLibraryFineBankFlag("payfee");
                Intent i=new Intent(getActivity(),BankSpinnerStudentFeesActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(i);
            }
        });
        fees_taken_date=(EditText) v.findViewById(R.id.fees_taken_date);
        account_no=(EditText) v.findViewById(R.id.account_no);
        cheque_no=(EditText) v.findViewById(R.id.cheque_no);
        bank_branch=(EditText) v.findViewById(R.id.bank_branch);
        cheque_date=(EditText) v.findViewById(R.id.cheque_date);
        collect_fees=(LinearLayout) v.findViewById(R.id.collect_fees);
        collect_fees.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CollectFeesStudentLumpsum();
            }
        });
        payment_type_txt=(TextView) v.findViewById(R.id.payment_type_txt);
        // Shows the payment type supplied by the previous screen; this text is sent as paymentType
        // unless discount mode hides it.
        payment_type_txt.setText(appController.getPayFeeStudentPaymentType());
        fees_amount_txt=(EditText) v.findViewById(R.id.fees_amount_txt);
        // Prefills the amount with the down payment when one is set; otherwise the field keeps its
        // layout default.
        if(appController.getDownPayement()!=null){
            fees_amount_txt.setText(appController.getDownPayement());
        }
        // "General" is the only discount option. Selecting it stores the value in appController,
        // and that stored value becomes paymentType when text_linear is hidden.
        discount_payment.add("General");
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1,discount_payment);
        discount_spinner.setAdapter(dataAdapter);
        discount_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                appController.setDiscountSpinnerValue(discount_payment.get(i));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // The chosen mode is stored in appController, and submit reads paymentMode from there, so
        // the request carries whichever selection the spinner last reported.
        payment_type.add("Cash");
        payment_type.add("Cheque");
        ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1,payment_type);
        Payment_type_spinner.setAdapter(dataAdapter1);
        Payment_type_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
                selected_payment_spinner=payment_type.get(position);
                // Cash hides bank_detail, which skips the cheque checks and sends blank bank
                // fields; Cheque shows it and makes those fields required.
                if(selected_payment_spinner.equals("Cash")){
                    appController.setPayFeesStudentPaymentMode("Cash");
                    bank_detail.setVisibility(View.GONE);
                }
                else if(selected_payment_spinner.equals("Cheque")){
                    appController.setPayFeesStudentPaymentMode("Cheque");
                    bank_detail.setVisibility(View.VISIBLE);
                }
            }

            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
        // Opens a date picker for the fees-taken date that starts on today and does not allow
        // future dates.
        fees_taken_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar cldr = Calendar.getInstance();
                int day = cldr.get(Calendar.DAY_OF_MONTH);
                int month = cldr.get(Calendar.MONTH);
                int year = cldr.get(Calendar.YEAR);

                picker = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // DatePicker months start at zero, so 1 is added. For example,
                                // month index 2 and day 5 become "03" and "05", giving "03/05/"
                                // followed by the year.
                                monthOfYear = monthOfYear + 1;

                                // zero-padded MM/dd/yyyy for the service
                                String mMonth=""+monthOfYear,mDate=""+dayOfMonth;
                                if(monthOfYear<10){
                                    mMonth="0"+monthOfYear;
                                }
                                if(dayOfMonth<10){
                                    mDate="0"+dayOfMonth;
                                }

                                // The zero-padded MM/dd/yyyy string is kept for the request, and
                                // the field shows the same date converted to the user's display
                                // pattern.
                                api_fees_taken_date = mMonth + "/" + mDate + "/" + year;
                                fees_taken_date.setText(appController.ConvertDate(api_fees_taken_date, "MM/dd/yyyy", shared_short_date));

                            }
                        }, year, month, day);
                // Caps the selectable date at the current moment, ruling out future fee dates.
                picker.getDatePicker().setMaxDate(cldr.getTimeInMillis());
                picker.show();
            }
        });
        cheque_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar cldr = Calendar.getInstance();
                int day = cldr.get(Calendar.DAY_OF_MONTH);
                int month = cldr.get(Calendar.MONTH);
                int year = cldr.get(Calendar.YEAR);

                picker = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // The same zero-based month correction and zero padding as for the
                                // fees-taken date, here for the cheque date.
                                monthOfYear = monthOfYear + 1;

                                // zero-padded MM/dd/yyyy for the service
                                String mMonth=""+monthOfYear,mDate=""+dayOfMonth;
                                if(monthOfYear<10){
                                    mMonth="0"+monthOfYear;
                                }
                                if(dayOfMonth<10){
                                    mDate="0"+dayOfMonth;
                                }

                                api_cheque_date = mMonth + "/" + mDate + "/" + year;
                                cheque_date.setText(appController.ConvertDate(api_cheque_date, "MM/dd/yyyy", shared_short_date));

                            }
                        }, year, month, day);
                // Unlike the fees-taken date, the cheque date has a minimum of today, so only
                // today or later can be picked.
                picker.getDatePicker().setMinDate(cldr.getTimeInMillis());
                picker.show();
            }
        });
        return v;
    }

    /*........................ payfeesStudentForLumpsum ......................*/
    private void CollectFeesStudentLumpsum(){
        // Checks stop at the first empty field and show one message for it. The cheque fields are
        // checked only while bank_detail is visible. The displayed date text is what gets checked,
        // but the api_ string is what gets sent; the picker callback sets both together.
        if(fees_taken_date.getText().toString().equals("")){
            error_linear.setVisibility(View.VISIBLE);
            error.setText("Fees taken date is required");
        }else if(bank_detail.getVisibility()==View.VISIBLE&&account_no.getText().toString().equals("")){
            error_linear.setVisibility(View.VISIBLE);
            error.setText("Account No is required");
        }else if(bank_detail.getVisibility()==View.VISIBLE&&cheque_no.getText().toString().equals("")){
            error_linear.setVisibility(View.VISIBLE);
            error.setText("Cheque No is required");
        }else if(bank_detail.getVisibility()==View.VISIBLE&&bank_branch.getText().toString().equals("")){
            error_linear.setVisibility(View.VISIBLE);
            error.setText("Bank Branch is required");
        }else if(bank_detail.getVisibility()==View.VISIBLE&&cheque_date.getText().toString().equals("")){
            error_linear.setVisibility(View.VISIBLE);
            error.setText("Cheque Date is required");
        }
        else if(bank_detail.getVisibility()==View.VISIBLE&&bank_name_spinner.getText().toString().equals("")){
            error_linear.setVisibility(View.VISIBLE);
            error.setText("Select Bank Name");
        }
        else {
            // Hides any earlier error before sending the request.
            error_linear.setVisibility(View.GONE);
            params = new HashMap<>();
            // Entity, branch and user ids come from the login values in preferences and fall back
            // to 0 when missing.
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            // paymentId and installmentId are always sent as "0" on this lump-sum path.
            params.put("paymentId", "0");
            params.put("installmentId", "0");
            params.put("feescategoryId", appController.getSelected_feesCategoryId());
            params.put("studentId", appController.getSelected_paymentStudentId());
            params.put("assignId", appController.getSelected_paymentAssignId());
            // Sends the prefilled down-payment amount in normal mode or the editable amount in
            // discount mode, matching whichever field is visible.
            if(fees_amount_txlinear.getVisibility()==View.VISIBLE){
                params.put("payamount", fees_amount_txt.getText().toString());
            }else {
                params.put("payamount", fees_amount_edit.getText().toString());
            }
            params.put("paymentMode", appController.getPayFeesStudentPaymentMode());
            // Sends the fixed type text in normal mode or the stored discount spinner value in
            // discount mode.
            if(text_linear.getVisibility()==View.VISIBLE){
                params.put("paymentType", payment_type_txt.getText().toString());
            }else {
                params.put("paymentType", appController.getDiscountSpinnerValue());
            }
            // Sent in MM/dd/yyyy, not in the display pattern shown in the field.
            params.put("feestakentDate", api_fees_taken_date);
            params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
            // For cash payments each bank and cheque key is still sent, with an empty string as
            // its value.
            if(bank_detail.getVisibility()==View.VISIBLE){
                params.put("bankaccNo",account_no.getText().toString());
            }else {
                params.put("bankaccNo","");
            }
            if(bank_detail.getVisibility()==View.VISIBLE){
                // Sends the bank id stored by the picker activity, not the name shown in
                // bank_name_spinner.
                params.put("bankId",appController.getStudentFeesBankSpinnerId());
            }else {
                params.put("bankId","");
            }
            if(bank_detail.getVisibility()==View.VISIBLE){
                params.put("chequeno", cheque_no.getText().toString());
            }else {
                params.put("chequeno", "");
            }
            if(bank_detail.getVisibility()==View.VISIBLE){
                params.put("bankbranch", bank_branch.getText().toString());
            }else {
                params.put("bankbranch", "");
            }
            if(bank_detail.getVisibility()==View.VISIBLE){
                params.put("chequeDate", api_cheque_date);
            }else {
                params.put("chequeDate", "");
            }
                // Posts params to the PayStudentFees endpoint, and the listener handles the JSON
                // reply when the call completes.
                new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try{
                            JSONObject jsonObject = new JSONObject(jsonFromNet);
                            // The reply must contain an AssignFeeStudentInformation array.
                            // StatusCode "200" in its first element means success: the message is
                            // shown and the screen returns to the fees structure. Any other code
                            // shows the message and leaves the form open for correction.
                            JSONArray jsonArray = jsonObject.getJSONArray("AssignFeeStudentInformation");
                            if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                Toast.makeText(getActivity(), jsonArray.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_LONG).show();
                                ViewFeesStructureFragement fragement = new ViewFeesStructureFragement();
                                FragmentManager fragmentManager = getFragmentManager();
                                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                fragmentTransaction.replace(R.id.frame,fragement);
                                fragmentTransaction.commit();
                            } else {
                                String messageLogin = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getActivity(), messageLogin, Toast.LENGTH_SHORT).show();
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }).execute("https://school-services.example/services/ManageAssignFeeStudentListWebService.asmx/PayStudentFees");
        }
    }
    /**
     * Runs when the user returns from the bank picker activity. It copies the chosen bank name
     * into the field, and validation checks that text before submit sends the stored bank id.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(appController.getStudentFeesBankSpinnerName()!=null){
            bank_name_spinner.setText(appController.getStudentFeesBankSpinnerName());
        }
    }
}
