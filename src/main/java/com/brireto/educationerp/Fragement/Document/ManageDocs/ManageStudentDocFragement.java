/*
 * Collects the filters for searching student documents and passes them on through the shared
 * AppController. onCreateView clears the stored choices, requests the academic years for the
 * spinner, and wires course, batch and section to picker activities. Picking a course clears batch
 * and section, picking a batch clears section, and picking a different year clears all three, so
 * the chain stays consistent. The radio group chooses between a document category and a
 * certificate, and the date dialog turns a picked day into a whole-month range. onResume copies
 * picker results back into the fields, and searchData validates in order before opening
 * SearchManageStudentDocFragement.
 */
package com.brireto.educationerp.Fragement.Document.ManageDocs;

import android.app.DatePickerDialog;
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
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Activity.AllocationBatchSectionActivity;
import com.brireto.educationerp.Activity.AllocationDivBatchActivity;
import com.brireto.educationerp.Activity.CreateBatchCourseActivity;
import com.brireto.educationerp.Activity.StudentCertificateActivity;
import com.brireto.educationerp.Activity.SubmittedStudentDocActivity;
import com.brireto.educationerp.Fragement.Document.ManageDocumentFragement;
import com.brireto.educationerp.POJO.Academics.Placement.AcademicSpinnerPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Academics.Placement.AcademicSpinnerAdapter;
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
 * Filter screen of "Student Docs": academic year, course, batch and section, either a submitted
 * document category or a sent certificate/letter, and a month. The choices go to AppController,
 * where SearchManageStudentDocFragement reads them.
 */
public class ManageStudentDocFragement extends Fragment {

    ImageView back_arrow;
    Spinner academic_spinner;
    EditText course_edittext, batch_edittext, section_edittext, document_edittext, certificate_edittext, calender_year;
    RadioGroup radio_group;
    RadioButton radio_document, radio_certificate;
    TextView error;
    LinearLayout search_docs;
    SharedPreferences sharedpreferences;
    AppController appController;
    Map<String, String> params;
    /**
     * Holds the spinner rows: index 0 is the prompt and the rest line up with the reply's years,
     * so a spinner position indexes this list directly. It stays null until the year request
     * succeeds.
     */
    ArrayList<AcademicSpinnerPOJO> array_acdemic_spinner;
    AcademicSpinnerAdapter academicSpinnerAdapter;
    /**
     * Custom label for the section level, read from preferences; it appears in the section hint
     * and in its required-field error.
     */
    String DYNAMICLABEL;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_manage_student_docs, container, false);
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // The cast needs the app's Application class to be AppController, the store shared with
        // the picker activities; otherwise it throws ClassCastException.
        appController = (AppController) getActivity().getApplicationContext();
        Typeface regular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        Typeface icons = Typeface.createFromAsset(getActivity().getAssets(), "fonts/fontawesome-webfont.ttf");

        // A missing key yields "", making the hint "Select  *" and the error " is Required".
        DYNAMICLABEL = String.valueOf(sharedpreferences.getString(getString(R.string.DYNAMICLABEL), ""));

        back_arrow = (ImageView) view.findViewById(R.id.back_arrow);
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back replaces the frame with a new ManageDocumentFragement; the choices stay in
                // AppController until the next visit here clears them.
                ManageDocumentFragement fragement = new ManageDocumentFragement();
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.frame, fragement);
                transaction.commit();
            }
        });

        academic_spinner = (Spinner) view.findViewById(R.id.academic_spinner);
        course_edittext = (EditText) view.findViewById(R.id.course_edittext);
        batch_edittext = (EditText) view.findViewById(R.id.batch_edittext);
        section_edittext = (EditText) view.findViewById(R.id.section_edittext);
        document_edittext = (EditText) view.findViewById(R.id.document_edittext);
        certificate_edittext = (EditText) view.findViewById(R.id.certificate_edittext);
        calender_year = (EditText) view.findViewById(R.id.calender_year);
        radio_group = (RadioGroup) view.findViewById(R.id.radio_group);
        radio_document = (RadioButton) view.findViewById(R.id.radio_document);
        radio_certificate = (RadioButton) view.findViewById(R.id.radio_certificate);
        error = (TextView) view.findViewById(R.id.error);
        search_docs = (LinearLayout) view.findViewById(R.id.search_docs);
        // The hint is built from the custom label, so the section field's wording follows the
        // preference.
        section_edittext.setHint("Select " + DYNAMICLABEL + " *");
        calender_year.setTypeface(icons);
        course_edittext.setTypeface(regular);
        batch_edittext.setTypeface(regular);
        section_edittext.setTypeface(regular);

        // Every visit starts with empty choices.
        appController.setSelectedEmployeeDocAcademicID(null);
        appController.setSelectedEmployeeDocAcademicName(null);
        appController.setSelectedEmployeeDocCourseID(null);
        appController.setSelectedEmployeeDocCourseNAme(null);
        appController.setSelectedEmployeeDocBatchID(null);
        appController.setSelectedEmployeeDocBatchNAme(null);
        appController.setSelectedEmployeeDocSectionId(null);
        appController.setSelectedEmployeeDocSectionName(null);
        appController.setDocumentcategorySelectedId(null);
        appController.setDocumentCategorySelectedName(null);
        appController.setManageStudentdocumentCertiID(null);
        appController.setManageStudentdocumentCertiName(null);
        // With the stored date text nulled, searchData keeps failing its date check until a month
        // is picked.
        appController.setManageStudentDocCalenderTextview(null);
        // Position 0 is the prompt row, so searchData reports "Academic is required" until a real
        // year is selected.
        appController.setAcademicemployeedocPos(0);

        // The request starts before the selection listener is attached, but the spinner gets its
        // adapter only when the reply arrives.
        getActiveAcademicSpinnerData();

        academic_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 is the prompt entry.
                appController.setAcademicemployeedocPos(i);
                // Clearing happens only when a year was stored earlier and the new row's ID
                // differs. With "5" stored, a pick whose ID is "7" clears course, batch and
                // section, while picking "5" again keeps them.
                if (appController.getSelectedEmployeeDocAcademicID() != null
                        && !appController.getSelectedEmployeeDocAcademicID().equals(array_acdemic_spinner.get(i).getAcademicID())) {
                    // A different academic year invalidates the chosen course, batch and section.
                    appController.setSelectedEmployeeDocCourseID(null);
                    appController.setSelectedEmployeeDocCourseNAme(null);
                    appController.setSelectedEmployeeDocBatchID(null);
                    appController.setSelectedEmployeeDocBatchNAme(null);
                    appController.setSelectedEmployeeDocSectionId(null);
                    appController.setSelectedEmployeeDocSectionName(null);
                    // The fields are blanked here as well, since a spinner change does not trigger
                    // onResume.
                    course_edittext.setText("");
                    batch_edittext.setText("");
                    section_edittext.setText("");
                }
                // Picking the prompt stores its position but leaves the previous year ID in place;
                // searchData still blocks, because it tests the position.
                if (i > 0) {
                    appController.setSelectedEmployeeDocAcademicID(array_acdemic_spinner.get(i).getAcademicID());
                    appController.setSelectedEmployeeDocAcademicName(array_acdemic_spinner.get(i).getAcademicName());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        course_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new course invalidates batch and section, so they are cleared before the
                // picker opens; if the user backs out, onResume still blanks their fields.
                appController.setSelectedEmployeeDocBatchID(null);
                appController.setSelectedEmployeeDocBatchNAme(null);
                appController.setSelectedEmployeeDocSectionId(null);
                appController.setSelectedEmployeeDocSectionName(null);
                appController.setCreateBatchSectionCourseFlag("ManageStudentDoc");
                Intent i = new Intent(getActivity(), CreateBatchCourseActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(i);
            }
        });

        batch_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picking a batch clears only the section below it.
                appController.setSelectedEmployeeDocSectionId(null);
                appController.setSelectedEmployeeDocSectionName(null);
                appController.setBatchAllocationFlag("ManageStudentDoc");
                Intent i = new Intent(getActivity(), AllocationDivBatchActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(i);
            }
        });

        section_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The section picker clears nothing; it sits at the end of the chain.
                appController.setSectionAllocationFlag("ManageStudentDoc");
                Intent i = new Intent(getActivity(), AllocationBatchSectionActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(i);
            }
        });

        // Documents and certificates are searched one kind at a time; the other kind is sent as
        // "0", which is how the search list tells them apart.
        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Choosing documents marks the certificate side with "0" and nulls the document
                // choice, so a category must be picked again; the else branch mirrors this for
                // certificates.
                if (checkedId == R.id.radio_document) {
                    document_edittext.setVisibility(View.VISIBLE);
                    certificate_edittext.setVisibility(View.GONE);
                    appController.setManageStudentdocumentCertiID("0");
                    appController.setManageStudentdocumentCertiName(null);
                    appController.setDocumentcategorySelectedId(null);
                    appController.setDocumentCategorySelectedName(null);
                } else {
                    document_edittext.setVisibility(View.GONE);
                    certificate_edittext.setVisibility(View.VISIBLE);
                    appController.setDocumentcategorySelectedId("0");
                    appController.setDocumentCategorySelectedName(null);
                    appController.setManageStudentdocumentCertiID(null);
                    appController.setManageStudentdocumentCertiName(null);
                }
                // Both fields are blanked at once because the names behind them were just nulled,
                // and onResume runs only when the screen next resumes.
                document_edittext.setText("");
                certificate_edittext.setText("");
            }
        });
        // This comes after the listener is attached, so that when it changes the checked button,
        // the listener applies the document-mode defaults above.
        radio_document.setChecked(true);

        document_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the course, batch and section pickers, no flag is set before the document
                // or certificate picker opens.
                Intent i = new Intent(getActivity(), SubmittedStudentDocActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(i);
            }
        });

        certificate_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity(), StudentCertificateActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(i);
            }
        });

        calender_year.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens on today's date; only the year and month of the pick are used.
                Calendar calendar = Calendar.getInstance();
                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        // DatePicker months run 0 to 11, so adding 1 gives the 1 to 12 that
                        // setMonthRange indexes with; a pick in February gives 1 + 1 = 2.
                        setMonthRange(year, month + 1);
                        // The search screen parses this exact text ("Feb 01,2024 - Feb 29,2024").
                        calender_year.setText(appController.getStudentDocCustomMonthText() + " 01" + "," + year + " - " + appController.getStudentDocCustomMonthText() + " " + appController.getStudentDocsCustomDayOfMonth() + "," + year);
                        // searchData checks this stored copy, not the field text, so the date
                        // counts as chosen only after this line runs.
                        appController.setManageStudentDocCalenderTextview(String.valueOf(calender_year.getText()));
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
            }
        });

        search_docs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchData();
            }
        });

        return view;
    }

    /**
     * Stores the month name, spelled the way the search screen reads it, and its last day.
     */
    private void setMonthRange(int year, int month) {
        String[] names = {"Jan", "Feb", "March", "April", "May", "June", "July", "Aug", "Sep", "Oct", "Nov", "Dec"};
        String[] days = {"31", "28", "31", "30", "31", "30", "31", "31", "30", "31", "30", "31"};
        // month must be 1 to 12; any other value makes names[month - 1] throw
        // ArrayIndexOutOfBoundsException.
        appController.setStudentDocCustomMonthText(names[month - 1]);
        // This is the Gregorian leap rule: 2024 and 2000 give "29", while 1900 (divisible by 100
        // but not 400) and 2023 fall through to the table's "28".
        if (month == 2 && ((year % 400 == 0) || ((year % 4 == 0) && (year % 100 != 0)))) {
            appController.setStudentDocsCustomDayOfMonth("29");
        } else {
            // Every other month takes its length from days; for example, month 11 reads days[10] =
            // "30".
            appController.setStudentDocsCustomDayOfMonth(days[month - 1]);
        }
    }

    @Override
    public void onResume() {
        // onResume also runs when each picker activity finishes, so this is where the chosen names
        // reach the fields; a null name shows as an empty field, which searchData then rejects.
        super.onResume();
        // The pickers report back only through appController.
        course_edittext.setText(appController.getSelectedEmployeeDocCourseNAme() != null ? appController.getSelectedEmployeeDocCourseNAme() : "");
        batch_edittext.setText(appController.getSelectedEmployeeDocBatchNAme() != null ? appController.getSelectedEmployeeDocBatchNAme() : "");
        section_edittext.setText(appController.getSelectedEmployeeDocSectionName() != null ? appController.getSelectedEmployeeDocSectionName() : "");
        document_edittext.setText(appController.getDocumentCategorySelectedName() != null ? appController.getDocumentCategorySelectedName() : "");
        certificate_edittext.setText(appController.getManageStudentdocumentCertiName() != null ? appController.getManageStudentdocumentCertiName() : "");
    }

    private void searchData() {
        // The academic year is checked by spinner position, the next three by field text, and the
        // date by the stored text in AppController; only the first failure is shown.
        if (appController.getAcademicemployeedocPos() == 0) {
            error.setVisibility(View.VISIBLE);
            error.setText("Academic is required");
        } else if (course_edittext.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Course is Required");
        } else if (batch_edittext.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Batch is Required");
        } else if (section_edittext.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText(DYNAMICLABEL + " is Required");
        } else if (radio_document.isChecked() && document_edittext.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Document Category is Required");
        } else if (radio_certificate.isChecked() && certificate_edittext.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Certificate/Letter is Required");
        } else if (appController.getManageStudentDocCalenderTextview() == null) {
            error.setVisibility(View.VISIBLE);
            error.setText("Date Range is Required");
        } else {
            // The error line is hidden only when every check passes.
            error.setVisibility(View.GONE);
            // The search fragment gets no arguments; it reads the choices left in AppController.
            SearchManageStudentDocFragement fragement = new SearchManageStudentDocFragement();
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.replace(R.id.frame, fragement);
            transaction.commit();
        }
    }

    private void getActiveAcademicSpinnerData() {
        // Rebuilt for each request; missing login ids are sent as "0".
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));

        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject json = new JSONObject(jsonFromNet);
                    // getJSONArray throws if the key is absent, which lands in the catch below.
                    JSONArray jsonarr = json.getJSONArray("AcademicYearList");
                    // The first element carries the status; the years follow it.
                    if (jsonarr.getJSONObject(0).getString("StatusCode").equals("200")) {
                        array_acdemic_spinner = new ArrayList<AcademicSpinnerPOJO>();
                        // The loop starts at 1 to skip the status entry; a reply of the status
                        // plus three years yields three rows.
                        for (int i = 1; i < jsonarr.length(); i++) {
                            JSONObject subobj = jsonarr.getJSONObject(i);
                            AcademicSpinnerPOJO spinnersub = new AcademicSpinnerPOJO();
                            spinnersub.setAcademicID(subobj.getString("ACADEMICID"));
                            spinnersub.setAcademicName(subobj.getString("ACADEMICNAME"));
                            array_acdemic_spinner.add(spinnersub);
                        }
                        AcademicSpinnerPOJO temp = new AcademicSpinnerPOJO();
                        temp.setAcademicName("Select Academic Year *");
                        // Inserting the prompt at 0 shifts the years back to their reply indices:
                        // with three years, spinner positions 1 to 3 match reply entries 1 to 3.
                        array_acdemic_spinner.add(0, temp);
                        // A new adapter replaces any earlier one; the list is assigned before the
                        // adapter is set, so selection events from this adapter find it in place.
                        academicSpinnerAdapter = new AcademicSpinnerAdapter(getActivity(), array_acdemic_spinner);
                        academic_spinner.setAdapter(academicSpinnerAdapter);
                    } else {
                        String displayMsg = jsonarr.getJSONObject(0).getString("DisplayMessage");
                        // On a non-200 status, the server's message is toasted and the spinner
                        // gets no rows, so the academic check keeps failing.
                        Toast.makeText(getActivity(), displayMsg, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Parse failures are only logged; the spinner stays empty and the stored
                    // position stays 0.
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-backend.example/services/CommonData.asmx/GetAcademicYearList");
    }
}
