/*
 * Collects a new student admission and posts it for the active academic year. onCreate binds the
 * views, clears any earlier course and batch choice, and loads the active year, whose id is kept
 * in AppController for the submit. The course and batch fields open picker activities, and
 * onResume copies the names those pickers left in AppController back into the fields.
 * CreateAdmissionApiCall checks the required fields in a fixed order, shows the first one missing,
 * then posts and closes the screen on status 200. The date of birth is held twice: dob_str in the
 * format sent to the server, and the field text in the user's display format.
 */
package com.brireto.educationerp.Fragement.Student.Admission;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Activity.AllocationDivBatchActivity;
import com.brireto.educationerp.Activity.CreateBatchCourseActivity;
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
 * New admission application for the active academic year. The course and batch pickers are the
 * shared ones, opened with the "OnlineAdmission" flag; they read the active year and write their
 * choice into the new-admission fields of AppController.
 */
public class OnlineNewAdmissionActivity extends AppCompatActivity {

    SharedPreferences sharedpreferences;
    AppController appController;
    /**
     * Rebuilt from scratch for each call, so values from the academic-year request never leak into
     * the submit.
     */
    Map<String, String> params;
    EditText first_name, last_name, dob, email_add, mob_num, course_edittext, batch_edittext;
    Switch switch_gender;
    TextView error, current_academic_name;
    LinearLayout create_btn_admission;
    /**
     * gender starts at "0", the checked value, until the switch changes. dob_str stays null until
     * a date is picked or restored.
     */
    String dob_str, shared_short_date, gender = "0";
    DatePickerDialog picker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_new_admission);
        // The framework restores the dob field's text on its own, so dob_str must be restored too
        // or the two would disagree.
        if (savedInstanceState != null) {
            dob_str = savedInstanceState.getString("dob_str");
        }
        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController) getApplicationContext();
        // The user's short display date format; "dd/MM/yyyy" when the preference is unset.
        shared_short_date = String.valueOf(sharedpreferences.getString(getString(R.string.short_display_date), "dd/MM/yyyy"));

        first_name = (EditText) findViewById(R.id.first_name);
        last_name = (EditText) findViewById(R.id.last_name);
        switch_gender = (Switch) findViewById(R.id.switch_gender);
        dob = (EditText) findViewById(R.id.dob);
        email_add = (EditText) findViewById(R.id.email_add);
        mob_num = (EditText) findViewById(R.id.mob_num);
        course_edittext = (EditText) findViewById(R.id.course_edittext);
        batch_edittext = (EditText) findViewById(R.id.batch_edittext);
        error = (TextView) findViewById(R.id.error);
        current_academic_name = (TextView) findViewById(R.id.current_academic_name);

        ImageView back = (ImageView) findViewById(R.id.btn_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Checked maps to "0" and unchecked to "1", as on the enquiry form.
        switch_gender.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                gender = isChecked ? "0" : "1";
            }
        });

        dob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on today's date.
                final Calendar c = Calendar.getInstance();
                picker = new DatePickerDialog(OnlineNewAdmissionActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // monthOfYear is zero-based. Example: 5 March 2010 gives monthOfYear 2, so
                        // m "03" and d "05", making "03/05/2010", which shows as "05/03/2010"
                        // under dd/MM/yyyy.
                        String m = (monthOfYear + 1) + "";
                        String d = dayOfMonth + "";
                        if ((monthOfYear + 1) < 10) {
                            m = "0" + (monthOfYear + 1);
                        }
                        if (dayOfMonth < 10) {
                            d = "0" + d;
                        }
                        // Sent as MM/dd/yyyy, shown in the user's short date format.
                        dob_str = m + "/" + d + "/" + year;
                        dob.setText(appController.ConvertDate(dob_str, "MM/dd/yyyy", shared_short_date));
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                // Capping the picker at today keeps future birth dates from being chosen.
                picker.getDatePicker().setMaxDate(c.getTimeInMillis());
                picker.show();
            }
        });

        // Clearing the course here stops onResume from showing a choice left over from an earlier
        // visit.
        appController.setCourse_new_admissionID(null);
        appController.setCourse_new_admissionName(null);
        course_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new course drops the batch chosen under the previous one.
                appController.setBatch_new_admissionID(null);
                appController.setBatch_new_AdmissionNAme(null);
                appController.setCreateBatchSectionCourseFlag("OnlineAdmission");
                Intent intent = new Intent(OnlineNewAdmissionActivity.this, CreateBatchCourseActivity.class);
                // FLAG_ACTIVITY_NO_HISTORY keeps the picker off the back stack once it is left, so
                // returning lands back on this screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });

        // The batch is cleared for the same reason as the course.
        appController.setBatch_new_admissionID(null);
        appController.setBatch_new_AdmissionNAme(null);
        batch_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The batch picker uses its own flag setter, separate from the course picker's
                // flag.
                appController.setBatchAllocationFlag("OnlineAdmission");
                Intent intent = new Intent(OnlineNewAdmissionActivity.this, AllocationDivBatchActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });

        create_btn_admission = (LinearLayout) findViewById(R.id.create_btn_admission);
        create_btn_admission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CreateAdmissionApiCall();
            }
        });

        // The academic year is requested last, after every listener is in place.
        getActiveAcademicYearData();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("dob_str", dob_str);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs when a picker closes. A null name leaves the field empty, which keeps the
        // required-field check failing.
        if (appController.getCourse_new_admissionName() != null) {
            course_edittext.setText(appController.getCourse_new_admissionName());
        } else {
            course_edittext.setText("");
        }
        if (appController.getBatch_new_AdmissionNAme() != null) {
            batch_edittext.setText(appController.getBatch_new_AdmissionNAme());
        } else {
            batch_edittext.setText("");
        }
    }

    private void getActiveAcademicYearData() {
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        // PostCallWSTask posts params to the given address and hands the response body to this
        // listener.
        new PostCallWSTask(OnlineNewAdmissionActivity.this, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONArray response = new JSONObject(jsonFromNet).getJSONArray("AcademicYearList");
                    // Element 0 holds the status; a non-200 status only toasts the server's
                    // message and sets no academic id.
                    if (response.getJSONObject(0).getString("StatusCode").equals("200")) {
                        // Element 1 is the active academic year; the pickers read it from here.
                        appController.setOnlineAdmissionCurrentAcademicID(response.getJSONObject(1).getString("ACADEMICID"));
                        current_academic_name.setText(response.getJSONObject(1).getString("ACADEMICNAME"));
                    } else {
                        String msg = response.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(OnlineNewAdmissionActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://school-erp.example/services/CommonData.asmx/GetAcademicYearList");
    }

    private void CreateAdmissionApiCall() {
        // Only the exact empty string is rejected, so a field containing only spaces passes.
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
        } else {
            error.setVisibility(View.GONE);
            params = new HashMap<String, String>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            // The logged-in user's id, defaulting to 0 like the entity and branch ids.
            params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
            // A new application always goes out with admissionId "0".
            params.put("admissionId", "0");
            params.put("firstName", first_name.getText().toString());
            params.put("lastName", last_name.getText().toString());
            params.put("gender", gender);
            params.put("dateofbirth", dob_str);
            params.put("email", email_add.getText().toString());
            params.put("mobileno", mob_num.getText().toString());
            // These three ids come from AppController: the academic id from the year lookup, and
            // the course and batch ids from the pickers.
            params.put("academicId", appController.getOnlineAdmissionCurrentAcademicID());
            params.put("courseId", appController.getCourse_new_admissionID());
            params.put("batchId", appController.getBatch_new_admissionID());

            new PostCallWSTask(OnlineNewAdmissionActivity.this, params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                    try {
                        JSONArray response = new JSONObject(jsonFromNet).getJSONArray("AdmissionInformation");
                        // The server's message is shown whatever the status.
                        String msg = response.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(OnlineNewAdmissionActivity.this, msg, Toast.LENGTH_SHORT).show();
                        // Only status 200 closes the screen; on any other status the form stays
                        // filled in for another try.
                        if (response.getJSONObject(0).getString("StatusCode").equals("200")) {
                            finish();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).execute("https://school-erp.example/services/ManageAdmissionService.asmx/InsertUpdateStudentAdmission");
        }
    }
}
