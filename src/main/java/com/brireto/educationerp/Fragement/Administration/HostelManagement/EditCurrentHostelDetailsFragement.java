/*
 * Loads one recorded hostel fee payment from the hostel web service, fills an edit form with it,
 * and posts the edited payment back. The selected receipt, student, hostel and fee ids are read
 * from the shared AppController. The controller also carries the chosen payment mode and the bank
 * picked in BankSpinnerStudentFeesActivity, and onResume copies that bank name back into the form.
 * Dates are kept twice: the text fields show a display format, while selected_fees_takenDate and
 * selected_chequeDate hold the month-first value that is sent. On a successful save the payment
 * history fragment replaces the payment frame, while the back button shows the tab history in the
 * main frame.
 */
package com.brireto.educationerp.Fragement.Administration.HostelManagement;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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
 * The form has two modes. Cash hides the bank_detail block and Cheque shows it, and that
 * visibility later decides which fields are checked and sent.
 */
public class EditCurrentHostelDetailsFragement  extends Fragment {
    /**
     * bank_name_spinner is a text field, not a Spinner. Tapping it opens the bank picker activity,
     * and its text is only a label, while the bank id travels through the AppController.
     */
    EditText  fees_amount_edit, bank_name_spinner, fees_taken_date, fees_amount, account_no, bank_branch, cheque_no,cheque_date;
    TextView  payment_type_txt, fees_amount_txt,error;
    Spinner Payment_type_spinner, discount_spinner;
    LinearLayout text_linear, fees_amount_txlinear, bank_detail, collect_fees, update_fees,error_linear,backBtn;
    /**
     * One dialog reference is shared by both date fields, and each tap replaces it with a new
     * dialog.
     */
    DatePickerDialog picker;
    /**
     * Date pattern read from preferences and used to display loaded dates; it falls back to
     * dd/MM/yyyy when not set.
     */
    String shared_short_date;
    AppController appController;
    /**
     * Request body for the web service calls, rebuilt from scratch for the load call and again for
     * each save.
     */
    Map<String, String> params;
    View discount_view;
    /**
     * The two dates hold month-first MM/dd/yyyy strings for the server, separate from what the
     * date fields display. Each is set either from the loaded record or from its picker.
     */
    String selected_payment_spinner, selected_fees_takenDate,selected_chequeDate;
    SharedPreferences sharedpreferences;
    /**
     * Entry order matters: index 0 is Cash and index 1 is Cheque, matching the setSelection calls
     * made when a record loads.
     */
    ArrayList<String> payment_type = new ArrayList<>();
    ArrayList<String> discount_payment = new ArrayList<>();
    ArrayList<BankSpinnerPOJO> array_bank_list;
    BankSpinnerAdapter bankSpinnerAdapter;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragement_edit_hostel_details,container,false);
        appController=(AppController)getActivity().getApplicationContext();
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        shared_short_date=String.valueOf(sharedpreferences.getString(getString(R.string.short_display_date),"dd/MM/yyyy"));
        Typeface.createFromAsset(getActivity().getAssets(),"fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getActivity().getAssets(),"fonts/Raleway-Regular.ttf");
        backBtn=(LinearLayout)view.findViewById(R.id.backBtn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Going back swaps in the tab payment history in the main frame, not the
                // frame_payment container used after a save.
                TabPaymentHistoryFragement paymentHistoryFragement=new TabPaymentHistoryFragement();
                android.support.v4.app.FragmentTransaction FT=getFragmentManager().beginTransaction();
                FT.replace(R.id.frame,paymentHistoryFragement);
                FT.commit();
            }
        });
        Payment_type_spinner = (Spinner) view.findViewById(R.id.Payment_type_spinner);
        error_linear=(LinearLayout)view.findViewById(R.id.error_linear);
        error=(TextView)view.findViewById(R.id.error);
        bank_name_spinner = (EditText) view.findViewById(R.id.bank_name_spinner);
        // The bank field and the controller's bank id and name are cleared first, so a bank chosen
        // on an earlier screen is not carried into this record; a cheque record then restores the
        // id from BANKID. Because onResume copies any non-null controller name into the field, the
        // empty name also empties the field there.
        bank_name_spinner.setText("");
        appController.setStudentFeesBankSpinnerId("");
        appController.setStudentFeesBankSpinnerName("");
        bank_name_spinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getActivity(), BankSpinnerStudentFeesActivity.class);
                // NO_HISTORY keeps the picker activity off the back stack once the user leaves it.
                // Its choice comes back through the AppController and is shown by onResume.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });
        fees_taken_date = view.findViewById(R.id.fees_taken_date);
        fees_amount_edit = (EditText) view.findViewById(R.id.fees_amount_edit);
        account_no = (EditText) view.findViewById(R.id.account_no);
        cheque_no= (EditText) view.findViewById(R.id.cheque_no);
        bank_branch = (EditText) view.findViewById(R.id.bank_branch);
        cheque_date = (EditText) view.findViewById(R.id.cheque_date);
        bank_detail = (LinearLayout) view.findViewById(R.id.bank_detail);
        update_fees = (LinearLayout) view.findViewById(R.id.update_fees);
        update_fees.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saving first validates, and nothing is posted unless every required field
                // passes.
                UpdateStudentFeesApiCall();
            }
        });
        payment_type.add("Cash");
        payment_type.add("Cheque");
        ArrayAdapter<String> Payment_type = new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, payment_type);
        Payment_type_spinner.setAdapter(Payment_type);
        Payment_type_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Switching the mode stores it in the controller, which the save reads as
                // paymentMode, and toggles the bank block. Hiding that block also exempts the bank
                // fields from validation and sends them empty. Only Cash and Cheque exist, so the
                // two branches cover every index.
                selected_payment_spinner = payment_type.get(i);
                if (selected_payment_spinner.equals("Cash")) {
                    appController.setSelected_editpayfeesSpinnerType("Cash");
                    bank_detail.setVisibility(View.GONE);
                } else if (selected_payment_spinner.equals("Cheque")) {
                    appController.setSelected_editpayfeesSpinnerType("Cheque");
                    bank_detail.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // Load request: entity and branch ids come from the login preferences and default to 0
        // when absent, and the record is picked by its receipt id. This call uses the key
        // receiptid, while the save sends receiptId.
        params=new HashMap<>();
        params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
        params.put("receiptid",appController.getSelected_ReceiptId());
        params.put("studentId",appController.getSelected_studentId());
        params.put("hostelId",appController.getSelected_hostelId());
        params.put("hostelfeesId",appController.getHostelFeesId_Selected());
        PostCallWSTask task=new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                // The reply is expected as a HostelStudentInformation array: element 0 holds
                // StatusCode and DisplayMessage, and element 1 holds the payment record. A missing
                // key, a short array or malformed JSON throws into the catch below, which only
                // prints the trace and leaves the form as it is.
                try {
                    JSONObject responseJsonReults=new JSONObject(jsonFromNet);
                    JSONArray resultJsonArray=responseJsonReults.getJSONArray("HostelStudentInformation");
                    if(resultJsonArray.getJSONObject(0).getString("StatusCode").equals("200")){
                        String paymentMode=resultJsonArray.getJSONObject(1).getString("PAYMENTMODE");
                        selected_fees_takenDate=resultJsonArray.getJSONObject(1).getString("DISPLAYFEESTAKENDATE");
                        String chequeNumber=resultJsonArray.getJSONObject(1).getString("CHEQUENO");
                        selected_chequeDate=resultJsonArray.getJSONObject(1).getString("CHEQUEDATE");
                        String bankName=resultJsonArray.getJSONObject(1).getString("BANKNAME");
                        String bankBranch=resultJsonArray.getJSONObject(1).getString("BANKBRANCH");
                        String amount=resultJsonArray.getJSONObject(1).getString("AMOUNT");
                        String accountNumber=resultJsonArray.getJSONObject(1).getString("ACCOUNTNUMBER");
                        // Any mode other than Cash is treated as a cheque. setSelection also fires
                        // the spinner listener, which stores the same mode and visibility again.
                        if(paymentMode.equals("Cash")){
                            appController.setSelected_editpayfeesSpinnerType("Cash");
                            Payment_type_spinner.setSelection(0);
                            bank_detail.setVisibility(View.GONE);
                            // The stored date is read as MM/dd/yyyy and reformatted with the
                            // preference pattern. selected_fees_takenDate keeps the raw
                            // month-first value, so an unchanged date is sent back as it was
                            // received.
                            fees_taken_date.setText(appController.ConvertDate(selected_fees_takenDate,"MM/dd/yyyy",shared_short_date));
                            fees_amount_edit.setText(amount);
                        }else {
                            appController.setSelected_editpayfeesSpinnerType("Cheque");
                            Payment_type_spinner.setSelection(1);
                            bank_detail.setVisibility(View.VISIBLE);
                            fees_taken_date.setText(appController.ConvertDate(selected_fees_takenDate,"MM/dd/yyyy",shared_short_date));
                            fees_amount_edit.setText(amount);
                            account_no.setText(accountNumber);
                            bank_name_spinner.setText(bankName);
                            cheque_no.setText(chequeNumber);
                            bank_branch.setText(bankBranch);
                            cheque_date.setText(appController.ConvertDate(selected_chequeDate,"MM/dd/yyyy",shared_short_date));
                            // For a cheque the bank name goes into the text field and the id into
                            // the controller, so a record saved without opening the picker keeps
                            // its original bank id.
                            appController.setStudentFeesBankSpinnerId(resultJsonArray.getJSONObject(1).getString("BANKID"));
                        }
                    } else{
                        // Any non-200 status shows the server's message and fills nothing in.
                        String statusMsg=resultJsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(),statusMsg,Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        task.execute("https://school-portal.example/services/ManageHostelStudentService.asmx/GetFeesPaymentDetailById");
        fees_taken_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog opens on today, and setMinDate with the same instant blocks every
                // earlier day, so an edited date cannot move into the past.
                Calendar cldr = Calendar.getInstance();
                int day = cldr.get(Calendar.DAY_OF_MONTH);
                int month = cldr.get(Calendar.MONTH);
                int year = cldr.get(Calendar.YEAR);
                picker = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        // DatePicker months count from 0, hence month + 1, and month and day are
                        // zero-padded to two digits. For month 2 and day 5 this gives 03 and 05,
                        // so the value sent is 03/05/year while the field shows 05/03/year.
                        String monthInString = "" + (month + 1);
                        String dayInString = "" + (day);
                        if (month + 1 < 10) {
                            monthInString = "0" + (month + 1);
                        }
                        if (day < 10) {
                            dayInString = "0" + (day);
                        }
                        selected_fees_takenDate=monthInString + "/" + dayInString + "/" + year;
                        // The field is always written day-first here, whatever shared_short_date
                        // holds.
                        fees_taken_date.setText(dayInString + "/" + monthInString + "/" + year);
                    }
                }, year, month, day);
                picker.getDatePicker().setMinDate(cldr.getTimeInMillis());
                picker.show();
            }
        });
        cheque_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar cldr = Calendar.getInstance();
                int day = cldr.get(Calendar.DAY_OF_MONTH);
                int month = cldr.get(Calendar.MONTH);
                int year = cldr.get(Calendar.YEAR);
                picker = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        String monthInString = "" + (month + 1);
                        String dayInString = "" + (day);
                        if (month + 1 < 10) {
                            monthInString = "0" + (month + 1);
                        }
                        if (day < 10) {
                            dayInString = "0" + (day);
                        }
                        // Same conversion as for the fees date; the month-first value is kept for
                        // the chequeDate parameter and the field shows it day-first.
                        selected_chequeDate=monthInString + "/" + dayInString + "/" + year;
                        cheque_date.setText(dayInString + "/" + monthInString + "/" + year);
                    }
                }, year, month, day);
                // As with the fees date, days before today cannot be chosen.
                picker.getDatePicker().setMinDate(cldr.getTimeInMillis());
                picker.show();
            }
        });
        return view;
    }

    /**
     * Checks the fields in a fixed order and shows only the first failure in the error bar. The
     * five bank checks apply only while bank_detail is visible, that is, in Cheque mode. Every
     * check looks at the displayed text, not at the stored month-first dates.
     */
    private void UpdateStudentFeesApiCall() {
        if (fees_taken_date.getText().toString().equals("")) {
            error_linear.setVisibility(View.VISIBLE);
            error.setText("Fees taken date is required");
        } else if (fees_amount_edit.getText().toString().equals("")) {
            error_linear.setVisibility(View.VISIBLE);
            error.setText("Fees Amount is required");
        } else if (bank_detail.getVisibility() == View.VISIBLE && account_no.getText().toString().equals("")) {
            error_linear.setVisibility(View.VISIBLE);
            error.setText("Account No is required");
        } else if (bank_detail.getVisibility() == View.VISIBLE && cheque_no.getText().toString().equals("")) {
            error_linear.setVisibility(View.VISIBLE);
            error.setText("Cheque No is required");
        } else if (bank_detail.getVisibility() == View.VISIBLE && bank_branch.getText().toString().equals("")) {
            error_linear.setVisibility(View.VISIBLE);
            error.setText("Bank Branch is required");
        } else if (bank_detail.getVisibility() == View.VISIBLE && cheque_date.getText().toString().equals("")) {
            error_linear.setVisibility(View.VISIBLE);
            error.setText("Cheque Date is required");
        } else if (bank_detail.getVisibility() == View.VISIBLE && bank_name_spinner.getText().toString().equals("")) {
            error_linear.setVisibility(View.VISIBLE);
            error.setText("Select Bank Name");
        } else {
            // All checks passed, so the error bar is hidden before the request is built.
            error_linear.setVisibility(View.GONE);
            params=new HashMap<>();
            params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
            params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
            params.put("hostelId",appController.getSelected_hostelId());
            params.put("studentId",appController.getSelected_studentId());
            params.put("hostelregisteredId",appController.getSelected_hostelRegId());
            params.put("hostelfeesId",appController.getHostelFeesId_Selected());
            // The total and already-paid amounts come from the controller as set on earlier
            // screens; only the amount paid now is read from the form.
            params.put("totalamount",appController.getSelected_studentTotalAmountFeesEdit());
            params.put("totalpaidamount",appController.getSelectedFeesEditTotalPaidAmount());
            params.put("receiptId",appController.getSelected_ReceiptId());
            // paymentMode is the controller value that the spinner and the loader keep in step.
            // feestakenDate sends the month-first value, not the field text.
            params.put("paymentMode",appController.getSelected_editpayfeesSpinnerType());
            params.put("feestakenDate",selected_fees_takenDate);
            params.put("payfeesamount",fees_amount_edit.getText().toString());
            // In Cash mode every bank parameter is still sent, as an empty string, so the request
            // always carries the same keys.
            if(bank_detail.getVisibility() == View.VISIBLE){
                params.put("bankaccno",account_no.getText().toString());
            }else {
                params.put("bankaccno","");
            }
            if(bank_detail.getVisibility() == View.VISIBLE){
                // The bank id comes from the loaded record or the picker activity through the app
                // controller, not from the text in the bank name field.
                params.put("bankId",appController.getStudentFeesBankSpinnerId());
            }else {
                params.put("bankId","");
            }
            if(bank_detail.getVisibility() == View.VISIBLE){
                params.put("chequeno",cheque_no.getText().toString());
            }else {
                params.put("chequeno","");
            }
            if(bank_detail.getVisibility() == View.VISIBLE){
                params.put("bankbranch",bank_branch.getText().toString());
            }else {
                params.put("bankbranch","");
            }
            if(bank_detail.getVisibility() == View.VISIBLE){
                params.put("chequeDate",selected_chequeDate);
            }else {
                params.put("chequeDate","");
            }
            // The employee id is stored as a string preference and is sent empty if absent.
            params.put("employeeId",sharedpreferences.getString(getString(R.string.key_login_employeeid),""));
            params.put("feesstructurevalidtoDate",appController.getSelected_edipayValidToDate());

            PostCallWSTask task=new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                    try {
                        JSONObject responseJsonReults=new JSONObject(jsonFromNet);
                        JSONArray resultJsonArray=responseJsonReults.getJSONArray("HostelStudentInformation");
                        // On status 200 the server message is shown and the payment history
                        // fragment replaces this one in frame_payment. Any other status only shows
                        // the message and keeps the form for another try.
                        if(resultJsonArray.getJSONObject(0).getString("StatusCode").equals("200")){
                                String statusMsg=resultJsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getActivity(),statusMsg,Toast.LENGTH_LONG).show();
                                CurrentPaymentHistory paymentHistory=new CurrentPaymentHistory();
                                android.support.v4.app.FragmentTransaction FT=getFragmentManager().beginTransaction();
                                FT.replace(R.id.frame_payment,paymentHistory);
                                FT.commit();
                        } else{
                            String statusMsg=resultJsonArray.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getActivity(),statusMsg,Toast.LENGTH_SHORT).show();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
            task.execute("https://school-portal.example/services/ManageHostelStudentService.asmx/CollectStudentHostelFees");
        }
    }
    /**
     * Runs after onCreateView and again on returning from the bank picker, copying the
     * controller's chosen bank name into the field. A null name leaves the field as it is.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(appController.getStudentFeesBankSpinnerName()!=null){
            bank_name_spinner.setText(appController.getStudentFeesBankSpinnerName());
        }
    }
}
