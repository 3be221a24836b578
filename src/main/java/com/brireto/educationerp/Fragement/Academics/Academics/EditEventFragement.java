/*
 * Loads one saved event from the server into an edit form, lets the user change its title, place,
 * start and end times, audience and targets, and posts the result back. onCreateView starts
 * requests for the active academic year, the department list and the event itself. The event
 * callback fills the form and, depending on the audience, starts the chain getAcademicSpinnerData,
 * then getCourseSpinnerData, then getSectionRecyclerData, where each step's reply or selection
 * triggers the next. Selections are held both in this fragment's lists and in the shared
 * AppController, and the spinner listeners, recycler click listeners and UpdateEventApiCall all
 * read from both. Every reply handled here is read as a JSON array whose element 0 carries
 * StatusCode and DisplayMessage and whose later elements are data rows.
 */
package com.brireto.educationerp.Fragement.Academics.Academics;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.brireto.educationerp.helpers.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * State is kept in instance fields because the request callbacks and view listeners created in
 * onCreateView run later and read and write it after that method has returned.
 */
public class EditEventFragement extends Fragment {

    View academic_view, batch_view, course_view, department_view, section_view;
    LinearLayout backBtn, update_btn_event, section_linear, course_linear, create_btn_holiday;
    EditText event_name, location_name, start_date_time, end_date_time, description;
    Spinner spinner_required, spinner_batch, spinner_academic, department_spinner;
    /**
     * Audience name taken from the event's SHAREWITHNAME; the branches below compare it with
     * "All", "Employee", "Student" and "Parent", the same strings that fill spinner_required.
     */
    String Selected_shareWIth;
    AcademicSpinnerAdapter academicSpinnerAdapter;
    ArrayList<StudentCertiBatchSpinnerPOJO> array_batch_spinner;
    ArrayList<AcademicSpinnerPOJO> array_acdemic_spinner;
    SharedPreferences sharedpreferences;
    RecyclerView recycler_view_course, recycler_view_section;
    ArrayList<CourseMultiSelectPOJO> array_course_spinner;
    /**
     * Each request assigns a new HashMap here before filling it, so a request that is still
     * running keeps its own map and is not changed by the next request's entries.
     */
    Map<String, String> params;
    CourseMultiSelectAdapter courseMultiSelectAdapter;
    ArrayList<SectionMultiSelectPOJO> array_Section_Spinner = new ArrayList<>();
    StudentCertiBAtchSpinnerAdapter studentCertiBAtchSpinnerAdapter;
    SectionMultiSelectAdapter sectionMultiSelectAdapter;
    ArrayList<EmployeeDepartmentPOJO> array_department_list;
    EmployeeDepartmentAdapter employeeDepartmentAdapter;
    TimePickerDialog timepickerdialog;
    DatePickerDialog picker;
    AppController appController;
    TextView no_course_data, no_section_data, error;
    /**
     * Selected_AcadmemicId and Selected_CourseId hold the event's stored values; the course value
     * is a comma-separated ID list that getCourseSpinnerData splits to preselect rows.
     */
    String Selected_AcadmemicId, Selected_CourseId, current_academicID, current_academicName, shared_long_date;
    /**
     * Selected_SectionId is a comma-separated list used to preselect sections; it is set to ""
     * whenever the user toggles a student course, so that sections loaded afterwards start
     * unselected.
     */
    String Selected_SectionId, Selected_DepartmentId;
    /**
     * The plain start and end values use "dd-MM-yyyy hh:mm a" and drive both the date pickers and
     * the displayed text; the _str values hold the same moment month-first as "MM-dd-yyyy hh:mm a"
     * and are what the update request sends. format holds the AM/PM marker from the last time
     * pick.
     */
    String Selected_StartTime, Selected_EndTime, format, Selected_StartTime_str, Selected_EndTime_str;
    /**
     * IDs of courses chosen for the Employee audience.
     */
    ArrayList<String> collection_course_list;
    /**
     * IDs of courses chosen for the Student and Parent audiences; these drive the section request.
     */
    ArrayList<String> collection_course_student_list;
    /**
     * Section IDs chosen in the section list; UpdateEventApiCall requires at least one whenever
     * the section block is visible.
     */
    ArrayList<String> collection_student_Section;
    /**
     * Comma-joined builders that UpdateEventApiCall rebuilds from scratch on each call;
     * newCoursePass is the joined course list for the section request.
     */
    String Pass_Course = "";
    String Pass_Section = "";
    String newCoursePass = "";
    /**
     * Joined ID lists with the trailing comma removed, as they are sent in the update request.
     */
    String remove_course_data, remove_section_data;
    /**
     * The current click listeners are kept so each reload can detach the previous one before
     * attaching a new one.
     */
    RecyclerItemClickListener courseTouchListener, sectionTouchListener;

    /**
     * The selection lists are created here and not in onCreateView, so they live as long as the
     * fragment instance and are not emptied when the view is recreated.
     */
    public EditEventFragement() {
        collection_course_list = new ArrayList<String>();
        collection_course_student_list = new ArrayList<String>();
        collection_student_Section = new ArrayList<String>();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container.
        View v = inflater.inflate(R.layout.fragement_edit_event_management, container, false);
        appController = (AppController) getActivity().getApplicationContext();

        // User settings come from the private "EducationERP" preferences; shared_long_date is the
        // display pattern for dates and falls back to "dd/MM/yyyy" when no pattern is stored.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        shared_long_date = String.valueOf(sharedpreferences.getString(getString(R.string.long_display_date), "dd/MM/yyyy"));

        Typeface.createFromAsset(getActivity().getAssets(), "fonts/fontawesome-webfont.ttf");
        // Title and body typefaces are loaded from the app's asset fonts and applied to the
        // headings and inputs below.
        Typeface titleTypeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface generalTypeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");


        ((TextView) v.findViewById(R.id.btn_title)).setTypeface(titleTypeface);
        ((TextView) v.findViewById(R.id.title)).setTypeface(titleTypeface);
        ((TextView) v.findViewById(R.id.desc)).setTypeface(titleTypeface);


        // Going back replaces whatever is in R.id.frame with a new event list fragment; the
        // transaction is not added to the back stack, so this form is not restored by the system
        // back action.
        backBtn = (LinearLayout) v.findViewById(R.id.backBtn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventManagementFragement second_fragment = new EventManagementFragement();
                FragmentTransaction ft_second = getFragmentManager().beginTransaction();
                ft_second.replace(R.id.frame, second_fragment);
                ft_second.commit();
            }
        });

        event_name = (EditText) v.findViewById(R.id.event_name);
        location_name = (EditText) v.findViewById(R.id.location_name);
        start_date_time = (EditText) v.findViewById(R.id.start_date_time);
        end_date_time = (EditText) v.findViewById(R.id.end_date_time);

        event_name.setTypeface(generalTypeface);
        location_name.setTypeface(generalTypeface);
        start_date_time.setTypeface(generalTypeface);
        end_date_time.setTypeface(generalTypeface);

        spinner_required = (Spinner) v.findViewById(R.id.spinner_required);
        spinner_academic = (Spinner) v.findViewById(R.id.spinner_academic);

        //course
        course_linear = (LinearLayout) v.findViewById(R.id.course_linear);
        no_course_data = (TextView) v.findViewById(R.id.no_course_data);
        no_course_data.setTypeface(titleTypeface);
        recycler_view_course = (RecyclerView) v.findViewById(R.id.recycler_view_course);

        course_view = v.findViewById(R.id.course_view);
        academic_view = v.findViewById(R.id.academic_view);
        //end

        //section
        section_linear = (LinearLayout) v.findViewById(R.id.section_linear);
        no_section_data = (TextView) v.findViewById(R.id.no_section_data);
        no_section_data.setTypeface(titleTypeface);
        recycler_view_section = (RecyclerView) v.findViewById(R.id.recycler_view_section);

        department_view = v.findViewById(R.id.department_view);
        department_spinner = (Spinner) v.findViewById(R.id.department_spinner);

        section_view = v.findViewById(R.id.section_view);
        //end

        description = (EditText) v.findViewById(R.id.description);
        description.setTypeface(generalTypeface);
        error = (TextView) v.findViewById(R.id.error);
        error.setTypeface(generalTypeface);

        // The update button runs client-side validation first; the update request is sent only
        // when every check passes.
        update_btn_event = (LinearLayout) v.findViewById(R.id.update_btn_event);
        update_btn_event.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UpdateEventApiCall();
            }
        });

        // First request: the active academic year. Its ID from row 1 is stored in
        // current_academicID and used only by getCourseSpinnerData when the course flag is
        // "Employee".
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject jObject = new JSONObject(jsonFromNet);
                    JSONArray ManageJobInformation = jObject.getJSONArray("ManageJobInformation");

                    // A non-200 status shows the server's DisplayMessage. Any parse failure is
                    // only printed, which leaves current_academicID unset.
                    if (ManageJobInformation.getJSONObject(0).getString("StatusCode").equals("200")) {

                        current_academicID = ManageJobInformation.getJSONObject(1).getString("ACADEMICID");
                        current_academicName = ManageJobInformation.getJSONObject(1).getString("ACADEMICNAME");


                    } else {
                        String toastMessage = ManageJobInformation.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), toastMessage, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-portal.example/services/ManageJobsService.asmx/GetActiveAcademicYearList");

        // The position of each name in this list is the spinner position, so the same index links
        // the event's audience name to a spinner row and a selected row back to its name.
        final List<String> required_items = new ArrayList<String>();

        required_items.add("All");
        required_items.add("Employee");
        required_items.add("Student");
        required_items.add("Parent");

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getContext(),
                android.R.layout.simple_list_item_1, required_items);
        spinner_required.setAdapter(dataAdapter);


        // Second request: the department list, which fills department_spinner.
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject jObject = new JSONObject(jsonFromNet);
                    JSONArray departmentArray = jObject.getJSONArray("EmployeeDocumentInformation");

                    if (departmentArray.getJSONObject(0).getString("StatusCode").equals("200")) {

                        array_department_list = new ArrayList<>();
                        // Starts at 1 because element 0 is the status object, not a department.
                        for (int i = 1; i < departmentArray.length(); i++) {
                            JSONObject jsonobject = departmentArray.getJSONObject(i);

                            EmployeeDepartmentPOJO employeeDepartmentPOJO = new EmployeeDepartmentPOJO();
                            employeeDepartmentPOJO.setDepartmentID(jsonobject.getString("DEPARTMENTID"));
                            employeeDepartmentPOJO.setDepartmentName(jsonobject.getString("DEPARTMENTNAME"));
                            array_department_list.add(employeeDepartmentPOJO);

                        }
                        // A placeholder without an ID is inserted at position 0, which moves the
                        // real departments to positions 1..n. With two departments returned, the
                        // list has three entries and the first department sits at position 1.
                        // Position 0 therefore means nothing is chosen.
                        EmployeeDepartmentPOJO employeeDepartmentPOJO = new EmployeeDepartmentPOJO();
                        employeeDepartmentPOJO.setDepartmentName("--Select Department--");
                        array_department_list.add(0, employeeDepartmentPOJO);
                        employeeDepartmentAdapter = new EmployeeDepartmentAdapter(getActivity(), array_department_list);
                        department_spinner.setAdapter(employeeDepartmentAdapter);


                    } else {
                        String toastMessage = departmentArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), toastMessage, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-portal.example/services/ManageEmployeeDocsService.asmx/GetEmployeeDepartmentList");

        // Runs when the user picks an academic year and also when getAcademicSpinnerData selects
        // the event's year.
        spinner_academic.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapter, View v, int position, long id) {
                // The position is stored even for the placeholder so that UpdateEventApiCall can
                // reject position 0.
                appController.setEditEventAcademicPos(position);


                // An empty course adapter is bound first so courses from the previous year
                // disappear while the new list loads.
                array_course_spinner = new ArrayList<>();
                courseMultiSelectAdapter = new CourseMultiSelectAdapter(getActivity(), array_course_spinner);
                recycler_view_course.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                recycler_view_course.setAdapter(courseMultiSelectAdapter);


                // Position 0 is the placeholder, so no course request is made for it.
                if (position > 0) {
                    appController.setEditEventAcademicId(array_acdemic_spinner.get(position).getAcademicID());
                    appController.setEditEventAcademicName(array_acdemic_spinner.get(position).getAcademicName());

                    // The academic year is shown only for the Student and Parent audiences, and
                    // both use the "Student" course flag, so getCourseSpinnerData sends this
                    // chosen year.
                    appController.setEdit_EventCourseCallFlag("Student");
                    getCourseSpinnerData();
                }

            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        department_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapter, View v, int position, long id) {
                // The position is stored for validation; the ID and name are stored only for real
                // rows at position 1 or above.
                appController.setEditEventDepartmentPos(position);

                if (position > 0) {
                    appController.setEditEventDepartmentId(array_department_list.get(position).getDepartmentID());
                    appController.setEditEventDepartmentName(array_department_list.get(position).getDepartmentName());
                }

            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        //Start EventDetail
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("eventId", appController.getSelected_EventId());
        Log.e("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        Log.e("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        Log.e("eventId", appController.getSelected_EventId());
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject jObject = new JSONObject(jsonFromNet);
                    Log.e("Event Response ", jObject.toString());
                    JSONArray EventInformation = jObject.getJSONArray("EventInformation");


                    String StatusCode = EventInformation.getJSONObject(0).getString("StatusCode");
                    if (StatusCode.equals("200")) {

                        // All event fields come from row 1 of the reply.
                        String Title = EventInformation.getJSONObject(1).getString("TITLE");
                        String Location = EventInformation.getJSONObject(1).getString("LOCATION");
                        Selected_StartTime = EventInformation.getJSONObject(1).getString("DISPLYSTARTDATE");
                        Selected_EndTime = EventInformation.getJSONObject(1).getString("DISPLYENDDATE");
                        String Description = EventInformation.getJSONObject(1).getString("DESCRIPTION");
                        //spinner data

                        Selected_AcadmemicId = EventInformation.getJSONObject(1).getString("ACADAMICID");
                        Selected_CourseId = EventInformation.getJSONObject(1).getString("COURSEID");
                        Selected_SectionId = EventInformation.getJSONObject(1).getString("SECTIONID");
                        Selected_DepartmentId = EventInformation.getJSONObject(1).getString("DEPARTMENTID");

                        Selected_shareWIth = EventInformation.getJSONObject(1).getString("SHAREWITHNAME");

                        // The stored IDs go into AppController right away, so the update request
                        // can send them even if the user never touches those spinners.
                        appController.setEditEventAcademicId(Selected_AcadmemicId);
                        appController.setEditEventDepartmentId(Selected_DepartmentId);

                        event_name.setText(Title);
                        location_name.setText(Location);
                        // The input shows the time in the user's preferred pattern, while the _str
                        // copies are rewritten month-first. If the user never opens the pickers,
                        // the update request sends these converted original times.
                        start_date_time.setText(appController.ConvertDate(Selected_StartTime, "dd-MM-yyyy hh:mm a", shared_long_date));
                        end_date_time.setText(appController.ConvertDate(Selected_EndTime, "dd-MM-yyyy hh:mm a", shared_long_date));

                        Selected_EndTime_str = appController.ConvertDate(Selected_EndTime, "dd-MM-yyyy hh:mm a", "MM-dd-yyyy hh:mm a");
                        Selected_StartTime_str = appController.ConvertDate(Selected_StartTime, "dd-MM-yyyy hh:mm a", "MM-dd-yyyy hh:mm a");

                        description.setText(Description);

                        // Finds the spinner row whose name equals the event's audience; when no
                        // name matches, the spinner keeps its current row.
                        for (int i = 0; i < required_items.size(); i++) {

                            if (Selected_shareWIth.equals(required_items.get(i))) {
                                spinner_required.setSelection(i);
                            }

                        }

                        // "0" is treated as no department. Matching uses array_department_list,
                        // which is filled by the department request above, so preselection depends
                        // on that list being present when this reply is handled.
                        if (!Selected_DepartmentId.equals("0")) {
                            for (int d = 0; d < array_department_list.size(); d++) {
                                if (Selected_DepartmentId.equals(array_department_list.get(d).getDepartmentID())) {
                                    department_spinner.setSelection(d);
                                }

                            }
                        }


                        // The audience is stored before the branches so that getCourseSpinnerData
                        // can preselect into the right list.
                        appController.setEditEventRequireSpinnerId(Selected_shareWIth);

                        // "All" targets no subset, so the academic, course and section blocks are
                        // hidden.
                        if (Selected_shareWIth.equals("All")) {
                            spinner_academic.setVisibility(View.GONE);
                            academic_view.setVisibility(View.GONE);
                            course_linear.setVisibility(View.GONE);
                            course_view.setVisibility(View.GONE);
                            section_linear.setVisibility(View.GONE);
                            section_view.setVisibility(View.GONE);
                        } else if (Selected_shareWIth.equals("Employee")) {
                            spinner_academic.setVisibility(View.GONE);
                            academic_view.setVisibility(View.GONE);
                            course_linear.setVisibility(View.VISIBLE);
                            course_view.setVisibility(View.VISIBLE);
                            department_spinner.setVisibility(View.VISIBLE);
                            department_view.setVisibility(View.VISIBLE);

                            section_linear.setVisibility(View.GONE);
                            section_view.setVisibility(View.GONE);

                            appController.setEdit_EventCourseCallFlag("Employee");
                            getCourseSpinnerData();

                        } else if (Selected_shareWIth.equals("Student")) {
                            spinner_academic.setVisibility(View.VISIBLE);
                            academic_view.setVisibility(View.VISIBLE);
                            course_linear.setVisibility(View.VISIBLE);
                            course_view.setVisibility(View.VISIBLE);

                            section_linear.setVisibility(View.VISIBLE);
                            section_view.setVisibility(View.VISIBLE);

                            department_spinner.setVisibility(View.GONE);
                            department_view.setVisibility(View.GONE);
                            appController.setEdit_EventCourseCallFlag("Student");

                            collection_course_list.isEmpty();
                            no_course_data.setVisibility(View.VISIBLE);
                            recycler_view_course.setVisibility(View.GONE);

                            getAcademicSpinnerData();


                        } else if (Selected_shareWIth.equals("Parent")) {

                            spinner_academic.setVisibility(View.VISIBLE);
                            academic_view.setVisibility(View.VISIBLE);
                            course_linear.setVisibility(View.VISIBLE);
                            course_view.setVisibility(View.VISIBLE);
                            section_linear.setVisibility(View.VISIBLE);
                            section_view.setVisibility(View.VISIBLE);
                            department_spinner.setVisibility(View.GONE);
                            department_view.setVisibility(View.GONE);
                            appController.setEdit_EventCourseCallFlag("Student");

                            collection_course_list.isEmpty();
                            no_course_data.setVisibility(View.VISIBLE);
                            recycler_view_course.setVisibility(View.GONE);

                            getAcademicSpinnerData();

                        }

                    } else {
                        String toastMessage = EventInformation.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), toastMessage, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-portal.example/services/ManageEventService.asmx/GetEventDetailById");
        //End Event Detail
        start_date_time.setOnClickListener(new View.OnClickListener() {
            // Nothing happens until the event detail has arrived, because Selected_StartTime is
            // null before then.
            @Override
            public void onClick(final View v) {

                final Calendar cldr = Calendar.getInstance();
                if (Selected_StartTime == null) {
                    return;
                }
                // Selected_StartTime is kept as "dd-MM-yyyy hh:mm a"
                String[] date = Selected_StartTime.split("-");

                // Splitting on "-" gives day, month and a third piece that holds "yyyy hh:mm a";
                // the year is the part of that piece before the first space.
                String month = date[1];

                String day = date[0];

                String year = date[2];
                String[] rest = year.split(" ");
                String year_value = rest[0];

                cldr.set(Calendar.YEAR, Integer.parseInt(year_value));
                // Calendar months are zero-based, so the stored month is reduced by one.
                cldr.set(Calendar.MONTH, Integer.parseInt(month) - 1);
                cldr.set(Calendar.DATE, Integer.parseInt(day));


                int day1 = cldr.get(Calendar.DAY_OF_MONTH);
                int month1 = cldr.get(Calendar.MONTH);
                int year1 = cldr.get(Calendar.YEAR);

                // Only the date fields were set, so hour and minute are the current clock time and
                // not the event's time; the time picker opens at the present time.
                int CalendarHour = cldr.get(Calendar.HOUR_OF_DAY);
                int CalendarMinute = cldr.get(Calendar.MINUTE);
                // The date dialog opens on the stored date. Choosing a date opens a time dialog in
                // 12-hour mode (the false argument), and only that second dialog writes the new
                // value.
                picker = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                // monthOfYear is zero-based. Both month and day are padded to two
                                // digits, so month index 2 becomes "03" and day 7 becomes "07",
                                // which matches the "dd-MM-yyyy" parts.
                                int month_value = monthOfYear + 1;
                                final String finalMonth = month_value < 10 ? "0" + month_value : "" + month_value;
                                final String finalDayOfMonth = dayOfMonth < 10 ? "0" + dayOfMonth : "" + dayOfMonth;

                                timepickerdialog = new TimePickerDialog(getActivity(),
                                        new TimePickerDialog.OnTimeSetListener() {
                                            @Override
                                            public void onTimeSet(TimePicker view, int hour, int minute) {

                                                // convert the 24-hour value to 12-hour with AM/PM
                                                if (hour == 0) {
                                                    hour += 12;
                                                    format = "AM";
                                                } else if (hour == 12) {
                                                    format = "PM";
                                                } else if (hour > 12) {
                                                    hour -= 12;
                                                    format = "PM";
                                                } else {
                                                    format = "AM";
                                                }
                                                // Both strings change only here, so cancelling
                                                // either dialog keeps the earlier time. Hour 15 and
                                                // minute 30 produce "3:30 PM" at the end of each
                                                // string.
                                                Selected_StartTime = finalDayOfMonth + "-" + finalMonth + "-" + year + " " + hour + ":" + minute + " " + format;
                                                Selected_StartTime_str = finalMonth + "-" + finalDayOfMonth + "-" + year + " " + hour + ":" + minute + " " + format;
                                                start_date_time.setText(appController.ConvertDate(Selected_StartTime, "dd-MM-yyyy hh:mm a", shared_long_date));
                                            }
                                        }, CalendarHour, CalendarMinute, false);
                                timepickerdialog.show();
                            }
                        }, year1, month1, day1);

                picker.show();

            }
        });
        // Same flow as the start field, reading and writing the end-time fields.
        end_date_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                final Calendar cldr = Calendar.getInstance();
                if (Selected_EndTime == null) {
                    return;
                }
                // Selected_EndTime is kept as "dd-MM-yyyy hh:mm a"
                String[] date = Selected_EndTime.split("-");

                String month = date[1];

                String day = date[0];

                String year = date[2];
                String[] rest = year.split(" ");
                String year_value = rest[0];

                cldr.set(Calendar.YEAR, Integer.parseInt(year_value));
                cldr.set(Calendar.MONTH, Integer.parseInt(month) - 1);
                cldr.set(Calendar.DATE, Integer.parseInt(day));


                int day1 = cldr.get(Calendar.DAY_OF_MONTH);
                int month1 = cldr.get(Calendar.MONTH);
                int year1 = cldr.get(Calendar.YEAR);
                int CalendarHour = cldr.get(Calendar.HOUR_OF_DAY);
                int CalendarMinute = cldr.get(Calendar.MINUTE);
                picker = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                int month_value = monthOfYear + 1;
                                final String finalMonth = month_value < 10 ? "0" + month_value : "" + month_value;
                                final String finalDayOfMonth = dayOfMonth < 10 ? "0" + dayOfMonth : "" + dayOfMonth;

                                timepickerdialog = new TimePickerDialog(getActivity(),
                                        new TimePickerDialog.OnTimeSetListener() {
                                            @Override
                                            public void onTimeSet(TimePicker view, int hour, int minute) {

                                                // convert the 24-hour value to 12-hour with AM/PM
                                                if (hour == 0) {
                                                    hour += 12;
                                                    format = "AM";
                                                } else if (hour == 12) {
                                                    format = "PM";
                                                } else if (hour > 12) {
                                                    hour -= 12;
                                                    format = "PM";
                                                } else {
                                                    format = "AM";
                                                }
                                                Selected_EndTime = finalDayOfMonth + "-" + finalMonth + "-" + year + " " + hour + ":" + minute + " " + format;
                                                Selected_EndTime_str = finalMonth + "-" + finalDayOfMonth + "-" + year + " " + hour + ":" + minute + " " + format;
                                                end_date_time.setText(appController.ConvertDate(Selected_EndTime, "dd-MM-yyyy hh:mm a", shared_long_date));
                                            }
                                        }, CalendarHour, CalendarMinute, false);
                                timepickerdialog.show();
                            }
                        }, year1, month1, day1);

                picker.show();

            }
        });

        // Also runs when the event callback calls setSelection. It stores the chosen audience name
        // and sets visibility with the same branches as the event callback, plus list resets.
        spinner_required.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapter, View v, int position, long id) {

                appController.setEditEventRequireSpinnerId(required_items.get(position));


                if (appController.getEditEventRequireSpinnerId().equals("All")) {
                    spinner_academic.setVisibility(View.GONE);
                    academic_view.setVisibility(View.GONE);
                    course_linear.setVisibility(View.GONE);
                    course_view.setVisibility(View.GONE);
                    // Unlike the event callback, this branch also hides the department spinner.
                    department_spinner.setVisibility(View.GONE);
                    department_view.setVisibility(View.GONE);

                    section_linear.setVisibility(View.GONE);
                    section_view.setVisibility(View.GONE);

                } else if (appController.getEditEventRequireSpinnerId().equals("Employee")) {
                    spinner_academic.setVisibility(View.GONE);
                    academic_view.setVisibility(View.GONE);
                    course_linear.setVisibility(View.VISIBLE);
                    course_view.setVisibility(View.VISIBLE);
                    department_spinner.setVisibility(View.VISIBLE);
                    department_view.setVisibility(View.VISIBLE);
                    section_linear.setVisibility(View.GONE);
                    section_view.setVisibility(View.GONE);

                    // Switching to Employee empties both course lists, so only the preselection in
                    // getCourseSpinnerData and later taps refill them.
                    appController.setEdit_EventCourseCallFlag("Employee");
                    collection_course_list.clear();
                    collection_course_student_list.clear();

                    no_course_data.setVisibility(View.VISIBLE);
                    recycler_view_course.setVisibility(View.GONE);
                    getCourseSpinnerData();

                } else if (appController.getEditEventRequireSpinnerId().equals("Student")) {
                    spinner_academic.setVisibility(View.VISIBLE);
                    academic_view.setVisibility(View.VISIBLE);
                    course_linear.setVisibility(View.VISIBLE);
                    course_view.setVisibility(View.VISIBLE);

                    section_linear.setVisibility(View.VISIBLE);
                    section_view.setVisibility(View.VISIBLE);
                    department_spinner.setVisibility(View.GONE);
                    department_view.setVisibility(View.GONE);
                    // Only the employee list is cleared here. Student course IDs that are already
                    // present stay, and repeated IDs are merged by the HashSet passes before they
                    // are sent.
                    appController.setEdit_EventCourseCallFlag("Student");

                    collection_course_list.clear();

                    no_course_data.setVisibility(View.VISIBLE);
                    recycler_view_course.setVisibility(View.GONE);

                    getAcademicSpinnerData();
                } else if (appController.getEditEventRequireSpinnerId().equals("Parent")) {
                    spinner_academic.setVisibility(View.VISIBLE);
                    academic_view.setVisibility(View.VISIBLE);
                    course_linear.setVisibility(View.VISIBLE);
                    course_view.setVisibility(View.VISIBLE);
                    section_linear.setVisibility(View.VISIBLE);
                    section_view.setVisibility(View.VISIBLE);
                    department_spinner.setVisibility(View.GONE);
                    department_view.setVisibility(View.GONE);
                    // Parent sets the same "Student" flag, so course taps and the academic year
                    // request behave as for Student.
                    appController.setEdit_EventCourseCallFlag("Student");

                    collection_course_list.clear();

                    no_course_data.setVisibility(View.VISIBLE);
                    recycler_view_course.setVisibility(View.GONE);

                    getAcademicSpinnerData();
                }
            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        return v;
    }

    /**
     * Requests the sections for the selected student courses in the current academic year and
     * shows them as a multi-select list. The list is preselected from Selected_SectionId, and a
     * tap toggles an entry in collection_student_Section and AppController.
     */
    private void getSectionRecyclerData() {

        // The current list is bound first, so the previous rows stay on screen until the reply
        // replaces them.
        sectionMultiSelectAdapter = new SectionMultiSelectAdapter(getActivity(), array_Section_Spinner);
        recycler_view_section.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recycler_view_section.setAdapter(sectionMultiSelectAdapter);

        newCoursePass = "";
        // Merges repeated course IDs through a HashSet. After this, the ID order follows the set's
        // iteration order and not the order in which courses were clicked.
        Set<String> set = new HashSet<String>();
        set.addAll(appController.getEdit_EventStudentCourseID());
        appController.getEdit_EventStudentCourseID().clear();
        appController.getEdit_EventStudentCourseID().addAll(set);

        if (!appController.getEdit_EventStudentCourseID().isEmpty()) {
            for (int c = 0; c < appController.getEdit_EventStudentCourseID().size(); c++) {
                // Joins the IDs with a trailing comma. For IDs "12" and "15" this builds "12,15,",
                // and the next step cuts it to "12,15".
                newCoursePass = newCoursePass + appController.getEdit_EventStudentCourseID().get(c) + ",";
                appController.setEdit_passCourse(newCoursePass);
            }
            String edit_course_Data = appController.getEdit_passCourse().substring(0, appController.getEdit_passCourse().length() - 1);

            // An empty parity is replaced by "N" and written back to AppController, so later
            // requests send the same value.
            if (appController.getLoginUserParity().equals("")) {
                appController.setLoginUserParity("N");
            }

            params = new HashMap<>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            params.put("academicId", appController.getEditEventAcademicId());
            params.put("courseIdList", edit_course_Data);
            params.put("parityType", appController.getLoginUserParity());
            params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
            params.put("searchKey", "");

            new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                    try {
                        JSONObject jObject = new JSONObject(jsonFromNet);

                        // Section rows arrive under "BatchList" and carry SECTIONID, SECTIONNAME
                        // and BATCHNAME.
                        JSONArray SectionList = jObject.getJSONArray("BatchList");
                        if (SectionList.getJSONObject(0).getString("StatusCode").equals("200")) {

                            no_section_data.setVisibility(View.GONE);
                            recycler_view_section.setVisibility(View.VISIBLE);
                            // A new list drops the previous selection flags; selection is rebuilt
                            // only from Selected_SectionId.
                            array_Section_Spinner = new ArrayList<>();
                            for (int i = 1; i < SectionList.length(); i++) {
                                JSONObject jsonobject = SectionList.getJSONObject(i);

                                SectionMultiSelectPOJO sectionMultiSelectPOJO = new SectionMultiSelectPOJO();
                                sectionMultiSelectPOJO.setSectionID(jsonobject.getString("SECTIONID"));
                                sectionMultiSelectPOJO.setSectionName(jsonobject.getString("SECTIONNAME"));
                                sectionMultiSelectPOJO.setBATCHNAME(jsonobject.getString("BATCHNAME"));
                                array_Section_Spinner.add(sectionMultiSelectPOJO);

                            }

                            // The split trims spaces around commas, so "4, 9" yields "4" and "9".
                            // An empty Selected_SectionId, set after any course tap, skips
                            // preselection.
                            if (!Selected_SectionId.equals("")) {
                                String[] section_id = Selected_SectionId.trim().split("\\s*,\\s*");
                                for (int s = 0; s < array_Section_Spinner.size(); s++) {
                                    for (String str : section_id) {
                                        if (array_Section_Spinner.get(s).getSectionID().equals(str)) {
                                            collection_student_Section.add(str);
                                            array_Section_Spinner.get(s).setSelected(true);
                                            appController.setEditEventSectionID(collection_student_Section);
                                        }
                                    }

                                }
                            }

                            // Rebinding with the filled list shows the new rows and their
                            // selection marks.
                            sectionMultiSelectAdapter = new SectionMultiSelectAdapter(getActivity(), array_Section_Spinner);
                            recycler_view_section.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                            recycler_view_section.setAdapter(sectionMultiSelectAdapter);

                            // The old listener is detached first. Without this step, each reload
                            // would add another listener and one tap would toggle a row several
                            // times.
                            if (sectionTouchListener != null) {
                                recycler_view_section.removeOnItemTouchListener(sectionTouchListener);
                            }
                            sectionTouchListener = new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) throws JSONException {

                                    // Repeated section IDs are merged before removal because
                                    // List.remove drops only the first match, and after merging no
                                    // copy is left behind.
                                    if (array_Section_Spinner.get(position).isSelected()) {

                                        Set<String> set = new HashSet<String>();
                                        set.addAll(collection_student_Section);
                                        collection_student_Section.clear();
                                        collection_student_Section.addAll(set);

                                        collection_student_Section.remove(array_Section_Spinner.get(position).getSectionID());
                                        array_Section_Spinner.get(position).setSelected(false);
                                        appController.setEditEventSectionID(collection_student_Section);
                                    } else {

                                        Set<String> set = new HashSet<String>();
                                        set.addAll(collection_student_Section);
                                        collection_student_Section.clear();
                                        collection_student_Section.addAll(set);

                                        collection_student_Section.add(array_Section_Spinner.get(position).getSectionID());
                                        array_Section_Spinner.get(position).setSelected(true);
                                        appController.setEditEventSectionID(collection_student_Section);
                                    }

                                    // A new adapter is created after every tap so the changed
                                    // selection marks are drawn.
                                    sectionMultiSelectAdapter = new SectionMultiSelectAdapter(getActivity(), array_Section_Spinner);
                                    recycler_view_section.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                                    recycler_view_section.setAdapter(sectionMultiSelectAdapter);

                                }
                            });
                            recycler_view_section.addOnItemTouchListener(sectionTouchListener);

                        } else {

                            // On a non-200 status, the server message is shown and the list stays
                            // visible with its earlier rows.
                            no_section_data.setVisibility(View.GONE);
                            recycler_view_section.setVisibility(View.VISIBLE);
                            String toastMessage = SectionList.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getActivity(), toastMessage, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).execute("https://erp-portal.example/services/ManageEventService.asmx/GetBatchList");
        } else {
            // With no student course selected, no request is made and the section list keeps its
            // previous rows.
            Toast.makeText(getActivity(), "Please select atleast one Course", Toast.LENGTH_SHORT).show();
        }
    }


    private void getBatchSpinnerData() {
    }


    /**
     * Requests the course list for the academic year that fits the current flag, preselects the
     * event's courses into the list for the current audience, and attaches the tap listener. For
     * Student and Parent, each preselected course also loads sections.
     */
    private void getCourseSpinnerData() {
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));

        // Employee uses the active year from the first request; Student uses the year chosen in
        // the academic spinner, or the event's year. Any other flag leaves academicId out of the
        // request.
        if (appController.getEdit_EventCourseCallFlag().equals("Employee")) {
            params.put("academicId", current_academicID);

        } else if (appController.getEdit_EventCourseCallFlag().equals("Student")) {
            params.put("academicId", appController.getEditEventAcademicId());

        }

        params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
        params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
        // Parity is sent as it stands here; only getSectionRecyclerData replaces an empty value
        // with "N".
        params.put("parityType", appController.getLoginUserParity());

        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject jObject = new JSONObject(jsonFromNet);

                    JSONArray CourseList = jObject.getJSONArray("CoursesList");
                    if (CourseList.getJSONObject(0).getString("StatusCode").equals("200")) {

                        no_course_data.setVisibility(View.GONE);
                        recycler_view_course.setVisibility(View.VISIBLE);
                        array_course_spinner = new ArrayList<>();
                        for (int i = 1; i < CourseList.length(); i++) {
                            JSONObject jsonobject = CourseList.getJSONObject(i);

                            CourseMultiSelectPOJO courseMultiSelectPOJO = new CourseMultiSelectPOJO();
                            courseMultiSelectPOJO.setCourseID(jsonobject.getString("COURSEID"));
                            courseMultiSelectPOJO.setCourseName(jsonobject.getString("COURSENAME"));
                            array_course_spinner.add(courseMultiSelectPOJO);

                        }
                        // An adapter is bound before preselection and again after it, so the final
                        // list shows the selection marks.
                        courseMultiSelectAdapter = new CourseMultiSelectAdapter(getActivity(), array_course_spinner);
                        recycler_view_course.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                        recycler_view_course.setAdapter(courseMultiSelectAdapter);

                        // Splits the event's comma list, trimming spaces; "12, 15" gives "12" and
                        // "15". The value does not change when the year changes, so the same IDs
                        // are preselected again if they appear in the new list.
                        String[] course_id = Selected_CourseId.trim().split("\\s*,\\s*");
                        // Preselection branches on the audience name, not on the course flag, so
                        // Employee matches go to collection_course_list and Student or Parent
                        // matches go to the student list.
                        if (appController.getEditEventRequireSpinnerId().equals("Employee")) {
                            for (int c = 0; c < array_course_spinner.size(); c++) {
                                for (String str : course_id) {
                                    if (array_course_spinner.get(c).getCourseID().equals(str)) {

                                        collection_course_list.add(str);
                                        array_course_spinner.get(c).setSelected(true);
                                        appController.setEdit_EventEMpCourseID(collection_course_list);

                                    }
                                }

                            }
                        } else if (appController.getEditEventRequireSpinnerId().equals("Student")) {
                            // getSectionRecyclerData runs once per matching course, and each call
                            // sees the list as it stands. Event courses "12, 15" give one section
                            // request with "12" and then a second with "12,15"; the last reply to
                            // arrive fills the list.
                            for (int c = 0; c < array_course_spinner.size(); c++) {
                                for (String str : course_id) {
                                    if (array_course_spinner.get(c).getCourseID().equals(str)) {
                                        collection_course_student_list.add(str);
                                        array_course_spinner.get(c).setSelected(true);
                                        appController.setEdit_EventStudentCourseID(collection_course_student_list);

                                        getSectionRecyclerData();
                                    }
                                }

                            }
                        } else if (appController.getEditEventRequireSpinnerId().equals("Parent")) {
                            // Same preselection and section loading as Student, keyed on the
                            // "Parent" audience.
                            for (int c = 0; c < array_course_spinner.size(); c++) {
                                for (String str : course_id) {
                                    if (array_course_spinner.get(c).getCourseID().equals(str)) {
                                        collection_course_student_list.add(str);
                                        array_course_spinner.get(c).setSelected(true);
                                        appController.setEdit_EventStudentCourseID(collection_course_student_list);

                                        getSectionRecyclerData();
                                    }
                                }

                            }
                        }

                        courseMultiSelectAdapter = new CourseMultiSelectAdapter(getActivity(), array_course_spinner);
                        recycler_view_course.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                        recycler_view_course.setAdapter(courseMultiSelectAdapter);

                        // The previous course listener is detached so a tap toggles its row only
                        // once.
                        if (courseTouchListener != null) {
                            recycler_view_course.removeOnItemTouchListener(courseTouchListener);
                        }
                        courseTouchListener = new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) throws JSONException {

                                // Tap handling branches on the course flag, so the "Student"
                                // branch serves both the Student and Parent audiences.
                                if (appController.getEdit_EventCourseCallFlag().equals("Employee")) {
                                    if (array_course_spinner.get(position).isSelected()) {

                                        // Repeated course IDs are merged before the toggle so that
                                        // remove clears every copy of the ID.
                                        Set<String> set = new HashSet<String>();
                                        set.addAll(collection_course_list);
                                        collection_course_list.clear();
                                        collection_course_list.addAll(set);

                                        collection_course_list.remove(array_course_spinner.get(position).getCourseID());
                                        array_course_spinner.get(position).setSelected(false);
                                        appController.setEdit_EventEMpCourseID(collection_course_list);
                                    } else {

                                        Set<String> set = new HashSet<String>();
                                        set.addAll(collection_course_list);
                                        collection_course_list.clear();
                                        collection_course_list.addAll(set);

                                        collection_course_list.add(array_course_spinner.get(position).getCourseID());
                                        array_course_spinner.get(position).setSelected(true);
                                        appController.setEdit_EventEMpCourseID(collection_course_list);

                                    }

                                    courseMultiSelectAdapter = new CourseMultiSelectAdapter(getActivity(), array_course_spinner);
                                    recycler_view_course.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                                    recycler_view_course.setAdapter(courseMultiSelectAdapter);

                                } else if (appController.getEdit_EventCourseCallFlag().equals("Student")) {
                                    // Any change to student courses clears the chosen sections and
                                    // Selected_SectionId and then reloads the sections. Removing
                                    // the last course shows the "select at least one Course" toast
                                    // in place of a request.
                                    if (array_course_spinner.get(position).isSelected()) {

                                        Set<String> set = new HashSet<String>();
                                        set.addAll(collection_course_student_list);
                                        collection_course_student_list.clear();
                                        collection_course_student_list.addAll(set);

                                        collection_course_student_list.remove(array_course_spinner.get(position).getCourseID());
                                        array_course_spinner.get(position).setSelected(false);
                                        appController.setEdit_EventStudentCourseID(collection_course_student_list);
                                        collection_student_Section.clear();
                                        Selected_SectionId="";
                                        getSectionRecyclerData();
                                    } else {

                                        Set<String> set = new HashSet<String>();
                                        set.addAll(collection_course_student_list);
                                        collection_course_student_list.clear();
                                        collection_course_student_list.addAll(set);

                                        collection_course_student_list.add(array_course_spinner.get(position).getCourseID());
                                        array_course_spinner.get(position).setSelected(true);
                                        appController.setEdit_EventStudentCourseID(collection_course_student_list);
                                        collection_student_Section.clear();
                                        Selected_SectionId="";
                                        getSectionRecyclerData();
                                    }

                                    // A new adapter is created so the toggled row's mark is drawn.
                                    courseMultiSelectAdapter = new CourseMultiSelectAdapter(getActivity(), array_course_spinner);
                                    recycler_view_course.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                                    recycler_view_course.setAdapter(courseMultiSelectAdapter);

                                }
                            }
                        });
                        recycler_view_course.addOnItemTouchListener(courseTouchListener);

                    } else {
                        // On a non-200 status, the server message is shown as a toast.
                        no_course_data.setVisibility(View.GONE);
                        recycler_view_course.setVisibility(View.VISIBLE);
                        String toastMessage = CourseList.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), toastMessage, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-portal.example/services/CommonData.asmx/GetCoursesList");

    }


    /**
     * Loads the academic years, puts a placeholder first and selects the event's year. That
     * selection starts the course load through the academic spinner listener.
     */
    private void getAcademicSpinnerData() {

        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject jObject = new JSONObject(jsonFromNet);
                    JSONArray AcademicList = jObject.getJSONArray("AcademicYearList");

                    if (AcademicList.getJSONObject(0).getString("StatusCode").equals("200")) {

                        // Rows start at 1 because element 0 is the status object.
                        array_acdemic_spinner = new ArrayList<>();
                        for (int i = 1; i < AcademicList.length(); i++) {
                            JSONObject jsonobject = AcademicList.getJSONObject(i);

                            AcademicSpinnerPOJO academicSpinnerPOJO = new AcademicSpinnerPOJO();
                            academicSpinnerPOJO.setAcademicID(jsonobject.getString("ACADEMICID"));
                            academicSpinnerPOJO.setAcademicName(jsonobject.getString("ACADEMICNAME"));
                            array_acdemic_spinner.add(academicSpinnerPOJO);


                        }

                        // The placeholder has no ID and sits at position 0, which the academic
                        // listener and the validation treat as no year chosen.
                        AcademicSpinnerPOJO academicSpinnerPOJO = new AcademicSpinnerPOJO();
                        academicSpinnerPOJO.setAcademicName("Select Academic Year");
                        array_acdemic_spinner.add(0, academicSpinnerPOJO);
                        academicSpinnerAdapter = new AcademicSpinnerAdapter(getActivity(), array_acdemic_spinner);
                        spinner_academic.setAdapter(academicSpinnerAdapter);

                        // Selecting the match fires the academic listener, which loads courses for
                        // that year. When nothing matches, the placeholder stays selected and no
                        // courses are requested.
                        for (int p = 0; p < array_acdemic_spinner.size(); p++) {
                            if (Selected_AcadmemicId.equals(array_acdemic_spinner.get(p).getAcademicID())) {
                                spinner_academic.setSelection(p);
                            }

                        }


                    } else {
                        String toastMessage = AcademicList.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), toastMessage, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-portal.example/services/CommonData.asmx/GetAcademicYearList");
    }

    /**
     * Checks the fields in a fixed order and shows only the first failing message; no request is
     * sent while any check fails. When all checks pass, it builds the share-specific parameters
     * and posts the update.
     */
    private void UpdateEventApiCall() {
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
        } else if (spinner_academic.getVisibility() == View.VISIBLE && appController.getEditEventAcademicPos() == 0) {
            error.setVisibility(View.VISIBLE);
            error.setText("Select Academic");
        } else if (section_linear.getVisibility() == View.VISIBLE && collection_student_Section.size() == 0) {
            error.setVisibility(View.VISIBLE);
            error.setText("Select Section");
        } else if (department_spinner.getVisibility() == View.VISIBLE && appController.getEditEventDepartmentPos() == 0) {
            error.setVisibility(View.VISIBLE);
            error.setText("Select Department");
        } else if (description.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Description is Required");
        } else if (course_linear.getVisibility() == View.VISIBLE && appController.getEditEventRequireSpinnerId().equals("Employee")
                && collection_course_list.size() == 0) {
            error.setVisibility(View.VISIBLE);
            error.setText("Select Course");
        } else if (course_linear.getVisibility() == View.VISIBLE && appController.getEditEventRequireSpinnerId().equals("Student")
                && collection_course_student_list.size() == 0) {
            error.setVisibility(View.VISIBLE);
            error.setText("Select Course");
        } else {
            // Both lists are merged through HashSets so that repeated IDs are sent once.
            error.setVisibility(View.GONE);
            //section
            Set<String> set = new HashSet<String>();
            set.addAll(collection_student_Section);
            collection_student_Section.clear();
            collection_student_Section.addAll(set);
            //course
            Set<String> set_c = new HashSet<String>();
            set_c.addAll(collection_course_student_list);
            collection_course_student_list.clear();
            collection_course_student_list.addAll(set_c);

            // The builders and the stored course string are reset, so with no courses
            // remove_course_data stays null.
            Pass_Course = "";
            Pass_Section = "";
            appController.setPAssApi_UpdateEventCourseData(null);
            remove_course_data = null;
            // Employee IDs and then student IDs are appended to the same Pass_Course. Each loop
            // runs over the local list's size and reads values from the matching AppController
            // list.
            if(collection_course_list.size()!=0){
                for (int m = 0; m < collection_course_list.size(); m++) {
                    Pass_Course = Pass_Course + appController.getEdit_EventEMpCourseID().get(m) + ",";
                    appController.setPAssApi_UpdateEventCourseData(Pass_Course);
                }
            }

            if (collection_course_student_list.size() != 0) {
                for (int m = 0; m < collection_course_student_list.size(); m++) {
                    Pass_Course = Pass_Course + appController.getEdit_EventStudentCourseID().get(m) + ",";
                    appController.setPAssApi_UpdateEventCourseData(Pass_Course);
                }

            }

            if (collection_student_Section.size() != 0) {
                for (int m = 0; m < collection_student_Section.size(); m++) {
                    Pass_Section = Pass_Section + appController.getEditEventSectionID().get(m) + ",";
                    appController.setPassApi_UpdateEventSectionData(Pass_Section);
                }
            }
            // Removes the trailing comma: "12,15," becomes "12,15".
            if (appController.getPAssApi_UpdateEventCourseData() != null) {
                remove_course_data = appController.getPAssApi_UpdateEventCourseData().substring(0, appController.getPAssApi_UpdateEventCourseData().length() - 1);
            }

            // Removes the trailing comma from the section string the same way.
            if (appController.getPassApi_UpdateEventSectionData() != null) {
                remove_section_data = appController.getPassApi_UpdateEventSectionData().substring(0, appController.getPassApi_UpdateEventSectionData().length() - 1);
            }


            params = new HashMap<>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            params.put("eventId", appController.getSelected_EventId());
            params.put("eventtitle", event_name.getText().toString());
            params.put("eventlocation", location_name.getText().toString());
            // The month-first copies are sent, not the displayed text.
            params.put("eventstartdatetime", Selected_StartTime_str);
            params.put("eventenddatetime", Selected_EndTime_str);

            // Each audience sends a fixed eventsharewithId code and "0" for every ID field that
            // does not apply to it; only the fields for that audience carry the joined lists,
            // department ID or academic year ID.
            if (appController.getEditEventRequireSpinnerId().equals("All")) {
                params.put("eventsharewithId", "0");
                params.put("courseId", "0");
                params.put("departmentId", "0");
                params.put("academicyearId", "0");
                params.put("sectionId", "0");
            } else if (appController.getEditEventRequireSpinnerId().equals("Employee")) {
                params.put("eventsharewithId", "3");
                params.put("courseId", remove_course_data);
                params.put("departmentId", appController.getEditEventDepartmentId());
                params.put("academicyearId", "0");
                params.put("sectionId", "0");
            } else if (appController.getEditEventRequireSpinnerId().equals("Student")) {
                params.put("eventsharewithId", "4");
                params.put("courseId", remove_course_data);
                params.put("departmentId", "0");
                params.put("academicyearId", appController.getEditEventAcademicId());
                params.put("sectionId", remove_section_data);
            } else if (appController.getEditEventRequireSpinnerId().equals("Parent")) {
                params.put("eventsharewithId", "5");
                params.put("courseId", remove_course_data);
                params.put("departmentId", "0");
                params.put("academicyearId", appController.getEditEventAcademicId());
                params.put("sectionId", remove_section_data);
            }
            params.put("description", description.getText().toString());

            params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));


            new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                    try {
                        JSONObject jObject = new JSONObject(jsonFromNet);

                        JSONArray EventInformation = jObject.getJSONArray("EventInformation");

                        String StatusCode = EventInformation.getJSONObject(0).getString("StatusCode");
                        // On success the server message is shown and the event list replaces this
                        // form. On any other status the form stays open with its data, so the user
                        // can retry.
                        if (StatusCode.equals("200")) {
                            String toastMessage = EventInformation.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getActivity(), toastMessage, Toast.LENGTH_SHORT).show();

                            EventManagementFragement second_fragment = new EventManagementFragement();
                            FragmentTransaction ft_second = getFragmentManager().beginTransaction();
                            ft_second.replace(R.id.frame, second_fragment);
                            ft_second.commit();
                        } else {
                            String toastMessage = EventInformation.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getActivity(), toastMessage, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).execute("https://erp-portal.example/services/ManageEventService.asmx/InsertUpdateEventDetail");

        }
    }

}
