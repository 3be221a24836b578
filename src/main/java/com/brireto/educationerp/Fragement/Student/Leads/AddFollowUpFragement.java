/*
 * Builds a form that records a follow-up on an enquiry, loads the status choices from a web
 * service and posts the completed form to another. When the view is created it wires the buttons
 * and pickers and starts the status-list request, whose callback fills the spinner with a
 * placeholder at position 0. Picking a status stores its position and name in the shared
 * AppController, and that name decides which date and time fields are visible. On create, the
 * visible fields are checked in order, request parameters are built from stored login ids and the
 * form, and a status code of 200 returns to EditEnquiryFragement.
 */
package com.brireto.educationerp.Fragement.Student.Leads;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.brireto.educationerp.POJO.Student.Leads.FillFollowupSpinnerPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Student.Admission.FillFollowupSpinnerAdapter;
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
 * The fields hold view references and the dialogs last opened, so each picker callback writes into
 * the field captured when onCreateView ran.
 */
public class AddFollowUpFragement extends Fragment {

    /**
     * Shared by both requests: getFollowUpstatusSpinner sets it to an empty map, and
     * CreateFollowupApICall replaces it with the form values before posting.
     */
    Map<String,String> params;
    /**
     * Set by either time-picker callback just before it is appended to the text, so it is always
     * "AM" or "PM" when read.
     */
    String format;
    SharedPreferences sharedpreferences;
    LinearLayout followup_history,backBtn,create_btn_followup;
    AppController appController;
    Calendar calendar;
    DatePickerDialog picker;
    TimePickerDialog timepickerdialog;
    EditText date_next_followup,time_next_followup,complete_date,remark;
    TextView error;
    Spinner spinner_followup_status;
    ArrayList<FillFollowupSpinnerPOJO> array_followup_spinner;
    FillFollowupSpinnerAdapter fillFollowupSpinnerAdapter;
    TextInputLayout followup_date_textinput,followup_time_textinput,complete_textInput;
    /**
     * Current hour and minute, used only as the starting time of the next-follow-up time picker.
     */
    private int CalendarHour, CalendarMinute;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragement_create_followup, container, false);
        Typeface.createFromAsset(getActivity().getAssets(),
                "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getActivity().getAssets(),
                "fonts/Raleway-Regular.ttf");
        // Login ids are read from this store when the follow-up is posted; a missing key falls
        // back to 0.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // The application object holds state that outlives this fragment: the selected spinner
        // position and status, and the enquiry id the follow-up belongs to.
        appController = (AppController) getActivity().getApplicationContext();
        Typeface.createFromAsset(getActivity().getApplicationContext().getAssets(), "fonts/fontawesome-webfont.ttf");
        backBtn = (LinearLayout) view.findViewById(R.id.backBtn);

        // Back replaces this fragment in R.id.frame with a new EditEnquiryFragement, the same
        // screen shown after a successful save.
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditEnquiryFragement fragement=new EditEnquiryFragement();
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, fragement);
                fragmentTransaction.commit();
            }
        });
        spinner_followup_status=(Spinner) view.findViewById(R.id.spinner_followup_status);
        followup_date_textinput=(TextInputLayout) view.findViewById(R.id.followup_date_textinput);
        date_next_followup=(EditText) view.findViewById(R.id.date_next_followup);
        followup_time_textinput=(TextInputLayout) view.findViewById(R.id.followup_time_textinput);
        time_next_followup=(EditText) view.findViewById(R.id.time_next_followup);
        complete_textInput=(TextInputLayout) view.findViewById(R.id.complete_textInput);
        complete_date=(EditText) view.findViewById(R.id.complete_date);
        remark=(EditText) view.findViewById(R.id.remark);
        error=(TextView) view.findViewById(R.id.error);
        create_btn_followup=(LinearLayout) view.findViewById(R.id.create_btn_followup);
        create_btn_followup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CreateFollowupApICall();
            }
        });
        // Started before the selection listener is attached; the spinner has no adapter, and so no
        // items, until the request's callback runs.
        getFollowUpstatusSpinner();
        spinner_followup_status.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position is stored even when it is 0, so choosing the placeholder again
                // makes CreateFollowupApICall reject the form with "Select Followup Status".
                appController.setCreate_followup_status_pos(position);
                // Position 0 is the "--Select Status--" entry added locally, so only positions
                // from 1 map to server statuses; the last visibility state is kept when the
                // placeholder is chosen.
                if(position>0){
                    appController.setCreate_followup_selectedStatus(array_followup_spinner.get(position).getFollowupStatus());
                    // Only the exact names "Followup" and "Complete" change which fields are
                    // visible, and those visible fields are what validation later checks.
                    if(appController.getCreate_followup_selectedStatus().equals("Followup")){
                        followup_date_textinput.setVisibility(View.VISIBLE);
                        followup_time_textinput.setVisibility(View.VISIBLE);
                        complete_textInput.setVisibility(View.GONE);
                    }else if(appController.getCreate_followup_selectedStatus().equals("Complete")){
                        followup_date_textinput.setVisibility(View.GONE);
                        followup_time_textinput.setVisibility(View.GONE);
                        complete_textInput.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        date_next_followup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar cldr = Calendar.getInstance();
                int day = cldr.get(Calendar.DAY_OF_MONTH);
                int month = cldr.get(Calendar.MONTH);
                int year = cldr.get(Calendar.YEAR);
                // The dialog opens on today's date; the chosen date is written to the field as
                // MM/dd/yyyy.
                picker = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year , int monthOfYear, int dayOfMonth) {
                        // Month is 0-based, hence the +1, and both parts are zero-padded to two
                        // digits: monthOfYear 2 and dayOfMonth 5 give "03/05/" followed by the
                        // year.
                        String motn = (monthOfYear + 1) + "";
                        String day_of_mont = dayOfMonth + "";
                        if ((monthOfYear + 1) < 10) {
                            motn = "0" + (monthOfYear + 1);
                        }
                        if (dayOfMonth < 10) {
                            day_of_mont = "0" + dayOfMonth;
                        }
                        date_next_followup.setText(motn+"/"+day_of_mont+"/"+year);
                    }
                }, year, month, day);
                // Days before now cannot be picked for the next follow-up; the completion-date
                // picker sets no such limit.
                picker.getDatePicker().setMinDate(cldr.getTimeInMillis());
                picker.show();
            }
        });

        time_next_followup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Get Current Time
                calendar = Calendar.getInstance();
                CalendarHour = calendar.get(Calendar.HOUR_OF_DAY);
                CalendarMinute = calendar.get(Calendar.MINUTE);
                // The false argument requests a 12-hour dialog, but the callback still receives
                // hourOfDay in 0 to 23 and converts it itself.
                timepickerdialog = new TimePickerDialog(getActivity(),
                        new TimePickerDialog.OnTimeSetListener() {

                            @Override
                            public void onTimeSet(TimePicker view, int hourOfDay,
                                                  int minute) {
                                // Converts a 24-hour value to 12-hour form: 0 becomes 12 AM, 12
                                // stays 12 PM, 13 becomes 1 PM and 9 stays 9 AM.
                                if(hourOfDay == 0) {
                                    hourOfDay += 12;
                                    format = "AM";
                                }else if(hourOfDay == 12) {
                                    format = "PM";
                                } else if(hourOfDay > 12) {
                                    hourOfDay -= 12;
                                    format = "PM";
                                } else {
                                    format = "AM";
                                }
                                // The minute is appended as an int with no padding or space before
                                // the suffix, so 14 and 30 give "2:30PM".
                                time_next_followup.setText(hourOfDay+":"+minute+format);
                            }
                        }, CalendarHour, CalendarMinute, false);
                timepickerdialog.show();
            }
        });

        complete_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar cldr = Calendar.getInstance();
                int day = cldr.get(Calendar.DAY_OF_MONTH);
                int month = cldr.get(Calendar.MONTH);
                int year = cldr.get(Calendar.YEAR);
                // Captured before the date dialog opens, so the time dialog that follows starts at
                // the moment the date field was tapped, not when the date was confirmed.
                final int hour = cldr.get(Calendar.HOUR_OF_DAY);
                final int min = cldr.get(Calendar.MINUTE);
                picker = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, final int year , int monthOfYear, int dayOfMonth)
                    {
                        String motn = (monthOfYear + 1) + "";
                        String day_of_mont = dayOfMonth + "";
                        if ((monthOfYear + 1) < 10) {
                            motn = "0" + (monthOfYear + 1);
                        }
                        if (dayOfMonth < 10) {
                            day_of_mont = "0" + dayOfMonth;
                        }
                        // Copies into final locals so the nested time-picker callback can read the
                        // padded month and day.
                        final String finalMotn = motn;
                        final String finalDay_of_mont = day_of_mont;
                        // Opened from inside the date callback, so the completion field is only
                        // filled after both a date and a time are confirmed; cancelling the time
                        // dialog leaves the field unchanged.
                        timepickerdialog = new TimePickerDialog(getActivity(),
                                new TimePickerDialog.OnTimeSetListener() {

                                    @Override
                                    public void onTimeSet(TimePicker view, int hourOfDay,
                                                          int minute) {
                                        if(hourOfDay == 0) {
                                            hourOfDay += 12;
                                            format = "AM";
                                        }else if(hourOfDay == 12) {
                                            format = "PM";
                                        } else if(hourOfDay > 12) {
                                            hourOfDay -= 12;
                                            format = "PM";
                                        } else {
                                            format = "AM";
                                        }
                                        // Result has the form MM/dd/yyyy h:m AM, for example
                                        // "03/05/" plus the year, then " 9:5 AM" for 09:05.
                                        complete_date.setText(finalMotn +"/"+ finalDay_of_mont+"/"+year+" "+hourOfDay+":"+minute+" "+format);
                                    }
                                }, hour, min, false);
                        timepickerdialog.show();
                    }
                }, year, month, day);
                picker.show();
            }
        });


        return view;
    }

    private void CreateFollowupApICall() {
        // The checks run in order and only the first failure is shown; the date, time and
        // completion checks apply only to fields currently visible, which the status selection
        // controls.
        if(appController.getCreate_followup_status_pos()==0){
            error.setVisibility(View.VISIBLE);
            error.setText("Select Followup Status");
        }else if(followup_date_textinput.getVisibility()==View.VISIBLE && date_next_followup.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Select Next Followup Date");
        }else if(followup_time_textinput.getVisibility()==View.VISIBLE && time_next_followup.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Select Next Followup Time");
        }else if(complete_textInput.getVisibility()==View.VISIBLE && complete_date.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Select Complete date & Time");
        }else if(remark.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Enter Remark");
        }else {
            // Reached only when every check passes, which clears any error left from an earlier
            // attempt.
            error.setVisibility(View.GONE);

            params = new HashMap<>();
            // Login ids are stored as ints and sent as strings; a missing id is sent as "0".
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
            // The enquiry id is not taken from this screen; it must already be set in
            // AppController before this fragment is used.
            params.put("enquiryId", appController.getSelected_enquiryID_forAddFollowup());
            // Fields that do not apply to the chosen status are sent as "0". A status other than
            // these two names adds none of the four status-specific keys.
            if(appController.getCreate_followup_selectedStatus().equals("Followup")){
                params.put("followupstatus", "Followup");
                params.put("nextfollowupdate", date_next_followup.getText().toString());
                params.put("followupendtime", time_next_followup.getText().toString());
                params.put("completefolloupdatetime", "0");
            }else if(appController.getCreate_followup_selectedStatus().equals("Complete")){
                params.put("followupstatus", "Complete");
                params.put("nextfollowupdate", "0");
                params.put("followupendtime", "0");
                params.put("completefolloupdatetime", complete_date.getText().toString());
            }
            params.put("remark", remark.getText().toString());

            // The listener receives the raw response text and expects an "EnquiryInformation"
            // array whose first element carries StatusCode and DisplayMessage.
            PostCallWSTask asyncTask = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String result) throws JSONException {
                    try {

                        JSONObject jobj = new JSONObject(result);
                        JSONArray jarray = jobj.getJSONArray("EnquiryInformation");
                        // Success shows the server's message and returns to the enquiry screen;
                        // any other code shows the message and keeps the form open for another
                        // try.
                        if (jarray.getJSONObject(0).getString("StatusCode").equals("200")) {
                            Toast.makeText(getActivity(), jarray.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                            EditEnquiryFragement fragment=new EditEnquiryFragement();
                            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                            fragmentTransaction.replace(R.id.frame, fragment);
                            fragmentTransaction.commit();
                        }else{
                            String displayMessage = jarray.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getActivity(), displayMessage, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        // A parse failure, such as a missing key or an empty array, is caught
                        // here, so the user sees no message and the form stays open.
                        e.printStackTrace();
                    }
                }
            });
            asyncTask.execute("https://erp-service.example/services/ManageEnquiryListService.asmx/InsertFollowupDetail");
        }
    }


    private void getFollowUpstatusSpinner() {
        // The status list is requested with no parameters.
        params = new HashMap<>();

        PostCallWSTask asyncTask = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String result) throws JSONException {
                try {

                    JSONObject jobj = new JSONObject(result);
                    JSONArray jarray = jobj.getJSONArray("EnquiryInformation");
                    // Element 0 of the array carries only the status code, so the statuses are
                    // read from element 1 onward.
                    if (jarray.getJSONObject(0).getString("StatusCode").equals("200")) {
                        array_followup_spinner=new ArrayList<>();
                        // Each following element becomes one spinner entry holding its
                        // FollowupStatus name and FollowupValue.
                        for(int i=1;i<jarray.length();i++){
                            JSONObject jsonObject = jarray.getJSONObject(i);
                            FillFollowupSpinnerPOJO fillFollowupSpinnerPOJO=new FillFollowupSpinnerPOJO();
                            fillFollowupSpinnerPOJO.setFollowupStatus(jsonObject.getString("FollowupStatus"));
                            fillFollowupSpinnerPOJO.setFollowupValue(jsonObject.getString("FollowupValue"));
                            array_followup_spinner.add(fillFollowupSpinnerPOJO);
                        }
                        // The placeholder is inserted at index 0 after the loop, shifting server
                        // statuses to positions 1 onward; this matches the position checks in the
                        // selection listener and in validation.
                        FillFollowupSpinnerPOJO fillFollowupSpinnerPOJO=new FillFollowupSpinnerPOJO();
                        fillFollowupSpinnerPOJO.setFollowupStatus("--Select Status--");
                        array_followup_spinner.add(0,fillFollowupSpinnerPOJO);
                        // Setting the adapter is what gives the spinner its items; until this
                        // callback runs with code 200, nothing can be selected.
                        fillFollowupSpinnerAdapter=new FillFollowupSpinnerAdapter(getActivity(),array_followup_spinner);
                        spinner_followup_status.setAdapter(fillFollowupSpinnerAdapter);
                    }else{
                        String displayMessage = jarray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), displayMessage, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        asyncTask.execute("https://erp-service.example/services/ManageEnquiryListService.asmx/FillFollowupStatusList");
    }

}
