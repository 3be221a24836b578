/*
 * Shows a list of assignments fetched from a web service, with a row count that grows or shrinks
 * in steps of 10 for paging and a live search box. onCreateView wires the views and calls
 * getAssignmentList, which loads the first 10 rows and saves the reported total in shared
 * preferences. The Next and Prev handlers read a stored total, move NUM_ITEMS_PAGE by 10 and
 * refetch that many rows; the search watcher refetches 10 rows filtered by the typed text. Every
 * request sends the same login and selection values, taken from shared preferences and the
 * AppController. Every reply is parsed the same way: element 0 of AssignmentInformation carries
 * the status and later elements are rows, and whichever reply lands last replaces the list and
 * adapter on screen.
 */
package com.brireto.educationerp.Fragement.Academics.Academics;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.POJO.Academics.Academics.ManageAssignmentMainPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Academics.Academics.ManageAssignmentAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields hold views and state shared by the click handlers, the search watcher and the reply
 * callbacks, all of which run only after onCreateView has assigned them.
 */
public class SearchManageAssignmentFragement extends Fragment {
    SharedPreferences sharedpreferences;
    TextView batchName, no_data, divisionName, sectionName, AcademicName;
    ListView assignment_list;
    AppController appController;
    ManageAssignmentAdapter manageAssignmentAdapter;
    /**
     * Replaced, never appended to, by every successful reply, and a new adapter is built around
     * each replacement.
     */
    ArrayList<ManageAssignmentMainPOJO> array_assignment_list;
    LinearLayout backBtn;
    EditText searchView;
    /**
     * Number of rows currently requested, mirrored as text in display_item_count. It starts at 10,
     * Next adds 10, and Prev subtracts 10 only while it is above 10, so within this class it never
     * drops below 10. Example: 10, Next gives 20, Next gives 30, Prev gives 20.
     */
    public int NUM_ITEMS_PAGE = 10;
    Button display_item_count, Next, Prev;
    /**
     * ISALLOWVISION holds the text "true" or "false", because it comes from String.valueOf of a
     * stored boolean; the divisionId branches compare against these exact strings.
     */
    String ISTYPE, ISALLOWVISION;
    /**
     * Holds the TotalCount from the first row of the latest reply that stored one; it is also
     * copied into shared preferences so the paging handlers can read it back.
     */
    public String TOTAL_LIST_ITEMS;

    /**
     * Every request builder points this at a fresh HashMap rather than clearing it, so a map
     * already handed to an earlier request is never modified by a later one.
     */
    Map<String, String> params;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View rootView = inflater.inflate(R.layout.fragement_search_assignment, container,
                false);

        // Same preferences file supplies the values stored under the key_login_ keys and receives
        // the two total counts written by the reply callbacks.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // The application object supplies the academic, batch, section and division IDs that go
        // into every request.
        appController = (AppController) getActivity().getApplicationContext();
        Typeface ralewaySemiBold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface ralewayRegular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");


        backBtn = (LinearLayout) rootView.findViewById(R.id.backBtn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replaces this fragment in R.id.frame with a new ManageAssignmentFragement;
                // because nothing is added to the back stack, this screen is not kept.
                Fragment fragment = new ManageAssignmentFragement();
                android.support.v4.app.FragmentTransaction fragmentManager = getFragmentManager().beginTransaction();
                fragmentManager.replace(R.id.frame, fragment);
                fragmentManager.commit();

            }
        });

        Prev = (Button) rootView.findViewById(R.id.btn_prev);
        Next = (Button) rootView.findViewById(R.id.btn_next);
        display_item_count = (Button) rootView.findViewById(R.id.display_item_count);
        // The handlers read this text back with getText and parse it as an integer, so it must
        // always hold a plain number.
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
        // Both paging buttons start disabled: the first successful load enables Next, and a
        // successful Next reply enables Prev.
        Prev.setEnabled(false);
        Next.setEnabled(false);

        searchView = (EditText) rootView.findViewById(R.id.searchView);
        no_data = (TextView) rootView.findViewById(R.id.no_data);


        ISTYPE = String.valueOf(sharedpreferences.getString(getString(R.string.key_login_istype), ""));
        ISALLOWVISION = String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision), false));

        assignment_list = (ListView) rootView.findViewById(R.id.assignment_list);

            // Runs only after display_item_count, no_data and the list are found, because the
            // request reads the count text and the reply writes to those views.
            getAssignmentList();



        // Compares the total saved by the first load with the current count. Example: total 25 and
        // count 10 gives 25 > 10, so the count becomes 20 and 20 rows are requested. The next
        // press gives 25 > 20 and 30 rows. A further press fails 25 > 30, so Next is disabled and
        // greyed.
        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Written only by getAssignmentList, so Next always compares against the total
                // from the initial load, not from later Next or Prev replies.
                String Totalcount = sharedpreferences.getString("Total_count_assignment", "");

                // Holds on every press as long as NUM_ITEMS_PAGE is changed only by this class,
                // since it never falls below 10.
                if (NUM_ITEMS_PAGE >= 10)
                {
                    if (Integer.valueOf(Totalcount) > Integer.valueOf(display_item_count.getText().toString())) {
                        // The count is raised before the request is built, so displayLength
                        // carries the enlarged number, for example 20 rather than 10.
                        NUM_ITEMS_PAGE = (NUM_ITEMS_PAGE + 10);
                        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                        params = new HashMap<String, String>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("academicId", appController.getAssignmenracademicID());
                        params.put("batchId", appController.getAssignmentBAtchID());
                        params.put("sectionId", appController.getAssignmentSectionID());
                        // Exactly one branch runs, since ISALLOWVISION is always "true" or
                        // "false"; without vision, divisionId is sent as the fixed value "-10".
                        if (ISALLOWVISION.equals("true")) {
                            params.put("divisionId", appController.getAssignmentDivisionID());
                        } else if (ISALLOWVISION.equals("false")) {
                            params.put("divisionId", "-10");
                        }
                        params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                        params.put("assignmentId", "0");
                        params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                        params.put("displayLength", display_item_count.getText().toString());
                        params.put("searchkey", "");

                        // The listener receives the reply text for the POST sent with params to
                        // the URL passed to execute.
                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String response) throws JSONException {
                                try {
                                    JSONObject jsonObjResponce = new JSONObject(response);
                                    JSONArray jsonArrAssignments = jsonObjResponce.getJSONArray("AssignmentInformation");
                                    // Element 0 of AssignmentInformation is a status record; only
                                    // StatusCode "200" counts as success, and any other code shows
                                    // its DisplayMessage in a toast.
                                    if (jsonArrAssignments.getJSONObject(0).getString("StatusCode").equals("200")) {
                                        array_assignment_list = new ArrayList<ManageAssignmentMainPOJO>();
                                        // Rows start at index 1 because index 0 is the status
                                        // record. A missing key makes getString or getInt throw,
                                        // and the catch below only prints the stack trace, so the
                                        // previous list stays on screen.
                                        for (int i = 1; i < jsonArrAssignments.length(); i++) {
                                            JSONObject jsonObjAssignment = jsonArrAssignments.getJSONObject(i);

                                            ManageAssignmentMainPOJO assignment = new ManageAssignmentMainPOJO();
                                            assignment.setAcademicID(jsonObjAssignment.getInt("ACADEMICID"));
                                            assignment.setAcademicName(jsonObjAssignment.getString("ACADEMICNAME"));
                                            assignment.setBatchID(jsonObjAssignment.getString("BATCHID"));
                                            assignment.setBAtchNAme(jsonObjAssignment.getString("BATCHNAME"));
                                            assignment.setSectionID(jsonObjAssignment.getString("SECTIONID"));
                                            assignment.setSectionName(jsonObjAssignment.getString("SECTIONNAME"));
                                            assignment.setAssignmentID(jsonObjAssignment.getString("ASSIGNMENTID"));
                                            assignment.setName(jsonObjAssignment.getString("NAME"));
                                            assignment.setDescription(jsonObjAssignment.getString("DESCRIPTION"));
                                            assignment.setSubjectID(jsonObjAssignment.getString("SUBJECTID"));
                                            assignment.setSubjectNAme(jsonObjAssignment.getString("SUBJECTNAME"));
                                            assignment.setAllocateDate(jsonObjAssignment.getString("DISPLAYALLOCATEDATE"));
                                            assignment.setDueDate(jsonObjAssignment.getString("DISPLAYDUEDATE"));
                                            array_assignment_list.add(assignment);
                                        }
                                        // TotalCount is taken from the first row and saved under a
                                        // different key from the initial load's total; only Prev
                                        // reads this key.
                                        TOTAL_LIST_ITEMS = jsonArrAssignments.getJSONObject(1).getString("TotalCount");
                                        SharedPreferences.Editor editor = sharedpreferences.edit();
                                        editor.putString("Updated_Total_count_assignment", TOTAL_LIST_ITEMS);
                                        // apply queues the write and commit writes it
                                        // synchronously; either way, later getString calls on this
                                        // preferences object see the new value at once.
                                        editor.apply();
                                        editor.commit();

                                        // Prev becomes usable only after a Next reply has stored
                                        // Updated_Total_count_assignment, which Prev parses.
                                        Prev.setEnabled(true);

                                        manageAssignmentAdapter = new ManageAssignmentAdapter(getActivity(), array_assignment_list);
                                        assignment_list.setAdapter(manageAssignmentAdapter);
                                        // Selects the position equal to the requested count, so
                                        // the list opens near its end instead of at the top.
                                        assignment_list.setSelection(Integer.valueOf(display_item_count.getText().toString()));


                                    } else {
                                        String Status = jsonArrAssignments.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(), Status, Toast.LENGTH_SHORT).show();
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).execute("https://school-portal.example/services/ManageAssignmentService.asmx/GetAssignmentList");
                    } else {
                        // Reached when the saved total is not above the count; the button is
                        // greyed with #e9e9e9 and stays disabled until a successful Prev reply
                        // turns it back on.
                        Next.setEnabled(false);
                        Next.setTextColor(Color.parseColor("#e9e9e9"));
                    }
                }
            }
        });
        // Steps the count down by 10, then refetches only if the total saved by the last Next
        // reply is still above the new count. Example: count 30 and saved total 25 gives a count
        // of 20; since 25 > 20, 20 rows are requested and Next is re-enabled in black. At count 10
        // a press does nothing.
        Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String Totalcount = sharedpreferences.getString("Updated_Total_count_assignment", "");

                if (NUM_ITEMS_PAGE > 10) {
                    NUM_ITEMS_PAGE = (NUM_ITEMS_PAGE - 10);
                    // The count and the button text are lowered before the total check, so they
                    // stay lowered even when the else branch below sends no request.
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

                    if (Integer.valueOf(Totalcount) > Integer.valueOf(display_item_count.getText().toString())) {

                        params = new HashMap<String, String>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("academicId", appController.getAssignmenracademicID());
                        params.put("batchId", appController.getAssignmentBAtchID());
                        params.put("sectionId", appController.getAssignmentSectionID());
                        if (ISALLOWVISION.equals("true")) {
                            params.put("divisionId", appController.getAssignmentDivisionID());
                        } else if (ISALLOWVISION.equals("false")) {
                            params.put("divisionId", "-10");
                        }
                        params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                        params.put("assignmentId", "0");
                        params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                        params.put("displayLength", display_item_count.getText().toString());
                        params.put("searchkey", "");

                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String response) throws JSONException {
                                try {
                                    JSONObject jsonObjResponce = new JSONObject(response);
                                    JSONArray jsonArrAssignments = jsonObjResponce.getJSONArray("AssignmentInformation");
                                    if (jsonArrAssignments.getJSONObject(0).getString("StatusCode").equals("200")) {
                                        // Parsed like the Next reply, but this callback updates
                                        // neither stored total and leaves Prev as it is.
                                        array_assignment_list = new ArrayList<ManageAssignmentMainPOJO>();
                                        for (int i = 1; i < jsonArrAssignments.length(); i++) {
                                            JSONObject jsonObjAssignment = jsonArrAssignments.getJSONObject(i);

                                            ManageAssignmentMainPOJO assignment = new ManageAssignmentMainPOJO();
                                            assignment.setAcademicID(jsonObjAssignment.getInt("ACADEMICID"));
                                            assignment.setAcademicName(jsonObjAssignment.getString("ACADEMICNAME"));
                                            assignment.setBatchID(jsonObjAssignment.getString("BATCHID"));
                                            assignment.setBAtchNAme(jsonObjAssignment.getString("BATCHNAME"));
                                            assignment.setSectionID(jsonObjAssignment.getString("SECTIONID"));
                                            assignment.setSectionName(jsonObjAssignment.getString("SECTIONNAME"));
                                            assignment.setAssignmentID(jsonObjAssignment.getString("ASSIGNMENTID"));
                                            assignment.setName(jsonObjAssignment.getString("NAME"));
                                            assignment.setDescription(jsonObjAssignment.getString("DESCRIPTION"));
                                            assignment.setSubjectID(jsonObjAssignment.getString("SUBJECTID"));
                                            assignment.setSubjectNAme(jsonObjAssignment.getString("SUBJECTNAME"));
                                            assignment.setAllocateDate(jsonObjAssignment.getString("DISPLAYALLOCATEDATE"));
                                            assignment.setDueDate(jsonObjAssignment.getString("DISPLAYDUEDATE"));
                                            array_assignment_list.add(assignment);
                                        }
                                        manageAssignmentAdapter = new ManageAssignmentAdapter(getActivity(), array_assignment_list);
                                        assignment_list.setAdapter(manageAssignmentAdapter);
                                        assignment_list.setSelection(Integer.valueOf(display_item_count.getText().toString()));
                                        // Re-enables Next and restores its black text, undoing the
                                        // grey it was given when Next reached the total.
                                        Next.setEnabled(true);
                                        Next.setTextColor(Color.parseColor("#000000"));


                                    } else {
                                        String Status = jsonArrAssignments.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(), Status, Toast.LENGTH_SHORT).show();
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).execute("https://school-portal.example/services/ManageAssignmentService.asmx/GetAssignmentList");

                    } else {
                        // Disables and greys Prev and shows an end-of-records toast; only a later
                        // successful Next reply enables it again.
                        Prev.setEnabled(false);
                        Prev.setTextColor(Color.parseColor("#e9e9e9"));
                        Toast.makeText(getActivity(), "End of Records..!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // Only afterTextChanged does any work; the other two callbacks are required by TextWatcher
        // and are left empty.
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This fires on every text change, so each keystroke starts its own request.
                // Replies may finish in any order, and only a reply for the current search text
                // updates the list.
                params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("academicId", appController.getAssignmenracademicID());
                params.put("batchId", appController.getAssignmentBAtchID());
                params.put("sectionId", appController.getAssignmentSectionID());
                if (ISALLOWVISION.equals("true")) {
                    params.put("divisionId", appController.getAssignmentDivisionID());
                } else if (ISALLOWVISION.equals("false")) {
                    params.put("divisionId", "-10");
                }
                params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
                params.put("assignmentId", "0");
                params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                // Search always asks for 10 rows and leaves NUM_ITEMS_PAGE, the count button and
                // both paging buttons unchanged.
                params.put("displayLength", "10");
                // Captured as a final local so that, when the reply arrives, the callback can
                // compare the key this request was sent with against the box's current text.
                final String searchKey = searchView.getText().toString();
                params.put("searchkey", searchKey);
                new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String response) throws JSONException {
                        try {
                            // Example: typing "ab" sends one request for "a" and one for "ab". If
                            // the "a" reply lands while the box reads "ab", it returns here and
                            // the "ab" results stay shown.
                            if (!searchKey.equals(searchView.getText().toString())) {
                                return;
                            }
                            JSONObject jsonObjResponce = new JSONObject(response);
                            JSONArray jsonArrAssignments = jsonObjResponce.getJSONArray("AssignmentInformation");
                            if (jsonArrAssignments.getJSONObject(0).getString("StatusCode").equals("200")) {
                                // On success the empty-state text is hidden and the list is shown
                                // again, undoing the state left by an earlier failed search.
                                no_data.setVisibility(View.GONE);
                                assignment_list.setVisibility(View.VISIBLE);
                                array_assignment_list = new ArrayList<ManageAssignmentMainPOJO>();
                                for (int i = 1; i < jsonArrAssignments.length(); i++) {
                                    JSONObject jsonObjAssignment = jsonArrAssignments.getJSONObject(i);

                                    ManageAssignmentMainPOJO assignment = new ManageAssignmentMainPOJO();
                                    assignment.setAcademicID(jsonObjAssignment.getInt("ACADEMICID"));
                                    assignment.setAcademicName(jsonObjAssignment.getString("ACADEMICNAME"));
                                    assignment.setBatchID(jsonObjAssignment.getString("BATCHID"));
                                    assignment.setBAtchNAme(jsonObjAssignment.getString("BATCHNAME"));
                                    assignment.setSectionID(jsonObjAssignment.getString("SECTIONID"));
                                    assignment.setSectionName(jsonObjAssignment.getString("SECTIONNAME"));
                                    assignment.setAssignmentID(jsonObjAssignment.getString("ASSIGNMENTID"));
                                    assignment.setName(jsonObjAssignment.getString("NAME"));
                                    assignment.setDescription(jsonObjAssignment.getString("DESCRIPTION"));
                                    assignment.setSubjectID(jsonObjAssignment.getString("SUBJECTID"));
                                    assignment.setSubjectNAme(jsonObjAssignment.getString("SUBJECTNAME"));
                                    assignment.setAllocateDate(jsonObjAssignment.getString("DISPLAYALLOCATEDATE"));
                                    assignment.setDueDate(jsonObjAssignment.getString("DISPLAYDUEDATE"));
                                    array_assignment_list.add(assignment);
                                }
                                manageAssignmentAdapter = new ManageAssignmentAdapter(getActivity(), array_assignment_list);
                                assignment_list.setAdapter(manageAssignmentAdapter);
                            } else {
                                // On a non-200 status the list is hidden behind no_data and the
                                // server's DisplayMessage is shown in a toast.
                                no_data.setVisibility(View.VISIBLE);
                                assignment_list.setVisibility(View.GONE);
                                String Status = jsonArrAssignments.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getActivity(), Status, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://school-portal.example/services/ManageAssignmentService.asmx/GetAssignmentList");
            }
        });

        return rootView;
    }
    /**
     * Loads the first batch using the current count text (10 at startup) and an empty search key.
     * It is the only code that stores Total_count_assignment, which every Next press reads.
     */
    private void getAssignmentList()
    {
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("academicId", appController.getAssignmenracademicID());
        params.put("batchId", appController.getAssignmentBAtchID());
        params.put("sectionId", appController.getAssignmentSectionID());
        // Logs each request value at error level under its parameter name; these calls do not
        // change the request.
        Log.e("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        Log.e("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        Log.e("academicId",appController.getAssignmenracademicID());
        Log.e("batchId",appController.getAssignmentBAtchID());
        Log.e("sectionId",appController.getAssignmentSectionID());
        if (ISALLOWVISION.equals("true")) {
            params.put("divisionId", appController.getAssignmentDivisionID());
            Log.e("divisionId",appController.getAssignmentDivisionID());
        } else if (ISALLOWVISION.equals("false")) {
            params.put("divisionId", "-10");
            Log.e("divisionId","-10");
        }
        params.put("roleId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
        params.put("assignmentId", "0");
        params.put("employeeId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
        params.put("displayLength", display_item_count.getText().toString());
        params.put("searchkey", "");
        Log.e("roleId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0)));
        Log.e("assignmentId","0");
        Log.e("employeeId",sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
        Log.e("displayLength",display_item_count.getText().toString());
        Log.e("searchkey","");
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String response) throws JSONException {
                try {
                    JSONObject jsonObjResponce = new JSONObject(response);
                    Log.e("Response Assignment ",jsonObjResponce.toString());
                    JSONArray jsonArrAssignments = jsonObjResponce.getJSONArray("AssignmentInformation");
                    if (jsonArrAssignments.getJSONObject(0).getString("StatusCode").equals("200")) {
                        no_data.setVisibility(View.GONE);
                        assignment_list.setVisibility(View.VISIBLE);
                        array_assignment_list = new ArrayList<ManageAssignmentMainPOJO>();
                        for (int i = 1; i < jsonArrAssignments.length(); i++) {
                            JSONObject jsonObjAssignment = jsonArrAssignments.getJSONObject(i);

                            ManageAssignmentMainPOJO assignment = new ManageAssignmentMainPOJO();
                            assignment.setAcademicID(jsonObjAssignment.getInt("ACADEMICID"));
                            assignment.setAcademicName(jsonObjAssignment.getString("ACADEMICNAME"));
                            assignment.setBatchID(jsonObjAssignment.getString("BATCHID"));
                            assignment.setBAtchNAme(jsonObjAssignment.getString("BATCHNAME"));
                            assignment.setSectionID(jsonObjAssignment.getString("SECTIONID"));
                            assignment.setSectionName(jsonObjAssignment.getString("SECTIONNAME"));
                            assignment.setAssignmentID(jsonObjAssignment.getString("ASSIGNMENTID"));
                            assignment.setName(jsonObjAssignment.getString("NAME"));
                            assignment.setDescription(jsonObjAssignment.getString("DESCRIPTION"));
                            assignment.setSubjectID(jsonObjAssignment.getString("SUBJECTID"));
                            assignment.setSubjectNAme(jsonObjAssignment.getString("SUBJECTNAME"));
                            assignment.setAllocateDate(jsonObjAssignment.getString("DISPLAYALLOCATEDATE"));
                            assignment.setDueDate(jsonObjAssignment.getString("DISPLAYDUEDATE"));
                            array_assignment_list.add(assignment);
                        }
                        // Guarded so that a success reply holding only the status record stores
                        // "0" instead of throwing on getJSONObject(1). With a total of "0", Next's
                        // 0 > 10 check fails and the first press disables it.
                        TOTAL_LIST_ITEMS = jsonArrAssignments.length() > 1
                                ? jsonArrAssignments.getJSONObject(1).getString("TotalCount") : "0";
                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        editor.putString("Total_count_assignment", TOTAL_LIST_ITEMS);
                        editor.apply();
                        editor.commit();
                        // Next is enabled on any successful load, however small the total; its
                        // handler checks the total only when it is pressed.
                        Next.setEnabled(true);

                        manageAssignmentAdapter = new ManageAssignmentAdapter(getActivity(), array_assignment_list);
                        assignment_list.setAdapter(manageAssignmentAdapter);
                        // A 200 reply with no rows still ends on no_data, because the loop added
                        // nothing to the list.
                        if (array_assignment_list.isEmpty()) {
                            no_data.setVisibility(View.VISIBLE);
                            assignment_list.setVisibility(View.GONE);
                        }
                    } else {
                        no_data.setVisibility(View.VISIBLE);
                        assignment_list.setVisibility(View.GONE);
                        // On failure Next stays off and no total is written, so a total saved by
                        // an earlier load may still be in preferences.
                        Next.setEnabled(false);
                        String Status = jsonArrAssignments.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), Status, Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://school-portal.example/services/ManageAssignmentService.asmx/GetAssignmentList");
    }
}
