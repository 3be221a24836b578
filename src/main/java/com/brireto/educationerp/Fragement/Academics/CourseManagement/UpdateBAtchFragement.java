/*
 * Lets a user edit one existing batch through a chain of three remote calls. On creation it asks
 * the academic-year service for the active year, and that reply triggers a second request for the
 * batch whose id is stored in shared preferences. The second reply fills the name, alias and date
 * fields, saves the dates for the date pickers, and sets the course, academic and batch ids that
 * the update request sends later. The update button checks the four fields and then posts
 * everything back; a success reply swaps the screen for the batch list. The shared `params` map is
 * replaced by each request before it is sent.
 */
package com.brireto.educationerp.Fragement.Academics.CourseManagement;

import android.app.DatePickerDialog;
import android.content.Context;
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
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.POJO.Academics.CourseManagement.CreateBAtchCourseSpinnerPOJO;
import com.brireto.educationerp.POJO.Academics.CourseManagement.CreateBatchAcademicList;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Academics.CourseManagement.CreateBAtchAcademicAdapter;
import com.brireto.educationerp.adapter.Academics.CourseManagement.CreateBAtchCourseAdapter;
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
 * Screen for editing an existing batch. It loads the active academic year first, then the batch's
 * stored details, and sends the edited name, alias and dates back to the batch service.
 */
public class UpdateBAtchFragement extends Fragment {
    /**
     * Name, alias and both dates hold the values loaded from the server; the date fields are
     * changed only through the pickers below.
     */
    EditText new_batch_name,new_batch_alias,start_date,end_date;
    /**
     * One dialog reference is shared by both date fields; each click builds a new dialog and
     * overwrites it.
     */
    DatePickerDialog picker;
    LinearLayout back,update_btn_batch;
    LinearLayout create_btn_batch;
    SharedPreferences sharedpreferences;
    /**
     * Set from the first data row of the academic-year reply. The id is sent with the batch
     * lookup, and the name is shown as the academic year label.
     */
    String active_acdemicID, active_academicName;
    TextView error, batchcourse,academic_year_createbatch;
    AppController appController;
    /**
     * Rebuilt with a new HashMap by each request method and by the update click, so a request
     * never carries keys left over from an earlier one.
     */
    Map<String, String> params;
    CreateBAtchAcademicAdapter createBAtchAcademicAdapter;
    CreateBAtchCourseAdapter createBAtchCourseAdapter;
    PostCallWSTask postcalltask;
    /**
     * These three ids come only from the batch-details reply and are sent unchanged with the
     * update. An update therefore depends on that reply having arrived first.
     */
    String selected_academic_id;
    String selected_course_id;
    String batch_id;
    ArrayList<CreateBatchAcademicList> array_academic_batch;
    ArrayList<CreateBAtchCourseSpinnerPOJO> array_spinner_batchcourse;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Inflates the form, applies the fonts and wires the back, date and update handlers. Only
     * after that does it start the data-loading chain, whose results fill the form later.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragement_updatebatch, container, false);
        //adding widgets
        back = view.findViewById(R.id.backBtn);
        // The cast requires the application object to be an AppController; otherwise it throws
        // ClassCastException.
        appController = (AppController)getActivity().getApplicationContext();
        // Private preference file that supplies the login entity, branch and user ids, the batch
        // id to load, and the saved start and end dates.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        Typeface ralewaybold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface ralewayregular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        TextView t1 = (TextView) view.findViewById(R.id.t1);
        t1.setTypeface(ralewaybold);
        TextView t2 = (TextView) view.findViewById(R.id.t2);
        t2.setTypeface(ralewaybold);
        TextView t3 = (TextView) view.findViewById(R.id.t3);
        t3.setTypeface(ralewayregular);
        TextView t4 = (TextView) view.findViewById(R.id.t4);
        t4.setTypeface(ralewayregular);
        // This local TextView hides the `back` field, so the click listener below is attached to
        // this label and not to the LinearLayout found earlier.
        TextView back = view.findViewById(R.id.back);
        back.setTypeface(ralewaybold);
        TextView title = (TextView) view.findViewById(R.id.title);
        title.setTypeface(ralewaybold);
        TextView btn_title = (TextView) view.findViewById(R.id.btn_title);
        btn_title.setTypeface(ralewaybold);
        //implementing on click actions of back btn
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BatchFragement batchFragement = new BatchFragement();
                // The batch list replaces whatever is in the frame container; the transaction is
                // not added to the back stack, so the system back button does not return here.
                FragmentTransaction transaction5 = getFragmentManager().beginTransaction();
                transaction5.replace(R.id.frame, batchFragement);
                transaction5.commit();
            }
        });
        //hoisting elements
        academic_year_createbatch = (TextView)view.findViewById(R.id.academic_year_createbatch);
        academic_year_createbatch.setTypeface(ralewayregular);
        batchcourse = (TextView)view.findViewById(R.id.batchcourse);
        batchcourse.setTypeface(ralewayregular);
        new_batch_name = (EditText)view.findViewById(R.id.new_batch_name);
        new_batch_name.setTypeface(ralewaybold);
        new_batch_alias = (EditText)view.findViewById(R.id.new_batch_alias);
        new_batch_alias.setTypeface(ralewaybold);
        start_date = (EditText)view.findViewById(R.id.start_date);
        start_date.setTypeface(ralewaybold);
        end_date = (EditText)view.findViewById(R.id.end_date);
        end_date.setTypeface(ralewaybold);
        update_btn_batch = (LinearLayout)view.findViewById(R.id.update_btn_batch);
        error = (TextView)view.findViewById(R.id.error);
        error.setVisibility(View.GONE);

        //settting the active academic year
        getActiveAcademicID();




        //implementing date picker

        start_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar calendar = Calendar.getInstance();

                // The stored value must have at least three "/"-separated numeric parts. If the
                // default "" is returned because the batch details have not loaded yet, the
                // picker opens on today's date.
                String default_value = sharedpreferences.getString("selected_start_date","");
                String[] separator1 = default_value.split("/");
                // With fewer than three parts (for example the empty default, which splits into
                // one part) the calendar stays at the current date.
                if(separator1.length >= 3) {
                    String date = separator1[0];
                    String month = separator1[1];
                    String year = separator1[2];
                    calendar.set(Calendar.YEAR, Integer.parseInt(year));
                    // The first part is used as the month and is lowered by one because Calendar
                    // months start at 0, so "04" gives MONTH 3; the second part becomes the day of
                    // the month and the third the year.
                    calendar.set(Calendar.MONTH, Integer.parseInt(date)-1);
                    calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(month));
                }

                // These values are read back after any override so the dialog opens on the stored
                // date. The month stays zero-based, which is what DatePickerDialog expects.
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                int month1 = calendar.get(Calendar.MONTH);
                int year1 = calendar.get(Calendar.YEAR);
                // date picker dialog
                picker = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // The picker reports a zero-based month, so it is raised by one.
                                // Single digits are then padded, for example month index 2 becomes
                                // "03" and day 5 becomes "05", which produces the same MM/dd/yyyy
                                // text that the lookup stores.
                                monthOfYear = monthOfYear+1;
                                String month = monthOfYear+"";
                                String day = dayOfMonth+"";
                                if(monthOfYear<10){
                                    month = "0"+monthOfYear;
                                }
                                if(dayOfMonth<10){
                                    day = "0"+dayOfMonth;
                                }
                                start_date.setText(month + "/" + day + "/" + year);
                            }
                        }, year1, month1, day);
                picker.show();
            }
        });

        end_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar calendar = Calendar.getInstance();

                // Same rule as the start date: the value saved after loading the batch must be
                // MM/dd/yyyy; a missing value opens the picker on today's date.
                String default_value = sharedpreferences.getString("selected_end_date","");
                // Writes the stored end date to the log at error level each time the end-date
                // picker opens.
                Log.e("default_end_date",default_value);
                String[] separator1 = default_value.split("/");
                if(separator1.length >= 3) {
                    String date = separator1[0];
                    String month = separator1[1];
                    String year = separator1[2];
                    calendar.set(Calendar.YEAR, Integer.parseInt(year));
                    // The parts map as in the start-date handler: the first part minus one is the
                    // month, the second is the day.
                    calendar.set(Calendar.MONTH, Integer.parseInt(date)-1);
                    calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(month));
                }

                // date picker dialog
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                int month1 = calendar.get(Calendar.MONTH);
                int year1 = calendar.get(Calendar.YEAR);
                picker = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // This is the same conversion as the start date: the month is
                                // shifted to a one-based value, both parts are zero-padded, and
                                // the text is written in month/day/year order.
                                monthOfYear = monthOfYear+1;
                                String month = monthOfYear+"";
                                String day = dayOfMonth+"";
                                if(monthOfYear<10){
                                    month = "0"+monthOfYear;
                                }
                                if(dayOfMonth<10){
                                    day = "0"+dayOfMonth;
                                }
                                end_date.setText(month + "/" + day + "/" + year);
                            }
                        }, year1, month1, day);
                picker.show();
            }
        });
        //implementing update batch btn
        update_btn_batch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in a fixed order and only the first empty field is reported. A value
                // made only of spaces is not equal to "" and passes. The error view is made
                // visible here, but nothing in this handler hides it again.
                if(new_batch_name.getText().toString().equals("")){
                    error.setVisibility(View.VISIBLE);
                    error.setText("Batch name is Required");
                }else if(new_batch_alias.getText().toString().equals("")){
                    error.setVisibility(View.VISIBLE);
                    error.setText("Batch Alias is Required");
                }else if(start_date.getText().toString().equals("")){
                    error.setVisibility(View.VISIBLE);
                    error.setText("Start Date is Required");
                }else if(end_date.getText().toString().equals("")){
                    error.setVisibility(View.VISIBLE);
                    error.setText("End Date is Required");
                }else{
                    //performing the api call to update the batch
                    params = new HashMap<>();
                    // getInt falls back to 0 when a login key is missing, so the request then
                    // carries "0" as the id.
                    params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                    params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                    // These ids come from the loaded batch record, not from anything the user can
                    // change on this screen.
                    params.put("academicId", selected_academic_id);
                    params.put("courseId", selected_course_id);
                    params.put("batchName", new_batch_name.getText().toString());
                    params.put("batchAlias", new_batch_alias.getText().toString());
                    params.put("startDate", start_date.getText().toString());
                    params.put("endDate", end_date.getText().toString());
                    // The batch id is the one echoed by the batch-details reply, not the
                    // preference value used to look the batch up.
                    params.put("batchId", batch_id);
                    params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid),0)));
                    new PostCallWSTask((getActivity()), params, new GetJSONListener() {
                        @Override
                        public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                            try {
                                JSONObject totalJsonObject = new JSONObject(jsonFromNet);
                                JSONArray jsonArray = totalJsonObject.getJSONArray("BatchInformation");
                                // Element 0 of the reply array holds StatusCode and
                                // DisplayMessage. The code is compared as the text "200", and any
                                // other value only shows the server's message.
                                if(jsonArray.getJSONObject(0).getString("StatusCode").equals("200")){
                                    String message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                    Toast.makeText(getActivity(),message,Toast.LENGTH_SHORT).show();
                                    // After a successful save the screen is replaced by the batch
                                    // list in the same way the back label does it.
                                    BatchFragement batchFragement = new BatchFragement();
                                    FragmentTransaction transaction5 = getFragmentManager().beginTransaction();
                                    transaction5.replace(R.id.frame, batchFragement);
                                    transaction5.commit();
                                }else{
                                    String message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                    Toast.makeText(getActivity(),message,Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }).execute("https://erp-portal.example/services/BatchService.asmx/InsertUpdateBatchMaster");
                }
            }
        });
        return view;
    }

    //getting the active academic year
    private void getActiveAcademicID() {
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        new PostCallWSTask((getActivity()), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject totalJsonObject = new JSONObject(jsonFromNet);
                    JSONArray jsonArray = totalJsonObject.getJSONArray("AcademicYearList");
                    if(jsonArray.getJSONObject(0).getString("StatusCode").equals("200")){
                        // Element 1 is taken as the active year; any later rows in the list are
                        // ignored.
                        active_acdemicID = jsonArray.getJSONObject(1).getString("ACADEMICID");
                        active_academicName = jsonArray.getJSONObject(1).getString("ACADEMICNAME");
                        getDefaultDataApi();
                    }else{
                        String message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(),message,Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-portal.example/services/CommonData.asmx/GetAcademicYearList");
    }


    //fetching default data from server
    private  void getDefaultDataApi(){
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        // The batch to load is read from the "updated_batchID" preference. When that key is
        // absent, an empty id is sent.
        params.put("batchId", sharedpreferences.getString("updated_batchID",""));
        // This id was set by getActiveAcademicID just before this method was called from its
        // success branch.
        params.put("academicId",active_acdemicID);

        postcalltask= new PostCallWSTask((getActivity()), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject totalJsonObject = new JSONObject(jsonFromNet);
                    JSONArray jsonArray = totalJsonObject.getJSONArray("BatchInformation");
                    // The status row comes first; the batch record itself is element 1.
                    if(jsonArray.getJSONObject(0).getString("StatusCode").equals("200")){
                        //filling the form with the batch details

                        String batchName = jsonArray.getJSONObject(1).getString("BATCHNAME");
                        String batchAlias = jsonArray.getJSONObject(1).getString("BATCHALIAS");
                        selected_academic_id = jsonArray.getJSONObject(1).getString("ACADEMICID");
                        selected_course_id = jsonArray.getJSONObject(1).getString("COURSEID");
                        String course_name = jsonArray.getJSONObject(1).getString("COURSENAME");
                        // Dashes in the server dates are turned into slashes because the picker
                        // handlers split the saved text on "/".
                        String start_date_update = jsonArray.getJSONObject(1).getString("BATCHSTARTDATE").replace("-", "/");
                        String end_date_update = jsonArray.getJSONObject(1).getString("BATCHENDDATE").replace("-", "/");
                        jsonArray.getJSONObject(1).getString("ACADEMICNAME");
                        batch_id = jsonArray.getJSONObject(1).getString("BATCHID");
                        new_batch_name.setText(batchName);
                        new_batch_alias.setText(batchAlias);
                        start_date.setText(start_date_update);
                        end_date.setText(end_date_update);
                        // The dates are saved so that each picker can open on the loaded date
                        // instead of today.
                        SharedPreferences.Editor editor5 = sharedpreferences.edit();
                        editor5.putString("selected_start_date",start_date_update);
                        editor5.putString("selected_end_date",end_date_update);
                        editor5.apply();
                        editor5.commit();
                        // The label shows the active academic year name from the first request,
                        // not the ACADEMICNAME of the batch record.
                        academic_year_createbatch.setText(active_academicName);
                        batchcourse.setText(course_name);
                    }else{
                        String message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(),message,Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The task is kept in the postcalltask field and started here, after its listener has been
        // set up.
        postcalltask.execute("https://erp-portal.example/services/BatchService.asmx/GetBatchListById");
    }
}
