/*
 * Builds the rows of a placement interview list from ScheduleListPOJO items and turns each row's
 * actions into popup dialogs that post forms to a jobs web service through Volley. getView
 * inflates a row and colours its status badge. It then shows or hides the next-round, select and
 * reject icons according to the interview status text, and attaches click handlers to the badge
 * and those icons. Every request sends the login entity and branch ids read from the EducationERP
 * SharedPreferences along with the row's ids. On a "200" status code it shows the server message,
 * closes the dialog and calls the ScheduleInterface callback. The date pickers store the chosen
 * date in the adapter-wide fields joining_api and nextRound_dateApi, and the request bodies read
 * those fields when they are sent.
 */
package com.brireto.educationerp.adapter.Academics.Placement;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.brireto.educationerp.POJO.Academics.Placement.ScheduleListPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.FontAwesomeTextview;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Adapter over the caller's ArrayList, which is held by reference, so the status this adapter
 * writes after a successful update changes the caller's list too.
 */
public class ScheduleListAdapter extends BaseAdapter {
    /**
     * Used for inflating rows, reading preferences, showing toasts and creating the date pickers.
     */
    Context context;
    LayoutInflater inflater;
    ArrayList<ScheduleListPOJO> array_schedule_list;
    TextView t1, t2,t3,t4,t5;
    AppController appController;
    /**
     * These row view fields are reassigned on every getView call, so after a layout pass they
     * point at the last row built. The click handlers below work only through the clicked view,
     * their own dialog locals and the captured position.
     */
    TextView student_no,student_name,guardian_mobile, interview_date,interview_status;
    FontAwesomeTextview next_round,selected,rejected;
    LinearLayout linear_action;
    View view1,view2,view3;
    /**
     * Opened once in the constructor; read then for the display date pattern and read again at
     * send time for the login ids.
     */
    SharedPreferences sharedpreferences;
    /**
     * Output pattern for every date shown to the user; it is "dd/MM/yyyy" when the preference key
     * is absent.
     */
    String shared_short_date;
    /**
     * One value each for the whole adapter, not one per row: a request sends whatever date was
     * last picked in a dialog of that kind, and the value stays null until a date is picked.
     */
    String joining_api,nextRound_dateApi;
    /**
     * Holds only the most recently created date picker dialog; each tap on a date field replaces
     * it.
     */
    DatePickerDialog picker;

    /**
     * Callback fired after every successful server update from any of the four actions.
     */
    private ScheduleInterface listener;
    public interface ScheduleInterface{
        void scheduleFn();
    }

    /**
     * The display pattern is read only here, so a later change to that preference is not seen
     * until a new adapter is built.
     */
    public ScheduleListAdapter(Context context, ArrayList<ScheduleListPOJO> array_schedule_list, ScheduleInterface listener) {
        this.context = context;
        this.array_schedule_list = array_schedule_list;
        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        shared_short_date = String.valueOf(sharedpreferences.getString(context.getString(R.string.short_display_date), "dd/MM/yyyy"));
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // One row per list entry; an empty list shows no rows.
        return array_schedule_list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position index itself, not the ScheduleListPOJO at that index.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A new row is inflated on every call and convertView is not reused, so each bind builds
        // fresh views and fresh listeners. Passing false lets the ListView attach the row itself.
        View view = inflater.inflate(R.layout.shedule_studentlist, parent, false);
        // Icon font for the three action glyph views next_round, selected and rejected; it is
        // loaded from assets on each call.
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");

        // To set the date format
        appController = (AppController)context.getApplicationContext();


        // The semibold and regular faces are locals captured by the dialog handlers below and
        // reused there for popup titles, text and buttons.
        Typeface tf_bold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface tf_medium = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
        t1      = (TextView)view.findViewById(R.id.t1);
        t2      = (TextView)view.findViewById(R.id.t2);
        t3      = (TextView)view.findViewById(R.id.t3);
        t4      = (TextView)view.findViewById(R.id.t4);
        t5      = (TextView)view.findViewById(R.id.t5);
        t1.setTypeface(tf_bold);
        t2.setTypeface(tf_bold);
        t3.setTypeface(tf_bold);
        t4.setTypeface(tf_bold);
        t5.setTypeface(tf_bold);
        student_no = (TextView)view.findViewById(R.id.student_no);
        student_name = (TextView)view.findViewById(R.id.student_name);
        guardian_mobile = (TextView)view.findViewById(R.id.guardian_mobile);
        interview_date = (TextView)view.findViewById(R.id.interview_date);
        interview_status = (TextView)view.findViewById(R.id.interview_status);
        linear_action   = (LinearLayout)view.findViewById(R.id.linear_action);
        view1           = view.findViewById(R.id.view1);
        view2           = view.findViewById(R.id.view2);
        view3           = view.findViewById(R.id.view3);
        student_no.setTypeface(tf_medium);
        student_name.setTypeface(tf_medium);
        guardian_mobile.setTypeface(tf_medium);
        interview_date.setTypeface(tf_medium);
        interview_status.setTypeface(tf_medium);



        next_round = (FontAwesomeTextview)view.findViewById(R.id.next_round);
        selected   = (FontAwesomeTextview)view.findViewById(R.id.selected);
        rejected   = (FontAwesomeTextview)view.findViewById(R.id.rejected);
        next_round.setTypeface(tf);
        selected.setTypeface(tf);
        rejected.setTypeface(tf);


        // set values
        student_name.setText(array_schedule_list.get(position).getStudentName());
        student_no.setText(array_schedule_list.get(position).getStudentNo());
        guardian_mobile.setText(array_schedule_list.get(position).getGuardianMobile());
        // When the stored mobile is the text "null", the label shows "Not Set" in red.
        // setTypeface(null, ITALIC) also replaces the regular face set above with the default
        // family in italics.
        if(guardian_mobile.getText().equals("null")){
            guardian_mobile.setText("Not Set");
            guardian_mobile.setTextColor(Color.RED);
            guardian_mobile.setTypeface(null, Typeface.ITALIC);
        }
        // This text drives both the badge colour and which action icons stay visible. All the
        // comparisons below are exact and case-sensitive.
        interview_status.setText(array_schedule_list.get(position).getInterviewStatus());



        // Logs the raw date and status of every row each time it is bound.
        Log.e("InterView Date ",array_schedule_list.get(position).getInterviewDateTime() +" ** "+array_schedule_list.get(position).getInterviewStatus());

        // When the value is the text "null" the date label keeps its layout default. Otherwise the
        // raw value is read with the pattern "MMM dd yyyy hh:mmaa" and rewritten in the display
        // pattern by AppController.ConvertDate.
        if(!(array_schedule_list.get(position).getInterviewDateTime().equals("null"))){
            interview_date.setText(appController.ConvertDate(array_schedule_list.get(position).getInterviewDateTime(),"MMM dd yyyy hh:mmaa",shared_short_date));
        }

        // NextRound hides only the next-round icon, and Attended shows it. Schedule and Rejected
        // hide the whole action strip and the first divider. Selected hides the next-round and
        // select icons and all three dividers, leaving only reject. Any other status keeps the
        // layout's defaults.
        if(interview_status.getText().equals("NextRound")){
            interview_status.setBackgroundColor(Color.parseColor("#F1C40F"));
            next_round.setVisibility(View.GONE);
        }else  if(interview_status.getText().equals("Attended")){
            interview_status.setBackgroundColor(Color.parseColor("#337ab7"));
            next_round.setVisibility(View.VISIBLE);
        }else if(interview_status.getText().equals("Schedule")){

            // With the action strip hidden, the only thing a Schedule row can do is the badge
            // click handled below.
            interview_status.setBackgroundColor(Color.parseColor("#5cb85c"));
            linear_action.setVisibility(View.GONE);
            view1.setVisibility(View.GONE);
        }else if(interview_status.getText().equals("Rejected")){
            interview_status.setBackgroundColor(Color.parseColor("#d9534f"));
            linear_action.setVisibility(View.GONE);
            view1.setVisibility(View.GONE);
        }else if(interview_status.getText().equals("Selected")){
            // The reject icon is left visible, so a selected student can still be rejected.
            interview_status.setBackgroundColor(Color.parseColor("#5cb85c"));

            next_round.setVisibility(View.GONE);
            selected.setVisibility(View.GONE);
            view1.setVisibility(View.GONE);
            view2.setVisibility(View.GONE);
            view3.setVisibility(View.GONE);

        }


        // INTERVIEW POP UP
        interview_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // the clicked view is this row's status label
                if(((TextView) view).getText().equals("Schedule")){
                    // Only a badge reading "Schedule" opens the confirmation; a click on a badge
                    // with any other status does nothing.
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(view.getRootView().getContext());
                    LayoutInflater inflater = (LayoutInflater) view.getRootView().getContext().getSystemService
                            (Context.LAYOUT_INFLATER_SERVICE);
                    // The layout is inflated with no parent because the dialog supplies the
                    // container. Its title and description are set in code below.
                    View dialogView = inflater.inflate(R.layout.delete_item_country, null);


                    dialogBuilder.setView(dialogView);
                    // The dialog is shown first; the lookups that follow search dialogView, which
                    // exists as soon as it is inflated, so this order works.
                    final AlertDialog alertDialog = dialogBuilder.create();
                    alertDialog.show();

                    final ImageView close = (ImageView) dialogView.findViewById(R.id.closepopup);
                    final Button cancel = (Button) dialogView.findViewById(R.id.cancel);
                    final Button changeBtn = (Button) dialogView.findViewById(R.id.okay_delete_item);

                    TextView title = (TextView) dialogView.findViewById(R.id.title);
                    title.setTypeface(tf_bold);
                    TextView description = (TextView) dialogView.findViewById(R.id.description);
                    description.setTypeface(tf_medium);
                    cancel.setTypeface(tf_bold);
                    changeBtn.setTypeface(tf_bold);

                    description.setText("Are you sure you want change Status ?");
                    title.setText("Change Status");


                    // Close and cancel both just dismiss the dialog; no request is sent.
                    close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            alertDialog.dismiss();
                        }
                    });

                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            alertDialog.dismiss();
                        }
                    });

                    changeBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The response is expected to be a JSON object whose
                            // "ManageJobInformation" array has a first element carrying StatusCode
                            // and DisplayMessage.
                            StringRequest postRequest = new StringRequest(Request.Method.POST, "https://school-portal.example/services/ManageJobsService.asmx/UpdateJobStatus",
                                    new Response.Listener<String>()
                                    {
                                        @Override
                                        public void onResponse(String response) {

                                            try {
                                                JSONObject obj = new JSONObject(response);
                                                JSONArray jsonArray = obj.getJSONArray("ManageJobInformation");
                                                // StatusCode is compared as the string "200". Any
                                                // other value shows the server message and leaves
                                                // the dialog open so the user can try again.
                                                if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                                    alertDialog.dismiss();

                                                    Toast.makeText(context, jsonArray.getJSONObject(0)
                                                            .getString("DisplayMessage"),Toast.LENGTH_SHORT).show();

                                                    // The local row is marked Attended before the
                                                    // redraw, so its badge turns blue and the next-round
                                                    // icon appears without a refetch.
                                                    array_schedule_list.get(position).setInterviewStatus("Attended");
                                                    notifyDataSetChanged();
                                                    // The host is notified only after the local list and
                                                    // views have been updated.
                                                    listener.scheduleFn();

                                                } else {
                                                    String errorMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                                    Toast.makeText(context, errorMessage,Toast.LENGTH_SHORT).show();
                                                }
                                            } catch (Exception e) {
                                                // A response that is not JSON, lacks the key or has
                                                // an empty array only prints a stack trace: no toast
                                                // is shown and the dialog stays open.
                                                e.printStackTrace();
                                            }
                                        }
                                    },
                                    new Response.ErrorListener()
                                    {
                                        @Override
                                        public void onErrorResponse(VolleyError error) {
                                            // Network or HTTP failures show Volley's error message
                                            // as a toast, and the dialog stays open.
                                            Toast.makeText(context,error.getMessage(),Toast.LENGTH_SHORT).show();
                                        }
                                    }
                            ) {
                                @Override
                                protected Map<String, String> getParams() throws AuthFailureError
                                {
                                    // Volley calls getParams when it builds the form-encoded body,
                                    // so every value here is read at send time. A missing login id
                                    // becomes "0" through the getInt default.
                                    Map<String, String> params = new HashMap<String, String>();
                                    params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                                    params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                                    // The row is looked up by the position captured when this row
                                    // was bound, at the moment the body is built.
                                    params.put("interviewDetailId",array_schedule_list.get(position).getInterviewDetailID());
                                    params.put("studentid",array_schedule_list.get(position).getStudentID());

                                    return params;
                                }
                            };
                            // The request is queued on the application-wide queue from
                            // AppController.getInstance(). Volley delivers the listeners above on
                            // the main thread, so they can touch views directly.
                            AppController.getInstance().addToRequestQueue(postRequest);
                        }
                    });
                }


            }
        });

        // SELECTED POPUP
        selected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(v.getRootView().getContext());
                LayoutInflater inflater = (LayoutInflater) v.getRootView().getContext().getSystemService
                        (Context.LAYOUT_INFLATER_SERVICE);
                // The selected dialog collects a joining date and a remark before posting.
                View dialogView = inflater.inflate(R.layout.update_popup_selectedjob, null);
                dialogBuilder.setView(dialogView);
                final AlertDialog alertDialog = dialogBuilder.create();
                alertDialog.show();


                final ImageView close = (ImageView) dialogView.findViewById(R.id.close);
                final EditText joining_date = (EditText) dialogView.findViewById(R.id.joining_date);
                final EditText remark = (EditText) dialogView.findViewById(R.id.remark);

                final TextView error            = (TextView) dialogView.findViewById(R.id.error);
                final LinearLayout submit_btn   = (LinearLayout) dialogView.findViewById(R.id.submit_btn);


                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertDialog.dismiss();
                    }
                });


                // Tapping the joining date field opens a picker that starts on today's date.
                joining_date.setOnClickListener(new View.OnClickListener() {

                    @Override

                    public void onClick(View v) {


                        Calendar c = Calendar.getInstance();

                        int mDay = c.get(Calendar.DAY_OF_MONTH);

                        int mMonth = c.get(Calendar.MONTH);

                        int mYear = c.get(Calendar.YEAR);


                        // The picker is built on the adapter's context, and the instance is kept
                        // in the shared picker field.
                        picker = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {

                            @Override

                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                                // DatePickerDialog reports months from zero, so one is added to
                                // get a calendar month.
                                monthOfYear = monthOfYear + 1;

                                String mo = "" + monthOfYear;
                                String da = "" + dayOfMonth;
                                // Day and month are zero-padded to two digits. Picking the 7th day
                                // of the third month gives monthOfYear 2, which becomes 3 and then
                                // "03", and a day of "07".
                                if (monthOfYear < 10) {

                                    mo = "0" + monthOfYear;
                                }
                                if (dayOfMonth < 10) {
                                     da = "0" + dayOfMonth;
                                }

                                // The slash form goes to the server as joiningDate; that example
                                // becomes "03/07/" followed by the year. The field itself shows
                                // the same date in the user's display pattern.
                                joining_api = mo + "/" + da + "/" + year;
                                joining_date.setText(appController.ConvertDate(joining_api,"MM/dd/yyyy",shared_short_date));

                            }

                        }, mYear, mMonth, mDay);

                        picker.show();



                    }

                });

                submit_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Checks run in order, date first and then remark, and only the first
                        // missing value is reported. The error label stays visible once shown.
                        // Only the empty string fails, so a remark of spaces passes.
                        if (joining_date.getText().toString().equals("")) {
                            error.setVisibility(View.VISIBLE);
                            error.setText("Joining Date is Required");
                        } else if (remark.getText().toString().equals("")) {
                            error.setVisibility(View.VISIBLE);
                            error.setText("Remark is Required");
                        } else{


                            // The response is read from the "ScheduleInterviewInformation" array,
                            // using the same first-element StatusCode and DisplayMessage shape.
                            StringRequest postRequest = new StringRequest(Request.Method.POST, "https://school-portal.example/services/ManageJobsService.asmx/JoiningStudentData",
                                    new Response.Listener<String>()
                                    {
                                        @Override
                                        public void onResponse(String response) {

                                            try {
                                                JSONObject obj = new JSONObject(response);
                                                JSONArray jsonArray = obj.getJSONArray("ScheduleInterviewInformation");
                                                if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                                    String result = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                                    Toast.makeText(context, result, Toast.LENGTH_SHORT).show();
                                                    alertDialog.dismiss();

                                                    // Unlike the status update, this success path leaves
                                                    // the local list unchanged and relies on the
                                                    // callback for any refresh.
                                                    listener.scheduleFn();

                                                } else {
                                                    String errorMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                                    Toast.makeText(context, errorMessage,Toast.LENGTH_SHORT).show();
                                                }
                                            } catch (Exception e) {
                                                // Parse failures only print a stack trace, and the
                                                // dialog stays open with no message.
                                                e.printStackTrace();
                                            }
                                        }
                                    },
                                    new Response.ErrorListener()
                                    {
                                        @Override
                                        public void onErrorResponse(VolleyError error) {
                                            Toast.makeText(context,error.getMessage(),Toast.LENGTH_SHORT).show();
                                        }
                                    }
                            ) {
                                @Override
                                protected Map<String, String> getParams() throws AuthFailureError
                                {
                                    Map<String, String> params = new HashMap<String, String>();
                                    params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                                    params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                                    params.put("jobId",array_schedule_list.get(position).getJobId());
                                    params.put("studentId",array_schedule_list.get(position).getStudentID());
                                    // joiningDate is the adapter-wide joining_api field, so it
                                    // carries the last date picked in any selected dialog of this
                                    // adapter.
                                    params.put("joiningDate",joining_api);
                                    params.put("remark",remark.getText().toString());
                                    params.put("interviewdetailid",array_schedule_list.get(position).getInterviewDetailID());

                                    // Writes every form value to the error log each time the body
                                    // is built.
                                    Log.e("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                                    Log.e("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                                    Log.e("jobId",array_schedule_list.get(position).getJobId());
                                    Log.e("studentId",array_schedule_list.get(position).getStudentID());
                                    Log.e("joiningDate",joining_api);
                                    Log.e("remark",remark.getText().toString());
                                    Log.e("interviewdetailid",array_schedule_list.get(position).getInterviewDetailID());

                                    return params;
                                }
                            };
                            // Queued on the same shared Volley queue; the response handling runs
                            // on the main thread.
                            AppController.getInstance().addToRequestQueue(postRequest);
                        }
                    }
                });
            }
        });

        // REJECTED POPUP
        rejected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(v.getRootView().getContext());
                LayoutInflater inflater = (LayoutInflater) v.getRootView().getContext().getSystemService
                        (Context.LAYOUT_INFLATER_SERVICE);
                // The reject dialog needs only a remark before posting.
                View dialogView = inflater.inflate(R.layout.update_popup_rejectedjob, null);
                dialogBuilder.setView(dialogView);
                final AlertDialog alertDialog = dialogBuilder.create();
                alertDialog.show();


                final ImageView close = (ImageView) dialogView.findViewById(R.id.close);
                final EditText remark = (EditText) dialogView.findViewById(R.id.remark);

                final TextView error            = (TextView) dialogView.findViewById(R.id.error);
                final LinearLayout submit_btn   = (LinearLayout) dialogView.findViewById(R.id.submit_btn);


                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertDialog.dismiss();
                    }
                });

                submit_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only an empty remark is refused; any other text is sent as typed.
                        if (remark.getText().toString().equals("")) {
                            error.setVisibility(View.VISIBLE);
                            error.setText("Remark is Required");
                        } else{


                            // Reads the same "ScheduleInterviewInformation" shape, with success
                            // again meaning StatusCode "200".
                            StringRequest postRequest = new StringRequest(Request.Method.POST, "https://school-portal.example/services/ManageJobsService.asmx/RejectStudentData",
                                    new Response.Listener<String>()
                                    {
                                        @Override
                                        public void onResponse(String response) {

                                            try {
                                                JSONObject obj = new JSONObject(response);
                                                JSONArray jsonArray = obj.getJSONArray("ScheduleInterviewInformation");
                                                if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                                    String result = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                                    Toast.makeText(context, result, Toast.LENGTH_SHORT).show();
                                                    alertDialog.dismiss();
                                                    // As with the selected action, the local list is not
                                                    // changed here; the callback is the only signal to
                                                    // the host.
                                                    listener.scheduleFn();

                                                } else {
                                                    String errorMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                                    Toast.makeText(context, errorMessage,Toast.LENGTH_SHORT).show();
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    },
                                    new Response.ErrorListener()
                                    {
                                        @Override
                                        public void onErrorResponse(VolleyError error) {
                                            Toast.makeText(context,error.getMessage(),Toast.LENGTH_SHORT).show();
                                        }
                                    }
                            ) {
                                @Override
                                protected Map<String, String> getParams() throws AuthFailureError
                                {
                                    // Same fields as the selected request except that no joining
                                    // date is sent.
                                    Map<String, String> params = new HashMap<String, String>();
                                    params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                                    params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                                    params.put("jobId",array_schedule_list.get(position).getJobId());
                                    params.put("studentId",array_schedule_list.get(position).getStudentID());
                                    params.put("remark",remark.getText().toString());
                                    params.put("interviewdetailid",array_schedule_list.get(position).getInterviewDetailID());


                                    return params;
                                }
                            };
                            // Queued on the shared Volley queue like the other actions.
                            AppController.getInstance().addToRequestQueue(postRequest);
                        }
                    }
                });
            }
        });


        // NEXT ROUND POPUP
        next_round.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(v.getRootView().getContext());
                LayoutInflater inflater = (LayoutInflater) v.getRootView().getContext().getSystemService
                        (Context.LAYOUT_INFLATER_SERVICE);
                // The next-round dialog collects an interview date and a location.
                View dialogView = inflater.inflate(R.layout.create_popup_nextround, null);
                dialogBuilder.setView(dialogView);
                final AlertDialog alertDialog = dialogBuilder.create();
                alertDialog.show();


                final ImageView close = (ImageView) dialogView.findViewById(R.id.close);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertDialog.dismiss();
                    }
                });


                // This local EditText shadows the row field of the same name, so the picker code
                // below writes into the dialog's field, not into the row's label.
                final EditText interview_date   = (EditText) dialogView.findViewById(R.id.interview_date);
                final EditText location         = (EditText) dialogView.findViewById(R.id.location);


                final TextView error            = (TextView) dialogView.findViewById(R.id.error);
                final LinearLayout submit_next  = (LinearLayout) dialogView.findViewById(R.id.submit_next);



                // Tapping the field opens a picker that starts on today's date.
                interview_date.setOnClickListener(new View.OnClickListener() {

                    @Override

                    public void onClick(View v) {


                        Calendar c = Calendar.getInstance();

                        int mDay = c.get(Calendar.DAY_OF_MONTH);

                        int mMonth = c.get(Calendar.MONTH);

                        int mYear = c.get(Calendar.YEAR);


                        // Built on the adapter's context; it replaces whatever picker was stored
                        // before.
                        picker = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {

                            @Override

                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                                // Months arrive counted from zero, so one is added before padding.
                                monthOfYear = monthOfYear + 1;

                                String mo = "" + monthOfYear;
                                String da = "" + dayOfMonth;
                                if (monthOfYear < 10) {

                                    mo = "0" + monthOfYear;
                                }
                                if (dayOfMonth < 10) {
                                    da = "0" + dayOfMonth;
                                }

                                // Dashes are used here rather than slashes: the same 7th day of
                                // the third month gives "03-07-" followed by the year. The input
                                // pattern passed to ConvertDate matches this form.
                                nextRound_dateApi = mo + "-" + da + "-" + year;
                                // The field shows the date in the display pattern, while
                                // nextRound_dateApi keeps the dashed form for the request.
                                interview_date.setText(appController.ConvertDate(nextRound_dateApi,"MM-dd-yyyy",shared_short_date));

                            }

                        }, mYear, mMonth, mDay);

                        picker.show();



                    }

                });


                submit_next.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Date is checked first, then location, and only the first missing value
                        // is reported. Only the empty string fails.
                        if (interview_date.getText().toString().equals("")) {
                            error.setVisibility(View.VISIBLE);
                            error.setText("Interview Date is Required");
                        } else if (location.getText().toString().equals("")) {
                            error.setVisibility(View.VISIBLE);
                            error.setText("Location is Required");
                        } else{


                            // Reads the "ScheduleInterviewInformation" array; a StatusCode of
                            // "200" closes the dialog and fires the callback.
                            StringRequest postRequest = new StringRequest(Request.Method.POST, "https://school-portal.example/services/ManageJobsService.asmx/NextRoundStudentData",
                                    new Response.Listener<String>()
                                    {
                                        @Override
                                        public void onResponse(String response) {

                                            try {
                                                JSONObject obj = new JSONObject(response);
                                                JSONArray jsonArray = obj.getJSONArray("ScheduleInterviewInformation");
                                                if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                                    String result = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                                    Toast.makeText(context, result, Toast.LENGTH_SHORT).show();
                                                    alertDialog.dismiss();

                                                    // The local list is not updated here; the host's
                                                    // callback is expected to reflect the next round.
                                                    listener.scheduleFn();

                                                } else {
                                                    String errorMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                                    Toast.makeText(context, errorMessage,Toast.LENGTH_SHORT).show();
                                                }
                                            } catch (Exception e) {
                                                // Parse failures only print a stack trace and leave
                                                // the dialog open.
                                                e.printStackTrace();
                                            }
                                        }
                                    },
                                    new Response.ErrorListener()
                                    {
                                        @Override
                                        public void onErrorResponse(VolleyError error) {
                                            Toast.makeText(context,error.getMessage(),Toast.LENGTH_SHORT).show();
                                        }
                                    }
                            ) {
                                @Override
                                protected Map<String, String> getParams() throws AuthFailureError
                                {
                                    // Read when Volley builds the body. The ids fall back to "0"
                                    // when no login value is stored.
                                    Map<String, String> params = new HashMap<String, String>();
                                    params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                                    params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                                    params.put("jobId",array_schedule_list.get(position).getJobId());
                                    params.put("studentId",array_schedule_list.get(position).getStudentID());
                                    // interviewDate is the adapter-wide dashed value from the last
                                    // next-round date picked.
                                    params.put("interviewDate",nextRound_dateApi);
                                    params.put("location",location.getText().toString());
                                    params.put("interviewdetailid",array_schedule_list.get(position).getInterviewDetailID());


                                    return params;
                                }
                            };
                            // Queued on the shared Volley queue, with callbacks delivered on the
                            // main thread.
                            AppController.getInstance().addToRequestQueue(postRequest);
                        }
                    }
                });
            }
        });
                // Returns the freshly built row with all its listeners attached.
                return view;
    }

    private void openDatepicker() {
    }

}
