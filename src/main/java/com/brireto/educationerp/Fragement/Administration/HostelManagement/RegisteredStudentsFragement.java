/*
 * Builds the search form for students registered in a hostel: an academic-year spinner filled from
 * a web service, four read-only fields for course, batch, section and hostel, and a search button.
 * The shared AppController carries selections between this fragment and the picker activities.
 * onCreateView clears the stored course, batch, section and hostel choices, starts the year
 * request and wires the pickers. Each picker writes its result into AppController, and onResume
 * copies the stored names back into the fields. SearchRegisteredStudents checks all five inputs
 * and then swaps in the result fragment.
 */
package com.brireto.educationerp.Fragement.Administration.HostelManagement;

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
import com.brireto.educationerp.Activity.HostelListActivity;
import com.brireto.educationerp.Fragement.Administration.HostelFragement;
import com.brireto.educationerp.Fragement.Library.Library.ModeratorHostelFragement;
import com.brireto.educationerp.POJO.Academics.CourseManagement.YWCAcademicSpinnerPOJO;
import com.brireto.educationerp.POJO.Administration.HostelManagement.FillHostelTypeSpinnerPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Academics.CourseManagement.SpinnerAcademicYWCAdapter;
import com.brireto.educationerp.adapter.Administration.HostelManagement.FillHostelTypeSpinnerAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The academic list stays null until the year request answers, so every index into it relies on
 * that response having arrived.
 */
public class RegisteredStudentsFragement extends Fragment {

   /**
    * The search checks the text of these fields rather than the stored ids, so each field must
    * show a picker's result before a search can pass.
    */
   EditText course_edittext,batch_edittext,section_edittext,hostel_edittext;
    LinearLayout search_student;
    ImageView back_arrow;
    TextView error;
    /**
     * Label for the section level, read from shared preferences; it defaults to an empty string
     * when nothing is stored and feeds both the section hint and its error text.
     */
    String DYNAMICLABEL;
    TextInputLayout txt_section_name;

    AppController appController;
    /**
     * Request body for the academic-year call, holding entity, branch and academic ids as strings.
     */
    Map<String, String> params;


    //Spinner
    ArrayList<YWCAcademicSpinnerPOJO> array_academic_spinner_list;
    ArrayList<FillHostelTypeSpinnerPOJO> array_hostel_type;
    SpinnerAcademicYWCAdapter spinnerAcademicYWCAdapter;

    Spinner academic_spinner;
    FillHostelTypeSpinnerAdapter hostelTypeSpinnerAdapter;

    //Shared Pref
    SharedPreferences sharedpreferences;

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup container, Bundle savedInstanceState) {
        View v = layoutinflater.inflate(R.layout.fragement_registered_students, container, false);

        sharedpreferences = getContext().getSharedPreferences("EducationERP",
                Context.MODE_PRIVATE);


        // Selections live on the application object so the picker activities and this fragment can
        // read the same values across screens.
        appController = (AppController) getActivity().getApplicationContext();
        Typeface font = Typeface.createFromAsset(getActivity().getAssets(),
                "fonts/fontawesome-webfont.ttf");

        DYNAMICLABEL = String.valueOf(sharedpreferences.getString(getString(R.string.DYNAMICLABEL),""));
        Typeface ralewaySemiBold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface regularFont = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");


        TextView title = (TextView) v.findViewById(R.id.title);
        title.setTypeface(ralewaySemiBold);


        TextView btn_title = (TextView) v.findViewById(R.id.btn_title);
        btn_title.setTypeface(ralewaySemiBold);

        academic_spinner = (Spinner) v.findViewById(R.id.academic_spinner);

        course_edittext = (EditText) v.findViewById(R.id.course_edittext);
        batch_edittext = (EditText) v.findViewById(R.id.batch_edittext);
        section_edittext = (EditText) v.findViewById(R.id.section_edittext);

        txt_section_name =  (TextInputLayout)v.findViewById(R.id.txt_section_name);
        // With the default empty label the hint reads "Select  *".
        txt_section_name.setHint("Select "+DYNAMICLABEL+" *");

        course_edittext.setTypeface(regularFont);
        batch_edittext.setTypeface(regularFont);
        section_edittext.setTypeface(regularFont);

        search_student = (LinearLayout) v.findViewById(R.id.search_student);
        // Tapping search runs the validation chain; navigation happens only when every field is
        // filled.
        search_student.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchRegisteredStudents();
            }
        });

        error = (TextView) v.findViewById(R.id.error);


        hostel_edittext = (EditText) v.findViewById(R.id.hostel_edittext);

        // The hostel field starts empty; onResume refills it only when a hostel name has been
        // stored.
        hostel_edittext.setText("");
        hostel_edittext.setTypeface(regularFont);

        back_arrow = (ImageView) v.findViewById(R.id.back_arrow);
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A stored flag, false when absent, chooses which hostel screen replaces this one
                // in the same frame container.
                if (sharedpreferences.getBoolean(getString(R.string.FromMOderatorHostelFrag),false)){
                    ModeratorHostelFragement fragement = new ModeratorHostelFragement();
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    transaction.replace(R.id.frame, fragement);
                    transaction.commit();
                }else {
                    HostelFragement fragement = new HostelFragement();
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    transaction.replace(R.id.frame, fragement);
                    transaction.commit();
                }
            }
        });

        //Spinner List
        params = new HashMap<String, String>();
        // Entity and branch ids come from the login preferences and fall back to 0; academicid is
        // always sent as "0" for this list.
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("academicid", "0");

        // The callback runs when the request finishes, so the spinner has no adapter until the
        // response is parsed.
        PostCallWSTask task = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject jObj = new JSONObject(jsonFromNet);
                    JSONArray acdmeic_year_jsonArray = jObj.getJSONArray("YearWiseCoursesInformation");
                    // Element 0 carries the status; the academic years start at index 1
                    String status_code = acdmeic_year_jsonArray.getJSONObject(0).getString("StatusCode");
                    // The status is compared as the string "200"; any other value shows the
                    // server's DisplayMessage instead of a list.
                    if(status_code.equals("200")) {
                        JSONObject jsonObject = null ;
                        array_academic_spinner_list = new ArrayList<YWCAcademicSpinnerPOJO>();
                        YWCAcademicSpinnerPOJO academicSpinnerPOJO;
                        // The loop starts at 1 because element 0 holds only the status.
                        for(int i=1;i<acdmeic_year_jsonArray.length();i++) {
                            jsonObject = acdmeic_year_jsonArray.getJSONObject(i);
                            academicSpinnerPOJO = new YWCAcademicSpinnerPOJO();
                            academicSpinnerPOJO.setYwc_academic_id(jsonObject.getString("ACADEMICID"));
                            academicSpinnerPOJO.setYwc_academic_name(jsonObject.getString("ACADEMICNAME"));
                            array_academic_spinner_list.add(academicSpinnerPOJO);
                        }
                        // A placeholder with no id goes to index 0, so spinner position k matches
                        // JSON element k. For example, a response with a status entry and two
                        // years gives the list [placeholder, year1, year2].
                        YWCAcademicSpinnerPOJO spinnerPOJO = new YWCAcademicSpinnerPOJO();
                        spinnerPOJO.setYwc_academic_name("Select Academic Year *");
                        array_academic_spinner_list.add(0, spinnerPOJO);
                        spinnerAcademicYWCAdapter = new SpinnerAcademicYWCAdapter(getActivity(), array_academic_spinner_list);
                        academic_spinner.setAdapter(spinnerAcademicYWCAdapter);

                    }else {
                        String DisplayMessage = acdmeic_year_jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(),DisplayMessage,Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    // On a parse failure the error is only printed and the spinner keeps no
                    // adapter.
                    e.printStackTrace();
                }
            }
        });
        // Starts the request; the response is handled in the listener above.
        task.execute("https://school-portal.example/services/YearWiseCoursesService.asmx/GetAcademicyear");

        academic_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position is stored even for the placeholder, so the search check can reject
                // position 0.
                appController.setRegisteredStudentAcademicPos(position);

                if(appController.getRegisteredStudentAcademicId() != null) {
                    // A different year invalidates course, batch and section. The placeholder's id
                    // is null, so choosing it while a year is stored also clears them.
                    if (!appController.getRegisteredStudentAcademicId().equals(array_academic_spinner_list.get(position).getYwc_academic_id())) {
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

                // Only real years overwrite the stored id and name, so after picking the
                // placeholder the earlier year stays stored and is compared against the next
                // choice.
                if (position > 0){
                    appController.setRegisteredStudentAcademicId(array_academic_spinner_list.get(position).getYwc_academic_id());
                    appController.setRegisteredStudentAcademicName(array_academic_spinner_list.get(position).getYwc_academic_name());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });



        // Each visit starts with no course chosen, both in the field and in the shared state.
        course_edittext.setText("");
        appController.setAssignFeesCourseId(null);
        appController.setAssignFeesCourseName(null);
        course_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new course makes any earlier batch and section invalid, so both are cleared
                // before the picker opens.
                appController.setAssignFeesBatchName(null);
                appController.setAssignFeesBatchId(null);
                appController.setAssignFeesSectionName(null);
                appController.setAssignFeesSectionId(null);
                // The same "RegisteredStudent" value is set before the course, batch and section
                // pickers open.
                appController.setAcademicFlagSelection("RegisteredStudent");
                Intent i = new Intent(getActivity(), AssignFeesCourseActivity.class);
                // With FLAG_ACTIVITY_NO_HISTORY the picker is not kept in the back stack once the
                // user leaves it, and control returns here through onResume.
                i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(i);
            }
        });


        batch_edittext.setText("");
        appController.setAssignFeesBatchId(null);
        appController.setAssignFeesBatchName(null);
        batch_edittext.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Choosing a batch clears only the section; the chosen course is kept.
                appController.setAssignFeesSectionName(null);
                appController.setAssignFeesSectionId(null);
                appController.setAcademicFlagSelection("RegisteredStudent");
                Intent i = new Intent(getActivity(), AssignFeesBatchActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(i);
            }
        });

        section_edittext.setText("");
        appController.setAssignFeesSectionId(null);
        appController.setAssignFeesSectionName(null);
        section_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The section is the last level, so nothing below it needs clearing.
                appController.setAcademicFlagSelection("RegisteredStudent");
                Intent i = new Intent(getActivity(), AssignFeesSectionActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(i);
            }
        });



        // The hostel choice is reset each visit, which keeps onResume from restoring a hostel
        // picked on an earlier visit.
        appController.setRegisteredStudentHostelSpinnerId(null);
        appController.setRegisteredStudentHostelSpinnerName(null);
        hostel_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The hostel picker gets its own "RegisteredStudentHostel" value through a
                // separate setter.
                appController.setHostelListFlag("RegisteredStudentHostel");
                Intent i = new Intent(getActivity(), HostelListActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(i);
            }
        });

        return v;
    }

    private void SearchRegisteredStudents() {
        // Checks run in form order and only the first missing input is reported. Position 0 is the
        // placeholder entry.
        if (appController.getRegisteredStudentAcademicPos() == 0){
            error.setVisibility(View.VISIBLE);
            error.setText("Select Academic");
        }else if (course_edittext.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Course is Required");
        }else if (batch_edittext.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Batch is Required");
        }else if (section_edittext.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText(DYNAMICLABEL+" is Required");
        }else if (hostel_edittext.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Hostel is Required");
        }else {
            // All inputs are present, so the error is hidden and the results fragment replaces
            // this one in the frame container.
            error.setVisibility(View.GONE);
            SearchRegisteredStudentFragement fragement = new SearchRegisteredStudentFragement();
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.replace(R.id.frame, fragement);
            transaction.commit();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs after a picker closes; course, batch and section are reset to empty when their
        // stored names are null.
        if (appController.getAssignFeesCourseName() != null){
            course_edittext.setText(appController.getAssignFeesCourseName());
        }else {
            course_edittext.setText("");
        }

        if (appController.getAssignFeesBatchName() != null){
            batch_edittext.setText(appController.getAssignFeesBatchName());
        }else {
            batch_edittext.setText("");
        }

        if (appController.getAssignFeesSectionName() != null){
            section_edittext.setText(appController.getAssignFeesSectionName());
        }else {
            section_edittext.setText("");
        }

        // Unlike the other fields, the hostel text is left unchanged when no hostel name is
        // stored.
        if (appController.getRegisteredStudentHostelSpinnerName()!= null){
            hostel_edittext.setText(appController.getRegisteredStudentHostelSpinnerName());
        }
    }
}
