/*
 * Collects the details of a new payable and posts them to a remote payable service. onCreateView
 * binds the form fields and wires four date pickers and two fixed-choice spinners. It also wires
 * two fields that open separate picker activities, and onResume copies the names held in the
 * shared AppController back into those fields. The AppController is the shared state: it carries
 * the chosen category and bank ids and names, the selected payment type and mode, and the start
 * date in milliseconds that bounds the end date. The pay button runs ApiCallInsertPaymentDetail,
 * which validates the fields in a fixed order, builds a parameter map and posts it through
 * PostCallWSTask; a reply with status 200 returns the user to PayableFragement.
 */
package com.brireto.educationerp.Fragement.Administration.Accounts;

import android.annotation.SuppressLint;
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

import com.brireto.educationerp.Activity.BankSpinnerCreatePayableActivity;
import com.brireto.educationerp.Activity.PayableCategoryActivity;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lives in a container with id frame: both the back button and a successful save replace it there
 * with PayableFragement.
 */
public class CreatePaybleFragement extends Fragment {

    /**
     * Application object cast from the activity context; the category, bank, payment type, payment
     * mode and start date values that this fragment reads in onResume and at submit time are kept
     * in it.
     */
    AppController appController;
    TextView error;
    /**
     * Preferences store named EducationERP; it supplies the user's short date pattern and the
     * entity, branch and user ids sent with each request.
     */
    SharedPreferences sharedpreferences;
    /**
     * Rebuilt from scratch on every submit that passes validation; holds the form values posted to
     * the service.
     */
    Map<String, String> params;

    LinearLayout backBtn;

    /**
     * category_edittext and bank_name_spinneredit are not typed into: tapping them opens a picker
     * activity, and their text is filled in onResume.
     */
    EditText payee_name, category_edittext, start_date, end_date, total_amount, bank_name_spinneredit, payment_date, cheque_date, paying_amount,cheque_no;
    Spinner category_spinner, payment_type_spinner, payment_mode_spinner;
    /**
     * bank_detail and linear_paylater are shown or hidden by the spinners, and the submit code
     * reads bank_detail's visibility to decide which checks run and whether bank values are sent.
     */
    LinearLayout pay_Amount_btn, bank_detail, linear_paylater;
    /**
     * Each *_str field holds its picked date as MM/dd/yyyy for the service, while the matching
     * EditText shows the same day in shared_short_date; an unpicked date stays an empty string.
     */
    String start_date_str = "", end_date_str = "", shared_short_date, payment_date_str = "", cheque_date_str = "";
    /**
     * Epoch milliseconds of the picked start date at local midnight, parsed from start_date_str;
     * it becomes the earliest selectable end date.
     */
    long dateInLong;

    /**
     * Labels for the two spinners; the listeners index these lists by position, so the order of
     * the add calls is the order shown and the order matched.
     */
    ArrayList<String> payment_type = new ArrayList<String>();
    ArrayList<String> payment_mode = new ArrayList<>();
    /**
     * Holds the most recent dialog; each date field builds a fresh one on every tap.
     */
    DatePickerDialog picker;

    /**
     * Builds the form and its listeners only; nothing is validated or sent until the pay button is
     * tapped.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragement_create_payable, container, false);

        appController = (AppController) getActivity().getApplicationContext();
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // Falls back to dd/MM/yyyy when no pattern is stored; every date field displays through
        // this pattern, while the service always gets MM/dd/yyyy.
        shared_short_date = String.valueOf(sharedpreferences.getString((getString(R.string.short_display_date)), "dd/MM/yyyy"));

        Typeface Raleway_SemiBold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface Raleway_Regular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        TextView title = (TextView) rootView.findViewById(R.id.title);
        title.setTypeface(Raleway_SemiBold);
        TextView btn_title = (TextView) rootView.findViewById(R.id.btn_title);
        btn_title.setTypeface(Raleway_SemiBold);

        backBtn = (LinearLayout) rootView.findViewById(R.id.backBtn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns to the payable list by replacing this fragment in the frame container;
                // no back stack entry is added by this transaction.
                PayableFragement payableFragement = new PayableFragement();
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame, payableFragement);
                fragmentTransaction.commit();

            }
        });

        payee_name = (EditText) rootView.findViewById(R.id.payee_name);
        category_edittext = (EditText) rootView.findViewById(R.id.category_edittext);
        payee_name.setTypeface(Raleway_Regular);
        category_edittext.setTypeface(Raleway_Regular);
        // Clearing the text and the stored id and name on each view creation stops a category from
        // an earlier visit carrying over; onResume refills the field only once a new name is
        // stored.
        category_edittext.setText("");
        appController.setExpenseCategorySpinnerId(null);
        appController.setExpenseCategorySpinnerName(null);
        category_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sets the payable-create marker in the AppController, then opens the category
                // list; FLAG_ACTIVITY_NO_HISTORY keeps that activity out of the history stack once
                // the user leaves it.
                appController.setPayableAccountCreateFlag("CreatePayable");
                Intent expenseCurrentAccountOne = new Intent(getActivity(), PayableCategoryActivity.class);
                expenseCurrentAccountOne.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(expenseCurrentAccountOne);
            }
        });

        start_date = (EditText) rootView.findViewById(R.id.start_date);
        end_date = (EditText) rootView.findViewById(R.id.end_date);
        total_amount = (EditText) rootView.findViewById(R.id.total_amount);
        start_date.setTypeface(Raleway_Regular);
        end_date.setTypeface(Raleway_Regular);
        total_amount.setTypeface(Raleway_Regular);

        payment_type_spinner = (Spinner) rootView.findViewById(R.id.payment_type_spinner);
        linear_paylater = (LinearLayout) rootView.findViewById(R.id.linear_paylater);

        paying_amount = (EditText) rootView.findViewById(R.id.paying_amount);
        payment_date = (EditText) rootView.findViewById(R.id.payment_date);
        payment_mode_spinner = (Spinner) rootView.findViewById(R.id.payment_mode_spinner);
        bank_detail = (LinearLayout) rootView.findViewById(R.id.bank_detail);
        paying_amount.setTypeface(Raleway_Regular);
        payment_date.setTypeface(Raleway_Regular);
        bank_name_spinneredit = (EditText) rootView.findViewById(R.id.bank_name_spinneredit);
        // Same reset as for the category, so only a bank picked during this visit is shown and
        // sent.
        bank_name_spinneredit.setText("");
        appController.setCreatePayableBankId(null);
        appController.setCreatePayableBankName(null);
        bank_name_spinneredit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent bankSpinnerOne = new Intent(getActivity(), BankSpinnerCreatePayableActivity.class);
                bankSpinnerOne.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(bankSpinnerOne);
            }
        });

        cheque_no = (EditText) rootView.findViewById(R.id.cheque_no);
        cheque_date = (EditText) rootView.findViewById(R.id.cheque_date);

        error = (TextView) rootView.findViewById(R.id.error);

        cheque_no.setTypeface(Raleway_Regular);
        cheque_date.setTypeface(Raleway_Regular);
        error.setTypeface(Raleway_Regular);

        pay_Amount_btn = (LinearLayout) rootView.findViewById(R.id.pay_Amount_btn);
        pay_Amount_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All validation and sending happen in ApiCallInsertPaymentDetail; nothing is
                // checked here.
                ApiCallInsertPaymentDetail();
            }
        });

        start_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens on today's date; the listener below also stores the picked day in
                // milliseconds so the end date picker can disable earlier days.
                Calendar cldr = Calendar.getInstance();
                int day = cldr.get(Calendar.DAY_OF_MONTH);
                int month = cldr.get(Calendar.MONTH);
                int year = cldr.get(Calendar.YEAR);
                // date picker dialog
                picker = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker datePicker, int i, int k, int l) {
                                // DatePicker months are zero-based, so one is added, then month
                                // and day are zero-padded to two digits: month index 2 and day 5
                                // become 03 and 05, giving 03/05/ followed by the year.
                                k = k + 1;
                                String month = "" + k;
                                String day = "" + l;
                                if (k < 10) {
                                    month = "0" + k;
                                }
                                if (l < 10) {
                                    day = "0" + l;
                                }
                                // The raw MM/dd/yyyy string is kept for the request, and only the
                                // displayed text is converted to the user's pattern.
                                start_date_str = month + "/" + day + "/" + i;
                                start_date.setText(appController.ConvertDate(start_date_str, "MM/dd/yyyy", shared_short_date));
                                try {
                                    String stringDate = start_date_str;
                                    Log.e("stringDate", stringDate);
                                    @SuppressLint("SimpleDateFormat") DateFormat formatter = new SimpleDateFormat("MM/dd/yyyy");
                                    // Parsing with the default time zone gives the start of that
                                    // day on the device; a parse failure is only printed and
                                    // leaves dateInLong and the stored value as they were.
                                    Date date = formatter.parse(stringDate);
                                    dateInLong = date.getTime();
                                    Log.e("stringDateLong", String.valueOf(dateInLong));
                                    appController.setValidFromDatePayable(dateInLong);
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                }

                            }
                        }, year, month, day);
                picker.show();
            }
        });
        end_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A stored value of 0 means no start date has been recorded, so the end picker
                // opens with no lower bound; otherwise days before the start date are disabled.
                if (appController.getValidFromDatePayable().equals(0L) || appController.getValidFromDatePayable().equals("")) {
                    Calendar cldr = Calendar.getInstance();
                    int day = cldr.get(Calendar.DAY_OF_MONTH);
                    int month = cldr.get(Calendar.MONTH);
                    int year = cldr.get(Calendar.YEAR);
                    // date picker dialog
                    picker = new DatePickerDialog(getActivity(),
                            new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker datePicker, int i, int k, int l) {
                                    // Same month offset and padding as the start date; only
                                    // end_date_str and the shown text change, and no milliseconds
                                    // are stored for the end date.
                                    k = k + 1;
                                    String month = "" + k;
                                    String day = "" + l;
                                    if (k < 10) {
                                        month = "0" + k;
                                    }
                                    if (l < 10) {
                                        day = "0" + l;
                                    }
                                    end_date_str = month + "/" + day + "/" + i;
                                    end_date.setText(appController.ConvertDate(end_date_str, "MM/dd/yyyy", shared_short_date));
                                }
                            }, year, month, day);
                    picker.show();
                } else {
                    Calendar cldr = Calendar.getInstance();
                    int day = cldr.get(Calendar.DAY_OF_MONTH);
                    int month = cldr.get(Calendar.MONTH);
                    int year = cldr.get(Calendar.YEAR);
                    // date picker dialog
                    picker = new DatePickerDialog(getActivity(),
                            new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker datePicker, int i, int k, int l) {
                                    k = k + 1;
                                    String month = "" + k;
                                    String day = "" + l;
                                    if (k < 10) {
                                        month = "0" + k;
                                    }
                                    if (l < 10) {
                                        day = "0" + l;
                                    }
                                    end_date_str = month + "/" + day + "/" + i;
                                    end_date.setText(appController.ConvertDate(end_date_str, "MM/dd/yyyy", shared_short_date));
                                }
                            }, year, month, day);
                    // The lower bound is this fragment's dateInLong, set by the start date
                    // listener, while the branch above was chosen from the AppController's value.
                    picker.getDatePicker().setMinDate(dateInLong);
                    picker.show();
                }
            }
        });

        payment_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar cldr = Calendar.getInstance();
                int day = cldr.get(Calendar.DAY_OF_MONTH);
                int month = cldr.get(Calendar.MONTH);
                int year = cldr.get(Calendar.YEAR);
                // date picker dialog
                picker = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker datePicker, int i, int k, int l) {
                                // Same zero-based month correction and padding as the other date
                                // fields.
                                k = k + 1;
                                String month = "" + k;
                                String day = "" + l;
                                if (k < 10) {
                                    month = "0" + k;
                                }
                                if (l < 10) {
                                    day = "0" + l;
                                }
                                payment_date_str = month + "/" + day + "/" + i;
                                payment_date.setText(appController.ConvertDate(payment_date_str, "MM/dd/yyyy", shared_short_date));
                            }
                        }, year, month, day);
                // Payment dates are capped at today: the maximum is the current time when the
                // dialog opens, so future days cannot be picked.
                picker.getDatePicker().setMaxDate(cldr.getTimeInMillis());
                picker.show();
            }
        });
        cheque_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Calendar ca = Calendar.getInstance();
                int day = ca.get(Calendar.DAY_OF_MONTH);
                int month = ca.get(Calendar.MONTH);
                int year = ca.get(Calendar.YEAR);
                // date picker dialog
                picker = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker datePicker, int i, int k, int l) {
                                // Same month correction and padding; the result goes to
                                // cheque_date_str, which is sent only while bank_detail is
                                // visible.
                                k = k + 1;
                                String month = "" + k;
                                String day = "" + l;
                                if (k < 10) {
                                    month = "0" + k;
                                }
                                if (l < 10) {
                                    day = "0" + l;
                                }
                                cheque_date_str = month + "/" + day + "/" + i;
                                cheque_date.setText(appController.ConvertDate(cheque_date_str, "MM/dd/yyyy", shared_short_date));
                            }
                        }, year, month, day);
                // Cheque dates start at today: days before the moment the dialog opens are
                // disabled, so only today or a later day can be picked.
                picker.getDatePicker().setMinDate(ca.getTimeInMillis());
                picker.show();
            }
        });


        // payment_type spinner code

        payment_type.add("Pay Now");
        payment_type.add("Partial Pay");
        payment_type.add("Pay Later");
        // The adapter shows the labels in list order, so position pos in the listener maps
        // straight to payment_type.get(pos).
        ArrayAdapter payment_type_spinner_adapter = new ArrayAdapter(getContext(), android.R.layout.simple_list_item_1, payment_type);
        payment_type_spinner.setAdapter(payment_type_spinner_adapter);

        payment_type_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {

                // The label is stored in the AppController, and ApiCallInsertPaymentDetail
                // compares that stored value, not the spinner, to pick its branch.
                appController.setCreatePayablePaymentType(payment_type.get(pos));

                // Pay Later hides linear_paylater and the other two choices show it; the submit
                // code tests the stored type rather than this visibility.
                if (appController.getCreatePayablePaymentType().equals("Pay Later")) {
                    linear_paylater.setVisibility(View.GONE);
                } else {
                    linear_paylater.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // payment_mode spinner code

        payment_mode.add("Cash");
        payment_mode.add("Cheque");

        // Two choices only, Cash at position 0 and Cheque at position 1, matching the add order
        // above.
        ArrayAdapter payment_mode_spinner_adapter = new ArrayAdapter(getContext(), android.R.layout.simple_list_item_1, payment_mode);
        payment_mode_spinner.setAdapter(payment_mode_spinner_adapter);

        payment_mode_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {

                // Cash hides bank_detail and Cheque shows it; that visibility, not the stored
                // mode, is what the submit code checks before requiring or sending the bank id,
                // cheque number and cheque date.
                appController.setCreatePayblePaymentMode(payment_mode.get(pos));

                if (appController.getCreatePayblePaymentMode().equals("Cash")) {
                    bank_detail.setVisibility(View.GONE);
                } else {
                    bank_detail.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        return rootView;

    }
    /**
     * Runs when the fragment first shows and again when it comes back into view, for example after
     * a picker activity closes.
     */
    @Override
    public void onResume() {
        super.onResume();

        // Null means no name has been stored since the reset in onCreateView, so the field keeps
        // its empty text.
        if (appController.getCreatePayableBankName() != null) {
            bank_name_spinneredit.setText(appController.getCreatePayableBankName());
        }
        if (appController.getExpenseCategorySpinnerName() != null) {
            category_edittext.setText(appController.getExpenseCategorySpinnerName());

        }
    }
    /**
     * Checks fields in a fixed order and stops at the first failure, putting its message in the
     * error view; later checks run only when all earlier ones pass. Pay Later is tested right
     * after the common fields and posts at once, skipping the paying amount, payment date and bank
     * checks that the other two types must pass.
     */
    private void ApiCallInsertPaymentDetail() {

        // Emptiness is tested on the raw text, so a field holding only spaces passes these checks.
        if (payee_name.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Payee Name is required");
        } else if (category_edittext.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Expense Category is required");
        } else if (start_date.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Start Date is required");
        } else if (end_date.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("End Date is required");
        } else if (total_amount.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Total Amount is required");
        } else if (appController.getCreatePayablePaymentType().equals("Pay Later")) {

            error.setVisibility(View.GONE);
            // The paying amount falls back to 0 when it is blank after trimming; otherwise the
            // untrimmed text is sent. An empty field sends 0, while a field of spaces around 500
            // sends those spaces too.
            String amt = "0";
            if (!paying_amount.getText().toString().trim().equals(""))
                amt = paying_amount.getText().toString();
            Log.e("amt ", amt + " ** ");
            params = new HashMap<>();
            // Ids come from shared preferences and default to 0 when absent; payeeId and
            // lastpayamount are sent as 0 in both branches.
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            params.put("payeeId", "0");
            params.put("payeeName", payee_name.getText().toString());
            params.put("expcategoryId", appController.getExpenseCategorySpinnerId());
            // Dates go out in the MM/dd/yyyy form held in the *_str fields, not the displayed
            // text; payment_date_str is sent empty here if no payment date was picked.
            params.put("startDate", start_date_str);
            params.put("lastDate", end_date_str);
            params.put("totalamt", total_amount.getText().toString());
            params.put("paymentType", appController.getCreatePayablePaymentType());
            params.put("lastpayamount", "0");
            params.put("payingamt", amt);
            params.put("paymentDate", payment_date_str);
            params.put("paymentMode", appController.getCreatePayblePaymentMode());

            // Bank id, cheque number and cheque date are sent only while bank_detail is visible,
            // which the mode spinner ties to Cheque; otherwise each is sent as an empty string.
            // This branch sends them without the bank checks used for the other payment types.
            if (bank_detail.getVisibility() == View.VISIBLE) {
                params.put("bankId", appController.getCreatePayableBankId());
            } else {
                params.put("bankId", "");
            }

            if (bank_detail.getVisibility() == View.VISIBLE) {
                params.put("chequeNo", cheque_no.getText().toString());
            } else {
                params.put("chequeNo", "");
            }

            if (bank_detail.getVisibility() == View.VISIBLE) {
                params.put("chequeDate", cheque_date_str);
            } else {
                params.put("chequeDate", "");
            }

            params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));

            // The listener gets the reply text and expects a JSON object with a PaybleInformation
            // array, reading StatusCode and DisplayMessage from its first element.
            PostCallWSTask task = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                    try {
                        JSONObject jObj = new JSONObject(jsonFromNet);
                        JSONArray jArray = jObj.getJSONArray("PaybleInformation");
                        String status_code = jArray.getJSONObject(0).getString("StatusCode");
                        // Only the string 200 counts as success: the message is shown and the
                        // screen returns to the payable list. Any other code just shows the
                        // message and leaves the form filled so it can be corrected and sent
                        // again.
                        if (status_code.equals("200")) {
                            String display_msg = jArray.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getActivity(), display_msg, Toast.LENGTH_LONG).show();

                            PayableFragement payableFragement = new PayableFragement();
                            FragmentManager fragmentManager = getFragmentManager();
                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                            fragmentTransaction.replace(R.id.frame, payableFragement);
                            fragmentTransaction.commit();
                        } else {
                            String display_msg = jArray.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getActivity(), display_msg, Toast.LENGTH_SHORT).show();

                        }
                    } catch (Exception e) {
                        // Malformed JSON, a missing key or an empty array ends here and is only
                        // printed, so the user sees no message and stays on the form.
                        e.printStackTrace();
                    }
                }
            });
            // Posts the map to the payable service; the reply arrives later through the listener
            // above.
            task.execute("https://erp-services.example/services/ManagePaybleService.asmx/InsertUpdatePaymentDetails");

        } else if (paying_amount.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Paying Amount is required");
        } else if (payment_date.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Payment Date is required");
        } else if (bank_detail.getVisibility() == View.VISIBLE && bank_name_spinneredit.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Bank Name is required");
        } else if (bank_detail.getVisibility() == View.VISIBLE && cheque_no.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Cheque No is required");
        } else if (bank_detail.getVisibility() == View.VISIBLE && cheque_date.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Cheque Date is required");
        } else {

            // The request is built the same way as in the Pay Later branch, but the fields have
            // already been checked, so the 0 fallback for the amount applies only to a field of
            // spaces, since an empty field was rejected above.
            error.setVisibility(View.GONE);
            String amt = "0";
            if (!paying_amount.getText().toString().trim().equals(""))
                amt = paying_amount.getText().toString();
            Log.e("amt ", amt + " ** ");
            params = new HashMap<>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            params.put("payeeId", "0");
            params.put("payeeName", payee_name.getText().toString());
            params.put("expcategoryId", appController.getExpenseCategorySpinnerId());
            params.put("startDate", start_date_str);
            params.put("lastDate", end_date_str);
            params.put("totalamt", total_amount.getText().toString());
            params.put("paymentType", appController.getCreatePayablePaymentType());
            params.put("lastpayamount", "0");
            params.put("payingamt", amt);
            params.put("paymentDate", payment_date_str);
            params.put("paymentMode", appController.getCreatePayblePaymentMode());

            if (bank_detail.getVisibility() == View.VISIBLE) {
                params.put("bankId", appController.getCreatePayableBankId());
            } else {
                params.put("bankId", "");
            }

            if (bank_detail.getVisibility() == View.VISIBLE) {
                params.put("chequeNo", cheque_no.getText().toString());
            } else {
                params.put("chequeNo", "");
            }

            if (bank_detail.getVisibility() == View.VISIBLE) {
                params.put("chequeDate", cheque_date_str);
            } else {
                params.put("chequeDate", "");
            }

            params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));

            // Same reply handling as the Pay Later request: status 200 returns to the list, any
            // other status only shows the message.
            PostCallWSTask task = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                    try {
                        JSONObject jObj = new JSONObject(jsonFromNet);
                        JSONArray jArray = jObj.getJSONArray("PaybleInformation");
                        String status_code = jArray.getJSONObject(0).getString("StatusCode");
                        if (status_code.equals("200")) {
                            String display_msg = jArray.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getActivity(), display_msg, Toast.LENGTH_LONG).show();

                            PayableFragement payableFragement = new PayableFragement();
                            FragmentManager fragmentManager = getFragmentManager();
                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                            fragmentTransaction.replace(R.id.frame, payableFragement);
                            fragmentTransaction.commit();
                        } else {
                            String display_msg = jArray.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getActivity(), display_msg, Toast.LENGTH_SHORT).show();

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // Same endpoint as the Pay Later request; the two differ only in which checks ran
            // before the post.
            task.execute("https://erp-services.example/services/ManagePaybleService.asmx/InsertUpdatePaymentDetails");

        }
    }
}
