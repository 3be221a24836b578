/*
 * Drives a form that creates a leave duration: a name, start and end dates, and up to ten rows,
 * each pairing a leave type with a count of days. On creation it posts two requests, one for the
 * stored end date the start picker must begin after and one for the leave types that fill every
 * spinner. Add reveals rows in order under the shared counter count, delete icons hide them, and
 * Submit checks the visible rows before posting them as one joined string. Ticking the import box
 * swaps the rows and Submit for an Import button. Spinner choices are kept on the
 * application-context object and read back from there.
 */
package com.brireto.educationerp.Fragement.HR.LeaveManagement;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.POJO.HR.LeaveManagement.LeaveTypeSpinnerPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.HR.LeaveManagement.LeaveTypeSpinnerAdapter;
import com.brireto.educationerp.helpers.FontAwesomeTextview;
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
 * Row n of the form is made of linearN, leave_days_N, spinner_leave_type_N and delete_duration_N,
 * and the same n selects the AppController position, id and name accessors for it. Any change to
 * one row must keep all of these in step, because the add, delete, validation and list-building
 * code each address rows by their number rather than through a shared structure.
 */
public class CreateLeaveDurationFragement extends Fragment {

    LinearLayout backBtn;
    /**
     * Only the emptiness of duration_name and the leave_days fields is ever tested; their text is
     * sent as typed, and the code here does not check that a days value is a number.
     */
    EditText duration_name,start_date,end_date,leave_days_1,leave_days_2,leave_days_3,
            leave_days_4,leave_days_5,leave_days_6,leave_days_7,leave_days_8,leave_days_9,leave_days_10;
    /**
     * All ten spinners share one adapter built from the leave type reply; until that reply
     * succeeds they have no adapter and offer nothing to choose.
     */
    Spinner spinner_leave_type_1,spinner_leave_type_2,spinner_leave_type_3,
            spinner_leave_type_4,spinner_leave_type_5,spinner_leave_type_6,spinner_leave_type_7,
            spinner_leave_type_8,spinner_leave_type_9,spinner_leave_type_10;
    /**
     * When ticked, the form is in import mode: the rows and Submit are hidden and only the Import
     * button is shown.
     */
    CheckBox checked_import;
    /**
     * The first icon only shows a message; icons 2 to 10 open a confirm dialog that hides their
     * own row.
     */
    FontAwesomeTextview delete_duration_1,delete_duration_2,delete_duration_3,
            delete_duration_4,delete_duration_5,delete_duration_6,delete_duration_7,
            delete_duration_8,delete_duration_9,delete_duration_10;
    /**
     * Add validates the row that count points at and, if it is filled, reveals the next one.
     */
    Button add_leave_duration;
    LinearLayout submit_btn_duration;

    /**
     * error is the single inline message label. The add and submit checks set its text and show
     * it; only the add handler's all-clear branch hides it again.
     */
    TextView NoData,error;

    /**
     * Index 0 is always a placeholder with no id, and index i above 0 is the i-th leave type of
     * the reply, so a spinner position can be used directly as an index. Stays null until the
     * leave type reply succeeds.
     */
    ArrayList<LeaveTypeSpinnerPOJO>array_leave_spinner;
    LeaveTypeSpinnerAdapter leaveTypeSpinnerAdapter;
    SharedPreferences sharedpreferences;
    /**
     * The visibility of add_new_duration_linear tells the add handler whether the form is in
     * create mode: the row-1 days and type checks there apply only while it is visible.
     */
    LinearLayout add_new_duration_linear,import_btn_duration;
    /**
     * The visibility of these ten rows is the record of which rows are in use: the first submit
     * branch, rowFilled and addRow all read it, so a hidden row is skipped by that check and never
     * sent.
     */
    LinearLayout linear1,linear2,linear3,linear4,linear5,linear6,linear7,linear8,linear9,linear10;
    /**
     * Holds each row's chosen spinner position, leave type id and name through numbered setters;
     * validation reads the positions and the create request reads ids and names from here, not
     * from the spinners themselves.
     */
    AppController appController;
    /**
     * Reused by both date fields; it holds whichever dialog was opened last.
     */
    DatePickerDialog picker;
    /**
     * Month/day/year text of the stored end date from the calendar validation reply. It stays
     * empty until that reply succeeds, and while empty the start picker opens on today.
     */
    String displayEndDate="";
    /**
     * Each request method assigns a fresh map here before filling it, so keys from one request are
     * never carried into the next.
     */
    Map<String, String> params;/* Params for API call*/
    /**
     * Month/day/year forms of the picked dates, with two-digit month and day, as sent to the
     * server. They stay null until a date is picked, and the request methods put whatever they
     * hold.
     */
    String start_date_api,end_date_api;
    /**
     * Number of the row the next Add click validates. It starts at 1, goes up by one when that row
     * is filled, and each confirmed delete lowers it by one. Above 10, Add only shows a limit
     * message.
     */
    int count=1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        final View view = inflater.inflate(R.layout.fragement_create_leave_duration, container, false);
        // Login ids are read from this private preferences file by every request method, each with
        // 0 as the default when a key is missing.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // The application context is cast to AppController, which stores the per-row spinner
        // choices read later by validation and by the create request.
        appController = (AppController) getActivity().getApplicationContext();
        //to get  fontawesome
        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "fonts/fontawesome-webfont.ttf");

        // API Call for Calender validation date
        CalenderValidationDate();

        // to get values for custom dialog
        Typeface custom_font = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");

        // The two Raleway faces and the icon font are loaded once here; the delete dialogs capture
        // custom_font and fontRalewayReg, which compiles because neither local is ever reassigned.
        Typeface fontRalewayReg = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        // CalenderValidationDate was started before any view is bound; its callback only writes
        // displayEndDate or shows a toast, so it does not depend on these views existing.
        backBtn = (LinearLayout) view.findViewById(R.id.backBtn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back goes to the leave duration list by replacing the frame's fragment; whatever
                // was typed here is dropped along with this fragment.
                Fragment fragment = new LeaveDurationFragement();
                FragmentTransaction viewFragmentTransaction = getFragmentManager().beginTransaction();
                viewFragmentTransaction.replace(R.id.frame, fragment);
                // No addToBackStack call is made, so this replacement is not added to the back
                // stack.
                viewFragmentTransaction.commit();
            }
        });

        // All lookups finish before onCreateView returns; the listeners wired below only fire on
        // user action or a later network reply, by which time these fields are set.
        duration_name = (EditText) view.findViewById(R.id.duration_name);
        start_date = (EditText) view.findViewById(R.id.start_date);
        end_date = (EditText) view.findViewById(R.id.end_date);
        checked_import = (CheckBox) view.findViewById(R.id.checked_import);
        // Spinner, days field and row layout ids are paired by number; row 5 is
        // spinner_leave_type_5, leave_days_5 and linear5.
        spinner_leave_type_1 = (Spinner) view.findViewById(R.id.spinner_leave_type_1);
        spinner_leave_type_2 = (Spinner) view.findViewById(R.id.spinner_leave_type_2);
        spinner_leave_type_3 = (Spinner) view.findViewById(R.id.spinner_leave_type_3);
        spinner_leave_type_4 = (Spinner) view.findViewById(R.id.spinner_leave_type_4);
        spinner_leave_type_5 = (Spinner) view.findViewById(R.id.spinner_leave_type_5);
        spinner_leave_type_6 = (Spinner) view.findViewById(R.id.spinner_leave_type_6);
        spinner_leave_type_7 = (Spinner) view.findViewById(R.id.spinner_leave_type_7);
        spinner_leave_type_8 = (Spinner) view.findViewById(R.id.spinner_leave_type_8);
        spinner_leave_type_9 = (Spinner) view.findViewById(R.id.spinner_leave_type_9);
        spinner_leave_type_10 = (Spinner) view.findViewById(R.id.spinner_leave_type_10);
        leave_days_1 = (EditText) view.findViewById(R.id.leave_days_1);
        leave_days_2 = (EditText) view.findViewById(R.id.leave_days_2);
        leave_days_3 = (EditText) view.findViewById(R.id.leave_days_3);
        leave_days_4 = (EditText) view.findViewById(R.id.leave_days_4);
        leave_days_5 = (EditText) view.findViewById(R.id.leave_days_5);
        leave_days_6 = (EditText) view.findViewById(R.id.leave_days_6);
        leave_days_7 = (EditText) view.findViewById(R.id.leave_days_7);
        leave_days_8 = (EditText) view.findViewById(R.id.leave_days_8);
        leave_days_9 = (EditText) view.findViewById(R.id.leave_days_9);
        leave_days_10 = (EditText) view.findViewById(R.id.leave_days_10);

        // Each delete icon is a FontAwesomeTextview given the icon typeface loaded above, so its
        // text renders as a glyph from that font.
        delete_duration_1 = (FontAwesomeTextview) view.findViewById(R.id.delete_duration_1);
        delete_duration_1.setTypeface(font);
        delete_duration_2 = (FontAwesomeTextview) view.findViewById(R.id.delete_duration_2);
        delete_duration_2.setTypeface(font);
        delete_duration_3 = (FontAwesomeTextview) view.findViewById(R.id.delete_duration_3);
        delete_duration_3.setTypeface(font);
        delete_duration_4 = (FontAwesomeTextview) view.findViewById(R.id.delete_duration_4);
        delete_duration_4.setTypeface(font);
        delete_duration_5 = (FontAwesomeTextview) view.findViewById(R.id.delete_duration_5);
        delete_duration_5.setTypeface(font);
        delete_duration_6 = (FontAwesomeTextview) view.findViewById(R.id.delete_duration_6);
        delete_duration_6.setTypeface(font);
        delete_duration_7 = (FontAwesomeTextview) view.findViewById(R.id.delete_duration_7);
        delete_duration_7.setTypeface(font);
        delete_duration_8 = (FontAwesomeTextview) view.findViewById(R.id.delete_duration_8);
        delete_duration_8.setTypeface(font);
        delete_duration_9 = (FontAwesomeTextview) view.findViewById(R.id.delete_duration_9);
        delete_duration_9.setTypeface(font);
        delete_duration_10 = (FontAwesomeTextview) view.findViewById(R.id.delete_duration_10);
        delete_duration_10.setTypeface(font);
        // The Add button's handler is attached further down, after the leave type request has been
        // started.
        add_leave_duration = (Button) view.findViewById(R.id.add_leave_duration);
        add_new_duration_linear= (LinearLayout) view.findViewById(R.id.add_new_duration_linear);
        import_btn_duration= (LinearLayout) view.findViewById(R.id.import_btn_duration);
        // Import is visible only while checked_import is ticked; its click posts the header fields
        // without any row data.
        import_btn_duration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rows are hidden in import mode, so this path skips the row checks entirely.
                ImportDurationApiCall(); // Import Leave Duration Api Call
            }
        });

        // Row layouts; their visibility, not count, decides what the first Submit branch checks
        // and what is sent.
        linear1 = (LinearLayout) view.findViewById(R.id.linear1);
        linear2 = (LinearLayout) view.findViewById(R.id.linear2);
        linear3 = (LinearLayout) view.findViewById(R.id.linear3);
        linear4 = (LinearLayout) view.findViewById(R.id.linear4);
        linear5 = (LinearLayout) view.findViewById(R.id.linear5);
        linear6 = (LinearLayout) view.findViewById(R.id.linear6);
        linear7 = (LinearLayout) view.findViewById(R.id.linear7);
        linear8 = (LinearLayout) view.findViewById(R.id.linear8);
        linear9 = (LinearLayout) view.findViewById(R.id.linear9);
        linear10 = (LinearLayout) view.findViewById(R.id.linear10);

        // Switching the box only flips visibilities; row contents and count are left as they are,
        // so unticking brings back the same rows with their values.
        checked_import.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    add_new_duration_linear.setVisibility(View.GONE);
                    // submit_btn_duration is assigned further down in this method; that is enough
                    // because this listener only runs on a toggle after onCreateView has returned.
                    submit_btn_duration.setVisibility(View.GONE);
                    import_btn_duration.setVisibility(View.VISIBLE);
                }else {
                    // Unticked: back to create mode with the rows and Submit shown and Import
                    // hidden.
                    add_new_duration_linear.setVisibility(View.VISIBLE);
                    submit_btn_duration.setVisibility(View.VISIBLE);
                    import_btn_duration.setVisibility(View.GONE);
                }
            }
        });

        error = (TextView) view.findViewById(R.id.error);

        // The start picker begins after the stored end date when the server sent one, so days up
        // to that end cannot be picked; otherwise it begins today.
        start_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // calender class's instance and get current date , month and year from calender
                final Calendar c = Calendar.getInstance();

                int mYear,mMonth,mDay;

                // Logs the stored end date on each open, which shows whether the validation reply
                // had arrived.
                Log.e("End date ",displayEndDate+" ** ");
                // A null or empty value, for example before the validation reply has arrived,
                // falls through to today.
                if (displayEndDate != null && !displayEndDate.isEmpty()){
                    // displayEndDate is split as month/day/year: index 0 is the month, 1 the day,
                    // 2 the year.
                    String[] mDate = displayEndDate.split("/");
                    String mStrMonth = mDate[0];
                    String mStrDt = mDate[1];
                    int mStrYear = Integer.parseInt(mDate[2]);

                    int monYr = Integer.parseInt(mStrMonth);
                    // Adding 1 to the day moves to the day after the stored end. Calendar is
                    // lenient by default, so day 31 plus 1 gives 32 in a 31-day month, which rolls
                    // over to day 1 of the next month, and the same carry crosses into the next
                    // year.
                    int dt = Integer.parseInt(mStrDt)+1;

                    c.set(Calendar.YEAR,mStrYear);
                    // Calendar months count from 0, so month text 3 becomes 2.
                    c.set(Calendar.MONTH,monYr-1);
                    c.set(Calendar.DAY_OF_MONTH,dt);

                    // Reading the fields back after setting them gives the normalised values,
                    // which is how the rollover above reaches the dialog's opening day.
                    mDay = c.get(Calendar.DAY_OF_MONTH);
                    mMonth = c.get(Calendar.MONTH);
                    mYear = c.get(Calendar.YEAR);

                }else {
                    // No stored end date: the dialog opens on today, and the minimum set below is
                    // the current moment.
                    mDay = c.get(Calendar.DAY_OF_MONTH);
                    mMonth = c.get(Calendar.MONTH);
                    mYear = c.get(Calendar.YEAR);
                }


                // date picker dialog
                picker = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // monthOfYear is 0-based; month and day are both padded to two
                                // digits, so month index 2 and day 5 give mon 03 and dt 05.
                                String mon=""+(monthOfYear+1),dt=""+(dayOfMonth);
                                if ((monthOfYear+1) < 10){
                                    mon="0"+(monthOfYear+1);
                                }
                                if (dayOfMonth < 10){
                                    dt="0"+(dayOfMonth);
                                }
                                // The field shows day/month/year, 05/03/yyyy for that example,
                                // while start_date_api keeps month/day/year, 03/05/yyyy; the end
                                // picker parses the shown form, so the display layout must stay as
                                // it is.
                                start_date.setText(dt  + "/" + (mon) + "/" + year);
                                start_date_api = mon  + "/" + (dt) + "/" + year;


                            }
                        }, mYear, mMonth, mDay);
                // The minimum is the instant held in c: the day after the stored end, or now, so
                // earlier days are disabled in the dialog.
                picker.getDatePicker().setMinDate(c.getTimeInMillis());
                picker.show();

            }
        });
        // The end picker opens on the chosen start date when one is shown, otherwise on today.
        end_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // calender class's instance and get current date , month and year from calender
                final Calendar c = Calendar.getInstance();
                int mYear,mMonth,mDay;

                // Parses the shown start text, not start_date_api, so it relies on the
                // day/month/year layout written by the start picker.
                if (!start_date.getText().toString().isEmpty()){
                    // start date text is shown as dd/MM/yyyy
                    String[] mDate = start_date.getText().toString().split("/");
                    String mStrDt = mDate[0];
                    String mStrMonth = mDate[1];
                    int mStrYear = Integer.parseInt(mDate[2]);

                    // Shown month 03 becomes Calendar month 2.
                    int monYr = Integer.parseInt(mStrMonth)-1;
                    int dt = Integer.parseInt(mStrDt);

                    c.set(Calendar.YEAR,mStrYear);
                    c.set(Calendar.MONTH,monYr);
                    c.set(Calendar.DAY_OF_MONTH,dt);

                    mDay = c.get(Calendar.DAY_OF_MONTH);
                    mMonth = c.get(Calendar.MONTH);
                    mYear = c.get(Calendar.YEAR);

                }else {
                    // No start date chosen yet: the dialog opens on today.
                    mDay = c.get(Calendar.DAY_OF_MONTH);
                    mMonth = c.get(Calendar.MONTH);
                    mYear = c.get(Calendar.YEAR);
                }



                // date picker dialog
                picker = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                // Same two-digit padding as the start picker.
                                String mon=""+(monthOfYear+1),dt=""+(dayOfMonth);
                                if ((monthOfYear+1) < 10){
                                    mon="0"+(monthOfYear+1);
                                }
                                if (dayOfMonth < 10){
                                    dt="0"+(dayOfMonth);
                                }
                                // end_date shows day/month/year and end_date_api keeps
                                // month/day/year, matching the start fields.
                                end_date.setText(dt  + "/" + (mon) + "/" + year);
                                end_date_api = mon  + "/" + (dt) + "/" + year;
                            }
                        }, mYear, mMonth, mDay);
                // The dialog is shown with only its opening day set from the values above.
                picker.show();
            }
        });

        // Row 1 cannot be removed: its icon only shows a message and changes nothing, so no delete
        // ever hides linear1.
        delete_duration_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getActivity(),"You can not delete first record",Toast.LENGTH_SHORT).show();
            }
        });

        // Row 2's delete asks for confirmation in a dialog built from the shared delete layout;
        // only the confirm button changes any state.
        delete_duration_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //create popup dialog
                AlertDialog.Builder builder = new AlertDialog.Builder(view.getRootView().getContext());
                // The dialog and its inflater use the root view's context.
                LayoutInflater inflater = (LayoutInflater)view.getRootView().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Inflated with no parent because the dialog supplies the window the layout sits
                // in.
                final View dialogView = inflater.inflate(R.layout.delete_item_country, null);
                builder.setView(dialogView);
                final AlertDialog dialog = builder.create();
                // Shown before the buttons are looked up and wired; all of this runs in one click
                // handler, so the handlers are in place before any tap on them is handled.
                dialog.show();

                ImageView cancel_dialog = (ImageView) dialogView.findViewById(R.id.closepopup);
                Button cancel = (Button) dialogView.findViewById(R.id.cancel);
                Button okay_delete_item = (Button) dialogView.findViewById(R.id.okay_delete_item);

                TextView text_title = (TextView) dialogView.findViewById(R.id.title);
                // Title, description and both buttons get the Raleway faces captured from
                // onCreateView.
                text_title.setTypeface(custom_font);

                TextView text_desc = (TextView) dialogView.findViewById(R.id.description);
                text_desc.setTypeface(fontRalewayReg);

                cancel.setTypeface(custom_font);
                okay_delete_item.setTypeface(custom_font);

                // The close icon and Cancel both only dismiss, leaving the row and count
                // untouched.
                cancel_dialog.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                // Confirming dismisses the dialog first, then updates the row state.
                okay_delete_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // count goes down by one whatever row is removed, so the next Add click
                        // works on the row number one lower than before.
                        count--;
                        linear2.setVisibility(View.GONE);
                        // Row 2 alone is also cleared: its days text is emptied, the stored
                        // position is reset to 0 and the spinner returns to the placeholder, so if
                        // the row is shown again it starts blank and fails the checks until
                        // refilled.
                        leave_days_2.setText("");
                        appController.setCreate_Leave_Spinner2Pos(0);
                        spinner_leave_type_2.setSelection(0);
                    }
                });
            }
        });

        // Rows 3 to 10 use the same confirm dialog as row 2.
        delete_duration_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //create popup dialog
                AlertDialog.Builder builder = new AlertDialog.Builder(view.getRootView().getContext());
                LayoutInflater inflater = (LayoutInflater)view.getRootView().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                final View dialogView = inflater.inflate(R.layout.delete_item_country, null);
                builder.setView(dialogView);
                final AlertDialog dialog = builder.create();
                dialog.show();

                ImageView cancel_dialog = (ImageView) dialogView.findViewById(R.id.closepopup);
                Button cancel = (Button) dialogView.findViewById(R.id.cancel);
                Button okay_delete_item = (Button) dialogView.findViewById(R.id.okay_delete_item);

                TextView text_title = (TextView) dialogView.findViewById(R.id.title);
                text_title.setTypeface(custom_font);

                TextView text_desc = (TextView) dialogView.findViewById(R.id.description);
                text_desc.setTypeface(fontRalewayReg);

                cancel.setTypeface(custom_font);
                okay_delete_item.setTypeface(custom_font);

                cancel_dialog.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                okay_delete_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // Here confirming only lowers count and hides linear3; the days text and
                        // the stored spinner position, id and name stay, so the row reappears with
                        // its old values if shown again.
                        count--;
                        linear3.setVisibility(View.GONE);
                    }
                });
            }
        });

        // Row 4: the same dialog; confirming lowers count and hides linear4 without clearing the
        // row's values.
        delete_duration_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //create popup dialog
                AlertDialog.Builder builder = new AlertDialog.Builder(view.getRootView().getContext());
                LayoutInflater inflater = (LayoutInflater)view.getRootView().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                final View dialogView = inflater.inflate(R.layout.delete_item_country, null);
                builder.setView(dialogView);
                final AlertDialog dialog = builder.create();
                dialog.show();

                ImageView cancel_dialog = (ImageView) dialogView.findViewById(R.id.closepopup);
                Button cancel = (Button) dialogView.findViewById(R.id.cancel);
                Button okay_delete_item = (Button) dialogView.findViewById(R.id.okay_delete_item);

                TextView text_title = (TextView) dialogView.findViewById(R.id.title);
                text_title.setTypeface(custom_font);

                TextView text_desc = (TextView) dialogView.findViewById(R.id.description);
                text_desc.setTypeface(fontRalewayReg);

                cancel.setTypeface(custom_font);
                okay_delete_item.setTypeface(custom_font);

                cancel_dialog.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                okay_delete_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        count--;
                        // Only the visibility changes, which is enough to drop row 4 from the
                        // first submit branch and from the sent list.
                        linear4.setVisibility(View.GONE);
                    }
                });
            }
        });

        // Row 5: the same dialog; confirming lowers count and hides linear5, keeping its days and
        // stored choice.
        delete_duration_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //create popup dialog
                AlertDialog.Builder builder = new AlertDialog.Builder(view.getRootView().getContext());
                LayoutInflater inflater = (LayoutInflater)view.getRootView().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                final View dialogView = inflater.inflate(R.layout.delete_item_country, null);
                builder.setView(dialogView);
                final AlertDialog dialog = builder.create();
                dialog.show();

                ImageView cancel_dialog = (ImageView) dialogView.findViewById(R.id.closepopup);
                Button cancel = (Button) dialogView.findViewById(R.id.cancel);
                Button okay_delete_item = (Button) dialogView.findViewById(R.id.okay_delete_item);

                TextView text_title = (TextView) dialogView.findViewById(R.id.title);
                text_title.setTypeface(custom_font);

                TextView text_desc = (TextView) dialogView.findViewById(R.id.description);
                text_desc.setTypeface(fontRalewayReg);

                cancel.setTypeface(custom_font);
                okay_delete_item.setTypeface(custom_font);

                cancel_dialog.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                okay_delete_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        count--;
                        linear5.setVisibility(View.GONE);
                    }
                });
            }
        });

        // Row 6: the same dialog; confirming lowers count and hides linear6, keeping its days and
        // stored choice.
        delete_duration_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //create popup dialog
                AlertDialog.Builder builder = new AlertDialog.Builder(view.getRootView().getContext());
                LayoutInflater inflater = (LayoutInflater)view.getRootView().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                final View dialogView = inflater.inflate(R.layout.delete_item_country, null);
                builder.setView(dialogView);
                final AlertDialog dialog = builder.create();
                dialog.show();

                ImageView cancel_dialog = (ImageView) dialogView.findViewById(R.id.closepopup);
                Button cancel = (Button) dialogView.findViewById(R.id.cancel);
                Button okay_delete_item = (Button) dialogView.findViewById(R.id.okay_delete_item);

                TextView text_title = (TextView) dialogView.findViewById(R.id.title);
                text_title.setTypeface(custom_font);

                TextView text_desc = (TextView) dialogView.findViewById(R.id.description);
                text_desc.setTypeface(fontRalewayReg);

                cancel.setTypeface(custom_font);
                okay_delete_item.setTypeface(custom_font);

                cancel_dialog.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                okay_delete_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        count--;
                        linear6.setVisibility(View.GONE);
                    }
                });
            }
        });

        // Row 7: the same dialog; confirming lowers count and hides linear7, keeping its days and
        // stored choice.
        delete_duration_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //create popup dialog
                AlertDialog.Builder builder = new AlertDialog.Builder(view.getRootView().getContext());
                LayoutInflater inflater = (LayoutInflater)view.getRootView().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                final View dialogView = inflater.inflate(R.layout.delete_item_country, null);
                builder.setView(dialogView);
                final AlertDialog dialog = builder.create();
                dialog.show();

                ImageView cancel_dialog = (ImageView) dialogView.findViewById(R.id.closepopup);
                Button cancel = (Button) dialogView.findViewById(R.id.cancel);
                Button okay_delete_item = (Button) dialogView.findViewById(R.id.okay_delete_item);

                TextView text_title = (TextView) dialogView.findViewById(R.id.title);
                text_title.setTypeface(custom_font);

                TextView text_desc = (TextView) dialogView.findViewById(R.id.description);
                text_desc.setTypeface(fontRalewayReg);

                cancel.setTypeface(custom_font);
                okay_delete_item.setTypeface(custom_font);

                cancel_dialog.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                okay_delete_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        count--;
                        linear7.setVisibility(View.GONE);
                    }
                });
            }
        });

        // Row 8: the same dialog; confirming lowers count and hides linear8, keeping its days and
        // stored choice.
        delete_duration_8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //create popup dialog
                AlertDialog.Builder builder = new AlertDialog.Builder(view.getRootView().getContext());
                LayoutInflater inflater = (LayoutInflater)view.getRootView().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                final View dialogView = inflater.inflate(R.layout.delete_item_country, null);
                builder.setView(dialogView);
                final AlertDialog dialog = builder.create();
                dialog.show();

                ImageView cancel_dialog = (ImageView) dialogView.findViewById(R.id.closepopup);
                Button cancel = (Button) dialogView.findViewById(R.id.cancel);
                Button okay_delete_item = (Button) dialogView.findViewById(R.id.okay_delete_item);

                TextView text_title = (TextView) dialogView.findViewById(R.id.title);
                text_title.setTypeface(custom_font);

                TextView text_desc = (TextView) dialogView.findViewById(R.id.description);
                text_desc.setTypeface(fontRalewayReg);

                cancel.setTypeface(custom_font);
                okay_delete_item.setTypeface(custom_font);

                cancel_dialog.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                okay_delete_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        count--;
                        linear8.setVisibility(View.GONE);
                    }
                });
            }
        });

        // Row 9: the same dialog; confirming lowers count and hides linear9, keeping its days and
        // stored choice.
        delete_duration_9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //create popup dialog
                AlertDialog.Builder builder = new AlertDialog.Builder(view.getRootView().getContext());
                LayoutInflater inflater = (LayoutInflater)view.getRootView().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                final View dialogView = inflater.inflate(R.layout.delete_item_country, null);
                builder.setView(dialogView);
                final AlertDialog dialog = builder.create();
                dialog.show();

                ImageView cancel_dialog = (ImageView) dialogView.findViewById(R.id.closepopup);
                Button cancel = (Button) dialogView.findViewById(R.id.cancel);
                Button okay_delete_item = (Button) dialogView.findViewById(R.id.okay_delete_item);

                TextView text_title = (TextView) dialogView.findViewById(R.id.title);
                text_title.setTypeface(custom_font);

                TextView text_desc = (TextView) dialogView.findViewById(R.id.description);
                text_desc.setTypeface(fontRalewayReg);

                cancel.setTypeface(custom_font);
                okay_delete_item.setTypeface(custom_font);

                cancel_dialog.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                okay_delete_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        count--;
                        linear9.setVisibility(View.GONE);
                    }
                });
            }
        });

        // Row 10: the same dialog; confirming lowers count and hides linear10, keeping its days
        // and stored choice.
        delete_duration_10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //create popup dialog
                AlertDialog.Builder builder = new AlertDialog.Builder(view.getRootView().getContext());
                LayoutInflater inflater = (LayoutInflater)view.getRootView().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                final View dialogView = inflater.inflate(R.layout.delete_item_country, null);
                builder.setView(dialogView);
                final AlertDialog dialog = builder.create();
                dialog.show();

                ImageView cancel_dialog = (ImageView) dialogView.findViewById(R.id.closepopup);
                Button cancel = (Button) dialogView.findViewById(R.id.cancel);
                Button okay_delete_item = (Button) dialogView.findViewById(R.id.okay_delete_item);

                TextView text_title = (TextView) dialogView.findViewById(R.id.title);
                text_title.setTypeface(custom_font);

                TextView text_desc = (TextView) dialogView.findViewById(R.id.description);
                text_desc.setTypeface(fontRalewayReg);

                cancel.setTypeface(custom_font);
                okay_delete_item.setTypeface(custom_font);

                cancel_dialog.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                okay_delete_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        count--;
                        linear10.setVisibility(View.GONE);
                    }
                });
            }
        });

        // API call for Leave Type Spinner
        getLeaveTypeSpinnerData();

        // * -*  -*  handling AddDuration Button Click   -*-*-*-*-
        add_leave_duration.setOnClickListener(new View.OnClickListener() {
            // Add first checks the header fields, then, by count, shows rows 1 to count and
            // reveals the next row only if row count is filled.
            @Override
            public void onClick(View view) {

                // validation for Basic Fields Start
                if (duration_name.getText().toString().equals("")){
                    // The header checks run in order and stop at the first gap, but they only set
                    // the error label; the count branch below runs whatever they find.
                    error.setVisibility(View.VISIBLE);
                    error.setText("Duration Name is Required");
                }else if (start_date.getText().toString().equals("")){
                    error.setVisibility(View.VISIBLE);
                    error.setText("Start Date is Required");
                }else if (end_date.getText().toString().equals("")){
                    error.setVisibility(View.VISIBLE);
                    error.setText("End Date is Required");
                }else if ((add_new_duration_linear.getVisibility())==View.VISIBLE && leave_days_1.getText().toString().equals("")){
                    error.setVisibility(View.VISIBLE);
                    error.setText("Leave Days is Required");
                }else if ((add_new_duration_linear.getVisibility())==View.VISIBLE && (appController.getCreate_Leave_Spinner1Pos())==0){
                    error.setVisibility(View.VISIBLE);
                    error.setText("Select Leave Type");
                }else {
                    // Every header check passed, so any earlier message is hidden.
                    error.setVisibility(View.GONE);
                }
                // validation for Basic Fields End
                if (count==1){
                    // count 1: makes sure row 1 is shown and checks it; for count n the later
                    // branches show rows 1 to n and check row n only.
                    linear1.setVisibility(View.VISIBLE);

                    //validation for necessary records where count = 1
                    if (!leave_days_1.getText().toString().equals("") && !(appController.getCreate_Leave_Spinner1Pos()==0)){
                        // Row 1 filled: count becomes 2 and CountMethodCall shows rows 1 and 2,
                        // giving an empty second row to fill.
                        count++;
                        CountMethodCall();
                    }else {
                        // Row not filled: count stays, so the next click checks the same row
                        // again.
                        Toast.makeText(getActivity(),"Please fill All fields",Toast.LENGTH_SHORT).show();
                    }

                }else if (count==2){
                    // Rows 1 and 2 are set visible again, which also brings back row 1 or 2 if it
                    // had been hidden.
                    linear1.setVisibility(View.VISIBLE);
                    linear2.setVisibility(View.VISIBLE);

                    //validation for necessary records where count = 2
                    if (!leave_days_2.getText().toString().equals("") && !(appController.getCreate_Leave_Spinner2Pos()==0)){
                        // Only row 2 is checked here; lower rows were checked when count passed
                        // them.
                        count++;
                        CountMethodCall();
                    }else {
                        Toast.makeText(getActivity(),"Please fill All fields",Toast.LENGTH_SHORT).show();
                    }

                }else if (count==3){
                    // count 3: rows 1 to 3 shown, row 3 checked.
                    linear1.setVisibility(View.VISIBLE);
                    linear2.setVisibility(View.VISIBLE);
                    linear3.setVisibility(View.VISIBLE);

                    //validation for necessary records where count = 3
                    if (!leave_days_3.getText().toString().equals("") && !(appController.getCreate_Leave_Spinner3Pos()==0)){
                        count++;
                        CountMethodCall();
                    }else {
                        Toast.makeText(getActivity(),"Please fill All fields",Toast.LENGTH_SHORT).show();
                    }

                }else if (count==4){
                    // count 4: rows 1 to 4 shown, row 4 checked.
                    linear1.setVisibility(View.VISIBLE);
                    linear2.setVisibility(View.VISIBLE);
                    linear3.setVisibility(View.VISIBLE);
                    linear4.setVisibility(View.VISIBLE);

                    //validation for necessary records where count = 4
                    if (!leave_days_4.getText().toString().equals("") && !(appController.getCreate_Leave_Spinner4Pos()==0)){
                        count++;
                        CountMethodCall();
                    }else {
                        Toast.makeText(getActivity(),"Please fill All fields",Toast.LENGTH_SHORT).show();
                    }

                }else if (count==5){
                    // count 5: rows 1 to 5 shown, row 5 checked.
                    linear1.setVisibility(View.VISIBLE);
                    linear2.setVisibility(View.VISIBLE);
                    linear3.setVisibility(View.VISIBLE);
                    linear4.setVisibility(View.VISIBLE);
                    linear5.setVisibility(View.VISIBLE);

                    //validation for necessary records where count = 5
                    if (!leave_days_5.getText().toString().equals("") && !(appController.getCreate_Leave_Spinner5Pos()==0)){
                        count++;
                        CountMethodCall();
                    }else {
                        Toast.makeText(getActivity(),"Please fill All fields",Toast.LENGTH_SHORT).show();
                    }

                }else if (count==6){
                    // count 6: rows 1 to 6 shown, row 6 checked.
                    linear1.setVisibility(View.VISIBLE);
                    linear2.setVisibility(View.VISIBLE);
                    linear3.setVisibility(View.VISIBLE);
                    linear4.setVisibility(View.VISIBLE);
                    linear5.setVisibility(View.VISIBLE);
                    linear6.setVisibility(View.VISIBLE);

                    //validation for necessary records where count = 6
                    if (!leave_days_6.getText().toString().equals("") && !(appController.getCreate_Leave_Spinner6Pos()==0)){
                        count++;
                        CountMethodCall();
                    }else {
                        Toast.makeText(getActivity(),"Please fill All fields",Toast.LENGTH_SHORT).show();
                    }

                }else if (count==7){
                    // count 7: rows 1 to 7 shown, row 7 checked.
                    linear1.setVisibility(View.VISIBLE);
                    linear2.setVisibility(View.VISIBLE);
                    linear3.setVisibility(View.VISIBLE);
                    linear4.setVisibility(View.VISIBLE);
                    linear5.setVisibility(View.VISIBLE);
                    linear6.setVisibility(View.VISIBLE);
                    linear7.setVisibility(View.VISIBLE);

                    //validation for necessary records where count = 7
                    if (!leave_days_7.getText().toString().equals("") && !(appController.getCreate_Leave_Spinner7Pos()==0)){
                        count++;
                        CountMethodCall();
                    }else {
                        Toast.makeText(getActivity(),"Please fill All fields",Toast.LENGTH_SHORT).show();
                    }

                }else if (count==8){
                    // count 8: rows 1 to 8 shown, row 8 checked.
                    linear1.setVisibility(View.VISIBLE);
                    linear2.setVisibility(View.VISIBLE);
                    linear3.setVisibility(View.VISIBLE);
                    linear4.setVisibility(View.VISIBLE);
                    linear5.setVisibility(View.VISIBLE);
                    linear6.setVisibility(View.VISIBLE);
                    linear7.setVisibility(View.VISIBLE);
                    linear8.setVisibility(View.VISIBLE);

                    //validation for necessary records where count = 8
                    if (!leave_days_8.getText().toString().equals("") && !(appController.getCreate_Leave_Spinner8Pos()==0)){
                        count++;
                        CountMethodCall();
                    }else {
                        Toast.makeText(getActivity(),"Please fill All fields",Toast.LENGTH_SHORT).show();
                    }

                }else if (count==9){
                    // count 9: rows 1 to 9 shown, row 9 checked.
                    linear1.setVisibility(View.VISIBLE);
                    linear2.setVisibility(View.VISIBLE);
                    linear3.setVisibility(View.VISIBLE);
                    linear4.setVisibility(View.VISIBLE);
                    linear5.setVisibility(View.VISIBLE);
                    linear6.setVisibility(View.VISIBLE);
                    linear7.setVisibility(View.VISIBLE);
                    linear8.setVisibility(View.VISIBLE);
                    linear9.setVisibility(View.VISIBLE);

                    //validation for necessary records where count = 9
                    if (!leave_days_9.getText().toString().equals("") && !(appController.getCreate_Leave_Spinner9Pos()==0)){
                        count++;
                        CountMethodCall();
                    }else {
                        Toast.makeText(getActivity(),"Please fill All fields",Toast.LENGTH_SHORT).show();
                    }

                }else if (count==10){
                    // count 10: all ten rows shown, row 10 checked.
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

                    //validation for necessary records where count = 10
                    if (!leave_days_10.getText().toString().equals("") && !(appController.getCreate_Leave_Spinner10Pos()==0)){
                        // Filling row 10 raises count to 11; CountMethodCall has no branch for 11
                        // and changes nothing.
                        count++;
                        CountMethodCall();
                    }else {
                        Toast.makeText(getActivity(),"Please fill All fields",Toast.LENGTH_SHORT).show();
                    }

                }else if (count>10){
                    // With count above 10 nothing is shown or checked; a confirmed delete must
                    // lower count before Add does anything again.
                    Toast.makeText(getActivity(),"You can not add more than 10 Records",Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Bound after the checkbox listener that toggles it; that listener runs only later, on a
        // toggle.
        submit_btn_duration = (LinearLayout) view.findViewById(R.id.submit_btn_duration);
        submit_btn_duration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Submit posts only when the rows pass the checks in SubmitBtnApiCall.
                SubmitBtnApiCall();
            }
        });
        // Returns the inflated root; the two requests started above answer later through their
        // callbacks.
        return view;
    }

    /**
     * Fetches the stored end date the start picker must begin after. The reply shape is shared by
     * every call here: LeaveDurationInformation is an array whose element 0 holds StatusCode and
     * DisplayMessage; here element 1 carries DISPLAYENDDATE.
     */
    private void CalenderValidationDate() {
        params = new HashMap<String, String>();
        // Both ids come from the login preferences and are sent as text, 0 when missing.
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));

        // The listener receives the raw reply text; all handling happens inside it.
        PostCallWSTask runner = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {

                    // Any parse failure, missing key or short array throws into the catch below,
                    // which only prints the stack trace, so displayEndDate keeps its old value and
                    // the start picker falls back to today.
                    JSONObject jsonObject = new JSONObject(jsonFromNet);
                    Log.e("REsponse 1013  ", jsonObject.toString());

                    JSONArray jsonArray = jsonObject.getJSONArray("LeaveDurationInformation");
                    String code = jsonArray.getJSONObject(0).getString("StatusCode");

                    // StatusCode is compared as the string 200, not as a number.
                    if (code.equals("200")) {

                        // On success the payload sits in element 1, not in element 0 with the
                        // status.
                        JSONObject message = jsonArray.getJSONObject(1);

                        displayEndDate = message.getString("DISPLAYENDDATE");
                        Log.e("EndDate  ",displayEndDate);

                    } else {
                        // Any other status shows the server's DisplayMessage as a toast and leaves
                        // displayEndDate as it was.
                        String errorMsg = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT).show();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        String[] connectionURL = {"https://school-erp.example/services/ManageLeaveDurationService.asmx/GetCalenderValidationDate"};
        // The single URL is passed as the task's argument array.
        runner.execute(connectionURL);
    }

    /**
     * Posts the header fields to the import endpoint; the rows are hidden in import mode, so no
     * leave type list goes with it.
     */
    private void ImportDurationApiCall() {

        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        // Duration id sent as the text 0, as in the create request.
        params.put("leavedurationId",""+0);
        params.put("leavedurationName",duration_name.getText().toString());
        // These are the month/day/year values set by the pickers; if a date was never picked the
        // field is still null.
        params.put("leavestartdate",start_date_api);
        params.put("leaveenddate",end_date_api);
        // The user id, like the other ids, defaults to 0 when missing.
        params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));

        PostCallWSTask runner = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject jsonObject = new JSONObject(jsonFromNet);
                    Log.e("REsponse 1020  ", jsonObject.toString());

                    JSONArray jsonArray = jsonObject.getJSONArray("LeaveDurationInformation");
                    String code = jsonArray.getJSONObject(0).getString("StatusCode");

                    // Success toasts the server message and returns to the list, the same way the
                    // back button does.
                    if (code.equals("200")) {

                        String message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();

                        Fragment fragment = new LeaveDurationFragement();
                        FragmentTransaction viewFragmentTransaction = getFragmentManager().beginTransaction();
                        viewFragmentTransaction.replace(R.id.frame, fragment);
                        viewFragmentTransaction.commit();

                    } else {
                        String errorMsg = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        // This exact server message is replaced by a shorter one; any other
                        // failure text is shown as sent.
                        if (errorMsg.equals("Please check the form data.Please try again.")){
                            Toast.makeText(getActivity(), "All fields are required", Toast.LENGTH_SHORT).show();
                        }else {
                            Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    // Parse errors are only printed, so the user sees no message.
                    e.printStackTrace();
                }
            }
        });
        String[] connectionURL = {"https://school-erp.example/services/ManageLeaveDurationService.asmx/ImportLeaveDurationDetails"};
        runner.execute(connectionURL);
    }

    /**
     * Checks the rows before submitting. The first branch whose row view is visible decides which
     * rows are checked, and the row 1 branch checks every visible row. In each branch, every
     * checked row needs non-empty days and a spinner
     * position other than 0. Any gap shows "All fields are required" instead of calling the
     * server.
     */
    private void SubmitBtnApiCall() {

        //validation for necessary records where count = 1
        if (linear1.getVisibility() == View.VISIBLE){
            // Reached whenever linear1 is visible, which the add handler ensures on its first
            // click; each of the ten rows is then passed through rowFilled, so visible rows are
            // checked and hidden ones skipped.
            if (visibleRowsFilled()){
                getSubmitFinalApiCall();
            }else {
                // The message is set but no request is sent; the user fills the rows and taps
                // Submit again.
                error.setVisibility(View.VISIBLE);
                error.setText("All fields are required");
            }
        }

        //validation for necessary records where count = 2
        else if (linear2.getVisibility() == View.VISIBLE){
            // Reached only when linear1 is hidden; rows 1 and 2 are checked in order, whatever
            // their visibility, with the same message for a gap in either.
            if (!leave_days_1.getText().toString().equals("") && !(appController.getCreate_Leave_Spinner1Pos()==0)){
                if (!leave_days_2.getText().toString().equals("") && !(appController.getCreate_Leave_Spinner2Pos()==0)){
                    getSubmitFinalApiCall();
                }else {
                    error.setVisibility(View.VISIBLE);
                    error.setText("All fields are required");
                }
            }else {
                error.setVisibility(View.VISIBLE);
                error.setText("All fields are required");
            }
        }

        //validation for necessary records where count = 3
        else if (linear3.getVisibility() == View.VISIBLE){
            // Reached when linear1 and linear2 are hidden; rows 1 to 3 are checked in order.
            if (!leave_days_1.getText().toString().equals("") && !(appController.getCreate_Leave_Spinner1Pos()==0)){
                if (!leave_days_2.getText().toString().equals("") && !(appController.getCreate_Leave_Spinner2Pos()==0)){
                    if (!leave_days_3.getText().toString().equals("") && !(appController.getCreate_Leave_Spinner3Pos()==0)){
                        getSubmitFinalApiCall();
                    }else {
                        error.setVisibility(View.VISIBLE);
                        error.setText("All fields are required");
                    }
                }else {
                    error.setVisibility(View.VISIBLE);
                    error.setText("All fields are required");
                }
            }else {
                error.setVisibility(View.VISIBLE);
                error.setText("All fields are required");
            }
        }
        //validation for necessary records where count = 4
        else if (linear4.getVisibility() == View.VISIBLE){
            // Reached when linear1 to linear3 are hidden; rows 1 to 4 are checked in order.
            if (!leave_days_1.getText().toString().equals("") && !(appController.getCreate_Leave_Spinner1Pos()==0)){
                if (!leave_days_2.getText().toString().equals("") && !(appController.getCreate_Leave_Spinner2Pos()==0)){
                    if (!leave_days_3.getText().toString().equals("") && !(appController.getCreate_Leave_Spinner3Pos()==0)){
                        if (!leave_days_4.getText().toString().equals("") && !(appController.getCreate_Leave_Spinner4Pos()==0)){
                            getSubmitFinalApiCall();
                        }else {
                            error.setVisibility(View.VISIBLE);
                            error.setText("All fields are required");
                        }
                    }else {
                        error.setVisibility(View.VISIBLE);
                        error.setText("All fields are required");
                    }
                }else {
                    error.setVisibility(View.VISIBLE);
                    error.setText("All fields are required");
                }
            }else {
                error.setVisibility(View.VISIBLE);
                error.setText("All fields are required");
            }
        }

        //validation for necessary records where count = 5
        else if (linear5.getVisibility() == View.VISIBLE){
            // Reached when linear1 to linear4 are hidden; rows 1 to 5 are checked in order.
            if (!leave_days_1.getText().toString().equals("") && !(appController.getCreate_Leave_Spinner1Pos()==0)){
                if (!leave_days_2.getText().toString().equals("") && !(appController.getCreate_Leave_Spinner2Pos()==0)){
                    if (!leave_days_3.getText().toString().equals("") && !(appController.getCreate_Leave_Spinner3Pos()==0)){
                        if (!leave_days_4.getText().toString().equals("") && !(appController.getCreate_Leave_Spinner4Pos()==0)){
                            if (!leave_days_5.getText().toString().equals("") && !(appController.getCreate_Leave_Spinner5Pos()==0)){
                                getSubmitFinalApiCall();
                            }else {
                                error.setVisibility(View.VISIBLE);
                                error.setText("All fields are required");
                            }
                        }else {
                            error.setVisibility(View.VISIBLE);
                            error.setText("All fields are required");
                        }
                    }else {
                        error.setVisibility(View.VISIBLE);
                        error.setText("All fields are required");
                    }
                }else {
                    error.setVisibility(View.VISIBLE);
                    error.setText("All fields are required");
                }
            }else {
                error.setVisibility(View.VISIBLE);
                error.setText("All fields are required");
            }
        }
        //validation for necessary records where count = 6
        else if (linear6.getVisibility() == View.VISIBLE){
            // Reached when linear1 to linear5 are hidden; rows 1 to 6 are checked in order.
            if (!leave_days_1.getText().toString().equals("") && !(appController.getCreate_Leave_Spinner1Pos()==0)){
                if (!leave_days_2.getText().toString().equals("") && !(appController.getCreate_Leave_Spinner2Pos()==0)){
                    if (!leave_days_3.getText().toString().equals("") && !(appController.getCreate_Leave_Spinner3Pos()==0)){
                        if (!leave_days_4.getText().toString().equals("") && !(appController.getCreate_Leave_Spinner4Pos()==0)){
                            if (!leave_days_5.getText().toString().equals("") && !(appController.getCreate_Leave_Spinner5Pos()==0)){
                                if (!leave_days_6.getText().toString().equals("") && !(appController.getCreate_Leave_Spinner6Pos()==0)){
                                    getSubmitFinalApiCall();
                                }else {
                                    error.setVisibility(View.VISIBLE);
                                    error.setText("All fields are required");
                                }
                            }else {
                                error.setVisibility(View.VISIBLE);
                                error.setText("All fields are required");
                            }
                        }else {
                            error.setVisibility(View.VISIBLE);
                            error.setText("All fields are required");
                        }
                    }else {
                        error.setVisibility(View.VISIBLE);
                        error.setText("All fields are required");
                    }
                }else {
                    error.setVisibility(View.VISIBLE);
                    error.setText("All fields are required");
                }
            }else {
                error.setVisibility(View.VISIBLE);
                error.setText("All fields are required");
            }
        }
        //validation for necessary records where count = 7
        else if (linear7.getVisibility() == View.VISIBLE){
            // Reached when linear1 to linear6 are hidden; rows 1 to 7 are checked in order.
            if (!leave_days_1.getText().toString().equals("") && !(appController.getCreate_Leave_Spinner1Pos()==0)){
                if (!leave_days_2.getText().toString().equals("") && !(appController.getCreate_Leave_Spinner2Pos()==0)){
                    if (!leave_days_3.getText().toString().equals("") && !(appController.getCreate_Leave_Spinner3Pos()==0)){
                        if (!leave_days_4.getText().toString().equals("") && !(appController.getCreate_Leave_Spinner4Pos()==0)){
                            if (!leave_days_5.getText().toString().equals("") && !(appController.getCreate_Leave_Spinner5Pos()==0)){
                                if (!leave_days_6.getText().toString().equals("") && !(appController.getCreate_Leave_Spinner6Pos()==0)){
                                    if (!leave_days_7.getText().toString().equals("") && !(appController.getCreate_Leave_Spinner7Pos()==0)){
                                        getSubmitFinalApiCall();
                                    }else {
                                        error.setVisibility(View.VISIBLE);
                                        error.setText("All fields are required");
                                    }
                                }else {
                                    error.setVisibility(View.VISIBLE);
                                    error.setText("All fields are required");
                                }
                            }else {
                                error.setVisibility(View.VISIBLE);
                                error.setText("All fields are required");
                            }
                        }else {
                            error.setVisibility(View.VISIBLE);
                            error.setText("All fields are required");
                        }
                    }else {
                        error.setVisibility(View.VISIBLE);
                        error.setText("All fields are required");
                    }
                }else {
                    error.setVisibility(View.VISIBLE);
                    error.setText("All fields are required");
                }
            }else {
                error.setVisibility(View.VISIBLE);
                error.setText("All fields are required");
            }
        }
        //validation for necessary records where count = 8
        else if (linear8.getVisibility() == View.VISIBLE){
            // Reached when linear1 to linear7 are hidden; rows 1 to 8 are checked in order.
            if (!leave_days_1.getText().toString().equals("") && !(appController.getCreate_Leave_Spinner1Pos()==0)){
                if (!leave_days_2.getText().toString().equals("") && !(appController.getCreate_Leave_Spinner2Pos()==0)){
                    if (!leave_days_3.getText().toString().equals("") && !(appController.getCreate_Leave_Spinner3Pos()==0)){
                        if (!leave_days_4.getText().toString().equals("") && !(appController.getCreate_Leave_Spinner4Pos()==0)){
                            if (!leave_days_5.getText().toString().equals("") && !(appController.getCreate_Leave_Spinner5Pos()==0)){
                                if (!leave_days_6.getText().toString().equals("") && !(appController.getCreate_Leave_Spinner6Pos()==0)){
                                    if (!leave_days_7.getText().toString().equals("") && !(appController.getCreate_Leave_Spinner7Pos()==0)){
                                        if (!leave_days_8.getText().toString().equals("") && !(appController.getCreate_Leave_Spinner8Pos()==0)){
                                            getSubmitFinalApiCall();
                                        }else {
                                            error.setVisibility(View.VISIBLE);
                                            error.setText("All fields are required");
                                        }
                                    }else {
                                        error.setVisibility(View.VISIBLE);
                                        error.setText("All fields are required");
                                    }
                                }else {
                                    error.setVisibility(View.VISIBLE);
                                    error.setText("All fields are required");
                                }
                            }else {
                                error.setVisibility(View.VISIBLE);
                                error.setText("All fields are required");
                            }
                        }else {
                            error.setVisibility(View.VISIBLE);
                            error.setText("All fields are required");
                        }
                    }else {
                        error.setVisibility(View.VISIBLE);
                        error.setText("All fields are required");
                    }
                }else {
                    error.setVisibility(View.VISIBLE);
                    error.setText("All fields are required");
                }
            }else {
                error.setVisibility(View.VISIBLE);
                error.setText("All fields are required");
            }
        }
        //validation for necessary records where count = 9
        else if (linear9.getVisibility() == View.VISIBLE){
            // Reached when linear1 to linear8 are hidden; rows 1 to 9 are checked in order.
            if (!leave_days_1.getText().toString().equals("") && !(appController.getCreate_Leave_Spinner1Pos()==0)){
                if (!leave_days_2.getText().toString().equals("") && !(appController.getCreate_Leave_Spinner2Pos()==0)){
                    if (!leave_days_3.getText().toString().equals("") && !(appController.getCreate_Leave_Spinner3Pos()==0)){
                        if (!leave_days_4.getText().toString().equals("") && !(appController.getCreate_Leave_Spinner4Pos()==0)){
                            if (!leave_days_5.getText().toString().equals("") && !(appController.getCreate_Leave_Spinner5Pos()==0)){
                                if (!leave_days_6.getText().toString().equals("") && !(appController.getCreate_Leave_Spinner6Pos()==0)){
                                    if (!leave_days_7.getText().toString().equals("") && !(appController.getCreate_Leave_Spinner7Pos()==0)){
                                        if (!leave_days_8.getText().toString().equals("") && !(appController.getCreate_Leave_Spinner8Pos()==0)){
                                            if (!leave_days_9.getText().toString().equals("") && !(appController.getCreate_Leave_Spinner9Pos()==0)){
                                                getSubmitFinalApiCall();
                                            }else {
                                                error.setVisibility(View.VISIBLE);
                                                error.setText("All fields are required");
                                            }
                                        }else {
                                            error.setVisibility(View.VISIBLE);
                                            error.setText("All fields are required");
                                        }
                                    }else {
                                        error.setVisibility(View.VISIBLE);
                                        error.setText("All fields are required");
                                    }
                                }else {
                                    error.setVisibility(View.VISIBLE);
                                    error.setText("All fields are required");
                                }
                            }else {
                                error.setVisibility(View.VISIBLE);
                                error.setText("All fields are required");
                            }
                        }else {
                            error.setVisibility(View.VISIBLE);
                            error.setText("All fields are required");
                        }
                    }else {
                        error.setVisibility(View.VISIBLE);
                        error.setText("All fields are required");
                    }
                }else {
                    error.setVisibility(View.VISIBLE);
                    error.setText("All fields are required");
                }
            }else {
                error.setVisibility(View.VISIBLE);
                error.setText("All fields are required");
            }
        }
        //validation for necessary records where count = 10
        else if (linear10.getVisibility() == View.VISIBLE){
            // Reached when linear1 to linear9 are hidden; all ten rows are checked in order. With
            // every row hidden no branch matches and nothing happens.
            if (!leave_days_1.getText().toString().equals("") && !(appController.getCreate_Leave_Spinner1Pos()==0)){
                if (!leave_days_2.getText().toString().equals("") && !(appController.getCreate_Leave_Spinner2Pos()==0)){
                    if (!leave_days_3.getText().toString().equals("") && !(appController.getCreate_Leave_Spinner3Pos()==0)){
                        if (!leave_days_4.getText().toString().equals("") && !(appController.getCreate_Leave_Spinner4Pos()==0)){
                            if (!leave_days_5.getText().toString().equals("") && !(appController.getCreate_Leave_Spinner5Pos()==0)){
                                if (!leave_days_6.getText().toString().equals("") && !(appController.getCreate_Leave_Spinner6Pos()==0)){
                                    if (!leave_days_7.getText().toString().equals("") && !(appController.getCreate_Leave_Spinner7Pos()==0)){
                                        if (!leave_days_8.getText().toString().equals("") && !(appController.getCreate_Leave_Spinner8Pos()==0)){
                                            if (!leave_days_9.getText().toString().equals("") && !(appController.getCreate_Leave_Spinner9Pos()==0)){
                                                if (!leave_days_10.getText().toString().equals("") && !(appController.getCreate_Leave_Spinner10Pos()==0)){
                                                    getSubmitFinalApiCall();
                                                }else {
                                                    error.setVisibility(View.VISIBLE);
                                                    error.setText("All fields are required");
                                                }
                                            }else {
                                                error.setVisibility(View.VISIBLE);
                                                error.setText("All fields are required");
                                            }
                                        }else {
                                            error.setVisibility(View.VISIBLE);
                                            error.setText("All fields are required");
                                        }
                                    }else {
                                        error.setVisibility(View.VISIBLE);
                                        error.setText("All fields are required");
                                    }
                                }else {
                                    error.setVisibility(View.VISIBLE);
                                    error.setText("All fields are required");
                                }
                            }else {
                                error.setVisibility(View.VISIBLE);
                                error.setText("All fields are required");
                            }
                        }else {
                            error.setVisibility(View.VISIBLE);
                            error.setText("All fields are required");
                        }
                    }else {
                        error.setVisibility(View.VISIBLE);
                        error.setText("All fields are required");
                    }
                }else {
                    error.setVisibility(View.VISIBLE);
                    error.setText("All fields are required");
                }
            }else {
                error.setVisibility(View.VISIBLE);
                error.setText("All fields are required");
            }
        }
    }

    /**
     * Builds and posts the create request with duration id 0. Only the visible rows go into
     * leavetypeNameList. On success it returns to the duration list.
     */
    private void getSubmitFinalApiCall() {

        // Header fields match the import request; only leavetypeNameList is added.
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        // Duration id sent as the text 0.
        params.put("leavedurationId",""+0);
        params.put("leavedurationName",duration_name.getText().toString());
        // Month/day/year values from the two pickers.
        params.put("leavestartdate",start_date_api);
        params.put("leaveenddate",end_date_api);

        /*          Work on Leave Type Name List start          */
        params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
        // Logs the same header values, recomputed from preferences, before the row list is added.
        Log.e("Param 1537 ",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0))+" ** "+
             String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0))+" **  "+
                0+"  ** "+duration_name.getText().toString()+" ** "+start_date_api+" ** "+end_date_api+" ** "+
                String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));

        // Each row is encoded as name,days,0,id, and rows are joined with "|". Two rows, "Casual"
        // 5 days id 3 and "Sick" 2 days id 7, give "Casual,5,0,3|Sick,2,0,7". Only the visible
        // rows are sent.
        params.put("leavetypeNameList",visibleRowsList());

        /*          Work on Leave Type Name List End          */

        PostCallWSTask runner = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject jsonObject = new JSONObject(jsonFromNet);
                    Log.e("Response 1614 ", jsonObject.toString());

                    // Same reply shape as the other calls: status and message in element 0.
                    JSONArray jsonArray = jsonObject.getJSONArray("LeaveDurationInformation");
                    String code = jsonArray.getJSONObject(0).getString("StatusCode");

                    if (code.equals("200")) {

                        String message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();

                        // On success the list fragment replaces this one, which drops the form and
                        // its count.
                        Fragment fragment = new LeaveDurationFragement();
                        FragmentTransaction viewFragmentTransaction = getFragmentManager().beginTransaction();
                        viewFragmentTransaction.replace(R.id.frame, fragment);
                        viewFragmentTransaction.commit();

                    } else {
                        String errorMsg = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        // Same message swap as the import call.
                        if (errorMsg.equals("Please check the form data.Please try again.")){
                            Toast.makeText(getActivity(), "All fields are required", Toast.LENGTH_SHORT).show();
                        }else {
                            Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        String[] connectionURL = {"https://school-erp.example/services/ManageLeaveDurationService.asmx/InsertUpdateLeaveDurationData"};
        runner.execute(connectionURL);
    }

    /**
     * Tells whether every visible row has its days and a leave type. Hidden rows are skipped.
     */
    private boolean visibleRowsFilled() {
        // && stops at the first visible row that fails; a true result needs all ten rows to pass
        // rowFilled.
        return rowFilled(linear1, leave_days_1, appController.getCreate_Leave_Spinner1Pos())
                && rowFilled(linear2, leave_days_2, appController.getCreate_Leave_Spinner2Pos())
                && rowFilled(linear3, leave_days_3, appController.getCreate_Leave_Spinner3Pos())
                && rowFilled(linear4, leave_days_4, appController.getCreate_Leave_Spinner4Pos())
                && rowFilled(linear5, leave_days_5, appController.getCreate_Leave_Spinner5Pos())
                && rowFilled(linear6, leave_days_6, appController.getCreate_Leave_Spinner6Pos())
                && rowFilled(linear7, leave_days_7, appController.getCreate_Leave_Spinner7Pos())
                && rowFilled(linear8, leave_days_8, appController.getCreate_Leave_Spinner8Pos())
                && rowFilled(linear9, leave_days_9, appController.getCreate_Leave_Spinner9Pos())
                && rowFilled(linear10, leave_days_10, appController.getCreate_Leave_Spinner10Pos());
    }

    /**
     * A hidden row always passes. A visible row passes only with non-empty days and a position
     * other than 0: days 5 with position 2 passes, while empty days or position 0 fails.
     */
    private boolean rowFilled(LinearLayout row, EditText days, int pos) {
        return row.getVisibility() != View.VISIBLE || (!days.getText().toString().equals("") && pos != 0);
    }

    /**
     * Joins the visible rows as name,days,0,id with "|" between them. Hidden rows are skipped.
     */
    private String visibleRowsList() {
        // Starts empty and lets addRow append each visible row in order 1 to 10, so the list
        // follows row numbers, not the order rows were added.
        String list = "";
        list = addRow(list, linear1, appController.getCreate_Leave_Spinner1Name(), leave_days_1, appController.getCreate_Leave_Spinner1Id());
        list = addRow(list, linear2, appController.getCreate_Leave_Spinner2Name(), leave_days_2, appController.getCreate_Leave_Spinner2Id());
        list = addRow(list, linear3, appController.getCreate_Leave_Spinner3Name(), leave_days_3, appController.getCreate_Leave_Spinner3Id());
        list = addRow(list, linear4, appController.getCreate_Leave_Spinner4Name(), leave_days_4, appController.getCreate_Leave_Spinner4Id());
        list = addRow(list, linear5, appController.getCreate_Leave_Spinner5Name(), leave_days_5, appController.getCreate_Leave_Spinner5Id());
        list = addRow(list, linear6, appController.getCreate_Leave_Spinner6Name(), leave_days_6, appController.getCreate_Leave_Spinner6Id());
        list = addRow(list, linear7, appController.getCreate_Leave_Spinner7Name(), leave_days_7, appController.getCreate_Leave_Spinner7Id());
        list = addRow(list, linear8, appController.getCreate_Leave_Spinner8Name(), leave_days_8, appController.getCreate_Leave_Spinner8Id());
        list = addRow(list, linear9, appController.getCreate_Leave_Spinner9Name(), leave_days_9, appController.getCreate_Leave_Spinner9Id());
        list = addRow(list, linear10, appController.getCreate_Leave_Spinner10Name(), leave_days_10, appController.getCreate_Leave_Spinner10Id());
        return list;
    }

    /**
     * Takes the list built so far and returns it with this row appended, or unchanged when the row
     * is hidden.
     */
    private String addRow(String list, LinearLayout row, String name, EditText days, String id) {
        if (row.getVisibility() != View.VISIBLE) {
            return list;
        }
        // name and id are the last values stored for this row by its spinner listener; the days
        // text goes in as typed, and the third field is always 0.
        String entry = name+","+days.getText().toString()+","+0+","+id;
        // Only the first kept row starts the list without a separator; if only rows 1 and 3 are
        // visible, row 3 follows row 1 after a single pipe.
        return list.isEmpty() ? entry : list+"|"+entry;
    }

    /**
     * Shows rows 1 to count after Add raises count; it never hides a row, and any count outside 1
     * to 10 changes nothing.
     */
    private void CountMethodCall() {
        if (count==1){
            linear1.setVisibility(View.VISIBLE);

        }else if (count==2){
            linear1.setVisibility(View.VISIBLE);
            linear2.setVisibility(View.VISIBLE);

        }else if (count==3){
            linear1.setVisibility(View.VISIBLE);
            linear2.setVisibility(View.VISIBLE);
            linear3.setVisibility(View.VISIBLE);

        }else if (count==4){
            linear1.setVisibility(View.VISIBLE);
            linear2.setVisibility(View.VISIBLE);
            linear3.setVisibility(View.VISIBLE);
            linear4.setVisibility(View.VISIBLE);

        }else if (count==5){
            linear1.setVisibility(View.VISIBLE);
            linear2.setVisibility(View.VISIBLE);
            linear3.setVisibility(View.VISIBLE);
            linear4.setVisibility(View.VISIBLE);
            linear5.setVisibility(View.VISIBLE);

        }else if (count==6){
            linear1.setVisibility(View.VISIBLE);
            linear2.setVisibility(View.VISIBLE);
            linear3.setVisibility(View.VISIBLE);
            linear4.setVisibility(View.VISIBLE);
            linear5.setVisibility(View.VISIBLE);
            linear6.setVisibility(View.VISIBLE);

        }else if (count==7){
            linear1.setVisibility(View.VISIBLE);
            linear2.setVisibility(View.VISIBLE);
            linear3.setVisibility(View.VISIBLE);
            linear4.setVisibility(View.VISIBLE);
            linear5.setVisibility(View.VISIBLE);
            linear6.setVisibility(View.VISIBLE);
            linear7.setVisibility(View.VISIBLE);

        }else if (count==8){
            linear1.setVisibility(View.VISIBLE);
            linear2.setVisibility(View.VISIBLE);
            linear3.setVisibility(View.VISIBLE);
            linear4.setVisibility(View.VISIBLE);
            linear5.setVisibility(View.VISIBLE);
            linear6.setVisibility(View.VISIBLE);
            linear7.setVisibility(View.VISIBLE);
            linear8.setVisibility(View.VISIBLE);

        }else if (count==9){
            linear1.setVisibility(View.VISIBLE);
            linear2.setVisibility(View.VISIBLE);
            linear3.setVisibility(View.VISIBLE);
            linear4.setVisibility(View.VISIBLE);
            linear5.setVisibility(View.VISIBLE);
            linear6.setVisibility(View.VISIBLE);
            linear7.setVisibility(View.VISIBLE);
            linear8.setVisibility(View.VISIBLE);
            linear9.setVisibility(View.VISIBLE);

        }else if (count==10){
            // count 10 shows all ten rows.
            linear1.setVisibility(View.VISIBLE);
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

        }
    }

    /**
     * Requests the leave type list, fills all ten spinners from it, and registers the listeners
     * that store each row's choice on AppController.
     */
    private void getLeaveTypeSpinnerData() {
        params = new HashMap<String, String>();
        // Same entity and branch parameters as the calendar request.
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));

        PostCallWSTask runner = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                try {
                    JSONObject jsonObject = new JSONObject(jsonFromNet);
                    Log.e("REsponse 1761  ", jsonObject.toString());

                    JSONArray jsonArray = jsonObject.getJSONArray("LeaveDurationInformation");
                    String code = jsonArray.getJSONObject(0).getString("StatusCode");

                    if (code.equals("200")) {

                        // A new list is built on each success, replacing any earlier one.
                        array_leave_spinner = new ArrayList<>();
                        // Starts at 1 because element 0 is the status object. For a reply of
                        // status, A, B the loop collects A, B.
                        for (int i =1;i<jsonArray.length();i++){
                            JSONObject leave_type_json = jsonArray.getJSONObject(i);
                            LeaveTypeSpinnerPOJO leaveTypeSpinnerPOJO = new LeaveTypeSpinnerPOJO();
                            leaveTypeSpinnerPOJO.setLeaveTypeID(leave_type_json.getString("LEAVETYPEID"));
                            leaveTypeSpinnerPOJO.setLeaveTypeName(leave_type_json.getString("LEAVETYPENAME"));
                            array_leave_spinner.add(leaveTypeSpinnerPOJO);
                        }
                        // The placeholder is inserted at 0 after the loop, turning A, B into
                        // placeholder, A, B, so spinner position 2 maps to B and position 0 stands
                        // for nothing chosen; the placeholder has a name but no id.
                        LeaveTypeSpinnerPOJO leaveTypeSpinnerPOJO = new LeaveTypeSpinnerPOJO();
                        leaveTypeSpinnerPOJO.setLeaveTypeName("--Select Leave Type--");
                        array_leave_spinner.add(0,leaveTypeSpinnerPOJO);

                        // One adapter instance backs all ten spinners, so they all show the same
                        // list.
                        leaveTypeSpinnerAdapter = new LeaveTypeSpinnerAdapter(getActivity(),array_leave_spinner);
                        spinner_leave_type_1.setAdapter(leaveTypeSpinnerAdapter);
                        spinner_leave_type_2.setAdapter(leaveTypeSpinnerAdapter);
                        spinner_leave_type_3.setAdapter(leaveTypeSpinnerAdapter);
                        spinner_leave_type_4.setAdapter(leaveTypeSpinnerAdapter);
                        spinner_leave_type_5.setAdapter(leaveTypeSpinnerAdapter);
                        spinner_leave_type_6.setAdapter(leaveTypeSpinnerAdapter);
                        spinner_leave_type_7.setAdapter(leaveTypeSpinnerAdapter);
                        spinner_leave_type_8.setAdapter(leaveTypeSpinnerAdapter);
                        spinner_leave_type_9.setAdapter(leaveTypeSpinnerAdapter);
                        spinner_leave_type_10.setAdapter(leaveTypeSpinnerAdapter);
                    } else {
                        // A failure status shows the server message; the spinners stay without an
                        // adapter.
                        String errorMsg = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        String[] connectionURL = {"https://school-erp.example/services/ManageLeaveDurationService.asmx/FillLeaveTypeList"};
        // The listeners below are registered right after the request starts, before its reply;
        // they read array_leave_spinner only when a selection is made.
        runner.execute(connectionURL);

        //spinner_leave_type_1
        spinner_leave_type_1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Each selection stores the position; id and name are stored only for a real leave
            // type, position above 0.
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                appController.setCreate_Leave_Spinner1Pos(i);
                // Picking the placeholder again leaves the previous id and name stored, but the
                // stored position 0 makes the row fail every submit check, so a visible row in
                // that state is never sent.
                if (i > 0){
                    appController.setCreate_Leave_Spinner1Id(array_leave_spinner.get(i).getLeaveTypeID());
                    appController.setCreate_Leave_Spinner1Name(array_leave_spinner.get(i).getLeaveTypeName());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        //spinner_leave_type_2
        spinner_leave_type_2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Row 2: the same storing as row 1, into the row 2 accessors.
                appController.setCreate_Leave_Spinner2Pos(i);
                if (i > 0){
                    appController.setCreate_Leave_Spinner2Id(array_leave_spinner.get(i).getLeaveTypeID());
                    appController.setCreate_Leave_Spinner2Name(array_leave_spinner.get(i).getLeaveTypeName());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        //spinner_leave_type_3
        spinner_leave_type_3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Row 3: position always, id and name only above 0.
                appController.setCreate_Leave_Spinner3Pos(i);
                if (i > 0){
                    appController.setCreate_Leave_Spinner3Id(array_leave_spinner.get(i).getLeaveTypeID());
                    appController.setCreate_Leave_Spinner3Name(array_leave_spinner.get(i).getLeaveTypeName());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        //spinner_leave_type_4
        spinner_leave_type_4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Row 4: position always, id and name only above 0.
                appController.setCreate_Leave_Spinner4Pos(i);
                if (i > 0){
                    appController.setCreate_Leave_Spinner4Id(array_leave_spinner.get(i).getLeaveTypeID());
                    appController.setCreate_Leave_Spinner4Name(array_leave_spinner.get(i).getLeaveTypeName());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        //spinner_leave_type_5
        spinner_leave_type_5.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Row 5: position always, id and name only above 0.
                appController.setCreate_Leave_Spinner5Pos(i);
                if (i > 0){
                    appController.setCreate_Leave_Spinner5Id(array_leave_spinner.get(i).getLeaveTypeID());
                    appController.setCreate_Leave_Spinner5Name(array_leave_spinner.get(i).getLeaveTypeName());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        //spinner_leave_type_6
        spinner_leave_type_6.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Row 6: position always, id and name only above 0.
                appController.setCreate_Leave_Spinner6Pos(i);
                if (i > 0){
                    appController.setCreate_Leave_Spinner6Id(array_leave_spinner.get(i).getLeaveTypeID());
                    appController.setCreate_Leave_Spinner6Name(array_leave_spinner.get(i).getLeaveTypeName());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        //spinner_leave_type_7
        spinner_leave_type_7.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Row 7: position always, id and name only above 0.
                appController.setCreate_Leave_Spinner7Pos(i);
                if (i > 0){
                    appController.setCreate_Leave_Spinner7Id(array_leave_spinner.get(i).getLeaveTypeID());
                    appController.setCreate_Leave_Spinner7Name(array_leave_spinner.get(i).getLeaveTypeName());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        //spinner_leave_type_8
        spinner_leave_type_8.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Row 8: position always, id and name only above 0.
                appController.setCreate_Leave_Spinner8Pos(i);
                if (i > 0){
                    appController.setCreate_Leave_Spinner8Id(array_leave_spinner.get(i).getLeaveTypeID());
                    appController.setCreate_Leave_Spinner8Name(array_leave_spinner.get(i).getLeaveTypeName());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        //spinner_leave_type_9
        spinner_leave_type_9.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Row 9: position always, id and name only above 0.
                appController.setCreate_Leave_Spinner9Pos(i);
                if (i > 0){
                    appController.setCreate_Leave_Spinner9Id(array_leave_spinner.get(i).getLeaveTypeID());
                    appController.setCreate_Leave_Spinner9Name(array_leave_spinner.get(i).getLeaveTypeName());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        //spinner_leave_type_10
        spinner_leave_type_10.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Row 10: position always, id and name only above 0.
                appController.setCreate_Leave_Spinner10Pos(i);
                if (i > 0){
                    appController.setCreate_Leave_Spinner10Id(array_leave_spinner.get(i).getLeaveTypeID());
                    appController.setCreate_Leave_Spinner10Name(array_leave_spinner.get(i).getLeaveTypeName());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }


}
