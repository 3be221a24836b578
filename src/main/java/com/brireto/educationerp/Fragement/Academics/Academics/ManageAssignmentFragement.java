/*
 * Lets the user choose an academic year, course, batch, section and, when allowed, a division,
 * then opens the assignment search screen once every required choice is filled. The academic year
 * list comes from a web service into a spinner. Course, batch, section and division are chosen in
 * separate activities started from here. All chosen IDs and names live on the shared
 * AppController, and onResume copies the names back into the text fields. Opening a picker clears
 * every selection below it, and changing the academic year clears all of them, so a lower choice
 * never outlives the higher one it belongs to. The spinner loaders share one response layout:
 * element 0 of the named array carries the status and message, later elements are rows, and a
 * prompt item is put at list index 0.
 */
package com.brireto.educationerp.Fragement.Academics.Academics;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Activity.StudentResultBatchActivity;
import com.brireto.educationerp.Activity.StudentResultCourseActivity;
import com.brireto.educationerp.Activity.StudentResultDivActivity;
import com.brireto.educationerp.Activity.StudentResultSectionActivity;
import com.brireto.educationerp.Fragement.Academics.AcademicsFragement;
import com.brireto.educationerp.POJO.Academics.CourseManagement.YWCAcademicSpinnerPOJO;
import com.brireto.educationerp.POJO.Academics.OnlineTest.StudentResultDivisionSpinnerPOJO;
import com.brireto.educationerp.POJO.Document.Certificate.StudentCertiBatchSpinnerPOJO;
import com.brireto.educationerp.POJO.Document.Certificate.StudentCertiCourseSpinnerPOJO;
import com.brireto.educationerp.POJO.Document.Certificate.StudentCertiSectionSpinnerPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Academics.CourseManagement.SpinnerAcademicYWCAdapter;
import com.brireto.educationerp.adapter.Academics.OnlineTest.StudentResultDivisionSpinnerAdapter;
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
 * Holds view references, the AppController and the lists behind each spinner. Selections are kept
 * on AppController rather than in these fields, which is why onResume rebuilds the texts from it.
 */
public class ManageAssignmentFragement extends Fragment {
    EditText question_Category_edittext, course_edittext, batch_edittext, section_edittext, division_edittext;
    /**
     * DYNAMICLABEL is the display name for the section level and is used in both the hint and the
     * section error message. ISALLOWVISION holds "true" or "false" as text because it is built
     * with String.valueOf from a stored boolean, and it decides whether the division field is
     * shown.
     */
    String DYNAMICLABEL, ISTYPE, ISALLOWVISION;

    EditText test_name_editttext;
    /**
     * Academic year rows with a prompt item at index 0, so a spinner position is also the list
     * index. This list is null until the year request succeeds.
     */
    ArrayList<YWCAcademicSpinnerPOJO> array_academic_spinner_list;
    Button create_assignment;

    AppController appController;
    StudentCertiBAtchSpinnerAdapter studentCertiBAtchSpinnerAdapter;
    StudentCertiCourseSpinnerAdapter studentCertiCourseSpinnerAdapter;
    StudentCertiSectionSpinnerAdapter studentCertiSectionSpinnerAdapter;
    StudentResultDivisionSpinnerAdapter studentResultDivisionSpinnerAdapter;
    Spinner question_category_spinner, test_name_spinner, course_spinner, batch_spinner, academic_spinner, section_spinner, division_spinner;
    /**
     * One request map shared by every loader. Each loader assigns a new HashMap before filling it,
     * so keys from another loader's request are not carried into its own.
     */
    Map<String, String> params;
    SharedPreferences sharedpreferences;
    ArrayList<StudentCertiBatchSpinnerPOJO> array_batch_spinner;
    ArrayList<StudentCertiCourseSpinnerPOJO> array_course_spinner;
    ArrayList<StudentCertiSectionSpinnerPOJO> array_Section_Spinner;
    ArrayList<StudentResultDivisionSpinnerPOJO> array_devision_Spinner;
    SpinnerAcademicYWCAdapter spinnerAcademicYWCAdapter;
    LinearLayout search_assignment;
    TextView error;
    View div_view;
    ImageView back_arrow;
    TextInputLayout txt_section_name;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragement_assignment_academics, container, false);
        // The "EducationERP" preferences supply the login values this screen sends or uses:
        // entity, branch, role, employee, type, the vision flag and the section label.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // The application context is cast to AppController, which keeps this screen's selections
        // outside the fragment so they are still there when it resumes.
        appController = (AppController) getActivity().getApplicationContext();

        final android.graphics.Typeface font2 = android.graphics.Typeface.createFromAsset(getActivity().getAssets(), "fonts/fontawesome-webfont.ttf");
        final android.graphics.Typeface font3 = android.graphics.Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        final android.graphics.Typeface font4 = android.graphics.Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        TextView title = v.findViewById(R.id.title);
        title.setTypeface(font3);
        academic_spinner = v.findViewById(R.id.academic_spinner);

        TextView btn_title = v.findViewById(R.id.btn_title);
        btn_title.setTypeface(font3);

        // The stored label names the section level; it is reused in the hint below and in the
        // section message of SearchAssignmentData.
        DYNAMICLABEL = String.valueOf(sharedpreferences.getString(getString(R.string.DYNAMICLABEL), ""));

        course_edittext = v.findViewById(R.id.course_edittext);
        batch_edittext = v.findViewById(R.id.batch_edittext);
        section_edittext = v.findViewById(R.id.section_edittext);
        division_edittext = v.findViewById(R.id.division_edittext);
        txt_section_name = v.findViewById(R.id.txt_section_name);
        // For a stored label "Section" the hint reads "Select Section *".
        txt_section_name.setHint("Select " + DYNAMICLABEL + " *");

        course_edittext.setTypeface(font4);
        batch_edittext.setTypeface(font4);
        section_edittext.setTypeface(font4);
        division_edittext.setTypeface(font4);

        error = v.findViewById(R.id.error);
        // The error line starts hidden and is only shown when a check in SearchAssignmentData
        // fails.
        error.setVisibility(View.GONE);
        error.setTypeface(font4);
        search_assignment = v.findViewById(R.id.search_assignment);
        // Search validates first and navigates only when every required field has text.
        search_assignment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchAssignmentData();
            }
        });
        create_assignment = v.findViewById(R.id.create_assignment);
        // Opens the create screen by replacing whatever occupies R.id.frame. The transaction is
        // not added to the back stack.
        create_assignment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CreateAssignmentFragement fm = new CreateAssignmentFragement();
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.replace(R.id.frame, fm);
                ft.commit();
            }
        });
        ISTYPE = String.valueOf(sharedpreferences.getString(getString(R.string.key_login_istype), ""));
        // getBoolean returns false when the key is absent, so ISALLOWVISION is always "true" or
        // "false" and one of the two branches below always applies.
        ISALLOWVISION = String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision), false));

        back_arrow = v.findViewById(R.id.back_arrow);
        // Back swaps the academics menu into the same container, again without a back stack entry.
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AcademicsFragement fragment = new AcademicsFragement();
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, fragment);
                fragmentTransaction.commit();

            }
        });
        // getQuickMenuFlag returns a Boolean that may be null, and unboxing null would throw. When
        // it is null, the arrow keeps the visibility set in the layout.
        if (appController.getQuickMenuFlag()!= null){
            if (appController.getQuickMenuFlag()){
                back_arrow.setVisibility(View.GONE);
            } else {
                back_arrow.setVisibility(View.VISIBLE);
            }
        }
        // When vision is allowed, the division field is shown and becomes required, because
        // SearchAssignmentData tests its visibility. Otherwise it is hidden and skipped by that
        // check.
        if (ISALLOWVISION.equals("true")) {
            division_edittext.setVisibility(View.VISIBLE);
        }else if (ISALLOWVISION.equals("false")) {
            division_edittext.setVisibility(View.GONE);
        } 
        // Only the academic year is loaded up front, since it needs no earlier choice. Its spinner
        // stays empty until the response sets the adapter, which happens after the listeners below
        // are attached.
        getAcademicAllYearList();

        // Clears any text kept from an earlier view state; onResume, which runs after this, sets
        // the texts again from AppController.
        course_edittext.setText("");
        batch_edittext.setText("");
        section_edittext.setText("");
        division_edittext.setText("");

        // A new course makes the stored batch, section and division meaningless, so they are
        // cleared before the course picker starts. The "ManageAssignment" tag is set on
        // AppController before launch.
        course_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                appController.setAssignmentBAtchNAme(null);
                appController.setAssignmentBAtchID(null);
                appController.setAssignmentSectionName(null);
                appController.setAssignmentSectionID(null);
                appController.setAssignmentDivisionNAme(null);
                appController.setAssignmentDivisionID(null);

                appController.setExamCourseFlag("ManageAssignment");
                Intent intent = new Intent(getActivity(), StudentResultCourseActivity.class);
                // FLAG_ACTIVITY_NO_HISTORY keeps the picker out of the activity history, so once
                // the user leaves it, it is finished and cannot be returned to with back.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });

        // Each level is cleared right after its listener is attached, so every new view of this
        // screen starts with no course, batch, section or division. The academic year ID and
        // position are not reset here, which lets the spinner listener compare a new pick with the
        // last stored year.
        appController.setAssignmentcourseID(null);
        appController.setAssignmentcourseNAMe(null);

        // A new batch clears section and division but keeps the course, since the batch belongs to
        // it.
        batch_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                appController.setAssignmentSectionName(null);
                appController.setAssignmentSectionID(null);
                appController.setAssignmentDivisionNAme(null);
                appController.setAssignmentDivisionID(null);
                appController.setExamBatchFlag("ManageAssignment");
                Intent intent = new Intent(getActivity(), StudentResultBatchActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);

            }
        });

        appController.setAssignmentBAtchID(null);
        appController.setAssignmentBAtchNAme(null);

        // A new section clears only the division, the one level below it.
        section_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                appController.setAssignmentDivisionNAme(null);
                appController.setAssignmentDivisionID(null);
                appController.setExamSectionFlag("ManageAssignment");
                Intent intent = new Intent(getActivity(), StudentResultSectionActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);

            }
        });

        appController.setAssignmentSectionID(null);
        appController.setAssignmentSectionName(null);

        // Division is the lowest level, so nothing is cleared before its picker opens.
        division_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appController.setExamDivFlag("ManageAssignment");
                Intent intent = new Intent(getActivity(), StudentResultDivActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);

            }
        });

        appController.setAssignmentDivisionID(null);
        appController.setAssignmentDivisionNAme(null);

        // The spinner reports a selection once its adapter is set, so this runs at least once with
        // position 0 when the year list arrives.
        academic_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // SearchAssignmentData tests this position, not the ID, so position 0 (the prompt)
                // counts as no year chosen.
                appController.setAssignmentacademicPOS(i);

                // A different academic year invalidates every selection that depends on it
                if (appController.getAssignmenracademicID() != null && !appController.getAssignmenracademicID().equals(array_academic_spinner_list.get(i).getYwc_academic_id())) {

                    // Example: with year ID "5" stored, picking a row whose ID is "7" clears all
                    // eight values and the four texts here, and then the check below stores "7".
                    // Picking the row with "5" again keeps everything.
                    appController.setAssignmentcourseNAMe(null);
                    appController.setAssignmentcourseID(null);
                    appController.setAssignmentBAtchNAme(null);
                    appController.setAssignmentBAtchID(null);
                    appController.setAssignmentSectionName(null);
                    appController.setAssignmentSectionID(null);
                    appController.setAssignmentDivisionNAme(null);
                    appController.setAssignmentDivisionID(null);

                    course_edittext.setText("");
                    batch_edittext.setText("");
                    section_edittext.setText("");
                    division_edittext.setText("");
                }

                // Only real rows update the stored ID and name. Choosing the prompt leaves the
                // last year's ID in AppController, but the position becomes 0, which is enough to
                // fail validation.
                if (i > 0) {
                    appController.setAssignmenracademicID(array_academic_spinner_list.get(i).getYwc_academic_id());
                    appController.setAssignmentacademicNAme(array_academic_spinner_list.get(i).getYwc_academic_name());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        return v;
    }

    /**
     * Runs on first display and again after each picker activity closes, copying the names stored
     * in AppController into the four fields. A null name shows as empty, which
     * SearchAssignmentData treats as missing.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (appController.getAssignmentcourseNAMe() != null) {
            course_edittext.setText(appController.getAssignmentcourseNAMe());
        } else {
            course_edittext.setText("");
        }

        if (appController.getAssignmentBAtchNAme() != null) {
            batch_edittext.setText(appController.getAssignmentBAtchNAme());
        } else {
            batch_edittext.setText("");
        }

        if (appController.getAssignmentSectionName() != null) {
            section_edittext.setText(appController.getAssignmentSectionName());
        } else {
            section_edittext.setText("");
        }

        if (appController.getAssignmentDivisionNAme() != null) {
            division_edittext.setText(appController.getAssignmentDivisionNAme());
        } else {
            division_edittext.setText("");
        }

    }

    /**
     * Checks run in hierarchy order and stop at the first gap, so only one message shows at a
     * time. For example, with a year picked but no course, the text reads "Course is Required"
     * even when batch and section are also empty.
     */
    private void SearchAssignmentData() {
        if (appController.getAssignmentacademicPOS() == 0) {
            error.setVisibility(View.VISIBLE);
            error.setText("Academic is required");
        } else if (course_edittext.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Course is Required");
        } else if (batch_edittext.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Batch is Required");
        } else if (section_edittext.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            // The message uses the same label as the hint, for example "Section is Required".
            error.setText(DYNAMICLABEL +" is Required");
        } else if (division_edittext.getVisibility() == View.VISIBLE && division_edittext.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Division is Required");
        } else {
            // No arguments are passed to the search fragment; the chosen IDs stay on
            // AppController.
            SearchManageAssignmentFragement fragement = new SearchManageAssignmentFragement();
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            ft.replace(R.id.frame, fragement);
            ft.commit();
        }

    }

    //----------------------------- Getting Division List data ---------------------------------//

    private void getDivisionSpinnerData() {
        // Division rows are requested for the year, batch and section stored in AppController.
        // Entity and branch come from preferences, with 0 sent when absent.
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("academicId", appController.getAssignmenracademicID());
        params.put("batchId", appController.getAssignmentBAtchID());
        params.put("sectionId", appController.getAssignmentSectionID());

        // The response root must hold an "AssignmentInformation" array. Element 0 carries
        // StatusCode and, on failure, DisplayMessage. Any parse error, including a missing key, is
        // caught and only printed.
        PostCallWSTask task = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String result) throws JSONException {

                try {

                    JSONObject jsonRootObject = new JSONObject(result);
                    JSONArray jsonArray = jsonRootObject.getJSONArray("AssignmentInformation");
                    // StatusCode is compared as text; getString turns a numeric 200 into "200", so
                    // either form passes.
                    String str_StatusCode = jsonArray.getJSONObject(0).getString("StatusCode");
                    if (str_StatusCode.equals("200")) {

                        array_devision_Spinner = new ArrayList<>();
                        // Starting at 1 skips the status element: a response of [status, A, B]
                        // yields [A, B].
                        for (int i = 1; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            StudentResultDivisionSpinnerPOJO studentResultDivisionSpinnerPOJO = new StudentResultDivisionSpinnerPOJO();
                            studentResultDivisionSpinnerPOJO.setDivisionID(jsonObject.getString("DIVISIONID"));
                            studentResultDivisionSpinnerPOJO.setDivisionNAme(jsonObject.getString("DIVISIONNAME"));


                            array_devision_Spinner.add(studentResultDivisionSpinnerPOJO);
                        }
                        StudentResultDivisionSpinnerPOJO studentResultDivisionSpinnerPOJO1 = new StudentResultDivisionSpinnerPOJO();
                        studentResultDivisionSpinnerPOJO1.setDivisionNAme("--Select Division--");
                        // Inserting the prompt at 0 puts rows back at their response indices.
                        // [status, A, B] becomes [prompt, A, B], so spinner position 2 is row B,
                        // which was response element 2.
                        array_devision_Spinner.add(0, studentResultDivisionSpinnerPOJO1);
                        studentResultDivisionSpinnerAdapter = new StudentResultDivisionSpinnerAdapter(getActivity(), array_devision_Spinner);
                        division_spinner.setAdapter(studentResultDivisionSpinnerAdapter);

                    } else {
                        // A non-200 status shows the service message as a toast and leaves the
                        // previous list and adapter unchanged.
                        String StatusRes = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), StatusRes, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        task.execute("https://erp-host.example/services/ManageAssignmentService.asmx/GetDivisionListBySectionId");

    }

    //----------------------------- Getting Section List data ---------------------------------//

    private void getSectionSpinnerData() {
        // An empty parity is replaced with "N" in AppController before the request, so parityType
        // is not sent empty from here. The stored value changes for later requests too.
        if (appController.getLoginUserParity().equals("")) {
            appController.setLoginUserParity("N");
        }
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("academicId", appController.getAssignmenracademicID());
        params.put("batchId", appController.getAssignmentBAtchID());
        // Role falls back to 0 and employee to an empty string when not stored, in this and the
        // batch and course loaders.
        params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
        params.put("parityType", appController.getLoginUserParity());
        params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));

        PostCallWSTask task = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String result) throws JSONException {

                try {

                    JSONObject jsonRootObject = new JSONObject(result);
                    // Same layout as the other loaders under the key "GetSectionList", with rows
                    // carrying SECTIONID and SECTIONNAME.
                    JSONArray jsonArray = jsonRootObject.getJSONArray("GetSectionList");
                    String str_StatusCode = jsonArray.getJSONObject(0).getString("StatusCode");
                    if (str_StatusCode.equals("200")) {

                        array_Section_Spinner = new ArrayList<>();
                        for (int i = 1; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            StudentCertiSectionSpinnerPOJO studentCertiSectionSpinnerPOJO = new StudentCertiSectionSpinnerPOJO();
                            studentCertiSectionSpinnerPOJO.setSectionId(jsonObject.getString("SECTIONID"));
                            studentCertiSectionSpinnerPOJO.setSectionName(jsonObject.getString("SECTIONNAME"));


                            array_Section_Spinner.add(studentCertiSectionSpinnerPOJO);
                        }
                        StudentCertiSectionSpinnerPOJO studentCertiSectionSpinnerPOJO1 = new StudentCertiSectionSpinnerPOJO();
                        studentCertiSectionSpinnerPOJO1.setSectionName("--Select Section--");
                        // The prompt at 0 keeps list positions equal to the response indices of
                        // the rows.
                        array_Section_Spinner.add(0, studentCertiSectionSpinnerPOJO1);
                        studentCertiSectionSpinnerAdapter = new StudentCertiSectionSpinnerAdapter(getActivity(), array_Section_Spinner);
                        section_spinner.setAdapter(studentCertiSectionSpinnerAdapter);

                    } else {
                        // On a non-200 status the existing section list is kept and only the
                        // message is shown.
                        String StatusRes = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), StatusRes, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        task.execute("https://erp-host.example/services/CommonData.asmx/GetSectionList");

    }

    //----------------------------- Getting Batch Data ------------------------//

    private void getBatchSpinnerData() {
        // Batches are requested for the stored year and course. Unlike the section loader, parity
        // is sent as stored, without the "N" default.
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("academicId", appController.getAssignmenracademicID());
        params.put("courseId", appController.getAssignmentcourseID());
        params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
        params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
        params.put("parityType", appController.getLoginUserParity());

        PostCallWSTask task = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String result) throws JSONException {

                try {

                    JSONObject jsonRootObject = new JSONObject(result);
                    // Rows under "BatchList" carry BATCHID and BATCHNAME after the status element.
                    JSONArray jsonArray = jsonRootObject.getJSONArray("BatchList");
                    String str_StatusCode = jsonArray.getJSONObject(0).getString("StatusCode");
                    if (str_StatusCode.equals("200")) {

                        array_batch_spinner = new ArrayList<>();
                        for (int i = 1; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            StudentCertiBatchSpinnerPOJO studentCertiBatchSpinnerPOJO = new StudentCertiBatchSpinnerPOJO();
                            studentCertiBatchSpinnerPOJO.setBatchID(jsonObject.getString("BATCHID"));
                            studentCertiBatchSpinnerPOJO.setBatchName(jsonObject.getString("BATCHNAME"));


                            array_batch_spinner.add(studentCertiBatchSpinnerPOJO);
                        }
                        StudentCertiBatchSpinnerPOJO studentCertiBatchSpinnerPOJO1 = new StudentCertiBatchSpinnerPOJO();
                        studentCertiBatchSpinnerPOJO1.setBatchName("--Select Batch--");
                        // The prompt item has a name but no ID, and sits at position 0 like in
                        // every other list here.
                        array_batch_spinner.add(0, studentCertiBatchSpinnerPOJO1);
                        studentCertiBAtchSpinnerAdapter = new StudentCertiBAtchSpinnerAdapter(getActivity(), array_batch_spinner);
                        batch_spinner.setAdapter(studentCertiBAtchSpinnerAdapter);

                    } else {
                        String StatusRes = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), StatusRes, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        task.execute("https://erp-host.example/services/CommonData.asmx/GetBatchList");

    }

    //----------------------------- Getting Course Data ------------------------//

    private void getCourseSpinnerData() {
        // Courses depend only on the year, so no course, batch or section ID is sent.
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("academicId", appController.getAssignmenracademicID());
        params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
        params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
        params.put("parityType", appController.getLoginUserParity());

        PostCallWSTask task = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String result) throws JSONException {

                try {

                    JSONObject jsonRootObject = new JSONObject(result);
                    // Rows under "CoursesList" carry COURSEID and COURSENAME after the status
                    // element.
                    JSONArray jsonArray = jsonRootObject.getJSONArray("CoursesList");
                    String str_StatusCode = jsonArray.getJSONObject(0).getString("StatusCode");
                    if (str_StatusCode.equals("200")) {

                        array_course_spinner = new ArrayList<>();
                        for (int i = 1; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            StudentCertiCourseSpinnerPOJO studentCertiCourseSpinnerPOJO = new StudentCertiCourseSpinnerPOJO();
                            studentCertiCourseSpinnerPOJO.setCourseID(jsonObject.getString("COURSEID"));
                            studentCertiCourseSpinnerPOJO.setCourseName(jsonObject.getString("COURSENAME"));


                            array_course_spinner.add(studentCertiCourseSpinnerPOJO);
                        }
                        StudentCertiCourseSpinnerPOJO studentCertiCourseSpinnerPOJO1 = new StudentCertiCourseSpinnerPOJO();
                        studentCertiCourseSpinnerPOJO1.setCourseName("--Select Course--");
                        // The prompt at 0 keeps each spinner position aligned with its response
                        // index.
                        array_course_spinner.add(0, studentCertiCourseSpinnerPOJO1);
                        studentCertiCourseSpinnerAdapter = new StudentCertiCourseSpinnerAdapter(getActivity(), array_course_spinner);
                        course_spinner.setAdapter(studentCertiCourseSpinnerAdapter);

                    } else {
                        String StatusRes = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), StatusRes, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        task.execute("https://erp-host.example/services/CommonData.asmx/GetCoursesList");

    }

    //----------------------------- Getting All Academic Years --------------------------//

    private void getAcademicAllYearList() {
        // Academic years need only entity and branch; this is the one loader onCreateView calls.
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));

        PostCallWSTask task = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String result) throws JSONException {

                try {

                    JSONObject jsonRootObject = new JSONObject(result);
                    // The array key here is "ManageOnlineExamInformation", and rows carry
                    // ACADEMICID and ACADEMICNAME.
                    JSONArray jsonArray = jsonRootObject.getJSONArray("ManageOnlineExamInformation");
                    String str_StatusCode = jsonArray.getJSONObject(0).getString("StatusCode");
                    if (str_StatusCode.equals("200")) {

                        array_academic_spinner_list = new ArrayList<>();
                        for (int i = 1; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            YWCAcademicSpinnerPOJO ywcAcademicSpinnerPOJO = new YWCAcademicSpinnerPOJO();
                            ywcAcademicSpinnerPOJO.setYwc_academic_id(jsonObject.getString("ACADEMICID"));
                            ywcAcademicSpinnerPOJO.setYwc_academic_name(jsonObject.getString("ACADEMICNAME"));


                            array_academic_spinner_list.add(ywcAcademicSpinnerPOJO);
                        }
                        // The prompt has only a name, so index 0 is what the spinner shows first
                        // and what position 0 means in the listener.
                        YWCAcademicSpinnerPOJO ywcAcademicSpinnerPOJO1 = new YWCAcademicSpinnerPOJO();
                        ywcAcademicSpinnerPOJO1.setYwc_academic_name("Select Academic Year *");
                        array_academic_spinner_list.add(0, ywcAcademicSpinnerPOJO1);
                        spinnerAcademicYWCAdapter = new SpinnerAcademicYWCAdapter(getActivity(), array_academic_spinner_list);
                        // Setting the adapter makes the spinner report position 0, which the
                        // listener stores as the academic position until the user picks a real
                        // year.
                        academic_spinner.setAdapter(spinnerAcademicYWCAdapter);

                    } else {
                        String StatusRes = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), StatusRes, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        task.execute("https://erp-host.example/services/ManageOnlineExamService.asmx/GetAcademicYearList");

    }
}
