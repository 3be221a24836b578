/*
 * Shows hall arrangement rows for the academic year, exam and hall held in AppController. The rows
 * come from a web service and appear in a ListView. onCreateView binds the views, starts the first
 * load through getHallArrangementList, and wires Next, Prev and the search box. Each of these
 * builds the same request map and parses the same reply shape: element 0 of the
 * "HallArrangementStudentInformation" array holds StatusCode and DisplayMessage, and later
 * elements hold the rows. Paging grows the requested row count in steps of 10, kept in
 * NUM_ITEMS_PAGE and mirrored in display_item_count's text, which is the value sent as
 * displayLength. Total counts pass between the calls through SharedPreferences keys.
 */
package com.brireto.educationerp.Fragement.Student.Examination;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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

import com.brireto.educationerp.POJO.Student.Examination.HallArrangementListPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Student.Examination.HallArrangementAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the request map and paging state that all listeners share. Each request overwrites params,
 * and each successful reply replaces array_hall_arrangement and builds a new adapter rather than
 * updating the old one.
 */
public class SearchHallArrangementFragement extends Fragment {
    /**
     * Reassigned before every request, so it always holds the map of the most recently built call;
     * each PostCallWSTask receives the map at the moment it is built.
     */
    Map<String, String> params;
    LinearLayout backBtn;
    AppController appController;
    SharedPreferences sharedpreferences;
    ListView list_hall_arrangement;
    HallArrangementAdapter hallArrangementAdapter;
    /**
     * Rebuilt from scratch on every successful reply, so it only ever holds the rows of the latest
     * response.
     */
    ArrayList<HallArrangementListPOJO> array_hall_arrangement;
    EditText searchView;

    TextView no_data;

    View customView;
    AlertDialog dialog;
    //pagination
    public int NUM_ITEMS_PAGE = 10;
    Button   Prev,Next,display_item_count;
    /**
     * Last TotalCount string from a successful initial load or Next reply, taken from element 1,
     * the first data row.
     */
    public String TOTAL_LIST_ITEMS;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragement_search_hall_arrangement, container, false);
        // Same preference file that holds the entity and branch ids read in every request and the
        // two total-count keys this fragment writes.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        Typeface raleway_semibold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface raleway_regular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        // The application object; its academic, exam and hall id getters supply three fields of
        // every request, so a selection must be stored there before this fragment loads.
        appController = (AppController) getActivity().getApplicationContext();


        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "fonts/fontawesome-webfont.ttf");


        //pagination
        Prev = (Button) view.findViewById(R.id.btn_prev);
        Next = (Button) view.findViewById(R.id.btn_next);
        display_item_count = (Button) view.findViewById(R.id.display_item_count);
        // The button text, not NUM_ITEMS_PAGE itself, is what every request sends as displayLength
        // and what the paging checks compare, so the two must be updated together.
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
        // Both paging buttons start disabled; Next is enabled by a successful initial load, and
        // Prev only by a successful Next reply.
        Prev.setEnabled(false);
        Next.setEnabled(false);
        no_data = (TextView) view.findViewById(R.id.no_data);
        //back button
        backBtn = (LinearLayout) view.findViewById(R.id.backBtn);
        backBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
               // Back replaces whatever is in R.id.frame with the tab layout fragment; no
               // addToBackStack call is made.
               HallArrangementTabLayoutFragement fragement = new HallArrangementTabLayoutFragement();
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame,fragement);
                fragmentTransaction.commit();
            }
        });

        searchView = view.findViewById(R.id.searchView);
        list_hall_arrangement =  view.findViewById(R.id.list_hall_arrangement);

        // Called once the list, no_data and paging views its reply handler touches are bound; it
        // sends an empty search key and the initial display length of 10.
        getHallArrangementList();


        //Pagination next page
        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            // Written by the initial load in the same success branch that enables Next, so a click
            // on an enabled Next normally finds it set.
            String totalCount = sharedpreferences.getString("Total_count_HallArrangement","");
                if(NUM_ITEMS_PAGE >= 10) {

                    //you can go next step.
                    if(Integer.valueOf(totalCount) > Integer.valueOf(String.valueOf(display_item_count.getText().toString()))) {
                        NUM_ITEMS_PAGE += 10;
                        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));


                        params = new HashMap<String, String>();
                        // Ids are stored as ints and sent as strings; a missing key sends "0".
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));

                        params.put("academicyearId", appController.getHall_arrangement_academicID());
                        params.put("examId", appController.getExam_name_ID());
                        params.put("hallId", appController.getExam_hall_noID());
                        params.put("displayLength", String.valueOf(display_item_count.getText().toString())); //  (PerPage records)


                        // The typed search key is sent, so paging keeps the filtered list.
                        params.put("searchkey", searchView.getText().toString());

                        PostCallWSTask task = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String resultJson) throws JSONException {
                                try {

                                    JSONObject jObj = new JSONObject(resultJson);
                                    // The reply is an object whose array mixes one status row
                                    // followed by data rows.
                                    JSONArray jArray_result = jObj.getJSONArray("HallArrangementStudentInformation");

                                    JSONObject row_object = jArray_result.getJSONObject(0);

                                    if (row_object.getString("StatusCode").equals("200")) {
                                        array_hall_arrangement = new ArrayList<HallArrangementListPOJO>();

                                        // Starts at 1 because element 0 is the status row, so an
                                        // array of length n yields n-1 list rows. Every key read
                                        // with getString must be present, or JSONException jumps
                                        // to the catch and the shown list is left unchanged.
                                        for (int i = 1; i < jArray_result.length(); i++) {
                                            JSONObject jsonObject = jArray_result.getJSONObject(i);
                                            HallArrangementListPOJO pojo = new HallArrangementListPOJO();
                                            pojo.setHallName(jsonObject.getString("HALLNO"));
                                            pojo.setExamTIme(jsonObject.getString("DISPLAYEXAMTIME"));
                                            pojo.setSeatCapacity(jsonObject.getString("SEATCAPACITY"));

                                            pojo.setArrangementID(jsonObject.getString("ARRANGEMENTID"));
                                            pojo.setExamID(jsonObject.getString("EXAMID"));
                                            pojo.setHallID(jsonObject.getString("HALLID"));
                                            pojo.setSupervisorID(jsonObject.getString("SUPERVISORID"));
                                            pojo.setSuperviserName(jsonObject.getString("SUPERVISORNAME"));
                                            pojo.setAllocatedSeat(jsonObject.getString("ALLOCATEDSEAT"));

                                            pojo.setBatchNAme(jsonObject.getString("BATCHNAME"));
                                            pojo.setSectionNAme(jsonObject.getString("SECTIONNAME"));
                                            pojo.setAcademicID(jsonObject.getString("ACADEMICID"));

                                            pojo.setCourseId(jsonObject.getString("COURSEID"));
                                            pojo.setCourseName(jsonObject.getString("COURSENAME"));

                                            array_hall_arrangement.add(pojo);

                                        }

                                        // A fresh adapter over the full enlarged list replaces the
                                        // previous one, so the ListView shows all rows requested
                                        // so far, not an appended page.
                                        hallArrangementAdapter = new HallArrangementAdapter(getActivity(), array_hall_arrangement);
                                        list_hall_arrangement.setAdapter(hallArrangementAdapter);
                                        // If the reply holds only the status row, getJSONObject(1)
                                        // throws. The adapter is already set by then, so only the
                                        // count update and the enabling of Prev are skipped.
                                        TOTAL_LIST_ITEMS = jArray_result.getJSONObject(1).getString("TotalCount");

                                        //add this value to sharedpreference
                                        SharedPreferences.Editor editors = sharedpreferences.edit();
                                        // Stored under a separate key that Prev compares against,
                                        // while Next keeps comparing against the count saved by
                                        // the initial load.
                                        editors.putString("UPDATED_Total_count_HallArrangement", TOTAL_LIST_ITEMS);
                                        editors.apply();
                                        editors.commit();
                                        Prev.setEnabled(true);

                                    } else {
                                        // The non-200 path only shows the server's message.
                                        // NUM_ITEMS_PAGE and the button text were raised before
                                        // the call and stay raised.
                                        String DisplayMessage = jArray_result.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();
                                    }


                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        }
                        );

                        // Posts params to the hall allocation details service; the listener above
                        // receives the raw reply string.
                        task.execute(new String[]{"https://erp-services.example/services/ManageHallArrangementStudentListService.asmx/GetAllHallAllocationDetails"});

                    }else{
                        // Reached when the shown count already meets or passes the total, so no
                        // request is sent.
                        Next.setEnabled(false);
                        Next.setTextColor(Color.parseColor("#e9e9e9"));
                    }
                }
            }
        });//next button end here

        //Button prev
        Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Prev compares against the count stored by a Next reply, not by the initial load.
                String totalCount = sharedpreferences.getString("UPDATED_Total_count_HallArrangement","");
                // Only steps down while more than 10 rows are requested, so the count never drops
                // below 10; at 10, a click does nothing.
                if(NUM_ITEMS_PAGE > 10) {

                    // The decrement happens before the check, so the comparison uses the new,
                    // smaller count. With total 25 and 30 shown, 30 becomes 20, 25 > 20 holds, and
                    // 20 rows are requested.
                    NUM_ITEMS_PAGE -= 10;
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

                    if(Integer.valueOf(totalCount) > Integer.valueOf(String.valueOf(display_item_count.getText().toString()))) {


                        params = new HashMap<String, String>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));

                        params.put("academicyearId", appController.getHall_arrangement_academicID());
                        params.put("examId", appController.getExam_name_ID());
                        params.put("hallId", appController.getExam_hall_noID());
                        params.put("displayLength", String.valueOf(display_item_count.getText().toString())); //  (PerPage records)


                        // Sends the current search text so stepping back keeps the same filter as
                        // Next and the search box.
                        params.put("searchkey", searchView.getText().toString());

                        PostCallWSTask task = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                                    @Override
                                    public void onRemoteCallComplete(String resultJson) throws JSONException {
                                        try {

                                            JSONObject jObj = new JSONObject(resultJson);
                                            JSONArray jArray_result = jObj.getJSONArray("HallArrangementStudentInformation");

                                            JSONObject row_object = jArray_result.getJSONObject(0);

                                            if (row_object.getString("StatusCode").equals("200")) {
                                                array_hall_arrangement = new ArrayList<HallArrangementListPOJO>();

                                                for (int i = 1; i < jArray_result.length(); i++) {
                                                    JSONObject jsonObject = jArray_result.getJSONObject(i);
                                                    HallArrangementListPOJO pojo = new HallArrangementListPOJO();
                                                    pojo.setHallName(jsonObject.getString("HALLNO"));
                                                    pojo.setExamTIme(jsonObject.getString("DISPLAYEXAMTIME"));
                                                    pojo.setSeatCapacity(jsonObject.getString("SEATCAPACITY"));

                                                    pojo.setArrangementID(jsonObject.getString("ARRANGEMENTID"));
                                                    pojo.setExamID(jsonObject.getString("EXAMID"));
                                                    pojo.setHallID(jsonObject.getString("HALLID"));
                                                    pojo.setSupervisorID(jsonObject.getString("SUPERVISORID"));
                                                    pojo.setSuperviserName(jsonObject.getString("SUPERVISORNAME"));
                                                    pojo.setAllocatedSeat(jsonObject.getString("ALLOCATEDSEAT"));

                                                    pojo.setBatchNAme(jsonObject.getString("BATCHNAME"));
                                                    pojo.setSectionNAme(jsonObject.getString("SECTIONNAME"));
                                                    pojo.setAcademicID(jsonObject.getString("ACADEMICID"));

                                                    pojo.setCourseId(jsonObject.getString("COURSEID"));
                                                    pojo.setCourseName(jsonObject.getString("COURSENAME"));

                                                    array_hall_arrangement.add(pojo);

                                                }

                                                hallArrangementAdapter = new HallArrangementAdapter(getActivity(), array_hall_arrangement);
                                                list_hall_arrangement.setAdapter(hallArrangementAdapter);
                                                // After stepping back there is room to grow again,
                                                // so Next is re-enabled and its text colour restored
                                                // from the grey set when it was disabled.
                                                Next.setEnabled(true);
                                                Next.setTextColor(Color.parseColor("#000000"));


                                            } else {
                                                String DisplayMessage = jArray_result.getJSONObject(0).getString("DisplayMessage");
                                                Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();
                                            }


                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    }
                                }
                        );

                        task.execute(new String[]{"https://erp-services.example/services/ManageHallArrangementStudentListService.asmx/GetAllHallAllocationDetails"});
                    }else{
                        // Reached when the total does not exceed the reduced count. The count and
                        // button text stay reduced although no request is sent.
                        Prev.setEnabled(false);
                        Prev.setTextColor(Color.parseColor("#e9e9e9"));
                    }
                }
            }
        });//BUTTON Prev END
        //search start
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Runs after every edit, including each typed or deleted character, so one request
                // is sent per change. It reuses the current displayLength and does not reset
                // NUM_ITEMS_PAGE or the paging buttons.
                params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));

                params.put("academicyearId", appController.getHall_arrangement_academicID());
                params.put("examId", appController.getExam_name_ID());
                params.put("hallId", appController.getExam_hall_noID());
                params.put("displayLength", String.valueOf(display_item_count.getText().toString())); //  (PerPage records)

                // Clearing the box sends an empty key, the same request shape as the initial load.
                params.put("searchkey", searchView.getText().toString());

                PostCallWSTask task = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String resultJson) throws JSONException {
                                try {

                                    JSONObject jObj = new JSONObject(resultJson);
                                    JSONArray jArray_result = jObj.getJSONArray("HallArrangementStudentInformation");

                                    JSONObject row_object = jArray_result.getJSONObject(0);

                                    // Unlike the paging replies, the search reply toggles the
                                    // views. Success shows the list and hides no_data; failure
                                    // hides the list, shows no_data and toasts the server's
                                    // message.
                                    if (row_object.getString("StatusCode").equals("200")) {

                                        no_data.setVisibility(View.GONE);
                                        list_hall_arrangement.setVisibility(View.VISIBLE);

                                        array_hall_arrangement = new ArrayList<HallArrangementListPOJO>();

                                        for (int i = 1; i < jArray_result.length(); i++) {
                                            JSONObject jsonObject = jArray_result.getJSONObject(i);
                                            HallArrangementListPOJO pojo = new HallArrangementListPOJO();
                                            pojo.setHallName(jsonObject.getString("HALLNO"));
                                            pojo.setExamTIme(jsonObject.getString("DISPLAYEXAMTIME"));
                                            pojo.setSeatCapacity(jsonObject.getString("SEATCAPACITY"));

                                            pojo.setArrangementID(jsonObject.getString("ARRANGEMENTID"));
                                            pojo.setExamID(jsonObject.getString("EXAMID"));
                                            pojo.setHallID(jsonObject.getString("HALLID"));
                                            pojo.setSupervisorID(jsonObject.getString("SUPERVISORID"));
                                            pojo.setSuperviserName(jsonObject.getString("SUPERVISORNAME"));
                                            pojo.setAllocatedSeat(jsonObject.getString("ALLOCATEDSEAT"));

                                            pojo.setBatchNAme(jsonObject.getString("BATCHNAME"));
                                            pojo.setSectionNAme(jsonObject.getString("SECTIONNAME"));
                                            pojo.setAcademicID(jsonObject.getString("ACADEMICID"));

                                            pojo.setCourseId(jsonObject.getString("COURSEID"));
                                            pojo.setCourseName(jsonObject.getString("COURSENAME"));

                                            array_hall_arrangement.add(pojo);

                                        }

                                        // The search reply neither reads TotalCount nor writes
                                        // either count key, so paging after a search still
                                        // compares against counts saved by earlier loads.
                                        hallArrangementAdapter = new HallArrangementAdapter(getActivity(), array_hall_arrangement);
                                        list_hall_arrangement.setAdapter(hallArrangementAdapter);
                                    } else {
                                        no_data.setVisibility(View.VISIBLE);
                                        list_hall_arrangement.setVisibility(View.GONE);
                                        String DisplayMessage = jArray_result.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();
                                    }


                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                return;
                            }
                        }
                );

                task.execute(new String[]{"https://erp-services.example/services/ManageHallArrangementStudentListService.asmx/GetAllHallAllocationDetails"});
            }
        }); ///search end

        return view;
    }



    /**
     * Builds the base request with an empty search key and the current button text as
     * displayLength. On status 200 it shows the list, enables Next, fills the rows and stores
     * TotalCount under the key Next reads. On any other status it shows no_data, disables Next and
     * toasts the server's message. Parse failures are only printed, so the views keep whatever
     * state they reached before the exception.
     */
    private void getHallArrangementList() {
        PostCallWSTask task;

        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));


        params.put("academicyearId", appController.getHall_arrangement_academicID());
        params.put("examId", appController.getExam_name_ID());
        params.put("hallId", appController.getExam_hall_noID());
        // On the first call the button text is "10", set in onCreateView.
        params.put("displayLength", String.valueOf(display_item_count.getText().toString())); //  (PerPage records)


        params.put("searchkey", "");


        task = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String resultJson) throws JSONException {
                try {

                    JSONObject jObj = new JSONObject(resultJson);
                    JSONArray jArray_result = jObj.getJSONArray("HallArrangementStudentInformation");

                    JSONObject row_object = jArray_result.getJSONObject(0);

                    if (row_object.getString("StatusCode").equals("200")) {
                        no_data.setVisibility(View.GONE);
                        list_hall_arrangement.setVisibility(View.VISIBLE);
                        // Next is enabled before the rows are parsed, so it is already on when the
                        // count key is written further down.
                        Next.setEnabled(true);
                        array_hall_arrangement = new ArrayList<HallArrangementListPOJO>();

                        for (int i = 1; i < jArray_result.length(); i++) {
                            JSONObject jsonObject = jArray_result.getJSONObject(i);
                            HallArrangementListPOJO pojo = new HallArrangementListPOJO();
                            pojo.setHallName(jsonObject.getString("HALLNO"));
                            pojo.setExamTIme(jsonObject.getString("DISPLAYEXAMTIME"));
                            pojo.setSeatCapacity(jsonObject.getString("SEATCAPACITY"));

                            pojo.setArrangementID(jsonObject.getString("ARRANGEMENTID"));
                            pojo.setExamID(jsonObject.getString("EXAMID"));
                            pojo.setHallID(jsonObject.getString("HALLID"));
                            pojo.setSupervisorID(jsonObject.getString("SUPERVISORID"));
                            pojo.setSuperviserName(jsonObject.getString("SUPERVISORNAME"));
                            pojo.setAllocatedSeat(jsonObject.getString("ALLOCATEDSEAT"));

                            pojo.setBatchNAme(jsonObject.getString("BATCHNAME"));
                            pojo.setSectionNAme(jsonObject.getString("SECTIONNAME"));
                            pojo.setAcademicID(jsonObject.getString("ACADEMICID"));

                            pojo.setCourseId(jsonObject.getString("COURSEID"));
                            pojo.setCourseName(jsonObject.getString("COURSENAME"));

                            array_hall_arrangement.add(pojo);

                        }

                        hallArrangementAdapter = new HallArrangementAdapter(getActivity(), array_hall_arrangement);
                        list_hall_arrangement.setAdapter(hallArrangementAdapter);
                        // Total is read from the first data row; the status row carries no count.
                        TOTAL_LIST_ITEMS = jArray_result.getJSONObject(1).getString("TotalCount");

                        //add this value to sharedpreference
                        SharedPreferences.Editor editors = sharedpreferences.edit();
                        // This key is what the Next listener reads to decide whether more rows
                        // exist.
                        editors.putString("Total_count_HallArrangement",TOTAL_LIST_ITEMS);
                        editors.apply();
                        editors.commit();


                    } else {
                        no_data.setVisibility(View.VISIBLE);
                        list_hall_arrangement.setVisibility(View.GONE);
                        Next.setEnabled(false);
                        // The status row's DisplayMessage is the only explanation shown to the
                        // user when the load returns no list.
                        String DisplayMessage = jArray_result.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }

                return;
            }
        }
        );

        task.execute(new String[]{"https://erp-services.example/services/ManageHallArrangementStudentListService.asmx/GetAllHallAllocationDetails"});
    }

}
