/*
 * Shows a list of students with bus fee records for the academic, course and section values held
 * by the application object. It loads the list from one remote list service and lets the user
 * lengthen or shorten it, or filter it with search text. The initial load, Next, Prev and every
 * search edit all send the same seven parameters, and the number on display_item_count is the list
 * length requested, kept in step with NUM_ITEMS_PAGE. Each response is an array whose element 0
 * carries StatusCode and DisplayMessage and whose later elements are fee rows; the first of those
 * rows also carries TotalCount. The initial load saves that total in shared preferences for Next,
 * and Next saves its own total under a second key for Prev, so each paging button depends on a
 * load that ran before it.
 */
package com.brireto.educationerp.Fragement.Administration.Transport;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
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

import com.brireto.educationerp.POJO.Academics.Placement.JobMainPOJO;
import com.brireto.educationerp.POJO.Administration.Transport.ManageFeesListPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Academics.Placement.JobMainAdapter;
import com.brireto.educationerp.adapter.Administration.Transport.ManageFeesListAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each request builds a fresh params map, and each successful response replaces array_fees_student
 * and manageFeesListAdapter, so only the latest response's rows are bound to the list.
 */
public class SearchManageFeesFragement extends Fragment {

    EditText searchView;
    AppController appController;
    SharedPreferences sharedpreferences;
    /**
     * Rebuilt before every request and handed to PostCallWSTask, so at any time it holds the
     * parameters of the most recent request.
     */
    Map<String, String> params;
    ListView fees_collect_list;
    LinearLayout backBtn;
    TextView no_data;
    /**
     * display_item_count is a button used as a label whose text is the displayLength sent with
     * every request and the number the paging checks compare against the stored totals.
     */
    Button Next, Prev, display_item_count;
    /**
     * Set from the TotalCount of the initial load and of Next responses before it is copied into
     * shared preferences.
     */
    public String TOTAL_LIST_ITEMS;
    ArrayList<ManageFeesListPOJO> array_fees_student;
    ManageFeesListAdapter manageFeesListAdapter;
    ArrayList<JobMainPOJO> array_job_list;
    JobMainAdapter jobMainAdapter;


    /**
     * Requested list length, starting at one page of 10 and moved in steps of 10 by Next and Prev,
     * so it stays a multiple of 10 unless changed from outside.
     */
    public int NUM_ITEMS_PAGE = 10;


    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_manage_fees, container, false);
        // The paging totals are read back from this same preferences file, so they must use the
        // same name.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // The cast only succeeds when the app's Application class is AppController, and that
        // object supplies the selected academic, section and course IDs for every request.
        appController = (AppController) getActivity().getApplicationContext();


        searchView = (EditText) view.findViewById(R.id.searchView);
        Typeface Typeface_semibold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface Typeface_Regular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        fees_collect_list = (ListView) view.findViewById(R.id.fees_collect_list);
        Typeface fontAwesome = Typeface.createFromAsset(getActivity().getAssets(), "fonts/fontawesome-webfont.ttf");

        Prev = (Button) view.findViewById(R.id.btn_prev);
        Next = (Button) view.findViewById(R.id.btn_next);
        display_item_count = (Button) view.findViewById(R.id.display_item_count);
        // Shows the starting length of 10 before the first request, because
        // getStudentListFeesPayment reads this text as its displayLength.
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
        // Both paging buttons start disabled, and only a successful response turns them on: Next
        // after the initial load or a search, Prev after a Next reload.
        Prev.setEnabled(false);
        Next.setEnabled(false);

        no_data = (TextView) view.findViewById(R.id.no_data);
        backBtn = (LinearLayout) view.findViewById(R.id.backBtn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The transaction is not added to the back stack, so the system back button will
                // not return to this screen after it is replaced.
                ManageFeesBusFragement manageBusFeesFragement = new ManageFeesBusFragement();
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.replace(R.id.frame, manageBusFeesFragement);
                ft.commit();
            }
        });

        // Called only after no_data, fees_collect_list, Next and display_item_count are looked up,
        // because both the request and its callback use them.
        getStudentListFeesPayment();

        // Next grows the requested list length by one page of 10 and reloads
        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This key is written only by the initial load. If that load failed, the empty
                // default means no total is known, and Next is disabled like at the end.
                String stored_total_items = sharedpreferences.getString("Total_count_fees_bus", "");
                // Compares the stored total with the count already shown, before it is raised. For
                // example, with a total of 25 and 10 shown, 25 > 10, so the count goes to 20 and
                // 20 rows are requested.
                if (NUM_ITEMS_PAGE >= 10) {
                    if (!stored_total_items.isEmpty() && Integer.valueOf(stored_total_items) > Integer.valueOf(display_item_count.getText().toString())) {
                        // Incremented only when more rows remain. Carrying the example on, 20
                        // shown and a total of 25 gives 30 rows requested, and the next press
                        // finds 25 > 30 false.
                        NUM_ITEMS_PAGE += 10;
                        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                        params = new HashMap<>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("academicId", appController.getBusFeesSelectedAcademicID());
                        params.put("sectionId", appController.getBusFeesSelectedSectionID());
                        params.put("courseId", appController.getBusFeesSelectedCourseID());
                        params.put("displayLength", display_item_count.getText().toString());
                        // Sends the current search text so paging keeps any filter the user typed.
                        params.put("search", searchView.getText().toString());
                        PostCallWSTask task = new PostCallWSTask(getActivity(), params, new GetJSONListener() {

                            @Override
                            public void onRemoteCallComplete(String response) throws JSONException {
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    JSONArray jsonArray_get_Student_list = jsonObject.getJSONArray("BusFeesListInformation");
                                    // Element 0 is the status object, not a fee row, which is why
                                    // the loop below begins at index 1.
                                    JSONObject object1 = jsonArray_get_Student_list.getJSONObject(0);
                                    String status_code = object1.getString("StatusCode");
                                    if (status_code.equals("200")) {
                                        array_fees_student = new ArrayList<ManageFeesListPOJO>();
                                        for (int i = 1; i < jsonArray_get_Student_list.length(); i++) {
                                            JSONObject object = jsonArray_get_Student_list.getJSONObject(i);
                                            ManageFeesListPOJO pojo = new ManageFeesListPOJO();
                                            pojo.setAcademiCID(object.getString("ACADEMICID"));
                                            pojo.setCourseID(object.getString("COURSEID"));
                                            pojo.setSectionID(object.getString("SECTIONID"));
                                            pojo.setStudentId(object.getString("STUDENTID"));
                                            pojo.setStudentNo(object.getString("STUDENTNO"));
                                            pojo.setStudentName(object.getString("STUDENTNAME"));
                                            pojo.setBusAllocatedID(object.getString("BUSALLOCATEID"));
                                            pojo.setFees(object.getString("FEES"));
                                            pojo.setFromDate(object.getString("DISPLAYFROMDATE"));
                                            pojo.setToDate(object.getString("DISPLAYTODATE"));
                                            pojo.setPaymentAmount(object.getString("PAYMENTAMOUNT"));
                                            pojo.setRouteID(object.getString("ROUTEID"));
                                            pojo.setRouteName(object.getString("ROUTENAME"));
                                            pojo.setPickupPointName(object.getString("PICKUP_POINTNAME"));
                                            pojo.setPickupId(object.getString("PICKUPID"));
                                            pojo.setPAymentID(object.getString("PAYMENTID"));

                                            array_fees_student.add(pojo);
                                        }
                                        manageFeesListAdapter = new ManageFeesListAdapter(getActivity(), array_fees_student);
                                        fees_collect_list.setAdapter(manageFeesListAdapter);
                                        // Scrolls to the first row of the newest block of 10. With
                                        // 20 requested, the selection is position 10, the first
                                        // row the list did not show before.
                                        fees_collect_list.setSelection(Integer.valueOf(display_item_count.getText().toString()) - 10);
                                        // TotalCount sits on element 1, the first fee row. If the
                                        // array holds only the status object, this throws after
                                        // the adapter has already been set with no rows.
                                        JSONObject object2 = jsonArray_get_Student_list.getJSONObject(1);
                                        TOTAL_LIST_ITEMS = object2.getString("TotalCount");
                                        SharedPreferences.Editor prefEditor = sharedpreferences.edit();
                                        // Saved under a different key from the initial load. Prev
                                        // reads only this key, so Prev uses the total from the
                                        // latest successful Next.
                                        prefEditor.putString("UPDATED_Total_count_fees_bus", TOTAL_LIST_ITEMS);
                                        prefEditor.apply();
                                        prefEditor.commit();
                                        // Prev becomes usable only after a longer list has loaded,
                                        // so there is something to shrink back to.
                                        Prev.setEnabled(true);

                                    } else {
                                        // When the status is not 200, the count already raised
                                        // above stays on display even though no new rows are
                                        // bound.
                                        String message = object1.getString("DisplayMessage");
                                        Toast toast = Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT);
                                        toast.show();
                                    }
                                } catch (Exception ex) {
                                    // Any parse error or missing key ends up here, and the screen
                                    // keeps whatever was last set before the exception.
                                    ex.printStackTrace();
                                }
                            }
                        });
                        String getStudentListFeesPayment = "https://school-portal.example/services/ManageBusFeesListService.asmx/GetListOfAllBusAllocatedStudent";
                        task.execute(getStudentListFeesPayment);
                    } else {
                        // Reached when the shown count has reached or passed the total, as in the
                        // example at 30 shown with 25 in total. The button is disabled and greyed
                        // out.
                        Next.setEnabled(false);
                        Next.setTextColor(Color.parseColor("#e9e9e9"));
                    }
                }
            }
        });


        // Prev shrinks the requested list length by one page of 10 and reloads
        Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reads the total saved by the last successful Next reload, not the one from the
                // initial load.
                String stored_total_items = sharedpreferences.getString("UPDATED_Total_count_fees_bus", "");
                // A list of 10 cannot shrink further, so a press at 10 does nothing.
                if (NUM_ITEMS_PAGE > 10) {
                    // The count is lowered before the total check below, so in the else branch the
                    // smaller count stays on display without a reload.
                    NUM_ITEMS_PAGE -= 10;
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                    // For example, from 30 shown with a total of 25 the count drops to 20, and 25
                    // > 20, so 20 rows are requested. From 20 it drops to 10 and 10 rows are
                    // requested.
                    if (Integer.valueOf(stored_total_items) > Integer.valueOf(display_item_count.getText().toString())) {
                        params = new HashMap<>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("academicId", appController.getBusFeesSelectedAcademicID());
                        params.put("sectionId", appController.getBusFeesSelectedSectionID());
                        params.put("courseId", appController.getBusFeesSelectedCourseID());
                        params.put("displayLength", display_item_count.getText().toString());
                        params.put("search", searchView.getText().toString());
                        PostCallWSTask task = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String response) throws JSONException {
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    JSONArray jsonArray_get_Student_list = jsonObject.getJSONArray("BusFeesListInformation");
                                    JSONObject object1 = jsonArray_get_Student_list.getJSONObject(0);
                                    String status_code = object1.getString("StatusCode");
                                    if (status_code.equals("200")) {
                                        array_fees_student = new ArrayList<ManageFeesListPOJO>();
                                        for (int i = 1; i < jsonArray_get_Student_list.length(); i++) {
                                            JSONObject object = jsonArray_get_Student_list.getJSONObject(i);
                                            ManageFeesListPOJO pojo = new ManageFeesListPOJO();
                                            pojo.setAcademiCID(object.getString("ACADEMICID"));
                                            pojo.setCourseID(object.getString("COURSEID"));
                                            pojo.setSectionID(object.getString("SECTIONID"));
                                            pojo.setStudentId(object.getString("STUDENTID"));
                                            pojo.setStudentNo(object.getString("STUDENTNO"));
                                            pojo.setStudentName(object.getString("STUDENTNAME"));
                                            pojo.setBusAllocatedID(object.getString("BUSALLOCATEID"));
                                            pojo.setFees(object.getString("FEES"));
                                            pojo.setFromDate(object.getString("DISPLAYFROMDATE"));
                                            pojo.setToDate(object.getString("DISPLAYTODATE"));
                                            pojo.setPaymentAmount(object.getString("PAYMENTAMOUNT"));
                                            pojo.setRouteID(object.getString("ROUTEID"));
                                            pojo.setRouteName(object.getString("ROUTENAME"));
                                            pojo.setPickupPointName(object.getString("PICKUP_POINTNAME"));
                                            pojo.setPickupId(object.getString("PICKUPID"));
                                            pojo.setPAymentID(object.getString("PAYMENTID"));

                                            array_fees_student.add(pojo);
                                        }
                                        manageFeesListAdapter = new ManageFeesListAdapter(getActivity(), array_fees_student);
                                        fees_collect_list.setAdapter(manageFeesListAdapter);
                                        // Positions the list at the first row of the last block of
                                        // 10. With 20 requested that is position 10, and with 10
                                        // requested it is position 0.
                                        fees_collect_list.setSelection(Integer.valueOf(display_item_count.getText().toString()) - 10);
                                        // The reload runs only when the total exceeds the new
                                        // count, so rows remain beyond it and Next is turned back
                                        // on, with its greyed text reset to black.
                                        Next.setEnabled(true);
                                        Next.setTextColor(Color.parseColor("#000000"));
                                    } else {
                                        String message = object1.getString("DisplayMessage");
                                        Toast toast = Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT);
                                        toast.show();
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        });
                        String getStudentListFeesPayment = "https://school-portal.example/services/ManageBusFeesListService.asmx/GetListOfAllBusAllocatedStudent";
                        task.execute(getStudentListFeesPayment);
                    } else {
                        // Reached when the total is not above the lowered count. Prev is disabled,
                        // greyed out and the end message is shown.
                        Prev.setEnabled(false);
                        Prev.setTextColor(Color.parseColor("#e9e9e9"));
                        Toast toast = Toast.makeText(getActivity(), "End of Records..!", Toast.LENGTH_SHORT);
                        toast.show();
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
                // Runs after every edit of the search box, so each keystroke sends its own
                // request, using the length currently on display_item_count.
                params = new HashMap<>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("academicId", appController.getBusFeesSelectedAcademicID());
                params.put("sectionId", appController.getBusFeesSelectedSectionID());
                params.put("courseId", appController.getBusFeesSelectedCourseID());
                params.put("displayLength", display_item_count.getText().toString());
                params.put("search", searchView.getText().toString());
                PostCallWSTask task = new PostCallWSTask(getActivity(), params, new GetJSONListener() {

                    @Override
                    public void onRemoteCallComplete(String response) throws JSONException {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            JSONArray jsonArray_get_Student_list = jsonObject.getJSONArray("BusFeesListInformation");
                            JSONObject object1 = jsonArray_get_Student_list.getJSONObject(0);
                            String status_code = object1.getString("StatusCode");
                            if (status_code.equals("200")) {

                                // A successful search shows the list again in case an earlier
                                // empty result had hidden it behind no_data.
                                no_data.setVisibility(View.GONE);
                                fees_collect_list.setVisibility(View.VISIBLE);
                                // Next is turned on after any successful search, but neither total
                                // key is updated here, so Next still compares against the total
                                // saved earlier.
                                Next.setEnabled(true);

                                array_fees_student = new ArrayList<ManageFeesListPOJO>();
                                for (int i = 1; i < jsonArray_get_Student_list.length(); i++) {
                                    JSONObject object = jsonArray_get_Student_list.getJSONObject(i);
                                    ManageFeesListPOJO pojo = new ManageFeesListPOJO();
                                    pojo.setAcademiCID(object.getString("ACADEMICID"));
                                    pojo.setCourseID(object.getString("COURSEID"));
                                    pojo.setSectionID(object.getString("SECTIONID"));
                                    pojo.setStudentId(object.getString("STUDENTID"));
                                    pojo.setStudentNo(object.getString("STUDENTNO"));
                                    pojo.setStudentName(object.getString("STUDENTNAME"));
                                    pojo.setBusAllocatedID(object.getString("BUSALLOCATEID"));
                                    pojo.setFees(object.getString("FEES"));
                                    pojo.setFromDate(object.getString("DISPLAYFROMDATE"));
                                    pojo.setToDate(object.getString("DISPLAYTODATE"));
                                    pojo.setPaymentAmount(object.getString("PAYMENTAMOUNT"));
                                    pojo.setRouteID(object.getString("ROUTEID"));
                                    pojo.setRouteName(object.getString("ROUTENAME"));
                                    pojo.setPickupPointName(object.getString("PICKUP_POINTNAME"));
                                    pojo.setPickupId(object.getString("PICKUPID"));
                                    pojo.setPAymentID(object.getString("PAYMENTID"));

                                    array_fees_student.add(pojo);
                                }
                                manageFeesListAdapter = new ManageFeesListAdapter(getActivity(), array_fees_student);
                                // Unlike the paging reloads, a search does not move the list
                                // selection, so the rows appear from wherever the new adapter
                                // starts.
                                fees_collect_list.setAdapter(manageFeesListAdapter);

                            } else {
                                // A non-200 status hides the list, shows no_data and disables Next
                                // until a later search or load succeeds.
                                no_data.setVisibility(View.VISIBLE);
                                fees_collect_list.setVisibility(View.GONE);
                                Next.setEnabled(false);
                                String message = object1.getString("DisplayMessage");
                                Toast toast = Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT);
                                toast.show();
                            }
                        } catch (Exception ex) {
                            // Parse or key errors are only printed, and the views keep the state
                            // they had before the failing step.
                            ex.printStackTrace();
                        }
                    }
                });
                String getjobList = "https://school-portal.example/services/ManageBusFeesListService.asmx/GetListOfAllBusAllocatedStudent";
                task.execute(getjobList);
            }

        });
        return view;
    }
    /**
     * Loads the first list with the starting length and an empty search, shows it or the no-data
     * view, and saves TotalCount under the key Next reads. Any text already in the search box is
     * ignored by this request.
     */
    private void getStudentListFeesPayment() {
        params = new HashMap<>();
        // Entity and branch come from the login values in preferences, and a missing value is sent
        // as "0".
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("academicId", appController.getBusFeesSelectedAcademicID());
        params.put("sectionId", appController.getBusFeesSelectedSectionID());
        params.put("courseId", appController.getBusFeesSelectedCourseID());
        params.put("displayLength", display_item_count.getText().toString());
        params.put("search", "");
        PostCallWSTask task = new PostCallWSTask(getActivity(), params, new GetJSONListener() {

            @Override
            public void onRemoteCallComplete(String response) throws JSONException {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray jsonArray_get_Student_list = jsonObject.getJSONArray("BusFeesListInformation");
                    // Element 0 holds StatusCode, and DisplayMessage when the status is not 200.
                    JSONObject object1 = jsonArray_get_Student_list.getJSONObject(0);
                    String status_code = object1.getString("StatusCode");
                    if (status_code.equals("200")) {

                        no_data.setVisibility(View.GONE);
                        fees_collect_list.setVisibility(View.VISIBLE);
                        // Next is the only paging button enabled here, because the list starts at
                        // its shortest length of 10.
                        Next.setEnabled(true);

                        array_fees_student = new ArrayList<ManageFeesListPOJO>();
                        // Starts at 1 to skip the status object at index 0, building one
                        // ManageFeesListPOJO per remaining element.
                        for (int i = 1; i < jsonArray_get_Student_list.length(); i++) {
                            JSONObject object = jsonArray_get_Student_list.getJSONObject(i);
                            ManageFeesListPOJO pojo = new ManageFeesListPOJO();
                            pojo.setAcademiCID(object.getString("ACADEMICID"));
                            pojo.setCourseID(object.getString("COURSEID"));
                            pojo.setSectionID(object.getString("SECTIONID"));
                            pojo.setStudentId(object.getString("STUDENTID"));
                            pojo.setStudentNo(object.getString("STUDENTNO"));
                            pojo.setStudentName(object.getString("STUDENTNAME"));
                            pojo.setBusAllocatedID(object.getString("BUSALLOCATEID"));
                            pojo.setFees(object.getString("FEES"));
                            pojo.setFromDate(object.getString("DISPLAYFROMDATE"));
                            pojo.setToDate(object.getString("DISPLAYTODATE"));
                            pojo.setPaymentAmount(object.getString("PAYMENTAMOUNT"));
                            pojo.setRouteID(object.getString("ROUTEID"));
                            pojo.setRouteName(object.getString("ROUTENAME"));
                            pojo.setPickupPointName(object.getString("PICKUP_POINTNAME"));
                            pojo.setPickupId(object.getString("PICKUPID"));
                            pojo.setPAymentID(object.getString("PAYMENTID"));

                            array_fees_student.add(pojo);
                        }
                        manageFeesListAdapter = new ManageFeesListAdapter(getActivity(), array_fees_student);
                        fees_collect_list.setAdapter(manageFeesListAdapter);
                        // TotalCount is read from the first fee row. With no fee rows this throws
                        // after the empty list is bound, and the total key is then not written.
                        JSONObject object2 = jsonArray_get_Student_list.getJSONObject(1);
                        TOTAL_LIST_ITEMS = object2.getString("TotalCount");
                        SharedPreferences.Editor prefEditor = sharedpreferences.edit();
                        // This is the only place that writes Total_count_fees_bus, so Next treats
                        // the total as unknown until an initial load has succeeded.
                        prefEditor.putString("Total_count_fees_bus", TOTAL_LIST_ITEMS);
                        prefEditor.apply();
                        prefEditor.commit();
                    } else {
                        // On a non-200 status the list is hidden and Next stays disabled, so
                        // paging cannot start until a later search succeeds.
                        no_data.setVisibility(View.VISIBLE);
                        fees_collect_list.setVisibility(View.GONE);
                        Next.setEnabled(false);
                        String message = object1.getString("DisplayMessage");
                        Toast toast = Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT);
                        toast.show();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        String getjobList = "https://school-portal.example/services/ManageBusFeesListService.asmx/GetListOfAllBusAllocatedStudent";
        // All four requests in this class go to this same service address, with only displayLength
        // and search varying between them.
        task.execute(getjobList);
    }
}
