/*
 * Lists certificate letter templates for the logged-in entity and branch, fetched from a web
 * service, and lets the user grow or shrink the list in steps of ten and filter it by search text.
 * Each request posts the same four parameters (entity id, branch id, search text and display
 * length) through PostCallWSTask and rebuilds the adapter from the response. The display-length
 * button's text is the row count actually sent. The server's total count is stored in shared
 * preferences so the Next and Prev handlers can decide whether another step is possible.
 */
package com.brireto.educationerp.Fragement.Document.Certificate;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Fragement.Document.CertificateFragement;
import com.brireto.educationerp.POJO.Document.Certificate.ManageCertificatePOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Document.Certificate.ManageCertificateAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment keeps no row cache: every load, step or search discards array_manage_certificate
 * and sets a new adapter built from the latest response.
 */
public class ManageCertificateFragement extends Fragment {

    ListView list_certificate_list;
    Button Prev, Next;

    Button display_item_count;
    /**
     * Holds the server's TOTALCOUNT as text; it is written only by the initial load and by a
     * successful Next step, not by searches or Prev.
     */
    public String TOTAL_LIST_ITEMS;
    TextView no_data;
    /**
     * Row count requested from the server, moved by Next and Prev in steps of 10 and never below
     * 10, because Prev only subtracts while it is above 10.
     */
    public int NUM_ITEMS_PAGE = 10;
    ManageCertificateAdapter manageCertificateAdapter;
    ArrayList<ManageCertificatePOJO> array_manage_certificate;
    /**
     * Preference file "EducationERP", which supplies the login entity and branch ids (read as
     * ints, 0 when absent) and carries the stored total count between requests.
     */
    SharedPreferences sharedpreferences;
    ImageView back_arrow;
    EditText searchView;
    AppController appController;
    /**
     * Shared by every request builder; each one replaces it with a fresh map before posting, so an
     * earlier request's map is never reused.
     */
    Map<String, String> params;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_manage_certificate, container, false);

        Typeface raleway_semibold, raleway_regular;
        raleway_semibold = Typeface.createFromAsset(
                getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");

        raleway_regular = Typeface.createFromAsset(
                getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        appController = (AppController) getActivity().getApplicationContext();
        // Must be assigned before getAllCertificateLIst runs, because that method reads the login
        // ids from it.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        searchView = (EditText) view.findViewById(R.id.searchView);
        Prev = (Button) view.findViewById(R.id.btn_prev);
        Next = (Button) view.findViewById(R.id.btn_next);
        display_item_count = (Button) view.findViewById(R.id.display_item_count);
        // The button's text, not NUM_ITEMS_PAGE itself, is what each request sends as
        // displayLength, so the two must be kept in step.
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
        // Both start disabled; the code enables Prev after a successful Next step, and enables
        // Next after a successful Prev step or a successful search.
        Prev.setEnabled(false);
        Next.setEnabled(false);

        no_data = (TextView) view.findViewById(R.id.no_data);
        list_certificate_list = (ListView) view.findViewById(R.id.list_certificate_list);

        // Runs after searchView and display_item_count are bound, since the request reads their
        // current text (an empty search key and "10" on first load).
        getAllCertificateLIst();

        back_arrow = (ImageView) view.findViewById(R.id.back_arrow);
        // Swaps the whole frame container back to CertificateFragement; the transaction is not
        // added to the back stack.
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment fragment = new CertificateFragement();
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame, fragment);
                fragmentTransaction.commit();
            }
        });
        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Defaults to "0" when no load has stored a total yet, which makes the comparison
                // below fail and disables Next.
                String total_count = sharedpreferences.getString("Total_count_manage_certificate", "0");
                if (NUM_ITEMS_PAGE >= 10) {
                    // Example: total 25 and 10 shown gives 25 > 10, so the count becomes 20. At
                    // 20, 25 > 20 gives 30. At 30, 25 > 30 fails and Next is greyed out.
                    if (Integer.valueOf(total_count) > Integer.valueOf( display_item_count.getText().toString())) {
                        // Steps enlarge the requested window rather than fetching a separate page,
                        // so the response holds all rows from the start up to the new count.
                        NUM_ITEMS_PAGE = NUM_ITEMS_PAGE + 10;
                        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

                        params = new HashMap<String, String>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("searchKey",searchView.getText().toString());
                        // Sent after the button text has been updated above, so the request asks
                        // for the enlarged count.
                        params.put("displayLength", display_item_count.getText().toString());

                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                                try {
                                    JSONObject jsonObject = new JSONObject(jsonFromNet);
                                    JSONArray jsonArray = jsonObject.getJSONArray("CertificateLettersInformation");
                                    // Status 200 means rows follow from index 1; any other status
                                    // leaves the current list in place and shows the server's
                                    // DisplayMessage.
                                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {

                                        array_manage_certificate = new ArrayList<>();
                                        for (int i = 1; i < jsonArray.length(); i++) {

                                            JSONObject jobj = jsonArray.getJSONObject(i);
                                            ManageCertificatePOJO manageCertificatePOJO = new ManageCertificatePOJO();
                                            manageCertificatePOJO.setTemplatID(jobj.getString("TEMPLETEID"));
                                            manageCertificatePOJO.setTitle(jobj.getString("TITLE"));
                                            manageCertificatePOJO.setMOde(jobj.getString("MODE"));
                                            manageCertificatePOJO.setUSerType(jobj.getString("USERTYPE"));

                                            array_manage_certificate.add(manageCertificatePOJO);
                                        }

                                        // Refreshes the stored total so that the next Next or Prev
                                        // click compares against the latest server count.
                                        TOTAL_LIST_ITEMS = jsonArray.getJSONObject(0).getString("TOTALCOUNT");

                                        SharedPreferences.Editor editor = sharedpreferences.edit();
                                        editor.putString("Total_count_manage_certificate", TOTAL_LIST_ITEMS);
                                        editor.apply();
                                        editor.commit();

                                        // Once the list has grown past ten rows there is a step to
                                        // undo, so Prev becomes usable.
                                        Prev.setEnabled(true);
                                        manageCertificateAdapter = new ManageCertificateAdapter(getActivity(), array_manage_certificate);
                                        list_certificate_list.setAdapter(manageCertificateAdapter);
                                        // Scrolls to the first row of the newly added block, for
                                        // example position 20 − 10 = 10, the eleventh row, after
                                        // growing from 10 to 20.
                                        list_certificate_list.setSelection(Integer.valueOf(display_item_count.getText().toString()) - 10);

                                    } else {
                                        String message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                                    }


                                } catch (Exception e) {
                                    // A malformed response or a missing key lands here and is only
                                    // logged, leaving the list and buttons unchanged.
                                    e.printStackTrace();
                                }
                            }
                        }).execute("https://school-portal.example/services/ManageCertificateLettersService.asmx/GetAllCertificateLettersList");

                    } else {
                        // Reached when the stored total does not exceed the current count, so no
                        // further rows can be fetched.
                        Next.setEnabled(false);
                        Next.setTextColor(Color.parseColor("#e9e9e9"));
                    }
                }
            }
        });
        // Shrinks the requested window by ten and reloads, the reverse of the Next handler.
        Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String total_count = sharedpreferences.getString("Total_count_manage_certificate", "");
                // At exactly 10 nothing happens, so the count cannot drop below one step.
                if (NUM_ITEMS_PAGE > 10) {
                    NUM_ITEMS_PAGE = NUM_ITEMS_PAGE - 10;
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

                    // Checked after the decrement. Example: total 25 and count 30 gives 20, then
                    // 25 > 20 reloads 20 rows. With total 15 and count 20, the count becomes 10,
                    // 15 > 10 reloads, and the following click does nothing at 10.
                    if (Integer.valueOf(total_count) > Integer.valueOf( display_item_count.getText().toString())) {


                        params = new HashMap<String, String>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("searchKey",searchView.getText().toString());
                        params.put("displayLength", display_item_count.getText().toString());

                        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                            @Override
                            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                try {
                                    JSONObject jsonObject = new JSONObject(jsonFromNet);
                                    JSONArray jsonArray = jsonObject.getJSONArray("CertificateLettersInformation");
                                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                        array_manage_certificate = new ArrayList<>();
                                        for (int i = 1; i < jsonArray.length(); i++) {
                                            JSONObject jobj = jsonArray.getJSONObject(i);
                                            ManageCertificatePOJO manageCertificatePOJO = new ManageCertificatePOJO();
                                            manageCertificatePOJO.setTemplatID(jobj.getString("TEMPLETEID"));
                                            manageCertificatePOJO.setTitle(jobj.getString("TITLE"));
                                            manageCertificatePOJO.setMOde(jobj.getString("MODE"));
                                            manageCertificatePOJO.setUSerType(jobj.getString("USERTYPE"));
                                            array_manage_certificate.add(manageCertificatePOJO);
                                        }
                                        manageCertificateAdapter = new ManageCertificateAdapter(getActivity(), array_manage_certificate);
                                        list_certificate_list.setAdapter(manageCertificateAdapter);
                                        // Same anchor as the Next step: with 20 rows requested
                                        // this selects position 10.
                                        list_certificate_list.setSelection(Integer.valueOf(display_item_count.getText().toString()) - 10);
                                        // A shrunk list always leaves room to grow again, so Next
                                        // is re-enabled and its grey text colour is reset to
                                        // black.
                                        Next.setEnabled(true);
                                        Next.setTextColor(Color.parseColor("#000000"));
                                    } else {
                                        String message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                                    }


                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).execute("https://school-portal.example/services/ManageCertificateLettersService.asmx/GetAllCertificateLettersList");

                    } else {
                        // Reached when the reduced count already covers the stored total; the
                        // button text has still been lowered.
                        Prev.setEnabled(false);
                        Prev.setTextColor(Color.parseColor("#e9e9e9"));
                    }

                }
            }
        });

        // Only afterTextChanged does work; the other two callbacks are required by TextWatcher and
        // left empty.
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Fires once per edit, so each typed or deleted character posts its own request with
            // the current display length.
            @Override
            public void afterTextChanged(Editable editable) {

                params = new HashMap<String, String>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("searchKey",searchView.getText().toString());
                params.put("displayLength", display_item_count.getText().toString());

                new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject jsonObject = new JSONObject(jsonFromNet);
                            // Logs the full response at error level under the tag "Response Doc".
                            Log.e("Response Doc ",jsonObject.toString());
                            JSONArray jsonArray = jsonObject.getJSONArray("CertificateLettersInformation");
                            // On success the list replaces the "no data" view and Next is enabled;
                            // the stored total count is not updated by a search.
                            if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                no_data.setVisibility(View.GONE);
                                list_certificate_list.setVisibility(View.VISIBLE);
                                Next.setEnabled(true);
                                array_manage_certificate = new ArrayList<>();
                                // Index 0 is the status entry, so rows start at 1; a response
                                // holding only the status entry yields an empty adapter.
                                for (int index = 1; index<jsonArray.length(); index++) {

                                    JSONObject jobj = jsonArray.getJSONObject(index);
                                    ManageCertificatePOJO manageCertificatePOJO = new ManageCertificatePOJO();
                                    manageCertificatePOJO.setTemplatID(jobj.getString("TEMPLETEID"));
                                    manageCertificatePOJO.setTitle(jobj.getString("TITLE"));
                                    manageCertificatePOJO.setMOde(jobj.getString("MODE"));
                                    manageCertificatePOJO.setUSerType(jobj.getString("USERTYPE"));
                                    array_manage_certificate.add(manageCertificatePOJO);

                                }
                                manageCertificateAdapter = new ManageCertificateAdapter(getActivity(), array_manage_certificate);
                                list_certificate_list.setAdapter(manageCertificateAdapter);
                            } else {
                                // On a non-200 status the list is hidden behind the "no data" view
                                // and Next is disabled, so the user cannot step an empty result.
                                no_data.setVisibility(View.VISIBLE);
                                list_certificate_list.setVisibility(View.GONE);
                                Next.setEnabled(false);
                                String message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://school-portal.example/services/ManageCertificateLettersService.asmx/GetAllCertificateLettersList");

            }
        });

        return view;
    }

    /**
     * Builds the first request from the current search text and display length, then, on a 200
     * status, fills the list and stores TOTALCOUNT for the Next and Prev checks.
     */
    private void getAllCertificateLIst() {
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("searchKey", searchView.getText().toString());
        params.put("displayLength", display_item_count.getText().toString());

        // The listener receives the raw response text; the four-key layout of the map is the same
        // one used by the step and search requests.
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                try {
                    JSONObject jsonObject = new JSONObject(jsonFromNet);
                    JSONArray jsonArray = jsonObject.getJSONArray("CertificateLettersInformation");
                    // Entry 0 carries the status and total count; the records start at index 1
                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                        // Undoes any earlier "no data" state before the rows are shown.
                        no_data.setVisibility(View.GONE);
                        list_certificate_list.setVisibility(View.VISIBLE);
                        array_manage_certificate = new ArrayList<>();
                        for (int i = 1; i < jsonArray.length(); i++) {

                            JSONObject jobj = jsonArray.getJSONObject(i);
                            ManageCertificatePOJO manageCertificatePOJO = new ManageCertificatePOJO();
                            manageCertificatePOJO.setTemplatID(jobj.getString("TEMPLETEID"));
                            manageCertificatePOJO.setTitle(jobj.getString("TITLE"));
                            manageCertificatePOJO.setMOde(jobj.getString("MODE"));
                            manageCertificatePOJO.setUSerType(jobj.getString("USERTYPE"));

                            array_manage_certificate.add(manageCertificatePOJO);
                        }

                        // TOTALCOUNT is read from the status entry, not from the number of rows
                        // returned, so it can exceed the rows shown.
                        TOTAL_LIST_ITEMS = jsonArray.getJSONObject(0).getString("TOTALCOUNT");

                        // Stored as a string under "Total_count_manage_certificate", which the
                        // Next handler reads back with Integer.valueOf.
                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        editor.putString("Total_count_manage_certificate", TOTAL_LIST_ITEMS);
                        editor.apply();
                        editor.commit();

                        // A fresh adapter is built from the new list rather than an existing one
                        // being updated.
                        manageCertificateAdapter = new ManageCertificateAdapter(getActivity(), array_manage_certificate);
                        list_certificate_list.setAdapter(manageCertificateAdapter);
                    } else {
                        // Without a 200 status the list is hidden and the server's message is
                        // shown as a toast.
                        no_data.setVisibility(View.VISIBLE);
                        list_certificate_list.setVisibility(View.GONE);
                        String message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    }


                } catch (Exception e) {
                    // Any parse failure leaves the views as they were, so on first load the list
                    // keeps its layout default.
                    e.printStackTrace();
                }
            }
        }).execute("https://school-portal.example/services/ManageCertificateLettersService.asmx/GetAllCertificateLettersList");
    }
}
