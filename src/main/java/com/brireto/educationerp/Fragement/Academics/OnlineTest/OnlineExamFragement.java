/*
 * An Android screen that collects online-exam filters and hands them to a search screen: academic
 * year, course, batch, section and, when enabled, division. Academic years come from a web service
 * called while the view is built. The other levels are chosen in separate picker activities, which
 * store their ids and names in the shared AppController; onResume copies those names back into the
 * text fields. Choosing a higher level clears the shared values of the levels under it, so stale
 * lower choices are dropped. The search button checks the fields in order and either shows the
 * first missing one or replaces the frame with the search fragment.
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

public class OnlineExamFragement extends Fragment {

    Spinner academic_spinner,course_spinner,batch_spinner,section_spinner,division_spinner;
    EditText course_edittext,batch_edittext,section_edittext,division_edittext;
    TextView error;
    LinearLayout search_question_cat;
    TextInputLayout txt_section_name;
    AppController appController;
    View div_view;
    /**
     * Backs the academic spinner. Index 0 is a placeholder with no id, and indexes 1..n hold the
     * server rows in the order they arrive.
     */
    ArrayList<YWCAcademicSpinnerPOJO> array_academic_spinner_list;
    SpinnerAcademicYWCAdapter spinnerAcademicYWCAdapter;
    Map<String, String> params;
    Button create_exam;
    SharedPreferences sharedpreferences;
    /**
     * Holds the text "true" or "false", because it is built with String.valueOf on a boolean
     * preference. It decides whether the division field is shown and therefore required.
     */
    String ISTYPE;
    ArrayList<ClassTimingCourseSpinnerPOJO> array_class_course;
    ArrayList<ClassTimingBatchSpinnerPOJO> array_batch_spinner;
    ArrayList<ClassTimingSectionSpinnerPOJO> array_Section_spinner;
    ArrayList<ClassTimingDivisionSpinnerPOJO> array_devision_list;
    ImageView back_arrow;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragement_online_exam,container,false);
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // A missing preference defaults to false, which hides the division field.
        ISTYPE=String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision), false));
        appController = (AppController) getActivity().getApplicationContext();
        Typeface face1 = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface face2 = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        // The label for the section level, used in the hint and in the validation message. It
        // defaults to an empty string when the preference is absent.
        String DYNAMICLABEL=String.valueOf(sharedpreferences.getString(getString(R.string.DYNAMICLABEL),""));

        academic_spinner = view.findViewById(R.id.academic_spinner);
        create_exam = view.findViewById(R.id.create_exam);
        create_exam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The shared exam-open-category value is set to 0 before the creation fragment
                // replaces this one in the same frame.
                appController.setIsExamOpenCategory(0);
                CreateOnlineExamFragement examFragement = new CreateOnlineExamFragement();
                FragmentManager fm = getFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ft.replace(R.id.frame, examFragement);
                ft.commit();
            }
        });
        course_edittext = view.findViewById(R.id.course_edittext);
        batch_edittext = view.findViewById(R.id.batch_edittext);
        section_edittext = view.findViewById(R.id.section_edittext);
        division_edittext = view.findViewById(R.id.division_edittext);
        txt_section_name = view.findViewById(R.id.txt_section_name);

        search_question_cat = view.findViewById(R.id.search_question_cat);
        error = view.findViewById(R.id.error);

        // Stays hidden until a search attempt fails validation.
        error.setVisibility(View.GONE);

        txt_section_name.setHint("Select "+DYNAMICLABEL+" *");

        back_arrow = view.findViewById(R.id.back_arrow);
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnlineTestFragement onlineTestFragement=new OnlineTestFragement();
                FragmentManager fragmentManager=getFragmentManager();
                FragmentTransaction fragmentTransaction=fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame,onlineTestFragement);
                fragmentTransaction.commit();
            }
        });

        // Only these two strings can occur, so exactly one branch runs. The division field's
        // visibility is read again by the search check.
        if (ISTYPE.equals("false")){
            division_edittext.setVisibility(View.GONE);
        }
        else if (ISTYPE.equals("true")) {
            division_edittext.setVisibility(View.VISIBLE);
        }

        params=new HashMap<>();
        // A missing entity or branch preference is sent as "0" rather than left out.
        params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));

        // Runs asynchronously, so the spinner gets its adapter only once the response arrives,
        // after onCreateView has returned.
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                JSONObject jobjMain;
                try {
                    JSONObject jobj = new JSONObject(jsonFromNet);
                    // The service packs status and data into one array: element 0 carries
                    // StatusCode and DisplayMessage, and later elements are academic-year rows.
                    JSONArray jarray = jobj.getJSONArray("ManageOnlineExamInformation");
                    JSONObject jObjError = jarray.getJSONObject(0);
                    String StatusCode = jObjError.getString("StatusCode");
                    if (StatusCode.equals("200")) {
                        array_academic_spinner_list = new ArrayList<>();
                        // Starts at 1 to skip the status element. For example, a 4-element array
                        // yields 3 years.
                        for (int i = 1;i<jarray.length(); i++) {
                            jobjMain = jarray.getJSONObject(i);
                            YWCAcademicSpinnerPOJO academicSpinnerPOJO = new YWCAcademicSpinnerPOJO();
                            academicSpinnerPOJO.setYwc_academic_id(jobjMain.getString("ACADEMICID"));
                            academicSpinnerPOJO.setYwc_academic_name(jobjMain.getString("ACADEMICNAME"));
                            array_academic_spinner_list.add(academicSpinnerPOJO);
                        }
                        // The placeholder is inserted after the loop at index 0, so spinner
                        // position 0 always means nothing is chosen. With 3 years the list has 4
                        // entries and real years sit at positions 1 to 3.
                        YWCAcademicSpinnerPOJO academicSpinnerPOJO = new YWCAcademicSpinnerPOJO();
                        academicSpinnerPOJO.setYwc_academic_name("Select Academic Year *");
                        array_academic_spinner_list.add(0,academicSpinnerPOJO);
                        spinnerAcademicYWCAdapter = new SpinnerAcademicYWCAdapter(getActivity(),array_academic_spinner_list);
                        academic_spinner.setAdapter(spinnerAcademicYWCAdapter);
                    } else {
                        // On any status other than "200", the server's message is shown and the
                        // spinner is left without an adapter.
                        jObjError = jarray.getJSONObject(0);
                        String str= jObjError.getString("DisplayMessage");
                        Toast.makeText(getActivity(), str, Toast.LENGTH_SHORT).show();
                    }



                }catch (Exception e){
                    // A malformed response, such as a missing key or an empty array, is only
                    // printed, which leaves the academic spinner empty.
                    e.printStackTrace();
                }
            }
        }).execute("https://school-portal.example/services/ManageOnlineExamService.asmx/GetAcademicYearList");


        academic_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position is stored before anything else because the search check treats
                // position 0 as the placeholder.
                appController.setOnlineExamSearchAdasemicPos(position);
                if (appController.getOnlineExamAcademicId()!=null) {
                    // The placeholder has a null id and equals(null) is false, so even moving back
                    // to position 0 after choosing a year clears all lower selections.
                    // Re-selecting the same year keeps them.
                    if (!appController.getOnlineExamAcademicId().equals(array_academic_spinner_list.get(position).getYwc_academic_id())) {

                        appController.setOnlineExamCourseId(null);
                        appController.setOnlineExamCourseName(null);
                        appController.setOnlineExamBatchId(null);
                        appController.setOnlineExamBatchNAme(null);

                        appController.setOnlineExamSectionNAme(null);
                        appController.setOnlineExamSectionID(null);
                        appController.setOnlineExamDivNAme(null);
                        appController.setOnlineExamDivID(null);



                        course_edittext.setText("");
                        batch_edittext.setText("");
                        section_edittext.setText("");
                        division_edittext.setText("");
                    }
                }

                // Only real years are saved. Picking the placeholder leaves the last saved
                // academic id and name in preferences and in AppController.
                if (position>0) {

                    // The chosen year is written both to preferences and to the shared
                    // AppController, which other screens read. apply and commit both write the
                    // same edit.
                    SharedPreferences.Editor editor = sharedpreferences.edit();
                    editor.putString("spinner_onlineExam_academicID",array_academic_spinner_list.get(position).getYwc_academic_id());
                    editor.putString("spinner_onlineExam_academicName",array_academic_spinner_list.get(position).getYwc_academic_name());
                    editor.apply();
                    editor.commit();

                    appController.setOnlineExamAcademicId(array_academic_spinner_list.get(position).getYwc_academic_id());
                    appController.setOnlineExamAcademicName(array_academic_spinner_list.get(position).getYwc_academic_name());

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The field is cleared and its click listener set here; the course id and name are nulled
        // just after, so a pick from an earlier visit does not reappear when onResume runs.
        course_edittext.setText("");
        course_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picking a new course makes batch, section and division invalid. The course
                // itself is not cleared here because the picker activity supplies it.
                appController.setOnlineExamBatchId(null);
                appController.setOnlineExamBatchNAme(null);

                appController.setOnlineExamSectionNAme(null);
                appController.setOnlineExamSectionID(null);
                appController.setOnlineExamDivNAme(null);
                appController.setOnlineExamDivID(null);
                // Tags the shared controller with this screen's course flag before the shared
                // picker activity starts.
                appController.setCourseONlineTestFlag("ONlineExamCourse");
                Intent onIntent = new Intent(getActivity(), QuestionCategoryCourseActivity.class);
                // With FLAG_ACTIVITY_NO_HISTORY the picker is not kept on the back stack once the
                // user leaves it, so Back returns here.
                onIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(onIntent);
            }
        });
        // Runs during view creation, before onResume, so the course field starts empty on every
        // fresh view.
        appController.setOnlineExamCourseId(null);
        appController.setOnlineExamCourseName(null);

        batch_edittext.setText("");
        batch_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Changing the batch invalidates section and division but keeps the chosen course.
                appController.setOnlineExamSectionNAme(null);
                appController.setOnlineExamSectionID(null);
                appController.setOnlineExamDivNAme(null);
                appController.setOnlineExamDivID(null);
                appController.setBatchOnlineTestFlag("OnlineExamBatch");
                Intent onIntent = new Intent(getActivity(), QuestionCategoryBatchActivity.class);
                onIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(onIntent);
            }
        });
        // Batch values from a previous visit are discarded when the view is built.
        appController.setOnlineExamBatchId(null);
        appController.setOnlineExamBatchNAme(null);

        section_edittext.setText("");
        section_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Changing the section invalidates only the division, which is the lowest level.
                appController.setOnlineExamDivNAme(null);
                appController.setOnlineExamDivID(null);
                appController.setSectionOnlineTestFlag("OnlineExamSection");
                Intent onIntent = new Intent(getActivity(), QuestionCategorySectionActivity.class);
                onIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(onIntent);
            }
        });
        // Section values from a previous visit are discarded when the view is built.
        appController.setOnlineExamSectionID(null);
        appController.setOnlineExamSectionNAme(null);

        division_edittext.setText("");
        division_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Division is the last level, so opening its picker clears nothing else.
                appController.setDivOnlineTestFlag("OnlineExamDiv");
                Intent onIntent = new Intent(getActivity(), QuestionCategoryDivActivity.class);
                onIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(onIntent);
            }
        });
        // Division values from a previous visit are discarded when the view is built.
        appController.setOnlineExamDivID(null);
        appController.setOnlineExamDivNAme(null);


        search_question_cat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run top-down and only the first failure is reported, so a user missing
                // both batch and section sees only the batch message. Academic is judged by stored
                // position, and the other levels by the text shown.
                if (appController.getOnlineExamSearchAdasemicPos()==0){
                    error.setVisibility(View.VISIBLE);
                    error.setText("Academic data required");
                }
                else if (batch_edittext.getText().toString().equals("")){
                    error.setVisibility(View.VISIBLE);
                    error.setText("Batch data required");
                }
                else if (section_edittext.getText().toString().equals("")){
                    error.setVisibility(View.VISIBLE);
                    error.setText(DYNAMICLABEL+" data required");
                }
                else if (division_edittext.getVisibility()==View.VISIBLE&&division_edittext.getText().toString().equals("")){
                    error.setVisibility(View.VISIBLE);
                    error.setText("Division data required");
                }
                else {
                    // On success the error view is not reset, because this fragment is replaced in
                    // the frame.
                    SearchOnlineExamFragement searchOnlineExamFragement = new SearchOnlineExamFragement();
                    FragmentManager fragmentManager = getFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.frame, searchOnlineExamFragement);
                    fragmentTransaction.commit();
                }

            }
        });

        return view;
    }

    @Override
    public void onResume() {
        // Runs again after each picker activity closes, so the fields show whatever the picker
        // stored in AppController.
        super.onResume();

        // Course and batch are shown only when their id is set, while section and division are
        // shown whenever their name is set. A name stored without an id therefore stays hidden for
        // course and batch.
        if (appController.getOnlineExamCourseId()!=null){
            course_edittext.setText(appController.getOnlineExamCourseName());
        }
        else {
            course_edittext.setText("");

        }

        if (appController.getOnlineExamBatchId()!=null){
            batch_edittext.setText(appController.getOnlineExamBatchNAme());
        }
        else {
            batch_edittext.setText("");
        }

        if (appController.getOnlineExamSectionNAme()!=null){
            section_edittext.setText(appController.getOnlineExamSectionNAme());
        }
        else {
            section_edittext.setText("");
        }

        if (appController.getOnlineExamDivNAme()!=null){
            division_edittext.setText(appController.getOnlineExamDivNAme());
        }
        else {
            division_edittext.setText("");
        }
    }
}
