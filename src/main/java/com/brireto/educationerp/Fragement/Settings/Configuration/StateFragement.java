/*
 * Fetches a list of states from the GetStateList web service and shows it in a list that grows or
 * shrinks in steps of ten rows and can be filtered by a search box. The first load, the Next and
 * Prev buttons and each search edit all post the same form fields, differing only in the
 * displayLength and searchkey they send, and each success rebuilds the adapter from scratch.
 * NUM_ITEMS_PAGE and the text of display_item_count are kept equal and act as the current window
 * size. Totals pass between handlers through shared preferences, and every request goes through
 * one lazily created Volley queue that is torn down when the fragment is destroyed.
 */
package com.brireto.educationerp.Fragement.Settings.Configuration;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.brireto.educationerp.Fragement.Settings.ConfigurationFragement;
import com.brireto.educationerp.POJO.Settings.Configuration.CountrySpinnerName;
import com.brireto.educationerp.POJO.Settings.Configuration.StatePOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.adapter.Settings.Configuration.StateAdapter;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds views and parsed rows as fields so the anonymous listeners and response callbacks created
 * in onCreateView can still reach them after that method returns.
 */
public class StateFragement extends Fragment {

    AlertDialog dialog;
    View customView;
    ArrayList<CountrySpinnerName> country_spinner_list;
    /**
     * Replaced with a new adapter on every successful response rather than updated in place.
     */
    StateAdapter stateAdapter;
    Spinner spinner;
    Map<String, String> params;
    ListView list_state;
    /**
     * Rebuilt from an empty list on each successful response, so it only ever holds the rows of
     * the latest reply.
     */
    ArrayList<StatePOJO> array_state_list;
    ProgressDialog mprogress;
    PostCallWSTask postcalltask;
    /**
     * Opened in onCreateView under the EducationERP name in private mode; it supplies the login
     * entity and branch ids sent with each request and carries the Total_count and
     * updated_total_count strings between handlers.
     */
    SharedPreferences sharedpreferences;
    ImageView back_arrow;
    TextView no_data, error;
    Button Next, Prev, create_state, display_item_count;
    EditText search, new_state_name;
    LinearLayout create_state_btn;
    /**
     * Set from the TotalCount field of the first successful load and also written to preferences
     * as Total_count, which is the copy the Next handler reads.
     */
    public String TOTAL_LIST_ITEMS;
    /**
     * Created on first use by getRequestQueue and reset to null in onDestroy; go through that
     * method rather than the field so that a queue exists.
     */
    private RequestQueue requestQueue;

    /**
     * Read by the input filter at the end of the class: inserted text that appears in this string
     * as a whole is rejected.
     */
    private String blockCharacterSet = "~#^|$%&*!@0123456789_;-:";
    /**
     * The number of rows currently requested; it starts at 10, grows by 10 on Next and shrinks by
     * 10 on Prev, and no code here lowers it below 10.
     */
    public int NUM_ITEMS_PAGE = 10;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without attaching to the container, because a Fragment returns its root view
        // and the framework adds it.
        View view = inflater.inflate(R.layout.fragement_state, container, false);

        list_state = (ListView) view.findViewById(R.id.state_list);

        // getContext is available here because onCreateView runs only while the fragment is
        // attached.
        sharedpreferences = this.getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        Typeface fontBold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        TextView title = (TextView) view.findViewById(R.id.title);
        title.setTypeface(fontBold);
        back_arrow = (ImageView) view.findViewById(R.id.back_arrow);
        Typeface regular_font = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        TextView state_name = (TextView) view.findViewById(R.id.state_name);
        state_name.setTypeface(regular_font);
        TextView country_name = (TextView) view.findViewById(R.id.country_name);
        country_name.setTypeface(regular_font);

        // Replaces this fragment in the frame container with the configuration screen; the
        // transaction makes no addToBackStack call.
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment fragment = new ConfigurationFragement();
                android.support.v4.app.FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, fragment);
                fragmentTransaction.commit();
            }
        });

        //Raleway semi-bold font for the column headers
        Typeface raleway_semibold_font = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        state_name.setTypeface(raleway_semibold_font);
        country_name.setTypeface(raleway_semibold_font);

        Prev = (Button) view.findViewById(R.id.btn_prev);
        Next = (Button) view.findViewById(R.id.btn_next);
        display_item_count = (Button) view.findViewById(R.id.display_item_count);
        // The button text starts as 10 and is always updated together with NUM_ITEMS_PAGE, because
        // several handlers read the window size back from this text rather than from the field.
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
        // Both paging buttons start disabled; Next is first enabled when the initial load
        // succeeds, and Prev when a Next request succeeds, which is also the moment
        // updated_total_count is stored.
        Prev.setEnabled(false);
        Next.setEnabled(false);
        no_data = (TextView) view.findViewById(R.id.no_data);

        // Queues the first request with an empty search key and a displayLength of 10, since the
        // button text was set just above. The reply arrives later on the main thread, after this
        // method has returned the view.
        getStateList();

        // Widens the window by ten rows and requests the larger list. With Total_count 25: the
        // first press sees 25 > 10, sets the window to 20 and asks for 20 rows; the second sees 25
        // > 20 and asks for 30; the third sees 25 > 30 fail and disables Next.
        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String total_List_Count = sharedpreferences.getString("Total_count", "");
                Log.e("total_count_from_API", total_List_Count);

                // No code here lowers NUM_ITEMS_PAGE below 10, so the first test holds and the
                // check on the stored total decides whether the press does anything.
                if (NUM_ITEMS_PAGE >= 10 && !total_List_Count.isEmpty()) {

                    // Total_count is written only by getStateList after a successful first load.
                    // Until then the stored value is the empty default, and the press is ignored.
                    // The right-hand side is the window size shown
                    // on the button, which always mirrors NUM_ITEMS_PAGE.
                    if (Integer.valueOf(total_List_Count) > Integer.valueOf(display_item_count.getText().toString())) {

                        // The window and its button text grow before the request is built, because
                        // getParams reads displayLength from the button text when Volley sends the
                        // request.
                        NUM_ITEMS_PAGE = NUM_ITEMS_PAGE + 10;
                        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

                        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://school-portal.example/services/StateService.asmx/GetStateList",
                                new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String Response) {
                                        try {

                                            JSONObject object = new JSONObject(Response);
                                            Log.e("Response", Response);

                                            // The reply is a StateInformation array whose element
                                            // 0 carries the status; the rows start at element 1.
                                            JSONArray jsonarray = object.getJSONArray("StateInformation");

                                            JSONObject statusCode_object = jsonarray.getJSONObject(0);
                                            String status_code = statusCode_object.getString("StatusCode");

                                            if (status_code.equals("200")) {

                                                array_state_list = new ArrayList<StatePOJO>();
                                                // Starting at 1 skips the status element.
                                                for (int i = 1; i < jsonarray.length(); i++) {
                                                    JSONObject jsonobject = jsonarray.getJSONObject(i);

                                                    StatePOJO statePOJO = new StatePOJO();
                                                    statePOJO.setCountry_id(jsonobject.getString("COUNTRYID"));
                                                    statePOJO.setCountry_name(jsonobject.getString("COUNTRYNAME"));
                                                    statePOJO.setState_id(jsonobject.getString("STATEID"));
                                                    statePOJO.setState_name(jsonobject.getString("STATENAME"));
                                                    array_state_list.add(statePOJO);
                                                }

                                                stateAdapter = new StateAdapter(getActivity(), array_state_list);
                                                list_state.setAdapter(stateAdapter);
                                                // Scrolls to the first row of the newly added block:
                                                // with the window now 20, the selection is 20 - 10 =
                                                // 10.
                                                list_state.setSelection(Integer.valueOf(display_item_count.getText().toString()) - 10);

                                                // TotalCount is taken from element 1, the same
                                                // object the loop above read as the first row, and
                                                // saved under updated_total_count, the key Prev
                                                // compares against.
                                                JSONObject totalCount_object = jsonarray.getJSONObject(1);
                                                String updated_total_list = totalCount_object.getString("TotalCount");

                                                SharedPreferences.Editor editor = sharedpreferences.edit();
                                                editor.putString("updated_total_count", updated_total_list);
                                                editor.apply();
                                                editor.commit();

                                                // Enabled only after updated_total_count has been
                                                // written in this same callback, so a Prev press
                                                // finds that value stored.
                                                Prev.setEnabled(true);

                                            } else {

                                                // On a non-200 status the list is left as it was and
                                                // only the server's DisplayMessage is shown, while
                                                // the window and its button text have already been
                                                // widened.
                                                JSONObject statusMessage_object = jsonarray.getJSONObject(0);
                                                String status_message = statusMessage_object.getString("DisplayMessage");
                                                Toast.makeText(getActivity(), status_message, Toast.LENGTH_SHORT).show();

                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {


                                // Only a Volley NetworkError shows the connection message and the
                                // no-data text; any other failure just shows the error's own
                                // message.
                                if (error instanceof NetworkError) {
                                    Toast.makeText(getActivity(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
                                    no_data.setVisibility(View.VISIBLE);
                                } else {
                                    Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }) {
                            @Override
                            protected Map<String, String> getParams() throws AuthFailureError {

                                Map<String, String> params = new HashMap<>();
                                params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                                params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                                params.put("stateId", "0");
                                params.put("displayLength", display_item_count.getText().toString());
                                // Sends the current search box text, so paging keeps any active
                                // filter; search is assigned further down in onCreateView, and no
                                // click can be handled before that method returns.
                                params.put("searchkey", search.getText().toString());

                                return params;
                            }
                        };

                        getRequestQueue().add(stringRequest);

                    } else {
                        // Disabled and greyed once the window is not smaller than the total; a
                        // successful Prev request turns it back on and restores its black text.
                        Next.setEnabled(false);
                        Next.setTextColor(Color.parseColor("#e9e9e9"));
                    }
                }
            }
        });

        // Shrinks the window by ten rows and requests the smaller list, comparing against the
        // updated_total_count saved by the last successful Next. With a total of 15: a window of
        // 20 drops to 10, 15 > 10 holds and ten rows are requested; a window of 30 drops to 20, 15
        // > 20 fails, so no request is sent and Prev is disabled while the button shows 20.
        Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String updated_total_list = sharedpreferences.getString("updated_total_count", "");

                // At a window of 10 the press does nothing, which keeps NUM_ITEMS_PAGE at 10 or
                // above.
                if (NUM_ITEMS_PAGE > 10) {
                    NUM_ITEMS_PAGE = NUM_ITEMS_PAGE - 10;
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

                    if (Integer.valueOf(updated_total_list) > Integer.valueOf(display_item_count.getText().toString())) {


                        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://school-portal.example/services/StateService.asmx/GetStateList",
                                new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String Response) {
                                        try {

                                            JSONObject object = new JSONObject(Response);
                                            Log.e("Response", Response);

                                            JSONArray jsonarray = object.getJSONArray("StateInformation");

                                            JSONObject statusCode_object = jsonarray.getJSONObject(0);
                                            String status_code = statusCode_object.getString("StatusCode");

                                            if (status_code.equals("200")) {

                                                array_state_list = new ArrayList<StatePOJO>();
                                                for (int i = 1; i < jsonarray.length(); i++) {
                                                    JSONObject jsonobject = jsonarray.getJSONObject(i);

                                                    StatePOJO statePOJO = new StatePOJO();
                                                    statePOJO.setCountry_id(jsonobject.getString("COUNTRYID"));
                                                    statePOJO.setCountry_name(jsonobject.getString("COUNTRYNAME"));
                                                    statePOJO.setState_id(jsonobject.getString("STATEID"));
                                                    statePOJO.setState_name(jsonobject.getString("STATENAME"));
                                                    array_state_list.add(statePOJO);
                                                }

                                                stateAdapter = new StateAdapter(getActivity(), array_state_list);
                                                list_state.setAdapter(stateAdapter);
                                                // Same offset as in Next: a window of 20 selects row
                                                // 10, a window of 10 selects row 0.
                                                list_state.setSelection(Integer.valueOf(display_item_count.getText().toString()) - 10);


                                                // A successful shrink means rows lie beyond the
                                                // window again, so Next is turned back on and its
                                                // greyed text reset to black.
                                                Next.setEnabled(true);
                                                Next.setTextColor(Color.parseColor("#000000"));

                                            } else {

                                                JSONObject statusMessage_object = jsonarray.getJSONObject(0);
                                                String status_message = statusMessage_object.getString("DisplayMessage");
                                                Toast.makeText(getActivity(), status_message, Toast.LENGTH_SHORT).show();

                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {

                                if (error instanceof NetworkError) {
                                    Toast.makeText(getActivity(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
                                    no_data.setVisibility(View.VISIBLE);
                                } else {
                                    Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }) {
                            @Override
                            protected Map<String, String> getParams() throws AuthFailureError {

                                Map<String, String> params = new HashMap<>();
                                params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                                params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                                params.put("stateId", "0");
                                params.put("displayLength", display_item_count.getText().toString());
                                params.put("searchkey", search.getText().toString());
                                return params;
                            }
                        };

                        getRequestQueue().add(stringRequest);

                    } else {
                        // Greyed with the same colour used for a disabled Next.
                        Prev.setEnabled(false);
                        Prev.setTextColor(Color.parseColor("#e9e9e9"));
                        Toast.makeText(getActivity(),"End of Records..!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        search = (EditText) view.findViewById(R.id.searchView);
        // Filters the list on the server as the user types; only afterTextChanged does any work.
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // A new request is queued on every text change, and any earlier search request
                // still pending is cancelled, so only the latest search term decides what the
                // list shows.
                StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://school-portal.example/services/StateService.asmx/GetStateList",
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String Response) {
                                try {

                                    JSONObject object = new JSONObject(Response);
                                    Log.e("Response", Response);

                                    JSONArray jsonarray = object.getJSONArray("StateInformation");

                                    JSONObject statusCode_object = jsonarray.getJSONObject(0);
                                    String status_code = statusCode_object.getString("StatusCode");

                                    if (status_code.equals("200")) {

                                        // Shows the list again in case an earlier search or load
                                        // hid it behind the no-data text.
                                        no_data.setVisibility(View.GONE);
                                        list_state.setVisibility(View.VISIBLE);

                                        array_state_list = new ArrayList<StatePOJO>();
                                        for (int i = 1; i < jsonarray.length(); i++) {
                                            JSONObject jsonobject = jsonarray.getJSONObject(i);

                                            // Search rows carry only the state and country names;
                                            // their ids are left unset, unlike rows built by the
                                            // other handlers.
                                            StatePOJO statesummarypojo = new StatePOJO();
                                            statesummarypojo.setState_name(jsonobject.getString("STATENAME"));
                                            statesummarypojo.setCountry_name(jsonobject.getString("COUNTRYNAME"));
                                            array_state_list.add(statesummarypojo);
                                        }

                                        stateAdapter = new StateAdapter(getActivity(), array_state_list);
                                        list_state.setAdapter(stateAdapter);

                                    } else {

                                        // A non-200 status hides the list and shows the no-data
                                        // text instead of leaving stale rows visible.
                                        no_data.setVisibility(View.VISIBLE);
                                        list_state.setVisibility(View.GONE);

                                        JSONObject statusMessage_object = jsonarray.getJSONObject(0);
                                        String status_message = statusMessage_object.getString("DisplayMessage");
                                        Toast.makeText(getActivity(), status_message, Toast.LENGTH_SHORT).show();
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        if (error instanceof NetworkError) {
                            Toast.makeText(getActivity(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
                            no_data.setVisibility(View.VISIBLE);
                        } else {
                            Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }) {
                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {

                        Map<String, String> params = new HashMap<>();
                        params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("stateId", "0");
                        // The current window size is kept, so a search asks for as many rows as
                        // the list was showing before.
                        params.put("displayLength", display_item_count.getText().toString());
                        // An emptied search box sends an empty key, as the first load does.
                        params.put("searchkey", search.getText().toString());
                        return params;
                    }
                };

                stringRequest.setTag("search");
                // Volley never delivers a response for a cancelled request, so a slow reply to an
                // older term cannot overwrite the result of a newer one; the new request is added
                // after the cancel and so is not caught by it.
                getRequestQueue().cancelAll("search");
                getRequestQueue().add(stringRequest);
            }
        });

        // Opens the create-state screen in the same frame container, with the same replace and no
        // back-stack entry, as the back arrow does.
        create_state = (Button) view.findViewById(R.id.create_state);
        create_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment fragment = new CreateStateFragement();
                android.support.v4.app.FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, fragment);
                fragmentTransaction.commit();
            }
        });

        return view;
    }

    /**
     * Loads the first window of states with no search key; it is the only place that writes
     * Total_count, which the Next handler needs before a press can page.
     */
    private void getStateList() {

        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://school-portal.example/services/StateService.asmx/GetStateList",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String Response) {
                        try {

                            JSONObject object = new JSONObject(Response);
                            Log.e("Response", Response);

                            JSONArray jsonarray = object.getJSONArray("StateInformation");

                            // the first entry carries the status, the state rows follow it
                            JSONObject statusCode_object = jsonarray.getJSONObject(0);
                            String status_code = statusCode_object.getString("StatusCode");

                            if (status_code.equals("200")) {

                                no_data.setVisibility(View.GONE);
                                list_state.setVisibility(View.VISIBLE);
                                // Enabling Next and storing Total_count happen in the same
                                // main-thread callback, so no Next press can run between them.
                                Next.setEnabled(true);

                                array_state_list = new ArrayList<StatePOJO>();
                                for (int i = 1; i < jsonarray.length(); i++) {
                                    JSONObject jsonobject = jsonarray.getJSONObject(i);

                                    StatePOJO statePOJO = new StatePOJO();
                                    statePOJO.setCountry_id(jsonobject.getString("COUNTRYID"));
                                    statePOJO.setCountry_name(jsonobject.getString("COUNTRYNAME"));
                                    statePOJO.setState_id(jsonobject.getString("STATEID"));
                                    statePOJO.setState_name(jsonobject.getString("STATENAME"));
                                    array_state_list.add(statePOJO);
                                }

                                stateAdapter = new StateAdapter(getActivity(), array_state_list);
                                list_state.setAdapter(stateAdapter);

                                // As in the Next handler, TotalCount is read from element 1, the
                                // object the loop above read as the first row.
                                JSONObject totalCount_object = jsonarray.getJSONObject(1);
                                TOTAL_LIST_ITEMS = totalCount_object.getString("TotalCount");

                                SharedPreferences.Editor editor = sharedpreferences.edit();
                                editor.putString("Total_count", TOTAL_LIST_ITEMS);
                                editor.apply();
                                editor.commit();

                                Integer.parseInt(TOTAL_LIST_ITEMS);

                            } else {
                                // On a non-200 status the list is hidden and Next stays disabled,
                                // so paging cannot start.
                                no_data.setVisibility(View.VISIBLE);
                                list_state.setVisibility(View.GONE);
                                Next.setEnabled(false);

                                JSONObject statusMessage_object = jsonarray.getJSONObject(0);
                                String status_message = statusMessage_object.getString("DisplayMessage");
                                Toast.makeText(getActivity(), status_message, Toast.LENGTH_SHORT).show();

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {


                if (error instanceof NetworkError) {
                    Toast.makeText(getActivity(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
                    no_data.setVisibility(View.VISIBLE);
                } else {
                    Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> params = new HashMap<>();
                params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("stateId", "0");
                params.put("displayLength", display_item_count.getText().toString());
                // The first load sends an empty key, whatever the search box holds at that time.
                params.put("searchkey", "");

                return params;
            }
        };

        getRequestQueue().add(stringRequest);
    }

    /**
     * Creates the queue on the first call using the activity context and returns that same queue
     * afterwards, so all requests from this fragment share it and can be cancelled together.
     */
    private RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getActivity());
        }
        return requestQueue;
    }

    /**
     * Cancels every pending request so that no callback reaches this fragment's views after it is
     * gone, then stops the queue's threads; clearing the field makes a later getRequestQueue call
     * build a fresh queue.
     */
    @Override
    public void onDestroy() {
        if (requestQueue != null) {
            // A filter that returns true matches every request, whatever its tag.
            requestQueue.cancelAll(new RequestQueue.RequestFilter() {
                @Override
                public boolean apply(Request<?> request) {
                    return true;
                }
            });
            requestQueue.stop();
            requestQueue = null;
        }
        super.onDestroy();
    }

    //Allow only text Characters
    private InputFilter filter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Returning an empty string drops the inserted text; returning null keeps the input
            // exactly as typed.
            if (source != null && blockCharacterSet.contains("" + source)) {
                error.setVisibility(View.VISIBLE);
                error.setText("only text input");
                return "";
            }
            return null;
        }
    };
}
