/*
 * Collects a new hostel fees structure and posts it to the fees service. The active academic year
 * is fetched when the view is built, and the hostel is picked on HostelListActivity. State is
 * shared through AppController: the selected hostel id and name are cleared here, then read in
 * onResume and on submit. The valid-from date in milliseconds is reset to 0 here, set by the
 * from-picker and read by the to-picker to decide whether to limit its earliest day. Dates are
 * kept as MM/dd/yyyy strings for the request while the fields show the stored display pattern, and
 * a successful save returns to HostelFeesStructureFragement.
 */
package com.brireto.educationerp.Fragement.Administration.HostelManagement;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Activity.HostelListActivity;
import com.brireto.educationerp.POJO.Administration.HostelManagement.HostelListSpinnerPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Administration.HostelManagement.HostelListSpinnerAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreateHostelFeesStrFragement extends Fragment {

    TextView error, academic_name, no_data;
    LinearLayout backBtn, create_hostel_fees1;
    SharedPreferences sharedpreferences;
    AppController appController;
    HostelListSpinnerAdapter hostelListSpinnerAdapter;
    DatePickerDialog picker;
    Spinner hostel_type;
    EditText hostel_edittext, fees_structure, amount, valid_from_date, valid_to_date;
    ArrayList<HostelListSpinnerPOJO> array_hostel_list;

    Map<String, String> params;

    /**
     * The two valid_*_date_str values hold the MM/dd/yyyy text sent in the request, separate from
     * the display text in the edit fields. shared_short_date is the display pattern.
     */
    String active_acdemicID, active_AcademicName, valid_from_date_str, valid_to_date_str, shared_short_date;
    /**
     * Milliseconds of the chosen from-date, set by the from-picker and used as the minimum date of
     * the to-picker.
     */
    long dateInLong;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootview = inflater.inflate(R.layout.fragement_create_hostel_fees, container, false);

        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController) getActivity().getApplicationContext();

        // Display pattern for dates, falling back to "dd/MM/yyyy" when the preference key is
        // absent.
        shared_short_date = String.valueOf(sharedpreferences.getString(getString(R.string.short_display_date), "dd/MM/yyyy"));

        Typeface define_semiBold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface define_regular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        TextView title = (TextView) rootview.findViewById(R.id.title);
        TextView t1 = (TextView) rootview.findViewById(R.id.t1);
        title.setTypeface(define_semiBold);
        t1.setTypeface(define_semiBold);

        error = (TextView) rootview.findViewById(R.id.error);
        no_data = (TextView) rootview.findViewById(R.id.textView2);
        academic_name = (TextView) rootview.findViewById(R.id.academic_name);
        fees_structure = (EditText) rootview.findViewById(R.id.fees_structure);
        amount = (EditText) rootview.findViewById(R.id.amount);
        valid_from_date = (EditText) rootview.findViewById(R.id.valid_from_date);
        valid_to_date = (EditText) rootview.findViewById(R.id.valid_to_date);
        error.setTypeface(define_regular);
        academic_name.setTypeface(define_regular);
        fees_structure.setTypeface(define_regular);
        amount.setTypeface(define_regular);
        valid_from_date.setTypeface(define_regular);
        valid_to_date.setTypeface(define_regular);

        create_hostel_fees1 = (LinearLayout) rootview.findViewById(R.id.create_hostel_fees1);
        backBtn = (LinearLayout) rootview.findViewById(R.id.backBtn);
        // Back goes straight to the fees structure list by replacing the content of R.id.frame,
        // discarding anything typed.
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HostelFeesStructureFragement hostelFeesStructureFragement = new HostelFeesStructureFragement();
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, hostelFeesStructureFragement);
                fragmentTransaction.commit();
            }
        });

        hostel_edittext =(EditText)rootview.findViewById(R.id.hostel_edittext);
        hostel_edittext.setText("");
        hostel_edittext.setTypeface(define_regular);
        // Clears any hostel chosen on an earlier visit, so the submit check sees null until a new
        // choice is stored. Because of this, onResume only fills the field once a name has been
        // set again.
        appController.setHostelListSpinner_FeesId(null);
        appController.setHostelListSpinner_FessName(null);
        hostel_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // The flag is stored in AppController before the list screen starts.
                    // FLAG_ACTIVITY_NO_HISTORY keeps that activity off the back stack once the
                    // user leaves it.
                    appController.setHostelListFlag("CreateHostelFees");
                    Intent i_hostel = new Intent(getActivity(), HostelListActivity.class);
                    i_hostel.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    startActivity(i_hostel);
            }
        });


        // Fired once per view creation. active_acdemicID stays null until the response arrives,
        // and it also stays null if the call fails, so a quick submit can send a null
        // academicYearId.
        getActiveAcademicYear();

        // Zero marks "no from-date picked yet", which lets the to-picker open without a minimum
        // date.
        appController.setValidFromDate_HostelFees(Long.valueOf(0));
        valid_from_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Get the current date
                final Calendar cldr = Calendar.getInstance();
                // Today's day, month and year only seed the dialog's initial selection.
                int day = cldr.get(Calendar.DAY_OF_MONTH);
                int month = cldr.get(Calendar.MONTH);
                int year = cldr.get(Calendar.YEAR);
                //Create a date picker dialog using the current date

                picker = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // monthOfYear is zero-based, so it is shifted by one and zero-padded along
                        // with the day. For example, monthOfYear 2 and dayOfMonth 5 become "03"
                        // and "05".
                        String month_of_year = monthOfYear + 1 + "";
                        String date_of_month = dayOfMonth + "";
                        if (monthOfYear + 1 < 10)
                            month_of_year = "0" + (monthOfYear + 1);
                        if (dayOfMonth < 10)
                            date_of_month = "0" + (dayOfMonth);

                        // The MM/dd/yyyy form is kept for the request. The field itself shows the
                        // text that ConvertDate returns for this string, given the source pattern
                        // and the stored display pattern.
                        valid_from_date_str = month_of_year + "/" + date_of_month + "/" + year;
                        valid_from_date.setText(appController.ConvertDate(valid_from_date_str, "MM/dd/yyyy", shared_short_date));

                        try {
                            String stringDate = valid_from_date_str;
                            Log.e("stringDate", stringDate);

                            // The parse uses the default locale and time zone, so dateInLong is
                            // local midnight of the picked day. If parsing throws, the previous
                            // dateInLong and AppController value stay as they were.
                            Date date = new SimpleDateFormat("MM/dd/yyyy").parse(stringDate);
                            dateInLong = date.getTime();
                            Log.e("stringDateLong", String.valueOf(dateInLong));
                            // Publishing the value here is what switches the to-picker into its
                            // restricted branch on its next opening.
                            appController.setValidFromDate_HostelFees(dateInLong);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }, year, month, day);

                picker.show();
            }
        });

        valid_to_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A stored 0 means no from-date has been picked, so the dialog opens with no lower
                // bound. Both branches build the same MM/dd/yyyy string and display text.
                if (appController.getValidFromDate_HostelFees().equals(Long.valueOf(0)) || appController.getValidFromDate_HostelFees().equals("")) {

                    //Get the current date
                    final Calendar cldr = Calendar.getInstance();
                    int day = cldr.get(Calendar.DAY_OF_MONTH);
                    int month = cldr.get(Calendar.MONTH);
                    int year = cldr.get(Calendar.YEAR);
                    //Create a date picker dialog using the current date

                    picker = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            String month_of_year = monthOfYear + 1 + "";
                            String date_of_month = dayOfMonth + "";
                            if (monthOfYear + 1 < 10)
                                month_of_year = "0" + (monthOfYear + 1);
                            if (dayOfMonth < 10)
                                date_of_month = "0" + (dayOfMonth);

                            // Only the string and the field are updated; the to-date is never
                            // stored in AppController or compared with the from-date here.
                            valid_to_date_str = month_of_year + "/" + date_of_month + "/" + year;
                            valid_to_date.setText(appController.ConvertDate(valid_to_date_str, "MM/dd/yyyy", shared_short_date));
                        }

                    }, year, month, day);

                    picker.show();
                } else {
                    //Get the current date
                    final Calendar cldr = Calendar.getInstance();
                    int day = cldr.get(Calendar.DAY_OF_MONTH);
                    int month = cldr.get(Calendar.MONTH);
                    int year = cldr.get(Calendar.YEAR);
                    //Create a date picker dialog using the current date

                    picker = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            String month_of_year = monthOfYear + 1 + "";
                            String date_of_month = dayOfMonth + "";
                            if (monthOfYear + 1 < 10)
                                month_of_year = "0" + (monthOfYear + 1);
                            if (dayOfMonth < 10)
                                date_of_month = "0" + (dayOfMonth);

                            valid_to_date_str = month_of_year + "/" + date_of_month + "/" + year;
                            valid_to_date.setText(appController.ConvertDate(valid_to_date_str, "MM/dd/yyyy", shared_short_date));
                        }

                    }, year, month, day);

                    // Limits the picker to days on or after the from-date, using the dateInLong
                    // field set by the from-picker.
                    picker.getDatePicker().setMinDate(dateInLong);
                    picker.show();
                }


            }
        });

        create_hostel_fees1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checks run in order and only the first failure is shown. Each text check tests
                // only for an empty string, so whitespace passes.
                if (appController.getHostelListSpinner_FeesId() == null) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("Select Hostel");
                } else if (fees_structure.getText().toString().equals("")) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("Fees Structure Name is Required");
                } else if (amount.getText().toString().equals("")) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("Amount is Required");
                } else if (valid_from_date.getText().toString().equals("")) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("From Date is Required");
                } else if (valid_to_date.getText().toString().equals("")) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("To Date is Required");
                } else {
                    error.setVisibility(View.GONE);
                    // Replaces the shared params map, which getActiveAcademicYear also assigns.
                    params = new HashMap<>();
                    // Login ids are read as ints, default to 0 when absent, and are sent as
                    // strings.
                    params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                    params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                    params.put("hostelfeesId", "0");
                    params.put("hostelDtlId", appController.getHostelListSpinner_FeesId());
                    params.put("feesStructureName", fees_structure.getText().toString());
                    params.put("amount", amount.getText().toString());
                    params.put("academicYearId", active_acdemicID);
                    // Sends the MM/dd/yyyy strings built in the pickers, not the formatted text
                    // shown in the fields.
                    params.put("validFromDate", valid_from_date_str);
                    params.put("validToDate", valid_to_date_str);
                    params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
                    params.put("status", "0");

                    String server_url = "https://school-portal.example/services/ManageHostelFeesStructureService.asmx/InsertUpdateFeesStructure";

                    // The callback receives the raw response text.
                    PostCallWSTask postCallWSTask = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                        public void onRemoteCallComplete(String json) throws JSONException {
                            try {
                                JSONObject jb = new JSONObject(json);
                                // Element 0 of the array carries StatusCode and DisplayMessage. On
                                // "200" the message is toasted and the list fragment replaces this
                                // one, while any other code only toasts and keeps the form. Parse
                                // errors are printed and otherwise ignored.
                                JSONArray ja = jb.getJSONArray("HostelFeesStrucureInformation");
                                String status_code = ja.getJSONObject(0).getString("StatusCode");
                                if (status_code.equals("200")) {
                                    String display_msg = ja.getJSONObject(0).getString("DisplayMessage");
                                    Toast.makeText(getActivity(), display_msg, Toast.LENGTH_SHORT).show();

                                    HostelFeesStructureFragement hostelFeesStructureFragement = new HostelFeesStructureFragement();
                                    FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                                    fragmentTransaction.replace(R.id.frame, hostelFeesStructureFragement);
                                    fragmentTransaction.commit();
                                } else {
                                    String display_msg = ja.getJSONObject(0).getString("DisplayMessage");
                                    Toast.makeText(getActivity(), display_msg, Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    postCallWSTask.execute(server_url);
                }
            }
        });

        return rootview;
    }

    /**
     * Runs again when HostelListActivity closes, copying the chosen name into the field whenever
     * one is stored.
     */
    public void onResume() {
        super.onResume();
        if (appController.getHostelListSpinner_FessName() != null) {
            hostel_edittext.setText(appController.getHostelListSpinner_FessName());
        }
    }

    /**
     * Loads the academic year list for the logged-in entity and branch. Element 0 holds the
     * status, and on "200" only element 1 is read as the active year. Its id is kept for submit
     * and its name is shown, while other codes toast DisplayMessage.
     */
    private void getActiveAcademicYear() {

        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));

        String server_url = "https://school-portal.example/services/CommonData.asmx/GetAcademicYearList";

        PostCallWSTask postCallWSTask = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            public void onRemoteCallComplete(String json) throws JSONException {

                try {
                    JSONObject jb = new JSONObject(json);
                    JSONArray ja = jb.getJSONArray("AcademicYearList");
                    String status_code = ja.getJSONObject(0).getString("StatusCode");

                    if (status_code.equals("200")) {
                        active_acdemicID = ja.getJSONObject(1).getString("ACADEMICID");
                        active_AcademicName = ja.getJSONObject(1).getString("ACADEMICNAME");
                        academic_name.setText(active_AcademicName);
                    } else {
                        String display_msg = ja.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), display_msg, Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
        postCallWSTask.execute(server_url);

    }
}
