/*
 * Shows a transport-fees filter form: an academic-year spinner filled from a web service, and
 * course, batch and section fields that each open a separate picker activity. The choices are not
 * kept in this fragment but in the application-wide AppController, where the picker activities can
 * also write them; onResume copies the chosen names back into the fields when the user returns.
 * The search button checks that all four are chosen and then swaps in SearchManageFeesFragement,
 * which reads the same AppController state. Changing an earlier level (year, course, batch) clears
 * the levels below it so a stale combination cannot survive.
 */
package com.brireto.educationerp.Fragement.Administration.Transport;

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

import com.brireto.educationerp.Activity.AllocationBatchSectionActivity;
import com.brireto.educationerp.Activity.AllocationDivBatchActivity;
import com.brireto.educationerp.Activity.CreateBatchCourseActivity;
import com.brireto.educationerp.Fragement.Administration.TransportFragement;
import com.brireto.educationerp.POJO.Academics.Placement.AcademicSpinnerPOJO;
import com.brireto.educationerp.POJO.Document.Certificate.StudentCertiBatchSpinnerPOJO;
import com.brireto.educationerp.POJO.Document.Certificate.StudentCertiCourseSpinnerPOJO;
import com.brireto.educationerp.POJO.Document.Certificate.StudentCertiSectionSpinnerPOJO;
import com.brireto.educationerp.POJO.Document.ManageDocs.AcademicAllPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Academics.Placement.AcademicSpinnerAdapter;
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

public class ManageFeesBusFragement extends Fragment {

    EditText course_edittext,batch_edittext,section_edittext;
    ArrayList<AcademicAllPOJO> array_list_academic;
    AcademicAllListAdapter academicAllListAdapter;
    LinearLayout backward,search_filter_criteria;
    ImageView back_arrow;

    /**
     * Label text read from shared preferences and placed into the section field's hint; for
     * example a stored value of "Section" gives the hint "Select Section *".
     */
    String DYNAMICLABEL;
    TextView error;

    Map<String, String> params;
    SharedPreferences sharedpreferences;

    AcademicSpinnerAdapter academicSpinnerAdapter;
    StudentCertiCourseSpinnerAdapter studentCertiCourseSpinnerAdapter;
    StudentCertiBAtchSpinnerAdapter studentCertiBAtchSpinnerAdapter;
    StudentCertiSectionSpinnerAdapter studentCertiSectionSpinnerAdapter;


    ArrayList<StudentCertiCourseSpinnerPOJO> array_course_spinner;
    ArrayList<StudentCertiBatchSpinnerPOJO> array_batch_spinner;
    ArrayList<StudentCertiSectionSpinnerPOJO> array_Section_Spinner;

    /**
     * Years shown in academic_spinner; index 0 is always the "Select Academic Year *" placeholder
     * added after parsing, so spinner positions line up with this list.
     */
    ArrayList<AcademicSpinnerPOJO> array_acdemic_spinner;


    /**
     * Application object that holds the shared BusFees selection state and the caller flags read
     * by the picker activities; it survives while those activities are in front.
     */
    AppController appController;
    Spinner academic_spinner,course_spinner,batch_spinner,section_spinner,division_spinner;
    TextInputLayout txt_section_name;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_manage_busallocation, container, false);


        // Preferences file that holds the login entity and branch IDs sent to the web service and
        // the dynamic label.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        DYNAMICLABEL = String.valueOf(sharedpreferences.getString(getString(R.string.DYNAMICLABEL), ""));

        Typeface custom_font1 = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface custom_font2 = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        //toolbar
        ((TextView) view.findViewById(R.id.title)).setTypeface(custom_font1);
        ((TextView) view.findViewById(R.id.btn_title)).setTypeface(custom_font1);

        txt_section_name = (TextInputLayout)view.findViewById(R.id.txt_section_name);
        txt_section_name.setHint("Select "+DYNAMICLABEL+" *");

        academic_spinner = (Spinner)view.findViewById(R.id.academic_spinner);
        course_spinner = (Spinner)view.findViewById(R.id.course_spinner);
        batch_spinner = (Spinner)view.findViewById(R.id.batch_spinner);
        section_spinner = (Spinner)view.findViewById(R.id.section_spinner);

        appController = (AppController) getActivity().getApplicationContext();


        error = (TextView)view.findViewById(R.id.error);

        search_filter_criteria = (LinearLayout)view.findViewById(R.id.search_filter_criteria);
        search_filter_criteria.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchFeesStudentData();
            }
        });

        back_arrow = (ImageView)view.findViewById(R.id.back_arrow);
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Replaces the frame without adding to the back stack, so going back from here
                // rebuilds the transport menu rather than popping a transaction.
                TransportFragement fragement = new TransportFragement();
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, fragement);
                fragmentTransaction.commit();
            }
        });


        // Starts the request that fills academic_spinner; the selection listener below only has
        // items to react to once the response has set an adapter.
        getActiveAcademicSpinnerData();
        academic_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {

                // The position is stored even for the placeholder (0), because
                // SearchFeesStudentData treats position 0 as "no year chosen".
                appController.setBusFeesSelectedAcademicPos(i);

                // Course, batch and section are cleared only when a year was stored before and the
                // newly picked item has a different ID; picking the same year again keeps the
                // lower selections.
                if(appController.getBusFeesSelectedAcademicID() != null){
                    if(!appController.getBusFeesSelectedAcademicID().equals(array_acdemic_spinner.get(i).getAcademicID())){
                        //clear previously selected course, batch and section
                        appController.setBusFeesSelectedCourseName(null);
                        appController.setBusFeesSelectedCourseID(null);

                        appController.setBusFeesSelectedBatchName(null);
                        appController.setBusFeesSelectedBatchID(null);

                        appController.setBusFeesSelectedSectionName(null);
                        appController.setBusFeesSelectedSectionID(null);

                        //set null edit Text
                        course_edittext.setText("");
                        batch_edittext.setText("");
                        section_edittext.setText("");

                    }
                }

                // The placeholder at index 0 has no ID, so only real years are written; choosing
                // the placeholder leaves the earlier stored ID and name in place.
                if(i > 0) {
                    appController.setBusFeesSelectedAcademicID(array_acdemic_spinner.get(i).getAcademicID());
                    appController.setBusFeesSelectedAcademicName(array_acdemic_spinner.get(i).getAcademicName());
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        course_edittext = (EditText)view.findViewById(R.id.course_edittext);
        batch_edittext = (EditText)view.findViewById(R.id.batch_edittext);
        section_edittext = (EditText)view.findViewById(R.id.section_edittext);

        course_edittext.setTypeface(custom_font2);
        batch_edittext.setTypeface(custom_font2);
        section_edittext.setTypeface(custom_font2);

        // Together with the null resets below, every new view starts with empty course, batch and
        // section, both on screen and in AppController, so onResume on first display also shows
        // blank fields.
        course_edittext.setText("");
        batch_edittext.setText("");
        section_edittext.setText("");

        appController.setBusFeesSelectedCourseID(null);
        appController.setBusFeesSelectedCourseName(null);
        //go to Course Selection
        course_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //clear selected batch and Section
                appController.setBusFeesSelectedBatchName(null);
                // A batch belongs to a course, so picking a course again invalidates the batch and
                // the section under it.
                appController.setBusFeesSelectedBatchID(null);

                appController.setBusFeesSelectedSectionName(null);
                appController.setBusFeesSelectedSectionID(null);

                //Course Allocation
                appController.setCreateBatchSectionCourseFlag("ManageFeesBus");
                Intent intent = new Intent(getActivity(), CreateBatchCourseActivity.class);

                // With NO_HISTORY the picker is not kept on the back stack once the user leaves
                // it, so returning lands back here and onResume refreshes the fields.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);

            }
        });

        appController.setBusFeesSelectedBatchID(null);
        appController.setBusFeesSelectedBatchName(null);
        //go to Batch Selection
        batch_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //clear selected Section
                appController.setBusFeesSelectedSectionName(null);
                // Only the section depends on the batch, so the course stays as chosen.
                appController.setBusFeesSelectedSectionID(null);

                appController.setBatchAllocationFlag("ManageFeesBus");
                Intent intent = new Intent(getActivity(), AllocationDivBatchActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });

        appController.setBusFeesSelectedSectionID(null);
        appController.setBusFeesSelectedSectionName(null);
        //go to Section Selection
        section_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No lower level exists below a section, so nothing is cleared before opening this
                // picker.
                appController.setSectionAllocationFlag("ManageFeesBus");
                Intent intent = new Intent(getActivity(), AllocationBatchSectionActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs after onCreateView and each time a picker activity closes; a null name means that
        // level is unset or was cleared, so the field is emptied to match.
        if(appController.getBusFeesSelectedCourseName() != null){
            course_edittext.setText(appController.getBusFeesSelectedCourseName());
        }else {
            course_edittext.setText("");
        }

        if(appController.getBusFeesSelectedBatchName() != null){
            batch_edittext.setText(appController.getBusFeesSelectedBatchName());
        }else {
            batch_edittext.setText("");
        }

        if(appController.getBusFeesSelectedSectionName() != null){
            section_edittext.setText(appController.getBusFeesSelectedSectionName());
        }else {
            section_edittext.setText("");
        }

    }

    private void SearchFeesStudentData() {
        // Checks run top to bottom and only the first missing value is shown; e.g. year chosen but
        // course blank shows "Course is required" even if batch and section are blank too.
        if(appController.getBusFeesSelectedAcademicPos() == 0) {
            error.setVisibility(View.VISIBLE);
            error.setText("Academic is required");
        }
        else if(course_edittext.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Course is required");
        }else if(batch_edittext.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Batch is Required");
        }else if(section_edittext.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Section is Required");
        }
        else {
            // All four values are present, so the error line is hidden before leaving this screen.
            error.setVisibility(View.GONE);

            // The results fragment gets no arguments; it relies on the selections already stored
            // in AppController.
            SearchManageFeesFragement fragement = new SearchManageFeesFragement();
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.frame, fragement);
            fragmentTransaction.commit();

        }
    }


    private void getActiveAcademicSpinnerData() {
        // Entity and branch IDs come from the login data in preferences; a missing key is sent as
        // "0".
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));

        PostCallWSTask invokeWS = new PostCallWSTask(getActivity(), params,
                new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                        try {
                            JSONObject jsonObject = new JSONObject(jsonFromNet);
                            JSONArray jsonArray = jsonObject.getJSONArray("AcademicYearList");
                            // The first array element carries the status and message, not a year,
                            // so the year loop starts at index 1; e.g. a three-element array
                            // yields two years plus the placeholder, three spinner items in all.
                            JSONObject jsonObject1 = jsonArray.getJSONObject(0);
                            if (jsonObject1.getString("StatusCode").equals("200")) {
                                array_acdemic_spinner = new ArrayList<>();
                                for (int i = 1; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                                    AcademicSpinnerPOJO academicSpinnerPOJO = new AcademicSpinnerPOJO();
                                    academicSpinnerPOJO.setAcademicID(jsonObject2.getString("ACADEMICID"));
                                    academicSpinnerPOJO.setAcademicName(jsonObject2.getString("ACADEMICNAME"));
                                    array_acdemic_spinner.add(academicSpinnerPOJO);
                                }
                                //add by default list 0 index
                                AcademicSpinnerPOJO academicSpinnerPOJO = new AcademicSpinnerPOJO();
                                academicSpinnerPOJO.setAcademicName("Select Academic Year *");
                                // Inserting the placeholder at 0 shifts the years to positions 1
                                // onward, matching the i > 0 check in the selection listener.
                                array_acdemic_spinner.add(0, academicSpinnerPOJO);

                                academicSpinnerAdapter = new AcademicSpinnerAdapter(getActivity(), array_acdemic_spinner);
                                academic_spinner.setAdapter(academicSpinnerAdapter);
                            } else {
                                // On any status other than "200" the server's DisplayMessage is
                                // shown and the spinner keeps whatever adapter it had, which is
                                // none on first load.
                                String msg = jsonObject1.getString("DisplayMessage");
                                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
        // The request is sent to this fixed address with the entity and branch parameters built
        // above; the callback runs when the call completes.
        String webURL = "https://erp-host.example/services/CommonData.asmx/GetAcademicYearList";
        invokeWS.execute(webURL);
    }

}
