/*
 * Lets a student look up the class note for one subject on one date. The subject is chosen in
 * StudentSubjectSpinnerListActivity, and onResume copies the chosen name from AppController into
 * the subject field. The date comes from a DatePickerDialog limited to today. It is kept as
 * MM/dd/yyyy in select_date_str for the server and shown in the user's short date format.
 * SearchClassNoteApiCall checks both choices, posts them with the login ids, and shows the timing,
 * division and HTML lecture detail of the returned note.
 */
package com.brireto.educationerp.Fragement.StudentModule;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Activity.StudentSubjectSpinnerListActivity;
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

public class StudentClassNoteQuickFragement extends Fragment
{
    SharedPreferences sharedpreferences;
    AppController appController;
    /**
     * Display pattern for dates, read from preferences with "dd/MM/yyyy" as the fallback. It
     * affects only what the date field shows.
     */
    String shared_short_date;
    EditText subject_edittext, select_date;
    LinearLayout search_class_note;
    TextView error;
    LinearLayout search_Data_linear;
    /**
     * Date sent to the server, always in MM/dd/yyyy. It stays null until the picker sets it.
     */
    String select_date_str;
    /**
     * HTML text of the lecture detail from the last successful search.
     */
    String LEctureDetail;
    TextView title_main_layout, text_message;


    DatePickerDialog picker;
    Map<String, String> params;
    LinearLayout update_btn;
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {

        View v1 = inflater.inflate(R.layout.fragement_student_classnote,container,false);

        sharedpreferences = this.getContext().getSharedPreferences("EducationERP",Context.MODE_PRIVATE);
        shared_short_date = String.valueOf(sharedpreferences.getString(getString(R.string.short_display_date),"dd/MM/yyyy"));

        appController = (AppController)getActivity().getApplicationContext();
        Typeface font_awesom = Typeface.createFromAsset(getActivity().getAssets(), "fonts/fontawesome-webfont.ttf");
        Typeface raleway_semibold_font = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface raleway_regular_font = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        subject_edittext = (EditText)v1.findViewById(R.id.subject_edittext);
        select_date = (EditText)v1.findViewById(R.id.select_date);

        // Clears both the field and the AppController subject, so a choice left from an earlier
        // visit is not shown or sent until the user picks again.
        subject_edittext.setText("");
        appController.setStudent_CrateNote_SubjectId(null);
        appController.setStudent_CreateNote_SubjectName(null);

        search_class_note = (LinearLayout)v1.findViewById(R.id.search_class_note);
        search_class_note.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SearchClassNoteApiCall();
            }
        });


        search_Data_linear = (LinearLayout)v1.findViewById(R.id.search_Data_linear);
        title_main_layout = (TextView) v1.findViewById(R.id.title_main_layout);
        text_message = (TextView) v1.findViewById(R.id.text_message);

        error = (TextView)v1.findViewById(R.id.error);


        subject_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity(),StudentSubjectSpinnerListActivity.class);
                // With NO_HISTORY the picker activity is dropped once the user leaves it, so back
                // from here does not reopen it.
                i.addFlags(android.content.Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(i);
            }
        });

        select_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // calender class's instance and get current date , month and year from calender
                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR); // current year
                int mMonth = c.get(Calendar.MONTH); // current month
                int mDay = c.get(Calendar.DAY_OF_MONTH); // current day
                // date picker dialog
                picker = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // set day of month , month and year value in the edit text

                                String set_month = String.valueOf(monthOfYear + 1);
                                String set_day = String.valueOf(dayOfMonth);
                                // Months from the picker are zero-based, so one is added first.
                                // Both parts are then padded to two digits; for example,
                                // monthOfYear 2 and dayOfMonth 5 give "03" and "05".
                                if ((monthOfYear + 1) < 10) {
                                    set_month = "0" + set_month;
                                }
                                if (dayOfMonth < 10) {
                                    set_day = "0" + set_day;
                                }


                                select_date_str = set_month + "/" + set_day  + "/" + year;
                                // Only the displayed text is reformatted, to the user's pattern.
                                // The request keeps the MM/dd/yyyy string.
                                select_date.setText( appController.ConvertDate(select_date_str,"MM/dd/yyyy",shared_short_date));

                            }
                        }, mYear, mMonth, mDay);

                // c holds the moment the field was tapped, so future dates cannot be picked.
                picker.getDatePicker().setMaxDate(c.getTimeInMillis());
                picker.show();

            }
        });


        return v1;
    }
    /**
     * The request is sent only when both a subject and a picked date are present. Otherwise the
     * error label names the first missing choice.
     */
    private void SearchClassNoteApiCall()
    {
        // The two checks look at the visible text and at the values sent. subjectId comes from AppController, and
        // classnoteDate comes from select_date_str, which is set only by the picker.
        if(subject_edittext.getText().toString().equals("") || appController.getStudent_CrateNote_SubjectId()==null)
        {
            error.setVisibility(View.VISIBLE);
            error.setText("Select Subject");
        }
        else if(select_date.getText().toString().equals("") || select_date_str==null)
        {
            error.setVisibility(View.VISIBLE);
            error.setText("Select Date");
        }
        else
        {
            // Clears any earlier validation message before sending.
            error.setVisibility(View.GONE);
            params = new HashMap<>();

            // getInt falls back to 0 when the login ids are missing, and the id is then sent as
            // "0".
            params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
            params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
            params.put("batchId",appController.getStudent_login_BatchID());
            params.put("sectionId",appController.getStudent_login_sectionID());
            // The subject id is the one the list activity left in AppController, not the text
            // shown in the field.
            params.put("subjectId",appController.getStudent_CrateNote_SubjectId());
            params.put("classnoteDate",select_date_str);
            new PostCallWSTask(getActivity(),params, new GetJSONListener()
            {
                @Override
                public void onRemoteCallComplete(String resp) throws JSONException {

                    try
                    {
                        JSONObject obj = new JSONObject(resp);
                        JSONArray array1 = obj.getJSONArray("ClassNoteInformation");
                        JSONObject status_obj = array1.getJSONObject(0);
                        // Element 0 of ClassNoteInformation is a status object. The note itself is
                        // expected at element 1.
                        if(status_obj.getString("StatusCode").equals("200"))
                        {
                            // Only element 1 is read. Any further entries in the array are not
                            // shown.
                            String CLASSTIMING = array1.getJSONObject(1).getString("CLASSTIMING");
                            String DIVISIONALIAS = array1.getJSONObject(1).getString("DIVISIONALIAS");
                            LEctureDetail = array1.getJSONObject(1).getString("LECTUREDETAIL");

                            search_Data_linear.setVisibility(View.VISIBLE);
                            title_main_layout.setText(CLASSTIMING+"-"+DIVISIONALIAS);
                            // Lecture detail arrives as HTML and is rendered as styled text
                            // instead of raw tags.
                            text_message.setText(Html.fromHtml(LEctureDetail));

                        }
                        else
                        {
                            // Hides the previous result, so an old note is not left on screen
                            // after a failed search. The message comes from the "DisplayMessage"
                            // key.
                            search_Data_linear.setVisibility(View.GONE);
                            String msg = status_obj.getString("DisplayMessage");
                            Toast.makeText(getActivity(),msg,Toast.LENGTH_SHORT).show();
                        }
                    }
                    catch (Exception e)
                    {
                        // Parse errors, such as a "200" status with no element 1, are printed and
                        // otherwise ignored, leaving the views unchanged.
                        e.printStackTrace();
                    }


                }
            }).execute("https://erp-backend.example/services/ClassNotesServiceService.asmx/GetAllClassNoteListForStudent");

        }

    }

    @Override
    public void onResume() {

        super.onResume();

        // onResume runs when the user returns from the subject list. The field is updated only
        // when a name is set, so it stays empty after the reset in onCreateView until a subject is
        // chosen.
        if(appController.getStudent_CreateNote_SubjectName()!=null)
        {

            subject_edittext.setText(appController.getStudent_CreateNote_SubjectName());
        }

    }

}
