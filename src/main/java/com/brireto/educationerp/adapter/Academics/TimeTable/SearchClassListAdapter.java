/*
 * Renders each class-timing record as a list row and gives every row an edit action and a delete
 * action that talk to a remote class-timing web service. getView fills the row from the
 * SearchClassListPOJO at its position. The edit button opens a popup that makes two asynchronous
 * calls, one for the lecture list and one for the current record, and on submit it posts the
 * updated timing. The delete button asks for confirmation and then posts a delete. After either
 * action succeeds, the list is rebuilt by replacing the content of R.id.frame with a new
 * SearchClassTimingListFragement. Login ids come from the "EducationERP" preferences, and batch,
 * section, division, academic id, edited lecture name and break flag live on the AppController,
 * which popup listeners write and submit reads.
 */
package com.brireto.educationerp.adapter.Academics.TimeTable;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.brireto.educationerp.Fragement.Academics.TimeTable.SearchClassTimingListFragement;
import com.brireto.educationerp.POJO.Academics.TimeTable.LectureDataPOJO;
import com.brireto.educationerp.POJO.Academics.TimeTable.SearchClassListPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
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

public class SearchClassListAdapter extends BaseAdapter {
    Context context;
    ArrayList<SearchClassListPOJO> array_search_list;
    /**
     * These row widget references are reassigned on every getView call, so after a scroll they
     * point at whichever row was built last.
     */
    TextView class_time_name, start_time, end_time, is_break, t1, t2, t3, t4;
    LayoutInflater inflater;
    SharedPreferences sharedpreferences;
    FontAwesomeTextview edit_class, delete_class;
    PostCallWSTask postcalltask;
    Map<String, String> params;
    /**
     * ISALLOWVISION is always "true" or "false", because it comes from String.valueOf of a stored
     * boolean. Each request uses it to choose the divisionId it sends.
     */
    String ISTYPE, ISALLOWVISION;
    /**
     * array_lecture is filled by the lecture-list response, and entry i comes from JSON entry i+1.
     * Spinner positions therefore match indices in this list directly.
     */
    ArrayList<LectureDataPOJO> array_lecture;
    SpinnerLectureAdapter spinnerLectureAdapter;
    AppController appController;
    /**
     * dialog, customView and error are overwritten each time an edit popup opens. The close
     * button, validation messages and successful submit all act on the most recently opened edit
     * popup.
     */
    AlertDialog dialog;
    View customView;
    TextView error;
    Calendar calendar;
    /**
     * These hold the hour and minute the time picker opens at. They are recomputed each time a
     * time field is tapped.
     */
    private int CalendarHour=0;
    private int CalendarMinute=0;
    /**
     * The "AM" or "PM" suffix, set in onTimeSet just before the picked time is written into the
     * field.
     */
    String format;
    TimePickerDialog timepickerdialog;

    /**
     * Keeps the caller's list by reference, so getCount and getView follow whatever that list
     * holds at the time they are called.
     */
    public SearchClassListAdapter(Context context, ArrayList<SearchClassListPOJO> array_classtiminglist) {
        this.context = context;
        this.array_search_list = array_classtiminglist;
    }

    @Override
    public int getCount() {
        return array_search_list.size();
    }

    /**
     * Returns the position itself rather than the POJO. Callers that want the record must index
     * array_search_list themselves.
     */
    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Inflates a new row on every call instead of reusing the recycled view, and loads three
     * typefaces from assets each time. The click listeners capture position, so edit and delete
     * always act on the record shown in this row.
     */
    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = inflater.inflate(R.layout.list_searchclass_list, viewGroup, false);
        // The same preferences supply the login ids and also carry selected_start_time and
        // selected_end_time, which the edit popup writes and the time pickers read.
        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        Typeface fontawesome = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
        Typeface ralewaysemibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface ralewayregular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
        class_time_name = rowView.findViewById(R.id.class_time_name);
        start_time = rowView.findViewById(R.id.start_time);
        end_time = rowView.findViewById(R.id.end_time);
        is_break = rowView.findViewById(R.id.is_break);
        appController = (AppController) context.getApplicationContext();

        class_time_name.setText(array_search_list.get(position).getClassTimeName());
        start_time.setText(array_search_list.get(position).getStartTime());
        end_time.setText(array_search_list.get(position).getEndTime());
        is_break.setText(array_search_list.get(position).getIsBreak());
        t1 = rowView.findViewById(R.id.t1);
        t1.setTypeface(ralewaysemibold);
        t2 = rowView.findViewById(R.id.t2);
        t2.setTypeface(ralewaysemibold);
        t3 = rowView.findViewById(R.id.t3);
        t3.setTypeface(ralewaysemibold);
        t4 = rowView.findViewById(R.id.t4);
        t4.setTypeface(ralewaysemibold);
        class_time_name.setTypeface(ralewayregular);
        start_time.setTypeface(ralewayregular);
        end_time.setTypeface(ralewayregular);
        is_break.setTypeface(ralewayregular);

        // A break value of "No" gets one background color and "Yes" another. Any other value keeps
        // the layout's default background.
        if (array_search_list.get(position).getIsBreak().equals("No")) {
            is_break.setBackgroundColor(Color.parseColor("#d9534f"));
        }

        if (array_search_list.get(position).getIsBreak().equals("Yes")) {
            is_break.setBackgroundColor(Color.parseColor("#5cb85c"));
        }

        ISTYPE = String.valueOf(sharedpreferences.getString(context.getResources().getString(R.string.key_login_istype), ""));
        // The stored boolean is turned into text here so the later checks can compare strings.
        ISALLOWVISION = String.valueOf(sharedpreferences.getBoolean(context.getResources().getString(R.string.key_login_allowvision), false));
        edit_class = rowView.findViewById(R.id.edit_class);
        delete_class = rowView.findViewById(R.id.delete_class);
        edit_class.setTypeface(fontawesome);
        delete_class.setTypeface(fontawesome);
        // Opens the edit popup for this row's record. Lectures and record details load
        // asynchronously after the dialog is already showing, so the fields start empty and fill
        // in as the responses arrive.
        edit_class.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(view.getRootView().getContext());
                LayoutInflater li = (LayoutInflater) view.getRootView().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                customView = li.inflate(R.layout.update_popup_classtiming, null);
                builder.setView(customView);
                dialog = builder.create();
                dialog.show();
                error = customView.findViewById(R.id.error);
                error.setVisibility(View.GONE);
                ImageView close = customView.findViewById(R.id.close);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                // These start_time and end_time are the popup's EditTexts and shadow the row's
                // TextView fields of the same name. Every reference below means the popup fields.
                final Spinner lectureName = customView.findViewById(R.id.lectureName);
                final EditText start_time = customView.findViewById(R.id.start_time);
                final EditText end_time = customView.findViewById(R.id.end_time);
                LinearLayout submit = customView.findViewById(R.id.create_btn_classTime);
                final CheckBox checkbox = customView.findViewById(R.id.checkbox);

                params = new HashMap<>();
                // This task receives the empty map created just above. The entries put into params
                // afterwards go into a different map.
                PostCallWSTask postcalltask = new PostCallWSTask(context, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            Log.e("In ", "Lecture data ");
                            JSONObject jsonObject = new JSONObject(jsonFromNet);
                            JSONArray jsonArray = jsonObject.getJSONArray("ClassTimingInformation");
                            // Entry 0 of ClassTimingInformation carries StatusCode and
                            // DisplayMessage, and any data rows follow it.
                            String statusCode = jsonArray.getJSONObject(0).getString("StatusCode");
                            Log.e("GetLectureData ", jsonObject.toString());
                            if (statusCode.equals("200")) {
                                array_lecture = new ArrayList<>();
                                // Starts at 1 to skip the status entry. For example, a response of
                                // status plus three lectures yields three spinner items at
                                // positions 0 to 2.
                                for (int i = 1; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                    LectureDataPOJO lecturePOJO = new LectureDataPOJO();
                                    lecturePOJO.setLectureId(jsonObject1.getString("LECTUREID"));
                                    lecturePOJO.setLectureName(jsonObject1.getString("LECTURENAME"));
                                    array_lecture.add(lecturePOJO);
                                }
                                // Replacing the adapter rebuilds the spinner each time this
                                // response arrives.
                                spinnerLectureAdapter = new SpinnerLectureAdapter(context, array_lecture);
                                lectureName.setAdapter(spinnerLectureAdapter);
                            } else {
                                String statusMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                // A non-200 status shows the server's DisplayMessage and leaves
                                // the spinner without lectures.
                                Toast.makeText(context, statusMessage, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                postcalltask.execute("https://school-erp.example/services/ClassTimingService.asmx/GetLectureData");

                // These parameters identify the record to load. The classtimingId comes from the
                // row's POJO, and batch, section and division come from AppController.
                params = new HashMap<>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                params.put("classtimingId", array_search_list.get(position).getClassTimeId());
                params.put("batchId", appController.getClassTimingCreateBatchId());
                params.put("sectionId", appController.getClassTimingCreateSectionId());
                // Exactly one branch always runs, because ISALLOWVISION can only be "true" or
                // "false". Without vision divisionId is sent as "0".
                if (ISALLOWVISION.equals("true")) {
                    params.put("divisionId", appController.getClassTimingCreateDivId());
                } else if (ISALLOWVISION.equals("false")) {
                    params.put("divisionId", "0");
                }

                // Loads the record being edited. Its handler matches the record's lecture name
                // against array_lecture, so it expects the lecture-list response to have filled
                // that list.
                postcalltask = new PostCallWSTask(context, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject jsonObject = new JSONObject(jsonFromNet);
                            JSONArray jsonArray = jsonObject.getJSONArray("ClassTimingInformation");
                            String statusCode = jsonArray.getJSONObject(0).getString("StatusCode");
                            if (statusCode.equals("200")) {
                                // The record's fields are read from entry 1, right after the
                                // status entry.
                                String LECTURENAME = jsonArray.getJSONObject(1).getString("NAME");
                                String STARTTIME = jsonArray.getJSONObject(1).getString("STARTTIME");
                                String ENDTIME = jsonArray.getJSONObject(1).getString("ENDTIME");
                                String ISBREAK = jsonArray.getJSONObject(1).getString("ISBREAK");

                                // Seeds the lecture name that submit will send. The existing name
                                // is kept unless the user picks another lecture.
                                appController.setUpdated_lecture_name(LECTURENAME);

                                Log.e("selected start time ", STARTTIME + " ");

                                // Saves the loaded times so the time pickers can open at them. The
                                // pickers read these keys, not the text currently in the fields.
                                SharedPreferences.Editor sharedpreferences_editor = sharedpreferences.edit();
                                sharedpreferences_editor.putString("selected_start_time", STARTTIME);
                                sharedpreferences_editor.putString("selected_end_time", ENDTIME);
                                sharedpreferences_editor.apply();
                                sharedpreferences_editor.commit();

                                start_time.setText(STARTTIME);
                                end_time.setText(ENDTIME);
                                Log.e("selected_start_time", "" + STARTTIME);
                                Log.e("selected_end_time", "" + ENDTIME);

                                // Selects the spinner item whose name equals the record's lecture.
                                // If nothing matches, the selection is not changed, and with
                                // duplicate names the last match wins.
                                for (int i = 0; i < array_lecture.size(); i++) {
                                    if (LECTURENAME.equals(array_lecture.get(i).getLectureName())) {
                                        lectureName.setSelection(i);
                                    }
                                }

                                // The listener is attached after setSelection above. It stores the
                                // spinner position, not a lecture id, as the updated lecture id.
                                lectureName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    public void onItemSelected(AdapterView<?> parent, View view, int ipos, long id) {
                                        Log.e("ipos", String.valueOf(ipos));
                                        // Position 0 is stored as 0, which submit treats as no
                                        // lecture chosen, and in that case the lecture name is
                                        // left unchanged.
                                        appController.setUpdated_lectureID(ipos);
                                        if (ipos > 0) {
                                            Log.e("lecturePos", array_lecture.get(ipos).getLectureName());
                                            appController.setUpdated_lecture_name(array_lecture.get(ipos).getLectureName());
                                        }
                                    }

                                    public void onNothingSelected(AdapterView<?> parent) {
                                    }
                                });

                                // Only the exact string "No" counts as not a break, and any other
                                // ISBREAK value checks the box. The flag sent on submit is "0" or
                                // "1" to match.
                                if (ISBREAK.equals("No")) {
                                    checkbox.setChecked(false);
                                    appController.setUpdate_isBreakClassTiming("0");
                                } else {
                                    checkbox.setChecked(true);
                                    appController.setUpdate_isBreakClassTiming("1");
                                }

                                // Keeps the AppController break flag in step with the checkbox so
                                // that submit sends the user's latest choice.
                                checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                    @Override
                                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                        if (isChecked) {
                                            Log.e("checked", "1");
                                            appController.setUpdate_isBreakClassTiming("1");
                                        } else {
                                            Log.e("unchecked", "0");
                                            appController.setUpdate_isBreakClassTiming("0");
                                        }
                                    }
                                });
                            } else {
                                String statusMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(context, statusMessage, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                postcalltask.execute("https://school-erp.example/services/ClassTimingService.asmx/GetClassTimingListById");

                // Opens a time picker for the start field, starting at the time loaded from the
                // server, or at the current time if none was stored.
                start_time.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        calendar = Calendar.getInstance();
                        String default_start_time = sharedpreferences.getString("selected_start_time", "");
                        Log.e("Default time ", default_start_time + " " + "***");
                        // For example, a stored "14:05" splits into "14" and "05" and sets hour
                        // 14, minute 5. A value with no colon leaves the calendar at the current
                        // time.
                        String[] separated = default_start_time.split(":");
                        if (separated.length > 1) {
                            String h = separated[0];
                            String m = separated[1];
                            calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(h));
                            calendar.set(Calendar.MINUTE, Integer.parseInt(m));
                        }
                        // Reading back from the calendar gives the hour and minute actually used,
                        // whether they were parsed or current.
                        CalendarHour = calendar.get(Calendar.HOUR_OF_DAY);
                        CalendarMinute = calendar.get(Calendar.MINUTE);
                        // The false argument turns off 24-hour view, so the picker shows a 12-hour
                        // clock with AM/PM. onTimeSet still receives hourOfDay in the range 0 to
                        // 23.
                        timepickerdialog = new TimePickerDialog(context,
                                new TimePickerDialog.OnTimeSetListener() {
                                    @Override
                                    public void onTimeSet(TimePicker view, int hourOfDay,
                                                          int minute) {
                                        // show the picked time on a 12-hour clock
                                        if(hourOfDay == 0) {
                                            // Midnight is hour 0, which becomes 12 with "AM". Noon
                                            // stays 12 with "PM", hours 13 to 23 lose 12 and get
                                            // "PM", and hours 1 to 11 keep "AM".
                                            hourOfDay += 12;
                                            format = "AM";
                                        }else if(hourOfDay == 12){
                                            format = "PM";
                                        }else if(hourOfDay > 12){
                                            hourOfDay -= 12;
                                            format = "PM";
                                        }else{
                                            format = "AM";
                                        }
                                        Log.e("Minute ", minute + "");
                                        // Minutes are not zero-padded and no space goes before the
                                        // suffix. For example, 15:05 is written as "3:5PM", and
                                        // this text is what submit sends as startTime.
                                        start_time.setText(hourOfDay + ":" + minute+format);
                                    }
                                }, CalendarHour, CalendarMinute, false);
                        timepickerdialog.show();
                    }
                });
                // Opens a time picker for the end field in the same way, seeded from
                // selected_end_time.
                end_time.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        calendar = Calendar.getInstance();
                        String default_end_time = sharedpreferences.getString("selected_end_time", "");
                        // For example, "09:30" sets hour 9, minute 30. A value without a colon
                        // keeps the current time.
                        String[] separated = default_end_time.split(":");
                        if (separated.length > 1) {
                            String h = separated[0];
                            String m = separated[1];
                            calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(h));
                            calendar.set(Calendar.MINUTE, Integer.parseInt(m));
                        }
                        CalendarHour = calendar.get(Calendar.HOUR_OF_DAY);
                        CalendarMinute = calendar.get(Calendar.MINUTE);
                        timepickerdialog = new TimePickerDialog(context,
                                new TimePickerDialog.OnTimeSetListener() {
                                    @Override
                                    public void onTimeSet(TimePicker view, int hourOfDay,
                                                          int minute) {
                                        // Same 12-hour conversion as for the start time: 0 becomes
                                        // 12 AM, 12 stays 12 PM, and 18 becomes 6 PM.
                                        if(hourOfDay == 0) {
                                            hourOfDay += 12;
                                            format = "AM";
                                        }else if(hourOfDay == 12){
                                            format = "PM";
                                        }else if(hourOfDay > 12){
                                            hourOfDay -= 12;
                                            format = "PM";
                                        }else{
                                            format = "AM";
                                        }
                                        // For example, 18:00 becomes "6:0PM" in the end field.
                                        end_time.setText(hourOfDay + ":" + minute+format);
                                    }
                                }, CalendarHour, CalendarMinute, false);
                        timepickerdialog.show();
                    }
                });
                // Checks run in order (lecture, then start time, then end time), and only the
                // first failure is shown in the popup's error view. A request is sent only when
                // all three pass.
                submit.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        // Spinner position 0 is treated as no lecture chosen, so the first lecture
                        // in the list cannot pass this check.
                        if (appController.getUpdated_lectureID() == 0) {
                            error.setVisibility(View.VISIBLE);
                            error.setText("Name is required");
                        } else if (start_time.getText().toString().equals("")) {
                            error.setVisibility(View.VISIBLE);
                            error.setText("Start time is required");
                        } else if (end_time.getText().toString().equals("")) {
                            error.setVisibility(View.VISIBLE);
                            error.setText("End time is required");
                        } else {
                            // Posts the update with Volley. The response uses the same layout,
                            // with status in entry 0 of ClassTimingInformation.
                            StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://school-erp.example/services/ClassTimingService.asmx/InsertUpdateClassTimingData", new Response.Listener<String>() {
                                @Override
                                public void onResponse(String jsonFromNet) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(jsonFromNet);
                                        JSONArray jsonArray = jsonObject.getJSONArray("ClassTimingInformation");
                                        String statusCode = jsonArray.getJSONObject(0).getString("StatusCode");
                                        Log.e("Update time Response ", jsonObject.toString());
                                        if (statusCode.equals("200")) {
                                            // On success it closes the popup and shows the server
                                            // message. It then refreshes the list by putting a new
                                            // SearchClassTimingListFragement into R.id.frame.
                                            dialog.dismiss();
                                            Toast.makeText(context, jsonArray.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                                            SearchClassTimingListFragement fragement = new SearchClassTimingListFragement();
                                            // The cast requires that the adapter's context be an
                                            // AppCompatActivity.
                                            FragmentManager fm = ((AppCompatActivity) context).getSupportFragmentManager();
                                            FragmentTransaction ft = fm.beginTransaction();
                                            ft.replace(R.id.frame, fragement);
                                            ft.commit();
                                        } else {
                                            // On a non-200 status the popup stays open and shows
                                            // the server's message, so the user can correct the
                                            // input and submit again.
                                            Toast.makeText(context, jsonArray.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }) {
                                @Override
                                protected Map<String, String> getParams() throws AuthFailureError {
                                    Map<String, String> params = new HashMap<String, String>();
                                    params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                                    params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                                    params.put("classtimingId", array_search_list.get(position).getClassTimeId());
                                    params.put("batchId", appController.getClassTimingCreateBatchId());
                                    params.put("sectionId", appController.getClassTimingCreateSectionId());
                                    if (ISALLOWVISION.equals("true")) {
                                        params.put("divisionId", appController.getClassTimingCreateDivId());
                                    } else if (ISALLOWVISION.equals("false")) {
                                        params.put("divisionId", "0");
                                    }
                                    params.put("academicId", appController.getClassTimingActiveAcademicID());
                                    // The lecture is sent by name, taken from the value seeded by
                                    // the record load or from the spinner selection.
                                    params.put("classTimeName", appController.getUpdated_lecture_name());
                                    // Sends the exact text in the fields. That is either the
                                    // server's original format or the picker's format, such as
                                    // "3:5PM", depending on whether the user changed it.
                                    params.put("startTime", start_time.getText().toString());
                                    params.put("endTime", end_time.getText().toString());
                                    // Sends "0" or "1" as set by the record load or the checkbox
                                    // listener.
                                    params.put("isBreak", appController.getUpdate_isBreakClassTiming());
                                    params.put("userId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_userid), 0)));
                                    return params;
                                }
                            };
                            // Adds the request to the application's shared Volley queue. The
                            // response is handled in the listeners above.
                            AppController.getInstance().addToRequestQueue(stringRequest);
                        }
                    }
                });
            }
        });
        // Opens a confirmation popup for deleting this row's record. Nothing is sent until the
        // confirm button is pressed.
        delete_class.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(view.getRootView().getContext());
                LayoutInflater li = (LayoutInflater) view.getRootView().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View customView = li.inflate(R.layout.delete_item_country, null);
                builder.setView(customView);
                // This dialog is a local final, unlike the edit popup's field, so each delete
                // popup dismisses itself.
                final AlertDialog dialog = builder.create();
                dialog.show();
                ImageView close = customView.findViewById(R.id.closepopup);
                Button cancel = customView.findViewById(R.id.cancel);
                Button okay_delete_item = customView.findViewById(R.id.okay_delete_item);
                TextView title = customView.findViewById(R.id.title);
                title.setTypeface(ralewaysemibold);
                TextView description = customView.findViewById(R.id.description);
                description.setTypeface(ralewayregular);
                cancel.setTypeface(ralewaysemibold);
                okay_delete_item.setTypeface(ralewaysemibold);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                // Both the close icon and the cancel button only dismiss the popup, without any
                // request.
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                okay_delete_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Posts the delete with Volley. Success is judged only by StatusCode "200"
                        // in entry 0 of ClassTimingInformation.
                        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://school-erp.example/services/ClassTimingService.asmx/DeleteClassTimingData", new Response.Listener<String>() {
                            @Override
                            public void onResponse(String jsonFromNet) {
                                try {
                                    JSONObject jsonObject = new JSONObject(jsonFromNet);
                                    JSONArray jsonArray = jsonObject.getJSONArray("ClassTimingInformation");
                                    String statusCode = jsonArray.getJSONObject(0).getString("StatusCode");
                                    if (statusCode.equals("200")) {
                                        dialog.dismiss();
                                        Toast.makeText(context, jsonArray.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                                        // The adapter's list is not changed here, so the visible
                                        // rows are renewed by the fragment replacement that
                                        // follows.
                                        notifyDataSetChanged();
                                        SearchClassTimingListFragement fragement = new SearchClassTimingListFragement();
                                        FragmentManager fm = ((AppCompatActivity) context).getSupportFragmentManager();
                                        FragmentTransaction ft = fm.beginTransaction();
                                        ft.replace(R.id.frame, fragement);
                                        ft.commit();
                                    } else {
                                        // On a non-200 status the confirmation popup stays open
                                        // and the server's message is shown.
                                        String statusMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(context, statusMessage, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }) {
                            @Override
                            protected Map<String, String> getParams() throws AuthFailureError {
                                // Besides the record's classtimingId, the delete also sends the
                                // current batch, section, division and academic id held on
                                // AppController.
                                Map<String, String> params = new HashMap<String, String>();
                                params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                                params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                                params.put("batchId", appController.getClassTimingCreateBatchId());
                                params.put("sectionId", appController.getClassTimingCreateSectionId());
                                // As in the other requests, divisionId comes from AppController
                                // when vision is allowed, and otherwise it is "0".
                                if (ISALLOWVISION.equals("true")) {
                                    params.put("divisionId", appController.getClassTimingCreateDivId());
                                } else if (ISALLOWVISION.equals("false")) {
                                    params.put("divisionId", "0");
                                }
                                params.put("academicId", appController.getClassTimingActiveAcademicID());
                                params.put("classtimingId", array_search_list.get(position).getClassTimeId());
                                return params;
                            }
                        };
                        AppController.getInstance().addToRequestQueue(stringRequest);
                    }
                });
            }
        });
        // The returned row is new on every call. Its edit and delete listeners keep their own
        // position, so rows stay independent even though the widget fields are shared.
        return rowView;
    }
}
