/*
 * Shows a form for recording a library fine on a book issue, loads that issue's details from a web
 * service, checks the input and posts the fine. The book, book code and bank are chosen in
 * separate picker activities that store their picks in the shared AppController; onResume copies
 * those picks back into the form and, once a book code exists, fetches the issue details. The open
 * flag read from AppController chooses the mode: in "Second" mode the book is fixed and its
 * details load at once, while in other modes the user picks the book name and code.
 * getFineBookDetailById fills BookIssue_ID, duration and the due date, and createFine sends those
 * values, so a details fetch has to finish before a submit carries a real issue id.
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
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Activity.BankSpinnerStudentFeesActivity;
import com.brireto.educationerp.Activity.BookCodeCreateLibraryActivity;
import com.brireto.educationerp.Activity.BookNameCreateLibraryActivity;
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

public class CreateLibraryFineFragement extends Fragment {
    /**
     * One dialog field serves both date inputs; each click creates a new DatePickerDialog and
     * stores it here.
     */
    DatePickerDialog picker;
    EditText fees_taken_date, fees_amount, cheque_date, account_no, cheque_no, bank_branch, remark, book_name_edittext, book_code_edittext, bank_name_edittext;
    LinearLayout create_library_fine, bank_detail, error_linear, book_text_linear, code_txt_linear;
    LinearLayout backBtn;
    String Flag;
    BankSpinnerAdapter bankSpinnerAdapter;
    AppController appController;
    ArrayList<BankSpinnerPOJO> array_bank_list;
    Spinner Payment_type_spinner, book_name_spinner, book_code_spinner, bank_name_spinner;
    /**
     * BookIssue_ID, search_issue_date, search_due_date and duration come only from the details
     * response, and replace_curley is the cleaned duration text shown on screen; cheque_date_str
     * and fees_taken_date_str hold the picked dates in MM/dd/yyyy form for the request.
     */
    String replace_curley, selected_payment_spinner, cheque_date_str, fees_taken_date_str, duration, BookIssue_ID, search_issue_date, search_due_date, shared_short_date;
    /**
     * The list order decides spinner positions: position 0 is Cash and position 1 is Cheque, and
     * the selection listener reads the list by position.
     */
    ArrayList<String> payment_type = new ArrayList<>();
    /**
     * Both web calls build a new map and store it here before posting.
     */
    Map<String, String> params;
    SharedPreferences sharedpreferences;
    TextView error, holder_name, duration_list, holder_type, issue_date, due_date, selected_book_code, selected_book_name;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragement_create_library_fine, container, false);
        // The application object is the shared store through which this fragment and the picker
        // activities pass selections both ways.
        appController = ((AppController) getActivity().getApplicationContext());


        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // Pattern used to display every date on this screen; if the key was never saved, it falls
        // back to dd/MM/yyyy.
        shared_short_date = String.valueOf(sharedpreferences.getString(getString(R.string.short_display_date), "dd/MM/yyyy"));


        Typeface fontBold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface face = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");


        backBtn = (LinearLayout) view.findViewById(R.id.backBtn);
        // Going back swaps the frame container to FineMainFragement without adding the transaction
        // to the back stack.
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FineMainFragement fragement = new FineMainFragement();
                FragmentManager fm = getFragmentManager();
                FragmentTransaction fragmentTransaction = fm.beginTransaction();
                fragmentTransaction.replace(R.id.frame, fragement);
                fragmentTransaction.commit();
            }

        });

        TextView t1, t2, t3, t4, t5, t6, t7, t8;
        t1 = (TextView) view.findViewById(R.id.t1);
        t2 = (TextView) view.findViewById(R.id.t2);
        t3 = (TextView) view.findViewById(R.id.t3);
        t4 = (TextView) view.findViewById(R.id.t4);
        t5 = (TextView) view.findViewById(R.id.t5);
        t6 = (TextView) view.findViewById(R.id.t6);
        t7 = (TextView) view.findViewById(R.id.t7);
        t8 = (TextView) view.findViewById(R.id.t8);


        t1.setTypeface(fontBold);
        t2.setTypeface(fontBold);
        t3.setTypeface(fontBold);
        t4.setTypeface(fontBold);
        t5.setTypeface(fontBold);
        t6.setTypeface(fontBold);
        t7.setTypeface(fontBold);
        t8.setTypeface(fontBold);

        book_text_linear = view.findViewById(R.id.book_text_linear);
        code_txt_linear = view.findViewById(R.id.code_txt_linear);
        book_name_edittext = view.findViewById(R.id.book_name_edittext);
        book_code_edittext = view.findViewById(R.id.book_code_edittext);
        bank_name_edittext = view.findViewById(R.id.bank_name_edittext);
        error_linear = view.findViewById(R.id.error_linear);
        Payment_type_spinner = (Spinner) view.findViewById(R.id.Payment_type_spinner);
        bank_detail = view.findViewById(R.id.bank_detail);
        fees_taken_date = (EditText) view.findViewById(R.id.fees_taken_date);
        fees_amount = (EditText) view.findViewById(R.id.fees_amount);
        cheque_date = (EditText) view.findViewById(R.id.cheque_date);
        account_no = (EditText) view.findViewById(R.id.account_no);
        cheque_no = (EditText) view.findViewById(R.id.cheque_no);
        bank_branch = (EditText) view.findViewById(R.id.bank_branch);
        remark = (EditText) view.findViewById(R.id.remark);
        error = (TextView) view.findViewById(R.id.error);


        // Input fields and the error label get the regular face, while the t1 to t8 captions above
        // use the semibold face.
        final TextView[] setNonEdit = {fees_taken_date, fees_amount, cheque_date, account_no, cheque_no, bank_branch, remark, error};
        for (TextView not_edit : setNonEdit) {
            not_edit.setTypeface(face);

        }
        selected_book_name = view.findViewById(R.id.selected_book_name);
        selected_book_code = view.findViewById(R.id.selected_book_code);
        holder_type = view.findViewById(R.id.holder_type);
        holder_name = view.findViewById(R.id.holder_name);
        issue_date = view.findViewById(R.id.issue_date);
        due_date = view.findViewById(R.id.due_date);
        duration_list = view.findViewById(R.id.duration);

        // Read-only labels filled from the details response, also set in the regular face.
        final TextView[] arr_view = {selected_book_name, selected_book_code, holder_type, holder_name, issue_date, due_date, duration_list};

        for (TextView it : arr_view) {
            it.setTypeface(face);
        }

        create_library_fine = (LinearLayout) view.findViewById(R.id.create_library_fine);
        // Submitting goes through CreateLibraryApiCall, which checks the remaining duration before
        // it validates the form.
        create_library_fine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CreateLibraryApiCall();
            }
        });

        book_name_edittext.setText("");
        book_name_edittext.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // NO_HISTORY keeps the picker activity off the stack after it returns, and its
                // choice reaches this fragment through appController in onResume.
                Intent intent = new Intent(getActivity(), BookNameCreateLibraryActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });


        book_code_edittext.setText("");
        // Clearing the stored book code here means onResume will not copy an old code into the
        // form or trigger a details fetch for it.
        appController.setCreate_fine_BookCodeId(null);
        appController.setCreate_fine_BookCodeName(null);
        book_code_edittext.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), BookCodeCreateLibraryActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });


        bank_name_edittext.setText("");
        // The bank selection is also cleared on every open, so the bank field starts empty.
        appController.setCreate_Fine_Bank_SpinnerID(null);
        appController.setCreate_Fine_Bank_SpinnerName(null);
        bank_name_edittext.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Records which screen asked for the bank picker, because the bank picker activity
                // writes into appController fields that belong to this screen.
                appController.setCreateLibraryFineBankFlag("CreateLibrary");
                Intent intent = new Intent(getActivity(), BankSpinnerStudentFeesActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });


        // Read once when the view is built; later code compares it with "Second" in three places,
        // including the fineId of both web requests.
        Flag = appController.getCreate_Fine_OpenFlag();


        // In "First" mode the stored book id, book name and secondary code id are cleared, so the
        // new fine starts with no book chosen.
        if (Flag.equals("First")) {
            appController.setFine_BookSpinner_ID(null);
            appController.setFine_BookSpinner_NAme(null);
            appController.setCreate_fine_SecCodeID(null);
        }

        // "Second" mode hides the clickable book fields, shows fixed labels instead and loads the
        // details right away with the ids already stored in appController.
        if (Flag.equals("Second")) {
            book_name_edittext.setVisibility(View.GONE);
            book_text_linear.setVisibility(View.VISIBLE);
            book_code_edittext.setVisibility(View.GONE);
            code_txt_linear.setVisibility(View.VISIBLE);
            getFineBookDetailById();

        } else {
            book_name_edittext.setVisibility(View.VISIBLE);
            book_text_linear.setVisibility(View.GONE);
            book_code_edittext.setVisibility(View.VISIBLE);
            code_txt_linear.setVisibility(View.GONE);
        }


        payment_type.add("Cash");
        payment_type.add("Cheque");

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, payment_type);
        // setAdapter on a Spinner selects position 0, and the spinner reports that first
        // selection, so payMode becomes Cash and the bank section is hidden before the user
        // chooses anything.
        Payment_type_spinner.setAdapter(arrayAdapter);
        Payment_type_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {


                // The chosen mode is kept in appController because createFine reads payMode from
                // there, not from the spinner.
                selected_payment_spinner = payment_type.get(position);

                if (selected_payment_spinner.equals("Cash")) {
                    appController.setPass_create_bookFine_payment("Cash");
                    bank_detail.setVisibility(view.GONE);
                } else if (selected_payment_spinner.equals("Cheque")) {
                    appController.setPass_create_bookFine_payment("Cheque");
                    // Cheque mode shows the bank section, and every bank check in createFine
                    // depends on that section being visible.
                    bank_detail.setVisibility(view.VISIBLE);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        cheque_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog opens on today's date.
                final Calendar cldr = Calendar.getInstance();
                int day = cldr.get(Calendar.DAY_OF_MONTH);
                int month = cldr.get(Calendar.MONTH);
                int year = cldr.get(Calendar.YEAR);
                // date picker dialog
                picker = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                String monta, dates;
                                // DatePicker months start at 0, so one is added. For example, day
                                // 5 of the third month arrives as monthOfYear 2, becomes 3, is
                                // padded to 03 with the day padded to 05, and cheque_date_str
                                // becomes 03/05/ followed by the year.
                                monthOfYear = monthOfYear + 1;
                                monta = monthOfYear + "";
                                dates = dayOfMonth + "";
                                if (monthOfYear < 10) {

                                    monta = "0" + monthOfYear;
                                }
                                if (dayOfMonth < 10) {

                                    dates = "0" + dayOfMonth;
                                }
                                cheque_date_str = monta + "/" + dates + "/" + year;

                                // The field shows the date in the display pattern, while the raw
                                // MM/dd/yyyy string stays in cheque_date_str for the request.
                                cheque_date.setText(appController.ConvertDate(cheque_date_str, "MM/dd/yyyy", shared_short_date));

                            }
                        }, year, month, day);

                // The minimum date is the current instant, so a cheque date earlier than today
                // cannot be picked.
                picker.getDatePicker().setMinDate(cldr.getTimeInMillis());
                picker.show();

            }

        });


        fees_taken_date.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                final Calendar cldr = Calendar.getInstance();
                int day = cldr.get(Calendar.DAY_OF_MONTH);
                int month = cldr.get(Calendar.MONTH);
                int year = cldr.get(Calendar.YEAR);
                // date picker dialog
                picker = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                String monta, dates;
                                // Same month fix and zero padding as for the cheque date, but this
                                // picker sets no minimum, so past fee dates are allowed.
                                monthOfYear = monthOfYear + 1;
                                monta = monthOfYear + "";
                                dates = dayOfMonth + "";
                                if (monthOfYear < 10) {

                                    monta = "0" + monthOfYear;
                                }
                                if (dayOfMonth < 10) {

                                    dates = "0" + dayOfMonth;
                                }
                                fees_taken_date_str = monta + "/" + dates + "/" + year;


                                // Only the display text is converted; fees_taken_date_str keeps
                                // the MM/dd/yyyy form that createFine sends as fineDate.
                                fees_taken_date.setText(appController.ConvertDate(fees_taken_date_str, "MM/dd/yyyy", shared_short_date));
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
        // Runs after each picker activity closes and copies whatever that picker stored in
        // appController into the matching field.
        if (appController.getFine_BookSpinner_NAme() != null) {
            book_name_edittext.setText(appController.getFine_BookSpinner_NAme());
        }
        if (appController.getCreate_fine_BookCodeName() != null) {
            book_code_edittext.setText(appController.getCreate_fine_BookCodeName());
            // A book code alone starts a details fetch, using the book id and secondary code id
            // held in appController.
            getFineBookDetailById();
        }
        if (appController.getCreate_Fine_Bank_SpinnerName() != null) {
            bank_name_edittext.setText(appController.getCreate_Fine_Bank_SpinnerName());

        }


    }

    /**
     * The gate applies only when details have loaded: if the duration text contains "Left", a
     * toast stops the fine; if duration is null, the form goes straight to validation.
     */
    private void CreateLibraryApiCall() {
        if (duration != null) {
            if (duration.contains("Left")) {
                Toast.makeText(getActivity(), "You can not create fine Because Still book duration is left", Toast.LENGTH_SHORT).show();
            } else {
                createFine();
            }
        } else {
            createFine();
        }
    }


    /**
     * Checks run in a fixed order, and only the first failure is shown in the error row before the
     * method returns. Book checks read the fixed labels when book_text_linear is visible ("Second"
     * mode) and the edit texts when it is gone. Bank checks run only when bank_detail is visible,
     * which means Cheque is selected.
     */
    private void createFine() {

        if (book_text_linear.getVisibility() == View.VISIBLE &&
                selected_book_name.getText().toString().equals("")) {
            error_linear.setVisibility(View.VISIBLE);
            error.setText("Book Name is Required");
        }

        else if(book_text_linear.getVisibility() == View.VISIBLE &&
                        selected_book_code.getText().toString().equals("")) {
                    error_linear.setVisibility(View.VISIBLE);
                    error.setText("Book Code is Required");
                }
        else if((book_text_linear.getVisibility() == View.GONE)&&
                book_name_edittext.getText().toString().equals("") ){
            error_linear.setVisibility(View.VISIBLE);
            error.setText("Select Book Name");

        }
        else if((book_text_linear.getVisibility() == View.GONE)&&
                book_code_edittext.getText().toString().equals("") ){
            error_linear.setVisibility(View.VISIBLE);
            error.setText("Select Book Code");
        }
        else if (fees_taken_date.getText().toString().equals("")) {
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
        }

        else if((bank_detail.getVisibility() == View.VISIBLE) &&
                bank_name_edittext.getText().toString().equals("")){
            error_linear.setVisibility(View.VISIBLE);
            error.setText("Select Bank Name");

        }
        else if (remark.getText().toString().equals("")) {
            error_linear.setVisibility(View.VISIBLE);
            error.setText("Remark is Required");
        }
        else {
            // Every check passed, so the error row is hidden before the request is built.
            error_linear.setVisibility(View.GONE);


            params = new HashMap<String, String>();
            // Entity and branch ids come from the saved login values and are sent as "0" if they
            // were never stored.
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            // fineId is the opened fine's id in "Second" mode and "0" otherwise.
            params.put("fineId", Flag.equals("Second") ? appController.getBook_Return_FineID() : "0");
            // BookIssue_ID is set only by a successful details response; without one it stays
            // null.
            params.put("bookIssueId", BookIssue_ID);
            params.put("payMode", appController.getPass_create_bookFine_payment());
            params.put("remark", remark.getText().toString());
            // The due date is sent as the server returned it, not as the converted text in
            // due_date.
            params.put("bookdueDate", (search_due_date));
            // The raw MM/dd/yyyy string is sent, not the text shown in fees_taken_date.
            params.put("fineDate", fees_taken_date_str);
            params.put("amount", fees_amount.getText().toString());


            // Debug output only; the request is built from params, not from this text.
            Log.e("entityId ", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)) + " *** " +
                    "branchId " + String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)) + " *** " +
                    "fineId 0" +
                    "bookIssueId " + BookIssue_ID + " *** " +
                    "payMode " + appController.getPass_create_bookFine_payment() + " *** " +
                    "remark " + remark.getText().toString() + " ***" +
                    "bookdueDate " + due_date.getText().toString() + " ***  " +
                    "fineDate " + fees_taken_date.getText().toString() + " ***  " + "amount" + fees_amount.getText().toString());

            // In Cash mode every bank field is sent as an empty string, so the request always
            // carries the same set of keys.
            if (bank_detail.getVisibility() == View.VISIBLE) {
                params.put("bankacno", account_no.getText().toString());
            } else {
                params.put("bankacno", "");
            }
            if (bank_detail.getVisibility() == View.VISIBLE) {
                // The bank id is the one the bank picker stored in appController, not the text in
                // bank_name_edittext.
                params.put("bankId", appController.getCreate_Fine_Bank_SpinnerID());
            } else {
                params.put("bankId", "");
            }
            if (bank_detail.getVisibility() == View.VISIBLE) {
                params.put("chequeNo", cheque_no.getText().toString());
            } else {
                params.put("chequeNo", "");
            }
            if (bank_detail.getVisibility() == View.VISIBLE) {
                params.put("bankbranch", bank_branch.getText().toString());
            } else {
                params.put("bankbranch", "");
            }


            if (bank_detail.getVisibility() == View.VISIBLE) {
                // Like fineDate, the cheque date is sent in the raw MM/dd/yyyy form kept by its
                // picker.
                params.put("chequeDate", (cheque_date_str));

            } else {
                params.put("chequeDate", "");
            }

            params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));


            // The post runs in the background, and the listener receives the response text. The
            // reply holds a BookIssueStatusInformation array whose element 0 carries StatusCode
            // and DisplayMessage. Any parse error or missing key is caught, and only its stack
            // trace is printed.
            new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                    try {

                        JSONObject stock = new JSONObject(jsonFromNet);
                        JSONArray stock_array = stock.getJSONArray("BookIssueStatusInformation");


                        String StatusCode = (stock_array.getJSONObject(0).getString("StatusCode"));
                        // Status "200" shows the server message and returns to FineMainFragement;
                        // any other status only shows the message and leaves the form as it is.
                        if (StatusCode.equals("200")) {
                            Toast.makeText(getActivity(), stock_array.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_LONG).show();


                            FineMainFragement fragement = new FineMainFragement();
                            FragmentManager fm = getFragmentManager();
                            FragmentTransaction fragmentTransaction = fm.beginTransaction();
                            fragmentTransaction.replace(R.id.frame, fragement);
                            fragmentTransaction.commit();


                        } else {
                            String DisplayMessage = stock_array.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).execute("https://school-erp.example/services/ManageBookIssueStatusService.asmx/InsertUpdateFineDate");

        }

    }

    /**
     * Loads the issue record for the selected book and secondary code. The first element of the
     * response array is the status, and the second element carries the record. The values stored
     * here drive both the duration gate in CreateLibraryApiCall and the bookIssueId and
     * bookdueDate fields of createFine.
     */
    private void getFineBookDetailById() {
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        // Both ids come from appController, where the pickers or the "Second" mode caller stored
        // them; in "First" mode they start out null.
        params.put("bookId", appController.getFine_BookSpinner_ID());
        params.put("secbookId", appController.getCreate_fine_SecCodeID());

        // Same fineId choice as in createFine: the opened fine's id in "Second" mode and "0"
        // otherwise.
        if (Flag.equals("Second")) {
            params.put("fineId", appController.getBook_Return_FineID());
            Log.e("fineId ", appController.getBook_Return_FineID() + " ***");
        } else {
            params.put("fineId", "0");
            Log.e("fineId ", " 0 ***");
        }

        Log.e("entityId ", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)) + "*** " +
                "branchId " + String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)) + " *** " +
                "bookId " + appController.getFine_BookSpinner_ID() + " ***" +
                "secbookId " + appController.getCreate_fine_SecCodeID());


        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {

                    JSONObject stock = new JSONObject(jsonFromNet);
                    JSONArray stock_array = stock.getJSONArray("BookIssueStatusInformation");


                    String StatusCode = (stock_array.getJSONObject(0).getString("StatusCode"));
                    if (StatusCode.equals("200")) {
                        // These fields must be read from the second element, so a 200 reply
                        // without it ends up in the catch block with the labels unchanged.
                        BookIssue_ID = stock_array.getJSONObject(1).getString("BOOKISSUEID");
                        String holder_type_str = stock_array.getJSONObject(1).getString("EMPLOYEESTATUS");
                        String holder_name_str = stock_array.getJSONObject(1).getString("FULLNAME");
                        search_issue_date = stock_array.getJSONObject(1).getString("DISPLAYISSUEDATE");
                        search_due_date = stock_array.getJSONObject(1).getString("DISPLAYDUEDATE");
                        // The raw duration text is kept, because CreateLibraryApiCall searches it
                        // for "Left" before it allows a fine.
                        duration = stock_array.getJSONObject(1).getString("DISPLAYERROMSG");
                        String codeNameSpinner = stock_array.getJSONObject(1).getString("BOOKCODENAME");


                        // Book labels are filled only in "Second" mode; the name comes from
                        // appController and the code name from the response.
                        if (book_text_linear.getVisibility() == View.VISIBLE) {
                            selected_book_name.setText(appController.getBook_REturn_FineBookName());
                            selected_book_code.setText(codeNameSpinner);

                        }

                        // Braces are always removed for display. If the text contains a hyphen,
                        // the hyphens go too and the label turns red; for example "{-3}" is shown
                        // as "3" on a red background.
                        replace_curley = duration.replace("{", "").replace("}", "");
                        if (duration.contains("-")) {
                            String replace_hyphen = duration.replace("-", "");

                            replace_curley = replace_hyphen.replace("{", "").replace("}", "");
                            duration_list.setBackgroundColor(Color.RED);
                        }


                        holder_type.setText(holder_type_str);
                        holder_name.setText(holder_name_str);
                        // Both dates are converted from the server's MM/dd/yyyy form into the
                        // display pattern, while search_due_date keeps the raw value for the fine
                        // request.
                        issue_date.setText(appController.ConvertDate(search_issue_date, "MM/dd/yyyy", shared_short_date));
                        due_date.setText(appController.ConvertDate(search_due_date, "MM/dd/yyyy", shared_short_date));
                        duration_list.setText(replace_curley);

                    } else {

                        String DisplayMessage = stock_array.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://school-erp.example/services/ManageBookIssueStatusService.asmx/FineForBookDetailsById");
    }
}
