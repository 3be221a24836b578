/*
 * Collects the filters for a class batch allocation search: an academic year chosen from a
 * spinner, and a course, batch, section and optional division each chosen in a separate picker
 * activity. Each picker is launched after a caller flag is set on the shared AppController, and
 * the chosen id and name come back through that same object. onResume copies the chosen names into
 * the read-only fields. onCreateView first clears all those selections so a new screen starts
 * empty. The search button validates the choices in a fixed order and, if all pass, replaces the
 * frame with SearchClassBatchAllocationFragement, leaving the selections in AppController. The
 * academic years are fetched from a web service, with a placeholder inserted at position 0.
 */
package com.brireto.educationerp.Fragement.Academics.TimeTable;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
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

import com.brireto.educationerp.Activity.AllocationBatchDivActivity;
import com.brireto.educationerp.Activity.AllocationBatchSectionActivity;
import com.brireto.educationerp.Activity.AllocationDivBatchActivity;
import com.brireto.educationerp.Activity.CreateBatchCourseActivity;
import com.brireto.educationerp.Fragement.Academics.TimeTableFragement;
import com.brireto.educationerp.POJO.Academics.CourseManagement.AllocationDivSpinnerPOJO;
import com.brireto.educationerp.POJO.Document.Certificate.StudentCertiBatchSpinnerPOJO;
import com.brireto.educationerp.POJO.Document.Certificate.StudentCertiCourseSpinnerPOJO;
import com.brireto.educationerp.POJO.Document.Certificate.StudentCertiSectionSpinnerPOJO;
import com.brireto.educationerp.POJO.Document.ManageDocs.AcademicAllPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Academics.CourseManagement.AllocationDivSpinnerAdapter;
import com.brireto.educationerp.adapter.Document.Certificate.StudentCertiBAtchSpinnerAdapter;
import com.brireto.educationerp.adapter.Document.Certificate.StudentCertiCourseSpinnerAdapter;
import com.brireto.educationerp.adapter.Document.Certificate.StudentCertiSectionSpinnerAdapter;
import com.brireto.educationerp.adapter.Document.ManageDocs.AcademicAllListAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AllocationClassBatchFragement extends Fragment {
    LinearLayout search_question_cat,search_filter_criteria,backward;
    ArrayList<StudentCertiCourseSpinnerPOJO> array_course_spinner;
    ArrayList<AcademicAllPOJO> array_list_academic;
    StudentCertiCourseSpinnerAdapter studentCertiCourseSpinnerAdapter;
    Spinner academic_spinner,course_spinner,batch_spinner,division_spinner,section_spinner;
    AcademicAllListAdapter academicAllListAdapter;
    ArrayList<StudentCertiBatchSpinnerPOJO> array_batch_spinner;
    StudentCertiBAtchSpinnerAdapter studentCertiBAtchSpinnerAdapter;

    AppController appController;
    SharedPreferences sharedpreferences;
    ImageView close,back_arrow;
    EditText search_text,course_edittext,batch_edittext,division_edittext,section_edittext;
    Map<String, String> params;
    TextView error;

    /**
     * Holds the login "allow division" preference as text, either "true" or "false".
     */
    String ISALLOWVISION;
    ArrayList<AllocationDivSpinnerPOJO> array_div_list;

    AllocationDivSpinnerAdapter allocationDivSpinnerAdapter;
    ArrayList<StudentCertiSectionSpinnerPOJO> array_Section_Spinner;
    StudentCertiSectionSpinnerAdapter studentCertiSectionSpinnerAdapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragement_batch_allocation, container, false);

        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        Typeface SemiBold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface Raleway_Regular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        academic_spinner = (Spinner) v.findViewById(R.id.academic_spinner);
        appController = (AppController) getActivity().getApplicationContext();

        // The label text comes from preferences and is used only to build the section field's
        // hint.
        String Dynamic_level_Label =String.valueOf(sharedpreferences.getString(getString(R.string.DYNAMICLABEL),""));

        search_filter_criteria = (LinearLayout) v.findViewById(R.id.search_filter_criteria);
        search_filter_criteria.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation and navigation both happen in GetFilterStudentList, so nothing else
                // runs on this click.
                GetFilterStudentList();
            }
        });
        error = (TextView) v.findViewById(R.id.error);

        search_text = (EditText) v.findViewById(R.id.search_text);

        backward = (LinearLayout) v.findViewById(R.id.backward);
        backward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replaces the content of R.id.frame without adding to the back stack, so this
                // screen is not restored by Back.
                Fragment nextFrag = new ClassBatchFragement();
                FragmentTransaction transaction = getFragmentManager()
                        .beginTransaction();
                transaction.replace(R.id.frame, nextFrag);
                transaction.commit();
            }
        });

        back_arrow= (ImageView) v.findViewById(R.id.back_arrow);
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Leaves for the timetable screen the same way, replacing the frame and keeping no
                // back-stack entry.
                Fragment nextFrag = new TimeTableFragement();
                FragmentTransaction transaction = getFragmentManager()
                        .beginTransaction();
                transaction.replace(R.id.frame, nextFrag);
                transaction.commit();
            }
        });



        course_edittext= (EditText) v.findViewById(R.id.course_edittext);
        batch_edittext= (EditText) v.findViewById(R.id.batch_edittext);
        section_edittext= (EditText) v.findViewById(R.id.section_edittext);
        division_edittext= (EditText) v.findViewById(R.id.division_edittext);

        // String.valueOf turns the boolean into "true" or "false". That decides whether the
        // division field is shown. GetFilterStudentList then requires a division only when the
        // field is visible.
        ISALLOWVISION = String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision),false));
        if (ISALLOWVISION.equals("true")){
            division_edittext.setVisibility(View.VISIBLE);
        }else {
            division_edittext.setVisibility(View.GONE);
        }


        // The fields are emptied each time the view is created, matching the AppController
        // selections cleared below.
        course_edittext.setText("");
        batch_edittext.setText("");
        section_edittext.setText("");
        division_edittext.setText("");

        // onResume fills the course field only when this id is non-null, so clearing it stops an
        // earlier screen's course from reappearing.
        appController.setSelectedCreateBAtchCourseId(null);
        appController.setSelectedCreateBatchCourseName(null);

        course_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag tells the shared course picker which screen opened it. With NO_HISTORY
                // the picker is not kept in the back stack once left, and this fragment's onResume
                // then shows the choice.
                appController.setCreateBatchSectionCourseFlag("AllocationBatch");
                Intent intent = new Intent(getActivity(), CreateBatchCourseActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });

        // Cleared so onResume, which checks the batch name, shows nothing until a batch is picked
        // again.
        appController.setAllocationBAtchID(null);
        appController.setAllocationBatchName(null);
        batch_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets the batch picker's caller flag before launching it, the same way as for
                // course.
                appController.setBatchAllocationFlag("BatchAllocation");
                Intent intent = new Intent(getActivity(), AllocationDivBatchActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });

        // Cleared for the same reason: onResume checks the section name before filling the field.
        appController.setAllocationBatchSectionId(null);
        appController.setAllocationBatchSectionName(null);
        section_edittext.setHint("Select "+Dynamic_level_Label+" *");

        section_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appController.setSectionAllocationFlag("BatchAllocation");
                Intent intent = new Intent(getActivity(), AllocationBatchSectionActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });

        // Clearing the division id also matters for validation, which requires a non-null division
        // id when the field is visible.
        appController.setAllocationBatchDivID(null);
        appController.setAllocationBatchDivName(null);
        division_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appController.setDivAllocationFlag("BatchAllocation");
                Intent intent = new Intent(getActivity(), AllocationBatchDivActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });
        // The request runs asynchronously, so the listener below is in place before the adapter
        // arrives. The spinner then reports its initial selection, position 0.
        getAcademicSpinnerData();
        academic_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position is stored on every selection, and validation uses it. Position 0 is
                // the placeholder.
                appController.setAllocationBatchAcademicPos(position);
                if (position>0){
                    // Spinner positions match list indexes because the placeholder sits at index
                    // 0. If the placeholder is reselected, the earlier id and name are kept, but
                    // the stored position 0 still fails validation.
                    appController.setAllocationBatchAcademicID(array_list_academic.get(position).getAcademicId());
                    appController.setAllocationBatchAcademicNAme(array_list_academic.get(position).getAcademicName());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Course is checked by id while the other fields are checked by name. Each field is filled
        // only after its picker has stored a value.
        if (appController.getSelectedCreateBAtchCourseId()!=null){
            course_edittext.setText(appController.getSelectedCreateBatchCourseName());
        }

        if (appController.getAllocationBatchName()!=null){
            batch_edittext.setText(appController.getAllocationBatchName());
        }

        if (appController.getAllocationBatchSectionName()!=null){
            section_edittext.setText(appController.getAllocationBatchSectionName());
        }
        if (appController.getAllocationBatchDivName()!=null){
            division_edittext.setText(appController.getAllocationBatchDivName());
        }
    }


    private void GetFilterStudentList() {
        // Checks stop at the first failure, so only one message shows at a time. For example, with
        // a year chosen but course and batch empty, the message is "Course is Required".
        if (appController.getAllocationBatchAcademicPos()==0){
            error.setVisibility(View.VISIBLE);
            error.setText("Academic is Required");
        }else if (course_edittext.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Course is Required");
        }else if (batch_edittext.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Batch is Required");
        }  else if (section_edittext.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Section is Required");
        }  else if (division_edittext.getVisibility()==View.VISIBLE){
            if (appController.getAllocationBatchDivID()==null){
                error.setVisibility(View.VISIBLE);
                error.setText("Division is Required");
            }else {
                error.setVisibility(View.GONE);
                // Both success paths make the same frame replacement; they differ only in whether
                // a division was required.
                Fragment nextFrag = new SearchClassBatchAllocationFragement();
                FragmentTransaction transaction = getFragmentManager()
                        .beginTransaction();
                transaction.replace(R.id.frame, nextFrag);
                transaction.commit();
            }
        }else {
            error.setVisibility(View.GONE);
            Fragment nextFrag = new SearchClassBatchAllocationFragement();
            FragmentTransaction transaction = getFragmentManager()
                    .beginTransaction();
            transaction.replace(R.id.frame, nextFrag);
            transaction.commit();
        }
    }

    private void getAcademicSpinnerData() {
        // Only entity and branch ids are sent, each defaulting to 0 when not stored. The URL is
        // given separately to execute.
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));



        new PostCallWSTask(getActivity(),params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    // The first array element carries the status, the records follow it
                    JSONObject responseObject = new JSONObject(jsonFromNet);
                    // The records are read under the "StudentDocumentInformation" key. Element 0
                    // holds the status and the years follow it.
                    JSONArray jsonarray = responseObject.getJSONArray("StudentDocumentInformation");
                    JSONObject jsonobj = jsonarray.getJSONObject(0);
                    String StatusCode = jsonobj.getString("StatusCode");

                    if (StatusCode.equals("200")) {
                        array_list_academic = new ArrayList<AcademicAllPOJO>();

                        // Starts at 1 to skip the status element. A response of three elements
                        // gives two academic years.
                        for (int i = 1; i < jsonarray.length(); i++) {
                            JSONObject jb = jsonarray.getJSONObject(i);
                            AcademicAllPOJO academicAllPOJO = new AcademicAllPOJO();

                            academicAllPOJO.setAcademicId(jb.getString("ACADEMICID"));
                            academicAllPOJO.setAcademicName(jb.getString("ACADEMICNAME"));
                            array_list_academic.add(academicAllPOJO);
                        }
                        // The placeholder has a name but no id and is inserted at index 0. With
                        // two years the spinner shows three rows, and position 1 is the first
                        // year.
                        AcademicAllPOJO academicAllPOJO0 = new AcademicAllPOJO();
                        academicAllPOJO0.setAcademicName("Select Academic Year *");

                        array_list_academic.add(0,academicAllPOJO0);
                        academicAllListAdapter = new AcademicAllListAdapter(getActivity(), array_list_academic);
                        academic_spinner.setAdapter(academicAllListAdapter);



                    } else {
                        // For any status other than "200" the server's DisplayMessage is shown,
                        // and no adapter is set on the spinner.
                        String errormessage = jsonobj.getString("DisplayMessage");
                        Toast.makeText(getActivity(), errormessage, Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    // Parse failures and missing keys are only logged. Without an adapter the
                    // academic year cannot be chosen.
                    e.printStackTrace();
                }
            }
        }).execute("https://school-portal.example/services/ManageStudentDocsService.asmx/GetAcademicYear");

    }

}
