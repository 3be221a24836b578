/*
 * Builds a form for registering one new student and posts it to a remote insert service.
 * onCreateView wires the fields and starts two asynchronous loads that fill the admission-year and
 * academic-year spinners. Course, batch and section are not chosen on this screen: tapping each
 * field opens a separate selection activity, and onResume refills the fields from the names held
 * in the shared AppController. Gender, status, the academic-year position and the chosen IDs all
 * live in AppController, and CreateStudentData checks the form in a fixed order before posting
 * those values with the typed fields.
 */
package com.brireto.educationerp.Fragement.Student.Student;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Activity.StudentSelectBatchActivity;
import com.brireto.educationerp.Activity.StudentSelectCourseActivity;
import com.brireto.educationerp.Activity.StudentSelectSectionActivity;
import com.brireto.educationerp.Fragement.Student.StudentFragement;
import com.brireto.educationerp.POJO.Academics.CourseManagement.CreateBatchAcademicList;
import com.brireto.educationerp.POJO.Academics.TimeTable.ClassTimingCourseSpinnerPOJO;
import com.brireto.educationerp.POJO.Document.Certificate.StudentCertiBatchSpinnerPOJO;
import com.brireto.educationerp.POJO.Document.Certificate.StudentCertiCourseSpinnerPOJO;
import com.brireto.educationerp.POJO.Document.Certificate.StudentCertiSectionSpinnerPOJO;
import com.brireto.educationerp.POJO.Student.Student.AdmissionYearStudentCreatePOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Academics.CourseManagement.CreateBAtchAcademicAdapter;
import com.brireto.educationerp.adapter.Document.Certificate.StudentCertiBAtchSpinnerAdapter;
import com.brireto.educationerp.adapter.Document.Certificate.StudentCertiCourseSpinnerAdapter;
import com.brireto.educationerp.adapter.Document.Certificate.StudentCertiSectionSpinnerAdapter;
import com.brireto.educationerp.adapter.Student.Student.AdmissionYearStudentCreateAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreateNewStudentFragement extends Fragment {

    LinearLayout first_main_layout,first_sub_layout,second_main_layout,second_sub_layout,third_main_layout,third_sub_layout,third_sub_layout2,third_sub_layout3;
    ImageView back_arrow;
    SharedPreferences sharedpreferences;
    /**
     * Label used for the section level, both in the section hint and in the section error message;
     * it is read from preferences and is an empty string when none is stored.
     */
    String DYNAMICLABEL;
    LinearLayout create_btn_student,update_btn_job,backBtn;
    EditText student_no,surname,first_name,last_name,mob_num,course_edittext,batch_edittext,section_edittext;
    TextInputLayout txt_section_name;
    TextView admission_date;
    Switch switch_gender,switch_status;
    AppController appController;
    Spinner academic_spinner,admission_spinner;
    TextView error;
    EditText email_add,username,passowrd,confirm_pass;
    Spinner course_spinner,batch_spinner,section_spinner;
    ArrayList<CreateBatchAcademicList> array_academic_batch;
    CreateBAtchAcademicAdapter createBAtchAcademicAdapter;
    ArrayList<StudentCertiCourseSpinnerPOJO> array_course_spinner;
    StudentCertiCourseSpinnerAdapter studentCertiCourseSpinnerAdapter;
    ArrayList<StudentCertiBatchSpinnerPOJO> array_batch_spinner;
    StudentCertiBAtchSpinnerAdapter studentCertiBAtchSpinnerAdapter;
    ArrayList<StudentCertiSectionSpinnerPOJO> array_Section_Spinner;
    StudentCertiSectionSpinnerAdapter studentCertiSectionSpinnerAdapter;
    /**
     * Request body shared by the web calls in this class; each method assigns a fresh HashMap
     * before filling it, so a task that has already started keeps the map object it was handed.
     */
    Map<String, String> params;
    String active_acdemicID,active_academicName;
    ArrayList<AdmissionYearStudentCreatePOJO> array_Admission_year;
    AdmissionYearStudentCreateAdapter admissionYearStudentCreateAdapter;
    DatePickerDialog picker;
    /**
     * Admission date exactly as it is sent to the server, in MM/dd/yyyy; it stays null until a
     * date is picked in the dialog, while the TextView shows the same date in the display pattern.
     */
    String admission_date_str;
    ArrayList<ClassTimingCourseSpinnerPOJO> array_class_course;
    EditText dob,document_file_name,document_file_name2,document_file_name3,edt_filepath_txt,edt_filepath_txt2,edt_filepath_txt3;
    /**
     * Display date pattern from preferences, falling back to dd/MM/yyyy; it serves only as the
     * target pattern when the admission date is shown.
     */
    String shared_short_date;
    /**
     * When true, the student number is generated on screen and the field is locked, so the user
     * cannot type one.
     */
    boolean ISREGISTERAUTOINCREMENT;


    public CreateNewStudentFragement() {

        // Required empty public constructor
    }

    /**
     * Inflates the form, reads the preference settings, wires every listener and clears any
     * course, batch and section left in AppController, then starts the admission-year and
     * academic-year loads; the spinners fill later, when those calls return.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragement_create_student, container, false);

        //typeface fonts
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getActivity().getAssets(),"fonts/Raleway-Regular.ttf");
        //shared preference
        sharedpreferences = getContext().getSharedPreferences("EducationERP",Context.MODE_PRIVATE);

        shared_short_date =  String.valueOf(sharedpreferences.getString(getString(R.string.short_display_date),"dd/MM/yyyy"));
        // The application object is cast to AppController, which holds the form's selections while
        // the picker activities run and after they close.
        appController = (AppController) getActivity().getApplicationContext();
        Typeface.createFromAsset(getActivity().getApplicationContext().getAssets(), "fonts/fontawesome-webfont.ttf");

        /**Getting Dynamic label string**/
        DYNAMICLABEL = String.valueOf(sharedpreferences.getString(getString(R.string.DYNAMICLABEL),""));
        // Defaults to false, so unless the preference is set the student number must be typed by
        // hand.
        ISREGISTERAUTOINCREMENT = sharedpreferences.getBoolean(getString(R.string.key_login_autoincrement),false);

        student_no = (EditText) rootView.findViewById(R.id.student_no);
        surname = (EditText) rootView.findViewById(R.id.surname);
        first_name = (EditText) rootView.findViewById(R.id.first_name);
        last_name = (EditText) rootView.findViewById(R.id.last_name);
        switch_gender = (Switch) rootView.findViewById(R.id.switch_gender);
        switch_status = (Switch) rootView.findViewById(R.id.switch_status);
        mob_num = (EditText) rootView.findViewById(R.id.mob_num);
        course_edittext = (EditText) rootView.findViewById(R.id.course_edittext);
        batch_edittext = (EditText) rootView.findViewById(R.id.batch_edittext);
        section_edittext = (EditText) rootView.findViewById(R.id.section_edittext);

        txt_section_name = (TextInputLayout) rootView.findViewById(R.id.txt_section_name);
        course_edittext.setText("");
        batch_edittext.setText("");
        section_edittext.setText("");

        // The hour of day and the minute taken here form the leading part of the generated student
        // number below.
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int hour12hr = calendar.get(Calendar.HOUR);
        int minutes = calendar.get(Calendar.MINUTE);
        int seconds = calendar.get(Calendar.SECOND);

        Random r = new Random();
        // nextInt(999999) yields 0 to 999998, so rn falls between 100000 and 1099998, which is six
        // or seven digits.
        int rn = (r.nextInt( 999999 ) + 100000);

        Log.e("code",""+rn);
        // The parts are joined as text, not added: at 9:05 with rn 123456 the number is
        // "95123456"; hour and minute are not zero padded, so their digit count changes with the
        // time of day.
        if(ISREGISTERAUTOINCREMENT){
            student_no.setEnabled(false);
            student_no.setText(""+hour+minutes+rn);

        }

        // The hint reads "Select ", then the label from preferences, then an asterisk marking the
        // field as required.
        txt_section_name.setHint("Select " +DYNAMICLABEL +" *");

        back_arrow = (ImageView) rootView.findViewById(R.id.back_arrow);

        // The back arrow swaps StudentFragement into the frame container, so the form is discarded
        // without anything being saved.
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                StudentFragement fragment = new StudentFragement();
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, fragment);
                fragmentTransaction.commit();
            }
        });

        course_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Choosing a course again clears the batch and section held in AppController,
                // because both depend on the course; onResume then shows those two fields empty.
                appController.setCreateStudentBatchNAme(null);
                appController.setCreateStudentBatchID(null);
                appController.setCreateStudentSectionName(null);
                appController.setCreateStudentSectionID(null);

                // The flag marks this screen as the caller of the course picker.
                appController.setStudentCourseFlag("CreateStudent");
                Intent gotoStudentCourse = new Intent(getActivity(),StudentSelectCourseActivity.class);
                // With NO_HISTORY the picker is not kept on the back stack once the user leaves
                // it.
                gotoStudentCourse.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(gotoStudentCourse);

            }
        });

        // Clears any course kept in AppController from an earlier visit, so the course field
        // starts empty when onResume runs.
        appController.setCreateStudentCourseID(null);
        appController.setCreateStudentCourseName(null);

        batch_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A new batch makes the stored section invalid, so only the section is cleared
                // here and the course is kept.
                appController.setCreateStudentSectionName(null);
                appController.setCreateStudentSectionID(null);

                appController.setStudentBatchFlag("CreateStudent");
                Intent gotoStudentBatch = new Intent(getActivity(),StudentSelectBatchActivity.class);
                gotoStudentBatch.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(gotoStudentBatch);

            }
        });

        // Like the course reset above, this clears a batch kept from an earlier form.
        appController.setCreateStudentBatchID(null);
        appController.setCreateStudentBatchNAme(null);

        section_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only the caller flag is set here; the course and batch already chosen are left
                // as they are.
                appController.setStudentSectionFlag("CreateStudent");
                Intent gotoStudentSection = new Intent(getActivity(),StudentSelectSectionActivity.class);
                gotoStudentSection.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(gotoStudentSection);

            }
        });

        // Clears a section kept from an earlier form; together these three resets mean a new form
        // starts with no course, batch or section.
        appController.setCreateStudentSectionID(null);
        appController.setCreateStudentSectionName(null);

        first_main_layout = (LinearLayout) rootView.findViewById(R.id.first_main_layout);
        first_sub_layout = (LinearLayout) rootView.findViewById(R.id.first_sub_layout);

        second_main_layout = (LinearLayout) rootView.findViewById(R.id.second_main_layout);
        second_sub_layout = (LinearLayout) rootView.findViewById(R.id.second_sub_layout);

        third_main_layout = (LinearLayout) rootView.findViewById(R.id.third_main_layout);
        third_sub_layout = (LinearLayout) rootView.findViewById(R.id.third_sub_layout);

        admission_spinner = (Spinner) rootView.findViewById(R.id.admission_spinner);
        academic_spinner = (Spinner) rootView.findViewById(R.id.academic_spinner);

        admission_date = (TextView) rootView.findViewById(R.id.admission_date);

        email_add = (EditText) rootView.findViewById(R.id.email_add);
        username = (EditText) rootView.findViewById(R.id.username);
        passowrd = (EditText) rootView.findViewById(R.id.passowrd);
        confirm_pass = (EditText) rootView.findViewById(R.id.confirm_pass);

        error = (TextView) rootView.findViewById(R.id.error);

        create_btn_student = (LinearLayout) rootView.findViewById(R.id.create_btn_student);
        create_btn_student.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checks and submission happen in one method, and nothing is sent while any check
                // fails.
                CreateStudentData();
            }
        });

        // Each header toggles its sub panel between VISIBLE and GONE; a panel that is INVISIBLE
        // matches neither branch and is left unchanged.
        first_main_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(first_sub_layout.getVisibility()== View.VISIBLE){

                    first_sub_layout.setVisibility(View.GONE);
                }else if(first_sub_layout.getVisibility()==View.GONE){

                    first_sub_layout.setVisibility(View.VISIBLE);
                }
            }
        });

        second_main_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(second_sub_layout.getVisibility()== View.VISIBLE){

                    second_sub_layout.setVisibility(View.GONE);
                }else if(second_sub_layout.getVisibility()==View.GONE){

                    second_sub_layout.setVisibility(View.VISIBLE);
                }
            }
        });

        third_main_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(third_sub_layout.getVisibility()== View.VISIBLE){

                    third_sub_layout.setVisibility(View.GONE);
                }else if(third_sub_layout.getVisibility()==View.GONE){

                    third_sub_layout.setVisibility(View.VISIBLE);
                }
            }
        });

        // AppController starts at "1" whatever state the switch is drawn in; after that, checked
        // stores "1" and unchecked stores "0", and that string is posted as gender.
        appController.setCreateStudentGenderSwitch("1");
        switch_gender.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

                if (isChecked) {

                    appController.setCreateStudentGenderSwitch("1");
                } else {

                    appController.setCreateStudentGenderSwitch("0");
                }
            }
        });

        // Status uses the same scheme: "1" until the switch is toggled, then "1" for checked and
        // "0" for unchecked, posted as studentstatus.
        appController.setCreateStudentStatusSwitch("1");
        switch_status.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

                if (isChecked) {

                    appController.setCreateStudentStatusSwitch("1");
                } else {

                    appController.setCreateStudentStatusSwitch("0");
                }
            }
        });
        admission_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Calendar cldr = Calendar.getInstance();
                // The dialog opens on the date two days before today, not on today and not on a
                // date picked earlier.
                cldr.add(Calendar.DATE,-2);
                int day = cldr.get(Calendar.DATE);
                int month = cldr.get(Calendar.MONTH);
                int year = cldr.get(Calendar.YEAR);

                picker = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker datePicker, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                // DatePicker months are zero based, so one is added before
                                // padding; month index 2 and day 7 become "03" and "07".
                                String month_num = monthOfYear + 1 + "";
                                String date_Calendar = dayOfMonth+"";

                                month_num = month_num.length() == 1 ? "0" + month_num : month_num;
                                date_Calendar = date_Calendar.length() == 1 ? "0" + date_Calendar : date_Calendar;

                                // The stored string is fixed to MM/dd/yyyy for the server, for
                                // example "03/07/" followed by the year, whatever the display
                                // pattern is.
                                admission_date_str = month_num + "/" + date_Calendar + "/" + year;
                                // Only the shown text is converted to the preference pattern; the
                                // form check reads this text, while the request sends
                                // admission_date_str.
                                admission_date.setText(appController.ConvertDate(admission_date_str,"MM/dd/yyyy",shared_short_date));
                            }
                        }, year, month, day);

                picker.show();
            }
        });

        // Both loads run asynchronously, so the spinner listeners below are attached before either
        // adapter arrives.
        getAdmissionSpinnerData();

        getAcademicSpinnerData();

        admission_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {

                // The admission list has no placeholder row, so every position maps straight to a
                // year value, which is stored in AppController for the request.
                appController.setCreateStudentAdmissionYear(array_Admission_year.get(position).getAdmissionTextVAlue());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        academic_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {

                // The position is saved even when it is 0, the placeholder row, because
                // CreateStudentData treats position 0 as no academic year chosen.
                appController.setCreateStudentAcademicPos(position);

                // Row 0 is the inserted placeholder and has no ID, so only real rows update the
                // stored academic year.
                if(position>0){

                    if(appController.getCreateStudentAcademicID()!=null){
                        // Moving to a different academic year clears course, batch and section,
                        // both in AppController and on screen, because they were picked for the
                        // old year; picking the same year again keeps them.
                        if (!appController.getCreateStudentAcademicID().equals(array_academic_batch.get(position).getAcademic_id())) {
                            appController.setCreateStudentCourseName(null);
                            appController.setCreateStudentCourseID(null);
                            appController.setCreateStudentBatchNAme(null);
                            appController.setCreateStudentBatchID(null);
                            appController.setCreateStudentSectionName(null);
                            appController.setCreateStudentSectionID(null);

                            course_edittext.setText("");
                            batch_edittext.setText("");
                            section_edittext.setText("");

                        }
                    }


                    // The new ID and name replace the old ones only after the comparison above, so
                    // the next change is compared against this selection.
                    appController.setCreateStudentAcademicID(array_academic_batch.get(position).getAcademic_id());
                    appController.setCreateStudentAcademicName(array_academic_batch.get(position).getAcademic_name());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        return rootView;
    }

    /**
     * Runs on first display and again each time the fragment comes back, for example after a
     * picker activity closes; each field shows the name AppController holds now, or is emptied
     * when that name is null.
     */
    @Override
    public void onResume() {
        super.onResume();

        if(appController.getCreateStudentCourseName()!=null){

            course_edittext.setText(appController.getCreateStudentCourseName());
        }else {

            course_edittext.setText("");
        }

        if(appController.getCreateStudentBatchNAme()!=null){

            batch_edittext.setText(appController.getCreateStudentBatchNAme());
        }else {

            batch_edittext.setText("");
        }

        if(appController.getCreateStudentSectionName()!=null){

            section_edittext.setText(appController.getCreateStudentSectionName());
        }else {

            section_edittext.setText("");
        }
    }

    /**
     * Checks the form in a fixed order and stops at the first gap, showing its message in the
     * error view; the request is built and posted only when every check passes.
     */
    private void CreateStudentData() {


        // A field counts as empty only when it has zero characters, so text made only of spaces
        // passes these checks.
        if(student_no.getText().toString().equals("")){

            error.setVisibility(View.VISIBLE);
            error.setText("Enter Student Number");
        }
        else if(surname.getText().toString().equals("")){

            error.setVisibility(View.VISIBLE);
            error.setText("Enter Surname");
        }
        else if(first_name.getText().toString().equals("")){

            error.setVisibility(View.VISIBLE);
            error.setText("Enter First Name");
        }
        else if(last_name.getText().toString().equals("")){

            error.setVisibility(View.VISIBLE);
            error.setText("Enter Last Name");
        }
        else if(mob_num.getText().toString().equals("")){

            error.setVisibility(View.VISIBLE);
            error.setText("Enter Mobile No");
        }
        else if(appController.getCreateStudentAcademicPos() == 0){

            error.setVisibility(View.VISIBLE);
            error.setText("Select Academic");
        }
        else if(course_edittext.getText().toString().equals("")){

            error.setVisibility(View.VISIBLE);
            error.setText("Select Course");
        }
        else if(batch_edittext.getText().toString().equals("")){

            error.setVisibility(View.VISIBLE);
            error.setText("Select Batch");
        }
        else if(section_edittext.getText().toString().equals("")){

            // The section message reuses the label from preferences, matching the hint set in
            // onCreateView.
            error.setVisibility(View.VISIBLE);
            error.setText("Select "+DYNAMICLABEL);
        }
        else if(admission_date.getText().toString().equals("")){

            error.setVisibility(View.VISIBLE);
            error.setText("Admission Date is Required");
        }
        else if(email_add.getText().toString().equals("")){

            error.setVisibility(View.VISIBLE);
            error.setText("Email is Required");
        }
        else if(username.getText().toString().equals("")){

            error.setVisibility(View.VISIBLE);
            error.setText("User name is Required");
        }
        else if(passowrd.getText().toString().equals("")){

            error.setVisibility(View.VISIBLE);
            error.setText("Password is Required");
        }
        else if(confirm_pass.getText().toString().equals("")){

            error.setVisibility(View.VISIBLE);
            error.setText("Confirm Password is Required");
        }
        else if(!confirm_pass.getText().toString().equals(passowrd.getText().toString())){

            error.setVisibility(View.VISIBLE);
            error.setText("Confirm Password and password must be same");
        }
        else {

            // A new map is built for this request from preference IDs, typed text and the
            // selections held in AppController.
            params = new HashMap<>();
            // An ID missing from preferences is sent as "0" rather than left out.
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
            // Every insert from this form sends a studentId of "0".
            params.put("studentId","0");
            params.put("studentno",student_no.getText().toString());
            params.put("surname",surname.getText().toString());
            params.put("firstname",first_name.getText().toString());
            params.put("lastname",last_name.getText().toString());
            params.put("mobileno",mob_num.getText().toString());
            params.put("gender",appController.getCreateStudentGenderSwitch());
            params.put("studentstatus",appController.getCreateStudentStatusSwitch());
            params.put("admissionyear",appController.getCreateStudentAdmissionYear());
            params.put("academicyearId",appController.getCreateStudentAcademicID());
            params.put("courseId",appController.getCreateStudentCourseID());
            params.put("sectionId",appController.getCreateStudentSectionID());
            // The date is sent in MM/dd/yyyy; the display text is not sent.
            params.put("admissiondate",admission_date_str);
            params.put("emailaddress",email_add.getText().toString());
            params.put("isstudentlogin","true");
            params.put("username",username.getText().toString());
            params.put("password",passowrd.getText().toString());
            params.put("confirmpassword",confirm_pass.getText().toString());
            params.put("userId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid),0)));
            params.put("isAllowedStudentLogInContext",String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_isstudentlogin),false)));
            params.put("isNotifyContext",String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_isnotify),false)));
            // These remaining entries are fixed literals, not values taken from the form.
            params.put("isphysicallyhandicap","false");
            params.put("isminority","false");
            params.put("isnri","false");
            params.put("aadharcard","123456789123");
            params.put("castcategoryId","56");
            params.put("nriuniversity","false");

            // The response handler runs after the post finishes, and both the toast and the
            // navigation happen only from there.
            new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String result) throws JSONException {

                    try{

                        // The reply holds an array under StudentInformation, and its first element
                        // carries the status code and the message.
                        JSONObject respobj = new JSONObject(result);
                        JSONArray responseArr = respobj.getJSONArray("StudentInformation");
                        JSONObject statusObj = responseArr.getJSONObject(0);

                        // StatusCode is compared as the string "200"; on a match the form is
                        // replaced by ManageStudentFragement.
                        if (statusObj.getString("StatusCode").equals("200")){

                            Toast.makeText(getActivity(), statusObj.getString("DisplayMessage"), Toast.LENGTH_SHORT).show();

                            ManageStudentFragement fragment = new ManageStudentFragement();
                            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                            fragmentTransaction.replace(R.id.frame, fragment);
                            fragmentTransaction.commit();
                        }
                        else {

                            // Any other code shows the server's DisplayMessage and leaves the form
                            // filled in so it can be corrected.
                            String DisplayMessage = statusObj.getString("DisplayMessage");

                            Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();
                        }
                    }
                    catch (Exception e){

                        // A parse error, a missing key or an empty array is caught and only
                        // printed, so the form stays as it was and no message is shown.
                        e.printStackTrace();
                    }

                }
            })
                    .execute("https://school-portal.example/services/ManageStudentListService.asmx/InsertStudentDetails");
        }
    }

    /**
     * Posts the chosen academic year and batch, then fills section_spinner with the sections
     * returned, with a placeholder row first.
     */
    private void getSectionSpinnerData() {

        // An empty parity value is replaced by "N" in AppController before this request is built,
        // and it stays "N" for later requests.
        if(appController.getLoginUserParity().equals("")){

            appController.setLoginUserParity("N");

        }

        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
        params.put("academicId", appController.getCreateStudentAcademicID());
        params.put("batchId",appController.getCreateStudentBatchID());
        params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid),0)));
        params.put("parityType",appController.getLoginUserParity());
        // The employee ID is stored in preferences as a string and defaults to an empty string,
        // unlike the numeric IDs above.
        params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid),""));

        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String result) throws JSONException {

                try{

                    JSONObject respobj = new JSONObject(result);

                    JSONArray responseArr = respobj.getJSONArray("GetSectionList");
                    JSONObject statusObj = responseArr.getJSONObject(0);

                    if (statusObj.getString("StatusCode").equals("200")){

                        array_Section_Spinner = new ArrayList<>();

                        // The loop starts at 1 because element 0 of the reply is the status
                        // object, not a section.
                        for(int i = 1;i<responseArr.length();i++){

                            JSONObject obj = responseArr.getJSONObject(i);

                            StudentCertiSectionSpinnerPOJO studentCertiSectionSpinnerPOJO = new StudentCertiSectionSpinnerPOJO();
                            studentCertiSectionSpinnerPOJO.setSectionId(obj.getString("SECTIONID"));
                            studentCertiSectionSpinnerPOJO.setSectionName(obj.getString("SECTIONNAME"));
                            array_Section_Spinner.add(studentCertiSectionSpinnerPOJO);
                        }

                        // The placeholder has a name but no ID and goes in at index 0, so spinner
                        // position 0 means nothing is chosen and the real rows keep their order
                        // after it.
                        StudentCertiSectionSpinnerPOJO studentCertiSectionSpinnerPOJO1 = new StudentCertiSectionSpinnerPOJO();
                        studentCertiSectionSpinnerPOJO1.setSectionName("--Select Section--");
                        array_Section_Spinner.add(0,studentCertiSectionSpinnerPOJO1);

                        studentCertiSectionSpinnerAdapter = new StudentCertiSectionSpinnerAdapter(getActivity(),array_Section_Spinner);

                        section_spinner.setAdapter(studentCertiSectionSpinnerAdapter);
                    }
                    else {

                        String DisplayMessage = statusObj.getString("DisplayMessage");

                        Toast.makeText(getActivity().getApplicationContext(), DisplayMessage, Toast.LENGTH_SHORT).show();
                    }
                }
                catch (Exception e){

                    e.printStackTrace();
                }


            }
        })
                .execute("https://school-portal.example/services/CommonData.asmx/GetSectionList");
    }

    /**
     * Works like the section load but is keyed by academic year and course, and it reads the
     * parity value without replacing an empty one.
     */
    private void getBatchSpinnerData() {

        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
        params.put("academicId", appController.getCreateStudentAcademicID());
        params.put("courseId", appController.getCreateStudentCourseID());
        params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid),0)));
        params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid),""));
        params.put("parityType",appController.getLoginUserParity());

        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String result) throws JSONException {

                try{

                    JSONObject respobj = new JSONObject(result);

                    JSONArray responseArr = respobj.getJSONArray("BatchList");
                    JSONObject statusObj = responseArr.getJSONObject(0);

                    if (statusObj.getString("StatusCode").equals("200")){

                        array_batch_spinner = new ArrayList<>();

                        // Element 0 is the status object, so batches are read from index 1 on.
                        for(int i = 1;i<responseArr.length();i++){

                            JSONObject obj = responseArr.getJSONObject(i);

                            StudentCertiBatchSpinnerPOJO studentCertiBatchSpinnerPOJO = new StudentCertiBatchSpinnerPOJO();
                            studentCertiBatchSpinnerPOJO.setBatchID(obj.getString("BATCHID"));
                            studentCertiBatchSpinnerPOJO.setBatchName(obj.getString("BATCHNAME"));
                            array_batch_spinner.add(studentCertiBatchSpinnerPOJO);
                        }

                        // The batch placeholder is inserted at index 0 with no ID, which moves
                        // each returned batch one position down in the spinner.
                        StudentCertiBatchSpinnerPOJO studentCertiBatchSpinnerPOJO1 = new StudentCertiBatchSpinnerPOJO();
                        studentCertiBatchSpinnerPOJO1.setBatchName("--Select Batch--");
                        array_batch_spinner.add(0,studentCertiBatchSpinnerPOJO1);

                        studentCertiBAtchSpinnerAdapter = new StudentCertiBAtchSpinnerAdapter(getActivity(),array_batch_spinner);

                        batch_spinner.setAdapter(studentCertiBAtchSpinnerAdapter);
                    }
                    else {

                        String DisplayMessage = statusObj.getString("DisplayMessage");

                        Toast.makeText(getActivity().getApplicationContext(), DisplayMessage, Toast.LENGTH_SHORT).show();
                    }
                }
                catch (Exception e){

                    e.printStackTrace();
                }


            }
        })
                .execute("https://school-portal.example/services/CommonData.asmx/GetBatchList");
    }

    /**
     * Fills course_spinner with the courses for the chosen academic year; the reply array is
     * CoursesList, with the status object first.
     */
    private void getCourseSpinnerData() {

        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
        params.put("academicId", appController.getCreateStudentAcademicID());
        params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid),0)));
        params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid),""));
        params.put("parityType",appController.getLoginUserParity());

        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String result) throws JSONException {

                try{

                    JSONObject respobj = new JSONObject(result);

                    JSONArray responseArr = respobj.getJSONArray("CoursesList");
                    JSONObject statusObj = responseArr.getJSONObject(0);

                    if (statusObj.getString("StatusCode").equals("200")){

                        array_course_spinner = new ArrayList<>();

                        for(int i = 1;i<responseArr.length();i++){

                            JSONObject obj = responseArr.getJSONObject(i);

                            StudentCertiCourseSpinnerPOJO studentCertiCourseSpinnerPOJO = new StudentCertiCourseSpinnerPOJO();
                            studentCertiCourseSpinnerPOJO.setCourseID(obj.getString("COURSEID"));
                            studentCertiCourseSpinnerPOJO.setCourseName(obj.getString("COURSENAME"));
                            array_course_spinner.add(studentCertiCourseSpinnerPOJO);
                        }

                        // As in the other loads, the course placeholder goes in at index 0 with no
                        // ID.
                        StudentCertiCourseSpinnerPOJO studentCertiCourseSpinnerPOJO1 = new StudentCertiCourseSpinnerPOJO();
                        studentCertiCourseSpinnerPOJO1.setCourseName("--Select Course--");
                        array_course_spinner.add(0,studentCertiCourseSpinnerPOJO1);

                        studentCertiCourseSpinnerAdapter = new StudentCertiCourseSpinnerAdapter(getActivity(),array_course_spinner);

                        course_spinner.setAdapter(studentCertiCourseSpinnerAdapter);
                    }
                    else {

                        String DisplayMessage = statusObj.getString("DisplayMessage");

                        Toast.makeText(getActivity().getApplicationContext(), DisplayMessage, Toast.LENGTH_SHORT).show();
                    }
                }
                catch (Exception e){

                    e.printStackTrace();
                }


            }
        })
                .execute("https://school-portal.example/services/CommonData.asmx/GetCoursesList");
    }

    /**
     * Loads the academic years for this entity and branch; this list backs academic_spinner, so
     * its indexes are the positions used by the selection listener and by the form check.
     */
    private void getAcademicSpinnerData() {

        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));

        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String result) throws JSONException {

                try{

                    JSONObject respobj = new JSONObject(result);

                    // Academic years arrive under the BatchInformation key, with the status object
                    // at index 0.
                    JSONArray responseArr = respobj.getJSONArray("BatchInformation");
                    JSONObject statusObj = responseArr.getJSONObject(0);

                    if (statusObj.getString("StatusCode").equals("200")){

                        array_academic_batch = new ArrayList<>();

                        for(int i = 1;i<responseArr.length();i++){

                            JSONObject obj = responseArr.getJSONObject(i);

                            CreateBatchAcademicList createBatchAcademicList = new CreateBatchAcademicList();
                            createBatchAcademicList.setAcademic_name(obj.getString("ACADEMICNAME"));
                            createBatchAcademicList.setAcademic_id(obj.getString("ACADEMICID"));
                            array_academic_batch.add(createBatchAcademicList);
                        }

                        // With the placeholder at index 0, reply element k lands at spinner
                        // position k: reply index 1 becomes list index 0 in the loop and list
                        // index 1 after this insert, which matches the position > 0 test in the
                        // listener.
                        CreateBatchAcademicList createBatchAcademicList1 = new CreateBatchAcademicList();
                        createBatchAcademicList1.setAcademic_name("Select Academic Year *");
                        array_academic_batch.add(0,createBatchAcademicList1);

                        createBAtchAcademicAdapter = new CreateBAtchAcademicAdapter(getActivity(),array_academic_batch);

                        academic_spinner.setAdapter(createBAtchAcademicAdapter);
                    }
                    else {

                        String DisplayMessage = statusObj.getString("DisplayMessage");

                        Toast.makeText(getActivity().getApplicationContext(), DisplayMessage, Toast.LENGTH_SHORT).show();
                    }
                }
                catch (Exception e){

                    e.printStackTrace();
                }


            }
        })
                .execute("https://school-portal.example/services/BatchService.asmx/GetAcademicYearList");
    }

    /**
     * Loads the admission-year choices with an empty request body, and the values are shown as
     * returned, with no placeholder row.
     */
    private void getAdmissionSpinnerData() {

        params = new HashMap<>();

        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String result) throws JSONException {

                try{

                    JSONObject respobj = new JSONObject(result);

                    JSONArray responseArr = respobj.getJSONArray("StudentInformation");
                    JSONObject statusObj = responseArr.getJSONObject(0);

                    if (statusObj.getString("StatusCode").equals("200")){

                        array_Admission_year = new ArrayList<>();

                        // Each element after the status object contributes only its Value text.
                        for(int i = 1;i<responseArr.length();i++){

                            JSONObject obj = responseArr.getJSONObject(i);

                            AdmissionYearStudentCreatePOJO admissionYearStudentCreatePOJO = new AdmissionYearStudentCreatePOJO();
                            admissionYearStudentCreatePOJO.setAdmissionTextVAlue(obj.getString("Value"));
                            array_Admission_year.add(admissionYearStudentCreatePOJO);
                        }

                        // With no placeholder, the first returned year is the first item shown;
                        // when the reply is not "200", the spinner is left without an adapter.
                        admissionYearStudentCreateAdapter = new AdmissionYearStudentCreateAdapter(getActivity(),array_Admission_year);

                        admission_spinner.setAdapter(admissionYearStudentCreateAdapter);
                    }
                    else {

                        String DisplayMessage = statusObj.getString("DisplayMessage");

                        Toast.makeText(getActivity().getApplicationContext(), DisplayMessage, Toast.LENGTH_SHORT).show();
                    }
                }
                catch (Exception e){

                    e.printStackTrace();
                }


            }
        })
                .execute("https://school-portal.example/services/ManageStudentListService.asmx/FillAdmissionYear");
    }
}
