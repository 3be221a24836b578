/*
 * Lets the user pick a course, batch and section and then opens a parent search screen. Each pick
 * is made in a separate activity launched by tapping its field. The fragment and those activities
 * share the chosen names and IDs through fields on the AppController application object:
 * onCreateView clears them and onResume copies the names back into the fields. When the view is
 * created, the fragment also posts the login entity and branch IDs to an academic-year service and
 * stores the returned academic ID on AppController. The search button checks the three fields and,
 * if all are filled, swaps in SearchParentFragement.
 */
package com.brireto.educationerp.Fragement.Settings.ManageAccount;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Activity.AllocationBatchSectionActivity;
import com.brireto.educationerp.Activity.AllocationDivBatchActivity;
import com.brireto.educationerp.Activity.CreateBatchCourseActivity;
import com.brireto.educationerp.Fragement.Settings.ManageAccountFragement;
import com.brireto.educationerp.POJO.Document.Certificate.StudentCertiBatchSpinnerPOJO;
import com.brireto.educationerp.POJO.Document.Certificate.StudentCertiCourseSpinnerPOJO;
import com.brireto.educationerp.POJO.Document.Certificate.StudentCertiSectionSpinnerPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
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

public class ParentResetPAsswordFragement extends Fragment {
    ImageView back_arrow;
    SharedPreferences sharedpreferences;
    LinearLayout search_manage_parent;
    ArrayList<StudentCertiCourseSpinnerPOJO> array_course_spinner;
    ArrayList<StudentCertiBatchSpinnerPOJO> array_batch_spinner;
    ArrayList<StudentCertiSectionSpinnerPOJO> array_Section_Spinner;
    Spinner course_spinner,batch_spinner,section_spinner;
    StudentCertiCourseSpinnerAdapter studentCertiCourseSpinnerAdapter;
    StudentCertiBAtchSpinnerAdapter studentCertiBAtchSpinnerAdapter;
    StudentCertiSectionSpinnerAdapter studentCertiSectionSpinnerAdapter;
    /**
     * Set from the second element of the academic-year response when its status element reports
     * 200; otherwise left as it was.
     */
    String current_academicID,current_academicName;
    AppController appController;
    EditText course_edittext,batch_edittext,section_edittext;
    /**
     * Rebuilt as a new map on each getActiveAcademicYear call, holding only entityId and branchId.
     */
    Map<String,String> params;
    /**
     * Hidden or shown by the layout at first; SearchPArentData makes it visible with the message
     * for the first empty field.
     */
    TextView error;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragement_parent_resetpass,container,false);

        // The preferences file holds the login entity and branch IDs that getActiveAcademicYear
        // sends.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // The cast requires the app's Application class to be AppController; that object holds
        // every selection the picker activities and this screen share.
        appController = (AppController) getActivity().getApplicationContext();

        String dlbl = String.valueOf(sharedpreferences.getString(getString(R.string.DYNAMICLABEL), ""));

        Typeface SemiBold = Typeface.createFromAsset(getActivity().getAssets(),"fonts/Raleway-SemiBold.ttf");
        Typeface Raleway_Regular = Typeface.createFromAsset(getActivity().getAssets(),"fonts/Raleway-Regular.ttf");
        back_arrow = view.findViewById(R.id.back_arrow);
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Replaces the shared frame with a fresh ManageAccountFragement; no back stack
                // entry is added, so this screen is not restored by Back.
                ManageAccountFragement fragement = new ManageAccountFragement();

                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.frame, fragement);
                transaction.commit();
            }
        });

        error = view.findViewById(R.id.error);
        search_manage_parent = view.findViewById(R.id.search_manage_parent);
        search_manage_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchPArentData();
            }
        });

        // Started each time the view is created, so the stored academic ID is refreshed on every
        // visit.
        getActiveAcademicYear();
        course_edittext = view.findViewById(R.id.course_edittext);
        // Clearing both the text and the AppController course fields stops onResume from showing a
        // course picked on an earlier visit; batch and section are reset the same way below.
        course_edittext.setText("");
        appController.setParentManageCourseID(null);
        appController.setParentManageCourseNAme(null);

        course_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Choosing a course first clears the batch and section picks, so after returning
                // onResume shows those two fields empty and they must be chosen again.
                appController.setParentManageBatchNAme(null);
                appController.setParentMAnageBAtchID(null);
                appController.setParentMAnageSectionNAme(null);
                appController.setParentManageSectionID(null);
                // Marks ParentResetPassword as the caller on AppController before the shared
                // course picker opens; the batch and section pickers get the same value through
                // their own flags.
                appController.setCreateBatchSectionCourseFlag("ParentResetPassword");
                Intent intent = new Intent(getActivity(), CreateBatchCourseActivity.class);
                // With NO_HISTORY the picker is not kept in the task's history once the user
                // leaves it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });

        batch_edittext = view.findViewById(R.id.batch_edittext);
        batch_edittext.setText("");
        appController.setParentMAnageBAtchID(null);
        appController.setParentManageBatchNAme(null);
        batch_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new batch pick clears only the section, leaving the chosen course in place.
                appController.setParentMAnageSectionNAme(null);
                appController.setParentManageSectionID(null);
                appController.setBatchAllocationFlag("ParentResetPassword");
                Intent intent = new Intent(getActivity(), AllocationDivBatchActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });


        section_edittext = view.findViewById(R.id.section_edittext);
        section_edittext.setText("");
        appController.setParentManageSectionID(null);
        appController.setParentMAnageSectionNAme(null);

        section_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                appController.setSectionAllocationFlag("ParentResetPassword");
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
        // Runs again after each picker activity closes, so each field shows the stored name or
        // becomes empty. For example, after a new course is picked, batch and section names were
        // nulled on the click, so both fields are blanked here.
        if (appController.getParentManageCourseNAme()!= null) {
            course_edittext.setText(appController.getParentManageCourseNAme());
        }
        else {
            course_edittext.setText("");
        }
        if (appController.getParentManageBatchNAme()!= null) {
            batch_edittext.setText(appController.getParentManageBatchNAme());
        }
        else {
            batch_edittext.setText("");
        }

        if (appController.getParentMAnageSectionNAme()!= null) {
            section_edittext.setText(appController.getParentMAnageSectionNAme());
        }
        else {
            section_edittext.setText("");
        }
    }

    private void SearchPArentData() {
        // Fields are checked in the order course, batch, section, and only the first empty one is
        // reported. With all three empty the message is "Course is Required".
        if (course_edittext.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Course is Required");
        }
        else if (batch_edittext.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Batch is required");
        }
        else if (section_edittext.getText().toString().equals("")) {
            error.setVisibility(View.VISIBLE);
            error.setText("Section is Required");
        }
        else {
            // No arguments are passed; the chosen course, batch and section remain only in the
            // AppController fields. As with the back arrow, the replace is committed without a
            // back stack entry.
            SearchParentFragement fragement = new SearchParentFragement();

            FragmentManager fragmentManager = getFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.frame, fragement);
            transaction.commit();
        }
    }

    private  void getActiveAcademicYear() {
        params = new HashMap<String, String>();
        // A missing preference key falls back to 0, which is sent as "0".
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));

        new PostCallWSTask(getActivity(),
                params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject jsonObject = new JSONObject(jsonFromNet);
                    JSONArray jsonArray = jsonObject.getJSONArray("AcademicYearList");
                    // The AcademicYearList array holds a status object at index 0; on "200" the
                    // academic year is read from index 1, otherwise the DisplayMessage at index 0
                    // is shown as a toast.
                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                        current_academicID = jsonArray.getJSONObject(1).getString("ACADEMICID");
                        current_academicName = jsonArray.getJSONObject(1).getString("ACADEMICNAME");
                        // Only the ID is stored on AppController; current_academicName stays in
                        // this fragment.
                        appController.setParentManageCurrentAcademicID(current_academicID);
                    }
                    else {
                        String message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Any parse failure, including a missing index 1 or a missing key, ends here
                    // and only prints the trace, leaving the stored academic ID unchanged and
                    // showing the user nothing.
                    e.printStackTrace();
                }
            }

        }).execute("https://erp-portal.example/services/CommonData.asmx/GetAcademicYearList");
    }


}
