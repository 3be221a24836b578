/*
 * Loads one admission record from the admission service into an edit form, and posts the edited
 * personal fields back to a save endpoint. onCreateView binds the views and listeners and then
 * calls getAdmissionDetail. That call's callback fills the form and stores academicId, courseId,
 * batchId and the server-format date in fields. UpdateAdmissionApiCall reads those same fields,
 * refuses to post while any of the three ids is still null, and sends them back unchanged together
 * with the form text, the gender code and dob_str. Both requests carry the entity and branch ids
 * from preferences and the admission id held by AppController.
 */
package com.brireto.educationerp.Fragement.Student.Admission;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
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
 * Edits the personal details of the applicant chosen in the applicant list (its admission id is
 * held in AppController). The academic year, course and batch are kept as loaded.
 */
public class UpdateStudentAdmissionFragement extends Fragment {

    SharedPreferences sharedpreferences;
    AppController appController;
    /**
     * params is replaced with a new map before each request rather than cleared, so this code
     * never changes a map already handed to an earlier task.
     */
    Map<String, String> params;
    EditText first_name, last_name, dob, email_add, mob_num;
    Switch switch_gender;
    TextView error, course_name, batch_name;
    LinearLayout update_btn_admission, backBtn;
    /**
     * dob_str holds the date in MM/dd/yyyy, the form that the load is read with and that the save
     * posts, while the dob field shows the shared_short_date form. gender holds "0" or "1" and
     * starts at "0". academicId, courseId and batchId stay null until a load succeeds.
     */
    String dob_str, shared_short_date, gender = "0", academicId, courseId, batchId;
    DatePickerDialog picker;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_update_student_admission, container, false);
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController) getActivity().getApplicationContext();
        // The display pattern comes from preferences under the short_display_date key and falls
        // back to "dd/MM/yyyy". It only shapes what the dob field shows, never what is posted.
        shared_short_date = String.valueOf(sharedpreferences.getString(getString(R.string.short_display_date), "dd/MM/yyyy"));

        first_name = (EditText) view.findViewById(R.id.first_name);
        last_name = (EditText) view.findViewById(R.id.last_name);
        switch_gender = (Switch) view.findViewById(R.id.switch_gender);
        dob = (EditText) view.findViewById(R.id.dob);
        email_add = (EditText) view.findViewById(R.id.email_add);
        mob_num = (EditText) view.findViewById(R.id.mob_num);
        course_name = (TextView) view.findViewById(R.id.course_name);
        batch_name = (TextView) view.findViewById(R.id.batch_name);
        error = (TextView) view.findViewById(R.id.error);

        backBtn = (LinearLayout) view.findViewById(R.id.backBtn);
        // Back discards any edits: it replaces the frame with a new applicant list and sends
        // nothing.
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdmissionApplicantsFragement fragement = new AdmissionApplicantsFragement();
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, fragement);
                fragmentTransaction.commit();
            }
        });

        switch_gender.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked maps to code "0" and unchecked to "1". The load sets the switch with the
                // same mapping, so a loaded code survives a save when the switch is left alone.
                gender = isChecked ? "0" : "1";
            }
        });

        dob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This Calendar supplies both the date the picker opens on and the upper limit set
                // below.
                final Calendar c = Calendar.getInstance();
                picker = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // monthOfYear is zero-based, so 1 is added, and month and day are padded
                        // to two digits. For example, monthOfYear 2 and dayOfMonth 5 give "03" and
                        // "05", and dob_str becomes "03/05/" followed by the year.
                        String m = (monthOfYear + 1) + "";
                        String d = dayOfMonth + "";
                        if ((monthOfYear + 1) < 10) {
                            m = "0" + (monthOfYear + 1);
                        }
                        if (dayOfMonth < 10) {
                            d = "0" + d;
                        }
                        dob_str = m + "/" + d + "/" + year;
                        // The field shows ConvertDate's result in the display pattern, while
                        // dob_str keeps the MM/dd/yyyy text that the save sends.
                        dob.setText(appController.ConvertDate(dob_str, "MM/dd/yyyy", shared_short_date));
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                // Capping the picker at the current time keeps a future birth date from being
                // chosen.
                picker.getDatePicker().setMaxDate(c.getTimeInMillis());
                picker.show();
            }
        });

        update_btn_admission = (LinearLayout) view.findViewById(R.id.update_btn_admission);
        update_btn_admission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UpdateAdmissionApiCall();
            }
        });

        // The load starts once per view creation. Until its callback runs, the form is empty and
        // the ids are null, so tapping update only shows the not-loaded message.
        getAdmissionDetail();
        return view;
    }

    private void getAdmissionDetail() {
        params = new HashMap<String, String>();
        // Ids missing from preferences are sent as 0.
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("admissionId", appController.getSelected_student_admissionID());
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    // The reply is an "AdmissionInformation" array: element 0 carries StatusCode
                    // and DisplayMessage, and element 1 is the record. StatusCode is compared as
                    // the string "200".
                    JSONArray response = new JSONObject(jsonFromNet).getJSONArray("AdmissionInformation");
                    if (response.getJSONObject(0).getString("StatusCode").equals("200")) {
                        JSONObject row = response.getJSONObject(1);
                        first_name.setText(row.getString("FIRSTNAME"));
                        last_name.setText(row.getString("LASTNAME"));
                        // The server's code is kept as is, and the switch is set from it; when the
                        // switch changes state, its listener writes back the same code.
                        gender = row.getString("GENDER");
                        switch_gender.setChecked(gender.equals("0"));
                        // DOB is kept raw as dob_str and read with the MM/dd/yyyy pattern for
                        // display, so saving without using the picker posts the loaded text
                        // unchanged.
                        dob_str = row.getString("DOB");
                        dob.setText(appController.ConvertDate(dob_str, "MM/dd/yyyy", shared_short_date));
                        email_add.setText(row.getString("EMAIL"));
                        mob_num.setText(row.getString("MOBILE"));
                        // These ids cannot be edited here; they are stored only so the save can
                        // post them back. The course and batch names are just shown.
                        academicId = row.getString("ACADEMICID");
                        courseId = row.getString("COURSEID");
                        batchId = row.getString("BATCHID");
                        course_name.setText(row.getString("COURSENAME"));
                        batch_name.setText(row.getString("BATCHNAME"));
                    } else {
                        // On any other status the form stays blank and the ids stay null, so every
                        // later save stops at the first check.
                        String msg = response.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // A missing key or a one-element array ends here. Fields set before the
                    // failing key keep their values, and ids read after it stay null.
                    e.printStackTrace();
                    error.setVisibility(View.VISIBLE);
                    error.setText("Unable to load admission details");
                }
            }
        }).execute("https://school-erp.example/services/ManageAdmissionService.asmx/GetStudentAdmissionDetailById");
    }

    private void UpdateAdmissionApiCall() {
        // Checks run in this order and stop at the first failure, so only one message shows. For
        // example, with both names empty, only "FirstName is Required" appears. Text is compared
        // with "" only, so a field holding spaces passes.
        if (academicId == null || courseId == null || batchId == null) {
            error.setVisibility(View.VISIBLE);
            error.setText("Admission details are not loaded");
        } else if (first_name.getText().toString().equals("")) {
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
        } else {
            error.setVisibility(View.GONE);
            params = new HashMap<String, String>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            // userId is sent only with the save, not with the load.
            params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
            params.put("admissionId", appController.getSelected_student_admissionID());
            params.put("firstName", first_name.getText().toString());
            params.put("lastName", last_name.getText().toString());
            params.put("gender", gender);
            params.put("dateofbirth", dob_str);
            params.put("email", email_add.getText().toString());
            params.put("mobileno", mob_num.getText().toString());
            params.put("academicId", academicId);
            params.put("courseId", courseId);
            params.put("batchId", batchId);

            new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                    try {
                        JSONArray response = new JSONObject(jsonFromNet).getJSONArray("AdmissionInformation");
                        // DisplayMessage is toasted for every reply, before the status is checked.
                        String msg = response.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                        // Only a "200" status leaves the screen. Any other status keeps the form
                        // and its edits open for another try.
                        if (response.getJSONObject(0).getString("StatusCode").equals("200")) {
                            AdmissionApplicantsFragement fragement = new AdmissionApplicantsFragement();
                            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                            fragmentTransaction.replace(R.id.frame, fragement);
                            fragmentTransaction.commit();
                        }
                    } catch (Exception e) {
                        // A malformed reply is only printed: no toast or error text appears, and
                        // the form stays open.
                        e.printStackTrace();
                    }
                }
            }).execute("https://school-erp.example/services/ManageAdmissionService.asmx/InsertUpdateStudentAdmission");
        }
    }
}
