/*
 * Shows a searchable, growing list of hostel fee structures loaded from the
 * GetAllHostelFeesStructure web service, and sends the back and create actions to other fragments.
 * onCreateView wires the views, starts the first load through getHostelFeesStructureData, and
 * attaches the Next, Prev and search handlers. Every request posts entityId and branchId from
 * shared preferences, the current displayLength and a searchkey. Paging never asks for a separate
 * page: Next and Prev raise or lower the requested row count by 10 and reload the whole list. The
 * handlers share the params map, the row list, the adapter and NUM_ITEMS_PAGE, and pass total
 * counts to each other through two shared-preference keys.
 */
package com.brireto.educationerp.Fragement.Administration.HostelManagement;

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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Fragement.Administration.HostelFragement;
import com.brireto.educationerp.Fragement.Library.Library.ModeratorHostelFragement;
import com.brireto.educationerp.POJO.Administration.HostelManagement.HostelFeesStructurePOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Administration.HostelManagement.HostelFeesStructureAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds all of the screen's state in fields set up in onCreateView, so every listener and response
 * callback below reads and replaces the same views, list and counters.
 */
public class HostelFeesStructureFragement extends Fragment {

    EditText searchView;
    ImageView back_arrow, close;
    Button create_hosel_feesstructure;
    ListView list_hostel_feesstructure;
    /**
     * Rows parsed from the latest successful response; each handler builds a new list and a new
     * adapter rather than changing the old ones.
     */
    ArrayList<HostelFeesStructurePOJO> array_hostel_fees;
    HostelFeesStructureAdapter hostelFeesStructureAdapter;

    TextView no_data, error;
    SharedPreferences sharedpreferences;
    AppController appController;
    String RoleId;
    /**
     * Request body shared by all four request sites; each one builds a fresh map before posting,
     * so no keys carry over from an earlier request.
     */
    Map<String, String> params;
    View customView;
    AlertDialog dialog;
    /**
     * display_item_count is a button used as a label for the requested row count; requests read
     * their displayLength back from its text, so it must stay in step with NUM_ITEMS_PAGE.
     */
    Button Prev, Next, display_item_count;
    /**
     * Total rows requested, not a page size: it starts at 10 and moves in steps of 10 as Next and
     * Prev are pressed, e.g. 10, 20, 30.
     */
    public int NUM_ITEMS_PAGE = 10;
    /**
     * Last TotalCount read from a response; it is also written to shared preferences, and the
     * paging handlers read that stored copy, not this field.
     */
    public String TOTAL_LIST_ITEMS;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragement_hostel_fees_structure, container, false);
        // Login values (role, entity, branch) are read from this preferences file, and the paging
        // totals are written to and read from it.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController) getActivity().getApplicationContext();
        Typeface.createFromAsset(getActivity().getAssets(), "fonts/fontawesome-webfont.ttf");

        Typeface raleway_semibold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface raleway_regular= Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        ((TextView)view.findViewById(R.id.title)).setTypeface(raleway_semibold);
        Prev = (Button) view.findViewById(R.id.btn_prev);
        Next = (Button) view.findViewById(R.id.btn_next);
        display_item_count = (Button) view.findViewById(R.id.display_item_count);
        // Shows 10 at start; this text becomes the first request's displayLength.
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
        // Both buttons start disabled; the first load enables Next on success, and only a
        // successful Next load enables Prev.
        Prev.setEnabled(false);
        Next.setEnabled(false);
        Prev.setTypeface(raleway_semibold);
        Next.setTypeface(raleway_semibold);
        display_item_count.setTypeface(raleway_semibold);
        no_data = (TextView) view.findViewById(R.id.no_data);
        searchView = (EditText) view.findViewById(R.id.searchView);
        searchView.setTypeface(raleway_regular);
        create_hosel_feesstructure = (Button) view.findViewById(R.id.create_hosel_feesstructure);
        list_hostel_feesstructure = (ListView) view.findViewById(R.id.list_hostel_feesstructure);
        // The role id is stored as an int, so a missing value becomes "0" and the create button
        // stays visible.
        RoleId = String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0));
        // This role may not create fees structures
        if (RoleId.equals("15001")) {
            create_hosel_feesstructure.setVisibility(View.GONE);
        } else {
            create_hosel_feesstructure.setVisibility(View.VISIBLE);
        }
        back_arrow = (ImageView) view.findViewById(R.id.back_arrow);

        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag picks which parent fragment the back arrow returns to; when the flag is
                // absent, the default false sends the user to HostelFragement.
                if(sharedpreferences.getBoolean(getString(R.string.FromMOderatorHostelFrag),false)) {
                    ModeratorHostelFragement moderatorHostel = new ModeratorHostelFragement();
                    FragmentTransaction ft = getFragmentManager().beginTransaction();
                    ft.replace(R.id.frame, moderatorHostel);
                    ft.commit();
                } else {
                    HostelFragement hostelFragement = new HostelFragement();
                    FragmentTransaction ft = getFragmentManager().beginTransaction();
                    ft.replace(R.id.frame, hostelFragement);
                    ft.commit();
                }
            }
        });
        create_hosel_feesstructure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replaces this fragment in the same frame container; no arguments are passed to
                // the create screen.
                CreateHostelFeesStrFragement createHostelFeesStrFragement = new CreateHostelFeesStrFragement();
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.replace(R.id.frame, createHostelFeesStrFragement);
                ft.commit();
            }
        });
        // Runs before the paging listeners are attached. Next compares against the
        // "Total_count_hostelfees_stc" this load stores, treating a missing value as 0.
        getHostelFeesStructureData();
        // Next grows the request by 10 rows only while the stored total exceeds the count now
        // shown. Example: with a total of 25 and a count of 10 it goes to 20, then to 30; at 30
        // the check 25 > 30 fails, so Next is disabled and greyed.
        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Integer.valueOf(sharedpreferences.getString("Total_count_hostelfees_stc", "0")) > Integer.valueOf(display_item_count.getText().toString())) {
                    // The count is raised before the request is sent, so the shown count changes
                    // even if the response later fails or cannot be parsed.
                    NUM_ITEMS_PAGE = NUM_ITEMS_PAGE + 10;
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                    params = new HashMap<>();
                    params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                    params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                    params.put("displayLength", display_item_count.getText().toString());
                    params.put("searchkey", searchView.getText().toString());
                    new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                        @Override
                        public void onRemoteCallComplete(String result) throws JSONException {

                            try {
                                JSONObject rs = new JSONObject(result);
                                // The response array holds a status object at index 0, which
                                // carries StatusCode and, on failure, DisplayMessage; data rows
                                // start at index 1.
                                JSONArray response = rs.getJSONArray("HostelFeesStrucureInformation");
                                String StatusCode = response.getJSONObject(0).getString("StatusCode");
                                if (StatusCode.equals("200")) {
                                    array_hostel_fees = new ArrayList<>();
                                    // Starts at 1 to skip the status object. Every row must have
                                    // all eleven keys, because a missing one throws before the
                                    // adapter is set and the whole update is dropped in the catch.
                                    for (int i = 1; i < response.length(); i++) {
                                        JSONObject jsonobject = response.getJSONObject(i);
                                        HostelFeesStructurePOJO hostel_fee = new HostelFeesStructurePOJO();
                                        hostel_fee.setHostelFeesID(jsonobject.getString("HOSTELFEESID"));
                                        hostel_fee.setHostelDetailID(jsonobject.getString("HOSTELDTLID"));
                                        hostel_fee.setHostelName(jsonobject.getString("HOSTELNAME"));
                                        hostel_fee.setFeesStructureName(jsonobject.getString("FEESSTRUCTURENAME"));
                                        hostel_fee.setAmount(jsonobject.getString("AMOUNT"));
                                        hostel_fee.setAcademicYearId(jsonobject.getString("ACADEMICYEAR"));
                                        hostel_fee.setAcademicName(jsonobject.getString("ACADEMICNAME"));
                                        hostel_fee.setFromDate(jsonobject.getString("DISPLAYVALIDFROMDT"));
                                        hostel_fee.setToDate(jsonobject.getString("DISPLAYVALIDTODT"));
                                        hostel_fee.setFeesStatus(jsonobject.getString("FEESSTATUS"));
                                        hostel_fee.setHostelStatusName(jsonobject.getString("HOSTELSTATUSNAME"));
                                        array_hostel_fees.add(hostel_fee);
                                    }
                                    // Setting a new adapter puts the list back at its top, which
                                    // is why the scroll position is set again on the next line.
                                    hostelFeesStructureAdapter = new HostelFeesStructureAdapter(getActivity(),array_hostel_fees);
                                    list_hostel_feesstructure.setAdapter(hostelFeesStructureAdapter);
                                    // Scrolls to the first row of the newly added block: with 20
                                    // rows requested, position 10, the eleventh row, is selected.
                                    list_hostel_feesstructure.setSelection(Integer.valueOf(display_item_count.getText().toString()) - 10);
                                    // TotalCount is read from the first data row. A 200 response
                                    // with no data rows makes this throw; the catch only prints
                                    // it, and by then the adapter is already set.
                                    TOTAL_LIST_ITEMS = response.getJSONObject(1).getString("TotalCount");
                                    SharedPreferences.Editor editor = sharedpreferences.edit();
                                    // Stored under a different key from the first load's total;
                                    // Prev reads this one, while Next keeps comparing against the
                                    // first load's key.
                                    editor.putString("UPDATED_Total_count_hostelfees_stc", TOTAL_LIST_ITEMS);
                                    editor.apply();
                                    editor.commit();
                                    // Prev becomes usable only here, so by the time it can be
                                    // clicked this handler has written the updated total key.
                                    Prev.setEnabled(true);
                                } else {
                                    String DisplayMessage = response.getJSONObject(0).getString("DisplayMessage");
                                    // The server's DisplayMessage is shown as it is; unlike the
                                    // failure path of the first load, the list, the no-data text
                                    // and the buttons keep their current state.
                                    Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }).execute("https://campus-portal.example/services/ManageHostelFeesStructureService.asmx/GetAllHostelFeesStructure");
                } else {
                    // Reached once every row has been requested; no request is sent, and the grey
                    // colour stays until a Prev load sets the text back to black.
                    Next.setEnabled(false);
                    Next.setTextColor(Color.parseColor("#e9e9e9"));
                }
            }
        });

        Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read before any check; Prev is enabled only after a successful Next load has
                // stored this key.
                String UPDATED_Total_count = sharedpreferences.getString("UPDATED_Total_count_hostelfees_stc", "");
                // At 10 rows the click does nothing, so the count never drops below 10 and Prev
                // keeps its state.
                if (NUM_ITEMS_PAGE > 10) {
                    NUM_ITEMS_PAGE = NUM_ITEMS_PAGE - 10;
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                    // Reloads only while the updated total still exceeds the lowered count.
                    // Example: with a total of 25, a count of 30 drops to 20 and 25 > 20 reloads
                    // 20 rows; the count then drops to 10 and 25 > 10 reloads 10 rows.
                    if (Integer.valueOf(UPDATED_Total_count) > Integer.valueOf(display_item_count.getText().toString())) {
                        params = new HashMap<>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("displayLength", display_item_count.getText().toString());
                        params.put("searchkey", searchView.getText().toString());
                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String result) throws JSONException {
                                try {
                                    JSONObject rs = new JSONObject(result);
                                    JSONArray response = rs.getJSONArray("HostelFeesStrucureInformation");
                                    String StatusCode = response.getJSONObject(0).getString("StatusCode");
                                    if (StatusCode.equals("200")) {
                                        array_hostel_fees = new ArrayList<>();
                                        for (int i = 1; i < response.length(); i++) {
                                            JSONObject jsonobject = response.getJSONObject(i);
                                            HostelFeesStructurePOJO hostel_fee = new HostelFeesStructurePOJO();
                                            hostel_fee.setHostelFeesID(jsonobject.getString("HOSTELFEESID"));
                                            hostel_fee.setHostelDetailID(jsonobject.getString("HOSTELDTLID"));
                                            hostel_fee.setHostelName(jsonobject.getString("HOSTELNAME"));
                                            hostel_fee.setFeesStructureName(jsonobject.getString("FEESSTRUCTURENAME"));
                                            hostel_fee.setAmount(jsonobject.getString("AMOUNT"));
                                            hostel_fee.setAcademicYearId(jsonobject.getString("ACADEMICYEAR"));
                                            hostel_fee.setAcademicName(jsonobject.getString("ACADEMICNAME"));
                                            hostel_fee.setFromDate(jsonobject.getString("DISPLAYVALIDFROMDT"));
                                            hostel_fee.setToDate(jsonobject.getString("DISPLAYVALIDTODT"));
                                            hostel_fee.setFeesStatus(jsonobject.getString("FEESSTATUS"));
                                            hostel_fee.setHostelStatusName(jsonobject.getString("HOSTELSTATUSNAME"));
                                            array_hostel_fees.add(hostel_fee);
                                        }

                                        hostelFeesStructureAdapter = new HostelFeesStructureAdapter(getActivity(), array_hostel_fees);
                                        list_hostel_feesstructure.setAdapter(hostelFeesStructureAdapter);
                                        // Same placement as in Next: after dropping to 20 rows,
                                        // position 10 is selected.
                                        list_hostel_feesstructure.setSelection(Integer.valueOf(display_item_count.getText().toString()) - 10);
                                        // Undoes the disabled, greyed state that Next sets when
                                        // every row has been requested.
                                        Next.setEnabled(true);
                                        Next.setTextColor(Color.parseColor("#000000"));
                                    } else {
                                        String DisplayMessage = response.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).execute("https://campus-portal.example/services/ManageHostelFeesStructureService.asmx/GetAllHostelFeesStructure");
                    } else {
                        // The count has already been lowered when this branch runs, so the shown
                        // count drops even though nothing is reloaded.
                        Prev.setEnabled(false);
                        Prev.setTextColor(Color.parseColor("#e9e9e9"));
                    }
                }
            }
        });

        // Each text edit, deletions included, sends a new request with the current row count and
        // the search text.
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                params = new HashMap<>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("displayLength", display_item_count.getText().toString());
                // Sends the search text as searchkey. Paging afterwards sends the same key, so
                // the filter is kept.
                params.put("searchkey", searchView.getText().toString());
                new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String result) throws JSONException {
                        try {
                            JSONObject rs = new JSONObject(result);
                            JSONArray response = rs.getJSONArray("HostelFeesStrucureInformation");
                            String StatusCode = response.getJSONObject(0).getString("StatusCode");
                            if (StatusCode.equals("200")) {
                                // A successful search brings the list back if an earlier failed
                                // search had hidden it behind the no-data text.
                                no_data.setVisibility(View.GONE);
                                list_hostel_feesstructure.setVisibility(View.VISIBLE);
                                Next.setEnabled(true);
                                array_hostel_fees = new ArrayList<>();
                                for (int i = 1; i < response.length(); i++) {
                                    JSONObject jsonobject = response.getJSONObject(i);
                                    HostelFeesStructurePOJO hostel_fee = new HostelFeesStructurePOJO();
                                    hostel_fee.setHostelFeesID(jsonobject.getString("HOSTELFEESID"));
                                    hostel_fee.setHostelDetailID(jsonobject.getString("HOSTELDTLID"));
                                    hostel_fee.setHostelName(jsonobject.getString("HOSTELNAME"));
                                    hostel_fee.setFeesStructureName(jsonobject.getString("FEESSTRUCTURENAME"));
                                    hostel_fee.setAmount(jsonobject.getString("AMOUNT"));
                                    hostel_fee.setAcademicYearId(jsonobject.getString("ACADEMICYEAR"));
                                    hostel_fee.setAcademicName(jsonobject.getString("ACADEMICNAME"));
                                    hostel_fee.setFromDate(jsonobject.getString("DISPLAYVALIDFROMDT"));
                                    hostel_fee.setToDate(jsonobject.getString("DISPLAYVALIDTODT"));
                                    hostel_fee.setFeesStatus(jsonobject.getString("FEESSTATUS"));
                                    hostel_fee.setHostelStatusName(jsonobject.getString("HOSTELSTATUSNAME"));

                                    array_hostel_fees.add(hostel_fee);
                                }

                                // This handler stores no TotalCount, so Next still compares
                                // against the total saved by the first load, not the filtered
                                // total.
                                hostelFeesStructureAdapter = new HostelFeesStructureAdapter(getActivity(), array_hostel_fees);
                                list_hostel_feesstructure.setAdapter(hostelFeesStructureAdapter);
                            } else {
                                // A non-200 status hides the list and shows the no-data text; Next
                                // stays disabled until a later search or load succeeds.
                                no_data.setVisibility(View.VISIBLE);
                                list_hostel_feesstructure.setVisibility(View.GONE);
                                Next.setEnabled(false);
                                String DisplayMessage = response.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://campus-portal.example/services/ManageHostelFeesStructureService.asmx/GetAllHostelFeesStructure");

            }
        });

        return view;
    }

    /**
     * First load: asks for the first displayLength rows with an empty searchkey, fills the list,
     * and stores the total that the Next handler reads.
     */
    private void getHostelFeesStructureData() {
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        // Reads the count text, so it depends on display_item_count having been set to 10 earlier
        // in onCreateView.
        params.put("displayLength", display_item_count.getText().toString());
        params.put("searchkey", "");
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String result) throws JSONException {
                try {
                    JSONObject rs = new JSONObject(result);
                    JSONArray response = rs.getJSONArray("HostelFeesStrucureInformation");
                    String StatusCode = response.getJSONObject(0).getString("StatusCode");
                    if (StatusCode.equals("200")) {
                        no_data.setVisibility(View.GONE);
                        list_hostel_feesstructure.setVisibility(View.VISIBLE);
                        // Enabled whenever data arrives; whether more rows exist is only checked
                        // when Next is clicked.
                        Next.setEnabled(true);
                        array_hostel_fees = new ArrayList<>();
                        for (int i = 1; i < response.length(); i++) {
                            JSONObject jsonobject = response.getJSONObject(i);
                            HostelFeesStructurePOJO hostel_fee = new HostelFeesStructurePOJO();
                            hostel_fee.setHostelFeesID(jsonobject.getString("HOSTELFEESID"));
                            hostel_fee.setHostelDetailID(jsonobject.getString("HOSTELDTLID"));
                            hostel_fee.setHostelName(jsonobject.getString("HOSTELNAME"));
                            hostel_fee.setFeesStructureName(jsonobject.getString("FEESSTRUCTURENAME"));
                            hostel_fee.setAmount(jsonobject.getString("AMOUNT"));
                            hostel_fee.setAcademicYearId(jsonobject.getString("ACADEMICYEAR"));
                            hostel_fee.setAcademicName(jsonobject.getString("ACADEMICNAME"));
                            hostel_fee.setFromDate(jsonobject.getString("DISPLAYVALIDFROMDT"));
                            hostel_fee.setToDate(jsonobject.getString("DISPLAYVALIDTODT"));
                            hostel_fee.setFeesStatus(jsonobject.getString("FEESSTATUS"));
                            hostel_fee.setHostelStatusName(jsonobject.getString("HOSTELSTATUSNAME"));
                            array_hostel_fees.add(hostel_fee);
                        }

                        hostelFeesStructureAdapter = new HostelFeesStructureAdapter(getActivity(), array_hostel_fees);
                        list_hostel_feesstructure.setAdapter(hostelFeesStructureAdapter);
                        // As in the Next handler, the total comes from the first data row, not
                        // from the status object.
                        TOTAL_LIST_ITEMS = response.getJSONObject(1).getString("TotalCount");
                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        // The key that Next compares against; only this first load writes it.
                        editor.putString("Total_count_hostelfees_stc", TOTAL_LIST_ITEMS);
                        editor.apply();
                        editor.commit();
                    } else {
                        no_data.setVisibility(View.VISIBLE);
                        list_hostel_feesstructure.setVisibility(View.GONE);
                        Next.setEnabled(false);
                        String DisplayMessage = response.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Malformed responses and missing keys end here and are only printed; no
                    // message is shown to the user.
                    e.printStackTrace();
                }
            }
        }).execute("https://campus-portal.example/services/ManageHostelFeesStructureService.asmx/GetAllHostelFeesStructure");
    }
}
