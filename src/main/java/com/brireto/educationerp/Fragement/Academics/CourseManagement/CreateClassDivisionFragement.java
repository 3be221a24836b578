/*
 * Builds and submits the form that creates a class division. The academic year comes from a
 * spinner that a web call fills; course, batch and section are each chosen in a separate activity
 * that returns its choice through fields on the shared AppController; the division name and alias
 * are typed in. onCreateView wires the views, clears earlier selections and requests the year
 * list. onResume copies any picked course, batch or section into its text field, and the create
 * button checks the fields in a fixed order before posting. After a successful create, or a tap on
 * the close icon, ClassDivisionFragement replaces this fragment in the frame container.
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

import com.brireto.educationerp.Activity.CreateBatchCourseActivity;
import com.brireto.educationerp.Activity.CreateDivBatchActivity;
import com.brireto.educationerp.Activity.CreateDivSectionActivity;
import com.brireto.educationerp.POJO.Academics.Placement.AcademicSpinnerPOJO;
import com.brireto.educationerp.POJO.Document.Certificate.StudentCertiBatchSpinnerPOJO;
import com.brireto.educationerp.POJO.Document.Certificate.StudentCertiCourseSpinnerPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Academics.Placement.AcademicSpinnerAdapter;
import com.brireto.educationerp.adapter.Document.Certificate.StudentCertiBAtchSpinnerAdapter;
import com.brireto.educationerp.adapter.Document.Certificate.StudentCertiCourseSpinnerAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 */
public class CreateClassDivisionFragement extends Fragment {


    /**
     * Layout that acts as the submit button; its click runs CreateDivApiCall.
     */
    LinearLayout create_btn_classdivision;
    /**
     * Filled by getActiveAcademicSpinnerData with a placeholder at index 0 that has no id, so
     * spinner positions equal list indices and position 0 means no year is chosen.
     */
    ArrayList<AcademicSpinnerPOJO> array_acdemic_spinner;
    AcademicSpinnerAdapter academicSpinnerAdapter;


    ArrayList<StudentCertiCourseSpinnerPOJO> array_course_spinner;
    StudentCertiCourseSpinnerAdapter studentCertiCourseSpinnerAdapter;
    ArrayList<StudentCertiBatchSpinnerPOJO> array_batch_spinner;
    StudentCertiBAtchSpinnerAdapter studentCertiBAtchSpinnerAdapter;

    /**
     * Application object used as a store shared with the picker activities; the ids and names kept
     * in it are what onResume displays and CreateDivApiCall sends.
     */
    AppController appController;

    ImageView close;
    SharedPreferences sharedpreferences;
    /**
     * Request body map; each web call assigns a fresh HashMap to this one field before sending.
     */
    Map<String, String> params;
    Spinner academic_spinner, course_spinner, batch_spinner, section_spinner;
    EditText division_name, division_alias, course_edittext, batch_edittext, section_edittext;
    TextView error;
    /**
     * Display name for the section level, read from preferences; it is an empty string when the
     * key is absent, and it feeds both the section hint and its error message.
     */
    String DYNAMICLABEL;
    TextInputLayout txt_section_name;

    public CreateClassDivisionFragement() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.create_class_division, container, false);
        // The "EducationERP" preferences hold the dynamic label and the login entity, branch and
        // user ids used in both requests.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController) getActivity().getApplicationContext();
        DYNAMICLABEL = String.valueOf(sharedpreferences.getString(getString(R.string.DYNAMICLABEL), ""));

        // Only this semibold typeface is applied to the title, button title and text fields.
        Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");


        TextView tv = ((TextView) v.findViewById(R.id.title));
        tv.setTypeface(tf);

        TextView tv2 = ((TextView) v.findViewById(R.id.btn_title));
        tv2.setTypeface(tf);

        close = (ImageView) v.findViewById(R.id.close);
        // Closing swaps straight back to the division list; nothing typed or picked is kept in
        // this fragment.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment fragment = new ClassDivisionFragement();
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame, fragment);
                fragmentTransaction.commit();
            }
        });


        academic_spinner = (Spinner) v.findViewById(R.id.academic_spinner);

        course_edittext = (EditText) v.findViewById(R.id.course_edittext);
        course_edittext.setTypeface(tf);

        batch_edittext = (EditText) v.findViewById(R.id.batch_edittext);
        batch_edittext.setTypeface(tf);

        section_edittext = (EditText) v.findViewById(R.id.section_edittext);
        section_edittext.setTypeface(tf);

        txt_section_name = (TextInputLayout) v.findViewById(R.id.txt_section_name);


        // With a label of "Section" the hint reads "Select Section *".
        txt_section_name.setHint("Select " + DYNAMICLABEL + " *");

        course_edittext.setText("");

        batch_edittext.setText("");
        section_edittext.setText("");

        // Stores the flag "DivisionCreate" in AppController before it opens the course picker, and
        // the course id and name set there are read back in onResume. FLAG_ACTIVITY_NO_HISTORY
        // keeps the picker out of the back stack once the user leaves it.
        course_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                appController.setCreateBatchSectionCourseFlag("DivisionCreate");
                Intent in = new Intent(getActivity(), CreateBatchCourseActivity.class);
                in.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(in);
            }
        });

        // Clears any course left from an earlier visit, because onResume would otherwise show it
        // as soon as the fragment resumes.
        appController.setSelectedCreateBAtchCourseId(null);

        appController.setSelectedCreateBatchCourseName(null);


        batch_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent in = new Intent(getActivity(), CreateDivBatchActivity.class);
                in.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(in);

            }
        });
        // Same reset for the batch, so onResume does not show a stale batch name.
        appController.setSelectedBatchID_createDiv(null);

        appController.setSelectedBAtchName_createDiv(null);

        section_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent in = new Intent(getActivity(), CreateDivSectionActivity.class);
                in.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(in);

            }
        });
        // Same reset for the section choice.
        appController.setSelectedSectionId_createDiv(null);

        appController.setSelectedSectionName_createDiv(null);


        division_name = (EditText) v.findViewById(R.id.division_name);
        division_name.setTypeface(tf);

        division_alias = (EditText) v.findViewById(R.id.division_alias);
        division_alias.setTypeface(tf);

        error = (TextView) v.findViewById(R.id.error);
        create_btn_classdivision = (LinearLayout) v.findViewById(R.id.create_btn_classdivision);

        // The request is asynchronous, so the spinner has no adapter and no year entries until the
        // response arrives.
        getActiveAcademicSpinnerData();
        create_btn_classdivision.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                CreateDivApiCall();
            }
        });

        // Stores every position in AppController, where CreateDivApiCall reads it to decide
        // whether a year was chosen.
        academic_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                appController.setAcademic_createDivPos(position);

                // Positions above 0 are real years; position 0 is the placeholder entry that has
                // no id.
                if (position > 0) {

                    // Batch and section are cleared only when a different year replaces one chosen
                    // before; the course is kept. On the first pick the stored id is null, so
                    // nothing is cleared. For example, choosing year A, picking a batch, then
                    // choosing year B empties the batch and section.
                    String previousAcademicId = appController.getSelectedAcademicID_createDiv();
                    if (previousAcademicId != null && !previousAcademicId.equals(array_acdemic_spinner.get(position).getAcademicID())) {
                        batch_edittext.setText("");
                        section_edittext.setText("");

                        appController.setSelectedBatchID_createDiv(null);
                        appController.setSelectedBAtchName_createDiv(null);

                        appController.setSelectedSectionId_createDiv(null);
                        appController.setSelectedSectionName_createDiv(null);
                    }

                    appController.setSelectedAcademicID_createDiv(array_acdemic_spinner.get(position).getAcademicID());
                    appController.setSelectedAcademicName_createDiv(array_acdemic_spinner.get(position).getAcademicName());

                } else {
                    // Returning to the placeholder clears every dependent choice, the course
                    // included, in both the text fields and AppController.
                    course_edittext.setText("");

                    batch_edittext.setText("");
                    section_edittext.setText("");

                    appController.setSelectedAcademicID_createDiv(null);
                    appController.setSelectedAcademicName_createDiv(null);

                    appController.setSelectedCreateBAtchCourseId(null);
                    appController.setSelectedCreateBatchCourseName(null);

                    appController.setSelectedBatchID_createDiv(null);
                    appController.setSelectedBAtchName_createDiv(null);

                    appController.setSelectedSectionId_createDiv(null);
                    appController.setSelectedSectionName_createDiv(null);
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
        // Runs again when a picker activity closes. Each field is overwritten only when its stored
        // id is non-null, so a pick the user backs out of leaves the text as it was.
        super.onResume();

        if (appController.getSelectedCreateBAtchCourseId() != null) {
            course_edittext.setText(appController.getSelectedCreateBatchCourseName());
        }
        if (appController.getSelectedBatchID_createDiv() != null) {
            batch_edittext.setText(appController.getSelectedBAtchName_createDiv());
        }

        if (appController.getSelectedSectionId_createDiv() != null) {
            section_edittext.setText(appController.getSelectedSectionName_createDiv());
        }


    }

    /**
     * Checks fields in on-screen order and shows only the first one missing. For example, with a
     * year chosen and both course and batch empty, only "Course is Required" appears.
     */
    private void CreateDivApiCall() {


        // Reads the spinner position stored in AppController rather than asking the spinner; 0 is
        // the placeholder.
        if (appController.getAcademic_createDivPos() == 0) {
            error.setVisibility(View.VISIBLE);
            error.setText("Academic year is Required");
        } else if (course_edittext.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Course is Required");
        } else if (batch_edittext.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Batch is Required");
        } else if (section_edittext.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText(DYNAMICLABEL + " is Required");
        } else if (division_name.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Division Name is Required");
        } else if (division_alias.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Alias is Required");
        } else {
            // Hides any earlier error message before the request is sent.
            error.setVisibility(View.GONE);
            params = new HashMap<>();

            // Login ids are read as ints, with 0 when missing, and sent as strings; academic,
            // batch and section ids come from AppController.
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            params.put("academicId", appController.getSelectedAcademicID_createDiv());
            params.put("batchId", appController.getSelectedBatchID_createDiv());
            params.put("sectionId", appController.getSelectedSectionId_createDiv());
            params.put("divisionName", division_name.getText().toString());
            params.put("divisionAlias", division_alias.getText().toString());
            params.put("classdivisionId", "0");
            params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));

            // The response is expected to hold an array "ClassDivisionInformation" whose first
            // element carries StatusCode and DisplayMessage.
            PostCallWSTask getClassDetTask = new PostCallWSTask(getActivity(), params,
                    new GetJSONListener() {
                        @Override
                        public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                            try {
                                final JSONObject main = new JSONObject(jsonFromNet);

                                JSONArray divisionArray = main.getJSONArray("ClassDivisionInformation");
                                JSONObject details = divisionArray.getJSONObject(0);
                                // On "200" the server's message is shown and the division list
                                // replaces this form; any other code shows the message and leaves
                                // the form filled in for correction.
                                if (details.getString("StatusCode").equals("200")) {
                                    Toast.makeText(getActivity(), details.getString("DisplayMessage"), Toast.LENGTH_SHORT).show();

                                    Fragment fragment = new ClassDivisionFragement();
                                    FragmentManager fragmentManager = getFragmentManager();
                                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                    fragmentTransaction.replace(R.id.frame, fragment);
                                    fragmentTransaction.commit();
                                } else {
                                    String statusCode = details.getString("DisplayMessage");
                                    Toast.makeText(getActivity(), statusCode, Toast.LENGTH_SHORT).show();
                                }

                            } catch (Exception e) {
                                // JSON parse errors and any other exception are only printed to
                                // the log; the user gets no message.
                                e.printStackTrace();
                            }
                        }
                    });
            getClassDetTask.execute("https://school-portal.example/services/ClassDivisionService.asmx/InsertUpdateClassDivisionData");


        }

    }

    /**
     * Requests the year list for the logged-in entity and branch and fills academic_spinner from
     * the reply.
     */
    private void getActiveAcademicSpinnerData() {

        params = new HashMap<>();

        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        PostCallWSTask getAcademicYearListTask = new PostCallWSTask(getActivity(), params,
                new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            final JSONObject main = new JSONObject(jsonFromNet);

                            JSONArray academicArray = main.getJSONArray("AcademicYearList");
                            // Element 0 of AcademicYearList is a status header, not a year, which
                            // is why the loop below starts at 1.
                            JSONObject details = academicArray.getJSONObject(0);
                            if (details.getString("StatusCode").equals("200")) {
                                array_acdemic_spinner = new ArrayList<>();

                                // Each later element gives one entry from ACADEMICID and
                                // ACADEMICNAME. For example, a four-element array yields three
                                // years.
                                for (int i = 1; i < academicArray.length(); i++) {
                                    JSONObject academicArrayDet = academicArray.getJSONObject(i);

                                    AcademicSpinnerPOJO academicSpinnerPOJO = new AcademicSpinnerPOJO();
                                    academicSpinnerPOJO.setAcademicID(academicArrayDet.getString("ACADEMICID"));
                                    academicSpinnerPOJO.setAcademicName(academicArrayDet.getString("ACADEMICNAME"));

                                    array_acdemic_spinner.add(academicSpinnerPOJO);
                                }
                                // The placeholder is inserted at index 0 after the loop, giving,
                                // for example, placeholder, year 1, year 2, year 3, so position 0
                                // lines up with the checks in the selection listener and
                                // CreateDivApiCall.
                                AcademicSpinnerPOJO academicSpinnerPOJO = new AcademicSpinnerPOJO();
                                academicSpinnerPOJO.setAcademicName("Select Academic Year *");
                                array_acdemic_spinner.add(0, academicSpinnerPOJO);
                                // A new adapter is created on every successful response, replacing
                                // whatever list the spinner held.
                                academicSpinnerAdapter = new AcademicSpinnerAdapter(getActivity(), array_acdemic_spinner);
                                academic_spinner.setAdapter(academicSpinnerAdapter);

                            } else {
                                // For a non-200 status the header's DisplayMessage is shown, and
                                // the spinner keeps no adapter, so no year can be chosen.
                                String statusCode = details.getString("DisplayMessage");
                                Toast.makeText(getActivity(), statusCode, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        getAcademicYearListTask.execute("https://school-portal.example/services/CommonData.asmx/GetAllAcademicYearList");
    }


}
