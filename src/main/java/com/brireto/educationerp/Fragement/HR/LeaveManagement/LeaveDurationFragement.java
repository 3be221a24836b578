/*
 * Shows a searchable list of leave durations fetched from a web service, with buttons that open
 * the create screen or go back to the leave management screen. Every fetch posts the login entity
 * and branch ids, a display length and a search key to the same GetAllLeaveDurationList endpoint,
 * then rebuilds the whole list from the reply. These fetches are the first load, Next, Prev and
 * each search edit. Paging sends no offset; it raises or lowers the display length in steps of
 * ten, so the list holds the first N rows and scrolls to the last ten. The service's total row
 * count is kept in shared preferences under two keys, one read by Next and one by Prev. The
 * enabled state of each button depends on which replies have arrived.
 */
package com.brireto.educationerp.Fragement.HR.LeaveManagement;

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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Fragement.HR.LeaveManagementFragement;
import com.brireto.educationerp.POJO.HR.LeaveManagement.LeaveDurationListPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.HR.LeaveManagement.LeaveDurationListAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LeaveDurationFragement extends Fragment
{
    /**
     * Total row count from the latest reply that stores one, kept as the service's string; it is
     * copied into shared preferences and not read back from this field.
     */
    public String TOTAL_LIST_ITEMS;
    /**
     * Number of rows requested; starts at ten and moves in steps of ten through Next and Prev.
     * Requests send the text of display_item_count, which is kept in step with this value, rather
     * than reading the field itself.
     */
    public int NUM_ITEMS_PAGE=10;
    View customView;
    /**
     * display_item_count is a button used as a label for the current display length; the Next and
     * Prev handlers parse its text back into a number, and every request sends that text as
     * displayLength.
     */
    Button create_leave_duration,Prev,Next,display_item_count;
    ImageView back_arrow;
    EditText searchView;
    TextView no_data;
    ListView list_leave_duration;
    ArrayList<LeaveDurationListPOJO> array_leave_duration;
    LeaveDurationListAdapter leaveDurationListAdapter;
    AlertDialog dialog;
    SharedPreferences sharedpreferences;
    /**
     * Request body of the most recent call; each handler assigns a new map before posting instead
     * of clearing the previous one.
     */
    Map<String, String> params;
    AppController appController;
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View rootview= inflater.inflate(R.layout.fragement_leave_duration,container,false);
        // This preferences file supplies the login entity and branch ids, sent as 0 when the keys
        // are absent. It also holds the two total-count keys shared by the click, search and load
        // callbacks.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = ((AppController) getActivity().getApplicationContext());
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/fontawesome-webfont.ttf");
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        Prev=(Button)rootview.findViewById(R.id.btn_prev);
        Next=(Button)rootview.findViewById(R.id.btn_next);
        display_item_count=(Button)rootview.findViewById(R.id.display_item_count);
        // The label must be filled before getLeaveDuartionListData runs, because that request
        // takes its displayLength from this text.
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

        // Prev is turned on only by a successful Next reply, which is also what first stores the
        // UPDATED total that Prev parses.
        Prev.setEnabled(false);
        Next.setEnabled(false);

        searchView=(EditText) rootview.findViewById(R.id.searchView);
        no_data=(TextView) rootview.findViewById(R.id.no_data);
        create_leave_duration=(Button)rootview.findViewById(R.id.create_leave_duration);
        create_leave_duration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment fragment = new CreateLeaveDurationFragement();
                FragmentManager fm = getFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                // Replaces the content of R.id.frame without adding the transaction to the back
                // stack, so the system back button does not return to this list.
                transaction.replace(R.id.frame, fragment);
                transaction.commit();
            }
        });

        back_arrow=(ImageView)rootview.findViewById(R.id.back_arrow);
        // Going back builds a new LeaveManagementFragement and swaps it in the same way, rather
        // than popping the back stack.
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment fragment = new LeaveManagementFragement();
                FragmentManager fm = getFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                transaction.replace(R.id.frame, fragment);
                transaction.commit();
            }
        });

        list_leave_duration=(ListView)rootview.findViewById(R.id.list_leave_duration);

        // Runs the first fetch once the list, label, no_data view and both buttons have been
        // found, since its callback updates all of them.
        getLeaveDuartionListData();

        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String updated_count=sharedpreferences.getString("Total_count_leave_duration", "");
                if(NUM_ITEMS_PAGE>=10){
                    // The threshold is the total saved by the first load or the last search; Next
                    // is enabled only once the first load has stored it. With a total of 35, three clicks take the page size from 10 to 20, 30 and 40. The
                    // click after the size reaches 40 takes the else branch.
                    if(Integer.valueOf(updated_count)>Integer.valueOf(display_item_count.getText().toString())){
                        // The size is raised before the request is sent, so the label already
                        // shows the new length while the reply is pending, and the request reads
                        // that length back from the label.
                        NUM_ITEMS_PAGE=NUM_ITEMS_PAGE+10;
                        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                        params = new HashMap<String, String>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("displayLength", display_item_count.getText().toString());
                        // Paging sends the current search text, so it keeps any filter in the
                        // search field.
                        params.put("searchKey", searchView.getText().toString());
                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                try {
                                    //Convert String to json object
                                    JSONObject object = new JSONObject(jsonFromNet);
                                    JSONArray array = object.getJSONArray("LeaveDurationInformation");
                                    // Element 0 of LeaveDurationInformation is a status record
                                    // holding StatusCode and DisplayMessage; data rows start at
                                    // index 1, so the loop below begins at 1.
                                    JSONObject object1 = array.getJSONObject(0);
                                    String statuscode = object1.getString("StatusCode");
                                    if (statuscode.equals("200")) {
                                        array_leave_duration = new ArrayList<>();
                                        for (int i = 1; i < array.length(); i++) {
                                            JSONObject object2=  array.getJSONObject(i);
                                            LeaveDurationListPOJO leaveDurationListPOJO = new LeaveDurationListPOJO();
                                            // Each row must carry all six string keys; getString
                                            // throws on a missing one, control jumps to the catch,
                                            // and the adapter set by an earlier reply stays in
                                            // place.
                                            leaveDurationListPOJO.setLeaveDurationId(object2.getString("LEAVEDURATIONID"));
                                            leaveDurationListPOJO.setDurationName(object2.getString("DURATIONNAME"));
                                            leaveDurationListPOJO.setStartDate(object2.getString("DISPLAYSTARTDATE"));
                                            leaveDurationListPOJO.setEndDate(object2.getString("DISPLAYENDDATE"));
                                            leaveDurationListPOJO.setStatus(object2.getString("LEAVESTATUS"));
                                            leaveDurationListPOJO.setStatusChangeFlag(object2.getString("StatusChangeFlag"));
                                            array_leave_duration.add(leaveDurationListPOJO);
                                        }
                                        leaveDurationListAdapter = new LeaveDurationListAdapter(getActivity(), array_leave_duration);
                                        list_leave_duration.setAdapter(leaveDurationListAdapter);
                                        // With a display length of 30 the reply holds up to 30
                                        // rows and this selects position 20, so the view jumps to
                                        // the ten rows most recently added.
                                        list_leave_duration.setSelection(Integer.valueOf(display_item_count.getText().toString())-10);
                                        // TotalCount is read from the first data row, not the
                                        // status record, so a 200 reply with no rows throws here,
                                        // after the adapter has already been replaced.
                                        TOTAL_LIST_ITEMS = array.getJSONObject(1).getString("TotalCount");
                                        SharedPreferences.Editor editor = sharedpreferences.edit();
                                        // Next replies write only the UPDATED key, which Prev
                                        // reads; the key Next itself tests keeps the value from
                                        // the first load or the last search.
                                        editor.putString("UPDATED_Total_count_leave_duration",TOTAL_LIST_ITEMS);
                                        editor.apply();
                                        editor.commit();
                                        // Prev is enabled only on success; a non-200 reply shows
                                        // the service message, and the raised size stays on the
                                        // label.
                                        Prev.setEnabled(true);
                                    } else {
                                        String Display_Message = object1.getString("DisplayMessage");
                                        Toast.makeText(getActivity(), Display_Message, Toast.LENGTH_SHORT).show();
                                    }

                                } catch (Exception e) {
                                    // Any exception during parsing is only printed; no toast
                                    // appears and the button states are not touched.
                                    e.printStackTrace();
                                }
                            }
                        }).execute("https://erp-service.example/services/ManageLeaveDurationService.asmx/GetAllLeaveDurationList");
                    }else{
                        // Reached when the stored total is not above the shown length, for example
                        // a total of 35 once the label reads 40. Next is greyed out and stays off
                        // until a Prev reply turns it back on.
                        Next.setEnabled(false);
                        Next.setTextColor(Color.parseColor("#e9e9e9"));
                    }
                }
            }
        });
        Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Prev tests the UPDATED total, which Next replies and searches write; because
                // Prev is enabled only after a Next reply, this key has been stored before Prev
                // can parse it.
                String updated_count=sharedpreferences.getString("UPDATED_Total_count_leave_duration", "");
                // At the base size of ten a click does nothing, so Prev never asks for fewer than
                // ten rows.
                if(NUM_ITEMS_PAGE>10){
                    NUM_ITEMS_PAGE=NUM_ITEMS_PAGE-10;
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                    // The size is lowered before this test. With a total of 35 and a length of 40,
                    // a click gives 30; 35 is above 30, so 30 rows are fetched. With a total of 15
                    // and a length of 30, a click gives 20; 15 is not above 20, so nothing is
                    // fetched and Prev is disabled at that label.
                    if(Integer.valueOf(updated_count)>Integer.valueOf(display_item_count.getText().toString())){
                        params = new HashMap<String, String>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("displayLength", display_item_count.getText().toString());
                        params.put("searchKey", searchView.getText().toString());
                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                try {
                                    //Convert String to json object
                                    JSONObject object = new JSONObject(jsonFromNet);
                                    JSONArray array = object.getJSONArray("LeaveDurationInformation");
                                    JSONObject object1 = array.getJSONObject(0);
                                    String statuscode = object1.getString("StatusCode");
                                    if (statuscode.equals("200")) {
                                        array_leave_duration = new ArrayList<>();
                                        for (int i = 1; i < array.length(); i++) {
                                            JSONObject object2=  array.getJSONObject(i);
                                            LeaveDurationListPOJO leaveDurationListPOJO = new LeaveDurationListPOJO();
                                            leaveDurationListPOJO.setLeaveDurationId(object2.getString("LEAVEDURATIONID"));
                                            leaveDurationListPOJO.setDurationName(object2.getString("DURATIONNAME"));
                                            leaveDurationListPOJO.setStartDate(object2.getString("DISPLAYSTARTDATE"));
                                            leaveDurationListPOJO.setEndDate(object2.getString("DISPLAYENDDATE"));
                                            leaveDurationListPOJO.setStatus(object2.getString("LEAVESTATUS"));
                                            leaveDurationListPOJO.setStatusChangeFlag(object2.getString("StatusChangeFlag"));
                                            array_leave_duration.add(leaveDurationListPOJO);
                                        }
                                        leaveDurationListAdapter = new LeaveDurationListAdapter(getActivity(), array_leave_duration);
                                        list_leave_duration.setAdapter(leaveDurationListAdapter);
                                        // Same scrolling as the Next reply: a length of 20 selects
                                        // position 10, the start of the last ten rows.
                                        list_leave_duration.setSelection(Integer.valueOf(display_item_count.getText().toString())-10);
                                        // A shorter list means more rows remain, so a Prev reply
                                        // re-enables Next and restores the black text it lost when
                                        // greyed. Unlike the Next reply, this one stores no total.
                                        Next.setEnabled(true);
                                        Next.setTextColor(Color.parseColor("#000000"));
                                    } else {
                                        String Display_Message = object1.getString("DisplayMessage");
                                        Toast.makeText(getActivity(), Display_Message, Toast.LENGTH_SHORT).show();
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).execute("https://erp-service.example/services/ManageLeaveDurationService.asmx/GetAllLeaveDurationList");
                    }else{
                        // Prev is greyed out here, and the reduced length from the step above
                        // stays in NUM_ITEMS_PAGE and on the label.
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
                // Runs after every edit of the search field, one request per change. It sends the
                // current display length, so a search keeps the page size the user had reached.
                params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("displayLength", display_item_count.getText().toString());
                params.put("searchKey", searchView.getText().toString());
                new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            //Convert String to json object
                            JSONObject object = new JSONObject(jsonFromNet);
                            JSONArray array = object.getJSONArray("LeaveDurationInformation");
                            JSONObject object1 = array.getJSONObject(0);
                            String statuscode = object1.getString("StatusCode");
                            // On success the list is shown and no_data hidden again, reversing an
                            // earlier failed search; Next and Prev keep their enabled state.
                            if(statuscode.equals("200")) {
                                no_data.setVisibility(View.GONE);
                                list_leave_duration.setVisibility(View.VISIBLE);
                                array_leave_duration = new ArrayList<>();
                                for (int i = 1; i < array.length(); i++) {
                                    JSONObject object2 = array.getJSONObject(i);
                                    LeaveDurationListPOJO leaveDurationListPOJO = new LeaveDurationListPOJO();
                                    leaveDurationListPOJO.setLeaveDurationId(object2.getString("LEAVEDURATIONID"));
                                    leaveDurationListPOJO.setDurationName(object2.getString("DURATIONNAME"));
                                    leaveDurationListPOJO.setStartDate(object2.getString("DISPLAYSTARTDATE"));
                                    leaveDurationListPOJO.setEndDate(object2.getString("DISPLAYENDDATE"));
                                    leaveDurationListPOJO.setStatus(object2.getString("LEAVESTATUS"));
                                    leaveDurationListPOJO.setStatusChangeFlag(object2.getString("StatusChangeFlag"));
                                    array_leave_duration.add(leaveDurationListPOJO);
                                }
                                leaveDurationListAdapter = new LeaveDurationListAdapter(getActivity(), array_leave_duration);
                                list_leave_duration.setAdapter(leaveDurationListAdapter);
                                // As with the other fetches, a 200 reply without data rows throws
                                // here, and the catch only prints it.
                                TOTAL_LIST_ITEMS = array.getJSONObject(1).getString("TotalCount");
                                SharedPreferences.Editor editor = sharedpreferences.edit();
                                editor.putString("Total_count_leave_duration",TOTAL_LIST_ITEMS);
                                // A search writes both keys, so Next and Prev afterwards compare
                                // against the total returned for the current search text.
                                editor.putString("UPDATED_Total_count_leave_duration",TOTAL_LIST_ITEMS);
                                editor.apply();
                            }else {

                                // A non-200 reply swaps the list for no_data and shows the message
                                // taken from the status record.
                                no_data.setVisibility(View.VISIBLE);
                                list_leave_duration.setVisibility(View.GONE);
                                String Display_Message = object1.getString("DisplayMessage");
                                Toast.makeText(getActivity(), Display_Message, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://erp-service.example/services/ManageLeaveDurationService.asmx/GetAllLeaveDurationList");
            }
        });
        return rootview;
    }
    /**
     * Initial load: requests the first display-length rows with an empty search key, whatever the
     * search field holds. It stores the total under the key Next reads and enables Next on
     * success.
     */
    private void getLeaveDuartionListData(){
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("displayLength", display_item_count.getText().toString());
        params.put("searchKey",  "");
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    //Convert String to json object
                    JSONObject object = new JSONObject(jsonFromNet);
                    JSONArray array = object.getJSONArray("LeaveDurationInformation");
                    JSONObject object1 = array.getJSONObject(0);
                    String statuscode = object1.getString("StatusCode");
                    if(statuscode.equals("200")){
                        no_data.setVisibility(View.GONE);
                        list_leave_duration.setVisibility(View.VISIBLE);
                        array_leave_duration=new ArrayList<>();
                        // Same row layout as in the other callbacks: status record at index 0,
                        // rows from index 1, each needing all six keys.
                        for(int i=1;i<array.length();i++){
                            JSONObject object2=  array.getJSONObject(i);
                            LeaveDurationListPOJO leaveDurationListPOJO=new LeaveDurationListPOJO();
                            leaveDurationListPOJO.setLeaveDurationId(object2.getString("LEAVEDURATIONID"));
                            leaveDurationListPOJO.setDurationName(object2.getString("DURATIONNAME"));
                            leaveDurationListPOJO.setStartDate(object2.getString("DISPLAYSTARTDATE"));
                            leaveDurationListPOJO.setEndDate(object2.getString("DISPLAYENDDATE"));
                            leaveDurationListPOJO.setStatus(object2.getString("LEAVESTATUS"));
                            leaveDurationListPOJO.setStatusChangeFlag(object2.getString("StatusChangeFlag"));
                            array_leave_duration.add(leaveDurationListPOJO);
                        }
                        leaveDurationListAdapter =new LeaveDurationListAdapter(getActivity(),array_leave_duration);
                        list_leave_duration.setAdapter(leaveDurationListAdapter);
                        // Only Total_count_leave_duration is written here; the UPDATED key is left
                        // to Next replies and searches.
                        TOTAL_LIST_ITEMS=array.getJSONObject(1).getString("TotalCount");
                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        editor.putString("Total_count_leave_duration",TOTAL_LIST_ITEMS);
                        editor.apply();
                        editor.commit();
                        // Next is enabled only after a successful first load has stored the total.
                        // Both buttons start disabled in onCreateView.
                        Next.setEnabled(true);
                    }else{
                        // On failure the empty-state view replaces the list and Next stays
                        // disabled, as it started.
                        no_data.setVisibility(View.VISIBLE);
                        list_leave_duration.setVisibility(View.GONE);
                        Next.setEnabled(false);
                        String Display_Message = object1.getString("DisplayMessage");
                        Toast.makeText(getActivity(), Display_Message, Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    // Malformed JSON or a missing key ends here and is only printed; views whose
                    // visibility was already changed keep that state.
                    e.printStackTrace();
                }
            }
        }).execute("https://erp-service.example/services/ManageLeaveDurationService.asmx/GetAllLeaveDurationList");
    }
}
