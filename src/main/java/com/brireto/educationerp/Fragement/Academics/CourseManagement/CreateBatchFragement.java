/*
 * Builds a form that creates a batch. It loads the academic years for the logged-in entity and
 * branch into a spinner, opens a separate activity to pick a course, fills start and end dates
 * from calendar dialogs, and takes a typed name and alias. Selections are kept on the app-wide
 * AppController so they survive the trip to the course activity, and onResume copies the chosen
 * course name back into the course field. Pressing create checks year, course, name and alias in
 * that order, then posts every value to the batch service. A 200 status clears the form and swaps
 * BatchFragement back into the frame container; the back button does the same swap without saving.
 */
package com.brireto.educationerp.Fragement.Academics.CourseManagement;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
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
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Activity.CreateBatchCourseActivity;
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

public class CreateBatchFragement extends Fragment {

    LinearLayout back;
    PostCallWSTask postcalltask;
    AppController appController;
    CreateBAtchAcademicAdapter createBAtchAcademicAdapter;
    CreateBAtchCourseAdapter createBAtchCourseAdapter;
    ArrayList<CreateBatchAcademicList> array_academic_batch;
    ArrayList<CreateBAtchCourseSpinnerPOJO> array_spinner_batchcourse;
    Spinner academic_year_createbatch, batchcourse_spinner;
    SharedPreferences sharedpreferences;
    /**
     * Request parameters, replaced by a fresh HashMap before each call, so the year-list keys and
     * the create keys never mix.
     */
    Map<String, String> params;
    LinearLayout create_btn_batch;
    EditText start_date,end_date,new_batch_name,new_batch_alias,course_edittext;
    /**
     * Shared by both date fields; each click builds a new dialog and overwrites this reference.
     */
    DatePickerDialog picker;
    /**
     * Hidden when the view is built and made visible only by a failed check in the create handler.
     */
    TextView error;
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.fragement_createbatch
                , container, false);

        back = (LinearLayout)view.findViewById(R.id.backBtn);
        // The application object is cast to AppController, which holds the year and course choices
        // that this fragment and CreateBatchCourseActivity both read and write.
        appController = (AppController)getActivity().getApplicationContext();
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        Typeface typeface_semibold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface t1 = Typeface.createFromAsset(getActivity().getAssets(),"fonts/Raleway-Regular.ttf");

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BatchFragement fr = new BatchFragement();
                FragmentManager fm = getFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ft.replace(R.id.frame, fr);
                ft.commit();
            }
        });

        academic_year_createbatch = (Spinner)view.findViewById(R.id.academic_year_createbatch);
        course_edittext = (EditText)view.findViewById(R.id.course_edittext);
        course_edittext.setTypeface(typeface_semibold);
        course_edittext.setText("");
        // Earlier selections are wiped each time the view is built, so a course or year chosen on
        // an earlier visit is not sent again. onResume fills the course field only while the
        // stored name is non-null.
        appController.setSelectedCreateBAtchCourseId(null);
        appController.setSelectedCreateBatchCourseName(null);
        appController.setSelectedCreateAcademicId(null);

        course_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is stored on the shared object before the course activity is launched,
                // so it is already set when that activity starts.
                appController.setCreateBatchSectionCourseFlag("BatchCreate");
                Intent intent = new Intent(getActivity(), CreateBatchCourseActivity.class);
                // With FLAG_ACTIVITY_NO_HISTORY the course activity is not kept in the back stack
                // once the user leaves it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });

        new_batch_name = (EditText)view.findViewById(R.id.new_batch_name);
        new_batch_name.setTypeface(typeface_semibold);
        new_batch_alias = (EditText)view.findViewById(R.id.new_batch_alias);
        new_batch_alias.setTypeface(typeface_semibold);
        start_date = (EditText)view.findViewById(R.id.start_date);
        start_date.setTypeface(typeface_semibold);
        end_date = (EditText)view.findViewById(R.id.end_date);
        end_date.setTypeface(typeface_semibold);
        create_btn_batch = (LinearLayout) view.findViewById(R.id.create_btn_batch);
        error = (TextView)view.findViewById(R.id.error);
        error.setVisibility(View.GONE);


        TextView t11 = (TextView)view.findViewById(R.id.t1);
        t11.setTypeface(t1);
        TextView t22 = (TextView)view.findViewById(R.id.t2);
        t22.setTypeface(t1);
        TextView tt11 = (TextView)view.findViewById(R.id.title);
        tt11.setTypeface(t1);
        TextView tt22 = (TextView)view.findViewById(R.id.btn_title);
        tt22.setTypeface(t1);
        TextView tt33 = (TextView)view.findViewById(R.id.back);
        tt33.setTypeface(t1);

        // get academic list create batch
        params = new HashMap<>();
        // If a login key is missing, getInt returns 0 and "0" is sent.
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        postcalltask = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String response) throws JSONException {

                try
                {
                    // The reply is an object whose BatchInformation array holds a status entry at
                    // index 0, with StatusCode and DisplayMessage, followed by the year rows.
                    JSONObject obj = new JSONObject(response);
                    JSONArray list= obj.getJSONArray("BatchInformation");
                    JSONObject json_error = list.getJSONObject(0);
                    String code = json_error.getString("StatusCode");
                    if(code.equals("200")){
                        array_academic_batch = new ArrayList<>();
                        // The loop starts at 1 to skip the status entry. A three-element array
                        // gives two years.
                        for(int i=1;i<list.length();i++){
                            JSONObject jsonObject =list.getJSONObject(i);
                            CreateBatchAcademicList lg = new CreateBatchAcademicList();
                            lg.setAcademic_name(jsonObject.getString("ACADEMICNAME"));
                            lg.setAcademic_id(jsonObject.getString("ACADEMICID"));
                            array_academic_batch.add(lg);
                        }

                        // The placeholder has no id and goes in at index 0, so spinner position i
                        // matches list index i, and position 0 means no year is chosen.
                        CreateBatchAcademicList lg = new CreateBatchAcademicList();
                        lg.setAcademic_name("Select Academic Year *");
                        array_academic_batch.add(0, lg);

                        createBAtchAcademicAdapter = new CreateBAtchAcademicAdapter(getActivity(),array_academic_batch);
                        academic_year_createbatch.setAdapter(createBAtchAcademicAdapter);

                    }else{
                        // On a non-200 code the server's DisplayMessage is shown and no adapter is
                        // set.
                        String Error_code = list.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), Error_code, Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception e){
                    // Any parse failure, such as bad JSON or a missing key, is only printed, and
                    // the spinner keeps whatever adapter it had before.
                    e.printStackTrace();
                }

            }
        });
        // The request runs through PostCallWSTask, and the reply reaches the listener above.
        postcalltask.execute("https://school-portal.example/services/BatchService.asmx/GetAcademicYearList");


        academic_year_createbatch.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // The position indexes array_academic_batch directly because the placeholder
                // occupies index 0.
                Log.e("position", String.valueOf(array_academic_batch.get(i).getAcademic_id()));
                // The create handler reads this position; while it is 0, submission stops at
                // "Select Academic Year".
                appController.setSelectedCreateBatchPos(i);
                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putString("spinner_createbatch_academiclist", array_academic_batch.get(i).getAcademic_id());
                editor.apply();
                editor.commit();
                // Only real years update the academic id. Going back to the placeholder leaves the
                // earlier id stored, but the saved position of 0 still blocks submission.
                if(i > 0){
                    appController.setSelectedCreateAcademicId(array_academic_batch.get(i).getAcademic_id());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        start_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // calender class's instance and get current date , month and year from calender
                final Calendar cal = Calendar.getInstance();
                int day = cal.get(Calendar.DATE);
                int month = cal.get(Calendar.MONTH);
                int year = cal.get(Calendar.YEAR);
                // date picker dialog
                picker = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // DatePicker months are zero-based, hence the +1.
                                String mon = ""+(monthOfYear+1);
                                String day = ""+dayOfMonth;
                                // Month and day are padded to two digits, giving MM/dd/yyyy. For
                                // example, monthOfYear 2 and dayOfMonth 5 become "03/05/" followed
                                // by the year.
                                if((monthOfYear+1) < 10){
                                    mon = "0"+(monthOfYear+1);
                                }
                                if(dayOfMonth < 10){
                                    day = "0"+dayOfMonth;
                                }
                                // The text is set only from the dialog callback, so this field
                                // changes only through the picker.
                                start_date.setText(mon + "/"+day + "/" + year);
                            }
                        }, year, month, day);
                picker.show();

            }
        });


        end_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // calender class's instance and get current date , month and year from calender
                final Calendar cal = Calendar.getInstance();
                int day = cal.get(Calendar.DATE);
                int month = cal.get(Calendar.MONTH);
                int year = cal.get(Calendar.YEAR);
                // date picker dialog
                picker = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // Uses the same zero-based month correction and padding as the
                                // start date, so both fields share one format.
                                String mon = ""+(monthOfYear+1);
                                String day = ""+dayOfMonth;
                                if((monthOfYear+1) < 10){
                                    mon = "0"+(monthOfYear+1);
                                }
                                if(dayOfMonth < 10){
                                    day = "0"+dayOfMonth;
                                }
                                // The end date is not compared with the start date anywhere in
                                // this handler or in the create check.
                                end_date.setText(mon + "/"+day + "/" + year);
                            }
                        }, year, month, day);
                picker.show();

            }
        });
        create_btn_batch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

               // The checks run in a fixed order and only the first failing message shows. The
               // dates are not checked, so empty date fields are sent as empty strings.
               if(appController.getSelectedCreateBatchPos() == 0){
                   error.setVisibility(View.VISIBLE);
                   error.setText("Select Academic Year");
               }else if(course_edittext.getText().toString().equals("")){
                   error.setVisibility(View.VISIBLE);
                   error.setText("Select Course");
               }else if(new_batch_name.getText().toString().equals("")){
                   error.setVisibility(View.VISIBLE);
                   error.setText("Batch name is Required");
               }else if(new_batch_alias.getText().toString().equals("")){
                   error.setVisibility(View.VISIBLE);
                   error.setText("Batch Alias is Required");
               }else{

                   // create batch api call
                   params = new HashMap<>();
                   params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                   params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                   // Both ids come from the shared object: the academic id from the spinner
                   // listener and the course id from the course activity.
                   params.put("academicId", appController.getSelectedCreateAcademicId() );
                   params.put("courseId", appController.getSelectedCreateBAtchCourseId());
                   params.put("batchName", new_batch_name.getText().toString());
                   params.put("batchAlias", new_batch_alias.getText().toString());
                   // Both dates are sent as the pickers filled them in.
                   params.put("startDate", start_date.getText().toString());
                   params.put("endDate", end_date.getText().toString());
                   // The user id comes from the login preferences, and a missing key is sent as
                   // "0".
                   params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
                   // The batch id is always sent as "0" from this form.
                   params.put("batchId", "0");
                   // Each click creates and executes a new task, so repeated presses send repeated
                   // requests.
                   PostCallWSTask postcalltask = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                       @Override
                       public void onRemoteCallComplete(String response) throws JSONException {

                           try
                           {
                               JSONObject obj = new JSONObject(response);
                               JSONArray jsonArr = obj.getJSONArray("BatchInformation");
                               JSONObject json_error = jsonArr.getJSONObject(0);
                               String code = json_error.getString("StatusCode");
                               // The same layout as the year list: a status entry at index 0
                               // carrying StatusCode and DisplayMessage.
                               if(code.equals("200")){

                                   Toast.makeText(getActivity(), jsonArr.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                                   // The fields are emptied before the fragment is replaced. The
                                   // course field and the stored selections are left as they are,
                                   // and the next onCreateView resets those.
                                   new_batch_name.setText("");
                                   new_batch_alias.setText("");
                                   start_date.setText("");
                                   end_date.setText("");
                                   // Mirrors the back button: BatchFragement replaces this
                                   // fragment in R.id.frame.
                                   BatchFragement fr = new BatchFragement();
                                   FragmentManager fm = getFragmentManager();
                                   FragmentTransaction ft = fm.beginTransaction();
                                   ft.replace(R.id.frame, fr);
                                   ft.commit();

                               }else{

                                   // Any other code shows the server's message and keeps the form
                                   // filled, so the user can correct it and retry.
                                   Toast.makeText(getActivity(), jsonArr.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                               }


                           }catch (Exception e){
                               // A parse failure leaves the form unchanged with no message to the
                               // user.
                               e.printStackTrace();
                           }

                       }
                   });
                   // The endpoint is fixed here, and the reply is handled by the listener above.
                   postcalltask.execute("https://school-portal.example/services/BatchService.asmx/InsertUpdateBatchMaster");

               }
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on the first show and again on return from the course activity. The name is null
        // right after onCreateView clears it, so the field stays empty until a course has been
        // chosen.
        if(appController.getSelectedCreateBatchCourseName() != null){
            course_edittext.setText(appController.getSelectedCreateBatchCourseName());

        }
    }
}
