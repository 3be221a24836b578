/*
 * Assigns one hostel type and one fees structure to a set of already selected students and submits
 * the allocation to a web service. The shared AppController carries the choices: clicking either
 * field opens a picker activity, and onResume copies the chosen names, capacity, allocation count
 * and matching fee structure details back into the form. onCreateView clears those choices first,
 * so each new view starts with empty fields. The allocate button checks the form and posts the
 * parameters with PostCallWSTask. On a 200 status it returns to
 * SearchStudentRegistrationFragement, which the back button also does after dropping the student
 * and hostel selection.
 */
package com.brireto.educationerp.Fragement.Administration.HostelManagement;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Activity.FeesStructureActivity;
import com.brireto.educationerp.Activity.HostelListActivity;
import com.brireto.educationerp.POJO.Administration.HostelManagement.FillFeesStructurePOJO;
import com.brireto.educationerp.POJO.Administration.HostelManagement.FillHostelTypeSpinnerPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Administration.HostelManagement.FillFeesStructureAdapter;
import com.brireto.educationerp.adapter.Administration.HostelManagement.FillHostelTypeSpinnerAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AllocationHostelToStudentFragement extends Fragment {
    /**
     * Application-wide object that holds the selections, totals and header names this fragment
     * reads and writes, so values set on other screens are visible here.
     */
    AppController appController;
    LinearLayout backBtn,allocate_btn;
    TextView academic_name,batch_name,section_name,capacity_txt,allocation_txt,fees_structure_name,amount_txt,structure_year,from_date,to_date,error;
    EditText hostel_edittext,fees_strcture_edittext;
    Spinner hostel_spinner,fees_structure_spinner;
    ArrayList<FillHostelTypeSpinnerPOJO> array_hostel_type;
    LinearLayout linear_feesdata;
    ArrayList<FillFeesStructurePOJO> array_fees_structure;
    FillFeesStructureAdapter fillFeesStructureAdapter;
    SharedPreferences sharedpreferences;
    /**
     * Request parameters for the web calls; each call builds a new map, so no key from an earlier
     * request is carried into the next one.
     */
    Map<String, String> params;
    /**
     * Selected student ids joined with "|" into one string, as sent in the studentIdList
     * parameter.
     */
    String pass_student_list;
    FillHostelTypeSpinnerAdapter hostelTypeSpinnerAdapter;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_allocate_hostel, container, false);
        // The private "EducationERP" preferences supply the login entity, branch and employee ids
        // used in every request.
        sharedpreferences=getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController=(AppController)getActivity().getApplicationContext();
        Typeface typeFace_semibold =  Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface typeface_regular =  Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        backBtn=(LinearLayout)view.findViewById(R.id.backBtn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected students and hostel id are set to null before leaving, so the
                // search screen does not get this screen's selection.
                appController.setMain_pass_Student(null);
                appController.setSelected_Hostel_Id(null);
                SearchStudentRegistrationFragement fragement=new SearchStudentRegistrationFragement();
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction ft = fragmentManager.beginTransaction();
                // The transaction is committed without addToBackStack, so the system back key does
                // not bring this fragment back after the switch.
                ft.replace(R.id.frame, fragement);
                ft.commit();
            }
        });
        academic_name=(TextView)view.findViewById(R.id.academic_name);
        batch_name=(TextView)view.findViewById(R.id.batch_name);
        section_name=(TextView)view.findViewById(R.id.section_name);
        hostel_edittext=(EditText)view.findViewById(R.id.hostel_edittext);
        fees_strcture_edittext=(EditText)view.findViewById(R.id.fees_strcture_edittext);
        hostel_edittext.setText("");
        fees_strcture_edittext.setText("");
        // The previous hostel type and fees structure choices are cleared on every view creation,
        // so a stale name is not copied into the empty fields by onResume.
        appController.setAssignHostelTypeId(null);
        appController.setAssignHostelTypeName(null);
        appController.setAssignHostelFeesStrId(null);
        appController.setAssignHostelFeesStrName(null);
        hostel_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shared flag is set before the list opens, so it names this allocation screen
                // as the caller while HostelListActivity runs.
                appController.setHostelListFlag("AllocationHostel");
                Intent in=new Intent(getActivity(),HostelListActivity.class);
                // With NO_HISTORY the picker is not kept in the activity stack once it is left, so
                // the user comes back to this fragment and onResume reads the new choice.
                in.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(in);
            }
        });
        fees_strcture_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in=new Intent(getActivity(),FeesStructureActivity.class);
                in.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(in);
            }
        });
        linear_feesdata=(LinearLayout)view.findViewById(R.id.linear_feesdata);
        capacity_txt=(TextView)view.findViewById(R.id.capacity_txt);
        allocation_txt=(TextView)view.findViewById(R.id.allocation_txt);
        fees_structure_name=(TextView)view.findViewById(R.id.fees_structure_name);
        amount_txt=(TextView)view.findViewById(R.id.amount_txt);
        structure_year=(TextView)view.findViewById(R.id.structure_year);
        from_date=(TextView)view.findViewById(R.id.from_date);
        to_date=(TextView)view.findViewById(R.id.to_date);
        error=(TextView)view.findViewById(R.id.error);
        allocate_btn=(LinearLayout)view.findViewById(R.id.allocate_btn);
        allocate_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AllocateHostelToMultipleChild();
            }
        });
        // The header labels are read once per view creation; onResume does not refresh them.
        academic_name.setText(appController.getHostelStudentRegistrationAcademicName());
        batch_name.setText(appController.getAssignFeesBatchName());
        section_name.setText(appController.getAssignFeesSectionName());
        return view;
    }
    @Override
    public void onResume() {
        super.onResume();
        // onResume runs on first display and again after each picker closes; a name of null leaves
        // the field as it is, which is empty after onCreateView.
        if(appController.getAssignHostelTypeName()!=null){
            hostel_edittext.setText(appController.getAssignHostelTypeName());
        }
        // A chosen fees structure name decides whether the details panel is shown. Capacity and
        // allocation counts come from AppController, not from a new request.
        if(appController.getAssignHostelFeesStrName()!=null){
            fees_strcture_edittext.setText(appController.getAssignHostelFeesStrName());
            linear_feesdata.setVisibility(View.VISIBLE);
            capacity_txt.setText(appController.getCapacity_txt_fees());
            allocation_txt.setText(appController.getAllocation_txt_fees());
            if(appController.getStored_feesStructure_array()!=null){
                // Every stored structure is checked and the loop never breaks. If two entries
                // share the chosen id, the last one's details stay on screen. If none match, the
                // detail fields keep their earlier text.
                for(int i=0;i<appController.getStored_feesStructure_array().size();i++){
                    if(appController.getAssignHostelFeesStrId().equals(appController.getStored_feesStructure_array().get(i).getFeesStructureId())){
                        fees_structure_name.setText(appController.getStored_feesStructure_array().get(i).getFeesStructureName());
                        amount_txt.setText(appController.getStored_feesStructure_array().get(i).getAmount());
                        structure_year.setText(appController.getStored_feesStructure_array().get(i).getAcademicName());
                        from_date.setText(appController.getStored_feesStructure_array().get(i).getDisplayValidFromDate());
                        to_date.setText(appController.getStored_feesStructure_array().get(i).getDisplayValidToDate());
                    }
                }
            }
        }else{
            linear_feesdata.setVisibility(View.GONE);
        }
    }

    /**
     * Requests the fee structures for the chosen hostel type and academic year, shows the hostel's
     * total capacity and allocated count, and builds the spinner list from the reply.
     */
    private void getFeesStructureList() {
        params = new HashMap<>();
        // A missing login id is read as the default 0, so the service receives "0".
        params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
        params.put("hosteltypeId",appController.getAssignHostelTypeId());
        params.put("academicyearId",appController.getHostelStudentRegistrationAcademicId());
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject jsonObj = new JSONObject(jsonFromNet);
                    JSONArray jsonArray = jsonObj.getJSONArray("HostelStudentRegistrationInformation");
                    // Element 0 holds the status. Any code other than "200" shows its
                    // DisplayMessage and changes nothing on screen.
                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                        capacity_txt.setText(jsonArray.getJSONObject(0).getString("TOTALCAPACITY"));
                        allocation_txt.setText(jsonArray.getJSONObject(0).getString("ALLOCATEDSTUDENT"));
                        array_fees_structure=new ArrayList<>();
                        // the first entry carries status and totals, fee structures follow it
                        for (int i=1;i<jsonArray.length();i++) {
                            JSONObject hostel_obj = jsonArray.getJSONObject(i);
                            FillFeesStructurePOJO feesStructurePOJO=new FillFeesStructurePOJO();
                            feesStructurePOJO.setFeesStructureId(hostel_obj.getString("HOSTELFEESID"));
                            feesStructurePOJO.setFeesStructureName(hostel_obj.getString("FEESSTRUCTURENAME"));
                            feesStructurePOJO.setAmount(hostel_obj.getString("AMOUNT"));
                            feesStructurePOJO.setDisplayValidFromDate(hostel_obj.getString("DISPLAYVALIDFROMDT"));
                            feesStructurePOJO.setDisplayValidToDate(hostel_obj.getString("DISPLAYVALIDTODT"));
                            feesStructurePOJO.setHostelDetailId(hostel_obj.getString("HOSTELDTLID"));
                            feesStructurePOJO.setAcademicName(hostel_obj.getString("ACADEMICNAME"));
                            array_fees_structure.add(feesStructurePOJO);
                        }
                        // A placeholder with no id goes in at index 0, so reply element i lands at
                        // spinner position i. For example, a reply of 3 elements gives 2
                        // structures plus the placeholder, 3 rows in all.
                        FillFeesStructurePOJO feesStructurePOJO=new FillFeesStructurePOJO();
                        feesStructurePOJO.setFeesStructureName("--Select Fees Structure--");
                        array_fees_structure.add(0,feesStructurePOJO);
                        fillFeesStructureAdapter=new FillFeesStructureAdapter(getActivity(),array_fees_structure);
                        fees_structure_spinner.setAdapter(fillFeesStructureAdapter);
                    }else{
                        String responseMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), responseMessage, Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-services.example/services/ManageHostelStudentRegistrationService.asmx/FillFeesStructureList");
    }
    /**
     * Checks run in a fixed order (hostel type, fees structure, students), and only the first
     * failing check's message is shown. The first two checks test the text fields' contents, not
     * the stored ids.
     */
    private void AllocateHostelToMultipleChild(){
        if(hostel_edittext.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Select Hostel Type");
        }else if(fees_strcture_edittext.getText().toString().equals("")){
            error.setVisibility(View.VISIBLE);
            error.setText("Select Fees Structure");
        }else if(appController.getMain_pass_Student().size()==0){
            error.setVisibility(View.VISIBLE);
            error.setText("Select Atleast one Student");
        }else{
            error.setVisibility(View.GONE);
            // TextUtils.join puts "|" between the string forms of the list entries; for example,
            // entries 12 and 15 become "12|15".
            pass_student_list = TextUtils.join("|", appController.getMain_pass_Student());
            Log.e("pass_student_list",pass_student_list);
            params = new HashMap<>();
            // Missing login ids are sent as "0", and a missing employee id as an empty string.
            params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
            params.put("branchId",String.valueOf((sharedpreferences.getInt(getString(R.string.key_login_branchid),0))));
            params.put("academicyearId",appController.getHostelStudentRegistrationAcademicId());
            params.put("batchId",appController.getAssignFeesBatchId());
            params.put("sectionId",appController.getAssignFeesSectionId());
            params.put("gender",appController.getHostelStudentRegGenderType());
            params.put("hosteltypeId",appController.getAssignHostelTypeId());
            params.put("feesstructureId",appController.getAssignHostelFeesStrId());
            params.put("employeeId",sharedpreferences.getString(getString(R.string.key_login_employeeid),""));
            params.put("studentIdList",pass_student_list);
            // The totals sent are the texts on screen, which onResume filled from AppController.
            params.put("totalcapacity",capacity_txt.getText().toString());
            params.put("totalallocation",allocation_txt.getText().toString());


            new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                    try {
                        JSONObject jsonObj = new JSONObject(jsonFromNet);
                        JSONArray jsonArray = jsonObj.getJSONArray("HostelStudentRegistrationInformation");
                        // On success the server's message is shown and the fragment is replaced by
                        // the search screen without a back stack entry.
                        if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                            Toast.makeText(getActivity(),jsonArray.getJSONObject(0).getString("DisplayMessage"),Toast.LENGTH_SHORT).show();
                            SearchStudentRegistrationFragement fragement=new SearchStudentRegistrationFragement();
                            FragmentManager fragmentManager = getFragmentManager();
                            FragmentTransaction ft = fragmentManager.beginTransaction();
                            ft.replace(R.id.frame, fragement);
                            ft.commit();
                        }else{
                            jsonArray.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getActivity(),jsonArray.getJSONObject(0).getString("DisplayMessage"),Toast.LENGTH_SHORT).show();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }).execute("https://erp-services.example/services/ManageHostelStudentRegistrationService.asmx/AllocateHostelToStudentMultiple");
        }
    }
}
