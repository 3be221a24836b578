/*
 * Collects an academic year, course, batch and section, then opens the bus allocation search
 * screen. The academic year list comes from a web service and fills a spinner whose index 0 is a
 * prompt row. Course, batch and section are chosen in separate activities. The choices are held on
 * the shared AppController: onCreateView clears them, and onResume copies whatever names are
 * stored there into the three text fields. The search click checks all four choices in order. If
 * they are complete, it replaces the content frame with the search fragment; the back arrow
 * replaces it with the transport menu instead.
 */
package com.brireto.educationerp.Fragement.Administration.Transport;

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

public class ManageBusAllocationFragement extends Fragment
{
    LinearLayout backward,search_filter_criteria;
    String DYNAMICLABEL;
    TextView error;
    ImageView back_arrow;
    EditText course_edittext,batch_edittext,section_edittext;
    SharedPreferences sharedpreferences;
    Spinner academic_spinner,course_spinner,batch_spinner,division_spinner,section_spinner;
    Map<String, String> params;
    ArrayList<StudentCertiSectionSpinnerPOJO> array_Section_Spinner;
    ArrayList<StudentCertiBatchSpinnerPOJO> array_batch_spinner;
    ArrayList<StudentCertiCourseSpinnerPOJO> array_course_spinner;
    /**
     * Filled by getActiveAcademicSpinnerData; index 0 is the prompt row, so spinner position p
     * reads element p.
     */
    ArrayList<AcademicSpinnerPOJO> array_acdemic_spinner;
    AppController appController;
    TextInputLayout txt_section_name;
    ArrayList<AcademicAllPOJO> array_list_academic;
    AcademicAllListAdapter academicAllListAdapter;
    StudentCertiSectionSpinnerAdapter studentCertiSectionSpinnerAdapter;
    StudentCertiBAtchSpinnerAdapter studentCertiBAtchSpinnerAdapter;
    StudentCertiCourseSpinnerAdapter studentCertiCourseSpinnerAdapter;
    AcademicSpinnerAdapter academicSpinnerAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragement_manage_busallocation, container, false);

        // The same preferences file supplies the entity and branch IDs for the request and the
        // label used for the section field.
        sharedpreferences=getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface typeface1 = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        TextView title,btn_title;
        title=(TextView) rootView.findViewById(R.id.title);
        btn_title=(TextView) rootView.findViewById(R.id.btn_title);
        title.setTypeface(typeface);
        btn_title.setTypeface(typeface);
        // Label used in the section hint and the section error; it falls back to an empty string
        // when nothing is stored.
        DYNAMICLABEL=String.valueOf(sharedpreferences.getString(getString(R.string.DYNAMICLABEL),""));


        academic_spinner=(Spinner) rootView.findViewById(R.id.academic_spinner);

        appController=(AppController)getActivity().getApplicationContext();
        error=(TextView) rootView.findViewById(R.id.error);
        search_filter_criteria=(LinearLayout) rootView.findViewById(R.id.search_filter_criteria);
        course_edittext=(EditText) rootView.findViewById(R.id.course_edittext);
        batch_edittext=(EditText) rootView.findViewById(R.id.batch_edittext);
        section_edittext=(EditText) rootView.findViewById(R.id.section_edittext);
        txt_section_name=(TextInputLayout) rootView.findViewById(R.id.txt_section_name);

        course_edittext.setTypeface(typeface1);
        batch_edittext.setTypeface(typeface1);
        section_edittext.setTypeface(typeface1);
        course_edittext.setText("");
        batch_edittext.setText("");
        section_edittext.setText("");
        // With a stored label such as "Section", the hint reads "Select Section *"; with none
        // stored it reads "Select  *".
        txt_section_name.setHint("Select " + DYNAMICLABEL + " *");

        search_filter_criteria.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchBusAllocatedStudent();
            }
        });

        back_arrow=(ImageView) rootView.findViewById(R.id.back_arrow);
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replaces whatever is in R.id.frame without adding to the back stack, so this
                // screen is not restored by the back button.
                TransportFragement transportFragement=new TransportFragement();
                FragmentManager manager = getFragmentManager();
                FragmentTransaction ft = manager.beginTransaction();
                ft.replace(R.id.frame, transportFragement);
                ft.commit();
            }
        });

        // The request runs asynchronously, so the listener below is attached before the adapter
        // exists; selection callbacks only begin once the response sets the adapter.
        getActiveAcademicSpinnerData();
        academic_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position is stored before anything else because SearchBusAllocatedStudent
                // treats position 0, the prompt row, as no academic year chosen.
                appController.setManageBusAcademicPos(position);
                // Lower-level choices are cleared only when an academic ID was already stored and
                // it differs from the row just picked. For example, if "5" is stored and a row
                // with ID "7" is picked, course, batch and section are reset. If no ID is stored
                // yet, nothing is cleared.
                if (appController.getManageBusAcademicID()!=null){
                    if (!appController.getManageBusAcademicID().equals(array_acdemic_spinner.get(position).getAcademicID())) {
                        appController.setManageBusCouseName(null);
                        appController.setManageBusCourseID(null);

                        appController.setManageBusBatchName(null);
                        appController.setManageBusBatchID(null);

                        appController.setManageBusSectionName(null);
                        appController.setManageBusSectionId(null);

                        course_edittext.setText("");
                        batch_edittext.setText("");
                        section_edittext.setText("");
                    }
                }

                // Only real rows update the stored ID and name; choosing the prompt keeps the
                // previous year's ID, but the stored position of 0 still blocks the search.
                if (position>0) {
                    appController.setManageBusAcademicID(array_acdemic_spinner.get(position).getAcademicID());
                    appController.setManageBusAcademicName(array_acdemic_spinner.get(position).getAcademicName());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        course_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // Batch and section are reset before picking a course, so a batch or section
                    // chosen under the previous course is not carried over.
                    appController.setManageBusBatchName(null);
                    appController.setManageBusBatchID(null);

                    appController.setManageBusSectionName(null);
                    appController.setManageBusSectionId(null);
                    appController.setCreateBatchSectionCourseFlag("ManageBusAllocation");
                    Intent intent = new Intent(getActivity(), CreateBatchCourseActivity.class);
                    // FLAG_ACTIVITY_NO_HISTORY keeps the picker activity out of the task's history
                    // once the user leaves it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    startActivity(intent);
            }
        });
        // Each new view starts with no course; onResume then finds a null name and shows an empty
        // field. The academic ID is not cleared here.
        appController.setManageBusCourseID(null);
        appController.setManageBusCouseName(null);

        batch_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appController.setManageBusSectionName(null);
                appController.setManageBusSectionId(null);
                // The flag is set on AppController before launch, mirroring the course picker's
                // setCreateBatchSectionCourseFlag call.
                appController.setBatchAllocationFlag("ManageBusAllocation");
                Intent intent = new Intent(getActivity(), AllocationDivBatchActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });

        // Placed between listener setups, but like the course reset it runs once per onCreateView,
        // before the user can tap anything.
        appController.setManageBusBatchID(null);
        appController.setManageBusBatchName(null);
        section_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appController.setSectionAllocationFlag("ManageBusAllocation");
                Intent intent = new Intent(getActivity(), AllocationBatchSectionActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });
        appController.setManageBusSectionId(null);
        appController.setManageBusSectionName(null);

        return rootView;
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Runs after each picker activity closes as well as on first display. A null name becomes
        // empty text, which the search validation treats as missing.
        if (appController.getManageBusCouseName()!=null){
            course_edittext.setText(appController.getManageBusCouseName());
        }else {
            course_edittext.setText("");
        }
        if (appController.getManageBusBatchName()!=null){
            batch_edittext.setText(appController.getManageBusBatchName());
        }else {
            batch_edittext.setText("");
        }
        if (appController.getManageBusSectionName()!=null){
            section_edittext.setText(appController.getManageBusSectionName());
        }else {
            section_edittext.setText("");
        }
    }

    /**
     * Checks run in a fixed order and only the first failure is shown. Course, batch and section
     * are judged by the text in their fields, not by the stored IDs.
     */
    private void SearchBusAllocatedStudent()
    {
        if (appController.getManageBusAcademicPos()==0){
            error.setVisibility(View.VISIBLE);
            error.setText("Academic is required");
        }else if (course_edittext.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Course is required");
        }else if (batch_edittext.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Batch is Required");
        }else if (section_edittext.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText(DYNAMICLABEL + " is Required");
        }else {
            error.setVisibility(View.GONE);
            // The tour guide flag is set to "First" before the search fragment is created.
            appController.setMAnageBusAllocationTourGuideFlag("First");
            SearchManageBusAllocationFragement searchAcceptedStudentFragement = new SearchManageBusAllocationFragement();
            FragmentManager manager = getFragmentManager();
            FragmentTransaction fragmentTransaction = manager.beginTransaction();
            fragmentTransaction.replace(R.id.frame, searchAcceptedStudentFragement);
            fragmentTransaction.commit();
        }
    }

    /**
     * Posts the entity and branch IDs from preferences (0 when absent) and rebuilds the academic
     * spinner from the reply.
     */
    private void getActiveAcademicSpinnerData()
    {
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt((getString(R.string.key_login_entityid)), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt((getString(R.string.key_login_branchid)), 0)));

        PostCallWSTask task = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException
            {
                try {
                    // The reply is an object whose AcademicYearList array carries a status object
                    // at index 0 and data rows after it.
                    JSONObject jobj = new JSONObject(jsonFromNet);
                    JSONArray jsonArray = jobj.getJSONArray("AcademicYearList");
                    String jsonStatusCode = jsonArray.getJSONObject(0).getString("StatusCode");

                    // If Status Code is = 200 then
                    if (jsonStatusCode.equals("200")) {
                        JSONObject jsonObject;
                        array_acdemic_spinner = new ArrayList<AcademicSpinnerPOJO>();
                        // Starts at 1 to skip the status element. A reply with a status entry plus
                        // three years yields three POJOs here.
                        for (int i = 1; i < jsonArray.length(); i++) {
                            jsonObject = jsonArray.getJSONObject(i);

                            AcademicSpinnerPOJO academicSpinnerPOJO = new AcademicSpinnerPOJO();
                            academicSpinnerPOJO.setAcademicID(jsonObject.getString("ACADEMICID"));
                            academicSpinnerPOJO.setAcademicName(jsonObject.getString("ACADEMICNAME"));
                            array_acdemic_spinner.add(academicSpinnerPOJO);

                        }
                        // The prompt row is inserted at index 0 with only a name set, so the three
                        // years from the example end up at positions 1 to 3.
                        AcademicSpinnerPOJO academicSpinnerPOJO = new AcademicSpinnerPOJO();
                        academicSpinnerPOJO.setAcademicName("Select Academic Year *");
                        array_acdemic_spinner.add(0, academicSpinnerPOJO);

                        academicSpinnerAdapter = new AcademicSpinnerAdapter(getActivity(), array_acdemic_spinner);
                        academic_spinner.setAdapter(academicSpinnerAdapter);
                    } else {
                        // For a non-200 status, the server's DisplayMessage is shown and no
                        // adapter is set, so the spinner keeps whatever it held before.
                        String DisplayMessage =jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();

                    }
                } catch (Exception ex) {
                    // Any failure while parsing, such as a missing key, is only printed; the
                    // spinner stays unchanged and the user sees no message.
                    ex.printStackTrace();
                }
            }
        });
        // execute starts the POST; the JSON reply arrives in onRemoteCallComplete above.
        task.execute("https://school-portal.example/services/CommonData.asmx/GetAcademicYearList");
    }

}
