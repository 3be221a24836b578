/*
 * Collects the filters for division allocation and then opens the search screen. The academic year
 * comes from a spinner filled by a POST web call. Course, batch and section are picked in separate
 * activities, which hand their choices back through the application-wide AppController; onResume
 * copies those choices into the text fields. The fields are cleared when the view is created, and
 * a change further up the chain clears the choices below it. The search button checks all four
 * filters in order before swapping in SearchAllocationDivFragement, and the back button swaps in
 * ClassDivisionFragement.
 */
package com.brireto.educationerp.Fragement.Academics.CourseManagement;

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

import com.brireto.educationerp.Activity.AllocationDivBatchActivity;
import com.brireto.educationerp.Activity.AllocationDivSectionActivity;
import com.brireto.educationerp.Activity.CreateBatchCourseActivity;
import com.brireto.educationerp.POJO.Document.Certificate.StudentCertiBatchSpinnerPOJO;
import com.brireto.educationerp.POJO.Document.Certificate.StudentCertiCourseSpinnerPOJO;
import com.brireto.educationerp.POJO.Document.Certificate.StudentCertiSectionSpinnerPOJO;
import com.brireto.educationerp.POJO.Document.ManageDocs.AcademicAllPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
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

public class AllocationDivisionFragement extends Fragment {
    SharedPreferences sharedpreferences;
    Spinner academic_spinner, course_spinner,  batch_spinner, section_spinner, division_spinner;
    ArrayList<StudentCertiCourseSpinnerPOJO> array_course_spinner;
    ArrayList<StudentCertiBatchSpinnerPOJO> array_batch_spinner;
    ArrayList<StudentCertiSectionSpinnerPOJO> array_Section_Spinner;
    AppController appController;
    EditText  division_edittext, course_edittext, search_text, batch_edittext, section_edittext;
    LinearLayout search_question_cat, search_filter_criteria, backward;
    String DYNAMICLABEL;
    TextInputLayout txt_section_name;
    Map<String, String> params;
    ImageView close;
    TextView error;
    /**
     * Academic years for the spinner, with a placeholder at index 0, so a spinner position is also
     * the list index. It stays null until the web call succeeds.
     */
    ArrayList<AcademicAllPOJO> array_list_academic;
    StudentCertiCourseSpinnerAdapter studentCertiCourseSpinnerAdapter;
    StudentCertiBAtchSpinnerAdapter studentCertiBAtchSpinnerAdapter;
    AcademicAllListAdapter academicAllListAdapter;
    StudentCertiSectionSpinnerAdapter studentCertiSectionSpinnerAdapter;
    /**
     * Binds the views and sets up the click handlers. It then clears any course, batch and section
     * held on AppController, so the first onResume after creation shows empty fields, and finally
     * starts the academic-year load.
     */
    public View onCreateView(LayoutInflater inflater , ViewGroup container , Bundle savedInstanceState){
        View view = inflater.inflate(R.layout.fragement_division_allocation, container, false);
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        academic_spinner = (Spinner) view.findViewById(R.id.academic_spinner);
        appController = (AppController)getActivity().getApplicationContext();
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        // Label used for the section field, read from preferences and empty if it was never
        // stored. It builds both the field hint and the missing-section error message.
        DYNAMICLABEL = String.valueOf(sharedpreferences.getString(getString(R.string.DYNAMICLABEL), ""));
        search_filter_criteria = (LinearLayout) view.findViewById(R.id.search_filter_criteria);
        search_filter_criteria.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GetFilterStudentList();
            }
        });

        error = (TextView) view.findViewById(R.id.error);
        search_text = (EditText) view.findViewById(R.id.search_text);
        backward = (LinearLayout) view.findViewById(R.id.backward);
        backward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClassDivisionFragement classDivisionFragement = new ClassDivisionFragement();
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.replace(R.id.frame, classDivisionFragement);
                ft.commit();
            }
        });
        course_edittext = (EditText) view.findViewById(R.id.course_edittext);
        batch_edittext = (EditText) view.findViewById(R.id.batch_edittext);
        section_edittext = (EditText) view.findViewById(R.id.section_edittext);
        txt_section_name = (TextInputLayout) view.findViewById(R.id.txt_section_name);
        txt_section_name.setHint("Select " + DYNAMICLABEL + " *");
        course_edittext.setText("");
        batch_edittext.setText("");
        section_edittext.setText("");

        // Choosing a new course clears the course and the batch and section that depend on it
        // before the picker opens, so an earlier batch or section can't stay paired with a
        // different course.
        course_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appController.setCreateBatchSectionCourseFlag("AllocationDiv");
                appController.setSelectedCreateBAtchCourseId(null);
                appController.setSelectedCreateBatchCourseName(null);
                appController.setAllocationDivBatchId(null);
                appController.setAllocationDivBatchName(null);
                appController.setAllocationDivSectionNAme(null);
                appController.setAllocationDivBatchName(null);
                Intent intent = new Intent(getActivity(), CreateBatchCourseActivity.class);
                // FLAG_ACTIVITY_NO_HISTORY keeps the picker off the back stack once it is left, so
                // Back from this screen does not reopen it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);

            }
        });
        // These are cleared only once, at view creation, not in onResume. Choices made in a picker
        // therefore survive the return to this fragment.
        appController.setSelectedCreateBAtchCourseId(null);
        appController.setSelectedCreateBatchCourseName(null);

        // Choosing a new batch first clears the batch and section values, so a section picked for
        // the old batch is not kept.
        batch_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appController.setBatchAllocationFlag("DivAllocation");
                appController.setAllocationDivBatchId(null);
                appController.setAllocationDivBatchName(null);
                appController.setAllocationDivSectionNAme(null);
                appController.setAllocationDivBatchName(null);
                Intent intent = new Intent(getActivity(), AllocationDivBatchActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });
        // Clears any batch held from an earlier visit, for the same reason as the course reset
        // above.
        appController.setAllocationDivBatchId(null);
        appController.setAllocationDivBatchName(null);
        section_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), AllocationDivSectionActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });
        // Section values from an earlier visit are dropped here. onResume tests the section name,
        // so a leftover name would otherwise show.
        appController.setAllocationDivSectionID(null);
        appController.setAllocationDivSectionNAme(null);

        // The load is asynchronous. The adapter, and so the list that onItemSelected reads, only
        // exists after the callback succeeds.
        getAcademicSpinnerData();
        academic_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position is stored even for 0, because GetFilterStudentList tests it to
                // decide whether an academic year is chosen.
                appController.setAllocationDivAcademicPos(position);
                // Position 0 is the placeholder, which has no id, so only real rows are copied to
                // AppController.
                if(position>0){
                    appController.setAllocationDivAcademicId(array_list_academic.get(position).getAcademicId());
                    appController.setAllocationDivAcademicNAme(array_list_academic.get(position).getAcademicName());
                }else {
                    course_edittext.setText("");
                    batch_edittext.setText("");
                    section_edittext.setText("");
                    appController.setAllocationDivAcademicId(null);
                    appController.setAllocationDivAcademicNAme(null);
                    appController.setSelectedCreateBAtchCourseId(null);
                    appController.setSelectedCreateBatchCourseName(null);
                    appController.setAllocationDivBatchId(null);
                    appController.setAllocationDivBatchName(null);
                    appController.setAllocationDivSectionID(null);
                    appController.setAllocationDivSectionNAme(null);
                }

            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        return view;
    }
    @Override
    public void onResume() {
        super.onResume();
        if(appController.getSelectedCreateBAtchCourseId()!=null){
            course_edittext.setText(appController.getSelectedCreateBatchCourseName());
        }else {
            course_edittext.setText("");
        }
        if(appController.getAllocationDivBatchId()!=null){
            batch_edittext.setText(appController.getAllocationDivBatchName());
        }else {
            batch_edittext.setText("");
        }
        if(appController.getAllocationDivSectionNAme()!=null){
            section_edittext.setText(appController.getAllocationDivSectionNAme());
        }else {
            section_edittext.setText("");
        }
    }

    /**
     * Checks the filters in order (year, course, batch, section) and reports only the first one
     * missing. For example, with a year chosen and the course empty, it shows "Course is Required"
     * whether or not a batch is set. Apart from the year, it checks the text fields rather than
     * the AppController ids.
     */
    private void GetFilterStudentList() {
        if(appController.getAllocationDivAcademicPos()==0){
            error.setVisibility(View.VISIBLE);
            error.setText("Academic is Required");
        }else if(course_edittext.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Course is Required");
        }else if(batch_edittext.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Batch is Required");
        }else if(section_edittext.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText(DYNAMICLABEL + " is Required");
        }else {
            // Every filter is present, so any earlier error is hidden before the search fragment
            // replaces this one in the same container.
            error.setVisibility(View.GONE);
            SearchAllocationDivFragement searchAllocationDivFragement = new SearchAllocationDivFragement();
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            ft.replace(R.id.frame, searchAllocationDivFragement);
            ft.commit();
        }
    }

    /**
     * Requests the academic years for the logged-in entity and branch and fills the spinner when
     * the reply arrives.
     */
    private void getAcademicSpinnerData() {
        params = new HashMap<String, String>();
        // The ids are stored as ints and sent as strings. If no login ids were saved, "0" is sent.
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));

        PostCallWSTask getAcademicSpinAsync = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String result) throws JSONException {
                try {

                    JSONObject rootObj = new JSONObject(result);
                    // The reply is a single array. Element 0 holds StatusCode and DisplayMessage,
                    // and the elements after it are data rows.
                    JSONArray jsonArray = rootObj.getJSONArray("StudentDocumentInformation");

                    // The first element carries the status; the rest are academic years
                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                        // A new list is built on each success, so the adapter never holds rows
                        // from an earlier load.
                        array_list_academic = new ArrayList<AcademicAllPOJO>();
                        // Starts at 1 to skip the status element. For example, an array of 4
                        // elements gives 3 years, and the placeholder then makes 4 spinner
                        // entries.
                        for (int i = 1; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);
                            AcademicAllPOJO dataPOJO = new AcademicAllPOJO();
                            dataPOJO.setAcademicId(object.getString("ACADEMICID"));
                            dataPOJO.setAcademicName(object.getString("ACADEMICNAME"));
                            array_list_academic.add(dataPOJO);

                        }
                        AcademicAllPOJO dataPOJO = new AcademicAllPOJO();
                        dataPOJO.setAcademicName("Select Academic Year *");
                        // The placeholder goes in at index 0 after the loop, which is what the
                        // position > 0 test in the selection listener relies on.
                        array_list_academic.add(0, dataPOJO);
                        academicAllListAdapter = new AcademicAllListAdapter(getActivity(), array_list_academic);
                        academic_spinner.setAdapter(academicAllListAdapter);
                    }else{
                        // Any status other than "200" shows the server's message, and the spinner
                        // keeps whatever adapter it had (none on the first load).
                        JSONObject jObj = jsonArray.getJSONObject(0);
                        String message = jObj.getString("DisplayMessage");
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Starts the POST. The result arrives in onRemoteCallComplete above.
        getAcademicSpinAsync.execute("https://erp-service.example/services/ManageStudentDocsService.asmx/GetAcademicYear");
    }
}
