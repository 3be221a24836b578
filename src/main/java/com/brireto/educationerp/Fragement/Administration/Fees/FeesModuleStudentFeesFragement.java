/*
 * Collects an academic year, course, batch and section before opening the student fee search.
 * Academic years come from a web service into a spinner whose index 0 is a placeholder. The
 * course, batch and section fields open picker activities, and the names are copied back into the
 * fields in onResume. All choices live in the shared AppController, which is reset in a cascade:
 * changing the year clears everything below it, opening the course picker clears batch and
 * section, and opening the batch picker clears section.
 */
package com.brireto.educationerp.Fragement.Administration.Fees;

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

import com.brireto.educationerp.Activity.AssignFeesBatchActivity;
import com.brireto.educationerp.Activity.AssignFeesCourseActivity;
import com.brireto.educationerp.Activity.AssignFeesSectionActivity;
import com.brireto.educationerp.Fragement.Administration.FeesFragement;
import com.brireto.educationerp.POJO.Academics.Placement.AcademicSpinnerPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Academics.Placement.AcademicSpinnerAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FeesModuleStudentFeesFragement extends Fragment {
    /**
     * Application-wide object holding the assign-fees selection state, so it outlives this
     * fragment and is shared with the picker activities.
     */
    AppController appController;
    SharedPreferences sharedpreferences;
    Map<String, String> params;
    Spinner academic_spinner;
     EditText course_edittext,batch_edittext,section_edittext;
    ImageView back_arrow;
     TextInputLayout txt_section_name;
    AcademicSpinnerAdapter academicSpinnerAdapter;
    TextView error;
    /**
     * Stays null until the academic year service answers with status 200. Once filled, index 0 is
     * the placeholder and spinner positions match list indexes.
     */
    ArrayList<AcademicSpinnerPOJO> array_acdemic_spinner;
    LinearLayout search_student;
    /**
     * Label for the section level, read from preferences. It is an empty string if nothing is
     * stored, so the hint would read "Select  *".
     */
    String DYNAMICLABEL;

    public FeesModuleStudentFeesFragement() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootview =inflater.inflate(R.layout.fragement_assign_fees, container, false);
        // Same preferences file as the login data, read here for the entity ID, branch ID and the
        // dynamic label.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController=(AppController)getActivity().getApplicationContext();
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/fontawesome-webfont.ttf");
        Typeface semi_bold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface regular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        DYNAMICLABEL = String.valueOf(sharedpreferences.getString(getString(R.string.DYNAMICLABEL), ""));


        TextView title = (TextView)rootview.findViewById(R.id.title);
        title.setTypeface(semi_bold);
        TextView btn_title = (TextView)rootview.findViewById(R.id.btn_title);
        btn_title.setTypeface(semi_bold);

        academic_spinner = (Spinner)rootview.findViewById(R.id.academic_spinner);
        course_edittext = (EditText)rootview.findViewById(R.id.course_edittext);
        batch_edittext = (EditText)rootview.findViewById(R.id.batch_edittext);
        section_edittext = (EditText)rootview.findViewById(R.id.section_edittext);
        txt_section_name = (TextInputLayout) rootview.findViewById(R.id.txt_section_name);
        course_edittext.setTypeface(regular);
        batch_edittext.setTypeface(regular);
        section_edittext.setTypeface(regular);
        error = (TextView)rootview.findViewById(R.id.error);
        search_student = (LinearLayout) rootview.findViewById(R.id.search_student);
        search_student.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchStudentAssignFees();
            }
        });

        txt_section_name.setHint("Select "+DYNAMICLABEL+" *");

        back_arrow = (ImageView) rootview.findViewById(R.id.back_arrow);
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replaces the contents of R.id.frame with a fresh FeesFragement. Nothing is added
                // to the back stack, so the system back button does not return here.
                FeesFragement feesFragement=new FeesFragement();
                FragmentManager fragmentManager1 = getFragmentManager();
                FragmentTransaction fragmentTransaction1 = fragmentManager1.beginTransaction();
                fragmentTransaction1.replace(R.id.frame, feesFragement);
                fragmentTransaction1.commit();
            }
        });

        // A missing login entity or branch ID is sent as "0".
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        // The callback runs once the request completes. The response's AcademicYearList array
        // carries a status object at element 0 (StatusCode, DisplayMessage), and the data rows
        // follow it.
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject json = new JSONObject(jsonFromNet);
                    JSONArray jsonArray = json.getJSONArray("AcademicYearList");
                    // StatusCode is compared as the string "200", not as a number.
                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                        array_acdemic_spinner = new ArrayList<AcademicSpinnerPOJO>();
                        // Starts at 1 to skip the status object at element 0.
                        for (int i = 1; i < jsonArray.length(); i++) {
                            JSONObject jsonobject = jsonArray.getJSONObject(i);
                            AcademicSpinnerPOJO pojo = new AcademicSpinnerPOJO();
                            pojo.setAcademicID(jsonobject.getString("ACADEMICID"));
                            pojo.setAcademicName(jsonobject.getString("ACADEMICNAME"));
                            array_acdemic_spinner.add(pojo);
                        }
                        // Inserted at index 0 only after the loop, so real years shift to
                        // positions 1..n and spinner position n maps to list index n. No ID is set
                        // on this entry.
                        AcademicSpinnerPOJO pojo = new AcademicSpinnerPOJO();
                        pojo.setAcademicName("Select Academic Year *");
                        array_acdemic_spinner.add(0, pojo);
                        academicSpinnerAdapter = new AcademicSpinnerAdapter(getActivity(), array_acdemic_spinner);
                        academic_spinner.setAdapter(academicSpinnerAdapter);
                    } else {
                        String displaymessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), displaymessage, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }).execute("https://erp-host.example/services/CommonData.asmx/GetAcademicYearList");

        academic_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position is stored even for the placeholder, because SearchStudentAssignFees
                // treats position 0 as "no year chosen".
                appController.setAssignFeesAcademicPos(position);
                if(appController.getAssignFeesAcademicId()!=null){
                    // When a previously stored year differs from the newly selected item, the
                    // course, batch and section that depended on it are cleared in both the
                    // controller and the fields.
                    if(!appController.getAssignFeesAcademicId().equals(array_acdemic_spinner.get(position).getAcademicID())){
                        appController.setAssignFeesCourseName(null);
                        appController.setAssignFeesCourseId(null);
                        appController.setAssignFeesBatchName(null);
                        appController.setAssignFeesBatchId(null);
                        appController.setAssignFeesSectionName(null);
                        appController.setAssignFeesSectionId(null);
                        course_edittext.setText("");
                        batch_edittext.setText("");
                        section_edittext.setText("");
                    }
                }
                // Only real years update the stored ID and name. Picking the placeholder leaves
                // the previous ID in place.
                if(position>0) {
                    appController.setAssignFeesAcademicId(array_acdemic_spinner.get(position).getAcademicID());
                    appController.setAssignFeesAcademicName(array_acdemic_spinner.get(position).getAcademicName());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        course_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Batch and section depend on the course, so they are cleared before the course
                // picker opens. The course itself is kept until the picker replaces it.
                appController.setAssignFeesBatchName(null);
                appController.setAssignFeesBatchId(null);
                appController.setAssignFeesSectionName(null);
                appController.setAssignFeesSectionId(null);
                // Marks the picker activities as being opened from the fees flow.
                appController.setAcademicFlagSelection("Fees");
                Intent intent=new Intent(getActivity(), AssignFeesCourseActivity.class);
                // With NO_HISTORY the picker is not kept in the task once the user leaves it, so
                // returning lands back on this fragment.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });
        // Each time the view is created the course starts empty in both the field and the
        // controller, so a course from an earlier visit is not shown. The batch and section are
        // reset the same way below.
        course_edittext.setText("");
        appController.setAssignFeesCourseId(null);
        appController.setAssignFeesCourseName(null);

        batch_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the section depends on the batch, so only the section is cleared here.
                appController.setAssignFeesSectionName(null);
                appController.setAssignFeesSectionId(null);
                appController.setAcademicFlagSelection("Fees");
                Intent intent=new Intent(getActivity(), AssignFeesBatchActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });
        batch_edittext.setText("");
        appController.setAssignFeesBatchId(null);
        appController.setAssignFeesBatchName(null);

        section_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing below the section exists, so no state is cleared before this picker
                // opens.
                appController.setAcademicFlagSelection("Fees");
                Intent intent=new Intent(getActivity(), AssignFeesSectionActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });
        section_edittext.setText("");
        appController.setAssignFeesSectionId(null);
        appController.setAssignFeesSectionName(null);

        return rootview;
    }

    private void SearchStudentAssignFees() {
        // Checks run in order (year, then course, batch, section), and only the first failure is
        // shown. Course, batch and section are judged by the field text, not by the stored IDs.
        if(appController.getAssignFeesAcademicPos()==0){
            error.setVisibility(View.VISIBLE);
            error.setText("Select Academic Year");
        }else if(course_edittext.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Course is Required");
        }else if(batch_edittext.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Batch is Required");
        }else if(section_edittext.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            // Uses the same dynamic label as the hint, so an empty label gives " is Required".
            error.setText(DYNAMICLABEL+" is Required");
        }else{
            // Clears any earlier error before navigating. The replace is not added to the back
            // stack, just like the back arrow.
            error.setVisibility(View.GONE);
            SearchStudentFeesFragement searchStudentFeesFragement =new SearchStudentFeesFragement();
            FragmentManager fragmentManager = getFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.frame, searchStudentFeesFragement);
            fragmentTransaction.commit();
        }
    }

    @Override
    public void onResume() {
        // Runs after onCreateView and again when a picker activity finishes. It copies the names
        // chosen there from the controller into the fields, and a null name becomes an empty
        // field, so values cleared by the cascade show as blanks.
        super.onResume();
        if(appController.getAssignFeesCourseName()!=null){
            course_edittext.setText(appController.getAssignFeesCourseName());
        }else {
            course_edittext.setText("");
        }

        if(appController.getAssignFeesBatchName()!=null){
            batch_edittext.setText(appController.getAssignFeesBatchName());
        }else {
            batch_edittext.setText("");
        }

        if(appController.getAssignFeesSectionName()!=null){
            section_edittext.setText(appController.getAssignFeesSectionName());
        }else {
            section_edittext.setText("");
        }
    }
}
