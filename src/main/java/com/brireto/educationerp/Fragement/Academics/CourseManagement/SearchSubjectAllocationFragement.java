/*
 * Shows a list of subject allocations fetched from a web service, adds or removes rows ten at a
 * time, and filters the list by a search box. On creation it loads the first 10 rows, stores the
 * server's total in shared preferences and enables Next. Next and Prev then re-request the list
 * with a larger or smaller displayLength, and each edit in the search box re-requests it with the
 * current length and typed key. Every request posts the same parameter set to one endpoint and
 * reads a response whose first array element holds the status and whose later elements are
 * records. The row count lives both in NUM_ITEMS_PAGE and in the count button's text, and every
 * change writes one from the other.
 */
package com.brireto.educationerp.Fragement.Academics.CourseManagement;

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

import com.brireto.educationerp.POJO.Academics.CourseManagement.SubjectAllocationMainPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Academics.CourseManagement.SubjectAllocationMAinAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchSubjectAllocationFragement extends Fragment {
    LinearLayout backbtn;
    EditText searchView;
    LinearLayout assign_subject;
    /**
     * Holds the TotalCount string from the most recent successful initial load or Next response,
     * and is copied into shared preferences right after it is read.
     */
    public String TOTAL_LIST_ITEMS;
    /**
     * Number of rows currently asked for, always a multiple of 10 and never below 10: Next adds 10
     * and Prev subtracts 10 only while it is above 10.
     */
    public int NUM_ITEMS_PAGE = 10;
    ArrayList<SubjectAllocationMainPOJO> array_subject_list;
    SubjectAllocationMAinAdapter subjectAllocationMAinAdapter;
    ListView list_subject;
    AppController appController;
    SharedPreferences sharedpreferences;
    Button display_item_count;
    Button Prev, Next;
    TextView no_data;
    /**
     * Rebuilt as a fresh map before every request, so a later request never sends keys left over
     * from an earlier one.
     */
    Map<String, String> params;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragement_search_subject_allocation, container, false);

        // The application object supplies the section and employee IDs that every request sends.
        appController = (AppController) getActivity().getApplicationContext();


        // Holds the login entity and branch IDs and the two total-count keys written below; a
        // missing login ID is sent as "0".
        sharedpreferences = this.getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        searchView = (EditText) v.findViewById(R.id.searchView);
        Prev = (Button) v.findViewById(R.id.btn_prev);
        Next = (Button) v.findViewById(R.id.btn_next);
        display_item_count = (Button) v.findViewById(R.id.display_item_count);


        // The button text is the row count that every request sends as displayLength and that the
        // paging checks compare against the total, so it must match NUM_ITEMS_PAGE from the start.
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

        // Both paging buttons stay disabled until a response succeeds, because their handlers
        // parse a stored total that does not exist before then.
        Prev.setEnabled(false);
        Next.setEnabled(false);
        no_data = (TextView) v.findViewById(R.id.no_data);
        backbtn = (LinearLayout) v.findViewById(R.id.backbtn);
        // Back replaces the fragment in the frame container with the subject allocation screen and
        // does not add it to the back stack.
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment newFragment = new SubjectAllocationFragement();
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.frame, newFragment);
                transaction.commit();
            }
        });
        list_subject = (ListView) v.findViewById(R.id.list_subject);
        assign_subject = (LinearLayout) v.findViewById(R.id.assign_subject);
        // Replaces this fragment with the multiple-subject assignment screen in the same
        // container.
        assign_subject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment newFragment = new AssignMultipleSubjectFragement();
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.frame, newFragment);
                transaction.commit();
            }
        });

        // The first load runs before the paging and search listeners are attached, and only its
        // success enables Next.
        getSubjectAllocatedEmployeeList();

        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the total stored by the initial load. Next is enabled only after that load
                // succeeds, so the default "" is not expected to reach Integer.valueOf here.
                String Total_count_subject_Allocation = sharedpreferences.getString("Total_count_subject_Allocation", "");
                // NUM_ITEMS_PAGE never drops below 10, so this guard holds on every click.
                if (NUM_ITEMS_PAGE >= 10) {
                    // Grows the list only while the server total exceeds the rows shown. For
                    // example, with a total of 25 the count goes 10 to 20 and then 20 to 30. At 30
                    // the test fails, and Next is disabled and greyed.
                    if (Integer.valueOf(Total_count_subject_Allocation) > Integer.valueOf(display_item_count.getText().toString())) {
                        // The service is asked for the first N rows rather than an offset page, so
                        // "next" means the same list made ten rows longer.
                        NUM_ITEMS_PAGE = NUM_ITEMS_PAGE + 10;
                        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));


                        params = new HashMap<>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("sectionId", appController.getSubjectAllocationSectionID());
                        params.put("employeeId", appController.getSubjectAllocationEmployeeId());
                        // Sent after the increment, so the request already asks for the larger
                        // count.
                        params.put("displayLength", display_item_count.getText().toString());
                        params.put("searchKey", searchView.getText().toString());


                        String url = "https://erp-portal.example/services/ManageSubjectAllocationService.asmx/AssignedSubjectList";

                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String result) throws JSONException {
                                try {
                                    JSONObject response = new JSONObject(result);
                                    JSONArray resultset = response.getJSONArray("SubjectAllocationInformation");
                                    // Element 0 of the array is a status record, not data, so the
                                    // record loop below starts at index 1.
                                    String status_code = resultset.getJSONObject(0).getString("StatusCode");
                                    if (status_code.equals("200")) {
                                        array_subject_list = new ArrayList<>();
                                        // The list is built fresh and given to the adapter only
                                        // after the whole loop, so a record with a missing key
                                        // throws into the catch and leaves the previous list on
                                        // screen.
                                        for (int i = 1; i < resultset.length(); i++) {
                                            JSONObject records = resultset.getJSONObject(i);
                                            SubjectAllocationMainPOJO subjectList_object = new SubjectAllocationMainPOJO();
                                            subjectList_object.setSubjectAllocationId(records.getString("SUBJECTALLOCATIONID"));
                                            subjectList_object.setAcademicName(records.getString("ACADEMICNAME"));
                                            subjectList_object.setBatchId(records.getString("BATCHID"));
                                            subjectList_object.setBatchNAme(records.getString("BATCHNAME"));
                                            subjectList_object.setEmployeeId(records.getString("EMPLOYEEID"));
                                            subjectList_object.setSubjectId(records.getString("SUBJECTID"));
                                            subjectList_object.setSubjectNAme(records.getString("SUBJECTNAME"));
                                            subjectList_object.setEmployeeName(records.getString("FULLNAME"));
                                            subjectList_object.setSectionID(records.getString("SECTIONID"));

                                            array_subject_list.add(subjectList_object);
                                        }


                                        // TotalCount is read from the first data record. If the
                                        // array holds only the status element, this throws into
                                        // the catch, and neither the adapter nor Prev is updated.
                                        TOTAL_LIST_ITEMS = resultset.getJSONObject(1).getString("TotalCount");
                                        SharedPreferences.Editor editor = sharedpreferences.edit();
                                        // Written under a separate key from the initial load's
                                        // total; Prev reads this key.
                                        editor.putString("UPDATED_Total_count_subject_Allocation", TOTAL_LIST_ITEMS);
                                        editor.apply();
                                        editor.commit();


                                        subjectAllocationMAinAdapter = new SubjectAllocationMAinAdapter(getActivity(), array_subject_list);
                                        list_subject.setAdapter(subjectAllocationMAinAdapter);
                                        // Scrolls to the first of the ten newly added rows. With
                                        // the count now 20, selection 10 puts row 11 at the top.
                                        list_subject.setSelection(Integer.valueOf(display_item_count.getText().toString()) - 10);



                                        // Prev becomes usable only after a larger list has loaded,
                                        // which also guarantees that the key Prev reads has been
                                        // written.
                                        Prev.setEnabled(true);
                                    } else {
                                        String Display_message = resultset.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(), Display_message, Toast.LENGTH_SHORT).show();
                                    }


                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).execute(url);


                    } else {
                        // Reached when the total is not above the shown count. Nothing here
                        // re-enables Next except a successful Prev response, which also restores
                        // its black text.
                        Next.setEnabled(false);
                        Next.setTextColor(Color.parseColor("#e9e9e9"));
                    }
                }


            }
        });


        Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // Reads the total written by the last successful Next response, not the one
                    // from the initial load.
                    String Total_count_subject_Allocation = sharedpreferences.getString("UPDATED_Total_count_subject_Allocation", "");
                    // At the minimum of 10, a click does nothing at all; Prev is not disabled
                    // here.
                    if (NUM_ITEMS_PAGE > 10) {
                        NUM_ITEMS_PAGE = NUM_ITEMS_PAGE - 10;
                        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                        // The count has already been lowered when this check runs. With a total of
                        // 25 and a count of 30, it drops to 20, and 25 > 20 sends a request for 20
                        // rows.
                        if (Integer.valueOf(Total_count_subject_Allocation) > Integer.valueOf(display_item_count.getText().toString())) {



                            params = new HashMap<>();
                            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                            params.put("sectionId", appController.getSubjectAllocationSectionID());
                            params.put("employeeId", appController.getSubjectAllocationEmployeeId());
                            params.put("displayLength", display_item_count.getText().toString());
                            params.put("searchKey", searchView.getText().toString());


                            String url = "https://erp-portal.example/services/ManageSubjectAllocationService.asmx/AssignedSubjectList";

                            new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                                @Override
                                public void onRemoteCallComplete(String result) throws JSONException {
                                    try {
                                        JSONObject response = new JSONObject(result);
                                        JSONArray resultset = response.getJSONArray("SubjectAllocationInformation");
                                        String status_code = resultset.getJSONObject(0).getString("StatusCode");
                                        if (status_code.equals("200")) {
                                            array_subject_list = new ArrayList<>();
                                            for (int i = 1; i < resultset.length(); i++) {
                                                JSONObject records = resultset.getJSONObject(i);
                                                SubjectAllocationMainPOJO subjectList_object = new SubjectAllocationMainPOJO();
                                                subjectList_object.setSubjectAllocationId(records.getString("SUBJECTALLOCATIONID"));
                                                subjectList_object.setAcademicName(records.getString("ACADEMICNAME"));
                                                subjectList_object.setBatchId(records.getString("BATCHID"));
                                                subjectList_object.setBatchNAme(records.getString("BATCHNAME"));
                                                subjectList_object.setEmployeeId(records.getString("EMPLOYEEID"));
                                                subjectList_object.setSubjectId(records.getString("SUBJECTID"));
                                                subjectList_object.setSubjectNAme(records.getString("SUBJECTNAME"));
                                                subjectList_object.setEmployeeName(records.getString("FULLNAME"));
                                                subjectList_object.setSectionID(records.getString("SECTIONID"));

                                                array_subject_list.add(subjectList_object);
                                            }


                                            subjectAllocationMAinAdapter = new SubjectAllocationMAinAdapter(getActivity(), array_subject_list);
                                            list_subject.setAdapter(subjectAllocationMAinAdapter);
                                            // Keeps the view positioned at the last ten rows of
                                            // the shorter list. With a count of 20, selection 10.
                                            list_subject.setSelection(Integer.valueOf(display_item_count.getText().toString()) - 10);


                                            // After shrinking there are rows left to add again, so
                                            // Next is re-enabled and its greyed text is reset to
                                            // black.
                                            Next.setEnabled(true);
                                            Next.setTextColor(Color.parseColor("#000000"));
                                        } else {
                                            String Display_message = resultset.getJSONObject(0).getString("DisplayMessage");
                                            Toast.makeText(getActivity(), Display_message, Toast.LENGTH_SHORT).show();
                                        }


                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).execute(url);


                        } else {
                            // Runs when the updated total is not above the lowered count. The
                            // count and the button text stay at the lowered value even though no
                            // request is made.
                            Prev.setEnabled(false);
                            Prev.setTextColor(Color.parseColor("#e9e9e9"));
                        }
                    }

            }
        });
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit sends its own request with the current row count and the full search
                // text. Nothing here cancels an earlier request or changes the totals or paging
                // state.
                params = new HashMap<>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("sectionId", appController.getSubjectAllocationSectionID());
                params.put("employeeId", appController.getSubjectAllocationEmployeeId());
                params.put("displayLength", display_item_count.getText().toString());
                params.put("searchKey", searchView.getText().toString());


                String url = "https://erp-portal.example/services/ManageSubjectAllocationService.asmx/AssignedSubjectList";

                new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String result) throws JSONException {
                        try {
                            JSONObject response = new JSONObject(result);
                            JSONArray resultset = response.getJSONArray("SubjectAllocationInformation");
                            String status_code = resultset.getJSONObject(0).getString("StatusCode");
                            if (status_code.equals("200")) {
                                // Unlike the paging responses, search results also switch between
                                // the list and the no-data view, so an empty search can hide the
                                // list and a later match can show it again.
                                no_data.setVisibility(View.GONE);
                                list_subject.setVisibility(View.VISIBLE);
                                array_subject_list = new ArrayList<>();
                                for (int i = 1; i < resultset.length(); i++) {
                                    JSONObject records = resultset.getJSONObject(i);
                                    SubjectAllocationMainPOJO subjectList_object = new SubjectAllocationMainPOJO();
                                    subjectList_object.setSubjectAllocationId(records.getString("SUBJECTALLOCATIONID"));
                                    subjectList_object.setAcademicName(records.getString("ACADEMICNAME"));
                                    subjectList_object.setBatchId(records.getString("BATCHID"));
                                    subjectList_object.setBatchNAme(records.getString("BATCHNAME"));
                                    subjectList_object.setEmployeeId(records.getString("EMPLOYEEID"));
                                    subjectList_object.setSubjectId(records.getString("SUBJECTID"));
                                    subjectList_object.setSubjectNAme(records.getString("SUBJECTNAME"));
                                    subjectList_object.setEmployeeName(records.getString("FULLNAME"));
                                    subjectList_object.setSectionID(records.getString("SECTIONID"));

                                    array_subject_list.add(subjectList_object);
                                }

                                subjectAllocationMAinAdapter = new SubjectAllocationMAinAdapter(getActivity(), array_subject_list);
                                list_subject.setAdapter(subjectAllocationMAinAdapter);
                            } else {
                                // A non-200 status hides the list, shows the no-data text and
                                // displays the server's DisplayMessage.
                                no_data.setVisibility(View.VISIBLE);
                                list_subject.setVisibility(View.GONE);
                                String Display_message = resultset.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getActivity(), Display_message, Toast.LENGTH_SHORT).show();
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute(url);
            }
        });
        return v;
    }

    /**
     * Performs the initial load with an empty search key and the starting count of 10, then stores
     * the server total under the key that Next reads.
     */
    private void getSubjectAllocatedEmployeeList() {
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("sectionId", appController.getSubjectAllocationSectionID());
        params.put("employeeId", appController.getSubjectAllocationEmployeeId());
        params.put("displayLength", display_item_count.getText().toString());
        // The first load always sends an empty key, even though the search box may already hold
        // text.
        params.put("searchKey", "");

        // Logs each sent parameter at error level under its key name.
        Log.e("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        Log.e("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        Log.e("sectionId", appController.getSubjectAllocationSectionID());
        Log.e("employeeId", appController.getSubjectAllocationEmployeeId());
        Log.e("displayLength", display_item_count.getText().toString());
        Log.e("searchKey", "");


        String url = "https://erp-portal.example/services/ManageSubjectAllocationService.asmx/AssignedSubjectList";

        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String result) throws JSONException {
                try {
                    JSONObject response = new JSONObject(result);
                    JSONArray resultset = response.getJSONArray("SubjectAllocationInformation");
                    String status_code = resultset.getJSONObject(0).getString("StatusCode");
                    if (status_code.equals("200")) {
                        no_data.setVisibility(View.GONE);
                        list_subject.setVisibility(View.VISIBLE);
                        array_subject_list = new ArrayList<>();
                        for (int i = 1; i < resultset.length(); i++) {
                            JSONObject records = resultset.getJSONObject(i);
                            SubjectAllocationMainPOJO subjectList_object = new SubjectAllocationMainPOJO();
                            subjectList_object.setSubjectAllocationId(records.getString("SUBJECTALLOCATIONID"));
                            subjectList_object.setAcademicName(records.getString("ACADEMICNAME"));
                            subjectList_object.setBatchId(records.getString("BATCHID"));
                            subjectList_object.setBatchNAme(records.getString("BATCHNAME"));
                            subjectList_object.setEmployeeId(records.getString("EMPLOYEEID"));
                            subjectList_object.setSubjectId(records.getString("SUBJECTID"));
                            subjectList_object.setSubjectNAme(records.getString("SUBJECTNAME"));
                            subjectList_object.setEmployeeName(records.getString("FULLNAME"));
                            subjectList_object.setSectionID(records.getString("SECTIONID"));

                            array_subject_list.add(subjectList_object);
                        }

                        // Needs at least one data record at index 1. If that record is missing,
                        // the catch leaves Next disabled, the list empty and the total unstored.
                        TOTAL_LIST_ITEMS = resultset.getJSONObject(1).getString("TotalCount");
                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        editor.putString("Total_count_subject_Allocation", TOTAL_LIST_ITEMS);
                        editor.apply();
                        editor.commit();
                        // Next is enabled only once a first load succeeds and its total is
                        // stored; both paging buttons start disabled in onCreateView.
                        Next.setEnabled(true);


                        subjectAllocationMAinAdapter = new SubjectAllocationMAinAdapter(getActivity(), array_subject_list);
                        list_subject.setAdapter(subjectAllocationMAinAdapter);

                    } else {
                        no_data.setVisibility(View.VISIBLE);
                        list_subject.setVisibility(View.GONE);
                        // A failed first load keeps Next disabled, so the Next handler never has
                        // to parse a missing total.
                        Next.setEnabled(false);
                        String Display_message = resultset.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), Display_message, Toast.LENGTH_SHORT).show();
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute(url);
    }
}
