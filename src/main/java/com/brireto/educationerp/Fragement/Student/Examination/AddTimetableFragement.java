package com.brireto.educationerp.Fragement.Student.Examination;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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
 * Adds one subject row (date, times and marks) to the exam time table of the course, batch and
 * section chosen on CreateExamTimeTableFragement, for the active exam and academic year held in
 * AppController.
 */
public class AddTimetableFragement extends Fragment {
    LinearLayout backBtn , submit_popup_create;
    EditText subject_edittext,exam_date,start_time,end_time,total_marks,passing_marks;
    Map<String, String> params;
    /**
     * format is shared by both time pickers and is overwritten on each pick. It is only read right
     * after it is set.
     */
    String shared_short_date,exam_date_str,format;
    DatePickerDialog picker;
    private int CalendarHour, CalendarMinute;
    SharedPreferences sharedpreferences;
    String ExamID;
    TimePickerDialog timepickerdialog ;
    Calendar calendar;
    AppController appController;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.create_popup_exam_timetable, container, false);
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // If no display pattern is saved, dates are shown as dd/MM/yyyy.
        shared_short_date = String.valueOf(sharedpreferences.getString(getString(R.string.short_display_date),"dd/MM/yyyy"));

        appController= (AppController)getActivity().getApplicationContext();

        backBtn=  view.findViewById(R.id.backBtn);

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back creates a new CreateExamTimeTableFragement instead of popping a back stack,
                // so anything entered here is dropped.
                CreateExamTimeTableFragement f1 = new CreateExamTimeTableFragement();
                FragmentTransaction fragmentManager = getFragmentManager().beginTransaction();
                fragmentManager.replace(R.id.frame, f1);
                fragmentManager.commit();
            }
        });

        subject_edittext =  view.findViewById(R.id.subject_edittext);
        // The subject text and the subject id and name in AppController are cleared whenever the
        // view is created, so a subject chosen for an earlier row is not reused. onResume fills
        // the text back in only after a new subject is picked.
        subject_edittext.setText("");

        appController.setCreate_Examtimetable_subjectID(null);
        appController.setCreate_Examtimetable_subjectNAme(null);

        subject_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is stored in AppController before the subject screen starts. The chosen
                // subject comes back through AppController and onResume, not through an activity
                // result.
                appController.setAddEditCreateTimeTableSubjectFlag("CreateAdd");
                Intent intent = new Intent(getActivity(), ManageExamTimeTableSubjectActivity.class);
                // FLAG_ACTIVITY_NO_HISTORY keeps the subject screen out of the history stack, so
                // once it is left, Back does not return to it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });

        exam_date =  view.findViewById(R.id.exam_date);
        start_time =  view.findViewById(R.id.start_time);
        end_time =  view.findViewById(R.id.end_time);
        total_marks =  view.findViewById(R.id.total_marks);
        passing_marks =  view.findViewById(R.id.passing_marks);


        final TextView error =  view.findViewById(R.id.error);
        submit_popup_create=  view.findViewById(R.id.submit_popup_create);

        exam_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The date picker always opens on today's date, not on a date picked earlier.
                final Calendar cldr = Calendar.getInstance();
                int day = cldr.get(Calendar.DAY_OF_MONTH);
                int month = cldr.get(Calendar.MONTH);
                int year = cldr.get(Calendar.YEAR);

                picker = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // DatePicker months count from 0, so May arrives as 4. Adding 1
                                // gives the calendar month before it is zero-padded.
                                monthOfYear = monthOfYear + 1;
                                String date = "";
                                String days="";
                                date= ""+monthOfYear;
                                days = "" + dayOfMonth;
                                // Pad the month and day to two digits so the string matches the
                                // MM/dd/yyyy pattern passed to ConvertDate.
                                if (monthOfYear<10){
                                    date = "0" + monthOfYear ;
                                }
                                if(dayOfMonth < 10){
                                    days = "0" + dayOfMonth ;
                                }

                                // exam_date_str stays in MM/dd/yyyy because that form is what gets
                                // sent. Only the visible text is converted to the user's display
                                // pattern. For example, picking 9 May 2024 gives "05/09/2024".
                                exam_date_str = date + "/" +days  + "/" + year ;
                                exam_date.setText(appController.ConvertDate(exam_date_str,"MM/dd/yyyy",shared_short_date));
                            }
                        }, year, month, day);
                picker.show();
            }
        });



        start_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Take a fresh Calendar on each tap so the picker opens at the time of the tap,
                // not at the time of an earlier tap.
                calendar = Calendar.getInstance();
                CalendarHour = calendar.get(Calendar.HOUR_OF_DAY);
                CalendarMinute = calendar.get(Calendar.MINUTE);


                timepickerdialog = new TimePickerDialog(getActivity(),
                        new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker view, int hourOfDay,
                                                  int minute) {

                                // Convert the 24-hour value from the picker to 12-hour form: 0
                                // becomes 12 AM, 12 stays 12 PM, 15 becomes 3 PM, and 9 stays 9
                                // AM. The text built from this is sent to the server as it is.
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

                                // Minutes are not zero-padded and there is no space before AM or
                                // PM, so 9:05 gives "9:5AM". This text is what goes into
                                // examTimetablelist.
                                start_time.setText(hourOfDay + ":" + minute + format);
                            }
                        }, CalendarHour, CalendarMinute, false);
                timepickerdialog.show();

            }
        });

        end_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The end picker also opens at the current time, not at the chosen start time.
                calendar = Calendar.getInstance();
                CalendarHour = calendar.get(Calendar.HOUR_OF_DAY);
                CalendarMinute = calendar.get(Calendar.MINUTE);

                timepickerdialog = new TimePickerDialog(getActivity(),
                        new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker view, int hourOfDay,
                                                  int minute) {

                                // Same 12-hour conversion as for the start time. Change both
                                // together so the two fields stay in the same format.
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

                                end_time.setText(hourOfDay + ":" + minute + format);
                            }
                        }, CalendarHour, CalendarMinute, false);
                timepickerdialog.show();

            }
        });


        submit_popup_create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The checks run in on-screen order, and only the first empty field is reported. A
                // request is built only when every field has text.
                if (subject_edittext.getText().toString().equals("")){
                    error.setVisibility(View.VISIBLE);
                    error.setText("Subject is Required");
                }else if(exam_date.getText().toString().equals("")){
                    error.setVisibility(View.VISIBLE);
                    error.setText("Exam Date is Required");
                }else  if(start_time.getText().toString().equals("")){
                    error.setVisibility(View.VISIBLE);
                    error.setText("Start Time is Required");
                }else if(end_time.getText().toString().equals("")){
                    error.setVisibility(View.VISIBLE);
                    error.setText("End Time is Required");
                }else if(total_marks.getText().toString().equals("")){
                    error.setVisibility(View.VISIBLE);
                    error.setText("Total Marks is Required");
                }else if(passing_marks.getText().toString().equals("")){
                    error.setVisibility(View.VISIBLE);
                    error.setText("Passing Marks is Required");
                }else{
                    // Hide an error left over from an earlier failed attempt before sending.
                    error.setVisibility(View.GONE);

                    // Fields are joined with "|" in a fixed order: subject id, date, start, end,
                    // total marks, passing marks, and a trailing 0. For example
                    // "12|05/09/2024|9:30AM|11:0AM|100|35|0". Keep this order in step with what
                    // the service parses.
                    String  examtimetablelist  = appController.getCreate_Examtimetable_subjectID()+"|"+exam_date_str
                            +"|"+start_time.getText().toString()+"|"+end_time.getText().toString()
                            +"|"+total_marks.getText().toString()+"|"+passing_marks.getText().toString()
                            +"|"+0;

                    params = new HashMap<String, String>();
                    // If a login value is not stored, the key is sent as "0", or as "" for
                    // educationType, instead of being left out.
                    params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                    params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                    params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
                    params.put("educationType", sharedpreferences.getString(getString(R.string.key_login_istype), ""));

                    // The batch, section, academic year and exam ids come from AppController and
                    // are sent as they are. This screen does not check them.
                    params.put("batchId", appController.getCreate_Examtimetable_BatchID());
                    params.put("sectionId", appController.getCreate_Examtimetable_SectionID());
                    params.put("examTimetablelist", examtimetablelist);
                    // A new time table goes out with examtimetableId "0".
                    params.put("examtimetableId", "0");
                    params.put("academicyearId", appController.getCreate_time_activeAcademicID());
                    params.put("examId", appController.getActiveExamID());

                    PostCallWSTask task1 = new PostCallWSTask(getActivity(), params, new GetJSONListener() {

                        @Override
                        public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                            try {

                                JSONObject obj = new JSONObject(jsonFromNet);

                                // getJSONArray throws if ExamTimeTableInformation is missing. The
                                // catch only prints the error, so the user sees no message and
                                // stays on this screen.
                                JSONArray jsonArray = obj.getJSONArray("ExamTimeTableInformation");

                                // Only the first element of ExamTimeTableInformation is checked.
                                // The status code is compared as the string "200", not as a
                                // number.
                                if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")){

                                    // On success the list screen replaces this one without
                                    // addToBackStack, so Back does not return to the filled form.
                                    Toast.makeText(getActivity(),jsonArray.getJSONObject(0).getString("DisplayMessage") , Toast.LENGTH_SHORT).show();
                                    ExamTimeTableFragement f1 = new ExamTimeTableFragement();
                                    FragmentTransaction fragmentManager = getFragmentManager().beginTransaction();
                                    fragmentManager.replace(R.id.frame, f1);
                                    fragmentManager.commit();

                                }else {
                                    Toast.makeText(getActivity(),jsonArray.getJSONObject(0).getString("DisplayMessage") , Toast.LENGTH_SHORT).show();
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });




                    task1.execute("https://erp-backend.example/services/ManageExamTimeTableService.asmx/InsertUpdateExamTimeTable");
                }

            }
        });




        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check keeps the field as it is when no subject has been picked. Because the
        // name is cleared in onCreateView, a name from an earlier visit is not shown.
        if (appController.getCreate_Examtimetable_subjectNAme() != null){
            subject_edittext.setText(appController.getCreate_Examtimetable_subjectNAme());
        }
    }
}
