/*
 * Collects an academic year, course, batch and section before a student search for fee assignment.
 * The years come from a web service into a spinner whose index 0 is a placeholder. Course, batch
 * and section are each picked in a separate activity that works through shared AppController
 * fields, and onResume copies the stored names back into the read-only text fields. Each choice
 * clears the choices that depend on it: a new year clears all three, a course clears batch and
 * section, and a batch clears section. Search validates the form in order, then replaces
 * R.id.frame with SearchAssignFeesFragement.
 */
package com.brireto.educationerp.Fragement.Administration.Fees;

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

public class AssignFeesFragement extends Fragment {

    Spinner academic_spinner;
    EditText course_edittext,batch_edittext,section_edittext;
    LinearLayout search_student;
    ImageView back_arrow;
    TextView error;
    TextInputLayout txt_section_name;
    /**
     * Label for the section level, read from preferences and used in the section hint and error
     * text. It is empty when the key is absent.
     */
    String DYNAMICLABEL;

    /**
     * Index 0 is always the placeholder entry, so a spinner position equals the index into this
     * list.
     */
    ArrayList<AcademicSpinnerPOJO> array_acdemic_spinner;
    AcademicSpinnerAdapter academicSpinnerAdapter;

    Map<String,String> params;
    SharedPreferences sharedpreferences;

    AppController appController;

    public AssignFeesFragement() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this Fragment
        View rootView = inflater.inflate(R.layout.fragement_assign_fees, container, false);

        sharedpreferences = this.getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController) getActivity().getApplicationContext();

        Typeface font_icon = Typeface.createFromAsset(getActivity().getAssets(), "fonts/fontawesome-webfont.ttf");
        Typeface font_type_Raleway_SemiBold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface font_type_Raleway_Regular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        // The default "" keeps the label non-null, so string concatenation never yields "null".
        DYNAMICLABEL = String.valueOf(sharedpreferences.getString(getString(R.string.DYNAMICLABEL), ""));

        TextView title =(TextView)rootView.findViewById(R.id.title);
        title.setTypeface(font_type_Raleway_SemiBold);

        TextView btn_title =(TextView)rootView.findViewById(R.id.btn_title);
        btn_title.setTypeface(font_type_Raleway_SemiBold);

        academic_spinner = (Spinner)rootView.findViewById(R.id.academic_spinner);
        course_edittext = (EditText) rootView.findViewById(R.id.course_edittext);
        batch_edittext = (EditText) rootView.findViewById(R.id.batch_edittext);
        section_edittext = (EditText) rootView.findViewById(R.id.section_edittext);

        txt_section_name = (TextInputLayout) rootView.findViewById(R.id.txt_section_name);


        course_edittext.setTypeface(font_type_Raleway_Regular);
        batch_edittext.setTypeface(font_type_Raleway_Regular);
        section_edittext.setTypeface(font_type_Raleway_Regular);

        // For example, a stored label "Section" produces the hint "Select Section *".
        txt_section_name.setHint("Select "+DYNAMICLABEL+" *");

        error = (TextView)rootView.findViewById(R.id.error);
        error.setTypeface(font_type_Raleway_Regular);

        search_student = (LinearLayout)rootView.findViewById(R.id.search_student);
        search_student.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                SearchStudentAssignFees();
            }
        });

        back_arrow = (ImageView) rootView.findViewById(R.id.back_arrow);
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Back navigation swaps in a fresh FeesFragement without adding a back-stack
                // entry.
                android.support.v4.app.FragmentManager manager = getFragmentManager();
                FragmentTransaction transactions = manager.beginTransaction();
                FeesFragement feesFragement = new FeesFragement();
                transactions.replace(R.id.frame, feesFragement);
                transactions.commit();
            }
        });

        // Entity and branch ids default to 0 when they are missing from preferences.
        params = new HashMap<String, String>();
        params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        new PostCallWSTask(getActivity(), params,new GetJSONListener(){

            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                try{
                    JSONObject object = new JSONObject(jsonFromNet);

                    JSONArray jsonArray=object.getJSONArray("AcademicYearList");

                    // The first array element is a status header; real academic years begin at
                    // index 1.
                    if(jsonArray.getJSONObject(0).getString("StatusCode").equals("200"))
                    {
                        array_acdemic_spinner = new ArrayList<>();
                        // A header-only reply leaves just the placeholder, so the spinner offers
                        // nothing to pick.
                        for (int i =1; i <jsonArray.length() ; i++)
                        {
                            JSONObject jsonObject =jsonArray.getJSONObject(i);
                            AcademicSpinnerPOJO acaPOJO = new AcademicSpinnerPOJO();
                            acaPOJO.setAcademicID(jsonObject.getString("ACADEMICID"));
                            acaPOJO.setAcademicName(jsonObject.getString("ACADEMICNAME"));

                            array_acdemic_spinner.add(acaPOJO);
                        }
                        // The placeholder is inserted after the loop, so the JSON record at index
                        // 1 ends up at list position 1, keeping JSON and spinner indices aligned.
                        AcademicSpinnerPOJO sp = new AcademicSpinnerPOJO();
                        sp.setAcademicName("Select Academic Year *");
                        array_acdemic_spinner.add(0,sp);

                        academicSpinnerAdapter = new AcademicSpinnerAdapter(getActivity(),array_acdemic_spinner);
                        academic_spinner.setAdapter(academicSpinnerAdapter);
                    }else
                    {
                        // On a failed status only a toast is shown and the spinner gets no
                        // adapter.
                        String message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    }

                }catch (Exception e)
                {
                    // Parse errors, including an empty array, are logged and otherwise ignored.
                    e.printStackTrace();
                }
            }
        }).execute("https://campus-api.example/services/CommonData.asmx/GetAcademicYearList");

        // Registered synchronously, so it is already in place whenever the asynchronous reply sets
        // the adapter.
        academic_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Every position is stored, including 0; SearchStudentAssignFees relies on this to
                // reject the placeholder.
                appController.setAssignFeesAcademicPos(position);

                if(appController.getAssignFeesAcademicId()!=null)
                {
                    // Course, batch and section depend on the year, so choosing a year whose id
                    // differs from the stored one clears them in both the controller and the
                    // fields.
                    if(!appController.getAssignFeesAcademicId().equals(array_acdemic_spinner.get(position).getAcademicID()))
                    {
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

                // Choosing the placeholder leaves the previously stored year id and name in place,
                // although search is still blocked because the stored position is 0.
                if(position>0)
                {
                    appController.setAssignFeesAcademicId(array_acdemic_spinner.get(position).getAcademicID());
                    appController.setAssignFeesAcademicName(array_acdemic_spinner.get(position).getAcademicName());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Batch and section depend on the course, so opening the course picker clears them first.
        // The flag "FromAssign" is stored in the controller before the activity starts.
        course_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                appController.setAssignFeesBatchName(null);
                appController.setAssignFeesBatchId(null);
                appController.setAssignFeesSectionName(null);
                appController.setAssignFeesSectionId(null);
                appController.setAcademicFlagSelection("FromAssign");
                Intent intent = new Intent(getActivity(), AssignFeesCourseActivity.class);
                // With NO_HISTORY the picker activity is not kept in the task history once the
                // user leaves it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });
        // The course is reset at each view creation so the form starts blank, and onResume then
        // finds no name to restore. The academic year id is not reset here.
        course_edittext.setText("");
        appController.setAssignFeesCourseId(null);
        appController.setAssignFeesCourseName(null);

        batch_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // A new batch invalidates the section, so only the section is cleared.
                appController.setAssignFeesSectionName(null);
                appController.setAssignFeesSectionId(null);
                appController.setAcademicFlagSelection("FromAssign");
                Intent intent = new Intent(getActivity(), AssignFeesBatchActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });
        batch_edittext.setText("");
        appController.setAssignFeesBatchId(null);
        appController.setAssignFeesBatchName(null);

        section_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Picking a section clears nothing, because no field depends on it.
                appController.setAcademicFlagSelection("FromAssign");
                Intent intent = new Intent(getActivity(), AssignFeesSectionActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });
        section_edittext.setText("");
        appController.setAssignFeesSectionId(null);
        appController.setAssignFeesSectionName(null);

        return  rootView;
    }

    /**
     * Checks year, course, batch and section in that order and reports only the first missing one.
     * For example, a chosen year with an empty course shows "Course is Required".
     */
    private void SearchStudentAssignFees() {

        // Position 0 is the placeholder, so no real year has been selected.
        if(appController.getAssignFeesAcademicPos()==0)
        {
            error.setVisibility(View.VISIBLE);
            error.setText("Select Academic Year");
        }else if(course_edittext.getText().toString().equals(""))
        {
            error.setVisibility(View.VISIBLE);
            error.setText("Course is Required");
        }else if(batch_edittext.getText().toString().equals(""))
        {
            error.setVisibility(View.VISIBLE);
            error.setText("Batch is Required");
        }else if(section_edittext.getText().toString().equals(""))
        {
            error.setVisibility(View.VISIBLE);
            // The message uses the dynamic label, for example "Section is Required".
            error.setText(DYNAMICLABEL+" is Required");
        }else
        {
            error.setVisibility(View.GONE);
            // Stores "First" in the controller's tour-guide flag before the search screen replaces
            // this one without a back-stack entry.
            appController.setAssignFeesTourGuideFlag("First");
            SearchAssignFeesFragement searchAssignFeesFragement = new SearchAssignFeesFragement();
            android.support.v4.app.FragmentManager manager = getFragmentManager();
            FragmentTransaction transactions = manager.beginTransaction();
            transactions.replace(R.id.frame, searchAssignFeesFragement);
            transactions.commit();
        }
    }

    /**
     * Runs after onCreateView and again each time a picker activity closes. It shows the names the
     * pickers stored in the controller, and a null name shows as empty text, so cleared choices
     * appear blank.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(appController.getAssignFeesCourseName()!=null)
        {
            course_edittext.setText(appController.getAssignFeesCourseName());
        }else
        {
            course_edittext.setText("");
        }

        if(appController.getAssignFeesBatchName()!=null)
        {
            batch_edittext.setText(appController.getAssignFeesBatchName());
        }else
        {
            batch_edittext.setText("");
        }

        if(appController.getAssignFeesSectionName()!=null)
        {
            section_edittext.setText(appController.getAssignFeesSectionName());
        }else
        {
            section_edittext.setText("");
        }
    }
}
