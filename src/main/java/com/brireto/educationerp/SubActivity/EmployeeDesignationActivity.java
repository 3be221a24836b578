/*
 * Shows a selectable list of employee designations loaded from a remote service, and passes the
 * chosen designation's ID and name back by writing them into the shared AppController. On creation
 * the activity reads a caller flag from AppController. It then posts the logged-in entity and
 * branch IDs with an empty search key and fills the ListView from the JSON reply. Typing in the
 * search box posts again with the typed text and rebuilds the list. A tap uses the same flag to
 * pick which pair of AppController setters receives the choice, and then closes the activity.
 */
package com.brireto.educationerp.SubActivity;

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
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.POJO.Communication.TelephoneDiary.EmployeeDesignationPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Communication.TelephoneDiary.EmployeeDesignationAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The network callbacks, the search watcher and the item-click listener all read and write the
 * same instance fields, so the list field must stay in step with the adapter set on the ListView.
 */
public class EmployeeDesignationActivity extends AppCompatActivity {

    /**
     * Search box; every edit to it sends a new request.
     */
    EditText edt_search_by_name;
    ListView listView_designation;
    /**
     * Designations parsed from the latest successful reply. It starts null, is assigned only
     * inside a reply callback, and is indexed by list position in the click listener.
     */
    ArrayList<EmployeeDesignationPOJO> array_designation_list;
    /**
     * Rebuilt from scratch on each successful reply instead of being updated in place.
     */
    EmployeeDesignationAdapter employeeDesignationAdapter;
    /**
     * Opened in onCreate under the name EducationERP in private mode, and supplies the login
     * entity and branch IDs that every request sends.
     */
    SharedPreferences sharedpreferences;
    EmployeeDesignationPOJO pojo = new EmployeeDesignationPOJO();
    /**
     * Application object, cast once in onCreate. It carries the caller flag that chooses both the
     * load branch and the click target, and it receives the chosen designation.
     */
    AppController appController;
    Map<String, String> array_serach_list = new HashMap<>();
    /**
     * Request parameters. A new map is assigned before each request instead of clearing this one,
     * so a map already handed to an earlier task is not changed by a later request.
     */
    Map<String, String> params;
    /**
     * Placeholder shown in place of the ListView when the service reports a status other than 200.
     */
    TextView no_data;

    /**
     * Binds the views, loads the initial designation list for the current caller flag, and then
     * wires the live search. sharedpreferences and appController are assigned before
     * getDesignationListData runs because that method reads both of them straight away.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employee_designation);

        edt_search_by_name = (EditText) findViewById(R.id.edt_search_by_name);
        listView_designation = (ListView) findViewById(R.id.listView_designation);
        sharedpreferences = getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // The cast assumes the application object is an AppController; any other class makes it
        // throw ClassCastException here.
        appController = (AppController) getApplicationContext();
        Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/fontawesome-webfont.ttf");

        // Looked up before the first request is started, so the reply callback can toggle its
        // visibility.
        no_data = (TextView) findViewById(R.id.no_data);

        ImageView btnBack = (ImageView) findViewById(R.id.btn_back);
        // The back arrow closes the screen without writing any designation to AppController, so
        // whatever AppController already held for the caller stays unchanged.
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Starts the unfiltered load, whose reply callback fills the list. This call also installs
        // the item-click listener.
        getDesignationListData();

        // Every edit sends a fresh search request, including one that empties the box. An empty
        // box sends an empty searchkey, which is the same request the initial load makes.
        edt_search_by_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Runs after each change to the text, so typing three characters sends three requests.
            // Each request uses the full text at that moment, not just the changed span.
            @Override
            public void afterTextChanged(Editable s) {

                // Unlike the initial load, the search path ignores the caller flag. It posts for
                // any flag, including one that getDesignationListData does not recognise.
                params = new HashMap<>();
                // getInt falls back to 0 when the key is absent, so a missing login value sends
                // the string 0 as entityId; the same holds for branchId on the next line.
                params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                // Read back from the EditText rather than from s; at this point both hold the same
                // text.
                params.put("searchkey", edt_search_by_name.getText().toString());

                // This reply handler repeats the parser used by every branch of
                // getDesignationListData, so a change to the reply format must be made in each of
                // those copies as well.
                new PostCallWSTask(EmployeeDesignationActivity.this, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                        try {
                            // Expected reply: a root object whose EmployeeInformation array holds
                            // a status object at index 0, followed by one object per designation.
                            JSONObject jsonRootObject = new JSONObject(jsonFromNet);
                            // getJSONArray throws if EmployeeInformation is missing or is not an
                            // array, and the catch below absorbs that.
                            JSONArray jsonArray = jsonRootObject.getJSONArray("EmployeeInformation");
                            // Index 0 is read before the status is known, so an empty
                            // EmployeeInformation array throws here and falls to the catch,
                            // leaving the screen as it was.
                            JSONObject jsonObject_status_code = jsonArray.getJSONObject(0);
                            String status_code = jsonObject_status_code.getString("StatusCode");

                            // Compared as a string, so the status must read exactly 200. Any other
                            // value, including an empty one, takes the no-data branch.
                            if (status_code.equals("200")) {

                                // Restores list visibility in case an earlier reply switched to
                                // the no-data view.
                                no_data.setVisibility(View.GONE);
                                listView_designation.setVisibility(View.VISIBLE);

                                // A new list is created rather than clearing the old one, so the
                                // adapter currently on screen keeps its own list until it is
                                // replaced below.
                                array_designation_list = new ArrayList<>();
                                // Starts at 1 to skip the status object. For an array of length 4
                                // it reads indices 1, 2 and 3, giving three designations. For
                                // length 1 it yields an empty list while the ListView stays
                                // visible.
                                for (int i = 1; i < jsonArray.length(); i++) {

                                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                                    // A fresh object per entry; reusing one instance would make
                                    // every row refer to the same object and show the last
                                    // designation.
                                    EmployeeDesignationPOJO pojo = new EmployeeDesignationPOJO();

                                    // Both keys are required. If any entry lacks one, getString
                                    // throws and the whole reply is dropped in the catch,
                                    // including the entries already parsed.
                                    pojo.setDesignationID(jsonObject.getString("DESIGNATIONID"));
                                    pojo.setDesignationName(jsonObject.getString("DESIGNATIONNAME"));

                                    array_designation_list.add(pojo);
                                }

                                // Search results also overwrite this shared copy, so after
                                // filtering it holds only the matching designations.
                                appController.setArray_first_data(array_designation_list);

                                // Adapter and list field are replaced together, so the click
                                // listener's position lookups match the rows on display.
                                employeeDesignationAdapter = new EmployeeDesignationAdapter(EmployeeDesignationActivity.this, array_designation_list);
                                listView_designation.setAdapter(employeeDesignationAdapter);
                            } else {
                                // On a non-200 reply the list is hidden, but
                                // array_designation_list keeps its previous contents.
                                no_data.setVisibility(View.VISIBLE);
                                listView_designation.setVisibility(View.GONE);
                                // DisplayMessage is read from the same status object. If it is
                                // missing, getString throws after the views have already been
                                // switched, and no toast appears.
                                String displayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(EmployeeDesignationActivity.this, displayMessage, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            // Any failure, from malformed JSON to a missing key, is only printed.
                            // The user sees no message and the views stay as last set.
                            e.printStackTrace();
                        }

                    }
                }).execute("https://school-portal.example/services/ManageEmployeeService.asmx/FillDesignationListSearch");
            }
        });

    }

    /**
     * Loads the full designation list for the caller named by AppController's flag, then installs
     * the click listener. Every recognised flag sends the same request with an empty searchkey. An
     * unrecognised flag sends nothing, and the ListView gets no adapter. The flag must be
     * non-null, because equals is called on it directly.
     */
    private void getDesignationListData() {
        // The flag is fetched again for each comparison rather than stored once, so when nothing
        // matches the getter is called ten times.
        if (appController.getEmployeeDesignationFlag().equals("CreateEmployee")) {
            params = new HashMap<>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            // An empty searchkey asks the service for the unfiltered list; typing later replaces
            // it with the box's text.
            params.put("searchkey", "");

            // The reply handling repeats the search path's exactly, and the branches below repeat
            // this one; only the flag tested to enter each branch differs.
            new PostCallWSTask(EmployeeDesignationActivity.this, params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                    try {
                        JSONObject jsonRootObject = new JSONObject(jsonFromNet);
                        JSONArray jsonArray = jsonRootObject.getJSONArray("EmployeeInformation");
                        JSONObject jsonObject_status_code = jsonArray.getJSONObject(0);
                        String status_code = jsonObject_status_code.getString("StatusCode");

                        if (status_code.equals("200")) {

                            no_data.setVisibility(View.GONE);
                            listView_designation.setVisibility(View.VISIBLE);

                            array_designation_list = new ArrayList<>();
                            // The same loop that skips index 0; a reply holding only the status
                            // object gives an empty, visible list.
                            for (int i = 1; i < jsonArray.length(); i++) {

                                JSONObject jsonObject = jsonArray.getJSONObject(i);

                                EmployeeDesignationPOJO pojo = new EmployeeDesignationPOJO();

                                pojo.setDesignationID(jsonObject.getString("DESIGNATIONID"));
                                pojo.setDesignationName(jsonObject.getString("DESIGNATIONNAME"));

                                array_designation_list.add(pojo);
                            }

                            // Stored on the application object, which outlives this activity after
                            // finish.
                            appController.setArray_first_data(array_designation_list);

                            employeeDesignationAdapter = new EmployeeDesignationAdapter(EmployeeDesignationActivity.this, array_designation_list);
                            listView_designation.setAdapter(employeeDesignationAdapter);
                        } else {
                            no_data.setVisibility(View.VISIBLE);
                            listView_designation.setVisibility(View.GONE);
                            String displayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(EmployeeDesignationActivity.this, displayMessage, Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }).execute("https://school-portal.example/services/ManageEmployeeService.asmx/FillDesignationListSearch");
        } else if (appController.getEmployeeDesignationFlag().equals("ManageEmployee")) {

            // ManageEmployee loads exactly as CreateEmployee does; the flag only changes which
            // setters the click listener calls.
            params = new HashMap<>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            params.put("searchkey", "");

            new PostCallWSTask(EmployeeDesignationActivity.this, params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                    try {
                        JSONObject jsonRootObject = new JSONObject(jsonFromNet);
                        JSONArray jsonArray = jsonRootObject.getJSONArray("EmployeeInformation");
                        JSONObject jsonObject_status_code = jsonArray.getJSONObject(0);
                        String status_code = jsonObject_status_code.getString("StatusCode");

                        if (status_code.equals("200")) {

                            no_data.setVisibility(View.GONE);
                            listView_designation.setVisibility(View.VISIBLE);

                            array_designation_list = new ArrayList<>();
                            for (int i = 1; i < jsonArray.length(); i++) {

                                JSONObject jsonObject = jsonArray.getJSONObject(i);

                                EmployeeDesignationPOJO pojo = new EmployeeDesignationPOJO();

                                pojo.setDesignationID(jsonObject.getString("DESIGNATIONID"));
                                pojo.setDesignationName(jsonObject.getString("DESIGNATIONNAME"));

                                array_designation_list.add(pojo);
                            }

                            appController.setArray_first_data(array_designation_list);

                            employeeDesignationAdapter = new EmployeeDesignationAdapter(EmployeeDesignationActivity.this, array_designation_list);
                            listView_designation.setAdapter(employeeDesignationAdapter);
                        } else {
                            no_data.setVisibility(View.VISIBLE);
                            listView_designation.setVisibility(View.GONE);
                            String displayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(EmployeeDesignationActivity.this, displayMessage, Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }).execute("https://school-portal.example/services/ManageEmployeeService.asmx/FillDesignationListSearch");
        } else if (appController.getEmployeeDesignationFlag().equals("EditPersonalEmployee")) {

            // EditPersonalEmployee sends the same request and parsing; its pick goes to the
            // personal-profile update setters.
            params = new HashMap<>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            params.put("searchkey", "");

            new PostCallWSTask(EmployeeDesignationActivity.this, params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                    try {
                        JSONObject jsonRootObject = new JSONObject(jsonFromNet);
                        JSONArray jsonArray = jsonRootObject.getJSONArray("EmployeeInformation");
                        JSONObject jsonObject_status_code = jsonArray.getJSONObject(0);
                        String status_code = jsonObject_status_code.getString("StatusCode");

                        if (status_code.equals("200")) {

                            no_data.setVisibility(View.GONE);
                            listView_designation.setVisibility(View.VISIBLE);

                            array_designation_list = new ArrayList<>();
                            for (int i = 1; i < jsonArray.length(); i++) {

                                JSONObject jsonObject = jsonArray.getJSONObject(i);

                                EmployeeDesignationPOJO pojo = new EmployeeDesignationPOJO();

                                pojo.setDesignationID(jsonObject.getString("DESIGNATIONID"));
                                pojo.setDesignationName(jsonObject.getString("DESIGNATIONNAME"));

                                array_designation_list.add(pojo);
                            }

                            appController.setArray_first_data(array_designation_list);

                            employeeDesignationAdapter = new EmployeeDesignationAdapter(EmployeeDesignationActivity.this, array_designation_list);
                            listView_designation.setAdapter(employeeDesignationAdapter);
                        } else {
                            no_data.setVisibility(View.VISIBLE);
                            listView_designation.setVisibility(View.GONE);
                            String displayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(EmployeeDesignationActivity.this, displayMessage, Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }).execute("https://school-portal.example/services/ManageEmployeeService.asmx/FillDesignationListSearch");
        } else if (appController.getEmployeeDesignationFlag().equals("ProvidentFund")) {

            // ProvidentFund sends the same request and parsing as the branches above.
            params = new HashMap<>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            params.put("searchkey", "");

            new PostCallWSTask(EmployeeDesignationActivity.this, params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                    try {
                        JSONObject jsonRootObject = new JSONObject(jsonFromNet);
                        JSONArray jsonArray = jsonRootObject.getJSONArray("EmployeeInformation");
                        JSONObject jsonObject_status_code = jsonArray.getJSONObject(0);
                        String status_code = jsonObject_status_code.getString("StatusCode");

                        if (status_code.equals("200")) {

                            no_data.setVisibility(View.GONE);
                            listView_designation.setVisibility(View.VISIBLE);

                            array_designation_list = new ArrayList<>();
                            for (int i = 1; i < jsonArray.length(); i++) {

                                JSONObject jsonObject = jsonArray.getJSONObject(i);

                                EmployeeDesignationPOJO pojo = new EmployeeDesignationPOJO();

                                pojo.setDesignationID(jsonObject.getString("DESIGNATIONID"));
                                pojo.setDesignationName(jsonObject.getString("DESIGNATIONNAME"));

                                array_designation_list.add(pojo);
                            }

                            appController.setArray_first_data(array_designation_list);

                            employeeDesignationAdapter = new EmployeeDesignationAdapter(EmployeeDesignationActivity.this, array_designation_list);
                            listView_designation.setAdapter(employeeDesignationAdapter);
                        } else {
                            no_data.setVisibility(View.VISIBLE);
                            listView_designation.setVisibility(View.GONE);
                            String displayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(EmployeeDesignationActivity.this, displayMessage, Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }).execute("https://school-portal.example/services/ManageEmployeeService.asmx/FillDesignationListSearch");
        } else if (appController.getEmployeeDesignationFlag().equals("TaxInvestment")) {

            // TaxInvestment sends the same request and parsing as the branches above.
            params = new HashMap<>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            params.put("searchkey", "");

            new PostCallWSTask(EmployeeDesignationActivity.this, params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                    try {
                        JSONObject jsonRootObject = new JSONObject(jsonFromNet);
                        JSONArray jsonArray = jsonRootObject.getJSONArray("EmployeeInformation");
                        JSONObject jsonObject_status_code = jsonArray.getJSONObject(0);
                        String status_code = jsonObject_status_code.getString("StatusCode");

                        if (status_code.equals("200")) {

                            no_data.setVisibility(View.GONE);
                            listView_designation.setVisibility(View.VISIBLE);

                            array_designation_list = new ArrayList<>();
                            for (int i = 1; i < jsonArray.length(); i++) {

                                JSONObject jsonObject = jsonArray.getJSONObject(i);

                                EmployeeDesignationPOJO pojo = new EmployeeDesignationPOJO();

                                pojo.setDesignationID(jsonObject.getString("DESIGNATIONID"));
                                pojo.setDesignationName(jsonObject.getString("DESIGNATIONNAME"));

                                array_designation_list.add(pojo);
                            }

                            appController.setArray_first_data(array_designation_list);

                            employeeDesignationAdapter = new EmployeeDesignationAdapter(EmployeeDesignationActivity.this, array_designation_list);
                            listView_designation.setAdapter(employeeDesignationAdapter);
                        } else {
                            no_data.setVisibility(View.VISIBLE);
                            listView_designation.setVisibility(View.GONE);
                            String displayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(EmployeeDesignationActivity.this, displayMessage, Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }).execute("https://school-portal.example/services/ManageEmployeeService.asmx/FillDesignationListSearch");
        } else if (appController.getEmployeeDesignationFlag().equals("EmployeeCertificate")) {

            // EmployeeCertificate sends the same request and parsing as the branches above.
            params = new HashMap<>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            params.put("searchkey", "");

            new PostCallWSTask(EmployeeDesignationActivity.this, params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                    try {
                        JSONObject jsonRootObject = new JSONObject(jsonFromNet);
                        JSONArray jsonArray = jsonRootObject.getJSONArray("EmployeeInformation");
                        JSONObject jsonObject_status_code = jsonArray.getJSONObject(0);
                        String status_code = jsonObject_status_code.getString("StatusCode");

                        if (status_code.equals("200")) {

                            no_data.setVisibility(View.GONE);
                            listView_designation.setVisibility(View.VISIBLE);

                            array_designation_list = new ArrayList<>();
                            for (int i = 1; i < jsonArray.length(); i++) {

                                JSONObject jsonObject = jsonArray.getJSONObject(i);

                                EmployeeDesignationPOJO pojo = new EmployeeDesignationPOJO();

                                pojo.setDesignationID(jsonObject.getString("DESIGNATIONID"));
                                pojo.setDesignationName(jsonObject.getString("DESIGNATIONNAME"));

                                array_designation_list.add(pojo);
                            }

                            appController.setArray_first_data(array_designation_list);

                            employeeDesignationAdapter = new EmployeeDesignationAdapter(EmployeeDesignationActivity.this, array_designation_list);
                            listView_designation.setAdapter(employeeDesignationAdapter);
                        } else {
                            no_data.setVisibility(View.VISIBLE);
                            listView_designation.setVisibility(View.GONE);
                            String displayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(EmployeeDesignationActivity.this, displayMessage, Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }).execute("https://school-portal.example/services/ManageEmployeeService.asmx/FillDesignationListSearch");
        } else if (appController.getEmployeeDesignationFlag().equals("EmployeeManageDoc")) {

            // EmployeeManageDoc sends the same request and parsing as the branches above.
            params = new HashMap<>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            params.put("searchkey", "");

            new PostCallWSTask(EmployeeDesignationActivity.this, params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                    try {
                        JSONObject jsonRootObject = new JSONObject(jsonFromNet);
                        JSONArray jsonArray = jsonRootObject.getJSONArray("EmployeeInformation");
                        JSONObject jsonObject_status_code = jsonArray.getJSONObject(0);
                        String status_code = jsonObject_status_code.getString("StatusCode");

                        if (status_code.equals("200")) {

                            no_data.setVisibility(View.GONE);
                            listView_designation.setVisibility(View.VISIBLE);

                            array_designation_list = new ArrayList<>();
                            for (int i = 1; i < jsonArray.length(); i++) {

                                JSONObject jsonObject = jsonArray.getJSONObject(i);

                                EmployeeDesignationPOJO pojo = new EmployeeDesignationPOJO();

                                pojo.setDesignationID(jsonObject.getString("DESIGNATIONID"));
                                pojo.setDesignationName(jsonObject.getString("DESIGNATIONNAME"));

                                array_designation_list.add(pojo);
                            }

                            appController.setArray_first_data(array_designation_list);

                            employeeDesignationAdapter = new EmployeeDesignationAdapter(EmployeeDesignationActivity.this, array_designation_list);
                            listView_designation.setAdapter(employeeDesignationAdapter);
                        } else {
                            no_data.setVisibility(View.VISIBLE);
                            listView_designation.setVisibility(View.GONE);
                            String displayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(EmployeeDesignationActivity.this, displayMessage, Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).execute("https://school-portal.example/services/ManageEmployeeService.asmx/FillDesignationListSearch");
        } else if (appController.getEmployeeDesignationFlag().equals("EmployeeContactList") || appController.getEmployeeDesignationFlag().equals("EmployeeEmail")) {

            // One branch serves both EmployeeContactList and EmployeeEmail because their loads are
            // the same. They differ only in the click listener, which writes each one to its own
            // setters.
            params = new HashMap<>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            params.put("searchkey", "");

            new PostCallWSTask(EmployeeDesignationActivity.this, params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                    try {
                        JSONObject jsonRootObject = new JSONObject(jsonFromNet);
                        JSONArray jsonArray = jsonRootObject.getJSONArray("EmployeeInformation");
                        JSONObject jsonObject_status_code = jsonArray.getJSONObject(0);
                        String status_code = jsonObject_status_code.getString("StatusCode");

                        if (status_code.equals("200")) {

                            no_data.setVisibility(View.GONE);
                            listView_designation.setVisibility(View.VISIBLE);

                            array_designation_list = new ArrayList<>();
                            for (int i = 1; i < jsonArray.length(); i++) {

                                JSONObject jsonObject = jsonArray.getJSONObject(i);

                                EmployeeDesignationPOJO pojo = new EmployeeDesignationPOJO();

                                pojo.setDesignationID(jsonObject.getString("DESIGNATIONID"));
                                pojo.setDesignationName(jsonObject.getString("DESIGNATIONNAME"));

                                array_designation_list.add(pojo);
                            }

                            appController.setArray_first_data(array_designation_list);

                            employeeDesignationAdapter = new EmployeeDesignationAdapter(EmployeeDesignationActivity.this, array_designation_list);
                            listView_designation.setAdapter(employeeDesignationAdapter);
                        } else {
                            no_data.setVisibility(View.VISIBLE);
                            listView_designation.setVisibility(View.GONE);
                            String displayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(EmployeeDesignationActivity.this, displayMessage, Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }).execute("https://school-portal.example/services/ManageEmployeeService.asmx/FillDesignationListSearch");
        } else if (appController.getEmployeeDesignationFlag().equals("EmployeeResetPassword")) {

            // EmployeeResetPassword is the last recognised flag. Any other value skips every
            // branch, so no request is made and no adapter is set.
            params = new HashMap<>();
            params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
            params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
            params.put("searchkey", "");

            new PostCallWSTask(EmployeeDesignationActivity.this, params, new GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                    try {
                        JSONObject jsonRootObject = new JSONObject(jsonFromNet);
                        JSONArray jsonArray = jsonRootObject.getJSONArray("EmployeeInformation");
                        JSONObject jsonObject_status_code = jsonArray.getJSONObject(0);
                        String status_code = jsonObject_status_code.getString("StatusCode");

                        if (status_code.equals("200")) {

                            no_data.setVisibility(View.GONE);
                            listView_designation.setVisibility(View.VISIBLE);

                            array_designation_list = new ArrayList<>();
                            for (int i = 1; i < jsonArray.length(); i++) {

                                JSONObject jsonObject = jsonArray.getJSONObject(i);

                                EmployeeDesignationPOJO pojo = new EmployeeDesignationPOJO();

                                pojo.setDesignationID(jsonObject.getString("DESIGNATIONID"));
                                pojo.setDesignationName(jsonObject.getString("DESIGNATIONNAME"));

                                array_designation_list.add(pojo);
                            }

                            appController.setArray_first_data(array_designation_list);

                            employeeDesignationAdapter = new EmployeeDesignationAdapter(EmployeeDesignationActivity.this, array_designation_list);
                            listView_designation.setAdapter(employeeDesignationAdapter);
                        } else {
                            no_data.setVisibility(View.VISIBLE);
                            listView_designation.setVisibility(View.GONE);
                            String displayMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                            Toast.makeText(EmployeeDesignationActivity.this, displayMessage, Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }).execute("https://school-portal.example/services/ManageEmployeeService.asmx/FillDesignationListSearch");
        }

        // Installed whatever the flag is, even when no load was started; without an adapter the
        // ListView has no rows to tap.
        listView_designation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The checks are separate ifs, not else-ifs, and finish does not return from this
                // method, so every check runs. Each compares against a different literal, so at
                // most one matches.
                if (appController.getEmployeeDesignationFlag().equals("CreateEmployee")) {

                    // position indexes array_designation_list, the list behind the current
                    // adapter, so after a search it picks from the filtered results.
                    appController.setCreate_Employee_DesignationID(array_designation_list.get(position).getDesignationID());
                    appController.setCreate_Employee_DesignationNAme(array_designation_list.get(position).getDesignationName());
                    // finish is called only after both the ID and the name are stored, so whatever
                    // reads them next sees a matching pair.
                    finish();
                }

                if (appController.getEmployeeDesignationFlag().equals("ManageEmployee")) {
                    appController.setManage_employee_DesignationId(array_designation_list.get(position).getDesignationID());
                    appController.setManage_employee_DesignationName(array_designation_list.get(position).getDesignationName());
                    finish();
                }

                if (appController.getEmployeeDesignationFlag().equals("EditPersonalEmployee")) {
                    appController.setUpdate_Employee_PersonalProfile_DesignationID(array_designation_list.get(position).getDesignationID());
                    appController.setUpdate_Employee_PersonalProfile_DesignationNAme(array_designation_list.get(position).getDesignationName());
                    finish();
                }

                if (appController.getEmployeeDesignationFlag().equals("ProvidentFund")) {
                    appController.setProvident_Fund_DesignationID(array_designation_list.get(position).getDesignationID());
                    appController.setProvident_Fund_DesignationName(array_designation_list.get(position).getDesignationName());
                    finish();
                }

                if (appController.getEmployeeDesignationFlag().equals("TaxInvestment")) {
                    appController.setTax_Investment_DesignationID(array_designation_list.get(position).getDesignationID());
                    appController.setTax_Investment_DesignationNAme(array_designation_list.get(position).getDesignationName());
                    finish();
                }

                if (appController.getEmployeeDesignationFlag().equals("EmployeeCertificate")) {
                    appController.setEmployeeCertificateDesignationID(array_designation_list.get(position).getDesignationID());
                    appController.setEmployeeCertificationDesignationNAme(array_designation_list.get(position).getDesignationName());
                    finish();
                }

                if (appController.getEmployeeDesignationFlag().equals("EmployeeManageDoc")) {
                    appController.setManageEmpDocsSelectedDesignationID(array_designation_list.get(position).getDesignationID());
                    appController.setManageEmpDocsSelectedDesignationName(array_designation_list.get(position).getDesignationName());
                    finish();
                }

                // EmployeeContactList writes to the search-spinner setters, while EmployeeEmail
                // below uses its own pair, even though both loaded through the same branch.
                if (appController.getEmployeeDesignationFlag().equals("EmployeeContactList")) {
                    appController.setSearch_designation_SpinnerID(array_designation_list.get(position).getDesignationID());
                    appController.setSearch_designation_spinnerName(array_designation_list.get(position).getDesignationName());
                    finish();
                }

                if (appController.getEmployeeDesignationFlag().equals("EmployeeEmail")) {
                    appController.setEmployeeEmailDesignationID(array_designation_list.get(position).getDesignationID());
                    appController.setEmployeeEmailDesignationName(array_designation_list.get(position).getDesignationName());
                    finish();
                }

                // A flag that matched no load branch also matches none of these checks, so nothing
                // is written and the screen stays open.
                if (appController.getEmployeeDesignationFlag().equals("EmployeeResetPassword")) {
                    appController.setEmployeeResetPassDesignationID(array_designation_list.get(position).getDesignationID());
                    appController.setEmployeeResetPassDesignationName(array_designation_list.get(position).getDesignationName());
                    finish();
                }
            }
        });

    }
}
