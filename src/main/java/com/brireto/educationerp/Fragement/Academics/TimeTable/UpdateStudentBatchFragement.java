/*
 * Shows the current class batch allocation for the student whose id is stored in shared
 * preferences under "selected_studentId_classbatchupdate", and lets the user pick a replacement
 * class batch and submit it. When the view is created it starts a blinking background on one label
 * and chains two web calls: loading the allocation record fills the selected_ fields and labels,
 * and only if that succeeds is the class batch list loaded into the spinner. The spinner's chosen
 * position and id are kept in AppController, where the update handler reads them to check the
 * choice and build its request. A successful update, or the back button, replaces this fragment in
 * R.id.frame with SearchClassBatchAllocationFragement.
 */
package com.brireto.educationerp.Fragement.Academics.TimeTable;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.POJO.Academics.TimeTable.AllocationBatchSpinnerPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Academics.TimeTable.AllocationBatchSpinnerAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UpdateStudentBatchFragement extends Fragment {

    public UpdateStudentBatchFragement(){

    }
    /**
     * The application object, cast from getApplicationContext(). It holds the replacement
     * spinner's position, id and name, which the spinner listener writes and UpdateClassBatchApi
     * reads.
     */
    AppController appController;
    SharedPreferences sharedpreferences;
    /**
     * Each request method assigns a new HashMap here before filling it, so a later request does
     * not change the map already handed to an earlier PostCallWSTask.
     */
    Map<String,String> params;
    LinearLayout backBtn;
    TextView academic_name,batch_name,section_name,current_classbatch_name,error,blink_animation;
    Spinner replace_classbatch_spinner;
    /**
     * Filled from row 1 of the GetClassBatchAllocationDatabyId response and null until that call
     * succeeds. The list and update requests send these ids; selected_labcategoryName is used only
     * for display.
     */
    String selected_AcademicNAme, selected_AcademicId, selected_batchName, selected_batchID,
            selected_sectionNAme, selected_SectionID, selected_currentDivID,selected_currentDivName, selected_labcategoryName, selected_laballocationID,
            selected_labID;

    LinearLayout update_classbatch;
    /**
     * Index 0 holds the placeholder and indices 1..n hold the fetched class batches, so a spinner
     * position is also an index into this list.
     */
    ArrayList<AllocationBatchSpinnerPOJO> array_class_batch;
    AllocationBatchSpinnerAdapter allocationBatchSpinnerAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragement_update_classbatch,container,false);
        appController = (AppController) getActivity().getApplicationContext();
        // Clearing the stored position means a selection left over from an earlier screen cannot
        // pass the check in UpdateClassBatchApi before the user picks again.
        appController.setClassBatchReplaceSpinnerPOS(0);
        // The "EducationERP" preferences hold the login entity, branch and user ids and the
        // student chosen on the previous screen.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        Typeface.createFromAsset(getActivity().getAssets(),"fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getActivity().getAssets(),"fonts/Raleway-Regular.ttf");
        backBtn = view.findViewById(R.id.backBtn);
        // The transaction is committed without addToBackStack, so the system back key does not
        // return to this screen afterwards.
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchClassBatchAllocationFragement fragement = new SearchClassBatchAllocationFragement();
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.replace(R.id.frame, fragement);
                ft.commit();


            }
        });

        academic_name = view.findViewById(R.id.academic_name);
        batch_name = view.findViewById(R.id.batch_name);
        section_name = view.findViewById(R.id.section_name);
        current_classbatch_name = view.findViewById(R.id.current_classbatch_name);
        replace_classbatch_spinner = view.findViewById(R.id.replace_classbatch_spinner);
        error = view.findViewById(R.id.error);
        update_classbatch = view.findViewById(R.id.update_classbatch);
        blink_animation = view.findViewById(R.id.blink_animation);

        // The blink starts at once and runs independently of the network calls that
        // getDefaultDatabYid starts.
        manageBlinkEffect();
        getDefaultDatabYid();




        update_classbatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // UpdateClassBatchApi
                UpdateClassBatchApi();
            }
        });



        return view;
    }

    /**
     * Checks that a replacement class batch was chosen, then posts the old and new class batch ids
     * with the allocation's ids and the student and user ids. On status "200" it shows the server
     * message and returns to the search screen; otherwise it only shows the message.
     */
    private void UpdateClassBatchApi() {


        // Position 0 is the placeholder row, so a stored position of 0 means no replacement class
        // batch was picked. The position is held in AppController, not in this fragment, is reset
        // to 0 when this view is created, and is otherwise set only by the spinner listener.
        if(appController.getClassBatchReplaceSpinnerPOS()==0){
            error.setVisibility(View.VISIBLE);
            error.setText("Select Class Batch");
        }else{

            error.setVisibility(View.GONE);
            params = new HashMap<>();
            // getInt falls back to 0 when a login key is missing, so the request would then carry
            // "0" rather than fail here.
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
            params.put("classbatchAllocationId",selected_laballocationID);
            params.put("batchId",selected_batchID);
            params.put("sectionId",selected_SectionID);
            params.put("labId",selected_labID);
            params.put("divisionId",selected_currentDivID);
            params.put("academicyearId",selected_AcademicId);
            // The old class batch id is sent as the LABID read from
            // GetClassBatchAllocationDatabyId, the same value sent as labId. The class batch list
            // is loaded only after that load succeeds, so these selected_ fields are set here.
            params.put("oldclassbatchId",selected_labID);
            params.put("newclassbatchId", appController.getClassBatchReplaceSpinnerId());
            // An empty string is sent if no student id was stored.
            params.put("studentId",sharedpreferences.getString("selected_studentId_classbatchupdate",""));
            params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid),0)));

            Log.e("PARam ", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid),0)));
            new PostCallWSTask(getActivity(),params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String result) throws JSONException {
                    try{
                        JSONObject jsonObject = new JSONObject(result);
                        JSONArray jsonArray = jsonObject.getJSONArray("ClassBatchCategoryInformation");
                        // Row 0 of ClassBatchCategoryInformation carries StatusCode and
                        // DisplayMessage. The code is compared as the string "200".
                        if(jsonArray.getJSONObject(0).getString("StatusCode").equals("200")){

                            Toast.makeText(getActivity(), jsonArray.getJSONObject(0).getString("DisplayMessage"),Toast.LENGTH_SHORT).show();
                            SearchClassBatchAllocationFragement fragement = new SearchClassBatchAllocationFragement();
                            FragmentTransaction ft = getFragmentManager().beginTransaction();
                            ft.replace(R.id.frame, fragement);
                            ft.commit();

                        }else{
                            String message =jsonArray.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getActivity(),message,Toast.LENGTH_SHORT).show();
                        }

                    }catch (Exception ex){
                        ex.printStackTrace();
                    }
                }
            }).execute("https://school-portal.example/services/ClassBatchCategoryService.asmx/InsertUpdateClassBatchAllocationData");


        }
    }

    /**
     * Loads the student's current allocation, shows it in the four labels, and on success starts
     * the class batch list request.
     */
    private void getDefaultDatabYid() {

        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
        params.put("studentId",sharedpreferences.getString("selected_studentId_classbatchupdate",""));

        new PostCallWSTask(getActivity(),params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String result) throws JSONException {
                try{
                    JSONObject jsonObject = new JSONObject(result);
                    JSONArray jsonArray = jsonObject.getJSONArray("ClassBatchCategoryInformation");
                    if(jsonArray.getJSONObject(0).getString("StatusCode").equals("200")){


                        // The record is read from row 1. If the array holds only the status row,
                        // getJSONObject(1) throws and the catch below swallows it, so the labels
                        // stay blank and the spinner is never filled.
                        selected_AcademicId = jsonArray.getJSONObject(1).getString("ACADEMICID");
                        selected_AcademicNAme = jsonArray.getJSONObject(1).getString("ACADEMICNAME");
                        selected_batchID = jsonArray.getJSONObject(1).getString("BATCHID");
                        selected_batchName = jsonArray.getJSONObject(1).getString("BATCHNAME");
                        selected_SectionID = jsonArray.getJSONObject(1).getString("SECTIONID");
                        selected_sectionNAme = jsonArray.getJSONObject(1).getString("SECTIONNAME");
                        selected_currentDivID = jsonArray.getJSONObject(1).getString("DIVISIONID");
                        selected_currentDivName = jsonArray.getJSONObject(1).getString("DIVISIONNAME");
                        selected_laballocationID = jsonArray.getJSONObject(1).getString("LABALLOCATIONID");
                        selected_labID = jsonArray.getJSONObject(1).getString("LABID");
                        selected_labcategoryName = jsonArray.getJSONObject(1).getString("LABCATEGORYNAME");


                        academic_name.setText(selected_AcademicNAme);
                        batch_name.setText(selected_batchName);
                        section_name.setText(selected_sectionNAme);
                        current_classbatch_name.setText(selected_labcategoryName);

                        // Runs only here, so the list request always has the academic year, batch,
                        // section and division ids it needs.
                        getClassBatchSpinnerData();

                    }else{
                        String message =jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(),message,Toast.LENGTH_SHORT).show();
                    }

                }catch (Exception ex){
                    ex.printStackTrace();
                }
            }
        }).execute("https://school-portal.example/services/ClassBatchCategoryService.asmx/GetClassBatchAllocationDatabyId");

    }

    /**
     * Requests the class batches for the current academic year, batch, section and division, then
     * fills the spinner with a placeholder at the top.
     */
    private void getClassBatchSpinnerData() {

        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
        params.put("academicyearId",selected_AcademicId);
        params.put("batchId",selected_batchID);
        params.put("sectionId",selected_SectionID);
        params.put("divisionId",selected_currentDivID);
        // The empty searchKey is always sent and applies no filter text.
        params.put("searchKey","");

        new PostCallWSTask(getActivity(),params,new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String result) throws JSONException {
                try{
                    JSONObject jsonObject = new JSONObject(result);
                    JSONArray jsonArray = jsonObject.getJSONArray("ClassBatchCategoryInformation");
                    if(jsonArray.getJSONObject(0).getString("StatusCode").equals("200")){

                        array_class_batch = new ArrayList<>();
                        // Starts at 1 to skip the status row. For example, a response of 4 rows
                        // gives 3 entries, and with the placeholder added the spinner has
                        // positions 0 to 3, where position 2 maps to response row 2.
                        for(int i =1;i<jsonArray.length();i++){
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);

                            AllocationBatchSpinnerPOJO allocationBatchSpinnerPOJO = new AllocationBatchSpinnerPOJO();
                            allocationBatchSpinnerPOJO.setClassBAtchID(jsonObject1.getString("LABCATEGORYMASTERID"));
                            allocationBatchSpinnerPOJO.setClassBatchName(jsonObject1.getString("LABCATEGORYNAME"));

                            array_class_batch.add(allocationBatchSpinnerPOJO);
                        }
                        // The placeholder has only a name and no class batch id.
                        AllocationBatchSpinnerPOJO allocationBatchSpinnerPOJO = new AllocationBatchSpinnerPOJO();
                        allocationBatchSpinnerPOJO.setClassBatchName("--Select Class Batch--");
                        array_class_batch.add(0,allocationBatchSpinnerPOJO);

                        allocationBatchSpinnerAdapter = new AllocationBatchSpinnerAdapter(getActivity(), array_class_batch);
                        replace_classbatch_spinner.setAdapter(allocationBatchSpinnerAdapter);


                    }else{
                        String message =jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(),message,Toast.LENGTH_SHORT).show();
                    }

                }catch (Exception ex){
                    ex.printStackTrace();
                }
            }
        }).execute("https://school-portal.example/services/ClassBatchCategoryService.asmx/GetClassBatchList");



        // The listener is set just after the request is sent, so it is in place before the adapter
        // is attached in the response callback.
        replace_classbatch_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // Position 0 is the "--Select Class Batch--" placeholder
                appController.setClassBatchReplaceSpinnerPOS(pos);
                // Picking the placeholder again stores position 0 but keeps the previous id in
                // AppController. The check for position 0 in UpdateClassBatchApi is what stops
                // that old id being sent.
                if(pos>0){

                    appController.setClassBatchReplaceSpinnerId(array_class_batch.get(pos).getClassBAtchID());
                    appController.setClassBatchReplaceSpinnerName(array_class_batch.get(pos).getClassBatchName());

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

    }



    /**
     * Makes the blink_animation label's background pulse white to red to white over 1500 ms, then
     * play the cycle in reverse, forever. Animation.INFINITE has the same value, -1, as
     * ValueAnimator.INFINITE, and the annotation silences lint's constant check for it.
     */
    @SuppressLint("WrongConstant")
    private void manageBlinkEffect() {
        // ObjectAnimator finds setBackgroundColor(int) on the view through the "backgroundColor"
        // property name.
        ObjectAnimator anim = ObjectAnimator.ofInt(blink_animation, "backgroundColor", Color.WHITE, Color.RED, Color.WHITE);
        anim.setDuration(1500);
        // Without ArgbEvaluator, ofInt would step through the packed int values and show unrelated
        // colours between white and red. This evaluator blends each colour channel instead.
        anim.setEvaluator(new ArgbEvaluator());
        anim.setRepeatMode(ValueAnimator.REVERSE);
        anim.setRepeatCount(Animation.INFINITE);
        anim.start();
    }
}
