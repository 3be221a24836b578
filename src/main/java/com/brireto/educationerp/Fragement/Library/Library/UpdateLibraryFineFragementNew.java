/*
 * Loads one existing library fine and lets the user edit and resubmit it. When the view is
 * created, getDefaultDataByGetElementByID posts the ids held in AppController to a fine-details
 * service. It fills the read-only book and holder fields and the editable payment form from the
 * reply. UpdateLIbraryFine validates that form, posts it to an insert/update service and returns
 * to FineMainFragement on a 200 reply. AppController is the shared state: it supplies the ids and
 * carries the payment mode and the bank between this fragment, the payment spinner and
 * BankSpinnerStudentFeesActivity. Dates go to the server as MM/dd/yyyy strings kept in fields,
 * while the edit texts show them in the user's short date format.
 */
package com.brireto.educationerp.Fragement.Library.Library;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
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
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Activity.BankSpinnerStudentFeesActivity;
import com.brireto.educationerp.POJO.Administration.Transport.BankSpinnerPOJO;
import com.brireto.educationerp.POJO.Library.Library.BookCodeSpinnerPOJO;
import com.brireto.educationerp.POJO.Library.Library.BookNAmeSpinnerData;
import com.brireto.educationerp.POJO.Library.Library.FineHolderDetailPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Administration.Transport.BankSpinnerAdapter;
import com.brireto.educationerp.adapter.Library.Library.BookCodeSpinnerAdapter;
import com.brireto.educationerp.adapter.Library.Library.BookNAmeSpinnerAdapter;
import com.brireto.educationerp.adapter.Library.Library.FineHolderDetailAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UpdateLibraryFineFragementNew extends Fragment {

    /**
     * Backing list for Payment_type_spinner, filled in onCreateView. The order of the adds there
     * fixes the positions that the load reply selects.
     */
    ArrayList<String> payment_type = new ArrayList<>();
    EditText bank_name_edittext, fees_taken_date, fees_amount, account_no, cheque_no, bank_branch, cheque_date, remark;
    TextView error;
    LinearLayout backBtn, bank_detail, create_library_fine, update_library_fine;
    LinearLayout error_linear;
    TextView no_data;
    TextView selected_book_name, selected_book_code, holder_type, holder_name,
            issue_date, due_date, duration_list;
    /**
     * MM/dd/yyyy strings sent as fineDate and bookdueDate. Only due_date_str has the ""
     * initializer, so fees_taken_date_str starts null until the load reply or the fee date picker
     * sets it. due_date_str is set only by the load reply.
     */
    String fees_taken_date_str, due_date_str = "";
    /**
     * MM/dd/yyyy cheque date sent as chequeDate, set by the cheque date picker or by a Cheque
     * payment in the load reply.
     */
    String cheque_date_str;
    DatePickerDialog picker;
    /**
     * Seed for the next DatePickerDialog, shared by both date pickers and overwritten each time
     * either one opens. month is zero-based, as Calendar and DatePickerDialog both count it.
     */
    int year;
    int month;
    int day;
    Spinner Payment_type_spinner;
    /**
     * Request parameters, rebuilt as a new map by each of the two requests before posting.
     */
    Map<String, String> params;
    /**
     * Pattern used to show dates, read from preferences with dd/MM/yyyy as the default. Server
     * dates are converted from MM/dd/yyyy into it only for display.
     */
    String shared_short_date;
    String selected_payment_spinner;
    SharedPreferences sharedpreferences;
    AppController appController;
    ListView holder_list;
    ArrayList<FineHolderDetailPOJO> array_holder_Detail;
    FineHolderDetailAdapter holderDetailAdapter;
    ArrayList<BookNAmeSpinnerData> array_book_name;
    ArrayList<BookCodeSpinnerPOJO> book_code_array;
    BookNAmeSpinnerAdapter bookNAmeSpinnerAdapter;
    BookCodeSpinnerAdapter bookCodeSpinnerAdapter;
    String BookIssue_ID;
    String duration;
    /**
     * Fine date from the load reply, in MM/dd/yyyy. An empty value makes the fee date picker open
     * on today, and a payment reply that is not 200 resets it to empty.
     */
    String selected_fineDate = "";
    /**
     * Cheque date from the load reply's payment entry, in MM/dd/yyyy. An empty value makes the
     * cheque date picker open on today.
     */
    String selected_ChequeDate = "";
    String replace_curley;

    Spinner book_name_spinner, book_code_spinner;
    Spinner bank_name_spinner;
    ArrayList<BankSpinnerPOJO> array_bank_list;
    /**
     * Bank id from the payment reply. The update request sends the copy stored in AppController,
     * not this field.
     */
    String selected_bankID;
    BankSpinnerAdapter bankSpinnerAdapter;
    String flag;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_update_library_fine, container, false);

        appController = (AppController) getActivity().getApplicationContext();
        // Login entity, branch and employee ids, plus the date pattern, all come from this
        // preferences file.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        shared_short_date = sharedpreferences.getString(getString(R.string.short_display_date), "dd/MM/yyyy");

        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface typeface_regular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        TextView t1 = (TextView) view.findViewById(R.id.t1);
        t1.setTypeface(typeface);
        TextView t2 = (TextView) view.findViewById(R.id.t2);
        t2.setTypeface(typeface);
        TextView t3 = (TextView) view.findViewById(R.id.t3);
        t3.setTypeface(typeface);
        TextView t4 = (TextView) view.findViewById(R.id.t4);
        t4.setTypeface(typeface);
        TextView t5 = (TextView) view.findViewById(R.id.t5);
        t5.setTypeface(typeface);
        TextView t6 = (TextView) view.findViewById(R.id.t6);
        t6.setTypeface(typeface);
        TextView t7 = (TextView) view.findViewById(R.id.t7);
        t7.setTypeface(typeface);
        TextView t8 = (TextView) view.findViewById(R.id.t8);
        t8.setTypeface(typeface);
        TextView t9 = (TextView) view.findViewById(R.id.t9);
        t9.setTypeface(typeface);

        backBtn = (LinearLayout) view.findViewById(R.id.backBtn);

        selected_book_name = (TextView) view.findViewById(R.id.selected_book_name);
        selected_book_code = (TextView) view.findViewById(R.id.selected_book_code);
        holder_type = (TextView) view.findViewById(R.id.holder_type);
        holder_name = (TextView) view.findViewById(R.id.holder_name);
        issue_date = (TextView) view.findViewById(R.id.issue_date);
        due_date = (TextView) view.findViewById(R.id.due_date);
        duration_list = (TextView) view.findViewById(R.id.duration);
        Payment_type_spinner = (Spinner) view.findViewById(R.id.Payment_type_spinner);
        bank_detail = (LinearLayout) view.findViewById(R.id.bank_detail);

        fees_taken_date = (EditText) view.findViewById(R.id.fees_taken_date);
        fees_amount = (EditText) view.findViewById(R.id.fees_amount);
        cheque_date = (EditText) view.findViewById(R.id.cheque_date);
        account_no = (EditText) view.findViewById(R.id.account_no);
        cheque_no = (EditText) view.findViewById(R.id.cheque_no);
        bank_branch = (EditText) view.findViewById(R.id.bank_branch);
        remark = (EditText) view.findViewById(R.id.remark);
        error = (TextView) view.findViewById(R.id.error);
        update_library_fine = (LinearLayout) view.findViewById(R.id.update_library_fine);
        error_linear = (LinearLayout) view.findViewById(R.id.error_linear);

        fees_taken_date.setTypeface(typeface_regular);
        fees_amount.setTypeface(typeface_regular);
        cheque_date.setTypeface(typeface_regular);
        account_no.setTypeface(typeface_regular);
        cheque_no.setTypeface(typeface_regular);
        bank_branch.setTypeface(typeface_regular);
        remark.setTypeface(typeface_regular);
        error.setTypeface(typeface_regular);
        selected_book_name.setTypeface(typeface_regular);
        selected_book_code.setTypeface(typeface_regular);
        holder_type.setTypeface(typeface_regular);
        holder_name.setTypeface(typeface_regular);
        issue_date.setTypeface(typeface_regular);
        due_date.setTypeface(typeface_regular);
        duration_list.setTypeface(typeface_regular);

        bank_name_edittext = (EditText) view.findViewById(R.id.bank_name_edittext);

        // Starts the load only after every view its callback writes into has been bound above.
        getDefaultDataByGetElementByID();

        bank_name_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Tells the shared bank picker screen which form opened it. The chosen name comes
                // back through AppController and is shown in onResume.
                appController.setCreateLibraryFineBankFlag("UpdateLibrary");

                Intent intent = new Intent(getActivity(), BankSpinnerStudentFeesActivity.class);
                // With NO_HISTORY the picker activity is not kept in the activity stack once the
                // user leaves it, so back returns to this form.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });

        update_library_fine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UpdateLIbraryFine();
            }
        });

        flag = appController.getUpdate_Fine_Flag();
        Log.e("Flag value ", flag);


        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("back btn  ", "Clicked ");
                // Replaces the frame content without adding to the back stack, so the system back
                // key does not return to this form.
                FineMainFragement fragement = new FineMainFragement();
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame, fragement);
                fragmentTransaction.commit();
            }
        });

        // Position 0 is Cash and 1 is Cheque. The load reply calls setSelection with these
        // indexes, and the visibility each choice gives bank_detail decides which fields
        // UpdateLIbraryFine requires and sends.
        payment_type.add("Cash");
        payment_type.add("Cheque");

        final ArrayAdapter<String> paymentType = new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, payment_type);
        Payment_type_spinner.setAdapter(paymentType);

        Payment_type_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Spinner also reports its first selection after layout, so the mode starts as
                // Cash until the load reply or the user picks Cheque.
                selected_payment_spinner = payment_type.get(position);

                // Writes the mode to AppController, which UpdateLIbraryFine sends as payMode. It
                // also shows or hides bank_detail, the switch for the cheque fields.
                if (selected_payment_spinner.equals("Cash")) {
                    appController.setUpdate_Book_Fine_PaymentMode("Cash");
                    bank_detail.setVisibility(View.GONE);
                } else if (selected_payment_spinner.equals("Cheque")) {
                    appController.setUpdate_Book_Fine_PaymentMode("Cheque");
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
                final Calendar cldr = Calendar.getInstance();
                // Seeds the picker from selected_fineDate, which only the load reply sets; an
                // empty value means today. A date picked here goes to fees_taken_date_str, so
                // reopening the picker still starts on the loaded date.
                if (selected_fineDate.equals("") || selected_fineDate.isEmpty()) {
                    day = cldr.get(Calendar.DAY_OF_MONTH);
                    month = cldr.get(Calendar.MONTH);
                    year = cldr.get(Calendar.YEAR);
                } else if (!selected_fineDate.equals("") || !selected_fineDate.isEmpty()) {
                    // stored date is MM/dd/yyyy
                    String startDateSplit[] = selected_fineDate.split("/");
                    String startMonth = startDateSplit[0];
                    String startDay = startDateSplit[1];
                    String startyear = startDateSplit[2];

                    cldr.set(Calendar.YEAR, Integer.parseInt(startyear));
                    // For example, a stored 03/05/yyyy splits into "03" and "05". The picker gets
                    // month index 2 and day 5, because Calendar months start at 0.
                    cldr.set(Calendar.MONTH, Integer.parseInt(startMonth) - 1);
                    cldr.set(Calendar.DAY_OF_MONTH, Integer.parseInt(startDay));

                    day = cldr.get(Calendar.DAY_OF_MONTH);
                    month = cldr.get(Calendar.MONTH);
                    year = cldr.get(Calendar.YEAR);
                }

                // date picker dialog
                picker = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // Pads month and day to two digits. monthOfYear 2 and dayOfMonth 5
                                // give b = 3 and build "03/05/" followed by the year.
                                int b = monthOfYear + 1;
                                String Month = "" + (monthOfYear + 1);
                                String day = "" + dayOfMonth;

                                if (b < 10) {
                                    Month = "0" + b;
                                }
                                if (dayOfMonth < 10) {
                                    day = "0" + dayOfMonth;
                                }

                                // Keeps the MM/dd/yyyy form for the request; the edit text shows
                                // the same date converted to shared_short_date.
                                fees_taken_date_str = Month + "/" + day + "/" + year;
                                fees_taken_date.setText(appController.ConvertDate(fees_taken_date_str, "MM/dd/yyyy", shared_short_date));
                            }

                        }, year, month, day);
                picker.show();
            }
        });

        cheque_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar cldr = Calendar.getInstance();
                // Same seeding as the fee date, but from selected_ChequeDate, which the payment
                // entry of the load reply fills.
                if (selected_ChequeDate.equals("") || selected_ChequeDate.isEmpty()) {
                    day = cldr.get(Calendar.DAY_OF_MONTH);
                    month = cldr.get(Calendar.MONTH);
                    year = cldr.get(Calendar.YEAR);
                } else if (!selected_ChequeDate.equals("") || !selected_ChequeDate.isEmpty()) {
                    // stored date is MM/dd/yyyy
                    String startDateSplit[] = selected_ChequeDate.split("/");
                    String startMonth = startDateSplit[0];
                    String startDay = startDateSplit[1];
                    String startyear = startDateSplit[2];

                    cldr.set(Calendar.YEAR, Integer.parseInt(startyear));
                    cldr.set(Calendar.MONTH, Integer.parseInt(startMonth) - 1);
                    cldr.set(Calendar.DAY_OF_MONTH, Integer.parseInt(startDay));

                    day = cldr.get(Calendar.DAY_OF_MONTH);
                    month = cldr.get(Calendar.MONTH);
                    year = cldr.get(Calendar.YEAR);
                }

                // date picker dialog
                picker = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // Same two-digit padding as the fee date. monthOfYear is
                                // zero-based, so adding 1 gives the calendar month.
                                int b = monthOfYear + 1;
                                String Month = "" + (monthOfYear + 1);
                                String day = "" + dayOfMonth;

                                if (b < 10) {
                                    Month = "0" + b;
                                }
                                if (dayOfMonth < 10) {
                                    day = "0" + dayOfMonth;
                                }

                                // Kept as MM/dd/yyyy for the chequeDate parameter; only the
                                // displayed text is converted.
                                cheque_date_str = Month + "/" + day + "/" + year;
                                cheque_date.setText(appController.ConvertDate(cheque_date_str, "MM/dd/yyyy", shared_short_date));
                            }

                        }, year, month, day);
                picker.show();
            }
        });

        return view;

    }

    @Override
    public void onResume() {
        super.onResume();

        // Shows the bank name stored in AppController, set by the load reply or by a pick on the
        // bank picker screen. A null name leaves the field as it was.
        if (appController.getUpdate_Bank_SpinnerNAme() != null) {
            bank_name_edittext.setText(appController.getUpdate_Bank_SpinnerNAme());
        }

    }

    private void getDefaultDataByGetElementByID() {
        // entityId and branchId fall back to "0" when the login keys are missing. The four record
        // ids are read from AppController.
        params = new HashMap<>();

        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("bookId", appController.getSelected_update_BookID());
        params.put("secbookId", appController.getSelected_update_SecBookID());
        params.put("fineId", appController.getSelected_update_FineId());
        params.put("bookissueId", appController.getSelected_update_issueBookID());

        Log.e("PAram ", "*** entityId " + String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)) +
                " branchId " + String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)) + "  bookId " + appController.getSelected_update_BookID() +
                "   secbookId " + appController.getSelected_update_SecBookID() + " fineId " + appController.getSelected_update_FineId() +
                "** book issue id " + appController.getSelected_update_issueBookID());

        // The reply is an object BookIssueStatusInformation holding two arrays, BookIssueInfo and
        // PaymentInfo. In each array, element 0 carries StatusCode, and on 200 element 1 carries
        // the data.
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject jsonObject = new JSONObject(jsonFromNet);
                    JSONObject jsonObject1 = jsonObject.getJSONObject("BookIssueStatusInformation");
                    String statusCode = jsonObject1.getString("StatusCode");

                    Log.e("Book issue no res ", jsonObject.toString());
                    JSONArray BookIssueInfoArray = jsonObject1.getJSONArray("BookIssueInfo");
                    String StatusCode = BookIssueInfoArray.getJSONObject(0).getString("StatusCode");

                    if (StatusCode.equals("200")) {
                        String BOOKNAME = BookIssueInfoArray.getJSONObject(1).getString("BOOKNAME");
                        String BOOKCODENAME = BookIssueInfoArray.getJSONObject(1).getString("BOOKCODENAME");
                        String EMPLOYEESTATUS = BookIssueInfoArray.getJSONObject(1).getString("EMPLOYEESTATUS");
                        String FULLNAME = BookIssueInfoArray.getJSONObject(1).getString("FULLNAME");
                        String DISPLAYISSUEDATE = BookIssueInfoArray.getJSONObject(1).getString("DISPLAYISSUEDATE");
                        String DISPLAYDUEDATE = BookIssueInfoArray.getJSONObject(1).getString("DISPLAYDUEDATE");
                        String DISPLAYERROMSG = BookIssueInfoArray.getJSONObject(1).getString("DISPLAYERROMSG");
                        BookIssue_ID = BookIssueInfoArray.getJSONObject(1).getString("BOOKISSUEID");

                        // The overdue text is shown only when it contains '-'. Every '-' and brace
                        // is stripped and the row turns red, so "{-3}" displays as "3".
                        if (DISPLAYERROMSG.contains("-")) {
                            String replace = DISPLAYERROMSG.replace("-", "");
                            replace_curley = replace.replace("{", "").replace("}", "");
                            duration_list.setBackgroundColor(Color.RED);
                            duration_list.setText(replace_curley);
                        }

                        selected_book_name.setText(BOOKNAME);
                        selected_book_code.setText(BOOKCODENAME);
                        holder_type.setText(EMPLOYEESTATUS);
                        holder_name.setText(FULLNAME);
                        issue_date.setText(appController.ConvertDate(DISPLAYISSUEDATE, "MM/dd/yyyy", shared_short_date));
                        due_date.setText(appController.ConvertDate(DISPLAYDUEDATE, "MM/dd/yyyy", shared_short_date));
                        // Keeps the raw MM/dd/yyyy due date for the bookdueDate parameter, while
                        // the view shows the converted form.
                        due_date_str = DISPLAYDUEDATE;

                    } else if (StatusCode.equals("500")) {
                        // A 500 status with this exact message means the service has no issue row.
                        // The book and holder fields then fall back to values held in
                        // AppController, and these dates are shown as stored, without ConvertDate.
                        String MESSAGE = BookIssueInfoArray.getJSONObject(0).getString("Message");
                        if (MESSAGE.equals("No data available in table")) {
                            selected_book_name.setText(appController.getDefaultNoFIneBookName());
                            selected_book_code.setText(appController.getDefaultNoFineBookCode());
                            holder_type.setText(appController.getDefaultNoFineHolderType());
                            holder_name.setText(appController.getDefaultNoFineHolderName());
                            issue_date.setText(appController.getDefaultNoFineIssueDate());
                            due_date.setText(appController.getDefaultNoFIneDueDate());
                            due_date_str = appController.getDefaultNoFIneDueDate();

                            String duration = appController.getDefaultNoFIneOverDuration();
                            // A null overdue value leaves duration_list without text or red
                            // background.
                            if (duration != null) {
                                String replace = duration.replace("-", "");
                                String replace_curley = replace.replace("{", "").replace("}", "");
                                duration_list.setBackgroundColor(Color.RED);
                                duration_list.setText(replace_curley);
                            }

                        }

                    }

                    // PaymentInfo is read after BookIssueInfo inside the same try block, so a
                    // parse failure in the issue part also skips the payment fields.
                    JSONArray PaymentInfoArray = jsonObject1.getJSONArray("PaymentInfo");
                    String StatusCode1 = PaymentInfoArray.getJSONObject(0).getString("StatusCode");

                    if (StatusCode1.equals("200")) {
                        String PAYMODE = PaymentInfoArray.getJSONObject(1).getString("PAYMODE");
                        String AMOUNT = PaymentInfoArray.getJSONObject(1).getString("AMOUNT");
                        selected_fineDate = PaymentInfoArray.getJSONObject(1).getString("DISPLAYFINEDATE");
                        String BANKACNO = PaymentInfoArray.getJSONObject(1).getString("BANKACNO");
                        selected_bankID = PaymentInfoArray.getJSONObject(1).getString("BANKID");
                        String CHEQUENO = PaymentInfoArray.getJSONObject(1).getString("CHEQUENO");
                        String BANKBRANCH = PaymentInfoArray.getJSONObject(1).getString("BANKBRANCH");
                        selected_ChequeDate = PaymentInfoArray.getJSONObject(1).getString("DISPLAYCHEQUEDATE");
                        String REMARKS = PaymentInfoArray.getJSONObject(1).getString("REMARKS");
                        String BANKNAME = PaymentInfoArray.getJSONObject(1).getString("BANKNAME");

                        // Mirrors the mode, bank id and name into AppController. UpdateLIbraryFine
                        // sends the mode and id from there, and onResume shows the name again.
                        appController.setUpdate_Book_Fine_PaymentMode(PAYMODE);
                        appController.setUpdate_Bank_SpinnerID(selected_bankID);
                        appController.setUpdate_Bank_SpinnerNAme(BANKNAME);

                        bank_name_edittext.setText(BANKNAME);
                        fees_taken_date.setText(appController.ConvertDate(selected_fineDate, "MM/dd/yyyy", shared_short_date));
                        fees_taken_date_str = selected_fineDate;
                        fees_amount.setText(AMOUNT);
                        remark.setText(REMARKS);

                        // Only "Cash" and "Cheque" match. Any other PAYMODE leaves the spinner
                        // position and bank_detail as they were, though the mode is still stored
                        // above.
                        if (PAYMODE.equals("Cash")) {
                            bank_detail.setVisibility(View.GONE);
                            Payment_type_spinner.setSelection(0);
                        } else if (PAYMODE.equals("Cheque")) {
                            bank_detail.setVisibility(View.VISIBLE);
                            Payment_type_spinner.setSelection(1);
                            account_no.setText(BANKACNO);
                            cheque_no.setText(CHEQUENO);
                            bank_branch.setText(BANKBRANCH);
                            // The cheque fields are filled only for Cheque. For Cash they stay
                            // empty and hidden, although selected_ChequeDate was still taken from
                            // the reply.
                            cheque_date.setText(appController.ConvertDate(selected_ChequeDate, "MM/dd/yyyy", shared_short_date));
                            cheque_date_str = selected_ChequeDate;
                        }

                    } else {
                        // Without a payment row the fee date picker opens on today.
                        selected_fineDate = "";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://school-erp.example/services/ManageBookIssueStatusService.asmx/GetFineDetailsByIdNew");
    }

    private void UpdateLIbraryFine() {

        // Checks stop at the first empty field and show its message in error_linear. The five bank
        // checks apply only while bank_detail is visible, which is the Cheque case.
        if (fees_taken_date.getText().toString().equals("")) {
            error_linear.setVisibility(View.VISIBLE);
            error.setText("Fees taken date is required");
        } else if (fees_amount.getText().toString().equals("")) {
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
        } else if (bank_detail.getVisibility() == View.VISIBLE && bank_name_edittext.getText().toString().equals("")) {
            error_linear.setVisibility(View.VISIBLE);
            error.setText("Select Bank Name");
        } else if (remark.getText().toString().equals("")) {
            error_linear.setVisibility(View.VISIBLE);
            error.setText("Remark is Required");
        } else {
            // Clears any message left by an earlier failed validation before posting.
            error_linear.setVisibility(View.GONE);

            params = new HashMap<>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            params.put("fineId", appController.getSelected_update_FineId());
            // BookIssue_ID is set only from a 200 issue response. Otherwise the issue id held in
            // AppController is sent.
            params.put("bookIssueId", BookIssue_ID != null ? BookIssue_ID : appController.getSelected_update_issueBookID());
            // payMode comes from AppController, written by the spinner listener and by the load
            // reply.
            params.put("payMode", appController.getUpdate_Book_Fine_PaymentMode());
            params.put("remark", remark.getText().toString());
            // Sends the MM/dd/yyyy due date kept from the load, not the displayed text.
            params.put("bookdueDate", due_date_str);
            // Sends fees_taken_date_str in MM/dd/yyyy, not the displayed text that the validation
            // above checked.
            params.put("fineDate", fees_taken_date_str);
            params.put("amount", fees_amount.getText().toString());

            Log.e("entityId ", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)) + " *** branchId " +
                    String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)) + " *** fineId " + appController.getSelected_update_FineId() + " *** bookIssueId " +
                    BookIssue_ID + " *** payMode " + appController.getUpdate_Book_Fine_PaymentMode() + " *** bookdueDate " + due_date.getText().toString() + " *** fineDate " + fees_taken_date.getText().toString() +
                    " *** amount " + fees_amount.getText().toString() + " ***  Remark " + remark.getText().toString());

            // For Cash, each of the five bank keys is still put, with an empty string, so the
            // request carries the same keys for both modes.
            if (bank_detail.getVisibility() == View.VISIBLE) {
                Log.e("bankacno ", account_no.getText().toString());
                params.put("bankacno", account_no.getText().toString());
            } else {
                Log.e("bankacno ", "");
                params.put("bankacno", "");
            }

            if (bank_detail.getVisibility() == View.VISIBLE) {
                Log.e("bankId ", appController.getUpdate_Bank_SpinnerID());
                // Sends the bank id held in AppController, which the load reply also writes,
                // rather than selected_bankID.
                params.put("bankId", appController.getUpdate_Bank_SpinnerID());
            } else {
                Log.e("bankId ", "");
                params.put("bankId", "");
            }

            if (bank_detail.getVisibility() == View.VISIBLE) {
                Log.e("chequeNo ", cheque_no.getText().toString());
                params.put("chequeNo", cheque_no.getText().toString());
            } else {
                Log.e("chequeNo ", "");
                params.put("chequeNo", "");
            }

            if (bank_detail.getVisibility() == View.VISIBLE) {
                Log.e("bankbranch ", bank_branch.getText().toString());
                params.put("bankbranch", bank_branch.getText().toString());
            } else {
                Log.e("bankbranch ", "");
                params.put("bankbranch", "");
            }

            if (bank_detail.getVisibility() == View.VISIBLE) {
                Log.e("chequeDate ", cheque_date.getText().toString());
                // Sends cheque_date_str in MM/dd/yyyy, while the log line shows the displayed
                // text.
                params.put("chequeDate", cheque_date_str);
            } else {
                Log.e("chequeDate ", "");
                params.put("chequeDate", "");
            }

            // employeeId falls back to an empty string when the login key is missing.
            params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));

            Log.e("employeeId ", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));

            new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                    try {
                        JSONObject jsonObject = new JSONObject(jsonFromNet);

                        // Unlike the load reply, BookIssueStatusInformation is an array here. Its
                        // first element holds StatusCode and DisplayMessage.
                        JSONArray jsonArray = jsonObject.getJSONArray("BookIssueStatusInformation");

                        String StatusCode = jsonArray.getJSONObject(0).getString("StatusCode");

                        if (StatusCode.equals("200")) {

                            // On 200 the server message is shown and the form is replaced by
                            // FineMainFragement, again without adding to the back stack.
                            String DisplayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_LONG).show();

                            FineMainFragement fragement = new FineMainFragement();
                            FragmentManager fragmentManager = getFragmentManager();
                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                            fragmentTransaction.replace(R.id.frame, fragement);
                            fragmentTransaction.commit();

                        } else {
                            // On any other status only the message is shown, and the form stays
                            // filled so the user can correct and resend it.
                            String DisplayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).execute("https://school-erp.example/services/ManageBookIssueStatusService.asmx/InsertUpdateFineDate");
        }
    }

}
