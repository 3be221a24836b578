/*
 * Shows a form for recording a new student enquiry and posts it to a remote service. Building the
 * view wires the form, clears the course, batch and source picks held in the shared AppController,
 * and starts an academic-year request whose answer supplies the year id sent on submit. Course,
 * batch and source are chosen in separate activities that write their picks into the
 * AppController, and onResume copies the chosen names back into the form's text fields. Submitting
 * checks the fields in a fixed order, builds a parameter map from the form, the stored login ids
 * and the AppController picks, and on a 200 status returns to the enquiry list.
 */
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
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Activity.AllocationDivBatchActivity;
import com.brireto.educationerp.Activity.CreateBatchCourseActivity;
import com.brireto.educationerp.Activity.EnquirySourceTypeActivity;
import com.brireto.educationerp.POJO.Academics.TimeTable.ClassTimingCourseSpinnerPOJO;
import com.brireto.educationerp.POJO.Document.Certificate.StudentCertiBatchSpinnerPOJO;
import com.brireto.educationerp.POJO.Student.Leads.SourcTypeSpinnerPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Document.Certificate.StudentCertiBAtchSpinnerAdapter;
import com.brireto.educationerp.adapter.Student.Leads.SourceTypeSpinnerAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreateEnquiryFragement extends Fragment {

    EditText first_name, last_name, dob, email_add, mob_num;
    /**
     * Request parameters, shared by every request method here; each method assigns a fresh map
     * before building its own request.
     */
    Map<String, String> params;
    LinearLayout first_main_layout, first_sub_layout;
    LinearLayout second_main_layout, second_sub_layout;
    LinearLayout create_btn_enquiry, backBtn;
    /**
     * dob_str keeps the picked birth date as MM/dd/yyyy and is what the server receives, while the
     * dob field shows the same date in the shared_short_date pattern.
     */
    String dob_str, shared_short_date;
    SharedPreferences sharedpreferences;
    TextView error, current_academic_name;
    DatePickerDialog picker;
    Switch switch_gender;
    AppController appController;
    ArrayList<StudentCertiBatchSpinnerPOJO> array_batch_spinner;
    StudentCertiBAtchSpinnerAdapter studentCertiBAtchSpinnerAdapter;
    ArrayList<ClassTimingCourseSpinnerPOJO> array_class_course;
    /**
     * Filled only when the academic-year response arrives, so it stays null until then and is sent
     * as academicyearId on submit.
     */
    String active_acdemicID, active_academicName;
    ArrayList<SourcTypeSpinnerPOJO> array_source_type;
    SourceTypeSpinnerAdapter sourceTypeSpinnerAdapter;
    EditText course_edittext, batch_edittext, source_type_edittext;
    Spinner batch_spinner, course_spinner, source_type_spinner;
    /**
     * These file-path and document-name fields are declared but not bound to any view in this
     * class.
     */
    EditText edt_filepath_txt, edt_filepath_txt2, edt_filepath_txt3, document_file_name, document_file_name2, document_file_name3;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_create_enquiry, container, false);
        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface font1 = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        // The date display pattern and the login ids used in every request come from this
        // preference file.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", getContext().MODE_PRIVATE);

        // Falls back to dd/MM/yyyy when no display pattern has been stored.
        shared_short_date = String.valueOf(sharedpreferences.getString(getString(R.string.short_display_date), "dd/MM/yyyy"));

        // The application object is cast to AppController so the fragment and the picker
        // activities can exchange picks through it.
        appController = (AppController) getActivity().getApplicationContext();

        Typeface font_icon = Typeface.createFromAsset(getActivity().getApplicationContext().getAssets(), "fonts/fontawesome-webfont.ttf");

        first_name = (EditText) view.findViewById(R.id.first_name);
        last_name = (EditText) view.findViewById(R.id.last_name);
        switch_gender = (Switch) view.findViewById(R.id.switch_gender);
        dob = (EditText) view.findViewById(R.id.dob);
        email_add = (EditText) view.findViewById(R.id.email_add);
        mob_num = (EditText) view.findViewById(R.id.mob_num);
        first_main_layout = (LinearLayout) view.findViewById(R.id.first_main_layout);
        first_sub_layout = (LinearLayout) view.findViewById(R.id.first_sub_layout);
        second_main_layout = (LinearLayout) view.findViewById(R.id.second_main_layout);
        second_sub_layout = (LinearLayout) view.findViewById(R.id.second_sub_layout);
        create_btn_enquiry = (LinearLayout) view.findViewById(R.id.create_btn_enquiry);
        // Validation and the network call happen only on this tap; nothing is sent while typing.
        create_btn_enquiry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                CreateEnquiryApiCAll();

            }
        });

        backBtn = (LinearLayout) view.findViewById(R.id.backBtn);
        // Going back replaces this fragment with the enquiry list in the frame container, dropping
        // whatever was typed.
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ManageEnquiryFragement fragement = new ManageEnquiryFragement();
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, fragement);
                fragmentTransaction.commit();
            }
        });
        error = (TextView) view.findViewById(R.id.error);

        current_academic_name = (TextView) view.findViewById(R.id.current_academic_name);

        // Each header tap flips its section between VISIBLE and GONE; a section left INVISIBLE by
        // other code would not react, since neither branch matches.
        first_main_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (first_sub_layout.getVisibility() == View.VISIBLE) {
                    first_sub_layout.setVisibility(View.GONE);
                } else if (first_sub_layout.getVisibility() == View.GONE) {
                    first_sub_layout.setVisibility(View.VISIBLE);
                }
            }
        });

        second_main_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (second_sub_layout.getVisibility() == View.VISIBLE) {
                    second_sub_layout.setVisibility(View.GONE);
                } else if (second_sub_layout.getVisibility() == View.GONE) {
                    second_sub_layout.setVisibility(View.VISIBLE);
                }
            }
        });

        // Sets the gender code before any toggle, so "0" is sent if the switch is never touched.
        appController.setCreate_Enqury_GenderSwitch("0");

        // Checked maps to "0" and unchecked to "1"; the code is kept in the AppController and read
        // back when the request is built.
        switch_gender.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    appController.setCreate_Enqury_GenderSwitch("0");
                } else {
                    appController.setCreate_Enqury_GenderSwitch("1");
                }
            }
        });
        dob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // calender class's instance and get current date , month and year from calender
                final Calendar c = Calendar.getInstance();
                int mDay = c.get(Calendar.DAY_OF_MONTH); // current day
                int mMonth = c.get(Calendar.MONTH); // current month
                int mYear = c.get(Calendar.YEAR); // current year

                // The listener rebuilds the date as zero-padded MM/dd/yyyy: picking 5 March 2001
                // gives monthOfYear 2 and dayOfMonth 5, so m becomes "03", d becomes "05" and
                // dob_str becomes "03/05/2001".
                picker = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                        String m, d;

                        // DatePicker months are zero-based, so one is added before formatting.
                        m = (monthOfYear + 1) + "";
                        d = dayOfMonth + "";

                        if ((monthOfYear + 1) < 10) {
                            m = "0" + (monthOfYear + 1);

                        }

                        if (dayOfMonth < 10) {

                            d = "0" + d;
                        }

                        dob_str = m + "/" + d + "/" + year;

                        // Only the displayed text is converted to the preferred pattern; dob_str
                        // keeps the MM/dd/yyyy form sent to the server.
                        dob.setText(appController.ConvertDate(dob_str, "MM/dd/yyyy", shared_short_date));

                    }
                }, mYear, mMonth, mDay);

                // The latest selectable date is the moment the dialog opens, so a birth date in
                // the future cannot be picked.
                picker.getDatePicker().setMaxDate(c.getTimeInMillis());
                picker.show();
            }
        });
        // The request runs asynchronously, so active_acdemicID is only set once its response is
        // handled.
        getActiveAcademicYearData();

        course_edittext = (EditText) view.findViewById(R.id.course_edittext);

        batch_edittext = (EditText) view.findViewById(R.id.batch_edittext);

        source_type_edittext = (EditText) view.findViewById(R.id.source_type_edittext);

        // Clearing the picks on each view creation keeps choices from an earlier visit out of the
        // new form; onResume then shows empty fields until a picker stores a new value.
        appController.setCreate_Enquiry_CourseID(null);
        appController.setCreate_Enquiry_CourseNAme(null);

        course_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opening the course picker clears the batch pick, so after a new course is chosen
                // the batch field is empty and the batch must be picked again.
                appController.setCreate_Enquiry_BatchName(null);
                appController.setCreate_Enquiry_BatchID(null);
                // The flag tells the shared picker activity which screen it is serving, so it can
                // store its result in the create-enquiry fields of the AppController.
                appController.setCreateBatchSectionCourseFlag("CreateEnquiry");
                Intent intent = new Intent(getActivity(), CreateBatchCourseActivity.class);
                // With NO_HISTORY the picker is not kept on the back stack once the user leaves
                // it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);

            }
        });

        appController.setCreate_Enquiry_BatchID(null);
        appController.setCreate_Enquiry_BatchName(null);

        batch_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Like the course picker, the batch picker is told by this flag which
                // AppController fields to fill.
                appController.setBatchAllocationFlag("CreateEnquiry");

                Intent intent = new Intent(getActivity(), AllocationDivBatchActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);

            }
        });

        appController.setCreate_Enquiry_sourceID(null);
        appController.setCreate_Enquiry_sourceNAme(null);

        source_type_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The source-type picker reads this flag to know it was opened from the
                // create-enquiry screen.
                appController.setEnquirySourceTypeFlag("CreateEnquiry");
                Intent intent = new Intent(getActivity(), EnquirySourceTypeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);

            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (appController.getCreate_Enquiry_CourseNAme() != null) {
            course_edittext.setText(appController.getCreate_Enquiry_CourseNAme());
        } else {
            course_edittext.setText("");
        }

        if (appController.getCreate_Enquiry_BatchName() != null) {
            batch_edittext.setText(appController.getCreate_Enquiry_BatchName());
        } else {
            batch_edittext.setText("");
        }

        if (appController.getCreate_Enquiry_sourceNAme() != null) {
            source_type_edittext.setText(appController.getCreate_Enquiry_sourceNAme());
        } else {
            source_type_edittext.setText("");
        }

    }

    /**
     * Fields are checked in form order and only the first empty one is reported; the request is
     * built only when all eight hold text. Only exactly empty text is rejected, so a field holding
     * spaces passes.
     */
    private void CreateEnquiryApiCAll() {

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
            // Stored login ids default to 0 when missing and are sent as strings.
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
            // The create path always sends "0" as enquiryId.
            params.put("enquiryId", "0");
            params.put("firstName", first_name.getText().toString());
            params.put("lastName", last_name.getText().toString());
            // dob_str is set only by the date picker, which is also the only way text reaches the
            // dob field here.
            params.put("dateofbirth", dob_str);
            params.put("gender", appController.getCreate_Enqury_GenderSwitch());
            params.put("academicyearId", active_acdemicID);
            // The ids come from the AppController picks, not from the text fields, which only hold
            // the names.
            params.put("courseId", appController.getCreate_Enquiry_CourseID());
            params.put("batchId", appController.getCreate_Enquiry_BatchID());
            params.put("sourcetypdId", appController.getCreate_Enquiry_sourceID());
            params.put("mobileno", mob_num.getText().toString());
            params.put("email", email_add.getText().toString());

            PostCallWSTask firstTask = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                    try {
                        // The service answers with an EnquiryInformation array whose first element
                        // carries StatusCode and DisplayMessage.
                        JSONArray response = new JSONObject(jsonFromNet).getJSONArray("EnquiryInformation");

                        // StatusCode is compared as the string "200"; any other value shows the
                        // server's message and leaves the form as it is.
                        if (response.getJSONObject(0).getString("StatusCode").equals("200")) {

                            Toast.makeText(getActivity(), response.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();

                            // After a successful save the list screen replaces this form in the
                            // same frame container.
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
            firstTask.execute(new String[]{"https://erp-service.example/services/ManageEnquiryListService.asmx/InsertUpdateEnquiryDetail"});

        }

    }

    /**
     * Asks the batch-list service for the batches of the picked course in the active academic
     * year, using the stored role, employee id and the login parity from the AppController.
     */
    private void getBatchData() {

        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("academicId", active_acdemicID);
        params.put("courseId", appController.getCreate_Enquiry_CourseID());
        params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
        // The employee id is stored as a string, unlike the other login ids, and defaults to empty
        // text.
        params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
        params.put("parityType", appController.getLoginUserParity());


        PostCallWSTask firstTask = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONArray response = new JSONObject(jsonFromNet).getJSONArray("BatchList");
                    // Element 0 of BatchList holds the status; the batch entries start at index 1.
                    if (response.getJSONObject(0).getString("StatusCode").equals("200")) {
                       array_batch_spinner = new ArrayList<>();

                       // Starting at 1 skips the status element, so a list with only a status row
                       // yields no batches.
                       for (int i = 1; i < response.length(); i++) {

                            JSONObject json_data = response.getJSONObject(i);
                            StudentCertiBatchSpinnerPOJO spinnerPOJO = new StudentCertiBatchSpinnerPOJO();

                            spinnerPOJO.setBatchID(json_data.getString("BATCHID"));
                            spinnerPOJO.setBatchName(json_data.getString("BATCHNAME"));
                            array_batch_spinner.add(spinnerPOJO);
                        }
                        // The placeholder is inserted at index 0 after the loop so it appears
                        // first, ahead of the batch entries, and carries no batch id.
                        StudentCertiBatchSpinnerPOJO spinnerPOJO = new StudentCertiBatchSpinnerPOJO();
                        spinnerPOJO.setBatchName("--Select Batch--");
                        array_batch_spinner.add(0, spinnerPOJO);
                        studentCertiBAtchSpinnerAdapter = new StudentCertiBAtchSpinnerAdapter(getActivity(), array_batch_spinner);
                        batch_spinner.setAdapter(studentCertiBAtchSpinnerAdapter);
                    } else {
                        String msg = response.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        firstTask.execute(new String[]{"https://erp-service.example/services/CommonData.asmx/GetBatchList"});
    }

    /**
     * Fetches the academic-year list for the logged-in entity and branch and records the year used
     * by this screen.
     */
    private void getActiveAcademicYearData() {

        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));

        PostCallWSTask firstTask = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONArray response = new JSONObject(jsonFromNet).getJSONArray("AcademicYearList");
                    // Element 0 carries the status; on "200" the entry at index 1 is taken as the
                    // active year.
                    if (response.getJSONObject(0).getString("StatusCode").equals("200")) {

                        // Only the first entry after the status row is read; later entries in the
                        // list are ignored.
                        active_acdemicID = response.getJSONObject(1).getString("ACADEMICID");
                        active_academicName = response.getJSONObject(1).getString("ACADEMICNAME");

                        current_academic_name.setText(active_academicName);

                        // The year id is also stored in the AppController, so code holding the
                        // same AppController can read it.
                        appController.setCurrentActiveEnquiryAcademicID(active_acdemicID);

                    } else {
                        // On a non-200 status the year stays unset and only the server's message
                        // is shown.
                        String msg = response.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        firstTask.execute(new String[]{"https://erp-service.example/services/CommonData.asmx/GetAcademicYearList"});
    }

}
