/*
 * Loads student assignment records (file name, date, ids, URL, file type, remarks) for the
 * assignment id held by AppController from the GetStudentAssignmentListForAdmin service and shows
 * them in a ListView. getAssignmentList runs on creation and again whenever an adapter reports a
 * row change; the Next and Prev buttons and the search box each build the same parameter map and
 * parse the reply in the same way. Paging changes the list length rather than an offset: the
 * display_item_count text, starting at 10 and moved in steps of 10, is sent as displayLength, so
 * the server returns the first N rows. The total row count passes between handlers through
 * SharedPreferences: getAssignmentList stores it under Total_count_assignment, which Next reads,
 * and a Next load stores it under Upload_Total_count_assignment, which Prev reads.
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

import com.brireto.educationerp.POJO.StudentModule.StudentAddAssignmentPojo;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Academics.Academics.ManageAssignmentAdapter;
import com.brireto.educationerp.adapter.StudentModule.StudentAddAssignmentAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Views, counters and the request map are all set up in onCreateView, and every reply listener
 * rewrites the same fields, so each successful reply replaces the adapter that the previous one
 * set.
 */
public class UploadAssignmentListFragement extends Fragment {

    /**
     * display_item_count is a button used as a label: its text is the current list length, and the
     * handlers read it back with Integer.valueOf, so it must always hold a plain integer.
     */
    Button Prev, Next, display_item_count;
    TextView no_data;
    LinearLayout backBtn;
    /**
     * RoleId is the login role id from preferences turned into a string; "2" and "3" choose where
     * the userid parameter comes from, and any other value sends no userid.
     */
    String RoleId, ISTYPE, ISALLOWVISION;
    StudentAddAssignmentAdapter adapter;
    AppController appController;

    /**
     * Rebuilt from scratch on every successful reply and handed to a new adapter; rows are never
     * appended to an earlier list.
     */
    ArrayList<StudentAddAssignmentPojo> array_assignment_list;
    ListView assignment_list;
    /**
     * Shared request map; each handler replaces it with a new HashMap before filling it, so no key
     * from an earlier request carries over.
     */
    Map<String, String> params;
    SharedPreferences sharedpreferences;
    EditText searchView;
    /**
     * Number of rows requested, kept in step with display_item_count's text. It starts at 10 and
     * changes only in steps of 10, and Prev never takes it below 10.
     */
    public int NUM_ITEMS_PAGE = 10;
    /**
     * TotalCount read from the first data row of the last reply that supplied one (initial load or
     * Next), then saved to preferences for the paging buttons.
     */
    public String TOTAL_LIST_ITEMS;

    ManageAssignmentAdapter manageAssignmentAdapter;
    TextView batchName, divisionName, sectionName,AcademicName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragement_upload_assignment, container, false);

        // These preferences hold both the login values sent with each request and the saved totals
        // that the paging buttons compare against.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController) getActivity().getApplicationContext();

        // A missing role id reads as 0, which becomes "0" and matches neither role branch in the
        // request builders.
        RoleId = String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0));

        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");


        backBtn = (LinearLayout) rootView.findViewById(R.id.backBtn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replaces the content of R.id.frame with a new ManageAssignmentFragement; the
                // transaction is not added to the back stack, so this fragment is not kept to
                // return to.
                Fragment fragement = new ManageAssignmentFragement();
                FragmentTransaction fragementTransaction = getFragmentManager().beginTransaction();
                fragementTransaction.replace(R.id.frame, fragement);
                fragementTransaction.commit();


            }
        });

        Prev = (Button) rootView.findViewById(R.id.btn_prev);
        Next = (Button) rootView.findViewById(R.id.btn_next);


        display_item_count = (Button) rootView.findViewById(R.id.display_item_count);
        // Shows 10 before the first request; getAssignmentList sends this text as displayLength,
        // so it has to be set before that call.
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
        // Both paging buttons start disabled; getAssignmentList enables Next after a successful
        // load, and a successful Next load enables Prev.
        Prev.setEnabled(false);
        Next.setEnabled(false);
        searchView = (EditText) rootView.findViewById(R.id.searchView);
        no_data = (TextView) rootView.findViewById(R.id.no_data);
        ISTYPE = String.valueOf(sharedpreferences.getString(getString(R.string.key_login_istype), ""));
        ISALLOWVISION = String.valueOf(sharedpreferences.getBoolean(getString(R.string.key_login_allowvision), false));
        assignment_list = (ListView) rootView.findViewById(R.id.assignment_list);


        // Runs only after every view it reads (display_item_count, searchView, no_data,
        // assignment_list, Next) has been found above; called earlier it would dereference null
        // fields.
        getAssignmentList();

        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Next is only enabled once a load has stored this total.
                String Total_Count_list = sharedpreferences.getString("Total_count_assignment", "");
                // NUM_ITEMS_PAGE starts at 10 and Prev never lowers it below 10, so this check
                // passes on every click.
                if (NUM_ITEMS_PAGE >= 10) {
                    // Compares the saved total with the current length. Example: total 25 and
                    // length 10 gives true, so the length becomes 20; at 20 it is still true and
                    // becomes 30; at 30 it is false and Next is disabled.
                    boolean btn_next = Integer.valueOf(Total_Count_list) > Integer.valueOf(display_item_count.getText().toString());
                    if (btn_next) {
                        NUM_ITEMS_PAGE = NUM_ITEMS_PAGE + 10;
                        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                        params = new HashMap<>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("assignmentId", "" + appController.getStudentAssignmentId());
                        // Sends the new, larger length, so the reply holds the first N rows, not
                        // just the next ten.
                        params.put("displayLength", display_item_count.getText().toString());

                        // Role 2 sends the logged-in user id from preferences (0 if absent) and
                        // role 3 the employee id kept in AppController; other roles send no
                        // userid. The same branch appears in every request builder here.
                        if (RoleId.equals("2"))
                            params.put("userid", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
                        else if (RoleId.equals("3"))
                            params.put("userid", appController.getLogin_employeeID());
                        params.put("RoleId", RoleId);
                        // The current search text goes with every page request, so paging keeps
                        // whatever filter the user has typed.
                        params.put("searchkey", searchView.getText().toString().trim());
                        params.put("url", "https://school-portal.example");
                        // The listener receives the raw reply text; the endpoint is the address
                        // passed to execute, while the "url" entry travels inside the parameter
                        // map.
                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String result) throws JSONException {


                                try {
                                    JSONObject object = new JSONObject(result);
                                    // Reply layout used by every handler here: element 0 of
                                    // StudentAssignmentInformation holds StatusCode and
                                    // DisplayMessage, and each following element is one data row.
                                    JSONArray jsonArray = object.getJSONArray("StudentAssignmentInformation");
                                    // Only the string "200" counts as success; any other code
                                    // hides the list, shows the no-data text and toasts the
                                    // server's message.
                                    if ((jsonArray.getJSONObject(0).getString("StatusCode")).equals("200")) {

                                        no_data.setVisibility(View.GONE);
                                        assignment_list.setVisibility(View.VISIBLE);


                                        array_assignment_list = new ArrayList<StudentAddAssignmentPojo>();
                                        // Starts at 1 to skip the status element, so a reply
                                        // holding only the status element yields an empty list.
                                        for (int i = 1; i < jsonArray.length(); i++) {
                                            JSONObject assignmentObject = jsonArray.getJSONObject(i);
                                            StudentAddAssignmentPojo studentAddAssignmentPojo = new StudentAddAssignmentPojo();
                                            studentAddAssignmentPojo.setFILENAME(assignmentObject.getString("FILENAME"));
                                            studentAddAssignmentPojo.setASSIGNMENTDATE(assignmentObject.getString("ASSIGNMENTDATE"));
                                            studentAddAssignmentPojo.setASSIGNMENTID(assignmentObject.getInt("ASSIGNMENTID"));
                                            studentAddAssignmentPojo.setSTUDENTASSIGNMENTID(assignmentObject.getInt("STUDENTASSIGNMENTID"));
                                            studentAddAssignmentPojo.setURL(assignmentObject.getString("URL"));
                                            studentAddAssignmentPojo.setSTUDENTID(assignmentObject.getInt("STUDENTID"));
                                            studentAddAssignmentPojo.setFILETYPE(assignmentObject.getString("FILETYPE"));
                                            studentAddAssignmentPojo.setRemark(assignmentObject.getString("REMARKS"));

                                            array_assignment_list.add(studentAddAssignmentPojo);

                                        }
                                        // The total is read from element 1, the first data row, so
                                        // a success reply with no rows throws here; the catch then
                                        // skips saving and the adapter swap, leaving the list
                                        // visible with its previous adapter.
                                        TOTAL_LIST_ITEMS = jsonArray.getJSONObject(1).getString("TotalCount");

                                        // Saved under a different key from the one
                                        // getAssignmentList uses; only the Prev handler reads this
                                        // key.
                                        SharedPreferences.Editor upload_sharedPrefEditor = sharedpreferences.edit();
                                        upload_sharedPrefEditor.putString("Upload_Total_count_assignment", TOTAL_LIST_ITEMS);
                                        upload_sharedPrefEditor.apply();

                                        upload_sharedPrefEditor.commit();


                                        // Prev is enabled only here, after a successful Next load,
                                        // when the length is at least 20 and so can be shrunk.
                                        Prev.setEnabled(true);
                                        // The adapter calls onRowChanged() after a change to a row.
                                        // That reloads through getAssignmentList() using the
                                        // current displayLength and search text.
                                        adapter = new StudentAddAssignmentAdapter(getActivity(), array_assignment_list, new StudentAddAssignmentAdapter.MyInterface() {
                                            @Override
                                            public void onRowChanged() {
                                                Log.e("Calledd ", "Call back ");
                                                getAssignmentList();
                                            }
                                        });


                                        assignment_list.setAdapter(adapter);

                                    } else {
                                        no_data.setVisibility(View.VISIBLE);
                                        assignment_list.setVisibility(View.GONE);


                                        String displayMsg = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(), displayMsg, Toast.LENGTH_SHORT).show();

                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();

                                }

                            }
                        }).execute("https://school-portal.example/services/AddStudentAssignmentService.asmx/GetStudentAssignmentListForAdmin");
                    } else {
                        // The length has reached or passed the total, so Next is disabled and
                        // greyed; it stays that way until getAssignmentList or a Prev load enables
                        // it again.
                        Next.setEnabled(false);
                        Next.setTextColor(Color.parseColor("#e9e9e9"));

                    }
                }

            }

        });

        Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Prev compares against the total saved by the last successful Next load.
                String Total_Count_list = sharedpreferences.getString("Upload_Total_count_assignment", "");
                // At a length of 10 or less the click does nothing, which keeps every request
                // length at 10 or more.
                if (NUM_ITEMS_PAGE > 10) {
                    boolean btn_prev;
                    // The length is lowered and displayed before the check below, so when that
                    // check fails the displayed length stays lowered even though no reload is
                    // made.
                    NUM_ITEMS_PAGE = NUM_ITEMS_PAGE - 10;
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                    // Example: saved total 25, length 30 lowered to 20; 25 > 20, so the first 20
                    // rows are fetched. With total 8 and length 20 lowered to 10, 8 > 10 is false
                    // and the else branch runs.
                    btn_prev = Integer.valueOf(Total_Count_list) > Integer.valueOf(display_item_count.getText().toString());
                    if (btn_prev) {

                        params = new HashMap<>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("assignmentId", "" + appController.getStudentAssignmentId());
                        params.put("displayLength", display_item_count.getText().toString());

                        if (RoleId.equals("2"))
                            params.put("userid", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
                        else if (RoleId.equals("3"))
                            params.put("userid", appController.getLogin_employeeID());
                        params.put("RoleId", RoleId);
                        params.put("searchkey", searchView.getText().toString().trim());
                        params.put("url", "https://school-portal.example");
                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String result) throws JSONException {


                                try {
                                    JSONObject object = new JSONObject(result);
                                    JSONArray jsonArray = object.getJSONArray("StudentAssignmentInformation");
                                    if ((jsonArray.getJSONObject(0).getString("StatusCode")).equals("200")) {

                                        no_data.setVisibility(View.GONE);
                                        assignment_list.setVisibility(View.VISIBLE);
                                        array_assignment_list = new ArrayList<StudentAddAssignmentPojo>();
                                        for (int i = 1; i < jsonArray.length(); i++) {
                                            JSONObject assignmentObject = jsonArray.getJSONObject(i);
                                            StudentAddAssignmentPojo studentAddAssignmentPojo = new StudentAddAssignmentPojo();
                                            studentAddAssignmentPojo.setFILENAME(assignmentObject.getString("FILENAME"));
                                            studentAddAssignmentPojo.setASSIGNMENTDATE(assignmentObject.getString("ASSIGNMENTDATE"));
                                            studentAddAssignmentPojo.setASSIGNMENTID(assignmentObject.getInt("ASSIGNMENTID"));
                                            studentAddAssignmentPojo.setSTUDENTASSIGNMENTID(assignmentObject.getInt("STUDENTASSIGNMENTID"));
                                            studentAddAssignmentPojo.setURL(assignmentObject.getString("URL"));
                                            studentAddAssignmentPojo.setSTUDENTID(assignmentObject.getInt("STUDENTID"));
                                            studentAddAssignmentPojo.setFILETYPE(assignmentObject.getString("FILETYPE"));
                                            studentAddAssignmentPojo.setRemark(assignmentObject.getString("REMARKS"));

                                            array_assignment_list.add(studentAddAssignmentPojo);

                                        }


                                        adapter = new StudentAddAssignmentAdapter(getActivity(), array_assignment_list, new StudentAddAssignmentAdapter.MyInterface() {
                                            @Override
                                            public void onRowChanged() {
                                                Log.e("Calledd ", "Call back ");
                                                getAssignmentList();
                                            }
                                        });


                                        assignment_list.setAdapter(adapter);

                                        // After shrinking there are rows beyond the new length, so
                                        // Next is enabled again and its normal colour restored.
                                        Next.setEnabled(true);
                                        Next.setTextColor(Color.parseColor("#000000"));

                                    } else {
                                        no_data.setVisibility(View.VISIBLE);
                                        assignment_list.setVisibility(View.GONE);


                                        String displayMsg = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(), displayMsg, Toast.LENGTH_SHORT).show();

                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();

                                }

                            }
                        }).execute("https://school-portal.example/services/AddStudentAssignmentService.asmx/GetStudentAssignmentListForAdmin");
                    } else {
                        // Prev is disabled and greyed until another Next load succeeds.
                        Prev.setEnabled(false);
                        Prev.setTextColor(Color.parseColor("#e9e9e9"));
                        Toast.makeText(getActivity(), "End of Records..!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });


        // Only afterTextChanged does work; the other two callbacks exist because TextWatcher
        // requires them.
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit of the search text, including each typed or deleted character, starts
                // a new request with the current length and trimmed text.
                params = new HashMap<>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("assignmentId", "" + appController.getStudentAssignmentId());
                params.put("displayLength", display_item_count.getText().toString());
                if (RoleId.equals("2"))
                    params.put("userid", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
                else if (RoleId.equals("3"))
                    params.put("userid", appController.getLogin_employeeID());
                params.put("RoleId", RoleId);
                params.put("searchkey", searchView.getText().toString().trim());
                params.put("url", "https://school-portal.example");
                // This listener reads no TotalCount and changes neither paging button, so the
                // saved totals stay as getAssignmentList or Next last stored them.
                new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String result) throws JSONException {


                        try {
                            JSONObject object = new JSONObject(result);
                            JSONArray jsonArray = object.getJSONArray("StudentAssignmentInformation");
                            if ((jsonArray.getJSONObject(0).getString("StatusCode")).equals("200")) {

                                no_data.setVisibility(View.GONE);
                                assignment_list.setVisibility(View.VISIBLE);


                                array_assignment_list = new ArrayList<StudentAddAssignmentPojo>();
                                for (int i = 1; i < jsonArray.length(); i++) {
                                    JSONObject assignmentObject = jsonArray.getJSONObject(i);
                                    StudentAddAssignmentPojo studentAddAssignmentPojo = new StudentAddAssignmentPojo();
                                    studentAddAssignmentPojo.setFILENAME(assignmentObject.getString("FILENAME"));
                                    studentAddAssignmentPojo.setASSIGNMENTDATE(assignmentObject.getString("ASSIGNMENTDATE"));
                                    studentAddAssignmentPojo.setASSIGNMENTID(assignmentObject.getInt("ASSIGNMENTID"));
                                    studentAddAssignmentPojo.setSTUDENTASSIGNMENTID(assignmentObject.getInt("STUDENTASSIGNMENTID"));
                                    studentAddAssignmentPojo.setURL(assignmentObject.getString("URL"));
                                    studentAddAssignmentPojo.setSTUDENTID(assignmentObject.getInt("STUDENTID"));
                                    studentAddAssignmentPojo.setFILETYPE(assignmentObject.getString("FILETYPE"));
                                    studentAddAssignmentPojo.setRemark(assignmentObject.getString("REMARKS"));

                                    array_assignment_list.add(studentAddAssignmentPojo);

                                }


                                // Because this handler never reads element 1, a success reply with
                                // no rows reaches here and shows an empty list.
                                adapter = new StudentAddAssignmentAdapter(getActivity(), array_assignment_list, new StudentAddAssignmentAdapter.MyInterface() {
                                    @Override
                                    public void onRowChanged() {
                                        Log.e("Calledd ", "Call back ");
                                        getAssignmentList();
                                    }
                                });


                                assignment_list.setAdapter(adapter);

                            } else {
                                // The previous adapter stays set, but the list is hidden behind
                                // the no-data text.
                                no_data.setVisibility(View.VISIBLE);
                                assignment_list.setVisibility(View.GONE);


                                String displayMsg = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getActivity(), displayMsg, Toast.LENGTH_SHORT).show();

                            }

                        } catch (Exception e) {
                            e.printStackTrace();

                        }

                    }
                }).execute("https://school-portal.example/services/AddStudentAssignmentService.asmx/GetStudentAssignmentListForAdmin");
            }

        });

        return rootView;

    }


    /**
     * Loads the list at the current length and search text and, on success, stores the total the
     * Next handler relies on and enables Next. It is called once from onCreateView and again from
     * each adapter's onRowChanged callback.
     */
    private void getAssignmentList() {
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("assignmentId", "" + appController.getStudentAssignmentId());
        // Read from the button text, so a reload after a row change keeps the length the user has
        // paged to.
        params.put("displayLength", display_item_count.getText().toString());

        // Each request value is logged at error level before sending.
        Log.e("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        Log.e("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        Log.e("assignmentId", "" + appController.getStudentAssignmentId());
        Log.e("displayLength", display_item_count.getText().toString());

        if (RoleId.equals("2")) {
            params.put("userid", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
            Log.e("userid", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
        }

        else if (RoleId.equals("3")){
            params.put("userid", appController.getLogin_employeeID());
            Log.e("userid", appController.getLogin_employeeID());
        }


        params.put("RoleId", RoleId);
        Log.e("RoleId", RoleId);

        params.put("searchkey", searchView.getText().toString().trim());
        params.put("url", "https://school-portal.example");
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String result) throws JSONException {

                try {
                    JSONObject object = new JSONObject(result);
                    Log.e("Resp upload assignment", object.toString());

                    JSONArray jsonArray = object.getJSONArray("StudentAssignmentInformation");
                    if ((jsonArray.getJSONObject(0).getString("StatusCode")).equals("200")) {

                        no_data.setVisibility(View.GONE);
                        assignment_list.setVisibility(View.VISIBLE);
                        array_assignment_list = new ArrayList<StudentAddAssignmentPojo>();
                        for (int i = 1; i < jsonArray.length(); i++) {
                            JSONObject assignmentObject = jsonArray.getJSONObject(i);
                            StudentAddAssignmentPojo studentAddAssignmentPojo = new StudentAddAssignmentPojo();
                            studentAddAssignmentPojo.setFILENAME(assignmentObject.getString("FILENAME"));
                            studentAddAssignmentPojo.setASSIGNMENTDATE(assignmentObject.getString("ASSIGNMENTDATE"));
                            studentAddAssignmentPojo.setASSIGNMENTID(assignmentObject.getInt("ASSIGNMENTID"));
                            studentAddAssignmentPojo.setSTUDENTASSIGNMENTID(assignmentObject.getInt("STUDENTASSIGNMENTID"));
                            studentAddAssignmentPojo.setURL(assignmentObject.getString("URL"));
                            studentAddAssignmentPojo.setSTUDENTID(assignmentObject.getInt("STUDENTID"));
                            studentAddAssignmentPojo.setFILETYPE(assignmentObject.getString("FILETYPE"));
                            studentAddAssignmentPojo.setRemark(assignmentObject.getString("REMARKS"));
                            array_assignment_list.add(studentAddAssignmentPojo);

                        }
                        TOTAL_LIST_ITEMS = jsonArray.getJSONObject(1).getString("TotalCount");
                        SharedPreferences.Editor sharedPrefEditor = sharedpreferences.edit();

                        // This is the key the Next handler reads before deciding whether to grow
                        // the list.
                        sharedPrefEditor.putString("Total_count_assignment", TOTAL_LIST_ITEMS);

                        // apply queues the write, and commit then writes the same editor's changes
                        // synchronously, so the total is saved before Next is enabled.
                        sharedPrefEditor.apply();


                        sharedPrefEditor.commit();
                        // Next is enabled only once the total is stored. A parse failure leaves it
                        // as it was, with the old list still showing.
                        Next.setEnabled(true);

                        // A new adapter is built on each reload; its callback calls this same
                        // method, so each row change triggers a fresh load at the same length and
                        // filter.
                        adapter = new StudentAddAssignmentAdapter(getActivity(), array_assignment_list, new StudentAddAssignmentAdapter.MyInterface() {
                            @Override
                            public void onRowChanged() {
                                Log.e("Calledd ", "Call back ");
                                getAssignmentList();
                            }
                        });


                        assignment_list.setAdapter(adapter);

                    } else {
                        no_data.setVisibility(View.VISIBLE);
                        assignment_list.setVisibility(View.GONE);
                        // A failed load also disables Next, while any total saved by an earlier
                        // load stays in preferences.
                        Next.setEnabled(false);


                        String displayMsg = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), displayMsg, Toast.LENGTH_SHORT).show();

                    }

                } catch (Exception e) {
                    // Parse failures, such as a missing key or a value that cannot be read as an
                    // int, are only printed; the views keep whatever state was set before the
                    // exception.
                    e.printStackTrace();

                }

            }
        }).execute("https://school-portal.example/services/AddStudentAssignmentService.asmx/GetStudentAssignmentListForAdmin");
    }
}
