package com.brireto.educationerp.Fragement.Student.Leads;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Activity.AllocationDivBatchActivity;
import com.brireto.educationerp.Activity.CreateBatchCourseActivity;
import com.brireto.educationerp.Activity.EnquirySourceTypeActivity;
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
 * Edit form for the enquiry chosen in the enquiry list (its id is held in AppController). The
 * enquiry is loaded by id, the course, batch and source pickers write into the Update_Enquiry
 * fields of AppController, and the follow-up screens are reached from here.
 */
public class EditEnquiryFragement extends Fragment {

    EditText first_name, last_name, dob, email_add, mob_num;
    EditText course_edittext, batch_edittext, source_type_edittext;
    Map<String, String> params;
    LinearLayout update_btn_enquiry, backBtn, add_followup, followup_history;
    /**
     * dob_str always holds the MM/dd/yyyy server form. The dob field holds the display form.
     */
    String dob_str, shared_short_date;
    SharedPreferences sharedpreferences;
    TextView error, current_academic_name;
    DatePickerDialog picker;
    Switch switch_gender;
    AppController appController;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_edit_enquiry, container, false);
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        sharedpreferences = getContext().getSharedPreferences("EducationERP", getContext().MODE_PRIVATE);
        // Falls back to "dd/MM/yyyy" when no display format is stored.
        shared_short_date = String.valueOf(sharedpreferences.getString(getString(R.string.short_display_date), "dd/MM/yyyy"));
        // The cast needs the app's Application class to be AppController, or it throws.
        appController = (AppController) getActivity().getApplicationContext();

        first_name = (EditText) view.findViewById(R.id.first_name);
        last_name = (EditText) view.findViewById(R.id.last_name);
        switch_gender = (Switch) view.findViewById(R.id.switch_gender);
        dob = (EditText) view.findViewById(R.id.dob);
        email_add = (EditText) view.findViewById(R.id.email_add);
        mob_num = (EditText) view.findViewById(R.id.mob_num);
        course_edittext = (EditText) view.findViewById(R.id.course_edittext);
        batch_edittext = (EditText) view.findViewById(R.id.batch_edittext);
        source_type_edittext = (EditText) view.findViewById(R.id.source_type_edittext);
        error = (TextView) view.findViewById(R.id.error);
        current_academic_name = (TextView) view.findViewById(R.id.current_academic_name);

        backBtn = (LinearLayout) view.findViewById(R.id.backBtn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back replaces this screen with the enquiry list. No back-stack entry is used.
                ManageEnquiryFragement fragement = new ManageEnquiryFragement();
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, fragement);
                fragmentTransaction.commit();
            }
        });

        // The follow-up screens read the enquiry id from this field.
        appController.setSelected_enquiryID_forAddFollowup(appController.getSelected_student_enquiryID());

        add_followup = (LinearLayout) view.findViewById(R.id.add_followup);
        // A completed enquiry takes no further follow-up.
        if ("Completed".equals(appController.getSelected_enquiry_followupStatus())) {
            add_followup.setVisibility(View.GONE);
        }
        add_followup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddFollowUpFragement fragement = new AddFollowUpFragement();
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, fragement);
                fragmentTransaction.commit();
            }
        });

        followup_history = (LinearLayout) view.findViewById(R.id.followup_history);
        followup_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FollowupHistoryFragement fragement = new FollowupHistoryFragement();
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, fragement);
                fragmentTransaction.commit();
            }
        });

        // Checked maps to "0" and unchecked to "1", as on the create screen.
        switch_gender.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    appController.setUpdate_enquiry_switch("0");
                } else {
                    appController.setUpdate_enquiry_switch("1");
                }
            }
        });

        dob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on today's date.
                final Calendar c = Calendar.getInstance();
                int mDay = c.get(Calendar.DAY_OF_MONTH);
                int mMonth = c.get(Calendar.MONTH);
                int mYear = c.get(Calendar.YEAR);

                picker = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // monthOfYear is 0-based. Picking 5 March 2010 gives monthOfYear 2, so m
                        // is "03", d is "05" and dob_str is "03/05/2010".
                        String m = (monthOfYear + 1) + "";
                        String d = dayOfMonth + "";
                        if ((monthOfYear + 1) < 10) {
                            m = "0" + (monthOfYear + 1);
                        }
                        if (dayOfMonth < 10) {
                            d = "0" + d;
                        }
                        // The server copy stays MM/dd/yyyy; the field shows the user's format.
                        dob_str = m + "/" + d + "/" + year;
                        dob.setText(appController.ConvertDate(dob_str, "MM/dd/yyyy", shared_short_date));
                    }
                }, mYear, mMonth, mDay);
                // Today is the latest selectable date, so no future birth date can be picked.
                picker.getDatePicker().setMaxDate(c.getTimeInMillis());
                picker.show();
            }
        });

        course_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new course drops the batch chosen under the previous one.
                appController.setUpdate_Enquiry_batchID(null);
                appController.setUpdate_Enquiry_batchNAme(null);
                appController.setCreateBatchSectionCourseFlag("EditEnquiry");
                Intent intent = new Intent(getActivity(), CreateBatchCourseActivity.class);
                // With NO_HISTORY the picker activity does not stay in the stack. Returning lands
                // here, and onResume shows the chosen name.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });

        batch_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appController.setBatchAllocationFlag("EditEnquiry");
                Intent intent = new Intent(getActivity(), AllocationDivBatchActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });

        source_type_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appController.setEnquirySourceTypeFlag("EditEnquiry");
                Intent intent = new Intent(getActivity(), EnquirySourceTypeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });

        update_btn_enquiry = (LinearLayout) view.findViewById(R.id.update_btn_enquiry);
        update_btn_enquiry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UpdateEnquiryApiCall();
            }
        });

        // The picker fields are cleared here and filled again from the loaded enquiry.
        appController.setUpdate_Enquiry_courseID(null);
        appController.setUpdate_Enquiry_courseName(null);
        appController.setUpdate_Enquiry_batchID(null);
        appController.setUpdate_Enquiry_batchNAme(null);
        appController.setUpdate_Enquiry_sourceTypeID(null);
        appController.setUpdate_Enquiry_sourceTypeNAme(null);
        // The load is asynchronous, so onResume runs first. The fields stay empty until the reply
        // arrives. Clearing first keeps the previous enquiry's names from showing meanwhile.
        getEnquiryDetail();

        return view;
    }

    /**
     * Runs again after each picker activity closes and shows the names held in AppController.
     */
    @Override
    public void onResume() {
        super.onResume();
        // A null name empties the field. The update check then stops on that empty field.
        if (appController.getUpdate_Enquiry_courseName() != null) {
            course_edittext.setText(appController.getUpdate_Enquiry_courseName());
        } else {
            course_edittext.setText("");
        }
        if (appController.getUpdate_Enquiry_batchNAme() != null) {
            batch_edittext.setText(appController.getUpdate_Enquiry_batchNAme());
        } else {
            batch_edittext.setText("");
        }
        if (appController.getUpdate_Enquiry_sourceTypeNAme() != null) {
            source_type_edittext.setText(appController.getUpdate_Enquiry_sourceTypeNAme());
        } else {
            source_type_edittext.setText("");
        }
    }

    /**
     * Loads the selected enquiry and fills the form; element 0 is the status and element 1 the
     * enquiry.
     */
    private void getEnquiryDetail() {
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("enquiryId", appController.getSelected_student_enquiryID());

        PostCallWSTask task = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONArray response = new JSONObject(jsonFromNet).getJSONArray("EnquiryInformation");
                    // Any StatusCode other than the string "200" only shows the server's
                    // DisplayMessage.
                    if (response.getJSONObject(0).getString("StatusCode").equals("200")) {
                        JSONObject enquiry = response.getJSONObject(1);
                        first_name.setText(enquiry.getString("FIRSTNAME"));
                        last_name.setText(enquiry.getString("LASTNAME"));
                        // DOB is read as MM/dd/yyyy. It is sent back unchanged unless a new date
                        // is picked.
                        dob_str = enquiry.getString("DOB");
                        dob.setText(appController.ConvertDate(dob_str, "MM/dd/yyyy", shared_short_date));
                        email_add.setText(enquiry.getString("EMAIL"));
                        mob_num.setText(enquiry.getString("MOBILE"));
                        appController.setUpdate_enquiry_switch(enquiry.getString("GENDER"));
                        // setChecked runs the listener only when the switch state changes.
                        // Otherwise the stored gender stays the raw server value set above. Any
                        // value other than "0" leaves the switch unchecked.
                        switch_gender.setChecked(enquiry.getString("GENDER").equals("0"));

                        // The course pickers look up courses of the enquiry's academic year.
                        appController.setEditEnquiryAcademicId(enquiry.getString("ACADEMICID"));
                        current_academic_name.setText(enquiry.getString("ACADEMICNAME"));

                        appController.setUpdate_Enquiry_courseID(enquiry.getString("COURSEID"));
                        appController.setUpdate_Enquiry_courseName(enquiry.getString("COURSENAME"));
                        appController.setUpdate_Enquiry_batchID(enquiry.getString("BATCHID"));
                        appController.setUpdate_Enquiry_batchNAme(enquiry.getString("BATCHNAME"));
                        appController.setUpdate_Enquiry_sourceTypeID(enquiry.getString("SOURCETYPEID"));
                        appController.setUpdate_Enquiry_sourceTypeNAme(enquiry.getString("SOURCETYPE"));
                        // The fields are set here directly because onResume already ran before
                        // this reply.
                        course_edittext.setText(appController.getUpdate_Enquiry_courseName());
                        batch_edittext.setText(appController.getUpdate_Enquiry_batchNAme());
                        source_type_edittext.setText(appController.getUpdate_Enquiry_sourceTypeNAme());
                    } else {
                        String msg = response.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        task.execute("https://erp-service.example/services/ManageEnquiryListService.asmx/GetEnquiryDetailById");
    }

    /**
     * Same checks and request as the create screen, with the selected enquiry's id.
     */
    private void UpdateEnquiryApiCall() {

        // Checks run in this order and show only the first failure. Only an exactly empty string
        // fails, so spaces pass.
        if (first_name.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("FirstName is Required");
        } else if (last_name.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("LastName is Required");
        } else if (dob.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Date of Birth is Required");
        } else if (email_add.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Email Id is Required");
        } else if (mob_num.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Mobile Number is Required");
        } else if (course_edittext.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Select Course");
        } else if (batch_edittext.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Select Batch");
        } else if (source_type_edittext.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Select Source Type");
        } else {
            error.setVisibility(View.GONE);

            params = new HashMap<String, String>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
            params.put("enquiryId", appController.getSelected_student_enquiryID());
            params.put("firstName", first_name.getText().toString());
            params.put("lastName", last_name.getText().toString());
            // The server form is sent, not the shown text.
            params.put("dateofbirth", dob_str);
            params.put("gender", appController.getUpdate_enquiry_switch());
            // Taken from the loaded enquiry. If the load failed, it is whatever AppController
            // already held.
            params.put("academicyearId", appController.getEditEnquiryAcademicId());
            params.put("courseId", appController.getUpdate_Enquiry_courseID());
            params.put("batchId", appController.getUpdate_Enquiry_batchID());
            params.put("sourcetypdId", appController.getUpdate_Enquiry_sourceTypeID());
            params.put("mobileno", mob_num.getText().toString());
            params.put("email", email_add.getText().toString());

            PostCallWSTask task = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                    try {
                        JSONArray response = new JSONObject(jsonFromNet).getJSONArray("EnquiryInformation");
                        if (response.getJSONObject(0).getString("StatusCode").equals("200")) {
                            Toast.makeText(getActivity(), response.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                            // On success the screen returns to the enquiry list.
                            ManageEnquiryFragement fragement = new ManageEnquiryFragement();
                            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                            fragmentTransaction.replace(R.id.frame, fragement);
                            fragmentTransaction.commit();
                        } else {
                            String msg = response.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            task.execute("https://erp-service.example/services/ManageEnquiryListService.asmx/InsertUpdateEnquiryDetail");
        }
    }
}
