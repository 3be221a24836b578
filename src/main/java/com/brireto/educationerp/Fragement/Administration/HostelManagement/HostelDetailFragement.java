/*
 * Shows a searchable hostel detail list from a remote web service, paged in steps of 10, with a
 * create button and a back arrow to the hostel menu. onCreateView reads login ids from the
 * "EducationERP" preferences, then getHostelDetailList loads the first rows and stores the server
 * total under "Total_count_hostelDetail". Next, Prev and the search box each rebuild the same
 * parameter map and post it to the same endpoint; each success replaces array_hostel_detail and
 * sets a new HostelDetailAdapter on the list. Paging does not move an offset: it raises or lowers
 * the number of rows requested by 10, and that length is kept both in NUM_ITEMS_PAGE and in the
 * text of display_item_count.
 */
package com.brireto.educationerp.Fragement.Administration.HostelManagement;

import android.content.Context;
import android.content.Intent;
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
import com.brireto.educationerp.MainActivity;
import com.brireto.educationerp.POJO.Administration.HostelManagement.HostelDetailPOJO;
import com.brireto.educationerp.POJO.Administration.HostelManagement.HostelTypeSpinnerPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Administration.HostelManagement.HostelDetailAdapter;
import com.brireto.educationerp.adapter.Administration.HostelManagement.HostelTypeSpinnerAdapter;
import com.brireto.educationerp.adapter.Administration.HostelManagement.HostelWardenTypeAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All four request paths write into the one params field before posting. Each takes the page
 * length from the text of display_item_count rather than from an argument, so the label must
 * change before a request is built.
 */
public class HostelDetailFragement extends Fragment {
    /**
     * Rows from the latest successful response. Each successful call builds a new list and never
     * appends to the old one.
     */
    ArrayList<HostelDetailPOJO>array_hostel_detail;
    HostelDetailAdapter hostelDetailAdapter;
    ListView list_hostel_detail;
    EditText searchView;
    ImageView back_arrow;
    Button display_item_count, create_hosel_detail, Prev, Next;
    /**
     * Number of rows to request. It starts at 10; Next adds 10 and Prev takes away 10 but never
     * goes below 10. The label text, not this field, is what goes out as displayLength, so the two
     * are always updated together.
     */
    public int NUM_ITEMS_PAGE = 10;
    /**
     * TotalCount string from the last first-load or Next response. The paging handlers compare
     * against the copies stored in preferences, not against this field.
     */
    public String TOTAL_LIST_ITEMS;
    TextView no_data;
    /**
     * Opened in onCreateView. Holds the login role, entity and branch ids, plus the two totals
     * this screen writes.
     */
    SharedPreferences sharedpreferences;
    /**
     * Request parameters, replaced by a fresh map before every post: entityId, branchId,
     * displayLength and searchkey.
     */
    Map<String, String> params;
    HostelTypeSpinnerAdapter hostelTypeAdapter;
    ArrayList<HostelTypeSpinnerPOJO> array_spinner_hosteltype, array_spinner_warden;
    AppController appController;
    AlertDialog dialog;
    View customView;
    /**
     * Login role id as text; when no role is stored, the int default 0 becomes "0".
     */
    String RoleId;
    HostelWardenTypeAdapter hostelWardenType;
    TextView error;
    ImageView close;
    String newstr = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_hostel_detail, container, false);

        // Must be set before getHostelDetailList runs below, because that method reads the entity
        // and branch ids from these preferences.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // Application object; in the code shown it serves only as the Context for the toast in
        // onActivityResult.
        appController = (AppController) getActivity().getApplicationContext();

        Typeface.createFromAsset(getActivity().getAssets(), "fonts/fontawesome-webfont.ttf");
        Typeface ralewaysemibold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface ralewayregular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        TextView textView = (TextView)view.findViewById(R.id.title);
        textView.setTypeface(ralewaysemibold);

        Prev = view.findViewById(R.id.btn_prev);
        Next = view.findViewById(R.id.btn_next);
        display_item_count = view.findViewById(R.id.display_item_count);
        // Shows the starting length of 10. Requests read this text back as displayLength, so it
        // has to be set before getHostelDetailList is called.
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
        // Both paging buttons start disabled. A successful first load enables Next, and the first
        // successful Next enables Prev.
        Prev.setEnabled(false);
        Next.setEnabled(false);
        Prev.setTypeface(ralewaysemibold);
        Next.setTypeface(ralewaysemibold);
        display_item_count.setTypeface(ralewaysemibold);
        no_data = view.findViewById(R.id.no_data);
        no_data.setTypeface(ralewayregular);
        create_hosel_detail = view.findViewById(R.id.create_hosel_detail);
        list_hostel_detail = view.findViewById(R.id.list_hostel_detail);
        searchView = view.findViewById(R.id.searchView);
        searchView.setTypeface(ralewayregular);

        // Stored as an int with default 0, then turned into a string for the role check below.
        RoleId = String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_roleid), 0));

        // Role "15001" gets no create button; every other value, including the default "0", shows
        // it.
        if(RoleId.equals("15001"))
        {
            create_hosel_detail.setVisibility(View.GONE);
        }
        else
        {
            create_hosel_detail.setVisibility(View.VISIBLE);
        }

        // Called only after the label text and preferences are set, since it reads both to build
        // its request.
        getHostelDetailList();

        back_arrow = view.findViewById(R.id.back_arrow);
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Read from preferences on each click, defaulting to false. True returns to the
                // moderator hostel screen; false returns to the hostel screen.
                boolean isModHostelLB = sharedpreferences.getBoolean(getString(R.string.FromMOderatorHostelFrag), false);
                if(isModHostelLB)
                {
                    ModeratorHostelFragement moderatorHostelFragement = new ModeratorHostelFragement();
                    FragmentTransaction tran_Sub = getFragmentManager().beginTransaction();
                    // Replaces whatever fills R.id.frame; this transaction adds no back-stack
                    // entry.
                    tran_Sub.replace(R.id.frame, moderatorHostelFragement);
                    tran_Sub.commit();
                }
                else
                {
                    HostelFragement hostelFragement = new HostelFragement();
                    FragmentTransaction tran_Sub = getFragmentManager().beginTransaction();
                    tran_Sub.replace(R.id.frame, hostelFragement);
                    tran_Sub.commit();
                }
            }
        });

        create_hosel_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the create form in the same container. The list is not reloaded by this
                // click.
                CreateHostelDetailsFragment createHostel = new CreateHostelDetailsFragment();
                FragmentTransaction tran_Sub = getFragmentManager().beginTransaction();
                tran_Sub.replace(R.id.frame, createHostel);
                tran_Sub.commit();
            }
        });

        // Next widens the window. With a stored total of 25 and 10 shown, 25 > 10, so 20 rows are
        // requested; the next click gives 25 > 20 and asks for 30; a third click finds 25 > 30
        // false and disables the button.
        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The total used here is the one stored by getHostelDetailList under
                // "Total_count_hostelDetail". If that key was never written, it counts as 0.
                if (Integer.valueOf(sharedpreferences.getString("Total_count_hostelDetail", "0")) > Integer.valueOf(display_item_count.getText().toString())) {

                    // The counter and label change before the map is built, because displayLength
                    // is read back from the label text.
                    NUM_ITEMS_PAGE = NUM_ITEMS_PAGE + 10;
                    String displaylength = String.valueOf(NUM_ITEMS_PAGE);
                    display_item_count.setText(displaylength);

                    params = new HashMap<>();
                    params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                    params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                    params.put("displayLength", display_item_count.getText().toString());
                    params.put("searchkey", searchView.getText().toString());

                    // All four callbacks expect the same shape. Element 0 of
                    // "HostelDetailsInformation" holds StatusCode, plus DisplayMessage when the
                    // status is not "200". Elements from index 1 onward are hostel rows.
                    new PostCallWSTask(getActivity(), params, new GetJSONListener() {public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                            try {
                                JSONObject object = new JSONObject(jsonFromNet);
                                JSONArray Jarray = object.getJSONArray("HostelDetailsInformation");
                                JSONObject Jobjectstatus = Jarray.getJSONObject(0);
                                String statuscode = Jobjectstatus.getString("StatusCode");

                                // Status is compared as a string, so only the exact text "200"
                                // counts as success.
                                if (statuscode.equals("200")) {
                                    array_hostel_detail = new ArrayList<>();

                                    // Starts at 1 to skip the status object. If the array holds
                                    // only the status element, the new list is empty.
                                    for (int i = 1; i < Jarray.length(); i++) {
                                        JSONObject hostelDetail = Jarray.getJSONObject(i);
                                        HostelDetailPOJO detailPOJO = new HostelDetailPOJO();

                                        detailPOJO.setHostelID(hostelDetail.getString("HOSTELDTLID"));
                                        detailPOJO.setHostelName(hostelDetail.getString("HOSTELNAME"));
                                        detailPOJO.setHostelTypeID(hostelDetail.getString("HOSTELTYPEID"));
                                        detailPOJO.setAddress(hostelDetail.getString("ADDRESS"));
                                        detailPOJO.setStatus(hostelDetail.getString("STATUS"));
                                        detailPOJO.setHostelStatusName(hostelDetail.getString("HOSTELSTATUSNAME"));
                                        detailPOJO.setHostelTypeName(hostelDetail.getString("HOSTELTYPENAME"));
                                        detailPOJO.setDeleteFlag(hostelDetail.getString("DeleteFlag"));

                                        array_hostel_detail.add(detailPOJO);
                                    }

                                    // A new adapter is made for every response instead of updating
                                    // the old one.
                                    hostelDetailAdapter = new HostelDetailAdapter(getActivity(), array_hostel_detail);
                                    list_hostel_detail.setAdapter(hostelDetailAdapter);
                                    // TotalCount is read from element 1, the first row, not from
                                    // the status object. It is stored under the separate
                                    // "UPDATED_Total_count_hostelDetail" key, which the Prev
                                    // handler reads.
                                    JSONObject Jtotalcount = Jarray.getJSONObject(1);
                                    TOTAL_LIST_ITEMS = Jtotalcount.getString("TotalCount");
                                    SharedPreferences.Editor editor = sharedpreferences.edit();
                                    editor.putString("UPDATED_Total_count_hostelDetail", TOTAL_LIST_ITEMS);
                                    editor.apply();
                                    editor.commit();
                                    // Prev becomes usable once a wider page has loaded.
                                    Prev.setEnabled(true);

                                } else {
                                    // On a non-200 status the server's message is shown as a
                                    // toast, and the list and buttons stay as they were.
                                    JSONObject Jobjectstatuscode = Jarray.getJSONObject(0);
                                    String displaymessage = Jobjectstatuscode.getString("DisplayMessage");
                                    Toast.makeText(getActivity(), displaymessage, Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                // An error raised before setAdapter leaves the list showing its
                                // previous adapter; the trace is only printed.
                                e.printStackTrace();
                            }
                        }
                    }).execute("https://school-portal.example/services/ManageHostelDetailsService.asmx/GetHostelDetailsList");
                } else {
                    // Reached when the stored total is not above the shown count. The button is
                    // greyed and disabled until a successful Prev or search enables it again.
                    Next.setEnabled(false);
                    Next.setTextColor(Color.parseColor("#e9e9e9"));
                    Toast.makeText(getActivity(), "End of Records..!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Prev narrows the window by 10. At 10 a click does nothing, not even a toast. Example: at
        // 30 with a stored total of 25, the count drops to 20, and since 25 > 20, 20 rows are
        // fetched.
        Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the total stored by a Next response, with an empty string as the default
                // when none was stored.
                String check_total_count = sharedpreferences.getString("UPDATED_Total_count_hostelDetail", "");
                if (NUM_ITEMS_PAGE > 10) {
                    NUM_ITEMS_PAGE = NUM_ITEMS_PAGE - 10;
                    String displaylength = String.valueOf(NUM_ITEMS_PAGE);
                    display_item_count.setText(displaylength);
                    // Checked after the count is lowered, so the label already shows the smaller
                    // number even when no request follows.
                    if (Integer.valueOf(check_total_count) > Integer.valueOf(display_item_count.getText().toString())) {
                        params = new HashMap<>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("displayLength", display_item_count.getText().toString());
                        params.put("searchkey", searchView.getText().toString());

                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                try {
                                    JSONObject object = new JSONObject(jsonFromNet);
                                    JSONArray Jarray = object.getJSONArray("HostelDetailsInformation");
                                    JSONObject Jobjectstatus = Jarray.getJSONObject(0);
                                    String statuscode = Jobjectstatus.getString("StatusCode");

                                    if (statuscode.equals("200")) {
                                        array_hostel_detail = new ArrayList<>();
                                        for (int i = 1; i < Jarray.length(); i++) {
                                            JSONObject hostelDetail = Jarray.getJSONObject(i);
                                            HostelDetailPOJO detailPOJO = new HostelDetailPOJO();

                                            detailPOJO.setHostelID(hostelDetail.getString("HOSTELDTLID"));
                                            detailPOJO.setHostelName(hostelDetail.getString("HOSTELNAME"));
                                            detailPOJO.setHostelTypeID(hostelDetail.getString("HOSTELTYPEID"));
                                            detailPOJO.setAddress(hostelDetail.getString("ADDRESS"));
                                            detailPOJO.setStatus(hostelDetail.getString("STATUS"));
                                            detailPOJO.setHostelStatusName(hostelDetail.getString("HOSTELSTATUSNAME"));
                                            detailPOJO.setHostelTypeName(hostelDetail.getString("HOSTELTYPENAME"));
                                            detailPOJO.setDeleteFlag(hostelDetail.getString("DeleteFlag"));

                                            array_hostel_detail.add(detailPOJO);
                                        }

                                        hostelDetailAdapter = new HostelDetailAdapter(getActivity(), array_hostel_detail);
                                        list_hostel_detail.setAdapter(hostelDetailAdapter);
                                        // After a narrower page more rows remain, so Next is
                                        // enabled again and its text colour goes back to black.
                                        Next.setEnabled(true);
                                        Next.setTextColor(Color.parseColor("#000000"));
                                    } else {
                                        JSONObject Jobjectstatuscode = Jarray.getJSONObject(0);
                                        String displaymessage = Jobjectstatuscode.getString("DisplayMessage");
                                        Toast.makeText(getActivity(), displaymessage, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).execute("https://school-portal.example/services/ManageHostelDetailsService.asmx/GetHostelDetailsList");
                    } else {
                        // Reached when the stored total is not above the lowered count. For
                        // example, total 15 going from 30 to 20 gives 15 > 20 false: Prev is
                        // greyed and disabled, and no request is sent.
                        Prev.setEnabled(false);
                        Prev.setTextColor(Color.parseColor("#e9e9e9"));
                        Toast.makeText(getActivity(), "End of Records..!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        // Each edit posts a new request at the current page length, so the list is refreshed on
        // every keystroke.
        searchView.addTextChangedListener(new TextWatcher() {
            // Only afterTextChanged does any work; TextWatcher requires the other two callbacks,
            // and they are left empty.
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
                // The search asks for as many rows as the current page length. It passes the typed
                // text as "searchkey", as Next and Prev do; the first load sends an empty key.
                params.put("displayLength", display_item_count.getText().toString());
                params.put("searchkey", searchView.getText().toString());

                new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject object = new JSONObject(jsonFromNet);
                            JSONArray Jarray = object.getJSONArray("HostelDetailsInformation");
                            JSONObject Jobjectstatus = Jarray.getJSONObject(0);
                            String statuscode = Jobjectstatus.getString("StatusCode");

                            // Unlike Next and Prev, a search also toggles the empty-state text,
                            // the list visibility and Next's enabled state. It stores no total, so
                            // paging still compares against the earlier totals.
                            if (statuscode.equals("200")) {
                                no_data.setVisibility(View.GONE);
                                list_hostel_detail.setVisibility(View.VISIBLE);
                                Next.setEnabled(true);
                                array_hostel_detail = new ArrayList<>();
                                for (int i = 1; i < Jarray.length(); i++) {
                                    JSONObject hostelDetail = Jarray.getJSONObject(i);
                                    HostelDetailPOJO detailPOJO = new HostelDetailPOJO();

                                    detailPOJO.setHostelID(hostelDetail.getString("HOSTELDTLID"));
                                    detailPOJO.setHostelName(hostelDetail.getString("HOSTELNAME"));
                                    detailPOJO.setHostelTypeID(hostelDetail.getString("HOSTELTYPEID"));
                                    detailPOJO.setAddress(hostelDetail.getString("ADDRESS"));
                                    detailPOJO.setStatus(hostelDetail.getString("STATUS"));
                                    detailPOJO.setHostelStatusName(hostelDetail.getString("HOSTELSTATUSNAME"));
                                    detailPOJO.setHostelTypeName(hostelDetail.getString("HOSTELTYPENAME"));
                                    detailPOJO.setDeleteFlag(hostelDetail.getString("DeleteFlag"));

                                    array_hostel_detail.add(detailPOJO);
                                }

                                hostelDetailAdapter = new HostelDetailAdapter(getActivity(), array_hostel_detail);
                                list_hostel_detail.setAdapter(hostelDetailAdapter);
                            } else {
                                // With no matches, the empty-state text replaces the list and Next
                                // is turned off.
                                no_data.setVisibility(View.VISIBLE);
                                list_hostel_detail.setVisibility(View.GONE);
                                Next.setEnabled(false);
                                JSONObject Jobjectstatuscode = Jarray.getJSONObject(0);
                                String displaymessage = Jobjectstatuscode.getString("DisplayMessage");
                                Toast.makeText(getActivity(), displaymessage, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://school-portal.example/services/ManageHostelDetailsService.asmx/GetHostelDetailsList");
            }
        });
        return view;
    }

    /**
     * Builds the first request with an empty search key and the length from display_item_count. On
     * success it fills the list and stores the total that the Next handler compares against.
     */
    private void getHostelDetailList() {
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("displayLength", display_item_count.getText().toString());
        params.put("searchkey", "");

        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject object = new JSONObject(jsonFromNet);
                    JSONArray Jarray = object.getJSONArray("HostelDetailsInformation");
                    JSONObject Jobjectstatus = Jarray.getJSONObject(0);
                    String statuscode = Jobjectstatus.getString("StatusCode");

                    if (statuscode.equals("200")) {
                        no_data.setVisibility(View.GONE);
                        list_hostel_detail.setVisibility(View.VISIBLE);
                        array_hostel_detail = new ArrayList<>();
                        for (int i = 1; i < Jarray.length(); i++) {
                            JSONObject hostelDetail = Jarray.getJSONObject(i);
                            HostelDetailPOJO detailPOJO = new HostelDetailPOJO();

                            detailPOJO.setHostelID(hostelDetail.getString("HOSTELDTLID"));
                            detailPOJO.setHostelName(hostelDetail.getString("HOSTELNAME"));
                            detailPOJO.setHostelTypeID(hostelDetail.getString("HOSTELTYPEID"));
                            detailPOJO.setAddress(hostelDetail.getString("ADDRESS"));
                            detailPOJO.setStatus(hostelDetail.getString("STATUS"));
                            detailPOJO.setHostelStatusName(hostelDetail.getString("HOSTELSTATUSNAME"));
                            detailPOJO.setHostelTypeName(hostelDetail.getString("HOSTELTYPENAME"));
                            detailPOJO.setDeleteFlag(hostelDetail.getString("DeleteFlag"));

                            array_hostel_detail.add(detailPOJO);
                        }

                        hostelDetailAdapter = new HostelDetailAdapter(getActivity(), array_hostel_detail);
                        list_hostel_detail.setAdapter(hostelDetailAdapter);
                        JSONObject Jtotalcount = Jarray.getJSONObject(1);
                        // TotalCount comes from element 1 and is stored as a string; Next parses
                        // it back with Integer.valueOf.
                        TOTAL_LIST_ITEMS = Jtotalcount.getString("TotalCount");
                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        editor.putString("Total_count_hostelDetail", TOTAL_LIST_ITEMS);
                        editor.apply();
                        editor.commit();
                        // Next is turned on only after the first page and its total are stored.
                        // Until then the Next handler would read a total that has not been stored yet.
                        Next.setEnabled(true);
                    } else {
                        // On a non-200 status the empty-state view is shown and Next stays off, so
                        // paging cannot start from this screen.
                        no_data.setVisibility(View.VISIBLE);
                        list_hostel_detail.setVisibility(View.GONE);
                        Next.setEnabled(false);
                        JSONObject Jobjectstatuscode = Jarray.getJSONObject(0);
                        String displaymessage = Jobjectstatuscode.getString("DisplayMessage");
                        Toast.makeText(getActivity(), displaymessage, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // A parse error leaves the views as they were and Next still disabled, since
                    // the enabling line was not reached.
                    e.printStackTrace();
                }
            }
        }).execute("https://school-portal.example/services/ManageHostelDetailsService.asmx/GetHostelDetailsList");
    }

    /**
     * On any activity result, whatever the request or result code, shows
     * MainActivity.update_wardenname as a short toast using the application context.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Toast.makeText(appController, MainActivity.update_wardenname,  Toast.LENGTH_SHORT).show();
    }
}
