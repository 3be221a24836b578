/*
 * Lets the user pick a country for an employee or student address from a list the server supplies.
 * On creation it posts the login entity and branch ids with an empty searchKey to the country-list
 * web service. Each edit of the search box repeats that request with the typed text. Every reply
 * is parsed as a status header at index 0 of the StudentInformation array followed by one country
 * per later element. Tapping a row stores the country id and name in the shared AppController, in
 * the fields chosen by the country profile flag, and closes the screen.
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

import com.brireto.educationerp.POJO.Student.Student.CountrySpinnerPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Student.Student.CountrySpinnerAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EmployeeProfileCountryActivity extends AppCompatActivity {
    SharedPreferences sharedpreferences;
    AppController appController;
    TextView no_data;
    ListView listView_country;
    /**
     * Request body, replaced by a new map for the initial load and for every search; unlike the
     * city screen, no parent id is sent, so the list does not depend on an earlier choice.
     */
    Map<String, String> params;
    /**
     * Countries from the latest successful reply; list position n holds JSON element n+1, since
     * element 0 is the status header.
     */
    ArrayList<CountrySpinnerPOJO> array_country_list;
    CountrySpinnerAdapter countrySpinnerAdapter;
    EditText edt_search_by_name;
    /**
     * Search bar, shown once the initial load succeeds and hidden if that load fails.
     */
    LinearLayout linear_Search;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employee_profile_country);

        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface typeface_light = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");
        // Entity and branch ids for each request are read from this preferences file, defaulting
        // to 0 when missing.
        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = ((AppController) getApplicationContext());
        Typeface font = Typeface.createFromAsset(this.getAssets(), "fonts/fontawesome-webfont.ttf");

        edt_search_by_name = (EditText) findViewById(R.id.edt_search_by_name);
        no_data = (TextView) findViewById(R.id.no_data);
        listView_country = (ListView) findViewById(R.id.listView_country);
        linear_Search = (LinearLayout) findViewById(R.id.linear_Search);

        edt_search_by_name.setTypeface(typeface);
        no_data.setTypeface(typeface);

        ImageView back = (ImageView) findViewById(R.id.btn_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EmployeeProfileCountryActivity.this.finish();
            }
        });

        // Each text change sends a new request with the full current text as searchKey, and a
        // successful reply replaces the list and its adapter.
        edt_search_by_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                params = new HashMap<>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("searchKey", edt_search_by_name.getText().toString());

                new PostCallWSTask(EmployeeProfileCountryActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject jsonObject = new JSONObject(jsonFromNet);
                            JSONArray itemsJsonArraystateList = jsonObject.getJSONArray("StudentInformation");

                            // StatusCode is compared as the string "200"; any other value shows
                            // the no-data message and the server's DisplayMessage.
                            if (itemsJsonArraystateList.getJSONObject(0).getString("StatusCode").equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_country.setVisibility(View.VISIBLE);
                                array_country_list = new ArrayList<>();
                                // Skips index 0, the status header: a 5-element array gives 4
                                // countries at positions 0 to 3.
                                for (int i = 1; i < itemsJsonArraystateList.length(); i++) {
                                    JSONObject jsonObject_List_Batch = itemsJsonArraystateList.getJSONObject(i);
                                    CountrySpinnerPOJO countrySpinnerPOJO = new CountrySpinnerPOJO();
                                    countrySpinnerPOJO.setCountryId(jsonObject_List_Batch.getString("COUNTRYID"));
                                    countrySpinnerPOJO.setCountryNAme(jsonObject_List_Batch.getString("COUNTRYNAME"));
                                    array_country_list.add(countrySpinnerPOJO);
                                }
                                countrySpinnerAdapter = new CountrySpinnerAdapter(EmployeeProfileCountryActivity.this, array_country_list);
                                listView_country.setAdapter(countrySpinnerAdapter);
                            } else {
                                // A failed search hides the list but, unlike the initial load,
                                // leaves the search bar as it was so the text can still be edited.
                                no_data.setVisibility(View.VISIBLE);
                                listView_country.setVisibility(View.GONE);
                                String displayMessage = itemsJsonArraystateList.getJSONObject(0).getString("DisplayMessage");
                                Toast toast = Toast.makeText(getApplicationContext(), displayMessage, Toast.LENGTH_SHORT);
                                toast.show();
                            }
                        } catch (Exception e) {
                            // Parse errors, missing keys or an empty array are only printed; the
                            // list keeps its previous content.
                            e.printStackTrace();
                        }
                    }
                }).execute("https://campus-portal.example/services/ManageStudentListService.asmx/FillCountryList");
            }
        });


        // The initial load runs on every create with an empty searchKey, because countries need no
        // earlier selection.
        params = new HashMap<>();
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("searchKey", "");
        new PostCallWSTask(EmployeeProfileCountryActivity.this, params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject jsonObject = new JSONObject(jsonFromNet);
                    JSONArray itemsJsonArraystateList = jsonObject.getJSONArray("StudentInformation");

                    if (itemsJsonArraystateList.getJSONObject(0).getString("StatusCode").equals("200")) {
                        no_data.setVisibility(View.GONE);
                        listView_country.setVisibility(View.VISIBLE);
                        linear_Search.setVisibility(View.VISIBLE);
                        array_country_list = new ArrayList<>();
                        for (int i = 1; i < itemsJsonArraystateList.length(); i++) {
                            JSONObject jsonObject_List_Batch = itemsJsonArraystateList.getJSONObject(i);
                            CountrySpinnerPOJO countrySpinnerPOJO = new CountrySpinnerPOJO();
                            countrySpinnerPOJO.setCountryId(jsonObject_List_Batch.getString("COUNTRYID"));
                            countrySpinnerPOJO.setCountryNAme(jsonObject_List_Batch.getString("COUNTRYNAME"));
                            array_country_list.add(countrySpinnerPOJO);
                        }
                        countrySpinnerAdapter = new CountrySpinnerAdapter(EmployeeProfileCountryActivity.this, array_country_list);
                        listView_country.setAdapter(countrySpinnerAdapter);
                    } else {
                        no_data.setVisibility(View.VISIBLE);
                        listView_country.setVisibility(View.GONE);
                        // A failed first load hides the search bar too, leaving only the no-data
                        // message.
                        linear_Search.setVisibility(View.GONE);
                        String displayMessage = itemsJsonArraystateList.getJSONObject(0).getString("DisplayMessage");
                        Toast toast = Toast.makeText(getApplicationContext(), displayMessage, Toast.LENGTH_SHORT);
                        toast.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute("https://campus-portal.example/services/ManageStudentListService.asmx/FillCountryList");

        // The position maps straight into array_country_list, which the adapter shows in the same
        // order.
        listView_country.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Employee and student selections go to separate AppController fields; with any
                // flag other than these two, nothing is stored and the screen stays open.
                if (appController.getCountryProfileFlag().equals("EmployeeCountry")) {
                    appController.setUpdate_Employee_Address_CountryId(array_country_list.get(position).getCountryId());
                    appController.setUpdate_Employee_Address_CountryNAme(array_country_list.get(position).getCountryNAme());
                    finish();
                }

                if (appController.getCountryProfileFlag().equals("StudentCountry")) {
                    appController.setAddressStudentProfile_CountryID(array_country_list.get(position).getCountryId());
                    appController.setAddressStudentProfile_CountryName(array_country_list.get(position).getCountryNAme());
                    finish();
                }
            }
        });
    }
}
