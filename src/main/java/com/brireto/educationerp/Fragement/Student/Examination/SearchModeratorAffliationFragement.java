/*
 * Shows a paged, searchable list of moderator affiliations for the current internal exam. On
 * creation it posts to an exam-id service, stores the returned id, and only then calls
 * getModeratorAffliationData, so every later list request carries that id. Next, Prev and the
 * search box each rebuild the shared params map from shared preferences and the AppController
 * selections, post to the same list service, and replace the whole adapter with the rows returned.
 * Paging is cumulative: NUM_ITEMS_PAGE grows or shrinks in steps of 10 and is sent as
 * displayLength, while total row counts are kept in shared preferences between calls.
 */
package com.brireto.educationerp.Fragement.Student.Examination;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.POJO.Student.Examination.ModeratorAffliationPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Student.Examination.ModeratorAffliationAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every list response is read the same way: element 0 of the JSON array holds StatusCode and
 * DisplayMessage, and each element from index 1 on is one row copied into a
 * ModeratorAffliationPOJO.
 */
public class SearchModeratorAffliationFragement extends Fragment {

    View customView;
    ListView list_moderator_affliation;
    ModeratorAffliationAdapter moderatorAffliationAdapter;
    /**
     * Replaced by a new list on each successful response and never appended to, so the adapter
     * always shows exactly the rows of the latest reply.
     */
    ArrayList<ModeratorAffliationPOJO> array_moderator_list;
    EditText searchView;
    AlertDialog dialog;
    TextView no_data;
    Button Prev, Next, display_item_count;
    LinearLayout backBtn;

 /* API Communocation */
    SharedPreferences sharedpreferences;
    AppController appController;
    /**
     * Shared by every request and rebuilt from scratch before each one, so no request carries keys
     * from an earlier one.
     */
    Map<String, String> params;
    /**
     * ExamID stays null until the exam-id call succeeds. ISALLOWVISION holds the text "true" or
     * "false", not a boolean.
     */
    String ExamID, ISTYPE, ISALLOWVISION;
    /**
     * Holds the TotalCount from the most recent successful initial load or Next response.
     */
    public String TOTAL_LIST_ITEMS;


    /**
     * Number of rows requested, sent as displayLength. It starts at 10 and moves in steps of 10,
     * and it never drops below 10 because Prev only subtracts when it is above 10.
     */
    public int NUM_ITEMS_PAGE = 10;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragement_search_moderator_affliation, container, false);

        // This preferences file supplies the login ids and also stores the two total-count keys
        // used by the paging buttons.
        sharedpreferences = this.getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        appController = (AppController) getActivity().getApplicationContext();
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/fontawesome-webfont.ttf");


        Prev = (Button) v.findViewById(R.id.btn_prev);
        Next = (Button) v.findViewById(R.id.btn_next);
        display_item_count = (Button) v.findViewById(R.id.display_item_count);
        // The label and NUM_ITEMS_PAGE must always be changed together, because the handlers read
        // the label text back both as displayLength and for their count comparisons.
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
        // Both paging buttons start disabled. Next is enabled only when the initial load succeeds,
        // and Prev only after a Next response succeeds.
        Prev.setEnabled(false);
        Next.setEnabled(false);

        searchView = (EditText) v.findViewById(R.id.searchView);

        no_data = (TextView) v.findViewById(R.id.no_data);

        backBtn = (LinearLayout) v.findViewById(R.id.backBtn);

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Replaces whatever is in R.id.frame with a new ModeratorAffliationFragement. No
                // back-stack entry is added, so this button is the way back.
                ModeratorAffliationFragement frag_moderator_affliation = new ModeratorAffliationFragement();
                Fragment selectedFragement = frag_moderator_affliation;
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame, selectedFragement);
                fragmentTransaction.commit();
            }
        });

        /* List View */
        list_moderator_affliation = (ListView) v.findViewById(R.id.list_moderator_affliation);

        ISTYPE = String.valueOf(sharedpreferences.getString(getString(R.string.key_login_istype), ""));
        // String.valueOf on a boolean yields exactly "true" or "false", so one of the two
        // divisionId branches in each request always runs.
        ISALLOWVISION = String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision), false));


        params = new HashMap<>();
        // A missing entity or branch id is sent as 0.
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));

        // Fetch the current internal exam id, then load the moderator list for it
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    // Index 0 carries the status, and index 1 carries the exam record.
                    JSONArray JARPublishExam = new JSONObject(jsonFromNet).getJSONArray("PublishExamTimeTableInformation");
                    String statusExamCode = JARPublishExam.getJSONObject(0).getString("StatusCode");
                    if (statusExamCode.equals("200")) {
                        JSONObject examJSonobject = JARPublishExam.getJSONObject(1);
                        // getString throws when EXAMNAME is absent. A response without it
                        // therefore ends in the catch, and no list is loaded.
                        examJSonobject.getString("EXAMNAME");
                        ExamID = JARPublishExam.getJSONObject(1).getString("EXAMID");

                        // The id is kept both in this fragment's ExamID and on the
                        // application-wide AppController.
                        appController.setExamID_Active_Moderator(ExamID);

                        // Loading the list from inside this callback makes sure ExamID is set
                        // before the list request is built.
                        getModeratorAffliationData();
                    }


                } catch (Exception e) {
                    // On any parse failure or a non-200 status, the list stays empty and both
                    // paging buttons stay disabled.
                    e.printStackTrace();
                }
            }
        }).execute("https://school-services.example/services/PublishExamTimeTableService.asmx/GetCurrentInternalExamId");


        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Written only by getModeratorAffliationData. It is empty when that load never
                // succeeded, and the empty check below then sends the click to the disabling
                // branch.
                String countOfItems = sharedpreferences.getString("Total_count_Moderator_Affliation", "");



                // Because NUM_ITEMS_PAGE never falls below 10, this check holds on every click.
                if (NUM_ITEMS_PAGE >= 10) {

                    // Example: with a total of 25 and 10 shown, 25 > 10 so 20 rows are requested.
                    // With 20 shown, 25 > 20 so 30 are requested. With 30 shown, 25 > 30 fails and
                    // Next is disabled.
                    if (!countOfItems.isEmpty() && Integer.valueOf(countOfItems) > Integer.valueOf(display_item_count.getText().toString())) {

                        // The page grows before the request is built, so displayLength carries the
                        // new, larger count rather than the one shown so far.
                        NUM_ITEMS_PAGE += 10;
                        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));


                        params = new HashMap<>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        // Read from the label just updated, which equals NUM_ITEMS_PAGE.
                        params.put("displayLength", display_item_count.getText().toString());
                        // Paging keeps the search key typed in the search box.
                        params.put("searchkey", searchView.getText().toString());

                        params.put("academicyearId", appController.getModerator_AcademicID());
                        params.put("batchId", appController.getModerator_BatchID());
                        params.put("sectionId", appController.getModerator_SectionID());
                        // When vision is not allowed, paging and search requests send "-10", while
                        // the initial load sends "0".
                        if (ISALLOWVISION.equals("true")) {
                            params.put("divisionId", appController.getModerator_DivID());
                        } else if (ISALLOWVISION.equals("false")) {
                            params.put("divisionId", "-10");
                        }
                        // Null here if the exam-id call has not succeeded yet.
                        params.put("examId", ExamID);

                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                try {
                                    JSONArray JMODERATORAFFLIATIONLIST = new JSONObject(jsonFromNet).getJSONArray("ModeratorAffiliationInformation");
                                    String statusCODE = JMODERATORAFFLIATIONLIST.getJSONObject(0).getString("StatusCode");
                                    if (statusCODE.equals("200")) {
                                        array_moderator_list = new ArrayList<ModeratorAffliationPOJO>();
                                        // Starts at 1 to skip the status object at index 0.
                                        for (int i = 1; i < JMODERATORAFFLIATIONLIST.length(); i++) {
                                            JSONObject affliationObject = JMODERATORAFFLIATIONLIST.getJSONObject(i);
                                            ModeratorAffliationPOJO poJO = new ModeratorAffliationPOJO();
                                            poJO.setAffliationID(affliationObject.getString("AFFILIATIONID"));
                                            poJO.setAcademicID(affliationObject.getString("ACADEMICID"));
                                            poJO.setExamID(affliationObject.getString("EXAMID"));
                                            poJO.setBatchID(affliationObject.getString("BATCHID"));
                                            poJO.setSectionID(affliationObject.getString("SECTIONID"));
                                            poJO.setDivisionID(affliationObject.getString("DIVISIONID"));
                                            poJO.setSubjectID(affliationObject.getString("SUBJECTID"));
                                            poJO.setEmployeeID(affliationObject.getString("EMPLOYEEID"));
                                            poJO.setSubjectNAme(affliationObject.getString("SUBJECTNAME"));
                                            poJO.setEmployeeName(affliationObject.getString("EMPLOYEENAME"));
                                            array_moderator_list.add(poJO);
                                        }
                                        moderatorAffliationAdapter = new ModeratorAffliationAdapter(getActivity(), array_moderator_list);
                                        list_moderator_affliation.setAdapter(moderatorAffliationAdapter);
                                        // The reply holds all rows up to the new length, so this
                                        // scrolls to where the newly added block begins. With 20
                                        // rows requested, the selection is position 10, the
                                        // eleventh row.
                                        list_moderator_affliation.setSelection(Integer.valueOf(display_item_count.getText().toString()) - 10);


                                        // TotalCount is read from element 1, the same object
                                        // already parsed as the first row. If the reply has no
                                        // rows, this throws into the catch, and neither the count
                                        // nor Prev is updated.
                                        TOTAL_LIST_ITEMS =  JMODERATORAFFLIATIONLIST.getJSONObject(1).getString("TotalCount");

                                        SharedPreferences.Editor editor = sharedpreferences.edit();
                                        // Stored under a different key from the initial load's
                                        // count. Prev compares against this one, while Next keeps
                                        // using the initial count.
                                        editor.putString("UPDATED_Total_count_Moderator_Affliation", TOTAL_LIST_ITEMS);
                                        editor.apply();
                                        // apply queues an asynchronous write, and commit then
                                        // writes the same edits synchronously on this thread.
                                        editor.commit();

                                        // There is now a page below the current one to step back
                                        // to.
                                        Prev.setEnabled(true);


                                    } else {
                                        String Display_Message = JMODERATORAFFLIATIONLIST.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(), Display_Message, Toast.LENGTH_SHORT).show();
                                    }


                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).execute("https://school-services.example/services/ManageModeratorAffiliationService.asmx/GetModeratorAffiliationList");

                    } else {
                        // The total is already covered, or unknown. Next is disabled and greyed,
                        // and only a successful Prev response turns it back on.
                        Next.setEnabled(false);
                        Next.setTextColor(Color.parseColor("#e9e9e9"));
                    }
                }


            }
        });

        Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Comes from the last successful Next response, not from the initial load.
                String countOfFilterItems = sharedpreferences.getString("UPDATED_Total_count_Moderator_Affliation", "");



                // At 10 rows there is nothing smaller to go back to, so the click does nothing.
                if (NUM_ITEMS_PAGE > 10) {
                    // The decrement happens before the comparison, so the counter and label stay
                    // reduced even when the else branch disables Prev and no request is sent.
                    NUM_ITEMS_PAGE -= 10;
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));


                    // Example: with an updated total of 25 and 30 shown, Prev makes it 20, and 25
                    // > 20 reloads 20 rows with selection 10. A second Prev makes it 10, 25 > 10
                    // reloads 10 rows with selection 0, and a third Prev is ignored by the guard
                    // above.
                    if (Integer.valueOf(countOfFilterItems) > Integer.valueOf(display_item_count.getText().toString())) {

                        params = new HashMap<>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        // The already reduced length, so the server returns the shorter list.
                        params.put("displayLength", display_item_count.getText().toString());
                        // The current search text is kept while paging back, as it is when paging
                        // forward.
                        params.put("searchkey", searchView.getText().toString());

                        params.put("academicyearId", appController.getModerator_AcademicID());
                        params.put("batchId", appController.getModerator_BatchID());
                        params.put("sectionId", appController.getModerator_SectionID());
                        if (ISALLOWVISION.equals("true")) {
                            params.put("divisionId", appController.getModerator_DivID());
                        } else if (ISALLOWVISION.equals("false")) {
                            // Same "-10" division value as Next and search, not the "0" of the
                            // initial load.
                            params.put("divisionId", "-10");
                        }
                        params.put("examId", ExamID);

                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                try {
                                    JSONArray JMODERATORAFFLIATIONLIST = new JSONObject(jsonFromNet).getJSONArray("ModeratorAffiliationInformation");
                                    String statusCODE = JMODERATORAFFLIATIONLIST.getJSONObject(0).getString("StatusCode");
                                    if (statusCODE.equals("200")) {
                                        array_moderator_list = new ArrayList<ModeratorAffliationPOJO>();
                                        for (int i = 1; i < JMODERATORAFFLIATIONLIST.length(); i++) {
                                            JSONObject affliationObject = JMODERATORAFFLIATIONLIST.getJSONObject(i);
                                            ModeratorAffliationPOJO poJO = new ModeratorAffliationPOJO();
                                            poJO.setAffliationID(affliationObject.getString("AFFILIATIONID"));
                                            poJO.setAcademicID(affliationObject.getString("ACADEMICID"));
                                            poJO.setExamID(affliationObject.getString("EXAMID"));
                                            poJO.setBatchID(affliationObject.getString("BATCHID"));
                                            poJO.setSectionID(affliationObject.getString("SECTIONID"));
                                            poJO.setDivisionID(affliationObject.getString("DIVISIONID"));
                                            poJO.setSubjectID(affliationObject.getString("SUBJECTID"));
                                            poJO.setEmployeeID(affliationObject.getString("EMPLOYEEID"));
                                            poJO.setSubjectNAme(affliationObject.getString("SUBJECTNAME"));
                                            poJO.setEmployeeName(affliationObject.getString("EMPLOYEENAME"));
                                            array_moderator_list.add(poJO);
                                        }
                                        moderatorAffliationAdapter = new ModeratorAffliationAdapter(getActivity(), array_moderator_list);
                                        list_moderator_affliation.setAdapter(moderatorAffliationAdapter);
                                        // Same formula as in Next. Going from 20 to 10 rows gives
                                        // position 0, the top of the list.
                                        list_moderator_affliation.setSelection(Integer.valueOf(display_item_count.getText().toString()) - 10);

                                        // After shrinking the list there are rows beyond it again,
                                        // so Next is re-enabled and its normal text colour
                                        // restored.
                                        Next.setEnabled(true);
                                        Next.setTextColor(Color.parseColor("#000000"));
                                    } else {
                                        String Display_Message = JMODERATORAFFLIATIONLIST.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(), Display_Message, Toast.LENGTH_SHORT).show();
                                    }


                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).execute("https://school-services.example/services/ManageModeratorAffiliationService.asmx/GetModeratorAffiliationList");

                    } else {
                        // The total no longer exceeds the reduced length, so Prev is disabled and
                        // greyed. Only a later successful Next response re-enables it.
                        Prev.setEnabled(false);
                        Prev.setTextColor(Color.parseColor("#e9e9e9"));
                    }
                }


            }
        });

        // Only afterTextChanged does any work. The other two callbacks are required by TextWatcher
        // and left empty.
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {

                // Runs after every edit, so each keystroke posts its own request with the full
                // text so far.
                params = new HashMap<>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                // The search keeps the current page length, so filtering at 30 rows asks for up to
                // 30 matches.
                params.put("displayLength", display_item_count.getText().toString());
                // Every request is built the same way. Only displayLength, searchkey and the
                // divisionId used when vision is not allowed change between them.
                params.put("searchkey", searchView.getText().toString());

                params.put("academicyearId", appController.getModerator_AcademicID());
                params.put("batchId", appController.getModerator_BatchID());
                params.put("sectionId", appController.getModerator_SectionID());
                if (ISALLOWVISION.equals("true")) {
                    params.put("divisionId", appController.getModerator_DivID());
                } else if (ISALLOWVISION.equals("false")) {
                    // Search sends "-10" like the paging buttons, unlike the "0" of the initial
                    // load.
                    params.put("divisionId", "-10");
                }
                params.put("examId", ExamID);

                new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONArray JARModeratorAffliationList = new JSONObject(jsonFromNet).getJSONArray("ModeratorAffiliationInformation");
                            String strStatusCode = JARModeratorAffliationList.getJSONObject(0).getString("StatusCode");
                            if (strStatusCode.equals("200")) {
                                // A successful search restores the list in case an earlier empty
                                // result had hidden it.
                                no_data.setVisibility(View.GONE);
                                list_moderator_affliation.setVisibility(View.VISIBLE);

                                array_moderator_list = new ArrayList<ModeratorAffliationPOJO>();

                                for (int i = 1; i < JARModeratorAffliationList.length(); i++) {
                                    JSONObject affliationObject = JARModeratorAffliationList.getJSONObject(i);
                                    ModeratorAffliationPOJO poJO = new ModeratorAffliationPOJO();
                                    poJO.setAffliationID(affliationObject.getString("AFFILIATIONID"));
                                    poJO.setAcademicID(affliationObject.getString("ACADEMICID"));
                                    poJO.setExamID(affliationObject.getString("EXAMID"));
                                    poJO.setBatchID(affliationObject.getString("BATCHID"));
                                    poJO.setSectionID(affliationObject.getString("SECTIONID"));
                                    poJO.setDivisionID(affliationObject.getString("DIVISIONID"));
                                    poJO.setSubjectID(affliationObject.getString("SUBJECTID"));
                                    poJO.setEmployeeID(affliationObject.getString("EMPLOYEEID"));
                                    poJO.setSubjectNAme(affliationObject.getString("SUBJECTNAME"));
                                    poJO.setEmployeeName(affliationObject.getString("EMPLOYEENAME"));
                                    array_moderator_list.add(poJO);

                                }

                                // Unlike paging, search stores no total count, keeps the scroll
                                // position, and leaves both buttons as they were.
                                moderatorAffliationAdapter = new ModeratorAffliationAdapter(getActivity(), array_moderator_list);
                                list_moderator_affliation.setAdapter(moderatorAffliationAdapter);
                            } else {
                                // A non-200 reply hides the list, shows the no-data view and
                                // toasts the server's DisplayMessage.
                                no_data.setVisibility(View.VISIBLE);
                                list_moderator_affliation.setVisibility(View.GONE);
                                String str_ConformMessage = JARModeratorAffliationList.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getActivity(), str_ConformMessage, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://school-services.example/services/ManageModeratorAffiliationService.asmx/GetModeratorAffiliationList");

            }
        });


        return v;
    }

    /**
     * Initial, unfiltered load, called only from the exam-id callback once ExamID is set. It sends
     * the current page length with an empty search key, fills the list, and stores the total under
     * the key that Next compares against.
     */
    private void getModeratorAffliationData() {

        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("displayLength", display_item_count.getText().toString());
        // An empty key asks for the list without any search filter.
        params.put("searchkey", "");

        params.put("academicyearId", appController.getModerator_AcademicID());
        params.put("batchId", appController.getModerator_BatchID());
        params.put("sectionId", appController.getModerator_SectionID());
        if (ISALLOWVISION.equals("true")) {
            params.put("divisionId", appController.getModerator_DivID());
        } else if (ISALLOWVISION.equals("false")) {
            // The initial load sends "0" for the division when vision is not allowed, while the
            // later requests send "-10".
            params.put("divisionId", "0");
        }
        params.put("examId", ExamID);

        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONArray JMODERATORAFFLIATIONLIST = new JSONObject(jsonFromNet).getJSONArray("ModeratorAffiliationInformation");
                    String statusCODE = JMODERATORAFFLIATIONLIST.getJSONObject(0).getString("StatusCode");
                    if (statusCODE.equals("200")) {
                        no_data.setVisibility(View.GONE);
                        list_moderator_affliation.setVisibility(View.VISIBLE);
                        // Next is enabled before the rows are parsed. A later parse exception
                        // therefore leaves it enabled even though the count may not be stored.
                        Next.setEnabled(true);
                        array_moderator_list = new ArrayList<ModeratorAffliationPOJO>();
                        for (int i = 1; i < JMODERATORAFFLIATIONLIST.length(); i++) {
                            JSONObject affliationObject = JMODERATORAFFLIATIONLIST.getJSONObject(i);
                            ModeratorAffliationPOJO poJO = new ModeratorAffliationPOJO();
                            poJO.setAffliationID(affliationObject.getString("AFFILIATIONID"));
                            poJO.setAcademicID(affliationObject.getString("ACADEMICID"));
                            poJO.setExamID(affliationObject.getString("EXAMID"));
                            poJO.setBatchID(affliationObject.getString("BATCHID"));
                            poJO.setSectionID(affliationObject.getString("SECTIONID"));
                            poJO.setDivisionID(affliationObject.getString("DIVISIONID"));
                            poJO.setSubjectID(affliationObject.getString("SUBJECTID"));
                            poJO.setEmployeeID(affliationObject.getString("EMPLOYEEID"));
                            poJO.setSubjectNAme(affliationObject.getString("SUBJECTNAME"));
                            poJO.setEmployeeName(affliationObject.getString("EMPLOYEENAME"));
                            array_moderator_list.add(poJO);
                        }
                        moderatorAffliationAdapter = new ModeratorAffliationAdapter(getActivity(), array_moderator_list);
                        // The adapter is set before TotalCount is read, so a 200 reply with no
                        // rows still shows an empty list, then throws at the next read and skips
                        // storing the count.
                        list_moderator_affliation.setAdapter(moderatorAffliationAdapter);


                        // As in Next, the count sits on element 1, the first row object.
                        TOTAL_LIST_ITEMS = JMODERATORAFFLIATIONLIST.getJSONObject(1).getString("TotalCount");

                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        // Next reads this key. Prev reads only the separate updated key written by
                        // Next responses.
                        editor.putString("Total_count_Moderator_Affliation", TOTAL_LIST_ITEMS);
                        editor.apply();
                        editor.commit();




                    } else {
                        no_data.setVisibility(View.VISIBLE);
                        list_moderator_affliation.setVisibility(View.GONE);
                        // On a failed load there is nothing to page through, so Next stays
                        // disabled alongside the no-data view.
                        Next.setEnabled(false);
                        String Display_Message = JMODERATORAFFLIATIONLIST.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), Display_Message, Toast.LENGTH_SHORT).show();
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://school-services.example/services/ManageModeratorAffiliationService.asmx/GetModeratorAffiliationList");

    }
}
