/*
 * Shows a principal's list of leave applications for the current leave duration. The data comes as
 * JSON from remote services and is rendered through a list adapter. Loading is chained: the
 * current leave duration is fetched first, and only its response starts the first list request.
 * That request saves the total record count to shared preferences and enables Next. Next and Prev
 * then raise or lower the requested display length in steps of ten, kept in NUM_ITEMS_PAGE and in
 * the count button's text, and each edit of the search box resends the request with the current
 * length. Every list response is an array whose first entry holds the status and message and whose
 * later entries are leave records, and each success replaces the whole adapter.
 */
package com.brireto.educationerp.Fragement.HR.LeaveManagement;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.POJO.HR.LeaveManagement.PrinicpalOtherTabPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.HR.LeaveManagement.PrinicipalOtherTabAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PrinicipalOtherTabFragement extends Fragment {

    //Shared Preferences Class
    SharedPreferences sharedpreferences;
    //App Controller Class
    AppController appController;
    //Get URL Parsing Params
    Map<String, String> params;
    //TextView
    TextView no_data;
    //List View
    ListView list_other_leave_reporting;
    //Pojo Class
    ArrayList<PrinicpalOtherTabPOJO> array_other_list;
    //Adapter
    PrinicipalOtherTabAdapter prinicipalOtherTabAdapter;
    //String
    public String TOTAL_LIST_ITEMS;
    /**
     * Requested number of rows. It starts at 10 and moves in steps of ten. Prev only lowers it
     * while it is above 10, so it never drops below 10. The requests send its text copy on the
     * display_item_count button as displayLength, not this field.
     */
    public int NUM_ITEMS_PAGE = 10;
    /**
     * Set from the second entry of the current-duration response. It stays null until that
     * response arrives, so any request built earlier puts null under leavedurationId.
     */
    String Current_LeaveDurationID;
    String current_LeaveDurationNAme;
    //EditText
    EditText searchView;
    //Button
    Button Prev,Next,display_item_count;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragement_prinicpal_other_tab, container, false);
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        //Initializer Global Class
        appController = (AppController) getActivity().getApplicationContext();
        // Every login identifier and stored total below is read from and written to this one
        // preferences file, so the saved totals persist beyond this fragment.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        //Initializer TextView
        no_data = (TextView) v.findViewById(R.id.no_data);

        //Initialize List View
        list_other_leave_reporting = (ListView) v.findViewById(R.id.list_other_leave_reporting);

        searchView = (EditText) v.findViewById(R.id.searchView);
        Prev = (Button) v.findViewById(R.id.btn_prev);
        Next = (Button) v.findViewById(R.id.btn_next);

        display_item_count = (Button) v.findViewById(R.id.display_item_count);
        // The button also displays the current length. The Next and Prev handlers parse its text
        // back to an int, so it must only ever hold digits.
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

        // Both paging buttons start disabled. Next is enabled by a successful first load in
        // getPrinicpalOtherTabData or a successful Prev request, and Prev only by a successful
        // Next request.
        Prev.setEnabled(false);
        Next.setEnabled(false);

        // Starts the chained load: duration first, then the list.
        getCurrentLeaveDuration();

        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the total saved by the first load, not the UPDATED_ total that Next's own
                // responses store. Integer.valueOf below throws NumberFormatException if this key
                // holds the empty default.
                String stringnew = sharedpreferences.getString("Total_count_leave_report_princi", "");
                // NUM_ITEMS_PAGE never falls below 10, so this test holds on every click.
                if (NUM_ITEMS_PAGE >=10){


                    // More rows are fetched only while the total exceeds the shown length. Example
                    // with total 25 and length 10: the first click gives 20, the second gives 30,
                    // and the third finds 25 not greater than 30 and takes the else branch.
                    if (Integer.valueOf(stringnew) >Integer.valueOf(display_item_count.getText().toString())){


                        // The length is raised and shown before the request, so displayLength
                        // below sends the new value, e.g. 20 after the first click. It stays
                        // raised whatever the response is.
                        NUM_ITEMS_PAGE += 10;
                        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

                        // A fresh map per request, with the same six keys as the search and
                        // first-load requests, carrying the box's current search text. Only a
                        // length is sent, no start index, so each response rebuilds the list from
                        // scratch.
                        params = new HashMap<String, String>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("principalId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                        params.put("leavedurationId", Current_LeaveDurationID);
                        params.put("searchKey", searchView.getText().toString());
                        params.put("displayLength", display_item_count.getText().toString());


                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String result) throws JSONException {
                                try {
                                    // Element 0 of LeaveReportInformation carries StatusCode and
                                    // DisplayMessage, and records start at element 1, which is why
                                    // the loop below starts at 1.
                                    JSONArray resultJsonArray = new JSONObject(result).getJSONArray("LeaveReportInformation");
                                    if (resultJsonArray.getJSONObject(0).getString("StatusCode").equals("200")){



                                        array_other_list = new ArrayList<PrinicpalOtherTabPOJO>();
                                        for (int i = 1; i < resultJsonArray.length(); i++) {

                                            JSONObject jsonResObj = resultJsonArray.getJSONObject(i);

                                            PrinicpalOtherTabPOJO prinicpalOtherTabPOJO = new PrinicpalOtherTabPOJO();
                                            prinicpalOtherTabPOJO.setApplyLeaveEmployeeID(jsonResObj.getString("EMPLOYEEID"));
                                            prinicpalOtherTabPOJO.setLeaveAppID(jsonResObj.getString("LEAVEAPPID"));
                                            prinicpalOtherTabPOJO.setLEaveDurationID(jsonResObj.getString("LEAVEDURATIONID"));
                                            prinicpalOtherTabPOJO.setLeaveTypeID(jsonResObj.getString("LEAVETYPEID"));
                                            prinicpalOtherTabPOJO.setLeaveApplyID(jsonResObj.getString("LEAVEAPPLYID"));
                                            prinicpalOtherTabPOJO.setLeaveDate(jsonResObj.getString("DISPLAYLEAVEDATE"));
                                            prinicpalOtherTabPOJO.setStartDate(jsonResObj.getString("DISPLAYSTARTDATE"));
                                            prinicpalOtherTabPOJO.setEndDate(jsonResObj.getString("DISPLAYENDDATE"));
                                            prinicpalOtherTabPOJO.setLeaveDays(jsonResObj.getString("LEAVEDAYS"));
                                            prinicpalOtherTabPOJO.setReason(jsonResObj.getString("REASON"));
                                            prinicpalOtherTabPOJO.setApplyLeaveEmployeeNAme(jsonResObj.getString("EMPNAME"));
                                            prinicpalOtherTabPOJO.setLeaveTypeName(jsonResObj.getString("LEAVETYPENAME"));
                                            prinicpalOtherTabPOJO.setLeaveStatus(jsonResObj.getString("LEAVESTATUS"));

                                            array_other_list.add(prinicpalOtherTabPOJO);
                                        }

                                        prinicipalOtherTabAdapter = new PrinicipalOtherTabAdapter(getActivity(), array_other_list);
                                        list_other_leave_reporting.setAdapter(prinicipalOtherTabAdapter);

                                        // TotalCount is read from the first record, element 1.
                                        // With a 200 status but no records this read throws and
                                        // the catch logs it. The adapter set above is then already
                                        // empty, and the UPDATED_ total and Prev stay unchanged.
                                        TOTAL_LIST_ITEMS = resultJsonArray.getJSONObject(1).getString("TotalCount");




                                        // apply updates the in-memory preferences and queues a
                                        // disk write, then commit writes the same edit
                                        // synchronously on this thread.
                                        SharedPreferences.Editor editor = sharedpreferences.edit();
                                        editor.putString("UPDATED_Total_count_leave_report_princi", TOTAL_LIST_ITEMS);
                                        editor.apply();
                                        editor.commit();

                                        // Prev becomes usable only here, after a successful Next
                                        // load, since it starts disabled in onCreateView.
                                        Prev.setEnabled(true);
                                    }

                                    else {
                                        String statusMessage = resultJsonArray.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(), statusMessage, Toast.LENGTH_SHORT).show();

                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).execute("https://erp-services.example/services/ManageLeaveApplicationService.asmx/GetAllLeaveListForPrincipalOther");


                    }
                    else {
                        // Reached when the stored total does not exceed the shown length. Next is
                        // disabled and greyed. Only a successful Prev request enables it again and
                        // restores black text.
                        Next.setEnabled(false);
                        Next.setTextColor(Color.parseColor("#e9e9e9"));
                    }



                }



            }
        });

        Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Prev compares against the total saved by Next's responses. It is enabled only
                // after such a response has stored this key, and the empty default would make
                // Integer.valueOf throw.
                String stringnew = sharedpreferences.getString("UPDATED_Total_count_leave_report_princi", "");
                // Only lowers the length while it is above 10. At 10 the click does nothing.
                if (NUM_ITEMS_PAGE > 10){

                    // The length drops before the total is checked, so it falls even when no
                    // request follows. Example: with total 25 and length 30 it becomes 20, and 25
                    // > 20 fetches 20 rows.
                    NUM_ITEMS_PAGE -= 10;
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

                    // When the total is not above the new length, the list is not refetched and
                    // Prev is disabled instead, while the count button already shows the lower
                    // value.
                    if (Integer.valueOf(stringnew) >Integer.valueOf(display_item_count.getText().toString())){
                        params = new HashMap<String, String>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("principalId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                        params.put("leavedurationId", Current_LeaveDurationID);
                        params.put("searchKey", searchView.getText().toString());
                        params.put("displayLength", display_item_count.getText().toString());


                        // Parses the same way as Next's handler but stores no total. Instead it
                        // re-enables Next with black text, reversing the greyed state set by
                        // Next's else branch.
                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String result) throws JSONException {
                                try {
                                    JSONArray resultJsonArray = new JSONObject(result).getJSONArray("LeaveReportInformation");

                                    if (resultJsonArray.getJSONObject(0).getString("StatusCode").equals("200")){
                                        array_other_list = new ArrayList<PrinicpalOtherTabPOJO>();
                                        for (int i = 1; i < resultJsonArray.length(); i++) {

                                            JSONObject jsonResObj = resultJsonArray.getJSONObject(i);

                                            PrinicpalOtherTabPOJO prinicpalOtherTabPOJO = new PrinicpalOtherTabPOJO();
                                            prinicpalOtherTabPOJO.setApplyLeaveEmployeeID(jsonResObj.getString("EMPLOYEEID"));
                                            prinicpalOtherTabPOJO.setLeaveAppID(jsonResObj.getString("LEAVEAPPID"));
                                            prinicpalOtherTabPOJO.setLEaveDurationID(jsonResObj.getString("LEAVEDURATIONID"));
                                            prinicpalOtherTabPOJO.setLeaveTypeID(jsonResObj.getString("LEAVETYPEID"));
                                            prinicpalOtherTabPOJO.setLeaveApplyID(jsonResObj.getString("LEAVEAPPLYID"));
                                            prinicpalOtherTabPOJO.setLeaveDate(jsonResObj.getString("DISPLAYLEAVEDATE"));
                                            prinicpalOtherTabPOJO.setStartDate(jsonResObj.getString("DISPLAYSTARTDATE"));
                                            prinicpalOtherTabPOJO.setEndDate(jsonResObj.getString("DISPLAYENDDATE"));
                                            prinicpalOtherTabPOJO.setLeaveDays(jsonResObj.getString("LEAVEDAYS"));
                                            prinicpalOtherTabPOJO.setReason(jsonResObj.getString("REASON"));
                                            prinicpalOtherTabPOJO.setApplyLeaveEmployeeNAme(jsonResObj.getString("EMPNAME"));
                                            prinicpalOtherTabPOJO.setLeaveTypeName(jsonResObj.getString("LEAVETYPENAME"));
                                            prinicpalOtherTabPOJO.setLeaveStatus(jsonResObj.getString("LEAVESTATUS"));

                                            array_other_list.add(prinicpalOtherTabPOJO);
                                        }

                                        prinicipalOtherTabAdapter = new PrinicipalOtherTabAdapter(getActivity(), array_other_list);
                                        list_other_leave_reporting.setAdapter(prinicipalOtherTabAdapter);


                                        Next.setEnabled(true);
                                        Next.setTextColor(Color.parseColor("#000000"));
                                    }

                                    else {
                                        String s = resultJsonArray.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(), s, Toast.LENGTH_SHORT).show();

                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).execute("https://erp-services.example/services/ManageLeaveApplicationService.asmx/GetAllLeaveListForPrincipalOther");

                    }
                    else {
                        // Disables and greys Prev. Next's success path enables it again but leaves
                        // its text colour as set here.
                        Prev.setEnabled(false);
                        Prev.setTextColor(Color.parseColor("#e9e9e9"));
                    }



                }


            }
        });


        // Only afterTextChanged does work, sending one request per edit with the current search
        // text and length.
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Uses the current display length, so a search keeps whatever length Next or Prev
                // last set. It leaves the stored totals and the paging buttons untouched.
                params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("principalId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
                params.put("leavedurationId", Current_LeaveDurationID);
                params.put("searchKey", searchView.getText().toString());
                params.put("displayLength", display_item_count.getText().toString());


                new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String result) throws JSONException {
                        try {
                            JSONArray resultJsonArray = new JSONObject(result).getJSONArray("LeaveReportInformation");
                            // Unlike the paging handlers, this one toggles the empty-state view: a
                            // 200 shows the list, and any other status shows no_data and hides the
                            // list.
                            if (resultJsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                no_data.setVisibility(View.GONE);
                                list_other_leave_reporting.setVisibility(View.VISIBLE);

                                array_other_list = new ArrayList<PrinicpalOtherTabPOJO>();
                                for (int i = 1; i < resultJsonArray.length(); i++) {

                                    JSONObject jsonResObj = resultJsonArray.getJSONObject(i);

                                    PrinicpalOtherTabPOJO prinicpalOtherTabPOJO = new PrinicpalOtherTabPOJO();
                                    prinicpalOtherTabPOJO.setApplyLeaveEmployeeID(jsonResObj.getString("EMPLOYEEID"));
                                    prinicpalOtherTabPOJO.setLeaveAppID(jsonResObj.getString("LEAVEAPPID"));
                                    prinicpalOtherTabPOJO.setLEaveDurationID(jsonResObj.getString("LEAVEDURATIONID"));
                                    prinicpalOtherTabPOJO.setLeaveTypeID(jsonResObj.getString("LEAVETYPEID"));
                                    prinicpalOtherTabPOJO.setLeaveApplyID(jsonResObj.getString("LEAVEAPPLYID"));
                                    prinicpalOtherTabPOJO.setLeaveDate(jsonResObj.getString("DISPLAYLEAVEDATE"));
                                    prinicpalOtherTabPOJO.setStartDate(jsonResObj.getString("DISPLAYSTARTDATE"));
                                    prinicpalOtherTabPOJO.setEndDate(jsonResObj.getString("DISPLAYENDDATE"));
                                    prinicpalOtherTabPOJO.setLeaveDays(jsonResObj.getString("LEAVEDAYS"));
                                    prinicpalOtherTabPOJO.setReason(jsonResObj.getString("REASON"));
                                    prinicpalOtherTabPOJO.setApplyLeaveEmployeeNAme(jsonResObj.getString("EMPNAME"));
                                    prinicpalOtherTabPOJO.setLeaveTypeName(jsonResObj.getString("LEAVETYPENAME"));
                                    prinicpalOtherTabPOJO.setLeaveStatus(jsonResObj.getString("LEAVESTATUS"));

                                    array_other_list.add(prinicpalOtherTabPOJO);
                                }

                                prinicipalOtherTabAdapter = new PrinicipalOtherTabAdapter(getActivity(), array_other_list);
                                list_other_leave_reporting.setAdapter(prinicipalOtherTabAdapter);


                            } else {
                                //Set No Data
                                no_data.setVisibility(View.VISIBLE);
                                list_other_leave_reporting.setVisibility(View.GONE);

                                String s = resultJsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getActivity(), s, Toast.LENGTH_SHORT).show();

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://erp-services.example/services/ManageLeaveApplicationService.asmx/GetAllLeaveListForPrincipalOther");

            }
        });


        return v;
    }
    /**
     * Fetches the current leave duration for the logged-in entity and branch and keeps its id and
     * name from the second array entry. Only then does it call getPrinicpalOtherTabData, so the
     * first list request has a duration id. On a non-200 status the message is toasted and the
     * list is not requested.
     */
    private void getCurrentLeaveDuration() {
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        // Sends only entity and branch, each falling back to 0 when its login key is absent.
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String result) throws JSONException {
                try {
                    JSONArray resultJsonArray = new JSONObject(result).getJSONArray("LeaveDurationInformation");
                    if (resultJsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {


                        // Element 1 is the first data row after the status entry. If it is
                        // missing, the JSONException is caught below and the list load is skipped.
                        Current_LeaveDurationID = resultJsonArray.getJSONObject(1).getString("LEAVEDURATIONID");
                        current_LeaveDurationNAme = resultJsonArray.getJSONObject(1).getString("DURATIONNAME");


                        getPrinicpalOtherTabData();
                    } else {
                        String n = resultJsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), n, Toast.LENGTH_SHORT).show();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-services.example/services/ManageLeaveDurationService.asmx/GetCurrentLeaveDurationData");

    }

    /**
     * First list load. It sends an empty search key and the current length, which is 10 at this
     * point because Next stays disabled until this succeeds. It renders the rows and saves
     * TotalCount under the key Next reads.
     */
    private void getPrinicpalOtherTabData() {

        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("principalId", sharedpreferences.getString(getString(R.string.key_login_employeeid), ""));
        params.put("leavedurationId", Current_LeaveDurationID);
        // The search box is not read here, so even text typed before this runs does not filter the
        // first load.
        params.put("searchKey", "");
        // Sent as text taken from the count button, the same source the paging and search requests
        // use.
        params.put("displayLength", display_item_count.getText().toString());


        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String result) throws JSONException {
                try {
                    JSONArray resultJsonArray = new JSONObject(result).getJSONArray("LeaveReportInformation");
                    if (resultJsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                        no_data.setVisibility(View.GONE);
                        list_other_leave_reporting.setVisibility(View.VISIBLE);
                        array_other_list = new ArrayList<PrinicpalOtherTabPOJO>();
                        // Records begin at index 1, after the status entry.
                        for (int i = 1; i < resultJsonArray.length(); i++) {

                            JSONObject jsonResObj = resultJsonArray.getJSONObject(i);

                            PrinicpalOtherTabPOJO prinicpalOtherTabPOJO = new PrinicpalOtherTabPOJO();
                            prinicpalOtherTabPOJO.setApplyLeaveEmployeeID(jsonResObj.getString("EMPLOYEEID"));
                            prinicpalOtherTabPOJO.setLeaveAppID(jsonResObj.getString("LEAVEAPPID"));
                            prinicpalOtherTabPOJO.setLEaveDurationID(jsonResObj.getString("LEAVEDURATIONID"));
                            prinicpalOtherTabPOJO.setLeaveTypeID(jsonResObj.getString("LEAVETYPEID"));
                            prinicpalOtherTabPOJO.setLeaveApplyID(jsonResObj.getString("LEAVEAPPLYID"));
                            prinicpalOtherTabPOJO.setLeaveDate(jsonResObj.getString("DISPLAYLEAVEDATE"));
                            prinicpalOtherTabPOJO.setStartDate(jsonResObj.getString("DISPLAYSTARTDATE"));
                            prinicpalOtherTabPOJO.setEndDate(jsonResObj.getString("DISPLAYENDDATE"));
                            prinicpalOtherTabPOJO.setLeaveDays(jsonResObj.getString("LEAVEDAYS"));
                            prinicpalOtherTabPOJO.setReason(jsonResObj.getString("REASON"));
                            prinicpalOtherTabPOJO.setApplyLeaveEmployeeNAme(jsonResObj.getString("EMPNAME"));
                            prinicpalOtherTabPOJO.setLeaveTypeName(jsonResObj.getString("LEAVETYPENAME"));
                            prinicpalOtherTabPOJO.setLeaveStatus(jsonResObj.getString("LEAVESTATUS"));

                            array_other_list.add(prinicpalOtherTabPOJO);
                        }

                        prinicipalOtherTabAdapter = new PrinicipalOtherTabAdapter(getActivity(), array_other_list);
                        list_other_leave_reporting.setAdapter(prinicipalOtherTabAdapter);

                        // Same first-record read as in Next's handler. With zero records it
                        // throws, so the total is not saved and Next is not enabled, though the
                        // empty list is shown.
                        TOTAL_LIST_ITEMS = resultJsonArray.getJSONObject(1).getString("TotalCount");




                        // Next's click handler parses this key, so it must hold a number before
                        // Next is clicked.
                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        editor.putString("Total_count_leave_report_princi", TOTAL_LIST_ITEMS);
                        editor.apply();
                        editor.commit();
                        // Next is enabled only when the first load has stored the total. On a
                        // non-200 status it stays disabled, as the else branch below shows.
                        Next.setEnabled(true);


                    } else {
                        //Set No Data
                        no_data.setVisibility(View.VISIBLE);
                        list_other_leave_reporting.setVisibility(View.GONE);
                        // Keeps Next off when the first load fails, matching its initial disabled
                        // state.
                        Next.setEnabled(false);

                        String s = resultJsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), s, Toast.LENGTH_SHORT).show();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-services.example/services/ManageLeaveApplicationService.asmx/GetAllLeaveListForPrincipalOther");

    }
}
