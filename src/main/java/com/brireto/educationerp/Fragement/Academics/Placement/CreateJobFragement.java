/*
 * Builds the placement "create job" form: it wires text fields, date pickers, collapsible panels
 * and an academic-year spinner, then posts the finished form to a jobs web service. Recruiter,
 * course, batch and section choices are made in separate list activities. This fragment starts
 * them and reads their results back from the shared AppController in onResume, so the controller
 * is the state both sides share. onCreateView first clears those controller selections, loads the
 * academic years over the network and registers the listeners. The create button runs a chain of
 * checks and, when every check passes, sends the form and returns to JobFragement on success.
 */
package com.brireto.educationerp.Fragement.Academics.Placement;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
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

import com.brireto.educationerp.Activity.BatchCheckboxListActivity;
import com.brireto.educationerp.Activity.CourseCheckboxListActivity;
import com.brireto.educationerp.Activity.RecruiterListActivity;
import com.brireto.educationerp.Activity.SectionCheckboxListActivity;
import com.brireto.educationerp.POJO.Academics.Placement.AcademicSpinnerPOJO;
import com.brireto.educationerp.POJO.Academics.Placement.BatchRecyclerPOJO;
import com.brireto.educationerp.POJO.Academics.Placement.CourseRecyclerPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Academics.Placement.AcademicSpinnerAdapter;
import com.brireto.educationerp.adapter.Academics.Placement.BatchRecyclerAdapter;
import com.brireto.educationerp.adapter.Academics.Placement.CourseRecyclerAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreateJobFragement extends Fragment {
    /**
     * Header and body pairs: tapping each *_main_layout shows or hides its matching *_sub_layout.
     */
    LinearLayout backBtn,first_sub_layout,first_main_layout,second_sub_layout,second_main_layout,create_btn_job;
    DatePickerDialog picker;
    SharedPreferences sharedpreferences;
    /**
     * Dates picked in the three dialogs, kept as MM/dd/yyyy for the request body whatever display
     * format the matching EditText shows. They stay null until a date is chosen.
     */
    String start_date_str,end_date_str,interview_date_str;
    EditText interview_date,recruiter_edittext,title_recruiter,start_date,end_date,
    interview_location,vacancies,skills,salary,course_edittext,batch_edittext,description,section_edittext;
    Spinner academic_spinner,recruiter_spinner_id,section_spinner,batch_spinner;
    TextView error,no_course_data,no_section_data,no_batch_data;
    AcademicSpinnerAdapter academicSpinnerAdapter;
    /**
     * Academic years for the spinner. Index 0 is a placeholder with no ID, so spinner position and
     * list index match, and real years start at 1.
     */
    ArrayList<AcademicSpinnerPOJO> array_acdemic_spinner;
    /**
     * Nothing in this class assigns these lists, so they stay null. Passing them to the
     * AppController setters stores null, which onResume reads as no selection and shows as an
     * empty field.
     */
    ArrayList<String> collction_section,collection_batch,collection_course;
    RecyclerView course_recycler_list,section_recycler_list,batch_recycler_list;

    /**
     * Scratch strings that onResume builds by joining the selected names with commas, used only to
     * count how many were chosen.
     */
    String CourseNAme,SectionName,BatchNAme;
    CourseRecyclerAdapter courseRecyclerAdapter;
    ArrayList<CourseRecyclerPOJO> array_course_Spinner;
    ArrayList<BatchRecyclerPOJO> array_batch_spinner;
    /**
     * Request body map shared by both web calls; each call replaces it with a new HashMap before
     * filling it.
     */
    Map<String, String> params;
    AppController appController;
    TextInputLayout txt_section_name;

    /**
     * DYNAMICLABEL is the configurable word used in the section hints, counts and error text.
     * shared_short_date is the display date pattern and defaults to dd/MM/yyyy.
     */
    String DYNAMICLABEL,shared_short_date;
    BatchRecyclerAdapter batchRecyclerAdapter;

    /**
     * Inflates the form, resets the selections AppController still holds from an earlier visit,
     * starts loading academic years and registers every listener. The returned view is what the
     * host places in its frame.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragement_create_job,container,false);

        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        appController = (AppController) getActivity().getApplicationContext();

        //Dynamic Label
        DYNAMICLABEL = String.valueOf(sharedpreferences.getString(getString(R.string.DYNAMICLABEL),""));
        shared_short_date = String.valueOf(sharedpreferences.getString(getString(R.string.short_display_date),"dd/MM/yyyy"));
        Log.e("Label ",DYNAMICLABEL);

        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        backBtn = (LinearLayout)view.findViewById(R.id.backBtn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Swaps this fragment in R.id.frame for a new JobFragement without adding to the
                // back stack, so any unsaved input is dropped.
                JobFragement jobFragement = new JobFragement();
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.frame,jobFragement);
                transaction.commit();

            }
        });
        create_btn_job = (LinearLayout)view.findViewById(R.id.create_btn_job);
        first_main_layout = (LinearLayout)view.findViewById(R.id.first_main_layout);
        first_sub_layout = (LinearLayout)view.findViewById(R.id.first_sub_layout);
        second_main_layout = (LinearLayout)view.findViewById(R.id.second_main_layout);
        second_sub_layout = (LinearLayout)view.findViewById(R.id.second_sub_layout);
        txt_section_name = (TextInputLayout)view.findViewById(R.id.txt_section_name);

        recruiter_edittext = (EditText)view.findViewById(R.id.recruiter_edittext);
        // Clearing both the field and the controller's recruiter ID and name keeps onResume
        // showing nothing until a recruiter is picked again. InsertCreatedJobData sends that
        // controller ID as recruiterId.
        recruiter_edittext.setText("");
        appController.setSelected_Recruiter_ID(null);
        appController.setSelected_Recruiter_Name(null);
        interview_date = (EditText)view.findViewById(R.id.interview_date);

        recruiter_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The flag is set on appController before RecruiterListActivity opens; the chosen
                // recruiter is read back in onResume. NO_HISTORY keeps the list activity out of
                // the back stack once the user leaves it.
                appController.setRecruiterCreateJobFlag("CreateJob");
                Intent intent = new Intent(getActivity(), RecruiterListActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);

            }
        });

        course_edittext = (EditText)view.findViewById(R.id.course_edittext);
        // Course IDs and names are cleared so a new form starts with no courses chosen.
        course_edittext.setText("");
        appController.setCreateJob_CourseId(null);
        appController.setCreateJob_CourseName(null);
        course_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opening the course list resets the batch and section selections in
                // appController, here to null, so those must be picked again after the courses.
                appController.setCreateJob_BAtchId(collection_batch);
                appController.setCreateJob_BatchName(collection_batch);
                appController.setSelectedSectionID(collction_section);
                appController.setSelectedSectionName(collction_section);


                Intent intent = new Intent(getActivity(), CourseCheckboxListActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);

            }
        });

        batch_edittext = (EditText)view.findViewById(R.id.batch_edittext);
        batch_edittext.setText("");
        batch_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opening the batch list resets only the section selection; the course choice is
                // kept.
                appController.setSelectedSectionID(collction_section);
                appController.setSelectedSectionName(collction_section);


                Intent intent = new Intent(getActivity(), BatchCheckboxListActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);

            }
        });

        section_edittext = (EditText)view.findViewById(R.id.section_edittext);
        section_edittext.setText("");

        // Both the floating hint and the field hint use the configurable label. The asterisk marks
        // the field as required, matching the section check in InsertCreatedJobData.
        txt_section_name.setHint("Select "+ DYNAMICLABEL+ " *");
        section_edittext.setHint("Select "+ DYNAMICLABEL+ " *");
        section_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The chosen sections come back through appController and are shown in onResume.
                Intent intent = new Intent(getActivity(), SectionCheckboxListActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);

            }
        });

        title_recruiter = (EditText)view.findViewById(R.id.title_recruiter);
        start_date = (EditText)view.findViewById(R.id.start_date);
        end_date = (EditText)view.findViewById(R.id.end_date);
        interview_location = (EditText)view.findViewById(R.id.interview_location);
        vacancies = (EditText)view.findViewById(R.id.vacancies);
        skills = (EditText)view.findViewById(R.id.skills);
        salary = (EditText)view.findViewById(R.id.salary);
        description = (EditText)view.findViewById(R.id.description);
        error = (TextView)view.findViewById(R.id.error);
        academic_spinner = (Spinner)view.findViewById(R.id.academic_spinner);

        first_main_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the body between VISIBLE and GONE. A body left INVISIBLE matches neither
                // branch and stays as it is.
                if(first_sub_layout.getVisibility() == View.VISIBLE){
                    first_sub_layout.setVisibility(View.GONE);
                }else if(first_sub_layout.getVisibility() == View.GONE){
                    first_sub_layout.setVisibility(View.VISIBLE);
                }
            }
        });

        second_main_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(second_sub_layout.getVisibility() == View.VISIBLE){
                    second_sub_layout.setVisibility(View.GONE);
                }else if(second_sub_layout.getVisibility() == View.GONE){
                    second_sub_layout.setVisibility(View.VISIBLE);
                }
            }
        });
        // The response handler sets academic_spinner's adapter, so the spinner must already be
        // bound before this call.
        getAcademicSpinnerList();



        interview_date.setOnClickListener(new View.OnClickListener() {
            @Override

            @SuppressLint("NewApi")
            public void onClick(View v) {

                // cldr holds the current date. It seeds the dialog when nothing is stored and,
                // below, sets the earliest date the picker allows.
                final Calendar cldr = Calendar.getInstance();

                int day = cldr.get(Calendar.DAY_OF_MONTH);
                int month = cldr.get(Calendar.MONTH);
                int year = cldr.get(Calendar.YEAR);


                // If preferences hold a date under this key, the dialog opens on that date instead
                // of today.
                String selected_date = sharedpreferences.getString("selected_interview_date_editJob", "");


                if(selected_date.equals("") || selected_date.isEmpty()){

                    day = cldr.get(Calendar.DAY_OF_MONTH);
                    month = cldr.get(Calendar.MONTH );
                    year = cldr.get(Calendar.YEAR);

                }else{

                    // stored date is month-day-year
                    String text= selected_date;

                    // Parts are taken in the order month, day, year. A value without three
                    // dash-separated numbers makes split or parseInt throw inside this click
                    // handler.
                    String months = text.split("-")[0];
                    String days = text.split("-")[1];
                    String years  = text.split("-")[2];

                    Calendar mycal = Calendar.getInstance();

                    mycal.set(Calendar.YEAR, Integer.parseInt(years));
                    // Calendar months are zero-based, so a stored month of 03 becomes 2.
                    mycal.set(Calendar.MONTH,Integer.parseInt(months)-1);
                    mycal.set(Calendar.DAY_OF_MONTH, Integer.parseInt(days));


                    // Reading the values back through mycal passes the dialog numbers in
                    // Calendar's own ranges.
                    day = mycal.get(Calendar.DAY_OF_MONTH);
                    month = mycal.get(Calendar.MONTH);
                    year = mycal.get(Calendar.YEAR);

                }


                // date picker dialog
                picker = new DatePickerDialog(getActivity(),new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {


                        // DatePicker months are zero-based. monthOfYear 2 and dayOfMonth 5 give
                        // monthCount 3, then "03" and "05" after zero-padding, so the result is
                        // "03/05/" plus the year.
                        int monthCount = monthOfYear + 1;

                        String month = "" + monthCount;
                        String day = "" + dayOfMonth;

                        if (monthCount < 10)
                            month = "0" + monthCount;

                        if (dayOfMonth < 10)
                            day = "0" + dayOfMonth;

                        // The MM/dd/yyyy string is kept for the request. The field shows it
                        // converted by appController.ConvertDate into the preferred pattern, for
                        // example 05/03/ plus the year under the default dd/MM/yyyy.
                        interview_date_str = month + "/" + day + "/" + year;
                        interview_date.setText(appController.ConvertDate(interview_date_str,"MM/dd/yyyy",shared_short_date));

                    }
                }, year, month,day);
                // Dates before the current moment cannot be chosen for the interview; the start
                // and end pickers set no such limit.
                picker.getDatePicker().setMinDate(cldr.getTimeInMillis());
                picker.show();
            }
        });

        start_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Always opens on today. Unlike the interview picker, it reads no stored date and
                // sets no minimum.
                final Calendar cldr = Calendar.getInstance();
                int day = cldr.get(Calendar.DAY_OF_MONTH);
                int month = cldr.get(Calendar.MONTH );
                int year = cldr.get(Calendar.YEAR);
                // date picker dialog

                picker = new DatePickerDialog(getActivity(),new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {


                        int monthCount = monthOfYear + 1;

                        String month = "" + monthCount;
                        String day = "" + dayOfMonth;

                        if (monthCount < 10)
                            month = "0" + monthCount;

                        if (dayOfMonth < 10)
                            day = "0" + dayOfMonth;

                        // Same zero-padding as the interview picker. start_date_str becomes the
                        // startDate parameter.
                        start_date_str = month + "/" + day + "/" + year;
                        start_date.setText(appController.ConvertDate(start_date_str,"MM/dd/yyyy",shared_short_date));

                    }
                }, year, month,day);
                picker.show();
            }
        });

        end_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens on today and fills end_date_str the same way the start picker fills
                // start_date_str.
                final Calendar cldr = Calendar.getInstance();
                int day = cldr.get(Calendar.DAY_OF_MONTH);
                int month = cldr.get(Calendar.MONTH );
                int year = cldr.get(Calendar.YEAR);
                // date picker dialog
                picker = new DatePickerDialog(getActivity(),new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {


                        int monthCount = monthOfYear + 1;

                        String month = "" + monthCount;
                        String day = "" + dayOfMonth;

                        if (monthCount < 10)
                            month = "0" + monthCount;

                        if (dayOfMonth < 10)
                            day = "0" + dayOfMonth;

                        end_date_str = month + "/" + day + "/" + year;
                        end_date.setText(appController.ConvertDate(end_date_str,"MM/dd/yyyy",shared_short_date));

                    }
                }, year, month,day);
                picker.show();
            }
        });

        create_btn_job.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Validation and the network call both happen in InsertCreatedJobData. Nothing is
                // sent when a check fails.
                InsertCreatedJobData();
            }
        });

        academic_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // The position is stored so that InsertCreatedJobData can reject position 0, the
                // placeholder.
                appController.setCreateJobaccademicSpinnerPos(i);
                // Any new spinner selection resets the course, batch and section picks in
                // appController and empties their fields, so earlier picks never carry over to
                // another year.
                appController.setCreateJob_CourseId(collection_course);
                appController.setCreateJob_CourseName(collection_course);
                appController.setCreateJob_BAtchId(collection_batch);
                appController.setCreateJob_BatchName(collection_batch);
                appController.setSelectedSectionID(collction_section);
                appController.setSelectedSectionName(collction_section);




                course_edittext.setText("");
                batch_edittext.setText("");
                section_edittext.setText("");

                // Position 0 is the placeholder with no ID, so only real years update the
                // controller. The academic ID is also saved in preferences under
                // create_job_academicspinner.
                if(i > 0){

                    appController.setCreate_Job_AcademicId(array_acdemic_spinner.get(i).getAcademicID());
                    appController.setCreate_Job_AcademicName(array_acdemic_spinner.get(i).getAcademicName());
                    SharedPreferences.Editor editor = sharedpreferences.edit();
                    editor.putString("create_job_academicspinner", array_acdemic_spinner.get(i).getAcademicID());
                    editor.apply();
                    editor.commit();

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });



        return view;
    }

    /**
     * Runs on return from each picker activity. It turns the selections those activities left in
     * appController into field text and comma-joined ID strings for the request.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (appController.getSelected_Recruiter_Name() != null) {
                recruiter_edittext.setText(appController.getSelected_Recruiter_Name());
            }

        // A null or empty course ID list empties the field; otherwise the chosen names are
        // counted.
        if(appController.getCreateJob_CourseId() != null){
            if(appController.getCreateJob_CourseId().size() != 0){

                CourseNAme = "";
                for (int i = 0; i < appController.getCreateJob_CourseName().size(); i++) {
                    CourseNAme += appController.getCreateJob_CourseName().get(i) + ",";
                }
                // String.split drops trailing empty strings, so "A,B," counts as 2. A count equal
                // to getCreateJobCourseSize shows All Selected. Otherwise 1 shows "1 Course
                // Selected" and 3 shows "3 Courses are Selected".
                int coursecount_len = CourseNAme.split(",").length;
                if (coursecount_len == appController.getCreateJobCourseSize()) {
                    course_edittext.setText("All Selected");
                } else if (coursecount_len == 1) {
                    course_edittext.setText(String.valueOf(coursecount_len) + " Course Selected");
                } else {
                    course_edittext.setText(String.valueOf(coursecount_len) + " Courses are Selected");
                }
                // IDs are joined with no trailing comma, so [4, 9] becomes "4,9". This string is
                // what the request sends as courseId.
                String StrCourseArr = TextUtils.join(",", appController.getCreateJob_CourseId());
                appController.setInsertjobcourseID(StrCourseArr);

            }else{
                course_edittext.setText("");
            }
        }else{
            course_edittext.setText("");
        }

        if(appController.getCreateJob_BAtchId() != null) {


            // Batches are counted the same way against getCreateJobBatchSize. No joined batch ID
            // string is stored here or sent in the request.
            if (appController.getCreateJob_BAtchId().size() != 0) {

                BatchNAme = "";
                for (int i = 0; i < appController.getCreateJob_BatchName().size(); i++) {
                    BatchNAme += appController.getCreateJob_BatchName().get(i) + ",";
                }
                int batch_len = BatchNAme.split(",").length;
                if (batch_len == appController.getCreateJobBatchSize()) {
                    batch_edittext.setText("All Selected");
                } else if (batch_len == 1) {
                    batch_edittext.setText(String.valueOf(batch_len) + " batch Selected");
                } else {
                    batch_edittext.setText(String.valueOf(batch_len) + " batches are Selected");
                }

            }else{
                batch_edittext.setText("");
            }
        }else{
            batch_edittext.setText("");
        }

        if(appController.getSelectedSectionID() != null){
            if (appController.getSelectedSectionID().size() != 0){

                SectionName = "";
                for (int i = 0; i < appController.getSelectedSectionName().size(); i++) {
                    SectionName += appController.getSelectedSectionName().get(i) + ",";
                }
                // Same counting as for courses, with the configurable label in the text and
                // getSectionRecyclerSize as the total.
                int section_len = SectionName.split(",").length;
                if (section_len == appController.getSectionRecyclerSize()) {
                    section_edittext.setText("All Selected");
                } else if (section_len == 1) {
                    section_edittext.setText(String.valueOf(section_len) + " "+ DYNAMICLABEL + " Selected");
                } else {
                    section_edittext.setText(String.valueOf(section_len) + " "+ DYNAMICLABEL + " are Selected");
                }

                // The joined section IDs become the sectionId parameter on submit.
                String value = TextUtils.join(",", appController.getSelectedSectionID());
                appController.setInsertjobSectionID(value);

            }else{
                section_edittext.setText("");
            }

        }else{
            section_edittext.setText("");
        }



    }

    /**
     * Checks the fields in a fixed order and shows only the first failure in the error view. When
     * every check passes, it hides the error, builds the request and posts it.
     */
    private void InsertCreatedJobData() {

        // Empty means exactly "", so a field holding only spaces passes this check and the ones
        // after it.
        if(recruiter_edittext.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Recruiter is required");

        }


        else if(title_recruiter.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("title is required");

        }


        else if(start_date.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("start date is required");

        }


        else if(end_date.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("end date is required");

        }


        else if(interview_location.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Location is required");

        }


        else if(vacancies.getText().toString().equals("")){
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

        }


        else if(description.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Description field is required");

        }

        else if(appController.getCreateJobaccademicSpinnerPos() == 0){
            error.setVisibility(View.VISIBLE);
            error.setText("select academic id");

        }



        else if(course_edittext.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("select Course");

        }




        else if(section_edittext.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("select "+ DYNAMICLABEL);

        }

        else{
            // Hiding the error before sending keeps an earlier message from staying on screen.
            error.setVisibility(View.GONE);


            params = new HashMap<String, String>();
            // Login IDs are stored as ints and become "0" when missing. jobId is always "0" here.
            // The three dates are sent as MM/dd/yyyy strings, not as displayed.
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            params.put("jobId", "0");
            // recruiterId, academicId, courseId and sectionId come from appController. They were
            // filled by the recruiter list, the spinner listener and onResume.
            params.put("recruiterId", appController.getSelected_Recruiter_ID());
            params.put("title", title_recruiter.getText().toString());
            params.put("startDate", start_date_str);
            params.put("endDate", end_date_str);
            params.put("interviewDate", interview_date_str);
            params.put("location", interview_location.getText().toString());
            params.put("vacancies", vacancies.getText().toString());
            params.put("skills", skills.getText().toString());
            params.put("salary", salary.getText().toString());
            params.put("description", description.getText().toString());
            params.put("academicId", appController.getCreate_Job_AcademicId());
            params.put("courseId", appController.getInsertjobcourseID());
            params.put("sectionId", appController.getInsertjobSectionID());
            params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));

            // Each request value is also written to the error log under its parameter name.
            Log.e("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            Log.e("branchId", String.valueOf(sharedpreferences.getInt(getString( R.string.key_login_branchid), 0)));
            Log.e("jobId", "0");
            Log.e("recruiterId", appController.getSelected_Recruiter_ID());
            Log.e("title", title_recruiter.getText().toString());
            Log.e("startDate", start_date_str);
            Log.e("endDate", end_date_str);
            Log.e("interviewDate", String.valueOf(interview_date_str));
            Log.e("location", interview_location.getText().toString());
            Log.e("vacancies", vacancies.getText().toString());
            Log.e("skills", skills.getText().toString());
            Log.e("salary", salary.getText().toString());
            Log.e("description", description.getText().toString());
            Log.e("academicId", appController.getCreate_Job_AcademicId());
            Log.e("courseId", appController.getInsertjobcourseID());
            Log.e("sectionId", appController.getInsertjobSectionID());
            Log.e("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));

            // The listener receives the raw response text. The first element of
            // ManageJobInformation carries StatusCode and DisplayMessage.
            new PostCallWSTask(getActivity(),params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                    try{

                        JSONObject jsonobj = new JSONObject(jsonFromNet);
                        JSONArray jsonArray = jsonobj.getJSONArray("ManageJobInformation");
                        // On status 200 the server message is shown, and the form is replaced by a
                        // new JobFragement, just as the back button does.
                        if(jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                            Toast.makeText(getActivity(), jsonArray.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();

                            JobFragement jobFragement = new JobFragement();
                            FragmentTransaction transaction = getFragmentManager().beginTransaction();
                            transaction.replace(R.id.frame,jobFragement);
                            transaction.commit();



                            }else{
                            String DISPLAY_MESSAGE = jsonArray.getJSONObject(0).getString("DisplayMessage");
                            // This one server message is shown to the user as All fields are
                            // required. Any other message is shown as the server sent it.
                            if (DISPLAY_MESSAGE.equals("Please check the form data.Please try again.")) {
                                Toast.makeText(getActivity(), "All fields are required", Toast.LENGTH_SHORT).show();
                            }
                            else{
                                String message_response = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getActivity(), message_response, Toast.LENGTH_SHORT).show();
                            }

                        }

                    }catch (Exception e){
                        // A parse error, a missing array or an empty array ends here and is only
                        // printed, so the user sees no message.
                        e.printStackTrace();
                    }
                }
            }).execute("https://campus-portal.example/services/ManageJobsService.asmx/InsertUpdateJobs");

        }


    }

    /**
     * Posts the login entity and branch IDs and fills academic_spinner from the reply. On a
     * non-200 status it shows the server message instead.
     */
    private void getAcademicSpinnerList() {


        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        new PostCallWSTask(getActivity(),params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try{

                    JSONObject jsonobj = new JSONObject(jsonFromNet);
                    JSONArray jsonArray = jsonobj.getJSONArray("ManageJobInformation");
                    if(jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {

                        array_acdemic_spinner = new ArrayList<>();
                        // Element 0 is the status row, so years are read from index 1. A reply of
                        // 3 elements yields 2 years.
                        for (int i = 1; i < jsonArray.length(); i++) {

                            JSONObject object = jsonArray.getJSONObject(i);

                            AcademicSpinnerPOJO item = new AcademicSpinnerPOJO();
                            item.setAcademicID(object.getString("ACADEMICID"));
                            item.setAcademicName(object.getString("ACADEMICNAME"));
                            array_acdemic_spinner.add(item);

                        }

                        // The placeholder is inserted at index 0 after the loop, shifting the real
                        // years to positions 1 and up. This is why the spinner listener and the
                        // validation treat position 0 as no choice.
                        AcademicSpinnerPOJO item = new AcademicSpinnerPOJO();
                        item.setAcademicName("Select Academic Year *");
                        array_acdemic_spinner.add(0,item);

                        // The spinner gets its items only here, once the reply has arrived.
                        academicSpinnerAdapter = new AcademicSpinnerAdapter(getActivity(), array_acdemic_spinner);
                        academic_spinner.setAdapter(academicSpinnerAdapter);

                }else{

                        // On failure the spinner keeps whatever adapter it had, none on first
                        // load.
                        String message_response = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), message_response, Toast.LENGTH_SHORT).show();
                    }

                }catch (Exception e){
                    // Any exception here is only printed, and the spinner is left without new
                    // items.
                    e.printStackTrace();
                }
            }
        }).execute("https://campus-portal.example/services/ManageJobsService.asmx/GetActiveAcademicYearList");
    }


}
