/*
 * Shows each ViewLoadBalancingPOJO as a row for a leave-day lecture slot, with its date, timing,
 * batch, section, subject and any substitute lecturer and subject already set. The same rows let
 * the user reset or reassign that substitute. getView fills the row, starts a background lookup of
 * the current leave duration, and attaches two click handlers that refuse any action for slots
 * dated before today. The exchange dialog chains its requests: the subject list for the row's
 * batch and section first, then the employee list for the chosen subject, then a post of the
 * assignment. Choices are held on the shared AppController, and many adapter fields (params,
 * spinners, lists, IDs) are overwritten by whichever row or dialog ran last. After a successful
 * reset or assignment, the fragment in R.id.frame is replaced with a new
 * SetTimeTableForLEaveDayFragement so the list is rebuilt.
 */
package com.brireto.educationerp.adapter.HR.LeaveManagement;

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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.brireto.educationerp.Fragement.HR.LeaveManagement.LoadBalanceSubjectAdapter;
import com.brireto.educationerp.Fragement.HR.LeaveManagement.SetTimeTableForLEaveDayFragement;
import com.brireto.educationerp.POJO.HR.LeaveManagement.EmployeeLoadBalancePOJO;
import com.brireto.educationerp.POJO.HR.LeaveManagement.LoadBalanceSubjectPOJO;
import com.brireto.educationerp.POJO.HR.LeaveManagement.ViewLoadBalancingPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.FontAwesomeTextview;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;
import com.brireto.educationerp.helpers.Utilities;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * BaseAdapter over the caller's list. getItem and getItemId both return the position, so callers
 * index array_load_balancing themselves.
 */
public class SetTimeTableLeaveDayAdapter extends BaseAdapter {

    LayoutInflater inflater;
    ArrayList<ViewLoadBalancingPOJO> array_load_balancing;
    /**
     * These view references are reassigned on every getView call, so after binding they point at
     * the most recently inflated row. The click handlers therefore work from the final rowView and
     * position instead.
     */
    TextView assign_subject, assign_lecture, date, day, time, batch_name, section_name, subject_name, type, div_name, t1, t2, t3, t4, t5, t6, t7, t8, t9, t10;
    LinearLayout assign_btn_lecture;
    Context context;
    /**
     * Set each time an exchange dialog opens, so the subject and employee callbacks reach the
     * spinners of the latest opened dialog.
     */
    Spinner subject_spinner, employee_spinner;
    FontAwesomeTextview timetable_exchange, reset_timetable;
    EditText subject_edittext;
    /**
     * TodayDate is built as MM/dd/yyyy to match sdf. Current_LeaveDurationID is filled by the
     * asynchronous lookup in getView and later sent with each assignment. BatchID, SectionID and
     * the LeaveAssigned fields hold the row whose dialog opened last.
     */
    String TodayDate, SectionID, BatchID, current_LeaveDurationNAme, Current_LeaveDurationID, formattedMonth, formattedDayOfMonth, LeaveAssignedEmplyeeNAme, LeaveAssignedEMplyeeID, shared_short_date;
    /**
     * Both spinner lists put a placeholder at index 0, so spinner position i maps straight to
     * element i and position 0 means nothing chosen.
     */
    ArrayList<LoadBalanceSubjectPOJO> array_subject_balance;
    ArrayList<EmployeeLoadBalancePOJO> array_employee_list;
    private String blockCharacterSet = "~#^|$%&*!@0123456789_;-:";
    LoadBalanceSubjectAdapter loadBalanceSubjectAdapter;
    EmployeeLoadBalanceAdapter employeeLoadBalanceAdapter;
    /**
     * Shared request map that every call site replaces with a new HashMap before filling, so a
     * request in flight keeps its own map.
     */
    Map<String, String> params;
    ImageView close;
    TextView error;
    AppController appController;
    /**
     * Parsed per row in getView and overwritten by the next bind; each row's handlers capture
     * their own copies.
     */
    Date date1, date2;
    SharedPreferences sharedpreferences;
    /**
     * Reads the preference file once. The short display pattern falls back to dd/MM/yyyy when the
     * key is absent and is used to reformat each row's MM/dd/yyyy date.
     */
    public SetTimeTableLeaveDayAdapter(Context con, ArrayList<ViewLoadBalancingPOJO> array_load_balancing) {
        this.context = con;
        this.array_load_balancing = array_load_balancing;
        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        shared_short_date = String.valueOf(sharedpreferences.getString(context.getString(R.string.short_display_date), "dd/MM/yyyy"));
    }

    @Override
    public int getCount() {
        // One row per POJO. The list is the caller's own reference, so the caller's changes appear
        // after notifyDataSetChanged.
        return array_load_balancing.size();
    }

    @Override
    public Object getItem(int arg0) {
        // Returns the position itself, not the POJO at that position.
        return arg0;
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    /**
     * Always inflates a new row and ignores convertView, so no view state carries over between
     * rows. The three typefaces are also reloaded from assets on each call.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View rowView = inflater.inflate(R.layout.list_set_timetable, parent, false);
        Typeface face = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface face1 = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
        Typeface fontAwesomeFont = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
        appController = ((AppController) context.getApplicationContext());

        // Assign Current Date <<Begin>>

        final Calendar c = Calendar.getInstance();
        int dayOfMonth = c.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH is zero-based, so 1 is added to get the calendar month used in TodayDate.
        int month = c.get(Calendar.MONTH) + 1;
        int year = c.get(Calendar.YEAR);

        t1 = (TextView) rowView.findViewById(R.id.t1);
        t1.setTypeface(face);
        t2 = (TextView) rowView.findViewById(R.id.t2);
        t2.setTypeface(face);
        t3 = (TextView) rowView.findViewById(R.id.t3);
        t3.setTypeface(face);
        t4 = (TextView) rowView.findViewById(R.id.t4);
        t4.setTypeface(face);
        t5 = (TextView) rowView.findViewById(R.id.t5);
        t5.setTypeface(face);
        t6 = (TextView) rowView.findViewById(R.id.t6);
        t6.setTypeface(face);
        t7 = (TextView) rowView.findViewById(R.id.t7);
        t7.setTypeface(face);
        t8 = (TextView) rowView.findViewById(R.id.t8);
        t8.setTypeface(face);
        t9 = (TextView) rowView.findViewById(R.id.t9);
        t9.setTypeface(face);
        t10 = (TextView) rowView.findViewById(R.id.t10);
        t10.setTypeface(face);

        LinearLayout ll_division = (LinearLayout) rowView.findViewById(R.id.ll_division);

        // Zero-pads month and day so TodayDate has the two-digit fields the MM/dd/yyyy parser
        // below reads; month 3 and day 5 become "03" and "05".
        if (month < 10) {
            formattedMonth = "0" + month;
        } else {
            formattedMonth = String.valueOf(month);
        }
        if (dayOfMonth < 10) {
            formattedDayOfMonth = "0" + dayOfMonth;
        } else {
            formattedDayOfMonth = String.valueOf(dayOfMonth);
        }

        // Month comes first to match both the sdf pattern and the row dates, which are also parsed
        // as MM/dd/yyyy.
        TodayDate = formattedMonth + "/" + formattedDayOfMonth + "/" + year;

        // Assign Current Date <<END>>


        if (String.valueOf(sharedpreferences.getBoolean(context.getString(R.string.key_login_allowvision), false)).equals("true")) {
            ll_division.setVisibility(View.VISIBLE);
        } else {
            ll_division.setVisibility(View.GONE);
        }

        date = (TextView) rowView.findViewById(R.id.date);
        day = (TextView) rowView.findViewById(R.id.day);
        time = (TextView) rowView.findViewById(R.id.time);
        batch_name = (TextView) rowView.findViewById(R.id.batch_name);
        section_name = (TextView) rowView.findViewById(R.id.section_name);
        subject_name = (TextView) rowView.findViewById(R.id.subject_name);
        div_name = (TextView) rowView.findViewById(R.id.div_name);

        type = (TextView) rowView.findViewById(R.id.type);
        assign_lecture = (TextView) rowView.findViewById(R.id.assign_lecture);
        assign_subject = (TextView) rowView.findViewById(R.id.assign_subject);

        date.setTypeface(face1);
        day.setTypeface(face1);
        time.setTypeface(face1);
        batch_name.setTypeface(face1);
        section_name.setTypeface(face1);
        subject_name.setTypeface(face1);
        div_name.setTypeface(face1);
        type.setTypeface(face1);
        assign_lecture.setTypeface(face1);
        assign_subject.setTypeface(face1);


        // The row date arrives as MM/dd/yyyy, and ConvertDate rewrites it in the user's short
        // pattern read in the constructor.
        date.setText(appController.ConvertDate(array_load_balancing.get(position).getDate(),"MM/dd/yyyy",shared_short_date));
        day.setText(array_load_balancing.get(position).getWeekName());
        time.setText(array_load_balancing.get(position).getClassTiming());
        batch_name.setText(array_load_balancing.get(position).getBatchName());
        section_name.setText(array_load_balancing.get(position).getSectionNAme());
        subject_name.setText(array_load_balancing.get(position).getSubjectName());
        // The division name is optional; when it is null, the TextView keeps whatever text its
        // layout gives it.
        if(array_load_balancing.get(position).getDivisionNAme()!=null) {
            div_name.setText(array_load_balancing.get(position).getDivisionNAme());
        }
        type.setText(array_load_balancing.get(position).getEmpRoomLAbTypeName());

        // The server marks a missing assignment with the literal string "null", not Java null, so
        // this compares text; a real null here would throw on equals.
        if (array_load_balancing.get(position).getLeaveAssignID().equals("null")) {
            assign_lecture.setText("Not Set");
            assign_lecture.setTextColor(Color.RED);
            assign_lecture.setTypeface(null, Typeface.ITALIC);
        } else {
            assign_lecture.setText(array_load_balancing.get(position).getLEaveAssignedLEcturerName());
        }

        timetable_exchange = (FontAwesomeTextview) rowView.findViewById(R.id.timetable_exchange);
        reset_timetable = (FontAwesomeTextview) rowView.findViewById(R.id.reset_timetable);


        timetable_exchange.setTypeface(fontAwesomeFont);
        reset_timetable.setTypeface(fontAwesomeFont);

        // Same literal "null" test on the substitute subject. With no substitute subject the reset
        // icon is disabled, so its handler cannot fire for this row.
        if (array_load_balancing.get(position).getLEaveAssignedSubjectNAme().equals("null")) {
            assign_subject.setText("Not Set");
            assign_subject.setTextColor(Color.RED);
            assign_subject.setTypeface(null, Typeface.ITALIC);
            reset_timetable.setEnabled(false);
        } else {
            assign_subject.setText(array_load_balancing.get(position).getLEaveAssignedSubjectNAme());
        }
        // Entity and branch IDs come from login preferences and default to 0 when absent. They
        // scope the leave-duration lookup.
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));

        // Runs on every getView, so each bound row repeats this request and overwrites the shared
        // Current_LeaveDurationID. The response is expected to carry status at element 0 and the
        // current duration at element 1.
        new PostCallWSTask(context, params, new GetJSONListener() {

            @Override
            public void onRemoteCallComplete(String resultquote) throws JSONException {
                try {

                    JSONObject responce = new JSONObject(resultquote);
                    JSONArray jresult = responce.getJSONArray("LeaveDurationInformation");
                    JSONObject jobj = jresult.getJSONObject(0);
                    String statusCode = jobj.getString("StatusCode");

                    // Status is compared as a string. Any other code shows element 0's
                    // DisplayMessage, and any parse problem is only printed, leaving the duration
                    // fields as they were.
                    if (statusCode.equals("200")) {

                        JSONObject object = jresult.getJSONObject(1);
                        Current_LeaveDurationID = object.getString("LEAVEDURATIONID");
                        current_LeaveDurationNAme = object.getString("DURATIONNAME");

                    } else {
                        String message = jresult.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://school-services.example/services/ManageLeaveDurationService.asmx/GetCurrentLeaveDurationData");

        // Today and the row date are parsed with the same day-only pattern, so today becomes
        // midnight. A row dated today compares equal rather than earlier and stays editable.
        final SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");

        try {
            date1 = sdf.parse(TodayDate);
            date2 = sdf.parse(array_load_balancing.get(position).getDate());


        } catch (ParseException e) {
            e.printStackTrace();
        }

        Log.e("Today", String.valueOf(date1));
        Log.e("date2", String.valueOf(date2));

        // The fields are overwritten as other rows bind, so keep this row's dates for its click handlers
        final Date rowToday = date1;
        final Date rowDate = date2;

        // Reset is refused for past slots. For today and later it opens a confirmation dialog
        // before anything is sent.
        reset_timetable.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {


                if (rowDate.before(rowToday)) {
                    Toast.makeText(context, "You can not Reset this data", Toast.LENGTH_SHORT).show();

                } else {

                    // The builder uses the row's root view context rather than the adapter's
                    // context.
                    final AlertDialog.Builder builder = new AlertDialog.Builder(rowView.getRootView().getContext());

                    LayoutInflater inflater = (LayoutInflater) rowView.getRootView().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View dialoglayout = inflater.inflate(R.layout.reset_timetable_loadbalance, null);

                    builder.setView(dialoglayout);

                    // Held as a final local so the nested listeners, including the network
                    // callback, dismiss this particular dialog.
                    final AlertDialog dialog = builder.create();
                    dialog.show();

                    ImageView closepopup = (ImageView) dialoglayout.findViewById(R.id.closepopup);
                    final Button cancel = (Button) dialoglayout.findViewById(R.id.cancel);
                    Button okay_delete_item = (Button) dialoglayout.findViewById(R.id.okay_delete_item);

                    // The close icon and the Cancel button only dismiss; no request is made.
                    closepopup.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View view) {

                            dialog.dismiss();

                        }
                    });

                    cancel.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View view) {

                            dialog.dismiss();

                        }
                    });


                    // Confirming sends the reset through Volley on AppController's shared request
                    // queue.
                    okay_delete_item.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View view) {

                            // A successful response has a LeaveApplicationInformation array whose
                            // element 0 holds StatusCode and DisplayMessage.
                            StringRequest request = new StringRequest(Request.Method.POST, "https://school-services.example/services/ManageLeaveApplicationService.asmx/ResetLoadBalance", new Response.Listener<String>() {
                                @Override
                                public void onResponse(String response) {
                                    try {

                                        JSONObject responce = new JSONObject(response);
                                        JSONArray array = responce.getJSONArray("LeaveApplicationInformation");
                                        String statusCode = array.getJSONObject(0).getString("StatusCode");
                                        String message;
                                        // On success the dialog closes and the message shows. The
                                        // fragment in R.id.frame is then replaced, which reloads
                                        // the list, because notifyDataSetChanged alone only
                                        // redraws the unchanged local data.
                                        if (statusCode.equals("200")) {
                                            dialog.dismiss();
                                            message = array.getJSONObject(0).getString("DisplayMessage");
                                            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                                            notifyDataSetChanged();
                                            SetTimeTableForLEaveDayFragement setTimeTableFragement = new SetTimeTableForLEaveDayFragement();

                                            // The adapter's context must be an AppCompatActivity.
                                            // Any other context throws a ClassCastException, which
                                            // the surrounding catch only prints, after the dialog
                                            // has already been dismissed.
                                            FragmentManager fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
                                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                            fragmentTransaction.replace(R.id.frame, setTimeTableFragement);
                                            fragmentTransaction.commit();

                                        } else {

                                            // On a non-200 status the dialog stays open and the
                                            // server's message is shown.
                                            message = array.getJSONObject(0).getString("DisplayMessage");
                                            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    if (!Utilities.isNetworkAvailable(context)) {
                                        Toast.makeText(context, "Could not load data, please Check Network Connection!", Toast.LENGTH_LONG).show();
                                    } else {
                                        Log.e("error ", String.valueOf(error.getMessage()));
                                        Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
                                    }

                                }
                            }) {
                                @Override
                                protected Map<String, String> getParams() throws AuthFailureError {
                                    Map<String, String> params1 = new HashMap<>();

                                    params1.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                                    params1.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                                    params1.put("lectureassignId", array_load_balancing.get(position).getLeaveAssignID());
                                    params1.put("batchId", array_load_balancing.get(position).getBatchID());
                                    params1.put("sectionId", array_load_balancing.get(position).getSectionID());

                                    return params1;
                                }

                            };

                            AppController.getInstance().addToRequestQueue(request);

                        }
                    });

                }


            }
        });

        // The exchange icon uses the same date rule: past slots are refused, and other slots open
        // the assignment dialog.
        timetable_exchange.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (rowDate.before(rowToday)) {
                    Toast.makeText(context, "You can not Edit this data", Toast.LENGTH_SHORT).show();

                } else {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(rowView.getRootView().getContext());

                    LayoutInflater inflater = (LayoutInflater) rowView.getRootView().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View dialoglayout = inflater.inflate(R.layout.exchange_timetable_popup, null);

                    builder.setView(dialoglayout);

                    final AlertDialog dialog = builder.create();
                    dialog.show();

                    // The dialog's views are stored in adapter fields that the later callbacks
                    // read, so opening another dialog redirects those callbacks to the new views.
                    error = (TextView) dialoglayout.findViewById(R.id.error);
                    subject_spinner = (Spinner) dialoglayout.findViewById(R.id.subject_spinner);
                    employee_spinner = (Spinner) dialoglayout.findViewById(R.id.employee_spinner);
                    close = (ImageView) dialoglayout.findViewById(R.id.close);


                    close.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            dialog.dismiss();

                        }
                    });

                    assign_btn_lecture = (LinearLayout) dialoglayout.findViewById(R.id.assign_btn_lecture);

                    // Placeholder adapters give both spinners a prompt entry while the subject
                    // request is still pending.
                    String s[] = {"--Select Subject--"};
                    ArrayAdapter adapter1 = new ArrayAdapter(context, android.R.layout.simple_list_item_1, s);
                    subject_spinner.setAdapter(adapter1);
                    String s1[] = {"--Select Employee--"};
                    ArrayAdapter adapter2 = new ArrayAdapter(context, android.R.layout.simple_list_item_1, s1);
                    employee_spinner.setAdapter(adapter2);

                    // The subject list is scoped by the row's academic year, batch and section as
                    // well as entity and branch.
                    params = new HashMap<>();
                    params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                    params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                    params.put("academicyearId", array_load_balancing.get(position).getAcademicID());
                    params.put("batchId", array_load_balancing.get(position).getBatchID());
                    params.put("sectionId", array_load_balancing.get(position).getSectionID());

                    // Logs the same five values placed in params above.
                    Log.e("PAram ", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)) + " ** " + String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)) + " ** " + array_load_balancing.get(position).getAcademicID() + " **" + array_load_balancing.get(position).getBatchID() + " ** " + array_load_balancing.get(position).getSectionID());

                    // Copies of this row's values for the later employee lookup.
                    // LeaveAssignedEMplyeeID is used to preselect the current substitute in the
                    // employee spinner.
                    BatchID = array_load_balancing.get(position).getBatchID();
                    SectionID = array_load_balancing.get(position).getSectionID();
                    LeaveAssignedEMplyeeID = array_load_balancing.get(position).getLeaveAssignedLecturerID();
                    LeaveAssignedEmplyeeNAme = array_load_balancing.get(position).getLEaveAssignedLEcturerName();


                    // Builds the subject spinner once the list returns; the listener set below is
                    // already attached by then.
                    new PostCallWSTask(context, params, new GetJSONListener() {

                        @Override
                        public void onRemoteCallComplete(String resultquote) throws JSONException {
                            try {

                                JSONObject responce = new JSONObject(resultquote);
                                Log.e("Response ", responce.toString());
                                JSONArray jresult = responce.getJSONArray("LeaveApplicationInformation");
                                JSONObject jobj = jresult.getJSONObject(0);
                                String statusCode = jobj.getString("StatusCode");

                                if (statusCode.equals("200")) {

                                    array_subject_balance = new ArrayList<>();

                                    // Element 0 is the status record, so subject records start at
                                    // index 1.
                                    for (int i = 1; i < jresult.length(); i++) {
                                        JSONObject subject_obj = jresult.getJSONObject(i);
                                        LoadBalanceSubjectPOJO subjectpojo = new LoadBalanceSubjectPOJO();
                                        subjectpojo.setImpoertSubjectID(subject_obj.getString("IMPORTSUBJECTID"));
                                        subjectpojo.setSubjectID(subject_obj.getString("SUBJECTID"));
                                        subjectpojo.setSubjectName(subject_obj.getString("SUBJECTNAME"));
                                        array_subject_balance.add(subjectpojo);
                                    }

                                    // The placeholder goes in at index 0 after parsing, so spinner
                                    // position i is array_subject_balance.get(i) and position 0
                                    // means no subject.
                                    LoadBalanceSubjectPOJO subjectpojo1 = new LoadBalanceSubjectPOJO();
                                    subjectpojo1.setSubjectName("--Select Subject--");
                                    array_subject_balance.add(0, subjectpojo1);

                                    loadBalanceSubjectAdapter = new LoadBalanceSubjectAdapter(context, array_subject_balance);
                                    subject_spinner.setAdapter(loadBalanceSubjectAdapter);
                                    // An existing substitute subject is preselected when it is not
                                    // "null"; otherwise the row's own subject is preselected if
                                    // the list offers it. Changing the selection calls the
                                    // listener below, which then loads employees.
                                    if (!array_load_balancing.get(position).getLeaveAssignedSubjectId().equals("null")) {
                                        // Stores the substitute subject ID on AppController before
                                        // any user choice, so an assignment made without touching
                                        // the subject spinner carries this ID.
                                        appController.setAssign_TImeTable_SubjectID(array_load_balancing.get(position).getLeaveAssignedSubjectId());

                                        // Starts at 1 to skip the placeholder, which has no
                                        // subject ID. If an ID appears more than once, the last
                                        // match stays selected.
                                        for (int i = 1; i < array_subject_balance.size(); i++) {
                                            if (array_load_balancing.get(position).getLeaveAssignedSubjectId().equals(array_subject_balance.get(i).getSubjectID())) {
                                                subject_spinner.setSelection(i);
                                            }
                                        }

                                    } else {

                                        // Here the ID is stored only when the row's own subject is
                                        // found in the list; otherwise AppController keeps its
                                        // previous subject ID.
                                        for (int i = 1; i < array_subject_balance.size(); i++) {
                                            if (array_load_balancing.get(position).getSubjectID().equals(array_subject_balance.get(i).getSubjectID())) {
                                                appController.setAssign_TImeTable_SubjectID(array_load_balancing.get(position).getSubjectID());
                                                subject_spinner.setSelection(i);
                                            }
                                        }
                                    }

                                } else {
                                    // On a non-200 status only the message is shown, and the
                                    // spinner keeps its single placeholder entry.
                                    String message = jresult.getJSONObject(0).getString("DisplayMessage");
                                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }).execute("https://school-services.example/services/ManageLeaveApplicationService.asmx/FillSubjectListForAssignLoadBalance");


                    // Attached right after the subject request starts, so it is in place before
                    // the callback swaps the adapter and sets a selection.
                    subject_spinner.setOnItemSelectedListener(new OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                            // Every selection, including the placeholder, records its position on
                            // AppController; the assign button treats position 0 as no subject.
                            appController.setAssign_Timetable_SubjectPos(pos);


                            // Choosing the placeholder leaves the previously stored subject ID and
                            // name untouched and loads no employees.
                            if (pos > 0) {

                                appController.setAssign_TImeTable_SubjectID(array_subject_balance.get(pos).getSubjectID());
                                appController.setAssign_TImeTable_SubjectNAme(array_subject_balance.get(pos).getSubjectName());
                                // The literal "null" check skips the employee lookup for a subject
                                // whose ID the server sent as "null".
                                if (!appController.getAssign_TImeTable_SubjectID().equals("null")) {

                                    params = new HashMap<>();
                                    params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                                    params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                                    params.put("subjectId", appController.getAssign_TImeTable_SubjectID());
                                    params.put("batchId", BatchID);
                                    params.put("sectionId", SectionID);

                                    // Employees are requested for the chosen subject within the
                                    // batch and section captured when the dialog opened.
                                    new PostCallWSTask(context, params, new GetJSONListener() {

                                        @Override
                                        public void onRemoteCallComplete(String resultquote) throws JSONException {
                                            try {

                                                JSONObject responce = new JSONObject(resultquote);
                                                JSONArray jresult = responce.getJSONArray("LeaveApplicationInformation");
                                                JSONObject jobj = jresult.getJSONObject(0);
                                                String statusCode = jobj.getString("StatusCode");

                                                if (statusCode.equals("200")) {
                                                    array_employee_list = new ArrayList<>();

                                                    // As with subjects, element 0 is the status record,
                                                    // so employee records start at 1.
                                                    for (int i = 1; i < jresult.length(); i++) {
                                                        JSONObject emp_obj = jresult.getJSONObject(i);

                                                        EmployeeLoadBalancePOJO employeelistpojo = new EmployeeLoadBalancePOJO();
                                                        employeelistpojo.setEmployeeID(emp_obj.getString("EMPLOYEEID"));
                                                        employeelistpojo.setEmployeeName(emp_obj.getString("FULLNAME"));
                                                        array_employee_list.add(employeelistpojo);
                                                    }

                                                    // The employee placeholder sits at index 0, so
                                                    // position pos maps to array_employee_list.get(pos).
                                                    EmployeeLoadBalancePOJO employeepojo = new EmployeeLoadBalancePOJO();
                                                    employeepojo.setEmployeeName("--Select Employee--");
                                                    array_employee_list.add(0, employeepojo);
                                                    employeeLoadBalanceAdapter = new EmployeeLoadBalanceAdapter(context, array_employee_list);
                                                    employee_spinner.setAdapter(employeeLoadBalanceAdapter);

                                                    // Java null check on the captured ID. A non-null
                                                    // value is stored on AppController as the chosen
                                                    // employee, and if it matches no entry the spinner
                                                    // stays on the placeholder set by the new adapter.
                                                    if (LeaveAssignedEMplyeeID != null) {
                                                        appController.setAssign_TImeTable_EmployeeID(LeaveAssignedEMplyeeID);
                                                        appController.setAssign_TimrTable_EmployeeName(LeaveAssignedEmplyeeNAme);

                                                        // Starts at 1 to skip the placeholder; with
                                                        // duplicate IDs the last match is selected.
                                                        for (int i = 1; i < array_employee_list.size(); i++) {

                                                            if (LeaveAssignedEMplyeeID.equals(array_employee_list.get(i).getEmployeeID())) {
                                                                employee_spinner.setSelection(i);
                                                            }
                                                        }
                                                    } else {
                                                        employee_spinner.setSelection(0);
                                                    }

                                                } else {
                                                    // On a non-200 status the server message is shown
                                                    // and the employee spinner keeps its previous
                                                    // adapter.
                                                    String message = jresult.getJSONObject(0).getString("DisplayMessage");
                                                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                                                }

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }).execute("https://school-services.example/services/ManageLeaveApplicationService.asmx/FillEmployeeListForAssignLoadBalance");

                                }
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {
                            return;
                        }
                    });


                    // Records each position on AppController. Only real entries, where pos > 0,
                    // overwrite the stored employee ID and name.
                    employee_spinner.setOnItemSelectedListener(new OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

                            appController.setAssing_TImeTable_EMployeePOs(pos);
                            if (pos > 0) {
                                appController.setAssign_TImeTable_EmployeeID(array_employee_list.get(pos).getEmployeeID());
                                appController.setAssign_TimrTable_EmployeeName(array_employee_list.get(pos).getEmployeeName());


                            }

                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {
                            return;
                        }
                    });

                    // Checks the subject first and then the employee, using the positions stored
                    // on AppController. Either one at 0 shows the matching error and sends
                    // nothing.
                    assign_btn_lecture.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            if (appController.getAssign_Timetable_SubjectPos() == 0) {
                                error.setVisibility(View.VISIBLE);
                                error.setText("Select Subject");
                            } else if (appController.getAssing_TImeTable_EMployeePOs() == 0) {
                                error.setVisibility(View.VISIBLE);
                                error.setText("Select Employee");
                            } else {

                                error.setVisibility(View.GONE);


                                params = new HashMap<>();
                                params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                                params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                                Log.e("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                                Log.e("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));

                                // A row with no assignment sends "0" as lectureassignId; an
                                // assigned row sends its current ID.
                                if (array_load_balancing.get(position).getLeaveAssignID().equals("null")) {

                                    params.put("lectureassignId", "0");
                                    Log.e("lectureassignId", "0");
                                } else {
                                    params.put("lectureassignId", array_load_balancing.get(position).getLeaveAssignID());
                                    Log.e("lectureassignId ", array_load_balancing.get(position).getLeaveAssignID());


                                }
                                // Logs the values placed in params just below.
                                Log.e("lectureId", array_load_balancing.get(position).getLectureId());
                                Log.e("batchId", array_load_balancing.get(position).getBatchID());
                                Log.e("sectionId", array_load_balancing.get(position).getSectionID());
                                Log.e("subjectId", appController.getAssign_TImeTable_SubjectID());
                                Log.e("lectureassignemployeeId", appController.getAssign_TImeTable_EmployeeID());
                                Log.e("roomId", array_load_balancing.get(position).getRoomID());
                                Log.e("classtimingId", array_load_balancing.get(position).getClassTimeID());
                                Log.e("classtiming", array_load_balancing.get(position).getClassTiming());
                                Log.e("weekdayName", array_load_balancing.get(position).getWeekName());


                                // Slot identifiers come from the row, while subject and employee
                                // come from the dialog choices held on AppController.
                                params.put("lectureId", array_load_balancing.get(position).getLectureId());
                                params.put("batchId", array_load_balancing.get(position).getBatchID());
                                params.put("sectionId", array_load_balancing.get(position).getSectionID());
                                params.put("subjectId", appController.getAssign_TImeTable_SubjectID());
                                params.put("lectureassignemployeeId", appController.getAssign_TImeTable_EmployeeID());
                                params.put("roomId", array_load_balancing.get(position).getRoomID());
                                params.put("classtimingId", array_load_balancing.get(position).getClassTimeID());
                                params.put("classtiming", array_load_balancing.get(position).getClassTiming());
                                params.put("weekdayName", array_load_balancing.get(position).getWeekName());

                                // Logs the values placed in params just below.
                                Log.e("leaveDate", array_load_balancing.get(position).getDate());
                                Log.e("labId", array_load_balancing.get(position).getLabID());
                                Log.e("divisionId", array_load_balancing.get(position).getDivisionID());
                                Log.e("academicyearId", array_load_balancing.get(position).getAcademicID());
                                Log.e("leavedurationId", Current_LeaveDurationID);
                                Log.e("lectureassignemployeeName", appController.getAssign_TimrTable_EmployeeName());

                                params.put("leaveDate", array_load_balancing.get(position).getDate());
                                params.put("labId", array_load_balancing.get(position).getLabID());
                                params.put("divisionId", array_load_balancing.get(position).getDivisionID());
                                params.put("academicyearId", array_load_balancing.get(position).getAcademicID());
                                // Holds whatever the asynchronous lookup started in getView last
                                // stored, or null if no lookup has succeeded.
                                params.put("leavedurationId", Current_LeaveDurationID);
                                params.put("lectureassignemployeeName", appController.getAssign_TimrTable_EmployeeName());
                                // onLeadEmpId carries the row's own employee ID.
                                params.put("onLeadEmpId", array_load_balancing.get(position).getEmployeeID());


                                // On success the dialog closes, the message shows and the fragment
                                // is replaced to reload the list. On failure the dialog stays open
                                // so the user can choose again.
                                new PostCallWSTask(context, params, new GetJSONListener() {

                                    @Override
                                    public void onRemoteCallComplete(String resultquote) throws JSONException {
                                        try {

                                            JSONObject responce = new JSONObject(resultquote);
                                            Log.e("Response *", responce.toString());
                                            JSONArray jresult = responce.getJSONArray("LeaveApplicationInformation");
                                            JSONObject jobj = jresult.getJSONObject(0);
                                            String statusCode = jobj.getString("StatusCode");

                                            if (statusCode.equals("200")) {

                                                dialog.dismiss();

                                                String message = jresult.getJSONObject(0).getString("DisplayMessage");
                                                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                                                SetTimeTableForLEaveDayFragement leaveDayFragement = new SetTimeTableForLEaveDayFragement();
                                                FragmentManager fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
                                                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                                fragmentTransaction.replace(R.id.frame, leaveDayFragement);
                                                fragmentTransaction.commit();
                                            } else {
                                                String message = jresult.getJSONObject(0).getString("DisplayMessage");
                                                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                                            }

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }).execute("https://school-services.example/services/ManageLeaveApplicationService.asmx/AssignLoadBalance");

                            }

                        }
                    });

                }
            }
        });

        // Each call returns a newly inflated row holding its own listeners.
        return rowView;
    }
}
