/*
 * Collects an academic year, course, batch and section, then opens the section allocation search.
 * Academic years come from a web service into a spinner. Course, batch and section are chosen by
 * starting separate list activities, and onResume copies the names stored in the shared
 * AppController back into the text fields. Picking a new year clears every lower level, and
 * tapping course clears batch and section, so each level must be re-chosen after the one above
 * changes. The search button replaces this fragment with the search fragment only when all four
 * levels are set.
 */
package com.brireto.educationerp.Fragement.Academics.CourseManagement;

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

import com.brireto.educationerp.Activity.SectionAllocationBatchListActivity;
import com.brireto.educationerp.Activity.SectionAllocationCourseListActivity;
import com.brireto.educationerp.Activity.SectionAllocationSectionListActivity;
import com.brireto.educationerp.Fragement.Academics.CourseFragment;
import com.brireto.educationerp.POJO.Academics.CourseManagement.YWCAcademicSpinnerPOJO;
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

/**
 * Keeps no selection state of its own; every pick lives in AppController so that it outlives this
 * fragment's views and is visible to the list activities it starts.
 */
public class SectionAllocationFragement extends Fragment{

    LinearLayout search_section_allocation;
    AppController appController;
    SharedPreferences sharedpreferences;
    /**
     * Request body for the academic year call, rebuilt on each call to getAcademicYearList.
     */
    Map<String,String> params;

    ImageView back_arrow;
    TextView manage_section_title;
    //------------ Academic Year Spinner ------//
    Spinner academic_spinner;
    /**
     * Mirrors the spinner item by item: index 0 is the "Select Academic Year *" placeholder with
     * no id, and real years start at index 1.
     */
    ArrayList<YWCAcademicSpinnerPOJO> array_academic_spinner_list;
    SpinnerAcademicYWCAdapter spinnerAcademicYWCAdapter;

    //-----------  Course / Batch / Section Edit Text ---------//
    EditText course_edittext,batch_edittext,section_edittext;

    //----------- ERROR TEXT --------//
    TextView error;

    // ------------ TEXT INPUT ------//
    TextInputLayout section_text;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = null;
        rootView = inflater.inflate(R.layout.fragement_section_allocation,container,false);
        // The "EducationERP" preferences hold the login entity and branch ids and the dynamic
        // section label read below.
        sharedpreferences = getContext().getSharedPreferences("EducationERP",
                Context.MODE_PRIVATE);
        // The cast requires the application object to be an AppController, which carries the
        // selection state shared with the list activities.
        appController = (AppController)getActivity().getApplicationContext();

        Typeface.createFromAsset(getActivity().getAssets(),"fonts/Raleway-SemiBold.ttf" );
        Typeface.createFromAsset(getActivity().getAssets(),"fonts/Raleway-Regular.ttf");


        //--------------------------- ACADEMIC SPINNER --------------------------//
        academic_spinner = (Spinner)rootView.findViewById(R.id.academic_spinner);

        course_edittext = (EditText)rootView.findViewById(R.id.course_edittext);

        batch_edittext = (EditText)rootView.findViewById(R.id.batch_edittext);

        section_edittext = (EditText)rootView.findViewById(R.id.section_edittext);

        section_text = (TextInputLayout)rootView.findViewById(R.id.section_text);

        // Each time the view is created, course, batch and section are cleared both on screen and
        // in AppController, so a return to this fragment starts with an empty selection.
        course_edittext.setText("");
        appController.setSectionAllocationCourseID(null);
        appController.setSectionAllocationCourseName(null);

        // Label text for the section level, or an empty string if it was never stored; with
        // "Section" the hint reads "Select Section *".
        String dyanmiclabel = String.valueOf(sharedpreferences.getString(getResources().getString(R.string.DYNAMICLABEL),""));
        manage_section_title = (TextView)rootView.findViewById(R.id.manage_section_title);
        section_text.setHint("Select "+dyanmiclabel+" *");

        batch_edittext.setText("");
        appController.setSectionAllocationBAtchID(null);
        appController.setSectionAllocationBatchNAme(null);

        section_edittext.setText("");
        appController.setSectinAllocationSectionID(null);
        appController.setSectionAllocationSectonNAme(null);

        //----------------- ERROR ------------//
        error = (TextView)rootView.findViewById(R.id.error);

        //--------------- SEARCH SECTION ALLOCATION ------------//
        search_section_allocation = (LinearLayout)rootView.findViewById(R.id.search_section_allocation);

        // Validation and navigation are handled in SearchSectionAllocation.
        search_section_allocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchSectionAllocation();
            }
        });

        //------------ GET ACADEMIC YEAR DATA -----------//
        getAcademicYearList();

        //----------------------- BACK ARROW -------------//
        back_arrow = (ImageView)rootView.findViewById(R.id.back_arrow);

        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back swaps the shared content frame to CourseFragment; the transaction is not
                // added to the back stack.
                CourseFragment courseFragment = new CourseFragment();

                FragmentManager fm = getFragmentManager();
                FragmentTransaction fragmentTransaction = fm.beginTransaction();
                fragmentTransaction.replace(R.id.frame,courseFragment);
                fragmentTransaction.commit();
            }
        });

        //--------------------- ONCLICK ON ACADEMIC YEAR --------//
        academic_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // The stored position is what SearchSectionAllocation checks, with 0 meaning the
                // placeholder is selected.
                appController.setSectionAllocationAcademicPos(i);

                // Course, batch and section belong to a particular year, so any new spinner
                // selection, including the placeholder, drops them.
                appController.setSectionAllocationCourseName(null);
                appController.setSectionAllocationCourseID(null);

                appController.setSectionAllocationBatchNAme(null);
                appController.setSectionAllocationBAtchID(null);

                appController.setSectionAllocationSectonNAme(null);
                appController.setSectinAllocationSectionID(null);

                course_edittext.setText("");
                batch_edittext.setText("");
                section_edittext.setText("");

                // Position 0 has no id, so id and name are stored only for real years; an earlier
                // year's id may remain, but position 0 still blocks the search.
                if (i>0){
                    appController.setSectionAllocationAcademicId(array_academic_spinner_list.get(i).getYwc_academic_id());
                    appController.setSectionAllocationAcademicName(array_academic_spinner_list.get(i).getYwc_academic_name());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        //--------------------- COURSE NAME CLICK ----------------//
        course_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new course invalidates the chosen batch and section, so both are cleared
                // before the course list opens; the current course stays until it is replaced.
                appController.setSectionAllocationBatchNAme(null);
                appController.setSectionAllocationBAtchID(null);
                appController.setSectionAllocationSectonNAme(null);
                appController.setSectinAllocationSectionID(null);
                Intent intent = new Intent(getActivity(),SectionAllocationCourseListActivity.class);
                // NO_HISTORY keeps the list activity off the back stack once the user leaves it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });

        //--------------------- BATCH NAME CLICK ----------------//
        batch_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Changing the batch invalidates only the section; the course is kept.
                appController.setSectionAllocationSectonNAme(null);
                appController.setSectinAllocationSectionID(null);
                Intent intent = new Intent(getActivity(),SectionAllocationBatchListActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });

        //--------------------- SECTION NAME CLICK ----------------//
        section_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Section is the lowest level, so nothing is cleared before its list opens.
                Intent intent = new Intent(getActivity(),SectionAllocationSectionListActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });

        return rootView;
    }

    //---------------------- SEARCH SECTION ALLOCATION ----------------//

    private void SearchSectionAllocation(){

        String dyanmiclabel = String.valueOf(sharedpreferences.getString(getResources().getString(R.string.DYNAMICLABEL),""));

        // Checks run from the top level down and only the first missing level is reported; for
        // example, a year with no course and no batch shows "Select Course".
        if (appController.getSectionAllocationAcademicPos() == 0){
            error.setVisibility(View.VISIBLE);
            error.setText("Select Academic Year");
        }else if (appController.getSectionAllocationCourseName() == null){
            error.setVisibility(View.VISIBLE);
            error.setText("Select Course");
        }else if (appController.getSectionAllocationBatchNAme() == null){
            error.setVisibility(View.VISIBLE);
            error.setText("Select Batch");
        }else if (appController.getSectionAllocationSectonNAme() == null){
            error.setVisibility(View.VISIBLE);
            error.setText("Select "+dyanmiclabel);
        }else {
            // The search fragment is created with no arguments and replaces this one in the same
            // frame.
            error.setVisibility(View.GONE);
            SearchSectionAllocationFragement   searchSectionAllocationFragement = new SearchSectionAllocationFragement();
            FragmentManager fm = getFragmentManager();
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            fragmentTransaction.replace(R.id.frame,searchSectionAllocationFragement);
            fragmentTransaction.commit();
        }
    }

    //---------------------------- ON RESUME ---------------//
    @Override
    public void onResume() {
        super.onResume();

        // Runs again when a list activity finishes, so the fields show whatever names
        // AppController holds at that point, and a null name shows as an empty field.
        if (appController.getSectionAllocationCourseName() != null){
            course_edittext.setText(appController.getSectionAllocationCourseName());
        }else {
            course_edittext.setText("");

        }

        if (appController.getSectionAllocationBatchNAme() != null){
            batch_edittext.setText(appController.getSectionAllocationBatchNAme());
        }else {
            batch_edittext.setText("");
        }

        if (appController.getSectionAllocationSectonNAme() != null){
            section_edittext.setText(appController.getSectionAllocationSectonNAme());
        }else {
            section_edittext.setText("");
        }
    }

    //-------------------- GET ACADEMIC YEAR DATA --------------//
    private void getAcademicYearList(){

        params = new HashMap<String, String>();
        // Entity and branch ids default to 0 when missing from preferences and are then sent as
        // the string "0".
        params.put("entityId",String.valueOf(sharedpreferences.getInt(getResources().getString(R.string.key_login_entityid),0) ));
        params.put("branchId",String.valueOf(sharedpreferences.getInt(getResources().getString(R.string.key_login_branchid),0)));

        PostCallWSTask jsonCall = new PostCallWSTask(getActivity(), params,new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                try {
                    JSONObject jsonObject = new JSONObject(jsonFromNet);
                    // Element 0 of AcademicYearList is a status record with StatusCode and
                    // DisplayMessage, not a year.
                    JSONArray jsonArray = jsonObject.getJSONArray("AcademicYearList");
                    JSONObject studentDetails = jsonArray.getJSONObject(0);

                    String string = studentDetails.getString("StatusCode");
                    if (string.equals("200")){

                        array_academic_spinner_list = new ArrayList<>();
                        // The loop starts at 1 to skip that status record; a three-element array
                        // yields two years.
                        for (int i = 1; i < jsonArray.length(); i++) {

                            JSONObject jsonOBObject = jsonArray.getJSONObject(i);
                            YWCAcademicSpinnerPOJO ywc = new YWCAcademicSpinnerPOJO();

                            ywc.setYwc_academic_id(jsonOBObject.getString("ACADEMICID"));
                            ywc.setYwc_academic_name(jsonOBObject.getString("ACADEMICNAME"));

                            array_academic_spinner_list.add(ywc);

                        }
                        // The placeholder goes in at index 0 after the loop, so spinner positions
                        // equal list indexes; two years become a three-item spinner.
                        YWCAcademicSpinnerPOJO ywc = new YWCAcademicSpinnerPOJO();
                        ywc.setYwc_academic_name("Select Academic Year *");
                        array_academic_spinner_list.add(0,ywc);

                        spinnerAcademicYWCAdapter = new SpinnerAcademicYWCAdapter(getActivity(),array_academic_spinner_list);

                        academic_spinner.setAdapter(spinnerAcademicYWCAdapter);
                    }else {
                        // On any status other than "200" the server's message is shown as a toast
                        // and the spinner gets no adapter.
                        String string1 = studentDetails.getString("DisplayMessage");
                        Toast.makeText(getActivity(),string1,Toast.LENGTH_SHORT).show();
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        // Posts params to the academic year endpoint; onRemoteCallComplete above receives the
        // response text.
        jsonCall.execute("https://school-erp.example/services/CommonData.asmx/GetAcademicYearList");
    }

}
