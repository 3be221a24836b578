/*
 * Lists the states of a selected country and lets the user pick one for a city being created or
 * edited. The mode comes from the shared application object. Its state flag, "CreateCity" or
 * "EditCity", decides which stored country id is sent to the state-list web service and which pair
 * of state id and name setters receives the pick. onCreate loads the full list once with an empty
 * search key. Every later edit of the search box sends the same request with the typed text, and
 * each successful reply rebuilds the backing list and the adapter. A row tap copies that row's id
 * and name back into the shared object and closes the screen, so the calling screen reads the
 * choice from there.
 */
package com.brireto.educationerp.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.POJO.Settings.Configuration.StateListForCity;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Settings.Configuration.StateListForCityAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Everything is wired inside onCreate. The fields hold the views and the shared state that the
 * network callbacks and the click listener read after onCreate has returned.
 */
public class StateListActivity extends AppCompatActivity {

    ListView listView_state_list;
    EditText edt_search_by_name;
    TextView no_data;
    LinearLayout linear_Search;
    AppController appController;
    SharedPreferences sharedpreferences;
    /**
     * Rows shown in the list, rebuilt on each reply with status "200". The item click listener
     * indexes it with the tapped position, so it must stay in step with the adapter that is set
     * alongside it.
     */
    ArrayList<StateListForCity> state_spinner_city;

    /**
     * Request parameters, replaced by a new map before each request rather than cleared, so a map
     * already handed to an earlier task is not changed by a later one.
     */
    Map<String, String> params;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_state_list);
        final Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        final Typeface typeface1 = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");
        // The login entity and branch ids are read from this private preferences file on every
        // request.
        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        // The application object carries the mode flag and the selected country ids, and it
        // receives the chosen state; the cast fails unless the application class is AppController.
        appController = (AppController) getApplicationContext();

        Typeface icons_font = Typeface.createFromAsset(this.getAssets(), "fonts/fontawesome-webfont.ttf");

        edt_search_by_name = (EditText) findViewById(R.id.edt_search_by_name);
        no_data=(TextView)findViewById(R.id.no_data);
        linear_Search=(LinearLayout)findViewById(R.id.linear_Search);
        listView_state_list = (ListView) findViewById(R.id.listView_state_list);
        edt_search_by_name.setTypeface(typeface);
        no_data.setTypeface(typeface);

        // The back button closes the screen without writing any state into the shared object, so
        // the caller keeps whatever was stored before.
        ImageView img_back = (ImageView) findViewById(R.id.btn_back);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Only afterTextChanged does any work, and it fires once per edit, so typing "Ka" sends
        // two requests, with search keys "K" and "Ka".
        edt_search_by_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                params = new HashMap<String, String>();
                // A missing preference key falls back to 0, which is sent as the string "0".
                params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
                // stateId is always "0" here; the results are filtered by the country and the
                // search key.
                params.put("stateId", "0");
                // The country id follows the mode flag; with any other flag value the map gets no
                // countryId entry at all.
                if (appController.getStateFlag().equals("CreateCity")) {
                    params.put("countryId", appController.getCreateCityCountryId());
                }
                if (appController.getStateFlag().equals("EditCity")) {
                    params.put("countryId", appController.getEditStateCountryId());
                }
                params.put("searchKey",edt_search_by_name.getText().toString());
                // The reply is parsed the same way as in the initial load, but this callback never
                // touches the search bar. The search box therefore stays visible when a search
                // finds nothing, and the user can edit the text again.
                PostCallWSTask taskRead = new PostCallWSTask(StateListActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject jo = new JSONObject(jsonFromNet);
                            // Expected shape: an object whose "CityInformation" array starts with
                            // a status entry holding StatusCode and, on failure, DisplayMessage.
                            JSONArray ja = jo.getJSONArray("CityInformation");
                            JSONObject jo1 = ja.getJSONObject(0);
                            String message = jo1.getString("StatusCode");
                            if (message.equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_state_list.setVisibility(View.VISIBLE);
                                // A fresh list each time. For a reply array of length 4, entries 1
                                // to 3 become three rows, and list position 0 maps to array entry
                                // 1.
                                state_spinner_city = new ArrayList<StateListForCity>();
                                // entry 0 holds the status, states start at index 1
                                for (int k = 1; k < ja.length(); k++) {
                                    JSONObject jo2 = ja.getJSONObject(k);
                                    StateListForCity gettersetter = new StateListForCity();

                                    gettersetter.setStateName(jo2.getString("STATENAME"));
                                    gettersetter.setStateId(jo2.getString("STATEID"));
                                    gettersetter.setCountryId(jo2.getString("COUNTRYID"));
                                    gettersetter.setCountryName(jo2.getString("COUNTRYNAME"));
                                    state_spinner_city.add(gettersetter);
                                }
                                // A new adapter is set instead of updating the old one, so the
                                // list shows exactly the rows just parsed.
                                StateListForCityAdapter stateListForCityAdapter = new StateListForCityAdapter(StateListActivity.this, state_spinner_city);
                                listView_state_list.setAdapter(stateListForCityAdapter);

                            } else {
                                // Any status other than "200" hides the list and shows the empty
                                // text plus the server's message. state_spinner_city keeps its
                                // previous rows, but the list is hidden, so they cannot be tapped.
                                no_data.setVisibility(View.VISIBLE);
                                listView_state_list.setVisibility(View.GONE);
                                String message1 = jo1.getString("DisplayMessage");
                                Toast.makeText(StateListActivity.this, message1, Toast.LENGTH_SHORT).show();
                            }


                        } catch (Exception e) {
                            // Malformed JSON, a missing key or an empty array lands here. The
                            // error is only printed, and the views keep their previous state.
                            e.printStackTrace();
                        }
                    }
                });
                // The web service address is the task's single argument; the parameters travel in
                // the map given to the constructor.
                taskRead.execute(new String[]{"https://erp-portal.example/services/CityService.asmx/GetStateList"});
            }
        });

        // Initial load. It runs once per creation with an empty search key, so the request asks
        // for every state of the country. If the flag matches neither mode, nothing is loaded and
        // the list stays empty.
        if (appController.getStateFlag().equals("CreateCity")) {
            // Without a country there is nothing to query, so the search bar is hidden and the
            // user is told to pick a country first.
            if (appController.getCreateCityCountryId()!=null) {
                params = new HashMap<String, String>();
                params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
                params.put("stateId", "0");
                params.put("countryId", appController.getCreateCityCountryId());
                // An empty key is what distinguishes this full load from the searches sent by the
                // text watcher.
                params.put("searchKey","");
                PostCallWSTask taskRead = new PostCallWSTask(this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject jo = new JSONObject(jsonFromNet);
                            JSONArray ja = jo.getJSONArray("CityInformation");
                            JSONObject jo1 = ja.getJSONObject(0);
                            String message = jo1.getString("StatusCode");
                            if (message.equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_state_list.setVisibility(View.VISIBLE);
                                // Unlike the search callback, the initial load also toggles the
                                // search bar, showing it only when the country's states came back.
                                linear_Search.setVisibility(View.VISIBLE);
                                state_spinner_city = new ArrayList<StateListForCity>();
                                for (int k = 1; k < ja.length(); k++) {
                                    JSONObject jo2 = ja.getJSONObject(k);
                                    StateListForCity gettersetter = new StateListForCity();



                                    gettersetter.setStateName(jo2.getString("STATENAME"));
                                    gettersetter.setStateId(jo2.getString("STATEID"));
                                    gettersetter.setCountryId(jo2.getString("COUNTRYID"));
                                    gettersetter.setCountryName(jo2.getString("COUNTRYNAME"));
                                    state_spinner_city.add(gettersetter);
                                }
                                StateListForCityAdapter stateListForCityAdapter = new StateListForCityAdapter(StateListActivity.this, state_spinner_city);
                                listView_state_list.setAdapter(stateListForCityAdapter);

                            } else {
                                no_data.setVisibility(View.VISIBLE);
                                listView_state_list.setVisibility(View.GONE);
                                // On failure the search bar is hidden too, so the user cannot
                                // search a country whose first load failed.
                                linear_Search.setVisibility(View.GONE);
                                String message1 = jo1.getString("DisplayMessage");
                                Toast.makeText(StateListActivity.this, message1, Toast.LENGTH_SHORT).show();
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                taskRead.execute(new String[]{"https://erp-portal.example/services/CityService.asmx/GetStateList"});
            }
            else {
                linear_Search.setVisibility(View.GONE);
                Toast.makeText(this, "First Select Country", Toast.LENGTH_SHORT).show();
            }
        }else if (appController.getStateFlag().equals("EditCity")) {
            if (appController.getEditStateCountryId()!=null) {
                params = new HashMap<String, String>();
                params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
                params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
                params.put("stateId", "0");
                params.put("countryId",appController.getEditStateCountryId());
                params.put("searchKey","");
                PostCallWSTask taskRead = new PostCallWSTask(this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject jo = new JSONObject(jsonFromNet);
                            JSONArray ja = jo.getJSONArray("CityInformation");
                            JSONObject jo1 = ja.getJSONObject(0);
                            String message = jo1.getString("StatusCode");
                            if (message.equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_state_list.setVisibility(View.VISIBLE);
                                linear_Search.setVisibility(View.VISIBLE);
                                state_spinner_city = new ArrayList<StateListForCity>();
                                for (int k = 1; k < ja.length(); k++) {
                                    JSONObject jo2 = ja.getJSONObject(k);
                                    StateListForCity gettersetter = new StateListForCity();



                                    gettersetter.setStateName(jo2.getString("STATENAME"));
                                    gettersetter.setStateId(jo2.getString("STATEID"));
                                    gettersetter.setCountryId(jo2.getString("COUNTRYID"));
                                    gettersetter.setCountryName(jo2.getString("COUNTRYNAME"));
                                    state_spinner_city.add(gettersetter);
                                }
                                StateListForCityAdapter stateListForCityAdapter = new StateListForCityAdapter(StateListActivity.this, state_spinner_city);
                                listView_state_list.setAdapter(stateListForCityAdapter);

                            } else {
                                no_data.setVisibility(View.VISIBLE);
                                listView_state_list.setVisibility(View.GONE);
                                linear_Search.setVisibility(View.GONE);
                                String message1 = jo1.getString("DisplayMessage");
                                Toast.makeText(StateListActivity.this, message1, Toast.LENGTH_SHORT).show();
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                taskRead.execute(new String[]{"https://erp-portal.example/services/CityService.asmx/GetStateList"});
            }
            else {
                linear_Search.setVisibility(View.GONE);
                Toast.makeText(this, "First Select Country", Toast.LENGTH_SHORT).show();
            }
        }

        // A tap cannot arrive before a successful reply, because the list has no adapter and
        // therefore no rows until then.
        listView_state_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position indexes state_spinner_city directly, which holds because the
                // adapter was built from that same list.
                if (appController.getStateFlag().equals("CreateCity")){
                    appController.setCreateCityStateId(state_spinner_city.get(position).getStateId());
                    appController.setCreateCityStateName(state_spinner_city.get(position).getStateName());
                    // finish returns to the caller, which must read the chosen state from the
                    // shared object since no result is set on this activity.
                    finish();
                }

                // A separate check for edit mode. The flag can equal only one of the two strings,
                // so at most one pair of setters runs per tap.
                if (appController.getStateFlag().equals("EditCity")){
                    appController.setEditCityStateId(state_spinner_city.get(position).getStateId());
                    appController.setEditCityStateName(state_spinner_city.get(position).getStateName());
                    finish();
                }
            }
        });

    }
}
