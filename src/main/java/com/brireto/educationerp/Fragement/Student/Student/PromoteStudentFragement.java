/*
 * Lets a user choose an academic year, course, batch and section before moving on to a search
 * screen for promoting students. The chosen values live in the shared AppController application
 * object: the course, batch and section fields open selection activities, and onResume copies
 * whatever names that object holds back into the fields. Academic years come from a POST request
 * and fill the spinner behind a placeholder at position 0. The search button checks each choice in
 * order and, once all are set, replaces the frame container with SearchPromoteStudentFragement.
 */
package com.brireto.educationerp.Fragement.Student.Student;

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

import com.brireto.educationerp.Activity.StudentSelectBatchActivity;
import com.brireto.educationerp.Activity.StudentSelectCourseActivity;
import com.brireto.educationerp.Activity.StudentSelectSectionActivity;
import com.brireto.educationerp.Fragement.Student.StudentFragement;
import com.brireto.educationerp.POJO.Academics.CourseManagement.YWCAcademicSpinnerPOJO;
import com.brireto.educationerp.POJO.Document.Certificate.StudentCertiBatchSpinnerPOJO;
import com.brireto.educationerp.POJO.Document.Certificate.StudentCertiCourseSpinnerPOJO;
import com.brireto.educationerp.POJO.Document.Certificate.StudentCertiSectionSpinnerPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Academics.CourseManagement.SpinnerAcademicYWCAdapter;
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

public class PromoteStudentFragement extends Fragment {
    SharedPreferences sharedpreferences;
    /**
     * Label read from shared preferences, or an empty string if none is stored; used in the
     * section hint and the section error message.
     */
    String DYNAMICLABEL;
    // spinners
    Spinner course_spinner, batch_spinner, section_spinner,academic_spinner,division_spinner;

    // edittext
    EditText course_edittext, batch_edittext, section_edittext;

    // array spinner
    ArrayList<StudentCertiCourseSpinnerPOJO> array_course_spinner;
    ArrayList<StudentCertiBatchSpinnerPOJO> array_batch_spinner;
    ArrayList<StudentCertiSectionSpinnerPOJO> array_Section_Spinner;
    /**
     * Backs the academic spinner, with the placeholder at index 0, so a spinner position is also
     * an index into this list; it stays null until the academic year request succeeds.
     */
    ArrayList<YWCAcademicSpinnerPOJO> array_academic_spinner_list;

    // adapter
    StudentCertiCourseSpinnerAdapter studentCertiCourseSpinnerAdapter;
    StudentCertiBAtchSpinnerAdapter studentCertiBAtchSpinnerAdapter;
    StudentCertiSectionSpinnerAdapter studentCertiSectionSpinnerAdapter;
    SpinnerAcademicYWCAdapter spinnerAcademicYWCAdapter;

    //button
    LinearLayout search_promote_student;

    ImageView back_arrow;
    TextInputLayout txt_section_name;
    TextView error;
    AppController appController;
    /**
     * Request body for the academic year call, rebuilt on each call.
     */
    Map<String, String> params;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_promote_student, container, false);
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController) getActivity().getApplicationContext();
        // Example: a stored label of "Section" gives the hint "Select Section *".
        DYNAMICLABEL = String.valueOf(sharedpreferences.getString(getString(R.string.DYNAMICLABEL), ""));

        Typeface type_raleway_semibold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface type_raleway_regular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        search_promote_student = (LinearLayout) view.findViewById(R.id.search_promote_student);
        // Clicking search only validates and navigates; no network call is made from here.
        search_promote_student.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchPromoteStudentData();
            }
        });

        academic_spinner = (Spinner) view.findViewById(R.id.academic_spinner);
        error = (TextView) view.findViewById(R.id.error);
        course_edittext = (EditText) view.findViewById(R.id.course_edittext);
        batch_edittext = (EditText) view.findViewById(R.id.batch_edittext);
        section_edittext = (EditText) view.findViewById(R.id.section_edittext);

        txt_section_name = (TextInputLayout) view.findViewById(R.id.txt_section_name);
        txt_section_name.setHint("Select "+DYNAMICLABEL + " *");
        back_arrow = (ImageView) view.findViewById(R.id.back_arrow);

        // Going back replaces the frame container with StudentFragement rather than popping a back
        // stack entry.
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StudentFragement studentFragement = new StudentFragement();
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.replace(R.id.frame, studentFragement);
                ft.commit();

            }
        });
        // Fields start empty each time the view is built; onResume refills them from the
        // application object.
        course_edittext.setText("");
        batch_edittext.setText("");
        section_edittext.setText("");
        course_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new course makes any earlier batch and section meaningless, so their stored
                // names and ids are cleared before the course picker opens.
                appController.setPromoteStudent_BatchName(null);
                appController.setPromoteStudent_BatchID(null);
                appController.setPromoteStudent_SectionNAme(null);
                appController.setPromoteStudent_SectionID(null);

                // Records in the shared application object that this course pick belongs to the
                // promote-student flow.
                appController.setStudentCourseFlag("PromoteStudent");
                Intent intent = new Intent(getActivity(), StudentSelectCourseActivity.class);
                // With FLAG_ACTIVITY_NO_HISTORY, the picker is not kept in the task history once
                // the user leaves it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);

            }
        });
        // Runs during view creation, before onResume, so a course left over from an earlier visit
        // is not shown.
        appController.setPromoteStudent_CourseID(null);
        appController.setPromoteStudent_CourseName(null);

        // Batch selection
        batch_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Choosing a batch invalidates only the section; the course is kept.
                appController.setPromoteStudent_SectionNAme(null);
                appController.setPromoteStudent_SectionID(null);


                appController.setStudentBatchFlag("PromoteStudent");
                Intent intent = new Intent(getActivity(), StudentSelectBatchActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);

            }
        });
        appController.setPromoteStudent_BatchID(null);
        appController.setPromoteStudent_BatchName(null);

        // section selection
        section_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Section is the last level, so nothing further down needs clearing.
                appController.setStudentSectionFlag("PromoteStudent");
                Intent intent = new Intent(getActivity(), StudentSelectSectionActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);

            }
        });
        appController.setPromoteStudent_SectionID(null);
        appController.setPromoteStudent_SectionNAme(null);

        // The request runs asynchronously, so the listener below is attached before the spinner
        // has an adapter.
        getAcademicYearList();
        academic_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 is the placeholder; SearchPromoteStudentData blocks the search while
                // this stored position is 0.
                appController.setPromoteStudent_AcademicPOs(i);

                // a different academic year invalidates the chosen course, batch and section
                if(appController.getPromoteStudent_AcademicID()!=null)
                {
                    // Example: if year A was stored and the user now picks year B, the ids differ,
                    // so the stored course, batch and section and their fields are cleared. On the
                    // first pick nothing is stored yet and this check is skipped.
                    if(!appController.getPromoteStudent_AcademicID().equals(array_academic_spinner_list.get(i).getYwc_academic_id()))
                    {
                        appController.setPromoteStudent_CourseName(null);
                        appController.setPromoteStudent_CourseID(null);
                        appController.setPromoteStudent_BatchName(null);
                        appController.setPromoteStudent_BatchID(null);
                        appController.setPromoteStudent_SectionNAme(null);
                        appController.setPromoteStudent_SectionID(null);
                        course_edittext.setText("");
                        batch_edittext.setText("");
                        section_edittext.setText("");
                    }
                }
                // Only real years are stored, so picking the placeholder leaves the previous id
                // and name in place, but the stored position of 0 still blocks the search.
                if(i>0)
                {
                    appController.setPromoteStudent_AcademicID(array_academic_spinner_list.get(i).getYwc_academic_id());
                    appController.setPromoteStudent_AcademicName(array_academic_spinner_list.get(i).getYwc_academic_name());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each field shows the stored name, or is emptied when none is stored, so it always
        // matches the application object after a picker closes.
        if(appController.getPromoteStudent_CourseName()!=null) {
            course_edittext.setText(appController.getPromoteStudent_CourseName());
        }
        else
        {
            course_edittext.setText("");
        }
        if(appController.getPromoteStudent_BatchName()!=null)
        {
            batch_edittext.setText(appController.getPromoteStudent_BatchName());
        }
        else
        {
            batch_edittext.setText("");
        }
        if(appController.getPromoteStudent_SectionNAme()!=null)
        {
            section_edittext.setText(appController.getPromoteStudent_SectionNAme());
        }
        else
        {
            section_edittext.setText("");
        }
    }

    private void getAcademicYearList() {
        params = new HashMap<>();
        // Entity and branch ids come from the login values in preferences and default to 0 when
        // absent.
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject jobj = new JSONObject(jsonFromNet);
                    JSONArray mJsonArray = jobj.getJSONArray("ManageOnlineExamInformation");

                    // The first array element carries the status, so the data rows start at index
                    // 1.
                    String status_code = mJsonArray.getJSONObject(0).getString("StatusCode");

                    if (status_code.equals("200")) {
                        array_academic_spinner_list = new ArrayList<>();
                        // Example: a status element followed by three years gives length 4, the
                        // loop adds three entries, and the placeholder insert below makes four,
                        // with the years at positions 1 to 3.
                        for (int i = 1; i < mJsonArray.length(); i++) {
                            JSONObject jsonRowdata = mJsonArray.getJSONObject(i);
                            YWCAcademicSpinnerPOJO ywcAcademicSpinnerPOJO = new YWCAcademicSpinnerPOJO();
                            ywcAcademicSpinnerPOJO.setYwc_academic_id(jsonRowdata.getString("ACADEMICID"));
                            ywcAcademicSpinnerPOJO.setYwc_academic_name(jsonRowdata.getString("ACADEMICNAME"));
                            array_academic_spinner_list.add(ywcAcademicSpinnerPOJO);
                        }

                        // The placeholder gets only a display name and no id.
                        YWCAcademicSpinnerPOJO ywcAcademicSpinnerPOJO = new YWCAcademicSpinnerPOJO();
                        ywcAcademicSpinnerPOJO.setYwc_academic_name("Select Academic Year *");
                        array_academic_spinner_list.add(0, ywcAcademicSpinnerPOJO);
                        spinnerAcademicYWCAdapter = new SpinnerAcademicYWCAdapter(getActivity(), array_academic_spinner_list);
                        academic_spinner.setAdapter(spinnerAcademicYWCAdapter);
                    } else {
                        // On any status other than "200", the server's display message is shown as
                        // a toast and the spinner keeps no adapter.
                        String statusmessage = mJsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), statusmessage, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Malformed JSON or missing keys end up here and are only printed, so the
                    // spinner stays empty.
                    e.printStackTrace();
                }
            }
        }).execute("https://school-portal.example/services/ManageOnlineExamService.asmx/GetAcademicYearList");
    }

    private void SearchPromoteStudentData() {
        // Checks run in order and only the first missing choice is reported; course, batch and
        // section are judged by their field text, not by the stored ids.
        if (appController.getPromoteStudent_AcademicPOs()==0)
        {
            error.setVisibility(View.VISIBLE);
            error.setText("Select Academic Year");
        }
        else if (course_edittext.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Select Course");
        }
        else if (batch_edittext.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Select Batch");

        }
        else if (section_edittext.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Select "+DYNAMICLABEL);

        }
        else {
            // Hides any earlier error message once every choice is present.
            error.setVisibility(View.GONE);
            // Sets the shared selected-action value to the literal string "null" before the search
            // screen opens.
            appController.setAction_selected_spinner("null");
            // The search screen replaces this one in the same frame container, and the selections
            // stay in the application object for that screen to use.
            SearchPromoteStudentFragement searchPromoteStudentFragement = new SearchPromoteStudentFragement();
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            ft.replace(R.id.frame, searchPromoteStudentFragement);
            ft.commit();
        }

    }

}
