/*
 * Shows a filter form for online test results. The user picks an academic year in a spinner, then
 * a course, batch, section, division (only when enabled), question category and test, each in a
 * separate picker activity. Every choice is stored on the shared AppController, not in this
 * fragment. Tapping a field clears the choices below it before the picker opens, and onResume
 * copies whatever the controller holds back into the text fields. The search button checks the
 * fields top to bottom and then swaps in the search fragment. The private loaders post login and
 * selection IDs to web services, read rows that follow a leading status entry, put a placeholder
 * first and bind the list to a spinner.
 */
package com.brireto.educationerp.Fragement.Academics.OnlineTest;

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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Activity.StudentResultBatchActivity;
import com.brireto.educationerp.Activity.StudentResultCourseActivity;
import com.brireto.educationerp.Activity.StudentResultDivActivity;
import com.brireto.educationerp.Activity.StudentResultQuestionCAtegoryActivity;
import com.brireto.educationerp.Activity.StudentResultSectionActivity;
import com.brireto.educationerp.Activity.TestNameActivity;
import com.brireto.educationerp.Fragement.Academics.OnlineTestFragement;
import com.brireto.educationerp.POJO.Academics.CourseManagement.YWCAcademicSpinnerPOJO;
import com.brireto.educationerp.POJO.Academics.OnlineTest.StudentResultDivisionSpinnerPOJO;
import com.brireto.educationerp.POJO.Academics.OnlineTest.StudentResultQuestionCAtegoryPOJO;
import com.brireto.educationerp.POJO.Academics.OnlineTest.StudentResultTestPOJO;
import com.brireto.educationerp.POJO.Document.Certificate.StudentCertiBatchSpinnerPOJO;
import com.brireto.educationerp.POJO.Document.Certificate.StudentCertiCourseSpinnerPOJO;
import com.brireto.educationerp.POJO.Document.Certificate.StudentCertiSectionSpinnerPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Academics.CourseManagement.SpinnerAcademicYWCAdapter;
import com.brireto.educationerp.adapter.Academics.OnlineTest.StudentResultDivisionSpinnerAdapter;
import com.brireto.educationerp.adapter.Academics.OnlineTest.StudentResultQuestionCategoryAdapter;
import com.brireto.educationerp.adapter.Academics.OnlineTest.StudentResultTestMAinAdapter;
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
 * Fragment for choosing the filters of a student result search; the selections live on the
 * application controller, so they outlast this view and are shared with the picker activities it
 * starts.
 */
public class StudentResultFragement extends Fragment {

    /**
     * Read-only display fields; each shows the name held on the controller for one level of the
     * filter chain and opens that level's picker when tapped.
     */
    EditText course_edittext, batch_edittext, section_edittext,
            division_edittext, question_Category_edittext, test_name_editttext;

    /**
     * Shared application object that holds every StudentResult_* ID, name and flag; the picker
     * activities and this fragment exchange selections through it.
     */
    AppController appController;
    ImageView back_arrow;

    /**
     * The "EducationERP" preferences written at login, read here for the entity, branch, role and
     * employee IDs and the feature switches.
     */
    SharedPreferences sharedpreferences;

    LinearLayout search_student_result;

    /**
     * Spinner targets for the loader methods below; each one gets an adapter whose item 0 is a
     * placeholder row.
     */
    Spinner course_spinner, batch_spinner, section_spinner,
            division_spinner, question_category_spinner, test_name_spinner;

    /**
     * Parsed service rows for each spinner; each list is rebuilt on a successful response, with a
     * placeholder inserted at index 0.
     */
    ArrayList<StudentCertiCourseSpinnerPOJO> array_course_spinner;
    ArrayList<StudentCertiBatchSpinnerPOJO> array_batch_spinner;
    ArrayList<StudentCertiSectionSpinnerPOJO> array_Section_Spinner;
    ArrayList<StudentResultDivisionSpinnerPOJO> array_devision_Spinner;
    ArrayList<StudentResultQuestionCAtegoryPOJO> array_question_category;
    ArrayList<StudentResultTestPOJO> array_test_list;

    StudentCertiCourseSpinnerAdapter studentCertiCourseSpinnerAdapter;

    SpinnerAcademicYWCAdapter spinnerAcademicYWCAdapter;
    /**
     * Academic year rows with the "Select Academic Year *" placeholder at index 0, so spinner
     * position i maps directly to index i here.
     */
    ArrayList<YWCAcademicSpinnerPOJO> array_academic_spinner_list;

    Spinner academic_spinner;

    /**
     * Login type read from preferences; an empty string when the key is absent.
     */
    String ISTYPE;

    TextView error;

    /**
     * Request body shared by all loaders; each loader assigns a new HashMap before filling it, so
     * keys from an earlier request are not carried over.
     */
    Map<String, String> params;
    /**
     * Boolean preference stored as the text "true" or "false"; it decides whether the division
     * field is shown and which divisionId the test loader sends.
     */
    String ISALLOWVISION;

    TextInputLayout txt_section_name;
    /**
     * Configurable label for the section level, used in the section hint and its error message;
     * empty when no label is stored.
     */
    String DYNAMICLABEL;

    public StudentResultFragement() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View v = inflater.inflate(R.layout.fragement_student_result, container, false);

        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController) getActivity().getApplicationContext();
        Typeface fontAwesomeFont = Typeface.createFromAsset(getActivity().getAssets(), "fonts/fontawesome-webfont.ttf");
        Typeface semiBoldFont = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface regularFont = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        academic_spinner = (Spinner) v.findViewById(R.id.academic_spinner);

        error = (TextView) v.findViewById(R.id.error);
        error.setVisibility(View.GONE);

        // The default "" means a missing label gives hints such as "Select  *".
        DYNAMICLABEL = String.valueOf(sharedpreferences.getString(getString(R.string.DYNAMICLABEL), ""));


        ISTYPE = String.valueOf(sharedpreferences.getString(getString(R.string.key_login_istype), ""));
        // String.valueOf on a boolean gives exactly "true" or "false", so one of the two branches
        // below always runs.
        ISALLOWVISION = String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision), false));
        search_student_result = v.findViewById(R.id.search_student_result);
        course_edittext = v.findViewById(R.id.course_edittext);
        batch_edittext = v.findViewById(R.id.batch_edittext);
        section_edittext = v.findViewById(R.id.section_edittext);
        division_edittext = v.findViewById(R.id.division_edittext);
        question_Category_edittext = v.findViewById(R.id.question_Category_edittext);
        test_name_editttext = v.findViewById(R.id.test_name_editttext);
        txt_section_name = v.findViewById(R.id.txt_section_name);

        // Hiding the division field also changes validation, because SearchStudentResultData
        // checks the division only while the field is VISIBLE.
        if (ISALLOWVISION.equals("true")) {
            division_edittext.setVisibility(View.VISIBLE);
        } else if (ISALLOWVISION.equals("false")) {
            division_edittext.setVisibility(View.GONE);

        }

        back_arrow = (ImageView) v.findViewById(R.id.back_arrow);
        // Back swaps the Online Test menu fragment into the frame. No back-stack entry is added,
        // so the system back button does not return to this form.
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OnlineTestFragement fragement = new OnlineTestFragement();
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame, fragement);
                fragmentTransaction.commit();
            }
        });


        // The academic year request is asynchronous. The spinner gets its adapter, and with it
        // selection events, only once the response arrives.
        getAcademicAllYearList();

        // Start with blank fields; onResume refills them from the controller right after this.
        course_edittext.setText("");
        batch_edittext.setText("");
        section_edittext.setText("");
        division_edittext.setText("");
        question_Category_edittext.setText("");
        test_name_editttext.setText("");


        // With DYNAMICLABEL "Standard" the hint reads "Select Standard *".
        txt_section_name.setHint("Select " + DYNAMICLABEL + " *");
        // Each null pair before a listener clears that level on the controller when the view is
        // built. A new view therefore starts with course through test cleared, while the academic
        // year ID is kept for the comparison in the spinner listener.
        appController.setStudentResult_courseID(null);
        appController.setStudentResult_courseNAme(null);
        // A new course makes every level below it stale, so batch through test are cleared before
        // the picker opens. The course values stay as they are; if the picker changes nothing,
        // onResume shows the previous course again.
        course_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                appController.setStudentResult_batchID(null);
                appController.setStudentResult_batchName(null);
                appController.setStudentResult_sectionNAme(null);
                appController.setStudentResult_sectionID(null);
                appController.setStudentResult_divisionID(null);
                appController.setStudentResult_divisionNAme(null);
                appController.setStudentResult_questionCatID(null);
                appController.setStudentResult_questionCatName(null);
                appController.setStudentResult_testNAme(null);
                appController.setStudentResult_testID(null);

                // Marks the course picker request on the shared controller as coming from the
                // student result form, next to the selections themselves.
                appController.setExamCourseFlag("StudentResult");


                Intent in = new Intent(getActivity(), StudentResultCourseActivity.class);
                // FLAG_ACTIVITY_NO_HISTORY keeps the picker off the back stack once the user
                // leaves it, so the user comes back to the hosting activity and this fragment's
                // onResume runs.
                in.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(in);
            }
        });

        appController.setStudentResult_batchID(null);
        appController.setStudentResult_batchName(null);
        // A new batch clears section, division, question category and test; course and batch are
        // kept.
        batch_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                appController.setStudentResult_sectionNAme(null);
                appController.setStudentResult_sectionID(null);
                appController.setStudentResult_divisionID(null);
                appController.setStudentResult_divisionNAme(null);
                appController.setStudentResult_questionCatID(null);
                appController.setStudentResult_questionCatName(null);
                appController.setStudentResult_testNAme(null);
                appController.setStudentResult_testID(null);


                appController.setExamBatchFlag("StudentResult");

                Intent in = new Intent(getActivity(), StudentResultBatchActivity.class);
                in.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(in);
            }
        });


        appController.setStudentResult_sectionID(null);
        appController.setStudentResult_sectionNAme(null);
        // A new section clears division, question category and test.
        section_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                appController.setStudentResult_divisionID(null);
                appController.setStudentResult_divisionNAme(null);
                appController.setStudentResult_questionCatID(null);
                appController.setStudentResult_questionCatName(null);
                appController.setStudentResult_testNAme(null);
                appController.setStudentResult_testID(null);

                appController.setExamSectionFlag("StudentResult");

                Intent in = new Intent(getActivity(), StudentResultSectionActivity.class);
                in.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(in);
            }
        });


        appController.setStudentResult_divisionID(null);
        appController.setStudentResult_divisionNAme(null);
        // A new division clears question category and test only.
        division_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                appController.setStudentResult_questionCatID(null);
                appController.setStudentResult_questionCatName(null);
                appController.setStudentResult_testNAme(null);
                appController.setStudentResult_testID(null);

                appController.setExamDivFlag("StudentResult");


                Intent in = new Intent(getActivity(), StudentResultDivActivity.class);
                in.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(in);
            }
        });

        appController.setStudentResult_questionCatID(null);
        appController.setStudentResult_questionCatName(null);
        // A new question category clears only the test choice.
        question_Category_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                appController.setStudentResult_testNAme(null);
                appController.setStudentResult_testID(null);

                appController.setExamQuestionCategoryFlag("StudentResult");


                Intent in = new Intent(getActivity(), StudentResultQuestionCAtegoryActivity.class);
                in.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(in);
            }
        });

        appController.setStudentResult_testID(null);
        appController.setStudentResult_testNAme(null);
        // The test is the last level, so nothing is cleared before its picker opens.
        test_name_editttext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                appController.setExamTestNAmeFlag("StudentResult");

                Intent in = new Intent(getActivity(), TestNameActivity.class);
                in.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(in);
            }
        });


        // Validation and navigation happen in SearchStudentResultData; no request is sent from
        // here.
        search_student_result.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchStudentResultData();
            }
        });


        // The Spinner reports position 0 as soon as an adapter is set, so this listener also runs
        // after every load of the academic year list.
        academic_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // The position is stored on its own; SearchStudentResultData treats 0, the
                // placeholder, as "no academic year chosen".
                appController.setStudentResult_academicPOS(i);


                // A different academic year invalidates every dependent selection
                if (appController.getStudentResult_academicID() != null) {
                    // If the stored year was "5" and the row picked has ID "7", every dependent ID
                    // and name is cleared and all six fields are emptied. Picking row "5" again
                    // keeps them.
                    if (!appController.getStudentResult_academicID()
                            .equals(array_academic_spinner_list.get(i).getYwc_academic_id())) {
                        appController.setStudentResult_courseID(null);
                        appController.setStudentResult_courseNAme(null);
                        appController.setStudentResult_batchID(null);
                        appController.setStudentResult_batchName(null);
                        appController.setStudentResult_sectionNAme(null);
                        appController.setStudentResult_sectionID(null);
                        appController.setStudentResult_divisionID(null);
                        appController.setStudentResult_divisionNAme(null);
                        appController.setStudentResult_questionCatID(null);
                        appController.setStudentResult_questionCatName(null);
                        appController.setStudentResult_testNAme(null);
                        appController.setStudentResult_testID(null);


                        course_edittext.setText("");
                        batch_edittext.setText("");
                        section_edittext.setText("");
                        division_edittext.setText("");
                        question_Category_edittext.setText("");
                        test_name_editttext.setText("");
                    }
                }

                // Only real rows update the stored year. Choosing the placeholder leaves the
                // previous ID in place, but position 0 still blocks the search.
                if (i > 0) {
                    appController.setStudentResult_academicID(array_academic_spinner_list.get(i).getYwc_academic_id());
                    appController.setStudentResult_academicNAme(array_academic_spinner_list.get(i).getYwc_academic_name());
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        return v;
    }

    @Override
    public void onResume() {
        // Runs when the view first appears and again each time a picker activity closes, so the
        // fields always show the controller's current choices.
        super.onResume();

        // Each field is filled from its name only when the matching ID is set; otherwise it is
        // blanked, so a cleared level never shows a stale name.
        if (appController.getStudentResult_courseID() != null) {
            course_edittext.setText(appController.getStudentResult_courseNAme());
        } else {
            course_edittext.setText("");
        }
        if (appController.getStudentResult_batchID() != null) {
            batch_edittext.setText(appController.getStudentResult_batchName());
        } else {
            batch_edittext.setText("");
        }

        if (appController.getStudentResult_sectionID() != null) {
            section_edittext.setText(appController.getStudentResult_sectionNAme());
        } else {
            section_edittext.setText("");
        }
        if (appController.getStudentResult_divisionID() != null) {
            division_edittext.setText(appController.getStudentResult_divisionNAme());
        } else {
            division_edittext.setText("");
        }

        if (appController.getStudentResult_questionCatID() != null) {
            question_Category_edittext.setText(appController.getStudentResult_questionCatName());
        } else {
            question_Category_edittext.setText("");
        }

        // The test level is checked by its name, unlike the others, which are checked by ID.
        if (appController.getStudentResult_testNAme() != null) {
            test_name_editttext.setText(appController.getStudentResult_testNAme());
        } else {
            test_name_editttext.setText("");
        }

    }

    /**
     * Checks, in order, academic year, course, batch, section, division (only when visible),
     * question category and test, and shows the message for the first gap. When all are filled it
     * replaces the frame with the search results fragment.
     */
    private void SearchStudentResultData() {
        // Uses the stored spinner position rather than the academic ID, because the ID can survive
        // a reset to the placeholder.
        if (appController.getStudentResult_academicPOS() == 0) {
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
            // With DYNAMICLABEL "Standard" the message reads "Standard is Required".
            error.setText(DYNAMICLABEL + " is Required");

        } else if (division_edittext.getVisibility() == View.VISIBLE) {

            if (division_edittext.getText().toString().equals("")) {
                error.setVisibility(View.VISIBLE);
                error.setText("Division is Required");
            } else if (question_Category_edittext.getText().toString().equals("")) {
                error.setVisibility(View.VISIBLE);
                error.setText("Question category is Required");
            } else if (test_name_editttext.getText().toString().equals("")) {
                error.setVisibility(View.VISIBLE);
                error.setText("Test field is Required");
            } else {
                // No arguments are passed; the chosen filters are held on the shared controller.
                SearchStudentResultFragement fragement = new SearchStudentResultFragement();
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame, fragement);
                // Committed without addToBackStack, so the search screen replaces this form
                // outright.
                fragmentTransaction.commit();
            }
        } else if (question_Category_edittext.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Question category is Required");
        } else if (test_name_editttext.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Test field is Required");
        } else {
            SearchStudentResultFragement fragement = new SearchStudentResultFragement();
            FragmentManager fragmentManager = getFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.frame, fragement);
            fragmentTransaction.commit();
        }

    }

//  *******************************  Test ************************************************************

    StudentResultTestMAinAdapter studentResultTestMAinAdapter;

    /**
     * Loads the tests for the chosen year, batch and section, adding the division when that
     * feature is on, and binds them to the test spinner with a placeholder first.
     */
    private void getTestSpinnerData() {
        params = new HashMap<>();
        // A login value that is missing becomes "0" through the getInt default.
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("academicId", appController.getStudentResult_academicID());
        params.put("batchId", appController.getStudentResult_batchID());
        params.put("sectionId", appController.getStudentResult_sectionID());

        if (ISALLOWVISION.equals("true")) {
            // Sends the division chosen on the controller, which may be null if none has been
            // picked.
            params.put("divisionId", appController.getStudentResult_divisionID());
        } else if (ISALLOWVISION.equals("false")) {
            // When the division feature is off, the fixed value "-10" is sent in place of a
            // division ID.
            params.put("divisionId", "-10");
        }
        PostCallWSTask task = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String result) throws JSONException {

                try {
                    JSONObject response = new JSONObject(result);
                    // The response holds an array under "ViewResultsInformation"; element 0
                    // carries StatusCode and DisplayMessage, and the data rows follow it.
                    JSONArray jsonArray = response.getJSONArray("ViewResultsInformation");
                    JSONObject jsonObject1 = jsonArray.getJSONObject(0);
                    String statusCode = jsonObject1.getString("StatusCode");

                    // The status is compared as text, so only the exact string "200" counts as
                    // success.
                    if (statusCode.equals("200")) {

                        array_test_list = new ArrayList<>();

                        // The first entry holds the status, the data follows it
                        for (int i = 1; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);

                            StudentResultTestPOJO pojo = new StudentResultTestPOJO();

                            pojo.setExamID(jsonObject.getString("EXAMID"));
                            pojo.setTestName(jsonObject.getString("TESTNAME"));

                            array_test_list.add(pojo);
                        }
                        // The placeholder is added after the loop at index 0, which moves the real
                        // rows up by one. Three tests from the service give a four-item list: the
                        // placeholder, then the tests at 1 to 3.
                        StudentResultTestPOJO pojo2 = new StudentResultTestPOJO();

                        pojo2.setTestName("--Select Test--");
                        array_test_list.add(0, pojo2);
                        studentResultTestMAinAdapter = new StudentResultTestMAinAdapter(getActivity(), array_test_list);
                        test_name_spinner.setAdapter(studentResultTestMAinAdapter);
                    } else {
                        // On any other status, the service's DisplayMessage is shown in a toast
                        // and the spinner keeps its current adapter.
                        String message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Malformed JSON, a missing key or an empty array (getJSONObject(0) throws)
                    // all end here; the failure is only logged and the spinner is left as it was.
                    e.printStackTrace();
                }
            }
        });
        // Starts the POST; the method returns at once and the list is built only in the callback
        // above.
        task.execute("https://school-portal.example/services/ViewResultsService.asmx/GetExamMaster");
    }


//  ********************************  Question Category ************************************************

    StudentResultQuestionCategoryAdapter studentResultQuestionCategoryAdapter;

    /**
     * Loads question categories for the login entity and branch only; no earlier selection is
     * used, so the list does not depend on the filter chain.
     */
    private void getQuestionCAtegoryData() {
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));

        PostCallWSTask task = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String result) throws JSONException {

                try {
                    JSONObject response = new JSONObject(result);
                    JSONArray jsonArray = response.getJSONArray("ViewResultsInformation");
                    JSONObject jsonObject1 = jsonArray.getJSONObject(0);
                    String statusCode = jsonObject1.getString("StatusCode");

                    if (statusCode.equals("200")) {

                        array_question_category = new ArrayList<>();

                        // Starts at 1 because element 0 is the status entry, not a category.
                        for (int i = 1; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);

                            StudentResultQuestionCAtegoryPOJO pojo = new StudentResultQuestionCAtegoryPOJO();

                            pojo.setExamQuestionCAtegoryID(jsonObject.getString("EXAMQUECATID"));
                            pojo.setExamQuestionCategoryNAme(jsonObject.getString("QUECATFULLNAME"));

                            array_question_category.add(pojo);
                        }
                        StudentResultQuestionCAtegoryPOJO pojo2 = new StudentResultQuestionCAtegoryPOJO();

                        // The placeholder has a name but no ID, so position 0 of the category
                        // spinner carries no category.
                        pojo2.setExamQuestionCategoryNAme("--Select Question Category--");
                        array_question_category.add(0, pojo2);
                        studentResultQuestionCategoryAdapter = new StudentResultQuestionCategoryAdapter(getActivity(), array_question_category);
                        question_category_spinner.setAdapter(studentResultQuestionCategoryAdapter);


                    } else {
                        String message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        task.execute("https://school-portal.example/services/ViewResultsService.asmx/GetQuestionCategoryList");

    }


    //    ************************************************* Devision Name *******************************************************************

    StudentResultDivisionSpinnerAdapter studentResultDivisionSpinnerAdapter;

    /**
     * Loads divisions for the chosen year, batch and section; the course is not sent.
     */
    private void getDivisionSpinnerData() {
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("academicId", appController.getStudentResult_academicID());
        params.put("batchId", appController.getStudentResult_batchID());
        params.put("sectionId", appController.getStudentResult_sectionID());

        PostCallWSTask task = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String result) throws JSONException {

                try {
                    JSONObject response = new JSONObject(result);
                    JSONArray jsonArray = response.getJSONArray("ViewResultsInformation");
                    JSONObject jsonObject1 = jsonArray.getJSONObject(0);
                    String statusCode = jsonObject1.getString("StatusCode");

                    if (statusCode.equals("200")) {

                        array_devision_Spinner = new ArrayList<>();

                        // Each row after the status entry becomes one division with its ID and
                        // name.
                        for (int i = 1; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);

                            StudentResultDivisionSpinnerPOJO pojo = new StudentResultDivisionSpinnerPOJO();

                            pojo.setDivisionID(jsonObject.getString("DIVISIONID"));
                            pojo.setDivisionNAme(jsonObject.getString("DIVISIONNAME"));

                            array_devision_Spinner.add(pojo);
                        }
                        StudentResultDivisionSpinnerPOJO pojo2 = new StudentResultDivisionSpinnerPOJO();

                        // The placeholder goes at index 0, so the spinner position of a real
                        // division is its row index in the response.
                        pojo2.setDivisionNAme("--Select Division--");
                        array_devision_Spinner.add(0, pojo2);
                        studentResultDivisionSpinnerAdapter = new StudentResultDivisionSpinnerAdapter(getActivity(), array_devision_Spinner);
                        division_spinner.setAdapter(studentResultDivisionSpinnerAdapter);


                    } else {
                        String message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        task.execute("https://school-portal.example/services/ViewResultsService.asmx/GetDivisionListBySectionId");
    }


    //  ********************************************* Section Name ********************************************************************

    StudentCertiSectionSpinnerAdapter studentCertiSectionSpinnerAdapter;

    /**
     * Loads the sections the current user may see for the chosen year and batch, filtered by role,
     * employee and parity type.
     */
    private void getSectionSpinnerData() {
        // An empty parity is replaced with "N" on the shared controller itself, so later requests
        // that read it, including the batch loader, also send "N".
        if (appController.getLoginUserParity().equals("")) {
            appController.setLoginUserParity("N");
        }
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("academicId", appController.getStudentResult_academicID());
        params.put("batchId", appController.getStudentResult_batchID());
        params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
        params.put("parityType", appController.getLoginUserParity());
        // The employee ID is stored as a string preference and is sent as "" when missing.
        params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));

        PostCallWSTask task = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String result) throws JSONException {

                try {
                    JSONObject response = new JSONObject(result);
                    // This service returns its rows under "GetSectionList", with the same
                    // status-first layout as the other services.
                    JSONArray jsonArray = response.getJSONArray("GetSectionList");
                    JSONObject jsonObject1 = jsonArray.getJSONObject(0);
                    String statusCode = jsonObject1.getString("StatusCode");

                    if (statusCode.equals("200")) {

                        array_Section_Spinner = new ArrayList<>();

                        for (int i = 1; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);

                            StudentCertiSectionSpinnerPOJO pojo = new StudentCertiSectionSpinnerPOJO();

                            pojo.setSectionId(jsonObject.getString("SECTIONID"));
                            pojo.setSectionName(jsonObject.getString("SECTIONNAME"));

                            array_Section_Spinner.add(pojo);
                        }
                        StudentCertiSectionSpinnerPOJO pojo2 = new StudentCertiSectionSpinnerPOJO();

                        // The placeholder is a fixed "--Select Section--", not the configurable
                        // DYNAMICLABEL.
                        pojo2.setSectionName("--Select Section--");
                        array_Section_Spinner.add(0, pojo2);
                        studentCertiSectionSpinnerAdapter = new StudentCertiSectionSpinnerAdapter(getActivity(), array_Section_Spinner);
                        section_spinner.setAdapter(studentCertiSectionSpinnerAdapter);


                    } else {
                        String message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        task.execute("https://school-portal.example/services/CommonData.asmx/GetSectionList");
    }


    //************************************************ Batch Name ********************************************************************

    StudentCertiBAtchSpinnerAdapter studentCertiBAtchSpinnerAdapter;

    /**
     * Loads batches for the chosen year and course, filtered by role, employee and parity type.
     */
    private void getBatchSpinnerData() {
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("academicId", appController.getStudentResult_academicID());
        params.put("courseId", appController.getStudentResult_courseID());
        params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
        params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
        // Sends the parity exactly as stored; unlike the section loader, an empty value is not
        // replaced here.
        params.put("parityType", appController.getLoginUserParity());

        PostCallWSTask task = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String result) throws JSONException {

                try {
                    JSONObject response = new JSONObject(result);
                    // Batch rows come under "BatchList"; element 0 holds the status.
                    JSONArray jsonArray = response.getJSONArray("BatchList");
                    JSONObject jsonObject1 = jsonArray.getJSONObject(0);
                    String statusCode = jsonObject1.getString("StatusCode");

                    if (statusCode.equals("200")) {

                        array_batch_spinner = new ArrayList<>();

                        for (int i = 1; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);

                            StudentCertiBatchSpinnerPOJO pojo = new StudentCertiBatchSpinnerPOJO();

                            pojo.setBatchID(jsonObject.getString("BATCHID"));
                            pojo.setBatchName(jsonObject.getString("BATCHNAME"));

                            array_batch_spinner.add(pojo);
                        }
                        StudentCertiBatchSpinnerPOJO pojo2 = new StudentCertiBatchSpinnerPOJO();

                        // The placeholder has no batch ID, so position 0 never stands for a real
                        // batch.
                        pojo2.setBatchName("--Select Batch--");
                        array_batch_spinner.add(0, pojo2);
                        studentCertiBAtchSpinnerAdapter = new StudentCertiBAtchSpinnerAdapter(getActivity(), array_batch_spinner);
                        batch_spinner.setAdapter(studentCertiBAtchSpinnerAdapter);


                    } else {
                        String message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        task.execute("https://school-portal.example/services/CommonData.asmx/GetBatchList");
    }


    //  ******************************  YWC Aacademic Year Name **********************************************************************************
    private void getAcademicAllYearList() {
        // Loads the academic years for the login entity and branch and binds them to the academic
        // spinner. This is the only loader started from onCreateView.
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));

        PostCallWSTask task = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String result) throws JSONException {

                try {
                    JSONObject response = new JSONObject(result);
                    // Years come under "ManageOnlineExamInformation"; element 0 holds the status
                    // and every later element is one year.
                    JSONArray jsonArray = response.getJSONArray("ManageOnlineExamInformation");
                    JSONObject jsonObject1 = jsonArray.getJSONObject(0);
                    String statusCode = jsonObject1.getString("StatusCode");

                    if (statusCode.equals("200")) {

                        array_academic_spinner_list = new ArrayList<>();

                        for (int i = 1; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);

                            YWCAcademicSpinnerPOJO pojo = new YWCAcademicSpinnerPOJO();

                            pojo.setYwc_academic_id(jsonObject.getString("ACADEMICID"));
                            pojo.setYwc_academic_name(jsonObject.getString("ACADEMICNAME"));

                            array_academic_spinner_list.add(pojo);
                        }
                        YWCAcademicSpinnerPOJO pojo2 = new YWCAcademicSpinnerPOJO();

                        // The placeholder gets a name but no ID; the listener's i > 0 check keeps
                        // it from being stored as the chosen year.
                        pojo2.setYwc_academic_name("Select Academic Year *");
                        array_academic_spinner_list.add(0, pojo2);
                        spinnerAcademicYWCAdapter = new SpinnerAcademicYWCAdapter(getActivity(), array_academic_spinner_list);
                        // Setting the adapter makes the spinner report position 0, which resets
                        // the stored position to 0 on every load. The user must therefore pick a
                        // year again before searching, even if an academic ID is still held on the
                        // controller.
                        academic_spinner.setAdapter(spinnerAcademicYWCAdapter);

                    } else {
                        String message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Starts the asynchronous POST; the spinner stays empty until the callback runs.
        task.execute("https://school-portal.example/services/ManageOnlineExamService.asmx/GetAcademicYearList");
    }


}
