/*
 * Loads one saved question category into an edit form and posts the edited values back to the
 * server. On creation it fetches the active academic year, and only when that returns does it load
 * the category record; this is why academicId stays null until the first response arrives. Picker
 * activities for course, batch, section, subject, divisions and employees are launched from the
 * fields. onResume reads the chosen values back from the shared AppController into the fields. The
 * update button checks the fields in order, joins the chosen division and employee IDs into
 * comma-ended strings, and sends them with the category ID kept in SharedPreferences; on a 200
 * status it returns to the search screen.
 */
package com.brireto.educationerp.Fragement.Academics.OnlineTest;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Activity.AllocationBatchSectionActivity;
import com.brireto.educationerp.Activity.AllocationDivBatchActivity;
import com.brireto.educationerp.Activity.CreateAssignmentSubjectActivity;
import com.brireto.educationerp.Activity.CreateBatchCourseActivity;
import com.brireto.educationerp.Activity.EditQCDivisionListActivity;
import com.brireto.educationerp.Activity.EditQCEmployeeListActivity;
import com.brireto.educationerp.POJO.Academics.OnlineTest.CreateQuestionDivisionPOJO;
import com.brireto.educationerp.POJO.Academics.OnlineTest.EmployeeListPOJO;
import com.brireto.educationerp.POJO.Academics.OnlineTest.SubjectListPOJO;
import com.brireto.educationerp.POJO.Academics.TimeTable.ClassTimingBatchSpinnerPOJO;
import com.brireto.educationerp.POJO.Academics.TimeTable.ClassTimingCourseSpinnerPOJO;
import com.brireto.educationerp.POJO.Academics.TimeTable.ClassTimingSectionSpinnerPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Academics.OnlineTest.CreateQuestionDivisionAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment holding the edit form. Most values it reads or writes live in AppController instead of
 * its own fields, so the picker activities it starts and its own requests and onResume all work on
 * the same state.
 */
public class UpdateQuestionCategoryFragement extends Fragment {
    SharedPreferences sharedpreferences;
    LinearLayout backBtn, update_btn_qc;
    TextView error, division_name_text, employee_name_text, no_devision_data, no_employee_data, academic_year_title;
    /**
     * Request parameters. Each of the three request methods replaces this map with a new one
     * before filling it.
     */
    Map<String, String> params;
    /**
     * Filled only by the academic-year response; sent as academicId by both the load and the
     * update requests.
     */
    String current_academicID, current_academicName;
    AppController appController;
    ArrayList<SubjectListPOJO> array_subject_list;
    ArrayList<ClassTimingCourseSpinnerPOJO> array_class_course;
    ArrayList<ClassTimingBatchSpinnerPOJO> array_batch_spinner;
    ArrayList<ClassTimingSectionSpinnerPOJO> array_Section_spinner;
    ArrayList<CreateQuestionDivisionPOJO> array_sevision_list;
    ArrayList<EmployeeListPOJO> array_employee_list;
    RecyclerView recycler_view_division, recycler_view_employee;
    View div_view;
    LinearLayout div_linear, division_layout, create_btn_qc;
    CreateQuestionDivisionAdapter createQuestionDivisionAdapter;
    ImageView close;
    Spinner course_spinner, batch_spinner, section_spinner, subject_spinner;
    ArrayList<String> checked_items, checked_items1, checked_div_title, selected_value_div;
    String selected_courseName, selected_courseID, selected_batchName, selected_sectionName, selected_subjectID, selected_batchID, selected_sectionID, selectedDesc;
    String selected_QueNAme, selected_divId, selected_employeeId, selected_status;
    Switch statusSwitch;
    String selected_subjectName;
    /**
     * ISALLOWVISION holds the text "true" or "false" from a boolean preference, and is compared as
     * a string below. It decides whether the division field is shown, whether it is required, and
     * what divisionId is sent.
     */
    String ISTYPE,ISALLOWVISION;
    boolean flag = false, flag1 = false, isFirstTime = false;

    EditText course_edittext, batch_edittext, name_question_cat, section_edittext, subject_edittext, division_edittext, employee_edittext,edt_description;
    List<String> selected_div_checkedID = new ArrayList<>();
    final ArrayList<String> collection = new ArrayList<>();
    final ArrayList<String> collection1 = new ArrayList<>();
    /**
     * newstr and newstr1 collect the division and employee IDs for an update and are reset to
     * empty at its start. DivNAme and EmployeeName collect the picked names in onResume.
     */
    String newstr = " ", newstr1 = " ", DivNAme = "", EmployeeName;
    ArrayList<String> collection_division = new ArrayList<String>();
    ArrayList<String> collection_employee = new ArrayList<String>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View root = inflater.inflate(R.layout.update_question_category, container, false);

        // This private store holds the login values (entity, branch, employee ID, type, vision
        // flag) and the ID of the category being edited, under edit_examcat_id.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // The application object is cast to AppController. It carries the selections between this
        // fragment and the picker activities it launches.
        appController = (AppController) getActivity().getApplicationContext();

        name_question_cat = root.findViewById(R.id.name_question_cat);
        update_btn_qc = root.findViewById(R.id.update_btn_qc);
        error = root.findViewById(R.id.error);

        //FONTS
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        // Defaults to an empty string when the key is absent.
        ISTYPE = String.valueOf(sharedpreferences.getString(getString(R.string.key_login_istype), ""));
        // getBoolean defaults to false, so a missing key becomes the text "false" and hides the
        // division field.
        ISALLOWVISION = String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision), false));

        backBtn = root.findViewById(R.id.backBtn);
        // Back replaces this fragment in R.id.frame with the search screen. The transaction is not
        // added to the back stack.
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchQuestionCategoryFragement fragement = new SearchQuestionCategoryFragement();
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.frame, fragement);
                transaction.commit();
            }
        });


        academic_year_title = root.findViewById(R.id.academic_year_title);
        statusSwitch = root.findViewById(R.id.statusSwitch);

        course_edittext = root.findViewById(R.id.course_edittext);
        batch_edittext = root.findViewById(R.id.batch_edittext);
        section_edittext = root.findViewById(R.id.section_edittext);
        division_edittext = root.findViewById(R.id.division_edittext);
        subject_edittext = root.findViewById(R.id.subject_edittext);
        employee_edittext = root.findViewById(R.id.employee_edittext);
        edt_description=root.findViewById(R.id.edt_description);


        // Made non-focusable so a tap runs the click listener that opens a picker instead of the
        // keyboard. These fields change only through loaded data or picker results.
        course_edittext.setFocusable(false);
        batch_edittext.setFocusable(false);
        section_edittext.setFocusable(false);
        division_edittext.setFocusable(false);
        subject_edittext.setFocusable(false);

        // ISALLOWVISION comes from String.valueOf on a boolean, so exactly one branch runs. With
        // "false" the field is GONE, and the division check in UpdateQuestionCategoryData is then
        // skipped.
        if(ISALLOWVISION.equals("true")){
            division_edittext.setVisibility(View.VISIBLE);
        }else if(ISALLOWVISION.equals("false")){
            division_edittext.setVisibility(View.GONE);
        }

        course_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sets the "UPdateQuestion" flag before launching the course picker. The result is
                // read back in onResume through getUpdateQcCourseName.
                appController.setCreateBatchSectionCourseFlag("UPdateQuestion");
                Intent intent = new Intent(getActivity(), CreateBatchCourseActivity.class);
                // FLAG_ACTIVITY_NO_HISTORY keeps the picker out of the activity stack once the
                // user leaves it, so Back from this screen does not reopen it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });
        batch_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same pattern for batch, through a separate AppController flag; the batch name
                // comes back through getUpdateQcBatchName.
                appController.setBatchAllocationFlag("UPdateQuestion");
                Intent intent = new Intent(getActivity(), AllocationDivBatchActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });
        section_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Section picker, with its own flag; the result is read through
                // getUpdateQcSectionName.
                appController.setSectionAllocationFlag("UPdateQuestion");
                Intent intent = new Intent(getActivity(), AllocationBatchSectionActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });
        subject_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Subject picker, with its own flag; the result is read through
                // getUpdateQcSubjectName.
                appController.setSubjectFlagCrateEdit("UPdateQuestion");
                Intent intent = new Intent(getActivity(), CreateAssignmentSubjectActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });
        division_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The division picker is started without setting any AppController flag first.
                Intent intent = new Intent(getActivity(), EditQCDivisionListActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });
        employee_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The employee picker is also started without a flag; its picks come back as the
                // UpdateQc employee name and ID lists.
                Intent intent = new Intent(getActivity(), EditQCEmployeeListActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });


        // Switch Status Active or In-Active
        statusSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // Stores "1" for on and "0" for off; UpdateQuestionCategoryData sends this string as
            // questionCatStatus.
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                if (isChecked) {
                    Log.e("Active", "Active");
                    appController.setUpdateQueCatStatus("1");
                }
                else {
                    Log.e("In-Active", "In-Active");
                    appController.setUpdateQueCatStatus("0");
                }
            }
        });

        update_btn_qc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All validation and posting happen there; the click itself only delegates.
                UpdateQuestionCategoryData();
            }
        });

        // Starts the load chain. The view is returned at once, empty, and the fields fill in when
        // the responses arrive.
        getActiveAcademicYearList();
        return root;
    }

    /**
     * Runs when the fragment first shows and again each time a picker activity closes. It copies
     * whatever AppController now holds into the fields.
     */
    @Override
    public void onResume() {
        super.onResume();

        // Each value is copied only when non-null, so text set by getDefaultDataByID stays until a
        // picker supplies a new value.
        if (appController.getUpdateQcCourseName() != null) {
            course_edittext.setText(appController.getUpdateQcCourseName());
        }
        if (appController.getUpdateQcBatchName() != null) {
            batch_edittext.setText(appController.getUpdateQcBatchName());
        }
        if (appController.getUpdateQcSectionName() != null) {
            section_edittext.setText(appController.getUpdateQcSectionName());
        }
        if (appController.getUpdateQcSubjectName() != null) {
            subject_edittext.setText(appController.getUpdateQcSubjectName());
        }
        if (appController.getUpdateQc_DivisionNAme() != null) {
            Log.e("DIVSELECTEDID", String.valueOf(appController.getUpdateQc_DivisionID()));
            // An empty selection clears the field. A null selection leaves the field as it was,
            // such as the name list loaded from the server.
            if (appController.getUpdateQc_DivisionNAme().size() != 0) {
                // Reset before rebuilding so a repeated resume does not append the names again.
                DivNAme = "";
                for (int i = 0; i < appController.getUpdateQc_DivisionNAme().size(); i++) {
                    DivNAme += appController.getUpdateQc_DivisionNAme().get(i)+",";
                }
                // Example: names [A, B, C] build "A,B,C,"; split drops the trailing empty piece,
                // giving chk_len 3.
                String [] chk_data = DivNAme.split(",");
                int chk_len = chk_data.length;
                // The count is compared with the total division count from getEditQcDivSize first.
                // With a total of 4: picking 4 gives "All Selected", picking 1 gives "1 Div
                // Selected", and picking 2 gives "2 Divisions are Selected". If the total is 1,
                // one pick shows "All Selected".
                if(chk_len == appController.getEditQcDivSize()){
                    division_edittext.setText("All Selected");
                }else if(chk_len == 1){
                    division_edittext.setText(String.valueOf(chk_len) +" Div Selected");
                }else{
                    division_edittext.setText(String.valueOf(chk_len) +" Divisions are Selected");
                }
            }else{
                division_edittext.setText("");
            }
        }
        // Same count-and-label logic for employees, with the total taken from
        // getUpdateQcEmployeeSize. Here an empty list leaves the field text unchanged.
        if (appController.getUpdateQc_EmployeeName() != null) {
            Log.e("EMPLOYEEID", String.valueOf(appController.getUpdateQc_EmployeeId()));
            if (appController.getUpdateQc_EmployeeName().size() != 0) {
                EmployeeName="";
                for (int j = 0; j < appController.getUpdateQc_EmployeeName().size(); j++) {
                    EmployeeName += appController.getUpdateQc_EmployeeName().get(j)+",";
                }
                String [] chk_employee = EmployeeName.split(",");
                int emp_len = chk_employee.length;

                if(emp_len == appController.getUpdateQcEmployeeSize()){
                    employee_edittext.setText("All Selected");
                }else if(emp_len == 1){
                    employee_edittext.setText(String.valueOf(emp_len) +" Employee Selected");
                }else{
                    employee_edittext.setText(String.valueOf(emp_len) +" Employees are Selected");
                }
            }
        }
    }

    /**
     * Checks the fields in a fixed order and shows only the first failure in the error view. It
     * posts only when every required field is filled.
     */
    private void UpdateQuestionCategoryData() {

        if (course_edittext.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Course data required");
        } else if (batch_edittext.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Batch data required");
        } else if (section_edittext.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Section data required");
        } else if (subject_edittext.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Subject data required");
        } else if (name_question_cat.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Question category is required");
        } else if (division_edittext.getVisibility() == View.VISIBLE && division_edittext.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Division is required");
        } else if (employee_edittext.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Employee is required");
        }else {


            // Cleared so IDs from an earlier tap of update are not carried over.
            newstr = "";
            newstr1 = "";
            // The IDs are appended with a trailing comma after each one, starting from an empty
            // newstr. The comma-joined result is then stored for the divisionId parameter.
            if (appController.getUpdateQc_DivisionID() != null) {
                for (int i = 0; i < appController.getUpdateQc_DivisionID().size(); i++) {
                    newstr += appController.getUpdateQc_DivisionID().get(i) + ",";
                    // The setter runs on each pass, so the stored value ends as the full string,
                    // for example IDs [4, 7] give "4," then "4,7,". With a null or empty list
                    // nothing is stored, and the value seeded by getDefaultDataByID from the
                    // server's DIVISIONID is sent instead.
                    appController.setPassupdateQCDivID(newstr);
                }
            }

            if (appController.getUpdateQc_EmployeeId() != null) {
                for (int i = 0; i < appController.getUpdateQc_EmployeeId().size(); i++) {
                    // Same joining for employee IDs; with no list, the EMPLOYEEID string loaded
                    // from the server stays in place.
                    newstr1 += appController.getUpdateQc_EmployeeId().get(i) + ",";
                    appController.setPassupdateQcEmployeeID(newstr1);
                }
            }

            params = new HashMap<String, String>();
            // getInt defaults to 0, so a missing login value is sent as "0".
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            // Identifies the record being edited; the same key is read by getDefaultDataByID.
            params.put("examQuestionCategoryID", sharedpreferences.getString("edit_examcat_id", ""));
            params.put("academicId", current_academicID);
            // Batch, section and subject IDs come from AppController. They are seeded by the load
            // and can be replaced by a picker.
            params.put("batchId", appController.getUpdateQcBatchID());
            params.put("sectionId", appController.getUpdateQcSectionId());
            params.put("subjectId", appController.getUpdateQcSubjectId());

            // The joined division IDs are sent only when divisions are enabled; otherwise "0" is
            // sent.
            if(ISALLOWVISION.equals("true")){
                params.put("divisionId", appController.getPassupdateQCDivID());
            }else if(ISALLOWVISION.equals("false")){
                params.put("divisionId", "0");
            }

            params.put("questionCategoryName", name_question_cat.getText().toString());
            // The logged-in employee ID goes into createdEmployeeId; the chosen employees go
            // separately in employeeId.
            params.put("createdEmployeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid),""));
            params.put("description", edt_description.getText().toString());

            // Either the status from the loaded record or the last switch change.
            params.put("questionCatStatus", appController.getUpdateQueCatStatus());
            params.put("employeeId", appController.getPassupdateQcEmployeeID());
            // PostCallWSTask posts params and passes the response text to onRemoteCallComplete.
            // Element 0 of QuestionCategoryInformation carries StatusCode and DisplayMessage.
            new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String result) throws JSONException {
                    try {
                        JSONObject object = new JSONObject(result);
                        JSONArray jsonarray = object.getJSONArray("QuestionCategoryInformation");
                        // On success the server message is shown and the form is replaced with the
                        // search screen.
                        if (jsonarray.getJSONObject(0).getString("StatusCode").equals("200")) {
                            String message = jsonarray.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                            SearchQuestionCategoryFragement fragement = new SearchQuestionCategoryFragement();
                            FragmentTransaction transaction = getFragmentManager().beginTransaction();
                            transaction.replace(R.id.frame, fragement);
                            transaction.commit();

                        } else if (jsonarray.getJSONObject(0).getString("DisplayMessage").equals("Please check the form data.Please try again.")) {
                            Toast.makeText(getActivity(), "All fields are required", Toast.LENGTH_SHORT).show();

                        } else {
                            String message = jsonarray.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).execute("https://school-erp.example/services/QuestionCategoryService.asmx/InsertUpdateExamQuestionCategoryYear");
        }
    }

    /**
     * First request; it needs only entity and branch and supplies the academic year ID that the
     * later calls send.
     */
    private void getActiveAcademicYearList() {
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String result) throws JSONException {
                try {
                    JSONObject object = new JSONObject(result);
                    JSONArray jsonarray = object.getJSONArray("ManageJobInformation");
                    if (jsonarray.getJSONObject(0).getString("StatusCode").equals("200")) {
                        // Element 0 holds the status and element 1 holds the active year record.
                        current_academicID = jsonarray.getJSONObject(1).getString("ACADEMICID");
                        current_academicName = jsonarray.getJSONObject(1).getString("ACADEMICNAME");
                        academic_year_title.setText(current_academicName);

                        // The ID is also stored in AppController. getDefaultDataByID is called
                        // only from here, so it always runs after current_academicID is set.
                        appController.setUpdateQcAcademicId(current_academicID);
                        getDefaultDataByID();

                    } else {
                        String message = jsonarray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://school-erp.example/services/ManageJobsService.asmx/GetActiveAcademicYearList");
    }

    /**
     * Fetches the saved category. Its batch and section parameters come from the QuestionCategory
     * getters in AppController, not from the UpdateQc ones that this method fills.
     */
    private void getDefaultDataByID() {
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("examQuestionCategoryID", sharedpreferences.getString("edit_examcat_id", ""));
        params.put("academicId", current_academicID);
        params.put("batchId", appController.getQuestionCAtegoryBatchId());
        params.put("sectionId", appController.getQuestionCategorySectionId());

        // Logs each request value before the call is sent.
        Log.e("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        Log.e("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        Log.e("examQuestionCategoryID",sharedpreferences.getString("edit_examcat_id", ""));
        Log.e("academicId",current_academicID);
        Log.e("batchId",appController.getQuestionCAtegoryBatchId());
        Log.e("sectionId",appController.getQuestionCategorySectionId());

        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String result) throws JSONException {
                try {
                    JSONObject object = new JSONObject(result);
                    Log.e("REsponse ", object.toString());
                    JSONArray jsonarray = object.getJSONArray("QuestionCategoryInformation");
                    if (jsonarray.getJSONObject(0).getString("StatusCode").equals("200")) {

                        // Element 1 holds the category record; every field below is read from it.
                        selected_courseName = jsonarray.getJSONObject(1).getString("COURSENAME");
                        selected_batchName = jsonarray.getJSONObject(1).getString("BATCHNAME");
                        selected_sectionName = jsonarray.getJSONObject(1).getString("SECTIONNAME");

                        Log.e("name ", selected_courseName + " ** " + selected_batchName + " ** " + selected_sectionName);

                        selected_divId = jsonarray.getJSONObject(1).getString("DIVISIONID");
                        selected_subjectName = jsonarray.getJSONObject(1).getString("SUBJECTNAME");
                        selected_employeeId = jsonarray.getJSONObject(1).getString("EMPLOYEEID");
                        selected_QueNAme = jsonarray.getJSONObject(1).getString("QUESTIONCATNAME");
                        selected_status = jsonarray.getJSONObject(1).getString("STATUS");
                        selected_courseID = jsonarray.getJSONObject(1).getString("COURSEID");
                        selected_batchID = jsonarray.getJSONObject(1).getString("BATCHID");
                        selected_sectionID = jsonarray.getJSONObject(1).getString("SECTIONID");
                        selected_subjectID = jsonarray.getJSONObject(1).getString("SUBJECTID");
                        selectedDesc=jsonarray.getJSONObject(1).getString("DESCRIPTION");
                        // DIVISIONNAMELIST and EMPLOYEENAMELIST arrive as single strings and are
                        // shown in the fields as received.
                        String selectedDivNAme = jsonarray.getJSONObject(1).getString("DIVISIONNAMELIST");
                        String selectedEmployeeId = jsonarray.getJSONObject(1).getString("EMPLOYEENAMELIST");
                        Log.e("Question name ", selected_QueNAme + " ***");
                        Log.e("name ", jsonarray.getJSONObject(1).getString("QUESTIONCATNAME"));

                        // IDs are copied into AppController so an update sent without opening any
                        // picker still carries the stored batch, section, subject, division and
                        // employee values.
                        appController.setUpdateQcCourseID(selected_courseID);
                        appController.setUpdateQcBatchID(selected_batchID);
                        appController.setUpdateQcSectionId(selected_sectionID);
                        appController.setUpdateQcSubjectId(selected_subjectID);
                        appController.setUpdateAddApiDIV(selected_divId);
                        appController.setUpdateAddApiEMP(selected_employeeId);
                        appController.setUpdatedQcDivNAme(selectedDivNAme);
                        // Seeding the pass strings with the server's ID lists lets
                        // UpdateQuestionCategoryData send them unchanged when no picker has
                        // supplied new ID lists.
                        appController.setPassupdateQCDivID(selected_divId);
                        appController.setPassupdateQcEmployeeID(selected_employeeId);
                        appController.setUpdatedQcEmployeeName(selectedEmployeeId);

                        // Names go both into AppController and straight into the fields. A later
                        // onResume then shows the same text unless a picker changes it.
                        appController.setUpdateQcCourseName(selected_courseName);
                        course_edittext.setText(selected_courseName);
                        appController.setUpdateQcBatchName(selected_batchName);
                        batch_edittext.setText(selected_batchName);
                        appController.setUpdateQcSectionName(selected_sectionName);
                        section_edittext.setText(selected_sectionName);
                        appController.setUpdateQcSubjectName(selected_subjectName);
                        subject_edittext.setText(selected_subjectName);


                        division_edittext.setText(selectedDivNAme);
                        employee_edittext.setText(selectedEmployeeId);

                        edt_description.setText(selectedDesc);

                        name_question_cat.setText(selected_QueNAme);

                        // setChecked calls the listener only when the state actually changes, so
                        // the status is also set directly. A value other than "true" or "false"
                        // leaves both the switch and the stored status as they were.
                        if (selected_status.equals("true")) {
                            statusSwitch.setChecked(true);
                            appController.setUpdateQueCatStatus("1");
                        }

                        if (selected_status.equals("false")) {
                            statusSwitch.setChecked(false);
                            appController.setUpdateQueCatStatus("0");
                        }

                    } else {
                        // On a non-200 status the server message is shown and the form stays
                        // empty.
                        String message = jsonarray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://school-erp.example/services/QuestionCategoryService.asmx/GetExamQuestionCategoryByID");
    }
}
