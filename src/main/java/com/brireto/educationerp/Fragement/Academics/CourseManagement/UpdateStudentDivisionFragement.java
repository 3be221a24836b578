/*
 * Shows one student's current academic year, batch, section and division, and lets the user move
 * that student into another division of the same year, batch and section. Opening the view starts
 * a chain of POST calls: the student's current allocation is loaded first, which fills the labels
 * and ID fields, and only then is the division list fetched into the spinner, because that request
 * needs those IDs. The spinner's choice is kept in the application-wide AppController, and the
 * update button reads it back from there. A successful update, or the back button, swaps in
 * SearchAllocationDivFragement in the frame container.
 */
package com.brireto.educationerp.Fragement.Academics.CourseManagement;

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
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.POJO.Academics.CourseManagement.AllocationDivSpinnerPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Academics.CourseManagement.AllocationDivSpinnerAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UpdateStudentDivisionFragement extends Fragment {

    LinearLayout
            backBtn  ;
    TextView
            error ;

    /**
     * Holds the login entity, branch and user ids plus the student id under
     * "selected_studentId_updatediv". Missing ints are sent as "0" and a missing student id as "".
     */
    SharedPreferences sharedpreferences ;
    /**
     * Shared application object that carries the spinner's selected position, division id and name
     * between the selection listener and the update request.
     */
    AppController appController ;

    /**
     * Replaced with a new map before every request, so each PostCallWSTask is built with the map
     * made just before it.
     */
    Map<String, String>
            params ;

    TextView
            academic_name ,
            batch_name ,
            section_name ,
            current_division_name ;

    Spinner
            replace_division_spinner ;

    /**
     * Set only from element 1 of a successful allocation response. They stay null until that
     * response arrives, so the division list and update requests depend on it having completed.
     */
    String
            selected_AcademicId ,
            selected_AcademicNAme ,
            selected_batchID ,
            selected_batchName ,
            selected_SectionID ,
            selected_sectionNAme ,
            selected_currentDivID ,
            selected_currentDivName ,
            selected_divallocationID  ;

    LinearLayout
            update_div ;

    /**
     * Index 0 is a hint row with no division id. Indices 1 and up hold the divisions in response
     * order, so a spinner position equals a list index.
     */
    ArrayList<AllocationDivSpinnerPOJO>
            array_div_list ;

    AllocationDivSpinnerAdapter
            allocationDivSpinnerAdapter ;

    //--Declaring TextView To Apply Animate Effect
    TextView
            blink_animation ;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View
                convertView = inflater.inflate(R.layout.fragement_update_classdivision, container, false);

        appController = (AppController) getActivity().getApplicationContext() ;
        // Resets the shared position to 0, so a selection left over in AppController cannot pass
        // the update guard before the user picks a division here.
        appController.setUpdateClassDivActionPos(0);
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        Typeface typefaceSemiBold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf") ;
        Typeface typefaceRegular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf") ;

        backBtn = convertView.findViewById(R.id.backBtn);
        // Goes back to the search screen by replacing the frame's content. No back-stack entry is
        // added.
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SearchAllocationDivFragement
                        searchAllocationDivFragement = new SearchAllocationDivFragement() ;
                FragmentManager manager = getFragmentManager() ;
                FragmentTransaction ft = manager.beginTransaction() ;
                ft.replace(R.id.frame , searchAllocationDivFragement) ;
                ft.commit() ;
            }
        });


        academic_name = convertView.findViewById(R.id.academic_name) ;
        batch_name = convertView.findViewById(R.id.batch_name) ;
        section_name = convertView.findViewById(R.id.section_name) ;
        current_division_name = convertView.findViewById(R.id.current_division_name) ;

        replace_division_spinner = convertView.findViewById(R.id.replace_division_spinner) ;

        error = convertView.findViewById(R.id.error) ;

        update_div = convertView.findViewById(R.id.update_div) ;
        update_div.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Validation and the request both run inside UpdateStudentDivisionAPI.
                UpdateStudentDivisionAPI();
            }
        });

        blink_animation = convertView.findViewById(R.id.blink_animation) ;
        // Starts an endless colour animation on blink_animation, independent of the network calls.
        manageBlinkEffect() ;

        // The first step of the load chain. The division list is requested from inside this call's
        // success branch, not from here.
        getDefaultDataByIdApi();

        return convertView ;
    }


    /**
     * Sends the move request only when a real division has been picked. Otherwise it shows an
     * inline error and makes no network call.
     */
    private void UpdateStudentDivisionAPI() {

        // Position 0 means the hint row is selected, or nothing has been chosen since onCreateView
        // reset the value.
        if(appController.getUpdateClassDivActionPos() == 0){
            error.setVisibility(View.VISIBLE) ;
            error.setText("Select Replace Div") ;
        }else {

            // Hides any earlier error before the request is sent.
            error.setVisibility(View.GONE) ;

            params = new HashMap<String, String>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            params.put("studentId" ,  sharedpreferences.getString("selected_studentId_updatediv", ""));
            params.put("divisionallocationId", selected_divallocationID);
            // The current division and allocation ids come from the allocation loaded at startup,
            // not from the spinner.
            params.put("olddivisionId", selected_currentDivID);
            // The new division id is whatever the spinner listener last stored in AppController.
            params.put("newdivisionId", appController.getUpdateClassDivActionID());
            params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));

            // Batch, section and year go with the request, taken from the same loaded allocation.
            params.put("batchId", selected_batchID);
            params.put("sectionId", selected_SectionID);
            params.put("academicyearId", selected_AcademicId);

            // PostCallWSTask
            PostCallWSTask postCallWSTask = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String result) throws JSONException {
                    try {

                        JSONObject Jobject = new JSONObject(result);
                        // Every response in this fragment has this shape: an array whose element 0
                        // carries StatusCode and DisplayMessage, and whose later elements carry
                        // data.
                        JSONArray Jarray = Jobject.getJSONArray("ClassDivisionInformation");

                        // StatusCode is compared as the string "200". Any other value shows the
                        // server's DisplayMessage and keeps this screen open.
                        if(Jarray.getJSONObject(0).getString("StatusCode").equals("200")){

                            String
                                    displayMsg = Jarray.getJSONObject(0).getString("DisplayMessage") ;

                            Toast.makeText(getActivity() , displayMsg , Toast.LENGTH_SHORT).show(); ;

                            // On success, returns to the search screen the same way the back
                            // button does.
                            SearchAllocationDivFragement
                                    searchAllocationDivFragement = new SearchAllocationDivFragement() ;
                            FragmentManager manager = getFragmentManager() ;
                            FragmentTransaction ft = manager.beginTransaction() ;
                            ft.replace(R.id.frame , searchAllocationDivFragement) ;
                            ft.commit() ;

                        } else{

                            String
                                    displayMsg = Jarray.getJSONObject(0).getString("DisplayMessage") ;

                            Toast.makeText(getActivity() , displayMsg , Toast.LENGTH_SHORT).show(); ;
                        }

                    } catch (Exception e) {
                        // Parse errors, missing keys or an empty array end up here. They are only
                        // printed, so the user gets no message.
                        e.printStackTrace();
                    }
                }
            });

            // make PostCall !
            postCallWSTask.execute("https://erp-portal.example/services/ClassDivisionService.asmx/InsertUpdateStudentDivisionAllocationDataById");


        }

    }


    /**
     * Loads the student's current allocation by entity, branch and student id, then fills the
     * labels and the selected_* fields.
     */
    private void getDefaultDataByIdApi() {

        // prepare for a POST call
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("studentId" ,  sharedpreferences.getString("selected_studentId_updatediv", ""));


        // PostCallWSTask
        PostCallWSTask postCallWSTask = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String result) throws JSONException {
                try {

                    JSONObject Jobject = new JSONObject(result);
                    JSONArray Jarray = Jobject.getJSONArray("ClassDivisionInformation");

                    if(Jarray.getJSONObject(0).getString("StatusCode").equals("200")){

                        // Element 1 holds the student's allocation record, and all nine fields are
                        // read from that one object.
                        selected_AcademicId = Jarray.getJSONObject(1).getString("ACADEMICID") ;
                        selected_AcademicNAme = Jarray.getJSONObject(1).getString("ACADEMICNAME") ;
                        selected_batchID = Jarray.getJSONObject(1).getString("BATCHID") ;
                        selected_batchName = Jarray.getJSONObject(1).getString("BATCHNAME") ;
                        selected_SectionID = Jarray.getJSONObject(1).getString("SECTIONID") ;
                        selected_sectionNAme = Jarray.getJSONObject(1).getString("SECTIONNAME") ;
                        selected_currentDivID = Jarray.getJSONObject(1).getString("DIVISIONID") ;
                        selected_currentDivName = Jarray.getJSONObject(1).getString("DIVISIONNAME") ;
                        selected_divallocationID = Jarray.getJSONObject(1).getString("DIVISIONALLOCATIONID") ;

                        academic_name.setText(selected_AcademicNAme);
                        batch_name.setText(selected_batchName);
                        section_name.setText(selected_sectionNAme);
                        current_division_name.setText(selected_currentDivName);


                        // Called only after the IDs above are set, because the list request sends
                        // the year, batch and section ids. Starting it earlier would send nulls.
                        getDivListSpinnerData() ;


                    } else{

                        String
                                displayMsg = Jarray.getJSONObject(0).getString("DisplayMessage") ;

                        Toast.makeText(getActivity() , displayMsg , Toast.LENGTH_SHORT).show(); ;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // make PostCall !
        postCallWSTask.execute("https://erp-portal.example/services/ClassDivisionService.asmx/GetStudentDivisionAllocationDataById");
    }


    /**
     * Fetches the divisions for the loaded year, batch and section, then fills the spinner with a
     * hint row followed by those divisions.
     */
    private void getDivListSpinnerData() {

        // prepare for a POST call
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));

        params.put("academicyearId", selected_AcademicId);
        params.put("batchId", selected_batchID);
        params.put("sectionId", selected_SectionID);
        // An empty search key is sent with the request.
        params.put("searchKey", "");




        // PostCallWSTask
        PostCallWSTask postCallWSTask = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String result) throws JSONException {
                try {

                    JSONObject Jobject = new JSONObject(result);
                    JSONArray Jarray = Jobject.getJSONArray("ClassDivisionInformation");

                    if(Jarray.getJSONObject(0).getString("StatusCode").equals("200")){

                        // A fresh list is built on each successful response, so no entries carry
                        // over from an earlier load.
                        array_div_list = new ArrayList<>() ;

                        // Starts at 1 to skip the status element at index 0.
                        for(int i =1 ; i < Jarray.length() ; i++){

                            JSONObject object = Jarray.getJSONObject(i) ;

                            AllocationDivSpinnerPOJO
                                    model = new AllocationDivSpinnerPOJO() ;
                            model.setDivID(object.getString("DIVISIONID"));
                            model.setDivName(object.getString("DIVISIONNAME"));
                            model.setDivAlias(object.getString("DIVISIONALIAS"));
                            array_div_list.add(model);

                        }

                        AllocationDivSpinnerPOJO
                                hintModel = new AllocationDivSpinnerPOJO() ;
                        hintModel.setDivName("--Select Division--");
                        // The hint is inserted after the loop, which shifts every division up by
                        // one. Example: a status element plus three divisions yields a list of
                        // four, and spinner position 2 selects the division from response element
                        // 2.
                        array_div_list.add(0, hintModel) ;

                        // The adapter gets the list with the hint included, so its positions line
                        // up with array_div_list.
                        allocationDivSpinnerAdapter = new AllocationDivSpinnerAdapter(getActivity() , array_div_list) ;
                        replace_division_spinner.setAdapter(allocationDivSpinnerAdapter);

                    } else{

                        String
                                displayMsg = Jarray.getJSONObject(0).getString("DisplayMessage") ;

                        Toast.makeText(getActivity() , displayMsg , Toast.LENGTH_SHORT).show(); ;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // make PostCall !
        postCallWSTask.execute("https://erp-portal.example/services/ClassDivisionService.asmx/FillDivisionList");


        // Registered right after the request is started, before its response has filled
        // array_div_list.
        replace_division_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The position is stored even when it is 0, so choosing the hint again blocks the
                // update. The id and name saved from an earlier choice stay in AppController, but
                // the position check ignores them.
                appController.setUpdateClassDivActionPos(position);

                if(position > 0){

                    // Looks up the id by spinner position, which relies on the hint being at index
                    // 0 in both the list and the adapter.
                    appController.setUpdateClassDivActionID(array_div_list.get(position).getDivID());
                    appController.setUpdateClassDivActionName(array_div_list.get(position).getDivName());
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    //------------- Blink Effect Code ------------------//
    // To Apply Blink Effect on Text
    @SuppressLint("WrongConstant")
    private void manageBlinkEffect() {
        // Animates the view's backgroundColor property from white to red and back to white over
        // 1500 ms. The @SuppressLint covers passing Animation.INFINITE, which has the same value,
        // -1, as ValueAnimator.INFINITE.
        ObjectAnimator anim = ObjectAnimator.ofInt(blink_animation, "backgroundColor", Color.WHITE, Color.RED, Color.WHITE);
        anim.setDuration(1500);
        // Without ArgbEvaluator, the packed colour ints would be interpolated as plain numbers and
        // give wrong colours in between. This evaluator blends each channel separately.
        anim.setEvaluator(new ArgbEvaluator());
        // REVERSE plays every other cycle backwards. Since the sequence starts and ends on white,
        // the blink looks the same in both directions.
        anim.setRepeatMode(ValueAnimator.REVERSE);
        anim.setRepeatCount(Animation.INFINITE);
        anim.start();
    }
}
