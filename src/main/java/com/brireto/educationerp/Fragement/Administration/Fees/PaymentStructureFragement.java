/*
 * Lets a user pick how an already chosen fee structure is assigned to students, either as one lump
 * sum or as up to ten dated installments, and posts that assignment to a remote web service.
 * onCreateView binds the layout, fills the payment-type spinner and wires three kinds of row
 * control: a date picker per row, an add button that reveals rows in order, and close buttons that
 * hide and blank a row. The spinner stores its choice on the shared AppController.
 * AssignBtnApiCall reads that choice back together with the total, fee category, academic year and
 * student list that AppController holds, builds the form fields and sends them through
 * PostCallWSTask. For installments, each visible complete row becomes an "amount,MM/dd/yyyy
 * date,0" entry and the entries are joined with "|"; a reply whose first record has StatusCode
 * "200" swaps this fragment for AssignFeesFragement.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every view and every piece of per-row state is a field, so the listeners created in onCreateView
 * and the two private helpers can share them. Rows are addressed by the suffix 1 to 10, and one
 * suffix ties together a LinearLayout row, its amount EditText, its date EditText, its close
 * ImageView and its api_date string.
 */
public class PaymentStructureFragement extends Fragment {

    //OBJECT CREATION

    AppController appController;
    /**
     * Opened on the "EducationERP" preferences file in private mode. It supplies the display date
     * pattern and the login entity, branch and user ids sent with each request.
     */
    SharedPreferences sharedpreferences;
    Spinner spinner_fees_category;
    /**
     * linear1 to linear10 are the installment rows and linear_installment is their container. A
     * row's visibility decides two things: whether AddInstallMentLinear reveals it next, and
     * whether AssignBtnApiCall reads its fields at all.
     */
    LinearLayout assign_btn_fees, backbtn, linear1, linear2, linear3, linear4, linear5, linear6,
            linear7, linear8, linear9, linear10, linear_installment;
    Button add_installment;
    /**
     * Close buttons exist only for rows 2 to 10, and nothing in this class hides linear1 once it
     * is shown.
     */
    ImageView close2, close3, close4, close5, close6, close7, close8, close9, close10;
    EditText amount_1, amount_2, amount_3, amount_4, amount_5, amount_6, amount_7, amount_8, amount_9, amount_10;
    EditText date_1, date_2, date_3, date_4, date_5, date_6, date_7, date_8, date_9, date_10;
    TextView total_fees, error;
    /**
     * One dialog reference shared by all ten date fields; each tap on a date field replaces it
     * with a new dialog.
     */
    DatePickerDialog picker;
    /**
     * Each holds its row's picked date in the fixed MM/dd/yyyy form that goes into the request,
     * kept apart from the date EditText, which shows the same day in the user's display pattern.
     * Each stays empty until its picker is used.
     */
    String api_date_1 = "", api_date_2 = "", api_date_3 = "", api_date_4 = "", api_date_5 = "";
    String api_date_6 = "", api_date_7 = "", api_date_8 = "", api_date_9 = "", api_date_10 = "";
    /**
     * Rebuilt on every installment submission, so it holds one entry per complete visible row in
     * row order and nothing from earlier taps.
     */
    ArrayList<String> installment = new ArrayList<>();
    /**
     * InstallmentStr is the entry for the row being checked, pass_installment_string is all
     * entries joined for the request, and shared_short_date is the display pattern used when
     * showing picked dates.
     */
    String InstallmentStr, pass_installment_string, shared_short_date;
    /**
     * Form fields for the POST, replaced by a new map on each submission in either branch.
     */
    Map<String, String> params;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragement_payment_structure, container, false);
        Typeface card_title = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface card_subtitle = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        // The cast requires the application object to be an AppController. It is the store this
        // fragment reads the total, category, academic year, student list and assign type from,
        // and writes the assign type to.
        appController = (AppController) getActivity().getApplicationContext();
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        // Falls back to "dd/MM/yyyy" when no pattern is stored. The pattern is only used as the
        // target format for dates shown on screen, never for what is sent.
        shared_short_date = String.valueOf(sharedpreferences.getString(getString(R.string.short_display_date), "dd/MM/yyyy"));

        // The error view doubles as a per-submission flag: AssignBtnApiCall hides it first, shows
        // it for any incomplete row, and sends nothing while it is visible.
        error = view.findViewById(R.id.error);
        spinner_fees_category = view.findViewById(R.id.spinner_fees_category);
        total_fees = view.findViewById(R.id.total_fees);
        // The same AppController total shown here is sent unchanged as totalamount in both
        // branches, so the screen and the request always agree.
        total_fees.setText(appController.getTotalFeesAmount());

        backbtn = view.findViewById(R.id.backbtn);
        // Leaves for AssignFeesStructureFragement by replacing whatever occupies R.id.frame.
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AssignFeesStructureFragement assignFeesStructureFragement = new AssignFeesStructureFragement();
                // The transaction is committed without being added to the back stack.
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, assignFeesStructureFragement);
                fragmentTransaction.commit();
            }
        });

        // The button starts in whatever state the layout gives it; the spinner listener then shows
        // it for a real payment type and hides it for the placeholder.
        assign_btn_fees = view.findViewById(R.id.assign_btn_fees);
        assign_btn_fees.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AssignBtnApiCall();
            }
        });

        // Only the views are looked up here; row visibility starts as the layout defines it and
        // changes only through the add and close handlers.
        linear_installment = view.findViewById(R.id.linear_installment);
        add_installment = view.findViewById(R.id.add_installment);
        linear1 = view.findViewById(R.id.linear1);
        linear2 = view.findViewById(R.id.linear2);
        linear3 = view.findViewById(R.id.linear3);
        linear4 = view.findViewById(R.id.linear4);
        linear5 = view.findViewById(R.id.linear5);
        linear6 = view.findViewById(R.id.linear6);
        linear7 = view.findViewById(R.id.linear7);
        linear8 = view.findViewById(R.id.linear8);
        linear9 = view.findViewById(R.id.linear9);
        linear10 = view.findViewById(R.id.linear10);

        // There is no close1 lookup, matching the missing close button for the first row.
        close2 = view.findViewById(R.id.close2);
        close3 = view.findViewById(R.id.close3);
        close4 = view.findViewById(R.id.close4);
        close5 = view.findViewById(R.id.close5);
        close6 = view.findViewById(R.id.close6);
        close7 = view.findViewById(R.id.close7);
        close8 = view.findViewById(R.id.close8);
        close9 = view.findViewById(R.id.close9);
        close10 = view.findViewById(R.id.close10);

        amount_1 = view.findViewById(R.id.amount_1);
        amount_2 = view.findViewById(R.id.amount_2);
        amount_3 = view.findViewById(R.id.amount_3);
        amount_4 = view.findViewById(R.id.amount_4);
        amount_5 = view.findViewById(R.id.amount_5);
        amount_6 = view.findViewById(R.id.amount_6);
        amount_7 = view.findViewById(R.id.amount_7);
        amount_8 = view.findViewById(R.id.amount_8);
        amount_9 = view.findViewById(R.id.amount_9);
        amount_10 = view.findViewById(R.id.amount_10);

        date_1 = view.findViewById(R.id.date_1);
        date_2 = view.findViewById(R.id.date_2);
        date_3 = view.findViewById(R.id.date_3);
        date_4 = view.findViewById(R.id.date_4);
        date_5 = view.findViewById(R.id.date_5);
        date_6 = view.findViewById(R.id.date_6);
        date_7 = view.findViewById(R.id.date_7);
        date_8 = view.findViewById(R.id.date_8);
        date_9 = view.findViewById(R.id.date_9);
        date_10 = view.findViewById(R.id.date_10);

        //Add payment types

        List<String> payment_structure = new ArrayList<String>();
        // Order matters: the selection listener acts on position, so index 0 must stay the
        // placeholder, 1 "Lumpsum" and 2 "Installment". Those two labels are also the exact
        // strings stored on AppController and compared in AssignBtnApiCall.
        payment_structure.add("--Select Payment Type--");
        payment_structure.add("Lumpsum");
        payment_structure.add("Installment");

        // simple_list_item_1 is used for the closed spinner as well, and no drop-down resource is
        // set.
        ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<String>(getContext(),
                android.R.layout.simple_list_item_1, payment_structure);
        spinner_fees_category.setAdapter(dataAdapter2);

        // Also fires once when the adapter is first set, with position 0, so the assign button and
        // rows start hidden.
        spinner_fees_category.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The placeholder hides the controls but leaves any assign type already stored on
                // AppController as it was; the hidden button keeps it from being used.
                if (position == 0) {
                    assign_btn_fees.setVisibility(View.GONE);
                    linear_installment.setVisibility(View.GONE);
                } else if (position == 1) {
                    // Lump sum hides the installment rows without clearing them. Their text
                    // survives a switch back to installments, and AssignBtnApiCall ignores them in
                    // lump-sum mode.
                    assign_btn_fees.setVisibility(View.VISIBLE);
                    linear_installment.setVisibility(View.GONE);
                    appController.setFeesAssignType("Lumpsum");
                } else if (position == 2) {
                    // Installment mode shows the row container; individual rows still appear only
                    // through the add button or the layout's initial state.
                    assign_btn_fees.setVisibility(View.VISIBLE);
                    linear_installment.setVisibility(View.VISIBLE);
                    appController.setFeesAssignType("Installment");

                }
            }

            // Empty because a spinner with an adapter always has a selection here.
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Each date field opens a picker instead of accepting typed text; the result goes both to
        // the field and to api_date_1.
        date_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh Calendar on each tap, so the dialog always opens on today's date rather
                // than on the date already chosen for this row.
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
                                // The callback's year parameter shadows the outer local of the
                                // same name, so the year written is the one the user picked.
                                String new_month, new_day;
                                // DatePicker months run from 0 to 11, so one is added to get the
                                // calendar month number.
                                int a = monthOfYear + 1;
                                String str_month = "" + a;
                                String str_day = "" + dayOfMonth;
                                // Two-digit padding example: monthOfYear 2 and dayOfMonth 7 give a
                                // = 3, so new_month becomes "03" and new_day "07"; month 11 and
                                // day 25 pass through as "11" and "25".
                                if (a < 10) {
                                    new_month = "0" + str_month;
                                } else {
                                    new_month = str_month;
                                }
                                if (dayOfMonth < 10) {
                                    new_day = "0" + str_day;
                                } else {
                                    new_day = str_day;
                                }
                                // The request form is always MM/dd/yyyy, whatever pattern the user
                                // prefers for display.
                                api_date_1 = new_month + "/" + new_day + "/" + year;
                                // ConvertDate receives the request string, its own pattern and the
                                // display pattern, so the field shows the picked day in the user's
                                // format while api_date_1 keeps the request form.
                                date_1.setText(appController.ConvertDate(api_date_1, "MM/dd/yyyy", shared_short_date));
                            }
                        }, year, month, day);
                // Only one dialog is tracked; opening another row's picker replaces this
                // reference.
                picker.show();
            }
        });
        // Rows 2 to 10 repeat the row-1 picker exactly, each writing only its own api_date and
        // date field. Any change to padding or to the date patterns must be made in all ten
        // copies.
        date_2.setOnClickListener(new View.OnClickListener() {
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
                                String new_month, new_day;
                                int a = monthOfYear + 1;
                                String str_month = "" + a;
                                String str_day = "" + dayOfMonth;
                                if (a < 10) {
                                    new_month = "0" + str_month;
                                } else {
                                    new_month = str_month;
                                }
                                if (dayOfMonth < 10) {
                                    new_day = "0" + str_day;
                                } else {
                                    new_day = str_day;
                                }
                                // Same padding and MM/dd/yyyy layout as row 1, stored for row 2.
                                api_date_2 = new_month + "/" + new_day + "/" + year;
                                date_2.setText(appController.ConvertDate(api_date_2, "MM/dd/yyyy", shared_short_date));
                            }
                        }, year, month, day);
                picker.show();
            }
        });
        date_3.setOnClickListener(new View.OnClickListener() {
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
                                String new_month, new_day;
                                int a = monthOfYear + 1;
                                String str_month = "" + a;
                                String str_day = "" + dayOfMonth;
                                if (a < 10) {
                                    new_month = "0" + str_month;
                                } else {
                                    new_month = str_month;
                                }
                                if (dayOfMonth < 10) {
                                    new_day = "0" + str_day;
                                } else {
                                    new_day = str_day;
                                }
                                // Row 3's request date; it is read only when linear3 is visible
                                // and date_3 has text.
                                api_date_3 = new_month + "/" + new_day + "/" + year;
                                date_3.setText(appController.ConvertDate(api_date_3, "MM/dd/yyyy", shared_short_date));
                            }
                        }, year, month, day);
                picker.show();
            }
        });
        date_4.setOnClickListener(new View.OnClickListener() {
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
                                String new_month, new_day;
                                int a = monthOfYear + 1;
                                String str_month = "" + a;
                                String str_day = "" + dayOfMonth;
                                if (a < 10) {
                                    new_month = "0" + str_month;
                                } else {
                                    new_month = str_month;
                                }
                                if (dayOfMonth < 10) {
                                    new_day = "0" + str_day;
                                } else {
                                    new_day = str_day;
                                }
                                api_date_4 = new_month + "/" + new_day + "/" + year;
                                date_4.setText(appController.ConvertDate(api_date_4, "MM/dd/yyyy", shared_short_date));
                            }
                        }, year, month, day);
                picker.show();
            }
        });
        date_5.setOnClickListener(new View.OnClickListener() {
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
                                String new_month, new_day;
                                int a = monthOfYear + 1;
                                String str_month = "" + a;
                                String str_day = "" + dayOfMonth;
                                if (a < 10) {
                                    new_month = "0" + str_month;
                                } else {
                                    new_month = str_month;
                                }
                                if (dayOfMonth < 10) {
                                    new_day = "0" + str_day;
                                } else {
                                    new_day = str_day;
                                }
                                // Row 5's copy; the text check in AssignBtnApiCall looks at
                                // date_5, and this string is what gets sent.
                                api_date_5 = new_month + "/" + new_day + "/" + year;
                                date_5.setText(appController.ConvertDate(api_date_5, "MM/dd/yyyy", shared_short_date));
                            }
                        }, year, month, day);
                picker.show();
            }
        });
        date_6.setOnClickListener(new View.OnClickListener() {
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
                                String new_month, new_day;
                                int a = monthOfYear + 1;
                                String str_month = "" + a;
                                String str_day = "" + dayOfMonth;
                                if (a < 10) {
                                    new_month = "0" + str_month;
                                } else {
                                    new_month = str_month;
                                }
                                if (dayOfMonth < 10) {
                                    new_day = "0" + str_day;
                                } else {
                                    new_day = str_day;
                                }
                                api_date_6 = new_month + "/" + new_day + "/" + year;
                                date_6.setText(appController.ConvertDate(api_date_6, "MM/dd/yyyy", shared_short_date));
                            }
                        }, year, month, day);
                picker.show();
            }
        });
        date_7.setOnClickListener(new View.OnClickListener() {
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
                                String new_month, new_day;
                                int a = monthOfYear + 1;
                                String str_month = "" + a;
                                String str_day = "" + dayOfMonth;
                                if (a < 10) {
                                    new_month = "0" + str_month;
                                } else {
                                    new_month = str_month;
                                }
                                if (dayOfMonth < 10) {
                                    new_day = "0" + str_day;
                                } else {
                                    new_day = str_day;
                                }
                                api_date_7 = new_month + "/" + new_day + "/" + year;
                                date_7.setText(appController.ConvertDate(api_date_7, "MM/dd/yyyy", shared_short_date));
                            }
                        }, year, month, day);
                picker.show();
            }
        });
        date_8.setOnClickListener(new View.OnClickListener() {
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
                                String new_month, new_day;
                                int a = monthOfYear + 1;
                                String str_month = "" + a;
                                String str_day = "" + dayOfMonth;
                                if (a < 10) {
                                    new_month = "0" + str_month;
                                } else {
                                    new_month = str_month;
                                }
                                if (dayOfMonth < 10) {
                                    new_day = "0" + str_day;
                                } else {
                                    new_day = str_day;
                                }
                                api_date_8 = new_month + "/" + new_day + "/" + year;
                                date_8.setText(appController.ConvertDate(api_date_8, "MM/dd/yyyy", shared_short_date));
                            }
                        }, year, month, day);
                picker.show();
            }
        });
        date_9.setOnClickListener(new View.OnClickListener() {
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
                                String new_month, new_day;
                                int a = monthOfYear + 1;
                                String str_month = "" + a;
                                String str_day = "" + dayOfMonth;
                                if (a < 10) {
                                    new_month = "0" + str_month;
                                } else {
                                    new_month = str_month;
                                }
                                if (dayOfMonth < 10) {
                                    new_day = "0" + str_day;
                                } else {
                                    new_day = str_day;
                                }
                                // Row 9's request-form date, used in the ninth entry of the
                                // installment list.
                                api_date_9 = new_month + "/" + new_day + "/" + year;
                                date_9.setText(appController.ConvertDate(api_date_9, "MM/dd/yyyy", shared_short_date));
                            }
                        }, year, month, day);
                picker.show();
            }
        });
        date_10.setOnClickListener(new View.OnClickListener() {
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
                                String new_month, new_day;
                                int a = monthOfYear + 1;
                                String str_month = "" + a;
                                String str_day = "" + dayOfMonth;
                                if (a < 10) {
                                    new_month = "0" + str_month;
                                } else {
                                    new_month = str_month;
                                }
                                if (dayOfMonth < 10) {
                                    new_day = "0" + str_day;
                                } else {
                                    new_day = str_day;
                                }
                                // Last row; with this one the list can reach ten entries.
                                api_date_10 = new_month + "/" + new_day + "/" + year;
                                date_10.setText(appController.ConvertDate(api_date_10, "MM/dd/yyyy", shared_short_date));
                            }
                        }, year, month, day);
                picker.show();
            }
        });

        // Each tap reveals at most one further row.
        add_installment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddInstallMentLinear();
            }
        });
        // Hiding a row removes it from the next submission, since AssignBtnApiCall only reads
        // visible rows. Blanking its amount and date means the row is empty again when
        // AddInstallMentLinear reveals it later.
        close2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // GONE rather than INVISIBLE matters: AddInstallMentLinear looks for GONE rows to
                // reveal next.
                linear2.setVisibility(View.GONE);
                amount_2.setText("");
                date_2.setText("");
            }
        });
        // Same hide-and-blank step for row 3, which lets a middle row be refilled before higher
        // rows are added.
        close3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linear3.setVisibility(View.GONE);
                amount_3.setText("");
                date_3.setText("");
            }
        });
        close4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linear4.setVisibility(View.GONE);
                amount_4.setText("");
                date_4.setText("");
            }
        });
        close5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linear5.setVisibility(View.GONE);
                amount_5.setText("");
                date_5.setText("");
            }
        });
        close6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linear6.setVisibility(View.GONE);
                amount_6.setText("");
                date_6.setText("");
            }
        });
        close7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linear7.setVisibility(View.GONE);
                amount_7.setText("");
                date_7.setText("");
            }
        });
        close8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linear8.setVisibility(View.GONE);
                amount_8.setText("");
                date_8.setText("");
            }
        });

        // Row 9 close handler, same pattern as the others.
        close9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linear9.setVisibility(View.GONE);
                amount_9.setText("");
                date_9.setText("");
            }
        });

        // Row 10 close handler; after this the limit toast in AddInstallMentLinear no longer
        // applies, because one row is GONE again.
        close10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linear10.setVisibility(View.GONE);
                amount_10.setText("");
                date_10.setText("");
            }
        });

        // The view is returned with all listeners attached; nothing here restores per-row state
        // from savedInstanceState.
        return view;
    }

    /**
     * Reveals the lowest-numbered GONE row, testing rows from 1 upward so the first match wins.
     * Example: rows 1 to 4 visible and close3 pressed, so row 3 is GONE. The next tap passes the
     * row-1 and row-2 tests and the row-3 test matches, so row 3 reappears instead of row 5. Only
     * VISIBLE and GONE are tested, so a row in any other state matches no branch and the tap does
     * nothing.
     */
    private void AddInstallMentLinear() {
        // If the layout already shows row 1, the first tap goes straight to row 2.
        if (linear1.getVisibility() == View.GONE) {
            linear1.setVisibility(View.VISIBLE);
        } else if (linear1.getVisibility() == View.VISIBLE && linear2.getVisibility() == View.GONE) {
            // Reached only when row 1 is visible, so rows never open past a hidden lower row.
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
        } else if (linear1.getVisibility() == View.VISIBLE && linear2.getVisibility() == View.VISIBLE && linear3.getVisibility() == View.VISIBLE && linear4.getVisibility() == View.VISIBLE && linear5.getVisibility() == View.VISIBLE && linear6.getVisibility() == View.VISIBLE && linear7.getVisibility() == View.VISIBLE && linear8.getVisibility() == View.GONE) {
            linear8.setVisibility(View.VISIBLE);
        } else if (linear1.getVisibility() == View.VISIBLE && linear2.getVisibility() == View.VISIBLE && linear3.getVisibility() == View.VISIBLE && linear4.getVisibility() == View.VISIBLE && linear5.getVisibility() == View.VISIBLE && linear6.getVisibility() == View.VISIBLE && linear7.getVisibility() == View.VISIBLE && linear8.getVisibility() == View.VISIBLE && linear9.getVisibility() == View.GONE) {
            linear9.setVisibility(View.VISIBLE);
        } else if (linear1.getVisibility() == View.VISIBLE && linear2.getVisibility() == View.VISIBLE && linear3.getVisibility() == View.VISIBLE && linear4.getVisibility() == View.VISIBLE && linear5.getVisibility() == View.VISIBLE && linear6.getVisibility() == View.VISIBLE && linear7.getVisibility() == View.VISIBLE && linear8.getVisibility() == View.VISIBLE && linear9.getVisibility() == View.VISIBLE && linear10.getVisibility() == View.GONE) {
            // Tenth and last row that can be revealed.
            linear10.setVisibility(View.VISIBLE);
        } else if (linear1.getVisibility() == View.VISIBLE && linear2.getVisibility() == View.VISIBLE && linear3.getVisibility() == View.VISIBLE && linear4.getVisibility() == View.VISIBLE && linear5.getVisibility() == View.VISIBLE && linear6.getVisibility() == View.VISIBLE && linear7.getVisibility() == View.VISIBLE && linear8.getVisibility() == View.VISIBLE && linear9.getVisibility() == View.VISIBLE && linear10.getVisibility() == View.VISIBLE) {
            // All ten rows visible: nothing more to reveal, so the user is told the limit instead.
            Toast toast = Toast.makeText(getActivity(), "You can not add more than 10 Installment", Toast.LENGTH_LONG);
            toast.show();
        }
    }

    /**
     * Acts on the assign type the spinner stored on AppController. The assign button is visible
     * only after position 1 or 2 has stored "Lumpsum" or "Installment", so one of the two branches
     * runs on a tap. Installments are checked row by row before anything is sent; lump sum is sent
     * at once.
     */
    private void AssignBtnApiCall() {
        if (appController.getFeesAssignType().equals("Installment")) {
            // A new list on every tap keeps entries from a rejected earlier attempt out of this
            // one.
            installment = new ArrayList<String>();
            // Reset first so that only failures found in this pass can block the request.
            error.setVisibility(View.GONE);
            //CHECK FOR LINEAR 1
            if (linear1.getVisibility() == View.VISIBLE) {
                // Within a visible row, a blank amount or a blank date shows the shared message
                // and adds no entry. Checking continues with the remaining rows, so several
                // incomplete rows still show one message, and no request is sent.
                if (linear1.getVisibility() == View.VISIBLE && amount_1.getText().toString().equals("") || date_1.getText().toString().equals("")) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("Amount & Date Both fields are Required");
                } else if (linear1.getVisibility() == View.VISIBLE && !amount_1.getText().toString().equals("")
                        && !date_1.getText().toString().equals("")) {
                    // The amount is taken exactly as typed, with no numeric parsing here, then the
                    // request-form date, then a literal "0". Example: amount "1500" with a picked
                    // date D gives "1500,D,0".
                    InstallmentStr = amount_1.getText().toString() + ',' + api_date_1 + ',' + "0";
                    installment.add(InstallmentStr);
                }
            }

            //CHECK FOR LINEAR 2
            if (linear2.getVisibility() == View.VISIBLE) {
                // Same completeness check and entry format for row 2; its entry follows row 1's,
                // so list order follows row numbers, not the order rows were revealed.
                if (linear2.getVisibility() == View.VISIBLE && amount_2.getText().toString().equals("") || date_2.getText().toString().equals("")) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("Amount & Date Both fields are Required");
                } else if (linear2.getVisibility() == View.VISIBLE && !amount_2.getText().toString().equals("")
                        && !date_2.getText().toString().equals("")) {
                    InstallmentStr = amount_2.getText().toString() + ',' + api_date_2 + ',' + "0";
                    installment.add(InstallmentStr);
                }
            }
            //CHECK FOR LINEAR 3
            if (linear3.getVisibility() == View.VISIBLE) {
                // Row 3 check; a hidden row skips this block entirely, so its stale values never
                // reach the list.
                if (linear3.getVisibility() == View.VISIBLE && amount_3.getText().toString().equals("") || date_3.getText().toString().equals("")) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("Amount & Date Both fields are Required");
                } else if (linear3.getVisibility() == View.VISIBLE && !amount_3.getText().toString().equals("")
                        && !date_3.getText().toString().equals("")) {
                    InstallmentStr = amount_3.getText().toString() + ',' + api_date_3 + ',' + "0";
                    installment.add(InstallmentStr);
                }
            }
            //CHECK FOR LINEAR 4
            if (linear4.getVisibility() == View.VISIBLE) {
                if (linear4.getVisibility() == View.VISIBLE && amount_4.getText().toString().equals("") || date_4.getText().toString().equals("")) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("Amount & Date Both fields are Required");
                } else if (linear4.getVisibility() == View.VISIBLE && !amount_4.getText().toString().equals("")
                        && !date_4.getText().toString().equals("")) {
                    InstallmentStr = amount_4.getText().toString() + ',' + api_date_4 + ',' + "0";
                    installment.add(InstallmentStr);
                }
            }
            //CHECK FOR LINEAR 5
            if (linear5.getVisibility() == View.VISIBLE) {
                if (linear5.getVisibility() == View.VISIBLE && amount_5.getText().toString().equals("") || date_5.getText().toString().equals("")) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("Amount & Date Both fields are Required");
                } else if (linear5.getVisibility() == View.VISIBLE && !amount_5.getText().toString().equals("")
                        && !date_5.getText().toString().equals("")) {
                    InstallmentStr = amount_5.getText().toString() + ',' + api_date_5 + ',' + "0";
                    installment.add(InstallmentStr);
                }
            }
            //CHECK FOR LINEAR 6
            if (linear6.getVisibility() == View.VISIBLE) {
                if (linear6.getVisibility() == View.VISIBLE && amount_6.getText().toString().equals("") || date_6.getText().toString().equals("")) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("Amount & Date Both fields are Required");
                } else if (linear6.getVisibility() == View.VISIBLE && !amount_6.getText().toString().equals("")
                        && !date_6.getText().toString().equals("")) {
                    InstallmentStr = amount_6.getText().toString() + ',' + api_date_6 + ',' + "0";
                    installment.add(InstallmentStr);
                }
            }
            //CHECK FOR LINEAR 7
            if (linear7.getVisibility() == View.VISIBLE) {
                if (linear7.getVisibility() == View.VISIBLE && amount_7.getText().toString().equals("") || date_7.getText().toString().equals("")) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("Amount & Date Both fields are Required");
                } else if (linear7.getVisibility() == View.VISIBLE && !amount_7.getText().toString().equals("")
                        && !date_7.getText().toString().equals("")) {
                    InstallmentStr = amount_7.getText().toString() + ',' + api_date_7 + ',' + "0";
                    installment.add(InstallmentStr);
                }
            }
            //CHECK FOR LINEAR 8
            if (linear8.getVisibility() == View.VISIBLE) {
                if (linear8.getVisibility() == View.VISIBLE && amount_8.getText().toString().equals("") || date_8.getText().toString().equals("")) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("Amount & Date Both fields are Required");
                } else if (linear8.getVisibility() == View.VISIBLE && !amount_8.getText().toString().equals("")
                        && !date_8.getText().toString().equals("")) {
                    InstallmentStr = amount_8.getText().toString() + ',' + api_date_8 + ',' + "0";
                    installment.add(InstallmentStr);
                }
            }
            //CHECK FOR LINEAR 9
            if (linear9.getVisibility() == View.VISIBLE) {
                if (linear9.getVisibility() == View.VISIBLE && amount_9.getText().toString().equals("") || date_9.getText().toString().equals("")) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("Amount & Date Both fields are Required");
                } else if (linear9.getVisibility() == View.VISIBLE && !amount_9.getText().toString().equals("")
                        && !date_9.getText().toString().equals("")) {
                    InstallmentStr = amount_9.getText().toString() + ',' + api_date_9 + ',' + "0";
                    installment.add(InstallmentStr);
                }
            }
            //CHECK FOR LINEAR 10
            if (linear10.getVisibility() == View.VISIBLE) {
                // Row 10 check, the last one before the gate below.
                if (linear10.getVisibility() == View.VISIBLE && amount_10.getText().toString().equals("") || date_10.getText().toString().equals("")) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("Amount & Date Both fields are Required");
                } else if (linear10.getVisibility() == View.VISIBLE && !amount_10.getText().toString().equals("")
                        && !date_10.getText().toString().equals("")) {
                    // The tenth entry, if present, is last in the joined string.
                    InstallmentStr = amount_10.getText().toString() + ',' + api_date_10 + ',' + "0";
                    installment.add(InstallmentStr);
                }
            }


            // A request is sent only when at least one row was collected and no visible row was
            // incomplete. Otherwise, the tap does nothing beyond any error text already shown.
            if (installment.size() != 0 && error.getVisibility() != View.VISIBLE) {

                // Example: entries "1000,D1,0" and "2000,D2,0" become "1000,D1,0|2000,D2,0"; a
                // single row gives its entry with no separator.
                pass_installment_string = TextUtils.join("|", installment);
                Log.e("pass_installment_string", pass_installment_string);

                // The field set matches the lump-sum branch key for key; only
                // installmentamountListStr differs.
                params = new HashMap<>();
                // getInt falls back to 0 when the key is absent, so a missing login id is sent as
                // "0" rather than omitted.
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                // Category, student list, academic year and total are forwarded as AppController
                // holds them, with no checks here.
                params.put("feescategoryId", appController.getFeesSpinnerCategoryId());
                // studentListStr is passed through untouched; its format is whatever
                // AppController's getter returns.
                params.put("studentListStr", appController.getPass_Assign_Fees_StudentData());
                params.put("assignmenttype", appController.getFeesAssignType());
                params.put("academicyearId", appController.getAssignFeesAcademicId());
                params.put("totalamount", appController.getTotalFeesAmount());
                params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
                // The joined entries; the server receives amounts and dates only through this one
                // string.
                params.put("installmentamountListStr", pass_installment_string);

                // These log lines repeat the same lookups as the map above; changing a key in one
                // place means changing it in the other.
                Log.e("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                Log.e("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                Log.e("feescategoryId", appController.getFeesSpinnerCategoryId());
                Log.e("studentListStr", appController.getPass_Assign_Fees_StudentData());
                Log.e("assignmenttype", appController.getFeesAssignType());
                Log.e("academicyearId", appController.getAssignFeesAcademicId());
                Log.e("totalamount", appController.getTotalFeesAmount());
                Log.e("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
                Log.e("installmentamount", pass_installment_string);

                // PostCallWSTask is given the hosting activity, the form fields and this listener;
                // the listener gets the reply body as a string.
                PostCallWSTask task = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        // Declared outside the try so that parsing failures fall through to the
                        // catch below.
                        JSONObject jobj = null;
                        try {
                            // Expected reply: an object with an "AssignFeeStudentInformation"
                            // array whose first element has "StatusCode" and "DisplayMessage".
                            jobj = new JSONObject(jsonFromNet);
                            Log.e("Response ", jobj.toString());
                            // A missing array, an empty array or a missing key throws here or on
                            // the next line and ends in the catch, so the user gets no toast.
                            JSONArray jsonmainNode = jobj.getJSONArray("AssignFeeStudentInformation");
                            // The status is read as a string and compared to "200", not parsed as
                            // a number.
                            String StatusCode = jsonmainNode.getJSONObject(0).getString("StatusCode");

                            // Only a "200" status leaves this screen; every other status leaves
                            // the form as it is so the user can retry.
                            if (StatusCode.equals("200")) {
                                Toast.makeText(getActivity(), jsonmainNode.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                                // On success the server's own message is shown and the fragment in
                                // R.id.frame is replaced by AssignFeesFragement, again outside the
                                // back stack.
                                AssignFeesFragement assignFeesFragement = new AssignFeesFragement();
                                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                                fragmentTransaction.replace(R.id.frame, assignFeesFragement);
                                fragmentTransaction.commit();
                            } else if (jsonmainNode.getJSONObject(0).getString("DisplayMessage").equals("An error has occurred. Please try again later.")) {
                                // One exact server message is replaced by a local prompt; any
                                // other non-200 message is shown verbatim below.
                                Toast.makeText(getActivity(), "All fields are required", Toast.LENGTH_SHORT).show();
                            } else {
                                // Server text shown unchanged for all remaining statuses.
                                Toast.makeText(getActivity(), jsonmainNode.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            // Every failure inside the callback ends here, including a
                            // JSONException from a bad reply or from getJSONObject(0) on an empty
                            // array; the stack trace is printed and nothing is shown on screen.
                            e.printStackTrace();
                        }
                    }
                });
                // Both branches post to the same endpoint; the branches differ only in their
                // parameters and in which server message they remap.
                String url1 = "https://erp-service.example/services/ManageAssignFeeStudentListWebService.asmx/AssignFeesToStudent";
                // Runs only when the list is non-empty and no row failed, which is the gate
                // described above.
                task.execute(url1);
            }
        } else if (appController.getFeesAssignType().equals("Lumpsum")) {
            // Lump-sum mode has no validation step: every tap builds the fields and sends a
            // request immediately, so repeated taps send repeated requests.
            params = new HashMap<>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            params.put("feescategoryId", appController.getFeesSpinnerCategoryId());
            params.put("studentListStr", appController.getPass_Assign_Fees_StudentData());
            params.put("assignmenttype", appController.getFeesAssignType());
            params.put("academicyearId", appController.getAssignFeesAcademicId());
            params.put("totalamount", appController.getTotalFeesAmount());
            params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
            // "0" takes the place of the joined installment list in this mode.
            params.put("installmentamountListStr", "0");
            // Same reply handling as the installment branch, without the response log line.
            PostCallWSTask task = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                    JSONObject jobj = null;
                    try {
                        jobj = new JSONObject(jsonFromNet);
                        JSONArray jsonmainNode = jobj.getJSONArray("AssignFeeStudentInformation");
                        String StatusCode = jsonmainNode.getJSONObject(0).getString("StatusCode");

                        // Success leaves for AssignFeesFragement exactly as in the installment
                        // path.
                        if (StatusCode.equals("200")) {
                            Toast.makeText(getActivity(), jsonmainNode.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                            AssignFeesFragement assignFeesFragement = new AssignFeesFragement();
                            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                            fragmentTransaction.replace(R.id.frame, assignFeesFragement);
                            fragmentTransaction.commit();
                        } else if (jsonmainNode.getJSONObject(0).getString("DisplayMessage").equals("Please check the form data.Please try again.")) {
                            // This branch remaps a different exact server message than the
                            // installment branch does.
                            Toast.makeText(getActivity(), "All fields are required", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getActivity(), jsonmainNode.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        // Parse or navigation errors are only printed; the lump-sum screen stays
                        // as it was.
                        e.printStackTrace();
                    }
                }
            });
            // Same endpoint string as in the installment branch; both copies must change together.
            String url1 = "https://erp-service.example/services/ManageAssignFeeStudentListWebService.asmx/AssignFeesToStudent";
            // The request is started with the endpoint as its single argument.
            task.execute(url1);
        }
    }
}
