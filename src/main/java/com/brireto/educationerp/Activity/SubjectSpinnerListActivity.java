/*
 * Shows a searchable list of subjects and lets the user pick one, storing the pick in the shared
 * AppController before closing. On creation it first asks the server for the active academic year
 * for the logged-in entity and branch. Only when that answer succeeds and AppController already
 * holds a section id does it request the subject list. That request goes to an admin endpoint when
 * the stored role id is "2" and to a general endpoint otherwise. Every later edit of the search
 * box repeats the same role-dependent subject request with the typed text, and each successful
 * response replaces the list that the item click handler reads from.
 */
package com.brireto.educationerp.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.POJO.Academics.CourseManagement.AllocationDivSpinnerPOJO;
import com.brireto.educationerp.POJO.Academics.OnlineTest.SubjectListPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Academics.OnlineTest.SubjectListAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen state shared between onCreate and its network callbacks; most fields are filled in as
 * responses arrive rather than at construction.
 */
public class SubjectSpinnerListActivity extends AppCompatActivity {
    /**
     * App-wide preferences file holding the login ids (role, entity, branch) that every request
     * reads.
     */
    SharedPreferences sharedpreferences;
    TextView no_data;
    /**
     * Request body for the latest call; it is rebuilt as a new map before each request rather than
     * cleared, and no callback reads it back.
     */
    Map<String, String> params;
    /**
     * role_ID is the login role id as text, and it drives the admin/non-admin split;
     * current_academicID and current_academicName stay null until the academic-year response in
     * onCreate succeeds.
     */
    String role_ID, current_academicID, current_academicName;

    /**
     * Row holding the search box; the initial subject load shows it on success and hides it on
     * failure or when no section is chosen.
     */
    LinearLayout linear_search;
    EditText edt_search_by_name;
    ListView listView_subject_list;
    AppController appController;
    /**
     * Subjects currently shown, in list-view order, because each adapter is built from this same
     * list. It is null until the first successful subject response, and each success replaces it.
     */
    ArrayList<SubjectListPOJO> array_subject_list;
    ArrayList<AllocationDivSpinnerPOJO> array_div_list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject_spinner_list);
        // The semi-bold face is applied to the search box and the empty-state text below.
        Typeface TypefaceSemiBold = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface Typeface1 = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");

        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP",
                Context.MODE_PRIVATE);
        // getInt defaults to 0, so a missing role becomes "0", which takes the non-admin branch
        // everywhere below.
        role_ID = String.valueOf(sharedpreferences.getInt(getResources().getString(R.string.key_login_roleid), 0));

        // The application object must be an AppController. It supplies batch, section and employee
        // ids to the requests and receives the chosen subject on item click.
        appController = (AppController) getApplicationContext();
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");

        // Views from activity_subject_spinner_list; every callback below toggles these, so they
        // must be bound before any request is started.
        linear_search = (LinearLayout) findViewById(R.id.linear_search);
        edt_search_by_name = (EditText) findViewById(R.id.edt_search_by_name);
        no_data = (TextView) findViewById(R.id.no_data);
        listView_subject_list = (ListView) findViewById(R.id.listView_subject_list);

        edt_search_by_name.setTypeface(TypefaceSemiBold);
        no_data.setTypeface(TypefaceSemiBold);


        ImageView btn_back = (ImageView) findViewById(R.id.btn_back);

        // The back arrow closes the screen without touching AppController, so no subject choice is
        // recorded.
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Live search: only afterTextChanged does work, and it sends a fresh server request for
        // each change, so filtering happens on the server, not in the adapter.
        edt_search_by_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Runs after every edit, including deleting all text, which sends an empty search key
            // just like the unfiltered initial load.
            @Override
            public void afterTextChanged(Editable editable) {

                // Role "2" uses the admin endpoint and sends neither employeeId nor roleId; every
                // other role value falls to the else branch.
                if(role_ID.equals("2")) {
                    Log.e("Admin ", "Subject ");
                    // Entity and branch come from preferences and default to "0" when absent,
                    // matching the initial request.
                    params = new HashMap<String, String>();
                    params.put("entityId", String.valueOf(sharedpreferences.getInt(
                            getString(R.string.key_login_entityid), 0)));
                    params.put("branchId", String.valueOf(sharedpreferences.getInt(
                            getString(R.string.key_login_branchid), 0)));
                    // Searching relies on the academic-year response having arrived first; until
                    // then current_academicID is null and that null is what gets put in the map.
                    params.put("academicyearId", current_academicID);
                    // Batch and section are read from AppController at each keystroke, so they
                    // reflect whatever it holds at that moment.
                    params.put("batchId", appController.getEmployee_ClassNoteBatchId());
                    params.put("sectionId", appController.getEmployee_ClassNoteSectionId());
                    // The box's full current text, not just the changed part, is sent as the key.
                    params.put("searchKey", edt_search_by_name.getText().toString());

                    new PostCallWSTask(SubjectSpinnerListActivity.this, params,
                            new GetJSONListener() {
                                @Override
                                public void onRemoteCallComplete(String jsonFromNet) throws
                                        JSONException {
                                    try {

                                        // Any parse problem, such as invalid JSON, a missing key
                                        // or an empty array at row 0, is thrown here or below and
                                        // lands in the catch, leaving the list as it was.
                                        JSONObject jsonobj = new JSONObject(jsonFromNet);

                                        JSONArray jsonArray = jsonobj.getJSONArray
                                                ("ClassNoteInformation");

                                        // row 0 carries the status, the data rows follow it
                                        if (jsonArray.getJSONObject(0).getString("StatusCode").
                                                equals("200")) {
                                            // Unlike the initial load, the search row's visibility
                                            // is not touched here, since the user is typing in it.
                                            no_data.setVisibility(View.GONE);
                                            listView_subject_list.setVisibility(View.VISIBLE);

                                            // A new list per response, so later item clicks index
                                            // the subjects from the latest successful search.
                                            array_subject_list = new ArrayList<>();

                                            // Worked example: a four-row array gives rows 1, 2 and
                                            // 3 as subjects, which become positions 0, 1 and 2 in
                                            // the list and adapter.
                                            for (int i = 1; i < jsonArray.length(); i++) {
                                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                                SubjectListPOJO div_object = new
                                                        SubjectListPOJO();
                                                div_object.setSubjectId(jsonObject.getString("SUBJECTID"));
                                                div_object.setSubjectName(jsonObject.getString
                                                        ("SUBJECTNAME"));
                                                array_subject_list.add(div_object);
                                            }
                                            // A new adapter is set each time rather than updating
                                            // the old one, which keeps adapter and
                                            // array_subject_list in step.
                                            SubjectListAdapter subjectListAdapter = new
                                                    SubjectListAdapter
                                                    (SubjectSpinnerListActivity.this, array_subject_list);
                                            listView_subject_list.setAdapter(subjectListAdapter);
                                        } else {
                                            // A non-200 status hides the list but keeps the search
                                            // row, so the user can change the key;
                                            // array_subject_list keeps its previous contents,
                                            // unseen.
                                            no_data.setVisibility(View.VISIBLE);
                                            listView_subject_list.setVisibility(View.GONE);
                                            // Row 0 carries the server's message text for the
                                            // failure, shown as a short toast.
                                            String displayMsg = jsonArray.getJSONObject(0).
                                                    getString("DisplayMessage");
                                            Toast.makeText(SubjectSpinnerListActivity.this,
                                                    displayMsg, Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (Exception e) {
                                        // Failures are only printed; the UI gets no error state.
                                        e.printStackTrace();
                                    }
                                }
                            }).execute("https://school-portal.example/services/ClassNotesServiceService.asmx/GetAllSubjectListForAdmin");
                }
                else
                {
                    // Non-admin roles send the admin fields plus employeeId and roleId, and go to
                    // the general endpoint.
                    params = new HashMap<String, String>();
                    params.put("entityId", String.valueOf(sharedpreferences.getInt(
                            getString(R.string.key_login_entityid), 0)));
                    params.put("branchId", String.valueOf(sharedpreferences.getInt(
                            getString(R.string.key_login_branchid), 0)));
                    params.put("academicyearId", current_academicID);
                    params.put("batchId", appController.getEmployee_ClassNoteBatchId());
                    params.put("sectionId", appController.getEmployee_ClassNoteSectionId());
                    // Login employee id held by AppController, which ties the results to this
                    // employee.
                    params.put("employeeId", appController.getLogin_employeeID());
                    params.put("searchKey", edt_search_by_name.getText().toString());
                    // The raw role text, so a missing role is sent as "0".
                    params.put("roleId", role_ID);

                    // Same response handling as the admin request; only the endpoint and the body
                    // differ.
                    new PostCallWSTask(SubjectSpinnerListActivity.this, params,
                            new GetJSONListener() {
                                @Override
                                public void onRemoteCallComplete(String jsonFromNet) throws
                                        JSONException {
                                    try {

                                        JSONObject jsonobj = new JSONObject(jsonFromNet);

                                        JSONArray jsonArray = jsonobj.getJSONArray
                                                ("ClassNoteInformation");

                                        // Same convention: status in row 0, subjects from row 1
                                        // on.
                                        if (jsonArray.getJSONObject(0).getString("StatusCode").
                                                equals("200")) {
                                            no_data.setVisibility(View.GONE);
                                            listView_subject_list.setVisibility(View.VISIBLE);

                                            // Replaced on each success so that click positions
                                            // match the new adapter.
                                            array_subject_list = new ArrayList<>();

                                            // Same loop as the admin branch: row index i becomes
                                            // list position i - 1.
                                            for (int i = 1; i < jsonArray.length(); i++) {
                                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                                SubjectListPOJO div_object = new
                                                        SubjectListPOJO();
                                                div_object.setSubjectId(jsonObject.getString("SUBJECTID"));
                                                div_object.setSubjectName(jsonObject.getString
                                                        ("SUBJECTNAME"));
                                                array_subject_list.add(div_object);
                                            }
                                            SubjectListAdapter subjectListAdapter = new
                                                    SubjectListAdapter
                                                    (SubjectSpinnerListActivity.this, array_subject_list);
                                            listView_subject_list.setAdapter(subjectListAdapter);
                                        } else {
                                            // The failure path leaves the search row visible here
                                            // too.
                                            no_data.setVisibility(View.VISIBLE);
                                            listView_subject_list.setVisibility(View.GONE);
                                            String displayMsg = jsonArray.getJSONObject(0).
                                                    getString("DisplayMessage");
                                            Toast.makeText(SubjectSpinnerListActivity.this,
                                                    displayMsg, Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (Exception e) {
                                        // Exceptions are swallowed after printing, as in the admin
                                        // branch.
                                        e.printStackTrace();
                                    }
                                }
                            }).execute("https://school-portal.example/services/ClassNotesServiceService.asmx/GetAllSubjectList");
                }
            }
        });


        // The academic-year request needs only entity and branch; both become "0" when missing
        // from preferences.
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(
                getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(
                getString(R.string.key_login_branchid), 0)));

        // Everything else the screen loads chains from this callback: the subject request starts
        // only inside it, once the year id is known.
        new PostCallWSTask(this, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {

                    JSONObject jsonobj = new JSONObject(jsonFromNet);

                    // This endpoint answers under "ManageJobInformation", not under the subject
                    // key.
                    JSONArray jsonArray = jsonobj.getJSONArray("ManageJobInformation");

                    // Status is in row 0, as with the subject responses.
                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                        // Only row 1 is read as the active year; any further rows are ignored, and
                        // a response with just a status row throws into the catch.
                        current_academicID = jsonArray.getJSONObject(1).getString("ACADEMICID");
                        current_academicName = jsonArray.getJSONObject(1).getString("ACADEMICNAME");

                        // Without a section id, no subject request is sent at all and the list
                        // stays empty.
                        if (appController.getEmployee_ClassNoteSectionId() != null) {
                            Log.e("Role id ", role_ID + " ** ");
                            // Same role split as the search watcher: "2" goes to the admin
                            // endpoint, anything else to the general one.
                            if (role_ID.equals("2")) {
                                params = new HashMap<String, String>();
                                params.put("entityId", String.valueOf(sharedpreferences.getInt(
                                        getString(R.string.key_login_entityid), 0)));
                                params.put("branchId", String.valueOf(sharedpreferences.getInt(
                                        getString(R.string.key_login_branchid), 0)));
                                params.put("academicyearId", current_academicID);
                                params.put("batchId", appController.getEmployee_ClassNoteBatchId());
                                params.put("sectionId", appController.getEmployee_ClassNoteSectionId());
                                // An empty key asks for the unfiltered list on first display.
                                params.put("searchKey", "");


                                // Diagnostic dump at error level of each value sent, repeating the
                                // map contents.
                                Log.e("entityId 249 ", String.valueOf(sharedpreferences.getInt(
                                        getString(R.string.key_login_entityid), 0)));
                                Log.e("branchId", String.valueOf(sharedpreferences.getInt(
                                        getString(R.string.key_login_branchid), 0)));
                                Log.e("academicyearId", current_academicID);
                                Log.e("batchId", appController.getEmployee_ClassNoteBatchId());
                                Log.e("sectionId", appController.getEmployee_ClassNoteSectionId());
                                Log.e("searchKey", "");


                                // The initial admin subject load; its handler differs from the
                                // search handler only in also toggling the search row.
                                new PostCallWSTask(SubjectSpinnerListActivity.this, params,
                                        new GetJSONListener() {
                                            @Override
                                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                                try {

                                                    JSONObject jsonobj = new JSONObject(jsonFromNet);

                                                    JSONArray jsonArray = jsonobj.getJSONArray("ClassNoteInformation");

                                                    // A success status also reveals the search row,
                                                    // since a list now exists to filter.
                                                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                                        no_data.setVisibility(View.GONE);
                                                        listView_subject_list.setVisibility(View.VISIBLE);
                                                        // Search becomes available only after a successful
                                                        // initial load.
                                                        linear_search.setVisibility(View.VISIBLE);

                                                        array_subject_list = new ArrayList<>();


                                                        // Row 0 is skipped; for example, a three-row
                                                        // response gives two subjects.
                                                        for (int i = 1; i < jsonArray.length(); i++) {
                                                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                                                            SubjectListPOJO div_object = new
                                                                    SubjectListPOJO();

                                                            div_object.setSubjectId(jsonObject.getString("SUBJECTID"));
                                                            div_object.setSubjectName(jsonObject.getString("SUBJECTNAME"));
                                                            array_subject_list.add(div_object);
                                                        }

                                                        // The adapter is built from array_subject_list,
                                                        // which is what keeps click positions valid.
                                                        SubjectListAdapter subjectListAdapter = new
                                                                SubjectListAdapter
                                                                (SubjectSpinnerListActivity.this, array_subject_list);
                                                        listView_subject_list.setAdapter(subjectListAdapter);
                                                    }
                                                    else
                                                    {
                                                        // With no subjects, the list and the search row are
                                                        // both hidden and the empty-state text shows.
                                                        no_data.setVisibility(View.VISIBLE);
                                                        listView_subject_list.setVisibility(View.GONE);
                                                        // Hiding the search row stops typing, so no search
                                                        // request can follow a failed initial load on this
                                                        // screen.
                                                        linear_search.setVisibility(View.GONE);
                                                        String displayMsg = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                                        Toast.makeText(SubjectSpinnerListActivity.this, displayMsg, Toast.LENGTH_SHORT).show();
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }).execute("https://school-portal.example/services/ClassNotesServiceService.asmx/GetAllSubjectListForAdmin");
                            } else {
                                // Non-admin initial load: adds employeeId and roleId, with an
                                // empty search key.
                                params = new HashMap<String, String>();
                                params.put("entityId", String.valueOf(sharedpreferences.getInt(
                                        getString(R.string.key_login_entityid), 0)));
                                params.put("branchId", String.valueOf(sharedpreferences.getInt(
                                        getString(R.string.key_login_branchid), 0)));
                                params.put("academicyearId", current_academicID);
                                params.put("batchId", appController.getEmployee_ClassNoteBatchId());
                                params.put("sectionId", appController.getEmployee_ClassNoteSectionId());
                                // Employee id from AppController, as in the search request.
                                params.put("employeeId", appController.getLogin_employeeID());
                                params.put("searchKey", "");
                                params.put("roleId", role_ID);

                                // Diagnostic dump of every value in the non-admin request.
                                Log.e("entityId 320 ", String.valueOf(sharedpreferences.getInt(
                                        getString(R.string.key_login_entityid), 0)));
                                Log.e("branchId", String.valueOf(sharedpreferences.getInt(
                                        getString(R.string.key_login_branchid), 0)));
                                Log.e("academicyearId", current_academicID);
                                Log.e("batchId", appController.getEmployee_ClassNoteBatchId());
                                Log.e("sectionId", appController.getEmployee_ClassNoteSectionId());
                                Log.e("searchKey", "");
                                Log.e("employeeId", appController.getLogin_employeeID());
                                Log.e("roleId", role_ID);

                                // Handler mirrors the admin initial load but posts to the general
                                // endpoint.
                                new PostCallWSTask(SubjectSpinnerListActivity.this, params, new GetJSONListener() {
                                    @Override
                                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                        try {

                                            JSONObject jsonobj = new JSONObject(jsonFromNet);

                                            JSONArray jsonArray = jsonobj.getJSONArray("ClassNoteInformation");

                                            // Success check against the status string in row 0.
                                            if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                                no_data.setVisibility(View.GONE);
                                                listView_subject_list.setVisibility(View.VISIBLE);
                                                // Reveals the search row after a successful load.
                                                linear_search.setVisibility(View.VISIBLE);

                                                array_subject_list = new ArrayList<>();


                                                // Converts each data row from index 1 into a
                                                // subject.
                                                for (int i = 1; i < jsonArray.length(); i++) {
                                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                                    SubjectListPOJO div_object = new
                                                            SubjectListPOJO();

                                                    div_object.setSubjectId(jsonObject.getString("SUBJECTID"));
                                                    div_object.setSubjectName(jsonObject.getString("SUBJECTNAME"));
                                                    array_subject_list.add(div_object);
                                                }

                                                SubjectListAdapter subjectListAdapter = new
                                                        SubjectListAdapter
                                                        (SubjectSpinnerListActivity.this, array_subject_list);
                                                listView_subject_list.setAdapter(subjectListAdapter);
                                            }
                                            else
                                            {
                                                // Failure shows the empty state and hides the list.
                                                no_data.setVisibility(View.VISIBLE);
                                                listView_subject_list.setVisibility(View.GONE);
                                                // The search row is hidden again on failure.
                                                linear_search.setVisibility(View.GONE);
                                                String displayMsg = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                                Toast.makeText(SubjectSpinnerListActivity.this, displayMsg, Toast.LENGTH_SHORT).show();
                                            }
                                        } catch (Exception e) {
                                            // Only printed; the screen stays as it was.
                                            e.printStackTrace();
                                        }
                                    }
                                }).execute("https://school-portal.example/services/ClassNotesServiceService.asmx/GetAllSubjectList");
                            }
                        }
                        else
                        {
                            // With no section, the search row is hidden and the toast asks the
                            // user to pick one; list and empty-state views are not changed.
                            linear_search.setVisibility(View.GONE);
                            Toast.makeText(SubjectSpinnerListActivity.this,
                                    "Please Select Section", Toast.LENGTH_SHORT).show();

                        }
                    } else {
                        // If the academic year cannot be fetched, only the server's message is
                        // shown, and current_academicID stays null.
                        String displayMsg = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getApplicationContext(), displayMsg, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Parse failures in the year response are printed, and no subject request
                    // follows.
                    e.printStackTrace();
                }
            }
        }).execute("https://school-portal.example/services/ManageJobsService.asmx/GetActiveAcademicYearList");

        // Picking a row records the subject and closes the screen.
        listView_subject_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes array_subject_list, which matches the adapter because both come
                // from the same response.
                appController.setEmployee_SubjectId(array_subject_list.get(position).getSubjectId());
                appController.setEmployee_SubjectName(array_subject_list.get(position).getSubjectName());
                // Closing returns to the previous screen; the choice remains in AppController for
                // other code to read.
                finish();
            }
        });
    }
}
