/*
 * Shows one student's bus transport allocation and fee balance, and records a new cash or cheque
 * payment against it. When the view is created, three server calls start. One fills the student,
 * route, pickup point, validity dates and total fee. One fills the amount already paid, the
 * payment ID and the unpaid balance. The third loads the bank list into a spinner. The
 * payment-type spinner shows or hides the bank-detail section, and that section's visibility
 * decides which fields CollectFeesApi checks and sends; the chosen payment mode and bank are kept
 * on AppController and read back when the payment is posted.
 */
package com.brireto.educationerp.Fragement.Administration.Transport;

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
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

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
 * All setup happens in onCreateView, which must run before any click handler or server callback
 * touches the view fields declared below.
 */
public class TakeFeesFragement extends Fragment {

    /**
     * Both date fields share this reference; each click builds a new dialog and overwrites it.
     */
    DatePickerDialog picker;
    EditText fees_taken_date,fees_amount,account_no,cheque_no,bank_branch,cheque_date;
    TextView valid_from_date,valid_to_date;

    //For Back

    LinearLayout backBtn;

    LinearLayout error_linear;

    TextView error;

    Spinner Payment_type_spinner,bank_name_spinner;

    /**
     * Holds the fixed choices Cash and Cheque, added in onCreateView; the selection listener
     * compares against these exact strings, so renaming one means changing both places.
     */
    ArrayList<String> payment_type = new ArrayList<String>();

    /**
     * Bank rows from the server, with a placeholder at index 0 that has no bank ID; spinner
     * positions map directly onto indexes of this list.
     */
    ArrayList<BankSpinnerPOJO> array_bank_list;

    BankSpinnerAdapter bankSpinnerAdapter;

    /**
     * selected_paymentID comes from the fee details call, or is "0" when that call reports a
     * non-200 status, and is posted back as paymentId. The two date strings hold the MM/dd/yyyy
     * form sent to the server, while the EditTexts show the user's display format.
     */
    String selected_payment_spinner,selected_paymentID,fees_taken_date_str,cheque_date_str;

    LinearLayout bank_detail;


    TextView student_name,route_name,pickup_point,total_amount,paid_fees,unpaid_fees,module_name;

    /**
     * Every request method assigns a new HashMap here before filling it, so each task is handed
     * its own map object even though the field is shared.
     */
    Map<String, String> params;

    SharedPreferences sharedpreferences;

    LinearLayout payment_history,collect_fees;

    /**
     * Application-wide holder of the selected student's academic and bus allocation IDs, the
     * chosen payment mode and the chosen bank, read and written from several callbacks here.
     */
    AppController appController;

    /**
     * Display date pattern read from preferences, falling back to dd/MM/yyyy; it is the target
     * format of every ConvertDate call in this class.
     */
    String  shared_short_date;






    public TakeFeesFragement() {
        // Required empty public constructor
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v =  inflater.inflate(R.layout.fragement_take_fees, container, false);

        appController = ((AppController)getActivity().getApplicationContext());

        // The login entity, branch and user IDs come from this preference file; a missing key
        // yields 0, and that 0 is then sent as the ID.
        sharedpreferences = getContext().getSharedPreferences("EducationERP",
                Context.MODE_PRIVATE);

        shared_short_date = String.valueOf(sharedpreferences.getString(getString(R.string.short_display_date),
                "dd/MM/yyyy"));

        student_name = (TextView)v.findViewById(R.id.student_name);

        route_name = (TextView)v.findViewById(R.id.route_name);

        pickup_point = (TextView)v.findViewById(R.id.pickup_point);

        valid_from_date = (TextView)v.findViewById(R.id.valid_from_date);

        valid_to_date = (TextView)v.findViewById(R.id.valid_to_date);

        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        error = (TextView)v.findViewById(R.id.error);
        module_name = (TextView)v.findViewById(R.id.module_name);
        total_amount = (TextView)v.findViewById(R.id.total_amount);
        paid_fees = (TextView)v.findViewById(R.id.paid_fees);
        unpaid_fees = (TextView)v.findViewById(R.id.unpaid_fees);

        payment_history = (LinearLayout)v.findViewById(R.id.payment_history);

        // Opens the payment history screen by replacing the content of the frame container; no
        // arguments are passed to the new fragment.
        payment_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PaymentHistoryFragement pf = new PaymentHistoryFragement();
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.frame, pf);
                transaction.commit();
            }
        });

        Payment_type_spinner = (Spinner)v.findViewById(R.id.Payment_type_spinner);
        bank_name_spinner = (Spinner) v.findViewById(R.id.bank_name_spinner);
        fees_taken_date = (EditText)v.findViewById(R.id.fees_taken_date);
        fees_amount = (EditText)v.findViewById(R.id.fees_amount);
        account_no = (EditText)v.findViewById(R.id.account_no);
        cheque_no = (EditText)v.findViewById(R.id.cheque_no);
        bank_branch = (EditText)v.findViewById(R.id.bank_branch);
        cheque_date = (EditText)v.findViewById(R.id.cheque_date);

        error_linear = (LinearLayout)v.findViewById(R.id.error_linear);

        collect_fees = (LinearLayout)v.findViewById(R.id.collect_fees);

        // Every tap runs validation first, and the request is sent only when all checks pass.
        collect_fees.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                CollectFeesApi();
            }
        });

        bank_detail = (LinearLayout)v.findViewById(R.id.bank_detail);

        // Goes back to the fee search fragment, the same destination used after a successful
        // payment.
        backBtn = (LinearLayout)v.findViewById(R.id.backBtn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SearchManageFeesFragement smf = new SearchManageFeesFragement();
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.frame, smf);
                transaction.commit();


            }
        });

        // Cash is added first, so it sits at position 0.
        payment_type.add("Cash");
        payment_type.add("Cheque");

        ArrayAdapter adapter = new ArrayAdapter(getContext(),android.R.layout.simple_list_item_1,payment_type);
        Payment_type_spinner.setAdapter(adapter);

        Payment_type_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Besides showing or hiding bank_detail, this stores the mode on AppController;
                // CollectFeesApi reads the mode from there and uses bank_detail's visibility to
                // decide whether cheque fields are required and sent.
                selected_payment_spinner = payment_type.get(position);

                if(selected_payment_spinner.equals("Cash")){
                    appController.setPassInsertFeesPayementMode("Cash");
                    bank_detail.setVisibility(View.GONE);
                }else if(selected_payment_spinner.equals("Cheque")){
                    appController.setPassInsertFeesPayementMode("Cheque");
                    bank_detail.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The picker opens on today and cannot go past it, so the fee date can never be in the
        // future.
        fees_taken_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // calender class's instance and get current date , month and year from calender
                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR); // current year
                int mMonth = c.get(Calendar.MONTH); // current month
                int mDay = c.get(Calendar.DAY_OF_MONTH); // current day
                // date picker dialog
                picker = new DatePickerDialog(getActivity(),

                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                // DatePicker months are zero-based, so adding one gives the
                                // calendar month, and month and day are then zero-padded to two
                                // digits. For the fourth month and seventh day, the stored string
                                // is 04/07/ followed by the year.
                                monthOfYear = monthOfYear+1;

                                String month_string = monthOfYear + "";
                                String day_string = dayOfMonth + "";

                                if(monthOfYear < 10){

                                    month_string = "0"+monthOfYear;
                                }

                                if(dayOfMonth < 10){

                                    day_string = "0"+dayOfMonth;
                                }

                                // This MM/dd/yyyy string is what gets posted as paymentDate; the
                                // field text set next is only its display form.
                                fees_taken_date_str = month_string+"/"+day_string+"/"+year;;
                                fees_taken_date.setText(appController.ConvertDate(fees_taken_date_str,"MM/dd/yyyy",shared_short_date));

                            }
                        }, mYear, mMonth, mDay);

                picker.getDatePicker().setMaxDate(c.getTimeInMillis()); // no later than today


                picker.show();
            }
        });

        // Uses the same formatting as the fee date picker, but the lower bound is today, so a
        // cheque date cannot be in the past.
        cheque_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // calender class's instance and get current date , month and year from calender
                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR); // current year
                int mMonth = c.get(Calendar.MONTH); // current month
                int mDay = c.get(Calendar.DAY_OF_MONTH); // current day
                // date picker dialog
                picker = new DatePickerDialog(getActivity(),

                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                monthOfYear = monthOfYear+1;

                                String month_string = monthOfYear + "";
                                String day_string = dayOfMonth + "";

                                if(monthOfYear < 10){

                                    month_string = "0"+monthOfYear;
                                }

                                if(dayOfMonth < 10){

                                    day_string = "0"+dayOfMonth;
                                }

                                // Posted as chequeDate only while bank_detail is visible.
                                cheque_date_str = month_string+"/"+day_string+"/"+year;;
                                cheque_date.setText(appController.ConvertDate(cheque_date_str,"MM/dd/yyyy",shared_short_date));

                            }
                        }, mYear, mMonth, mDay);

                picker.getDatePicker().setMinDate(c.getTimeInMillis()); // no earlier than today


                picker.show();
            }
        });

        // The three calls start in this order, but each callback runs whenever its own response
        // returns. getBusFeesDetails computes the unpaid amount from total_amount's text, which
        // only getBusAllocationDefaultData's callback fills.
        getBusAllocationDefaultData();

        getBusFeesDetails();

        getBankSpinnerData();


        return v;
    }

    /**
     * Fetches what has already been paid for the selected bus allocation and derives the unpaid
     * balance from it.
     */
    private void getBusFeesDetails(){

        params = new HashMap<String, String>();

        // entityId and branchId come from the login preferences, and busallocationId comes from
        // AppController.
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("busallocationId", appController.getSelected_student_fees_busAllocationID());

        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                try {

                    JSONObject mainObject = new JSONObject(jsonFromNet);

                    // Every response parsed in this class has the same shape. Under
                    // BusFeesListInformation is an array whose element 0 is a status object with
                    // StatusCode and DisplayMessage, and whose later elements carry the data.
                    JSONArray arrayDrivertdata = mainObject.getJSONArray("BusFeesListInformation");

                    JSONObject jobject = arrayDrivertdata.getJSONObject(0);

                    // StatusCode is compared as a string, so only the exact text 200 counts as
                    // success.
                    if(jobject.getString("StatusCode").equals("200")){

                        // Only the first data row is read.
                        JSONObject jobject_1 = arrayDrivertdata.getJSONObject(1);

                        String paymentAmount = jobject_1.getString("PAYMENTAMOUNT");
                        selected_paymentID = jobject_1.getString("PAYMENTID");
                        String moudleName = jobject_1.getString("MODULENAME");

                        paid_fees.setText(paymentAmount);

                        // Unpaid is total minus paid, both parsed as Double. With a total of 1500
                        // and a paid amount of 500, the field shows 1000.0, because String.valueOf
                        // on a Double keeps the decimal part. If total_amount's text is empty or
                        // not a number, Double.valueOf throws, the catch below only logs it, and
                        // unpaid_fees keeps its earlier text.
                        Double Total_amt = Double.valueOf(total_amount.getText().toString());

                        Double Paid_Fees = Double.valueOf(paymentAmount);

                        Double FeesUnPaid = Total_amt - Paid_Fees;

                        String UnPaidFees = String.valueOf(FeesUnPaid);

                        unpaid_fees.setText(UnPaidFees);
                        module_name.setText(moudleName);

                    }else{

                        // On a non-200 status nothing counts as paid, and paymentId "0" will be
                        // sent with the new payment.
                        paid_fees.setText("0");
                        selected_paymentID = "0";
                        String message = jobject.getString("DisplayMessage");
                        Toast.makeText(getActivity(),message,Toast.LENGTH_SHORT).show();

                    }

                } catch (Exception ex) {

                    // Any parse failure, missing key or short array ends here with only a stack
                    // trace; the screen keeps whatever it showed before.
                    ex.printStackTrace();

                }

            }
        }).execute("https://erp-portal.example/services/ManageBusFeesListService.asmx/GetBusFeesDetails");

    }

    /**
     * Loads banks into bank_name_spinner and attaches its selection listener; the listener is
     * attached right away, while the list request is still running.
     */
    private void getBankSpinnerData(){

        params = new HashMap<String, String>();

        params.put("searchKey", "");

        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                try {

                    JSONObject mainObject = new JSONObject(jsonFromNet);

                    JSONArray arrayDrivertdata = mainObject.getJSONArray("BusFeesListInformation");

                    JSONObject jobject = arrayDrivertdata.getJSONObject(0);

                    if(jobject.getString("StatusCode").equals("200")){

                        array_bank_list = new ArrayList<BankSpinnerPOJO>();

                        // Bank rows start at index 1. Index 0 is the status object.
                        for(int i = 1; i < arrayDrivertdata.length(); i++){

                            JSONObject jobject_department = arrayDrivertdata.getJSONObject(i);

                            BankSpinnerPOJO bankSpinnerPOJO = new BankSpinnerPOJO();

                            String bankID = jobject_department.getString("BANKID");
                            String bankName = jobject_department.getString("BANKNAME");

                            bankSpinnerPOJO.setBankID(bankID);
                            bankSpinnerPOJO.setBankName(bankName);

                            array_bank_list.add(bankSpinnerPOJO);

                        }

                        // A placeholder with a name but no ID is inserted at index 0 after the
                        // loop, shifting every bank down one position; this is why position 0
                        // means no bank is chosen.
                        BankSpinnerPOJO bankSpinnerPOJO = new BankSpinnerPOJO();
                        bankSpinnerPOJO.setBankName("--Select  Bank Name--");

                        array_bank_list.add(0,bankSpinnerPOJO);

                        bankSpinnerAdapter = new BankSpinnerAdapter(getActivity(), array_bank_list);

                        bank_name_spinner.setAdapter(bankSpinnerAdapter);

                    }else{
                        String message = jobject.getString("DisplayMessage");
                        Toast.makeText(getActivity(),message,Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception ex) {

                    ex.printStackTrace();

                }

            }
        }).execute("https://erp-portal.example/services/ManageBusFeesListService.asmx/GetBankList");


        bank_name_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The position is always stored, including 0, so CollectFeesApi can reject the
                // placeholder. The ID and name are updated only for a real bank, so choosing the
                // placeholder leaves the previous bank's ID and name on AppController.
                appController.setSelected_bank_spinnerPos(position);

                if(position > 0){

                    appController.setSelected_bank_spinnerID(array_bank_list.get(position).getBankID());
                    appController.setSelected_bank_spinnerName(array_bank_list.get(position).getBankName());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });



    }

    /**
     * Fetches the allocation record for the selected academic year and bus allocation, then fills
     * the student, route, pickup point, validity dates and fee amount.
     */
    private void getBusAllocationDefaultData(){

        params = new HashMap<String, String>();

        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        // Both IDs are read from AppController, where the selected student's fee context is held.
        params.put("academicId", appController.getSelected_student_fees_academicID());
        params.put("busallocationId", appController.getSelected_student_fees_busAllocationID());

        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                try {

                    JSONObject mainObject = new JSONObject(jsonFromNet);

                    JSONArray arrayDrivertdata = mainObject.getJSONArray("BusFeesListInformation");

                    JSONObject jobject = arrayDrivertdata.getJSONObject(0);

                    if(jobject.getString("StatusCode").equals("200")){

                        JSONObject jobject_1 = arrayDrivertdata.getJSONObject(1);

                        String student_name_str = jobject_1.getString("STUDENTNAME");
                        String route_name_str = jobject_1.getString("ROUTENAME");
                        String pickup_point_str = jobject_1.getString("PICKUP_POINTNAME");
                        String valid_from_date_str = jobject_1.getString("DISPLAYFROMDATE");
                        String valid_to_date_str = jobject_1.getString("DISPLAYTODATE");

                        String fees_str = jobject_1.getString("FEES");

                        student_name.setText(student_name_str);

                        // When the route is JSON null, org.json's getString returns the text
                        // "null", and that case is shown in red as not set.
                        if(route_name_str.equals("null")){
                            route_name.setText("not set");
                            route_name.setTextColor(Color.RED);
                        }else {
                            route_name.setText(route_name_str);
                        }
                        pickup_point.setText(pickup_point_str);
                        // Server dates are read as MM/dd/yyyy and shown in the user's preferred
                        // pattern.
                        valid_from_date.setText(appController.ConvertDate(valid_from_date_str,"MM/dd/yyyy",shared_short_date));
                        valid_to_date.setText(appController.ConvertDate(valid_to_date_str,"MM/dd/yyyy",shared_short_date));

                        // The full fee goes into both total and unpaid; if the fee details call
                        // reports a payment, its callback overwrites unpaid with the difference.
                        total_amount.setText(fees_str);
                        unpaid_fees.setText(fees_str);

                    }else{
                        String message = jobject.getString("DisplayMessage");
                        Toast.makeText(getActivity(),message,Toast.LENGTH_SHORT).show();
                    }



                } catch (Exception ex) {

                    ex.printStackTrace();

                }

            }
        }).execute("https://erp-portal.example/services/ManageBusFeesListService.asmx/GetBusAllocationStudentListById");

    }

    /**
     * Checks the form in a fixed order and shows only the first failing message in error_linear;
     * when every check passes, it hides the error and posts the payment.
     */
    private void CollectFeesApi(){


            // Checks the visible text rather than fees_taken_date_str; the picker sets both
            // together.
            if(fees_taken_date.getText().toString().equals("")){

                error_linear.setVisibility(View.VISIBLE);
                error.setText("Fees taken date is required");

            }else if(fees_amount.getText().toString().equals("")) {

                error_linear.setVisibility(View.VISIBLE);
                error.setText("Fees Amount is required");

            }else if(bank_detail.getVisibility() == View.VISIBLE && account_no.getText().toString().equals("")){

                // The cheque checks apply only while bank_detail is visible, which is when Cheque
                // is the selected payment type. They run in this order: account number, cheque
                // number, branch, cheque date, bank.
                error_linear.setVisibility(View.VISIBLE);
                error.setText("Account No is required");

            }else if(bank_detail.getVisibility() == View.VISIBLE && cheque_no.getText().toString().equals("")){

                error_linear.setVisibility(View.VISIBLE);
                error.setText("Cheque No is required");

            }else if(bank_detail.getVisibility() == View.VISIBLE && bank_branch.getText().toString().equals("")){

                error_linear.setVisibility(View.VISIBLE);
                error.setText("Bank Branch is required");

            }else if(bank_detail.getVisibility() == View.VISIBLE && cheque_date.getText().toString().equals("")){

                error_linear.setVisibility(View.VISIBLE);
                error.setText("Cheque Date is required");

            }else if(bank_detail.getVisibility() == View.VISIBLE && appController.getSelected_bank_spinnerPos() == 0){

                // Position 0 is the placeholder inserted by getBankSpinnerData.
                error_linear.setVisibility(View.VISIBLE);
                error.setText("Select Bank Name");

            }

            else{

                error_linear.setVisibility(View.GONE);

                // A fresh map is built for this post, holding login IDs, the selected student's
                // IDs, the mode, the date and the typed amount text.
                params = new HashMap<String, String>();

                params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));

                // paymentId is the ID from getBusFeesDetails, or "0" when that call did not return
                // 200.
                params.put("paymentId",selected_paymentID);
                params.put("academicId", appController.getSelected_student_fees_academicID());
                params.put("busallocationId", appController.getSelected_student_fees_busAllocationID());
                // Read from AppController, where the payment-type listener stores it.
                params.put("paymentMode",appController.getPassInsertFeesPayementMode());
                params.put("paymentDate",fees_taken_date_str);
                params.put("paymentAmount",fees_amount.getText().toString());

                // Each cheque field is sent only while bank_detail is visible, and as an empty
                // string otherwise, so the request always carries the same set of keys.
                if(bank_detail.getVisibility() == View.VISIBLE){

                    params.put("bankAcountNo",account_no.getText().toString());

                }else{

                    params.put("bankAcountNo","");
                }

                if(bank_detail.getVisibility() == View.VISIBLE){

                    // bankName carries the selected bank's ID, not its display name.
                    params.put("bankName",appController.getSelected_bank_spinnerID());

                }else{

                    params.put("bankName","");
                }


                if(bank_detail.getVisibility() == View.VISIBLE){

                    params.put("chequeNo",cheque_no.getText().toString());

                }else{

                    params.put("chequeNo","");
                }

                if(bank_detail.getVisibility() == View.VISIBLE){

                    params.put("branchName",bank_branch.getText().toString());

                }else{

                    params.put("branchName","");
                }


                if(bank_detail.getVisibility() == View.VISIBLE){

                    params.put("chequeDate",cheque_date_str);

                }else{

                    params.put("chequeDate","");
                }

                // The logged-in user's ID from preferences, or 0 when it is not stored.
                params.put("userId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid),0)));

                new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                        try {

                            JSONObject mainObject = new JSONObject(jsonFromNet);

                            JSONArray arrayDrivertdata = mainObject.getJSONArray("BusFeesListInformation");

                            JSONObject jobject = arrayDrivertdata.getJSONObject(0);

                            // Success and failure both show the server's DisplayMessage; only a
                            // 200 status leaves this screen.
                            if(jobject.getString("StatusCode").equals("200")){

                                String message = jobject.getString("DisplayMessage");
                                Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();

                                // After a successful save, the screen goes back to the fee search
                                // fragment, the same destination as the back button.
                                SearchManageFeesFragement smf = new SearchManageFeesFragement();
                                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                                transaction.replace(R.id.frame, smf);
                                transaction.commit();

                            }else{

                                // On a non-200 status the form stays filled, so the user can
                                // change it and tap again.
                                String message = jobject.getString("DisplayMessage");
                                Toast.makeText(getActivity(),message,Toast.LENGTH_SHORT).show();
                            }


                        } catch (Exception ex) {

                            ex.printStackTrace();

                        }

                    }
                }).execute("https://erp-portal.example/services/ManageBusFeesListService.asmx/InsertUpdateBusFeesPayment");

            }

    }


}
