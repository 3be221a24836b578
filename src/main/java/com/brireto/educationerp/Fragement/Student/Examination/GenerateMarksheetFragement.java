/*
 * Builds a form where the user picks a course, batch, section (its label comes from a stored
 * setting), an optional division and a subject, and then opens the marksheet search screen. Each
 * selection travels through the shared AppController. onCreateView clears the stored names and
 * IDs. Clicking a field clears the later selections and launches a picker activity, and onResume
 * copies the stored names back into the text fields. Three background POST calls through
 * PostCallWSTask fetch the active academic year and current exam IDs, and two of them store the
 * results in AppController. SearchMarksheetData checks the fields in order before swapping in the
 * search fragment.
 */
package com.brireto.educationerp.Fragement.Student.Examination;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Activity.AllocationBatchDivActivity;
import com.brireto.educationerp.Activity.AllocationBatchSectionActivity;
import com.brireto.educationerp.Activity.AllocationDivBatchActivity;
import com.brireto.educationerp.Activity.CreateBatchCourseActivity;
import com.brireto.educationerp.Activity.GenerateMarksheetSubjectActivity;
import com.brireto.educationerp.Fragement.Student.ExaminationFragement;
import com.brireto.educationerp.POJO.Academics.CourseManagement.AllocationDivSpinnerPOJO;
import com.brireto.educationerp.POJO.Academics.OnlineTest.SubjectListPOJO;
import com.brireto.educationerp.POJO.Document.Certificate.StudentCertiBatchSpinnerPOJO;
import com.brireto.educationerp.POJO.Document.Certificate.StudentCertiCourseSpinnerPOJO;
import com.brireto.educationerp.POJO.Document.Certificate.StudentCertiSectionSpinnerPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Academics.CourseManagement.AllocationDivSpinnerAdapter;
import com.brireto.educationerp.adapter.Document.Certificate.StudentCertiBAtchSpinnerAdapter;
import com.brireto.educationerp.adapter.Document.Certificate.StudentCertiCourseSpinnerAdapter;
import com.brireto.educationerp.adapter.Document.Certificate.StudentCertiSectionSpinnerAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment hosted inside the container R.id.frame; both the back arrow and the search button
 * replace that container's contents.
 */
public class GenerateMarksheetFragement extends Fragment{

    SharedPreferences sharedpreferences;
    AppController appController;
    /**
     * Word used for the section field in its hint and in its validation error. It is read once in
     * onCreateView and is empty when no value was stored.
     */
    String DYNAMICLABEL;
    StudentCertiCourseSpinnerAdapter studentCertiCourseSpinnerAdapter;
    StudentCertiBAtchSpinnerAdapter studentCertiBAtchSpinnerAdapter;
    StudentCertiSectionSpinnerAdapter studentCertiSectionSpinnerAdapter;
    ArrayList<StudentCertiCourseSpinnerPOJO> array_course_spinner;
    ArrayList<StudentCertiBatchSpinnerPOJO> array_batch_spinner;
    ArrayList<StudentCertiSectionSpinnerPOJO> array_Section_Spinner;
    Spinner course_spinner, batch_spinner, section_spinner, div_spinner, subject_spinner;
    EditText course_edittext, batch_edittext, section_edittext, division_edittext, subject_edittext;
    ArrayList<AllocationDivSpinnerPOJO> array_div_list;
    AllocationDivSpinnerAdapter allocationDivSpinnerAdapter;
    ArrayList<SubjectListPOJO> array_subject_list;
    /**
     * ExamID is filled only by getActiveExamID. Active_ExamID is filled by getCurrentActiveExamID,
     * which also pushes it to AppController. The academic fields are written by the two
     * academic-year callbacks.
     */
    String ISTYPE,ISALLOWVISION,active_academicName,active_acdemicID,Active_examNAme,Active_ExamID,ExamID;
    View div_view;
    TextView error;
    LinearLayout search_marksheet;
    TextInputLayout txt_section_name;
    /**
     * Shared request map. Each request method assigns a fresh HashMap before filling it, so
     * building a later request never mutates a map already handed to an earlier PostCallWSTask.
     */
    Map<String, String> params;
    String current_academicID,current_academicName;
    ImageView back_arrow;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragement_generate_marksheeet, container, false);
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getActivity().getAssets(),"fonts/Raleway-Regular.ttf");
        // Private preferences file named "EducationERP". The login values read below (entity,
        // branch, division permission, type) all come from it.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController)getActivity().getApplicationContext();
        // getString with a "" default means a missing label gives the hint "Select  *", with two
        // spaces and nothing between them.
        DYNAMICLABEL = String.valueOf(sharedpreferences.getString(getString(R.string.DYNAMICLABEL),""));
        error = (TextView)view.findViewById(R.id.error);

        search_marksheet = (LinearLayout)view.findViewById(R.id.search_marksheet);
        // The search row only runs validation; navigation happens inside SearchMarksheetData once
        // every required field has text.
        search_marksheet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                SearchMarksheetData();
            }
        });

        back_arrow = (ImageView)view.findViewById(R.id.back_arrow);
        // getQuickMenuFlag returns a nullable Boolean. When it is null, neither branch runs and
        // the arrow keeps the visibility set in the layout. true hides the arrow and false shows
        // it.
        if (appController.getQuickMenuFlag() != null) {
            if (appController.getQuickMenuFlag()) {

                back_arrow.setVisibility(View.GONE);

            } else {

                back_arrow.setVisibility(View.VISIBLE);
            }
        }
        // Returns to the examination menu by replacing the frame's fragment. No addToBackStack
        // call is made, so this screen is not restored by the system back button.
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExaminationFragement examinationFragement = new ExaminationFragement();
                FragmentManager fracManager = getFragmentManager();
                FragmentTransaction fragmentTransaction = fracManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame, examinationFragement);
                fragmentTransaction.commit();
            }
        });
        // Starts asynchronously. The callback only sets ExamID later, so nothing in onCreateView
        // can rely on it yet.
        getActiveExamID();
        course_edittext = (EditText)view.findViewById(R.id.course_edittext);
        batch_edittext = (EditText)view.findViewById(R.id.batch_edittext);
        section_edittext = (EditText)view.findViewById(R.id.section_edittext);
        division_edittext = (EditText)view.findViewById(R.id.division_edittext);
        subject_edittext = (EditText)view.findViewById(R.id.subject_edittext);

        /* ************************* Label Change Section/Division *************************** */
        txt_section_name = (TextInputLayout)view.findViewById(R.id.txt_section_name);
        // Example: with DYNAMICLABEL "Section" the hint reads "Select Section *".
        txt_section_name.setHint("Select "+DYNAMICLABEL+" *");

        // All five fields start empty. onResume runs after onCreateView and refills them from
        // AppController, where the matching values are nulled further down.
        course_edittext.setText("");
        batch_edittext.setText("");
        section_edittext.setText("");
        division_edittext.setText("");
        subject_edittext.setText("");

        ISTYPE = String.valueOf(sharedpreferences.getString(getString(R.string.key_login_istype), ""));
        // String.valueOf on a primitive boolean always yields "true" or "false", so exactly one of
        // the two branches below runs. The division field is shown only when the stored permission
        // is true.
        ISALLOWVISION = String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision), false));

        if (ISALLOWVISION.equals("true")) {

            division_edittext.setVisibility(View.VISIBLE);

        } else if (ISALLOWVISION.equals("false")) {

            division_edittext.setVisibility(View.GONE);

        }
        // Both calls run in the background alongside the request below. Their results arrive in
        // any order and are only stored for later screens.
        getActiveAcademicData();
        getCurrentActiveExamID();
        /* ************************ Academic ******************************** */
        params = new HashMap<>();
        // Entity and branch IDs default to 0 when the login values are missing; the 0 is sent as
        // the string "0".
        params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        // The response's AcademicYearList array carries a status object at index 0 and the year
        // record at index 1. The year ID is saved in AppController only when StatusCode is "200";
        // otherwise the server's DisplayMessage is shown as a toast. A missing key, a too-short
        // array or bad JSON throws, and the catch below prints the error and leaves the fields
        // unset.
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String response) throws JSONException {
                try {

                    JSONObject jobj = new JSONObject(response);
                    JSONArray jArray = jobj.getJSONArray("AcademicYearList");
                    JSONObject obj1 = jArray.getJSONObject(0);
                    if (obj1.getString("StatusCode").equals("200")) {
                        JSONObject obj = jArray.getJSONObject(1);
                        active_acdemicID= obj.getString("ACADEMICID");
                        active_academicName = obj.getString("ACADEMICNAME");
                        appController.setActiveAcademicGenerateMarksheet(active_acdemicID);

                    } else {


                        String status = obj1.getString("DisplayMessage");
                        Toast.makeText(getActivity(), status, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-services.example/services/CommonData.asmx/GetAcademicYearList");
        // The course selection is cleared each time the view is created, so a course picked on an
        // earlier visit does not reappear in onResume.
        appController.setGenerateMarksheetCourseID(null);
        appController.setGenerateMArksheetCourseNAme(null);
        /* ************************ Course ******************************** */
        course_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Batch, section, division and subject all hang off the chosen course, so picking
                // a new course discards them first. The course itself is left to the picker to
                // overwrite.
                appController.setGenerateMarksheetBatchNAme(null);
                appController.setGenerateMArksheetBatchID(null);
                appController.setGenerateMArksheetSectionNAme(null);
                appController.setGenerateMArksheetSectionID(null);
                appController.setGenerateMarksheetDivisionNAme(null);
                appController.setGenerateMArksheetDivisionID(null);
                appController.setGenerateMarksheetSubjectNAme(null);
                appController.setGenerateMarksheetSubjectID(null);
                // The flag is stored before startActivity, so it is already in AppController when
                // the course picker is created.
                appController.setCreateBatchSectionCourseFlag("GenerateMarksheeet");
                Intent intent = new Intent(getActivity(), CreateBatchCourseActivity.class);
                // With NO_HISTORY the picker is finished as soon as the user leaves it, so control
                // comes back to this fragment and onResume shows the new choice.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });

        /* ************************ Batch ******************************** */
        appController.setGenerateMArksheetBatchID(null);
        // The batch is cleared at creation for the same reason as the course above.
        appController.setGenerateMarksheetBatchNAme(null);
        batch_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A new batch invalidates only the section, division and subject; the course is
                // kept.
                appController.setGenerateMArksheetSectionNAme(null);
                appController.setGenerateMArksheetSectionID(null);
                appController.setGenerateMarksheetDivisionNAme(null);
                appController.setGenerateMArksheetDivisionID(null);
                appController.setGenerateMarksheetSubjectNAme(null);
                appController.setGenerateMarksheetSubjectID(null);
                appController.setBatchAllocationFlag("GenerateMarksheeet");
                Intent intent = new Intent(getActivity(), AllocationDivBatchActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });
        /* ********************************** Section ************************************* */
        appController.setGenerateMArksheetSectionID(null);
        // The section is reset on creation, like the fields above.
        appController.setGenerateMArksheetSectionNAme(null);
        section_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // A new section keeps course and batch and clears only the division and subject.
                appController.setGenerateMarksheetDivisionNAme(null);
                appController.setGenerateMArksheetDivisionID(null);
                appController.setGenerateMarksheetSubjectNAme(null);
                appController.setGenerateMarksheetSubjectID(null);
                appController.setSectionAllocationFlag("GenerateMarksheeet");
                Intent intent = new Intent(getActivity(), AllocationBatchSectionActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });

        /* ********************************** Division ************************************* */
        appController.setGenerateMArksheetDivisionID(null);
        // The division is reset on creation, like the fields above.
        appController.setGenerateMarksheetDivisionNAme(null);
        division_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Only the subject depends on the division, so it is the one value cleared here.
                appController.setGenerateMarksheetSubjectNAme(null);
                appController.setGenerateMarksheetSubjectID(null);
                appController.setDivAllocationFlag("GenerateMarksheeet");
                Intent intent = new Intent(getActivity(), AllocationBatchDivActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });

        /* ********************************** Subject ************************************* */
        appController.setGenerateMarksheetSubjectID(null);
        // The subject is reset on creation, like the fields above.
        appController.setGenerateMarksheetSubjectNAme(null);
        subject_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The subject picker is launched without setting a flag or clearing anything,
                // because no field depends on the subject.
                Intent intent = new Intent(getActivity(), GenerateMarksheetSubjectActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Copies each stored name into its field, with null becoming empty text. Example: after
        // choosing a course and returning, the course field shows its name, and the batch,
        // section, division and subject fields show "" because the course click nulled them.
        if (appController.getGenerateMArksheetCourseNAme() != null) {

            course_edittext.setText(appController.getGenerateMArksheetCourseNAme());


        } else {

            course_edittext.setText("");
        }
        if (appController.getGenerateMarksheetBatchNAme() != null) {

            batch_edittext.setText(appController.getGenerateMarksheetBatchNAme());

        } else {

            batch_edittext.setText("");
        }
        if (appController.getGenerateMArksheetSectionNAme() != null) {

            section_edittext.setText(appController.getGenerateMArksheetSectionNAme());

        } else {

            section_edittext.setText("");
        }
        if (appController.getGenerateMarksheetDivisionNAme() != null) {

            division_edittext.setText(appController.getGenerateMarksheetDivisionNAme());

        } else {

            division_edittext.setText("");
        }
        if (appController.getGenerateMarksheetSubjectNAme() != null) {

            subject_edittext.setText(appController.getGenerateMarksheetSubjectNAme());

        } else {

            subject_edittext.setText("");
        }



    }

    private void getActiveExamID()
    {
        // Posts entity and branch IDs and reads PublishExamTimeTableInformation, using the same
        // index 0 status and index 1 record layout. A non-200 status is ignored silently, with no
        // toast.
        params = new HashMap<>();
        params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String response) throws JSONException {
                try {

                    JSONObject jobj = new JSONObject(response);
                    JSONArray jArray = jobj.getJSONArray("PublishExamTimeTableInformation");
                    JSONObject obj1 = jArray.getJSONObject(0);
                    if (obj1.getString("StatusCode").equals("200")) {
                        JSONObject obj = jArray.getJSONObject(1);
                        // The value is discarded, but getString throws when EXAMNAME is absent,
                        // which jumps to the catch before ExamID is assigned.
                        obj.getString("EXAMNAME");
                        ExamID = obj.getString("EXAMID");


                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-services.example/services/PublishExamTimeTableService.asmx/GetCurrentInternalExamId");
    }
    /**
     * Calls the same service method as getActiveExamID. It keeps both name and ID and publishes
     * the ID through setActive_genartae_marksheet_examID for later screens.
     */
    private void getCurrentActiveExamID()
    {
        params = new HashMap<>();
        params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String response) throws JSONException {
                try {

                    JSONObject jobj = new JSONObject(response);
                    JSONArray jArray = jobj.getJSONArray("PublishExamTimeTableInformation");
                    JSONObject obj1 = jArray.getJSONObject(0);
                    if (obj1.getString("StatusCode").equals("200")) {
                        JSONObject obj = jArray.getJSONObject(1);
                        Active_examNAme = obj.getString("EXAMNAME");
                        Active_ExamID = obj.getString("EXAMID");
                        appController.setActive_genartae_marksheet_examID(Active_ExamID);


                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-services.example/services/PublishExamTimeTableService.asmx/GetCurrentInternalExamId");
    }
    /**
     * Reads ManageJobInformation instead of AcademicYearList. On status "200" it stores the index
     * 1 year through setActive_Marksheet_generateAcademicID; otherwise it toasts the server
     * message, and parse failures are printed and swallowed.
     */
    private void getActiveAcademicData()
    {
        params = new HashMap<>();
        params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));

        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String response) throws JSONException {
                try {

                    JSONObject jobj = new JSONObject(response);
                    JSONArray jArray = jobj.getJSONArray("ManageJobInformation");
                    JSONObject obj1 = jArray.getJSONObject(0);
                    if (obj1.getString("StatusCode").equals("200")) {
                        JSONObject obj = jArray.getJSONObject(1);
                        current_academicID= obj.getString("ACADEMICID");
                        current_academicName = obj.getString("ACADEMICNAME");
                        appController.setActive_Marksheet_generateAcademicID(current_academicID);


                    } else {


                        String status = obj1.getString("DisplayMessage");
                        Toast.makeText(getActivity(), status, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-services.example/services/ManageJobsService.asmx/GetActiveAcademicYearList");
    }


    /**
     * Checks the fields in the order course, batch, section, division, subject and reports only
     * the first empty one in the error view. Example: with course and batch filled but section
     * empty, the error reads "Select " followed by DYNAMICLABEL.
     */
    private void SearchMarksheetData() {

        if (course_edittext.getText().toString().equals("")) {

            error.setVisibility(View.VISIBLE);
            error.setText("Select Course");
        } else if (batch_edittext.getText().toString().equals("")) {

            error.setVisibility(View.VISIBLE);
            error.setText("Select Batch");
        } else if (section_edittext.getText().toString().equals("")) {

            error.setVisibility(View.VISIBLE);
            error.setText("Select "+DYNAMICLABEL);
        }  else if (division_edittext.getVisibility() == View.VISIBLE && division_edittext.getText().toString().equals("")) {

            error.setVisibility(View.VISIBLE);
            error.setText("Select Division");
        } else if (subject_edittext.getText().toString().equals("")) {

            error.setVisibility(View.VISIBLE);
            error.setText("Select Subject");
            } else {


            // The error is hidden only once every required field has text; a later failed check
            // shows it again.
            error.setVisibility(View.GONE);




            // The new fragment gets no arguments. The chosen IDs stay in AppController, where the
            // picker activities and the request callbacks put them.
            SearchGenerateMArksheetFragement sf = new SearchGenerateMArksheetFragement();
            FragmentManager fracManager = getFragmentManager();
            FragmentTransaction fragmentTransaction = fracManager.beginTransaction();
            fragmentTransaction.replace(R.id.frame, sf);
            fragmentTransaction.commit();
            }
        }

}
