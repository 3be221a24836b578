/*
 * Collects an academic year, course, batch, section and optional division, then opens the question
 * category search. The academic years come from a POST call and fill a spinner whose position 0 is
 * a prompt. Each of the other four choices is made in its own picker activity. Those activities
 * hold the chosen ids and names in the shared AppController, and onResume copies the names back
 * into the read-only text fields. Each picker click clears every level below it, and a change of
 * academic year clears all four, so no lower choice can outlive a change above it.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Activity.QuestionCategoryBatchActivity;
import com.brireto.educationerp.Activity.QuestionCategoryCourseActivity;
import com.brireto.educationerp.Activity.QuestionCategoryDivActivity;
import com.brireto.educationerp.Activity.QuestionCategorySectionActivity;
import com.brireto.educationerp.Fragement.Academics.OnlineTestFragement;
import com.brireto.educationerp.POJO.Academics.CourseManagement.YWCAcademicSpinnerPOJO;
import com.brireto.educationerp.POJO.Academics.TimeTable.ClassTimingBatchSpinnerPOJO;
import com.brireto.educationerp.POJO.Academics.TimeTable.ClassTimingCourseSpinnerPOJO;
import com.brireto.educationerp.POJO.Academics.TimeTable.ClassTimingDivisionSpinnerPOJO;
import com.brireto.educationerp.POJO.Academics.TimeTable.ClassTimingSectionSpinnerPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Academics.CourseManagement.SpinnerAcademicYWCAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuestionCategoryFragement extends Fragment {

    SharedPreferences sharedpreferences;
    Spinner academic_spinner;
    /**
     * Filled by the network callback; after loading, index 0 is the prompt entry and indexes 1 and
     * up are the years, so spinner positions match list indexes.
     */
    ArrayList<YWCAcademicSpinnerPOJO> array_academic_spinner_list;
    /**
     * Request body for the academic year call; built once in onCreateView.
     */
    Map<String, String> params;
    SpinnerAcademicYWCAdapter spinnerAcademicYWCAdapter;
    AppController appController;
    Button create_quecat;
    LinearLayout search_question_cat;
    TextView  error;
    EditText course_edittext,batch_edittext,section_edittext,division_edittext;
    Spinner batch_spinner,course_spinner,section_spinner,division_spinner;
    /**
     * ISALLOWVISION holds the text form of a stored boolean, so it is only ever "true" or "false".
     */
    String ISTYPE,ISALLOWVISION;
    View divView;
    ArrayList<ClassTimingCourseSpinnerPOJO> array_class_course;
    ArrayList<ClassTimingSectionSpinnerPOJO> array_Section_spinner;
    ArrayList<ClassTimingBatchSpinnerPOJO> array_batch_spinner;
    ArrayList<ClassTimingDivisionSpinnerPOJO> array_devision_list;
    ImageView back_arrow;
    TextInputLayout txt_section_name;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView=inflater.inflate(R.layout.fragement_question_category,container,false);
        // The login data read below (entity id, branch id, user type, division flag and the
        // dynamic label) all come from this preferences file.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController) getActivity().getApplicationContext();
        // The label for the section level, read from login data and used both in the section hint
        // and in its error message; it defaults to empty when not stored.
        String DYNAMICLABEL = String.valueOf(sharedpreferences.getString(getString(R.string.DYNAMICLABEL), ""));
        Typeface bold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface regular=Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        academic_spinner=(Spinner)rootView.findViewById(R.id.academic_spinner);
        create_quecat=(Button)rootView.findViewById(R.id.create_quecat);
        txt_section_name=(TextInputLayout)rootView.findViewById(R.id.txt_section_name);
        search_question_cat=(LinearLayout) rootView.findViewById(R.id.search_question_cat);
        error=(TextView)rootView.findViewById(R.id.error);
        // Stays hidden until a search click fails validation.
        error.setVisibility(View.GONE);
        course_edittext=(EditText)rootView.findViewById(R.id.course_edittext);
        batch_edittext=(EditText)rootView.findViewById(R.id.batch_edittext);
        section_edittext=(EditText)rootView.findViewById(R.id.section_edittext);
        division_edittext=(EditText)rootView.findViewById(R.id.division_edittext);
        txt_section_name.setHint("Select "+DYNAMICLABEL+"*");
        // Swaps this screen for the create form in the shared content frame.
        create_quecat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CreateQuestionCategoryFragement createquestionfrag = new CreateQuestionCategoryFragement();
                FragmentManager manager = getFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.replace(R.id.frame, createquestionfrag);
                transaction.commit();
            }
        });
        back_arrow=(ImageView)rootView.findViewById(R.id.back_arrow);
        // Returns to the online test screen by replacing the frame's content rather than popping a
        // back stack.
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnlineTestFragement onlineTestFragement = new OnlineTestFragement();
                FragmentManager manager = getFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.replace(R.id.frame, onlineTestFragement);
                transaction.commit();
            }
        });
        ISTYPE=String.valueOf(sharedpreferences.getString(getString(R.string.key_login_istype), ""));
        ISALLOWVISION=String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision),false));
        // Shows the division field only when division is allowed for this login; search validation
        // checks division only while the field is visible.
        if(ISALLOWVISION.equals("true")){
            division_edittext.setVisibility(View.VISIBLE);
        }else if(ISALLOWVISION.equals("false")){
            division_edittext.setVisibility(View.GONE);
        }


        // Every new view starts with an empty course, and the stored course is cleared so that
        // onResume does not refill it.
        course_edittext.setText("");
        appController.setQuestionCategoryCourseId(null);
        appController.setQuestionCategoryCourseName(null);
        // A course click clears batch, section and division before the picker opens, since those
        // choices belong to a course. It keeps the course itself, so backing out of the picker
        // leaves the current course shown.
        course_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                    appController.setQuestionCAtegoryBatchNAme(null);
                    appController.setQuestionCAtegoryBatchId(null);
                    appController.setQuestionCAtegorySectionNAme(null);
                    appController.setQuestionCategorySectionId(null);
                    appController.setQuestionCAtegoryDivName(null);
                    appController.setQuestionCAtegoryDivID(null);
                    // Sets the course flag in AppController to this screen's value before the
                    // picker starts.
                    appController.setCourseONlineTestFlag("QuestionCAtegoryCourse");
                    Intent courseintent = new Intent(getActivity(), QuestionCategoryCourseActivity.class);
                    // NO_HISTORY keeps the picker out of the activity stack once the user leaves
                    // it.
                    courseintent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    startActivity(courseintent);

            }
        });

        batch_edittext.setText("");
        appController.setQuestionCAtegoryBatchId(null);
        appController.setQuestionCAtegoryBatchNAme(null);
        // A batch click clears section and division but keeps course, because a batch lies under
        // the chosen course.
        batch_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                appController.setQuestionCAtegorySectionNAme(null);
                appController.setQuestionCategorySectionId(null);
                appController.setQuestionCAtegoryDivName(null);
                appController.setQuestionCAtegoryDivID(null);
                appController.setBatchOnlineTestFlag("QuestionCategoryBatch");
                Intent batchintent = new Intent(getActivity(), QuestionCategoryBatchActivity.class);
                batchintent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(batchintent);
            }
        });

        section_edittext.setText("");
        appController.setQuestionCategorySectionId(null);
        appController.setQuestionCAtegorySectionNAme(null);
        // A section click clears only division, the one level below section.
        section_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                appController.setQuestionCAtegoryDivName(null);
                appController.setQuestionCAtegoryDivID(null);
                appController.setSectionOnlineTestFlag("QuestionCategorySection");
                Intent sectionintent = new Intent(getActivity(), QuestionCategorySectionActivity.class);
                sectionintent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(sectionintent);
            }
        });

        division_edittext.setText("");
        appController.setQuestionCAtegoryDivID(null);
        appController.setQuestionCAtegoryDivName(null);
        // Division is the lowest level, so its click clears nothing before opening the picker.
        division_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                appController.setDivOnlineTestFlag("QuestionCategoryDiv");
                Intent divintent = new Intent(getActivity(), QuestionCategoryDivActivity.class);
                divintent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(divintent);
            }
        });


        params = new HashMap<>();
        // Entity and branch ids come from login data and become 0 when missing; academicId "0" is
        // sent with the year-list request.
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("academicId", "0");
        // The callback receives the raw response text and parses it below; the URL is passed to
        // execute.
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String result) throws JSONException {

                try {

                    // Expected shape: a QuestionCategoryInformation array whose first object holds
                    // StatusCode (and DisplayMessage on failure). An empty array makes
                    // getJSONObject(0) throw, which the catch below takes.
                    JSONObject qusObj = new JSONObject(result);
                    JSONArray QuestionCategoryInformation = qusObj.getJSONArray("QuestionCategoryInformation");
                    final JSONObject object1 = QuestionCategoryInformation.getJSONObject(0);
                    String StatusCode = object1.getString("StatusCode");
                    if (StatusCode.equals("200")) {
                        array_academic_spinner_list = new ArrayList<>();
                        // entry 0 carries the status, the academic years follow it
                        for(int i = 1; i<QuestionCategoryInformation.length(); i++){
                            JSONObject object = QuestionCategoryInformation.getJSONObject(i);
                            YWCAcademicSpinnerPOJO objectCR = new YWCAcademicSpinnerPOJO();
                            objectCR.setYwc_academic_id(object.getString("ACADEMICID"));
                            objectCR.setYwc_academic_name(object.getString("ACADEMICNAME"));
                            array_academic_spinner_list.add(objectCR);
                        }

                        // The prompt is inserted after the years are read, so a response of status
                        // plus two years yields three rows: prompt, year one, year two.
                        YWCAcademicSpinnerPOJO objectCR6 = new YWCAcademicSpinnerPOJO();
                        objectCR6.setYwc_academic_name("Select Academic Year *");
                        array_academic_spinner_list.add(0, objectCR6);
                        spinnerAcademicYWCAdapter = new SpinnerAcademicYWCAdapter(getActivity(), array_academic_spinner_list);
                        academic_spinner.setAdapter(spinnerAcademicYWCAdapter);
                    } else {
                        // On any status other than "200" the server message is shown and the
                        // spinner gets no adapter.
                        String DisplayMessage = object1.getString("DisplayMessage");
                        Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();
                    }
                } catch (final Exception e) {
                    e.printStackTrace();
                }


            }
        }).execute("https://school-portal.example/services/QuestionCategoryService.asmx/GetAcademicYearList");




        academic_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The position is stored even for the prompt, which lets the search check treat 0
                // as no year chosen.
                appController.setQuestionAcademicPos(i);

                // When a year was stored before and the newly chosen entry's id differs, every
                // lower choice and its text field is wiped. For example, with stored year A,
                // picking B clears course, batch, section and division. The stored year is only
                // replaced further down, so this comparison always sees the old value.
                if(appController.getQuestionCAtegoryAcvademicId()!=null && !appController.getQuestionCAtegoryAcvademicId().equals(array_academic_spinner_list.get(i).getYwc_academic_id())){
                    appController.setQuestionCategoryCourseName(null);
                    appController.setQuestionCategoryCourseId(null);
                    appController.setQuestionCAtegoryBatchNAme(null);
                    appController.setQuestionCAtegoryBatchId(null);
                    appController.setQuestionCAtegorySectionNAme(null);
                    appController.setQuestionCategorySectionId(null);
                    appController.setQuestionCAtegoryDivName(null);
                    appController.setQuestionCAtegoryDivID(null);
                    course_edittext.setText("");
                    batch_edittext.setText("");
                    section_edittext.setText("");
                    division_edittext.setText("");

                }
                // Only real years (position 1 and up) are stored. Picking the prompt leaves the
                // last year's id in AppController, but the saved position of 0 still blocks
                // search.
                if (i > 0) {
                    appController.setQuestionCAtegoryAcvademicId(array_academic_spinner_list.get(i).getYwc_academic_id());
                    appController.setQuestionCAtegoryAcademicName(array_academic_spinner_list.get(i).getYwc_academic_name());



                    // Saves the chosen year's id and name to preferences under fixed keys as well
                    // as to AppController.
                    SharedPreferences.Editor editor = sharedpreferences.edit();
                    editor.putString("spinner_academic_selectedid", array_academic_spinner_list.get(i).getYwc_academic_id());
                    editor.putString("spinner_academic_name", array_academic_spinner_list.get(i).getYwc_academic_name());
                    editor.apply();
                    editor.commit();


                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        search_question_cat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Checks run top to bottom and only the first missing choice is reported. Academic
                // year is tested by spinner position, and the other levels by whether their text
                // field is empty, which onResume sets from AppController names.
                if (appController.getQuestionAcademicPos() == 0) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("Academic data required");

                }
                else if (course_edittext.getText().toString().equals("")) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("Course is required");
                }
                else if (batch_edittext.getText().toString().equals("")) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("Batch is required");
                }
                else if(section_edittext.getText().toString().equals("")){
                    error.setVisibility(View.VISIBLE);
                    error.setText(DYNAMICLABEL+" is required");
                }
                else if (division_edittext.getVisibility()==View.VISIBLE&&division_edittext.getText().toString().equals("")) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("Div is required");
                }
                else {
                    // All checks passed; the search screen replaces this one in the same frame,
                    // and the selections stay in AppController.
                    SearchQuestionCategoryFragement searchquestionfragement = new SearchQuestionCategoryFragement();
                    FragmentManager manager = getFragmentManager();
                    FragmentTransaction transaction = manager.beginTransaction();
                    transaction.replace(R.id.frame, searchquestionfragement);
                    transaction.commit();
                }
            }
        });


        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if(appController.getQuestionCategoryCourseName()!= null){
            course_edittext.setText(appController.getQuestionCategoryCourseName());
        }else{
            course_edittext.setText("");
        }

        if(appController.getQuestionCAtegoryBatchNAme()!= null){
            batch_edittext.setText(appController.getQuestionCAtegoryBatchNAme());
        }
        else {
            batch_edittext.setText("");
        }

        if(appController.getQuestionCAtegorySectionNAme()!= null){
            section_edittext.setText(appController.getQuestionCAtegorySectionNAme());
        }else{
            section_edittext.setText("");
        }

        if(appController.getQuestionCAtegoryDivName()!= null){
            division_edittext.setText(appController.getQuestionCAtegoryDivName());
        }
        else{
            division_edittext.setText("");
        }


    }
}
