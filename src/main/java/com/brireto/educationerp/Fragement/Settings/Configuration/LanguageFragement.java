/*
 * Lists the languages of the Configuration module, filters them by a search box, pages them by a
 * growing length and creates new ones through a dialog. Every list load goes through
 * getLanguageList. It posts the entity and branch ids saved at login, the length shown on
 * display_item_count and the search text, then rebuilds the adapter from the reply. The reply's
 * total is saved in preferences under "Total_count_language", and Next compares that total with
 * the shown length before adding ten. Creating posts the typed name with id 0, and on status 200
 * it closes the dialog and reloads the unfiltered list.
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
import com.brireto.educationerp.POJO.Settings.Configuration.LanguageMainPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Settings.Configuration.LanguageAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Language master list of the Configuration module: lists, searches and pages the languages and
 * creates new ones; editing and deleting are done by LanguageAdapter's rows.
 */
public class LanguageFragement extends Fragment {
    ImageView back_arrow;
    Button create_language;
    EditText searchView;
    /**
     * The create dialog's view, inflated afresh on each create click; error, new_language_name and
     * create_btn are looked up in it each time.
     */
    View customView;
    LinearLayout create_btn;
    EditText new_language_name;
    /**
     * Reassigned on each create click, so the response listener dismisses the dialog created last.
     */
    AlertDialog dialog;
    /**
     * Opened in onCreate, so it is ready before onCreateView starts a load whose getParams reads
     * the login ids from it.
     */
    SharedPreferences sharedpreferences;
    ListView language_list;
    /**
     * Replaced by a new list on each successful load, never appended to.
     */
    ArrayList<LanguageMainPOJO> array_language;
    LanguageAdapter languageAdapter;
    /**
     * Total taken from the first record of the last successful load that had records; Next reads
     * the copy saved in preferences, not this field.
     */
    public String TOTAL_LIST_ITEMS;
    Button Prev, Next, display_item_count;
    /**
     * Length sent as displayLength: starts at 10, Next adds 10 and Prev takes 10 away but never
     * below 10. As a field it keeps its value if the view is created again.
     */
    public int NUM_ITEMS_PAGE = 10;
    /**
     * error belongs to the create dialog and is null until the dialog has been opened once.
     */
    TextView no_data, error;
    /**
     * Characters the name filter refuses, digits among them; letters, spaces and other punctuation
     * pass.
     */
    private String blockCharacterSet = "~#^|$%&*!@0123456789_;-:";

    // Rejects blocked characters typed into the language name
    private InputFilter filter = new InputFilter() {

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Only the inserted span source[start, end) is scanned. On the first blocked character
            // the whole insertion is dropped, so pasting "Hindi2" adds nothing rather than
            // "Hindi", and the dialog's error line is shown.
            for (int i = start; source != null && i < end; i++) {
                if (blockCharacterSet.indexOf(source.charAt(i)) != -1) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("only text input");
                    return "";
                }
            }
            // null keeps the insertion as typed.
            return null;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same "EducationERP" file that both requests' getParams read the login ids from.
        sharedpreferences = this.getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.fragement_language, container, false);
        Typeface bold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface regular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");

        back_arrow = (ImageView) v.findViewById(R.id.back_arrow);
        // Back replaces this fragment in R.id.frame with a new ConfigurationFragement instead of
        // popping a back stack.
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConfigurationFragement configurationFragement = new ConfigurationFragement();
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, configurationFragement);
                fragmentTransaction.commit();
            }
        });
        TextView tv = (TextView) v.findViewById(R.id.title);
        tv.setTypeface(bold);

        create_language = (Button) v.findViewById(R.id.create_language);
        searchView = (EditText) v.findViewById(R.id.searchView);
        language_list = (ListView) v.findViewById(R.id.language_list);
        Prev = (Button) v.findViewById(R.id.btn_prev);
        Next = (Button) v.findViewById(R.id.btn_next);
        display_item_count = (Button) v.findViewById(R.id.display_item_count);
        // The length button shows how many records are requested and is sent as displayLength.
        display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
        no_data = (TextView) v.findViewById(R.id.no_data);
        // Both buttons start disabled. A successful load enables Next, and Prev is enabled only
        // after Next has grown the length.
        Prev.setEnabled(false);
        Next.setEnabled(false);

        searchView.setTypeface(regular);
        Prev.setTypeface(bold);
        Next.setTypeface(bold);
        display_item_count.setTypeface(bold);

        // First load with an empty search key and the starting length of 10.
        getLanguageList("");

        // Paging grows one list: the length goes 10, 20, 30 and the server is asked for that many
        // records from the start each time.
        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Total saved by the last load that had records. Before any such load it is "0",
                // which keeps Next from growing the length.
                String total_count = sharedpreferences.getString("Total_count_language", "0");
                // Grows only while the total exceeds the shown length. With a total of 25 the
                // length goes from 10 to 20 and then to 30; at 30, 25 > 30 fails and Next is
                // disabled.
                if (Integer.valueOf(total_count) > Integer.valueOf(display_item_count.getText().toString())) {
                    NUM_ITEMS_PAGE = NUM_ITEMS_PAGE + 10;
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                    Prev.setEnabled(true);
                    Prev.setTextColor(Color.parseColor("#000000"));
                    // Reloads with the current search text, so a filtered list pages within the
                    // filter.
                    getLanguageList(searchView.getText().toString());
                } else {
                    // Re-enabled by Prev or by the next successful load.
                    Next.setEnabled(false);
                    Next.setTextColor(Color.parseColor("#e9e9e9"));
                }
            }
        });

        Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shrinks down to a floor of 10, for example 30 to 20 to 10; after that a press
                // only disables Prev.
                if (NUM_ITEMS_PAGE > 10) {
                    NUM_ITEMS_PAGE = NUM_ITEMS_PAGE - 10;
                    display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
                    Next.setEnabled(true);
                    Next.setTextColor(Color.parseColor("#000000"));
                    getLanguageList(searchView.getText().toString());
                } else {
                    Prev.setEnabled(false);
                    Prev.setTextColor(Color.parseColor("#e9e9e9"));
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
                // Each edit of the search text sends its own request, so typing three letters
                // sends three; whichever reply is delivered last decides the list. The current
                // length is kept.
                getLanguageList(searchView.getText().toString());
            }
        });

        create_language.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog and view are built on each click, so the fields used below are
                // bound again every time.
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                customView = layoutInflater.inflate(R.layout.create_popup_language, null);
                builder.setView(customView);
                dialog = builder.create();
                dialog.show();

                error = (TextView) customView.findViewById(R.id.error);
                // Hidden when the dialog opens; the character filter or the empty-name check shows
                // it.
                error.setVisibility(View.GONE);

                new_language_name = (EditText) customView.findViewById(R.id.new_language_name);
                // This call sets the field's filter array to just the block filter.
                new_language_name.setFilters(new InputFilter[]{filter});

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
                        // Only an empty field is refused here; a name of spaces passes this check
                        // and is trimmed in getParams.
                        if (new_language_name.getText().toString().equals("")) {
                            error.setVisibility(View.VISIBLE);
                            error.setText("Field is Required");
                        } else {
                            StringRequest request = new StringRequest(Request.Method.POST,
                                    "https://api.example/services/LanguageService.asmx/InsertUpdateLanguage",
                                    new Response.Listener<String>() {
                                        @Override
                                        public void onResponse(String response) {
                                            try {
                                                JSONObject responseObject = new JSONObject(response);
                                                JSONArray responseArray = responseObject.getJSONArray("LanguageInformation");
                                                // As in the list reply, the status sits in the first
                                                // entry of LanguageInformation.
                                                if (responseArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                                                    // The dialog closes only on success.
                                                    dialog.dismiss();
                                                    Toast.makeText(getActivity(), responseArray.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                                                    new_language_name.setText("");
                                                    // Reloads with an empty key even if the search box
                                                    // holds text, using the current length.
                                                    getLanguageList("");
                                                } else {
                                                    // For any other status the dialog stays open with
                                                    // the typed name, so the user can change it and try
                                                    // again.
                                                    Toast.makeText(getActivity(), responseArray.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                                                }
                                            } catch (Exception e) {
                                                // A reply that is not the expected JSON is only
                                                // logged, and the dialog stays open with nothing
                                                // shown.
                                                e.printStackTrace();
                                            }
                                        }
                                    },
                                    new Response.ErrorListener() {
                                        @Override
                                        public void onErrorResponse(VolleyError volleyError) {
                                            // The reply can arrive after the fragment has left its
                                            // activity; then there is no context for a toast.
                                            if (getActivity() == null) {
                                                return;
                                            }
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
                                    // Ids saved at login; a missing key is sent as "0".
                                    params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                                    params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                                    // An id of 0 inserts a new language.
                                    params.put("languageId", "0");
                                    // Read when the request is sent, not when the button was
                                    // pressed.
                                    params.put("languagename", new_language_name.getText().toString().trim());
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
     * Loads the first displayLength languages matching the search key and stores the total that
     * Next pages against.
     */
    private void getLanguageList(final String searchKey) {
        StringRequest request = new StringRequest(Request.Method.POST,
                "https://api.example/services/LanguageService.asmx/GetLanguageList",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // Entry 0 carries the status; the records follow from entry 1
                            JSONObject responseObject = new JSONObject(response);
                            JSONArray responseArray = responseObject.getJSONArray("LanguageInformation");
                            // The status entry, which also carries the message shown when the
                            // status is not 200.
                            JSONObject error_obj = responseArray.getJSONObject(0);
                            if (error_obj.getString("StatusCode").equals("200")) {
                                no_data.setVisibility(View.GONE);
                                language_list.setVisibility(View.VISIBLE);
                                Next.setEnabled(true);

                                // A fresh list and adapter each time. A 200 reply holding only the
                                // status entry shows an empty list.
                                array_language = new ArrayList<>();
                                // Starts at 1 to skip the status entry.
                                for (int i = 1; i < responseArray.length(); i++) {
                                    JSONObject jsonObject = responseArray.getJSONObject(i);
                                    LanguageMainPOJO languageMainPOJO = new LanguageMainPOJO();
                                    languageMainPOJO.setLanguage_name(jsonObject.getString("LANGUAGENAME"));
                                    languageMainPOJO.setLanguage_id(jsonObject.getString("LANGUAGEID"));
                                    array_language.add(languageMainPOJO);
                                }
                                languageAdapter = new LanguageAdapter(getActivity(), array_language);
                                language_list.setAdapter(languageAdapter);

                                // TotalCount is read from the first record, so a reply without
                                // records leaves the previously saved total in place.
                                if (responseArray.length() > 1) {
                                    TOTAL_LIST_ITEMS = responseArray.getJSONObject(1).getString("TotalCount");
                                    SharedPreferences.Editor edit = sharedpreferences.edit();
                                    edit.putString("Total_count_language", TOTAL_LIST_ITEMS);
                                    // apply writes in the background; the in-memory value is
                                    // already visible to the next Next click.
                                    edit.apply();
                                }
                            } else {
                                // Any other status swaps the list for the no-data label and stops
                                // Next from paging.
                                no_data.setVisibility(View.VISIBLE);
                                language_list.setVisibility(View.GONE);
                                Next.setEnabled(false);
                                Toast.makeText(getActivity(), error_obj.getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // The reply may come after the fragment has left its activity; then
                        // nothing is shown.
                        if (getActivity() == null) {
                            return;
                        }
                        // Only a NetworkError shows the no-data label; other errors show Volley's
                        // message and leave the list as it is.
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
                params.put("languageId", "0");
                // Read from the button text when the request is sent. Next and Prev update the
                // text before calling, so the request carries the new length.
                params.put("displayLength", display_item_count.getText().toString());
                // The key captured when the load was started, not the box's later text.
                params.put("searchkey", searchKey);
                return params;
            }
        };
        AppController.getInstance().addToRequestQueue(request);
    }
}
