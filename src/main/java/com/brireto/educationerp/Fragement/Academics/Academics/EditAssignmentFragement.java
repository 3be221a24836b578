/*
 * Edits an existing assignment: it loads the current academic year and the assignment's saved
 * record from two web calls, fills the form, and copies the record's course, batch, section,
 * division and subject IDs and names into the shared AppController. Each selector field sets its
 * own "EditAssignment" flag on the controller, clears the selections that depend on it, and opens
 * a picker activity; onResume then copies whatever names the controller holds back into the
 * fields. Date fields show text in the stored display pattern, while allocate_date_str and
 * due_date_str keep MM/dd/yyyy strings for the request. The update button checks the fields in a
 * fixed order and posts the changes, returning to the search screen on success.
 */
package com.brireto.educationerp.Fragement.Academics.Academics;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Activity.CreateAssignmentSubjectActivity;
import com.brireto.educationerp.Activity.StudentResultBatchActivity;
import com.brireto.educationerp.Activity.StudentResultCourseActivity;
import com.brireto.educationerp.Activity.StudentResultDivActivity;
import com.brireto.educationerp.Activity.StudentResultSectionActivity;
import com.brireto.educationerp.POJO.Academics.Academics.CreateAssignSubjectPOJO;
import com.brireto.educationerp.POJO.Academics.OnlineTest.StudentResultDivisionSpinnerPOJO;
import com.brireto.educationerp.POJO.Document.Certificate.StudentCertiBatchSpinnerPOJO;
import com.brireto.educationerp.POJO.Document.Certificate.StudentCertiCourseSpinnerPOJO;
import com.brireto.educationerp.POJO.Document.Certificate.StudentCertiSectionSpinnerPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Academics.Academics.CreateAssignSubjectAdapter;
import com.brireto.educationerp.adapter.Academics.OnlineTest.StudentResultDivisionSpinnerAdapter;
import com.brireto.educationerp.adapter.Document.Certificate.StudentCertiBAtchSpinnerAdapter;
import com.brireto.educationerp.adapter.Document.Certificate.StudentCertiCourseSpinnerAdapter;
import com.brireto.educationerp.adapter.Document.Certificate.StudentCertiSectionSpinnerAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EditAssignmentFragement extends Fragment{
    SharedPreferences sharedpreferences;
    AppController appController;
    /**
     * ISALLOWVISION holds the text "true" or "false" made from a stored boolean, and is compared
     * as a string both when the view is built and when the update is sent.
     */
    String DYNAMICLABEL,ISTYPE,ISALLOWVISION;
    /**
     * current_academicid is filled by the academic-year call and sent as academicId on update;
     * shared_short_date is the date pattern used for every displayed date.
     */
    String current_academicid,current_academicname,shared_short_date;
    TextView academic_year_title, assignment_name, allocate_date, due_date, description, error;

    LinearLayout backBtn,update_btn_qc;
    View div_view;
    EditText course_edittext, batch_edittext, section_edittext,division_edittext, subject_edittext;
    Spinner course_spinner, test_name_spinner,section_spinner, division_spinner,subject_spinner;
    Spinner batch_spinner;

    ArrayList<StudentCertiCourseSpinnerPOJO> array_course_spinner;

    ArrayList<StudentResultDivisionSpinnerPOJO> array_devision_Spinner;
    ArrayList<CreateAssignSubjectPOJO> array_subject_spinner;

    String Selected_DivNAme;

    /**
     * Shared by all three web calls; each call assigns a fresh map before filling it, so earlier
     * keys never leak into a later request.
     */
    Map<String, String> params;
    ImageView close;
    String selected_assign_name,selected_courseID,selected_courseName,selected_allocatedate,selected_duedate,selected_description;
    /**
     * allocate_date_str and due_date_str are the MM/dd/yyyy values posted to the server, kept
     * apart from the displayed text, which may use another pattern.
     */
    String allocate_date_str,due_date_str,selected_subjectID,selected_subjectName,selected_batchID,selected_batchName,selected_sectionNAme,selected_divisionID,selected_sectionID;
    CreateAssignSubjectAdapter createAssignSubjectAdapter;

    /**
     * One dialog reference serves both date fields; each click replaces it with a new dialog.
     */
    DatePickerDialog picker;
    StudentCertiBAtchSpinnerAdapter studentCertiBAtchSpinnerAdapter;
    ArrayList<StudentCertiBatchSpinnerPOJO> array_batch_spinner;
    TextInputLayout txt_section_name;
    StudentCertiCourseSpinnerAdapter studentCertiCourseSpinnerAdapter;
    StudentResultDivisionSpinnerAdapter studentResultDivisionSpinnerAdapter;
    ArrayList<StudentCertiSectionSpinnerPOJO> array_Section_Spinner;
    StudentCertiSectionSpinnerAdapter studentCertiSectionSpinnerAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootview=inflater.inflate(R.layout.fragement_edit_assignment, container, false);
        sharedpreferences=getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController=(AppController)getActivity().getApplicationContext();
        // Falls back to "dd/MM/yyyy" when no display pattern is stored; every ConvertDate call
        // below uses this as its target pattern.
        shared_short_date=String.valueOf(sharedpreferences.getString(getResources().getString(R.string.short_display_date),"dd/MM/yyyy"));

        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface font_light = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        DYNAMICLABEL=String.valueOf(sharedpreferences.getString(getResources().getString(R.string.DYNAMICLABEL),""));
        ISTYPE=String.valueOf(sharedpreferences.getString(getResources().getString(R.string.key_login_istype),""));
        // String.valueOf on a boolean always yields "true" or "false", so the two-way checks on
        // ISALLOWVISION cover every case.
        ISALLOWVISION=String.valueOf(sharedpreferences.getBoolean(getResources().getString(R.string.key_login_allowvision),false));

        backBtn = (LinearLayout) rootview.findViewById(R.id.backBtn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Going back replaces whatever is in R.id.frame with a new search screen instead
                // of popping the back stack, so the search screen starts fresh.
                SearchManageAssignmentFragement searchManageAssignmentFragement = new SearchManageAssignmentFragement();
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, searchManageAssignmentFragement);
                fragmentTransaction.commit();
            }
        });
        academic_year_title=(TextView)rootview.findViewById(R.id.academic_year_title);
        assignment_name=(TextView)rootview.findViewById(R.id.assignment_name);
        allocate_date=(TextView)rootview.findViewById(R.id.update_allocate_date);
        due_date=(TextView)rootview.findViewById(R.id.update_due_date);
        description=(TextView)rootview.findViewById(R.id.description);
        error=(TextView)rootview.findViewById(R.id.error);
        TextView academicyr=(TextView)rootview.findViewById(R.id.txt_academic_year);

        academic_year_title.setTypeface(font_light);
        assignment_name.setTypeface(font_light);
        allocate_date.setTypeface(font_light);
        due_date.setTypeface(font_light);
        description.setTypeface(font_light);
        error.setTypeface(font_light);
        academicyr.setTypeface(font);

        course_edittext = (EditText) rootview.findViewById(R.id.course_edittext);
        batch_edittext = (EditText) rootview.findViewById(R.id.batch_edittext);
        section_edittext = (EditText) rootview.findViewById(R.id.section_edittext);
        division_edittext = (EditText) rootview.findViewById(R.id.division_edittext);
        subject_edittext = (EditText) rootview.findViewById(R.id.subject_edittext);
        txt_section_name = (TextInputLayout) rootview.findViewById(R.id.txt_section_name);

        course_edittext.setTypeface(font_light);
        batch_edittext.setTypeface(font_light);
        section_edittext.setTypeface(font_light);
        division_edittext.setTypeface(font_light);
        subject_edittext.setTypeface(font_light);

        // The section field's hint uses the configurable label, which also appears in its
        // validation message.
        txt_section_name.setHint("Select " + DYNAMICLABEL + " *");
        // When division is not allowed the field is hidden; validation then skips it and the
        // update sends divisionId "0".
        if (ISALLOWVISION.equals("true")){
            division_edittext.setVisibility(View.VISIBLE);
        }
        else if (ISALLOWVISION.equals("false")) {
            division_edittext.setVisibility(View.GONE);
        }

        // All picker flags are reset each time the view is built; each selector click sets only
        // its own flag just before starting its activity.
        appController.setExamCourseFlag(null);
        appController.setExamBatchFlag(null);
        appController.setExamSectionFlag(null);
        appController.setExamDivFlag(null);
        appController.setSubjectFlagCrateEdit(null);

        update_btn_qc = (LinearLayout) rootview.findViewById(R.id.update_btn_qc);
        update_btn_qc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UpdateAssignmentApiCall();
            }
        });

        // Needed before an update can succeed, since it fills current_academicid, which the update
        // request sends as academicId.
        getActiveAcademicSpinnerData();

        course_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picking a course clears every batch, section, division and subject ID and name,
                // because those choices belong to the old course; onResume then blanks those
                // fields and validation forces them to be chosen again.
                appController.setExamCourseFlag("EditAssignment");
                appController.setUpdateAssignBatchID(null);
                appController.setUpdateAssignBatchName(null);
                appController.setUpdateAssignSectionName(null);
                appController.setUpdateAssignSectionID(null);
                appController.setUpdateAssignDivNAme(null);
                appController.setUpdateAssignDivID(null);
                appController.setUpdateAssignSubNAme(null);
                appController.setUpdateAssignSubID(null);
                Intent courseintent = new Intent(getActivity(), StudentResultCourseActivity.class);
                // FLAG_ACTIVITY_NO_HISTORY keeps the picker out of the back stack once the user
                // leaves it, so Back from this screen never returns to it.
                courseintent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(courseintent);
            }
        });

        batch_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A batch change clears only the section, division and subject below it; the
                // course stays.
                appController.setExamBatchFlag("EditAssignment");
                appController.setUpdateAssignSectionName(null);
                appController.setUpdateAssignSectionID(null);
                appController.setUpdateAssignDivNAme(null);
                appController.setUpdateAssignDivID(null);
                appController.setUpdateAssignSubNAme(null);
                appController.setUpdateAssignSubID(null);
                Intent batchintent = new Intent(getActivity(), StudentResultBatchActivity.class);
                batchintent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(batchintent);
            }
        });

        section_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A section change clears division and subject only.
                appController.setExamSectionFlag("EditAssignment");
                appController.setUpdateAssignDivNAme(null);
                appController.setUpdateAssignDivID(null);
                appController.setUpdateAssignSubNAme(null);
                appController.setUpdateAssignSubID(null);
                Intent sectionintent = new Intent(getActivity(), StudentResultSectionActivity.class);
                sectionintent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(sectionintent);
            }
        });

        division_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A division change clears just the subject.
                appController.setUpdateAssignSubNAme(null);
                appController.setUpdateAssignSubID(null);
                appController.setExamDivFlag("EditAssignment");
                Intent divintent = new Intent(getActivity(), StudentResultDivActivity.class);
                divintent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(divintent);
            }
        });

        subject_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Subject is the last level, so choosing it clears nothing.
                appController.setSubjectFlagCrateEdit("EditAssignment");
                Intent subjectintent = new Intent(getActivity(), CreateAssignmentSubjectActivity.class);
                subjectintent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(subjectintent);
            }
        });

        allocate_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts from today and, when a stored allocation date exists, moves the dialog's
                // starting date to it instead.
                final Calendar cldr = Calendar.getInstance();
                // stored date is in MM/dd/yyyy form
                String allowed_assignmentdate=sharedpreferences.getString("selected_allow_assigndate","");
                String[] assignmentdate=allowed_assignmentdate.split("/");
                // An empty preference splits into a single empty part, so the length check leaves
                // the calendar on today. A full date gives month, day and year in that order; for
                // example "03" as the first part becomes Calendar month 2 because Calendar months
                // start at 0.
                if (assignmentdate.length >= 3) {
                String exatassigndatemth=assignmentdate[0];
                String exatassigndateday=assignmentdate[1];
                String exatassigndateyear=assignmentdate[2];
                cldr.set(Calendar.YEAR, Integer.parseInt(exatassigndateyear));
                cldr.set(Calendar.MONTH,Integer.parseInt(exatassigndatemth)-1);
                cldr.set(Calendar.DAY_OF_MONTH,Integer.parseInt(exatassigndateday));
                }
                int day = cldr.get(Calendar.DAY_OF_MONTH);
                int month = cldr.get(Calendar.MONTH);
                int year = cldr.get(Calendar.YEAR);

                picker = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // The dialog's month is zero-based, so 1 is added back. Month and day are
                        // zero-padded to two digits, so month 3 and day 7 give "03/07/" plus the
                        // year, which keeps the MM/dd/yyyy shape the request and ConvertDate
                        // expect.
                        monthOfYear = monthOfYear + 1;
                        String mnth = "" + monthOfYear;
                        String dt = "" + dayOfMonth;

                        if (monthOfYear < 10 ) {
                            mnth = "0" + monthOfYear;
                        }
                        if (dayOfMonth < 10 ) {
                            dt = "0" + dayOfMonth;
                        }
                        // The request string keeps MM/dd/yyyy while the field shows the same date
                        // converted to the display pattern.
                        allocate_date_str = mnth + "/" + dt+"/"+year;
                        allocate_date.setText(appController.ConvertDate(allocate_date_str,"MM/dd/yyyy",shared_short_date));
                    }
                }, year, month, day);
                picker.show();
            }
        });
        due_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the allocation date, but seeded from the stored due date and
                // writing due_date_str.
                final Calendar cldr = Calendar.getInstance();
                // stored date is in MM/dd/yyyy form
                String allowed_assignmentdate=sharedpreferences.getString("selected_due_assigndate","");
                String[] assignmentdate=allowed_assignmentdate.split("/");
                if (assignmentdate.length >= 3) {
                String exatassigndatemth=assignmentdate[0];
                String exatassigndateday=assignmentdate[1];
                String exatassigndateyear=assignmentdate[2];
                cldr.set(Calendar.YEAR, Integer.parseInt(exatassigndateyear));
                cldr.set(Calendar.MONTH,Integer.parseInt(exatassigndatemth)-1);
                cldr.set(Calendar.DAY_OF_MONTH,Integer.parseInt(exatassigndateday));
                }
                int day = cldr.get(Calendar.DAY_OF_MONTH);
                int month = cldr.get(Calendar.MONTH);
                int year = cldr.get(Calendar.YEAR);

                picker = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        monthOfYear = monthOfYear + 1;
                        String mnth = "" + monthOfYear;
                        String dt = "" + dayOfMonth;

                        if (monthOfYear < 10 ) {
                            mnth = "0" + monthOfYear;
                        }
                        if (dayOfMonth < 10 ) {
                            dt = "0" + dayOfMonth;
                        }
                        due_date_str = mnth + "/" + dt+"/"+year;
                        due_date.setText(appController.ConvertDate(due_date_str,"MM/dd/yyyy",shared_short_date));
                    }
                }, year, month, day);
                picker.show();
            }
        });


        // Loads the assignment being edited, named by the id kept in preferences under
        // update_assignment_id; entity and branch default to 0 when absent.
        params=new HashMap<String, String>();
        params.put("entityId",String.valueOf(sharedpreferences.getInt(getResources().getString(R.string.key_login_entityid),0)));
        params.put("branchId",String.valueOf(sharedpreferences.getInt(getResources().getString(R.string.key_login_branchid),0)));
        params.put("assignmentId",sharedpreferences.getString("update_assignment_id",""));
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject obj = new JSONObject(jsonFromNet);
                    Log.e("REsponse ", obj.toString());

                    // The response array carries the status object at index 0 and the assignment
                    // record at index 1. Any other status shows the server's DisplayMessage.
                    // Malformed JSON or a missing key is caught and only printed, leaving the form
                    // unfilled.
                    JSONArray ms = obj.getJSONArray("AssignmentInformation");
                    if (ms.getJSONObject(0).getString("StatusCode").equals("200")) {
                        selected_assign_name = ms.getJSONObject(1).getString("NAME");
                        selected_courseID = ms.getJSONObject(1).getString("COURSEID");
                        selected_courseName = ms.getJSONObject(1).getString("COURSENAME");
                        selected_batchID = ms.getJSONObject(1).getString("BATCHID");
                        selected_batchName = ms.getJSONObject(1).getString("BATCHNAME");
                        selected_divisionID = ms.getJSONObject(1).getString("DIVISIONID");
                        selected_sectionID = ms.getJSONObject(1).getString("SECTIONID");
                        selected_sectionNAme = ms.getJSONObject(1).getString("SECTIONNAME");
                        selected_subjectID = ms.getJSONObject(1).getString("SUBJECTID");
                        selected_subjectName = ms.getJSONObject(1).getString("SUBJECTNAME");
                        selected_allocatedate = ms.getJSONObject(1).getString("DISPLAYALLOCATEDATE");
                        selected_duedate = ms.getJSONObject(1).getString("DISPLAYDUEDATE");
                        selected_description = ms.getJSONObject(1).getString("DESCRIPTION");

                        Selected_DivNAme=ms.getJSONObject(1).getString("DIVISIONNAME");

                        // The record's own academic year goes to the controller under a separate
                        // setter; the update still sends current_academicid from the academic-year
                        // call.
                        String current_acayear=ms.getJSONObject(1).getString("ACADEMICID");
                        appController.setUpdateAssignAcedemicId(current_acayear);

                        assignment_name.setText(selected_assign_name);
                        description.setText(selected_description);
                        // Server dates are read as MM/dd/yyyy and shown in the display pattern.
                        allocate_date.setText(appController.ConvertDate(selected_allocatedate,"MM/dd/yyyy",shared_short_date));
                        due_date.setText(appController.ConvertDate(selected_duedate,"MM/dd/yyyy",shared_short_date));

                        // Seeding the request strings with the saved dates lets an update go
                        // through unchanged dates without reopening either picker.
                        allocate_date_str=selected_allocatedate;
                        due_date_str=selected_duedate;

                        // The update posts these controller IDs, not the field text, so seeding
                        // them lets the user save without re-picking anything; the names are
                        // seeded so onResume shows the same values.
                        appController.setUpdateAssignCourseID(selected_courseID);
                        appController.setUpdateAssignBatchID(selected_batchID);
                        appController.setUpdateAssignSectionID(selected_sectionID);
                        appController.setUpdateAssignDivID(selected_divisionID);
                        appController.setUpdateAssignSubID(selected_subjectID);

                        appController.setUpdateAssignCourseName(selected_courseName);
                        appController.setUpdateAssignBatchName(selected_batchName);
                        appController.setUpdateAssignSectionName(selected_sectionNAme);
                        appController.setUpdateAssignDivNAme(Selected_DivNAme);
                        appController.setUpdateAssignSubNAme(selected_subjectName);

                        // Stored dates become the starting dates of the two date dialogs on later
                        // clicks.
                        SharedPreferences.Editor shared_date_allow = sharedpreferences.edit();
                        shared_date_allow.putString("selected_allow_assigndate",selected_allocatedate);
                        shared_date_allow.putString("selected_due_assigndate",selected_duedate);
                        shared_date_allow.apply();
                        shared_date_allow.commit();

                        // The fields are filled directly here as well, because onResume only
                        // copies controller names when the fragment resumes.
                        course_edittext.setText(selected_courseName);
                        batch_edittext.setText(selected_batchName);
                        section_edittext.setText(selected_sectionNAme);
                        division_edittext.setText(Selected_DivNAme);
                        subject_edittext.setText(selected_subjectName);

                    }
                    else {
                        String returnmsg=ms.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(),returnmsg, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }).execute("https://school-erp.example/services/ManageAssignmentService.asmx/GetAssignmentDataById");

        return rootview;
    }
    @Override
    public void onResume() {
        // Each field mirrors its controller name and is emptied when the name is null. For
        // example, after a new course is picked, batch, section, division and subject names are
        // null, so those four fields go blank and validation requires them again.
        super.onResume();
        if (appController.getUpdateAssignCourseName()!=null){
            course_edittext.setText(appController.getUpdateAssignCourseName());
        }
        else {
            course_edittext.setText("");
        }
        if (appController.getUpdateAssignBatchName()!=null){
            batch_edittext.setText(appController.getUpdateAssignBatchName());
        }
        else {
            batch_edittext.setText("");
        }
        if (appController.getUpdateAssignSectionName()!=null){
            section_edittext.setText(appController.getUpdateAssignSectionName());
        }
        else {
            section_edittext.setText("");
        }
        if (appController.getUpdateAssignDivNAme()!=null){
            division_edittext.setText(appController.getUpdateAssignDivNAme());
        }
        else {
            division_edittext.setText("");
        }
        if (appController.getUpdateAssignSubNAme()!=null){
            subject_edittext.setText(appController.getUpdateAssignSubNAme());
        }
        else {
            subject_edittext.setText("");
        }
    }

    /**
     * Checks run top to bottom and only the first failure is shown; the request is sent only when
     * all pass. Division is required only while its field is visible.
     */
    private void UpdateAssignmentApiCall(){
        if(assignment_name.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Assignment Name is Required");
        }
        else if(course_edittext.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Course is required");
        }
        else if(batch_edittext.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Batch is required");
        }
        else if(section_edittext.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText(DYNAMICLABEL+" is required");
        }
        else if((division_edittext.getVisibility()==View.VISIBLE) && (division_edittext.getText().toString().equals(""))){
            error.setVisibility(View.VISIBLE);
            error.setText("Division is required");
        }
        else if(subject_edittext.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Subject is required");
        }
        else if(allocate_date.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Allocate Date is required");
        }
        else if(due_date.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Due Date is required");
        }
        else if(description.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Description is required");
        }
        else {
            // Hides any earlier validation message before the request is built.
            error.setVisibility(View.GONE);
            params=new HashMap<String, String>();
            params.put("entityId",String.valueOf(sharedpreferences.getInt(getResources().getString(R.string.key_login_entityid),0)));
            params.put("branchId",String.valueOf(sharedpreferences.getInt(getResources().getString(R.string.key_login_branchid),0)));
            params.put("assignmentId",sharedpreferences.getString("update_assignment_id",""));
            params.put("assignmentName",assignment_name.getText().toString());
            params.put("assignmentDescription",description.getText().toString());
            params.put("academicId",current_academicid);
            // IDs come from the controller, filled either by the loaded record or by later picks,
            // so they always match the names shown in the fields.
            params.put("courseId",appController.getUpdateAssignCourseID());
            params.put("batchId",appController.getUpdateAssignBatchID());
            params.put("sectionId",appController.getUpdateAssignSectionID());
            params.put("subjectId",appController.getUpdateAssignSubID());
            // A visible division sends the chosen ID; a hidden one sends "0".
            if (ISALLOWVISION.equals("true")){
                params.put("divisionId",appController.getUpdateAssignDivID());
            }
            else if (ISALLOWVISION.equals("false")) {
                params.put("divisionId","0");
            }
            // These are the MM/dd/yyyy strings, never the displayed text.
            params.put("allocateDate",allocate_date_str);
            params.put("dueDate",due_date_str);
            // The file path is always sent empty, and createdBy is the logged-in employee id from
            // preferences.
            params.put("assignmentFilePath","");
            params.put("createdBy",sharedpreferences.getString(getResources().getString(R.string.key_login_employeeid),""));

            new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                    try {
                        JSONObject obj = new JSONObject(jsonFromNet);
                        JSONArray ms = obj.getJSONArray("AssignmentInformation");
                        // On success the server message is shown and the screen is replaced by a
                        // new search screen; otherwise the message is shown and the form stays for
                        // correction.
                        if (ms.getJSONObject(0).getString("StatusCode").equals("200")) {
                            Toast.makeText(getActivity(),ms.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                            SearchManageAssignmentFragement searchManageAssignmentFragement = new SearchManageAssignmentFragement();
                            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                            fragmentTransaction.replace(R.id.frame, searchManageAssignmentFragement);
                            fragmentTransaction.commit();
                        }
                        else {
                            String returnmsg=ms.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getActivity(),returnmsg, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }).execute("https://school-erp.example/services/ManageAssignmentService.asmx/InsertUpdateAssignment");

        }
    }

    /**
     * Reads the academic-year list and takes the entry at index 1 as the current year, after the
     * status object at index 0. Its name becomes the title and its id fills current_academicid and
     * the controller's edit-assignment academic id.
     */
    private void getActiveAcademicSpinnerData(){

        params = new HashMap<String, String>();
        params.put("entityId",String.valueOf(sharedpreferences.getInt(getResources().getString(R.string.key_login_entityid),0)));
        params.put("branchId",String.valueOf(sharedpreferences.getInt(getResources().getString(R.string.key_login_branchid),0)));


        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject obj = new JSONObject(jsonFromNet);
                    JSONArray ms = obj.getJSONArray("AcademicYearList");
                    if (ms.getJSONObject(0).getString("StatusCode").equals("200")) {
                        current_academicid = ms.getJSONObject(1).getString("ACADEMICID");
                        current_academicname = ms.getJSONObject(1).getString("ACADEMICNAME");
                        academic_year_title.setText(current_academicname);
                        appController.setEditAssignmentCUrrentAcademicId(current_academicid);
                    }
                    else {
                        // A non-200 status shows the server message and leaves current_academicid
                        // unset.
                        String returnmsg=ms.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(),returnmsg, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }).execute("https://school-erp.example/services/CommonData.asmx/GetAcademicYearList");
    }

}
