/*
 * Shows and edits one student's academic placement: academic year, course, batch, section and GR
 * number. On creation it posts the student ID to a service, then fills the fields and the shared
 * AppController state from the data row of the reply. Tapping the course, batch or section field
 * opens a picker activity, and onResume copies the names held in AppController back into the
 * fields. Saving checks the fields, posts the IDs held in AppController and, on success, swaps in
 * a fresh instance so the data is fetched again. The spinner loaders read replies of the same
 * shape: a status entry first, then one entry per row.
 */
package com.brireto.educationerp.Fragement.Student.Student;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Activity.StudentSelectBatchActivity;
import com.brireto.educationerp.Activity.StudentSelectCourseActivity;
import com.brireto.educationerp.Activity.StudentSelectSectionActivity;
import com.brireto.educationerp.POJO.Document.Certificate.StudentCertiBatchSpinnerPOJO;
import com.brireto.educationerp.POJO.Document.Certificate.StudentCertiCourseSpinnerPOJO;
import com.brireto.educationerp.POJO.Document.Certificate.StudentCertiSectionSpinnerPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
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

public class AcademicStudentProfileFragement extends Fragment {

    /**
     * The three picker fields are display-only text that opens a picker when tapped; grno_unique
     * holds either the stored GR number or the "Not Set" placeholder that the save check rejects.
     */
    EditText course_edittext,batch_edittext,section_edittext,grno_unique;
    Spinner section_spinner,batch_spinner,course_spinner;

    /**
     * Shared request map; each request method builds a new HashMap here before posting, so one
     * request never sends another's keys.
     */
    Map<String, String> params;

    AppController appController;
    StudentCertiBAtchSpinnerAdapter studentCertiBAtchSpinnerAdapter;
    ArrayList<StudentCertiBatchSpinnerPOJO> array_batch_spinner;

    StudentCertiSectionSpinnerAdapter studentCertiSectionSpinnerAdapter;
    ArrayList<StudentCertiSectionSpinnerPOJO> array_Section_Spinner;

    StudentCertiCourseSpinnerAdapter studentCertiCourseSpinnerAdapter;

    ArrayList<StudentCertiCourseSpinnerPOJO> array_course_spinner;

    /**
     * Filled only by the reply to getDefaultAcademcData, so they are null until that call
     * succeeds; the academic ID and the course, batch and section IDs are read later by the save
     * and spinner methods.
     */
    String selected_academicID,selected_AcdemicName,selected_batchID,selected_BatchNAme,selected_courseID,selected_courseName,selected_sectionID,selected_SectionNAme;
  TextView error,academic_year_text;

    TextInputLayout txt_section_name;
    String selected_grno;
    /**
     * Label text read from preferences and used in the section field hint, e.g. "Select " + label
     * + " *".
     */
    String DYNAMICLABEL;
    /**
     * Save control; it is shown only for user types other than "S" and "P".
     */
    LinearLayout update_student_academic;
    SharedPreferences sharedpreferences;

    /**
     * Android recreates fragments through a public no-argument constructor, so this one must stay.
     */
    public AcademicStudentProfileFragement() {
    }


    /**
     * Binds the views, decides which student to load from the stored user type, starts the default
     * data request and wires each picker field to its activity. The default request runs on every
     * view creation, including the fresh instance made after a successful save.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootview=inflater.inflate(R.layout.fragement_student_academic_tab, container, false);

        Typeface tv_custom_font_bold= Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface tv_custom_font_regular= Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        // The "EducationERP" preferences hold the login values (user type, entity, branch, role,
        // employee) that every request here reads.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        // The application object carries state between this fragment and the picker activities,
        // such as flags, selected IDs and names.
        appController=(AppController)getActivity().getApplicationContext();

        Typeface webfont = Typeface.createFromAsset(getActivity().getAssets(), "fonts/fontawesome-webfont.ttf");

     academic_year_text= (TextView) rootview.findViewById(R.id.academic_year_text);

        DYNAMICLABEL=sharedpreferences.getString(getString(R.string.DYNAMICLABEL),"")+"";

        grno_unique= (EditText) rootview.findViewById(R.id.grno_unique);
        error= (TextView) rootview.findViewById(R.id.error);
        // Trimmed user type, defaulting to "0" when the key is missing; "0" or any other value
        // falls into the branch for a selected student profile. It is final because the click
        // listener below reads it.
        final String usertype= sharedpreferences.getString(getString(R.string.key_login_usertype), "0").trim();
        txt_section_name= (TextInputLayout) rootview.findViewById(R.id.txt_section_name);
        txt_section_name.setHint("Select "+DYNAMICLABEL+" *");
        update_student_academic= (LinearLayout) rootview.findViewById(R.id.update_student_academic);

        // Users of type "S" or "P" see the data without the save control; every other user type
        // can update it.
        if(usertype.equals("S"))
        {
            update_student_academic.setVisibility((View.GONE));
        }

        else if(usertype.equals("P"))
        {
            update_student_academic.setVisibility((View.GONE));
        }
        else
        {
            update_student_academic.setVisibility((View.VISIBLE));
        }

        // Applies the same rule as the default load: types "S" and "P" act on the logged-in
        // student's ID, and every other type acts on the student profile picked elsewhere. Load
        // and save therefore address the same student.
        update_student_academic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(usertype.equals("S"))
                {
                    UpdateStudentAcademicData(appController.getLogin_studentID());
                }
                else if(usertype.equals("P"))
                {
                    UpdateStudentAcademicData(appController.getLogin_studentID());
                }
                else
                {
                    UpdateStudentAcademicData(appController.getSelected_student_profileID());

                }


            }
        });


        course_edittext= (EditText) rootview.findViewById(R.id.course_edittext);
        batch_edittext= (EditText) rootview.findViewById(R.id.batch_edittext);
        section_edittext= (EditText) rootview.findViewById(R.id.section_edittext);


        // Default student academic data

        if(usertype.equals("S"))
        {
            // The reply to this asynchronous request fills the fields later; until it arrives the
            // fields show whatever onResume set from AppController.
            getDefaultAcademcData(appController.getLogin_studentID());
        }
        else if(usertype.equals("P"))
        {
            getDefaultAcademcData(appController.getLogin_studentID());
        }
        else
        {
            getDefaultAcademcData(appController.getSelected_student_profileID());
        }

        course_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sets a flag in AppController before starting the picker. When this fragment
                // comes back to the front, onResume reads the chosen name from AppController.
                appController.setStudentCourseFlag("EditStudentProfile");

                Intent intent=new Intent(getActivity(), StudentSelectCourseActivity.class);
                // With NO_HISTORY the picker activity is not kept on the back stack once the user
                // leaves it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });

        batch_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                appController.setStudentBatchFlag("EditStudentProfile");
                Intent intent=new Intent(getActivity(), StudentSelectBatchActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });

        section_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                appController.setStudentSectionFlag("EditStudentProfile");
                Intent intent=new Intent(getActivity(), StudentSelectSectionActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);

            }
        });

        return rootview;
    }

    /**
     * Runs after onCreateView and again on each return from a picker. Each field is set only when
     * its AppController value is non-null, so a field keeps its current text when nothing is
     * stored. The batch field is guarded by the batch ID rather than the batch name.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(appController.getUpdate_Student_academicCourseName()!=null)
        {
            course_edittext.setText(appController.getUpdate_Student_academicCourseName());
        }

        if(appController.getUpdate_student_batchID()!=null)
        {
            batch_edittext.setText(appController.getUpdate_student_batchNAme());
        }

        if(appController.getUpdate_student_SectionNAme()!=null)
        {
            section_edittext.setText(appController.getUpdate_student_SectionNAme());
        }
    }

    /**
     * Checks the fields and, if all pass, posts the academic update for studentID. Validation runs
     * in the order course, batch, section, GR number, and a failure shows text in the error view
     * without sending anything.
     */
    private void UpdateStudentAcademicData(String studentID) {


        // The checks run in order and stop at the first empty field, so only one error message is
        // shown at a time. A GR number showing the "Not Set" placeholder counts as empty.
        if(course_edittext.getText().toString().equals(""))
        {
            error.setVisibility(View.VISIBLE);
            error.setText("Select Course");
        }
        else if(batch_edittext.getText().toString().equals(""))
        {
            error.setVisibility(View.VISIBLE);
            error.setText("Select Batch");
        }
        else if(section_edittext.getText().toString().equals(""))
        {
            error.setVisibility(View.VISIBLE);
            error.setText("Select Section");
        }
        else if(grno_unique.getText().toString().equals("")||grno_unique.getText().toString().equals("Not Set"))
        {
            error.setVisibility(View.VISIBLE);
            error.setText("Enter GR No");
        }
        else
        {
            error.setVisibility(View.GONE);
            params = new HashMap<String, String>();
            // Entity and branch are stored as ints; a missing key is sent as "0".
            params.put("entityId",  String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId",  String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            params.put("studentId", studentID);
            // selected_academicID comes only from the default-load reply, so it is null if saving
            // happens before that reply has arrived.
            params.put("academicyearId", selected_academicID);

            // The course, batch and section are taken from the application object, not from the
            // edit texts. The text fields are checked only to be non-empty, and the IDs come from the
            // last picker result or from the defaults loaded earlier.
            params.put("courseId", appController.getUpdate_Student_academicCourseID());
            params.put("batchId", appController.getUpdate_student_batchID());

            params.put("sectionId", appController.getUpdate_student_SectionID());

            // A missing employee ID is sent as an empty string.
            params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
            params.put("grNo", grno_unique.getText().toString());

            // PostCallWSTask posts params to the address given to execute and hands the reply text
            // to onRemoteCallComplete.
            new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String result) throws JSONException {
                    JSONObject obj = null;
                    JSONArray jsonArray;

                    try {
                        // The reply is an object whose "StudentInformation" array carries
                        // StatusCode and DisplayMessage in its first entry.
                        obj = new JSONObject(result);
                        jsonArray = obj.getJSONArray("StudentInformation");

                        if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {

                            Toast.makeText(getActivity(),jsonArray.getJSONObject(0).getString("DisplayMessage"),Toast.LENGTH_SHORT).show();

                            // Reload the academic tab with the updated data
                            AcademicStudentProfileFragement f=new AcademicStudentProfileFragement();
                            FragmentTransaction ft=getFragmentManager().beginTransaction();
                            ft.replace(R.id.student_profile_frame,f);
                            ft.commit();

                        } else {
                            String diplay_msg = jsonArray.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getActivity(), diplay_msg, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }).execute("https://erp-services.example/services/ManageStudentListService.asmx/UpdateStudentAcademicInfo");
        }

    }

    /**
     * Fetches the student's current placement and records it in both the fields and AppController.
     * The reply's "StudentInformation" array has the status at index 0 and the student row at
     * index 1.
     */
    private void getDefaultAcademcData(String studentID) {

        params = new HashMap<String, String>();
        params.put("entityId",  String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId",  String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("studentId", studentID);



        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String result) throws JSONException {
                JSONObject obj = null;
                JSONArray jsonArray;

                try {
                    obj = new JSONObject(result);
                    jsonArray = obj.getJSONArray("StudentInformation");

                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {

                        // All values are read from the single data row at index 1; a status of 200
                        // with fewer than two entries throws and is swallowed below.
                        selected_academicID= jsonArray.getJSONObject(1).getString("ACADEMICID");
                        selected_AcdemicName=jsonArray.getJSONObject(1).getString("ACADEMICNAME");
                        selected_courseID=jsonArray.getJSONObject(1).getString("COURSEID");
                        selected_courseName=jsonArray.getJSONObject(1).getString("COURSENAME");
                        selected_batchID=jsonArray.getJSONObject(1).getString("BATCHID");
                        selected_BatchNAme=jsonArray.getJSONObject(1).getString("BATCHNAME");
                        selected_sectionID=jsonArray.getJSONObject(1).getString("SECTIONID");
                        selected_SectionNAme=jsonArray.getJSONObject(1).getString("SECTIONNAME");
                        selected_grno=jsonArray.getJSONObject(1).getString("GRNO");




                        // Storing the IDs in AppController makes the save method send the current
                        // placement unless a picker has since replaced one of them.
                        appController.setEditStudentProfileAcademicId(selected_academicID);
                        appController.setUpdate_Student_academicCourseID(selected_courseID);
                        appController.setUpdate_student_batchID(selected_batchID);
                        appController.setUpdate_student_SectionID(selected_sectionID);




                        course_edittext.setText(selected_courseName);
                        batch_edittext.setText(selected_BatchNAme);
                        section_edittext.setText(selected_SectionNAme);

                        // The names go into AppController as well, so onResume keeps showing them
                        // after a picker returns without a new choice.
                        appController.setUpdate_Student_academicCourseName(selected_courseName);
                        appController.setUpdate_student_batchNAme(selected_BatchNAme);
                        appController.setUpdate_student_SectionNAme(selected_SectionNAme);
                        academic_year_text.setText(selected_AcdemicName);
                        Log.e("gr no ",selected_grno+ " ** " );

                        // An empty GR number, or the text "null" that JSONObject.getString returns
                        // for a JSON null, is shown as red italic "Not Set".
                        // UpdateStudentAcademicData treats that text as empty and asks for a GR
                        // number.
                        if(selected_grno.equals("")||selected_grno.equals("null"))
                        {
                            grno_unique.setText("Not Set");
                            grno_unique.setTextColor(Color.RED);
                            grno_unique.setTypeface(null, Typeface.ITALIC);
                        }
                        else
                        {
                            grno_unique.setText(selected_grno);
                        }


                    } else {
                        String diplay_msg = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), diplay_msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }).execute("https://erp-services.example/services/ManageStudentListService.asmx/GetStudentPersonalInfoById");
    }

    /**
     * Loads the sections for the current academic year and batch into section_spinner and selects
     * the student's section. An empty parity value is first replaced with "N" in AppController, so
     * this request and the later batch and course requests all send it.
     */
    private void getSectionSpinnerData() {

        if(appController.getLoginUserParity().equals(""))
        {
            appController.setLoginUserParity("N");
        }

        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("academicId", selected_academicID);
        // The batch ID comes from AppController rather than selected_batchID, so the list follows
        // a batch picked in the picker.
        params.put("batchId", appController.getUpdate_student_batchID());
        params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
        params.put("parityType", appController.getLoginUserParity());
        params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));

        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String result) throws JSONException {
                JSONObject obj = null;
                JSONArray jsonArray;

                try {
                    obj = new JSONObject(result);
                    // The same reply shape as the other services, under the key "GetSectionList":
                    // status at index 0, one section per later entry.
                    jsonArray = obj.getJSONArray("GetSectionList");

                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {

                        array_Section_Spinner = new ArrayList<>();

                        // Starts at 1 to skip the status entry. For example, a status plus three
                        // sections builds three items here.
                        for (int i = 1; i < jsonArray.length(); i++) {
                            JSONObject jsonobj = jsonArray.getJSONObject(i);

                            StudentCertiSectionSpinnerPOJO studentCertiSectionSpinnerPOJO = new StudentCertiSectionSpinnerPOJO();
                            studentCertiSectionSpinnerPOJO.setSectionId(jsonobj.getString("SECTIONID"));
                            studentCertiSectionSpinnerPOJO.setSectionName(jsonobj.getString("SECTIONNAME"));

                            array_Section_Spinner.add(studentCertiSectionSpinnerPOJO);
                        }

                        // The placeholder has no ID and goes to position 0. In the example above
                        // the list then holds four items, with the sections at positions 1 to 3.
                        StudentCertiSectionSpinnerPOJO ss = new StudentCertiSectionSpinnerPOJO();
                        ss.setSectionName("--Select Section--");

                        array_Section_Spinner.add(0, ss);

                        studentCertiSectionSpinnerAdapter = new StudentCertiSectionSpinnerAdapter(getActivity(), array_Section_Spinner);
                        section_spinner.setAdapter(studentCertiSectionSpinnerAdapter);

                        // Compares each item's ID with the student's section ID. The placeholder's
                        // ID is never matched, so the spinner stays on the placeholder when no
                        // section matches. The loop does not stop at the first hit, so with
                        // duplicate IDs the last match is selected.
                        for(int i=0;i<array_Section_Spinner.size();i++)
                        {
                            if(selected_sectionID.equals(array_Section_Spinner.get(i).getSectionId()))
                            {
                                section_spinner.setSelection(i);
                            }

                        }

                    } else {
                        String diplay_msg = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), diplay_msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }).execute("https://erp-services.example/services/CommonData.asmx/GetSectionList");

    }

    /**
     * Loads the batches for the academic year and for the course ID held in AppController, then
     * selects the student's batch. The steps match the section loader.
     */
    private void getBatchSpinnerData() {

        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("academicId", selected_academicID);
        params.put("courseId", appController.getUpdate_Student_academicCourseID());
        params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
        params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
        params.put("parityType", appController.getLoginUserParity());

        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String result) throws JSONException {
                JSONObject obj = null;
                JSONArray jsonArray;

                try {
                    obj = new JSONObject(result);
                    // Rows are read from the "BatchList" array; entry 0 holds the status.
                    jsonArray = obj.getJSONArray("BatchList");

                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {


                        array_batch_spinner = new ArrayList<>();
                        for (int i = 1; i < jsonArray.length(); i++) {
                            JSONObject jsonobj = jsonArray.getJSONObject(i);

                            StudentCertiBatchSpinnerPOJO s = new StudentCertiBatchSpinnerPOJO();
                            s.setBatchID(jsonobj.getString("BATCHID"));
                            s.setBatchName(jsonobj.getString("BATCHNAME"));

                            array_batch_spinner.add(s);
                        }

                        StudentCertiBatchSpinnerPOJO ss = new StudentCertiBatchSpinnerPOJO();
                        ss.setBatchName("--Select Batch--");


                        // The "--Select Batch--" item without an ID takes position 0, shifting
                        // every batch up by one position.
                        array_batch_spinner.add(0, ss);

                        studentCertiBAtchSpinnerAdapter = new StudentCertiBAtchSpinnerAdapter(getActivity(), array_batch_spinner);
                        batch_spinner.setAdapter(studentCertiBAtchSpinnerAdapter);

                        // Selects the position whose batch ID equals selected_batchID; with no
                        // match the placeholder at position 0 stays selected.
                        for(int i=0;i<array_batch_spinner.size();i++)
                        {
                            if(selected_batchID.equals(array_batch_spinner.get(i).getBatchID()))
                            {
                                batch_spinner.setSelection(i);
                            }

                        }

                    } else {
                        String diplay_msg = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), diplay_msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }).execute("https://erp-services.example/services/CommonData.asmx/GetBatchList");
    }

    /**
     * Loads the courses for the academic year, filtered by role, employee and parity, and selects
     * the student's course using the same placeholder-and-match steps as the batch and section
     * loaders.
     */
    private void getCourseSpinnerData() {

        params = new HashMap<String, String>();

            params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            params.put("academicId", selected_academicID);
            params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
            params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
            // The parity value is sent as it stands in AppController; only getSectionSpinnerData
            // replaces an empty value with "N".
            params.put("parityType", appController.getLoginUserParity());

        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String result) throws JSONException {
                JSONObject obj = null;
                JSONArray jsonArray;

                try {
                    obj = new JSONObject(result);
                    jsonArray = obj.getJSONArray("CoursesList");

                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {

                        array_course_spinner = new ArrayList<>();
                        for (int i = 1; i < jsonArray.length(); i++) {

                            JSONObject jsonobj = jsonArray.getJSONObject(i);

                            StudentCertiCourseSpinnerPOJO courseSpinnerPOJO = new StudentCertiCourseSpinnerPOJO();
                            courseSpinnerPOJO.setCourseID(jsonobj.getString("COURSEID"));
                            courseSpinnerPOJO.setCourseName(jsonobj.getString("COURSENAME"));

                            array_course_spinner.add(courseSpinnerPOJO);
                        }

                        StudentCertiCourseSpinnerPOJO cc = new StudentCertiCourseSpinnerPOJO();
                        cc.setCourseName("--Select Course--");
                        // The placeholder course has no ID, so getCourseID returns no match for it
                        // in the selection loop below.
                        array_course_spinner.add(0, cc);

                        studentCertiCourseSpinnerAdapter = new StudentCertiCourseSpinnerAdapter(getActivity(), array_course_spinner);
                        course_spinner.setAdapter(studentCertiCourseSpinnerAdapter);

                        // A course ID that appears in no row leaves the spinner on "--Select
                        // Course--" at position 0.
                        for(int i=0;i<array_course_spinner.size();i++)
                        {
                            if(selected_courseID.equals(array_course_spinner.get(i).getCourseID()))
                            {
                                course_spinner.setSelection(i);
                            }

                        }

                    } else {
                        String diplay_msg = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), diplay_msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // As in the other loaders, a bad reply or a missing key is only printed and
                    // the spinner keeps its previous adapter.
                    e.printStackTrace();
                }

            }
        }).execute("https://erp-services.example/services/CommonData.asmx/GetCoursesList");
    }
}
