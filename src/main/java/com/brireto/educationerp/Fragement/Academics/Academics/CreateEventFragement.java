/*
 * Builds a form for creating an event and posts it to a remote event service. onCreateView wires
 * the inputs: date and time pickers fill the start and end fields, and an audience spinner ("All",
 * "Employee", "Student", "Parent") switches which selection rows are visible. For Student or
 * Parent it also loads the academic-year list. Course, section and department are chosen in
 * separate activities that store their picks in the shared AppController. onResume copies those
 * picks back into the text fields, and CreateEventAPICall reads them again to build comma-joined
 * id strings before sending.
 */
package com.brireto.educationerp.Fragement.Academics.Academics;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.brireto.educationerp.Activity.CreateFeesBatchRecyclerActivity;
import com.brireto.educationerp.Activity.Create_Employee_Recycler_course_Activity;
import com.brireto.educationerp.Activity.Employee_department_activity;
import com.brireto.educationerp.MainActivity;
import com.brireto.educationerp.POJO.Academics.Placement.AcademicSpinnerPOJO;
import com.brireto.educationerp.POJO.Communication.TelephoneDiary.EmployeeDepartmentPOJO;
import com.brireto.educationerp.POJO.CourseMultiSelectPOJO;
import com.brireto.educationerp.POJO.Document.Certificate.StudentCertiBatchSpinnerPOJO;
import com.brireto.educationerp.POJO.SectionMultiSelectPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Academics.Academics.CourseMultiSelectAdapter;
import com.brireto.educationerp.adapter.Academics.Academics.SectionMultiSelectAdapter;
import com.brireto.educationerp.adapter.Academics.Placement.AcademicSpinnerAdapter;
import com.brireto.educationerp.adapter.Communication.TelephoneDiary.EmployeeDepartmentAdapter;
import com.brireto.educationerp.adapter.Document.Certificate.StudentCertiBAtchSpinnerAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no selection state of its own beyond the current request; audience, academic year, course,
 * section and department choices live in AppController so the picker activities and this fragment
 * see the same values across lifecycle changes.
 */
public class CreateEventFragement extends Fragment {
    /**
     * Text inputs; course, section and department fields are not typed into but open picker
     * activities on tap, and their text is refilled in onResume.
     */
    EditText start_date_time,end_date_time,description,department_edittext,course_edittext,section_edittext,event_name,location_name;
    SharedPreferences sharedpreferences;
    LinearLayout backBtn;
    AppController appController;
    DatePickerDialog picker;
    /**
     * Request parameter map, rebuilt from scratch by every request method before it is handed to
     * PostCallWSTask.
     */
    Map<String, String> params;
    Spinner spinner_required,spinner_academic,spinner_batch;
    ArrayList<StudentCertiBatchSpinnerPOJO> array_batch_spinner;
    ArrayList<AcademicSpinnerPOJO> array_acdemic_spinner ;
    EmployeeDepartmentAdapter employeeDepartmentAdapter;
    TimePickerDialog timepickerdialog;
    /**
     * format holds the "AM"/"PM" suffix written by whichever time picker fired last; the
     * current_academic fields are filled only by the active-year request started in onCreateView.
     */
    String format,current_academicID,current_academicName;
    AcademicSpinnerAdapter academicSpinnerAdapter;
    StudentCertiBAtchSpinnerAdapter studentCertiBAtchSpinnerAdapter;
    LinearLayout course_linear,section_linear,create_btn_holiday,create_btn_event,linear_department,linear_standard;
    ArrayList<EmployeeDepartmentPOJO> array_department_list;
    ArrayList<SectionMultiSelectPOJO> array_Section_Spinner;
    /**
     * Comma-joined id strings with the trailing comma cut off, built in CreateEventAPICall and
     * sent as courseId and sectionId.
     */
    String remove_section_data,remove_course_data;
    RecyclerView recycler_view_course,recycler_view_section;
    TextView error;
    CourseMultiSelectAdapter courseMultiSelectAdapter;
    SectionMultiSelectAdapter sectionMultiSelectAdapter;
    View course_view,academic_view,batch_view, department_view, section_view;
    ArrayList<CourseMultiSelectPOJO> array_course_spinner;
    String newCoursePass = "";
    /**
     * Running id strings that each end in a comma while being built; both are reset to empty at
     * the start of every submit.
     */
    String Pass_Course = "", Pass_Section="";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragement_create_event_management, container, false);
        // The application context is cast to AppController, so the app must declare that class as
        // its Application; it carries the selections shared with the picker activities.
        appController = (AppController) getActivity().getApplicationContext();
        // The "EducationERP" preferences supply the logged-in entity, branch and employee ids that
        // every request sends.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/fontawesome-webfont.ttf");
        final Typeface raleway_semibold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        final Typeface raleway_regular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        backBtn =  rootView.findViewById(R.id.backBtn);
        // Goes back to the event list by replacing the content of R.id.frame; no back-stack entry
        // is added, so this form is not restored by the system back key.
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventManagementFragement fragement = new EventManagementFragement();
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame, fragement);
                fragmentTransaction.commit();
            }
        });

        event_name = rootView.findViewById(R.id.event_name);
        location_name = rootView.findViewById(R.id.location_name);
        start_date_time = rootView.findViewById(R.id.start_date_time);
        end_date_time = rootView.findViewById(R.id.end_date_time);
        TextView desc = rootView.findViewById(R.id.desc);
        event_name.setTypeface(raleway_regular);
        location_name.setTypeface(raleway_regular);
        start_date_time.setTypeface(raleway_regular);
        end_date_time.setTypeface(raleway_regular);
        desc.setTypeface(raleway_semibold);


        spinner_required = rootView.findViewById(R.id.spinner_required);
        spinner_academic = rootView.findViewById(R.id.spinner_academic);
        course_view = rootView.findViewById(R.id.course_view);
        academic_view = rootView.findViewById(R.id.academic_view);
        recycler_view_section = (RecyclerView) rootView.findViewById(R.id.recycler_view_section);

        department_view = rootView.findViewById(R.id.department_view);
        section_view = rootView.findViewById(R.id.section_view);
        description = rootView.findViewById(R.id.description);
        description.setTypeface(raleway_regular);
        error = rootView.findViewById(R.id.error);
        error.setTypeface(raleway_regular);
        create_btn_event = rootView.findViewById(R.id.create_btn_event);
        // The create button only triggers CreateEventAPICall, which validates first and sends
        // nothing if a required field is empty.
        create_btn_event.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CreateEventAPICall();
            }
        });
        course_linear = rootView.findViewById(R.id.course_linear);
        section_linear = rootView.findViewById(R.id.section_linear);
        linear_department = rootView.findViewById(R.id.course_department);
        linear_standard = rootView.findViewById(R.id.linear_standard);
        course_edittext = rootView.findViewById(R.id.course_edittext);
        section_edittext = rootView.findViewById(R.id.section_edittext);
        department_edittext = rootView.findViewById(R.id.department_edittext);



        course_edittext.setTypeface(raleway_regular);
        section_edittext.setTypeface(raleway_regular);
        department_edittext.setTypeface(raleway_regular);


        // Clears the shared course id, course name and MainActivity.locationid_str before opening
        // the course picker, so onResume shows an empty field until the picker stores a new
        // selection.
        course_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.locationid_str = "";
                appController.setSelected_create_event_CourseId(null);
                appController.setSelected_create_event_CourseName(null);
                Intent intent = new Intent(getActivity(), Create_Employee_Recycler_course_Activity.class);
                // Started through the activity with request code 500, so the result goes to the
                // host activity's onActivityResult, not directly to this fragment's.
                getActivity().startActivityForResult(intent, 500);
            }
        });

        // The batch picker is started with NO_HISTORY so it is not kept on the back stack once
        // left; its choice is read back in onResume through the controller's batch id and name.
        section_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getActivity(), CreateFeesBatchRecyclerActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                getActivity().startActivity(intent);
            }
        });

        // Same pattern for departments: the picker stores id and name in AppController, onResume
        // shows the name, and CreateEventAPICall sends the id for the Employee audience.
        department_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getActivity(), Employee_department_activity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });

            // Fetches the active academic year as soon as the view is built; entity and branch ids
            // fall back to 0 when the preferences hold none.
            params = new HashMap<String, String>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            PostCallWSTask academicYearTask = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                    // The reply is an array where element 0 carries StatusCode and DisplayMessage
                    // and element 1 the active year; a missing key or a shorter array throws, is
                    // caught below and only printed, leaving the academic fields null.
                    try {
                        JSONObject parentObj = new JSONObject(jsonFromNet);
                        JSONArray ManageJobInformation = parentObj.getJSONArray("ManageJobInformation");
                        String StatusCode = ManageJobInformation.getJSONObject(0).getString("StatusCode");
                        if (StatusCode.equals("200")) {
                            current_academicID = ManageJobInformation.getJSONObject(1).getString("ACADEMICID");
                            current_academicName = ManageJobInformation.getJSONObject(1).getString("ACADEMICNAME");
                        } else {
                            String DisplayMessage = ManageJobInformation.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception je) {
                        je.printStackTrace();
                    }
                }
            });
            academicYearTask.execute("https://systrackedu.in/services/ManageJobsService.asmx/GetActiveAcademicYearList");

        //Event Start onClick

        start_date_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                int mDay = c.get(Calendar.DAY_OF_MONTH);
                int mMonth = c.get(Calendar.MONTH);
                int mYear = c.get(Calendar.YEAR);
                final int mHour = c.get(Calendar.HOUR_OF_DAY);
                final int mMinute = c.get(Calendar.MINUTE);
                picker = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,int monthOfYear, int dayOfMonth) {

                                // DatePicker months are zero-based, so one is added, then month
                                // and day are padded to two digits; February 5 gives mon 2, str
                                // "02", str2 "05".
                                int mon = monthOfYear + 1;
                                String str = "" + mon;
                                String str2 = "" + dayOfMonth;
                                if (mon < 10) {
                                    str = "0" + mon;
                                }
                                if (dayOfMonth < 10)
                                    str2 = "0" + dayOfMonth;
                                final String finalStr = str;
                                final String finalStr2 = str2;
                                timepickerdialog = new TimePickerDialog(getActivity(),
                                        new TimePickerDialog.OnTimeSetListener() {
                                            @Override
                                            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                                                // Converts the 0-23 hour to 12-hour form: 0 becomes
                                                // 12 AM, 12 stays 12 PM, 13-23 lose 12 and are PM,
                                                // 1-11 are AM. Hour and minute are not padded, so
                                                // 15:07 becomes "3:7 PM".
                                                if (hourOfDay == 0) {
                                                    hourOfDay += 12;
                                                    format = "AM";
                                                } else if (hourOfDay == 12) {
                                                    format = "PM";
                                                } else if (hourOfDay > 12) {
                                                    hourOfDay -= 12;
                                                    format = "PM";
                                                } else {
                                                    format = "AM";
                                                }
                                                // Produces text like "02/05/<year> 3:7 PM", which is
                                                // sent unchanged as eventstartdatetime.
                                                start_date_time.setText(finalStr + "/" + finalStr2 + "/" + year + " " + hourOfDay + ":" + minute+" "+format);
                                            }
                                        }, mHour, mMinute, false);
                                timepickerdialog.show();
                            }
                        }, mYear, mMonth, mDay);
                picker.show();
            }
        });
        //Event End onClick
        end_date_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                int mDay = c.get(Calendar.DAY_OF_MONTH);
                int mMonth = c.get(Calendar.MONTH);
                int mYear = c.get(Calendar.YEAR);
                final int mHour = c.get(Calendar.HOUR_OF_DAY);
                final int mMinute = c.get(Calendar.MINUTE);
                picker = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,int monthOfYear, int dayOfMonth) {

                                int mon = monthOfYear + 1;
                                String str = "" + mon;
                                String str2 = "" + dayOfMonth;
                                if (mon < 10) {
                                    str = "0" + mon;
                                }
                                if (dayOfMonth < 10)
                                    str2 = "0" + dayOfMonth;
                                final String finalStr = str;
                                final String finalStr2 = str2;
                                timepickerdialog = new TimePickerDialog(getActivity(),
                                        new TimePickerDialog.OnTimeSetListener() {
                                            @Override
                                            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                                                if (hourOfDay == 0) {
                                                    hourOfDay += 12;
                                                    format = "AM";
                                                } else if (hourOfDay == 12) {
                                                    format = "PM";
                                                } else if (hourOfDay > 12) {
                                                    hourOfDay -= 12;
                                                    format = "PM";
                                                } else {
                                                    format = "AM";
                                                }
                                                end_date_time.setText(finalStr + "/" + finalStr2 + "/" + year + " " + hourOfDay + ":" + minute+" "+format);

                                            }
                                        }, mHour, mMinute, false);
                                timepickerdialog.show();

                            }
                        }, mYear, mMonth, mDay);
                picker.show();
            }
        });
        //ONITEM SELECTION LISTNER
        spinner_academic.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view,int position, long id) {
                appController.setCreateEventAcademicPOs(position);
                if(position > 0) {
                    appController.setCreateEventAcademicId(array_acdemic_spinner.get(position).getAcademicID());
                    appController.setCreateEventAcademicName(array_acdemic_spinner.get(position).getAcademicName());
                    appController.setCourseCallFlag("Student");
                }
            }
            public void onNothingSelected(AdapterView<?> parent) {}
        });

        //GET SPINNER DATA
        final List<String> required_items = new ArrayList<String>();
        required_items.add("All");
        required_items.add("Employee");
        required_items.add("Student");
        required_items.add("Parent");
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, required_items);
        spinner_required.setAdapter(adapter);

        //ONITEM SELECTION LISTNER
        spinner_required.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view,int position, long id) {
                // The chosen label is stored in AppController; CreateEventAPICall compares against
                // these same strings to pick eventsharewithId and which ids to send.
                appController.setCreateEventRequiredSpinnerData(required_items.get(position));
                // "All" hides every selection row, and nothing beyond the common fields is needed
                // because the request sends "0" for all audience ids.
                if(appController.getCreateEventRequiredSpinnerData().equals("All")){
                    spinner_academic.setVisibility(view.GONE);
                    academic_view.setVisibility(view.GONE);

                    course_linear.setVisibility(view.GONE);
                    course_view.setVisibility(view.GONE);

                    linear_department.setVisibility(view.GONE);
                    department_view.setVisibility(view.GONE);

                    section_linear.setVisibility(view.GONE);
                    section_view.setVisibility(view.GONE);

                    linear_standard.setVisibility(view.GONE);
                }else if(appController.getCreateEventRequiredSpinnerData().equals("Employee")){
                    spinner_academic.setVisibility(view.GONE);
                    academic_view.setVisibility(view.GONE);

                    course_linear.setVisibility(view.VISIBLE);
                    course_view.setVisibility(view.VISIBLE);

                    linear_department.setVisibility(view.VISIBLE);
                    section_linear.setVisibility(view.GONE);

                    department_view.setVisibility(view.VISIBLE);
                    section_linear.setVisibility(view.GONE);
                    section_view.setVisibility(view.GONE);

                    appController.setCourseCallFlag("Employee");
                    linear_standard.setVisibility(view.GONE);

                }else if(appController.getCreateEventRequiredSpinnerData().equals("Student")) {
                    spinner_academic.setVisibility(view.VISIBLE);
                    academic_view.setVisibility(view.VISIBLE);

                    course_linear.setVisibility(view.VISIBLE);
                    course_view.setVisibility(view.VISIBLE);

                    section_linear.setVisibility(view.VISIBLE);
                    section_view.setVisibility(view.VISIBLE);

                    department_view.setVisibility(view.GONE);

                    appController.setCourseCallFlag("Student");
                    linear_standard.setVisibility(view.GONE);
                    getAcademicSpinnerData();

                }else if(appController.getCreateEventRequiredSpinnerData().equals("Parent")){
                    spinner_academic.setVisibility(view.VISIBLE);
                    academic_view.setVisibility(view.VISIBLE);

                    course_linear.setVisibility(view.VISIBLE);
                    course_view.setVisibility(view.VISIBLE);

                    section_linear.setVisibility(view.VISIBLE);
                    section_view.setVisibility(view.VISIBLE);
                    department_view.setVisibility(view.GONE);

                    linear_standard.setVisibility(view.GONE);

                    appController.setCourseCallFlag("Parent");
                    getAcademicSpinnerData();
                }
            }
            public void onNothingSelected(AdapterView<?> parent) {}
        });

        return rootView;
    }

    /**
     * Loads every academic year for the spinner. Reply element 0 holds the status, and elements 1
     * onward become entries. A placeholder with no id is then inserted at index 0, so spinner
     * position equals list index. A reply of three elements yields the placeholder plus two years
     * at positions 1 and 2.
     */
    private void getAcademicSpinnerData() {
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        PostCallWSTask academicYearTask = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject parentObj = new JSONObject(jsonFromNet);
                    JSONArray ManageJobInformation = parentObj.getJSONArray("AcademicYearList");
                    String StatusCode = ManageJobInformation.getJSONObject(0).getString("StatusCode");
                    if (StatusCode.equals("200")) {
                        // A new list is built on each successful call, so the listener's
                        // array_acdemic_spinner.get(position) always reads the list behind the
                        // current adapter.
                        array_acdemic_spinner = new ArrayList<AcademicSpinnerPOJO>();
                        for (int j = 1; j < ManageJobInformation.length(); j++)
                        {
                            JSONObject object = ManageJobInformation.getJSONObject(j);
                            AcademicSpinnerPOJO academicSpinnerPOJO = new AcademicSpinnerPOJO();
                            academicSpinnerPOJO.setAcademicID(object.getString("ACADEMICID"));
                            academicSpinnerPOJO.setAcademicName(object.getString("ACADEMICNAME"));
                            array_acdemic_spinner.add(academicSpinnerPOJO);
                        }
                        AcademicSpinnerPOJO academicSpinnerPOJO = new AcademicSpinnerPOJO();
                        academicSpinnerPOJO.setAcademicName("Select Academic Year");
                        array_acdemic_spinner.add(0,academicSpinnerPOJO);
                        academicSpinnerAdapter = new AcademicSpinnerAdapter(getActivity(),array_acdemic_spinner);
                        spinner_academic.setAdapter(academicSpinnerAdapter);
                    }
                    else {
                        // On a non-200 status the server's DisplayMessage is shown and the spinner
                        // keeps its previous adapter, or none on the first call.
                        String DisplayMessage = ManageJobInformation.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception je) {
                    je.printStackTrace();
                }
            }
        });
        academicYearTask.execute("https://systrackedu.in/services/CommonData.asmx/GetAcademicYearList");
    }
    //Create Event functionality
    public void CreateEventAPICall() {
        if (event_name.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Event Name is Required");
        } else if (location_name.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Location is Required");
        } else if (start_date_time.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Start Date is Required");
        } else if (end_date_time.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("End Date is Required");
        }
        else if(spinner_academic.getVisibility() == View.VISIBLE && appController.getCreateEventAcademicPOs() == 0) {
            error.setVisibility(View.VISIBLE);
            error.setText("Select Academic");
        }
        else {
            // Hides any earlier error message, then builds the id strings fresh for this submit.
            error.setVisibility(View.GONE);
            Pass_Course = "";
            Pass_Section = "";
            // Clearing the stored course string means the trimming step below only sees ids added
            // in this call.
            appController.setApi_Pass_CourseData(null);
            remove_course_data = null;

            // Course ids picked in the course activity are appended first.
            if(appController.getSelected_create_event_CourseId() != null && appController.getSelected_create_event_CourseId().size() != 0) {
                for (int t = 0; t < appController.getSelected_create_event_CourseId().size(); t++) {
                    // Pass_Course is reset at the start of each call, so each tap of create builds
                    // the ids once. The full running string is written back to the controller
                    // after every id.
                    Pass_Course = Pass_Course + appController.getSelected_create_event_CourseId().get(t) + ",";
                    appController.setApi_Pass_CourseData(Pass_Course);
                }
            }
            // Student course ids are appended to the same string, so both lists end up in one
            // courseId value; ids 4 and 7 then 9 give "4,7,9," before trimming.
            if(appController.getCreate_Event_Course_StudentID() != null && appController.getCreate_Event_Course_StudentID().size() != 0) {
                for (int t = 0; t < appController.getCreate_Event_Course_StudentID().size(); t++) {
                    Pass_Course = Pass_Course + appController.getCreate_Event_Course_StudentID().get(t) + ",";
                    appController.setApi_Pass_CourseData(Pass_Course);
                }
            }

            // Section ids are joined the same way; each stored value ends in a comma.
            if(appController.getCreateEventStudentSectionList() != null && appController.getCreateEventStudentSectionList().size() != 0) {
                for (int t = 0; t < appController.getCreateEventStudentSectionList().size(); t++) {
                    // Pass_Section is likewise reset at the start of each call.
                    Pass_Section = Pass_Section + appController.getCreateEventStudentSectionList().get(t) + ",";
                    appController.setApi_Pass_SectionData(Pass_Section);
                }
            }


            // Drops the final character, the trailing comma, so "4,7,9," becomes "4,7,9"; a stored
            // value exists only after at least one id was appended, so it is never empty here.
            if(appController.getApi_Pass_CourseData() != null) {
                remove_course_data = appController.getApi_Pass_CourseData().substring(0, appController.getApi_Pass_CourseData().length() - 1);
            }
            if(appController.getApi_Pass_SectionData() != null) {
                remove_section_data = appController.getApi_Pass_SectionData().substring(0, appController.getApi_Pass_SectionData().length() - 1);
            }

            // Common parameters sent for every audience; eventId is sent as "0", and the date-time
            // texts are sent exactly as the pickers formatted them.
            params = new HashMap<String, String>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            params.put("eventId", "0");
            params.put("eventtitle", event_name.getText().toString());
            params.put("eventlocation", location_name.getText().toString());
            params.put("eventstartdatetime", start_date_time.getText().toString());
            params.put("eventenddatetime", end_date_time.getText().toString());

            // Maps the audience label to eventsharewithId: All 0, Employee 3, Student 4, Parent 5.
            // Ids that do not apply to an audience are sent as "0".
            if (appController.getCreateEventRequiredSpinnerData().equals("All")) {
                params.put("eventsharewithId", "0");
                params.put("courseId", "0");
                params.put("departmentId", "0");
                params.put("academicyearId", "0");
                params.put("sectionId", "0");

            } else if (appController.getCreateEventRequiredSpinnerData().equals("Employee")) {
                params.put("eventsharewithId", "3");
                // remove_course_data is null if no course data was stored in this call.
                params.put("courseId", remove_course_data);
                // Department id comes from the department picker through AppController.
                params.put("departmentId", appController.getCreatEventDepartmentID());
                params.put("academicyearId", "0");
                params.put("sectionId", "0");
            }else if (appController.getCreateEventRequiredSpinnerData().equals("Student")) {
                params.put("eventsharewithId", "4");
                params.put("courseId", remove_course_data);
                params.put("departmentId", "0");
                // For Student and Parent the academic year is the id stored when a non-placeholder
                // entry was picked; the validation above ensures the spinner is not on the
                // placeholder.
                params.put("academicyearId", appController.getCreateEventAcademicId());
                params.put("sectionId", remove_section_data);
            }else if (appController.getCreateEventRequiredSpinnerData().equals("Parent")) {
                params.put("eventsharewithId", "5");
                params.put("courseId", remove_course_data);
                params.put("departmentId", "0");
                params.put("academicyearId", appController.getCreateEventAcademicId());
                params.put("sectionId", remove_section_data);
            }

            params.put("description", description.getText().toString());
            // The employee id falls back to an empty string when none is stored at login.
            params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));

            //*********Call Event API here***********
            PostCallWSTask task = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                    try {
                        JSONObject parentobj = new JSONObject(jsonFromNet);
                        JSONArray jsonArray = parentobj.getJSONArray("EventInformation");
                        String StatusCode = jsonArray.getJSONObject(0).getString("StatusCode");
                        if (StatusCode.equals("200")) {
                            final String DisplayMessage=jsonArray.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();
                            // Replaces this fragment in R.id.frame without a back-stack entry, the
                            // same way the back button does.
                            final EventManagementFragement fragement = new EventManagementFragement();
                            FragmentManager fragmentManager = getFragmentManager();
                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                            fragmentTransaction.replace(R.id.frame, fragement);
                            fragmentTransaction.commit();
                        } else {
                            final String displayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getActivity(), displayMessage, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            task.execute("https://systrackedu.in/services/ManageEventService.asmx/InsertUpdateEventDetail");
        }
    }
    @Override
    public void onResume() {
        super.onResume();

        StringBuilder selecetd_checkedbox_names = new StringBuilder();
        StringBuilder selected_checkBox_ids = new StringBuilder();

        // A null or empty course id list clears the course field, which also covers the reset done
        // when the course picker is opened.
        if(appController.getSelected_create_event_CourseId() != null){
            if (appController.getSelected_create_event_CourseId().size() > 0) {

                // The loop runs over the name list and reads ids at the same index, so the id and
                // name lists are expected to have equal length.
                for (int i = 0; i < appController.getSelected_create_event_CourseName().size(); i++) {
                    selected_checkBox_ids.append(appController.getSelected_create_event_CourseId().get(i));
                    selected_checkBox_ids.append(",");

                    selecetd_checkedbox_names.append(appController.getSelected_create_event_CourseName().get(i));
                    selecetd_checkedbox_names.append(",");
                }

                String datalistString = selecetd_checkedbox_names.toString();
                String dataidCheckbox = selected_checkBox_ids.toString();

                // Cuts the trailing comma from both joined strings: ids 4 and 7 with names A and B
                // give "4,7" and "A,B". The id string is also stored in
                // MainActivity.locationid_str.
                String removed_last_comma = dataidCheckbox.substring(0, dataidCheckbox.length() - 1);
                MainActivity.locationid_str = removed_last_comma;
                String removed_last_comma_ = datalistString.substring(0, datalistString.length() - 1);
                course_edittext.setText(removed_last_comma_);

            }else
            {
                course_edittext.setText("");
            }
        }else{
            course_edittext.setText("");
        }

        // Department and section fields are only overwritten when an id is stored, so an earlier
        // name stays visible otherwise.
        if(appController.getCreatEventDepartmentID() != null){
            department_edittext.setText( String.valueOf(  appController.getCreateEventDepartmentName() ) );
        }
        if(appController.getCreate_FeesCat_BatchID() != null){
            section_edittext.setText(String.valueOf(  appController.getCreate_FeesCat_BatchName() ));
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent requestData) {
        super.onActivityResult(requestCode, resultCode, requestData);
        Toast.makeText(appController, requestCode, Toast.LENGTH_SHORT).show();
    }
}
