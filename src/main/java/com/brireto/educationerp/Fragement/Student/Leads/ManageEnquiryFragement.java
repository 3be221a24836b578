/*
 * Collects the search criteria for student enquiries and opens the search results screen. The
 * academic year spinner is filled from a web service. Course, batch and source type are chosen in
 * separate activities, which hand their choices back through fields on the shared AppController;
 * onResume copies those fields into the edit texts. Creating the view clears the stored course,
 * batch and source selections, and changing the academic year clears course and batch. The search
 * button checks all four criteria in a fixed order and only then swaps SearchEnquiryFragement into
 * the frame.
 */
package com.brireto.educationerp.Fragement.Student.Leads;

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
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Activity.AllocationDivBatchActivity;
import com.brireto.educationerp.Activity.CreateBatchCourseActivity;
import com.brireto.educationerp.Activity.EnquirySourceTypeActivity;
import com.brireto.educationerp.Fragement.Student.LeadsFragement;
import com.brireto.educationerp.POJO.Academics.CourseManagement.YWCAcademicSpinnerPOJO;
import com.brireto.educationerp.POJO.Document.Certificate.StudentCertiBatchSpinnerPOJO;
import com.brireto.educationerp.POJO.Document.Certificate.StudentCertiCourseSpinnerPOJO;
import com.brireto.educationerp.POJO.Student.Leads.SourcTypeSpinnerPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Academics.CourseManagement.SpinnerAcademicYWCAdapter;
import com.brireto.educationerp.adapter.Document.Certificate.StudentCertiBAtchSpinnerAdapter;
import com.brireto.educationerp.adapter.Document.Certificate.StudentCertiCourseSpinnerAdapter;
import com.brireto.educationerp.adapter.Student.Leads.SourceTypeSpinnerAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ManageEnquiryFragement extends Fragment {
    Button create_enquiry;
    ImageView back_arrow;
    LinearLayout search_enquiry;
    TextView error;
    EditText course_edittext,batch_edittext,source_type_edittext;
    SharedPreferences sharedpreferences;
    Map<String, String> params;
    AppController appController;
    Spinner academic_spinner,course_spinner,batch_spinner,source_type_spinner;

    /**
     * After a successful load, index 0 is a placeholder row, so spinner positions line up with
     * list indexes.
     */
    ArrayList<YWCAcademicSpinnerPOJO> array_academic_spinner_list;
    SpinnerAcademicYWCAdapter spinnerAcademicYWCAdapter;

    StudentCertiBAtchSpinnerAdapter studentCertiBAtchSpinnerAdapter;
    StudentCertiCourseSpinnerAdapter studentCertiCourseSpinnerAdapter;

    ArrayList<StudentCertiCourseSpinnerPOJO> array_course_spinner;
    ArrayList<StudentCertiBatchSpinnerPOJO> array_batch_spinner;

    SourceTypeSpinnerAdapter sourceTypeSpinnerAdapter;
    ArrayList<SourcTypeSpinnerPOJO> array_source_type;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragement_manage_enquiry, container, false);
        Typeface typeface_raleway_semibold= Typeface.createFromAsset(getActivity().getAssets(),"fonts/Raleway-SemiBold.ttf");
        Typeface typeface_raleway_regular= Typeface.createFromAsset(getActivity().getAssets(),"fonts/Raleway-Regular.ttf");
        TextView textView = (TextView) view.findViewById(R.id.title);
        textView.setTypeface(typeface_raleway_semibold);
        TextView textView1 = (TextView) view.findViewById(R.id.btn_title);
        textView1.setTypeface(typeface_raleway_semibold);
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController= (AppController) getActivity().getApplicationContext();

        // The create button swaps in CreateEnquiryFragement the same way, without adding to the
        // back stack.
        create_enquiry= (Button) view.findViewById(R.id.create_enquiry);
        create_enquiry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                CreateEnquiryFragement createEnquiryFragement=new CreateEnquiryFragement();
                FragmentManager fragmentManager=getFragmentManager();
                FragmentTransaction ft=fragmentManager.beginTransaction();
                ft.replace(R.id.frame,createEnquiryFragement);
                ft.commit();
            }
        });

        back_arrow= (ImageView) view.findViewById(R.id.back_arrow);
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LeadsFragement leadsFragement=new LeadsFragement();
                FragmentManager fragmentManager=getFragmentManager();
                FragmentTransaction ft=fragmentManager.beginTransaction();
                ft.replace(R.id.frame,leadsFragement);
                ft.commit();
            }
        });

        // Tapping search runs validation only; navigation happens inside SearchStudentEnquiry when
        // every field is set.
        search_enquiry=(LinearLayout) view.findViewById(R.id.search_enquiry);
        search_enquiry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchStudentEnquiry();
            }
        });

        error= (TextView) view.findViewById(R.id.error);
        academic_spinner= (Spinner) view.findViewById(R.id.academic_spinner);

        course_edittext= (EditText) view.findViewById(R.id.course_edittext);
        batch_edittext= (EditText) view.findViewById(R.id.batch_edittext);
        source_type_edittext= (EditText) view.findViewById(R.id.source_type_edittext);

        // The request is asynchronous, so the spinner has no adapter until the callback sets it.
        getAcademicYearList();
        //start spinner code

        academic_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position is stored first; SearchStudentEnquiry treats position 0 as "no year
                // chosen".
                appController.setStudent_enquiry_AcademicPos(position);

                // Course and batch are cleared only when a year was stored before and the newly
                // selected row's ID differs from it. For example, stored "5" and picked row "7"
                // clears both selections and blanks both texts, so a course or batch chosen under
                // the old year is not kept.
                if(appController.getStudent_enquiry_AcademicID()!=null && !appController.getStudent_enquiry_AcademicID().equals(array_academic_spinner_list.get(position).getYwc_academic_id()))
                {
                    appController.setStudent_enquiry_CourseName(null);
                    appController.setStudent_enquiry_CourseID(null);
                    appController.setStudent_enquiry_BatchNAme(null);
                    appController.setStudent_enquiry_BatchID(null);
                    course_edittext.setText("");
                    batch_edittext.setText("");
                }
                // The placeholder at position 0 never overwrites the stored year. Going back to it
                // leaves the last real year in AppController, but the position check still blocks
                // search.
                if(position>0)
                {
                    appController.setStudent_enquiry_AcademicID(array_academic_spinner_list.get(position).getYwc_academic_id());
                    appController.setStudent_enquiry_AcademicName(array_academic_spinner_list.get(position).getYwc_academic_name());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Clearing on every view creation stops onResume from showing a course left over from an
        // earlier visit.
        appController.setStudent_enquiry_CourseID(null);
        appController.setStudent_enquiry_CourseName(null);
        course_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Re-picking a course clears the batch, so when the user returns, onResume blanks
                // the batch text.
                appController.setStudent_enquiry_BatchNAme(null);
                appController.setStudent_enquiry_BatchID(null);
                // The caller flag is stored on AppController before launch; the batch and source
                // pickers follow the same pattern.
                appController.setCreateBatchSectionCourseFlag("ManageEnquiry");
                Intent it=new Intent(getActivity(),CreateBatchCourseActivity.class);
                // With NO_HISTORY, the picker activity is not kept on the stack once the user
                // leaves it.
                it.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(it);

            }
        });

        // Batch and source type are reset for the same reason as the course.
        appController.setStudent_enquiry_BatchID(null);
        appController.setStudent_enquiry_BatchNAme(null);
        batch_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                appController.setBatchAllocationFlag("ManageEnquiry");
                Intent it=new Intent(getActivity(),AllocationDivBatchActivity.class);
                it.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(it);
            }
        });

        appController.setStudent_Enquiry_SourceID(null);
        appController.setStudent_Enquiry_SourceName(null);
        source_type_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                appController.setEnquirySourceTypeFlag("ManageEnquiry");
                Intent it=new Intent(getActivity(),EnquirySourceTypeActivity.class);
                it.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(it);

            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // onResume runs again when a picker activity closes, so whatever it stored on
        // AppController appears here; a null value blanks the course or batch field.
        if(appController.getStudent_enquiry_CourseName()!=null)
        {
            course_edittext.setText(appController.getStudent_enquiry_CourseName());
        }
        else {
            course_edittext.setText("");
        }

        if(appController.getStudent_enquiry_BatchNAme()!=null)
        {
            batch_edittext.setText(appController.getStudent_enquiry_BatchNAme());
        }
        else {
            batch_edittext.setText("");
        }

        // Unlike course and batch, a null source name leaves the current text unchanged.
        if(appController.getStudent_Enquiry_SourceName()!=null)
        {
            source_type_edittext.setText(appController.getStudent_Enquiry_SourceName());
        }
    }

    //======================================SearchStudentEnquiry================================================================================================
    private void SearchStudentEnquiry()
    {
        // Checks run in order, and only the first failure is shown. For example, with a year
        // chosen and both course and batch empty, the message is "Select Course".
        if(appController.getStudent_enquiry_AcademicPos()==0)
        {
            error.setVisibility(View.VISIBLE);
            error.setText("Select Academic");
        }
        else if(course_edittext.getText().toString().equals(""))
        {
            error.setVisibility(View.VISIBLE);
            error.setText("Select Course");
        }
        else if(batch_edittext.getText().toString().equals(""))
        {
            error.setVisibility(View.VISIBLE);
            error.setText("Select Batch");
        }
        else if(source_type_edittext.getText().toString().equals(""))
        {
            error.setVisibility(View.VISIBLE);
            error.setText("Select Source Type");
        }
        else {
            // The error is hidden only when all four checks pass, just before the frame is
            // replaced.
            error.setVisibility(View.GONE);
            SearchEnquiryFragement searchEnquiryFragement=new SearchEnquiryFragement();
            FragmentManager fragmentManager=getFragmentManager();
            FragmentTransaction ft=fragmentManager.beginTransaction();
            ft.replace(R.id.frame,searchEnquiryFragement);
            ft.commit();
        }
    }


    //==========================================Academic year spinner based on API Call===================================================================

    private void getAcademicYearList()
    {

        // The request sends the same entity and branch IDs as other screens, each defaulting to
        // "0".
        params = new HashMap<>();
        params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));

        new PostCallWSTask(getActivity(),params,new GetJSONListener(){
            @Override
            public void onRemoteCallComplete(String result) throws JSONException {
                try {

                    JSONObject jsonobject = null;
                    JSONArray ManageOnlineExamInformationJsonArray = null;
                    jsonobject = new JSONObject(result);
                    // Element 0 of this array is the status header; the years start at index 1.
                    ManageOnlineExamInformationJsonArray=jsonobject.getJSONArray("ManageOnlineExamInformation");

                    if(ManageOnlineExamInformationJsonArray.getJSONObject(0).getString("StatusCode").equals("200"))
                    {
                        array_academic_spinner_list=new ArrayList<>();
                        for(int i=1;i<ManageOnlineExamInformationJsonArray.length();i++)
                        {

                            JSONObject json_data = ManageOnlineExamInformationJsonArray.getJSONObject(i);
                            YWCAcademicSpinnerPOJO ywcAcademicSpinnerPOJO=new YWCAcademicSpinnerPOJO();
                            ywcAcademicSpinnerPOJO.setYwc_academic_id(json_data.getString("ACADEMICID"));
                            ywcAcademicSpinnerPOJO.setYwc_academic_name(json_data.getString("ACADEMICNAME"));
                            array_academic_spinner_list.add(ywcAcademicSpinnerPOJO);
                        }
                        // The placeholder is inserted after the loop so that response row i ends
                        // up at spinner position i. For example, a header plus 3 years gives 4
                        // entries, with positions 1 to 3 being real years.
                        YWCAcademicSpinnerPOJO ywcAcademicSpinnerPOJO=new YWCAcademicSpinnerPOJO();
                        ywcAcademicSpinnerPOJO.setYwc_academic_name("Select Academic Year *");
                        array_academic_spinner_list.add(0,ywcAcademicSpinnerPOJO);

                        spinnerAcademicYWCAdapter=new SpinnerAcademicYWCAdapter(getActivity(),array_academic_spinner_list);
                        academic_spinner.setAdapter(spinnerAcademicYWCAdapter);
                    }
                    else {
                        // On a non-200 status the spinner gets no adapter, and only the server's
                        // message is shown.
                        String DisplayMessage=ManageOnlineExamInformationJsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(),DisplayMessage,Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }).execute("https://erp-backend.example/services/ManageOnlineExamService.asmx/GetAcademicYearList");
    }

//================================end academic year spinner based on api call===============================================================

}
