/*
 * Lets the user edit an installment plan for a student's fees in ten fixed rows of amount, due
 * date and hidden installment id. onCreateView binds the rows, fills them from AppController's
 * installment list through getDefaultDataById, and wires per-row date pickers, an add button,
 * close buttons for rows 2 to 10 and the assign button. Each row keeps its date twice: field text
 * for the user, and an api_date string in MM/dd/yyyy that the loader and picker write and the
 * submit reads. AssignBtnApiCall posts the visible rows as "|"-joined "amount,date,id" entries
 * through PostCallWSTask, then swaps in AssignFeesFragement on status 200.
 */
package com.brireto.educationerp.Fragement.Administration.Fees;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.POJO.Administration.Fees.InstallmentPOJO;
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

/**
 * All state lives in fields because the listeners created in onCreateView read and write the same
 * rows and date strings long after that method returns, and getDefaultDataById and
 * AssignBtnApiCall work on them too. Row N is made of linearN, amount_N, date_N, hidden_N and
 * api_date_N, plus closeN for rows 2 to 10.
 */
public class UpdatePaymentStructureFragement extends Fragment
{
    /**
     * linear1 to linear10 are the ten installment rows, and their visibility is the row state.
     * getDefaultDataById shows rows, AddInstallMentLinear shows the first one that is GONE, the
     * close buttons hide rows, and AssignBtnApiCall collects only the visible rows.
     */
    LinearLayout backbtn,linear_installment,linear1,linear2,linear3,linear4,linear5,linear6,linear7,linear8,linear9,linear10,assign_btn_fees;
    /**
     * hidden_N holds row N's installment id as text. getDefaultDataById copies it from the loaded
     * list, a close tap resets it to "0", and AssignBtnApiCall sends it as the third part of the
     * row's entry. error is a single shared message line, and its visibility doubles as the result
     * of validation.
     */
    TextView total_fees,error,hidden_1,hidden_2,hidden_3,hidden_4,hidden_5,hidden_6,hidden_7,hidden_8,hidden_9,hidden_10;
    /**
     * amount_N is posted exactly as typed. The text in date_N does two jobs: its emptiness decides
     * whether the row's picker opens at today or at api_date_N, and it also decides whether
     * AssignBtnApiCall treats the row as complete.
     */
    EditText amount_1,amount_2,amount_3,amount_4,amount_5,amount_6,amount_7,amount_8,amount_9,amount_10,date_1,date_2,date_3,
                date_4,date_5,date_6,date_7,date_8,date_9,date_10;
    Button add_installment;
    Spinner spinner_fees_category;
    /**
     * Close views are bound only for rows 2 to 10. Nothing shown here hides row 1 once it is
     * visible, so that row can be emptied but never dropped.
     */
    ImageView close2,close3,close4,close5,close6,close7,close8,close9,close10;
    /**
     * api_date_N keeps row N's date as MM/dd/yyyy, independent of the display pattern. It starts
     * as "" and is set by getDefaultDataById and by each onDateSet, and a close tap leaves it as
     * it is. shared_short_date is the display pattern taken from preferences. InstallmentStr holds
     * the entry built most recently, and pass_installment_string holds the joined list that was
     * posted.
     */
    String shared_short_date,api_date_1="",api_date_2="",api_date_3="",api_date_4="",api_date_5="",api_date_6="",api_date_7="",api_date_8="",
            api_date_9="",api_date_10="",InstallmentStr,pass_installment_string;
    /**
     * One string per entry. getDefaultDataById and AssignBtnApiCall each replace this list with a
     * new one before they fill it.
     */
    ArrayList<String> installment = new ArrayList<>();
    AppController appController;
    /**
     * Every tap on any date field builds and shows a new dialog and stores it here, so this field
     * always refers to the dialog opened last.
     */
    DatePickerDialog picker;
    /**
     * Element k of this list feeds row k+1 in getDefaultDataById: its amount, its date in
     * dd/MM/yyyy and its installment id.
     */
    ArrayList<InstallmentPOJO> update_data = new ArrayList<>();
    /**
     * Count starts as the size of the loaded list and selects the fill branch in
     * getDefaultDataById. Each close tap lowers it by one.
     */
    int Count;
    SharedPreferences sharedpreferences;
    /**
     * A new map is built on each submit that passes the checks, so a later tap never carries keys
     * left over from an earlier one.
     */
    Map<String, String> params;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager attaches the view that onCreateView
        // returns.
        final View fragementView = inflater.inflate(
                R.layout.fragement_update_payment_structure,
                container, false);
        Typeface.createFromAsset(getActivity().getAssets(),
                "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getActivity().getAssets(),
                "fonts/Raleway-Regular.ttf");

        // The application object has to be an AppController. It carries the values chosen on
        // earlier screens (student, fee category, academic year, total and installment list) and
        // also the ConvertDate helper used for every loaded date.
        appController = (AppController) getActivity().getApplicationContext();

        // The "EducationERP" preferences supply the display date pattern here, and later the
        // entity, branch and user ids that AssignBtnApiCall sends.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        // The stored pattern is applied only to dates filled in at load, and it falls back to
        // "dd/MM/yyyy" when nothing is stored. A date chosen in the picker is always shown as
        // dd/MM/yyyy, whatever pattern is stored.
        shared_short_date = String.valueOf(sharedpreferences.getString(getString(R.string.short_display_date),"dd/MM/yyyy"));
        error = (TextView) fragementView.findViewById(R.id.error);

        spinner_fees_category = (Spinner) fragementView.findViewById(R.id.spinner_fees_category);
        total_fees = (TextView) fragementView.findViewById(R.id.total_fees);
        // This is the same AppController value that AssignBtnApiCall posts as totalamount. Nothing
        // in this class checks the row amounts against it.
        total_fees.setText(appController.getSelected_Student_UpdateTotalAmount());
        backbtn = (LinearLayout) fragementView.findViewById(R.id.backbtn);
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back replaces whatever is in R.id.frame with the search screen. The transaction
                // is committed without addToBackStack, so this fragment is replaced rather than
                // kept for return.
                SearchAssignFeesFragement SearchAssignFeesFragement = new SearchAssignFeesFragement();
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, SearchAssignFeesFragement);
                fragmentTransaction.commit();
            }
        });

        assign_btn_fees = (LinearLayout) fragementView.findViewById(R.id.assign_btn_fees);
        assign_btn_fees.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button only passes the tap on. Validation, building the entries and the
                // network call all take place in AssignBtnApiCall, and they run again on every
                // tap.
                AssignBtnApiCall();
            }
        });
        linear_installment = (LinearLayout) fragementView.findViewById(R.id.linear_installment);
        add_installment = (Button) fragementView.findViewById(R.id.add_installment);


        // Every row view is bound before the load block further down, because getDefaultDataById
        // writes into the rows, amounts, dates and hidden ids. Moving that call above these
        // lookups would leave it writing into fields that are still null.
        linear1 = (LinearLayout) fragementView.findViewById(R.id.linear1);
        linear2 = (LinearLayout) fragementView.findViewById(R.id.linear2);
        linear3 = (LinearLayout) fragementView.findViewById(R.id.linear3);
        linear4 = (LinearLayout) fragementView.findViewById(R.id.linear4);
        linear5 = (LinearLayout) fragementView.findViewById(R.id.linear5);
        linear6 = (LinearLayout) fragementView.findViewById(R.id.linear6);
        linear7 = (LinearLayout) fragementView.findViewById(R.id.linear7);
        linear8 = (LinearLayout) fragementView.findViewById(R.id.linear8);
        linear9 = (LinearLayout) fragementView.findViewById(R.id.linear9);
        linear10 = (LinearLayout) fragementView.findViewById(R.id.linear10);

        hidden_1 = (TextView) fragementView.findViewById(R.id.hidden_1);
        hidden_2 = (TextView) fragementView.findViewById(R.id.hidden_2);
        hidden_3 = (TextView) fragementView.findViewById(R.id.hidden_3);
        hidden_4 = (TextView) fragementView.findViewById(R.id.hidden_4);
        hidden_5 = (TextView) fragementView.findViewById(R.id.hidden_5);
        hidden_6 = (TextView) fragementView.findViewById(R.id.hidden_6);
        hidden_7 = (TextView) fragementView.findViewById(R.id.hidden_7);
        hidden_8 = (TextView) fragementView.findViewById(R.id.hidden_8);
        hidden_9 = (TextView) fragementView.findViewById(R.id.hidden_9);
        hidden_10 = (TextView) fragementView.findViewById(R.id.hidden_10);

        close2 =  (ImageView) fragementView.findViewById(R.id.close2);
        close3 =  (ImageView) fragementView.findViewById(R.id.close3);
        close4 =  (ImageView) fragementView.findViewById(R.id.close4);
        close5 =  (ImageView) fragementView.findViewById(R.id.close5);
        close6 =  (ImageView) fragementView.findViewById(R.id.close6);
        close7 =  (ImageView) fragementView.findViewById(R.id.close7);
        close8 =  (ImageView) fragementView.findViewById(R.id.close8);
        close9 =  (ImageView) fragementView.findViewById(R.id.close9);
        close10 =  (ImageView) fragementView.findViewById(R.id.close10);

        amount_1 = (EditText) fragementView.findViewById(R.id.amount_1);
        amount_2 = (EditText) fragementView.findViewById(R.id.amount_2);
        amount_3 = (EditText) fragementView.findViewById(R.id.amount_3);
        amount_4 = (EditText) fragementView.findViewById(R.id.amount_4);
        amount_5 = (EditText) fragementView.findViewById(R.id.amount_5);
        amount_6 = (EditText) fragementView.findViewById(R.id.amount_6);
        amount_7 = (EditText) fragementView.findViewById(R.id.amount_7);
        amount_8 = (EditText) fragementView.findViewById(R.id.amount_8);
        amount_9 = (EditText) fragementView.findViewById(R.id.amount_9);
        amount_10 = (EditText) fragementView.findViewById(R.id.amount_10);

        date_1 = (EditText) fragementView.findViewById(R.id.date_1);
        date_2 = (EditText) fragementView.findViewById(R.id.date_2);
        date_3 = (EditText) fragementView.findViewById(R.id.date_3);
        date_4 = (EditText) fragementView.findViewById(R.id.date_4);
        date_5 = (EditText) fragementView.findViewById(R.id.date_5);
        date_6 = (EditText) fragementView.findViewById(R.id.date_6);
        date_7 = (EditText) fragementView.findViewById(R.id.date_7);
        date_8 = (EditText) fragementView.findViewById(R.id.date_8);
        date_9 = (EditText) fragementView.findViewById(R.id.date_9);
        date_10 = (EditText) fragementView.findViewById(R.id.date_10);

        // The rows are filled only when AppController holds an installment list. Without one, the
        // rows keep their layout state, Count stays 0, and the user builds the plan from scratch
        // with the add button.
        if (appController.getINstallment_Array()!=null) {
            update_data = appController.getINstallment_Array();

            // Count is the number of loaded installments. For example, three elements give Count
            // 3, and rows 1 to 3 are shown and filled. A size of 0, or above 10, matches no branch
            // in getDefaultDataById, so no row is filled.
            Count = appController.getINstallment_Array().size();

            getDefaultDataById();
        }

        /*************** Date Picker start 1 ***************************************/
        date_1.setOnClickListener(new View.OnClickListener() {
            // Row 1's picker has two modes. An empty field opens at today, and a filled field
            // opens at the date stored in api_date_1. Rows 2 to 10 repeat this listener, each
            // bound to its own field and date string.
            @Override
            public void onClick(View view) {
                // The choice is made on the field text, not on api_date_1. Rows loaded by
                // getDefaultDataById or picked before have both set. A field emptied by a close
                // tap opens at today even though its stored string still holds the old date.
                if (date_1.getText().toString().equals("")) {
                    // Calendar.getInstance gives the current date in the default zone.
                    // Calendar.MONTH is zero-based, which is the form DatePickerDialog expects, so
                    // the three values go to the dialog unchanged.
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

                                    // The dialog reports a zero-based month, so 1 is added. For
                                    // example, monthOfYear 2 with dayOfMonth 5 becomes month 3,
                                    // and the padding below turns these into s0 "03" and s1 "05".
                                    monthOfYear = monthOfYear+1;
                                    String s0 = "" + monthOfYear;
                                    String s1 = "" + dayOfMonth;
                                    // Padding to two digits keeps both strings in the fixed
                                    // MM/dd/yyyy and dd/MM/yyyy shapes. Without it, month 3 would
                                    // be written as "3", and the field text would no longer match
                                    // the pattern used elsewhere.
                                    if (monthOfYear<10){
                                        s0 = "0"+monthOfYear;
                                    }
                                    if (dayOfMonth<10){
                                        s1 = "0"+dayOfMonth;
                                    }
                                    // The stored string puts the month first ("03/05/" plus the
                                    // year), while the field shows the day first ("05/03/" plus
                                    // the year). Both are written together, because reopening the
                                    // picker and submitting read only api_date_1, never the field
                                    // text.
                                    api_date_1 = s0+ "/" + s1+ "/" + year;
                                    date_1.setText(s1+ "/" + s0+ "/" + year);
                                }
                            }, year, month, day);
                    picker.show();
                } else {
                    final Calendar cldr = Calendar.getInstance();
                    Log.e("API date ",api_date_1);
                    // Splitting on "/" gives month, day and year, the order in which onDateSet and
                    // getDefaultDataById store it. Exactly three numeric parts are needed. An
                    // empty or differently shaped string throws here, before any dialog opens.
                    String[] split = api_date_1.split("/");
                    String month1 = split[0];
                    String date1 = split[1];
                    int month = 0;

                    cldr.set(Calendar.YEAR, Integer.parseInt(split[2]));
                    // The stored month is one-based and Calendar is zero-based, so 1 is
                    // subtracted: "03" becomes 2. The dialog shows that as the third month.
                    cldr.set(Calendar.MONTH, Integer.parseInt(month1) - 1);
                    cldr.set(Calendar.DATE, Integer.parseInt(date1));
                    // The fields are read back from the Calendar instead of reusing the parsed
                    // numbers, so they pass through its normalising. With the default lenient
                    // Calendar, a day of 31 in a 30-day month rolls over into the next month.
                    int day = cldr.get(Calendar.DAY_OF_MONTH);
                    month = cldr.get(Calendar.MONTH);
                    int year = cldr.get(Calendar.YEAR);



                    // date picker dialog
                    picker = new DatePickerDialog(getActivity(),
                            new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker view, int year,
                                                      int monthOfYear, int dayOfMonth) {

                                    // This listener is the same as the one used in the empty-field
                                    // mode. Both modes end in the same paired write of api_date_1
                                    // and the field, so a date picked from either mode is stored
                                    // the same way.
                                    monthOfYear = monthOfYear+1;
                                    String s0 = "" + monthOfYear;
                                    String s1 = "" + dayOfMonth;
                                    if (monthOfYear<10){
                                        s0 = "0"+monthOfYear;
                                    }
                                    if (dayOfMonth<10){
                                        s1 = "0"+dayOfMonth;
                                    }
                                    api_date_1 = s0+ "/" + s1+ "/" + year;
                                    date_1.setText(s1+ "/" + s0+ "/" + year);
                                }
                            }, year, month, day);
                    picker.show();
                }
            }
        });
/*****************************************date 1 picker end ************************/

        /*****************************************date 2 picker start ***************************/
        date_2.setOnClickListener(new View.OnClickListener() {
            // Row 2 uses the same two-mode picker as row 1 and touches only date_2 and api_date_2.
            // Unlike row 1, it logs nothing before parsing the stored string.
            @Override
            public void onClick(View view) {
                if (date_2.getText().toString().equals("")) {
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

                                    monthOfYear = monthOfYear+1;
                                    String s0 = "" + monthOfYear;
                                    String s1 = "" + dayOfMonth;
                                    if (monthOfYear<10){
                                        s0 = "0"+monthOfYear;
                                    }
                                    if (dayOfMonth<10){
                                        s1 = "0"+dayOfMonth;
                                    }
                                    // For example, monthOfYear 11 and dayOfMonth 31 become "12"
                                    // and "31", and neither needs padding. api_date_2 is then
                                    // "12/31/" plus the year, and the field shows "31/12/" plus
                                    // the year.
                                    api_date_2 = s0+ "/" + s1+ "/" + year;
                                    date_2.setText(s1+ "/" + s0+ "/" + year);
                                }
                            }, year, month, day);
                    picker.show();
                } else {
                    final Calendar cldr = Calendar.getInstance();
                    // Parsing reverses the write above: "12/31/" plus the year gives month index
                    // 11 and day 31. The dialog therefore opens on the date last chosen or loaded
                    // for row 2.
                    String[] split = api_date_2.split("/");
                    String month1 = split[0];
                    String date1 = split[1];
                    int month = 0;

                    cldr.set(Calendar.YEAR, Integer.parseInt(split[2]));
                    cldr.set(Calendar.MONTH, Integer.parseInt(month1) - 1);
                    cldr.set(Calendar.DATE, Integer.parseInt(date1));
                    int day = cldr.get(Calendar.DAY_OF_MONTH);
                    month = cldr.get(Calendar.MONTH);
                    int year = cldr.get(Calendar.YEAR);



                    // date picker dialog
                    picker = new DatePickerDialog(getActivity(),
                            new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker view, int year,
                                                      int monthOfYear, int dayOfMonth) {

                                    monthOfYear = monthOfYear+1;
                                    String s0 = "" + monthOfYear;
                                    String s1 = "" + dayOfMonth;
                                    if (monthOfYear<10){
                                        s0 = "0"+monthOfYear;
                                    }
                                    if (dayOfMonth<10){
                                        s1 = "0"+dayOfMonth;
                                    }
                                    api_date_2 = s0+ "/" + s1+ "/" + year;
                                    date_2.setText(s1+ "/" + s0+ "/" + year);
                                }
                            }, year, month, day);
                    picker.show();
                }
            }
        });
/**************************************** date 2 picker end***********************************/

        /*****************************************date 3 picker start ***************************/
        date_3.setOnClickListener(new View.OnClickListener() {
            // When rows are loaded, api_date_3 comes from the third list element (index 2).
            // Tapping the filled field therefore opens the picker on the saved due date, not on
            // today.
            @Override
            public void onClick(View view) {
                if (date_3.getText().toString().equals("")) {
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

                                    monthOfYear = monthOfYear+1;
                                    String s0 = "" + monthOfYear;
                                    String s1 = "" + dayOfMonth;
                                    if (monthOfYear<10){
                                        s0 = "0"+monthOfYear;
                                    }
                                    if (dayOfMonth<10){
                                        s1 = "0"+dayOfMonth;
                                    }
                                    // For example, monthOfYear 9 and dayOfMonth 9 give s0 "10" and
                                    // s1 "09". That stores "10/09/" plus the year and shows
                                    // "09/10/" plus the year, so only the single-digit day needs
                                    // padding.
                                    api_date_3 = s0+ "/" + s1+ "/" + year;
                                    date_3.setText(s1+ "/" + s0+ "/" + year);
                                }
                            }, year, month, day);
                    picker.show();
                } else {
                    final Calendar cldr = Calendar.getInstance();
                    String[] split = api_date_3.split("/");
                    String month1 = split[0];
                    String date1 = split[1];
                    int month = 0;

                    cldr.set(Calendar.YEAR, Integer.parseInt(split[2]));
                    // "10" minus 1 gives month index 9, which DatePickerDialog shows as the tenth
                    // month. The day and year parts are parsed from the same string.
                    cldr.set(Calendar.MONTH, Integer.parseInt(month1) - 1);
                    cldr.set(Calendar.DATE, Integer.parseInt(date1));
                    int day = cldr.get(Calendar.DAY_OF_MONTH);
                    month = cldr.get(Calendar.MONTH);
                    int year = cldr.get(Calendar.YEAR);



                    // date picker dialog
                    picker = new DatePickerDialog(getActivity(),
                            new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker view, int year,
                                                      int monthOfYear, int dayOfMonth) {

                                    monthOfYear = monthOfYear+1;
                                    String s0 = "" + monthOfYear;
                                    String s1 = "" + dayOfMonth;
                                    if (monthOfYear<10){
                                        s0 = "0"+monthOfYear;
                                    }
                                    if (dayOfMonth<10){
                                        s1 = "0"+dayOfMonth;
                                    }
                                    api_date_3 = s0+ "/" + s1+ "/" + year;
                                    date_3.setText(s1+ "/" + s0+ "/" + year);
                                }
                            }, year, month, day);
                    picker.show();
                }
            }
        });
/**************************************** date 3 picker end***********************************/

        /*****************************************date 4 picker start ***************************/
        date_4.setOnClickListener(new View.OnClickListener() {
            // Row 4's picker follows the same two modes. After close4 empties date_4, the next tap
            // opens at today even though api_date_4 still holds the old value, and a new pick then
            // overwrites both.
            @Override
            public void onClick(View view) {
                if (date_4.getText().toString().equals("")) {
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

                                    monthOfYear = monthOfYear+1;
                                    String s0 = "" + monthOfYear;
                                    String s1 = "" + dayOfMonth;
                                    if (monthOfYear<10){
                                        s0 = "0"+monthOfYear;
                                    }
                                    if (dayOfMonth<10){
                                        s1 = "0"+dayOfMonth;
                                    }
                                    // For example, monthOfYear 0 and dayOfMonth 1 become month 1
                                    // and day 1, and both are padded. That stores "01/01/" plus
                                    // the year and shows the same digits, because day and month
                                    // are equal.
                                    api_date_4 = s0+ "/" + s1+ "/" + year;
                                    date_4.setText(s1+ "/" + s0+ "/" + year);
                                }
                            }, year, month, day);
                    picker.show();
                } else {
                    final Calendar cldr = Calendar.getInstance();
                    String[] split = api_date_4.split("/");
                    String month1 = split[0];
                    String date1 = split[1];
                    int month = 0;

                    // The third part is the year as written by the yyyy part of the pattern, and
                    // it goes into Calendar.YEAR unchanged.
                    cldr.set(Calendar.YEAR, Integer.parseInt(split[2]));
                    cldr.set(Calendar.MONTH, Integer.parseInt(month1) - 1);
                    cldr.set(Calendar.DATE, Integer.parseInt(date1));
                    int day = cldr.get(Calendar.DAY_OF_MONTH);
                    month = cldr.get(Calendar.MONTH);
                    int year = cldr.get(Calendar.YEAR);



                    // date picker dialog
                    picker = new DatePickerDialog(getActivity(),
                            new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker view, int year,
                                                      int monthOfYear, int dayOfMonth) {

                                    monthOfYear = monthOfYear+1;
                                    String s0 = "" + monthOfYear;
                                    String s1 = "" + dayOfMonth;
                                    if (monthOfYear<10){
                                        s0 = "0"+monthOfYear;
                                    }
                                    if (dayOfMonth<10){
                                        s1 = "0"+dayOfMonth;
                                    }
                                    api_date_4 = s0+ "/" + s1+ "/" + year;
                                    date_4.setText(s1+ "/" + s0+ "/" + year);
                                }
                            }, year, month, day);
                    picker.show();
                }
            }
        });
/**************************************** date 4 picker end***********************************/

        /*****************************************date 5 picker start ***************************/
        date_5.setOnClickListener(new View.OnClickListener() {
            // Row 5 uses the same picker. If the dialog is dismissed without choosing a date,
            // onDateSet is not called, so date_5 and api_date_5 keep their earlier values.
            @Override
            public void onClick(View view) {
                if (date_5.getText().toString().equals("")) {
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

                                    monthOfYear = monthOfYear+1;
                                    String s0 = "" + monthOfYear;
                                    String s1 = "" + dayOfMonth;
                                    if (monthOfYear<10){
                                        s0 = "0"+monthOfYear;
                                    }
                                    if (dayOfMonth<10){
                                        s1 = "0"+dayOfMonth;
                                    }
                                    // api_date_5 is the value AssignBtnApiCall sends for row 5, so
                                    // this line, not the field text, decides the date the server
                                    // receives.
                                    api_date_5 = s0+ "/" + s1+ "/" + year;
                                    date_5.setText(s1+ "/" + s0+ "/" + year);
                                }
                            }, year, month, day);
                    picker.show();
                } else {
                    final Calendar cldr = Calendar.getInstance();
                    String[] split = api_date_5.split("/");
                    String month1 = split[0];
                    String date1 = split[1];
                    int month = 0;

                    // Parsing needs the month-first string, which is why api_date_5, and not the
                    // field, is read here. Loaded field text follows shared_short_date and need
                    // not be in MM/dd/yyyy.
                    cldr.set(Calendar.YEAR, Integer.parseInt(split[2]));
                    cldr.set(Calendar.MONTH, Integer.parseInt(month1) - 1);
                    cldr.set(Calendar.DATE, Integer.parseInt(date1));
                    int day = cldr.get(Calendar.DAY_OF_MONTH);
                    month = cldr.get(Calendar.MONTH);
                    int year = cldr.get(Calendar.YEAR);



                    // date picker dialog
                    picker = new DatePickerDialog(getActivity(),
                            new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker view, int year,
                                                      int monthOfYear, int dayOfMonth) {

                                    monthOfYear = monthOfYear+1;
                                    String s0 = "" + monthOfYear;
                                    String s1 = "" + dayOfMonth;
                                    if (monthOfYear<10){
                                        s0 = "0"+monthOfYear;
                                    }
                                    if (dayOfMonth<10){
                                        s1 = "0"+dayOfMonth;
                                    }
                                    api_date_5 = s0+ "/" + s1+ "/" + year;
                                    date_5.setText(s1+ "/" + s0+ "/" + year);
                                }
                            }, year, month, day);
                    picker.show();
                }
            }
        });
/**************************************** date 5 picker end***********************************/


        /*****************************************date 6 picker start ***************************/
        date_6.setOnClickListener(new View.OnClickListener() {
            // Row 6's listener builds a new dialog on each tap and stores it in the shared picker
            // field, replacing any dialog opened from another row.
            @Override
            public void onClick(View view) {
                if (date_6.getText().toString().equals("")) {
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

                                    monthOfYear = monthOfYear+1;
                                    String s0 = "" + monthOfYear;
                                    String s1 = "" + dayOfMonth;
                                    if (monthOfYear<10){
                                        s0 = "0"+monthOfYear;
                                    }
                                    if (dayOfMonth<10){
                                        s1 = "0"+dayOfMonth;
                                    }
                                    // The two strings built here use different orders on purpose:
                                    // the stored one feeds the server and the parser above, and
                                    // the displayed one is read only by the user and by the
                                    // empty-text checks.
                                    api_date_6 = s0+ "/" + s1+ "/" + year;
                                    date_6.setText(s1+ "/" + s0+ "/" + year);
                                }
                            }, year, month, day);
                    picker.show();
                } else {
                    final Calendar cldr = Calendar.getInstance();
                    String[] split = api_date_6.split("/");
                    String month1 = split[0];
                    String date1 = split[1];
                    int month = 0;

                    // The year, month and day are set separately and then read back together, and
                    // the dialog starts on the result.
                    cldr.set(Calendar.YEAR, Integer.parseInt(split[2]));
                    cldr.set(Calendar.MONTH, Integer.parseInt(month1) - 1);
                    cldr.set(Calendar.DATE, Integer.parseInt(date1));
                    int day = cldr.get(Calendar.DAY_OF_MONTH);
                    month = cldr.get(Calendar.MONTH);
                    int year = cldr.get(Calendar.YEAR);



                    // date picker dialog
                    picker = new DatePickerDialog(getActivity(),
                            new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker view, int year,
                                                      int monthOfYear, int dayOfMonth) {

                                    monthOfYear = monthOfYear+1;
                                    String s0 = "" + monthOfYear;
                                    String s1 = "" + dayOfMonth;
                                    if (monthOfYear<10){
                                        s0 = "0"+monthOfYear;
                                    }
                                    if (dayOfMonth<10){
                                        s1 = "0"+dayOfMonth;
                                    }
                                    api_date_6 = s0+ "/" + s1+ "/" + year;
                                    date_6.setText(s1+ "/" + s0+ "/" + year);
                                }
                            }, year, month, day);
                    picker.show();
                }
            }
        });
/**************************************** date 6 picker end***********************************/


        /*****************************************date 7 picker start ***************************/
        date_7.setOnClickListener(new View.OnClickListener() {
            // Row 7's picker behaves like the others. A row opened by AddInstallMentLinear, never
            // loaded and never picked, has empty text, so its first tap opens at today.
            @Override
            public void onClick(View view) {
                if (date_7.getText().toString().equals("")) {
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

                                    monthOfYear = monthOfYear+1;
                                    String s0 = "" + monthOfYear;
                                    String s1 = "" + dayOfMonth;
                                    if (monthOfYear<10){
                                        s0 = "0"+monthOfYear;
                                    }
                                    if (dayOfMonth<10){
                                        s1 = "0"+dayOfMonth;
                                    }
                                    // For example, monthOfYear 5 and dayOfMonth 15 give "06" and
                                    // "15". That stores "06/15/" plus the year and shows "15/06/"
                                    // plus the year.
                                    api_date_7 = s0+ "/" + s1+ "/" + year;
                                    date_7.setText(s1+ "/" + s0+ "/" + year);
                                }
                            }, year, month, day);
                    picker.show();
                } else {
                    final Calendar cldr = Calendar.getInstance();
                    String[] split = api_date_7.split("/");
                    String month1 = split[0];
                    String date1 = split[1];
                    int month = 0;

                    // Row 7 reaches this branch only when date_7 has text. The only paths that
                    // fill that text, loading and picking, also fill api_date_7 in the form parsed
                    // here.
                    cldr.set(Calendar.YEAR, Integer.parseInt(split[2]));
                    cldr.set(Calendar.MONTH, Integer.parseInt(month1) - 1);
                    cldr.set(Calendar.DATE, Integer.parseInt(date1));
                    int day = cldr.get(Calendar.DAY_OF_MONTH);
                    month = cldr.get(Calendar.MONTH);
                    int year = cldr.get(Calendar.YEAR);



                    // date picker dialog
                    picker = new DatePickerDialog(getActivity(),
                            new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker view, int year,
                                                      int monthOfYear, int dayOfMonth) {

                                    monthOfYear = monthOfYear+1;
                                    String s0 = "" + monthOfYear;
                                    String s1 = "" + dayOfMonth;
                                    if (monthOfYear<10){
                                        s0 = "0"+monthOfYear;
                                    }
                                    if (dayOfMonth<10){
                                        s1 = "0"+dayOfMonth;
                                    }
                                    api_date_7 = s0+ "/" + s1+ "/" + year;
                                    date_7.setText(s1+ "/" + s0+ "/" + year);
                                }
                            }, year, month, day);
                    picker.show();
                }
            }
        });
/**************************************** date 7 picker end***********************************/



        /*****************************************date 8 picker start ***************************/
        date_8.setOnClickListener(new View.OnClickListener() {
            // Row 8's picker follows the same pattern. Its stored string is filled at load only
            // when Count is 8 or more, because only those branches of getDefaultDataById reach
            // element index 7.
            @Override
            public void onClick(View view) {
                if (date_8.getText().toString().equals("")) {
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

                                    monthOfYear = monthOfYear+1;
                                    String s0 = "" + monthOfYear;
                                    String s1 = "" + dayOfMonth;
                                    if (monthOfYear<10){
                                        s0 = "0"+monthOfYear;
                                    }
                                    if (dayOfMonth<10){
                                        s1 = "0"+dayOfMonth;
                                    }
                                    // For example, monthOfYear 8 and dayOfMonth 30 give "09" and
                                    // "30", storing "09/30/" plus the year and showing "30/09/"
                                    // plus the year.
                                    api_date_8 = s0+ "/" + s1+ "/" + year;
                                    date_8.setText(s1+ "/" + s0+ "/" + year);
                                }
                            }, year, month, day);
                    picker.show();
                } else {
                    final Calendar cldr = Calendar.getInstance();
                    String[] split = api_date_8.split("/");
                    String month1 = split[0];
                    String date1 = split[1];
                    int month = 0;

                    // The parsed month "09" gives index 8, and the day gives 30. The dialog opens
                    // on that day.
                    cldr.set(Calendar.YEAR, Integer.parseInt(split[2]));
                    cldr.set(Calendar.MONTH, Integer.parseInt(month1) - 1);
                    cldr.set(Calendar.DATE, Integer.parseInt(date1));
                    int day = cldr.get(Calendar.DAY_OF_MONTH);
                    month = cldr.get(Calendar.MONTH);
                    int year = cldr.get(Calendar.YEAR);



                    // date picker dialog
                    picker = new DatePickerDialog(getActivity(),
                            new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker view, int year,
                                                      int monthOfYear, int dayOfMonth) {

                                    monthOfYear = monthOfYear+1;
                                    String s0 = "" + monthOfYear;
                                    String s1 = "" + dayOfMonth;
                                    if (monthOfYear<10){
                                        s0 = "0"+monthOfYear;
                                    }
                                    if (dayOfMonth<10){
                                        s1 = "0"+dayOfMonth;
                                    }
                                    api_date_8 = s0+ "/" + s1+ "/" + year;
                                    date_8.setText(s1+ "/" + s0+ "/" + year);
                                }
                            }, year, month, day);
                    picker.show();
                }
            }
        });
/**************************************** date 8 picker end***********************************/

        /*****************************************date 9 picker start ***************************/
        date_9.setOnClickListener(new View.OnClickListener() {
            // Row 9's picker mirrors the others and is filled at load only when Count is 9 or 10.
            // Before the first pick in an added row, the picker opens at today.
            @Override
            public void onClick(View view) {
                if (date_9.getText().toString().equals("")) {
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

                                    monthOfYear = monthOfYear+1;
                                    String s0 = "" + monthOfYear;
                                    String s1 = "" + dayOfMonth;
                                    if (monthOfYear<10){
                                        s0 = "0"+monthOfYear;
                                    }
                                    if (dayOfMonth<10){
                                        s1 = "0"+dayOfMonth;
                                    }
                                    // For example, monthOfYear 1 and dayOfMonth 28 give "02" and
                                    // "28". That stores "02/28/" plus the year, the value row 9
                                    // will send.
                                    api_date_9 = s0+ "/" + s1+ "/" + year;
                                    date_9.setText(s1+ "/" + s0+ "/" + year);
                                }
                            }, year, month, day);
                    picker.show();
                } else {
                    final Calendar cldr = Calendar.getInstance();
                    String[] split = api_date_9.split("/");
                    String month1 = split[0];
                    String date1 = split[1];
                    int month = 0;

                    // The parsing order (year, then month, then day) only records the fields. The
                    // Calendar computes the final date when DAY_OF_MONTH is read below.
                    cldr.set(Calendar.YEAR, Integer.parseInt(split[2]));
                    cldr.set(Calendar.MONTH, Integer.parseInt(month1) - 1);
                    cldr.set(Calendar.DATE, Integer.parseInt(date1));
                    int day = cldr.get(Calendar.DAY_OF_MONTH);
                    month = cldr.get(Calendar.MONTH);
                    int year = cldr.get(Calendar.YEAR);



                    // date picker dialog
                    picker = new DatePickerDialog(getActivity(),
                            new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker view, int year,
                                                      int monthOfYear, int dayOfMonth) {

                                    monthOfYear = monthOfYear+1;
                                    String s0 = "" + monthOfYear;
                                    String s1 = "" + dayOfMonth;
                                    if (monthOfYear<10){
                                        s0 = "0"+monthOfYear;
                                    }
                                    if (dayOfMonth<10){
                                        s1 = "0"+dayOfMonth;
                                    }
                                    api_date_9 = s0+ "/" + s1+ "/" + year;
                                    date_9.setText(s1+ "/" + s0+ "/" + year);
                                }
                            }, year, month, day);
                    picker.show();
                }
            }
        });
/**************************************** date 9 picker end***********************************/

        /*****************************************date 10 picker start ***************************/
        date_10.setOnClickListener(new View.OnClickListener() {
            // Row 10 is the last row, filled at load only when Count is 10. Its picker uses the
            // same two modes and writes only date_10 and api_date_10.
            @Override
            public void onClick(View view) {
                if (date_10.getText().toString().equals("")) {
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

                                    monthOfYear = monthOfYear+1;
                                    String s0 = "" + monthOfYear;
                                    String s1 = "" + dayOfMonth;
                                    if (monthOfYear<10){
                                        s0 = "0"+monthOfYear;
                                    }
                                    if (dayOfMonth<10){
                                        s1 = "0"+dayOfMonth;
                                    }
                                    // For example, monthOfYear 10 and dayOfMonth 7 give "11" and
                                    // "07". That stores "11/07/" plus the year and shows "07/11/"
                                    // plus the year.
                                    api_date_10 = s0+ "/" + s1+ "/" + year;
                                    date_10.setText(s1+ "/" + s0+ "/" + year);
                                }
                            }, year, month, day);
                    picker.show();
                } else {
                    final Calendar cldr = Calendar.getInstance();
                    String[] split = api_date_10.split("/");
                    String month1 = split[0];
                    String date1 = split[1];
                    int month = 0;

                    // Once parsed, month "11" becomes index 10 and day "07" becomes 7, so the
                    // dialog reopens on the stored date.
                    cldr.set(Calendar.YEAR, Integer.parseInt(split[2]));
                    cldr.set(Calendar.MONTH, Integer.parseInt(month1) - 1);
                    cldr.set(Calendar.DATE, Integer.parseInt(date1));
                    int day = cldr.get(Calendar.DAY_OF_MONTH);
                    month = cldr.get(Calendar.MONTH);
                    int year = cldr.get(Calendar.YEAR);



                    // date picker dialog
                    picker = new DatePickerDialog(getActivity(),
                            new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker view, int year,
                                                      int monthOfYear, int dayOfMonth) {

                                    monthOfYear = monthOfYear+1;
                                    String s0 = "" + monthOfYear;
                                    String s1 = "" + dayOfMonth;
                                    if (monthOfYear<10){
                                        s0 = "0"+monthOfYear;
                                    }
                                    if (dayOfMonth<10){
                                        s1 = "0"+dayOfMonth;
                                    }
                                    api_date_10 = s0+ "/" + s1+ "/" + year;
                                    date_10.setText(s1+ "/" + s0+ "/" + year);
                                }
                            }, year, month, day);
                    picker.show();
                }
            }
        });
/**************************************** date 10 picker end***********************************/



        add_installment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap reveals at most one row. Which row opens, and the ten-row limit, are
                // handled in AddInstallMentLinear.
                AddInstallMentLinear();
            }
        });

        close2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row is hidden, so AssignBtnApiCall skips it. The other rows keep their
                // current values.
                linear2.setVisibility(View.GONE);
                // Row 2's fields are emptied, so reopening it shows blank inputs. api_date_2 is
                // kept, but because date_2 is now empty the picker opens at today, and a new pick
                // replaces the stored string.
                amount_2.setText("");
                date_2.setText("");
                // Setting the id to "0" means that if AddInstallMentLinear later reopens row 2,
                // AssignBtnApiCall sends id 0 for that entry instead of the loaded installment id.
                hidden_2.setText("0");
                // Count is lowered by one. The rows are not refilled from update_data, so edits
                // in the other rows stay as they are.
                Count--;

            }
        });

        // Closing row 3 leaves a gap. For example, with rows 1 to 5 shown, the next add tap
        // reopens row 3, not row 6, because AddInstallMentLinear takes the first GONE row in
        // order.
        close3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                linear3.setVisibility(View.GONE);
                amount_3.setText("");
                date_3.setText("");
                hidden_3.setText("0");
                Count--;
            }
        });

        // Row 4 closes the same way: the row is hidden, its amount and date are emptied, its id
        // becomes "0" and Count drops by one.
        close4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                linear4.setVisibility(View.GONE);
                amount_4.setText("");
                date_4.setText("");
                hidden_4.setText("0");
                Count--;
            }
        });

        // For example, with five loaded rows, Count goes from 5 to 4 here. No branch of
        // getDefaultDataById runs again, so the lowered count changes nothing that is shown.
        close5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                linear5.setVisibility(View.GONE);
                amount_5.setText("");
                date_5.setText("");
                hidden_5.setText("0");
                Count--;
            }
        });

        // Row 6 is emptied and hidden, and its id becomes "0", so it drops out of the next submit
        // unless it is opened again.
        close6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                linear6.setVisibility(View.GONE);
                amount_6.setText("");
                date_6.setText("");
                hidden_6.setText("0");
                Count--;
            }
        });


        // Hiding row 7 removes it from AssignBtnApiCall's collection, and the entries of rows 8 to
        // 10 stay in place because every row keeps its own fields.
        close7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                linear7.setVisibility(View.GONE);
                amount_7.setText("");
                date_7.setText("");
                hidden_7.setText("0");
                Count--;
            }
        });

        // Row 8 closes like the others. If it is reopened, it comes back blank with id "0", and
        // both fields must be filled again before a submit is accepted.
        close8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                linear8.setVisibility(View.GONE);
                amount_8.setText("");
                date_8.setText("");
                hidden_8.setText("0");
                Count--;
            }
        });

        // After row 9 closes, row 10 (if visible) still submits as the last entry, and the gap is
        // simply skipped in the joined list.
        close9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                linear9.setVisibility(View.GONE);
                amount_9.setText("");
                date_9.setText("");
                hidden_9.setText("0");
                Count--;
            }
        });

        // Closing row 10 when all ten are visible makes the next add tap reopen row 10 instead of
        // showing the limit toast.
        close10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                linear10.setVisibility(View.GONE);
                amount_10.setText("");
                date_10.setText("");
                hidden_10.setText("0");
                Count--;
            }
        });

        return fragementView;
    }

    /**
     * Fills rows 1 to Count from update_data, one branch per count, because each row has its own
     * named views. For each row k, the amount comes from element k-1, the shown date from
     * ConvertDate from dd/MM/yyyy to the stored display pattern, api_date_k from the same source
     * converted to MM/dd/yyyy, and hidden_k from the installment id.
     */
    private void getDefaultDataById() {
        // The entry built in this method goes into a new list. AssignBtnApiCall starts its own
        // list from the rows on every tap, so what is posted always reflects the rows as edited,
        // not this list.
        installment = new ArrayList<>();
        // The ifs are separate, but Count has one value, so at most one branch runs. That is why
        // each branch repeats the work for every lower row instead of building on the previous
        // one.
        if (Count == 1){
            linear1.setVisibility(View.VISIBLE);
            amount_1.setText(update_data.get(0).getAmount());
            Log.e("Get API DAte ",api_date_1);
            // The source date is read as dd/MM/yyyy twice, once for display and once for storage.
            // For example, a source value "05/03/" plus a year gives api_date_1 "03/05/" plus that
            // year, while the field follows the stored display pattern.
            date_1.setText(appController.ConvertDate(update_data.get(0).getINstallmentDate(),"dd/MM/yyyy",shared_short_date));
            api_date_1 = appController.ConvertDate(update_data.get(0).getINstallmentDate(),"dd/MM/yyyy","MM/dd/yyyy");
            hidden_1.setText(update_data.get(0).getINstallmentId());

            // The amount is read back from the field that was just set, so it equals getAmount of
            // element 0. The id comes from the list, matching hidden_1 at this point. Example
            // entry: "500,03/05/" plus the year, then ",12".
            InstallmentStr = amount_1.getText().toString()+","+api_date_1+","+update_data.get(0).getINstallmentId();
            installment.add(InstallmentStr);
        }

        // With two elements, rows 1 and 2 are shown and filled from indexes 0 and 1. Any higher
        // row keeps whatever state the layout gave it.
        if (Count == 2){
            linear1.setVisibility(View.VISIBLE);
            linear2.setVisibility(View.VISIBLE);
            amount_1.setText(update_data.get(0).getAmount());
            amount_2.setText(update_data.get(1).getAmount());
            date_1.setText(appController.ConvertDate(update_data.get(0).getINstallmentDate(),"dd/MM/yyyy",shared_short_date));
            api_date_1 = appController.ConvertDate(update_data.get(0).getINstallmentDate(),"dd/MM/yyyy","MM/dd/yyyy");
            date_2.setText(appController.ConvertDate(update_data.get(1).getINstallmentDate(),"dd/MM/yyyy",shared_short_date));
            api_date_2 = appController.ConvertDate(update_data.get(1).getINstallmentDate(),"dd/MM/yyyy","MM/dd/yyyy");

            hidden_1.setText(update_data.get(0).getINstallmentId());
            hidden_2.setText(update_data.get(1).getINstallmentId());

            // The two entries are joined with "|", the same separator AssignBtnApiCall uses. For
            // example: "500,<date>,12|700,<date>,13".
            InstallmentStr = amount_1.getText().toString()+","+api_date_1+","+update_data.get(0).getINstallmentId()
                    +"|"+amount_2.getText().toString()+","+api_date_2+","+update_data.get(1).getINstallmentId();
            installment.add(InstallmentStr);
            Log.e("InstallmentStr ",InstallmentStr);
        }

        // Three elements fill rows 1 to 3. The raw source dates are logged before the ids are
        // written into hidden_1 to hidden_3.
        if (Count == 3){
            linear1.setVisibility(View.VISIBLE);
            linear2.setVisibility(View.VISIBLE);
            linear3.setVisibility(View.VISIBLE);

            amount_1.setText(update_data.get(0).getAmount());
            amount_2.setText(update_data.get(1).getAmount());
            amount_3.setText(update_data.get(2).getAmount());

            date_1.setText(appController.ConvertDate(update_data.get(0).getINstallmentDate(),"dd/MM/yyyy",shared_short_date));
            api_date_1 = appController.ConvertDate(update_data.get(0).getINstallmentDate(),"dd/MM/yyyy","MM/dd/yyyy");

            date_2.setText(appController.ConvertDate(update_data.get(1).getINstallmentDate(),"dd/MM/yyyy",shared_short_date));
            api_date_2 = appController.ConvertDate(update_data.get(1).getINstallmentDate(),"dd/MM/yyyy","MM/dd/yyyy");

            date_3.setText(appController.ConvertDate(update_data.get(2).getINstallmentDate(),"dd/MM/yyyy",shared_short_date));
            api_date_3 = appController.ConvertDate(update_data.get(2).getINstallmentDate(),"dd/MM/yyyy","MM/dd/yyyy");

            Log.e("date1 ",update_data.get(0).getINstallmentDate());
            Log.e("date2 ",update_data.get(1).getINstallmentDate());
            Log.e("date3 ",update_data.get(2).getINstallmentDate());

            hidden_1.setText(update_data.get(0).getINstallmentId());
            hidden_2.setText(update_data.get(1).getINstallmentId());
            hidden_3.setText(update_data.get(2).getINstallmentId());

            InstallmentStr = amount_1.getText().toString()+","+api_date_1+","+update_data.get(0).getINstallmentId()
                    +"|"+amount_2.getText().toString()+","+api_date_2+","+update_data.get(1).getINstallmentId()
                    +"|"+amount_3.getText().toString()+","+api_date_3+","+update_data.get(2).getINstallmentId();
            installment.add(InstallmentStr);
        }

        // Four elements fill rows 1 to 4 in index order: index 0 to row 1, up to index 3 to row 4.
        if (Count == 4){
            linear1.setVisibility(View.VISIBLE);
            linear2.setVisibility(View.VISIBLE);
            linear3.setVisibility(View.VISIBLE);
            linear4.setVisibility(View.VISIBLE);

            amount_1.setText(update_data.get(0).getAmount());
            amount_2.setText(update_data.get(1).getAmount());
            amount_3.setText(update_data.get(2).getAmount());
            amount_4.setText(update_data.get(3).getAmount());

            date_1.setText(appController.ConvertDate(update_data.get(0).getINstallmentDate(),"dd/MM/yyyy",shared_short_date));
            api_date_1 = appController.ConvertDate(update_data.get(0).getINstallmentDate(),"dd/MM/yyyy","MM/dd/yyyy");

            date_2.setText(appController.ConvertDate(update_data.get(1).getINstallmentDate(),"dd/MM/yyyy",shared_short_date));
            api_date_2 = appController.ConvertDate(update_data.get(1).getINstallmentDate(),"dd/MM/yyyy","MM/dd/yyyy");

            date_3.setText(appController.ConvertDate(update_data.get(2).getINstallmentDate(),"dd/MM/yyyy",shared_short_date));
            api_date_3 = appController.ConvertDate(update_data.get(2).getINstallmentDate(),"dd/MM/yyyy","MM/dd/yyyy");

            date_4.setText(appController.ConvertDate(update_data.get(3).getINstallmentDate(),"dd/MM/yyyy",shared_short_date));
            api_date_4 = appController.ConvertDate(update_data.get(3).getINstallmentDate(),"dd/MM/yyyy","MM/dd/yyyy");

            hidden_1.setText(update_data.get(0).getINstallmentId());
            hidden_2.setText(update_data.get(1).getINstallmentId());
            hidden_3.setText(update_data.get(2).getINstallmentId());
            hidden_4.setText(update_data.get(3).getINstallmentId());

            // Four entries joined by "|", built from the fields just filled and from the list ids,
            // in row order.
            InstallmentStr = amount_1.getText().toString()+","+api_date_1+","+update_data.get(0).getINstallmentId()
                    +"|"+amount_2.getText().toString()+","+api_date_2+","+update_data.get(1).getINstallmentId()
                    +"|"+amount_3.getText().toString()+","+api_date_3+","+update_data.get(2).getINstallmentId()
                    +"|"+amount_4.getText().toString()+","+api_date_4+","+update_data.get(3).getINstallmentId();
            installment.add(InstallmentStr);
        }

        // Five elements fill rows 1 to 5. The row-per-index mapping is the same as in the smaller
        // branches.
        if (Count == 5){
            linear1.setVisibility(View.VISIBLE);
            linear2.setVisibility(View.VISIBLE);
            linear3.setVisibility(View.VISIBLE);
            linear4.setVisibility(View.VISIBLE);
            linear5.setVisibility(View.VISIBLE);


            amount_1.setText(update_data.get(0).getAmount());
            amount_2.setText(update_data.get(1).getAmount());
            amount_3.setText(update_data.get(2).getAmount());
            amount_4.setText(update_data.get(3).getAmount());
            amount_5.setText(update_data.get(4).getAmount());

            date_1.setText(appController.ConvertDate(update_data.get(0).getINstallmentDate(),"dd/MM/yyyy",shared_short_date));
            api_date_1 = appController.ConvertDate(update_data.get(0).getINstallmentDate(),"dd/MM/yyyy","MM/dd/yyyy");

            date_2.setText(appController.ConvertDate(update_data.get(1).getINstallmentDate(),"dd/MM/yyyy",shared_short_date));
            api_date_2 = appController.ConvertDate(update_data.get(1).getINstallmentDate(),"dd/MM/yyyy","MM/dd/yyyy");

            date_3.setText(appController.ConvertDate(update_data.get(2).getINstallmentDate(),"dd/MM/yyyy",shared_short_date));
            api_date_3 = appController.ConvertDate(update_data.get(2).getINstallmentDate(),"dd/MM/yyyy","MM/dd/yyyy");

            date_4.setText(appController.ConvertDate(update_data.get(3).getINstallmentDate(),"dd/MM/yyyy",shared_short_date));
            api_date_4 = appController.ConvertDate(update_data.get(3).getINstallmentDate(),"dd/MM/yyyy","MM/dd/yyyy");

            date_5.setText(appController.ConvertDate(update_data.get(4).getINstallmentDate(),"dd/MM/yyyy",shared_short_date));
            api_date_5 = appController.ConvertDate(update_data.get(4).getINstallmentDate(),"dd/MM/yyyy","MM/dd/yyyy");

            hidden_1.setText(update_data.get(0).getINstallmentId());
            hidden_2.setText(update_data.get(1).getINstallmentId());
            hidden_3.setText(update_data.get(2).getINstallmentId());
            hidden_4.setText(update_data.get(3).getINstallmentId());
            hidden_5.setText(update_data.get(4).getINstallmentId());

            InstallmentStr = amount_1.getText().toString()+","+api_date_1+","+update_data.get(0).getINstallmentId()
                    +"|"+amount_2.getText().toString()+","+api_date_2+","+update_data.get(1).getINstallmentId()
                    +"|"+amount_3.getText().toString()+","+api_date_3+","+update_data.get(2).getINstallmentId()
                    +"|"+amount_4.getText().toString()+","+api_date_4+","+update_data.get(3).getINstallmentId()
                    +"|"+amount_5.getText().toString()+","+api_date_5+","+update_data.get(4).getINstallmentId();
            installment.add(InstallmentStr);
        }

        // Six elements fill rows 1 to 6, and every date goes through both conversions, for the
        // field and for api_date_N.
        if (Count == 6){
            linear1.setVisibility(View.VISIBLE);
            linear2.setVisibility(View.VISIBLE);
            linear3.setVisibility(View.VISIBLE);
            linear4.setVisibility(View.VISIBLE);
            linear5.setVisibility(View.VISIBLE);
            linear6.setVisibility(View.VISIBLE);

            amount_1.setText(update_data.get(0).getAmount());
            amount_2.setText(update_data.get(1).getAmount());
            amount_3.setText(update_data.get(2).getAmount());
            amount_4.setText(update_data.get(3).getAmount());
            amount_5.setText(update_data.get(4).getAmount());
            amount_6.setText(update_data.get(5).getAmount());

            date_1.setText(appController.ConvertDate(update_data.get(0).getINstallmentDate(),"dd/MM/yyyy",shared_short_date));
            api_date_1 = appController.ConvertDate(update_data.get(0).getINstallmentDate(),"dd/MM/yyyy","MM/dd/yyyy");

            date_2.setText(appController.ConvertDate(update_data.get(1).getINstallmentDate(),"dd/MM/yyyy",shared_short_date));
            api_date_2 = appController.ConvertDate(update_data.get(1).getINstallmentDate(),"dd/MM/yyyy","MM/dd/yyyy");

            date_3.setText(appController.ConvertDate(update_data.get(2).getINstallmentDate(),"dd/MM/yyyy",shared_short_date));
            api_date_3 = appController.ConvertDate(update_data.get(2).getINstallmentDate(),"dd/MM/yyyy","MM/dd/yyyy");

            date_4.setText(appController.ConvertDate(update_data.get(3).getINstallmentDate(),"dd/MM/yyyy",shared_short_date));
            api_date_4 = appController.ConvertDate(update_data.get(3).getINstallmentDate(),"dd/MM/yyyy","MM/dd/yyyy");

            date_5.setText(appController.ConvertDate(update_data.get(4).getINstallmentDate(),"dd/MM/yyyy",shared_short_date));
            api_date_5 = appController.ConvertDate(update_data.get(4).getINstallmentDate(),"dd/MM/yyyy","MM/dd/yyyy");

            date_6.setText(appController.ConvertDate(update_data.get(5).getINstallmentDate(),"dd/MM/yyyy",shared_short_date));
            api_date_6 = appController.ConvertDate(update_data.get(5).getINstallmentDate(),"dd/MM/yyyy","MM/dd/yyyy");

            hidden_1.setText(update_data.get(0).getINstallmentId());
            hidden_2.setText(update_data.get(1).getINstallmentId());
            hidden_3.setText(update_data.get(2).getINstallmentId());
            hidden_4.setText(update_data.get(3).getINstallmentId());
            hidden_5.setText(update_data.get(4).getINstallmentId());
            hidden_6.setText(update_data.get(5).getINstallmentId());

            InstallmentStr = amount_1.getText().toString()+","+api_date_1+","+update_data.get(0).getINstallmentId()
                    +"|"+amount_2.getText().toString()+","+api_date_2+","+update_data.get(1).getINstallmentId()
                    +"|"+amount_3.getText().toString()+","+api_date_3+","+update_data.get(2).getINstallmentId()
                    +"|"+amount_4.getText().toString()+","+api_date_4+","+update_data.get(3).getINstallmentId()
                    +"|"+amount_5.getText().toString()+","+api_date_5+","+update_data.get(4).getINstallmentId()
                    +"|"+amount_6.getText().toString()+","+api_date_6+","+update_data.get(5).getINstallmentId();
            installment.add(InstallmentStr);
        }

        // Seven elements fill rows 1 to 7, leaving rows 8 to 10 to the layout and to the add
        // button.
        if (Count == 7){
            linear1.setVisibility(View.VISIBLE);
            linear2.setVisibility(View.VISIBLE);
            linear3.setVisibility(View.VISIBLE);
            linear4.setVisibility(View.VISIBLE);
            linear5.setVisibility(View.VISIBLE);
            linear6.setVisibility(View.VISIBLE);
            linear7.setVisibility(View.VISIBLE);

            amount_1.setText(update_data.get(0).getAmount());
            amount_2.setText(update_data.get(1).getAmount());
            amount_3.setText(update_data.get(2).getAmount());
            amount_4.setText(update_data.get(3).getAmount());
            amount_5.setText(update_data.get(4).getAmount());
            amount_6.setText(update_data.get(5).getAmount());
            amount_7.setText(update_data.get(6).getAmount());

            date_1.setText(appController.ConvertDate(update_data.get(0).getINstallmentDate(),"dd/MM/yyyy",shared_short_date));
            api_date_1 = appController.ConvertDate(update_data.get(0).getINstallmentDate(),"dd/MM/yyyy","MM/dd/yyyy");

            date_2.setText(appController.ConvertDate(update_data.get(1).getINstallmentDate(),"dd/MM/yyyy",shared_short_date));
            api_date_2 = appController.ConvertDate(update_data.get(1).getINstallmentDate(),"dd/MM/yyyy","MM/dd/yyyy");

            date_3.setText(appController.ConvertDate(update_data.get(2).getINstallmentDate(),"dd/MM/yyyy",shared_short_date));
            api_date_3 = appController.ConvertDate(update_data.get(2).getINstallmentDate(),"dd/MM/yyyy","MM/dd/yyyy");

            date_4.setText(appController.ConvertDate(update_data.get(3).getINstallmentDate(),"dd/MM/yyyy",shared_short_date));
            api_date_4 = appController.ConvertDate(update_data.get(3).getINstallmentDate(),"dd/MM/yyyy","MM/dd/yyyy");

            date_5.setText(appController.ConvertDate(update_data.get(4).getINstallmentDate(),"dd/MM/yyyy",shared_short_date));
            api_date_5 = appController.ConvertDate(update_data.get(4).getINstallmentDate(),"dd/MM/yyyy","MM/dd/yyyy");

            date_6.setText(appController.ConvertDate(update_data.get(5).getINstallmentDate(),"dd/MM/yyyy",shared_short_date));
            api_date_6 = appController.ConvertDate(update_data.get(5).getINstallmentDate(),"dd/MM/yyyy","MM/dd/yyyy");

            date_7.setText(appController.ConvertDate(update_data.get(6).getINstallmentDate(),"dd/MM/yyyy",shared_short_date));
            api_date_7 = appController.ConvertDate(update_data.get(6).getINstallmentDate(),"dd/MM/yyyy","MM/dd/yyyy");

            hidden_1.setText(update_data.get(0).getINstallmentId());
            hidden_2.setText(update_data.get(1).getINstallmentId());
            hidden_3.setText(update_data.get(2).getINstallmentId());
            hidden_4.setText(update_data.get(3).getINstallmentId());
            hidden_5.setText(update_data.get(4).getINstallmentId());
            hidden_6.setText(update_data.get(5).getINstallmentId());
            hidden_7.setText(update_data.get(6).getINstallmentId());

            InstallmentStr = amount_1.getText().toString()+","+api_date_1+","+update_data.get(0).getINstallmentId()
                    +"|"+amount_2.getText().toString()+","+api_date_2+","+update_data.get(1).getINstallmentId()
                    +"|"+amount_3.getText().toString()+","+api_date_3+","+update_data.get(2).getINstallmentId()
                    +"|"+amount_4.getText().toString()+","+api_date_4+","+update_data.get(3).getINstallmentId()
                    +"|"+amount_5.getText().toString()+","+api_date_5+","+update_data.get(4).getINstallmentId()
                    +"|"+amount_6.getText().toString()+","+api_date_6+","+update_data.get(5).getINstallmentId()
                    +"|"+amount_7.getText().toString()+","+api_date_7+","+update_data.get(6).getINstallmentId();
            installment.add(InstallmentStr);
        }

        // Eight elements fill rows 1 to 8, so indexes 0 to 7 are read.
        if (Count == 8){
            linear1.setVisibility(View.VISIBLE);
            linear2.setVisibility(View.VISIBLE);
            linear3.setVisibility(View.VISIBLE);
            linear4.setVisibility(View.VISIBLE);
            linear5.setVisibility(View.VISIBLE);
            linear6.setVisibility(View.VISIBLE);
            linear7.setVisibility(View.VISIBLE);
            linear8.setVisibility(View.VISIBLE);

            amount_1.setText(update_data.get(0).getAmount());
            amount_2.setText(update_data.get(1).getAmount());
            amount_3.setText(update_data.get(2).getAmount());
            amount_4.setText(update_data.get(3).getAmount());
            amount_5.setText(update_data.get(4).getAmount());
            amount_6.setText(update_data.get(5).getAmount());
            amount_7.setText(update_data.get(6).getAmount());
            amount_8.setText(update_data.get(7).getAmount());


            date_1.setText(appController.ConvertDate(update_data.get(0).getINstallmentDate(),"dd/MM/yyyy",shared_short_date));
            api_date_1 = appController.ConvertDate(update_data.get(0).getINstallmentDate(),"dd/MM/yyyy","MM/dd/yyyy");

            date_2.setText(appController.ConvertDate(update_data.get(1).getINstallmentDate(),"dd/MM/yyyy",shared_short_date));
            api_date_2 = appController.ConvertDate(update_data.get(1).getINstallmentDate(),"dd/MM/yyyy","MM/dd/yyyy");

            date_3.setText(appController.ConvertDate(update_data.get(2).getINstallmentDate(),"dd/MM/yyyy",shared_short_date));
            api_date_3 = appController.ConvertDate(update_data.get(2).getINstallmentDate(),"dd/MM/yyyy","MM/dd/yyyy");

            date_4.setText(appController.ConvertDate(update_data.get(3).getINstallmentDate(),"dd/MM/yyyy",shared_short_date));
            api_date_4 = appController.ConvertDate(update_data.get(3).getINstallmentDate(),"dd/MM/yyyy","MM/dd/yyyy");

            date_5.setText(appController.ConvertDate(update_data.get(4).getINstallmentDate(),"dd/MM/yyyy",shared_short_date));
            api_date_5 = appController.ConvertDate(update_data.get(4).getINstallmentDate(),"dd/MM/yyyy","MM/dd/yyyy");

            date_6.setText(appController.ConvertDate(update_data.get(5).getINstallmentDate(),"dd/MM/yyyy",shared_short_date));
            api_date_6 = appController.ConvertDate(update_data.get(5).getINstallmentDate(),"dd/MM/yyyy","MM/dd/yyyy");

            date_7.setText(appController.ConvertDate(update_data.get(6).getINstallmentDate(),"dd/MM/yyyy",shared_short_date));
            api_date_7 = appController.ConvertDate(update_data.get(6).getINstallmentDate(),"dd/MM/yyyy","MM/dd/yyyy");

            date_8.setText(appController.ConvertDate(update_data.get(7).getINstallmentDate(),"dd/MM/yyyy",shared_short_date));
            api_date_8 = appController.ConvertDate(update_data.get(7).getINstallmentDate(),"dd/MM/yyyy","MM/dd/yyyy");


            hidden_1.setText(update_data.get(0).getINstallmentId());
            hidden_2.setText(update_data.get(1).getINstallmentId());
            hidden_3.setText(update_data.get(2).getINstallmentId());
            hidden_4.setText(update_data.get(3).getINstallmentId());
            hidden_5.setText(update_data.get(4).getINstallmentId());
            hidden_6.setText(update_data.get(5).getINstallmentId());
            hidden_7.setText(update_data.get(6).getINstallmentId());
            hidden_8.setText(update_data.get(7).getINstallmentId());

            InstallmentStr = amount_1.getText().toString()+","+api_date_1+","+update_data.get(0).getINstallmentId()
                    +"|"+amount_2.getText().toString()+","+api_date_2+","+update_data.get(1).getINstallmentId()
                    +"|"+amount_3.getText().toString()+","+api_date_3+","+update_data.get(2).getINstallmentId()
                    +"|"+amount_4.getText().toString()+","+api_date_4+","+update_data.get(3).getINstallmentId()
                    +"|"+amount_5.getText().toString()+","+api_date_5+","+update_data.get(4).getINstallmentId()
                    +"|"+amount_6.getText().toString()+","+api_date_6+","+update_data.get(5).getINstallmentId()
                    +"|"+amount_7.getText().toString()+","+api_date_7+","+update_data.get(6).getINstallmentId()
                    +"|"+amount_8.getText().toString()+","+api_date_8+","+update_data.get(7).getINstallmentId();
            installment.add(InstallmentStr);
        }

        // Nine elements fill rows 1 to 9, and only row 10 is left for AddInstallMentLinear.
        if (Count == 9){
            linear1.setVisibility(View.VISIBLE);
            linear2.setVisibility(View.VISIBLE);
            linear3.setVisibility(View.VISIBLE);
            linear4.setVisibility(View.VISIBLE);
            linear5.setVisibility(View.VISIBLE);
            linear6.setVisibility(View.VISIBLE);
            linear7.setVisibility(View.VISIBLE);
            linear8.setVisibility(View.VISIBLE);
            linear9.setVisibility(View.VISIBLE);

            amount_1.setText(update_data.get(0).getAmount());
            amount_2.setText(update_data.get(1).getAmount());
            amount_3.setText(update_data.get(2).getAmount());
            amount_4.setText(update_data.get(3).getAmount());
            amount_5.setText(update_data.get(4).getAmount());
            amount_6.setText(update_data.get(5).getAmount());
            amount_7.setText(update_data.get(6).getAmount());
            amount_8.setText(update_data.get(7).getAmount());
            amount_9.setText(update_data.get(8).getAmount());

            date_1.setText(appController.ConvertDate(update_data.get(0).getINstallmentDate(),"dd/MM/yyyy",shared_short_date));
            api_date_1 = appController.ConvertDate(update_data.get(0).getINstallmentDate(),"dd/MM/yyyy","MM/dd/yyyy");

            date_2.setText(appController.ConvertDate(update_data.get(1).getINstallmentDate(),"dd/MM/yyyy",shared_short_date));
            api_date_2 = appController.ConvertDate(update_data.get(1).getINstallmentDate(),"dd/MM/yyyy","MM/dd/yyyy");

            date_3.setText(appController.ConvertDate(update_data.get(2).getINstallmentDate(),"dd/MM/yyyy",shared_short_date));
            api_date_3 = appController.ConvertDate(update_data.get(2).getINstallmentDate(),"dd/MM/yyyy","MM/dd/yyyy");

            date_4.setText(appController.ConvertDate(update_data.get(3).getINstallmentDate(),"dd/MM/yyyy",shared_short_date));
            api_date_4 = appController.ConvertDate(update_data.get(3).getINstallmentDate(),"dd/MM/yyyy","MM/dd/yyyy");

            date_5.setText(appController.ConvertDate(update_data.get(4).getINstallmentDate(),"dd/MM/yyyy",shared_short_date));
            api_date_5 = appController.ConvertDate(update_data.get(4).getINstallmentDate(),"dd/MM/yyyy","MM/dd/yyyy");

            date_6.setText(appController.ConvertDate(update_data.get(5).getINstallmentDate(),"dd/MM/yyyy",shared_short_date));
            api_date_6 = appController.ConvertDate(update_data.get(5).getINstallmentDate(),"dd/MM/yyyy","MM/dd/yyyy");

            date_7.setText(appController.ConvertDate(update_data.get(6).getINstallmentDate(),"dd/MM/yyyy",shared_short_date));
            api_date_7 = appController.ConvertDate(update_data.get(6).getINstallmentDate(),"dd/MM/yyyy","MM/dd/yyyy");

            date_8.setText(appController.ConvertDate(update_data.get(7).getINstallmentDate(),"dd/MM/yyyy",shared_short_date));
            api_date_8 = appController.ConvertDate(update_data.get(7).getINstallmentDate(),"dd/MM/yyyy","MM/dd/yyyy");

            date_9.setText(appController.ConvertDate(update_data.get(8).getINstallmentDate(),"dd/MM/yyyy",shared_short_date));
            api_date_9 = appController.ConvertDate(update_data.get(8).getINstallmentDate(),"dd/MM/yyyy","MM/dd/yyyy");

            hidden_1.setText(update_data.get(0).getINstallmentId());
            hidden_2.setText(update_data.get(1).getINstallmentId());
            hidden_3.setText(update_data.get(2).getINstallmentId());
            hidden_4.setText(update_data.get(3).getINstallmentId());
            hidden_5.setText(update_data.get(4).getINstallmentId());
            hidden_6.setText(update_data.get(5).getINstallmentId());
            hidden_7.setText(update_data.get(6).getINstallmentId());
            hidden_8.setText(update_data.get(7).getINstallmentId());
            hidden_9.setText(update_data.get(8).getINstallmentId());

            InstallmentStr = amount_1.getText().toString()+","+api_date_1+","+update_data.get(0).getINstallmentId()
                    +"|"+amount_2.getText().toString()+","+api_date_2+","+update_data.get(1).getINstallmentId()
                    +"|"+amount_3.getText().toString()+","+api_date_3+","+update_data.get(2).getINstallmentId()
                    +"|"+amount_4.getText().toString()+","+api_date_4+","+update_data.get(3).getINstallmentId()
                    +"|"+amount_5.getText().toString()+","+api_date_5+","+update_data.get(4).getINstallmentId()
                    +"|"+amount_6.getText().toString()+","+api_date_6+","+update_data.get(5).getINstallmentId()
                    +"|"+amount_7.getText().toString()+","+api_date_7+","+update_data.get(6).getINstallmentId()
                    +"|"+amount_8.getText().toString()+","+api_date_8+","+update_data.get(7).getINstallmentId()
                    +"|"+amount_9.getText().toString()+","+api_date_9+","+update_data.get(8).getINstallmentId();
            installment.add(InstallmentStr);
        }

        // Ten elements fill every row, so the screen is full: an add tap then shows the limit
        // toast until a row is closed.
        if (Count == 10){
            linear1.setVisibility(View.VISIBLE);
            linear2.setVisibility(View.VISIBLE);
            linear3.setVisibility(View.VISIBLE);
            linear4.setVisibility(View.VISIBLE);
            linear5.setVisibility(View.VISIBLE);
            linear6.setVisibility(View.VISIBLE);
            linear7.setVisibility(View.VISIBLE);
            linear8.setVisibility(View.VISIBLE);
            linear9.setVisibility(View.VISIBLE);
            linear10.setVisibility(View.VISIBLE);


            amount_1.setText(update_data.get(0).getAmount());
            amount_2.setText(update_data.get(1).getAmount());
            amount_3.setText(update_data.get(2).getAmount());
            amount_4.setText(update_data.get(3).getAmount());
            amount_5.setText(update_data.get(4).getAmount());
            amount_6.setText(update_data.get(5).getAmount());
            amount_7.setText(update_data.get(6).getAmount());
            amount_8.setText(update_data.get(7).getAmount());
            amount_9.setText(update_data.get(8).getAmount());
            amount_10.setText(update_data.get(9).getAmount());


            date_1.setText(appController.ConvertDate(update_data.get(0).getINstallmentDate(),"dd/MM/yyyy",shared_short_date));
            api_date_1 = appController.ConvertDate(update_data.get(0).getINstallmentDate(),"dd/MM/yyyy","MM/dd/yyyy");

            date_2.setText(appController.ConvertDate(update_data.get(1).getINstallmentDate(),"dd/MM/yyyy",shared_short_date));
            api_date_2 = appController.ConvertDate(update_data.get(1).getINstallmentDate(),"dd/MM/yyyy","MM/dd/yyyy");

            date_3.setText(appController.ConvertDate(update_data.get(2).getINstallmentDate(),"dd/MM/yyyy",shared_short_date));
            api_date_3 = appController.ConvertDate(update_data.get(2).getINstallmentDate(),"dd/MM/yyyy","MM/dd/yyyy");

            date_4.setText(appController.ConvertDate(update_data.get(3).getINstallmentDate(),"dd/MM/yyyy",shared_short_date));
            api_date_4 = appController.ConvertDate(update_data.get(3).getINstallmentDate(),"dd/MM/yyyy","MM/dd/yyyy");

            date_5.setText(appController.ConvertDate(update_data.get(4).getINstallmentDate(),"dd/MM/yyyy",shared_short_date));
            api_date_5 = appController.ConvertDate(update_data.get(4).getINstallmentDate(),"dd/MM/yyyy","MM/dd/yyyy");

            date_6.setText(appController.ConvertDate(update_data.get(5).getINstallmentDate(),"dd/MM/yyyy",shared_short_date));
            api_date_6 = appController.ConvertDate(update_data.get(5).getINstallmentDate(),"dd/MM/yyyy","MM/dd/yyyy");

            date_7.setText(appController.ConvertDate(update_data.get(6).getINstallmentDate(),"dd/MM/yyyy",shared_short_date));
            api_date_7 = appController.ConvertDate(update_data.get(6).getINstallmentDate(),"dd/MM/yyyy","MM/dd/yyyy");

            date_8.setText(appController.ConvertDate(update_data.get(7).getINstallmentDate(),"dd/MM/yyyy",shared_short_date));
            api_date_8 = appController.ConvertDate(update_data.get(7).getINstallmentDate(),"dd/MM/yyyy","MM/dd/yyyy");

            date_9.setText(appController.ConvertDate(update_data.get(8).getINstallmentDate(),"dd/MM/yyyy",shared_short_date));
            api_date_9 = appController.ConvertDate(update_data.get(8).getINstallmentDate(),"dd/MM/yyyy","MM/dd/yyyy");

            date_10.setText(appController.ConvertDate(update_data.get(9).getINstallmentDate(),"dd/MM/yyyy",shared_short_date));
            api_date_10 = appController.ConvertDate(update_data.get(9).getINstallmentDate(),"dd/MM/yyyy","MM/dd/yyyy");

            hidden_1.setText(update_data.get(0).getINstallmentId());
            hidden_2.setText(update_data.get(1).getINstallmentId());
            hidden_3.setText(update_data.get(2).getINstallmentId());
            hidden_4.setText(update_data.get(3).getINstallmentId());
            hidden_5.setText(update_data.get(4).getINstallmentId());
            hidden_6.setText(update_data.get(5).getINstallmentId());
            hidden_7.setText(update_data.get(6).getINstallmentId());
            hidden_8.setText(update_data.get(7).getINstallmentId());
            hidden_9.setText(update_data.get(8).getINstallmentId());
            hidden_10.setText(update_data.get(9).getINstallmentId());

            InstallmentStr = amount_1.getText().toString()+","+api_date_1+","+update_data.get(0).getINstallmentId()
                    +"|"+amount_2.getText().toString()+","+api_date_2+","+update_data.get(1).getINstallmentId()
                    +"|"+amount_3.getText().toString()+","+api_date_3+","+update_data.get(2).getINstallmentId()
                    +"|"+amount_4.getText().toString()+","+api_date_4+","+update_data.get(3).getINstallmentId()
                    +"|"+amount_5.getText().toString()+","+api_date_5+","+update_data.get(4).getINstallmentId()
                    +"|"+amount_6.getText().toString()+","+api_date_6+","+update_data.get(5).getINstallmentId()
                    +"|"+amount_7.getText().toString()+","+api_date_7+","+update_data.get(6).getINstallmentId()
                    +"|"+amount_8.getText().toString()+","+api_date_8+","+update_data.get(7).getINstallmentId()
                    +"|"+amount_9.getText().toString()+","+api_date_9+","+update_data.get(8).getINstallmentId()
                    +"|"+amount_10.getText().toString()+","+api_date_10+","+update_data.get(9).getINstallmentId();
            installment.add(InstallmentStr);
        }
    }

    /**
     * Reveals one row per tap, scanning from row 1 for the first row that is GONE while every row
     * before it is VISIBLE. Only visibility changes here: the revealed row keeps whatever amount,
     * date and id its views already hold.
     */
    private void AddInstallMentLinear(){
        // For example, with rows 1 and 2 visible and row 3 closed, the scan stops at row 3 and
        // shows it, even if rows 4 and 5 are visible.
        if (linear1.getVisibility() == View.GONE)
        {
            linear1.setVisibility(View.VISIBLE);
        } else if (linear1.getVisibility() == View.VISIBLE && linear2.getVisibility() == View.GONE) {
            linear2.setVisibility(View.VISIBLE);
        } else if (linear1.getVisibility() == View.VISIBLE && linear2.getVisibility() == View.VISIBLE && linear3.getVisibility() == View.GONE) {
            linear3.setVisibility(View.VISIBLE);
        } else if (linear1.getVisibility() == View.VISIBLE && linear2.getVisibility() == View.VISIBLE && linear3.getVisibility() == View.GONE) {
            linear3.setVisibility(View.VISIBLE);
        } else if (linear1.getVisibility() == View.VISIBLE && linear2.getVisibility() == View.VISIBLE && linear3.getVisibility() == View.VISIBLE && linear4.getVisibility() == View.GONE) {
            linear4.setVisibility(View.VISIBLE);
        } else if (linear1.getVisibility() == View.VISIBLE && linear2.getVisibility() == View.VISIBLE && linear3.getVisibility() == View.VISIBLE && linear4.getVisibility() == View.VISIBLE && linear5.getVisibility() == View.GONE) {
            linear5.setVisibility(View.VISIBLE);
        } else if (linear1.getVisibility() == View.VISIBLE && linear2.getVisibility() == View.VISIBLE && linear3.getVisibility() == View.VISIBLE && linear4.getVisibility() == View.VISIBLE && linear5.getVisibility() == View.VISIBLE && linear6.getVisibility() == View.GONE) {
            linear6.setVisibility(View.VISIBLE);
        } else if (linear1.getVisibility() == View.VISIBLE && linear2.getVisibility() == View.VISIBLE && linear3.getVisibility() == View.VISIBLE && linear4.getVisibility() == View.VISIBLE && linear5.getVisibility() == View.VISIBLE && linear6.getVisibility() == View.VISIBLE && linear7.getVisibility() == View.GONE) {
            linear7.setVisibility(View.VISIBLE);
        }else if (linear1.getVisibility() == View.VISIBLE && linear2.getVisibility() == View.VISIBLE && linear3.getVisibility() == View.VISIBLE && linear4.getVisibility() == View.VISIBLE && linear5.getVisibility() == View.VISIBLE && linear6.getVisibility() == View.VISIBLE && linear7.getVisibility() == View.VISIBLE && linear8.getVisibility() == View.GONE ) {
            linear8.setVisibility(View.VISIBLE);
        }else if (linear1.getVisibility() == View.VISIBLE && linear2.getVisibility() == View.VISIBLE && linear3.getVisibility() == View.VISIBLE && linear4.getVisibility() == View.VISIBLE && linear5.getVisibility() == View.VISIBLE && linear6.getVisibility() == View.VISIBLE && linear7.getVisibility() == View.VISIBLE && linear8.getVisibility() == View.VISIBLE && linear9.getVisibility() == View.GONE ) {
            linear9.setVisibility(View.VISIBLE);
        }else if (linear1.getVisibility() == View.VISIBLE && linear2.getVisibility() == View.VISIBLE && linear3.getVisibility() == View.VISIBLE && linear4.getVisibility() == View.VISIBLE && linear5.getVisibility() == View.VISIBLE && linear6.getVisibility() == View.VISIBLE && linear7.getVisibility() == View.VISIBLE && linear8.getVisibility() == View.VISIBLE && linear9.getVisibility() == View.VISIBLE && linear10.getVisibility() == View.GONE ){
            linear10.setVisibility(View.VISIBLE);
        }else if (linear1.getVisibility() == View.VISIBLE && linear2.getVisibility() == View.VISIBLE && linear3.getVisibility() == View.VISIBLE && linear4.getVisibility() == View.VISIBLE && linear5.getVisibility() == View.VISIBLE && linear6.getVisibility() == View.VISIBLE && linear7.getVisibility() == View.VISIBLE && linear8.getVisibility() == View.VISIBLE && linear9.getVisibility() == View.VISIBLE && linear10.getVisibility() == View.VISIBLE ){
            // This toast appears only when all ten rows are visible. There are just ten fixed
            // rows, so nothing further can be opened.
            Toast.makeText(getActivity(),"You can not add more than 10 Installment",Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Collects every visible row as amount,apiDate,id, joins them with "|", and posts them. Hidden
     * rows are left out. The request is sent only when at least one row was collected and no
     * visible row is incomplete.
     */
    private void AssignBtnApiCall(){
        // A new list on each tap means a repeated tap, after fixing an error, does not pile up
        // entries from earlier taps.
        installment = new ArrayList<>();
        // Clearing has to happen before the row checks, because the post decision at the end reads
        // this visibility as the result of all ten checks.
        error.setVisibility(View.GONE);
        if (linear1.getVisibility() == View.VISIBLE){
           // Inside the visibility guard, this test is true when either the amount or the date
           // text is empty. Because && binds before ||, the date half stands alone, but the
           // enclosing guard already limits it to visible rows.
           if (linear1.getVisibility() == View.VISIBLE && amount_1.getText().toString().equals("") || date_1.getText().toString().equals("")){
               // The error text is hidden at the start of each tap and shown here again while a
               // visible row is incomplete.
               error.setVisibility(View.VISIBLE);
               error.setText("Amount & Date Both fields are Required");
           }else if (linear1.getVisibility() == View.VISIBLE && !amount_1.getText().toString().equals("") && !date_1.getText().toString().equals("")){
               // The entry combines the typed amount, api_date_1 in MM/dd/yyyy and hidden_1's id.
               // For example, "500,03/05/" plus the year, then ",12". The amount is sent as typed,
               // with no numeric check here.
               InstallmentStr = amount_1.getText().toString()+","+api_date_1+","+hidden_1.getText().toString();
               installment.add(InstallmentStr);
           }
        }

        // Rows are visited from 1 to 10, so the joined list keeps row order, and hidden rows
        // simply drop out. For example, visible rows 1, 2 and 4 give three entries, in that order.
        if (linear2.getVisibility() == View.VISIBLE){
            if (linear2.getVisibility() == View.VISIBLE && amount_2.getText().toString().equals("") || date_2.getText().toString().equals("")){
                error.setVisibility(View.VISIBLE);
                error.setText("Amount & Date Both fields are Required");
            }else if (linear2.getVisibility() == View.VISIBLE && !amount_2.getText().toString().equals("") && !date_2.getText().toString().equals("")){
                // A row 2 that was closed and reopened carries "0" in hidden_2, so its entry ends
                // in ",0".
                InstallmentStr = amount_2.getText().toString()+","+api_date_2+","+hidden_2.getText().toString();
                installment.add(InstallmentStr);
            }
        }

        // An incomplete row does not stop the later rows from being checked. Complete rows after
        // it are still appended, but the final check then blocks the post.
        if (linear3.getVisibility() == View.VISIBLE){
            if (linear3.getVisibility() == View.VISIBLE && amount_3.getText().toString().equals("") || date_3.getText().toString().equals("")){
                error.setVisibility(View.VISIBLE);
                error.setText("Amount & Date Both fields are Required");
            }else if (linear3.getVisibility() == View.VISIBLE && !amount_3.getText().toString().equals("") && !date_3.getText().toString().equals("")){
                InstallmentStr = amount_3.getText().toString()+","+api_date_3+","+hidden_3.getText().toString();
                installment.add(InstallmentStr);
            }
        }

        // For example, with rows 1 to 4 visible and row 3 lacking a date, rows 1, 2 and 4 are
        // collected and the error is shown, so no request is sent.
        if (linear4.getVisibility() == View.VISIBLE){
            if (linear4.getVisibility() == View.VISIBLE && amount_4.getText().toString().equals("") || date_4.getText().toString().equals("")){
                error.setVisibility(View.VISIBLE);
                error.setText("Amount & Date Both fields are Required");
            }else if (linear4.getVisibility() == View.VISIBLE && !amount_4.getText().toString().equals("") && !date_4.getText().toString().equals("")){
                InstallmentStr = amount_4.getText().toString()+","+api_date_4+","+hidden_4.getText().toString();
                installment.add(InstallmentStr);
            }
        }

        // Row 5 follows the same rule: both fields must be non-empty for its entry to be added.
        if (linear5.getVisibility() == View.VISIBLE){
            if (linear5.getVisibility() == View.VISIBLE && amount_5.getText().toString().equals("") || date_5.getText().toString().equals("")){
                error.setVisibility(View.VISIBLE);
                error.setText("Amount & Date Both fields are Required");
            }else if (linear5.getVisibility() == View.VISIBLE && !amount_5.getText().toString().equals("") && !date_5.getText().toString().equals("")){
                InstallmentStr = amount_5.getText().toString()+","+api_date_5+","+hidden_5.getText().toString();
                installment.add(InstallmentStr);
            }
        }

        // Row 6 is checked only while it is visible, so a closed row 6, emptied by its close tap,
        // never triggers the error.
        if (linear6.getVisibility() == View.VISIBLE){
            if (linear6.getVisibility() == View.VISIBLE && amount_6.getText().toString().equals("") || date_6.getText().toString().equals("")){
                error.setVisibility(View.VISIBLE);
                error.setText("Amount & Date Both fields are Required");
            }else if (linear6.getVisibility() == View.VISIBLE && !amount_6.getText().toString().equals("") && !date_6.getText().toString().equals("")){
                InstallmentStr = amount_6.getText().toString()+","+api_date_6+","+hidden_6.getText().toString();
                installment.add(InstallmentStr);
            }
        }

        // Row 7's entry takes its date from api_date_7. Its field text only has to be non-empty.
        if (linear7.getVisibility() == View.VISIBLE){
            if (linear7.getVisibility() == View.VISIBLE && amount_7.getText().toString().equals("") || date_7.getText().toString().equals("")){
                error.setVisibility(View.VISIBLE);
                error.setText("Amount & Date Both fields are Required");
            }else if (linear7.getVisibility() == View.VISIBLE && !amount_7.getText().toString().equals("") && !date_7.getText().toString().equals("")){
                InstallmentStr = amount_7.getText().toString()+","+api_date_7+","+hidden_7.getText().toString();
                installment.add(InstallmentStr);
            }
        }

        // Row 8 is added as "amount,date,id" when complete, the same three-part form as every
        // other row.
        if (linear8.getVisibility() == View.VISIBLE){
            if (linear8.getVisibility() == View.VISIBLE && amount_8.getText().toString().equals("") || date_8.getText().toString().equals("")){
                error.setVisibility(View.VISIBLE);
                error.setText("Amount & Date Both fields are Required");
            }else if (linear8.getVisibility() == View.VISIBLE && !amount_8.getText().toString().equals("") && !date_8.getText().toString().equals("")){
                InstallmentStr = amount_8.getText().toString()+","+api_date_8+","+hidden_8.getText().toString();
                installment.add(InstallmentStr);
            }
        }

        if (linear9.getVisibility() == View.VISIBLE){

            // Row 9 is checked the same way, and the shared error message does not say which row
            // is incomplete.
            if (linear9.getVisibility() == View.VISIBLE && amount_9.getText().toString().equals("") || date_9.getText().toString().equals("")){
                error.setVisibility(View.VISIBLE);
                error.setText("Amount & Date Both fields are Required");
            }else if (linear9.getVisibility() == View.VISIBLE && !amount_9.getText().toString().equals("") && !date_9.getText().toString().equals("")){
                InstallmentStr = amount_9.getText().toString()+","+api_date_9+","+hidden_9.getText().toString();
                installment.add(InstallmentStr);
            }
        }

        if (linear10.getVisibility() == View.VISIBLE){
            // Row 10 is the last check. After it, the list and the error's visibility decide
            // whether anything is sent.
            if (linear10.getVisibility() == View.VISIBLE && amount_10.getText().toString().equals("") || date_10.getText().toString().equals("")){
                error.setVisibility(View.VISIBLE);
                error.setText("Amount & Date Both fields are Required");
            }else if (linear10.getVisibility() == View.VISIBLE && !amount_10.getText().toString().equals("") && !date_10.getText().toString().equals("")){
                InstallmentStr = amount_10.getText().toString()+","+api_date_10+","+hidden_10.getText().toString();
                installment.add(InstallmentStr);
            }
        }

        // Because of this check, a tap with no collected rows, or with an incomplete visible row,
        // sends nothing and shows nothing besides any error text.
        if (installment != null && installment.size() != 0 && error.getVisibility() != View.VISIBLE)
        {
            // TextUtils.join puts "|" only between entries. For example, "500,<date>,12" and
            // "700,<date>,0" become "500,<date>,12|700,<date>,0", and a single entry has no "|".
            pass_installment_string = TextUtils.join("|", installment);
            Log.e("pass_installment_string",pass_installment_string);

            params = new HashMap<String, String>();
            // The entity, branch and user ids are stored as ints and sent as decimal strings, with
            // 0 when the key is missing.
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            // The fee category, academic year and total are taken as strings from AppController,
            // as set by earlier screens.
            params.put("feescategoryId", appController.getSelected_student_feescategoryId());
            // A single student is sent as "paymentStudentId,studentName,paymentAssignId", joined
            // with commas.
            params.put("studentListStr",appController.getSelected_paymentStudentId()+","+appController.getSelected_studentName()+","+appController.getSelected_paymentAssignId());
            // The assignment type is fixed to "Installment", because this screen submits only
            // installment plans.
            params.put("assignmenttype","Installment");
            params.put("academicyearId",appController.getSelected_student_AcademicId());
            params.put("totalamount",appController.getSelected_Student_UpdateTotalAmount());
            params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
            // The installment list goes in the "|"-between-entries, ","-within-entries form built
            // above.
            params.put("installmentamountListStr",pass_installment_string);

            Log.e("PAram ","123456"+pass_installment_string);

            // PostCallWSTask is given the activity, the parameters and a listener, and execute
            // receives the service address. The response body comes back as a string in
            // onRemoteCallComplete.
            new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String res) throws JSONException {
                    JSONArray myJsonArray = null;
                    try {
                        // The reply is expected to be an object with an
                        // "AssignFeeStudentInformation" array, and only its first element is read.
                        // Non-JSON text, a missing key or an empty array throws, and the catch
                        // below leaves the user on this screen without a message.
                        JSONObject object = new JSONObject(res);
                        myJsonArray = object.getJSONArray("AssignFeeStudentInformation");
                        JSONObject jsonObject = myJsonArray.getJSONObject(0);

                        // StatusCode is compared as the string "200". On a match, the server's
                        // message is shown and AssignFeesFragement replaces this screen in
                        // R.id.frame.
                        if (jsonObject.getString("StatusCode").equals("200")) {
                            Toast.makeText(getActivity(),jsonObject.getString("DisplayMessage"),Toast.LENGTH_SHORT).show();

                            AssignFeesFragement AssignFeesFragement = new AssignFeesFragement();
                            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                            fragmentTransaction.replace(R.id.frame, AssignFeesFragement);
                            fragmentTransaction.commit();

                        }else if (jsonObject.getString("DisplayMessage").equals("An error has occurred. Please try again later.")){
                            // When the server returns its generic error text, the user sees "All
                            // fields are required" instead of that text.
                            Toast.makeText(getActivity(),"All fields are required",Toast.LENGTH_SHORT).show();
                        }
                        else {
                            // Any other reply shows the server's message as it is. The screen
                            // stays, so the rows can be corrected and submitted again.
                            Toast.makeText(getActivity(),jsonObject.getString("DisplayMessage"),Toast.LENGTH_SHORT).show();

                        }
                    } catch (Exception e) {
                        // Every failure inside the callback ends here, printing the stack trace
                        // and changing nothing on screen.
                        e.printStackTrace();
                    }
                }
            }).execute("https://school-erp.example/services/ManageAssignFeeStudentListWebService.asmx/AssignFeesToStudent");
        }
    }
}
