/*
 * Edits one subject row of an exam timetable and posts the change to a web service. The form
 * starts with the row's values held in the shared AppController, and shows the exam date in the
 * user's preferred display format. A separate MM/dd/yyyy copy of the date is kept for the request.
 * The date and time fields open picker dialogs and write the chosen values back, and the subject
 * field opens a separate selection activity. Saving checks the fields in order, joins them into
 * one pipe-separated record, posts it with login and batch identifiers, and on a "200" status goes
 * back to the timetable list fragment.
 */
package com.brireto.educationerp.Fragement.Student.Examination;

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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.brireto.educationerp.Activity.ManageExamTimeTableSubjectActivity;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A support-library fragment. Its fields are filled in onCreateView, and most are read later by
 * click listeners, so the views must exist before any handler runs.
 */
public class EditEditTimeTableFragement extends Fragment{
    LinearLayout backBtn;
    DatePickerDialog picker;
    private int CalendarHour, CalendarMinute;
    Calendar calendar;
    String ExamID;
    TimePickerDialog timepickerdialog;
    String active_acdemicID,active_academicName;
    EditText exam_date,start_time,end_time,total_marks,passing_marks,popup_exam_date,popup_start_time,popup_end_time,popup_total_marks,popup_passing_marks;
    String format;
    LinearLayout submit_popup_create;
    String shared_short_date;
    /**
     * Rebuilt on each save, so it never carries values over from an earlier request.
     */
    Map<String, String> params;
    SharedPreferences sharedpreferences;
    LinearLayout update_time_table_popup;
    EditText subject_edittext;
    AppController appController;
    TextView error1;
    /**
     * The exam date in MM/dd/yyyy, which is what the server receives. The visible text uses
     * shared_short_date instead, so the two can differ in layout while naming the same day.
     */
    String popup_exam_date_str;


    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View convertView = inflater.inflate(R.layout.edit_timetable_subject, container, false);
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // The preferred display pattern, falling back to dd/MM/yyyy when the preference is unset.
        shared_short_date =  String.valueOf(sharedpreferences.getString(getString(R.string.short_display_date), "dd/MM/yyyy"));

        appController =  (AppController) getActivity().getApplicationContext();

        backBtn = (LinearLayout)convertView.findViewById(R.id.backBtn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list fragment replaces this one in R.id.frame without addToBackStack, so
                // pressing system Back afterwards does not return to this edit form.
                Fragment fragment=new EditExamTimeTableFragement();
                FragmentManager fragmentManager=getFragmentManager();
                FragmentTransaction fragmentTransaction=fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame,fragment);
                fragmentTransaction.commit();


            }
        });

        subject_edittext = (EditText) convertView.findViewById(R.id.subject_edittext);
        popup_exam_date = (EditText) convertView.findViewById(R.id.exam_date);
        popup_start_time = (EditText) convertView.findViewById(R.id.start_time);
        popup_end_time = (EditText) convertView.findViewById(R.id.end_time);
        popup_total_marks = (EditText) convertView.findViewById(R.id.total_marks);
        popup_passing_marks = (EditText) convertView.findViewById(R.id.passing_marks);

        error1 =(TextView)convertView.findViewById(R.id.error);
        update_time_table_popup = (LinearLayout)convertView.findViewById(R.id.update_time_table_popup);
        subject_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is written to the shared AppController before startActivity, so it is
                // already set when the new activity is created.
                appController.setAddEditCreateTimeTableSubjectFlag("EDitEDIT");
                Intent createExamTt = new Intent(getActivity(), ManageExamTimeTableSubjectActivity.class);
                // With NO_HISTORY, the subject activity is not kept on the stack once the user
                // leaves it, so returning lands back on this fragment.
                createExamTt.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(createExamTt);


            }
        });


        error1 = (TextView)convertView.findViewById(R.id.error);
        submit_popup_create = (LinearLayout)convertView.findViewById(R.id.submit_popup_create);
        // Every field is seeded from AppController, so the values shown are whatever the previous
        // screen stored there for the selected row.
        subject_edittext.setText(appController.getSubject_SelectedName());
        popup_start_time.setText(appController.getEditTimeTableExamStartTime());
        popup_end_time.setText(appController.getEditTimeTableExamEndTime());
        popup_total_marks.setText(appController.getEditTimeTableExamTotalMarks());
        popup_passing_marks.setText(appController.getEditTimeTableExamPassingMarks());
        // The raw MM/dd/yyyy value is stored unchanged, so saving without opening the date picker
        // still sends the original date.
        popup_exam_date_str = appController.getEditTimeTableExamDate();
        // Converted from MM/dd/yyyy into the display pattern for the visible field only.
        popup_exam_date.setText(appController.ConvertDate(appController.getEditTimeTableExamDate(),"MM/dd/yyyy",shared_short_date));

        popup_exam_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Start the picker at the stored exam date (MM/dd/yyyy)
                Calendar c = Calendar.getInstance();
                // The stored date must be non-null and have three slash-separated numeric parts in
                // month/day/year order; otherwise this click throws before the dialog opens.
                String[] fill_date = popup_exam_date_str.split("/");
                String mm = fill_date[0];
                String dd = fill_date[1];
                String yyyy = fill_date[2];
                c.set(Calendar.YEAR, Integer.parseInt(yyyy));
                // Calendar months are zero-based, so a stored month "03" becomes index 2.
                c.set(Calendar.MONTH, Integer.parseInt(mm) - 1);
                c.set(Calendar.DAY_OF_MONTH, Integer.parseInt(dd));
                // Reading the values back after set() gives the picker the normalised day, month
                // and year to start from.
                final int mDay = c.get(Calendar.DAY_OF_MONTH);
                final int mMonth = c.get(Calendar.MONTH);
                final int mYear = c.get(Calendar.YEAR);

                picker = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker datePicker, int year,
                                                  int month, int day) {

                                // The picker's month is zero-based, so one is added back. Month
                                // index 2 and day 5 become "03" and "05", keeping the MM/dd/yyyy
                                // layout that the split above expects on the next click.
                                String month1 = "" + (month + 1);
                                String day1 = "" + day;
                                if ((month + 1) < 10) {
                                    month1 = "" + "0" + month1;
                                }
                                if (day < 10) {
                                    day1 = "0" + day1;
                                }
                                // Both the raw date and the display text are updated together, so
                                // the next save sends the newly picked date.
                                popup_exam_date_str = month1 + "/" + day1 + "/" + year;
                                popup_exam_date.setText(appController.ConvertDate(popup_exam_date_str,"MM/dd/yyyy",shared_short_date));
                            }
                        }, mYear, mMonth, mDay);
                picker.show();
            }
        });

        popup_start_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The shared calendar field is replaced on each click, so the start and end
                // handlers never see each other's values.
                calendar = Calendar.getInstance();

                // Time text looks like "h:mmAM"; strip the two-letter suffix from the minutes
                String toDate = popup_start_time.getText().toString();
                String[] time1 = toDate.split(":");
                String hour1 = time1[0];
                String minute = time1[1];
                // Dropping the last two characters removes the AM/PM suffix, so "9:05AM" yields
                // hour "9" and minutes "05"; the trim drops the space of a stored "10:00 AM". Text
                // without a colon, or with fewer than two characters after it, throws.
                String minute1 = minute.substring(0, minute.length() - 2).trim();

                // The hour parsed from the text is a 12-hour value, converted to HOUR_OF_DAY using
                // the AM/PM suffix, so "2:30PM" opens the picker at 14:30.
                calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hour1) % 12 + (minute.toUpperCase().endsWith("PM") ? 12 : 0));
                calendar.set(Calendar.MINUTE, Integer.parseInt(minute1));

                // These seed the dialog. The last constructor argument, false, shows the picker in
                // 12-hour mode.
                CalendarHour = calendar.get(Calendar.HOUR_OF_DAY);
                CalendarMinute = calendar.get(Calendar.MINUTE);

                // Creating time picker dialog;
                timepickerdialog = new TimePickerDialog(getActivity(),
                        new TimePickerDialog.OnTimeSetListener() {

                            @Override
                            public void onTimeSet(TimePicker view, int hourOfDay,
                                                  int minute) {

                                // Converts the picker's 24-hour value back to 12-hour text. For
                                // example, 0:45 becomes "12:45AM", 12:10 stays "12:10PM" and 14:30
                                // becomes "2:30PM". There is no space before the suffix, so the
                                // click handler can parse the result again.
                                if (hourOfDay == 0) {

                                    hourOfDay += 12;

                                    // format is a field shared by both time pickers. It is set
                                    // fresh on every branch before being used, so an earlier pick
                                    // never leaks into this one.
                                    format = "AM";
                                } else if (hourOfDay == 12) {

                                    format = "PM";

                                } else if (hourOfDay > 12) {

                                    hourOfDay -= 12;

                                    format = "PM";

                                } else {

                                    format = "AM";
                                }

                                String a = hourOfDay + ":" + minute
                                        + format;

                                popup_start_time.setText(a);
                            }
                        }, CalendarHour, CalendarMinute, false);
                timepickerdialog.show();
            }
        });

        popup_end_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same parsing as the start-time handler, applied to the end-time text.
                calendar = Calendar.getInstance();

                // Time text looks like "h:mmAM"; strip the two-letter suffix from the minutes
                String toDate = popup_end_time.getText().toString();
                String[] time1 = toDate.split(":");
                String hour1 = time1[0];
                String minute = time1[1];
                String minute1 = minute.substring(0, minute.length() - 2).trim();

                // The % 12 maps a 12-hour "12" onto 0 before the PM offset is added. "12:15AM"
                // opens at 0:15 and "12:15PM" opens at 12:15.
                calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hour1) % 12 + (minute.toUpperCase().endsWith("PM") ? 12 : 0));
                calendar.set(Calendar.MINUTE, Integer.parseInt(minute1));

                CalendarHour = calendar.get(Calendar.HOUR_OF_DAY);
                CalendarMinute = calendar.get(Calendar.MINUTE);


                // Creating time picker dialog;
                timepickerdialog = new TimePickerDialog(getActivity(),
                        new TimePickerDialog.OnTimeSetListener() {

                            @Override
                            public void onTimeSet(TimePicker view, int hourOfDay,
                                                  int minute) {

                                // Same 24-to-12-hour conversion as the start picker. For example,
                                // 23:05 becomes hour 11 with "PM".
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

                                String a = hourOfDay + ":" + minute
                                        + format;

                                popup_end_time.setText(a);
                            }
                        }, CalendarHour, CalendarMinute, false);
                timepickerdialog.show();
            }
        });

        update_time_table_popup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in field order, and only the first empty field is reported,
                // because each branch stops the chain. A field that holds only spaces passes,
                // since only "" is rejected.
                if (subject_edittext.getText().toString().equals("")) {
                    error1.setVisibility(View.VISIBLE);
                    error1.setText("Select Subject");
                } else if (popup_exam_date.getText().toString().equals("")) {
                    error1.setVisibility(View.VISIBLE);
                    error1.setText("Exam Date is Required");
                } else if (popup_start_time.getText().toString().equals("")) {
                    error1.setVisibility(View.VISIBLE);
                    error1.setText("Start Time is Required");
                } else if (popup_end_time.getText().toString().equals("")) {
                    error1.setVisibility(View.VISIBLE);
                    error1.setText("End Time is Required");
                } else if (popup_total_marks.getText().toString().equals("")) {
                    error1.setVisibility(View.VISIBLE);
                    error1.setText("Total Marks is Required");
                } else if (popup_passing_marks.getText().toString().equals("")) {
                    error1.setVisibility(View.VISIBLE);
                    error1.setText("Passing Marks is Required");
                } else {
                    // The error line is hidden only once every field is non-empty, so a corrected
                    // form clears the old message before the request is sent.
                    error1.setVisibility(View.GONE);

                    // The record is, in order: subject id, exam date in MM/dd/yyyy (not the
                    // display format), start time, end time, total marks, passing marks, and the
                    // timetable detail row id. Each time is sent exactly as shown in its field,
                    // for example "2:30PM".
                    final String exam_list_params = appController.getSubject_SelectedID() + "|" + popup_exam_date_str + "|" + popup_start_time.getText().toString() + "|" + popup_end_time.getText().toString() + "|" + popup_total_marks.getText().toString() + "|" + popup_passing_marks.getText().toString() + "|" + appController.getTimeTAbleDetailIdRow();
                    params = new HashMap<>();
                    // getInt falls back to 0 when a login key is missing, so the request still
                    // goes out with "0" for that id.
                    params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                    params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                    params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
                    params.put("educationType", sharedpreferences.getString(getString(R.string.key_login_istype), ""));
                    params.put("batchId", appController.getEditTimeBatchId());
                    params.put("sectionId", appController.getEditTimeSectionID());
                    // The whole edited row travels in this single parameter. The remaining ids
                    // identify the timetable, exam, batch, section and academic year it belongs
                    // to.
                    params.put("examTimetablelist", exam_list_params);
                    params.put("examtimetableId",appController.getExamSelectTimeTableId() );
                    params.put("academicyearId", appController.getEditTimeAcademicYearId());
                    params.put("examId", appController.getExamSelectExamId());

                    // The listener handles the response body once the task finishes, and all
                    // navigation after saving happens inside it.
                    PostCallWSTask tasks = new PostCallWSTask(getActivity(), params, new GetJSONListener() {

                        @Override
                        public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                            try {
                                JSONObject JobJsonObject = new JSONObject(jsonFromNet);
                                JSONArray exam_timetable_array = JobJsonObject.getJSONArray("ExamTimeTableInformation");
                                // Only the first element of ExamTimeTableInformation is read. Its
                                // StatusCode is compared as the string "200", and DisplayMessage
                                // is shown as a toast in both outcomes.
                                JSONObject jsonObj = exam_timetable_array.getJSONObject(0);
                                String status_code = jsonObj.getString("StatusCode");
                                if (status_code.equals("200")) {
                                    Toast.makeText(getActivity(),jsonObj.getString("DisplayMessage"),Toast.LENGTH_SHORT).show();
                                    // On success the form is replaced by the list fragment in the
                                    // same way as the back button. On any other status the form
                                    // stays open so the user can adjust and retry.
                                    Fragment fragment=new EditExamTimeTableFragement();
                                    FragmentManager fragmentManager=getFragmentManager();
                                    FragmentTransaction fragmentTransaction=fragmentManager.beginTransaction();
                                    fragmentTransaction.replace(R.id.frame,fragment);
                                    fragmentTransaction.commit();
                                } else {
                                    Toast.makeText(getActivity(),jsonObj.getString("DisplayMessage"),Toast.LENGTH_SHORT).show();

                                }


                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                    });

                    // The request is sent in the background by the task, so this click handler
                    // returns before any response arrives.
                    tasks.execute("https://erp-services.example/services/ManageExamTimeTableService.asmx/InsertUpdateExamTimeTable");


                }
            }
        });





        return convertView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the fragment comes back to the front, for example after the subject activity
        // closes, the subject name is read again from AppController. This picks up a newly chosen
        // subject, and the null check keeps the existing text if none is stored.
        if (appController.getSubject_SelectedName()!= null) {

            subject_edittext.setText(appController.getSubject_SelectedName());

        }
    }
}
