/*
 * Builds a form that creates a new section under a chosen academic year, course and batch, and
 * posts it to a section web service. When the view is built it loads academic years into a spinner
 * through PostCallWSTask and clears the selection state held on the application-wide
 * AppController. Course and batch are picked in separate activities that leave their choices on
 * AppController, and onResume copies those names back into the two text fields. The create button
 * checks academic year, course, batch and name in that order, then sends the insert request and
 * returns to SectionFragement on success. Titles, hints and messages use the stored DYNAMICLABEL
 * text in place of a fixed word.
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Activity.CreateBatchCourseActivity;
import com.brireto.educationerp.Activity.CreateSectionBatchActivity;
import com.brireto.educationerp.POJO.Academics.CourseManagement.BatchSpinnerList;
import com.brireto.educationerp.POJO.Academics.CourseManagement.CreateBatchAcademicList;
import com.brireto.educationerp.POJO.Academics.CourseManagement.CreateSectionCourseSpinner;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Academics.CourseManagement.BatchSpinnerAdapter;
import com.brireto.educationerp.adapter.Academics.CourseManagement.CourseSpinnerAdapter;
import com.brireto.educationerp.adapter.Academics.CourseManagement.CreateBAtchAcademicAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Form fragment that is shown inside the R.id.frame container and that SectionFragement replaces
 * again on back or after a successful create.
 */
public class CreateSectionFragement extends Fragment {
    LinearLayout back , enable_odd_even;
    SharedPreferences sharedpreferences;
    Spinner batch_spinner, academic_year_createsection, course_spinner;
    AppController appController;
    ArrayList<BatchSpinnerList> array_batch_spinner;
    BatchSpinnerAdapter batchSpinnerAdapter;
    ArrayList<CreateSectionCourseSpinner> array_course_spinner;
    CourseSpinnerAdapter courseSpinnerAdapter;
    ArrayList<CreateBatchAcademicList> array_academic_batch;
    CreateBAtchAcademicAdapter createBAtchAcademicAdapter;
    EditText course_edittext, batch_edittext, new_section_name,intake;
    CheckBox checkbox;
    Switch simpleSwitch;
    LinearLayout create_btn_section;
    PostCallWSTask postcalltask;
    /**
     * Holds the year-list request first, then is replaced by a new map for the insert request, so
     * each request gets its own map.
     */
    Map<String, String> params;
    /**
     * Stays 0 until the checkbox is ticked, and is sent as the "oddeven" parameter.
     */
    int oddEvenValue;
    TextView error;
    TextInputLayout txt_section_name;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Preferences are opened here because onCreateView and every listener read login ids and
        // labels from them, so this must run first.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_createsection, container, false);
        back = (LinearLayout) view.findViewById(R.id.backBtn);
        appController = (AppController) getActivity().getApplicationContext();
        Typeface f = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface f1 = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        // Defaults to an empty string when nothing is stored, and is final because the validation
        // and response listeners capture it.
        final String DYNAMICLABEL = String.valueOf(sharedpreferences.getString(getString(R.string.DYNAMICLABEL), ""));
        String isteacher = String.valueOf(sharedpreferences.getString(getString(R.string.key_login_istype), ""));
        boolean allowversion = sharedpreferences.getBoolean(getString(R.string.key_login_allowvision), false);

        TextView title = (TextView) view.findViewById(R.id.title);
        title.setTypeface(f);
        // With a stored label of "Semester" the title reads "Create Semester".
        title.setText("Create "+""+ DYNAMICLABEL);

        TextView oe = (TextView) view.findViewById(R.id.oe);
        oe.setTypeface(f);

        TextView btn_title = (TextView) view.findViewById(R.id.btn_title);
        btn_title.setTypeface(f);

        txt_section_name = (TextInputLayout) view.findViewById(R.id.txt_section_name);
        txt_section_name.setHint(DYNAMICLABEL+""+" Name" + " *");

        // Odd/even options only apply when sections are semesters
        enable_odd_even=(LinearLayout)view.findViewById(R.id.enable_odd_even);
        // The match is exact and case-sensitive, so "semester" or "Semesters" hides the odd/even
        // row.
        if(DYNAMICLABEL.equals("Semester"))
        {
            enable_odd_even.setVisibility(View.VISIBLE);
        }
        else
        {
            enable_odd_even.setVisibility(View.GONE);
        }



        // The back button swaps in a fresh SectionFragement, and no back-stack entry is added
        // here.
        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                SectionFragement fragobj = new SectionFragement();
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame, fragobj);
                fragmentTransaction.commit();
            }
        });

        course_edittext = (EditText) view.findViewById(R.id.course_edittext);
        course_edittext.setTypeface(f);

        batch_edittext = (EditText) view.findViewById(R.id.batch_edittext);
        batch_edittext.setTypeface(f);

        checkbox = (CheckBox) view.findViewById(R.id.checkbox);
        simpleSwitch = (Switch) view.findViewById(R.id.simpleSwitch);
        academic_year_createsection = (Spinner) view.findViewById(R.id.academic_year_createsection);

        // AppController is application-wide, so choices from an earlier visit to this form would
        // survive unless they are cleared here.
        course_edittext.setText("");
        batch_edittext.setText("");
        appController.setCreateSectionAcadmeicId(null);
        appController.setSelectedCreateBAtchCourseId(null);
        appController.setSelectedCreateBatchCourseName(null);

        // Picking a course also clears the stored batch, so onResume shows an empty batch field
        // until a batch is picked again for the new course.
        course_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appController.setCreateSectionBatchId(null);
                appController.setCrateSectionBatchName(null);
                appController.setCreateBatchSectionCourseFlag("SectionCreate");
                // FLAG_ACTIVITY_NO_HISTORY keeps the picker activity off the back stack once the
                // user leaves it.
                Intent intent = new Intent(getActivity(), CreateBatchCourseActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);


            }
        });

        batch_edittext.setText("");
        batch_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CreateSectionBatchActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);


            }
        });

        // Batch state is cleared once more so the form always starts without a batch choice.
        appController.setCreateSectionBatchId(null);
        appController.setCrateSectionBatchName(null);

        new_section_name = (EditText) view.findViewById(R.id.new_section_name);
        new_section_name.setTypeface(f);

        intake = (EditText) view.findViewById(R.id.intake);

        create_btn_section = (LinearLayout) view.findViewById(R.id.create_btn_section);
        error = (TextView) view.findViewById(R.id.error);
        error.setVisibility(View.GONE);
        // Parity starts at "1", so a value is sent even if the switch is never touched.
        appController.setSectionParityValue("1");
        // A checked switch stores "1" (logged as odd) and an unchecked one stores "0" (logged as
        // even).
        simpleSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    Log.e("checked","ODD");
                    appController.setSectionParityValue("1");
                } else {
                    Log.e("Unchecked","EVEN");
                    appController.setSectionParityValue("0");
                }
            }
        });

        // The checkbox decides whether odd/even applies and shows the switch, which picks the
        // parity. Hiding the switch does not reset the parity value already stored.
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    simpleSwitch.setVisibility(View.VISIBLE);
                    oddEvenValue = 1;
                    Log.e("oddEvenValue", String.valueOf(oddEvenValue));
                } else {
                    simpleSwitch.setVisibility(View.GONE);
                    oddEvenValue = 0;
                    Log.e("oddEvenValue", String.valueOf(oddEvenValue));
                }
            }

        });


        // The ids fall back to 0 when the login values are missing.
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        // The reply is expected as an object holding a "SectionInformation" array whose element 0
        // carries StatusCode and DisplayMessage.
        postcalltask = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject objectObject = new JSONObject(jsonFromNet);
                    JSONArray arrayObj = objectObject.getJSONArray("SectionInformation");
                    String StatusCode = arrayObj.getJSONObject(0).getString("StatusCode");
                    if (StatusCode.equals("200")) {


                        // The first entry holds the status, the academic years follow
                        array_academic_batch = new ArrayList<>();
                        // The loop starts at 1 to skip the status entry, so an array of length 4
                        // yields three academic years from indexes 1 to 3.
                        for (int i = 1; i < arrayObj.length(); i++) {
                            JSONObject jsonObject = arrayObj.getJSONObject(i);
                            CreateBatchAcademicList academicYear = new CreateBatchAcademicList();
                            academicYear.setAcademic_name(jsonObject.getString("ACADEMICNAME"));
                            academicYear.setAcademic_id(jsonObject.getString("ACADEMICID"));
                            array_academic_batch.add(academicYear);
                        }
                        CreateBatchAcademicList model = new CreateBatchAcademicList();
                        model.setAcademic_name("Select Academic Year");
                        // The placeholder goes in at index 0 with no id set, so spinner position 0
                        // always means no year chosen and later positions line up with the list.
                        array_academic_batch.add(0, model);
                        createBAtchAcademicAdapter = new CreateBAtchAcademicAdapter(getActivity(), array_academic_batch);
                        academic_year_createsection.setAdapter(createBAtchAcademicAdapter);
                    } else {
                        String DisplayMessage = arrayObj.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();
                    }


                } catch (Exception e) {
                    // Any parse or key error is only printed, and the spinner is then left without
                    // an adapter.
                    e.printStackTrace();
                }
            }
        });
        // The request runs in the background, so the spinner gets its adapter only when the reply
        // arrives.
        postcalltask.execute("https://erp-service.example/services/SectionService.asmx/GetAcademicYearList");


        academic_year_createsection.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The list is filled in the year-list callback before the adapter is set, and a
                // spinner without an adapter fires no selection, so the list exists by the time
                // this runs.
                Log.e("position", "" + array_academic_batch.get(position).getAcademic_id());
                SharedPreferences.Editor editor = sharedpreferences.edit();
                // Stores the chosen year's id under a fixed preference key, which for position 0
                // is the placeholder's id.
                editor.putString("spinner_createsection_academiclist", array_academic_batch.get(position).getAcademic_id());
                editor.apply();
                editor.commit();
                // The position is kept so the create button can reject position 0.
                appController.setCreateSectionAcademicPos(position);

                // Any change of year clears course and batch, since they were chosen for the
                // earlier year.
                appController.setSelectedCreateBAtchCourseId(null);
                appController.setSelectedCreateBatchCourseName(null);
                appController.setCreateSectionBatchId(null);
                appController.setCrateSectionBatchName(null);
                course_edittext.setText("");
                batch_edittext.setText("");

                // Only real entries above the placeholder give an academic id to the insert
                // request.
                if (position > 0) {
                    appController.setCreateSectionAcadmeicId(array_academic_batch.get(position).getAcademic_id());
                } else {
                    appController.setCreateSectionAcadmeicId(null);
                    course_edittext.setText("");
                    batch_edittext.setText("");

                    appController.setCreateSectionBatchId(null);
                    appController.setCrateSectionBatchName(null);
                    appController.setSelectedCreateBAtchCourseId(null);
                    appController.setSelectedCreateBatchCourseName(null);

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        create_btn_section.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The checks run in order and only the first failing one is shown. A blank course
                // or batch field counts as not chosen.
                if (appController.getCreateSectionAcademicPos() == 0) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("Select Academic Year");

                } else if (course_edittext.getText().toString().equals("")) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("Select Course");

                } else if (batch_edittext.getText().toString().equals("")) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("Select Batch");

                } else if (new_section_name.getText().toString().equals(""))
                {
                    error.setVisibility(View.VISIBLE);
                    error.setText(DYNAMICLABEL+""+" name is Required");

                } else {

                    // A new map is built so the insert request does not carry over the year-list
                    // map.
                    params = new HashMap<String, String>();
                    params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                    params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                    // sectionId is fixed at "0" on this create-only form.
                    params.put("sectionId", "0");
                    // Academic and batch ids come from AppController, set by the year spinner and
                    // the batch picker. Intake is sent as typed and may be empty, since nothing
                    // checks it.
                    params.put("academicId", appController.getCreateSectionAcadmeicId());
                    params.put("batchId", appController.getCreateSectionBatchId());
                    params.put("sectionName", new_section_name.getText().toString());
                    params.put("smsStatus", "0");
                    // A ticked checkbox with the switch off sends oddeven "1" and parityType "0".
                    // An unticked checkbox sends oddeven "0" along with whatever parity was last
                    // stored.
                    params.put("oddeven", String.valueOf(oddEvenValue));
                    params.put("parityType", appController.getSectionParityValue());
                    params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
                    params.put("intake",intake.getText().toString());

                    PostCallWSTask postcall = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                        @Override
                        public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                            try {
                                JSONObject objectObject = new JSONObject(jsonFromNet);
                                JSONArray arrayObj = objectObject.getJSONArray("SectionInformation");
                                String StatusCode = arrayObj.getJSONObject(0).getString("StatusCode");
                                // On success the name field is cleared and the list fragment
                                // replaces this form.
                                if (StatusCode.equals("200")) {
                                    Toast.makeText(getActivity(), arrayObj.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                                    new_section_name.setText("");
                                    SectionFragement fragobj = new SectionFragement();
                                    FragmentManager fragmentManager = getFragmentManager();
                                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                    fragmentTransaction.replace(R.id.frame, fragobj);
                                    fragmentTransaction.commit();
                                } else
                                {
                                    String DisplayMessage = arrayObj.getJSONObject(0).getString("DisplayMessage");
                                   // Only this exact server text is reworded with the label, so
                                   // with "Semester" it reads "This Semester Name is already
                                   // exists." Any other message is shown unchanged.
                                   if(DisplayMessage.equals("This Section Name is already exists."))
                                   {
                                       DisplayMessage = "This "+DYNAMICLABEL+" Name is already exists.";
                                   }
                                    Toast.makeText(getActivity(),DisplayMessage,Toast.LENGTH_SHORT).show();
                                }


                            } catch (Exception e) {
                                // A malformed reply is only printed, and the user gets no message.
                                e.printStackTrace();
                            }

                        }
                    });
                    postcall.execute("https://erp-service.example/services/SectionService.asmx/InsertUpdateSectionMaster");

                }
            }
        });

        return view;
    }

    /**
     * This runs again when the course or batch picker activity closes, and it copies their stored
     * names into the fields. A null name becomes an empty field, which the create checks treat as
     * not chosen.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (appController.getSelectedCreateBatchCourseName() != null) {
            course_edittext.setText(appController.getSelectedCreateBatchCourseName());
        } else {
            course_edittext.setText("");
        }
        if (appController.getCrateSectionBatchName() != null) {
            batch_edittext.setText(appController.getCrateSectionBatchName());
        } else {
            batch_edittext.setText("");
        }
    }
}
