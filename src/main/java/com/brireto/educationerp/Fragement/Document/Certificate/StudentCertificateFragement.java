/*
 * Lets the user pick an academic year, course, batch and section, then opens the certificate
 * search screen. Academic years are fetched from a web service into a spinner. Course, batch and
 * section are each chosen in a separate activity. The choices travel through the shared
 * AppController, which the fragment clears when its view is built and reads back into the
 * read-only text fields in onResume. A later choice depends on the earlier ones, so picking a new
 * year, course or batch clears everything below it. searchData checks that all four are filled
 * before replacing this fragment with the search screen.
 */
package com.brireto.educationerp.Fragement.Document.Certificate;

import android.content.Intent;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Activity.AllocationBatchSectionActivity;
import com.brireto.educationerp.Activity.AllocationDivBatchActivity;
import com.brireto.educationerp.Activity.CreateBatchCourseActivity;
import com.brireto.educationerp.Fragement.Document.CertificateFragement;
import com.brireto.educationerp.POJO.Academics.Placement.AcademicSpinnerPOJO;
import com.brireto.educationerp.POJO.Document.Certificate.StudentCertiBatchSpinnerPOJO;
import com.brireto.educationerp.POJO.Document.Certificate.StudentCertiCourseSpinnerPOJO;
import com.brireto.educationerp.POJO.Document.Certificate.StudentCertiSectionSpinnerPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Academics.Placement.AcademicSpinnerAdapter;
import com.brireto.educationerp.adapter.Document.Certificate.StudentCertiBAtchSpinnerAdapter;
import com.brireto.educationerp.adapter.Document.Certificate.StudentCertiCourseSpinnerAdapter;
import com.brireto.educationerp.adapter.Document.Certificate.StudentCertiSectionSpinnerAdapter;
import com.brireto.educationerp.helpers.FontAwesomeTextview;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StudentCertificateFragement extends Fragment {

    FontAwesomeTextview title;
    AppController appController;
    ImageView back_arrow;
    SharedPreferences sharedpreferences;
    /**
     * The academic year is the only real spinner in use; course, batch and section are picked
     * through the clickable edit texts below.
     */
    Spinner academic_year, course_spinner, batch_spinner, section_spinner;
    Map<String, String> params;

    /**
     * Stays null until the academic year response arrives. Index 0 holds the prompt entry, so list
     * positions match spinner positions.
     */
    ArrayList<AcademicSpinnerPOJO> array_acdemic_spinner;
    ArrayList<StudentCertiCourseSpinnerPOJO> array_course_spinner;
    ArrayList<StudentCertiBatchSpinnerPOJO> array_batch_spinner;
    ArrayList<StudentCertiSectionSpinnerPOJO> array_Section_Spinner;

    AcademicSpinnerAdapter academicSpinnerAdapter;
    StudentCertiCourseSpinnerAdapter studentCertiCourseSpinnerAdapter;
    StudentCertiBAtchSpinnerAdapter studentCertiBAtchSpinnerAdapter;
    StudentCertiSectionSpinnerAdapter studentCertiSectionSpinnerAdapter;
    String current_academicID, current_academicName;
    LinearLayout search_certificate;
    TextView error;
    EditText course_edittext, batch_edittext, section_edittext;
    TextInputLayout txt_section_name;
    /**
     * Label for the section level, read from preferences (empty when unset), used in both the
     * section hint and its error message.
     */
    String DYNAMICLABEL;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragement_student_certificate, container, false);

        Typeface tySemiBold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface tyRegular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        // The application object holds the selections shared with the course, batch and section
        // picker activities, which is how chosen values reach onResume.
        appController = (AppController) getActivity().getApplicationContext();
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/fontawesome-webfont.ttf");

        DYNAMICLABEL=String.valueOf(sharedpreferences.getString(getString(R.string.DYNAMICLABEL), ""));


        academic_year = (Spinner) view.findViewById(R.id.academic_spinner);
        course_spinner = (Spinner) view.findViewById(R.id.course_spinner);
        batch_spinner = (Spinner) view.findViewById(R.id.batch_spinner);
        section_spinner = (Spinner) view.findViewById(R.id.section_spinner);
        error = (TextView) view.findViewById(R.id.error);

        search_certificate = (LinearLayout) view.findViewById(R.id.search_certificate);

        // The spinner gets its adapter only inside the response callback, so the selection
        // listener set below is always in place before any item can be selected.
        getActiveAcademicSpinnerData();

        back_arrow = (ImageView) view.findViewById(R.id.back_arrow);
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Replaces the frame content with the certificate menu. Nothing is added to the
                // back stack, so this screen is not kept underneath it.
                CertificateFragement fragement = new CertificateFragement();
                android.support.v4.app.FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.frame, fragement);
                transaction.commit();
            }
        });


        course_edittext = (EditText) view.findViewById(R.id.course_edittext);
        batch_edittext = (EditText) view.findViewById(R.id.batch_edittext);
        section_edittext = (EditText) view.findViewById(R.id.section_edittext);
        txt_section_name = (TextInputLayout) view.findViewById(R.id.txt_section_name);

        txt_section_name.setHint("Select "+DYNAMICLABEL+" *");

        academic_year.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // searchData reads this stored position rather than the spinner itself to decide
                // whether a year has been chosen.
                appController.setAcademicspinnerstudentcertificatePos(i);
                // A different academic year invalidates the chosen course, batch and section
                if (appController.getStudentCerti_academicID() != null) {
                    // The year ID is compared before it is overwritten below. For example, if the
                    // stored ID is "5" and the user picks the entry whose ID is "7", the course,
                    // batch and section are cleared, and only then does "7" replace "5".
                    if (!appController.getStudentCerti_academicID().equals(array_acdemic_spinner.get(i).getAcademicID())) {
                        appController.setStudentCerti_courseName(null);
                        appController.setStudentCerti_courseID(null);


                        appController.setStudentCerti_batchName(null);
                        appController.setStudentCerti_batchId(null);


                        appController.setStudentCerti_sectionName(null);
                        appController.setStudentCerti_sectionID(null);


                        course_edittext.setText("");

                        batch_edittext.setText("");

                        section_edittext.setText("");
                    }
                }

                // Position 0 is the "Select Academic Year" prompt, so only real entries are
                // stored. Choosing the prompt leaves the earlier year ID in AppController, but the
                // stored position of 0 still makes searchData reject the form.
                if (i > 0) {
                    appController.setStudentCerti_academicID(array_acdemic_spinner.get(i).getAcademicID());
                    appController.setStudentCerti_acdemicName(array_acdemic_spinner.get(i).getAcademicName());
                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        // Each time the view is built, the stored course, batch and section are reset. The first
        // onResume therefore shows empty fields, and older choices from another visit are not
        // reused.
        appController.setStudentCerti_courseID(null);
        appController.setStudentCerti_courseName(null);
        course_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A new course makes any batch and section chosen under the old one invalid, so
                // both are cleared before the picker opens.
                appController.setStudentCerti_batchName(null);
                appController.setStudentCerti_batchId(null);


                appController.setStudentCerti_sectionName(null);
                appController.setStudentCerti_sectionID(null);
                // Tells the shared course picker which screen called it, so it knows where to
                // store the chosen course.
                appController.setCreateBatchSectionCourseFlag("StudentCerti");
                Intent i = new Intent(getActivity(), CreateBatchCourseActivity.class);
                // With NO_HISTORY the picker is not kept in the task once the user leaves it, so
                // returning lands back here and triggers onResume.
                i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(i);

            }
        });


        appController.setStudentCerti_batchId(null);
        appController.setStudentCerti_batchName(null);
        batch_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Picking a batch clears only the section, since the course above it stays valid.
                appController.setStudentCerti_sectionName(null);
                appController.setStudentCerti_sectionID(null);
                // Flag tells the shared batch picker that this screen is the caller.
                appController.setBatchAllocationFlag("StudentCerti");
                Intent i = new Intent(getActivity(), AllocationDivBatchActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(i);

            }
        });


        appController.setStudentCerti_sectionID(null);
        appController.setStudentCerti_sectionName(null);
        section_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Nothing sits below section, so no other choice needs clearing before the section
                // picker opens.
                appController.setSectionAllocationFlag("StudentCerti");
                Intent i = new Intent(getActivity(), AllocationBatchSectionActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(i);

            }
        });


        search_certificate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchData();
            }
        });
        return view;

    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs after onCreateView and again on return from each picker activity. It copies the
        // stored names into the fields, or blanks a field whose value was cleared, so that
        // searchData's text checks match the stored state.
        if (appController.getStudentCerti_courseName() != null) {
            course_edittext.setText(appController.getStudentCerti_courseName());
        } else {
            course_edittext.setText("");
        }

        if (appController.getStudentCerti_batchName() != null) {
            batch_edittext.setText(appController.getStudentCerti_batchName());
        } else {
            batch_edittext.setText("");
        }

        if (appController.getStudentCerti_sectionName() != null) {
            section_edittext.setText(appController.getStudentCerti_sectionName());
        } else {
            section_edittext.setText("");
        }

    }

    private void searchData() {
        // The checks run in form order and only the first missing field is reported. For example,
        // with no year and no course chosen, only "Academic is required" shows.
        if (appController.getAcademicspinnerstudentcertificatePos() == 0) {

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
            error.setText(DYNAMICLABEL+" is Required");
        } else {
            // Hides any earlier error, then replaces the frame with the search screen without
            // adding a back stack entry. The search screen is expected to take its inputs from
            // AppController.
            error.setVisibility(View.GONE);
            SearchStudentCertificateFragement fragement = new SearchStudentCertificateFragement();
            android.support.v4.app.FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.replace(R.id.frame, fragement);
            transaction.commit();
        }
    }




    private void getActiveAcademicSpinnerData() {
        String URL = "https://erp-backend.example/services/CommonData.asmx/GetAcademicYearList";
        params = new HashMap<String, String>();
        // Entity and branch IDs come from the stored login and are sent as 0 when missing.
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));

        GetJSONListener listener = new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {

                    JSONObject json = new JSONObject(jsonFromNet);
                    JSONArray jsonarr = json.getJSONArray("AcademicYearList");
                    // The first element carries the status; the data entries follow it
                    if (jsonarr.getJSONObject(0).getString("StatusCode").equals("200")) {


                        // The list is rebuilt from index 1 because index 0 of the response carries
                        // only the status fields.
                        array_acdemic_spinner = new ArrayList<AcademicSpinnerPOJO>();
                        for (int i = 1; i < jsonarr.length(); i++) {

                            JSONObject subobj = jsonarr.getJSONObject(i);
                            AcademicSpinnerPOJO spinnersub = new AcademicSpinnerPOJO();
                            spinnersub.setAcademicID(subobj.getString("ACADEMICID"));
                            spinnersub.setAcademicName(subobj.getString("ACADEMICNAME"));

                            array_acdemic_spinner.add(spinnersub);
                        }

                        AcademicSpinnerPOJO temp = new AcademicSpinnerPOJO();

                        temp.setAcademicName("Select Academic Year *");

                        // Prompt entry shown first in the spinner
                        array_acdemic_spinner.add(0, temp);
                        // The adapter is set only after the list is complete, so the selection
                        // listener never reads a partly built list.
                        academicSpinnerAdapter = new AcademicSpinnerAdapter(getActivity(), array_acdemic_spinner);
                        academic_year.setAdapter(academicSpinnerAdapter);

                    } else {

                        // On a status other than 200, the spinner gets no adapter and the
                        // service's own message is shown.
                        String displayMsg = jsonarr.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), displayMsg, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // A parse or network-format failure is only logged, which leaves the spinner
                    // empty with no message to the user.
                    e.printStackTrace();
                }

            }
        };
        // The call is posted with the params built above; the listener handles the response.
        PostCallWSTask ad = new PostCallWSTask(getActivity(), params, listener);
        ad.execute(URL);
    }


}
