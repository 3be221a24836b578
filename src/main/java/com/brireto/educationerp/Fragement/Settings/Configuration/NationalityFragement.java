/*
 * Shows a searchable list of nationalities loaded from a web service, and lets the user add a new
 * one through a dialog. Every list load posts to GetNationalityList. The displayLength it sends is
 * the number shown on display_item_count, and Next and Prev raise or lower that number by 10 and
 * reload, so the list grows or shrinks as one window starting from the first record. The server's
 * total count is kept in SharedPreferences under two keys: getNationalityList writes the one that
 * Next reads, and Next writes the one that Prev reads. Adding a nationality posts to
 * InsertUpdateNationality and, on success, reruns getNationalityList.
 */
package com.brireto.educationerp.Fragement.Settings.Configuration;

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
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.brireto.educationerp.Fragement.Settings.ConfigurationFragement;
import com.brireto.educationerp.POJO.Settings.Configuration.NationalityMainPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Settings.Configuration.NationalityAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * All listeners parse the same response shape, a NationalityInformation array whose status entry
 * holds StatusCode and DisplayMessage. Only a StatusCode of "200" counts as success. Any other
 * code shows DisplayMessage in a toast. A JSON error inside a listener is caught and printed, so
 * the screen keeps whatever was applied before the failing step.
 */
public class NationalityFragement extends Fragment {
    ImageView back_arrow;
    Button create_nationality;
    EditText searchView;
    View customView;
    /**
     * customView, create_btn, new_nationality_name and dialog are assigned again each time the
     * create dialog opens, so they refer to the dialog opened most recently.
     */
    LinearLayout create_btn;
    EditText new_nationality_name;
    AlertDialog dialog;
    SharedPreferences sharedpreferences;
    ListView nationality_list;
    /**
     * Both are replaced with new instances on each successful list response and are never updated
     * in place.
     */
    ArrayList<NationalityMainPOJO> array_nationality;
    NationalityAdapter nationalityAdapter;
    /**
     * Holds TotalCount from the latest getNationalityList response. The copy stored under
     * Total_count_nationality is the one Next reads.
     */
    public String TOTAL_LIST_ITEMS;
    /**
     * display_item_count's text is sent as displayLength, and Next and Prev parse it back with
     * Integer.valueOf, so it must hold only digits.
     */
    Button Prev, Next, display_item_count;
    /**
     * Current window size. It starts at 10, Next and Prev change it in steps of 10, and
     * display_item_count's text is kept equal to it.
     */
    public int NUM_ITEMS_PAGE = 10;
    /**
     * error is the message view inside the create dialog. It stays null until the dialog is first
     * opened.
     */
    TextView no_data, error;
    /**
     * Characters the name filter rejects: every digit plus a set of punctuation and symbols.
     */
    private String blockCharacterSet = "~#^|$%&*!@0123456789_;-:";

    // Rejects blocked characters typed into the nationality name
    private InputFilter filter = new InputFilter() {

        // Returning "" drops the whole inserted text, and returning null keeps the edit as typed.
        // The filter writes to the error field, so that view must already be assigned, and the
        // create_nationality click handler finds it before installing the filter.
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            // Each inserted character is tested against the blocked set, so a typed "5" and a
            // pasted "a5" are both rejected.
            for (int i = start; source != null && i < end; i++) {
                if (blockCharacterSet.indexOf(source.charAt(i)) != -1) {
                    error.setVisibility(View.VISIBLE);
                    // The message stays up during later valid typing. It is hidden again only when
                    // the dialog is next opened.
                    error.setText("only text input");
                    return "";
                }
            }
            return null;
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The preferences are opened here, before onCreateView, so every listener below reads the
        // same file. It holds the login entity, branch and user ids and the two stored totals.
        sharedpreferences = this.getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.fragement_nationality, container, false);
        // The semi-bold face is used for the title and the three paging buttons, and the regular
        // face for the search box.
        Typeface bold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface regular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        back_arrow = (ImageView) v.findViewById(R.id.back_arrow);
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Replaces the content of R.id.frame with a new configuration screen. The
                // transaction is not added to the back stack, so the system back button does not
                // return to this list from there.
                ConfigurationFragement configurationFragement = new ConfigurationFragement();
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, configurationFragement);
                fragmentTransaction.commit();
            }
        });
        TextView tv = (TextView) v.findViewById(R.id.title);
        tv.setTypeface(bold);


        create_nationality = (Button) v.findViewById(R.id.create_nationality);
        searchView = (EditText) v.findViewById(R.id.searchView);
        nationality_list = (ListView) v.findViewById(R.id.nationality_list);
        Prev = (Button) v.findViewById(R.id.btn_prev);
        Next = (Button) v.findViewById(R.id.btn_next);
        display_item_count = (Button) v.findViewById(R.id.display_item_count);
        // The button acts as a label for the window size, so its text starts in step with
        // NUM_ITEMS_PAGE.
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
        no_data = (TextView) v.findViewById(R.id.no_data);
        // Both paging buttons stay disabled until a list arrives. A successful getNationalityList
        // enables Next, and Prev is first enabled by a successful Next.
        Prev.setEnabled(false);
        Next.setEnabled(false);

        searchView.setTypeface(regular);
        Prev.setTypeface(bold);
        Next.setTypeface(bold);
        display_item_count.setTypeface(bold);

        // Starts the first load with a window of 10 and an empty search key. Its response enables
        // Next and stores the total that Next compares against.
        getNationalityList();

        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set by getNationalityList. Before that response arrives the value is an empty
                // string, and the press is ignored.
                String total_count = sharedpreferences.getString("Total_count_nationality", "");
                // NUM_ITEMS_PAGE starts at 10 and changes only in steps of 10, and Prev never
                // lowers it below 10, so only an empty total fails this test.
                if (NUM_ITEMS_PAGE >= 10 && !total_count.isEmpty()) {
                    // Compares the server total with the current window. For example, with a total
                    // of 25 and a window of 10 the test passes and 20 rows are requested. At 20 it
                    // passes again and 30 are requested. At 30 it fails, and Next is disabled.
                    if ((Integer.valueOf(total_count)) > (Integer.valueOf(display_item_count.getText().toString()))) {
                        // The counter and label are updated before the request is queued, because
                        // getParams reads display_item_count when the body is built. That way the
                        // request asks for the enlarged window.
                        NUM_ITEMS_PAGE = NUM_ITEMS_PAGE + 10;
                        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

                        StringRequest request = new StringRequest(Request.Method.POST,
                                "https://school-portal.example/services/NationalityService.asmx/GetNationalityList",
                                new Response.Listener<String>() {


                                    @Override
                                    public void onResponse(String response) {
                                        try {

                                            JSONObject responseObject = new JSONObject(response);
                                            JSONArray responseArray = responseObject.getJSONArray("NationalityInformation");
                                            JSONObject error_obj = responseArray.getJSONObject(0);
                                            String error = error_obj.getString("StatusCode");
                                            if (error.equals("200")) {

                                                // The list is rebuilt from every record in the
                                                // response rather than appended to.
                                                array_nationality = new ArrayList<>();
                                                for (int i = 1; i < responseArray.length(); i++) {
                                                    JSONObject jsonObject = responseArray.getJSONObject(i);

                                                    NationalityMainPOJO nationalityMainPOJO = new NationalityMainPOJO();
                                                    nationalityMainPOJO.setNationality_title(jsonObject.getString("NATIONALITYNAME"));
                                                    nationalityMainPOJO.setNationality_id(jsonObject.getString("NATIONALITYID"));
                                                    array_nationality.add(nationalityMainPOJO);
                                                }

                                                nationalityAdapter = new NationalityAdapter(getActivity(), array_nationality);
                                                nationality_list.setAdapter(nationalityAdapter);
                                                // Scrolls to the first row of the newest block of
                                                // 10. With a window of 20 the selection is position
                                                // 10, the eleventh row.
                                                nationality_list.setSelection(Integer.valueOf(display_item_count.getText().toString()) - 10);

                                                // TotalCount is read from the first record entry. If
                                                // the response holds no record, getJSONObject(1)
                                                // throws and the catch below prints it, so the
                                                // adapter set above stays and the stored total is
                                                // not updated.
                                                JSONObject TotalCount = responseArray.getJSONObject(1);
                                                String updated_total_count = TotalCount.getString("TotalCount");

                                                SharedPreferences.Editor edit = sharedpreferences.edit();
                                                // Stored under a key separate from
                                                // Total_count_nationality. Only Prev reads it, so
                                                // Prev compares against the total returned by the
                                                // latest successful Next.
                                                edit.putString("updated_total_count_nationality", updated_total_count);
                                                edit.apply();
                                                edit.commit();
                                                // Prev becomes usable only once a wider window has
                                                // loaded.
                                                Prev.setEnabled(true);

                                            } else {
                                                JSONObject dis_msg = responseArray.getJSONObject(0);
                                                String display_message = dis_msg.getString("DisplayMessage");
                                                // For a non-200 status the list keeps its previous
                                                // rows and the server's message is shown.
                                                Toast.makeText(getActivity(), display_message, Toast.LENGTH_SHORT).show();
                                            }

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                },
                                new Response.ErrorListener() {

                                    @Override
                                    public void onErrorResponse(VolleyError volleyError) {

                                        // Only a NetworkError also shows no_data. Other Volley
                                        // errors just toast the error's message, and the list is
                                        // left as it was.
                                        if (volleyError instanceof NetworkError) {

                                            Toast.makeText(getActivity(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
                                            no_data.setVisibility(View.VISIBLE);

                                        } else {

                                            Toast.makeText(getActivity(), volleyError.getMessage(), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }) {
                            @Override
                            protected Map<String, String> getParams() throws AuthFailureError {
                                // entityId and branchId come from the stored login ids, or 0 when
                                // absent. The searchkey is the current search text, so paging
                                // stays within the active search.
                                Map<String, String> params = new HashMap<>();
                                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                                params.put("nationalityId", "0");
                                params.put("displayLength", display_item_count.getText().toString());
                                params.put("searchkey", searchView.getText().toString());
                                return params;
                            }
                        };
                        // The request goes onto the shared queue held by AppController, and the
                        // listeners above run when the response or error arrives.
                        AppController.getInstance().addToRequestQueue(request);

                    } else {
                        // Reached when the window already covers the total. Next stays disabled
                        // and grey until a successful Prev restores it; a later getNationalityList
                        // re-enables it but does not reset the colour.
                        Next.setEnabled(false);
                        Next.setTextColor(Color.parseColor("#e9e9e9"));
                    }
                }
            }
        });

        Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only Next's success handler writes this value. That handler is also what first
                // enables Prev, so the value is set before Prev can be pressed.
                String updated_count = sharedpreferences.getString("updated_total_count_nationality", "");
                // At the smallest window of 10, a press changes nothing.
                if (NUM_ITEMS_PAGE > 10) {
                    // The window is lowered before the request, so getParams sends the smaller
                    // size. For example, a window of 30 with a stored total of 25 becomes 20, the
                    // test below passes, and 20 rows are requested.
                    NUM_ITEMS_PAGE = NUM_ITEMS_PAGE - 10;
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

                    // The test fails only when the stored total does not exceed the reduced
                    // window, for example a stored total of 5 with the window dropped from 30 to
                    // 20.
                    if ((Integer.valueOf(updated_count)) > (Integer.valueOf(display_item_count.getText().toString()))) {
                        StringRequest request = new StringRequest(Request.Method.POST,
                                "https://school-portal.example/services/NationalityService.asmx/GetNationalityList",
                                new Response.Listener<String>() {


                                    @Override
                                    public void onResponse(String response) {
                                        try {

                                            JSONObject responseObject = new JSONObject(response);
                                            JSONArray responseArray = responseObject.getJSONArray("NationalityInformation");
                                            JSONObject error_obj = responseArray.getJSONObject(0);
                                            String error = error_obj.getString("StatusCode");
                                            if (error.equals("200")) {

                                                array_nationality = new ArrayList<>();

                                                for (int i = 1; i < responseArray.length(); i++) {
                                                    JSONObject jsonObject = responseArray.getJSONObject(i);

                                                    NationalityMainPOJO nationalityMainPOJO = new NationalityMainPOJO();
                                                    nationalityMainPOJO.setNationality_title(jsonObject.getString("NATIONALITYNAME"));
                                                    nationalityMainPOJO.setNationality_id(jsonObject.getString("NATIONALITYID"));
                                                    array_nationality.add(nationalityMainPOJO);
                                                }

                                                nationalityAdapter = new NationalityAdapter(getActivity(), array_nationality);
                                                nationality_list.setAdapter(nationalityAdapter);
                                                // Uses the same scroll rule as Next; with a window
                                                // of 10 this is position 0, the top of the list.
                                                nationality_list.setSelection(Integer.valueOf(display_item_count.getText().toString()) - 10);

                                                // Undoes Next's disabled, grey state, since the
                                                // smaller window leaves records beyond it.
                                                Next.setEnabled(true);
                                                Next.setTextColor(Color.parseColor("#000000"));

                                            } else {
                                                JSONObject dis_msg = responseArray.getJSONObject(0);
                                                String display_message = dis_msg.getString("DisplayMessage");
                                                Toast.makeText(getActivity(), display_message, Toast.LENGTH_SHORT).show();
                                            }

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                },
                                new Response.ErrorListener() {

                                    @Override
                                    public void onErrorResponse(VolleyError volleyError) {

                                        if (volleyError instanceof NetworkError) {

                                            Toast.makeText(getActivity(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
                                            no_data.setVisibility(View.VISIBLE);

                                        } else {

                                            Toast.makeText(getActivity(), volleyError.getMessage(), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }) {
                            @Override
                            protected Map<String, String> getParams() throws AuthFailureError {
                                Map<String, String> params = new HashMap<>();
                                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                                params.put("nationalityId", "0");
                                params.put("displayLength", display_item_count.getText().toString());
                                params.put("searchkey", searchView.getText().toString());
                                return params;
                            }
                        };
                        AppController.getInstance().addToRequestQueue(request);
                    } else {


                        // Prev is disabled and greyed, and the toast reports the end, while the
                        // lowered window stays in place.
                        Prev.setEnabled(false);
                        Prev.setTextColor(Color.parseColor("#e9e9e9"));
                        Toast.makeText(getActivity(), "End of Records..!", Toast.LENGTH_SHORT).show();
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
            public void afterTextChanged(Editable editable) {
                // Runs after every change to the search text, including deletions, and sends one
                // request per change. Each response replaces the adapter, so the last response to
                // arrive decides what is shown.
                StringRequest request = new StringRequest(Request.Method.POST,
                        "https://school-portal.example/services/NationalityService.asmx/GetNationalityList",
                        new Response.Listener<String>() {


                            @Override
                            public void onResponse(String response) {
                                try {

                                    JSONObject responseObject = new JSONObject(response);
                                    JSONArray responseArray = responseObject.getJSONArray("NationalityInformation");
                                    JSONObject error_obj = responseArray.getJSONObject(0);
                                    String error = error_obj.getString("StatusCode");
                                    if (error.equals("200")) {
                                        // A successful search reverses the hidden list and no_data
                                        // state left by an earlier failed search or load.
                                        no_data.setVisibility(View.GONE);
                                        nationality_list.setVisibility(View.VISIBLE);
                                        array_nationality = new ArrayList<>();
                                        // Search results replace the list without changing the
                                        // stored totals, so Next still compares against the
                                        // unfiltered total.
                                        for (int i = 1; i < responseArray.length(); i++) {
                                            JSONObject jsonObject = responseArray.getJSONObject(i);

                                            NationalityMainPOJO nationalityMainPOJO = new NationalityMainPOJO();
                                            nationalityMainPOJO.setNationality_title(jsonObject.getString("NATIONALITYNAME"));
                                            nationalityMainPOJO.setNationality_id(jsonObject.getString("NATIONALITYID"));
                                            array_nationality.add(nationalityMainPOJO);
                                        }

                                        nationalityAdapter = new NationalityAdapter(getActivity(), array_nationality);
                                        nationality_list.setAdapter(nationalityAdapter);

                                    } else {
                                        // A non-200 search hides the list, shows no_data and
                                        // toasts the server's message.
                                        no_data.setVisibility(View.VISIBLE);
                                        nationality_list.setVisibility(View.GONE);

                                        JSONObject dis_msg = responseArray.getJSONObject(0);
                                        String display_message = dis_msg.getString("DisplayMessage");
                                        Toast.makeText(getActivity(), display_message, Toast.LENGTH_SHORT).show();
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                        },
                        new Response.ErrorListener() {

                            @Override
                            public void onErrorResponse(VolleyError volleyError) {

                                if (volleyError instanceof NetworkError) {

                                    Toast.makeText(getActivity(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
                                    no_data.setVisibility(View.VISIBLE);

                                } else {

                                    Toast.makeText(getActivity(), volleyError.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }) {
                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {
                        Map<String, String> params = new HashMap<>();
                        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                        params.put("nationalityId", "0");
                        // Sends the current window size and the search text as they stand when the
                        // body is built.
                        params.put("displayLength", display_item_count.getText().toString());
                        params.put("searchkey", searchView.getText().toString());
                        return params;
                    }
                };
                AppController.getInstance().addToRequestQueue(request);
            }
        });

        // Each tap inflates a fresh create_popup_nationality view, so text typed in an earlier
        // dialog is not carried over.
        create_nationality.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

                LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                customView = layoutInflater.inflate(R.layout.create_popup_nationality, null);
                builder.setView(customView);
                dialog = builder.create();
                dialog.show();

                error = (TextView) customView.findViewById(R.id.error);
                // The message is hidden on each opening so an earlier error does not show in the
                // new dialog.
                error.setVisibility(View.GONE);

                new_nationality_name = (EditText) customView.findViewById(R.id.new_nationality_name);
                // The filter is installed only after error is assigned, because the filter writes
                // to that view.
                new_nationality_name.setFilters(new InputFilter[]{filter});

                create_btn = (LinearLayout) customView.findViewById(R.id.create_btn);
                ImageView close = (ImageView) customView.findViewById(R.id.close);

                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                create_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Digits and blocked symbols never reach the field because of the filter,
                        // so this only tests for an empty field.
                        if (new_nationality_name.getText().toString().equals("")) {
                            error.setVisibility(View.VISIBLE);
                            error.setText("Field is Required");
                        } else {
                            // Posts the new name with nationalityId "0", together with the
                            // logged-in user id read from preferences.
                            StringRequest request = new StringRequest(Request.Method.POST,
                                    "https://school-portal.example/services/NationalityService.asmx/InsertUpdateNationality",
                                    new Response.Listener<String>() {


                                        @Override
                                        public void onResponse(String response) {
                                            try {

                                                JSONObject responseObject = new JSONObject(response);
                                                JSONArray responseArray = responseObject.getJSONArray("NationalityInformation");
                                                JSONObject error_obj = responseArray.getJSONObject(0);
                                                // Inside this method the local String named error
                                                // hides the dialog's error TextView field.
                                                String error = error_obj.getString("StatusCode");
                                                if (error.equals("200")) {
                                                    // On success the dialog closes, the field is
                                                    // cleared, and getNationalityList reloads. That
                                                    // reload uses the current window and an empty search
                                                    // key, so any text left in the search box is not
                                                    // applied to the refreshed list.
                                                    dialog.dismiss();

                                                    Toast.makeText(getActivity(), responseArray.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();

                                                    new_nationality_name.setText("");

                                                    getNationalityList();


                                                } else {
                                                    // On a non-200 status the dialog stays open with the
                                                    // typed name, so the user can change it and retry.
                                                    Toast.makeText(getActivity(), responseArray.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                                                }

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }

                                    },
                                    new Response.ErrorListener() {

                                        @Override
                                        public void onErrorResponse(VolleyError volleyError) {

                                            if (volleyError instanceof NetworkError) {

                                                Toast.makeText(getActivity(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
                                                no_data.setVisibility(View.VISIBLE);

                                            } else {

                                                Toast.makeText(getActivity(), volleyError.getMessage(), Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    }) {
                                @Override
                                protected Map<String, String> getParams() throws AuthFailureError {
                                    Map<String, String> params = new HashMap<>();
                                    params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                                    params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                                    params.put("nationalityId", "0");
                                    // The name is trimmed only here, when it is sent.
                                    params.put("nationalityname", new_nationality_name.getText().toString().trim());
                                    params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
                                    return params;
                                }
                            };
                            AppController.getInstance().addToRequestQueue(request);
                        }

                    }
                });

            }
        });
        return v;
    }

    /**
     * Loads the list for the current window size with no search key. It shows or hides the list
     * and no_data, enables or disables Next, and stores TotalCount under Total_count_nationality
     * for Next to read. It is called from onCreateView and again after a successful insert.
     */
    private void getNationalityList() {
        StringRequest request = new StringRequest(Request.Method.POST,
                "https://school-portal.example/services/NationalityService.asmx/GetNationalityList",
                new Response.Listener<String>() {


                    @Override
                    public void onResponse(String response) {
                        try {

                            // Entry 0 carries the status; the records follow from entry 1
                            JSONObject responseObject = new JSONObject(response);
                            JSONArray responseArray = responseObject.getJSONArray("NationalityInformation");
                            JSONObject error_obj = responseArray.getJSONObject(0);
                            String error = error_obj.getString("StatusCode");
                            if (error.equals("200")) {

                                no_data.setVisibility(View.GONE);
                                nationality_list.setVisibility(View.VISIBLE);
                                // Next is enabled on every successful load, even when the total
                                // fits in the window. In that case Next's own check disables it on
                                // the first press.
                                Next.setEnabled(true);

                                array_nationality = new ArrayList<>();

                                for (int i = 1; i < responseArray.length(); i++) {
                                    JSONObject jsonObject = responseArray.getJSONObject(i);
                                    NationalityMainPOJO nationalityMainPOJO = new NationalityMainPOJO();
                                    nationalityMainPOJO.setNationality_title(jsonObject.getString("NATIONALITYNAME"));
                                    nationalityMainPOJO.setNationality_id(jsonObject.getString("NATIONALITYID"));
                                    array_nationality.add(nationalityMainPOJO);
                                }

                                nationalityAdapter = new NationalityAdapter(getActivity(), array_nationality);
                                nationality_list.setAdapter(nationalityAdapter);


                                JSONObject TotalCount = responseArray.getJSONObject(1);
                                // TOTAL_LIST_ITEMS is read from the first record entry, as in
                                // Next's handler, and is set only after the adapter has been
                                // replaced.
                                TOTAL_LIST_ITEMS = TotalCount.getString("TotalCount");

                                SharedPreferences.Editor edit = sharedpreferences.edit();
                                edit.putString("Total_count_nationality", TOTAL_LIST_ITEMS);
                                edit.apply();
                                edit.commit();

                                Log.e("list_items", String.valueOf(Integer.parseInt(TOTAL_LIST_ITEMS)));


                            } else {
                                no_data.setVisibility(View.VISIBLE);
                                nationality_list.setVisibility(View.GONE);
                                // After a non-200 load the list stays hidden and Next stays
                                // disabled until a later load succeeds.
                                Next.setEnabled(false);
                                JSONObject dis_msg = responseArray.getJSONObject(0);
                                String display_message = dis_msg.getString("DisplayMessage");
                                Toast.makeText(getActivity(), display_message, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError volleyError) {

                        if (volleyError instanceof NetworkError) {

                            Toast.makeText(getActivity(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
                            no_data.setVisibility(View.VISIBLE);

                        } else {

                            Toast.makeText(getActivity(), volleyError.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("nationalityId", "0");
                params.put("displayLength", display_item_count.getText().toString());
                // Always sends an empty key, whatever is typed in the search box.
                params.put("searchkey", "");
                return params;
            }
        };
        AppController.getInstance().addToRequestQueue(request);

    }


}
