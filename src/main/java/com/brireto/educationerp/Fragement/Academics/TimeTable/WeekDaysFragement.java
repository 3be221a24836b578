/*
 * Loads, shows and saves the weekly day settings: a checkbox and a week-off-type spinner for each
 * of the seven days, plus start and end times for a first and a second half. On creation it binds
 * the views, posts the stored entity and branch ids through PostCallWSTask to the GetWeekDays
 * service, and fills every control from the reply. Each day's checkbox state is also kept as a
 * "true"/"false" string in the shared AppController, and a checked box disables that day's
 * spinner. Pressing configure checks that all four times are filled, joins the seven flags and
 * spinner choices into one string, and posts it with the times to InsertUpdateWeekDays. After the
 * save reply it replaces itself with a new instance, so the form is loaded again from the server.
 */
package com.brireto.educationerp.Fragement.Academics.TimeTable;

import android.app.TimePickerDialog;
import android.content.Context;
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
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.brireto.educationerp.Fragement.Academics.TimeTableFragement;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment shown in the container R.id.frame; it moves back to TimeTableFragement from the back
 * arrow, or to a new copy of itself after a save.
 */
public class WeekDaysFragement extends Fragment {
    /**
     * One checkbox per day; when a box is ticked, its listener disables the matching spinner
     * below.
     */
    CheckBox sunday_checkbox,monday_checkbox,tuesday_checkbox,wed_checkbox,thur_checkbox,fri_checkbox,saturday_checkbox;
    /**
     * One spinner per day; all seven share a single adapter built from R.array.weekofftype, so an
     * index means the same entry in each.
     */
    Spinner spinner_sunday,spinner_monday,spinner_tuesday,spinner_wednesday,spinner_thursday,spinner_friday,spinner_saturday;
    /**
     * Time fields filled from the server or from a 24-hour TimePickerDialog, always as "HH:mm"
     * when set by the picker.
     */
    EditText start_time_firsthalf,end_time_firsthalf,start_time_secondhalf,end_time_secondhalf;
    /**
     * Shows the first validation message from ConfigureWeekDaysApiCall and is hidden again when
     * validation passes.
     */
    TextView error;
    LinearLayout configure_btn;
    ImageView back_arrow;
    Calendar calendar;
    /**
     * Holds the per-day "true"/"false" flags between the checkbox listeners, defaultCall and the
     * string built on save.
     */
    AppController appController;
    /**
     * Request body map, created anew by both defaultCall and ConfigureWeekDaysApiCall before each
     * post.
     */
    Map<String, String> params;
    SharedPreferences sharedpreferences;
    TimePickerDialog timepickerdialog;
    /**
     * Raw day flags and record id as read from the GetWeekDays reply; JSON null arrives here as
     * the text "null".
     */
    String monday_checked,tuesday_checked,wed_checked,thur_checked,fri_checked,sat_checked,sun_checked,weekdaysId;
    /**
     * Server times and week-off types from the last successful load; they stay null until that
     * reply is handled.
     */
    String FirstHalfStartTime,FirstHalfEndTime,SecondHalfStartTime,SecondhalfEndTime,weekofftype_sun,weekofftype_mon,weekofftype_tue,weekofftype_wed,weekofftype_fri,weekofftype_thu,weekofftype_sat;
    String format;
    /**
     * Start hour and minute for all four time pickers; the fields are shared, so a picker opened
     * before any load reuses what another picker last set, or 0 on a fresh fragment.
     */
    private int CalendarHour;
    private int CalendarMinute;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The same "EducationERP" file holds the login ids that both requests send.
        View view= inflater.inflate(R.layout.fragement_week_days, container, false);
        // The cast needs the application object to be an AppController, or this throws
        // ClassCastException.
        appController=(AppController)getActivity().getApplicationContext();
        sharedpreferences=getContext().getSharedPreferences("EducationERP",Context.MODE_PRIVATE);
        Typeface sb = Typeface.createFromAsset(getActivity().getAssets(),
                "fonts/Raleway-SemiBold.ttf");
        Typeface r = Typeface.createFromAsset(getActivity().getAssets(),
                "fonts/Raleway-Regular.ttf");
        monday_checkbox=(CheckBox)view.findViewById(R.id.monday_checkbox);
        tuesday_checkbox=(CheckBox)view.findViewById(R.id.tuesday_checkbox);
        wed_checkbox=(CheckBox)view.findViewById(R.id.wed_checkbox);
        thur_checkbox=(CheckBox)view.findViewById(R.id.thur_checkbox);
        fri_checkbox=(CheckBox)view.findViewById(R.id.fri_checkbox);
        saturday_checkbox=(CheckBox)view.findViewById(R.id.saturday_checkbox);
        sunday_checkbox=(CheckBox)view.findViewById(R.id.sunday_checkbox);
        spinner_sunday=(Spinner)view.findViewById(R.id.spinner_sunday);
        spinner_monday=(Spinner)view.findViewById(R.id.spinner_monday);
        spinner_tuesday=(Spinner)view.findViewById(R.id.spinner_tuesday);
        spinner_wednesday=(Spinner)view.findViewById(R.id.spinner_wednesday);
        spinner_thursday=(Spinner)view.findViewById(R.id.spinner_thursday);
        spinner_friday=(Spinner)view.findViewById(R.id.spinner_friday);
        spinner_saturday=(Spinner)view.findViewById(R.id.spinner_saturday);
        start_time_firsthalf=(EditText)view.findViewById(R.id.start_time_firsthalf);
        end_time_firsthalf=(EditText)view.findViewById(R.id.end_time_firsthalf);
        start_time_secondhalf=(EditText)view.findViewById(R.id.start_time_secondhalf);
        end_time_secondhalf=(EditText)view.findViewById(R.id.end_time_secondhalf);
        error=(TextView)view.findViewById(R.id.error);
        // The configure button is a LinearLayout used as a clickable area; a tap only runs
        // validation and the save request.
        configure_btn=(LinearLayout)view.findViewById(R.id.configure_btn);
        configure_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConfigureWeekDaysApiCall();
            }
        });
        back_arrow=(ImageView)view.findViewById(R.id.back_arrow);
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replaces the frame contents without adding to the back stack, so system Back
                // does not return here through this transaction.
                Fragment fragment = new TimeTableFragement();
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame, fragment);
                fragmentTransaction.commit();
            }
        });
        // Starts the load before the checkbox listeners below are attached; the reply handler sets
        // the AppController flags itself, so it does not rely on those listeners firing.
        defaultCall();
        start_time_firsthalf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens at the current time only after a start time has been loaded.
                // A loaded value without ':' (typed as "0830") leaves the second token empty.
                calendar = Calendar.getInstance();
                // Only a non-null loaded value updates the picker start values; otherwise
                // CalendarHour and CalendarMinute keep their earlier contents.
                if (FirstHalfStartTime != null) {

                    String mytime;
                    mytime = FirstHalfStartTime;
                    String[] tokens = mytime.split(":");
                    String secondToken = tokens[0];
                    String thirdtoken = tokens.length > 1 ? tokens[1] : "";
                    // The picker starts from the current clock reading, not from the hour and
                    // minute in the loaded time.
                    CalendarHour = calendar.get(Calendar.HOUR_OF_DAY);
                    CalendarMinute = calendar.get(Calendar.MINUTE);
                }
                // The last argument true makes the dialog use a 24-hour clock, so hourOfDay runs
                // from 0 to 23.
                timepickerdialog = new TimePickerDialog(getActivity(),new TimePickerDialog.OnTimeSetListener() {

                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay,
                                          int minute) {


                        // Zero-pads both parts, so hour 9 and minute 5 become "09:05", the same
                        // shape as the other three time fields.
                        start_time_firsthalf.setText(String.format("%02d:%02d", hourOfDay, minute));
                    }
                }, CalendarHour, CalendarMinute,true);
                timepickerdialog.show();
            }

        });
        // Same flow as the first-half start picker, but reading FirstHalfEndTime and writing
        // end_time_firsthalf.
        end_time_firsthalf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                calendar = Calendar.getInstance();
                if (FirstHalfEndTime != null) {

                    String mytime;
                    mytime = FirstHalfEndTime;
                    String[] tokens = mytime.split(":");
                    String secondToken = tokens[0];
                    String thirdtoken = tokens.length > 1 ? tokens[1] : "";
                    // As in the other pickers, the start values are taken from the current clock
                    // once a loaded end time exists.
                    CalendarHour = calendar.get(Calendar.HOUR_OF_DAY);
                    CalendarMinute = calendar.get(Calendar.MINUTE);
                }

                timepickerdialog = new TimePickerDialog(getActivity(),new TimePickerDialog.OnTimeSetListener() {

                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay,
                                          int minute) {


                        end_time_firsthalf.setText(String.format("%02d:%02d", hourOfDay, minute));
                    }
                }, CalendarHour, CalendarMinute,true);
                timepickerdialog.show();
            }

        });
        // Same flow as the first-half pickers, keyed on SecondHalfStartTime and writing
        // start_time_secondhalf.
        start_time_secondhalf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                calendar = Calendar.getInstance();

                if (SecondHalfStartTime != null) {

                    String mytime;
                    mytime = SecondHalfStartTime;
                    String[] tokens = mytime.split(":");
                    String secondToken = tokens[0];
                    String thirdtoken = tokens.length > 1 ? tokens[1] : "";
                    CalendarHour = calendar.get(Calendar.HOUR_OF_DAY);
                    CalendarMinute = calendar.get(Calendar.MINUTE);
                }
                // CalendarHour and CalendarMinute are shared with the other three pickers, so when
                // SecondHalfStartTime is null this opens at whatever time they last held.
                timepickerdialog = new TimePickerDialog(getActivity(),new TimePickerDialog.OnTimeSetListener() {

                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay,
                                          int minute) {



                        start_time_secondhalf.setText(String.format("%02d:%02d", hourOfDay, minute));
                    }
                }, CalendarHour, CalendarMinute,true);
                timepickerdialog.show();
            }

        });
        // Same flow again, keyed on SecondhalfEndTime and writing end_time_secondhalf.
        end_time_secondhalf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                calendar = Calendar.getInstance();
                if (SecondhalfEndTime != null) {

                    String mytime;
                    mytime = SecondhalfEndTime;
                    String[] tokens = mytime.split(":");
                    String secondToken = tokens[0];
                    String thirdtoken = tokens.length > 1 ? tokens[1] : "";
                    CalendarHour = calendar.get(Calendar.HOUR_OF_DAY);
                    CalendarMinute = calendar.get(Calendar.MINUTE);
                }


                timepickerdialog = new TimePickerDialog(getActivity(),new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay,
                                          int minute) {
                        // Picking 14:30 writes "14:30" here; the field is later sent unchanged as
                        // secondEndtime.
                        end_time_secondhalf.setText(String.format("%02d:%02d", hourOfDay, minute));
                    }
                }, CalendarHour, CalendarMinute,true);
                timepickerdialog.show();
            }

        });
        // Each of the seven day listeners below follows this pattern: store the new state in
        // AppController as text and toggle the day's spinner opposite to the box.
        monday_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The stored flag is the string "true" or "false", which ConfigureWeekDaysApiCall
                // later reads back into weekdaysstr.
                if(isChecked){

                    appController.setMondayCheckedTiming("true");
                    // Setting the box to the state it already has does not re-enter this listener,
                    // because CompoundButton only notifies on a real change.
                    monday_checkbox.setChecked(true);
                    // A checked day gets a disabled spinner; unchecking turns it back on, but the
                    // spinner keeps its previous selection either way.
                    spinner_monday.setEnabled(false);

                }
                else{
                    appController.setMondayCheckedTiming("false");
                    monday_checkbox.setChecked(false);
                    spinner_monday.setEnabled(true);

                }
            }
        });
        // Tuesday uses the AppController setter spelled setTuesdayCHeckedTiming; the getter used
        // on save has the same spelling.
        tuesday_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    appController.setTuesdayCHeckedTiming("true");
                    tuesday_checkbox.setChecked(true);
                    spinner_tuesday.setEnabled(false);

                }
                else{
                    appController.setTuesdayCHeckedTiming("false");
                    tuesday_checkbox.setChecked(false);
                    spinner_tuesday.setEnabled(true);

                }
            }
        });
        wed_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    appController.setWedCheckedTiming("true");
                    wed_checkbox.setChecked(true);
                    spinner_wednesday.setEnabled(false);

                }
                else{
                    appController.setWedCheckedTiming("false");
                    wed_checkbox.setChecked(false);
                    spinner_wednesday.setEnabled(true);

                }
            }
        });
        thur_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    appController.setThursdayCheckedTiming("true");
                    thur_checkbox.setChecked(true);
                    spinner_thursday.setEnabled(false);

                }
                else{
                    appController.setThursdayCheckedTiming("false");
                    thur_checkbox.setChecked(false);
                    spinner_thursday.setEnabled(true);

                }
            }
        });
        fri_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    appController.setFridayCheckedTiming("true");
                    fri_checkbox.setChecked(true);
                    spinner_friday.setEnabled(false);

                }
                else{
                    appController.setFridayCheckedTiming("false");
                    fri_checkbox.setChecked(false);
                    spinner_friday.setEnabled(true);

                }
            }
        });
        // Saturday also uses the CHecked spelling in both its setter and getter.
        saturday_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    appController.setSaturdayCHeckedTiming("true");
                    saturday_checkbox.setChecked(true);
                    spinner_saturday.setEnabled(false);

                }
                else{
                    appController.setSaturdayCHeckedTiming("false");
                    saturday_checkbox.setChecked(false);
                    spinner_saturday.setEnabled(true);

                }
            }
        });
        sunday_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    appController.setSundayCheckedTiming("true");
                    sunday_checkbox.setChecked(true);
                    spinner_sunday.setEnabled(false);

                }
                else{
                    appController.setSundayCheckedTiming("false");
                    sunday_checkbox.setChecked(false);
                    spinner_sunday.setEnabled(true);

                }
            }
        });
        // One adapter is shared by all seven spinners, using the layout R.layout.spinner for both
        // the closed view and the drop-down rows.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(),
                R.array.weekofftype, R.layout.spinner);

        adapter.setDropDownViewResource(R.layout.spinner);

        // The adapters are attached after defaultCall has started; the reply's setSelection calls
        // rely on these adapters already being in place.
        spinner_sunday.setAdapter(adapter);
        spinner_monday.setAdapter(adapter);
        spinner_tuesday.setAdapter(adapter);
        spinner_wednesday.setAdapter(adapter);
        spinner_thursday.setAdapter(adapter);
        spinner_friday.setAdapter(adapter);
        spinner_saturday.setAdapter(adapter);



        return view;
    }
    /**
     * Fetches the saved week settings for the logged-in entity and branch and copies them into the
     * fields, time boxes, spinners, checkboxes and AppController flags.
     */
    public void defaultCall(){
        params = new HashMap<String, String>();
        // getInt falls back to 0 when the key is missing, so an absent login id is sent as "0".
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
        // The listener receives the raw reply text; everything inside runs only when the task
        // calls back.
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {


                    // Expected reply shape: an object with a "WeekdaysInformation" array whose
                    // element 0 carries StatusCode and DisplayMessage and whose element 1 carries
                    // the day record.
                    JSONObject jsonObject = new JSONObject(jsonFromNet);

                    JSONArray weekdaysInfo = jsonObject.getJSONArray("WeekdaysInformation");
                    // Only the exact text "200" counts as success; any other code shows the
                    // server's DisplayMessage instead.
                    if(weekdaysInfo.getJSONObject(0).getString("StatusCode").equals("200")){


                        // weekdaysId is kept in a field but not included in the save request
                        // below.
                        weekdaysId=weekdaysInfo.getJSONObject(1).getString("WEEKDAYSID");
                        monday_checked=weekdaysInfo.getJSONObject(1).getString("MONDAY");
                        tuesday_checked=weekdaysInfo.getJSONObject(1).getString("TUESDAY");
                        wed_checked=weekdaysInfo.getJSONObject(1).getString("WEDNESDAY");
                        thur_checked=weekdaysInfo.getJSONObject(1).getString("THURSEDAY");
                        fri_checked=weekdaysInfo.getJSONObject(1).getString("FRIDAY");
                        sat_checked=weekdaysInfo.getJSONObject(1).getString("SATURDAY");
                        sun_checked=weekdaysInfo.getJSONObject(1).getString("SUNDAY");
                        FirstHalfStartTime=weekdaysInfo.getJSONObject(1).getString("FHSTARTTIME");
                        FirstHalfEndTime=weekdaysInfo.getJSONObject(1).getString("FHENDTIME");
                        SecondHalfStartTime=weekdaysInfo.getJSONObject(1).getString("SHSTARTTIME");
                        SecondhalfEndTime=weekdaysInfo.getJSONObject(1).getString("SHENDTIME");
                        // Setting the text here does not change the picker start values; those are
                        // only updated when a picker is opened.
                        start_time_firsthalf.setText(FirstHalfStartTime);
                        end_time_firsthalf.setText(FirstHalfEndTime);
                        start_time_secondhalf.setText(SecondHalfStartTime);
                        end_time_secondhalf.setText(SecondhalfEndTime);
                        // Each week-off value is compared as text below; a JSON null arrives here
                        // as the text "null".
                        weekofftype_sun=weekdaysInfo.getJSONObject(1).getString("WEEKOFFTYPE_SUN");
                        weekofftype_mon=weekdaysInfo.getJSONObject(1).getString("WEEKOFFTYPE_MON");
                        weekofftype_tue=weekdaysInfo.getJSONObject(1).getString("WEEKOFFTYPE_TUE");
                        weekofftype_wed=weekdaysInfo.getJSONObject(1).getString("WEEKOFFTYPE_WED");
                        weekofftype_fri=weekdaysInfo.getJSONObject(1).getString("WEEKOFFTYPE_FRI");
                        weekofftype_sat=weekdaysInfo.getJSONObject(1).getString("WEEKOFFTYPE_SAT");
                        weekofftype_thu=weekdaysInfo.getJSONObject(1).getString("WEEKOFFTYPE_THU");

                        // Maps server text to spinner index: "null" and "All" give 0, "Even" gives
                        // 1, "Odd" gives 2; any other text leaves the spinner where it is. These
                        // indexes must match the entry order of R.array.weekofftype.
                        if(weekofftype_sun.equals("null")){
                            spinner_sunday.setSelection(0);
                        }
                        else if(weekofftype_sun.equals("All")){
                            spinner_sunday.setSelection(0);
                        }
                        else if(weekofftype_sun.equals("Odd")){
                            spinner_sunday.setSelection(2);
                        }
                        else if(weekofftype_sun.equals("Even")){
                            spinner_sunday.setSelection(1);
                        }
                        // The same mapping is repeated for each remaining day, Monday through
                        // Saturday.
                        if(weekofftype_mon.equals("null")){
                            spinner_monday.setSelection(0);
                        }
                        else if(weekofftype_mon.equals("All")){
                            spinner_monday.setSelection(0);
                        }
                        else if(weekofftype_mon.equals("Odd")){
                            spinner_monday.setSelection(2);
                        }
                        else if(weekofftype_mon.equals("Even")){
                            spinner_monday.setSelection(1);
                        }
                        if(weekofftype_tue.equals("null")){
                            spinner_tuesday.setSelection(0);
                        }
                        else if(weekofftype_tue.equals("All")){
                            spinner_tuesday.setSelection(0);
                        }
                        else if(weekofftype_tue.equals("Odd")){
                            spinner_tuesday.setSelection(2);
                        }
                        else if(weekofftype_tue.equals("Even")){
                            spinner_tuesday.setSelection(1);
                        }
                        if(weekofftype_wed.equals("null")){
                            spinner_wednesday.setSelection(0);
                        }
                        else if(weekofftype_wed.equals("All")){
                            spinner_wednesday.setSelection(0);
                        }
                        else if(weekofftype_wed.equals("Odd")){
                            spinner_wednesday.setSelection(2);
                        }
                        else if(weekofftype_wed.equals("Even")){
                            spinner_wednesday.setSelection(1);
                        }
                        if(weekofftype_thu.equals("null")){
                            spinner_thursday.setSelection(0);
                        }
                        else if(weekofftype_thu.equals("All")){
                            spinner_thursday.setSelection(0);
                        }
                        else if(weekofftype_thu.equals("Odd")){
                            spinner_thursday.setSelection(2);
                        }
                        else if(weekofftype_thu.equals("Even")){
                            spinner_thursday.setSelection(1);
                        }
                        if(weekofftype_fri.equals("null")){
                            spinner_friday.setSelection(0);
                        }
                        else if(weekofftype_fri.equals("All")){
                            spinner_friday.setSelection(0);
                        }
                        else if(weekofftype_fri.equals("Odd")){
                            spinner_friday.setSelection(2);
                        }
                        else if(weekofftype_fri.equals("Even")){
                            spinner_friday.setSelection(1);
                        }
                        if(weekofftype_sat.equals("null")){
                            spinner_saturday.setSelection(0);
                        }
                        else if(weekofftype_sat.equals("All")){
                            spinner_saturday.setSelection(0);
                        }
                        else if(weekofftype_sat.equals("Odd")){
                            spinner_saturday.setSelection(2);
                        }
                        else if(weekofftype_sat.equals("Even")){
                            spinner_saturday.setSelection(1);
                        }
                        // Only the exact texts "true" and "false" are handled; any other value,
                        // such as "null", leaves both the checkbox and the AppController flag as
                        // they were.
                        if(monday_checked.equals("true")){

                                appController.setMondayCheckedTiming("true");
                                monday_checkbox.setChecked(true);
                                spinner_monday.setEnabled(false);

                        }
                        else if(monday_checked.equals("false")){
                            // Setting the flag directly, and not only through the checkbox, keeps
                            // it right even when the box already shows that state and its listener
                            // therefore does not fire.
                            appController.setMondayCheckedTiming("false");
                            monday_checkbox.setChecked(false);
                            spinner_monday.setEnabled(true);

                        }
                        // Tuesday to Sunday repeat the Monday handling, each with its own
                        // checkbox, spinner and AppController setter.
                        if(tuesday_checked.equals("true")){
                            appController.setTuesdayCHeckedTiming("true");
                            tuesday_checkbox.setChecked(true);
                            spinner_tuesday.setEnabled(false);

                        }
                         else if(tuesday_checked.equals("false")){
                            appController.setTuesdayCHeckedTiming("false");
                            tuesday_checkbox.setChecked(false);
                            spinner_tuesday.setEnabled(true);

                        }
                        if(wed_checked.equals("true")){
                            appController.setWedCheckedTiming("true");
                            wed_checkbox.setChecked(true);
                            spinner_wednesday.setEnabled(false);

                        }
                         else if(wed_checked.equals("false")){
                            appController.setWedCheckedTiming("false");
                            wed_checkbox.setChecked(false);
                            spinner_wednesday.setEnabled(true);

                        }
                        if(thur_checked.equals("true")){
                            appController.setThursdayCheckedTiming("true");
                            thur_checkbox.setChecked(true);
                            spinner_thursday.setEnabled(false);

                        }
                         else if(thur_checked.equals("false")){
                            appController.setThursdayCheckedTiming("false");
                            thur_checkbox.setChecked(false);
                            spinner_thursday.setEnabled(true);

                        }
                        if(fri_checked.equals("true")){
                            appController.setFridayCheckedTiming("true");
                            fri_checkbox.setChecked(true);
                            spinner_friday.setEnabled(false);

                        }
                        else if(fri_checked.equals("false")){
                            appController.setFridayCheckedTiming("false");
                            fri_checkbox.setChecked(false);
                            spinner_friday.setEnabled(true);

                        }
                        if(sat_checked.equals("true")){
                            appController.setSaturdayCHeckedTiming("true");
                            saturday_checkbox.setChecked(true);
                            spinner_saturday.setEnabled(false);

                        }
                         else if(sat_checked.equals("false")){
                            appController.setSaturdayCHeckedTiming("false");
                            saturday_checkbox.setChecked(false);
                            spinner_saturday.setEnabled(true);

                        }
                        if(sun_checked.equals("true")){
                            appController.setSundayCheckedTiming("true");
                            sunday_checkbox.setChecked(true);
                            spinner_sunday.setEnabled(false);

                        }
                         else if(sun_checked.equals("false")){
                            appController.setSundayCheckedTiming("false");
                            sunday_checkbox.setChecked(false);
                            spinner_sunday.setEnabled(true);

                        }





                    }
                    else{
                        // On a non-200 status, the fields and controls keep the values they had
                        // before the call.
                        String displaymsg=weekdaysInfo.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), displaymsg, Toast.LENGTH_SHORT).show();

                    }
                } catch (Exception e) {
                    // A missing key or a one-element array lands here; fields set before the
                    // failure keep their new values and the rest stay unchanged.
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-portal.example/services/ManageWeekdaysService.asmx/GetWeekDays");
    }
    /**
     * Validates the four time fields and, when all are filled, posts the whole week configuration
     * to InsertUpdateWeekDays.
     */
    private void ConfigureWeekDaysApiCall() {
        // Fields are checked in display order and only the first empty one is reported; only
        // emptiness is checked, not the format or order of the times.
        if(start_time_firsthalf.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("First Half Start Time is Required");

        }
        else if(end_time_firsthalf.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("First Half End Time is Required");

        }
        else if(start_time_secondhalf.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Second Half Start Time is Required");

        }
        else if(end_time_secondhalf.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Second Half End Time is Required");

        }
        else{
            // Hides any earlier validation message before sending.
            error.setVisibility(View.GONE);
            // Builds seven comma-separated entries joined by '|', Monday first and Sunday last,
            // each being the day name, the AppController flag and the selected spinner text; for
            // example a checked Monday gives an entry starting "MONDAY,true,". A day whose flag
            // was never set sends whatever getMondayCheckedTiming and its peers return for it.
            String weekdaysstr = "MONDAY,"+appController.getMondayCheckedTiming()+","+spinner_monday.getSelectedItem().toString()+"|"+"TUESDAY,"+appController.getTuesdayCHeckedTiming()+","+spinner_tuesday.getSelectedItem().toString()+"|"+"WEDNESDAY,"+appController.getWedCheckedTiming()+","+spinner_wednesday.getSelectedItem().toString()+"|"+
                                  "THURSDAY,"+appController.getThursdayCheckedTiming()+","+spinner_thursday.getSelectedItem().toString()+"|"+"FRIDAY,"+appController.getFridayCheckedTiming()+","+spinner_friday.getSelectedItem().toString()+"|"+"SATURDAY,"+appController.getSaturdayCHeckedTiming()+","+spinner_saturday.getSelectedItem().toString()+"|"+
                                  "SUNDAY,"+appController.getSundayCheckedTiming()+","+spinner_sunday.getSelectedItem().toString();
            // A new map replaces the one used by defaultCall, so no load parameters carry over
            // into the save.
            params = new HashMap<String, String>();

            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
            params.put("weekdaysstr", weekdaysstr);
            // userId is sent only with the save, not with the load.
            params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid),0)));
            // The four times go as typed or picked, for example "08:30".
            params.put("firstStarttime", start_time_firsthalf.getText().toString());
            params.put("firstEndtime", end_time_firsthalf.getText().toString());
            params.put("secondStarttime",start_time_secondhalf.getText().toString());
            params.put("secondEndtime", end_time_secondhalf.getText().toString());


            // Logs each request value at error level before sending.
            Log.e("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
            Log.e("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
            Log.e("weekdaysstr", weekdaysstr);
            Log.e("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid),0)));
            Log.e("firstStarttime", start_time_firsthalf.getText().toString());
            Log.e("firstEndtime", end_time_firsthalf.getText().toString());
            Log.e("secondStarttime",start_time_secondhalf.getText().toString());
            Log.e("secondEndtime", end_time_secondhalf.getText().toString());
            // The save reply uses the same WeekdaysInformation layout as the load, with status and
            // message in element 0.
            new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                    try {


                        JSONObject jsonObject = new JSONObject(jsonFromNet);
                        Log.e("Response ",jsonObject.toString());

                        JSONArray weekdaysInfo = jsonObject.getJSONArray("WeekdaysInformation");
                        // A "200" status shows the server message and reloads the screen.
                        if(weekdaysInfo.getJSONObject(0).getString("StatusCode").equals("200")){


                            String display_msg=weekdaysInfo.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getActivity(), display_msg, Toast.LENGTH_SHORT).show();
                            // Replacing the frame with a fresh WeekDaysFragement runs onCreateView
                            // again, which calls defaultCall and shows what the server now holds.
                            Fragment fragment = new WeekDaysFragement();
                            FragmentManager fragmentManager = getFragmentManager();
                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                            fragmentTransaction.replace(R.id.frame, fragment);
                            fragmentTransaction.commit();



                        }
                        else{
                            // A non-200 reply also shows the server message and reloads the
                            // screen, so values not saved are replaced by the server's current
                            // data.
                            String displaymsg=weekdaysInfo.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getActivity(), displaymsg, Toast.LENGTH_SHORT).show();
                            Fragment fragment = new WeekDaysFragement();
                            FragmentManager fragmentManager = getFragmentManager();
                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                            fragmentTransaction.replace(R.id.frame, fragment);
                            fragmentTransaction.commit();

                        }
                    } catch (Exception e) {
                        // A reply that cannot be parsed skips both the message and the reload,
                        // leaving the form as the user left it.
                        e.printStackTrace();
                    }
                }
            }).execute("https://erp-portal.example/services/ManageWeekdaysService.asmx/InsertUpdateWeekDays");
        }
    }
}
