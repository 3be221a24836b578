/*
 * Loads one exam timetable and shows its subject rows for editing. onCreateView wires the back and
 * add buttons, each of which swaps another fragment into R.id.frame, then calls
 * getExamTimeTAbleDetailByID. That method posts the entity, branch and selected timetable ids to a
 * web service and parses the reply. Element 0 of the returned "ExamTimeTableInformation" array is
 * a status row carrying StatusCode, PUBLISHFLAG and DisplayMessage; the elements after it are the
 * subject rows bound to EditExamTimeTableAdapter. The batch, section, academic and exam ids of the
 * first subject row are copied onto the application-wide AppController.
 */
package com.brireto.educationerp.Fragement.Student.Examination;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.POJO.Student.Examination.EditExamTimeTablePOJO;
import com.brireto.educationerp.POJO.Student.Examination.SubjectExamTimetablePOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Student.Examination.EditExamTimeTableAdapter;
import com.brireto.educationerp.adapter.Student.Examination.SubjectExamTimetableAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen state lives in the view fields below, which are filled in onCreateView and then updated
 * from the network callback.
 */
public class EditExamTimeTableFragement extends Fragment {
    LinearLayout submit_popup_create, backBtn, update_time_table;
    TextView batch_name, section_name, no_data, error;
    ListView list_exam_timetable_edit;
    ArrayList<EditExamTimeTablePOJO> array_edit_timetable;
    EditExamTimeTableAdapter editExamTimeTableAdapter;
    /**
     * Rebuilt for each request, so values from an earlier call never carry over.
     */
    Map<String, String> params;
    SharedPreferences sharedpreferences;
    AppController appController;
    Calendar calendar;
    Button add_timetable;

    Spinner spinner_subject;
    ArrayList<SubjectExamTimetablePOJO> array_subject_list;
    SubjectExamTimetableAdapter subjectExamTimetableAdapter;
    EditText exam_date, start_time, end_time, total_marks, passing_marks;
    DatePickerDialog picker;
    TimePickerDialog timepickerdialog;

    private int CalendarHour, CalendarMinute;
    String format, shared_short_date;
    AlertDialog dialog;
    View customView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragement_edit_exam_timetable, container, false);
        Typeface custom_font = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        custom_font = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        appController = (AppController) getActivity().getApplicationContext();
        // Login ids are read from this private preferences file as ints, and 0 is used when a key
        // is missing.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        // The short display date pattern falls back to "dd/MM/yyyy" when the preference has not
        // been stored.
        shared_short_date = String.valueOf(sharedpreferences.getString(getString(R.string.short_display_date),
                "dd/MM/yyyy"));

        batch_name = (TextView) v.findViewById(R.id.batch_name);
        section_name = (TextView) v.findViewById(R.id.section_name);

        backBtn = (LinearLayout) v.findViewById(R.id.backBtn);
        // Back replaces this fragment in the frame container with the search screen. No
        // addToBackStack call is made, so the system back key does not return here.
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchExamTimeTableFragement next = new SearchExamTimeTableFragement();
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.replace(R.id.frame, next);
                ft.commit();
            }
        });

        no_data = (TextView) v.findViewById(R.id.no_data);

        list_exam_timetable_edit = (ListView) v.findViewById(R.id.list_exam_timetable_edit);

        error = (TextView) v.findViewById(R.id.error);

        add_timetable = (Button) v.findViewById(R.id.add_timetable);
        // The button starts in its layout state; the load callback later shows or hides it from
        // the PUBLISHFLAG value.
        add_timetable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditAddTimeTableFragement next = new EditAddTimeTableFragement();
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.replace(R.id.frame, next);
                ft.commit();
            }
        });

        // The request runs asynchronously, so the list and the header texts stay empty until the
        // listener fires.
        getExamTimeTAbleDetailByID();
        return v;
    }

    /**
     * Posts the ids to the detail service, then fills the header, the list and the AppController
     * edit ids from the JSON reply.
     */
    private void getExamTimeTAbleDetailByID() {
        params = new HashMap<String, String>();

        // A missing login id is sent as "0", not left out of the request.
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        // The timetable id comes from AppController and must be selected there before this
        // fragment is shown.
        params.put("examtimetableId", appController.getSelected_exmatimetableID());

        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject obj = new JSONObject(jsonFromNet);
                    JSONArray getExamTimeTable_edit = obj.getJSONArray("ExamTimeTableInformation");
                    // Element 0 is always read as the status row, so an empty array throws here
                    // and lands in the catch block.
                    String status_code = getExamTimeTable_edit.getJSONObject(0).getString("StatusCode");

                    String publish_flag = getExamTimeTable_edit.getJSONObject(0).getString("PUBLISHFLAG");
                    // Only the exact, case-sensitive string "Enable" shows the add button; any
                    // other value hides it. This check runs before the status check, so it applies
                    // even on a failed load.
                    if (publish_flag.equals("Enable")) {
                        add_timetable.setVisibility(View.VISIBLE);
                    } else {
                        add_timetable.setVisibility(View.GONE);
                    }
                    // The status is compared as the string "200", not parsed as a number.
                    if (status_code.equals("200")) {
                        no_data.setVisibility(View.GONE);
                        list_exam_timetable_edit.setVisibility(View.VISIBLE);
                        array_edit_timetable = new ArrayList<EditExamTimeTablePOJO>();
                        // The index starts at 1 to skip the status row. A reply holding only the
                        // status row gives an empty adapter while the list stays visible.
                        for (int i = 1; i < getExamTimeTable_edit.length(); i++) {
                            JSONObject json = getExamTimeTable_edit.getJSONObject(i);
                            EditExamTimeTablePOJO pojo = new EditExamTimeTablePOJO();
                            pojo.setTimetableID(json.getString("TIMETABLEID"));
                            pojo.setAcademicID(json.getString("ACADEMICID"));
                            pojo.setExamID(json.getString("EXAMID"));
                            pojo.setBAtchID(json.getString("BATCHID"));
                            pojo.setSectionID(json.getString("SECTIONID"));
                            pojo.setTimetableDetailID(json.getString("TIMETABLEDETAILID"));
                            pojo.setSubjectID(json.getString("SUBJECTID"));
                            pojo.setExamDate(json.getString("DISPLAYEXAMDATE"));
                            pojo.setStartTime(json.getString("STARTTIME"));
                            pojo.setEndTIme(json.getString("ENDTIME"));
                            pojo.setTotalMArks(json.getString("TOTALMARKS"));
                            pojo.setPassingMarks(json.getString("PASSINGMARKS"));
                            pojo.setSubjectName(json.getString("SUBJECTNAME"));
                            pojo.setBatchNAme(json.getString("BATCHNAME"));
                            pojo.setSectionNAme(json.getString("SECTIONNAME"));
                            pojo.setDeleteFlag(json.getString("DELETEFLAG"));
                            array_edit_timetable.add(pojo);

                            // The header texts and AppController ids always come from element 1,
                            // the first subject row, so they are the same on every pass. They are
                            // set only when at least one subject row exists.
                            batch_name.setText(getExamTimeTable_edit.getJSONObject(1).getString("BATCHNAME"));
                            section_name.setText(getExamTimeTable_edit.getJSONObject(1).getString("SECTIONNAME"));
                            appController.setEdit_selected_academicID(getExamTimeTable_edit.getJSONObject(1).getString("ACADEMICID"));
                            appController.setEdit_Selected_batchID(getExamTimeTable_edit.getJSONObject(1).getString("BATCHID"));
                            appController.setEdit_Selected_sectionID(getExamTimeTable_edit.getJSONObject(1).getString("SECTIONID"));
                            appController.setEdit_update_examID(getExamTimeTable_edit.getJSONObject(1).getString("EXAMID"));
                        }
                        // A new adapter over a fresh list replaces any earlier one, so a reload
                        // never appends duplicate rows.
                        editExamTimeTableAdapter = new EditExamTimeTableAdapter(getActivity(), array_edit_timetable);
                        list_exam_timetable_edit.setAdapter(editExamTimeTableAdapter);
                    } else {
                        no_data.setVisibility(View.VISIBLE);
                        list_exam_timetable_edit.setVisibility(View.GONE);
                        // On a non-200 status the server's DisplayMessage is shown, and the
                        // empty-state text replaces the list.
                        String display_message = getExamTimeTable_edit.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), display_message, Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    // A missing key or malformed JSON ends parsing here. Views updated before the
                    // failure, such as the add button, keep their new state.
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-portal.example/services/ManageExamTimeTableService.asmx/GetExamTimeTableDetailsById");
    }

    private void UpdateExamTimeTable() {
    }
}
