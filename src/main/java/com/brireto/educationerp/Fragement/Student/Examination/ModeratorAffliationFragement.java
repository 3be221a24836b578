/*
 * Collects an academic year, course, batch, section and, when enabled, a division, then opens
 * SearchModeratorAffliationFragement. The academic years come from a web service call into a
 * spinner. Course, batch, section and division are each picked in a separate activity, and the
 * chosen ids and names are kept in the shared AppController. onResume copies those names back into
 * the edit texts. Choosing a higher level clears the stored values of every level below it, so a
 * child choice never outlives a changed parent. The search button checks each required level in
 * order before it replaces this fragment in the frame container.
 */
package com.brireto.educationerp.Fragement.Student.Examination;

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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Activity.AllocationBatchDivActivity;
import com.brireto.educationerp.Activity.AllocationBatchSectionActivity;
import com.brireto.educationerp.Activity.AllocationDivBatchActivity;
import com.brireto.educationerp.Activity.CreateBatchCourseActivity;
import com.brireto.educationerp.Fragement.Student.ExaminationFragement;
import com.brireto.educationerp.POJO.Academics.CourseManagement.AllocationDivSpinnerPOJO;
import com.brireto.educationerp.POJO.Academics.CourseManagement.YWCAcademicSpinnerPOJO;
import com.brireto.educationerp.POJO.Document.Certificate.StudentCertiBatchSpinnerPOJO;
import com.brireto.educationerp.POJO.Document.Certificate.StudentCertiCourseSpinnerPOJO;
import com.brireto.educationerp.POJO.Document.Certificate.StudentCertiSectionSpinnerPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Academics.CourseManagement.AllocationDivSpinnerAdapter;
import com.brireto.educationerp.adapter.Academics.CourseManagement.SpinnerAcademicYWCAdapter;
import com.brireto.educationerp.adapter.Document.Certificate.StudentCertiBAtchSpinnerAdapter;
import com.brireto.educationerp.adapter.Document.Certificate.StudentCertiCourseSpinnerAdapter;
import com.brireto.educationerp.adapter.Document.Certificate.StudentCertiSectionSpinnerAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ModeratorAffliationFragement extends Fragment
{
    TextInputLayout txt_section_name;
    EditText course_edittext, batch_edittext, section_edittext, division_edittext;
    ImageView back_arrow;
    AppController appController;
    SharedPreferences sharedpreferences;
    Button create;
    /**
     * ISALLOWVISION holds the text "true" or "false", converted from a stored boolean; it decides
     * whether the division field is shown and required.
     */
    String DYNAMICLABEL, ISALLOWVISION, ISTYPE;
    View view_div;
    LinearLayout search_moderator;
    Spinner academic_spinner, course_spinner, batch_spinner, section_spinner, division_spinner;
    /**
     * Index 0 is a placeholder with no id and the academic years follow it, so a spinner position
     * is also the list index.
     */
    ArrayList<YWCAcademicSpinnerPOJO> array_academic_spinner_list;
    ArrayList<AllocationDivSpinnerPOJO> array_div_list;
    ArrayList<StudentCertiBatchSpinnerPOJO> array_batch_spinner;
    ArrayList<StudentCertiCourseSpinnerPOJO> array_course_spinner;
    ArrayList<StudentCertiSectionSpinnerPOJO> array_Section_Spinner;
    SpinnerAcademicYWCAdapter spinnerAcademicYWCAdapter;
    AllocationDivSpinnerAdapter allocationDivSpinnerAdapter;
    StudentCertiCourseSpinnerAdapter studentCertiCourseSpinnerAdapter;
    StudentCertiBAtchSpinnerAdapter studentCertiBAtchSpinnerAdapter;
    StudentCertiSectionSpinnerAdapter studentCertiSectionSpinnerAdapter;
    /**
     * Rebuilt on each getAcademicYearList call and sent as the POST parameters.
     */
    Map<String, String> params;
    TextView error;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragement_moderator_affliation, container, false);

        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        // Login values such as entity id, branch id, type and the division switch are read from
        // this preferences file.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // The application object is the store shared with the picker activities, which is how
        // selections cross screens.
        appController = (AppController) getActivity().getApplicationContext();

        DYNAMICLABEL = String.valueOf(sharedpreferences.getString(getString(R.string.DYNAMICLABEL), ""));

        create = view.findViewById(R.id.create);
        create.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The transaction replaces this fragment without adding it to the back stack.
                Fragment fragment = new CreateModeratorAffliationFragement();

                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, fragment);
                fragmentTransaction.commit();
            }
        });

        back_arrow = view.findViewById(R.id.back_arrow);
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                Fragment fragment = new ExaminationFragement();

                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, fragment);
                fragmentTransaction.commit();            }
        });

        academic_spinner = view.findViewById(R.id.academic_spinner);
        course_edittext = view.findViewById(R.id.course_edittext);
        batch_edittext = view.findViewById(R.id.batch_edittext);
        section_edittext = view.findViewById(R.id.section_edittext);
        division_edittext = view.findViewById(R.id.division_edittext);
        txt_section_name = view.findViewById(R.id.txt_section_name);

        // With a DYNAMICLABEL of "Section", the hint reads "Select Section *".
        txt_section_name.setHint("Select " + DYNAMICLABEL + " " + "*");

        course_edittext.setText("");
        batch_edittext.setText("");
        section_edittext.setText("");
        division_edittext.setText("");

        error = view.findViewById(R.id.error);
        search_moderator = view.findViewById(R.id.search_moderator);

        ISTYPE = String.valueOf(sharedpreferences.getString(getString(R.string.key_login_istype), ""));
        // getBoolean defaults to false, so the string is always "true" or "false" and exactly one
        // branch below runs.
        ISALLOWVISION = String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision), false));

        if (ISALLOWVISION.equals("true")) {
            division_edittext.setVisibility(View.VISIBLE);
        } else if (ISALLOWVISION.equals("false"))
        {
            division_edittext.setVisibility(View.GONE);
        }

        // These resets run while the view is built, before onResume reads the values, so a freshly
        // created screen starts with empty course, batch, section and division; the academic id
        // and position are not reset here.
        appController.setModerator_CourseID(null);
        appController.setModerator_CourseNAme(null);

        course_edittext.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Stores the caller tag before launch; batch, section and division depend on the
                // course, so their stored values are cleared first.
                appController.setCreateBatchSectionCourseFlag("ModeratorAffliation");

                appController.setModerator_BatchNAme(null);
                appController.setModerator_BatchID(null);
                appController.setModerator_SectionNAme(null);
                appController.setModerator_SectionID(null);
                appController.setModerator_DivName(null);
                appController.setModerator_DivID(null);

                Intent intent = new Intent(getActivity(),CreateBatchCourseActivity.class);
                // FLAG_ACTIVITY_NO_HISTORY keeps the picker out of the activity stack; when the
                // user comes back here, onResume refreshes the texts from the controller.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });

        appController.setModerator_BatchID(null);
        appController.setModerator_BatchNAme(null);

        batch_edittext.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // A new batch invalidates section and division but keeps the course.
                appController.setModerator_SectionNAme(null);
                appController.setModerator_SectionID(null);
                appController.setModerator_DivName(null);
                appController.setModerator_DivID(null);

                appController.setBatchAllocationFlag("ModeratorAffliation");

                Intent intent = new Intent(getActivity(),AllocationDivBatchActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });

        appController.setModerator_SectionID(null);
        appController.setModerator_SectionNAme(null);

        section_edittext.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Picking a section clears only the division below it.
                appController.setModerator_DivName(null);
                appController.setModerator_DivID(null);

                appController.setSectionAllocationFlag("ModeratorAffliation");

                Intent intent = new Intent(getActivity(),AllocationBatchSectionActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });

        appController.setModerator_DivID(null);
        appController.setModerator_DivName(null);

        division_edittext.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Division is the lowest level, so nothing is cleared before the picker opens.
                appController.setDivAllocationFlag("ModeratorAffliation");

                Intent intent = new Intent(getActivity(),AllocationBatchDivActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });

        search_moderator.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                SearchModeratorAffliation();
            }
        });

        academic_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l)
            {
                // The position is stored even for the placeholder at 0; SearchModeratorAffliation
                // treats 0 as no academic year chosen.
                appController.setModerator_AcademicPOs(position);

                // Lower levels are cleared only when a previous academic id exists and differs
                // from the new one. If id "5" was stored and the user picks an entry with id "7",
                // course through division are wiped and their texts emptied. Picking "5" again
                // keeps them.
                if (appController.getModerator_AcademicID() != null)
                {
                    // The listener only fires once the adapter is set in the service callback, and
                    // the list is filled before that, so the list exists here.
                    if (!appController.getModerator_AcademicID().equals(array_academic_spinner_list.get(position).getYwc_academic_id())) {
                        appController.setModerator_CourseNAme(null);
                        appController.setModerator_CourseID(null);
                        appController.setModerator_BatchNAme(null);
                        appController.setModerator_BatchID(null);
                        appController.setModerator_SectionNAme(null);
                        appController.setModerator_SectionID(null);
                        appController.setModerator_DivName(null);
                        appController.setModerator_DivID(null);

                        course_edittext.setText("");
                        batch_edittext.setText("");
                        section_edittext.setText("");
                        division_edittext.setText("");
                    }
                }

                // Choosing the placeholder leaves the previously stored id and name in place; the
                // search is blocked anyway because the stored position is 0.
                if (position > 0)
                {
                    appController.setModerator_AcademicID(array_academic_spinner_list.get(position).getYwc_academic_id());
                    appController.setModerator_AcademicNAme(array_academic_spinner_list.get(position).getYwc_academic_name());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView)
            {
            }
        });

        getAcademicYearList();

        return view;
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Runs again after each picker activity closes, so whatever the picker stored appears
        // here; a null name shows as an empty field.
        if (appController.getModerator_CourseNAme() != null)
            course_edittext.setText(appController.getModerator_CourseNAme());
        else
            course_edittext.setText("");

        if (appController.getModerator_BatchNAme() != null)
            batch_edittext.setText(appController.getModerator_BatchNAme());
        else
            batch_edittext.setText("");

        if (appController.getModerator_SectionNAme() != null)
            section_edittext.setText(appController.getModerator_SectionNAme());
        else
            section_edittext.setText("");

        if (appController.getModerator_DivName() != null)
            division_edittext.setText(appController.getModerator_DivName());
        else
            division_edittext.setText("");
    }

    private void SearchModeratorAffliation()
    {
        // Checks run top-down and only the first failure is shown. For example, with the course
        // filled and the batch empty, the message is "Select Batch" and the section is not
        // checked.
        if (appController.getModerator_AcademicPOs() == 0)
        {
            error.setVisibility(View.VISIBLE);
            error.setText("Select Academic");
        }
        else if (course_edittext.getText().toString().equals(""))
        {
            error.setVisibility(View.VISIBLE);
            error.setText("Select Course");
        }
        else if (batch_edittext.getText().toString().equals(""))
        {
            error.setVisibility(View.VISIBLE);
            error.setText("Select Batch");
        }
        else if (section_edittext.getText().toString().equals(""))
        {
            error.setVisibility(View.VISIBLE);
            error.setText("Select Section");
        }
        else if (division_edittext.getVisibility() == View.VISIBLE && division_edittext.getText().toString().equals(""))
        {
            error.setVisibility(View.VISIBLE);
            error.setText("Select Division");
        }
        else
        {
            // Hides any earlier message before navigating away.
            error.setVisibility(View.GONE);

            Fragment fragment = new SearchModeratorAffliationFragement();

            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.frame, fragment);
            fragmentTransaction.commit();
        }
    }

    private void getAcademicYearList()
    {
        params = new HashMap<>();
        // A missing entity or branch id is sent as "0".
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));

        // The listener receives the raw response text and parses it as JSON.
        new PostCallWSTask(getActivity(), params, new GetJSONListener()
        {
            @Override
            public void onRemoteCallComplete(String result) throws JSONException
            {
                try
                {
                    JSONObject jsonObject = new JSONObject(result);
                    // The response holds an array named "ManageOnlineExamInformation", and its
                    // first element carries StatusCode and DisplayMessage.
                    JSONArray jsonArray = jsonObject.getJSONArray("ManageOnlineExamInformation");
                    JSONObject result_json = jsonArray.getJSONObject(0);
                    String StatusCode = result_json.getString("StatusCode");

                    // The status is compared as the string "200", not as a number.
                    if (StatusCode.equals("200"))
                    {
                        array_academic_spinner_list = new ArrayList<>();

                        // The first entry carries the status, the academic years follow it
                        for (int i = 1; i < jsonArray.length(); i++)
                        {
                            JSONObject result_json_obj = jsonArray.getJSONObject(i);
                            YWCAcademicSpinnerPOJO arrayPojo = new YWCAcademicSpinnerPOJO();

                            arrayPojo.setYwc_academic_id(result_json_obj.getString("ACADEMICID"));
                            arrayPojo.setYwc_academic_name(result_json_obj.getString("ACADEMICNAME"));

                            array_academic_spinner_list.add(arrayPojo);
                        }

                        // The placeholder is inserted after the loop, shifting every year up by
                        // one. A response array of three elements gives two years, at spinner
                        // positions 1 and 2.
                        YWCAcademicSpinnerPOJO arrayPojo = new YWCAcademicSpinnerPOJO();

                        arrayPojo.setYwc_academic_name("Select Academic Year *");

                        array_academic_spinner_list.add(0, arrayPojo);

                        spinnerAcademicYWCAdapter = new SpinnerAcademicYWCAdapter(getActivity(), array_academic_spinner_list);
                        // Setting the adapter makes the spinner select position 0, which fires
                        // onItemSelected with the placeholder.
                        academic_spinner.setAdapter(spinnerAcademicYWCAdapter);
                    }
                    else
                    {
                        // For any non-200 status, the server's DisplayMessage is shown and the
                        // spinner keeps no adapter.
                        String DisplayMessage = result_json.getString("DisplayMessage");
                        Toast.makeText(getActivity(),DisplayMessage, Toast.LENGTH_SHORT).show();
                    }
                }
                catch (Exception e)
                {
                    // A malformed response, such as a missing key or an empty array, is only
                    // printed. The spinner then stays empty.
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-services.example/services/ManageOnlineExamService.asmx/GetAcademicYearList");
    }
}
