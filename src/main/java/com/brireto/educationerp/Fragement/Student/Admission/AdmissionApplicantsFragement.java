/*
 * Builds the search form for admission applicants: an academic-year spinner filled from a web
 * call, course and batch fields that open picker activities, and a fixed status spinner. Each
 * choice is written into the application-wide AppController rather than kept in the fragment, and
 * onResume copies the stored course and batch names back into their fields whenever this screen
 * returns to the front. Choosing a different academic year clears any stored course and batch. The
 * search button checks for a year, a course and a batch in that order, then replaces the frame
 * with SearchAdmissionApplicantFragment, while the back arrow replaces it with AdmissionFragement.
 */
package com.brireto.educationerp.Fragement.Student.Admission;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Activity.AllocationDivBatchActivity;
import com.brireto.educationerp.Activity.CreateBatchCourseActivity;
import com.brireto.educationerp.Fragement.Student.AdmissionFragement;
import com.brireto.educationerp.POJO.Academics.CourseManagement.YWCAcademicSpinnerPOJO;
import com.brireto.educationerp.POJO.Document.Certificate.StudentCertiBatchSpinnerPOJO;
import com.brireto.educationerp.POJO.Document.Certificate.StudentCertiCourseSpinnerPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Academics.CourseManagement.SpinnerAcademicYWCAdapter;
import com.brireto.educationerp.adapter.Document.Certificate.StudentCertiBAtchSpinnerAdapter;
import com.brireto.educationerp.adapter.Document.Certificate.StudentCertiCourseSpinnerAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdmissionApplicantsFragement extends Fragment {

    Spinner academic_spinner, course_spinner, batch_spinner, status_spinner;
    EditText course_edittext, batch_edittext;
    Map<String, String> params;
    ArrayList<YWCAcademicSpinnerPOJO> array_academic_spinner_list;
    ArrayList<StudentCertiBatchSpinnerPOJO> array_batch_spinner;
    ArrayList<StudentCertiCourseSpinnerPOJO> array_course_spinner;
    StudentCertiBAtchSpinnerAdapter studentCertiBAtchSpinnerAdapter;
    StudentCertiCourseSpinnerAdapter studentCertiCourseSpinnerAdapter;
    SpinnerAcademicYWCAdapter spinnerAcademicYWCAdapter;
    TextView error;
    LinearLayout search_question_cat, search_applicant;
    Button new_admission;
    AppController appController;
    SharedPreferences sharedpreferences;
    ImageView back_arrow;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_manage_admission, container, false);
        Typeface raleway_semiBold_font = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface raleway_regular_font = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        // The "EducationERP" preferences supply the login entity and branch IDs that
        // getAcademicYearList posts to the server.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // The application object is cast to AppController so that the search selections outlive
        // this fragment and can be read by the other screens it opens.
        appController=(AppController)getActivity().getApplicationContext();
        new_admission = (Button) view.findViewById(R.id.new_admission);
        back_arrow = (ImageView) view.findViewById(R.id.back_arrow);
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The transaction is committed without addToBackStack, so this screen is replaced
                // in R.id.frame rather than stacked under the new fragment.
                AdmissionFragement fragement = new AdmissionFragement();
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.frame, fragement);
                transaction.commit();
            }
        });
        search_applicant = (LinearLayout) view.findViewById(R.id.search_applicant);
        error = (TextView) view.findViewById(R.id.error);
        academic_spinner = (Spinner) view.findViewById(R.id.academic_spinner);
        status_spinner = (Spinner) view.findViewById(R.id.status_spinner);
        course_edittext = (EditText) view.findViewById(R.id.course_edittext);
        batch_edittext = (EditText) view.findViewById(R.id.batch_edittext);
        new_admission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), OnlineNewAdmissionActivity.class);
                startActivity(intent);
            }
        });
        // The request is asynchronous, so the academic spinner has no adapter and no rows until
        // the reply is parsed.
        getAcademicYearList();
        // Clearing the stored year means the first selection event finds a null ID and skips the
        // block that wipes course and batch.
        appController.setSearchAdmissionApplicant_AcademicID(null);
        appController.setSearchAdmissionApplicant_AcademicName(null);

        // The spinner reports its initial position 0 once the adapter is set, so this listener
        // runs before the user touches it.
        academic_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The search button treats a stored position of 0 as "no year chosen", because row
                // 0 is the placeholder inserted in getAcademicYearList.
                appController.setSearchAdmissionApplicant_AcademicPos(position);
                // A different academic year invalidates the chosen course and batch
                if (appController.getSearchAdmissionApplicant_AcademicID() != null) {
                    // Example: if year ID "5" is stored and the user picks another row with ID
                    // "5", nothing changes; picking a row with ID "6" clears the stored course,
                    // batch and both text fields.
                    if (appController.getSearchAdmissionApplicant_AcademicID().equals(array_academic_spinner_list.get(position).getYwc_academic_id())) {

                    } else {
                        appController.setSearchAdmissionApplicant_CourseName(null);
                        appController.setSearchAdmissionApplicant_CourseID(null);
                        appController.setSearchAdmissionApplicant_BatchName(null);
                        appController.setSearchAdmissionApplicant_BatchID(null);
                        course_edittext.setText("");
                        batch_edittext.setText("");
                    }
                }

                // Row 0 is the placeholder, so selecting it leaves the previously stored ID and
                // name in place and only the stored position drops to 0.
                if (position > 0) {
                    appController.setSearchAdmissionApplicant_AcademicID(array_academic_spinner_list.get(position).getYwc_academic_id());
                    appController.setSearchAdmissionApplicant_AcademicName(array_academic_spinner_list.get(position).getYwc_academic_name());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Course and batch values are reset each time the view is created, so onResume starts with
        // empty fields until new names are stored.
        appController.setSearchAdmissionApplicant_CourseID(null);
        appController.setSearchAdmissionApplicant_CourseName(null);
        course_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The stored batch is cleared before a new course is picked, so onResume shows an
                // empty batch field rather than a batch chosen under the old course.
                appController.setSearchAdmissionApplicant_BatchName(null);
                appController.setSearchAdmissionApplicant_BatchID(null);
                appController.setCreateBatchSectionCourseFlag("SearchApplicant");
                Intent intent = new Intent(getActivity(), CreateBatchCourseActivity.class);
                // FLAG_ACTIVITY_NO_HISTORY keeps the picker out of the activity stack once the
                // user leaves it, so back does not return to it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });
        appController.setSearchAdmissionApplicant_BatchID(null);
        appController.setSearchAdmissionApplicant_BatchName(null);
        batch_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                appController.setBatchAllocationFlag("SearchApplicant");
                Intent intent = new Intent(getActivity(), AllocationDivBatchActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });

        // The list order fixes the spinner positions, which the listener below maps straight back
        // to these labels.
        final List<String> status_spinner_items = new ArrayList<String>();
        status_spinner_items.add("All");
        status_spinner_items.add("Approved");
        status_spinner_items.add("Disapproved");
        status_spinner_items.add("Waiting");
        status_spinner_items.add("Pending");

        ArrayAdapter<String> courseAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, status_spinner_items);
        status_spinner.setAdapter(courseAdapter);

        status_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The label itself is stored, not the position; for example, position 2 stores
                // "Disapproved", and the initial callback stores "All".
                appController.setSelected_status_AdmissionApplicant(status_spinner_items.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        search_applicant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the first missing field is reported; the message view is shown and its text
                // replaced, and nothing is submitted.
                if (appController.getSearchAdmissionApplicant_AcademicPos() == 0) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("Academic is Required");
                } else if (course_edittext.getText().toString().equals("")) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("Course is Required");
                } else if (batch_edittext.getText().toString().equals("")) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("Batch is Required");
                } else {
                    // No Bundle is passed to the new fragment; the selections made here live in
                    // AppController.
                    SearchAdmissionApplicantFragment fragement = new SearchAdmissionApplicantFragment();
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    transaction.replace(R.id.frame, fragement);
                    transaction.commit();
                }
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This also runs right after onCreateView; at that point the names were just set to null,
        // so both fields are emptied.
        if (appController.getSearchAdmissionApplicant_CourseName() != null) {
            course_edittext.setText(appController.getSearchAdmissionApplicant_CourseName());
        } else {
            course_edittext.setText("");
        }
        if (appController.getSearchAdmissionApplicant_BatchName() != null) {
            batch_edittext.setText(appController.getSearchAdmissionApplicant_BatchName());
        } else {
            batch_edittext.setText("");
        }
    }

    /**
     * Posts the entity and branch IDs and fills the academic spinner; the reply's
     * "ManageOnlineExamInformation" array holds a status object at index 0 and one academic year
     * per later element.
     */
    private void getAcademicYearList() {
        params = new HashMap<String, String>();
        // getInt returns 0 when the key is absent, so a missing login value is sent as "0".
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", "" + String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        PostCallWSTask academicYearTask = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject object = new JSONObject(jsonFromNet);
                    JSONArray academicYearArray = object.getJSONArray("ManageOnlineExamInformation");
                    // The status code is compared as the string "200"; any other value takes the
                    // DisplayMessage branch.
                    if (academicYearArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                        array_academic_spinner_list = new ArrayList<YWCAcademicSpinnerPOJO>();
                        // Starting at 1 skips the status object; for example, an array of length 4
                        // yields three years from indices 1 to 3.
                        for (int i = 1; i < academicYearArray.length(); i++) {
                            JSONObject jsonObject = academicYearArray.getJSONObject(i);
                            YWCAcademicSpinnerPOJO academicPOJO = new YWCAcademicSpinnerPOJO();
                            academicPOJO.setYwc_academic_id(jsonObject.getString("ACADEMICID"));
                            academicPOJO.setYwc_academic_name(jsonObject.getString("ACADEMICNAME"));
                            array_academic_spinner_list.add(academicPOJO);
                        }
                        // The placeholder goes in at index 0 so that list indices match spinner
                        // positions and position 0 means nothing has been chosen.
                        YWCAcademicSpinnerPOJO academicPOJO = new YWCAcademicSpinnerPOJO();
                        academicPOJO.setYwc_academic_name("Select Academic Year *");
                        array_academic_spinner_list.add(0, academicPOJO);
                        spinnerAcademicYWCAdapter = new SpinnerAcademicYWCAdapter(getActivity(), array_academic_spinner_list);
                        // Setting the adapter is what triggers the academic listener's first
                        // callback at position 0.
                        academic_spinner.setAdapter(spinnerAcademicYWCAdapter);
                    } else {
                        // On a non-200 status the server's message is shown as a toast and the
                        // spinner is left without an adapter.
                        String DisplayMessage = academicYearArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Any parsing or lookup error is printed and swallowed, leaving the spinner
                    // empty with no message to the user.
                    e.printStackTrace();
                }
            }
        });
        // PostCallWSTask sends params to this endpoint and hands the response text to
        // onRemoteCallComplete above.
        academicYearTask.execute("https://erp-services.example/services/ManageOnlineExamService.asmx/GetAcademicYearList");
    }
}
