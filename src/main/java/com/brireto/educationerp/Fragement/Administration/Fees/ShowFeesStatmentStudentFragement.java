/*
 * Loads one student's fee statement from a web service and shows the student's details, a closing
 * balance and the list of payment records. onCreateView binds the views and wires the back button,
 * then starts the request. The request ids come from the "EducationERP" shared preferences and
 * from selections held in AppController, so those selections must be in place before this fragment
 * is shown. The JSON callback fills the header, adds up the payment amounts into the closing
 * balance, and passes the records and a course description to FeesStatementAdapter.
 */
package com.brireto.educationerp.Fragement.Administration.Fees;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.POJO.Administration.Transport.PaymentHistoryPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Administration.Fees.FeesStatementAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShowFeesStatmentStudentFragement extends Fragment{

    /**
     * The application-wide controller that supplies the selected academic year, assignment and
     * student ids sent in the request.
     */
    AppController appController;
    Context context;
    SharedPreferences sharedpreferences;
    LinearLayout backbtn;
    TextView student_name,email_text,mobile_text,date_name,description_name,payment_mode,debit_amount,credit_amount,balance_amount,closing_bal;
    TextView no_data;
    CardView card_view;
    ListView listview;

    /**
     * Rebuilt on every request, so values from an earlier call never carry over.
     */
    Map<String, String> params;
    /**
     * Built as "( academic - course - batch)" from the StudentInfo record and passed to the
     * adapter; stays null when that record's status is not "200".
     */
    String description;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_student_fees_statement, container, false);

        // The cast needs the application object to be an AppController; any other Application
        // class throws ClassCastException here.
        appController = (AppController) getActivity().getApplicationContext();
        sharedpreferences = getContext().getSharedPreferences("EducationERP", getContext().MODE_PRIVATE);
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        closing_bal = (TextView) view.findViewById(R.id.closing_bal);
        student_name = (TextView) view.findViewById(R.id.student_name);
        email_text = (TextView) view.findViewById(R.id.email_text);
        mobile_text = (TextView) view.findViewById(R.id.mobile_text);

        date_name = (TextView) view.findViewById(R.id.date_name);
        description_name = (TextView) view.findViewById(R.id.description_name);
        payment_mode = (TextView) view.findViewById(R.id.payment_mode);
        debit_amount = (TextView) view.findViewById(R.id.debit_amount);
        credit_amount = (TextView) view.findViewById(R.id.credit_amount);
        balance_amount = (TextView) view.findViewById(R.id.balance_amount);

        card_view = (CardView) view.findViewById(R.id.card_view);
        no_data = (TextView) view.findViewById(R.id.no_data);


        listview = (ListView) view.findViewById(R.id.listview);
        backbtn = (LinearLayout) view.findViewById(R.id.backbtn) ;
        // The transaction uses replace with no back stack entry, so this button is how the user
        // returns to the fee structure screen inside R.id.frame.
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewFeesStructureFragement viewFeesStructureFragement = new ViewFeesStructureFragement();
                android.support.v4.app.FragmentManager fragmentManager = getFragmentManager();
                android.support.v4.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame, viewFeesStructureFragement);
                fragmentTransaction.commit();
            }
        });
        // Runs only after every view field is bound, because the response callback writes straight
        // into those fields.
        getSTudentFeesStatementApipCall();
        return view;
    }


    private void getSTudentFeesStatementApipCall() {
        params = new HashMap<String, String>();
        // getInt falls back to 0, so a missing login id is sent as the string "0" rather than left
        // out.
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("academicyearId", appController.getSelected_student_AcademicId());
        params.put("assignId", appController.getSelected_paymentAssignId());
        params.put("studentId", appController.getSelected_paymentStudentId());

        PostCallWSTask task = new PostCallWSTask(getActivity(),
                params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                    try {
                        // Expected shape: an AssignFeeStudentInformation object holding
                        // StatusCode, a StudentInfo array and a StudentPaymentInfo array.
                        JSONObject jsonObj = new JSONObject(jsonFromNet);
                        JSONObject feescollection = jsonObj.getJSONObject("AssignFeeStudentInformation");
                        String status = feescollection.getString("StatusCode");
                        // Status codes arrive as strings and are compared as text, so "200"
                        // matches but a numeric 200 read some other way would not.
                        if (status.equals("200")) {
                            JSONArray Array = feescollection.getJSONArray("StudentInfo");
                            // In StudentInfo, element 0 is a status record and element 1 holds the
                            // student's fields. If only element 0 is present, getJSONObject(1)
                            // throws, and the catch below stops all later parsing, including the
                            // payment list.
                            String status_student_array = Array.getJSONObject(0).getString("StatusCode");
                            if (status_student_array.equals("200")) {
                                String student_name_value = Array.getJSONObject(1).getString("STUDENTNAME");
                                String email_value = Array.getJSONObject(1).getString("EMAIL");
                                String mobilenumber_value = Array.getJSONObject(1).getString("MOBILE");
                                String academic_name = Array.getJSONObject(1).getString("ACADEMICNAME");
                                String course_name = Array.getJSONObject(1).getString("COURSENAME");
                                String batch_name = Array.getJSONObject(1).getString("BATCHNAME");

                                ShowFeesStatmentStudentFragement.this.student_name.setText(student_name_value);
                                ShowFeesStatmentStudentFragement.this.email_text.setText(email_value);
                                ShowFeesStatmentStudentFragement.this.mobile_text.setText(mobilenumber_value);
                                // With academic "A", course "B" and batch "C", this yields "( A -
                                // B - C)", with a space after the opening bracket but none before
                                // the closing one.
                                description = "( " + academic_name + " - " + course_name + " - " + batch_name + ")";
                            }

                            // Payment info is parsed whether or not the student record succeeded,
                            // so the list can show while the header stays empty.
                            JSONArray Array_data = feescollection.getJSONArray("StudentPaymentInfo");
                            String status_Institute_payments = Array_data.getJSONObject(0).getString("StatusCode");
                            if (status_Institute_payments.equals("200")) {
                                // The list is made visible before any record is parsed; if parsing
                                // fails part way through, the list stays visible with no adapter
                                // set.
                                listview.setVisibility(View.VISIBLE);
                                no_data.setVisibility(View.GONE);
                                ArrayList<PaymentHistoryPOJO> studentfeeshistory = new ArrayList<>();
                                Double closingBalance = Double.valueOf("0.0");
                                // Element 0 carries the status; payment records start at index 1
                                for (int i = 1; i < Array_data.length(); i++) {

                                    JSONObject explrObject = Array_data.getJSONObject(i);

                                    PaymentHistoryPOJO modal = new PaymentHistoryPOJO();
                                    modal.setPaymentHistoryId(explrObject.getString("PAYMENTHISTORYID"));
                                    modal.setPaymentID(explrObject.getString("PAYMENTID"));
                                    modal.setPaymentMode(explrObject.getString("PAYMENTMODE"));
                                    modal.setChequeNo(explrObject.getString("CHEQUENO"));
                                    modal.setChequeDate(explrObject.getString("CHEQUEDATE"));
                                    modal.setPAYMENTTYPE(explrObject.getString("PAYMENTTYPE"));
                                    modal.setBankBranch(explrObject.getString("BANKBRANCH"));
                                    modal.setAmount(explrObject.getString("AMOUNT"));
                                    modal.setDisplayPaymentDate(explrObject.getString("DISPLAYPAYMENTDATE"));
                                    modal.setPAIDTYPE(explrObject.getString("PAIDTYPE"));

                                    Log.e("balance ", explrObject.getString("AMOUNT"));
                                    // A non-numeric AMOUNT throws NumberFormatException, which the
                                    // outer catch absorbs, so closing_bal and the adapter are
                                    // never set.
                                    Double array_amount = Double.valueOf(explrObject.getString("AMOUNT"));
                                    Log.e("balance ", array_amount + " ");


                                    // Credits lower the closing balance, everything else raises it
                                    if (explrObject.getString("PAIDTYPE").equals("Credit")) {
                                                 closingBalance = closingBalance - array_amount;
                                    } else {
                                        closingBalance = closingBalance + array_amount;
                                    }

                                    studentfeeshistory.add(modal);
                                }
                                // Double concatenation keeps the decimal point. For example, a
                                // Debit of 1000 and a Credit of 400 give 1000 - 400 = 600.0, shown
                                // as "600.0".
                                closing_bal.setText(closingBalance+"");

                                // The adapter receives the description built above, which is null
                                // if the student record was not "200".
                                FeesStatementAdapter custom = new FeesStatementAdapter(getContext(), studentfeeshistory,description);
                                listview.setAdapter(custom);

                            } else if (status_Institute_payments.equals("500")) {
                                String error_message = Array_data.getJSONObject(0).getString("Message");
                                if (error_message.equals("No data available in table")) {
                                    Toast.makeText(getActivity(), error_message, Toast.LENGTH_SHORT).show();
                                    listview.setVisibility(View.GONE);
                                    no_data.setVisibility(View.VISIBLE);
                                }

                            }
                        } else {
                            // When the outer status is not "200", the user-facing text comes from
                            // StudentInfo element 0's DisplayMessage, not from the payment array.
                            JSONArray Array = feescollection.getJSONArray("StudentInfo");
                            String error_message = Array.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getActivity(), error_message, Toast.LENGTH_SHORT).show();
                        }

                    }catch (Exception ex){
                        // Every parse or lookup error ends up here. It only prints the stack
                        // trace, so the screen keeps whatever state it had already reached.
                        ex.printStackTrace();
                    }

                }
            });

            // Posts params to the statement endpoint; onRemoteCallComplete above receives the raw
            // response body.
            task.execute("https://school-portal.example/services/ManageAssignFeeStudentListWebService.asmx/GetStudentFeesStatementById");
        }

    }
