/*
 * Shows the country list for the logged-in entity and branch in pages, lets the user search it,
 * and creates new countries through a popup. Each list fetch posts form fields to the
 * GetCountryList service on one lazily created Volley queue. It then rebuilds the adapter from the
 * "CountryInformation" array, where element 0 carries the status and message and later elements
 * carry rows. Paging raises or lowers the requested row count by 10 and scrolls to the last block.
 * Two totals in shared preferences carry the server's count from the first load to Next, and from
 * Next to Prev. The create popup is built once in onCreate, wired on each press of the create
 * button, and reloads the list on success; onDestroy cancels pending requests.
 */
package com.brireto.educationerp.Fragement.Settings.Configuration;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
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
import com.brireto.educationerp.POJO.Settings.Configuration.CountryPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.adapter.Settings.Configuration.CountryAdapter;
import com.brireto.educationerp.helpers.FontAwesomeTextview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class CountryFragement extends Fragment {
    /**
     * Replaced by a new adapter after every successful list response, never updated in place.
     */
    CountryAdapter countryAdapter;
    Context mContext;
    EditText search;
    ProgressDialog mprogress;
    /**
     * Total row count as a string, taken from the TotalCount field of the first country row on the
     * first load, then saved as "Total_count" for the Next button.
     */
    public String TOTAL_LIST_ITEMS;
    Button Prev, Next, create_country;
    /**
     * Opened in onCreate on the "EducationERP" file; it supplies the login entity, branch and user
     * IDs and stores the two running totals.
     */
    SharedPreferences sharedpreferences;
    ListView list_country;
    /**
     * Rebuilt from scratch on each response, so it only ever holds the rows of the latest fetch.
     */
    ArrayList<CountryPOJO> array_country_list;
    /**
     * Letters and spaces are not in this set, so they pass the filter; every digit and each symbol
     * listed here is blocked.
     */
    private String blockCharacterSet = "~#^|$%&*!@0123456789_;-:";
    /**
     * Number of rows currently requested, moved in steps of 10; its text copy in
     * display_item_count is what the requests actually send as displayLength.
     */
    public int NUM_ITEMS_PAGE = 10;
    /**
     * Its label doubles as state: getParams reads displayLength from this text when the request is
     * sent, and the paging handlers compare totals against it.
     */
    Button display_item_count;
    TextView no_data;
    /**
     * Built once around customView, so the popup keeps its views, and any typed text, between
     * openings.
     */
    AlertDialog dialog;
    EditText new_country_name;
    View customView;
    ImageView close;
    /**
     * Assigned only when the create button is pressed, which happens before the filter below is
     * attached to the name field.
     */
    TextView error;
    LinearLayout create_btn;
    ImageView back_arrow;
    /**
     * Created on first use by getCountryQueue and shared by every request here; onDestroy stops it
     * and sets it to null.
     */
    private RequestQueue countryQueue;
    // Rejects digits and symbols typed into the country name
    private InputFilter filter = new InputFilter() {

        @Override
        public CharSequence filter(CharSequence source, int i, int j, Spanned spanned, int k, int l) {
            // Blocks a chunk when any inserted character is in blockCharacterSet, so a typed or
            // pasted digit or symbol is dropped; returning null keeps the input as typed.
            for (int c = i; source != null && c < j; c++) {
                if (blockCharacterSet.indexOf(source.charAt(c)) != -1) {
                    // error always refers to the popup's error view at this point, because the
                    // create handler looks it up before it installs this filter.
                    error.setVisibility(View.VISIBLE);
                    error.setText("only text input");
                    return "";
                }
            }
            return null;
        }
    };

    public CountryFragement() {
        // Required empty public constructor
    }


    /**
     * Prepares what outlives the view: the preferences, the progress dialog and the create popup.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedpreferences = this.getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        Typeface fonts = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface fonts1 = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        mprogress = new ProgressDialog(getActivity(), R.style.MyAlertDialogStyle);
        mprogress.setMessage("Loading..");
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        // The popup layout is inflated once and shared by the dialog and the create handler's
        // lookups, so those lookups see the same views every time.
        customView = inflater.inflate(R.layout.create_popup_country, null);
        builder.setView(customView);
        dialog = builder.create();
    }

    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Cancelling every request first means Volley delivers no callback to a fragment that is
        // going away; nulling the queue lets getCountryQueue build a fresh one if a request comes
        // later.
        if (countryQueue != null) {
            countryQueue.cancelAll(new RequestQueue.RequestFilter() {
                @Override
                public boolean apply(Request<?> request) {
                    return true;
                }
            });
            countryQueue.stop();
            countryQueue = null;
        }
        super.onDestroy();
    }

    /**
     * Lazily builds the queue on the application context, so the queue does not keep the activity
     * alive.
     */
    private RequestQueue getCountryQueue() {
        if (countryQueue == null) {
            countryQueue = Volley.newRequestQueue(getActivity().getApplicationContext());
        }
        return countryQueue;
    }

    /**
     * Loads the first displayLength rows with an empty search key and records the server total for
     * paging. It is called from onCreateView and again after a country is created.
     */
    private void getCountryList() {
        RequestQueue requestQueue = getCountryQueue();
        StringRequest request = new StringRequest(Request.Method.POST, "https://erp-backend.example/services/CountryService.asmx/GetCountryList", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject parentObjects = new JSONObject(response);
                    Log.e("Response", response);
                    // Element 0 holds StatusCode and DisplayMessage, and later elements are
                    // country rows. An empty or missing array throws here and is only printed by
                    // the catch below.
                    JSONArray country_list = parentObjects.getJSONArray("CountryInformation");

                    // Status is compared as the string "200", not as a number.
                    if (country_list.getJSONObject(0).getString("StatusCode").equals("200")) {
                        no_data.setVisibility(View.GONE);
                        list_country.setVisibility(View.VISIBLE);
                        Next.setEnabled(true);
                        array_country_list = new ArrayList<>();

                        // Starts at 1 so that the status object in element 0 is not turned into a
                        // row.
                        for (int i = 1; i < country_list.length(); i++) {
                            JSONObject countrylist_array = country_list.getJSONObject(i);
                            Log.e("country_name", String.valueOf(countrylist_array));
                            CountryPOJO countryPOJO = new CountryPOJO();
                            countryPOJO.setCountry_name(countrylist_array.getString("COUNTRYNAME"));
                            countryPOJO.setCountry_id(countrylist_array.getString("COUNTRYID"));
                            array_country_list.add(countryPOJO);
                        }

                        countryAdapter = new CountryAdapter(getActivity(), array_country_list);
                        list_country.setAdapter(countryAdapter);
                        // The total is read from element 1, the first country row, so the server
                        // must send TotalCount on that row.
                        JSONObject total_count = country_list.getJSONObject(1);
                        TOTAL_LIST_ITEMS = total_count.getString("TotalCount");

                        // Saved under "Total_count" so that the Next handler can compare it with
                        // the current row count.
                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        editor.putString("Total_count", TOTAL_LIST_ITEMS);
                        editor.apply();
                        editor.commit();

                        Log.e("list_items", String.valueOf(Integer.parseInt(TOTAL_LIST_ITEMS)));

                    } else {
                        // On a non-200 status the list is hidden and Next is disabled, so paging
                        // cannot start from an empty result.
                        no_data.setVisibility(View.VISIBLE);
                        list_country.setVisibility(View.GONE);
                        Next.setEnabled(false);
                        String message = country_list.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Only a NetworkError shows the connection message and the empty-state view; other
                // errors toast Volley's own message.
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
                Map<String, String> potValues = new HashMap<>();
                // Login IDs come from preferences and default to 0 when no login has stored them.
                potValues.put("entityID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                potValues.put("branchID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                potValues.put("countryId", "0");
                // Sends the label's current text, so the list request always asks for as many rows
                // as the page counter shows.
                potValues.put("displayLength", display_item_count.getText().toString());
                potValues.put("searchkey", "");
                return potValues;
            }
        };
        requestQueue.add(request);
    }


    /**
     * Finds the views, starts the first load, and wires the back, paging, create and search
     * controls.
     */
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View convertView = inflater.inflate(R.layout.fragement_country, container, false);
        create_country = (Button) convertView.findViewById(R.id.create);
        list_country = (ListView) convertView.findViewById(R.id.country_list);


        Prev = (Button) convertView.findViewById(R.id.btn_prev);
        Next = (Button) convertView.findViewById(R.id.btn_next);
        display_item_count = (Button) convertView.findViewById(R.id.display_item_count);
        // Seeds the label from NUM_ITEMS_PAGE, so the first request asks for 10 rows.
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
        final Typeface fonts = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        final Typeface fonts1 = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        no_data = (TextView) convertView.findViewById(R.id.no_data);
        // Both paging buttons start disabled; the first successful load enables Next, and only a
        // successful Next response enables Prev.
        Prev.setEnabled(false);
        Next.setEnabled(false);
        // Must come after list_country, Next, display_item_count and no_data are found, since the
        // callbacks and getParams use them.
        getCountryList();
        back_arrow = (ImageView) convertView.findViewById(R.id.back_arrow);
        // Returns to the configuration screen by replacing the shared frame container with a new
        // ConfigurationFragement.
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConfigurationFragement fragment = new ConfigurationFragement();
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.frame, fragment);
                transaction.commit();
            }
        });
        TextView country = (TextView) convertView.findViewById(R.id.title);
        country.setTypeface(fonts);





        // Paging works by growing the requested row count rather than by using an offset: each
        // Next asks for 10 more rows from the start and scrolls to the newest block.
        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String total_count_value = sharedpreferences.getString("Total_count", "");
                Log.e("total_count_from_API", total_count_value);

                // NUM_ITEMS_PAGE starts at 10 and only moves in steps of 10 without dropping below
                // 10, so this branch runs whenever a total is stored.
                if (NUM_ITEMS_PAGE >= 10 && !total_count_value.isEmpty()) {
                    // Example: a total of 25 with 10 shown gives 25 > 10, so 20 rows are
                    // requested; at 20 shown, 30 are requested; at 30 shown, 25 > 30 fails and the
                    // else branch ends paging.
                    if (Integer.valueOf(total_count_value) > Integer.valueOf(display_item_count.getText().toString())) {
                        // The counter and label move before the request is sent, so getParams
                        // already sends the new count.
                        NUM_ITEMS_PAGE = NUM_ITEMS_PAGE + 10;
                        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

                        final RequestQueue requestQueue = getCountryQueue();
                        StringRequest request = new StringRequest(Request.Method.POST, "https://erp-backend.example/services/CountryService.asmx/GetCountryList", new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                try {
                                    JSONObject parentObjects = new JSONObject(response);
                                    Log.e("Response", response);
                                    JSONArray country_list = parentObjects.getJSONArray("CountryInformation");

                                    if (country_list.getJSONObject(0).getString("StatusCode").equals("200")) {
                                        array_country_list = new ArrayList<>();

                                        for (int i = 1; i < country_list.length(); i++) {
                                            JSONObject countrylist_array = country_list.getJSONObject(i);
                                            Log.e("country_name", String.valueOf(countrylist_array));
                                            CountryPOJO countryPOJO = new CountryPOJO();
                                            countryPOJO.setCountry_name(countrylist_array.getString("COUNTRYNAME"));
                                            countryPOJO.setCountry_id(countrylist_array.getString("COUNTRYID"));
                                            array_country_list.add(countryPOJO);
                                        }

                                        countryAdapter = new CountryAdapter(getActivity(), array_country_list);
                                        list_country.setAdapter(countryAdapter);
                                        // Scrolls to the first row of the newest block; with 20
                                        // rows requested this selects index 10.
                                        list_country.setSelection((Integer.valueOf(display_item_count.getText().toString()) - 10));
                                        // The total is read again from the first row and stored
                                        // separately as "updated_total_count" for the Prev
                                        // handler.
                                        JSONObject total_count = country_list.getJSONObject(1);
                                        String total = total_count.getString("TotalCount");

                                        SharedPreferences.Editor editor = sharedpreferences.edit();
                                        editor.putString("updated_total_count", total);
                                        editor.apply();
                                        editor.commit();
                                        // Prev is first enabled here, so its handler only runs
                                        // after this key has been written.
                                        Prev.setEnabled(true);

                                    } else {
                                        String message = country_list.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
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
                                Map<String, String> potValues = new HashMap<>();
                                potValues.put("entityID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                                potValues.put("branchID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                                potValues.put("countryId", "0");
                                potValues.put("displayLength", display_item_count.getText().toString());
                                potValues.put("searchkey", "");
                                return potValues;
                            }
                        };
                        requestQueue.add(request);

                    } else {
                        // Disabling and greying out Next marks the end; Prev's success handler
                        // enables it again and restores its colour.
                        Next.setEnabled(false);
                        Next.setTextColor(Color.parseColor("#e9e9e9"));
                        Toast.makeText(getActivity(), "End of Records..!", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });

        // Shrinks the requested row count by 10 and reloads, using the total that the last Next
        // response saved.
        Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String updated_total_count = sharedpreferences.getString("updated_total_count", "");

                // The counter never drops below 10; at 10 a Prev press does nothing.
                if (NUM_ITEMS_PAGE > 10) {
                    NUM_ITEMS_PAGE = NUM_ITEMS_PAGE - 10;
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                    // Example: with 30 shown and a total of 25, the counter falls to 20 and 25 >
                    // 20, so 20 rows are loaded and index 10 is selected.
                    if (Integer.valueOf(updated_total_count) > Integer.valueOf(display_item_count.getText().toString())) {

                        final RequestQueue requestQueue = getCountryQueue();
                        StringRequest request = new StringRequest(Request.Method.POST, "https://erp-backend.example/services/CountryService.asmx/GetCountryList", new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                try {
                                    JSONObject parentObjects = new JSONObject(response);
                                    Log.e("Response", response);
                                    JSONArray country_list = parentObjects.getJSONArray("CountryInformation");

                                    if (country_list.getJSONObject(0).getString("StatusCode").equals("200")) {
                                        array_country_list = new ArrayList<>();

                                        for (int i = 1; i < country_list.length(); i++) {
                                            JSONObject countrylist_array = country_list.getJSONObject(i);
                                            Log.e("country_name", String.valueOf(countrylist_array));
                                            CountryPOJO countryPOJO = new CountryPOJO();
                                            countryPOJO.setCountry_name(countrylist_array.getString("COUNTRYNAME"));
                                            countryPOJO.setCountry_id(countrylist_array.getString("COUNTRYID"));
                                            array_country_list.add(countryPOJO);
                                        }

                                        countryAdapter = new CountryAdapter(getActivity(), array_country_list);
                                        list_country.setAdapter(countryAdapter);
                                        list_country.setSelection((Integer.valueOf(display_item_count.getText().toString()) - 10));

                                        // Going back leaves at least one more block to move
                                        // forward to, so Next is enabled again and its normal
                                        // colour is restored.
                                        Next.setEnabled(true);
                                        Next.setTextColor(Color.parseColor("#000000"));
                                    } else {
                                        String message = country_list.getJSONObject(0).getString("DisplayMessage");
                                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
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
                                Map<String, String> potValues = new HashMap<>();
                                potValues.put("entityID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                                potValues.put("branchID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                                potValues.put("countryId", "0");
                                potValues.put("displayLength", display_item_count.getText().toString());
                                potValues.put("searchkey", "");
                                return potValues;
                            }
                        };
                        requestQueue.add(request);


                    } else {
                        // Reached when the total no longer exceeds the lowered count; Prev is then
                        // disabled and greyed out.
                        Prev.setEnabled(false);
                        Prev.setTextColor(Color.parseColor("#e9e9e9"));
                        Toast.makeText(getActivity(), "End of Records..!", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });
        // The popup's views are looked up and their listeners replaced on each press, because the
        // dialog and customView are reused across openings.
        create_country.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.show();
                // Must be assigned before the filter is attached at the name field below, since
                // the filter writes to this view.
                error = (TextView) customView.findViewById(R.id.error);
                error.setVisibility(View.GONE);
                Typeface fonts = Typeface.createFromAsset(getActivity().getAssets(), "fonts/fontawesome-webfont.ttf");
                FontAwesomeTextview country_check = (FontAwesomeTextview) customView.findViewById(R.id.check_country);
                country_check.setTypeface(fonts);

                new_country_name = (EditText) customView.findViewById(R.id.new_country_name);
                // Replaces any earlier filters with this one, so the same filter is installed
                // again on each opening rather than stacked.
                new_country_name.setFilters(new InputFilter[]{filter});
                String mOBtextval = new_country_name.getText().toString();
                create_btn = (LinearLayout) customView.findViewById(R.id.create_btn);
                create_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only an exactly empty field is rejected here; a name of spaces passes,
                        // and CreateNewCountry trims it before sending.
                        if (new_country_name.getText().toString().equals("")) {
                            error.setVisibility(View.VISIBLE);
                            error.setText("Field is Required");
                        } else
                            CreateNewCountry();
                    }
                });

                close = (ImageView) customView.findViewById(R.id.close);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        });

        search = (EditText) convertView.findViewById(R.id.searchView);
        search.setTypeface(fonts1);
        search.setTypeface(fonts1);
        TextView country_details = (TextView) convertView.findViewById(R.id.title_country);
        country_details.setTypeface(fonts1);

        // Each finished edit of the search box sends a new search request for the current text.
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Runs on every change, including deletions; an empty box searches with an empty key,
            // as the first load does.
            @Override
            public void afterTextChanged(Editable s) {
                Log.e("after", "after");
                final RequestQueue requestQueue = getCountryQueue();
                StringRequest request = new StringRequest(Request.Method.POST, "https://erp-backend.example/services/CountryService.asmx/GetCountryList", new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject parentObjects = new JSONObject(response);
                            Log.e("Response", response);
                            JSONArray country_list = parentObjects.getJSONArray("CountryInformation");

                            if (country_list.getJSONObject(0).getString("StatusCode").equals("200")) {
                                no_data.setVisibility(View.GONE);
                                list_country.setVisibility(View.VISIBLE);
                                array_country_list = new ArrayList<>();

                                for (int i = 1; i < country_list.length(); i++) {
                                    JSONObject countrylist_array = country_list.getJSONObject(i);
                                    Log.e("country_name", String.valueOf(countrylist_array));
                                    CountryPOJO countryPOJO = new CountryPOJO();
                                    countryPOJO.setCountry_name(countrylist_array.getString("COUNTRYNAME"));
                                    countryPOJO.setCountry_id(countrylist_array.getString("COUNTRYID"));
                                    array_country_list.add(countryPOJO);
                                }

                                countryAdapter = new CountryAdapter(getActivity(), array_country_list);
                                list_country.setAdapter(countryAdapter);
                            } else {
                                no_data.setVisibility(View.VISIBLE);
                                list_country.setVisibility(View.GONE);
                                String message = country_list.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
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
                        Map<String, String> potValues = new HashMap<>();
                        potValues.put("entityID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        potValues.put("branchID", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        potValues.put("countryId", "0");
                        potValues.put("displayLength", display_item_count.getText().toString());
                        // Unlike the other list requests, this one sends the box's text as the
                        // search key, along with the current row count.
                        potValues.put("searchkey", search.getText().toString());
                        return potValues;
                    }
                };
                // The tag lets the next keystroke cancel this request if it is still pending.
                request.setTag("search");
                // Cancelling before adding drops older pending searches but not the new one, so
                // only the latest text's response reaches the list.
                requestQueue.cancelAll("search");
                requestQueue.add(request);
            }
        });
        return convertView;
    }
    /**
     * Posts the typed name to InsertUpdateCountry. On success it closes the popup, clears the
     * field and reloads the list; on failure the popup stays open with the server's message.
     */
    private void CreateNewCountry() {

        RequestQueue requestQueue = getCountryQueue();
        StringRequest request = new StringRequest(Request.Method.POST, "https://erp-backend.example/services/CountryService.asmx/InsertUpdateCountry", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject parentObjects = new JSONObject(response);
                    Log.e("Response", response);
                    JSONArray createcountry_status = parentObjects.getJSONArray("CountryInformation");
                    // The create response uses the same layout, with the status and DisplayMessage
                    // in element 0.
                    if (createcountry_status.getJSONObject(0).getString("StatusCode").equals("200")) {
                        dialog.dismiss();

                        String Message= createcountry_status.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), Message, Toast.LENGTH_SHORT).show();
                        // Clearing the field matters because the dialog is reused; otherwise the
                        // old name would show on the next opening.
                        new_country_name.setText("");
                        // Reloads with the current row count and an empty search key, so the new
                        // country appears in the list.
                        getCountryList();
                    } else {
                        String Message = createcountry_status.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), Message, Toast.LENGTH_SHORT).show();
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
                Map<String, String> potValues = new HashMap<>();
                // These keys are spelled entityId and branchId, unlike the list requests' entityID
                // and branchID; each request keeps its own spelling.
                potValues.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                potValues.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                // countryId "0" is sent for every creation from this popup.
                potValues.put("countryId", "0");
                // Trimmed here, so leading and trailing spaces never reach the service.
                potValues.put("countryname", new_country_name.getText().toString().trim());
                // The creating user's ID comes from the login preferences and defaults to 0 like
                // the others.
                potValues.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
                return potValues;
            }
        };
        requestQueue.add(request);

    }

    /**
     * Callback for an activity that hosts this screen (DemoActivity).
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
