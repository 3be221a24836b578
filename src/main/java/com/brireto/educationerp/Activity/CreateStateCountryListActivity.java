/*
 * Fetches countries through getCountryList, once on open with an empty key and again after each
 * edit of the search box, each time replacing country_list and the adapter. A row tap reads the
 * country at that position, writes it to the AppController fields the flag selects, and closes the
 * screen. No result is returned through the intent; the choice is left only in AppController.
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

import com.brireto.educationerp.POJO.Settings.Configuration.CountryListForCity;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Settings.Configuration.CountryListForCityAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lets the user pick a country for the state or city being created or edited.
 * appController.getCountrySelectFlag() ("CreateState", "EditState", "CreateCity" or "EditCity")
 * selects which pair of AppController fields is written with the chosen country.
 */
public class CreateStateCountryListActivity extends AppCompatActivity {

    ListView listView_country_list;
    EditText edt_search_by_name;
    TextView no_data;
    LinearLayout linear_Search;
    AppController appController;
    SharedPreferences sharedpreferences;
    /**
     * Rows of the latest successful response, replaced whole on each search.
     */
    ArrayList<CountryListForCity> country_list;

    Map<String, String> params;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_state_country_list);
        final Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        appController = (AppController) getApplicationContext();

        edt_search_by_name = (EditText) findViewById(R.id.edt_search_by_name);
        no_data = (TextView) findViewById(R.id.no_data);
        linear_Search = (LinearLayout) findViewById(R.id.linear_Search);
        listView_country_list = (ListView) findViewById(R.id.listView_country_list);
        edt_search_by_name.setTypeface(typeface);
        no_data.setTypeface(typeface);

        ImageView img_back = (ImageView) findViewById(R.id.btn_back);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        edt_search_by_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every text change, including clearing the box, sends a request with the full
                // current text.
                getCountryList(edt_search_by_name.getText().toString());
            }
        });

        // Initial load with an empty key, before any typing.
        getCountryList("");

        // position indexes country_list, the list given to the current adapter.
        listView_country_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String countryId = country_list.get(position).getCountryId();
                String countryName = country_list.get(position).getCountryName();
                // equals is called on the flag, so it must be set before this screen opens. A
                // value matching none of the four branches writes nothing but still closes the
                // screen.
                if (appController.getCountrySelectFlag().equals("CreateState")) {
                    appController.setCreateStateSelectedCountryId(countryId);
                    appController.setCreateStateSelectedCoutryName(countryName);
                } else if (appController.getCountrySelectFlag().equals("CreateCity")) {
                    appController.setCreateCityCountryId(countryId);
                    appController.setCreateCityCountryName(countryName);
                } else if (appController.getCountrySelectFlag().equals("EditState")
                        || appController.getCountrySelectFlag().equals("EditCity")) {
                    // The edit-state and edit-city screens both read the EditStateCountry fields.
                    appController.setEditStateCountryId(countryId);
                    appController.setEditStateCountryName(countryName);
                }
                finish();
            }
        });
    }

    private void getCountryList(String searchKey) {
        params = new HashMap<String, String>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        // A fixed countryId of 0 goes with every call; only the search key varies.
        params.put("countryId", "0");
        params.put("searchKey", searchKey);
        PostCallWSTask taskRead = new PostCallWSTask(this, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject jo = new JSONObject(jsonFromNet);
                    // Countries arrive under the CityInformation key.
                    JSONArray ja = jo.getJSONArray("CityInformation");
                    // Entry 0 is the status record; countries start at index 1.
                    JSONObject jo1 = ja.getJSONObject(0);
                    if (jo1.getString("StatusCode").equals("200")) {
                        no_data.setVisibility(View.GONE);
                        listView_country_list.setVisibility(View.VISIBLE);
                        linear_Search.setVisibility(View.VISIBLE);
                        country_list = new ArrayList<CountryListForCity>();
                        for (int k = 1; k < ja.length(); k++) {
                            JSONObject jo2 = ja.getJSONObject(k);
                            CountryListForCity gettersetter = new CountryListForCity();
                            gettersetter.setCountryId(jo2.getString("COUNTRYID"));
                            gettersetter.setCountryName(jo2.getString("COUNTRYNAME"));
                            country_list.add(gettersetter);
                        }
                        CountryListForCityAdapter countryListForCityAdapter = new CountryListForCityAdapter(CreateStateCountryListActivity.this, country_list);
                        listView_country_list.setAdapter(countryListForCityAdapter);
                    } else {
                        no_data.setVisibility(View.VISIBLE);
                        // On a non-200 status the search bar stays visible, and country_list keeps
                        // the rows of the previous successful search while the list view is
                        // hidden.
                        listView_country_list.setVisibility(View.GONE);
                        Toast.makeText(CreateStateCountryListActivity.this, jo1.getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Parse errors are only logged; the list and visibility are left as they were.
                    e.printStackTrace();
                }
            }
        });
        // execute starts the request; parsing happens later in the listener above.
        taskRead.execute("https://erp-portal.example/services/CityService.asmx/GetCountryList");
    }
}
