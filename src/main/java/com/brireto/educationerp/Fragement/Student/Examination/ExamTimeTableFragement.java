/*
 * Lets the user pick an academic year, course, batch and section, then opens the exam timetable
 * search, or jumps to timetable creation. The selections live on the shared AppController
 * application object and not in this fragment. The course, batch and section fields only launch
 * picker activities. On return, onResume copies the stored names back into those fields. The
 * academic spinner is filled from a POST request made once per view creation. Its first row is a
 * placeholder, so position 0 means "nothing chosen".
 */
package com.brireto.educationerp.Fragement.Student.Examination;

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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Activity.StudentSelectBatchActivity;
import com.brireto.educationerp.Activity.StudentSelectCourseActivity;
import com.brireto.educationerp.Activity.StudentSelectSectionActivity;
import com.brireto.educationerp.Fragement.Student.ExaminationFragement;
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
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each navigation action replaces the contents of R.id.frame without adding to the back stack, so
 * the system back button does not return to the previous fragment.
 */
public class ExamTimeTableFragement extends Fragment {

    Button create_exam_timetable;
    LinearLayout search_exam_timetable;
    ArrayList<StudentCertiBatchSpinnerPOJO> array_batch_spinner;
    StudentCertiBAtchSpinnerAdapter studentCertiBAtchSpinnerAdapter;
    AppController appController;
    Spinner batch_spinner,section_spinner;
    ArrayList<StudentCertiCourseSpinnerPOJO> array_course_spinner;
    StudentCertiCourseSpinnerAdapter studentCertiCourseSpinnerAdapter;
    ArrayList<StudentCertiSectionSpinnerPOJO> array_Section_Spinner;
    StudentCertiSectionSpinnerAdapter studentCertiSectionSpinnerAdapter;

    Spinner course_spinner;
    /**
     * Filled only by the academic year response and stays null until then. Index 0 is always the
     * placeholder row with no ID, and real years start at index 1.
     */
    ArrayList<AcademicSpinnerPOJO> array_acdemic_spinner;
    TextView error;
    AcademicSpinnerAdapter academicSpinnerAdapter;
    Spinner academic_year;
    /**
     * Runtime label for the section field, read from shared preferences; it falls back to empty
     * when the key is absent.
     */
    String DYNAMICLABEL;
    EditText course_edittext,batch_edittext,section_edittext;
    /**
     * Request body for the academic year call, rebuilt on every call.
     */
    Map<String,String> params;
    TextInputLayout txt_section_name;
    ImageView back_arrow;
    SharedPreferences sharedpreferences;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_exam_timetable, container, false);
        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface typeface1 = Typeface.createFromAsset(getActivity().getAssets(),"fonts/Raleway-Regular.ttf");
        // The application object holds every exam-timetable selection, so values survive while the
        // picker activities are in front.
        appController = (AppController)getActivity().getApplicationContext();
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        Typeface typeface2 = Typeface.createFromAsset(getActivity().getAssets(), "fonts/fontawesome-webfont.ttf");

        DYNAMICLABEL = String.valueOf(sharedpreferences.getString(getString(R.string.DYNAMICLABEL),""));

        academic_year = (Spinner)view.findViewById(R.id.academic_spinner);
        course_spinner = (Spinner)view.findViewById(R.id.course_spinner);
        batch_spinner = (Spinner)view.findViewById(R.id.batch_spinner);
        section_spinner = (Spinner)view.findViewById(R.id.section_spinner);
        error = (TextView) view.findViewById(R.id.error);
        search_exam_timetable = (LinearLayout)view.findViewById(R.id.search_exam_timetable);
        create_exam_timetable = (Button)view.findViewById(R.id.create_exam_timetable);
        // Opens the creation screen directly; no selection or validation is needed for this path.
        create_exam_timetable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment adFragment;
                adFragment = new CreateExamTimeTableFragement();
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, adFragment);
                fragmentTransaction.commit();

            }
        });
        back_arrow = (ImageView)view.findViewById(R.id.back_arrow);
        // Navigates explicitly to the examination menu, because these transactions leave nothing
        // on the back stack to pop.
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Fragment adFragment;
                adFragment = new ExaminationFragement();
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, adFragment);
                fragmentTransaction.commit();
            }
        });


        //Get the Academic Spinner Data
        getActiveAcademicSpinnerData();

        course_edittext = (EditText)view.findViewById(R.id.course_edittext);
        batch_edittext = (EditText)view.findViewById(R.id.batch_edittext);
        section_edittext = (EditText)view.findViewById(R.id.section_edittext);
        txt_section_name = (TextInputLayout) view.findViewById(R.id.txt_section_name);
        txt_section_name.setHint("Select "+DYNAMICLABEL+" *");
        course_edittext.setText("");
        batch_edittext.setText("");
        section_edittext.setText("");
        // Course, batch and section are cleared each time the view is created (here and after the
        // two listeners below), so returning to this screen never shows an old selection.
        appController.setExam_timetable_CourseID(null);
        appController.setExam_timetable_CourseNAme(null);

        course_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Choosing a course invalidates the batch and section beneath it, so no stale
                // lower-level choice survives a course change.
                appController.setExam_timetable_BatchNAme(null);
                appController.setExam_timetable_BatchID(null);
                appController.setExam_timetable_SectionNAme(null);
                appController.setExam_timetable_SectionID(null);

                appController.setStudentCourseFlag("ExamTimeTable");
                Intent intent = new Intent(getActivity(),StudentSelectCourseActivity.class);
                // NO_HISTORY keeps the picker out of the back stack; once it finishes, this
                // fragment resumes and onResume refreshes the fields.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);

            }
        });
        appController.setExam_timetable_BatchID(null);
        appController.setExam_timetable_BatchNAme(null);
        batch_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A batch change resets only the section; the course is kept.
                appController.setExam_timetable_SectionNAme(null);
                appController.setExam_timetable_SectionID(null);
                appController.setStudentBatchFlag("ExamTimeTable");
                Intent intent = new Intent(getActivity(),StudentSelectBatchActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });
        appController.setExam_timetable_SectionID(null);
        appController.setExam_timetable_SectionNAme(null);
        section_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The section is the lowest level, so opening its picker clears nothing.
                appController.setStudentSectionFlag("ExamTimeTable");
                Intent intent = new Intent(getActivity(),StudentSelectSectionActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);

            }
        });
        academic_year.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position is stored even for the placeholder, because SearchExamTimeTableData
                // validates on it.
                appController.setExam_timetable_AcademicPOS(position);
                // Resets the dependent selections when the newly selected row's ID differs from
                // the stored one. For example, if "A" is stored and the row for "B" is picked,
                // course, batch and section are all cleared. The placeholder row has a null ID, so
                // selecting it (including the automatic selection when the adapter is first set)
                // also clears them whenever an ID is stored.
                if (appController.getExam_timetable_AcademicID() != null){

                    if (!appController.getExam_timetable_AcademicID().equals(array_acdemic_spinner.get(position).getAcademicID())){
                        appController.setExam_timetable_CourseNAme(null);
                        appController.setExam_timetable_CourseID(null);
                        appController.setExam_timetable_BatchNAme(null);
                        appController.setExam_timetable_BatchID(null);
                        appController.setExam_timetable_SectionNAme(null);
                        appController.setExam_timetable_SectionID(null);
                        course_edittext.setText("");
                        batch_edittext.setText("");
                        section_edittext.setText("");



                    }
                }
                // Only real rows update the stored ID and name, so after reselecting the
                // placeholder the last real year remains stored.
                if (position > 0){
                    appController.setExam_timetable_AcademicID(array_acdemic_spinner.get(position).getAcademicID());
                    appController.setExam_timetable_AcademicNAme(array_acdemic_spinner.get(position).getAcademicName());
                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        search_exam_timetable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SearchExamTimeTableData();
            }
        });

        return view;
    }
    @Override
    public void onResume(){
        super.onResume();
        if (appController.getExam_timetable_CourseNAme() != null){
            course_edittext.setText(appController.getExam_timetable_CourseNAme());
        }else {
            course_edittext.setText("");
        }
        if (appController.getExam_timetable_BatchNAme() != null){
            batch_edittext.setText(appController.getExam_timetable_BatchNAme());
        }else {
            batch_edittext.setText("");
        }
        if (appController.getExam_timetable_SectionNAme() != null){
            section_edittext.setText(appController.getExam_timetable_SectionNAme());
        }else {
            section_edittext.setText("");
        }

    }

    private void SearchExamTimeTableData() {
        // Checks run in a fixed order and only the first failure is shown. The academic year is
        // judged by stored position, the others by the visible text, not by stored IDs.
        if (appController.getExam_timetable_AcademicPOS() == 0){
            error.setVisibility(View.VISIBLE);
            error.setText("Academic is Required");
        }else if (course_edittext.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Course is Required");
        }
        else if (batch_edittext.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Batch is Required");
        }
        else if (section_edittext.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Section is Required");
        }
        else {
            // Hides any earlier error before leaving. The search fragment gets no arguments; the
            // selections stay on AppController.
            error.setVisibility(View.GONE);
            appController.setFlag_for_createandSearch_examtimetable("false");
            Fragment fragment = new SearchExamTimeTableFragement();
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.frame,fragment);
            fragmentTransaction.commit();
        }
    }


    //Academic Active Spinner Data
    private void getActiveAcademicSpinnerData() {
        // Missing login values fall back to 0 for both entity and branch.
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));



        PostCallWSTask wsTask = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                try {
                    JSONObject object = new JSONObject(jsonFromNet);

                    // The response's AcademicYearList uses its first element as a status record
                    // holding StatusCode and DisplayMessage; the year rows follow it.
                    JSONArray array = object.getJSONArray("AcademicYearList");
                    JSONObject object1 = array.getJSONObject(0);
                    String statusCode = object1.getString("StatusCode");
                    if (statusCode.equals("200")){

                        // Each successful response builds a fresh list, replacing any earlier one.
                        array_acdemic_spinner = new ArrayList<>();

                        // Starts at 1 to skip the status record. For example, an array of length 3
                        // yields two years at list indexes 0 and 1 before the placeholder is
                        // inserted.
                        for (int i = 1; i< array.length(); i++){
                            JSONObject obj = array.getJSONObject(i);
                            AcademicSpinnerPOJO pojo = new AcademicSpinnerPOJO();
                            pojo.setAcademicID(obj.getString("ACADEMICID"));
                            pojo.setAcademicName(obj.getString("ACADEMICNAME"));
                            array_acdemic_spinner.add(pojo);
                        }

                        // Inserting the placeholder at index 0 after the loop shifts the years to
                        // positions 1 onward. Spinner positions therefore match list indexes, as
                        // onItemSelected relies on.
                        AcademicSpinnerPOJO p = new AcademicSpinnerPOJO();
                        p.setAcademicName("Select Academic Year *");
                        array_acdemic_spinner.add(0,p);
                        academicSpinnerAdapter = new AcademicSpinnerAdapter(getActivity(),array_acdemic_spinner);
                        academic_year.setAdapter(academicSpinnerAdapter);

                    }else {
                        // On a non-200 status the server's message is shown, and the spinner keeps
                        // whatever adapter it had (none on first load).
                        String getdisplayMessage = array.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), getdisplayMessage, Toast.LENGTH_SHORT).show();
                    }


                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        });
        // The POST is started here; all handling of the result happens in the callback above.
        wsTask.execute("https://erp.example/services/CommonData.asmx/GetAcademicYearList");
    }

}
