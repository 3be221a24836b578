/*
 * Builds the setup screen for regenerating an online exam, where the user picks an academic year,
 * course, batch, section, an optional division, a question category and a test. The year list
 * comes from a web service into a spinner. Each other field opens its own picker activity, and the
 * choices pass through setters and getters on the shared AppController, not through intents.
 * Choosing a level clears the stored values of the levels after it, and onResume copies whatever
 * AppController holds back into the text fields. The search button checks the fields in screen
 * order and, once all required ones are filled, puts SearchRegenerateExamFragement in the frame
 * container.
 */
package com.brireto.educationerp.Fragement.Academics.OnlineTest;

import android.content.Context;
import android.content.Intent;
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

public class ReGenerateExamFragement extends Fragment {
    Spinner academic_spinner;
    /**
     * Built only inside the web-service callback, with a placeholder row at index 0, so it is null
     * until the year list arrives. Spinner position p maps straight to index p here.
     */
    ArrayList<YWCAcademicSpinnerPOJO> array_academic_spinner_list;
    SpinnerAcademicYWCAdapter spinnerAcademicYWCAdapter;
    /**
     * Section label read from preferences. It is used both in the section field hint and in that
     * field's required-field message.
     */
    String DYNAMICLABEL;
    TextView error;
    SharedPreferences sharedpreferences;
    EditText course_edittext, batch_edittext, section_edittext, division_edittext, question_Category_edittext,test_name_editttext;
    ArrayList<StudentCertiCourseSpinnerPOJO> array_course_spinner;
    StudentCertiCourseSpinnerAdapter studentCertiCourseSpinnerAdapter;
    ArrayList<StudentCertiBatchSpinnerPOJO> array_batch_spinner;
    StudentCertiBAtchSpinnerAdapter studentCertiBAtchSpinnerAdapter;
    ArrayList<StudentCertiSectionSpinnerPOJO> array_Section_Spinner;
    StudentCertiSectionSpinnerAdapter studentCertiSectionSpinnerAdapter;
    ArrayList<StudentResultDivisionSpinnerPOJO> array_devision_Spinner;
    StudentResultDivisionSpinnerAdapter studentResultDivisionSpinnerAdapter;
    ArrayList<StudentResultQuestionCAtegoryPOJO> array_question_category;
    StudentResultQuestionCategoryAdapter studentResultQuestionCategoryAdapter;
    ArrayList<StudentResultTestPOJO> array_test_list;
    StudentResultTestMAinAdapter studentResultTestMAinAdapter;
    Spinner course_spinner, batch_spinner, section_spinner, division_spinner, question_category_spinner,test_name_spinner;
    LinearLayout search_student_result;
    TextInputLayout txt_section_name;
    /**
     * ISALLOWVISION holds String.valueOf of a stored boolean, so it is always either "true" or
     * "false".
     */
    String ISTYPE, ISALLOWVISION;
    ImageView back_arrow;
    AppController appController;
    /**
     * Request body for the academic-year call, replaced with a new map each time
     * getAcademicAllYearList runs.
     */
    Map<String, String> params;
    View div_view;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.fragement_regenerate_exam, container, false);
        // Login data for the whole screen (label, type flag, entity and branch ids) comes from
        // this one preferences file.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController) getActivity().getApplicationContext();
        Typeface typeface_fontAwesome = Typeface.createFromAsset(getActivity().getAssets(), "fonts/fontawesome-webfont.ttf");
        academic_spinner=rootview.findViewById(R.id.academic_spinner);

        Typeface typeface_raleway_Semibold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface typeface_raleway_regular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        DYNAMICLABEL = String.valueOf(sharedpreferences.getString(getString(R.string.DYNAMICLABEL), ""));

        error = rootview.findViewById(R.id.error);
        error.setVisibility(View.GONE);

        search_student_result = rootview.findViewById(R.id.search_student_result);

        course_edittext = rootview.findViewById(R.id.course_edittext);
        batch_edittext = rootview.findViewById(R.id.batch_edittext);
        section_edittext = rootview.findViewById(R.id.section_edittext);
        division_edittext = rootview.findViewById(R.id.division_edittext);
        question_Category_edittext = rootview.findViewById(R.id.question_Category_edittext);
        test_name_editttext = rootview.findViewById(R.id.test_name_editttext);
        txt_section_name = rootview.findViewById(R.id.txt_section_name);

        ISTYPE = String.valueOf(sharedpreferences.getString(getString(R.string.key_login_istype), ""));
        // The boolean defaults to false when the key is missing, which hides the division field
        // and so drops it from validation.
        ISALLOWVISION = String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision), false));

        txt_section_name.setHint("Select " + DYNAMICLABEL + " *");

        // Only "true" or "false" can reach here, so one of the two branches always runs.
        if (ISALLOWVISION.equals("true")) {
            division_edittext.setVisibility(View.VISIBLE);
        } else if (ISALLOWVISION.equals("false")) {
            division_edittext.setVisibility(View.GONE);
        }

        back_arrow = rootview.findViewById(R.id.back_arrow);
        // Swaps OnlineTestFragement into R.id.frame. No back-stack entry is added, so the system
        // back button does not return here through the fragment manager.
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnlineTestFragement onlineTestFragement = new OnlineTestFragement();
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.frame, onlineTestFragement);
                transaction.commit();
            }
        });

        // All six fields start empty on each view creation. onResume runs after this and refills
        // any field whose value is still stored on AppController.
        course_edittext.setText("");
        batch_edittext.setText("");
        section_edittext.setText("");
        division_edittext.setText("");
        question_Category_edittext.setText("");
        test_name_editttext.setText("");

        // Choosing a course invalidates everything picked after it. The listener resets the stored
        // batch, section and division IDs and names, the question-category name and the test name
        // and ID, then opens the course picker.
        course_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appController.setRegenerateExamBAtchID(null);
                appController.setRegenerateExamBatchNAme(null);
                appController.setRegerateExamSectionID(null);
                appController.setRegenerateExamSectionNAme(null);
                appController.setRegenerateExamDivNAme(null);
                appController.setRegenerateExamDivID(null);
                appController.setRegenerateExamQuestionCategoryNAme(null);
                appController.setRegenerateExamQuestionCategoryNAme(null);
                appController.setRegenerateExamTEstName(null);
                appController.setRegenerateExamTestID(null);
                appController.setExamCourseFlag("RegenrateExam");
                Intent in = new Intent(getActivity(), StudentResultCourseActivity.class);
                // With FLAG_ACTIVITY_CLEAR_TOP, if the picker is already in the task, the
                // activities above it are closed and that instance is reused instead of stacking a
                // new one.
                in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(in);
            }
        });
        // This runs once during view creation, not on click. It wipes the course so a newly opened
        // screen has no course carried over. The same pattern follows the batch, section, division
        // and question-category listeners below. The test name and ID are not reset at this point.
        appController.setRegenerateExamCourseID(null);
        appController.setRegenerateExamCourseNAme(null);

        // Choosing a batch resets the stored section, division and test selections and the
        // question-category name, but leaves course and academic year as they are.
        batch_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appController.setRegerateExamSectionID(null);
                appController.setRegenerateExamSectionNAme(null);
                appController.setRegenerateExamDivNAme(null);
                appController.setRegenerateExamDivID(null);
                appController.setRegenerateExamQuestionCategoryNAme(null);
                appController.setRegenerateExamQuestionCategoryNAme(null);
                appController.setRegenerateExamTEstName(null);
                appController.setRegenerateExamTestID(null);
                appController.setExamBatchFlag("RegenrateExam");
                Intent in = new Intent(getActivity(), StudentResultBatchActivity.class);
                in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(in);
            }
        });
        appController.setRegenerateExamBAtchID(null);
        appController.setRegenerateExamBatchNAme(null);

        // Choosing a section resets only the levels after it: division, question-category name and
        // test.
        section_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appController.setRegenerateExamDivNAme(null);
                appController.setRegenerateExamDivID(null);
                appController.setRegenerateExamQuestionCategoryNAme(null);
                appController.setRegenerateExamQuestionCategoryNAme(null);
                appController.setRegenerateExamTEstName(null);
                appController.setRegenerateExamTestID(null);
                appController.setExamSectionFlag("RegenrateExam");
                Intent in = new Intent(getActivity(), StudentResultSectionActivity.class);
                in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(in);
            }
        });
        appController.setRegerateExamSectionID(null);
        appController.setRegenerateExamSectionNAme(null);

        // Choosing a division resets the question-category name and the test, then opens the
        // division picker.
        division_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appController.setRegenerateExamQuestionCategoryNAme(null);
                appController.setRegenerateExamQuestionCategoryNAme(null);
                appController.setRegenerateExamTEstName(null);
                appController.setRegenerateExamTestID(null);
                appController.setExamDivFlag("RegenrateExam");
                Intent in = new Intent(getActivity(), StudentResultDivActivity.class);
                in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(in);
            }
        });
        appController.setRegenerateExamDivID(null);
        appController.setRegenerateExamDivNAme(null);

        // Choosing a question category resets only the test selection, since the test list depends
        // on the category.
        question_Category_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appController.setRegenerateExamTEstName(null);
                appController.setRegenerateExamTestID(null);
                appController.setExamQuestionCategoryFlag("RegenrateExam");
                Intent in = new Intent(getActivity(), StudentResultQuestionCAtegoryActivity.class);
                in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(in);
            }
        });

        appController.setRegenerateExamQuestionCAtegoryID(null);
        appController.setRegenerateExamQuestionCategoryNAme(null);

        // The test is the last level, so nothing is cleared before the test picker opens.
        test_name_editttext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appController.setExamTestNAmeFlag("RegenrateExam");
                Intent in = new Intent(getActivity(), TestNameActivity.class);
                in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(in);
            }
        });

        // Validation and navigation happen in SearchStudentResultData. Nothing is sent to a server
        // from this button.
        search_student_result.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchStudentResultData();
            }
        });

        // The request runs in the background while the listener below is attached. Until the
        // callback sets an adapter, the spinner has no items and the listener has nothing to
        // report.
        getAcademicAllYearList();
        academic_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position is stored even when it is 0, the placeholder.
                // SearchStudentResultData reads this value to decide whether a year was chosen.
                appController.setRegenerateExamAcademicPos(position);
                // Reset only happens once a year has been stored before. For example, if year "A"
                // is stored and the user picks "A" again, the course ID survives but its name is
                // cleared, so onResume shows an empty course field. Picking a different year "B"
                // also clears the course ID.
                if (appController.getRegenerateExamAcademicID()!=null){
                    if (!appController.getRegenerateExamAcademicID().equals(array_academic_spinner_list.get(position).getYwc_academic_id())){
                        appController.setRegenerateExamCourseID(null);
                    }
                    appController.setRegenerateExamCourseNAme(null);
                    appController.setRegenerateExamBAtchID(null);
                    appController.setRegenerateExamBatchNAme(null);
                    appController.setRegerateExamSectionID(null);
                    appController.setRegenerateExamSectionNAme(null);
                    appController.setRegenerateExamDivNAme(null);
                    appController.setRegenerateExamDivID(null);
                    appController.setRegenerateExamQuestionCategoryNAme(null);
                    appController.setRegenerateExamQuestionCategoryNAme(null);
                    appController.setRegenerateExamTEstName(null);
                    appController.setRegenerateExamTestID(null);

                    // The texts are cleared directly because onResume does not run while the
                    // fragment stays in the foreground.
                    course_edittext.setText("");
                    batch_edittext.setText("");
                    section_edittext.setText("");
                    division_edittext.setText("");
                    question_Category_edittext.setText("");
                    test_name_editttext.setText("");
                }

                // Index 0 is the "Select Academic Year *" placeholder with no ID, so it never
                // overwrites a stored year.
                if (position > 0) {
                    appController.setRegenerateExamAcademicID(array_academic_spinner_list.get(position).getYwc_academic_id());
                    appController.setRegenerateExamAcademicName(array_academic_spinner_list.get(position).getYwc_academic_name());
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        return rootview;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (appController.getRegenerateExamCourseID() != null) {
            course_edittext.setText(appController.getRegenerateExamCourseNAme());
        } else {
            course_edittext.setText("");
        }

        if (appController.getRegenerateExamBAtchID() != null) {
            batch_edittext.setText(appController.getRegenerateExamBatchNAme());
        } else {
            batch_edittext.setText("");
        }

        if (appController.getRegerateExamSectionID() != null) {
            section_edittext.setText(appController.getRegenerateExamSectionNAme());
        } else {
            section_edittext.setText("");
        }

        if (appController.getRegenerateExamDivNAme() != null) {
            division_edittext.setText(appController.getRegenerateExamDivNAme());
        } else {
            division_edittext.setText("");
        }

        if (appController.getRegenerateExamQuestionCategoryNAme() != null) {
            question_Category_edittext.setText(appController.getRegenerateExamQuestionCategoryNAme());
        } else {
            question_Category_edittext.setText("");
        }

        if (appController.getRegenerateExamTEstName() != null) {
            test_name_editttext.setText(appController.getRegenerateExamTEstName());
        } else {
            test_name_editttext.setText("");
        }
    }

    /**
     * Checks run in screen order, and the first empty field sets the single error message and
     * stops the search. The error view is never hidden again here, so an earlier message stays
     * visible until a later failure replaces it.
     */
    private void SearchStudentResultData() {
       // Position 0 is the placeholder row, so this means no real academic year has been chosen.
       if(appController.getRegenerateExamAcademicPos()==0){
            error.setVisibility(View.VISIBLE);
            error.setText("Academic is required");
        }
       else if (course_edittext.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Course is Required");

        }else if(batch_edittext.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Batch is Required");

        }else if(section_edittext.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText(DYNAMICLABEL + " is Required");

        }else if(division_edittext.getVisibility()==View.VISIBLE){
           // This nested chain runs only when the division field is visible. It checks division
           // first, then the same question-category and test rules as the outer chain.
           if (division_edittext.getText().toString().equals("")){
               error.setVisibility(View.VISIBLE);
               error.setText("Division is Required");


           }
           else if(question_Category_edittext.getText().toString().equals("")){
                // For example, with division visible and filled but the category empty, this
                // message is shown and the test is not checked.
                error.setVisibility(View.VISIBLE);
                error.setText("Question category is Required");

            }else if(test_name_editttext.getText().toString().equals("")){
                error.setVisibility(View.VISIBLE);
                error.setText("Test field is required");

            }
            else {
                // Navigation replaces this fragment in the shared frame. The next fragment gets no
                // arguments, so it can only see the selections left on AppController.
                SearchRegenerateExamFragement searchRegenerateExamFragement=new SearchRegenerateExamFragement();
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.frame, searchRegenerateExamFragement);
                transaction.commit();
            }
        }else if(question_Category_edittext.getText().toString().equals("")){
            // Reached only when division is hidden, so division is skipped entirely in that case.
            error.setVisibility(View.VISIBLE);
            error.setText("Question category is Required");

        }else if(test_name_editttext.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Test field is required");

        }
        else {
            // Same navigation as the division branch, reached when the division field is hidden
            // and every other field is filled.
            SearchRegenerateExamFragement searchRegenerateExamFragement=new SearchRegenerateExamFragement();
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.replace(R.id.frame, searchRegenerateExamFragement);
            transaction.commit();
        }
    }
    /**
     * Fetches academic years for the logged-in entity and branch and fills academic_spinner. Both
     * ids default to 0 when missing from preferences.
     */
    private void getAcademicAllYearList() {
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));

        // Executing PostCallWSTask
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            // This callback builds the list and sets the adapter, so the spinner shows the new
            // items only after the response has been parsed.
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject jsonObject1 = new JSONObject(jsonFromNet);
                    // Element 0 of ManageOnlineExamInformation is a status record with StatusCode
                    // and DisplayMessage, and the year rows follow it.
                    JSONArray jsonArray = jsonObject1.getJSONArray("ManageOnlineExamInformation");
                    String status = jsonArray.getJSONObject(0).getString("StatusCode");
                    if (status.equals("200")) {

                        array_academic_spinner_list = new ArrayList<>();

                        // The loop starts at 1 to skip the status record. A response array of 3
                        // elements gives 2 years, and with the placeholder the spinner then shows
                        // 3 entries.
                        for (int i = 1; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            YWCAcademicSpinnerPOJO ywcAcademicSpinnerPOJO = new YWCAcademicSpinnerPOJO();
                            ywcAcademicSpinnerPOJO.setYwc_academic_id(jsonObject.getString("ACADEMICID"));
                            ywcAcademicSpinnerPOJO.setYwc_academic_name(jsonObject.getString("ACADEMICNAME"));
                            array_academic_spinner_list.add(ywcAcademicSpinnerPOJO);
                        }

                        // The placeholder is inserted at index 0 after the loop, shifting the real
                        // years to positions 1 and up. This matches the position > 0 guard and the
                        // position-0 check in SearchStudentResultData.
                        YWCAcademicSpinnerPOJO obj1 = new YWCAcademicSpinnerPOJO();
                        obj1.setYwc_academic_name("Select Academic Year *");
                        array_academic_spinner_list.add(0, obj1);
                        spinnerAcademicYWCAdapter = new SpinnerAcademicYWCAdapter(getActivity(), array_academic_spinner_list);
                        academic_spinner.setAdapter(spinnerAcademicYWCAdapter);

                    } else {
                        // A non-200 status shows the server's DisplayMessage as a toast, and the
                        // spinner stays without an adapter.
                        String message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception ex) {
                    // Any parse or missing-key failure is only printed. The spinner then keeps
                    // whatever adapter it had, which is none on the first load.
                    ex.printStackTrace();
                }

            }
        }).execute("https://erp-service.example/services/ManageOnlineExamService.asmx/GetAcademicYearList");

    }
}
