/*
 * Lists the subjects not yet imported for the batch, section and academic year held in
 * AppController, lets the user pick some, and posts the picked ids so they are imported.
 * onCreateView wires the views, resets the shared checked-id list to null and starts the fetch. A
 * successful fetch fills assign_subject_list and the adapter. Row taps and the select-all checkbox
 * then edit collection_subjectId and hand it to appController after every change. The allocate
 * button reads that list back from appController, joins it with commas and posts it, and on
 * success returns to SearchImportSubjectFragement.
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

public class AssignImportSubjectFragement extends Fragment {
    LinearLayout allocate_subject_btn, backbtn, ll_selectall, ll_search;
    EditText edt_search_by_name;
    TextView no_data;
    CheckBox checkbox_All;
    RecyclerView recycler_subject_list;
    AssignSubjectListAdapter assignSubjectListAdapter;
    /**
     * Rebuilt on each successful fetch; its indexes match the RecyclerView positions, so the tap
     * handler and select-all loop can address rows by index.
     */
    ArrayList<AssignSubjectPOJO> assign_subject_list;
    /**
     * Replaced with a fresh map before each request, so keys from the list fetch never leak into
     * the import call.
     */
    Map<String, String> params;
    AppController appController;
    /**
     * Accumulates the comma-terminated id string while the import request is being built.
     */
    String newString = "";
    /**
     * Ids currently picked, kept in step with each POJO's selected flag by the tap and select-all
     * handlers.
     */
    ArrayList<String> collection_subjectId = new ArrayList<>();
    SharedPreferences sharedpreferences;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragement_assign_import_subject, container, false);
        // The application object carries the batch, section and academic ids chosen on an earlier
        // screen, plus the checked-id list that the allocate step reads.
        appController = (AppController) getActivity().getApplicationContext();
        // Entity, branch and user ids come from this store; a missing key falls back to 0 and is
        // sent as "0".
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");

        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        ll_selectall = view.findViewById(R.id.ll_selectall);
        backbtn = (LinearLayout) view.findViewById(R.id.backbtn);
        // Back replaces whatever is in R.id.frame with a new search screen, discarding this
        // fragment's selection.
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchImportSubjectFragement import_searchFragementFragement = new SearchImportSubjectFragement();
                FragmentTransaction fragmentManager = getFragmentManager().beginTransaction();
                fragmentManager.replace(R.id.frame, import_searchFragementFragement);
                fragmentManager.commit();

            }
        });
        edt_search_by_name = (EditText) view.findViewById(R.id.edt_search_by_name);
        ll_search = (LinearLayout) view.findViewById(R.id.ll_search);
        // The search row stays hidden on this screen.
        ll_search.setVisibility(View.GONE);
        no_data = (TextView) view.findViewById(R.id.no_data);
        recycler_subject_list = (RecyclerView) view.findViewById(R.id.recycler_subject_list);
        // Starting from null makes the allocate button show the "select at least one" prompt until
        // a subject is actually picked.
        appController.setCheckedSubjectIdList(null);
        checkbox_All = (CheckBox) view.findViewById(R.id.checkbox_All);
        allocate_subject_btn = view.findViewById(R.id.allocate_subject_btn);

        allocate_subject_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AllocateSubjectToEmployeeAPICall();
            }
        });
        // The fetch is started before the select-all listener is attached; that listener iterates
        // assign_subject_list, which is only created when the fetch returns status 200.
        getSubjectListREcyclerVIew();
        checkbox_All.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Example: rows have ids 3, 7 and 9 and 7 was already tapped, so the list is [7].
                // Checking gives [7, 3, 9] because of the contains guard. Unchecking then removes
                // each row's id, leaving [].
                if (isChecked) {
                    for (int i = 0; i < assign_subject_list.size(); i++) {
                        // skip ids already picked individually so the list holds each id once
                        if (!collection_subjectId.contains(assign_subject_list.get(i).getUbjectId())) {
                            collection_subjectId.add(assign_subject_list.get(i).getUbjectId());
                        }
                        assign_subject_list.get(i).setSelected(true);
                    }
                    appController.setCheckedSubjectIdList(collection_subjectId);
                    Log.e("All_Add", String.valueOf(collection_subjectId));
                } else {
                    for (int i = 0; i < assign_subject_list.size(); i++) {
                        // Removes the first matching id from the selection; ids that belong to
                        // none of these rows are left alone.
                        collection_subjectId.remove(assign_subject_list.get(i).getUbjectId());
                        assign_subject_list.get(i).setSelected(false);
                    }
                    appController.setCheckedSubjectIdList(collection_subjectId);
                    Log.e("All_REmove", String.valueOf(collection_subjectId));
                }
                // A new adapter is built over the updated list so every row is drawn again from
                // the changed selected flags.
                assignSubjectListAdapter = new AssignSubjectListAdapter(getActivity(), assign_subject_list);
                recycler_subject_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                recycler_subject_list.setAdapter(assignSubjectListAdapter);

            }
        });
        return view;
    }

    /**
     * Posts the login entity and branch plus the allocation batch, section and academic ids, then
     * builds the list from the reply.
     */
    private void getSubjectListREcyclerVIew() {
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("batchId", appController.getSubjectAllocationBatchId());
        params.put("sectionId", appController.getSubjectAllocationSectionID());
        params.put("academicId", appController.getSubjectAllocationAcademicId());

        PostCallWSTask task = new PostCallWSTask(getActivity(), params,
                new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                        try {
                            JSONObject obj = new JSONObject(jsonFromNet);
                            // Element 0 of this array is a status record holding StatusCode and
                            // DisplayMessage. The subjects start at element 1, so a four-element
                            // array yields three rows.
                            JSONArray jsonArray1 = obj.getJSONArray("ImportSubjectInformation");
                            String statuscode = jsonArray1.getJSONObject(0).getString("StatusCode");
                            // The status is compared as the text "200", not as a number.
                            if (statuscode.equals("200")) {

                                ll_selectall.setVisibility(View.VISIBLE);
                                no_data.setVisibility(View.GONE);
                                checkbox_All.setVisibility(View.VISIBLE);
                                recycler_subject_list.setVisibility(View.VISIBLE);
                                allocate_subject_btn.setVisibility(View.VISIBLE);
                                assign_subject_list = new ArrayList<>();
                                // Each subject row supplies SUBJECTID and SUBJECTNAME; a row
                                // missing either key throws, and the catch below abandons the rest
                                // of the list.
                                for (int i = 1; i < jsonArray1.length(); i++) {
                                    JSONObject jsonObject = jsonArray1.getJSONObject(i);
                                    AssignSubjectPOJO assignSubjectPOJO = new AssignSubjectPOJO();
                                    assignSubjectPOJO.setUbjectId(jsonObject.getString("SUBJECTID"));
                                    assignSubjectPOJO.setSubjectName(jsonObject.getString("SUBJECTNAME"));
                                    assign_subject_list.add(assignSubjectPOJO);
                                }

                                assignSubjectListAdapter = new AssignSubjectListAdapter(getActivity(), assign_subject_list);
                                recycler_subject_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                                recycler_subject_list.setAdapter(assignSubjectListAdapter);
                                // The tap listener flips the tapped row between selected and
                                // unselected and adds or removes its id to match, then pushes the
                                // list to appController and rebuilds the adapter.
                                recycler_subject_list.addOnItemTouchListener(
                                        new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                                            @Override public void onItemClick(View view, int position) throws JSONException {
                                                // The POJO's selected flag, not the id list, decides
                                                // whether this tap is an add or a remove.
                                                if (assign_subject_list.get(position).isSelected()) {
                                                    collection_subjectId.remove(assign_subject_list.get(position).getUbjectId());
                                                    assign_subject_list.get(position).setSelected(false);
                                                    appController.setCheckedSubjectIdList(collection_subjectId);
                                                    Log.e("subject_remove", String.valueOf(collection_subjectId));
                                                } else {
                                                    collection_subjectId.add(assign_subject_list.get(position).getUbjectId());
                                                    assign_subject_list.get(position).setSelected(true);
                                                    appController.setCheckedSubjectIdList(collection_subjectId);
                                                    Log.e("subject_Add", String.valueOf(collection_subjectId));
                                                }
                                                assignSubjectListAdapter = new AssignSubjectListAdapter(getActivity(), assign_subject_list);
                                                recycler_subject_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                                                recycler_subject_list.setAdapter(assignSubjectListAdapter);

                                            }
                                        }));
                            } else {
                                // For any other status the list and its controls are hidden, and
                                // the no-data view plus the server's DisplayMessage are shown
                                // instead.
                                no_data.setVisibility(View.VISIBLE);
                                checkbox_All.setVisibility(View.GONE);
                                recycler_subject_list.setVisibility(View.GONE);
                                ll_selectall.setVisibility(View.GONE);
                                allocate_subject_btn.setVisibility(View.GONE);

                                String displaymesage = jsonArray1.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getActivity(), displaymesage, Toast.LENGTH_SHORT).show();

                            }

                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    }
                });
        // Sends the POST to the endpoint that returns the not-yet-imported subjects.
        task.execute("https://erp-portal.example/services/ManageImportSubjectService.asmx/GetUnImportedSubjectList");
    }

    /**
     * Sends the selected subject ids for import. It needs a non-empty checked list in
     * appController; a null list (nothing ever picked) and an empty one (everything unpicked) both
     * get the same prompt.
     */
    private void AllocateSubjectToEmployeeAPICall() {

        if (appController.getCheckedSubjectIdList() == null) {
            Toast.makeText(getActivity(), "Select Atleast one Subject", Toast.LENGTH_SHORT).show();
        } else if (appController.getCheckedSubjectIdList().size() == 0) {
            Toast.makeText(getActivity(), "Select Atleast one Subject", Toast.LENGTH_SHORT).show();

        } else {

            // Builds a comma-terminated id string and stores it in appController after each id.
            // The final comma is then cut off, so [3, 7] becomes "3,7," and then "3,7". The
            // earlier size check keeps the substring length from going negative.
            appController.setApiPAss_SubjectAllocatedId("");
            newString = "";
            for (int i = 0; i < appController.getCheckedSubjectIdList().size(); i++) {
                newString += appController.getCheckedSubjectIdList().get(i) + ",";
                appController.setApiPAss_SubjectAllocatedId(newString);
            }
            String subjectIdstr = appController.getApiPAss_SubjectAllocatedId().substring(0, appController.getApiPAss_SubjectAllocatedId().length() - 1);


            // The import call repeats the allocation context and adds the joined ids and the
            // logged-in user id.
            params = new HashMap<>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            params.put("academicId", appController.getSubjectAllocationAcademicId());
            params.put("sectionId", appController.getSubjectAllocationSectionID());
            params.put("subjectIdstr", subjectIdstr);
            params.put("batchId", appController.getSubjectAllocationBatchId());
            params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));


            PostCallWSTask task = new PostCallWSTask(getActivity(), params,
                    new GetJSONListener() {
                        @Override
                        public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                            try {
                                JSONObject obj = new JSONObject(jsonFromNet);
                                JSONArray jsonArray1 = obj.getJSONArray("ImportSubjectInformation");
                                String statuscode = jsonArray1.getJSONObject(0).getString("StatusCode");
                                // On success the server message is shown and the screen returns to
                                // search. On any other status only the message is shown, so the
                                // selection stays and the import can be retried.
                                if (statuscode.equals("200")) {
                                    String displaymesage = jsonArray1.getJSONObject(0).getString("DisplayMessage");
                                    Toast.makeText(getActivity(), displaymesage, Toast.LENGTH_SHORT).show();
                                    SearchImportSubjectFragement import_searchFragementFragement = new SearchImportSubjectFragement();
                                    FragmentTransaction fragmentManager = getFragmentManager().beginTransaction();
                                    fragmentManager.replace(R.id.frame, import_searchFragementFragement);
                                    fragmentManager.commit();
                                } else {
                                    String displaymesage = jsonArray1.getJSONObject(0).getString("DisplayMessage");
                                    Toast.makeText(getActivity(), displaymesage, Toast.LENGTH_SHORT).show();

                                }

                            } catch (Exception e) {
                                e.printStackTrace();

                            }
                        }
                    });
            // Sends the POST to the import endpoint.
            task.execute("https://erp-portal.example/services/ManageImportSubjectService.asmx/ImportSubjectData");


        }


    }
}
