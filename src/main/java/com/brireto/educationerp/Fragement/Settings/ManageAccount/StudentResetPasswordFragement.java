/*
 * Gathers an academic year, course, batch and section before opening a student search screen.
 * Academic years come from a web call that fills the spinner. Course, batch and section are picked
 * in separate activities, which store the chosen IDs and names on the shared AppController, and
 * onResume copies those names back into the text fields. Changing a higher level clears the levels
 * below it. The search button checks the four levels in order and, if all are set, replaces this
 * fragment with the search fragment.
 */
package com.brireto.educationerp.Fragement.Settings.ManageAccount;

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

import com.brireto.educationerp.Activity.AllocationBatchSectionActivity;
import com.brireto.educationerp.Activity.AllocationDivBatchActivity;
import com.brireto.educationerp.Activity.CreateBatchCourseActivity;
import com.brireto.educationerp.Fragement.Settings.ManageAccountFragement;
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

public class StudentResetPasswordFragement extends Fragment {
    ImageView back_arrow;
    AppController appController;
    SharedPreferences sharedpreferences;
    TextView error;
    Spinner academic_spinner,course_spinner,batch_spinner,division_spinner,section_spinner;
    EditText course_edittext,batch_edittext,section_edittext;
    LinearLayout search_manage_student;
    SpinnerAcademicYWCAdapter spinnerAcademicYWCAdapter;
    StudentCertiCourseSpinnerAdapter studentCertiCourseSpinnerAdapter;
    StudentCertiBAtchSpinnerAdapter studentCertiBAtchSpinnerAdapter;
    StudentCertiSectionSpinnerAdapter studentCertiSectionSpinnerAdapter;
    /**
     * Filled from the web response with a placeholder at index 0, so spinner positions match list
     * indices and position 0 means nothing is chosen.
     */
    ArrayList<YWCAcademicSpinnerPOJO> array_academic_spinner_list;
    ArrayList<StudentCertiCourseSpinnerPOJO> array_course_spinner;
    ArrayList<StudentCertiBatchSpinnerPOJO> array_batch_spinner;
    ArrayList<StudentCertiSectionSpinnerPOJO> array_Section_Spinner;
    /**
     * Request body for the academic-year call, rebuilt on every call to getAcademicAllYearList.
     */
    Map<String, String> params;
    public StudentResetPasswordFragement() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragement_student_resetpass, container, false);
        Typeface type_mon_bold = Typeface.createFromAsset(getActivity().getAssets(),"fonts/Raleway-SemiBold.ttf");
        Typeface type_mon = Typeface.createFromAsset(getActivity().getAssets(),"fonts/Raleway-Regular.ttf");

        back_arrow = (ImageView)view.findViewById(R.id.back_arrow);
        // Returns to the manage-account screen by replacing the fragment in R.id.frame. The
        // transaction is not added to the back stack.
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ManageAccountFragement manageAccount = new ManageAccountFragement();
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame,manageAccount);
                fragmentTransaction.commit();
            }
        });

        // Holds the logged-in entity and branch IDs that are sent with the academic-year request.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // The application object carries the selections between this fragment and the picker
        // activities, which cannot reach this fragment's fields.
        appController = (AppController) getActivity().getApplicationContext();
        academic_spinner = (Spinner) view.findViewById(R.id.academic_spinner);
        error = (TextView)view.findViewById(R.id.error);
        // Kept hidden until SearchStudentManageAccountData finds a missing level.
        error.setVisibility(View.GONE);
        search_manage_student = (LinearLayout)view.findViewById(R.id.search_manage_student);
        search_manage_student.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              SearchStudentManageAccountData();
            }
        });

        // Every new view starts with empty course, batch and section fields and clears their
        // stored IDs and names. Without this, onResume would show picks left over from an earlier
        // visit. The stored academic ID is not cleared here.
        course_edittext = (EditText) view.findViewById(R.id.course_edittext);
        course_edittext.setText("");
        appController.setStudentResetPass_courseID(null);
        appController.setStudentResetPass_courseNAme(null);

        batch_edittext = (EditText) view.findViewById(R.id.batch_edittext);
        batch_edittext.setText("");
        appController.setStudentResetPass_batchID(null);
        appController.setStudentResetPAss_batchNAme(null);

        section_edittext = (EditText) view.findViewById(R.id.section_edittext);
        section_edittext.setText("");
        appController.setStudentResetPass_sectionID(null);
        appController.setStudentResetPass_sectionNAme(null);

        // Batch and section depend on the course, so they are cleared before a new course is
        // picked. The flag is set to this screen's name before the shared course picker starts.
        // NO_HISTORY keeps the picker off the back stack once the user leaves it.
        course_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                appController.setStudentResetPAss_batchNAme(null);
                appController.setStudentResetPass_batchID(null);
                appController.setStudentResetPass_sectionNAme(null);
                appController.setStudentResetPass_sectionID(null);
                appController.setCreateBatchSectionCourseFlag("StudentResetPassword");
                Intent intentmap = new Intent(getActivity(), CreateBatchCourseActivity.class);
                intentmap.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intentmap);
            }
        });

        // A new batch makes the current section invalid, so only the section is cleared. The
        // course is kept.
        batch_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                appController.setStudentResetPass_sectionNAme(null);
                appController.setStudentResetPass_sectionID(null);
                appController.setBatchAllocationFlag("StudentResetPassword");
                Intent intentmap = new Intent(getActivity(), AllocationDivBatchActivity.class);
                intentmap.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intentmap);
            }
        });

        // Section is the lowest level, so nothing is cleared before its picker opens.
        section_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                appController.setSectionAllocationFlag("StudentResetPassword");
                Intent intentmap = new Intent(getActivity(), AllocationBatchSectionActivity.class);
                intentmap.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intentmap);
            }
        });

        // The position is stored for validation. If a year was stored before and the new row's ID
        // differs, for example stored "5" and the user picks a row with ID "7", the course, batch
        // and section picks and fields are wiped. Picking the row with ID "5" again keeps them.
        academic_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
                appController.setAcademic_student_resetpassPos(pos);

                if(appController.getStudentResetPass_academicID()!= null){
                    if(!appController.getStudentResetPass_academicID().equals(array_academic_spinner_list.get(pos).getYwc_academic_id())) {
                        appController.setStudentResetPass_courseNAme(null);
                        appController.setStudentResetPass_courseID(null);
                        appController.setStudentResetPAss_batchNAme(null);
                        appController.setStudentResetPass_batchID(null);
                        appController.setStudentResetPass_sectionNAme(null);
                        appController.setStudentResetPass_sectionID(null);
                        course_edittext.setText("");
                        batch_edittext.setText("");
                        section_edittext.setText("");
                    }
                }

                // Only real years are stored. Choosing the placeholder at position 0 leaves the
                // old ID in place, but validation still blocks the search because it checks the
                // stored position.
                if(pos > 0){
                    appController.setStudentResetPass_academicID(array_academic_spinner_list.get(pos).getYwc_academic_id());
                    appController.setStudentResetPass_AcademicNAme(array_academic_spinner_list.get(pos).getYwc_academic_name());
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Runs asynchronously, so the spinner has no adapter until the response arrives.
        getAcademicAllYearList();

        return view;
    }

    /**
     * Runs when the user comes back from a picker activity and copies the chosen names into the
     * fields. A null name shows as an empty field, which validation then treats as missing.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(appController.getStudentResetPass_courseNAme()!= null){
            course_edittext.setText(appController.getStudentResetPass_courseNAme());
        }else{
            course_edittext.setText("");
        }
        if(appController.getStudentResetPAss_batchNAme()!= null){
            batch_edittext.setText(appController.getStudentResetPAss_batchNAme());
        }else{
            batch_edittext.setText("");
        }

        if(appController.getStudentResetPass_sectionNAme()!=null){
            section_edittext.setText(appController.getStudentResetPass_sectionNAme());
        }else{
            section_edittext.setText("");
        }

    }

    /**
     * Checks the levels top-down and shows only the first missing one. For example, with a year
     * chosen but course and batch empty, only "Course data required" appears. The academic check
     * uses the stored spinner position, and the others use the field text.
     */
    private void SearchStudentManageAccountData() {
        if(appController.getAcademic_student_resetpassPos() == 0){
            error.setVisibility(View.VISIBLE);
            error.setText("Academic data required");
        }else if(course_edittext.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Course data required");
        }else if(batch_edittext.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Batch data required");
        }else if(section_edittext.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Section data required");
        }else{
            // Selections stay on AppController when this fragment is replaced, and this
            // transaction is not added to the back stack either.
            SearchStudentResetPasswordFragement searchStudentResetPasswordFragement = new SearchStudentResetPasswordFragement();
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.frame,searchStudentResetPasswordFragement);
            fragmentTransaction.commit();
        }
    }

    /**
     * Requests the academic years for the logged-in entity and branch. A missing preference is
     * sent as "0".
     */
    private void getAcademicAllYearList() {

        params = new HashMap<String, String>();

        params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
        PostCallWSTask updatetask = new PostCallWSTask(getActivity(), params, new GetJSONListener()
        {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException
            {
                try
                {
                    JSONObject responce = new JSONObject(jsonFromNet);
                    // The years arrive in the array under "ManageOnlineExamInformation". Element 0
                    // holds StatusCode and DisplayMessage, and the year rows start at index 1.
                    JSONArray jArray = responce.getJSONArray("ManageOnlineExamInformation");
                    JSONObject jsonObject = jArray.getJSONObject(0);
                    if(jsonObject.getString("StatusCode").equals("200")){
                        array_academic_spinner_list = new ArrayList<>();
                        // Starts at 1 to skip the status element. A 4-element array gives 3 years.
                        for(int i = 1 ; i< jArray.length(); i++){
                            JSONObject object = jArray.getJSONObject(i);
                            YWCAcademicSpinnerPOJO pojo = new YWCAcademicSpinnerPOJO();
                            pojo.setYwc_academic_id(object.getString("ACADEMICID"));
                            pojo.setYwc_academic_name(object.getString("ACADEMICNAME"));
                            array_academic_spinner_list.add(pojo);
                        }
                        // The prompt is inserted at index 0 after the loop, which shifts the years
                        // to positions 1 and up. This makes pos > 0 in the listener mean a real
                        // year.
                        YWCAcademicSpinnerPOJO pojo = new YWCAcademicSpinnerPOJO();
                        pojo.setYwc_academic_name("Select Academic Year *");
                        array_academic_spinner_list.add(0,pojo);

                        // Setting the adapter makes the spinner select position 0, which calls the
                        // selection listener with the placeholder.
                        spinnerAcademicYWCAdapter = new SpinnerAcademicYWCAdapter(getActivity(),array_academic_spinner_list);
                        academic_spinner.setAdapter(spinnerAcademicYWCAdapter);

                    }else{
                        // On a non-200 status the server's message is shown as a toast, and the
                        // spinner is left without an adapter.
                        String msg = jArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(),msg,Toast.LENGTH_SHORT).show();
                    }

                }catch(Exception ej)
                {
                    // A bad JSON body or a missing key is only logged, so the spinner stays empty
                    // and the search cannot pass the academic check.
                    ej.printStackTrace();
                }
            }
        });
        // Starts the task against the academic-year endpoint. Its callback receives the raw
        // response text handled above.
        updatetask.execute("https://erp-portal.example/services/ManageOnlineExamService.asmx/GetAcademicYearList");
    }

}
