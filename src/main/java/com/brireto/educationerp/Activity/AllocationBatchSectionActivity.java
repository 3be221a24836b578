/*
 * Shows a searchable list of sections within a batch that another screen has already chosen, and
 * hands the tapped section back through the shared AppController application object. A flag read
 * from AppController names which of seventeen workflows opened the screen; it picks the
 * academic-year and batch getters that feed the GetSectionList request and the setters that
 * receive the chosen section. onCreate sends one request with an empty search key, and every edit
 * of the search box sends another with the typed text. Each response is read the same way: row 0
 * holds the status, later rows become list items, and a tap stores that item's ID and name and
 * closes the screen.
 */
package com.brireto.educationerp.Activity;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.POJO.Document.Certificate.StudentCertiSectionSpinnerPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Document.Certificate.StudentCertiSectionSpinnerAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no selection of its own: the inputs (flag, academic year, batch, parity) come from
 * AppController, and the output goes back into AppController before finish(). The calling screen
 * must set the flag and its batch before starting this activity, and read the section afterwards.
 */
public class AllocationBatchSectionActivity extends AppCompatActivity {
    ListView listView_section_list;
    /**
     * Sections from the latest successful response, in server order after the status row. A new
     * list is built on each success, and the click handler indexes it by the tapped position. That
     * lookup is valid because the adapter on the ListView is built from this same list.
     */
    ArrayList<StudentCertiSectionSpinnerPOJO> array_Section_Spinner;
    /**
     * Rebuilt from array_Section_Spinner after every successful response and set on the ListView
     * again, so the rows shown always match the newest list.
     */
    StudentCertiSectionSpinnerAdapter studentCertiSectionSpinnerAdapter;
    /**
     * Body of the next GetSectionList call. A fresh HashMap is assigned before each request,
     * whether it comes from the flag branches in onCreate or from the search watcher.
     */
    Map<String, String> params;
    EditText edt_search_by_name;
    /**
     * Container of the search field. It is shown when a response succeeds. It is hidden when an
     * initial load fails or when no batch has been chosen for the active flag.
     */
    LinearLayout linear_search;
    /**
     * Empty-state label. It is made visible whenever the server's status row reports anything
     * other than "200".
     */
    TextView no_data;
    /**
     * The "EducationERP" preferences, which hold the login entity, branch and role IDs (ints), the
     * employee ID (string) and the toolbar label.
     */
    SharedPreferences sharedpreferences;
    /**
     * Application object shared across screens. It carries the workflow flag, each workflow's
     * academic and batch IDs, the login parity value and, after a tap, the chosen section's ID and
     * name.
     */
    AppController appController;
    String current_academicID;
    String current_academicName;

    /**
     * Order matters here: views are looked up and the search watcher is attached first. Then the
     * single initial request for the matching flag is sent, and the item-click listener is
     * attached last. No text is set on the search field in code, so the watcher does not fire
     * during setup.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any findViewById call below; without the layout every lookup would
        // return null.
        setContentView(R.layout.activity_allocation_batch_section);


           /* Setting utf-8 Raleway-Semibold font*/
        Typeface myCustomFont_semibold = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");

        /* Setting utf-8 Raleway-regular font*/
        Typeface myCustomFont_Regular = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");


        /* Created shared preference file*/
        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP", MODE_PRIVATE);

        // The cast relies on the application class declared for the app being AppController. Any
        // other class would throw ClassCastException here, before any view is set up.
        appController = (AppController) getApplicationContext();

        //Setting utf-8 font-to-fontawesome icon
        Typeface font_awesome = Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");


        /* Linear Layout-Search*/
        linear_search = (LinearLayout) findViewById(R.id.linear_search);


        //Search field
        edt_search_by_name = (EditText) findViewById(R.id.edt_search_by_name);

        // Label that stands in for the list when the server reports no sections or an error
        // status.
        no_data = (TextView) findViewById(R.id.no_data);

        //Setting utf-8 fonts
        edt_search_by_name.setTypeface(myCustomFont_semibold);
        // Only the search field and the empty-state label get the semibold face; the list rows are
        // styled by StudentCertiSectionSpinnerAdapter.
        no_data.setTypeface(myCustomFont_semibold);


        // Target of both the initial load and every search result; its adapter is replaced, not
        // updated, on each successful response.
        listView_section_list = (ListView) findViewById(R.id.listView_section_list);

        // Opens the same "EducationERP" file in private mode as the earlier assignment; this
        // reference is the one used for every read below.
        sharedpreferences = getSharedPreferences("EducationERP", MODE_PRIVATE);

        // Toolbar title comes from a stored dynamic label. If the key is absent the default "" is
        // used, so the toolbar shows no text.
        String label_txt = String.valueOf(sharedpreferences.getString(getString(R.string.DYNAMICLABEL), ""));

        TextView txt_toolbar = (TextView) findViewById(R.id.txt_toolbar);
        txt_toolbar.setText(label_txt);

        /*Back button */
        ImageView btn_back = (ImageView) findViewById(R.id.btn_back);
        // Back closes the screen without writing any section into AppController, so the caller
        // keeps whatever section values it held before.
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });

        // Every change to the search text triggers a new GetSectionList request with the current
        // text, including deletions. Clearing the box therefore requests the unfiltered list again
        // with searchKey "".
        edt_search_by_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Builds the same request as the initial load, but searchKey carries the typed text.
            // The parity value is used as stored, with no "N" default. The batch is not checked
            // for null here.
            @Override
            public void afterTextChanged(Editable s) {
                // A new map for each keystroke, so values from an earlier request never leak into
                // this one.
                params = new HashMap<String, String>();

                // Login IDs are stored as ints and sent as decimal strings; a missing key falls
                // back to 0 and is sent as "0".
                params.put("entityId", String.valueOf(sharedpreferences.getInt(AllocationBatchSectionActivity.this.getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(AllocationBatchSectionActivity.this.getString(R.string.key_login_branchid), 0)));
                // These checks are independent ifs. Because the seventeen flag strings all differ,
                // one flag value fills academicId and batchId from exactly one pair of getters. If
                // no string matches, both keys are left out of the map. The flag must be non-null,
                // since equals is called on it.
                if (appController.getSectionAllocationFlag().equals("BatchAllocation")) {
                    params.put("academicId", appController.getAllocationBatchAcademicID());
                    params.put("batchId", appController.getAllocationBAtchID());

                }
                // Moderator affiliation reads its academic year and batch from the Moderator_
                // getters; the string match is exact and case-sensitive.
                if (appController.getSectionAllocationFlag().equals("ModeratorAffliation")) {
                    params.put("academicId", appController.getModerator_AcademicID());
                    params.put("batchId", appController.getModerator_BatchID());

                }
                // CreateModerator pairs getCreateModeratorAcademicId with
                // getCreate_moderator_BatchSpinnerId.
                if (appController.getSectionAllocationFlag().equals("CreateModerator")) {
                    params.put("academicId", appController.getCreateModeratorAcademicId());
                    params.put("batchId", appController.getCreate_moderator_BatchSpinnerId());

                }
                // The flag text "GenerateMarksheeet", with three e's, must match the caller's
                // value character for character, or this pair is skipped.
                if (appController.getSectionAllocationFlag().equals("GenerateMarksheeet")) {
                    params.put("academicId", appController.getActiveAcademicGenerateMarksheet());
                    params.put("batchId", appController.getGenerateMArksheetBatchID());

                }
                // "PublishMArksheet" with a capital A is compared exactly as written; a caller
                // using other casing would get no academicId or batchId.
                if (appController.getSectionAllocationFlag().equals("PublishMArksheet")) {
                    params.put("academicId", appController.getCurrentAcadmeicPublishMArksheet());
                    params.put("batchId", appController.getPublish_marksheet_batchID());

                }
                if (appController.getSectionAllocationFlag().equals("BroadSheet")) {
                    params.put("academicId", appController.getActiveBroadSheetAcademicID());
                    params.put("batchId", appController.getBroadsheet_batchID());

                }
                if (appController.getSectionAllocationFlag().equals("StudentCerti")) {
                    params.put("academicId", appController.getStudentCerti_academicID());
                    params.put("batchId", appController.getStudentCerti_batchId());

                }
                // The ManageStudentDoc flag reads the SelectedEmployeeDoc getters for its academic
                // year and batch.
                if (appController.getSectionAllocationFlag().equals("ManageStudentDoc")) {
                    params.put("academicId", appController.getSelectedEmployeeDocAcademicID());
                    params.put("batchId", appController.getSelectedEmployeeDocBatchID());

                }
                // The StudentContact batch getter is spelled getStucentContactBatchId and must
                // stay paired with getStudentContactAcademicId.
                if (appController.getSectionAllocationFlag().equals("StudentContact")) {
                    params.put("academicId", appController.getStudentContactAcademicId());
                    params.put("batchId", appController.getStucentContactBatchId());

                }

                if (appController.getSectionAllocationFlag().equals("StudentEmailSMS")) {
                    params.put("academicId", appController.getStudentemailAcademicID());
                    params.put("batchId", appController.getStudentemailBatchID());

                }
                if (appController.getSectionAllocationFlag().equals("ManageBusAllocation")) {
                    params.put("academicId", appController.getManageBusAcademicID());
                    params.put("batchId", appController.getManageBusBatchID());

                }
                // The ManageFeesBus flag takes the BusFeesSelected values.
                if (appController.getSectionAllocationFlag().equals("ManageFeesBus")) {
                    params.put("academicId", appController.getBusFeesSelectedAcademicID());
                    params.put("batchId", appController.getBusFeesSelectedBatchID());

                }
                // The AllocateBookIssue academic year and batch come from two differently named
                // getters, getAllocate_book_academicId and getIssue_book_studentBatchId.
                if (appController.getSectionAllocationFlag().equals("AllocateBookIssue")) {
                    params.put("academicId", appController.getAllocate_book_academicId());
                    params.put("batchId", appController.getIssue_book_studentBatchId());

                }
                if (appController.getSectionAllocationFlag().equals("StudentResetPassword")) {
                    params.put("academicId", appController.getStudentResetPass_academicID());
                    params.put("batchId", appController.getStudentResetPass_batchID());

                }
                if (appController.getSectionAllocationFlag().equals("ParentResetPassword")) {
                    params.put("academicId", appController.getParentManageCurrentAcademicID());
                    params.put("batchId", appController.getParentMAnageBAtchID());

                }
                // CreateQuestion pairs getCreateQuestionAcademicID with getCreateQCBatchID.
                if (appController.getSectionAllocationFlag().equals("CreateQuestion")) {
                    params.put("academicId", appController.getCreateQuestionAcademicID());
                    params.put("batchId", appController.getCreateQCBatchID());

                }
                // "UPdateQuestion" with a capital P is the exact flag text for the update-question
                // workflow.
                if (appController.getSectionAllocationFlag().equals("UPdateQuestion")) {
                    params.put("academicId", appController.getUpdateQcAcademicId());
                    params.put("batchId", appController.getUpdateQcBatchID());

                }

                // Role ID defaults to 0 when not stored, like the entity and branch IDs above.
                params.put("roleId", String.valueOf(sharedpreferences.getInt(AllocationBatchSectionActivity.this.getString(R.string.key_login_roleid), 0)));

                // Unlike the initial-load branches, no "N" default is applied here. The value sent
                // is whatever AppController holds, which an initial-load branch that ran earlier
                // may already have set to "N".
                params.put("parityType", appController.getLoginUserParity());
                // Employee ID is read as a string; a missing key sends "".
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                // The raw field text is sent untrimmed: typing "a" sends "a", and " a" sends the
                // leading space too.
                params.put("searchKey", edt_search_by_name.getText().toString());
                // PostCallWSTask gets the activity, this request map and a listener;
                // onRemoteCallComplete receives the response body as text. Each keystroke starts
                // its own task.
                new PostCallWSTask(AllocationBatchSectionActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            // A body that is not a JSON object throws here, and the catch at the
                            // end swallows it with no change to the screen.
                            JSONObject jObj = new JSONObject(jsonFromNet);
                            // The reply must have a "GetSectionList" array; without it
                            // getJSONArray throws and nothing on screen changes.
                            JSONArray jsonArray = jObj.getJSONArray("GetSectionList");
                            // Row 0 is a status row, not a section. An empty array makes this call
                            // throw, and the catch leaves the previous list on screen.
                            JSONObject jobj = jsonArray.getJSONObject(0);
                            String statusCode = jobj.getString("StatusCode");
                            // Success is tested by string equality with "200"; any other value,
                            // including "201", takes the failure branch.
                            if (statusCode.equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_section_list.setVisibility(View.VISIBLE);
                                // Re-shows the search container, which a failed initial load may
                                // have hidden.
                                linear_search.setVisibility(View.VISIBLE);
                                // A fresh list for each response, so results from an earlier
                                // search never mix with this one.
                                array_Section_Spinner = new ArrayList<StudentCertiSectionSpinnerPOJO>();


                                // Starts at 1 to skip the status row. For example, an array of
                                // length 4 yields sections from rows 1, 2 and 3. A length of 1
                                // yields an empty list, yet the list view is still shown and the
                                // empty-state label stays hidden.
                                for (int get = 1; get < jsonArray.length(); get++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(get);

                                    StudentCertiSectionSpinnerPOJO studentCertiSectionSpinnerPOJO = new StudentCertiSectionSpinnerPOJO();

                                    // Each section row must carry both SECTIONID and SECTIONNAME.
                                    // One row missing a key throws, stops the loop, and leaves the
                                    // old adapter in place.
                                    studentCertiSectionSpinnerPOJO.setSectionId(jsonObject.getString("SECTIONID"));

                                    studentCertiSectionSpinnerPOJO.setSectionName(jsonObject.getString("SECTIONNAME"));


                                    array_Section_Spinner.add(studentCertiSectionSpinnerPOJO);
                                }
                                // The adapter is built from the list just filled, which keeps
                                // tapped positions aligned with array_Section_Spinner indexes.
                                studentCertiSectionSpinnerAdapter = new StudentCertiSectionSpinnerAdapter(AllocationBatchSectionActivity.this, array_Section_Spinner);
                                listView_section_list.setAdapter(studentCertiSectionSpinnerAdapter);

                            } else {

                                // On a non-"200" status during a search, the search container is
                                // left visible, so the user can keep editing the query.
                                no_data.setVisibility(View.VISIBLE);
                                listView_section_list.setVisibility(View.GONE);

                                // The server's DisplayMessage from the status row is shown as a
                                // short toast. If that key is missing, getString throws after the
                                // visibility changes above, so no toast appears.
                                String _DisplayMessages = jsonArray.getJSONObject(0).getString("DisplayMessage");

                                Toast.makeText(getApplicationContext(), _DisplayMessages, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            // Any parse or lookup failure only prints a stack trace. The screen
                            // stays in whatever state it had reached when the exception was
                            // thrown.
                            e.printStackTrace();
                        }
                    }
                }).execute("https://erp-services.example/services/CommonData.asmx/GetSectionList");

            }
        });


        // Initial load. The block whose flag matches sends one request with an empty searchKey, so
        // the full section list of the chosen batch appears on opening. If no flag matches, no
        // request is sent and the list stays empty.
        if (appController.getSectionAllocationFlag().equals("BatchAllocation")) {
            // A batch must already be chosen for this workflow. A null batch ID skips the request
            // and shows the "First Select Batch" prompt instead. The academic ID is not checked
            // and may go into the map as null.
            if (appController.getAllocationBAtchID() != null) {

                // An empty parity value in AppController is replaced with "N" before it is sent.
                // The change persists in the shared object, so later searches send "N" too. A null
                // value would throw on equals.
                if (appController.getLoginUserParity().equals("")) {
                    appController.setLoginUserParity("N");
                }

                // Each initial-load branch builds its own map, so nothing from another flag's
                // getters reaches this request.
                params = new HashMap<String, String>();

                params.put("entityId", String.valueOf(sharedpreferences.getInt(AllocationBatchSectionActivity.this.getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(AllocationBatchSectionActivity.this.getString(R.string.key_login_branchid), 0)));


                params.put("academicId", appController.getAllocationBatchAcademicID());
                params.put("batchId", appController.getAllocationBAtchID());
                params.put("roleId", String.valueOf(sharedpreferences.getInt(AllocationBatchSectionActivity.this.getString(R.string.key_login_roleid), 0)));
                params.put("parityType", appController.getLoginUserParity());
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                // Empty search key: the first request asks for every section of the batch; typed
                // filters only come later through the watcher.
                params.put("searchKey", "");
                // Same endpoint and response handling as the search watcher; only the map contents
                // differ.
                new PostCallWSTask(this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject jObj = new JSONObject(jsonFromNet);
                            JSONArray jsonArray = jObj.getJSONArray("GetSectionList");
                            JSONObject jobj = jsonArray.getJSONObject(0);
                            String statusCode = jobj.getString("StatusCode");
                            // Success here shows the list and the search container and hides the
                            // empty-state label, exactly as in the search path.
                            if (statusCode.equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_section_list.setVisibility(View.VISIBLE);
                                linear_search.setVisibility(View.VISIBLE);
                                array_Section_Spinner = new ArrayList<StudentCertiSectionSpinnerPOJO>();


                                for (int get = 1; get < jsonArray.length(); get++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(get);

                                    StudentCertiSectionSpinnerPOJO studentCertiSectionSpinnerPOJO = new StudentCertiSectionSpinnerPOJO();

                                    studentCertiSectionSpinnerPOJO.setSectionId(jsonObject.getString("SECTIONID"));

                                    studentCertiSectionSpinnerPOJO.setSectionName(jsonObject.getString("SECTIONNAME"));


                                    array_Section_Spinner.add(studentCertiSectionSpinnerPOJO);
                                }
                                studentCertiSectionSpinnerAdapter = new StudentCertiSectionSpinnerAdapter(AllocationBatchSectionActivity.this, array_Section_Spinner);
                                listView_section_list.setAdapter(studentCertiSectionSpinnerAdapter);

                            } else {

                                no_data.setVisibility(View.VISIBLE);
                                listView_section_list.setVisibility(View.GONE);
                                // Unlike the search path, a failed initial load also hides the
                                // search container, so only the empty-state label and the toast
                                // remain.
                                linear_search.setVisibility(View.GONE);
                                String _DisplayMessages = jsonArray.getJSONObject(0).getString("DisplayMessage");

                                Toast.makeText(getApplicationContext(), _DisplayMessages, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://erp-services.example/services/CommonData.asmx/GetSectionList");

            } else {
                // Prompts the user to pick a batch first and hides the search container. No
                // request is sent and the list keeps no adapter. Going back is the only way to
                // proceed.
                Toast.makeText(getApplicationContext(), "First Select Batch", Toast.LENGTH_SHORT).show();
                linear_search.setVisibility(View.GONE);
            }
        }
        // Moderator affiliation path: same request shape, with the Moderator_ academic year and
        // batch. The flag strings all differ, so for a given flag at most one of these blocks
        // sends a request.
        if (appController.getSectionAllocationFlag().equals("ModeratorAffliation")) {
            // Only the moderator batch is tested for null; an unset moderator academic ID would
            // still be sent.
            if (appController.getModerator_BatchID() != null) {

                if (appController.getLoginUserParity().equals("")) {
                    appController.setLoginUserParity("N");
                }

                params = new HashMap<String, String>();

                params.put("entityId", String.valueOf(sharedpreferences.getInt(AllocationBatchSectionActivity.this.getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(AllocationBatchSectionActivity.this.getString(R.string.key_login_branchid), 0)));


                params.put("academicId", appController.getModerator_AcademicID());
                params.put("batchId", appController.getModerator_BatchID());
                params.put("roleId", String.valueOf(sharedpreferences.getInt(AllocationBatchSectionActivity.this.getString(R.string.key_login_roleid), 0)));
                params.put("parityType", appController.getLoginUserParity());
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("searchKey", "");
                new PostCallWSTask(this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject jObj = new JSONObject(jsonFromNet);
                            JSONArray jsonArray = jObj.getJSONArray("GetSectionList");
                            // For instance, a reply whose array holds a status row with StatusCode
                            // "404" plus one section row still takes the failure branch; the
                            // section row is never read.
                            JSONObject jobj = jsonArray.getJSONObject(0);
                            String statusCode = jobj.getString("StatusCode");
                            if (statusCode.equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_section_list.setVisibility(View.VISIBLE);
                                linear_search.setVisibility(View.VISIBLE);
                                array_Section_Spinner = new ArrayList<StudentCertiSectionSpinnerPOJO>();


                                for (int get = 1; get < jsonArray.length(); get++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(get);

                                    StudentCertiSectionSpinnerPOJO studentCertiSectionSpinnerPOJO = new StudentCertiSectionSpinnerPOJO();

                                    studentCertiSectionSpinnerPOJO.setSectionId(jsonObject.getString("SECTIONID"));

                                    studentCertiSectionSpinnerPOJO.setSectionName(jsonObject.getString("SECTIONNAME"));


                                    array_Section_Spinner.add(studentCertiSectionSpinnerPOJO);
                                }
                                studentCertiSectionSpinnerAdapter = new StudentCertiSectionSpinnerAdapter(AllocationBatchSectionActivity.this, array_Section_Spinner);
                                listView_section_list.setAdapter(studentCertiSectionSpinnerAdapter);

                            } else {

                                no_data.setVisibility(View.VISIBLE);
                                listView_section_list.setVisibility(View.GONE);
                                // Hidden on failure so the user cannot search a batch the server
                                // just rejected.
                                linear_search.setVisibility(View.GONE);
                                String _DisplayMessages = jsonArray.getJSONObject(0).getString("DisplayMessage");

                                Toast.makeText(getApplicationContext(), _DisplayMessages, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://erp-services.example/services/CommonData.asmx/GetSectionList");

            } else {
                Toast.makeText(getApplicationContext(), "First Select Batch", Toast.LENGTH_SHORT).show();
                linear_search.setVisibility(View.GONE);
            }

        }
        // CreateModerator path: its batch comes from getCreate_moderator_BatchSpinnerId and is
        // checked for null before any request.
        if (appController.getSectionAllocationFlag().equals("CreateModerator")) {
            if (appController.getCreate_moderator_BatchSpinnerId() != null) {

                if (appController.getLoginUserParity().equals("")) {
                    appController.setLoginUserParity("N");
                }

                params = new HashMap<String, String>();

                params.put("entityId", String.valueOf(sharedpreferences.getInt(AllocationBatchSectionActivity.this.getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(AllocationBatchSectionActivity.this.getString(R.string.key_login_branchid), 0)));


                params.put("academicId", appController.getCreateModeratorAcademicId());
                params.put("batchId", appController.getCreate_moderator_BatchSpinnerId());
                params.put("roleId", String.valueOf(sharedpreferences.getInt(AllocationBatchSectionActivity.this.getString(R.string.key_login_roleid), 0)));
                params.put("parityType", appController.getLoginUserParity());
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("searchKey", "");
                new PostCallWSTask(this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject jObj = new JSONObject(jsonFromNet);
                            // A reply without the "GetSectionList" key throws here; the catch
                            // prints the trace and the list stays without an adapter.
                            JSONArray jsonArray = jObj.getJSONArray("GetSectionList");
                            JSONObject jobj = jsonArray.getJSONObject(0);
                            String statusCode = jobj.getString("StatusCode");
                            if (statusCode.equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_section_list.setVisibility(View.VISIBLE);
                                linear_search.setVisibility(View.VISIBLE);
                                array_Section_Spinner = new ArrayList<StudentCertiSectionSpinnerPOJO>();


                                for (int get = 1; get < jsonArray.length(); get++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(get);

                                    StudentCertiSectionSpinnerPOJO studentCertiSectionSpinnerPOJO = new StudentCertiSectionSpinnerPOJO();

                                    studentCertiSectionSpinnerPOJO.setSectionId(jsonObject.getString("SECTIONID"));

                                    studentCertiSectionSpinnerPOJO.setSectionName(jsonObject.getString("SECTIONNAME"));


                                    array_Section_Spinner.add(studentCertiSectionSpinnerPOJO);
                                }
                                studentCertiSectionSpinnerAdapter = new StudentCertiSectionSpinnerAdapter(AllocationBatchSectionActivity.this, array_Section_Spinner);
                                listView_section_list.setAdapter(studentCertiSectionSpinnerAdapter);

                            } else {

                                no_data.setVisibility(View.VISIBLE);
                                listView_section_list.setVisibility(View.GONE);
                                linear_search.setVisibility(View.GONE);
                                String _DisplayMessages = jsonArray.getJSONObject(0).getString("DisplayMessage");

                                Toast.makeText(getApplicationContext(), _DisplayMessages, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://erp-services.example/services/CommonData.asmx/GetSectionList");

            } else {
                Toast.makeText(getApplicationContext(), "First Select Batch", Toast.LENGTH_SHORT).show();
                linear_search.setVisibility(View.GONE);
            }
        }
        // Marksheet generation path: matched only by the exact text "GenerateMarksheeet", and fed
        // by getActiveAcademicGenerateMarksheet and getGenerateMArksheetBatchID.
        if (appController.getSectionAllocationFlag().equals("GenerateMarksheeet")) {
            if (appController.getGenerateMArksheetBatchID() != null) {

                if (appController.getLoginUserParity().equals("")) {
                    appController.setLoginUserParity("N");
                }

                params = new HashMap<String, String>();

                params.put("entityId", String.valueOf(sharedpreferences.getInt(AllocationBatchSectionActivity.this.getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(AllocationBatchSectionActivity.this.getString(R.string.key_login_branchid), 0)));


                params.put("academicId", appController.getActiveAcademicGenerateMarksheet());
                params.put("batchId", appController.getGenerateMArksheetBatchID());
                params.put("roleId", String.valueOf(sharedpreferences.getInt(AllocationBatchSectionActivity.this.getString(R.string.key_login_roleid), 0)));
                params.put("parityType", appController.getLoginUserParity());
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("searchKey", "");
                new PostCallWSTask(this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject jObj = new JSONObject(jsonFromNet);
                            JSONArray jsonArray = jObj.getJSONArray("GetSectionList");
                            JSONObject jobj = jsonArray.getJSONObject(0);
                            String statusCode = jobj.getString("StatusCode");
                            if (statusCode.equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_section_list.setVisibility(View.VISIBLE);
                                linear_search.setVisibility(View.VISIBLE);
                                array_Section_Spinner = new ArrayList<StudentCertiSectionSpinnerPOJO>();


                                // Trace: rows [status, A, B] give get = 1 for A and get = 2 for B,
                                // and the loop stops at 3 == length, leaving two list entries.
                                for (int get = 1; get < jsonArray.length(); get++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(get);

                                    StudentCertiSectionSpinnerPOJO studentCertiSectionSpinnerPOJO = new StudentCertiSectionSpinnerPOJO();

                                    studentCertiSectionSpinnerPOJO.setSectionId(jsonObject.getString("SECTIONID"));

                                    studentCertiSectionSpinnerPOJO.setSectionName(jsonObject.getString("SECTIONNAME"));


                                    array_Section_Spinner.add(studentCertiSectionSpinnerPOJO);
                                }
                                studentCertiSectionSpinnerAdapter = new StudentCertiSectionSpinnerAdapter(AllocationBatchSectionActivity.this, array_Section_Spinner);
                                listView_section_list.setAdapter(studentCertiSectionSpinnerAdapter);

                            } else {

                                no_data.setVisibility(View.VISIBLE);
                                listView_section_list.setVisibility(View.GONE);
                                linear_search.setVisibility(View.GONE);
                                String _DisplayMessages = jsonArray.getJSONObject(0).getString("DisplayMessage");

                                Toast.makeText(getApplicationContext(), _DisplayMessages, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://erp-services.example/services/CommonData.asmx/GetSectionList");

            } else {
                Toast.makeText(getApplicationContext(), "First Select Batch", Toast.LENGTH_SHORT).show();
                linear_search.setVisibility(View.GONE);
            }
        }
        // Publish-marksheet path: reads getCurrentAcadmeicPublishMArksheet and
        // getPublish_marksheet_batchID, names used exactly as declared on AppController.
        if (appController.getSectionAllocationFlag().equals("PublishMArksheet")) {
            if (appController.getPublish_marksheet_batchID() != null) {

                if (appController.getLoginUserParity().equals("")) {
                    appController.setLoginUserParity("N");
                }

                params = new HashMap<String, String>();

                params.put("entityId", String.valueOf(sharedpreferences.getInt(AllocationBatchSectionActivity.this.getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(AllocationBatchSectionActivity.this.getString(R.string.key_login_branchid), 0)));


                params.put("academicId", appController.getCurrentAcadmeicPublishMArksheet());
                params.put("batchId", appController.getPublish_marksheet_batchID());
                params.put("roleId", String.valueOf(sharedpreferences.getInt(AllocationBatchSectionActivity.this.getString(R.string.key_login_roleid), 0)));
                params.put("parityType", appController.getLoginUserParity());
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("searchKey", "");
                new PostCallWSTask(this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject jObj = new JSONObject(jsonFromNet);
                            JSONArray jsonArray = jObj.getJSONArray("GetSectionList");
                            JSONObject jobj = jsonArray.getJSONObject(0);
                            String statusCode = jobj.getString("StatusCode");
                            if (statusCode.equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_section_list.setVisibility(View.VISIBLE);
                                linear_search.setVisibility(View.VISIBLE);
                                array_Section_Spinner = new ArrayList<StudentCertiSectionSpinnerPOJO>();


                                for (int get = 1; get < jsonArray.length(); get++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(get);

                                    StudentCertiSectionSpinnerPOJO studentCertiSectionSpinnerPOJO = new StudentCertiSectionSpinnerPOJO();

                                    studentCertiSectionSpinnerPOJO.setSectionId(jsonObject.getString("SECTIONID"));

                                    studentCertiSectionSpinnerPOJO.setSectionName(jsonObject.getString("SECTIONNAME"));


                                    array_Section_Spinner.add(studentCertiSectionSpinnerPOJO);
                                }
                                // Setting a new adapter replaces every row shown before; nothing
                                // from an earlier response is kept.
                                studentCertiSectionSpinnerAdapter = new StudentCertiSectionSpinnerAdapter(AllocationBatchSectionActivity.this, array_Section_Spinner);
                                listView_section_list.setAdapter(studentCertiSectionSpinnerAdapter);

                            } else {

                                no_data.setVisibility(View.VISIBLE);
                                listView_section_list.setVisibility(View.GONE);
                                linear_search.setVisibility(View.GONE);
                                String _DisplayMessages = jsonArray.getJSONObject(0).getString("DisplayMessage");

                                Toast.makeText(getApplicationContext(), _DisplayMessages, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://erp-services.example/services/CommonData.asmx/GetSectionList");

            } else {
                Toast.makeText(getApplicationContext(), "First Select Batch", Toast.LENGTH_SHORT).show();
                linear_search.setVisibility(View.GONE);
            }
        }
        // Broadsheet path: getActiveBroadSheetAcademicID and getBroadsheet_batchID feed the
        // request once the batch is non-null.
        if (appController.getSectionAllocationFlag().equals("BroadSheet")) {
            if (appController.getBroadsheet_batchID() != null) {

                if (appController.getLoginUserParity().equals("")) {
                    appController.setLoginUserParity("N");
                }

                params = new HashMap<String, String>();

                params.put("entityId", String.valueOf(sharedpreferences.getInt(AllocationBatchSectionActivity.this.getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(AllocationBatchSectionActivity.this.getString(R.string.key_login_branchid), 0)));


                params.put("academicId", appController.getActiveBroadSheetAcademicID());
                params.put("batchId", appController.getBroadsheet_batchID());
                params.put("roleId", String.valueOf(sharedpreferences.getInt(AllocationBatchSectionActivity.this.getString(R.string.key_login_roleid), 0)));
                params.put("parityType", appController.getLoginUserParity());
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("searchKey", "");
                new PostCallWSTask(this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject jObj = new JSONObject(jsonFromNet);
                            JSONArray jsonArray = jObj.getJSONArray("GetSectionList");
                            JSONObject jobj = jsonArray.getJSONObject(0);
                            String statusCode = jobj.getString("StatusCode");
                            if (statusCode.equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_section_list.setVisibility(View.VISIBLE);
                                linear_search.setVisibility(View.VISIBLE);
                                array_Section_Spinner = new ArrayList<StudentCertiSectionSpinnerPOJO>();


                                for (int get = 1; get < jsonArray.length(); get++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(get);

                                    StudentCertiSectionSpinnerPOJO studentCertiSectionSpinnerPOJO = new StudentCertiSectionSpinnerPOJO();

                                    studentCertiSectionSpinnerPOJO.setSectionId(jsonObject.getString("SECTIONID"));

                                    studentCertiSectionSpinnerPOJO.setSectionName(jsonObject.getString("SECTIONNAME"));


                                    array_Section_Spinner.add(studentCertiSectionSpinnerPOJO);
                                }
                                studentCertiSectionSpinnerAdapter = new StudentCertiSectionSpinnerAdapter(AllocationBatchSectionActivity.this, array_Section_Spinner);
                                listView_section_list.setAdapter(studentCertiSectionSpinnerAdapter);

                            } else {

                                // Failure state: empty-state label on, list and search container
                                // off, then the server's message as a toast.
                                no_data.setVisibility(View.VISIBLE);
                                listView_section_list.setVisibility(View.GONE);
                                linear_search.setVisibility(View.GONE);
                                String _DisplayMessages = jsonArray.getJSONObject(0).getString("DisplayMessage");

                                Toast.makeText(getApplicationContext(), _DisplayMessages, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://erp-services.example/services/CommonData.asmx/GetSectionList");

            } else {
                Toast.makeText(getApplicationContext(), "First Select Batch", Toast.LENGTH_SHORT).show();
                linear_search.setVisibility(View.GONE);
            }
        }
        // Student certificate path: getStudentCerti_academicID with getStudentCerti_batchId; the
        // batch must be non-null to proceed.
        if (appController.getSectionAllocationFlag().equals("StudentCerti")) {
            if (appController.getStudentCerti_batchId() != null) {

                if (appController.getLoginUserParity().equals("")) {
                    appController.setLoginUserParity("N");
                }

                params = new HashMap<String, String>();

                params.put("entityId", String.valueOf(sharedpreferences.getInt(AllocationBatchSectionActivity.this.getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(AllocationBatchSectionActivity.this.getString(R.string.key_login_branchid), 0)));


                params.put("academicId", appController.getStudentCerti_academicID());
                // The batch key is sent under "batchId" for every workflow, so the server sees the
                // same parameter names whichever flag is active.
                params.put("batchId", appController.getStudentCerti_batchId());
                params.put("roleId", String.valueOf(sharedpreferences.getInt(AllocationBatchSectionActivity.this.getString(R.string.key_login_roleid), 0)));
                params.put("parityType", appController.getLoginUserParity());
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("searchKey", "");
                new PostCallWSTask(this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject jObj = new JSONObject(jsonFromNet);
                            JSONArray jsonArray = jObj.getJSONArray("GetSectionList");
                            JSONObject jobj = jsonArray.getJSONObject(0);
                            String statusCode = jobj.getString("StatusCode");
                            if (statusCode.equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_section_list.setVisibility(View.VISIBLE);
                                linear_search.setVisibility(View.VISIBLE);
                                array_Section_Spinner = new ArrayList<StudentCertiSectionSpinnerPOJO>();


                                for (int get = 1; get < jsonArray.length(); get++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(get);

                                    StudentCertiSectionSpinnerPOJO studentCertiSectionSpinnerPOJO = new StudentCertiSectionSpinnerPOJO();

                                    studentCertiSectionSpinnerPOJO.setSectionId(jsonObject.getString("SECTIONID"));

                                    studentCertiSectionSpinnerPOJO.setSectionName(jsonObject.getString("SECTIONNAME"));


                                    array_Section_Spinner.add(studentCertiSectionSpinnerPOJO);
                                }
                                studentCertiSectionSpinnerAdapter = new StudentCertiSectionSpinnerAdapter(AllocationBatchSectionActivity.this, array_Section_Spinner);
                                listView_section_list.setAdapter(studentCertiSectionSpinnerAdapter);

                            } else {

                                no_data.setVisibility(View.VISIBLE);
                                listView_section_list.setVisibility(View.GONE);
                                linear_search.setVisibility(View.GONE);
                                String _DisplayMessages = jsonArray.getJSONObject(0).getString("DisplayMessage");

                                Toast.makeText(getApplicationContext(), _DisplayMessages, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://erp-services.example/services/CommonData.asmx/GetSectionList");

            } else {
                Toast.makeText(getApplicationContext(), "First Select Batch", Toast.LENGTH_SHORT).show();
                linear_search.setVisibility(View.GONE);
            }
        }

        // ManageStudentDoc path: its IDs come from the SelectedEmployeeDoc getters; a tap later
        // writes to the matching SelectedEmployeeDoc section setters.
        if (appController.getSectionAllocationFlag().equals("ManageStudentDoc")) {
            // A null SelectedEmployeeDoc batch stops here with the "First Select Batch" prompt.
            if (appController.getSelectedEmployeeDocBatchID() != null) {

                if (appController.getLoginUserParity().equals("")) {
                    appController.setLoginUserParity("N");
                }

                params = new HashMap<String, String>();

                params.put("entityId", String.valueOf(sharedpreferences.getInt(AllocationBatchSectionActivity.this.getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(AllocationBatchSectionActivity.this.getString(R.string.key_login_branchid), 0)));

                params.put("academicId", appController.getSelectedEmployeeDocAcademicID());
                params.put("batchId", appController.getSelectedEmployeeDocBatchID());
                params.put("roleId", String.valueOf(sharedpreferences.getInt(AllocationBatchSectionActivity.this.getString(R.string.key_login_roleid), 0)));
                params.put("parityType", appController.getLoginUserParity());
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("searchKey", "");
                new PostCallWSTask(this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject jObj = new JSONObject(jsonFromNet);
                            JSONArray jsonArray = jObj.getJSONArray("GetSectionList");
                            JSONObject jobj = jsonArray.getJSONObject(0);
                            String statusCode = jobj.getString("StatusCode");
                            if (statusCode.equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_section_list.setVisibility(View.VISIBLE);
                                linear_search.setVisibility(View.VISIBLE);
                                array_Section_Spinner = new ArrayList<StudentCertiSectionSpinnerPOJO>();


                                for (int get = 1; get < jsonArray.length(); get++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(get);

                                    StudentCertiSectionSpinnerPOJO studentCertiSectionSpinnerPOJO = new StudentCertiSectionSpinnerPOJO();

                                    studentCertiSectionSpinnerPOJO.setSectionId(jsonObject.getString("SECTIONID"));

                                    studentCertiSectionSpinnerPOJO.setSectionName(jsonObject.getString("SECTIONNAME"));


                                    array_Section_Spinner.add(studentCertiSectionSpinnerPOJO);
                                }
                                studentCertiSectionSpinnerAdapter = new StudentCertiSectionSpinnerAdapter(AllocationBatchSectionActivity.this, array_Section_Spinner);
                                listView_section_list.setAdapter(studentCertiSectionSpinnerAdapter);

                            } else {

                                no_data.setVisibility(View.VISIBLE);
                                listView_section_list.setVisibility(View.GONE);
                                linear_search.setVisibility(View.GONE);
                                String _DisplayMessages = jsonArray.getJSONObject(0).getString("DisplayMessage");

                                Toast.makeText(getApplicationContext(), _DisplayMessages, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://erp-services.example/services/CommonData.asmx/GetSectionList");

            } else {
                Toast.makeText(getApplicationContext(), "First Select Batch", Toast.LENGTH_SHORT).show();
                linear_search.setVisibility(View.GONE);
            }
        }

        // StudentContact path: academic year from getStudentContactAcademicId, batch from
        // getStucentContactBatchId, which is also the value null-checked.
        if (appController.getSectionAllocationFlag().equals("StudentContact")) {
            if (appController.getStucentContactBatchId() != null) {

                if (appController.getLoginUserParity().equals("")) {
                    appController.setLoginUserParity("N");
                }

                params = new HashMap<String, String>();

                params.put("entityId", String.valueOf(sharedpreferences.getInt(AllocationBatchSectionActivity.this.getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(AllocationBatchSectionActivity.this.getString(R.string.key_login_branchid), 0)));


                params.put("academicId", appController.getStudentContactAcademicId());
                params.put("batchId", appController.getStucentContactBatchId());
                params.put("roleId", String.valueOf(sharedpreferences.getInt(AllocationBatchSectionActivity.this.getString(R.string.key_login_roleid), 0)));
                params.put("parityType", appController.getLoginUserParity());
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("searchKey", "");
                new PostCallWSTask(this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject jObj = new JSONObject(jsonFromNet);
                            JSONArray jsonArray = jObj.getJSONArray("GetSectionList");
                            JSONObject jobj = jsonArray.getJSONObject(0);
                            String statusCode = jobj.getString("StatusCode");
                            if (statusCode.equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_section_list.setVisibility(View.VISIBLE);
                                linear_search.setVisibility(View.VISIBLE);
                                array_Section_Spinner = new ArrayList<StudentCertiSectionSpinnerPOJO>();


                                for (int get = 1; get < jsonArray.length(); get++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(get);

                                    StudentCertiSectionSpinnerPOJO studentCertiSectionSpinnerPOJO = new StudentCertiSectionSpinnerPOJO();

                                    studentCertiSectionSpinnerPOJO.setSectionId(jsonObject.getString("SECTIONID"));

                                    studentCertiSectionSpinnerPOJO.setSectionName(jsonObject.getString("SECTIONNAME"));


                                    array_Section_Spinner.add(studentCertiSectionSpinnerPOJO);
                                }
                                studentCertiSectionSpinnerAdapter = new StudentCertiSectionSpinnerAdapter(AllocationBatchSectionActivity.this, array_Section_Spinner);
                                listView_section_list.setAdapter(studentCertiSectionSpinnerAdapter);

                            } else {

                                no_data.setVisibility(View.VISIBLE);
                                listView_section_list.setVisibility(View.GONE);
                                linear_search.setVisibility(View.GONE);
                                String _DisplayMessages = jsonArray.getJSONObject(0).getString("DisplayMessage");

                                Toast.makeText(getApplicationContext(), _DisplayMessages, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://erp-services.example/services/CommonData.asmx/GetSectionList");

            } else {
                Toast.makeText(getApplicationContext(), "First Select Batch", Toast.LENGTH_SHORT).show();
                linear_search.setVisibility(View.GONE);
            }
        }
        // Student email/SMS path, fed by getStudentemailAcademicID and getStudentemailBatchID.
        if (appController.getSectionAllocationFlag().equals("StudentEmailSMS")) {
            if (appController.getStudentemailBatchID() != null) {

                if (appController.getLoginUserParity().equals("")) {
                    appController.setLoginUserParity("N");
                }

                params = new HashMap<String, String>();

                params.put("entityId", String.valueOf(sharedpreferences.getInt(AllocationBatchSectionActivity.this.getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(AllocationBatchSectionActivity.this.getString(R.string.key_login_branchid), 0)));


                params.put("academicId", appController.getStudentemailAcademicID());
                params.put("batchId", appController.getStudentemailBatchID());
                params.put("roleId", String.valueOf(sharedpreferences.getInt(AllocationBatchSectionActivity.this.getString(R.string.key_login_roleid), 0)));
                // The parity sent here is the value after the "N" default above has been applied,
                // never an empty string.
                params.put("parityType", appController.getLoginUserParity());
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("searchKey", "");
                new PostCallWSTask(this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject jObj = new JSONObject(jsonFromNet);
                            JSONArray jsonArray = jObj.getJSONArray("GetSectionList");
                            JSONObject jobj = jsonArray.getJSONObject(0);
                            String statusCode = jobj.getString("StatusCode");
                            if (statusCode.equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_section_list.setVisibility(View.VISIBLE);
                                linear_search.setVisibility(View.VISIBLE);
                                array_Section_Spinner = new ArrayList<StudentCertiSectionSpinnerPOJO>();


                                for (int get = 1; get < jsonArray.length(); get++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(get);

                                    StudentCertiSectionSpinnerPOJO studentCertiSectionSpinnerPOJO = new StudentCertiSectionSpinnerPOJO();

                                    studentCertiSectionSpinnerPOJO.setSectionId(jsonObject.getString("SECTIONID"));

                                    studentCertiSectionSpinnerPOJO.setSectionName(jsonObject.getString("SECTIONNAME"));


                                    array_Section_Spinner.add(studentCertiSectionSpinnerPOJO);
                                }
                                studentCertiSectionSpinnerAdapter = new StudentCertiSectionSpinnerAdapter(AllocationBatchSectionActivity.this, array_Section_Spinner);
                                listView_section_list.setAdapter(studentCertiSectionSpinnerAdapter);

                            } else {

                                no_data.setVisibility(View.VISIBLE);
                                listView_section_list.setVisibility(View.GONE);
                                linear_search.setVisibility(View.GONE);
                                String _DisplayMessages = jsonArray.getJSONObject(0).getString("DisplayMessage");

                                Toast.makeText(getApplicationContext(), _DisplayMessages, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://erp-services.example/services/CommonData.asmx/GetSectionList");

            } else {
                Toast.makeText(getApplicationContext(), "First Select Batch", Toast.LENGTH_SHORT).show();
                linear_search.setVisibility(View.GONE);
            }
        }
        // Bus allocation path: getManageBusAcademicID and getManageBusBatchID, with the batch
        // required.
        if (appController.getSectionAllocationFlag().equals("ManageBusAllocation")) {
            if (appController.getManageBusBatchID() != null) {

                if (appController.getLoginUserParity().equals("")) {
                    appController.setLoginUserParity("N");
                }

                params = new HashMap<String, String>();

                params.put("entityId", String.valueOf(sharedpreferences.getInt(AllocationBatchSectionActivity.this.getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(AllocationBatchSectionActivity.this.getString(R.string.key_login_branchid), 0)));


                params.put("academicId", appController.getManageBusAcademicID());
                params.put("batchId", appController.getManageBusBatchID());
                params.put("roleId", String.valueOf(sharedpreferences.getInt(AllocationBatchSectionActivity.this.getString(R.string.key_login_roleid), 0)));
                params.put("parityType", appController.getLoginUserParity());
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("searchKey", "");
                new PostCallWSTask(this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject jObj = new JSONObject(jsonFromNet);
                            JSONArray jsonArray = jObj.getJSONArray("GetSectionList");
                            JSONObject jobj = jsonArray.getJSONObject(0);
                            String statusCode = jobj.getString("StatusCode");
                            if (statusCode.equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_section_list.setVisibility(View.VISIBLE);
                                linear_search.setVisibility(View.VISIBLE);
                                array_Section_Spinner = new ArrayList<StudentCertiSectionSpinnerPOJO>();


                                for (int get = 1; get < jsonArray.length(); get++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(get);

                                    StudentCertiSectionSpinnerPOJO studentCertiSectionSpinnerPOJO = new StudentCertiSectionSpinnerPOJO();

                                    studentCertiSectionSpinnerPOJO.setSectionId(jsonObject.getString("SECTIONID"));

                                    studentCertiSectionSpinnerPOJO.setSectionName(jsonObject.getString("SECTIONNAME"));


                                    array_Section_Spinner.add(studentCertiSectionSpinnerPOJO);
                                }
                                studentCertiSectionSpinnerAdapter = new StudentCertiSectionSpinnerAdapter(AllocationBatchSectionActivity.this, array_Section_Spinner);
                                listView_section_list.setAdapter(studentCertiSectionSpinnerAdapter);

                            } else {

                                no_data.setVisibility(View.VISIBLE);
                                listView_section_list.setVisibility(View.GONE);
                                linear_search.setVisibility(View.GONE);
                                String _DisplayMessages = jsonArray.getJSONObject(0).getString("DisplayMessage");

                                Toast.makeText(getApplicationContext(), _DisplayMessages, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://erp-services.example/services/CommonData.asmx/GetSectionList");

            } else {
                Toast.makeText(getApplicationContext(), "First Select Batch", Toast.LENGTH_SHORT).show();
                linear_search.setVisibility(View.GONE);
            }
        }
        // Bus fees path: reads the BusFeesSelected academic and batch IDs; a tap later stores the
        // section through the BusFeesSelected setters.
        if (appController.getSectionAllocationFlag().equals("ManageFeesBus")) {
            if (appController.getBusFeesSelectedBatchID() != null) {

                if (appController.getLoginUserParity().equals("")) {
                    appController.setLoginUserParity("N");
                }

                params = new HashMap<String, String>();

                params.put("entityId", String.valueOf(sharedpreferences.getInt(AllocationBatchSectionActivity.this.getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(AllocationBatchSectionActivity.this.getString(R.string.key_login_branchid), 0)));


                params.put("academicId", appController.getBusFeesSelectedAcademicID());
                params.put("batchId", appController.getBusFeesSelectedBatchID());
                params.put("roleId", String.valueOf(sharedpreferences.getInt(AllocationBatchSectionActivity.this.getString(R.string.key_login_roleid), 0)));
                params.put("parityType", appController.getLoginUserParity());
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("searchKey", "");
                new PostCallWSTask(this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject jObj = new JSONObject(jsonFromNet);
                            JSONArray jsonArray = jObj.getJSONArray("GetSectionList");
                            JSONObject jobj = jsonArray.getJSONObject(0);
                            String statusCode = jobj.getString("StatusCode");
                            if (statusCode.equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_section_list.setVisibility(View.VISIBLE);
                                linear_search.setVisibility(View.VISIBLE);
                                array_Section_Spinner = new ArrayList<StudentCertiSectionSpinnerPOJO>();


                                for (int get = 1; get < jsonArray.length(); get++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(get);

                                    StudentCertiSectionSpinnerPOJO studentCertiSectionSpinnerPOJO = new StudentCertiSectionSpinnerPOJO();

                                    studentCertiSectionSpinnerPOJO.setSectionId(jsonObject.getString("SECTIONID"));

                                    studentCertiSectionSpinnerPOJO.setSectionName(jsonObject.getString("SECTIONNAME"));


                                    array_Section_Spinner.add(studentCertiSectionSpinnerPOJO);
                                }
                                studentCertiSectionSpinnerAdapter = new StudentCertiSectionSpinnerAdapter(AllocationBatchSectionActivity.this, array_Section_Spinner);
                                listView_section_list.setAdapter(studentCertiSectionSpinnerAdapter);

                            } else {

                                no_data.setVisibility(View.VISIBLE);
                                listView_section_list.setVisibility(View.GONE);
                                linear_search.setVisibility(View.GONE);
                                String _DisplayMessages = jsonArray.getJSONObject(0).getString("DisplayMessage");

                                Toast.makeText(getApplicationContext(), _DisplayMessages, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://erp-services.example/services/CommonData.asmx/GetSectionList");

            } else {
                Toast.makeText(getApplicationContext(), "First Select Batch", Toast.LENGTH_SHORT).show();
                linear_search.setVisibility(View.GONE);
            }
        }
        // Book-issue path: the null check and batchId both use getIssue_book_studentBatchId, while
        // academicId comes from getAllocate_book_academicId.
        if (appController.getSectionAllocationFlag().equals("AllocateBookIssue")) {
            if (appController.getIssue_book_studentBatchId() != null) {

                if (appController.getLoginUserParity().equals("")) {
                    appController.setLoginUserParity("N");
                }

                params = new HashMap<String, String>();

                params.put("entityId", String.valueOf(sharedpreferences.getInt(AllocationBatchSectionActivity.this.getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(AllocationBatchSectionActivity.this.getString(R.string.key_login_branchid), 0)));


                params.put("academicId", appController.getAllocate_book_academicId());
                params.put("batchId", appController.getIssue_book_studentBatchId());
                params.put("roleId", String.valueOf(sharedpreferences.getInt(AllocationBatchSectionActivity.this.getString(R.string.key_login_roleid), 0)));
                params.put("parityType", appController.getLoginUserParity());
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("searchKey", "");
                new PostCallWSTask(this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject jObj = new JSONObject(jsonFromNet);
                            JSONArray jsonArray = jObj.getJSONArray("GetSectionList");
                            JSONObject jobj = jsonArray.getJSONObject(0);
                            String statusCode = jobj.getString("StatusCode");
                            if (statusCode.equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_section_list.setVisibility(View.VISIBLE);
                                linear_search.setVisibility(View.VISIBLE);
                                array_Section_Spinner = new ArrayList<StudentCertiSectionSpinnerPOJO>();


                                for (int get = 1; get < jsonArray.length(); get++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(get);

                                    StudentCertiSectionSpinnerPOJO studentCertiSectionSpinnerPOJO = new StudentCertiSectionSpinnerPOJO();

                                    studentCertiSectionSpinnerPOJO.setSectionId(jsonObject.getString("SECTIONID"));

                                    studentCertiSectionSpinnerPOJO.setSectionName(jsonObject.getString("SECTIONNAME"));


                                    array_Section_Spinner.add(studentCertiSectionSpinnerPOJO);
                                }
                                studentCertiSectionSpinnerAdapter = new StudentCertiSectionSpinnerAdapter(AllocationBatchSectionActivity.this, array_Section_Spinner);
                                listView_section_list.setAdapter(studentCertiSectionSpinnerAdapter);

                            } else {

                                no_data.setVisibility(View.VISIBLE);
                                listView_section_list.setVisibility(View.GONE);
                                linear_search.setVisibility(View.GONE);
                                String _DisplayMessages = jsonArray.getJSONObject(0).getString("DisplayMessage");

                                Toast.makeText(getApplicationContext(), _DisplayMessages, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://erp-services.example/services/CommonData.asmx/GetSectionList");

            } else {
                Toast.makeText(getApplicationContext(), "First Select Batch", Toast.LENGTH_SHORT).show();
                linear_search.setVisibility(View.GONE);
            }
        }

        // Student password-reset path, fed by getStudentResetPass_academicID and
        // getStudentResetPass_batchID.
        if (appController.getSectionAllocationFlag().equals("StudentResetPassword")) {
            if (appController.getStudentResetPass_batchID() != null) {

                if (appController.getLoginUserParity().equals("")) {
                    appController.setLoginUserParity("N");
                }

                params = new HashMap<String, String>();

                params.put("entityId", String.valueOf(sharedpreferences.getInt(AllocationBatchSectionActivity.this.getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(AllocationBatchSectionActivity.this.getString(R.string.key_login_branchid), 0)));


                params.put("academicId", appController.getStudentResetPass_academicID());
                params.put("batchId", appController.getStudentResetPass_batchID());
                params.put("roleId", String.valueOf(sharedpreferences.getInt(AllocationBatchSectionActivity.this.getString(R.string.key_login_roleid), 0)));
                params.put("parityType", appController.getLoginUserParity());
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("searchKey", "");
                new PostCallWSTask(this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject jObj = new JSONObject(jsonFromNet);
                            JSONArray jsonArray = jObj.getJSONArray("GetSectionList");
                            JSONObject jobj = jsonArray.getJSONObject(0);
                            String statusCode = jobj.getString("StatusCode");
                            if (statusCode.equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_section_list.setVisibility(View.VISIBLE);
                                linear_search.setVisibility(View.VISIBLE);
                                array_Section_Spinner = new ArrayList<StudentCertiSectionSpinnerPOJO>();


                                for (int get = 1; get < jsonArray.length(); get++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(get);

                                    StudentCertiSectionSpinnerPOJO studentCertiSectionSpinnerPOJO = new StudentCertiSectionSpinnerPOJO();

                                    studentCertiSectionSpinnerPOJO.setSectionId(jsonObject.getString("SECTIONID"));

                                    studentCertiSectionSpinnerPOJO.setSectionName(jsonObject.getString("SECTIONNAME"));


                                    array_Section_Spinner.add(studentCertiSectionSpinnerPOJO);
                                }
                                studentCertiSectionSpinnerAdapter = new StudentCertiSectionSpinnerAdapter(AllocationBatchSectionActivity.this, array_Section_Spinner);
                                listView_section_list.setAdapter(studentCertiSectionSpinnerAdapter);

                            } else {

                                no_data.setVisibility(View.VISIBLE);
                                listView_section_list.setVisibility(View.GONE);
                                linear_search.setVisibility(View.GONE);
                                String _DisplayMessages = jsonArray.getJSONObject(0).getString("DisplayMessage");

                                Toast.makeText(getApplicationContext(), _DisplayMessages, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://erp-services.example/services/CommonData.asmx/GetSectionList");

            } else {
                Toast.makeText(getApplicationContext(), "First Select Batch", Toast.LENGTH_SHORT).show();
                linear_search.setVisibility(View.GONE);
            }
        }
        // Parent password-reset path: getParentManageCurrentAcademicID and getParentMAnageBAtchID,
        // names kept as declared.
        if (appController.getSectionAllocationFlag().equals("ParentResetPassword")) {
            if (appController.getParentMAnageBAtchID() != null) {

                if (appController.getLoginUserParity().equals("")) {
                    appController.setLoginUserParity("N");
                }

                params = new HashMap<String, String>();

                params.put("entityId", String.valueOf(sharedpreferences.getInt(AllocationBatchSectionActivity.this.getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(AllocationBatchSectionActivity.this.getString(R.string.key_login_branchid), 0)));


                params.put("academicId", appController.getParentManageCurrentAcademicID());
                params.put("batchId", appController.getParentMAnageBAtchID());
                params.put("roleId", String.valueOf(sharedpreferences.getInt(AllocationBatchSectionActivity.this.getString(R.string.key_login_roleid), 0)));
                params.put("parityType", appController.getLoginUserParity());
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("searchKey", "");
                new PostCallWSTask(this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject jObj = new JSONObject(jsonFromNet);
                            JSONArray jsonArray = jObj.getJSONArray("GetSectionList");
                            JSONObject jobj = jsonArray.getJSONObject(0);
                            String statusCode = jobj.getString("StatusCode");
                            if (statusCode.equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_section_list.setVisibility(View.VISIBLE);
                                linear_search.setVisibility(View.VISIBLE);
                                array_Section_Spinner = new ArrayList<StudentCertiSectionSpinnerPOJO>();


                                for (int get = 1; get < jsonArray.length(); get++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(get);

                                    StudentCertiSectionSpinnerPOJO studentCertiSectionSpinnerPOJO = new StudentCertiSectionSpinnerPOJO();

                                    studentCertiSectionSpinnerPOJO.setSectionId(jsonObject.getString("SECTIONID"));

                                    studentCertiSectionSpinnerPOJO.setSectionName(jsonObject.getString("SECTIONNAME"));


                                    array_Section_Spinner.add(studentCertiSectionSpinnerPOJO);
                                }
                                studentCertiSectionSpinnerAdapter = new StudentCertiSectionSpinnerAdapter(AllocationBatchSectionActivity.this, array_Section_Spinner);
                                listView_section_list.setAdapter(studentCertiSectionSpinnerAdapter);

                            } else {

                                no_data.setVisibility(View.VISIBLE);
                                listView_section_list.setVisibility(View.GONE);
                                linear_search.setVisibility(View.GONE);
                                String _DisplayMessages = jsonArray.getJSONObject(0).getString("DisplayMessage");

                                Toast.makeText(getApplicationContext(), _DisplayMessages, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://erp-services.example/services/CommonData.asmx/GetSectionList");

            } else {
                Toast.makeText(getApplicationContext(), "First Select Batch", Toast.LENGTH_SHORT).show();
                linear_search.setVisibility(View.GONE);
            }
        }

        // CreateQuestion path: academic year from getCreateQuestionAcademicID, batch from
        // getCreateQCBatchID.
        if (appController.getSectionAllocationFlag().equals("CreateQuestion")) {
            if (appController.getCreateQCBatchID() != null) {

                if (appController.getLoginUserParity().equals("")) {
                    appController.setLoginUserParity("N");
                }

                params = new HashMap<String, String>();

                params.put("entityId", String.valueOf(sharedpreferences.getInt(AllocationBatchSectionActivity.this.getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(AllocationBatchSectionActivity.this.getString(R.string.key_login_branchid), 0)));


                params.put("academicId", appController.getCreateQuestionAcademicID());
                params.put("batchId", appController.getCreateQCBatchID());
                params.put("roleId", String.valueOf(sharedpreferences.getInt(AllocationBatchSectionActivity.this.getString(R.string.key_login_roleid), 0)));
                params.put("parityType", appController.getLoginUserParity());
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("searchKey", "");
                new PostCallWSTask(this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject jObj = new JSONObject(jsonFromNet);
                            JSONArray jsonArray = jObj.getJSONArray("GetSectionList");
                            JSONObject jobj = jsonArray.getJSONObject(0);
                            String statusCode = jobj.getString("StatusCode");
                            if (statusCode.equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_section_list.setVisibility(View.VISIBLE);
                                linear_search.setVisibility(View.VISIBLE);
                                array_Section_Spinner = new ArrayList<StudentCertiSectionSpinnerPOJO>();


                                for (int get = 1; get < jsonArray.length(); get++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(get);

                                    StudentCertiSectionSpinnerPOJO studentCertiSectionSpinnerPOJO = new StudentCertiSectionSpinnerPOJO();

                                    studentCertiSectionSpinnerPOJO.setSectionId(jsonObject.getString("SECTIONID"));

                                    studentCertiSectionSpinnerPOJO.setSectionName(jsonObject.getString("SECTIONNAME"));


                                    array_Section_Spinner.add(studentCertiSectionSpinnerPOJO);
                                }
                                studentCertiSectionSpinnerAdapter = new StudentCertiSectionSpinnerAdapter(AllocationBatchSectionActivity.this, array_Section_Spinner);
                                listView_section_list.setAdapter(studentCertiSectionSpinnerAdapter);

                            } else {

                                no_data.setVisibility(View.VISIBLE);
                                listView_section_list.setVisibility(View.GONE);
                                linear_search.setVisibility(View.GONE);
                                String _DisplayMessages = jsonArray.getJSONObject(0).getString("DisplayMessage");

                                Toast.makeText(getApplicationContext(), _DisplayMessages, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://erp-services.example/services/CommonData.asmx/GetSectionList");

            } else {
                Toast.makeText(getApplicationContext(), "First Select Batch", Toast.LENGTH_SHORT).show();
                linear_search.setVisibility(View.GONE);
            }
        }

        // UPdateQuestion path, the last flag checked; it uses getUpdateQcAcademicId and
        // getUpdateQcBatchID.
        if (appController.getSectionAllocationFlag().equals("UPdateQuestion")) {
            if (appController.getUpdateQcBatchID() != null) {

                if (appController.getLoginUserParity().equals("")) {
                    appController.setLoginUserParity("N");
                }

                params = new HashMap<String, String>();

                params.put("entityId", String.valueOf(sharedpreferences.getInt(AllocationBatchSectionActivity.this.getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(AllocationBatchSectionActivity.this.getString(R.string.key_login_branchid), 0)));


                params.put("academicId", appController.getUpdateQcAcademicId());
                params.put("batchId", appController.getUpdateQcBatchID());
                params.put("roleId", String.valueOf(sharedpreferences.getInt(AllocationBatchSectionActivity.this.getString(R.string.key_login_roleid), 0)));
                params.put("parityType", appController.getLoginUserParity());
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("searchKey", "");
                new PostCallWSTask(this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject jObj = new JSONObject(jsonFromNet);
                            JSONArray jsonArray = jObj.getJSONArray("GetSectionList");
                            JSONObject jobj = jsonArray.getJSONObject(0);
                            String statusCode = jobj.getString("StatusCode");
                            if (statusCode.equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_section_list.setVisibility(View.VISIBLE);
                                linear_search.setVisibility(View.VISIBLE);
                                array_Section_Spinner = new ArrayList<StudentCertiSectionSpinnerPOJO>();


                                for (int get = 1; get < jsonArray.length(); get++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(get);

                                    StudentCertiSectionSpinnerPOJO studentCertiSectionSpinnerPOJO = new StudentCertiSectionSpinnerPOJO();

                                    studentCertiSectionSpinnerPOJO.setSectionId(jsonObject.getString("SECTIONID"));

                                    studentCertiSectionSpinnerPOJO.setSectionName(jsonObject.getString("SECTIONNAME"));


                                    array_Section_Spinner.add(studentCertiSectionSpinnerPOJO);
                                }
                                studentCertiSectionSpinnerAdapter = new StudentCertiSectionSpinnerAdapter(AllocationBatchSectionActivity.this, array_Section_Spinner);
                                listView_section_list.setAdapter(studentCertiSectionSpinnerAdapter);

                            } else {

                                no_data.setVisibility(View.VISIBLE);
                                listView_section_list.setVisibility(View.GONE);
                                linear_search.setVisibility(View.GONE);
                                String _DisplayMessages = jsonArray.getJSONObject(0).getString("DisplayMessage");

                                Toast.makeText(getApplicationContext(), _DisplayMessages, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://erp-services.example/services/CommonData.asmx/GetSectionList");

            } else {
                Toast.makeText(getApplicationContext(), "First Select Batch", Toast.LENGTH_SHORT).show();
                linear_search.setVisibility(View.GONE);
            }
        }

        // Attached after every initial-load branch, whatever the outcome. Taps can only come from
        // rows the adapter shows, and those rows come from array_Section_Spinner.
        listView_section_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The same flag that chose the request getters now chooses the setters. The ID and
                // name at the tapped position are copied into that workflow's section fields, and
                // finish() returns to the caller, which reads them there.
                if (appController.getSectionAllocationFlag().equals("BatchAllocation")) {

                    // The position indexes array_Section_Spinner directly. Tapping the second row,
                    // for example, stores the section parsed from response row 2, since row 0 was
                    // the status row.
                    appController.setAllocationBatchSectionId(array_Section_Spinner.get(position).getSectionId());
                    appController.setAllocationBatchSectionName(array_Section_Spinner.get(position).getSectionName());

                    // Closing right after storing means the caller sees the new section as soon as
                    // it resumes; nothing is passed back through an Intent.
                    finish();
                }

                // For moderator affiliation the choice lands in setModerator_SectionID and
                // setModerator_SectionNAme.
                if (appController.getSectionAllocationFlag().equals("ModeratorAffliation")) {
                    appController.setModerator_SectionID(array_Section_Spinner.get(position).getSectionId());
                    appController.setModerator_SectionNAme(array_Section_Spinner.get(position).getSectionName());

                    finish();
                }
                if (appController.getSectionAllocationFlag().equals("CreateModerator")) {
                    appController.setCreate_moderator_SectionSpinnerID(array_Section_Spinner.get(position).getSectionId());
                    appController.setCreate_moderator_SectionSpinnerName(array_Section_Spinner.get(position).getSectionName());

                    finish();
                }
                // Written only when the flag is exactly "GenerateMarksheeet", matching the
                // spelling used for the request.
                if (appController.getSectionAllocationFlag().equals("GenerateMarksheeet")) {
                    appController.setGenerateMArksheetSectionID(array_Section_Spinner.get(position).getSectionId());
                    appController.setGenerateMArksheetSectionNAme(array_Section_Spinner.get(position).getSectionName());

                    finish();
                }
                if (appController.getSectionAllocationFlag().equals("PublishMArksheet")) {
                    appController.setPublish_marksheet_SectionID(array_Section_Spinner.get(position).getSectionId());
                    appController.setPublish_marksheet_SectionName(array_Section_Spinner.get(position).getSectionName());

                    finish();
                }
                if (appController.getSectionAllocationFlag().equals("BroadSheet")) {
                    appController.setBroadsheet_SectionID(array_Section_Spinner.get(position).getSectionId());
                    appController.setBroadsheet_SectionName(array_Section_Spinner.get(position).getSectionName());

                    finish();
                }
                if (appController.getSectionAllocationFlag().equals("StudentCerti")) {
                    appController.setStudentCerti_sectionID(array_Section_Spinner.get(position).getSectionId());
                    appController.setStudentCerti_sectionName(array_Section_Spinner.get(position).getSectionName());


                    finish();
                }
                // ManageStudentDoc stores its section through the SelectedEmployeeDoc setters, the
                // same family its academic year and batch were read from.
                if (appController.getSectionAllocationFlag().equals("ManageStudentDoc")) {
                    appController.setSelectedEmployeeDocSectionId(array_Section_Spinner.get(position).getSectionId());
                    appController.setSelectedEmployeeDocSectionName(array_Section_Spinner.get(position).getSectionName());


                    finish();
                }
                // StudentContact section ID and name are kept in setStudentContactSectionID and
                // setStudentContactSectionNAme.
                if (appController.getSectionAllocationFlag().equals("StudentContact")) {
                    appController.setStudentContactSectionID(array_Section_Spinner.get(position).getSectionId());
                    appController.setStudentContactSectionNAme(array_Section_Spinner.get(position).getSectionName());


                    finish();
                }
                if (appController.getSectionAllocationFlag().equals("StudentEmailSMS")) {
                    appController.setStudentemailSectionID(array_Section_Spinner.get(position).getSectionId());
                    appController.setStudentemailSectionName(array_Section_Spinner.get(position).getSectionName());


                    finish();
                }
                if (appController.getSectionAllocationFlag().equals("ManageBusAllocation")) {
                    appController.setManageBusSectionId(array_Section_Spinner.get(position).getSectionId());
                    appController.setManageBusSectionName(array_Section_Spinner.get(position).getSectionName());


                    finish();
                }
                if (appController.getSectionAllocationFlag().equals("ManageFeesBus")) {
                    appController.setBusFeesSelectedSectionID(array_Section_Spinner.get(position).getSectionId());
                    appController.setBusFeesSelectedSectionName(array_Section_Spinner.get(position).getSectionName());

                    finish();
                }
                // Book issue stores the section under the Issue_book_student names, the same
                // family as its batch getter.
                if (appController.getSectionAllocationFlag().equals("AllocateBookIssue")) {
                    appController.setIssue_book_studentSectionID(array_Section_Spinner.get(position).getSectionId());
                    appController.setIssue_book_studentSectionNAme(array_Section_Spinner.get(position).getSectionName());


                    finish();
                }
                if (appController.getSectionAllocationFlag().equals("StudentResetPassword")) {
                    appController.setStudentResetPass_sectionID(array_Section_Spinner.get(position).getSectionId());
                    appController.setStudentResetPass_sectionNAme(array_Section_Spinner.get(position).getSectionName());


                    finish();
                }
                // The parent password-reset choice goes to setParentManageSectionID and
                // setParentMAnageSectionNAme.
                if (appController.getSectionAllocationFlag().equals("ParentResetPassword")) {
                    appController.setParentManageSectionID(array_Section_Spinner.get(position).getSectionId());
                    appController.setParentMAnageSectionNAme(array_Section_Spinner.get(position).getSectionName());


                    finish();
                }
                if (appController.getSectionAllocationFlag().equals("CreateQuestion")) {
                    appController.setCreateQcSectionID(array_Section_Spinner.get(position).getSectionId());
                    appController.setCreateQCSectionName(array_Section_Spinner.get(position).getSectionName());


                    finish();
                }
                // Last branch: the update-question section is stored, then finish() runs. If the
                // flag matches no branch, a tap does nothing and the screen stays open.
                if (appController.getSectionAllocationFlag().equals("UPdateQuestion")) {
                    appController.setUpdateQcSectionId(array_Section_Spinner.get(position).getSectionId());
                    appController.setUpdateQcSectionName(array_Section_Spinner.get(position).getSectionName());


                    finish();
                }


            }
        });
    }
}
