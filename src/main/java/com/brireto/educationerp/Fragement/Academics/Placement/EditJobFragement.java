/*
 * Loads one existing placement job from web services, fills an edit form with it and posts the
 * edited job back. onCreateView wires the views, requests the active academic years and then the
 * job by the ID stored under "edit_job_jobID". Both requests are asynchronous, and the academic
 * year preselection relies on the year list having arrived first. The job response puts recruiter,
 * course, batch and section IDs and names into AppController and the dates into shared
 * preferences. Selection activities launched from the read-only text fields share that
 * AppController state; onResume reads it back to refresh the summaries. UpdateJobData validates
 * the form, then sends everything, including those IDs, to the update service.
 */
package com.brireto.educationerp.Fragement.Academics.Placement;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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

import com.brireto.educationerp.Activity.EditBatchCheckboxListActivity;
import com.brireto.educationerp.Activity.EditCourseCheckboxListActivity;
import com.brireto.educationerp.Activity.EditSectionCheckboxListActivity;
import com.brireto.educationerp.Activity.RecruiterListActivity;
import com.brireto.educationerp.POJO.Academics.Placement.AcademicSpinnerPOJO;
import com.brireto.educationerp.POJO.Academics.Placement.BatchRecyclerPOJO;
import com.brireto.educationerp.POJO.Academics.Placement.CourseRecyclerPOJO;
import com.brireto.educationerp.POJO.Academics.Placement.RecruiterSpinnerPOJO;
import com.brireto.educationerp.POJO.Academics.Placement.SectionRecyclerPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Academics.Placement.AcademicSpinnerAdapter;
import com.brireto.educationerp.adapter.Academics.Placement.BatchRecyclerAdapter;
import com.brireto.educationerp.adapter.Academics.Placement.CourseRecyclerAdapter;
import com.brireto.educationerp.adapter.Academics.Placement.RecruiterSpinnerAdapter;
import com.brireto.educationerp.adapter.Academics.Placement.SectionCreateJobRecyclerAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EditJobFragement extends Fragment {
    TextView fragement_title,error;
    EditText recruiter_edittext,course_edittext , batch_edittext, section_edittext  ,title_recruiter, start_date,end_date,vacancies,skills,salary,description,interview_date,interview_location;
    Spinner recruiter_spinner_id,academic_spinner,batch_spinner,section_spinner;
    LinearLayout backBtn ,first_main_layout ,first_sub_layout, second_main_layout , second_sub_layout,update_btn_job;
/**
 * selected_course_id holds the raw COURSEID string from the load response. CourseNAme, BatchNAme
 * and SectionName are rebuilt in onResume as comma-joined name lists that are only used to count
 * how many items are selected.
 */
String selected_course_id,CourseNAme,BatchNAme,SectionName;

    DatePickerDialog picker;
    final ArrayList<String> collection_course = new ArrayList<String>();
    ArrayList<String>collection_batch = new ArrayList<String>();
    ArrayList<String>collection_section = new ArrayList<String>();
    ArrayList<String>collection_batch1 = new ArrayList<String>();
    ArrayList<String>collection_section1 = new ArrayList<String>();

    ArrayList<CourseRecyclerPOJO> array_course_Spinner;
    ArrayList<BatchRecyclerPOJO> array_batch_spinner;
    ArrayList<SectionRecyclerPOJO> array_section_recycler;

    ArrayList<RecruiterSpinnerPOJO> array_recruiter_spinner;
    /**
     * Academic years in spinner order, with a placeholder at index 0, so a spinner position is
     * also an index into this list.
     */
    ArrayList<AcademicSpinnerPOJO> array_acdemic_spinner;

    CourseRecyclerAdapter courseRecyclerAdapter;
    BatchRecyclerAdapter batchRecyclerAdapter;
    SectionCreateJobRecyclerAdapter sectionCreateJobRecyclerAdapter;

    RecruiterSpinnerAdapter recruiterSpinnerAdapter;
    AcademicSpinnerAdapter academicSpinnerAdapter;

    RecyclerView batch_recycler_list,section_recycler_list,course_recycler_list;
    TextView no_course_data,no_batch_data,no_section_data;

    SharedPreferences sharedpreferences;
    int size_increment;
    String shared_short_date;
    /**
     * Each request assigns a fresh map here rather than clearing the old one, so the map already
     * handed to an earlier PostCallWSTask is not altered by a later request.
     */
    Map<String, String> params;

    /**
     * These are the date strings sent on update. After the load they hold the server's dashed
     * MM-dd-yyyy values; once the user picks a date they hold the slashed MM/dd/yyyy form built in
     * the picker. The text fields show the same dates converted to the display pattern.
     */
    String startDate_str,endDate_str,interviewDate_str;
    AppController appController;
    String selected_section_id,selected_batch_id;
    String newstr=" ";
    String newstr1=" ";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        final View view = inflater.inflate(R.layout.fragement_update_job, container, false);
        // This preferences file holds the login IDs, the display date pattern, the job ID being
        // edited and the three stored job dates.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController) getActivity().getApplicationContext();
        // This is the display pattern every ConvertDate call converts into. It falls back to
        // dd/MM/yyyy when none is stored.
        shared_short_date = String.valueOf(sharedpreferences.getString(getString(R.string.short_display_date), "dd/MM/yyyy"));
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

         fragement_title = (TextView)view.findViewById(R.id.fragement_title);
        update_btn_job  = (LinearLayout)view.findViewById(R.id.update_btn_job);
        first_main_layout = (LinearLayout) view.findViewById(R.id.first_main_layout);
        first_sub_layout = (LinearLayout) view.findViewById(R.id.first_sub_layout);

        second_main_layout  = (LinearLayout)view.findViewById(R.id.second_main_layout);
        second_sub_layout = (LinearLayout) view.findViewById(R.id.second_sub_layout);

        title_recruiter = (EditText)view.findViewById(R.id.title_recruiter);
        interview_date = (EditText)view.findViewById(R.id.interview_date);
        start_date = (EditText)view.findViewById(R.id.start_date);
        end_date = (EditText)view.findViewById(R.id.end_date);
        interview_location = (EditText)view.findViewById(R.id.interview_location);
        vacancies = (EditText)view.findViewById(R.id.vacancies);
        skills = (EditText)view.findViewById(R.id.skills);
        salary= (EditText)view.findViewById(R.id.salary);
        description  = (EditText)view.findViewById(R.id.description);
        recruiter_edittext= (EditText)view.findViewById(R.id.recruiter_edittext);
        // Starts empty; onResume fills it from the recruiter name kept in AppController.
        recruiter_edittext.setText("");
        recruiter_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Puts the mode flag "EditJob" into AppController before the recruiter list opens,
                // where that activity can read it. When this screen resumes, onResume shows
                // whatever recruiter name AppController then holds.
                appController.setRecruiterCreateJobFlag("EditJob");
                Intent checkbox_demo = new Intent(getActivity(), RecruiterListActivity.class);
                // With FLAG_ACTIVITY_NO_HISTORY the list activity is not kept once the user leaves
                // it, so going back returns to this fragment and triggers onResume.
                checkbox_demo.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(checkbox_demo);
            }
        });
        // Like the recruiter field, the course, batch and section fields act as buttons: each
        // opens a checkbox list activity. onResume later turns the shared selection into summary
        // text.
        course_edittext= (EditText)view.findViewById(R.id.course_edittext);
        course_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent checkbox_demo = new Intent(getActivity(), EditCourseCheckboxListActivity.class);
                checkbox_demo.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(checkbox_demo);
            }
        });
        batch_edittext= (EditText)view.findViewById(R.id.batch_edittext);
        batch_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent checkbox_demo = new Intent(getActivity(), EditBatchCheckboxListActivity.class);
                checkbox_demo.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(checkbox_demo);
            }
        });
        section_edittext= (EditText)view.findViewById(R.id.section_edittext);
        section_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent checkbox_demo = new Intent(getActivity(), EditSectionCheckboxListActivity.class);
                checkbox_demo.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(checkbox_demo);            }
        });

        error = (TextView)view.findViewById(R.id.error);
        academic_spinner = (Spinner)view.findViewById(R.id.academic_spinner);
        // Clicking the header toggles its section between VISIBLE and GONE. A section that is
        // INVISIBLE is left unchanged.
        first_main_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (first_sub_layout.getVisibility()== View.VISIBLE){
                    first_sub_layout.setVisibility(View.GONE);
                }else if(first_sub_layout.getVisibility()== View.GONE){
                    first_sub_layout.setVisibility(View.VISIBLE);
                }
            }
        });
        second_main_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (second_sub_layout.getVisibility()== View.VISIBLE){
                    second_sub_layout.setVisibility(View.GONE);
                }else if(second_sub_layout.getVisibility()== View.GONE){
                    second_sub_layout.setVisibility(View.VISIBLE);
                }
            }
        });
        // load the academic year list for the spinner
        getAcademicSpinnerList();
        start_date.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                // date picker dialog
                final Calendar c = Calendar.getInstance();
                // The stored start date is in month-day-year form with dashes, as saved from the
                // server's STARTDATE in the load response. If nothing has been stored yet, the
                // picker opens on today.
                String selected_start_date = sharedpreferences.getString("selected_start_date_editJob", "");
                if (!selected_start_date.isEmpty()) {
                    // The stored value splits on '-' into month, day and year. The month is
                    // reduced by one because Calendar months are zero-based, so a stored month of
                    // 7 becomes Calendar.MONTH 6.
                    String[] items = selected_start_date.split("-");
                    String selected_month_s = items[0];
                    String selected_date_s = items[1];
                    c.set(Calendar.YEAR, Integer.parseInt(items[2]));
                    c.set(Calendar.MONTH, Integer.parseInt(selected_month_s) - 1);
                    c.set(Calendar.DATE, Integer.parseInt(selected_date_s));
                }
                // The values are read back from the Calendar so the dialog opens on the stored
                // date when there is one, or on today otherwise.
                int mDay = c.get(Calendar.DAY_OF_MONTH);
                int mMonth = c.get(Calendar.MONTH);
                int mYear = c.get(Calendar.YEAR);
                picker = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                String month_value;
                                // The picker reports a zero-based month, so one is added. Month
                                // and day are then padded to two digits, so a month index of 2 and
                                // day 5 give "03" and "05". The MM/dd/yyyy string kept in
                                // startDate_str is what gets sent, and only the converted copy is
                                // displayed.
                                int month_value_s = (monthOfYear + 1);
                                month_value = month_value_s + "";
                                String selected_date_s = dayOfMonth + "";
                                if (month_value_s < 10)
                                    month_value = "0" + month_value_s;
                                if (dayOfMonth < 10)
                                    selected_date_s = "0" + dayOfMonth;
                                startDate_str = month_value + "/" + selected_date_s + "/" + year;
                                start_date.setText(appController.ConvertDate(startDate_str, "MM/dd/yyyy", shared_short_date));

                            }
                        }, mYear, mMonth, mDay);
                picker.show();

            }
        });
        end_date.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                // date picker dialog
                final Calendar c = Calendar.getInstance();
                // Same steps as the start date, but reading the stored end date key and writing
                // endDate_str.
                String selected_end_date = sharedpreferences.getString("selected_end_date_editJob", "");
                if (!selected_end_date.isEmpty()) {
                    String[] items = selected_end_date.split("-");
                    String selected_month_s = items[0];
                    String selected_date_s = items[1];
                    c.set(Calendar.YEAR, Integer.parseInt(items[2]));
                    c.set(Calendar.MONTH, Integer.parseInt(selected_month_s) - 1);
                    c.set(Calendar.DATE, Integer.parseInt(selected_date_s));
                }
                int mDay = c.get(Calendar.DAY_OF_MONTH);
                int mMonth = c.get(Calendar.MONTH);
                int mYear = c.get(Calendar.YEAR);
                picker = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                String month_value;
                                int month_value_s = (monthOfYear + 1);
                                month_value = month_value_s + "";
                                String selected_date_s = dayOfMonth + "";
                                if (month_value_s < 10)
                                    month_value = "0" + month_value_s;
                                if (dayOfMonth < 10)
                                    selected_date_s = "0" + dayOfMonth;
                                endDate_str = month_value + "/" + selected_date_s + "/" + year;
                                end_date.setText(appController.ConvertDate(endDate_str, "MM/dd/yyyy", shared_short_date));

                            }
                        }, mYear, mMonth, mDay);
                picker.show();
            }
        });

        interview_date.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                // date picker dialog
                final Calendar c = Calendar.getInstance();
                // cal stays at the current time and feeds the minimum date below, while c may be
                // moved to the stored interview date.
                final Calendar cal = Calendar.getInstance();
                int mDay,mMonth,mYear;
                String selected_end_date = sharedpreferences.getString("selected_interview_date_editJob", "");
                // With no stored interview date the dialog opens on today; otherwise the stored
                // MM-dd-yyyy value is split the same way as for the start date.
                if(selected_end_date.equals("") || selected_end_date.isEmpty()){
                    mDay = c.get(Calendar.DAY_OF_MONTH);
                    mMonth = c.get(Calendar.MONTH);
                    mYear = c.get(Calendar.YEAR);
                }else {

                    String[] items = selected_end_date.split("-");
                    String selected_month_s = items[0];
                    String selected_date_s = items[1];
                    c.set(Calendar.YEAR, Integer.parseInt(items[2]));
                    c.set(Calendar.MONTH, Integer.parseInt(selected_month_s) - 1);
                    c.set(Calendar.DATE, Integer.parseInt(selected_date_s));
                    mDay = c.get(Calendar.DAY_OF_MONTH);
                    mMonth = c.get(Calendar.MONTH);
                    mYear = c.get(Calendar.YEAR);
                }

                picker = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                String month_value;
                                int month_value_s = (monthOfYear + 1);
                                month_value = month_value_s + "";
                                String   selected_date_s = dayOfMonth + "";
                                if (month_value_s < 10)
                                    month_value = "0" + month_value_s;
                                if (dayOfMonth < 10)
                                    selected_date_s = "0" + dayOfMonth;
                                // interviewDate_str takes the slashed MM/dd/yyyy form and is only
                                // sent when the interview field is not empty.
                                interviewDate_str = month_value + "/" + selected_date_s + "/" + year;
                                interview_date.setText(appController.ConvertDate(interviewDate_str, "MM/dd/yyyy", shared_short_date));

                            }
                        }, mYear, mMonth, mDay);
                // interview dates before today can't be picked
                picker.getDatePicker().setMinDate(cal.getTimeInMillis());
                picker.show();
            }
        });

        update_btn_job.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UpdateJobData();
            }
        });
        academic_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position is stored even when it is 0. UpdateJobData reads 0 as "no academic
                // year chosen" because index 0 is the placeholder.
                appController.setEditjobAcademicID(position);
                // Only real years, at index 1 and up, replace the academic ID in AppController.
                // Picking the placeholder leaves the last ID in place.
                if (position > 0) {
                    String academicID_selObj  = array_acdemic_spinner.get(position).getAcademicID();
                    appController.setAcademicIdEditJob(academicID_selObj);

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Request for the job being edited. Entity and branch come from the login and default to 0
        // when missing, and jobId defaults to an empty string.
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("jobId",sharedpreferences.getString("edit_job_jobID", ""));
        Log.e("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        Log.e("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        Log.e("jobId", sharedpreferences.getString("edit_job_jobID", ""));


        // The listener gets the response text. It is parsed as a JSON object whose
        // ManageJobInformation array carries the status and data.
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String result) throws JSONException {
                try {
                    JSONObject jObject = new JSONObject(result);
                    Log.e("GetJobListById ", "Response " + jObject.toString());
                    final JSONArray jsonArray = jObject.getJSONArray("ManageJobInformation");
                    // the first entry carries the status, the second the job record
                    JSONObject jsonObject_STatuscode = jsonArray.getJSONObject(0);
                    String StatusCode = jsonObject_STatuscode.getString("StatusCode");
                    if(StatusCode.equals("200")) {
                        JSONObject jsonObject = jsonArray.getJSONObject(1);

                        // getString throws when a key is absent, so a record missing any of these
                        // fields ends in the catch below with the form only partly filled.
                        String RECRUITERID  = jsonObject.getString("RECRUITERID");
                        String NAME = jsonObject.getString("NAME");
                        String TITLE = jsonObject.getString("TITLE");
                        String STARTDATE = jsonObject.getString("STARTDATE");
                        String ENDDATE = jsonObject.getString("ENDDATE");
                        String LOCATION = jsonObject.getString("LOCATION");
                        String VACANCIES = jsonObject.getString("VACANCIES");
                        String SKILLS = jsonObject.getString("SKILLS");
                        String SALARY = jsonObject.getString("SALARY");
                        String DESCRIPTION = jsonObject.getString("DESCRIPTION");
                        String ACADEMICID = jsonObject.getString("ACADEMICID");
                        selected_course_id = jsonObject.getString("COURSEID");
                        selected_section_id = jsonObject.getString("SECTIONID");
                        String coursenamelist = jsonObject.getString("COURSENAMELIST");
                        String sectionname = jsonObject.getString("SECTIONNAMELIST");
                        String INTERVIEWDATE = jsonObject.getString("INTERVIEWDATE");
                        String BatchID = jsonObject.getString("BATCHID");
                        String BatchNAme = jsonObject.getString("BATCHNAME");

                       // Batch IDs and names arrive as comma-separated strings and are split on
                       // commas with any surrounding spaces. For example, "4, 7 ,9" becomes [4, 7,
                       // 9], and the field shows "3 Selected".
                       ArrayList<String>   arrayList = new ArrayList<String>(Arrays.asList(BatchID.split("\\s*,\\s*")));
                       ArrayList<String>  arrayList_1 = new ArrayList<String>(Arrays.asList(BatchNAme.split("\\s*,\\s*")));
                        int size=arrayList.size();
                        batch_edittext.setText(size+" Selected");
                        // The ID and name lists go into AppController, where onResume reads them
                        // to rebuild the batch summary.
                        appController.setEditJob_BatchId(arrayList);
                        appController.setEditJob_BatchNAme(arrayList_1);

                        // Course and section IDs and names, the recruiter and the academic ID are
                        // placed in AppController, which is the state that onResume and
                        // UpdateJobData read.
                        appController.setAcademicIdEditJob(ACADEMICID);
                        appController.setEditJobRecruiterID(RECRUITERID);
                        appController.setEditJobRecruiterName(NAME);
                        appController.setSelectedCourseEditJobID(selected_course_id);
                        appController.setSelectedCourseEditJobName(coursenamelist);
                        course_edittext.setText(coursenamelist);
                        appController.setSelectedSectionEditJobId(selected_section_id);
                        appController.setSelectedSectionEditJobName(sectionname);
                        section_edittext.setText(sectionname);


                        // These comma-separated ID strings are what UpdateJobData sends as
                        // courseId and sectionId, unless onResume replaces them after a new
                        // selection.
                        appController.setUpdatejobCourseID(selected_course_id);
                        appController.setUpdatejobSectionId(selected_section_id);

                        // The dashed server dates are saved under the keys the three date pickers
                        // read, so each picker opens on the job's current date.
                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        editor.putString("selected_start_date_editJob", STARTDATE);
                        editor.putString("selected_end_date_editJob", ENDDATE);
                        editor.putString("selected_interview_date_editJob", INTERVIEWDATE);
                        editor.apply();
                        editor.commit();

                        recruiter_edittext.setText(NAME);
                        title_recruiter.setText(TITLE);
                        // The raw server strings are kept so that an unchanged date is sent back
                        // exactly as it arrived.
                        startDate_str = STARTDATE;
                        endDate_str=ENDDATE;
                        interviewDate_str = INTERVIEWDATE;
                        // Server dates are MM-dd-yyyy and are converted to the display pattern.
                        // For example, with the default dd/MM/yyyy pattern a month of 03 and day
                        // of 15 show as 15/03 followed by the year.
                        start_date.setText(appController.ConvertDate(STARTDATE,"MM-dd-yyyy", shared_short_date));
                        end_date.setText(appController.ConvertDate(ENDDATE,"MM-dd-yyyy", shared_short_date));
                        interview_location.setText(LOCATION);
                        vacancies.setText(VACANCIES);
                        skills.setText(SKILLS);
                        salary.setText(SALARY);
                        description.setText(DESCRIPTION);
                        // An empty interview date shows the hint instead of being passed to
                        // ConvertDate.
                        if(INTERVIEWDATE.isEmpty() && INTERVIEWDATE.equals("")) {
                            interview_date.setHint("Interview Date ");
                        }else{
                            interview_date.setText(appController.ConvertDate(INTERVIEWDATE,"MM-dd-yyyy", shared_short_date));
                        }

    // The loop starts at 1 to skip the placeholder. setSelection makes the spinner report the item
    // through the listener above, which records the position and academic ID in AppController.
    for (int k = 1; k < array_acdemic_spinner.size(); k++) {
        if (ACADEMICID.equals(array_acdemic_spinner.get(k).getAcademicID())) {
            academic_spinner.setSelection(k);
        }
    }
                    }
                    else{
                        String DisplayMessage_state = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(),DisplayMessage_state, Toast.LENGTH_SHORT).show();

                    }

                }catch (Exception e){
                    // Parse errors and missing keys are only printed, and the form keeps whatever
                    // was filled before the failure.
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-portal.example/services/ManageJobsService.asmx/GetJobListById");


        return  view;
    }

    /**
     * Runs on first display and again on return from each selection activity. It rebuilds the
     * recruiter, course, batch and section texts from AppController.
     */
    @Override
    public void onResume() {
        super.onResume();


        if (appController.getEditJobRecruiterName() != null) {
            recruiter_edittext.setText(appController.getEditJobRecruiterName());

        }
        // A non-empty course list shows a summary. An empty list clears the course and also resets
        // the batch and section selections, so the branches below leave those fields blank. A null
        // list only blanks the text.
        if (appController.getEditJobCourseID() != null){
            if (appController.getEditJobCourseID().size() != 0) {
                // The names are joined with a trailing comma, and split(",") drops the trailing
                // empty piece. So "A,B," counts as 2, matching the number of names.
                CourseNAme = "";
                if(appController.getEditJobCourseName() != null) {
                    for (int i = 0; i < appController.getEditJobCourseName().size(); i++) {
                        CourseNAme += appController.getEditJobCourseName().get(i) + ",";
                    }
                }
                int size = CourseNAme.split(",").length;
                // A count equal to the total stored in AppController reads "All Selected";
                // otherwise the text gives the count, in singular or plural.
                if (size == appController.getEditJobCourseSize())
                    course_edittext.setText("All Selected");
                else if (size == 1)
                    course_edittext.setText(String.valueOf(size) + " Course Selected");
                else
                    course_edittext.setText(String.valueOf(size) + " Courses are Selected");

                // Joining without a trailing comma gives, for example, [3, 8] as "3,8", which
                // replaces the course IDs to be sent on update.
                String courseids = TextUtils.join(",", appController.getEditJobCourseID());
                appController.setUpdatejobCourseID(courseids);

            } else {
                appController.setSelectedCourseEditJobID(null);
                course_edittext.setText("");
                appController.setEditJob_BatchId(null);
                appController.setEditJobselectedSectionID(null);

            }
        }else{
            course_edittext.setText("");
        }

        if (appController.getEditJob_BatchId() != null) {
            if (appController.getEditJob_BatchId().size() != 0) {
                BatchNAme = "";
                // Counts batch names the same way as courses. Unlike the course names, this list
                // is read without a null check.
                for (int i = 0; i < appController.getEditJob_BatchNAme().size(); i++) {
                    BatchNAme += appController.getEditJob_BatchNAme().get(i) + ",";
                }
                int size = BatchNAme.split(",").length;
                if (size == appController.getEditJobBatchSize())
                    batch_edittext.setText("All Selected");
                else if (size == 1)
                    batch_edittext.setText(String.valueOf(size) + " batch Selected");
                else
                    batch_edittext.setText(String.valueOf(size) + " batches are Selected");
            }else{
                batch_edittext.setText("");
                // An emptied batch selection also resets the section selection, so the section
                // field below ends up blank.
                appController.setEditJobselectedSectionID(null);

            }
        }else{
            batch_edittext.setText("");
        }

        if (appController.getEditJobselectedSectionID() != null) {

            if (appController.getEditJobselectedSectionID().size() != 0) {
                SectionName = "";
                for (int i = 0; i < appController.getEditJobSelectedSectionNAme().size(); i++) {
                    SectionName += appController.getEditJobSelectedSectionNAme().get(i) + ",";
                }
                // Same counting as for courses: the section count is compared with the total
                // section size from AppController.
                int size = SectionName.split(",").length;
                if (size == appController.getEditJObSectionSize())
                    section_edittext.setText("All Selected");
                else if (size == 1)
                    section_edittext.setText(String.valueOf(size) + " Section Selected");
                else
                    section_edittext.setText(String.valueOf(size) + " Sections are Selected");

                // The selected section IDs are joined with commas and become the sectionId sent on
                // update.
                String courseids = TextUtils.join(",", appController.getEditJobselectedSectionID());
                appController.setUpdatejobSectionId(courseids);
            }
        }else{
            section_edittext.setText("");
        }

    }

    private void clearSectionData() {
        int size = collection_section.size();
        for (int i =0; i<size;i++){
            collection_section.set(i, null);
            size = 0;
        }
    }

    /**
     * Checks fields in a fixed order and shows only the first missing one in the error view. When
     * every check passes, it builds the update request from the form and AppController and posts
     * it.
     */
    private void UpdateJobData() {

        if(title_recruiter.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("title is required");
        }else if(start_date.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("start date is required");

        }else if(end_date.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("end date is required");

        }
        else if(interview_location.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Location is required");

        }else if(vacancies.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("vacancy field is required");

        }
        else if(skills.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Skill field is required");

        }
        else if(salary.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Salary field is required");

        } else if(description.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Description field is required");

        }
        else if(appController.getEditjobAcademicID()== 0){
            error.setVisibility(View.VISIBLE);
            error.setText("select academic id");

        }else if(course_edittext.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("select Course");

        }
        else if(section_edittext.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("select section");

        }
        else{
            // Hides any message left from an earlier failed check before the request is built.
            error.setVisibility(View.GONE);

            if (appController.getEditJobCourseID() != null) {

                for (int m = 0; m < appController.getEditJobCourseID().size(); m++) {
                    newstr += appController.getEditJobCourseID().get(m) + ",";
                    appController.setUpdatejobCourseID(newstr);
                }
            }
            if (appController.getEditJobselectedSectionID() != null) {

                for (int m = 0; m < appController.getEditJobselectedSectionID().size(); m++) {
                    newstr1 += appController.getEditJobselectedSectionID().get(m) + ",";
                    appController.setUpdatejobSectionId(newstr1);
                }

            }
            // The jobId here names the record the service should update, using the same stored key
            // as the load request.
            params = new HashMap<>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            params.put("jobId",sharedpreferences.getString("edit_job_jobID", ""));

            params.put("recruiterId",appController.getEditJobRecruiterID());
            params.put("title",title_recruiter.getText().toString());
            params.put("startDate",startDate_str);
            params.put("endDate",endDate_str);
            // The interview date defaults to empty and is overwritten below when the interview
            // field has text, since a second put with the same key replaces the value.
            params.put("interviewDate","");
            params.put("location",interview_location.getText().toString());
            params.put("vacancies",vacancies.getText().toString());
            params.put("skills",skills.getText().toString());
            params.put("salary",salary.getText().toString());
            params.put("description",description.getText().toString());
            // This is the academic ID from the load response, or the later spinner choice, as kept
            // in AppController.
            params.put("academicId",appController.getAcademicIdEditJob());
            params.put("courseId",appController.getUpdatejobCourseID());
            params.put("sectionId",appController.getUpdatejobSectionId());

            // The user ID comes from the login preferences and defaults to 0.
            params.put("userId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));

            if(!interview_date.getText().toString().equals("")) {
                params.put("interviewDate", interviewDate_str);
            }
            Log.e("Startdate " , start_date.getText().toString());
            Log.e("interview date  " , interview_date.getText().toString());
            Log.e("end date  " , end_date.getText().toString());
                      // Posts the full job to the insert-or-update service. The response has the
                      // same ManageJobInformation layout as the load.
                      new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String result) throws JSONException {
                    try {

                        JSONObject jObject = new JSONObject(result);
                        final JSONArray jsonArray = jObject.getJSONArray("ManageJobInformation");
                        JSONObject jsonObject_statuscode = jsonArray.getJSONObject(0);
                        String StatusCode = jsonObject_statuscode.getString("StatusCode");
                        // On success the edit screen is replaced in R.id.frame by a new
                        // JobFragement. This fragment sits in the tab layout's child manager, so
                        // the activity's manager, which holds R.id.frame, makes the swap. It is
                        // not added to the back stack.
                        if (StatusCode.equals("200")) {
                            Toast.makeText(getActivity(), jsonArray.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                            JobFragement jobFragement = new JobFragement();
                            FragmentManager ft = getActivity().getSupportFragmentManager();
                            FragmentTransaction fragmentTransaction = ft.beginTransaction();
                            fragmentTransaction.replace(R.id.frame, jobFragement);
                            fragmentTransaction.commit();
                        } else {
                            String message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                            // The server's generic form-data message is replaced with a shorter
                            // one. Any other failure message is shown as received.
                            if(message.equals("Please check the form data.Please try again.")){
                                Toast.makeText(getActivity(), "All fields are required", Toast.LENGTH_SHORT).show();
                            }else {
                                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).execute("https://erp-portal.example/services/ManageJobsService.asmx/InsertUpdateJobs");

        }
    }
    /**
     * Fetches the active academic years and fills the spinner. Entry 0 of the response is the
     * status, and entries 1 and up are the years.
     */
    private void getAcademicSpinnerList() {
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
         new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String result) throws JSONException {
                {
                    try {
                        JSONObject jObject = new JSONObject(result);
                        final JSONArray jsonArray = jObject.getJSONArray("ManageJobInformation");
                        JSONObject jsonObject_STatuscode = jsonArray.getJSONObject(0);
                        String StatusCode = jsonObject_STatuscode.getString("StatusCode");
                        if (StatusCode.equals("200")) {
                            array_acdemic_spinner = new ArrayList<AcademicSpinnerPOJO>();
                            // Each year is added at the end, and the placeholder is then inserted
                            // at index 0. This shifts every year up by one, so the year at JSON
                            // index i ends at spinner position i; for example, JSON entry 1
                            // becomes position 1.
                            for (int i = 1; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                AcademicSpinnerPOJO course_recyclerPOJO = new AcademicSpinnerPOJO();
                                course_recyclerPOJO.setAcademicID(jsonObject.getString("ACADEMICID"));
                                course_recyclerPOJO.setAcademicName(jsonObject.getString("ACADEMICNAME"));
                                array_acdemic_spinner.add(course_recyclerPOJO);
                            }
                            AcademicSpinnerPOJO course_recyclerPOJO = new AcademicSpinnerPOJO();
                            course_recyclerPOJO.setAcademicName("Select Academic Year *");
                            array_acdemic_spinner.add(0, course_recyclerPOJO);
                            academicSpinnerAdapter = new AcademicSpinnerAdapter(getActivity(), array_acdemic_spinner);
                            academic_spinner.setAdapter(academicSpinnerAdapter);

                        } else {
                            // When the status is not 200, the server's message is shown and the
                            // spinner keeps no adapter.
                            String DisplayMessage_state = jsonArray.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getActivity(), DisplayMessage_state, Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        // Failures are only printed. array_acdemic_spinner then stays unset, and
                        // the job load's year preselection depends on that list.
                        e.printStackTrace();
                    }
                }
            }
        }).execute("https://erp-portal.example/services/ManageJobsService.asmx/GetActiveAcademicYearList");
    }
    }
