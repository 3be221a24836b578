/*
 * Lets a staff member pick a date that falls on the timetable's weekday, load the students for the
 * class held in AppController, mark absences and submit the attendance with an optional class
 * note. onCreateView wires the views. The date picker fills select_date_api, which
 * getStuentListApiCall sends to load students into array_daily_attendance and the list adapter.
 * The take-attendance button opens Absent_student_Dialog, which lists the students marked "A",
 * then asks for a note and calls TakeAttendance. Class context (course, batch, section, subject
 * and the rest) and the return flag come from AppController, and login ids come from the
 * "EducationERP" shared preferences.
 */
package com.brireto.educationerp.Fragement.HR.QuickMenuWorkLoadAdjust;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Fragement.Academics.TimeTable.SearchTimeTableFragment;
import com.brireto.educationerp.POJO.HR.AttendanceManagement.TakeAttendanceDayPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.HR.AttendanceManagement.AbsentAttendanceQyickAdapter;
import com.brireto.educationerp.adapter.HR.AttendanceManagement.TakeAttendanceQyickAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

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
 * State passes between the callbacks through fields. select_date_api and search_text feed both
 * requests, and array_daily_attendance, built by the list call, is what the absent dialog later
 * scans.
 */
public class TakeAttendanceDayWiseFragement extends Fragment {

    LinearLayout searchview;
    FloatingActionButton search;
    EditText searchView, edt_absent_remark;
    RecyclerView recycler_student_list;
    /**
     * flag decides where back and a successful submit navigate: "manual" returns to
     * MyTImeTableQuickTabFragement, and any other value goes to SearchTimeTableFragment.
     * formattedMonth and formattedDayOfMonth hold today's zero-padded month and day, and
     * shared_short_date is the display pattern for the chosen date.
     */
    String flag,current_academicName,current_academicID, formattedMonth, formattedDayOfMonth, shared_short_date;
    Typeface typeface_semibold, typeface_regular;
    AppController appController;
    TakeAttendanceQyickAdapter takeAttendanceQyickAdapter;
    /**
     * Students from the last successful list response, rebuilt from scratch on each one;
     * Absent_student_Dialog reads it to find absentees.
     */
    ArrayList<TakeAttendanceDayPOJO> array_daily_attendance;
    /**
     * Request parameters, replaced with a new map at the start of each request.
     */
    Map<String, String> params;
    SharedPreferences sharedpreferences;
    TextView no_data;
    DatePickerDialog picker;
    EditText select_date, search_text;
    /**
     * Chosen date in MM/dd/yyyy form, the form sent as attDate; it stays empty until a date on the
     * timetable weekday is picked.
     */
    String select_date_api = "";
    LinearLayout backBtn, search_attendance_btn;
    LinearLayout take_attendance_btn;
    Button Prev, Next, display_item_count;
    ImageView close;
    public String TOTAL_LIST_ITEMS;
    /**
     * Page size shown on display_item_count when the view is built.
     */
    public int NUM_ITEMS_PAGE = 10;

    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_take_day_wise, container, false);
        appController = (AppController) getActivity().getApplicationContext();
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // Display pattern for dates, falling back to dd/MM/yyyy when none is stored; the chosen
        // date is converted into it before select_date shows it.
        shared_short_date = String.valueOf(sharedpreferences.getString(getString(R.string.short_display_date), "dd/MM/yyyy"));
        typeface_semibold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        typeface_regular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        searchview = (LinearLayout) view.findViewById(R.id.searchview);
        search = (FloatingActionButton) view.findViewById(R.id.fab_search);
        edt_absent_remark = (EditText)view.findViewById(R.id.edt_absent_remark);
        Prev = (Button) view.findViewById(R.id.btn_prev);
        Next = (Button) view.findViewById(R.id.btn_next);
        display_item_count = (Button)view.findViewById(R.id.display_item_count);
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
        // Paging buttons start disabled; a successful list load enables Next and a failed one
        // disables it again.
        Prev.setEnabled(false);
        Next.setEnabled(false);
        // Read once here, so the navigation target for back and for a successful submit is fixed
        // for the lifetime of this view.
        flag = appController.getTakeAttendanceFlag();
        backBtn = (LinearLayout) view.findViewById(R.id.backBtn);
        // Back replaces the content of R.id.frame with the screen chosen by flag, without adding
        // the transaction to the back stack.
        backBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(flag.equals("manual")) {
                    MyTImeTableQuickTabFragement fragementB = new MyTImeTableQuickTabFragement();
                    FragmentTransaction fragmentB = getFragmentManager().beginTransaction();
                    fragmentB.replace(R.id.frame, fragementB);
                    fragmentB.commit();
                }else{
                    SearchTimeTableFragment fragementB = new SearchTimeTableFragment();
                    FragmentTransaction fragmentB = getFragmentManager().beginTransaction();
                    fragmentB.replace(R.id.frame, fragementB);
                    fragmentB.commit();
                }
            }
        });
        select_date = (EditText)view.findViewById(R.id.select_date);
        search_attendance_btn = (LinearLayout)view.findViewById(R.id.search_attendance_btn);
        // On first display the list is fetched only if select_date already holds text; otherwise a
        // toast asks the user to pick a date first.
        if(!select_date.getText().toString().equals("")) {
            getStuentListApiCall();
        }else{
            Toast.makeText(getActivity(), "Select Date", Toast.LENGTH_SHORT).show();
        }
        search_attendance_btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Search needs a shown date; select_date is filled only after the weekday check
                // passes, so a non-empty field means select_date_api is set as well.
                if(!select_date.getText().toString().equals("")) {
                    getStuentListApiCall();
                }else{
                    Toast.makeText(getActivity(), "Select Date", Toast.LENGTH_SHORT).show();
                }
            }
        });
        recycler_student_list = (RecyclerView) view.findViewById(R.id.recycler_student_list);
        take_attendance_btn = (LinearLayout) view.findViewById(R.id.take_attendance_btn);
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The search button only reveals the panel; filtering happens through the text
                // watcher on search_text.
                searchview.setVisibility(View.VISIBLE);
            }
        });
        search_text = (EditText) view.findViewById(R.id.search_text);
        close = (ImageView) view.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text also fires the search_text watcher, so closing the panel
                // reloads the unfiltered list.
                searchview.setVisibility(View.GONE);
                search_text.setText("");
            }
        });
        no_data = (TextView) view.findViewById(R.id.no_data);
        // Today's month and day are zero-padded to two digits, e.g. month 3 becomes "03" while day
        // 12 stays "12"; Calendar.MONTH is zero-based, hence the +1.
        final Calendar c = Calendar.getInstance();
        int dayOfMonth = c.get(Calendar.DAY_OF_MONTH);
        int month = c.get(Calendar.MONTH) + 1;
        c.get(Calendar.YEAR);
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
        appController.getQuickMyTimeTableDayWiseSpinnerName();
        select_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // date picker dialog
                final Calendar c = Calendar.getInstance();
                // The picker opens on today's date.
                final int mDay = c.get(Calendar.DAY_OF_MONTH);
                final int mMonth = c.get(Calendar.MONTH);
                final int mYear = c.get(Calendar.YEAR);
                picker = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                // monthOfYear is zero-based, and month and day are padded to two
                                // digits, e.g. monthOfYear 2 and dayOfMonth 5 give "03" and "05".
                                String month = (monthOfYear + 1) + "";
                                String day = dayOfMonth + "";
                                if (monthOfYear + 1 < 10)
                                    month = "0" + (monthOfYear + 1);
                                if (dayOfMonth < 10)
                                    day = "0" + (dayOfMonth);
                                String weekDay = "";
                                // Re-parsing the padded date gives a Date from which the full
                                // weekday name is formatted. If parsing fails, weekDay stays empty
                                // and the check below rejects the date.
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");
                                Date dt = null;
                                try {
                                    dt = simpleDateFormat.parse(day + "-" + month + "-" + year);
                                    SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("EEEE"); //the day of the week spelled out completely
                                    weekDay = simpleDateFormat1.format(dt);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                // only dates on the timetable's weekday are accepted
                                if (weekDay.equals(appController.getTimeTable_WEEKDAY())) {
                                    // The API form and the display form differ: the API gets
                                    // MM/dd/yyyy, e.g. "03/05/" followed by the year, while the
                                    // field shows the same date converted to shared_short_date.
                                    select_date_api = month + "/" + day + "/" + year;
                                    select_date.setText(appController.ConvertDate(select_date_api, "MM/dd/yyyy", shared_short_date));
                                } else {
                                    // A rejected date leaves both select_date and select_date_api
                                    // as they were.
                                    Toast.makeText(getActivity(), "Select date of " + appController.getTimeTable_WEEKDAY(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }, mYear, mMonth, mDay);
                // Caps the picker at the current moment so future dates cannot be chosen.
                picker.getDatePicker().setMaxDate(c.getTimeInMillis());
                picker.show();
            }
        });
        // Submitting goes through the absent-student confirmation instead of posting directly.
        take_attendance_btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Absent_student_Dialog();
            }
        });

        search_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit sends a new list request with the current text as searchKey. This
                // includes each typed character and the clear done by close.
                getStuentListApiCall();
            }
        });

        return view;
    }

    /**
     * Posts the class context, date and search text to the student-list service and rebuilds the
     * list from the reply. Numeric login ids fall back to 0, and allowdivision falls back to
     * false, when they are absent from preferences. The reply's TimeTableInformation array carries
     * the status and DisplayMessage in element 0 and one student in each later element. Any
     * parsing or view error is caught and printed, leaving the screen as it was.
     */
    public void getStuentListApiCall() {
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getResources().getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getResources().getString(R.string.key_login_branchid), 0)));
        params.put("classtimingIds", appController.getEmployeeClassTimingId());
        params.put("attDate", select_date_api);
        params.put("labId", appController.getLabID());
        params.put("academicyearId", appController.getAcademicId());
        params.put("courseId", appController.getCourseId());
        params.put("batchId", appController.getBatchId());
        params.put("sectionId", appController.getSectionID());
        params.put("subjectId", appController.getSubjectId());
        params.put("divisionId", appController.getDivId());
        params.put("allowdivision", String.valueOf(sharedpreferences.getBoolean(getResources().getString(R.string.key_login_allowvision), false)));
        params.put("searchKey", search_text.getText().toString());
        // Logs the values just put into params, one tag per key; searchKey is not logged.
        Log.e("entityId", String.valueOf(sharedpreferences.getInt(getResources().getString(R.string.key_login_entityid), 0)));
        Log.e("branchId", String.valueOf(sharedpreferences.getInt(getResources().getString(R.string.key_login_branchid), 0)));
        Log.e("classtimingIds", appController.getEmployeeClassTimingId());
        Log.e("attDate", select_date_api);
        Log.e("labId", appController.getLabID());
        Log.e("academicyearId", appController.getAcademicId());
        Log.e("courseId", appController.getCourseId());
        Log.e("batchId", appController.getBatchId());
        Log.e("sectionId", appController.getSectionID());
        Log.e("subjectId", appController.getSubjectId());
        Log.e("divisionId", appController.getDivId());
        Log.e("allowdivision", String.valueOf(sharedpreferences.getBoolean(getResources().getString(R.string.key_login_allowvision), false)));
        // The listener runs when the posted request completes and receives the response as text.
        PostCallWSTask task = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject jsonRootObject = null;
                    jsonRootObject = new JSONObject(jsonFromNet);
                    Log.e("response attendance ", jsonRootObject.toString());
                    JSONArray timetableinfomation = jsonRootObject.getJSONArray("TimeTableInformation");
                    JSONObject zeroInfoObj = timetableinfomation.getJSONObject(0);
                    String statusCode = zeroInfoObj.getString("StatusCode");
                    // Only "200" counts as success; any other code hides the list and the
                    // take-attendance button and shows no_data with the server's message.
                    if(statusCode.equals("200")){
                        no_data.setVisibility(View.GONE);
                        take_attendance_btn.setVisibility(View.VISIBLE);
                        recycler_student_list.setVisibility(View.VISIBLE);
                        Next.setEnabled(true);
                        // A fresh list is built for each response, so earlier absence marks are
                        // dropped. A reply with only the status element gives an empty list that
                        // still counts as success.
                        array_daily_attendance = new ArrayList<>();
                        // first element holds the status, students follow
                        for (int i = 1; i < timetableinfomation.length(); i++) {
                            JSONObject innerObject = timetableinfomation.getJSONObject(i);
                            TakeAttendanceDayPOJO pojoclass = new TakeAttendanceDayPOJO();
                            pojoclass.setStudentId(innerObject.getString("STUDENTID"));
                            pojoclass.setStudentName(innerObject.getString("STUDENTNAME"));
                            pojoclass.setGuardianMobileNo(innerObject.getString("GUARDIANMOBILENO"));
                            pojoclass.setStudentNo(innerObject.getString("STUDENTNO"));
                            array_daily_attendance.add(pojoclass);
                        }
                        // A new adapter is set on every load, replacing the previous one and its
                        // rows.
                        takeAttendanceQyickAdapter = new TakeAttendanceQyickAdapter(getActivity(),array_daily_attendance);
                        recycler_student_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                        recycler_student_list.setAdapter(takeAttendanceQyickAdapter);
                        // Element 0 is read again for the message shown after a successful load.
                        JSONObject firstobj = timetableinfomation.getJSONObject(0);
                        String message = firstobj.getString("DisplayMessage");
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    }else{
                        no_data.setVisibility(View.VISIBLE);
                        take_attendance_btn.setVisibility(View.GONE);
                        recycler_student_list.setVisibility(View.GONE);
                        Next.setEnabled(false);
                        String message = zeroInfoObj.getString("DisplayMessage");
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        task.execute("https://erp-services.example/services/ManageTimeTableService.asmx/GetStudentListForAttendance");
    }

    /**
     * Posts the attendance for select_date_api with the given class note. The student list comes
     * from TakeAttendanceQyickAdapter's static stu_attendance_details, so it reflects what that
     * adapter last recorded, not array_daily_attendance directly. employeeId falls back to an
     * empty string and userId to 0.
     */
    public void TakeAttendance(final String classNote) {
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getResources().getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getResources().getString(R.string.key_login_branchid), 0)));
        params.put("attDate", select_date_api);
        // Unlike the list request, the class timing id is sent with a trailing comma, e.g. "17"
        // goes as "17,".
        params.put("classtimingIds", appController.getEmployeeClassTimingId() + ",");
        params.put("academicyearId", appController.getAcademicId());
        params.put("courseId", appController.getCourseId());
        params.put("batchId", appController.getBatchId());
        params.put("sectionId", appController.getSectionID());
        params.put("subjectId", appController.getSubjectId());
        params.put("employeeId", sharedpreferences.getString(getResources().getString(R.string.key_login_employeeid), ""));
        params.put("labId", appController.getLabID());
        params.put("divisionId", appController.getDivId());
        params.put("studentIdlist", (TakeAttendanceQyickAdapter.stu_attendance_details));
        params.put("userId", String.valueOf(sharedpreferences.getInt(getResources().getString(R.string.key_login_userid), 0)));
        params.put("classnote", classNote);
        Log.e("PAram ","***");

        PostCallWSTask task = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject jsonRootObject = null;
                    jsonRootObject = new JSONObject(jsonFromNet);
                    Log.e("Response ",jsonRootObject.toString());
                    JSONArray timetableinfomation = jsonRootObject.getJSONArray("TimeTableInformation");
                    JSONObject zeroobj = timetableinfomation.getJSONObject(0);
                    String statusCode = zeroobj.getString("StatusCode");
                    // On "200" the message is shown and the screen is replaced by the one chosen
                    // by flag, the same way the back button does it.
                    if (statusCode.equals("200")) {
                        JSONObject searchTimeTableObj = timetableinfomation.getJSONObject(0);
                        String message = searchTimeTableObj.getString("DisplayMessage");
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                        if(flag.equals("manual")) {
                            MyTImeTableQuickTabFragement fragementB = new MyTImeTableQuickTabFragement();
                            FragmentTransaction fragmentB = getFragmentManager().beginTransaction();
                            fragmentB.replace(R.id.frame, fragementB);
                            fragmentB.commit();
                        }else{
                            SearchTimeTableFragment fragementB = new SearchTimeTableFragment();
                            FragmentTransaction fragmentB = getFragmentManager().beginTransaction();
                            fragmentB.replace(R.id.frame, fragementB);
                            fragmentB.commit();
                        }
                    } else {
                        // On failure the list is hidden and Next is disabled, but
                        // take_attendance_btn is left visible and array_daily_attendance keeps its
                        // marks.
                        no_data.setVisibility(View.VISIBLE);
                        recycler_student_list.setVisibility(View.GONE);
                        Next.setEnabled(false);
                        JSONObject zeroobject = timetableinfomation.getJSONObject(0);
                        String message = zeroobject.getString("DisplayMessage");
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        task.execute("https://erp-services.example/services/ManageTimeTableService.asmx/TakeStudentAttendance");
    }

    /**
     * Shows the students marked absent for confirmation before submitting. Only rows whose
     * getCheckBoxUpdateValue is "A" are copied, and each copy keeps just the id and name. The
     * copies feed the dialog's list while the original rows stay untouched.
     */
    public  void  Absent_student_Dialog(){
        ArrayList<TakeAttendanceDayPOJO> array_daily_attendance_absents = new ArrayList<>();
        for(int i = 0 ;i<array_daily_attendance.size();i++){
            if(array_daily_attendance.get(i).getCheckBoxUpdateValue().equals("A")){
                TakeAttendanceDayPOJO pojo = new TakeAttendanceDayPOJO();
                pojo.setStudentId(array_daily_attendance.get(i).getStudentId());
                pojo.setStudentName(array_daily_attendance.get(i).getStudentName());
                array_daily_attendance_absents.add(pojo);
            }
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.attendance_absent_dialog, null);
        builder.setView(dialogView);
        final AlertDialog dialog = builder.create();
        // The dialog window is sized to 90% of the screen in each direction, e.g. a width of 1080
        // pixels gives 972.
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.90);
        int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.90);
        dialog.getWindow().setLayout(width, height);
        dialog.show();
        ImageView closepopup = (ImageView) dialogView.findViewById(R.id.closepopup);
        Button cancel = (Button) dialogView.findViewById(R.id.cancel);
        Button okay_delete_item = (Button) dialogView.findViewById(R.id.okay_delete_item);
        TextView no_data = (TextView) dialogView.findViewById(R.id.no_data);
        RecyclerView recycler_absent_student = (RecyclerView) dialogView.findViewById(R.id.recycler_absent_student);
        AbsentAttendanceQyickAdapter absentAttendanceQyickAdapter = new AbsentAttendanceQyickAdapter(getActivity(),array_daily_attendance_absents);
        recycler_absent_student.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recycler_absent_student.setAdapter(absentAttendanceQyickAdapter);
        // With no absentees the dialog shows no_data in place of the list, and confirming still
        // leads to a submit.
        if(array_daily_attendance_absents.size() == 0){
            no_data.setVisibility(View.VISIBLE);
            recycler_absent_student.setVisibility(View.GONE);
        }else{
            no_data.setVisibility(View.GONE);
            recycler_absent_student.setVisibility(View.VISIBLE);
        }

        TextView label = (TextView) dialogView.findViewById(R.id.title);
        label.setTypeface(typeface_semibold);
        cancel.setTypeface(typeface_semibold);
        okay_delete_item.setTypeface(typeface_semibold);

        closepopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        okay_delete_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm closes the absentee dialog and opens a second one with a free-text field
                // for the class note.
                dialog.dismiss();
                android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(getActivity());
                final EditText input = new EditText(getActivity());
                input.setHeight(200);
                input.setWidth(340);
                input.setGravity(Gravity.LEFT);
                input.setImeOptions(EditorInfo.IME_ACTION_DONE);
                alertDialogBuilder.setView(input);
                String message = "Please Enter Class Note";
                // Either button submits: Yes sends the typed note and No sends an empty note.
                // setCancelable(false) keeps the back key from dismissing the dialog without a
                // choice.
                alertDialogBuilder.setMessage(message).setCancelable(false)
                        .setPositiveButton("Yes",new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                String Classnote = input.getText().toString();
                                TakeAttendance(Classnote);
                            }
                        })
                        .setNegativeButton("No",new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                TakeAttendance("");
                                dialog.cancel();
                            }
                        });
                android.app.AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
            }
        });
    }
}
