/*
 * Loads one help desk subject from the web service, fills the edit form with it, and posts the
 * edited subject back. getDefaultDataById runs from onCreateView, and its reply fills the views
 * and stores the course id and the employee id list in the shared AppController. The course and
 * employee pickers are separate activities, and onResume copies their choices from AppController
 * back into the form. The update button validates the form, joins the stored employee ids and
 * posts them with the login ids from SharedPreferences. On status 200 it returns to
 * ManageHelpDeskSubjectFragement, and both replies carry a HelpDeskSubjectInformation array whose
 * first object holds StatusCode and DisplayMessage.
 */
package com.brireto.educationerp.Fragement.Communication.HelpDesk;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Activity.AllCourseCreateHelpDeskActivity;
import com.brireto.educationerp.Activity.EditHelpDeskSubjectEmployeeCheckboxActivity;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EditHelpDeskSubjectFragement extends Fragment {


    LinearLayout backBtn;
    LinearLayout update_btn_subject;
    SharedPreferences sharedpreferences;
    /**
     * Request body for whichever call ran last; each of the two requests builds a fresh map here
     * before posting it.
     */
    Map<String, String> params;

    /**
     * Application object shared with the picker activities; the selected subject id, the course id
     * and the employee lists pass through it.
     */
    AppController appController;

    AlertDialog dialog;
    String EmployeeeJoinName;
    /**
     * Comma-joined employee ids sent as employeeIdList, built from AppController's edit list when
     * the update runs.
     */
    String EmployeeeJoinId;
    TextView error;

    EditText multi_employee;
    TextView course_name;
    EditText subject_name;
    EditText course_name_edittext;
    LinearLayout linear_course_textview;
    ProgressDialog mprogress;
    View customView;
    /**
     * The framework needs a public no-argument constructor to recreate the fragment.
     */
    public EditHelpDeskSubjectFragement(){

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragement_edit_helpdesk_subject, container, false);
        Typeface font = Typeface.createFromAsset( getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface font_regular = Typeface.createFromAsset( getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        appController = (AppController) getActivity().getApplicationContext();
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        backBtn = rootView.findViewById(R.id.backBtn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Back swaps the subject list into R.id.frame without adding to the back stack, so
                // nothing entered here is kept.
                ManageHelpDeskSubjectFragement fragement = new ManageHelpDeskSubjectFragement();
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.frame,fragement);
                transaction.commit();
            }
        });
        course_name = rootView.findViewById(R.id.course_name);
        course_name_edittext = rootView.findViewById(R.id.course_name_edittext);
        subject_name = rootView.findViewById(R.id.subject_name);
        multi_employee = rootView.findViewById(R.id.multi_employee);
        course_name_edittext = rootView.findViewById(R.id.course_name_edittext);
        error = rootView.findViewById(R.id.error);
        linear_course_textview = rootView.findViewById(R.id.linear_course_textview);
        update_btn_subject = rootView.findViewById(R.id.update_btn_subject);
        update_btn_subject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditHelpDekSubjectApiCall();
            }
        });
        // Starts loading the subject named by AppController's selected subject id; the reply fills
        // the form, the course id and the employee lists.
        getDefaultDataById();
        // Clears course choices left from an earlier picker visit, because onResume reacts only to
        // a non-null course name and would otherwise show a stale course.
        course_name_edittext.setText("");
        appController.setCreateHelpDeskCourseSelectId(null);
        appController.setCreateHelpDeskCourseSelectName(null);
        course_name_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets the AppController flag to HelpDeskSubject before opening the course picker;
                // FLAG_ACTIVITY_NO_HISTORY keeps the picker out of the back stack once it closes.
                appController.setAcademicFlagSelection("HelpDeskSubject");
                Intent intent = new Intent(getActivity(), AllCourseCreateHelpDeskActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });
        // Resets the create-screen employee selection; this screen reads the separate edit list in
        // onResume and on update instead.
        multi_employee.setText("");
        appController.setSelectedCreateHelpDeskEmployeeId(null);
        appController.setSelectedCreateHelpDeskEmployeeName(null);
        multi_employee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), EditHelpDeskSubjectEmployeeCheckboxActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });


        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A non-null name means the course picker returned a choice, and it replaces the text in
        // both course views.
        if(appController.getCreateHelpDeskCourseSelectName() != null){
            course_name.setText(appController.getCreateHelpDeskCourseSelectName());
            course_name_edittext.setText(appController.getCreateHelpDeskCourseSelectName());
        }



        // The load reply and the employee picker both fill this list. A non-empty list is shown as
        // a count that replaces the names set by the reply, e.g. three ids give "3 Employees
        // selected".
        if(appController.getEditHelpDeskEmployeeId() != null){
            if(appController.getEditHelpDeskEmployeeId().size() != 0){
                Log.e("Size ",appController.getEditHelpDeskEmployeeName() +" ** "+appController.getEditHelpDeskEmployeeName().size());
                // Each pass repeats the same join and setText, so the result is the same as a
                // single pass.
                for (int i = 0; i < appController.getEditHelpDeskEmployeeId().size(); i++) {
                    EmployeeeJoinName = TextUtils.join(",",appController.getEditHelpDeskEmployeeId());
                    multi_employee.setText(appController.getEditHelpDeskEmployeeId().size() +" Employees selected");

                }
            }else {
                multi_employee.setText("");
            }

        }else {
            multi_employee.setText("");
        }


    }

    /**
     * Validates the form in order and shows only the first failing message in the error view; only
     * when every check passes does it post the update.
     */
    private void EditHelpDekSubjectApiCall() {
        // This reads the course TextView and the clickable course field; a name in either one
        // passes the check.
        if(course_name.getText().toString().equals("") && course_name_edittext.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Course Name is Required");
        }else if(subject_name.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Subject Name is Required");
        }else if(multi_employee.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Employee Name is Required");
        }else if(appController.getEditHelpDeskEmployeeId().size() == 0){
            error.setVisibility(View.VISIBLE);
            error.setText("Please Select Employee");
        }else {
            error.setVisibility(View.GONE);
            if(appController.getEditHelpDeskEmployeeId().size() != 0){
                for (int i = 0; i <  appController.getEditHelpDeskEmployeeId().size(); i++) {
                    // Joins the ids with commas, e.g. ["12","15"] gives "12,15"; the loop only
                    // repeats this same join.
                    EmployeeeJoinId = TextUtils.join(",", appController.getEditHelpDeskEmployeeId());
                    Log.e("EmployeeeJoinId",EmployeeeJoinId);
                }

            }
            params = new HashMap<String, String>();
            // Login ids come from SharedPreferences and fall back to 0 when the key is absent.
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            params.put("subjectId", appController.getSelectedSubjectIdUpdateHelpDeskSubject());
            // The course id is read from AppController, where the load reply stores the subject's
            // current course.
            params.put("courseId", appController.getCreateHelpDeskCourseSelectId());
            params.put("subjectName", subject_name.getText().toString());
            params.put("employeeIdList", EmployeeeJoinId);
            params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
            PostCallWSTask postCallWSTask = new PostCallWSTask(
                    getActivity(), params,
                    new GetJSONListener() {
                        @Override
                        public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                            String statusCode = null,DisplayMessage = null;
                            try {
                                JSONObject jsonObj = new JSONObject(jsonFromNet);
                                JSONArray HelpDesk = jsonObj.getJSONArray("HelpDeskSubjectInformation");
                                // Only the first array object is read here, and its StatusCode
                                // decides between success and the error message.
                                statusCode = HelpDesk.getJSONObject(0).getString("StatusCode");
                                if(statusCode.equals("200")){
                                    DisplayMessage = HelpDesk.getJSONObject(0).getString("DisplayMessage");
                                    Toast.makeText(getActivity(),DisplayMessage,Toast.LENGTH_SHORT).show();

                                    // On success the list screen replaces this one.
                                    ManageHelpDeskSubjectFragement fragement = new ManageHelpDeskSubjectFragement();
                                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                                    transaction.replace(R.id.frame,fragement);
                                    transaction.commit();
                                }else {

                                    DisplayMessage = HelpDesk.getJSONObject(0).getString("DisplayMessage");
                                    // This exact server message is swapped for a shorter toast;
                                    // any other message is shown as sent.
                                    if(DisplayMessage.equals("Please check the form data.Please try again.")){
                                        Toast.makeText(getActivity(),"All fields are required",Toast.LENGTH_SHORT).show();
                                    }else {
                                        Toast.makeText(getActivity(),DisplayMessage,Toast.LENGTH_SHORT).show();

                                    }
                                }
                            } catch (Exception e){
                                // Malformed or unexpected JSON is only printed, and no message
                                // reaches the user.
                                e.printStackTrace();
                            }
                        }
                    });
            postCallWSTask.execute("https://erp-service.example/services/ManageHelpDeskSubjectService.asmx/InsertUpdateHelpDeskSubjectDetail");

        }
    }

    /**
     * Fetches the stored subject by entity, branch and subject id, then loads it into the form and
     * into AppController.
     */
    private void getDefaultDataById() {
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("subjectId", appController.getSelectedSubjectIdUpdateHelpDeskSubject());

        Log.e("PARAM HELPDESK ",sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)+
                " ** "+sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)+
                " ** "+appController.getSelectedSubjectIdUpdateHelpDeskSubject());
        PostCallWSTask postCallWSTask = new PostCallWSTask(
                getActivity(), params,
                new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                        String statusCode = null,DisplayMessage,HELPDESKSUBJECTID,SUBJECTNAME,EMPLOYEEID,COURSENAME,CourseFlag,COURSEID,EMPLOYEENAME;
                        try {
                            JSONObject jsonObj = new JSONObject(jsonFromNet);
                            JSONArray HelpDesk = jsonObj.getJSONArray("HelpDeskSubjectInformation");
                            statusCode = HelpDesk.getJSONObject(0).getString("StatusCode");
                            if(statusCode.equals("200")){
                                 // On success the record is the second array object, after the
                                 // status object.
                                 HELPDESKSUBJECTID = HelpDesk.getJSONObject(1).getString("HELPDESKSUBJECTID");
                                 SUBJECTNAME = HelpDesk.getJSONObject(1).getString("SUBJECTNAME");
                                 EMPLOYEEID = HelpDesk.getJSONObject(1).getString("EMPLOYEEID");
                                 CourseFlag = HelpDesk.getJSONObject(1).getString("CourseFlag");
                                 COURSEID = HelpDesk.getJSONObject(1).getString("COURSEID");
                                 COURSENAME = HelpDesk.getJSONObject(1).getString("COURSENAME");
                                 EMPLOYEENAME = HelpDesk.getJSONObject(1).getString("EMPLOYEENAME");
                                // CourseFlag "Enable" shows the clickable course field so the
                                // course can be changed; any other value shows the course as fixed
                                // text.
                                if(CourseFlag.equals("Enable")){
                                    linear_course_textview.setVisibility(View.GONE);
                                    course_name_edittext.setVisibility(View.VISIBLE);
                                    course_name_edittext.setText("");
                                }else {
                                    linear_course_textview.setVisibility(View.VISIBLE);
                                    course_name_edittext.setVisibility(View.GONE);
                                    course_name.setText(COURSENAME);
                                }
                                subject_name.setText(SUBJECTNAME);
                                multi_employee.setText(EMPLOYEENAME);
                                // Runs for both flag values, so the clickable field always ends up
                                // holding the course name, even after the Enable branch cleared
                                // it. The course check in the update therefore passes after a
                                // load.
                                course_name_edittext.setText(COURSENAME);
                                // Stored so that an update posts the loaded course id.
                                appController.setCreateHelpDeskCourseSelectId(COURSEID);

                                appController.setSelected_EMployeeEditHelpDeskSub(EMPLOYEEID);
                                appController.setSelected_EmployeeNameEditHelpDesk(EMPLOYEENAME);

                                // Splits on commas with any surrounding whitespace, e.g. "12, 15
                                // ,20" gives "12", "15" and "20".
                                List<String> item = Arrays.asList(appController.getSelected_EMployeeEditHelpDeskSub().split("\\s*,\\s*"));
                                // Copied into an ArrayList because Arrays.asList returns a
                                // fixed-size list backed by the array.
                                ArrayList<String> employeeIDList = new ArrayList<String>();

                                for (int i = 0; i < item.size(); i++) {
                                    employeeIDList.add(item.get(i));
                                }
                                appController.setEditHelpDeskEmployeeId(employeeIDList);
                                // Names are split the same way, so they line up with the id list
                                // when both strings hold the same count.
                                appController.setEditHelpDeskEmployeeName(new ArrayList<String>(Arrays.asList(EMPLOYEENAME.split("\\s*,\\s*"))));


                            }else {

                                DisplayMessage = HelpDesk.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getActivity(),DisplayMessage,Toast.LENGTH_SHORT).show();

                            }
                        } catch (Exception e){
                            // Parse errors, including a reply with no second array object, are
                            // only printed, and the form keeps its current content.
                            e.printStackTrace();
                        }
                    }
                });
        postCallWSTask.execute("https://erp-service.example/services/ManageHelpDeskSubjectService.asmx/GetHelpDeskSubjdectDetail");


    }
}
