/*
 * Shows one hostel student's registration details and records that student leaving the hostel.
 * When the view is created, it posts the login ids from SharedPreferences and the selected
 * student, hostel, academic-year and registration ids from AppController to a detail service. It
 * then fills the read-only text views from the reply. The user picks a leave date no earlier than
 * today, types a refund amount and a remark, and presses the leave button. That submit validates
 * the three inputs and posts them, with the displayed paid amount and joining date, to a second
 * service. A successful submit, like the back button, replaces this fragment in the R.id.frame
 * container with SearchRegisteredStudentFragement.
 */
package com.brireto.educationerp.Fragement.Administration.HostelManagement;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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

public class LeaveRoomStudentFragement extends Fragment {

    /**
     * Request map shared by both service calls; each call builds a new HashMap rather than adding
     * to the previous one.
     */
    Map<String, String> params;
    AppController appController;
    SharedPreferences sharedpreferences;
    /**
     * Prefix for the section caption, read from preferences; when the key is missing it is empty
     * and the caption shows only ": ".
     */
    String DYNAMICLABEL;

    EditText leave_Date,refund_amount,remark;
    DatePickerDialog picker;

    TextView txt_section_name,student_id,student_name,hostel_name,academic_name,joining_date,paid_amount,academic_year_txt,
              batch_txt,section_txt,hostel_name_txt,total_length_room,no_data,error;

    LinearLayout backBtn,leave_hostel_btn;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_leave_room_student, container, false);
        appController = (AppController) getActivity().getApplicationContext();
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        Typeface fontAwesome = Typeface.createFromAsset(getActivity().getAssets(), "fonts/fontawesome-webfont.ttf");

        DYNAMICLABEL = String.valueOf(sharedpreferences.getString(getString(R.string.DYNAMICLABEL),""));

        Typeface fontSemiBold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface fontRegular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        txt_section_name = view.findViewById(R.id.txt_section_name);
        txt_section_name.setText(DYNAMICLABEL+": ");

        backBtn = view.findViewById(R.id.backBtn);
        // Returns to the search screen by replacing, not adding; no back-stack entry is recorded,
        // so this fragment is dropped rather than kept for a back press.
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchRegisteredStudentFragement fragement = new SearchRegisteredStudentFragement();
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.frame, fragement);
                transaction.commit();
            }
        });

        academic_year_txt    = view.findViewById(R.id.academic_year_txt);
        batch_txt            = view.findViewById(R.id.batch_txt);
        section_txt          = view.findViewById(R.id.section_txt);
        hostel_name_txt      = view.findViewById(R.id.hostel_name_txt);
        student_id           = view.findViewById(R.id.student_id);
        student_name         = view.findViewById(R.id.student_name);
        hostel_name          = view.findViewById(R.id.hostel_name);
        academic_name        = view.findViewById(R.id.academic_name);
        joining_date         = view.findViewById(R.id.joining_date);
        paid_amount          = view.findViewById(R.id.paid_amount);
        leave_Date           = view.findViewById(R.id.leave_Date);
        refund_amount        = view.findViewById(R.id.refund_amount);
        remark               = view.findViewById(R.id.remark);
        leave_hostel_btn     = view.findViewById(R.id.leave_hostel_btn);
        leave_hostel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LeaveHostelStudentApiCall();
            }
        });
        error                  = view.findViewById(R.id.error);


        // Runs only after every view field is bound, because the response callback writes straight
        // into those TextViews.
        getStudentHostelDetail();

        leave_Date.setOnClickListener(new View.OnClickListener()  {
            @Override
            public void onClick(final View v) {
                // The dialog opens on the current date, and that same instant becomes the minimum
                // selectable date below.
                final Calendar cldr = Calendar.getInstance();
                int day = cldr.get(Calendar.DAY_OF_MONTH);
                int month = cldr.get(Calendar.MONTH);
                int year = cldr.get(Calendar.YEAR);
                // date picker dialog
                picker = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,int monthOfYear, int dayOfMonth) {
                                String sMonth,sDay;

                                // DatePicker months are zero-based, so one is added; for example
                                // month index 2 and day 5 become "03" and "05" after the zero
                                // padding below.
                                int currentMonth   = monthOfYear + 1;
                                int currenytDay    = dayOfMonth;

                                sMonth  = "" + currentMonth;
                                sDay    = "" + currenytDay;

                                if(currentMonth < 10)
                                {
                                    sMonth  = "0" + currentMonth;
                                }

                                if(currenytDay < 10)
                                {
                                    sDay    = "0" + currenytDay;
                                }
                                // The value is stored as MM/dd/yyyy, which is exactly the text
                                // later sent as the leavedate parameter.
                                leave_Date.setText(sMonth + "/"+ sDay + "/" +year);
                            }
                        }, year, month, day);
                // Stops past dates from being chosen; today remains selectable because the minimum
                // is the current time, not the start of tomorrow.
                picker.getDatePicker().setMinDate(cldr.getTimeInMillis());
                picker.show();
            }
        });





        return view;
    }

    /**
     * Fetches the student's hostel record and fills the detail views; paid_amount and joining_date
     * filled here are later read back and submitted by LeaveHostelStudentApiCall.
     */
    private void getStudentHostelDetail() {
        params = new HashMap<String, String>();
        // Missing integer ids are sent as "0" and a missing employee id as an empty string, so the
        // request is still made without a login.
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("studentId", appController.getSelected_studentId());
        params.put("hostelId", appController.getSelected_hostelId());
        params.put("academicyearId", appController.getSelected_academicId());
        params.put("hostelregId", appController.getSelected_hostelRegId());
        params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));

        PostCallWSTask postCallWSTask = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject jsonResponse = new JSONObject(jsonFromNet);
                    // Element 0 of HostelStudentInformation carries StatusCode, DisplayMessage and
                    // TotalPaidAmount; element 1 carries the student row used on success.
                    JSONArray studentStudentDetails = jsonResponse.getJSONArray("HostelStudentInformation");
                    JSONObject firstStudent = studentStudentDetails.getJSONObject(0);
                    String status = firstStudent.getString("StatusCode");
                    // The status is compared as the string "200", so a numeric or differently
                    // formatted code falls into the message branch.
                    if (status.equals("200")) {
                        String totalPaidAmount = firstStudent.getString("TotalPaidAmount");
                        paid_amount.setText(totalPaidAmount);
                        // FULLNAME fills both hostel views, and ACADEMICNAME fills both the
                        // academic-year caption and academic_name.
                        academic_year_txt.setText(studentStudentDetails.getJSONObject(1).getString("ACADEMICNAME"));
                        batch_txt.setText(studentStudentDetails.getJSONObject(1).getString("BATCHNAME"));
                        section_txt.setText(studentStudentDetails.getJSONObject(1).getString("SECTIONNAME"));
                        hostel_name_txt.setText(studentStudentDetails.getJSONObject(1).getString("FULLNAME"));
                        hostel_name.setText(studentStudentDetails.getJSONObject(1).getString("FULLNAME"));
                        academic_name.setText(studentStudentDetails.getJSONObject(1).getString("ACADEMICNAME"));
                        student_id.setText(studentStudentDetails.getJSONObject(1).getString("STUDENTID"));
                        student_name.setText(studentStudentDetails.getJSONObject(1).getString("NAME"));
                        joining_date.setText(studentStudentDetails.getJSONObject(1).getString("DISPLAYHOSTELJOININGDATE"));
                    } else {
                        String displayMessage = firstStudent.getString("DisplayMessage");
                        Toast.makeText(getActivity(), displayMessage, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Posts params to this address; the listener above receives the raw response text once the
        // call completes.
        postCallWSTask.execute("https://school-portal.example/services/ManageHostelStudentService.asmx/GetStudentHostelDetailForLeaveHostel");
    }

    /**
     * Checks the leave date, then the refund amount, then the remark, and shows only the first
     * missing one; the request is sent only when all three are non-empty.
     */
    private void LeaveHostelStudentApiCall()
    {


         // Only an exactly empty string is rejected, so a field containing just spaces passes
         // validation and is sent as typed.
         if(leave_Date.getText().toString().equals(""))
        {
            error.setVisibility(View.VISIBLE);
            error.setText("Leave Date is Required");
        }
        else if(refund_amount.getText().toString().equals(""))
        {
            error.setVisibility(View.VISIBLE);
            error.setText("Refund Amount is Required");
        }
        else if(remark.getText().toString().equals(""))
        {
            error.setVisibility(View.VISIBLE);
            error.setText("Remark is Required");
        }
         else
        {
            // Hides a message left from an earlier failed attempt before submitting.
            error.setVisibility(View.GONE);
            params = new HashMap<String, String>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
            params.put("studentId", appController.getSelected_studentId());
            // Key names are sent exactly as written here; several differ from the detail request
            // (hostelRegId versus hostelregId), and joininigDate and refunfamount keep their
            // spelling.
            params.put("hostelRegId", appController.getSelected_hostelRegId());
            params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid),""));
            // Paid amount and joining date come from the text views, not from stored data, so they
            // hold whatever the detail call wrote or the layout default if that call failed.
            params.put("paidamount", paid_amount.getText().toString());
            params.put("hostelId", appController.getSelected_hostelId());
            params.put("hostelfeesId", appController.getSelected_feesId());
            params.put("joininigDate", joining_date.getText().toString());
            params.put("leavedate", leave_Date.getText().toString());
            params.put("refunfamount", refund_amount.getText().toString());
            params.put("remark", remark.getText().toString());
            params.put("academicyearId", appController.getSelected_academicId());

            PostCallWSTask postCallWSTask  = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                    try {
                        JSONObject jsonResponse = new JSONObject(jsonFromNet);
                        JSONArray studentStudentDetails = jsonResponse.getJSONArray("HostelStudentInformation");
                        JSONObject firstStudent         = studentStudentDetails.getJSONObject(0);
                        String status                   = firstStudent.getString("StatusCode");
                        // On success the service message is shown and the screen goes back to
                        // search; any other status only shows the message and keeps the entered
                        // values.
                        if (status.equals("200")) {
                            Toast.makeText(getActivity(),  firstStudent.getString("DisplayMessage"),Toast.LENGTH_LONG).show();
                            ReturnSearchFragment();
                        }
                        else
                        {
                            String displayMessage = firstStudent.getString("DisplayMessage");
                            Toast.makeText(getActivity(), displayMessage, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            postCallWSTask.execute("https://school-portal.example/services/ManageHostelStudentService.asmx/InsertStudentHostelLeaveDetail");

        }

    }
    /**
     * Performs the same replace-without-back-stack navigation as the back button, used after a
     * successful leave submission.
     */
    private void ReturnSearchFragment() {
        SearchRegisteredStudentFragement fragement = new SearchRegisteredStudentFragement();
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.frame, fragement);
        transaction.commit();
    }


}
