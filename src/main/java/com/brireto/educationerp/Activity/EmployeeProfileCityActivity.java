/*
 * Lets the user pick a city for an employee or a student address, chosen by the city profile flag
 * held in the shared AppController. On creation it reads the state id that AppController holds for
 * that flag. If one is present, it posts the login entity and branch ids plus that state id to the
 * city-list web service. Each edit of the search box posts the same request again with the typed
 * text as searchKey. Every reply is parsed the same way, as a status header at index 0 of the
 * StudentInformation array followed by one city per later element, and a success replaces the list
 * and its adapter. Tapping a row writes the chosen city id and name back into AppController under
 * the same flag and closes the screen.
 */
package com.brireto.educationerp.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.POJO.Student.Student.CitySpinnerPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Student.Student.CitySpinnerAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EmployeeProfileCityActivity extends AppCompatActivity {
    SharedPreferences sharedpreferences;
    AppController appController;
    TextView no_data;
    ListView listView_city;
    /**
     * Request body for the web service, rebuilt as a new map before every call; the initial load
     * and each search both reassign this one field.
     */
    Map<String, String> params;
    /**
     * Cities from the most recent successful reply, in reply order; row position n in the list
     * view is element n here, which came from element n+1 of the JSON array because index 0 is the
     * status header. Each success replaces the list rather than appending to it.
     */
    ArrayList<CitySpinnerPOJO> array_city_list;
    CitySpinnerAdapter citySpinnerAdapter;
    EditText edt_search_by_name;
    /**
     * Container of the search box; the initial load shows it on success and hides it on failure or
     * when no state was chosen.
     */
    LinearLayout linear_Search;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employee_profile_city);

        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface typeface_light = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");
        // Login session values are read from this private preferences file; the entity and branch
        // ids for every request come from it and fall back to 0 when absent.
        sharedpreferences = getApplicationContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // Application-wide object that carries the selection flag and the state id into this
        // screen and receives the chosen city out of it.
        appController = ((AppController) getApplicationContext());
        Typeface font = Typeface.createFromAsset(this.getAssets(), "fonts/fontawesome-webfont.ttf");

        edt_search_by_name = (EditText) findViewById(R.id.edt_search_by_name);
        no_data = (TextView) findViewById(R.id.no_data);
        listView_city = (ListView) findViewById(R.id.listView_city);
        linear_Search = (LinearLayout) findViewById(R.id.linear_Search);

        edt_search_by_name.setTypeface(typeface);
        no_data.setTypeface(typeface);

        ImageView back = (ImageView) findViewById(R.id.btn_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EmployeeProfileCityActivity.this.finish();
            }
        });

        // Live search: each change to the box sends a fresh request, so typing three characters
        // sends three requests, and each successful reply replaces the list shown.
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

                // The state id comes from the same AppController field that the initial load used
                // for this flag; with any other flag no stateId key is put in the request.
                if (appController.getCityProfileFlag().equals("EmployeeCity")) {
                    params.put("stateId", appController.getUpdate_Employee_Address_StateID());

                } else if (appController.getCityProfileFlag().equals("StudentCity")) {
                    params.put("stateId", appController.getAddressStudentProfile_StateID());

                }
                // The whole current text is sent, not just the change; clearing the box sends an
                // empty searchKey, the same value the initial load sends.
                params.put("searchKey", edt_search_by_name.getText().toString());
                new PostCallWSTask(EmployeeProfileCityActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject jsonObject = new JSONObject(jsonFromNet);
                            // The reply must be an object holding a StudentInformation array;
                            // element 0 carries StatusCode and DisplayMessage, and the later
                            // elements carry CITYID and CITYNAME.
                            JSONArray itemsJsonArraystateList = jsonObject.getJSONArray("StudentInformation");

                            // StatusCode is compared as the string "200"; any other value takes
                            // the no-data branch.
                            if (itemsJsonArraystateList.getJSONObject(0).getString("StatusCode").equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_city.setVisibility(View.VISIBLE);
                                array_city_list = new ArrayList<>();
                                // Starts at 1 to skip the status header: a reply array of length 4
                                // yields 3 cities at list positions 0 to 2, and a success holding
                                // only the header yields an empty list.
                                for (int i = 1; i < itemsJsonArraystateList.length(); i++) {
                                    JSONObject jsonObject_List_Batch = itemsJsonArraystateList.getJSONObject(i);
                                    CitySpinnerPOJO citySpinnerPOJO = new CitySpinnerPOJO();
                                    citySpinnerPOJO.setCityId(jsonObject_List_Batch.getString("CITYID"));
                                    citySpinnerPOJO.setCityName(jsonObject_List_Batch.getString("CITYNAME"));
                                    array_city_list.add(citySpinnerPOJO);
                                }
                                // A new adapter is built on each success instead of updating the
                                // old one, so the view shows exactly the latest list.
                                citySpinnerAdapter = new CitySpinnerAdapter(EmployeeProfileCityActivity.this, array_city_list);
                                listView_city.setAdapter(citySpinnerAdapter);
                            } else {
                                no_data.setVisibility(View.VISIBLE);
                                listView_city.setVisibility(View.GONE);
                                String displayMessage = itemsJsonArraystateList.getJSONObject(0).getString("DisplayMessage");
                                Toast toast = Toast.makeText(getApplicationContext(), displayMessage, Toast.LENGTH_SHORT);
                                toast.show();
                            }
                        } catch (Exception e) {
                            // Malformed JSON, a missing key or an empty array ends up here; the
                            // error is only printed, and the screen keeps whatever it showed
                            // before.
                            e.printStackTrace();
                        }
                    }
                }).execute("https://campus-portal.example/services/ManageStudentListService.asmx/FillCityList");
            }
        });


        // The initial load runs only for the two known flags; any other flag leaves the list empty
        // and sends no request.
        if (appController.getCityProfileFlag().equals("EmployeeCity")) {
            // A null state id means no state has been picked for the employee address yet, so no
            // request is made.
            if (appController.getUpdate_Employee_Address_StateID() != null) {
                params = new HashMap<>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("stateId", appController.getUpdate_Employee_Address_StateID());
                params.put("searchKey", "");
                new PostCallWSTask(EmployeeProfileCityActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject jsonObject = new JSONObject(jsonFromNet);
                            JSONArray itemsJsonArraystateList = jsonObject.getJSONArray("StudentInformation");

                            if (itemsJsonArraystateList.getJSONObject(0).getString("StatusCode").equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_city.setVisibility(View.VISIBLE);
                                // The search bar appears only after a first list has loaded for
                                // this state.
                                linear_Search.setVisibility(View.VISIBLE);
                                array_city_list = new ArrayList<>();
                                for (int i = 1; i < itemsJsonArraystateList.length(); i++) {
                                    JSONObject jsonObject_List_Batch = itemsJsonArraystateList.getJSONObject(i);
                                    CitySpinnerPOJO citySpinnerPOJO = new CitySpinnerPOJO();
                                    citySpinnerPOJO.setCityId(jsonObject_List_Batch.getString("CITYID"));
                                    citySpinnerPOJO.setCityName(jsonObject_List_Batch.getString("CITYNAME"));
                                    array_city_list.add(citySpinnerPOJO);
                                }
                                citySpinnerAdapter = new CitySpinnerAdapter(EmployeeProfileCityActivity.this, array_city_list);
                                listView_city.setAdapter(citySpinnerAdapter);
                            } else {
                                no_data.setVisibility(View.VISIBLE);
                                listView_city.setVisibility(View.GONE);
                                // A failed first load hides the search bar as well, leaving only
                                // the no-data message.
                                linear_Search.setVisibility(View.GONE);
                                String displayMessage = itemsJsonArraystateList.getJSONObject(0).getString("DisplayMessage");
                                Toast toast = Toast.makeText(getApplicationContext(), displayMessage, Toast.LENGTH_SHORT);
                                toast.show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://campus-portal.example/services/ManageStudentListService.asmx/FillCityList");

            } else {
                // Without a state there is nothing to search, so the box is hidden and the user is
                // told to choose a state first.
                linear_Search.setVisibility(View.GONE);
                Toast toast = Toast.makeText(getApplicationContext(), "First Select State", Toast.LENGTH_SHORT);
                toast.show();
            }
        } else if (appController.getCityProfileFlag().equals("StudentCity")) {

            // Same request and handling as the employee branch, but the state id is read from the
            // student address field.
            if (appController.getAddressStudentProfile_StateID() != null) {
                params = new HashMap<>();
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                params.put("stateId", appController.getAddressStudentProfile_StateID());
                params.put("searchKey", "");

                // Writes the request values to the log at error level; these reads repeat the ones
                // just put into params.
                Log.e("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                Log.e("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                Log.e("stateId", appController.getAddressStudentProfile_StateID());
                Log.e("searchKey", "");

                new PostCallWSTask(EmployeeProfileCityActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            JSONObject jsonObject = new JSONObject(jsonFromNet);
                            Log.e("Response 253 ", jsonObject.toString());
                            JSONArray itemsJsonArraystateList = jsonObject.getJSONArray("StudentInformation");

                            if (itemsJsonArraystateList.getJSONObject(0).getString("StatusCode").equals("200")) {
                                no_data.setVisibility(View.GONE);
                                listView_city.setVisibility(View.VISIBLE);
                                linear_Search.setVisibility(View.VISIBLE);
                                array_city_list = new ArrayList<>();
                                for (int i = 1; i < itemsJsonArraystateList.length(); i++) {
                                    JSONObject jsonObject_List_Batch = itemsJsonArraystateList.getJSONObject(i);
                                    CitySpinnerPOJO citySpinnerPOJO = new CitySpinnerPOJO();
                                    citySpinnerPOJO.setCityId(jsonObject_List_Batch.getString("CITYID"));
                                    citySpinnerPOJO.setCityName(jsonObject_List_Batch.getString("CITYNAME"));
                                    array_city_list.add(citySpinnerPOJO);
                                }
                                citySpinnerAdapter = new CitySpinnerAdapter(EmployeeProfileCityActivity.this, array_city_list);
                                listView_city.setAdapter(citySpinnerAdapter);
                            } else {
                                no_data.setVisibility(View.VISIBLE);
                                listView_city.setVisibility(View.GONE);
                                linear_Search.setVisibility(View.GONE);
                                String displayMessage = itemsJsonArraystateList.getJSONObject(0).getString("DisplayMessage");
                                Toast toast = Toast.makeText(getApplicationContext(), displayMessage, Toast.LENGTH_SHORT);
                                toast.show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute("https://campus-portal.example/services/ManageStudentListService.asmx/FillCityList");
            } else {
                linear_Search.setVisibility(View.GONE);
                Toast toast = Toast.makeText(getApplicationContext(), "First Select State", Toast.LENGTH_SHORT);
                toast.show();
            }
        }

        // The position indexes array_city_list directly, because the adapter shows that same list
        // in the same order.
        listView_city.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each flag writes to its own pair of AppController fields, so employee and
                // student address selections stay separate; the flag holds one value, so at most
                // one of the two checks matches.
                if (appController.getCityProfileFlag().equals("EmployeeCity")) {
                    appController.setUpdate_Employee_Address_CityId(array_city_list.get(position).getCityId());
                    appController.setUpdate_Employee_Address_CityName(array_city_list.get(position).getCityName());
                    // The screen closes right after storing, with no result intent; the choice is
                    // handed on only through AppController.
                    finish();
                }

                if (appController.getCityProfileFlag().equals("StudentCity")) {
                    appController.setAddressStuentProfile_CityId(array_city_list.get(position).getCityId());
                    appController.setAddressStudentProfile_CityName(array_city_list.get(position).getCityName());
                    finish();
                }
            }
        });
    }
}
