/*
 * Collects the academic year, course, batch and section for a student Email or SMS search, then
 * hands over to the search screen. The academic years come from a web-service call made while the
 * view is built, and fill a spinner. Course, batch and section are chosen in separate picker
 * activities; onResume copies the names those pickers leave in the shared AppController into the
 * read-only text fields. The send type and the academic choice are also written to AppController
 * as soon as they change. The search button checks each field in order and only then replaces the
 * frame with SearchStudentEmailFragement, which reads its inputs from that same controller.
 */
package com.brireto.educationerp.Fragement.Communication.Email;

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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Activity.AllocationBatchSectionActivity;
import com.brireto.educationerp.Activity.AllocationDivBatchActivity;
import com.brireto.educationerp.Activity.CreateBatchCourseActivity;
import com.brireto.educationerp.Fragement.Communication.EmailFragement;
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
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StudentEmailSMSFragement extends Fragment {

    /**
     * Only academic_year and type_spinner are looked up in onCreateView; the course, batch and
     * section values come from the picker activities through the edit texts below.
     */
    Spinner academic_year,course_spinner,batch_spinner,section_spinner;
    EditText batch_edittext,section_edittext;
    LinearLayout search_student_email;
    AppController appController;
    SharedPreferences sharedpreferences;
    /**
     * One request map shared by every web-service helper; each helper builds a fresh map before
     * its call, so one request's keys never carry over into the next.
     */
    Map<String, String> params;
    /**
     * Index 0 is always the placeholder row added after parsing, so spinner position p matches
     * list index p and server row p.
     */
    ArrayList<AcademicSpinnerPOJO> array_acdemic_spinner;
    AcademicSpinnerAdapter academicSpinnerAdapter;
    StudentCertiCourseSpinnerAdapter studentCertiCourseSpinnerAdapter;
    ArrayList<StudentCertiCourseSpinnerPOJO> array_course_spinner;
    StudentCertiBAtchSpinnerAdapter studentCertiBAtchSpinnerAdapter;
    ArrayList<StudentCertiBatchSpinnerPOJO> array_batch_spinner;
    TextView error;
    EditText course_edittext;
    ArrayList<StudentCertiSectionSpinnerPOJO> array_Section_Spinner;
    StudentCertiSectionSpinnerAdapter studentCertiSectionSpinnerAdapter;
    ImageView back_arrow;
    Spinner type_spinner;
    TextInputLayout txt_section_name;
    /**
     * Label for the section level, read from shared preferences under the DYNAMICLABEL key; it is
     * used in both the section hint and its required-field message.
     */
    String DYNAMICLABEL;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragement_student_email, container, false);
        // The semibold face styles the title and button; the regular face styles the three picker
        // fields.
        Typeface RalewaySemibold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface RalewayRegular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        FontAwesomeTextview textView = (FontAwesomeTextview) rootView.findViewById(R.id.title);
        textView.setTypeface(RalewaySemibold);

        TextView btntext = (TextView) rootView.findViewById(R.id.btn_title);
        btntext.setTypeface(RalewaySemibold);
        // The application object is the shared store through which this screen, the picker
        // activities and the search fragment exchange the selected IDs and names.
        appController = (AppController)getActivity().getApplicationContext();
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        Typeface fontAwesome = Typeface.createFromAsset(getActivity().getAssets(), "fonts/fontawesome-webfont.ttf");
        DYNAMICLABEL=String.valueOf(sharedpreferences.getString(getString(R.string.DYNAMICLABEL),""));
        search_student_email = (LinearLayout)rootView.findViewById(R.id.search_student_email);
        academic_year = (Spinner)rootView.findViewById(R.id.academic_spinner);
        txt_section_name= (TextInputLayout) rootView.findViewById(R.id.txt_section_name);
        // The hint uses the label from preferences rather than a fixed word, so the section field
        // follows the same naming as the rest of the app.
        txt_section_name.setHint("Select "+DYNAMICLABEL+" *");

        error = (TextView)rootView.findViewById(R.id.error);
        // Starts the academic-year request before the other views are bound; the reply arrives
        // later through the listener, which then sets the spinner's adapter.
        getActiveAcademicSpinnerData();
        course_edittext = (EditText)rootView.findViewById(R.id.course_edittext);
        batch_edittext = (EditText)rootView.findViewById(R.id.batch_edittext);
        section_edittext = (EditText)rootView.findViewById(R.id.section_edittext);
        back_arrow=(ImageView)rootView.findViewById(R.id.back_arrow);
        course_edittext.setTypeface(RalewayRegular);
        batch_edittext.setTypeface(RalewayRegular);
        section_edittext.setTypeface(RalewayRegular);
        // Goes back by replacing the shared frame with EmailFragement; the transaction is not
        // added to the back stack, so the system back key does not return here.
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                Fragment fragment;
                fragment=new EmailFragement();
                FragmentManager manager = getFragmentManager();
                FragmentTransaction ft = manager.beginTransaction();
                ft.replace(R.id.frame, fragment);
                ft.commit();

            }
        });

        type_spinner = (Spinner)rootView.findViewById(R.id.type_spinner);
        String[] select_type_string = {"--Select Type--"};
        // A one-item placeholder adapter; it is replaced a few lines below by the Email/SMS
        // adapter.
        ArrayAdapter<String> select_type_adapter = new ArrayAdapter<String>(getContext(),android.R.layout.simple_list_item_1,select_type_string);
        type_spinner.setAdapter(select_type_adapter);

        List<String> type_string =new ArrayList<>();
        type_string.add("Email");
        type_string.add("SMS");

        ArrayAdapter<String> type_adapter = new ArrayAdapter<String>(getContext(),android.R.layout.simple_list_item_1,type_string);
        type_spinner.setAdapter(type_adapter);
        // Maps the spinner position to a send type in the controller: position 0 ("Email") stores
        // "Email" and any later position, such as 1 ("SMS"), stores "SMS". The spinner selects
        // position 0 once its adapter is set, so a type is normally stored without user action.
        type_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(position > 0){
                    appController.setStudentselectedSendType("SMS");
                }else {
                    appController.setStudentselectedSendType("Email");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        academic_year.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position is stored on every selection, including the placeholder at 0,
                // because SearchStudentEmailData checks this position and not the ID to decide
                // whether a year was chosen.
                appController.setStudentemailacdemicPOs(position);
                // The placeholder at index 0 has no ID, so ID and name are only stored for real
                // rows; going back to 0 leaves the previously stored ID in place, but the stored
                // position of 0 still blocks the search.
                if(position>0) {
                    appController.setStudentemailAcademicID(array_acdemic_spinner.get(position).getAcademicID());
                    appController.setStudentemailAcademicName(array_acdemic_spinner.get(position).getAcademicName());

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Clears any course left from an earlier visit so onResume does not show an old name
        // before the user picks again; the batch and section blocks below do the same.
        appController.setStudentemailCourseID(null);
        appController.setStudentemailCourseNAme(null);
        // The course field is not typed into; tapping it marks the controller with this screen's
        // tag and opens the course picker.
        course_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){

                appController.setCreateBatchSectionCourseFlag("StudentEmailSMS");
                Intent createBatch = new Intent(getActivity(), CreateBatchCourseActivity.class);
                // FLAG_ACTIVITY_NO_HISTORY keeps the picker out of the activity stack once the
                // user leaves it, so back from here does not reopen it.
                createBatch.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(createBatch);
            }
        });

        appController.setStudentemailBatchID(null);
        appController.setStudentemailBatchNAme(null);
        batch_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){

                // Same pattern as the course field, with the batch allocation tag and the batch
                // picker activity.
                appController.setBatchAllocationFlag("StudentEmailSMS");
                Intent createBatch = new Intent(getActivity(), AllocationDivBatchActivity.class);
                createBatch.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(createBatch);
            }
        });

        appController.setStudentemailSectionID(null);
        appController.setStudentemailSectionName(null);
        section_edittext.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Same pattern again, with the section allocation tag and the section picker
                // activity.
                appController.setSectionAllocationFlag("StudentEmailSMS");
                Intent createBatch_Section = new Intent(getActivity(), AllocationBatchSectionActivity.class);
                createBatch_Section.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(createBatch_Section);


            }
        });


        // All checks happen in SearchStudentEmailData; this click handler only delegates.
        search_student_email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SearchStudentEmailData();
            }
        });

        return rootView;
    }

    /**
     * Runs on first display and again whenever a picker activity finishes and this fragment is
     * shown again. Each field is only overwritten when the controller holds a non-null name, so a
     * picker that is closed without a choice leaves the current text as it is.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(appController.getStudentemailCourseNAme()!=null){
            course_edittext.setText(appController.getStudentemailCourseNAme());
        }
        if(appController.getStudentemailBatchNAme()!=null){
            batch_edittext.setText(appController.getStudentemailBatchNAme());
        }
        if(appController.getStudentemailSectionName()!=null){
            section_edittext.setText(appController.getStudentemailSectionName());
        }
    }

    /**
     * Checks the inputs in a fixed order (academic year, course, batch, section) and shows only
     * the first missing one, reusing one error view. The year is checked by stored spinner
     * position; the other three are checked by their text being empty. For example, with a year
     * chosen and an empty course field, the message is "Course is required" even if batch and
     * section are empty too. Only when all four pass is the error hidden and the frame replaced
     * with the search fragment.
     */
    private void SearchStudentEmailData() {
        if(appController.getStudentemailacdemicPOs()==0){
            error.setVisibility(View.VISIBLE);
            error.setText("Academic is required");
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
        else{
            // Hides any message from an earlier failed attempt before leaving the screen.
            error.setVisibility(View.GONE);

            Fragment fragment;
            // The search fragment gets no arguments; it depends on the IDs and names already
            // stored in AppController.
            fragment=new SearchStudentEmailFragement();
            FragmentManager fragmentManager = getFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager
                    .beginTransaction();
            fragmentTransaction.replace(R.id.frame, fragment);
            fragmentTransaction.commit();
        }

    }

    /**
     * Posts the logged-in entity and branch IDs, read from preferences with 0 as the default, to
     * the academic-year service. The reply is a JSON object whose AcademicYearList array holds a
     * status record at index 0 and data rows from index 1. On status "200" the rows become spinner
     * items; on any other status the server's DisplayMessage is shown as a toast.
     */
    private void getActiveAcademicSpinnerData(){
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));

        PostCallWSTask task = new PostCallWSTask(getActivity(), params, new GetJSONListener() {

            @Override
            public void onRemoteCallComplete(String s) throws JSONException {
                try {
                    JSONObject jsonObject_response = new JSONObject(s);
                    JSONArray jsonArray_student_list = jsonObject_response.getJSONArray("AcademicYearList");
                    // Row 0 carries only StatusCode and DisplayMessage, so the loop below starts
                    // at 1.
                    if(jsonArray_student_list.getJSONObject(0).getString("StatusCode").equals("200")){
                        array_acdemic_spinner = new ArrayList<>();
                        // Example: a reply of [status, year A, year B] yields [A, B] here and,
                        // after the placeholder is inserted, [placeholder, A, B], so selecting
                        // position 2 stores year B's ID.
                        for(int i=1;i<jsonArray_student_list.length();i++){
                            JSONObject jsonObject = jsonArray_student_list.getJSONObject(i);
                            AcademicSpinnerPOJO acdemicSpinnerPOJO = new AcademicSpinnerPOJO();
                            acdemicSpinnerPOJO.setAcademicID(jsonObject.getString("ACADEMICID"));
                            acdemicSpinnerPOJO.setAcademicName(jsonObject.getString("ACADEMICNAME"));
                            array_acdemic_spinner.add(acdemicSpinnerPOJO);
                        }

                        // The placeholder has no academic ID, which is why the selection listener
                        // skips position 0.
                        AcademicSpinnerPOJO acdemicSpinnerPOJO = new AcademicSpinnerPOJO();
                        acdemicSpinnerPOJO.setAcademicName("Select Academic Year *");
                        array_acdemic_spinner.add(0, acdemicSpinnerPOJO);
                        academicSpinnerAdapter = new AcademicSpinnerAdapter(getActivity(), array_acdemic_spinner);
                        academic_year.setAdapter(academicSpinnerAdapter);
                    }
                    else{
                        String displayMessage = jsonArray_student_list.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), displayMessage, Toast.LENGTH_SHORT).show();

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        task.execute("https://school-portal.example/services/CommonData.asmx/GetAcademicYearList");
    }

    /**
     * Defaults the controller's parity to "N" when it is empty before building the request. It
     * then sends entity, branch, academic, batch and role IDs, the parity and the employee ID from
     * preferences (default empty). The GetSectionList array is parsed with the same layout: status
     * at index 0, SECTIONID/SECTIONNAME rows after it, and a "--Select Section--" placeholder put
     * at index 0 before the adapter is set.
     */
    private void getSectionListData(){
        if(appController.getLoginUserParity().equals("")){
            appController.setLoginUserParity("N");
        }
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        // Academic and batch IDs are taken from the controller as they are, so they reflect
        // whatever the spinner listener and batch picker last stored.
        params.put("academicId", appController.getStudentemailAcademicID());
        params.put("batchId", appController.getStudentemailBatchID());
        params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
        params.put("parityType", appController.getLoginUserParity());
        params.put("employeeId",sharedpreferences.getString(getString(R.string.key_login_employeeid),""));

        PostCallWSTask task = new PostCallWSTask(getActivity(), params, new GetJSONListener() {

            @Override
            public void onRemoteCallComplete(String s) throws JSONException {
                try {
                    JSONObject jsonObject_response = new JSONObject(s);
                    JSONArray jsonArray_student_list = jsonObject_response.getJSONArray("GetSectionList");
                    if(jsonArray_student_list.getJSONObject(0).getString("StatusCode").equals("200")){
                        // A new list is built for each reply, so results from an earlier call are
                        // dropped rather than merged.
                        array_Section_Spinner = new ArrayList<>();
                        for(int i=1;i<jsonArray_student_list.length();i++){
                            JSONObject jsonObject = jsonArray_student_list.getJSONObject(i);
                            StudentCertiSectionSpinnerPOJO sectionSpinnerPOJO = new StudentCertiSectionSpinnerPOJO();
                            sectionSpinnerPOJO.setSectionId(jsonObject.getString("SECTIONID"));
                            sectionSpinnerPOJO.setSectionName(jsonObject.getString("SECTIONNAME"));
                            array_Section_Spinner.add(sectionSpinnerPOJO);
                        }

                        StudentCertiSectionSpinnerPOJO sectionSpinnerPOJO = new StudentCertiSectionSpinnerPOJO();
                        sectionSpinnerPOJO.setSectionName("--Select Section--");
                        array_Section_Spinner.add(0, sectionSpinnerPOJO);
                        studentCertiSectionSpinnerAdapter = new StudentCertiSectionSpinnerAdapter(getActivity(), array_Section_Spinner);
                        section_spinner.setAdapter(studentCertiSectionSpinnerAdapter);
                    }
                    else{
                        String displayMessage = jsonArray_student_list.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), displayMessage, Toast.LENGTH_SHORT).show();

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        task.execute("https://school-portal.example/services/CommonData.asmx/GetSectionList");
    }

    /**
     * Requests the batch list for the stored academic year and course with the same identity and
     * parity fields as the section request. It parses BatchList by the same status-row layout and
     * puts a "--Select Batch--" placeholder at index 0 so positions line up with the server rows.
     */
    private void getBatchSpinnerData(){
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("academicId", appController.getStudentemailAcademicID());
        params.put("courseId", appController.getStudentemailCourseID());
        params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
        params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
        params.put("parityType", appController.getLoginUserParity());

        PostCallWSTask task = new PostCallWSTask(getActivity(), params, new GetJSONListener() {

            @Override
            public void onRemoteCallComplete(String s) throws JSONException {
                try {
                    JSONObject jsonObject_response = new JSONObject(s);
                    JSONArray jsonArray_student_list = jsonObject_response.getJSONArray("BatchList");
                    // A non-"200" status skips parsing and shows DisplayMessage; the batch spinner
                    // keeps its current adapter.
                    if(jsonArray_student_list.getJSONObject(0).getString("StatusCode").equals("200")){
                        array_batch_spinner = new ArrayList<>();
                        for(int i=1;i<jsonArray_student_list.length();i++){
                            JSONObject jsonObject = jsonArray_student_list.getJSONObject(i);
                            StudentCertiBatchSpinnerPOJO batchSpinnerPOJO = new StudentCertiBatchSpinnerPOJO();
                            batchSpinnerPOJO.setBatchID(jsonObject.getString("BATCHID"));
                            batchSpinnerPOJO.setBatchName(jsonObject.getString("BATCHNAME"));
                            array_batch_spinner.add(batchSpinnerPOJO);
                        }

                        StudentCertiBatchSpinnerPOJO batchSpinnerPOJO = new StudentCertiBatchSpinnerPOJO();
                        batchSpinnerPOJO.setBatchName("--Select Batch--");
                        array_batch_spinner.add(0, batchSpinnerPOJO);
                        studentCertiBAtchSpinnerAdapter = new StudentCertiBAtchSpinnerAdapter(getActivity(), array_batch_spinner);
                        batch_spinner.setAdapter(studentCertiBAtchSpinnerAdapter);
                    }
                    else{
                        String displayMessage = jsonArray_student_list.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), displayMessage, Toast.LENGTH_SHORT).show();

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        task.execute("https://school-portal.example/services/CommonData.asmx/GetBatchList");
    }

    /**
     * Requests courses for the stored academic year with the login identity fields and the current
     * parity. CoursesList is read with the same layout: status at index 0, COURSEID/COURSENAME
     * rows after it, then a "--Select Course--" placeholder at index 0.
     */
    private void getCourseSpinnerData(){
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("academicId", appController.getStudentemailAcademicID());
        params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
        params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
        params.put("parityType", appController.getLoginUserParity());

        PostCallWSTask task = new PostCallWSTask(getActivity(), params, new GetJSONListener() {

            @Override
            public void onRemoteCallComplete(String s) throws JSONException {
                try {
                    JSONObject jsonObject_response = new JSONObject(s);
                    JSONArray jsonArray_student_list = jsonObject_response.getJSONArray("CoursesList");
                    // Only the exact string "200" counts as success; any other code, or a missing
                    // StatusCode key, ends up in the message branch or the catch block.
                    if(jsonArray_student_list.getJSONObject(0).getString("StatusCode").equals("200")){
                        array_course_spinner = new ArrayList<>();
                        for(int i=1;i<jsonArray_student_list.length();i++){
                            JSONObject jsonObject = jsonArray_student_list.getJSONObject(i);
                            StudentCertiCourseSpinnerPOJO courseSpinnerPOJO = new StudentCertiCourseSpinnerPOJO();
                            courseSpinnerPOJO.setCourseID(jsonObject.getString("COURSEID"));
                            courseSpinnerPOJO.setCourseName(jsonObject.getString("COURSENAME"));
                            array_course_spinner.add(courseSpinnerPOJO);
                        }

                        StudentCertiCourseSpinnerPOJO courseSpinnerPOJO = new StudentCertiCourseSpinnerPOJO();
                        courseSpinnerPOJO.setCourseName("--Select Course--");
                        // Inserting the placeholder after the loop, not before it, keeps list
                        // indices equal to server row indices, since row 0 of the reply is the
                        // status record.
                        array_course_spinner.add(0, courseSpinnerPOJO);
                        studentCertiCourseSpinnerAdapter = new StudentCertiCourseSpinnerAdapter(getActivity(), array_course_spinner);
                        course_spinner.setAdapter(studentCertiCourseSpinnerAdapter);
                    }
                    else{
                        String displayMessage = jsonArray_student_list.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), displayMessage, Toast.LENGTH_SHORT).show();

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        task.execute("https://school-portal.example/services/CommonData.asmx/GetCoursesList");
    }

}
