/*
 * Builds the hostel student registration filter form and opens the search results screen once the
 * form is complete. On creation it posts the login entity and branch ids to a web service, then
 * fills the academic year spinner from the reply, with a placeholder at index 0. Course, batch and
 * section are each picked in a separate activity. The chosen values pass through the shared
 * AppController application object and are read back in onResume. Each picker clears the
 * selections below it. The search button accepts the form only when year, course, batch and
 * section are all set, then swaps in SearchStudentRegistrationFragement.
 */
package com.brireto.educationerp.Fragement.Administration.HostelManagement;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Activity.AssignFeesBatchActivity;
import com.brireto.educationerp.Activity.AssignFeesCourseActivity;
import com.brireto.educationerp.Activity.AssignFeesSectionActivity;
import com.brireto.educationerp.Fragement.Administration.HostelFragement;
import com.brireto.educationerp.Fragement.Library.Library.ModeratorHostelFragement;
import com.brireto.educationerp.POJO.Academics.CourseManagement.YWCAcademicSpinnerPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Academics.CourseManagement.SpinnerAcademicYWCAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StudentRegistrationFragement extends Fragment {
    EditText course_edittext, batch_edittext, section_edittext;
    LinearLayout search_student;
    ImageView back_arrow;
    /**
     * Stays null until the academic year reply arrives with StatusCode 200; after that, index 0 is
     * the placeholder and indexes match spinner positions.
     */
    ArrayList<YWCAcademicSpinnerPOJO> array_academic_spinner_list;
    Spinner academic_spinner, gender_spinner;
    SpinnerAcademicYWCAdapter spinnerAcademicYWCAdapter;
    AppController appController;
    List<String> gender_items = new ArrayList<>();
    Map<String, String> params;
    SharedPreferences sharedpreferences;
    String RoleId;
    TextView error;
    TextInputLayout txt_section_name;
    /**
     * Caption for the section field, read from preferences; it appears in both the field hint and
     * the missing-section error.
     */
    String DYNAMICLABEL;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.fragement_hostel_student_registration, container, false);
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController) getActivity().getApplicationContext();
        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "fonts/fontawesome-webfont.ttf");

        // Defaults to an empty string when the key has never been stored.
        DYNAMICLABEL = String.valueOf(sharedpreferences.getString(getString(R.string.DYNAMICLABEL), ""));


        Typeface titlefont = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface contentfont = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        TextView title = (TextView) rootview.findViewById(R.id.title);
        title.setTypeface(titlefont);
        TextView btn_title = (TextView) rootview.findViewById(R.id.btn_title);
        btn_title.setTypeface(titlefont);
        academic_spinner = rootview.findViewById(R.id.academic_spinner);
        course_edittext = rootview.findViewById(R.id.course_edittext);
        batch_edittext = rootview.findViewById(R.id.batch_edittext);
        section_edittext = rootview.findViewById(R.id.section_edittext);
        gender_spinner = rootview.findViewById(R.id.gender_spinner);
        txt_section_name = rootview.findViewById(R.id.txt_section_name);
        txt_section_name.setHint("Select " + DYNAMICLABEL + " *");


        course_edittext.setTypeface(contentfont);
        batch_edittext.setTypeface(contentfont);
        section_edittext.setTypeface(contentfont);
        search_student = rootview.findViewById(R.id.search_student);
        search_student.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchStudentRegistration();
            }
        });
        error = rootview.findViewById(R.id.error);

        RoleId = String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0));
        params = new HashMap<String, String>();
        // The login entity and branch ids fall back to 0 when absent; academicid is sent as 0 with
        // every request.
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("academicid", String.valueOf(0));
        // Runs the POST asynchronously, so the spinner stays without an adapter until
        // onRemoteCallComplete parses the reply.
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFROMString) throws JSONException {
                try {
                    JSONObject jsonObj = new JSONObject(jsonFROMString);
                    JSONArray jsonarray = jsonObj.getJSONArray("YearWiseCoursesInformation");
                    // Array entry 0 carries StatusCode and DisplayMessage rather than a year.
                    JSONObject jsonContent = jsonarray.getJSONObject(0);
                    String StatusCode = jsonContent.getString("StatusCode");
                    if (StatusCode.equals("200")) {
                        array_academic_spinner_list = new ArrayList<>();
                        // entry 0 holds the status; the academic years follow it
                        for (int i = 1; i < jsonarray.length(); i++) {
                            JSONObject jsonContent_SPINNER = jsonarray.getJSONObject(i);
                            YWCAcademicSpinnerPOJO ywcAcademicSpinnerPOJO = new YWCAcademicSpinnerPOJO();
                            ywcAcademicSpinnerPOJO.setYwc_academic_id(jsonContent_SPINNER.getString("ACADEMICID"));
                            ywcAcademicSpinnerPOJO.setYwc_academic_name(jsonContent_SPINNER.getString("ACADEMICNAME"));
                            array_academic_spinner_list.add(ywcAcademicSpinnerPOJO);
                        }
                        // The placeholder is prepended after the loop so positions line up. For a
                        // reply [status, yearA, yearB], the loop builds [yearA, yearB], and the
                        // insert gives [placeholder, yearA, yearB], so spinner position 2 is
                        // yearB.
                        YWCAcademicSpinnerPOJO csp = new YWCAcademicSpinnerPOJO();
                        csp.setYwc_academic_name("Select Academic Year" + " *");
                        array_academic_spinner_list.add(0, csp);
                        spinnerAcademicYWCAdapter = new SpinnerAcademicYWCAdapter(getActivity(), array_academic_spinner_list);
                        academic_spinner.setAdapter(spinnerAcademicYWCAdapter);
                    } else {
                        // On a non-200 status the server's message is shown and the spinner gets
                        // no adapter.
                        String DisPlayMsg = jsonarray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), DisPlayMsg, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://school-portal.example/services/YearWiseCoursesService.asmx/GetAcademicyear");

        back_arrow = rootview.findViewById(R.id.back_arrow);
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A preferences flag picks the back destination: the moderator hostel screen when
                // set, otherwise the hostel screen.
                if (sharedpreferences.getBoolean(getString(R.string.FromMOderatorHostelFrag), false)) {
                    ModeratorHostelFragement moderatorListViewFragment = new ModeratorHostelFragement();
                    FragmentManager fm = getFragmentManager();
                    FragmentTransaction ft = fm.beginTransaction();
                    ft.replace(R.id.frame, moderatorListViewFragment);
                    ft.commit();
                } else {
                    HostelFragement hostelFragement = new HostelFragement();
                    FragmentManager fm = getFragmentManager();
                    FragmentTransaction ft = fm.beginTransaction();
                    ft.replace(R.id.frame, hostelFragement);
                    ft.commit();
                }
            }
        });
        academic_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position is stored even for the placeholder, because
                // SearchStudentRegistration checks this stored position against 0, not the
                // spinner.
                appController.setHostelStudentRegistrationAcademicPos(position);
                // If a year was stored before and the newly selected item's id differs, the
                // course, batch and section from the old year are cleared in both AppController
                // and the fields. No year is stored on the first selection, so nothing is cleared
                // then.
                if (appController.getHostelStudentRegistrationAcademicId() != null && !appController.getHostelStudentRegistrationAcademicId().equals(array_academic_spinner_list.get(position).getYwc_academic_id())) {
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
                // The placeholder never overwrites the stored id and name, so they keep the last
                // real year picked.
                if (position > 0) {
                    appController.setHostelStudentRegistrationAcademicId(array_academic_spinner_list.get(position).getYwc_academic_id());
                    appController.setHostelStudentRegistrationAcademicName(array_academic_spinner_list.get(position).getYwc_academic_name());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Each new view starts with no course, and the shared course values are cleared as well,
        // so a choice left from an earlier screen is not shown here.
        course_edittext.setText("");
        appController.setAssignFeesCourseId(null);
        appController.setAssignFeesCourseName(null);
        course_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the course picker clears batch and section, since both depend on the
                // course being chosen.
                appController.setAssignFeesBatchName(null);
                appController.setAssignFeesBatchId(null);
                appController.setAssignFeesSectionName(null);
                appController.setAssignFeesSectionId(null);
                // Sets the shared selection flag to this screen's value before launching the
                // picker; the batch and section pickers do the same.
                appController.setAcademicFlagSelection("FromHostelStudent");
                Intent intent = new Intent(getActivity(), AssignFeesCourseActivity.class);
                // With FLAG_ACTIVITY_NO_HISTORY the picker is not kept on the back stack once the
                // user leaves it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });
        batch_edittext.setText("");
        appController.setAssignFeesBatchId(null);
        appController.setAssignFeesBatchName(null);
        batch_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the batch picker clears only the section, which depends on the batch.
                appController.setAssignFeesSectionName(null);
                appController.setAssignFeesSectionId(null);
                appController.setAcademicFlagSelection("FromHostelStudent");
                Intent intent = new Intent(getActivity(), AssignFeesBatchActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });
        section_edittext.setText("");
        appController.setAssignFeesSectionId(null);
        appController.setAssignFeesSectionName(null);
        section_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appController.setAcademicFlagSelection("FromHostelStudent");
                Intent intent = new Intent(getActivity(), AssignFeesSectionActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });

        // "All" is at index 0, so it is the initial gender selection.
        gender_items.add("All");
        gender_items.add("Male");
        gender_items.add("Female");
        ArrayAdapter<String> gender_adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, gender_items);
        gender_spinner.setAdapter(gender_adapter);
        gender_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Stores the item's label text itself, not its index.
                appController.setHostelStudentRegGenderType(gender_items.get(i));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        return rootview;
    }

    /**
     * Refreshes the three fields from the names held in AppController, so picks made in the picker
     * activities show when this fragment resumes. A null name gives empty text, which the search
     * validation then rejects.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (appController.getAssignFeesCourseName() != null) {
            course_edittext.setText(appController.getAssignFeesCourseName());
        } else {
            course_edittext.setText("");
        }
        if (appController.getAssignFeesBatchName() != null) {
            batch_edittext.setText(appController.getAssignFeesBatchName());
        } else {
            batch_edittext.setText("");
        }
        if (appController.getAssignFeesSectionName() != null) {
            section_edittext.setText(appController.getAssignFeesSectionName());
        } else {
            section_edittext.setText("");
        }
    }

    /**
     * Checks year, course, batch and section in that order and shows only the first missing one.
     * Field text is read rather than stored ids, so a cleared field counts as missing.
     */
    private void SearchStudentRegistration() {
        if (appController.getHostelStudentRegistrationAcademicPos() == 0) {
            error.setVisibility(View.VISIBLE);
            error.setText("Select Academic Year");
        } else if (course_edittext.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Course is Required");
        } else if (batch_edittext.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Batch is Required");
        } else if (section_edittext.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText(DYNAMICLABEL + " is Required");
        } else {
            error.setVisibility(View.GONE);
            // Sets the back flag to "FirstTime" before handing over to the results fragment in the
            // main frame.
            appController.setHostelStudentListBackFlag("FirstTime");
            SearchStudentRegistrationFragement searchStudentRegistrationFragement = new SearchStudentRegistrationFragement();
            FragmentManager fm = getFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.frame, searchStudentRegistrationFragement);
            ft.commit();
        }
    }
}
