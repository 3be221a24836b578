/*
 * Shows a registered hostel student's fee details and records a fee payment for that student. When
 * the view is created it reads the selected entity, branch, student, hostel, registration and
 * academic-year ids, from SharedPreferences and AppController, and posts them to a load service.
 * The reply fills the student and fee-structure panels, the total, paid and unpaid amounts, and
 * the hostel fee id. Pressing collect checks the form, then posts the payment with those loaded
 * values plus the typed cash or cheque details. A successful reply swaps the screen back to the
 * registered-student search. The bank name and payment mode travel through AppController between
 * this fragment and the bank picker activity.
 */
package com.brireto.educationerp.Fragement.Administration.HostelManagement;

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
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TakeHostelFeesStudentFragement extends Fragment {

///////////////////Intialization///////////////////
    AppController appController;
    /**
     * Opened in onCreateView under the "EducationERP" name; supplies login ids, the display date
     * pattern and the dynamic label.
     */
    SharedPreferences sharedpreferences;
    /**
     * Shared by both service calls; each call builds a new map into this field before posting.
     */
    Map<String,String>params;
    String DYNAMICLABEL;
    /**
     * HOSTELFEESID stays null until the load reply with a StudentDetail status of "200" arrives,
     * and CollectFeesApiCall refuses to post while it is null.
     */
    String selected_payment_spinner,HOSTELFEESID;
    /**
     * cheque_date_str and fees_taken_date_str hold the picked dates as MM/dd/yyyy for the server;
     * selected_valid_todate keeps the server's raw valid-to date; shared_short_date is the pattern
     * used for on-screen dates.
     */
    String cheque_date_str,fees_taken_date_str,selected_valid_todate,shared_short_date;
    /**
     * One dialog field serves both date pickers; each click builds a new dialog and overwrites it.
     */
    DatePickerDialog picker;


///////////////Design Component////////////////////////
    LinearLayout backBtn,backbtn;
    /**
     * Items are added in onCreateView, and spinner position i maps straight to this list.
     */
    ArrayList<String> payment_type = new ArrayList<>();


    TextView txt_section_name;
    Spinner Payment_type_spinner,bank_name_spinner;
    EditText account_no,cheque_no,bank_branch,cheque_date,fees_taken_date,fees_amount;
    EditText bank_name_edittext;

    LinearLayout bank_detail,error_linear,collect_fees,payment_history,fees_sub_layout,student_sub_layout,fees_main_layout,student_main_layout;
    TextView error,total_amount,paid_fees,unpaid_fees,module_name,student_no,student_name,hostel_name,block_name,room_name,academic_year,
            batch_name,section_name,fees_structure,fees_structure_year,from_date_txt,to_date_txt,valid_from_date,valid_to_date,pickup_point,route_name;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view=inflater.inflate(R.layout.fragement_take_hostel_fees,container,false);

        // The application context is cast to AppController, which carries the selected student,
        // hostel, registration and academic ids that both service calls send.
        appController = (AppController) getActivity().getApplicationContext();
        sharedpreferences=getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // Falls back to the "dd/MM/yyyy" pattern when no display format has been stored.
        shared_short_date=String.valueOf(sharedpreferences.getString(getString(R.string.short_display_date),"dd/MM/yyyy"));
        DYNAMICLABEL=String.valueOf(sharedpreferences.getString(getString(R.string.DYNAMICLABEL),""));

        Typeface font_bold= Typeface.createFromAsset(getActivity().getAssets(),"fonts/Raleway-SemiBold.ttf");
        Typeface font_regular =Typeface.createFromAsset(getActivity().getAssets(),"fonts/Raleway-Regular.ttf");

        txt_section_name =(TextView) view.findViewById(R.id.txt_section_name);
        // The stored label is put before " Name: "; with no stored label this shows just " Name:
        // ".
        txt_section_name.setText(DYNAMICLABEL+" Name: ");

        backbtn=(LinearLayout) view.findViewById(R.id.backbtn);
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Swaps the search fragment into R.id.frame without adding to the back stack, so
                // the system back button will not return to this screen.
                SearchRegisteredStudentFragement searchRegisteredStudentFragement=new SearchRegisteredStudentFragement();
                FragmentManager fragmentManager=getFragmentManager();
                FragmentTransaction fragmentTransaction=fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame,searchRegisteredStudentFragement);
                fragmentTransaction.commit();
            }
        });

        payment_history=(LinearLayout)view.findViewById(R.id.payment_history);
        payment_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens payment history in the same container, again without a back-stack entry.
                TabPaymentHistoryFragement tabPaymentHistoryFragement=new TabPaymentHistoryFragement();
                FragmentManager fragmentManager=getFragmentManager();
                FragmentTransaction fragmentTransaction= fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame,tabPaymentHistoryFragement);
                fragmentTransaction.commit();
            }
        });

///////////////////Find Component///////////////////////////////////////
        error = (TextView) view.findViewById(R.id.error);
        module_name = (TextView) view.findViewById(R.id.module_name);
        total_amount = (TextView) view.findViewById(R.id.total_amount);
        paid_fees = (TextView) view.findViewById(R.id.paid_fees);
        unpaid_fees = (TextView) view.findViewById(R.id.unpaid_fees);
        Payment_type_spinner=(Spinner)view.findViewById(R.id.Payment_type_spinner);
        bank_name_edittext=(EditText)view.findViewById(R.id.bank_name_edittext);
        fees_taken_date = (EditText) view.findViewById(R.id.fees_taken_date);
        fees_amount = (EditText) view.findViewById(R.id.fees_amount);
        account_no = (EditText) view.findViewById(R.id.account_no);
        cheque_no =(EditText) view.findViewById(R.id.cheque_no);
        bank_branch = (EditText) view.findViewById(R.id.bank_branch);
        cheque_date = (EditText) view.findViewById(R.id.cheque_date);
        error_linear = (LinearLayout) view.findViewById(R.id.error_linear);
        student_main_layout=(LinearLayout)view.findViewById(R.id.student_main_layout);
        student_sub_layout=(LinearLayout)view.findViewById(R.id.student_sub_layout);
        student_no=(TextView)view.findViewById(R.id.student_no);
        student_name=(TextView)view.findViewById(R.id.student_name);
        hostel_name=(TextView)view.findViewById(R.id.hostel_name);
        block_name=(TextView)view.findViewById(R.id.block_name);
        room_name=(TextView)view.findViewById(R.id.room_name);
        academic_year=(TextView)view.findViewById(R.id.academic_year);
        batch_name=(TextView)view.findViewById(R.id.batch_name);
        section_name=(TextView)view.findViewById(R.id.section_name);
        bank_detail=(LinearLayout)view.findViewById(R.id.bank_detail);
        fees_main_layout=(LinearLayout)view.findViewById(R.id.fees_main_layout);
        fees_sub_layout=(LinearLayout)view.findViewById(R.id.fees_sub_layout);
        fees_structure=(TextView)view.findViewById(R.id.fees_structure);
        fees_structure_year=(TextView)view.findViewById(R.id.fees_structure_year);
        from_date_txt=(TextView)view.findViewById(R.id.from_date_txt);
        to_date_txt=(TextView)view.findViewById(R.id.to_date_txt);

        collect_fees=(LinearLayout)view.findViewById(R.id.collect_fees);
        // All validation and posting happens in CollectFeesApiCall; the click itself does nothing
        // else.
        collect_fees.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CollectFeesApiCall();
            }
        });
        student_main_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping a section header toggles its detail body between VISIBLE and GONE.
                if(student_sub_layout.getVisibility()==View.VISIBLE)
                {
                    student_sub_layout.setVisibility(View.GONE);
                }
                else{
                    student_sub_layout.setVisibility(View.VISIBLE);
                }
            }
        });
        fees_main_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(fees_sub_layout.getVisibility()==View.VISIBLE)
                {
                    fees_sub_layout.setVisibility(View.GONE);
                }
                else{
                    fees_sub_layout.setVisibility(View.VISIBLE);
                }
            }
        });
        // Clears any bank chosen on an earlier screen, so onResume shows an empty bank name until
        // a new pick is made.
        bank_name_edittext.setText("");
        appController.setStudentFeesBankSpinnerId("");
        appController.setStudentFeesBankSpinnerName("");
        bank_name_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sets a mode flag in AppController before opening the bank picker.
                // FLAG_ACTIVITY_NO_HISTORY keeps the picker out of the activity stack once the
                // user leaves it.
                appController.setCreateLibraryFineBankFlag("LumpsumFees");
                Intent intent=new Intent(getActivity(), BankSpinnerStudentFeesActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });

        // Cash comes first, so position 0, the spinner's starting item, is Cash.
        payment_type.add("Cash");
        payment_type.add("Cheque");
        ArrayAdapter<String> arrayAdapter1 = new ArrayAdapter<String>(getContext(),
                android.R.layout.simple_list_item_1,
                payment_type);
        Payment_type_spinner.setAdapter(arrayAdapter1);
        Payment_type_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The choice is stored in AppController, which is read back as paymentMode when
                // posting. Showing bank_detail only for Cheque ties that view's visibility to the
                // payment mode, and CollectFeesApiCall uses the visibility to decide which checks
                // to run and which fields to send.
                selected_payment_spinner=payment_type.get(i);
                if(selected_payment_spinner.equals("Cash"))
                {
                    appController.setTakeHostelFeesPaymentType("Cash");
                    bank_detail.setVisibility(View.GONE);
                }
                else if(selected_payment_spinner.equals("Cheque")){
                    appController.setTakeHostelFeesPaymentType("Cheque");
                    bank_detail.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Opens a date picker that starts on today's date.
        fees_taken_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // calender class's instance and get current date , month and year from calender
                final Calendar c = Calendar.getInstance();
                // Calendar.MONTH is zero-based, which is why the listener below adds 1.
                int mDay = c.get(Calendar.DAY_OF_MONTH); // current day
                int mMonth = c.get(Calendar.MONTH); // current month
                int mYear = c.get(Calendar.YEAR); // current year
                // date picker dialog
                picker = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                // set day of month , month and year value in the edit text
                                String month_str;
                                String day_str;
                                month_str = monthOfYear+1+"";
                                day_str=dayOfMonth+"";

                                // Zero-pads the month and day. For example, day 5 of month index 2
                                // gives month_str "03" and day_str "05".
                                if(monthOfYear+1 < 10)
                                {
                                    month_str = 0+""+month_str;
                                }

                                if (dayOfMonth < 10)
                                {
                                    day_str = 0+""+dayOfMonth;
                                }
                                // The same pick is kept in two layouts: "03/05/year" (month first)
                                // for the server and "05/03/year" (day first) in the field. The
                                // validation checks only the field text.
                                fees_taken_date_str=month_str+"/"+day_str+"/"+year;
                                fees_taken_date.setText(day_str + "/" + month_str + "/" + year);


                            }
                        }, mYear, mMonth, mDay);
                // The minimum is the current moment, so days before today cannot be chosen.
                picker.getDatePicker().setMinDate(c.getTimeInMillis());
                picker.show();
            }
        });

        // Same picker logic as the fees taken date, but it fills cheque_date_str and the cheque
        // date field.
        cheque_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // calender class's instance and get current date , month and year from calender
                final Calendar c = Calendar.getInstance();
                int mDay = c.get(Calendar.DAY_OF_MONTH); // current day
                int mMonth = c.get(Calendar.MONTH); // current month
                int mYear = c.get(Calendar.YEAR); // current year
                // date picker dialog
                picker = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                // set day of month , month and year value in the edit text
                                String month_str;
                                String day_str;
                                month_str = monthOfYear+1+"";
                                day_str=dayOfMonth+"";

                                if(monthOfYear+1 < 10)
                                {
                                    month_str = 0+""+month_str;
                                }

                                if (dayOfMonth < 10)
                                {
                                    day_str = 0+""+dayOfMonth;
                                }
                                cheque_date_str=month_str+"/"+day_str+"/"+year;
                                cheque_date.setText(day_str + "/" + month_str + "/" + year);


                            }
                        }, mYear, mMonth, mDay);
                // Cheque dates are likewise limited to today or later.
                picker.getDatePicker().setMinDate(c.getTimeInMillis());
                picker.show();
            }
        });

        // Starts the asynchronous load once per view creation; the panels and HOSTELFEESID fill in
        // only when its reply arrives.
        GetDataTakeStudentHostelFees();
        return view;
    }

    /**
     * Validates the form in a fixed order and shows only the first failure in error_linear. If
     * every check passes, it builds the payment request from the form, the loaded fee data and
     * AppController ids, and posts it.
     */
    private void CollectFeesApiCall()
    {
        // Only emptiness is checked: a date typed or set in any form passes.
        if (fees_taken_date.getText().toString().equals(""))
        {
            error_linear.setVisibility(View.VISIBLE);
            error.setText("Fees taken date is required");
            Log.e("IF ", " 111111");
        }
        else if (bank_detail.getVisibility() == View.VISIBLE && account_no.getText().toString().equals(""))
        {
            error_linear.setVisibility(View.VISIBLE);
            error.setText("Account No is required");
            Log.e("Else if ", " 222");
        }
        else  if (bank_detail.getVisibility() == View.VISIBLE && cheque_no.getText().toString().equals(""))
        {
            error_linear.setVisibility(View.VISIBLE);
            error.setText("Cheque No is required");
            Log.e("else if ", " 33 ");
        }
        else if (bank_detail.getVisibility() == View.VISIBLE && bank_branch.getText().toString().equals(""))
        {
            error_linear.setVisibility(View.VISIBLE);
            error.setText("Bank Branch is required");
            Log.e("Else if ", " 44 ");

        }
        else if (bank_detail.getVisibility() == View.VISIBLE && cheque_date.getText().toString().equals(""))
        {
            error_linear.setVisibility(View.VISIBLE);
            error.setText("Cheque Date is required");
            Log.e("Else if ", " 55 ");
        }
        else if (bank_detail.getVisibility() == View.VISIBLE && bank_name_edittext.getText().toString().equals(""))
        {
            error_linear.setVisibility(View.VISIBLE);
            error.setText("Select Bank Name");
            Log.e("Else if ", " 66 ");
        }
        else if (HOSTELFEESID == null)
        {
            error_linear.setVisibility(View.VISIBLE);
            error.setText("Fees details are not loaded");
        }
        else
        {
            Log.e("Else  ", " ************ ");
            // Hides any earlier error before posting.
            error_linear.setVisibility(View.GONE);
            params=new HashMap<>();
            // Login ids are stored as ints and sent as strings; a missing key sends "0".
            params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
            params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
            params.put("hostelId",appController.getSelected_hostelId());
            params.put("studentId",appController.getSelected_studentId());
            params.put("hostelregisteredId",appController.getSelected_hostelRegId());
            // HOSTELFEESID and the totals are filled by GetDataTakeStudentHostelFees. Nothing is
            // sent until the fee id is loaded; the paid amount may still hold the layout's text.
            params.put("hostelfeesId",HOSTELFEESID);
            params.put("totalamount",total_amount.getText().toString());
            params.put("totalpaidamount",paid_fees.getText().toString());
            // Always "0".
            params.put("receiptId","0");
            params.put("paymentMode",appController.getTakeHostelFeesPaymentType());
            // Uses the MM/dd/yyyy string built by the picker, not the day-first text shown in the
            // field.
            params.put("feestakenDate",fees_taken_date_str);
            params.put("payfeesamount",fees_amount.getText().toString());

            Log.e("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
            Log.e("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
            Log.e("hostelId",appController.getSelected_hostelId());
            Log.e("studentId",appController.getSelected_studentId());
            Log.e("hostelregisteredId",appController.getSelected_hostelRegId());
            Log.e("hostelfeesId",HOSTELFEESID);
            Log.e("totalamount",total_amount.getText().toString());
            Log.e("totalpaidamount",paid_fees.getText().toString());
            Log.e("receiptId","0");
            Log.e("paymentMode",appController.getTakeHostelFeesPaymentType());
            Log.e("feestakenDate",fees_taken_date_str);
            Log.e("payfeesamount",fees_amount.getText().toString());
            // For Cash, every bank field is sent as an empty string, so the request always carries
            // the same set of keys.
            if(bank_detail.getVisibility()==View.VISIBLE){
                params.put("bankaccno",account_no.getText().toString());
                Log.e("bankaccno",account_no.getText().toString());
            }
            else{
                params.put("bankaccno","");
                Log.e("bankaccno","***");
            }
            if(bank_detail.getVisibility()==View.VISIBLE){
                // The bank id comes from AppController, alongside the bank name that onResume
                // shows.
                params.put("bankId",appController.getStudentFeesBankSpinnerId());
                Log.e("bankId",appController.getStudentFeesBankSpinnerId());
            }
            else {
                params.put("bankId","");
                Log.e("bankId","***");
            }
            if(bank_detail.getVisibility()==View.VISIBLE){
                params.put("chequeno",cheque_no.getText().toString());
                Log.e("chequeno",cheque_no.getText().toString());
            }
            else{
                params.put("chequeno","");
                Log.e("chequeno"," *** ");
            }
            if(bank_detail.getVisibility()==View.VISIBLE){
                params.put("bankbranch",bank_branch.getText().toString());
                Log.e("bankbranch",bank_branch.getText().toString());
            }
            else{
                params.put("bankbranch","");
                Log.e("bankbranch"," ***");
            }
            if(bank_detail.getVisibility()==View.VISIBLE){
                // Sent in the picker's month-first form, like feestakenDate.
                params.put("chequeDate",cheque_date_str);
                Log.e("chequeDate",cheque_date_str);
            }
            else{
                params.put("chequeDate","");
                Log.e("chequeDate"," *** ");
            }
            // Unlike the numeric ids above, the employee id is stored as a string, and it defaults
            // to "".
            params.put("employeeId",sharedpreferences.getString(getString(R.string.key_login_employeeid),""));
            // Sends back the valid-to date exactly as the load reply gave it, not the converted
            // display text.
            params.put("feesstructurevalidtoDate",selected_valid_todate);
            params.put("academicyearId",appController.getSelected_academicId());
            Log.e("employeeId",sharedpreferences.getString(getString(R.string.key_login_employeeid),""));
            Log.e("feesstructurevalidtoDa",selected_valid_todate);
            Log.e("academicyearId",appController.getSelected_academicId());
            // PostCallWSTask runs the post and hands the raw reply text to onRemoteCallComplete.
            // The screen stays usable in the meantime, so a second tap can send a second post.
            new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String s) throws JSONException {

                    try {
                        JSONObject responseObj=new JSONObject(s);
                        Log.e("Collect Fees REs ",responseObj.toString());
                        // In this reply HostelStudentInformation is an array, and its first
                        // element carries StatusCode and DisplayMessage.
                        JSONArray jsonArray=responseObj.getJSONArray("HostelStudentInformation");
                        if(jsonArray.getJSONObject(0).getString("StatusCode").equals("200"))
                        {
                            String DisplayMessage=jsonArray.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getActivity(),DisplayMessage,Toast.LENGTH_LONG).show();

                            // After a successful payment the screen returns to the student search,
                            // so this fragment is not reused for a second payment.
                            SearchRegisteredStudentFragement searchRegisteredStudentFragement=new SearchRegisteredStudentFragement();
                            FragmentManager fragmentManager=getFragmentManager();
                            FragmentTransaction fragmentTransaction=fragmentManager.beginTransaction();
                            fragmentTransaction.replace(R.id.frame,searchRegisteredStudentFragement);
                            fragmentTransaction.commit();


                        }
                        else
                        {
                            String DisplayMessage=jsonArray.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getActivity(),DisplayMessage,Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).execute("https://erp.example/services/ManageHostelStudentService.asmx/CollectStudentHostelFees");
        }
    }

    /**
     * Runs on first show and again after the bank picker closes, copying whatever bank name
     * AppController holds at that moment into the field.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (appController.getStudentFeesBankSpinnerName()!=null)
        {
            bank_name_edittext.setText(appController.getStudentFeesBankSpinnerName());
        }
    }

    /**
     * Posts the selected ids and fills the screen from the reply. In the reply,
     * HostelStudentInformation is an object holding a StudentDetail array and a CurrentFeesDetail
     * array. It also stores the fee id, total and valid-to date in AppController and in fields
     * that CollectFeesApiCall reads.
     */
    private void GetDataTakeStudentHostelFees()
    {
        params=new HashMap<>();
        params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
        params.put("studentId",appController.getSelected_studentId());
        params.put("hostelregId",appController.getSelected_hostelRegId());
        params.put("hostelId",appController.getSelected_hostelId());
        params.put("academicyearId",appController.getSelected_academicId());

        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String s) throws JSONException {
                try {
                    JSONObject responseObj=new JSONObject(s);
                    // The top-level status decides whether anything is shown at all. If it is not
                    // "200", only its DisplayMessage is toasted.
                    JSONObject hostelStudentInformationObj=responseObj.getJSONObject("HostelStudentInformation");
                    if(hostelStudentInformationObj.getString("StatusCode").equals("200"))
                    {

                        JSONArray studentDetailArray=hostelStudentInformationObj.getJSONArray("StudentDetail");
                        // Element 0 of StudentDetail holds only the status, and the data row is
                        // element 1. If the status is not "200", the student panel, total and
                        // HOSTELFEESID are left unset.
                        if(studentDetailArray.getJSONObject(0).getString("StatusCode").equals("200"))
                        {
                            String selected_studentNo=studentDetailArray.getJSONObject(1).getString("STUDENTNO");
                            String selected_studentName=studentDetailArray.getJSONObject(1).getString("NAME");
                            String selected_hostel_name=studentDetailArray.getJSONObject(1).getString("FULLNAME");
                            String selected_block_name=studentDetailArray.getJSONObject(1).getString("BLOCKNAME");
                            String selected_room_name=studentDetailArray.getJSONObject(1).getString("ROOMNAME");
                            String academic_name=studentDetailArray.getJSONObject(1).getString("ACADEMICNAME");
                            String selected_batch_name=studentDetailArray.getJSONObject(1).getString("BATCHNAME");
                            String selected_section_name=studentDetailArray.getJSONObject(1).getString("SECTIONNAME");
                            String selected_feesStructure_name=studentDetailArray.getJSONObject(1).getString("FEESSTRUCTURENAME");
                            String selected_valid_fromdate=studentDetailArray.getJSONObject(1).getString("DISPLAYVALIDFROMDT");
                            selected_valid_todate=studentDetailArray.getJSONObject(1).getString("DISPLAYVALIDTODT");
                            String selected_amount=studentDetailArray.getJSONObject(1).getString("AMOUNT");
                            // Setting this is what lets CollectFeesApiCall post.
                            HOSTELFEESID=studentDetailArray.getJSONObject(1).getString("HOSTELFEESID");

                            // Copies the loaded fee values into AppController, where other code
                            // can read them.
                            appController.setHostelFeesId_Selected(HOSTELFEESID);
                            appController.setSelected_studentTotalAmountFeesEdit(selected_amount);
                            appController.setSelected_edipayValidToDate(selected_valid_todate);

                            student_no.setText(selected_studentNo);
                            student_name.setText(selected_studentName);
                            hostel_name.setText(selected_hostel_name);
                            // org.json's getString turns a JSON null into the text "null", so this
                            // compares against that string and shows a red italic "not Set"
                            // instead.
                            if(selected_room_name.equals("null"))
                            {
                                room_name.setText("not Set");
                                room_name.setTextColor(Color.RED);
                                room_name.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
                            }
                            else {
                                room_name.setText(selected_room_name);
                            }
                            if(selected_block_name.equals("null"))
                            {
                                block_name.setText("not Set");
                                block_name.setTextColor(Color.RED);
                                block_name.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
                            }
                            else {
                                block_name.setText(selected_block_name);
                            }
                            academic_year.setText(academic_name);
                            batch_name.setText(selected_batch_name);
                            section_name.setText(selected_section_name);
                            fees_structure.setText(selected_feesStructure_name);
                            fees_structure_year.setText(academic_name);
                            // The server sends validity dates as MM/dd/yyyy; they are reformatted
                            // to the stored display pattern.
                            from_date_txt.setText(appController.ConvertDate(selected_valid_fromdate,"MM/dd/yyyy",shared_short_date));
                            to_date_txt.setText(appController.ConvertDate(selected_valid_todate,"MM/dd/yyyy",shared_short_date));
                            total_amount.setText(selected_amount);
                        }

                        // Read even when StudentDetail was not "200". Only element 0 is used.
                        JSONArray stdFeesColDetailObj =hostelStudentInformationObj.getJSONArray("CurrentFeesDetail");
                        String statusCode=stdFeesColDetailObj.getJSONObject(0).getString("StatusCode");
                        if(statusCode.equals("200"))
                        {
                            String selected_total_paid_fees=stdFeesColDetailObj.getJSONObject(0).getString("TotalPaidFees");
                            paid_fees.setText(selected_total_paid_fees);
                            appController.setSelectedFeesEditTotalPaidAmount(selected_total_paid_fees);

                        }
                        else if(statusCode.equals("500"))
                        {
                            String Message=stdFeesColDetailObj.getJSONObject(0).getString("Message");
                            paid_fees.setText("0");
                        }
                        // The unpaid amount is worked out from the text now in the views. For
                        // example, total "5000" and paid "1500" give unpaid "3500.0" from Float's
                        // String.valueOf. Text that is not a number throws, is caught below, and
                        // leaves unpaid_fees unchanged.
                        Float total_fees=Float.parseFloat(total_amount.getText().toString());
                        Float paid_fees_Float=Float.parseFloat(paid_fees.getText().toString());
                        Float unpaid_fees_Float=total_fees-paid_fees_Float;
                        unpaid_fees.setText(String.valueOf(unpaid_fees_Float));
                    }
                    else
                    {
                        // The failure text comes from the top-level object, not from the
                        // StudentDetail array.
                        String displayMessage=hostelStudentInformationObj.getString("DisplayMessage");
                        Toast.makeText(getActivity(),displayMessage,Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://erp.example/services/ManageHostelStudentService.asmx/GetDataForTakeStudentHostelFees");
    }

}
