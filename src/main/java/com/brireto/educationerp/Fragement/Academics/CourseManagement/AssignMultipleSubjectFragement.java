/*
 * Lets the user pick several subjects for the employee, batch, section and academic year held in
 * the shared AppController, then sends them as one allocation request. The subject list comes from
 * a web service: once with an empty search key when the view is built, and again with the typed
 * text after each edit. In every response, item 0 carries the status and the later items are
 * subjects. Row taps and the select-all box record selections in collection_subjectId, and that
 * same list object is handed to AppController. The allocate step reads it back from AppController
 * to build a comma-separated id string.
 */
package com.brireto.educationerp.Fragement.Academics.CourseManagement;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.POJO.Academics.CourseManagement.AssignSubjectPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Academics.CourseManagement.AssignSubjectListAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;
import com.brireto.educationerp.helpers.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Depends on AppController already holding the batch, employee, section and academic year ids
 * chosen on the search screen. Every request reads them from there.
 */
public class AssignMultipleSubjectFragement extends Fragment {

    TextView course_name1,no_data;

    AppController appController;

    LinearLayout backbtn,allocate_subject_btn;

    SharedPreferences sharedpreferences;

    RecyclerView recycler_subject_list;
    AssignSubjectListAdapter assignSubjectListAdapter;
    /**
     * Subjects from the latest successful list response, in response order. Row positions index
     * into it, and each reload replaces it, so select-all and row taps act only on the rows
     * currently shown.
     */
    ArrayList<AssignSubjectPOJO> assign_subject_list;
    /**
     * Rebuilt from scratch before every request, so no key from one call leaks into the next.
     */
    Map<String, String> params;
    CheckBox checkbox_All;

    /**
     * Accumulates the selected ids, each followed by a comma, while the allocate request is built.
     */
    String newString = "";

    EditText edt_search_by_name;


    /**
     * Ids of the selected subjects. It outlives each search so reloaded rows can be marked again,
     * and after any toggle AppController holds a reference to this same list.
     */
    ArrayList<String> collection_subjectId = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragement_assign_multiple_subject,container,false);

        course_name1=view.findViewById(R.id.course_name1);

        appController = (AppController) getActivity().getApplicationContext();
        // Supplies the logged-in entity, branch and user ids. getInt falls back to 0 when a key is
        // absent.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        Typeface.createFromAsset(getActivity().getAssets(),"fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getActivity().getAssets(),"fonts/Raleway-Regular.ttf");


        //TODO: Click On Back Button Start

        backbtn=view.findViewById(R.id.backbtn);

        // Returns to the search screen by replacing this fragment in the frame container. The
        // transaction is not added to the back stack.
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                FragmentTransaction fragmentTransaction;
                SearchSubjectAllocationFragement searchSubjectAllocationFragement =  new SearchSubjectAllocationFragement();
                fragmentTransaction= getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame,searchSubjectAllocationFragement);
                fragmentTransaction.commit();

            }
        });

        //TODO: Click On Back Button END

        //TODO: Find View By id Start
        edt_search_by_name=view.findViewById(R.id.edt_search_by_name);

        no_data=view.findViewById(R.id.no_data);

        recycler_subject_list=view.findViewById(R.id.recycler_subject_list);


        // Drops any id list left in AppController by an earlier visit. Until the user toggles a
        // subject here, the allocate step therefore reports that nothing is selected.
        appController.setCheckedSubjectIdList(null);


        checkbox_All=view.findViewById(R.id.checkbox_All);

        allocate_subject_btn=view.findViewById(R.id.allocate_subject_btn);

        //TODO: Click On Allocate Button Start

        allocate_subject_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Validation, id joining and the request itself all happen in
                // AllocateSubjectToEmployeeAPICall.
                AllocateSubjectToEmployeeAPICall();

            }
        });

        //TODO: Click On Allocate Button END

        //TODO: Search In EditText Start
        edt_search_by_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {



            }

            @Override
            public void afterTextChanged(Editable s) {

                // A request is sent after every text change. Clearing the box sends an empty
                // search key, which repeats the unfiltered query.
                params = new HashMap<>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("batchId", appController.getSubjectAllocationBatchId());
                params.put("employeeId", appController.getSubjectAllocationEmployeeId());
                params.put("sectionId", appController.getSubjectAllocationSectionID());
                params.put("academicyearId", appController.getSubjectAllocationAcademicId());
                params.put("searchkey", edt_search_by_name.getText().toString());

                new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                        try {
                            // The service wraps everything in one array. Element 0 holds
                            // StatusCode and DisplayMessage, and the subjects follow it.
                            JSONArray subjectArray = new JSONObject(jsonFromNet).getJSONArray("SubjectAllocationInformation");

                            JSONObject statusObj = subjectArray.getJSONObject(0);

                            // StatusCode is compared as a string, so a numeric 200 in the JSON is
                            // read through getString before the check.
                            if (statusObj.getString("StatusCode").equals("200")) {
                                no_data.setVisibility(View.GONE);
                                checkbox_All.setVisibility(View.VISIBLE);
                                course_name1.setVisibility(View.VISIBLE);
                                recycler_subject_list.setVisibility(View.VISIBLE);
                                allocate_subject_btn.setVisibility(View.VISIBLE);

                                // Starts at 1 to skip the status element. A response of three
                                // elements therefore yields two subject rows.
                                assign_subject_list = new ArrayList<>();
                                for (int i = 1; i < subjectArray.length(); i++) {
                                    JSONObject subjectObj = subjectArray.getJSONObject(i);


                                    AssignSubjectPOJO assignSubjectPOJO = new AssignSubjectPOJO();
                                    assignSubjectPOJO.setUbjectId(subjectObj.getString("SUBJECTID"));
                                    assignSubjectPOJO.setSubjectName(subjectObj.getString("SUBJECTNAME"));
                                    // Re-marks subjects already chosen, so a selection made before
                                    // the search still shows as checked in the filtered list.
                                    assignSubjectPOJO.setSelected(collection_subjectId.contains(subjectObj.getString("SUBJECTID")));

                                    assign_subject_list.add(assignSubjectPOJO);
                                }
                                // A new adapter is built over the new list, so the rows reflect
                                // this response only.
                                assignSubjectListAdapter = new AssignSubjectListAdapter(getActivity(), assign_subject_list);
                                recycler_subject_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                                recycler_subject_list.setAdapter(assignSubjectListAdapter);

                            } else {

                                // On a non-200 status, only the message view stays visible and the
                                // service's DisplayMessage is shown as a toast.
                                no_data.setVisibility(View.VISIBLE);
                                checkbox_All.setVisibility(View.GONE);
                                course_name1.setVisibility(View.GONE);
                                recycler_subject_list.setVisibility(View.GONE);
                                allocate_subject_btn.setVisibility(View.GONE);

                                String strMsg = subjectArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getActivity(), strMsg, Toast.LENGTH_SHORT).show();

                            }
                        } catch (Exception e) {
                            // Parse or lookup failures are only printed, which leaves whatever
                            // list was shown before on screen.
                            e.printStackTrace();
                        }

                    }
                }).execute("https://erp-services.example/services/ManageSubjectAllocationService.asmx/GetSubjectList");

            }
        });

        //TODO: Search In EditText END

        getSubjectListREcyclerVIew();

        // Applies to the subjects currently in assign_subject_list, not to every subject the
        // service could return.
        checkbox_All.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {

                    for (int i=0; i<assign_subject_list.size();i++){

                        // Subjects already selected are in the collection; add each id only once
                        if (!assign_subject_list.get(i).isSelected()) {
                            collection_subjectId.add(assign_subject_list.get(i).getUbjectId());
                        }

                        assign_subject_list.get(i).setSelected(true);


                    }

                    // Passes the shared list itself, so AppController sees every later change made
                    // here.
                    appController.setCheckedSubjectIdList(collection_subjectId);
                    Log.e("All_Add",String.valueOf(collection_subjectId));

                } else {

                    for (int i=0; i<assign_subject_list.size();i++){


                        // remove(Object) deletes one matching id. Ids chosen under a different
                        // search and not shown now stay selected.
                        collection_subjectId.remove(assign_subject_list.get(i).getUbjectId());

                        assign_subject_list.get(i).setSelected(false);

                    }

                    appController.setCheckedSubjectIdList(collection_subjectId);
                    Log.e("All_REmove",String.valueOf(collection_subjectId));


                }

                // Rebuilding the adapter redraws every row, so the check marks match the new
                // isSelected flags.
                assignSubjectListAdapter = new AssignSubjectListAdapter(getActivity(), assign_subject_list);
                recycler_subject_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                recycler_subject_list.setAdapter(assignSubjectListAdapter);

            }
        });


        return view;
    }


    // TODO: For SUbject List  Recycler View

    private void getSubjectListREcyclerVIew(){



        // The initial load uses the same filters as the search, with an empty search key.
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("batchId", appController.getSubjectAllocationBatchId());
        params.put("employeeId", appController.getSubjectAllocationEmployeeId());
        params.put("sectionId", appController.getSubjectAllocationSectionID());
        params.put("academicyearId", appController.getSubjectAllocationAcademicId());
        params.put("searchkey", "");

        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                try {
                    JSONArray subjectArray = new JSONObject(jsonFromNet).getJSONArray("SubjectAllocationInformation");

                    JSONObject statusObj = subjectArray.getJSONObject(0);

                    if (statusObj.getString("StatusCode").equals("200")) {
                        no_data.setVisibility(View.GONE);
                        checkbox_All.setVisibility(View.VISIBLE);
                        course_name1.setVisibility(View.VISIBLE);
                        recycler_subject_list.setVisibility(View.VISIBLE);
                        allocate_subject_btn.setVisibility(View.VISIBLE);

                        assign_subject_list = new ArrayList<>();
                        // Index 0 is the status object, so subjects are read from index 1. No
                        // selection is restored here because the list starts out empty.
                        for (int i = 1; i < subjectArray.length(); i++) {
                            JSONObject subjectObj = subjectArray.getJSONObject(i);


                            AssignSubjectPOJO assignSubjectPOJO = new AssignSubjectPOJO();
                            assignSubjectPOJO.setUbjectId(subjectObj.getString("SUBJECTID"));
                            assignSubjectPOJO.setSubjectName(subjectObj.getString("SUBJECTNAME"));

                            assign_subject_list.add(assignSubjectPOJO);
                        }
                        assignSubjectListAdapter = new AssignSubjectListAdapter(getActivity(), assign_subject_list);
                        recycler_subject_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                        recycler_subject_list.setAdapter(assignSubjectListAdapter);

                        //Subject Click Listener
                        setEmployeeReportClickListener();


                    } else {

                        no_data.setVisibility(View.VISIBLE);
                        checkbox_All.setVisibility(View.GONE);
                        course_name1.setVisibility(View.GONE);
                        recycler_subject_list.setVisibility(View.GONE);
                        allocate_subject_btn.setVisibility(View.GONE);

                        String strMsg = subjectArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), strMsg, Toast.LENGTH_SHORT).show();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }).execute("https://erp-services.example/services/ManageSubjectAllocationService.asmx/GetSubjectList");



    }

    //TODO: Toggle A Subject's Selection On Click

    private void setEmployeeReportClickListener() {
        // The tapped position indexes assign_subject_list, which holds whichever list was loaded
        // last, searched or not.
        recycler_subject_list.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) throws JSONException {


                // Toggles the tapped subject. A selected subject is deselected and its id removed;
                // otherwise it is selected and its id appended.
                if(assign_subject_list.get(position).isSelected()){

                    collection_subjectId.remove(assign_subject_list.get(position).getUbjectId());

                    assign_subject_list.get(position).setSelected(false);

                    appController.setCheckedSubjectIdList(collection_subjectId);
                    Log.e("subject_remove",String.valueOf(collection_subjectId));

                }else {

                    // Appends without a duplicate check. The row was unselected, so its id should
                    // not already be in the list.
                    collection_subjectId.add(assign_subject_list.get(position).getUbjectId());

                    assign_subject_list.get(position).setSelected(true);

                    appController.setCheckedSubjectIdList(collection_subjectId);
                    Log.e("subject_Add",String.valueOf(collection_subjectId));

                }



                // The whole adapter is replaced to redraw the toggled row.
                assignSubjectListAdapter = new AssignSubjectListAdapter(getActivity(), assign_subject_list);
                recycler_subject_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                recycler_subject_list.setAdapter(assignSubjectListAdapter);




            }
        }));
    }


    //TODO: Set API REquuest for Allocate SUbjecr To Employee


    private void AllocateSubjectToEmployeeAPICall() {

        // The list is null if nothing was toggled since the view was built, and empty if every
        // selection was later removed. Both cases fall to the warning toast.
        if(appController.getCheckedSubjectIdList()!=null && appController.getCheckedSubjectIdList().size()!=0){

            appController.setApiPAss_SubjectAllocatedId("");
            newString = "";

            // Joins the ids with commas. For the ids 12 and 15, newString becomes "12,15,". The
            // AppController value is overwritten on each pass, so it ends holding the full string.
            for (int i=0; i < appController.getCheckedSubjectIdList().size(); i++) {

                newString = newString + appController.getCheckedSubjectIdList().get(i) + ",";

                appController.setApiPAss_SubjectAllocatedId(newString);

            }

            Log.e("Subject ID ",appController.getApiPAss_SubjectAllocatedId()+" ** "+appController.getCheckedSubjectIdList());

            // Drops the trailing comma: "12,15," becomes "12,15". The guard above ensures at least
            // one id, so the string is never empty here.
            String passs_id = appController.getApiPAss_SubjectAllocatedId().substring(0, (appController.getApiPAss_SubjectAllocatedId()).length() - 1);


            params = new HashMap<>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            params.put("academicyearId", appController.getSubjectAllocationAcademicId());
            params.put("sectionId", appController.getSubjectAllocationSectionID());
            params.put("employeeId", appController.getSubjectAllocationEmployeeId());
            params.put("subjectsIds", passs_id);
            params.put("batchId", appController.getSubjectAllocationBatchId());

            // The logged-in user id is sent along with the allocation. Like the other preference
            // values, it is 0 if never stored.
            params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));

            Log.e("param ", "***");
            Log.e("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            Log.e("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            Log.e("academicyearId", appController.getSubjectAllocationAcademicId());
            Log.e("sectionId", appController.getSubjectAllocationSectionID());
            Log.e("employeeId", appController.getSubjectAllocationEmployeeId());
            Log.e("subjectsIds", passs_id);
            Log.e("batchId", appController.getSubjectAllocationBatchId());
            Log.e("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));


            new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                    try {
                        JSONArray subjectArray = new JSONObject(jsonFromNet).getJSONArray("SubjectAllocationInformation");

                        JSONObject statusObj = subjectArray.getJSONObject(0);

                        // On success, shows the service message and returns to the search screen,
                        // the same way the back button does.
                        if (statusObj.getString("StatusCode").equals("200")) {

                            String strMsg = subjectArray.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getActivity(), strMsg, Toast.LENGTH_SHORT).show();

                            FragmentTransaction fragmentTransaction;
                            SearchSubjectAllocationFragement searchSubjectAllocationFragement = new SearchSubjectAllocationFragement();
                            fragmentTransaction = getFragmentManager().beginTransaction();
                            fragmentTransaction.replace(R.id.frame, searchSubjectAllocationFragement);
                            fragmentTransaction.commit();



                        } else {
                            // On failure, the service message is shown and this screen stays open,
                            // so the selections remain for another try.
                            String strMsg = subjectArray.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(getActivity(), strMsg, Toast.LENGTH_SHORT).show();

                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }).execute("https://erp-services.example/services/ManageSubjectAllocationService.asmx/AllocateSubjectToEmployee");


        }else {

            // Raised when no subject is selected, before any request is sent.
            String strMsg = "Select Atleast one Subject";
            Toast.makeText(getActivity(), strMsg, Toast.LENGTH_SHORT).show();
        }


    }






}
