/*
 * Loads one existing library fine from a web service, shows the book and holder details read-only,
 * and lets the user edit the payment and post it back. The load request runs from onCreateView.
 * Its callback fills the widgets and the string fields (raw MM/dd/yyyy dates, BookIssue_ID, due
 * date) that UpdateLIbraryFine later sends. AppController is the store shared with other screens:
 * it supplies the selected book, fine and issue ids, and it holds the payment mode, bank id and
 * bank name. Those three values are written by this fragment and read back by onResume and the
 * update request. Dates are kept internally as MM/dd/yyyy and shown converted to the user's short
 * date pattern.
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

/**
 * The widgets are bound once in onCreateView. The plain string fields carry server values from the
 * load callback to the update request, so the update depends on the load having filled them or on
 * the pickers having set them.
 */
public class UpdateLibraryFineFragement extends Fragment {
    LinearLayout backBtn;
    /**
     * Display-only fields, filled from the BookIssueInfo block of the load response or from
     * AppController defaults.
     */
    TextView selected_book_name,selected_book_code,holder_type,holder_name,issue_date,due_date,duration_list;
    /**
     * Editable payment inputs; account_no, cheque_no, bank_branch, cheque_date and
     * bank_name_edittext sit inside bank_detail and only matter in Cheque mode.
     */
    EditText fees_taken_date,fees_amount,cheque_date,account_no,cheque_no,bank_name_edittext,bank_branch,remark;
    TextView error;
    /**
     * update_library_fine acts as the submit button; error_linear wraps the error text and is
     * shown only while a validation check fails.
     */
    LinearLayout update_library_fine,error_linear;
    SharedPreferences sharedpreferences;
    AppController appController;
    /**
     * Replaced with a new HashMap before each request, so the load and update requests never share
     * keys.
     */
    Map<String, String> params;
    Spinner Payment_type_spinner;
    /**
     * Order matters: index 0 is Cash and index 1 is Cheque, and the load callback selects the
     * spinner by these positions.
     */
    ArrayList<String> payment_type = new ArrayList<>();
    String selected_payment_spinner;
    /**
     * BookIssue_ID stays null unless the book block of the load response returns "200".
     */
    String flag,BookIssue_ID;
    LinearLayout bank_detail;
    /**
     * Display pattern for every date shown; falls back to dd/MM/yyyy when the preference is
     * absent.
     */
    String shared_short_date;
    DatePickerDialog picker;
    /**
     * Shared by both date pickers and recomputed on every click before the dialog is built; month
     * is 0-based like Calendar.MONTH.
     */
    int day, month, year;
    /**
     * fees_taken_date_str and cheque_date_str hold the MM/dd/yyyy values actually sent, separate
     * from the converted text on screen. selected_fineDate starts empty, so the picker opens on
     * today until the load fills it.
     */
    String fees_taken_date_str, cheque_date_str,selected_fineDate = "",selected_bankID, due_date_str = "";
    /**
     * Raw MM/dd/yyyy cheque date from the load response; it seeds the cheque picker and stays
     * empty until a Cheque record is loaded.
     */
    String selected_ChequeDate = "";
    /**
     * Overdue text after the "-", "{" and "}" markers are stripped.
     */
    String duration,replace_curley;
    BookCodeSpinnerAdapter bookCodeSpinnerAdapter;
    BookNAmeSpinnerAdapter bookNAmeSpinnerAdapter;
    BankSpinnerAdapter bankSpinnerAdapter;
    FineHolderDetailAdapter holderDetailAdapter;
    ArrayList<BookCodeSpinnerPOJO> book_code_array;
    ArrayList<BookNAmeSpinnerData> array_book_name;
    ArrayList<BankSpinnerPOJO> array_bank_list;
    ArrayList<FineHolderDetailPOJO> array_holder_Detail;
    Spinner book_code_spinner, book_name_spinner, bank_name_spinner;
    ListView holder_list;
    TextView no_data;
    LinearLayout create_library_fine;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_update_library_fine, container, false);
        // The application object doubles as the cross-screen store for ids, payment mode and bank
        // selection.
        appController = (AppController) getActivity().getApplicationContext();
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // The pattern read here is passed as the target format to every ConvertDate call in this
        // class.
        shared_short_date = String.valueOf(
                sharedpreferences.getString(getString(R.string.short_display_date),
                        "dd/MM/yyyy"
                )
        );
        TextView t1,t2,t3,t4,t5,t6,t7,t8,t9;
        // Semi-bold is applied to the labels t1 to t9; regular is applied to the value fields and
        // inputs.
        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface typeface2 = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        t1 = (TextView)view.findViewById(R.id.t1);
        t2 = (TextView)view.findViewById(R.id.t2);
        t3 = (TextView)view.findViewById(R.id.t3);
        t4 = (TextView)view.findViewById(R.id.t4);
        t5 = (TextView)view.findViewById(R.id.t5);
        t6 = (TextView)view.findViewById(R.id.t6);
        t7 = (TextView)view.findViewById(R.id.t7);
        t8 = (TextView)view.findViewById(R.id.t8);
        t9 = (TextView)view.findViewById(R.id.t9);
        t1.setTypeface(typeface);
        t2.setTypeface(typeface);
        t3.setTypeface(typeface);
        t4.setTypeface(typeface);
        t5.setTypeface(typeface);
        t6.setTypeface(typeface);
        t7.setTypeface(typeface);
        t8.setTypeface(typeface);
        t9.setTypeface(typeface);
        backBtn=(LinearLayout)view.findViewById(R.id.backBtn);
        selected_book_name = (TextView)view.findViewById(R.id.selected_book_name);
        selected_book_code = (TextView)view.findViewById(R.id.selected_book_code);
        holder_type = (TextView)view.findViewById(R.id.holder_type);
        holder_name = (TextView)view.findViewById(R.id.holder_name);
        issue_date = (TextView)view.findViewById(R.id.issue_date);
        due_date = (TextView)view.findViewById(R.id.due_date);
        duration_list = (TextView)view.findViewById(R.id.duration);
        Payment_type_spinner = (Spinner)view.findViewById(R.id.Payment_type_spinner);
        bank_detail =(LinearLayout)view.findViewById(R.id.bank_detail);
        fees_taken_date= (EditText)view.findViewById(R.id.fees_taken_date);
        fees_amount = (EditText)view.findViewById(R.id.fees_amount);
        cheque_date = (EditText)view.findViewById(R.id.cheque_date);
        account_no = (EditText)view.findViewById(R.id.account_no);
        cheque_no = (EditText)view.findViewById(R.id.cheque_no);
        bank_branch = (EditText)view.findViewById(R.id.bank_branch);
        remark = (EditText)view.findViewById(R.id.remark);
        error=(TextView)view.findViewById(R.id.error);
        update_library_fine = (LinearLayout)view.findViewById(R.id.update_library_fine);
        error_linear = (LinearLayout)view.findViewById(R.id.error_linear);
        fees_taken_date.setTypeface(typeface2);
        fees_amount.setTypeface(typeface2);
        cheque_date.setTypeface(typeface2);
        account_no.setTypeface(typeface2);
        cheque_no.setTypeface(typeface2);
        bank_branch.setTypeface(typeface2);
        remark.setTypeface(typeface2);
        error.setTypeface(typeface2);
        selected_book_name.setTypeface(typeface2);
        selected_book_code.setTypeface(typeface2);
        holder_type.setTypeface(typeface2);
        holder_name.setTypeface(typeface2);
        issue_date.setTypeface(typeface2);
        due_date.setTypeface(typeface2);
        duration_list.setTypeface(typeface2);
        bank_name_edittext = (EditText)view.findViewById(R.id.bank_name_edittext);

        // The load request is sent before the listeners are attached; widgets and state fields are
        // filled only when its callback runs.
        getDefaultDataByGetElementByID();
        bank_name_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tells the bank picker which screen opened it. The chosen name comes back in
                // onResume through getUpdate_Bank_SpinnerNAme, and the update reads the id through
                // getUpdate_Bank_SpinnerID.
                appController.setCreateLibraryFineBankFlag("UpdateLibrary");
                Intent intent = new Intent(getActivity(), BankSpinnerStudentFeesActivity.class);
                // With NO_HISTORY the picker activity is not kept on the back stack once the user
                // leaves it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });

        //update button onclick
        update_library_fine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs the validation chain first; the request goes out only when every check
                // passes.
                UpdateLIbraryFine();
            }
        });

        flag = appController.getUpdate_Fine_Flag();
        Log.e("Flag value ",flag);

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("back btn  ","Clicked ");
                // Returns to the fine list by replacing the R.id.frame container; no back-stack
                // entry is added.
                FineMainFragement fineMainFragement=new FineMainFragement();
                FragmentTransaction transaction=getFragmentManager().beginTransaction();
                transaction.replace(R.id.frame,fineMainFragement);
                transaction.commit();
            }
        });

        // Cash is added first and Cheque second, and setSelection(0) and setSelection(1) in the
        // load callback depend on that order.
        payment_type.add("Cash");
        payment_type.add("Cheque");

        ArrayAdapter<String> arrayAdapter2 = new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, payment_type);
        Payment_type_spinner.setAdapter(arrayAdapter2);


        // Each selection stores the mode in AppController, which the update sends as payMode. It
        // also toggles bank_detail, whose visibility decides both the cheque validations and
        // whether the bank fields are sent or blanked.
        Payment_type_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selected_payment_spinner = payment_type.get(position);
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
                final Calendar c = Calendar.getInstance();
                // open the picker on the stored fine date (MM/dd/yyyy) if there is one
                if(!selected_fineDate.equals("") && !selected_fineDate.isEmpty()){
                    String[] items1 = selected_fineDate.split("/");
                    String month_new = items1[0];
                    String day_new = items1[1];
                    String year_new = items1[2];
                    c.set(Calendar.YEAR, Integer.parseInt(year_new));
                    // Calendar months are 0-based, so a stored month of 12 becomes Calendar.MONTH
                    // 11.
                    c.set(Calendar.MONTH, Integer.parseInt(month_new)-1);
                    c.set(Calendar.DAY_OF_MONTH, Integer.parseInt(day_new));
                    // Reading the values back through Calendar gives the picker normalised
                    // numbers, because a lenient Calendar rolls an out-of-range day into the next
                    // month.
                    day=c.get(Calendar.DAY_OF_MONTH);
                    month=c.get(Calendar.MONTH);
                    year=c.get(Calendar.YEAR);
                }else {
                    day = c.get(Calendar.DAY_OF_MONTH);
                    month = c.get(Calendar.MONTH);
                    year = c.get(Calendar.YEAR);
                }
                picker = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                // The picker hands back a 0-based month, so 1 is added and single
                                // digits are zero-padded. For example, month index 2 and day 5
                                // become "03" and "05".
                                String month1 = month+1 + "";
                                String day1 = dayOfMonth + "";
                                if (month+1 < 10) {
                                    month1 = "0" + month1;
                                }
                                if (dayOfMonth < 10) {
                                    day1 = "0" + day1;
                                }
                                // The padded MM/dd/yyyy value is kept for the request, while the
                                // field shows it converted to shared_short_date.
                                fees_taken_date_str = month1 + "/" + day1 + "/" + year;
                                fees_taken_date.setText( appController.ConvertDate(fees_taken_date_str, "MM/dd/yyyy", shared_short_date));
                            }
                        }, year, month, day);
                picker.show();
            }
        });

        // Works like the fee date picker but seeds from selected_ChequeDate and writes
        // cheque_date_str.
        cheque_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();

                // If no cheque date was loaded (Cash record or failed load), the picker opens on
                // today.
                if(!selected_ChequeDate.equals("") && !selected_ChequeDate.isEmpty()){
                    String[] items1 = selected_ChequeDate.split("/");
                    String month_new = items1[0];
                    String day_new = items1[1];
                    String year_new = items1[2];
                    c.set(Calendar.YEAR, Integer.parseInt(year_new));
                    c.set(Calendar.MONTH, Integer.parseInt(month_new)-1);
                    c.set(Calendar.DAY_OF_MONTH, Integer.parseInt(day_new));
                    day=c.get(Calendar.DAY_OF_MONTH);
                    month=c.get(Calendar.MONTH);
                    year=c.get(Calendar.YEAR);
                }else {
                    day = c.get(Calendar.DAY_OF_MONTH);
                    month = c.get(Calendar.MONTH);
                    year = c.get(Calendar.YEAR);
                }


                picker = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                String month1 = month+1 + "";
                                String day1 = dayOfMonth + "";
                                if (month+1 < 10) {
                                    month1 = "0" + month1;
                                }
                                if (dayOfMonth < 10) {
                                    day1 = "0" + day1;
                                }
                                // Both the picker and the load callback set cheque_date_str
                                // whenever they set the cheque text, so a non-empty cheque field
                                // means a raw value exists to send.
                                cheque_date_str = month1 + "/" + day1 + "/" + year;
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
        // Runs on every resume, including return from the bank picker; the null check keeps the
        // current text when AppController holds no name.
        if(appController.getUpdate_Bank_SpinnerNAme()!=null){
            bank_name_edittext.setText(appController.getUpdate_Bank_SpinnerNAme());
        }
    }

    /**
     * The request uses the login entity and branch ids, which become 0 when missing from
     * preferences, plus the book, secondary book and fine ids stored in AppController.
     */
    private void getDefaultDataByGetElementByID(){
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("bookId", appController.getSelected_update_BookID());
        params.put("secbookId", appController.getSelected_update_SecBookID());
        params.put("fineId", appController.getSelected_update_FineId());

        Log.e("PAram ","*** entityId "+String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0))
                +" branchId "+String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0))
                +"  bookId "+appController.getSelected_update_BookID()
                +"   secbookId "+appController.getSelected_update_SecBookID()
                +" fineId "+appController.getSelected_update_FineId());

        // The response is expected to hold a BookIssueStatusInformation object with two arrays. In
        // each array, element 0 carries StatusCode and element 1 carries the record.
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                try {
                    JSONObject jsonObject = new JSONObject(jsonFromNet);
                    JSONObject jsonObject1 = jsonObject.getJSONObject("BookIssueStatusInformation");
                    String StatusCode = jsonObject1.getString("StatusCode");

                    Log.e("Book issue no res ",jsonObject.toString());
                    JSONArray jsonArray = jsonObject1.getJSONArray("BookIssueInfo");


                    // Only this inner status picks the branch; success reads the record from
                    // element 1.
                    String StatusCode1 = jsonArray.getJSONObject(0).getString("StatusCode");

                    if (StatusCode1.equals("200")) {
                        String BookNAme = jsonArray.getJSONObject(1).getString("BOOKNAME");
                        String BookCodeName = jsonArray.getJSONObject(1).getString("BOOKCODENAME");
                        String HolderType = jsonArray.getJSONObject(1).getString("EMPLOYEESTATUS");
                        String HolderName = jsonArray.getJSONObject(1).getString("FULLNAME");
                        String IssueDate = jsonArray.getJSONObject(1).getString("DISPLAYISSUEDATE");
                        String dueDate = jsonArray.getJSONObject(1).getString("DISPLAYDUEDATE");
                        String Duration = jsonArray.getJSONObject(1).getString("DISPLAYERROMSG");
                        BookIssue_ID = jsonArray.getJSONObject(1).getString("BOOKISSUEID");

                        // overdue text comes wrapped as "-{...}"; strip the markers and highlight it
                        if(Duration.contains("-")){
                            String develop_id = Duration.replace("-","");
                            replace_curley = develop_id.replace("{","").replace("}","");
                            duration_list.setBackgroundColor(Color.RED);
                            duration_list.setText(replace_curley);
                        }
                        selected_book_name.setText(BookNAme);
                        selected_book_code.setText(BookCodeName);
                        holder_type.setText(HolderType);
                        holder_name.setText(HolderName);
                        // Dates shown are converted from MM/dd/yyyy, while due_date_str keeps the
                        // raw server value for the update request.
                        issue_date.setText(appController.ConvertDate(IssueDate, "MM/dd/yyyy", shared_short_date));
                        due_date.setText(appController.ConvertDate(dueDate, "MM/dd/yyyy", shared_short_date));
                        due_date_str = dueDate;

                    }else if(StatusCode1.equals("500")){
                        String Message = jsonArray.getJSONObject(0).getString("Message");
                        if(Message.equals("No data available in table")){
                            selected_book_name.setText(appController.getDefaultNoFIneBookName());
                            selected_book_code.setText(appController.getDefaultNoFineBookCode());
                            holder_type.setText(appController.getDefaultNoFineHolderType());
                            holder_name.setText(appController.getDefaultNoFineHolderName());
                            issue_date.setText(appController.getDefaultNoFineIssueDate());
                            due_date.setText(appController.getDefaultNoFIneDueDate());
                            due_date_str = appController.getDefaultNoFIneDueDate();

                            String OverDueDate = appController.getDefaultNoFIneOverDuration();
                            // The override text is applied only when AppController holds one.
                            if(OverDueDate!=null) {
                                String develop_id_new = OverDueDate.replace("-", "");
                                String replace_curley_new = develop_id_new.replace("{", "").replace("}", "");
                                duration_list.setBackgroundColor(Color.RED);
                                duration_list.setText(replace_curley_new);
                            }
                        }
                    }




                    // The payment block is parsed even when the book block failed. Both blocks
                    // share one try, though, so a missing key in the book block skips the payment
                    // block too.
                    JSONArray jsonArray1 = jsonObject1.getJSONArray("PaymentInfo");

                    String StatusCode2 = jsonArray1.getJSONObject(0).getString("StatusCode");

                    if (StatusCode2.equals("200")) {

                        String PayMode = jsonArray1.getJSONObject(1).getString("PAYMODE");
                        String Amount = jsonArray1.getJSONObject(1).getString("AMOUNT");
                        selected_fineDate = jsonArray1.getJSONObject(1).getString("DISPLAYFINEDATE");
                        String bankAccountNo = jsonArray1.getJSONObject(1).getString("BANKACNO");
                        selected_bankID = jsonArray1.getJSONObject(1).getString("BANKID");
                        String ChequeNo = jsonArray1.getJSONObject(1).getString("CHEQUENO");
                        String BankBranch = jsonArray1.getJSONObject(1).getString("BANKBRANCH");
                        selected_ChequeDate = jsonArray1.getJSONObject(1).getString("DISPLAYCHEQUEDATE");
                        String Remarks = jsonArray1.getJSONObject(1).getString("REMARKS");

                        String BankNAme = jsonArray1.getJSONObject(1).getString("BANKNAME");

                        // The mode, bank id and bank name go into AppController so that the
                        // spinner listener, onResume and the update request all see the loaded
                        // values.
                        appController.setUpdate_Book_Fine_PaymentMode(PayMode);
                        appController.setUpdate_Bank_SpinnerID(selected_bankID);
                        appController.setUpdate_Bank_SpinnerNAme(BankNAme);
                        bank_name_edittext.setText(BankNAme);


                        fees_taken_date.setText(appController.ConvertDate(selected_fineDate, "MM/dd/yyyy", shared_short_date));
                        // The raw server date is kept, so an untouched fine date is resent in
                        // MM/dd/yyyy rather than in the display format.
                        fees_taken_date_str = selected_fineDate;
                        fees_amount.setText(Amount);
                        remark.setText(Remarks);

                        // The spinner index follows the payment_type order. The cheque inputs are
                        // filled only for a Cheque record, so a Cash record leaves them empty.
                        if(PayMode.equals("Cash")){
                            bank_detail.setVisibility(View.GONE);
                            Payment_type_spinner.setSelection(0);
                        }
                        else if(PayMode.equals("Cheque")){
                            bank_detail.setVisibility(View.VISIBLE);
                            Payment_type_spinner.setSelection(1);

                            account_no.setText(bankAccountNo);
                            cheque_no.setText(ChequeNo);
                            bank_branch.setText(BankBranch);
                            cheque_date.setText( appController.ConvertDate(selected_ChequeDate, "MM/dd/yyyy", shared_short_date));
                            cheque_date_str=selected_ChequeDate;
                        }

                    }else {
                        // Any non-"200" payment status clears the fine date, so the fee picker
                        // opens on today; selected_ChequeDate is left unchanged.
                        selected_fineDate = "";
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        }).execute("https://erp-services.example/services/ManageBookIssueStatusService.asmx/GetFineDetailsById");
    }

    /**
     * The checks run in order and stop at the first failure, showing its message. The five cheque
     * checks apply only while bank_detail is visible, i.e. in Cheque mode.
     */
    private void UpdateLIbraryFine(){

        // The text is set only by the picker or by a "200" load, and both also set
        // fees_taken_date_str, so passing this check means fineDate has a raw value.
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

        }  else if (bank_detail.getVisibility() == View.VISIBLE && bank_name_edittext.getText().toString().equals("")) {
            error_linear.setVisibility(View.VISIBLE);
            error.setText("Select Bank Name");

        } else if (remark.getText().toString().equals("")) {
            error_linear.setVisibility(View.VISIBLE);
            error.setText("Remark is Required");
        } else {
            // Hides any message left over from an earlier failed attempt before the request is
            // built.
            error_linear.setVisibility(View.GONE);

            params = new HashMap<>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            params.put("fineId", appController.getSelected_update_FineId());
            // BookIssue_ID is set only when the book block returned "200". Otherwise the issue id
            // held in AppController is sent.
            params.put("bookIssueId", BookIssue_ID != null ? BookIssue_ID : appController.getSelected_update_issueBookID());
            // payMode comes from AppController, which both the spinner listener and the load
            // callback keep current.
            params.put("payMode", appController.getUpdate_Book_Fine_PaymentMode());
            params.put("remark", remark.getText().toString());
            // Either the raw server due date or the AppController default from the "No data" case.
            params.put("bookdueDate", due_date_str);
            params.put("fineDate", fees_taken_date_str);
            params.put("amount", fees_amount.getText().toString());

            // This log prints the displayed dates, which are in shared_short_date format and not
            // the values sent.
            Log.e("entityId ",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0))
                    +" *** branchId "+String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0))
                    +" *** fineId "+appController.getSelected_update_FineId()
                    +" *** bookIssueId "+BookIssue_ID
                    +" *** payMode "+appController.getUpdate_Book_Fine_PaymentMode()
                    +" *** bookdueDate "+due_date.getText().toString()
                    +" *** fineDate "+fees_taken_date.getText().toString()
                    +" *** amount "+fees_amount.getText().toString()
                    +" ***  Remark "+remark.getText().toString());

            // In Cash mode every bank key is still sent, but with an empty string, so the request
            // always carries the same key set.
            if (bank_detail.getVisibility() == View.VISIBLE) {
                Log.e("bankacno ",account_no.getText().toString());
                params.put("bankacno", account_no.getText().toString());
            } else {
                Log.e("bankacno ","");
                params.put("bankacno", "");
            }

            if (bank_detail.getVisibility() == View.VISIBLE) {
                // The bank id is whatever AppController holds: the value from the load response or
                // the one stored from the bank picker.
                Log.e("bankId ",appController.getUpdate_Bank_SpinnerID());
                params.put("bankId", appController.getUpdate_Bank_SpinnerID());
            } else {
                Log.e("bankId ","");
                params.put("bankId","");
            }


            if (bank_detail.getVisibility() == View.VISIBLE) {
                Log.e("chequeNo ",cheque_no.getText().toString());
                params.put("chequeNo", cheque_no.getText().toString());
            } else {
                Log.e("chequeNo ","");
                params.put("chequeNo", "");
            }

            if (bank_detail.getVisibility() == View.VISIBLE) {
                Log.e("bankbranch ",bank_branch.getText().toString());
                params.put("bankbranch", bank_branch.getText().toString());
            } else {
                Log.e("bankbranch ","");
                params.put("bankbranch", "");
            }

            if (bank_detail.getVisibility() == View.VISIBLE) {
                Log.e("chequeDate ",cheque_date.getText().toString());
                // The raw MM/dd/yyyy cheque_date_str is sent rather than the converted text that
                // was validated and logged.
                params.put("chequeDate", cheque_date_str);
            } else {
                Log.e("chequeDate ","");
                params.put("chequeDate", "");
            }

            // Falls back to an empty string when no employee id was stored at login.
            params.put("employeeId",sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
            Log.e("employeeId ",sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));

            new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                    try {
                        JSONObject jsonObject = new JSONObject(jsonFromNet);
                        // Unlike the load response, BookIssueStatusInformation here is an array
                        // whose first element carries StatusCode and DisplayMessage.
                        JSONArray jsonArray = jsonObject.getJSONArray("BookIssueStatusInformation");
                        String StatusCode = jsonArray.getJSONObject(0).getString("StatusCode");

                        // On "200" the server message is toasted and the fragment returns to the
                        // fine list. Otherwise the message is shown and the form stays open for
                        // correction.
                        if (StatusCode.equals("200")) {

                            String Message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getActivity(), Message, Toast.LENGTH_LONG).show();
                            FineMainFragement fineMainFragement=new FineMainFragement();
                            FragmentTransaction transaction=getFragmentManager().beginTransaction();
                            transaction.replace(R.id.frame,fineMainFragement);
                            transaction.commit();
                        } else {

                            String Message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getActivity(), Message, Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }).execute("https://erp-services.example/services/ManageBookIssueStatusService.asmx/InsertUpdateFineDate");

        }
    }
}
