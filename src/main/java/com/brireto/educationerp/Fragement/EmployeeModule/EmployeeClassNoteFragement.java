/*
 * Lets an employee pick a course, batch, section, subject and date, look up the class note for
 * that combination, and open it for editing. Course, batch, section and subject are picked in
 * separate list activities, and onResume copies the names AppController then holds into the
 * fields. onCreateView clears those names and ids first, so each new view starts empty. A search
 * posts the stored ids and the picked date, then shows the class timing, division and lecture
 * detail. The update button hands the lecture detail and attendance master id from the last
 * successful search to the editor fragment through AppController.
 */
package com.brireto.educationerp.Fragement.EmployeeModule;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Activity.BatchSpinnerListActivity;
import com.brireto.educationerp.Activity.CourseSpinnerListActivity;
import com.brireto.educationerp.Activity.SectionSpinnerListActivity;
import com.brireto.educationerp.Activity.SubjectSpinnerListActivity;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import jp.wasabeef.richeditor.RichEditor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EmployeeClassNoteFragement extends Fragment {
    SharedPreferences sharedpreferences;
    Map<String, String> params;
    EditText course_edittext, batch_edittext, section_edittext, subject_edittext, select_date;
    TextView title_main_layout, text_message, error;
    ImageView close;
    LinearLayout search_class_note, popup_update_btn, search_Data_linear, update_btn;
    View customView;
    /**
     * LEctureDetail and Attendance_masterID are set only by a successful search and read by
     * UpdateClassNoteService; select_date_Str holds the picked date as MM/dd/yyyy for the request,
     * and shared_short_date is the pattern used to display it.
     */
    String  LEctureDetail,Attendance_masterID,select_date_Str,shared_short_date;
    AppController appController;
    private RichEditor mEditor;
    AlertDialog dialog;
    DatePickerDialog picker;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragement_employee_classnote, container, false);
        Typeface font_Bld = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface font_Reg = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        sharedpreferences = getContext().getSharedPreferences("EducationERP",
                Context.MODE_PRIVATE);
        // Display pattern from preferences, falling back to dd/MM/yyyy; it only affects the text
        // shown in select_date, never the value sent to the service.
        shared_short_date = String.valueOf(sharedpreferences.getString(getString(R.string.short_display_date), "dd/MM/yyyy"));
        appController=(AppController)getActivity().getApplicationContext();

        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "fonts/fontawesome-webfont.ttf");

        course_edittext = (EditText) v.findViewById(R.id.course_edittext);
        batch_edittext = (EditText) v.findViewById(R.id.batch_edittext);
        section_edittext = (EditText) v.findViewById(R.id.section_edittext);
        subject_edittext = (EditText) v.findViewById(R.id.subject_edittext);
        select_date = (EditText)v.findViewById(R.id.select_date);

        // Each field is reset together with its AppController name and id, so onResume does not
        // bring back values left over from an earlier visit and a search cannot send them.
        course_edittext.setText("");
        appController.setEmployee_ClassNoteCourseId(null);
        appController.setEmployee_ClassNoteCourseName(null);

        batch_edittext.setText("");
        appController.setEmployee_ClassNoteBatchName(null);
        appController.setEmployee_ClassNoteBatchId(null);


        section_edittext.setText("");
        appController.setEmployee_ClassNoteSectionId(null);
        appController.setEmployee_CLassNoteSectionName(null);

        subject_edittext.setText("");
        appController.setEmployee_SubjectId(null);
        appController.setEmployee_SubjectName(null);



        search_class_note = (LinearLayout) v.findViewById(R.id.search_class_note);
        search_class_note.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Validates the selections and, if all are present, runs the remote lookup; the
                // result area is filled asynchronously from the callback.
                SearchClassNoteApiCall();
            }
        });
        search_Data_linear = (LinearLayout) v.findViewById(R.id.search_Data_linear);
        title_main_layout = (TextView) v.findViewById(R.id.title_main_layout);
        text_message = (TextView) v.findViewById(R.id.text_message);
        error= (TextView) v.findViewById(R.id.error);

        update_btn = (LinearLayout) v.findViewById(R.id.update_btn);

        update_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses whatever the last successful search stored; before any search the two
                // handed-over values are still null.
                UpdateClassNoteService();

            }
        });

        course_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent i = new Intent(getActivity(), CourseSpinnerListActivity.class);
                // With FLAG_ACTIVITY_NO_HISTORY the list activity does not stay on the back stack
                // once left, so control returns here and onResume refreshes the field from
                // AppController.
                i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(i);
            }
        });

        batch_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getActivity(), BatchSpinnerListActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(i);

            }
        });


        section_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getActivity(), SectionSpinnerListActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(i);

            }
        });

        subject_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getActivity(), SubjectSpinnerListActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(i);
            }
        });



        select_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // calender class's instance and get current date , month and year from calender
                final Calendar c = Calendar.getInstance();
                int mDay = c.get(Calendar.DAY_OF_MONTH); // current day
                int mMonth = c.get(Calendar.MONTH); // current month
                int mYear = c.get(Calendar.YEAR); // current year

                // date picker dialog
                picker = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                // monthOfYear is zero-based, so one is added. Both parts are
                                // padded to two digits: monthOfYear 2 and dayOfMonth 5 become "03"
                                // and "05".
                                String  month = "" + (monthOfYear + 1);
                                String day = "" + dayOfMonth;
                                if ((monthOfYear + 1) < 10) {
                                    month = "0" + (monthOfYear + 1);
                                }

                                if (dayOfMonth < 10) {
                                    day = "0" + dayOfMonth;


                                }
                                // The request value is always MM/dd/yyyy. The field shows it
                                // converted to shared_short_date, so the search sends
                                // select_date_Str rather than the field text.
                                select_date_Str = month + "/" + day + "/" + year ;
                             select_date.setText(appController.ConvertDate(select_date_Str,"MM/dd/yyyy",shared_short_date));

                            }
                        }, mYear, mMonth, mDay);
                // Capping the picker at the current time prevents choosing a future date.
                picker.getDatePicker().setMaxDate(c.getTimeInMillis());
                picker.show();
            }
        });
        return v;
    }

    private void UpdateClassNoteService() {

        // The editor fragment reads these from AppController, since the two fragments share no
        // other state.
        appController.setLectureDetailText(LEctureDetail);
        appController.setMAsterId_Attendance(Attendance_masterID);
        UpdateClassNoteEditorFragement editor_fragotr =new UpdateClassNoteEditorFragement();
        FragmentTransaction fragmentTransaction=getFragmentManager().beginTransaction();
        // Swaps this fragment out of the R.id.frame container for the editor.
        fragmentTransaction.replace(R.id.frame,editor_fragotr);
        fragmentTransaction.commit();

    }

    @Override
    public void onResume() {
        super.onResume();

        // Each field is overwritten only when AppController holds a name, so a field keeps its
        // text if its list activity returned nothing.
        if(appController.getEmployee_ClassNoteCourseName()!=null)
        {
            course_edittext.setText(appController.getEmployee_ClassNoteCourseName());
        }

        if(appController.getEmployee_ClassNoteBatchName()!=null)
        {
            batch_edittext.setText(appController.getEmployee_ClassNoteBatchName());
        }

        if(appController.getEmployee_CLassNoteSectionName()!=null)
        {
            section_edittext.setText(appController.getEmployee_CLassNoteSectionName());
        }

        if(appController.getEmployee_SubjectName()!=null)
        {

            subject_edittext.setText(appController.getEmployee_SubjectName());
        }
    }

    private void SearchClassNoteApiCall() {


        // Fields are checked in order course, batch, section, subject, date, and only the first
        // empty one's message is shown in the error view.
        if (course_edittext.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Select Course");


        } else if (batch_edittext.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Select Batch");
        }
        else if (section_edittext.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Select Section");
        }
        else if (subject_edittext.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Select Subject");
        }
        else if (select_date.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Select Date");
        }
        else {
            error.setVisibility(View.GONE);

            params = new HashMap<>();
            // Entity and branch ids come from the login preferences and are sent as "0" when
            // absent.
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            // The ids come from AppController, not from the field texts, which hold only display
            // names.
            params.put("batchId", appController.getEmployee_ClassNoteBatchId());
            params.put("sectionId", appController.getEmployee_ClassNoteSectionId());
            params.put("subjectId", appController.getEmployee_SubjectId());
            params.put("classnoteDate", select_date_Str );
            new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String response) throws JSONException {
                    try {
                        JSONObject jsonObjectChild = new JSONObject(response);
                        JSONArray jsonArrayParent = jsonObjectChild.getJSONArray("ClassNoteInformation");
                        // The response array carries status in element 0 and the note record in
                        // element 1. The status is compared as the string "200".
                        if (jsonArrayParent.getJSONObject(0).getString("StatusCode").equals("200")) {
                            String classTiming = jsonArrayParent.getJSONObject(1).getString("CLASSTIMING");
                            String divisionAlias = jsonArrayParent.getJSONObject(1).getString("DIVISIONALIAS");

                            // Kept in fields so the update button can pass them on after this
                            // callback returns.
                            LEctureDetail=jsonArrayParent.getJSONObject(1).getString("LECTUREDETAIL");
                            Attendance_masterID=jsonArrayParent.getJSONObject(1).getString("STU_ATTE_MASTERID");


                            search_Data_linear.setVisibility(View.VISIBLE);

                            title_main_layout.setText(classTiming+"-"+ divisionAlias);
                            // Lecture detail is HTML, so it is rendered through Html.fromHtml
                            // rather than shown as raw markup.
                            text_message.setText(Html.fromHtml(LEctureDetail));



                        } else {
                            // On a non-200 status any earlier result is hidden and the server's
                            // DisplayMessage is shown as a toast.
                            search_Data_linear.setVisibility(View.GONE);
                            String message = jsonArrayParent.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        // Any parse or UI exception is only printed, leaving the screen as it was
                        // before the response.
                        e.printStackTrace();
                    }
                }
            }).execute("https://school-portal.example/services/ClassNotesServiceService.asmx/GetAllClassNoteListForEmployee");
        }
    }
}
